/*
 * Holds two 32-bit integers, a required price tier and an optional invite count, as an Apache
 * Thrift struct that can be copied, compared, hashed and serialized. A byte of flag bits records
 * which fields have been assigned: setters raise a flag, unset methods clear it, and equality,
 * hashing, comparison, printing and writing all consult the invitesRequired flag to decide whether
 * that field counts. read and write pick a scheme from a static map keyed by the protocol's scheme
 * class. The standard scheme writes tagged fields and rejects input lacking priceTier, while the
 * tuple scheme writes priceTier first, then a one-bit mask for the optional field; Java
 * serialization goes through the compact protocol.
 */
package com.jalromex.jellychat;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class DlcMetadata implements java.io.Serializable, Cloneable, Comparable<DlcMetadata>, TBase<DlcMetadata,DlcMetadata._Fields> {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("DlcMetadata");

  /**
   * Each descriptor pairs a field name with Thrift type code 8 (i32) and the id used on the wire;
   * ids 1 and 2 must match the _Fields constants and the cases in readFields.
   */
  private static final org.apache.thrift.protocol.TField PRICE_TIER_FIELD_DESC = new org.apache.thrift.protocol.TField("priceTier", (byte) 8, (short)1);
  private static final org.apache.thrift.protocol.TField INVITES_REQUIRED_FIELD_DESC = new org.apache.thrift.protocol.TField("invitesRequired", (byte) 8, (short)2);

  /**
   * Only these two scheme classes are registered; read and write look up the protocol's scheme
   * class here to get a factory for a fresh scheme object.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new DlcMetadataStandardSchemeFactory());
    schemes.put(TupleScheme.class, new DlcMetadataTupleSchemeFactory());
  }

  /**
   * Public and assigned directly by the schemes; assigning it directly skips the isset flag, so
   * isSetPriceTier stays false unless a setter, constructor or read ran.
   */
  public int priceTier; // required
  /**
   * Holds 0 until assigned; whether it counts is decided by its isset bit, not by its value.
   */
  public int invitesRequired; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    PRICE_TIER((short)1, "priceTier"),
    INVITES_REQUIRED((short)2, "invitesRequired");

    /**
     * Filled once from every constant in the static block below, so findByName returns null for
     * any name other than the two field names.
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
      // Maps wire ids to constants; for example 2 gives INVITES_REQUIRED and 3 gives null, which
      // fieldForId passes straight on.
      switch(fieldId) {
        case 1: // PRICE_TIER
          return PRICE_TIER;
        case 2: // INVITES_REQUIRED
          return INVITES_REQUIRED;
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
  private static final int __PRICETIER_ISSET_ID = 0;
  /**
   * Bit positions in __isset_bitfield: bit 0 for priceTier and bit 1 for invitesRequired, so one
   * byte holds both flags.
   */
  private static final int __INVITESREQUIRED_ISSET_ID = 1;
  /**
   * Starts with both flags cleared; for example, after setInvitesRequired(5) alone the byte is 2
   * (binary 10).
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.INVITES_REQUIRED};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Built in an EnumMap keyed by _Fields, then wrapped unmodifiable and registered with
    // FieldMetaData so Thrift's metadata lookup can find this struct; requirement byte 1 marks
    // priceTier required and 2 marks invitesRequired optional.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PRICE_TIER, new FieldMetaData("priceTier", (byte) 1, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.INVITES_REQUIRED, new FieldMetaData("invitesRequired", (byte) 2, 
        new FieldValueMetaData((byte) 8)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(DlcMetadata.class, metaDataMap);
  }

  /**
   * Leaves both values at 0 and both flags clear; writeFields still emits priceTier as 0 for such
   * an instance.
   */
  public DlcMetadata() {
  }

  /**
   * Sets priceTier and its flag; invitesRequired stays unset.
   */
  public DlcMetadata(
    int priceTier)
  {
    this();
    this.priceTier = priceTier;
    setPriceTierIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public DlcMetadata(DlcMetadata other) {
    // Copies the flag byte along with the values, so the copy reports the same set fields; both
    // fields are primitives, so nothing is shared between the two instances.
    __isset_bitfield = other.__isset_bitfield;
    this.priceTier = other.priceTier;
    this.invitesRequired = other.invitesRequired;
  }

  public DlcMetadata deepCopy() {
    return new DlcMetadata(this);
  }

  @Override
  public void clear() {
    // Clears both flags and zeroes both values, returning the struct to the state the no-arg
    // constructor leaves.
    setPriceTierIsSet(false);
    this.priceTier = 0;
    setInvitesRequiredIsSet(false);
    this.invitesRequired = 0;
  }

  public int getPriceTier() {
    return this.priceTier;
  }

  /**
   * Returns this so calls chain, for example new
   * DlcMetadata().setPriceTier(3).setInvitesRequired(2).
   */
  public DlcMetadata setPriceTier(int priceTier) {
    this.priceTier = priceTier;
    setPriceTierIsSet(true);
    return this;
  }

  /**
   * Clears only the flag; the stored value stays, so getPriceTier still returns it.
   */
  public void unsetPriceTier() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __PRICETIER_ISSET_ID);
  }

  /** Returns true if field priceTier is set (has been assigned a value) and false otherwise */
  public boolean isSetPriceTier() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __PRICETIER_ISSET_ID);
  }

  public void setPriceTierIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __PRICETIER_ISSET_ID, value);
  }

  public int getInvitesRequired() {
    return this.invitesRequired;
  }

  public DlcMetadata setInvitesRequired(int invitesRequired) {
    this.invitesRequired = invitesRequired;
    setInvitesRequiredIsSet(true);
    return this;
  }

  public void unsetInvitesRequired() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __INVITESREQUIRED_ISSET_ID);
  }

  /** Returns true if field invitesRequired is set (has been assigned a value) and false otherwise */
  public boolean isSetInvitesRequired() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __INVITESREQUIRED_ISSET_ID);
  }

  public void setInvitesRequiredIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __INVITESREQUIRED_ISSET_ID, value);
  }

  /**
   * Expects a boxed Integer; null unsets the field instead of storing a value, and a value of any
   * other type fails the cast with ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PRICE_TIER:
      if (value == null) {
        unsetPriceTier();
      } else {
        setPriceTier((Integer)value);
      }
      break;

    case INVITES_REQUIRED:
      if (value == null) {
        unsetInvitesRequired();
      } else {
        setInvitesRequired((Integer)value);
      }
      break;

    }
  }

  /**
   * Returns the value boxed even when its flag is clear, so an unset field reads as 0, not null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PRICE_TIER:
      return Integer.valueOf(getPriceTier());

    case INVITES_REQUIRED:
      return Integer.valueOf(getInvitesRequired());

    }
    // Not reached for either constant; a null field fails earlier, at the switch, with
    // NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is rejected explicitly here with IllegalArgumentException, unlike in setFieldValue and
    // getFieldValue.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case PRICE_TIER:
      return isSetPriceTier();
    case INVITES_REQUIRED:
      return isSetInvitesRequired();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof DlcMetadata)
      return this.equals((DlcMetadata)that);
    return false;
  }

  /**
   * priceTier is compared by value alone, as if always present, while invitesRequired counts only
   * when set: both unset compare equal whatever values they hold, and one set with one unset
   * compare unequal.
   */
  public boolean equals(DlcMetadata that) {
    if (that == null)
      return false;

    boolean this_present_priceTier = true;
    boolean that_present_priceTier = true;
    if (this_present_priceTier || that_present_priceTier) {
      if (!(this_present_priceTier && that_present_priceTier))
        return false;
      if (this.priceTier != that.priceTier)
        return false;
    }

    boolean this_present_invitesRequired = true && this.isSetInvitesRequired();
    boolean that_present_invitesRequired = true && that.isSetInvitesRequired();
    if (this_present_invitesRequired || that_present_invitesRequired) {
      if (!(this_present_invitesRequired && that_present_invitesRequired))
        return false;
      if (this.invitesRequired != that.invitesRequired)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, adding a presence flag and then the value only when present, so equal
    // structs hash alike; for example priceTier 4 with invitesRequired unset hashes the list
    // [true, 4, false].
    List<Object> list = new ArrayList<Object>();

    boolean present_priceTier = true;
    list.add(present_priceTier);
    if (present_priceTier)
      list.add(priceTier);

    boolean present_invitesRequired = true && (isSetInvitesRequired());
    list.add(present_invitesRequired);
    if (present_invitesRequired)
      list.add(invitesRequired);

    return list.hashCode();
  }

  @Override
  public int compareTo(DlcMetadata other) {
    // Instances of different runtime classes are ordered by class name before any field is
    // examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Each field orders first by its flag, unset before set since false sorts before true, then by
    // value only when both are set.
    lastComparison = Boolean.valueOf(isSetPriceTier()).compareTo(other.isSetPriceTier());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPriceTier()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.priceTier, other.priceTier);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetInvitesRequired()).compareTo(other.isSetInvitesRequired());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInvitesRequired()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.invitesRequired, other.invitesRequired);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Gets a new scheme for the protocol's scheme class; the scheme fills this instance's fields and
   * flags in place.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // priceTier is printed unconditionally and invitesRequired only when flagged, giving for
    // example DlcMetadata(priceTier:3, invitesRequired:2).
    StringBuilder sb = new StringBuilder("DlcMetadata(");
    boolean first = true;

    sb.append("priceTier:");
    sb.append(this.priceTier);
    first = false;
    if (isSetInvitesRequired()) {
      if (!first) sb.append(", ");
      sb.append("invitesRequired:");
      sb.append(this.invitesRequired);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws org.apache.thrift.TException {
    // nothing to check here; priceTier is checked while reading
  }

  /**
   * Writes the struct in Thrift compact form into the object stream, wrapping any TException as an
   * IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // deserialization does not run the constructors, so reset the isset flags here
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Creates a new scheme on every call; the scheme classes keep no fields of their own.
   */
  private static class DlcMetadataStandardSchemeFactory implements SchemeFactory {
    public DlcMetadataStandardScheme getScheme() {
      return new DlcMetadataStandardScheme();
    }
  }

  private static class DlcMetadataStandardScheme extends StandardScheme {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, TBase struct) throws org.apache.thrift.TException {
      writeFields(prot, (DlcMetadata) struct);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, TBase struct) throws org.apache.thrift.TException {
      readFields(prot, (DlcMetadata) struct);
    }

    /**
     * Reads fields in any order until the stop marker, type 0. A known id with a type other than 8
     * (i32), or an unknown id, is skipped rather than rejected, so data carrying extra fields
     * still reads; a repeated id overwrites the earlier value.
     */
    public void readFields(org.apache.thrift.protocol.TProtocol iprot, DlcMetadata struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // PRICE_TIER
            if (schemeField.type == 8) {
              struct.priceTier = iprot.readI32();
              struct.setPriceTierIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // INVITES_REQUIRED
            if (schemeField.type == 8) {
              struct.invitesRequired = iprot.readI32();
              struct.setInvitesRequiredIsSet(true);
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

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetPriceTier()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'priceTier' was not found in serialized data! Struct: " + toString());
      }
      struct.validate();
    }

    /**
     * priceTier is written every time, even when its flag is clear, while invitesRequired is
     * written only when flagged; the field-stop marker then closes the struct.
     */
    public void writeFields(org.apache.thrift.protocol.TProtocol oprot, DlcMetadata struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(PRICE_TIER_FIELD_DESC);
      oprot.writeI32(struct.priceTier);
      oprot.writeFieldEnd();
      if (struct.isSetInvitesRequired()) {
        oprot.writeFieldBegin(INVITES_REQUIRED_FIELD_DESC);
        oprot.writeI32(struct.invitesRequired);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class DlcMetadataTupleSchemeFactory implements SchemeFactory {
    public DlcMetadataTupleScheme getScheme() {
      return new DlcMetadataTupleScheme();
    }
  }

  /**
   * Tuple layout without field headers: priceTier as i32, then a one-bit mask, then
   * invitesRequired only if bit 0 is set; reader and writer must keep exactly this order.
   */
  private static class DlcMetadataTupleScheme extends TupleScheme<DlcMetadata> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, DlcMetadata struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeI32(struct.priceTier);
      // Bit 0 stands for invitesRequired, the only optional field; with it set, the mask after
      // priceTier is followed by that field's i32.
      BitSet optionals = new BitSet();
      if (struct.isSetInvitesRequired()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetInvitesRequired()) {
        oprot.writeI32(struct.invitesRequired);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, DlcMetadata struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The flag is raised unconditionally because the tuple form always carries priceTier, so
      // this path needs no required-field check.
      struct.priceTier = iprot.readI32();
      struct.setPriceTierIsSet(true);
      BitSet incoming = iprot.readBitSet(1);
      // When bit 0 is clear, invitesRequired and its flag keep whatever they held before this
      // read.
      if (incoming.get(0)) {
        struct.invitesRequired = iprot.readI32();
        struct.setInvitesRequiredIsSet(true);
      }
    }
  }

}
