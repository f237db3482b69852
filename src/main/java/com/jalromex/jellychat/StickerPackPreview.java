/*
 * Holds two optional strings, name (field id 1) and previewUrl (field id 2), as a Thrift struct
 * and encodes them over any Thrift protocol. read and write pick a standard or tuple scheme from a
 * static map keyed by the protocol's scheme class. The standard scheme writes each non-null field
 * with its id and type, then a STOP marker. The tuple scheme writes a two-bit presence mask
 * followed by only the present strings, in id order. A field counts as set exactly when it is
 * non-null. equals, hashCode and compareTo all look at name first, then previewUrl, and Java
 * serialization reuses read and write with TCompactProtocol.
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

public class StickerPackPreview implements Serializable, Cloneable, Comparable<StickerPackPreview>, TBase<StickerPackPreview, StickerPackPreview._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("StickerPackPreview");

  /**
   * Descriptors used only by the standard writer. Ids 1 and 2 are what go on the wire and what the
   * reader switches on, so changing one makes existing encoded data decode into the wrong field or
   * be skipped.
   */
  private static final TField NAME_FIELD_DESC = new TField("name", TType.STRING, (short)1);
  private static final TField PREVIEW_URL_FIELD_DESC = new TField("previewUrl", TType.STRING, (short)2);

  /**
   * Maps a protocol's reported scheme class to the factory for the matching reader and writer. A
   * scheme class with no entry here makes read and write throw a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new StickerPackPreviewStandardSchemeFactory());
    schemes.put(TupleScheme.class, new StickerPackPreviewTupleSchemeFactory());
  }

  /**
   * Both fields may be null at once; an instance with neither set encodes as an empty struct in
   * the standard scheme and as a zero mask in the tuple scheme.
   */
  public String name; // optional
  public String previewUrl; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    NAME((short)1, "name"),
    PREVIEW_URL((short)2, "previewUrl");

    /**
     * Filled once in the static block below, so "name" maps to NAME, "previewUrl" maps to
     * PREVIEW_URL, and any other string gives null.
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
      // Any id other than 1 or 2 returns null; the standard reader does not use this lookup and
      // switches on the raw id itself.
      switch(fieldId) {
        case 1: // NAME
          return NAME;
        case 2: // PREVIEW_URL
          return PREVIEW_URL;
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
      // Turns an unknown id into an IllegalArgumentException; for example, id 3 gives "Field 3
      // doesn't exist!".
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

  private static final _Fields optionals[] = {_Fields.NAME,_Fields.PREVIEW_URL};
  /**
   * Read-only metadata marking both fields as OPTIONAL STRING, registered globally under
   * StickerPackPreview.class for Thrift's metadata lookups.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.NAME, new FieldMetaData("name", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PREVIEW_URL, new FieldMetaData("previewUrl", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(StickerPackPreview.class, metaDataMap);
  }

  public StickerPackPreview() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public StickerPackPreview(StickerPackPreview other) {
    // Each field is copied by reference, which keeps the copy independent because strings are
    // immutable; unset fields in other stay null here.
    if (other.isSetName()) {
      this.name = other.name;
    }
    if (other.isSetPreviewUrl()) {
      this.previewUrl = other.previewUrl;
    }
  }

  public StickerPackPreview deepCopy() {
    return new StickerPackPreview(this);
  }

  @Override
  public void clear() {
    // Unsets both fields, leaving the same state as a newly built instance.
    this.name = null;
    this.previewUrl = null;
  }

  public String getName() {
    return this.name;
  }

  /**
   * Returns this for chaining; null leaves name unset, the same as unsetName.
   */
  public StickerPackPreview setName(String name) {
    this.name = name;
    return this;
  }

  public void unsetName() {
    this.name = null;
  }

  /** Returns true if field name is set (has been assigned a value) and false otherwise */
  public boolean isSetName() {
    return this.name != null;
  }

  /**
   * Only false has an effect, and it nulls name. True cannot mark a field set on its own, so the
   * readers assign the string first.
   */
  public void setNameIsSet(boolean value) {
    if (!value) {
      this.name = null;
    }
  }

  public String getPreviewUrl() {
    return this.previewUrl;
  }

  public StickerPackPreview setPreviewUrl(String previewUrl) {
    this.previewUrl = previewUrl;
    return this;
  }

  public void unsetPreviewUrl() {
    this.previewUrl = null;
  }

  /** Returns true if field previewUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetPreviewUrl() {
    return this.previewUrl != null;
  }

  /**
   * Same rule as setNameIsSet: false nulls previewUrl, and true changes nothing.
   */
  public void setPreviewUrlIsSet(boolean value) {
    if (!value) {
      this.previewUrl = null;
    }
  }

  /**
   * Generic setter by field: null unsets the field, and any other object is cast to String, so a
   * non-String argument throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case NAME:
      if (value == null) {
        unsetName();
      } else {
        setName((String)value);
      }
      break;

    case PREVIEW_URL:
      if (value == null) {
        unsetPreviewUrl();
      } else {
        setPreviewUrl((String)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case NAME:
      return getName();

    case PREVIEW_URL:
      return getPreviewUrl();

    }
    // Reached only if no case matched; both constants are handled, and a null field already fails
    // at the switch with a NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected here with IllegalArgumentException before the switch could fail
    // with a NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case NAME:
      return isSetName();
    case PREVIEW_URL:
      return isSetPreviewUrl();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof StickerPackPreview)
      return this.equals((StickerPackPreview)that);
    return false;
  }

  public boolean equals(StickerPackPreview that) {
    if (that == null)
      return false;

    boolean this_present_name = true && this.isSetName();
    boolean that_present_name = true && that.isSetName();
    // For each field in turn, both unset counts as equal and exactly one set returns false.
    // Otherwise the strings must match by String.equals; for example, name "a" against unset name
    // returns false without looking at previewUrl.
    if (this_present_name || that_present_name) {
      if (!(this_present_name && that_present_name))
        return false;
      if (!this.name.equals(that.name))
        return false;
    }

    boolean this_present_previewUrl = true && this.isSetPreviewUrl();
    boolean that_present_previewUrl = true && that.isSetPreviewUrl();
    if (this_present_previewUrl || that_present_previewUrl) {
      if (!(this_present_previewUrl && that_present_previewUrl))
        return false;
      if (!this.previewUrl.equals(that.previewUrl))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The list holds a presence flag per field, plus the string when present. For example, name
    // "a" with previewUrl unset hashes [true, "a", false], so unset and set fields never collide
    // by position.
    List<Object> list = new ArrayList<Object>();

    boolean present_name = true && (isSetName());
    list.add(present_name);
    if (present_name)
      list.add(name);

    boolean present_previewUrl = true && (isSetPreviewUrl());
    list.add(present_previewUrl);
    if (present_previewUrl)
      list.add(previewUrl);

    return list.hashCode();
  }

  @Override
  public int compareTo(StickerPackPreview other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // name decides first: unset sorts before set, then strings compare lexicographically, so "a"
    // against "b" is negative whatever previewUrl holds. previewUrl is consulted only when the
    // names tie, including when both are unset.
    lastComparison = Boolean.valueOf(isSetName()).compareTo(other.isSetName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetName()) {
      lastComparison = TBaseHelper.compareTo(this.name, other.name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPreviewUrl()).compareTo(other.isSetPreviewUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPreviewUrl()) {
      lastComparison = TBaseHelper.compareTo(this.previewUrl, other.previewUrl);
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
    // The protocol's scheme class selects the encoding, and a new scheme object is built for every
    // call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("StickerPackPreview(");
    // Unset fields are left out, and first controls whether a ", " separator is needed. For
    // example, only previewUrl "u" prints "StickerPackPreview(previewUrl:u)", and neither set
    // prints "StickerPackPreview()".
    boolean first = true;

    if (isSetName()) {
      sb.append("name:");
      if (this.name == null) {
        sb.append("null");
      } else {
        sb.append(this.name);
      }
      first = false;
    }
    if (isSetPreviewUrl()) {
      if (!first) sb.append(", ");
      sb.append("previewUrl:");
      if (this.previewUrl == null) {
        sb.append("null");
      } else {
        sb.append(this.previewUrl);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Java serialization writes the struct with TCompactProtocol onto the object stream and wraps
   * any TException in an IOException; readObject decodes with the same protocol.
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

  private static class StickerPackPreviewStandardSchemeFactory implements SchemeFactory {
    public StickerPackPreviewStandardScheme getScheme() {
      return new StickerPackPreviewStandardScheme();
    }
  }

  private static class StickerPackPreviewStandardScheme extends StandardScheme<StickerPackPreview> {

    public void read(TProtocol iprot, StickerPackPreview struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Reads tagged fields until the STOP marker, accepting ids 1 and 2 only with wire type
        // STRING. Wrong types and unknown ids are skipped, so fields may arrive in any order, and
        // a field that appears twice keeps its last value.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // NAME
            if (schemeField.type == TType.STRING) {
              struct.name = iprot.readString();
              struct.setNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PREVIEW_URL
            if (schemeField.type == TType.STRING) {
              struct.previewUrl = iprot.readString();
              struct.setPreviewUrlIsSet(true);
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

    public void write(TProtocol oprot, StickerPackPreview struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Each field is written only when non-null. For example, name "a" with previewUrl null
      // produces field 1 and then STOP, and the reader leaves previewUrl unset.
      if (struct.name != null) {
        if (struct.isSetName()) {
          oprot.writeFieldBegin(NAME_FIELD_DESC);
          oprot.writeString(struct.name);
          oprot.writeFieldEnd();
        }
      }
      if (struct.previewUrl != null) {
        if (struct.isSetPreviewUrl()) {
          oprot.writeFieldBegin(PREVIEW_URL_FIELD_DESC);
          oprot.writeString(struct.previewUrl);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class StickerPackPreviewTupleSchemeFactory implements SchemeFactory {
    public StickerPackPreviewTupleScheme getScheme() {
      return new StickerPackPreviewTupleScheme();
    }
  }

  private static class StickerPackPreviewTupleScheme extends TupleScheme<StickerPackPreview> {

    @Override
    public void write(TProtocol prot, StickerPackPreview struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks name and bit 1 marks previewUrl. For example, only previewUrl set gives a mask
      // with just bit 1, followed by that one string. The strings follow in bit order, which the
      // reader relies on.
      BitSet optionals = new BitSet();
      if (struct.isSetName()) {
        optionals.set(0);
      }
      if (struct.isSetPreviewUrl()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetName()) {
        oprot.writeString(struct.name);
      }
      if (struct.isSetPreviewUrl()) {
        oprot.writeString(struct.previewUrl);
      }
    }

    @Override
    public void read(TProtocol prot, StickerPackPreview struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the two-bit mask, then the strings in the same order the writer used. A clear bit
      // leaves that field as it was, which is null on a fresh struct.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.name = iprot.readString();
        struct.setNameIsSet(true);
      }
      if (incoming.get(1)) {
        struct.previewUrl = iprot.readString();
        struct.setPreviewUrlIsSet(true);
      }
    }
  }

}
