/*
 * Holds an optional posting-user id and two optional 64-bit values, and moves them between Gson
 * JSON, Apache Thrift protocols and Java serialization. parseJson fills only postingUser; the two
 * long fields arrive only through setters, setFieldValue or the Thrift read paths. Presence of the
 * longs is tracked in the shared __isset_bitfield, while postingUser counts as present whenever it
 * is non-null. equals, hashCode, compareTo, toString and both wire schemes test presence rather
 * than raw values. read and write pick a standard or tuple scheme from the static schemes map, and
 * Java serialization routes through them with a compact protocol.
 */
package com.jalromex.jellychat;

import com.google.gson.JsonObject;
import com.jalromex.utils.Logger;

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
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class FeedItemPosterDetails implements Serializable, Cloneable, Comparable<FeedItemPosterDetails>, TBase<FeedItemPosterDetails, FeedItemPosterDetails._Fields> {
	
	/**
	 * Null means unset; no isset bit backs this field, so presence is simply a null check.
	 */
	public UserId postingUser;
	
	/**
	 * Gson's get returns null for an absent member, so a missing "postingUserId" throws inside the
	 * try and is only logged. An explicit JSON null leaves any earlier postingUser in place rather
	 * than clearing it. No exception leaves this method.
	 */
	public void parseJson(JsonObject json) {
		try {
			if (!json.get("postingUserId").isJsonNull()) {
				postingUser = new UserId();
				postingUser.value = json.get("postingUserId").getAsString();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Prefers the cause's message when the exception has a cause, otherwise uses the
			// exception's own message.
			Logger.log("Jordan", "FeedItemPosterDetails exception " + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()));
		}
	}
	
	private static final TStruct STRUCT_DESC = new TStruct("FeedItemPosterDetails");
  /**
   * Wire type 12 is a struct and 10 is i64. No field here has id 2, so findByThriftId(2) returns
   * null and the standard reader skips id 2.
   */
  private static final TField POSTING_USER_FIELD_DESC = new TField("postingUser", (byte)12, (short)1);
  private static final TField DELETED_BY_POSTING_USER_AT_FIELD_DESC = new TField("deletedByPostingUserAt", (byte)10, (short)3);
  private static final TField DELETED_BY_MODERATION_AT_FIELD_DESC = new TField("deletedByModerationAt", (byte)10, (short)4);

  /**
   * Keyed by scheme class. read and write look up the protocol's getScheme() here, so a protocol
   * whose scheme class is not a key gets null and fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FeedItemPosterDetailsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FeedItemPosterDetailsTupleSchemeFactory());
  }

  /**
   * These values count only while their isset bit is on. Assigning the public field directly
   * leaves the bit off, so writers, equals and toString ignore the value.
   */
  public long deletedByPostingUserAt;
  public long deletedByModerationAt;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    POSTING_USER((short)1, "postingUser"),
    DELETED_BY_POSTING_USER_AT((short)3, "deletedByPostingUserAt"),
    DELETED_BY_MODERATION_AT((short)4, "deletedByModerationAt");

    /**
     * Filled once from every constant's wire name, so findByName is a plain map lookup and returns
     * null for unknown names.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      // Maps wire ids to constants. Ids with no field here, such as 2, return null, which callers
      // use to skip unknown data.
      switch(fieldId) {
        case 1: // POSTING_USER
          return POSTING_USER;
        case 3: // DELETED_BY_POSTING_USER_AT
          return DELETED_BY_POSTING_USER_AT;
        case 4: // DELETED_BY_MODERATION_AT
          return DELETED_BY_MODERATION_AT;
        default:
          return null;
      }
    }

    /** Find the _Fields constant that matches fieldId, throwing an exception if it is not found. */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /** Find the _Fields constant that matches name, or null if its not found. */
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
  private static final int __DELETEDBYPOSTINGUSERAT_ISSET_ID = 0;
  /**
   * Bit 0 of __isset_bitfield tracks deletedByPostingUserAt and bit 1 tracks
   * deletedByModerationAt. The byte holds both flags, so copying or resetting it moves both at
   * once.
   */
  private static final int __DELETEDBYMODERATIONAT_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.POSTING_USER,_Fields.DELETED_BY_POSTING_USER_AT,_Fields.DELETED_BY_MODERATION_AT};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 2 = optional; value types 12 = struct, 10 = i64
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.POSTING_USER, new FieldMetaData("postingUser", (byte)2, 
        new StructMetaData((byte)12, UserId.class)));
    tmpMap.put(_Fields.DELETED_BY_POSTING_USER_AT, new FieldMetaData("deletedByPostingUserAt", (byte)2, 
        new FieldValueMetaData((byte)10)));
    tmpMap.put(_Fields.DELETED_BY_MODERATION_AT, new FieldMetaData("deletedByModerationAt", (byte)2, 
        new FieldValueMetaData((byte)10)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this map globally under the class, so generic Thrift code can look up the field
    // metadata by class.
    FieldMetaData.addStructMetaDataMap(FeedItemPosterDetails.class, metaDataMap);
  }

  public FeedItemPosterDetails() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public FeedItemPosterDetails(FeedItemPosterDetails other) {
    // Copying the whole byte carries both presence flags over. postingUser is rebuilt through
    // UserId's copy constructor, while the longs are primitives and copy by value.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetPostingUser()) {
      this.postingUser = new UserId(other.postingUser);
    }
    this.deletedByPostingUserAt = other.deletedByPostingUserAt;
    this.deletedByModerationAt = other.deletedByModerationAt;
  }

  public FeedItemPosterDetails deepCopy() {
    return new FeedItemPosterDetails(this);
  }

  @Override
  public void clear() {
    // Values are zeroed as well as their bits cleared, so a cleared object matches a freshly
    // constructed one.
    this.postingUser = null;
    setDeletedByPostingUserAtIsSet(false);
    this.deletedByPostingUserAt = 0;
    setDeletedByModerationAtIsSet(false);
    this.deletedByModerationAt = 0;
  }

  public UserId getPostingUser() {
    return this.postingUser;
  }

  /**
   * Passing null is the same as unsetting. Returning this lets setter calls be chained.
   */
  public FeedItemPosterDetails setPostingUser(UserId postingUser) {
    this.postingUser = postingUser;
    return this;
  }

  public void unsetPostingUser() {
    this.postingUser = null;
  }

  /** Returns true if field postingUser is set (has been assigned a value) and false otherwise */
  public boolean isSetPostingUser() {
    return this.postingUser != null;
  }

  /**
   * Passing true has no effect, because presence follows postingUser being non-null. Only false
   * changes anything, by nulling the field.
   */
  public void setPostingUserIsSet(boolean value) {
    if (!value) {
      this.postingUser = null;
    }
  }

  /**
   * Returns the stored value whether or not the bit is set: 0 after construction, or the last
   * value after an unset.
   */
  public long getDeletedByPostingUserAt() {
    return this.deletedByPostingUserAt;
  }

  /**
   * Setting the bit together with the value makes 0 distinguishable from absent.
   * setDeletedByPostingUserAt(0) still makes isSetDeletedByPostingUserAt() true and writes an i64
   * 0.
   */
  public FeedItemPosterDetails setDeletedByPostingUserAt(long deletedByPostingUserAt) {
    this.deletedByPostingUserAt = deletedByPostingUserAt;
    setDeletedByPostingUserAtIsSet(true);
    return this;
  }

  /**
   * Clears only the flag. The old value stays in the field and the getter still returns it.
   */
  public void unsetDeletedByPostingUserAt() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DELETEDBYPOSTINGUSERAT_ISSET_ID);
  }

  /** Returns true if field deletedByPostingUserAt is set (has been assigned a value) and false otherwise */
  public boolean isSetDeletedByPostingUserAt() {
    return EncodingUtils.testBit(__isset_bitfield, __DELETEDBYPOSTINGUSERAT_ISSET_ID);
  }

  public void setDeletedByPostingUserAtIsSet(boolean value) {
    // EncodingUtils.setBit sets or clears the given bit of the byte depending on value.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DELETEDBYPOSTINGUSERAT_ISSET_ID, value);
  }

  public long getDeletedByModerationAt() {
    return this.deletedByModerationAt;
  }

  public FeedItemPosterDetails setDeletedByModerationAt(long deletedByModerationAt) {
    this.deletedByModerationAt = deletedByModerationAt;
    setDeletedByModerationAtIsSet(true);
    return this;
  }

  public void unsetDeletedByModerationAt() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DELETEDBYMODERATIONAT_ISSET_ID);
  }

  /** Returns true if field deletedByModerationAt is set (has been assigned a value) and false otherwise */
  public boolean isSetDeletedByModerationAt() {
    return EncodingUtils.testBit(__isset_bitfield, __DELETEDBYMODERATIONAT_ISSET_ID);
  }

  public void setDeletedByModerationAtIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DELETEDBYMODERATIONAT_ISSET_ID, value);
  }

  /**
   * A null value unsets the field. Any other value is cast, so a wrong type throws
   * ClassCastException. The long cases unbox a Long.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case POSTING_USER:
      if (value == null) {
        unsetPostingUser();
      } else {
        setPostingUser((UserId)value);
      }
      break;

    case DELETED_BY_POSTING_USER_AT:
      if (value == null) {
        unsetDeletedByPostingUserAt();
      } else {
        setDeletedByPostingUserAt((Long)value);
      }
      break;

    case DELETED_BY_MODERATION_AT:
      if (value == null) {
        unsetDeletedByModerationAt();
      } else {
        setDeletedByModerationAt((Long)value);
      }
      break;

    }
  }

  /**
   * Longs come back boxed and are returned even when unset, so check isSet first if absence
   * matters.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case POSTING_USER:
      return getPostingUser();

    case DELETED_BY_POSTING_USER_AT:
      return getDeletedByPostingUserAt();

    case DELETED_BY_MODERATION_AT:
      return getDeletedByModerationAt();

    }
    // Reached only if a constant is added to _Fields without a case here; a null field fails
    // earlier in the switch.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case POSTING_USER:
      return isSetPostingUser();
    case DELETED_BY_POSTING_USER_AT:
      return isSetDeletedByPostingUserAt();
    case DELETED_BY_MODERATION_AT:
      return isSetDeletedByModerationAt();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FeedItemPosterDetails)
      return this.equals((FeedItemPosterDetails)that);
    return false;
  }

  /**
   * Each field is compared only when present on both sides; present on one side only means
   * unequal. Two objects with both long bits off are equal even if their stored longs differ, say
   * 5 and 0.
   */
  public boolean equals(FeedItemPosterDetails that) {
    if (that == null)
      return false;

    boolean this_present_postingUser = true && this.isSetPostingUser();
    boolean that_present_postingUser = true && that.isSetPostingUser();
    if (this_present_postingUser || that_present_postingUser) {
      if (!(this_present_postingUser && that_present_postingUser))
        return false;
      if (!this.postingUser.equals(that.postingUser))
        return false;
    }

    boolean this_present_deletedByPostingUserAt = true && this.isSetDeletedByPostingUserAt();
    boolean that_present_deletedByPostingUserAt = true && that.isSetDeletedByPostingUserAt();
    if (this_present_deletedByPostingUserAt || that_present_deletedByPostingUserAt) {
      if (!(this_present_deletedByPostingUserAt && that_present_deletedByPostingUserAt))
        return false;
      if (this.deletedByPostingUserAt != that.deletedByPostingUserAt)
        return false;
    }

    boolean this_present_deletedByModerationAt = true && this.isSetDeletedByModerationAt();
    boolean that_present_deletedByModerationAt = true && that.isSetDeletedByModerationAt();
    if (this_present_deletedByModerationAt || that_present_deletedByModerationAt) {
      if (!(this_present_deletedByModerationAt && that_present_deletedByModerationAt))
        return false;
      if (this.deletedByModerationAt != that.deletedByModerationAt)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mixes in a presence flag for each field and the value only when present, which keeps it
    // consistent with equals ignoring unset values.
    List<Object> list = new ArrayList<Object>();

    boolean present_postingUser = true && (isSetPostingUser());
    list.add(present_postingUser);
    if (present_postingUser)
      list.add(postingUser);

    boolean present_deletedByPostingUserAt = true && (isSetDeletedByPostingUserAt());
    list.add(present_deletedByPostingUserAt);
    if (present_deletedByPostingUserAt)
      list.add(deletedByPostingUserAt);

    boolean present_deletedByModerationAt = true && (isSetDeletedByModerationAt());
    list.add(present_deletedByModerationAt);
    if (present_deletedByModerationAt)
      list.add(deletedByModerationAt);

    return list.hashCode();
  }

  @Override
  public int compareTo(FeedItemPosterDetails other) {
    // Objects of different runtime classes are ordered by class name before any field is examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared first, and since false sorts before true, unset sorts before set. Only
    // when both are set are the values compared: unset < set(0) < set(7).
    lastComparison = Boolean.valueOf(isSetPostingUser()).compareTo(other.isSetPostingUser());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPostingUser()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.postingUser, other.postingUser);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDeletedByPostingUserAt()).compareTo(other.isSetDeletedByPostingUserAt());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeletedByPostingUserAt()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deletedByPostingUserAt, other.deletedByPostingUserAt);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDeletedByModerationAt()).compareTo(other.isSetDeletedByModerationAt());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeletedByModerationAt()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deletedByModerationAt, other.deletedByModerationAt);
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
    // Dispatches to the standard or tuple scheme according to the protocol's scheme class.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Unset fields are left out. With only deletedByPostingUserAt = 42 set, the result is
    // "FeedItemPosterDetails(deletedByPostingUserAt:42)", and with nothing set it is
    // "FeedItemPosterDetails()".
    StringBuilder sb = new StringBuilder("FeedItemPosterDetails(");
    boolean first = true;

    if (isSetPostingUser()) {
      sb.append("postingUser:");
      if (this.postingUser == null) {
        sb.append("null");
      } else {
        sb.append(this.postingUser);
      }
      first = false;
    }
    if (isSetDeletedByPostingUserAt()) {
      if (!first) sb.append(", ");
      sb.append("deletedByPostingUserAt:");
      sb.append(this.deletedByPostingUserAt);
      first = false;
    }
    if (isSetDeletedByModerationAt()) {
      if (!first) sb.append(", ");
      sb.append("deletedByModerationAt:");
      sb.append(this.deletedByModerationAt);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * None of the three fields is required, so the only check is recursing into postingUser when one
   * is present.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (postingUser != null) {
      postingUser.validate();
    }
  }

  /**
   * Java serialization stores the compact Thrift encoding instead of the default field-by-field
   * form. A TException is rethrown wrapped in an IOException.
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
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      // The same compact encoding that writeObject produces is read back, so both methods must
      // stay in step.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * getScheme builds a fresh scheme on every call, so each read or write allocates one.
   */
  private static class FeedItemPosterDetailsStandardSchemeFactory implements SchemeFactory {
    public FeedItemPosterDetailsStandardScheme createScheme() {
      return new FeedItemPosterDetailsStandardScheme();
    }

		@Override
		public IScheme getScheme() {
			return createScheme();
		}
  }

  private static class FeedItemPosterDetailsStandardScheme extends StandardScheme {

    @Override
    public void write(TProtocol prot, TBase struct) throws TException {
      writeBody(prot, (FeedItemPosterDetails) struct);
    }

    @Override
    public void read(TProtocol prot, TBase struct) throws TException {
      readBody(prot, (FeedItemPosterDetails) struct);
    }

    /**
     * Reads fields until a STOP header (type 0). A known id with an unexpected wire type, or an
     * unknown id, is skipped with TProtocolUtil.skip instead of failing. A repeated id overwrites
     * the earlier value.
     */
    public void readBody(TProtocol iprot, FeedItemPosterDetails struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // stop
          break;
        }
        switch (schemeField.id) {
          case 1: // POSTING_USER
            if (schemeField.type == 12) {
              // A fresh UserId is allocated for each occurrence, replacing any earlier postingUser
              // on the target.
              struct.postingUser = new UserId();
              struct.postingUser.read(iprot);
              struct.setPostingUserIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DELETED_BY_POSTING_USER_AT
            if (schemeField.type == 10) {
              struct.deletedByPostingUserAt = iprot.readI64();
              struct.setDeletedByPostingUserAtIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // DELETED_BY_MODERATION_AT
            if (schemeField.type == 10) {
              struct.deletedByModerationAt = iprot.readI64();
              struct.setDeletedByModerationAtIsSet(true);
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
      // Validation runs after the whole struct is consumed, so a failure there happens after the
      // stream has been advanced past this struct.
      struct.validate();
    }

    public void writeBody(TProtocol oprot, FeedItemPosterDetails struct) throws TException {
      // Validation runs before any bytes are written, so an invalid postingUser stops the write
      // without emitting a partial struct.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Unset fields get no header at all, and the field-stop marker ends the struct. That marker
      // is what readBody's loop stops on.
      if (struct.postingUser != null) {
        if (struct.isSetPostingUser()) {
          oprot.writeFieldBegin(POSTING_USER_FIELD_DESC);
          struct.postingUser.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetDeletedByPostingUserAt()) {
        oprot.writeFieldBegin(DELETED_BY_POSTING_USER_AT_FIELD_DESC);
        oprot.writeI64(struct.deletedByPostingUserAt);
        oprot.writeFieldEnd();
      }
      if (struct.isSetDeletedByModerationAt()) {
        oprot.writeFieldBegin(DELETED_BY_MODERATION_AT_FIELD_DESC);
        oprot.writeI64(struct.deletedByModerationAt);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FeedItemPosterDetailsTupleSchemeFactory implements SchemeFactory {
    public FeedItemPosterDetailsTupleScheme createScheme() {
      return new FeedItemPosterDetailsTupleScheme();
    }

		@Override
		public IScheme getScheme() {
			return createScheme();
		}
  }

  private static class FeedItemPosterDetailsTupleScheme extends TupleScheme<FeedItemPosterDetails> {

    @Override
    public void write(TProtocol prot, FeedItemPosterDetails struct) throws TException {
      // The tuple form writes no field headers, so both sides must agree on the bit order and
      // field order used here.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 is postingUser, bit 1 deletedByPostingUserAt and bit 2 deletedByModerationAt. With
      // only the moderation value set, the bits are {2}, followed by a single i64.
      BitSet optionals = new BitSet();
      if (struct.isSetPostingUser()) {
        optionals.set(0);
      }
      if (struct.isSetDeletedByPostingUserAt()) {
        optionals.set(1);
      }
      if (struct.isSetDeletedByModerationAt()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      // Values follow the bit set in the same order as its bits, and only for bits that are set.
      if (struct.isSetPostingUser()) {
        struct.postingUser.write(oprot);
      }
      if (struct.isSetDeletedByPostingUserAt()) {
        oprot.writeI64(struct.deletedByPostingUserAt);
      }
      if (struct.isSetDeletedByModerationAt()) {
        oprot.writeI64(struct.deletedByModerationAt);
      }
    }

    @Override
    public void read(TProtocol prot, FeedItemPosterDetails struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 3-bit presence mask first, then consumes values in exactly the order the write
      // method emitted them. Any mismatch in order would misread every later field.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        // The isset call after the read is a no-op for true, since presence already follows
        // postingUser being non-null.
        struct.postingUser = new UserId();
        struct.postingUser.read(iprot);
        struct.setPostingUserIsSet(true);
      }
      if (incoming.get(1)) {
        struct.deletedByPostingUserAt = iprot.readI64();
        struct.setDeletedByPostingUserAtIsSet(true);
      }
      if (incoming.get(2)) {
        struct.deletedByModerationAt = iprot.readI64();
        struct.setDeletedByModerationAtIsSet(true);
      }
    }
  }

}
