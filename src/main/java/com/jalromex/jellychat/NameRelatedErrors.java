/*
 * Carries two optional boolean error flags about names and moves them through Apache Thrift
 * protocols. Primitive booleans cannot be null, so presence is tracked apart from the values, as
 * bits 0 and 1 of a byte changed with EncodingUtils. Setters store the value and raise its bit.
 * Unsetting clears only the bit, and equals, hashCode, compareTo, toString and both writers look
 * only at fields whose bits are set. read and write pick the standard or tuple scheme from the
 * protocol's scheme class, and Java serialization uses the compact protocol.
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

/**
 * A flag's stored boolean matters only while its presence bit is set; a cleared bit hides whatever
 * value is left.
 */
public class NameRelatedErrors implements Serializable, Cloneable, Comparable<NameRelatedErrors>, TBase<NameRelatedErrors, NameRelatedErrors._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("NameRelatedErrors");

  /**
   * Wire ids 1 and 2, both BOOL, must match the _Fields ids and the case labels in the standard
   * reader.
   */
  private static final TField NAME_DISALLOWED_FIELD_DESC = new TField("nameDisallowed", TType.BOOL, (short)1);
  private static final TField NAME_NOT_UNIQUE_FIELD_DESC = new TField("nameNotUnique", TType.BOOL, (short)2);

  /**
   * Maps the scheme class reported by a protocol to the factory that read and write use.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new NameRelatedErrorsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new NameRelatedErrorsTupleSchemeFactory());
  }

  /**
   * Defaults to false. On its own it cannot tell "false" from "never set"; only bit 0 of
   * __isset_bitfield can.
   */
  public boolean nameDisallowed; // optional
  /**
   * Its presence lives in bit 1 of __isset_bitfield.
   */
  public boolean nameNotUnique; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Ids 1 and 2 here are the same numbers used on the wire and in findByThriftId.
     */
    NAME_DISALLOWED((short)1, "nameDisallowed"),
    NAME_NOT_UNIQUE((short)2, "nameNotUnique");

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
      // Unknown ids return null, which lets fieldForId callers tell an unrecognized field from a
      // known one.
      switch(fieldId) {
        case 1: // NAME_DISALLOWED
          return NAME_DISALLOWED;
        case 2: // NAME_NOT_UNIQUE
          return NAME_NOT_UNIQUE;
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
      // For example, id 3 throws IllegalArgumentException, because findByThriftId has no case for
      // it.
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
  private static final int __NAMEDISALLOWED_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield: nameDisallowed uses bit 0 and nameNotUnique uses bit 1.
   */
  private static final int __NAMENOTUNIQUE_ISSET_ID = 1;
  /**
   * The presence bits as a byte. For example, 0 means neither flag is set, 2 means only
   * nameNotUnique is set and 3 means both are set.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.NAME_DISALLOWED,_Fields.NAME_NOT_UNIQUE};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Both flags are registered as OPTIONAL BOOL fields, which matches writers that emit only the
    // fields that are set.
    tmpMap.put(_Fields.NAME_DISALLOWED, new FieldMetaData("nameDisallowed", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.NAME_NOT_UNIQUE, new FieldMetaData("nameNotUnique", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(NameRelatedErrors.class, metaDataMap);
  }

  public NameRelatedErrors() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public NameRelatedErrors(NameRelatedErrors other) {
    // Copying the bitfield carries presence across. The booleans are copied by value, so the copy
    // shares nothing with other.
    __isset_bitfield = other.__isset_bitfield;
    this.nameDisallowed = other.nameDisallowed;
    this.nameNotUnique = other.nameNotUnique;
  }

  public NameRelatedErrors deepCopy() {
    return new NameRelatedErrors(this);
  }

  @Override
  public void clear() {
    // Both bits are cleared and both values reset to false, so a cleared instance equals a newly
    // constructed one.
    setNameDisallowedIsSet(false);
    this.nameDisallowed = false;
    setNameNotUniqueIsSet(false);
    this.nameNotUnique = false;
  }

  public boolean isNameDisallowed() {
    return this.nameDisallowed;
  }

  /**
   * Storing the value also raises bit 0, so the flag counts as present even when it is false.
   * Returns this for chaining.
   */
  public NameRelatedErrors setNameDisallowed(boolean nameDisallowed) {
    this.nameDisallowed = nameDisallowed;
    setNameDisallowedIsSet(true);
    return this;
  }

  public void unsetNameDisallowed() {
    // Only the bit is cleared. isNameDisallowed still returns the old boolean, but comparisons and
    // writers now ignore it.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __NAMEDISALLOWED_ISSET_ID);
  }

  /** Returns true if field nameDisallowed is set (has been assigned a value) and false otherwise */
  public boolean isSetNameDisallowed() {
    return EncodingUtils.testBit(__isset_bitfield, __NAMEDISALLOWED_ISSET_ID);
  }

  public void setNameDisallowedIsSet(boolean value) {
    // For example, with a bitfield of 2, passing true gives 3 and passing false leaves 2.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __NAMEDISALLOWED_ISSET_ID, value);
  }

  public boolean isNameNotUnique() {
    return this.nameNotUnique;
  }

  public NameRelatedErrors setNameNotUnique(boolean nameNotUnique) {
    this.nameNotUnique = nameNotUnique;
    // Raises bit 1 so that the value, including false, is treated as present.
    setNameNotUniqueIsSet(true);
    return this;
  }

  public void unsetNameNotUnique() {
    // Clears bit 1 and leaves the stored boolean in place.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __NAMENOTUNIQUE_ISSET_ID);
  }

  /** Returns true if field nameNotUnique is set (has been assigned a value) and false otherwise */
  public boolean isSetNameNotUnique() {
    return EncodingUtils.testBit(__isset_bitfield, __NAMENOTUNIQUE_ISSET_ID);
  }

  public void setNameNotUniqueIsSet(boolean value) {
    // Sets or clears bit 1 without touching bit 0.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __NAMENOTUNIQUE_ISSET_ID, value);
  }

  /**
   * A null argument unsets the field. Anything else is cast to Boolean and unboxed, so a value of
   * another type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case NAME_DISALLOWED:
      if (value == null) {
        unsetNameDisallowed();
      } else {
        setNameDisallowed((Boolean)value);
      }
      break;

    case NAME_NOT_UNIQUE:
      if (value == null) {
        unsetNameNotUnique();
      } else {
        setNameNotUnique((Boolean)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case NAME_DISALLOWED:
      // The boolean is boxed and returned whether or not the field is set; use isSet to tell the
      // two cases apart.
      return isNameDisallowed();

    case NAME_NOT_UNIQUE:
      return isNameNotUnique();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected before the switch, which would otherwise throw
    // NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case NAME_DISALLOWED:
      return isSetNameDisallowed();
    case NAME_NOT_UNIQUE:
      return isSetNameNotUnique();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof NameRelatedErrors)
      return this.equals((NameRelatedErrors)that);
    return false;
  }

  public boolean equals(NameRelatedErrors that) {
    if (that == null)
      return false;

    // Each flag is checked in turn: both unset is equal, one set and one unset is unequal, and
    // both set compare their values.
    boolean this_present_nameDisallowed = true && this.isSetNameDisallowed();
    boolean that_present_nameDisallowed = true && that.isSetNameDisallowed();
    if (this_present_nameDisallowed || that_present_nameDisallowed) {
      if (!(this_present_nameDisallowed && that_present_nameDisallowed))
        return false;
      if (this.nameDisallowed != that.nameDisallowed)
        return false;
    }

    boolean this_present_nameNotUnique = true && this.isSetNameNotUnique();
    boolean that_present_nameNotUnique = true && that.isSetNameNotUnique();
    if (this_present_nameNotUnique || that_present_nameNotUnique) {
      if (!(this_present_nameNotUnique && that_present_nameNotUnique))
        return false;
      if (this.nameNotUnique != that.nameNotUnique)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The list is built as presence then value for each flag. For example, if only
    // nameDisallowed=true is set the list is [true, true, false], which matches equals.
    List<Object> list = new ArrayList<Object>();

    boolean present_nameDisallowed = true && (isSetNameDisallowed());
    list.add(present_nameDisallowed);
    if (present_nameDisallowed)
      list.add(nameDisallowed);

    boolean present_nameNotUnique = true && (isSetNameNotUnique());
    list.add(present_nameNotUnique);
    if (present_nameNotUnique)
      list.add(nameNotUnique);

    return list.hashCode();
  }

  @Override
  public int compareTo(NameRelatedErrors other) {
    // Different runtime classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // nameDisallowed is compared first, and nameNotUnique only breaks ties. In each, unset sorts
    // before set, and for set values false sorts before true.
    lastComparison = Boolean.valueOf(isSetNameDisallowed()).compareTo(other.isSetNameDisallowed());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNameDisallowed()) {
      lastComparison = TBaseHelper.compareTo(this.nameDisallowed, other.nameDisallowed);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNameNotUnique()).compareTo(other.isSetNameNotUnique());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNameNotUnique()) {
      lastComparison = TBaseHelper.compareTo(this.nameNotUnique, other.nameNotUnique);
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
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("NameRelatedErrors(");
    boolean first = true;

    // Only set flags are printed, separated by ", ". For example, a struct with only
    // nameNotUnique=false prints "NameRelatedErrors(nameNotUnique:false)", and an empty one prints
    // "NameRelatedErrors()".
    if (isSetNameDisallowed()) {
      sb.append("nameDisallowed:");
      sb.append(this.nameDisallowed);
      first = false;
    }
    if (isSetNameNotUnique()) {
      if (!first) sb.append(", ");
      sb.append("nameNotUnique:");
      sb.append(this.nameNotUnique);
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
   * Java serialization stores the compact-protocol encoding, and a TException is wrapped as an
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
      // Reading sets only the fields present in the stream, starting from cleared bits.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class NameRelatedErrorsStandardSchemeFactory implements SchemeFactory {
    public NameRelatedErrorsStandardScheme getScheme() {
      return new NameRelatedErrorsStandardScheme();
    }
  }

  private static class NameRelatedErrorsStandardScheme extends StandardScheme<NameRelatedErrors> {

    public void read(TProtocol iprot, NameRelatedErrors struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Fields are consumed until the STOP marker. Unknown ids and wrongly typed known ids are
        // skipped, so fields never read leave their bits cleared.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // NAME_DISALLOWED
            if (schemeField.type == TType.BOOL) {
              struct.nameDisallowed = iprot.readBool();
              // The bit is raised right after the read, so a flag received as false still counts
              // as present.
              struct.setNameDisallowedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // NAME_NOT_UNIQUE
            if (schemeField.type == TType.BOOL) {
              struct.nameNotUnique = iprot.readBool();
              struct.setNameNotUniqueIsSet(true);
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

    public void write(TProtocol oprot, NameRelatedErrors struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Only flags whose bits are set are written. With neither set, the output is just struct
      // start, STOP and struct end.
      if (struct.isSetNameDisallowed()) {
        oprot.writeFieldBegin(NAME_DISALLOWED_FIELD_DESC);
        oprot.writeBool(struct.nameDisallowed);
        oprot.writeFieldEnd();
      }
      if (struct.isSetNameNotUnique()) {
        oprot.writeFieldBegin(NAME_NOT_UNIQUE_FIELD_DESC);
        oprot.writeBool(struct.nameNotUnique);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class NameRelatedErrorsTupleSchemeFactory implements SchemeFactory {
    public NameRelatedErrorsTupleScheme getScheme() {
      return new NameRelatedErrorsTupleScheme();
    }
  }

  private static class NameRelatedErrorsTupleScheme extends TupleScheme<NameRelatedErrors> {

    @Override
    public void write(TProtocol prot, NameRelatedErrors struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // A 2-bit presence mask comes first, then the set values in field order. For example, if
      // only nameNotUnique is set, the mask is {1} followed by one boolean.
      BitSet optionals = new BitSet();
      if (struct.isSetNameDisallowed()) {
        optionals.set(0);
      }
      if (struct.isSetNameNotUnique()) {
        optionals.set(1);
      }
      // The width 2 must match readBitSet(2) on the reading side.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetNameDisallowed()) {
        oprot.writeBool(struct.nameDisallowed);
      }
      if (struct.isSetNameNotUnique()) {
        oprot.writeBool(struct.nameNotUnique);
      }
    }

    @Override
    public void read(TProtocol prot, NameRelatedErrors struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Values are read in the same order the writer wrote them, and only for the bits that are
      // set.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.nameDisallowed = iprot.readBool();
        struct.setNameDisallowedIsSet(true);
      }
      if (incoming.get(1)) {
        struct.nameNotUnique = iprot.readBool();
        struct.setNameNotUniqueIsSet(true);
      }
    }
  }

}
