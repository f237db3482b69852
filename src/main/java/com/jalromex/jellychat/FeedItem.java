/*
 * Represents one feed item as a Thrift struct with four required members and six optional ones.
 * The required members are an id struct, a long date, a poster-details struct and a contents
 * struct. The optional members are counts, flags and one string. Values arrive from a Gson
 * JsonObject through parseJson, from a Thrift protocol through read, or from Java deserialization,
 * which also goes through read. They leave through write, which picks the standard or tuple scheme
 * from the protocol's scheme class. Primitive members record presence in a shared bit field, while
 * object members count as present when non-null, and equals, hashCode, compareTo, toString and
 * both schemes consult that presence for the optional members.
 */
package com.jalromex.jellychat;

import com.google.gson.JsonObject;
import com.jalromex.utils.Logger;

import java.io.IOException;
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
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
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
 * Implementing TBase lets Thrift code read, write, copy and inspect the item generically through
 * _Fields. Comparable orders items by presence and then value, member by member in field-id order.
 */
public class FeedItem implements Serializable, Cloneable, Comparable<FeedItem>, TBase<FeedItem, FeedItem._Fields> {
  /**
   * Struct descriptor passed to writeStructBegin by the standard write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("FeedItem");

  /**
   * Each descriptor carries the wire name, wire type and field id. The ids must match the _Fields
   * constants and the case labels in the standard read, or fields would be read into the wrong
   * member or skipped.
   */
  private static final TField FEED_ITEM_ID_FIELD_DESC = new TField("feedItemId", TType.STRUCT, (short)1);
  private static final TField DATE_FIELD_DESC = new TField("date", TType.I64, (short)2);
  private static final TField POSTER_DETAILS_FIELD_DESC = new TField("posterDetails", TType.STRUCT, (short)3);
  private static final TField CONTENTS_FIELD_DESC = new TField("contents", TType.STRUCT, (short)4);
  private static final TField LIKE_COUNT_FIELD_DESC = new TField("likeCount", TType.I64, (short)5);
  private static final TField SELF_LIKED_FIELD_DESC = new TField("selfLiked", TType.BOOL, (short)6);
  private static final TField COMMENT_COUNT_FIELD_DESC = new TField("commentCount", TType.I64, (short)7);
  private static final TField FRONT_END_ID_FIELD_DESC = new TField("frontEndId", TType.STRING, (short)8);
  private static final TField REJAM_COUNT_FIELD_DESC = new TField("rejamCount", TType.I64, (short)9);
  private static final TField SELF_REJAMMED_FIELD_DESC = new TField("selfRejammed", TType.BOOL, (short)10);

  /**
   * Keyed by scheme class so read and write can look up a factory from the protocol's getScheme().
   * Only these two scheme classes have entries.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FeedItemStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FeedItemTupleSchemeFactory());
  }

  /**
   * Object members have no isset bit: null means unset, so assigning them directly has the same
   * effect as calling their setters.
   */
  public FeedItemId feedItemId; // required
  /**
   * Assigning a primitive directly does not set its isset bit; only the setters, the schemes and
   * the copy constructor do. For example, item.likeCount = 5 on its own leaves isSetLikeCount()
   * false, so the standard write omits it.
   */
  public long date; // required
  public FeedItemPosterDetails posterDetails; // required
  public FeedItemContents contents; // required
  public long likeCount; // optional
  public boolean selfLiked; // optional
  public long commentCount; // optional
  public String frontEndId; // optional
  public long rejamCount; // optional
  public boolean selfRejammed; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant pairs a wire id with its field name. Ids 1 to 10 match the TField descriptors
     * and the switch in findByThriftId.
     */
    FEED_ITEM_ID((short)1, "feedItemId"),
    DATE((short)2, "date"),
    POSTER_DETAILS((short)3, "posterDetails"),
    CONTENTS((short)4, "contents"),
    LIKE_COUNT((short)5, "likeCount"),
    SELF_LIKED((short)6, "selfLiked"),
    COMMENT_COUNT((short)7, "commentCount"),
    FRONT_END_ID((short)8, "frontEndId"),
    REJAM_COUNT((short)9, "rejamCount"),
    SELF_REJAMMED((short)10, "selfRejammed");

    /**
     * Filled once at class initialization from every constant, so findByName is an exact,
     * case-sensitive HashMap lookup on the wire name.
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
      // Ids outside 1 to 10 return null; fieldForId passes that null straight through.
      switch(fieldId) {
        case 1: // FEED_ITEM_ID
          return FEED_ITEM_ID;
        case 2: // DATE
          return DATE;
        case 3: // POSTER_DETAILS
          return POSTER_DETAILS;
        case 4: // CONTENTS
          return CONTENTS;
        case 5: // LIKE_COUNT
          return LIKE_COUNT;
        case 6: // SELF_LIKED
          return SELF_LIKED;
        case 7: // COMMENT_COUNT
          return COMMENT_COUNT;
        case 8: // FRONT_END_ID
          return FRONT_END_ID;
        case 9: // REJAM_COUNT
          return REJAM_COUNT;
        case 10: // SELF_REJAMMED
          return SELF_REJAMMED;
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
      // The message names the numeric id, for example "Field 11 doesn't exist!".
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
  private static final int __DATE_ISSET_ID = 0;
  private static final int __LIKECOUNT_ISSET_ID = 1;
  private static final int __SELFLIKED_ISSET_ID = 2;
  private static final int __COMMENTCOUNT_ISSET_ID = 3;
  private static final int __REJAMCOUNT_ISSET_ID = 4;
  private static final int __SELFREJAMMED_ISSET_ID = 5;
  /**
   * The six low bits hold the isset flags at the positions declared above: date 0, likeCount 1,
   * selfLiked 2, commentCount 3, rejamCount 4, selfRejammed 5. For example, with only date and
   * likeCount set the byte is binary 11, which is 3.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.LIKE_COUNT,_Fields.SELF_LIKED,_Fields.COMMENT_COUNT,_Fields.FRONT_END_ID,_Fields.REJAM_COUNT,_Fields.SELF_REJAMMED};
  /**
   * Per-field requirement and type metadata, wrapped unmodifiable and registered under
   * FeedItem.class so Thrift metadata lookups by class can find it. date is marked REQUIRED here,
   * but its presence is enforced in the standard read rather than in validate.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.FEED_ITEM_ID, new FieldMetaData("feedItemId", TFieldRequirementType.REQUIRED,
        new StructMetaData(TType.STRUCT, FeedItemId.class)));
    tmpMap.put(_Fields.DATE, new FieldMetaData("date", TFieldRequirementType.REQUIRED,
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.POSTER_DETAILS, new FieldMetaData("posterDetails", TFieldRequirementType.REQUIRED,
        new StructMetaData(TType.STRUCT, FeedItemPosterDetails.class)));
    tmpMap.put(_Fields.CONTENTS, new FieldMetaData("contents", TFieldRequirementType.REQUIRED,
        new StructMetaData(TType.STRUCT, FeedItemContents.class)));
    tmpMap.put(_Fields.LIKE_COUNT, new FieldMetaData("likeCount", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.SELF_LIKED, new FieldMetaData("selfLiked", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.COMMENT_COUNT, new FieldMetaData("commentCount", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.FRONT_END_ID, new FieldMetaData("frontEndId", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.REJAM_COUNT, new FieldMetaData("rejamCount", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.SELF_REJAMMED, new FieldMetaData("selfRejammed", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FeedItem.class, metaDataMap);
  }

  /**
   * Fills this item from one flat JSON object. Scalar members come from keys of the same name, the
   * id comes from "id", and contents and poster details parse themselves from the same object.
   * Every key except frontEndId is read with get and no has check, so those keys are expected to
   * exist. A JSON null leaves that member unchanged.
   */
  public void parseJson(JsonObject json) {
    try {
       // Counts and flags are assigned through their setters, which also set their isset flags, so
       // a value parsed here is included in the standard write, equals, hashCode and toString.
       if (!json.get("date").isJsonNull()) {
          setDate(json.get("date").getAsLong());
       }
       if (!json.get("commentCount").isJsonNull()) {
          setCommentCount(json.get("commentCount").getAsLong());
       }
       if (!json.get("selfLiked").isJsonNull()) {
          setSelfLiked(json.get("selfLiked").getAsBoolean());
       }
       if (!json.get("likeCount").isJsonNull()) {
          setLikeCount(json.get("likeCount").getAsLong());
       }
       if (!json.get("rejamCount").isJsonNull()) {
          setRejamCount(json.get("rejamCount").getAsLong());
       }
       if (!json.get("selfRejammed").isJsonNull()) {
          setSelfRejammed(json.get("selfRejammed").getAsBoolean());
       }
       // frontEndId is the only key checked with has, so it alone may be missing. It has no isset
       // bit, so a direct assignment is enough for it to count as set.
       if (json.has("frontEndId") && !json.get("frontEndId").isJsonNull()) {
          this.frontEndId = json.get("frontEndId").getAsString();
       }
       // The id arrives as a JSON string and is wrapped with FeedItemId's String constructor.
       if (!json.get("id").isJsonNull()) {
          this.feedItemId = new FeedItemId(json.get("id").getAsString());
       }

       // contents is always replaced by a fresh object, discarding any previous one. It parses
       // from the same top-level JSON rather than from a nested object.
       this.contents = new FeedItemContents();
       this.contents.parseJson(json);

       // Poster details are built only when postingUserId is non-null; otherwise any existing
       // posterDetails is kept. If the item never gets one, validate rejects it before a standard
       // write.
       if (!json.get("postingUserId").isJsonNull()) {
    	   this.posterDetails = new FeedItemPosterDetails();
	       this.posterDetails.parseJson(json);
       }
    } catch (Exception e) {
      e.printStackTrace();
      Logger.log("Casey", "FeedItem exception "+e.getMessage());
    }
  }

  /**
   * Starts with every member unset and the bit field at 0; read and parseJson fill instances made
   * this way.
   */
  public FeedItem() {
  }

  /**
   * Sets the four required members. Only date needs its bit set explicitly, because the object
   * members count as set once non-null. Optional members stay unset.
   */
  public FeedItem(
    FeedItemId feedItemId,
    long date,
    FeedItemPosterDetails posterDetails,
    FeedItemContents contents)
  {
    this();
    this.feedItemId = feedItemId;
    this.date = date;
    setDateIsSet(true);
    this.posterDetails = posterDetails;
    this.contents = contents;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public FeedItem(FeedItem other) {
    // Copying the whole bit field first carries over every primitive's isset flag, so the plain
    // primitive assignments below need no setters.
    __isset_bitfield = other.__isset_bitfield;
    // Object members are copied through their own copy constructors so the two items share no
    // nested struct; unset ones stay null.
    if (other.isSetFeedItemId()) {
      this.feedItemId = new FeedItemId(other.feedItemId);
    }
    this.date = other.date;
    if (other.isSetPosterDetails()) {
      this.posterDetails = new FeedItemPosterDetails(other.posterDetails);
    }
    if (other.isSetContents()) {
      this.contents = new FeedItemContents(other.contents);
    }
    this.likeCount = other.likeCount;
    this.selfLiked = other.selfLiked;
    this.commentCount = other.commentCount;
    // The String reference is shared; Java strings are immutable.
    if (other.isSetFrontEndId()) {
      this.frontEndId = other.frontEndId;
    }
    this.rejamCount = other.rejamCount;
    this.selfRejammed = other.selfRejammed;
  }

  /**
   * Same result as the copy constructor; exposed under TBase's deepCopy name for generic callers.
   */
  public FeedItem deepCopy() {
    return new FeedItem(this);
  }

  @Override
  public void clear() {
    this.feedItemId = null;
    setDateIsSet(false);
    this.date = 0;
    this.posterDetails = null;
    this.contents = null;
    setLikeCountIsSet(false);
    this.likeCount = 0;
    setSelfLikedIsSet(false);
    this.selfLiked = false;
    setCommentCountIsSet(false);
    this.commentCount = 0;
    this.frontEndId = null;
    setRejamCountIsSet(false);
    this.rejamCount = 0;
    setSelfRejammedIsSet(false);
    this.selfRejammed = false;
  }

  public FeedItemId getFeedItemId() {
    return this.feedItemId;
  }

  /**
   * Returns this so setters can be chained. Passing null is the same as unsetFeedItemId.
   */
  public FeedItem setFeedItemId(FeedItemId feedItemId) {
    this.feedItemId = feedItemId;
    return this;
  }

  public void unsetFeedItemId() {
    this.feedItemId = null;
  }

  /** Returns true if field feedItemId is set (has been assigned a value) and false otherwise */
  public boolean isSetFeedItemId() {
    return this.feedItemId != null;
  }

  /**
   * Passing true does nothing: an object member becomes present only by holding a non-null value.
   * The same holds for the other object members' IsSet methods.
   */
  public void setFeedItemIdIsSet(boolean value) {
    if (!value) {
      this.feedItemId = null;
    }
  }

  public long getDate() {
    return this.date;
  }

  /**
   * Stores the value and sets bit 0 together, which is what makes date count as present for
   * isSetDate, compareTo and the standard read's required check.
   */
  public FeedItem setDate(long date) {
    this.date = date;
    setDateIsSet(true);
    return this;
  }

  /**
   * Clears only the bit; the stored value stays. equals, hashCode, toString and the standard write
   * still use that value.
   */
  public void unsetDate() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DATE_ISSET_ID);
  }

  /** Returns true if field date is set (has been assigned a value) and false otherwise */
  public boolean isSetDate() {
    return EncodingUtils.testBit(__isset_bitfield, __DATE_ISSET_ID);
  }

  public void setDateIsSet(boolean value) {
    // EncodingUtils.setBit returns a copy of the byte with the given position set or cleared; the
    // result must be stored back, since a byte is passed by value.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DATE_ISSET_ID, value);
  }

  public FeedItemPosterDetails getPosterDetails() {
    return this.posterDetails;
  }

  public FeedItem setPosterDetails(FeedItemPosterDetails posterDetails) {
    this.posterDetails = posterDetails;
    return this;
  }

  public void unsetPosterDetails() {
    this.posterDetails = null;
  }

  /** Returns true if field posterDetails is set (has been assigned a value) and false otherwise */
  public boolean isSetPosterDetails() {
    return this.posterDetails != null;
  }

  public void setPosterDetailsIsSet(boolean value) {
    if (!value) {
      this.posterDetails = null;
    }
  }

  /**
   * Creates and stores an empty FeedItemContents when none is set. Calling this getter therefore
   * makes isSetContents() true and lets validate's contents check pass. No other getter here has
   * such a side effect.
   */
  public FeedItemContents getContents() {
    if(this.contents == null) {
      this.contents = new FeedItemContents();
    }
    return this.contents;
  }

  public FeedItem setContents(FeedItemContents contents) {
    this.contents = contents;
    return this;
  }

  public void unsetContents() {
    this.contents = null;
  }

  /** Returns true if field contents is set (has been assigned a value) and false otherwise */
  public boolean isSetContents() {
    return this.contents != null;
  }

  public void setContentsIsSet(boolean value) {
    if (!value) {
      this.contents = null;
    }
  }

  /**
   * Returns the stored value even when unset, which is 0 unless a value was set earlier. Check
   * isSetLikeCount() to tell an absent count from a zero one; the other optional primitive getters
   * behave the same way.
   */
  public long getLikeCount() {
    return this.likeCount;
  }

  public FeedItem setLikeCount(long likeCount) {
    this.likeCount = likeCount;
    setLikeCountIsSet(true);
    return this;
  }

  /**
   * Clears only the bit. The old value stays in the field but is ignored by write, equals,
   * hashCode, compareTo and toString.
   */
  public void unsetLikeCount() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __LIKECOUNT_ISSET_ID);
  }

  /** Returns true if field likeCount is set (has been assigned a value) and false otherwise */
  public boolean isSetLikeCount() {
    return EncodingUtils.testBit(__isset_bitfield, __LIKECOUNT_ISSET_ID);
  }

  public void setLikeCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LIKECOUNT_ISSET_ID, value);
  }

  public boolean isSelfLiked() {
    return this.selfLiked;
  }

  public FeedItem setSelfLiked(boolean selfLiked) {
    this.selfLiked = selfLiked;
    setSelfLikedIsSet(true);
    return this;
  }

  public void unsetSelfLiked() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SELFLIKED_ISSET_ID);
  }

  /** Returns true if field selfLiked is set (has been assigned a value) and false otherwise */
  public boolean isSetSelfLiked() {
    return EncodingUtils.testBit(__isset_bitfield, __SELFLIKED_ISSET_ID);
  }

  public void setSelfLikedIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SELFLIKED_ISSET_ID, value);
  }

  public long getCommentCount() {
    return this.commentCount;
  }

  public FeedItem setCommentCount(long commentCount) {
    this.commentCount = commentCount;
    setCommentCountIsSet(true);
    return this;
  }

  public void unsetCommentCount() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __COMMENTCOUNT_ISSET_ID);
  }

  /** Returns true if field commentCount is set (has been assigned a value) and false otherwise */
  public boolean isSetCommentCount() {
    return EncodingUtils.testBit(__isset_bitfield, __COMMENTCOUNT_ISSET_ID);
  }

  public void setCommentCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __COMMENTCOUNT_ISSET_ID, value);
  }

  public String getFrontEndId() {
    return this.frontEndId;
  }

  /**
   * No bit is involved: a non-null value makes frontEndId present and null makes it absent.
   */
  public FeedItem setFrontEndId(String frontEndId) {
    this.frontEndId = frontEndId;
    return this;
  }

  public void unsetFrontEndId() {
    this.frontEndId = null;
  }

  /** Returns true if field frontEndId is set (has been assigned a value) and false otherwise */
  public boolean isSetFrontEndId() {
    return this.frontEndId != null;
  }

  public void setFrontEndIdIsSet(boolean value) {
    if (!value) {
      this.frontEndId = null;
    }
  }

  public long getRejamCount() {
    return this.rejamCount;
  }

  public FeedItem setRejamCount(long rejamCount) {
    this.rejamCount = rejamCount;
    setRejamCountIsSet(true);
    return this;
  }

  public void unsetRejamCount() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __REJAMCOUNT_ISSET_ID);
  }

  /** Returns true if field rejamCount is set (has been assigned a value) and false otherwise */
  public boolean isSetRejamCount() {
    return EncodingUtils.testBit(__isset_bitfield, __REJAMCOUNT_ISSET_ID);
  }

  public void setRejamCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __REJAMCOUNT_ISSET_ID, value);
  }

  public boolean isSelfRejammed() {
    return this.selfRejammed;
  }

  public FeedItem setSelfRejammed(boolean selfRejammed) {
    this.selfRejammed = selfRejammed;
    setSelfRejammedIsSet(true);
    return this;
  }

  public void unsetSelfRejammed() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SELFREJAMMED_ISSET_ID);
  }

  /** Returns true if field selfRejammed is set (has been assigned a value) and false otherwise */
  public boolean isSetSelfRejammed() {
    return EncodingUtils.testBit(__isset_bitfield, __SELFREJAMMED_ISSET_ID);
  }

  public void setSelfRejammedIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SELFREJAMMED_ISSET_ID, value);
  }

  /**
   * Generic setter used through TBase. A null value unsets the member; otherwise the value is cast
   * to the member's type and passed to its setter. A Long for DATE is unboxed, while an Integer
   * for a long member fails the cast with ClassCastException. For example, setFieldValue(DATE, 5L)
   * stores 5 and sets bit 0, and setFieldValue(DATE, null) clears the bit but keeps 5.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case FEED_ITEM_ID:
      if (value == null) {
        unsetFeedItemId();
      } else {
        setFeedItemId((FeedItemId)value);
      }
      break;

    case DATE:
      if (value == null) {
        unsetDate();
      } else {
        setDate((Long)value);
      }
      break;

    case POSTER_DETAILS:
      if (value == null) {
        unsetPosterDetails();
      } else {
        setPosterDetails((FeedItemPosterDetails)value);
      }
      break;

    case CONTENTS:
      if (value == null) {
        unsetContents();
      } else {
        setContents((FeedItemContents)value);
      }
      break;

    case LIKE_COUNT:
      if (value == null) {
        unsetLikeCount();
      } else {
        setLikeCount((Long)value);
      }
      break;

    case SELF_LIKED:
      if (value == null) {
        unsetSelfLiked();
      } else {
        setSelfLiked((Boolean)value);
      }
      break;

    case COMMENT_COUNT:
      if (value == null) {
        unsetCommentCount();
      } else {
        setCommentCount((Long)value);
      }
      break;

    case FRONT_END_ID:
      if (value == null) {
        unsetFrontEndId();
      } else {
        setFrontEndId((String)value);
      }
      break;

    case REJAM_COUNT:
      if (value == null) {
        unsetRejamCount();
      } else {
        setRejamCount((Long)value);
      }
      break;

    case SELF_REJAMMED:
      if (value == null) {
        unsetSelfRejammed();
      } else {
        setSelfRejammed((Boolean)value);
      }
      break;

    }
  }

  /**
   * Primitives come back boxed as Long or Boolean, with their stored value whether set or not.
   * CONTENTS goes through the lazy getter, so asking for it creates an empty contents. A null
   * field fails at the switch with NullPointerException.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case FEED_ITEM_ID:
      return getFeedItemId();

    case DATE:
      return getDate();

    case POSTER_DETAILS:
      return getPosterDetails();

    case CONTENTS:
      return getContents();

    case LIKE_COUNT:
      return getLikeCount();

    case SELF_LIKED:
      return isSelfLiked();

    case COMMENT_COUNT:
      return getCommentCount();

    case FRONT_END_ID:
      return getFrontEndId();

    case REJAM_COUNT:
      return getRejamCount();

    case SELF_REJAMMED:
      return isSelfRejammed();

    }
    // Every current constant returns above, so this is reached only for a constant without a case.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Checked explicitly so a null field gives IllegalArgumentException instead of the
    // NullPointerException a switch on null would throw.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case FEED_ITEM_ID:
      return isSetFeedItemId();
    case DATE:
      return isSetDate();
    case POSTER_DETAILS:
      return isSetPosterDetails();
    case CONTENTS:
      return isSetContents();
    case LIKE_COUNT:
      return isSetLikeCount();
    case SELF_LIKED:
      return isSetSelfLiked();
    case COMMENT_COUNT:
      return isSetCommentCount();
    case FRONT_END_ID:
      return isSetFrontEndId();
    case REJAM_COUNT:
      return isSetRejamCount();
    case SELF_REJAMMED:
      return isSetSelfRejammed();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Any FeedItem, including a subclass instance, is compared member by member; everything else
    // is unequal.
    if (that instanceof FeedItem)
      return this.equals((FeedItem)that);
    return false;
  }

  /**
   * Walks the members in field-id order. A member present on only one side makes the items
   * unequal; present on both, objects compare with equals and primitives with ==. Unset optional
   * primitives are skipped, so two items differing only in an unset likeCount's stored value are
   * equal.
   */
  public boolean equals(FeedItem that) {
    if (that == null)
      return false;

    boolean this_present_feedItemId = true && this.isSetFeedItemId();
    boolean that_present_feedItemId = true && that.isSetFeedItemId();
    if (this_present_feedItemId || that_present_feedItemId) {
      if (!(this_present_feedItemId && that_present_feedItemId))
        return false;
      if (!this.feedItemId.equals(that.feedItemId))
        return false;
    }

    // date is treated as always present, so its values are compared even when either bit is clear.
    // For example, an item with date unset and 0 equals one with date set to 0.
    boolean this_present_date = true;
    boolean that_present_date = true;
    if (this_present_date || that_present_date) {
      if (!(this_present_date && that_present_date))
        return false;
      if (this.date != that.date)
        return false;
    }

    boolean this_present_posterDetails = true && this.isSetPosterDetails();
    boolean that_present_posterDetails = true && that.isSetPosterDetails();
    if (this_present_posterDetails || that_present_posterDetails) {
      if (!(this_present_posterDetails && that_present_posterDetails))
        return false;
      if (!this.posterDetails.equals(that.posterDetails))
        return false;
    }

    boolean this_present_contents = true && this.isSetContents();
    boolean that_present_contents = true && that.isSetContents();
    if (this_present_contents || that_present_contents) {
      if (!(this_present_contents && that_present_contents))
        return false;
      if (!this.contents.equals(that.contents))
        return false;
    }

    boolean this_present_likeCount = true && this.isSetLikeCount();
    boolean that_present_likeCount = true && that.isSetLikeCount();
    if (this_present_likeCount || that_present_likeCount) {
      if (!(this_present_likeCount && that_present_likeCount))
        return false;
      if (this.likeCount != that.likeCount)
        return false;
    }

    boolean this_present_selfLiked = true && this.isSetSelfLiked();
    boolean that_present_selfLiked = true && that.isSetSelfLiked();
    if (this_present_selfLiked || that_present_selfLiked) {
      if (!(this_present_selfLiked && that_present_selfLiked))
        return false;
      if (this.selfLiked != that.selfLiked)
        return false;
    }

    boolean this_present_commentCount = true && this.isSetCommentCount();
    boolean that_present_commentCount = true && that.isSetCommentCount();
    if (this_present_commentCount || that_present_commentCount) {
      if (!(this_present_commentCount && that_present_commentCount))
        return false;
      if (this.commentCount != that.commentCount)
        return false;
    }

    boolean this_present_frontEndId = true && this.isSetFrontEndId();
    boolean that_present_frontEndId = true && that.isSetFrontEndId();
    if (this_present_frontEndId || that_present_frontEndId) {
      if (!(this_present_frontEndId && that_present_frontEndId))
        return false;
      if (!this.frontEndId.equals(that.frontEndId))
        return false;
    }

    boolean this_present_rejamCount = true && this.isSetRejamCount();
    boolean that_present_rejamCount = true && that.isSetRejamCount();
    if (this_present_rejamCount || that_present_rejamCount) {
      if (!(this_present_rejamCount && that_present_rejamCount))
        return false;
      if (this.rejamCount != that.rejamCount)
        return false;
    }

    boolean this_present_selfRejammed = true && this.isSetSelfRejammed();
    boolean that_present_selfRejammed = true && that.isSetSelfRejammed();
    if (this_present_selfRejammed || that_present_selfRejammed) {
      if (!(this_present_selfRejammed && that_present_selfRejammed))
        return false;
      if (this.selfRejammed != that.selfRejammed)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // For each member, adds its presence flag and then, if present, its value, and hashes the
    // list. This matches equals: an unset optional contributes only false, and date always
    // contributes its value. Primitives are boxed into Long and Boolean.
    List<Object> list = new ArrayList<Object>();

    boolean present_feedItemId = true && (isSetFeedItemId());
    list.add(present_feedItemId);
    if (present_feedItemId)
      list.add(feedItemId);

    boolean present_date = true;
    list.add(present_date);
    if (present_date)
      list.add(date);

    boolean present_posterDetails = true && (isSetPosterDetails());
    list.add(present_posterDetails);
    if (present_posterDetails)
      list.add(posterDetails);

    boolean present_contents = true && (isSetContents());
    list.add(present_contents);
    if (present_contents)
      list.add(contents);

    boolean present_likeCount = true && (isSetLikeCount());
    list.add(present_likeCount);
    if (present_likeCount)
      list.add(likeCount);

    boolean present_selfLiked = true && (isSetSelfLiked());
    list.add(present_selfLiked);
    if (present_selfLiked)
      list.add(selfLiked);

    boolean present_commentCount = true && (isSetCommentCount());
    list.add(present_commentCount);
    if (present_commentCount)
      list.add(commentCount);

    boolean present_frontEndId = true && (isSetFrontEndId());
    list.add(present_frontEndId);
    if (present_frontEndId)
      list.add(frontEndId);

    boolean present_rejamCount = true && (isSetRejamCount());
    list.add(present_rejamCount);
    if (present_rejamCount)
      list.add(rejamCount);

    boolean present_selfRejammed = true && (isSetSelfRejammed());
    list.add(present_selfRejammed);
    if (present_selfRejammed)
      list.add(selfRejammed);

    return list.hashCode();
  }

  @Override
  public int compareTo(FeedItem other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetFeedItemId()).compareTo(other.isSetFeedItemId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFeedItemId()) {
      lastComparison = TBaseHelper.compareTo(this.feedItemId, other.feedItemId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDate()).compareTo(other.isSetDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDate()) {
      // Reached only when this item's date is set; the presence comparison above has already
      // returned if other's differs.
      lastComparison = TBaseHelper.compareTo(this.date, other.date);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPosterDetails()).compareTo(other.isSetPosterDetails());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPosterDetails()) {
      lastComparison = TBaseHelper.compareTo(this.posterDetails, other.posterDetails);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContents()).compareTo(other.isSetContents());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContents()) {
      lastComparison = TBaseHelper.compareTo(this.contents, other.contents);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLikeCount()).compareTo(other.isSetLikeCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLikeCount()) {
      lastComparison = TBaseHelper.compareTo(this.likeCount, other.likeCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSelfLiked()).compareTo(other.isSetSelfLiked());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSelfLiked()) {
      lastComparison = TBaseHelper.compareTo(this.selfLiked, other.selfLiked);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCommentCount()).compareTo(other.isSetCommentCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCommentCount()) {
      lastComparison = TBaseHelper.compareTo(this.commentCount, other.commentCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFrontEndId()).compareTo(other.isSetFrontEndId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFrontEndId()) {
      lastComparison = TBaseHelper.compareTo(this.frontEndId, other.frontEndId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRejamCount()).compareTo(other.isSetRejamCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRejamCount()) {
      lastComparison = TBaseHelper.compareTo(this.rejamCount, other.rejamCount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSelfRejammed()).compareTo(other.isSetSelfRejammed());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSelfRejammed()) {
      lastComparison = TBaseHelper.compareTo(this.selfRejammed, other.selfRejammed);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    // Returns null for unknown ids, as findByThriftId does.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Looks up the factory by the protocol's scheme class and builds a new scheme per call.
    // TTupleProtocol reports TupleScheme; other protocols such as compact or binary report
    // StandardScheme.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Dispatches the same way as read, so data written through one protocol must be read back
    // through a protocol with the same scheme.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints the four required members unconditionally, showing null for missing objects, then
    // only the optionals that are set. For example, an item with only date 7 prints
    // "FeedItem(feedItemId:null, date:7, posterDetails:null, contents:null)". Fields are read
    // directly, so unlike getContents this never creates contents.
    StringBuilder sb = new StringBuilder("FeedItem(");
    boolean first = true;

    sb.append("feedItemId:");
    if (this.feedItemId == null) {
      sb.append("null");
    } else {
      sb.append(this.feedItemId);
    }
    // first is false from here on, so every later member, including each optional, is preceded by
    // ", ".
    first = false;
    if (!first) sb.append(", ");
    sb.append("date:");
    sb.append(this.date);
    first = false;
    if (!first) sb.append(", ");
    sb.append("posterDetails:");
    if (this.posterDetails == null) {
      sb.append("null");
    } else {
      sb.append(this.posterDetails);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("contents:");
    if (this.contents == null) {
      sb.append("null");
    } else {
      sb.append(this.contents);
    }
    first = false;
    if (isSetLikeCount()) {
      if (!first) sb.append(", ");
      sb.append("likeCount:");
      sb.append(this.likeCount);
      first = false;
    }
    if (isSetSelfLiked()) {
      if (!first) sb.append(", ");
      sb.append("selfLiked:");
      sb.append(this.selfLiked);
      first = false;
    }
    if (isSetCommentCount()) {
      if (!first) sb.append(", ");
      sb.append("commentCount:");
      sb.append(this.commentCount);
      first = false;
    }
    if (isSetFrontEndId()) {
      if (!first) sb.append(", ");
      sb.append("frontEndId:");
      if (this.frontEndId == null) {
        sb.append("null");
      } else {
        sb.append(this.frontEndId);
      }
      first = false;
    }
    if (isSetRejamCount()) {
      if (!first) sb.append(", ");
      sb.append("rejamCount:");
      sb.append(this.rejamCount);
      first = false;
    }
    if (isSetSelfRejammed()) {
      if (!first) sb.append(", ");
      sb.append("selfRejammed:");
      sb.append(this.selfRejammed);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // Checks only that the three required object members are non-null, in id order, and reports
    // the first one missing with the whole item's toString. It does not check date; the standard
    // read checks that one.
    if (feedItemId == null) {
      throw new TProtocolException("Required field 'feedItemId' was not present! Struct: " + toString());
    }
    if (posterDetails == null) {
      throw new TProtocolException("Required field 'posterDetails' was not present! Struct: " + toString());
    }
    if (contents == null) {
      throw new TProtocolException("Required field 'contents' was not present! Struct: " + toString());
    }
    // These checks always pass after the ones above; each nested validate applies that struct's
    // own rules.
    if (feedItemId != null) {
      feedItemId.validate();
    }
    if (posterDetails != null) {
      posterDetails.validate();
    }
    if (contents != null) {
      contents.validate();
    }
  }

  private void writeObject(java.io.ObjectOutputStream out) throws IOException {
    try {
      // Java serialization writes the item as compact-protocol bytes straight into the object
      // stream. Compact uses the standard scheme, so writing validates first and a missing
      // required member surfaces as an IOException wrapping the TException.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java deserialization does not run the constructor, so reset the isset flags.
      __isset_bitfield = 0;
      // Reads the same compact-protocol bytes. The standard read's required-field checks surface
      // here as an IOException.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class FeedItemStandardSchemeFactory implements SchemeFactory {
    /**
     * Each call returns a new scheme; the scheme keeps no state between calls.
     */
    public FeedItemStandardScheme getScheme() {
      return new FeedItemStandardScheme();
    }
  }

  /**
   * Tagged encoding: each field carries its id and type, so fields may arrive in any order and
   * unknown or absent optional fields are tolerated.
   */
  private static class FeedItemStandardScheme extends StandardScheme<FeedItem> {

    // Reads the struct field by field.
    @Override
    public void read(TProtocol iprot, FeedItem struct) throws TException {
      // Loops until a STOP field. A known id with the expected wire type is read into its member
      // and marked set; a wrong type or unknown id is skipped with TProtocolUtil.skip, so extra or
      // differently typed fields do not break parsing. Members are overwritten in place and never
      // reset, so ones absent from the data keep their prior values.
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FEED_ITEM_ID
            if (schemeField.type == TType.STRUCT) {
              // Nested structs are built fresh and then read recursively from the same protocol.
              struct.feedItemId = new FeedItemId();
              struct.feedItemId.read(iprot);
              // This call has no effect for object members; presence already comes from the
              // assignment above. The same holds for posterDetails, contents and frontEndId below.
              struct.setFeedItemIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DATE
            if (schemeField.type == TType.I64) {
              struct.date = iprot.readI64();
              struct.setDateIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // POSTER_DETAILS
            if (schemeField.type == TType.STRUCT) {
              struct.posterDetails = new FeedItemPosterDetails();
              struct.posterDetails.read(iprot);
              struct.setPosterDetailsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // CONTENTS
            if (schemeField.type == TType.STRUCT) {
              struct.contents = new FeedItemContents();
              struct.contents.read(iprot);
              struct.setContentsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // LIKE_COUNT
            if (schemeField.type == TType.I64) {
              struct.likeCount = iprot.readI64();
              struct.setLikeCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // SELF_LIKED
            if (schemeField.type == TType.BOOL) {
              struct.selfLiked = iprot.readBool();
              struct.setSelfLikedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // COMMENT_COUNT
            if (schemeField.type == TType.I64) {
              struct.commentCount = iprot.readI64();
              struct.setCommentCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // FRONT_END_ID
            if (schemeField.type == TType.STRING) {
              struct.frontEndId = iprot.readString();
              struct.setFrontEndIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // REJAM_COUNT
            if (schemeField.type == TType.I64) {
              struct.rejamCount = iprot.readI64();
              struct.setRejamCountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // SELF_REJAMMED
            if (schemeField.type == TType.BOOL) {
              struct.selfRejammed = iprot.readBool();
              struct.setSelfRejammedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are consumed by type so the loop stays aligned on the next field header.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // date is the only required primitive, so its presence comes from the bit set in case 2. The
      // three required objects are checked by validate next.
      if (!struct.isSetDate()) {
        throw new TProtocolException("Required field 'date' was not found in serialized data! Struct: " + struct.toString());
      }

      struct.validate();
    }

    // Writes the struct field by field.
    @Override
    public void write(TProtocol oprot, FeedItem struct) throws TException {
      // Validating before writeStructBegin means a missing required member fails before any bytes
      // are written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.feedItemId != null) {
        oprot.writeFieldBegin(FEED_ITEM_ID_FIELD_DESC);
        struct.feedItemId.write(oprot);
        oprot.writeFieldEnd();
      }
      // date is written whether or not its bit is set, so an unset date goes out as its stored
      // value, normally 0.
      oprot.writeFieldBegin(DATE_FIELD_DESC);
      oprot.writeI64(struct.date);
      oprot.writeFieldEnd();
      if (struct.posterDetails != null) {
        oprot.writeFieldBegin(POSTER_DETAILS_FIELD_DESC);
        struct.posterDetails.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.contents != null) {
        oprot.writeFieldBegin(CONTENTS_FIELD_DESC);
        struct.contents.write(oprot);
        oprot.writeFieldEnd();
      }
      // Optional primitives are written only when their bit is set; the stored value of an unset
      // one is never sent.
      if (struct.isSetLikeCount()) {
        oprot.writeFieldBegin(LIKE_COUNT_FIELD_DESC);
        oprot.writeI64(struct.likeCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetSelfLiked()) {
        oprot.writeFieldBegin(SELF_LIKED_FIELD_DESC);
        oprot.writeBool(struct.selfLiked);
        oprot.writeFieldEnd();
      }
      if (struct.isSetCommentCount()) {
        oprot.writeFieldBegin(COMMENT_COUNT_FIELD_DESC);
        oprot.writeI64(struct.commentCount);
        oprot.writeFieldEnd();
      }
      // Both conditions test for non-null, so frontEndId is written exactly when it is non-null.
      if (struct.frontEndId != null) {
        if (struct.isSetFrontEndId()) {
          oprot.writeFieldBegin(FRONT_END_ID_FIELD_DESC);
          oprot.writeString(struct.frontEndId);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetRejamCount()) {
        oprot.writeFieldBegin(REJAM_COUNT_FIELD_DESC);
        oprot.writeI64(struct.rejamCount);
        oprot.writeFieldEnd();
      }
      if (struct.isSetSelfRejammed()) {
        oprot.writeFieldBegin(SELF_REJAMMED_FIELD_DESC);
        oprot.writeBool(struct.selfRejammed);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FeedItemTupleSchemeFactory implements SchemeFactory {
    /**
     * Returns a new tuple scheme per call, like the standard factory.
     */
    public FeedItemTupleScheme getScheme() {
      return new FeedItemTupleScheme();
    }
  }

  /**
   * Positional encoding with no field headers. Writer and reader must agree on member order and on
   * the six-bit optional layout, and unknown members cannot be skipped.
   */
  private static class FeedItemTupleScheme extends TupleScheme<FeedItem> {

    // Writes the required fields, then a bitset of present optionals and their values.
    @Override
    public void write(TProtocol prot, FeedItem struct) throws TException {
      // The four required members are written by position, with no validate call and no null
      // check, so all of them must be non-null before writing through a tuple protocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      struct.feedItemId.write(oprot);
      oprot.writeI64(struct.date);
      struct.posterDetails.write(oprot);
      struct.contents.write(oprot);
      // Bit i marks the i-th optional member in id order. For example, likeCount and frontEndId
      // set gives bits 0 and 3. writeBitSet then emits those six bits, followed only by the
      // flagged values in the same order.
      BitSet optionals = new BitSet();
      if (struct.isSetLikeCount()) {
        optionals.set(0);
      }
      if (struct.isSetSelfLiked()) {
        optionals.set(1);
      }
      if (struct.isSetCommentCount()) {
        optionals.set(2);
      }
      if (struct.isSetFrontEndId()) {
        optionals.set(3);
      }
      if (struct.isSetRejamCount()) {
        optionals.set(4);
      }
      if (struct.isSetSelfRejammed()) {
        optionals.set(5);
      }
      oprot.writeBitSet(optionals, 6);
      if (struct.isSetLikeCount()) {
        oprot.writeI64(struct.likeCount);
      }
      if (struct.isSetSelfLiked()) {
        oprot.writeBool(struct.selfLiked);
      }
      if (struct.isSetCommentCount()) {
        oprot.writeI64(struct.commentCount);
      }
      if (struct.isSetFrontEndId()) {
        oprot.writeString(struct.frontEndId);
      }
      if (struct.isSetRejamCount()) {
        oprot.writeI64(struct.rejamCount);
      }
      if (struct.isSetSelfRejammed()) {
        oprot.writeBool(struct.selfRejammed);
      }
    }

    // Reads the required fields, then the optionals flagged in the bitset.
    @Override
    public void read(TProtocol prot, FeedItem struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Required members are read unconditionally by position and marked set, so no required-field
      // check or validate is needed afterwards.
      struct.feedItemId = new FeedItemId();
      struct.feedItemId.read(iprot);
      struct.setFeedItemIdIsSet(true);
      struct.date = iprot.readI64();
      struct.setDateIsSet(true);
      struct.posterDetails = new FeedItemPosterDetails();
      struct.posterDetails.read(iprot);
      struct.setPosterDetailsIsSet(true);
      struct.contents = new FeedItemContents();
      struct.contents.read(iprot);
      struct.setContentsIsSet(true);
      // Reads the six presence bits written by write; only flagged optionals are read, in the same
      // order. Unflagged ones keep their prior values and bits, since nothing is reset before
      // reading.
      BitSet incoming = iprot.readBitSet(6);
      if (incoming.get(0)) {
        struct.likeCount = iprot.readI64();
        struct.setLikeCountIsSet(true);
      }
      if (incoming.get(1)) {
        struct.selfLiked = iprot.readBool();
        struct.setSelfLikedIsSet(true);
      }
      if (incoming.get(2)) {
        struct.commentCount = iprot.readI64();
        struct.setCommentCountIsSet(true);
      }
      if (incoming.get(3)) {
        struct.frontEndId = iprot.readString();
        struct.setFrontEndIdIsSet(true);
      }
      if (incoming.get(4)) {
        struct.rejamCount = iprot.readI64();
        struct.setRejamCountIsSet(true);
      }
      if (incoming.get(5)) {
        struct.selfRejammed = iprot.readBool();
        struct.setSelfRejammedIsSet(true);
      }
    }
  }

}
