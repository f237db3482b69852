/*
 * Carries two optional lists, one of feature strings and one of StickerPackPreview entries, and
 * moves them to and from Thrift protocols. A list counts as set when it is non-null, so an empty
 * list is set and gets sent, while null means absent. Equality, hashing, ordering, toString and
 * both wire schemes all decide presence through isSetFeatures and isSetStickers. The standard
 * scheme writes tagged list fields ended by a stop marker; the tuple scheme writes a two-bit
 * presence mask and then each present list as a count followed by its elements. Java serialization
 * reuses the compact protocol path.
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
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class UserLevelRewards implements Serializable, Cloneable, Comparable<UserLevelRewards>, TBase<UserLevelRewards, UserLevelRewards._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("UserLevelRewards");

  /**
   * Both fields travel as LIST with ids 1 and 2; the element types, string and struct, are given
   * in each list header when writing.
   */
  private static final TField FEATURES_FIELD_DESC = new TField("features", TType.LIST, (short)1);
  private static final TField STICKERS_FIELD_DESC = new TField("stickers", TType.LIST, (short)2);

  /**
   * read and write look up the factory for the protocol's scheme class here; a scheme must be
   * registered before use.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new UserLevelRewardsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UserLevelRewardsTupleSchemeFactory());
  }

  /**
   * Null means absent; the setters store the caller's list itself, so later changes the caller
   * makes to that list show through here.
   */
  public List<String> features; // optional
  public List<StickerPackPreview> stickers; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Wire ids and names; these must match findByThriftId, the field descriptors and the reader's
     * switch.
     */
    FEATURES((short)1, "features"),
    STICKERS((short)2, "stickers");

    /**
     * Filled in the static block from every constant's name; an unknown name returns null.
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
      switch(fieldId) {
        case 1: // FEATURES
          return FEATURES;
        case 2: // STICKERS
          return STICKERS;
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

  private static final _Fields optionals[] = {_Fields.FEATURES,_Fields.STICKERS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Records each field as an optional list together with its element type, then registers the
    // unmodifiable map under this class with FieldMetaData.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.FEATURES, new FieldMetaData("features", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new FieldValueMetaData(TType.STRING))));
    tmpMap.put(_Fields.STICKERS, new FieldMetaData("stickers", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, StickerPackPreview.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(UserLevelRewards.class, metaDataMap);
  }

  public UserLevelRewards() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public UserLevelRewards(UserLevelRewards other) {
    if (other.isSetFeatures()) {
      // The copy gets a new list, but the String elements themselves are shared.
      List<String> __this__features = new ArrayList<String>(other.features.size());
      for (String other_element : other.features) {
        __this__features.add(other_element);
      }
      this.features = __this__features;
    }
    if (other.isSetStickers()) {
      List<StickerPackPreview> __this__stickers = new ArrayList<StickerPackPreview>(other.stickers.size());
      for (StickerPackPreview other_element : other.stickers) {
        // Each sticker is rebuilt through the StickerPackPreview copy constructor rather than
        // shared.
        __this__stickers.add(new StickerPackPreview(other_element));
      }
      this.stickers = __this__stickers;
    }
  }

  public UserLevelRewards deepCopy() {
    return new UserLevelRewards(this);
  }

  @Override
  public void clear() {
    // Both lists are dropped rather than emptied in place, which makes them unset; anyone else
    // holding the old lists keeps them unchanged.
    this.features = null;
    this.stickers = null;
  }

  /**
   * Returns 0 for both an absent and an empty list.
   */
  public int getFeaturesSize() {
    return (this.features == null) ? 0 : this.features.size();
  }

  /**
   * Returns null, not an empty iterator, when the list is absent.
   */
  public java.util.Iterator<String> getFeaturesIterator() {
    return (this.features == null) ? null : this.features.iterator();
  }

  /**
   * The first call creates the list, which also makes the field count as set.
   */
  public void addToFeatures(String elem) {
    if (this.features == null) {
      this.features = new ArrayList<String>();
    }
    this.features.add(elem);
  }

  public List<String> getFeatures() {
    return this.features;
  }

  public UserLevelRewards setFeatures(List<String> features) {
    this.features = features;
    return this;
  }

  public void unsetFeatures() {
    this.features = null;
  }

  /** Returns true if field features is set (has been assigned a value) and false otherwise */
  public boolean isSetFeatures() {
    return this.features != null;
  }

  /**
   * Passing true does nothing, since presence follows from a non-null list.
   */
  public void setFeaturesIsSet(boolean value) {
    if (!value) {
      this.features = null;
    }
  }

  /**
   * As with features, an absent list gives size 0 here and a null iterator below.
   */
  public int getStickersSize() {
    return (this.stickers == null) ? 0 : this.stickers.size();
  }

  public java.util.Iterator<StickerPackPreview> getStickersIterator() {
    return (this.stickers == null) ? null : this.stickers.iterator();
  }

  /**
   * As with addToFeatures, the first call creates the list and marks the field set.
   */
  public void addToStickers(StickerPackPreview elem) {
    if (this.stickers == null) {
      this.stickers = new ArrayList<StickerPackPreview>();
    }
    this.stickers.add(elem);
  }

  public List<StickerPackPreview> getStickers() {
    return this.stickers;
  }

  public UserLevelRewards setStickers(List<StickerPackPreview> stickers) {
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

  public void setStickersIsSet(boolean value) {
    if (!value) {
      this.stickers = null;
    }
  }

  /**
   * A null value unsets the field. A value that is not a List throws ClassCastException, while
   * element types go unchecked because of erasure.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case FEATURES:
      if (value == null) {
        unsetFeatures();
      } else {
        setFeatures((List<String>)value);
      }
      break;

    case STICKERS:
      if (value == null) {
        unsetStickers();
      } else {
        setStickers((List<StickerPackPreview>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case FEATURES:
      return getFeatures();

    case STICKERS:
      return getStickers();

    }
    // Reached only for a field not covered by the cases above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case FEATURES:
      return isSetFeatures();
    case STICKERS:
      return isSetStickers();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof UserLevelRewards)
      return this.equals((UserLevelRewards)that);
    return false;
  }

  /**
   * Presence is compared first, then the lists with List.equals, so order and every element
   * matter. An empty list and an absent one differ: features [] against null is unequal.
   */
  public boolean equals(UserLevelRewards that) {
    if (that == null)
      return false;

    boolean this_present_features = true && this.isSetFeatures();
    boolean that_present_features = true && that.isSetFeatures();
    if (this_present_features || that_present_features) {
      if (!(this_present_features && that_present_features))
        return false;
      if (!this.features.equals(that.features))
        return false;
    }

    boolean this_present_stickers = true && this.isSetStickers();
    boolean that_present_stickers = true && that.isSetStickers();
    if (this_present_stickers || that_present_stickers) {
      if (!(this_present_stickers && that_present_stickers))
        return false;
      if (!this.stickers.equals(that.stickers))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each field adds its presence flag and, only when present, its list.
    List<Object> list = new ArrayList<Object>();

    boolean present_features = true && (isSetFeatures());
    list.add(present_features);
    if (present_features)
      list.add(features);

    boolean present_stickers = true && (isSetStickers());
    list.add(present_stickers);
    if (present_stickers)
      list.add(stickers);

    return list.hashCode();
  }

  @Override
  public int compareTo(UserLevelRewards other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set; when both are set, TBaseHelper compares the lists. Fields go in id
    // order and the first nonzero result is returned.
    lastComparison = Boolean.valueOf(isSetFeatures()).compareTo(other.isSetFeatures());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFeatures()) {
      lastComparison = TBaseHelper.compareTo(this.features, other.features);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStickers()).compareTo(other.isSetStickers());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStickers()) {
      lastComparison = TBaseHelper.compareTo(this.stickers, other.stickers);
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
    // Chooses the standard or tuple scheme from the protocol's scheme class and gets a new scheme
    // from its factory.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Only set lists are printed, using their own toString; with features holding an ArrayList of
    // "a" and "b" and no stickers the result is UserLevelRewards(features:[a, b]).
    StringBuilder sb = new StringBuilder("UserLevelRewards(");
    boolean first = true;

    if (isSetFeatures()) {
      sb.append("features:");
      if (this.features == null) {
        sb.append("null");
      } else {
        sb.append(this.features);
      }
      first = false;
    }
    if (isSetStickers()) {
      if (!first) sb.append(", ");
      sb.append("stickers:");
      if (this.stickers == null) {
        sb.append("null");
      } else {
        sb.append(this.stickers);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Neither list is required and their elements are not checked here, so every state passes.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes a compact protocol stream over the object stream and wraps any
      // TException in an IOException.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // This class keeps no presence bits, so nothing has to be reset before reading.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class UserLevelRewardsStandardSchemeFactory implements SchemeFactory {
    public UserLevelRewardsStandardScheme getScheme() {
      return new UserLevelRewardsStandardScheme();
    }
  }

  private static class UserLevelRewardsStandardScheme extends StandardScheme<UserLevelRewards> {

    /**
     * Reads fields until the STOP marker; a field with an unknown id or an unexpected type is
     * skipped rather than failing the read.
     */
    public void read(TProtocol iprot, UserLevelRewards struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FEATURES
            if (schemeField.type == TType.LIST) {
              {
                // The list header gives the element count; the new list is presized to it, exactly
                // that many strings are read, and the result replaces any list already held.
                TList _list0 = iprot.readListBegin();
                struct.features = new ArrayList<String>(_list0.size);
                String _elem1;
                for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                {
                  _elem1 = iprot.readString();
                  struct.features.add(_elem1);
                }
                iprot.readListEnd();
              }
              // Has no effect for true; the new non-null list already makes the field set.
              struct.setFeaturesIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // STICKERS
            if (schemeField.type == TType.LIST) {
              {
                // Same pattern for stickers: each element is a new StickerPackPreview filled by
                // its own read.
                TList _list3 = iprot.readListBegin();
                struct.stickers = new ArrayList<StickerPackPreview>(_list3.size);
                StickerPackPreview _elem4;
                for (int _i5 = 0; _i5 < _list3.size; ++_i5)
                {
                  _elem4 = new StickerPackPreview();
                  _elem4.read(iprot);
                  struct.stickers.add(_elem4);
                }
                iprot.readListEnd();
              }
              struct.setStickersIsSet(true);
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

    public void write(TProtocol oprot, UserLevelRewards struct) throws TException {
      // Validation runs first, and only afterwards are fields written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Only non-null lists are written; an empty list still produces a field whose header has a
      // count of zero.
      if (struct.features != null) {
        if (struct.isSetFeatures()) {
          oprot.writeFieldBegin(FEATURES_FIELD_DESC);
          {
            // The header records element type STRING and the count taken from size() before the
            // elements follow.
            oprot.writeListBegin(new TList(TType.STRING, struct.features.size()));
            for (String _iter6 : struct.features)
            {
              oprot.writeString(_iter6);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.stickers != null) {
        if (struct.isSetStickers()) {
          oprot.writeFieldBegin(STICKERS_FIELD_DESC);
          {
            // Sticker lists are written with element type STRUCT, each entry writing itself.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.stickers.size()));
            for (StickerPackPreview _iter7 : struct.stickers)
            {
              _iter7.write(oprot);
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

  private static class UserLevelRewardsTupleSchemeFactory implements SchemeFactory {
    public UserLevelRewardsTupleScheme getScheme() {
      return new UserLevelRewardsTupleScheme();
    }
  }

  private static class UserLevelRewardsTupleScheme extends TupleScheme<UserLevelRewards> {

    @Override
    public void write(TProtocol prot, UserLevelRewards struct) throws TException {
      // Mask bit 0 marks features and bit 1 marks stickers. Each present list is then written as
      // an i32 count followed by its elements, with no element type. For example, features "a","b"
      // and no stickers give mask {0}, count 2, then the two strings.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetFeatures()) {
        optionals.set(0);
      }
      if (struct.isSetStickers()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetFeatures()) {
        {
          oprot.writeI32(struct.features.size());
          for (String _iter8 : struct.features)
          {
            oprot.writeString(_iter8);
          }
        }
      }
      if (struct.isSetStickers()) {
        {
          oprot.writeI32(struct.stickers.size());
          for (StickerPackPreview _iter9 : struct.stickers)
          {
            _iter9.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, UserLevelRewards struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the mask, then an i32 count for each marked list. The element type is not on the
      // wire and is filled in here, so writer and reader must agree on element types and on field
      // order.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        {
          TList _list10 = new TList(TType.STRING, iprot.readI32());
          struct.features = new ArrayList<String>(_list10.size);
          String _elem11;
          for (int _i12 = 0; _i12 < _list10.size; ++_i12)
          {
            _elem11 = iprot.readString();
            struct.features.add(_elem11);
          }
        }
        struct.setFeaturesIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // Sticker entries are read one struct at a time through StickerPackPreview.read,
          // replacing any list already held.
          TList _list13 = new TList(TType.STRUCT, iprot.readI32());
          struct.stickers = new ArrayList<StickerPackPreview>(_list13.size);
          StickerPackPreview _elem14;
          for (int _i15 = 0; _i15 < _list13.size; ++_i15)
          {
            _elem14 = new StickerPackPreview();
            _elem14.read(iprot);
            struct.stickers.add(_elem14);
          }
        }
        struct.setStickersIsSet(true);
      }
    }
  }

}
