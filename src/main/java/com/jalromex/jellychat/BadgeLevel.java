/*
 * Holds one badge level record with six optional fields: three strings, a nested
 * BinaryDataLocation, an int threshold and a boolean achieved. It moves the record to and from
 * Apache Thrift protocols. The reference fields count as present when they are non-null, while the
 * two primitives keep their presence in a shared bit byte, so the copy, equality, hashing,
 * ordering and writing code all ask the isSet checks rather than the raw values. read and write
 * look up the protocol's scheme class in a static map and hand off to either a field-tagged scheme
 * or a compact tuple scheme. Java serialization goes through the same path using TCompactProtocol.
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

public class BadgeLevel implements Serializable, Cloneable, Comparable<BadgeLevel>, TBase<BadgeLevel, BadgeLevel._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("BadgeLevel");

  /**
   * Each descriptor carries the wire name, the wire type and the field id; ids 1 to 6 must stay in
   * step with findByThriftId and with the case labels in the standard reader.
   */
  private static final TField BADGE_LEVEL_ID_FIELD_DESC = new TField("badgeLevelId", TType.STRING, (short)1);
  private static final TField NAME_FIELD_DESC = new TField("name", TType.STRING, (short)2);
  private static final TField BADGE_DESCRIPTION_FIELD_DESC = new TField("badgeDescription", TType.STRING, (short)3);
  private static final TField IMAGE_LOCATION_FIELD_DESC = new TField("imageLocation", TType.STRUCT, (short)4);
  private static final TField THRESHOLD_FIELD_DESC = new TField("threshold", TType.I32, (short)5);
  private static final TField ACHIEVED_FIELD_DESC = new TField("achieved", TType.BOOL, (short)6);

  /**
   * Keyed by the scheme class a protocol reports from getScheme; read and write use it to choose a
   * factory, and both factories build a new scheme object on every lookup.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new BadgeLevelStandardSchemeFactory());
    schemes.put(TupleScheme.class, new BadgeLevelTupleSchemeFactory());
  }

  /**
   * Assigning threshold or achieved directly through these public fields leaves their presence
   * bits untouched, so isSetThreshold stays false and both writers leave the value out; only the
   * setters mark them present.
   */
  public String badgeLevelId; // optional
  public String name; // optional
  public String badgeDescription; // optional
  public BinaryDataLocation imageLocation; // optional
  public int threshold; // optional
  public boolean achieved; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    BADGE_LEVEL_ID((short)1, "badgeLevelId"),
    NAME((short)2, "name"),
    BADGE_DESCRIPTION((short)3, "badgeDescription"),
    IMAGE_LOCATION((short)4, "imageLocation"),
    THRESHOLD((short)5, "threshold"),
    ACHIEVED((short)6, "achieved");

    /**
     * Filled once during class initialization from every constant, so findByName needs no switch
     * and returns null for an unknown name.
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
      // Ids outside 1 to 6 return null, and fieldForId passes that null on to the caller
      // unchanged.
      switch(fieldId) {
        case 1: // BADGE_LEVEL_ID
          return BADGE_LEVEL_ID;
        case 2: // NAME
          return NAME;
        case 3: // BADGE_DESCRIPTION
          return BADGE_DESCRIPTION;
        case 4: // IMAGE_LOCATION
          return IMAGE_LOCATION;
        case 5: // THRESHOLD
          return THRESHOLD;
        case 6: // ACHIEVED
          return ACHIEVED;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but an unknown id becomes an IllegalArgumentException
      // instead of a null.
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

  // isset id assignments
  private static final int __THRESHOLD_ISSET_ID = 0;
  private static final int __ACHIEVED_ISSET_ID = 1;
  /**
   * Bit 0 records whether threshold is present and bit 1 whether achieved is. For example,
   * setThreshold(5) then setAchieved(false) gives the value 3 (binary 11); a later unsetThreshold
   * leaves 2.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.BADGE_LEVEL_ID,_Fields.NAME,_Fields.BADGE_DESCRIPTION,_Fields.IMAGE_LOCATION,_Fields.THRESHOLD,_Fields.ACHIEVED};
  /**
   * Read-only view, registered under BadgeLevel.class so the library's metadata registry can find
   * the field types by class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.BADGE_LEVEL_ID, new FieldMetaData("badgeLevelId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.NAME, new FieldMetaData("name", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.BADGE_DESCRIPTION, new FieldMetaData("badgeDescription", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.IMAGE_LOCATION, new FieldMetaData("imageLocation", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, BinaryDataLocation.class)));
    tmpMap.put(_Fields.THRESHOLD, new FieldMetaData("threshold", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.ACHIEVED, new FieldMetaData("achieved", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(BadgeLevel.class, metaDataMap);
  }

  /**
   * Starts with every field absent: the references are null and both presence bits are clear.
   */
  public BadgeLevel() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public BadgeLevel(BadgeLevel other) {
    // The bit byte is copied first so the primitive fields keep their presence. The strings are
    // shared because they cannot change, and imageLocation gets its own copy, so changing the
    // copy's location does not reach the original.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetBadgeLevelId()) {
      this.badgeLevelId = other.badgeLevelId;
    }
    if (other.isSetName()) {
      this.name = other.name;
    }
    if (other.isSetBadgeDescription()) {
      this.badgeDescription = other.badgeDescription;
    }
    if (other.isSetImageLocation()) {
      this.imageLocation = new BinaryDataLocation(other.imageLocation);
    }
    // Copied whatever their presence, since the bit byte copied above already decides whether they
    // count.
    this.threshold = other.threshold;
    this.achieved = other.achieved;
  }

  public BadgeLevel deepCopy() {
    return new BadgeLevel(this);
  }

  @Override
  public void clear() {
    this.badgeLevelId = null;
    this.name = null;
    this.badgeDescription = null;
    this.imageLocation = null;
    setThresholdIsSet(false);
    this.threshold = 0;
    setAchievedIsSet(false);
    this.achieved = false;
  }

  public String getBadgeLevelId() {
    return this.badgeLevelId;
  }

  /**
   * Passing null here has the same effect as unsetBadgeLevelId, because presence is just a
   * non-null value.
   */
  public BadgeLevel setBadgeLevelId(String badgeLevelId) {
    this.badgeLevelId = badgeLevelId;
    return this;
  }

  public void unsetBadgeLevelId() {
    this.badgeLevelId = null;
  }

  /** Returns true if field badgeLevelId is set (has been assigned a value) and false otherwise */
  public boolean isSetBadgeLevelId() {
    return this.badgeLevelId != null;
  }

  /**
   * Passing true does nothing for a reference field; it only becomes present once a non-null value
   * is stored.
   */
  public void setBadgeLevelIdIsSet(boolean value) {
    if (!value) {
      this.badgeLevelId = null;
    }
  }

  public String getName() {
    return this.name;
  }

  public BadgeLevel setName(String name) {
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

  public String getBadgeDescription() {
    return this.badgeDescription;
  }

  public BadgeLevel setBadgeDescription(String badgeDescription) {
    this.badgeDescription = badgeDescription;
    return this;
  }

  public void unsetBadgeDescription() {
    this.badgeDescription = null;
  }

  /** Returns true if field badgeDescription is set (has been assigned a value) and false otherwise */
  public boolean isSetBadgeDescription() {
    return this.badgeDescription != null;
  }

  public void setBadgeDescriptionIsSet(boolean value) {
    if (!value) {
      this.badgeDescription = null;
    }
  }

  public BinaryDataLocation getImageLocation() {
    return this.imageLocation;
  }

  public BadgeLevel setImageLocation(BinaryDataLocation imageLocation) {
    this.imageLocation = imageLocation;
    return this;
  }

  public void unsetImageLocation() {
    this.imageLocation = null;
  }

  /** Returns true if field imageLocation is set (has been assigned a value) and false otherwise */
  public boolean isSetImageLocation() {
    return this.imageLocation != null;
  }

  public void setImageLocationIsSet(boolean value) {
    if (!value) {
      this.imageLocation = null;
    }
  }

  public int getThreshold() {
    return this.threshold;
  }

  /**
   * Stores the value and sets bit 0 together, which is what makes the value visible to equals,
   * hashCode and the writers.
   */
  public BadgeLevel setThreshold(int threshold) {
    this.threshold = threshold;
    setThresholdIsSet(true);
    return this;
  }

  /**
   * Clears only the bit and keeps the stored number: after setThreshold(10) and then
   * unsetThreshold(), getThreshold() still returns 10 while isSetThreshold() is false.
   */
  public void unsetThreshold() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __THRESHOLD_ISSET_ID);
  }

  /** Returns true if field threshold is set (has been assigned a value) and false otherwise */
  public boolean isSetThreshold() {
    return EncodingUtils.testBit(__isset_bitfield, __THRESHOLD_ISSET_ID);
  }

  public void setThresholdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __THRESHOLD_ISSET_ID, value);
  }

  public boolean isAchieved() {
    return this.achieved;
  }

  public BadgeLevel setAchieved(boolean achieved) {
    this.achieved = achieved;
    setAchievedIsSet(true);
    return this;
  }

  public void unsetAchieved() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ACHIEVED_ISSET_ID);
  }

  /** Returns true if field achieved is set (has been assigned a value) and false otherwise */
  public boolean isSetAchieved() {
    return EncodingUtils.testBit(__isset_bitfield, __ACHIEVED_ISSET_ID);
  }

  public void setAchievedIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ACHIEVED_ISSET_ID, value);
  }

  /**
   * A null value unsets the field. Any other value is cast to the field's type, so a value of the
   * wrong class throws ClassCastException, and threshold and achieved are unboxed from Integer and
   * Boolean.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case BADGE_LEVEL_ID:
      if (value == null) {
        unsetBadgeLevelId();
      } else {
        setBadgeLevelId((String)value);
      }
      break;

    case NAME:
      if (value == null) {
        unsetName();
      } else {
        setName((String)value);
      }
      break;

    case BADGE_DESCRIPTION:
      if (value == null) {
        unsetBadgeDescription();
      } else {
        setBadgeDescription((String)value);
      }
      break;

    case IMAGE_LOCATION:
      if (value == null) {
        unsetImageLocation();
      } else {
        setImageLocation((BinaryDataLocation)value);
      }
      break;

    case THRESHOLD:
      if (value == null) {
        unsetThreshold();
      } else {
        setThreshold((Integer)value);
      }
      break;

    case ACHIEVED:
      if (value == null) {
        unsetAchieved();
      } else {
        setAchieved((Boolean)value);
      }
      break;

    }
  }

  /**
   * Boxes the primitives and returns them even when they are unset, so 0 or false here does not
   * prove the field is present.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case BADGE_LEVEL_ID:
      return getBadgeLevelId();

    case NAME:
      return getName();

    case BADGE_DESCRIPTION:
      return getBadgeDescription();

    case IMAGE_LOCATION:
      return getImageLocation();

    case THRESHOLD:
      return getThreshold();

    case ACHIEVED:
      return isAchieved();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is refused before the switch so the caller gets an IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case BADGE_LEVEL_ID:
      return isSetBadgeLevelId();
    case NAME:
      return isSetName();
    case BADGE_DESCRIPTION:
      return isSetBadgeDescription();
    case IMAGE_LOCATION:
      return isSetImageLocation();
    case THRESHOLD:
      return isSetThreshold();
    case ACHIEVED:
      return isSetAchieved();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof BadgeLevel)
      return this.equals((BadgeLevel)that);
    return false;
  }

  /**
   * For each field, both sides must agree on presence, and only fields present on both sides have
   * their values compared. Two records whose thresholds are both unset are equal even if the
   * stored numbers differ.
   */
  public boolean equals(BadgeLevel that) {
    if (that == null)
      return false;

    boolean this_present_badgeLevelId = true && this.isSetBadgeLevelId();
    boolean that_present_badgeLevelId = true && that.isSetBadgeLevelId();
    if (this_present_badgeLevelId || that_present_badgeLevelId) {
      if (!(this_present_badgeLevelId && that_present_badgeLevelId))
        return false;
      if (!this.badgeLevelId.equals(that.badgeLevelId))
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

    boolean this_present_badgeDescription = true && this.isSetBadgeDescription();
    boolean that_present_badgeDescription = true && that.isSetBadgeDescription();
    if (this_present_badgeDescription || that_present_badgeDescription) {
      if (!(this_present_badgeDescription && that_present_badgeDescription))
        return false;
      if (!this.badgeDescription.equals(that.badgeDescription))
        return false;
    }

    boolean this_present_imageLocation = true && this.isSetImageLocation();
    boolean that_present_imageLocation = true && that.isSetImageLocation();
    if (this_present_imageLocation || that_present_imageLocation) {
      if (!(this_present_imageLocation && that_present_imageLocation))
        return false;
      if (!this.imageLocation.equals(that.imageLocation))
        return false;
    }

    boolean this_present_threshold = true && this.isSetThreshold();
    boolean that_present_threshold = true && that.isSetThreshold();
    if (this_present_threshold || that_present_threshold) {
      if (!(this_present_threshold && that_present_threshold))
        return false;
      if (this.threshold != that.threshold)
        return false;
    }

    boolean this_present_achieved = true && this.isSetAchieved();
    boolean that_present_achieved = true && that.isSetAchieved();
    if (this_present_achieved || that_present_achieved) {
      if (!(this_present_achieved && that_present_achieved))
        return false;
      if (this.achieved != that.achieved)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Adds a presence flag for every field and the value only when present, so unset values never
    // affect the hash, matching what equals ignores.
    List<Object> list = new ArrayList<Object>();

    boolean present_badgeLevelId = true && (isSetBadgeLevelId());
    list.add(present_badgeLevelId);
    if (present_badgeLevelId)
      list.add(badgeLevelId);

    boolean present_name = true && (isSetName());
    list.add(present_name);
    if (present_name)
      list.add(name);

    boolean present_badgeDescription = true && (isSetBadgeDescription());
    list.add(present_badgeDescription);
    if (present_badgeDescription)
      list.add(badgeDescription);

    boolean present_imageLocation = true && (isSetImageLocation());
    list.add(present_imageLocation);
    if (present_imageLocation)
      list.add(imageLocation);

    boolean present_threshold = true && (isSetThreshold());
    list.add(present_threshold);
    if (present_threshold)
      list.add(threshold);

    boolean present_achieved = true && (isSetAchieved());
    list.add(present_achieved);
    if (present_achieved)
      list.add(achieved);

    return list.hashCode();
  }

  @Override
  public int compareTo(BadgeLevel other) {
    // Records of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared before value, so a record missing badgeLevelId sorts before one that
    // has it, because Boolean false orders before true. Fields are checked in id order and the
    // first difference decides.
    lastComparison = Boolean.valueOf(isSetBadgeLevelId()).compareTo(other.isSetBadgeLevelId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBadgeLevelId()) {
      lastComparison = TBaseHelper.compareTo(this.badgeLevelId, other.badgeLevelId);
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
    lastComparison = Boolean.valueOf(isSetBadgeDescription()).compareTo(other.isSetBadgeDescription());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBadgeDescription()) {
      lastComparison = TBaseHelper.compareTo(this.badgeDescription, other.badgeDescription);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetImageLocation()).compareTo(other.isSetImageLocation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetImageLocation()) {
      lastComparison = TBaseHelper.compareTo(this.imageLocation, other.imageLocation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetThreshold()).compareTo(other.isSetThreshold());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetThreshold()) {
      lastComparison = TBaseHelper.compareTo(this.threshold, other.threshold);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAchieved()).compareTo(other.isSetAchieved());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAchieved()) {
      lastComparison = TBaseHelper.compareTo(this.achieved, other.achieved);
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
    // The protocol's scheme class chooses the reader. read fills this object in place and does not
    // clear fields that are missing from the input.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Only present fields are printed, and first decides whether a ", " separator comes before
    // each one, so a record with nothing set prints as BadgeLevel().
    StringBuilder sb = new StringBuilder("BadgeLevel(");
    boolean first = true;

    if (isSetBadgeLevelId()) {
      sb.append("badgeLevelId:");
      if (this.badgeLevelId == null) {
        sb.append("null");
      } else {
        sb.append(this.badgeLevelId);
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
    if (isSetBadgeDescription()) {
      if (!first) sb.append(", ");
      sb.append("badgeDescription:");
      if (this.badgeDescription == null) {
        sb.append("null");
      } else {
        sb.append(this.badgeDescription);
      }
      first = false;
    }
    if (isSetImageLocation()) {
      if (!first) sb.append(", ");
      sb.append("imageLocation:");
      if (this.imageLocation == null) {
        sb.append("null");
      } else {
        sb.append(this.imageLocation);
      }
      first = false;
    }
    if (isSetThreshold()) {
      if (!first) sb.append(", ");
      sb.append("threshold:");
      sb.append(this.threshold);
      first = false;
    }
    if (isSetAchieved()) {
      if (!first) sb.append(", ");
      sb.append("achieved:");
      sb.append(this.achieved);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so the only check is to pass validation down into the nested
   * imageLocation when it is present.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (imageLocation != null) {
      imageLocation.validate();
    }
  }

  /**
   * Java serialization stores the record as Thrift compact-protocol bytes; a TException is wrapped
   * in IOException so it fits the serialization contract.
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
      // read only sets bits for the fields it finds, so the byte must start at zero or absent
      // primitives could appear present.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class BadgeLevelStandardSchemeFactory implements SchemeFactory {
    public BadgeLevelStandardScheme getScheme() {
      return new BadgeLevelStandardScheme();
    }
  }

  private static class BadgeLevelStandardScheme extends StandardScheme<BadgeLevel> {

    /**
     * Loops over tagged fields until the STOP marker. A field is taken only when both its id and
     * its wire type match; otherwise the field is skipped, so an unknown or mistyped field is
     * ignored instead of causing a failure.
     */
    public void read(TProtocol iprot, BadgeLevel struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // BADGE_LEVEL_ID
            if (schemeField.type == TType.STRING) {
              struct.badgeLevelId = iprot.readString();
              struct.setBadgeLevelIdIsSet(true);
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
          case 3: // BADGE_DESCRIPTION
            if (schemeField.type == TType.STRING) {
              struct.badgeDescription = iprot.readString();
              struct.setBadgeDescriptionIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // IMAGE_LOCATION
            if (schemeField.type == TType.STRUCT) {
              // A fresh nested object is made before reading, so the value read never merges into
              // an earlier imageLocation.
              struct.imageLocation = new BinaryDataLocation();
              struct.imageLocation.read(iprot);
              struct.setImageLocationIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // THRESHOLD
            if (schemeField.type == TType.I32) {
              struct.threshold = iprot.readI32();
              struct.setThresholdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // ACHIEVED
            if (schemeField.type == TType.BOOL) {
              struct.achieved = iprot.readBool();
              struct.setAchievedIsSet(true);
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
     * Validates first, then writes only the present fields in id order; the primitive fields are
     * gated on their presence bits, not on their values.
     */
    public void write(TProtocol oprot, BadgeLevel struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The null check and isSetBadgeLevelId test the same condition here, so a null value is
      // never written.
      if (struct.badgeLevelId != null) {
        if (struct.isSetBadgeLevelId()) {
          oprot.writeFieldBegin(BADGE_LEVEL_ID_FIELD_DESC);
          oprot.writeString(struct.badgeLevelId);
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
      if (struct.badgeDescription != null) {
        if (struct.isSetBadgeDescription()) {
          oprot.writeFieldBegin(BADGE_DESCRIPTION_FIELD_DESC);
          oprot.writeString(struct.badgeDescription);
          oprot.writeFieldEnd();
        }
      }
      if (struct.imageLocation != null) {
        if (struct.isSetImageLocation()) {
          oprot.writeFieldBegin(IMAGE_LOCATION_FIELD_DESC);
          struct.imageLocation.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetThreshold()) {
        oprot.writeFieldBegin(THRESHOLD_FIELD_DESC);
        oprot.writeI32(struct.threshold);
        oprot.writeFieldEnd();
      }
      if (struct.isSetAchieved()) {
        oprot.writeFieldBegin(ACHIEVED_FIELD_DESC);
        oprot.writeBool(struct.achieved);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop; without it the reader would keep reading
      // past this struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class BadgeLevelTupleSchemeFactory implements SchemeFactory {
    public BadgeLevelTupleScheme getScheme() {
      return new BadgeLevelTupleScheme();
    }
  }

  /**
   * Writes no field ids or types, so both ends must agree on the field order and on the six-bit
   * presence mask.
   */
  private static class BadgeLevelTupleScheme extends TupleScheme<BadgeLevel> {

    @Override
    public void write(TProtocol prot, BadgeLevel struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit positions follow field order, 0 for badgeLevelId through 5 for achieved. For example,
      // with only name and threshold set, bits 1 and 4 are set and the stream carries the name
      // string followed by the 32-bit threshold.
      BitSet optionals = new BitSet();
      if (struct.isSetBadgeLevelId()) {
        optionals.set(0);
      }
      if (struct.isSetName()) {
        optionals.set(1);
      }
      if (struct.isSetBadgeDescription()) {
        optionals.set(2);
      }
      if (struct.isSetImageLocation()) {
        optionals.set(3);
      }
      if (struct.isSetThreshold()) {
        optionals.set(4);
      }
      if (struct.isSetAchieved()) {
        optionals.set(5);
      }
      // Always writes exactly six bits, even when the last fields are absent, so the reader knows
      // the mask width in advance.
      oprot.writeBitSet(optionals, 6);
      if (struct.isSetBadgeLevelId()) {
        oprot.writeString(struct.badgeLevelId);
      }
      if (struct.isSetName()) {
        oprot.writeString(struct.name);
      }
      if (struct.isSetBadgeDescription()) {
        oprot.writeString(struct.badgeDescription);
      }
      if (struct.isSetImageLocation()) {
        struct.imageLocation.write(oprot);
      }
      if (struct.isSetThreshold()) {
        oprot.writeI32(struct.threshold);
      }
      if (struct.isSetAchieved()) {
        oprot.writeBool(struct.achieved);
      }
    }

    @Override
    public void read(TProtocol prot, BadgeLevel struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Values are read in the same order the writer emits them; reading a field out of order
      // would shift every later value.
      BitSet incoming = iprot.readBitSet(6);
      if (incoming.get(0)) {
        struct.badgeLevelId = iprot.readString();
        struct.setBadgeLevelIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.name = iprot.readString();
        struct.setNameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.badgeDescription = iprot.readString();
        struct.setBadgeDescriptionIsSet(true);
      }
      if (incoming.get(3)) {
        struct.imageLocation = new BinaryDataLocation();
        struct.imageLocation.read(iprot);
        struct.setImageLocationIsSet(true);
      }
      if (incoming.get(4)) {
        struct.threshold = iprot.readI32();
        struct.setThresholdIsSet(true);
      }
      if (incoming.get(5)) {
        struct.achieved = iprot.readBool();
        struct.setAchievedIsSet(true);
      }
    }
  }

}
