/*
 * Holds one optional string, imageUrl, as an Apache Thrift struct whose presence is simply whether
 * the field is non-null. read and write look up a scheme factory in the static schemes map using
 * the protocol's scheme class. The standard scheme writes tagged fields ended by a stop marker.
 * The tuple scheme writes a presence bitset followed by the present values. equals, hashCode and
 * compareTo all weigh presence before value. Java serialization goes through the compact protocol,
 * not the default field-by-field form.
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

public class StoreInfo implements Serializable, Cloneable, Comparable<StoreInfo>, TBase<StoreInfo, StoreInfo._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("StoreInfo");

  /**
   * Field id 1 with wire type STRING; the standard reader accepts field 1 only when its type is
   * STRING, so this id and type must match the read switch and the _Fields constant.
   */
  private static final TField IMAGE_URL_FIELD_DESC = new TField("imageUrl", TType.STRING, (short)1);

  /**
   * Keyed by the IScheme subclass that a protocol reports from getScheme(); a protocol whose
   * scheme class is not a key yields null here, and the chained getScheme() call in read or write
   * then throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new StoreInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new StoreInfoTupleSchemeFactory());
  }

  /**
   * Null means unset; there is no separate isset flag, so presence checks, equality and both
   * schemes all test this reference against null.
   */
  public String imageUrl; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * The id 1 here must agree with IMAGE_URL_FIELD_DESC and with the case 1 branches in
     * findByThriftId and the standard reader.
     */
    IMAGE_URL((short)1, "imageUrl");

    /**
     * Filled once in the static block from every constant's field name, so findByName returns null
     * for any name other than "imageUrl".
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
      // Only id 1 is known; every other id returns null, which fieldForId passes straight back to
      // its caller.
      switch(fieldId) {
        case 1: // IMAGE_URL
          return IMAGE_URL;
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

  private static final _Fields optionals[] = {_Fields.IMAGE_URL};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Built as an EnumMap, then wrapped unmodifiable and registered with FieldMetaData under
    // StoreInfo.class so the Thrift library can look up field metadata by struct class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.IMAGE_URL, new FieldMetaData("imageUrl", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(StoreInfo.class, metaDataMap);
  }

  public StoreInfo() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public StoreInfo(StoreInfo other) {
    // The string reference is shared rather than copied, which is enough because String is
    // immutable; an unset source leaves this copy null as well.
    if (other.isSetImageUrl()) {
      this.imageUrl = other.imageUrl;
    }
  }

  public StoreInfo deepCopy() {
    return new StoreInfo(this);
  }

  @Override
  public void clear() {
    this.imageUrl = null;
  }

  public String getImageUrl() {
    return this.imageUrl;
  }

  /**
   * Returns this so calls can chain; passing null leaves the field unset, because presence is only
   * non-null-ness.
   */
  public StoreInfo setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    return this;
  }

  public void unsetImageUrl() {
    this.imageUrl = null;
  }

  /** Returns true if field imageUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetImageUrl() {
    return this.imageUrl != null;
  }

  /**
   * Passing true changes nothing, since presence comes only from a non-null value; passing false
   * clears the value itself.
   */
  public void setImageUrlIsSet(boolean value) {
    if (!value) {
      this.imageUrl = null;
    }
  }

  /**
   * A null value unsets the field; a non-null value that is not a String fails the cast with
   * ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case IMAGE_URL:
      if (value == null) {
        unsetImageUrl();
      } else {
        setImageUrl((String)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case IMAGE_URL:
      return getImageUrl();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case IMAGE_URL:
      return isSetImageUrl();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof StoreInfo)
      return this.equals((StoreInfo)that);
    return false;
  }

  /**
   * Both absent counts as equal, exactly one absent as unequal, and both present falls through to
   * String.equals on the values.
   */
  public boolean equals(StoreInfo that) {
    if (that == null)
      return false;

    boolean this_present_imageUrl = true && this.isSetImageUrl();
    boolean that_present_imageUrl = true && that.isSetImageUrl();
    if (this_present_imageUrl || that_present_imageUrl) {
      if (!(this_present_imageUrl && that_present_imageUrl))
        return false;
      if (!this.imageUrl.equals(that.imageUrl))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes a list of the presence flag followed by the value only when present, e.g. unset gives
    // [false] and "a.png" gives [true, "a.png"], so objects equal under equals(StoreInfo) produce
    // equal lists.
    List<Object> list = new ArrayList<Object>();

    boolean present_imageUrl = true && (isSetImageUrl());
    list.add(present_imageUrl);
    if (present_imageUrl)
      list.add(imageUrl);

    return list.hashCode();
  }

  @Override
  public int compareTo(StoreInfo other) {
    // Objects of different runtime classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an instance without imageUrl sorts ahead of one
    // that has it.
    lastComparison = Boolean.valueOf(isSetImageUrl()).compareTo(other.isSetImageUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetImageUrl()) {
      // Reached only when both sides are set, so TBaseHelper compares two non-null strings.
      lastComparison = TBaseHelper.compareTo(this.imageUrl, other.imageUrl);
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
    StringBuilder sb = new StringBuilder("StoreInfo(");
    boolean first = true;

    // An unset field prints as just "StoreInfo()"; a set one prints as "StoreInfo(imageUrl:...)".
    if (isSetImageUrl()) {
      sb.append("imageUrl:");
      if (this.imageUrl == null) {
        sb.append("null");
      } else {
        sb.append(this.imageUrl);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No required fields exist, so this checks nothing; both schemes still call it, before writing
   * and after reading.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Java serialization writes the struct in Thrift compact encoding, with any TException wrapped
   * in an IOException.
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

  private static class StoreInfoStandardSchemeFactory implements SchemeFactory {
    public StoreInfoStandardScheme getScheme() {
      return new StoreInfoStandardScheme();
    }
  }

  private static class StoreInfoStandardScheme extends StandardScheme<StoreInfo> {

    /**
     * Reads fields until the STOP marker; an unknown id or a field 1 of the wrong type is skipped
     * rather than rejected, and a field missing from the input leaves the struct's existing value
     * untouched.
     */
    public void read(TProtocol iprot, StoreInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // IMAGE_URL
            if (schemeField.type == TType.STRING) {
              struct.imageUrl = iprot.readString();
              struct.setImageUrlIsSet(true);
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

    public void write(TProtocol oprot, StoreInfo struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A non-null value always counts as set, so both tests agree, and an unset field is left out
      // of the output entirely.
      if (struct.imageUrl != null) {
        if (struct.isSetImageUrl()) {
          oprot.writeFieldBegin(IMAGE_URL_FIELD_DESC);
          oprot.writeString(struct.imageUrl);
          oprot.writeFieldEnd();
        }
      }
      // The stop marker is what ends the reader's loop; without it the read side would keep
      // consuming fields.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class StoreInfoTupleSchemeFactory implements SchemeFactory {
    public StoreInfoTupleScheme getScheme() {
      return new StoreInfoTupleScheme();
    }
  }

  private static class StoreInfoTupleScheme extends TupleScheme<StoreInfo> {

    @Override
    public void write(TProtocol prot, StoreInfo struct) throws TException {
      // The cast means this scheme works only with a TTupleProtocol; any other protocol class
      // fails with ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetImageUrl()) {
        optionals.set(0);
      }
      // One bit, width 1: bit 0 records imageUrl, and the reader must ask for the same width to
      // stay aligned with the stream.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetImageUrl()) {
        oprot.writeString(struct.imageUrl);
      }
    }

    @Override
    public void read(TProtocol prot, StoreInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The tuple encoding carries no field ids, so this must mirror the writer exactly: read a
      // 1-bit set, then the string only when bit 0 is on.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.imageUrl = iprot.readString();
        struct.setImageUrlIsSet(true);
      }
    }
  }

}
