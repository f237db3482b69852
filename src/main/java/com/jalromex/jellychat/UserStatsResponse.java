/*
 * Carries up to five optional numeric user statistics (friend, post, followed-user and follower
 * counts, plus a level) as a Thrift struct that can be read from and written to any Thrift
 * protocol. Each field has one bit in a shared one-byte presence mask. Setters turn the bit on and
 * unset methods turn it off, and equals, hashCode, compareTo, toString and both wire codecs look
 * at that bit rather than at the raw value. read and write pick a codec by the protocol's scheme
 * class: a field-tagged codec for standard protocols, or a positional, bitset-prefixed codec for
 * the tuple protocol. Java serialization reuses the compact protocol through writeObject and
 * readObject.
 */
package com.jalromex.jellychat;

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
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Implementing TBase lets generic Thrift code read, write, copy and inspect this struct through
 * the _Fields enum without knowing its members. The compareTo ordering looks at presence first and
 * then at value, so it stays consistent with equals.
 */
@SuppressWarnings("all") public class UserStatsResponse implements org.apache.thrift.TBase<UserStatsResponse, UserStatsResponse._Fields>, java.io.Serializable, Cloneable, Comparable<UserStatsResponse> {
  /**
   * Passed to writeStructBegin by the standard codec. On the wire, fields are identified by the
   * ids in the descriptors below rather than by this name.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("UserStatsResponse");

  /**
   * Each descriptor pairs a field name with its Thrift type and id. The id and type must match the
   * cases in readFields, or an incoming value is skipped as unknown.
   */
  private static final org.apache.thrift.protocol.TField FRIEND_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("friendCount", org.apache.thrift.protocol.TType.I32, (short)1);
  /**
   * The type is I64, not I32, so postCount is written with writeI64 and is only accepted on read
   * when it arrives as I64.
   */
  private static final org.apache.thrift.protocol.TField POST_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("postCount", org.apache.thrift.protocol.TType.I64, (short)2);
  private static final org.apache.thrift.protocol.TField FOLLOWED_USERS_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("followedUsersCount", org.apache.thrift.protocol.TType.I32, (short)3);
  private static final org.apache.thrift.protocol.TField FOLLOWERS_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("followersCount", org.apache.thrift.protocol.TType.I32, (short)4);
  private static final org.apache.thrift.protocol.TField USER_LEVEL_FIELD_DESC = new org.apache.thrift.protocol.TField("userLevel", org.apache.thrift.protocol.TType.I16, (short)5);

  /**
   * Keyed by the class returned from protocol.getScheme(). Only StandardScheme and TupleScheme
   * have entries, so read and write get null for any other scheme class.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new UserStatsResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UserStatsResponseTupleSchemeFactory());
  }

  /**
   * These fields are public, but assigning one directly does not set its presence bit. Until
   * setFriendCountIsSet(true) is called, the value stays invisible to equals, hashCode, toString
   * and both codecs.
   */
  public int friendCount; // optional
  public long postCount; // optional
  public int followedUsersCount; // optional
  public int followersCount; // optional
  public short userLevel; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    FRIEND_COUNT((short)1, "friendCount"),
    POST_COUNT((short)2, "postCount"),
    FOLLOWED_USERS_COUNT((short)3, "followedUsersCount"),
    FOLLOWERS_COUNT((short)4, "followersCount"),
    USER_LEVEL((short)5, "userLevel");

    /**
     * Filled once in the static block from every constant and keyed by wire name, so findByName is
     * a single map lookup that returns null for any other name.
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
      // Ids outside 1 to 5, such as 0 or 6, reach default and return null, so callers can treat
      // unknown ids as absent instead of failing.
      switch(fieldId) {
        case 1: // FRIEND_COUNT
          return FRIEND_COUNT;
        case 2: // POST_COUNT
          return POST_COUNT;
        case 3: // FOLLOWED_USERS_COUNT
          return FOLLOWED_USERS_COUNT;
        case 4: // FOLLOWERS_COUNT
          return FOLLOWERS_COUNT;
        case 5: // USER_LEVEL
          return USER_LEVEL;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For callers that treat an unknown id as an error: an id of 7, for example, throws
      // IllegalArgumentException with the message "Field 7 doesn't exist!".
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

  // isset id assignments
  private static final int __FRIENDCOUNT_ISSET_ID = 0;
  /**
   * Each constant is a bit index into __isset_bitfield, one per field. The indexes 0 to 4 fit
   * inside a single byte.
   */
  private static final int __POSTCOUNT_ISSET_ID = 1;
  private static final int __FOLLOWEDUSERSCOUNT_ISSET_ID = 2;
  private static final int __FOLLOWERSCOUNT_ISSET_ID = 3;
  private static final int __USERLEVEL_ISSET_ID = 4;
  /**
   * A value of zero means no field is present. For example, after setPostCount and setUserLevel,
   * bits 1 and 4 are on, giving 0b10010 = 18.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.FRIEND_COUNT,_Fields.POST_COUNT,_Fields.FOLLOWED_USERS_COUNT,_Fields.FOLLOWERS_COUNT,_Fields.USER_LEVEL};
  /**
   * Holds each field's name, OPTIONAL requirement and Thrift type, exposed read-only so callers
   * cannot alter it.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap iterates in enum declaration order, which here is also ascending field-id order.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.FRIEND_COUNT, new org.apache.thrift.meta_data.FieldMetaData("friendCount", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.POST_COUNT, new org.apache.thrift.meta_data.FieldMetaData("postCount", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.FOLLOWED_USERS_COUNT, new org.apache.thrift.meta_data.FieldMetaData("followedUsersCount", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.FOLLOWERS_COUNT, new org.apache.thrift.meta_data.FieldMetaData("followersCount", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.USER_LEVEL, new org.apache.thrift.meta_data.FieldMetaData("userLevel", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I16)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the metadata under this class with Thrift's FieldMetaData so it can be looked up
    // by class; this runs once, when the class is initialised.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(UserStatsResponse.class, metaDataMap);
  }

  /**
   * All numeric fields start at 0 and the presence mask starts empty, so a new instance is written
   * as a struct with no fields.
   */
  public UserStatsResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public UserStatsResponse(UserStatsResponse other) {
    // Copying the mask together with the values keeps presence identical. Every field is a
    // primitive, so copying the fields already gives a fully independent object.
    __isset_bitfield = other.__isset_bitfield;
    this.friendCount = other.friendCount;
    this.postCount = other.postCount;
    this.followedUsersCount = other.followedUsersCount;
    this.followersCount = other.followersCount;
    this.userLevel = other.userLevel;
  }

  public UserStatsResponse deepCopy() {
    // Returns a new instance built by the copy constructor, so later changes to either object do
    // not affect the other.
    return new UserStatsResponse(this);
  }

  /**
   * Clears each presence bit and zeroes each value. Without the zeroing, getters and direct field
   * reads would still return the old values after a clear.
   */
  public void clear() {
    setFriendCountIsSet(false);
    this.friendCount = 0;
    setPostCountIsSet(false);
    this.postCount = 0;
    setFollowedUsersCountIsSet(false);
    this.followedUsersCount = 0;
    setFollowersCountIsSet(false);
    this.followersCount = 0;
    setUserLevelIsSet(false);
    this.userLevel = 0;
  }

  /**
   * Returns the stored value whether or not it is present; only isSetFriendCount tells a real 0
   * apart from an absent field.
   */
  public int getFriendCount() {
    return this.friendCount;
  }

  /**
   * Stores the value, marks it present and returns this so calls can chain, as in new
   * UserStatsResponse().setFriendCount(3).setUserLevel((short) 2).
   */
  public UserStatsResponse setFriendCount(int friendCount) {
    this.friendCount = friendCount;
    setFriendCountIsSet(true);
    return this;
  }

  public void unsetFriendCount() {
    // Only the bit is cleared. The old value stays in the field and getFriendCount still returns
    // it, but every presence-aware method ignores it.
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __FRIENDCOUNT_ISSET_ID);
  }

  /** Returns true if field friendCount is set (has been assigned a value) and false otherwise */
  public boolean isSetFriendCount() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __FRIENDCOUNT_ISSET_ID);
  }

  public void setFriendCountIsSet(boolean value) {
    // Passing false behaves like unsetFriendCount; passing true marks the field present without
    // touching its value. Both codecs call this with true right after assigning the field
    // directly.
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __FRIENDCOUNT_ISSET_ID, value);
  }

  /**
   * Returns a long because the field is declared as Thrift I64, the only 64-bit field in this
   * struct.
   */
  public long getPostCount() {
    return this.postCount;
  }

  public UserStatsResponse setPostCount(long postCount) {
    // The presence bit is set after the value is stored; this order matters only to code that
    // reads the object while it is being changed.
    this.postCount = postCount;
    setPostCountIsSet(true);
    return this;
  }

  public void unsetPostCount() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __POSTCOUNT_ISSET_ID);
  }

  /** Returns true if field postCount is set (has been assigned a value) and false otherwise */
  public boolean isSetPostCount() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __POSTCOUNT_ISSET_ID);
  }

  public void setPostCountIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __POSTCOUNT_ISSET_ID, value);
  }

  /**
   * Like the other getters, this returns the raw value even when isSetFollowedUsersCount is false.
   */
  public int getFollowedUsersCount() {
    return this.followedUsersCount;
  }

  public UserStatsResponse setFollowedUsersCount(int followedUsersCount) {
    this.followedUsersCount = followedUsersCount;
    setFollowedUsersCountIsSet(true);
    return this;
  }

  public void unsetFollowedUsersCount() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __FOLLOWEDUSERSCOUNT_ISSET_ID);
  }

  /** Returns true if field followedUsersCount is set (has been assigned a value) and false otherwise */
  public boolean isSetFollowedUsersCount() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __FOLLOWEDUSERSCOUNT_ISSET_ID);
  }

  public void setFollowedUsersCountIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __FOLLOWEDUSERSCOUNT_ISSET_ID, value);
  }

  /**
   * Returns the stored follower count with no presence check; a fresh or cleared instance returns
   * 0.
   */
  public int getFollowersCount() {
    return this.followersCount;
  }

  public UserStatsResponse setFollowersCount(int followersCount) {
    this.followersCount = followersCount;
    setFollowersCountIsSet(true);
    return this;
  }

  public void unsetFollowersCount() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __FOLLOWERSCOUNT_ISSET_ID);
  }

  /** Returns true if field followersCount is set (has been assigned a value) and false otherwise */
  public boolean isSetFollowersCount() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __FOLLOWERSCOUNT_ISSET_ID);
  }

  public void setFollowersCountIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __FOLLOWERSCOUNT_ISSET_ID, value);
  }

  /**
   * Returns a short because the field is Thrift I16, so values are limited to -32768 through
   * 32767.
   */
  public short getUserLevel() {
    return this.userLevel;
  }

  public UserStatsResponse setUserLevel(short userLevel) {
    // Callers holding an int literal must cast it, for example setUserLevel((short) 3).
    this.userLevel = userLevel;
    setUserLevelIsSet(true);
    return this;
  }

  public void unsetUserLevel() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __USERLEVEL_ISSET_ID);
  }

  /** Returns true if field userLevel is set (has been assigned a value) and false otherwise */
  public boolean isSetUserLevel() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __USERLEVEL_ISSET_ID);
  }

  public void setUserLevelIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __USERLEVEL_ISSET_ID, value);
  }

  /**
   * A generic setter. A null value unsets the field; any other value is cast to that field's boxed
   * type. So passing an Integer for POST_COUNT throws ClassCastException, and a null field throws
   * NullPointerException when the switch runs.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case FRIEND_COUNT:
      if (value == null) {
        unsetFriendCount();
      } else {
        setFriendCount((Integer)value);
      }
      break;

    case POST_COUNT:
      if (value == null) {
        unsetPostCount();
      } else {
        setPostCount((Long)value);
      }
      break;

    case FOLLOWED_USERS_COUNT:
      if (value == null) {
        unsetFollowedUsersCount();
      } else {
        setFollowedUsersCount((Integer)value);
      }
      break;

    case FOLLOWERS_COUNT:
      if (value == null) {
        unsetFollowersCount();
      } else {
        setFollowersCount((Integer)value);
      }
      break;

    case USER_LEVEL:
      if (value == null) {
        unsetUserLevel();
      } else {
        setUserLevel((Short)value);
      }
      break;

    }
  }

  /**
   * Boxes the current value without checking presence, so an unset field comes back as its stored
   * value (0 on a new instance). The throw at the end is reached only by a constant that has no
   * case here.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case FRIEND_COUNT:
      return Integer.valueOf(getFriendCount());

    case POST_COUNT:
      return Long.valueOf(getPostCount());

    case FOLLOWED_USERS_COUNT:
      return Integer.valueOf(getFollowedUsersCount());

    case FOLLOWERS_COUNT:
      return Integer.valueOf(getFollowersCount());

    case USER_LEVEL:
      return Short.valueOf(getUserLevel());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected with IllegalArgumentException before the switch is reached.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case FRIEND_COUNT:
      return isSetFriendCount();
    case POST_COUNT:
      return isSetPostCount();
    case FOLLOWED_USERS_COUNT:
      return isSetFollowedUsersCount();
    case FOLLOWERS_COUNT:
      return isSetFollowersCount();
    case USER_LEVEL:
      return isSetUserLevel();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Anything that is not a UserStatsResponse compares unequal; an instance of this type goes on
    // to the field-by-field comparison.
    if (that == null)
      return false;
    if (that instanceof UserStatsResponse)
      return this.equals((UserStatsResponse)that);
    return false;
  }

  /**
   * For each field, both objects must agree on presence. If the field is present in both, the
   * values must match; if it is absent in both, the stored values are ignored. For example, an
   * unset friendCount holding 5 still equals an unset friendCount holding 0.
   */
  public boolean equals(UserStatsResponse that) {
    if (that == null)
      return false;

    // The leading true && has no effect on the result.
    boolean this_present_friendCount = true && this.isSetFriendCount();
    boolean that_present_friendCount = true && that.isSetFriendCount();
    if (this_present_friendCount || that_present_friendCount) {
      if (!(this_present_friendCount && that_present_friendCount))
        return false;
      if (this.friendCount != that.friendCount)
        return false;
    }

    boolean this_present_postCount = true && this.isSetPostCount();
    boolean that_present_postCount = true && that.isSetPostCount();
    if (this_present_postCount || that_present_postCount) {
      if (!(this_present_postCount && that_present_postCount))
        return false;
      if (this.postCount != that.postCount)
        return false;
    }

    boolean this_present_followedUsersCount = true && this.isSetFollowedUsersCount();
    boolean that_present_followedUsersCount = true && that.isSetFollowedUsersCount();
    if (this_present_followedUsersCount || that_present_followedUsersCount) {
      if (!(this_present_followedUsersCount && that_present_followedUsersCount))
        return false;
      if (this.followedUsersCount != that.followedUsersCount)
        return false;
    }

    boolean this_present_followersCount = true && this.isSetFollowersCount();
    boolean that_present_followersCount = true && that.isSetFollowersCount();
    if (this_present_followersCount || that_present_followersCount) {
      if (!(this_present_followersCount && that_present_followersCount))
        return false;
      if (this.followersCount != that.followersCount)
        return false;
    }

    boolean this_present_userLevel = true && this.isSetUserLevel();
    boolean that_present_userLevel = true && that.isSetUserLevel();
    if (this_present_userLevel || that_present_userLevel) {
      if (!(this_present_userLevel && that_present_userLevel))
        return false;
      if (this.userLevel != that.userLevel)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds its presence flag, and its value only when present. This matches equals,
    // which ignores unset values, so equal objects always produce the same hash.
    List<Object> list = new ArrayList<Object>();

    boolean present_friendCount = true && (isSetFriendCount());
    list.add(present_friendCount);
    if (present_friendCount)
      list.add(friendCount);

    boolean present_postCount = true && (isSetPostCount());
    list.add(present_postCount);
    if (present_postCount)
      list.add(postCount);

    boolean present_followedUsersCount = true && (isSetFollowedUsersCount());
    list.add(present_followedUsersCount);
    if (present_followedUsersCount)
      list.add(followedUsersCount);

    boolean present_followersCount = true && (isSetFollowersCount());
    list.add(present_followersCount);
    if (present_followersCount)
      list.add(followersCount);

    boolean present_userLevel = true && (isSetUserLevel());
    list.add(present_userLevel);
    if (present_userLevel)
      list.add(userLevel);

    return list.hashCode();
  }

  @Override
  public int compareTo(UserStatsResponse other) {
    // Instances of different classes, such as subclasses, are ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order. An unset field sorts before a set one because false is less
    // than true. For example, an object with only postCount = 10 sorts before one with friendCount
    // = 1, because friendCount is checked first.
    lastComparison = Boolean.valueOf(isSetFriendCount()).compareTo(other.isSetFriendCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both sides have the field, since the presence comparison above
    // has already returned on any mismatch.
    if (isSetFriendCount()) {
      lastComparison = TBaseHelper.compareTo(this.friendCount, other.friendCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPostCount()).compareTo(other.isSetPostCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPostCount()) {
      lastComparison = TBaseHelper.compareTo(this.postCount, other.postCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFollowedUsersCount()).compareTo(other.isSetFollowedUsersCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFollowedUsersCount()) {
      lastComparison = TBaseHelper.compareTo(this.followedUsersCount, other.followedUsersCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFollowersCount()).compareTo(other.isSetFollowersCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFollowersCount()) {
      lastComparison = TBaseHelper.compareTo(this.followersCount, other.followersCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUserLevel()).compareTo(other.isSetUserLevel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserLevel()) {
      lastComparison = TBaseHelper.compareTo(this.userLevel, other.userLevel);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    // Returns null for unknown ids, just like _Fields.findByThriftId.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Builds a codec through the matching factory on every call. Standard protocols such as binary
    // and compact report StandardScheme, while TTupleProtocol reports TupleScheme.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Chooses the codec the same way as read, so data must be read with a protocol of the same
    // scheme it was written with.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only present fields, separated by commas: with postCount 10 and userLevel 2 this gives
    // "UserStatsResponse(postCount:10, userLevel:2)", and with no fields set it gives
    // "UserStatsResponse()".
    StringBuilder sb = new StringBuilder("UserStatsResponse(");
    boolean first = true;

    if (isSetFriendCount()) {
      sb.append("friendCount:");
      sb.append(this.friendCount);
      first = false;
    }
    if (isSetPostCount()) {
      if (!first) sb.append(", ");
      sb.append("postCount:");
      sb.append(this.postCount);
      first = false;
    }
    if (isSetFollowedUsersCount()) {
      if (!first) sb.append(", ");
      sb.append("followedUsersCount:");
      sb.append(this.followedUsersCount);
      first = false;
    }
    if (isSetFollowersCount()) {
      if (!first) sb.append(", ");
      sb.append("followersCount:");
      sb.append(this.followersCount);
      first = false;
    }
    if (isSetUserLevel()) {
      if (!first) sb.append(", ");
      sb.append("userLevel:");
      sb.append(this.userLevel);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks because every field is optional. The standard codec calls it after reading and
   * before writing, so any rule added here covers both directions.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes the struct with the compact protocol straight onto the object
      // stream, and any TException is rethrown wrapped in an IOException.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // clear the isset flags before reading the fields
      __isset_bitfield = 0;
      // Only the fields present when the object was written appear on the stream, so all other
      // fields stay unset.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Returns a new scheme object on every call; the scheme keeps no state between uses.
   */
  private static class UserStatsResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return createScheme();
    }

    public UserStatsResponseStandardScheme createScheme() {
      return new UserStatsResponseStandardScheme();
    }
  }

  /**
   * Field-tagged encoding: each present field is preceded by a header with its type and id, and a
   * STOP marker ends the struct. This lets readers skip ids they do not know.
   */
  private static class UserStatsResponseStandardScheme extends StandardScheme {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, TBase struct) throws org.apache.thrift.TException {
      writeFields(oprot, (UserStatsResponse) struct);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, TBase struct) throws org.apache.thrift.TException {
      readFields(iprot, (UserStatsResponse) struct);
    }

    /**
     * Reads field headers until STOP. A field whose id and type both match is stored and marked
     * present; any other field is skipped. Presence is never cleared here, so reading into a
     * reused object merges the new fields into the old ones.
     */
    public void readFields(org.apache.thrift.protocol.TProtocol iprot, UserStatsResponse struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FRIEND_COUNT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.friendCount = iprot.readI32();
              struct.setFriendCountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // POST_COUNT
            // If id 2 arrives with a type other than I64, for example I32, it is skipped and
            // postCount keeps its previous state.
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.postCount = iprot.readI64();
              struct.setPostCountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // FOLLOWED_USERS_COUNT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.followedUsersCount = iprot.readI32();
              struct.setFollowedUsersCountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // FOLLOWERS_COUNT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.followersCount = iprot.readI32();
              struct.setFollowersCountIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // USER_LEVEL
            if (schemeField.type == org.apache.thrift.protocol.TType.I16) {
              struct.userLevel = iprot.readI16();
              struct.setUserLevelIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, including skipped ones, so the protocol stays in step with the
        // field headers.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    public void writeFields(org.apache.thrift.protocol.TProtocol oprot, UserStatsResponse struct) throws org.apache.thrift.TException {
      // Runs before anything is written, so a failed check leaves the output untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Only present fields are written, in ascending id order. Absent fields take no space at
      // all.
      if (struct.isSetFriendCount()) {
        oprot.writeFieldBegin(FRIEND_COUNT_FIELD_DESC);
        oprot.writeI32(struct.friendCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetPostCount()) {
        oprot.writeFieldBegin(POST_COUNT_FIELD_DESC);
        oprot.writeI64(struct.postCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetFollowedUsersCount()) {
        oprot.writeFieldBegin(FOLLOWED_USERS_COUNT_FIELD_DESC);
        oprot.writeI32(struct.followedUsersCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetFollowersCount()) {
        oprot.writeFieldBegin(FOLLOWERS_COUNT_FIELD_DESC);
        oprot.writeI32(struct.followersCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetUserLevel()) {
        oprot.writeFieldBegin(USER_LEVEL_FIELD_DESC);
        oprot.writeI16(struct.userLevel);
        oprot.writeFieldEnd();
      }
      // Writes the STOP marker that ends the read loop in readFields; without it a reader would
      // run past the end of the struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Like the standard factory, this creates a new, stateless tuple codec on every request.
   */
  private static class UserStatsResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return createScheme();
    }

    public UserStatsResponseTupleScheme createScheme() {
      return new UserStatsResponseTupleScheme();
    }
  }

  /**
   * Positional encoding with no field headers: a 5-bit presence set comes first, then the present
   * values in id order. Reader and writer must agree on field count and order, because there are
   * no ids to resync on.
   */
  private static class UserStatsResponseTupleScheme extends TupleScheme<UserStatsResponse> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, UserStatsResponse struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for field id i + 1. For example, with friendCount and followersCount present,
      // bits 0 and 3 are on and two I32 values follow.
      BitSet optionals = new BitSet();
      if (struct.isSetFriendCount()) {
        optionals.set(0);
      }
      if (struct.isSetPostCount()) {
        optionals.set(1);
      }
      if (struct.isSetFollowedUsersCount()) {
        optionals.set(2);
      }
      if (struct.isSetFollowersCount()) {
        optionals.set(3);
      }
      if (struct.isSetUserLevel()) {
        optionals.set(4);
      }
      // The width of 5 must match the readBitSet width on the reading side. The values written
      // after it follow the same bit order.
      oprot.writeBitSet(optionals, 5);
      if (struct.isSetFriendCount()) {
        oprot.writeI32(struct.friendCount);
      }
      if (struct.isSetPostCount()) {
        oprot.writeI64(struct.postCount);
      }
      if (struct.isSetFollowedUsersCount()) {
        oprot.writeI32(struct.followedUsersCount);
      }
      if (struct.isSetFollowersCount()) {
        oprot.writeI32(struct.followersCount);
      }
      if (struct.isSetUserLevel()) {
        oprot.writeI16(struct.userLevel);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, UserStatsResponse struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Values must be read in exactly the order write emitted them, because they carry no tags;
      // reading userLevel before postCount would misread the bytes.
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        // As in the standard codec, fields whose bit is off are left as they were rather than
        // being cleared.
        struct.friendCount = iprot.readI32();
        struct.setFriendCountIsSet(true);
      }
      if (incoming.get(1)) {
        struct.postCount = iprot.readI64();
        struct.setPostCountIsSet(true);
      }
      if (incoming.get(2)) {
        struct.followedUsersCount = iprot.readI32();
        struct.setFollowedUsersCountIsSet(true);
      }
      if (incoming.get(3)) {
        struct.followersCount = iprot.readI32();
        struct.setFollowersCountIsSet(true);
      }
      if (incoming.get(4)) {
        struct.userLevel = iprot.readI16();
        struct.setUserLevelIsSet(true);
      }
    }
  }

}
