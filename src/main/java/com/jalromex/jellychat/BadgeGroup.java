/*
 * Holds a group record made of an optional id string and an optional list of Badge structs, and
 * converts it to and from Thrift protocols in the same way Badge does, one level up. Both fields
 * count as set exactly when non-null, and copying, comparison, hashing, printing and both encoders
 * test that. For the badges list, each element calls Badge.write or Badge.read on the same
 * protocol, so group, badges and badge levels all travel in one scheme. The standard scheme uses
 * tagged fields closed by a stop marker; the tuple scheme uses a 2-bit presence mask followed by
 * the present values.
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
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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

public class BadgeGroup implements Serializable, Cloneable, Comparable<BadgeGroup>, TBase<BadgeGroup, BadgeGroup._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("BadgeGroup");

  /**
   * Descriptors for the standard encoder; ids 1 and 2 must agree with the _Fields constants and
   * the case labels in BadgeGroupStandardScheme.read.
   */
  private static final TField BADGE_GROUP_ID_FIELD_DESC = new TField("badgeGroupId", TType.STRING, (short)1);
  private static final TField BADGES_FIELD_DESC = new TField("badges", TType.LIST, (short)2);

  /**
   * Only these two scheme classes are registered, so read and write work only with protocols
   * reporting one of them; any other gives a null factory and a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new BadgeGroupStandardSchemeFactory());
    schemes.put(TupleScheme.class, new BadgeGroupTupleSchemeFactory());
  }

  /**
   * Unset means null for both fields; clear, the unset methods and setFieldValue with null all
   * work by nulling.
   */
  public String badgeGroupId; // optional
  public List<Badge> badges; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    BADGE_GROUP_ID((short)1, "badgeGroupId"),
    BADGES((short)2, "badges");

    /**
     * Filled from each constant's getFieldName, so findByName("badges") gives BADGES and a name
     * not listed gives null.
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
      // Unknown ids return null here, while findByThriftIdOrThrow turns that null into
      // IllegalArgumentException.
      switch(fieldId) {
        case 1: // BADGE_GROUP_ID
          return BADGE_GROUP_ID;
        case 2: // BADGES
          return BADGES;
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

  private static final _Fields optionals[] = {_Fields.BADGE_GROUP_ID,_Fields.BADGES};
  /**
   * Registered globally under BadgeGroup.class; the BADGES entry points at Badge.class, whose own
   * map Badge registers, so metadata can be followed from a group down to its badges.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.BADGE_GROUP_ID, new FieldMetaData("badgeGroupId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.BADGES, new FieldMetaData("badges", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, Badge.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(BadgeGroup.class, metaDataMap);
  }

  public BadgeGroup() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public BadgeGroup(BadgeGroup other) {
    // The id string is shared, and the badges list is rebuilt with each element passed through
    // Badge's copy constructor, which in turn rebuilds that badge's levels list, so no list object
    // is shared with other at any depth.
    if (other.isSetBadgeGroupId()) {
      this.badgeGroupId = other.badgeGroupId;
    }
    if (other.isSetBadges()) {
      List<Badge> __this__badges = new ArrayList<Badge>(other.badges.size());
      for (Badge other_element : other.badges) {
        __this__badges.add(new Badge(other_element));
      }
      this.badges = __this__badges;
    }
  }

  public BadgeGroup deepCopy() {
    return new BadgeGroup(this);
  }

  @Override
  public void clear() {
    this.badgeGroupId = null;
    this.badges = null;
  }

  public String getBadgeGroupId() {
    return this.badgeGroupId;
  }

  public BadgeGroup setBadgeGroupId(String badgeGroupId) {
    this.badgeGroupId = badgeGroupId;
    return this;
  }

  public void unsetBadgeGroupId() {
    this.badgeGroupId = null;
  }

  /** Returns true if field badgeGroupId is set (has been assigned a value) and false otherwise */
  public boolean isSetBadgeGroupId() {
    return this.badgeGroupId != null;
  }

  /**
   * Calling this with true changes nothing; only a non-null assignment marks the field set.
   */
  public void setBadgeGroupIdIsSet(boolean value) {
    if (!value) {
      this.badgeGroupId = null;
    }
  }

  /**
   * Returns 0 for both an unset and an empty list; isSetBadges distinguishes them, and the two are
   * encoded differently.
   */
  public int getBadgesSize() {
    return (this.badges == null) ? 0 : this.badges.size();
  }

  public java.util.Iterator<Badge> getBadgesIterator() {
    // Null while badges is unset, so a caller must check before iterating.
    return (this.badges == null) ? null : this.badges.iterator();
  }

  public void addToBadges(Badge elem) {
    // The list is created on the first add, which makes isSetBadges true from then on.
    if (this.badges == null) {
      this.badges = new ArrayList<Badge>();
    }
    this.badges.add(elem);
  }

  public List<Badge> getBadges() {
    return this.badges;
  }

  public BadgeGroup setBadges(List<Badge> badges) {
    // Keeps the given list by reference; the group sees later changes made through the caller's
    // list.
    this.badges = badges;
    return this;
  }

  public void unsetBadges() {
    this.badges = null;
  }

  /** Returns true if field badges is set (has been assigned a value) and false otherwise */
  public boolean isSetBadges() {
    return this.badges != null;
  }

  public void setBadgesIsSet(boolean value) {
    if (!value) {
      this.badges = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field; other values are cast, so a non-String for the id raises
    // ClassCastException, and the list cast does not check element types.
    switch (field) {
    case BADGE_GROUP_ID:
      if (value == null) {
        unsetBadgeGroupId();
      } else {
        setBadgeGroupId((String)value);
      }
      break;

    case BADGES:
      if (value == null) {
        unsetBadges();
      } else {
        setBadges((List<Badge>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case BADGE_GROUP_ID:
      return getBadgeGroupId();

    case BADGES:
      return getBadges();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case BADGE_GROUP_ID:
      return isSetBadgeGroupId();
    case BADGES:
      return isSetBadges();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof BadgeGroup)
      return this.equals((BadgeGroup)that);
    return false;
  }

  public boolean equals(BadgeGroup that) {
    if (that == null)
      return false;

    // Presence on one side only means unequal; badges compare with List.equals, so order and each
    // Badge's equals decide the result.
    boolean this_present_badgeGroupId = true && this.isSetBadgeGroupId();
    boolean that_present_badgeGroupId = true && that.isSetBadgeGroupId();
    if (this_present_badgeGroupId || that_present_badgeGroupId) {
      if (!(this_present_badgeGroupId && that_present_badgeGroupId))
        return false;
      if (!this.badgeGroupId.equals(that.badgeGroupId))
        return false;
    }

    boolean this_present_badges = true && this.isSetBadges();
    boolean that_present_badges = true && that.isSetBadges();
    if (this_present_badges || that_present_badges) {
      if (!(this_present_badges && that_present_badges))
        return false;
      if (!this.badges.equals(that.badges))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Presence flags precede values so the hash follows equals; a group with only id "g" hashes
    // [true, "g", false].
    List<Object> list = new ArrayList<Object>();

    boolean present_badgeGroupId = true && (isSetBadgeGroupId());
    list.add(present_badgeGroupId);
    if (present_badgeGroupId)
      list.add(badgeGroupId);

    boolean present_badges = true && (isSetBadges());
    list.add(present_badges);
    if (present_badges)
      list.add(badges);

    return list.hashCode();
  }

  @Override
  public int compareTo(BadgeGroup other) {
    // Different runtime classes are ordered by class name before fields are examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set for each field in id order, values are compared only when both sides
    // are set, and the first non-zero result wins, so groups with equal ids are then ordered by
    // their badges.
    lastComparison = Boolean.valueOf(isSetBadgeGroupId()).compareTo(other.isSetBadgeGroupId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBadgeGroupId()) {
      lastComparison = TBaseHelper.compareTo(this.badgeGroupId, other.badgeGroupId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBadges()).compareTo(other.isSetBadges());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBadges()) {
      lastComparison = TBaseHelper.compareTo(this.badges, other.badges);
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
    // Selects the encoder by the protocol's scheme class; the nested Badge reads and writes go
    // through the same lookup in Badge.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("BadgeGroup(");
    boolean first = true;

    if (isSetBadgeGroupId()) {
      sb.append("badgeGroupId:");
      if (this.badgeGroupId == null) {
        sb.append("null");
      } else {
        sb.append(this.badgeGroupId);
      }
      first = false;
    }
    if (isSetBadges()) {
      if (!first) sb.append(", ");
      sb.append("badges:");
      if (this.badges == null) {
        sb.append("null");
      } else {
        sb.append(this.badges);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Serializes through the compact protocol instead of default Java field writing, wrapping
   * TException in IOException, and readObject decodes the same layout.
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
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class BadgeGroupStandardSchemeFactory implements SchemeFactory {
    public BadgeGroupStandardScheme getScheme() {
      return new BadgeGroupStandardScheme();
    }
  }

  private static class BadgeGroupStandardScheme extends StandardScheme<BadgeGroup> {

    public void read(TProtocol iprot, BadgeGroup struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Loops over field headers until STOP; an unknown id or a known id carrying the wrong wire
        // type is skipped, and a repeated id replaces the earlier value.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // BADGE_GROUP_ID
            if (schemeField.type == TType.STRING) {
              struct.badgeGroupId = iprot.readString();
              struct.setBadgeGroupIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // BADGES
            if (schemeField.type == TType.LIST) {
              {
                // Sizes the list from the header count and decodes each Badge in turn on the same
                // protocol, replacing any earlier badges list.
                TList _list0 = iprot.readListBegin();
                struct.badges = new ArrayList<Badge>(_list0.size);
                Badge _elem1;
                for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                {
                  _elem1 = new Badge();
                  _elem1.read(iprot);
                  struct.badges.add(_elem1);
                }
                iprot.readListEnd();
              }
              struct.setBadgesIsSet(true);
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

    public void write(TProtocol oprot, BadgeGroup struct) throws TException {
      struct.validate();

      // Each field is written only when non-null and in id order, and the closing writeFieldStop
      // is what ends the reader's loop.
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.badgeGroupId != null) {
        if (struct.isSetBadgeGroupId()) {
          oprot.writeFieldBegin(BADGE_GROUP_ID_FIELD_DESC);
          oprot.writeString(struct.badgeGroupId);
          oprot.writeFieldEnd();
        }
      }
      if (struct.badges != null) {
        if (struct.isSetBadges()) {
          oprot.writeFieldBegin(BADGES_FIELD_DESC);
          {
            // Each Badge writes its own nested fields, including its levels list, inside this
            // list.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.badges.size()));
            for (Badge _iter3 : struct.badges)
            {
              _iter3.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class BadgeGroupTupleSchemeFactory implements SchemeFactory {
    public BadgeGroupTupleScheme getScheme() {
      return new BadgeGroupTupleScheme();
    }
  }

  private static class BadgeGroupTupleScheme extends TupleScheme<BadgeGroup> {

    @Override
    public void write(TProtocol prot, BadgeGroup struct) throws TException {
      // The mask has width 2, with bit 0 for badgeGroupId and bit 1 for badges; only set values
      // follow, in that order. With only badges set, the mask has bit 1, followed by the count as
      // an i32 and each Badge in tuple form. Reader and writer must use the same width and bit
      // order.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetBadgeGroupId()) {
        optionals.set(0);
      }
      if (struct.isSetBadges()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetBadgeGroupId()) {
        oprot.writeString(struct.badgeGroupId);
      }
      if (struct.isSetBadges()) {
        {
          // The element count goes out as a bare i32 with no list header, and each Badge then
          // writes its own 3-bit mask and values.
          oprot.writeI32(struct.badges.size());
          for (Badge _iter4 : struct.badges)
          {
            _iter4.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, BadgeGroup struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read the same width of 2; fields with a clear bit keep their prior value on the
      // struct.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.badgeGroupId = iprot.readString();
        struct.setBadgeGroupIdIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // The bare i32 count becomes a list descriptor so the element loop matches the standard
          // decoder's form.
          TList _list5 = new TList(TType.STRUCT, iprot.readI32());
          struct.badges = new ArrayList<Badge>(_list5.size);
          Badge _elem6;
          for (int _i7 = 0; _i7 < _list5.size; ++_i7)
          {
            _elem6 = new Badge();
            _elem6.read(iprot);
            struct.badges.add(_elem6);
          }
        }
        struct.setBadgesIsSet(true);
      }
    }
  }

}
