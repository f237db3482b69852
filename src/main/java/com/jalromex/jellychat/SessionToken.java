/*
 * Holds one string token as a Thrift struct and converts it to and from Thrift protocols, and Java
 * serialization goes through the same code. read and write choose a codec from the schemes map by
 * asking the protocol for its scheme class. The standard codec writes a tagged field and then a
 * stop marker, while the tuple codec writes a one-bit presence set and then the string. Whether
 * the token is present depends only on token being non-null, and equals, hashCode, compareTo and
 * both codecs all rely on that test.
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

public class SessionToken implements Serializable, Cloneable, Comparable<SessionToken>, TBase<SessionToken, SessionToken._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("SessionToken");

  /**
   * Descriptor for the token field: name "token", Thrift string type, field id 1. The standard
   * codec writes it ahead of the value, and its id must match the id the standard reader checks.
   */
  private static final TField TOKEN_FIELD_DESC = new TField("token", TType.STRING, (short)1);

  /**
   * Maps each scheme class to a factory for this struct's codec. read and write look codecs up
   * here by the protocol's getScheme(), so only StandardScheme and TupleScheme protocols are
   * handled.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new SessionTokenStandardSchemeFactory());
    schemes.put(TupleScheme.class, new SessionTokenTupleSchemeFactory());
  }

  /**
   * Null means unset, and there is no separate flag, so assigning null and calling unsetToken have
   * the same effect.
   */
  public String token; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Thrift id 1 and name "token"; both must stay in step with TOKEN_FIELD_DESC and with the id
     * switch in findByThriftId.
     */
    TOKEN((short)1, "token");

    /**
     * Name-to-constant index, filled once from every constant in the static block below;
     * findByName reads from it.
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
      // For example, fieldId 1 yields TOKEN and 2 yields null, which findByThriftIdOrThrow turns
      // into an IllegalArgumentException.
      switch(fieldId) {
        case 1: // TOKEN
          return TOKEN;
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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Per-field metadata, made unmodifiable and then registered with FieldMetaData under this
    // class so that library code can look up the struct's fields by class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TOKEN, new FieldMetaData("token", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(SessionToken.class, metaDataMap);
  }

  public SessionToken() {
  }

  public SessionToken(
    String token)
  {
    this();
    this.token = token;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public SessionToken(SessionToken other) {
    // A String cannot be changed, so sharing the reference is enough for the copy; an unset token
    // stays null.
    if (other.isSetToken()) {
      this.token = other.token;
    }
  }

  public SessionToken deepCopy() {
    return new SessionToken(this);
  }

  @Override
  public void clear() {
    this.token = null;
  }

  public String getToken() {
    return this.token;
  }

  public SessionToken setToken(String token) {
    this.token = token;
    return this;
  }

  public void unsetToken() {
    this.token = null;
  }

  /** Returns true if field token is set (has been assigned a value) and false otherwise */
  public boolean isSetToken() {
    return this.token != null;
  }

  /**
   * Passing true changes nothing, because presence follows from token being non-null; only false
   * has an effect, and it clears the value.
   */
  public void setTokenIsSet(boolean value) {
    if (!value) {
      this.token = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case TOKEN:
      // A null value unsets the token; any other value is cast to String, so a non-String argument
      // throws ClassCastException.
      if (value == null) {
        unsetToken();
      } else {
        setToken((String)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case TOKEN:
      return getToken();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case TOKEN:
      return isSetToken();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof SessionToken)
      return this.equals((SessionToken)that);
    return false;
  }

  public boolean equals(SessionToken that) {
    if (that == null)
      return false;

    // An unset token on both sides counts as equal, and a token set on only one side is unequal;
    // otherwise the two strings are compared with String.equals.
    boolean this_present_token = true && this.isSetToken();
    boolean that_present_token = true && that.isSetToken();
    if (this_present_token || that_present_token) {
      if (!(this_present_token && that_present_token))
        return false;
      if (!this.token.equals(that.token))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The hash uses the same presence flag and value that equals uses, so equal structs hash
    // alike: an unset token hashes the list [false], and token "abc" hashes [true, "abc"].
    List<Object> list = new ArrayList<Object>();

    boolean present_token = true && (isSetToken());
    list.add(present_token);
    if (present_token)
      list.add(token);

    return list.hashCode();
  }

  @Override
  public int compareTo(SessionToken other) {
    // Instances of different runtime classes are ordered by class name; other must not be null.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so a struct without a token sorts before one with a
    // token; when both are set, TBaseHelper compares the strings.
    lastComparison = Boolean.valueOf(isSetToken()).compareTo(other.isSetToken());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetToken()) {
      lastComparison = TBaseHelper.compareTo(this.token, other.token);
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
    // The protocol's getScheme() selects the factory, and each call gets a new codec from it.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Produces "SessionToken(token:abc)", or "SessionToken(token:null)" when unset; unlike the
    // codecs, it always prints the field.
    StringBuilder sb = new StringBuilder("SessionToken(");
    boolean first = true;

    sb.append("token:");
    if (this.token == null) {
      sb.append("null");
    } else {
      sb.append(this.token);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks. token's metadata requirement is DEFAULT, so a missing token passes both
   * after reading and before writing.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Java serialization writes the Thrift compact encoding onto the object stream in place of
   * default field serialization; TException is wrapped in IOException to fit the method signature.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Mirrors writeObject: read decodes the compact-encoded bytes back into this instance.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class SessionTokenStandardSchemeFactory implements SchemeFactory {
    public SessionTokenStandardScheme getScheme() {
      return new SessionTokenStandardScheme();
    }
  }

  private static class SessionTokenStandardScheme extends StandardScheme<SessionToken> {

    public void read(TProtocol iprot, SessionToken struct) throws TException {
      TField schemeField;
      // Reads field headers until a STOP marker. Field 1 with string type is stored; field 1 with
      // another type, or any unknown id, is skipped with TProtocolUtil.skip so the stream stays
      // aligned for the next header.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // TOKEN
            if (schemeField.type == TType.STRING) {
              struct.token = iprot.readString();
              struct.setTokenIsSet(true);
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

    public void write(TProtocol oprot, SessionToken struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null token is left out entirely, so a reader sees it as unset.
      if (struct.token != null) {
        oprot.writeFieldBegin(TOKEN_FIELD_DESC);
        oprot.writeString(struct.token);
        oprot.writeFieldEnd();
      }
      // The stop marker ends the struct, and the standard reader's loop needs it to terminate.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class SessionTokenTupleSchemeFactory implements SchemeFactory {
    public SessionTokenTupleScheme getScheme() {
      return new SessionTokenTupleScheme();
    }
  }

  private static class SessionTokenTupleScheme extends TupleScheme<SessionToken> {

    @Override
    public void write(TProtocol prot, SessionToken struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 records whether token is present. The reader reads the same single bit and reads a
      // string only when it is set, so both sides must agree on the bit count and order.
      BitSet optionals = new BitSet();
      if (struct.isSetToken()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetToken()) {
        oprot.writeString(struct.token);
      }
    }

    @Override
    public void read(TProtocol prot, SessionToken struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the one-bit presence set written by the tuple writer; the token string follows only
      // when bit 0 is set.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.token = iprot.readString();
        struct.setTokenIsSet(true);
      }
    }
  }

}
