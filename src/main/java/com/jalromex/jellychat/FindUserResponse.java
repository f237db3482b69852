/*
 * Wraps an optional list of User structs as a Thrift struct that can be copied, compared, hashed,
 * printed, and read or written through Thrift protocols. Presence is simply a non-null users list:
 * clear, unsetUsers and setUsersIsSet(false) all set it to null, and no bit field exists. The copy
 * constructor builds a new list and copies every User through User's own copy constructor. Both
 * wire schemes write an element count and then let each User write itself. The standard scheme
 * also writes a list header with the element type, while the tuple scheme writes a one-bit
 * presence set and a bare I32 count. Java serialization goes through the compact protocol.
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

public class FindUserResponse implements Serializable, Cloneable, Comparable<FindUserResponse>, TBase<FindUserResponse, FindUserResponse._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("FindUserResponse");

  /**
   * Field id 1 with type LIST; this must match case 1 in the standard read switch.
   */
  private static final TField USERS_FIELD_DESC = new TField("users", TType.LIST, (short)1);

  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FindUserResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FindUserResponseTupleSchemeFactory());
  }

  /**
   * Null means absent. An empty list counts as present and is written as a list of length zero.
   */
  public List<User> users; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    USERS((short)1, "users");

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
        case 1: // USERS
          return USERS;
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

  private static final _Fields optionals[] = {_Fields.USERS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Describes the field as an optional list whose elements are User structs.
    tmpMap.put(_Fields.USERS, new FieldMetaData("users", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, User.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FindUserResponse.class, metaDataMap);
  }

  public FindUserResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public FindUserResponse(FindUserResponse other) {
    // When other has no list, this.users stays null. Otherwise each element is copied, so later
    // changes to the source Users don't reach this copy.
    if (other.isSetUsers()) {
      List<User> __this__users = new ArrayList<User>(other.users.size());
      for (User other_element : other.users) {
        __this__users.add(new User(other_element));
      }
      this.users = __this__users;
    }
  }

  public FindUserResponse deepCopy() {
    return new FindUserResponse(this);
  }

  @Override
  public void clear() {
    this.users = null;
  }

  public int getUsersSize() {
    // Returns 0 both when the list is null and when it is empty; use isSetUsers to tell these
    // apart.
    return (this.users == null) ? 0 : this.users.size();
  }

  public java.util.Iterator<User> getUsersIterator() {
    // Returns null rather than an empty iterator when the field is unset.
    return (this.users == null) ? null : this.users.iterator();
  }

  public void addToUsers(User elem) {
    // Creates the list on the first add, which also makes the field count as set.
    if (this.users == null) {
      this.users = new ArrayList<User>();
    }
    this.users.add(elem);
  }

  public List<User> getUsers() {
    // Returns the stored list itself, so changes made through it change this struct.
    return this.users;
  }

  public FindUserResponse setUsers(List<User> users) {
    // Stores the reference as given; passing null unsets the field.
    this.users = users;
    return this;
  }

  public void unsetUsers() {
    this.users = null;
  }

  /** Returns true if field users is set (has been assigned a value) and false otherwise */
  public boolean isSetUsers() {
    return this.users != null;
  }

  public void setUsersIsSet(boolean value) {
    // Passing true does nothing, because presence comes only from a non-null list; the read paths
    // call it after they have already assigned the list.
    if (!value) {
      this.users = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case USERS:
      if (value == null) {
        unsetUsers();
      } else {
        // The cast is unchecked, so a list holding other element types is accepted here and fails
        // only when an element is used as a User.
        setUsers((List<User>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case USERS:
      return getUsers();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case USERS:
      return isSetUsers();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FindUserResponse)
      return this.equals((FindUserResponse)that);
    return false;
  }

  /**
   * Equal when both lists are null, or both are non-null and List.equals holds. That compares the
   * Users pairwise in order, so the same users in a different order are not equal.
   */
  public boolean equals(FindUserResponse that) {
    if (that == null)
      return false;

    boolean this_present_users = true && this.isSetUsers();
    boolean that_present_users = true && that.isSetUsers();
    if (this_present_users || that_present_users) {
      if (!(this_present_users && that_present_users))
        return false;
      if (!this.users.equals(that.users))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_users = true && (isSetUsers());
    list.add(present_users);
    if (present_users)
      list.add(users);

    // The hashed list is [false] when unset, or [true, users] when set, which ties it to the
    // list's own hash and to equals.
    return list.hashCode();
  }

  @Override
  public int compareTo(FindUserResponse other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetUsers()).compareTo(other.isSetUsers());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUsers()) {
      // Both lists are non-null here because the presence flags matched; ordering of the two lists
      // is handed to TBaseHelper.compareTo.
      lastComparison = TBaseHelper.compareTo(this.users, other.users);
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
    StringBuilder sb = new StringBuilder("FindUserResponse(");
    boolean first = true;

    if (isSetUsers()) {
      sb.append("users:");
      if (this.users == null) {
        sb.append("null");
      } else {
        // Appends the list's toString, which includes each User's toString.
        sb.append(this.users);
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

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    // No presence bits exist here, so nothing needs resetting before read; if the stream has no
    // users field, the list stays null.
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class FindUserResponseStandardSchemeFactory implements SchemeFactory {
    public FindUserResponseStandardScheme getScheme() {
      return new FindUserResponseStandardScheme();
    }
  }

  private static class FindUserResponseStandardScheme extends StandardScheme<FindUserResponse> {

    public void read(TProtocol iprot, FindUserResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // USERS
            if (schemeField.type == TType.LIST) {
              {
                // The list header gives the element count, which presizes the ArrayList. Each new
                // User then reads its own bytes from the same protocol in sequence, and
                // readListEnd closes the list; the element type in the header is not checked.
                TList _list0 = iprot.readListBegin();
                struct.users = new ArrayList<User>(_list0.size);
                User _elem1;
                for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                {
                  _elem1 = new User();
                  _elem1.read(iprot);
                  struct.users.add(_elem1);
                }
                iprot.readListEnd();
              }
              struct.setUsersIsSet(true);
            } else { 
              // A field with id 1 but a non-LIST type is skipped, leaving users null.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped so extra fields don't stop the read.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, FindUserResponse struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Only a non-null list is written. An empty one goes out with count 0, so a reader ends up
      // with an empty list, not null, which keeps empty and absent distinct.
      if (struct.users != null) {
        if (struct.isSetUsers()) {
          oprot.writeFieldBegin(USERS_FIELD_DESC);
          {
            // The header declares STRUCT elements and the size at this moment, and the loop then
            // writes exactly that many Users.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.users.size()));
            for (User _iter3 : struct.users)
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

  private static class FindUserResponseTupleSchemeFactory implements SchemeFactory {
    public FindUserResponseTupleScheme getScheme() {
      return new FindUserResponseTupleScheme();
    }
  }

  private static class FindUserResponseTupleScheme extends TupleScheme<FindUserResponse> {

    @Override
    public void write(TProtocol prot, FindUserResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 records whether the list is present; the writer and reader both use a width of 1.
      BitSet optionals = new BitSet();
      if (struct.isSetUsers()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetUsers()) {
        {
          // Unlike the standard scheme, no element-type byte is written, only the count as I32
          // followed by each User.
          oprot.writeI32(struct.users.size());
          for (User _iter4 : struct.users)
          {
            _iter4.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, FindUserResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          // The count is read as a bare I32; the TList only carries it into the presize and the
          // loop bound, so the count must match what write produced.
          TList _list5 = new TList(TType.STRUCT, iprot.readI32());
          struct.users = new ArrayList<User>(_list5.size);
          User _elem6;
          for (int _i7 = 0; _i7 < _list5.size; ++_i7)
          {
            _elem6 = new User();
            _elem6.read(iprot);
            struct.users.add(_elem6);
          }
        }
        struct.setUsersIsSet(true);
      }
    }
  }

}
