/*
 * Holds an optional sticker, an optional binary image payload and an optional photo flag, and
 * moves them to and from Thrift protocols. The sticker and image data count as set when they are
 * non-null. The primitive containsPhoto instead tracks its presence in a bit of __isset_bitfield.
 * read and write pick a codec from the protocol's scheme class: a field-tagged standard codec or a
 * bitset-prefixed tuple codec, and both hand the sticker to SelectedSticker's own read and write.
 * Equality, hashing and ordering look at a field's value only when it is set, so an unset
 * containsPhoto differs from one set to false. Java serialization is routed through the compact
 * protocol.
 */
package com.jalromex.jellychat;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class ProfileImageUpdate implements TBase<ProfileImageUpdate, ProfileImageUpdate._Fields>, java.io.Serializable, Cloneable, Comparable<ProfileImageUpdate> {
  /**
   * Struct name the standard scheme writes at the start of each encoded struct.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ProfileImageUpdate");

  /**
   * Each descriptor pairs a wire name with its Thrift type code and field id; ids 1 to 3 must
   * agree with findByThriftId and with the cases in the standard reader's switch.
   */
  private static final TField STICKER_FIELD_DESC = new TField("sticker", (byte)12, (short)1);
  private static final TField IMAGE_DATA_FIELD_DESC = new TField("imageData", (byte)11, (short)2);
  private static final TField CONTAINS_PHOTO_FIELD_DESC = new TField("containsPhoto", (byte)2, (short)3);

  /**
   * Keyed by scheme class; read and write look up the protocol's getScheme() here, so a protocol
   * reporting any other scheme class gets null back and fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ProfileImageUpdateStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ProfileImageUpdateTupleSchemeFactory());
  }

  /**
   * For this field and imageData, null is the only marker of being unset; there is no separate
   * flag.
   */
  public SelectedSticker sticker; // optional
  public ByteBuffer imageData; // optional
  /**
   * Primitive, so its presence lives in bit __CONTAINSPHOTO_ISSET_ID of __isset_bitfield; a value
   * of false alone does not mean unset.
   */
  public boolean containsPhoto; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    STICKER((short)1, "sticker"),
    IMAGE_DATA((short)2, "imageData"),
    CONTAINS_PHOTO((short)3, "containsPhoto");

    /**
     * Filled once from every constant in the static block below, keyed by wire name, to serve
     * findByName.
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
        case 2: // IMAGE_DATA
          return IMAGE_DATA;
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
   * Only bit 0 is used, for containsPhoto; the other bits stay zero.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.STICKER,_Fields.IMAGE_DATA,_Fields.CONTAINS_PHOTO};
  /**
   * Read-only per-field metadata marking each field OPTIONAL; the true flag on imageData's type 11
   * marks it as binary rather than text, and the map is registered with FieldMetaData under this
   * class.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STICKER, new org.apache.thrift.meta_data.FieldMetaData("sticker", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData((byte)12, SelectedSticker.class)));
    tmpMap.put(_Fields.IMAGE_DATA, new org.apache.thrift.meta_data.FieldMetaData("imageData", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11, true)));
    tmpMap.put(_Fields.CONTAINS_PHOTO, new org.apache.thrift.meta_data.FieldMetaData("containsPhoto", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ProfileImageUpdate.class, metaDataMap);
  }

  public ProfileImageUpdate() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ProfileImageUpdate(ProfileImageUpdate other) {
    // Copying the bitfield carries over whether containsPhoto was set, which copying its value on
    // its own would not.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetSticker()) {
      this.sticker = new SelectedSticker(other.sticker);
    }
    if (other.isSetImageData()) {
      this.imageData = TBaseHelper.copyBinary(other.imageData);
    }
    // Copied even when unset, since the copied bitfield already decides whether it counts.
    this.containsPhoto = other.containsPhoto;
  }

  /**
   * Delegates to the copy constructor above.
   */
  public ProfileImageUpdate deepCopy() {
    return new ProfileImageUpdate(this);
  }

  @Override
  public void clear() {
    // Clearing the bit on the next line is what unsets containsPhoto; setting it back to false
    // only restores the default value.
    this.sticker = null;
    this.imageData = null;
    setContainsPhotoIsSet(false);
    this.containsPhoto = false;
  }

  public SelectedSticker getSticker() {
    return this.sticker;
  }

  public ProfileImageUpdate setSticker(SelectedSticker sticker) {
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
   * Passing true has no effect, because a sticker counts as set only through a non-null value;
   * that is why the readers assign sticker before calling this.
   */
  public void setStickerIsSet(boolean value) {
    if (!value) {
      this.sticker = null;
    }
  }

  public byte[] getImageData() {
    // Runs the stored buffer through TBaseHelper.rightSize and stores the result back via
    // setImageData, so each call replaces the field; array() then returns the backing array of the
    // newly stored buffer.
    setImageData(TBaseHelper.rightSize(imageData));
    return imageData == null ? null : imageData.array();
  }

  public ByteBuffer bufferForImageData() {
    return TBaseHelper.copyBinary(imageData);
  }

  public ProfileImageUpdate setImageData(byte[] imageData) {
    // Arrays.copyOf gives this struct its own array, so later changes to the caller's array do not
    // reach it; null unsets the field.
    this.imageData = imageData == null ? (ByteBuffer)null : ByteBuffer.wrap(Arrays.copyOf(imageData, imageData.length));
    return this;
  }

  public ProfileImageUpdate setImageData(ByteBuffer imageData) {
    this.imageData = TBaseHelper.copyBinary(imageData);
    return this;
  }

  public void unsetImageData() {
    this.imageData = null;
  }

  /** Returns true if field imageData is set (has been assigned a value) and false otherwise */
  public boolean isSetImageData() {
    return this.imageData != null;
  }

  /**
   * As with setStickerIsSet, true does nothing here; only a non-null buffer marks imageData set.
   */
  public void setImageDataIsSet(boolean value) {
    if (!value) {
      this.imageData = null;
    }
  }

  public boolean isContainsPhoto() {
    return this.containsPhoto;
  }

  /**
   * Sets the bit as well as the value, so isSetContainsPhoto returns true afterwards even when the
   * value is false.
   */
  public ProfileImageUpdate setContainsPhoto(boolean containsPhoto) {
    this.containsPhoto = containsPhoto;
    setContainsPhotoIsSet(true);
    return this;
  }

  /**
   * Only the bit is cleared; the stored boolean keeps its last value, and isContainsPhoto still
   * returns it.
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
   * Generic setter keyed by _Fields: null unsets the field, and any other value is cast to the
   * field's Java type, so a wrong type throws ClassCastException. IMAGE_DATA takes a ByteBuffer
   * here, not a byte[].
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

    case IMAGE_DATA:
      if (value == null) {
        unsetImageData();
      } else {
        setImageData((ByteBuffer)value);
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
   * IMAGE_DATA comes back as a byte[] through getImageData, unlike setFieldValue, which takes a
   * ByteBuffer; CONTAINS_PHOTO is boxed whether or not its bit is set.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case STICKER:
      return getSticker();

    case IMAGE_DATA:
      return getImageData();

    case CONTAINS_PHOTO:
      return Boolean.valueOf(isContainsPhoto());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike the two methods above, this one rejects a null field with IllegalArgumentException
    // before the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case STICKER:
      return isSetSticker();
    case IMAGE_DATA:
      return isSetImageData();
    case CONTAINS_PHOTO:
      return isSetContainsPhoto();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ProfileImageUpdate)
      return this.equals((ProfileImageUpdate)that);
    return false;
  }

  /**
   * A field's values are compared only when it is set on both sides, and a field set on one side
   * only makes the objects unequal. Example: a has containsPhoto set to false and b never set it;
   * this_present is true and that_present is false, so the result is false even though both values
   * are false.
   */
  public boolean equals(ProfileImageUpdate that) {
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

    boolean this_present_imageData = true && this.isSetImageData();
    boolean that_present_imageData = true && that.isSetImageData();
    if (this_present_imageData || that_present_imageData) {
      if (!(this_present_imageData && that_present_imageData))
        return false;
      // ByteBuffer.equals compares the remaining bytes from each buffer's position, not the
      // backing arrays.
      if (!this.imageData.equals(that.imageData))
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
    // Builds a list of each field's presence flag followed by its value when set, then hashes it
    // with List.hashCode. An unset field adds only false, which matches equals ignoring the values
    // of unset fields.
    List<Object> list = new ArrayList<Object>();

    boolean present_sticker = true && (isSetSticker());
    list.add(present_sticker);
    if (present_sticker)
      list.add(sticker);

    boolean present_imageData = true && (isSetImageData());
    list.add(present_imageData);
    if (present_imageData)
      list.add(imageData);

    boolean present_containsPhoto = true && (isSetContainsPhoto());
    list.add(present_containsPhoto);
    if (present_containsPhoto)
      list.add(containsPhoto);

    return list.hashCode();
  }

  @Override
  public int compareTo(ProfileImageUpdate other) {
    // Objects of different runtime classes are ordered by class name before any field is examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field, in id order, presence is compared first and values only when both sides are
    // set, and the first nonzero result wins. Boolean false sorts below true, so an object without
    // a sticker sorts first: Boolean.valueOf(false).compareTo(true) is -1.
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
    lastComparison = Boolean.valueOf(isSetImageData()).compareTo(other.isSetImageData());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetImageData()) {
      lastComparison = TBaseHelper.compareTo(this.imageData, other.imageData);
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
   * The codec is chosen by the protocol's scheme class, so the reader must use the same protocol
   * kind as the writer; the tuple layout carries no field ids to recover from a mismatch.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints only set fields, using the first flag to insert commas; imageData is rendered through
    // TBaseHelper.toString rather than the buffer's own toString.
    StringBuilder sb = new StringBuilder("ProfileImageUpdate(");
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
    if (isSetImageData()) {
      if (!first) sb.append(", ");
      sb.append("imageData:");
      if (this.imageData == null) {
        sb.append("null");
      } else {
        TBaseHelper.toString(this.imageData, sb);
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
   * Every field is optional, so the only check is the nested sticker's own validate. The standard
   * scheme calls this after reading and before writing.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (sticker != null) {
      sticker.validate();
    }
  }

  /**
   * Java serialization is delegated to Thrift's compact protocol over the object stream, and any
   * TException is wrapped in an IOException to fit the serialization method signature.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java deserialization does not run the constructor, so the isset flags are reset here.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Each getScheme call returns a new codec instance.
   */
  private static class ProfileImageUpdateStandardSchemeFactory implements SchemeFactory {
    public ProfileImageUpdateStandardScheme getScheme() {
      return new ProfileImageUpdateStandardScheme();
    }
  }

  private static class ProfileImageUpdateStandardScheme extends StandardScheme<ProfileImageUpdate> {

    public void read(TProtocol iprot, ProfileImageUpdate struct) throws TException {
      TField schemeField;
      // Reads tagged fields until a STOP marker, so the order of fields in the input does not
      // matter.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // STICKER
            // A known id arriving with an unexpected wire type is skipped, which leaves the field
            // as it was instead of failing the read.
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A fresh SelectedSticker is built before reading, so any earlier sticker object is
              // replaced rather than merged into.
              struct.sticker = new SelectedSticker();
              struct.sticker.read(iprot);
              struct.setStickerIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // IMAGE_DATA
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.imageData = iprot.readBinary();
              struct.setImageDataIsSet(true);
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
          // Ids outside 1 to 3 are skipped, so input carrying extra fields still decodes.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after all fields are in, so an invalid nested sticker makes the read fail.
      struct.validate();
    }

    public void write(TProtocol oprot, ProfileImageUpdate struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // For sticker and imageData the null test and the isSet test are the same check;
      // containsPhoto is written whenever its bit is set, even when the value is false.
      if (struct.sticker != null) {
        if (struct.isSetSticker()) {
          oprot.writeFieldBegin(STICKER_FIELD_DESC);
          struct.sticker.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.imageData != null) {
        if (struct.isSetImageData()) {
          oprot.writeFieldBegin(IMAGE_DATA_FIELD_DESC);
          oprot.writeBinary(struct.imageData);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetContainsPhoto()) {
        oprot.writeFieldBegin(CONTAINS_PHOTO_FIELD_DESC);
        oprot.writeBool(struct.containsPhoto);
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the field list, and the standard reader's loop depends on it to
      // terminate.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ProfileImageUpdateTupleSchemeFactory implements SchemeFactory {
    public ProfileImageUpdateTupleScheme getScheme() {
      return new ProfileImageUpdateTupleScheme();
    }
  }

  private static class ProfileImageUpdateTupleScheme extends TupleScheme<ProfileImageUpdate> {

    @Override
    public void write(TProtocol prot, ProfileImageUpdate struct) throws TException {
      // The cast requires a TTupleProtocol and throws ClassCastException for any other protocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Presence prefix: bit 0 is sticker, bit 1 is imageData and bit 2 is containsPhoto, written
      // as exactly 3 bits. Only the set values follow, in that same order and with no ids.
      // Example: with only containsPhoto set, the bits are {2} and a single bool follows.
      BitSet optionals = new BitSet();
      if (struct.isSetSticker()) {
        optionals.set(0);
      }
      if (struct.isSetImageData()) {
        optionals.set(1);
      }
      if (struct.isSetContainsPhoto()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetSticker()) {
        struct.sticker.write(oprot);
      }
      if (struct.isSetImageData()) {
        oprot.writeBinary(struct.imageData);
      }
      if (struct.isSetContainsPhoto()) {
        oprot.writeBool(struct.containsPhoto);
      }
    }

    @Override
    public void read(TProtocol prot, ProfileImageUpdate struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must mirror write exactly: read 3 bits, then the values in bit order; any change to the
      // field set has to change both sides together.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.sticker = new SelectedSticker();
        struct.sticker.read(iprot);
        struct.setStickerIsSet(true);
      }
      if (incoming.get(1)) {
        struct.imageData = iprot.readBinary();
        struct.setImageDataIsSet(true);
      }
      if (incoming.get(2)) {
        struct.containsPhoto = iprot.readBool();
        struct.setContainsPhotoIsSet(true);
      }
    }
  }

}
