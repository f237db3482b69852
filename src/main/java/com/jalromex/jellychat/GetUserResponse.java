/*
 * Holds an optional User and moves it to and from Apache Thrift protocols. The field `user` is its
 * own presence flag: null means unset. read and write pick the standard or tuple scheme from the
 * static `schemes` map by the protocol's scheme class. The standard scheme writes field 1 as a
 * nested struct followed by a stop marker, and the tuple scheme writes a one-bit presence mask and
 * then the User. validate hands off to the nested User, so a User that fails its own checks makes
 * encoding and decoding of this response fail too.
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

public class GetUserResponse implements Serializable, Cloneable, Comparable<GetUserResponse>, TBase<GetUserResponse, GetUserResponse._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("GetUserResponse");

  /**
   * Field id 1 with type STRUCT; the standard reader accepts field 1 only with this type.
   */
  private static final TField USER_FIELD_DESC = new TField("user", TType.STRUCT, (short)1);

  /**
   * Keyed by the class a protocol returns from getScheme(); any class other than the two
   * registered here makes read and write fail with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetUserResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetUserResponseTupleSchemeFactory());
  }

  /**
   * Null means unset, and every presence check in this class is a null test on this field.
   */
  public User user; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * The struct's only field, addressed through fieldForId and the generic getter, setter and
     * isSet.
     */
    USER((short)1, "user");

    /**
     * Filled once from every constant, so findByName("user") gives USER and any other name gives
     * null.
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
      // Any id other than 1 returns null, which fieldForId passes on to its caller.
      switch(fieldId) {
        case 1: // USER
          return USER;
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

  private static final _Fields optionals[] = {_Fields.USER};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Records user as an OPTIONAL nested User struct; the map is made unmodifiable and registered
    // with FieldMetaData under this class.
    tmpMap.put(_Fields.USER, new FieldMetaData("user", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, User.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetUserResponse.class, metaDataMap);
  }

  public GetUserResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GetUserResponse(GetUserResponse other) {
    // Copies the nested User through its copy constructor, so the copy holds a new User object
    // rather than other's. A null other throws NullPointerException.
    if (other.isSetUser()) {
      this.user = new User(other.user);
    }
  }

  public GetUserResponse deepCopy() {
    return new GetUserResponse(this);
  }

  @Override
  public void clear() {
    this.user = null;
  }

  public User getUser() {
    return this.user;
  }

  /**
   * Keeps the caller's User reference as is; passing null unsets the field.
   */
  public GetUserResponse setUser(User user) {
    this.user = user;
    return this;
  }

  public void unsetUser() {
    this.user = null;
  }

  /** Returns true if field user is set (has been assigned a value) and false otherwise */
  public boolean isSetUser() {
    return this.user != null;
  }

  /**
   * Only false has an effect, because presence is user being non-null; the readers call it with
   * true after assigning user.
   */
  public void setUserIsSet(boolean value) {
    if (!value) {
      this.user = null;
    }
  }

  /**
   * A null value unsets the field; any other value is cast to User, and a wrong type throws
   * ClassCastException. A null field makes the switch throw NullPointerException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case USER:
      if (value == null) {
        unsetUser();
      } else {
        setUser((User)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case USER:
      return getUser();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected with IllegalArgumentException instead of reaching the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case USER:
      return isSetUser();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetUserResponse)
      return this.equals((GetUserResponse)that);
    return false;
  }

  public boolean equals(GetUserResponse that) {
    if (that == null)
      return false;

    // Equal when neither side has a user, or both do and User.equals holds for them.
    boolean this_present_user = true && this.isSetUser();
    boolean that_present_user = true && that.isSetUser();
    if (this_present_user || that_present_user) {
      if (!(this_present_user && that_present_user))
        return false;
      if (!this.user.equals(that.user))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the presence flag plus, when present, the User, so responses that are equal hash
    // alike.
    List<Object> list = new ArrayList<Object>();

    boolean present_user = true && (isSetUser());
    list.add(present_user);
    if (present_user)
      list.add(user);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetUserResponse other) {
    // When other is of a different runtime class, the order falls back to comparing class names.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set, since Boolean false compares below true; the User values are only
    // compared when both are present.
    lastComparison = Boolean.valueOf(isSetUser()).compareTo(other.isSetUser());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUser()) {
      lastComparison = TBaseHelper.compareTo(this.user, other.user);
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
    StringBuilder sb = new StringBuilder("GetUserResponse(");
    boolean first = true;

    if (isSetUser()) {
      sb.append("user:");
      if (this.user == null) {
        sb.append("null");
      } else {
        sb.append(this.user);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks of its own. When a user is present, it passes the check to User.validate, so the
   * reader's final call and the writer's first call both fail on an invalid nested User.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (user != null) {
      user.validate();
    }
  }

  /**
   * Java serialization writes the compact-protocol encoding into the object stream and wraps any
   * TException in an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Decodes the compact-protocol bytes written by writeObject back into this instance.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class GetUserResponseStandardSchemeFactory implements SchemeFactory {
    public GetUserResponseStandardScheme getScheme() {
      return new GetUserResponseStandardScheme();
    }
  }

  private static class GetUserResponseStandardScheme extends StandardScheme<GetUserResponse> {

    /**
     * Reads tagged fields until STOP; unknown ids, and field 1 with a non-STRUCT type, are
     * skipped.
     */
    public void read(TProtocol iprot, GetUserResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // USER
            if (schemeField.type == TType.STRUCT) {
              // A fresh User is assigned before it is read, so if User.read throws, user is left
              // holding the partly decoded object.
              struct.user = new User();
              struct.user.read(iprot);
              struct.setUserIsSet(true);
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

    public void write(TProtocol oprot, GetUserResponse struct) throws TException {
      // Validation runs before anything is written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset user writes no field, only the stop marker, so a reader leaves user null.
      if (struct.user != null) {
        if (struct.isSetUser()) {
          oprot.writeFieldBegin(USER_FIELD_DESC);
          struct.user.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetUserResponseTupleSchemeFactory implements SchemeFactory {
    public GetUserResponseTupleScheme getScheme() {
      return new GetUserResponseTupleScheme();
    }
  }

  private static class GetUserResponseTupleScheme extends TupleScheme<GetUserResponse> {

    @Override
    public void write(TProtocol prot, GetUserResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 records presence in a one-bit mask; tuple encoding has no field ids, so the mask
      // alone tells the reader whether a User follows.
      BitSet optionals = new BitSet();
      if (struct.isSetUser()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetUser()) {
        struct.user.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, GetUserResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(1);
      // If bit 0 is clear, user is left untouched rather than cleared.
      if (incoming.get(0)) {
        struct.user = new User();
        struct.user.read(iprot);
        struct.setUserIsSet(true);
      }
    }
  }

}
