/*
 * Holds two optional nested values, a SelectedSticker and an ExternalSticker, as a Thrift struct
 * whose whole state is those two fields; a field counts as set exactly when it is non-null. read
 * and write choose a scheme by the protocol's scheme class from the static schemes map: the
 * standard scheme writes tagged fields, and the tuple scheme writes a presence bitset followed by
 * the bare values. Java serialization goes through the compact protocol, and equals, hashCode and
 * compareTo each check presence first and then values.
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

public class AnimatedStickerInfo implements Serializable, Cloneable, Comparable<AnimatedStickerInfo>, TBase<AnimatedStickerInfo, AnimatedStickerInfo._Fields> {
  /**
   * The struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("AnimatedStickerInfo");

  /**
   * Field ids 1 and 2 are what goes on the wire and what the standard reader switches on, so they
   * must match the _Fields constants and the read cases. Changing one makes previously encoded
   * data land in the wrong field or be skipped.
   */
  private static final TField STICKER_FIELD_DESC = new TField("sticker", TType.STRUCT, (short)1);
  private static final TField EXTERNAL_STICKER_FIELD_DESC = new TField("externalSticker", TType.STRUCT, (short)2);

  /**
   * Maps a protocol's scheme class to a factory. read and write get a fresh scheme from it on each
   * call, and only the standard and tuple schemes are registered.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new AnimatedStickerInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new AnimatedStickerInfoTupleSchemeFactory());
  }

  /**
   * Both fields are public, so callers may assign them directly; null means unset.
   */
  public SelectedSticker sticker; // optional
  public ExternalSticker externalSticker; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    STICKER((short)1, "sticker"),
    EXTERNAL_STICKER((short)2, "externalSticker");

    /**
     * Filled once by the static block from every constant, keyed by wire field name, for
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
      // Any id other than 1 or 2 gives null, so fieldForId reports an unknown id without throwing.
      switch(fieldId) {
        case 1: // STICKER
          return STICKER;
        case 2: // EXTERNAL_STICKER
          return EXTERNAL_STICKER;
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
      // For example, fieldId 3 throws IllegalArgumentException with the message Field 3 doesn't
      // exist!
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

  private static final _Fields optionals[] = {_Fields.STICKER,_Fields.EXTERNAL_STICKER};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Built as an EnumMap, then wrapped unmodifiable and registered with FieldMetaData under this
    // class, so Thrift metadata lookups see both fields as optional struct fields.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STICKER, new FieldMetaData("sticker", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, SelectedSticker.class)));
    tmpMap.put(_Fields.EXTERNAL_STICKER, new FieldMetaData("externalSticker", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, ExternalSticker.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(AnimatedStickerInfo.class, metaDataMap);
  }

  public AnimatedStickerInfo() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public AnimatedStickerInfo(AnimatedStickerInfo other) {
    // Each set field is rebuilt with its own type's copy constructor; an unset field stays null in
    // the copy.
    if (other.isSetSticker()) {
      this.sticker = new SelectedSticker(other.sticker);
    }
    if (other.isSetExternalSticker()) {
      this.externalSticker = new ExternalSticker(other.externalSticker);
    }
  }

  /**
   * Delegates to the copy constructor, so the nested values in the result are new objects.
   */
  public AnimatedStickerInfo deepCopy() {
    return new AnimatedStickerInfo(this);
  }

  @Override
  public void clear() {
    this.sticker = null;
    this.externalSticker = null;
  }

  public SelectedSticker getSticker() {
    return this.sticker;
  }

  /**
   * Returns this so setters can be chained; passing null is the same as calling unsetSticker.
   */
  public AnimatedStickerInfo setSticker(SelectedSticker sticker) {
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
   * Passing true has no effect, because set only means non-null; the readers call this with true
   * right after assigning the field.
   */
  public void setStickerIsSet(boolean value) {
    if (!value) {
      this.sticker = null;
    }
  }

  public ExternalSticker getExternalSticker() {
    return this.externalSticker;
  }

  public AnimatedStickerInfo setExternalSticker(ExternalSticker externalSticker) {
    this.externalSticker = externalSticker;
    return this;
  }

  public void unsetExternalSticker() {
    this.externalSticker = null;
  }

  /** Returns true if field externalSticker is set (has been assigned a value) and false otherwise */
  public boolean isSetExternalSticker() {
    return this.externalSticker != null;
  }

  public void setExternalStickerIsSet(boolean value) {
    if (!value) {
      this.externalSticker = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field; a value of the wrong class throws ClassCastException at the
    // cast.
    switch (field) {
    case STICKER:
      if (value == null) {
        unsetSticker();
      } else {
        setSticker((SelectedSticker)value);
      }
      break;

    case EXTERNAL_STICKER:
      if (value == null) {
        unsetExternalSticker();
      } else {
        setExternalSticker((ExternalSticker)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case STICKER:
      return getSticker();

    case EXTERNAL_STICKER:
      return getExternalSticker();

    }
    // Reached only if a constant is added to _Fields without a matching case here; a null field
    // throws NullPointerException from the switch before this point.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is rejected with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case STICKER:
      return isSetSticker();
    case EXTERNAL_STICKER:
      return isSetExternalSticker();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof AnimatedStickerInfo)
      return this.equals((AnimatedStickerInfo)that);
    return false;
  }

  public boolean equals(AnimatedStickerInfo that) {
    if (that == null)
      return false;

    // Two unset fields count as equal, and a set field never equals an unset one. Two set fields
    // are compared with the nested type's equals.
    boolean this_present_sticker = true && this.isSetSticker();
    boolean that_present_sticker = true && that.isSetSticker();
    if (this_present_sticker || that_present_sticker) {
      if (!(this_present_sticker && that_present_sticker))
        return false;
      if (!this.sticker.equals(that.sticker))
        return false;
    }

    boolean this_present_externalSticker = true && this.isSetExternalSticker();
    boolean that_present_externalSticker = true && that.isSetExternalSticker();
    if (this_present_externalSticker || that_present_externalSticker) {
      if (!(this_present_externalSticker && that_present_externalSticker))
        return false;
      if (!this.externalSticker.equals(that.externalSticker))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds its presence flag and, if set, its value. For example, an instance with only
    // externalSticker set hashes the list [false, true, externalSticker], so instances that are
    // equal by equals build equal lists.
    List<Object> list = new ArrayList<Object>();

    boolean present_sticker = true && (isSetSticker());
    list.add(present_sticker);
    if (present_sticker)
      list.add(sticker);

    boolean present_externalSticker = true && (isSetExternalSticker());
    list.add(present_externalSticker);
    if (present_externalSticker)
      list.add(externalSticker);

    return list.hashCode();
  }

  @Override
  public int compareTo(AnimatedStickerInfo other) {
    // Instances of different classes are ordered by class name; otherwise fields are compared in
    // id order.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an instance without sticker sorts before one
    // that has it, whatever else either holds.
    lastComparison = Boolean.valueOf(isSetSticker()).compareTo(other.isSetSticker());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSticker()) {
      // Both sides are set here, because a presence mismatch has already returned above.
      lastComparison = TBaseHelper.compareTo(this.sticker, other.sticker);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExternalSticker()).compareTo(other.isSetExternalSticker());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExternalSticker()) {
      lastComparison = TBaseHelper.compareTo(this.externalSticker, other.externalSticker);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    // Returns null for an unknown id; the scheme readers do not use this and switch on the raw id
    // themselves.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The protocol names its scheme: TTupleProtocol reports the tuple scheme, and other protocols
    // the standard one.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("AnimatedStickerInfo(");
    boolean first = true;

    // Unset fields are left out, so an instance with neither field set prints
    // AnimatedStickerInfo().
    if (isSetSticker()) {
      sb.append("sticker:");
      if (this.sticker == null) {
        sb.append("null");
      } else {
        sb.append(this.sticker);
      }
      first = false;
    }
    if (isSetExternalSticker()) {
      if (!first) sb.append(", ");
      sb.append("externalSticker:");
      if (this.externalSticker == null) {
        sb.append("null");
      } else {
        sb.append(this.externalSticker);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * There are no required fields to check; validation only recurses into whichever nested values
   * are non-null.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (sticker != null) {
      sticker.validate();
    }
    if (externalSticker != null) {
      externalSticker.validate();
    }
  }

  /**
   * Java serialization writes the struct in the compact protocol straight onto the object stream,
   * in place of the default field-by-field form. A TException is rethrown wrapped in an
   * IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Must mirror writeObject, reading the bytes back with the same compact protocol.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class AnimatedStickerInfoStandardSchemeFactory implements SchemeFactory {
    /**
     * Each call returns a new scheme object; the scheme classes here hold no fields.
     */
    public AnimatedStickerInfoStandardScheme getScheme() {
      return new AnimatedStickerInfoStandardScheme();
    }
  }

  private static class AnimatedStickerInfoStandardScheme extends StandardScheme<AnimatedStickerInfo> {

    public void read(TProtocol iprot, AnimatedStickerInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Reads fields until the STOP marker. A field with an unknown id, or with a known id but an
      // unexpected type, is skipped, so data carrying extra fields still reads.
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
              struct.setStickerIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // EXTERNAL_STICKER
            if (schemeField.type == TType.STRUCT) {
              struct.externalSticker = new ExternalSticker();
              struct.externalSticker.read(iprot);
              struct.setExternalStickerIsSet(true);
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

    public void write(TProtocol oprot, AnimatedStickerInfo struct) throws TException {
      // Validation runs before anything is written, so a failing nested value leaves no partial
      // struct on the protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null field is left out entirely, and the reader then leaves it null.
      if (struct.sticker != null) {
        if (struct.isSetSticker()) {
          oprot.writeFieldBegin(STICKER_FIELD_DESC);
          struct.sticker.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.externalSticker != null) {
        if (struct.isSetExternalSticker()) {
          oprot.writeFieldBegin(EXTERNAL_STICKER_FIELD_DESC);
          struct.externalSticker.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The stop marker is what ends the field loop in read.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class AnimatedStickerInfoTupleSchemeFactory implements SchemeFactory {
    public AnimatedStickerInfoTupleScheme getScheme() {
      return new AnimatedStickerInfoTupleScheme();
    }
  }

  private static class AnimatedStickerInfoTupleScheme extends TupleScheme<AnimatedStickerInfo> {

    @Override
    public void write(TProtocol prot, AnimatedStickerInfo struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks sticker and bit 1 marks externalSticker. For example, only externalSticker set
      // gives the bitset {1}, written as 2 bits.
      BitSet optionals = new BitSet();
      if (struct.isSetSticker()) {
        optionals.set(0);
      }
      if (struct.isSetExternalSticker()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      // Values follow without field headers, in bit order, so the reader must consume them in
      // exactly this order.
      if (struct.isSetSticker()) {
        struct.sticker.write(oprot);
      }
      if (struct.isSetExternalSticker()) {
        struct.externalSticker.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, AnimatedStickerInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same 2-bit presence set. Unlike the standard scheme, this path does not call
      // validate afterward.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.sticker = new SelectedSticker();
        struct.sticker.read(iprot);
        struct.setStickerIsSet(true);
      }
      if (incoming.get(1)) {
        struct.externalSticker = new ExternalSticker();
        struct.externalSticker.read(iprot);
        struct.setExternalStickerIsSet(true);
      }
    }
  }

}
