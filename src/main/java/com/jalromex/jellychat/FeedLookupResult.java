/*
 * Carries an optional list of FeedItem structs as a Thrift struct, and copies, compares, hashes
 * and serializes it according to the list's presence and contents. A null list means the field is
 * unset, while an empty list counts as set and is written with a size of zero. read and write
 * choose the standard or tuple scheme from the static `schemes` map by the protocol's scheme
 * class. Each scheme writes a length and then hands every element to FeedItem's own read or write.
 * Java serialization goes through the same path, using the compact protocol.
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
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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

public class FeedLookupResult implements Serializable, Cloneable, Comparable<FeedLookupResult>, TBase<FeedLookupResult, FeedLookupResult._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("FeedLookupResult");

  /**
   * Field id 1 has LIST type; findByThriftId and the case label in the standard scheme's read
   * switch use the same id, and reads skip the field when the incoming type is not LIST.
   */
  private static final TField FEED_ITEMS_FIELD_DESC = new TField("feedItems", TType.LIST, (short)1);

  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FeedLookupResultStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FeedLookupResultTupleSchemeFactory());
  }

  /**
   * Null means unset and is left off the wire; an empty list is set, and it is written out with a
   * size of zero.
   */
  public List<FeedItem> feedItems; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    FEED_ITEMS((short)1, "feedItems");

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
        case 1: // FEED_ITEMS
          return FEED_ITEMS;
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

  private static final _Fields optionals[] = {_Fields.FEED_ITEMS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // The metadata marks feedItems as OPTIONAL and describes it as a list of FeedItem structs; the
    // read-only map is registered under this class in FieldMetaData's static registry.
    tmpMap.put(_Fields.FEED_ITEMS, new FieldMetaData("feedItems", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, FeedItem.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FeedLookupResult.class, metaDataMap);
  }

  public FeedLookupResult() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public FeedLookupResult(FeedLookupResult other) {
    // Builds a new ArrayList sized to the source and fills it with copies made by FeedItem's copy
    // constructor, so adding to or removing from one struct's list does not change the other's; an
    // unset source leaves the copy unset.
    if (other.isSetFeedItems()) {
      List<FeedItem> __this__feedItems = new ArrayList<FeedItem>(other.feedItems.size());
      for (FeedItem other_element : other.feedItems) {
        __this__feedItems.add(new FeedItem(other_element));
      }
      this.feedItems = __this__feedItems;
    }
  }

  public FeedLookupResult deepCopy() {
    return new FeedLookupResult(this);
  }

  @Override
  public void clear() {
    this.feedItems = null;
  }

  public int getFeedItemsSize() {
    // Returns 0 both when the list is unset and when it is empty, so callers who need to tell the
    // two apart must use isSetFeedItems.
    return (this.feedItems == null) ? 0 : this.feedItems.size();
  }

  public java.util.Iterator<FeedItem> getFeedItemsIterator() {
    // Returns null rather than an empty iterator when the list is unset, so callers must check
    // before iterating.
    return (this.feedItems == null) ? null : this.feedItems.iterator();
  }

  public void addToFeedItems(FeedItem elem) {
    // The list is created on the first add, so adding any element also marks the field as set.
    if (this.feedItems == null) {
      this.feedItems = new ArrayList<FeedItem>();
    }
    this.feedItems.add(elem);
  }

  public List<FeedItem> getFeedItems() {
    // Returns the live list and not a copy, so changes made through it show up in this struct and
    // in what it serializes.
    return this.feedItems;
  }

  public FeedLookupResult setFeedItems(List<FeedItem> feedItems) {
    // Stores the caller's list reference as it is; passing null is the same as unsetting.
    this.feedItems = feedItems;
    return this;
  }

  public void unsetFeedItems() {
    this.feedItems = null;
  }

  /** Returns true if field feedItems is set (has been assigned a value) and false otherwise */
  public boolean isSetFeedItems() {
    return this.feedItems != null;
  }

  /**
   * Passing true has no effect, since presence depends only on feedItems being non-null.
   */
  public void setFeedItemsIsSet(boolean value) {
    if (!value) {
      this.feedItems = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case FEED_ITEMS:
      if (value == null) {
        unsetFeedItems();
      } else {
        // The cast is unchecked because of erasure, so a list holding other element types is
        // accepted here and fails only when its elements are later used as FeedItem.
        setFeedItems((List<FeedItem>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case FEED_ITEMS:
      return getFeedItems();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case FEED_ITEMS:
      return isSetFeedItems();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FeedLookupResult)
      return this.equals((FeedLookupResult)that);
    return false;
  }

  /**
   * Equal when both lists are unset, or when both are set and List.equals matches them element by
   * element in order; for example an unset list is not equal to an empty one.
   */
  public boolean equals(FeedLookupResult that) {
    if (that == null)
      return false;

    boolean this_present_feedItems = true && this.isSetFeedItems();
    boolean that_present_feedItems = true && that.isSetFeedItems();
    if (this_present_feedItems || that_present_feedItems) {
      if (!(this_present_feedItems && that_present_feedItems))
        return false;
      if (!this.feedItems.equals(that.feedItems))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Adds the presence flag and then, if set, the list, which matches equals: every unset
    // instance hashes as [false], and a set one also hashes its elements.
    List<Object> list = new ArrayList<Object>();

    boolean present_feedItems = true && (isSetFeedItems());
    list.add(present_feedItems);
    if (present_feedItems)
      list.add(feedItems);

    return list.hashCode();
  }

  @Override
  public int compareTo(FeedLookupResult other) {
    // Instances of different runtime classes, such as a subclass, are ordered by class name and
    // never by their lists.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean false sorts below true, so an unset list orders before a set one, even an empty set
    // one; two set lists are then compared through TBaseHelper.
    lastComparison = Boolean.valueOf(isSetFeedItems()).compareTo(other.isSetFeedItems());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFeedItems()) {
      lastComparison = TBaseHelper.compareTo(this.feedItems, other.feedItems);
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
    // The scheme is chosen per call from the protocol's scheme class; elements are read and
    // written by FeedItem with the same protocol, so nested items use the same scheme.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("FeedLookupResult(");
    boolean first = true;

    // The feedItems entry is printed only when the list is set, so an unset instance prints as
    // FeedLookupResult() and not with a null entry.
    if (isSetFeedItems()) {
      sb.append("feedItems:");
      if (this.feedItems == null) {
        sb.append("null");
      } else {
        sb.append(this.feedItems);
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
   * Java serialization writes the Thrift compact encoding straight into the object stream,
   * wrapping TException in IOException; readObject must read the same encoding back.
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

  private static class FeedLookupResultStandardSchemeFactory implements SchemeFactory {
    public FeedLookupResultStandardScheme getScheme() {
      return new FeedLookupResultStandardScheme();
    }
  }

  private static class FeedLookupResultStandardScheme extends StandardScheme<FeedLookupResult> {

    public void read(TProtocol iprot, FeedLookupResult struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FEED_ITEMS
            if (schemeField.type == TType.LIST) {
              {
                // The list header gives the element count, and the new ArrayList is sized to it
                // before each FeedItem is read in turn; the list replaces any one already held,
                // and readListEnd must follow the last element.
                TList _list0 = iprot.readListBegin();
                struct.feedItems = new ArrayList<FeedItem>(_list0.size);
                FeedItem _elem1;
                for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                {
                  _elem1 = new FeedItem();
                  _elem1.read(iprot);
                  struct.feedItems.add(_elem1);
                }
                iprot.readListEnd();
              }
              struct.setFeedItemsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown field ids are skipped by type, so input carrying extra fields still parses.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, FeedLookupResult struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The field is written only for a non-null list; an empty list still writes a LIST header
      // with size 0, and the reader turns that back into a set, empty list.
      if (struct.feedItems != null) {
        if (struct.isSetFeedItems()) {
          oprot.writeFieldBegin(FEED_ITEMS_FIELD_DESC);
          {
            // The header declares STRUCT elements and the current size, so nothing may be added to
            // the list while this loop writes it.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.feedItems.size()));
            for (FeedItem _iter3 : struct.feedItems)
            {
              _iter3.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FeedLookupResultTupleSchemeFactory implements SchemeFactory {
    public FeedLookupResultTupleScheme getScheme() {
      return new FeedLookupResultTupleScheme();
    }
  }

  private static class FeedLookupResultTupleScheme extends TupleScheme<FeedLookupResult> {

    @Override
    public void write(TProtocol prot, FeedLookupResult struct) throws TException {
      // Writes a one-bit presence bitmap, then, only if the list is set, an I32 count followed by
      // each item; for example two items give bit 0 set, then 2, then two FeedItem encodings, with
      // no list header or element type on the wire.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetFeedItems()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetFeedItems()) {
        {
          oprot.writeI32(struct.feedItems.size());
          for (FeedItem _iter4 : struct.feedItems)
          {
            _iter4.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, FeedLookupResult struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          // The tuple form carries only the count, so the reader supplies TType.STRUCT itself and
          // reads exactly that many FeedItem structs in the same order they were written.
          TList _list5 = new TList(TType.STRUCT, iprot.readI32());
          struct.feedItems = new ArrayList<FeedItem>(_list5.size);
          FeedItem _elem6;
          for (int _i7 = 0; _i7 < _list5.size; ++_i7)
          {
            _elem6 = new FeedItem();
            _elem6.read(iprot);
            struct.feedItems.add(_elem6);
          }
        }
        struct.setFeedItemsIsSet(true);
      }
    }
  }

}
