/*
 * Holds one 64-bit joinedAt value as a Thrift struct (field id 1, type I64), plus a one-bit isset
 * bitfield that records whether the value was assigned. The setters, the value constructor and
 * both readers set the bit; unsetJoinedAt and clear drop it. read and write choose a standard
 * (field-tagged) or tuple scheme through the static schemes map, and Java serialization reuses
 * that path with the compact protocol. The standard writer always emits joinedAt, while the tuple
 * writer emits it only when the bit is set.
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

public class UserDates implements Serializable, Cloneable, Comparable<UserDates>, TBase<UserDates, UserDates._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("UserDates");

  /**
   * Field header written by the standard writer. The reader matches on id 1 and type I64, so both
   * must stay as they are for peers that expect them.
   */
  private static final TField JOINED_AT_FIELD_DESC = new TField("joinedAt", TType.I64, (short)1);

  /**
   * A protocol whose scheme class is not a key here gets null, and read or write throws
   * NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new UserDatesStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UserDatesTupleSchemeFactory());
  }

  /**
   * Assigning this public field directly does not touch the isset bit, so isSetJoinedAt stays
   * false until a setter or setJoinedAtIsSet(true) runs.
   */
  public long joinedAt; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Id 1 and the name "joinedAt" must agree with JOINED_AT_FIELD_DESC, the case label in
     * findByThriftId and the standard reader's case.
     */
    JOINED_AT((short)1, "joinedAt");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // JOINED_AT
          return JOINED_AT;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Any id other than 1 throws; for example, id 4 gives "Field 4 doesn't exist!".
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
  private static final int __JOINEDAT_ISSET_ID = 0;
  /**
   * Bit 0 tracks joinedAt. For example, setJoinedAt(5) turns 0 into 1, and unsetJoinedAt turns it
   * back to 0 but leaves joinedAt at 5.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // The field is recorded with DEFAULT requirement and I64 type; validate enforces nothing for
    // it.
    tmpMap.put(_Fields.JOINED_AT, new FieldMetaData("joinedAt", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(UserDates.class, metaDataMap);
  }

  public UserDates() {
  }

  public UserDates(
    long joinedAt)
  {
    // Besides storing the value, the bit is marked, so new UserDates(0) counts as set while new
    // UserDates() (also 0) does not.
    this();
    this.joinedAt = joinedAt;
    setJoinedAtIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public UserDates(UserDates other) {
    // The bitfield is copied along with the value, so a copy of an unset instance stays unset even
    // when joinedAt is nonzero.
    __isset_bitfield = other.__isset_bitfield;
    this.joinedAt = other.joinedAt;
  }

  public UserDates deepCopy() {
    return new UserDates(this);
  }

  @Override
  public void clear() {
    // Drops the bit and zeroes the value, which matches the state after the no-arg constructor.
    setJoinedAtIsSet(false);
    this.joinedAt = 0;
  }

  public long getJoinedAt() {
    return this.joinedAt;
  }

  public UserDates setJoinedAt(long joinedAt) {
    // Returns this for chaining; for example, new UserDates().setJoinedAt(7) has joinedAt 7 with
    // bit 0 set.
    this.joinedAt = joinedAt;
    setJoinedAtIsSet(true);
    return this;
  }

  public void unsetJoinedAt() {
    // Only the flag is cleared. joinedAt keeps its last value, which toString, equals and the
    // standard writer still use.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __JOINEDAT_ISSET_ID);
  }

  /** Returns true if field joinedAt is set (has been assigned a value) and false otherwise */
  public boolean isSetJoinedAt() {
    return EncodingUtils.testBit(__isset_bitfield, __JOINEDAT_ISSET_ID);
  }

  public void setJoinedAtIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __JOINEDAT_ISSET_ID, value);
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case JOINED_AT:
      // A null value means unset. Anything else is cast to Long and unboxed, so an Integer throws
      // ClassCastException.
      if (value == null) {
        unsetJoinedAt();
      } else {
        setJoinedAt((Long)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case JOINED_AT:
      // The long is autoboxed and returned even when its bit is clear.
      return getJoinedAt();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // IllegalArgumentException for null comes before the switch; a non-null constant always
    // matches JOINED_AT.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case JOINED_AT:
      return isSetJoinedAt();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof UserDates)
      return this.equals((UserDates)that);
    return false;
  }

  public boolean equals(UserDates that) {
    if (that == null)
      return false;

    // Both presence flags are fixed true, so equality depends on joinedAt alone and the isset bits
    // are not compared.
    boolean this_present_joinedAt = true;
    boolean that_present_joinedAt = true;
    if (this_present_joinedAt || that_present_joinedAt) {
      if (!(this_present_joinedAt && that_present_joinedAt))
        return false;
      if (this.joinedAt != that.joinedAt)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // The list holds true and the boxed joinedAt, so the hash varies only with the value, in step
    // with equals.
    boolean present_joinedAt = true;
    list.add(present_joinedAt);
    if (present_joinedAt)
      list.add(joinedAt);

    return list.hashCode();
  }

  @Override
  public int compareTo(UserDates other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set, because Boolean false compares below true. An unset this against a
    // set other returns -1 without looking at the values.
    lastComparison = Boolean.valueOf(isSetJoinedAt()).compareTo(other.isSetJoinedAt());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetJoinedAt()) {
      // When both are set, the longs compare numerically; for example, 10 against 20 gives a
      // negative result.
      lastComparison = TBaseHelper.compareTo(this.joinedAt, other.joinedAt);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("UserDates(");
    boolean first = true;

    // joinedAt is printed whether or not its bit is set, so a cleared instance shows joinedAt:0.
    sb.append("joinedAt:");
    sb.append(this.joinedAt);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes compact Thrift bytes into the object stream, and a TException is
      // rewrapped as IOException.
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

  private static class UserDatesStandardSchemeFactory implements SchemeFactory {
    public UserDatesStandardScheme getScheme() {
      return new UserDatesStandardScheme();
    }
  }

  private static class UserDatesStandardScheme extends StandardScheme<UserDates> {

    public void read(TProtocol iprot, UserDates struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // JOINED_AT
            if (schemeField.type == TType.I64) {
              // The value is taken only when the wire type is I64. A field 1 of any other type is
              // skipped, leaving joinedAt and its bit as they were.
              struct.joinedAt = iprot.readI64();
              struct.setJoinedAtIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Fields with any id other than 1 are consumed and dropped, so extra fields from a
            // peer do not break the read.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, UserDates struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // joinedAt goes out unconditionally, so an unset instance is written as field 1 with its
      // current value.
      oprot.writeFieldBegin(JOINED_AT_FIELD_DESC);
      oprot.writeI64(struct.joinedAt);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class UserDatesTupleSchemeFactory implements SchemeFactory {
    public UserDatesTupleScheme getScheme() {
      return new UserDatesTupleScheme();
    }
  }

  private static class UserDatesTupleScheme extends TupleScheme<UserDates> {

    @Override
    public void write(TProtocol prot, UserDates struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // One-bit presence mask. Bit 0 is on when joinedAt is set, and the value follows only then,
      // so an unset instance writes just the mask.
      BitSet optionals = new BitSet();
      if (struct.isSetJoinedAt()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetJoinedAt()) {
        oprot.writeI64(struct.joinedAt);
      }
    }

    @Override
    public void read(TProtocol prot, UserDates struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width, 1, must match the width the writer used. If bit 0 is clear, nothing more is
      // read and the struct keeps its current joinedAt and bit.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.joinedAt = iprot.readI64();
        struct.setJoinedAtIsSet(true);
      }
    }
  }

}
