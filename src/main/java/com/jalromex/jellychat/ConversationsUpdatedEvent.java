/*
 * Defines a Thrift struct with no fields, which carries no data of its own. Every non-null
 * instance equals every other, hashes like an empty list, and compares as 0 against an instance of
 * the same class. The standard scheme writes only the struct begin, a stop field and the struct
 * end, and when reading it skips any field it meets, so input that carries fields still decodes to
 * the empty struct. The tuple scheme reads and writes nothing, and Java serialization routes
 * through the same read and write using TCompactProtocol.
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
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class ConversationsUpdatedEvent
  implements Serializable, Cloneable, Comparable<ConversationsUpdatedEvent>, org.apache.thrift.TBase<ConversationsUpdatedEvent, ConversationsUpdatedEvent._Fields>
{
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("ConversationsUpdatedEvent");

  /**
   * Filled in the static initializer; read and write look up a factory here by the protocol's
   * scheme class.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

  public ConversationsUpdatedEvent()
  {
  }

  /**
   * There is no state to copy, so deepCopy returns a fresh empty instance.
   */
  public ConversationsUpdatedEvent(ConversationsUpdatedEvent other)
  {
  }

  public ConversationsUpdatedEvent deepCopy()
  {
    return new ConversationsUpdatedEvent(this);
  }

  public void clear()
  {
  }

  /**
   * The switch has no cases, and _Fields has no constants, so this does nothing for any value.
   */
  public void setFieldValue(_Fields field, Object value)
  {
    switch (field)
    {
    }
  }

  /**
   * With no fields to return, every call ends in IllegalStateException.
   */
  public Object getFieldValue(_Fields field)
  {
    switch (field)
    {
    }

    throw new IllegalStateException();
  }

  /**
   * A null field throws IllegalArgumentException; any other call reaches IllegalStateException.
   */
  public boolean isSet(_Fields field)
  {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    }
    throw new IllegalStateException();
  }

  public boolean equals(Object that)
  {
    if (that == null) {
      return false;
    }
    if ((that instanceof ConversationsUpdatedEvent)) {
      return equals((ConversationsUpdatedEvent)that);
    }
    return false;
  }

  /**
   * Any non-null instance is equal, since there are no fields to compare.
   */
  public boolean equals(ConversationsUpdatedEvent that) {
    if (that == null) {
      return false;
    }

    return true;
  }

  /**
   * An empty list hashes to 1, so every instance has the same hash, consistent with equals.
   */
  public int hashCode()
  {
    List list = new ArrayList();

    return list.hashCode();
  }

  /**
   * Same class gives 0; otherwise the class names decide the order.
   */
  public int compareTo(ConversationsUpdatedEvent other)
  {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    return 0;
  }

  public _Fields fieldForId(int fieldId)
  {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("ConversationsUpdatedEvent(");

    sb.append(")");
    return sb.toString();
  }

  /**
   * No required fields, so there is nothing to check.
   */
  public void validate() throws TException
  {
  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    }
    catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Reads compact-encoded data from the object stream; the standard read loop skips any fields
   * present.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    }
    catch (TException te)
    {
      throw new IOException(te);
    }
  }

  static
  {
    schemes.put(StandardScheme.class, new ConversationsUpdatedEventStandardSchemeFactory());

    schemes.put(TupleScheme.class, new ConversationsUpdatedEventTupleSchemeFactory());

    // The metadata map is empty but is still made unmodifiable and registered under this class.
    Map tmpMap = new EnumMap(_Fields.class);

    metaDataMap = Collections.unmodifiableMap(tmpMap);

    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ConversationsUpdatedEvent.class, metaDataMap);
  }

  private static class ConversationsUpdatedEventTupleSchemeFactory
    implements SchemeFactory
  {
    public ConversationsUpdatedEventTupleScheme createScheme()
    {
      return new ConversationsUpdatedEventTupleScheme();
    }

    public IScheme getScheme()
    {
      return createScheme();
    }
  }

  /**
   * Both methods cast to TTupleProtocol and then transfer nothing, so a tuple encoding of this
   * struct takes no bytes.
   */
  private static class ConversationsUpdatedEventTupleScheme extends TupleScheme<ConversationsUpdatedEvent> {

    public void write(org.apache.thrift.protocol.TProtocol prot, ConversationsUpdatedEvent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol)prot;
    }

    public void read(org.apache.thrift.protocol.TProtocol prot, ConversationsUpdatedEvent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol)prot;
    }
  }

  private static class ConversationsUpdatedEventStandardSchemeFactory
    implements SchemeFactory
  {
    public ConversationsUpdatedEventStandardScheme createScheme()
    {
      return new ConversationsUpdatedEventStandardScheme();
    }

    public IScheme getScheme()
    {
      return createScheme();
    }
  }

  private static class ConversationsUpdatedEventStandardScheme extends StandardScheme {
    // scheme entry points: a writes, b reads
    public void write(org.apache.thrift.protocol.TProtocol prot, TBase struct) throws TException {
      write(prot, (ConversationsUpdatedEvent)struct);
    }

    public void read(org.apache.thrift.protocol.TProtocol prot, TBase struct) throws TException {
      read(prot, (ConversationsUpdatedEvent)struct);
    }

    /**
     * Every field before the stop marker is skipped by type, whatever its id, and validate then
     * accepts the empty result.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, ConversationsUpdatedEvent struct) throws TException {
      iprot.readStructBegin();
      while (true)
      {
        org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
        default:
          org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }

        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    /**
     * Output is just the struct header, a stop field and the struct end.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, ConversationsUpdatedEvent struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(ConversationsUpdatedEvent.STRUCT_DESC);
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  public static enum _Fields
    implements TFieldIdEnum
  {
    /**
     * No constants: findByThriftId returns null for every id, findByThriftIdOrThrow throws for
     * every id, and byName stays empty.
     */
    ;

    private static final Map<String, _Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    public static _Fields findByThriftId(int fieldId)
    {
      switch (fieldId) {
      }
      return null;
    }

    public static _Fields findByThriftIdOrThrow(int fieldId)
    {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    public static _Fields findByName(String name) {
      return (_Fields)byName.get(name);
    }

    private _Fields(short thriftId, String fieldName) {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return this._thriftId;
    }

    public String getFieldName() {
      return this._fieldName;
    }

    /**
     * The loop runs zero times here, so findByName returns null for any name.
     */
    static
    {
      for (_Fields fields : EnumSet.allOf(_Fields.class)) {
        byName.put(fields.getFieldName(), fields);
      }
    }
  }
}
