/*
 * Holds two optional 32-bit integers, level and followers, and records whether each is set with a
 * bit in one shared byte, so an unset field stays distinct from a zero. Setters turn the bit on,
 * while unset and clear turn it off, and equals, hashCode, compareTo and toString look only at
 * fields whose bit is on. read and write pick a serializer by the protocol's scheme class. The
 * standard scheme writes tagged fields with ids 1 and 2, the tuple scheme writes a two-bit
 * presence mask followed by the set values, and Java serialization goes through the compact
 * protocol.
 */
package com.jalromex.jellychat;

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
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class CloseToNewLevelEvent implements Serializable, Cloneable, Comparable<CloseToNewLevelEvent>, TBase<CloseToNewLevelEvent, CloseToNewLevelEvent._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("CloseToNewLevelEvent");

  /**
   * The ids 1 and 2 and the I32 type here are what the standard reader matches on, so changing
   * either makes data already written unreadable as these fields.
   */
  private static final TField LEVEL_FIELD_DESC = new TField("level", TType.I32, (short)1);
  private static final TField FOLLOWERS_FIELD_DESC = new TField("followers", TType.I32, (short)2);

  /**
   * Keyed by scheme class: read and write look up the factory with the protocol's getScheme(), and
   * only StandardScheme and TupleScheme are registered.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new CloseToNewLevelEventStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CloseToNewLevelEventTupleSchemeFactory());
  }

  /**
   * These fields are public, but writing them directly leaves the presence bit untouched, so such
   * a value stays invisible to equals, write and toString until setLevelIsSet(true) or
   * setFollowersIsSet(true) is called.
   */
  public int level; // optional
  public int followers; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    LEVEL((short)1, "level"),
    FOLLOWERS((short)2, "followers");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Fills byName once at class load, so findByName is a plain map lookup keyed by "level" or
      // "followers".
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps wire ids to constants, and any other id yields null, which callers such as fieldForId
      // pass on unchanged.
      switch(fieldId) {
        case 1: // LEVEL
          return LEVEL;
        case 2: // FOLLOWERS
          return FOLLOWERS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __LEVEL_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield: bit 0 marks level and bit 1 marks followers.
   */
  private static final int __FOLLOWERS_ISSET_ID = 1;
  /**
   * Example: after setLevel(3) and setFollowers(9) the byte is binary 11 (value 3), and after
   * unsetLevel() it is binary 10 (value 2).
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.LEVEL,_Fields.FOLLOWERS};
  /**
   * Unmodifiable and registered with FieldMetaData under this class, so code that reads struct
   * metadata finds both fields marked OPTIONAL with type I32.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.LEVEL, new FieldMetaData("level", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.FOLLOWERS, new FieldMetaData("followers", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(CloseToNewLevelEvent.class, metaDataMap);
  }

  public CloseToNewLevelEvent() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public CloseToNewLevelEvent(CloseToNewLevelEvent other) {
    // Copying the bitfield along with the ints keeps presence intact, so a copy of an object with
    // only followers set also has only followers set.
    __isset_bitfield = other.__isset_bitfield;
    this.level = other.level;
    this.followers = other.followers;
  }

  public CloseToNewLevelEvent deepCopy() {
    return new CloseToNewLevelEvent(this);
  }

  @Override
  public void clear() {
    // Resets both the bits and the values, so a cleared object matches a newly constructed one.
    setLevelIsSet(false);
    this.level = 0;
    setFollowersIsSet(false);
    this.followers = 0;
  }

  public int getLevel() {
    return this.level;
  }

  /**
   * Returns this so calls can be chained, for example new
   * CloseToNewLevelEvent().setLevel(4).setFollowers(120).
   */
  public CloseToNewLevelEvent setLevel(int level) {
    this.level = level;
    setLevelIsSet(true);
    return this;
  }

  public void unsetLevel() {
    // Clears only the bit: the old int stays in level and getLevel() still returns it, but equals,
    // hashCode and write now ignore it.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __LEVEL_ISSET_ID);
  }

  /** Returns true if field level is set (has been assigned a value) and false otherwise */
  public boolean isSetLevel() {
    return EncodingUtils.testBit(__isset_bitfield, __LEVEL_ISSET_ID);
  }

  public void setLevelIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LEVEL_ISSET_ID, value);
  }

  public int getFollowers() {
    return this.followers;
  }

  public CloseToNewLevelEvent setFollowers(int followers) {
    this.followers = followers;
    setFollowersIsSet(true);
    return this;
  }

  public void unsetFollowers() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __FOLLOWERS_ISSET_ID);
  }

  /** Returns true if field followers is set (has been assigned a value) and false otherwise */
  public boolean isSetFollowers() {
    return EncodingUtils.testBit(__isset_bitfield, __FOLLOWERS_ISSET_ID);
  }

  public void setFollowersIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FOLLOWERS_ISSET_ID, value);
  }

  /**
   * A null value unsets the field, while a non-null one is cast to Integer and unboxed, so a value
   * of any other type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case LEVEL:
      if (value == null) {
        unsetLevel();
      } else {
        setLevel((Integer)value);
      }
      break;

    case FOLLOWERS:
      if (value == null) {
        unsetFollowers();
      } else {
        setFollowers((Integer)value);
      }
      break;

    }
  }

  /**
   * Autoboxes the int whether or not the field is set, so an unset field reports 0 or its last
   * value instead of null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case LEVEL:
      return getLevel();

    case FOLLOWERS:
      return getFollowers();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case LEVEL:
      return isSetLevel();
    case FOLLOWERS:
      return isSetFollowers();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CloseToNewLevelEvent)
      return this.equals((CloseToNewLevelEvent)that);
    return false;
  }

  /**
   * A field counts only if at least one side has it set, and then both must have it set with equal
   * values. Example: two objects with level unset but holding 5 and 7 in the field compare equal.
   */
  public boolean equals(CloseToNewLevelEvent that) {
    if (that == null)
      return false;

    boolean this_present_level = true && this.isSetLevel();
    boolean that_present_level = true && that.isSetLevel();
    if (this_present_level || that_present_level) {
      if (!(this_present_level && that_present_level))
        return false;
      if (this.level != that.level)
        return false;
    }

    boolean this_present_followers = true && this.isSetFollowers();
    boolean that_present_followers = true && that.isSetFollowers();
    if (this_present_followers || that_present_followers) {
      if (!(this_present_followers && that_present_followers))
        return false;
      if (this.followers != that.followers)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Adds each presence flag, followed by the value only when set, which keeps unset values out
    // of the hash just as equals ignores them.
    List<Object> list = new ArrayList<Object>();

    boolean present_level = true && (isSetLevel());
    list.add(present_level);
    if (present_level)
      list.add(level);

    boolean present_followers = true && (isSetFollowers());
    list.add(present_followers);
    if (present_followers)
      list.add(followers);

    return list.hashCode();
  }

  @Override
  public int compareTo(CloseToNewLevelEvent other) {
    // Objects of different runtime classes are ordered by class name before any field is examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an object missing level sorts ahead of one that
    // has it. Fields are then compared in id order, level before followers.
    lastComparison = Boolean.valueOf(isSetLevel()).compareTo(other.isSetLevel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLevel()) {
      lastComparison = TBaseHelper.compareTo(this.level, other.level);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFollowers()).compareTo(other.isSetFollowers());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFollowers()) {
      lastComparison = TBaseHelper.compareTo(this.followers, other.followers);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Dispatches to the standard or tuple scheme chosen by the protocol, and both fill this object
   * in place.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only set fields, with first deciding whether a comma is needed. Example: only
    // followers set to 12 gives "CloseToNewLevelEvent(followers:12)".
    StringBuilder sb = new StringBuilder("CloseToNewLevelEvent(");
    boolean first = true;

    if (isSetLevel()) {
      sb.append("level:");
      sb.append(this.level);
      first = false;
    }
    if (isSetFollowers()) {
      if (!first) sb.append(", ");
      sb.append("followers:");
      sb.append(this.followers);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Both fields are optional, so there is nothing to check, but read and write still call this
   * before or after their work.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Java serialization is routed through the compact protocol, and a TException is wrapped in
   * IOException because that is what writeObject may throw.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class CloseToNewLevelEventStandardSchemeFactory implements SchemeFactory {
    public CloseToNewLevelEventStandardScheme getScheme() {
      return new CloseToNewLevelEventStandardScheme();
    }
  }

  private static class CloseToNewLevelEventStandardScheme extends StandardScheme<CloseToNewLevelEvent> {

    public void read(TProtocol iprot, CloseToNewLevelEvent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Reads field headers until the STOP marker, in whatever order the fields arrive.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // LEVEL
            // A field with the expected id but a different wire type is skipped, which leaves that
            // field unset.
            if (schemeField.type == TType.I32) {
              struct.level = iprot.readI32();
              struct.setLevelIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // FOLLOWERS
            if (schemeField.type == TType.I32) {
              struct.followers = iprot.readI32();
              struct.setFollowersIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped whole, so data carrying extra fields still reads, and those
          // fields are dropped.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, CloseToNewLevelEvent struct) throws TException {
      // Writes only fields whose bit is set, so an unset field is absent on the wire and reads
      // back as unset.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isSetLevel()) {
        oprot.writeFieldBegin(LEVEL_FIELD_DESC);
        oprot.writeI32(struct.level);
        oprot.writeFieldEnd();
      }
      if (struct.isSetFollowers()) {
        oprot.writeFieldBegin(FOLLOWERS_FIELD_DESC);
        oprot.writeI32(struct.followers);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop, so it must follow the last field.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class CloseToNewLevelEventTupleSchemeFactory implements SchemeFactory {
    public CloseToNewLevelEventTupleScheme getScheme() {
      return new CloseToNewLevelEventTupleScheme();
    }
  }

  private static class CloseToNewLevelEventTupleScheme extends TupleScheme<CloseToNewLevelEvent> {

    @Override
    public void write(TProtocol prot, CloseToNewLevelEvent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 stands for level and bit 1 for followers. With both set the mask is binary 11,
      // followed by two I32 values.
      BitSet optionals = new BitSet();
      if (struct.isSetLevel()) {
        optionals.set(0);
      }
      if (struct.isSetFollowers()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      // Values follow in the same order as the mask bits, and the tuple reader depends on that
      // order because no field ids are written.
      if (struct.isSetLevel()) {
        oprot.writeI32(struct.level);
      }
      if (struct.isSetFollowers()) {
        oprot.writeI32(struct.followers);
      }
    }

    @Override
    public void read(TProtocol prot, CloseToNewLevelEvent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the two-bit mask first, then one I32 for each set bit in the same order the writer
      // used.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.level = iprot.readI32();
        struct.setLevelIsSet(true);
      }
      if (incoming.get(1)) {
        struct.followers = iprot.readI32();
        struct.setFollowersIsSet(true);
      }
    }
  }

}
