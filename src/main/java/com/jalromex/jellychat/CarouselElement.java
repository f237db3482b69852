/*
 * Holds one carousel item as a Thrift struct with a required element type and an optional banner
 * location, and converts it to and from Thrift protocols. read and write pick a scheme factory
 * from the static schemes map by the protocol's scheme class: field-tagged protocols use the
 * standard scheme and tuple protocols use the positional tuple scheme. Both standard-scheme paths
 * call validate, which rejects a missing elementType. Java serialization goes through the same
 * read and write over a compact protocol. A field counts as set exactly when its reference is
 * non-null, so no separate presence flags are kept.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class CarouselElement
  implements Serializable, Cloneable, Comparable<CarouselElement>, TBase<CarouselElement, CarouselElement._Fields>
{
  /**
   * Descriptors the standard scheme writes ahead of the struct and each field; the ids 1 and 2
   * must match the read switch and _Fields.findByThriftId.
   */
  private static final TStruct STRUCT_DESC = new TStruct("CarouselElement");
  private static final TField ELEMENT_TYPE_FIELD_DESC = new TField("elementType", (byte)12, (short)1);
  private static final TField BANNER_FIELD_DESC = new TField("banner", (byte)12, (short)2);
  /**
   * Filled once in the static block; read and write look up the serializer here on every call,
   * keyed by protocol.getScheme().
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
  /**
   * Required: validate throws while this is null, so a standard-scheme write fails until it is
   * set.
   */
  public CarouselElementType elementType;
  /**
   * Optional: only written when non-null.
   */
  public BinaryDataLocation banner;
  private static final _Fields[] optionals = { _Fields.BANNER };

  /**
   * Built in the static block, wrapped unmodifiable and registered with FieldMetaData under this
   * class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  public CarouselElement()
  {
  }

  /**
   * Sets only the required field; banner starts unset.
   */
  public CarouselElement(CarouselElementType elementType)
  {
    this();
    this.elementType = elementType;
  }

  /**
   * Each set field gets a new instance from its type's copy constructor instead of sharing other's
   * reference; an unset field stays null.
   */
  public CarouselElement(CarouselElement other)
  {
    if (other.isSetElementType()) {
      this.elementType = new CarouselElementType(other.elementType);
    }
    if (other.isSetBanner())
      this.banner = new BinaryDataLocation(other.banner);
  }

  public CarouselElement deepCopy()
  {
    return new CarouselElement(this);
  }

  /**
   * Returns both fields to the unset state, which validate rejects until elementType is set again.
   */
  public void clear()
  {
    this.elementType = null;
    this.banner = null;
  }

  public CarouselElementType getElementType()
  {
    return this.elementType;
  }

  public CarouselElement setElementType(CarouselElementType elementType) {
    this.elementType = elementType;
    return this;
  }

  public void unsetElementType() {
    this.elementType = null;
  }

  public boolean isSetElementType()
  {
    return this.elementType != null;
  }

  /**
   * Only false has an effect: presence is the non-null reference, so true cannot mark the field
   * set; the read paths call it with true after they have assigned a value.
   */
  public void setElementTypeIsSet(boolean value) {
    if (!value)
      this.elementType = null;
  }

  public BinaryDataLocation getBanner()
  {
    return this.banner;
  }

  public CarouselElement setBanner(BinaryDataLocation banner) {
    this.banner = banner;
    return this;
  }

  public void unsetBanner() {
    this.banner = null;
  }

  public boolean isSetBanner()
  {
    return this.banner != null;
  }

  public void setBannerIsSet(boolean value) {
    if (!value)
      this.banner = null;
  }

  /**
   * A null value unsets the field; any other value is cast to the field's type, so a value of the
   * wrong type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value)
  {
    switch (field)
    {
    default:
      break;
    case ELEMENT_TYPE:
      if (value == null) {
        unsetElementType();
      }
      else
        setElementType((CarouselElementType)value);

      break;
    case BANNER:
      if (value == null) {
        unsetBanner();
      }
      else
        setBanner((BinaryDataLocation)value);
    }
  }

  /**
   * An unset field yields null, the same as its getter.
   */
  public Object getFieldValue(_Fields field)
  {
    switch (field)
    {
    case ELEMENT_TYPE:
      return getElementType();
    case BANNER:
      return getBanner();
    }

    throw new IllegalStateException();
  }

  /**
   * Rejects a null field id before the switch.
   */
  public boolean isSet(_Fields field)
  {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field)
    {
    case ELEMENT_TYPE:
      return isSetElementType();
    case BANNER:
      return isSetBanner();
    }
    throw new IllegalStateException();
  }

  public boolean equals(Object that)
  {
    if (that == null)
      return false;
    if ((that instanceof CarouselElement))
      return equals((CarouselElement)that);
    return false;
  }

  /**
   * Fields are compared in id order. A field unset on both sides counts as equal, a field set on
   * only one side makes the structs unequal, and a field set on both sides defers to the nested
   * equals.
   */
  public boolean equals(CarouselElement that)
  {
    if (that == null) {
      return false;
    }
    boolean thisPresent = isSetElementType();
    boolean thatPresent = that.isSetElementType();
    if ((thisPresent) || (thatPresent)) {
      if ((!thisPresent) || (!thatPresent))
        return false;
      if (!this.elementType.equals(that.elementType)) {
        return false;
      }
    }

    thisPresent = isSetBanner();
    thatPresent = that.isSetBanner();
    if ((thisPresent) || (thatPresent)) {
      if ((!thisPresent) || (!thatPresent))
        return false;
      if (!this.banner.equals(that.banner)) {
        return false;
      }
    }

    return true;
  }

  /**
   * Mirrors equals: each field adds a presence flag and then its value only when present. For
   * example, elementType set and banner unset hash as the list [true, elementType, false].
   */
  public int hashCode() {
    List list = new ArrayList();

    boolean present = isSetElementType();
    list.add(Boolean.valueOf(present));
    if (present) {
      list.add(this.elementType);
    }
    present = isSetBanner();
    list.add(Boolean.valueOf(present));
    if (present) {
      list.add(this.banner);
    }
    return list.hashCode();
  }

  /**
   * Orders by class name across classes, then field by field in id order. An unset field sorts
   * before a set one because false compares below true, two set fields compare through
   * TBaseHelper, and the first non-zero result wins.
   */
  public int compareTo(CarouselElement other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetElementType()).compareTo(Boolean.valueOf(other.isSetElementType()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetElementType()) {
      lastComparison = TBaseHelper.compareTo(this.elementType, other.elementType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }

    lastComparison = Boolean.valueOf(isSetBanner()).compareTo(Boolean.valueOf(other.isSetBanner()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBanner()) {
      lastComparison = TBaseHelper.compareTo(this.banner, other.banner);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }

    return 0;
  }

  /**
   * Yields null for an id other than 1 or 2.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * The concrete scheme, not this class, decides the wire layout; see the scheme classes below.
   */
  public void read(TProtocol protocol)
    throws TException
  {
    schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
  }

  public void write(TProtocol protocol)
    throws TException
  {
    schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
  }

  /**
   * elementType is always printed and banner only when set, e.g. CarouselElement(elementType:...,
   * banner:...).
   */
  public String toString() {
    StringBuilder builder = new StringBuilder("CarouselElement(");
    builder.append("elementType:");
    if (this.elementType == null)
      builder.append("null");
    else {
      builder.append(this.elementType);
    }
    if (isSetBanner()) {
      builder.append(", ");
      builder.append("banner:");
      if (this.banner == null)
        builder.append("null");
      else {
        builder.append(this.banner);
      }
    }
    builder.append(")");
    return builder.toString();
  }

  /**
   * Checks the required field first, then asks each nested struct that is present to validate
   * itself. The standard scheme calls this after reading every field and before writing any.
   */
  public void validate() throws TException
  {
    if (this.elementType == null) {
      throw new TProtocolException("Required field 'elementType' was not present! Struct: " + toString());
    }

    if (this.elementType != null) {
      this.elementType.validate();
    }

    if (this.banner != null)
      this.banner.validate();
  }

  /**
   * Java serialization hook: encodes the struct in Thrift compact form straight onto the object
   * stream and wraps TException in the IOException the hook is allowed to throw.
   */
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    try
    {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  /**
   * Counterpart of writeObject: it rebuilds the fields by reading compact Thrift from the object
   * stream.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    try
    {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  /**
   * Runs at class load, so schemes and metaDataMap are ready before any read or write. The
   * requirement bytes 1 and 2 mark elementType as required and banner as optional, matching
   * validate.
   */
  static
  {
    schemes.put(StandardScheme.class, new CarouselElementStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CarouselElementTupleSchemeFactory());

    Map map = new EnumMap(_Fields.class);
    map.put(_Fields.ELEMENT_TYPE, new FieldMetaData("elementType", (byte)1, new StructMetaData((byte)12, CarouselElementType.class)));

    map.put(_Fields.BANNER, new FieldMetaData("banner", (byte)2, new StructMetaData((byte)12, BinaryDataLocation.class)));

    metaDataMap = Collections.unmodifiableMap(map);
    FieldMetaData.addStructMetaDataMap(CarouselElement.class, metaDataMap);
  }

  public static enum _Fields
    implements TFieldIdEnum
  {
    ELEMENT_TYPE((short)1, "elementType"), BANNER((short)2, "banner");

    private static final Map<String, _Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    /**
     * An unknown id yields null instead of throwing; use findByThriftIdOrThrow when an unknown id
     * is an error.
     */
    public static _Fields findByThriftId(int fieldId)
    {
      switch (fieldId) {
      case 1:
        return ELEMENT_TYPE;
      case 2:
        return BANNER;
      }
      return null;
    }

    public static _Fields findByThriftIdOrThrow(int fieldId)
    {
      _Fields field = findByThriftId(fieldId);
      if (field == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return field;
    }

    /**
     * Matches the exact wire names held in byName, e.g. "banner" gives BANNER; any other string
     * gives null.
     */
    public static _Fields findByName(String name)
    {
      return (_Fields)byName.get(name);
    }

    private _Fields(short thriftId, String fieldName)
    {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public short getThriftFieldId()
    {
      return this._thriftId;
    }

    public String getFieldName() {
      return this._fieldName;
    }

    /**
     * Fills byName from every constant once, when the enum loads.
     */
    static
    {
      Iterator iterator = EnumSet.allOf(_Fields.class).iterator();
      while (iterator.hasNext()) {
        _Fields field = (_Fields)iterator.next();
        byName.put(field.getFieldName(), field);
      }
    }
  }

  /**
   * Positional layout with no field headers. The elementType struct comes first, then a one-bit
   * set whose bit 0 says whether a banner follows. The reader and the writer must keep exactly
   * this order.
   */
  private static class CarouselElementTupleScheme extends TupleScheme<CarouselElement>
  {
    @Override
    public void write(TProtocol protocol, CarouselElement struct)
      throws TException
    {
      TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
      // No presence bit precedes elementType; both sides treat it as always present.
      struct.elementType.write(tupleProtocol);
      BitSet optionals = new BitSet();
      if (struct.isSetBanner()) {
        optionals.set(0);
      }
      // Width 1 because banner is the only optional field.
      tupleProtocol.writeBitSet(optionals, 1);
      if (struct.isSetBanner())
        struct.banner.write(tupleProtocol);
    }

    @Override
    public void read(TProtocol protocol, CarouselElement struct)
      throws TException
    {
      TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
      // A fresh instance is filled from the stream, so nothing is shared with a previous value.
      struct.elementType = new CarouselElementType();
      struct.elementType.read(tupleProtocol);
      struct.setElementTypeIsSet(true);
      // Bit 0 false means the banner is absent and the field is left as it was.
      BitSet incoming = tupleProtocol.readBitSet(1);
      if (incoming.get(0)) {
        struct.banner = new BinaryDataLocation();
        struct.banner.read(tupleProtocol);
        struct.setBannerIsSet(true);
      }
    }
  }

  private static class CarouselElementTupleSchemeFactory
    implements SchemeFactory
  {
    public CarouselElement.CarouselElementTupleScheme createScheme()
    {
      return new CarouselElement.CarouselElementTupleScheme();
    }

    @Override
    public IScheme getScheme() {
      return createScheme();
    }
  }

  /**
   * Tagged layout: each field carries its id and type, so the reader can skip what it does not
   * recognise.
   */
  private static class CarouselElementStandardScheme extends StandardScheme<CarouselElement>
  {
    @Override
    public void read(TProtocol protocol, CarouselElement struct)
      throws TException
    {
      protocol.readStructBegin();
      // Reads fields until the stop marker, whose type is 0.
      while (true) {
        TField field = protocol.readFieldBegin();
        if (field.type == 0) {
          break;
        }
        // An unknown id, or a known id with an unexpected wire type, is skipped rather than
        // failing the read.
        switch (field.id) {
        case 1:
          if (field.type == 12) {
            struct.elementType = new CarouselElementType();
            struct.elementType.read(protocol);
            struct.setElementTypeIsSet(true);
          } else {
            TProtocolUtil.skip(protocol, field.type);
          }
          break;
        case 2:
          if (field.type == 12) {
            struct.banner = new BinaryDataLocation();
            struct.banner.read(protocol);
            struct.setBannerIsSet(true);
          } else {
            TProtocolUtil.skip(protocol, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(protocol, field.type);
        }

        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      // Runs after the whole struct is consumed, so a message lacking field 1 fails here.
      struct.validate();
    }

    @Override
    public void write(TProtocol protocol, CarouselElement struct)
      throws TException
    {
      // Validates before anything is written, so a struct without elementType leaves nothing on
      // the stream.
      struct.validate();

      protocol.writeStructBegin(CarouselElement.STRUCT_DESC);
      if (struct.elementType != null) {
        protocol.writeFieldBegin(CarouselElement.ELEMENT_TYPE_FIELD_DESC);
        struct.elementType.write(protocol);
        protocol.writeFieldEnd();
      }
      // An unset banner is left off the wire entirely.
      if ((struct.banner != null) && 
        (struct.isSetBanner())) {
        protocol.writeFieldBegin(CarouselElement.BANNER_FIELD_DESC);
        struct.banner.write(protocol);
        protocol.writeFieldEnd();
      }

      // This stop marker ends the reader's loop.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

  /**
   * Hands out a new scheme object on each lookup.
   */
  private static class CarouselElementStandardSchemeFactory
    implements SchemeFactory
  {
    public CarouselElement.CarouselElementStandardScheme createScheme()
    {
      return new CarouselElement.CarouselElementStandardScheme();
    }

    @Override
    public IScheme getScheme() {
      return createScheme();
    }
  }
}
