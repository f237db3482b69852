/*
 * Carries a response with one optional string, maskUrl, and converts it to and from Thrift
 * protocols. read and write dispatch on the protocol's scheme class to either a tagged standard
 * encoding, which ends with a STOP marker and skips unknown fields, or a compact tuple encoding
 * made of a one-bit presence set followed by the string. A non-null maskUrl is the only sign that
 * the field is set, and equality, hashing, ordering, printing and both encodings all rely on that.
 * Java serialization routes through the same write and read path using the compact protocol.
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

public class GetTransparencyMaskResponse implements Serializable, Cloneable, Comparable<GetTransparencyMaskResponse>, TBase<GetTransparencyMaskResponse, GetTransparencyMaskResponse._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("GetTransparencyMaskResponse");

  /**
   * Id 1 with wire type STRING identifies maskUrl; the standard reader decodes it only when both
   * match.
   */
  private static final TField MASK_URL_FIELD_DESC = new TField("maskUrl", TType.STRING, (short)1);

  /**
   * Maps the scheme class reported by a protocol to the factory for this struct; the standard and
   * tuple factories are the two entries.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetTransparencyMaskResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetTransparencyMaskResponseTupleSchemeFactory());
  }

  /**
   * Null means absent; an empty string still counts as set, because presence is only a null check.
   */
  public String maskUrl; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    MASK_URL((short)1, "maskUrl");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Built once at enum load, so findByName("maskUrl") returns MASK_URL and every other name
      // gives null.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // MASK_URL
          return MASK_URL;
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
      // For example, id 0 has no match and raises IllegalArgumentException with "Field 0 doesn't
      // exist!".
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

  private static final _Fields optionals[] = {_Fields.MASK_URL};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.MASK_URL, new FieldMetaData("maskUrl", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // The read-only map is registered by class so library code can find that maskUrl is an
    // optional STRING field.
    FieldMetaData.addStructMetaDataMap(GetTransparencyMaskResponse.class, metaDataMap);
  }

  public GetTransparencyMaskResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GetTransparencyMaskResponse(GetTransparencyMaskResponse other) {
    if (other.isSetMaskUrl()) {
      // Java strings are immutable, so sharing the reference is as good as a deep copy.
      this.maskUrl = other.maskUrl;
    }
  }

  public GetTransparencyMaskResponse deepCopy() {
    return new GetTransparencyMaskResponse(this);
  }

  @Override
  public void clear() {
    this.maskUrl = null;
  }

  public String getMaskUrl() {
    return this.maskUrl;
  }

  public GetTransparencyMaskResponse setMaskUrl(String maskUrl) {
    this.maskUrl = maskUrl;
    return this;
  }

  public void unsetMaskUrl() {
    this.maskUrl = null;
  }

  /** Returns true if field maskUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetMaskUrl() {
    return this.maskUrl != null;
  }

  public void setMaskUrlIsSet(boolean value) {
    // Passing false clears maskUrl; passing true does nothing, since only a non-null value can
    // mark the field as set.
    if (!value) {
      this.maskUrl = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case MASK_URL:
      // Null clears the field, so setFieldValue(MASK_URL, null) matches unsetMaskUrl.
      if (value == null) {
        unsetMaskUrl();
      } else {
        setMaskUrl((String)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    // A null argument makes the enum switch throw NullPointerException; a non-null one always hits
    // MASK_URL.
    switch (field) {
    case MASK_URL:
      return getMaskUrl();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case MASK_URL:
      return isSetMaskUrl();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetTransparencyMaskResponse)
      return this.equals((GetTransparencyMaskResponse)that);
    return false;
  }

  public boolean equals(GetTransparencyMaskResponse that) {
    if (that == null)
      return false;

    boolean this_present_maskUrl = true && this.isSetMaskUrl();
    boolean that_present_maskUrl = true && that.isSetMaskUrl();
    // Both unset counts as equal; exactly one set counts as unequal; when both are set
    // String.equals decides, so "a" and "A" differ.
    if (this_present_maskUrl || that_present_maskUrl) {
      if (!(this_present_maskUrl && that_present_maskUrl))
        return false;
      if (!this.maskUrl.equals(that.maskUrl))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // With maskUrl "a" the list is [true, "a"], giving 31 * (31 * 1 + 1231) + 97 = 31 * 1262 + 97
    // = 39219.
    boolean present_maskUrl = true && (isSetMaskUrl());
    list.add(present_maskUrl);
    if (present_maskUrl)
      list.add(maskUrl);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetTransparencyMaskResponse other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset value sorts before a set one because false orders before true.
    lastComparison = Boolean.valueOf(isSetMaskUrl()).compareTo(other.isSetMaskUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMaskUrl()) {
      // Both set: the strings order as String.compareTo does, so "abc" sorts before "abd".
      lastComparison = TBaseHelper.compareTo(this.maskUrl, other.maskUrl);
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
    // The matching factory supplies a new scheme that fills this object from the protocol.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetTransparencyMaskResponse(");
    boolean first = true;

    // Unset fields are omitted, so output is either GetTransparencyMaskResponse() or, for example,
    // GetTransparencyMaskResponse(maskUrl:abc).
    if (isSetMaskUrl()) {
      sb.append("maskUrl:");
      if (this.maskUrl == null) {
        sb.append("null");
      } else {
        sb.append(this.maskUrl);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Nothing is checked, so any maskUrl, null included, passes; read and write still call it.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Encodes with the Thrift compact protocol straight into the Java object stream, turning a
      // TException into an IOException with it as cause.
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

  private static class GetTransparencyMaskResponseStandardSchemeFactory implements SchemeFactory {
    public GetTransparencyMaskResponseStandardScheme getScheme() {
      return new GetTransparencyMaskResponseStandardScheme();
    }
  }

  private static class GetTransparencyMaskResponseStandardScheme extends StandardScheme<GetTransparencyMaskResponse> {

    public void read(TProtocol iprot, GetTransparencyMaskResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Reads field headers until a STOP header, so one call consumes exactly one struct.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // MASK_URL
            // A field with id 1 but a non-string type is skipped, keeping the previous maskUrl.
            if (schemeField.type == TType.STRING) {
              struct.maskUrl = iprot.readString();
              struct.setMaskUrlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unrecognised ids are skipped according to their wire type, so extra fields in the
            // data do not stop the read.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, GetTransparencyMaskResponse struct) throws TException {
      // Validation runs before anything is written, so a failure leaves the output untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null maskUrl is omitted entirely; only the STOP marker is written, and a new instance
      // reads it back as unset.
      if (struct.maskUrl != null) {
        if (struct.isSetMaskUrl()) {
          oprot.writeFieldBegin(MASK_URL_FIELD_DESC);
          oprot.writeString(struct.maskUrl);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetTransparencyMaskResponseTupleSchemeFactory implements SchemeFactory {
    public GetTransparencyMaskResponseTupleScheme getScheme() {
      return new GetTransparencyMaskResponseTupleScheme();
    }
  }

  private static class GetTransparencyMaskResponseTupleScheme extends TupleScheme<GetTransparencyMaskResponse> {

    @Override
    public void write(TProtocol prot, GetTransparencyMaskResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetMaskUrl()) {
        optionals.set(0);
      }
      // The tuple layout has no field ids: one presence bit, bit 0 for maskUrl, then the string
      // only when that bit is set.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetMaskUrl()) {
        oprot.writeString(struct.maskUrl);
      }
    }

    @Override
    public void read(TProtocol prot, GetTransparencyMaskResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read the same one-bit set the writer produced; a clear bit 0 means no string follows
      // and maskUrl is left as it was.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.maskUrl = iprot.readString();
        struct.setMaskUrlIsSet(true);
      }
    }
  }

}
