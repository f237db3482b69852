/*
 * Holds three optional parts of a challenge — a text string, a BinaryDataLocation and a
 * RichIdAndContent — and encodes or decodes them over Apache Thrift protocols. read and write
 * choose a scheme by the scheme class the protocol reports. The standard scheme tags each present
 * field with its id and type and ends with STOP, while the tuple scheme writes a three-bit
 * presence mask and then the present values in field order. A field counts as present exactly when
 * it is non-null, and equals, hashCode, compareTo, toString and both schemes all test presence
 * that way. Java serialization goes through the same path using the compact protocol.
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
import org.apache.thrift.meta_data.FieldValueMetaData;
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

public class GameChallenge implements Serializable, Cloneable, Comparable<GameChallenge>, TBase<GameChallenge, GameChallenge._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("GameChallenge");

  /**
   * Ids 1 to 3 and their wire types are what the standard scheme's reader matches against;
   * changing either makes existing encodings decode with that field skipped.
   */
  private static final TField TEXT_FIELD_DESC = new TField("text", TType.STRING, (short)1);
  private static final TField IMAGE_LOCATION_FIELD_DESC = new TField("imageLocation", TType.STRUCT, (short)2);
  private static final TField RICH_CONTENT_DETAIL_FIELD_DESC = new TField("richContentDetail", TType.STRUCT, (short)3);

  /**
   * Looked up by the protocol's scheme class in read and write. A scheme class missing from this
   * map makes get return null, and the call then fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GameChallengeStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GameChallengeTupleSchemeFactory());
  }

  /**
   * All three fields are public, with null meaning unset; assigning one directly is the same as
   * calling its setter.
   */
  public String text; // optional
  public BinaryDataLocation imageLocation; // optional
  public RichIdAndContent richContentDetail; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    TEXT((short)1, "text"),
    IMAGE_LOCATION((short)2, "imageLocation"),
    RICH_CONTENT_DETAIL((short)3, "richContentDetail");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Filled once when the enum class initialises, so findByName is a single map lookup and
      // returns null for an unknown name.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids 1, 2 and 3 map to TEXT, IMAGE_LOCATION and RICH_CONTENT_DETAIL; any other id returns
      // null.
      switch(fieldId) {
        case 1: // TEXT
          return TEXT;
        case 2: // IMAGE_LOCATION
          return IMAGE_LOCATION;
        case 3: // RICH_CONTENT_DETAIL
          return RICH_CONTENT_DETAIL;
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
      // Turns a null lookup into an exception; for example, id 4 gives "Field 4 doesn't exist!".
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

  private static final _Fields optionals[] = {_Fields.TEXT,_Fields.IMAGE_LOCATION,_Fields.RICH_CONTENT_DETAIL};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Records each field's name, OPTIONAL requirement and value type, then registers the
    // unmodifiable map under this class so metadata-based code can inspect GameChallenge.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TEXT, new FieldMetaData("text", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.IMAGE_LOCATION, new FieldMetaData("imageLocation", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, BinaryDataLocation.class)));
    tmpMap.put(_Fields.RICH_CONTENT_DETAIL, new FieldMetaData("richContentDetail", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, RichIdAndContent.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GameChallenge.class, metaDataMap);
  }

  public GameChallenge() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GameChallenge(GameChallenge other) {
    // The String is shared because strings are immutable, while both nested structs are rebuilt
    // through their copy constructors. Unset fields stay null.
    if (other.isSetText()) {
      this.text = other.text;
    }
    if (other.isSetImageLocation()) {
      this.imageLocation = new BinaryDataLocation(other.imageLocation);
    }
    if (other.isSetRichContentDetail()) {
      this.richContentDetail = new RichIdAndContent(other.richContentDetail);
    }
  }

  public GameChallenge deepCopy() {
    return new GameChallenge(this);
  }

  @Override
  public void clear() {
    this.text = null;
    this.imageLocation = null;
    this.richContentDetail = null;
  }

  public String getText() {
    return this.text;
  }

  /**
   * Returns this so setters can be chained; passing null is the same as unsetText.
   */
  public GameChallenge setText(String text) {
    this.text = text;
    return this;
  }

  public void unsetText() {
    this.text = null;
  }

  /** Returns true if field text is set (has been assigned a value) and false otherwise */
  public boolean isSetText() {
    return this.text != null;
  }

  /**
   * Passing true does nothing, since presence is only a non-null value; the other IsSet setters
   * below work the same way.
   */
  public void setTextIsSet(boolean value) {
    if (!value) {
      this.text = null;
    }
  }

  public BinaryDataLocation getImageLocation() {
    return this.imageLocation;
  }

  public GameChallenge setImageLocation(BinaryDataLocation imageLocation) {
    this.imageLocation = imageLocation;
    return this;
  }

  public void unsetImageLocation() {
    this.imageLocation = null;
  }

  /** Returns true if field imageLocation is set (has been assigned a value) and false otherwise */
  public boolean isSetImageLocation() {
    return this.imageLocation != null;
  }

  public void setImageLocationIsSet(boolean value) {
    if (!value) {
      this.imageLocation = null;
    }
  }

  public RichIdAndContent getRichContentDetail() {
    return this.richContentDetail;
  }

  public GameChallenge setRichContentDetail(RichIdAndContent richContentDetail) {
    this.richContentDetail = richContentDetail;
    return this;
  }

  public void unsetRichContentDetail() {
    this.richContentDetail = null;
  }

  /** Returns true if field richContentDetail is set (has been assigned a value) and false otherwise */
  public boolean isSetRichContentDetail() {
    return this.richContentDetail != null;
  }

  public void setRichContentDetailIsSet(boolean value) {
    if (!value) {
      this.richContentDetail = null;
    }
  }

  /**
   * A null value unsets the chosen field; otherwise the value is cast to that field's type, so an
   * object of the wrong class throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case TEXT:
      if (value == null) {
        unsetText();
      } else {
        setText((String)value);
      }
      break;

    case IMAGE_LOCATION:
      if (value == null) {
        unsetImageLocation();
      } else {
        setImageLocation((BinaryDataLocation)value);
      }
      break;

    case RICH_CONTENT_DETAIL:
      if (value == null) {
        unsetRichContentDetail();
      } else {
        setRichContentDetail((RichIdAndContent)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case TEXT:
      return getText();

    case IMAGE_LOCATION:
      return getImageLocation();

    case RICH_CONTENT_DETAIL:
      return getRichContentDetail();

    }
    // Reached only when a _Fields constant has no case in the switch above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field throws IllegalArgumentException here, while the switches in getFieldValue and
    // setFieldValue throw a NullPointerException for null.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case TEXT:
      return isSetText();
    case IMAGE_LOCATION:
      return isSetImageLocation();
    case RICH_CONTENT_DETAIL:
      return isSetRichContentDetail();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GameChallenge)
      return this.equals((GameChallenge)that);
    return false;
  }

  public boolean equals(GameChallenge that) {
    if (that == null)
      return false;

    // Each field passes when both sides are unset, or both are set and their equals agrees. The
    // first field present on only one side, or holding different values, returns false.
    boolean this_present_text = true && this.isSetText();
    boolean that_present_text = true && that.isSetText();
    if (this_present_text || that_present_text) {
      if (!(this_present_text && that_present_text))
        return false;
      if (!this.text.equals(that.text))
        return false;
    }

    boolean this_present_imageLocation = true && this.isSetImageLocation();
    boolean that_present_imageLocation = true && that.isSetImageLocation();
    if (this_present_imageLocation || that_present_imageLocation) {
      if (!(this_present_imageLocation && that_present_imageLocation))
        return false;
      if (!this.imageLocation.equals(that.imageLocation))
        return false;
    }

    boolean this_present_richContentDetail = true && this.isSetRichContentDetail();
    boolean that_present_richContentDetail = true && that.isSetRichContentDetail();
    if (this_present_richContentDetail || that_present_richContentDetail) {
      if (!(this_present_richContentDetail && that_present_richContentDetail))
        return false;
      if (!this.richContentDetail.equals(that.richContentDetail))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // Every field adds its presence flag, followed by its value only if set. With only text "hi"
    // set, the list is [true, "hi", false, false], which keeps the hash consistent with equals.
    boolean present_text = true && (isSetText());
    list.add(present_text);
    if (present_text)
      list.add(text);

    boolean present_imageLocation = true && (isSetImageLocation());
    list.add(present_imageLocation);
    if (present_imageLocation)
      list.add(imageLocation);

    boolean present_richContentDetail = true && (isSetRichContentDetail());
    list.add(present_richContentDetail);
    if (present_richContentDetail)
      list.add(richContentDetail);

    return list.hashCode();
  }

  @Override
  public int compareTo(GameChallenge other) {
    // Instances of different runtime classes are ordered by class name before any field is
    // compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order, presence first and then value, and the first difference
    // decides. With equal text, a challenge without imageLocation sorts before one with it,
    // because false compares below true.
    lastComparison = Boolean.valueOf(isSetText()).compareTo(other.isSetText());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetText()) {
      lastComparison = TBaseHelper.compareTo(this.text, other.text);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetImageLocation()).compareTo(other.isSetImageLocation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetImageLocation()) {
      lastComparison = TBaseHelper.compareTo(this.imageLocation, other.imageLocation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRichContentDetail()).compareTo(other.isSetRichContentDetail());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRichContentDetail()) {
      lastComparison = TBaseHelper.compareTo(this.richContentDetail, other.richContentDetail);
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
    // Each call creates a new scheme object for the protocol's scheme class; both read and write
    // depend on the schemes map containing that class.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GameChallenge(");
    boolean first = true;

    // first records whether a ", " separator is needed. With text "hi" and richContentDetail set,
    // the output is "GameChallenge(text:hi, richContentDetail:...)", and unset fields are left
    // out.
    if (isSetText()) {
      sb.append("text:");
      if (this.text == null) {
        sb.append("null");
      } else {
        sb.append(this.text);
      }
      first = false;
    }
    if (isSetImageLocation()) {
      if (!first) sb.append(", ");
      sb.append("imageLocation:");
      if (this.imageLocation == null) {
        sb.append("null");
      } else {
        sb.append(this.imageLocation);
      }
      first = false;
    }
    if (isSetRichContentDetail()) {
      if (!first) sb.append(", ");
      sb.append("richContentDetail:");
      if (this.richContentDetail == null) {
        sb.append("null");
      } else {
        sb.append(this.richContentDetail);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * There are no required fields; only nested structs that are present get validated, and text is
   * not checked.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (imageLocation != null) {
      imageLocation.validate();
    }
    if (richContentDetail != null) {
      richContentDetail.validate();
    }
  }

  /**
   * Java serialization writes the compact-protocol encoding in place of the default field
   * serialization, and a TException is wrapped in an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Must decode with the same compact protocol that writeObject used.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class GameChallengeStandardSchemeFactory implements SchemeFactory {
    public GameChallengeStandardScheme getScheme() {
      return new GameChallengeStandardScheme();
    }
  }

  private static class GameChallengeStandardScheme extends StandardScheme<GameChallenge> {

    /**
     * Reads field headers until STOP. Each known id is decoded only if its wire type matches what
     * is expected; a wrong type or an unknown id is skipped, so the rest of the struct can still
     * be read.
     */
    public void read(TProtocol iprot, GameChallenge struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // TEXT
            if (schemeField.type == TType.STRING) {
              struct.text = iprot.readString();
              // Has no effect, since the non-null string assigned above already marks text as
              // present.
              struct.setTextIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // IMAGE_LOCATION
            if (schemeField.type == TType.STRUCT) {
              struct.imageLocation = new BinaryDataLocation();
              struct.imageLocation.read(iprot);
              struct.setImageLocationIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // RICH_CONTENT_DETAIL
            if (schemeField.type == TType.STRUCT) {
              struct.richContentDetail = new RichIdAndContent();
              struct.richContentDetail.read(iprot);
              struct.setRichContentDetailIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped by their wire type, so fields this class does not define are
          // dropped rather than causing an error.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    /**
     * Validation runs before writing begins, so an invalid nested struct throws before any field
     * reaches the output.
     */
    public void write(TProtocol oprot, GameChallenge struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The outer null check and isSetText test the same condition; a field is written only if it
      // is present, in id order 1, 2, 3.
      if (struct.text != null) {
        if (struct.isSetText()) {
          oprot.writeFieldBegin(TEXT_FIELD_DESC);
          oprot.writeString(struct.text);
          oprot.writeFieldEnd();
        }
      }
      if (struct.imageLocation != null) {
        if (struct.isSetImageLocation()) {
          oprot.writeFieldBegin(IMAGE_LOCATION_FIELD_DESC);
          struct.imageLocation.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.richContentDetail != null) {
        if (struct.isSetRichContentDetail()) {
          oprot.writeFieldBegin(RICH_CONTENT_DETAIL_FIELD_DESC);
          struct.richContentDetail.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker is what ends the reader's loop; without it the reader would go on reading
      // past the struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GameChallengeTupleSchemeFactory implements SchemeFactory {
    public GameChallengeTupleScheme getScheme() {
      return new GameChallengeTupleScheme();
    }
  }

  private static class GameChallengeTupleScheme extends TupleScheme<GameChallenge> {

    @Override
    public void write(TProtocol prot, GameChallenge struct) throws TException {
      // The cast fails with ClassCastException unless the protocol is a TTupleProtocol. Bits 0, 1
      // and 2 mark text, imageLocation and richContentDetail; with text and richContentDetail set,
      // bits 0 and 2 are written, followed by the string and then the rich content.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetText()) {
        optionals.set(0);
      }
      if (struct.isSetImageLocation()) {
        optionals.set(1);
      }
      if (struct.isSetRichContentDetail()) {
        optionals.set(2);
      }
      // The width of 3 must match readBitSet(3) in read, and the values must follow in bit order,
      // because tuple data has no field ids.
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetText()) {
        oprot.writeString(struct.text);
      }
      if (struct.isSetImageLocation()) {
        struct.imageLocation.write(oprot);
      }
      if (struct.isSetRichContentDetail()) {
        struct.richContentDetail.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, GameChallenge struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the three-bit mask and then each value whose bit is set, in the same order write
      // used. A field whose bit is clear keeps whatever value it held before read was called.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.text = iprot.readString();
        struct.setTextIsSet(true);
      }
      if (incoming.get(1)) {
        struct.imageLocation = new BinaryDataLocation();
        struct.imageLocation.read(iprot);
        struct.setImageLocationIsSet(true);
      }
      if (incoming.get(2)) {
        struct.richContentDetail = new RichIdAndContent();
        struct.richContentDetail.read(iprot);
        struct.setRichContentDetailIsSet(true);
      }
    }
  }

}
