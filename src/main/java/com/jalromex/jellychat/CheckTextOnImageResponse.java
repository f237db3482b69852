/*
 * Carries the result of a text-on-image check as a Thrift struct with one optional string,
 * filtered, and converts it to and from Thrift protocols. read and write choose the standard or
 * tuple scheme from the static schemes map by the protocol's scheme class. Presence is the
 * non-null reference, and validate checks nothing, so a response with no value round-trips as an
 * empty struct. Java serialization reuses the same Thrift read and write over a compact protocol.
 */
package com.jalromex.jellychat;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class CheckTextOnImageResponse
  implements Serializable, Cloneable, Comparable<CheckTextOnImageResponse>, TBase<CheckTextOnImageResponse, CheckTextOnImageResponse._Fields>
{
  private static final TStruct STRUCT_DESC = new TStruct("CheckTextOnImageResponse");
  /**
   * Field id 1 with Thrift's string type; the standard scheme's read switch expects the same id
   * and type.
   */
  private static final TField FILTERED_FIELD_DESC = new TField("filtered", (byte)11, (short)1);
  /**
   * Filled in the static block and consulted on every read and write by protocol.getScheme().
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
  /**
   * Optional: null means unset, and the field is then left off the wire.
   */
  public String filtered;
  private static final _Fields[] optionals = { _Fields.FILTERED };

  public static final Map<_Fields, FieldMetaData> metaDataMap;

  public CheckTextOnImageResponse()
  {
  }

  /**
   * The String reference is shared, which is enough because Java strings cannot change.
   */
  public CheckTextOnImageResponse(CheckTextOnImageResponse other)
  {
    if (other.isSetFiltered())
      this.filtered = other.filtered;
  }

  public CheckTextOnImageResponse deepCopy()
  {
    return new CheckTextOnImageResponse(this);
  }

  /**
   * Resets to the unset state, which is also how a new instance starts.
   */
  public void clear()
  {
    this.filtered = null;
  }

  public String getFiltered()
  {
    return this.filtered;
  }

  public CheckTextOnImageResponse setFiltered(String filtered) {
    this.filtered = filtered;
    return this;
  }

  public void unsetFiltered() {
    this.filtered = null;
  }

  public boolean isSetFiltered()
  {
    return this.filtered != null;
  }

  /**
   * Only false has an effect; presence follows from assigning a non-null string.
   */
  public void setFilteredIsSet(boolean value) {
    if (!value) {
      this.filtered = null;
    }
  }

  /**
   * A null value unsets the field; any other value must be a String, or the cast throws
   * ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case FILTERED:
      if (value == null)
        unsetFiltered();
      else
        setFiltered((String)value);
      break;
    default:
      break;
    }
  }

  /**
   * An unset field yields null.
   */
  public Object getFieldValue(_Fields field)
  {
    switch (field) {
    case FILTERED:
      return getFiltered();
    }
    throw new IllegalStateException();
  }

  /**
   * Rejects a null field id before the switch.
   */
  public boolean isSet(_Fields field)
  {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case FILTERED:
      return isSetFiltered();
    }
    throw new IllegalStateException();
  }

  public boolean equals(Object that)
  {
    if (that == null)
      return false;
    if ((that instanceof CheckTextOnImageResponse))
      return equals((CheckTextOnImageResponse)that);
    return false;
  }

  /**
   * Unset on both sides counts as equal, and set on only one side as unequal. For example, two new
   * responses are equal, but one holding "abc" and one unset are not.
   */
  public boolean equals(CheckTextOnImageResponse that) {
    if (that == null) {
      return false;
    }
    boolean thisPresent = isSetFiltered();
    boolean thatPresent = that.isSetFiltered();
    if ((thisPresent) || (thatPresent)) {
      if ((!thisPresent) || (!thatPresent))
        return false;
      if (!this.filtered.equals(that.filtered))
        return false;
    }
    return true;
  }

  /**
   * A presence flag is always added and the string only when present: unset hashes as [false], and
   * "abc" as [true, "abc"].
   */
  public int hashCode() {
    List list = new ArrayList();

    boolean present = isSetFiltered();
    list.add(Boolean.valueOf(present));
    if (present)
      list.add(this.filtered);
    return list.hashCode();
  }

  /**
   * Other classes order by class name. An unset value sorts before a set one, and two set values
   * compare as strings through TBaseHelper.
   */
  public int compareTo(CheckTextOnImageResponse other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetFiltered()).compareTo(Boolean.valueOf(other.isSetFiltered()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFiltered()) {
      lastComparison = TBaseHelper.compareTo(this.filtered, other.filtered);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Yields null for any id but 1.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol protocol) throws TException {
    schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
  }

  public void write(TProtocol protocol) throws TException {
    schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
  }

  /**
   * When filtered is unset it is omitted entirely, giving CheckTextOnImageResponse().
   */
  public String toString() {
    StringBuilder builder = new StringBuilder("CheckTextOnImageResponse(");
    if (isSetFiltered()) {
      builder.append("filtered:");
      if (this.filtered == null)
        builder.append("null");
      else {
        builder.append(this.filtered);
      }
    }
    builder.append(")");
    return builder.toString();
  }

  /**
   * No required fields, so nothing to check; both standard-scheme methods still call it, so rules
   * added here take effect on read and write.
   */
  public void validate()
    throws TException
  {
  }

  /**
   * Java serialization hook: writes compact Thrift onto the object stream and wraps TException in
   * IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException
  {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  /**
   * Rebuilds the field by reading compact Thrift from the object stream.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    try
    {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  /**
   * Runs at class load, registering both serializers and the field metadata before first use.
   */
  static
  {
    schemes.put(StandardScheme.class, new CheckTextOnImageResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CheckTextOnImageResponseTupleSchemeFactory());

    Map map = new EnumMap(_Fields.class);
    // Requirement byte 2 marks the field optional and value type 11 a string, matching the field
    // descriptor.
    map.put(_Fields.FILTERED, new FieldMetaData("filtered", (byte)2, new FieldValueMetaData((byte)11)));

    metaDataMap = Collections.unmodifiableMap(map);
    FieldMetaData.addStructMetaDataMap(CheckTextOnImageResponse.class, metaDataMap);
  }

  public static enum _Fields
    implements TFieldIdEnum
  {
    FILTERED((short)1, "filtered");

    private static final Map<String, _Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    /**
     * An unknown id yields null; findByThriftIdOrThrow turns that into IllegalArgumentException.
     */
    public static _Fields findByThriftId(int fieldId)
    {
      switch (fieldId) {
      case 1:
        return FILTERED;
      }
      return null;
    }

    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields field = findByThriftId(fieldId);
      if (field == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return field;
    }

    /**
     * Only the exact wire name "filtered" matches; any other string gives null.
     */
    public static _Fields findByName(String name) {
      return (_Fields)byName.get(name);
    }

    private _Fields(short thriftId, String fieldName) {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public short getThriftFieldId()
    {
      return this._thriftId;
    }

    public String getFieldName()
    {
      return this._fieldName;
    }

    static {
      // Fills byName from every constant once, when the enum loads.
      Iterator iterator = EnumSet.allOf(_Fields.class).iterator();
      while (iterator.hasNext()) {
        _Fields field = (_Fields)iterator.next();
        byName.put(field.getFieldName(), field);
      }
    }
  }

  /**
   * Positional layout: a one-bit set whose bit 0 says whether the string follows, then the string
   * itself. Reader and writer must agree on this order.
   */
  private static class CheckTextOnImageResponseTupleScheme extends TupleScheme<CheckTextOnImageResponse>
  {
    @Override
    public void write(TProtocol protocol, CheckTextOnImageResponse struct)
      throws TException
    {
      TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
      BitSet optionals = new BitSet();
      if (struct.isSetFiltered())
        optionals.set(0);
      // Width 1 because the struct has a single optional field.
      tupleProtocol.writeBitSet(optionals, 1);
      if (struct.isSetFiltered())
        tupleProtocol.writeString(struct.filtered);
    }

    @Override
    public void read(TProtocol protocol, CheckTextOnImageResponse struct)
      throws TException
    {
      TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
      // Bit 0 false leaves filtered as it was.
      BitSet incoming = tupleProtocol.readBitSet(1);
      if (incoming.get(0)) {
        struct.filtered = tupleProtocol.readString();
        struct.setFilteredIsSet(true);
      }
    }
  }

  private static class CheckTextOnImageResponseTupleSchemeFactory
    implements SchemeFactory
  {
    public CheckTextOnImageResponse.CheckTextOnImageResponseTupleScheme createScheme()
    {
      return new CheckTextOnImageResponse.CheckTextOnImageResponseTupleScheme();
    }

    @Override
    public IScheme getScheme() {
      return createScheme();
    }
  }

  /**
   * Tagged layout: every field carries its id and type, so unknown fields can be skipped.
   */
  private static class CheckTextOnImageResponseStandardScheme extends StandardScheme<CheckTextOnImageResponse>
  {
    @Override
    public void read(TProtocol protocol, CheckTextOnImageResponse struct)
      throws TException
    {
      protocol.readStructBegin();
      // Reads until the stop marker, whose type is 0.
      while (true) {
        TField field = protocol.readFieldBegin();
        if (field.type == 0) {
          break;
        }
        // An unknown id, or id 1 with a non-string type, is skipped rather than failing the read.
        switch (field.id) {
        case 1:
          if (field.type == 11) {
            struct.filtered = protocol.readString();
            struct.setFilteredIsSet(true);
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

      // Kept for symmetry with write; it currently accepts any state.
      struct.validate();
    }

    @Override
    public void write(TProtocol protocol, CheckTextOnImageResponse struct)
      throws TException
    {
      // Validates before anything is written.
      struct.validate();

      protocol.writeStructBegin(CheckTextOnImageResponse.STRUCT_DESC);
      // An unset value is omitted, so an empty response is just the struct header and the stop
      // marker.
      if ((struct.filtered != null) && 
        (struct.isSetFiltered())) {
        protocol.writeFieldBegin(CheckTextOnImageResponse.FILTERED_FIELD_DESC);
        protocol.writeString(struct.filtered);
        protocol.writeFieldEnd();
      }

      // This stop marker ends the reader's loop.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

  /**
   * Hands out a new scheme object on each lookup.
   */
  private static class CheckTextOnImageResponseStandardSchemeFactory
    implements SchemeFactory
  {
    public CheckTextOnImageResponse.CheckTextOnImageResponseStandardScheme createScheme()
    {
      return new CheckTextOnImageResponse.CheckTextOnImageResponseStandardScheme();
    }

    @Override
    public IScheme getScheme() {
      return createScheme();
    }
  }
}
