/*
 * Holds a badge record of up to three optional values (an id string, a name string and a list of
 * BadgeLevel structs) and converts it to and from Thrift protocols. A field counts as set exactly
 * when its reference is non-null, and equals, hashCode, compareTo, toString and both encoders all
 * branch on that test. read and write look up an encoder in the schemes map by the protocol's
 * scheme class. The standard encoder writes tagged fields ended by a stop marker and skips unknown
 * ones on reading. The tuple encoder writes a 3-bit presence mask followed by only the present
 * values. Java serialization is routed through the same write and read over a compact protocol.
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

public class Badge implements Serializable, Cloneable, Comparable<Badge>, TBase<Badge, Badge._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("Badge");

  /**
   * Field descriptors used by the standard encoder; their ids 1 to 3 must match the case labels in
   * BadgeStandardScheme.read and the _Fields constants, or fields written here would be skipped as
   * unknown when read back.
   */
  private static final TField BADGE_ID_FIELD_DESC = new TField("badgeId", TType.STRING, (short)1);
  private static final TField NAME_FIELD_DESC = new TField("name", TType.STRING, (short)2);
  private static final TField LEVELS_FIELD_DESC = new TField("levels", TType.LIST, (short)3);

  /**
   * Maps each scheme class a protocol can report to the factory for the matching encoder; read and
   * write look up here, so a protocol whose getScheme returns any class other than these two gets
   * null and fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new BadgeStandardSchemeFactory());
    schemes.put(TupleScheme.class, new BadgeTupleSchemeFactory());
  }

  /**
   * Each of these fields is unset exactly when null; there is no separate presence flag, so
   * assigning null directly is the same as calling the unset method.
   */
  public String badgeId; // optional
  public String name; // optional
  public List<BadgeLevel> levels; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    BADGE_ID((short)1, "badgeId"),
    NAME((short)2, "name"),
    LEVELS((short)3, "levels");

    /**
     * Name-to-constant index filled once by the static block below from getFieldName and used by
     * findByName; an unknown name yields null.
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
      // Ids mirror the field descriptors; an id such as 4 that this struct does not define returns
      // null, which fieldForId passes on unchanged.
      switch(fieldId) {
        case 1: // BADGE_ID
          return BADGE_ID;
        case 2: // NAME
          return NAME;
        case 3: // LEVELS
          return LEVELS;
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

  private static final _Fields optionals[] = {_Fields.BADGE_ID,_Fields.NAME,_Fields.LEVELS};
  /**
   * Field metadata keyed by _Fields in an EnumMap, made unmodifiable and registered globally under
   * Badge.class, so code holding only the class can look up each field's name, its OPTIONAL
   * requirement and its value type, including that levels holds BadgeLevel structs.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.BADGE_ID, new FieldMetaData("badgeId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.NAME, new FieldMetaData("name", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.LEVELS, new FieldMetaData("levels", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, BadgeLevel.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(Badge.class, metaDataMap);
  }

  public Badge() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Badge(Badge other) {
    // Copies only set fields; strings are shared as-is since String is immutable, while levels
    // gets a new ArrayList whose elements are each rebuilt with BadgeLevel's copy constructor, so
    // adding or removing items in the copy leaves other.levels untouched.
    if (other.isSetBadgeId()) {
      this.badgeId = other.badgeId;
    }
    if (other.isSetName()) {
      this.name = other.name;
    }
    if (other.isSetLevels()) {
      List<BadgeLevel> __this__levels = new ArrayList<BadgeLevel>(other.levels.size());
      for (BadgeLevel other_element : other.levels) {
        __this__levels.add(new BadgeLevel(other_element));
      }
      this.levels = __this__levels;
    }
  }

  public Badge deepCopy() {
    return new Badge(this);
  }

  @Override
  public void clear() {
    // Returns the struct to the state of a fresh Badge() by nulling each field, which is all that
    // unsetting means here.
    this.badgeId = null;
    this.name = null;
    this.levels = null;
  }

  public String getBadgeId() {
    return this.badgeId;
  }

  public Badge setBadgeId(String badgeId) {
    this.badgeId = badgeId;
    return this;
  }

  public void unsetBadgeId() {
    this.badgeId = null;
  }

  /** Returns true if field badgeId is set (has been assigned a value) and false otherwise */
  public boolean isSetBadgeId() {
    return this.badgeId != null;
  }

  /**
   * Passing true has no effect; a field becomes set only by assigning a non-null value, which is
   * why the decoders assign the field before calling this.
   */
  public void setBadgeIdIsSet(boolean value) {
    if (!value) {
      this.badgeId = null;
    }
  }

  public String getName() {
    return this.name;
  }

  public Badge setName(String name) {
    this.name = name;
    return this;
  }

  public void unsetName() {
    this.name = null;
  }

  /** Returns true if field name is set (has been assigned a value) and false otherwise */
  public boolean isSetName() {
    return this.name != null;
  }

  public void setNameIsSet(boolean value) {
    if (!value) {
      this.name = null;
    }
  }

  /**
   * Gives 0 both when levels is unset and when it is an empty list; use isSetLevels to tell these
   * cases apart.
   */
  public int getLevelsSize() {
    return (this.levels == null) ? 0 : this.levels.size();
  }

  public java.util.Iterator<BadgeLevel> getLevelsIterator() {
    // Returns null rather than an empty iterator while levels is unset, so callers must check
    // before looping.
    return (this.levels == null) ? null : this.levels.iterator();
  }

  public void addToLevels(BadgeLevel elem) {
    // Creates the list on first use, so adding one element also makes isSetLevels true.
    if (this.levels == null) {
      this.levels = new ArrayList<BadgeLevel>();
    }
    this.levels.add(elem);
  }

  public List<BadgeLevel> getLevels() {
    return this.levels;
  }

  public Badge setLevels(List<BadgeLevel> levels) {
    // Stores the caller's list itself, not a copy, so later changes through either reference are
    // seen by both; passing null unsets the field.
    this.levels = levels;
    return this;
  }

  public void unsetLevels() {
    this.levels = null;
  }

  /** Returns true if field levels is set (has been assigned a value) and false otherwise */
  public boolean isSetLevels() {
    return this.levels != null;
  }

  public void setLevelsIsSet(boolean value) {
    if (!value) {
      this.levels = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field; any other value is cast to the field's type, so a value of
    // the wrong class raises ClassCastException, while the list cast is unchecked and element
    // types are not verified here.
    switch (field) {
    case BADGE_ID:
      if (value == null) {
        unsetBadgeId();
      } else {
        setBadgeId((String)value);
      }
      break;

    case NAME:
      if (value == null) {
        unsetName();
      } else {
        setName((String)value);
      }
      break;

    case LEVELS:
      if (value == null) {
        unsetLevels();
      } else {
        setLevels((List<BadgeLevel>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case BADGE_ID:
      return getBadgeId();

    case NAME:
      return getName();

    case LEVELS:
      return getLevels();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case BADGE_ID:
      return isSetBadgeId();
    case NAME:
      return isSetName();
    case LEVELS:
      return isSetLevels();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof Badge)
      return this.equals((Badge)that);
    return false;
  }

  public boolean equals(Badge that) {
    if (that == null)
      return false;

    // A field present on only one side makes the structs unequal, and absent on both counts as
    // equal, so two new Badge() objects are equal; levels are compared with List.equals, element
    // by element in order using BadgeLevel.equals.
    boolean this_present_badgeId = true && this.isSetBadgeId();
    boolean that_present_badgeId = true && that.isSetBadgeId();
    if (this_present_badgeId || that_present_badgeId) {
      if (!(this_present_badgeId && that_present_badgeId))
        return false;
      if (!this.badgeId.equals(that.badgeId))
        return false;
    }

    boolean this_present_name = true && this.isSetName();
    boolean that_present_name = true && that.isSetName();
    if (this_present_name || that_present_name) {
      if (!(this_present_name && that_present_name))
        return false;
      if (!this.name.equals(that.name))
        return false;
    }

    boolean this_present_levels = true && this.isSetLevels();
    boolean that_present_levels = true && that.isSetLevels();
    if (this_present_levels || that_present_levels) {
      if (!(this_present_levels && that_present_levels))
        return false;
      if (!this.levels.equals(that.levels))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Adds a presence flag before each set value so an unset field and a set one contribute
    // differently, keeping the hash consistent with equals; a Badge with only name "a" hashes the
    // list [false, true, "a", false].
    List<Object> list = new ArrayList<Object>();

    boolean present_badgeId = true && (isSetBadgeId());
    list.add(present_badgeId);
    if (present_badgeId)
      list.add(badgeId);

    boolean present_name = true && (isSetName());
    list.add(present_name);
    if (present_name)
      list.add(name);

    boolean present_levels = true && (isSetLevels());
    list.add(present_levels);
    if (present_levels)
      list.add(levels);

    return list.hashCode();
  }

  @Override
  public int compareTo(Badge other) {
    // Objects of different runtime classes, such as a subclass, are ordered by class name before
    // any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field in id order, presence is compared first using Boolean ordering, false before
    // true, so a Badge lacking badgeId sorts before one that has it; values are compared only when
    // both sides are set, and the first non-zero result is returned.
    lastComparison = Boolean.valueOf(isSetBadgeId()).compareTo(other.isSetBadgeId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBadgeId()) {
      lastComparison = TBaseHelper.compareTo(this.badgeId, other.badgeId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetName()).compareTo(other.isSetName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetName()) {
      lastComparison = TBaseHelper.compareTo(this.name, other.name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLevels()).compareTo(other.isSetLevels());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLevels()) {
      lastComparison = TBaseHelper.compareTo(this.levels, other.levels);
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
    // Dispatches to the standard or tuple encoder according to the scheme class the protocol
    // reports; the factory creates a new encoder object on each call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Badge(");
    boolean first = true;

    if (isSetBadgeId()) {
      sb.append("badgeId:");
      if (this.badgeId == null) {
        sb.append("null");
      } else {
        sb.append(this.badgeId);
      }
      first = false;
    }
    if (isSetName()) {
      if (!first) sb.append(", ");
      sb.append("name:");
      if (this.name == null) {
        sb.append("null");
      } else {
        sb.append(this.name);
      }
      first = false;
    }
    if (isSetLevels()) {
      if (!first) sb.append(", ");
      sb.append("levels:");
      if (this.levels == null) {
        sb.append("null");
      } else {
        sb.append(this.levels);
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
   * Java serialization skips default field writing and encodes the struct with the compact
   * protocol over the object stream, wrapping any TException in IOException; readObject mirrors
   * this so the same bytes decode back.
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

  private static class BadgeStandardSchemeFactory implements SchemeFactory {
    public BadgeStandardScheme getScheme() {
      return new BadgeStandardScheme();
    }
  }

  private static class BadgeStandardScheme extends StandardScheme<Badge> {

    public void read(TProtocol iprot, Badge struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Reads field headers until the STOP marker; a known id with an unexpected wire type, or an
      // unknown id, is skipped with TProtocolUtil.skip so data carrying other fields still
      // decodes, and a repeated id overwrites the earlier value.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // BADGE_ID
            if (schemeField.type == TType.STRING) {
              struct.badgeId = iprot.readString();
              struct.setBadgeIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // NAME
            if (schemeField.type == TType.STRING) {
              struct.name = iprot.readString();
              struct.setNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // LEVELS
            if (schemeField.type == TType.LIST) {
              {
                TList _list0 = iprot.readListBegin();
                // The list header's size presizes the ArrayList and bounds the loop; each element
                // is decoded by BadgeLevel.read on the same protocol, and any previous levels list
                // is replaced, not appended to.
                struct.levels = new ArrayList<BadgeLevel>(_list0.size);
                BadgeLevel _elem1;
                for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                {
                  _elem1 = new BadgeLevel();
                  _elem1.read(iprot);
                  struct.levels.add(_elem1);
                }
                iprot.readListEnd();
              }
              struct.setLevelsIsSet(true);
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

    public void write(TProtocol oprot, Badge struct) throws TException {
      struct.validate();

      // Fields go out in id order, each only when non-null, and writeFieldStop then emits the
      // marker that ends the reader's loop.
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.badgeId != null) {
        if (struct.isSetBadgeId()) {
          oprot.writeFieldBegin(BADGE_ID_FIELD_DESC);
          oprot.writeString(struct.badgeId);
          oprot.writeFieldEnd();
        }
      }
      if (struct.name != null) {
        if (struct.isSetName()) {
          oprot.writeFieldBegin(NAME_FIELD_DESC);
          oprot.writeString(struct.name);
          oprot.writeFieldEnd();
        }
      }
      if (struct.levels != null) {
        if (struct.isSetLevels()) {
          oprot.writeFieldBegin(LEVELS_FIELD_DESC);
          {
            // The list header records element type STRUCT and the count, which the reader uses to
            // size its loop.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.levels.size()));
            for (BadgeLevel _iter3 : struct.levels)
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

  private static class BadgeTupleSchemeFactory implements SchemeFactory {
    public BadgeTupleScheme getScheme() {
      return new BadgeTupleScheme();
    }
  }

  private static class BadgeTupleScheme extends TupleScheme<Badge> {

    @Override
    public void write(TProtocol prot, Badge struct) throws TException {
      // The tuple encoding has no field headers: it sends a 3-bit mask with bit 0 for badgeId, bit
      // 1 for name and bit 2 for levels, then only the present values in that order. With only
      // name and levels set, the mask has bits 1 and 2, followed by the name string, the list
      // count as an i32 and each BadgeLevel. Reader and writer must agree on bit positions, width
      // and order; the cast fails if the protocol is not a TTupleProtocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetBadgeId()) {
        optionals.set(0);
      }
      if (struct.isSetName()) {
        optionals.set(1);
      }
      if (struct.isSetLevels()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetBadgeId()) {
        oprot.writeString(struct.badgeId);
      }
      if (struct.isSetName()) {
        oprot.writeString(struct.name);
      }
      if (struct.isSetLevels()) {
        {
          // The count is written as a bare i32 with no list header, and each element then encodes
          // itself on the same protocol.
          oprot.writeI32(struct.levels.size());
          for (BadgeLevel _iter4 : struct.levels)
          {
            _iter4.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, Badge struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the mask with the same width of 3 used by write; fields whose bit is clear keep
      // whatever value the struct already held.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.badgeId = iprot.readString();
        struct.setBadgeIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.name = iprot.readString();
        struct.setNameIsSet(true);
      }
      if (incoming.get(2)) {
        {
          // Wraps the bare i32 count in a list descriptor so the loop matches the standard
          // decoder's shape.
          TList _list5 = new TList(TType.STRUCT, iprot.readI32());
          struct.levels = new ArrayList<BadgeLevel>(_list5.size);
          BadgeLevel _elem6;
          for (int _i7 = 0; _i7 < _list5.size; ++_i7)
          {
            _elem6 = new BadgeLevel();
            _elem6.read(iprot);
            struct.levels.add(_elem6);
          }
        }
        struct.setLevelsIsSet(true);
      }
    }
  }

}
