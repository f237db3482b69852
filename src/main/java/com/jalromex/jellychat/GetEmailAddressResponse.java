/*
 * Holds one optional email address string as a Thrift struct and moves it to and from Thrift
 * protocols. read and write look up the protocol's scheme class in the static schemes map and hand
 * the work to one of two schemes. The standard scheme writes tagged fields ended by a stop marker,
 * and the tuple scheme writes a one-bit presence mask followed by the bare value. Presence is
 * simply emailAddress being non-null, so the setters, unset, equals, hashCode, compareTo and both
 * schemes all rely on that one test. Java serialization goes through the same read and write using
 * the compact protocol.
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

public class GetEmailAddressResponse implements Serializable, Cloneable, Comparable<GetEmailAddressResponse>, TBase<GetEmailAddressResponse, GetEmailAddressResponse._Fields> {
  /**
   * Names the struct for writeStructBegin in the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("GetEmailAddressResponse");

  /**
   * The standard reader matches on field id 1 and type STRING, so changing either makes it skip
   * values written under the old descriptor.
   */
  private static final TField EMAIL_ADDRESS_FIELD_DESC = new TField("emailAddress", TType.STRING, (short)1);

  /**
   * Keyed by the class a protocol returns from getScheme; there is no fallback, so a protocol
   * reporting any other class makes read and write fail with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetEmailAddressResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetEmailAddressResponseTupleSchemeFactory());
  }

  /**
   * Null means absent: there is no separate isset flag, so assigning null is the same as
   * unsetting.
   */
  public String emailAddress; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * The id 1 here must agree with EMAIL_ADDRESS_FIELD_DESC, findByThriftId and the case label in
     * the standard reader.
     */
    EMAIL_ADDRESS((short)1, "emailAddress");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Built once at class load, so findByName is a map lookup: "emailAddress" gives
      // EMAIL_ADDRESS and any other string gives null.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // EMAIL_ADDRESS
          return EMAIL_ADDRESS;
        // Any id other than 1, for example 2, yields null, which fieldForId passes straight back
        // to its caller.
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
      // Turns the null into an exception, so id 7 throws with the message "Field 7 doesn't
      // exist!".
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

  /**
   * EMAIL_ADDRESS is the one optional field.
   */
  private static final _Fields optionals[] = {_Fields.EMAIL_ADDRESS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // The metadata is wrapped as unmodifiable and registered under this class so that Thrift's
    // FieldMetaData can return it by struct class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.EMAIL_ADDRESS, new FieldMetaData("emailAddress", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetEmailAddressResponse.class, metaDataMap);
  }

  public GetEmailAddressResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GetEmailAddressResponse(GetEmailAddressResponse other) {
    // An unset source leaves the copy unset; sharing the String reference is enough because
    // Strings are immutable.
    if (other.isSetEmailAddress()) {
      this.emailAddress = other.emailAddress;
    }
  }

  public GetEmailAddressResponse deepCopy() {
    return new GetEmailAddressResponse(this);
  }

  @Override
  public void clear() {
    this.emailAddress = null;
  }

  public String getEmailAddress() {
    return this.emailAddress;
  }

  /**
   * Returns this so that calls can be chained; passing null unsets the field.
   */
  public GetEmailAddressResponse setEmailAddress(String emailAddress) {
    this.emailAddress = emailAddress;
    return this;
  }

  public void unsetEmailAddress() {
    this.emailAddress = null;
  }

  /** Returns true if field emailAddress is set (has been assigned a value) and false otherwise */
  public boolean isSetEmailAddress() {
    return this.emailAddress != null;
  }

  /**
   * Only false has an effect; true changes nothing because presence follows from a non-null value,
   * which is why the readers assign emailAddress before calling this.
   */
  public void setEmailAddressIsSet(boolean value) {
    if (!value) {
      this.emailAddress = null;
    }
  }

  /**
   * A null value unsets the field; a value that is not a String fails with a ClassCastException at
   * the cast.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case EMAIL_ADDRESS:
      if (value == null) {
        unsetEmailAddress();
      } else {
        setEmailAddress((String)value);
      }
      break;

    }
  }

  /**
   * A null field throws a NullPointerException from the switch itself, whereas isSet checks for
   * null first.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case EMAIL_ADDRESS:
      return getEmailAddress();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case EMAIL_ADDRESS:
      return isSetEmailAddress();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetEmailAddressResponse)
      return this.equals((GetEmailAddressResponse)that);
    return false;
  }

  public boolean equals(GetEmailAddressResponse that) {
    if (that == null)
      return false;

    // Two absent values are equal and one present with one absent are unequal; two present values
    // compare with String.equals, so "a@x" and "A@x" differ.
    boolean this_present_emailAddress = true && this.isSetEmailAddress();
    boolean that_present_emailAddress = true && that.isSetEmailAddress();
    if (this_present_emailAddress || that_present_emailAddress) {
      if (!(this_present_emailAddress && that_present_emailAddress))
        return false;
      if (!this.emailAddress.equals(that.emailAddress))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // The presence flag goes in before the value, so an unset response hashes as the list [false]
    // and a set one as [true, address], which agrees with equals.
    boolean present_emailAddress = true && (isSetEmailAddress());
    list.add(present_emailAddress);
    if (present_emailAddress)
      list.add(emailAddress);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetEmailAddressResponse other) {
    // Objects of different classes are ordered by class name before any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean false sorts before true, so an unset response sorts before a set one; the strings
    // are compared only when both are set.
    lastComparison = Boolean.valueOf(isSetEmailAddress()).compareTo(other.isSetEmailAddress());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEmailAddress()) {
      lastComparison = TBaseHelper.compareTo(this.emailAddress, other.emailAddress);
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
    // TTupleProtocol reports TupleScheme and other protocols report StandardScheme, which picks
    // the matching inner scheme below.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // The field is left out when unset, giving "GetEmailAddressResponse()" as opposed to
    // "GetEmailAddressResponse(emailAddress:a@x)".
    StringBuilder sb = new StringBuilder("GetEmailAddressResponse(");
    boolean first = true;

    if (isSetEmailAddress()) {
      sb.append("emailAddress:");
      if (this.emailAddress == null) {
        sb.append("null");
      } else {
        sb.append(this.emailAddress);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * The struct has no required fields, so there is nothing to check, although both standard paths
   * call it.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * The compact-protocol bytes go straight into the object stream, so readObject must decode them
   * with the same protocol.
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

  private static class GetEmailAddressResponseStandardSchemeFactory implements SchemeFactory {
    public GetEmailAddressResponseStandardScheme getScheme() {
      return new GetEmailAddressResponseStandardScheme();
    }
  }

  private static class GetEmailAddressResponseStandardScheme extends StandardScheme<GetEmailAddressResponse> {

    public void read(TProtocol iprot, GetEmailAddressResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Reads field headers until STOP; the id and type of each header decide whether its value
        // is decoded or skipped.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // EMAIL_ADDRESS
            // A field 1 of any other type is skipped, and so is any unknown id, so input with
            // extra or retyped fields still reads.
            if (schemeField.type == TType.STRING) {
              struct.emailAddress = iprot.readString();
              struct.setEmailAddressIsSet(true);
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

    public void write(TProtocol oprot, GetEmailAddressResponse struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Written only when non-null, so an unset response produces just the struct begin, the stop
      // marker and the struct end.
      if (struct.emailAddress != null) {
        if (struct.isSetEmailAddress()) {
          oprot.writeFieldBegin(EMAIL_ADDRESS_FIELD_DESC);
          oprot.writeString(struct.emailAddress);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetEmailAddressResponseTupleSchemeFactory implements SchemeFactory {
    public GetEmailAddressResponseTupleScheme getScheme() {
      return new GetEmailAddressResponseTupleScheme();
    }
  }

  /**
   * Has no field headers or stop marker, so the writer and reader must agree on the bit order and
   * width exactly.
   */
  private static class GetEmailAddressResponseTupleScheme extends TupleScheme<GetEmailAddressResponse> {

    @Override
    public void write(TProtocol prot, GetEmailAddressResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks emailAddress; the mask is written with width 1, and the string follows only
      // when that bit is set.
      BitSet optionals = new BitSet();
      if (struct.isSetEmailAddress()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetEmailAddress()) {
        oprot.writeString(struct.emailAddress);
      }
    }

    @Override
    public void read(TProtocol prot, GetEmailAddressResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the single bit the writer emitted; when it is clear, emailAddress keeps whatever
      // value the struct already held.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.emailAddress = iprot.readString();
        struct.setEmailAddressIsSet(true);
      }
    }
  }

}
