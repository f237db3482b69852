/*
 * Holds an optional map from string keys to UserRelationship structs as a Thrift struct. Presence
 * means non-null, and the standard or tuple scheme is chosen from the protocol's scheme class.
 * Both wire forms write a count followed by key–value pairs in the map's iteration order. Readers
 * put pairs into a new HashMap, so a repeated key leaves only its last value. Java serialization
 * is routed through the compact protocol.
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
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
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

public class GetRelationshipsResponse implements Serializable, Cloneable, Comparable<GetRelationshipsResponse>, TBase<GetRelationshipsResponse, GetRelationshipsResponse._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("GetRelationshipsResponse");

  /**
   * Id 1 with type MAP must match the literal id and type check in the standard reader.
   */
  private static final TField RELATIONSHIPS_FIELD_DESC = new TField("relationships", TType.MAP, (short)1);

  /**
   * Looked up by protocol.getScheme() in read and write. An unregistered scheme class gives null
   * and a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetRelationshipsResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetRelationshipsResponseTupleSchemeFactory());
  }

  /**
   * Null is the absent state; there is no separate presence flag.
   */
  public Map<String,UserRelationship> relationships; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    RELATIONSHIPS((short)1, "relationships");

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
        case 1: // RELATIONSHIPS
          return RELATIONSHIPS;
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

  private static final _Fields optionals[] = {_Fields.RELATIONSHIPS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Declares string keys and UserRelationship values. The metadata is registered globally for
    // generic Thrift lookups.
    tmpMap.put(_Fields.RELATIONSHIPS, new FieldMetaData("relationships", TFieldRequirementType.OPTIONAL, 
        new MapMetaData(TType.MAP, 
            new FieldValueMetaData(TType.STRING), 
            new StructMetaData(TType.STRUCT, UserRelationship.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetRelationshipsResponse.class, metaDataMap);
  }

  public GetRelationshipsResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GetRelationshipsResponse(GetRelationshipsResponse other) {
    // Keys are reused because strings are immutable, and each value is copied through
    // UserRelationship's copy constructor. The copy is always a HashMap, whatever map type the
    // source used.
    if (other.isSetRelationships()) {
      Map<String,UserRelationship> __this__relationships = new HashMap<String,UserRelationship>(other.relationships.size());
      for (Map.Entry<String, UserRelationship> other_element : other.relationships.entrySet()) {
        __this__relationships.put(other_element.getKey(), new UserRelationship(other_element.getValue()));
      }
      this.relationships = __this__relationships;
    }
  }

  public GetRelationshipsResponse deepCopy() {
    return new GetRelationshipsResponse(this);
  }

  @Override
  public void clear() {
    this.relationships = null;
  }

  public Map<String,UserRelationship> getRelationships() {
    return this.relationships;
  }

  public GetRelationshipsResponse setRelationships(Map<String,UserRelationship> relationships) {
    // Keeps the caller's map itself, so later edits to it show up here. Null unsets the field.
    this.relationships = relationships;
    return this;
  }

  public void unsetRelationships() {
    this.relationships = null;
  }

  /** Returns true if field relationships is set (has been assigned a value) and false otherwise */
  public boolean isSetRelationships() {
    return this.relationships != null;
  }

  public void setRelationshipsIsSet(boolean value) {
    // Only false acts; true cannot create a map.
    if (!value) {
      this.relationships = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case RELATIONSHIPS:
      // A null value unsets the field. Otherwise the value is cast unchecked, so wrong key or
      // value types are not caught here.
      if (value == null) {
        unsetRelationships();
      } else {
        setRelationships((Map<String,UserRelationship>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case RELATIONSHIPS:
      return getRelationships();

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
    case RELATIONSHIPS:
      return isSetRelationships();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetRelationshipsResponse)
      return this.equals((GetRelationshipsResponse)that);
    return false;
  }

  public boolean equals(GetRelationshipsResponse that) {
    if (that == null)
      return false;

    boolean this_present_relationships = true && this.isSetRelationships();
    boolean that_present_relationships = true && that.isSetRelationships();
    // Two unset maps are equal, and set versus unset is unequal. Two set maps use Map.equals: the
    // same keys, with values equal under UserRelationship.equals, in any order.
    if (this_present_relationships || that_present_relationships) {
      if (!(this_present_relationships && that_present_relationships))
        return false;
      if (!this.relationships.equals(that.relationships))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // Presence flag plus the map when set, consistent with equals. An unset instance hashes like
    // [false].
    boolean present_relationships = true && (isSetRelationships());
    list.add(present_relationships);
    if (present_relationships)
      list.add(relationships);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetRelationshipsResponse other) {
    // Different runtime classes are ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set. Two set maps are then ordered by TBaseHelper's map comparison.
    lastComparison = Boolean.valueOf(isSetRelationships()).compareTo(other.isSetRelationships());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRelationships()) {
      lastComparison = TBaseHelper.compareTo(this.relationships, other.relationships);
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
    // The map prints through its own toString, so entry order follows its iteration order. An
    // unset field gives "GetRelationshipsResponse()".
    StringBuilder sb = new StringBuilder("GetRelationshipsResponse(");
    boolean first = true;

    if (isSetRelationships()) {
      sb.append("relationships:");
      if (this.relationships == null) {
        sb.append("null");
      } else {
        sb.append(this.relationships);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks nothing, neither the map nor its values.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Replaces default Java serialization with compact-protocol bytes, wrapping TException in
   * IOException.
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
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class GetRelationshipsResponseStandardSchemeFactory implements SchemeFactory {
    public GetRelationshipsResponseStandardScheme getScheme() {
      return new GetRelationshipsResponseStandardScheme();
    }
  }

  private static class GetRelationshipsResponseStandardScheme extends StandardScheme<GetRelationshipsResponse> {

    public void read(TProtocol iprot, GetRelationshipsResponse struct) throws TException {
      TField schemeField;
      // Reads fields until STOP. Only id 1 with type MAP is decoded, and everything else is
      // skipped so unknown fields do not break decoding.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // RELATIONSHIPS
            if (schemeField.type == TType.MAP) {
              {
                TMap _map0 = iprot.readMapBegin();
                // Capacity is twice the header count. For example, 10 entries give capacity 20,
                // well above what 10 entries need under HashMap's default load factor, so filling
                // never rehashes.
                struct.relationships = new HashMap<String,UserRelationship>(2*_map0.size);
                String _key1;
                UserRelationship _val2;
                for (int _i3 = 0; _i3 < _map0.size; ++_i3)
                {
                  // Each entry is a key string followed by a value struct that reads itself, the
                  // same order the writer uses.
                  _key1 = iprot.readString();
                  _val2 = new UserRelationship();
                  _val2.read(iprot);
                  // put overwrites a repeated key, so the map can end with fewer entries than the
                  // header count.
                  struct.relationships.put(_key1, _val2);
                }
                iprot.readMapEnd();
              }
              // A no-op for true; the assignment above already made the field set.
              struct.setRelationshipsIsSet(true);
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

    public void write(TProtocol oprot, GetRelationshipsResponse struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Omits the field when the map is null, so absence is encoded as no field before STOP.
      if (struct.relationships != null) {
        if (struct.isSetRelationships()) {
          oprot.writeFieldBegin(RELATIONSHIPS_FIELD_DESC);
          {
            // The header carries key type STRING, value type STRUCT and the entry count. A null
            // value would throw a NullPointerException at its write call.
            oprot.writeMapBegin(new TMap(TType.STRING, TType.STRUCT, struct.relationships.size()));
            for (Map.Entry<String, UserRelationship> _iter4 : struct.relationships.entrySet())
            {
              oprot.writeString(_iter4.getKey());
              _iter4.getValue().write(oprot);
            }
            oprot.writeMapEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetRelationshipsResponseTupleSchemeFactory implements SchemeFactory {
    public GetRelationshipsResponseTupleScheme getScheme() {
      return new GetRelationshipsResponseTupleScheme();
    }
  }

  private static class GetRelationshipsResponseTupleScheme extends TupleScheme<GetRelationshipsResponse> {

    @Override
    public void write(TProtocol prot, GetRelationshipsResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Writes a one-bit presence mask, then an i32 count and the key–value pairs. No types are
      // written, so the reader hard-codes STRING keys and STRUCT values.
      BitSet optionals = new BitSet();
      if (struct.isSetRelationships()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetRelationships()) {
        {
          oprot.writeI32(struct.relationships.size());
          for (Map.Entry<String, UserRelationship> _iter5 : struct.relationships.entrySet())
          {
            oprot.writeString(_iter5.getKey());
            _iter5.getValue().write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, GetRelationshipsResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read exactly one bit, matching the writer's writeBitSet(optionals, 1).
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          // The TMap only carries the raw count. A negative count makes the HashMap constructor
          // throw IllegalArgumentException.
          TMap _map6 = new TMap(TType.STRING, TType.STRUCT, iprot.readI32());
          struct.relationships = new HashMap<String,UserRelationship>(2*_map6.size);
          String _key7;
          UserRelationship _val8;
          for (int _i9 = 0; _i9 < _map6.size; ++_i9)
          {
            _key7 = iprot.readString();
            _val8 = new UserRelationship();
            _val8.read(iprot);
            // As in the standard reader, a repeated key keeps only the last value read.
            struct.relationships.put(_key7, _val8);
          }
        }
        struct.setRelationshipsIsSet(true);
      }
    }
  }

}
