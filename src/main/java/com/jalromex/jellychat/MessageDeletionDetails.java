/*
 * Holds the optional details of a message deletion (a deleting user and two long values, one for
 * deletion by the user and one for deletion by moderation) and converts them to and from Thrift
 * protocols. The user counts as present when its reference is non-null, while each long's presence
 * is kept in its own bit of a private byte bitfield. Setters, unsetters, equality, hashing,
 * ordering and both serialization schemes all consult these presence flags. read and write pick a
 * scheme by the protocol's scheme class: the standard scheme writes tagged fields ending in a stop
 * marker, and the tuple scheme writes a three-bit presence header followed by the set values. Java
 * serialization is routed through the compact protocol.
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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class MessageDeletionDetails implements Serializable, Cloneable, Comparable<MessageDeletionDetails>, TBase<MessageDeletionDetails,MessageDeletionDetails._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("MessageDeletionDetails");

  /**
   * Each descriptor carries the name, wire type and id that the standard scheme writes; the ids 1
   * to 3 must match both _Fields and the cases in readFields, or values would be read into the
   * wrong member or skipped.
   */
  private static final TField DELETING_USER_FIELD_DESC = new TField("deletingUser", TType.STRUCT, (short)1);
  private static final TField DELETED_BY_USER_AT_FIELD_DESC = new TField("deletedByUserAt", TType.I64, (short)2);
  private static final TField DELETED_BY_MODERATION_AT_FIELD_DESC = new TField("deletedByModerationAt", TType.I64, (short)3);

  /**
   * Keyed by scheme class so that read and write can take the class returned by the protocol's
   * getScheme() and find the matching factory; filled once in the static block below.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new MessageDeletionDetailsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MessageDeletionDetailsTupleSchemeFactory());
  }

  /**
   * Absent when null, so a null reference and an unset field mean the same thing.
   */
  public UserId deletingUser; // optional
  /**
   * A stored 0 is not the same as absent: presence is read from bit 0 of __isset_bitfield, not
   * from this value.
   */
  public long deletedByUserAt; // optional
  public long deletedByModerationAt; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    DELETING_USER((short)1, "deletingUser"),
    DELETED_BY_USER_AT((short)2, "deletedByUserAt"),
    DELETED_BY_MODERATION_AT((short)3, "deletedByModerationAt");

    /**
     * Filled once from every constant by the static block, so findByName is a plain map lookup
     * keyed by the wire name.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      // Maps wire ids to constants; any other id gives null, which lets callers such as fieldForId
      // tell unknown fields apart.
      switch(fieldId) {
        case 1: // DELETING_USER
          return DELETING_USER;
        case 2: // DELETED_BY_USER_AT
          return DELETED_BY_USER_AT;
        case 3: // DELETED_BY_MODERATION_AT
          return DELETED_BY_MODERATION_AT;
        default:
          return null;
      }
    }

    /** Find the _Fields constant that matches fieldId, throwing an exception if it is not found. */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // For example, findByThriftIdOrThrow(4) gets null from findByThriftId and throws "Field 4
      // doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /** Find the _Fields constant that matches name, or null if its not found. */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __DELETEDBYUSERAT_ISSET_ID = 0;
  /**
   * Bit positions within __isset_bitfield: bit 0 marks deletedByUserAt as set and bit 1 marks
   * deletedByModerationAt; the user field needs no bit because null already encodes its absence.
   */
  private static final int __DELETEDBYMODERATIONAT_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.DELETING_USER,_Fields.DELETED_BY_USER_AT,_Fields.DELETED_BY_MODERATION_AT};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Built in an EnumMap, then wrapped as unmodifiable and registered globally under this class
    // so that generic Thrift code can look up the field metadata.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.DELETING_USER, new FieldMetaData("deletingUser", TFieldRequirementType.OPTIONAL,
        new StructMetaData(TType.STRUCT, UserId.class)));
    tmpMap.put(_Fields.DELETED_BY_USER_AT, new FieldMetaData("deletedByUserAt", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.DELETED_BY_MODERATION_AT, new FieldMetaData("deletedByModerationAt", TFieldRequirementType.OPTIONAL,
        new FieldValueMetaData(TType.I64)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MessageDeletionDetails.class, metaDataMap);
  }

  public MessageDeletionDetails() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MessageDeletionDetails(MessageDeletionDetails other) {
    // Copying the whole bitfield carries the presence of both longs along with their values below.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetDeletingUser()) {
      // A new UserId is built from the other's, so the copy does not hold the same UserId object
      // as the source.
      this.deletingUser = new UserId(other.deletingUser);
    }
    this.deletedByUserAt = other.deletedByUserAt;
    this.deletedByModerationAt = other.deletedByModerationAt;
  }

  @Override
  public MessageDeletionDetails deepCopy() {
    return new MessageDeletionDetails(this);
  }

  @Override
  public void clear() {
    this.deletingUser = null;
    // Both bits are cleared and both values are zeroed, so after clear every field reports unset.
    setDeletedByUserAtIsSet(false);
    this.deletedByUserAt = 0;
    setDeletedByModerationAtIsSet(false);
    this.deletedByModerationAt = 0;
  }

  public UserId getDeletingUser() {
    return this.deletingUser;
  }

  /**
   * No bit is touched; passing null makes the field unset.
   */
  public MessageDeletionDetails setDeletingUser(UserId deletingUser) {
    this.deletingUser = deletingUser;
    return this;
  }

  public void unsetDeletingUser() {
    this.deletingUser = null;
  }

  /** Returns true if field deletingUser is set (has been assigned a value) and false otherwise */
  public boolean isSetDeletingUser() {
    return this.deletingUser != null;
  }

  /**
   * Passing true does nothing here; the field only becomes set by assigning a non-null UserId.
   */
  public void setDeletingUserIsSet(boolean value) {
    if (!value) {
      this.deletingUser = null;
    }
  }

  public long getDeletedByUserAt() {
    return this.deletedByUserAt;
  }

  /**
   * The value is stored first, then bit 0 is raised, so any call through this setter, including
   * with 0, makes the field set.
   */
  public MessageDeletionDetails setDeletedByUserAt(long deletedByUserAt) {
    this.deletedByUserAt = deletedByUserAt;
    setDeletedByUserAtIsSet(true);
    return this;
  }

  public void unsetDeletedByUserAt() {
    // Only the bit is cleared; the old value stays in the field and getDeletedByUserAt still
    // returns it, but equality, hashing, ordering, toString and both writers ignore it.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DELETEDBYUSERAT_ISSET_ID);
  }

  /** Returns true if field deletedByUserAt is set (has been assigned a value) and false otherwise */
  public boolean isSetDeletedByUserAt() {
    return EncodingUtils.testBit(__isset_bitfield, __DELETEDBYUSERAT_ISSET_ID);
  }

  public void setDeletedByUserAtIsSet(boolean value) {
    // EncodingUtils returns a new byte with the one bit changed, so the result must be assigned
    // back.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DELETEDBYUSERAT_ISSET_ID, value);
  }

  public long getDeletedByModerationAt() {
    return this.deletedByModerationAt;
  }

  public MessageDeletionDetails setDeletedByModerationAt(long deletedByModerationAt) {
    this.deletedByModerationAt = deletedByModerationAt;
    setDeletedByModerationAtIsSet(true);
    return this;
  }

  public void unsetDeletedByModerationAt() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DELETEDBYMODERATIONAT_ISSET_ID);
  }

  /** Returns true if field deletedByModerationAt is set (has been assigned a value) and false otherwise */
  public boolean isSetDeletedByModerationAt() {
    return EncodingUtils.testBit(__isset_bitfield, __DELETEDBYMODERATIONAT_ISSET_ID);
  }

  public void setDeletedByModerationAtIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DELETEDBYMODERATIONAT_ISSET_ID, value);
  }

  @Override
  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field; otherwise the long fields expect a Long, which is unboxed,
    // and a value of another type fails with ClassCastException.
    switch (field) {
    case DELETING_USER:
      if (value == null) {
        unsetDeletingUser();
      } else {
        setDeletingUser((UserId)value);
      }
      break;

    case DELETED_BY_USER_AT:
      if (value == null) {
        unsetDeletedByUserAt();
      } else {
        setDeletedByUserAt((Long)value);
      }
      break;

    case DELETED_BY_MODERATION_AT:
      if (value == null) {
        unsetDeletedByModerationAt();
      } else {
        setDeletedByModerationAt((Long)value);
      }
      break;

    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DELETING_USER:
      return getDeletingUser();

    case DELETED_BY_USER_AT:
      // Returns the boxed stored value whether or not the field is set, so an unset field yields 0
      // or the value left by an unset call.
      return getDeletedByUserAt();

    case DELETED_BY_MODERATION_AT:
      return getDeletedByModerationAt();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // A null field is rejected up front, before the switch is reached.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case DELETING_USER:
      return isSetDeletingUser();
    case DELETED_BY_USER_AT:
      return isSetDeletedByUserAt();
    case DELETED_BY_MODERATION_AT:
      return isSetDeletedByModerationAt();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MessageDeletionDetails)
      return this.equals((MessageDeletionDetails)that);
    return false;
  }

  public boolean equals(MessageDeletionDetails that) {
    if (that == null)
      return false;

    // A value is compared only when both sides have it; when both lack a field it counts as equal
    // whatever long is stored underneath, and when only one side has it the result is false.
    boolean this_present_deletingUser = true && this.isSetDeletingUser();
    boolean that_present_deletingUser = true && that.isSetDeletingUser();
    if (this_present_deletingUser || that_present_deletingUser) {
      if (!(this_present_deletingUser && that_present_deletingUser))
        return false;
      if (!this.deletingUser.equals(that.deletingUser))
        return false;
    }

    boolean this_present_deletedByUserAt = true && this.isSetDeletedByUserAt();
    boolean that_present_deletedByUserAt = true && that.isSetDeletedByUserAt();
    if (this_present_deletedByUserAt || that_present_deletedByUserAt) {
      if (!(this_present_deletedByUserAt && that_present_deletedByUserAt))
        return false;
      if (this.deletedByUserAt != that.deletedByUserAt)
        return false;
    }

    boolean this_present_deletedByModerationAt = true && this.isSetDeletedByModerationAt();
    boolean that_present_deletedByModerationAt = true && that.isSetDeletedByModerationAt();
    if (this_present_deletedByModerationAt || that_present_deletedByModerationAt) {
      if (!(this_present_deletedByModerationAt && that_present_deletedByModerationAt))
        return false;
      if (this.deletedByModerationAt != that.deletedByModerationAt)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each field adds its presence flag and, only when set, its value, so two
    // objects that are equal but differ in an unset long's stored value still hash the same.
    List<Object> list = new ArrayList<Object>();

    boolean present_deletingUser = true && (isSetDeletingUser());
    list.add(present_deletingUser);
    if (present_deletingUser)
      list.add(deletingUser);

    boolean present_deletedByUserAt = true && (isSetDeletedByUserAt());
    list.add(present_deletedByUserAt);
    if (present_deletedByUserAt)
      list.add(deletedByUserAt);

    boolean present_deletedByModerationAt = true && (isSetDeletedByModerationAt());
    list.add(present_deletedByModerationAt);
    if (present_deletedByModerationAt)
      list.add(deletedByModerationAt);

    return list.hashCode();
  }

  @Override
  public int compareTo(MessageDeletionDetails other) {
    // Instances of different classes are ordered by class name, so the field-by-field checks below
    // only run between objects of the same class.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an unset field sorts before a set one; for
    // example, if this lacks deletingUser and other has it, the result is -1.
    lastComparison = Boolean.valueOf(isSetDeletingUser()).compareTo(other.isSetDeletingUser());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeletingUser()) {
      lastComparison = TBaseHelper.compareTo(this.deletingUser, other.deletingUser);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDeletedByUserAt()).compareTo(other.isSetDeletedByUserAt());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeletedByUserAt()) {
      // This line is reached only when both sides have the field, because any difference in
      // presence has already returned.
      lastComparison = TBaseHelper.compareTo(this.deletedByUserAt, other.deletedByUserAt);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDeletedByModerationAt()).compareTo(other.isSetDeletedByModerationAt());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeletedByModerationAt()) {
      lastComparison = TBaseHelper.compareTo(this.deletedByModerationAt, other.deletedByModerationAt);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Delegates to the scheme registered for the protocol's scheme class; the chosen scheme fills
    // this object in place.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only the set fields in id order, separated by ", "; for example, with just
    // deletedByUserAt set to 5 the result is MessageDeletionDetails(deletedByUserAt:5).
    StringBuilder sb = new StringBuilder("MessageDeletionDetails(");
    boolean first = true;

    if (isSetDeletingUser()) {
      sb.append("deletingUser:");
      if (this.deletingUser == null) {
        sb.append("null");
      } else {
        sb.append(this.deletingUser);
      }
      first = false;
    }
    if (isSetDeletedByUserAt()) {
      if (!first) sb.append(", ");
      sb.append("deletedByUserAt:");
      sb.append(this.deletedByUserAt);
      first = false;
    }
    if (isSetDeletedByModerationAt()) {
      if (!first) sb.append(", ");
      sb.append("deletedByModerationAt:");
      sb.append(this.deletedByModerationAt);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so validation only passes down to the nested UserId when one is present.
   */
  public void validate() throws TException {
    if (deletingUser != null) {
      deletingUser.validate();
    }
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // The object stream is wrapped in a compact-protocol transport, so Java serialization stores
      // the Thrift encoding rather than the raw fields.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java deserialization skips field initializers, so the isset flags are reset here.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class MessageDeletionDetailsStandardSchemeFactory implements SchemeFactory {
    public MessageDeletionDetailsStandardScheme createScheme() {
      return new MessageDeletionDetailsStandardScheme();
    }

    @Override
    public IScheme getScheme() {
      return createScheme();
    }
  }

  /**
   * Writes each set field tagged with its id and type, which lets a reader skip fields it does not
   * know.
   */
  private static class MessageDeletionDetailsStandardScheme extends StandardScheme {

    // a writes the struct, b reads it
    @Override
    public void write(TProtocol prot, TBase struct) throws TException {
      writeFields(prot, (MessageDeletionDetails) struct);
    }

    @Override
    public void read(TProtocol prot, TBase struct) throws TException {
      readFields(prot, (MessageDeletionDetails) struct);
    }

    /**
     * Reads field headers until the stop marker; fields missing from the input keep whatever this
     * struct already held, which is why readObject clears the bitfield first.
     */
    public void readFields(TProtocol iprot, MessageDeletionDetails struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // DELETING_USER
            if (schemeField.type == TType.STRUCT) {
              // A fresh UserId is created for each occurrence instead of reading into any existing
              // one.
              struct.deletingUser = new UserId();
              struct.deletingUser.read(iprot);
              struct.setDeletingUserIsSet(true);
            } else {
              // A known id arriving with an unexpected wire type is skipped rather than misread.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DELETED_BY_USER_AT
            if (schemeField.type == TType.I64) {
              struct.deletedByUserAt = iprot.readI64();
              struct.setDeletedByUserAtIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DELETED_BY_MODERATION_AT
            if (schemeField.type == TType.I64) {
              struct.deletedByModerationAt = iprot.readI64();
              struct.setDeletedByModerationAtIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // An unknown id is skipped whole, so data with extra fields can still be read.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Validation runs only after the whole struct has been consumed, so the protocol is left
      // positioned past the struct end even when it fails.
      struct.validate();
    }

    public void writeFields(TProtocol oprot, MessageDeletionDetails struct) throws TException {
      // Validation runs before any bytes are written, so a failure leaves nothing partial on the
      // protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.deletingUser != null) {
        if (struct.isSetDeletingUser()) {
          oprot.writeFieldBegin(DELETING_USER_FIELD_DESC);
          struct.deletingUser.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetDeletedByUserAt()) {
        oprot.writeFieldBegin(DELETED_BY_USER_AT_FIELD_DESC);
        oprot.writeI64(struct.deletedByUserAt);
        oprot.writeFieldEnd();
      }
      if (struct.isSetDeletedByModerationAt()) {
        oprot.writeFieldBegin(DELETED_BY_MODERATION_AT_FIELD_DESC);
        oprot.writeI64(struct.deletedByModerationAt);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the loop in readFields.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class MessageDeletionDetailsTupleSchemeFactory implements SchemeFactory {
    public MessageDeletionDetailsTupleScheme createScheme() {
      return new MessageDeletionDetailsTupleScheme();
    }

    @Override
    public IScheme getScheme() {
      return createScheme();
    }
  }

  /**
   * Sends no field ids or types, only a presence header and the values in a fixed order, so both
   * sides must share this exact field list and order.
   */
  private static class MessageDeletionDetailsTupleScheme extends TupleScheme<MessageDeletionDetails> {

    @Override
    public void write(TProtocol prot, MessageDeletionDetails struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for the field at position i in id order: 0 for deletingUser, 1 for
      // deletedByUserAt and 2 for deletedByModerationAt.
      BitSet optionals = new BitSet();
      if (struct.isSetDeletingUser()) {
        optionals.set(0);
      }
      if (struct.isSetDeletedByUserAt()) {
        optionals.set(1);
      }
      if (struct.isSetDeletedByModerationAt()) {
        optionals.set(2);
      }
      // For example, with only deletedByUserAt set, the header holds just bit 1 and a single i64
      // follows.
      oprot.writeBitSet(optionals, 3);
      // Values follow the header in the same order as the bits; read must consume them in this
      // order.
      if (struct.isSetDeletingUser()) {
        struct.deletingUser.write(oprot);
      }
      if (struct.isSetDeletedByUserAt()) {
        oprot.writeI64(struct.deletedByUserAt);
      }
      if (struct.isSetDeletedByModerationAt()) {
        oprot.writeI64(struct.deletedByModerationAt);
      }
    }

    @Override
    public void read(TProtocol prot, MessageDeletionDetails struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same three-bit header, then only the values whose bits are set, in bit order.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.deletingUser = new UserId();
        struct.deletingUser.read(iprot);
        struct.setDeletingUserIsSet(true);
      }
      if (incoming.get(1)) {
        struct.deletedByUserAt = iprot.readI64();
        struct.setDeletedByUserAtIsSet(true);
      }
      if (incoming.get(2)) {
        struct.deletedByModerationAt = iprot.readI64();
        struct.setDeletedByModerationAtIsSet(true);
      }
    }
  }

}
