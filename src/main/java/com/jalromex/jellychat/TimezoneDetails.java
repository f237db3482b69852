/*
 * Holds one optional signed 16-bit hour offset from UTC and carries it through Thrift protocols
 * and Java serialization. Because a short cannot be null, presence is kept in bit 0 of
 * __isset_bitfield, and the accessors, equals, hashCode, compareTo and both wire formats consult
 * that bit instead of the value. read and write choose the standard scheme (a tagged field plus
 * STOP) or the tuple scheme (one presence bit plus the value) from the protocol's scheme class.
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

public class TimezoneDetails implements Serializable, Cloneable, Comparable<TimezoneDetails>, TBase<TimezoneDetails, TimezoneDetails._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("TimezoneDetails");

  /**
   * Id 1 with type I16; the standard reader accepts the field only when both match.
   */
  private static final TField HOUR_DIFFERENCE_FROM_UTC_FIELD_DESC = new TField("hourDifferenceFromUtc", TType.I16, (short)1);

  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new TimezoneDetailsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new TimezoneDetailsTupleSchemeFactory());
  }

  /**
   * Public, so a direct assignment changes the value without setting the presence bit; such a
   * value is then ignored by equals, hashCode, compareTo, toString and both writers.
   */
  public short hourDifferenceFromUtc; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    HOUR_DIFFERENCE_FROM_UTC((short)1, "hourDifferenceFromUtc");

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
      // Only id 1 maps to a field; every other id yields null.
      switch(fieldId) {
        case 1: // HOUR_DIFFERENCE_FROM_UTC
          return HOUR_DIFFERENCE_FROM_UTC;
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
  private static final int __HOURDIFFERENCEFROMUTC_ISSET_ID = 0;
  /**
   * Bit 0 records whether hourDifferenceFromUtc is set; a byte has room for eight such flags.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.HOUR_DIFFERENCE_FROM_UTC};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.HOUR_DIFFERENCE_FROM_UTC, new FieldMetaData("hourDifferenceFromUtc", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I16)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(TimezoneDetails.class, metaDataMap);
  }

  public TimezoneDetails() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public TimezoneDetails(TimezoneDetails other) {
    // Copies the presence bit together with the value; a primitive short needs no deeper copy.
    __isset_bitfield = other.__isset_bitfield;
    this.hourDifferenceFromUtc = other.hourDifferenceFromUtc;
  }

  public TimezoneDetails deepCopy() {
    return new TimezoneDetails(this);
  }

  @Override
  public void clear() {
    // Clears the bit and resets the value to 0, so a cleared instance matches a freshly
    // constructed one in every field.
    setHourDifferenceFromUtcIsSet(false);
    this.hourDifferenceFromUtc = 0;
  }

  /**
   * Returns the stored value whether or not it is set; on a fresh instance this is 0, so callers
   * must check isSetHourDifferenceFromUtc to tell an offset of 0 from an absent one.
   */
  public short getHourDifferenceFromUtc() {
    return this.hourDifferenceFromUtc;
  }

  /**
   * Stores the value and marks it set in one step; setHourDifferenceFromUtc((short) -5) leaves bit
   * 0 set and the value -5.
   */
  public TimezoneDetails setHourDifferenceFromUtc(short hourDifferenceFromUtc) {
    this.hourDifferenceFromUtc = hourDifferenceFromUtc;
    setHourDifferenceFromUtcIsSet(true);
    return this;
  }

  /**
   * Clears only the bit; the old number stays in the field but is treated as absent from then on.
   */
  public void unsetHourDifferenceFromUtc() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HOURDIFFERENCEFROMUTC_ISSET_ID);
  }

  /** Returns true if field hourDifferenceFromUtc is set (has been assigned a value) and false otherwise */
  public boolean isSetHourDifferenceFromUtc() {
    return EncodingUtils.testBit(__isset_bitfield, __HOURDIFFERENCEFROMUTC_ISSET_ID);
  }

  /**
   * Unlike the object-typed fields of other structs, true here does mark the field set, whatever
   * number it currently holds.
   */
  public void setHourDifferenceFromUtcIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HOURDIFFERENCEFROMUTC_ISSET_ID, value);
  }

  /**
   * A non-null value must be a Short and is unboxed, so an Integer throws ClassCastException; null
   * clears only the presence bit.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case HOUR_DIFFERENCE_FROM_UTC:
      if (value == null) {
        unsetHourDifferenceFromUtc();
      } else {
        setHourDifferenceFromUtc((Short)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case HOUR_DIFFERENCE_FROM_UTC:
      // The short is boxed to a Short on return, even when the field is unset.
      return getHourDifferenceFromUtc();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case HOUR_DIFFERENCE_FROM_UTC:
      return isSetHourDifferenceFromUtc();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof TimezoneDetails)
      return this.equals((TimezoneDetails)that);
    return false;
  }

  public boolean equals(TimezoneDetails that) {
    if (that == null)
      return false;

    // One side set and the other unset makes them unequal; when neither is set they are equal even
    // if their stored numbers differ, since unset values are not compared.
    boolean this_present_hourDifferenceFromUtc = true && this.isSetHourDifferenceFromUtc();
    boolean that_present_hourDifferenceFromUtc = true && that.isSetHourDifferenceFromUtc();
    if (this_present_hourDifferenceFromUtc || that_present_hourDifferenceFromUtc) {
      if (!(this_present_hourDifferenceFromUtc && that_present_hourDifferenceFromUtc))
        return false;
      if (this.hourDifferenceFromUtc != that.hourDifferenceFromUtc)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes [false] when unset, or [true, value] with the value boxed as a Short, so unset
    // instances hash alike just as they compare equal.
    List<Object> list = new ArrayList<Object>();

    boolean present_hourDifferenceFromUtc = true && (isSetHourDifferenceFromUtc());
    list.add(present_hourDifferenceFromUtc);
    if (present_hourDifferenceFromUtc)
      list.add(hourDifferenceFromUtc);

    return list.hashCode();
  }

  @Override
  public int compareTo(TimezoneDetails other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set; two set values then compare numerically, so -3 comes before 2.
    lastComparison = Boolean.valueOf(isSetHourDifferenceFromUtc()).compareTo(other.isSetHourDifferenceFromUtc());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHourDifferenceFromUtc()) {
      lastComparison = TBaseHelper.compareTo(this.hourDifferenceFromUtc, other.hourDifferenceFromUtc);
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
    // A new scheme object comes from the factory on each call and fills this instance in place.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("TimezoneDetails(");
    boolean first = true;

    // Prints "TimezoneDetails(hourDifferenceFromUtc:-5)" for a set value of -5 and
    // "TimezoneDetails()" when unset.
    if (isSetHourDifferenceFromUtc()) {
      sb.append("hourDifferenceFromUtc:");
      sb.append(this.hourDifferenceFromUtc);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * With one optional primitive field there is nothing to check, yet both readers' and the
   * standard writer's flow still pass through here.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Java serialization stores the struct in Thrift compact form, wrapping any TException in an
   * IOException.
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

  private static class TimezoneDetailsStandardSchemeFactory implements SchemeFactory {
    public TimezoneDetailsStandardScheme getScheme() {
      return new TimezoneDetailsStandardScheme();
    }
  }

  private static class TimezoneDetailsStandardScheme extends StandardScheme<TimezoneDetails> {

    /**
     * Accepts field 1 only when it is typed I16; any other type and any other id are skipped. If
     * field 1 is absent, struct keeps its earlier value and presence bit.
     */
    public void read(TProtocol iprot, TimezoneDetails struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // HOUR_DIFFERENCE_FROM_UTC
            if (schemeField.type == TType.I16) {
              struct.hourDifferenceFromUtc = iprot.readI16();
              struct.setHourDifferenceFromUtcIsSet(true);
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

    public void write(TProtocol oprot, TimezoneDetails struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset value is left out, so a receiver sees it as absent rather than as 0.
      if (struct.isSetHourDifferenceFromUtc()) {
        oprot.writeFieldBegin(HOUR_DIFFERENCE_FROM_UTC_FIELD_DESC);
        oprot.writeI16(struct.hourDifferenceFromUtc);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class TimezoneDetailsTupleSchemeFactory implements SchemeFactory {
    public TimezoneDetailsTupleScheme getScheme() {
      return new TimezoneDetailsTupleScheme();
    }
  }

  private static class TimezoneDetailsTupleScheme extends TupleScheme<TimezoneDetails> {

    @Override
    public void write(TProtocol prot, TimezoneDetails struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Writes one presence bit, then the raw 16-bit value only when that bit is set; the width 1
      // must match readBitSet(1) on the reading side.
      BitSet optionals = new BitSet();
      if (struct.isSetHourDifferenceFromUtc()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetHourDifferenceFromUtc()) {
        oprot.writeI16(struct.hourDifferenceFromUtc);
      }
    }

    @Override
    public void read(TProtocol prot, TimezoneDetails struct) throws TException {
      // Requires a TTupleProtocol, else ClassCastException, and does not call validate.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.hourDifferenceFromUtc = iprot.readI16();
        struct.setHourDifferenceFromUtcIsSet(true);
      }
    }
  }

}
