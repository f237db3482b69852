/*
 * Wraps an optional list of BlacklistedItem structs as a Thrift struct and moves it to and from
 * protocols. An unset list is a null reference, while an empty list counts as set; equality,
 * hashing, ordering and both encodings keep that distinction. read and write pick a scheme by the
 * protocol's scheme class. The standard scheme writes a tagged LIST field with an element-type
 * header. The tuple scheme writes a presence bit, an element count and the elements. Java
 * serialization goes through the compact protocol with the same write/read path.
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

public class GetBlacklistResponse implements Serializable, Cloneable, Comparable<GetBlacklistResponse>, TBase<GetBlacklistResponse, GetBlacklistResponse._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("GetBlacklistResponse");

  /**
   * Readers take id 1 only when its type is LIST; any other type under this id is skipped.
   */
  private static final TField BLACKLISTED_ITEMS_FIELD_DESC = new TField("blacklistedItems", TType.LIST, (short)1);

  /**
   * Keyed by the class a protocol's getScheme() returns; an unlisted class yields null, so read or
   * write throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetBlacklistResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetBlacklistResponseTupleSchemeFactory());
  }

  /**
   * Null is unset; an empty list is set and is written as a list of length zero, not left out.
   */
  public List<BlacklistedItem> blacklistedItems; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    BLACKLISTED_ITEMS((short)1, "blacklistedItems");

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
      // Only id 1 is known, so findByThriftId(5) returns null and findByThriftIdOrThrow(5) throws
      // IllegalArgumentException.
      switch(fieldId) {
        case 1: // BLACKLISTED_ITEMS
          return BLACKLISTED_ITEMS;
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

  private static final _Fields optionals[] = {_Fields.BLACKLISTED_ITEMS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Describes the field as an optional list whose elements are BlacklistedItem structs,
    // registered with FieldMetaData under this class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.BLACKLISTED_ITEMS, new FieldMetaData("blacklistedItems", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, BlacklistedItem.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetBlacklistResponse.class, metaDataMap);
  }

  public GetBlacklistResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GetBlacklistResponse(GetBlacklistResponse other) {
    // Copies element by element through BlacklistedItem's copy constructor into a list sized to
    // the source, so the new list and its items are separate objects. An empty source gives an
    // empty, still set, list.
    if (other.isSetBlacklistedItems()) {
      List<BlacklistedItem> __this__blacklistedItems = new ArrayList<BlacklistedItem>(other.blacklistedItems.size());
      for (BlacklistedItem other_element : other.blacklistedItems) {
        __this__blacklistedItems.add(new BlacklistedItem(other_element));
      }
      this.blacklistedItems = __this__blacklistedItems;
    }
  }

  public GetBlacklistResponse deepCopy() {
    return new GetBlacklistResponse(this);
  }

  @Override
  public void clear() {
    this.blacklistedItems = null;
  }

  public int getBlacklistedItemsSize() {
    // Reports 0 both for an unset field and for an empty list, so it cannot tell the two apart;
    // isSetBlacklistedItems can.
    return (this.blacklistedItems == null) ? 0 : this.blacklistedItems.size();
  }

  public java.util.Iterator<BlacklistedItem> getBlacklistedItemsIterator() {
    // Returns null, not an empty iterator, when the field is unset, so callers must check before
    // iterating.
    return (this.blacklistedItems == null) ? null : this.blacklistedItems.iterator();
  }

  public void addToBlacklistedItems(BlacklistedItem elem) {
    // Creates the list on first add, so adding one item to an unset response leaves it set with
    // size 1.
    if (this.blacklistedItems == null) {
      this.blacklistedItems = new ArrayList<BlacklistedItem>();
    }
    this.blacklistedItems.add(elem);
  }

  public List<BlacklistedItem> getBlacklistedItems() {
    return this.blacklistedItems;
  }

  /**
   * Stores the given list itself, so later changes made through the caller's reference show up
   * here and in what gets written; null unsets the field.
   */
  public GetBlacklistResponse setBlacklistedItems(List<BlacklistedItem> blacklistedItems) {
    this.blacklistedItems = blacklistedItems;
    return this;
  }

  public void unsetBlacklistedItems() {
    this.blacklistedItems = null;
  }

  /** Returns true if field blacklistedItems is set (has been assigned a value) and false otherwise */
  public boolean isSetBlacklistedItems() {
    return this.blacklistedItems != null;
  }

  /**
   * Only false has an effect (it nulls the list); true is a no-op because presence follows from
   * the non-null reference the readers assign first.
   */
  public void setBlacklistedItemsIsSet(boolean value) {
    if (!value) {
      this.blacklistedItems = null;
    }
  }

  /**
   * A null value unsets the field; any non-null value is cast to List, and its elements are not
   * checked at this point.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case BLACKLISTED_ITEMS:
      if (value == null) {
        unsetBlacklistedItems();
      } else {
        setBlacklistedItems((List<BlacklistedItem>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case BLACKLISTED_ITEMS:
      return getBlacklistedItems();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected with IllegalArgumentException before the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case BLACKLISTED_ITEMS:
      return isSetBlacklistedItems();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetBlacklistResponse)
      return this.equals((GetBlacklistResponse)that);
    return false;
  }

  public boolean equals(GetBlacklistResponse that) {
    if (that == null)
      return false;

    boolean this_present_blacklistedItems = true && this.isSetBlacklistedItems();
    boolean that_present_blacklistedItems = true && that.isSetBlacklistedItems();
    // Equal when both are unset, or both are set and the lists are equal by List.equals, element
    // by element in order; an empty list and an unset field are not equal.
    if (this_present_blacklistedItems || that_present_blacklistedItems) {
      if (!(this_present_blacklistedItems && that_present_blacklistedItems))
        return false;
      if (!this.blacklistedItems.equals(that.blacklistedItems))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals: unset hashes [false], and a set list hashes [true, blacklistedItems], which
    // takes in every element's hash.
    List<Object> list = new ArrayList<Object>();

    boolean present_blacklistedItems = true && (isSetBlacklistedItems());
    list.add(present_blacklistedItems);
    if (present_blacklistedItems)
      list.add(blacklistedItems);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetBlacklistResponse other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset orders before set; when both are set, the lists are compared by TBaseHelper.compareTo.
    lastComparison = Boolean.valueOf(isSetBlacklistedItems()).compareTo(other.isSetBlacklistedItems());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBlacklistedItems()) {
      lastComparison = TBaseHelper.compareTo(this.blacklistedItems, other.blacklistedItems);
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
    // Dispatches on the protocol's scheme class and builds a new scheme object for each call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetBlacklistResponse(");
    boolean first = true;

    if (isSetBlacklistedItems()) {
      sb.append("blacklistedItems:");
      if (this.blacklistedItems == null) {
        sb.append("null");
      } else {
        sb.append(this.blacklistedItems);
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
   * Serialization hook: encodes with the compact protocol and turns a TException into IOException.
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
      // Decodes with the same compact protocol writeObject used; a TException becomes IOException.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class GetBlacklistResponseStandardSchemeFactory implements SchemeFactory {
    public GetBlacklistResponseStandardScheme getScheme() {
      return new GetBlacklistResponseStandardScheme();
    }
  }

  private static class GetBlacklistResponseStandardScheme extends StandardScheme<GetBlacklistResponse> {

    public void read(TProtocol iprot, GetBlacklistResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Reads fields until STOP; id 1 with type LIST is decoded, and anything else, including id
        // 1 with another type, is skipped so unknown fields do not stop decoding.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // BLACKLISTED_ITEMS
            if (schemeField.type == TType.LIST) {
              {
                // The header gives the element count. The list is presized to it and filled with
                // exactly that many items: a header of 3 reads three BlacklistedItem structs in
                // order.
                TList _list0 = iprot.readListBegin();
                struct.blacklistedItems = new ArrayList<BlacklistedItem>(_list0.size);
                BlacklistedItem _elem1;
                for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                {
                  _elem1 = new BlacklistedItem();
                  _elem1.read(iprot);
                  struct.blacklistedItems.add(_elem1);
                }
                iprot.readListEnd();
              }
              // Marks the field set even when the count was 0, so an empty wire list decodes to a
              // set, empty list.
              struct.setBlacklistedItemsIsSet(true);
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

    public void write(TProtocol oprot, GetBlacklistResponse struct) throws TException {
      // Checks run before any bytes are written, so a failing validate leaves the protocol
      // untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.blacklistedItems != null) {
        if (struct.isSetBlacklistedItems()) {
          oprot.writeFieldBegin(BLACKLISTED_ITEMS_FIELD_DESC);
          {
            // The header records element type STRUCT and the current size; the loop must then
            // write exactly that many items for the reader's count to line up.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.blacklistedItems.size()));
            for (BlacklistedItem _iter3 : struct.blacklistedItems)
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

  private static class GetBlacklistResponseTupleSchemeFactory implements SchemeFactory {
    public GetBlacklistResponseTupleScheme getScheme() {
      return new GetBlacklistResponseTupleScheme();
    }
  }

  private static class GetBlacklistResponseTupleScheme extends TupleScheme<GetBlacklistResponse> {

    @Override
    public void write(TProtocol prot, GetBlacklistResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Tuple encoding has no field ids or list header: bit 0 marks presence, then come an i32
      // count and the items. Three items are written as bit 0 set, 3, then three structs.
      BitSet optionals = new BitSet();
      if (struct.isSetBlacklistedItems()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetBlacklistedItems()) {
        {
          oprot.writeI32(struct.blacklistedItems.size());
          for (BlacklistedItem _iter4 : struct.blacklistedItems)
          {
            _iter4.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, GetBlacklistResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same one-bit mask; when bit 0 is clear nothing more is consumed and the field is
      // left as it was.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          // The element type is fixed to STRUCT here because the tuple form writes only the count,
          // never the type.
          TList _list5 = new TList(TType.STRUCT, iprot.readI32());
          struct.blacklistedItems = new ArrayList<BlacklistedItem>(_list5.size);
          BlacklistedItem _elem6;
          for (int _i7 = 0; _i7 < _list5.size; ++_i7)
          {
            _elem6 = new BlacklistedItem();
            _elem6.read(iprot);
            struct.blacklistedItems.add(_elem6);
          }
        }
        struct.setBlacklistedItemsIsSet(true);
      }
    }
  }

}
