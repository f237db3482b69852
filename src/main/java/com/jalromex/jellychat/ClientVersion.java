/*
 * ClientVersion is a Thrift struct holding an optional platform string, an optional version string
 * and an optional debug flag, each of which can be absent. The two strings count as absent when
 * null, while the primitive flag's presence lives in a separate bit field. Equality, hashing,
 * ordering and toString all look at presence first and at values only for fields that are present.
 * Serialization goes through a scheme picked from the protocol in use: a tagged field-by-field
 * form, or a compact tuple form led by a presence bit set. Java serialization reuses the Thrift
 * path through the compact protocol.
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

import org.apache.thrift.EncodingUtils;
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

public class ClientVersion implements Serializable, Cloneable, Comparable<ClientVersion>, TBase<ClientVersion, ClientVersion._Fields> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme's write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ClientVersion");

  /**
   * Each descriptor's id and wire type must agree with the matching _Fields constant and with the
   * case labels in the standard scheme's read switch, or written fields would be skipped when read
   * back.
   */
  private static final TField PLATFORM_FIELD_DESC = new TField("platform", TType.STRING, (short)1);
  private static final TField VERSION_FIELD_DESC = new TField("version", TType.STRING, (short)2);
  private static final TField IS_DEBUG_FIELD_DESC = new TField("isDebug", TType.BOOL, (short)3);

  /**
   * Read and write look up a factory here by the protocol's scheme class; a protocol reporting any
   * class other than these two finds no entry.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ClientVersionStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ClientVersionTupleSchemeFactory());
  }

  /**
   * A null platform or version means the field is unset; there is no separate flag for them.
   */
  public String platform; // optional
  public String version; // optional
  /**
   * A primitive cannot be null, so whether isDebug is set is tracked by bit __ISDEBUG_ISSET_ID of
   * __isset_bitfield rather than by its value.
   */
  public boolean isDebug; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    PLATFORM((short)1, "platform"),
    VERSION((short)2, "version"),
    IS_DEBUG((short)3, "isDebug");

    /**
     * Filled once in the static block below from every constant, keyed by field name.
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
      // Unknown ids return null rather than throwing; fieldForId passes this result straight
      // through.
      switch(fieldId) {
        case 1: // PLATFORM
          return PLATFORM;
        case 2: // VERSION
          return VERSION;
        case 3: // IS_DEBUG
          return IS_DEBUG;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but an unknown id becomes an IllegalArgumentException
      // naming the id.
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
  private static final int __ISDEBUG_ISSET_ID = 0;
  /**
   * Only bit 0 is used, marking isDebug as set; the other bits stay zero.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.PLATFORM,_Fields.VERSION,_Fields.IS_DEBUG};
  /**
   * Per-field metadata keyed by _Fields, wrapped read-only; the static block below also registers
   * it under this class so Thrift's metadata lookup can find it by class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PLATFORM, new FieldMetaData("platform", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.VERSION, new FieldMetaData("version", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.IS_DEBUG, new FieldMetaData("isDebug", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ClientVersion.class, metaDataMap);
  }

  public ClientVersion() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ClientVersion(ClientVersion other) {
    // Copying the bit field first carries over whether isDebug is set along with its value; the
    // strings are immutable, so sharing the references is enough.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetPlatform()) {
      this.platform = other.platform;
    }
    if (other.isSetVersion()) {
      this.version = other.version;
    }
    // Copied whether or not the flag is set; an unset flag still holds whatever value it last had.
    this.isDebug = other.isDebug;
  }

  public ClientVersion deepCopy() {
    return new ClientVersion(this);
  }

  @Override
  public void clear() {
    this.platform = null;
    this.version = null;
    // Clearing the presence bit and zeroing the value together leaves the object equal to a
    // freshly built one.
    setIsDebugIsSet(false);
    this.isDebug = false;
  }

  public String getPlatform() {
    return this.platform;
  }

  /**
   * Passing null leaves the field unset, since presence is just a non-null check; returns this so
   * setters can be chained.
   */
  public ClientVersion setPlatform(String platform) {
    this.platform = platform;
    return this;
  }

  public void unsetPlatform() {
    this.platform = null;
  }

  /** Returns true if field platform is set (has been assigned a value) and false otherwise */
  public boolean isSetPlatform() {
    return this.platform != null;
  }

  /**
   * Passing true does nothing, because presence follows from the value; only false has an effect,
   * nulling the field.
   */
  public void setPlatformIsSet(boolean value) {
    if (!value) {
      this.platform = null;
    }
  }

  public String getVersion() {
    return this.version;
  }

  public ClientVersion setVersion(String version) {
    this.version = version;
    return this;
  }

  public void unsetVersion() {
    this.version = null;
  }

  /** Returns true if field version is set (has been assigned a value) and false otherwise */
  public boolean isSetVersion() {
    return this.version != null;
  }

  public void setVersionIsSet(boolean value) {
    if (!value) {
      this.version = null;
    }
  }

  public boolean isIsDebug() {
    return this.isDebug;
  }

  /**
   * Sets the presence bit too, so setting false still counts as set and gets written.
   */
  public ClientVersion setIsDebug(boolean isDebug) {
    this.isDebug = isDebug;
    setIsDebugIsSet(true);
    return this;
  }

  public void unsetIsDebug() {
    // Only the presence bit is cleared; the stored value stays, so isIsDebug can still return true
    // after this call.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISDEBUG_ISSET_ID);
  }

  /** Returns true if field isDebug is set (has been assigned a value) and false otherwise */
  public boolean isSetIsDebug() {
    return EncodingUtils.testBit(__isset_bitfield, __ISDEBUG_ISSET_ID);
  }

  public void setIsDebugIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISDEBUG_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by _Fields: a null value unsets the field, anything else is cast to the
   * field's type, so a wrong type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PLATFORM:
      if (value == null) {
        unsetPlatform();
      } else {
        setPlatform((String)value);
      }
      break;

    case VERSION:
      if (value == null) {
        unsetVersion();
      } else {
        setVersion((String)value);
      }
      break;

    case IS_DEBUG:
      if (value == null) {
        unsetIsDebug();
      } else {
        setIsDebug((Boolean)value);
      }
      break;

    }
  }

  /**
   * isDebug comes back boxed even when unset, so a caller cannot tell false from absent here; use
   * isSet for that.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PLATFORM:
      return getPlatform();

    case VERSION:
      return getVersion();

    case IS_DEBUG:
      return isIsDebug();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected up front rather than reaching the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case PLATFORM:
      return isSetPlatform();
    case VERSION:
      return isSetVersion();
    case IS_DEBUG:
      return isSetIsDebug();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ClientVersion)
      return this.equals((ClientVersion)that);
    return false;
  }

  /**
   * Per field: both absent counts as a match, exactly one present makes the objects unequal, and
   * both present compares the values. Example: two objects with isDebug unset, one holding true
   * and the other false, are equal, because unset values are never compared.
   */
  public boolean equals(ClientVersion that) {
    if (that == null)
      return false;

    boolean this_present_platform = true && this.isSetPlatform();
    boolean that_present_platform = true && that.isSetPlatform();
    if (this_present_platform || that_present_platform) {
      if (!(this_present_platform && that_present_platform))
        return false;
      if (!this.platform.equals(that.platform))
        return false;
    }

    boolean this_present_version = true && this.isSetVersion();
    boolean that_present_version = true && that.isSetVersion();
    if (this_present_version || that_present_version) {
      if (!(this_present_version && that_present_version))
        return false;
      if (!this.version.equals(that.version))
        return false;
    }

    boolean this_present_isDebug = true && this.isSetIsDebug();
    boolean that_present_isDebug = true && that.isSetIsDebug();
    if (this_present_isDebug || that_present_isDebug) {
      if (!(this_present_isDebug && that_present_isDebug))
        return false;
      if (this.isDebug != that.isDebug)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds its presence flag and, only when present, its value, matching equals so that
    // equal objects get equal hashes.
    List<Object> list = new ArrayList<Object>();

    boolean present_platform = true && (isSetPlatform());
    list.add(present_platform);
    if (present_platform)
      list.add(platform);

    boolean present_version = true && (isSetVersion());
    list.add(present_version);
    if (present_version)
      list.add(version);

    boolean present_isDebug = true && (isSetIsDebug());
    list.add(present_isDebug);
    if (present_isDebug)
      list.add(isDebug);

    return list.hashCode();
  }

  @Override
  public int compareTo(ClientVersion other) {
    // When either object is a subclass, ordering falls back to comparing class names.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared before value, and Boolean false sorts before true, so an unset field
    // orders first. Example: this with no platform against other with one gives false versus true,
    // a negative result, and no later field is checked.
    lastComparison = Boolean.valueOf(isSetPlatform()).compareTo(other.isSetPlatform());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPlatform()) {
      lastComparison = TBaseHelper.compareTo(this.platform, other.platform);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVersion()).compareTo(other.isSetVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVersion()) {
      lastComparison = TBaseHelper.compareTo(this.version, other.version);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsDebug()).compareTo(other.isSetIsDebug());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsDebug()) {
      lastComparison = TBaseHelper.compareTo(this.isDebug, other.isDebug);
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
    // Picks the standard or tuple scheme matching the protocol and lets it fill this object in
    // place.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ClientVersion(");
    boolean first = true;

    if (isSetPlatform()) {
      sb.append("platform:");
      if (this.platform == null) {
        sb.append("null");
      } else {
        sb.append(this.platform);
      }
      first = false;
    }
    if (isSetVersion()) {
      if (!first) sb.append(", ");
      sb.append("version:");
      if (this.version == null) {
        sb.append("null");
      } else {
        sb.append(this.version);
      }
      first = false;
    }
    if (isSetIsDebug()) {
      if (!first) sb.append(", ");
      sb.append("isDebug:");
      sb.append(this.isDebug);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * All fields are optional, so there is nothing to check; both scheme paths call it anyway.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Java serialization writes the struct onto the object stream with the compact protocol,
   * wrapping any TException in an IOException.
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
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      // Reads with the same compact protocol writeObject used, so the two must stay in step.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class ClientVersionStandardSchemeFactory implements SchemeFactory {
    public ClientVersionStandardScheme getScheme() {
      return new ClientVersionStandardScheme();
    }
  }

  /**
   * Tagged format: every field carries its id and type, so fields may arrive in any order or not
   * at all.
   */
  private static class ClientVersionStandardScheme extends StandardScheme<ClientVersion> {

    public void read(TProtocol iprot, ClientVersion struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Loops over field headers until the STOP marker; fields missing from the stream keep
        // whatever value the object already had.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // PLATFORM
            // A known id with an unexpected wire type is skipped rather than misread.
            if (schemeField.type == TType.STRING) {
              struct.platform = iprot.readString();
              struct.setPlatformIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // VERSION
            if (schemeField.type == TType.STRING) {
              struct.version = iprot.readString();
              struct.setVersionIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // IS_DEBUG
            if (schemeField.type == TType.BOOL) {
              struct.isDebug = iprot.readBool();
              struct.setIsDebugIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped, so data carrying extra fields still reads.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, ClientVersion struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Only non-null strings are written, so an unset field produces no bytes at all.
      if (struct.platform != null) {
        if (struct.isSetPlatform()) {
          oprot.writeFieldBegin(PLATFORM_FIELD_DESC);
          oprot.writeString(struct.platform);
          oprot.writeFieldEnd();
        }
      }
      if (struct.version != null) {
        if (struct.isSetVersion()) {
          oprot.writeFieldBegin(VERSION_FIELD_DESC);
          oprot.writeString(struct.version);
          oprot.writeFieldEnd();
        }
      }
      // The flag is written whenever its presence bit is set, even when its value is false.
      if (struct.isSetIsDebug()) {
        oprot.writeFieldBegin(IS_DEBUG_FIELD_DESC);
        oprot.writeBool(struct.isDebug);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop; leaving it out would make the reader run
      // on into the following data.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ClientVersionTupleSchemeFactory implements SchemeFactory {
    public ClientVersionTupleScheme getScheme() {
      return new ClientVersionTupleScheme();
    }
  }

  /**
   * Compact format with no field headers: a presence bit set comes first, then only the present
   * values, in field order.
   */
  private static class ClientVersionTupleScheme extends TupleScheme<ClientVersion> {

    @Override
    public void write(TProtocol prot, ClientVersion struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bits 0, 1 and 2 stand for platform, version and isDebug. Example: with platform and
      // isDebug set, bits 0 and 2 are written, followed by the platform string and then the
      // boolean.
      BitSet optionals = new BitSet();
      if (struct.isSetPlatform()) {
        optionals.set(0);
      }
      if (struct.isSetVersion()) {
        optionals.set(1);
      }
      if (struct.isSetIsDebug()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetPlatform()) {
        oprot.writeString(struct.platform);
      }
      if (struct.isSetVersion()) {
        oprot.writeString(struct.version);
      }
      if (struct.isSetIsDebug()) {
        oprot.writeBool(struct.isDebug);
      }
    }

    @Override
    public void read(TProtocol prot, ClientVersion struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads a bit set of the same width of 3 and then the values in the same order as write,
      // since there are no tags to realign a mismatched reader.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.platform = iprot.readString();
        struct.setPlatformIsSet(true);
      }
      if (incoming.get(1)) {
        struct.version = iprot.readString();
        struct.setVersionIsSet(true);
      }
      if (incoming.get(2)) {
        struct.isDebug = iprot.readBool();
        struct.setIsDebugIsSet(true);
      }
    }
  }

}
