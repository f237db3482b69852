/*
 * Holds a response made of an optional list of user topic comments and an optional trimmedToLatest
 * flag, and moves it through Apache Thrift protocols and Java serialization. Presence is tracked
 * two ways: a null list means the list is unset, while the primitive flag has its own bit in
 * __isset_bitfield. read and write look up a scheme by protocol kind in the static schemes map and
 * hand off to either the field-tagged standard scheme or the compact tuple scheme. equals,
 * hashCode, compareTo and toString all follow the same presence rules, so an unset field is
 * ignored rather than compared by its default value.
 */
package com.jalromex.jellychat;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Implements TBase so Thrift protocols, the Comparable contract and Java serialization all go
 * through the same read, write and presence methods below.
 */
public class GetUserTopicCommentsResponse implements org.apache.thrift.TBase<GetUserTopicCommentsResponse, GetUserTopicCommentsResponse._Fields>, java.io.Serializable, Cloneable, Comparable<GetUserTopicCommentsResponse> {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("GetUserTopicCommentsResponse");

  /**
   * The field ids 1 and 2 set here are what the standard scheme writes on the wire and matches in
   * readStruct, so they must stay in step with _Fields and the switch there.
   */
  private static final org.apache.thrift.protocol.TField USER_TOPIC_COMMENTS_FIELD_DESC = new org.apache.thrift.protocol.TField("userTopicComments", (byte) 15, (short)1);
  private static final org.apache.thrift.protocol.TField TRIMMED_TO_LATEST_FIELD_DESC = new org.apache.thrift.protocol.TField("trimmedToLatest", (byte) 2, (short)2);

  /**
   * Maps each scheme class a protocol can report from getScheme() to the factory that builds the
   * matching reader and writer; read and write depend on both entries being present.
   */
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new GetUserTopicCommentsResponseStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new GetUserTopicCommentsResponseTupleSchemeFactory());
  }

  /**
   * Unset is represented by null alone, so no isset bit is kept for this list.
   */
  public List<UserTopicComment> userTopicComments; // optional
  /**
   * A primitive cannot be null, so whether this flag is set is tracked separately in
   * __isset_bitfield; assigning the public field directly does not set that bit, and writers will
   * then omit the value.
   */
  public boolean trimmedToLatest; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    USER_TOPIC_COMMENTS((short)1, "userTopicComments"),
    TRIMMED_TO_LATEST((short)2, "trimmedToLatest");

    /**
     * Filled once in the static block below from every constant, so findByName works by wire name
     * in constant time.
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
      // Unknown ids return null rather than throwing, which lets readers skip fields they do not
      // recognise.
      switch(fieldId) {
        case 1: // USER_TOPIC_COMMENTS
          return USER_TOPIC_COMMENTS;
        case 2: // TRIMMED_TO_LATEST
          return TRIMMED_TO_LATEST;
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

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __TRIMMEDTOLATEST_ISSET_ID = 0;
  /**
   * Only bit 0 (__TRIMMEDTOLATEST_ISSET_ID) is used; the remaining bits of the byte stay zero.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.USER_TOPIC_COMMENTS,_Fields.TRIMMED_TO_LATEST};
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // Both fields are registered with the same requirement code, matching the optional markers on
    // the fields; the list entry also records its element struct class so reflective tools can
    // walk nested comments.
    tmpMap.put(_Fields.USER_TOPIC_COMMENTS, new org.apache.thrift.meta_data.FieldMetaData("userTopicComments", (byte) 2, 
        new org.apache.thrift.meta_data.ListMetaData((byte) 15, 
            new org.apache.thrift.meta_data.StructMetaData((byte) 12, UserTopicComment.class))));
    tmpMap.put(_Fields.TRIMMED_TO_LATEST, new org.apache.thrift.meta_data.FieldMetaData("trimmedToLatest", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map globally under this class so Thrift metadata lookups can find it without
    // an instance.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(GetUserTopicCommentsResponse.class, metaDataMap);
  }

  public GetUserTopicCommentsResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GetUserTopicCommentsResponse(GetUserTopicCommentsResponse other) {
    // Copying the bitfield carries over whether trimmedToLatest is set, not just its value.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetUserTopicComments()) {
      // Each element is rebuilt through the UserTopicComment copy constructor, so changes to the
      // copy's comments do not touch the source list's elements.
      List<UserTopicComment> __this__userTopicComments = new ArrayList<UserTopicComment>(other.userTopicComments.size());
      for (UserTopicComment other_element : other.userTopicComments) {
        __this__userTopicComments.add(new UserTopicComment(other_element));
      }
      this.userTopicComments = __this__userTopicComments;
    }
    this.trimmedToLatest = other.trimmedToLatest;
  }

  public GetUserTopicCommentsResponse deepCopy() {
    return new GetUserTopicCommentsResponse(this);
  }

  @Override
  public void clear() {
    // Returns the struct to the state of a new instance: list unset, flag unset and false.
    this.userTopicComments = null;
    setTrimmedToLatestIsSet(false);
    this.trimmedToLatest = false;
  }

  public int getUserTopicCommentsSize() {
    return (this.userTopicComments == null) ? 0 : this.userTopicComments.size();
  }

  public java.util.Iterator<UserTopicComment> getUserTopicCommentsIterator() {
    // Returns null rather than an empty iterator when the list is unset, so callers must check
    // before iterating.
    return (this.userTopicComments == null) ? null : this.userTopicComments.iterator();
  }

  public void addToUserTopicComments(UserTopicComment elem) {
    // Adding to an unset list creates it first, which also makes isSetUserTopicComments true from
    // then on.
    if (this.userTopicComments == null) {
      this.userTopicComments = new ArrayList<UserTopicComment>();
    }
    this.userTopicComments.add(elem);
  }

  public List<UserTopicComment> getUserTopicComments() {
    return this.userTopicComments;
  }

  public GetUserTopicCommentsResponse setUserTopicComments(List<UserTopicComment> userTopicComments) {
    // Passing null here is the same as unsetting the field.
    this.userTopicComments = userTopicComments;
    return this;
  }

  public void unsetUserTopicComments() {
    this.userTopicComments = null;
  }

  /** Returns true if field userTopicComments is set (has been assigned a value) and false otherwise */
  public boolean isSetUserTopicComments() {
    return this.userTopicComments != null;
  }

  public void setUserTopicCommentsIsSet(boolean value) {
    // Passing true does nothing, because the list only counts as set once it is non-null.
    if (!value) {
      this.userTopicComments = null;
    }
  }

  public boolean isTrimmedToLatest() {
    return this.trimmedToLatest;
  }

  public GetUserTopicCommentsResponse setTrimmedToLatest(boolean trimmedToLatest) {
    this.trimmedToLatest = trimmedToLatest;
    // Setting the value also marks the field present, which is what makes writers include it.
    setTrimmedToLatestIsSet(true);
    return this;
  }

  public void unsetTrimmedToLatest() {
    // Clears only the presence bit; the stored boolean keeps its last value but is ignored by
    // equals, hashCode, compareTo and the writers.
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __TRIMMEDTOLATEST_ISSET_ID);
  }

  /** Returns true if field trimmedToLatest is set (has been assigned a value) and false otherwise */
  public boolean isSetTrimmedToLatest() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __TRIMMEDTOLATEST_ISSET_ID);
  }

  public void setTrimmedToLatestIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __TRIMMEDTOLATEST_ISSET_ID, value);
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case USER_TOPIC_COMMENTS:
      // A null value means unset for either field; for the flag a non-null value must be a
      // Boolean, which is unboxed by the cast.
      if (value == null) {
        unsetUserTopicComments();
      } else {
        setUserTopicComments((List<UserTopicComment>)value);
      }
      break;

    case TRIMMED_TO_LATEST:
      if (value == null) {
        unsetTrimmedToLatest();
      } else {
        setTrimmedToLatest((Boolean)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case USER_TOPIC_COMMENTS:
      return getUserTopicComments();

    case TRIMMED_TO_LATEST:
      // Returns the stored boolean even when the flag is unset, so an unset flag reads as false
      // here; use isSet to tell the cases apart.
      return Boolean.valueOf(isTrimmedToLatest());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected up front instead of failing inside the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case USER_TOPIC_COMMENTS:
      return isSetUserTopicComments();
    case TRIMMED_TO_LATEST:
      return isSetTrimmedToLatest();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetUserTopicCommentsResponse)
      return this.equals((GetUserTopicCommentsResponse)that);
    return false;
  }

  public boolean equals(GetUserTopicCommentsResponse that) {
    if (that == null)
      return false;

    boolean this_present_userTopicComments = true && this.isSetUserTopicComments();
    boolean that_present_userTopicComments = true && that.isSetUserTopicComments();
    // Two structs match on a field only if both have it or neither has it; when both lack it, any
    // stored value is not compared.
    if (this_present_userTopicComments || that_present_userTopicComments) {
      if (!(this_present_userTopicComments && that_present_userTopicComments))
        return false;
      // List equality delegates to each UserTopicComment's equals, in order.
      if (!this.userTopicComments.equals(that.userTopicComments))
        return false;
    }

    boolean this_present_trimmedToLatest = true && this.isSetTrimmedToLatest();
    boolean that_present_trimmedToLatest = true && that.isSetTrimmedToLatest();
    if (this_present_trimmedToLatest || that_present_trimmedToLatest) {
      if (!(this_present_trimmedToLatest && that_present_trimmedToLatest))
        return false;
      // Reached only when both sides have the flag set, so a leftover value behind an unset bit
      // cannot make two structs differ.
      if (this.trimmedToLatest != that.trimmedToLatest)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_userTopicComments = true && (isSetUserTopicComments());
    // A presence flag is added before each value so the hash agrees with equals, where unset
    // fields are skipped.
    list.add(Boolean.valueOf(present_userTopicComments));
    if (present_userTopicComments)
      list.add(userTopicComments);

    boolean present_trimmedToLatest = true && (isSetTrimmedToLatest());
    list.add(Boolean.valueOf(present_trimmedToLatest));
    if (present_trimmedToLatest)
      list.add(Boolean.valueOf(trimmedToLatest));

    return list.hashCode();
  }

  @Override
  public int compareTo(GetUserTopicCommentsResponse other) {
    // Different runtime classes are ordered by class name so the comparison stays total across
    // subclasses.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared before values, so unset sorts first: if this list is unset and the
    // other's is set, false compared with true gives a negative result.
    lastComparison = Boolean.valueOf(isSetUserTopicComments()).compareTo(other.isSetUserTopicComments());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserTopicComments()) {
      // TBaseHelper compares the two lists element by element, and their sizes, to break ties
      // between present lists.
      lastComparison = TBaseHelper.compareTo(this.userTopicComments, other.userTopicComments);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTrimmedToLatest()).compareTo(other.isSetTrimmedToLatest());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTrimmedToLatest()) {
      // Reached only when both flags are set; false orders before true.
      lastComparison = TBaseHelper.compareTo(this.trimmedToLatest, other.trimmedToLatest);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // The protocol names the scheme class it wants, and the matching factory from the schemes map
    // builds a fresh scheme to fill this instance.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Unset fields are left out, so a struct with only the flag set and true prints as
    // GetUserTopicCommentsResponse(trimmedToLatest:true).
    StringBuilder sb = new StringBuilder("GetUserTopicCommentsResponse(");
    boolean first = true;

    if (isSetUserTopicComments()) {
      sb.append("userTopicComments:");
      if (this.userTopicComments == null) {
        sb.append("null");
      } else {
        sb.append(this.userTopicComments);
      }
      first = false;
    }
    if (isSetTrimmedToLatest()) {
      if (!first) sb.append(", ");
      sb.append("trimmedToLatest:");
      sb.append(this.trimmedToLatest);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Called at both ends of the standard scheme; it does nothing because neither field is required.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes the struct as compact-protocol bytes straight into the object
      // stream.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      // Thrift failures are wrapped so they surface as the IOException Java serialization expects.
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Deserialization bypasses field initializers, so reset the isset flags explicitly.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class GetUserTopicCommentsResponseStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public org.apache.thrift.scheme.IScheme getScheme() {
      return createScheme();
    }

    public GetUserTopicCommentsResponseStandardScheme createScheme() {
      return new GetUserTopicCommentsResponseStandardScheme();
    }
  }

  private static class GetUserTopicCommentsResponseStandardScheme extends org.apache.thrift.scheme.StandardScheme {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
      writeStruct(oprot, (GetUserTopicCommentsResponse) struct);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
      readStruct(iprot, (GetUserTopicCommentsResponse) struct);
    }

    public void readStruct(org.apache.thrift.protocol.TProtocol iprot, GetUserTopicCommentsResponse struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // A field header whose type is 0 is the stop marker that writeStruct emits after the last
        // field, ending the loop.
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // USER_TOPIC_COMMENTS
            // A field whose id matches but whose wire type does not is skipped instead of raising
            // an error.
            if (schemeField.type == 15) {
              {
                org.apache.thrift.protocol.TList _list54 = iprot.readListBegin();
                // The size in the list header is used as the starting capacity, and exactly that
                // many elements are then read.
                struct.userTopicComments = new ArrayList<UserTopicComment>(_list54.size);
                for (int _i55 = 0; _i55 < _list54.size; ++_i55)
                {
                  UserTopicComment _elem56;
                  _elem56 = new UserTopicComment();
                  _elem56.read(iprot);
                  struct.userTopicComments.add(_elem56);
                }
                iprot.readListEnd();
              }
              // With a non-null list this call has no effect, but it keeps each read field
              // followed by a presence update.
              struct.setUserTopicCommentsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TRIMMED_TO_LATEST
            if (schemeField.type == 2) {
              struct.trimmedToLatest = iprot.readBool();
              struct.setTrimmedToLatestIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids other than 1 and 2 are skipped by type, so data carrying extra fields can still be
          // read.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Validation runs only after the whole struct, including its stop marker, has been consumed.
      struct.validate();
    }

    public void writeStruct(org.apache.thrift.protocol.TProtocol oprot, GetUserTopicCommentsResponse struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The null check and isSetUserTopicComments test the same condition, so an unset list is
      // simply not written.
      if (struct.userTopicComments != null) {
        if (struct.isSetUserTopicComments()) {
          oprot.writeFieldBegin(USER_TOPIC_COMMENTS_FIELD_DESC);
          {
            // The list header records element type and count before the elements, matching what
            // readListBegin consumes in readStruct.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, struct.userTopicComments.size()));
            for (UserTopicComment _iter57 : struct.userTopicComments)
            {
              _iter57.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // The flag is written only when its presence bit is set, never just because its value is
      // true.
      if (struct.isSetTrimmedToLatest()) {
        oprot.writeFieldBegin(TRIMMED_TO_LATEST_FIELD_DESC);
        oprot.writeBool(struct.trimmedToLatest);
        oprot.writeFieldEnd();
      }
      // The stop marker is what lets a reader tell the end of this struct from another field.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetUserTopicCommentsResponseTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public org.apache.thrift.scheme.IScheme getScheme() {
      return createScheme();
    }

    public GetUserTopicCommentsResponseTupleScheme createScheme() {
      return new GetUserTopicCommentsResponseTupleScheme();
    }
  }

  private static class GetUserTopicCommentsResponseTupleScheme extends org.apache.thrift.scheme.TupleScheme<GetUserTopicCommentsResponse> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, GetUserTopicCommentsResponse struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 stands for the list and bit 1 for the flag; the bitset is written first so the
      // reader knows which values follow.
      BitSet optionals = new BitSet();
      if (struct.isSetUserTopicComments()) {
        optionals.set(0);
      }
      if (struct.isSetTrimmedToLatest()) {
        optionals.set(1);
      }
      // No field ids or types follow, so both sides must agree on field order; with only the flag
      // set, the output is the two-bit header with bit 1 on, then one bool.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetUserTopicComments()) {
        {
          // The count is written as a plain i32 with no element type, since the reader always
          // assumes struct elements.
          oprot.writeI32(struct.userTopicComments.size());
          for (UserTopicComment _iter58 : struct.userTopicComments)
          {
            _iter58.write(oprot);
          }
        }
      }
      if (struct.isSetTrimmedToLatest()) {
        oprot.writeBool(struct.trimmedToLatest);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, GetUserTopicCommentsResponse struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same two-bit header the writer sent and then only the values it marks, in the
      // same order.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        {
          // The element type is fixed to the struct code here and only the count comes from the
          // stream.
          org.apache.thrift.protocol.TList _list59 = new org.apache.thrift.protocol.TList((byte) 12, iprot.readI32());
          struct.userTopicComments = new ArrayList<UserTopicComment>(_list59.size);
          for (int _i60 = 0; _i60 < _list59.size; ++_i60)
          {
            UserTopicComment _elem61;
            _elem61 = new UserTopicComment();
            _elem61.read(iprot);
            struct.userTopicComments.add(_elem61);
          }
        }
        struct.setUserTopicCommentsIsSet(true);
      }
      if (incoming.get(1)) {
        // When bit 1 is clear the flag keeps its current value and presence, as nothing is read
        // for it.
        struct.trimmedToLatest = iprot.readBool();
        struct.setTrimmedToLatestIsSet(true);
      }
    }
  }

}
