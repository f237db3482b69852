/*
 * Holds an optional opening and closing TimeOfDay pair and carries it through Thrift protocols and
 * Java serialization. A field counts as set exactly when its reference is non-null, so setters,
 * unsetters, equals, hashCode, compareTo and both wire formats all rest on null checks. read and
 * write look up a scheme factory by the protocol's scheme class. The standard scheme writes tagged
 * fields ended by a STOP marker, while the tuple scheme writes a two-bit presence mask followed by
 * the present values. Nested TimeOfDay values are read, written, validated and copied by calling
 * that type.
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

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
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

public class TimeOfDayBounds implements Serializable, Cloneable, Comparable<TimeOfDayBounds>, TBase<TimeOfDayBounds, TimeOfDayBounds._Fields> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme only; the tuple scheme writes no
   * header.
   */
  private static final TStruct STRUCT_DESC = new TStruct("TimeOfDayBounds");

  /**
   * Ids 1 and 2 here must match the case labels in _Fields.findByThriftId and in the standard
   * reader, which matches on id and type, not on the name.
   */
  private static final TField OPENING_FIELD_DESC = new TField("opening", TType.STRUCT, (short)1);
  private static final TField CLOSING_FIELD_DESC = new TField("closing", TType.STRUCT, (short)2);

  /**
   * Maps a scheme class to its factory; read and write index this map with the protocol's
   * getScheme(), so a protocol reporting any other scheme class gets null and fails with a
   * NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new TimeOfDayBoundsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new TimeOfDayBoundsTupleSchemeFactory());
  }

  /**
   * Public and mutable; assigning null directly is the same as unsetting, since presence is only
   * the null check.
   */
  public TimeOfDay opening; // optional
  public TimeOfDay closing; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    OPENING((short)1, "opening"),
    CLOSING((short)2, "closing");

    /**
     * Filled once in the static block below from every constant, so findByName resolves "opening"
     * and "closing" and returns null for anything else.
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
      // Only ids 1 and 2 map to a field; any other id yields null, which lets callers treat the
      // field as unknown.
      switch(fieldId) {
        case 1: // OPENING
          return OPENING;
        case 2: // CLOSING
          return CLOSING;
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

  /**
   * Lists both fields as optional; no method in this class reads it.
   */
  private static final _Fields optionals[] = {_Fields.OPENING,_Fields.CLOSING};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in constant order; the map is made unmodifiable before being
    // registered with FieldMetaData for reflective lookups of this class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.OPENING, new FieldMetaData("opening", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, TimeOfDay.class)));
    tmpMap.put(_Fields.CLOSING, new FieldMetaData("closing", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, TimeOfDay.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(TimeOfDayBounds.class, metaDataMap);
  }

  public TimeOfDayBounds() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public TimeOfDayBounds(TimeOfDayBounds other) {
    // Each set field gets a fresh TimeOfDay from its copy constructor, so later changes to the
    // nested values of one instance do not reach the other; unset fields stay null. A null other
    // throws NullPointerException here.
    if (other.isSetOpening()) {
      this.opening = new TimeOfDay(other.opening);
    }
    if (other.isSetClosing()) {
      this.closing = new TimeOfDay(other.closing);
    }
  }

  /**
   * Returns a new instance from the copying constructor, so nested TimeOfDay objects are not
   * shared with this one.
   */
  public TimeOfDayBounds deepCopy() {
    return new TimeOfDayBounds(this);
  }

  @Override
  public void clear() {
    // Nulling both references is all that clearing takes, because that marks both fields unset.
    this.opening = null;
    this.closing = null;
  }

  public TimeOfDay getOpening() {
    return this.opening;
  }

  /**
   * Stores the reference as given, without copying it; passing null unsets the field. Returns this
   * so calls can be chained.
   */
  public TimeOfDayBounds setOpening(TimeOfDay opening) {
    this.opening = opening;
    return this;
  }

  public void unsetOpening() {
    this.opening = null;
  }

  /** Returns true if field opening is set (has been assigned a value) and false otherwise */
  public boolean isSetOpening() {
    return this.opening != null;
  }

  /**
   * Only false has an effect, since true cannot make a field set without a value; the readers
   * below therefore assign opening before calling this.
   */
  public void setOpeningIsSet(boolean value) {
    if (!value) {
      this.opening = null;
    }
  }

  public TimeOfDay getClosing() {
    return this.closing;
  }

  public TimeOfDayBounds setClosing(TimeOfDay closing) {
    this.closing = closing;
    return this;
  }

  public void unsetClosing() {
    this.closing = null;
  }

  /** Returns true if field closing is set (has been assigned a value) and false otherwise */
  public boolean isSetClosing() {
    return this.closing != null;
  }

  public void setClosingIsSet(boolean value) {
    if (!value) {
      this.closing = null;
    }
  }

  /**
   * A null value unsets the field; any other value is cast to TimeOfDay, so a value of another
   * type throws ClassCastException. A null field throws NullPointerException from the enum switch.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case OPENING:
      if (value == null) {
        unsetOpening();
      } else {
        setOpening((TimeOfDay)value);
      }
      break;

    case CLOSING:
      if (value == null) {
        unsetClosing();
      } else {
        setClosing((TimeOfDay)value);
      }
      break;

    }
  }

  /**
   * Returns the stored reference, which is null when the field is unset.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case OPENING:
      return getOpening();

    case CLOSING:
      return getClosing();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Checked first so a null field gives IllegalArgumentException instead of the
    // NullPointerException the switch would throw.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case OPENING:
      return isSetOpening();
    case CLOSING:
      return isSetClosing();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof TimeOfDayBounds)
      return this.equals((TimeOfDayBounds)that);
    return false;
  }

  /**
   * For each field, both unset counts as equal, one set and one unset as unequal, and both set
   * defers to TimeOfDay.equals; for example, bounds with only an opening never equal bounds with
   * the same opening plus a closing.
   */
  public boolean equals(TimeOfDayBounds that) {
    if (that == null)
      return false;

    boolean this_present_opening = true && this.isSetOpening();
    boolean that_present_opening = true && that.isSetOpening();
    if (this_present_opening || that_present_opening) {
      if (!(this_present_opening && that_present_opening))
        return false;
      if (!this.opening.equals(that.opening))
        return false;
    }

    boolean this_present_closing = true && this.isSetClosing();
    boolean that_present_closing = true && that.isSetClosing();
    if (this_present_closing || that_present_closing) {
      if (!(this_present_closing && that_present_closing))
        return false;
      if (!this.closing.equals(that.closing))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds [presentOpening, opening?, presentClosing, closing?] and hashes that list, so the
    // presence flags keep the hash in line with equals; with nothing set the list is [false,
    // false].
    List<Object> list = new ArrayList<Object>();

    boolean present_opening = true && (isSetOpening());
    list.add(present_opening);
    if (present_opening)
      list.add(opening);

    boolean present_closing = true && (isSetClosing());
    list.add(present_closing);
    if (present_closing)
      list.add(closing);

    return list.hashCode();
  }

  @Override
  public int compareTo(TimeOfDayBounds other) {
    // Instances of different runtime classes order by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts unset (false) before set (true); opening decides first, and closing is
    // compared only when the openings tie.
    lastComparison = Boolean.valueOf(isSetOpening()).compareTo(other.isSetOpening());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOpening()) {
      lastComparison = TBaseHelper.compareTo(this.opening, other.opening);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetClosing()).compareTo(other.isSetClosing());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetClosing()) {
      lastComparison = TBaseHelper.compareTo(this.closing, other.closing);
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
    // Only set fields appear, joined by ", " through the first flag; only closing set gives
    // "TimeOfDayBounds(closing:...)" and nothing set gives "TimeOfDayBounds()".
    StringBuilder sb = new StringBuilder("TimeOfDayBounds(");
    boolean first = true;

    if (isSetOpening()) {
      sb.append("opening:");
      if (this.opening == null) {
        sb.append("null");
      } else {
        sb.append(this.opening);
      }
      first = false;
    }
    if (isSetClosing()) {
      if (!first) sb.append(", ");
      sb.append("closing:");
      if (this.closing == null) {
        sb.append("null");
      } else {
        sb.append(this.closing);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so validation only recurses into whichever nested TimeOfDay values are
   * present.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (opening != null) {
      opening.validate();
    }
    if (closing != null) {
      closing.validate();
    }
  }

  /**
   * Java serialization stores the struct in Thrift compact form instead of the default field
   * layout, wrapping any TException in an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Reads back the compact form written by writeObject, so the two methods must keep using the
   * same protocol.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class TimeOfDayBoundsStandardSchemeFactory implements SchemeFactory {
    public TimeOfDayBoundsStandardScheme getScheme() {
      return new TimeOfDayBoundsStandardScheme();
    }
  }

  private static class TimeOfDayBoundsStandardScheme extends StandardScheme<TimeOfDayBounds> {

    /**
     * Reads tagged fields until STOP. A known id with STRUCT type replaces the field with a
     * freshly read TimeOfDay; a known id with another type and any unknown id are skipped, so
     * extra or mistyped data does not abort the read. Fields absent from the input keep whatever
     * value struct already had.
     */
    public void read(TProtocol iprot, TimeOfDayBounds struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // OPENING
            if (schemeField.type == TType.STRUCT) {
              struct.opening = new TimeOfDay();
              struct.opening.read(iprot);
              struct.setOpeningIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // CLOSING
            if (schemeField.type == TType.STRUCT) {
              struct.closing = new TimeOfDay();
              struct.closing.read(iprot);
              struct.setClosingIsSet(true);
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

    public void write(TProtocol oprot, TimeOfDayBounds struct) throws TException {
      // Validates before any bytes are written, so a validation failure leaves the output
      // untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset field is left out of the output entirely instead of being written as an empty
      // value.
      if (struct.opening != null) {
        if (struct.isSetOpening()) {
          oprot.writeFieldBegin(OPENING_FIELD_DESC);
          struct.opening.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.closing != null) {
        if (struct.isSetClosing()) {
          oprot.writeFieldBegin(CLOSING_FIELD_DESC);
          struct.closing.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker ends the reader's loop; without it the reader would go on consuming the
      // following data as fields.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class TimeOfDayBoundsTupleSchemeFactory implements SchemeFactory {
    public TimeOfDayBoundsTupleScheme getScheme() {
      return new TimeOfDayBoundsTupleScheme();
    }
  }

  private static class TimeOfDayBoundsTupleScheme extends TupleScheme<TimeOfDayBounds> {

    @Override
    public void write(TProtocol prot, TimeOfDayBounds struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks opening and bit 1 closing; the width 2 passed to writeBitSet must match
      // readBitSet(2) on the reading side. With only closing set the mask is {1}, followed by the
      // closing value alone.
      BitSet optionals = new BitSet();
      if (struct.isSetOpening()) {
        optionals.set(0);
      }
      if (struct.isSetClosing()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      // Values follow in bit order with no field headers, so reader and writer must keep the same
      // order.
      if (struct.isSetOpening()) {
        struct.opening.write(oprot);
      }
      if (struct.isSetClosing()) {
        struct.closing.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, TimeOfDayBounds struct) throws TException {
      // The cast requires a TTupleProtocol; any other protocol type throws ClassCastException.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Unlike the standard reader, this path has no field ids to skip on and does not call
      // validate.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.opening = new TimeOfDay();
        struct.opening.read(iprot);
        struct.setOpeningIsSet(true);
      }
      if (incoming.get(1)) {
        struct.closing = new TimeOfDay();
        struct.closing.read(iprot);
        struct.setClosingIsSet(true);
      }
    }
  }

}
