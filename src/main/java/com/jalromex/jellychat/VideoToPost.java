/*
 * Holds a required video location and an optional thumbnail byte buffer as a Thrift struct, and
 * converts it to and from Thrift protocols. Reads and writes look up a scheme factory by the
 * protocol's scheme class: the standard scheme writes tagged fields ended by a stop marker, while
 * the tuple scheme writes videoLocation first, then a one-bit set saying whether thumbnail bytes
 * follow. The standard scheme validates after reading and before writing. Java serialization is
 * routed through the compact protocol, and a field counts as set exactly when it is non-null.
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

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class VideoToPost implements Serializable, Cloneable, Comparable<VideoToPost>, TBase<VideoToPost, VideoToPost._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("VideoToPost");

  // field type 12 is a struct, 11 is a binary string
  private static final TField VIDEO_LOCATION_FIELD_DESC = new TField("videoLocation", (byte) 12, (short)1);
  /**
   * Id 2 pairs with THUMBNAIL_DATA and case 2 in readFields.
   */
  private static final TField THUMBNAIL_DATA_FIELD_DESC = new TField("thumbnailData", (byte) 11, (short)2);

  /**
   * Keyed by the value a protocol returns from getScheme(); read and write use it to pick between
   * the two registered schemes.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new VideoToPostStandardSchemeFactory());
    schemes.put(TupleScheme.class, new VideoToPostTupleSchemeFactory());
  }

  /**
   * Null means unset; validate throws TProtocolException when this is null, so the standard scheme
   * refuses to write or finish reading a struct without it.
   */
  public BinaryDataLocation videoLocation; // required
  /**
   * Null means unset; the setters store a copy of the bytes rather than the caller's buffer or
   * array.
   */
  public ByteBuffer thumbnailData; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    VIDEO_LOCATION((short)1, "videoLocation"),
    THUMBNAIL_DATA((short)2, "thumbnailData");

    /**
     * Filled once from every constant's field name in the static block below; findByName returns
     * null for unknown names.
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
      // Maps wire ids to constants; any id other than 1 or 2 gives null, which readFields treats
      // as a field to skip.
      switch(fieldId) {
        case 1: // VIDEO_LOCATION
          return VIDEO_LOCATION;
        case 2: // THUMBNAIL_DATA
          return THUMBNAIL_DATA;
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

  private static final _Fields optionals[] = {_Fields.THUMBNAIL_DATA};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 1 is required, 2 is optional
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Requirement byte 1 marks videoLocation required, and the struct metadata points at
    // BinaryDataLocation for nested description.
    tmpMap.put(_Fields.VIDEO_LOCATION, new FieldMetaData("videoLocation", (byte) 1, 
        new StructMetaData((byte) 12, BinaryDataLocation.class)));
    // The true flag marks the string type 11 as binary rather than text.
    tmpMap.put(_Fields.THUMBNAIL_DATA, new FieldMetaData("thumbnailData", (byte) 2, 
        new FieldValueMetaData((byte) 11, true)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this map in Thrift's global struct metadata registry keyed by this class.
    FieldMetaData.addStructMetaDataMap(VideoToPost.class, metaDataMap);
  }

  public VideoToPost() {
  }

  /**
   * Stores the given reference without copying it.
   */
  public VideoToPost(
    BinaryDataLocation videoLocation)
  {
    this();
    this.videoLocation = videoLocation;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public VideoToPost(VideoToPost other) {
    // The nested location is copied through its own copy constructor and the bytes through
    // copyBinary, so the copy shares no mutable state with other.
    if (other.isSetVideoLocation()) {
      this.videoLocation = new BinaryDataLocation(other.videoLocation);
    }
    if (other.isSetThumbnailData()) {
      this.thumbnailData = TBaseHelper.copyBinary(other.thumbnailData);
    }
  }

  public VideoToPost deepCopy() {
    return new VideoToPost(this);
  }

  @Override
  public void clear() {
    this.videoLocation = null;
    this.thumbnailData = null;
  }

  public BinaryDataLocation getVideoLocation() {
    return this.videoLocation;
  }

  /**
   * Stores the reference as given and returns this so setters can be chained.
   */
  public VideoToPost setVideoLocation(BinaryDataLocation videoLocation) {
    this.videoLocation = videoLocation;
    return this;
  }

  public void unsetVideoLocation() {
    this.videoLocation = null;
  }

  /** Returns true if field videoLocation is set (has been assigned a value) and false otherwise */
  public boolean isSetVideoLocation() {
    return this.videoLocation != null;
  }

  /**
   * Passing true does nothing, since presence is defined only by videoLocation being non-null.
   */
  public void setVideoLocationIsSet(boolean value) {
    if (!value) {
      this.videoLocation = null;
    }
  }

  public byte[] getThumbnailData() {
    // rightSize trims the buffer to its remaining bytes, and the setter then stores a fresh copy,
    // so the returned array is the struct's own stored array and edits to it change the struct;
    // each call replaces the stored buffer.
    setThumbnailData(TBaseHelper.rightSize(thumbnailData));
    return thumbnailData == null ? null : thumbnailData.array();
  }

  public ByteBuffer bufferForThumbnailData() {
    // Returns an independent copy, so callers can move its position or edit it without affecting
    // the struct.
    return TBaseHelper.copyBinary(thumbnailData);
  }

  public VideoToPost setThumbnailData(byte[] thumbnailData) {
    // Copies the array so later changes to the caller's array do not reach the struct.
    this.thumbnailData = thumbnailData == null ? (ByteBuffer)null : ByteBuffer.wrap(Arrays.copyOf(thumbnailData, thumbnailData.length));
    return this;
  }

  public VideoToPost setThumbnailData(ByteBuffer thumbnailData) {
    this.thumbnailData = TBaseHelper.copyBinary(thumbnailData);
    return this;
  }

  public void unsetThumbnailData() {
    this.thumbnailData = null;
  }

  /** Returns true if field thumbnailData is set (has been assigned a value) and false otherwise */
  public boolean isSetThumbnailData() {
    return this.thumbnailData != null;
  }

  public void setThumbnailDataIsSet(boolean value) {
    if (!value) {
      this.thumbnailData = null;
    }
  }

  /**
   * A null value unsets the field; for THUMBNAIL_DATA the value must be a ByteBuffer, as a byte[]
   * would fail the cast.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case VIDEO_LOCATION:
      if (value == null) {
        unsetVideoLocation();
      } else {
        setVideoLocation((BinaryDataLocation)value);
      }
      break;

    case THUMBNAIL_DATA:
      if (value == null) {
        unsetThumbnailData();
      } else {
        setThumbnailData((ByteBuffer)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case VIDEO_LOCATION:
      return getVideoLocation();

    case THUMBNAIL_DATA:
      // Returns a byte[] via getThumbnailData, not the ByteBuffer that setFieldValue accepts.
      return getThumbnailData();

    }
    // Only reached for a constant with no case above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case VIDEO_LOCATION:
      return isSetVideoLocation();
    case THUMBNAIL_DATA:
      return isSetThumbnailData();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof VideoToPost)
      return this.equals((VideoToPost)that);
    return false;
  }

  public boolean equals(VideoToPost that) {
    if (that == null)
      return false;

    // Two unset fields count as equal; if only one side is set the structs differ.
    boolean this_present_videoLocation = true && this.isSetVideoLocation();
    boolean that_present_videoLocation = true && that.isSetVideoLocation();
    if (this_present_videoLocation || that_present_videoLocation) {
      if (!(this_present_videoLocation && that_present_videoLocation))
        return false;
      if (!this.videoLocation.equals(that.videoLocation))
        return false;
    }

    boolean this_present_thumbnailData = true && this.isSetThumbnailData();
    boolean that_present_thumbnailData = true && that.isSetThumbnailData();
    if (this_present_thumbnailData || that_present_thumbnailData) {
      if (!(this_present_thumbnailData && that_present_thumbnailData))
        return false;
      // ByteBuffer.equals compares the remaining bytes, so buffers with the same content but
      // different backing arrays are equal.
      if (!this.thumbnailData.equals(that.thumbnailData))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Presence flags are hashed alongside values, keeping the hash consistent with equals, which
    // also treats presence as significant.
    List<Object> list = new ArrayList<Object>();

    boolean present_videoLocation = true && (isSetVideoLocation());
    list.add(present_videoLocation);
    if (present_videoLocation)
      list.add(videoLocation);

    boolean present_thumbnailData = true && (isSetThumbnailData());
    list.add(present_thumbnailData);
    if (present_thumbnailData)
      list.add(thumbnailData);

    return list.hashCode();
  }

  public int compareTo(VideoToPost other) {
    // Objects of different runtime classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false first, so a struct with the field unset sorts before one with it
    // set.
    lastComparison = Boolean.valueOf(isSetVideoLocation()).compareTo(other.isSetVideoLocation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVideoLocation()) {
      lastComparison = TBaseHelper.compareTo(this.videoLocation, other.videoLocation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetThumbnailData()).compareTo(other.isSetThumbnailData());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetThumbnailData()) {
      lastComparison = TBaseHelper.compareTo(this.thumbnailData, other.thumbnailData);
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
    // Dispatches to the standard or tuple scheme chosen by the protocol.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("VideoToPost(");

    sb.append("videoLocation:");
    // videoLocation is always printed, even when null, while thumbnailData appears only when set.
    if (this.videoLocation == null) {
      sb.append("null");
    } else {
      sb.append(this.videoLocation);
    }
    if (isSetThumbnailData()) {
      sb.append(", ");
      sb.append("thumbnailData:");
      if (this.thumbnailData == null) {
        sb.append("null");
      } else {
        TBaseHelper.toString(this.thumbnailData, sb);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks the required field first, then asks the nested location to validate itself.
   */
  public void validate() throws TException {
    // check for required fields
    if (videoLocation == null) {
      throw new TProtocolException("Required field 'videoLocation' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (videoLocation != null) {
      videoLocation.validate();
    }
  }

  /**
   * Java serialization writes the struct with the compact protocol; TException is wrapped so it
   * fits the IOException contract.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Reads back what writeObject produced, using the same compact protocol.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class VideoToPostStandardSchemeFactory implements SchemeFactory {
    public VideoToPostStandardScheme createScheme() {
      return new VideoToPostStandardScheme();
    }

	@Override
    public IScheme getScheme() {
	     // Builds a new scheme object on every call.
	     return createScheme();
    }
  }

  private static class VideoToPostStandardScheme extends StandardScheme {

    @Override
    public void write(TProtocol oprot, TBase struct) throws TException {
	    writeFields(oprot, (VideoToPost)struct);
    }

    @Override
    public void read(TProtocol iprot, TBase struct) throws TException {
	    readFields(iprot, (VideoToPost)struct);
    }

    /**
     * Reads fields until the stop marker; unknown ids and fields whose wire type does not match
     * are skipped, so input from writers with extra or differently typed fields still parses.
     */
    public void readFields(TProtocol iprot, VideoToPost struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // VIDEO_LOCATION
            if (schemeField.type == 12) {
              // A fresh location is built for each occurrence, so a repeated field id leaves the
              // last value read.
              struct.videoLocation = new BinaryDataLocation();
              struct.videoLocation.read(iprot);
              struct.setVideoLocationIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // THUMBNAIL_DATA
            if (schemeField.type == 11) {
              struct.thumbnailData = iprot.readBinary();
              struct.setThumbnailDataIsSet(true);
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

      // Validation runs only after the whole struct is consumed, so a missing videoLocation throws
      // once the input is fully read.
      struct.validate();
    }

    public void writeFields(TProtocol oprot, VideoToPost struct) throws TException {
      // Validating before writing anything means a struct without videoLocation produces no
      // partial output.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.videoLocation != null) {
        oprot.writeFieldBegin(VIDEO_LOCATION_FIELD_DESC);
        struct.videoLocation.write(oprot);
        oprot.writeFieldEnd();
      }
      // Unset optional fields are left out entirely rather than written as empty.
      if (struct.thumbnailData != null) {
        if (struct.isSetThumbnailData()) {
          oprot.writeFieldBegin(THUMBNAIL_DATA_FIELD_DESC);
          oprot.writeBinary(struct.thumbnailData);
          oprot.writeFieldEnd();
        }
      }
      // The stop marker is what ends the read loop in readFields.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class VideoToPostTupleSchemeFactory implements SchemeFactory {
    public VideoToPostTupleScheme createScheme() {
      return new VideoToPostTupleScheme();
    }

	@Override
    public IScheme getScheme() {
	     return createScheme();
    }
  }

  private static class VideoToPostTupleScheme extends TupleScheme<VideoToPost> {

    @Override
    public void write(TProtocol prot, VideoToPost struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The tuple format has no field headers, so the order here must match read exactly;
      // videoLocation is written with no presence bit because it is required.
      struct.videoLocation.write(oprot);
      BitSet optionals = new BitSet();
      if (struct.isSetThumbnailData()) {
        optionals.set(0);
      }
      // One bit wide: bit 0 tells the reader whether thumbnail bytes follow, e.g. an unset
      // thumbnail writes a cleared bit and nothing after it.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetThumbnailData()) {
        oprot.writeBinary(struct.thumbnailData);
      }
    }

    @Override
    public void read(TProtocol prot, VideoToPost struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Mirrors write: the location is always read first, then the one-bit set read with the same
      // width of 1.
      struct.videoLocation = new BinaryDataLocation();
      struct.videoLocation.read(iprot);
      struct.setVideoLocationIsSet(true);
      BitSet incoming = iprot.readBitSet(1);
      // Thumbnail bytes are read only when bit 0 is set, leaving the field null otherwise.
      if (incoming.get(0)) {
        struct.thumbnailData = iprot.readBinary();
        struct.setThumbnailDataIsSet(true);
      }
    }
  }

}
