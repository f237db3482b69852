/*
 * Holds one optional 64-bit count, referrals, as a Thrift struct, with a bit in __isset_bitfield
 * recording whether it has been assigned. setReferrals, setFieldValue and both scheme readers
 * store the value and turn the bit on together. equals, hashCode, compareTo, toString and both
 * writers test the bit instead of the raw value, so an unset field and one set to 0 are distinct.
 * read and write dispatch through the static schemes map to a standard scheme, which tags the
 * value with id 1 and type I64, or a tuple scheme, which writes a one-bit presence mask first.
 * Java serialization goes through the compact protocol.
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

public class Reputation implements Serializable, Cloneable, Comparable<Reputation>, TBase<Reputation, Reputation._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("Reputation");

  /**
   * Header the standard writer puts before the value: name, wire type I64 and id 1. The reader's
   * case 1 depends on the same id and type.
   */
  private static final TField REFERRALS_FIELD_DESC = new TField("referrals", TType.I64, (short)1);

  /**
   * Keyed by the class TProtocol.getScheme returns; an unregistered class yields null, and read or
   * write then throw NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ReputationStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ReputationTupleSchemeFactory());
  }

  /**
   * Meaningful only while its isset bit is on; it starts at 0. Because the field is public,
   * assigning it directly leaves the bit unchanged, so the value is not treated as present.
   */
  public long referrals; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Id 1 must match the wire id used in findByThriftId, REFERRALS_FIELD_DESC and the standard
     * reader.
     */
    REFERRALS((short)1, "referrals");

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
      // Only id 1 resolves, to REFERRALS; any other id gives null, which lets callers ignore
      // unknown fields.
      switch(fieldId) {
        case 1: // REFERRALS
          return REFERRALS;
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
      // For example, id 2 throws "Field 2 doesn't exist!", because only id 1 is known.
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
  private static final int __REFERRALS_ISSET_ID = 0;
  /**
   * Presence bits, with bit 0 (__REFERRALS_ISSET_ID) for referrals. It starts at 0, so a new
   * instance has nothing set.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.REFERRALS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Registers referrals as optional with an I64 value, so reflective users know its type and
    // that it may be absent.
    tmpMap.put(_Fields.REFERRALS, new FieldMetaData("referrals", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(Reputation.class, metaDataMap);
  }

  public Reputation() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Reputation(Reputation other) {
    // The presence bits are copied with the value, so a copy of an unset struct stays unset; a
    // primitive long needs no deeper copy.
    __isset_bitfield = other.__isset_bitfield;
    this.referrals = other.referrals;
  }

  public Reputation deepCopy() {
    return new Reputation(this);
  }

  @Override
  public void clear() {
    // Clears the bit and zeroes the value, returning the struct to the state of a new instance.
    setReferralsIsSet(false);
    this.referrals = 0;
  }

  public long getReferrals() {
    return this.referrals;
  }

  /**
   * Stores the value and sets the bit together, then returns this for chaining; for example, new
   * Reputation().setReferrals(5) reports isSetReferrals as true.
   */
  public Reputation setReferrals(long referrals) {
    this.referrals = referrals;
    setReferralsIsSet(true);
    return this;
  }

  public void unsetReferrals() {
    // Clears only the bit. The stored long stays in place but is ignored by equals, hashCode,
    // toString and the writers.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __REFERRALS_ISSET_ID);
  }

  /** Returns true if field referrals is set (has been assigned a value) and false otherwise */
  public boolean isSetReferrals() {
    return EncodingUtils.testBit(__isset_bitfield, __REFERRALS_ISSET_ID);
  }

  public void setReferralsIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __REFERRALS_ISSET_ID, value);
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case REFERRALS:
      // Null means unset. Otherwise the value is unboxed through a Long cast, so passing an
      // Integer throws ClassCastException.
      if (value == null) {
        unsetReferrals();
      } else {
        setReferrals((Long)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case REFERRALS:
      // Returns the boxed value even when the field is unset, for example 0 on a new instance;
      // isSet tells the two cases apart.
      return getReferrals();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is rejected before the switch; REFERRALS is the only constant, so the final throw
    // cannot be reached by a non-null argument.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case REFERRALS:
      return isSetReferrals();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof Reputation)
      return this.equals((Reputation)that);
    return false;
  }

  public boolean equals(Reputation that) {
    if (that == null)
      return false;

    boolean this_present_referrals = true && this.isSetReferrals();
    boolean that_present_referrals = true && that.isSetReferrals();
    // The two sides must agree on presence, and values are compared only when both are set. Two
    // unset structs are therefore equal whatever long each one stores.
    if (this_present_referrals || that_present_referrals) {
      if (!(this_present_referrals && that_present_referrals))
        return false;
      if (this.referrals != that.referrals)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // Presence is added first and the value only when set, keeping hashCode consistent with
    // equals: unset structs hash alike regardless of the stored long.
    boolean present_referrals = true && (isSetReferrals());
    list.add(present_referrals);
    if (present_referrals)
      list.add(referrals);

    return list.hashCode();
  }

  @Override
  public int compareTo(Reputation other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Orders by presence first, with unset before set because false sorts before true, then by
    // value; for example, unset < set to 0 < set to 7.
    lastComparison = Boolean.valueOf(isSetReferrals()).compareTo(other.isSetReferrals());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReferrals()) {
      lastComparison = TBaseHelper.compareTo(this.referrals, other.referrals);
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
    StringBuilder sb = new StringBuilder("Reputation(");
    boolean first = true;

    // The field is printed only when set: a new instance prints "Reputation()" and one holding 3
    // prints "Reputation(referrals:3)".
    if (isSetReferrals()) {
      sb.append("referrals:");
      sb.append(this.referrals);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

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
      // Deserialization turns the bit back on only if the stream carries referrals, because the
      // bitfield was reset just before.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class ReputationStandardSchemeFactory implements SchemeFactory {
    public ReputationStandardScheme getScheme() {
      return new ReputationStandardScheme();
    }
  }

  private static class ReputationStandardScheme extends StandardScheme<Reputation> {

    public void read(TProtocol iprot, Reputation struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // REFERRALS
            // The value is accepted only with wire type I64; a field 1 of another type is skipped
            // and leaves referrals unset.
            if (schemeField.type == TType.I64) {
              struct.referrals = iprot.readI64();
              struct.setReferralsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped by type, so fields added by newer senders do not break the
            // read.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, Reputation struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset field is left out entirely, so the reader leaves it unset rather than seeing 0.
      if (struct.isSetReferrals()) {
        oprot.writeFieldBegin(REFERRALS_FIELD_DESC);
        oprot.writeI64(struct.referrals);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ReputationTupleSchemeFactory implements SchemeFactory {
    public ReputationTupleScheme getScheme() {
      return new ReputationTupleScheme();
    }
  }

  private static class ReputationTupleScheme extends TupleScheme<Reputation> {

    @Override
    public void write(TProtocol prot, Reputation struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The tuple form has no field headers. A presence mask of width 1 goes first, with bit 0 for
      // referrals, and the reader must read the same width before any value.
      BitSet optionals = new BitSet();
      if (struct.isSetReferrals()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      // The long follows only when its mask bit is set, in the order the tuple reader expects.
      if (struct.isSetReferrals()) {
        oprot.writeI64(struct.referrals);
      }
    }

    @Override
    public void read(TProtocol prot, Reputation struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the one-bit mask written by the tuple writer, then the long only if bit 0 is set;
      // otherwise the field keeps its current state.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.referrals = iprot.readI64();
        struct.setReferralsIsSet(true);
      }
    }
  }

}
