/*
 * Holds a response made of two optional nested structs, a DailyChallenge and a Winner, and moves
 * it to and from Apache Thrift protocols. A field counts as present exactly when its reference is
 * non-null, so every isSet, unset and setXIsSet(false) method works by testing or nulling that
 * reference. read and write look up the protocol's scheme class in the static schemes map and pass
 * the work to one of two schemes. The standard scheme tags each field with its id and type. The
 * tuple scheme writes a two-bit presence mask followed by the present values. Java serialization
 * goes through the same write and read using the compact protocol, and equals, hashCode and
 * compareTo all treat an absent field as different from any present one.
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

public class GetDailyChallengeResponse implements Serializable, Cloneable, Comparable<GetDailyChallengeResponse>, TBase<GetDailyChallengeResponse, GetDailyChallengeResponse._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("GetDailyChallengeResponse");

  /**
   * The ids 1 and 2 here must match the _Fields ids and the case labels in the standard scheme's
   * read, otherwise a written field would be skipped on the way back in.
   */
  private static final TField DAILY_CHALLENGE_FIELD_DESC = new TField("dailyChallenge", TType.STRUCT, (short)1);
  private static final TField PREVIOUS_WINNER_FIELD_DESC = new TField("previousWinner", TType.STRUCT, (short)2);

  /**
   * Keyed by the class that TProtocol.getScheme() returns, so only those two scheme classes
   * resolve; any other key yields null from get.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetDailyChallengeResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetDailyChallengeResponseTupleSchemeFactory());
  }

  /**
   * No separate isset bit is kept: null means the field is absent and will not be written.
   */
  public DailyChallenge dailyChallenge; // optional
  public Winner previousWinner; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    DAILY_CHALLENGE((short)1, "dailyChallenge"),
    PREVIOUS_WINNER((short)2, "previousWinner");

    /**
     * Filled once in the static block below from each constant's getFieldName, so findByName
     * matches only the exact field names.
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
      // Any id other than 1 or 2 yields null, which fieldForId passes straight through to its
      // caller.
      switch(fieldId) {
        case 1: // DAILY_CHALLENGE
          return DAILY_CHALLENGE;
        case 2: // PREVIOUS_WINNER
          return PREVIOUS_WINNER;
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

  private static final _Fields optionals[] = {_Fields.DAILY_CHALLENGE,_Fields.PREVIOUS_WINNER};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in _Fields declaration order; the map is made read-only and then
    // registered with FieldMetaData so lookups by this class find it.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.DAILY_CHALLENGE, new FieldMetaData("dailyChallenge", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, DailyChallenge.class)));
    tmpMap.put(_Fields.PREVIOUS_WINNER, new FieldMetaData("previousWinner", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, Winner.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetDailyChallengeResponse.class, metaDataMap);
  }

  public GetDailyChallengeResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GetDailyChallengeResponse(GetDailyChallengeResponse other) {
    // Nested structs are copied through their own copy constructors; a field absent in other stays
    // null here.
    if (other.isSetDailyChallenge()) {
      this.dailyChallenge = new DailyChallenge(other.dailyChallenge);
    }
    if (other.isSetPreviousWinner()) {
      this.previousWinner = new Winner(other.previousWinner);
    }
  }

  public GetDailyChallengeResponse deepCopy() {
    return new GetDailyChallengeResponse(this);
  }

  @Override
  public void clear() {
    this.dailyChallenge = null;
    this.previousWinner = null;
  }

  public DailyChallenge getDailyChallenge() {
    return this.dailyChallenge;
  }

  /**
   * Returns this so calls can be chained; passing null leaves the field absent, the same as
   * unsetDailyChallenge.
   */
  public GetDailyChallengeResponse setDailyChallenge(DailyChallenge dailyChallenge) {
    this.dailyChallenge = dailyChallenge;
    return this;
  }

  public void unsetDailyChallenge() {
    this.dailyChallenge = null;
  }

  /** Returns true if field dailyChallenge is set (has been assigned a value) and false otherwise */
  public boolean isSetDailyChallenge() {
    return this.dailyChallenge != null;
  }

  /**
   * Passing true does nothing, because presence comes only from a non-null value; the readers
   * therefore assign the new struct before calling this.
   */
  public void setDailyChallengeIsSet(boolean value) {
    if (!value) {
      this.dailyChallenge = null;
    }
  }

  public Winner getPreviousWinner() {
    return this.previousWinner;
  }

  public GetDailyChallengeResponse setPreviousWinner(Winner previousWinner) {
    this.previousWinner = previousWinner;
    return this;
  }

  public void unsetPreviousWinner() {
    this.previousWinner = null;
  }

  /** Returns true if field previousWinner is set (has been assigned a value) and false otherwise */
  public boolean isSetPreviousWinner() {
    return this.previousWinner != null;
  }

  public void setPreviousWinnerIsSet(boolean value) {
    if (!value) {
      this.previousWinner = null;
    }
  }

  /**
   * A null value unsets the field; a value of the wrong type fails the cast with
   * ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case DAILY_CHALLENGE:
      if (value == null) {
        unsetDailyChallenge();
      } else {
        setDailyChallenge((DailyChallenge)value);
      }
      break;

    case PREVIOUS_WINNER:
      if (value == null) {
        unsetPreviousWinner();
      } else {
        setPreviousWinner((Winner)value);
      }
      break;

    }
  }

  /**
   * A null field makes the enum switch throw NullPointerException before the IllegalStateException
   * below is reached.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DAILY_CHALLENGE:
      return getDailyChallenge();

    case PREVIOUS_WINNER:
      return getPreviousWinner();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case DAILY_CHALLENGE:
      return isSetDailyChallenge();
    case PREVIOUS_WINNER:
      return isSetPreviousWinner();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetDailyChallengeResponse)
      return this.equals((GetDailyChallengeResponse)that);
    return false;
  }

  /**
   * For each field, both absent counts as equal, one absent as unequal, and both present defers to
   * the nested struct's equals.
   */
  public boolean equals(GetDailyChallengeResponse that) {
    if (that == null)
      return false;

    boolean this_present_dailyChallenge = true && this.isSetDailyChallenge();
    boolean that_present_dailyChallenge = true && that.isSetDailyChallenge();
    if (this_present_dailyChallenge || that_present_dailyChallenge) {
      if (!(this_present_dailyChallenge && that_present_dailyChallenge))
        return false;
      if (!this.dailyChallenge.equals(that.dailyChallenge))
        return false;
    }

    boolean this_present_previousWinner = true && this.isSetPreviousWinner();
    boolean that_present_previousWinner = true && that.isSetPreviousWinner();
    if (this_present_previousWinner || that_present_previousWinner) {
      if (!(this_present_previousWinner && that_present_previousWinner))
        return false;
      if (!this.previousWinner.equals(that.previousWinner))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds its presence flag and, only when present, its value; with both fields absent
    // the list is [false, false]. This keeps the hash in step with equals.
    List<Object> list = new ArrayList<Object>();

    boolean present_dailyChallenge = true && (isSetDailyChallenge());
    list.add(present_dailyChallenge);
    if (present_dailyChallenge)
      list.add(dailyChallenge);

    boolean present_previousWinner = true && (isSetPreviousWinner());
    list.add(present_previousWinner);
    if (present_previousWinner)
      list.add(previousWinner);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetDailyChallengeResponse other) {
    // Order is by class name when the classes differ, then field by field: presence first, then
    // value.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean false sorts before true, so an absent field sorts first; for example, this unset and
    // other set gives false.compareTo(true) = -1, which is returned at once.
    lastComparison = Boolean.valueOf(isSetDailyChallenge()).compareTo(other.isSetDailyChallenge());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDailyChallenge()) {
      lastComparison = TBaseHelper.compareTo(this.dailyChallenge, other.dailyChallenge);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPreviousWinner()).compareTo(other.isSetPreviousWinner());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPreviousWinner()) {
      lastComparison = TBaseHelper.compareTo(this.previousWinner, other.previousWinner);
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
    // The factory found for the protocol's scheme builds a new scheme object on every call, and
    // that object reads into this instance.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetDailyChallengeResponse(");
    // first tracks whether anything has been appended yet, so ", " goes only between fields.
    boolean first = true;

    if (isSetDailyChallenge()) {
      sb.append("dailyChallenge:");
      if (this.dailyChallenge == null) {
        sb.append("null");
      } else {
        sb.append(this.dailyChallenge);
      }
      first = false;
    }
    if (isSetPreviousWinner()) {
      if (!first) sb.append(", ");
      sb.append("previousWinner:");
      if (this.previousWinner == null) {
        sb.append("null");
      } else {
        sb.append(this.previousWinner);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so this only calls validate on the nested structs that are present.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (dailyChallenge != null) {
      dailyChallenge.validate();
    }
    if (previousWinner != null) {
      previousWinner.validate();
    }
  }

  /**
   * Java serialization writes the compact-protocol encoding to the stream; a TException comes out
   * wrapped in an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Must read the same compact encoding that writeObject produces.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class GetDailyChallengeResponseStandardSchemeFactory implements SchemeFactory {
    public GetDailyChallengeResponseStandardScheme getScheme() {
      return new GetDailyChallengeResponseStandardScheme();
    }
  }

  private static class GetDailyChallengeResponseStandardScheme extends StandardScheme<GetDailyChallengeResponse> {

    /**
     * Reads field headers until STOP; an unknown id, or a known id with a type other than STRUCT,
     * is consumed by TProtocolUtil.skip instead of failing.
     */
    public void read(TProtocol iprot, GetDailyChallengeResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // DAILY_CHALLENGE
            if (schemeField.type == TType.STRUCT) {
              // A new instance is made for each occurrence, so if the same id appears twice the
              // later value replaces the earlier one.
              struct.dailyChallenge = new DailyChallenge();
              struct.dailyChallenge.read(iprot);
              struct.setDailyChallengeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PREVIOUS_WINNER
            if (schemeField.type == TType.STRUCT) {
              struct.previousWinner = new Winner();
              struct.previousWinner.read(iprot);
              struct.setPreviousWinnerIsSet(true);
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

    public void write(TProtocol oprot, GetDailyChallengeResponse struct) throws TException {
      // Validation runs before any bytes go out, so an invalid nested struct fails before
      // writeStructBegin.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The null check and isSetDailyChallenge test the same condition; an absent field writes no
      // header at all.
      if (struct.dailyChallenge != null) {
        if (struct.isSetDailyChallenge()) {
          oprot.writeFieldBegin(DAILY_CHALLENGE_FIELD_DESC);
          struct.dailyChallenge.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.previousWinner != null) {
        if (struct.isSetPreviousWinner()) {
          oprot.writeFieldBegin(PREVIOUS_WINNER_FIELD_DESC);
          struct.previousWinner.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker is what ends the reader's while loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetDailyChallengeResponseTupleSchemeFactory implements SchemeFactory {
    public GetDailyChallengeResponseTupleScheme getScheme() {
      return new GetDailyChallengeResponseTupleScheme();
    }
  }

  private static class GetDailyChallengeResponseTupleScheme extends TupleScheme<GetDailyChallengeResponse> {

    @Override
    public void write(TProtocol prot, GetDailyChallengeResponse struct) throws TException {
      // This scheme works only with a TTupleProtocol; any other protocol fails this cast.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 stands for dailyChallenge and bit 1 for previousWinner; with only previousWinner set
      // the mask is {1} and only the Winner's bytes follow. No field ids or types are written, so
      // the reader must use the same bit order and field order.
      BitSet optionals = new BitSet();
      if (struct.isSetDailyChallenge()) {
        optionals.set(0);
      }
      if (struct.isSetPreviousWinner()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetDailyChallenge()) {
        struct.dailyChallenge.write(oprot);
      }
      if (struct.isSetPreviousWinner()) {
        struct.previousWinner.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, GetDailyChallengeResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads two bits, matching writeBitSet(optionals, 2), then reads the values in the same
      // order they were written.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.dailyChallenge = new DailyChallenge();
        struct.dailyChallenge.read(iprot);
        struct.setDailyChallengeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.previousWinner = new Winner();
        struct.previousWinner.read(iprot);
        struct.setPreviousWinnerIsSet(true);
      }
    }
  }

}
