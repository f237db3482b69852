/*
 * Holds two optional 32-bit integers, shuffleMode and sponsored, as a Thrift struct that can be
 * copied, compared, hashed, printed, and read from or written to Thrift protocols. An int cannot
 * be null, so a one-byte bit field records whether each value is present. Setters set the bit, the
 * unset methods clear it, and equals, hashCode, compareTo, toString and both wire formats go by
 * the bits, not the stored numbers. read and write choose a scheme from the static schemes map by
 * the protocol's scheme class. The standard scheme writes tagged fields ended by a stop marker,
 * while the tuple scheme writes a presence bit set followed by the bare values.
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

public class FilterPackMetadata implements Serializable, Cloneable, Comparable<FilterPackMetadata>, TBase<FilterPackMetadata, FilterPackMetadata._Fields> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("FilterPackMetadata");

  /**
   * Field ids 1 and 2 and the I32 type must match the ids in _Fields and the cases in the standard
   * read switch. If they differ, a reader skips the value or stores it in the wrong field.
   */
  private static final TField SHUFFLE_MODE_FIELD_DESC = new TField("shuffleMode", TType.I32, (short)1);
  private static final TField SPONSORED_FIELD_DESC = new TField("sponsored", TType.I32, (short)2);

  /**
   * Keyed by scheme class; read and write look up iprot.getScheme() or oprot.getScheme() here. A
   * protocol whose scheme class is missing from the map gets null back, and the chained
   * getScheme() call then throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FilterPackMetadataStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FilterPackMetadataTupleSchemeFactory());
  }

  /**
   * Assigning this public field directly leaves its isset bit untouched, so write, equals and
   * toString still treat it as absent until setShuffleMode or setShuffleModeIsSet(true) runs.
   */
  public int shuffleMode; // optional
  public int sponsored; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    SHUFFLE_MODE((short)1, "shuffleMode"),
    SPONSORED((short)2, "sponsored");

    /**
     * Filled once, from every constant, in the static block below; findByName reads only this map.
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
      // Maps wire ids to constants; for example, an unknown id 3 returns null, which the standard
      // read path never uses because it switches on the raw id.
      switch(fieldId) {
        case 1: // SHUFFLE_MODE
          return SHUFFLE_MODE;
        case 2: // SPONSORED
          return SPONSORED;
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
      // Turns the null from findByThriftId into an exception that names the missing id.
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

  // isset id assignments
  private static final int __SHUFFLEMODE_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield: bit 0 marks shuffleMode and bit 1 marks sponsored.
   */
  private static final int __SPONSORED_ISSET_ID = 1;
  /**
   * With both fields set this byte is 3 (binary 11); after unsetShuffleMode it becomes 2, while
   * shuffleMode keeps whatever number it held.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.SHUFFLE_MODE,_Fields.SPONSORED};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Both fields are registered as OPTIONAL I32. The map is made unmodifiable and registered
    // under this class, so lookups through FieldMetaData see the same entries.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SHUFFLE_MODE, new FieldMetaData("shuffleMode", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.SPONSORED, new FieldMetaData("sponsored", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FilterPackMetadata.class, metaDataMap);
  }

  public FilterPackMetadata() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public FilterPackMetadata(FilterPackMetadata other) {
    // Copying the bit field carries over which fields are present; both values are primitives, so
    // plain assignment copies them fully.
    __isset_bitfield = other.__isset_bitfield;
    this.shuffleMode = other.shuffleMode;
    this.sponsored = other.sponsored;
  }

  public FilterPackMetadata deepCopy() {
    return new FilterPackMetadata(this);
  }

  @Override
  public void clear() {
    // Clears both bits and zeroes both values, leaving the object equal to a freshly constructed
    // one.
    setShuffleModeIsSet(false);
    this.shuffleMode = 0;
    setSponsoredIsSet(false);
    this.sponsored = 0;
  }

  public int getShuffleMode() {
    return this.shuffleMode;
  }

  public FilterPackMetadata setShuffleMode(int shuffleMode) {
    this.shuffleMode = shuffleMode;
    setShuffleModeIsSet(true);
    return this;
  }

  public void unsetShuffleMode() {
    // Clears only the presence bit; the stored number stays, but every reader of the struct checks
    // the bit first.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SHUFFLEMODE_ISSET_ID);
  }

  /** Returns true if field shuffleMode is set (has been assigned a value) and false otherwise */
  public boolean isSetShuffleMode() {
    return EncodingUtils.testBit(__isset_bitfield, __SHUFFLEMODE_ISSET_ID);
  }

  public void setShuffleModeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SHUFFLEMODE_ISSET_ID, value);
  }

  public int getSponsored() {
    return this.sponsored;
  }

  public FilterPackMetadata setSponsored(int sponsored) {
    this.sponsored = sponsored;
    setSponsoredIsSet(true);
    return this;
  }

  public void unsetSponsored() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SPONSORED_ISSET_ID);
  }

  /** Returns true if field sponsored is set (has been assigned a value) and false otherwise */
  public boolean isSetSponsored() {
    return EncodingUtils.testBit(__isset_bitfield, __SPONSORED_ISSET_ID);
  }

  public void setSponsoredIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SPONSORED_ISSET_ID, value);
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case SHUFFLE_MODE:
      if (value == null) {
        unsetShuffleMode();
      } else {
        // A non-null value must be an Integer, or the cast throws ClassCastException; null unsets
        // the field.
        setShuffleMode((Integer)value);
      }
      break;

    case SPONSORED:
      if (value == null) {
        unsetSponsored();
      } else {
        setSponsored((Integer)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case SHUFFLE_MODE:
      // Returns the boxed stored number even when the field is unset, for example 0 on a new
      // object, so callers need isSet to tell absent from zero.
      return getShuffleMode();

    case SPONSORED:
      return getSponsored();

    }
    // Reached only by a constant that has no case above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected here with IllegalArgumentException instead of failing inside the
    // switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case SHUFFLE_MODE:
      return isSetShuffleMode();
    case SPONSORED:
      return isSetSponsored();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FilterPackMetadata)
      return this.equals((FilterPackMetadata)that);
    return false;
  }

  /**
   * Each field must be either unset on both sides or set on both with the same value. Numbers
   * behind a cleared bit are ignored: one object with shuffleMode unset but holding 5 equals
   * another that holds 0 unset.
   */
  public boolean equals(FilterPackMetadata that) {
    if (that == null)
      return false;

    boolean this_present_shuffleMode = true && this.isSetShuffleMode();
    boolean that_present_shuffleMode = true && that.isSetShuffleMode();
    if (this_present_shuffleMode || that_present_shuffleMode) {
      if (!(this_present_shuffleMode && that_present_shuffleMode))
        return false;
      if (this.shuffleMode != that.shuffleMode)
        return false;
    }

    boolean this_present_sponsored = true && this.isSetSponsored();
    boolean that_present_sponsored = true && that.isSetSponsored();
    if (this_present_sponsored || that_present_sponsored) {
      if (!(this_present_sponsored && that_present_sponsored))
        return false;
      if (this.sponsored != that.sponsored)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds the hash from presence flags plus only the set values, so it agrees with equals. With
    // only sponsored = 7 set, the list is [false, true, 7].
    List<Object> list = new ArrayList<Object>();

    boolean present_shuffleMode = true && (isSetShuffleMode());
    list.add(present_shuffleMode);
    if (present_shuffleMode)
      list.add(shuffleMode);

    boolean present_sponsored = true && (isSetSponsored());
    list.add(present_sponsored);
    if (present_sponsored)
      list.add(sponsored);

    return list.hashCode();
  }

  @Override
  public int compareTo(FilterPackMetadata other) {
    // Objects of different classes are ordered by class name. Otherwise fields are compared in id
    // order: unset sorts before set because false < true, and then the values decide.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetShuffleMode()).compareTo(other.isSetShuffleMode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetShuffleMode()) {
      lastComparison = TBaseHelper.compareTo(this.shuffleMode, other.shuffleMode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSponsored()).compareTo(other.isSetSponsored());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSponsored()) {
      lastComparison = TBaseHelper.compareTo(this.sponsored, other.sponsored);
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
    // Hands decoding to the scheme matching the protocol, standard or tuple.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only the fields that are set; with only sponsored = 4 the result is
    // "FilterPackMetadata(sponsored:4)".
    StringBuilder sb = new StringBuilder("FilterPackMetadata(");
    boolean first = true;

    if (isSetShuffleMode()) {
      sb.append("shuffleMode:");
      sb.append(this.shuffleMode);
      first = false;
    }
    if (isSetSponsored()) {
      if (!first) sb.append(", ");
      sb.append("sponsored:");
      sb.append(this.sponsored);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Both fields are optional, so there is nothing to check; both standard scheme methods still
   * call this.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization stores the struct's compact-protocol bytes instead of the default
      // field-by-field form, and any TException is wrapped in an IOException.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      // read sets a bit only for each field found in the stream, so a field missing there stays
      // unset after the reset above.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class FilterPackMetadataStandardSchemeFactory implements SchemeFactory {
    /**
     * Each call returns a new scheme instance.
     */
    public FilterPackMetadataStandardScheme getScheme() {
      return new FilterPackMetadataStandardScheme();
    }
  }

  private static class FilterPackMetadataStandardScheme extends StandardScheme<FilterPackMetadata> {

    public void read(TProtocol iprot, FilterPackMetadata struct) throws TException {
      TField schemeField;
      // Reads field headers until a STOP header ends the struct; fields may arrive in any order.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SHUFFLE_MODE
            // An id of 1 carrying a non-I32 type is skipped, so the field stays unset instead of
            // the read failing.
            if (schemeField.type == TType.I32) {
              struct.shuffleMode = iprot.readI32();
              struct.setShuffleModeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SPONSORED
            if (schemeField.type == TType.I32) {
              struct.sponsored = iprot.readI32();
              struct.setSponsoredIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown field ids are skipped, so extra fields in the stream don't stop the read.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, FilterPackMetadata struct) throws TException {
      // Validation runs before any bytes are written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Unset fields are not written at all, so the reader's bits stay cleared for them.
      if (struct.isSetShuffleMode()) {
        oprot.writeFieldBegin(SHUFFLE_MODE_FIELD_DESC);
        oprot.writeI32(struct.shuffleMode);
        oprot.writeFieldEnd();
      }
      if (struct.isSetSponsored()) {
        oprot.writeFieldBegin(SPONSORED_FIELD_DESC);
        oprot.writeI32(struct.sponsored);
        oprot.writeFieldEnd();
      }
      // The stop marker is what breaks the field loop in read.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FilterPackMetadataTupleSchemeFactory implements SchemeFactory {
    public FilterPackMetadataTupleScheme getScheme() {
      return new FilterPackMetadataTupleScheme();
    }
  }

  private static class FilterPackMetadataTupleScheme extends TupleScheme<FilterPackMetadata> {

    @Override
    public void write(TProtocol prot, FilterPackMetadata struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks shuffleMode and bit 1 marks sponsored. The values then follow in that order
      // with no ids or type tags; with only sponsored = 9 set, the stream is bits 10 followed by
      // one I32, 9.
      BitSet optionals = new BitSet();
      if (struct.isSetShuffleMode()) {
        optionals.set(0);
      }
      if (struct.isSetSponsored()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetShuffleMode()) {
        oprot.writeI32(struct.shuffleMode);
      }
      if (struct.isSetSponsored()) {
        oprot.writeI32(struct.sponsored);
      }
    }

    @Override
    public void read(TProtocol prot, FilterPackMetadata struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width 2 and the field order here must match write exactly, because the tuple stream
      // carries no field ids to recover from a mismatch.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.shuffleMode = iprot.readI32();
        struct.setShuffleModeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.sponsored = iprot.readI32();
        struct.setSponsoredIsSet(true);
      }
    }
  }

}
