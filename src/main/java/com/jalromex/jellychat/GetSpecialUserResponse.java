/*
 * Carries a response whose only payload is an optional UserId struct, and encodes or decodes it
 * through Thrift protocols. read and write pick a scheme by the class the protocol reports. The
 * standard scheme emits tagged fields ended by a STOP marker and skips fields it does not
 * recognise. The tuple scheme emits a one-bit presence set followed by the value, with no tags.
 * Presence is decided only by userId being non-null, and equals, hashCode, compareTo, toString and
 * both schemes all follow that rule; Java serialization reuses the same path over the compact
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

public class GetSpecialUserResponse implements Serializable, Cloneable, Comparable<GetSpecialUserResponse>, TBase<GetSpecialUserResponse, GetSpecialUserResponse._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("GetSpecialUserResponse");

  /**
   * Id 1 with type STRUCT is what the standard reader matches on; a field arriving with another id
   * or type is skipped instead of decoded into userId.
   */
  private static final TField USER_ID_FIELD_DESC = new TField("userId", TType.STRUCT, (short)1);

  /**
   * Keyed by the scheme class a protocol returns from getScheme; only the standard and tuple
   * factories are registered here, so read and write dispatch to one of these two.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetSpecialUserResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetSpecialUserResponseTupleSchemeFactory());
  }

  /**
   * Null means absent; there is no separate presence flag, so assigning null directly has the same
   * effect as unsetUserId.
   */
  public UserId userId; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    USER_ID((short)1, "userId");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Fills the name index once when the enum loads, so findByName("userId") returns USER_ID and
      // any other name returns null.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // USER_ID
          return USER_ID;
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
      // For example, id 2 is unknown to findByThriftId and produces the message "Field 2 doesn't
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

  private static final _Fields optionals[] = {_Fields.USER_ID};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.USER_ID, new FieldMetaData("userId", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, UserId.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registering the read-only map lets library code look up this struct's field metadata by
    // class, including that userId is optional and of type UserId.
    FieldMetaData.addStructMetaDataMap(GetSpecialUserResponse.class, metaDataMap);
  }

  public GetSpecialUserResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GetSpecialUserResponse(GetSpecialUserResponse other) {
    // An unset source leaves userId null here; a set one goes through UserId's copy constructor
    // instead of sharing the reference.
    if (other.isSetUserId()) {
      this.userId = new UserId(other.userId);
    }
  }

  public GetSpecialUserResponse deepCopy() {
    return new GetSpecialUserResponse(this);
  }

  @Override
  public void clear() {
    this.userId = null;
  }

  public UserId getUserId() {
    return this.userId;
  }

  public GetSpecialUserResponse setUserId(UserId userId) {
    this.userId = userId;
    return this;
  }

  public void unsetUserId() {
    this.userId = null;
  }

  /** Returns true if field userId is set (has been assigned a value) and false otherwise */
  public boolean isSetUserId() {
    return this.userId != null;
  }

  public void setUserIdIsSet(boolean value) {
    // Only false has an effect: presence follows from userId being non-null, so true changes
    // nothing, and the readers call it only after assigning a value.
    if (!value) {
      this.userId = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case USER_ID:
      // A null value is routed to unsetUserId, so setFieldValue(USER_ID, null) is the reflective
      // way to clear the field.
      if (value == null) {
        unsetUserId();
      } else {
        setUserId((UserId)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    // Switching on a null field throws NullPointerException before any case is reached; isSet
    // checks for null first and throws IllegalArgumentException instead.
    switch (field) {
    case USER_ID:
      return getUserId();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case USER_ID:
      return isSetUserId();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetSpecialUserResponse)
      return this.equals((GetSpecialUserResponse)that);
    return false;
  }

  public boolean equals(GetSpecialUserResponse that) {
    if (that == null)
      return false;

    boolean this_present_userId = true && this.isSetUserId();
    boolean that_present_userId = true && that.isSetUserId();
    // Two unset responses are equal; if only one side is set they differ, and the UserId values
    // are compared only when both are present.
    if (this_present_userId || that_present_userId) {
      if (!(this_present_userId && that_present_userId))
        return false;
      if (!this.userId.equals(that.userId))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // The list holds the presence flag and then, if set, the value, so an unset response hashes as
    // 31 * 1 + Boolean.FALSE.hashCode() = 31 + 1237 = 1268, the same for every unset instance, as
    // equals requires.
    boolean present_userId = true && (isSetUserId());
    list.add(present_userId);
    if (present_userId)
      list.add(userId);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetSpecialUserResponse other) {
    // Objects of different runtime classes are ordered by class name so the comparison still gives
    // an answer.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean order puts false before true, so an unset response sorts before any set one; only
    // when both are set does the UserId ordering decide.
    lastComparison = Boolean.valueOf(isSetUserId()).compareTo(other.isSetUserId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserId()) {
      lastComparison = TBaseHelper.compareTo(this.userId, other.userId);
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
    // A new scheme instance from the matching factory decodes the protocol's data into this
    // object.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetSpecialUserResponse(");
    boolean first = true;

    // An unset field is left out entirely, so an empty response prints as
    // GetSpecialUserResponse().
    if (isSetUserId()) {
      sb.append("userId:");
      if (this.userId == null) {
        sb.append("null");
      } else {
        sb.append(this.userId);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (userId != null) {
      // Validation recurses into the nested struct only when it is present; an absent userId
      // passes because the field is optional.
      userId.validate();
    }
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes the Thrift compact encoding into the object stream, and any
      // TException surfaces as an IOException carrying it as cause.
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

  private static class GetSpecialUserResponseStandardSchemeFactory implements SchemeFactory {
    public GetSpecialUserResponseStandardScheme getScheme() {
      return new GetSpecialUserResponseStandardScheme();
    }
  }

  private static class GetSpecialUserResponseStandardScheme extends StandardScheme<GetSpecialUserResponse> {

    public void read(TProtocol iprot, GetSpecialUserResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Each pass reads one field header; the loop ends only on a STOP header, so one full
        // struct is consumed per call.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // USER_ID
            // A field with id 1 but the wrong wire type is skipped rather than failing, leaving
            // userId as it was.
            if (schemeField.type == TType.STRUCT) {
              struct.userId = new UserId();
              struct.userId.read(iprot);
              struct.setUserIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown field ids are skipped by their wire type, so data carrying extra fields can
            // still be read.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      // Validation runs only after the struct end is read, so it sees the fully decoded value.
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, GetSpecialUserResponse struct) throws TException {
      // Validating before writeStructBegin means a failing check leaves nothing of this struct
      // written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset userId produces no field, only the STOP marker, which reads back as an unset
      // field on a new instance.
      if (struct.userId != null) {
        if (struct.isSetUserId()) {
          oprot.writeFieldBegin(USER_ID_FIELD_DESC);
          struct.userId.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetSpecialUserResponseTupleSchemeFactory implements SchemeFactory {
    public GetSpecialUserResponseTupleScheme getScheme() {
      return new GetSpecialUserResponseTupleScheme();
    }
  }

  private static class GetSpecialUserResponseTupleScheme extends TupleScheme<GetSpecialUserResponse> {

    @Override
    public void write(TProtocol prot, GetSpecialUserResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetUserId()) {
        optionals.set(0);
      }
      // The tuple encoding has no field ids: bit 0 of this one-bit set marks userId present, and
      // the reader relies on the same one-bit layout.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetUserId()) {
        struct.userId.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, GetSpecialUserResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Bit 0 clear means no value follows, so userId is left untouched.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.userId = new UserId();
        struct.userId.read(iprot);
        struct.setUserIdIsSet(true);
      }
    }
  }

}
