/*
 * Holds an optional list of UserLevel records and moves it to and from Apache Thrift protocols.
 * The single field `levels` is also its own presence flag: null means unset, and any non-null
 * list, even an empty one, means set. read and write look up a scheme factory in the static
 * `schemes` map by the class the protocol reports from getScheme(). The standard scheme writes
 * tagged fields ending in a stop marker. The tuple scheme writes a one-bit presence mask, then a
 * bare element count and the elements. Java serialization goes through the compact protocol, so
 * writeObject and readObject reuse the same write and read path.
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

public class GetUserLevelsResponse implements Serializable, Cloneable, Comparable<GetUserLevelsResponse>, TBase<GetUserLevelsResponse, GetUserLevelsResponse._Fields> {
  /**
   * Struct descriptor handed to writeStructBegin by the standard scheme's writer.
   */
  private static final TStruct STRUCT_DESC = new TStruct("GetUserLevelsResponse");

  /**
   * Field id 1 with type LIST. The standard reader matches on exactly this id and type, so
   * changing either stops existing encoded data from decoding into levels.
   */
  private static final TField LEVELS_FIELD_DESC = new TField("levels", TType.LIST, (short)1);

  /**
   * Keyed by the scheme class a protocol returns from getScheme(). read and write index this map
   * directly, so a protocol reporting any class other than the two registered here gets null back
   * and fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetUserLevelsResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetUserLevelsResponseTupleSchemeFactory());
  }

  /**
   * Null means unset. An empty list counts as set, so isSetLevels, equals, hashCode, compareTo and
   * both writers treat an empty list differently from null.
   */
  public List<UserLevel> levels; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    LEVELS((short)1, "levels");

    /**
     * Filled once from every constant in the static block below, so findByName is a single map
     * lookup: "levels" gives LEVELS, and any other string gives null.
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
      // Only id 1 is known. Any other id, for example 2, returns null, and fieldForId passes that
      // null straight to its caller.
      switch(fieldId) {
        case 1: // LEVELS
          return LEVELS;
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

  private static final _Fields optionals[] = {_Fields.LEVELS};
  /**
   * Describes levels as an OPTIONAL list of UserLevel structs. It is wrapped unmodifiable and then
   * registered with FieldMetaData under this class, so generic code can look up the field layout
   * by class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.LEVELS, new FieldMetaData("levels", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, UserLevel.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetUserLevelsResponse.class, metaDataMap);
  }

  public GetUserLevelsResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GetUserLevelsResponse(GetUserLevelsResponse other) {
    // Copies only when other has a list. Each element goes through UserLevel's copy constructor,
    // so the new response holds new element objects rather than references to other's. A null
    // other throws NullPointerException here.
    if (other.isSetLevels()) {
      List<UserLevel> __this__levels = new ArrayList<UserLevel>(other.levels.size());
      for (UserLevel other_element : other.levels) {
        __this__levels.add(new UserLevel(other_element));
      }
      this.levels = __this__levels;
    }
  }

  public GetUserLevelsResponse deepCopy() {
    return new GetUserLevelsResponse(this);
  }

  @Override
  public void clear() {
    this.levels = null;
  }

  /**
   * Returns 0 both when unset and when the list is empty, so it cannot tell the two apart;
   * isSetLevels can.
   */
  public int getLevelsSize() {
    return (this.levels == null) ? 0 : this.levels.size();
  }

  /**
   * Returns null rather than an empty iterator when unset, so callers must check before iterating.
   */
  public java.util.Iterator<UserLevel> getLevelsIterator() {
    return (this.levels == null) ? null : this.levels.iterator();
  }

  /**
   * Creates the list lazily on the first add, which also flips isSetLevels to true.
   */
  public void addToLevels(UserLevel elem) {
    if (this.levels == null) {
      this.levels = new ArrayList<UserLevel>();
    }
    this.levels.add(elem);
  }

  public List<UserLevel> getLevels() {
    return this.levels;
  }

  /**
   * Keeps the caller's list reference without copying it, so later changes to that list show
   * through this response. Passing null unsets the field.
   */
  public GetUserLevelsResponse setLevels(List<UserLevel> levels) {
    this.levels = levels;
    return this;
  }

  public void unsetLevels() {
    this.levels = null;
  }

  /** Returns true if field levels is set (has been assigned a value) and false otherwise */
  public boolean isSetLevels() {
    return this.levels != null;
  }

  /**
   * Only false has an effect, clearing the list, because presence is just levels being non-null.
   * The readers call this with true after assigning levels, which changes nothing.
   */
  public void setLevelsIsSet(boolean value) {
    if (!value) {
      this.levels = null;
    }
  }

  /**
   * A null value unsets the field. Any other value is cast unchecked: a non-List fails at once
   * with ClassCastException, while a list with the wrong element type fails only later, when its
   * elements are used. A null field makes the switch throw NullPointerException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case LEVELS:
      if (value == null) {
        unsetLevels();
      } else {
        setLevels((List<UserLevel>)value);
      }
      break;

    }
  }

  /**
   * Returns the raw list, or null when unset. A null field makes the switch throw
   * NullPointerException before the trailing throw is reached.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case LEVELS:
      return getLevels();

    }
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
    case LEVELS:
      return isSetLevels();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetUserLevelsResponse)
      return this.equals((GetUserLevelsResponse)that);
    return false;
  }

  public boolean equals(GetUserLevelsResponse that) {
    if (that == null)
      return false;

    // Two responses are equal when neither has levels, or both do and their lists match under
    // List.equals, element by element in order. An unset list never equals an empty one.
    boolean this_present_levels = true && this.isSetLevels();
    boolean that_present_levels = true && that.isSetLevels();
    if (this_present_levels || that_present_levels) {
      if (!(this_present_levels && that_present_levels))
        return false;
      if (!this.levels.equals(that.levels))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the presence flag and, when present, the list, which are the same things equals
    // compares, so equal responses hash alike. An unset response hashes the one-element list
    // [false].
    List<Object> list = new ArrayList<Object>();

    boolean present_levels = true && (isSetLevels());
    list.add(present_levels);
    if (present_levels)
      list.add(levels);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetUserLevelsResponse other) {
    // When other is of a different runtime class, the order falls back to comparing class names.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set because Boolean false compares below true; list contents are only
    // compared when both sides have them.
    lastComparison = Boolean.valueOf(isSetLevels()).compareTo(other.isSetLevels());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLevels()) {
      lastComparison = TBaseHelper.compareTo(this.levels, other.levels);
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
    // Dispatches on the protocol's scheme class to either the standard or the tuple scheme
    // registered above.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetUserLevelsResponse(");
    boolean first = true;

    if (isSetLevels()) {
      sb.append("levels:");
      if (this.levels == null) {
        sb.append("null");
      } else {
        sb.append(this.levels);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * The body is empty, so this never throws; the readers and the standard writer still call it at
   * fixed points.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Java serialization writes the compact-protocol encoding into the object stream and rethrows
   * any TException wrapped in an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Decodes the compact-protocol bytes written by writeObject back into this instance.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class GetUserLevelsResponseStandardSchemeFactory implements SchemeFactory {
    public GetUserLevelsResponseStandardScheme getScheme() {
      return new GetUserLevelsResponseStandardScheme();
    }
  }

  private static class GetUserLevelsResponseStandardScheme extends StandardScheme<GetUserLevelsResponse> {

    /**
     * Reads tagged fields until the STOP marker. An unknown id, or field 1 with a type other than
     * LIST, is skipped, so data carrying extra or mistyped fields still decodes.
     */
    public void read(TProtocol iprot, GetUserLevelsResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // LEVELS
            if (schemeField.type == TType.LIST) {
              {
                TList _list0 = iprot.readListBegin();
                // Replaces any earlier list outright instead of appending, and pre-sizes it from
                // the count in the list header.
                struct.levels = new ArrayList<UserLevel>(_list0.size);
                UserLevel _elem1;
                for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                {
                  _elem1 = new UserLevel();
                  // Each element decodes itself from the same protocol, consuming exactly its own
                  // bytes before the next element starts.
                  _elem1.read(iprot);
                  struct.levels.add(_elem1);
                }
                iprot.readListEnd();
              }
              struct.setLevelsIsSet(true);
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

    public void write(TProtocol oprot, GetUserLevelsResponse struct) throws TException {
      // Validation runs before anything is written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset list writes no field at all, only the stop marker, so a reader leaves levels
      // null.
      if (struct.levels != null) {
        if (struct.isSetLevels()) {
          oprot.writeFieldBegin(LEVELS_FIELD_DESC);
          {
            // The list header's STRUCT type and count are taken from size() before the loop, so
            // the number of elements written has to match that count for a reader to stay in step.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.levels.size()));
            for (UserLevel _iter3 : struct.levels)
            {
              _iter3.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // The stop marker is what ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetUserLevelsResponseTupleSchemeFactory implements SchemeFactory {
    public GetUserLevelsResponseTupleScheme getScheme() {
      return new GetUserLevelsResponseTupleScheme();
    }
  }

  private static class GetUserLevelsResponseTupleScheme extends TupleScheme<GetUserLevelsResponse> {

    @Override
    public void write(TProtocol prot, GetUserLevelsResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Tuple encoding carries no field ids or types, so writer and reader must agree on field
      // order. Bit 0 records whether levels is present, and writeBitSet writes a one-bit mask.
      BitSet optionals = new BitSet();
      if (struct.isSetLevels()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetLevels()) {
        {
          // Only a bare 32-bit count comes before the elements, with no element type. For two
          // levels the output is bit 0 set, then 2, then two UserLevel encodings.
          oprot.writeI32(struct.levels.size());
          for (UserLevel _iter4 : struct.levels)
          {
            _iter4.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, GetUserLevelsResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // If bit 0 is clear, levels is left untouched rather than cleared.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          // The count is wrapped in a TList only so the loop can use its size like the standard
          // reader does.
          TList _list5 = new TList(TType.STRUCT, iprot.readI32());
          struct.levels = new ArrayList<UserLevel>(_list5.size);
          UserLevel _elem6;
          for (int _i7 = 0; _i7 < _list5.size; ++_i7)
          {
            _elem6 = new UserLevel();
            _elem6.read(iprot);
            struct.levels.add(_elem6);
          }
        }
        struct.setLevelsIsSet(true);
      }
    }
  }

}
