/*
 * Wraps a single required boolean, success, and converts it to and from Thrift encodings and Java
 * serialization. The read and write methods pick a scheme from a static map keyed by the
 * protocol's scheme class. The standard scheme writes a tagged field ended by a stop marker, skips
 * anything it does not recognize on read, and rejects input lacking success. The tuple scheme
 * exchanges the bare boolean with no framing. One isset bit, changed by the setters, clear and
 * unsetSuccess, tells an assigned false apart from a never-assigned default.
 */
package com.jalromex.jellychat;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * TBase gives Thrift a generic handle for encoding this object, and Comparable and Serializable
 * are served by compareTo and the private writeObject and readObject methods.
 */
public class ToggleFeedItemLikedResponse
  implements Serializable, Cloneable, Comparable<ToggleFeedItemLikedResponse>, TBase<ToggleFeedItemLikedResponse, ToggleFeedItemLikedResponse._Fields>
{
  private static final TStruct STRUCT_DESC = new TStruct("ToggleFeedItemLikedResponse");
  /**
   * Header for field id 1 with Thrift type code 2, which denotes a boolean. It is written by
   * writeFields and matched by readFields.
   */
  private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)2, (short)1);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
  public boolean success;
  private static final int __SUCCESS_ISSET_ID = 0;
  /**
   * Bit 0 tracks whether success has been assigned. It stays clear after the no-argument
   * constructor, and after clear or unsetSuccess, even though success then holds false.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  public ToggleFeedItemLikedResponse()
  {
  }

  /**
   * Both the isset bits and the value are copied, so whether the field is set carries over to the
   * copy.
   */
  public ToggleFeedItemLikedResponse(ToggleFeedItemLikedResponse other)
  {
    __isset_bitfield = other.__isset_bitfield;
    success = other.success;
  }

  public ToggleFeedItemLikedResponse(boolean success)
  {
    this();
    this.success = success;
    setSuccessIsSet(true);
  }

  public ToggleFeedItemLikedResponse deepCopy()
  {
    return new ToggleFeedItemLikedResponse(this);
  }

  /**
   * After this call success is false and unset. A standard write still sends false, because
   * writeFields ignores the bit.
   */
  public void clear()
  {
    setSuccessIsSet(false);
    success = false;
  }

  public boolean isSuccess()
  {
    return success;
  }

  public ToggleFeedItemLikedResponse setSuccess(boolean success)
  {
    this.success = success;
    setSuccessIsSet(true);
    return this;
  }

  public void unsetSuccess()
  {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, 0);
  }

  public boolean isSetSuccess()
  {
    return EncodingUtils.testBit(__isset_bitfield, 0);
  }

  public void setSuccessIsSet(boolean value)
  {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, 0, value);
  }

  /**
   * Passing null unsets the field instead of storing false. A value that is not a Boolean throws
   * ClassCastException at the cast.
   */
  public void setFieldValue(_Fields field, Object value)
  {
    switch (field) {
    case SUCCESS:
      if (value == null)
        unsetSuccess();
      else
        setSuccess(((Boolean)value).booleanValue());
      break;
    }
  }

  /**
   * Reports the stored value even when the field is unset, so false can mean either state; use
   * isSet to distinguish them.
   */
  public Object getFieldValue(_Fields field)
  {
    switch (field) {
    case SUCCESS:
      return Boolean.valueOf(isSuccess());
    }
    throw new IllegalStateException();
  }

  /**
   * A null field throws IllegalArgumentException.
   */
  public boolean isSet(_Fields field)
  {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case SUCCESS:
      return isSetSuccess();
    }
    throw new IllegalStateException();
  }

  public boolean equals(Object other)
  {
    if (other == null)
      return false;
    if ((other instanceof ToggleFeedItemLikedResponse)) {
      return equals((ToggleFeedItemLikedResponse)other);
    }
    return false;
  }

  /**
   * Only the two success values are compared; the isset bits play no part, so an unset object
   * equals one set to false.
   */
  public boolean equals(ToggleFeedItemLikedResponse other) {
    if (other == null) {
      return false;
    }
    if (success != other.success) {
      return false;
    }
    return true;
  }

  /**
   * Builds the list [true, success] and returns its List.hashCode. With Boolean hash codes 1231
   * for true and 1237 for false, success true gives 31*(31+1231)+1231 = 40353, and false gives
   * 40359.
   */
  public int hashCode()
  {
    ArrayList list = new ArrayList();
    list.add(Boolean.valueOf(true));
    list.add(Boolean.valueOf(success));
    return list.hashCode();
  }

  /**
   * Objects of different classes are ordered by class name. An unset field sorts before a set one,
   * and set values then order false before true. So an object set to false compared with one set
   * to true returns a negative number, and two unset objects return 0.
   */
  public int compareTo(ToggleFeedItemLikedResponse other)
  {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int comparison;

    comparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
    if (comparison != 0) {
      return comparison;
    }
    if (isSetSuccess()) {
      comparison = TBaseHelper.compareTo(success, other.success);
      if (comparison != 0) {
        return comparison;
      }
    }
    return 0;
  }

  /**
   * Any id other than 1 maps to null.
   */
  public _Fields fieldForId(int fieldId)
  {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * The scheme class reported by the protocol selects the standard or tuple scheme, and that
   * scheme decodes into this object.
   */
  public void read(TProtocol protocol)
    throws TException
  {
    schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
  }

  public void write(TProtocol protocol)
    throws TException
  {
    schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
  }

  public String toString()
  {
    StringBuilder builder = new StringBuilder("ToggleFeedItemLikedResponse(");
    builder.append("success:");
    builder.append(success);

    builder.append(")");
    return builder.toString();
  }

  /**
   * Java serialization writes the compact-protocol encoding instead of the default field layout;
   * TException is rethrown inside an IOException.
   */
  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    try
    {
      write(new TCompactProtocol(new TIOStreamTransport(stream)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    try {
      // Resetting the bits means the required check in the standard read sees only what the stream
      // provides.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(stream)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  public void validate()
    throws TException
  {
  }

  static
  {
    schemes = new HashMap<>();
    // Registers a factory for each of the two scheme classes that read and write look up.
    schemes.put(StandardScheme.class, new ToggleFeedItemLikedResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ToggleFeedItemLikedResponseTupleSchemeFactory());

    Map<_Fields, FieldMetaData> map = new EnumMap<>(_Fields.class);
    // Requirement code 1 is required and value type 2 is boolean. Registering the map lets generic
    // Thrift code find this struct's field metadata by class.
    map.put(_Fields.SUCCESS, new FieldMetaData("success", (byte)1, new FieldValueMetaData((byte)2)));
    metaDataMap = Collections.unmodifiableMap(map);

    FieldMetaData.addStructMetaDataMap(ToggleFeedItemLikedResponse.class, metaDataMap);
  }

  public static enum _Fields
    implements TFieldIdEnum
  {
    SUCCESS((short)1, "success");

    /**
     * Populated in the static block below; findByName returns null for any name not present.
     */
    private static final Map<String, _Fields> byName = new HashMap<>();
    private final short _thriftId;
    private final String _fieldName;

    public static _Fields findByThriftId(int fieldId)
    {
      switch (fieldId) {
      case 1:
        return SUCCESS;
      }
      return null;
    }

    /**
     * Throws IllegalArgumentException with the offending id where findByThriftId would return
     * null.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId)
    {
      _Fields field = findByThriftId(fieldId);
      if (field == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return field;
    }

    public static _Fields findByName(String name)
    {
      return byName.get(name);
    }

    private _Fields(short thriftId, String fieldName)
    {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId; } 
    public String getFieldName() { return _fieldName; }

    static
    {
      EnumSet<_Fields> allFields = EnumSet.allOf(_Fields.class);
      for (_Fields field : allFields)
        byName.put(field.getFieldName(), field);
    }
  }

  private static class ToggleFeedItemLikedResponseStandardSchemeFactory
    implements SchemeFactory
  {
    public ToggleFeedItemLikedResponse.ToggleFeedItemLikedResponseStandardScheme createScheme()
    {
      return new ToggleFeedItemLikedResponse.ToggleFeedItemLikedResponseStandardScheme();
    }
    @Override
    public IScheme getScheme() {
      return createScheme(); } 
  }

  private static class ToggleFeedItemLikedResponseStandardScheme extends StandardScheme {
    // Untyped scheme entry points delegate to the typed read and write below.
    @Override
    public void write(TProtocol protocol, TBase base) throws TException {
      writeFields(protocol, (ToggleFeedItemLikedResponse)base);
    }

    @Override
    public void read(TProtocol protocol, TBase base) throws TException {
      readFields(protocol, (ToggleFeedItemLikedResponse)base);
    }

    /**
     * Loops over field headers until the stop marker. Only id 1 carrying a boolean stores success
     * and sets its bit; a mistyped id 1 and any other id are skipped, so unexpected fields do not
     * break parsing.
     */
    public void readFields(TProtocol protocol, ToggleFeedItemLikedResponse response) throws TException {
      protocol.readStructBegin();
      while (true) { TField field = protocol.readFieldBegin();
        // A field type of 0 marks the end of the struct.
        if (field.type == 0) {
          break;
        }
        switch (field.id)
        {
        case 1:
          if (field.type == 2) {
            response.success = protocol.readBool();
            response.setSuccessIsSet(true);
          } else {
            TProtocolUtil.skip(protocol, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(protocol, field.type);
        }

        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      // Because success is required, a struct without it is rejected here, even though the field
      // itself holds its default of false.
      if (!response.isSetSuccess()) {
        throw new TProtocolException("Required field 'success' was not found in serialized data! Struct: " + toString());
      }

      response.validate();
    }

    /**
     * Always emits the success field regardless of its isset bit, followed by the stop marker that
     * readFields waits for.
     */
    public void writeFields(TProtocol protocol, ToggleFeedItemLikedResponse response) throws TException {
      response.validate();

      protocol.writeStructBegin(ToggleFeedItemLikedResponse.STRUCT_DESC);
      protocol.writeFieldBegin(ToggleFeedItemLikedResponse.SUCCESS_FIELD_DESC);
      protocol.writeBool(response.success);
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

  private static class ToggleFeedItemLikedResponseTupleSchemeFactory
    implements SchemeFactory
  {
    public ToggleFeedItemLikedResponse.ToggleFeedItemLikedResponseTupleScheme createScheme()
    {
      return new ToggleFeedItemLikedResponse.ToggleFeedItemLikedResponseTupleScheme();
    }
    @Override
    public IScheme getScheme() {
      return createScheme(); } 
  }

  private static class ToggleFeedItemLikedResponseTupleScheme extends TupleScheme<ToggleFeedItemLikedResponse> {
    @Override
    public void read(TProtocol protocol, ToggleFeedItemLikedResponse response) throws TException {
      // With no headers or stop marker in the tuple form, the single boolean is the entire
      // payload, so reader and writer must agree exactly. A protocol that is not a TTupleProtocol
      // fails this cast.
      TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
      response.success = tupleProtocol.readBool();
      // Marked as set unconditionally, since the tuple encoding always carries the value.
      response.setSuccessIsSet(true);
    }

    @Override
    public void write(TProtocol protocol, ToggleFeedItemLikedResponse response)
      throws TException
    {
      TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
      tupleProtocol.writeBool(response.success);
    }
  }
}
