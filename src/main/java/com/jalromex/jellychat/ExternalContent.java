/*
 * Holds one optional nested RichContentId struct (field id 1), filled either by parseJson from a
 * JSON object's "id" member or by reading Thrift input. Presence is the field being non-null.
 * equals, hashCode and compareTo check presence first and then defer to the nested struct's own
 * equals, hashCode and comparison. read and write go through the schemes map to a standard or
 * tuple scheme, and both schemes pass the nested value to RichContentId's own read and write.
 * validate checks the nested struct before each standard write and after each standard read.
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

public class ExternalContent implements Serializable, Cloneable, Comparable<ExternalContent>, TBase<ExternalContent, ExternalContent._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("ExternalContent");

  /**
   * Header for the nested struct: type STRUCT with id 1, which the standard reader checks before
   * building a RichContentId.
   */
  private static final TField RICH_CONTENT_ID_FIELD_DESC = new TField("richContentId", TType.STRUCT, (short)1);

  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ExternalContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ExternalContentTupleSchemeFactory());
  }

  /**
   * Null means absent. The field is optional, so writers omit it entirely and toString leaves it
   * out.
   */
  public RichContentId richContentId; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    RICH_CONTENT_ID((short)1, "richContentId");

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
      // Only id 1 maps to RICH_CONTENT_ID; any other id returns null.
      switch(fieldId) {
        case 1: // RICH_CONTENT_ID
          return RICH_CONTENT_ID;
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

  private static final _Fields optionals[] = {_Fields.RICH_CONTENT_ID};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Registered as OPTIONAL with struct metadata naming RichContentId, so metadata lookups see a
    // nested struct rather than a primitive.
    tmpMap.put(_Fields.RICH_CONTENT_ID, new FieldMetaData("richContentId", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, RichContentId.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ExternalContent.class, metaDataMap);
  }

  public ExternalContent() {
  }

  /**
   * Reads the rich content object of the JSON feed, whose "id" is the rich content id.
   */
  public void parseJson(JsonObject json) {
    // Only a present, non-null "id" is used; otherwise richContentId keeps whatever it held, so
    // calling this on a reused instance does not clear an old id. A numeric id such as 42 comes
    // through getAsString as the text "42". A null json fails with NullPointerException at has.
    if (json.has("id") && !json.get("id").isJsonNull()) {
      this.richContentId = new RichContentId(json.get("id").getAsString());
    }
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ExternalContent(ExternalContent other) {
    // A new RichContentId is built from the other's through its copy constructor, and an unset
    // field stays null. A null other fails with NullPointerException.
    if (other.isSetRichContentId()) {
      this.richContentId = new RichContentId(other.richContentId);
    }
  }

  public ExternalContent deepCopy() {
    return new ExternalContent(this);
  }

  @Override
  public void clear() {
    this.richContentId = null;
  }

  public RichContentId getRichContentId() {
    return this.richContentId;
  }

  /**
   * Stores the given reference without copying it; passing null leaves the field unset.
   */
  public ExternalContent setRichContentId(RichContentId richContentId) {
    this.richContentId = richContentId;
    return this;
  }

  public void unsetRichContentId() {
    this.richContentId = null;
  }

  /** Returns true if field richContentId is set (has been assigned a value) and false otherwise */
  public boolean isSetRichContentId() {
    return this.richContentId != null;
  }

  /**
   * Only false has an effect, clearing the field; true leaves it as is, because presence is the
   * reference being non-null.
   */
  public void setRichContentIdIsSet(boolean value) {
    if (!value) {
      this.richContentId = null;
    }
  }

  /**
   * A null value unsets the field; an object that is not a RichContentId fails with
   * ClassCastException at the cast.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case RICH_CONTENT_ID:
      if (value == null) {
        unsetRichContentId();
      } else {
        setRichContentId((RichContentId)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case RICH_CONTENT_ID:
      return getRichContentId();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected with IllegalArgumentException before the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case RICH_CONTENT_ID:
      return isSetRichContentId();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ExternalContent)
      return this.equals((ExternalContent)that);
    return false;
  }

  public boolean equals(ExternalContent that) {
    if (that == null)
      return false;

    // Two absent ids are equal, and one present with one absent are not. Two present ids are
    // compared with RichContentId.equals.
    boolean this_present_richContentId = true && this.isSetRichContentId();
    boolean that_present_richContentId = true && that.isSetRichContentId();
    if (this_present_richContentId || that_present_richContentId) {
      if (!(this_present_richContentId && that_present_richContentId))
        return false;
      if (!this.richContentId.equals(that.richContentId))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // Hashes the presence flag and, when present, the nested struct, as [false] or [true,
    // richContentId], so equal instances hash alike.
    boolean present_richContentId = true && (isSetRichContentId());
    list.add(present_richContentId);
    if (present_richContentId)
      list.add(richContentId);

    return list.hashCode();
  }

  @Override
  public int compareTo(ExternalContent other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An absent id sorts before a present one, since false orders before true. When both are
    // present, the order comes from TBaseHelper comparing the two nested structs.
    lastComparison = Boolean.valueOf(isSetRichContentId()).compareTo(other.isSetRichContentId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRichContentId()) {
      lastComparison = TBaseHelper.compareTo(this.richContentId, other.richContentId);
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
    // Dispatches on the protocol's scheme class. A class not registered in schemes gives null and
    // a NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ExternalContent(");
    boolean first = true;

    // The field is printed only when set, so an instance without an id prints as
    // ExternalContent().
    if (isSetRichContentId()) {
      sb.append("richContentId:");
      if (this.richContentId == null) {
        sb.append("null");
      } else {
        sb.append(this.richContentId);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (richContentId != null) {
      richContentId.validate();
    }
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization is carried by the compact Thrift encoding, and a TException is wrapped
      // in the IOException that writeObject may throw.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // This must use the same protocol as writeObject so the bytes read back.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class ExternalContentStandardSchemeFactory implements SchemeFactory {
    public ExternalContentStandardScheme getScheme() {
      return new ExternalContentStandardScheme();
    }
  }

  private static class ExternalContentStandardScheme extends StandardScheme<ExternalContent> {

    public void read(TProtocol iprot, ExternalContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // RICH_CONTENT_ID
            // A fresh RichContentId is built and reads its own fields from the stream. A field 1
            // with the wrong wire type is skipped and any earlier value is kept.
            if (schemeField.type == TType.STRUCT) {
              struct.richContentId = new RichContentId();
              struct.richContentId.read(iprot);
              struct.setRichContentIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped by their declared type, so extra fields in the input do not
            // break the read.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      // The nested struct is checked by validate only after the whole outer struct, including its
      // stop marker, has been read.
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, ExternalContent struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An absent id writes no field header at all. When present, the nested struct writes its own
      // fields between the field header and the field end.
      if (struct.richContentId != null) {
        if (struct.isSetRichContentId()) {
          oprot.writeFieldBegin(RICH_CONTENT_ID_FIELD_DESC);
          struct.richContentId.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ExternalContentTupleSchemeFactory implements SchemeFactory {
    public ExternalContentTupleScheme getScheme() {
      return new ExternalContentTupleScheme();
    }
  }

  private static class ExternalContentTupleScheme extends TupleScheme<ExternalContent> {

    @Override
    public void write(TProtocol prot, ExternalContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 records presence, and only then does the nested struct follow, itself in tuple form;
      // an absent id writes an empty one-bit set and nothing more.
      BitSet optionals = new BitSet();
      if (struct.isSetRichContentId()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetRichContentId()) {
        struct.richContentId.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, ExternalContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the single presence bit; when it is set, a new RichContentId consumes its
      // tuple-encoded fields from the same protocol.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.richContentId = new RichContentId();
        struct.richContentId.read(iprot);
        struct.setRichContentIdIsSet(true);
      }
    }
  }

}
