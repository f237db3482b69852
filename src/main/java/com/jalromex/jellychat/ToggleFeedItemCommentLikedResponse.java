/*
 * Holds one required boolean result field, success, and moves it across Thrift protocols and Java
 * serialization. read and write look up the protocol's scheme class in a static map. The standard
 * scheme writes a tagged field plus a stop marker; on read it skips unknown or mistyped fields and
 * fails if success never arrived. The tuple scheme writes only the bare boolean. A one-bit isset
 * field records whether success was assigned, since a primitive cannot be null; setters set it,
 * clear and unsetSuccess drop it, and compareTo and the standard read consult it.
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
 * Implementing TBase lets Thrift clients and servers read and write this type generically.
 * Comparable and Serializable are backed by compareTo and by the writeObject and readObject pair
 * below.
 */
public class ToggleFeedItemCommentLikedResponse implements Serializable, Cloneable, Comparable<ToggleFeedItemCommentLikedResponse>, TBase<ToggleFeedItemCommentLikedResponse, ToggleFeedItemCommentLikedResponse._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("ToggleFeedItemCommentLikedResponse");
  /**
   * Describes field id 1 with Thrift type code 2, the boolean type; writeFields emits this header
   * before the value, and readFields checks for the same id and type.
   */
  private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)2, (short)1);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
  public boolean success;
  private static final int __SUCCESS_ISSET_ID = 0;
  /**
   * Bit 0 is set once success has been assigned by a setter, the value constructor or a read. It
   * starts cleared, so a default-constructed object reports success as unset even though the field
   * reads false.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  public ToggleFeedItemCommentLikedResponse() {
  }

  /**
   * Copies both the value and the isset bits, so an unset source yields an unset copy.
   */
  public ToggleFeedItemCommentLikedResponse(ToggleFeedItemCommentLikedResponse other)
  {
    __isset_bitfield = other.__isset_bitfield;
    success = other.success;
  }

  /**
   * this() runs the empty constructor first; the given value then counts as set.
   */
  public ToggleFeedItemCommentLikedResponse(boolean success)
  {
    this();
    this.success = success;
    setSuccessIsSet(true);
  }

  public ToggleFeedItemCommentLikedResponse deepCopy()
  {
    return new ToggleFeedItemCommentLikedResponse(this);
  }

  /**
   * Returns to the default-constructed state, with success false and unset. A later write still
   * emits false, because writeFields does not check the bit.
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

  public ToggleFeedItemCommentLikedResponse setSuccess(boolean success)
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
   * A null value unsets the field rather than storing false; any non-Boolean value fails the cast
   * with ClassCastException.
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
   * Returns the boxed value whether or not the field is set, so an unset field reads as false
   * here; isSet tells the two cases apart.
   */
  public Object getFieldValue(_Fields field)
  {
    switch (field) {
    case SUCCESS:
      return Boolean.valueOf(isSuccess());
    }
    throw new IllegalStateException();
  }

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
    if ((other instanceof ToggleFeedItemCommentLikedResponse)) {
      return equals((ToggleFeedItemCommentLikedResponse)other);
    }
    return false;
  }

  /**
   * Compares only the success values, not their isset bits, so a cleared object equals one
   * explicitly set to false.
   */
  public boolean equals(ToggleFeedItemCommentLikedResponse other) {
    if (other == null) {
      return false;
    }
    if (success != other.success) {
      return false;
    }
    return true;
  }

  /**
   * Hashes the list [true, success] with List.hashCode, using Boolean hash codes 1231 for true and
   * 1237 for false. With success true the result is 31*(31*1+1231)+1231 = 40353, and with false it
   * is 40359. The isset bit is left out, matching equals.
   */
  public int hashCode()
  {
    ArrayList list = new ArrayList();
    list.add(Boolean.valueOf(true));
    list.add(Boolean.valueOf(success));
    return list.hashCode();
  }

  /**
   * Orders by class name when the classes differ. It then puts unset before set, because Boolean
   * false sorts below true, and finally false before true. For example, an unset object compared
   * with one set to true returns a negative number, while two unset objects compare equal whatever
   * their stored values.
   */
  public int compareTo(ToggleFeedItemCommentLikedResponse other)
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
   * Returns null for any id other than 1.
   */
  public _Fields fieldForId(int fieldId)
  {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Chooses the standard or tuple scheme by the class the protocol reports, and that scheme then
   * fills this object.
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
    StringBuilder builder = new StringBuilder("ToggleFeedItemCommentLikedResponse(");
    builder.append("success:");
    builder.append(success);

    builder.append(")");
    return builder.toString();
  }

  /**
   * Java serialization stores the compact-protocol encoding of this object in place of default
   * field serialization; a TException is rethrown wrapped in an IOException.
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
      // Clears the isset bits first, so the required-field check in the standard read depends only
      // on what the stream contains.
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
    // Maps each scheme class a protocol may report to the factory that builds its reader and
    // writer.
    schemes = new HashMap<>();
    schemes.put(StandardScheme.class, new ToggleFeedItemCommentLikedResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ToggleFeedItemCommentLikedResponseTupleSchemeFactory());

    Map<_Fields, FieldMetaData> map = new EnumMap<>(_Fields.class);
    // Requirement code 1 marks success as required, and value type 2 marks it as boolean. The map
    // is registered globally so generic Thrift code can look up this struct's fields by class.
    map.put(_Fields.SUCCESS, new FieldMetaData("success", (byte)1, new FieldValueMetaData((byte)2)));
    metaDataMap = Collections.unmodifiableMap(map);

    FieldMetaData.addStructMetaDataMap(ToggleFeedItemCommentLikedResponse.class, metaDataMap);
  }

  public static enum _Fields
    implements TFieldIdEnum
  {
    SUCCESS((short)1, "success");

    /**
     * Filled by the static block below from each constant's field name; findByName returns null
     * for a name not in it.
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
     * Unlike findByThriftId, an unknown id such as 7 throws IllegalArgumentException naming that
     * id instead of returning null.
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

  private static class ToggleFeedItemCommentLikedResponseStandardSchemeFactory
    implements SchemeFactory
  {
    public ToggleFeedItemCommentLikedResponse.ToggleFeedItemCommentLikedResponseStandardScheme createScheme()
    {
      // A new scheme object is built on every call; the scheme keeps no fields of its own.
      return new ToggleFeedItemCommentLikedResponse.ToggleFeedItemCommentLikedResponseStandardScheme();
    }
    @Override
    public IScheme getScheme() {
      return createScheme(); } 
  }

  private static class ToggleFeedItemCommentLikedResponseStandardScheme extends StandardScheme {
    // Untyped scheme entry points delegate to the typed read and write below.
    @Override
    public void write(TProtocol protocol, TBase base) throws TException {
      writeFields(protocol, (ToggleFeedItemCommentLikedResponse)base);
    }

    @Override
    public void read(TProtocol protocol, TBase base) throws TException {
      readFields(protocol, (ToggleFeedItemCommentLikedResponse)base);
    }

    /**
     * Reads field headers until the stop marker. Id 1 with the boolean type stores success and
     * sets its bit. Id 1 with any other type, and every other id, is skipped with
     * TProtocolUtil.skip, so input with extra or differently typed fields still parses.
     */
    public void readFields(TProtocol protocol, ToggleFeedItemCommentLikedResponse response) throws TException {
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

      // Success is required, so the read fails when no matching field was seen, even though
      // success keeps its default of false.
      if (!response.isSetSuccess()) {
        throw new TProtocolException("Required field 'success' was not found in serialized data! Struct: " + toString());
      }

      response.validate();
    }

    /**
     * Writes the success header and value whatever the isset bit says, then the stop marker that
     * ends the loop in readFields.
     */
    public void writeFields(TProtocol protocol, ToggleFeedItemCommentLikedResponse response) throws TException {
      response.validate();

      protocol.writeStructBegin(ToggleFeedItemCommentLikedResponse.STRUCT_DESC);
      protocol.writeFieldBegin(ToggleFeedItemCommentLikedResponse.SUCCESS_FIELD_DESC);
      protocol.writeBool(response.success);
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

  private static class ToggleFeedItemCommentLikedResponseTupleSchemeFactory
    implements SchemeFactory
  {
    public ToggleFeedItemCommentLikedResponse.ToggleFeedItemCommentLikedResponseTupleScheme createScheme()
    {
      return new ToggleFeedItemCommentLikedResponse.ToggleFeedItemCommentLikedResponseTupleScheme();
    }
    @Override
    public IScheme getScheme() {
      return createScheme(); } 
  }

  private static class ToggleFeedItemCommentLikedResponseTupleScheme extends TupleScheme<ToggleFeedItemCommentLikedResponse> {
    @Override
    public void read(TProtocol protocol, ToggleFeedItemCommentLikedResponse response) throws TException {
      // The tuple form carries no field headers or stop marker, so the boolean is the whole
      // payload and read and write must match exactly. The cast throws ClassCastException for any
      // protocol that is not a TTupleProtocol.
      TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
      response.success = tupleProtocol.readBool();
      // The bit is set unconditionally, because the tuple encoding always contains the value.
      response.setSuccessIsSet(true);
    }

    @Override
    public void write(TProtocol protocol, ToggleFeedItemCommentLikedResponse response)
      throws TException
    {
      TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
      tupleProtocol.writeBool(response.success);
    }
  }
}
