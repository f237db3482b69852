/*
 * Holds one conversation-update event as a Thrift struct: a nested ConversationId plus a boolean
 * saying whether participants changed, with both fields marked required (1) in the metadata.
 * Presence of conversationId is its nullness, while presence of the primitive participantsChange
 * lives in bit 0 of __isset_bitfield; setters, the copy constructor, compareTo and both read paths
 * keep these markers in step with the values. read and write pick a scheme from the static schemes
 * map by the protocol's scheme class, either the field-tagged standard scheme or the fixed-order
 * tuple scheme. Java serialization goes through the same read and write using TCompactProtocol.
 */
package com.jalromex.jellychat;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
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
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class ConversationUpdatedEvent
  implements Serializable, Cloneable, Comparable<ConversationUpdatedEvent>, org.apache.thrift.TBase<ConversationUpdatedEvent, ConversationUpdatedEvent._Fields>
{
  public ConversationId conversationId;
  public boolean participantsChange;
  /**
   * A primitive boolean cannot be null, so bit 0 of this byte records whether participantsChange
   * was assigned; readObject resets it before decoding.
   */
  private byte __isset_bitfield = 0;
  private static final int __PARTICIPANTSCHANGE_ISSET_ID = 0;
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("ConversationUpdatedEvent");
  /**
   * Type code 12 is a Thrift struct and 2 below is a bool; the ids 1 and 2 must match the cases in
   * the standard read loop and in _Fields.
   */
  private static final org.apache.thrift.protocol.TField CONVERSATION_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("conversationId", (byte)12, (short)1);
  private static final org.apache.thrift.protocol.TField PARTICIPANTS_CHANGE_FIELD_DESC = new org.apache.thrift.protocol.TField("participantsChange", (byte)2, (short)2);
  /**
   * Filled once in the static initializer; read and write look up the factory with the protocol's
   * getScheme() result.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

  public ConversationUpdatedEvent()
  {
  }

  /**
   * Marks participantsChange present as well, so isSetParticipantsChange and compareTo treat the
   * flag as assigned even when it is false.
   */
  public ConversationUpdatedEvent(ConversationId conversationId, boolean participantsChange)
  {
    this();
    this.conversationId = conversationId;
    this.participantsChange = participantsChange;
    setParticipantsChangeIsSet(true);
  }

  /**
   * The presence bits are copied first; when conversationId is present, a new ConversationId is
   * built from the other's through its copy constructor, and a null id stays null.
   */
  public ConversationUpdatedEvent(ConversationUpdatedEvent other)
  {
    this.__isset_bitfield = other.__isset_bitfield;
    if (other.isSetConversationId()) {
      this.conversationId = new ConversationId(other.conversationId);
    }
    this.participantsChange = other.participantsChange;
  }

  public ConversationUpdatedEvent deepCopy()
  {
    return new ConversationUpdatedEvent(this);
  }

  /**
   * Restores defaults: conversationId null, flag false, and its presence bit cleared.
   */
  public void clear()
  {
    this.conversationId = null;

    setParticipantsChangeIsSet(false);
    this.participantsChange = false;
  }

  public ConversationId getConversationId()
  {
    return this.conversationId;
  }

  public ConversationUpdatedEvent setConversationId(ConversationId conversationId) {
    this.conversationId = conversationId;
    return this;
  }

  public void unsetConversationId() {
    this.conversationId = null;
  }

  public boolean isSetConversationId() {
    return this.conversationId != null;
  }

  /**
   * Only false has an effect: with presence tracked by nullness, true cannot mark the id set
   * without a value.
   */
  public void setConversationIdIsSet(boolean value) {
    if (!value)
      this.conversationId = null;
  }

  public boolean isParticipantsChange()
  {
    return this.participantsChange;
  }

  public ConversationUpdatedEvent setParticipantsChange(boolean participantsChange) {
    this.participantsChange = participantsChange;
    setParticipantsChangeIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit; the stored boolean keeps its value, which equals, hashCode and
   * toString still read.
   */
  public void unsetParticipantsChange() {
    this.__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(this.__isset_bitfield, 0);
  }

  public boolean isSetParticipantsChange()
  {
    return org.apache.thrift.EncodingUtils.testBit(this.__isset_bitfield, 0);
  }

  public void setParticipantsChangeIsSet(boolean value) {
    this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(this.__isset_bitfield, 0, value);
  }

  /**
   * A null value unsets the field; for PARTICIPANTS_CHANGE a non-null value must be a Boolean, or
   * the cast throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value)
  {
    switch (field) {
    case CONVERSATION_ID:
      if (value == null) {
        unsetConversationId();
      } else {
        setConversationId((ConversationId)value);
      }
      break;

    case PARTICIPANTS_CHANGE:
      if (value == null) {
        unsetParticipantsChange();
      } else {
        setParticipantsChange(((Boolean)value).booleanValue());
      }
      break;

    }
  }

  /**
   * The flag is returned boxed; a field matching no case falls through to IllegalStateException.
   */
  public Object getFieldValue(_Fields field)
  {
    switch (field) {
    case CONVERSATION_ID:
      return getConversationId();

    case PARTICIPANTS_CHANGE:
      return Boolean.valueOf(isParticipantsChange());
    }

    throw new IllegalStateException();
  }

  public boolean isSet(_Fields field)
  {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case CONVERSATION_ID:
      return isSetConversationId();
    case PARTICIPANTS_CHANGE:
      return isSetParticipantsChange();
    }
    throw new IllegalStateException();
  }

  public boolean equals(Object that)
  {
    if (that == null) {
      return false;
    }
    if ((that instanceof ConversationUpdatedEvent)) {
      return equals((ConversationUpdatedEvent)that);
    }
    return false;
  }

  /**
   * Two absent ids count as equal, and one absent against one present does not; the flag is
   * compared by value only, without its presence bit.
   */
  public boolean equals(ConversationUpdatedEvent that) {
    if (that == null) {
      return false;
    }

    boolean this_present_conversationId = isSetConversationId();
    boolean that_present_conversationId = that.isSetConversationId();
    if ((this_present_conversationId) || (that_present_conversationId)) {
      if ((!this_present_conversationId) || (!that_present_conversationId)) {
        return false;
      }
      if (!this.conversationId.equals(that.conversationId)) {
        return false;
      }
    }

    if (this.participantsChange != that.participantsChange) {
      return false;
    }

    return true;
  }

  /**
   * The list holds the id's presence, the id if present, a constant true, then the flag. Example:
   * no id and flag false gives [false, true, false]; the flag's presence bit is left out, matching
   * equals.
   */
  public int hashCode()
  {
    List list = new ArrayList();

    boolean present_conversationId = isSetConversationId();
    list.add(Boolean.valueOf(present_conversationId));
    if (present_conversationId) {
      list.add(this.conversationId);
    }

    list.add(Boolean.valueOf(true));
    list.add(Boolean.valueOf(this.participantsChange));

    return list.hashCode();
  }

  /**
   * Orders by class name first, then per field puts unset before set (Boolean false sorts before
   * true), then compares values. Example: an event without an id against one with an id returns a
   * negative number before the ids are looked at.
   */
  public int compareTo(ConversationUpdatedEvent other)
  {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetConversationId()).compareTo(Boolean.valueOf(other.isSetConversationId()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConversationId()) {
      lastComparison = TBaseHelper.compareTo(this.conversationId, other.conversationId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetParticipantsChange()).compareTo(Boolean.valueOf(other.isSetParticipantsChange()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetParticipantsChange()) {
      lastComparison = TBaseHelper.compareTo(this.participantsChange, other.participantsChange);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId)
  {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Decoding is done by the scheme registered for this protocol, which fills this instance in
   * place.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("ConversationUpdatedEvent(");

    sb.append("conversationId:");
    if (this.conversationId == null)
      sb.append("null");
    else {
      sb.append(this.conversationId);
    }
    sb.append(", ");
    sb.append("participantsChange:");
    sb.append(this.participantsChange);
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only conversationId is required here and is validated recursively; the flag's presence is
   * checked in the standard read path instead.
   */
  public void validate() throws TException
  {
    if (this.conversationId == null) {
      throw new TProtocolException("Required field 'conversationId' was not present! Struct: " + toString());
    }
    if (this.conversationId != null)
      this.conversationId.validate();
  }

  /**
   * Writes the Thrift compact encoding into the object stream; a TException is wrapped as the
   * IOException that serialization allows.
   */
  private void writeObject(ObjectOutputStream out) throws IOException
  {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    try {
      // Starting from cleared bits means only fields actually found in the stream count as set
      // after read.
      this.__isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Registers both scheme factories and builds the unmodifiable metadata map, which is also
   * registered under this class with FieldMetaData.
   */
  static
  {
    schemes.put(StandardScheme.class, new ConversationUpdatedEventStandardSchemeFactory());

    schemes.put(TupleScheme.class, new ConversationUpdatedEventTupleSchemeFactory());

    Map tmpMap = new EnumMap(_Fields.class);
    tmpMap.put(_Fields.CONVERSATION_ID, new org.apache.thrift.meta_data.FieldMetaData("conversationId", (byte)1, new org.apache.thrift.meta_data.StructMetaData((byte)12, ConversationId.class)));

    tmpMap.put(_Fields.PARTICIPANTS_CHANGE, new org.apache.thrift.meta_data.FieldMetaData("participantsChange", (byte)1, new org.apache.thrift.meta_data.FieldValueMetaData((byte)2)));

    metaDataMap = Collections.unmodifiableMap(tmpMap);

    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ConversationUpdatedEvent.class, metaDataMap);
  }

  private static class ConversationUpdatedEventTupleSchemeFactory
    implements SchemeFactory
  {
    public ConversationUpdatedEventTupleScheme createScheme()
    {
      return new ConversationUpdatedEventTupleScheme();
    }

    public IScheme getScheme()
    {
      return createScheme();
    }
  }

  /**
   * Writes no field headers or ids: the id then the boolean in fixed order, and read assumes both
   * follow in that order and marks both set, so writer and reader must agree on this layout.
   */
  private static class ConversationUpdatedEventTupleScheme extends TupleScheme<ConversationUpdatedEvent> {

    public void write(org.apache.thrift.protocol.TProtocol prot, ConversationUpdatedEvent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      // conversationId is dereferenced directly here, so it must be set before a tuple write.
      struct.conversationId.write(oprot);
      oprot.writeBool(struct.participantsChange);
    }

    public void read(org.apache.thrift.protocol.TProtocol prot, ConversationUpdatedEvent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      struct.conversationId = new ConversationId();
      struct.conversationId.read(iprot);
      struct.setConversationIdIsSet(true);
      struct.participantsChange = iprot.readBool();
      struct.setParticipantsChangeIsSet(true);
    }
  }

  private static class ConversationUpdatedEventStandardSchemeFactory
    implements SchemeFactory
  {
    public ConversationUpdatedEventStandardScheme createScheme()
    {
      return new ConversationUpdatedEventStandardScheme();
    }

    public IScheme getScheme()
    {
      return createScheme();
    }
  }

  private static class ConversationUpdatedEventStandardScheme extends StandardScheme {
    // scheme entry points: a writes, b reads
    public void write(org.apache.thrift.protocol.TProtocol prot, TBase struct) throws TException {
      write(prot, (ConversationUpdatedEvent)struct);
    }

    public void read(org.apache.thrift.protocol.TProtocol prot, TBase struct) throws TException {
      read(prot, (ConversationUpdatedEvent)struct);
    }

    /**
     * Reads tagged fields until a stop field (type 0). Known ids with the expected type are
     * decoded; a wrong type or an unknown id is skipped, so extra fields in the stream are
     * ignored.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, ConversationUpdatedEvent struct) throws TException {
      iprot.readStructBegin();
      while (true)
      {
        org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id)
        {
        case 1:
          if (schemeField.type == 12) {
            struct.conversationId = new ConversationId();
            struct.conversationId.read(iprot);
            struct.setConversationIdIsSet(true); } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }break;
        case 2:
          if (schemeField.type == 2) {
            struct.participantsChange = iprot.readBool();
            struct.setParticipantsChangeIsSet(true); } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }break;
        default:
          org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }

        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // The bit is set only by a field 2 read, so a stream without field 2 fails here even though
      // the boolean has a default of false.
      if (!struct.isSetParticipantsChange()) {
        throw new TProtocolException("Required field 'participantsChange' was not found in serialized data! Struct: " + toString());
      }

      struct.validate();
    }

    /**
     * Validation runs before anything is emitted, so a missing conversationId throws before the
     * struct header is written.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, ConversationUpdatedEvent struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(ConversationUpdatedEvent.STRUCT_DESC);
      if (struct.conversationId != null) {
        oprot.writeFieldBegin(ConversationUpdatedEvent.CONVERSATION_ID_FIELD_DESC);
        struct.conversationId.write(oprot);
        oprot.writeFieldEnd();
      }
      // The flag is written whatever its presence bit says.
      oprot.writeFieldBegin(ConversationUpdatedEvent.PARTICIPANTS_CHANGE_FIELD_DESC);
      oprot.writeBool(struct.participantsChange);
      oprot.writeFieldEnd();
      // The stop field is what ends the reader's loop on type 0.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  public static enum _Fields
    implements TFieldIdEnum
  {
    CONVERSATION_ID((short)1, "conversationId"), 
    PARTICIPANTS_CHANGE((short)2, "participantsChange");

    private static final Map<String, _Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Unknown ids give null, which fieldForId passes on to its caller.
     */
    public static _Fields findByThriftId(int fieldId)
    {
      switch (fieldId) {
      case 1:
        return CONVERSATION_ID;
      case 2:
        return PARTICIPANTS_CHANGE;
      }
      return null;
    }

    /**
     * Same lookup, but an unknown id such as 3 throws IllegalArgumentException with that id in the
     * message.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId)
    {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    public static _Fields findByName(String name) {
      return (_Fields)byName.get(name);
    }

    private _Fields(short thriftId, String fieldName) {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return this._thriftId;
    }

    public String getFieldName() {
      return this._fieldName;
    }

    /**
     * Indexes each constant by its field name, so findByName("participantsChange") returns
     * PARTICIPANTS_CHANGE, and an unknown name gives null.
     */
    static
    {
      for (_Fields fields : EnumSet.allOf(_Fields.class)) {
        byName.put(fields.getFieldName(), fields);
      }
    }
  }
}
