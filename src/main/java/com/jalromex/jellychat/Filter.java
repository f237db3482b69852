/*
 * Holds an optional filter URL string and an optional FilterMetadata as a Thrift struct, and moves
 * that struct across Thrift protocols. read and write pick a scheme from the static schemes map by
 * the protocol's scheme class. The standard scheme emits tagged fields with ids 1 and 2 followed
 * by a stop marker. The tuple scheme emits a two-bit presence set and then only the present
 * values, in field order. A field is set exactly when it is non-null, and equality, hashing,
 * ordering and toString all rely on that; Java serialization goes through the compact protocol on
 * the same path.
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

public class Filter implements Serializable, Cloneable, Comparable<Filter>, TBase<Filter, Filter._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("Filter");

  /**
   * The string type and the ids 1 and 2 must agree with findByThriftId and the standard read
   * switch, or a reader will skip the field as mismatched.
   */
  private static final TField FILTER_URL_FIELD_DESC = new TField("filterUrl", TType.STRING, (short)1);
  private static final TField METADATA_FIELD_DESC = new TField("metadata", TType.STRUCT, (short)2);

  /**
   * Keyed by the class TProtocol.getScheme() reports. A scheme class missing from this map makes
   * read and write throw a NullPointerException on the null factory.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FilterStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FilterTupleSchemeFactory());
  }

  /**
   * Public and mutable fields; assigning null is the same as unsetting.
   */
  public String filterUrl; // optional
  public FilterMetadata metadata; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    FILTER_URL((short)1, "filterUrl"),
    METADATA((short)2, "metadata");

    /**
     * Holds every constant under its field name, so findByName("filterUrl") and
     * findByName("metadata") resolve and other names return null.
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
      // Returns null for ids other than 1 and 2; findByThriftIdOrThrow turns that null into an
      // IllegalArgumentException.
      switch(fieldId) {
        case 1: // FILTER_URL
          return FILTER_URL;
        case 2: // METADATA
          return METADATA;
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

  private static final _Fields optionals[] = {_Fields.FILTER_URL,_Fields.METADATA};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // The EnumMap keeps declaration order. It is frozen as an unmodifiable map and registered with
    // FieldMetaData for this class, marking both fields OPTIONAL.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.FILTER_URL, new FieldMetaData("filterUrl", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.METADATA, new FieldMetaData("metadata", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, FilterMetadata.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(Filter.class, metaDataMap);
  }

  public Filter() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Filter(Filter other) {
    // A String is immutable, so sharing the URL reference is enough. The metadata struct is copied
    // through its own copy constructor so that the two instances do not share mutable state.
    if (other.isSetFilterUrl()) {
      this.filterUrl = other.filterUrl;
    }
    if (other.isSetMetadata()) {
      this.metadata = new FilterMetadata(other.metadata);
    }
  }

  public Filter deepCopy() {
    return new Filter(this);
  }

  @Override
  public void clear() {
    // Both fields become null, leaving the instance equal to a new Filter().
    this.filterUrl = null;
    this.metadata = null;
  }

  public String getFilterUrl() {
    return this.filterUrl;
  }

  public Filter setFilterUrl(String filterUrl) {
    this.filterUrl = filterUrl;
    return this;
  }

  public void unsetFilterUrl() {
    this.filterUrl = null;
  }

  /** Returns true if field filterUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetFilterUrl() {
    return this.filterUrl != null;
  }

  /**
   * Only false has an effect, clearing the field; true is a no-op, because a non-null value
   * already counts as set.
   */
  public void setFilterUrlIsSet(boolean value) {
    if (!value) {
      this.filterUrl = null;
    }
  }

  public FilterMetadata getMetadata() {
    return this.metadata;
  }

  public Filter setMetadata(FilterMetadata metadata) {
    this.metadata = metadata;
    return this;
  }

  public void unsetMetadata() {
    this.metadata = null;
  }

  /** Returns true if field metadata is set (has been assigned a value) and false otherwise */
  public boolean isSetMetadata() {
    return this.metadata != null;
  }

  public void setMetadataIsSet(boolean value) {
    if (!value) {
      this.metadata = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    // Null unsets the chosen field, and any other value is cast to the field's type, so a wrong
    // type throws ClassCastException.
    switch (field) {
    case FILTER_URL:
      if (value == null) {
        unsetFilterUrl();
      } else {
        setFilterUrl((String)value);
      }
      break;

    case METADATA:
      if (value == null) {
        unsetMetadata();
      } else {
        setMetadata((FilterMetadata)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case FILTER_URL:
      return getFilterUrl();

    case METADATA:
      return getMetadata();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected up front with IllegalArgumentException, while a constant missing
    // from the switch would fall through to IllegalStateException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case FILTER_URL:
      return isSetFilterUrl();
    case METADATA:
      return isSetMetadata();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof Filter)
      return this.equals((Filter)that);
    return false;
  }

  public boolean equals(Filter that) {
    if (that == null)
      return false;

    // Set-ness must match on both sides before values are compared. For example, a Filter with
    // filterUrl "a" is not equal to one with no URL, and two Filters with neither field set are
    // equal.
    boolean this_present_filterUrl = true && this.isSetFilterUrl();
    boolean that_present_filterUrl = true && that.isSetFilterUrl();
    if (this_present_filterUrl || that_present_filterUrl) {
      if (!(this_present_filterUrl && that_present_filterUrl))
        return false;
      if (!this.filterUrl.equals(that.filterUrl))
        return false;
    }

    boolean this_present_metadata = true && this.isSetMetadata();
    boolean that_present_metadata = true && that.isSetMetadata();
    if (this_present_metadata || that_present_metadata) {
      if (!(this_present_metadata && that_present_metadata))
        return false;
      if (!this.metadata.equals(that.metadata))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // Presence flags go into the list ahead of the values, which keeps the hash consistent with
    // equals: an unset field adds false and nothing else.
    boolean present_filterUrl = true && (isSetFilterUrl());
    list.add(present_filterUrl);
    if (present_filterUrl)
      list.add(filterUrl);

    boolean present_metadata = true && (isSetMetadata());
    list.add(present_metadata);
    if (present_metadata)
      list.add(metadata);

    return list.hashCode();
  }

  @Override
  public int compareTo(Filter other) {
    // Different runtime classes are ordered by class name. Within Filter, an unset field sorts
    // before a set one, and two URLs are compared as strings, so "a" orders before "b" before
    // metadata is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetFilterUrl()).compareTo(other.isSetFilterUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFilterUrl()) {
      lastComparison = TBaseHelper.compareTo(this.filterUrl, other.filterUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMetadata()).compareTo(other.isSetMetadata());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMetadata()) {
      lastComparison = TBaseHelper.compareTo(this.metadata, other.metadata);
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
    // Dispatches to the standard or tuple scheme and fills this instance in place; fields absent
    // from the stream keep any value they already had.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Filter(");
    boolean first = true;

    if (isSetFilterUrl()) {
      sb.append("filterUrl:");
      if (this.filterUrl == null) {
        sb.append("null");
      } else {
        sb.append(this.filterUrl);
      }
      first = false;
    }
    if (isSetMetadata()) {
      if (!first) sb.append(", ");
      sb.append("metadata:");
      if (this.metadata == null) {
        sb.append("null");
      } else {
        sb.append(this.metadata);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only metadata is checked, by its own validate call; a URL string, set or not, adds no check
   * here.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (metadata != null) {
      metadata.validate();
    }
  }

  /**
   * Serialization routes through the compact protocol, and a TException is wrapped in an
   * IOException for the stream API.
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
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class FilterStandardSchemeFactory implements SchemeFactory {
    public FilterStandardScheme getScheme() {
      return new FilterStandardScheme();
    }
  }

  private static class FilterStandardScheme extends StandardScheme<Filter> {

    public void read(TProtocol iprot, Filter struct) throws TException {
      TField schemeField;
      // Loops until STOP. A field whose id is known but whose wire type does not match is skipped,
      // as is any unknown id, so extra fields from a peer do not break decoding. A repeated id
      // overwrites the earlier value.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FILTER_URL
            if (schemeField.type == TType.STRING) {
              struct.filterUrl = iprot.readString();
              struct.setFilterUrlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // METADATA
            if (schemeField.type == TType.STRUCT) {
              struct.metadata = new FilterMetadata();
              struct.metadata.read(iprot);
              struct.setMetadataIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      // validate runs only after the whole struct is consumed, so the protocol stays positioned
      // after this struct even when validation throws.
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, Filter struct) throws TException {
      // Validation runs before writing so an invalid metadata struct throws before any output is
      // produced.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Both tests check for non-null, so unset fields write no header and no value.
      if (struct.filterUrl != null) {
        if (struct.isSetFilterUrl()) {
          oprot.writeFieldBegin(FILTER_URL_FIELD_DESC);
          oprot.writeString(struct.filterUrl);
          oprot.writeFieldEnd();
        }
      }
      if (struct.metadata != null) {
        if (struct.isSetMetadata()) {
          oprot.writeFieldBegin(METADATA_FIELD_DESC);
          struct.metadata.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The stop marker ends the standard reader's loop and must follow the last field.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FilterTupleSchemeFactory implements SchemeFactory {
    public FilterTupleScheme getScheme() {
      return new FilterTupleScheme();
    }
  }

  private static class FilterTupleScheme extends TupleScheme<Filter> {

    @Override
    public void write(TProtocol prot, Filter struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 flags filterUrl and bit 1 flags metadata. For a Filter with only a URL, the bitset
      // is {0} and the URL string follows alone. No ids are written, so the order here must mirror
      // the tuple read exactly.
      BitSet optionals = new BitSet();
      if (struct.isSetFilterUrl()) {
        optionals.set(0);
      }
      if (struct.isSetMetadata()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetFilterUrl()) {
        oprot.writeString(struct.filterUrl);
      }
      if (struct.isSetMetadata()) {
        struct.metadata.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, Filter struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads exactly two presence bits and then the flagged values, in the writer's order; no
      // validate call is made on this path.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.filterUrl = iprot.readString();
        struct.setFilterUrlIsSet(true);
      }
      if (incoming.get(1)) {
        struct.metadata = new FilterMetadata();
        struct.metadata.read(iprot);
        struct.setMetadataIsSet(true);
      }
    }
  }

}
