/*
 * Carries an optional list of User records between Apache Thrift peers. Presence is the list
 * reference itself: null means unset, so there is no bitfield, and unset and clear just drop the
 * list. read and write choose the standard or tuple scheme from the protocol, and each element is
 * encoded by calling that User's own read or write. Java serialization goes through the same code
 * using the compact protocol. Equality, hashing and ordering all treat an absent list differently
 * from an empty one.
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

public class BumpUsersResponse implements Serializable, Cloneable, Comparable<BumpUsersResponse>, TBase<BumpUsersResponse, BumpUsersResponse._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("BumpUsersResponse");

  /**
   * Field id 1 with the LIST type. The standard reader accepts field 1 only when it arrives with
   * this type.
   */
  private static final TField NEARBY_USERS_FIELD_DESC = new TField("nearbyUsers", TType.LIST, (short)1);

  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new BumpUsersResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new BumpUsersResponseTupleSchemeFactory());
  }

  /**
   * A null list means unset, while an empty list counts as set and is written as a list of size
   * zero.
   */
  public List<User> nearbyUsers; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    NEARBY_USERS((short)1, "nearbyUsers");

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
      switch(fieldId) {
        case 1: // NEARBY_USERS
          return NEARBY_USERS;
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

  private static final _Fields optionals[] = {_Fields.NEARBY_USERS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Describes the field as an OPTIONAL list whose elements are User structs, registered so that
    // reflective Thrift utilities can find it.
    tmpMap.put(_Fields.NEARBY_USERS, new FieldMetaData("nearbyUsers", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, User.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(BumpUsersResponse.class, metaDataMap);
  }

  public BumpUsersResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public BumpUsersResponse(BumpUsersResponse other) {
    // Copies only when the source list is non-null. The new ArrayList is sized to the source, and
    // each element goes through new User(element), so the two objects do not share the list
    // itself. A null source list leaves this one null.
    if (other.isSetNearbyUsers()) {
      List<User> __this__nearbyUsers = new ArrayList<User>(other.nearbyUsers.size());
      for (User other_element : other.nearbyUsers) {
        __this__nearbyUsers.add(new User(other_element));
      }
      this.nearbyUsers = __this__nearbyUsers;
    }
  }

  public BumpUsersResponse deepCopy() {
    return new BumpUsersResponse(this);
  }

  @Override
  public void clear() {
    // Drops the list, so the response returns to the unset state.
    this.nearbyUsers = null;
  }

  /**
   * Returns 0 both when the list is absent and when it is empty, so this size cannot tell those
   * two states apart.
   */
  public int getNearbyUsersSize() {
    return (this.nearbyUsers == null) ? 0 : this.nearbyUsers.size();
  }

  /**
   * Returns null rather than an empty iterator when the list is unset, so callers must test for
   * null before iterating.
   */
  public java.util.Iterator<User> getNearbyUsersIterator() {
    return (this.nearbyUsers == null) ? null : this.nearbyUsers.iterator();
  }

  /**
   * The first call creates an ArrayList, which makes isSetNearbyUsers true. Later calls append to
   * the end.
   */
  public void addToNearbyUsers(User elem) {
    if (this.nearbyUsers == null) {
      this.nearbyUsers = new ArrayList<User>();
    }
    this.nearbyUsers.add(elem);
  }

  public List<User> getNearbyUsers() {
    return this.nearbyUsers;
  }

  /**
   * Stores the caller's list reference as is, so later changes to that list show up in this
   * response. Passing null unsets the field.
   */
  public BumpUsersResponse setNearbyUsers(List<User> nearbyUsers) {
    this.nearbyUsers = nearbyUsers;
    return this;
  }

  public void unsetNearbyUsers() {
    this.nearbyUsers = null;
  }

  /** Returns true if field nearbyUsers is set (has been assigned a value) and false otherwise */
  public boolean isSetNearbyUsers() {
    return this.nearbyUsers != null;
  }

  /**
   * true does nothing, because presence follows the reference. Only false has an effect, by
   * dropping the list.
   */
  public void setNearbyUsersIsSet(boolean value) {
    if (!value) {
      this.nearbyUsers = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case NEARBY_USERS:
      if (value == null) {
        unsetNearbyUsers();
      } else {
        // The cast to List<User> is unchecked, so elements of another type are not caught here.
        setNearbyUsers((List<User>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case NEARBY_USERS:
      return getNearbyUsers();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case NEARBY_USERS:
      return isSetNearbyUsers();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof BumpUsersResponse)
      return this.equals((BumpUsersResponse)that);
    return false;
  }

  public boolean equals(BumpUsersResponse that) {
    if (that == null)
      return false;

    // Both lists absent counts as equal. One absent and one present counts as unequal. When both
    // are present, List.equals compares the elements in order. An empty list never equals an
    // absent one.
    boolean this_present_nearbyUsers = true && this.isSetNearbyUsers();
    boolean that_present_nearbyUsers = true && that.isSetNearbyUsers();
    if (this_present_nearbyUsers || that_present_nearbyUsers) {
      if (!(this_present_nearbyUsers && that_present_nearbyUsers))
        return false;
      if (!this.nearbyUsers.equals(that.nearbyUsers))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // Hashes [false] when the list is absent and [true, list] when it is present, matching the
    // presence rule in equals.
    boolean present_nearbyUsers = true && (isSetNearbyUsers());
    list.add(present_nearbyUsers);
    if (present_nearbyUsers)
      list.add(nearbyUsers);

    return list.hashCode();
  }

  @Override
  public int compareTo(BumpUsersResponse other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An absent list sorts before a present one. Two present lists are ordered by
    // TBaseHelper.compareTo over their elements.
    lastComparison = Boolean.valueOf(isSetNearbyUsers()).compareTo(other.isSetNearbyUsers());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNearbyUsers()) {
      lastComparison = TBaseHelper.compareTo(this.nearbyUsers, other.nearbyUsers);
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
    StringBuilder sb = new StringBuilder("BumpUsersResponse(");
    boolean first = true;

    // An unset list is left out entirely, giving "BumpUsersResponse()". A set list prints through
    // the list's own toString.
    if (isSetNearbyUsers()) {
      sb.append("nearbyUsers:");
      if (this.nearbyUsers == null) {
        sb.append("null");
      } else {
        sb.append(this.nearbyUsers);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Java serialization stores the compact Thrift encoding, and TException is turned into
   * IOException.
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

  private static class BumpUsersResponseStandardSchemeFactory implements SchemeFactory {
    public BumpUsersResponseStandardScheme getScheme() {
      return new BumpUsersResponseStandardScheme();
    }
  }

  private static class BumpUsersResponseStandardScheme extends StandardScheme<BumpUsersResponse> {

    /**
     * On field 1 with the LIST type, the header's size sets the ArrayList's initial capacity and
     * exactly that many Users are read. If field 1 appears again, the later list replaces the
     * earlier one. A wrong type or an unknown id is skipped.
     */
    public void read(TProtocol iprot, BumpUsersResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // NEARBY_USERS
            if (schemeField.type == TType.LIST) {
              {
                TList _list0 = iprot.readListBegin();
                struct.nearbyUsers = new ArrayList<User>(_list0.size);
                User _elem1;
                for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                {
                  _elem1 = new User();
                  _elem1.read(iprot);
                  struct.nearbyUsers.add(_elem1);
                }
                iprot.readListEnd();
              }
              // No effect: assigning the list above is what makes the field count as set.
              struct.setNearbyUsersIsSet(true);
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

    /**
     * A null list writes no field, only STOP. Otherwise the header records the element type STRUCT
     * and the current size before each User writes itself.
     */
    public void write(TProtocol oprot, BumpUsersResponse struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.nearbyUsers != null) {
        if (struct.isSetNearbyUsers()) {
          oprot.writeFieldBegin(NEARBY_USERS_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.STRUCT, struct.nearbyUsers.size()));
            for (User _iter3 : struct.nearbyUsers)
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

  private static class BumpUsersResponseTupleSchemeFactory implements SchemeFactory {
    public BumpUsersResponseTupleScheme getScheme() {
      return new BumpUsersResponseTupleScheme();
    }
  }

  private static class BumpUsersResponseTupleScheme extends TupleScheme<BumpUsersResponse> {

    @Override
    public void write(TProtocol prot, BumpUsersResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetNearbyUsers()) {
        optionals.set(0);
      }
      // Writes one presence bit. When the list is set, it follows with an I32 count and then each
      // User, without the list header the standard scheme uses.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetNearbyUsers()) {
        {
          oprot.writeI32(struct.nearbyUsers.size());
          for (User _iter4 : struct.nearbyUsers)
          {
            _iter4.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, BumpUsersResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          // The TList only carries the count just read. For example, a count of 3 reads three
          // Users in a row. When the presence bit is clear, the field keeps whatever value it had.
          TList _list5 = new TList(TType.STRUCT, iprot.readI32());
          struct.nearbyUsers = new ArrayList<User>(_list5.size);
          User _elem6;
          for (int _i7 = 0; _i7 < _list5.size; ++_i7)
          {
            _elem6 = new User();
            _elem6.read(iprot);
            struct.nearbyUsers.add(_elem6);
          }
        }
        struct.setNearbyUsersIsSet(true);
      }
    }
  }

}
