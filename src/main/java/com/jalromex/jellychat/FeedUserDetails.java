/*
 * Holds an optional User and an optional UserStatsResponse as a Thrift struct, and moves that
 * struct across Thrift protocols. read and write look up a scheme factory in the static schemes
 * map by the protocol's scheme class. The standard scheme writes tagged fields with ids 1 and 2
 * and ends them with a stop marker. The tuple scheme writes a two-bit presence set and then only
 * the present values, in field order. A field counts as set exactly when it is non-null, and
 * equals, hashCode, compareTo and toString all key off that test; Java serialization reuses the
 * same write and read path through the compact protocol.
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

public class FeedUserDetails implements Serializable, Cloneable, Comparable<FeedUserDetails>, TBase<FeedUserDetails, FeedUserDetails._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("FeedUserDetails");

  /**
   * These wire ids must match the case labels in findByThriftId and in the standard scheme's read
   * switch; changing one without the others makes readers skip or misplace the field.
   */
  private static final TField USER_FIELD_DESC = new TField("user", TType.STRUCT, (short)1);
  private static final TField USER_STATS_FIELD_DESC = new TField("userStats", TType.STRUCT, (short)2);

  /**
   * Keyed by the class that TProtocol.getScheme() returns. A protocol whose scheme class is
   * neither key makes get return null, so read and write fail with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FeedUserDetailsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FeedUserDetailsTupleSchemeFactory());
  }

  /**
   * Public and mutable; null is the only unset state, because no separate presence flag is kept.
   */
  public User user; // optional
  public UserStatsResponse userStats; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    USER((short)1, "user"),
    USER_STATS((short)2, "userStats");

    /**
     * Filled once from every constant, so findByName resolves only the exact names "user" and
     * "userStats" and returns null for anything else.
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
      // Unknown ids return null instead of throwing, which lets callers treat fields from a newer
      // peer as skippable.
      switch(fieldId) {
        case 1: // USER
          return USER;
        case 2: // USER_STATS
          return USER_STATS;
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

  private static final _Fields optionals[] = {_Fields.USER,_Fields.USER_STATS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in declaration order. The unmodifiable view is also registered with
    // FieldMetaData under this class, so code that looks up struct metadata by class finds both
    // fields as OPTIONAL.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.USER, new FieldMetaData("user", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, User.class)));
    tmpMap.put(_Fields.USER_STATS, new FieldMetaData("userStats", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, UserStatsResponse.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FeedUserDetails.class, metaDataMap);
  }

  public FeedUserDetails() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public FeedUserDetails(FeedUserDetails other) {
    // Each set nested struct is copied through its own copy constructor, so later changes to
    // other's User or UserStatsResponse do not show through this copy; unset fields simply stay
    // null.
    if (other.isSetUser()) {
      this.user = new User(other.user);
    }
    if (other.isSetUserStats()) {
      this.userStats = new UserStatsResponse(other.userStats);
    }
  }

  public FeedUserDetails deepCopy() {
    return new FeedUserDetails(this);
  }

  @Override
  public void clear() {
    // Nulling both fields makes both isSet checks false, which matches a freshly constructed
    // instance.
    this.user = null;
    this.userStats = null;
  }

  public User getUser() {
    return this.user;
  }

  public FeedUserDetails setUser(User user) {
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
   * Passing true does nothing, because presence follows from the field being non-null; readers
   * assign the field first and then call this with true.
   */
  public void setUserIsSet(boolean value) {
    if (!value) {
      this.user = null;
    }
  }

  public UserStatsResponse getUserStats() {
    return this.userStats;
  }

  public FeedUserDetails setUserStats(UserStatsResponse userStats) {
    this.userStats = userStats;
    return this;
  }

  public void unsetUserStats() {
    this.userStats = null;
  }

  /** Returns true if field userStats is set (has been assigned a value) and false otherwise */
  public boolean isSetUserStats() {
    return this.userStats != null;
  }

  public void setUserStatsIsSet(boolean value) {
    if (!value) {
      this.userStats = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field, and a non-null value is cast, so a wrong type throws
    // ClassCastException. A null field makes the enum switch throw NullPointerException.
    switch (field) {
    case USER:
      if (value == null) {
        unsetUser();
      } else {
        setUser((User)value);
      }
      break;

    case USER_STATS:
      if (value == null) {
        unsetUserStats();
      } else {
        setUserStats((UserStatsResponse)value);
      }
      break;

    }
  }

  /**
   * An unset field yields null here rather than an exception; the trailing throw is reached only
   * if the switch misses a constant.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case USER:
      return getUser();

    case USER_STATS:
      return getUserStats();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case USER:
      return isSetUser();
    case USER_STATS:
      return isSetUserStats();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FeedUserDetails)
      return this.equals((FeedUserDetails)that);
    return false;
  }

  public boolean equals(FeedUserDetails that) {
    if (that == null)
      return false;

    // Two unset fields compare equal. If exactly one side is set the result is false, so {user=A}
    // never equals an empty instance; only when both are set are the values compared.
    boolean this_present_user = true && this.isSetUser();
    boolean that_present_user = true && that.isSetUser();
    if (this_present_user || that_present_user) {
      if (!(this_present_user && that_present_user))
        return false;
      if (!this.user.equals(that.user))
        return false;
    }

    boolean this_present_userStats = true && this.isSetUserStats();
    boolean that_present_userStats = true && that.isSetUserStats();
    if (this_present_userStats || that_present_userStats) {
      if (!(this_present_userStats && that_present_userStats))
        return false;
      if (!this.userStats.equals(that.userStats))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each presence flag is added before its value, so an unset field contributes only false.
    // Equal instances by equals(FeedUserDetails) therefore build equal lists and equal hashes.
    List<Object> list = new ArrayList<Object>();

    boolean present_user = true && (isSetUser());
    list.add(present_user);
    if (present_user)
      list.add(user);

    boolean present_userStats = true && (isSetUserStats());
    list.add(present_userStats);
    if (present_userStats)
      list.add(userStats);

    return list.hashCode();
  }

  @Override
  public int compareTo(FeedUserDetails other) {
    // Instances of a different runtime class are ordered by class name. Otherwise fields are
    // compared in id order, and an unset field sorts first: with no user here and a user in other,
    // Boolean.FALSE.compareTo(TRUE) gives -1 and the comparison stops.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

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
    lastComparison = Boolean.valueOf(isSetUserStats()).compareTo(other.isSetUserStats());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserStats()) {
      lastComparison = TBaseHelper.compareTo(this.userStats, other.userStats);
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
    // Picks the standard or tuple scheme from the protocol and fills this instance in place;
    // fields the stream does not carry keep their current values.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("FeedUserDetails(");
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
    if (isSetUserStats()) {
      if (!first) sb.append(", ");
      sb.append("userStats:");
      if (this.userStats == null) {
        sb.append("null");
      } else {
        sb.append(this.userStats);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so the only checks are the nested structs' own validate calls, made only
   * for fields that are set.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (user != null) {
      user.validate();
    }
    if (userStats != null) {
      userStats.validate();
    }
  }

  /**
   * Java serialization writes the struct with the compact protocol, and a TException is rethrown
   * as an IOException so the stream API sees a normal I/O failure.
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

  private static class FeedUserDetailsStandardSchemeFactory implements SchemeFactory {
    public FeedUserDetailsStandardScheme getScheme() {
      return new FeedUserDetailsStandardScheme();
    }
  }

  private static class FeedUserDetailsStandardScheme extends StandardScheme<FeedUserDetails> {

    public void read(TProtocol iprot, FeedUserDetails struct) throws TException {
      TField schemeField;
      // Reads fields until the STOP marker. A known id with the wrong wire type is skipped, and so
      // is an unknown id. If the same id appears twice, the later value replaces the earlier one.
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
              struct.user = new User();
              struct.user.read(iprot);
              struct.setUserIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // USER_STATS
            if (schemeField.type == TType.STRUCT) {
              struct.userStats = new UserStatsResponse();
              struct.userStats.read(iprot);
              struct.setUserStatsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      // validate runs after the struct end, so a decoded but invalid nested struct throws only
      // after the whole struct has been consumed.
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, FeedUserDetails struct) throws TException {
      // Validation comes before any bytes are written, so an invalid nested struct throws without
      // leaving a partial struct on the protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The null check and isSet test the same condition; an unset field writes nothing at all,
      // not even a field header.
      if (struct.user != null) {
        if (struct.isSetUser()) {
          oprot.writeFieldBegin(USER_FIELD_DESC);
          struct.user.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.userStats != null) {
        if (struct.isSetUserStats()) {
          oprot.writeFieldBegin(USER_STATS_FIELD_DESC);
          struct.userStats.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The stop marker is what ends the reader's loop; without it a standard reader would go on
      // into the bytes that follow.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FeedUserDetailsTupleSchemeFactory implements SchemeFactory {
    public FeedUserDetailsTupleScheme getScheme() {
      return new FeedUserDetailsTupleScheme();
    }
  }

  private static class FeedUserDetailsTupleScheme extends TupleScheme<FeedUserDetails> {

    @Override
    public void write(TProtocol prot, FeedUserDetails struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks user and bit 1 marks userStats. With only userStats set, the bitset is {1} and
      // only userStats' bytes follow. No field ids go on the wire, so reader and writer must agree
      // on both the bit order and the value order.
      BitSet optionals = new BitSet();
      if (struct.isSetUser()) {
        optionals.set(0);
      }
      if (struct.isSetUserStats()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetUser()) {
        struct.user.write(oprot);
      }
      if (struct.isSetUserStats()) {
        struct.userStats.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, FeedUserDetails struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads exactly two bits and then the flagged values, in the same order the writer used.
      // Unlike the standard scheme, this path does not call validate.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.user = new User();
        struct.user.read(iprot);
        struct.setUserIsSet(true);
      }
      if (incoming.get(1)) {
        struct.userStats = new UserStatsResponse();
        struct.userStats.read(iprot);
        struct.setUserStatsIsSet(true);
      }
    }
  }

}
