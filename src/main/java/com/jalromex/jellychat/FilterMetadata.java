/*
 * Defines a record of optional placement values (two offsets, a scale factor, a stacking order and
 * an anchor name) that Apache Thrift protocols can serialize. The four numeric fields track
 * presence with bits in one byte; anchorPoint counts as present whenever it is non-null. read and
 * write look up a scheme by the protocol's scheme class. The standard scheme sends tagged fields
 * and skips unknown ones. The tuple scheme sends a presence bit set followed by bare values in
 * field order. Java serialization is routed through the compact protocol, and equals, hashCode,
 * compareTo and toString all look only at present fields.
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
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class FilterMetadata implements Serializable, Cloneable, Comparable<FilterMetadata>, TBase<FilterMetadata, FilterMetadata._Fields> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("FilterMetadata");

  /**
   * Each descriptor pairs a wire id with a wire type; the standard reader's switch uses the same
   * ids and checks the same types, so changing one side alone makes incoming values be skipped.
   */
  private static final TField OFFSET_X_FIELD_DESC = new TField("offsetX", TType.DOUBLE, (short)1);
  private static final TField OFFSET_Y_FIELD_DESC = new TField("offsetY", TType.DOUBLE, (short)2);
  private static final TField SCALE_FACTOR_FIELD_DESC = new TField("scaleFactor", TType.DOUBLE, (short)3);
  private static final TField Z_ORDER_FIELD_DESC = new TField("zOrder", TType.I16, (short)4);
  private static final TField ANCHOR_POINT_FIELD_DESC = new TField("anchorPoint", TType.STRING, (short)5);

  /**
   * Keyed by the scheme class a protocol reports; read and write look up the factory here, so a
   * protocol whose scheme class is not one of these two keys gets null from the lookup.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FilterMetadataStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FilterMetadataTupleSchemeFactory());
  }

  /**
   * Assigning these public fields directly does not touch the presence bits: offsetX = 3 without
   * setOffsetX leaves isSetOffsetX false, so writers omit the value and equals ignores it.
   */
  public double offsetX; // optional
  public double offsetY; // optional
  public double scaleFactor; // optional
  public short zOrder; // optional
  /**
   * Null means absent; no presence bit is kept for this field.
   */
  public String anchorPoint; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Ids must match the field descriptors and the cases in findByThriftId.
     */
    OFFSET_X((short)1, "offsetX"),
    OFFSET_Y((short)2, "offsetY"),
    SCALE_FACTOR((short)3, "scaleFactor"),
    Z_ORDER((short)4, "zOrder"),
    ANCHOR_POINT((short)5, "anchorPoint");

    /**
     * Filled once in the static block below from each constant's field name, so findByName costs
     * one hash lookup.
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
      switch(fieldId) {
        case 1: // OFFSET_X
          return OFFSET_X;
        case 2: // OFFSET_Y
          return OFFSET_Y;
        case 3: // SCALE_FACTOR
          return SCALE_FACTOR;
        case 4: // Z_ORDER
          return Z_ORDER;
        case 5: // ANCHOR_POINT
          return ANCHOR_POINT;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but an unknown id such as 9 throws instead of returning
      // null.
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

    /**
     * Wire id and field name, fixed per constant and returned by the two getters below.
     */
    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __OFFSETX_ISSET_ID = 0;
  private static final int __OFFSETY_ISSET_ID = 1;
  private static final int __SCALEFACTOR_ISSET_ID = 2;
  private static final int __ZORDER_ISSET_ID = 3;
  /**
   * Bits 0 to 3 (the ids above) record whether offsetX, offsetY, scaleFactor and zOrder hold an
   * assigned value, since a primitive cannot be null.
   */
  private byte __isset_bitfield = 0;
  /**
   * Lists all five fields in id order; every one is optional.
   */
  private static final _Fields optionals[] = {_Fields.OFFSET_X,_Fields.OFFSET_Y,_Fields.SCALE_FACTOR,_Fields.Z_ORDER,_Fields.ANCHOR_POINT};
  /**
   * Built in an EnumMap so iteration follows field order, then wrapped as unmodifiable.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.OFFSET_X, new FieldMetaData("offsetX", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.OFFSET_Y, new FieldMetaData("offsetY", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.SCALE_FACTOR, new FieldMetaData("scaleFactor", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.Z_ORDER, new FieldMetaData("zOrder", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I16)));
    tmpMap.put(_Fields.ANCHOR_POINT, new FieldMetaData("anchorPoint", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class in a global FieldMetaData registry, so lookups of
    // metadata by struct class can find it.
    FieldMetaData.addStructMetaDataMap(FilterMetadata.class, metaDataMap);
  }

  public FilterMetadata() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public FilterMetadata(FilterMetadata other) {
    // Copying the whole byte carries over all four numeric presence flags in one step; the
    // primitive values are copied even when their flag is clear.
    __isset_bitfield = other.__isset_bitfield;
    this.offsetX = other.offsetX;
    this.offsetY = other.offsetY;
    this.scaleFactor = other.scaleFactor;
    this.zOrder = other.zOrder;
    // The String object is shared rather than duplicated; Java strings are immutable.
    if (other.isSetAnchorPoint()) {
      this.anchorPoint = other.anchorPoint;
    }
  }

  @Override
  public FilterMetadata deepCopy() {
    return new FilterMetadata(this);
  }

  @Override
  public void clear() {
    // Each numeric field loses its flag and goes back to zero; anchorPoint becomes null, which is
    // its unset state.
    setOffsetXIsSet(false);
    this.offsetX = 0.0;
    setOffsetYIsSet(false);
    this.offsetY = 0.0;
    setScaleFactorIsSet(false);
    this.scaleFactor = 0.0;
    setZOrderIsSet(false);
    this.zOrder = 0;
    this.anchorPoint = null;
  }

  public double getOffsetX() {
    return this.offsetX;
  }

  /**
   * Returns this so calls can be chained, e.g. new
   * FilterMetadata().setOffsetX(1.5).setZOrder((short) 2).
   */
  public FilterMetadata setOffsetX(double offsetX) {
    this.offsetX = offsetX;
    setOffsetXIsSet(true);
    return this;
  }

  public void unsetOffsetX() {
    // Only the flag is cleared; offsetX keeps its old value, so getOffsetX still returns it after
    // unsetting.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __OFFSETX_ISSET_ID);
  }

  /** Returns true if field offsetX is set (has been assigned a value) and false otherwise */
  public boolean isSetOffsetX() {
    return EncodingUtils.testBit(__isset_bitfield, __OFFSETX_ISSET_ID);
  }

  public void setOffsetXIsSet(boolean value) {
    // EncodingUtils returns a new byte with the given bit set or cleared, and the result must be
    // stored back because bytes are passed by value.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __OFFSETX_ISSET_ID, value);
  }

  public double getOffsetY() {
    return this.offsetY;
  }

  public FilterMetadata setOffsetY(double offsetY) {
    this.offsetY = offsetY;
    setOffsetYIsSet(true);
    return this;
  }

  public void unsetOffsetY() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __OFFSETY_ISSET_ID);
  }

  /** Returns true if field offsetY is set (has been assigned a value) and false otherwise */
  public boolean isSetOffsetY() {
    return EncodingUtils.testBit(__isset_bitfield, __OFFSETY_ISSET_ID);
  }

  public void setOffsetYIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __OFFSETY_ISSET_ID, value);
  }

  public double getScaleFactor() {
    return this.scaleFactor;
  }

  public FilterMetadata setScaleFactor(double scaleFactor) {
    this.scaleFactor = scaleFactor;
    setScaleFactorIsSet(true);
    return this;
  }

  public void unsetScaleFactor() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SCALEFACTOR_ISSET_ID);
  }

  /** Returns true if field scaleFactor is set (has been assigned a value) and false otherwise */
  public boolean isSetScaleFactor() {
    return EncodingUtils.testBit(__isset_bitfield, __SCALEFACTOR_ISSET_ID);
  }

  public void setScaleFactorIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SCALEFACTOR_ISSET_ID, value);
  }

  public short getZOrder() {
    return this.zOrder;
  }

  public FilterMetadata setZOrder(short zOrder) {
    this.zOrder = zOrder;
    setZOrderIsSet(true);
    return this;
  }

  public void unsetZOrder() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ZORDER_ISSET_ID);
  }

  /** Returns true if field zOrder is set (has been assigned a value) and false otherwise */
  public boolean isSetZOrder() {
    return EncodingUtils.testBit(__isset_bitfield, __ZORDER_ISSET_ID);
  }

  public void setZOrderIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ZORDER_ISSET_ID, value);
  }

  public String getAnchorPoint() {
    return this.anchorPoint;
  }

  /**
   * Passing null here has the same effect as unsetAnchorPoint.
   */
  public FilterMetadata setAnchorPoint(String anchorPoint) {
    this.anchorPoint = anchorPoint;
    return this;
  }

  public void unsetAnchorPoint() {
    this.anchorPoint = null;
  }

  /** Returns true if field anchorPoint is set (has been assigned a value) and false otherwise */
  public boolean isSetAnchorPoint() {
    return this.anchorPoint != null;
  }

  /**
   * Passing true has no effect, because presence is derived from anchorPoint being non-null; only
   * false changes state, by nulling the string.
   */
  public void setAnchorPointIsSet(boolean value) {
    if (!value) {
      this.anchorPoint = null;
    }
  }

  @Override
  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field; any other value is cast to the field's boxed type.
    switch (field) {
    case OFFSET_X:
      if (value == null) {
        unsetOffsetX();
      } else {
        // The cast requires a Double; a boxed Integer or Float throws ClassCastException here, and
        // a Short is likewise required for Z_ORDER.
        setOffsetX((Double)value);
      }
      break;

    case OFFSET_Y:
      if (value == null) {
        unsetOffsetY();
      } else {
        setOffsetY((Double)value);
      }
      break;

    case SCALE_FACTOR:
      if (value == null) {
        unsetScaleFactor();
      } else {
        setScaleFactor((Double)value);
      }
      break;

    case Z_ORDER:
      if (value == null) {
        unsetZOrder();
      } else {
        setZOrder((Short)value);
      }
      break;

    case ANCHOR_POINT:
      if (value == null) {
        unsetAnchorPoint();
      } else {
        setAnchorPoint((String)value);
      }
      break;

    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    // Returns the stored value whether or not the field is set, so an unset offset reads as 0.0 or
    // as its last value; a null field makes the enum switch throw NullPointerException.
    switch (field) {
    case OFFSET_X:
      return Double.valueOf(getOffsetX());

    case OFFSET_Y:
      return Double.valueOf(getOffsetY());

    case SCALE_FACTOR:
      return Double.valueOf(getScaleFactor());

    case Z_ORDER:
      return Short.valueOf(getZOrder());

    case ANCHOR_POINT:
      return getAnchorPoint();

    }
    // Reached only if a _Fields constant has no case above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // Null is rejected explicitly here, unlike getFieldValue and setFieldValue.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case OFFSET_X:
      return isSetOffsetX();
    case OFFSET_Y:
      return isSetOffsetY();
    case SCALE_FACTOR:
      return isSetScaleFactor();
    case Z_ORDER:
      return isSetZOrder();
    case ANCHOR_POINT:
      return isSetAnchorPoint();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FilterMetadata)
      return this.equals((FilterMetadata)that);
    return false;
  }

  /**
   * Two structs are equal when the same fields are present and each present pair matches; values
   * of absent fields are ignored, so a cleared struct equals a new one.
   */
  public boolean equals(FilterMetadata that) {
    if (that == null)
      return false;

    boolean this_present_offsetX = true && this.isSetOffsetX();
    boolean that_present_offsetX = true && that.isSetOffsetX();
    if (this_present_offsetX || that_present_offsetX) {
      if (!(this_present_offsetX && that_present_offsetX))
        return false;
      // Primitive comparison, so a NaN offset never equals itself, while 0.0 and -0.0 count as
      // equal.
      if (this.offsetX != that.offsetX)
        return false;
    }

    boolean this_present_offsetY = true && this.isSetOffsetY();
    boolean that_present_offsetY = true && that.isSetOffsetY();
    if (this_present_offsetY || that_present_offsetY) {
      if (!(this_present_offsetY && that_present_offsetY))
        return false;
      if (this.offsetY != that.offsetY)
        return false;
    }

    boolean this_present_scaleFactor = true && this.isSetScaleFactor();
    boolean that_present_scaleFactor = true && that.isSetScaleFactor();
    if (this_present_scaleFactor || that_present_scaleFactor) {
      if (!(this_present_scaleFactor && that_present_scaleFactor))
        return false;
      if (this.scaleFactor != that.scaleFactor)
        return false;
    }

    boolean this_present_zOrder = true && this.isSetZOrder();
    boolean that_present_zOrder = true && that.isSetZOrder();
    if (this_present_zOrder || that_present_zOrder) {
      if (!(this_present_zOrder && that_present_zOrder))
        return false;
      if (this.zOrder != that.zOrder)
        return false;
    }

    boolean this_present_anchorPoint = true && this.isSetAnchorPoint();
    boolean that_present_anchorPoint = true && that.isSetAnchorPoint();
    if (this_present_anchorPoint || that_present_anchorPoint) {
      if (!(this_present_anchorPoint && that_present_anchorPoint))
        return false;
      // Both strings are known non-null here because presence for this field means non-null.
      if (!this.anchorPoint.equals(that.anchorPoint))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Combines each field's presence flag and, only when present, its boxed value, so fields that
    // equals ignores never affect the hash.
    final List list = new ArrayList();

    boolean present_offsetX = true && (isSetOffsetX());
    list.add(present_offsetX);
    if (present_offsetX)
      list.add(offsetX);

    boolean present_offsetY = true && (isSetOffsetY());
    list.add(present_offsetY);
    if (present_offsetY)
      list.add(offsetY);

    boolean present_scaleFactor = true && (isSetScaleFactor());
    list.add(present_scaleFactor);
    if (present_scaleFactor)
      list.add(scaleFactor);

    boolean present_zOrder = true && (isSetZOrder());
    list.add(present_zOrder);
    if (present_zOrder)
      list.add(zOrder);

    boolean present_anchorPoint = true && (isSetAnchorPoint());
    list.add(present_anchorPoint);
    if (present_anchorPoint)
      list.add(anchorPoint);

    return list.hashCode();
  }

  @Override
  public int compareTo(FilterMetadata other) {
    // A subclass instance is ordered by class name before any field is compared; a null argument
    // throws NullPointerException at getClass.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared before value, and false sorts before true: a struct without offsetX
    // orders before one that has it, whatever the values.
    lastComparison = Boolean.valueOf(isSetOffsetX()).compareTo(other.isSetOffsetX());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOffsetX()) {
      lastComparison = TBaseHelper.compareTo(this.offsetX, other.offsetX);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOffsetY()).compareTo(other.isSetOffsetY());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOffsetY()) {
      lastComparison = TBaseHelper.compareTo(this.offsetY, other.offsetY);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetScaleFactor()).compareTo(other.isSetScaleFactor());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetScaleFactor()) {
      lastComparison = TBaseHelper.compareTo(this.scaleFactor, other.scaleFactor);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetZOrder()).compareTo(other.isSetZOrder());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetZOrder()) {
      lastComparison = TBaseHelper.compareTo(this.zOrder, other.zOrder);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAnchorPoint()).compareTo(other.isSetAnchorPoint());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAnchorPoint()) {
      lastComparison = TBaseHelper.compareTo(this.anchorPoint, other.anchorPoint);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public _Fields fieldForId(int fieldId) {
    // Returns null for ids outside 1 to 5.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Whether this reads tagged fields or a tuple depends only on the scheme class the protocol
    // reports.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Only set fields appear, separated by commas; with offsetX 1.5 and zOrder 2 set the result is
    // FilterMetadata(offsetX:1.5, zOrder:2).
    StringBuilder sb = new StringBuilder("FilterMetadata(");
    boolean first = true;

    if (isSetOffsetX()) {
      sb.append("offsetX:");
      sb.append(this.offsetX);
      first = false;
    }
    if (isSetOffsetY()) {
      if (!first) sb.append(", ");
      sb.append("offsetY:");
      sb.append(this.offsetY);
      first = false;
    }
    if (isSetScaleFactor()) {
      if (!first) sb.append(", ");
      sb.append("scaleFactor:");
      sb.append(this.scaleFactor);
      first = false;
    }
    if (isSetZOrder()) {
      if (!first) sb.append(", ");
      sb.append("zOrder:");
      sb.append(this.zOrder);
      first = false;
    }
    if (isSetAnchorPoint()) {
      if (!first) sb.append(", ");
      sb.append("anchorPoint:");
      if (this.anchorPoint == null) {
        sb.append("null");
      } else {
        sb.append(this.anchorPoint);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks, as all fields are optional; both schemes still call it after reading and
   * before writing.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization stores the compact protocol encoding instead of the default field layout;
   * Thrift errors are rethrown as IOException.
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
      // Java deserialization doesn't call the default constructor, so the isset flags must be reset here.
      __isset_bitfield = 0;
      // Reading goes through the same scheme lookup as read, so the compact protocol's scheme
      // class picks the encoding.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class FilterMetadataStandardSchemeFactory implements SchemeFactory {
    @Override
    public FilterMetadataStandardScheme getScheme() {
      return new FilterMetadataStandardScheme();
    }
  }

  private static class FilterMetadataStandardScheme extends StandardScheme<FilterMetadata> {

    // Reads the struct field by field
    @Override
    public void read(TProtocol iprot, FilterMetadata struct) throws TException {
      // Fields are not cleared first, so a field missing from the input keeps whatever value and
      // flag the struct already had.
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // A STOP marker ends the struct; a field sent more than once is read each time and the
        // last value wins.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // OFFSET_X
            // A known id with an unexpected wire type is skipped rather than rejected, leaving the
            // field untouched.
            if (schemeField.type == TType.DOUBLE) {
              struct.offsetX = iprot.readDouble();
              struct.setOffsetXIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // OFFSET_Y
            if (schemeField.type == TType.DOUBLE) {
              struct.offsetY = iprot.readDouble();
              struct.setOffsetYIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // SCALE_FACTOR
            if (schemeField.type == TType.DOUBLE) {
              struct.scaleFactor = iprot.readDouble();
              struct.setScaleFactorIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // Z_ORDER
            if (schemeField.type == TType.I16) {
              struct.zOrder = iprot.readI16();
              struct.setZOrderIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // ANCHOR_POINT
            if (schemeField.type == TType.STRING) {
              struct.anchorPoint = iprot.readString();
              // The string is already non-null here, which makes it present; this call with true
              // changes nothing.
              struct.setAnchorPointIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids this struct does not define are skipped, so data carrying extra fields can still
          // be read.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the whole struct is consumed, so a failure leaves the fields already filled in.
      struct.validate();
    }

    // Writes the set fields of the struct
    @Override
    public void write(TProtocol oprot, FilterMetadata struct) throws TException {
      // Runs before anything is written, so a failure emits no bytes.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isSetOffsetX()) {
        oprot.writeFieldBegin(OFFSET_X_FIELD_DESC);
        oprot.writeDouble(struct.offsetX);
        oprot.writeFieldEnd();
      }
      if (struct.isSetOffsetY()) {
        oprot.writeFieldBegin(OFFSET_Y_FIELD_DESC);
        oprot.writeDouble(struct.offsetY);
        oprot.writeFieldEnd();
      }
      if (struct.isSetScaleFactor()) {
        oprot.writeFieldBegin(SCALE_FACTOR_FIELD_DESC);
        oprot.writeDouble(struct.scaleFactor);
        oprot.writeFieldEnd();
      }
      if (struct.isSetZOrder()) {
        oprot.writeFieldBegin(Z_ORDER_FIELD_DESC);
        oprot.writeI16(struct.zOrder);
        oprot.writeFieldEnd();
      }
      // The null test and isSetAnchorPoint check the same condition; either way a null anchor is
      // left out.
      if (struct.anchorPoint != null) {
        if (struct.isSetAnchorPoint()) {
          oprot.writeFieldBegin(ANCHOR_POINT_FIELD_DESC);
          oprot.writeString(struct.anchorPoint);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FilterMetadataTupleSchemeFactory implements SchemeFactory {
    @Override
    public FilterMetadataTupleScheme getScheme() {
      return new FilterMetadataTupleScheme();
    }
  }

  private static class FilterMetadataTupleScheme extends TupleScheme<FilterMetadata> {

    // Writes a bit set of the present fields followed by their values
    @Override
    public void write(TProtocol prot, FilterMetadata struct) throws TException {
      // The cast fails with ClassCastException unless the protocol is a TTupleProtocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetOffsetX()) {
        optionals.set(0);
      }
      if (struct.isSetOffsetY()) {
        optionals.set(1);
      }
      if (struct.isSetScaleFactor()) {
        optionals.set(2);
      }
      if (struct.isSetZOrder()) {
        optionals.set(3);
      }
      if (struct.isSetAnchorPoint()) {
        optionals.set(4);
      }
      // Five bits, one per field in id order; with offsetX and zOrder set, bits 0 and 3 are on,
      // and then one double and one i16 follow with no field ids between them.
      oprot.writeBitSet(optionals, 5);
      if (struct.isSetOffsetX()) {
        oprot.writeDouble(struct.offsetX);
      }
      if (struct.isSetOffsetY()) {
        oprot.writeDouble(struct.offsetY);
      }
      if (struct.isSetScaleFactor()) {
        oprot.writeDouble(struct.scaleFactor);
      }
      if (struct.isSetZOrder()) {
        oprot.writeI16(struct.zOrder);
      }
      if (struct.isSetAnchorPoint()) {
        oprot.writeString(struct.anchorPoint);
      }
    }

    // Reads the bit set of present fields, then their values
    @Override
    public void read(TProtocol prot, FilterMetadata struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The count must match the writer's 5, and the values must be read back in the same field
      // order, because the tuple form carries no ids or types to resync on.
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        struct.offsetX = iprot.readDouble();
        struct.setOffsetXIsSet(true);
      }
      if (incoming.get(1)) {
        struct.offsetY = iprot.readDouble();
        struct.setOffsetYIsSet(true);
      }
      if (incoming.get(2)) {
        struct.scaleFactor = iprot.readDouble();
        struct.setScaleFactorIsSet(true);
      }
      if (incoming.get(3)) {
        struct.zOrder = iprot.readI16();
        struct.setZOrderIsSet(true);
      }
      // Like the standard reader, this only assigns fields whose bits are on and leaves the rest
      // as they were.
      if (incoming.get(4)) {
        struct.anchorPoint = iprot.readString();
        struct.setAnchorPointIsSet(true);
      }
    }
  }

}
