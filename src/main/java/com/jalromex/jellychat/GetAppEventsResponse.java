/*
 * Holds a response with a required flag, tooManyEvents, and two optional lists of AppEvent, and
 * converts it to and from Apache Thrift protocols. The flag's presence is tracked by bit 0 of
 * __isset_bitfield, while each list counts as present exactly when it is non-null. read and write
 * look up a scheme object in the static schemes map by the protocol's getScheme() class. The
 * standard scheme writes tagged fields with ids 1 to 3 and skips unknown or mistyped fields when
 * reading; the tuple scheme writes the flag, a two-bit presence mask and then only the present
 * lists. Java serialization goes through writeObject and readObject, which wrap the stream in
 * TCompactProtocol.
 */
package com.jalromex.jellychat;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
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
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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

public class GetAppEventsResponse implements Serializable, Cloneable, Comparable<GetAppEventsResponse>, TBase<GetAppEventsResponse,GetAppEventsResponse._Fields> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme's write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("GetAppEventsResponse");

  /**
   * Each descriptor carries the wire name, wire type and field id; the ids 1, 2 and 3 must agree
   * with _Fields and with the case labels in the standard scheme's read.
   */
  private static final TField TOO_MANY_EVENTS_FIELD_DESC = new TField("tooManyEvents", TType.BOOL, (short)1);
  private static final TField APP_EVENTS_FIELD_DESC = new TField("appEvents", TType.LIST, (short)2);
  private static final TField STICKY_EVENTS_FIELD_DESC = new TField("stickyEvents", TType.LIST, (short)3);

  /**
   * Only these two scheme classes are registered, so read and write work only with protocols whose
   * getScheme() returns StandardScheme or TupleScheme.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetAppEventsResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetAppEventsResponseTupleSchemeFactory());
  }

  /**
   * Primitive, so false is both the default and a real value; whether it was assigned is recorded
   * separately in __isset_bitfield.
   */
  public boolean tooManyEvents; // required
  /**
   * Presence is "non-null": an empty list still counts as set and is written with a count of zero.
   */
  public List<AppEvent> appEvents; // optional
  public List<AppEvent> stickyEvents; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    TOO_MANY_EVENTS((short)1, "tooManyEvents"),
    APP_EVENTS((short)2, "appEvents"),
    STICKY_EVENTS((short)3, "stickyEvents");

    /**
     * Filled once from every constant by the static block below; unknown names give null from
     * findByName.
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
      // Ids outside 1 to 3 return null, which lets callers treat them as unknown fields.
      switch(fieldId) {
        case 1: // TOO_MANY_EVENTS
          return TOO_MANY_EVENTS;
        case 2: // APP_EVENTS
          return APP_EVENTS;
        case 3: // STICKY_EVENTS
          return STICKY_EVENTS;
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
      // For example, findByThriftIdOrThrow(4) throws with the message "Field 4 doesn't exist!".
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

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __TOOMANYEVENTS_ISSET_ID = 0;
  /**
   * Bit 0, __TOOMANYEVENTS_ISSET_ID, is the only bit the shown code reads or writes.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.APP_EVENTS,_Fields.STICKY_EVENTS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in _Fields order; the unmodifiable view is also registered globally
    // with FieldMetaData under this class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TOO_MANY_EVENTS, new FieldMetaData("tooManyEvents", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.APP_EVENTS, new FieldMetaData("appEvents", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, AppEvent.class))));
    tmpMap.put(_Fields.STICKY_EVENTS, new FieldMetaData("stickyEvents", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, AppEvent.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetAppEventsResponse.class, metaDataMap);
  }

  public GetAppEventsResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GetAppEventsResponse(GetAppEventsResponse other) {
    // Copying the whole byte carries over the isset bit of tooManyEvents along with its value.
    __isset_bitfield = other.__isset_bitfield;
    this.tooManyEvents = other.tooManyEvents;
    if (other.isSetAppEvents()) {
      // Each element is copied through the AppEvent copy constructor, so changing the copy's
      // events leaves the source's events untouched; unset lists stay null.
      List<AppEvent> appEventsCopy = new ArrayList<AppEvent>(other.appEvents.size());
      for (AppEvent other_element : other.appEvents) {
        appEventsCopy.add(new AppEvent(other_element));
      }
      this.appEvents = appEventsCopy;
    }
    if (other.isSetStickyEvents()) {
      List<AppEvent> stickyEventsCopy = new ArrayList<AppEvent>(other.stickyEvents.size());
      for (AppEvent other_element : other.stickyEvents) {
        stickyEventsCopy.add(new AppEvent(other_element));
      }
      this.stickyEvents = stickyEventsCopy;
    }
  }

  /**
   * Marks the flag as set, so the instance passes the required-field check when read back from the
   * standard scheme.
   */
  public GetAppEventsResponse(
    boolean tooManyEvents)
  {
    this();
    this.tooManyEvents = tooManyEvents;
    setTooManyEventsIsSet(true);
  }

  @Override
  public GetAppEventsResponse deepCopy() {
    return new GetAppEventsResponse(this);
  }

  @Override
  public void clear() {
    // Clears both the bit and the value, and nulls both lists, making every field unset.
    setTooManyEventsIsSet(false);
    this.tooManyEvents = false;
    this.appEvents = null;
    this.stickyEvents = null;
  }

  public boolean isTooManyEvents() {
    return this.tooManyEvents;
  }

  public GetAppEventsResponse setTooManyEvents(boolean tooManyEvents) {
    this.tooManyEvents = tooManyEvents;
    setTooManyEventsIsSet(true);
    return this;
  }

  public void unsetTooManyEvents() {
    // Only the bit is cleared; the value stays, and the standard scheme's write still emits
    // tooManyEvents.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TOOMANYEVENTS_ISSET_ID);
  }

  /** Returns true if field tooManyEvents is set (has been assigned a value) and false otherwise */
  public boolean isSetTooManyEvents() {
    return EncodingUtils.testBit(__isset_bitfield, __TOOMANYEVENTS_ISSET_ID);
  }

  public void setTooManyEventsIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TOOMANYEVENTS_ISSET_ID, value);
  }

  public int getAppEventsSize() {
    // Returns 0 for an unset list, but the iterator getter below returns null instead, so callers
    // of that one must check.
    return (this.appEvents == null) ? 0 : this.appEvents.size();
  }

  public Iterator<AppEvent> getAppEventsIterator() {
    return (this.appEvents == null) ? null : this.appEvents.iterator();
  }

  /**
   * Creates the list lazily, so the first add also makes the field count as set.
   */
  public void addToAppEvents(AppEvent elem) {
    if (this.appEvents == null) {
      this.appEvents = new ArrayList<AppEvent>();
    }
    this.appEvents.add(elem);
  }

  public List<AppEvent> getAppEvents() {
    return this.appEvents;
  }

  /**
   * Stores the caller's list reference as is; passing null unsets the field.
   */
  public GetAppEventsResponse setAppEvents(List<AppEvent> appEvents) {
    this.appEvents = appEvents;
    return this;
  }

  public void unsetAppEvents() {
    this.appEvents = null;
  }

  /** Returns true if field appEvents is set (has been assigned a value) and false otherwise */
  public boolean isSetAppEvents() {
    return this.appEvents != null;
  }

  /**
   * Passing true has no effect, because presence depends only on the list being non-null.
   */
  public void setAppEventsIsSet(boolean value) {
    if (!value) {
      this.appEvents = null;
    }
  }

  public int getStickyEventsSize() {
    return (this.stickyEvents == null) ? 0 : this.stickyEvents.size();
  }

  public Iterator<AppEvent> getStickyEventsIterator() {
    return (this.stickyEvents == null) ? null : this.stickyEvents.iterator();
  }

  public void addToStickyEvents(AppEvent elem) {
    if (this.stickyEvents == null) {
      this.stickyEvents = new ArrayList<AppEvent>();
    }
    this.stickyEvents.add(elem);
  }

  public List<AppEvent> getStickyEvents() {
    return this.stickyEvents;
  }

  public GetAppEventsResponse setStickyEvents(List<AppEvent> stickyEvents) {
    this.stickyEvents = stickyEvents;
    return this;
  }

  public void unsetStickyEvents() {
    this.stickyEvents = null;
  }

  /** Returns true if field stickyEvents is set (has been assigned a value) and false otherwise */
  public boolean isSetStickyEvents() {
    return this.stickyEvents != null;
  }

  public void setStickyEventsIsSet(boolean value) {
    if (!value) {
      this.stickyEvents = null;
    }
  }

  @Override
  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field; other values are cast without a check, so a value of the
    // wrong type throws ClassCastException.
    switch (field) {
    case TOO_MANY_EVENTS:
      if (value == null) {
        unsetTooManyEvents();
      } else {
        setTooManyEvents((Boolean)value);
      }
      break;

    case APP_EVENTS:
      if (value == null) {
        unsetAppEvents();
      } else {
        setAppEvents((List<AppEvent>)value);
      }
      break;

    case STICKY_EVENTS:
      if (value == null) {
        unsetStickyEvents();
      } else {
        setStickyEvents((List<AppEvent>)value);
      }
      break;

    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case TOO_MANY_EVENTS:
      // Returns the boxed value even when the isset bit is clear, in which case it reports the
      // stored value.
      return Boolean.valueOf(isTooManyEvents());

    case APP_EVENTS:
      return getAppEvents();

    case STICKY_EVENTS:
      return getStickyEvents();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // Null is rejected here with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case TOO_MANY_EVENTS:
      return isSetTooManyEvents();
    case APP_EVENTS:
      return isSetAppEvents();
    case STICKY_EVENTS:
      return isSetStickyEvents();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetAppEventsResponse)
      return this.equals((GetAppEventsResponse)that);
    return false;
  }

  public boolean equals(GetAppEventsResponse that) {
    if (that == null)
      return false;

    // The flag is treated as always present, so two instances with the same value are equal even
    // if only one has the isset bit.
    boolean this_present_tooManyEvents = true;
    boolean that_present_tooManyEvents = true;
    if (this_present_tooManyEvents || that_present_tooManyEvents) {
      if (!(this_present_tooManyEvents && that_present_tooManyEvents))
        return false;
      if (this.tooManyEvents != that.tooManyEvents)
        return false;
    }

    // Both unset counts as equal and one set counts as unequal; otherwise List.equals decides,
    // using AppEvent.equals element by element; an empty list and null differ.
    boolean this_present_appEvents = true && this.isSetAppEvents();
    boolean that_present_appEvents = true && that.isSetAppEvents();
    if (this_present_appEvents || that_present_appEvents) {
      if (!(this_present_appEvents && that_present_appEvents))
        return false;
      if (!this.appEvents.equals(that.appEvents))
        return false;
    }

    boolean this_present_stickyEvents = true && this.isSetStickyEvents();
    boolean that_present_stickyEvents = true && that.isSetStickyEvents();
    if (this_present_stickyEvents || that_present_stickyEvents) {
      if (!(this_present_stickyEvents && that_present_stickyEvents))
        return false;
      if (!this.stickyEvents.equals(that.stickyEvents))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each presence flag is added, then the value only when present, so equal
    // instances hash alike.
    List<Object> list = new ArrayList<Object>();

    boolean present_tooManyEvents = true;
    list.add(present_tooManyEvents);
    if (present_tooManyEvents)
      list.add(tooManyEvents);

    boolean present_appEvents = true && (isSetAppEvents());
    list.add(present_appEvents);
    if (present_appEvents)
      list.add(appEvents);

    boolean present_stickyEvents = true && (isSetStickyEvents());
    list.add(present_stickyEvents);
    if (present_stickyEvents)
      list.add(stickyEvents);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetAppEventsResponse other) {
    // Orders by class name first, then field by field: presence, then value.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set because Boolean false compares below true; this check uses the isset
    // bit, which equals does not consult.
    lastComparison = Boolean.valueOf(isSetTooManyEvents()).compareTo(other.isSetTooManyEvents());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTooManyEvents()) {
      lastComparison = TBaseHelper.compareTo(this.tooManyEvents, other.tooManyEvents);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Example: if this has appEvents and other does not, true.compareTo(false) gives 1 and this
    // sorts after other.
    lastComparison = Boolean.valueOf(isSetAppEvents()).compareTo(other.isSetAppEvents());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAppEvents()) {
      lastComparison = TBaseHelper.compareTo(this.appEvents, other.appEvents);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStickyEvents()).compareTo(other.isSetStickyEvents());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStickyEvents()) {
      lastComparison = TBaseHelper.compareTo(this.stickyEvents, other.stickyEvents);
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
    // The protocol picks the scheme, and the struct itself is filled in place.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // The flag is always printed, while lists appear only when set, with the first variable
    // deciding whether a comma is needed; for example "GetAppEventsResponse(tooManyEvents:true,
    // stickyEvents:[...])".
    StringBuilder sb = new StringBuilder("GetAppEventsResponse(");
    boolean first = true;

    sb.append("tooManyEvents:");
    sb.append(this.tooManyEvents);
    first = false;
    if (isSetAppEvents()) {
      if (!first) sb.append(", ");
      sb.append("appEvents:");
      if (this.appEvents == null) {
        sb.append("null");
      } else {
        sb.append(this.appEvents);
      }
      first = false;
    }
    if (isSetStickyEvents()) {
      if (!first) sb.append(", ");
      sb.append("stickyEvents:");
      if (this.stickyEvents == null) {
        sb.append("null");
      } else {
        sb.append(this.stickyEvents);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks; the required flag is enforced in the standard scheme's read instead.
   */
  public void validate() throws TException {
  }

  /**
   * TCompactProtocol reports StandardScheme by default, so Java serialization uses the
   * tagged-field format; a TException is rethrown as IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Must mirror writeObject by reading the same compact, tagged-field format.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // deserialization does not run the field initializers, so reset the isset flags here
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Hands out a fresh scheme object on each call; the scheme keeps no state between calls.
   */
  private static class GetAppEventsResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public GetAppEventsResponseStandardScheme getScheme() {
      return new GetAppEventsResponseStandardScheme();
    }
  }

  private static class GetAppEventsResponseStandardScheme extends StandardScheme<GetAppEventsResponse> {

    @Override
    public void read(TProtocol iprot, GetAppEventsResponse struct) throws TException {
      TField schemeField;
      // Reads fields until a STOP marker; fields may arrive in any order, and unknown ids are
      // skipped, so data carrying extra fields still loads.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // TOO_MANY_EVENTS
            // A matching id with the wrong wire type is skipped rather than failing, which leaves
            // the isset bit unset and triggers the required-field error below.
            if (schemeField.type == TType.BOOL) {
              struct.tooManyEvents = iprot.readBool();
              struct.setTooManyEventsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // APP_EVENTS
            if (schemeField.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // The list is presized to the declared count, and elements are read one by one
                // with AppEvent.read; readListEnd must follow to keep the protocol balanced.
                struct.appEvents = new ArrayList<AppEvent>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  AppEvent event;
                  event = new AppEvent();
                  event.read(iprot);
                  struct.appEvents.add(event);
                }
                iprot.readListEnd();
              }
              // Has no effect, since the list assigned above is already non-null.
              struct.setAppEventsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // STICKY_EVENTS
            if (schemeField.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // Same as appEvents: a repeated field id replaces the earlier list rather than
                // appending to it.
                struct.stickyEvents = new ArrayList<AppEvent>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  AppEvent event;
                  event = new AppEvent();
                  event.read(iprot);
                  struct.stickyEvents.add(event);
                }
                iprot.readListEnd();
              }
              struct.setStickyEventsIsSet(true);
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
      if (!struct.isSetTooManyEvents()) {
        throw new TProtocolException("Required field 'tooManyEvents' was not found in serialized data! Struct: " + toString());
      }
      // Runs after the required check, because validate itself checks nothing.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, GetAppEventsResponse struct) throws TException {
      // The flag is written unconditionally, whatever its isset bit; lists are written only when
      // non-null, and each list is written as a STRUCT-typed header with its count, followed by
      // the elements.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(TOO_MANY_EVENTS_FIELD_DESC);
      oprot.writeBool(struct.tooManyEvents);
      oprot.writeFieldEnd();
      if (struct.appEvents != null) {
        if (struct.isSetAppEvents()) {
          oprot.writeFieldBegin(APP_EVENTS_FIELD_DESC);
          {
            // The header's element type and count let a reader presize its list and skip the field
            // when it does not know it.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.appEvents.size()));
            for (AppEvent event : struct.appEvents)
            {
              event.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.stickyEvents != null) {
        if (struct.isSetStickyEvents()) {
          oprot.writeFieldBegin(STICKY_EVENTS_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.STRUCT, struct.stickyEvents.size()));
            for (AppEvent event : struct.stickyEvents)
            {
              event.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker ends the struct and is what terminates the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetAppEventsResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public GetAppEventsResponseTupleScheme getScheme() {
      return new GetAppEventsResponseTupleScheme();
    }
  }

  private static class GetAppEventsResponseTupleScheme extends TupleScheme<GetAppEventsResponse> {

    @Override
    public void write(TProtocol prot, GetAppEventsResponse struct) throws TException {
      // No field headers are written, so the order here is the format: flag, two-bit presence
      // mask, appEvents if bit 0, stickyEvents if bit 1.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeBool(struct.tooManyEvents);
      // Example: with only stickyEvents set and holding 3 events, the output is the flag, a mask
      // with bit 1 only, the number 3, then three AppEvents.
      BitSet optionals = new BitSet();
      if (struct.isSetAppEvents()) {
        optionals.set(0);
      }
      if (struct.isSetStickyEvents()) {
        optionals.set(1);
      }
      // The width of 2 must equal the readBitSet(2) call in read, or the two sides disagree on the
      // layout.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetAppEvents()) {
        {
          // Only the count precedes the elements; the element type is implied by the schema.
          oprot.writeI32(struct.appEvents.size());
          for (AppEvent event : struct.appEvents)
          {
            event.write(oprot);
          }
        }
      }
      if (struct.isSetStickyEvents()) {
        {
          oprot.writeI32(struct.stickyEvents.size());
          for (AppEvent event : struct.stickyEvents)
          {
            event.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, GetAppEventsResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The flag is always present in this format, so its bit is set unconditionally and no
      // required check is needed.
      struct.tooManyEvents = iprot.readBool();
      struct.setTooManyEventsIsSet(true);
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        {
          // The count read from the stream is wrapped in a local TList only to drive the loop and
          // presize the list.
          TList list = new TList(TType.STRUCT, iprot.readI32());
          struct.appEvents = new ArrayList<AppEvent>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            AppEvent event;
            event = new AppEvent();
            event.read(iprot);
            struct.appEvents.add(event);
          }
        }
        struct.setAppEventsIsSet(true);
      }
      // Must be read after appEvents, matching the order in which write emits them.
      if (incoming.get(1)) {
        {
          TList list = new TList(TType.STRUCT, iprot.readI32());
          struct.stickyEvents = new ArrayList<AppEvent>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            AppEvent event;
            event = new AppEvent();
            event.read(iprot);
            struct.stickyEvents.add(event);
          }
        }
        struct.setStickyEventsIsSet(true);
      }
    }
  }

}
