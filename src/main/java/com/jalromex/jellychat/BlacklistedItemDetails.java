/*
 * Holds up to four optional nested blacklist records and converts them to and from Thrift
 * protocols. Each record counts as present only while its reference is non-null, so setters,
 * unsetters, equality, hashing, ordering, toString and both codecs all derive presence from that
 * one check. Reading and writing look up a codec in a shared static map keyed by the protocol's
 * scheme class. The standard codec tags each field with its id, while the tuple codec sends a
 * four-bit presence mask and then the present records in id order. Java serialization reuses the
 * compact protocol, and validation runs after a standard read and before a standard write.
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

/**
 * Holds the details of a blacklisted item: a feed item, a feed item comment,
 * a conversation message or a user topic comment.
 */
public class BlacklistedItemDetails implements Serializable, Cloneable, Comparable<BlacklistedItemDetails>, TBase<BlacklistedItemDetails, BlacklistedItemDetails._Fields> {
  /**
   * Name passed to writeStructBegin by the standard codec; it only labels the struct, and field
   * ids, not this name, identify the data on the wire.
   */
  private static final TStruct STRUCT_DESC = new TStruct("BlacklistedItemDetails");

  /**
   * Each descriptor carries the wire name, the STRUCT type and the field id; ids 1 to 4 must stay
   * in step with the _Fields ids and the case labels in the standard reader, because Thrift
   * matches fields by id, not by name.
   */
  private static final TField FEED_ITEM_FIELD_DESC = new TField("feedItem", TType.STRUCT, (short)1);
  private static final TField FEED_ITEM_COMMENT_FIELD_DESC = new TField("feedItemComment", TType.STRUCT, (short)2);
  private static final TField CONVERSATION_FIELD_DESC = new TField("conversation", TType.STRUCT, (short)3);
  private static final TField USER_TOPIC_COMMENT_FIELD_DESC = new TField("userTopicComment", TType.STRUCT, (short)4);

  /**
   * Shared by every instance; read and write call get with the protocol's scheme class, so a
   * protocol reporting a scheme not registered here would give null and fail with a
   * NullPointerException on getScheme.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new BlacklistedItemDetailsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new BlacklistedItemDetailsTupleSchemeFactory());
  }

  /**
   * There are no isset flags: null means unset for each of these four references, so assigning
   * null directly has the same effect as the unset methods.
   */
  public BlacklistedFeedItem feedItem;
  public BlacklistedFeedItemComment feedItemComment;
  public BlacklistedConversationMessage conversation;
  public BlacklistedUserTopicComment userTopicComment;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    FEED_ITEM((short)1, "feedItem"),
    FEED_ITEM_COMMENT((short)2, "feedItemComment"),
    CONVERSATION((short)3, "conversation"),
    USER_TOPIC_COMMENT((short)4, "userTopicComment");

    /**
     * Filled once from every constant in the static block below, so findByName sees all four wire
     * names.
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
      // Maps a wire id to its constant; for example, 3 gives CONVERSATION and 7 gives null, which
      // fieldForId passes on to callers.
      switch(fieldId) {
        case 1: // FEED_ITEM
          return FEED_ITEM;
        case 2: // FEED_ITEM_COMMENT
          return FEED_ITEM_COMMENT;
        case 3: // CONVERSATION
          return CONVERSATION;
        case 4: // USER_TOPIC_COMMENT
          return USER_TOPIC_COMMENT;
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
      // For example, fieldId 9 raises "Field 9 doesn't exist!" instead of returning null.
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Matches the exact, case-sensitive wire name, so "feedItem" finds FEED_ITEM but "FEED_ITEM"
      // returns null.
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

  private static final _Fields optionals[] = {_Fields.FEED_ITEM, _Fields.FEED_ITEM_COMMENT, _Fields.CONVERSATION, _Fields.USER_TOPIC_COMMENT};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // The EnumMap keeps entries in declaration order; the map is wrapped read-only and registered
    // under this class so Thrift's metadata lookup can find it by class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.FEED_ITEM, new FieldMetaData("feedItem", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, BlacklistedFeedItem.class)));
    tmpMap.put(_Fields.FEED_ITEM_COMMENT, new FieldMetaData("feedItemComment", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, BlacklistedFeedItemComment.class)));
    tmpMap.put(_Fields.CONVERSATION, new FieldMetaData("conversation", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, BlacklistedConversationMessage.class)));
    tmpMap.put(_Fields.USER_TOPIC_COMMENT, new FieldMetaData("userTopicComment", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, BlacklistedUserTopicComment.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(BlacklistedItemDetails.class, metaDataMap);
  }

  public BlacklistedItemDetails() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public BlacklistedItemDetails(BlacklistedItemDetails other) {
    if (other.isSetFeedItem()) {
      this.feedItem = new BlacklistedFeedItem(other.feedItem);
    }
    if (other.isSetFeedItemComment()) {
      this.feedItemComment = new BlacklistedFeedItemComment(other.feedItemComment);
    }
    if (other.isSetConversation()) {
      this.conversation = new BlacklistedConversationMessage(other.conversation);
    }
    if (other.isSetUserTopicComment()) {
      this.userTopicComment = new BlacklistedUserTopicComment(other.userTopicComment);
    }
  }

  @Override
  public BlacklistedItemDetails deepCopy() {
    // Delegates to the copy constructor, so the copy has the same presence pattern as this struct.
    return new BlacklistedItemDetails(this);
  }

  @Override
  public void clear() {
    // Nulling the references is all that clearing needs, since presence is derived from non-null
    // values alone.
    this.feedItem = null;
    this.feedItemComment = null;
    this.conversation = null;
    this.userTopicComment = null;
  }

  public BlacklistedFeedItem getFeedItem() {
    return this.feedItem;
  }

  /**
   * Returns this for chained calls; passing null has the same effect as unsetFeedItem.
   */
  public BlacklistedItemDetails setFeedItem(BlacklistedFeedItem feedItem) {
    this.feedItem = feedItem;
    return this;
  }

  public void unsetFeedItem() {
    this.feedItem = null;
  }

  /** Returns true if field feedItem is set (has been assigned a value) and false otherwise */
  public boolean isSetFeedItem() {
    return this.feedItem != null;
  }

  /**
   * Passing true does nothing, because presence follows the reference; readers call it after
   * assigning the field. Passing false clears the value.
   */
  public void setFeedItemIsSet(boolean value) {
    if (!value) {
      this.feedItem = null;
    }
  }

  public BlacklistedFeedItemComment getFeedItemComment() {
    return this.feedItemComment;
  }

  public BlacklistedItemDetails setFeedItemComment(BlacklistedFeedItemComment feedItemComment) {
    this.feedItemComment = feedItemComment;
    return this;
  }

  public void unsetFeedItemComment() {
    this.feedItemComment = null;
  }

  /** Returns true if field feedItemComment is set (has been assigned a value) and false otherwise */
  public boolean isSetFeedItemComment() {
    return this.feedItemComment != null;
  }

  public void setFeedItemCommentIsSet(boolean value) {
    if (!value) {
      this.feedItemComment = null;
    }
  }

  public BlacklistedConversationMessage getConversation() {
    return this.conversation;
  }

  public BlacklistedItemDetails setConversation(BlacklistedConversationMessage conversation) {
    this.conversation = conversation;
    return this;
  }

  public void unsetConversation() {
    this.conversation = null;
  }

  /** Returns true if field conversation is set (has been assigned a value) and false otherwise */
  public boolean isSetConversation() {
    return this.conversation != null;
  }

  public void setConversationIsSet(boolean value) {
    if (!value) {
      this.conversation = null;
    }
  }

  public BlacklistedUserTopicComment getUserTopicComment() {
    return this.userTopicComment;
  }

  public BlacklistedItemDetails setUserTopicComment(BlacklistedUserTopicComment userTopicComment) {
    this.userTopicComment = userTopicComment;
    return this;
  }

  public void unsetUserTopicComment() {
    this.userTopicComment = null;
  }

  /** Returns true if field userTopicComment is set (has been assigned a value) and false otherwise */
  public boolean isSetUserTopicComment() {
    return this.userTopicComment != null;
  }

  public void setUserTopicCommentIsSet(boolean value) {
    if (!value) {
      this.userTopicComment = null;
    }
  }

  /**
   * A null value unsets the field; any other value is cast to the field's type, so a value of the
   * wrong class throws ClassCastException.
   */
  @Override
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case FEED_ITEM:
      if (value == null) {
        unsetFeedItem();
      } else {
        setFeedItem((BlacklistedFeedItem)value);
      }
      break;

    case FEED_ITEM_COMMENT:
      if (value == null) {
        unsetFeedItemComment();
      } else {
        setFeedItemComment((BlacklistedFeedItemComment)value);
      }
      break;

    case CONVERSATION:
      if (value == null) {
        unsetConversation();
      } else {
        setConversation((BlacklistedConversationMessage)value);
      }
      break;

    case USER_TOPIC_COMMENT:
      if (value == null) {
        unsetUserTopicComment();
      } else {
        setUserTopicComment((BlacklistedUserTopicComment)value);
      }
      break;

    }
  }

  /**
   * Unset fields come back as null; a null field makes the switch throw NullPointerException,
   * since switching on a null enum does so in Java.
   */
  @Override
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case FEED_ITEM:
      return getFeedItem();

    case FEED_ITEM_COMMENT:
      return getFeedItemComment();

    case CONVERSATION:
      return getConversation();

    case USER_TOPIC_COMMENT:
      return getUserTopicComment();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // A null field is rejected here, before the switch would fail on it.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case FEED_ITEM:
      return isSetFeedItem();
    case FEED_ITEM_COMMENT:
      return isSetFeedItemComment();
    case CONVERSATION:
      return isSetConversation();
    case USER_TOPIC_COMMENT:
      return isSetUserTopicComment();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Non-matching types and null give false; instances go on to the typed overload, which
    // compares field by field.
    if (that == null)
      return false;
    if (that instanceof BlacklistedItemDetails)
      return this.equals((BlacklistedItemDetails)that);
    return false;
  }

  public boolean equals(BlacklistedItemDetails that) {
    if (that == null)
      return false;

    // For each field, both sides must be unset, or both set and equal by the nested equals. For
    // example, if one side has only feedItem and the other has feedItem and conversation, the
    // check fails at conversation.
    boolean this_present_feedItem = true && this.isSetFeedItem();
    boolean that_present_feedItem = true && that.isSetFeedItem();
    if (this_present_feedItem || that_present_feedItem) {
      if (!(this_present_feedItem && that_present_feedItem))
        return false;
      if (!this.feedItem.equals(that.feedItem))
        return false;
    }

    boolean this_present_feedItemComment = true && this.isSetFeedItemComment();
    boolean that_present_feedItemComment = true && that.isSetFeedItemComment();
    if (this_present_feedItemComment || that_present_feedItemComment) {
      if (!(this_present_feedItemComment && that_present_feedItemComment))
        return false;
      if (!this.feedItemComment.equals(that.feedItemComment))
        return false;
    }

    boolean this_present_conversation = true && this.isSetConversation();
    boolean that_present_conversation = true && that.isSetConversation();
    if (this_present_conversation || that_present_conversation) {
      if (!(this_present_conversation && that_present_conversation))
        return false;
      if (!this.conversation.equals(that.conversation))
        return false;
    }

    boolean this_present_userTopicComment = true && this.isSetUserTopicComment();
    boolean that_present_userTopicComment = true && that.isSetUserTopicComment();
    if (this_present_userTopicComment || that_present_userTopicComment) {
      if (!(this_present_userTopicComment && that_present_userTopicComment))
        return false;
      if (!this.userTopicComment.equals(that.userTopicComment))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds its presence flag and, if set, its value, so equal structs give equal lists;
    // with all four unset the list is [false, false, false, false].
    List<Object> list = new ArrayList<Object>();

    boolean present_feedItem = true && (isSetFeedItem());
    list.add(present_feedItem);
    if (present_feedItem)
      list.add(feedItem);

    boolean present_feedItemComment = true && (isSetFeedItemComment());
    list.add(present_feedItemComment);
    if (present_feedItemComment)
      list.add(feedItemComment);

    boolean present_conversation = true && (isSetConversation());
    list.add(present_conversation);
    if (present_conversation)
      list.add(conversation);

    boolean present_userTopicComment = true && (isSetUserTopicComment());
    list.add(present_userTopicComment);
    if (present_userTopicComment)
      list.add(userTopicComment);

    return list.hashCode();
  }

  @Override
  public int compareTo(BlacklistedItemDetails other) {
    // Ordering compares fields in id order. At each field, an unset value sorts before a set one
    // because Boolean false is less than true, and two set values fall back to the nested
    // comparison.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For example, if this lacks feedItem and other has it, Boolean.FALSE.compareTo(true) gives
    // -1, so this sorts first without looking at any later field.
    lastComparison = Boolean.valueOf(isSetFeedItem()).compareTo(other.isSetFeedItem());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFeedItem()) {
      // TBaseHelper compares the two nested structs through their own compareTo; it runs only when
      // both are set, because the presence check above already returned if they differed.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.feedItem, other.feedItem);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFeedItemComment()).compareTo(other.isSetFeedItemComment());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFeedItemComment()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.feedItemComment, other.feedItemComment);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetConversation()).compareTo(other.isSetConversation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConversation()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.conversation, other.conversation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUserTopicComment()).compareTo(other.isSetUserTopicComment());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserTopicComment()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.userTopicComment, other.userTopicComment);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Picks the codec by the protocol's scheme class and fills this instance in place; fields
    // absent from the input keep whatever values they had before the call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only set fields; first decides whether a ", " separator goes in, so a struct with only
    // conversation set prints "BlacklistedItemDetails(conversation:...)".
    StringBuilder sb = new StringBuilder("BlacklistedItemDetails(");
    boolean first = true;

    if (isSetFeedItem()) {
      sb.append("feedItem:");
      if (this.feedItem == null) {
        sb.append("null");
      } else {
        sb.append(this.feedItem);
      }
      first = false;
    }
    if (isSetFeedItemComment()) {
      if (!first) sb.append(", ");
      sb.append("feedItemComment:");
      if (this.feedItemComment == null) {
        sb.append("null");
      } else {
        sb.append(this.feedItemComment);
      }
      first = false;
    }
    if (isSetConversation()) {
      if (!first) sb.append(", ");
      sb.append("conversation:");
      if (this.conversation == null) {
        sb.append("null");
      } else {
        sb.append(this.conversation);
      }
      first = false;
    }
    if (isSetUserTopicComment()) {
      if (!first) sb.append(", ");
      sb.append("userTopicComment:");
      if (this.userTopicComment == null) {
        sb.append("null");
      } else {
        sb.append(this.userTopicComment);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field here is required, so checking comes down to calling validate on each nested record
   * that is present; unset fields are skipped.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (feedItem != null) {
      feedItem.validate();
    }
    if (feedItemComment != null) {
      feedItemComment.validate();
    }
    if (conversation != null) {
      conversation.validate();
    }
    if (userTopicComment != null) {
      userTopicComment.validate();
    }
  }

  /**
   * Java serialization writes the compact Thrift encoding in place of the default field-by-field
   * form, and a TException is wrapped so it matches the IOException signature.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Must mirror writeObject, since the stream holds compact Thrift bytes; a decoding TException
   * surfaces as an IOException.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Hands out a new standard codec on each getScheme call.
   */
  private static class BlacklistedItemDetailsStandardSchemeFactory implements SchemeFactory {
    @Override
    public BlacklistedItemDetailsStandardScheme getScheme() {
      return new BlacklistedItemDetailsStandardScheme();
    }
  }

  private static class BlacklistedItemDetailsStandardScheme extends StandardScheme<BlacklistedItemDetails> {

    @Override
    public void read(TProtocol iprot, BlacklistedItemDetails struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FEED_ITEM
            if (schemeField.type == TType.STRUCT) {
              // A new object replaces any earlier value, so if the same id appears twice, the
              // later one wins.
              struct.feedItem = new BlacklistedFeedItem();
              struct.feedItem.read(iprot);
              struct.setFeedItemIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // FEED_ITEM_COMMENT
            if (schemeField.type == TType.STRUCT) {
              struct.feedItemComment = new BlacklistedFeedItemComment();
              struct.feedItemComment.read(iprot);
              struct.setFeedItemCommentIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CONVERSATION
            if (schemeField.type == TType.STRUCT) {
              struct.conversation = new BlacklistedConversationMessage();
              struct.conversation.read(iprot);
              struct.setConversationIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // USER_TOPIC_COMMENT
            if (schemeField.type == TType.STRUCT) {
              struct.userTopicComment = new BlacklistedUserTopicComment();
              struct.userTopicComment.read(iprot);
              struct.setUserTopicCommentIsSet(true);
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
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, BlacklistedItemDetails struct) throws TException {
      // Validation runs before any bytes are written, so a failing nested record leaves nothing
      // partly written by this struct.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Only set fields get a header and body; unset ones are left out entirely, and the reader
      // leaves them null.
      if (struct.feedItem != null) {
        if (struct.isSetFeedItem()) {
          oprot.writeFieldBegin(FEED_ITEM_FIELD_DESC);
          struct.feedItem.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.feedItemComment != null) {
        if (struct.isSetFeedItemComment()) {
          oprot.writeFieldBegin(FEED_ITEM_COMMENT_FIELD_DESC);
          struct.feedItemComment.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.conversation != null) {
        if (struct.isSetConversation()) {
          oprot.writeFieldBegin(CONVERSATION_FIELD_DESC);
          struct.conversation.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.userTopicComment != null) {
        if (struct.isSetUserTopicComment()) {
          oprot.writeFieldBegin(USER_TOPIC_COMMENT_FIELD_DESC);
          struct.userTopicComment.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker ends the reader's loop; without it, the standard read would keep consuming
      // field headers.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class BlacklistedItemDetailsTupleSchemeFactory implements SchemeFactory {
    @Override
    public BlacklistedItemDetailsTupleScheme getScheme() {
      return new BlacklistedItemDetailsTupleScheme();
    }
  }

  private static class BlacklistedItemDetailsTupleScheme extends TupleScheme<BlacklistedItemDetails> {

    @Override
    public void write(TProtocol prot, BlacklistedItemDetails struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetFeedItem()) {
        optionals.set(0);
      }
      if (struct.isSetFeedItemComment()) {
        optionals.set(1);
      }
      if (struct.isSetConversation()) {
        optionals.set(2);
      }
      if (struct.isSetUserTopicComment()) {
        optionals.set(3);
      }
      // The width of 4 covers the four optional fields; the reader must ask for the same width to
      // decode the mask.
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetFeedItem()) {
        struct.feedItem.write(oprot);
      }
      if (struct.isSetFeedItemComment()) {
        struct.feedItemComment.write(oprot);
      }
      if (struct.isSetConversation()) {
        struct.conversation.write(oprot);
      }
      if (struct.isSetUserTopicComment()) {
        struct.userTopicComment.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, BlacklistedItemDetails struct) throws TException {
      // Casts to TTupleProtocol, so calling this with any other protocol throws
      // ClassCastException.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the four-bit mask, then decodes only the marked records in the writer's order;
      // unlike the standard reader, no validate call follows.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.feedItem = new BlacklistedFeedItem();
        struct.feedItem.read(iprot);
        struct.setFeedItemIsSet(true);
      }
      if (incoming.get(1)) {
        struct.feedItemComment = new BlacklistedFeedItemComment();
        struct.feedItemComment.read(iprot);
        struct.setFeedItemCommentIsSet(true);
      }
      if (incoming.get(2)) {
        struct.conversation = new BlacklistedConversationMessage();
        struct.conversation.read(iprot);
        struct.setConversationIsSet(true);
      }
      if (incoming.get(3)) {
        struct.userTopicComment = new BlacklistedUserTopicComment();
        struct.userTopicComment.read(iprot);
        struct.setUserTopicCommentIsSet(true);
      }
    }
  }

}
