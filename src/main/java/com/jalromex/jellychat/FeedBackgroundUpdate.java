/*
 * A Thrift struct with three optional fields: a nested SelectedSticker, a binary image buffer and
 * a boolean photo flag. Sticker and image data count as present when they are non-null, while the
 * flag's presence is kept in a separate bit of __isset_bitfield. read and write look up the
 * protocol's scheme class in the schemes map. The standard scheme encodes tagged fields and skips
 * unknown ones; the tuple scheme encodes a presence bitset followed by the values. Java
 * serialization goes through the compact protocol. equals, hashCode, compareTo and toString
 * consider only fields that are set.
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

public class FeedBackgroundUpdate implements Serializable, Cloneable, Comparable<FeedBackgroundUpdate>, TBase<FeedBackgroundUpdate, FeedBackgroundUpdate._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("FeedBackgroundUpdate");

  /**
   * The type bytes are Thrift's STRUCT, STRING and BOOL codes, and the ids 1 to 3 must match both
   * _Fields and the case labels in the standard scheme's read switch.
   */
  private static final TField STICKER_FIELD_DESC = new TField("sticker", (byte)12, (short)1);
  private static final TField IMAGE_DATA_FIELD_DESC = new TField("imageData", (byte)11, (short)2);
  private static final TField CONTAINS_PHOTO_FIELD_DESC = new TField("containsPhoto", (byte)2, (short)3);

  /**
   * Holds one factory for each scheme kind. read and write pick an entry by the protocol's
   * getScheme(), so only standard and tuple protocols are handled.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FeedBackgroundUpdateStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FeedBackgroundUpdateTupleSchemeFactory());
  }

  public SelectedSticker sticker;
  public ByteBuffer imageData;
  /**
   * A primitive cannot hold null, so whether this field is set is tracked by bit
   * __CONTAINSPHOTO_ISSET_ID of __isset_bitfield rather than by its value.
   */
  public boolean containsPhoto;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    STICKER((short)1, "sticker"),
    IMAGE_DATA((short)2, "imageData"),
    CONTAINS_PHOTO((short)3, "containsPhoto");

    /**
     * Filled once in the static block below from every constant's field name. findByName returns
     * null for any name that is not listed.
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
      // The ids here must stay the same as the short ids given to the constants; any other id maps
      // to null, which fieldForId passes on.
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
   * Only bit 0 is used, as containsPhoto's set flag; the other two fields need no bit because null
   * marks them unset.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.STICKER,_Fields.IMAGE_DATA,_Fields.CONTAINS_PHOTO};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keyed by _Fields is wrapped read-only and registered with FieldMetaData under
    // this class, so generic Thrift code can look up each field's requirement and type.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STICKER, new FieldMetaData("sticker", TFieldRequirementType.OPTIONAL,
        new StructMetaData(TType.STRUCT, SelectedSticker.class)));
    tmpMap.put(_Fields.IMAGE_DATA, new FieldMetaData("imageData", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.STRING , true)));
    tmpMap.put(_Fields.CONTAINS_PHOTO, new FieldMetaData("containsPhoto", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FeedBackgroundUpdate.class, metaDataMap);
  }

  public FeedBackgroundUpdate() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public FeedBackgroundUpdate(FeedBackgroundUpdate other) {
    // Copying the bitfield carries containsPhoto's set flag across. The sticker goes through its
    // own copy constructor and the bytes through copyBinary, so the new struct gets its own
    // sticker object and its own buffer.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetSticker()) {
      this.sticker = new SelectedSticker(other.sticker);
    }
    if (other.isSetImageData()) {
      this.imageData = TBaseHelper.copyBinary(other.imageData);
    }
    this.containsPhoto = other.containsPhoto;
  }

  public FeedBackgroundUpdate deepCopy() {
    return new FeedBackgroundUpdate(this);
  }

  @Override
  public void clear() {
    this.sticker = null;
    this.imageData = null;
    // Clearing the bit is what makes containsPhoto unset. Resetting the value to false alone would
    // leave it counted as present.
    setContainsPhotoIsSet(false);
    this.containsPhoto = false;
  }

  public SelectedSticker getSticker() {
    return this.sticker;
  }

  /**
   * Passing null makes the sticker unset, because presence is tested as non-null.
   */
  public FeedBackgroundUpdate setSticker(SelectedSticker sticker) {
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
   * true has no effect here. The sticker only becomes set by assigning a non-null value.
   */
  public void setStickerIsSet(boolean value) {
    if (!value) {
      this.sticker = null;
    }
  }

  /**
   * rightSize trims the buffer to its remaining bytes, and the result is stored back through
   * setImageData, which copies it, so array() yields exactly the data. For example, a view with
   * position 4 and limit 10 over a 16-byte array becomes a 6-byte array.
   */
  public byte[] getImageData() {
    setImageData(TBaseHelper.rightSize(imageData));
    return imageData == null ? null : imageData.array();
  }

  /**
   * Returns a copy, so moving the position or writing through the returned buffer does not change
   * this struct.
   */
  public ByteBuffer bufferForImageData() {
    return TBaseHelper.copyBinary(imageData);
  }

  public FeedBackgroundUpdate setImageData(byte[] imageData) {
    // The array is copied before wrapping, so later changes to the caller's array do not reach
    // this struct.
    this.imageData = imageData == null ? (ByteBuffer)null   : ByteBuffer.wrap(Arrays.copyOf(imageData, imageData.length));
    return this;
  }

  public FeedBackgroundUpdate setImageData(ByteBuffer imageData) {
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

  public FeedBackgroundUpdate setContainsPhoto(boolean containsPhoto) {
    this.containsPhoto = containsPhoto;
    setContainsPhotoIsSet(true);
    return this;
  }

  public void unsetContainsPhoto() {
    // Only the set bit is cleared and the stored boolean keeps its value. From then on, write
    // omits the field, and equals and compareTo ignore it.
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
   * A null value unsets the field. Otherwise the value must be a SelectedSticker, a ByteBuffer or
   * a Boolean for the matching field, or the cast throws ClassCastException.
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
   * IMAGE_DATA comes back as a trimmed byte[], not a ByteBuffer, and CONTAINS_PHOTO returns the
   * stored boolean even when it is unset.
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
    // Reached only if a constant has no case above. A null field already fails at the switch with
    // a NullPointerException.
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
    if (that instanceof FeedBackgroundUpdate)
      return this.equals((FeedBackgroundUpdate)that);
    return false;
  }

  /**
   * A field matches when it is unset on both sides, or set on both with equal values. So an unset
   * containsPhoto differs from one explicitly set to false. ByteBuffer.equals compares only the
   * remaining bytes of each buffer.
   */
  public boolean equals(FeedBackgroundUpdate that) {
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
    // Each presence flag goes into the list before its value, so a set false flag and an unset one
    // hash differently, matching equals.
    List<Object> list = new ArrayList<Object>();

    boolean present_sticker = true && (isSetSticker());
    list.add(Boolean.valueOf(present_sticker));
    if (present_sticker)
      list.add(sticker);

    boolean present_imageData = true && (isSetImageData());
    list.add(Boolean.valueOf(present_imageData));
    if (present_imageData)
      list.add(imageData);

    boolean present_containsPhoto = true && (isSetContainsPhoto());
    list.add(Boolean.valueOf(present_containsPhoto));
    if (present_containsPhoto)
      list.add(Boolean.valueOf(containsPhoto));

    return list.hashCode();
  }

  @Override
  public int compareTo(FeedBackgroundUpdate other) {
    // Instances of different runtime classes are ordered by class name before any field is
    // compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts unset before set. An instance without a sticker therefore sorts before
    // one with any sticker, whatever the later fields hold.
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
      // The byte buffers are compared by their contents, and the first nonzero result decides the
      // order.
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
    // The protocol decides the encoding: a tuple protocol reports TupleScheme and any other
    // reports StandardScheme. Each call builds a fresh scheme object from the factory.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("FeedBackgroundUpdate(");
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
   * Only the nested sticker has anything to check. Both other fields are optional and may be
   * missing.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (sticker != null) {
      sticker.validate();
    }
  }

  /**
   * The whole struct is written with the compact protocol straight onto the object stream, and any
   * TException is wrapped in an IOException for Java serialization.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java deserialization does not run the default constructor.
      __isset_bitfield = 0;
      // Fields that are absent from the stream stay at their default, unset state, because read
      // only assigns what it finds.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class FeedBackgroundUpdateStandardSchemeFactory implements SchemeFactory {
    public FeedBackgroundUpdateStandardScheme getScheme() {
      return new FeedBackgroundUpdateStandardScheme();
    }
  }

  private static class FeedBackgroundUpdateStandardScheme extends StandardScheme<FeedBackgroundUpdate> {

    /**
     * Fields are read until a STOP marker, so their order in the stream does not matter. A known
     * id that arrives with an unexpected type, and any unknown id, is skipped rather than
     * rejected. validate runs only after the whole struct has been read.
     */
    public void read(TProtocol iprot, FeedBackgroundUpdate struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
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
              // The sticker is already non-null at this point, so this call changes nothing. It
              // only keeps the same pattern as the other fields.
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
            // Skipping unknown ids lets the struct read data written with extra fields, which are
            // dropped.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    /**
     * validate runs before anything is written, so a sticker that fails its check throws before
     * any bytes reach the protocol.
     */
    public void write(TProtocol oprot, FeedBackgroundUpdate struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // For the sticker and the image data, the null check and the isSet test are the same
      // condition. Fields that are unset are left out completely rather than written as defaults.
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
      // The stop marker ends the field list, and the reader's loop needs it to exit.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FeedBackgroundUpdateTupleSchemeFactory implements SchemeFactory {
    public FeedBackgroundUpdateTupleScheme getScheme() {
      return new FeedBackgroundUpdateTupleScheme();
    }
  }

  /**
   * Writes a 3-bit presence mask followed only by the present values, in fixed field order, with
   * no ids or types. Reader and writer must therefore agree exactly on the field list and order,
   * since nothing can be skipped.
   */
  private static class FeedBackgroundUpdateTupleScheme extends TupleScheme<FeedBackgroundUpdate> {

    @Override
    public void write(TProtocol prot, FeedBackgroundUpdate struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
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
      // The bit positions follow field order: 0 for sticker, 1 for imageData and 2 for
      // containsPhoto. For example, with no sticker but both other fields set, bits 1 and 2 are
      // written and only the image data and the flag follow.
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
    public void read(TProtocol prot, FeedBackgroundUpdate struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The same three bits are read back in the same order, and each value is read only when its
      // bit is set. Unlike the standard scheme, this path does not call validate after reading.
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
