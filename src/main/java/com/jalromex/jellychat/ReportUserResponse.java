/*
 * Represents an empty Thrift struct that carries no fields, used as a reply value readable and
 * writable through any Thrift protocol. read and write dispatch on the protocol's scheme class
 * through the static schemes map. That map yields a standard scheme, which writes only struct
 * framing and a stop marker and skips whatever fields arrive, or a tuple scheme, which reads and
 * writes nothing. Java serialization is routed through the compact protocol onto the object
 * stream. With no state, equals, hashCode and compareTo treat all non-null instances of this exact
 * class as the same.
 */
package com.jalromex.jellychat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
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

public class ReportUserResponse implements Serializable, Cloneable, Comparable<ReportUserResponse>, TBase<ReportUserResponse, ReportUserResponse._Fields> {
  /**
   * Name-only descriptor handed to writeStructBegin by the standard writer.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ReportUserResponse");

  /**
   * Keyed by the class TProtocol.getScheme returns; the static block below registers exactly two
   * entries. Any other key yields null, and read or write then fail with NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ReportUserResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ReportUserResponseTupleSchemeFactory());
  }


  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
/**
 * No constants are declared since the struct has no fields; findByThriftId, findByName and isSet
 * therefore never find a match.
 */
;

    /**
     * Built from every constant at class load, so it is empty and every name lookup returns null.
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
      // The default branch is the only one, so all ids map to null.
      switch(fieldId) {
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
      // Reached for every id because findByThriftId never returns a constant; for example, id 2
      // yields "Field 2 doesn't exist!".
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
    // The empty metadata map is wrapped read-only and registered under this class for reflective
    // lookups.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ReportUserResponse.class, metaDataMap);
  }

  public ReportUserResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ReportUserResponse(ReportUserResponse other) {
  }

  /**
   * Returns a new empty instance via the copy constructor, which has no fields to copy.
   */
  public ReportUserResponse deepCopy() {
    return new ReportUserResponse(this);
  }

  @Override
  public void clear() {
  }

  public void setFieldValue(_Fields field, Object value) {
    // No cases, so non-null fields are ignored and a null field throws NullPointerException from
    // the switch.
    switch (field) {
    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    }
    // Reached by any non-null field, since the switch has no branches.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is the only value a caller can pass, because the enum has no constants, so this
    // exception is the practical outcome.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Only objects of this class go on to the typed comparison; anything else, including null, is
    // unequal.
    if (that instanceof ReportUserResponse)
      return this.equals((ReportUserResponse)that);
    return false;
  }

  public boolean equals(ReportUserResponse that) {
    if (that == null)
      return false;

    // Any non-null instance matches, as there is nothing to compare.
    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // An empty ArrayList hashes to 1, so every instance shares that hash, as equals requires.
    return list.hashCode();
  }

  @Override
  public int compareTo(ReportUserResponse other) {
    // Different runtime classes are ordered by class name; for the same class there are no fields,
    // so 0 is returned.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // A TTupleProtocol reports TupleScheme and gets the tuple reader, while other protocols report
    // the standard scheme.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ReportUserResponse(");
    boolean first = true;

    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Serialization is delegated to the Thrift compact encoding over the Java stream, and a
      // TException is wrapped in IOException.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Mirrors writeObject, decoding the compact bytes it produced.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class ReportUserResponseStandardSchemeFactory implements SchemeFactory {
    public ReportUserResponseStandardScheme getScheme() {
      // A fresh scheme is made on every request.
      return new ReportUserResponseStandardScheme();
    }
  }

  private static class ReportUserResponseStandardScheme extends StandardScheme<ReportUserResponse> {

    public void read(TProtocol iprot, ReportUserResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Loops over incoming field headers until STOP. Every id is unknown here and is skipped
        // according to its wire type, which keeps the reader working when senders add fields.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, ReportUserResponse struct) throws TException {
      // validate has no checks, so it never stops a write.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The written struct is empty: framing plus the STOP marker.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ReportUserResponseTupleSchemeFactory implements SchemeFactory {
    public ReportUserResponseTupleScheme getScheme() {
      return new ReportUserResponseTupleScheme();
    }
  }

  private static class ReportUserResponseTupleScheme extends TupleScheme<ReportUserResponse> {

    @Override
    public void write(TProtocol prot, ReportUserResponse struct) throws TException {
      // Nothing follows the cast, as there is no field to encode. Passing a non-tuple protocol
      // throws ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
    }

    @Override
    public void read(TProtocol prot, ReportUserResponse struct) throws TException {
      // Reads nothing, consistent with the tuple writer, which emits nothing.
      TTupleProtocol iprot = (TTupleProtocol) prot;
    }
  }

}
