/*
 * Holds a latitude and longitude pair as two doubles and moves them across Apache Thrift
 * protocols. Primitives cannot be null, so a one-byte bitfield records which value has been
 * assigned. Setters and the two-argument constructor set a bit, and unset and clear reset it. read
 * and write pick either the standard scheme (tagged fields) or the tuple scheme (a bit set
 * followed by values) from the protocol's scheme class, and Java serialization reuses that path
 * with the compact protocol. Equality and hashing look only at the two values, while ordering also
 * looks at the bits.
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

public class BumpCoordinates implements Serializable, Cloneable, Comparable<BumpCoordinates>, TBase<BumpCoordinates, BumpCoordinates._Fields> {
  /**
   * Struct name that the standard scheme passes to writeStructBegin at the start of every encoded
   * value.
   */
  private static final TStruct STRUCT_DESC = new TStruct("BumpCoordinates");

  /**
   * The standard reader matches incoming fields by these ids (1 and 2) and by the DOUBLE type, so
   * renumbering either id makes this class unable to read data written with the old numbering.
   */
  private static final TField LATITUDE_FIELD_DESC = new TField("latitude", TType.DOUBLE, (short)1);
  private static final TField LONGITUDE_FIELD_DESC = new TField("longitude", TType.DOUBLE, (short)2);

  /**
   * Keyed by the protocol's scheme class, which read and write look up through getScheme(); only
   * StandardScheme and TupleScheme have entries. Each lookup makes a new, stateless scheme object.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new BumpCoordinatesStandardSchemeFactory());
    schemes.put(TupleScheme.class, new BumpCoordinatesTupleSchemeFactory());
  }

  /**
   * These fields are public, so assigning them directly leaves the isset bits untouched. Only the
   * setters, the constructors and the scheme readers change the bits.
   */
  public double latitude; // required
  public double longitude; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    LATITUDE((short)1, "latitude"),
    LONGITUDE((short)2, "longitude");

    /**
     * Filled once, during class initialisation, from each constant's field name. findByName uses
     * it, so lookups are exact, case-sensitive string matches.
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
      // Maps wire field ids to constants. Any id other than 1 or 2 gives null, which is also what
      // fieldForId returns.
      switch(fieldId) {
        case 1: // LATITUDE
          return LATITUDE;
        case 2: // LONGITUDE
          return LONGITUDE;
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
  private static final int __LATITUDE_ISSET_ID = 0;
  /**
   * Bit positions in __isset_bitfield: latitude uses bit 0 (value 1) and longitude uses bit 1
   * (value 2). With both set, the byte is 3.
   */
  private static final int __LONGITUDE_ISSET_ID = 1;
  /**
   * Starts at 0, so a default-constructed instance reports both fields unset even though both hold
   * 0.0.
   */
  private byte __isset_bitfield = 0;
  /**
   * Registered with FieldMetaData under this class so that reflective Thrift utilities can find
   * each field's type. Both fields use the DEFAULT requirement, so nothing is enforced as
   * required.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.LATITUDE, new FieldMetaData("latitude", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.LONGITUDE, new FieldMetaData("longitude", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.DOUBLE)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(BumpCoordinates.class, metaDataMap);
  }

  public BumpCoordinates() {
  }

  public BumpCoordinates(
    double latitude,
    double longitude)
  {
    // Values are stored first and then marked, so an instance built here always has both bits set
    // (bitfield 3).
    this();
    this.latitude = latitude;
    setLatitudeIsSet(true);
    this.longitude = longitude;
    setLongitudeIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public BumpCoordinates(BumpCoordinates other) {
    // Copies the bitfield along with the values so that the copy reports the same isset state.
    // Both fields are primitives, so nothing is shared with other.
    __isset_bitfield = other.__isset_bitfield;
    this.latitude = other.latitude;
    this.longitude = other.longitude;
  }

  public BumpCoordinates deepCopy() {
    return new BumpCoordinates(this);
  }

  @Override
  public void clear() {
    // Clears each bit and zeroes each value. Afterwards isSetLatitude and isSetLongitude return
    // false and the getters return 0.0.
    setLatitudeIsSet(false);
    this.latitude = 0.0;
    setLongitudeIsSet(false);
    this.longitude = 0.0;
  }

  public double getLatitude() {
    return this.latitude;
  }

  /**
   * Returns this for chaining. For example, new
   * BumpCoordinates().setLatitude(1.5).setLongitude(2.0) ends with bitfield 3.
   */
  public BumpCoordinates setLatitude(double latitude) {
    this.latitude = latitude;
    setLatitudeIsSet(true);
    return this;
  }

  /**
   * Only the bit is cleared. The stored number stays, so getLatitude still returns the last value
   * assigned.
   */
  public void unsetLatitude() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __LATITUDE_ISSET_ID);
  }

  /** Returns true if field latitude is set (has been assigned a value) and false otherwise */
  public boolean isSetLatitude() {
    return EncodingUtils.testBit(__isset_bitfield, __LATITUDE_ISSET_ID);
  }

  public void setLatitudeIsSet(boolean value) {
    // EncodingUtils.setBit sets the bit at the given position when value is true and clears it
    // when value is false, leaving the other bit as it was.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LATITUDE_ISSET_ID, value);
  }

  public double getLongitude() {
    return this.longitude;
  }

  public BumpCoordinates setLongitude(double longitude) {
    this.longitude = longitude;
    setLongitudeIsSet(true);
    return this;
  }

  public void unsetLongitude() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __LONGITUDE_ISSET_ID);
  }

  /** Returns true if field longitude is set (has been assigned a value) and false otherwise */
  public boolean isSetLongitude() {
    return EncodingUtils.testBit(__isset_bitfield, __LONGITUDE_ISSET_ID);
  }

  public void setLongitudeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LONGITUDE_ISSET_ID, value);
  }

  /**
   * A null value unsets the field. Any other value is cast to Double and unboxed, so an object of
   * another type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case LATITUDE:
      if (value == null) {
        unsetLatitude();
      } else {
        setLatitude((Double)value);
      }
      break;

    case LONGITUDE:
      if (value == null) {
        unsetLongitude();
      } else {
        setLongitude((Double)value);
      }
      break;

    }
  }

  /**
   * Returns the boxed current value whether or not the field is marked set, so an unset field
   * still yields 0.0 or the last stored number.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case LATITUDE:
      return getLatitude();

    case LONGITUDE:
      return getLongitude();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected here with IllegalArgumentException, before the switch would
    // dereference it.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case LATITUDE:
      return isSetLatitude();
    case LONGITUDE:
      return isSetLongitude();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof BumpCoordinates)
      return this.equals((BumpCoordinates)that);
    return false;
  }

  /**
   * Both presence flags are fixed at true, so the isset bits play no part: an unset field holding
   * 0.0 equals a set field holding 0.0. The != test makes NaN unequal to itself and makes 0.0
   * equal to -0.0.
   */
  public boolean equals(BumpCoordinates that) {
    if (that == null)
      return false;

    boolean this_present_latitude = true;
    boolean that_present_latitude = true;
    if (this_present_latitude || that_present_latitude) {
      if (!(this_present_latitude && that_present_latitude))
        return false;
      if (this.latitude != that.latitude)
        return false;
    }

    boolean this_present_longitude = true;
    boolean that_present_longitude = true;
    if (this_present_longitude || that_present_longitude) {
      if (!(this_present_longitude && that_present_longitude))
        return false;
      if (this.longitude != that.longitude)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The hash is the list hash of [true, latitude, true, longitude], so, like equals, it ignores
    // the isset bits.
    List<Object> list = new ArrayList<Object>();

    boolean present_latitude = true;
    list.add(present_latitude);
    if (present_latitude)
      list.add(latitude);

    boolean present_longitude = true;
    list.add(present_longitude);
    if (present_longitude)
      list.add(longitude);

    return list.hashCode();
  }

  @Override
  public int compareTo(BumpCoordinates other) {
    // For a subclass on either side, ordering falls back to comparing the class names.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an unset field sorts before a set one. For
    // example, if this latitude is unset and the other's is set, the result is negative. Values
    // are compared only when both sides have the field set.
    lastComparison = Boolean.valueOf(isSetLatitude()).compareTo(other.isSetLatitude());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLatitude()) {
      lastComparison = TBaseHelper.compareTo(this.latitude, other.latitude);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLongitude()).compareTo(other.isSetLongitude());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLongitude()) {
      lastComparison = TBaseHelper.compareTo(this.longitude, other.longitude);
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
    // The protocol's scheme class chooses the standard or tuple scheme, and a fresh scheme fills
    // this object in place.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Always prints both numbers, set or not, for example "BumpCoordinates(latitude:1.5,
    // longitude:2.0)".
    StringBuilder sb = new StringBuilder("BumpCoordinates(");
    boolean first = true;

    sb.append("latitude:");
    sb.append(this.latitude);
    first = false;
    if (!first) sb.append(", ");
    sb.append("longitude:");
    sb.append(this.longitude);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks, because neither field is required. Both standard-scheme read and write
   * still call it.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Java serialization writes the compact Thrift encoding straight into the object stream, and any
   * TException is wrapped in an IOException.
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

  private static class BumpCoordinatesStandardSchemeFactory implements SchemeFactory {
    public BumpCoordinatesStandardScheme getScheme() {
      return new BumpCoordinatesStandardScheme();
    }
  }

  private static class BumpCoordinatesStandardScheme extends StandardScheme<BumpCoordinates> {

    /**
     * Reads field headers until STOP. A field with a known id and the DOUBLE type is stored and
     * marked set. A wrong type or an unknown id is skipped, so input carrying extra fields still
     * parses. A field absent from the input keeps its previous value and bit.
     */
    public void read(TProtocol iprot, BumpCoordinates struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // LATITUDE
            if (schemeField.type == TType.DOUBLE) {
              struct.latitude = iprot.readDouble();
              struct.setLatitudeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // LONGITUDE
            if (schemeField.type == TType.DOUBLE) {
              struct.longitude = iprot.readDouble();
              struct.setLongitudeIsSet(true);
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

    /**
     * Writes both fields with their current values whatever their isset bits, then STOP. The tuple
     * scheme below, by contrast, writes only the fields that are set.
     */
    public void write(TProtocol oprot, BumpCoordinates struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(LATITUDE_FIELD_DESC);
      oprot.writeDouble(struct.latitude);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(LONGITUDE_FIELD_DESC);
      oprot.writeDouble(struct.longitude);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class BumpCoordinatesTupleSchemeFactory implements SchemeFactory {
    public BumpCoordinatesTupleScheme getScheme() {
      return new BumpCoordinatesTupleScheme();
    }
  }

  private static class BumpCoordinatesTupleScheme extends TupleScheme<BumpCoordinates> {

    @Override
    public void write(TProtocol prot, BumpCoordinates struct) throws TException {
      // The tuple scheme needs a TTupleProtocol, and the cast throws ClassCastException for any
      // other protocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetLatitude()) {
        optionals.set(0);
      }
      if (struct.isSetLongitude()) {
        optionals.set(1);
      }
      // Writes a 2-bit presence set and then only the set values, in id order. For example, with
      // only longitude set, bit 1 is written followed by a single double. The reader must consume
      // in exactly this order.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetLatitude()) {
        oprot.writeDouble(struct.latitude);
      }
      if (struct.isSetLongitude()) {
        oprot.writeDouble(struct.longitude);
      }
    }

    @Override
    public void read(TProtocol prot, BumpCoordinates struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 2 presence bits and then the doubles in the same order as write. Fields whose
      // bit is clear keep their current values and bits.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.latitude = iprot.readDouble();
        struct.setLatitudeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.longitude = iprot.readDouble();
        struct.setLongitudeIsSet(true);
      }
    }
  }

}
