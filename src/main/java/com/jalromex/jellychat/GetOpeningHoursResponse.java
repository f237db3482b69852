/*
 * Carries two optional fields as a Thrift struct: a boolean open flag and a TimeOfDayBounds value.
 * A primitive boolean cannot be null, so its presence is tracked in a bit of __isset_bitfield.
 * Presence of bounds is simply non-null. read and write pick the standard or tuple scheme by the
 * protocol's scheme class. The standard writer calls validate, which cascades into bounds, before
 * emitting anything, and the standard reader calls it after decoding. equals, hashCode and
 * compareTo look only at the values of fields that are set.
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

public class GetOpeningHoursResponse implements Serializable, Cloneable, Comparable<GetOpeningHoursResponse>, TBase<GetOpeningHoursResponse, GetOpeningHoursResponse._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("GetOpeningHoursResponse");

  /**
   * Ids 1 and 2 with types BOOL and STRUCT must match the literal ids and type checks in the
   * standard reader.
   */
  private static final TField CURRENTLY_OPEN_FIELD_DESC = new TField("currentlyOpen", TType.BOOL, (short)1);
  private static final TField BOUNDS_FIELD_DESC = new TField("bounds", TType.STRUCT, (short)2);

  /**
   * read and write index this map by protocol.getScheme(). A scheme class other than these two
   * gives null and a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetOpeningHoursResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetOpeningHoursResponseTupleSchemeFactory());
  }

  /**
   * The value alone cannot show absence. A false value with bit 0 clear means unset, and a false
   * value with the bit set means explicitly closed.
   */
  public boolean currentlyOpen; // optional
  /**
   * Null means absent; there is no separate flag for this field.
   */
  public TimeOfDayBounds bounds; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    CURRENTLY_OPEN((short)1, "currentlyOpen"),
    BOUNDS((short)2, "bounds");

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
        case 1: // CURRENTLY_OPEN
          return CURRENTLY_OPEN;
        case 2: // BOUNDS
          return BOUNDS;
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
  private static final int __CURRENTLYOPEN_ISSET_ID = 0;
  /**
   * One byte of presence flags for primitive fields; only bit 0, for currentlyOpen, is used.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.CURRENTLY_OPEN,_Fields.BOUNDS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Records both fields as optional, with bounds typed as a TimeOfDayBounds struct. The map is
    // registered globally for generic Thrift lookups.
    tmpMap.put(_Fields.CURRENTLY_OPEN, new FieldMetaData("currentlyOpen", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.BOUNDS, new FieldMetaData("bounds", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, TimeOfDayBounds.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetOpeningHoursResponse.class, metaDataMap);
  }

  public GetOpeningHoursResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GetOpeningHoursResponse(GetOpeningHoursResponse other) {
    // Copies the bit field so the presence of currentlyOpen carries over along with its value.
    // bounds is copied through TimeOfDayBounds' copy constructor.
    __isset_bitfield = other.__isset_bitfield;
    this.currentlyOpen = other.currentlyOpen;
    if (other.isSetBounds()) {
      this.bounds = new TimeOfDayBounds(other.bounds);
    }
  }

  public GetOpeningHoursResponse deepCopy() {
    return new GetOpeningHoursResponse(this);
  }

  @Override
  public void clear() {
    // Clears the flag and also resets the value to false, unlike unsetCurrentlyOpen.
    setCurrentlyOpenIsSet(false);
    this.currentlyOpen = false;
    this.bounds = null;
  }

  public boolean isCurrentlyOpen() {
    return this.currentlyOpen;
  }

  public GetOpeningHoursResponse setCurrentlyOpen(boolean currentlyOpen) {
    // Setting the value always sets the presence bit, even when the value is false, so false gets
    // written out.
    this.currentlyOpen = currentlyOpen;
    setCurrentlyOpenIsSet(true);
    return this;
  }

  public void unsetCurrentlyOpen() {
    // Clears only the bit and leaves the value. For example, after setCurrentlyOpen(true) then
    // unsetCurrentlyOpen(), isCurrentlyOpen still returns true, but the writers skip the field.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CURRENTLYOPEN_ISSET_ID);
  }

  /** Returns true if field currentlyOpen is set (has been assigned a value) and false otherwise */
  public boolean isSetCurrentlyOpen() {
    return EncodingUtils.testBit(__isset_bitfield, __CURRENTLYOPEN_ISSET_ID);
  }

  public void setCurrentlyOpenIsSet(boolean value) {
    // EncodingUtils.setBit sets or clears bit 0 according to value and returns the new byte.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CURRENTLYOPEN_ISSET_ID, value);
  }

  public TimeOfDayBounds getBounds() {
    return this.bounds;
  }

  public GetOpeningHoursResponse setBounds(TimeOfDayBounds bounds) {
    // Stores the caller's object itself. Null unsets the field.
    this.bounds = bounds;
    return this;
  }

  public void unsetBounds() {
    this.bounds = null;
  }

  /** Returns true if field bounds is set (has been assigned a value) and false otherwise */
  public boolean isSetBounds() {
    return this.bounds != null;
  }

  public void setBoundsIsSet(boolean value) {
    // Only false acts; true cannot create a bounds object.
    if (!value) {
      this.bounds = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case CURRENTLY_OPEN:
      // A non-null value is cast to Boolean and unboxed, so a value of another type throws
      // ClassCastException.
      if (value == null) {
        unsetCurrentlyOpen();
      } else {
        setCurrentlyOpen((Boolean)value);
      }
      break;

    case BOUNDS:
      if (value == null) {
        unsetBounds();
      } else {
        setBounds((TimeOfDayBounds)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case CURRENTLY_OPEN:
      // Returns the boxed value even when unset, which is false by default or a stale value left
      // by unsetCurrentlyOpen.
      return isCurrentlyOpen();

    case BOUNDS:
      return getBounds();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is rejected with IllegalArgumentException before the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case CURRENTLY_OPEN:
      return isSetCurrentlyOpen();
    case BOUNDS:
      return isSetBounds();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetOpeningHoursResponse)
      return this.equals((GetOpeningHoursResponse)that);
    return false;
  }

  public boolean equals(GetOpeningHoursResponse that) {
    if (that == null)
      return false;

    boolean this_present_currentlyOpen = true && this.isSetCurrentlyOpen();
    boolean that_present_currentlyOpen = true && that.isSetCurrentlyOpen();
    // Values are compared only when both sides are set, so a stale value left behind by unset does
    // not affect equality.
    if (this_present_currentlyOpen || that_present_currentlyOpen) {
      if (!(this_present_currentlyOpen && that_present_currentlyOpen))
        return false;
      if (this.currentlyOpen != that.currentlyOpen)
        return false;
    }

    boolean this_present_bounds = true && this.isSetBounds();
    boolean that_present_bounds = true && that.isSetBounds();
    if (this_present_bounds || that_present_bounds) {
      if (!(this_present_bounds && that_present_bounds))
        return false;
      // Two set bounds are compared with TimeOfDayBounds.equals.
      if (!this.bounds.equals(that.bounds))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // Adds presence flags and set values in field order. For example, only currentlyOpen = true
    // hashes the list [true, true, false].
    boolean present_currentlyOpen = true && (isSetCurrentlyOpen());
    list.add(present_currentlyOpen);
    if (present_currentlyOpen)
      list.add(currentlyOpen);

    boolean present_bounds = true && (isSetBounds());
    list.add(present_bounds);
    if (present_bounds)
      list.add(bounds);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetOpeningHoursResponse other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Orders by presence of currentlyOpen (unset first), then its value with false before true,
    // then presence of bounds, then bounds itself.
    lastComparison = Boolean.valueOf(isSetCurrentlyOpen()).compareTo(other.isSetCurrentlyOpen());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCurrentlyOpen()) {
      lastComparison = TBaseHelper.compareTo(this.currentlyOpen, other.currentlyOpen);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBounds()).compareTo(other.isSetBounds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBounds()) {
      lastComparison = TBaseHelper.compareTo(this.bounds, other.bounds);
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
    // Delegates to whichever scheme matches the protocol; the schemes do the actual field work.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetOpeningHoursResponse(");
    boolean first = true;

    // first makes sure ", " goes only between printed fields, for example
    // "GetOpeningHoursResponse(currentlyOpen:false, bounds:...)". An unset field is not printed.
    if (isSetCurrentlyOpen()) {
      sb.append("currentlyOpen:");
      sb.append(this.currentlyOpen);
      first = false;
    }
    if (isSetBounds()) {
      if (!first) sb.append(", ");
      sb.append("bounds:");
      if (this.bounds == null) {
        sb.append("null");
      } else {
        sb.append(this.bounds);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * With no required fields, the only check is the nested bounds. It runs before every standard
   * write and after every standard read.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (bounds != null) {
      bounds.validate();
    }
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Like writeObject, this goes through the compact protocol and wraps TException in IOException.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class GetOpeningHoursResponseStandardSchemeFactory implements SchemeFactory {
    public GetOpeningHoursResponseStandardScheme getScheme() {
      return new GetOpeningHoursResponseStandardScheme();
    }
  }

  private static class GetOpeningHoursResponseStandardScheme extends StandardScheme<GetOpeningHoursResponse> {

    /**
     * Reads fields until STOP. Id 1 as BOOL sets the value and presence bit. Id 2 as STRUCT builds
     * a new bounds that reads itself. Anything else, including a known id with the wrong type, is
     * skipped.
     */
    public void read(TProtocol iprot, GetOpeningHoursResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // CURRENTLY_OPEN
            if (schemeField.type == TType.BOOL) {
              struct.currentlyOpen = iprot.readBool();
              struct.setCurrentlyOpenIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // BOUNDS
            if (schemeField.type == TType.STRUCT) {
              struct.bounds = new TimeOfDayBounds();
              struct.bounds.read(iprot);
              // A no-op for true; the assignment above already made the field set.
              struct.setBoundsIsSet(true);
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
     * Validating first means an invalid bounds fails before any bytes reach the protocol.
     */
    public void write(TProtocol oprot, GetOpeningHoursResponse struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A field is emitted only when set, so an unset currentlyOpen never appears on the wire,
      // even with a stale value.
      if (struct.isSetCurrentlyOpen()) {
        oprot.writeFieldBegin(CURRENTLY_OPEN_FIELD_DESC);
        oprot.writeBool(struct.currentlyOpen);
        oprot.writeFieldEnd();
      }
      if (struct.bounds != null) {
        if (struct.isSetBounds()) {
          oprot.writeFieldBegin(BOUNDS_FIELD_DESC);
          struct.bounds.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetOpeningHoursResponseTupleSchemeFactory implements SchemeFactory {
    public GetOpeningHoursResponseTupleScheme getScheme() {
      return new GetOpeningHoursResponseTupleScheme();
    }
  }

  private static class GetOpeningHoursResponseTupleScheme extends TupleScheme<GetOpeningHoursResponse> {

    @Override
    public void write(TProtocol prot, GetOpeningHoursResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Writes a two-bit mask (bit 0 for currentlyOpen, bit 1 for bounds), then only the present
      // values in that order. For example, with only bounds set the mask is {1}, followed by the
      // bounds bytes.
      BitSet optionals = new BitSet();
      if (struct.isSetCurrentlyOpen()) {
        optionals.set(0);
      }
      if (struct.isSetBounds()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetCurrentlyOpen()) {
        oprot.writeBool(struct.currentlyOpen);
      }
      if (struct.isSetBounds()) {
        struct.bounds.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, GetOpeningHoursResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read two bits and consume values in the writer's order, because the tuple encoding
      // has no field ids.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.currentlyOpen = iprot.readBool();
        struct.setCurrentlyOpenIsSet(true);
      }
      if (incoming.get(1)) {
        // A fresh TimeOfDayBounds reads its own encoding from the same tuple protocol.
        struct.bounds = new TimeOfDayBounds();
        struct.bounds.read(iprot);
        struct.setBoundsIsSet(true);
      }
    }
  }

}
