/*
 * Carries one optional bio string as an Apache Thrift struct with field id 1 and encodes it over
 * any TProtocol. read and write pick the standard or tuple scheme from the schemes map by the
 * protocol's scheme class. The standard form writes a tagged string field and then a stop marker,
 * while the tuple form writes a one-bit presence set and then the string. Presence is bio being
 * non-null, and Java serialization goes through the same path using the compact protocol.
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

public class ProfileBioUpdate implements Serializable, Cloneable, Comparable<ProfileBioUpdate>, TBase<ProfileBioUpdate, ProfileBioUpdate._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("ProfileBioUpdate");

  /**
   * Field id 1 with string wire type. The standard reader accepts id 1 only when the incoming type
   * is also STRING.
   */
  private static final TField BIO_FIELD_DESC = new TField("bio", TType.STRING, (short)1);

  /**
   * Keyed by the scheme class a protocol reports. The static block fills both entries at class
   * load, and read and write depend on them being present.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ProfileBioUpdateStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ProfileBioUpdateTupleSchemeFactory());
  }

  /**
   * Null marks the bio as absent; no other presence flag exists.
   */
  public String bio; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Pairs wire id 1 with the name "bio"; both lookup methods resolve to this constant.
     */
    BIO((short)1, "bio");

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
      // Only id 1 resolves; any other id returns null for the caller to handle.
      switch(fieldId) {
        case 1: // BIO
          return BIO;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns a null lookup into an IllegalArgumentException naming the id. For example, id 2
      // gives "Field 2 doesn't exist!".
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

  private static final _Fields optionals[] = {_Fields.BIO};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Registered as an optional plain string. The frozen map is also recorded under this class for
    // generic metadata lookups.
    tmpMap.put(_Fields.BIO, new FieldMetaData("bio", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ProfileBioUpdate.class, metaDataMap);
  }

  public ProfileBioUpdate() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ProfileBioUpdate(ProfileBioUpdate other) {
    // Java strings are immutable, so sharing the reference gives a copy that changes to neither
    // object can affect.
    if (other.isSetBio()) {
      this.bio = other.bio;
    }
  }

  public ProfileBioUpdate deepCopy() {
    return new ProfileBioUpdate(this);
  }

  @Override
  public void clear() {
    this.bio = null;
  }

  public String getBio() {
    return this.bio;
  }

  public ProfileBioUpdate setBio(String bio) {
    this.bio = bio;
    return this;
  }

  public void unsetBio() {
    this.bio = null;
  }

  /** Returns true if field bio is set (has been assigned a value) and false otherwise */
  public boolean isSetBio() {
    return this.bio != null;
  }

  /**
   * Only false has an effect, and it clears bio. True changes nothing because the string reference
   * itself signals presence.
   */
  public void setBioIsSet(boolean value) {
    if (!value) {
      this.bio = null;
    }
  }

  /**
   * Null unsets the bio, and any other value is cast to String, so a different type throws
   * ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case BIO:
      if (value == null) {
        unsetBio();
      } else {
        setBio((String)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case BIO:
      return getBio();

    }
    // Reached only if a _Fields constant has no case above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case BIO:
      return isSetBio();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ProfileBioUpdate)
      return this.equals((ProfileBioUpdate)that);
    return false;
  }

  public boolean equals(ProfileBioUpdate that) {
    if (that == null)
      return false;

    // Two absent bios are equal. When both are present the comparison uses String.equals, so any
    // difference in case or whitespace makes them unequal.
    boolean this_present_bio = true && this.isSetBio();
    boolean that_present_bio = true && that.isSetBio();
    if (this_present_bio || that_present_bio) {
      if (!(this_present_bio && that_present_bio))
        return false;
      if (!this.bio.equals(that.bio))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the list [present, bio] so that equal objects get equal hashes. For example, an unset
    // bio gives the list [false], which hashes to 1268.
    List<Object> list = new ArrayList<Object>();

    boolean present_bio = true && (isSetBio());
    list.add(present_bio);
    if (present_bio)
      list.add(bio);

    return list.hashCode();
  }

  @Override
  public int compareTo(ProfileBioUpdate other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset bio sorts before a set one. When both are set, TBaseHelper orders the two strings.
    lastComparison = Boolean.valueOf(isSetBio()).compareTo(other.isSetBio());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBio()) {
      lastComparison = TBaseHelper.compareTo(this.bio, other.bio);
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
    // Dispatches to the standard or tuple scheme according to the class the protocol reports from
    // getScheme().
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ProfileBioUpdate(");
    boolean first = true;

    // An unset bio prints as "ProfileBioUpdate()", and a bio of hi prints as
    // "ProfileBioUpdate(bio:hi)".
    if (isSetBio()) {
      sb.append("bio:");
      if (this.bio == null) {
        sb.append("null");
      } else {
        sb.append(this.bio);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * There are no required fields and no nested structs, so this accepts every state. It is still
   * called after each standard read and before each standard write.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * The Java serialized form is the compact-protocol encoding of the struct, and a TException
   * surfaces as an IOException.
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
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class ProfileBioUpdateStandardSchemeFactory implements SchemeFactory {
    public ProfileBioUpdateStandardScheme getScheme() {
      return new ProfileBioUpdateStandardScheme();
    }
  }

  private static class ProfileBioUpdateStandardScheme extends StandardScheme<ProfileBioUpdate> {

    public void read(TProtocol iprot, ProfileBioUpdate struct) throws TException {
      TField schemeField;
      // Consumes tagged fields until the stop marker ends the struct.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // BIO
            // Decodes the string only when the wire type matches; otherwise the value is skipped
            // and bio keeps its prior value.
            if (schemeField.type == TType.STRING) {
              struct.bio = iprot.readString();
              struct.setBioIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Fields with unknown ids are skipped so they do not abort the read.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, ProfileBioUpdate struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An absent bio writes no field, so the output is just the struct begin and the stop marker.
      if (struct.bio != null) {
        if (struct.isSetBio()) {
          oprot.writeFieldBegin(BIO_FIELD_DESC);
          oprot.writeString(struct.bio);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ProfileBioUpdateTupleSchemeFactory implements SchemeFactory {
    public ProfileBioUpdateTupleScheme getScheme() {
      return new ProfileBioUpdateTupleScheme();
    }
  }

  private static class ProfileBioUpdateTupleScheme extends TupleScheme<ProfileBioUpdate> {

    @Override
    public void write(TProtocol prot, ProfileBioUpdate struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 stands for bio. Its width of 1 and its position must match the reader below.
      BitSet optionals = new BitSet();
      if (struct.isSetBio()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetBio()) {
        oprot.writeString(struct.bio);
      }
    }

    @Override
    public void read(TProtocol prot, ProfileBioUpdate struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(1);
      // When bit 0 is clear no string is read and bio is left as it was on this instance.
      if (incoming.get(0)) {
        struct.bio = iprot.readString();
        struct.setBioIsSet(true);
      }
    }
  }

}
