/*
 * Holds one optional Message and moves it through Apache Thrift protocols. read and write pick a
 * scheme object from the static schemes map. The standard scheme writes tagged fields ended by a
 * stop marker and skips anything it doesn't know. The tuple scheme writes a one-bit presence set
 * followed by the message alone. The message counts as set exactly when the field is non-null, so
 * the IsSet helpers, equals, hashCode, compareTo and toString all branch on that null test. Java
 * serialization is routed through the compact protocol by writeObject and readObject.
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

public class FeedItemComment implements Serializable, Cloneable, Comparable<FeedItemComment>, TBase<FeedItemComment, FeedItemComment._Fields> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme; the tuple scheme writes no
   * struct header.
   */
  private static final TStruct STRUCT_DESC = new TStruct("FeedItemComment");

  /**
   * Id 1 and type STRUCT are what the standard reader matches on, so changing either stops data
   * already written from being read back as this field.
   */
  private static final TField MESSAGE_FIELD_DESC = new TField("message", TType.STRUCT, (short)1);

  /**
   * Keyed by scheme class; read and write look up the protocol's getScheme() result here. A
   * protocol reporting any class other than the two registered below gets null, and the call fails
   * with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FeedItemCommentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FeedItemCommentTupleSchemeFactory());
  }

  /**
   * Null means unset; there is no separate flag for this field.
   */
  public Message message; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Id 1 must agree with MESSAGE_FIELD_DESC and with the case labels in findByThriftId and the
     * standard reader.
     */
    MESSAGE((short)1, "message");

    /**
     * Filled once at class initialisation from every constant, so findByName needs no switch;
     * lookups are case-sensitive and unknown names give null.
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
      // Any id but 1 gives null rather than an exception, and fieldForId passes that null straight
      // to its caller.
      switch(fieldId) {
        case 1: // MESSAGE
          return MESSAGE;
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

  private static final _Fields optionals[] = {_Fields.MESSAGE};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap iterates in declaration order. The map is wrapped read-only, then registered with
    // FieldMetaData under this class so that tooling can find the field descriptions by class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.MESSAGE, new FieldMetaData("message", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, Message.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FeedItemComment.class, metaDataMap);
  }

  public FeedItemComment() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public FeedItemComment(FeedItemComment other) {
    // An unset message stays null in the copy; a set one is rebuilt through Message's own
    // constructor, so the copy never holds the same top-level reference.
    if (other.isSetMessage()) {
      this.message = new Message(other.message);
    }
  }

  public FeedItemComment deepCopy() {
    return new FeedItemComment(this);
  }

  @Override
  public void clear() {
    this.message = null;
  }

  public Message getMessage() {
    return this.message;
  }

  public FeedItemComment setMessage(Message message) {
    this.message = message;
    return this;
  }

  public void unsetMessage() {
    this.message = null;
  }

  /** Returns true if field message is set (has been assigned a value) and false otherwise */
  public boolean isSetMessage() {
    return this.message != null;
  }

  /**
   * Passing true does nothing, because set-ness is just non-null and readers assign the field
   * before calling this; passing false clears it.
   */
  public void setMessageIsSet(boolean value) {
    if (!value) {
      this.message = null;
    }
  }

  /**
   * A null value unsets the field; any other value is cast to Message, so a wrong type throws
   * ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case MESSAGE:
      if (value == null) {
        unsetMessage();
      } else {
        setMessage((Message)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case MESSAGE:
      return getMessage();

    }
    // With MESSAGE as the only constant this is not reached for a non-null field; a null field
    // makes the switch throw NullPointerException first.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case MESSAGE:
      return isSetMessage();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FeedItemComment)
      return this.equals((FeedItemComment)that);
    return false;
  }

  public boolean equals(FeedItemComment that) {
    if (that == null)
      return false;

    // Two instances are equal when both messages are unset, unequal when only one is set, and
    // otherwise decided by Message.equals.
    boolean this_present_message = true && this.isSetMessage();
    boolean that_present_message = true && that.isSetMessage();
    if (this_present_message || that_present_message) {
      if (!(this_present_message && that_present_message))
        return false;
      if (!this.message.equals(that.message))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the presence flag followed by the value only when present: unset gives [false] and
    // set gives [true, message]. This keeps equal instances hashing alike.
    List<Object> list = new ArrayList<Object>();

    boolean present_message = true && (isSetMessage());
    list.add(present_message);
    if (present_message)
      list.add(message);

    return list.hashCode();
  }

  @Override
  public int compareTo(FeedItemComment other) {
    // Instances of different runtime classes are ordered by class name so the comparison never has
    // to look inside them.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set: Boolean false compared with true gives -1, so an empty comment
    // precedes one carrying a message.
    lastComparison = Boolean.valueOf(isSetMessage()).compareTo(other.isSetMessage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMessage()) {
      // Both messages are set at this point, so their own ordering through TBaseHelper decides the
      // result.
      lastComparison = TBaseHelper.compareTo(this.message, other.message);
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
    StringBuilder sb = new StringBuilder("FeedItemComment(");
    boolean first = true;

    if (isSetMessage()) {
      sb.append("message:");
      if (this.message == null) {
        sb.append("null");
      } else {
        sb.append(this.message);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only the nested message is checked, as this struct has no required fields. Both standard paths
   * call this: the writer before emitting any bytes, the reader after decoding.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (message != null) {
      message.validate();
    }
  }

  /**
   * Java serialization stores the compact-protocol encoding instead of default field
   * serialization; a TException is wrapped in IOException to fit the serialization signature.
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

  private static class FeedItemCommentStandardSchemeFactory implements SchemeFactory {
    public FeedItemCommentStandardScheme getScheme() {
      return new FeedItemCommentStandardScheme();
    }
  }

  private static class FeedItemCommentStandardScheme extends StandardScheme<FeedItemComment> {

    /**
     * Reads into the passed struct without clearing it, so if the input lacks field 1 the struct
     * keeps whatever message it already held.
     */
    public void read(TProtocol iprot, FeedItemComment struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP marks the end of the struct, matching the writeFieldStop call in the writer below.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // MESSAGE
            // A field 1 of the wrong type is skipped rather than rejected, the same as an unknown
            // id.
            if (schemeField.type == TType.STRUCT) {
              struct.message = new Message();
              struct.message.read(iprot);
              struct.setMessageIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped whole, so input carrying extra fields still decodes.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, FeedItemComment struct) throws TException {
      // Validating first means an invalid nested message throws before the struct header reaches
      // the protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset message writes nothing, leaving only struct begin, stop and end.
      if (struct.message != null) {
        if (struct.isSetMessage()) {
          oprot.writeFieldBegin(MESSAGE_FIELD_DESC);
          struct.message.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FeedItemCommentTupleSchemeFactory implements SchemeFactory {
    public FeedItemCommentTupleScheme getScheme() {
      return new FeedItemCommentTupleScheme();
    }
  }

  private static class FeedItemCommentTupleScheme extends TupleScheme<FeedItemComment> {

    @Override
    public void write(TProtocol prot, FeedItemComment struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 records whether a message follows. The tuple format carries no field ids, so writer
      // and reader must agree on the bit order and on the order of fields.
      BitSet optionals = new BitSet();
      if (struct.isSetMessage()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetMessage()) {
        struct.message.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, FeedItemComment struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads exactly one presence bit, matching the width the writer passes; when bit 0 is clear
      // the message field is left untouched.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.message = new Message();
        struct.message.read(iprot);
        struct.setMessageIsSet(true);
      }
    }
  }

}
