/*
 * Holds a profile picture record with three optional parts: a selected sticker, a binary data
 * location and a photo flag. It moves this record between Apache Thrift protocols, Java
 * serialization and a Gson JSON object. Reads and writes go through the static schemes map, which
 * picks either a field-tagged standard scheme or a compact tuple scheme according to the protocol
 * in use. The two reference fields count as set when non-null, while the primitive photo flag
 * keeps its set state in a bit of __isset_bitfield, so any code that assigns containsPhoto
 * directly must also call setContainsPhotoIsSet.
 */
package com.jalromex.jellychat;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class ProfileImage implements TBase<ProfileImage, ProfileImage._Fields>, java.io.Serializable, Cloneable, Comparable<ProfileImage> {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("ProfileImage");

  /**
   * Each descriptor pairs a wire name and Thrift type code with a field id; 12 is the struct type
   * and 2 the bool type, and ids 1 to 3 must match the _Fields constants and the case labels in
   * both schemes.
   */
  private static final org.apache.thrift.protocol.TField STICKER_FIELD_DESC = new org.apache.thrift.protocol.TField("sticker", (byte)12, (short)1);
  private static final org.apache.thrift.protocol.TField IMAGE_LOCATION_FIELD_DESC = new org.apache.thrift.protocol.TField("imageLocation", (byte)12, (short)2);
  private static final org.apache.thrift.protocol.TField CONTAINS_PHOTO_FIELD_DESC = new org.apache.thrift.protocol.TField("containsPhoto", (byte)2, (short)3);

  public SelectedSticker sticker; // optional
  public BinaryDataLocation imageLocation; // optional
  /**
   * Being primitive, this cannot be null, so whether it is set is tracked separately in
   * __isset_bitfield rather than by its value.
   */
  public boolean containsPhoto; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    STICKER((short)1, "sticker"),
    IMAGE_LOCATION((short)2, "imageLocation"),
    CONTAINS_PHOTO((short)3, "containsPhoto");

    /**
     * Filled once in the static block below from every constant's field name, so findByName is a
     * map lookup that returns null for an unknown or misspelled name.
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
      // Maps wire ids to constants; an id not listed here, such as 4, falls to default and yields
      // null, which the standard scheme handles by skipping that field.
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
      // Same lookup for callers that treat an unknown id as an error: id 7 gives an
      // IllegalArgumentException naming the id.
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
   * Bit 0 records whether containsPhoto is set; the other two fields need no bit because null
   * already marks them unset.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.STICKER,_Fields.IMAGE_LOCATION,_Fields.CONTAINS_PHOTO};
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // The second argument is the Thrift requirement type; 2 marks each of the three fields
    // optional, matching the comments on the field declarations.
    tmpMap.put(_Fields.STICKER, new org.apache.thrift.meta_data.FieldMetaData("sticker", (byte)2, 
        new org.apache.thrift.meta_data.StructMetaData((byte)12, SelectedSticker.class)));
    tmpMap.put(_Fields.IMAGE_LOCATION, new org.apache.thrift.meta_data.FieldMetaData("imageLocation", (byte)2, 
        new org.apache.thrift.meta_data.StructMetaData((byte)12, BinaryDataLocation.class)));
    tmpMap.put(_Fields.CONTAINS_PHOTO, new org.apache.thrift.meta_data.FieldMetaData("containsPhoto", (byte)2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)2)));
    // Wrapped read-only and registered with Thrift under this class, so generic metadata lookups
    // see the same map.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ProfileImage.class, metaDataMap);
  }

  public ProfileImage() {
  }

  public void parseJson(JsonObject json) {
	 // Sets the photo flag and its set bit together, because assigning the field alone would leave
	 // isSetContainsPhoto false and the flag would be dropped on write.
	 this.containsPhoto = json.getAsJsonObject().get("containsPhoto").getAsBoolean();
	 setContainsPhotoIsSet(true);
	 
	 // A JSON null leaves the sticker reference untouched, so it keeps any earlier value rather
	 // than being cleared.
	 if (!json.getAsJsonObject().get("sticker").isJsonNull()) {
		 this.sticker = new SelectedSticker();
		 this.sticker.parseJson(json.get("sticker").getAsJsonObject());
	 }
	 
	 // The JSON key here is imageSrc, not imageLocation; its string goes only into the location of
	 // a fresh BinaryDataLocation, leaving that object's other members at their defaults.
	 if (!json.getAsJsonObject().get("imageSrc").isJsonNull()) {
		 this.imageLocation = new BinaryDataLocation();
		 this.imageLocation.location = json.getAsJsonObject().get("imageSrc").getAsString();
	 }
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ProfileImage(ProfileImage other) {
    // Copying the bitfield first carries over the set state of containsPhoto, which is then copied
    // by value even when unset.
    __isset_bitfield = other.__isset_bitfield;
    // Sub-structs are copied through their own copy constructors, so the new object does not hold
    // the same sticker or imageLocation references as other.
    if (other.isSetSticker()) {
      this.sticker = new SelectedSticker(other.sticker);
    }
    if (other.isSetImageLocation()) {
      this.imageLocation = new BinaryDataLocation(other.imageLocation);
    }
    this.containsPhoto = other.containsPhoto;
  }

  public ProfileImage deepCopy() {
    return new ProfileImage(this);
  }

  @Override
  public void clear() {
    // Nulling the references unsets them, and the photo bit is cleared before the value is reset
    // to false, so a cleared object writes no fields.
    this.sticker = null;
    this.imageLocation = null;
    setContainsPhotoIsSet(false);
    this.containsPhoto = false;
  }

  public SelectedSticker getSticker() {
    return this.sticker;
  }

  public ProfileImage setSticker(SelectedSticker sticker) {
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

  public void setStickerIsSet(boolean value) {
    // Passing true does nothing, since a sticker counts as set only while a non-null value is
    // assigned; passing false drops the reference.
    if (!value) {
      this.sticker = null;
    }
  }

  public BinaryDataLocation getImageLocation() {
    return this.imageLocation;
  }

  public ProfileImage setImageLocation(BinaryDataLocation imageLocation) {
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
    // As with the sticker, true is a no-op and false drops the reference, because presence is the
    // non-null value itself.
    if (!value) {
      this.imageLocation = null;
    }
  }

  public boolean isContainsPhoto() {
    return this.containsPhoto;
  }

  public ProfileImage setContainsPhoto(boolean containsPhoto) {
    this.containsPhoto = containsPhoto;
    // Marks the flag set even when the value is false, so an explicit false is written out, unlike
    // an unset flag.
    setContainsPhotoIsSet(true);
    return this;
  }

  public void unsetContainsPhoto() {
    // Only the bit is cleared; containsPhoto keeps its old value, which the getter still returns
    // but which equals, hashCode, compareTo and both writers ignore.
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
  }

  /** Returns true if field containsPhoto is set (has been assigned a value) and false otherwise */
  public boolean isSetContainsPhoto() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
  }

  public void setContainsPhotoIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID, value);
  }

  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field, and a non-null value must match the field's type or the cast
    // throws ClassCastException; for CONTAINS_PHOTO the Boolean is unboxed. A null field makes the
    // switch throw NullPointerException.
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

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case STICKER:
      return getSticker();

    case IMAGE_LOCATION:
      return getImageLocation();

    case CONTAINS_PHOTO:
      // Boxes the raw flag without checking the set bit, so an unset flag reads as false or as
      // whatever value it last held.
      return Boolean.valueOf(isContainsPhoto());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is rejected here with IllegalArgumentException before the
    // switch is reached.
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
    if (that instanceof ProfileImage)
      return this.equals((ProfileImage)that);
    return false;
  }

  public boolean equals(ProfileImage that) {
    if (that == null)
      return false;

    // For each field, the objects differ if only one has it set; if both do, the values are
    // compared; if neither does, the field is ignored. For example two objects whose flags are
    // both unset are equal even if one holds true and the other false.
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
    // Each field adds a presence flag and, only when set, its value, so the hash agrees with
    // equals; with only containsPhoto set to true the list is [false, false, true, true].
    List<Object> list = new ArrayList<Object>();

    boolean present_sticker = true && (isSetSticker());
    list.add(Boolean.valueOf(present_sticker));
    if (present_sticker)
      list.add(sticker);

    boolean present_imageLocation = true && (isSetImageLocation());
    list.add(Boolean.valueOf(present_imageLocation));
    if (present_imageLocation)
      list.add(imageLocation);

    boolean present_containsPhoto = true && (isSetContainsPhoto());
    list.add(Boolean.valueOf(present_containsPhoto));
    if (present_containsPhoto)
      list.add(Boolean.valueOf(containsPhoto));

    return list.hashCode();
  }

  @Override
  public int compareTo(ProfileImage other) {
    // Objects of different runtime classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order, presence first: an unset field sorts before a set one
    // because false compares below true, so an object without a sticker precedes one with a
    // sticker whatever else they hold.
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
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.containsPhoto, other.containsPhoto);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // The protocol reports which scheme class it uses, and the schemes map supplies a fresh
    // standard or tuple scheme for it; both read and write depend on that map having an entry for
    // the class.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ProfileImage(");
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
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws org.apache.thrift.TException {
    // check for sub-struct validity
    if (sticker != null) {
      // Only sub-structs are checked, since no field of this struct is required; a failure in
      // either sub-struct propagates as TException.
      sticker.validate();
    }
    if (imageLocation != null) {
      imageLocation.validate();
    }
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization carries this object as Thrift compact encoding written straight to the
      // object stream, with Thrift errors rethrown as IOException.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // java serialization doesn't call the default constructor, so reset the isset flags here.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class ProfileImageStandardSchemeFactory implements SchemeFactory {
    public ProfileImageStandardScheme getScheme() {
      return new ProfileImageStandardScheme();
    }
  }

  private static class ProfileImageStandardScheme extends StandardScheme<ProfileImage> {

    /**
     * Reads tagged fields in any order until the stop marker; an unknown id, or a field whose type
     * code does not match the expected one, is skipped so extra fields in the input do not stop
     * the read.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, ProfileImage struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // end of struct
          break;
        }
        switch (schemeField.id) {
          case 1: // STICKER
            if (schemeField.type == 12) {
              struct.sticker = new SelectedSticker();
              struct.sticker.read(iprot);
              struct.setStickerIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // IMAGE_LOCATION
            if (schemeField.type == 12) {
              struct.imageLocation = new BinaryDataLocation();
              struct.imageLocation.read(iprot);
              struct.setImageLocationIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CONTAINS_PHOTO
            if (schemeField.type == 2) {
              // Reading the bool alone would not mark it set; the next call records the bit so the
              // value survives a later write.
              struct.containsPhoto = iprot.readBool();
              struct.setContainsPhotoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Validation runs after every field is read, so a sub-struct error surfaces only once the
      // whole struct has been consumed.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, ProfileImage struct) throws org.apache.thrift.TException {
      // Validation runs before anything is written, so a failing sub-struct leaves nothing of this
      // struct on the output.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Unset fields are left out entirely; the field stop written after them tells the reader
      // where the struct ends.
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
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ProfileImageTupleSchemeFactory implements SchemeFactory {
    public ProfileImageTupleScheme getScheme() {
      return new ProfileImageTupleScheme();
    }
  }

  private static class ProfileImageTupleScheme extends TupleScheme<ProfileImage> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, ProfileImage struct) throws org.apache.thrift.TException {
      // The tuple form has no field tags: a 3-bit presence mask comes first, then only the set
      // values in id order. For example, with sticker and containsPhoto set, bits 0 and 2 are on
      // and the sticker's encoding is followed by one bool.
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
    public void read(org.apache.thrift.protocol.TProtocol prot, ProfileImage struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read exactly the 3 bits the writer wrote and then the values in the same order,
      // because with no tags a mismatch would shift every later read.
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
        struct.containsPhoto = iprot.readBool();
        struct.setContainsPhotoIsSet(true);
      }
    }
  }

  /**
   * Keyed by the scheme class a protocol reports and filled once in the static block, so read and
   * write work for exactly these two scheme kinds.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ProfileImageStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ProfileImageTupleSchemeFactory());
  }

}
