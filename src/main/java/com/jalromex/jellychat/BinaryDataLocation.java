/*
 * Holds a single optional string, location, that BadgeLevel uses for its image, and moves it to
 * and from Apache Thrift protocols. Presence is simply a non-null location, so there is no bit
 * field and the unset and setIsSet(false) calls just store null. read and write pick a scheme from
 * a static map using the protocol's scheme class: the standard scheme writes the value tagged with
 * field id 1 and skips unknown fields on input, while the tuple scheme writes a one-bit presence
 * mask followed by the string if it is present.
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

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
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

public class BinaryDataLocation implements Serializable, Cloneable, Comparable<BinaryDataLocation>, TBase<BinaryDataLocation, BinaryDataLocation._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("BinaryDataLocation");

  /**
   * Wire name, string type and id 1; the standard reader's case label and findByThriftId must use
   * the same id.
   */
  private static final TField LOCATION_FIELD_DESC = new TField("location", TType.STRING, (short)1);

  /**
   * Maps a protocol's reported scheme class to the factory that builds the matching reader or
   * writer, with a fresh scheme for each call.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new BinaryDataLocationStandardSchemeFactory());
    schemes.put(TupleScheme.class, new BinaryDataLocationTupleSchemeFactory());
  }

  /**
   * Null means absent, and every presence check in this class is a null test on this field.
   */
  public String location; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * The only field, with wire id 1; findByThriftId returns null for any other id.
     */
    LOCATION((short)1, "location");

    /**
     * Built once at class load from every constant, so a name lookup is a single map get and gives
     * null for an unknown name.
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
        case 1: // LOCATION
          return LOCATION;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns an unknown id into an IllegalArgumentException that names the id, instead of
      // returning null.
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

  private static final _Fields optionals[] = {_Fields.LOCATION};
  /**
   * Read-only and registered under BinaryDataLocation.class, which lets the library look up this
   * struct's field types by class, as BadgeLevel's metadata does when it refers to this type.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.LOCATION, new FieldMetaData("location", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(BinaryDataLocation.class, metaDataMap);
  }

  public BinaryDataLocation() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public BinaryDataLocation(BinaryDataLocation other) {
    // Copying the reference is enough because a String cannot change; an absent source leaves
    // location null.
    if (other.isSetLocation()) {
      this.location = other.location;
    }
  }

  public BinaryDataLocation deepCopy() {
    return new BinaryDataLocation(this);
  }

  @Override
  public void clear() {
    this.location = null;
  }

  public String getLocation() {
    return this.location;
  }

  /**
   * Storing null unsets the field, since presence is judged by non-null.
   */
  public BinaryDataLocation setLocation(String location) {
    this.location = location;
    return this;
  }

  public void unsetLocation() {
    this.location = null;
  }

  /** Returns true if field location is set (has been assigned a value) and false otherwise */
  public boolean isSetLocation() {
    return this.location != null;
  }

  /**
   * True is a no-op; the field only becomes present when a non-null string is stored.
   */
  public void setLocationIsSet(boolean value) {
    if (!value) {
      this.location = null;
    }
  }

  /**
   * A null value unsets location; any other value is cast to String, so a value of another type
   * throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case LOCATION:
      if (value == null) {
        unsetLocation();
      } else {
        setLocation((String)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case LOCATION:
      return getLocation();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Refuses a null field with IllegalArgumentException before the switch is reached.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case LOCATION:
      return isSetLocation();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof BinaryDataLocation)
      return this.equals((BinaryDataLocation)that);
    return false;
  }

  /**
   * Two absent locations are equal, a present and an absent one are not, and two present ones are
   * compared with String.equals.
   */
  public boolean equals(BinaryDataLocation that) {
    if (that == null)
      return false;

    boolean this_present_location = true && this.isSetLocation();
    boolean that_present_location = true && that.isSetLocation();
    if (this_present_location || that_present_location) {
      if (!(this_present_location && that_present_location))
        return false;
      if (!this.location.equals(that.location))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the list [false] when location is absent and [true, location] when present, so equal
    // objects always hash alike.
    List<Object> list = new ArrayList<Object>();

    boolean present_location = true && (isSetLocation());
    list.add(present_location);
    if (present_location)
      list.add(location);

    return list.hashCode();
  }

  @Override
  public int compareTo(BinaryDataLocation other) {
    // An absent location sorts before a present one; two present locations are ordered by string
    // comparison through TBaseHelper.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetLocation()).compareTo(other.isSetLocation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLocation()) {
      lastComparison = TBaseHelper.compareTo(this.location, other.location);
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
    // Fills this object in place using the reader for the protocol's scheme; an input without the
    // field leaves any earlier location untouched.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints BinaryDataLocation() when location is absent, otherwise the location value inside the
    // parentheses.
    StringBuilder sb = new StringBuilder("BinaryDataLocation(");
    boolean first = true;

    if (isSetLocation()) {
      sb.append("location:");
      if (this.location == null) {
        sb.append("null");
      } else {
        sb.append(this.location);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Does nothing because the struct has no required fields; BadgeLevel.validate still calls it
   * when an image location is present.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Java serialization stores the object as Thrift compact-protocol bytes, with any TException
   * wrapped in an IOException.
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
      // Needs no reset first because there is no presence bit field, only the location reference.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class BinaryDataLocationStandardSchemeFactory implements SchemeFactory {
    public BinaryDataLocationStandardScheme getScheme() {
      return new BinaryDataLocationStandardScheme();
    }
  }

  private static class BinaryDataLocationStandardScheme extends StandardScheme<BinaryDataLocation> {

    /**
     * Reads tagged fields until STOP and keeps id 1 only when it arrives as a string; a wrong type
     * or unknown id is skipped rather than rejected.
     */
    public void read(TProtocol iprot, BinaryDataLocation struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // LOCATION
            if (schemeField.type == TType.STRING) {
              struct.location = iprot.readString();
              struct.setLocationIsSet(true);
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

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    /**
     * Validates, then writes the location only when it is non-null, followed by the stop marker
     * the reader's loop waits for.
     */
    public void write(TProtocol oprot, BinaryDataLocation struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.location != null) {
        if (struct.isSetLocation()) {
          oprot.writeFieldBegin(LOCATION_FIELD_DESC);
          oprot.writeString(struct.location);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class BinaryDataLocationTupleSchemeFactory implements SchemeFactory {
    public BinaryDataLocationTupleScheme getScheme() {
      return new BinaryDataLocationTupleScheme();
    }
  }

  private static class BinaryDataLocationTupleScheme extends TupleScheme<BinaryDataLocation> {

    @Override
    public void write(TProtocol prot, BinaryDataLocation struct) throws TException {
      // The tuple form carries no ids: a one-bit mask is written first, then the string only when
      // bit 0 is set.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetLocation()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetLocation()) {
        oprot.writeString(struct.location);
      }
    }

    @Override
    public void read(TProtocol prot, BinaryDataLocation struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read exactly the one-bit width the writer used, or the string that follows would be
      // read from the wrong position.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.location = iprot.readString();
        struct.setLocationIsSet(true);
      }
    }
  }

}
