/*
 * Holds a chosen sticker as two optional strings, a pack name and a sticker id, and moves it
 * between plain Java objects, Gson JSON and Apache Thrift wire formats. A null field means unset.
 * The isSet checks, equals, hashCode, compareTo and both serializers all rely on that null test,
 * so they agree on which fields are present. The protocol passed to read or write selects the
 * codec: the static schemes map returns either the field-by-field standard scheme or the tuple
 * scheme, keyed by the protocol's scheme class. Java serialization is routed through the same
 * write and read, using a compact protocol.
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

import com.google.gson.JsonObject;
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

public class SelectedSticker implements Serializable, Cloneable, Comparable<SelectedSticker>, TBase<SelectedSticker, SelectedSticker._Fields> {
  /**
   * Descriptor passed to writeStructBegin by the standard scheme when a struct is written.
   */
  private static final TStruct STRUCT_DESC = new TStruct("SelectedSticker");

  /**
   * Each descriptor pairs a field's wire id with its type; ids 1 and 2 must match the case labels
   * in the standard read loop and in _Fields.findByThriftId, or incoming values are skipped as
   * unknown fields.
   */
  private static final TField STICKER_PACK_NAME_FIELD_DESC = new TField("stickerPackName", TType.STRING, (short)1);
  private static final TField STICKER_ID_FIELD_DESC = new TField("stickerId", TType.STRING, (short)2);

  /**
   * Keyed by scheme class; read and write look up the protocol's getScheme() result here, so a
   * protocol reporting any other scheme class gets null from get and fails with a
   * NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new SelectedStickerStandardSchemeFactory());
    schemes.put(TupleScheme.class, new SelectedStickerTupleSchemeFactory());
  }

  /**
   * There is no separate isset flag: null is the only unset state, so an empty string still counts
   * as set.
   */
  public String stickerPackName; // required
  public String stickerId; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    STICKER_PACK_NAME((short)1, "stickerPackName"),
    STICKER_ID((short)2, "stickerId");

    /**
     * Filled once by the static block from every constant; findByName uses it, so lookups are
     * case-sensitive and an unknown name yields null.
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
      // Ids other than 1 and 2 return null, and fieldForId passes that null on to its caller
      // unchanged.
      switch(fieldId) {
        case 1: // STICKER_PACK_NAME
          return STICKER_PACK_NAME;
        case 2: // STICKER_ID
          return STICKER_ID;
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

  /**
   * Registered with FieldMetaData under this class so field descriptions can be found by class;
   * both entries use the DEFAULT requirement, so neither field is mandatory, which is why validate
   * checks nothing.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STICKER_PACK_NAME, new FieldMetaData("stickerPackName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.STICKER_ID, new FieldMetaData("stickerId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(SelectedSticker.class, metaDataMap);
  }

  public SelectedSticker() {
  }

  /**
   * Fills both fields from a sticker object of the JSON feed ("stickerPackName", "stickerId").
   */
  public void parseJson(JsonObject json) {
    // A key is copied only when it is present and not JSON null; an absent or null key keeps
    // whatever value the field already had rather than clearing it. getAsString also accepts other
    // primitives, so {"stickerId": 42} sets stickerId to "42".
    if (json.has("stickerPackName") && !json.get("stickerPackName").isJsonNull()) {
      this.stickerPackName = json.get("stickerPackName").getAsString();
    }
    if (json.has("stickerId") && !json.get("stickerId").isJsonNull()) {
      this.stickerId = json.get("stickerId").getAsString();
    }
  }

  public SelectedSticker(
    String stickerPackName,
    String stickerId)
  {
    // Stores both arguments as given; a null argument leaves that field unset.
    this();
    this.stickerPackName = stickerPackName;
    this.stickerId = stickerId;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public SelectedSticker(SelectedSticker other) {
    // Strings are immutable, so copying the references gives an independent copy; unset fields
    // simply stay null.
    if (other.isSetStickerPackName()) {
      this.stickerPackName = other.stickerPackName;
    }
    if (other.isSetStickerId()) {
      this.stickerId = other.stickerId;
    }
  }

  public SelectedSticker deepCopy() {
    return new SelectedSticker(this);
  }

  @Override
  public void clear() {
    // Setting both fields to null is all that unsetting means here, since there are no default
    // values to restore.
    this.stickerPackName = null;
    this.stickerId = null;
  }

  public String getStickerPackName() {
    return this.stickerPackName;
  }

  public SelectedSticker setStickerPackName(String stickerPackName) {
    this.stickerPackName = stickerPackName;
    return this;
  }

  public void unsetStickerPackName() {
    this.stickerPackName = null;
  }

  /** Returns true if field stickerPackName is set (has been assigned a value) and false otherwise */
  public boolean isSetStickerPackName() {
    return this.stickerPackName != null;
  }

  /**
   * Set-ness is derived from the value, so true has no effect and only false changes state, by
   * nulling the field; the scheme readers call it with true right after assigning.
   */
  public void setStickerPackNameIsSet(boolean value) {
    if (!value) {
      this.stickerPackName = null;
    }
  }

  public String getStickerId() {
    return this.stickerId;
  }

  public SelectedSticker setStickerId(String stickerId) {
    this.stickerId = stickerId;
    return this;
  }

  public void unsetStickerId() {
    this.stickerId = null;
  }

  /** Returns true if field stickerId is set (has been assigned a value) and false otherwise */
  public boolean isSetStickerId() {
    return this.stickerId != null;
  }

  public void setStickerIdIsSet(boolean value) {
    if (!value) {
      this.stickerId = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case STICKER_PACK_NAME:
      // A null value unsets the field; a value that is not a String fails the cast with
      // ClassCastException.
      if (value == null) {
        unsetStickerPackName();
      } else {
        setStickerPackName((String)value);
      }
      break;

    case STICKER_ID:
      if (value == null) {
        unsetStickerId();
      } else {
        setStickerId((String)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case STICKER_PACK_NAME:
      return getStickerPackName();

    case STICKER_ID:
      return getStickerId();

    }
    // Each current constant returns above; a null field fails earlier, with a NullPointerException
    // from the switch.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is rejected explicitly with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case STICKER_PACK_NAME:
      return isSetStickerPackName();
    case STICKER_ID:
      return isSetStickerId();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof SelectedSticker)
      return this.equals((SelectedSticker)that);
    return false;
  }

  public boolean equals(SelectedSticker that) {
    if (that == null)
      return false;

    boolean this_present_stickerPackName = true && this.isSetStickerPackName();
    boolean that_present_stickerPackName = true && that.isSetStickerPackName();
    // Two instances match on a field when both leave it unset or both hold equal strings; one set
    // and one unset is a mismatch, so ("a", null) equals ("a", null) but not ("a", "").
    if (this_present_stickerPackName || that_present_stickerPackName) {
      if (!(this_present_stickerPackName && that_present_stickerPackName))
        return false;
      if (!this.stickerPackName.equals(that.stickerPackName))
        return false;
    }

    boolean this_present_stickerId = true && this.isSetStickerId();
    boolean that_present_stickerId = true && that.isSetStickerId();
    if (this_present_stickerId || that_present_stickerId) {
      if (!(this_present_stickerId && that_present_stickerId))
        return false;
      if (!this.stickerId.equals(that.stickerId))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // A presence flag goes in ahead of each value so the hash follows the same set/unset rule as
    // equals; for example, both unset hashes the list [false, false], while pack name "a" alone
    // hashes [true, "a", false].
    List<Object> list = new ArrayList<Object>();

    boolean present_stickerPackName = true && (isSetStickerPackName());
    list.add(present_stickerPackName);
    if (present_stickerPackName)
      list.add(stickerPackName);

    boolean present_stickerId = true && (isSetStickerId());
    list.add(present_stickerId);
    if (present_stickerId)
      list.add(stickerId);

    return list.hashCode();
  }

  @Override
  public int compareTo(SelectedSticker other) {
    // Instances of different classes, such as a subclass, are ordered by class name alone.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Order is by pack name, then sticker id. For each field an unset value sorts before a set
    // one, because Boolean false compares below true; the strings themselves are compared only
    // when both sides are set.
    lastComparison = Boolean.valueOf(isSetStickerPackName()).compareTo(other.isSetStickerPackName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStickerPackName()) {
      lastComparison = TBaseHelper.compareTo(this.stickerPackName, other.stickerPackName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStickerId()).compareTo(other.isSetStickerId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStickerId()) {
      lastComparison = TBaseHelper.compareTo(this.stickerId, other.stickerId);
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
    // The factory builds a new scheme object on every call, and that scheme fills this instance in
    // place.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Unset fields print as null, for example SelectedSticker(stickerPackName:a, stickerId:null).
    StringBuilder sb = new StringBuilder("SelectedSticker(");
    boolean first = true;

    sb.append("stickerPackName:");
    if (this.stickerPackName == null) {
      sb.append("null");
    } else {
      sb.append(this.stickerPackName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("stickerId:");
    if (this.stickerId == null) {
      sb.append("null");
    } else {
      sb.append(this.stickerId);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Neither field is required, so there is nothing to check; both standard-scheme read and write
   * still call this.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Replaces default Java field serialization with the compact protocol over the object
      // stream; TException is wrapped in IOException to fit the writeObject contract.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Mirrors writeObject. The fields start out null, so anything absent from the stream stays
      // unset.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class SelectedStickerStandardSchemeFactory implements SchemeFactory {
    public SelectedStickerStandardScheme getScheme() {
      return new SelectedStickerStandardScheme();
    }
  }

  private static class SelectedStickerStandardScheme extends StandardScheme<SelectedSticker> {

    public void read(TProtocol iprot, SelectedSticker struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // A known id carrying the wrong type is skipped just like an unknown id, so an integer
        // arriving under id 2 leaves stickerId untouched instead of failing the read.
        switch (schemeField.id) {
          case 1: // STICKER_PACK_NAME
            if (schemeField.type == TType.STRING) {
              struct.stickerPackName = iprot.readString();
              struct.setStickerPackNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // STICKER_ID
            if (schemeField.type == TType.STRING) {
              struct.stickerId = iprot.readString();
              struct.setStickerIdIsSet(true);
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

    public void write(TProtocol oprot, SelectedSticker struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Null fields are left out of the output, so a reader sees them as absent and leaves them
      // unset; the field stop written after them ends the struct.
      if (struct.stickerPackName != null) {
        oprot.writeFieldBegin(STICKER_PACK_NAME_FIELD_DESC);
        oprot.writeString(struct.stickerPackName);
        oprot.writeFieldEnd();
      }
      if (struct.stickerId != null) {
        oprot.writeFieldBegin(STICKER_ID_FIELD_DESC);
        oprot.writeString(struct.stickerId);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class SelectedStickerTupleSchemeFactory implements SchemeFactory {
    public SelectedStickerTupleScheme getScheme() {
      return new SelectedStickerTupleScheme();
    }
  }

  private static class SelectedStickerTupleScheme extends TupleScheme<SelectedSticker> {

    @Override
    public void write(TProtocol prot, SelectedSticker struct) throws TException {
      // This scheme is chosen only for protocols that report TupleScheme, so the cast expects a
      // TTupleProtocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // No field ids go on the wire. The output is a two-bit presence mask (bit 0 for pack name,
      // bit 1 for sticker id), followed by only the set strings in that order; with just stickerId
      // set, only bit 1 is on and one string follows.
      BitSet optionals = new BitSet();
      if (struct.isSetStickerPackName()) {
        optionals.set(0);
      }
      if (struct.isSetStickerId()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetStickerPackName()) {
        oprot.writeString(struct.stickerPackName);
      }
      if (struct.isSetStickerId()) {
        oprot.writeString(struct.stickerId);
      }
    }

    @Override
    public void read(TProtocol prot, SelectedSticker struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same two-bit mask, then the strings in bit order; a field whose bit is clear
      // keeps its current value rather than being cleared.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.stickerPackName = iprot.readString();
        struct.setStickerPackNameIsSet(true);
      }
      if (incoming.get(1)) {
        struct.stickerId = iprot.readString();
        struct.setStickerIdIsSet(true);
      }
    }
  }

}
