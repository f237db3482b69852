/*
 * Wraps one optional BadgeGroup as a Thrift struct and moves it to and from protocols. Presence is
 * tracked only by whether badgeGroup is null, so the set, unset, isSet, equals, hashCode and
 * compareTo methods all test that one reference. read and write pick a scheme by the protocol's
 * scheme class. The standard scheme writes tagged fields and skips unknown ones. The tuple scheme
 * writes a one-bit presence mask, then the value. Java serialization goes through the same
 * write/read path with the compact protocol.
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

public class GetBadgeGroupResponse implements Serializable, Cloneable, Comparable<GetBadgeGroupResponse>, TBase<GetBadgeGroupResponse, GetBadgeGroupResponse._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("GetBadgeGroupResponse");

  /**
   * Readers match on id 1 with type STRUCT; a field arriving under another id or type is skipped
   * rather than read into badgeGroup.
   */
  private static final TField BADGE_GROUP_FIELD_DESC = new TField("badgeGroup", TType.STRUCT, (short)1);

  /**
   * Looked up with the class returned by a protocol's getScheme(); a protocol reporting any class
   * other than these two gets null here, and read or write then throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetBadgeGroupResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetBadgeGroupResponseTupleSchemeFactory());
  }

  /**
   * Null means unset; there is no separate isset flag, so assigning null directly has the same
   * effect as unsetBadgeGroup().
   */
  public BadgeGroup badgeGroup; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    BADGE_GROUP((short)1, "badgeGroup");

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
      // Only id 1 is known: findByThriftId(2) returns null, and findByThriftIdOrThrow(2) throws
      // IllegalArgumentException.
      switch(fieldId) {
        case 1: // BADGE_GROUP
          return BADGE_GROUP;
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

  private static final _Fields optionals[] = {_Fields.BADGE_GROUP};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Registered under this class with FieldMetaData so code that looks up struct metadata by
    // class finds the single optional struct field.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.BADGE_GROUP, new FieldMetaData("badgeGroup", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, BadgeGroup.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetBadgeGroupResponse.class, metaDataMap);
  }

  public GetBadgeGroupResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GetBadgeGroupResponse(GetBadgeGroupResponse other) {
    // Builds a new BadgeGroup from other's through its copy constructor instead of sharing the
    // reference; an unset source leaves this field null.
    if (other.isSetBadgeGroup()) {
      this.badgeGroup = new BadgeGroup(other.badgeGroup);
    }
  }

  public GetBadgeGroupResponse deepCopy() {
    return new GetBadgeGroupResponse(this);
  }

  @Override
  public void clear() {
    this.badgeGroup = null;
  }

  public BadgeGroup getBadgeGroup() {
    return this.badgeGroup;
  }

  public GetBadgeGroupResponse setBadgeGroup(BadgeGroup badgeGroup) {
    this.badgeGroup = badgeGroup;
    return this;
  }

  public void unsetBadgeGroup() {
    this.badgeGroup = null;
  }

  /** Returns true if field badgeGroup is set (has been assigned a value) and false otherwise */
  public boolean isSetBadgeGroup() {
    return this.badgeGroup != null;
  }

  /**
   * Only false has an effect; true does nothing because presence already follows from the non-null
   * reference the readers assign just before calling this.
   */
  public void setBadgeGroupIsSet(boolean value) {
    if (!value) {
      this.badgeGroup = null;
    }
  }

  /**
   * A null value unsets the field; any other value is cast to BadgeGroup, so an object of another
   * type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case BADGE_GROUP:
      if (value == null) {
        unsetBadgeGroup();
      } else {
        setBadgeGroup((BadgeGroup)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case BADGE_GROUP:
      return getBadgeGroup();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case BADGE_GROUP:
      return isSetBadgeGroup();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetBadgeGroupResponse)
      return this.equals((GetBadgeGroupResponse)that);
    return false;
  }

  public boolean equals(GetBadgeGroupResponse that) {
    if (that == null)
      return false;

    boolean this_present_badgeGroup = true && this.isSetBadgeGroup();
    boolean that_present_badgeGroup = true && that.isSetBadgeGroup();
    // Equal when both are unset, or both are set with equal BadgeGroups; exactly one set gives
    // false.
    if (this_present_badgeGroup || that_present_badgeGroup) {
      if (!(this_present_badgeGroup && that_present_badgeGroup))
        return false;
      if (!this.badgeGroup.equals(that.badgeGroup))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals: an unset response hashes the list [false], and a set one hashes [true,
    // badgeGroup].
    List<Object> list = new ArrayList<Object>();

    boolean present_badgeGroup = true && (isSetBadgeGroup());
    list.add(present_badgeGroup);
    if (present_badgeGroup)
      list.add(badgeGroup);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetBadgeGroupResponse other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence decides first: false sorts before true, so an unset response orders before a set
    // one, and BadgeGroups are compared only when both are set.
    lastComparison = Boolean.valueOf(isSetBadgeGroup()).compareTo(other.isSetBadgeGroup());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBadgeGroup()) {
      lastComparison = TBaseHelper.compareTo(this.badgeGroup, other.badgeGroup);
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
    // A new scheme object is created through the factory on every call, so schemes keep no state
    // between calls.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetBadgeGroupResponse(");
    boolean first = true;

    if (isSetBadgeGroup()) {
      sb.append("badgeGroup:");
      if (this.badgeGroup == null) {
        sb.append("null");
      } else {
        sb.append(this.badgeGroup);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (badgeGroup != null) {
      badgeGroup.validate();
    }
  }

  /**
   * Serialization hook: encodes with the compact protocol over the object stream and rethrows a
   * TException as IOException, the checked type this hook may throw.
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
      // Must use the same compact protocol writeObject used, or the bytes would not decode.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class GetBadgeGroupResponseStandardSchemeFactory implements SchemeFactory {
    public GetBadgeGroupResponseStandardScheme getScheme() {
      return new GetBadgeGroupResponseStandardScheme();
    }
  }

  private static class GetBadgeGroupResponseStandardScheme extends StandardScheme<GetBadgeGroupResponse> {

    public void read(TProtocol iprot, GetBadgeGroupResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Loops over field headers until STOP; a wrong type for id 1, or any other id, is skipped,
        // so input with extra fields still decodes.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // BADGE_GROUP
            if (schemeField.type == TType.STRUCT) {
              // A fresh BadgeGroup is read into, replacing any earlier value rather than merging
              // into it.
              struct.badgeGroup = new BadgeGroup();
              struct.badgeGroup.read(iprot);
              struct.setBadgeGroupIsSet(true);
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

    public void write(TProtocol oprot, GetBadgeGroupResponse struct) throws TException {
      // Validation runs before anything is emitted, so a nested BadgeGroup failing its own
      // validate stops the write before writeStructBegin.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset field is left out entirely, so an empty response is just the struct begin and the
      // STOP marker.
      if (struct.badgeGroup != null) {
        if (struct.isSetBadgeGroup()) {
          oprot.writeFieldBegin(BADGE_GROUP_FIELD_DESC);
          struct.badgeGroup.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetBadgeGroupResponseTupleSchemeFactory implements SchemeFactory {
    public GetBadgeGroupResponseTupleScheme getScheme() {
      return new GetBadgeGroupResponseTupleScheme();
    }
  }

  private static class GetBadgeGroupResponseTupleScheme extends TupleScheme<GetBadgeGroupResponse> {

    @Override
    public void write(TProtocol prot, GetBadgeGroupResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Tuple encoding has no field ids. Bit 0 marks badgeGroup present and the struct follows
      // only when set, so reader and writer must agree on this one-bit layout.
      BitSet optionals = new BitSet();
      if (struct.isSetBadgeGroup()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetBadgeGroup()) {
        struct.badgeGroup.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, GetBadgeGroupResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // With bit 0 clear nothing more is read and badgeGroup is left as it was.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.badgeGroup = new BadgeGroup();
        struct.badgeGroup.read(iprot);
        struct.setBadgeGroupIsSet(true);
      }
    }
  }

}
