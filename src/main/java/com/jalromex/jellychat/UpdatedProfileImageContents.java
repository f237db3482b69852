/*
 * Holds a Thrift struct with three optional fields: a sticker, an image location and a flag for
 * whether a photo is included. The struct can be copied, compared, hashed, printed and serialized.
 * The two object fields count as present when they are non-null; the boolean's presence is bit 0
 * of a byte bitfield, because a primitive cannot be null. read and write look up a scheme factory
 * keyed by the protocol's scheme class. The standard scheme writes tagged fields ended by a stop
 * marker, and the tuple scheme writes a 3-bit presence mask and then the bare values. Java
 * serialization goes through the compact protocol.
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
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class UpdatedProfileImageContents implements Serializable, Cloneable, Comparable<UpdatedProfileImageContents>, TBase<UpdatedProfileImageContents, UpdatedProfileImageContents._Fields> {
  /**
   * The standard scheme passes this name to writeStructBegin.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("UpdatedProfileImageContents");

  /**
   * readStruct accepts a field only when both this id and this wire type match; otherwise it skips
   * the field.
   */
  private static final org.apache.thrift.protocol.TField STICKER_FIELD_DESC = new org.apache.thrift.protocol.TField("sticker", org.apache.thrift.protocol.TType.STRUCT, (short)1);
  private static final org.apache.thrift.protocol.TField IMAGE_LOCATION_FIELD_DESC = new org.apache.thrift.protocol.TField("imageLocation", org.apache.thrift.protocol.TType.STRUCT, (short)2);
  private static final org.apache.thrift.protocol.TField CONTAINS_PHOTO_FIELD_DESC = new org.apache.thrift.protocol.TField("containsPhoto", org.apache.thrift.protocol.TType.BOOL, (short)3);

  /**
   * Only two keys are registered, StandardScheme and TupleScheme; read and write choose among them
   * by the class the protocol returns from getScheme().
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new UpdatedProfileImageContentsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UpdatedProfileImageContentsTupleSchemeFactory());
  }

  /**
   * There is no separate flag for this field: null means unset. The same holds for imageLocation.
   */
  public SelectedSticker sticker;
  public BinaryDataLocation imageLocation;
  /**
   * A primitive cannot show absence, so whether it is set lives in __isset_bitfield. A false value
   * alone does not tell you whether the field was set.
   */
  public boolean containsPhoto;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    STICKER((short)1, "sticker"),
    IMAGE_LOCATION((short)2, "imageLocation"),
    CONTAINS_PHOTO((short)3, "containsPhoto");

    /**
     * The static block fills this from every constant, so only "sticker", "imageLocation" and
     * "containsPhoto" resolve; any other name gives null.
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
      // Maps wire ids to constants, for example 2 to IMAGE_LOCATION. Any id outside 1 to 3 gives
      // null, and fieldForId passes that null on.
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
  private static final int __CONTAINSPHOTO_ISSET_ID = 0;
  /**
   * Bit 0 records whether containsPhoto is set; the other bits are not used. readObject resets it
   * to 0 before reading.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.STICKER,_Fields.IMAGE_LOCATION,_Fields.CONTAINS_PHOTO};
  /**
   * An unmodifiable EnumMap of per-field metadata. It is also registered under this class with
   * FieldMetaData so Thrift can look it up by class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STICKER, new FieldMetaData("sticker", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, SelectedSticker.class)));
    tmpMap.put(_Fields.IMAGE_LOCATION, new FieldMetaData("imageLocation", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, BinaryDataLocation.class)));
    tmpMap.put(_Fields.CONTAINS_PHOTO, new FieldMetaData("containsPhoto", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(UpdatedProfileImageContents.class, metaDataMap);
  }

  /**
   * Every field starts unset: both references are null and the bitfield is 0.
   */
  public UpdatedProfileImageContents() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public UpdatedProfileImageContents(UpdatedProfileImageContents other) {
    // Copying the bitfield carries over whether containsPhoto is set. The struct fields go through
    // their own copy constructors, so the copy does not reuse other's sticker or location objects.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetSticker()) {
      this.sticker = new SelectedSticker(other.sticker);
    }
    if (other.isSetImageLocation()) {
      this.imageLocation = new BinaryDataLocation(other.imageLocation);
    }
    // Copied without a presence check; whether it counts is decided by the bitfield copied above.
    this.containsPhoto = other.containsPhoto;
  }

  public UpdatedProfileImageContents deepCopy() {
    return new UpdatedProfileImageContents(this);
  }

  @Override
  public void clear() {
    this.sticker = null;
    this.imageLocation = null;
    // Both the bit and the value are reset, so after clear() isContainsPhoto() returns false and
    // does not keep an old true.
    setContainsPhotoIsSet(false);
    this.containsPhoto = false;
  }

  public SelectedSticker getSticker() {
    return this.sticker;
  }

  /**
   * Passing null has the same effect as unsetSticker, since presence is just non-null. The method
   * returns this so calls can be chained.
   */
  public UpdatedProfileImageContents setSticker(SelectedSticker sticker) {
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
   * Passing true does nothing, because an object field cannot be marked present without a value.
   * Readers call it after they have already assigned the field.
   */
  public void setStickerIsSet(boolean value) {
    if (!value) {
      this.sticker = null;
    }
  }

  public BinaryDataLocation getImageLocation() {
    return this.imageLocation;
  }

  public UpdatedProfileImageContents setImageLocation(BinaryDataLocation imageLocation) {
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

  public boolean isContainsPhoto() {
    return this.containsPhoto;
  }

  /**
   * Sets the value and the bit together. Assigning the public field directly would not set the
   * bit, and both schemes would then leave the field out when writing.
   */
  public UpdatedProfileImageContents setContainsPhoto(boolean containsPhoto) {
    this.containsPhoto = containsPhoto;
    setContainsPhotoIsSet(true);
    return this;
  }

  /**
   * Only the bit is cleared; the old value stays and isContainsPhoto() still returns it.
   */
  public void unsetContainsPhoto() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
  }

  /** Returns true if field containsPhoto is set (has been assigned a value) and false otherwise */
  public boolean isSetContainsPhoto() {
    return EncodingUtils.testBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
  }

  public void setContainsPhotoIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID, value);
  }

  /**
   * Generic setter: a null value unsets the field. For CONTAINS_PHOTO the value must be a Boolean,
   * which is unboxed; any other type throws ClassCastException.
   */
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

  /**
   * Returns the stored value whether or not the field is set: null for an unset sticker, and the
   * boxed current boolean for containsPhoto even when its bit is clear.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case STICKER:
      return getSticker();

    case IMAGE_LOCATION:
      return getImageLocation();

    case CONTAINS_PHOTO:
      return Boolean.valueOf(isContainsPhoto());

    }
    // The three cases above all return, so this is reached only by a constant that none of them
    // handles.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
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
    if (that instanceof UpdatedProfileImageContents)
      return this.equals((UpdatedProfileImageContents)that);
    return false;
  }

  /**
   * Compares field by field. If both sides have a field absent, that field counts as equal. If
   * only one side has it, the objects are unequal. Values are compared only when both sides have
   * the field. So an unset containsPhoto holding true equals an unset one holding false.
   */
  public boolean equals(UpdatedProfileImageContents that) {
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
    // Follows equals: each field adds its presence flag, and its value only when present, so
    // objects that are equal give the same hash.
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
  public int compareTo(UpdatedProfileImageContents other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For example, if this has no sticker and other has one, false.compareTo(true) gives a
    // negative result and the comparison ends here.
    lastComparison = Boolean.valueOf(isSetSticker()).compareTo(other.isSetSticker());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSticker()) {
      lastComparison = TBaseHelper.compareTo(this.sticker, other.sticker);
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
    lastComparison = Boolean.valueOf(isSetContainsPhoto()).compareTo(other.isSetContainsPhoto());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContainsPhoto()) {
      lastComparison = TBaseHelper.compareTo(this.containsPhoto, other.containsPhoto);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Fills this object in place without clearing it first. With the standard scheme, any field
   * missing from the input keeps the value it had before.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("UpdatedProfileImageContents(");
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
   * No field is required, so the only check is to validate whichever sub-structs are present. The
   * standard scheme calls this at the start of writing and at the end of reading.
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
   * Java serialization writes the compact-protocol encoding of this struct into the object stream.
   * Thrift errors are wrapped as IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Reads the compact encoding back. The bitfield is cleared first because deserialization does
   * not run field initializers, which would otherwise leave a stale containsPhoto flag.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // deserialization bypasses field initializers, so reset the isset flags
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Creates a new scheme object on every getScheme call.
   */
  private static class UpdatedProfileImageContentsStandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return getStandardScheme();
    }

    public UpdatedProfileImageContentsStandardScheme getStandardScheme() {
      return new UpdatedProfileImageContentsStandardScheme();
    }
  }

  private static class UpdatedProfileImageContentsStandardScheme extends StandardScheme<UpdatedProfileImageContents> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, UpdatedProfileImageContents struct) throws org.apache.thrift.TException {
      writeStruct(oprot, struct);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, UpdatedProfileImageContents struct) throws org.apache.thrift.TException {
      readStruct(iprot, struct);
    }

    /**
     * Reads field headers until a STOP marker. A field is assigned only when its id and wire type
     * match the schema; unknown ids or mismatched types are skipped, so unexpected fields do not
     * cause a failure. Validation runs once the whole struct has been read.
     */
    public void readStruct(org.apache.thrift.protocol.TProtocol iprot, UpdatedProfileImageContents struct) throws org.apache.thrift.TException {
      TField schemeField;
      iprot.readStructBegin();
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
              // Has no effect; the non-null assignment above already makes the sticker present.
              struct.setStickerIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // IMAGE_LOCATION
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.imageLocation = new BinaryDataLocation();
              struct.imageLocation.read(iprot);
              struct.setImageLocationIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CONTAINS_PHOTO
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.containsPhoto = iprot.readBool();
              // Sets bit 0 so the value read here counts as present.
              struct.setContainsPhotoIsSet(true);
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

    /**
     * Validates first, then writes only the fields that are set, in id order, each with a header,
     * and ends with a stop marker.
     */
    public void writeStruct(org.apache.thrift.protocol.TProtocol oprot, UpdatedProfileImageContents struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // For the object fields the null check and isSet test the same thing.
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
      // An unset containsPhoto is left out completely, even if the field holds a value.
      if (struct.isSetContainsPhoto()) {
        oprot.writeFieldBegin(CONTAINS_PHOTO_FIELD_DESC);
        oprot.writeBool(struct.containsPhoto);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class UpdatedProfileImageContentsTupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return getTupleScheme();
    }

    public UpdatedProfileImageContentsTupleScheme getTupleScheme() {
      return new UpdatedProfileImageContentsTupleScheme();
    }
  }

  private static class UpdatedProfileImageContentsTupleScheme extends TupleScheme<UpdatedProfileImageContents> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, UpdatedProfileImageContents struct) throws org.apache.thrift.TException {
      // The protocol must be a TTupleProtocol, or the cast fails. The mask uses bit 0 for sticker,
      // bit 1 for imageLocation and bit 2 for containsPhoto, and the set values follow in that
      // same order with no headers. For example, with only imageLocation and containsPhoto set,
      // bits 1 and 2 are written, then the location, then the boolean.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetSticker()) {
        optionals.set(0);
      }
      if (struct.isSetImageLocation()) {
        optionals.set(1);
      }
      if (struct.isSetContainsPhoto()) {
        optionals.set(2);
      }
      // The width of 3 must match readBitSet(3) in read, or the mask and the values after it would
      // be misread.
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
    public void read(org.apache.thrift.protocol.TProtocol prot, UpdatedProfileImageContents struct) throws org.apache.thrift.TException {
      // Must read in exactly the order write used, because tuple values carry no ids. Unlike the
      // standard scheme, this path does not call validate().
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(3);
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
        // Setting the bit here marks the boolean present, just as readStruct does.
        struct.containsPhoto = iprot.readBool();
        struct.setContainsPhotoIsSet(true);
      }
    }
  }

}
