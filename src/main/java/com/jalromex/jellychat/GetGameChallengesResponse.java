/*
 * Carries an optional list of GameChallenge structs and converts it to and from Thrift protocols.
 * read and write choose a scheme by the protocol's scheme class. The standard scheme writes a
 * tagged field with a typed list header. The tuple scheme writes a presence bit, then a bare
 * element count, then the elements. Java serialization is sent through the same methods over a
 * compact protocol. The field counts as present only when the list reference is non-null, so an
 * empty list still counts as set, and equality, hashing, ordering and both schemes all decide
 * presence through isSetGameChallenges.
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
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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

public class GetGameChallengesResponse implements Serializable, Cloneable, Comparable<GetGameChallengesResponse>, TBase<GetGameChallengesResponse, GetGameChallengesResponse._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("GetGameChallengesResponse");

  /**
   * Field id 1 with type LIST; the standard reader decodes only when both id 1 and type LIST
   * match.
   */
  private static final TField GAME_CHALLENGES_FIELD_DESC = new TField("gameChallenges", TType.LIST, (short)1);

  /**
   * Keyed by scheme class; read and write look up the protocol's getScheme() result here, so a
   * scheme class missing from this map leads to a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetGameChallengesResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetGameChallengesResponseTupleSchemeFactory());
  }

  /**
   * Null means absent; an empty list is present and is written as a list of size 0.
   */
  public List<GameChallenge> gameChallenges; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    GAME_CHALLENGES((short)1, "gameChallenges");

    /**
     * Built once from every constant so findByName is a single map lookup that returns null for an
     * unknown name.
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
      // Only id 1 resolves; any other id returns null.
      switch(fieldId) {
        case 1: // GAME_CHALLENGES
          return GAME_CHALLENGES;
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

  private static final _Fields optionals[] = {_Fields.GAME_CHALLENGES};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // The metadata registered here describes the field as an optional list whose elements are
    // GameChallenge structs, so reflective Thrift code can inspect it.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.GAME_CHALLENGES, new FieldMetaData("gameChallenges", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, GameChallenge.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetGameChallengesResponse.class, metaDataMap);
  }

  public GetGameChallengesResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GetGameChallengesResponse(GetGameChallengesResponse other) {
    if (other.isSetGameChallenges()) {
      // Each element is copied through GameChallenge's copy constructor into a list presized to
      // the source size, so changes to either list's elements do not reach the other.
      List<GameChallenge> __this__gameChallenges = new ArrayList<GameChallenge>(other.gameChallenges.size());
      for (GameChallenge other_element : other.gameChallenges) {
        __this__gameChallenges.add(new GameChallenge(other_element));
      }
      this.gameChallenges = __this__gameChallenges;
    }
  }

  public GetGameChallengesResponse deepCopy() {
    return new GetGameChallengesResponse(this);
  }

  @Override
  public void clear() {
    this.gameChallenges = null;
  }

  public int getGameChallengesSize() {
    // Returns 0 both when unset and when set to an empty list, so callers must use
    // isSetGameChallenges to tell those apart.
    return (this.gameChallenges == null) ? 0 : this.gameChallenges.size();
  }

  public java.util.Iterator<GameChallenge> getGameChallengesIterator() {
    // Returns null rather than an empty iterator when unset, so callers must check before
    // iterating.
    return (this.gameChallenges == null) ? null : this.gameChallenges.iterator();
  }

  public void addToGameChallenges(GameChallenge elem) {
    // The list is created on first add, so adding one element also makes the field count as set.
    if (this.gameChallenges == null) {
      this.gameChallenges = new ArrayList<GameChallenge>();
    }
    this.gameChallenges.add(elem);
  }

  public List<GameChallenge> getGameChallenges() {
    return this.gameChallenges;
  }

  /**
   * The given list reference is stored directly and may be null, which unsets the field.
   */
  public GetGameChallengesResponse setGameChallenges(List<GameChallenge> gameChallenges) {
    this.gameChallenges = gameChallenges;
    return this;
  }

  public void unsetGameChallenges() {
    this.gameChallenges = null;
  }

  /** Returns true if field gameChallenges is set (has been assigned a value) and false otherwise */
  public boolean isSetGameChallenges() {
    return this.gameChallenges != null;
  }

  /**
   * True has no effect because presence comes from the reference; only false clears the list.
   */
  public void setGameChallengesIsSet(boolean value) {
    if (!value) {
      this.gameChallenges = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case GAME_CHALLENGES:
      if (value == null) {
        unsetGameChallenges();
      } else {
        // The cast to List is unchecked, so a list holding other element types is accepted here
        // and fails only when its elements are used as GameChallenge.
        setGameChallenges((List<GameChallenge>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case GAME_CHALLENGES:
      return getGameChallenges();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field throws IllegalArgumentException before the switch is reached.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case GAME_CHALLENGES:
      return isSetGameChallenges();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetGameChallengesResponse)
      return this.equals((GetGameChallengesResponse)that);
    return false;
  }

  public boolean equals(GetGameChallengesResponse that) {
    if (that == null)
      return false;

    // Equal when neither has a list, or when both do and List.equals matches them element by
    // element in order; if exactly one is set, the answer is false.
    boolean this_present_gameChallenges = true && this.isSetGameChallenges();
    boolean that_present_gameChallenges = true && that.isSetGameChallenges();
    if (this_present_gameChallenges || that_present_gameChallenges) {
      if (!(this_present_gameChallenges && that_present_gameChallenges))
        return false;
      if (!this.gameChallenges.equals(that.gameChallenges))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The presence flag comes before the list, so unset hashes [false] and set hashes [true,
    // list], which keeps the hash consistent with equals.
    List<Object> list = new ArrayList<Object>();

    boolean present_gameChallenges = true && (isSetGameChallenges());
    list.add(present_gameChallenges);
    if (present_gameChallenges)
      list.add(gameChallenges);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetGameChallengesResponse other) {
    // Instances of different runtime classes are ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set because false compares below true; two set lists are compared through
    // TBaseHelper.
    lastComparison = Boolean.valueOf(isSetGameChallenges()).compareTo(other.isSetGameChallenges());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGameChallenges()) {
      lastComparison = TBaseHelper.compareTo(this.gameChallenges, other.gameChallenges);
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
    StringBuilder sb = new StringBuilder("GetGameChallengesResponse(");
    boolean first = true;

    if (isSetGameChallenges()) {
      sb.append("gameChallenges:");
      if (this.gameChallenges == null) {
        sb.append("null");
      } else {
        sb.append(this.gameChallenges);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No required fields are checked, and the GameChallenge elements are not validated here, so both
   * reading and writing pass whatever list is present.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Java serialization writes the struct with TCompactProtocol over the object stream and wraps
   * TException in IOException; readObject must use the same protocol to read it back.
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

  private static class GetGameChallengesResponseStandardSchemeFactory implements SchemeFactory {
    public GetGameChallengesResponseStandardScheme getScheme() {
      return new GetGameChallengesResponseStandardScheme();
    }
  }

  private static class GetGameChallengesResponseStandardScheme extends StandardScheme<GetGameChallengesResponse> {

    /**
     * Fields are read until STOP; id 1 with type LIST is decoded, and any other combination is
     * skipped so unexpected fields do not stop decoding.
     */
    public void read(TProtocol iprot, GetGameChallengesResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // GAME_CHALLENGES
            if (schemeField.type == TType.LIST) {
              {
                // The list header supplies the element count, which presizes the new list; for a
                // count of 3, three fresh GameChallenge instances are each read in turn and
                // appended, and any earlier list is replaced.
                TList _list0 = iprot.readListBegin();
                struct.gameChallenges = new ArrayList<GameChallenge>(_list0.size);
                GameChallenge _elem1;
                for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                {
                  _elem1 = new GameChallenge();
                  _elem1.read(iprot);
                  struct.gameChallenges.add(_elem1);
                }
                iprot.readListEnd();
              }
              // No effect here, since assigning the list above already made the field present.
              struct.setGameChallengesIsSet(true);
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

    public void write(TProtocol oprot, GetGameChallengesResponse struct) throws TException {
      // Validation runs before the struct header is written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null list writes no field, only STOP, so a reader leaves gameChallenges null; an empty
      // list still writes the field with a size-0 header.
      if (struct.gameChallenges != null) {
        if (struct.isSetGameChallenges()) {
          oprot.writeFieldBegin(GAME_CHALLENGES_FIELD_DESC);
          {
            // The header declares STRUCT elements and the list's current size, and exactly that
            // many elements follow, so the list must not change size during the write.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.gameChallenges.size()));
            for (GameChallenge _iter3 : struct.gameChallenges)
            {
              _iter3.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetGameChallengesResponseTupleSchemeFactory implements SchemeFactory {
    public GetGameChallengesResponseTupleScheme getScheme() {
      return new GetGameChallengesResponseTupleScheme();
    }
  }

  private static class GetGameChallengesResponseTupleScheme extends TupleScheme<GetGameChallengesResponse> {

    @Override
    public void write(TProtocol prot, GetGameChallengesResponse struct) throws TException {
      // The tuple form is one presence bit, then the element count as a plain I32 with no element
      // type, then each element's bytes; the reader must consume them in this same order.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetGameChallenges()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetGameChallenges()) {
        {
          oprot.writeI32(struct.gameChallenges.size());
          for (GameChallenge _iter4 : struct.gameChallenges)
          {
            _iter4.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, GetGameChallengesResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // One bit is read, matching the writer's width of 1; bit 0 set means a count and that many
      // elements follow.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          // The TList only holds the count read from the stream, with the element type fixed to
          // STRUCT; a count of 2 makes two GameChallenge reads into a fresh list.
          TList _list5 = new TList(TType.STRUCT, iprot.readI32());
          struct.gameChallenges = new ArrayList<GameChallenge>(_list5.size);
          GameChallenge _elem6;
          for (int _i7 = 0; _i7 < _list5.size; ++_i7)
          {
            _elem6 = new GameChallenge();
            _elem6.read(iprot);
            struct.gameChallenges.add(_elem6);
          }
        }
        struct.setGameChallengesIsSet(true);
      }
    }
  }

}
