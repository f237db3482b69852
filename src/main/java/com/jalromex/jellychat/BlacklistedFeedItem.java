/*
 * Defines a Thrift struct holding one optional nested value, feedItemId, whose presence is simply
 * whether the reference is non-null. Accessors, the generic setFieldValue, getFieldValue and isSet
 * methods, and equals, hashCode and compareTo all rely on that null test. Reading and writing go
 * through the schemes map, which picks the standard scheme (tagged fields ending in a stop marker)
 * or the tuple scheme (a presence bitset followed by the set values) based on the protocol's
 * scheme class. Both directions call validate, which recurses into the nested struct. Java
 * serialization reuses the same path with the compact protocol.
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

public class BlacklistedFeedItem implements Serializable, Cloneable, Comparable<BlacklistedFeedItem>, TBase<BlacklistedFeedItem, BlacklistedFeedItem._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("BlacklistedFeedItem");

  /**
   * Describes field 1 as a STRUCT named "feedItemId". The standard scheme writes this header
   * before the nested value, and readers match on the id 1, not the name.
   */
  private static final TField FEED_ITEM_ID_FIELD_DESC = new TField("feedItemId", TType.STRUCT, (short)1);

  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new BlacklistedFeedItemStandardSchemeFactory());
    schemes.put(TupleScheme.class, new BlacklistedFeedItemTupleSchemeFactory());
  }

  /**
   * Null means unset. No separate flag exists, so assigning null here is the same as
   * unsetFeedItemId().
   */
  public FeedItemId feedItemId; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Ties wire id 1 to the name "feedItemId". For example, findByThriftId(1) and
     * findByName("feedItemId") both return FEED_ITEM_ID, while id 2 returns null.
     */
    FEED_ITEM_ID((short)1, "feedItemId");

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
        case 1: // FEED_ITEM_ID
          return FEED_ITEM_ID;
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

  private static final _Fields optionals[] = {_Fields.FEED_ITEM_ID};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Records the field as OPTIONAL with a nested struct type of FeedItemId, for code that
    // inspects struct metadata through FieldMetaData.
    tmpMap.put(_Fields.FEED_ITEM_ID, new FieldMetaData("feedItemId", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, FeedItemId.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(BlacklistedFeedItem.class, metaDataMap);
  }

  public BlacklistedFeedItem() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public BlacklistedFeedItem(BlacklistedFeedItem other) {
    // The nested value is copied through FeedItemId's copy constructor rather than shared. An
    // unset source leaves this copy's field null.
    if (other.isSetFeedItemId()) {
      this.feedItemId = new FeedItemId(other.feedItemId);
    }
  }

  public BlacklistedFeedItem deepCopy() {
    return new BlacklistedFeedItem(this);
  }

  @Override
  public void clear() {
    this.feedItemId = null;
  }

  public FeedItemId getFeedItemId() {
    return this.feedItemId;
  }

  /**
   * Returns this so calls can be chained. Passing null leaves the field unset.
   */
  public BlacklistedFeedItem setFeedItemId(FeedItemId feedItemId) {
    this.feedItemId = feedItemId;
    return this;
  }

  public void unsetFeedItemId() {
    this.feedItemId = null;
  }

  /** Returns true if field feedItemId is set (has been assigned a value) and false otherwise */
  public boolean isSetFeedItemId() {
    return this.feedItemId != null;
  }

  /**
   * Presence is derived from the reference, so true has no effect and only false clears the value.
   * The readers call it with true after assigning the field.
   */
  public void setFeedItemIdIsSet(boolean value) {
    if (!value) {
      this.feedItemId = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case FEED_ITEM_ID:
      // A null value is routed to unsetFeedItemId, so setFieldValue(FEED_ITEM_ID, null) clears the
      // field instead of casting. A value of another type fails the cast with ClassCastException.
      if (value == null) {
        unsetFeedItemId();
      } else {
        setFeedItemId((FeedItemId)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case FEED_ITEM_ID:
      return getFeedItemId();

    }
    // Reached only if a _Fields constant has no case above. With FEED_ITEM_ID the only constant, a
    // non-null argument always returns from the switch.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case FEED_ITEM_ID:
      return isSetFeedItemId();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof BlacklistedFeedItem)
      return this.equals((BlacklistedFeedItem)that);
    return false;
  }

  public boolean equals(BlacklistedFeedItem that) {
    if (that == null)
      return false;

    // Two unset fields count as equal. A set field against an unset one makes the objects unequal,
    // and two set fields defer to FeedItemId.equals.
    boolean this_present_feedItemId = true && this.isSetFeedItemId();
    boolean that_present_feedItemId = true && that.isSetFeedItemId();
    if (this_present_feedItemId || that_present_feedItemId) {
      if (!(this_present_feedItemId && that_present_feedItemId))
        return false;
      if (!this.feedItemId.equals(that.feedItemId))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // Adds the presence flag first and the value only when set. An unset instance therefore hashes
    // a one-element list [false], and two equal instances always produce identical lists.
    boolean present_feedItemId = true && (isSetFeedItemId());
    list.add(present_feedItemId);
    if (present_feedItemId)
      list.add(feedItemId);

    return list.hashCode();
  }

  @Override
  public int compareTo(BlacklistedFeedItem other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean.FALSE orders before TRUE, so an instance with no feedItemId sorts before one that
    // has it. Only when both are set are the nested values compared, through
    // TBaseHelper.compareTo.
    lastComparison = Boolean.valueOf(isSetFeedItemId()).compareTo(other.isSetFeedItemId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFeedItemId()) {
      lastComparison = TBaseHelper.compareTo(this.feedItemId, other.feedItemId);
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
    StringBuilder sb = new StringBuilder("BlacklistedFeedItem(");
    boolean first = true;

    // The field is printed only when set. An empty instance renders as "BlacklistedFeedItem()",
    // and a set one as "BlacklistedFeedItem(feedItemId:" followed by the nested toString and ")".
    if (isSetFeedItemId()) {
      sb.append("feedItemId:");
      if (this.feedItemId == null) {
        sb.append("null");
      } else {
        sb.append(this.feedItemId);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (feedItemId != null) {
      // Recurses so that any checks in the nested struct also run whenever this one is read or
      // written.
      feedItemId.validate();
    }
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
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class BlacklistedFeedItemStandardSchemeFactory implements SchemeFactory {
    public BlacklistedFeedItemStandardScheme getScheme() {
      return new BlacklistedFeedItemStandardScheme();
    }
  }

  private static class BlacklistedFeedItemStandardScheme extends StandardScheme<BlacklistedFeedItem> {

    public void read(TProtocol iprot, BlacklistedFeedItem struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Loops over field headers until STOP. The existing value is not cleared first, so reading a
      // message that lacks field 1 into a reused object keeps the earlier feedItemId.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FEED_ITEM_ID
            // Field 1 is accepted only with the STRUCT wire type. Any other type is skipped,
            // leaving the field as it was instead of failing the read.
            if (schemeField.type == TType.STRUCT) {
              struct.feedItemId = new FeedItemId();
              struct.feedItemId.read(iprot);
              struct.setFeedItemIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped by wire type, so newer senders' extra fields do not break
            // decoding.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, BlacklistedFeedItem struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset field is omitted entirely, so the output is just the struct begin, the stop
      // marker and the struct end.
      if (struct.feedItemId != null) {
        if (struct.isSetFeedItemId()) {
          oprot.writeFieldBegin(FEED_ITEM_ID_FIELD_DESC);
          struct.feedItemId.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class BlacklistedFeedItemTupleSchemeFactory implements SchemeFactory {
    public BlacklistedFeedItemTupleScheme getScheme() {
      return new BlacklistedFeedItemTupleScheme();
    }
  }

  private static class BlacklistedFeedItemTupleScheme extends TupleScheme<BlacklistedFeedItem> {

    @Override
    public void write(TProtocol prot, BlacklistedFeedItem struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The tuple form carries no field ids. Bit 0 of a one-bit set records whether feedItemId
      // follows, and the reader must read the same width and fields in the same order.
      BitSet optionals = new BitSet();
      if (struct.isSetFeedItemId()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetFeedItemId()) {
        struct.feedItemId.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, BlacklistedFeedItem struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(1);
      // The nested struct is decoded only when bit 0 is set. Otherwise the field keeps whatever
      // value it already held.
      if (incoming.get(0)) {
        struct.feedItemId = new FeedItemId();
        struct.feedItemId.read(iprot);
        struct.setFeedItemIdIsSet(true);
      }
    }
  }

}
