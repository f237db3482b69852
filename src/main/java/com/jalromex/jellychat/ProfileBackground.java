/*
 * Holds a profile background as three optional parts: a selected sticker, an image location and a
 * containsPhoto flag, and moves it through Thrift protocols, Java serialization and JSON. The
 * sticker and image location count as present when they are non-null, while containsPhoto keeps
 * its presence in a bit of __isset_bitfield. read and write look up the protocol's scheme class in
 * a static map and hand off to either a field-tagged standard scheme or a compact tuple scheme.
 * equals, hashCode, compareTo and toString all look only at fields that are present.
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

/**
 * Implementing TBase lets generic Thrift code read, write and inspect instances through the
 * _Fields enum, and Serializable is served by the private writeObject and readObject below.
 */
public class ProfileBackground implements java.io.Serializable, Cloneable, Comparable<ProfileBackground>, TBase<ProfileBackground, ProfileBackground._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("ProfileBackground");

  /**
   * These descriptors give the name, wire type and id that the standard scheme writes for each
   * field; the ids must match the case labels in its read switch and in _Fields.findByThriftId.
   */
  private static final TField STICKER_FIELD_DESC = new TField("sticker", TType.STRUCT, (short)1);
  private static final TField IMAGE_LOCATION_FIELD_DESC = new TField("imageLocation", TType.STRUCT, (short)2);
  private static final TField CONTAINS_PHOTO_FIELD_DESC = new TField("containsPhoto", TType.BOOL, (short)3);

  /**
   * Keyed by scheme class so read and write can pick the matching scheme from the protocol's
   * getScheme(); only the standard and tuple schemes are registered here.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ProfileBackgroundStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ProfileBackgroundTupleSchemeFactory());
  }

  public SelectedSticker sticker; // optional
  public BinaryDataLocation imageLocation; // optional
  /**
   * A primitive boolean cannot be null, so a false value does not by itself mean absent;
   * isSetContainsPhoto reads presence from bit 0 of __isset_bitfield instead.
   */
  public boolean containsPhoto; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    STICKER((short)1, "sticker"),
    IMAGE_LOCATION((short)2, "imageLocation"),
    CONTAINS_PHOTO((short)3, "containsPhoto");

    /**
     * Filled once in the static block below from every constant, so findByName returns null for
     * any name not among the three field names.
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
      // For example, findByThriftId(2) returns IMAGE_LOCATION and findByThriftId(4) returns null;
      // fieldForId passes that null on to its caller unchanged.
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
   * Only bit 0 (__CONTAINSPHOTO_ISSET_ID) is used, since the two object fields show presence
   * through null.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.STICKER,_Fields.IMAGE_LOCATION,_Fields.CONTAINS_PHOTO};
  /**
   * Built as an EnumMap, wrapped read-only, and registered with FieldMetaData so Thrift code can
   * find each field's requirement and type for this class.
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
    FieldMetaData.addStructMetaDataMap(ProfileBackground.class, metaDataMap);
  }

  public ProfileBackground() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ProfileBackground(ProfileBackground other) {
    // The bitfield is copied first so containsPhoto keeps its presence; present sticker and
    // imageLocation values are rebuilt through their own copy constructors rather than shared.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetSticker()) {
      this.sticker = new SelectedSticker(other.sticker);
    }
    if (other.isSetImageLocation()) {
      this.imageLocation = new BinaryDataLocation(other.imageLocation);
    }
    // The value is copied even when unset, which is harmless because presence comes from the
    // bitfield copied above.
    this.containsPhoto = other.containsPhoto;
  }

  @Override
  public ProfileBackground deepCopy() {
    return new ProfileBackground(this);
  }

  @Override
  public void clear() {
    // Clearing the bit alone would leave the old value readable through isContainsPhoto, so the
    // value is also reset to false.
    this.sticker = null;
    this.imageLocation = null;
    setContainsPhotoIsSet(false);
    this.containsPhoto = false;
  }

  public SelectedSticker getSticker() {
    return this.sticker;
  }

  public ProfileBackground setSticker(SelectedSticker sticker) {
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
   * Passing true does nothing here, because presence is simply a non-null sticker; the read
   * schemes call it with true only after they have assigned the field.
   */
  public void setStickerIsSet(boolean value) {
    if (!value) {
      this.sticker = null;
    }
  }

  public BinaryDataLocation getImageLocation() {
    return this.imageLocation;
  }

  public ProfileBackground setImageLocation(BinaryDataLocation imageLocation) {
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
   * Assigning the value also marks it present, whereas unsetContainsPhoto clears only the bit and
   * leaves the stored value untouched.
   */
  public ProfileBackground setContainsPhoto(boolean containsPhoto) {
    this.containsPhoto = containsPhoto;
    setContainsPhotoIsSet(true);
    return this;
  }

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

  @Override
  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field and any other value is cast to the field's type, so a value of
    // the wrong type throws ClassCastException; for CONTAINS_PHOTO a Boolean is unboxed.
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
    // Returns the stored value whether or not the field is present, so an unset containsPhoto
    // comes back as a boxed false.
    switch (field) {
    case STICKER:
      return getSticker();

    case IMAGE_LOCATION:
      return getImageLocation();

    case CONTAINS_PHOTO:
      return isContainsPhoto();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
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
    if (that instanceof ProfileBackground)
      return this.equals((ProfileBackground)that);
    return false;
  }

  /**
   * For each field, absent on both sides counts as equal, present on only one side is unequal, and
   * present on both compares values. For example, if one object has containsPhoto unset and
   * another has it set to false, they are unequal even though both hold false.
   */
  public boolean equals(ProfileBackground that) {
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
    // Each field adds its presence flag and, only when present, its value, so two objects that
    // equals accepts build the same list and get the same hash.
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
  public int compareTo(ProfileBackground other) {
    // Fields are compared in id order. For each field, an unset one sorts before a set one, since
    // Boolean false orders below true, and only when both are set are the values compared. For
    // example, an object without a sticker sorts before one with a sticker, whatever the other
    // fields hold.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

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

  @Override
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Which scheme runs depends on the class that the protocol's getScheme() reports, looked up in
    // the static schemes map.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Only present fields are printed, separated by ", ". For example, an object with just
    // containsPhoto set to true prints "ProfileBackground(containsPhoto:true)".
    StringBuilder sb = new StringBuilder("ProfileBackground(");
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
   * No field is required, so checking consists only of the nested structs' own validate; the
   * standard scheme calls this after reading and before writing, but the tuple scheme does not.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (sticker != null) {
      sticker.validate();
    }
    if (imageLocation != null) {
      imageLocation.validate();
    }
  }

  /**
   * The object stream carries the struct in Thrift compact encoding, and any TException is wrapped
   * in an IOException to fit the serialization contract.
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
      // Java deserialization does not run the default constructor, so the isset flags are reset here.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Expects the keys containsPhoto, sticker and imageSrc to be present, since each get result is
   * used directly. containsPhoto is always set and marked present, a sticker or image location is
   * built only when its value is not JSON null, and the imageSrc string becomes the new location's
   * location. A JSON null leaves any existing sticker or image location in place rather than
   * clearing it.
   */
  public void parseJson(JsonObject jsono) {
	  setContainsPhoto(jsono.get("containsPhoto").getAsBoolean());
	  if (!jsono.get("sticker").isJsonNull()) {
		  this.sticker = new SelectedSticker();
		  this.sticker.parseJson(jsono.get("sticker").getAsJsonObject());
	  }
	  if (!jsono.get("imageSrc").isJsonNull()) {
		  this.imageLocation = new BinaryDataLocation();
		  this.imageLocation.location = jsono.get("imageSrc").getAsString();  
	  }
	  
  }

  private static class ProfileBackgroundStandardSchemeFactory implements SchemeFactory {
    @Override
    public ProfileBackgroundStandardScheme getScheme() {
      return new ProfileBackgroundStandardScheme();
    }
  }

  /**
   * Reads tagged fields until the STOP marker. A field with an unknown id, or a known id arriving
   * with an unexpected wire type, is skipped instead of failing, so data with extra or changed
   * fields still loads.
   */
  private static class ProfileBackgroundStandardScheme extends StandardScheme<ProfileBackground> {

    @Override
    public void read(TProtocol iprot, ProfileBackground struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // STICKER
            if (schemeField.type == TType.STRUCT) {
              struct.sticker = new SelectedSticker();
              struct.sticker.read(iprot);
              // Calling this with true makes no change, since the non-null sticker assigned just
              // above already counts as present.
              struct.setStickerIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // IMAGE_LOCATION
            if (schemeField.type == TType.STRUCT) {
              struct.imageLocation = new BinaryDataLocation();
              struct.imageLocation.read(iprot);
              struct.setImageLocationIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CONTAINS_PHOTO
            if (schemeField.type == TType.BOOL) {
              struct.containsPhoto = iprot.readBool();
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
      // Runs after the struct end so that any invalid nested struct is reported only after the
      // whole input has been consumed.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, ProfileBackground struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Absent fields are left out entirely rather than written as defaults, so a reader sees them
      // as unset.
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
      // The STOP marker is what ends the reader's field loop, so it must follow the last field.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ProfileBackgroundTupleSchemeFactory implements SchemeFactory {
    @Override
    public ProfileBackgroundTupleScheme getScheme() {
      return new ProfileBackgroundTupleScheme();
    }
  }

  /**
   * Writes no field headers: a 3-bit presence set comes first (bit 0 sticker, bit 1 imageLocation,
   * bit 2 containsPhoto), followed by the present values in that same order. For example, with a
   * sticker and containsPhoto set, bits 0 and 2 are written, then the sticker struct, then the
   * boolean.
   */
  private static class ProfileBackgroundTupleScheme extends TupleScheme<ProfileBackground> {

    @Override
    public void write(TProtocol prot, ProfileBackground struct) throws TException {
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
      // The width of 3 must equal the width used by read, or the presence bits and values that
      // follow would be misaligned.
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
    public void read(TProtocol prot, ProfileBackground struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read the same 3-bit width and the fields in the same order that write produced,
      // because nothing in the stream marks which value is which.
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
