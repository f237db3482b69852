/*
 * Holds an optional MessageId named priorComment and an optional boolean named lookingForwards,
 * and moves them through Apache Thrift protocols. priorComment is set when non-null. A primitive
 * boolean can't be null, so lookingForwards keeps its set state in bit 0 of __isset_bitfield,
 * which the setters, copy constructor, clear and both schemes keep in step. read and write pick a
 * standard or tuple scheme from the static schemes map. Equality, hashing, ordering and toString
 * look at lookingForwards only when its bit is set.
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

public class FeedItemCommentLookupFromExisting implements Serializable, Cloneable, Comparable<FeedItemCommentLookupFromExisting>, TBase<FeedItemCommentLookupFromExisting, FeedItemCommentLookupFromExisting._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("FeedItemCommentLookupFromExisting");

  private static final TField PRIOR_COMMENT_FIELD_DESC = new TField("priorComment", TType.STRUCT, (short)1);
  /**
   * Type BOOL must match the check in the standard reader; a field 2 of any other type is skipped
   * there.
   */
  private static final TField LOOKING_FORWARDS_FIELD_DESC = new TField("lookingForwards", TType.BOOL, (short)2);

  /**
   * Keyed by the protocol's getScheme() result in read and write; any scheme class other than
   * these two gives null and a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FeedItemCommentLookupFromExistingStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FeedItemCommentLookupFromExistingTupleSchemeFactory());
  }

  /**
   * Null means unset.
   */
  public MessageId priorComment; // optional
  /**
   * Whether this is set lives in __isset_bitfield, not in the value: false with the bit clear
   * means absent, false with the bit set is a real false.
   */
  public boolean lookingForwards; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    PRIOR_COMMENT((short)1, "priorComment"),
    LOOKING_FORWARDS((short)2, "lookingForwards");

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
        case 1: // PRIOR_COMMENT
          return PRIOR_COMMENT;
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
   * Bit 0, indexed by __LOOKINGFORWARDS_ISSET_ID, tells whether lookingForwards is set; the byte
   * starts at 0, so a new instance has it unset.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.PRIOR_COMMENT,_Fields.LOOKING_FORWARDS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Held in a read-only EnumMap and registered with FieldMetaData under this class so tooling
    // can find both field descriptions by class.
    tmpMap.put(_Fields.PRIOR_COMMENT, new FieldMetaData("priorComment", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, MessageId.class)));
    tmpMap.put(_Fields.LOOKING_FORWARDS, new FieldMetaData("lookingForwards", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FeedItemCommentLookupFromExisting.class, metaDataMap);
  }

  public FeedItemCommentLookupFromExisting() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public FeedItemCommentLookupFromExisting(FeedItemCommentLookupFromExisting other) {
    // Copying the flag byte makes the copy report lookingForwards set or unset exactly as the
    // original does; the boolean itself is a plain value copy.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetPriorComment()) {
      this.priorComment = new MessageId(other.priorComment);
    }
    this.lookingForwards = other.lookingForwards;
  }

  public FeedItemCommentLookupFromExisting deepCopy() {
    return new FeedItemCommentLookupFromExisting(this);
  }

  @Override
  public void clear() {
    this.priorComment = null;
    // Clearing the flag and resetting the value leaves the instance in the same state as a newly
    // constructed one.
    setLookingForwardsIsSet(false);
    this.lookingForwards = false;
  }

  public MessageId getPriorComment() {
    return this.priorComment;
  }

  public FeedItemCommentLookupFromExisting setPriorComment(MessageId priorComment) {
    this.priorComment = priorComment;
    return this;
  }

  public void unsetPriorComment() {
    this.priorComment = null;
  }

  /** Returns true if field priorComment is set (has been assigned a value) and false otherwise */
  public boolean isSetPriorComment() {
    return this.priorComment != null;
  }

  public void setPriorCommentIsSet(boolean value) {
    if (!value) {
      this.priorComment = null;
    }
  }

  public boolean isLookingForwards() {
    return this.lookingForwards;
  }

  /**
   * Setting the value always raises the flag, so even setLookingForwards(false) makes the field
   * count as set and be written.
   */
  public FeedItemCommentLookupFromExisting setLookingForwards(boolean lookingForwards) {
    this.lookingForwards = lookingForwards;
    setLookingForwardsIsSet(true);
    return this;
  }

  public void unsetLookingForwards() {
    // Only the flag is cleared; the stored boolean stays, so isLookingForwards still returns the
    // old value after this call.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __LOOKINGFORWARDS_ISSET_ID);
  }

  /** Returns true if field lookingForwards is set (has been assigned a value) and false otherwise */
  public boolean isSetLookingForwards() {
    return EncodingUtils.testBit(__isset_bitfield, __LOOKINGFORWARDS_ISSET_ID);
  }

  public void setLookingForwardsIsSet(boolean value) {
    // setBit sets or clears bit 0 according to value and leaves the other bits of the byte
    // unchanged.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LOOKINGFORWARDS_ISSET_ID, value);
  }

  /**
   * A null value unsets the chosen field. For LOOKING_FORWARDS a non-null value is cast to Boolean
   * and unboxed, so any other type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PRIOR_COMMENT:
      if (value == null) {
        unsetPriorComment();
      } else {
        setPriorComment((MessageId)value);
      }
      break;

    case LOOKING_FORWARDS:
      if (value == null) {
        unsetLookingForwards();
      } else {
        setLookingForwards((Boolean)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PRIOR_COMMENT:
      return getPriorComment();

    case LOOKING_FORWARDS:
      // Returns the stored boolean boxed even when the field is unset, so callers need isSet to
      // tell false from absent.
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
    case PRIOR_COMMENT:
      return isSetPriorComment();
    case LOOKING_FORWARDS:
      return isSetLookingForwards();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FeedItemCommentLookupFromExisting)
      return this.equals((FeedItemCommentLookupFromExisting)that);
    return false;
  }

  public boolean equals(FeedItemCommentLookupFromExisting that) {
    if (that == null)
      return false;

    boolean this_present_priorComment = true && this.isSetPriorComment();
    boolean that_present_priorComment = true && that.isSetPriorComment();
    if (this_present_priorComment || that_present_priorComment) {
      if (!(this_present_priorComment && that_present_priorComment))
        return false;
      if (!this.priorComment.equals(that.priorComment))
        return false;
    }

    // The booleans are compared only when both flags are set; two instances with the flag clear
    // are equal whatever boolean each holds.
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
    List<Object> list = new ArrayList<Object>();

    boolean present_priorComment = true && (isSetPriorComment());
    list.add(present_priorComment);
    if (present_priorComment)
      list.add(priorComment);

    // The boolean is added only when its flag is set, matching equals: an unset field contributes
    // just false, whatever value it stores.
    boolean present_lookingForwards = true && (isSetLookingForwards());
    list.add(present_lookingForwards);
    if (present_lookingForwards)
      list.add(lookingForwards);

    return list.hashCode();
  }

  @Override
  public int compareTo(FeedItemCommentLookupFromExisting other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetPriorComment()).compareTo(other.isSetPriorComment());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPriorComment()) {
      lastComparison = TBaseHelper.compareTo(this.priorComment, other.priorComment);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Same order as for priorComment: unset before set, then, when both are set, false sorts
    // before true.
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
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("FeedItemCommentLookupFromExisting(");
    boolean first = true;

    if (isSetPriorComment()) {
      sb.append("priorComment:");
      if (this.priorComment == null) {
        sb.append("null");
      } else {
        sb.append(this.priorComment);
      }
      first = false;
    }
    // Printed only when flagged. For example, with both set the result reads "priorComment:...,
    // lookingForwards:true".
    if (isSetLookingForwards()) {
      if (!first) sb.append(", ");
      sb.append("lookingForwards:");
      sb.append(this.lookingForwards);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only priorComment has anything to check; lookingForwards is an optional primitive and is never
   * validated.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (priorComment != null) {
      priorComment.validate();
    }
  }

  /**
   * Java serialization stores the compact encoding, which includes lookingForwards only when
   * flagged, so a deserialised copy keeps the same flag state.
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
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class FeedItemCommentLookupFromExistingStandardSchemeFactory implements SchemeFactory {
    public FeedItemCommentLookupFromExistingStandardScheme getScheme() {
      return new FeedItemCommentLookupFromExistingStandardScheme();
    }
  }

  private static class FeedItemCommentLookupFromExistingStandardScheme extends StandardScheme<FeedItemCommentLookupFromExisting> {

    /**
     * Reads into the passed struct without clearing it, so a field absent from the input, value
     * and flag alike, keeps its earlier state.
     */
    public void read(TProtocol iprot, FeedItemCommentLookupFromExisting struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // PRIOR_COMMENT
            if (schemeField.type == TType.STRUCT) {
              struct.priorComment = new MessageId();
              struct.priorComment.read(iprot);
              struct.setPriorCommentIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // LOOKING_FORWARDS
            // A matching BOOL sets both value and flag; a wrong type is skipped and leaves both
            // unchanged.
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

    public void write(TProtocol oprot, FeedItemCommentLookupFromExisting struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset priorComment is omitted; the null test and isSet test are the same condition
      // here.
      if (struct.priorComment != null) {
        if (struct.isSetPriorComment()) {
          oprot.writeFieldBegin(PRIOR_COMMENT_FIELD_DESC);
          struct.priorComment.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // Only the flag decides whether the boolean is written, so a set false is sent and an unset
      // field is left out whatever it stores.
      if (struct.isSetLookingForwards()) {
        oprot.writeFieldBegin(LOOKING_FORWARDS_FIELD_DESC);
        oprot.writeBool(struct.lookingForwards);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FeedItemCommentLookupFromExistingTupleSchemeFactory implements SchemeFactory {
    public FeedItemCommentLookupFromExistingTupleScheme getScheme() {
      return new FeedItemCommentLookupFromExistingTupleScheme();
    }
  }

  private static class FeedItemCommentLookupFromExistingTupleScheme extends TupleScheme<FeedItemCommentLookupFromExisting> {

    @Override
    public void write(TProtocol prot, FeedItemCommentLookupFromExisting struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 stands for priorComment and bit 1 for lookingForwards. Only lookingForwards set
      // writes bits {1} and then a single bool, with no field ids.
      BitSet optionals = new BitSet();
      if (struct.isSetPriorComment()) {
        optionals.set(0);
      }
      if (struct.isSetLookingForwards()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetPriorComment()) {
        struct.priorComment.write(oprot);
      }
      if (struct.isSetLookingForwards()) {
        oprot.writeBool(struct.lookingForwards);
      }
    }

    @Override
    public void read(TProtocol prot, FeedItemCommentLookupFromExisting struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads two bits to match the writer's width, then each flagged field in bit order; a bool
      // read here also raises the flag so later writes include it.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.priorComment = new MessageId();
        struct.priorComment.read(iprot);
        struct.setPriorCommentIsSet(true);
      }
      if (incoming.get(1)) {
        struct.lookingForwards = iprot.readBool();
        struct.setLookingForwardsIsSet(true);
      }
    }
  }

}
