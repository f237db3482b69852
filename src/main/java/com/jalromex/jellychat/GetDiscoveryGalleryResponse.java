/*
 * Holds a response made of two optional lists of structs, gallery sections and rich-content
 * entries, and moves it to and from Apache Thrift protocols. As with every field here, a list
 * counts as present exactly when its reference is non-null; an empty list is present and is
 * encoded with a count of zero. read and write pick a scheme through the static schemes map. The
 * standard scheme writes each list with a typed list header and count. The tuple scheme writes a
 * two-bit presence mask, then for each present list its size as an i32 and the elements with no
 * type information. The deep-copy constructor copies each element through its own copy
 * constructor, while the setters store the caller's list as given.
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

public class GetDiscoveryGalleryResponse implements Serializable, Cloneable, Comparable<GetDiscoveryGalleryResponse>, TBase<GetDiscoveryGalleryResponse, GetDiscoveryGalleryResponse._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("GetDiscoveryGalleryResponse");

  /**
   * Both fields are tagged LIST; the element type STRUCT goes separately in each list header
   * written by the standard scheme.
   */
  private static final TField SECTIONS_FIELD_DESC = new TField("sections", TType.LIST, (short)1);
  private static final TField RICH_CONTENT_DETAILS_FIELD_DESC = new TField("richContentDetails", TType.LIST, (short)2);

  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetDiscoveryGalleryResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetDiscoveryGalleryResponseTupleSchemeFactory());
  }

  /**
   * Null means absent; an empty list is still present and is written with a count of zero.
   */
  public List<DiscoveryGallerySection> sections; // optional
  public List<RichIdAndContent> richContentDetails; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    SECTIONS((short)1, "sections"),
    RICH_CONTENT_DETAILS((short)2, "richContentDetails");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Built once from the constants' field names; findByName returns null for any other string.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids other than 1 and 2 give null, which fieldForId returns unchanged.
      switch(fieldId) {
        case 1: // SECTIONS
          return SECTIONS;
        case 2: // RICH_CONTENT_DETAILS
          return RICH_CONTENT_DETAILS;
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

  private static final _Fields optionals[] = {_Fields.SECTIONS,_Fields.RICH_CONTENT_DETAILS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Each entry records a list whose elements are structs of the named class, in an EnumMap kept
    // in _Fields order and registered globally with FieldMetaData.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SECTIONS, new FieldMetaData("sections", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, DiscoveryGallerySection.class))));
    tmpMap.put(_Fields.RICH_CONTENT_DETAILS, new FieldMetaData("richContentDetails", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, RichIdAndContent.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetDiscoveryGalleryResponse.class, metaDataMap);
  }

  public GetDiscoveryGalleryResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GetDiscoveryGalleryResponse(GetDiscoveryGalleryResponse other) {
    if (other.isSetSections()) {
      // The new list is sized to the source and each element is copied with its own copy
      // constructor, so changes to the copy's elements do not reach other.
      List<DiscoveryGallerySection> __this__sections = new ArrayList<DiscoveryGallerySection>(other.sections.size());
      for (DiscoveryGallerySection other_element : other.sections) {
        __this__sections.add(new DiscoveryGallerySection(other_element));
      }
      this.sections = __this__sections;
    }
    if (other.isSetRichContentDetails()) {
      List<RichIdAndContent> __this__richContentDetails = new ArrayList<RichIdAndContent>(other.richContentDetails.size());
      for (RichIdAndContent other_element : other.richContentDetails) {
        __this__richContentDetails.add(new RichIdAndContent(other_element));
      }
      this.richContentDetails = __this__richContentDetails;
    }
  }

  public GetDiscoveryGalleryResponse deepCopy() {
    return new GetDiscoveryGalleryResponse(this);
  }

  @Override
  public void clear() {
    this.sections = null;
    this.richContentDetails = null;
  }

  /**
   * Gives 0 both for a missing list and an empty one; isSetSections is the only way to tell them
   * apart.
   */
  public int getSectionsSize() {
    return (this.sections == null) ? 0 : this.sections.size();
  }

  /**
   * Returns null rather than an empty iterator when the list is absent.
   */
  public java.util.Iterator<DiscoveryGallerySection> getSectionsIterator() {
    return (this.sections == null) ? null : this.sections.iterator();
  }

  /**
   * Creates the list on first use, so adding one element also makes the field present.
   */
  public void addToSections(DiscoveryGallerySection elem) {
    if (this.sections == null) {
      this.sections = new ArrayList<DiscoveryGallerySection>();
    }
    this.sections.add(elem);
  }

  public List<DiscoveryGallerySection> getSections() {
    return this.sections;
  }

  /**
   * Stores the caller's list reference itself, so later changes to that list show through here.
   */
  public GetDiscoveryGalleryResponse setSections(List<DiscoveryGallerySection> sections) {
    this.sections = sections;
    return this;
  }

  public void unsetSections() {
    this.sections = null;
  }

  /** Returns true if field sections is set (has been assigned a value) and false otherwise */
  public boolean isSetSections() {
    return this.sections != null;
  }

  public void setSectionsIsSet(boolean value) {
    if (!value) {
      this.sections = null;
    }
  }

  /**
   * Like getSectionsSize, 0 does not tell an absent list from an empty one.
   */
  public int getRichContentDetailsSize() {
    return (this.richContentDetails == null) ? 0 : this.richContentDetails.size();
  }

  public java.util.Iterator<RichIdAndContent> getRichContentDetailsIterator() {
    return (this.richContentDetails == null) ? null : this.richContentDetails.iterator();
  }

  /**
   * Lazily creates the list, so the first add marks the field present.
   */
  public void addToRichContentDetails(RichIdAndContent elem) {
    if (this.richContentDetails == null) {
      this.richContentDetails = new ArrayList<RichIdAndContent>();
    }
    this.richContentDetails.add(elem);
  }

  public List<RichIdAndContent> getRichContentDetails() {
    return this.richContentDetails;
  }

  public GetDiscoveryGalleryResponse setRichContentDetails(List<RichIdAndContent> richContentDetails) {
    this.richContentDetails = richContentDetails;
    return this;
  }

  public void unsetRichContentDetails() {
    this.richContentDetails = null;
  }

  /** Returns true if field richContentDetails is set (has been assigned a value) and false otherwise */
  public boolean isSetRichContentDetails() {
    return this.richContentDetails != null;
  }

  public void setRichContentDetailsIsSet(boolean value) {
    if (!value) {
      this.richContentDetails = null;
    }
  }

  /**
   * The casts are unchecked: a list of other element types is accepted here and only fails later
   * when an element is used as the declared type.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case SECTIONS:
      if (value == null) {
        unsetSections();
      } else {
        setSections((List<DiscoveryGallerySection>)value);
      }
      break;

    case RICH_CONTENT_DETAILS:
      if (value == null) {
        unsetRichContentDetails();
      } else {
        setRichContentDetails((List<RichIdAndContent>)value);
      }
      break;

    }
  }

  /**
   * A null field throws NullPointerException from the switch; a non-null one always returns from a
   * case.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case SECTIONS:
      return getSections();

    case RICH_CONTENT_DETAILS:
      return getRichContentDetails();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case SECTIONS:
      return isSetSections();
    case RICH_CONTENT_DETAILS:
      return isSetRichContentDetails();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetDiscoveryGalleryResponse)
      return this.equals((GetDiscoveryGalleryResponse)that);
    return false;
  }

  /**
   * Lists are compared with List.equals, element by element in order; a missing list equals only
   * another missing list.
   */
  public boolean equals(GetDiscoveryGalleryResponse that) {
    if (that == null)
      return false;

    boolean this_present_sections = true && this.isSetSections();
    boolean that_present_sections = true && that.isSetSections();
    if (this_present_sections || that_present_sections) {
      if (!(this_present_sections && that_present_sections))
        return false;
      if (!this.sections.equals(that.sections))
        return false;
    }

    boolean this_present_richContentDetails = true && this.isSetRichContentDetails();
    boolean that_present_richContentDetails = true && that.isSetRichContentDetails();
    if (this_present_richContentDetails || that_present_richContentDetails) {
      if (!(this_present_richContentDetails && that_present_richContentDetails))
        return false;
      if (!this.richContentDetails.equals(that.richContentDetails))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Adds a presence flag per field and the list itself when present, so the hash follows
    // List.hashCode of the elements.
    List<Object> list = new ArrayList<Object>();

    boolean present_sections = true && (isSetSections());
    list.add(present_sections);
    if (present_sections)
      list.add(sections);

    boolean present_richContentDetails = true && (isSetRichContentDetails());
    list.add(present_richContentDetails);
    if (present_richContentDetails)
      list.add(richContentDetails);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetDiscoveryGalleryResponse other) {
    // Classes are ordered by name first, then each field by presence (absent before present) and
    // then by TBaseHelper.compareTo on the two lists.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetSections()).compareTo(other.isSetSections());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSections()) {
      lastComparison = TBaseHelper.compareTo(this.sections, other.sections);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRichContentDetails()).compareTo(other.isSetRichContentDetails());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRichContentDetails()) {
      lastComparison = TBaseHelper.compareTo(this.richContentDetails, other.richContentDetails);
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
    // Reads into this instance with a fresh scheme object from the factory matching the protocol.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetDiscoveryGalleryResponse(");
    // first keeps the ", " separator out of the output until a field has been appended; lists
    // print through their own toString.
    boolean first = true;

    if (isSetSections()) {
      sb.append("sections:");
      if (this.sections == null) {
        sb.append("null");
      } else {
        sb.append(this.sections);
      }
      first = false;
    }
    if (isSetRichContentDetails()) {
      if (!first) sb.append(", ");
      sb.append("richContentDetails:");
      if (this.richContentDetails == null) {
        sb.append("null");
      } else {
        sb.append(this.richContentDetails);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No required fields, and list elements are not validated here, so this never throws.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Serializes through the compact protocol, turning a TException into an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Must mirror writeObject's compact encoding.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class GetDiscoveryGalleryResponseStandardSchemeFactory implements SchemeFactory {
    public GetDiscoveryGalleryResponseStandardScheme getScheme() {
      return new GetDiscoveryGalleryResponseStandardScheme();
    }
  }

  private static class GetDiscoveryGalleryResponseStandardScheme extends StandardScheme<GetDiscoveryGalleryResponse> {

    /**
     * Reads field headers until STOP; unknown ids and fields of a non-LIST type are skipped.
     */
    public void read(TProtocol iprot, GetDiscoveryGalleryResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SECTIONS
            if (schemeField.type == TType.LIST) {
              {
                // The list header gives the element count; exactly that many elements are read,
                // and the header's element type is not checked against STRUCT.
                TList _list0 = iprot.readListBegin();
                // A fresh list is assigned each time, so a repeated field id replaces the earlier
                // list instead of appending.
                struct.sections = new ArrayList<DiscoveryGallerySection>(_list0.size);
                DiscoveryGallerySection _elem1;
                for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                {
                  _elem1 = new DiscoveryGallerySection();
                  _elem1.read(iprot);
                  struct.sections.add(_elem1);
                }
                iprot.readListEnd();
              }
              // Only confirms presence; the non-null list assigned above is what actually marks
              // the field set.
              struct.setSectionsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // RICH_CONTENT_DETAILS
            if (schemeField.type == TType.LIST) {
              {
                // Same steps as the sections case: read the header count, then read that many
                // RichIdAndContent structs in order.
                TList _list3 = iprot.readListBegin();
                struct.richContentDetails = new ArrayList<RichIdAndContent>(_list3.size);
                RichIdAndContent _elem4;
                for (int _i5 = 0; _i5 < _list3.size; ++_i5)
                {
                  _elem4 = new RichIdAndContent();
                  _elem4.read(iprot);
                  struct.richContentDetails.add(_elem4);
                }
                iprot.readListEnd();
              }
              struct.setRichContentDetailsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      // validate runs after readStructEnd and does no checks for this struct.
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, GetDiscoveryGalleryResponse struct) throws TException {
      // Called before any output; here it checks nothing, so writing cannot fail at this step.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.sections != null) {
        if (struct.isSetSections()) {
          oprot.writeFieldBegin(SECTIONS_FIELD_DESC);
          {
            // The count in the header is the list size taken before the loop, and the reader
            // relies on it to know how many elements follow.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.sections.size()));
            for (DiscoveryGallerySection _iter6 : struct.sections)
            {
              _iter6.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.richContentDetails != null) {
        if (struct.isSetRichContentDetails()) {
          oprot.writeFieldBegin(RICH_CONTENT_DETAILS_FIELD_DESC);
          {
            // Same layout as sections: element type STRUCT, the size, then each element's own
            // encoding.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.richContentDetails.size()));
            for (RichIdAndContent _iter7 : struct.richContentDetails)
            {
              _iter7.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // Ends the struct so the reader's while loop stops.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetDiscoveryGalleryResponseTupleSchemeFactory implements SchemeFactory {
    public GetDiscoveryGalleryResponseTupleScheme getScheme() {
      return new GetDiscoveryGalleryResponseTupleScheme();
    }
  }

  private static class GetDiscoveryGalleryResponseTupleScheme extends TupleScheme<GetDiscoveryGalleryResponse> {

    @Override
    public void write(TProtocol prot, GetDiscoveryGalleryResponse struct) throws TException {
      // Fails with ClassCastException unless the protocol is a TTupleProtocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 is sections and bit 1 is richContentDetails; with sections empty but present and
      // richContentDetails absent, the mask is {0} and the data is a single i32 of 0.
      BitSet optionals = new BitSet();
      if (struct.isSetSections()) {
        optionals.set(0);
      }
      if (struct.isSetRichContentDetails()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetSections()) {
        {
          // Only the size is written, with no element type, so the reader rebuilds the TList with
          // STRUCT as a fixed element type.
          oprot.writeI32(struct.sections.size());
          for (DiscoveryGallerySection _iter8 : struct.sections)
          {
            _iter8.write(oprot);
          }
        }
      }
      if (struct.isSetRichContentDetails()) {
        {
          oprot.writeI32(struct.richContentDetails.size());
          for (RichIdAndContent _iter9 : struct.richContentDetails)
          {
            _iter9.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, GetDiscoveryGalleryResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the two presence bits, then the lists in the same order the writer used.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        {
          // The element count comes from the i32; a count of 0 produces an empty list, which still
          // counts as present.
          TList _list10 = new TList(TType.STRUCT, iprot.readI32());
          struct.sections = new ArrayList<DiscoveryGallerySection>(_list10.size);
          DiscoveryGallerySection _elem11;
          for (int _i12 = 0; _i12 < _list10.size; ++_i12)
          {
            _elem11 = new DiscoveryGallerySection();
            _elem11.read(iprot);
            struct.sections.add(_elem11);
          }
        }
        struct.setSectionsIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // Mirrors the sections branch: read the size, then that many RichIdAndContent structs.
          TList _list13 = new TList(TType.STRUCT, iprot.readI32());
          struct.richContentDetails = new ArrayList<RichIdAndContent>(_list13.size);
          RichIdAndContent _elem14;
          for (int _i15 = 0; _i15 < _list13.size; ++_i15)
          {
            _elem14 = new RichIdAndContent();
            _elem14.read(iprot);
            struct.richContentDetails.add(_elem14);
          }
        }
        struct.setRichContentDetailsIsSet(true);
      }
    }
  }

}
