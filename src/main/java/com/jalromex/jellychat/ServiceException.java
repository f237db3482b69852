/*
 * Represents a service error as a Thrift struct that can be thrown as a TException, and converts
 * it to and from Thrift protocols and Java serialization. Its state is one required flag,
 * authFailure, and four optional fields. The boolean fields record presence in a shared bit field,
 * while the string field is present exactly when it is non-null. Setters, the reflective field
 * accessors, equality, hashing, ordering and both wire schemes all read that presence state.
 * Reading and writing pick a standard (tagged) or tuple (positional) encoding by looking up the
 * protocol's scheme class in a static map, and Java serialization delegates to the compact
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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.TFieldIdEnum;

/**
 * Callers can set values through the fluent setters or through the public fields; writing a public
 * boolean field directly does not mark it present, so the optional fields would be left out of
 * equality and encoding.
 */
@SuppressWarnings("all") public class ServiceException extends TException implements Serializable, Cloneable, Comparable<ServiceException>, TBase<ServiceException,ServiceException._Fields> {
  /**
   * Struct and field descriptors used by the standard scheme's write; each pairs a wire type (2
   * for boolean, 11 for string, matching TType.BOOL and TType.STRING in read) with the numeric
   * field id that readers switch on.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ServiceException");
  private static final TField AUTH_FAILURE_FIELD_DESC = new TField("authFailure", (byte)2, (short)1);
  private static final TField USER_DISABLED_FIELD_DESC = new TField("userDisabled", (byte)2, (short)2);
  private static final TField BAD_REQUEST_FIELD_DESC = new TField("badRequest", (byte)2, (short)3);
  private static final TField BAD_REQUEST_DETAILS_FIELD_DESC = new TField("badRequestDetails", (byte)11, (short)4);
  private static final TField CLOSED_FOR_BUSINESS_FIELD_DESC = new TField("closedForBusiness", (byte)2, (short)5);
  /**
   * Maps a protocol's scheme class to the factory that builds the matching codec; read and write
   * look up iprot.getScheme() here, so a protocol reporting any other scheme class gets a null
   * factory.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ServiceExceptionStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ServiceExceptionTupleSchemeFactory());
  }
  public boolean authFailure;
  public boolean userDisabled;
  public boolean badRequest;
  public String badRequestDetails;
  public boolean closedForBusiness;
  /**
   * Links each field's numeric wire id to its name so that metadata, reflective access and isSet
   * can refer to fields by a single constant.
   */
  public enum _Fields implements TFieldIdEnum {
    AUTH_FAILURE((short)1, "authFailure"),
    USER_DISABLED((short)2, "userDisabled"),
    BAD_REQUEST((short)3, "badRequest"),
    BAD_REQUEST_DETAILS((short)4, "badRequestDetails"),
    CLOSED_FOR_BUSINESS((short)5, "closedForBusiness");
    /**
     * Filled once when the enum class loads, keyed by the names given to the constants, so
     * findByName runs as a plain map lookup.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    /**
     * Unknown ids return null rather than failing, which lets fieldForId callers decide how to
     * treat fields this struct does not define.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: 
          return AUTH_FAILURE;
        case 2: 
          return USER_DISABLED;
        case 3: 
          return BAD_REQUEST;
        case 4: 
          return BAD_REQUEST_DETAILS;
        case 5: 
          return CLOSED_FOR_BUSINESS;
        default:
          return null;
          }
      }
    /**
     * Same lookup as findByThriftId but rejects unknown ids; for example, id 6 throws "Field 6
     * doesn't exist!".
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }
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
  /**
   * Bit positions inside __isset_bitfield; badRequestDetails has none because its presence is the
   * non-null reference.
   */
  private static final int __AUTHFAILURE_ISSET_ID = 0;
  private static final int __USERDISABLED_ISSET_ID = 1;
  private static final int __BADREQUEST_ISSET_ID = 2;
  private static final int __CLOSEDFORBUSINESS_ISSET_ID = 3;
  /**
   * Presence flags for the four boolean fields. For example, setting userDisabled and
   * closedForBusiness turns on bits 1 and 3, giving the value 10.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.USER_DISABLED,_Fields.BAD_REQUEST,_Fields.BAD_REQUEST_DETAILS,_Fields.CLOSED_FOR_BUSINESS};
  /**
   * Read-only per-field metadata, also registered with FieldMetaData so generic Thrift tools can
   * look up this class's fields.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // The second argument is the requirement level: 1 (required) for authFailure, which the
    // standard read enforces, and 2 (optional) for the other four fields.
    tmpMap.put(_Fields.AUTH_FAILURE, new FieldMetaData("authFailure", (byte)1, 
        new FieldValueMetaData((byte)2)));
    tmpMap.put(_Fields.USER_DISABLED, new FieldMetaData("userDisabled", (byte)2, 
        new FieldValueMetaData((byte)2)));
    tmpMap.put(_Fields.BAD_REQUEST, new FieldMetaData("badRequest", (byte)2, 
        new FieldValueMetaData((byte)2)));
    tmpMap.put(_Fields.BAD_REQUEST_DETAILS, new FieldMetaData("badRequestDetails", (byte)2, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.CLOSED_FOR_BUSINESS, new FieldMetaData("closedForBusiness", (byte)2, 
        new FieldValueMetaData((byte)2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ServiceException.class, metaDataMap);
  }
  /**
   * Leaves every presence bit clear, so authFailure counts as unset until it is assigned through a
   * setter.
   */
  public ServiceException() {
  }
  /**
   * Convenience constructor for the required field; it goes through this() and then marks
   * authFailure as present.
   */
  public ServiceException(
    boolean authFailure) {
    this();
    this.authFailure = authFailure;
    setAuthFailureIsSet(true);
  }
  /**
   * Copies the presence bits as one byte, so the copy reports exactly the same fields as set; the
   * string reference is shared, which is harmless because String is immutable.
   */
  public ServiceException(ServiceException other) {
    __isset_bitfield = other.__isset_bitfield;
    this.authFailure = other.authFailure;
    this.userDisabled = other.userDisabled;
    this.badRequest = other.badRequest;
    if (other.isSetBadRequestDetails()) {
      this.badRequestDetails = other.badRequestDetails;
    }
    this.closedForBusiness = other.closedForBusiness;
  }
  /**
   * The copy is as deep as this struct allows, since all of its fields are primitives or immutable
   * strings.
   */
  public ServiceException deepCopy() {
    return new ServiceException(this);
  }
  /**
   * Clears each presence bit and resets the value, so afterwards the struct matches a freshly
   * built one.
   */
  public void clear() {
    setAuthFailureIsSet(false);
    this.authFailure = false;
    setUserDisabledIsSet(false);
    this.userDisabled = false;
    setBadRequestIsSet(false);
    this.badRequest = false;
    this.badRequestDetails = null;
    setClosedForBusinessIsSet(false);
    this.closedForBusiness = false;
  }
  public boolean isAuthFailure() {
    return this.authFailure;
  }
  /**
   * Each boolean setter stores the value, marks it present and returns this, so calls can be
   * chained.
   */
  public ServiceException setAuthFailure(boolean authFailure) {
    this.authFailure = authFailure;
    setAuthFailureIsSet(true);
    return this;
  }
  /**
   * Only the presence bit is cleared and the stored value stays; unset fields are skipped by
   * equals, hashCode and both writers, but the getter still returns the old value.
   */
  public void unsetAuthFailure() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __AUTHFAILURE_ISSET_ID);
  }
  public boolean isSetAuthFailure() {
    return EncodingUtils.testBit(__isset_bitfield, __AUTHFAILURE_ISSET_ID);
  }
  public void setAuthFailureIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __AUTHFAILURE_ISSET_ID, value);
  }
  public boolean isUserDisabled() {
    return this.userDisabled;
  }
  public ServiceException setUserDisabled(boolean userDisabled) {
    this.userDisabled = userDisabled;
    setUserDisabledIsSet(true);
    return this;
  }
  public void unsetUserDisabled() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __USERDISABLED_ISSET_ID);
  }
  public boolean isSetUserDisabled() {
    return EncodingUtils.testBit(__isset_bitfield, __USERDISABLED_ISSET_ID);
  }
  public void setUserDisabledIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __USERDISABLED_ISSET_ID, value);
  }
  public boolean isBadRequest() {
    return this.badRequest;
  }
  public ServiceException setBadRequest(boolean badRequest) {
    this.badRequest = badRequest;
    setBadRequestIsSet(true);
    return this;
  }
  public void unsetBadRequest() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __BADREQUEST_ISSET_ID);
  }
  public boolean isSetBadRequest() {
    return EncodingUtils.testBit(__isset_bitfield, __BADREQUEST_ISSET_ID);
  }
  public void setBadRequestIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __BADREQUEST_ISSET_ID, value);
  }
  public String getBadRequestDetails() {
    return this.badRequestDetails;
  }
  /**
   * Passing null here is the same as unsetting the field, because presence is the null check in
   * isSetBadRequestDetails.
   */
  public ServiceException setBadRequestDetails(String badRequestDetails) {
    this.badRequestDetails = badRequestDetails;
    return this;
  }
  public void unsetBadRequestDetails() {
    this.badRequestDetails = null;
  }
  public boolean isSetBadRequestDetails() {
    return this.badRequestDetails != null;
  }
  /**
   * Only false has an effect, by dropping the string; true leaves it unchanged because presence
   * already follows the reference.
   */
  public void setBadRequestDetailsIsSet(boolean value) {
    if (!value) {
      this.badRequestDetails = null;
    }
  }
  public boolean isClosedForBusiness() {
    return this.closedForBusiness;
  }
  public ServiceException setClosedForBusiness(boolean closedForBusiness) {
    this.closedForBusiness = closedForBusiness;
    setClosedForBusinessIsSet(true);
    return this;
  }
  public void unsetClosedForBusiness() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CLOSEDFORBUSINESS_ISSET_ID);
  }
  public boolean isSetClosedForBusiness() {
    return EncodingUtils.testBit(__isset_bitfield, __CLOSEDFORBUSINESS_ISSET_ID);
  }
  public void setClosedForBusinessIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CLOSEDFORBUSINESS_ISSET_ID, value);
  }
  /**
   * A null value unsets the field, while any other value is cast to the field's type, so passing
   * the wrong boxed type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case AUTH_FAILURE:
      if (value == null) {
        unsetAuthFailure();
      } else {
        setAuthFailure((Boolean)value);
      }
      break;
    case USER_DISABLED:
      if (value == null) {
        unsetUserDisabled();
      } else {
        setUserDisabled((Boolean)value);
      }
      break;
    case BAD_REQUEST:
      if (value == null) {
        unsetBadRequest();
      } else {
        setBadRequest((Boolean)value);
      }
      break;
    case BAD_REQUEST_DETAILS:
      if (value == null) {
        unsetBadRequestDetails();
      } else {
        setBadRequestDetails((String)value);
      }
      break;
    case CLOSED_FOR_BUSINESS:
      if (value == null) {
        unsetClosedForBusiness();
      } else {
        setClosedForBusiness((Boolean)value);
      }
      break;
    }
  }
  /**
   * Boolean fields are returned boxed whether or not they are set, so a caller that needs presence
   * must check isSet.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case AUTH_FAILURE:
      return Boolean.valueOf(isAuthFailure());
    case USER_DISABLED:
      return Boolean.valueOf(isUserDisabled());
    case BAD_REQUEST:
      return Boolean.valueOf(isBadRequest());
    case BAD_REQUEST_DETAILS:
      return getBadRequestDetails();
    case CLOSED_FOR_BUSINESS:
      return Boolean.valueOf(isClosedForBusiness());
    }
    // Reached by no enum constant, since every case above returns; a null field fails earlier,
    // because a switch on null throws NullPointerException.
    throw new IllegalStateException();
  }
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case AUTH_FAILURE:
      return isSetAuthFailure();
    case USER_DISABLED:
      return isSetUserDisabled();
    case BAD_REQUEST:
      return isSetBadRequest();
    case BAD_REQUEST_DETAILS:
      return isSetBadRequestDetails();
    case CLOSED_FOR_BUSINESS:
      return isSetClosedForBusiness();
    }
    throw new IllegalStateException();
  }
  /**
   * Accepts any object and hands ServiceException instances to the typed overload; any other type
   * is not equal.
   */
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ServiceException)
      return this.equals((ServiceException)that);
    return false;
  }
  /**
   * authFailure is compared by value whether or not it is set. Each optional field must be present
   * on both sides or on neither, and is compared by value only when both have it, so an unset
   * field equals an unset field whatever value it stores.
   */
  public boolean equals(ServiceException that) {
    if (that == null)
      return false;
    boolean this_present_authFailure = true;
    boolean that_present_authFailure = true;
    if (this_present_authFailure || that_present_authFailure) {
      if (!(this_present_authFailure && that_present_authFailure))
        return false;
      if (this.authFailure != that.authFailure)
        return false;
    }
    boolean this_present_userDisabled = true && this.isSetUserDisabled();
    boolean that_present_userDisabled = true && that.isSetUserDisabled();
    if (this_present_userDisabled || that_present_userDisabled) {
      if (!(this_present_userDisabled && that_present_userDisabled))
        return false;
      if (this.userDisabled != that.userDisabled)
        return false;
    }
    boolean this_present_badRequest = true && this.isSetBadRequest();
    boolean that_present_badRequest = true && that.isSetBadRequest();
    if (this_present_badRequest || that_present_badRequest) {
      if (!(this_present_badRequest && that_present_badRequest))
        return false;
      if (this.badRequest != that.badRequest)
        return false;
    }
    boolean this_present_badRequestDetails = true && this.isSetBadRequestDetails();
    boolean that_present_badRequestDetails = true && that.isSetBadRequestDetails();
    if (this_present_badRequestDetails || that_present_badRequestDetails) {
      if (!(this_present_badRequestDetails && that_present_badRequestDetails))
        return false;
      // Cannot throw on null, because reaching this point means both references passed the
      // non-null presence check.
      if (!this.badRequestDetails.equals(that.badRequestDetails))
        return false;
    }
    boolean this_present_closedForBusiness = true && this.isSetClosedForBusiness();
    boolean that_present_closedForBusiness = true && that.isSetClosedForBusiness();
    if (this_present_closedForBusiness || that_present_closedForBusiness) {
      if (!(this_present_closedForBusiness && that_present_closedForBusiness))
        return false;
      if (this.closedForBusiness != that.closedForBusiness)
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    // Builds a list of presence flags and values in the same field order and presence rules as
    // equals, so equal structs hash alike. For example, a struct with only authFailure=false
    // hashes the list [true, false, false, false, false, false].
    List<Object> list = new ArrayList<Object>();
    boolean present_authFailure = true;
    list.add(present_authFailure);
    if (present_authFailure)
      list.add(authFailure);
    boolean present_userDisabled = true && (isSetUserDisabled());
    list.add(present_userDisabled);
    if (present_userDisabled)
      list.add(userDisabled);
    boolean present_badRequest = true && (isSetBadRequest());
    list.add(present_badRequest);
    if (present_badRequest)
      list.add(badRequest);
    boolean present_badRequestDetails = true && (isSetBadRequestDetails());
    list.add(present_badRequestDetails);
    if (present_badRequestDetails)
      list.add(badRequestDetails);
    boolean present_closedForBusiness = true && (isSetClosedForBusiness());
    list.add(present_closedForBusiness);
    if (present_closedForBusiness)
      list.add(closedForBusiness);
    return list.hashCode();
  }
  /**
   * Compares field by field in id order, checking presence first and then value. Because Boolean
   * false sorts before true, a struct missing a field orders before one that has it.
   */
  public int compareTo(ServiceException other) {
    // A different runtime class is ordered by class name, so instances of subclasses still get a
    // consistent order.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    // Unlike equals, the ordering treats authFailure's presence as significant, so two structs
    // with the same value can compare as unequal here if only one marked it set.
    lastComparison = Boolean.valueOf(isSetAuthFailure()).compareTo(other.isSetAuthFailure());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAuthFailure()) {
      lastComparison = TBaseHelper.compareTo(this.authFailure, other.authFailure);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUserDisabled()).compareTo(other.isSetUserDisabled());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserDisabled()) {
      lastComparison = TBaseHelper.compareTo(this.userDisabled, other.userDisabled);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBadRequest()).compareTo(other.isSetBadRequest());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBadRequest()) {
      lastComparison = TBaseHelper.compareTo(this.badRequest, other.badRequest);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBadRequestDetails()).compareTo(other.isSetBadRequestDetails());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBadRequestDetails()) {
      lastComparison = TBaseHelper.compareTo(this.badRequestDetails, other.badRequestDetails);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetClosedForBusiness()).compareTo(other.isSetClosedForBusiness());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetClosedForBusiness()) {
      lastComparison = TBaseHelper.compareTo(this.closedForBusiness, other.closedForBusiness);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }
  /**
   * Decoding is delegated to the codec that matches the protocol's scheme; the fields are filled
   * in place on this instance.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }
  /**
   * authFailure is always printed, while optional fields appear only when set; the first flag
   * decides whether a separating comma is needed.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ServiceException(");
    boolean first = true;
    sb.append("authFailure:");
    sb.append(this.authFailure);
    first = false;
    if (isSetUserDisabled()) {
      if (!first) sb.append(", ");
      sb.append("userDisabled:");
      sb.append(this.userDisabled);
      first = false;
    }
    if (isSetBadRequest()) {
      if (!first) sb.append(", ");
      sb.append("badRequest:");
      sb.append(this.badRequest);
      first = false;
    }
    if (isSetBadRequestDetails()) {
      if (!first) sb.append(", ");
      sb.append("badRequestDetails:");
      if (this.badRequestDetails == null) {
        sb.append("null");
      } else {
        sb.append(this.badRequestDetails);
      }
      first = false;
    }
    if (isSetClosedForBusiness()) {
      if (!first) sb.append(", ");
      sb.append("closedForBusiness:");
      sb.append(this.closedForBusiness);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }
  public void validate() throws TException {
  }
  /**
   * Java serialization writes the struct as compact-protocol Thrift bytes, so a serialized stream
   * and a Thrift payload use the same layout; Thrift errors are wrapped as IOException.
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
      // Presence bits are cleared before decoding so that only the fields found in the stream end
      // up marked as set.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }
  /**
   * Builds a fresh stateless codec on each call.
   */
  private static class ServiceExceptionStandardSchemeFactory implements SchemeFactory {
    public ServiceExceptionStandardScheme getScheme() {
      return new ServiceExceptionStandardScheme();
    }
  }
  /**
   * Tagged encoding: each field carries its id and type, so readers can skip fields they do not
   * know and fields can arrive in any order.
   */
  private static class ServiceExceptionStandardScheme extends StandardScheme<ServiceException> {
    public void read(TProtocol iprot, ServiceException struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // A STOP marker ends the field list; whatever fields were seen by then stay set on the
        // struct.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // Any field whose id is known but whose type does not match, and any unknown id, is
        // skipped rather than rejected, which lets newer and older field sets interoperate.
        switch (schemeField.id) {
          case 1: 
            if (schemeField.type == TType.BOOL) {
              struct.authFailure = iprot.readBool();
              struct.setAuthFailureIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: 
            if (schemeField.type == TType.BOOL) {
              struct.userDisabled = iprot.readBool();
              struct.setUserDisabledIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: 
            if (schemeField.type == TType.BOOL) {
              struct.badRequest = iprot.readBool();
              struct.setBadRequestIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: 
            if (schemeField.type == TType.STRING) {
              struct.badRequestDetails = iprot.readString();
              struct.setBadRequestDetailsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: 
            if (schemeField.type == TType.BOOL) {
              struct.closedForBusiness = iprot.readBool();
              struct.setClosedForBusinessIsSet(true);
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
      // Only authFailure is checked after the loop, so a stream missing it fails here even though
      // the other fields were already stored on struct.
      if (!struct.isSetAuthFailure()) {
        throw new TProtocolException("Required field 'authFailure' was not found in serialized data! Struct: " + toString());
      }
      struct.validate();
    }
    /**
     * authFailure is always written, and each optional field is written only when present, so
     * unset fields add no bytes.
     */
    public void write(TProtocol oprot, ServiceException struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(AUTH_FAILURE_FIELD_DESC);
      oprot.writeBool(struct.authFailure);
      oprot.writeFieldEnd();
      if (struct.isSetUserDisabled()) {
        oprot.writeFieldBegin(USER_DISABLED_FIELD_DESC);
        oprot.writeBool(struct.userDisabled);
        oprot.writeFieldEnd();
      }
      if (struct.isSetBadRequest()) {
        oprot.writeFieldBegin(BAD_REQUEST_FIELD_DESC);
        oprot.writeBool(struct.badRequest);
        oprot.writeFieldEnd();
      }
      // The outer null check and the inner presence check test the same condition, so a null
      // string is never written.
      if (struct.badRequestDetails != null) {
        if (struct.isSetBadRequestDetails()) {
          oprot.writeFieldBegin(BAD_REQUEST_DETAILS_FIELD_DESC);
          oprot.writeString(struct.badRequestDetails);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetClosedForBusiness()) {
        oprot.writeFieldBegin(CLOSED_FOR_BUSINESS_FIELD_DESC);
        oprot.writeBool(struct.closedForBusiness);
        oprot.writeFieldEnd();
      }
      // Ends the struct with the STOP marker that the reader's loop waits for.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class ServiceExceptionTupleSchemeFactory implements SchemeFactory {
    public ServiceExceptionTupleScheme getScheme() {
      return new ServiceExceptionTupleScheme();
    }
  }
  /**
   * Positional encoding with no field headers: writer and reader must agree exactly on field order
   * and on the four-bit presence mask, so adding or reordering fields breaks compatibility.
   */
  private static class ServiceExceptionTupleScheme extends TupleScheme<ServiceException> {
    @Override
    public void write(TProtocol prot, ServiceException struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The required flag comes first with no presence bit, so the reader always takes the first
      // boolean as authFailure.
      oprot.writeBool(struct.authFailure);
      // Mask bits 0 to 3 follow the order userDisabled, badRequest, badRequestDetails,
      // closedForBusiness. For example, with userDisabled and badRequestDetails set, bits 0 and 2
      // are on.
      BitSet optionals = new BitSet();
      if (struct.isSetUserDisabled()) {
        optionals.set(0);
      }
      if (struct.isSetBadRequest()) {
        optionals.set(1);
      }
      if (struct.isSetBadRequestDetails()) {
        optionals.set(2);
      }
      if (struct.isSetClosedForBusiness()) {
        optionals.set(3);
      }
      // The mask is written before any optional value, so the reader knows which values follow and
      // in what order.
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetUserDisabled()) {
        oprot.writeBool(struct.userDisabled);
      }
      if (struct.isSetBadRequest()) {
        oprot.writeBool(struct.badRequest);
      }
      if (struct.isSetBadRequestDetails()) {
        oprot.writeString(struct.badRequestDetails);
      }
      if (struct.isSetClosedForBusiness()) {
        oprot.writeBool(struct.closedForBusiness);
      }
    }
    @Override
    public void read(TProtocol prot, ServiceException struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // authFailure is marked present without any check, because this encoding always carries it
      // first.
      struct.authFailure = iprot.readBool();
      struct.setAuthFailureIsSet(true);
      // Reads the same four-bit mask the writer produced, and each set bit pulls one value in the
      // same order the values were written.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.userDisabled = iprot.readBool();
        struct.setUserDisabledIsSet(true);
      }
      if (incoming.get(1)) {
        struct.badRequest = iprot.readBool();
        struct.setBadRequestIsSet(true);
      }
      if (incoming.get(2)) {
        struct.badRequestDetails = iprot.readString();
        struct.setBadRequestDetailsIsSet(true);
      }
      if (incoming.get(3)) {
        struct.closedForBusiness = iprot.readBool();
        struct.setClosedForBusinessIsSet(true);
      }
    }
  }
}
