/*
 * Carries one optional 32-bit colour value as an Apache Thrift struct with field id 1. Because an
 * int cannot be null, presence is tracked separately in bit 0 of __isset_bitfield. The setters,
 * unset, equality, hash, comparison and both writers consult that bit rather than the value. read
 * and write dispatch to a standard or tuple scheme through the schemes map, and Java serialization
 * reuses them with the compact protocol.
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

public class ProfileColourUpdate implements Serializable, Cloneable, Comparable<ProfileColourUpdate>, TBase<ProfileColourUpdate, ProfileColourUpdate._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("ProfileColourUpdate");

  /**
   * Field id 1 with I32 wire type. The standard reader decodes it only when both the id and the
   * type match.
   */
  private static final TField COLOUR_FIELD_DESC = new TField("colour", TType.I32, (short)1);

  /**
   * Keyed by scheme class and filled once at class load, so read and write can find an encoder for
   * either supported scheme.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ProfileColourUpdateStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ProfileColourUpdateTupleSchemeFactory());
  }

  /**
   * Holds a number even when the presence bit is clear. After unsetColour it keeps its old value,
   * and a never-set instance reads 0, so only isSetColour tells whether a colour was given.
   */
  public int colour; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Pairs wire id 1 with the name "colour" for the lookups below.
     */
    COLOUR((short)1, "colour");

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
      // Only id 1 resolves; any other id returns null.
      switch(fieldId) {
        case 1: // COLOUR
          return COLOUR;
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
  private static final int __COLOUR_ISSET_ID = 0;
  /**
   * Bit 0 records whether colour was assigned. The copy constructor copies it, and readObject
   * resets it before decoding.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.COLOUR};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Registered as an optional i32. The frozen map is recorded under this class for generic
    // metadata lookups.
    tmpMap.put(_Fields.COLOUR, new FieldMetaData("colour", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ProfileColourUpdate.class, metaDataMap);
  }

  public ProfileColourUpdate() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ProfileColourUpdate(ProfileColourUpdate other) {
    // Copies the presence bit and the value together; a primitive needs no deeper copy.
    __isset_bitfield = other.__isset_bitfield;
    this.colour = other.colour;
  }

  public ProfileColourUpdate deepCopy() {
    return new ProfileColourUpdate(this);
  }

  @Override
  public void clear() {
    // Clears presence and also resets the stored value to 0, unlike unsetColour, which only clears
    // the bit.
    setColourIsSet(false);
    this.colour = 0;
  }

  public int getColour() {
    return this.colour;
  }

  /**
   * Setting any value, including 0, marks it present, so a colour set to 0 differs from an unset
   * one in equals, hashCode and the encoded output.
   */
  public ProfileColourUpdate setColour(int colour) {
    this.colour = colour;
    setColourIsSet(true);
    return this;
  }

  public void unsetColour() {
    // Only the presence bit is cleared; the stored number stays in colour.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __COLOUR_ISSET_ID);
  }

  /** Returns true if field colour is set (has been assigned a value) and false otherwise */
  public boolean isSetColour() {
    return EncodingUtils.testBit(__isset_bitfield, __COLOUR_ISSET_ID);
  }

  public void setColourIsSet(boolean value) {
    // EncodingUtils sets or clears bit 0 according to value and leaves the other bits of the byte
    // unchanged.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __COLOUR_ISSET_ID, value);
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case COLOUR:
      if (value == null) {
        unsetColour();
      } else {
        // Null unsets the colour; any other value must be an Integer, which is unboxed, so a
        // different type throws ClassCastException.
        setColour((Integer)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case COLOUR:
      // Returns the boxed stored number even when it is unset, for example 0 for a fresh instance,
      // so callers should check isSet first.
      return getColour();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case COLOUR:
      return isSetColour();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ProfileColourUpdate)
      return this.equals((ProfileColourUpdate)that);
    return false;
  }

  public boolean equals(ProfileColourUpdate that) {
    if (that == null)
      return false;

    // Presence bits are compared first. Two unset instances are equal even if their stored numbers
    // differ, as can happen after unsetColour.
    boolean this_present_colour = true && this.isSetColour();
    boolean that_present_colour = true && that.isSetColour();
    if (this_present_colour || that_present_colour) {
      if (!(this_present_colour && that_present_colour))
        return false;
      if (this.colour != that.colour)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Only set values enter the hash. For example, a set colour of 5 gives the list [true, 5],
    // which hashes to 31 × (31 + 1231) + 5 = 39127, while any unset instance gives [false], which
    // hashes to 1268, whatever number it holds.
    List<Object> list = new ArrayList<Object>();

    boolean present_colour = true && (isSetColour());
    list.add(present_colour);
    if (present_colour)
      list.add(colour);

    return list.hashCode();
  }

  @Override
  public int compareTo(ProfileColourUpdate other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset colour sorts before a set one. When both are set, the two ints are compared
    // numerically.
    lastComparison = Boolean.valueOf(isSetColour()).compareTo(other.isSetColour());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetColour()) {
      lastComparison = TBaseHelper.compareTo(this.colour, other.colour);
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
    // Chooses the standard or tuple scheme from the scheme class the protocol reports.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ProfileColourUpdate(");
    boolean first = true;

    // An unset colour prints as "ProfileColourUpdate()", and a set colour of 5 prints as
    // "ProfileColourUpdate(colour:5)".
    if (isSetColour()) {
      sb.append("colour:");
      sb.append(this.colour);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * There are no required fields or nested structs to check, so every state passes.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * The Java serialized form is the compact-protocol encoding, and a TException surfaces as an
   * IOException.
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
      // Decoding sets the presence bit only for a colour actually present in the stream, which
      // depends on the bitfield having just been cleared.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class ProfileColourUpdateStandardSchemeFactory implements SchemeFactory {
    public ProfileColourUpdateStandardScheme getScheme() {
      return new ProfileColourUpdateStandardScheme();
    }
  }

  private static class ProfileColourUpdateStandardScheme extends StandardScheme<ProfileColourUpdate> {

    public void read(TProtocol iprot, ProfileColourUpdate struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // COLOUR
            // The value is read with readI32 and then marked present. A field with id 1 but
            // another wire type is skipped, and the earlier state is kept.
            if (schemeField.type == TType.I32) {
              struct.colour = iprot.readI32();
              struct.setColourIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped whole, so extra fields do not abort the read.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, ProfileColourUpdate struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The presence bit alone decides whether the field is written, so an unset colour is omitted
      // even if colour holds a nonzero number.
      if (struct.isSetColour()) {
        oprot.writeFieldBegin(COLOUR_FIELD_DESC);
        oprot.writeI32(struct.colour);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ProfileColourUpdateTupleSchemeFactory implements SchemeFactory {
    public ProfileColourUpdateTupleScheme getScheme() {
      return new ProfileColourUpdateTupleScheme();
    }
  }

  private static class ProfileColourUpdateTupleScheme extends TupleScheme<ProfileColourUpdate> {

    @Override
    public void write(TProtocol prot, ProfileColourUpdate struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 stands for colour. The reader must use the same width of 1 and the same position.
      BitSet optionals = new BitSet();
      if (struct.isSetColour()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetColour()) {
        oprot.writeI32(struct.colour);
      }
    }

    @Override
    public void read(TProtocol prot, ProfileColourUpdate struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(1);
      // When bit 0 is clear nothing is read, so both the stored colour and its presence bit keep
      // their earlier state.
      if (incoming.get(0)) {
        struct.colour = iprot.readI32();
        struct.setColourIsSet(true);
      }
    }
  }

}
