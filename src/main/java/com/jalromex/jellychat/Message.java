/*
 * Holds one chat message record with six optional fields and moves it to and from Apache Thrift
 * protocols. The three object fields count as present when non-null, while the three primitive
 * fields (date, likeCount, selfLiked) keep their presence in a small bitfield. Equality, hashing,
 * ordering and toString all work from that presence rather than from raw values. read and write
 * choose a Standard or Tuple scheme based on the protocol's scheme class. The Standard scheme tags
 * each value with its field id so it can skip unknown or mistyped fields; the Tuple scheme writes
 * a six-bit presence mask followed by the values in a fixed order. Java serialization goes through
 * the same write and read, using the compact protocol.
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

/**
 * Every field is optional, so a freshly constructed Message has nothing set and encodes as an
 * empty struct.
 */
public class Message implements Serializable, Cloneable, Comparable<Message>, TBase<Message, Message._Fields> {
  /**
   * This struct name is passed to writeStructBegin by the Standard scheme's write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("Message");

  /**
   * Each descriptor pairs a field name with its wire type and numeric id. The ids must agree with
   * the _Fields constants and with the case labels in the Standard scheme's read, or written
   * fields will be skipped on reading.
   */
  private static final TField MESSAGE_ID_FIELD_DESC = new TField("messageId", TType.STRUCT, (short)1);
  private static final TField SENDER_FIELD_DESC = new TField("sender", TType.STRUCT, (short)2);
  private static final TField DATE_FIELD_DESC = new TField("date", TType.I64, (short)3);
  private static final TField MESSAGE_CONTENTS_FIELD_DESC = new TField("messageContents", TType.STRUCT, (short)4);
  private static final TField LIKE_COUNT_FIELD_DESC = new TField("likeCount", TType.I64, (short)5);
  private static final TField SELF_LIKED_FIELD_DESC = new TField("selfLiked", TType.BOOL, (short)6);

  /**
   * Maps a scheme class to the factory that builds the matching reader/writer; read and write look
   * it up with the protocol's getScheme(). A protocol reporting any other scheme class gets null
   * from the map, and the chained getScheme() call then throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new MessageStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MessageTupleSchemeFactory());
  }

  /**
   * Assigning the object fields directly works as set or unset, because their presence is simply
   * their nullness.
   */
  public MessageId messageId; // optional
  public UserId sender; // optional
  /**
   * Assigning date directly does not set its presence bit, so the Standard write would leave it
   * out; setDate or setDateIsSet(true) is needed for it to be written.
   */
  public long date; // optional
  public MessageContents messageContents; // optional
  /**
   * Like date, a direct assignment to likeCount leaves its presence bit untouched; setLikeCount
   * sets both the value and the bit.
   */
  public long likeCount; // optional
  /**
   * Like date and likeCount, a direct assignment to selfLiked leaves its presence bit untouched;
   * setSelfLiked sets both the value and the bit.
   */
  public boolean selfLiked; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    MESSAGE_ID((short)1, "messageId"),
    SENDER((short)2, "sender"),
    DATE((short)3, "date"),
    MESSAGE_CONTENTS((short)4, "messageContents"),
    LIKE_COUNT((short)5, "likeCount"),
    SELF_LIKED((short)6, "selfLiked");

    /**
     * Filled once in the static block below, from each constant's field name, so findByName is a
     * single hash lookup.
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
      // Ids outside 1 to 6, for example 0 or 7, fall to the default branch and give null.
      switch(fieldId) {
        case 1: // MESSAGE_ID
          return MESSAGE_ID;
        case 2: // SENDER
          return SENDER;
        case 3: // DATE
          return DATE;
        case 4: // MESSAGE_CONTENTS
          return MESSAGE_CONTENTS;
        case 5: // LIKE_COUNT
          return LIKE_COUNT;
        case 6: // SELF_LIKED
          return SELF_LIKED;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns the null result for an unknown id into an IllegalArgumentException that names the
      // id.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // The lookup is exact and case-sensitive: "messageId" finds MESSAGE_ID, but "MessageId"
      // returns null.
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
  /**
   * Each primitive field owns one bit of __isset_bitfield. For example, after setDate and
   * setSelfLiked the byte holds bit 0 (1) plus bit 2 (4), which is 5.
   */
  private static final int __LIKECOUNT_ISSET_ID = 1;
  private static final int __SELFLIKED_ISSET_ID = 2;
  /**
   * A byte has room for eight flags, and only bits 0 to 2 are used. Because it starts at 0, no
   * primitive field is present until a setter marks it.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.MESSAGE_ID,_Fields.SENDER,_Fields.DATE,_Fields.MESSAGE_CONTENTS,_Fields.LIKE_COUNT,_Fields.SELF_LIKED};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps the metadata in field-id order. Every entry records the field as OPTIONAL,
    // together with its wire type and, for struct fields, the nested class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.MESSAGE_ID, new FieldMetaData("messageId", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, MessageId.class)));
    tmpMap.put(_Fields.SENDER, new FieldMetaData("sender", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, UserId.class)));
    tmpMap.put(_Fields.DATE, new FieldMetaData("date", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.MESSAGE_CONTENTS, new FieldMetaData("messageContents", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, MessageContents.class)));
    tmpMap.put(_Fields.LIKE_COUNT, new FieldMetaData("likeCount", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.SELF_LIKED, new FieldMetaData("selfLiked", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    // Wrapped read-only so callers cannot change the shared metadata.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map globally under Message.class, so Thrift metadata lookups by class can find
    // these field descriptions.
    FieldMetaData.addStructMetaDataMap(Message.class, metaDataMap);
  }

  public Message() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Message(Message other) {
    // The presence bits are copied first, so the copy reports the same primitive fields as set,
    // whatever their values.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetMessageId()) {
      // A nested struct is copied through its own copy constructor, and only when present; an
      // absent one stays null in the copy.
      this.messageId = new MessageId(other.messageId);
    }
    if (other.isSetSender()) {
      this.sender = new UserId(other.sender);
    }
    // Primitive values are copied even when unset; the copied bits above are what decide whether
    // they count as present.
    this.date = other.date;
    if (other.isSetMessageContents()) {
      this.messageContents = new MessageContents(other.messageContents);
    }
    this.likeCount = other.likeCount;
    this.selfLiked = other.selfLiked;
  }

  /**
   * Returns an independent copy built by the copy constructor above, so later changes to nested
   * structs of either message do not affect the other.
   */
  public Message deepCopy() {
    return new Message(this);
  }

  @Override
  public void clear() {
    // Clears presence and also resets the primitive values to 0 or false, so a cleared message
    // matches a new one field for field.
    this.messageId = null;
    this.sender = null;
    setDateIsSet(false);
    this.date = 0;
    this.messageContents = null;
    setLikeCountIsSet(false);
    this.likeCount = 0;
    setSelfLikedIsSet(false);
    this.selfLiked = false;
  }

  public MessageId getMessageId() {
    return this.messageId;
  }

  /**
   * Passing null here has the same effect as unsetMessageId. Returning this allows chaining, as in
   * new Message().setDate(1).setLikeCount(2).
   */
  public Message setMessageId(MessageId messageId) {
    this.messageId = messageId;
    return this;
  }

  public void unsetMessageId() {
    this.messageId = null;
  }

  /** Returns true if field messageId is set (has been assigned a value) and false otherwise */
  public boolean isSetMessageId() {
    return this.messageId != null;
  }

  /**
   * Passing true does nothing, because presence for an object field is its non-nullness; marking
   * it present requires assigning a value.
   */
  public void setMessageIdIsSet(boolean value) {
    if (!value) {
      this.messageId = null;
    }
  }

  public UserId getSender() {
    return this.sender;
  }

  public Message setSender(UserId sender) {
    this.sender = sender;
    return this;
  }

  public void unsetSender() {
    this.sender = null;
  }

  /** Returns true if field sender is set (has been assigned a value) and false otherwise */
  public boolean isSetSender() {
    return this.sender != null;
  }

  public void setSenderIsSet(boolean value) {
    if (!value) {
      this.sender = null;
    }
  }

  /**
   * Returns the stored value whether or not it is marked present; a date that was never set reads
   * as 0, so use isSetDate to tell the two apart.
   */
  public long getDate() {
    return this.date;
  }

  /**
   * Stores the value and raises bit 0 together, which is what makes the Standard and Tuple writers
   * include it.
   */
  public Message setDate(long date) {
    this.date = date;
    setDateIsSet(true);
    return this;
  }

  public void unsetDate() {
    // Only the presence bit is cleared; the old value stays in the field and getDate still returns
    // it.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DATE_ISSET_ID);
  }

  /** Returns true if field date is set (has been assigned a value) and false otherwise */
  public boolean isSetDate() {
    return EncodingUtils.testBit(__isset_bitfield, __DATE_ISSET_ID);
  }

  public void setDateIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DATE_ISSET_ID, value);
  }

  public MessageContents getMessageContents() {
    return this.messageContents;
  }

  public Message setMessageContents(MessageContents messageContents) {
    this.messageContents = messageContents;
    return this;
  }

  public void unsetMessageContents() {
    this.messageContents = null;
  }

  /** Returns true if field messageContents is set (has been assigned a value) and false otherwise */
  public boolean isSetMessageContents() {
    return this.messageContents != null;
  }

  public void setMessageContentsIsSet(boolean value) {
    if (!value) {
      this.messageContents = null;
    }
  }

  public long getLikeCount() {
    return this.likeCount;
  }

  public Message setLikeCount(long likeCount) {
    this.likeCount = likeCount;
    setLikeCountIsSet(true);
    return this;
  }

  public void unsetLikeCount() {
    // Clears bit 1 only; likeCount keeps its last value until the next set or clear.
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

  public Message setSelfLiked(boolean selfLiked) {
    this.selfLiked = selfLiked;
    setSelfLikedIsSet(true);
    return this;
  }

  public void unsetSelfLiked() {
    // Clears bit 2 only; selfLiked keeps its last value.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SELFLIKED_ISSET_ID);
  }

  /** Returns true if field selfLiked is set (has been assigned a value) and false otherwise */
  public boolean isSetSelfLiked() {
    return EncodingUtils.testBit(__isset_bitfield, __SELFLIKED_ISSET_ID);
  }

  public void setSelfLikedIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SELFLIKED_ISSET_ID, value);
  }

  /**
   * A null value unsets the field. Otherwise the value is cast to the field's type, with Long or
   * Boolean unboxed for the primitives, so a value of the wrong type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case MESSAGE_ID:
      if (value == null) {
        unsetMessageId();
      } else {
        setMessageId((MessageId)value);
      }
      break;

    case SENDER:
      if (value == null) {
        unsetSender();
      } else {
        setSender((UserId)value);
      }
      break;

    case DATE:
      if (value == null) {
        unsetDate();
      } else {
        setDate((Long)value);
      }
      break;

    case MESSAGE_CONTENTS:
      if (value == null) {
        unsetMessageContents();
      } else {
        setMessageContents((MessageContents)value);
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

    }
  }

  /**
   * Primitive fields come back boxed, and they are returned even when unset; for example, DATE on
   * a new message yields 0L, not null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case MESSAGE_ID:
      return getMessageId();

    case SENDER:
      return getSender();

    case DATE:
      return getDate();

    case MESSAGE_CONTENTS:
      return getMessageContents();

    case LIKE_COUNT:
      return getLikeCount();

    case SELF_LIKED:
      return isSelfLiked();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is rejected up front, because switching on a null enum would otherwise throw
    // NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case MESSAGE_ID:
      return isSetMessageId();
    case SENDER:
      return isSetSender();
    case DATE:
      return isSetDate();
    case MESSAGE_CONTENTS:
      return isSetMessageContents();
    case LIKE_COUNT:
      return isSetLikeCount();
    case SELF_LIKED:
      return isSetSelfLiked();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof Message)
      return this.equals((Message)that);
    return false;
  }

  /**
   * Two messages are equal when the same fields are present and each present pair matches. Values
   * of fields absent on both sides are ignored, so two messages with date unset but different
   * stored dates are still equal.
   */
  public boolean equals(Message that) {
    if (that == null)
      return false;

    boolean this_present_messageId = true && this.isSetMessageId();
    boolean that_present_messageId = true && that.isSetMessageId();
    // If the field is present on exactly one side the messages differ; if it is present on both,
    // the nested struct's equals decides.
    if (this_present_messageId || that_present_messageId) {
      if (!(this_present_messageId && that_present_messageId))
        return false;
      if (!this.messageId.equals(that.messageId))
        return false;
    }

    boolean this_present_sender = true && this.isSetSender();
    boolean that_present_sender = true && that.isSetSender();
    if (this_present_sender || that_present_sender) {
      if (!(this_present_sender && that_present_sender))
        return false;
      if (!this.sender.equals(that.sender))
        return false;
    }

    boolean this_present_date = true && this.isSetDate();
    boolean that_present_date = true && that.isSetDate();
    if (this_present_date || that_present_date) {
      if (!(this_present_date && that_present_date))
        return false;
      if (this.date != that.date)
        return false;
    }

    boolean this_present_messageContents = true && this.isSetMessageContents();
    boolean that_present_messageContents = true && that.isSetMessageContents();
    if (this_present_messageContents || that_present_messageContents) {
      if (!(this_present_messageContents && that_present_messageContents))
        return false;
      if (!this.messageContents.equals(that.messageContents))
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

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of presence flags, each followed by the value only when present, and hashes
    // the list. For example, a message with only date 5 set hashes [false, false, true, 5L, false,
    // false, false]. Absent values never reach the hash, which keeps it consistent with equals.
    List<Object> list = new ArrayList<Object>();

    boolean present_messageId = true && (isSetMessageId());
    list.add(present_messageId);
    if (present_messageId)
      list.add(messageId);

    boolean present_sender = true && (isSetSender());
    list.add(present_sender);
    if (present_sender)
      list.add(sender);

    boolean present_date = true && (isSetDate());
    list.add(present_date);
    if (present_date)
      list.add(date);

    boolean present_messageContents = true && (isSetMessageContents());
    list.add(present_messageContents);
    if (present_messageContents)
      list.add(messageContents);

    boolean present_likeCount = true && (isSetLikeCount());
    list.add(present_likeCount);
    if (present_likeCount)
      list.add(likeCount);

    boolean present_selfLiked = true && (isSetSelfLiked());
    list.add(present_selfLiked);
    if (present_selfLiked)
      list.add(selfLiked);

    return list.hashCode();
  }

  @Override
  public int compareTo(Message other) {
    // Instances of different classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order, presence first. Boolean orders false before true, so a
    // message without a messageId sorts before one that has it, and the values are compared only
    // when both have it.
    lastComparison = Boolean.valueOf(isSetMessageId()).compareTo(other.isSetMessageId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMessageId()) {
      lastComparison = TBaseHelper.compareTo(this.messageId, other.messageId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSender()).compareTo(other.isSetSender());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSender()) {
      lastComparison = TBaseHelper.compareTo(this.sender, other.sender);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDate()).compareTo(other.isSetDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDate()) {
      lastComparison = TBaseHelper.compareTo(this.date, other.date);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMessageContents()).compareTo(other.isSetMessageContents());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMessageContents()) {
      lastComparison = TBaseHelper.compareTo(this.messageContents, other.messageContents);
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
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // A new scheme object is built for every call, so the Standard and Tuple readers keep no state
    // between messages.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only present fields, separated by ", ". For example, with date 7 and selfLiked true
    // and nothing else set, this gives "Message(date:7, selfLiked:true)"; with nothing set it
    // gives "Message()".
    StringBuilder sb = new StringBuilder("Message(");
    boolean first = true;

    if (isSetMessageId()) {
      sb.append("messageId:");
      if (this.messageId == null) {
        sb.append("null");
      } else {
        sb.append(this.messageId);
      }
      first = false;
    }
    if (isSetSender()) {
      if (!first) sb.append(", ");
      sb.append("sender:");
      if (this.sender == null) {
        sb.append("null");
      } else {
        sb.append(this.sender);
      }
      first = false;
    }
    if (isSetDate()) {
      if (!first) sb.append(", ");
      sb.append("date:");
      sb.append(this.date);
      first = false;
    }
    if (isSetMessageContents()) {
      if (!first) sb.append(", ");
      sb.append("messageContents:");
      if (this.messageContents == null) {
        sb.append("null");
      } else {
        sb.append(this.messageContents);
      }
      first = false;
    }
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
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so validation only recurses into the nested structs that are present.
   * Both schemes' writers, and the Standard reader after decoding, call this.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (messageId != null) {
      messageId.validate();
    }
    if (sender != null) {
      sender.validate();
    }
    if (messageContents != null) {
      messageContents.validate();
    }
  }

  /**
   * The custom hooks replace default field serialization, so the Java stream carries only the
   * compact Thrift encoding, and an encoding failure is wrapped in IOException.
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
      // Decodes with the same compact protocol that writeObject uses; the two must stay paired or
      // the bytes will not parse.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Hands out a fresh Standard scheme on each lookup from the schemes map.
   */
  private static class MessageStandardSchemeFactory implements SchemeFactory {
    public MessageStandardScheme getScheme() {
      return new MessageStandardScheme();
    }
  }

  private static class MessageStandardScheme extends StandardScheme<Message> {

    /**
     * Reads field headers until the STOP marker and dispatches on the field id. Fields that are
     * not in the stream keep whatever value the struct already held.
     */
    public void read(TProtocol iprot, Message struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // The STOP marker that the writer emits after the last field is the only thing that ends
        // this loop.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // MESSAGE_ID
            if (schemeField.type == TType.STRUCT) {
              struct.messageId = new MessageId();
              struct.messageId.read(iprot);
              struct.setMessageIdIsSet(true);
            } else { 
              // A known id arriving with an unexpected wire type is skipped rather than misread,
              // leaving that field as it was.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SENDER
            if (schemeField.type == TType.STRUCT) {
              struct.sender = new UserId();
              struct.sender.read(iprot);
              struct.setSenderIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DATE
            if (schemeField.type == TType.I64) {
              struct.date = iprot.readI64();
              struct.setDateIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // MESSAGE_CONTENTS
            if (schemeField.type == TType.STRUCT) {
              struct.messageContents = new MessageContents();
              struct.messageContents.read(iprot);
              struct.setMessageContentsIsSet(true);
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
          default:
            // Ids this class does not know are skipped whole, so a stream carrying extra fields
            // still decodes into the six known ones.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Each field header read above is closed here, keeping the protocol's framing balanced
        // before the next header.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    /**
     * Validates first, then writes only present fields in id order, each framed by a header
     * holding its descriptor's id and type.
     */
    public void write(TProtocol oprot, Message struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.messageId != null) {
        if (struct.isSetMessageId()) {
          oprot.writeFieldBegin(MESSAGE_ID_FIELD_DESC);
          struct.messageId.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.sender != null) {
        if (struct.isSetSender()) {
          oprot.writeFieldBegin(SENDER_FIELD_DESC);
          struct.sender.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetDate()) {
        oprot.writeFieldBegin(DATE_FIELD_DESC);
        oprot.writeI64(struct.date);
        oprot.writeFieldEnd();
      }
      if (struct.messageContents != null) {
        if (struct.isSetMessageContents()) {
          oprot.writeFieldBegin(MESSAGE_CONTENTS_FIELD_DESC);
          struct.messageContents.write(oprot);
          oprot.writeFieldEnd();
        }
      }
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
      // The stop marker is what ends the Standard reader's loop; without it the reader would keep
      // reading headers past the struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class MessageTupleSchemeFactory implements SchemeFactory {
    public MessageTupleScheme getScheme() {
      return new MessageTupleScheme();
    }
  }

  /**
   * Field ids are not written in this scheme, so the bit positions and the order of values in
   * write and read must match exactly.
   */
  private static class MessageTupleScheme extends TupleScheme<Message> {

    @Override
    public void write(TProtocol prot, Message struct) throws TException {
      // This scheme only works with a TTupleProtocol; any other protocol fails this cast with
      // ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i is set when the field with id i + 1 is present. For example, a message with only
      // sender and likeCount set gets bits 1 and 4.
      BitSet optionals = new BitSet();
      if (struct.isSetMessageId()) {
        optionals.set(0);
      }
      if (struct.isSetSender()) {
        optionals.set(1);
      }
      if (struct.isSetDate()) {
        optionals.set(2);
      }
      if (struct.isSetMessageContents()) {
        optionals.set(3);
      }
      if (struct.isSetLikeCount()) {
        optionals.set(4);
      }
      if (struct.isSetSelfLiked()) {
        optionals.set(5);
      }
      // Writes exactly six bits, so the reader must ask readBitSet for the same width.
      oprot.writeBitSet(optionals, 6);
      // Values follow the mask in id order, only for the fields whose bits are set. For the sender
      // and likeCount example, the sender struct comes first, then the 64-bit count.
      if (struct.isSetMessageId()) {
        struct.messageId.write(oprot);
      }
      if (struct.isSetSender()) {
        struct.sender.write(oprot);
      }
      if (struct.isSetDate()) {
        oprot.writeI64(struct.date);
      }
      if (struct.isSetMessageContents()) {
        struct.messageContents.write(oprot);
      }
      if (struct.isSetLikeCount()) {
        oprot.writeI64(struct.likeCount);
      }
      if (struct.isSetSelfLiked()) {
        oprot.writeBool(struct.selfLiked);
      }
    }

    @Override
    public void read(TProtocol prot, Message struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The six-bit width and the bit positions read here mirror the write above. A field whose
      // bit is clear is not read, and keeps whatever the struct held.
      BitSet incoming = iprot.readBitSet(6);
      if (incoming.get(0)) {
        // A new nested struct is created before reading into it, so data is never merged into an
        // older instance.
        struct.messageId = new MessageId();
        struct.messageId.read(iprot);
        struct.setMessageIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.sender = new UserId();
        struct.sender.read(iprot);
        struct.setSenderIsSet(true);
      }
      if (incoming.get(2)) {
        struct.date = iprot.readI64();
        struct.setDateIsSet(true);
      }
      if (incoming.get(3)) {
        struct.messageContents = new MessageContents();
        struct.messageContents.read(iprot);
        struct.setMessageContentsIsSet(true);
      }
      if (incoming.get(4)) {
        struct.likeCount = iprot.readI64();
        struct.setLikeCountIsSet(true);
      }
      if (incoming.get(5)) {
        struct.selfLiked = iprot.readBool();
        struct.setSelfLikedIsSet(true);
      }
    }
  }

}
