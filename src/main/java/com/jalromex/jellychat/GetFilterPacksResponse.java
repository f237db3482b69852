/*
 * Holds the reply to a filter-packs request as one optional list of FilterPack structs and encodes
 * it on Thrift protocols. A non-null filterPacks list is the only sign that the field is set, and
 * every accessor, comparison and codec branches on it. read and write choose the standard or tuple
 * codec from the schemes map by the protocol's scheme class. The standard codec frames the list as
 * field 1 with a typed list header and tolerates unknown fields. The tuple codec sends a one-bit
 * presence mask, a count and the elements, and needs both sides to share the field layout.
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

public class GetFilterPacksResponse implements Serializable, Cloneable, Comparable<GetFilterPacksResponse>, TBase<GetFilterPacksResponse, GetFilterPacksResponse._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("GetFilterPacksResponse");

  /**
   * Field id 1, type LIST. This header precedes the list in the standard encoding, and the reader
   * matches on the same id.
   */
  private static final TField FILTER_PACKS_FIELD_DESC = new TField("filterPacks", TType.LIST, (short)1);

  /**
   * Scheme class to factory, consulted on every read and write. Each getScheme call on these
   * factories returns a new codec instance.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetFilterPacksResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetFilterPacksResponseTupleSchemeFactory());
  }

  /**
   * Null means unset. An empty list is set and is written as a list of length zero.
   */
  public List<FilterPack> filterPacks; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    FILTER_PACKS((short)1, "filterPacks");

    /**
     * Built once from each constant's wire name, so findByName("filterPacks") returns FILTER_PACKS
     * and any other name returns null.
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
      // Id 1 is the only known field. Every other id maps to null, and fieldForId returns that
      // null unchanged.
      switch(fieldId) {
        case 1: // FILTER_PACKS
          return FILTER_PACKS;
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
      // For example, id 3 throws IllegalArgumentException with "Field 3 doesn't exist!".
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

  private static final _Fields optionals[] = {_Fields.FILTER_PACKS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps constant order. The map is made read-only before it is stored in metaDataMap.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.FILTER_PACKS, new FieldMetaData("filterPacks", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, FilterPack.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this class's field descriptions with FieldMetaData so that lookups by struct class
    // find them.
    FieldMetaData.addStructMetaDataMap(GetFilterPacksResponse.class, metaDataMap);
  }

  public GetFilterPacksResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GetFilterPacksResponse(GetFilterPacksResponse other) {
    // An unset source leaves the copy unset. Otherwise a new list of the same size is built,
    // holding a new FilterPack made by the copy constructor for each element.
    if (other.isSetFilterPacks()) {
      List<FilterPack> __this__filterPacks = new ArrayList<FilterPack>(other.filterPacks.size());
      for (FilterPack other_element : other.filterPacks) {
        __this__filterPacks.add(new FilterPack(other_element));
      }
      this.filterPacks = __this__filterPacks;
    }
  }

  public GetFilterPacksResponse deepCopy() {
    return new GetFilterPacksResponse(this);
  }

  @Override
  public void clear() {
    // Leaves the struct as the no-argument constructor does, with filterPacks unset.
    this.filterPacks = null;
  }

  public int getFilterPacksSize() {
    // Gives 0 for both an unset field and an empty list, so isSetFilterPacks is needed to
    // distinguish them.
    return (this.filterPacks == null) ? 0 : this.filterPacks.size();
  }

  public java.util.Iterator<FilterPack> getFilterPacksIterator() {
    // Returns null, not an empty iterator, when unset, so callers must check first.
    return (this.filterPacks == null) ? null : this.filterPacks.iterator();
  }

  public void addToFilterPacks(FilterPack elem) {
    // The first add creates the list, which also marks the field as set.
    if (this.filterPacks == null) {
      this.filterPacks = new ArrayList<FilterPack>();
    }
    this.filterPacks.add(elem);
  }

  public List<FilterPack> getFilterPacks() {
    // Returns the stored list itself, not a copy, so edits through it show up in this struct.
    return this.filterPacks;
  }

  public GetFilterPacksResponse setFilterPacks(List<FilterPack> filterPacks) {
    // Stores the caller's list by reference, and null unsets the field. Returns this for chaining.
    this.filterPacks = filterPacks;
    return this;
  }

  public void unsetFilterPacks() {
    this.filterPacks = null;
  }

  /** Returns true if field filterPacks is set (has been assigned a value) and false otherwise */
  public boolean isSetFilterPacks() {
    // Presence is the reference being non-null. No separate flag is kept.
    return this.filterPacks != null;
  }

  public void setFilterPacksIsSet(boolean value) {
    // Only false does anything, dropping the list. True cannot create a list, so the list must be
    // assigned first, as both scheme readers do.
    if (!value) {
      this.filterPacks = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case FILTER_PACKS:
      // Null unsets the field. Other values are cast to the list type, so a non-List value throws
      // ClassCastException.
      if (value == null) {
        unsetFilterPacks();
      } else {
        setFilterPacks((List<FilterPack>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case FILTER_PACKS:
      return getFilterPacks();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case FILTER_PACKS:
      return isSetFilterPacks();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetFilterPacksResponse)
      return this.equals((GetFilterPacksResponse)that);
    return false;
  }

  public boolean equals(GetFilterPacksResponse that) {
    if (that == null)
      return false;

    // Two unset fields are equal. One set and one unset are unequal, even when the set list is
    // empty. Two set lists are compared with List.equals.
    boolean this_present_filterPacks = true && this.isSetFilterPacks();
    boolean that_present_filterPacks = true && that.isSetFilterPacks();
    if (this_present_filterPacks || that_present_filterPacks) {
      if (!(this_present_filterPacks && that_present_filterPacks))
        return false;
      if (!this.filterPacks.equals(that.filterPacks))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes [presence flag] or [presence flag, list], matching equals. An unset field hashes
    // [false], and a set one hashes [true, filterPacks].
    List<Object> list = new ArrayList<Object>();

    boolean present_filterPacks = true && (isSetFilterPacks());
    list.add(present_filterPacks);
    if (present_filterPacks)
      list.add(filterPacks);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetFilterPacksResponse other) {
    // Different runtime classes are ordered by class name before any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // false sorts before true, so an object without filterPacks orders ahead of one with it.
    lastComparison = Boolean.valueOf(isSetFilterPacks()).compareTo(other.isSetFilterPacks());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFilterPacks()) {
      // Both lists are present here, and TBaseHelper orders them.
      lastComparison = TBaseHelper.compareTo(this.filterPacks, other.filterPacks);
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
    // The protocol's scheme class selects the codec, which then decodes into this object.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // An unset field prints as GetFilterPacksResponse(). A set one appends the list's toString,
    // for example GetFilterPacksResponse(filterPacks:[]).
    StringBuilder sb = new StringBuilder("GetFilterPacksResponse(");
    boolean first = true;

    if (isSetFilterPacks()) {
      sb.append("filterPacks:");
      if (this.filterPacks == null) {
        sb.append("null");
      } else {
        sb.append(this.filterPacks);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Nothing to check: the single field is optional, and the FilterPack elements are not validated
   * here.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes this struct with the compact protocol over the object stream. A
      // TException is wrapped in an IOException.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Reads back what writeObject produced, using the same compact protocol.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class GetFilterPacksResponseStandardSchemeFactory implements SchemeFactory {
    public GetFilterPacksResponseStandardScheme getScheme() {
      return new GetFilterPacksResponseStandardScheme();
    }
  }

  private static class GetFilterPacksResponseStandardScheme extends StandardScheme<GetFilterPacksResponse> {

    public void read(TProtocol iprot, GetFilterPacksResponse struct) throws TException {
      TField schemeField;
      // Loops over fields until STOP, accepting them in any order. A second field 1 replaces the
      // first list.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FILTER_PACKS
            // A field 1 carrying a type other than LIST is skipped, so filterPacks stays as it
            // was.
            if (schemeField.type == TType.LIST) {
              {
                TList _list0 = iprot.readListBegin();
                // Capacity comes from the wire count. Each FilterPack is created empty and reads
                // its own fields from iprot.
                struct.filterPacks = new ArrayList<FilterPack>(_list0.size);
                FilterPack _elem1;
                for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                {
                  _elem1 = new FilterPack();
                  _elem1.read(iprot);
                  struct.filterPacks.add(_elem1);
                }
                iprot.readListEnd();
              }
              struct.setFilterPacksIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Fields with unknown ids are skipped by type. For example, an i32 under id 4 is read
            // past and dropped.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, GetFilterPacksResponse struct) throws TException {
      // validate runs before writeStructBegin, so a failure emits nothing.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null list produces no field, so the struct on the wire is just the STOP marker. The
      // inner isSetFilterPacks check repeats the same test.
      if (struct.filterPacks != null) {
        if (struct.isSetFilterPacks()) {
          oprot.writeFieldBegin(FILTER_PACKS_FIELD_DESC);
          {
            // The header records element type STRUCT and the size, then each FilterPack writes
            // itself.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.filterPacks.size()));
            for (FilterPack _iter3 : struct.filterPacks)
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

  private static class GetFilterPacksResponseTupleSchemeFactory implements SchemeFactory {
    public GetFilterPacksResponseTupleScheme getScheme() {
      return new GetFilterPacksResponseTupleScheme();
    }
  }

  private static class GetFilterPacksResponseTupleScheme extends TupleScheme<GetFilterPacksResponse> {

    @Override
    public void write(TProtocol prot, GetFilterPacksResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 stands for filterPacks. With 2 packs the output is the mask with bit 0 on, the count
      // 2 and the two structs. With the field unset, only the empty mask is written.
      BitSet optionals = new BitSet();
      if (struct.isSetFilterPacks()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetFilterPacks()) {
        {
          // Only a bare count precedes the elements. No field id or element-type header is
          // written, unlike the standard scheme.
          oprot.writeI32(struct.filterPacks.size());
          for (FilterPack _iter4 : struct.filterPacks)
          {
            _iter4.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, GetFilterPacksResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width of 1 must match the writer's. Tuple data has no field ids, so reader and writer
      // need the same field order.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          // STRUCT is assumed here, and the size is the only value read from the wire.
          TList _list5 = new TList(TType.STRUCT, iprot.readI32());
          struct.filterPacks = new ArrayList<FilterPack>(_list5.size);
          FilterPack _elem6;
          for (int _i7 = 0; _i7 < _list5.size; ++_i7)
          {
            _elem6 = new FilterPack();
            _elem6.read(iprot);
            struct.filterPacks.add(_elem6);
          }
        }
        // The list was already assigned, so this call leaves presence unchanged.
        struct.setFilterPacksIsSet(true);
      }
    }
  }

}
