/*
 * Holds one optional UserId, mentioningUser, and moves it across Thrift protocols and Java
 * serialization. Presence means the field is non-null; the accessors, the copy constructor,
 * equals, hashCode, compareTo and both schemes all test that condition. validate passes the check
 * down to the nested UserId, and the standard scheme calls it before writing and after reading, so
 * a failed nested check stops either step. The schemes map picks either the standard scheme (field
 * id 1 with a STRUCT header) or the tuple scheme (one presence bit, then the UserId), based on the
 * protocol's scheme class.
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

public class UserMadeYouTopHomieEvent implements Serializable, Cloneable, Comparable<UserMadeYouTopHomieEvent>, TBase<UserMadeYouTopHomieEvent, UserMadeYouTopHomieEvent._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("UserMadeYouTopHomieEvent");

  /**
   * Header written before mentioningUser in the standard scheme; readers match the field by id 1
   * and type STRUCT, not by name.
   */
  private static final TField MENTIONING_USER_FIELD_DESC = new TField("mentioningUser", TType.STRUCT, (short)1);

  /**
   * Keyed by the scheme class a protocol reports; a protocol whose class is not a key makes read
   * and write throw NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new UserMadeYouTopHomieEventStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UserMadeYouTopHomieEventTupleSchemeFactory());
  }

  /**
   * Null means unset; there is no separate flag, so the reference alone marks presence.
   */
  public UserId mentioningUser; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Id 1 must stay in step with MENTIONING_USER_FIELD_DESC, the read switch and findByThriftId.
     */
    MENTIONING_USER((short)1, "mentioningUser");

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
      // Example: id 1 gives MENTIONING_USER, and any other id gives null; the read schemes skip
      // fields whose ids they do not know.
      switch(fieldId) {
        case 1: // MENTIONING_USER
          return MENTIONING_USER;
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

  private static final _Fields optionals[] = {_Fields.MENTIONING_USER};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Records the field as optional and of struct type UserId, for reflective Thrift lookups.
    tmpMap.put(_Fields.MENTIONING_USER, new FieldMetaData("mentioningUser", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, UserId.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the unmodifiable map under this class so FieldMetaData.getStructMetaDataMap can
    // return it.
    FieldMetaData.addStructMetaDataMap(UserMadeYouTopHomieEvent.class, metaDataMap);
  }

  public UserMadeYouTopHomieEvent() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public UserMadeYouTopHomieEvent(UserMadeYouTopHomieEvent other) {
    // The UserId is rebuilt with new UserId(...) instead of sharing the reference; an unset source
    // leaves the copy unset too.
    if (other.isSetMentioningUser()) {
      this.mentioningUser = new UserId(other.mentioningUser);
    }
  }

  public UserMadeYouTopHomieEvent deepCopy() {
    return new UserMadeYouTopHomieEvent(this);
  }

  @Override
  public void clear() {
    this.mentioningUser = null;
  }

  public UserId getMentioningUser() {
    return this.mentioningUser;
  }

  /**
   * Stores the reference without copying it, and null unsets the field. Returns this for chaining.
   */
  public UserMadeYouTopHomieEvent setMentioningUser(UserId mentioningUser) {
    this.mentioningUser = mentioningUser;
    return this;
  }

  public void unsetMentioningUser() {
    this.mentioningUser = null;
  }

  /** Returns true if field mentioningUser is set (has been assigned a value) and false otherwise */
  public boolean isSetMentioningUser() {
    return this.mentioningUser != null;
  }

  public void setMentioningUserIsSet(boolean value) {
    // Only false has an effect; true is a no-op because presence follows from a non-null value.
    if (!value) {
      this.mentioningUser = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case MENTIONING_USER:
      // Null unsets the field; other values are cast to UserId, so a value of the wrong type
      // throws ClassCastException.
      if (value == null) {
        unsetMentioningUser();
      } else {
        setMentioningUser((UserId)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case MENTIONING_USER:
      return getMentioningUser();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is rejected up front; otherwise the enum switch would throw NullPointerException
    // instead.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case MENTIONING_USER:
      return isSetMentioningUser();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof UserMadeYouTopHomieEvent)
      return this.equals((UserMadeYouTopHomieEvent)that);
    return false;
  }

  public boolean equals(UserMadeYouTopHomieEvent that) {
    if (that == null)
      return false;

    // Two unset fields are equal, and exactly one unset gives false; when both are set,
    // UserId.equals decides.
    boolean this_present_mentioningUser = true && this.isSetMentioningUser();
    boolean that_present_mentioningUser = true && that.isSetMentioningUser();
    if (this_present_mentioningUser || that_present_mentioningUser) {
      if (!(this_present_mentioningUser && that_present_mentioningUser))
        return false;
      if (!this.mentioningUser.equals(that.mentioningUser))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // Presence is hashed together with the value, so unset instances all hash as the list [false],
    // which is consistent with equals.
    boolean present_mentioningUser = true && (isSetMentioningUser());
    list.add(present_mentioningUser);
    if (present_mentioningUser)
      list.add(mentioningUser);

    return list.hashCode();
  }

  @Override
  public int compareTo(UserMadeYouTopHomieEvent other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset field sorts before a set one; the UserId values are compared through TBaseHelper
    // only when both are set.
    lastComparison = Boolean.valueOf(isSetMentioningUser()).compareTo(other.isSetMentioningUser());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMentioningUser()) {
      lastComparison = TBaseHelper.compareTo(this.mentioningUser, other.mentioningUser);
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
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("UserMadeYouTopHomieEvent(");
    boolean first = true;

    // An unset field prints as UserMadeYouTopHomieEvent(); a set one prints mentioningUser:
    // followed by the UserId's toString.
    if (isSetMentioningUser()) {
      sb.append("mentioningUser:");
      if (this.mentioningUser == null) {
        sb.append("null");
      } else {
        sb.append(this.mentioningUser);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (mentioningUser != null) {
      // Only a present UserId is checked, and its TException propagates, so the standard write
      // stops before writing any bytes of this struct and a read fails after its fields have been
      // consumed.
      mentioningUser.validate();
    }
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes compact-protocol bytes to the object stream, and a TException is
      // wrapped in IOException.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Fills this instance in place from the compact bytes written by writeObject.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class UserMadeYouTopHomieEventStandardSchemeFactory implements SchemeFactory {
    public UserMadeYouTopHomieEventStandardScheme getScheme() {
      return new UserMadeYouTopHomieEventStandardScheme();
    }
  }

  private static class UserMadeYouTopHomieEventStandardScheme extends StandardScheme<UserMadeYouTopHomieEvent> {

    public void read(TProtocol iprot, UserMadeYouTopHomieEvent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // MENTIONING_USER
            // A field 1 that is not of type STRUCT is skipped, which leaves mentioningUser as it
            // was.
            if (schemeField.type == TType.STRUCT) {
              // A fresh UserId reads its own fields from the stream; if field 1 arrives twice, the
              // later value replaces the earlier one.
              struct.mentioningUser = new UserId();
              struct.mentioningUser.read(iprot);
              struct.setMentioningUserIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped by their type, so data from a peer that has extra fields can
            // still be read.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, UserMadeYouTopHomieEvent struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Written only when set; otherwise only the stop marker follows, and the reader leaves the
      // field null.
      if (struct.mentioningUser != null) {
        if (struct.isSetMentioningUser()) {
          oprot.writeFieldBegin(MENTIONING_USER_FIELD_DESC);
          struct.mentioningUser.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class UserMadeYouTopHomieEventTupleSchemeFactory implements SchemeFactory {
    public UserMadeYouTopHomieEventTupleScheme getScheme() {
      return new UserMadeYouTopHomieEventTupleScheme();
    }
  }

  private static class UserMadeYouTopHomieEventTupleScheme extends TupleScheme<UserMadeYouTopHomieEvent> {

    @Override
    public void write(TProtocol prot, UserMadeYouTopHomieEvent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 flags presence. Example: when set, bit 0 is on, followed by the UserId written
      // through the same protocol; when unset, only the cleared bit is written.
      BitSet optionals = new BitSet();
      if (struct.isSetMentioningUser()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetMentioningUser()) {
        struct.mentioningUser.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, UserMadeYouTopHomieEvent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same one-bit width that write produced; validate is not called on this path,
      // unlike in the standard scheme.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.mentioningUser = new UserId();
        struct.mentioningUser.read(iprot);
        struct.setMentioningUserIsSet(true);
      }
    }
  }

}
