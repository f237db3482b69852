/*
 * Holds one optional string, kwsUserToken, as an Apache Thrift struct. Presence is tracked by the
 * reference itself and not by a bit field: a non-null string counts as set and null as unset, so
 * storing null and unsetting are the same operation. read and write pick the standard or tuple
 * encoder from a static map keyed by the protocol's scheme class. The standard form writes a
 * tagged string field and a stop marker, and the tuple form writes a one-bit mask and then the
 * string if present. Java serialization goes through the same read and write over the compact
 * protocol.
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

public class RenewSessionResponse implements Serializable, Cloneable, Comparable<RenewSessionResponse>, TBase<RenewSessionResponse, RenewSessionResponse._Fields> {
  /**
   * Struct name written at the start of each standard encoding.
   */
  private static final TStruct STRUCT_DESC = new TStruct("RenewSessionResponse");

  /**
   * Header for field id 1 of type STRING; the reader accepts the token only when both match.
   */
  private static final TField KWS_USER_TOKEN_FIELD_DESC = new TField("kwsUserToken", TType.STRING, (short)1);

  /**
   * Only the standard and tuple scheme classes are registered; read and write look up the entry
   * for the protocol's scheme class.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new RenewSessionResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RenewSessionResponseTupleSchemeFactory());
  }

  /**
   * Because presence is just a null check, assigning this public field directly counts as set at
   * once.
   */
  public String kwsUserToken; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Id 1 must agree with KWS_USER_TOKEN_FIELD_DESC and the case labels in findByThriftId and the
     * standard reader.
     */
    KWS_USER_TOKEN((short)1, "kwsUserToken");

    /**
     * Built from every constant at class load; findByName returns null for any name other than
     * "kwsUserToken".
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
      // Only id 1 maps to a constant; every other id yields null.
      switch(fieldId) {
        case 1: // KWS_USER_TOKEN
          return KWS_USER_TOKEN;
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

  private static final _Fields optionals[] = {_Fields.KWS_USER_TOKEN};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Marks the field as an optional STRING and registers the read-only map under this class for
    // Thrift's metadata lookups.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.KWS_USER_TOKEN, new FieldMetaData("kwsUserToken", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(RenewSessionResponse.class, metaDataMap);
  }

  public RenewSessionResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RenewSessionResponse(RenewSessionResponse other) {
    // The reference is copied only when set; Java strings are immutable, so sharing it gives the
    // same result as copying the text.
    if (other.isSetKwsUserToken()) {
      this.kwsUserToken = other.kwsUserToken;
    }
  }

  public RenewSessionResponse deepCopy() {
    return new RenewSessionResponse(this);
  }

  @Override
  public void clear() {
    // Setting null both clears the value and marks the field unset.
    this.kwsUserToken = null;
  }

  public String getKwsUserToken() {
    return this.kwsUserToken;
  }

  /**
   * Passing null here has the same effect as unsetKwsUserToken; returns this for chaining.
   */
  public RenewSessionResponse setKwsUserToken(String kwsUserToken) {
    this.kwsUserToken = kwsUserToken;
    return this;
  }

  public void unsetKwsUserToken() {
    this.kwsUserToken = null;
  }

  /** Returns true if field kwsUserToken is set (has been assigned a value) and false otherwise */
  public boolean isSetKwsUserToken() {
    return this.kwsUserToken != null;
  }

  /**
   * true has no effect, since presence follows the value; the reader stores the string before
   * calling this with true. false nulls the field.
   */
  public void setKwsUserTokenIsSet(boolean value) {
    if (!value) {
      this.kwsUserToken = null;
    }
  }

  /**
   * A null value unsets the field; any non-null value must be a String, or the cast throws
   * ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case KWS_USER_TOKEN:
      if (value == null) {
        unsetKwsUserToken();
      } else {
        setKwsUserToken((String)value);
      }
      break;

    }
  }

  /**
   * Returns the stored string, or null when the field is unset.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case KWS_USER_TOKEN:
      return getKwsUserToken();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected before the switch, which would otherwise throw
    // NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case KWS_USER_TOKEN:
      return isSetKwsUserToken();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof RenewSessionResponse)
      return this.equals((RenewSessionResponse)that);
    return false;
  }

  public boolean equals(RenewSessionResponse that) {
    if (that == null)
      return false;

    // Both null counts as equal and exactly one null as unequal; otherwise String.equals decides,
    // so "Ab" and "ab" differ.
    boolean this_present_kwsUserToken = true && this.isSetKwsUserToken();
    boolean that_present_kwsUserToken = true && that.isSetKwsUserToken();
    if (this_present_kwsUserToken || that_present_kwsUserToken) {
      if (!(this_present_kwsUserToken && that_present_kwsUserToken))
        return false;
      if (!this.kwsUserToken.equals(that.kwsUserToken))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // Hashes the presence flag and, only when set, the string, so every unset instance hashes the
    // same.
    boolean present_kwsUserToken = true && (isSetKwsUserToken());
    list.add(present_kwsUserToken);
    if (present_kwsUserToken)
      list.add(kwsUserToken);

    return list.hashCode();
  }

  @Override
  public int compareTo(RenewSessionResponse other) {
    // Instances of different runtime classes are ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set; when both are set, the two strings themselves decide the order.
    lastComparison = Boolean.valueOf(isSetKwsUserToken()).compareTo(other.isSetKwsUserToken());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetKwsUserToken()) {
      lastComparison = TBaseHelper.compareTo(this.kwsUserToken, other.kwsUserToken);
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
    // A tuple protocol gets the tuple scheme; any other protocol gets the standard scheme.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints RenewSessionResponse(kwsUserToken:...) when the token is set and
    // RenewSessionResponse() when it is null.
    StringBuilder sb = new StringBuilder("RenewSessionResponse(");
    boolean first = true;

    if (isSetKwsUserToken()) {
      sb.append("kwsUserToken:");
      if (this.kwsUserToken == null) {
        sb.append("null");
      } else {
        sb.append(this.kwsUserToken);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No required fields exist, so validate never throws, though both standard read and write call
   * it.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Java serialization encodes the struct with the Thrift compact protocol, wrapping TException in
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
      // Presence lives in the reference, which starts null in a deserialized instance, so unlike a
      // bit field nothing needs resetting before reading.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class RenewSessionResponseStandardSchemeFactory implements SchemeFactory {
    public RenewSessionResponseStandardScheme getScheme() {
      return new RenewSessionResponseStandardScheme();
    }
  }

  private static class RenewSessionResponseStandardScheme extends StandardScheme<RenewSessionResponse> {

    public void read(TProtocol iprot, RenewSessionResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Reads field headers until STOP; id 1 with a type other than STRING is skipped and leaves
        // the token null.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // KWS_USER_TOKEN
            if (schemeField.type == TType.STRING) {
              struct.kwsUserToken = iprot.readString();
              struct.setKwsUserTokenIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Any unknown id is skipped by its declared type, so extra fields in the stream do not
          // stop decoding.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, RenewSessionResponse struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Field 1 is written only for a non-null token; a null token leaves just the struct start
      // and the stop marker.
      if (struct.kwsUserToken != null) {
        if (struct.isSetKwsUserToken()) {
          oprot.writeFieldBegin(KWS_USER_TOKEN_FIELD_DESC);
          oprot.writeString(struct.kwsUserToken);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RenewSessionResponseTupleSchemeFactory implements SchemeFactory {
    public RenewSessionResponseTupleScheme getScheme() {
      return new RenewSessionResponseTupleScheme();
    }
  }

  private static class RenewSessionResponseTupleScheme extends TupleScheme<RenewSessionResponse> {

    @Override
    public void write(TProtocol prot, RenewSessionResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 of a one-bit mask flags the token, and the string follows only when that bit is set.
      BitSet optionals = new BitSet();
      if (struct.isSetKwsUserToken()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetKwsUserToken()) {
        oprot.writeString(struct.kwsUserToken);
      }
    }

    @Override
    public void read(TProtocol prot, RenewSessionResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same one-bit width the writer used, then the string if bit 0 is set; an unset
      // bit leaves the field as it was.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.kwsUserToken = iprot.readString();
        struct.setKwsUserTokenIsSet(true);
      }
    }
  }

}
