/*
 * Carries one optional UserId, friendRequestFrom, as a struct that can be written to and read from
 * any Apache Thrift protocol. read and write look up a scheme factory by the scheme class the
 * protocol reports. The standard scheme tags the value with field id 1 and ends with a STOP
 * marker, while the tuple scheme writes a one-bit presence mask and then the bare UserId. The
 * field counts as present exactly when it is non-null, and equals, hashCode, compareTo, toString
 * and both schemes all test presence that way. Java serialization goes through the same write and
 * read path using the compact protocol.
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

public class FriendsChangedEvent implements Serializable, Cloneable, Comparable<FriendsChangedEvent>, TBase<FriendsChangedEvent, FriendsChangedEvent._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("FriendsChangedEvent");

  /**
   * Id 1 and type STRUCT are what the standard scheme writes before the UserId body, and what its
   * reader matches on; changing either makes data that is already encoded decode as a skipped
   * field.
   */
  private static final TField FRIEND_REQUEST_FROM_FIELD_DESC = new TField("friendRequestFrom", TType.STRUCT, (short)1);

  /**
   * Keyed by the scheme class that a protocol returns from getScheme(). If a protocol reports a
   * class missing here, get returns null and read or write fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FriendsChangedEventStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FriendsChangedEventTupleSchemeFactory());
  }

  /**
   * Public and mutable, with no separate isset flag: null means unset, so assigning it directly
   * has the same effect as calling the setter.
   */
  public UserId friendRequestFrom; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    FRIEND_REQUEST_FROM((short)1, "friendRequestFrom");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Built once when the enum class initialises, so findByName is a single map lookup; an
      // unknown name returns null.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps a wire id to its constant. Any other id, such as 7, returns null, which fieldForId
      // passes straight to its caller.
      switch(fieldId) {
        case 1: // FRIEND_REQUEST_FROM
          return FRIEND_REQUEST_FROM;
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

  private static final _Fields optionals[] = {_Fields.FRIEND_REQUEST_FROM};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // The EnumMap is wrapped as unmodifiable and registered under this class, so code that reads
    // struct metadata can find the field's name, OPTIONAL requirement and UserId type.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.FRIEND_REQUEST_FROM, new FieldMetaData("friendRequestFrom", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, UserId.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FriendsChangedEvent.class, metaDataMap);
  }

  public FriendsChangedEvent() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public FriendsChangedEvent(FriendsChangedEvent other) {
    // Builds a new UserId with its copy constructor, so later changes to other's UserId do not
    // reach this copy; an unset field stays null here.
    if (other.isSetFriendRequestFrom()) {
      this.friendRequestFrom = new UserId(other.friendRequestFrom);
    }
  }

  public FriendsChangedEvent deepCopy() {
    return new FriendsChangedEvent(this);
  }

  @Override
  public void clear() {
    this.friendRequestFrom = null;
  }

  public UserId getFriendRequestFrom() {
    return this.friendRequestFrom;
  }

  /**
   * Returns this so that calls can be chained; passing null is the same as unsetting the field.
   */
  public FriendsChangedEvent setFriendRequestFrom(UserId friendRequestFrom) {
    this.friendRequestFrom = friendRequestFrom;
    return this;
  }

  public void unsetFriendRequestFrom() {
    this.friendRequestFrom = null;
  }

  /** Returns true if field friendRequestFrom is set (has been assigned a value) and false otherwise */
  public boolean isSetFriendRequestFrom() {
    return this.friendRequestFrom != null;
  }

  /**
   * Passing true does nothing, because presence comes only from a non-null value; only false
   * clears the field.
   */
  public void setFriendRequestFromIsSet(boolean value) {
    if (!value) {
      this.friendRequestFrom = null;
    }
  }

  /**
   * A null value unsets the field; any other value is cast to UserId, so an object of the wrong
   * type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case FRIEND_REQUEST_FROM:
      if (value == null) {
        unsetFriendRequestFrom();
      } else {
        setFriendRequestFrom((UserId)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case FRIEND_REQUEST_FROM:
      return getFriendRequestFrom();

    }
    // Reached only when a _Fields constant has no case in the switch above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field throws IllegalArgumentException here, whereas getFieldValue and setFieldValue
    // fail on the switch itself with a NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case FRIEND_REQUEST_FROM:
      return isSetFriendRequestFrom();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FriendsChangedEvent)
      return this.equals((FriendsChangedEvent)that);
    return false;
  }

  public boolean equals(FriendsChangedEvent that) {
    if (that == null)
      return false;

    boolean this_present_friendRequestFrom = true && this.isSetFriendRequestFrom();
    boolean that_present_friendRequestFrom = true && that.isSetFriendRequestFrom();
    // Two events are equal when both are unset, or when both are set and UserId.equals agrees; if
    // only one is set the result is false.
    if (this_present_friendRequestFrom || that_present_friendRequestFrom) {
      if (!(this_present_friendRequestFrom && that_present_friendRequestFrom))
        return false;
      if (!this.friendRequestFrom.equals(that.friendRequestFrom))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // The presence flag is hashed ahead of the value, so an unset event hashes the list [false].
    // Equal events therefore always produce equal hashes.
    boolean present_friendRequestFrom = true && (isSetFriendRequestFrom());
    list.add(present_friendRequestFrom);
    if (present_friendRequestFrom)
      list.add(friendRequestFrom);

    return list.hashCode();
  }

  @Override
  public int compareTo(FriendsChangedEvent other) {
    // Instances of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an unset event compares as less than a set one:
    // unset against set gives -1.
    lastComparison = Boolean.valueOf(isSetFriendRequestFrom()).compareTo(other.isSetFriendRequestFrom());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFriendRequestFrom()) {
      lastComparison = TBaseHelper.compareTo(this.friendRequestFrom, other.friendRequestFrom);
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
    // A fresh scheme object is created on each call; the protocol's scheme class alone decides
    // whether field tags or the tuple layout are used.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("FriendsChangedEvent(");
    boolean first = true;

    // Only a set field is printed, so an unset event prints as "FriendsChangedEvent()".
    if (isSetFriendRequestFrom()) {
      sb.append("friendRequestFrom:");
      if (this.friendRequestFrom == null) {
        sb.append("null");
      } else {
        sb.append(this.friendRequestFrom);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * There are no required fields to check; a present UserId is validated recursively.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (friendRequestFrom != null) {
      friendRequestFrom.validate();
    }
  }

  /**
   * Java serialization writes the compact-protocol encoding in place of the default field
   * serialization, and a TException is wrapped in an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Must decode with the same compact protocol that writeObject used, or the bytes will not parse.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class FriendsChangedEventStandardSchemeFactory implements SchemeFactory {
    public FriendsChangedEventStandardScheme getScheme() {
      return new FriendsChangedEventStandardScheme();
    }
  }

  private static class FriendsChangedEventStandardScheme extends StandardScheme<FriendsChangedEvent> {

    /**
     * Reads field headers until it meets STOP. Id 1 with type STRUCT is decoded into a new UserId;
     * a wrong type or any other id is skipped, so input with extra fields still decodes.
     */
    public void read(TProtocol iprot, FriendsChangedEvent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FRIEND_REQUEST_FROM
            if (schemeField.type == TType.STRUCT) {
              struct.friendRequestFrom = new UserId();
              struct.friendRequestFrom.read(iprot);
              // Has no effect, because the non-null value assigned above already marks the field
              // as present.
              struct.setFriendRequestFromIsSet(true);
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
      struct.validate();
    }

    /**
     * Validation runs before any bytes are written, so an invalid nested UserId throws without
     * leaving a partial struct in the output.
     */
    public void write(TProtocol oprot, FriendsChangedEvent struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.friendRequestFrom != null) {
        if (struct.isSetFriendRequestFrom()) {
          oprot.writeFieldBegin(FRIEND_REQUEST_FROM_FIELD_DESC);
          struct.friendRequestFrom.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FriendsChangedEventTupleSchemeFactory implements SchemeFactory {
    public FriendsChangedEventTupleScheme getScheme() {
      return new FriendsChangedEventTupleScheme();
    }
  }

  private static class FriendsChangedEventTupleScheme extends TupleScheme<FriendsChangedEvent> {

    @Override
    public void write(TProtocol prot, FriendsChangedEvent struct) throws TException {
      // The cast fails with ClassCastException unless the protocol is a TTupleProtocol. The tuple
      // layout has no field ids, so the reader must use the same one-bit mask and the same order.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetFriendRequestFrom()) {
        optionals.set(0);
      }
      // The width of 1 must match readBitSet(1) in read; bit 0 set means a UserId body follows.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetFriendRequestFrom()) {
        struct.friendRequestFrom.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, FriendsChangedEvent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Bit 0 clear leaves friendRequestFrom as it was before read was called, because nothing in
      // this method assigns it in that case.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.friendRequestFrom = new UserId();
        struct.friendRequestFrom.read(iprot);
        struct.setFriendRequestFromIsSet(true);
      }
    }
  }

}
