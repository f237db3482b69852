/*
 * Holds an optional list of User structs as a Thrift struct, with deep copy, equality, ordering
 * and two wire encodings. read and write look up a scheme factory by the protocol's scheme class.
 * A standard protocol goes through the field-tagged reader and writer, and a tuple protocol goes
 * through the bitset-prefixed pair. "Set" simply means the list is non-null; there is no separate
 * flag, so assigning null unsets the field. Java serialization is routed through the compact
 * protocol by writeObject and readObject.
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

public class GetHomiesResponse implements Serializable, Cloneable, Comparable<GetHomiesResponse>, TBase<GetHomiesResponse, GetHomiesResponse._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("GetHomiesResponse");

  /**
   * Id 1 and type LIST are written before the list. The standard reader matches the literal id 1
   * and TType.LIST, so the two must change together or stored data will be skipped as unknown.
   */
  private static final TField HOMIES_FIELD_DESC = new TField("homies", TType.LIST, (short)1);

  /**
   * Keyed by scheme class. read and write call schemes.get(protocol.getScheme()), so a protocol
   * reporting any other scheme class gets null and fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetHomiesResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetHomiesResponseTupleSchemeFactory());
  }

  /**
   * Null is the absent state. isSetHomies, equals, hashCode, compareTo and both writers all test
   * for null.
   */
  public List<User> homies; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    HOMIES((short)1, "homies");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Built once at class load from each constant's field name, so findByName can look up
      // "homies" without a switch.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps a wire id to its constant. Any id other than 1 yields null, which is also what
      // fieldForId returns.
      switch(fieldId) {
        case 1: // HOMIES
          return HOMIES;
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

  private static final _Fields optionals[] = {_Fields.HOMIES};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Describes homies as an optional list of User structs. It is registered globally so generic
    // Thrift code can find the field layout from the class alone.
    tmpMap.put(_Fields.HOMIES, new FieldMetaData("homies", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, User.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetHomiesResponse.class, metaDataMap);
  }

  public GetHomiesResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GetHomiesResponse(GetHomiesResponse other) {
    // Each User is copied through its copy constructor, so the new list holds fresh User objects
    // rather than the same ones. An unset list stays null in the copy.
    if (other.isSetHomies()) {
      List<User> __this__homies = new ArrayList<User>(other.homies.size());
      for (User other_element : other.homies) {
        __this__homies.add(new User(other_element));
      }
      this.homies = __this__homies;
    }
  }

  public GetHomiesResponse deepCopy() {
    return new GetHomiesResponse(this);
  }

  @Override
  public void clear() {
    this.homies = null;
  }

  public int getHomiesSize() {
    // Returns 0 both when unset and when empty, so size alone cannot tell the two apart.
    return (this.homies == null) ? 0 : this.homies.size();
  }

  public java.util.Iterator<User> getHomiesIterator() {
    // Returns null rather than an empty iterator when unset, so callers must check before
    // iterating.
    return (this.homies == null) ? null : this.homies.iterator();
  }

  public void addToHomies(User elem) {
    // Creates the list lazily, so the first add also makes isSetHomies true.
    if (this.homies == null) {
      this.homies = new ArrayList<User>();
    }
    this.homies.add(elem);
  }

  public List<User> getHomies() {
    return this.homies;
  }

  public GetHomiesResponse setHomies(List<User> homies) {
    // Keeps the caller's list object itself, so later changes to that list show up here. Passing
    // null unsets the field.
    this.homies = homies;
    return this;
  }

  public void unsetHomies() {
    this.homies = null;
  }

  /** Returns true if field homies is set (has been assigned a value) and false otherwise */
  public boolean isSetHomies() {
    return this.homies != null;
  }

  public void setHomiesIsSet(boolean value) {
    // Only false has an effect. True cannot create a list, so the field becomes set only when a
    // list is assigned.
    if (!value) {
      this.homies = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case HOMIES:
      // A null value unsets the field. Otherwise the value is cast unchecked to List<User>, so a
      // wrong element type is not caught here.
      if (value == null) {
        unsetHomies();
      } else {
        setHomies((List<User>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case HOMIES:
      return getHomies();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected before the switch, which would otherwise throw a
    // NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case HOMIES:
      return isSetHomies();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetHomiesResponse)
      return this.equals((GetHomiesResponse)that);
    return false;
  }

  public boolean equals(GetHomiesResponse that) {
    if (that == null)
      return false;

    boolean this_present_homies = true && this.isSetHomies();
    boolean that_present_homies = true && that.isSetHomies();
    // Two unset lists count as equal, and one set with one unset as unequal. Two set lists are
    // compared with List.equals, element by element in order, using User.equals.
    if (this_present_homies || that_present_homies) {
      if (!(this_present_homies && that_present_homies))
        return false;
      if (!this.homies.equals(that.homies))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the presence flag plus, when set, the list, so it stays consistent with equals. An
    // unset instance hashes like the list [false].
    List<Object> list = new ArrayList<Object>();

    boolean present_homies = true && (isSetHomies());
    list.add(present_homies);
    if (present_homies)
      list.add(homies);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetHomiesResponse other) {
    // Instances of different runtime classes are ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared first, and false sorts before true, so an unset instance orders before
    // a set one. The lists themselves are compared only when both are set.
    lastComparison = Boolean.valueOf(isSetHomies()).compareTo(other.isSetHomies());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHomies()) {
      lastComparison = TBaseHelper.compareTo(this.homies, other.homies);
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
    // When unset, the field is left out entirely and the result is "GetHomiesResponse()".
    StringBuilder sb = new StringBuilder("GetHomiesResponse(");
    boolean first = true;

    if (isSetHomies()) {
      sb.append("homies:");
      if (this.homies == null) {
        sb.append("null");
      } else {
        sb.append(this.homies);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks nothing, because the struct has no required fields and does not check its elements.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Java serialization writes compact-protocol bytes instead of default object fields. Any
   * TException is wrapped in an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Fills this object, which deserialization created without running a constructor, from
   * compact-protocol bytes.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class GetHomiesResponseStandardSchemeFactory implements SchemeFactory {
    public GetHomiesResponseStandardScheme getScheme() {
      return new GetHomiesResponseStandardScheme();
    }
  }

  private static class GetHomiesResponseStandardScheme extends StandardScheme<GetHomiesResponse> {

    public void read(TProtocol iprot, GetHomiesResponse struct) throws TException {
      TField schemeField;
      // Reads field headers until STOP. Id 1 with type LIST is decoded; any other id, or id 1 with
      // a different type, is skipped, so unknown fields do not make decoding fail.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // HOMIES
            if (schemeField.type == TType.LIST) {
              {
                TList _list0 = iprot.readListBegin();
                // The count in the list header becomes the initial capacity. Each element is a new
                // User that reads itself from the same protocol, in wire order.
                struct.homies = new ArrayList<User>(_list0.size);
                User _elem1;
                for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                {
                  _elem1 = new User();
                  _elem1.read(iprot);
                  struct.homies.add(_elem1);
                }
                iprot.readListEnd();
              }
              // A no-op for true; the field already counts as set because the list was assigned
              // above.
              struct.setHomiesIsSet(true);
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

    public void write(TProtocol oprot, GetHomiesResponse struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Omits the field entirely when unset, so absence is encoded as no field before the STOP
      // marker.
      if (struct.homies != null) {
        if (struct.isSetHomies()) {
          oprot.writeFieldBegin(HOMIES_FIELD_DESC);
          {
            // The header records element type STRUCT and the count, then each User writes itself.
            // A null element would throw a NullPointerException here.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.homies.size()));
            for (User _iter3 : struct.homies)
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

  private static class GetHomiesResponseTupleSchemeFactory implements SchemeFactory {
    public GetHomiesResponseTupleScheme getScheme() {
      return new GetHomiesResponseTupleScheme();
    }
  }

  private static class GetHomiesResponseTupleScheme extends TupleScheme<GetHomiesResponse> {

    @Override
    public void write(TProtocol prot, GetHomiesResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Writes a one-bit presence mask (bit 0 for homies), then an i32 count and the elements. No
      // field ids or types are written, so reader and writer must agree exactly on field order.
      BitSet optionals = new BitSet();
      if (struct.isSetHomies()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetHomies()) {
        {
          oprot.writeI32(struct.homies.size());
          for (User _iter4 : struct.homies)
          {
            _iter4.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, GetHomiesResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read exactly one bit, matching writeBitSet(optionals, 1) in the writer.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          // The count is the raw i32 from the writer, and the TList only carries it. A negative
          // count would make the ArrayList constructor throw IllegalArgumentException.
          TList _list5 = new TList(TType.STRUCT, iprot.readI32());
          struct.homies = new ArrayList<User>(_list5.size);
          User _elem6;
          for (int _i7 = 0; _i7 < _list5.size; ++_i7)
          {
            _elem6 = new User();
            _elem6.read(iprot);
            struct.homies.add(_elem6);
          }
        }
        struct.setHomiesIsSet(true);
      }
    }
  }

}
