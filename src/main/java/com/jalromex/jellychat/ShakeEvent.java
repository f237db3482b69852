/*
 * Carries an optional user reference and optional hour and minute integers as a Thrift struct,
 * with codecs for the standard and tuple schemes and Java serialization through the compact
 * protocol. user counts as present when it is non-null. hour and minute are primitives, so each
 * has a bit in __isset_bitfield that the setters set and the unset methods clear. equals,
 * hashCode, compareTo, toString and both codecs consult these presence tests rather than raw
 * values, so a field whose bit is clear is ignored even if it still holds a number. read and write
 * choose the codec from schemes by the protocol's scheme class.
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
import org.apache.thrift.meta_data.StructMetaData;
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

public class ShakeEvent implements Serializable, Cloneable, Comparable<ShakeEvent>, TBase<ShakeEvent, ShakeEvent._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("ShakeEvent");

  /**
   * Pair each field's name and Thrift type with ids 1 to 3. The standard writer emits these before
   * the values, and the ids must match findByThriftId and the cases in the standard reader.
   */
  private static final TField USER_FIELD_DESC = new TField("user", TType.STRUCT, (short)1);
  private static final TField HOUR_FIELD_DESC = new TField("hour", TType.I32, (short)2);
  private static final TField MINUTE_FIELD_DESC = new TField("minute", TType.I32, (short)3);

  /**
   * Codec factories keyed by scheme class. read and write look up the protocol's getScheme() here,
   * so only StandardScheme and TupleScheme protocols are handled.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ShakeEventStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ShakeEventTupleSchemeFactory());
  }

  /**
   * Null means absent; hour and minute cannot be null, which is why their presence lives in
   * __isset_bitfield.
   */
  public UserId user; // optional
  public int hour; // optional
  public int minute; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    USER((short)1, "user"),
    HOUR((short)2, "hour"),
    MINUTE((short)3, "minute");

    /**
     * Name-to-constant index built once from all three constants, for findByName.
     */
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
      // Ids 1, 2 and 3 map to USER, HOUR and MINUTE; for example, 4 yields null, which
      // findByThriftIdOrThrow turns into IllegalArgumentException.
      switch(fieldId) {
        case 1: // USER
          return USER;
        case 2: // HOUR
          return HOUR;
        case 3: // MINUTE
          return MINUTE;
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
  private static final int __HOUR_ISSET_ID = 0;
  /**
   * Bit positions in __isset_bitfield: hour uses bit 0 and minute bit 1. Setting both gives 0b11 =
   * 3, and unsetting hour afterwards leaves 2.
   */
  private static final int __MINUTE_ISSET_ID = 1;
  /**
   * Presence flags for the two primitive fields only; user's presence is its non-null state
   * instead.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.USER,_Fields.HOUR,_Fields.MINUTE};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // All three fields are marked OPTIONAL, and the map is registered with FieldMetaData under
    // this class for lookups by class.
    tmpMap.put(_Fields.USER, new FieldMetaData("user", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, UserId.class)));
    tmpMap.put(_Fields.HOUR, new FieldMetaData("hour", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.MINUTE, new FieldMetaData("minute", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ShakeEvent.class, metaDataMap);
  }

  public ShakeEvent() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ShakeEvent(ShakeEvent other) {
    // The bitfield is copied first, so presence of hour and minute matches other's. user is copied
    // into a new UserId instance rather than shared, while the ints are copied directly even when
    // unset.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetUser()) {
      this.user = new UserId(other.user);
    }
    this.hour = other.hour;
    this.minute = other.minute;
  }

  public ShakeEvent deepCopy() {
    return new ShakeEvent(this);
  }

  @Override
  public void clear() {
    // Marks every field absent: user becomes null, both bits are cleared and the stored ints are
    // zeroed.
    this.user = null;
    setHourIsSet(false);
    this.hour = 0;
    setMinuteIsSet(false);
    this.minute = 0;
  }

  public UserId getUser() {
    return this.user;
  }

  public ShakeEvent setUser(UserId user) {
    this.user = user;
    return this;
  }

  public void unsetUser() {
    this.user = null;
  }

  /** Returns true if field user is set (has been assigned a value) and false otherwise */
  public boolean isSetUser() {
    return this.user != null;
  }

  /**
   * Passing true does nothing, since user's presence is its non-null state; false clears it.
   */
  public void setUserIsSet(boolean value) {
    if (!value) {
      this.user = null;
    }
  }

  public int getHour() {
    return this.hour;
  }

  /**
   * The value and bit 0 are set together. Writing the public hour field directly leaves the bit
   * clear, so equals and the codecs still treat hour as absent.
   */
  public ShakeEvent setHour(int hour) {
    this.hour = hour;
    setHourIsSet(true);
    return this;
  }

  public void unsetHour() {
    // Clears only the presence bit and leaves the number in hour. For example, after setHour(5)
    // and unsetHour(), getHour() still returns 5 while isSetHour() is false.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HOUR_ISSET_ID);
  }

  /** Returns true if field hour is set (has been assigned a value) and false otherwise */
  public boolean isSetHour() {
    return EncodingUtils.testBit(__isset_bitfield, __HOUR_ISSET_ID);
  }

  public void setHourIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HOUR_ISSET_ID, value);
  }

  public int getMinute() {
    return this.minute;
  }

  /**
   * As with setHour, the value and bit 1 must be set together for minute to count as present.
   */
  public ShakeEvent setMinute(int minute) {
    this.minute = minute;
    setMinuteIsSet(true);
    return this;
  }

  public void unsetMinute() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MINUTE_ISSET_ID);
  }

  /** Returns true if field minute is set (has been assigned a value) and false otherwise */
  public boolean isSetMinute() {
    return EncodingUtils.testBit(__isset_bitfield, __MINUTE_ISSET_ID);
  }

  public void setMinuteIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MINUTE_ISSET_ID, value);
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case USER:
      if (value == null) {
        unsetUser();
      } else {
        setUser((UserId)value);
      }
      break;

    // A null value unsets the field; otherwise the value is unboxed from Integer, so a value of
    // another type throws ClassCastException.
    case HOUR:
      if (value == null) {
        unsetHour();
      } else {
        setHour((Integer)value);
      }
      break;

    case MINUTE:
      if (value == null) {
        unsetMinute();
      } else {
        setMinute((Integer)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case USER:
      return getUser();

    // The int is boxed and returned whether or not the field is set, so a caller must check isSet
    // to tell 0 apart from absent.
    case HOUR:
      return getHour();

    case MINUTE:
      return getMinute();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case USER:
      return isSetUser();
    case HOUR:
      return isSetHour();
    case MINUTE:
      return isSetMinute();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ShakeEvent)
      return this.equals((ShakeEvent)that);
    return false;
  }

  public boolean equals(ShakeEvent that) {
    if (that == null)
      return false;

    // Every field follows the same rule: absent on both sides matches, present on only one side
    // fails, and present on both compares values. user uses UserId's equals, and hour and minute
    // compare as ints.
    boolean this_present_user = true && this.isSetUser();
    boolean that_present_user = true && that.isSetUser();
    if (this_present_user || that_present_user) {
      if (!(this_present_user && that_present_user))
        return false;
      if (!this.user.equals(that.user))
        return false;
    }

    boolean this_present_hour = true && this.isSetHour();
    boolean that_present_hour = true && that.isSetHour();
    if (this_present_hour || that_present_hour) {
      if (!(this_present_hour && that_present_hour))
        return false;
      if (this.hour != that.hour)
        return false;
    }

    boolean this_present_minute = true && this.isSetMinute();
    boolean that_present_minute = true && that.isSetMinute();
    if (this_present_minute || that_present_minute) {
      if (!(this_present_minute && that_present_minute))
        return false;
      if (this.minute != that.minute)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds its presence flag and, only when present, its value, so stale numbers in
    // unset fields do not change the hash. For example, hour 5 and minute 30 with no user hash the
    // list [false, true, 5, true, 30].
    List<Object> list = new ArrayList<Object>();

    boolean present_user = true && (isSetUser());
    list.add(present_user);
    if (present_user)
      list.add(user);

    boolean present_hour = true && (isSetHour());
    list.add(present_hour);
    if (present_hour)
      list.add(hour);

    boolean present_minute = true && (isSetMinute());
    list.add(present_minute);
    if (present_minute)
      list.add(minute);

    return list.hashCode();
  }

  @Override
  public int compareTo(ShakeEvent other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order (user, hour, minute). For each, an absent field sorts before
    // a present one, and the first difference decides the result.
    lastComparison = Boolean.valueOf(isSetUser()).compareTo(other.isSetUser());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUser()) {
      lastComparison = TBaseHelper.compareTo(this.user, other.user);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHour()).compareTo(other.isSetHour());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHour()) {
      lastComparison = TBaseHelper.compareTo(this.hour, other.hour);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMinute()).compareTo(other.isSetMinute());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMinute()) {
      lastComparison = TBaseHelper.compareTo(this.minute, other.minute);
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
    // Lists only the present fields, separated by commas. For example, it gives
    // "ShakeEvent(hour:5, minute:30)" when user is absent, and "ShakeEvent()" when nothing is set.
    StringBuilder sb = new StringBuilder("ShakeEvent(");
    boolean first = true;

    if (isSetUser()) {
      sb.append("user:");
      if (this.user == null) {
        sb.append("null");
      } else {
        sb.append(this.user);
      }
      first = false;
    }
    if (isSetHour()) {
      if (!first) sb.append(", ");
      sb.append("hour:");
      sb.append(this.hour);
      first = false;
    }
    if (isSetMinute()) {
      if (!first) sb.append(", ");
      sb.append("minute:");
      sb.append(this.minute);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required; the only check is the nested user's validate when a user is present. The
   * standard codec runs it after reading and before writing.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (user != null) {
      user.validate();
    }
  }

  /**
   * Java serialization writes the compact Thrift encoding to the object stream and wraps
   * TException in IOException.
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

  private static class ShakeEventStandardSchemeFactory implements SchemeFactory {
    public ShakeEventStandardScheme getScheme() {
      return new ShakeEventStandardScheme();
    }
  }

  private static class ShakeEventStandardScheme extends StandardScheme<ShakeEvent> {

    public void read(TProtocol iprot, ShakeEvent struct) throws TException {
      TField schemeField;
      // Each header is matched by id and type. A match is read and marked present, while a type
      // mismatch or an unknown id is skipped so that the next header is read from the right
      // position.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // USER
            if (schemeField.type == TType.STRUCT) {
              // A new UserId reads its own nested struct from the same protocol before user is
              // marked present.
              struct.user = new UserId();
              struct.user.read(iprot);
              struct.setUserIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // HOUR
            if (schemeField.type == TType.I32) {
              struct.hour = iprot.readI32();
              struct.setHourIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // MINUTE
            if (schemeField.type == TType.I32) {
              struct.minute = iprot.readI32();
              struct.setMinuteIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, ShakeEvent struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // user is written only when non-null, and hour and minute only when their bits are set, so
      // absent fields never appear in the output and read back as absent.
      if (struct.user != null) {
        if (struct.isSetUser()) {
          oprot.writeFieldBegin(USER_FIELD_DESC);
          struct.user.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetHour()) {
        oprot.writeFieldBegin(HOUR_FIELD_DESC);
        oprot.writeI32(struct.hour);
        oprot.writeFieldEnd();
      }
      if (struct.isSetMinute()) {
        oprot.writeFieldBegin(MINUTE_FIELD_DESC);
        oprot.writeI32(struct.minute);
        oprot.writeFieldEnd();
      }
      // The stop marker ends the field list and is what terminates the standard reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ShakeEventTupleSchemeFactory implements SchemeFactory {
    public ShakeEventTupleScheme getScheme() {
      return new ShakeEventTupleScheme();
    }
  }

  private static class ShakeEventTupleScheme extends TupleScheme<ShakeEvent> {

    @Override
    public void write(TProtocol prot, ShakeEvent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bits 0, 1 and 2 flag user, hour and minute. For example, hour 5 and minute 30 without a
      // user set bits 1 and 2, and then only the ints 5 and 30 follow, in field order.
      BitSet optionals = new BitSet();
      if (struct.isSetUser()) {
        optionals.set(0);
      }
      if (struct.isSetHour()) {
        optionals.set(1);
      }
      if (struct.isSetMinute()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetUser()) {
        struct.user.write(oprot);
      }
      if (struct.isSetHour()) {
        oprot.writeI32(struct.hour);
      }
      if (struct.isSetMinute()) {
        oprot.writeI32(struct.minute);
      }
    }

    @Override
    public void read(TProtocol prot, ShakeEvent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the three-bit presence set, then each present value in the order the writer used;
      // reading in any other order would give values to the wrong fields.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.user = new UserId();
        struct.user.read(iprot);
        struct.setUserIsSet(true);
      }
      if (incoming.get(1)) {
        struct.hour = iprot.readI32();
        struct.setHourIsSet(true);
      }
      if (incoming.get(2)) {
        struct.minute = iprot.readI32();
        struct.setMinuteIsSet(true);
      }
    }
  }

}
