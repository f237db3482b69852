/*
 * Holds one optional BlacklistedItemDetails value and moves it to and from Thrift protocols. read
 * and write look up a factory in the static schemes map by the protocol's scheme class. The
 * standard scheme writes a tagged field with id 1 and reads fields until a STOP marker. The tuple
 * scheme writes a one-bit presence mask followed by the nested struct. Whether details is present
 * is just whether the reference is non-null, so equals, hashCode, compareTo, toString and both
 * schemes all branch on that one test, and Java serialization reuses the same read and write
 * through a compact protocol.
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

/**
 * Implements TBase so generic Thrift code can read, write, copy and compare it through the _Fields
 * keys; its natural ordering puts an item with no details before one that has them.
 */
public class BlacklistedItem implements Serializable, Cloneable, Comparable<BlacklistedItem>, TBase<BlacklistedItem, BlacklistedItem._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("BlacklistedItem");

  /**
   * Header written before the nested struct in the standard scheme; id 1 must match the case in
   * findByThriftId and in the standard read switch, or the field is skipped when read back.
   */
  private static final TField DETAILS_FIELD_DESC = new TField("details", TType.STRUCT, (short)1);

  /**
   * Keyed by the scheme class a protocol reports from getScheme; only the standard and tuple
   * schemes are registered, and each read or write call gets a new scheme object from the matching
   * factory.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new BlacklistedItemStandardSchemeFactory());
    schemes.put(TupleScheme.class, new BlacklistedItemTupleSchemeFactory());
  }

  /**
   * Null means unset; there is no separate isset flag, so setDetails(null) has the same effect as
   * unsetDetails.
   */
  public BlacklistedItemDetails details; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * The short is the wire tag matched by findByThriftId, the string the key findByName looks up.
     */
    DETAILS((short)1, "details");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Fills the name index once at class load, so findByName is a plain map lookup afterwards.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // DETAILS
          return DETAILS;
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

  private static final _Fields optionals[] = {_Fields.DETAILS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Marked OPTIONAL, and its type entry names the BlacklistedItemDetails class so metadata
    // walkers can step into the nested struct.
    tmpMap.put(_Fields.DETAILS, new FieldMetaData("details", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, BlacklistedItemDetails.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class in FieldMetaData's global table so it can be looked up by
    // class.
    FieldMetaData.addStructMetaDataMap(BlacklistedItem.class, metaDataMap);
  }

  public BlacklistedItem() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public BlacklistedItem(BlacklistedItem other) {
    // Copies through the BlacklistedItemDetails copy constructor instead of sharing the reference,
    // so later changes to other.details do not show in this copy; an unset source leaves details
    // null.
    if (other.isSetDetails()) {
      this.details = new BlacklistedItemDetails(other.details);
    }
  }

  public BlacklistedItem deepCopy() {
    return new BlacklistedItem(this);
  }

  @Override
  public void clear() {
    this.details = null;
  }

  public BlacklistedItemDetails getDetails() {
    return this.details;
  }

  public BlacklistedItem setDetails(BlacklistedItemDetails details) {
    this.details = details;
    return this;
  }

  public void unsetDetails() {
    this.details = null;
  }

  /** Returns true if field details is set (has been assigned a value) and false otherwise */
  public boolean isSetDetails() {
    return this.details != null;
  }

  /**
   * Passing true does nothing, because presence follows from the reference itself; only false
   * clears the value.
   */
  public void setDetailsIsSet(boolean value) {
    if (!value) {
      this.details = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case DETAILS:
      // A null value unsets the field; any other value must be a BlacklistedItemDetails or the
      // cast throws ClassCastException.
      if (value == null) {
        unsetDetails();
      } else {
        setDetails((BlacklistedItemDetails)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DETAILS:
      return getDetails();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case DETAILS:
      return isSetDetails();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof BlacklistedItem)
      return this.equals((BlacklistedItem)that);
    return false;
  }

  public boolean equals(BlacklistedItem that) {
    if (that == null)
      return false;

    boolean this_present_details = true && this.isSetDetails();
    boolean that_present_details = true && that.isSetDetails();
    // Equal when both lack details, or both have details that compare equal; one set and one unset
    // are unequal.
    if (this_present_details || that_present_details) {
      if (!(this_present_details && that_present_details))
        return false;
      if (!this.details.equals(that.details))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_details = true && (isSetDetails());
    // The presence flag goes in before the value so the hash agrees with equals; two unset items
    // both hash the list [false].
    list.add(present_details);
    if (present_details)
      list.add(details);

    return list.hashCode();
  }

  @Override
  public int compareTo(BlacklistedItem other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so comparing an unset item with a set one returns a
    // negative number before any details are looked at.
    lastComparison = Boolean.valueOf(isSetDetails()).compareTo(other.isSetDetails());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDetails()) {
      // Reached only when both sides are set, since a mismatch in presence already returned above;
      // TBaseHelper.compareTo defers to the nested struct's own ordering.
      lastComparison = TBaseHelper.compareTo(this.details, other.details);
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
    // Chooses the scheme from the protocol's scheme class, so one struct serves both the
    // field-tagged and the tuple encodings.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("BlacklistedItem(");
    boolean first = true;

    // Unset details print nothing, giving just BlacklistedItem().
    if (isSetDetails()) {
      sb.append("details:");
      if (this.details == null) {
        sb.append("null");
      } else {
        sb.append(this.details);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no required fields of its own; it only passes the check down to details when that is
   * present.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (details != null) {
      details.validate();
    }
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes the compact Thrift encoding in place of default field
      // serialization; a TException becomes an IOException so stream callers see the usual failure
      // type.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Reads back exactly what writeObject wrote, through the same compact protocol and the
      // scheme it selects.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class BlacklistedItemStandardSchemeFactory implements SchemeFactory {
    public BlacklistedItemStandardScheme getScheme() {
      return new BlacklistedItemStandardScheme();
    }
  }

  private static class BlacklistedItemStandardScheme extends StandardScheme<BlacklistedItem> {

    public void read(TProtocol iprot, BlacklistedItem struct) throws TException {
      TField schemeField;
      // Reads field headers until STOP; unknown ids, and id 1 with a type other than STRUCT, are
      // skipped, so input that carries extra fields still parses.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // DETAILS
            if (schemeField.type == TType.STRUCT) {
              // A new BlacklistedItemDetails replaces any existing value before the nested read
              // fills it.
              struct.details = new BlacklistedItemDetails();
              struct.details.read(iprot);
              struct.setDetailsIsSet(true);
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

    public void write(TProtocol oprot, BlacklistedItem struct) throws TException {
      // Validation runs before anything is written, so a nested struct that fails its check aborts
      // the write before this struct's header goes out.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Unset details emit no field, so an empty item encodes as struct begin, STOP and struct
      // end.
      if (struct.details != null) {
        if (struct.isSetDetails()) {
          oprot.writeFieldBegin(DETAILS_FIELD_DESC);
          struct.details.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class BlacklistedItemTupleSchemeFactory implements SchemeFactory {
    public BlacklistedItemTupleScheme getScheme() {
      return new BlacklistedItemTupleScheme();
    }
  }

  private static class BlacklistedItemTupleScheme extends TupleScheme<BlacklistedItem> {

    @Override
    public void write(TProtocol prot, BlacklistedItem struct) throws TException {
      // The tuple encoding has no field headers, so reader and writer must agree on the field
      // layout and on the mask width of 1.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetDetails()) {
        optionals.set(0);
      }
      // Bit 0 flags details; a set item writes mask 1 and then the nested struct, an unset one
      // writes mask 0 and nothing more.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetDetails()) {
        struct.details.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, BlacklistedItem struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same one-bit mask; the nested struct is read only when bit 0 is set, otherwise
      // details keeps whatever value it had.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.details = new BlacklistedItemDetails();
        struct.details.read(iprot);
        struct.setDetailsIsSet(true);
      }
    }
  }

}
