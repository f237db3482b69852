/*
 * Carries the reply to a followers request as a single optional UserLookupResult and encodes it on
 * Thrift protocols. The field counts as set only when the reference is non-null, and equals,
 * hashCode, compareTo, toString and both schemes branch on that. read and write take the standard
 * or tuple codec from the schemes map by the protocol's scheme class. The standard codec tags the
 * nested struct as field 1 and skips unknown fields, while the tuple codec writes a one-bit
 * presence mask and then the struct. Unlike the list replies, validate here also checks the nested
 * result when it is present.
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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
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

public class GetFollowersResponse implements Serializable, Cloneable, Comparable<GetFollowersResponse>, TBase<GetFollowersResponse, GetFollowersResponse._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("GetFollowersResponse");

  /**
   * Field id 1, type STRUCT. It frames the nested result in the standard encoding and is matched
   * by id when reading.
   */
  private static final TField RESULT_FIELD_DESC = new TField("result", TType.STRUCT, (short)1);

  /**
   * Scheme class to factory, used by read and write. Each getScheme call on these factories
   * returns a new codec instance.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetFollowersResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetFollowersResponseTupleSchemeFactory());
  }

  /**
   * Null means unset. There is no flag besides the reference.
   */
  public UserLookupResult result; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    RESULT((short)1, "result");

    /**
     * Built once from each constant's wire name, so findByName("result") returns RESULT and any
     * other name returns null.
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
      // Only id 1 is known. Every other id returns null, which fieldForId passes on unchanged.
      switch(fieldId) {
        case 1: // RESULT
          return RESULT;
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
      // For example, id 2 throws with "Field 2 doesn't exist!".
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

  private static final _Fields optionals[] = {_Fields.RESULT};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.RESULT, new FieldMetaData("result", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, UserLookupResult.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the read-only field description under this class for lookups through
    // FieldMetaData.
    FieldMetaData.addStructMetaDataMap(GetFollowersResponse.class, metaDataMap);
  }

  public GetFollowersResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GetFollowersResponse(GetFollowersResponse other) {
    if (other.isSetResult()) {
      // Copies through UserLookupResult's copy constructor, so the copy holds its own result
      // object rather than sharing other's.
      this.result = new UserLookupResult(other.result);
    }
  }

  public GetFollowersResponse deepCopy() {
    return new GetFollowersResponse(this);
  }

  @Override
  public void clear() {
    // Drops the result, returning the struct to its unset starting state.
    this.result = null;
  }

  public UserLookupResult getResult() {
    return this.result;
  }

  public GetFollowersResponse setResult(UserLookupResult result) {
    // Keeps the reference as given, and null unsets the field. Returns this for chaining.
    this.result = result;
    return this;
  }

  public void unsetResult() {
    this.result = null;
  }

  /** Returns true if field result is set (has been assigned a value) and false otherwise */
  public boolean isSetResult() {
    return this.result != null;
  }

  public void setResultIsSet(boolean value) {
    // Only false has an effect. True cannot create a result, so it must already be assigned, as
    // the scheme readers do.
    if (!value) {
      this.result = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case RESULT:
      // Null unsets the field. Any other value is cast, so a non-UserLookupResult value throws
      // ClassCastException.
      if (value == null) {
        unsetResult();
      } else {
        setResult((UserLookupResult)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case RESULT:
      return getResult();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case RESULT:
      return isSetResult();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetFollowersResponse)
      return this.equals((GetFollowersResponse)that);
    return false;
  }

  public boolean equals(GetFollowersResponse that) {
    if (that == null)
      return false;

    // Both unset counts as equal, and exactly one set counts as unequal. When both are set,
    // UserLookupResult.equals decides.
    boolean this_present_result = true && this.isSetResult();
    boolean that_present_result = true && that.isSetResult();
    if (this_present_result || that_present_result) {
      if (!(this_present_result && that_present_result))
        return false;
      if (!this.result.equals(that.result))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes [false] when unset and [true, result] when set, so objects that are equal under
    // equals hash alike.
    List<Object> list = new ArrayList<Object>();

    boolean present_result = true && (isSetResult());
    list.add(present_result);
    if (present_result)
      list.add(result);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetFollowersResponse other) {
    // Different runtime classes are ordered by class name, without comparing fields.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // false sorts before true, so a response without a result orders first.
    lastComparison = Boolean.valueOf(isSetResult()).compareTo(other.isSetResult());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetResult()) {
      // Both results are present here, and TBaseHelper compares them.
      lastComparison = TBaseHelper.compareTo(this.result, other.result);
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
    // The codec is chosen by the protocol's scheme class, then it decodes into this object.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints GetFollowersResponse() when unset, or appends result's own toString after "result:"
    // when set.
    StringBuilder sb = new StringBuilder("GetFollowersResponse(");
    boolean first = true;

    if (isSetResult()) {
      sb.append("result:");
      if (this.result == null) {
        sb.append("null");
      } else {
        sb.append(this.result);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (result != null) {
      // A failing nested check makes this struct fail as well. Standard writes then stop before
      // any output, and standard reads throw after decoding.
      result.validate();
    }
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization encodes with the compact protocol over the object stream, and a
      // TException is wrapped in an IOException.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Decodes what writeObject wrote, using the same compact protocol.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class GetFollowersResponseStandardSchemeFactory implements SchemeFactory {
    public GetFollowersResponseStandardScheme getScheme() {
      return new GetFollowersResponseStandardScheme();
    }
  }

  private static class GetFollowersResponseStandardScheme extends StandardScheme<GetFollowersResponse> {

    public void read(TProtocol iprot, GetFollowersResponse struct) throws TException {
      TField schemeField;
      // Reads fields until STOP, in any order. A repeated field 1 replaces the earlier result.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // RESULT
            // A field 1 that is not a STRUCT is skipped, leaving result as it was.
            if (schemeField.type == TType.STRUCT) {
              struct.result = new UserLookupResult();
              struct.result.read(iprot);
              // result was just assigned, so this call changes nothing.
              struct.setResultIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped by their wire type.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, GetFollowersResponse struct) throws TException {
      // The nested validation runs first, so an invalid result writes nothing.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset result writes only the STOP marker. The inner check repeats the same null test.
      if (struct.result != null) {
        if (struct.isSetResult()) {
          oprot.writeFieldBegin(RESULT_FIELD_DESC);
          // The nested struct writes itself between the field header and the field end.
          struct.result.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetFollowersResponseTupleSchemeFactory implements SchemeFactory {
    public GetFollowersResponseTupleScheme getScheme() {
      return new GetFollowersResponseTupleScheme();
    }
  }

  private static class GetFollowersResponseTupleScheme extends TupleScheme<GetFollowersResponse> {

    @Override
    public void write(TProtocol prot, GetFollowersResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks result as present. If set, the mask is followed directly by the nested struct,
      // with no field id. If unset, only the mask is written.
      BitSet optionals = new BitSet();
      if (struct.isSetResult()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetResult()) {
        // The nested struct is written through its own write on the same tuple protocol.
        struct.result.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, GetFollowersResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width of 1 must match the writer. Without field ids, reader and writer must agree on
      // the layout.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.result = new UserLookupResult();
        struct.result.read(iprot);
        // result was just assigned, so presence is already set and this call changes nothing.
        struct.setResultIsSet(true);
      }
    }
  }

}
