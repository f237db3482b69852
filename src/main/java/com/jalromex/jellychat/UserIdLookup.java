/*
 * Holds one optional UserIdLookupFromExisting inside a struct that Apache Thrift can encode and
 * decode. The field counts as present only when its reference is non-null. Equality, hashing,
 * ordering, toString and both encoders all use that test. Work on the nested value is handed to
 * its own copy constructor, read, write, validate, equals and compareTo. The read and write
 * methods choose the tagged standard scheme or the bitset-prefixed tuple scheme by the protocol's
 * scheme class, and Java serialization reuses the compact protocol.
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

public class UserIdLookup implements Serializable, Cloneable, Comparable<UserIdLookup>, TBase<UserIdLookup, UserIdLookup._Fields> {
  /**
   * Struct name passed to writeStructBegin in the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("UserIdLookup");

  /**
   * Field id 1 with wire type STRUCT. The standard reader takes field 1 only when its wire type is
   * STRUCT.
   */
  private static final TField FROM_EXISTING_FIELD_DESC = new TField("fromExisting", TType.STRUCT, (short)1);

  /**
   * Looked up by the protocol's getScheme() result in read and write, so only the standard and
   * tuple schemes registered here are served.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new UserIdLookupStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UserIdLookupTupleSchemeFactory());
  }

  /**
   * Null means unset. Presence has no separate flag, so assigning a non-null value is what makes
   * the field present.
   */
  public UserIdLookupFromExisting fromExisting; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Id 1 must stay consistent with FROM_EXISTING_FIELD_DESC, findByThriftId and the case 1
     * branch of the standard reader.
     */
    FROM_EXISTING((short)1, "fromExisting");

    /**
     * Filled from each constant's field name on enum load, so findByName("fromExisting") gives
     * FROM_EXISTING and any other name gives null.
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
      // findByThriftId(1) gives FROM_EXISTING. Any other id gives null, which fieldForId returns
      // unchanged.
      switch(fieldId) {
        case 1: // FROM_EXISTING
          return FROM_EXISTING;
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
      // For example, an id of 7 throws IllegalArgumentException with the message "Field 7 doesn't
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
   * FROM_EXISTING is the only field and is listed here as optional, matching its OPTIONAL
   * requirement in metaDataMap.
   */
  private static final _Fields optionals[] = {_Fields.FROM_EXISTING};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Built in an EnumMap, wrapped unmodifiable, and registered with FieldMetaData so this class's
    // field description can be looked up.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.FROM_EXISTING, new FieldMetaData("fromExisting", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, UserIdLookupFromExisting.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(UserIdLookup.class, metaDataMap);
  }

  public UserIdLookup() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public UserIdLookup(UserIdLookup other) {
    // Copies the nested value with its own copy constructor, so the two lookups do not share that
    // instance. An unset source leaves fromExisting null.
    if (other.isSetFromExisting()) {
      this.fromExisting = new UserIdLookupFromExisting(other.fromExisting);
    }
  }

  public UserIdLookup deepCopy() {
    return new UserIdLookup(this);
  }

  @Override
  public void clear() {
    // Returns the struct to the unset state of the no-argument constructor.
    this.fromExisting = null;
  }

  public UserIdLookupFromExisting getFromExisting() {
    return this.fromExisting;
  }

  /**
   * Keeps the given reference without copying it. Null behaves like unsetFromExisting. Returns
   * this for chaining.
   */
  public UserIdLookup setFromExisting(UserIdLookupFromExisting fromExisting) {
    this.fromExisting = fromExisting;
    return this;
  }

  public void unsetFromExisting() {
    this.fromExisting = null;
  }

  /** Returns true if field fromExisting is set (has been assigned a value) and false otherwise */
  public boolean isSetFromExisting() {
    return this.fromExisting != null;
  }

  /**
   * Only false changes anything. The readers assign fromExisting before calling this with true,
   * since presence comes from the reference.
   */
  public void setFromExistingIsSet(boolean value) {
    if (!value) {
      this.fromExisting = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case FROM_EXISTING:
      // A null value unsets the field. Any other value is cast to UserIdLookupFromExisting, so a
      // value of another type throws ClassCastException.
      if (value == null) {
        unsetFromExisting();
      } else {
        setFromExisting((UserIdLookupFromExisting)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case FROM_EXISTING:
      return getFromExisting();

    }
    // Reached only if a constant is added without a matching case. A null field fails earlier, in
    // the switch.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly rather than letting the switch throw NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case FROM_EXISTING:
      return isSetFromExisting();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof UserIdLookup)
      return this.equals((UserIdLookup)that);
    return false;
  }

  public boolean equals(UserIdLookup that) {
    if (that == null)
      return false;

    boolean this_present_fromExisting = true && this.isSetFromExisting();
    boolean that_present_fromExisting = true && that.isSetFromExisting();
    // Two unset lookups are equal, and exactly one set means unequal. When both are set, the
    // nested values' equals decides.
    if (this_present_fromExisting || that_present_fromExisting) {
      if (!(this_present_fromExisting && that_present_fromExisting))
        return false;
      if (!this.fromExisting.equals(that.fromExisting))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the presence flag and, when set, the nested value, so lookups that are equal by the
    // rules above hash alike.
    List<Object> list = new ArrayList<Object>();

    boolean present_fromExisting = true && (isSetFromExisting());
    list.add(present_fromExisting);
    if (present_fromExisting)
      list.add(fromExisting);

    return list.hashCode();
  }

  @Override
  public int compareTo(UserIdLookup other) {
    // Different runtime classes are ordered by class name before fields are compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set, because false compared with true gives -1.
    lastComparison = Boolean.valueOf(isSetFromExisting()).compareTo(other.isSetFromExisting());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFromExisting()) {
      // Both values are non-null here, and TBaseHelper.compareTo defers to the nested compareTo.
      lastComparison = TBaseHelper.compareTo(this.fromExisting, other.fromExisting);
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
    // Picks the scheme for the protocol and decodes into this instance. fromExisting is assigned
    // only when the input carries it.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("UserIdLookup(");
    boolean first = true;

    // Gives "UserIdLookup()" when unset. When set, the nested value's text appears after
    // "fromExisting:".
    if (isSetFromExisting()) {
      sb.append("fromExisting:");
      if (this.fromExisting == null) {
        sb.append("null");
      } else {
        sb.append(this.fromExisting);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * There are no required fields here. The only work is delegating to the nested value's validate
   * when present, which standard read and write both trigger.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (fromExisting != null) {
      fromExisting.validate();
    }
  }

  /**
   * Writes the compact-protocol encoding into the Java object stream, wrapping TException in
   * IOException because writeObject may only throw IOException. readObject decodes the same form.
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

  private static class UserIdLookupStandardSchemeFactory implements SchemeFactory {
    public UserIdLookupStandardScheme getScheme() {
      return new UserIdLookupStandardScheme();
    }
  }

  private static class UserIdLookupStandardScheme extends StandardScheme<UserIdLookup> {

    public void read(TProtocol iprot, UserIdLookup struct) throws TException {
      TField schemeField;
      // Loops over fields until STOP. Unknown ids, or field 1 with a non-STRUCT wire type, are
      // skipped, so unexpected fields from a peer do not abort decoding.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FROM_EXISTING
            if (schemeField.type == TType.STRUCT) {
              // A new nested instance is made for each occurrence, so a repeated field 1 replaces
              // the earlier one.
              struct.fromExisting = new UserIdLookupFromExisting();
              struct.fromExisting.read(iprot);
              struct.setFromExistingIsSet(true);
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

    public void write(TProtocol oprot, UserIdLookup struct) throws TException {
      // Validation runs before any output, so a nested failure aborts without a partial struct.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset field is omitted entirely, and a reader then leaves fromExisting null.
      if (struct.fromExisting != null) {
        if (struct.isSetFromExisting()) {
          oprot.writeFieldBegin(FROM_EXISTING_FIELD_DESC);
          struct.fromExisting.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class UserIdLookupTupleSchemeFactory implements SchemeFactory {
    public UserIdLookupTupleScheme getScheme() {
      return new UserIdLookupTupleScheme();
    }
  }

  private static class UserIdLookupTupleScheme extends TupleScheme<UserIdLookup> {

    @Override
    public void write(TProtocol prot, UserIdLookup struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The tuple form has no field ids or types, so writer and reader must agree on field order.
      // Bit 0 records whether the nested value follows.
      BitSet optionals = new BitSet();
      if (struct.isSetFromExisting()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetFromExisting()) {
        struct.fromExisting.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, UserIdLookup struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width 1 must match writeBitSet above. When bit 0 is clear, fromExisting is not
      // assigned.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.fromExisting = new UserIdLookupFromExisting();
        struct.fromExisting.read(iprot);
        struct.setFromExistingIsSet(true);
      }
    }
  }

}
