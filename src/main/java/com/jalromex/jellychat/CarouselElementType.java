/*
 * Holds one carousel element's optional data and moves it through Apache Thrift: a user id, a
 * sticker pack string, game and video feed ids, a tag, two boolean flags and a description. read
 * and write look up the protocol's scheme class in a static map. The standard scheme writes each
 * present field with an id and type header. The tuple scheme writes an 8-bit presence set and then
 * bare values. Object fields count as present when non-null, while the two booleans keep their
 * presence in a bit field that the setters, readers, equals, hashCode, compareTo and both writers
 * all consult. Java serialization reuses read and write over the compact protocol.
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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class CarouselElementType implements org.apache.thrift.TBase<CarouselElementType, CarouselElementType._Fields>, java.io.Serializable, Cloneable, Comparable<CarouselElementType> {
  /**
   * Struct name handed to writeStructBegin by the standard scheme.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("CarouselElementType");

  /**
   * Each descriptor pairs a wire name, a Thrift type code (12 struct, 11 string, 2 bool) and a
   * field id; the ids and codes must agree with _Fields and with the checks in readStruct, or
   * written fields will be skipped on read.
   */
  private static final org.apache.thrift.protocol.TField USER_FIELD_DESC = new org.apache.thrift.protocol.TField("user", (byte) 12, (short)1);
  private static final org.apache.thrift.protocol.TField STICKER_PACK_FIELD_DESC = new org.apache.thrift.protocol.TField("stickerPack", (byte) 11, (short)2);
  private static final org.apache.thrift.protocol.TField GAME_FIELD_DESC = new org.apache.thrift.protocol.TField("game", (byte) 12, (short)3);
  private static final org.apache.thrift.protocol.TField VIDEO_FIELD_DESC = new org.apache.thrift.protocol.TField("video", (byte) 12, (short)4);
  private static final org.apache.thrift.protocol.TField TAG_FIELD_DESC = new org.apache.thrift.protocol.TField("tag", (byte) 11, (short)5);
  private static final org.apache.thrift.protocol.TField DAILY_CHALLENGE_FIELD_DESC = new org.apache.thrift.protocol.TField("dailyChallenge", (byte) 2, (short)6);
  private static final org.apache.thrift.protocol.TField PREVIOUS_WINNER_FIELD_DESC = new org.apache.thrift.protocol.TField("previousWinner", (byte) 2, (short)7);
  private static final org.apache.thrift.protocol.TField ELEMENT_DESCRIPTION_FIELD_DESC = new org.apache.thrift.protocol.TField("elementDescription", (byte) 11, (short)8);

  /**
   * Keyed by scheme class; read and write pass protocol.getScheme() to get, so only the two
   * registered classes resolve, and any other class yields null and the following call throws a
   * NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Each factory builds a new scheme object on every getScheme call.
    schemes.put(StandardScheme.class, new CarouselElementTypeStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CarouselElementTypeTupleSchemeFactory());
  }

  /**
   * For the object-typed fields, presence is simply non-null, so assigning a public field directly
   * also makes it count as set.
   */
  public UserId user; // optional
  public String stickerPack; // optional
  public FeedItemId game; // optional
  public FeedItemId video; // optional
  public String tag; // optional
  /**
   * A primitive boolean cannot hold null, so presence is kept in __isset_bitfield instead;
   * assigning this field directly, without setDailyChallenge, leaves it unset and the writers will
   * omit it.
   */
  public boolean dailyChallenge; // optional
  public boolean previousWinner; // optional
  public String elementDescription; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Ids here are the wire field ids and must match the *_FIELD_DESC constants and the case
     * labels in readStruct.
     */
    USER((short)1, "user"),
    STICKER_PACK((short)2, "stickerPack"),
    GAME((short)3, "game"),
    VIDEO((short)4, "video"),
    TAG((short)5, "tag"),
    DAILY_CHALLENGE((short)6, "dailyChallenge"),
    PREVIOUS_WINNER((short)7, "previousWinner"),
    ELEMENT_DESCRIPTION((short)8, "elementDescription");

    /**
     * Filled once in the static block from getFieldName, so the keys are the exact, case-sensitive
     * wire names.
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
      // Ids outside 1..8 return null rather than throwing, so callers such as fieldForId can treat
      // unknown ids as fields to skip.
      switch(fieldId) {
        case 1: // USER
          return USER;
        case 2: // STICKER_PACK
          return STICKER_PACK;
        case 3: // GAME
          return GAME;
        case 4: // VIDEO
          return VIDEO;
        case 5: // TAG
          return TAG;
        case 6: // DAILY_CHALLENGE
          return DAILY_CHALLENGE;
        case 7: // PREVIOUS_WINNER
          return PREVIOUS_WINNER;
        case 8: // ELEMENT_DESCRIPTION
          return ELEMENT_DESCRIPTION;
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
      // Example: fieldId 9 makes findByThriftId return null, so this throws "Field 9 doesn't
      // exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Returns null for any name that is not an exact key, e.g. "User" or "sticker_pack".
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __DAILYCHALLENGE_ISSET_ID = 0;
  private static final int __PREVIOUSWINNER_ISSET_ID = 1;
  /**
   * Bit 0 records dailyChallenge presence and bit 1 records previousWinner presence, e.g. both set
   * gives 3 and only previousWinner gives 2; the other six bits are not used.
   */
  private byte __isset_bitfield = 0;
  /**
   * All eight fields appear here, matching the optional requirement given to each entry of
   * metaDataMap.
   */
  private static final _Fields optionals[] = {_Fields.USER,_Fields.STICKER_PACK,_Fields.GAME,_Fields.VIDEO,_Fields.TAG,_Fields.DAILY_CHALLENGE,_Fields.PREVIOUS_WINNER,_Fields.ELEMENT_DESCRIPTION};
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap iterates in _Fields declaration order, so the metadata lists fields in id order.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // The second argument, 2, is Thrift's optional requirement code; the nested metadata carries
    // the value's type code and, for structs, its class.
    tmpMap.put(_Fields.USER, new org.apache.thrift.meta_data.FieldMetaData("user", (byte) 2, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, UserId.class)));
    tmpMap.put(_Fields.STICKER_PACK, new org.apache.thrift.meta_data.FieldMetaData("stickerPack", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.GAME, new org.apache.thrift.meta_data.FieldMetaData("game", (byte) 2, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, FeedItemId.class)));
    tmpMap.put(_Fields.VIDEO, new org.apache.thrift.meta_data.FieldMetaData("video", (byte) 2, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, FeedItemId.class)));
    tmpMap.put(_Fields.TAG, new org.apache.thrift.meta_data.FieldMetaData("tag", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.DAILY_CHALLENGE, new org.apache.thrift.meta_data.FieldMetaData("dailyChallenge", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 2)));
    tmpMap.put(_Fields.PREVIOUS_WINNER, new org.apache.thrift.meta_data.FieldMetaData("previousWinner", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 2)));
    tmpMap.put(_Fields.ELEMENT_DESCRIPTION, new org.apache.thrift.meta_data.FieldMetaData("elementDescription", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class in Thrift's global metadata registry, so lookups by class
    // find these field descriptions.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(CarouselElementType.class, metaDataMap);
  }

  /**
   * Leaves every field unset: object fields null and the bit field zero.
   */
  public CarouselElementType() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public CarouselElementType(CarouselElementType other) {
    // Copying the bit field first carries over which booleans are present, independent of their
    // copied values below.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetUser()) {
      // Nested structs are rebuilt through their copy constructors, while strings are shared
      // because Java strings are immutable.
      this.user = new UserId(other.user);
    }
    if (other.isSetStickerPack()) {
      this.stickerPack = other.stickerPack;
    }
    if (other.isSetGame()) {
      this.game = new FeedItemId(other.game);
    }
    if (other.isSetVideo()) {
      this.video = new FeedItemId(other.video);
    }
    if (other.isSetTag()) {
      this.tag = other.tag;
    }
    // The booleans are copied even when unset, so a stale value travels along, but isSet still
    // reports it absent because the bit came from other.__isset_bitfield.
    this.dailyChallenge = other.dailyChallenge;
    this.previousWinner = other.previousWinner;
    if (other.isSetElementDescription()) {
      this.elementDescription = other.elementDescription;
    }
  }

  @Override
  public CarouselElementType deepCopy() {
    return new CarouselElementType(this);
  }

  @Override
  public void clear() {
    this.user = null;
    this.stickerPack = null;
    this.game = null;
    this.video = null;
    this.tag = null;
    // Both presence bits are cleared and the values reset, so an object reused after clear reads
    // and writes like a new one.
    setDailyChallengeIsSet(false);
    this.dailyChallenge = false;
    setPreviousWinnerIsSet(false);
    this.previousWinner = false;
    this.elementDescription = null;
  }

  public UserId getUser() {
    return this.user;
  }

  /**
   * Setters return this so calls chain, e.g. new
   * CarouselElementType().setTag("t").setDailyChallenge(true).
   */
  public CarouselElementType setUser(UserId user) {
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
   * Passing true does nothing, because presence for this field is just non-null; only false has an
   * effect, by clearing the value.
   */
  public void setUserIsSet(boolean value) {
    if (!value) {
      this.user = null;
    }
  }

  public String getStickerPack() {
    return this.stickerPack;
  }

  public CarouselElementType setStickerPack(String stickerPack) {
    this.stickerPack = stickerPack;
    return this;
  }

  public void unsetStickerPack() {
    this.stickerPack = null;
  }

  /** Returns true if field stickerPack is set (has been assigned a value) and false otherwise */
  public boolean isSetStickerPack() {
    return this.stickerPack != null;
  }

  public void setStickerPackIsSet(boolean value) {
    if (!value) {
      this.stickerPack = null;
    }
  }

  public FeedItemId getGame() {
    return this.game;
  }

  public CarouselElementType setGame(FeedItemId game) {
    this.game = game;
    return this;
  }

  public void unsetGame() {
    this.game = null;
  }

  /** Returns true if field game is set (has been assigned a value) and false otherwise */
  public boolean isSetGame() {
    return this.game != null;
  }

  public void setGameIsSet(boolean value) {
    if (!value) {
      this.game = null;
    }
  }

  public FeedItemId getVideo() {
    return this.video;
  }

  public CarouselElementType setVideo(FeedItemId video) {
    this.video = video;
    return this;
  }

  public void unsetVideo() {
    this.video = null;
  }

  /** Returns true if field video is set (has been assigned a value) and false otherwise */
  public boolean isSetVideo() {
    return this.video != null;
  }

  public void setVideoIsSet(boolean value) {
    if (!value) {
      this.video = null;
    }
  }

  public String getTag() {
    return this.tag;
  }

  public CarouselElementType setTag(String tag) {
    this.tag = tag;
    return this;
  }

  public void unsetTag() {
    this.tag = null;
  }

  /** Returns true if field tag is set (has been assigned a value) and false otherwise */
  public boolean isSetTag() {
    return this.tag != null;
  }

  public void setTagIsSet(boolean value) {
    if (!value) {
      this.tag = null;
    }
  }

  public boolean isDailyChallenge() {
    return this.dailyChallenge;
  }

  /**
   * The value is stored first and then bit 0 is set; without the second step the writers would
   * drop the value.
   */
  public CarouselElementType setDailyChallenge(boolean dailyChallenge) {
    this.dailyChallenge = dailyChallenge;
    setDailyChallengeIsSet(true);
    return this;
  }

  public void unsetDailyChallenge() {
    // Only the presence bit is cleared; dailyChallenge keeps its old value, so isDailyChallenge
    // can still return true after this call.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DAILYCHALLENGE_ISSET_ID);
  }

  /** Returns true if field dailyChallenge is set (has been assigned a value) and false otherwise */
  public boolean isSetDailyChallenge() {
    return EncodingUtils.testBit(__isset_bitfield, __DAILYCHALLENGE_ISSET_ID);
  }

  public void setDailyChallengeIsSet(boolean value) {
    // Example: with the bit field at 0, setting bit 0 to true gives 1, and setting it back to
    // false gives 0 again.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DAILYCHALLENGE_ISSET_ID, value);
  }

  public boolean isPreviousWinner() {
    return this.previousWinner;
  }

  public CarouselElementType setPreviousWinner(boolean previousWinner) {
    this.previousWinner = previousWinner;
    // Uses bit 1, so from 0 this gives 2, and from 1, where dailyChallenge is set, it gives 3.
    setPreviousWinnerIsSet(true);
    return this;
  }

  public void unsetPreviousWinner() {
    // Leaves previousWinner unchanged, as unsetDailyChallenge does for its field.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PREVIOUSWINNER_ISSET_ID);
  }

  /** Returns true if field previousWinner is set (has been assigned a value) and false otherwise */
  public boolean isSetPreviousWinner() {
    return EncodingUtils.testBit(__isset_bitfield, __PREVIOUSWINNER_ISSET_ID);
  }

  public void setPreviousWinnerIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PREVIOUSWINNER_ISSET_ID, value);
  }

  public String getElementDescription() {
    return this.elementDescription;
  }

  public CarouselElementType setElementDescription(String elementDescription) {
    this.elementDescription = elementDescription;
    return this;
  }

  public void unsetElementDescription() {
    this.elementDescription = null;
  }

  /** Returns true if field elementDescription is set (has been assigned a value) and false otherwise */
  public boolean isSetElementDescription() {
    return this.elementDescription != null;
  }

  public void setElementDescriptionIsSet(boolean value) {
    if (!value) {
      this.elementDescription = null;
    }
  }

  @Override
  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field; otherwise the value is cast to the field's type, so a wrong
    // type throws ClassCastException and a Boolean is unboxed for the two flags.
    switch (field) {
    case USER:
      if (value == null) {
        unsetUser();
      } else {
        setUser((UserId)value);
      }
      break;

    case STICKER_PACK:
      if (value == null) {
        unsetStickerPack();
      } else {
        setStickerPack((String)value);
      }
      break;

    case GAME:
      if (value == null) {
        unsetGame();
      } else {
        setGame((FeedItemId)value);
      }
      break;

    case VIDEO:
      if (value == null) {
        unsetVideo();
      } else {
        setVideo((FeedItemId)value);
      }
      break;

    case TAG:
      if (value == null) {
        unsetTag();
      } else {
        setTag((String)value);
      }
      break;

    case DAILY_CHALLENGE:
      if (value == null) {
        unsetDailyChallenge();
      } else {
        setDailyChallenge((Boolean)value);
      }
      break;

    case PREVIOUS_WINNER:
      if (value == null) {
        unsetPreviousWinner();
      } else {
        setPreviousWinner((Boolean)value);
      }
      break;

    case ELEMENT_DESCRIPTION:
      if (value == null) {
        unsetElementDescription();
      } else {
        setElementDescription((String)value);
      }
      break;

    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    // The boolean cases return the stored value, autoboxed, even when the field is unset, so false
    // here does not mean absent; use isSet to tell them apart.
    switch (field) {
    case USER:
      return getUser();

    case STICKER_PACK:
      return getStickerPack();

    case GAME:
      return getGame();

    case VIDEO:
      return getVideo();

    case TAG:
      return getTag();

    case DAILY_CHALLENGE:
      return isDailyChallenge();

    case PREVIOUS_WINNER:
      return isPreviousWinner();

    case ELEMENT_DESCRIPTION:
      return getElementDescription();

    }
    // Reached only if the switch matches no case; a null field throws a NullPointerException at
    // the switch before this line.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is rejected explicitly with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case USER:
      return isSetUser();
    case STICKER_PACK:
      return isSetStickerPack();
    case GAME:
      return isSetGame();
    case VIDEO:
      return isSetVideo();
    case TAG:
      return isSetTag();
    case DAILY_CHALLENGE:
      return isSetDailyChallenge();
    case PREVIOUS_WINNER:
      return isSetPreviousWinner();
    case ELEMENT_DESCRIPTION:
      return isSetElementDescription();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Any object that is not a CarouselElementType, including null, is unequal.
    if (that instanceof CarouselElementType)
      return this.equals((CarouselElementType)that);
    return false;
  }

  public boolean equals(CarouselElementType that) {
    if (that == null)
      return false;

    // Each field follows one pattern: if exactly one side has it set the objects differ, if both
    // do the values are compared, and if neither does the field is ignored, so stale values of
    // unset booleans never affect equality.
    boolean this_present_user = true && this.isSetUser();
    boolean that_present_user = true && that.isSetUser();
    if (this_present_user || that_present_user) {
      if (!(this_present_user && that_present_user))
        return false;
      if (!this.user.equals(that.user))
        return false;
    }

    boolean this_present_stickerPack = true && this.isSetStickerPack();
    boolean that_present_stickerPack = true && that.isSetStickerPack();
    if (this_present_stickerPack || that_present_stickerPack) {
      if (!(this_present_stickerPack && that_present_stickerPack))
        return false;
      if (!this.stickerPack.equals(that.stickerPack))
        return false;
    }

    boolean this_present_game = true && this.isSetGame();
    boolean that_present_game = true && that.isSetGame();
    if (this_present_game || that_present_game) {
      if (!(this_present_game && that_present_game))
        return false;
      if (!this.game.equals(that.game))
        return false;
    }

    boolean this_present_video = true && this.isSetVideo();
    boolean that_present_video = true && that.isSetVideo();
    if (this_present_video || that_present_video) {
      if (!(this_present_video && that_present_video))
        return false;
      if (!this.video.equals(that.video))
        return false;
    }

    boolean this_present_tag = true && this.isSetTag();
    boolean that_present_tag = true && that.isSetTag();
    if (this_present_tag || that_present_tag) {
      if (!(this_present_tag && that_present_tag))
        return false;
      if (!this.tag.equals(that.tag))
        return false;
    }

    boolean this_present_dailyChallenge = true && this.isSetDailyChallenge();
    boolean that_present_dailyChallenge = true && that.isSetDailyChallenge();
    if (this_present_dailyChallenge || that_present_dailyChallenge) {
      if (!(this_present_dailyChallenge && that_present_dailyChallenge))
        return false;
      // The booleans are primitives and compare with !=, while the other fields use equals on
      // values already known to be non-null.
      if (this.dailyChallenge != that.dailyChallenge)
        return false;
    }

    boolean this_present_previousWinner = true && this.isSetPreviousWinner();
    boolean that_present_previousWinner = true && that.isSetPreviousWinner();
    if (this_present_previousWinner || that_present_previousWinner) {
      if (!(this_present_previousWinner && that_present_previousWinner))
        return false;
      if (this.previousWinner != that.previousWinner)
        return false;
    }

    boolean this_present_elementDescription = true && this.isSetElementDescription();
    boolean that_present_elementDescription = true && that.isSetElementDescription();
    if (this_present_elementDescription || that_present_elementDescription) {
      if (!(this_present_elementDescription && that_present_elementDescription))
        return false;
      if (!this.elementDescription.equals(that.elementDescription))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The list holds a presence flag per field, followed by the value only when the field is
    // present, so objects that equals treats as equal hash alike. Example: with only tag "a" set,
    // the list is [false, false, false, false, true, "a", false, false, false].
    List<Object> list = new ArrayList<Object>();

    boolean present_user = true && (isSetUser());
    list.add(present_user);
    if (present_user)
      list.add(user);

    boolean present_stickerPack = true && (isSetStickerPack());
    list.add(present_stickerPack);
    if (present_stickerPack)
      list.add(stickerPack);

    boolean present_game = true && (isSetGame());
    list.add(present_game);
    if (present_game)
      list.add(game);

    boolean present_video = true && (isSetVideo());
    list.add(present_video);
    if (present_video)
      list.add(video);

    boolean present_tag = true && (isSetTag());
    list.add(present_tag);
    if (present_tag)
      list.add(tag);

    boolean present_dailyChallenge = true && (isSetDailyChallenge());
    list.add(present_dailyChallenge);
    if (present_dailyChallenge)
      list.add(dailyChallenge);

    boolean present_previousWinner = true && (isSetPreviousWinner());
    list.add(present_previousWinner);
    if (present_previousWinner)
      list.add(previousWinner);

    boolean present_elementDescription = true && (isSetElementDescription());
    list.add(present_elementDescription);
    if (present_elementDescription)
      list.add(elementDescription);

    return list.hashCode();
  }

  @Override
  public int compareTo(CarouselElementType other) {
    // Only differs when a subclass is compared, and then the class names decide the order.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Each field is compared first by presence, since false sorts before true, so an object
    // lacking a field orders before one that has it. Then, only when both have it, by value, in id
    // order from user to elementDescription. Example: this has a user and other does not, so the
    // result is positive.
    lastComparison = Boolean.valueOf(isSetUser()).compareTo(other.isSetUser());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUser()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.user, other.user);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStickerPack()).compareTo(other.isSetStickerPack());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStickerPack()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.stickerPack, other.stickerPack);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGame()).compareTo(other.isSetGame());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGame()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.game, other.game);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVideo()).compareTo(other.isSetVideo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVideo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.video, other.video);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTag()).compareTo(other.isSetTag());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTag()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tag, other.tag);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDailyChallenge()).compareTo(other.isSetDailyChallenge());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDailyChallenge()) {
      // The booleans are compared as booleans, so false orders before true.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dailyChallenge, other.dailyChallenge);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPreviousWinner()).compareTo(other.isSetPreviousWinner());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPreviousWinner()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.previousWinner, other.previousWinner);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetElementDescription()).compareTo(other.isSetElementDescription());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetElementDescription()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.elementDescription, other.elementDescription);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public _Fields fieldForId(int fieldId) {
    // Returns null for unknown ids, which readers treat as fields to skip.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // The protocol chooses the scheme: its scheme class selects the standard or tuple factory, and
    // the resulting scheme fills this object in place.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Only present fields are printed, joined by ", ". Example: tag "x" with dailyChallenge true
    // prints CarouselElementType(tag:x, dailyChallenge:true), and a new object prints
    // CarouselElementType().
    StringBuilder sb = new StringBuilder("CarouselElementType(");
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
    if (isSetStickerPack()) {
      if (!first) sb.append(", ");
      sb.append("stickerPack:");
      if (this.stickerPack == null) {
        sb.append("null");
      } else {
        sb.append(this.stickerPack);
      }
      first = false;
    }
    if (isSetGame()) {
      if (!first) sb.append(", ");
      sb.append("game:");
      if (this.game == null) {
        sb.append("null");
      } else {
        sb.append(this.game);
      }
      first = false;
    }
    if (isSetVideo()) {
      if (!first) sb.append(", ");
      sb.append("video:");
      if (this.video == null) {
        sb.append("null");
      } else {
        sb.append(this.video);
      }
      first = false;
    }
    if (isSetTag()) {
      if (!first) sb.append(", ");
      sb.append("tag:");
      if (this.tag == null) {
        sb.append("null");
      } else {
        sb.append(this.tag);
      }
      first = false;
    }
    if (isSetDailyChallenge()) {
      if (!first) sb.append(", ");
      sb.append("dailyChallenge:");
      sb.append(this.dailyChallenge);
      first = false;
    }
    if (isSetPreviousWinner()) {
      if (!first) sb.append(", ");
      sb.append("previousWinner:");
      sb.append(this.previousWinner);
      first = false;
    }
    // The last field does not update first, because nothing is appended after it.
    if (isSetElementDescription()) {
      if (!first) sb.append(", ");
      sb.append("elementDescription:");
      if (this.elementDescription == null) {
        sb.append("null");
      } else {
        sb.append(this.elementDescription);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so the checks are only those of the nested structs, and only for the
   * ones that are present.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for sub-struct validity
    if (user != null) {
      user.validate();
    }
    if (game != null) {
      game.validate();
    }
    if (video != null) {
      video.validate();
    }
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes the Thrift compact encoding straight into the object stream, and
      // any TException is rethrown as an IOException as the serialization contract requires.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java deserialization skips the field initializers, so reset the isset flags here.
      __isset_bitfield = 0;
      // Must use the same compact protocol as writeObject, since it reads back exactly what that
      // method wrote.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Registered under StandardScheme.class in the schemes map.
   */
  private static class CarouselElementTypeStandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return newScheme();
    }

    public CarouselElementTypeStandardScheme newScheme() {
      return new CarouselElementTypeStandardScheme();
    }
  }

  /**
   * Writes a field header per present field and stops with a stop marker, so readers can accept
   * fields in any order and skip unknown ones.
   */
  private static class CarouselElementTypeStandardScheme extends StandardScheme {

    // Scheme write entry point
    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, TBase struct) throws org.apache.thrift.TException {
      // Both entry points cast the incoming TBase, so passing any other struct type throws a
      // ClassCastException.
      writeStruct(oprot, (CarouselElementType) struct);
    }

    // Scheme read entry point
    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, TBase struct) throws org.apache.thrift.TException {
      readStruct(iprot, (CarouselElementType) struct);
    }

    /**
     * The object is not cleared first: fields absent from the input keep their current values, and
     * a repeated id overwrites the earlier value.
     */
    public void readStruct(org.apache.thrift.protocol.TProtocol iprot, CarouselElementType struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      // Reads tagged fields until the type-0 marker. Unknown ids, and known ids with an unexpected
      // type code, go to TProtocolUtil.skip instead of being stored, so extra fields from a peer do
      // not fail the read.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // USER
            if (schemeField.type == 12) {
              // A fresh nested object is built before reading, so the read never modifies a user
              // object that another holder shares.
              struct.user = new UserId();
              struct.user.read(iprot);
              // This call has no effect, because user is already non-null; the boolean cases below
              // are the ones whose set calls matter.
              struct.setUserIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // STICKER_PACK
            if (schemeField.type == 11) {
              struct.stickerPack = iprot.readString();
              struct.setStickerPackIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // GAME
            if (schemeField.type == 12) {
              struct.game = new FeedItemId();
              struct.game.read(iprot);
              struct.setGameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // VIDEO
            if (schemeField.type == 12) {
              struct.video = new FeedItemId();
              struct.video.read(iprot);
              struct.setVideoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // TAG
            if (schemeField.type == 11) {
              struct.tag = iprot.readString();
              struct.setTagIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // DAILY_CHALLENGE
            if (schemeField.type == 2) {
              struct.dailyChallenge = iprot.readBool();
              // Unlike the object fields, the flag would read as unset without this explicit bit
              // update.
              struct.setDailyChallengeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // PREVIOUS_WINNER
            if (schemeField.type == 2) {
              struct.previousWinner = iprot.readBool();
              struct.setPreviousWinnerIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // ELEMENT_DESCRIPTION
            if (schemeField.type == 11) {
              struct.elementDescription = iprot.readString();
              struct.setElementDescriptionIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, whether it was stored or skipped, so the protocol stays
        // aligned for the next header.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the whole struct is consumed, so a nested struct's validation failure surfaces
      // only once reading is complete.
      struct.validate();
    }

    public void writeStruct(org.apache.thrift.protocol.TProtocol oprot, CarouselElementType struct) throws org.apache.thrift.TException {
      // Validation comes before any output, so a failing nested struct aborts the write with
      // nothing written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // For object fields the null test and isSet are the same condition; fields that are not
      // present are left out of the output.
      if (struct.user != null) {
        if (struct.isSetUser()) {
          oprot.writeFieldBegin(USER_FIELD_DESC);
          struct.user.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.stickerPack != null) {
        if (struct.isSetStickerPack()) {
          oprot.writeFieldBegin(STICKER_PACK_FIELD_DESC);
          oprot.writeString(struct.stickerPack);
          oprot.writeFieldEnd();
        }
      }
      if (struct.game != null) {
        if (struct.isSetGame()) {
          oprot.writeFieldBegin(GAME_FIELD_DESC);
          struct.game.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.video != null) {
        if (struct.isSetVideo()) {
          oprot.writeFieldBegin(VIDEO_FIELD_DESC);
          struct.video.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.tag != null) {
        if (struct.isSetTag()) {
          oprot.writeFieldBegin(TAG_FIELD_DESC);
          oprot.writeString(struct.tag);
          oprot.writeFieldEnd();
        }
      }
      // Written only when the presence bit is set. Example: assigning dailyChallenge = true
      // directly, without the setter, leaves the bit clear, so nothing is written.
      if (struct.isSetDailyChallenge()) {
        oprot.writeFieldBegin(DAILY_CHALLENGE_FIELD_DESC);
        oprot.writeBool(struct.dailyChallenge);
        oprot.writeFieldEnd();
      }
      if (struct.isSetPreviousWinner()) {
        oprot.writeFieldBegin(PREVIOUS_WINNER_FIELD_DESC);
        oprot.writeBool(struct.previousWinner);
        oprot.writeFieldEnd();
      }
      if (struct.elementDescription != null) {
        if (struct.isSetElementDescription()) {
          oprot.writeFieldBegin(ELEMENT_DESCRIPTION_FIELD_DESC);
          oprot.writeString(struct.elementDescription);
          oprot.writeFieldEnd();
        }
      }
      // The stop marker is the type-0 field that ends readStruct's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Registered under TupleScheme.class in the schemes map.
   */
  private static class CarouselElementTypeTupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return newScheme();
    }

    public CarouselElementTypeTupleScheme newScheme() {
      return new CarouselElementTypeTupleScheme();
    }
  }

  /**
   * Writes no ids or type headers, so both sides must share this exact field list and order; a
   * TupleScheme is used only with TTupleProtocol, as the casts below assume.
   */
  private static class CarouselElementTypeTupleScheme extends TupleScheme<CarouselElementType> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, CarouselElementType struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for the field with id i + 1. Example: with user and tag set, bits 0 and 4 are
      // on.
      BitSet optionals = new BitSet();
      if (struct.isSetUser()) {
        optionals.set(0);
      }
      if (struct.isSetStickerPack()) {
        optionals.set(1);
      }
      if (struct.isSetGame()) {
        optionals.set(2);
      }
      if (struct.isSetVideo()) {
        optionals.set(3);
      }
      if (struct.isSetTag()) {
        optionals.set(4);
      }
      if (struct.isSetDailyChallenge()) {
        optionals.set(5);
      }
      if (struct.isSetPreviousWinner()) {
        optionals.set(6);
      }
      if (struct.isSetElementDescription()) {
        optionals.set(7);
      }
      // The bit set is written 8 bits wide, matching readBitSet(8) on the reading side.
      oprot.writeBitSet(optionals, 8);
      // Values follow in the same order as their bits; writing them in any other order would
      // misalign read.
      if (struct.isSetUser()) {
        struct.user.write(oprot);
      }
      if (struct.isSetStickerPack()) {
        oprot.writeString(struct.stickerPack);
      }
      if (struct.isSetGame()) {
        struct.game.write(oprot);
      }
      if (struct.isSetVideo()) {
        struct.video.write(oprot);
      }
      if (struct.isSetTag()) {
        oprot.writeString(struct.tag);
      }
      if (struct.isSetDailyChallenge()) {
        oprot.writeBool(struct.dailyChallenge);
      }
      if (struct.isSetPreviousWinner()) {
        oprot.writeBool(struct.previousWinner);
      }
      if (struct.isSetElementDescription()) {
        oprot.writeString(struct.elementDescription);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, CarouselElementType struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reading without field headers depends on the bit width and order matching write exactly.
      BitSet incoming = iprot.readBitSet(8);
      // Each set bit consumes its value in turn, so one wrongly set bit shifts every value after
      // it.
      if (incoming.get(0)) {
        struct.user = new UserId();
        struct.user.read(iprot);
        struct.setUserIsSet(true);
      }
      if (incoming.get(1)) {
        struct.stickerPack = iprot.readString();
        struct.setStickerPackIsSet(true);
      }
      if (incoming.get(2)) {
        struct.game = new FeedItemId();
        struct.game.read(iprot);
        struct.setGameIsSet(true);
      }
      if (incoming.get(3)) {
        struct.video = new FeedItemId();
        struct.video.read(iprot);
        struct.setVideoIsSet(true);
      }
      if (incoming.get(4)) {
        struct.tag = iprot.readString();
        struct.setTagIsSet(true);
      }
      if (incoming.get(5)) {
        // As in readStruct, the boolean needs its presence bit set explicitly, or it would read
        // back as unset.
        struct.dailyChallenge = iprot.readBool();
        struct.setDailyChallengeIsSet(true);
      }
      if (incoming.get(6)) {
        struct.previousWinner = iprot.readBool();
        struct.setPreviousWinnerIsSet(true);
      }
      if (incoming.get(7)) {
        struct.elementDescription = iprot.readString();
        struct.setElementDescriptionIsSet(true);
      }
    }
  }

}
