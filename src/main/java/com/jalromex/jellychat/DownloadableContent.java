/*
 * Holds a list of sticker records, a string-keyed map of poke records and an optional store-info
 * record, and moves them to and from Apache Thrift protocols. read and write look up the
 * protocol's scheme class and hand off to one of two nested schemes. The standard scheme tags each
 * field with an id and a type and skips any it doesn't know. The tuple scheme writes the two
 * required fields by position and flags the optional one in a one-bit set. A field counts as set
 * exactly when its reference is non-null, and copying, equality, hashing, ordering and validation
 * all rely on that.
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

public class DownloadableContent implements org.apache.thrift.TBase<DownloadableContent, DownloadableContent._Fields>, java.io.Serializable, Cloneable, Comparable<DownloadableContent> {
  /**
   * Struct descriptor handed to writeStructBegin in the standard scheme.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("DownloadableContent");

  /**
   * Each descriptor pairs a field name with its wire type and id, and the ids must agree with the
   * _Fields constants and the case labels in the standard reader.
   */
  private static final org.apache.thrift.protocol.TField STICKERS_FIELD_DESC = new org.apache.thrift.protocol.TField("stickers", org.apache.thrift.protocol.TType.LIST, (short)1);
  private static final org.apache.thrift.protocol.TField POKES_FIELD_DESC = new org.apache.thrift.protocol.TField("pokes", org.apache.thrift.protocol.TType.MAP, (short)2);
  private static final org.apache.thrift.protocol.TField STORE_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("storeInfo", org.apache.thrift.protocol.TType.STRUCT, (short)3);

  /**
   * Only these two scheme classes are registered, and read and write look up whichever one the
   * protocol reports through getScheme.
   */
  private static final Map<java.lang.Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<java.lang.Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new DownloadableContentStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new DownloadableContentTupleSchemeFactory());
  }

  /**
   * Required: validate rejects null, and a null reference is also what isSetStickers reports as
   * unset.
   */
  public List<StickerInfo> stickers; // required
  public Map<String,PokeInfo> pokes; // required
  /**
   * Optional: the standard writer emits it only when non-null, and the tuple writer marks its
   * presence in bit 0.
   */
  public StoreInfo storeInfo; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    STICKERS((short)1, "stickers"),
    POKES((short)2, "pokes"),
    STORE_INFO((short)3, "storeInfo");

    /**
     * Filled once from every constant in the static block below, so findByName answers in one
     * lookup using the wire names.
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
      // The cases mirror the ids given to the constants, so adding a field means adding a case
      // here too; any other id yields null.
      switch(fieldId) {
        case 1: // STICKERS
          return STICKERS;
        case 2: // POKES
          return POKES;
        case 3: // STORE_INFO
          return STORE_INFO;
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
      // For example, findByThriftIdOrThrow(4) throws IllegalArgumentException with the message
      // "Field 4 doesn't exist!".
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

  private static final _Fields optionals[] = {_Fields.STORE_INFO};
  /**
   * Filled with field name, requirement level and value type, wrapped read-only, then registered
   * with FieldMetaData under this class so generic Thrift code can inspect the struct.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STICKERS, new org.apache.thrift.meta_data.FieldMetaData("stickers", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, StickerInfo.class))));
    // Keys are described as plain strings and values as PokeInfo structs.
    tmpMap.put(_Fields.POKES, new org.apache.thrift.meta_data.FieldMetaData("pokes", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.MapMetaData(org.apache.thrift.protocol.TType.MAP, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING), 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, PokeInfo.class))));
    tmpMap.put(_Fields.STORE_INFO, new org.apache.thrift.meta_data.FieldMetaData("storeInfo", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, StoreInfo.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(DownloadableContent.class, metaDataMap);
  }

  /**
   * Leaves all three fields null, so nothing counts as set until a setter or reader assigns them.
   */
  public DownloadableContent() {
  }

  /**
   * Stores the given references as they are, without copying, and leaves storeInfo unset.
   */
  public DownloadableContent(
    List<StickerInfo> stickers,
    Map<String,PokeInfo> pokes)
  {
    this();
    this.stickers = stickers;
    this.pokes = pokes;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public DownloadableContent(DownloadableContent other) {
    // Unset fields stay null in the copy, while set ones get a new container whose elements each
    // go through their own copy constructor.
    if (other.isSetStickers()) {
      // Presized to the source size so filling it never grows the array.
      List<StickerInfo> __this__stickers = new ArrayList<StickerInfo>(other.stickers.size());
      for (StickerInfo other_element : other.stickers) {
        __this__stickers.add(new StickerInfo(other_element));
      }
      this.stickers = __this__stickers;
    }
    if (other.isSetPokes()) {
      Map<String,PokeInfo> __this__pokes = new HashMap<String,PokeInfo>(other.pokes.size());
      for (Map.Entry<String, PokeInfo> other_element : other.pokes.entrySet()) {

        String other_element_key = other_element.getKey();
        PokeInfo other_element_value = other_element.getValue();

        // The key is shared rather than copied, since String is immutable.
        String __this__pokes_copy_key = other_element_key;

        PokeInfo __this__pokes_copy_value = new PokeInfo(other_element_value);

        __this__pokes.put(__this__pokes_copy_key, __this__pokes_copy_value);
      }
      this.pokes = __this__pokes;
    }
    if (other.isSetStoreInfo()) {
      this.storeInfo = new StoreInfo(other.storeInfo);
    }
  }

  /**
   * Delegates to the copy constructor, so the result shares no list, map or element objects with
   * this one.
   */
  public DownloadableContent deepCopy() {
    return new DownloadableContent(this);
  }

  /**
   * Afterwards validate fails until stickers and pokes are assigned again.
   */
  public void clear() {
    this.stickers = null;
    this.pokes = null;
    this.storeInfo = null;
  }

  public int getStickersSize() {
    // Returns 0 both when unset and when empty, so use isSetStickers to tell the two apart.
    return (this.stickers == null) ? 0 : this.stickers.size();
  }

  public java.util.Iterator<StickerInfo> getStickersIterator() {
    // Returns null rather than an empty iterator when unset, so callers must check before
    // iterating.
    return (this.stickers == null) ? null : this.stickers.iterator();
  }

  public void addToStickers(StickerInfo elem) {
    // Creating the list lazily means the first add also makes the field count as set.
    if (this.stickers == null) {
      this.stickers = new ArrayList<StickerInfo>();
    }
    this.stickers.add(elem);
  }

  public List<StickerInfo> getStickers() {
    return this.stickers;
  }

  /**
   * Keeps the caller's list itself, so later changes to it show through; returns this for
   * chaining.
   */
  public DownloadableContent setStickers(List<StickerInfo> stickers) {
    this.stickers = stickers;
    return this;
  }

  public void unsetStickers() {
    this.stickers = null;
  }

  /** Returns true if field stickers is set (has been assigned a value) and false otherwise */
  public boolean isSetStickers() {
    return this.stickers != null;
  }

  /**
   * Passing true does nothing, because set-ness comes only from a non-null reference; passing
   * false clears the field.
   */
  public void setStickersIsSet(boolean value) {
    if (!value) {
      this.stickers = null;
    }
  }

  public int getPokesSize() {
    return (this.pokes == null) ? 0 : this.pokes.size();
  }

  public void putToPokes(String key, PokeInfo val) {
    // Created lazily like stickers; putting an existing key replaces its value, as Map.put does.
    if (this.pokes == null) {
      this.pokes = new HashMap<String,PokeInfo>();
    }
    this.pokes.put(key, val);
  }

  public Map<String,PokeInfo> getPokes() {
    return this.pokes;
  }

  /**
   * Keeps the caller's map itself, not a copy, and returns this for chaining.
   */
  public DownloadableContent setPokes(Map<String,PokeInfo> pokes) {
    this.pokes = pokes;
    return this;
  }

  public void unsetPokes() {
    this.pokes = null;
  }

  /** Returns true if field pokes is set (has been assigned a value) and false otherwise */
  public boolean isSetPokes() {
    return this.pokes != null;
  }

  public void setPokesIsSet(boolean value) {
    if (!value) {
      this.pokes = null;
    }
  }

  public StoreInfo getStoreInfo() {
    return this.storeInfo;
  }

  /**
   * A null argument here leaves the field unset, which is the same as calling unsetStoreInfo.
   */
  public DownloadableContent setStoreInfo(StoreInfo storeInfo) {
    this.storeInfo = storeInfo;
    return this;
  }

  public void unsetStoreInfo() {
    this.storeInfo = null;
  }

  /** Returns true if field storeInfo is set (has been assigned a value) and false otherwise */
  public boolean isSetStoreInfo() {
    return this.storeInfo != null;
  }

  public void setStoreInfoIsSet(boolean value) {
    if (!value) {
      this.storeInfo = null;
    }
  }

  /**
   * A null value unsets the field, while any other value is cast to the field's type, so a wrong
   * container type throws ClassCastException. The element types are not checked at this point.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case STICKERS:
      if (value == null) {
        unsetStickers();
      } else {
        setStickers((List<StickerInfo>)value);
      }
      break;

    case POKES:
      if (value == null) {
        unsetPokes();
      } else {
        setPokes((Map<String,PokeInfo>)value);
      }
      break;

    case STORE_INFO:
      if (value == null) {
        unsetStoreInfo();
      } else {
        setStoreInfo((StoreInfo)value);
      }
      break;

    }
  }

  /**
   * Returns the raw reference, which is null when unset; the throw after the switch is reached
   * only if a constant has no case.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case STICKERS:
      return getStickers();

    case POKES:
      return getPokes();

    case STORE_INFO:
      return getStoreInfo();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly, whereas a switch on a null enum would throw NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case STICKERS:
      return isSetStickers();
    case POKES:
      return isSetPokes();
    case STORE_INFO:
      return isSetStoreInfo();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof DownloadableContent)
      return this.equals((DownloadableContent)that);
    return false;
  }

  /**
   * For each field, both unset counts as equal and exactly one set as unequal. When both are set,
   * List.equals and Map.equals compare elements in order or by key.
   */
  public boolean equals(DownloadableContent that) {
    if (that == null)
      return false;

    boolean this_present_stickers = true && this.isSetStickers();
    boolean that_present_stickers = true && that.isSetStickers();
    if (this_present_stickers || that_present_stickers) {
      if (!(this_present_stickers && that_present_stickers))
        return false;
      if (!this.stickers.equals(that.stickers))
        return false;
    }

    boolean this_present_pokes = true && this.isSetPokes();
    boolean that_present_pokes = true && that.isSetPokes();
    if (this_present_pokes || that_present_pokes) {
      if (!(this_present_pokes && that_present_pokes))
        return false;
      if (!this.pokes.equals(that.pokes))
        return false;
    }

    boolean this_present_storeInfo = true && this.isSetStoreInfo();
    boolean that_present_storeInfo = true && that.isSetStoreInfo();
    if (this_present_storeInfo || that_present_storeInfo) {
      if (!(this_present_storeInfo && that_present_storeInfo))
        return false;
      if (!this.storeInfo.equals(that.storeInfo))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Adds a presence flag for each field and the value only when set, matching equals. With only
    // stickers set, the list is [true, stickers, false, false].
    List<Object> list = new ArrayList<Object>();

    boolean present_stickers = true && (isSetStickers());
    list.add(present_stickers);
    if (present_stickers)
      list.add(stickers);

    boolean present_pokes = true && (isSetPokes());
    list.add(present_pokes);
    if (present_pokes)
      list.add(pokes);

    boolean present_storeInfo = true && (isSetStoreInfo());
    list.add(present_storeInfo);
    if (present_storeInfo)
      list.add(storeInfo);

    return list.hashCode();
  }

  @Override
  public int compareTo(DownloadableContent other) {
    // Objects of different classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean order puts unset before set, so a struct without stickers sorts before one that has
    // them, whatever the other fields hold.
    lastComparison = Boolean.valueOf(isSetStickers()).compareTo(other.isSetStickers());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStickers()) {
      // Reached only when both have stickers, since the presence comparison above returned
      // otherwise.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.stickers, other.stickers);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPokes()).compareTo(other.isSetPokes());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPokes()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pokes, other.pokes);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStoreInfo()).compareTo(other.isSetStoreInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStoreInfo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.storeInfo, other.storeInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for ids this struct doesn't define.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Each call gets a new scheme object from the factory registered for the protocol's scheme
    // class.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // stickers and pokes are always printed, as "null" when unset, while storeInfo appears only
    // when set. An empty struct prints "DownloadableContent(stickers:null, pokes:null)".
    StringBuilder sb = new StringBuilder("DownloadableContent(");
    boolean first = true;

    sb.append("stickers:");
    if (this.stickers == null) {
      sb.append("null");
    } else {
      sb.append(this.stickers);
    }
    first = false;
    // first was just set to false, so the separator is always written before pokes.
    if (!first) sb.append(", ");
    sb.append("pokes:");
    if (this.pokes == null) {
      sb.append("null");
    } else {
      sb.append(this.pokes);
    }
    first = false;
    if (isSetStoreInfo()) {
      if (!first) sb.append(", ");
      sb.append("storeInfo:");
      if (this.storeInfo == null) {
        sb.append("null");
      } else {
        sb.append(this.storeInfo);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * stickers is checked before pokes, so when both are missing the message names only stickers;
   * the message embeds toString output.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (stickers == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'stickers' was not present! Struct: " + toString());
    }
    if (pokes == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'pokes' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (storeInfo != null) {
      // Nested validation runs only when storeInfo is present, because an absent optional field is
      // acceptable.
      storeInfo.validate();
    }
  }

  /**
   * Java serialization writes the struct in Thrift compact format on the object stream, with
   * TException wrapped in IOException; readObject must use the same protocol.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Fills the fields from the compact-format stream written by writeObject, so a missing required
   * field surfaces as IOException from validate.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class DownloadableContentStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public DownloadableContentStandardScheme getScheme() {
      return new DownloadableContentStandardScheme();
    }
  }

  /**
   * The field-tagged form, used when the protocol reports StandardScheme.
   */
  private static class DownloadableContentStandardScheme extends org.apache.thrift.scheme.StandardScheme<DownloadableContent> {

    // reads the struct field by field
    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, DownloadableContent struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Field headers are read until a STOP marker, and ids may appear in any order.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // STICKERS
            // A known id with an unexpected wire type is skipped instead of failing, just like an
            // unknown id.
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList _list0 = iprot.readListBegin();
                // Presized from the count in the list header.
                struct.stickers = new ArrayList<StickerInfo>(_list0.size);
                for (int _i1 = 0; _i1 < _list0.size; ++_i1)
                {
                  StickerInfo _elem2;
                  _elem2 = new StickerInfo();
                  _elem2.read(iprot);
                  struct.stickers.add(_elem2);
                }
                iprot.readListEnd();
              }
              // Has no effect, since the list was already assigned above.
              struct.setStickersIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // POKES
            if (schemeField.type == org.apache.thrift.protocol.TType.MAP) {
              {
                org.apache.thrift.protocol.TMap _map3 = iprot.readMapBegin();
                // Twice the entry count keeps the map below its 0.75 load factor: 10 entries ask
                // for 20, which HashMap rounds to 32 with a threshold of 24, so nothing is
                // rehashed.
                struct.pokes = new HashMap<String,PokeInfo>(2*_map3.size);
                for (int _i4 = 0; _i4 < _map3.size; ++_i4)
                {
                  String _key5;
                  PokeInfo _val6;
                  _key5 = iprot.readString();
                  _val6 = new PokeInfo();
                  _val6.read(iprot);
                  // If the stream repeats a key, the later value replaces the earlier one.
                  struct.pokes.put(_key5, _val6);
                }
                iprot.readMapEnd();
              }
              struct.setPokesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // STORE_INFO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A repeated field 3 replaces the earlier storeInfo.
              struct.storeInfo = new StoreInfo();
              struct.storeInfo.read(iprot);
              struct.setStoreInfoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the whole struct is consumed, so a stream missing stickers or pokes throws here
      // after everything was read.
      struct.validate();
    }

    // writes the struct field by field
    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, DownloadableContent struct) throws org.apache.thrift.TException {
      // Validating first means nothing is written when a required field is missing.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // After validate succeeds, this check and the pokes check below always pass.
      if (struct.stickers != null) {
        oprot.writeFieldBegin(STICKERS_FIELD_DESC);
        {
          // The header records STRUCT element type and size so the reader can presize and decode
          // each element.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.stickers.size()));
          for (StickerInfo _iter7 : struct.stickers)
          {
            _iter7.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.pokes != null) {
        oprot.writeFieldBegin(POKES_FIELD_DESC);
        {
          // The header records STRING keys, STRUCT values and the entry count.
          oprot.writeMapBegin(new org.apache.thrift.protocol.TMap(org.apache.thrift.protocol.TType.STRING, org.apache.thrift.protocol.TType.STRUCT, struct.pokes.size()));
          for (Map.Entry<String, PokeInfo> _iter8 : struct.pokes.entrySet())
          {
            oprot.writeString(_iter8.getKey());
            _iter8.getValue().write(oprot);
          }
          oprot.writeMapEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.storeInfo != null) {
        // Matches the null check above, since isSetStoreInfo is itself a null check.
        if (struct.isSetStoreInfo()) {
          oprot.writeFieldBegin(STORE_INFO_FIELD_DESC);
          struct.storeInfo.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker ends the loop in the standard read method.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class DownloadableContentTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public DownloadableContentTupleScheme getScheme() {
      return new DownloadableContentTupleScheme();
    }
  }

  /**
   * The compact positional form, used when the protocol reports TupleScheme; writer and reader
   * must agree on field order and bit layout.
   */
  private static class DownloadableContentTupleScheme extends org.apache.thrift.scheme.TupleScheme<DownloadableContent> {

    // writes the struct in tuple form
    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, DownloadableContent struct) throws org.apache.thrift.TException {
      // The protocol must be a TTupleProtocol or this cast throws ClassCastException.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      {
        // Only counts and values are written, with no field headers or types. validate is not
        // called, so a null stickers or pokes throws NullPointerException at size().
        oprot.writeI32(struct.stickers.size());
        for (StickerInfo _iter9 : struct.stickers)
        {
          _iter9.write(oprot);
        }
      }
      {
        oprot.writeI32(struct.pokes.size());
        for (Map.Entry<String, PokeInfo> _iter10 : struct.pokes.entrySet())
        {
          oprot.writeString(_iter10.getKey());
          _iter10.getValue().write(oprot);
        }
      }
      // Bit 0 stands for storeInfo, and writeBitSet writes a one-bit-wide set that the reader
      // reads back with the same width.
      BitSet optionals = new BitSet();
      if (struct.isSetStoreInfo()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      // storeInfo bytes follow the bit set only when bit 0 is on, which is the only case in which
      // the reader reads them.
      if (struct.isSetStoreInfo()) {
        struct.storeInfo.write(oprot);
      }
    }

    // reads the struct in tuple form
    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, DownloadableContent struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      {
        // The TList only carries the count read from the stream, and the element type is taken as
        // given instead of read.
        org.apache.thrift.protocol.TList _list11 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
        struct.stickers = new ArrayList<StickerInfo>(_list11.size);
        for (int _i12 = 0; _i12 < _list11.size; ++_i12)
        {
          StickerInfo _elem13;
          _elem13 = new StickerInfo();
          _elem13.read(iprot);
          struct.stickers.add(_elem13);
        }
      }
      // stickers and pokes are always read, since the tuple form assumes both are present.
      struct.setStickersIsSet(true);
      {
        org.apache.thrift.protocol.TMap _map14 = new org.apache.thrift.protocol.TMap(org.apache.thrift.protocol.TType.STRING, org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
        // Sized at twice the count, as in the standard reader.
        struct.pokes = new HashMap<String,PokeInfo>(2*_map14.size);
        for (int _i15 = 0; _i15 < _map14.size; ++_i15)
        {
          String _key16;
          PokeInfo _val17;
          _key16 = iprot.readString();
          _val17 = new PokeInfo();
          _val17.read(iprot);
          struct.pokes.put(_key16, _val17);
        }
      }
      struct.setPokesIsSet(true);
      // Reads the one-bit presence set written after pokes, and its width must match the writer's.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        // When bit 0 is clear, storeInfo is left as it was, not reset to null.
        struct.storeInfo = new StoreInfo();
        struct.storeInfo.read(iprot);
        struct.setStoreInfoIsSet(true);
      }
    }
  }

}
