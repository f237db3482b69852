/*
 * Holds two optional lists of tag records for a search response and converts them to and from
 * Thrift protocols. A field counts as set exactly when its list reference is non-null; there is no
 * separate presence flag, so unset, clear and setXIsSet(false) all just null the reference. read
 * and write use the protocol's scheme class to pick a codec from the static map. The standard
 * codec writes tagged fields; the tuple codec writes a two-bit presence mask and then the lists.
 * Java serialization reuses the same path with TCompactProtocol, and equals, hashCode and
 * compareTo all check presence before list contents.
 */
package com.jalromex.jellychat;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class SearchForPopjamTagResponse implements org.apache.thrift.TBase<SearchForPopjamTagResponse, SearchForPopjamTagResponse._Fields>, java.io.Serializable, Cloneable, Comparable<SearchForPopjamTagResponse> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme; the tuple scheme writes no
   * struct header.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("SearchForPopjamTagResponse");

  /**
   * Wire id 1 with type LIST; the standard reader matches on id 1 and only decodes the value if
   * its type is also LIST.
   */
  private static final org.apache.thrift.protocol.TField POSSIBLE_POPJAM_TAGS_FIELD_DESC = new org.apache.thrift.protocol.TField("possiblePopjamTags", org.apache.thrift.protocol.TType.LIST, (short)1);
  private static final org.apache.thrift.protocol.TField TAGS_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("tagsInfo", org.apache.thrift.protocol.TType.LIST, (short)2);

  /**
   * Keyed by scheme class; read and write index it with the protocol's getScheme(), so it must
   * hold an entry for every scheme a protocol can report.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new SearchForPopjamTagResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new SearchForPopjamTagResponseTupleSchemeFactory());
  }

  /**
   * Null means unset; only the reference itself records presence.
   */
  public List<PopjamTag> possiblePopjamTags; // optional
  public List<PopjamTagInfo> tagsInfo; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    POSSIBLE_POPJAM_TAGS((short)1, "possiblePopjamTags"),
    TAGS_INFO((short)2, "tagsInfo");

    /**
     * Filled once from every constant in the static block below; findByName returns null for a
     * name not in the table.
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
      // fieldForId delegates here; the argument is the wire field id, not the enum ordinal.
      switch(fieldId) {
        case 1: // POSSIBLE_POPJAM_TAGS
          return POSSIBLE_POPJAM_TAGS;
        case 2: // TAGS_INFO
          return TAGS_INFO;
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
      // For example, findByThriftIdOrThrow(3) gets null from findByThriftId and throws with the
      // message "Field 3 doesn't exist!".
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

  private static final _Fields optionals[] = {_Fields.POSSIBLE_POPJAM_TAGS,_Fields.TAGS_INFO};
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // Metadata is built in an EnumMap, wrapped as unmodifiable and registered with FieldMetaData
    // under this class, so Thrift code can look up field types by class.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // Both entries are OPTIONAL lists whose elements are structs; the declared element class is
    // the only per-field difference.
    tmpMap.put(_Fields.POSSIBLE_POPJAM_TAGS, new org.apache.thrift.meta_data.FieldMetaData("possiblePopjamTags", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, PopjamTag.class))));
    tmpMap.put(_Fields.TAGS_INFO, new org.apache.thrift.meta_data.FieldMetaData("tagsInfo", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, PopjamTagInfo.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(SearchForPopjamTagResponse.class, metaDataMap);
  }

  /**
   * Both lists start null, so isSet reports false for both fields until something is assigned.
   */
  public SearchForPopjamTagResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public SearchForPopjamTagResponse(SearchForPopjamTagResponse other) {
    // Each element goes through its own copy constructor into a new ArrayList presized to the
    // source, so the copy does not share list objects with other; unset source fields stay null.
    if (other.isSetPossiblePopjamTags()) {
      List<PopjamTag> __this__possiblePopjamTags = new ArrayList<PopjamTag>(other.possiblePopjamTags.size());
      for (PopjamTag other_element : other.possiblePopjamTags) {
        __this__possiblePopjamTags.add(new PopjamTag(other_element));
      }
      this.possiblePopjamTags = __this__possiblePopjamTags;
    }
    if (other.isSetTagsInfo()) {
      List<PopjamTagInfo> __this__tagsInfo = new ArrayList<PopjamTagInfo>(other.tagsInfo.size());
      for (PopjamTagInfo other_element : other.tagsInfo) {
        __this__tagsInfo.add(new PopjamTagInfo(other_element));
      }
      this.tagsInfo = __this__tagsInfo;
    }
  }

  public SearchForPopjamTagResponse deepCopy() {
    return new SearchForPopjamTagResponse(this);
  }

  @Override
  public void clear() {
    // Same effect as calling both unset methods.
    this.possiblePopjamTags = null;
    this.tagsInfo = null;
  }

  public int getPossiblePopjamTagsSize() {
    // Returns 0 both when unset and when set to an empty list; use isSetPossiblePopjamTags to tell
    // these apart.
    return (this.possiblePopjamTags == null) ? 0 : this.possiblePopjamTags.size();
  }

  public java.util.Iterator<PopjamTag> getPossiblePopjamTagsIterator() {
    // Returns null rather than an empty iterator when unset, so callers must check before
    // iterating.
    return (this.possiblePopjamTags == null) ? null : this.possiblePopjamTags.iterator();
  }

  /**
   * Creates the list on first use, so the first call also makes the field count as set.
   */
  public void addToPossiblePopjamTags(PopjamTag elem) {
    if (this.possiblePopjamTags == null) {
      this.possiblePopjamTags = new ArrayList<PopjamTag>();
    }
    this.possiblePopjamTags.add(elem);
  }

  public List<PopjamTag> getPossiblePopjamTags() {
    return this.possiblePopjamTags;
  }

  /**
   * Stores the caller's list reference without copying and returns this for chaining; passing null
   * unsets the field.
   */
  public SearchForPopjamTagResponse setPossiblePopjamTags(List<PopjamTag> possiblePopjamTags) {
    this.possiblePopjamTags = possiblePopjamTags;
    return this;
  }

  public void unsetPossiblePopjamTags() {
    this.possiblePopjamTags = null;
  }

  /** Returns true if field possiblePopjamTags is set (has been assigned a value) and false otherwise */
  public boolean isSetPossiblePopjamTags() {
    return this.possiblePopjamTags != null;
  }

  /**
   * Passing true has no effect because presence follows the reference; only false changes state,
   * by nulling the list.
   */
  public void setPossiblePopjamTagsIsSet(boolean value) {
    if (!value) {
      this.possiblePopjamTags = null;
    }
  }

  public int getTagsInfoSize() {
    return (this.tagsInfo == null) ? 0 : this.tagsInfo.size();
  }

  public java.util.Iterator<PopjamTagInfo> getTagsInfoIterator() {
    return (this.tagsInfo == null) ? null : this.tagsInfo.iterator();
  }

  /**
   * Same lazy creation as addToPossiblePopjamTags: the first call turns the field from unset to
   * set.
   */
  public void addToTagsInfo(PopjamTagInfo elem) {
    if (this.tagsInfo == null) {
      this.tagsInfo = new ArrayList<PopjamTagInfo>();
    }
    this.tagsInfo.add(elem);
  }

  public List<PopjamTagInfo> getTagsInfo() {
    return this.tagsInfo;
  }

  /**
   * Keeps the given reference and returns this; a null argument leaves the field unset.
   */
  public SearchForPopjamTagResponse setTagsInfo(List<PopjamTagInfo> tagsInfo) {
    this.tagsInfo = tagsInfo;
    return this;
  }

  public void unsetTagsInfo() {
    this.tagsInfo = null;
  }

  /** Returns true if field tagsInfo is set (has been assigned a value) and false otherwise */
  public boolean isSetTagsInfo() {
    return this.tagsInfo != null;
  }

  /**
   * As with setPossiblePopjamTagsIsSet, only false has an effect.
   */
  public void setTagsInfoIsSet(boolean value) {
    if (!value) {
      this.tagsInfo = null;
    }
  }

  /**
   * Null unsets the field. A non-List value throws ClassCastException, but element types are not
   * checked at runtime because of erasure.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case POSSIBLE_POPJAM_TAGS:
      if (value == null) {
        unsetPossiblePopjamTags();
      } else {
        setPossiblePopjamTags((List<PopjamTag>)value);
      }
      break;

    case TAGS_INFO:
      if (value == null) {
        unsetTagsInfo();
      } else {
        setTagsInfo((List<PopjamTagInfo>)value);
      }
      break;

    }
  }

  /**
   * Returns the stored list or null when unset; the trailing throw covers any field not handled by
   * the switch.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case POSSIBLE_POPJAM_TAGS:
      return getPossiblePopjamTags();

    case TAGS_INFO:
      return getTagsInfo();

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
    case POSSIBLE_POPJAM_TAGS:
      return isSetPossiblePopjamTags();
    case TAGS_INFO:
      return isSetTagsInfo();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof SearchForPopjamTagResponse)
      return this.equals((SearchForPopjamTagResponse)that);
    return false;
  }

  /**
   * Each field must be either unset on both sides, or set on both with List.equals true. For
   * example, an empty list and an unset field are not equal.
   */
  public boolean equals(SearchForPopjamTagResponse that) {
    if (that == null)
      return false;

    boolean this_present_possiblePopjamTags = true && this.isSetPossiblePopjamTags();
    boolean that_present_possiblePopjamTags = true && that.isSetPossiblePopjamTags();
    if (this_present_possiblePopjamTags || that_present_possiblePopjamTags) {
      if (!(this_present_possiblePopjamTags && that_present_possiblePopjamTags))
        return false;
      if (!this.possiblePopjamTags.equals(that.possiblePopjamTags))
        return false;
    }

    boolean this_present_tagsInfo = true && this.isSetTagsInfo();
    boolean that_present_tagsInfo = true && that.isSetTagsInfo();
    if (this_present_tagsInfo || that_present_tagsInfo) {
      if (!(this_present_tagsInfo && that_present_tagsInfo))
        return false;
      if (!this.tagsInfo.equals(that.tagsInfo))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The hash list holds a presence flag per field, followed by the list only when it is set. An
    // empty struct hashes [false, false], which keeps hashCode consistent with equals.
    List<Object> list = new ArrayList<Object>();

    boolean present_possiblePopjamTags = true && (isSetPossiblePopjamTags());
    list.add(present_possiblePopjamTags);
    if (present_possiblePopjamTags)
      list.add(possiblePopjamTags);

    boolean present_tagsInfo = true && (isSetTagsInfo());
    list.add(present_tagsInfo);
    if (present_tagsInfo)
      list.add(tagsInfo);

    return list.hashCode();
  }

  @Override
  public int compareTo(SearchForPopjamTagResponse other) {
    // Objects of different runtime classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an unset field sorts before a set one; lists are
    // only compared element-wise when both are set.
    lastComparison = Boolean.valueOf(isSetPossiblePopjamTags()).compareTo(other.isSetPossiblePopjamTags());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPossiblePopjamTags()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.possiblePopjamTags, other.possiblePopjamTags);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTagsInfo()).compareTo(other.isSetTagsInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTagsInfo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tagsInfo, other.tagsInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Delegates to the codec registered for this protocol's scheme, so the same struct can be read
    // as a tagged or a tuple encoding.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("SearchForPopjamTagResponse(");
    // Tracks whether a field has been printed yet so ", " goes only between fields. With only
    // tagsInfo set the output is SearchForPopjamTagResponse(tagsInfo:[...]).
    boolean first = true;

    if (isSetPossiblePopjamTags()) {
      sb.append("possiblePopjamTags:");
      if (this.possiblePopjamTags == null) {
        sb.append("null");
      } else {
        sb.append(this.possiblePopjamTags);
      }
      first = false;
    }
    if (isSetTagsInfo()) {
      if (!first) sb.append(", ");
      sb.append("tagsInfo:");
      if (this.tagsInfo == null) {
        sb.append("null");
      } else {
        sb.append(this.tagsInfo);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks because both fields are optional; it is still called before every standard write
   * and after every standard read.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization writes this struct as compact-protocol bytes on the object stream, with
   * TException wrapped as IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Mirrors writeObject and fills this instance in place from compact-protocol bytes.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class SearchForPopjamTagResponseStandardSchemeFactory implements SchemeFactory {
    public SearchForPopjamTagResponseStandardScheme getScheme() {
      return new SearchForPopjamTagResponseStandardScheme();
    }
  }

  /**
   * Tagged encoding: each present field carries its id and type, so fields may arrive in any order
   * and unknown ones can be skipped.
   */
  private static class SearchForPopjamTagResponseStandardScheme extends StandardScheme<SearchForPopjamTagResponse> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, SearchForPopjamTagResponse struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      // Reads field headers until a STOP marker; each matched field replaces that list on struct.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // POSSIBLE_POPJAM_TAGS
            // If the id matches but the type does not, the value is skipped and the field keeps
            // whatever it held before.
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                // Presized from the list header count; any list already on struct is replaced, not
                // appended to.
                struct.possiblePopjamTags = new ArrayList<PopjamTag>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  PopjamTag elem;
                  elem = new PopjamTag();
                  // Each element decodes itself from the same protocol, so it reads exactly its
                  // own bytes before the next element.
                  elem.read(iprot);
                  struct.possiblePopjamTags.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setPossiblePopjamTagsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TAGS_INFO
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.tagsInfo = new ArrayList<PopjamTagInfo>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  PopjamTagInfo elem;
                  elem = new PopjamTagInfo();
                  elem.read(iprot);
                  struct.tagsInfo.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setTagsInfoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Skipping by type lets data with extra field ids still be read.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, SearchForPopjamTagResponse struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Unset fields are left out entirely, so a reader leaves them null; the isSet check repeats
      // the null test.
      if (struct.possiblePopjamTags != null) {
        if (struct.isSetPossiblePopjamTags()) {
          oprot.writeFieldBegin(POSSIBLE_POPJAM_TAGS_FIELD_DESC);
          {
            // The list header records element type STRUCT and the count, which the reader uses to
            // presize and to bound its loop.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.possiblePopjamTags.size()));
            for (PopjamTag elem : struct.possiblePopjamTags)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.tagsInfo != null) {
        if (struct.isSetTagsInfo()) {
          oprot.writeFieldBegin(TAGS_INFO_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.tagsInfo.size()));
            for (PopjamTagInfo elem : struct.tagsInfo)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // The stop marker ends the field loop in the standard reader.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class SearchForPopjamTagResponseTupleSchemeFactory implements SchemeFactory {
    public SearchForPopjamTagResponseTupleScheme getScheme() {
      return new SearchForPopjamTagResponseTupleScheme();
    }
  }

  /**
   * Tuple encoding has no field ids or type tags, so writer and reader must use the same field
   * order and the same bit positions.
   */
  private static class SearchForPopjamTagResponseTupleScheme extends TupleScheme<SearchForPopjamTagResponse> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, SearchForPopjamTagResponse struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks possiblePopjamTags and bit 1 marks tagsInfo. For example, if only tagsInfo is
      // set, only bit 1 is written as set.
      BitSet optionals = new BitSet();
      if (struct.isSetPossiblePopjamTags()) {
        optionals.set(0);
      }
      if (struct.isSetTagsInfo()) {
        optionals.set(1);
      }
      // Width 2 matches the readBitSet(2) call in read; changing the field count means changing
      // both.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetPossiblePopjamTags()) {
        {
          // Only the count is written before the elements; the element type is implied by the
          // field.
          oprot.writeI32(struct.possiblePopjamTags.size());
          for (PopjamTag elem : struct.possiblePopjamTags)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetTagsInfo()) {
        {
          oprot.writeI32(struct.tagsInfo.size());
          for (PopjamTagInfo elem : struct.tagsInfo)
          {
            elem.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, SearchForPopjamTagResponse struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Fields are read in the same order they were written: possiblePopjamTags first, then
      // tagsInfo, each only if its bit is set.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        {
          // The TList is built locally from the count read off the wire, with STRUCT fixed because
          // the tuple format does not encode element type.
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.possiblePopjamTags = new ArrayList<PopjamTag>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            PopjamTag elem;
            elem = new PopjamTag();
            elem.read(iprot);
            struct.possiblePopjamTags.add(elem);
          }
        }
        struct.setPossiblePopjamTagsIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // Same count-then-elements layout as for bit 0, using PopjamTagInfo elements.
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.tagsInfo = new ArrayList<PopjamTagInfo>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            PopjamTagInfo elem;
            elem = new PopjamTagInfo();
            elem.read(iprot);
            struct.tagsInfo.add(elem);
          }
        }
        struct.setTagsInfoIsSet(true);
      }
    }
  }

}
