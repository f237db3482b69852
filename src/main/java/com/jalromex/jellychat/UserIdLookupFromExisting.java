/*
 * Carries two optional values, a UserId named priorUserId and a lookingForwards flag, and moves
 * them to and from Thrift protocols. Whether priorUserId is present depends only on whether it is
 * non-null, while the presence of the primitive flag is kept in bit 0 of __isset_bitfield. For
 * that reason equality, hashing, ordering, toString and both wire schemes consult the isSet
 * methods rather than the raw values. read and write choose a scheme from the static schemes map
 * by the protocol's scheme class. The standard scheme writes tagged fields ended by a stop marker,
 * the tuple scheme writes a two-bit presence mask followed by the present values, and Java
 * serialization reuses the same path through a compact protocol.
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

public class UserIdLookupFromExisting implements Serializable, Cloneable, Comparable<UserIdLookupFromExisting>, TBase<UserIdLookupFromExisting, UserIdLookupFromExisting._Fields> {
  /**
   * Struct and field descriptors used by the standard scheme; the short ids 1 and 2 are the wire
   * tags that findByThriftId and the reader's switch must also use.
   */
  private static final TStruct STRUCT_DESC = new TStruct("UserIdLookupFromExisting");

  private static final TField PRIOR_USER_ID_FIELD_DESC = new TField("priorUserId", TType.STRUCT, (short)1);
  private static final TField LOOKING_FORWARDS_FIELD_DESC = new TField("lookingForwards", TType.BOOL, (short)2);

  /**
   * Maps each scheme class to its factory; read and write look up the entry for the protocol's
   * getScheme() result, so a scheme must be registered here before it can be used.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new UserIdLookupFromExistingStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UserIdLookupFromExistingTupleSchemeFactory());
  }

  /**
   * Null means unset; this field has no separate presence bit.
   */
  public UserId priorUserId; // optional
  /**
   * A false value alone does not tell whether the flag was assigned; isSetLookingForwards answers
   * that from bit 0 of __isset_bitfield.
   */
  public boolean lookingForwards; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant pairs the wire id with the name used by findByName; the ids here, in
     * findByThriftId and in the field descriptors must agree.
     */
    PRIOR_USER_ID((short)1, "priorUserId"),
    LOOKING_FORWARDS((short)2, "lookingForwards");

    /**
     * Filled once in the static block from every constant's field name; an unknown name gives
     * null.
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
        case 1: // PRIOR_USER_ID
          return PRIOR_USER_ID;
        case 2: // LOOKING_FORWARDS
          return LOOKING_FORWARDS;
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
  private static final int __LOOKINGFORWARDS_ISSET_ID = 0;
  /**
   * Bit 0 records whether lookingForwards was assigned; the copy constructor copies the whole byte
   * and readObject zeroes it before reading.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.PRIOR_USER_ID,_Fields.LOOKING_FORWARDS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Built as an EnumMap, then wrapped unmodifiable and registered under this class with
    // FieldMetaData, so Thrift tooling can look up each field's name, optionality and type.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PRIOR_USER_ID, new FieldMetaData("priorUserId", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, UserId.class)));
    tmpMap.put(_Fields.LOOKING_FORWARDS, new FieldMetaData("lookingForwards", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(UserIdLookupFromExisting.class, metaDataMap);
  }

  public UserIdLookupFromExisting() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public UserIdLookupFromExisting(UserIdLookupFromExisting other) {
    // Copying the bitfield carries the flag's presence along with the value copied below.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetPriorUserId()) {
      // A fresh UserId is built from the other one through its copy constructor instead of sharing
      // the reference.
      this.priorUserId = new UserId(other.priorUserId);
    }
    this.lookingForwards = other.lookingForwards;
  }

  public UserIdLookupFromExisting deepCopy() {
    return new UserIdLookupFromExisting(this);
  }

  @Override
  public void clear() {
    this.priorUserId = null;
    // Clearing the bit as well as the value makes the flag read as unset, so writers omit it.
    setLookingForwardsIsSet(false);
    this.lookingForwards = false;
  }

  public UserId getPriorUserId() {
    return this.priorUserId;
  }

  /**
   * Stores the reference as given; passing null leaves the field unset.
   */
  public UserIdLookupFromExisting setPriorUserId(UserId priorUserId) {
    this.priorUserId = priorUserId;
    return this;
  }

  public void unsetPriorUserId() {
    this.priorUserId = null;
  }

  /** Returns true if field priorUserId is set (has been assigned a value) and false otherwise */
  public boolean isSetPriorUserId() {
    return this.priorUserId != null;
  }

  /**
   * Passing true does nothing, since presence follows from a non-null value; the readers call it
   * only after they have assigned the field.
   */
  public void setPriorUserIdIsSet(boolean value) {
    if (!value) {
      this.priorUserId = null;
    }
  }

  public boolean isLookingForwards() {
    return this.lookingForwards;
  }

  public UserIdLookupFromExisting setLookingForwards(boolean lookingForwards) {
    this.lookingForwards = lookingForwards;
    // Setting the bit is what makes the flag count in equals, hashCode and toString and get
    // written by both schemes.
    setLookingForwardsIsSet(true);
    return this;
  }

  public void unsetLookingForwards() {
    // Only the bit is cleared; the stored boolean keeps its last value but is ignored while unset.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __LOOKINGFORWARDS_ISSET_ID);
  }

  /** Returns true if field lookingForwards is set (has been assigned a value) and false otherwise */
  public boolean isSetLookingForwards() {
    return EncodingUtils.testBit(__isset_bitfield, __LOOKINGFORWARDS_ISSET_ID);
  }

  public void setLookingForwardsIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LOOKINGFORWARDS_ISSET_ID, value);
  }

  /**
   * A null value unsets the field; any other value is cast to the field's type, so a value of the
   * wrong type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PRIOR_USER_ID:
      if (value == null) {
        unsetPriorUserId();
      } else {
        setPriorUserId((UserId)value);
      }
      break;

    case LOOKING_FORWARDS:
      if (value == null) {
        unsetLookingForwards();
      } else {
        // Unboxes the Boolean and marks the flag set through the setter.
        setLookingForwards((Boolean)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PRIOR_USER_ID:
      return getPriorUserId();

    case LOOKING_FORWARDS:
      // Returns the boxed flag whether or not it has been set.
      return isLookingForwards();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case PRIOR_USER_ID:
      return isSetPriorUserId();
    case LOOKING_FORWARDS:
      return isSetLookingForwards();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof UserIdLookupFromExisting)
      return this.equals((UserIdLookupFromExisting)that);
    return false;
  }

  /**
   * Each field must be unset on both sides, or set on both with equal values. For example, two
   * instances whose flag is unset but whose stored booleans differ are still equal.
   */
  public boolean equals(UserIdLookupFromExisting that) {
    if (that == null)
      return false;

    boolean this_present_priorUserId = true && this.isSetPriorUserId();
    boolean that_present_priorUserId = true && that.isSetPriorUserId();
    if (this_present_priorUserId || that_present_priorUserId) {
      if (!(this_present_priorUserId && that_present_priorUserId))
        return false;
      if (!this.priorUserId.equals(that.priorUserId))
        return false;
    }

    boolean this_present_lookingForwards = true && this.isSetLookingForwards();
    boolean that_present_lookingForwards = true && that.isSetLookingForwards();
    if (this_present_lookingForwards || that_present_lookingForwards) {
      if (!(this_present_lookingForwards && that_present_lookingForwards))
        return false;
      if (this.lookingForwards != that.lookingForwards)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: a presence flag goes into the hash for each field and the value only when
    // present, so leftover values in unset fields do not change the hash.
    List<Object> list = new ArrayList<Object>();

    boolean present_priorUserId = true && (isSetPriorUserId());
    list.add(present_priorUserId);
    if (present_priorUserId)
      list.add(priorUserId);

    boolean present_lookingForwards = true && (isSetLookingForwards());
    list.add(present_lookingForwards);
    if (present_lookingForwards)
      list.add(lookingForwards);

    return list.hashCode();
  }

  @Override
  public int compareTo(UserIdLookupFromExisting other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set, because Boolean false compares below true. For example, an instance
    // without priorUserId comes first whatever its flag is. Fields are compared in id order and
    // the first difference decides.
    lastComparison = Boolean.valueOf(isSetPriorUserId()).compareTo(other.isSetPriorUserId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPriorUserId()) {
      lastComparison = TBaseHelper.compareTo(this.priorUserId, other.priorUserId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLookingForwards()).compareTo(other.isSetLookingForwards());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLookingForwards()) {
      lastComparison = TBaseHelper.compareTo(this.lookingForwards, other.lookingForwards);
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
    // Picks the standard or tuple scheme from the protocol's scheme class and asks its factory for
    // a new scheme object.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Only set fields are printed, separated by ", "; with only the flag set to true the result is
    // UserIdLookupFromExisting(lookingForwards:true).
    StringBuilder sb = new StringBuilder("UserIdLookupFromExisting(");
    boolean first = true;

    if (isSetPriorUserId()) {
      sb.append("priorUserId:");
      if (this.priorUserId == null) {
        sb.append("null");
      } else {
        sb.append(this.priorUserId);
      }
      first = false;
    }
    if (isSetLookingForwards()) {
      if (!first) sb.append(", ");
      sb.append("lookingForwards:");
      sb.append(this.lookingForwards);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (priorUserId != null) {
      // Both fields are optional, so the only check is the nested UserId's own validation.
      priorUserId.validate();
    }
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes this object as a compact protocol stream over the object stream;
      // any TException is wrapped in an IOException.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      // Reads back the compact stream that writeObject produced.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class UserIdLookupFromExistingStandardSchemeFactory implements SchemeFactory {
    public UserIdLookupFromExistingStandardScheme getScheme() {
      return new UserIdLookupFromExistingStandardScheme();
    }
  }

  private static class UserIdLookupFromExistingStandardScheme extends StandardScheme<UserIdLookupFromExisting> {

    /**
     * Reads fields until the STOP marker. A known id with an unexpected type, or an unknown id, is
     * skipped, so fields this class does not know do not fail the read.
     */
    public void read(TProtocol iprot, UserIdLookupFromExisting struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // PRIOR_USER_ID
            if (schemeField.type == TType.STRUCT) {
              // A new UserId is created and filled from the stream, replacing any previous one.
              struct.priorUserId = new UserId();
              struct.priorUserId.read(iprot);
              struct.setPriorUserIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // LOOKING_FORWARDS
            if (schemeField.type == TType.BOOL) {
              struct.lookingForwards = iprot.readBool();
              struct.setLookingForwardsIsSet(true);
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

    public void write(TProtocol oprot, UserIdLookupFromExisting struct) throws TException {
      // Validation runs before anything is written, so an invalid nested UserId aborts the write
      // before any output.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Fields that are not set are left out entirely; the stop marker written at the end is what
      // ends the reader's loop.
      if (struct.priorUserId != null) {
        if (struct.isSetPriorUserId()) {
          oprot.writeFieldBegin(PRIOR_USER_ID_FIELD_DESC);
          struct.priorUserId.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // Written only when bit 0 is set, so a false flag that was never assigned is not sent.
      if (struct.isSetLookingForwards()) {
        oprot.writeFieldBegin(LOOKING_FORWARDS_FIELD_DESC);
        oprot.writeBool(struct.lookingForwards);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class UserIdLookupFromExistingTupleSchemeFactory implements SchemeFactory {
    public UserIdLookupFromExistingTupleScheme getScheme() {
      return new UserIdLookupFromExistingTupleScheme();
    }
  }

  private static class UserIdLookupFromExistingTupleScheme extends TupleScheme<UserIdLookupFromExisting> {

    @Override
    public void write(TProtocol prot, UserIdLookupFromExisting struct) throws TException {
      // The tuple protocol sends no field ids. A two-bit mask says which values follow, with bit 0
      // for priorUserId and bit 1 for lookingForwards, and the values follow in that order. For
      // example, with only lookingForwards=true set the output is mask {1} and then one boolean.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetPriorUserId()) {
        optionals.set(0);
      }
      if (struct.isSetLookingForwards()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetPriorUserId()) {
        struct.priorUserId.write(oprot);
      }
      if (struct.isSetLookingForwards()) {
        oprot.writeBool(struct.lookingForwards);
      }
    }

    @Override
    public void read(TProtocol prot, UserIdLookupFromExisting struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same two-bit mask, then only the values it marks, in the writer's order; a field
      // whose bit is clear keeps whatever the struct already held.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.priorUserId = new UserId();
        struct.priorUserId.read(iprot);
        struct.setPriorUserIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.lookingForwards = iprot.readBool();
        struct.setLookingForwardsIsSet(true);
      }
    }
  }

}
