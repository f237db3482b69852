/*
 * Wraps a single string value as a Thrift struct, with copying, equality, ordering and two wire
 * encodings. The value counts as present exactly when it is non-null, so isSetValue, unsetValue
 * and setValueIsSet all act through that null test. read and write dispatch on the protocol's
 * scheme class to either a standard scheme of tagged fields ended by a stop marker or a tuple
 * scheme that writes a one-bit presence mask before the string. Java serialization goes through
 * the same path over the compact protocol.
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

public class ConversationId implements Serializable, Cloneable, Comparable<ConversationId>, TBase<ConversationId, ConversationId._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("ConversationId");

  /**
   * Header for the value field, with STRING type and id 1, matched by id in the standard reader.
   */
  private static final TField VALUE_FIELD_DESC = new TField("value", TType.STRING, (short)1);

  /**
   * Keyed by scheme class; read and write look up the protocol's scheme here, and only
   * StandardScheme and TupleScheme are registered.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ConversationIdStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ConversationIdTupleSchemeFactory());
  }

  /**
   * Null means unset. The requirement recorded in metaDataMap is DEFAULT, and validate checks
   * nothing, so a null value is accepted on write and simply left out.
   */
  public String value; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Id 1 must agree with VALUE_FIELD_DESC and with the case labels in findByThriftId and the
     * standard reader.
     */
    VALUE((short)1, "value");

    /**
     * Built from every constant's field name, so only "value" resolves and any other name gives
     * null.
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
        case 1: // VALUE
          return VALUE;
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
      // For example, findByThriftIdOrThrow(2) throws with the message Field 2 doesn't exist!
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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.VALUE, new FieldMetaData("value", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ConversationId.class, metaDataMap);
  }

  public ConversationId() {
  }

  /**
   * Passing null yields the same unset state as the no-argument constructor.
   */
  public ConversationId(
    String value)
  {
    this();
    this.value = value;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ConversationId(ConversationId other) {
    // String is immutable, so copying the reference gives an independent copy.
    if (other.isSetValue()) {
      this.value = other.value;
    }
  }

  public ConversationId deepCopy() {
    return new ConversationId(this);
  }

  @Override
  public void clear() {
    this.value = null;
  }

  public String getValue() {
    return this.value;
  }

  public ConversationId setValue(String value) {
    this.value = value;
    return this;
  }

  public void unsetValue() {
    this.value = null;
  }

  /** Returns true if field value is set (has been assigned a value) and false otherwise */
  public boolean isSetValue() {
    return this.value != null;
  }

  /**
   * true has no effect since presence is the non-null value; false clears it.
   */
  public void setValueIsSet(boolean value) {
    if (!value) {
      this.value = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case VALUE:
      // A null argument unsets; a non-String value throws ClassCastException at the cast.
      if (value == null) {
        unsetValue();
      } else {
        setValue((String)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    // A null field throws NullPointerException from the switch; only VALUE returns a result.
    switch (field) {
    case VALUE:
      return getValue();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case VALUE:
      return isSetValue();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ConversationId)
      return this.equals((ConversationId)that);
    return false;
  }

  public boolean equals(ConversationId that) {
    if (that == null)
      return false;

    boolean this_present_value = true && this.isSetValue();
    boolean that_present_value = true && that.isSetValue();
    // Equal when both values are unset, or both are set and equal as strings; exactly one set is
    // unequal.
    if (this_present_value || that_present_value) {
      if (!(this_present_value && that_present_value))
        return false;
      if (!this.value.equals(that.value))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // Hashes [false] when unset or [true, value] when set, consistent with equals.
    boolean present_value = true && (isSetValue());
    list.add(present_value);
    if (present_value)
      list.add(value);

    return list.hashCode();
  }

  @Override
  public int compareTo(ConversationId other) {
    // Objects of different runtime classes are ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set because false precedes true; two set values are then compared as
    // strings, e.g. "a" before "b".
    lastComparison = Boolean.valueOf(isSetValue()).compareTo(other.isSetValue());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetValue()) {
      lastComparison = TBaseHelper.compareTo(this.value, other.value);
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
    // Dispatches by the protocol's scheme class; the factory makes a new scheme object on each
    // call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ConversationId(");
    boolean first = true;

    // The label is printed whether or not the value is set, e.g. ConversationId(value:abc) or
    // ConversationId(value:null).
    sb.append("value:");
    if (this.value == null) {
      sb.append("null");
    } else {
      sb.append(this.value);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Nothing is enforced, so an unset value passes both before write and after read.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Java serialization writes compact-protocol bytes instead of default field serialization; a
   * TException is rethrown as IOException.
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

  private static class ConversationIdStandardSchemeFactory implements SchemeFactory {
    public ConversationIdStandardScheme getScheme() {
      return new ConversationIdStandardScheme();
    }
  }

  private static class ConversationIdStandardScheme extends StandardScheme<ConversationId> {

    /**
     * Loops until STOP and accepts id 1 only when it is typed STRING; other ids or a mismatched
     * type are skipped. Nothing is cleared first, so if field 1 is absent the struct keeps any
     * value it already held.
     */
    public void read(TProtocol iprot, ConversationId struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // VALUE
            if (schemeField.type == TType.STRING) {
              struct.value = iprot.readString();
              struct.setValueIsSet(true);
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

    public void write(TProtocol oprot, ConversationId struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset value writes no field at all, so a reader also sees it as unset rather than as an
      // empty string.
      if (struct.value != null) {
        oprot.writeFieldBegin(VALUE_FIELD_DESC);
        oprot.writeString(struct.value);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ConversationIdTupleSchemeFactory implements SchemeFactory {
    public ConversationIdTupleScheme getScheme() {
      return new ConversationIdTupleScheme();
    }
  }

  private static class ConversationIdTupleScheme extends TupleScheme<ConversationId> {

    @Override
    public void write(TProtocol prot, ConversationId struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetValue()) {
        optionals.set(0);
      }
      // One bit for the one field; bit 0 set means a string follows, otherwise nothing follows the
      // mask.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetValue()) {
        oprot.writeString(struct.value);
      }
    }

    @Override
    public void read(TProtocol prot, ConversationId struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read the same one-bit width the writer used so the string bytes line up.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.value = iprot.readString();
        struct.setValueIsSet(true);
      }
    }
  }

}
