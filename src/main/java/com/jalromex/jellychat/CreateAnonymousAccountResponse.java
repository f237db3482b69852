/*
 * Models a message with two nested structs, an AnonymousDeviceId and a SessionToken, that can be
 * read from and written to Apache Thrift protocols. Presence is tracked only by null references,
 * so the setters, unsetters, equals, hashCode and compareTo all reduce to null checks. read and
 * write pick a scheme from the protocol's scheme class. The standard scheme uses tagged fields
 * ended by a stop marker, and the tuple scheme writes both values back to back. Java serialization
 * is routed through the compact protocol. Both fields must be non-null before writing and after a
 * standard read, or validate throws.
 */
package com.jalromex.jellychat;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class CreateAnonymousAccountResponse implements Serializable, Cloneable, Comparable<CreateAnonymousAccountResponse>, TBase<CreateAnonymousAccountResponse, CreateAnonymousAccountResponse._Fields> {
  /**
   * Struct descriptor passed to writeStructBegin in the standard scheme. Its name is what goes on
   * the wire for protocols that record struct names.
   */
  private static final TStruct STRUCT_DESC = new TStruct("CreateAnonymousAccountResponse");

  /**
   * Type byte 12 is Thrift's struct type. Ids 1 and 2 here must match the case labels in
   * findByThriftId and in the standard scheme's read switch.
   */
  private static final TField ANONYMOUS_DEVICE_ID_FIELD_DESC = new TField("anonymousDeviceId", (byte)12, (short)1);
  private static final TField SESSION_TOKEN_FIELD_DESC = new TField("sessionToken", (byte)12, (short)2);

  /**
   * Keyed by scheme class, so read and write can pick the serializer from iprot.getScheme(). Only
   * the standard and tuple schemes are registered.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new CreateAnonymousAccountResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CreateAnonymousAccountResponseTupleSchemeFactory());
  }

  /**
   * Public and assigned by reference. A null value means the field is unset; there is no separate
   * isset bit.
   */
  public AnonymousDeviceId anonymousDeviceId;
  public SessionToken sessionToken;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    ANONYMOUS_DEVICE_ID((short)1, "anonymousDeviceId"),
    SESSION_TOKEN((short)2, "sessionToken");

    /**
     * Filled once in the static block below from every constant, so findByName resolves exactly
     * the two wire names and returns null for any other string.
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
      // Maps a wire id to its constant, for example 2 gives SESSION_TOKEN and 3 gives null.
      // fieldForId delegates here, so unknown ids are not errors at this level.
      switch (fieldId) {
        case 1: // ANONYMOUS_DEVICE_ID
          return ANONYMOUS_DEVICE_ID;
        case 2: // SESSION_TOKEN
          return SESSION_TOKEN;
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
      // Converts the null from findByThriftId into an exception for callers that treat unknown ids
      // as a programming error.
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

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }

  }

  /**
   * Per-field metadata. Requirement byte 1 marks both fields as required, matching the checks in
   * validate. The map is wrapped unmodifiable and registered globally for this class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ANONYMOUS_DEVICE_ID, new FieldMetaData("anonymousDeviceId", (byte)1, 
        new StructMetaData((byte)12, AnonymousDeviceId.class)));
    tmpMap.put(_Fields.SESSION_TOKEN, new FieldMetaData("sessionToken", (byte)1, 
        new StructMetaData((byte)12, SessionToken.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(CreateAnonymousAccountResponse.class, metaDataMap);
  }

  public CreateAnonymousAccountResponse() {
  }

  /**
   * Stores the given references without copying or validating them. A null argument simply leaves
   * that field unset.
   */
  public CreateAnonymousAccountResponse(
    AnonymousDeviceId anonymousDeviceId,
    SessionToken sessionToken)
  {
    this();
    this.anonymousDeviceId = anonymousDeviceId;
    this.sessionToken = sessionToken;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public CreateAnonymousAccountResponse(CreateAnonymousAccountResponse other) {
    // Copies each set field through its own copy constructor, so later changes to other's nested
    // objects do not leak into this one. Unset fields stay null.
    if (other.isSetAnonymousDeviceId()) {
      this.anonymousDeviceId = new AnonymousDeviceId(other.anonymousDeviceId);
    }
    if (other.isSetSessionToken()) {
      this.sessionToken = new SessionToken(other.sessionToken);
    }
  }

  @Override
  public CreateAnonymousAccountResponse deepCopy() {
    return new CreateAnonymousAccountResponse(this);
  }

  /**
   * Leaves both fields null, so validate and write fail until both are assigned again.
   */
  @Override
  public void clear() {
    this.anonymousDeviceId = null;
    this.sessionToken = null;
  }

  public AnonymousDeviceId getAnonymousDeviceId() {
    return this.anonymousDeviceId;
  }

  public CreateAnonymousAccountResponse setAnonymousDeviceId(AnonymousDeviceId anonymousDeviceId) {
    this.anonymousDeviceId = anonymousDeviceId;
    return this;
  }

  public void unsetAnonymousDeviceId() {
    this.anonymousDeviceId = null;
  }

  /** Returns true if field anonymousDeviceId is set (has been assigned a value) and false otherwise */
  public boolean isSetAnonymousDeviceId() {
    return this.anonymousDeviceId != null;
  }

  /**
   * Because presence is the reference itself, true does nothing. The read paths call this right
   * after assigning, and only false changes state by clearing the field.
   */
  public void setAnonymousDeviceIdIsSet(boolean value) {
    if (!value) {
      this.anonymousDeviceId = null;
    }
  }

  public SessionToken getSessionToken() {
    return this.sessionToken;
  }

  public CreateAnonymousAccountResponse setSessionToken(SessionToken sessionToken) {
    this.sessionToken = sessionToken;
    return this;
  }

  public void unsetSessionToken() {
    this.sessionToken = null;
  }

  /** Returns true if field sessionToken is set (has been assigned a value) and false otherwise */
  public boolean isSetSessionToken() {
    return this.sessionToken != null;
  }

  public void setSessionTokenIsSet(boolean value) {
    if (!value) {
      this.sessionToken = null;
    }
  }

  /**
   * A null value unsets the field. A value of the wrong type fails with ClassCastException at the
   * cast.
   */
  @Override
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ANONYMOUS_DEVICE_ID:
      if (value == null) {
        unsetAnonymousDeviceId();
      } else {
        setAnonymousDeviceId((AnonymousDeviceId)value);
      }
      break;

    case SESSION_TOKEN:
      if (value == null) {
        unsetSessionToken();
      } else {
        setSessionToken((SessionToken)value);
      }
      break;

    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ANONYMOUS_DEVICE_ID:
      return getAnonymousDeviceId();

    case SESSION_TOKEN:
      return getSessionToken();

    }
    // Only reachable if a constant had no case. A null field already fails at the switch with
    // NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if the given field is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is rejected here with IllegalArgumentException rather
    // than failing at the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ANONYMOUS_DEVICE_ID:
      return isSetAnonymousDeviceId();
    case SESSION_TOKEN:
      return isSetSessionToken();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CreateAnonymousAccountResponse)
      return this.equals((CreateAnonymousAccountResponse)that);
    return false;
  }

  public boolean equals(CreateAnonymousAccountResponse that) {
    if (that == null)
      return false;

    // Presence must match before values are compared. Both null counts as equal for that field,
    // while one set and one null returns false without calling equals on the nested object.
    boolean this_present_anonymousDeviceId = true && this.isSetAnonymousDeviceId();
    boolean that_present_anonymousDeviceId = true && that.isSetAnonymousDeviceId();
    if (this_present_anonymousDeviceId || that_present_anonymousDeviceId) {
      if (!(this_present_anonymousDeviceId && that_present_anonymousDeviceId))
        return false;
      if (!this.anonymousDeviceId.equals(that.anonymousDeviceId))
        return false;
    }

    boolean this_present_sessionToken = true && this.isSetSessionToken();
    boolean that_present_sessionToken = true && that.isSetSessionToken();
    if (this_present_sessionToken || that_present_sessionToken) {
      if (!(this_present_sessionToken && that_present_sessionToken))
        return false;
      if (!this.sessionToken.equals(that.sessionToken))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of presence flag then value for each field, mirroring equals. For example,
    // only sessionToken set gives [false, true, sessionToken], and two empty instances both hash
    // as [false, false].
    List<Object> list = new ArrayList<Object>();

    boolean present_anonymousDeviceId = true && (isSetAnonymousDeviceId());
    list.add(present_anonymousDeviceId);
    if (present_anonymousDeviceId)
      list.add(anonymousDeviceId);

    boolean present_sessionToken = true && (isSetSessionToken());
    list.add(present_sessionToken);
    if (present_sessionToken)
      list.add(sessionToken);

    return list.hashCode();
  }

  @Override
  public int compareTo(CreateAnonymousAccountResponse other) {
    // Instances of different runtime classes are ordered by class name, so the field comparisons
    // below only run between instances of the same class.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared first. Boolean ordering puts false before true, so an instance with
    // anonymousDeviceId unset sorts before one with it set, whatever the other field holds.
    lastComparison = Boolean.valueOf(isSetAnonymousDeviceId()).compareTo(other.isSetAnonymousDeviceId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAnonymousDeviceId()) {
      // Reached only when both sides have the field set, because the presence comparison above
      // already returned on a mismatch.
      lastComparison = TBaseHelper.compareTo(this.anonymousDeviceId, other.anonymousDeviceId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSessionToken()).compareTo(other.isSetSessionToken());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSessionToken()) {
      lastComparison = TBaseHelper.compareTo(this.sessionToken, other.sessionToken);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Dispatches on the protocol's scheme class, so a tuple protocol takes the compact untagged
    // path and others take the tagged standard path.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("CreateAnonymousAccountResponse(");

    sb.append("anonymousDeviceId:");
    if (this.anonymousDeviceId == null) {
      sb.append("null");
    } else {
      sb.append(this.anonymousDeviceId);
    }
    sb.append(", ");
    sb.append("sessionToken:");
    if (this.sessionToken == null) {
      sb.append("null");
    } else {
      sb.append(this.sessionToken);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Required-field checks run before the nested validate calls, so a missing field is reported
   * here before any nested struct is checked.
   */
  public void validate() throws TException {
    // check for required fields
    if (anonymousDeviceId == null) {
      // The message embeds toString, which prints null for each missing field.
      throw new TProtocolException("Required field 'anonymousDeviceId' was not present! Struct: " + toString());
    }
    if (sessionToken == null) {
      throw new TProtocolException("Required field 'sessionToken' was not present! Struct: " + toString());
    }
    if (anonymousDeviceId != null) {
      anonymousDeviceId.validate();
    }
    if (sessionToken != null) {
      sessionToken.validate();
    }
  }

  /**
   * Java serialization delegates to Thrift compact encoding, so the serialized form is the Thrift
   * bytes and not the default field layout. TException is wrapped because writeObject may only
   * throw IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Deserialization fills the fields through read, including its validate call, so a stream
   * missing either field fails with an IOException wrapping the protocol error.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Each getScheme call returns a new scheme instance. The schemes keep no state between calls.
   */
  private static class CreateAnonymousAccountResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return createScheme();
    }

    public CreateAnonymousAccountResponseStandardScheme createScheme() {
      return new CreateAnonymousAccountResponseStandardScheme();
    }
  }

  /**
   * Tagged encoding: each field carries its id and type, which lets a reader skip fields it does
   * not know.
   */
  private static class CreateAnonymousAccountResponseStandardScheme extends StandardScheme {

    // library entry point for writing
    @Override
    public void write(TProtocol prot, TBase base) throws TException {
      write(prot, (CreateAnonymousAccountResponse) base);
    }

    // library entry point for reading
    @Override
    public void read(TProtocol prot, TBase base) throws TException {
      read(prot, (CreateAnonymousAccountResponse) base);
    }

    public void read(TProtocol iprot, CreateAnonymousAccountResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // Type 0 is the stop marker written by writeFieldStop, and it ends the field loop.
        if (schemeField.type == 0) { 
          break;
        }
        // Unknown field ids, and known ids whose type is not 12, go to TProtocolUtil.skip and never
        // reach the fields. A repeated id builds a fresh object, so the last occurrence wins.
        switch (schemeField.id) {
          case 1: // ANONYMOUS_DEVICE_ID
            if (schemeField.type == 12) {
              struct.anonymousDeviceId = new AnonymousDeviceId();
              struct.anonymousDeviceId.read(iprot);
              struct.setAnonymousDeviceIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SESSION_TOKEN
            if (schemeField.type == 12) {
              struct.sessionToken = new SessionToken();
              struct.sessionToken.read(iprot);
              struct.setSessionTokenIsSet(true);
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
      // Runs after the whole struct is consumed, so a message lacking either field is fully read
      // off the stream before TProtocolException is thrown.
      struct.validate();
    }

    public void write(TProtocol oprot, CreateAnonymousAccountResponse struct) throws TException {
      // Checked before writeStructBegin, so an unset field throws before any byte of this struct
      // is written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Fields are written in id order, then the stop marker that the reader's loop waits for.
      if (struct.anonymousDeviceId != null) {
        oprot.writeFieldBegin(ANONYMOUS_DEVICE_ID_FIELD_DESC);
        struct.anonymousDeviceId.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.sessionToken != null) {
        oprot.writeFieldBegin(SESSION_TOKEN_FIELD_DESC);
        struct.sessionToken.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class CreateAnonymousAccountResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return createScheme();
    }

    public CreateAnonymousAccountResponseTupleScheme createScheme() {
      return new CreateAnonymousAccountResponseTupleScheme();
    }
  }

  private static class CreateAnonymousAccountResponseTupleScheme extends TupleScheme<CreateAnonymousAccountResponse> {

    // writes the struct
    @Override
    public void write(TProtocol prot, CreateAnonymousAccountResponse struct) throws TException {
      // Writes no field headers or presence bits because both fields are required. The reader
      // relies purely on order, so these two lines must stay in step with read below.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      struct.anonymousDeviceId.write(oprot);
      struct.sessionToken.write(oprot);
    }

    // reads the struct
    @Override
    public void read(TProtocol prot, CreateAnonymousAccountResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads in the same fixed order as write. Swapping these blocks would decode one nested
      // struct's bytes as the other.
      struct.anonymousDeviceId = new AnonymousDeviceId();
      struct.anonymousDeviceId.read(iprot);
      struct.setAnonymousDeviceIdIsSet(true);
      struct.sessionToken = new SessionToken();
      struct.sessionToken.read(iprot);
      struct.setSessionTokenIsSet(true);
    }
  }

}
