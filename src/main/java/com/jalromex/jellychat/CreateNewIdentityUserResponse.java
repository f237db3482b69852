/*
 * Holds a Thrift response record whose six fields are all optional: two booleans, two nested
 * structs, a string and a list of strings. The two booleans track presence in a private bitfield;
 * the other four count as present when non-null. That presence drives equals, hashCode, compareTo,
 * toString and both wire encodings. read and write pick a nested scheme from the protocol's scheme
 * class: the standard scheme writes tagged fields, and the tuple scheme writes a presence bitmap
 * followed by bare values. Java serialization sends the same data through the compact protocol.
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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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

/**
 * Implements TBase so generic Thrift code can read, write, copy and inspect this struct by field
 * id. Comparable orders instances field by field, in id order.
 */
public class CreateNewIdentityUserResponse implements Serializable, Cloneable, Comparable<CreateNewIdentityUserResponse>, TBase<CreateNewIdentityUserResponse, CreateNewIdentityUserResponse._Fields> {
  /**
   * Struct header that writeStruct passes to writeStructBegin.
   */
  private static final TStruct STRUCT_DESC = new TStruct("CreateNewIdentityUserResponse");

  /**
   * Each descriptor pairs a field name with a wire type code and a field id. The type codes must
   * agree with the TType checks in readStruct for ids 1 to 6, or readStruct skips those fields as
   * mismatched.
   */
  private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)2, (short)1);
  private static final TField NAME_RELATED_ERRORS_FIELD_DESC = new TField("nameRelatedErrors", (byte)12, (short)2);
  private static final TField USER_ALREADY_CREATED_FIELD_DESC = new TField("userAlreadyCreated", (byte)2, (short)3);
  private static final TField SESSION_TOKEN_FIELD_DESC = new TField("sessionToken", (byte)12, (short)4);
  private static final TField KWS_USER_TOKEN_FIELD_DESC = new TField("kwsUserToken", (byte)11, (short)5);
  private static final TField SUGGEST_FIELD_DESC = new TField("suggest", (byte)15, (short)6);

  /**
   * Keyed by the scheme class a protocol reports. read and write find a factory only for the two
   * classes registered below, StandardScheme and TupleScheme.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new CreateNewIdentityUserResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CreateNewIdentityUserResponseTupleSchemeFactory());
  }

  /**
   * A primitive cannot be null, so this value counts only while its bit in __isset_bitfield is
   * set. An unset field still reads as false or as its last value.
   */
  public boolean success; // optional
  /**
   * Reference fields have no bit: null means absent and any non-null value means present.
   */
  public NameRelatedErrors nameRelatedErrors; // optional
  public boolean userAlreadyCreated; // optional
  public SessionToken sessionToken; // optional
  public String kwsUserToken; // optional
  public List<String> suggest; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    SUCCESS((short)1, "success"),
    NAME_RELATED_ERRORS((short)2, "nameRelatedErrors"),
    USER_ALREADY_CREATED((short)3, "userAlreadyCreated"),
    SESSION_TOKEN((short)4, "sessionToken"),
    KWS_USER_TOKEN((short)5, "kwsUserToken"),
    SUGGEST((short)6, "suggest");

    /**
     * Filled once from every constant in the static block below, so findByName resolves exactly
     * the six wire names.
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
      // Maps wire ids to constants. readStruct switches on the raw ids itself, but generic callers
      // use this through fieldForId.
      switch(fieldId) {
        case 1: // SUCCESS
          return SUCCESS;
        case 2: // NAME_RELATED_ERRORS
          return NAME_RELATED_ERRORS;
        case 3: // USER_ALREADY_CREATED
          return USER_ALREADY_CREATED;
        case 4: // SESSION_TOKEN
          return SESSION_TOKEN;
        case 5: // KWS_USER_TOKEN
          return KWS_USER_TOKEN;
        case 6: // SUGGEST
          return SUGGEST;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but an unknown id such as 7 becomes an
      // IllegalArgumentException instead of null.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Returns null for any name that is not one of the six field names, including a null name,
      // since HashMap accepts a null key.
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

  // isset id assignments
  private static final int __SUCCESS_ISSET_ID = 0;
  /**
   * Bit 0 of __isset_bitfield tracks success and bit 1 tracks userAlreadyCreated. A byte leaves
   * room for eight such flags.
   */
  private static final int __USERALREADYCREATED_ISSET_ID = 1;
  /**
   * Starts at 0, so both booleans begin unset. The copy constructor copies it whole, and
   * readObject zeroes it before reading.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.SUCCESS,_Fields.NAME_RELATED_ERRORS,_Fields.USER_ALREADY_CREATED,_Fields.SESSION_TOKEN,_Fields.KWS_USER_TOKEN,_Fields.SUGGEST};
  /**
   * Per-field requirement and type metadata, made read-only. It is registered under this class so
   * generic Thrift code can find it by class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SUCCESS, new FieldMetaData("success", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.NAME_RELATED_ERRORS, new FieldMetaData("nameRelatedErrors", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, NameRelatedErrors.class)));
    tmpMap.put(_Fields.USER_ALREADY_CREATED, new FieldMetaData("userAlreadyCreated", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.SESSION_TOKEN, new FieldMetaData("sessionToken", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, SessionToken.class)));
    tmpMap.put(_Fields.KWS_USER_TOKEN, new FieldMetaData("kwsUserToken", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.SUGGEST, new FieldMetaData("suggest", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new FieldValueMetaData(TType.STRING))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(CreateNewIdentityUserResponse.class, metaDataMap);
  }

  public CreateNewIdentityUserResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public CreateNewIdentityUserResponse(CreateNewIdentityUserResponse other) {
    // Copying the whole bitfield carries over the presence of both booleans in one step. The raw
    // boolean values are copied even when unset.
    __isset_bitfield = other.__isset_bitfield;
    this.success = other.success;
    if (other.isSetNameRelatedErrors()) {
      // Nested structs are copied through their own copy constructors, so the copy does not share
      // them with other.
      this.nameRelatedErrors = new NameRelatedErrors(other.nameRelatedErrors);
    }
    this.userAlreadyCreated = other.userAlreadyCreated;
    if (other.isSetSessionToken()) {
      this.sessionToken = new SessionToken(other.sessionToken);
    }
    if (other.isSetKwsUserToken()) {
      this.kwsUserToken = other.kwsUserToken;
    }
    if (other.isSetSuggest()) {
      // A new ArrayList holds the same String elements, so adding to or removing from one struct's
      // list does not affect the other's.
      List<String> suggestCopy = new ArrayList<String>(other.suggest);
      this.suggest = suggestCopy;
    }
  }

  public CreateNewIdentityUserResponse deepCopy() {
    return new CreateNewIdentityUserResponse(this);
  }

  @Override
  public void clear() {
    // Resets every field to absent: the bits are cleared for the booleans and the references are
    // set to null. Afterwards isSet returns false for every field.
    setSuccessIsSet(false);
    this.success = false;
    this.nameRelatedErrors = null;
    setUserAlreadyCreatedIsSet(false);
    this.userAlreadyCreated = false;
    this.sessionToken = null;
    this.kwsUserToken = null;
    this.suggest = null;
  }

  public boolean isSuccess() {
    return this.success;
  }

  /**
   * Stores the value and marks it present. Returns this, so setters can be chained, for example
   * new CreateNewIdentityUserResponse().setSuccess(true).setUserAlreadyCreated(false).
   */
  public CreateNewIdentityUserResponse setSuccess(boolean success) {
    this.success = success;
    setSuccessIsSet(true);
    return this;
  }

  /**
   * Leaves the stored boolean untouched. Once the bit is cleared, equals, hashCode, toString and
   * both writers ignore that value.
   */
  public void unsetSuccess() {
    // clears the isset bit
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SUCCESS_ISSET_ID);
  }

  /** Returns true if field success is set (has been assigned a value) and false otherwise */
  public boolean isSetSuccess() {
    return EncodingUtils.testBit(__isset_bitfield, __SUCCESS_ISSET_ID);
  }

  /**
   * Flips only the presence bit. Passing true marks the current value as present, even if it was
   * never assigned.
   */
  public void setSuccessIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SUCCESS_ISSET_ID, value);
  }

  public NameRelatedErrors getNameRelatedErrors() {
    return this.nameRelatedErrors;
  }

  /**
   * Presence follows the reference, so passing null here has the same effect as
   * unsetNameRelatedErrors.
   */
  public CreateNewIdentityUserResponse setNameRelatedErrors(NameRelatedErrors nameRelatedErrors) {
    this.nameRelatedErrors = nameRelatedErrors;
    return this;
  }

  public void unsetNameRelatedErrors() {
    this.nameRelatedErrors = null;
  }

  /** Returns true if field nameRelatedErrors is set (has been assigned a value) and false otherwise */
  public boolean isSetNameRelatedErrors() {
    return this.nameRelatedErrors != null;
  }

  /**
   * true does nothing, because a reference field is present only when it holds a value. false
   * drops the value. readStruct calls this with true after it assigns the field.
   */
  public void setNameRelatedErrorsIsSet(boolean value) {
    if (!value) {
      this.nameRelatedErrors = null;
    }
  }

  public boolean isUserAlreadyCreated() {
    return this.userAlreadyCreated;
  }

  /**
   * Same pattern as setSuccess, using bit 1 of the bitfield.
   */
  public CreateNewIdentityUserResponse setUserAlreadyCreated(boolean userAlreadyCreated) {
    this.userAlreadyCreated = userAlreadyCreated;
    setUserAlreadyCreatedIsSet(true);
    return this;
  }

  public void unsetUserAlreadyCreated() {
    // clears the isset bit
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __USERALREADYCREATED_ISSET_ID);
  }

  /** Returns true if field userAlreadyCreated is set (has been assigned a value) and false otherwise */
  public boolean isSetUserAlreadyCreated() {
    return EncodingUtils.testBit(__isset_bitfield, __USERALREADYCREATED_ISSET_ID);
  }

  /**
   * Used by readStruct and the tuple reader after they assign userAlreadyCreated from the wire.
   */
  public void setUserAlreadyCreatedIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __USERALREADYCREATED_ISSET_ID, value);
  }

  public SessionToken getSessionToken() {
    return this.sessionToken;
  }

  public CreateNewIdentityUserResponse setSessionToken(SessionToken sessionToken) {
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

  public String getKwsUserToken() {
    return this.kwsUserToken;
  }

  public CreateNewIdentityUserResponse setKwsUserToken(String kwsUserToken) {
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

  public void setKwsUserTokenIsSet(boolean value) {
    if (!value) {
      this.kwsUserToken = null;
    }
  }

  /**
   * Returns 0 both when the list is absent and when it is present but empty. Use isSetSuggest to
   * tell the two apart.
   */
  public int getSuggestSize() {
    return (this.suggest == null) ? 0 : this.suggest.size();
  }

  /**
   * Returns null rather than an empty iterator when the list is absent, so callers must check
   * before iterating.
   */
  public Iterator<String> getSuggestIterator() {
    return (this.suggest == null) ? null : this.suggest.iterator();
  }

  /**
   * Creates the list on the first add, which makes the field present from then on. The first call
   * leaves a list of size 1.
   */
  public void addToSuggest(String elem) {
    if (this.suggest == null) {
      this.suggest = new ArrayList<String>();
    }
    this.suggest.add(elem);
  }

  public List<String> getSuggest() {
    return this.suggest;
  }

  /**
   * The caller's list is stored as is, not copied. Later changes made through either reference
   * show up in this struct and in what it writes.
   */
  public CreateNewIdentityUserResponse setSuggest(List<String> suggest) {
    this.suggest = suggest;
    return this;
  }

  public void unsetSuggest() {
    this.suggest = null;
  }

  /** Returns true if field suggest is set (has been assigned a value) and false otherwise */
  public boolean isSetSuggest() {
    return this.suggest != null;
  }

  public void setSuggestIsSet(boolean value) {
    if (!value) {
      this.suggest = null;
    }
  }

  /**
   * Generic setter keyed by field. A null value unsets the field, and any other value is cast to
   * the field's type, so a value of the wrong type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case SUCCESS:
      if (value == null) {
        unsetSuccess();
      } else {
        // The Boolean is unboxed and routed through setSuccess, so the presence bit is set as
        // well.
        setSuccess((Boolean)value);
      }
      break;

    case NAME_RELATED_ERRORS:
      if (value == null) {
        unsetNameRelatedErrors();
      } else {
        setNameRelatedErrors((NameRelatedErrors)value);
      }
      break;

    case USER_ALREADY_CREATED:
      if (value == null) {
        unsetUserAlreadyCreated();
      } else {
        setUserAlreadyCreated((Boolean)value);
      }
      break;

    case SESSION_TOKEN:
      if (value == null) {
        unsetSessionToken();
      } else {
        setSessionToken((SessionToken)value);
      }
      break;

    case KWS_USER_TOKEN:
      if (value == null) {
        unsetKwsUserToken();
      } else {
        setKwsUserToken((String)value);
      }
      break;

    case SUGGEST:
      if (value == null) {
        unsetSuggest();
      } else {
        setSuggest((List<String>)value);
      }
      break;

    }
  }

  /**
   * The booleans are returned boxed even when unset, so a result of false can mean absent. Check
   * isSet first. A null field argument makes the enum switch throw NullPointerException.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case SUCCESS:
      return Boolean.valueOf(isSuccess());

    case NAME_RELATED_ERRORS:
      return getNameRelatedErrors();

    case USER_ALREADY_CREATED:
      return Boolean.valueOf(isUserAlreadyCreated());

    case SESSION_TOKEN:
      return getSessionToken();

    case KWS_USER_TOKEN:
      return getKwsUserToken();

    case SUGGEST:
      return getSuggest();

    }
    // Reached only if a constant had no case above. All six constants are covered.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is rejected explicitly here, with
    // IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case SUCCESS:
      return isSetSuccess();
    case NAME_RELATED_ERRORS:
      return isSetNameRelatedErrors();
    case USER_ALREADY_CREATED:
      return isSetUserAlreadyCreated();
    case SESSION_TOKEN:
      return isSetSessionToken();
    case KWS_USER_TOKEN:
      return isSetKwsUserToken();
    case SUGGEST:
      return isSetSuggest();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CreateNewIdentityUserResponse)
      return this.equals((CreateNewIdentityUserResponse)that);
    return false;
  }

  /**
   * For each field in id order, a field absent on both sides counts as equal whatever its raw
   * value. A field present on only one side makes the structs unequal. For example, two structs
   * whose success is unset but whose raw success differs are equal.
   */
  public boolean equals(CreateNewIdentityUserResponse that) {
    if (that == null)
      return false;

    boolean this_present_success = true && this.isSetSuccess();
    boolean that_present_success = true && that.isSetSuccess();
    if (this_present_success || that_present_success) {
      if (!(this_present_success && that_present_success))
        return false;
      if (this.success != that.success)
        return false;
    }

    boolean this_present_nameRelatedErrors = true && this.isSetNameRelatedErrors();
    boolean that_present_nameRelatedErrors = true && that.isSetNameRelatedErrors();
    if (this_present_nameRelatedErrors || that_present_nameRelatedErrors) {
      if (!(this_present_nameRelatedErrors && that_present_nameRelatedErrors))
        return false;
      // Dereferencing is safe here because both sides were just found to be present, which for
      // this field means non-null.
      if (!this.nameRelatedErrors.equals(that.nameRelatedErrors))
        return false;
    }

    boolean this_present_userAlreadyCreated = true && this.isSetUserAlreadyCreated();
    boolean that_present_userAlreadyCreated = true && that.isSetUserAlreadyCreated();
    if (this_present_userAlreadyCreated || that_present_userAlreadyCreated) {
      if (!(this_present_userAlreadyCreated && that_present_userAlreadyCreated))
        return false;
      if (this.userAlreadyCreated != that.userAlreadyCreated)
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

    boolean this_present_kwsUserToken = true && this.isSetKwsUserToken();
    boolean that_present_kwsUserToken = true && that.isSetKwsUserToken();
    if (this_present_kwsUserToken || that_present_kwsUserToken) {
      if (!(this_present_kwsUserToken && that_present_kwsUserToken))
        return false;
      if (!this.kwsUserToken.equals(that.kwsUserToken))
        return false;
    }

    boolean this_present_suggest = true && this.isSetSuggest();
    boolean that_present_suggest = true && that.isSetSuggest();
    if (this_present_suggest || that_present_suggest) {
      if (!(this_present_suggest && that_present_suggest))
        return false;
      if (!this.suggest.equals(that.suggest))
        return false;
    }

    return true;
  }

  /**
   * Mirrors equals: for each field it adds a presence flag, then the value only if present. For
   * example, with only success set to true the list is [true, true, false, false, false, false,
   * false]. Raw values of unset booleans therefore never affect the hash.
   */
  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_success = true && (isSetSuccess());
    list.add(present_success);
    if (present_success)
      list.add(success);

    boolean present_nameRelatedErrors = true && (isSetNameRelatedErrors());
    list.add(present_nameRelatedErrors);
    if (present_nameRelatedErrors)
      list.add(nameRelatedErrors);

    boolean present_userAlreadyCreated = true && (isSetUserAlreadyCreated());
    list.add(present_userAlreadyCreated);
    if (present_userAlreadyCreated)
      list.add(userAlreadyCreated);

    boolean present_sessionToken = true && (isSetSessionToken());
    list.add(present_sessionToken);
    if (present_sessionToken)
      list.add(sessionToken);

    boolean present_kwsUserToken = true && (isSetKwsUserToken());
    list.add(present_kwsUserToken);
    if (present_kwsUserToken)
      list.add(kwsUserToken);

    boolean present_suggest = true && (isSetSuggest());
    list.add(present_suggest);
    if (present_suggest)
      list.add(suggest);

    // The result follows List.hashCode, so equal structs, which build equal lists, get equal
    // hashes.
    return list.hashCode();
  }

  @Override
  public int compareTo(CreateNewIdentityUserResponse other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so a struct lacking a field sorts before one that
    // has it. For example, this with success unset against other with success set gives -1 right
    // away.
    lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSuccess()) {
      // Values are compared only when both sides hold the field, because the presence check above
      // already returned on any difference.
      lastComparison = TBaseHelper.compareTo(this.success, other.success);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNameRelatedErrors()).compareTo(other.isSetNameRelatedErrors());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNameRelatedErrors()) {
      lastComparison = TBaseHelper.compareTo(this.nameRelatedErrors, other.nameRelatedErrors);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUserAlreadyCreated()).compareTo(other.isSetUserAlreadyCreated());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserAlreadyCreated()) {
      lastComparison = TBaseHelper.compareTo(this.userAlreadyCreated, other.userAlreadyCreated);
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
    lastComparison = Boolean.valueOf(isSetSuggest()).compareTo(other.isSetSuggest());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSuggest()) {
      lastComparison = TBaseHelper.compareTo(this.suggest, other.suggest);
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
   * The protocol picks the encoding: a tuple protocol selects the tuple scheme, and others report
   * the standard scheme. A protocol reporting any other class finds no entry in schemes.
   */
  public void read(TProtocol iprot) throws TException {
    // scheme.read reads the struct
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Uses the same scheme lookup as read, so a reader must use a protocol with the same scheme as
   * the writer.
   */
  public void write(TProtocol oprot) throws TException {
    // scheme.write writes the struct
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only present fields, separated by commas. For example, success true plus kwsUserToken
    // "x" gives CreateNewIdentityUserResponse(success:true, kwsUserToken:x).
    StringBuilder sb = new StringBuilder("CreateNewIdentityUserResponse(");
    boolean first = true;

    if (isSetSuccess()) {
      sb.append("success:");
      sb.append(this.success);
      first = false;
    }
    if (isSetNameRelatedErrors()) {
      if (!first) sb.append(", ");
      sb.append("nameRelatedErrors:");
      if (this.nameRelatedErrors == null) {
        sb.append("null");
      } else {
        sb.append(this.nameRelatedErrors);
      }
      first = false;
    }
    if (isSetUserAlreadyCreated()) {
      if (!first) sb.append(", ");
      sb.append("userAlreadyCreated:");
      sb.append(this.userAlreadyCreated);
      first = false;
    }
    if (isSetSessionToken()) {
      if (!first) sb.append(", ");
      sb.append("sessionToken:");
      if (this.sessionToken == null) {
        sb.append("null");
      } else {
        sb.append(this.sessionToken);
      }
      first = false;
    }
    if (isSetKwsUserToken()) {
      if (!first) sb.append(", ");
      sb.append("kwsUserToken:");
      if (this.kwsUserToken == null) {
        sb.append("null");
      } else {
        sb.append(this.kwsUserToken);
      }
      first = false;
    }
    if (isSetSuggest()) {
      if (!first) sb.append(", ");
      sb.append("suggest:");
      if (this.suggest == null) {
        sb.append("null");
      } else {
        sb.append(this.suggest);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so this only asks present nested structs to validate themselves. Both
   * the standard reader and the standard writer call it.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (nameRelatedErrors != null) {
      nameRelatedErrors.validate();
    }
    if (sessionToken != null) {
      sessionToken.validate();
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Java serialization is routed through the compact protocol, so the stream holds Thrift
      // bytes rather than default field data. Thrift failures are wrapped in IOException.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // The bitfield is zeroed first, so the only presence bits that remain are those set by the
      // fields actually read.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Each getScheme call builds a new scheme instance, which holds no state between calls.
   */
  private static class CreateNewIdentityUserResponseStandardSchemeFactory implements SchemeFactory {
    public CreateNewIdentityUserResponseStandardScheme createScheme() {
      return new CreateNewIdentityUserResponseStandardScheme();
    }

    @Override
    public IScheme getScheme() {
		return createScheme();
	}

  }

  private static class CreateNewIdentityUserResponseStandardScheme extends StandardScheme {

    // reads the struct
    @Override
    public void read(TProtocol iprot, TBase struct) throws TException {
      readStruct(iprot, (CreateNewIdentityUserResponse)struct);
    }

    // writes the struct
    @Override
    public void write(TProtocol oprot, TBase struct) throws TException {
      writeStruct(oprot, (CreateNewIdentityUserResponse)struct);
    }

    /**
     * Reads tagged fields until the STOP marker, in whatever order they arrive. An unknown id or
     * an unexpected wire type is skipped rather than treated as an error. A field absent from the
     * input keeps the value and presence it had on this struct before the read.
     */
    public void readStruct(TProtocol iprot, CreateNewIdentityUserResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();

      while (true) {
        schemeField = iprot.readFieldBegin();
        // STOP ends the field list. Without this check the loop would keep asking the protocol for
        // fields past the struct's end.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // Each case checks the wire type before reading. For example, id 1 arriving as a string is
        // skipped instead of being read as a boolean.
        switch (schemeField.id) {
          case 1: // SUCCESS
            if (schemeField.type == TType.BOOL) {
              struct.success = iprot.readBool();
              struct.setSuccessIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // NAME_RELATED_ERRORS
            if (schemeField.type == TType.STRUCT) {
              // A fresh instance is filled from the wire, so a nested struct read earlier is
              // replaced, not merged into.
              struct.nameRelatedErrors = new NameRelatedErrors();
              struct.nameRelatedErrors.read(iprot);
              struct.setNameRelatedErrorsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // USER_ALREADY_CREATED
            if (schemeField.type == TType.BOOL) {
              struct.userAlreadyCreated = iprot.readBool();
              struct.setUserAlreadyCreatedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // SESSION_TOKEN
            if (schemeField.type == TType.STRUCT) {
              struct.sessionToken = new SessionToken();
              struct.sessionToken.read(iprot);
              struct.setSessionTokenIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // KWS_USER_TOKEN
            if (schemeField.type == TType.STRING) {
              struct.kwsUserToken = iprot.readString();
              struct.setKwsUserTokenIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // SUGGEST
            if (schemeField.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // list.size comes from the input and is used as the initial capacity. The loop
                // then reads exactly that many strings.
                struct.suggest = new ArrayList<String>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  String elem;
                  elem = iprot.readString();
                  struct.suggest.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setSuggestIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Skipping consumes the whole value of an unknown field, so the next readFieldBegin
            // starts on a field boundary.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Validation runs after the whole struct is read, so nested structs are checked only once
      // they are complete.
      struct.validate();
    }

    public void writeStruct(TProtocol oprot, CreateNewIdentityUserResponse struct) throws TException {
      // Validation runs before anything is written, so a failing nested struct aborts the write
      // before the struct header is emitted.
      struct.validate();

      oprot.writeStructBegin(CreateNewIdentityUserResponse.STRUCT_DESC);
      // Only present fields are written, in id order, each framed by its descriptor. An absent
      // boolean takes no bytes at all.
      if (struct.isSetSuccess()) {
        oprot.writeFieldBegin(CreateNewIdentityUserResponse.SUCCESS_FIELD_DESC);
        oprot.writeBool(struct.success);
        oprot.writeFieldEnd();
      }
      if (struct.nameRelatedErrors != null) {
        if (struct.isSetNameRelatedErrors()) {
          oprot.writeFieldBegin(CreateNewIdentityUserResponse.NAME_RELATED_ERRORS_FIELD_DESC);
          struct.nameRelatedErrors.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetUserAlreadyCreated()) {
        oprot.writeFieldBegin(CreateNewIdentityUserResponse.USER_ALREADY_CREATED_FIELD_DESC);
        oprot.writeBool(struct.userAlreadyCreated);
        oprot.writeFieldEnd();
      }
      if (struct.sessionToken != null) {
        if (struct.isSetSessionToken()) {
          oprot.writeFieldBegin(CreateNewIdentityUserResponse.SESSION_TOKEN_FIELD_DESC);
          struct.sessionToken.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.kwsUserToken != null) {
        if (struct.isSetKwsUserToken()) {
          oprot.writeFieldBegin(CreateNewIdentityUserResponse.KWS_USER_TOKEN_FIELD_DESC);
          oprot.writeString(struct.kwsUserToken);
          oprot.writeFieldEnd();
        }
      }
      if (struct.suggest != null) {
        if (struct.isSetSuggest()) {
          oprot.writeFieldBegin(CreateNewIdentityUserResponse.SUGGEST_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.STRING, struct.suggest.size()));
            for (String elem : struct.suggest)
            {
              oprot.writeString(elem);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker is what ends the loop in readStruct on the receiving side.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class CreateNewIdentityUserResponseTupleSchemeFactory implements SchemeFactory {
    public CreateNewIdentityUserResponseTupleScheme createScheme() {
      return new CreateNewIdentityUserResponseTupleScheme();
    }

    @Override
    public IScheme getScheme() {
      return createScheme();
    }
  }

  /**
   * Writes no field headers and no STOP marker, so writer and reader must agree on the six fields,
   * their order and their bit positions. A change on only one side would misalign every value that
   * follows.
   */
  private static class CreateNewIdentityUserResponseTupleScheme extends TupleScheme<CreateNewIdentityUserResponse> {

    // writes the struct
    @Override
    public void write(TProtocol prot, CreateNewIdentityUserResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for the i-th field in id order, 0 for success to 5 for suggest. For example,
      // with success and suggest present, bits 0 and 5 are set.
      BitSet optionals = new BitSet();
      if (struct.isSetSuccess()) {
        optionals.set(0);
      }
      if (struct.isSetNameRelatedErrors()) {
        optionals.set(1);
      }
      if (struct.isSetUserAlreadyCreated()) {
        optionals.set(2);
      }
      if (struct.isSetSessionToken()) {
        optionals.set(3);
      }
      if (struct.isSetKwsUserToken()) {
        optionals.set(4);
      }
      if (struct.isSetSuggest()) {
        optionals.set(5);
      }
      // The bitmap goes first and covers all six fields, so the reader knows which bare values
      // follow.
      oprot.writeBitSet(optionals, 6);
      if (struct.isSetSuccess()) {
        oprot.writeBool(struct.success);
      }
      if (struct.isSetNameRelatedErrors()) {
        struct.nameRelatedErrors.write(oprot);
      }
      if (struct.isSetUserAlreadyCreated()) {
        oprot.writeBool(struct.userAlreadyCreated);
      }
      if (struct.isSetSessionToken()) {
        struct.sessionToken.write(oprot);
      }
      if (struct.isSetKwsUserToken()) {
        oprot.writeString(struct.kwsUserToken);
      }
      if (struct.isSetSuggest()) {
        {
          // There is no list header here, only a plain count followed by the strings, matching the
          // readI32 in read.
          oprot.writeI32(struct.suggest.size());
          for (String elem : struct.suggest)
          {
            oprot.writeString(elem);
          }
        }
      }
    }

    // reads the struct
    @Override
    public void read(TProtocol prot, CreateNewIdentityUserResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads six bits in the same order the writer set them. Each set bit then consumes one
      // value, in field id order.
      BitSet incoming = iprot.readBitSet(6);
      if (incoming.get(0)) {
        struct.success = iprot.readBool();
        struct.setSuccessIsSet(true);
      }
      if (incoming.get(1)) {
        struct.nameRelatedErrors = new NameRelatedErrors();
        struct.nameRelatedErrors.read(iprot);
        struct.setNameRelatedErrorsIsSet(true);
      }
      if (incoming.get(2)) {
        struct.userAlreadyCreated = iprot.readBool();
        struct.setUserAlreadyCreatedIsSet(true);
      }
      if (incoming.get(3)) {
        struct.sessionToken = new SessionToken();
        struct.sessionToken.read(iprot);
        struct.setSessionTokenIsSet(true);
      }
      if (incoming.get(4)) {
        struct.kwsUserToken = iprot.readString();
        struct.setKwsUserTokenIsSet(true);
      }
      if (incoming.get(5)) {
        {
          // The element type is fixed to STRING, because the tuple encoding carries only the
          // count.
          TList list = new TList(TType.STRING, iprot.readI32());
          struct.suggest = new ArrayList<String>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            String elem;
            elem = iprot.readString();
            struct.suggest.add(elem);
          }
        }
        struct.setSuggestIsSet(true);
      }
    }
  }

}
