/*
 * Holds four optional boolean flags (following, followed, blocked, muted) as an Apache Thrift
 * struct, with each flag's presence tracked by its own bit in one shared byte. Setters store the
 * value and raise the bit, and unset methods clear only the bit. equals, hashCode, compareTo,
 * toString and both wire formats look at a value only when its bit is set. read and write choose
 * one of two schemes by the protocol's scheme class: a standard scheme with tagged fields, where
 * unknown fields are skipped, or a tuple scheme with a four-bit presence mask followed by the set
 * values. Java serialization is routed through the compact protocol, so an object's serialized
 * form is its Thrift encoding.
 */
package com.jalromex.jellychat;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * The fields are public, so code can write them directly. Doing so changes the value but not its
 * isset bit, and that bit still decides whether the value counts anywhere in this class.
 */
public class UserRelationship implements
  Serializable,
  Cloneable,
  Comparable<UserRelationship>,
  TBase<UserRelationship, UserRelationship._Fields> {

  /**
   * Struct name passed to writeStructBegin; readStruct does not check the name it reads back.
   */
  private static final TStruct STRUCT_DESC = new TStruct("UserRelationship");

  /**
   * Type code 2 is paired with readBool and writeBool in the schemes. The ids 1 to 4 must match
   * the cases in readStruct and in _Fields.findByThriftId, or encoded data lands in the wrong
   * field or is skipped.
   */
  private static final TField IS_FOLLOWING_FIELD_DESC = new TField("isFollowing",
                                                                   (byte) 2,
                                                                   (short) 1);
  private static final TField IS_FOLLOWED_FIELD_DESC = new TField("isFollowed",
                                                                  (byte) 2,
                                                                  (short) 2);
  private static final TField IS_BLOCKED_FIELD_DESC = new TField("isBlocked",
                                                                 (byte) 2,
                                                                 (short) 3);
  private static final TField IS_MUTED_FIELD_DESC = new TField("isMuted",
                                                               (byte) 2,
                                                               (short) 4);
  /**
   * Maps the scheme class reported by TProtocol.getScheme to this struct's factory. read and write
   * look it up here, so a protocol reporting any other class gets null and fails with
   * NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes =
    new HashMap<Class<? extends IScheme>, SchemeFactory>();
  /**
   * One bit per field, at the positions given by the __IS*_ISSET_ID constants. A set bit means the
   * value was assigned or read; a clear bit means absent, whatever the stored boolean holds.
   */
  @SuppressWarnings("unused")
  private byte __isset_bitfield = 0;
  public boolean isFollowing;
  public boolean isFollowed;
  public boolean isBlocked;
  public boolean isMuted;
  /**
   * Bit positions within __isset_bitfield. They equal the literal indexes the tuple scheme uses in
   * its BitSet, in the same order.
   */
  private static final int __ISFOLLOWING_ISSET_ID = 0;
  private static final int __ISFOLLOWED_ISSET_ID = 1;
  private static final int __ISBLOCKED_ISSET_ID = 2;
  private static final int __ISMUTED_ISSET_ID = 3;
  private static final _Fields optionals[] = { _Fields.IS_FOLLOWING, _Fields.IS_FOLLOWED,
    _Fields.IS_BLOCKED, _Fields.IS_MUTED };

  static {
    schemes.put(StandardScheme.class, new UserRelationshipStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UserRelationshipTupleSchemeFactory());
  }
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    // EnumMap keeps the entries in _Fields declaration order. The finished map is wrapped
    // read-only and registered with FieldMetaData under this class, so library code can look up
    // the field descriptions by class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.IS_FOLLOWING,
               new FieldMetaData("isFollowing",
                                 (byte) 2,
                                 new FieldValueMetaData((byte) 2)));
    tmpMap.put(_Fields.IS_FOLLOWED,
               new FieldMetaData("isFollowed",
                                 (byte) 2,
                                 new FieldValueMetaData((byte) 2)));
    tmpMap.put(_Fields.IS_BLOCKED,
               new FieldMetaData("isBlocked",
                                 (byte) 2,
                                 new FieldValueMetaData((byte) 2)));
    tmpMap.put(_Fields.IS_MUTED,
               new FieldMetaData("isMuted",
                                 (byte) 2,
                                 new FieldValueMetaData((byte) 2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(UserRelationship.class, metaDataMap);
  }

  public UserRelationship() {

  }

  /**
   * Copies the isset byte along with the values, so a copy keeps which fields count as present.
   * Every field is a primitive, so nothing is shared with other afterwards.
   */
  public UserRelationship(UserRelationship other) {
    __isset_bitfield = other.__isset_bitfield;
    this.isFollowing = other.isFollowing;
    this.isFollowed = other.isFollowed;
    this.isBlocked = other.isBlocked;
    this.isMuted = other.isMuted;
  }

  @Override
  public UserRelationship deepCopy() {
    return new UserRelationship(this);
  }

  /**
   * Drops every isset bit and resets each value to false. A cleared object therefore equals a
   * freshly constructed one and writes no fields.
   */
  @Override
  public void clear() {
    setIsFollowingIsSet(false);
    this.isFollowing = false;
    setIsFollowedIsSet(false);
    this.isFollowed = false;
    setIsBlockedIsSet(false);
    this.isBlocked = false;
    setIsMutedIsSet(false);
    this.isMuted = false;
  }

  public boolean isIsFollowing() {
    return this.isFollowing;
  }

  /**
   * Returns this so setters chain. For example, new
   * UserRelationship().setIsFollowing(true).setIsMuted(false) marks both fields set, because false
   * counts as a real value once set.
   */
  public UserRelationship setIsFollowing(boolean isFollowing) {
    this.isFollowing = isFollowing;
    setIsFollowingIsSet(true);
    return this;
  }

  /**
   * Clears only the bit; the boolean keeps its last value. isIsFollowing can still return true
   * after this call, while equals, hashCode and the writers treat the field as absent.
   */
  public void unsetIsFollowing() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISFOLLOWING_ISSET_ID);
  }

  public boolean isSetIsFollowing() {
    return EncodingUtils.testBit(__isset_bitfield, __ISFOLLOWING_ISSET_ID);
  }

  /**
   * Called by the setter, by clear and by both readers. Passing false has the same effect as
   * unsetIsFollowing.
   */
  public void setIsFollowingIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield,
                                                       __ISFOLLOWING_ISSET_ID,
                                                       value);
  }

  public boolean isIsFollowed() {
    return this.isFollowed;
  }

  /**
   * Same pattern as the isFollowing group, using bit 1.
   */
  public UserRelationship setIsFollowed(boolean isFollowed) {
    this.isFollowed = isFollowed;
    setIsFollowedIsSet(true);
    return this;
  }

  public void unsetIsFollowed() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISFOLLOWED_ISSET_ID);
  }

  public boolean isSetIsFollowed() {
    return EncodingUtils.testBit(__isset_bitfield, __ISFOLLOWED_ISSET_ID);
  }

  public void setIsFollowedIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield,
                                                       __ISFOLLOWED_ISSET_ID,
                                                       value);
  }

  public boolean isIsBlocked() {
    return this.isBlocked;
  }

  /**
   * Same pattern as the isFollowing group, using bit 2.
   */
  public UserRelationship setIsBlocked(boolean isBlocked) {
    this.isBlocked = isBlocked;
    setIsBlockedIsSet(true);
    return this;
  }

  public void unsetIsBlocked() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISBLOCKED_ISSET_ID);
  }

  public boolean isSetIsBlocked() {
    return EncodingUtils.testBit(__isset_bitfield, __ISBLOCKED_ISSET_ID);
  }

  public void setIsBlockedIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield,
                                                       __ISBLOCKED_ISSET_ID,
                                                       value);
  }

  public boolean isIsMuted() {
    return this.isMuted;
  }

  /**
   * Same pattern as the isFollowing group, using bit 3.
   */
  public UserRelationship setIsMuted(boolean isMuted) {
    this.isMuted = isMuted;
    setIsMutedIsSet(true);
    return this;
  }

  public void unsetIsMuted() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISMUTED_ISSET_ID);
  }

  public boolean isSetIsMuted() {
    return EncodingUtils.testBit(__isset_bitfield, __ISMUTED_ISSET_ID);
  }

  public void setIsMutedIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield,
                                                       __ISMUTED_ISSET_ID,
                                                       value);
  }

  /**
   * A null value unsets the field and leaves the stored boolean as is. Any other value must be a
   * Boolean, or the cast throws ClassCastException. A null field throws NullPointerException at
   * the switch.
   */
  @Override
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
      case IS_FOLLOWING:
        if (value == null) {
          unsetIsFollowing();
        } else {
          setIsFollowing((Boolean) value);
        }
        break;
      case IS_FOLLOWED:
        if (value == null) {
          unsetIsFollowed();
        } else {
          setIsFollowed((Boolean) value);
        }
        break;
      case IS_BLOCKED:
        if (value == null) {
          unsetIsBlocked();
        } else {
          setIsBlocked((Boolean) value);
        }
        break;
      case IS_MUTED:
        if (value == null) {
          unsetIsMuted();
        } else {
          setIsMuted((Boolean) value);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Returns the stored boolean boxed whether or not the field is set, so an unset field reads as
   * false or as its old value. Callers that need presence must ask isSet. The trailing throw is
   * reached only for a constant outside the four cases.
   */
  @Override
  public Object getFieldValue(_Fields field) {
    switch (field) {
      case IS_FOLLOWING:
        return Boolean.valueOf(isIsFollowing());
      case IS_FOLLOWED:
        return Boolean.valueOf(isIsFollowed());
      case IS_BLOCKED:
        return Boolean.valueOf(isIsBlocked());
      case IS_MUTED:
        return Boolean.valueOf(isIsMuted());
      default:
        break;
    }
	throw new IllegalStateException();
  }

  /**
   * Unlike getFieldValue, this rejects a null field with IllegalArgumentException before the
   * switch.
   */
  @Override
  public boolean isSet(_Fields field) {
	if (field == null) {
	  throw new IllegalArgumentException();
	}

	switch (field) {
	  case IS_FOLLOWING:
        return isSetIsFollowing();
	  case IS_FOLLOWED:
        return isSetIsFollowed();
	  case IS_BLOCKED:
        return isSetIsBlocked();
	  case IS_MUTED:
        return isSetIsMuted();
	  default:
        break;
	}
	throw new IllegalStateException();
  }

  /**
   * Only another UserRelationship can be equal; null or any other type gives false.
   */
  @Override
  public boolean equals(Object that) {
	if (that == null) {
	  return false;
	}
	if (that instanceof UserRelationship) {
	  return equals((UserRelationship) that);
	}
	return false;
  }

  /**
   * Compares field by field. Two unset fields match whatever their stored booleans, a set field
   * never matches an unset one, and two set fields must hold the same value. For example, an
   * object whose isFollowing was set to true and then unset equals a new object, since both have
   * that bit clear.
   */
  public boolean equals(UserRelationship that) {
	if (that == null) {
	  return false;
	}

	boolean thisIsFollowing = isSetIsFollowing();
    boolean thatIsFollowing = that.isSetIsFollowing();
    if (thisIsFollowing || thatIsFollowing) {
      if (!(thisIsFollowing && thatIsFollowing)) {
        return false;
      }
      if (isFollowing != that.isFollowing) {
        return false;
      }
    }

	boolean thisIsFollowed = isSetIsFollowed();
    boolean thatIsFollowed = that.isSetIsFollowed();
    if (thisIsFollowed || thatIsFollowed) {
      if (!(thisIsFollowed && thatIsFollowed)) {
        return false;
      }
      if (isFollowed != that.isFollowed) {
        return false;
      }
    }

    boolean thisIsBlocked = isSetIsBlocked();
    boolean thatIsBlocked = that.isSetIsBlocked();
    if (thisIsBlocked || thatIsBlocked) {
      if (!(thisIsBlocked && thatIsBlocked)) {
        return false;
      }
      if (isBlocked != that.isBlocked) {
        return false;
      }
    }

    boolean thisIsMuted = isSetIsMuted();
    boolean thatIsMuted = that.isSetIsMuted();
    if (thisIsMuted || thatIsMuted) {
      if (!(thisIsMuted && thatIsMuted)) {
        return false;
      }
      if (isMuted != that.isMuted) {
        return false;
      }
    }

    return true;
  }

  /**
   * Mirrors equals by adding each isset flag and, only when it is set, the value, so values behind
   * clear bits never affect the hash. With nothing set the list is [false, false, false, false];
   * with only isMuted set to true it is [false, false, false, true, true].
   */
  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean isSetIsFollowing = isSetIsFollowing();
    list.add(isSetIsFollowing);
    if (isSetIsFollowing) {
      list.add(isFollowing);
    }

    boolean isSetIsFollowed = isSetIsFollowed();
    list.add(isSetIsFollowed);
    if (isSetIsFollowed) {
      list.add(isFollowed);
    }

    boolean isSetIsBlocked = isSetIsBlocked();
    list.add(isSetIsBlocked);
    if (isSetIsBlocked) {
      list.add(isBlocked);
    }

    boolean isSetIsMuted = isSetIsMuted();
    list.add(isSetIsMuted);
    if (isSetIsMuted) {
      list.add(isMuted);
    }

    return list.hashCode();
  }

  /**
   * Orders by field id. For each field, unset sorts before set, and between two set values false
   * sorts before true. For example, if a has isFollowing unset and b has it set to false, the
   * result is negative before any later field is examined. A null other throws
   * NullPointerException at getClass.
   */
  @Override
  public int compareTo(UserRelationship other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetIsFollowing()).compareTo(other.isSetIsFollowing());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsFollowing()) {
      lastComparison = TBaseHelper.compareTo(isFollowing, other.isFollowing);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsFollowed()).compareTo(other.isSetIsFollowed());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsFollowed()) {
      lastComparison = TBaseHelper.compareTo(isFollowed, other.isFollowed);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsBlocked()).compareTo(other.isSetIsBlocked());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsBlocked()) {
      lastComparison = TBaseHelper.compareTo(isBlocked, other.isBlocked);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsMuted()).compareTo(other.isSetIsMuted());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsMuted()) {
      lastComparison = TBaseHelper.compareTo(isMuted, other.isMuted);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }

    return 0;
  }

  /**
   * Returns null for any id outside 1 to 4.
   */
  @Override
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Builds a new scheme object on each call. Fields absent from the input keep their current
   * values and bits, so reading into a used object merges the input rather than replacing the
   * contents.
   */
  @Override
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Lists only set fields, in id order, separated by a comma and a space. With none set the result
   * is UserRelationship(); with only isBlocked set to true it is UserRelationship(isBlocked:true).
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("UserRelationship(");
    boolean first = true;

    if (isSetIsFollowing()) {
      sb.append("isFollowing:");
      sb.append(this.isFollowing);
      first = false;
    }

    if (isSetIsFollowed()) {
      if (!first) {
        sb.append(", ");
      }
      sb.append("isFollowed:");
      sb.append(this.isFollowed);
      first = false;
    }

    if (isSetIsBlocked()) {
      if (!first) {
        sb.append(", ");
      }
      sb.append("isBlocked:");
      sb.append(this.isBlocked);
      first = false;
    }

    if (isSetIsMuted()) {
      if (!first) {
        sb.append(", ");
      }
      sb.append("isMuted:");
      sb.append(this.isMuted);
      first = false;
    }

    sb.append(")");
    return sb.toString();
  }

  /**
   * Runs after each standard-scheme read and before each standard-scheme write. Its body holds no
   * checks, so any mix of set and unset fields passes.
   */
  public void validate() throws TException {

  }

  /**
   * Writes only the compact-protocol encoding of the set fields and no default field data, so
   * readObject must decode the stream the same way.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  /**
   * Zeroes the isset byte first so that only fields present in the stream end up set. A TException
   * from the decoder is wrapped in IOException to fit the serialization signature.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  /**
   * Each constant pairs a wire id with the field name used by findByName. The ids must stay in
   * step with the TField constants and the readStruct cases.
   */
  public enum _Fields implements TFieldIdEnum {
    IS_FOLLOWING((short) 1, "isFollowing"), IS_FOLLOWED((short) 2, "isFollowed"), IS_BLOCKED((short) 3,
                                                                                             "isBlocked"), IS_MUTED(
                                                                                                                    (short) 4,
                                                                                                                    "isMuted");

    /**
     * Filled once from every constant when the enum is initialized. Lookup is an exact,
     * case-sensitive match.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(),
                   field);
      }
    }

    private final short _thriftId;

    private final String _fieldName;

    _Fields(short thriftId,
            String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    /**
     * Switches on the literal ids; any id other than 1 to 4 yields null.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return IS_FOLLOWING;
        case 2:
          return IS_FOLLOWED;
        case 3:
          return IS_BLOCKED;
        case 4:
          return IS_MUTED;
        default:
          break;
      }
      return null;
    }

    /**
     * For callers that treat an unknown id as an error. For example, id 7 throws
     * IllegalArgumentException with the message Field 7 doesn't exist!
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      }
      return fields;
    }

    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * Registered for StandardScheme. getScheme creates a new scheme on every call, and the scheme
   * keeps no state between calls.
   */
  private static class UserRelationshipStandardSchemeFactory implements SchemeFactory {
    public UserRelationshipStandardScheme createScheme() {
      return new UserRelationshipStandardScheme();
    }


	@Override
    public IScheme getScheme() {
      return createScheme();
    }
  }

  /**
   * Tagged format: each set field is written with its id and type, so a reader can skip fields it
   * does not know.
   */
  private static class UserRelationshipStandardScheme extends StandardScheme {

    @Override
    public void write(TProtocol oprot, TBase struct) throws TException {
      writeStruct(oprot, (UserRelationship) struct);
    }

    @Override
    public void read(TProtocol iprot, TBase struct) throws TException {
      readStruct(iprot, (UserRelationship) struct);
    }

    /**
     * Loops until the stop field. Ids 1 to 4 carrying the boolean type are stored and marked set.
     * A known id with another type, or any unknown id, is skipped by TProtocolUtil.skip, so data
     * with extra or changed fields can still be read.
     */
    public void readStruct(TProtocol iprot, UserRelationship struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the struct
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 1:
            if (schemeField.type == 2) {
              struct.isFollowing = iprot.readBool();
              struct.setIsFollowingIsSet(true);
            } else {
              TProtocolUtil.skip(iprot,
                                               schemeField.type);
            }
            break;
          case 2:
            if (schemeField.type == 2) {
              struct.isFollowed = iprot.readBool();
              struct.setIsFollowedIsSet(true);
            } else {
              TProtocolUtil.skip(iprot,
                                               schemeField.type);
            }
            break;
          case 3:
            if (schemeField.type == 2) {
              struct.isBlocked = iprot.readBool();
              struct.setIsBlockedIsSet(true);
            } else {
              TProtocolUtil.skip(iprot,
                                               schemeField.type);
            }
            break;
          case 4:
            if (schemeField.type == 2) {
              struct.isMuted = iprot.readBool();
              struct.setIsMutedIsSet(true);
            } else {
              TProtocolUtil.skip(iprot,
                                               schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot,
                                             schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    /**
     * Writes only the set fields, in id order, then the stop marker that readStruct loops for.
     * With nothing set, the output is an empty struct holding just that marker.
     */
    public void writeStruct(TProtocol oprot, UserRelationship struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isSetIsFollowing()) {
        oprot.writeFieldBegin(IS_FOLLOWING_FIELD_DESC);
        oprot.writeBool(struct.isFollowing);
        oprot.writeFieldEnd();
      }
      if (struct.isSetIsFollowed()) {
        oprot.writeFieldBegin(IS_FOLLOWED_FIELD_DESC);
        oprot.writeBool(struct.isFollowed);
        oprot.writeFieldEnd();
      }
      if (struct.isSetIsBlocked()) {
        oprot.writeFieldBegin(IS_BLOCKED_FIELD_DESC);
        oprot.writeBool(struct.isBlocked);
        oprot.writeFieldEnd();
      }
      if (struct.isSetIsMuted()) {
        oprot.writeFieldBegin(IS_MUTED_FIELD_DESC);
        oprot.writeBool(struct.isMuted);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Registered for TupleScheme and used when the protocol reports that class.
   */
  private static class UserRelationshipTupleSchemeFactory implements SchemeFactory {
    public UserRelationshipTupleScheme createScheme() {
      return new UserRelationshipTupleScheme();
    }


	@Override
    public IScheme getScheme() {
      return createScheme();
    }
  }

  /**
   * Compact format with no field headers: a four-bit presence mask, then the set values in id
   * order. Both ends must therefore agree on the field list and its order. Unlike the standard
   * scheme, this scheme does not call validate.
   */
  private static class UserRelationshipTupleScheme extends TupleScheme<UserRelationship> {

    @Override
    public void write(TProtocol prot, UserRelationship struct) throws TException {
      // The cast throws ClassCastException unless the protocol is a TTupleProtocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks the field whose isset id is i. For example, with isFollowing and isMuted set,
      // bits 0 and 3 are set and exactly two booleans follow, isFollowing first.
      BitSet optionals = new BitSet();
      if (struct.isSetIsFollowing()) {
        optionals.set(0);
      }
      if (struct.isSetIsFollowed()) {
        optionals.set(1);
      }
      if (struct.isSetIsBlocked()) {
        optionals.set(2);
      }
      if (struct.isSetIsMuted()) {
        optionals.set(3);
      }
      // The width 4 must match the readBitSet(4) call in read.
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetIsFollowing()) {
        oprot.writeBool(struct.isFollowing);
      }
      if (struct.isSetIsFollowed()) {
        oprot.writeBool(struct.isFollowed);
      }
      if (struct.isSetIsBlocked()) {
        oprot.writeBool(struct.isBlocked);
      }
      if (struct.isSetIsMuted()) {
        oprot.writeBool(struct.isMuted);
      }
    }

    @Override
    public void read(TProtocol prot, UserRelationship struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Values are read in the order they were written, and only for set bits. A field whose bit
      // is clear keeps its current value and isset bit.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.isFollowing = iprot.readBool();
        struct.setIsFollowingIsSet(true);
      }
      if (incoming.get(1)) {
        struct.isFollowed = iprot.readBool();
        struct.setIsFollowedIsSet(true);
      }
      if (incoming.get(2)) {
        struct.isBlocked = iprot.readBool();
        struct.setIsBlockedIsSet(true);
      }
      if (incoming.get(3)) {
        struct.isMuted = iprot.readBool();
        struct.setIsMutedIsSet(true);
      }
    }
  }

}
