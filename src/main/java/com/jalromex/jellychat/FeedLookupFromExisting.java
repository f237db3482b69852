/*
 * Holds a feed lookup that starts from an existing item: the item to start from, and a flag for
 * whether to look forwards. It is a Thrift struct that can be read and written in the field-tagged
 * standard form or in the compact tuple form. read and write pick one of two nested scheme classes
 * by asking the protocol for its scheme class. Java serialization is routed through the same
 * Thrift path using the compact protocol. priorItem counts as set when it is non-null, while
 * lookingForwards needs a separate bit because a boolean cannot be null.
 */
package com.jalromex.jellychat;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class FeedLookupFromExisting implements Serializable, Cloneable, Comparable<FeedLookupFromExisting>, TBase<FeedLookupFromExisting, FeedLookupFromExisting._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("FeedLookupFromExisting");

  // field types: 12 = struct, 2 = bool
  private static final TField PRIOR_ITEM_FIELD_DESC = new TField("priorItem", (byte)12, (short)1);
  private static final TField LOOKING_FORWARDS_FIELD_DESC = new TField("lookingForwards", (byte)2, (short)2);

  /**
   * Keyed by the scheme class a protocol reports, so read and write find the codec with one map
   * lookup. A protocol reporting any other scheme class gets null here, and read or write then
   * throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FeedLookupFromExistingStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FeedLookupFromExistingTupleSchemeFactory());
  }

  public FeedItemId priorItem; // required
  public boolean lookingForwards; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    PRIOR_ITEM((short)1, "priorItem"),
    LOOKING_FORWARDS((short)2, "lookingForwards");

    /**
     * Filled once in the static block below from every constant, so findByName costs one map
     * lookup instead of a scan.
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
      // Ids come from the wire, so an unknown id such as 3 yields null rather than an exception;
      // the readers skip such fields.
      switch(fieldId) {
        case 1: // PRIOR_ITEM
          return PRIOR_ITEM;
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
      // For example, 2 returns LOOKING_FORWARDS, while 7 throws IllegalArgumentException with the
      // message "Field 7 doesn't exist!".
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

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __LOOKINGFORWARDS_ISSET_ID = 0;
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 1 = required
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PRIOR_ITEM, new FieldMetaData("priorItem", (byte)1, 
        new StructMetaData((byte)12, FeedItemId.class)));
    tmpMap.put(_Fields.LOOKING_FORWARDS, new FieldMetaData("lookingForwards", (byte)1, 
        new FieldValueMetaData((byte)2)));
    // Wrapped as unmodifiable so callers cannot change the shared metadata, then registered under
    // this class with Thrift's metadata registry.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FeedLookupFromExisting.class, metaDataMap);
  }

  /**
   * Leaves priorItem null and the lookingForwards bit clear, so a new instance reports both fields
   * as unset until they are assigned.
   */
  public FeedLookupFromExisting() {
  }

  public FeedLookupFromExisting(
    FeedItemId priorItem,
    boolean lookingForwards)
  {
    this();
    this.priorItem = priorItem;
    this.lookingForwards = lookingForwards;
    // Marks the flag as set even when false is passed, so a value given to this constructor counts
    // as assigned.
    setLookingForwardsIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public FeedLookupFromExisting(FeedLookupFromExisting other) {
    // The set bits are copied first, so the copy reports lookingForwards as set exactly when the
    // source does.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetPriorItem()) {
      // Builds a fresh FeedItemId from the source's item instead of sharing the reference, and
      // leaves priorItem null when the source has none.
      this.priorItem = new FeedItemId(other.priorItem);
    }
    this.lookingForwards = other.lookingForwards;
  }

  @Override
  public FeedLookupFromExisting deepCopy() {
    return new FeedLookupFromExisting(this);
  }

  @Override
  public void clear() {
    // Returns the struct to the same state the no-argument constructor gives: no item, flag false
    // and marked unset.
    this.priorItem = null;
    setLookingForwardsIsSet(false);
    this.lookingForwards = false;
  }

  public FeedItemId getPriorItem() {
    return this.priorItem;
  }

  public FeedLookupFromExisting setPriorItem(FeedItemId priorItem) {
    this.priorItem = priorItem;
    return this;
  }

  public void unsetPriorItem() {
    this.priorItem = null;
  }

  /** Returns true if field priorItem is set (has been assigned a value) and false otherwise */
  public boolean isSetPriorItem() {
    return this.priorItem != null;
  }

  /**
   * Passing true does nothing, because presence is tied to a non-null priorItem; only false has an
   * effect, and it drops the item.
   */
  public void setPriorItemIsSet(boolean value) {
    if (!value) {
      this.priorItem = null;
    }
  }

  public boolean isLookingForwards() {
    return this.lookingForwards;
  }

  public FeedLookupFromExisting setLookingForwards(boolean lookingForwards) {
    this.lookingForwards = lookingForwards;
    setLookingForwardsIsSet(true);
    return this;
  }

  public void unsetLookingForwards() {
    // Clears only the set bit; lookingForwards keeps whatever value it last held.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __LOOKINGFORWARDS_ISSET_ID);
  }

  /** Returns true if field lookingForwards is set (has been assigned a value) and false otherwise */
  public boolean isSetLookingForwards() {
    return EncodingUtils.testBit(__isset_bitfield, __LOOKINGFORWARDS_ISSET_ID);
  }

  public void setLookingForwardsIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LOOKINGFORWARDS_ISSET_ID, value);
  }

  @Override
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PRIOR_ITEM:
      // A null value unsets the field. For the flag, a non-null value must be a Boolean and is
      // unboxed, so any other type throws ClassCastException.
      if (value == null) {
        unsetPriorItem();
      } else {
        setPriorItem((FeedItemId)value);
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

  @Override
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PRIOR_ITEM:
      return getPriorItem();

    case LOOKING_FORWARDS:
      // Returns the boxed flag even when its set bit is clear, so a cleared struct yields false
      // rather than null.
      return isLookingForwards();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // Rejected explicitly, because switching on a null enum would otherwise fail with a
    // NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case PRIOR_ITEM:
      return isSetPriorItem();
    case LOOKING_FORWARDS:
      return isSetLookingForwards();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FeedLookupFromExisting)
      return this.equals((FeedLookupFromExisting)that);
    return false;
  }

  public boolean equals(FeedLookupFromExisting that) {
    if (that == null)
      return false;

    boolean this_present_priorItem = true && this.isSetPriorItem();
    boolean that_present_priorItem = true && that.isSetPriorItem();
    // Two structs that both lack priorItem pass this check; if only one of them has it, they are
    // unequal.
    if (this_present_priorItem || that_present_priorItem) {
      if (!(this_present_priorItem && that_present_priorItem))
        return false;
      if (!this.priorItem.equals(that.priorItem))
        return false;
    }

    // The flag is compared by value alone, so two structs that differ only in whether the flag's
    // set bit is on still count as equal.
    if (this.lookingForwards != that.lookingForwards)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // Each field adds a presence marker and then its value, and the flag is always treated as
    // present, which keeps equal structs giving equal hash codes.
    boolean present_priorItem = true && (isSetPriorItem());
    list.add(present_priorItem);
    if (present_priorItem)
      list.add(priorItem);

    boolean present_lookingForwards = true;
    list.add(present_lookingForwards);
    if (present_lookingForwards)
      list.add(lookingForwards);

    return list.hashCode();
  }

  @Override
  public int compareTo(FeedLookupFromExisting other) {
    // Objects of different runtime classes are ordered by class name. A null other throws
    // NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Within a field, an unset value sorts before a set one because false orders before true; for
    // example, a struct without priorItem sorts ahead of one that has it.
    lastComparison = Boolean.valueOf(isSetPriorItem()).compareTo(other.isSetPriorItem());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPriorItem()) {
      lastComparison = TBaseHelper.compareTo(this.priorItem, other.priorItem);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Unlike equals, this step also orders by whether the flag's set bit is on, so two structs
    // that are equal can still compare as nonzero.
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

  @Override
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The protocol's scheme class selects the standard or tuple codec, which then fills this
    // struct in place.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("FeedLookupFromExisting(");

    sb.append("priorItem:");
    if (this.priorItem == null) {
      sb.append("null");
    } else {
      sb.append(this.priorItem);
    }
    sb.append(", ");
    sb.append("lookingForwards:");
    // The flag is printed even when its set bit is clear.
    sb.append(this.lookingForwards);
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only priorItem is checked here; lookingForwards has no null state, so its presence is enforced
   * after a standard read instead.
   */
  public void validate() throws TException {
    // check for required fields
    if (priorItem == null) {
      throw new TProtocolException("Required field 'priorItem' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (priorItem != null) {
      priorItem.validate();
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Writes the struct's Thrift compact bytes straight onto the object stream. A TException is
      // wrapped in IOException because these hooks may only throw IOException.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java serialization doesn't call the default constructor.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Each getScheme call returns a new scheme instance.
   */
  private static class FeedLookupFromExistingStandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return createScheme();
    }

    public FeedLookupFromExistingStandardScheme createScheme() {
      return new FeedLookupFromExistingStandardScheme();
    }
  }

  private static class FeedLookupFromExistingStandardScheme extends StandardScheme {

    @Override
    public void write(TProtocol prot, TBase struct) throws TException {
      writeStandard(prot, (FeedLookupFromExisting) struct);
    }

    @Override
    public void read(TProtocol prot, TBase struct) throws TException {
      readStandard(prot, (FeedLookupFromExisting) struct);
    }

    public void readStandard(TProtocol iprot, FeedLookupFromExisting struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Reads tagged fields until the stop marker, so fields can arrive in any order. If the same
      // id appears twice, the later value overwrites the earlier one.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // stop
          break;
        }
        switch (schemeField.id) {
          case 1: // PRIOR_ITEM
            // A known id with an unexpected wire type is skipped instead of failing, so a type
            // mismatch just leaves that field unset.
            if (schemeField.type == 12) {
              struct.priorItem = new FeedItemId();
              struct.priorItem.read(iprot);
              struct.setPriorItemIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // LOOKING_FORWARDS
            if (schemeField.type == 2) {
              struct.lookingForwards = iprot.readBool();
              struct.setLookingForwardsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Fields with unknown ids are skipped, which lets this reader accept data that carries
            // extra fields.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // The set bit is the only way to tell whether the flag was read, since false is also its
      // default.
      if (!struct.isSetLookingForwards()) {
        throw new TProtocolException("Required field 'lookingForwards' was not found in serialized data! Struct: " + toString());
      }
      // Runs after the whole struct is consumed, so data missing priorItem fails here once the
      // stream is already past this struct.
      struct.validate();
    }

    public void writeStandard(TProtocol oprot, FeedLookupFromExisting struct) throws TException {
      // Validation comes before any output, so a struct without priorItem throws before anything
      // is written to the protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.priorItem != null) {
        oprot.writeFieldBegin(PRIOR_ITEM_FIELD_DESC);
        struct.priorItem.write(oprot);
        oprot.writeFieldEnd();
      }
      // The flag is always written, even when its set bit is clear, and the stop marker then ends
      // the struct for readStandard's loop.
      oprot.writeFieldBegin(LOOKING_FORWARDS_FIELD_DESC);
      oprot.writeBool(struct.lookingForwards);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FeedLookupFromExistingTupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return createScheme();
    }

    public FeedLookupFromExistingTupleScheme createScheme() {
      return new FeedLookupFromExistingTupleScheme();
    }
  }

  /**
   * The tuple form writes no field ids or headers, only values in a fixed order: priorItem, then
   * lookingForwards. write and read must keep the same order, and both fields are always present.
   */
  private static class FeedLookupFromExistingTupleScheme extends TupleScheme<FeedLookupFromExisting> {

    @Override
    public void write(TProtocol prot, FeedLookupFromExisting struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // No validate call precedes this, so a null priorItem throws NullPointerException here,
      // after nothing has been written.
      struct.priorItem.write(oprot);
      oprot.writeBool(struct.lookingForwards);
    }

    @Override
    public void read(TProtocol prot, FeedLookupFromExisting struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // A fresh FeedItemId is always built, replacing any item the struct already held.
      struct.priorItem = new FeedItemId();
      struct.priorItem.read(iprot);
      struct.setPriorItemIsSet(true);
      struct.lookingForwards = iprot.readBool();
      // Both set flags are raised unconditionally, because the tuple form has no way to mark a
      // field as absent.
      struct.setLookingForwardsIsSet(true);
    }
  }

}
