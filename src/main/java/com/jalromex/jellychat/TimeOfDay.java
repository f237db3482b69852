/*
 * Holds two optional 32-bit integers, hour and minute, as an Apache Thrift struct. Primitive ints
 * cannot be null, so presence lives in a byte bitfield: bit 0 for hour and bit 1 for minute.
 * Setters store the value and raise the bit, while unset methods clear only the bit. equals,
 * hashCode, compareTo, toString and both serialization schemes consult the bits rather than the
 * raw values. read and write dispatch through the static schemes map to a standard tagged-field
 * scheme or to a compact tuple scheme.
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

public class TimeOfDay implements Serializable, Cloneable, Comparable<TimeOfDay>, TBase<TimeOfDay, TimeOfDay._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("TimeOfDay");

  /**
   * Field ids 1 and 2, both wire type I32; the standard reader matches on these ids and types, and
   * the _Fields constants use the same numbers.
   */
  private static final TField HOUR_FIELD_DESC = new TField("hour", TType.I32, (short)1);
  private static final TField MINUTE_FIELD_DESC = new TField("minute", TType.I32, (short)2);

  /**
   * Keyed by the IScheme subclass a protocol reports; read and write pick their serializer from
   * here based on the protocol in use.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new TimeOfDayStandardSchemeFactory());
    schemes.put(TupleScheme.class, new TimeOfDayTupleSchemeFactory());
  }

  /**
   * Each value means something only while its isset bit is on; after an unset the old number stays
   * in the field but is ignored by comparison, hashing and output.
   */
  public int hour; // optional
  public int minute; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    HOUR((short)1, "hour"),
    MINUTE((short)2, "minute");

    /**
     * Populated from every constant in the static block, so findByName returns null for names
     * other than "hour" and "minute".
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
      // Ids 1 and 2 map to HOUR and MINUTE; any other id returns null.
      switch(fieldId) {
        case 1: // HOUR
          return HOUR;
        case 2: // MINUTE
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
   * Bit positions in __isset_bitfield: with both fields set the byte is 3, with only minute set it
   * is 2, and with neither it is 0.
   */
  private static final int __MINUTE_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.HOUR,_Fields.MINUTE};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.HOUR, new FieldMetaData("hour", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.MINUTE, new FieldMetaData("minute", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(TimeOfDay.class, metaDataMap);
  }

  public TimeOfDay() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public TimeOfDay(TimeOfDay other) {
    // Copying the bitfield along with both ints preserves presence exactly, including stale values
    // kept behind a cleared bit.
    __isset_bitfield = other.__isset_bitfield;
    this.hour = other.hour;
    this.minute = other.minute;
  }

  public TimeOfDay deepCopy() {
    return new TimeOfDay(this);
  }

  @Override
  public void clear() {
    // Clears both bits and also zeroes both values, so a cleared instance matches a freshly
    // constructed one.
    setHourIsSet(false);
    this.hour = 0;
    setMinuteIsSet(false);
    this.minute = 0;
  }

  public int getHour() {
    return this.hour;
  }

  /**
   * Marks hour present even for 0, which is how an explicit midnight hour differs from an unset
   * hour whose int also reads 0.
   */
  public TimeOfDay setHour(int hour) {
    this.hour = hour;
    setHourIsSet(true);
    return this;
  }

  public void unsetHour() {
    // Only the bit is cleared; getHour still returns the last stored number, so callers must check
    // isSetHour first.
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

  public TimeOfDay setMinute(int minute) {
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

  /**
   * A null value unsets the field; anything else must be an Integer, or the cast throws
   * ClassCastException before it is unboxed into the int setter.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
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
    case HOUR:
      // Returns the boxed int whether or not the field is set, e.g. 0 for a fresh instance, so
      // presence has to be checked with isSet.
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
    if (that instanceof TimeOfDay)
      return this.equals((TimeOfDay)that);
    return false;
  }

  /**
   * Values of unset fields are never compared: two instances with hour unset but different stale
   * hour numbers are equal, while set values are compared with !=.
   */
  public boolean equals(TimeOfDay that) {
    if (that == null)
      return false;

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
    // Builds the list [hourPresent, hour?, minutePresent, minute?], e.g. hour 9 with minute unset
    // gives [true, 9, false], which tracks what equals(TimeOfDay) compares.
    List<Object> list = new ArrayList<Object>();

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
  public int compareTo(TimeOfDay other) {
    // Instances of different runtime classes are ordered by class name first.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Orders by hour presence, then hour value, then minute presence, then minute value, so (hour
    // 8, minute 59) sorts before (hour 9, minute 0), and an unset hour sorts before any set hour.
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
    StringBuilder sb = new StringBuilder("TimeOfDay(");
    boolean first = true;

    // Only present fields print, with a comma only between two of them: hour 9 and minute 30 give
    // "TimeOfDay(hour:9, minute:30)", and minute alone gives "TimeOfDay(minute:30)".
    if (isSetHour()) {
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
   * No required fields exist, so this checks nothing, though both standard read and write call it.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Java serialization writes Thrift compact encoding instead of default serialization, wrapping
   * any TException in an IOException.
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

  private static class TimeOfDayStandardSchemeFactory implements SchemeFactory {
    public TimeOfDayStandardScheme getScheme() {
      return new TimeOfDayStandardScheme();
    }
  }

  private static class TimeOfDayStandardScheme extends StandardScheme<TimeOfDay> {

    /**
     * Loops until the STOP marker, skipping unknown ids and mistyped fields; fields absent from
     * the input keep whatever value and bit the struct already had.
     */
    public void read(TProtocol iprot, TimeOfDay struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // HOUR
            if (schemeField.type == TType.I32) {
              // The bit is raised only after the int has been read successfully, so a failed read
              // leaves hour marked absent unless it was already set.
              struct.hour = iprot.readI32();
              struct.setHourIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // MINUTE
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

    public void write(TProtocol oprot, TimeOfDay struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Unset fields are omitted from the output entirely, so the reader sees them as absent and
      // keeps its own defaults.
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
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class TimeOfDayTupleSchemeFactory implements SchemeFactory {
    public TimeOfDayTupleScheme getScheme() {
      return new TimeOfDayTupleScheme();
    }
  }

  private static class TimeOfDayTupleScheme extends TupleScheme<TimeOfDay> {

    @Override
    public void write(TProtocol prot, TimeOfDay struct) throws TException {
      // The cast restricts this scheme to TTupleProtocol; any other protocol throws
      // ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetHour()) {
        optionals.set(0);
      }
      if (struct.isSetMinute()) {
        optionals.set(1);
      }
      // Writes a 2-bit presence set and then only the present ints in hour-then-minute order, e.g.
      // only minute set gives bit 1 followed by a single I32.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetHour()) {
        oprot.writeI32(struct.hour);
      }
      if (struct.isSetMinute()) {
        oprot.writeI32(struct.minute);
      }
    }

    @Override
    public void read(TProtocol prot, TimeOfDay struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // No field ids travel in this encoding, so the width of 2 and the hour-before-minute order
      // must match the writer exactly or the values are misread.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.hour = iprot.readI32();
        struct.setHourIsSet(true);
      }
      if (incoming.get(1)) {
        struct.minute = iprot.readI32();
        struct.setMinuteIsSet(true);
      }
    }
  }

}
