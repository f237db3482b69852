/*
 * Holds one filter pack record and converts it to and from Thrift protocols. The record has an id,
 * name, company name, preview URL, a 64-bit end date, a nested metadata struct and a list of lists
 * of Filter structs. Every field is optional: reference fields count as present when non-null,
 * while the primitive endDate keeps its presence in a flag bit inside __isset_bitfield. Reading
 * and writing go through a scheme chosen by the protocol's scheme class: the standard scheme tags
 * each field with its id and type, while the tuple scheme writes a seven-bit presence mask
 * followed by bare values in field-id order. equals, hashCode, compareTo and toString look only at
 * present fields, and Java serialization is routed through the compact protocol.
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

/**
 * Ordering from compareTo follows field-id order, and an absent field sorts before a present one,
 * so sorted collections group packs by filterPackId first.
 */
public class FilterPack implements Serializable, Cloneable, Comparable<FilterPack>, TBase<FilterPack, FilterPack._Fields> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("FilterPack");

  /**
   * Each descriptor pairs a wire name with its type and id. The standard write uses them as field
   * headers, so these ids must match _Fields and the case labels in the standard read, or written
   * data would land in the wrong field or be skipped.
   */
  private static final TField FILTER_PACK_ID_FIELD_DESC = new TField("filterPackId", TType.STRING, (short)1);
  private static final TField NAME_FIELD_DESC = new TField("name", TType.STRING, (short)2);
  private static final TField COMPANY_NAME_FIELD_DESC = new TField("companyName", TType.STRING, (short)3);
  private static final TField PREVIEW_URL_FIELD_DESC = new TField("previewUrl", TType.STRING, (short)4);
  private static final TField END_DATE_FIELD_DESC = new TField("endDate", TType.I64, (short)5);
  private static final TField METADATA_FIELD_DESC = new TField("metadata", TType.STRUCT, (short)6);
  private static final TField FILTERS_FIELD_DESC = new TField("filters", TType.LIST, (short)7);

  /**
   * Keyed by scheme class; read and write look up the protocol's getScheme() here. A protocol
   * reporting any class other than these two gets null back and fails with a NullPointerException
   * before any data moves.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FilterPackStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FilterPackTupleSchemeFactory());
  }

  public String filterPackId; // optional
  public String name; // optional
  public String companyName; // optional
  public String previewUrl; // optional
  /**
   * A long cannot be null, so whether endDate is present is tracked by bit 0 of __isset_bitfield
   * rather than by its value.
   */
  public long endDate; // optional
  public FilterPackMetadata metadata; // optional
  /**
   * Outer list of inner lists; both levels and every Filter go through the nested list handling in
   * each scheme.
   */
  public List<List<Filter>> filters; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * These ids are the wire ids and must stay in step with the field descriptors and both
     * schemes.
     */
    FILTER_PACK_ID((short)1, "filterPackId"),
    NAME((short)2, "name"),
    COMPANY_NAME((short)3, "companyName"),
    PREVIEW_URL((short)4, "previewUrl"),
    END_DATE((short)5, "endDate"),
    METADATA((short)6, "metadata"),
    FILTERS((short)7, "filters");

    /**
     * Filled once at class load from each constant's field name, so findByName is a single map
     * lookup. For example, "endDate" gives END_DATE, while an unknown or differently cased name
     * gives null.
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
      // Maps a wire id to its constant. For example, 5 gives END_DATE, and 0 or 8 give null. The
      // standard read dispatches on the id with its own switch instead of calling this.
      switch(fieldId) {
        case 1: // FILTER_PACK_ID
          return FILTER_PACK_ID;
        case 2: // NAME
          return NAME;
        case 3: // COMPANY_NAME
          return COMPANY_NAME;
        case 4: // PREVIEW_URL
          return PREVIEW_URL;
        case 5: // END_DATE
          return END_DATE;
        case 6: // METADATA
          return METADATA;
        case 7: // FILTERS
          return FILTERS;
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
      // For example, id 9 throws with the message "Field 9 doesn't exist!".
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
  private static final int __ENDDATE_ISSET_ID = 0;
  /**
   * Bit 0 (__ENDDATE_ISSET_ID) says whether endDate is present. The byte is copied by the copy
   * constructor and reset by readObject, so it always travels with the endDate value.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.FILTER_PACK_ID,_Fields.NAME,_Fields.COMPANY_NAME,_Fields.PREVIEW_URL,_Fields.END_DATE,_Fields.METADATA,_Fields.FILTERS};
  /**
   * Read-only map from each field to its name, requirement and value type, including the
   * list-of-list-of-Filter shape. It is registered with FieldMetaData under this class so Thrift
   * utilities can find it by class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.FILTER_PACK_ID, new FieldMetaData("filterPackId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.NAME, new FieldMetaData("name", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.COMPANY_NAME, new FieldMetaData("companyName", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PREVIEW_URL, new FieldMetaData("previewUrl", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.END_DATE, new FieldMetaData("endDate", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.METADATA, new FieldMetaData("metadata", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, FilterPackMetadata.class)));
    tmpMap.put(_Fields.FILTERS, new FieldMetaData("filters", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new ListMetaData(TType.LIST, 
                new StructMetaData(TType.STRUCT, Filter.class)))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FilterPack.class, metaDataMap);
  }

  /**
   * Leaves every field absent: reference fields are null, and endDate is 0 with its flag clear.
   */
  public FilterPack() {
  }

  /**
   * The url of the first filter of the given pack, "" when it has none.
   */
  public String getFirstFilterUrl(FilterPack filterPack) {
    // Works on the argument rather than on this. It walks the inner lists in order and returns the
    // url of the first Filter whose url is set, passing over filters without one. For example, [[a
    // (no url), b (url "u1")], [c (url "u2")]] returns "u1". Unset filters, or lists that are
    // empty at either level, fall through to "".
    if (filterPack.isSetFilters()) {
      for (List<Filter> column : filterPack.getFilters()) {
        for (Filter filter : column) {
          if (filter.isSetFilterUrl()) {
            return filter.getFilterUrl();
          }
        }
      }
    }
    return "";
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public FilterPack(FilterPack other) {
    // Copying the flag byte first makes endDate presence match other. The endDate value below is
    // copied even when absent; isSetEndDate still reports it absent.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetFilterPackId()) {
      // Strings are shared by reference, since Java strings are immutable.
      this.filterPackId = other.filterPackId;
    }
    if (other.isSetName()) {
      this.name = other.name;
    }
    if (other.isSetCompanyName()) {
      this.companyName = other.companyName;
    }
    if (other.isSetPreviewUrl()) {
      this.previewUrl = other.previewUrl;
    }
    this.endDate = other.endDate;
    if (other.isSetMetadata()) {
      // metadata is rebuilt through FilterPackMetadata's copy constructor, so this pack holds its
      // own object rather than other's.
      this.metadata = new FilterPackMetadata(other.metadata);
    }
    if (other.isSetFilters()) {
      // Both list levels are rebuilt as fresh ArrayLists of the same sizes, and each Filter is
      // rebuilt through its copy constructor. Adding or removing entries in either pack's lists
      // therefore leaves the other pack unchanged.
      List<List<Filter>> __this__filters = new ArrayList<List<Filter>>(other.filters.size());
      for (List<Filter> other_element : other.filters) {
        List<Filter> __this__filters_copy = new ArrayList<Filter>(other_element.size());
        for (Filter other_element_element : other_element) {
          __this__filters_copy.add(new Filter(other_element_element));
        }
        __this__filters.add(__this__filters_copy);
      }
      this.filters = __this__filters;
    }
  }

  public FilterPack deepCopy() {
    return new FilterPack(this);
  }

  @Override
  public void clear() {
    this.filterPackId = null;
    this.name = null;
    this.companyName = null;
    this.previewUrl = null;
    // Both steps are needed: clearing the flag makes endDate absent, and zeroing it makes
    // getEndDate return 0 afterwards.
    setEndDateIsSet(false);
    this.endDate = 0;
    this.metadata = null;
    this.filters = null;
  }

  public String getFilterPackId() {
    return this.filterPackId;
  }

  public FilterPack setFilterPackId(String filterPackId) {
    this.filterPackId = filterPackId;
    return this;
  }

  public void unsetFilterPackId() {
    this.filterPackId = null;
  }

  /** Returns true if field filterPackId is set (has been assigned a value) and false otherwise */
  public boolean isSetFilterPackId() {
    return this.filterPackId != null;
  }

  /**
   * Passing false nulls the field. Passing true changes nothing, because presence of a reference
   * field is read from non-null and the readers assign the value before calling this.
   */
  public void setFilterPackIdIsSet(boolean value) {
    if (!value) {
      this.filterPackId = null;
    }
  }

  public String getName() {
    return this.name;
  }

  public FilterPack setName(String name) {
    this.name = name;
    return this;
  }

  public void unsetName() {
    this.name = null;
  }

  /** Returns true if field name is set (has been assigned a value) and false otherwise */
  public boolean isSetName() {
    return this.name != null;
  }

  public void setNameIsSet(boolean value) {
    if (!value) {
      this.name = null;
    }
  }

  public String getCompanyName() {
    return this.companyName;
  }

  public FilterPack setCompanyName(String companyName) {
    this.companyName = companyName;
    return this;
  }

  public void unsetCompanyName() {
    this.companyName = null;
  }

  /** Returns true if field companyName is set (has been assigned a value) and false otherwise */
  public boolean isSetCompanyName() {
    return this.companyName != null;
  }

  public void setCompanyNameIsSet(boolean value) {
    if (!value) {
      this.companyName = null;
    }
  }

  public String getPreviewUrl() {
    return this.previewUrl;
  }

  public FilterPack setPreviewUrl(String previewUrl) {
    this.previewUrl = previewUrl;
    return this;
  }

  public void unsetPreviewUrl() {
    this.previewUrl = null;
  }

  /** Returns true if field previewUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetPreviewUrl() {
    return this.previewUrl != null;
  }

  public void setPreviewUrlIsSet(boolean value) {
    if (!value) {
      this.previewUrl = null;
    }
  }

  public long getEndDate() {
    return this.endDate;
  }

  /**
   * Any value, including 0, marks endDate present. So setEndDate(0) differs from an untouched pack
   * in isSetEndDate, equals, hashCode and serialization.
   */
  public FilterPack setEndDate(long endDate) {
    this.endDate = endDate;
    setEndDateIsSet(true);
    return this;
  }

  public void unsetEndDate() {
    // Clears only the flag; the stored long keeps its old value, and getEndDate still returns it.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ENDDATE_ISSET_ID);
  }

  /** Returns true if field endDate is set (has been assigned a value) and false otherwise */
  public boolean isSetEndDate() {
    return EncodingUtils.testBit(__isset_bitfield, __ENDDATE_ISSET_ID);
  }

  public void setEndDateIsSet(boolean value) {
    // EncodingUtils.setBit sets or clears bit 0 of the byte according to value, leaving the other
    // bits as they were.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ENDDATE_ISSET_ID, value);
  }

  public FilterPackMetadata getMetadata() {
    return this.metadata;
  }

  public FilterPack setMetadata(FilterPackMetadata metadata) {
    this.metadata = metadata;
    return this;
  }

  public void unsetMetadata() {
    this.metadata = null;
  }

  /** Returns true if field metadata is set (has been assigned a value) and false otherwise */
  public boolean isSetMetadata() {
    return this.metadata != null;
  }

  public void setMetadataIsSet(boolean value) {
    if (!value) {
      this.metadata = null;
    }
  }

  public int getFiltersSize() {
    // Returns 0 both when filters is unset and when it is an empty list; use isSetFilters to tell
    // these apart.
    return (this.filters == null) ? 0 : this.filters.size();
  }

  public java.util.Iterator<List<Filter>> getFiltersIterator() {
    // Returns null rather than an empty iterator when filters is unset, so callers must check
    // before iterating.
    return (this.filters == null) ? null : this.filters.iterator();
  }

  public void addToFilters(List<Filter> elem) {
    // The outer list is created on the first add, so calling this on a fresh pack makes filters
    // present with one inner list. elem itself is stored as given.
    if (this.filters == null) {
      this.filters = new ArrayList<List<Filter>>();
    }
    this.filters.add(elem);
  }

  public List<List<Filter>> getFilters() {
    return this.filters;
  }

  public FilterPack setFilters(List<List<Filter>> filters) {
    // Stores the caller's list object itself, so later changes made through either reference are
    // seen by both; passing null makes filters absent.
    this.filters = filters;
    return this;
  }

  public void unsetFilters() {
    this.filters = null;
  }

  /** Returns true if field filters is set (has been assigned a value) and false otherwise */
  public boolean isSetFilters() {
    return this.filters != null;
  }

  public void setFiltersIsSet(boolean value) {
    if (!value) {
      this.filters = null;
    }
  }

  /**
   * A null value makes the chosen field absent; any other value is cast to that field's type. The
   * value must therefore be a String, Long, FilterPackMetadata or List<List<Filter>> as fits the
   * field, or a ClassCastException is thrown. For END_DATE an Integer fails the cast, so pass a
   * Long. The FILTERS cast is unchecked, so wrong element types only show up when the elements are
   * used.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case FILTER_PACK_ID:
      if (value == null) {
        unsetFilterPackId();
      } else {
        setFilterPackId((String)value);
      }
      break;

    case NAME:
      if (value == null) {
        unsetName();
      } else {
        setName((String)value);
      }
      break;

    case COMPANY_NAME:
      if (value == null) {
        unsetCompanyName();
      } else {
        setCompanyName((String)value);
      }
      break;

    case PREVIEW_URL:
      if (value == null) {
        unsetPreviewUrl();
      } else {
        setPreviewUrl((String)value);
      }
      break;

    case END_DATE:
      if (value == null) {
        unsetEndDate();
      } else {
        setEndDate((Long)value);
      }
      break;

    case METADATA:
      if (value == null) {
        unsetMetadata();
      } else {
        setMetadata((FilterPackMetadata)value);
      }
      break;

    case FILTERS:
      if (value == null) {
        unsetFilters();
      } else {
        setFilters((List<List<Filter>>)value);
      }
      break;

    }
  }

  /**
   * For END_DATE the long is boxed and returned even when absent, so an absent endDate reads as
   * its stored value (0 on a fresh pack); absent reference fields return null. A null field makes
   * the switch throw NullPointerException.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case FILTER_PACK_ID:
      return getFilterPackId();

    case NAME:
      return getName();

    case COMPANY_NAME:
      return getCompanyName();

    case PREVIEW_URL:
      return getPreviewUrl();

    case END_DATE:
      return getEndDate();

    case METADATA:
      return getMetadata();

    case FILTERS:
      return getFilters();

    }
    // Reached only by a _Fields constant that has no case above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue and setFieldValue, a null field is rejected explicitly with
    // IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case FILTER_PACK_ID:
      return isSetFilterPackId();
    case NAME:
      return isSetName();
    case COMPANY_NAME:
      return isSetCompanyName();
    case PREVIEW_URL:
      return isSetPreviewUrl();
    case END_DATE:
      return isSetEndDate();
    case METADATA:
      return isSetMetadata();
    case FILTERS:
      return isSetFilters();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FilterPack)
      return this.equals((FilterPack)that);
    return false;
  }

  /**
   * Fields are checked in id order. A field present on only one side makes the packs unequal, a
   * field absent on both sides is ignored, and present values are compared with equals. So two
   * packs whose endDate values differ but are both unset are equal. Filters are compared with
   * List.equals, element by element and in order at both levels.
   */
  public boolean equals(FilterPack that) {
    if (that == null)
      return false;

    boolean this_present_filterPackId = true && this.isSetFilterPackId();
    boolean that_present_filterPackId = true && that.isSetFilterPackId();
    if (this_present_filterPackId || that_present_filterPackId) {
      if (!(this_present_filterPackId && that_present_filterPackId))
        return false;
      if (!this.filterPackId.equals(that.filterPackId))
        return false;
    }

    boolean this_present_name = true && this.isSetName();
    boolean that_present_name = true && that.isSetName();
    if (this_present_name || that_present_name) {
      if (!(this_present_name && that_present_name))
        return false;
      if (!this.name.equals(that.name))
        return false;
    }

    boolean this_present_companyName = true && this.isSetCompanyName();
    boolean that_present_companyName = true && that.isSetCompanyName();
    if (this_present_companyName || that_present_companyName) {
      if (!(this_present_companyName && that_present_companyName))
        return false;
      if (!this.companyName.equals(that.companyName))
        return false;
    }

    boolean this_present_previewUrl = true && this.isSetPreviewUrl();
    boolean that_present_previewUrl = true && that.isSetPreviewUrl();
    if (this_present_previewUrl || that_present_previewUrl) {
      if (!(this_present_previewUrl && that_present_previewUrl))
        return false;
      if (!this.previewUrl.equals(that.previewUrl))
        return false;
    }

    boolean this_present_endDate = true && this.isSetEndDate();
    boolean that_present_endDate = true && that.isSetEndDate();
    if (this_present_endDate || that_present_endDate) {
      if (!(this_present_endDate && that_present_endDate))
        return false;
      if (this.endDate != that.endDate)
        return false;
    }

    boolean this_present_metadata = true && this.isSetMetadata();
    boolean that_present_metadata = true && that.isSetMetadata();
    if (this_present_metadata || that_present_metadata) {
      if (!(this_present_metadata && that_present_metadata))
        return false;
      if (!this.metadata.equals(that.metadata))
        return false;
    }

    boolean this_present_filters = true && this.isSetFilters();
    boolean that_present_filters = true && that.isSetFilters();
    if (this_present_filters || that_present_filters) {
      if (!(this_present_filters && that_present_filters))
        return false;
      if (!this.filters.equals(that.filters))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list holding each field's presence flag, followed by its value when present, and
    // hashes that list. Absent values never enter, which keeps hashing consistent with equals. For
    // example, a pack with only name "a" set hashes [false, true, "a", false, false, false,
    // false].
    List<Object> list = new ArrayList<Object>();

    boolean present_filterPackId = true && (isSetFilterPackId());
    list.add(present_filterPackId);
    if (present_filterPackId)
      list.add(filterPackId);

    boolean present_name = true && (isSetName());
    list.add(present_name);
    if (present_name)
      list.add(name);

    boolean present_companyName = true && (isSetCompanyName());
    list.add(present_companyName);
    if (present_companyName)
      list.add(companyName);

    boolean present_previewUrl = true && (isSetPreviewUrl());
    list.add(present_previewUrl);
    if (present_previewUrl)
      list.add(previewUrl);

    boolean present_endDate = true && (isSetEndDate());
    list.add(present_endDate);
    if (present_endDate)
      list.add(endDate);

    boolean present_metadata = true && (isSetMetadata());
    list.add(present_metadata);
    if (present_metadata)
      list.add(metadata);

    boolean present_filters = true && (isSetFilters());
    list.add(present_filters);
    if (present_filters)
      list.add(filters);

    return list.hashCode();
  }

  @Override
  public int compareTo(FilterPack other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true. If this has no filterPackId and other has one,
    // FALSE.compareTo(TRUE) is negative and is returned at once. When both sides are equally
    // present, the values are compared, and the first field in id order that differs decides.
    lastComparison = Boolean.valueOf(isSetFilterPackId()).compareTo(other.isSetFilterPackId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFilterPackId()) {
      lastComparison = TBaseHelper.compareTo(this.filterPackId, other.filterPackId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetName()).compareTo(other.isSetName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetName()) {
      lastComparison = TBaseHelper.compareTo(this.name, other.name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCompanyName()).compareTo(other.isSetCompanyName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCompanyName()) {
      lastComparison = TBaseHelper.compareTo(this.companyName, other.companyName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPreviewUrl()).compareTo(other.isSetPreviewUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPreviewUrl()) {
      lastComparison = TBaseHelper.compareTo(this.previewUrl, other.previewUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEndDate()).compareTo(other.isSetEndDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEndDate()) {
      // Reached only when both endDate values are present, so stale values of absent dates never
      // affect the order.
      lastComparison = TBaseHelper.compareTo(this.endDate, other.endDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMetadata()).compareTo(other.isSetMetadata());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMetadata()) {
      lastComparison = TBaseHelper.compareTo(this.metadata, other.metadata);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFilters()).compareTo(other.isSetFilters());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFilters()) {
      lastComparison = TBaseHelper.compareTo(this.filters, other.filters);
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
    // The matching factory creates a new scheme for each call. Fields missing from the input keep
    // their current values, because neither scheme resets the struct before reading.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Chooses the scheme the same way as read, so a pack must be read back with a protocol of the
    // same scheme kind it was written with.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only present fields in id order; first decides whether a ", " separator is needed. For
    // example, name "x" with endDate 5 gives FilterPack(name:x, endDate:5).
    StringBuilder sb = new StringBuilder("FilterPack(");
    boolean first = true;

    if (isSetFilterPackId()) {
      sb.append("filterPackId:");
      if (this.filterPackId == null) {
        sb.append("null");
      } else {
        sb.append(this.filterPackId);
      }
      first = false;
    }
    if (isSetName()) {
      if (!first) sb.append(", ");
      sb.append("name:");
      if (this.name == null) {
        sb.append("null");
      } else {
        sb.append(this.name);
      }
      first = false;
    }
    if (isSetCompanyName()) {
      if (!first) sb.append(", ");
      sb.append("companyName:");
      if (this.companyName == null) {
        sb.append("null");
      } else {
        sb.append(this.companyName);
      }
      first = false;
    }
    if (isSetPreviewUrl()) {
      if (!first) sb.append(", ");
      sb.append("previewUrl:");
      if (this.previewUrl == null) {
        sb.append("null");
      } else {
        sb.append(this.previewUrl);
      }
      first = false;
    }
    if (isSetEndDate()) {
      if (!first) sb.append(", ");
      sb.append("endDate:");
      sb.append(this.endDate);
      first = false;
    }
    if (isSetMetadata()) {
      if (!first) sb.append(", ");
      sb.append("metadata:");
      if (this.metadata == null) {
        sb.append("null");
      } else {
        sb.append(this.metadata);
      }
      first = false;
    }
    if (isSetFilters()) {
      if (!first) sb.append(", ");
      sb.append("filters:");
      if (this.filters == null) {
        sb.append("null");
      } else {
        sb.append(this.filters);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so validation only recurses into metadata when it is present. The
   * standard read calls this after reading, and the standard write calls it before writing.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (metadata != null) {
      metadata.validate();
    }
  }

  /**
   * Java serialization writes the struct with TCompactProtocol over the object stream instead of
   * default field serialization. A TException is rethrown as an IOException that carries it as the
   * cause.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Reverses writeObject, so the stream must hold bytes produced by writeObject.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Returns a new standard scheme on every call, so no scheme state is shared between reads or
   * writes.
   */
  private static class FilterPackStandardSchemeFactory implements SchemeFactory {
    public FilterPackStandardScheme getScheme() {
      return new FilterPackStandardScheme();
    }
  }

  private static class FilterPackStandardScheme extends StandardScheme<FilterPack> {

    /**
     * Reads field headers until STOP and dispatches on the id. A known id arriving with an
     * unexpected wire type is skipped rather than failing, and so is any id not listed here, so
     * input carrying extra fields still reads.
     */
    public void read(TProtocol iprot, FilterPack struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FILTER_PACK_ID
            if (schemeField.type == TType.STRING) {
              // Each branch assigns the value first and then marks it set; for reference fields,
              // the assignment is what makes the field present.
              struct.filterPackId = iprot.readString();
              struct.setFilterPackIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // NAME
            if (schemeField.type == TType.STRING) {
              struct.name = iprot.readString();
              struct.setNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // COMPANY_NAME
            if (schemeField.type == TType.STRING) {
              struct.companyName = iprot.readString();
              struct.setCompanyNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // PREVIEW_URL
            if (schemeField.type == TType.STRING) {
              struct.previewUrl = iprot.readString();
              struct.setPreviewUrlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // END_DATE
            if (schemeField.type == TType.I64) {
              struct.endDate = iprot.readI64();
              struct.setEndDateIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // METADATA
            if (schemeField.type == TType.STRUCT) {
              // A fresh FilterPackMetadata replaces any existing one before it is filled from the
              // stream.
              struct.metadata = new FilterPackMetadata();
              struct.metadata.read(iprot);
              struct.setMetadataIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // FILTERS
            if (schemeField.type == TType.LIST) {
              {
                // The outer header gives the count, and each element is an inner list with its own
                // header and end, holding Filter structs read one at a time. For example, an outer
                // size 2 whose inner lists have sizes 3 and 0 yields [[f1, f2, f3], []].
                TList _list0 = iprot.readListBegin();
                struct.filters = new ArrayList<List<Filter>>(_list0.size);
                List<Filter> _elem1;
                for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                {
                  {
                    TList _list3 = iprot.readListBegin();
                    _elem1 = new ArrayList<Filter>(_list3.size);
                    Filter _elem4;
                    for (int _i5 = 0; _i5 < _list3.size; ++_i5)
                    {
                      _elem4 = new Filter();
                      _elem4.read(iprot);
                      _elem1.add(_elem4);
                    }
                    iprot.readListEnd();
                  }
                  struct.filters.add(_elem1);
                }
                iprot.readListEnd();
              }
              struct.setFiltersIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Every field, including skipped ones, is closed before the next header is read.
        iprot.readFieldEnd();
      }
      // Closes the struct before validation runs, so the whole struct has been consumed from the
      // stream even if validation then throws.
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    /**
     * Validates first, then writes only present fields in id order, each under its descriptor
     * header. For reference fields the null check and the isSet check test the same condition.
     */
    public void write(TProtocol oprot, FilterPack struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.filterPackId != null) {
        if (struct.isSetFilterPackId()) {
          oprot.writeFieldBegin(FILTER_PACK_ID_FIELD_DESC);
          oprot.writeString(struct.filterPackId);
          oprot.writeFieldEnd();
        }
      }
      if (struct.name != null) {
        if (struct.isSetName()) {
          oprot.writeFieldBegin(NAME_FIELD_DESC);
          oprot.writeString(struct.name);
          oprot.writeFieldEnd();
        }
      }
      if (struct.companyName != null) {
        if (struct.isSetCompanyName()) {
          oprot.writeFieldBegin(COMPANY_NAME_FIELD_DESC);
          oprot.writeString(struct.companyName);
          oprot.writeFieldEnd();
        }
      }
      if (struct.previewUrl != null) {
        if (struct.isSetPreviewUrl()) {
          oprot.writeFieldBegin(PREVIEW_URL_FIELD_DESC);
          oprot.writeString(struct.previewUrl);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetEndDate()) {
        oprot.writeFieldBegin(END_DATE_FIELD_DESC);
        oprot.writeI64(struct.endDate);
        oprot.writeFieldEnd();
      }
      if (struct.metadata != null) {
        if (struct.isSetMetadata()) {
          oprot.writeFieldBegin(METADATA_FIELD_DESC);
          struct.metadata.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.filters != null) {
        if (struct.isSetFilters()) {
          oprot.writeFieldBegin(FILTERS_FIELD_DESC);
          {
            // The outer header declares elements of type LIST, and each inner header declares
            // STRUCT with its own size, matching what the standard read expects at each level.
            oprot.writeListBegin(new TList(TType.LIST, struct.filters.size()));
            for (List<Filter> _iter6 : struct.filters)
            {
              {
                oprot.writeListBegin(new TList(TType.STRUCT, _iter6.size()));
                for (Filter _iter7 : _iter6)
                {
                  _iter7.write(oprot);
                }
                oprot.writeListEnd();
              }
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker tells readers where this struct's fields end; the read loop breaks on it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FilterPackTupleSchemeFactory implements SchemeFactory {
    /**
     * Returns a new tuple scheme on each call, like the standard factory.
     */
    public FilterPackTupleScheme getScheme() {
      return new FilterPackTupleScheme();
    }
  }

  private static class FilterPackTupleScheme extends TupleScheme<FilterPack> {

    @Override
    public void write(TProtocol prot, FilterPack struct) throws TException {
      // The cast requires a TTupleProtocol; any other protocol type throws ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetFilterPackId()) {
        optionals.set(0);
      }
      if (struct.isSetName()) {
        optionals.set(1);
      }
      if (struct.isSetCompanyName()) {
        optionals.set(2);
      }
      if (struct.isSetPreviewUrl()) {
        optionals.set(3);
      }
      if (struct.isSetEndDate()) {
        optionals.set(4);
      }
      if (struct.isSetMetadata()) {
        optionals.set(5);
      }
      if (struct.isSetFilters()) {
        optionals.set(6);
      }
      oprot.writeBitSet(optionals, 7);
      if (struct.isSetFilterPackId()) {
        oprot.writeString(struct.filterPackId);
      }
      if (struct.isSetName()) {
        oprot.writeString(struct.name);
      }
      if (struct.isSetCompanyName()) {
        oprot.writeString(struct.companyName);
      }
      if (struct.isSetPreviewUrl()) {
        oprot.writeString(struct.previewUrl);
      }
      if (struct.isSetEndDate()) {
        oprot.writeI64(struct.endDate);
      }
      if (struct.isSetMetadata()) {
        struct.metadata.write(oprot);
      }
      if (struct.isSetFilters()) {
        {
          // Each list level carries only an i32 count before its elements and no element type,
          // since both sides know the nested shape.
          oprot.writeI32(struct.filters.size());
          for (List<Filter> _iter8 : struct.filters)
          {
            {
              oprot.writeI32(_iter8.size());
              for (Filter _iter9 : _iter8)
              {
                _iter9.write(oprot);
              }
            }
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, FilterPack struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same 7-bit mask and then each flagged value in bit order. Fields whose bit is
      // clear are left untouched, and validate is not called here.
      BitSet incoming = iprot.readBitSet(7);
      if (incoming.get(0)) {
        struct.filterPackId = iprot.readString();
        struct.setFilterPackIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.name = iprot.readString();
        struct.setNameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.companyName = iprot.readString();
        struct.setCompanyNameIsSet(true);
      }
      if (incoming.get(3)) {
        struct.previewUrl = iprot.readString();
        struct.setPreviewUrlIsSet(true);
      }
      if (incoming.get(4)) {
        struct.endDate = iprot.readI64();
        struct.setEndDateIsSet(true);
      }
      if (incoming.get(5)) {
        struct.metadata = new FilterPackMetadata();
        struct.metadata.read(iprot);
        struct.setMetadataIsSet(true);
      }
      if (incoming.get(6)) {
        {
          // This TList only holds the count just read; the element types are implied by the fixed
          // shape rather than read from the stream.
          TList _list10 = new TList(TType.LIST, iprot.readI32());
          struct.filters = new ArrayList<List<Filter>>(_list10.size);
          List<Filter> _elem11;
          for (int _i12 = 0; _i12 < _list10.size; ++_i12)
          {
            {
              TList _list13 = new TList(TType.STRUCT, iprot.readI32());
              _elem11 = new ArrayList<Filter>(_list13.size);
              Filter _elem14;
              for (int _i15 = 0; _i15 < _list13.size; ++_i15)
              {
                // Each Filter is read directly after the previous one, with no separators, so the
                // count read for its inner list must match exactly what the writer wrote.
                _elem14 = new Filter();
                _elem14.read(iprot);
                _elem11.add(_elem14);
              }
            }
            struct.filters.add(_elem11);
          }
        }
        struct.setFiltersIsSet(true);
      }
    }
  }

}
