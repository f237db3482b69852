/*
 * Bundles six optional items of client context (three nested structs and three strings) for
 * transfer between Apache Thrift peers. A field counts as present exactly when its reference is
 * non-null, so null setters, unset and clear all mean absent, and there is no bitfield. read and
 * write pick the standard or tuple scheme from the protocol, and each nested struct encodes itself
 * through its own read and write. validate cascades into whichever nested structs are present,
 * before standard writes and after standard reads. Field ids 1 to 6 must agree across the
 * descriptors, the enum and both scheme switches.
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

public class ClientDetails implements Serializable, Cloneable, Comparable<ClientDetails>, TBase<ClientDetails, ClientDetails._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("ClientDetails");

  /**
   * Ids 1 to 3 carry STRUCT values and ids 4 to 6 carry STRING values. The standard reader accepts
   * a field only when both its id and its type match.
   */
  private static final TField SESSION_TOKEN_FIELD_DESC = new TField("sessionToken", TType.STRUCT, (short)1);
  private static final TField EVENT_SESSION_ID_FIELD_DESC = new TField("eventSessionId", TType.STRUCT, (short)2);
  private static final TField CLIENT_VERSION_FIELD_DESC = new TField("clientVersion", TType.STRUCT, (short)3);
  private static final TField GEO_FIELD_DESC = new TField("geo", TType.STRING, (short)4);
  private static final TField TIME_ZONE_FIELD_DESC = new TField("timeZone", TType.STRING, (short)5);
  private static final TField LANGUAGE_FIELD_DESC = new TField("language", TType.STRING, (short)6);

  /**
   * Keyed by the protocol's scheme class, which read and write look up through getScheme(). Only
   * StandardScheme and TupleScheme are registered.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ClientDetailsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ClientDetailsTupleSchemeFactory());
  }

  /**
   * All six fields are public and nullable. Null means absent, and assigning a field directly is
   * the same as calling its setter.
   */
  public SessionToken sessionToken; // optional
  public EventSessionId eventSessionId; // optional
  public ClientVersion clientVersion; // optional
  public String geo; // optional
  public String timeZone; // optional
  public String language; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    SESSION_TOKEN((short)1, "sessionToken"),
    EVENT_SESSION_ID((short)2, "eventSessionId"),
    CLIENT_VERSION((short)3, "clientVersion"),
    GEO((short)4, "geo"),
    TIME_ZONE((short)5, "timeZone"),
    LANGUAGE((short)6, "language");

    /**
     * Filled once from each constant's field name when the enum is initialised. findByName uses
     * it, so lookups are case-sensitive exact matches.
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
      // Maps wire ids 1 to 6 to their constants. Any other id gives null.
      switch(fieldId) {
        case 1: // SESSION_TOKEN
          return SESSION_TOKEN;
        case 2: // EVENT_SESSION_ID
          return EVENT_SESSION_ID;
        case 3: // CLIENT_VERSION
          return CLIENT_VERSION;
        case 4: // GEO
          return GEO;
        case 5: // TIME_ZONE
          return TIME_ZONE;
        case 6: // LANGUAGE
          return LANGUAGE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns a null lookup into IllegalArgumentException. For example, id 7 gives "Field 7
      // doesn't exist!".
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

  private static final _Fields optionals[] = {_Fields.SESSION_TOKEN,_Fields.EVENT_SESSION_ID,_Fields.CLIENT_VERSION,_Fields.GEO,_Fields.TIME_ZONE,_Fields.LANGUAGE};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Records each field as OPTIONAL, with struct metadata naming the nested class for ids 1 to 3
    // and a STRING type for ids 4 to 6. The map is then registered for reflective Thrift lookups.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SESSION_TOKEN, new FieldMetaData("sessionToken", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, SessionToken.class)));
    tmpMap.put(_Fields.EVENT_SESSION_ID, new FieldMetaData("eventSessionId", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, EventSessionId.class)));
    tmpMap.put(_Fields.CLIENT_VERSION, new FieldMetaData("clientVersion", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, ClientVersion.class)));
    tmpMap.put(_Fields.GEO, new FieldMetaData("geo", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TIME_ZONE, new FieldMetaData("timeZone", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.LANGUAGE, new FieldMetaData("language", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ClientDetails.class, metaDataMap);
  }

  public ClientDetails() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ClientDetails(ClientDetails other) {
    // Absent fields stay null. Nested structs are rebuilt through their own copy constructors. The
    // three strings are shared by reference, which is enough because Java strings cannot change.
    if (other.isSetSessionToken()) {
      this.sessionToken = new SessionToken(other.sessionToken);
    }
    if (other.isSetEventSessionId()) {
      this.eventSessionId = new EventSessionId(other.eventSessionId);
    }
    if (other.isSetClientVersion()) {
      this.clientVersion = new ClientVersion(other.clientVersion);
    }
    if (other.isSetGeo()) {
      this.geo = other.geo;
    }
    if (other.isSetTimeZone()) {
      this.timeZone = other.timeZone;
    }
    if (other.isSetLanguage()) {
      this.language = other.language;
    }
  }

  public ClientDetails deepCopy() {
    return new ClientDetails(this);
  }

  @Override
  public void clear() {
    // Nulling every field leaves all six absent, so standard write emits only STOP and tuple write
    // emits six clear bits.
    this.sessionToken = null;
    this.eventSessionId = null;
    this.clientVersion = null;
    this.geo = null;
    this.timeZone = null;
    this.language = null;
  }

  public SessionToken getSessionToken() {
    return this.sessionToken;
  }

  /**
   * Returns this for chaining. Passing null is the same as unsetting the field.
   */
  public ClientDetails setSessionToken(SessionToken sessionToken) {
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

  /**
   * Only false has an effect, by dropping the value. true cannot mark a null field as present,
   * because presence follows the reference.
   */
  public void setSessionTokenIsSet(boolean value) {
    if (!value) {
      this.sessionToken = null;
    }
  }

  public EventSessionId getEventSessionId() {
    return this.eventSessionId;
  }

  public ClientDetails setEventSessionId(EventSessionId eventSessionId) {
    this.eventSessionId = eventSessionId;
    return this;
  }

  public void unsetEventSessionId() {
    this.eventSessionId = null;
  }

  /** Returns true if field eventSessionId is set (has been assigned a value) and false otherwise */
  public boolean isSetEventSessionId() {
    return this.eventSessionId != null;
  }

  public void setEventSessionIdIsSet(boolean value) {
    if (!value) {
      this.eventSessionId = null;
    }
  }

  public ClientVersion getClientVersion() {
    return this.clientVersion;
  }

  public ClientDetails setClientVersion(ClientVersion clientVersion) {
    this.clientVersion = clientVersion;
    return this;
  }

  public void unsetClientVersion() {
    this.clientVersion = null;
  }

  /** Returns true if field clientVersion is set (has been assigned a value) and false otherwise */
  public boolean isSetClientVersion() {
    return this.clientVersion != null;
  }

  public void setClientVersionIsSet(boolean value) {
    if (!value) {
      this.clientVersion = null;
    }
  }

  public String getGeo() {
    return this.geo;
  }

  /**
   * Stores the string as given. An empty string is non-null and so counts as present, and it is
   * written as such.
   */
  public ClientDetails setGeo(String geo) {
    this.geo = geo;
    return this;
  }

  public void unsetGeo() {
    this.geo = null;
  }

  /** Returns true if field geo is set (has been assigned a value) and false otherwise */
  public boolean isSetGeo() {
    return this.geo != null;
  }

  public void setGeoIsSet(boolean value) {
    if (!value) {
      this.geo = null;
    }
  }

  public String getTimeZone() {
    return this.timeZone;
  }

  public ClientDetails setTimeZone(String timeZone) {
    this.timeZone = timeZone;
    return this;
  }

  public void unsetTimeZone() {
    this.timeZone = null;
  }

  /** Returns true if field timeZone is set (has been assigned a value) and false otherwise */
  public boolean isSetTimeZone() {
    return this.timeZone != null;
  }

  public void setTimeZoneIsSet(boolean value) {
    if (!value) {
      this.timeZone = null;
    }
  }

  public String getLanguage() {
    return this.language;
  }

  public ClientDetails setLanguage(String language) {
    this.language = language;
    return this;
  }

  public void unsetLanguage() {
    this.language = null;
  }

  /** Returns true if field language is set (has been assigned a value) and false otherwise */
  public boolean isSetLanguage() {
    return this.language != null;
  }

  public void setLanguageIsSet(boolean value) {
    if (!value) {
      this.language = null;
    }
  }

  /**
   * A null value unsets the field. Otherwise the value is cast to the field's declared type, so a
   * mismatched object, such as a String passed for SESSION_TOKEN, throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case SESSION_TOKEN:
      if (value == null) {
        unsetSessionToken();
      } else {
        setSessionToken((SessionToken)value);
      }
      break;

    case EVENT_SESSION_ID:
      if (value == null) {
        unsetEventSessionId();
      } else {
        setEventSessionId((EventSessionId)value);
      }
      break;

    case CLIENT_VERSION:
      if (value == null) {
        unsetClientVersion();
      } else {
        setClientVersion((ClientVersion)value);
      }
      break;

    case GEO:
      if (value == null) {
        unsetGeo();
      } else {
        setGeo((String)value);
      }
      break;

    case TIME_ZONE:
      if (value == null) {
        unsetTimeZone();
      } else {
        setTimeZone((String)value);
      }
      break;

    case LANGUAGE:
      if (value == null) {
        unsetLanguage();
      } else {
        setLanguage((String)value);
      }
      break;

    }
  }

  /**
   * Returns the stored reference, so an absent field yields null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case SESSION_TOKEN:
      return getSessionToken();

    case EVENT_SESSION_ID:
      return getEventSessionId();

    case CLIENT_VERSION:
      return getClientVersion();

    case GEO:
      return getGeo();

    case TIME_ZONE:
      return getTimeZone();

    case LANGUAGE:
      return getLanguage();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected with IllegalArgumentException before the switch would dereference
    // it.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case SESSION_TOKEN:
      return isSetSessionToken();
    case EVENT_SESSION_ID:
      return isSetEventSessionId();
    case CLIENT_VERSION:
      return isSetClientVersion();
    case GEO:
      return isSetGeo();
    case TIME_ZONE:
      return isSetTimeZone();
    case LANGUAGE:
      return isSetLanguage();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ClientDetails)
      return this.equals((ClientDetails)that);
    return false;
  }

  /**
   * Compares fields in id order and returns false at the first mismatch. Both absent counts as a
   * match, and exactly one absent counts as a mismatch. When both are present, the nested structs'
   * equals or String.equals decides, so string comparison is case-sensitive.
   */
  public boolean equals(ClientDetails that) {
    if (that == null)
      return false;

    boolean this_present_sessionToken = true && this.isSetSessionToken();
    boolean that_present_sessionToken = true && that.isSetSessionToken();
    if (this_present_sessionToken || that_present_sessionToken) {
      if (!(this_present_sessionToken && that_present_sessionToken))
        return false;
      if (!this.sessionToken.equals(that.sessionToken))
        return false;
    }

    boolean this_present_eventSessionId = true && this.isSetEventSessionId();
    boolean that_present_eventSessionId = true && that.isSetEventSessionId();
    if (this_present_eventSessionId || that_present_eventSessionId) {
      if (!(this_present_eventSessionId && that_present_eventSessionId))
        return false;
      if (!this.eventSessionId.equals(that.eventSessionId))
        return false;
    }

    boolean this_present_clientVersion = true && this.isSetClientVersion();
    boolean that_present_clientVersion = true && that.isSetClientVersion();
    if (this_present_clientVersion || that_present_clientVersion) {
      if (!(this_present_clientVersion && that_present_clientVersion))
        return false;
      if (!this.clientVersion.equals(that.clientVersion))
        return false;
    }

    boolean this_present_geo = true && this.isSetGeo();
    boolean that_present_geo = true && that.isSetGeo();
    if (this_present_geo || that_present_geo) {
      if (!(this_present_geo && that_present_geo))
        return false;
      if (!this.geo.equals(that.geo))
        return false;
    }

    boolean this_present_timeZone = true && this.isSetTimeZone();
    boolean that_present_timeZone = true && that.isSetTimeZone();
    if (this_present_timeZone || that_present_timeZone) {
      if (!(this_present_timeZone && that_present_timeZone))
        return false;
      if (!this.timeZone.equals(that.timeZone))
        return false;
    }

    boolean this_present_language = true && this.isSetLanguage();
    boolean that_present_language = true && that.isSetLanguage();
    if (this_present_language || that_present_language) {
      if (!(this_present_language && that_present_language))
        return false;
      if (!this.language.equals(that.language))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a flag for each field, followed by the value when present. For example, with only geo
    // set, the list is [false, false, false, true, geo, false, false], so the hash stays
    // consistent with equals.
    List<Object> list = new ArrayList<Object>();

    boolean present_sessionToken = true && (isSetSessionToken());
    list.add(present_sessionToken);
    if (present_sessionToken)
      list.add(sessionToken);

    boolean present_eventSessionId = true && (isSetEventSessionId());
    list.add(present_eventSessionId);
    if (present_eventSessionId)
      list.add(eventSessionId);

    boolean present_clientVersion = true && (isSetClientVersion());
    list.add(present_clientVersion);
    if (present_clientVersion)
      list.add(clientVersion);

    boolean present_geo = true && (isSetGeo());
    list.add(present_geo);
    if (present_geo)
      list.add(geo);

    boolean present_timeZone = true && (isSetTimeZone());
    list.add(present_timeZone);
    if (present_timeZone)
      list.add(timeZone);

    boolean present_language = true && (isSetLanguage());
    list.add(present_language);
    if (present_language)
      list.add(language);

    return list.hashCode();
  }

  @Override
  public int compareTo(ClientDetails other) {
    // Walks fields in id order, and the first difference decides the result. Absent sorts before
    // present. For example, when neither side has a sessionToken but only this has an
    // eventSessionId, the result is positive.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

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
    lastComparison = Boolean.valueOf(isSetEventSessionId()).compareTo(other.isSetEventSessionId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEventSessionId()) {
      lastComparison = TBaseHelper.compareTo(this.eventSessionId, other.eventSessionId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetClientVersion()).compareTo(other.isSetClientVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetClientVersion()) {
      lastComparison = TBaseHelper.compareTo(this.clientVersion, other.clientVersion);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGeo()).compareTo(other.isSetGeo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGeo()) {
      // Both strings are present at this point, and TBaseHelper compares them in natural String
      // order, so "en" sorts before "fr".
      lastComparison = TBaseHelper.compareTo(this.geo, other.geo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTimeZone()).compareTo(other.isSetTimeZone());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTimeZone()) {
      lastComparison = TBaseHelper.compareTo(this.timeZone, other.timeZone);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLanguage()).compareTo(other.isSetLanguage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLanguage()) {
      lastComparison = TBaseHelper.compareTo(this.language, other.language);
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
    // Prints only present fields, with the first flag putting ", " before every field after the
    // first. For example, with geo and language set, the output is "ClientDetails(geo:...,
    // language:...)", and with nothing set it is "ClientDetails()".
    StringBuilder sb = new StringBuilder("ClientDetails(");
    boolean first = true;

    if (isSetSessionToken()) {
      sb.append("sessionToken:");
      if (this.sessionToken == null) {
        sb.append("null");
      } else {
        sb.append(this.sessionToken);
      }
      first = false;
    }
    if (isSetEventSessionId()) {
      if (!first) sb.append(", ");
      sb.append("eventSessionId:");
      if (this.eventSessionId == null) {
        sb.append("null");
      } else {
        sb.append(this.eventSessionId);
      }
      first = false;
    }
    if (isSetClientVersion()) {
      if (!first) sb.append(", ");
      sb.append("clientVersion:");
      if (this.clientVersion == null) {
        sb.append("null");
      } else {
        sb.append(this.clientVersion);
      }
      first = false;
    }
    if (isSetGeo()) {
      if (!first) sb.append(", ");
      sb.append("geo:");
      if (this.geo == null) {
        sb.append("null");
      } else {
        sb.append(this.geo);
      }
      first = false;
    }
    if (isSetTimeZone()) {
      if (!first) sb.append(", ");
      sb.append("timeZone:");
      if (this.timeZone == null) {
        sb.append("null");
      } else {
        sb.append(this.timeZone);
      }
      first = false;
    }
    if (isSetLanguage()) {
      if (!first) sb.append(", ");
      sb.append("language:");
      if (this.language == null) {
        sb.append("null");
      } else {
        sb.append(this.language);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * The strings need no checks. Each nested struct that is present runs its own validate, and any
   * TException it throws stops the caller's read or write.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (sessionToken != null) {
      sessionToken.validate();
    }
    if (eventSessionId != null) {
      eventSessionId.validate();
    }
    if (clientVersion != null) {
      clientVersion.validate();
    }
  }

  /**
   * Java serialization stores the compact Thrift encoding, and TException is wrapped in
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
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class ClientDetailsStandardSchemeFactory implements SchemeFactory {
    public ClientDetailsStandardScheme getScheme() {
      return new ClientDetailsStandardScheme();
    }
  }

  private static class ClientDetailsStandardScheme extends StandardScheme<ClientDetails> {

    /**
     * Reads field headers until STOP. A struct field gets a fresh object, which then reads itself
     * from the stream. A string field is read directly. A field with a mismatched type or an
     * unknown id is skipped. A field missing from the input keeps whatever this object held before
     * the read.
     */
    public void read(TProtocol iprot, ClientDetails struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SESSION_TOKEN
            if (schemeField.type == TType.STRUCT) {
              struct.sessionToken = new SessionToken();
              struct.sessionToken.read(iprot);
              struct.setSessionTokenIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // EVENT_SESSION_ID
            if (schemeField.type == TType.STRUCT) {
              struct.eventSessionId = new EventSessionId();
              struct.eventSessionId.read(iprot);
              struct.setEventSessionIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CLIENT_VERSION
            if (schemeField.type == TType.STRUCT) {
              struct.clientVersion = new ClientVersion();
              struct.clientVersion.read(iprot);
              struct.setClientVersionIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // GEO
            if (schemeField.type == TType.STRING) {
              struct.geo = iprot.readString();
              struct.setGeoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // TIME_ZONE
            if (schemeField.type == TType.STRING) {
              struct.timeZone = iprot.readString();
              struct.setTimeZoneIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // LANGUAGE
            if (schemeField.type == TType.STRING) {
              struct.language = iprot.readString();
              struct.setLanguageIsSet(true);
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

    /**
     * Validating first means an invalid nested struct throws before any byte is written. Absent
     * fields are left out, present ones go out in id order, and STOP closes the struct.
     */
    public void write(TProtocol oprot, ClientDetails struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.sessionToken != null) {
        if (struct.isSetSessionToken()) {
          oprot.writeFieldBegin(SESSION_TOKEN_FIELD_DESC);
          struct.sessionToken.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.eventSessionId != null) {
        if (struct.isSetEventSessionId()) {
          oprot.writeFieldBegin(EVENT_SESSION_ID_FIELD_DESC);
          struct.eventSessionId.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.clientVersion != null) {
        if (struct.isSetClientVersion()) {
          oprot.writeFieldBegin(CLIENT_VERSION_FIELD_DESC);
          struct.clientVersion.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.geo != null) {
        if (struct.isSetGeo()) {
          oprot.writeFieldBegin(GEO_FIELD_DESC);
          oprot.writeString(struct.geo);
          oprot.writeFieldEnd();
        }
      }
      if (struct.timeZone != null) {
        if (struct.isSetTimeZone()) {
          oprot.writeFieldBegin(TIME_ZONE_FIELD_DESC);
          oprot.writeString(struct.timeZone);
          oprot.writeFieldEnd();
        }
      }
      if (struct.language != null) {
        if (struct.isSetLanguage()) {
          oprot.writeFieldBegin(LANGUAGE_FIELD_DESC);
          oprot.writeString(struct.language);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ClientDetailsTupleSchemeFactory implements SchemeFactory {
    public ClientDetailsTupleScheme getScheme() {
      return new ClientDetailsTupleScheme();
    }
  }

  private static class ClientDetailsTupleScheme extends TupleScheme<ClientDetails> {

    @Override
    public void write(TProtocol prot, ClientDetails struct) throws TException {
      // Bit i marks field id i+1. For example, with only sessionToken and language present, bits 0
      // and 5 are set, and the token struct is written followed by the language string.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetSessionToken()) {
        optionals.set(0);
      }
      if (struct.isSetEventSessionId()) {
        optionals.set(1);
      }
      if (struct.isSetClientVersion()) {
        optionals.set(2);
      }
      if (struct.isSetGeo()) {
        optionals.set(3);
      }
      if (struct.isSetTimeZone()) {
        optionals.set(4);
      }
      if (struct.isSetLanguage()) {
        optionals.set(5);
      }
      // The width is fixed at 6 bits and must match readBitSet(6) in read, or every later value
      // would be misaligned.
      oprot.writeBitSet(optionals, 6);
      if (struct.isSetSessionToken()) {
        struct.sessionToken.write(oprot);
      }
      if (struct.isSetEventSessionId()) {
        struct.eventSessionId.write(oprot);
      }
      if (struct.isSetClientVersion()) {
        struct.clientVersion.write(oprot);
      }
      if (struct.isSetGeo()) {
        oprot.writeString(struct.geo);
      }
      if (struct.isSetTimeZone()) {
        oprot.writeString(struct.timeZone);
      }
      if (struct.isSetLanguage()) {
        oprot.writeString(struct.language);
      }
    }

    @Override
    public void read(TProtocol prot, ClientDetails struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the six bits and then each marked field in the same order as write. Fields whose bit
      // is clear keep their current values. Unlike the standard read, this path does not call
      // validate afterwards.
      BitSet incoming = iprot.readBitSet(6);
      if (incoming.get(0)) {
        struct.sessionToken = new SessionToken();
        struct.sessionToken.read(iprot);
        struct.setSessionTokenIsSet(true);
      }
      if (incoming.get(1)) {
        struct.eventSessionId = new EventSessionId();
        struct.eventSessionId.read(iprot);
        struct.setEventSessionIdIsSet(true);
      }
      if (incoming.get(2)) {
        struct.clientVersion = new ClientVersion();
        struct.clientVersion.read(iprot);
        struct.setClientVersionIsSet(true);
      }
      if (incoming.get(3)) {
        struct.geo = iprot.readString();
        struct.setGeoIsSet(true);
      }
      if (incoming.get(4)) {
        struct.timeZone = iprot.readString();
        struct.setTimeZoneIsSet(true);
      }
      if (incoming.get(5)) {
        struct.language = iprot.readString();
        struct.setLanguageIsSet(true);
      }
    }
  }

}
