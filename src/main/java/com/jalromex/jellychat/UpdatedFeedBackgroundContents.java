/*
 * Holds three optional values: a nested SelectedSticker, a nested BinaryDataLocation and a
 * containsPhoto flag. It reads and writes them as a Thrift struct, and also through Java
 * serialization. read and write look up a scheme in the static schemes map using the protocol's
 * scheme class. The standard scheme writes tagged fields and ends with a stop marker; the tuple
 * scheme writes a three-bit presence mask and then the set values. The two struct fields count as
 * unset when null, while containsPhoto's presence is a bit in __isset_bitfield; equals, hashCode,
 * compareTo, toString and both schemes go by these presence checks.
 */
package com.jalromex.jellychat;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class UpdatedFeedBackgroundContents implements Serializable, Cloneable, Comparable<UpdatedFeedBackgroundContents>, TBase<UpdatedFeedBackgroundContents, UpdatedFeedBackgroundContents._Fields> {
  /**
   * Struct descriptor passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("UpdatedFeedBackgroundContents");

  /**
   * The type byte is 12 for a struct and 2 for a bool. The short is the wire id that the standard
   * scheme's read switch matches on, so changing an id breaks reading of data already encoded.
   */
  private static final TField STICKER_FIELD_DESC = new TField("sticker", (byte)12, (short)1);
  private static final TField IMAGE_LOCATION_FIELD_DESC = new TField("imageLocation", (byte)12, (short)2);
  private static final TField CONTAINS_PHOTO_FIELD_DESC = new TField("containsPhoto", (byte)2, (short)3);

  /**
   * Keyed by the IScheme class that a protocol reports from getScheme(). read and write look up
   * the factory here, and each call gets a new scheme object from it.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new UpdatedFeedBackgroundContentsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UpdatedFeedBackgroundContentsTupleSchemeFactory());
  }

  public SelectedSticker sticker; // optional
  public BinaryDataLocation imageLocation; // optional
  /**
   * Being primitive, this flag cannot be null, so its presence is kept in bit 0 of
   * __isset_bitfield. A value of false can mean unset or explicitly false.
   */
  public boolean containsPhoto; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    STICKER((short)1, "sticker"),
    IMAGE_LOCATION((short)2, "imageLocation"),
    CONTAINS_PHOTO((short)3, "containsPhoto");

    /**
     * Filled once from every constant by the static block below. findByName returns null for a
     * name not in this map.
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
      // Ids 1 to 3 match the field descriptors above. Any other id, for example 7, yields null,
      // and fieldForId passes that null on to its caller.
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
      // Same lookup as findByThriftId, but an unknown id such as 0 raises IllegalArgumentException
      // instead of returning null.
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
   * Only bit 0 (__CONTAINSPHOTO_ISSET_ID) is used. The object-valued fields need no bit because
   * null already marks them unset.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.STICKER,_Fields.IMAGE_LOCATION,_Fields.CONTAINS_PHOTO};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement 2 = optional; value type 12 = struct, 2 = bool
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STICKER, new FieldMetaData("sticker", (byte)2, 
        new StructMetaData((byte)12, SelectedSticker.class)));
    tmpMap.put(_Fields.IMAGE_LOCATION, new FieldMetaData("imageLocation", (byte)2, 
        new StructMetaData((byte)12, BinaryDataLocation.class)));
    tmpMap.put(_Fields.CONTAINS_PHOTO, new FieldMetaData("containsPhoto", (byte)2, 
        new FieldValueMetaData((byte)2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map in FieldMetaData's static registry, so generic code can find this struct's
    // field metadata from its class.
    FieldMetaData.addStructMetaDataMap(UpdatedFeedBackgroundContents.class, metaDataMap);
  }

  public UpdatedFeedBackgroundContents() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public UpdatedFeedBackgroundContents(UpdatedFeedBackgroundContents other) {
    // The bitfield is copied so containsPhoto keeps its set or unset state along with its value.
    // The nested structs are rebuilt through their copy constructors rather than shared by
    // reference.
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
  public UpdatedFeedBackgroundContents deepCopy() {
    // Delegates to the copy constructor, so the result has the same presence state for every
    // field.
    return new UpdatedFeedBackgroundContents(this);
  }

  @Override
  public void clear() {
    this.sticker = null;
    this.imageLocation = null;
    // Resets both the presence bit and the value, so a cleared object equals a freshly constructed
    // one.
    setContainsPhotoIsSet(false);
    this.containsPhoto = false;
  }

  public SelectedSticker getSticker() {
    return this.sticker;
  }

  public UpdatedFeedBackgroundContents setSticker(SelectedSticker sticker) {
    // Returns this so setters can be chained. Passing null here leaves the field unset.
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
   * Passing true changes nothing, because presence follows from a non-null value. The read schemes
   * call this after they have already assigned the field.
   */
  public void setStickerIsSet(boolean value) {
    if (!value) {
      this.sticker = null;
    }
  }

  public BinaryDataLocation getImageLocation() {
    return this.imageLocation;
  }

  public UpdatedFeedBackgroundContents setImageLocation(BinaryDataLocation imageLocation) {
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

  public UpdatedFeedBackgroundContents setContainsPhoto(boolean containsPhoto) {
    this.containsPhoto = containsPhoto;
    // The setter also marks the field as set. Assigning the public field directly leaves the bit
    // clear, so equals, hashCode and both write schemes would ignore the new value.
    setContainsPhotoIsSet(true);
    return this;
  }

  public void unsetContainsPhoto() {
    // Only the presence bit is cleared. The stored boolean stays in place and isContainsPhoto
    // still returns it.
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
    switch (field) {
    case STICKER:
      // A null value unsets the field. For CONTAINS_PHOTO a non-null value must be a Boolean,
      // which the cast unboxes.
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
      // The flag is boxed even when unset, so an unset flag comes back as false rather than null.
      // Use isSet to tell the two cases apart.
      return Boolean.valueOf(isContainsPhoto());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // A null field is rejected before the switch is evaluated.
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
    if (that instanceof UpdatedFeedBackgroundContents)
      return this.equals((UpdatedFeedBackgroundContents)that);
    return false;
  }

  public boolean equals(UpdatedFeedBackgroundContents that) {
    if (that == null)
      return false;

    // Each field is handled the same way. If both sides are unset the field matches; if only one
    // is set the objects differ; if both are set the values are compared. For example,
    // containsPhoto unset and containsPhoto set to false are unequal, even though both read as
    // false.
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
    // For each field the list gets a presence flag, followed by the value when set. This mirrors
    // equals, so equal objects produce equal hashes; an unset field adds only false.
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
  public int compareTo(UpdatedFeedBackgroundContents other) {
    // When the runtime classes differ, the objects are ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order and the first difference decides. Boolean ordering puts
    // unset (false) before set (true), so an object without a sticker sorts before any object with
    // one. Values are compared only when both sides are set.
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
    // The protocol's scheme class picks either the standard or the tuple implementation from
    // schemes; write does the same.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("UpdatedFeedBackgroundContents(");
    boolean first = true;

    // Only set fields are printed, separated by ", ". With just containsPhoto set to true the
    // result is "UpdatedFeedBackgroundContents(containsPhoto:true)".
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
   * No field is required, so validation only recurses into nested structs that are present.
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
   * Java serialization stores this object as Thrift compact-protocol bytes. A TException is
   * wrapped in IOException to fit the stream method's contract.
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
      // The bitfield is cleared before reading, so containsPhoto counts as set only if the stream
      // carries it.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class UpdatedFeedBackgroundContentsStandardSchemeFactory implements SchemeFactory {
    @Override
    public UpdatedFeedBackgroundContentsStandardScheme getScheme() {
      return new UpdatedFeedBackgroundContentsStandardScheme();
    }
  }

  private static class UpdatedFeedBackgroundContentsStandardScheme extends StandardScheme<UpdatedFeedBackgroundContents> {

    @Override
    public void read(TProtocol iprot, UpdatedFeedBackgroundContents struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // The loop runs until the stop field. Each field is dispatched on its id, and a value is
      // read only when its wire type matches the expected one. Unknown ids and mismatched types
      // are skipped, so such input is consumed without failing and the field stays unset.
      while (true) {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the stop field
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // STICKER
            if (schemeField.type == 12) { // struct
              struct.sticker = new SelectedSticker();
              struct.sticker.read(iprot);
              struct.setStickerIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // IMAGE_LOCATION
            if (schemeField.type == 12) { // struct
              struct.imageLocation = new BinaryDataLocation();
              struct.imageLocation.read(iprot);
              struct.setImageLocationIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CONTAINS_PHOTO
            if (schemeField.type == 2) { // bool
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
      // Nested structs are validated only after the whole struct has been consumed from the
      // protocol.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, UpdatedFeedBackgroundContents struct) throws TException {
      // Validation runs before writeStructBegin, so a failure in a nested struct stops the write
      // before any of this struct's fields are emitted.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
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
      // An unset flag is left out entirely, so a reader sees it as unset rather than false.
      if (struct.isSetContainsPhoto()) {
        oprot.writeFieldBegin(CONTAINS_PHOTO_FIELD_DESC);
        oprot.writeBool(struct.containsPhoto);
        oprot.writeFieldEnd();
      }
      // The stop field ends the struct; the standard read loop breaks when it sees it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class UpdatedFeedBackgroundContentsTupleSchemeFactory implements SchemeFactory {
    @Override
    public UpdatedFeedBackgroundContentsTupleScheme getScheme() {
      return new UpdatedFeedBackgroundContentsTupleScheme();
    }
  }

  private static class UpdatedFeedBackgroundContentsTupleScheme extends TupleScheme<UpdatedFeedBackgroundContents> {

    @Override
    public void write(TProtocol prot, UpdatedFeedBackgroundContents struct) throws TException {
      // The tuple protocol carries no field ids or types. Writer and reader must therefore agree
      // on the number of fields and their order.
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
      // The mask is three bits wide: bit 0 for sticker, bit 1 for imageLocation, bit 2 for
      // containsPhoto. For example, with the sticker and the flag set, bits 0 and 2 are written,
      // then the sticker struct, then one bool.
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
    public void read(TProtocol prot, UpdatedFeedBackgroundContents struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads a mask of the same width, then the values in the same order as write. Fields whose
      // bit is clear keep whatever the object already held. Unlike the standard scheme, this path
      // does not call validate.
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
