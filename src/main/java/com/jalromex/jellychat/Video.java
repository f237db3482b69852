/*
 * Holds one video as a Thrift struct: a required list of video locations, an optional thumbnail
 * location, and a duration that lives only in memory. The struct is filled from a Gson object by
 * parseJson, or from a Thrift protocol by read(). write() sends it back out the same way. Both
 * read() and write() look up a scheme in a static map keyed by the protocol's scheme class.
 * Field-tagged protocols go through the standard scheme, which validates the struct.
 * TTupleProtocol goes through the tuple scheme, which writes fields in a fixed order with no ids.
 * Set-ness is tracked purely by null checks on the two Thrift fields.
 */
package com.jalromex.jellychat;

import com.google.gson.JsonArray;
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
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class Video implements org.apache.thrift.TBase<Video, Video._Fields>, java.io.Serializable, Cloneable, Comparable<Video> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Video");

  /**
   * Each descriptor pairs a field name with its wire type and id; ids 1 and 2 must match _Fields
   * and the cases in the standard read switch, or fields will be skipped on read.
   */
  private static final org.apache.thrift.protocol.TField VIDEO_LOCATIONS_FIELD_DESC = new org.apache.thrift.protocol.TField("videoLocations", org.apache.thrift.protocol.TType.LIST, (short)1);
  private static final org.apache.thrift.protocol.TField THUMBNAIL_LOCATION_FIELD_DESC = new org.apache.thrift.protocol.TField("thumbnailLocation", org.apache.thrift.protocol.TType.STRUCT, (short)2);

  /**
   * Filled once in the static block below; read() and write() fetch the factory by the protocol's
   * scheme class, so only the standard and tuple schemes are supported.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new VideoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new VideoTupleSchemeFactory());
  }

  /**
   * Null means unset; validate() rejects a null list, so it must be assigned before any
   * standard-scheme write.
   */
  public List<BinaryDataLocation> videoLocations; // required
  /**
   * Null means unset, and then it is left off the wire.
   */
  public BinaryDataLocation thumbnailLocation; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    VIDEO_LOCATIONS((short)1, "videoLocations"),
    THUMBNAIL_LOCATION((short)2, "thumbnailLocation");

    /**
     * Built once from every constant's field name, so findByName is a map lookup and returns null
     * for unknown names.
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
      // Unknown ids give null rather than throwing, which lets fieldForId callers treat the field
      // as unrecognised.
      switch(fieldId) {
        case 1: // VIDEO_LOCATIONS
          return VIDEO_LOCATIONS;
        case 2: // THUMBNAIL_LOCATION
          return THUMBNAIL_LOCATION;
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

  private static final _Fields optionals[] = {_Fields.THUMBNAIL_LOCATION};
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keyed by _Fields is wrapped read-only and then registered globally under
    // Video.class, so Thrift metadata lookups by class find these two entries.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.VIDEO_LOCATIONS, new org.apache.thrift.meta_data.FieldMetaData("videoLocations", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, BinaryDataLocation.class))));
    tmpMap.put(_Fields.THUMBNAIL_LOCATION, new org.apache.thrift.meta_data.FieldMetaData("thumbnailLocation", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, BinaryDataLocation.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Video.class, metaDataMap);
  }
  
  /**
   * Set only by parseJson and read only by getDuration; read/write, equals, hashCode, compareTo,
   * clear and the copy constructor do not touch it.
   */
  private int videoDuration;
  
  /**
   * Each recognised key is applied only when present and not JSON null, so missing keys leave the
   * matching field as it was; Gson throws if a value can't be read as the expected type.
   */
  public void parseJson(JsonObject json) {
    // A thumbnail string becomes a fresh BinaryDataLocation whose location is that string,
    // replacing any earlier thumbnail.
    if(json.has("thumbnailSrc") && !json.get("thumbnailSrc").isJsonNull()){
      thumbnailLocation = new BinaryDataLocation();
      thumbnailLocation.location = json.get("thumbnailSrc").getAsString();
    }
    if(json.has("videoDuration") && !json.get("videoDuration").isJsonNull()){
      videoDuration = json.get("videoDuration").getAsInt();
    }
    if(json.has("videoSrc") && !json.get("videoSrc").isJsonNull()){
      JsonArray videoSources = json.get("videoSrc").getAsJsonArray();
      // An empty array leaves videoLocations untouched, so on a fresh Video it stays null and
      // validate() would then reject the struct.
      if(videoSources.size() > 0){
        // Replaces any earlier list instead of appending; ["a.mp4","b.mp4"] yields two entries in
        // array order, each wrapping one string.
        videoLocations = new ArrayList<BinaryDataLocation>();
        for (int i = 0; i < videoSources.size(); i++){
          BinaryDataLocation location = new BinaryDataLocation();
          location.location = videoSources.get(i).getAsString();
          videoLocations.add(location);
        }
      }
    }
  }

  public Video() {
  }

  public Video(
    List<BinaryDataLocation> videoLocations)
  {
    this();
    // Stores the caller's list reference itself, so later changes to that list show up here.
    this.videoLocations = videoLocations;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Video(Video other) {
    // Each element is rebuilt through BinaryDataLocation's copy constructor, so the new list
    // shares no elements with other; unset fields stay null.
    if (other.isSetVideoLocations()) {
      List<BinaryDataLocation> copiedLocations = new ArrayList<BinaryDataLocation>(other.videoLocations.size());
      for (BinaryDataLocation other_element : other.videoLocations) {
        copiedLocations.add(new BinaryDataLocation(other_element));
      }
      this.videoLocations = copiedLocations;
    }
    if (other.isSetThumbnailLocation()) {
      this.thumbnailLocation = new BinaryDataLocation(other.thumbnailLocation);
    }
  }

  @Override
  public Video deepCopy() {
    return new Video(this);
  }

  @Override
  public void clear() {
    // Both fields return to the unset state that the isSet methods and the serializers test for.
    this.videoLocations = null;
    this.thumbnailLocation = null;
  }

  public int getDuration(){
    return videoDuration;
  }
  
  public int getVideoLocationsSize() {
    // An unset list reports size 0, the same as an empty one.
    return (this.videoLocations == null) ? 0 : this.videoLocations.size();
  }

  public java.util.Iterator<BinaryDataLocation> getVideoLocationsIterator() {
    // Returns null, not an empty iterator, when the list is unset, so callers must check before
    // iterating.
    return (this.videoLocations == null) ? null : this.videoLocations.iterator();
  }

  public void addToVideoLocations(BinaryDataLocation elem) {
    // Creating the list on first add also marks the field as set.
    if (this.videoLocations == null) {
      this.videoLocations = new ArrayList<BinaryDataLocation>();
    }
    this.videoLocations.add(elem);
  }

  public List<BinaryDataLocation> getVideoLocations() {
    return this.videoLocations;
  }

  /**
   * Returns this so setters can be chained; passing null is the same as unsetting.
   */
  public Video setVideoLocations(List<BinaryDataLocation> videoLocations) {
    this.videoLocations = videoLocations;
    return this;
  }

  public void unsetVideoLocations() {
    this.videoLocations = null;
  }

  /** Returns true if field videoLocations is set (has been assigned a value) and false otherwise */
  public boolean isSetVideoLocations() {
    return this.videoLocations != null;
  }

  public void setVideoLocationsIsSet(boolean value) {
    // Set-ness is just a non-null field, so true changes nothing; only false has an effect,
    // clearing the list.
    if (!value) {
      this.videoLocations = null;
    }
  }

  public BinaryDataLocation getThumbnailLocation() {
    return this.thumbnailLocation;
  }

  public Video setThumbnailLocation(BinaryDataLocation thumbnailLocation) {
    this.thumbnailLocation = thumbnailLocation;
    return this;
  }

  public void unsetThumbnailLocation() {
    this.thumbnailLocation = null;
  }

  /** Returns true if field thumbnailLocation is set (has been assigned a value) and false otherwise */
  public boolean isSetThumbnailLocation() {
    return this.thumbnailLocation != null;
  }

  public void setThumbnailLocationIsSet(boolean value) {
    // As with the list flag, only false does anything.
    if (!value) {
      this.thumbnailLocation = null;
    }
  }

  @Override
  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field; any other value is cast unchecked, so a wrong type fails with
    // ClassCastException at the cast.
    switch (field) {
    case VIDEO_LOCATIONS:
      if (value == null) {
        unsetVideoLocations();
      } else {
        setVideoLocations((List<BinaryDataLocation>)value);
      }
      break;

    case THUMBNAIL_LOCATION:
      if (value == null) {
        unsetThumbnailLocation();
      } else {
        setThumbnailLocation((BinaryDataLocation)value);
      }
      break;

    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case VIDEO_LOCATIONS:
      return getVideoLocations();

    case THUMBNAIL_LOCATION:
      return getThumbnailLocation();

    }
    // A null field fails earlier with NullPointerException from the switch, so this is reached
    // only by a constant the switch does not handle.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // Null is rejected explicitly here, unlike in getFieldValue, where the switch itself throws.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case VIDEO_LOCATIONS:
      return isSetVideoLocations();
    case THUMBNAIL_LOCATION:
      return isSetThumbnailLocation();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof Video)
      return this.equals((Video)that);
    return false;
  }

  /**
   * Two unset fields count as equal; one set and one unset are unequal; set lists compare with
   * List.equals, element by element in order.
   */
  public boolean equals(Video that) {
    if (that == null)
      return false;

    boolean this_present_videoLocations = true && this.isSetVideoLocations();
    boolean that_present_videoLocations = true && that.isSetVideoLocations();
    if (this_present_videoLocations || that_present_videoLocations) {
      if (!(this_present_videoLocations && that_present_videoLocations))
        return false;
      if (!this.videoLocations.equals(that.videoLocations))
        return false;
    }

    boolean this_present_thumbnailLocation = true && this.isSetThumbnailLocation();
    boolean that_present_thumbnailLocation = true && that.isSetThumbnailLocation();
    if (this_present_thumbnailLocation || that_present_thumbnailLocation) {
      if (!(this_present_thumbnailLocation && that_present_thumbnailLocation))
        return false;
      if (!this.thumbnailLocation.equals(that.thumbnailLocation))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Adds a presence flag and then the value for each field, so objects equal under equals(Video)
    // get equal hashes; an unset field contributes only false.
    List<Object> list = new ArrayList<Object>();

    boolean present_videoLocations = true && (isSetVideoLocations());
    list.add(present_videoLocations);
    if (present_videoLocations)
      list.add(videoLocations);

    boolean present_thumbnailLocation = true && (isSetThumbnailLocation());
    list.add(present_thumbnailLocation);
    if (present_thumbnailLocation)
      list.add(thumbnailLocation);

    return list.hashCode();
  }

  @Override
  public int compareTo(Video other) {
    // Objects of different runtime classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts unset before set: this unset and other set gives false compareTo true,
    // which is -1.
    lastComparison = Boolean.valueOf(isSetVideoLocations()).compareTo(other.isSetVideoLocations());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVideoLocations()) {
      // Only reached when both lists are set, since the presence check above has already returned
      // otherwise.
      lastComparison = TBaseHelper.compareTo(this.videoLocations, other.videoLocations);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetThumbnailLocation()).compareTo(other.isSetThumbnailLocation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetThumbnailLocation()) {
      lastComparison = TBaseHelper.compareTo(this.thumbnailLocation, other.thumbnailLocation);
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
    // A protocol whose scheme class is missing from schemes makes get return null and this line
    // throws NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Same lookup as read(), so both directions use a matching scheme for a given protocol.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // videoLocations is always printed, even as "null", while the thumbnail appears only when set.
    StringBuilder sb = new StringBuilder("Video(");
    boolean first = true;

    sb.append("videoLocations:");
    if (this.videoLocations == null) {
      sb.append("null");
    } else {
      sb.append(this.videoLocations);
    }
    first = false;
    if (isSetThumbnailLocation()) {
      if (!first) sb.append(", ");
      sb.append("thumbnailLocation:");
      if (this.thumbnailLocation == null) {
        sb.append("null");
      } else {
        sb.append(this.thumbnailLocation);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Called after a standard-scheme read and before a standard-scheme write; the tuple scheme never
   * calls it.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (videoLocations == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'videoLocations' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (thumbnailLocation != null) {
      thumbnailLocation.validate();
    }
  }

  /**
   * Java serialization goes through Thrift's compact protocol; any TException is wrapped in
   * IOException to fit the stream contract.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Must stay the mirror of writeObject, because the bytes are compact-protocol data rather than
   * default Java serialization.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class VideoStandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      // Each call builds a new scheme instance.
      return createScheme();
    }

    public VideoStandardScheme createScheme() {
      return new VideoStandardScheme();
    }
  }

  private static class VideoStandardScheme extends StandardScheme {

    // Writes the struct through the scheme's write entry point
    @Override
    public void write(TProtocol prot, TBase base) throws TException {
      // Bridges the untyped TBase entry point to the typed write below; a non-Video base fails at
      // the cast.
      write(prot, (Video) base);
    }

    // Reads the struct through the scheme's read entry point
    @Override
    public void read(TProtocol prot, TBase base) throws TException {
      read(prot, (Video) base);
    }

    /**
     * Fields are read until STOP. A known id whose wire type matches is decoded. A mismatched type
     * or an unknown id is skipped. Fields absent from the input keep whatever value the struct
     * already held.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, Video struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // VIDEO_LOCATIONS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                // Presized to the declared count; each element is decoded by
                // BinaryDataLocation.read from the same protocol.
                struct.videoLocations = new ArrayList<BinaryDataLocation>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  BinaryDataLocation location;
                  location = new BinaryDataLocation();
                  location.read(iprot);
                  struct.videoLocations.add(location);
                }
                iprot.readListEnd();
              }
              // Has no effect, because the list was already assigned above.
              struct.setVideoLocationsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // THUMBNAIL_LOCATION
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.thumbnailLocation = new BinaryDataLocation();
              struct.thumbnailLocation.read(iprot);
              struct.setThumbnailLocationIsSet(true);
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
      // Throws if id 1 never arrived and the struct held no list beforehand.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, Video struct) throws org.apache.thrift.TException {
      // Validating first means a missing required list fails before any bytes are written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.videoLocations != null) {
        oprot.writeFieldBegin(VIDEO_LOCATIONS_FIELD_DESC);
        {
          // The header's element count is the list size, so the loop must write exactly that many
          // structs.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.videoLocations.size()));
          for (BinaryDataLocation location : struct.videoLocations)
          {
            location.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.thumbnailLocation != null) {
        if (struct.isSetThumbnailLocation()) {
          oprot.writeFieldBegin(THUMBNAIL_LOCATION_FIELD_DESC);
          struct.thumbnailLocation.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker is what ends the field loop in read().
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class VideoTupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return createScheme();
    }

    public VideoTupleScheme createScheme() {
      return new VideoTupleScheme();
    }
  }

  /**
   * No field ids or STOP marker are written. The order is fixed: list count, the elements, a 1-bit
   * presence set, then the thumbnail if set. Reader and writer must keep this exact order.
   */
  private static class VideoTupleScheme extends TupleScheme<Video> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Video struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      {
        // The required list is written with no null check, so videoLocations must be set before a
        // tuple write.
        oprot.writeI32(struct.videoLocations.size());
        for (BinaryDataLocation location : struct.videoLocations)
        {
          location.write(oprot);
        }
      }
      // Bit 0 marks the thumbnail; if it is set, the bit is 1 and the thumbnail struct follows the
      // bit set.
      BitSet optionals = new BitSet();
      if (struct.isSetThumbnailLocation()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetThumbnailLocation()) {
        struct.thumbnailLocation.write(oprot);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Video struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      {
        // The count comes from a bare i32 and is wrapped in a TList only to size the loop and the
        // list.
        TList list = new TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
        struct.videoLocations = new ArrayList<BinaryDataLocation>(list.size);
        for (int i = 0; i < list.size; ++i)
        {
          BinaryDataLocation location;
          location = new BinaryDataLocation();
          location.read(iprot);
          struct.videoLocations.add(location);
        }
      }
      struct.setVideoLocationsIsSet(true);
      // Reads the 1-bit set written by write(); a different width on either side shifts every
      // following byte.
      BitSet incoming = iprot.readBitSet(1);
      // A clear bit leaves thumbnailLocation as it was, since the struct is not cleared before
      // reading.
      if (incoming.get(0)) {
        struct.thumbnailLocation = new BinaryDataLocation();
        struct.thumbnailLocation.read(iprot);
        struct.setThumbnailLocationIsSet(true);
      }
    }
  }

}
