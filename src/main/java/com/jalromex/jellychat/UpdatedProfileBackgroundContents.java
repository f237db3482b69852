/*
 * Defines a serializable data record for a profile background: an optional sticker, an optional
 * image location and an optional photo flag. The two nested records count as present when they are
 * non-null; the boolean's presence is kept as bit 0 of a private byte, so false and unset stay
 * distinct. Reads and writes pass through one of two registered schemes, chosen by the protocol's
 * scheme class: a tagged format that carries field ids and types, and a compact tuple format that
 * starts with a three-bit presence mask. Java serialization reuses the tagged path over a compact
 * protocol, and equality, hashing, ordering and printing all look only at fields that are present.
 */
package com.jalromex.jellychat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;

public class UpdatedProfileBackgroundContents implements org.apache.thrift.TBase<UpdatedProfileBackgroundContents, UpdatedProfileBackgroundContents._Fields>, java.io.Serializable, Cloneable, Comparable<UpdatedProfileBackgroundContents> {
  /**
   * Struct name and field descriptors used by the tagged writer; the ids 1, 2, 3 and the types
   * STRUCT, STRUCT, BOOL must match the cases and type checks in readFields, or written fields
   * would be skipped on read.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("UpdatedProfileBackgroundContents");

  private static final org.apache.thrift.protocol.TField STICKER_FIELD_DESC = new org.apache.thrift.protocol.TField("sticker", org.apache.thrift.protocol.TType.STRUCT, (short)1);
  private static final org.apache.thrift.protocol.TField IMAGE_LOCATION_FIELD_DESC = new org.apache.thrift.protocol.TField("imageLocation", org.apache.thrift.protocol.TType.STRUCT, (short)2);
  private static final org.apache.thrift.protocol.TField CONTAINS_PHOTO_FIELD_DESC = new org.apache.thrift.protocol.TField("containsPhoto", org.apache.thrift.protocol.TType.BOOL, (short)3);

  /**
   * Keyed by scheme class so read and write can pick a factory from whatever a protocol's
   * getScheme returns; both entries are put in once, during class initialisation.
   */
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new UpdatedProfileBackgroundContentsStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new UpdatedProfileBackgroundContentsTupleSchemeFactory());
  }

  /**
   * Public fields can be assigned directly, but only setContainsPhoto or setContainsPhotoIsSet
   * marks the flag as present; assigning containsPhoto directly leaves the bit unchanged, so
   * writers and equals still treat it as absent.
   */
  public SelectedSticker sticker; // optional
  public BinaryDataLocation imageLocation; // optional
  public boolean containsPhoto; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    STICKER((short)1, "sticker"),
    IMAGE_LOCATION((short)2, "imageLocation"),
    CONTAINS_PHOTO((short)3, "containsPhoto");

    /**
     * Filled once from every constant's wire name, so findByName("imageLocation") returns
     * IMAGE_LOCATION and any unknown name returns null.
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
      switch(fieldId) {
        case 1: // STICKER
          return STICKER;
        case 2: // IMAGE_LOCATION
          return IMAGE_LOCATION;
        case 3: // CONTAINS_PHOTO
          return CONTAINS_PHOTO;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps findByThriftId for callers that cannot accept null, for example an id of 4 raises
      // IllegalArgumentException.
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

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __CONTAINSPHOTO_ISSET_ID = 0;
  /**
   * Bit 0 (__CONTAINSPHOTO_ISSET_ID) records whether containsPhoto is present; the two object
   * fields need no bit because null marks them absent.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.STICKER,_Fields.IMAGE_LOCATION,_Fields.CONTAINS_PHOTO};
  /**
   * Read-only metadata per field, all three marked OPTIONAL, registered globally for this class so
   * library code can look up field types by class.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STICKER, new org.apache.thrift.meta_data.FieldMetaData("sticker", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, SelectedSticker.class)));
    tmpMap.put(_Fields.IMAGE_LOCATION, new org.apache.thrift.meta_data.FieldMetaData("imageLocation", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, BinaryDataLocation.class)));
    tmpMap.put(_Fields.CONTAINS_PHOTO, new org.apache.thrift.meta_data.FieldMetaData("containsPhoto", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(UpdatedProfileBackgroundContents.class, metaDataMap);
  }

  public UpdatedProfileBackgroundContents() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public UpdatedProfileBackgroundContents(UpdatedProfileBackgroundContents other) {
    // The presence byte is copied as is, so a copy keeps the same set or unset state for
    // containsPhoto; the nested records are copied through their own copy constructors and stay
    // null when absent.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetSticker()) {
      this.sticker = new SelectedSticker(other.sticker);
    }
    if (other.isSetImageLocation()) {
      this.imageLocation = new BinaryDataLocation(other.imageLocation);
    }
    this.containsPhoto = other.containsPhoto;
  }

  @Override
  public UpdatedProfileBackgroundContents deepCopy() {
    return new UpdatedProfileBackgroundContents(this);
  }

  @Override
  public void clear() {
    // Nulling the records marks them absent, and the flag is both unmarked and reset to false so a
    // later getter returns the default.
    this.sticker = null;
    this.imageLocation = null;
    setContainsPhotoIsSet(false);
    this.containsPhoto = false;
  }

  public SelectedSticker getSticker() {
    return this.sticker;
  }

  public UpdatedProfileBackgroundContents setSticker(SelectedSticker sticker) {
    this.sticker = sticker;
    return this;
  }

  public void unsetSticker() {
    this.sticker = null;
  }

  /** Returns true if field sticker is set (has been assigned a value) and false otherwise */
  public boolean isSetSticker() {
    return this.sticker != null;
  }

  /**
   * Passing true does nothing here, because presence of the sticker follows from a non-null value;
   * only false has an effect, clearing the field.
   */
  public void setStickerIsSet(boolean value) {
    if (!value) {
      this.sticker = null;
    }
  }

  public BinaryDataLocation getImageLocation() {
    return this.imageLocation;
  }

  public UpdatedProfileBackgroundContents setImageLocation(BinaryDataLocation imageLocation) {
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

  /**
   * Same rule as setStickerIsSet: true is a no-op and false nulls the image location.
   */
  public void setImageLocationIsSet(boolean value) {
    if (!value) {
      this.imageLocation = null;
    }
  }

  public boolean isContainsPhoto() {
    return this.containsPhoto;
  }

  /**
   * Setting the value also marks it present, so setContainsPhoto(false) makes the field written
   * and compared as an explicit false.
   */
  public UpdatedProfileBackgroundContents setContainsPhoto(boolean containsPhoto) {
    this.containsPhoto = containsPhoto;
    setContainsPhotoIsSet(true);
    return this;
  }

  /**
   * Only the presence bit is cleared; the stored boolean keeps its old value, so isContainsPhoto
   * can still return true after this call.
   */
  public void unsetContainsPhoto() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
  }

  /** Returns true if field containsPhoto is set (has been assigned a value) and false otherwise */
  public boolean isSetContainsPhoto() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
  }

  public void setContainsPhotoIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID, value);
  }

  @Override
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case STICKER:
      if (value == null) {
        unsetSticker();
      } else {
        setSticker((SelectedSticker)value);
      }
      break;

    case IMAGE_LOCATION:
      if (value == null) {
        unsetImageLocation();
      } else {
        setImageLocation((BinaryDataLocation)value);
      }
      break;

    case CONTAINS_PHOTO:
      if (value == null) {
        unsetContainsPhoto();
      } else {
        setContainsPhoto((Boolean)value);
      }
      break;

    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case STICKER:
      return getSticker();

    case IMAGE_LOCATION:
      return getImageLocation();

    case CONTAINS_PHOTO:
      // The flag is boxed whether or not it is present, so an unset flag reads back as
      // Boolean.FALSE rather than null.
      return Boolean.valueOf(isContainsPhoto());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // A null field constant is rejected up front instead of failing inside the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case STICKER:
      return isSetSticker();
    case IMAGE_LOCATION:
      return isSetImageLocation();
    case CONTAINS_PHOTO:
      return isSetContainsPhoto();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof UpdatedProfileBackgroundContents)
      return this.equals((UpdatedProfileBackgroundContents)that);
    return false;
  }

  /**
   * Fields are compared only by presence and then value: both absent counts as equal, present on
   * one side only returns false, and an unset flag's stored value is never looked at.
   */
  public boolean equals(UpdatedProfileBackgroundContents that) {
    if (that == null)
      return false;

    boolean this_present_sticker = true && this.isSetSticker();
    boolean that_present_sticker = true && that.isSetSticker();
    if (this_present_sticker || that_present_sticker) {
      if (!(this_present_sticker && that_present_sticker))
        return false;
      if (!this.sticker.equals(that.sticker))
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

    boolean this_present_containsPhoto = true && this.isSetContainsPhoto();
    boolean that_present_containsPhoto = true && that.isSetContainsPhoto();
    if (this_present_containsPhoto || that_present_containsPhoto) {
      if (!(this_present_containsPhoto && that_present_containsPhoto))
        return false;
      if (this.containsPhoto != that.containsPhoto)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The hash is built from a list holding each field's presence and, when present, its value, in
    // field order; with only containsPhoto set to true the list is [false, false, true, true],
    // matching the presence rules used in equals.
    List<Object> list = new ArrayList<Object>();

    boolean present_sticker = true && (isSetSticker());
    list.add(present_sticker);
    if (present_sticker)
      list.add(sticker);

    boolean present_imageLocation = true && (isSetImageLocation());
    list.add(present_imageLocation);
    if (present_imageLocation)
      list.add(imageLocation);

    boolean present_containsPhoto = true && (isSetContainsPhoto());
    list.add(present_containsPhoto);
    if (present_containsPhoto)
      list.add(containsPhoto);

    return list.hashCode();
  }

  @Override
  public int compareTo(UpdatedProfileBackgroundContents other) {
    // Objects of different runtime classes are ordered by class name so the comparison stays
    // total.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field in id order, absence sorts before presence because Boolean false compares
    // below true; if this lacks a sticker and other has one the result is -1 before any value is
    // compared.
    lastComparison = Boolean.valueOf(isSetSticker()).compareTo(other.isSetSticker());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSticker()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sticker, other.sticker);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetImageLocation()).compareTo(other.isSetImageLocation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetImageLocation()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.imageLocation, other.imageLocation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContainsPhoto()).compareTo(other.isSetContainsPhoto());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContainsPhoto()) {
      // Reached only when both flags are present, since the presence comparison above has already
      // returned otherwise.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.containsPhoto, other.containsPhoto);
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
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // The scheme is looked up by the key iprot.getScheme() returns. Only StandardScheme and TupleScheme
    // are registered, so any other key gives null and a NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Writing uses the same scheme lookup as read, so a protocol must report one of the two
    // registered scheme classes.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("UpdatedProfileBackgroundContents(");
    // Only present fields are printed, separated by ", ", so an object with just the flag set
    // prints UpdatedProfileBackgroundContents(containsPhoto:true).
    boolean first = true;

    if (isSetSticker()) {
      sb.append("sticker:");
      if (this.sticker == null) {
        sb.append("null");
      } else {
        sb.append(this.sticker);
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
    if (isSetContainsPhoto()) {
      if (!first) sb.append(", ");
      sb.append("containsPhoto:");
      sb.append(this.containsPhoto);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field here is required, so validation only passes down to the nested records that are
   * non-null.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for sub-struct validity
    if (sticker != null) {
      sticker.validate();
    }
    if (imageLocation != null) {
      imageLocation.validate();
    }
  }

  /**
   * Java serialization writes the tagged encoding through a compact protocol over the object
   * stream, and any Thrift failure is rethrown as IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java deserialization does not run the default constructor, so reset the isset flags here.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class UpdatedProfileBackgroundContentsStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public UpdatedProfileBackgroundContentsStandardScheme getScheme() {
      return new UpdatedProfileBackgroundContentsStandardScheme();
    }
  }

  private static class UpdatedProfileBackgroundContentsStandardScheme extends org.apache.thrift.scheme.StandardScheme {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
      writeFields(oprot, (UpdatedProfileBackgroundContents) struct);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
      readFields(iprot, (UpdatedProfileBackgroundContents) struct);
    }

    public void readFields(org.apache.thrift.protocol.TProtocol iprot, UpdatedProfileBackgroundContents struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      // Fields are read until a STOP marker, in any order; an unknown id, or a known id with an
      // unexpected wire type, is skipped so data from other field layouts can still be read.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // STICKER
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.sticker = new SelectedSticker();
              struct.sticker.read(iprot);
              // The record is already non-null, so this call leaves it unchanged; presence follows
              // from the assignment just above.
              struct.setStickerIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // IMAGE_LOCATION
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.imageLocation = new BinaryDataLocation();
              struct.imageLocation.read(iprot);
              struct.setImageLocationIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CONTAINS_PHOTO
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              // The flag needs its bit set explicitly after reading, because a plain false would
              // otherwise count as absent.
              struct.containsPhoto = iprot.readBool();
              struct.setContainsPhotoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Each field is closed before the next readFieldBegin so the protocol stays in step with
        // the stream.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Validation runs after the whole struct is read, so nested records are checked only once
      // they are complete.
      struct.validate();
    }

    public void writeFields(org.apache.thrift.protocol.TProtocol oprot, UpdatedProfileBackgroundContents struct) throws org.apache.thrift.TException {
      // Validation runs before anything is written, so an invalid nested record aborts the write
      // without emitting a partial struct.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // For the record fields a non-null test and the presence test agree; absent fields are left
      // out entirely rather than written as empty values.
      if (struct.sticker != null) {
        if (struct.isSetSticker()) {
          oprot.writeFieldBegin(STICKER_FIELD_DESC);
          struct.sticker.write(oprot);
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
      if (struct.isSetContainsPhoto()) {
        oprot.writeFieldBegin(CONTAINS_PHOTO_FIELD_DESC);
        oprot.writeBool(struct.containsPhoto);
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the field list; readFields relies on it to leave its loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class UpdatedProfileBackgroundContentsTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public UpdatedProfileBackgroundContentsTupleScheme getScheme() {
      return new UpdatedProfileBackgroundContentsTupleScheme();
    }
  }

  private static class UpdatedProfileBackgroundContentsTupleScheme extends org.apache.thrift.scheme.TupleScheme<UpdatedProfileBackgroundContents> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, UpdatedProfileBackgroundContents struct) throws org.apache.thrift.TException {
      // The tuple scheme works only with a TTupleProtocol; any other protocol fails at this cast.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Presence mask bits follow field order: bit 0 sticker, bit 1 image location, bit 2 flag;
      // with only the image location and the flag set, bits 1 and 2 are written and then those two
      // values in that order.
      java.util.BitSet optionals = new java.util.BitSet();
      if (struct.isSetSticker()) {
        optionals.set(0);
      }
      if (struct.isSetImageLocation()) {
        optionals.set(1);
      }
      if (struct.isSetContainsPhoto()) {
        optionals.set(2);
      }
      // Exactly three bits are written, and the reader must request the same width to stay aligned
      // with the values that follow.
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetSticker()) {
        struct.sticker.write(oprot);
      }
      if (struct.isSetImageLocation()) {
        struct.imageLocation.write(oprot);
      }
      if (struct.isSetContainsPhoto()) {
        oprot.writeBool(struct.containsPhoto);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, UpdatedProfileBackgroundContents struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Values are read in the same fixed order the writer used, and each one only when its bit is
      // set; unlike readFields, this path does not call validate after reading.
      java.util.BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.sticker = new SelectedSticker();
        struct.sticker.read(iprot);
        struct.setStickerIsSet(true);
      }
      if (incoming.get(1)) {
        struct.imageLocation = new BinaryDataLocation();
        struct.imageLocation.read(iprot);
        struct.setImageLocationIsSet(true);
      }
      if (incoming.get(2)) {
        // As in readFields, the presence bit is set by hand so an incoming false stays
        // distinguishable from an absent flag.
        struct.containsPhoto = iprot.readBool();
        struct.setContainsPhotoIsSet(true);
      }
    }
  }

}
