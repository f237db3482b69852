/*
 * Holds a section string, a required list of FeedItem and an optional list of MixedItem as a
 * Thrift struct, and moves it to and from Thrift protocols. A field counts as set exactly when it
 * is non-null, so the isSet, unset and setIsSet methods only read or clear the public fields. read
 * and write pick a field-tagged standard scheme or a positional tuple scheme by the scheme class
 * the protocol reports. The standard scheme calls validate after reading and before writing, so
 * section and feedItems must be non-null at those points. Java serialization reuses the same write
 * and read over a compact protocol.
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
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class DiscoveryGallerySection implements Serializable, Cloneable, Comparable<DiscoveryGallerySection>, TBase<DiscoveryGallerySection, DiscoveryGallerySection._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("DiscoveryGallerySection");

  /**
   * Wire descriptors used by the standard write; ids 1, 2 and 3 must stay equal to the _Fields ids
   * and to the case labels in the standard read, or written fields are skipped when read back.
   */
  private static final TField SECTION_FIELD_DESC = new TField("section", TType.STRING, (short)1);
  private static final TField FEED_ITEMS_FIELD_DESC = new TField("feedItems", TType.LIST, (short)2);
  private static final TField MIXED_ITEMS_FIELD_DESC = new TField("mixedItems", TType.LIST, (short)3);

  /**
   * Keyed by the scheme class a protocol reports through getScheme(), which is TupleScheme for
   * TTupleProtocol and StandardScheme for the other stock protocols; read and write both look up
   * here.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new DiscoveryGallerySectionStandardSchemeFactory());
    schemes.put(TupleScheme.class, new DiscoveryGallerySectionTupleSchemeFactory());
  }

  /**
   * Public and null when unset; the required markers are enforced only by validate, not by
   * assignment.
   */
  public String section; // required
  public List<FeedItem> feedItems; // required
  /**
   * Optional: when null it is left out of both wire formats.
   */
  public List<MixedItem> mixedItems; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    SECTION((short)1, "section"),
    FEED_ITEMS((short)2, "feedItems"),
    MIXED_ITEMS((short)3, "mixedItems");

    /**
     * Filled once in the static block from every constant, so findByName matches the exact,
     * case-sensitive wire names and returns null for any other string.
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
      // Any id other than 1 to 3 yields null, and fieldForId passes that null on unchanged.
      switch(fieldId) {
        case 1: // SECTION
          return SECTION;
        case 2: // FEED_ITEMS
          return FEED_ITEMS;
        case 3: // MIXED_ITEMS
          return MIXED_ITEMS;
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

  private static final _Fields optionals[] = {_Fields.MIXED_ITEMS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Each entry records the field's requirement level and value type; the map is wrapped
    // unmodifiable and registered under this class so Thrift's metadata lookups can find it.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SECTION, new FieldMetaData("section", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.FEED_ITEMS, new FieldMetaData("feedItems", TFieldRequirementType.REQUIRED, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, FeedItem.class))));
    tmpMap.put(_Fields.MIXED_ITEMS, new FieldMetaData("mixedItems", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, MixedItem.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(DiscoveryGallerySection.class, metaDataMap);
  }

  public DiscoveryGallerySection() {
  }

  /**
   * Sets only the two required fields; mixedItems stays null, so it is omitted on write.
   */
  public DiscoveryGallerySection(
    String section,
    List<FeedItem> feedItems)
  {
    this();
    this.section = section;
    this.feedItems = feedItems;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public DiscoveryGallerySection(DiscoveryGallerySection other) {
    // section is shared as the same immutable String; each list is rebuilt as a new ArrayList
    // filled through the FeedItem and MixedItem copy constructors, so adding or removing elements
    // in the copy leaves other's lists untouched. Fields unset in other stay null here.
    if (other.isSetSection()) {
      this.section = other.section;
    }
    if (other.isSetFeedItems()) {
      List<FeedItem> __this__feedItems = new ArrayList<FeedItem>(other.feedItems.size());
      for (FeedItem other_element : other.feedItems) {
        __this__feedItems.add(new FeedItem(other_element));
      }
      this.feedItems = __this__feedItems;
    }
    if (other.isSetMixedItems()) {
      List<MixedItem> __this__mixedItems = new ArrayList<MixedItem>(other.mixedItems.size());
      for (MixedItem other_element : other.mixedItems) {
        __this__mixedItems.add(new MixedItem(other_element));
      }
      this.mixedItems = __this__mixedItems;
    }
  }

  public DiscoveryGallerySection deepCopy() {
    return new DiscoveryGallerySection(this);
  }

  @Override
  public void clear() {
    // After clear, both required fields are null, so validate and a standard-scheme write throw
    // until section and feedItems are assigned again.
    this.section = null;
    this.feedItems = null;
    this.mixedItems = null;
  }

  public String getSection() {
    return this.section;
  }

  public DiscoveryGallerySection setSection(String section) {
    this.section = section;
    return this;
  }

  public void unsetSection() {
    this.section = null;
  }

  /** Returns true if field section is set (has been assigned a value) and false otherwise */
  public boolean isSetSection() {
    return this.section != null;
  }

  /**
   * Passing true does nothing because presence is just non-null; only false has an effect,
   * clearing the field.
   */
  public void setSectionIsSet(boolean value) {
    if (!value) {
      this.section = null;
    }
  }

  /**
   * Returns 0 when unset while the iterator method returns null, so callers that iterate must
   * check the iterator for null rather than rely on the size.
   */
  public int getFeedItemsSize() {
    return (this.feedItems == null) ? 0 : this.feedItems.size();
  }

  public java.util.Iterator<FeedItem> getFeedItemsIterator() {
    return (this.feedItems == null) ? null : this.feedItems.iterator();
  }

  /**
   * Creates the list on first add, so calling this on a fresh struct also makes feedItems count as
   * set.
   */
  public void addToFeedItems(FeedItem elem) {
    if (this.feedItems == null) {
      this.feedItems = new ArrayList<FeedItem>();
    }
    this.feedItems.add(elem);
  }

  public List<FeedItem> getFeedItems() {
    return this.feedItems;
  }

  /**
   * Stores the caller's list reference itself, so later changes to that list show up in this
   * struct and in anything written from it.
   */
  public DiscoveryGallerySection setFeedItems(List<FeedItem> feedItems) {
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

  public void setFeedItemsIsSet(boolean value) {
    if (!value) {
      this.feedItems = null;
    }
  }

  public int getMixedItemsSize() {
    return (this.mixedItems == null) ? 0 : this.mixedItems.size();
  }

  public java.util.Iterator<MixedItem> getMixedItemsIterator() {
    return (this.mixedItems == null) ? null : this.mixedItems.iterator();
  }

  public void addToMixedItems(MixedItem elem) {
    if (this.mixedItems == null) {
      this.mixedItems = new ArrayList<MixedItem>();
    }
    this.mixedItems.add(elem);
  }

  public List<MixedItem> getMixedItems() {
    return this.mixedItems;
  }

  public DiscoveryGallerySection setMixedItems(List<MixedItem> mixedItems) {
    this.mixedItems = mixedItems;
    return this;
  }

  public void unsetMixedItems() {
    this.mixedItems = null;
  }

  /** Returns true if field mixedItems is set (has been assigned a value) and false otherwise */
  public boolean isSetMixedItems() {
    return this.mixedItems != null;
  }

  public void setMixedItemsIsSet(boolean value) {
    if (!value) {
      this.mixedItems = null;
    }
  }

  /**
   * A null value unsets the field; otherwise the value is cast, so a non-String for SECTION throws
   * ClassCastException, while the list casts are unchecked and do not inspect elements.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case SECTION:
      if (value == null) {
        unsetSection();
      } else {
        setSection((String)value);
      }
      break;

    case FEED_ITEMS:
      if (value == null) {
        unsetFeedItems();
      } else {
        setFeedItems((List<FeedItem>)value);
      }
      break;

    case MIXED_ITEMS:
      if (value == null) {
        unsetMixedItems();
      } else {
        setMixedItems((List<MixedItem>)value);
      }
      break;

    }
  }

  /**
   * Returns the raw field, null when unset; the trailing throw is reached only for a constant with
   * no case.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case SECTION:
      return getSection();

    case FEED_ITEMS:
      return getFeedItems();

    case MIXED_ITEMS:
      return getMixedItems();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected explicitly here.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case SECTION:
      return isSetSection();
    case FEED_ITEMS:
      return isSetFeedItems();
    case MIXED_ITEMS:
      return isSetMixedItems();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof DiscoveryGallerySection)
      return this.equals((DiscoveryGallerySection)that);
    return false;
  }

  public boolean equals(DiscoveryGallerySection that) {
    if (that == null)
      return false;

    // Each field compares equal when it is unset on both sides, or set on both sides with equal
    // values; presence on one side only returns false. For example, this.section "a" against
    // that.section null gives present flags true and false, so the result is false.
    boolean this_present_section = true && this.isSetSection();
    boolean that_present_section = true && that.isSetSection();
    if (this_present_section || that_present_section) {
      if (!(this_present_section && that_present_section))
        return false;
      if (!this.section.equals(that.section))
        return false;
    }

    boolean this_present_feedItems = true && this.isSetFeedItems();
    boolean that_present_feedItems = true && that.isSetFeedItems();
    if (this_present_feedItems || that_present_feedItems) {
      if (!(this_present_feedItems && that_present_feedItems))
        return false;
      // Delegates to List.equals, which compares element by element in order, so the same items in
      // a different order are unequal.
      if (!this.feedItems.equals(that.feedItems))
        return false;
    }

    boolean this_present_mixedItems = true && this.isSetMixedItems();
    boolean that_present_mixedItems = true && that.isSetMixedItems();
    if (this_present_mixedItems || that_present_mixedItems) {
      if (!(this_present_mixedItems && that_present_mixedItems))
        return false;
      if (!this.mixedItems.equals(that.mixedItems))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of a presence flag for each field, followed by the value when set, then hashes
    // it. For example, section "a", feedItems set and mixedItems unset give [true, "a", true,
    // feedItems, false]. The flags keep the hash consistent with equals, which also separates set
    // from unset.
    List<Object> list = new ArrayList<Object>();

    boolean present_section = true && (isSetSection());
    list.add(present_section);
    if (present_section)
      list.add(section);

    boolean present_feedItems = true && (isSetFeedItems());
    list.add(present_feedItems);
    if (present_feedItems)
      list.add(feedItems);

    boolean present_mixedItems = true && (isSetMixedItems());
    list.add(present_mixedItems);
    if (present_mixedItems)
      list.add(mixedItems);

    return list.hashCode();
  }

  @Override
  public int compareTo(DiscoveryGallerySection other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field in id order, presence is compared first, and Boolean false sorts before true,
    // so an unset field sorts first. For example, this without section against other with one
    // gives -1. Only when both are set are the values compared; the first nonzero result wins.
    lastComparison = Boolean.valueOf(isSetSection()).compareTo(other.isSetSection());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSection()) {
      lastComparison = TBaseHelper.compareTo(this.section, other.section);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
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
    lastComparison = Boolean.valueOf(isSetMixedItems()).compareTo(other.isSetMixedItems());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMixedItems()) {
      lastComparison = TBaseHelper.compareTo(this.mixedItems, other.mixedItems);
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
    // The factory builds a new scheme per call, and the scheme fills this instance in place. The
    // standard read assigns only the fields it meets, so fields absent from the input keep their
    // previous values.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // section and feedItems are always printed, with "null" when unset, while mixedItems appears
    // only when set. A fresh struct prints as DiscoveryGallerySection(section:null,
    // feedItems:null). Lists print through their own toString.
    StringBuilder sb = new StringBuilder("DiscoveryGallerySection(");
    boolean first = true;

    sb.append("section:");
    if (this.section == null) {
      sb.append("null");
    } else {
      sb.append(this.section);
    }
    // first is cleared before each check, so the separator is always written before feedItems.
    first = false;
    if (!first) sb.append(", ");
    sb.append("feedItems:");
    if (this.feedItems == null) {
      sb.append("null");
    } else {
      sb.append(this.feedItems);
    }
    first = false;
    if (isSetMixedItems()) {
      if (!first) sb.append(", ");
      sb.append("mixedItems:");
      if (this.mixedItems == null) {
        sb.append("null");
      } else {
        sb.append(this.mixedItems);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks only the two required fields; a null mixedItems passes. The exception message embeds
   * toString.
   */
  public void validate() throws TException {
    // check for required fields
    if (section == null) {
      throw new TProtocolException("Required field 'section' was not present! Struct: " + toString());
    }
    if (feedItems == null) {
      throw new TProtocolException("Required field 'feedItems' was not present! Struct: " + toString());
    }
  }

  /**
   * Writes the struct as compact-protocol bytes into the object stream; that protocol uses the
   * standard scheme, so a null required field fails validate and surfaces as an IOException
   * wrapping the TException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Fills this instance through the standard scheme, so input missing a required field ends in an
   * IOException via validate.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Returns a fresh scheme on each call; the schemes keep no state between calls.
   */
  private static class DiscoveryGallerySectionStandardSchemeFactory implements SchemeFactory {
    public DiscoveryGallerySectionStandardScheme getScheme() {
      return new DiscoveryGallerySectionStandardScheme();
    }
  }

  private static class DiscoveryGallerySectionStandardScheme extends StandardScheme<DiscoveryGallerySection> {

    public void read(TProtocol iprot, DiscoveryGallerySection struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Fields may arrive in any order until STOP. Each case checks the wire type, and a
        // mismatched type is skipped, leaving the field as it was.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SECTION
            if (schemeField.type == TType.STRING) {
              // The setSectionIsSet(true) that follows is a no-op, because the assignment alone
              // makes the field set.
              struct.section = iprot.readString();
              struct.setSectionIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // FEED_ITEMS
            if (schemeField.type == TType.LIST) {
              {
                // The size read from the list header sets both the initial capacity and the loop
                // count. Each FeedItem.read consumes its own nested struct from the same protocol,
                // so elements must be read strictly in sequence.
                TList list = iprot.readListBegin();
                // A new list replaces any earlier one, so if the same field id appears twice, only
                // the last occurrence is kept.
                struct.feedItems = new ArrayList<FeedItem>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  FeedItem item;
                  item = new FeedItem();
                  item.read(iprot);
                  struct.feedItems.add(item);
                }
                iprot.readListEnd();
              }
              struct.setFeedItemsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // MIXED_ITEMS
            if (schemeField.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                struct.mixedItems = new ArrayList<MixedItem>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  MixedItem item;
                  item = new MixedItem();
                  item.read(iprot);
                  struct.mixedItems.add(item);
                }
                iprot.readListEnd();
              }
              struct.setMixedItemsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped whole, so input carrying extra fields still reads.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the whole struct has been consumed, so a missing section or feedItems throws
      // TProtocolException with the protocol already positioned past this struct.
      struct.validate();
    }

    public void write(TProtocol oprot, DiscoveryGallerySection struct) throws TException {
      // Validation happens before anything is written, so a struct missing a required field writes
      // no bytes at all.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Fields go out in id order 1, 2, 3, with null fields left out, followed by the stop marker.
      if (struct.section != null) {
        oprot.writeFieldBegin(SECTION_FIELD_DESC);
        oprot.writeString(struct.section);
        oprot.writeFieldEnd();
      }
      if (struct.feedItems != null) {
        oprot.writeFieldBegin(FEED_ITEMS_FIELD_DESC);
        {
          // The list header announces the STRUCT element type and the count before the items, and
          // the reader relies on that count to know how many items to read.
          oprot.writeListBegin(new TList(TType.STRUCT, struct.feedItems.size()));
          for (FeedItem item : struct.feedItems)
          {
            item.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.mixedItems != null) {
        if (struct.isSetMixedItems()) {
          oprot.writeFieldBegin(MIXED_ITEMS_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.STRUCT, struct.mixedItems.size()));
            for (MixedItem item : struct.mixedItems)
            {
              item.write(oprot);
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

  private static class DiscoveryGallerySectionTupleSchemeFactory implements SchemeFactory {
    public DiscoveryGallerySectionTupleScheme getScheme() {
      return new DiscoveryGallerySectionTupleScheme();
    }
  }

  private static class DiscoveryGallerySectionTupleScheme extends TupleScheme<DiscoveryGallerySection> {

    @Override
    public void write(TProtocol prot, DiscoveryGallerySection struct) throws TException {
      // Writes positionally, with no field ids or types: section, the feedItems count and items, a
      // one-bit presence set, then mixedItems only if the bit is set. The tuple read must follow
      // exactly this order. This path does not call validate.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeString(struct.section);
      {
        oprot.writeI32(struct.feedItems.size());
        for (FeedItem item : struct.feedItems)
        {
          item.write(oprot);
        }
      }
      // Bit 0 marks mixedItems as present; the width 1 passed to writeBitSet must match
      // readBitSet(1) on the read side.
      BitSet optionals = new BitSet();
      if (struct.isSetMixedItems()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetMixedItems()) {
        {
          oprot.writeI32(struct.mixedItems.size());
          for (MixedItem item : struct.mixedItems)
          {
            item.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, DiscoveryGallerySection struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Required fields are read without any presence check, because the tuple writer always
      // writes them first.
      struct.section = iprot.readString();
      struct.setSectionIsSet(true);
      {
        // The i32 count is wrapped in a TList only to drive the loop; no element type is read from
        // the wire.
        TList list = new TList(TType.STRUCT, iprot.readI32());
        struct.feedItems = new ArrayList<FeedItem>(list.size);
        for (int i = 0; i < list.size; ++i)
        {
          FeedItem item;
          item = new FeedItem();
          item.read(iprot);
          struct.feedItems.add(item);
        }
      }
      struct.setFeedItemsIsSet(true);
      // If bit 0 is clear, no mixedItems block follows and the field keeps its previous value. The
      // tuple read calls no validate.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          TList list = new TList(TType.STRUCT, iprot.readI32());
          struct.mixedItems = new ArrayList<MixedItem>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            MixedItem item;
            item = new MixedItem();
            item.read(iprot);
            struct.mixedItems.add(item);
          }
        }
        struct.setMixedItemsIsSet(true);
      }
    }
  }

}
