/*
 * Holds a user record as a Thrift struct with two required fields, userId and name, and nine
 * optional ones. The record can be filled from a Gson JsonObject, written to and read from Thrift
 * protocols, and carried through Java serialization. parseJson copies JSON keys into fields and
 * passes the same object on to ProfileDetails and UserFlags for their own keys. read and write
 * choose a scheme from the protocol's scheme class: the standard scheme writes tagged fields, and
 * the tuple scheme writes the required values, then a nine-bit presence mask, then the present
 * optional values. Presence of the four boolean fields lives in one byte bitfield, while the
 * reference fields count as present when non-null.
 */
package com.jalromex.jellychat;

import com.google.gson.JsonObject;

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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class User implements org.apache.thrift.TBase<User, User._Fields>, java.io.Serializable, Cloneable, Comparable<User> {
  /**
   * Struct name handed to writeStructBegin by the standard scheme writer.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("User");

  /**
   * Each descriptor pairs a field name with its wire type tag and id. The ids in use are 1, 2 and
   * 5 through 13; 3 and 4 are not used. Each id must match its _Fields constant and its case label
   * in readFields, or a written value would be read back into the wrong field or skipped as
   * unknown.
   */
  private static final org.apache.thrift.protocol.TField USER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("userId", org.apache.thrift.protocol.TType.STRUCT, (short)1);
  private static final org.apache.thrift.protocol.TField NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("name", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField UNIQUE_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("uniqueName", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField IS_STAFF_FIELD_DESC = new org.apache.thrift.protocol.TField("isStaff", org.apache.thrift.protocol.TType.BOOL, (short)6);
  private static final org.apache.thrift.protocol.TField PROFILE_DETAILS_FIELD_DESC = new org.apache.thrift.protocol.TField("profileDetails", org.apache.thrift.protocol.TType.STRUCT, (short)7);
  private static final org.apache.thrift.protocol.TField IS_PARTNER_FIELD_DESC = new org.apache.thrift.protocol.TField("isPartner", org.apache.thrift.protocol.TType.BOOL, (short)8);
  private static final org.apache.thrift.protocol.TField IS_PRIVATE_FIELD_DESC = new org.apache.thrift.protocol.TField("isPrivate", org.apache.thrift.protocol.TType.BOOL, (short)9);
  private static final org.apache.thrift.protocol.TField REPUTATION_FIELD_DESC = new org.apache.thrift.protocol.TField("reputation", org.apache.thrift.protocol.TType.STRUCT, (short)10);
  private static final org.apache.thrift.protocol.TField IS_ULTRA_FIELD_DESC = new org.apache.thrift.protocol.TField("isUltra", org.apache.thrift.protocol.TType.BOOL, (short)11);
  private static final org.apache.thrift.protocol.TField USER_DATES_FIELD_DESC = new org.apache.thrift.protocol.TField("userDates", org.apache.thrift.protocol.TType.STRUCT, (short)12);
  private static final org.apache.thrift.protocol.TField USER_FLAGS_FIELD_DESC = new org.apache.thrift.protocol.TField("userFlags", org.apache.thrift.protocol.TType.STRUCT, (short)13);

  /**
   * Maps a scheme class to the factory that makes the matching reader and writer. It is filled
   * once in the static block below and only read afterwards, by read and write.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new UserStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UserTupleSchemeFactory());
  }

  /**
   * Reference fields count as set whenever they are non-null, so assigning one directly is enough
   * to mark it present. userId and name must be non-null before validate or any write succeeds.
   */
  public UserId userId; // required
  public String name; // required
  public String uniqueName; // optional
  /**
   * Assigning a boolean field directly leaves its presence bit in __isset_bitfield unchanged.
   * Until the bit is set through the setter or setIsStaffIsSet, equals, hashCode, compareTo,
   * toString and both writers treat the field as absent, whatever its value.
   */
  public boolean isStaff; // optional
  public ProfileDetails profileDetails; // optional
  public boolean isPartner; // optional
  public boolean isPrivate; // optional
  public Reputation reputation; // optional
  public boolean isUltra; // optional
  public UserDates userDates; // optional
  public UserFlags userFlags; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    USER_ID((short)1, "userId"),
    NAME((short)2, "name"),
    UNIQUE_NAME((short)5, "uniqueName"),
    IS_STAFF((short)6, "isStaff"),
    PROFILE_DETAILS((short)7, "profileDetails"),
    IS_PARTNER((short)8, "isPartner"),
    IS_PRIVATE((short)9, "isPrivate"),
    REPUTATION((short)10, "reputation"),
    IS_ULTRA((short)11, "isUltra"),
    USER_DATES((short)12, "userDates"),
    USER_FLAGS((short)13, "userFlags");

    /**
     * Lookup from wire field name, such as "userId", to constant; filled once by the static block
     * below.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Every constant is added under the name given in its constructor, so findByName knows
      // exactly the eleven names listed above.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids 3 and 4 and any id outside 1 to 13 reach the default branch and yield null. readFields
      // uses that gap to skip fields it does not know.
      switch(fieldId) {
        case 1: // USER_ID
          return USER_ID;
        case 2: // NAME
          return NAME;
        case 5: // UNIQUE_NAME
          return UNIQUE_NAME;
        case 6: // IS_STAFF
          return IS_STAFF;
        case 7: // PROFILE_DETAILS
          return PROFILE_DETAILS;
        case 8: // IS_PARTNER
          return IS_PARTNER;
        case 9: // IS_PRIVATE
          return IS_PRIVATE;
        case 10: // REPUTATION
          return REPUTATION;
        case 11: // IS_ULTRA
          return IS_ULTRA;
        case 12: // USER_DATES
          return USER_DATES;
        case 13: // USER_FLAGS
          return USER_FLAGS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For example, findByThriftIdOrThrow(3) gets null from the lookup and throws
      // IllegalArgumentException with the message "Field 3 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // The match is exact and case-sensitive, so "UserId" finds nothing. A null name also returns
      // null, since HashMap.get accepts a null key.
      return byName.get(name);
    }

    /**
     * Wire id and wire name of the field; both are fixed at enum construction and never change.
     */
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
	 * Fills fields from a JSON object in place. It never clears first, so fields whose keys are
	 * absent or JSON null keep their earlier values, and uniqueName and reputation are never
	 * touched here. Unlike the boolean keys, "id", "name" and "joinedAt" are read without a has
	 * check, so the object must contain them, even if only as JSON null.
	 */
	public void parseJson(JsonObject json) {

					// The JSON key is "id" while the field is userId. The string value is stored
					// in the value field of a new UserId.
					if (!json.get("id").isJsonNull()) {

						// A fresh UserId replaces any earlier one instead of updating it in place.
						this.userId = new UserId();
						this.userId.value = json.get("id").getAsString();

					}

					if (!json.get("name").isJsonNull()) {

						this.name = json.get("name").getAsString();

					}

					// A non-null joinedAt creates a new UserDates that holds only joinedAt,
					// replacing any earlier userDates. A JSON null leaves userDates as it was.
					if (!json.get("joinedAt").isJsonNull()) {

						this.userDates = new UserDates();
						this.userDates.joinedAt = json.get("joinedAt").getAsLong();

					}

					if (json.has("isStaff") && !json.get("isStaff").isJsonNull()) {

						// Assigns through the setter so the presence bit in __isset_bitfield is set.
						setIsStaff(json.get("isStaff").getAsBoolean());

					}

					// Each optional boolean key needs both has and a non-null check. A missing or
					// null key leaves the value and its presence bit unchanged.
					if (json.has("isPrivate") && !json.get("isPrivate").isJsonNull()) {
						setIsPrivate(json.get("isPrivate").getAsBoolean());
					}
					if (json.has("isPartner") && !json.get("isPartner").isJsonNull()) {
						setIsPartner(json.get("isPartner").getAsBoolean());

					}

					if (json.has("isUltra") && !json.get("isUltra").isJsonNull()) {

						setIsUltra(json.get("isUltra").getAsBoolean());

					}

					// profileDetails and userFlags are always replaced with new objects and parsed
					// from this same JSON object, so after parseJson both are present even when
					// the JSON has none of their keys.
					this.profileDetails = new ProfileDetails();
					this.profileDetails.parseJson(json);

					this.userFlags = new UserFlags();
					this.userFlags.parseJson(json);

	}


  /**
   * Bit positions inside __isset_bitfield for the four optional booleans; together they use bits 0
   * to 3.
   */
  private static final int __ISSTAFF_ISSET_ID = 0;
  private static final int __ISPARTNER_ISSET_ID = 1;
  private static final int __ISPRIVATE_ISSET_ID = 2;
  private static final int __ISULTRA_ISSET_ID = 3;
  /**
   * Presence bits for the primitive booleans, which cannot hold null. For example, after
   * setIsStaff(false) and setIsUltra(true) the byte is 1 | 8 = 9, and isSetIsPartner tests bit 1
   * and finds it clear.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.UNIQUE_NAME,_Fields.IS_STAFF,_Fields.PROFILE_DETAILS,_Fields.IS_PARTNER,_Fields.IS_PRIVATE,_Fields.REPUTATION,_Fields.IS_ULTRA,_Fields.USER_DATES,_Fields.USER_FLAGS};
  /**
   * Per-field requirement level and value type. It is shared by every User and exposed read-only.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps entries in _Fields declaration order, which is also wire-id order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // userId and name are REQUIRED, matching the checks in validate; every other entry is
    // OPTIONAL.
    tmpMap.put(_Fields.USER_ID, new FieldMetaData("userId", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, UserId.class)));
    tmpMap.put(_Fields.NAME, new FieldMetaData("name", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.UNIQUE_NAME, new FieldMetaData("uniqueName", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.IS_STAFF, new FieldMetaData("isStaff", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.PROFILE_DETAILS, new FieldMetaData("profileDetails", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, ProfileDetails.class)));
    tmpMap.put(_Fields.IS_PARTNER, new FieldMetaData("isPartner", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.IS_PRIVATE, new FieldMetaData("isPrivate", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.REPUTATION, new FieldMetaData("reputation", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Reputation.class)));
    tmpMap.put(_Fields.IS_ULTRA, new FieldMetaData("isUltra", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.USER_DATES, new FieldMetaData("userDates", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, UserDates.class)));
    tmpMap.put(_Fields.USER_FLAGS, new FieldMetaData("userFlags", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, UserFlags.class)));
    // Wrapped as unmodifiable so callers cannot change the shared metadata.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under User.class with Thrift's global metadata registry, so code that
    // looks up struct metadata by class finds these entries.
    FieldMetaData.addStructMetaDataMap(User.class, metaDataMap);
  }

  /**
   * The booleans start false with their presence bits clear, so a new User reports none of them as
   * set. userId and name start null, so validate fails until both are assigned.
   */
  public User() {
    this.isStaff = false;

    this.isPartner = false;

    this.isPrivate = false;

    this.isUltra = false;

  }

  /**
   * Sets the two required fields without checking them; a null argument is only caught later, by
   * validate or a write.
   */
  public User(
    UserId userId,
    String name)
  {
    this();
    this.userId = userId;
    this.name = name;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public User(User other) {
    // Copies the presence bits first so the copy reports exactly the same booleans as set. The
    // boolean values themselves are copied below whether their bits are set or not.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetUserId()) {
      // Nested structs are rebuilt with their own copy constructors instead of sharing the
      // instance; unset ones stay null.
      this.userId = new UserId(other.userId);
    }
    if (other.isSetName()) {
      // Strings are immutable, so sharing the reference is enough.
      this.name = other.name;
    }
    if (other.isSetUniqueName()) {
      this.uniqueName = other.uniqueName;
    }
    // Copied without a bit check; the bitfield copied above decides whether the value counts.
    this.isStaff = other.isStaff;
    if (other.isSetProfileDetails()) {
      this.profileDetails = new ProfileDetails(other.profileDetails);
    }
    this.isPartner = other.isPartner;
    this.isPrivate = other.isPrivate;
    if (other.isSetReputation()) {
      this.reputation = new Reputation(other.reputation);
    }
    this.isUltra = other.isUltra;
    if (other.isSetUserDates()) {
      this.userDates = new UserDates(other.userDates);
    }
    if (other.isSetUserFlags()) {
      this.userFlags = new UserFlags(other.userFlags);
    }
  }

  /**
   * Returns a new User built by the copy constructor above, so the same sharing rules apply.
   */
  public User deepCopy() {
    return new User(this);
  }

  /**
   * Returns the object to its just-constructed state: references nulled, boolean values false,
   * presence bits cleared. validate fails afterwards until userId and name are assigned again.
   */
  @Override
  public void clear() {
    this.userId = null;
    this.name = null;
    this.uniqueName = null;
    // Clearing the bit is what marks the field absent; resetting the value to false only keeps the
    // object tidy.
    setIsStaffIsSet(false);
    this.isStaff = false;

    this.profileDetails = null;
    setIsPartnerIsSet(false);
    this.isPartner = false;

    setIsPrivateIsSet(false);
    this.isPrivate = false;

    this.reputation = null;
    setIsUltraIsSet(false);
    this.isUltra = false;

    this.userDates = null;
    this.userFlags = null;
  }

  public UserId getUserId() {
    return this.userId;
  }

  /**
   * Setters return this so calls can be chained, as in new User().setName(n).setIsStaff(true).
   * Passing null makes a reference field absent.
   */
  public User setUserId(UserId userId) {
    this.userId = userId;
    return this;
  }

  /**
   * For reference fields, unsetting means nulling; there is no separate presence bit.
   */
  public void unsetUserId() {
    this.userId = null;
  }

  /** Returns true if field userId is set (has been assigned a value) and false otherwise */
  public boolean isSetUserId() {
    return this.userId != null;
  }

  /**
   * Only false has an effect, nulling the field. true cannot invent a value, so the reader's calls
   * with true leave the field as just assigned.
   */
  public void setUserIdIsSet(boolean value) {
    if (!value) {
      this.userId = null;
    }
  }

  public String getName() {
    return this.name;
  }

  public User setName(String name) {
    this.name = name;
    return this;
  }

  public void unsetName() {
    this.name = null;
  }

  /** Returns true if field name is set (has been assigned a value) and false otherwise */
  public boolean isSetName() {
    return this.name != null;
  }

  public void setNameIsSet(boolean value) {
    if (!value) {
      this.name = null;
    }
  }

  public String getUniqueName() {
    return this.uniqueName;
  }

  public User setUniqueName(String uniqueName) {
    this.uniqueName = uniqueName;
    return this;
  }

  public void unsetUniqueName() {
    this.uniqueName = null;
  }

  /** Returns true if field uniqueName is set (has been assigned a value) and false otherwise */
  public boolean isSetUniqueName() {
    return this.uniqueName != null;
  }

  public void setUniqueNameIsSet(boolean value) {
    if (!value) {
      this.uniqueName = null;
    }
  }

  public boolean isIsStaff() {
    return this.isStaff;
  }

  /**
   * Writes the value and then sets bit 0, so even false becomes a present field that writers emit.
   */
  public User setIsStaff(boolean isStaff) {
    this.isStaff = isStaff;
    setIsStaffIsSet(true);
    return this;
  }

  /**
   * Clears only the bit; isStaff keeps its last value, and isIsStaff still returns it.
   */
  public void unsetIsStaff() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISSTAFF_ISSET_ID);
  }

  /** Returns true if field isStaff is set (has been assigned a value) and false otherwise */
  public boolean isSetIsStaff() {
    // Reads bit 0 of the byte; the stored boolean value plays no part.
    return EncodingUtils.testBit(__isset_bitfield, __ISSTAFF_ISSET_ID);
  }

  public void setIsStaffIsSet(boolean value) {
    // Sets or clears bit 0 without touching the other bits; for example, a byte of 8 becomes 9
    // with value true.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISSTAFF_ISSET_ID, value);
  }

  public ProfileDetails getProfileDetails() {
    return this.profileDetails;
  }

  public User setProfileDetails(ProfileDetails profileDetails) {
    this.profileDetails = profileDetails;
    return this;
  }

  public void unsetProfileDetails() {
    this.profileDetails = null;
  }

  /** Returns true if field profileDetails is set (has been assigned a value) and false otherwise */
  public boolean isSetProfileDetails() {
    return this.profileDetails != null;
  }

  public void setProfileDetailsIsSet(boolean value) {
    if (!value) {
      this.profileDetails = null;
    }
  }

  public boolean isIsPartner() {
    return this.isPartner;
  }

  public User setIsPartner(boolean isPartner) {
    this.isPartner = isPartner;
    setIsPartnerIsSet(true);
    return this;
  }

  public void unsetIsPartner() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISPARTNER_ISSET_ID);
  }

  /** Returns true if field isPartner is set (has been assigned a value) and false otherwise */
  public boolean isSetIsPartner() {
    return EncodingUtils.testBit(__isset_bitfield, __ISPARTNER_ISSET_ID);
  }

  public void setIsPartnerIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISPARTNER_ISSET_ID, value);
  }

  public boolean isIsPrivate() {
    return this.isPrivate;
  }

  public User setIsPrivate(boolean isPrivate) {
    this.isPrivate = isPrivate;
    setIsPrivateIsSet(true);
    return this;
  }

  public void unsetIsPrivate() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISPRIVATE_ISSET_ID);
  }

  /** Returns true if field isPrivate is set (has been assigned a value) and false otherwise */
  public boolean isSetIsPrivate() {
    return EncodingUtils.testBit(__isset_bitfield, __ISPRIVATE_ISSET_ID);
  }

  public void setIsPrivateIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISPRIVATE_ISSET_ID, value);
  }

  public Reputation getReputation() {
    return this.reputation;
  }

  public User setReputation(Reputation reputation) {
    this.reputation = reputation;
    return this;
  }

  public void unsetReputation() {
    this.reputation = null;
  }

  /** Returns true if field reputation is set (has been assigned a value) and false otherwise */
  public boolean isSetReputation() {
    return this.reputation != null;
  }

  public void setReputationIsSet(boolean value) {
    if (!value) {
      this.reputation = null;
    }
  }

  public boolean isIsUltra() {
    return this.isUltra;
  }

  public User setIsUltra(boolean isUltra) {
    this.isUltra = isUltra;
    setIsUltraIsSet(true);
    return this;
  }

  public void unsetIsUltra() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISULTRA_ISSET_ID);
  }

  /** Returns true if field isUltra is set (has been assigned a value) and false otherwise */
  public boolean isSetIsUltra() {
    return EncodingUtils.testBit(__isset_bitfield, __ISULTRA_ISSET_ID);
  }

  public void setIsUltraIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISULTRA_ISSET_ID, value);
  }

  public UserDates getUserDates() {
    return this.userDates;
  }

  public User setUserDates(UserDates userDates) {
    this.userDates = userDates;
    return this;
  }

  public void unsetUserDates() {
    this.userDates = null;
  }

  /** Returns true if field userDates is set (has been assigned a value) and false otherwise */
  public boolean isSetUserDates() {
    return this.userDates != null;
  }

  public void setUserDatesIsSet(boolean value) {
    if (!value) {
      this.userDates = null;
    }
  }

  public UserFlags getUserFlags() {
    return this.userFlags;
  }

  public User setUserFlags(UserFlags userFlags) {
    this.userFlags = userFlags;
    return this;
  }

  public void unsetUserFlags() {
    this.userFlags = null;
  }

  /** Returns true if field userFlags is set (has been assigned a value) and false otherwise */
  public boolean isSetUserFlags() {
    return this.userFlags != null;
  }

  public void setUserFlagsIsSet(boolean value) {
    if (!value) {
      this.userFlags = null;
    }
  }

  /**
   * Generic setter keyed by field constant. A null value unsets the field, and any other value is
   * cast to the field's type, so a value of the wrong type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case USER_ID:
      if (value == null) {
        unsetUserId();
      } else {
        setUserId((UserId)value);
      }
      break;

    case NAME:
      if (value == null) {
        unsetName();
      } else {
        setName((String)value);
      }
      break;

    case UNIQUE_NAME:
      if (value == null) {
        unsetUniqueName();
      } else {
        setUniqueName((String)value);
      }
      break;

    case IS_STAFF:
      if (value == null) {
        unsetIsStaff();
      } else {
        // Unboxes the Boolean and goes through setIsStaff, so the presence bit is set too.
        setIsStaff((Boolean)value);
      }
      break;

    case PROFILE_DETAILS:
      if (value == null) {
        unsetProfileDetails();
      } else {
        setProfileDetails((ProfileDetails)value);
      }
      break;

    case IS_PARTNER:
      if (value == null) {
        unsetIsPartner();
      } else {
        setIsPartner((Boolean)value);
      }
      break;

    case IS_PRIVATE:
      if (value == null) {
        unsetIsPrivate();
      } else {
        setIsPrivate((Boolean)value);
      }
      break;

    case REPUTATION:
      if (value == null) {
        unsetReputation();
      } else {
        setReputation((Reputation)value);
      }
      break;

    case IS_ULTRA:
      if (value == null) {
        unsetIsUltra();
      } else {
        setIsUltra((Boolean)value);
      }
      break;

    case USER_DATES:
      if (value == null) {
        unsetUserDates();
      } else {
        setUserDates((UserDates)value);
      }
      break;

    case USER_FLAGS:
      if (value == null) {
        unsetUserFlags();
      } else {
        setUserFlags((UserFlags)value);
      }
      break;

    }
  }

  /**
   * Returns the raw value whatever its presence state. An unset reference field returns null,
   * while an unset boolean still returns its last stored value, boxed.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case USER_ID:
      return getUserId();

    case NAME:
      return getName();

    case UNIQUE_NAME:
      return getUniqueName();

    case IS_STAFF:
      return isIsStaff();

    case PROFILE_DETAILS:
      return getProfileDetails();

    case IS_PARTNER:
      return isIsPartner();

    case IS_PRIVATE:
      return isIsPrivate();

    case REPUTATION:
      return getReputation();

    case IS_ULTRA:
      return isIsUltra();

    case USER_DATES:
      return getUserDates();

    case USER_FLAGS:
      return getUserFlags();

    }
    // Every constant returns inside the switch, and a null field throws NullPointerException at
    // the switch itself. The throw only gives Java a return on every path.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected explicitly with IllegalArgumentException rather than failing inside
    // the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case USER_ID:
      return isSetUserId();
    case NAME:
      return isSetName();
    case UNIQUE_NAME:
      return isSetUniqueName();
    case IS_STAFF:
      return isSetIsStaff();
    case PROFILE_DETAILS:
      return isSetProfileDetails();
    case IS_PARTNER:
      return isSetIsPartner();
    case IS_PRIVATE:
      return isSetIsPrivate();
    case REPUTATION:
      return isSetReputation();
    case IS_ULTRA:
      return isSetIsUltra();
    case USER_DATES:
      return isSetUserDates();
    case USER_FLAGS:
      return isSetUserFlags();
    }
    throw new IllegalStateException();
  }

  /**
   * Anything that is not a User, including a subclass-unrelated type, is unequal. A User goes on
   * to the field-by-field check.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof User)
      return this.equals((User)that);
    return false;
  }

  /**
   * Two Users are equal when, field by field, they agree on presence and, where both have the
   * field, on its value. Absent fields are not compared, so two Users whose isStaff bits are both
   * clear are equal even if one holds true and the other false.
   */
  public boolean equals(User that) {
    if (that == null)
      return false;

    // The leading true && has no effect; presence comes only from isSetUserId.
    boolean this_present_userId = true && this.isSetUserId();
    boolean that_present_userId = true && that.isSetUserId();
    if (this_present_userId || that_present_userId) {
      if (!(this_present_userId && that_present_userId))
        return false;
      // Both sides are known present here, so userId is non-null and its equals can be called.
      if (!this.userId.equals(that.userId))
        return false;
    }

    boolean this_present_name = true && this.isSetName();
    boolean that_present_name = true && that.isSetName();
    if (this_present_name || that_present_name) {
      if (!(this_present_name && that_present_name))
        return false;
      if (!this.name.equals(that.name))
        return false;
    }

    boolean this_present_uniqueName = true && this.isSetUniqueName();
    boolean that_present_uniqueName = true && that.isSetUniqueName();
    if (this_present_uniqueName || that_present_uniqueName) {
      if (!(this_present_uniqueName && that_present_uniqueName))
        return false;
      if (!this.uniqueName.equals(that.uniqueName))
        return false;
    }

    boolean this_present_isStaff = true && this.isSetIsStaff();
    boolean that_present_isStaff = true && that.isSetIsStaff();
    if (this_present_isStaff || that_present_isStaff) {
      if (!(this_present_isStaff && that_present_isStaff))
        return false;
      // Booleans are compared with != only after both presence bits are confirmed set.
      if (this.isStaff != that.isStaff)
        return false;
    }

    boolean this_present_profileDetails = true && this.isSetProfileDetails();
    boolean that_present_profileDetails = true && that.isSetProfileDetails();
    if (this_present_profileDetails || that_present_profileDetails) {
      if (!(this_present_profileDetails && that_present_profileDetails))
        return false;
      if (!this.profileDetails.equals(that.profileDetails))
        return false;
    }

    boolean this_present_isPartner = true && this.isSetIsPartner();
    boolean that_present_isPartner = true && that.isSetIsPartner();
    if (this_present_isPartner || that_present_isPartner) {
      if (!(this_present_isPartner && that_present_isPartner))
        return false;
      if (this.isPartner != that.isPartner)
        return false;
    }

    boolean this_present_isPrivate = true && this.isSetIsPrivate();
    boolean that_present_isPrivate = true && that.isSetIsPrivate();
    if (this_present_isPrivate || that_present_isPrivate) {
      if (!(this_present_isPrivate && that_present_isPrivate))
        return false;
      if (this.isPrivate != that.isPrivate)
        return false;
    }

    boolean this_present_reputation = true && this.isSetReputation();
    boolean that_present_reputation = true && that.isSetReputation();
    if (this_present_reputation || that_present_reputation) {
      if (!(this_present_reputation && that_present_reputation))
        return false;
      if (!this.reputation.equals(that.reputation))
        return false;
    }

    boolean this_present_isUltra = true && this.isSetIsUltra();
    boolean that_present_isUltra = true && that.isSetIsUltra();
    if (this_present_isUltra || that_present_isUltra) {
      if (!(this_present_isUltra && that_present_isUltra))
        return false;
      if (this.isUltra != that.isUltra)
        return false;
    }

    boolean this_present_userDates = true && this.isSetUserDates();
    boolean that_present_userDates = true && that.isSetUserDates();
    if (this_present_userDates || that_present_userDates) {
      if (!(this_present_userDates && that_present_userDates))
        return false;
      if (!this.userDates.equals(that.userDates))
        return false;
    }

    boolean this_present_userFlags = true && this.isSetUserFlags();
    boolean that_present_userFlags = true && that.isSetUserFlags();
    if (this_present_userFlags || that_present_userFlags) {
      if (!(this_present_userFlags && that_present_userFlags))
        return false;
      if (!this.userFlags.equals(that.userFlags))
        return false;
    }

    return true;
  }

  /**
   * Hashes a list of each field's presence flag followed by its value, in field order, leaving out
   * values of absent fields. This keeps the hash in line with equals, which also ignores values of
   * absent fields.
   */
  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_userId = true && (isSetUserId());
    // The presence flag goes into the list even when the value does not, so a User with only
    // userId set hashes differently from one with only name set.
    list.add(present_userId);
    if (present_userId)
      list.add(userId);

    boolean present_name = true && (isSetName());
    list.add(present_name);
    if (present_name)
      list.add(name);

    boolean present_uniqueName = true && (isSetUniqueName());
    list.add(present_uniqueName);
    if (present_uniqueName)
      list.add(uniqueName);

    boolean present_isStaff = true && (isSetIsStaff());
    list.add(present_isStaff);
    if (present_isStaff)
      list.add(isStaff);

    boolean present_profileDetails = true && (isSetProfileDetails());
    list.add(present_profileDetails);
    if (present_profileDetails)
      list.add(profileDetails);

    boolean present_isPartner = true && (isSetIsPartner());
    list.add(present_isPartner);
    if (present_isPartner)
      list.add(isPartner);

    boolean present_isPrivate = true && (isSetIsPrivate());
    list.add(present_isPrivate);
    if (present_isPrivate)
      list.add(isPrivate);

    boolean present_reputation = true && (isSetReputation());
    list.add(present_reputation);
    if (present_reputation)
      list.add(reputation);

    boolean present_isUltra = true && (isSetIsUltra());
    list.add(present_isUltra);
    if (present_isUltra)
      list.add(isUltra);

    boolean present_userDates = true && (isSetUserDates());
    list.add(present_userDates);
    if (present_userDates)
      list.add(userDates);

    boolean present_userFlags = true && (isSetUserFlags());
    list.add(present_userFlags);
    if (present_userFlags)
      list.add(userFlags);

    // List.hashCode folds the elements in order as 31 * h + elementHash, starting from 1.
    return list.hashCode();
  }

  /**
   * Orders Users by comparing fields in id order: first whether each side has the field, then the
   * values if both do. The first difference decides. A null argument throws NullPointerException
   * at other.getClass().
   */
  @Override
  public int compareTo(User other) {
    // Objects of different runtime classes are ordered by class name, so no field comparison
    // happens across classes.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so a User without userId sorts before one with it.
    lastComparison = Boolean.valueOf(isSetUserId()).compareTo(other.isSetUserId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Reached only when both sides have the field, since unequal presence already returned.
    // TBaseHelper.compareTo compares the two values, and a nonzero result ends the comparison.
    if (isSetUserId()) {        lastComparison = TBaseHelper.compareTo(this.userId, other.userId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetName()).compareTo(other.isSetName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetName()) {        lastComparison = TBaseHelper.compareTo(this.name, other.name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUniqueName()).compareTo(other.isSetUniqueName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUniqueName()) {        lastComparison = TBaseHelper.compareTo(this.uniqueName, other.uniqueName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsStaff()).compareTo(other.isSetIsStaff());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Uses TBaseHelper's boolean comparison, so false sorts before true when both bits are set.
    if (isSetIsStaff()) {        lastComparison = TBaseHelper.compareTo(this.isStaff, other.isStaff);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetProfileDetails()).compareTo(other.isSetProfileDetails());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetProfileDetails()) {        lastComparison = TBaseHelper.compareTo(this.profileDetails, other.profileDetails);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsPartner()).compareTo(other.isSetIsPartner());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsPartner()) {        lastComparison = TBaseHelper.compareTo(this.isPartner, other.isPartner);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsPrivate()).compareTo(other.isSetIsPrivate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsPrivate()) {        lastComparison = TBaseHelper.compareTo(this.isPrivate, other.isPrivate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetReputation()).compareTo(other.isSetReputation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReputation()) {        lastComparison = TBaseHelper.compareTo(this.reputation, other.reputation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsUltra()).compareTo(other.isSetIsUltra());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsUltra()) {        lastComparison = TBaseHelper.compareTo(this.isUltra, other.isUltra);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUserDates()).compareTo(other.isSetUserDates());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserDates()) {        lastComparison = TBaseHelper.compareTo(this.userDates, other.userDates);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUserFlags()).compareTo(other.isSetUserFlags());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserFlags()) {        lastComparison = TBaseHelper.compareTo(this.userFlags, other.userFlags);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Every field matched in both presence and value, so compareTo returns 0 here exactly where
    // equals is true.
    return 0;
  }

  /**
   * Same lookup as _Fields.findByThriftId, so ids 3, 4 and unknown ids give null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The value of iprot.getScheme() must be one of the two classes registered in the static block. Any
    // other key finds no factory, and the call throws NullPointerException. A new scheme object is
    // made on each call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Same dispatch as read: the protocol's scheme class picks the factory, and a new writer is made
   * on each call.
   */
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Formats as User(userId:..., name:..., then optional fields). userId and name always appear,
   * even when null. Optional fields appear only when present, so a new User with only name "ann"
   * prints User(userId:null, name:ann).
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("User(");
    boolean first = true;

    sb.append("userId:");
    if (this.userId == null) {
      sb.append("null");
    } else {
      sb.append(this.userId);
    }
    // After the two always-printed fields, first is false, so every later field is preceded by a
    // comma.
    first = false;
    if (!first) sb.append(", ");
    sb.append("name:");
    if (this.name == null) {
      sb.append("null");
    } else {
      sb.append(this.name);
    }
    first = false;
    // The null check inside is redundant with isSetUniqueName, but harmless; it keeps the same
    // shape as the other reference fields.
    if (isSetUniqueName()) {
      if (!first) sb.append(", ");
      sb.append("uniqueName:");
      if (this.uniqueName == null) {
        sb.append("null");
      } else {
        sb.append(this.uniqueName);
      }
      first = false;
    }
    // A boolean appears only when its bit is set, even if its value is true.
    if (isSetIsStaff()) {
      if (!first) sb.append(", ");
      sb.append("isStaff:");
      sb.append(this.isStaff);
      first = false;
    }
    if (isSetProfileDetails()) {
      if (!first) sb.append(", ");
      sb.append("profileDetails:");
      if (this.profileDetails == null) {
        sb.append("null");
      } else {
        sb.append(this.profileDetails);
      }
      first = false;
    }
    if (isSetIsPartner()) {
      if (!first) sb.append(", ");
      sb.append("isPartner:");
      sb.append(this.isPartner);
      first = false;
    }
    if (isSetIsPrivate()) {
      if (!first) sb.append(", ");
      sb.append("isPrivate:");
      sb.append(this.isPrivate);
      first = false;
    }
    if (isSetReputation()) {
      if (!first) sb.append(", ");
      sb.append("reputation:");
      if (this.reputation == null) {
        sb.append("null");
      } else {
        sb.append(this.reputation);
      }
      first = false;
    }
    if (isSetIsUltra()) {
      if (!first) sb.append(", ");
      sb.append("isUltra:");
      sb.append(this.isUltra);
      first = false;
    }
    if (isSetUserDates()) {
      if (!first) sb.append(", ");
      sb.append("userDates:");
      if (this.userDates == null) {
        sb.append("null");
      } else {
        sb.append(this.userDates);
      }
      first = false;
    }
    if (isSetUserFlags()) {
      if (!first) sb.append(", ");
      sb.append("userFlags:");
      if (this.userFlags == null) {
        sb.append("null");
      } else {
        sb.append(this.userFlags);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Fails with TProtocolException if userId or name is null, and otherwise asks each non-null
   * nested struct to validate itself. It checks no value ranges.
   */
  public void validate() throws TException {
    // check for required fields
    if (userId == null) {
      // The message includes the full toString output, so whatever the fields hold ends up in the
      // exception text.
      throw new TProtocolException("Required field 'userId' was not present! Struct: " + toString());
    }
    if (name == null) {
      throw new TProtocolException("Required field 'name' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (userId != null) {
      userId.validate();
    }
    // A nested failure propagates unchanged, so a problem inside profileDetails fails this User's
    // validation too.
    if (profileDetails != null) {
      profileDetails.validate();
    }
    if (reputation != null) {
      reputation.validate();
    }
    if (userDates != null) {
      userDates.validate();
    }
    if (userFlags != null) {
      userFlags.validate();
    }
  }

  /**
   * Java serialization writes the struct through the compact protocol on the object stream instead
   * of writing Java fields. Because the writer calls validate, a User lacking userId or name
   * cannot be serialized.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      // Thrift errors are wrapped in IOException to fit the serialization signature.
      throw new java.io.IOException(te);
    }
  }

  /**
   * Rebuilds the object by reading compact-protocol data from the stream. A missing required field
   * surfaces as an IOException wrapping the validation error.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java deserialization runs neither this class's constructors nor its field initializers.
      // The bits are zeroed explicitly so only the fields actually read end up marked present.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Returns a new standard-scheme reader and writer on each request; neither holds state of its
   * own.
   */
  private static class UserStandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return createScheme();
    }

    public UserStandardScheme createScheme() {
      return new UserStandardScheme();
    }
  }

  /**
   * Handles protocols that tag each field with its id and type, such as binary and compact. This
   * is the path used by Java serialization above.
   */
  private static class UserStandardScheme extends StandardScheme {

    @Override
    public void write(TProtocol oprot, TBase struct) throws TException {
      // The cast assumes the struct passed in is a User, which holds when it came through
      // User.read or User.write.
      writeFields(oprot, (User) struct);
    }

    @Override
    public void read(TProtocol iprot, TBase struct) throws TException {
      readFields(iprot, (User) struct);
    }

    /**
     * Reads field headers until the STOP marker and fills matching fields, marking each present.
     * The struct is not cleared first, so a field missing from the input keeps its previous value.
     */
    public void readFields(org.apache.thrift.protocol.TProtocol iprot, User struct) throws TException {
      org.apache.thrift.protocol.TField schemeField;
      // Struct begin and end must bracket the loop to keep the protocol's nesting state balanced.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // The STOP marker ends the struct. Any field order is accepted, and a repeated id
        // overwrites the earlier value.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // The numeric id from the wire decides the field; the name on the wire plays no part.
        switch (schemeField.id) {
          case 1: // USER_ID
            // A field whose type tag does not match the declared type is not stored. Its value
            // goes to TProtocolUtil.skip and the field stays unset.
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.userId = new UserId();
              struct.userId.read(iprot);
              // userId was just assigned a non-null value, so this call changes nothing; only the
              // bitfield booleans need their bits set on read.
              struct.setUserIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.name = iprot.readString();
              struct.setNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // UNIQUE_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.uniqueName = iprot.readString();
              struct.setUniqueNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // IS_STAFF
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              // Bit 0 is set even when the wire value is false, so the field counts as present
              // afterwards.
              struct.isStaff = iprot.readBool();
              struct.setIsStaffIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // PROFILE_DETAILS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.profileDetails = new ProfileDetails();
              struct.profileDetails.read(iprot);
              struct.setProfileDetailsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // IS_PARTNER
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.isPartner = iprot.readBool();
              struct.setIsPartnerIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // IS_PRIVATE
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.isPrivate = iprot.readBool();
              struct.setIsPrivateIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // REPUTATION
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.reputation = new Reputation();
              struct.reputation.read(iprot);
              struct.setReputationIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // IS_ULTRA
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.isUltra = iprot.readBool();
              struct.setIsUltraIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // USER_DATES
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.userDates = new UserDates();
              struct.userDates.read(iprot);
              struct.setUserDatesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // USER_FLAGS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.userFlags = new UserFlags();
              struct.userFlags.read(iprot);
              struct.setUserFlagsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids this class does not know, including 3 and 4, are skipped whole, so input carrying
          // extra fields still reads.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, including skipped ones, to pair with readFieldBegin.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs only after the whole struct is consumed, so the stream stays positioned past this
      // struct even when validation fails.
      struct.validate();
    }

    /**
     * Writes the set fields in id order and ends with a STOP marker. Absent optional fields are
     * left out entirely rather than written as defaults.
     */
    public void writeFields(org.apache.thrift.protocol.TProtocol oprot, User struct) throws TException {
      // Checking first means a struct missing userId or name throws before any bytes are written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // After validate these null checks always pass, so both required fields are always written.
      if (struct.userId != null) {
        oprot.writeFieldBegin(USER_ID_FIELD_DESC);
        struct.userId.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.name != null) {
        oprot.writeFieldBegin(NAME_FIELD_DESC);
        oprot.writeString(struct.name);
        oprot.writeFieldEnd();
      }
      // For reference fields, being non-null and being set are the same test, so the inner check
      // always agrees with the outer one.
      if (struct.uniqueName != null) {
        if (struct.isSetUniqueName()) {
          oprot.writeFieldBegin(UNIQUE_NAME_FIELD_DESC);
          oprot.writeString(struct.uniqueName);
          oprot.writeFieldEnd();
        }
      }
      // A boolean is written only when its bit is set. Its value alone decides nothing, so an
      // unset false and an unset true both stay off the wire.
      if (struct.isSetIsStaff()) {
        oprot.writeFieldBegin(IS_STAFF_FIELD_DESC);
        oprot.writeBool(struct.isStaff);
        oprot.writeFieldEnd();
      }
      if (struct.profileDetails != null) {
        if (struct.isSetProfileDetails()) {
          oprot.writeFieldBegin(PROFILE_DETAILS_FIELD_DESC);
          struct.profileDetails.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetIsPartner()) {
        oprot.writeFieldBegin(IS_PARTNER_FIELD_DESC);
        oprot.writeBool(struct.isPartner);
        oprot.writeFieldEnd();
      }
      if (struct.isSetIsPrivate()) {
        oprot.writeFieldBegin(IS_PRIVATE_FIELD_DESC);
        oprot.writeBool(struct.isPrivate);
        oprot.writeFieldEnd();
      }
      if (struct.reputation != null) {
        if (struct.isSetReputation()) {
          oprot.writeFieldBegin(REPUTATION_FIELD_DESC);
          struct.reputation.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetIsUltra()) {
        oprot.writeFieldBegin(IS_ULTRA_FIELD_DESC);
        oprot.writeBool(struct.isUltra);
        oprot.writeFieldEnd();
      }
      if (struct.userDates != null) {
        if (struct.isSetUserDates()) {
          oprot.writeFieldBegin(USER_DATES_FIELD_DESC);
          struct.userDates.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.userFlags != null) {
        if (struct.isSetUserFlags()) {
          oprot.writeFieldBegin(USER_FLAGS_FIELD_DESC);
          struct.userFlags.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The reader's loop ends only at this marker.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Returns a new tuple-scheme reader and writer on each request, like the standard factory.
   */
  private static class UserTupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return createScheme();
    }

    public UserTupleScheme createScheme() {
      return new UserTupleScheme();
    }
  }

  /**
   * Writes a compact layout with no field ids or type tags: the two required values, a nine-bit
   * presence mask, and then the present optional values in id order. Writer and reader must share
   * the same field list and order, since nothing on the wire marks which value is which.
   */
  private static class UserTupleScheme extends TupleScheme<User> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, User struct) throws TException {
      // The cast holds when this scheme was reached through the schemes map, since TupleScheme is
      // the scheme class TTupleProtocol reports.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // No validate runs on this path, so userId must be non-null here or the call throws
      // NullPointerException, and name must be non-null for writeString.
      struct.userId.write(oprot);
      oprot.writeString(struct.name);
      // Bit i stands for the i-th optional field in id order. For example, with uniqueName and
      // isUltra set, bits 0 and 6 are on.
      BitSet optionals = new BitSet();
      if (struct.isSetUniqueName()) {
        optionals.set(0);
      }
      if (struct.isSetIsStaff()) {
        optionals.set(1);
      }
      if (struct.isSetProfileDetails()) {
        optionals.set(2);
      }
      if (struct.isSetIsPartner()) {
        optionals.set(3);
      }
      if (struct.isSetIsPrivate()) {
        optionals.set(4);
      }
      if (struct.isSetReputation()) {
        optionals.set(5);
      }
      if (struct.isSetIsUltra()) {
        optionals.set(6);
      }
      if (struct.isSetUserDates()) {
        optionals.set(7);
      }
      if (struct.isSetUserFlags()) {
        optionals.set(8);
      }
      // Exactly nine bits are written, one per optional field, and read back with the same width.
      oprot.writeBitSet(optionals, 9);
      // Values follow in the same order as the bits, so the reader can pair each set bit with the
      // next value.
      if (struct.isSetUniqueName()) {
        oprot.writeString(struct.uniqueName);
      }
      if (struct.isSetIsStaff()) {
        oprot.writeBool(struct.isStaff);
      }
      if (struct.isSetProfileDetails()) {
        struct.profileDetails.write(oprot);
      }
      if (struct.isSetIsPartner()) {
        oprot.writeBool(struct.isPartner);
      }
      if (struct.isSetIsPrivate()) {
        oprot.writeBool(struct.isPrivate);
      }
      if (struct.isSetReputation()) {
        struct.reputation.write(oprot);
      }
      if (struct.isSetIsUltra()) {
        oprot.writeBool(struct.isUltra);
      }
      if (struct.isSetUserDates()) {
        struct.userDates.write(oprot);
      }
      if (struct.isSetUserFlags()) {
        struct.userFlags.write(oprot);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, User struct) throws TException {
      // Mirrors write exactly: required values, then the mask, then the optional values whose bits
      // are on.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Required fields carry no presence information in this layout, so they are always read and
      // marked present.
      struct.userId = new UserId();
      struct.userId.read(iprot);
      struct.setUserIdIsSet(true);
      struct.name = iprot.readString();
      struct.setNameIsSet(true);
      // The width must match the nine used by write, or the bits and the values after them go out
      // of step.
      BitSet incoming = iprot.readBitSet(9);
      // A clear bit reads nothing and leaves the field as it was before the call.
      if (incoming.get(0)) {
        struct.uniqueName = iprot.readString();
        struct.setUniqueNameIsSet(true);
      }
      if (incoming.get(1)) {
        struct.isStaff = iprot.readBool();
        struct.setIsStaffIsSet(true);
      }
      if (incoming.get(2)) {
        struct.profileDetails = new ProfileDetails();
        struct.profileDetails.read(iprot);
        struct.setProfileDetailsIsSet(true);
      }
      if (incoming.get(3)) {
        struct.isPartner = iprot.readBool();
        struct.setIsPartnerIsSet(true);
      }
      if (incoming.get(4)) {
        struct.isPrivate = iprot.readBool();
        struct.setIsPrivateIsSet(true);
      }
      if (incoming.get(5)) {
        struct.reputation = new Reputation();
        struct.reputation.read(iprot);
        struct.setReputationIsSet(true);
      }
      if (incoming.get(6)) {
        struct.isUltra = iprot.readBool();
        struct.setIsUltraIsSet(true);
      }
      if (incoming.get(7)) {
        // As in the standard reader, a new nested instance is built and filled from the stream. No
        // validate follows on this path.
        struct.userDates = new UserDates();
        struct.userDates.read(iprot);
        struct.setUserDatesIsSet(true);
      }
      if (incoming.get(8)) {
        struct.userFlags = new UserFlags();
        struct.userFlags.read(iprot);
        struct.setUserFlagsIsSet(true);
      }
    }
  }

}
