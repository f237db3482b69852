/*
 * FeedBackground holds an optional selected sticker, an optional image location and an optional
 * photo flag, and it can be serialized with Thrift, with Java serialization, or filled from a Gson
 * JSON object. Presence works two ways: the two struct fields count as set only when they are
 * non-null, while the boolean uses bit 0 of __isset_bitfield, because a primitive cannot be null.
 * read and write pick a scheme from the protocol's scheme class. The standard scheme tags each
 * field by id, and the tuple scheme writes a presence bitmask followed by values in a fixed order.
 * equals, hashCode, compareTo and toString all check presence before they look at values.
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

import org.apache.thrift.protocol.TTupleProtocol;

public class FeedBackground implements org.apache.thrift.TBase<FeedBackground, FeedBackground._Fields>, java.io.Serializable, Cloneable, Comparable<FeedBackground> {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("FeedBackground");

  /**
   * Ids 1 to 3 here must match the _Fields ids and the case labels in readStruct, or fields would
   * be skipped or misread on the other side.
   */
  private static final org.apache.thrift.protocol.TField STICKER_FIELD_DESC = new org.apache.thrift.protocol.TField("sticker", org.apache.thrift.protocol.TType.STRUCT, (short)1);
  private static final org.apache.thrift.protocol.TField IMAGE_LOCATION_FIELD_DESC = new org.apache.thrift.protocol.TField("imageLocation", org.apache.thrift.protocol.TType.STRUCT, (short)2);
  private static final org.apache.thrift.protocol.TField CONTAINS_PHOTO_FIELD_DESC = new org.apache.thrift.protocol.TField("containsPhoto", org.apache.thrift.protocol.TType.BOOL, (short)3);

  /**
   * read and write find the scheme factory by the protocol's getScheme() class, so only the
   * standard and tuple scheme classes registered below can be used.
   */
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new FeedBackgroundStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new FeedBackgroundTupleSchemeFactory());
  }

  public SelectedSticker sticker; // optional
  public BinaryDataLocation imageLocation; // optional
  /**
   * A false value with its isset bit clear means absent, while false with the bit set is a real
   * false; only setContainsPhoto, readers and the copy constructor set the bit.
   */
  public boolean containsPhoto; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    STICKER((short)1, "sticker"),
    IMAGE_LOCATION((short)2, "imageLocation"),
    CONTAINS_PHOTO((short)3, "containsPhoto");

    /**
     * Filled once in the static block below from each constant's getFieldName, so findByName only
     * matches the exact wire names such as "imageLocation".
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
      // Maps the numeric wire id back to a constant; any id other than 1, 2 or 3 gives null, which
      // fieldForId passes on unchanged.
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
      // Same lookup as findByThriftId, but an unknown id such as 7 raises IllegalArgumentException
      // ("Field 7 doesn't exist!") instead of returning null.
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
   * Only bit 0 is used, for containsPhoto, so the byte has spare bits.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.STICKER,_Fields.IMAGE_LOCATION,_Fields.CONTAINS_PHOTO};
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps entries in enum declaration order, and it is wrapped as unmodifiable before
    // it is published.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STICKER, new org.apache.thrift.meta_data.FieldMetaData("sticker", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, SelectedSticker.class)));
    tmpMap.put(_Fields.IMAGE_LOCATION, new org.apache.thrift.meta_data.FieldMetaData("imageLocation", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, BinaryDataLocation.class)));
    tmpMap.put(_Fields.CONTAINS_PHOTO, new org.apache.thrift.meta_data.FieldMetaData("containsPhoto", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this map with Thrift's global metadata registry under FeedBackground.class, so
    // generic code can look up field requirements and types.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(FeedBackground.class, metaDataMap);
  }

  /**
   * Expects all three keys, containsPhoto, sticker and imageSrc, to be present, because each get
   * result is dereferenced without a null check. A JSON null under sticker or imageSrc leaves that
   * field as it was.
   */
  public void parseJson(JsonObject json) {
	  // containsPhoto is assigned through setContainsPhoto, so its set flag is marked too.
	  setContainsPhoto(json.getAsJsonObject().get("containsPhoto").getAsBoolean());
	  // The sticker object is parsed by SelectedSticker.parseJson, so its expected shape is
	  // defined there.
	  if(!json.getAsJsonObject().get("sticker").isJsonNull()){
		  this.sticker = new SelectedSticker();
		  this.sticker.parseJson(json.get("sticker").getAsJsonObject());
	  }
	  // The JSON key is imageSrc, not imageLocation. Only the location string of a new
	  // BinaryDataLocation is filled, and its other members keep their defaults.
	  if(!json.getAsJsonObject().get("imageSrc").isJsonNull()){
		  this.imageLocation = new BinaryDataLocation();
		  this.imageLocation.location = json.getAsJsonObject().get("imageSrc").getAsString();
	  }
  }	
	
	
  public FeedBackground() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public FeedBackground(FeedBackground other) {
    // Copying the bitfield first carries over the containsPhoto presence flag; the struct fields
    // get their presence from being non-null.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetSticker()) {
      this.sticker = new SelectedSticker(other.sticker);
    }
    if (other.isSetImageLocation()) {
      this.imageLocation = new BinaryDataLocation(other.imageLocation);
    }
    // Copied whether or not its bit is set, so an unset flag keeps its stale value, which matches
    // how equals ignores it.
    this.containsPhoto = other.containsPhoto;
  }

  public FeedBackground deepCopy() {
    return new FeedBackground(this);
  }

  @Override
  public void clear() {
    this.sticker = null;
    this.imageLocation = null;
    // Both the bit and the value are reset, so a cleared instance equals a freshly constructed
    // one.
    setContainsPhotoIsSet(false);
    this.containsPhoto = false;
  }

  public SelectedSticker getSticker() {
    return this.sticker;
  }

  public FeedBackground setSticker(SelectedSticker sticker) {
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
   * Passing true does nothing, because presence for sticker is only its non-null value; the
   * readers call it with true just after assigning the field.
   */
  public void setStickerIsSet(boolean value) {
    if (!value) {
      this.sticker = null;
    }
  }

  public BinaryDataLocation getImageLocation() {
    return this.imageLocation;
  }

  public FeedBackground setImageLocation(BinaryDataLocation imageLocation) {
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
   * Returns this, so setters can be chained, for example new
   * FeedBackground().setContainsPhoto(true).setSticker(s).
   */
  public FeedBackground setContainsPhoto(boolean containsPhoto) {
    this.containsPhoto = containsPhoto;
    setContainsPhotoIsSet(true);
    return this;
  }

  /**
   * Clears only the bit; isContainsPhoto still returns the old value, but equals, hashCode,
   * toString and both writers treat the field as absent.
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

  /**
   * A null value unsets the field. Any other value is cast to the field's type, so a wrong type
   * throws ClassCastException, and a Boolean is unboxed for containsPhoto.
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
   * For containsPhoto the boxed value is returned even when its bit is clear, so callers should
   * check isSet to tell absent from false.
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
    // Reached only if a new constant is added without a case. A null field already fails at the
    // switch with NullPointerException.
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
    if (that instanceof FeedBackground)
      return this.equals((FeedBackground)that);
    return false;
  }

  /**
   * Each field matches only when both sides lack it, or both have it with equal values. For
   * example, two instances with containsPhoto unset but different stored booleans are equal.
   */
  public boolean equals(FeedBackground that) {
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
    List<Object> list = new ArrayList<Object>();

    // Each field adds its presence flag and, only when present, its value, so hidden values of
    // unset fields cannot split instances that equals treats as the same.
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
  public int compareTo(FeedBackground other) {
    // Instances of different runtime classes are ordered by class name before any field is
    // compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an instance without a sticker sorts before one
    // that has it, whatever the other fields hold.
    lastComparison = Boolean.valueOf(isSetSticker()).compareTo(other.isSetSticker());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSticker()) {
      // Reached only when both have a sticker, because the presence comparison above has already
      // returned otherwise.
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
      // Compared only when both flags are set; with both set, false sorts before true.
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
    // The scheme is chosen by the protocol, so the same instance reads from field-tagged or
    // tuple-encoded data depending on the protocol passed in.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Only present fields are printed, separated by ", ". An empty instance prints
    // FeedBackground() and a photo-only one prints FeedBackground(containsPhoto:true).
    StringBuilder sb = new StringBuilder("FeedBackground(");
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

  /**
   * No field is required at this level, so validation only recurses into the nested structs that
   * are present.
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

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization goes through Thrift's compact encoding instead of default field
      // serialization, and a TException is wrapped as an IOException to fit the serialization
      // contract.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // reset isset flags before reading
      __isset_bitfield = 0;
      // The compact protocol reports the standard scheme, so the stream is read field by field
      // with ids.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class FeedBackgroundStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public FeedBackgroundStandardScheme createScheme() {
      return new FeedBackgroundStandardScheme();
    }

	@Override
	public org.apache.thrift.scheme.IScheme getScheme() {
		return createScheme();
	}
  }

  private static class FeedBackgroundStandardScheme extends org.apache.thrift.scheme.StandardScheme {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
      writeStruct(oprot, (FeedBackground) struct);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
      readStruct(iprot, (FeedBackground) struct);
    }

    /**
     * Reads fields until a STOP marker. An unknown id, or a known id with an unexpected type, is
     * skipped and not rejected, so data with extra fields can still be read.
     */
    public void readStruct(org.apache.thrift.protocol.TProtocol iprot, FeedBackground struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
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
              // The non-null assignment above is what marks sticker as present; this call with
              // true has no further effect.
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
      // Runs after the whole struct is consumed, so an invalid nested struct fails only once the
      // stream position is past this struct.
      struct.validate();
    }

    public void writeStruct(org.apache.thrift.protocol.TProtocol oprot, FeedBackground struct) throws org.apache.thrift.TException {
      // Validation runs before anything is written, so a failure leaves no partial struct in the
      // output.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Both checks test the same condition for object fields: a null sticker is left out and
      // never written as an empty field.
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
      // The boolean is written only when its bit is set; a value that was never set is not sent as
      // false.
      if (struct.isSetContainsPhoto()) {
        oprot.writeFieldBegin(CONTAINS_PHOTO_FIELD_DESC);
        oprot.writeBool(struct.containsPhoto);
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the loop in readStruct; without it the reader would keep reading into
      // whatever follows.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FeedBackgroundTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public FeedBackgroundTupleScheme createScheme() {
      return new FeedBackgroundTupleScheme();
    }

	@Override
	public org.apache.thrift.scheme.IScheme getScheme() {
		return createScheme();
	}
  }

  /**
   * Field ids are not written, so reader and writer must agree on the field order and on the
   * three-bit mask layout.
   */
  private static class FeedBackgroundTupleScheme extends org.apache.thrift.scheme.TupleScheme<FeedBackground> {

    // writes the struct
    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, FeedBackground struct) throws org.apache.thrift.TException {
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
      // Bit 0 is sticker, bit 1 imageLocation and bit 2 containsPhoto. For example, with only an
      // image location and a set true flag, the mask is bits 1 and 2, followed by the location
      // struct and then true.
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

    // reads the struct
    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, FeedBackground struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The mask must be read first, and fields must be read in the writer's order. A clear bit
      // leaves that field untouched on the target struct and does not reset it.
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

}
