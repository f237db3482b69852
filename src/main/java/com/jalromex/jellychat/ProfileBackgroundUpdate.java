/*
 * Holds an optional update to a profile background: a selected sticker, raw image bytes and a flag
 * saying whether a photo is included, and moves it to and from Thrift protocols. Reads and writes
 * go through a scheme picked by the protocol's scheme class: the standard scheme writes tagged
 * fields ending in a stop marker, and the tuple scheme writes a three-bit presence mask followed
 * by the present values. The two object fields count as set when they are non-null, while the
 * boolean's presence lives in a separate bit field that every setter, unsetter, copy and reader
 * keeps in step with the value. Equality, hashing, ordering and the string form all look only at
 * fields that are set.
 */
package com.jalromex.jellychat;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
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

@SuppressWarnings("all") public class ProfileBackgroundUpdate implements Serializable, Cloneable, Comparable<ProfileBackgroundUpdate>, TBase<ProfileBackgroundUpdate,ProfileBackgroundUpdate._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("ProfileBackgroundUpdate");

  /**
   * Field ids 1 to 3 here must match the ids in _Fields and the case labels in both schemes, or
   * fields would be read into the wrong slot or skipped.
   */
  private static final TField STICKER_FIELD_DESC = new TField("sticker", TType.STRUCT, (short)1);
  private static final TField IMAGE_DATA_FIELD_DESC = new TField("imageData", TType.STRING, (short)2);
  private static final TField CONTAINS_PHOTO_FIELD_DESC = new TField("containsPhoto", TType.BOOL, (short)3);

  /**
   * Maps a protocol's scheme class to the factory that builds the reader and writer for it; read
   * and write look up this map on every call.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ProfileBackgroundUpdateStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ProfileBackgroundUpdateTupleSchemeFactory());
  }

  public SelectedSticker sticker; // optional
  public ByteBuffer imageData; // optional
  /**
   * A primitive cannot be null, so whether this is set is tracked by bit 0 of __isset_bitfield
   * rather than by its value.
   */
  public boolean containsPhoto; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    STICKER((short)1, "sticker"),
    IMAGE_DATA((short)2, "imageData"),
    CONTAINS_PHOTO((short)3, "containsPhoto");

    /**
     * Filled once in the static block below from every constant, so findByName answers in constant
     * time and returns null for unknown names.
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
      // Unknown ids give null rather than throwing, which lets the readers skip fields they do not
      // know.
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
   * Bit 0 records whether containsPhoto was assigned; the other two fields need no bit because
   * null already means unset.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.STICKER,_Fields.IMAGE_DATA,_Fields.CONTAINS_PHOTO};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STICKER, new FieldMetaData("sticker", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, SelectedSticker.class)));
    tmpMap.put(_Fields.IMAGE_DATA, new FieldMetaData("imageData", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING        , true)));
    tmpMap.put(_Fields.CONTAINS_PHOTO, new FieldMetaData("containsPhoto", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this map globally under this class so generic Thrift code can look up the field
    // metadata by struct class.
    FieldMetaData.addStructMetaDataMap(ProfileBackgroundUpdate.class, metaDataMap);
  }

  public ProfileBackgroundUpdate() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ProfileBackgroundUpdate(ProfileBackgroundUpdate other) {
    // The bit field is copied first so the set state of containsPhoto carries over even though the
    // boolean itself is copied without any check.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetSticker()) {
      this.sticker = new SelectedSticker(other.sticker);
    }
    if (other.isSetImageData()) {
      // The buffer is copied rather than shared, so changes to the source's bytes do not show up
      // in the copy.
      this.imageData = TBaseHelper.copyBinary(other.imageData);
    }
    this.containsPhoto = other.containsPhoto;
  }

  public ProfileBackgroundUpdate deepCopy() {
    return new ProfileBackgroundUpdate(this);
  }

  @Override
  public void clear() {
    this.sticker = null;
    this.imageData = null;
    // Both the presence bit and the value are reset, so a cleared struct is unset and also holds
    // false.
    setContainsPhotoIsSet(false);
    this.containsPhoto = false;
  }

  public SelectedSticker getSticker() {
    return this.sticker;
  }

  public ProfileBackgroundUpdate setSticker(SelectedSticker sticker) {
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
   * Passing true does nothing: a sticker only counts as set once a non-null value is stored.
   */
  public void setStickerIsSet(boolean value) {
    if (!value) {
      this.sticker = null;
    }
  }

  public byte[] getImageData() {
    // Replaces the stored buffer with a right-sized copy before exposing its backing array, so the
    // returned array holds exactly the data bytes; since the struct keeps that same array, writing
    // into the result changes the stored image.
    setImageData(TBaseHelper.rightSize(imageData));
    return imageData == null ? null : imageData.array();
  }

  public ByteBuffer bufferForImageData() {
    return TBaseHelper.copyBinary(imageData);
  }

  public ProfileBackgroundUpdate setImageData(byte[] imageData) {
    // The array is copied before wrapping, so later edits to the caller's array do not reach this
    // struct; null unsets the field.
    this.imageData = imageData == null ? (ByteBuffer)null : ByteBuffer.wrap(Arrays.copyOf(imageData, imageData.length));
    return this;
  }

  public ProfileBackgroundUpdate setImageData(ByteBuffer imageData) {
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

  public void setImageDataIsSet(boolean value) {
    if (!value) {
      this.imageData = null;
    }
  }

  public boolean isContainsPhoto() {
    return this.containsPhoto;
  }

  public ProfileBackgroundUpdate setContainsPhoto(boolean containsPhoto) {
    this.containsPhoto = containsPhoto;
    // Setting the value also marks it present; without this the value would be left out of equals,
    // hashCode and both writers.
    setContainsPhotoIsSet(true);
    return this;
  }

  public void unsetContainsPhoto() {
    // Only the presence bit is cleared; the old boolean stays in the field but is ignored until
    // set again.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
  }

  /** Returns true if field containsPhoto is set (has been assigned a value) and false otherwise */
  public boolean isSetContainsPhoto() {
    return EncodingUtils.testBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
  }

  public void setContainsPhotoIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID, value);
  }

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
        // The value is cast to ByteBuffer, so a byte[] such as the one getFieldValue returns for
        // this field throws ClassCastException here.
        setImageData((ByteBuffer)value);
      }
      break;

    case CONTAINS_PHOTO:
      if (value == null) {
        unsetContainsPhoto();
      } else {
        // Null was handled above, so the cast Boolean is unboxed safely; a non-Boolean value
        // throws ClassCastException.
        setContainsPhoto((Boolean)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case STICKER:
      return getSticker();

    case IMAGE_DATA:
      return getImageData();

    case CONTAINS_PHOTO:
      // Returns the stored boolean even when it is unset, so callers must check isSet to tell
      // false from absent.
      return Boolean.valueOf(isContainsPhoto());

    }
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
    if (that instanceof ProfileBackgroundUpdate)
      return this.equals((ProfileBackgroundUpdate)that);
    return false;
  }

  public boolean equals(ProfileBackgroundUpdate that) {
    if (that == null)
      return false;

    boolean this_present_sticker = true && this.isSetSticker();
    boolean that_present_sticker = true && that.isSetSticker();
    // A field set on one side only makes the structs unequal; when neither side sets it, the
    // stored values are not compared at all.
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
      // ByteBuffer equality compares the remaining bytes, not the buffer objects, so two separate
      // copies of the same image are equal.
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
    List<Object> list = new ArrayList<Object>();

    // Each presence flag is added before its value, matching equals: unset fields add only false,
    // so leftover values in unset fields do not change the hash.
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
  public int compareTo(ProfileBackgroundUpdate other) {
    // Different classes are ordered by class name so instances of subclasses still get a
    // consistent order.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so a struct without a field sorts before one that
    // has it; for example, no sticker against a sticker gives a negative result before any image
    // data is looked at.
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

  public void read(TProtocol iprot) throws TException {
    // The protocol names its scheme class and the matching factory builds a fresh scheme; a
    // protocol whose scheme is not in the map makes the lookup return null and the call fail.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ProfileBackgroundUpdate(");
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
   * Only the nested sticker is checked, since all three fields are optional and none is required
   * to be present.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (sticker != null) {
      sticker.validate();
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Java serialization is routed through the compact protocol, so the serialized form is the
      // Thrift encoding and not the default field dump.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Deserialization does not run the field initializer, so the bit field is reset here before
      // reading sets the bits that are actually present.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class ProfileBackgroundUpdateStandardSchemeFactory implements SchemeFactory {
    public ProfileBackgroundUpdateStandardScheme getScheme() {
      return new ProfileBackgroundUpdateStandardScheme();
    }
  }

  private static class ProfileBackgroundUpdateStandardScheme extends StandardScheme<ProfileBackgroundUpdate> {

    public void read(TProtocol iprot, ProfileBackgroundUpdate struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Fields are read in whatever order they arrive until the stop marker; a field whose type
      // does not match its expected type is skipped instead of failing the read.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // STICKER
            if (schemeField.type == TType.STRUCT) {
              struct.sticker = new SelectedSticker();
              struct.sticker.read(iprot);
              // Passing true to this setter has no effect; the sticker counts as set because it
              // was just assigned a non-null value.
              struct.setStickerIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // IMAGE_DATA
            if (schemeField.type == TType.STRING) {
              struct.imageData = iprot.readBinary();
              struct.setImageDataIsSet(true);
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
            // Unknown field ids are skipped, so data with extra fields can still be read.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Validation runs after the whole struct has been read, so a bad nested sticker fails the
      // read only after the input has been consumed.
      struct.validate();
    }

    public void write(TProtocol oprot, ProfileBackgroundUpdate struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The null check and the isSet check test the same thing here; a field that is unset is left
      // out of the output entirely.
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
      // The boolean has no null state, so only its presence bit decides whether it is written.
      if (struct.isSetContainsPhoto()) {
        oprot.writeFieldBegin(CONTAINS_PHOTO_FIELD_DESC);
        oprot.writeBool(struct.containsPhoto);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop; without it the reader would take following
      // bytes as more fields.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ProfileBackgroundUpdateTupleSchemeFactory implements SchemeFactory {
    public ProfileBackgroundUpdateTupleScheme getScheme() {
      return new ProfileBackgroundUpdateTupleScheme();
    }
  }

  private static class ProfileBackgroundUpdateTupleScheme extends TupleScheme<ProfileBackgroundUpdate> {

    @Override
    public void write(TProtocol prot, ProfileBackgroundUpdate struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit positions 0, 1 and 2 stand for sticker, imageData and containsPhoto; for example, with
      // only imageData and containsPhoto set, bits 1 and 2 are written, followed by the bytes and
      // then the boolean.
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
      // Exactly three bits are written, and the reader reads exactly three, so both sides must
      // agree on the field list and its order.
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
    public void read(TProtocol prot, ProfileBackgroundUpdate struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Values carry no field ids in this scheme, so they must be read in the same order the
      // writer used: sticker, then image bytes, then the boolean.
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
        // Unlike the standard reader, this path does not call validate after reading.
        struct.setContainsPhotoIsSet(true);
      }
    }
  }

}
