/*
 * Holds a response made of two required collections, an ordered list of User structs and a set of
 * UserId values, and moves it through Apache Thrift protocols. The read and write methods look up
 * the protocol's scheme class in the static schemes map. They then hand off to one of two schemes.
 * The standard scheme writes tagged fields with ids 1 and 2 and skips unknown ones. The tuple
 * scheme writes only counts and elements, in a fixed order. The standard reader and writer both
 * call validate, so a null collection fails there as a TProtocolException. Java serialization
 * reuses the same path through TCompactProtocol.
 */
package com.jalromex.jellychat;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.transport.TIOStreamTransport;

public class GetFeaturedUsersResponse implements Serializable, Cloneable, Comparable<GetFeaturedUsersResponse>, TBase<GetFeaturedUsersResponse, GetFeaturedUsersResponse._Fields> {
  /**
   * Struct descriptor handed to writeStructBegin by the standard writer.
   */
  private static final TStruct STRUCT_DESC = new TStruct("GetFeaturedUsersResponse");

  /**
   * Field headers for the standard writer: name, wire type code (15 for a list, 14 for a set) and
   * field id. The ids must match the case labels in readFields and in _Fields.findByThriftId.
   */
  private static final TField FEATURED_USERS_FIELD_DESC = new TField("featuredUsers", (byte)15, (short)1);
  private static final TField FOLLOWED_FEATURED_USERS_FIELD_DESC = new TField("followedFeaturedUsers", (byte)14, (short)2);

  /**
   * Keyed by scheme class so that read and write can pick an implementation from the protocol's
   * getScheme() result. It is filled once at class load and only read afterwards.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetFeaturedUsersResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetFeaturedUsersResponseTupleSchemeFactory());
  }

  /**
   * Null means unset here. isSetFeaturedUsers, equals, hashCode, compareTo and the standard writer
   * all test this null. The field is public, so callers can assign it directly and bypass the
   * setters.
   */
  public List<User> featuredUsers; // required
  /**
   * The readers, addToFollowedFeaturedUsers and the copy constructor all fill this with a HashSet.
   * Its iteration order, and so its write order, is therefore not insertion order.
   */
  public Set<UserId> followedFeaturedUsers; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    FEATURED_USERS((short)1, "featuredUsers"),
    FOLLOWED_FEATURED_USERS((short)2, "followedFeaturedUsers");

    /**
     * Name-to-constant index for findByName, filled from each constant's field name in the static
     * block below.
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
      // Any id other than 1 or 2 gives null, for example fieldId 3, so callers must check the
      // result.
      switch(fieldId) {
        case 1: // FEATURED_USERS
          return FEATURED_USERS;
        case 2: // FOLLOWED_FEATURED_USERS
          return FOLLOWED_FEATURED_USERS;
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

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps entries in _Fields declaration order. The map is wrapped unmodifiable and
    // then registered with FieldMetaData, so generic Thrift code can look up this class's field
    // metadata.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Describes featuredUsers as a list (15) of User structs (12), and below it
    // followedFeaturedUsers as a set (14) of UserId structs. These codes must agree with the field
    // descriptors and with the element codes the schemes write.
    tmpMap.put(_Fields.FEATURED_USERS, new FieldMetaData("featuredUsers", (byte)1, 
        new ListMetaData((byte)15, 
            new StructMetaData((byte)12, User.class))));
    tmpMap.put(_Fields.FOLLOWED_FEATURED_USERS, new FieldMetaData("followedFeaturedUsers", (byte)1, 
        new SetMetaData((byte)14, 
            new StructMetaData((byte)12, UserId.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetFeaturedUsersResponse.class, metaDataMap);
  }

  public GetFeaturedUsersResponse() {
  }

  /**
   * Stores the given collections by reference without copying, so later changes to the caller's
   * list or set show up in this struct. A null argument leaves that field unset.
   */
  public GetFeaturedUsersResponse(
    List<User> featuredUsers,
    Set<UserId> followedFeaturedUsers)
  {
    this();
    this.featuredUsers = featuredUsers;
    this.followedFeaturedUsers = followedFeaturedUsers;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GetFeaturedUsersResponse(GetFeaturedUsersResponse other) {
    // An unset field in other stays null here. A set field gets a fresh collection with each
    // element passed to new User(...) or new UserId(...), so the two structs share no list or set
    // instance.
    if (other.isSetFeaturedUsers()) {
      List<User> __this__featuredUsers = new ArrayList<User>(other.featuredUsers.size());
      for (User other_element : other.featuredUsers) {
        __this__featuredUsers.add(new User(other_element));
      }
      this.featuredUsers = __this__featuredUsers;
    }
    if (other.isSetFollowedFeaturedUsers()) {
      // The copy is always a HashSet, whatever concrete Set type other holds.
      Set<UserId> __this__followedFeaturedUsers = new HashSet<UserId>(other.followedFeaturedUsers.size());
      for (UserId other_element : other.followedFeaturedUsers) {
        __this__followedFeaturedUsers.add(new UserId(other_element));
      }
      this.followedFeaturedUsers = __this__followedFeaturedUsers;
    }
  }

  @Override
  public GetFeaturedUsersResponse deepCopy() {
    // Goes through the copy constructor, so fields unset in this struct stay unset in the copy.
    return new GetFeaturedUsersResponse(this);
  }

  @Override
  public void clear() {
    // Leaves both fields unset. A struct in this state fails validate, so the standard writer
    // rejects it until both fields are assigned again.
    this.featuredUsers = null;
    this.followedFeaturedUsers = null;
  }

  public int getFeaturedUsersSize() {
    // An unset list reports 0, so a size of 0 cannot tell unset apart from empty;
    // isSetFeaturedUsers makes that distinction.
    return (this.featuredUsers == null) ? 0 : this.featuredUsers.size();
  }

  public Iterator<User> getFeaturedUsersIterator() {
    // Returns null rather than an empty iterator when the field is unset, so callers must check
    // before looping.
    return (this.featuredUsers == null) ? null : this.featuredUsers.iterator();
  }

  public void addToFeaturedUsers(User elem) {
    // The list is created on the first add, so the first add also makes the field count as set.
    if (this.featuredUsers == null) {
      this.featuredUsers = new ArrayList<User>();
    }
    this.featuredUsers.add(elem);
  }

  public List<User> getFeaturedUsers() {
    return this.featuredUsers;
  }

  /**
   * Returns this so calls can be chained; passing null unsets the field.
   */
  public GetFeaturedUsersResponse setFeaturedUsers(List<User> featuredUsers) {
    this.featuredUsers = featuredUsers;
    return this;
  }

  public void unsetFeaturedUsers() {
    this.featuredUsers = null;
  }

  /** Returns true if field featuredUsers is set (has been assigned a value) and false otherwise */
  public boolean isSetFeaturedUsers() {
    return this.featuredUsers != null;
  }

  /**
   * Only false has an effect, by nulling the field. True does nothing, because being set simply
   * means non-null; the readers call this with true after they have already assigned the field.
   */
  public void setFeaturedUsersIsSet(boolean value) {
    if (!value) {
      this.featuredUsers = null;
    }
  }

  public int getFollowedFeaturedUsersSize() {
    return (this.followedFeaturedUsers == null) ? 0 : this.followedFeaturedUsers.size();
  }

  public Iterator<UserId> getFollowedFeaturedUsersIterator() {
    return (this.followedFeaturedUsers == null) ? null : this.followedFeaturedUsers.iterator();
  }

  public void addToFollowedFeaturedUsers(UserId elem) {
    // Backed by a HashSet, so adding a UserId equal to one already present leaves the size
    // unchanged.
    if (this.followedFeaturedUsers == null) {
      this.followedFeaturedUsers = new HashSet<UserId>();
    }
    this.followedFeaturedUsers.add(elem);
  }

  public Set<UserId> getFollowedFeaturedUsers() {
    return this.followedFeaturedUsers;
  }

  public GetFeaturedUsersResponse setFollowedFeaturedUsers(Set<UserId> followedFeaturedUsers) {
    this.followedFeaturedUsers = followedFeaturedUsers;
    return this;
  }

  public void unsetFollowedFeaturedUsers() {
    this.followedFeaturedUsers = null;
  }

  /** Returns true if field followedFeaturedUsers is set (has been assigned a value) and false otherwise */
  public boolean isSetFollowedFeaturedUsers() {
    return this.followedFeaturedUsers != null;
  }

  /**
   * Same rule as setFeaturedUsersIsSet: only false changes anything.
   */
  public void setFollowedFeaturedUsersIsSet(boolean value) {
    if (!value) {
      this.followedFeaturedUsers = null;
    }
  }

  @Override
  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field. Otherwise a value that is not a List or Set throws
    // ClassCastException at the cast. A collection with the wrong element type passes the cast and
    // only fails when its elements are used.
    switch (field) {
    case FEATURED_USERS:
      if (value == null) {
        unsetFeaturedUsers();
      } else {
        setFeaturedUsers((List<User>)value);
      }
      break;

    case FOLLOWED_FEATURED_USERS:
      if (value == null) {
        unsetFollowedFeaturedUsers();
      } else {
        setFollowedFeaturedUsers((Set<UserId>)value);
      }
      break;

    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case FEATURED_USERS:
      return getFeaturedUsers();

    case FOLLOWED_FEATURED_USERS:
      return getFollowedFeaturedUsers();

    }
    // The switch covers both constants, so this throw is reached only for a constant without a
    // case. A null field throws NullPointerException at the switch instead.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is rejected here with IllegalArgumentException before the
    // switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case FEATURED_USERS:
      return isSetFeaturedUsers();
    case FOLLOWED_FEATURED_USERS:
      return isSetFollowedFeaturedUsers();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetFeaturedUsersResponse)
      return this.equals((GetFeaturedUsersResponse)that);
    return false;
  }

  public boolean equals(GetFeaturedUsersResponse that) {
    if (that == null)
      return false;

    // A field matches when both sides leave it unset, or when both set it to equal collections; a
    // field set on only one side makes the structs unequal. List equality depends on order, set
    // equality does not.
    boolean this_present_featuredUsers = true && this.isSetFeaturedUsers();
    boolean that_present_featuredUsers = true && that.isSetFeaturedUsers();
    if (this_present_featuredUsers || that_present_featuredUsers) {
      if (!(this_present_featuredUsers && that_present_featuredUsers))
        return false;
      if (!this.featuredUsers.equals(that.featuredUsers))
        return false;
    }

    boolean this_present_followedFeaturedUsers = true && this.isSetFollowedFeaturedUsers();
    boolean that_present_followedFeaturedUsers = true && that.isSetFollowedFeaturedUsers();
    if (this_present_followedFeaturedUsers || that_present_followedFeaturedUsers) {
      if (!(this_present_followedFeaturedUsers && that_present_followedFeaturedUsers))
        return false;
      if (!this.followedFeaturedUsers.equals(that.followedFeaturedUsers))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes a list of presence flags, each followed by the value when set. An unset field and an
    // empty collection therefore hash differently, just as equals tells them apart. For example,
    // with both fields unset the result is the hash of [false, false].
    List<Object> list = new ArrayList<Object>();

    boolean present_featuredUsers = true && (isSetFeaturedUsers());
    list.add(present_featuredUsers);
    if (present_featuredUsers)
      list.add(featuredUsers);

    boolean present_followedFeaturedUsers = true && (isSetFollowedFeaturedUsers());
    list.add(present_followedFeaturedUsers);
    if (present_followedFeaturedUsers)
      list.add(followedFeaturedUsers);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetFeaturedUsersResponse other) {
    // Objects of different runtime classes, such as a subclass, are ordered by class name before
    // any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set because Boolean false compares below true. Only when both sides are
    // set are the collections compared through TBaseHelper, and the first nonzero result decides.
    lastComparison = Boolean.valueOf(isSetFeaturedUsers()).compareTo(other.isSetFeaturedUsers());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFeaturedUsers()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.featuredUsers, other.featuredUsers);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFollowedFeaturedUsers()).compareTo(other.isSetFollowedFeaturedUsers());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFollowedFeaturedUsers()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.followedFeaturedUsers, other.followedFeaturedUsers);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Only protocols whose getScheme() result is one of the two scheme classes registered in the static
    // block are served. Any other key gets null from the map and throws NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // Picks the writer the same way read picks its reader. Any check for missing fields is left to
    // the chosen scheme.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints null for an unset field and the collection's own toString for a set one. validate
    // embeds this text in its error messages.
    StringBuilder sb = new StringBuilder("GetFeaturedUsersResponse(");

    sb.append("featuredUsers:");
    if (this.featuredUsers == null) {
      sb.append("null");
    } else {
      sb.append(this.featuredUsers);
    }
    sb.append(", ");
    sb.append("followedFeaturedUsers:");
    if (this.followedFeaturedUsers == null) {
      sb.append("null");
    } else {
      sb.append(this.followedFeaturedUsers);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Called by the standard reader after parsing and by writeFields before output; the tuple scheme
   * never calls it.
   */
  public void validate() throws TException {
    // check for required fields
    if (featuredUsers == null) {
      throw new TProtocolException("Required field 'featuredUsers' was not present! Struct: " + toString());
    }
    if (followedFeaturedUsers == null) {
      throw new TProtocolException("Required field 'followedFeaturedUsers' was not present! Struct: " + toString());
    }
  }

  /**
   * Java serialization encodes the struct as a TCompactProtocol stream, which uses the standard
   * scheme, and wraps any TException in IOException. readObject must use the same protocol to read
   * it back.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * A stream that lacks either field fails validate at the end of readFields and surfaces here as
   * an IOException.
   */
  private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Each call returns a new scheme object. The schemes hold no fields, so creating one per read or
   * write carries no state.
   */
  private static class GetFeaturedUsersResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public GetFeaturedUsersResponseStandardScheme getScheme() {
      return new GetFeaturedUsersResponseStandardScheme();
    }
  }

  private static class GetFeaturedUsersResponseStandardScheme extends StandardScheme<GetFeaturedUsersResponse> {

    @Override
    public void write(TProtocol oprot, GetFeaturedUsersResponse struct) throws TException {
      writeFields(oprot, struct);
    }

    @Override
    public void read(TProtocol iprot, GetFeaturedUsersResponse struct) throws TException {
      readFields(iprot, struct);
    }

    public void readFields(TProtocol iprot, GetFeaturedUsersResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Reads field headers until the stop marker, whose type is 0. Fields may arrive in any
      // order, and each id is handled on its own.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FEATURED_USERS
            // A field with id 1 but an unexpected wire type is skipped, not rejected, and the
            // field keeps whatever value it had.
            if (schemeField.type == 15) {
              {
                TList list = iprot.readListBegin();
                // Presizes the list to the count in the list header and reads that many User
                // structs one after another, so wire order becomes list order.
                struct.featuredUsers = new ArrayList<User>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  User user;
                  user = new User();
                  user.read(iprot);
                  struct.featuredUsers.add(user);
                }
                iprot.readListEnd();
              }
              struct.setFeaturedUsersIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // FOLLOWED_FEATURED_USERS
            if (schemeField.type == 14) {
              {
                TSet set = iprot.readSetBegin();
                // Capacity is twice the count so that the set.size adds in the loop below never
                // trigger a rehash at the default 0.75 load factor. For example, 10 ids give
                // capacity 20, which holds at least 15 before resizing. Ids that are equal
                // collapse, so the set can end up smaller than set.size.
                struct.followedFeaturedUsers = new HashSet<UserId>(2*set.size);
                for (int i = 0; i < set.size; ++i)
                {
                  UserId id;
                  id = new UserId();
                  id.read(iprot);
                  struct.followedFeaturedUsers.add(id);
                }
                iprot.readSetEnd();
              }
              struct.setFollowedFeaturedUsersIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown field ids are skipped by their wire type, so a stream carrying extra fields
            // still parses.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs only after the stop marker, so a field can appear anywhere in the stream; a field
      // that never arrived throws here.
      struct.validate();
    }

    public void writeFields(TProtocol oprot, GetFeaturedUsersResponse struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.featuredUsers != null) {
        oprot.writeFieldBegin(FEATURED_USERS_FIELD_DESC);
        {
          // Writes a list header with element type 12 (struct) and the current size, then each
          // User in list order.
          oprot.writeListBegin(new TList((byte)12, struct.featuredUsers.size()));
          for (User user : struct.featuredUsers)
          {
            user.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.followedFeaturedUsers != null) {
        oprot.writeFieldBegin(FOLLOWED_FEATURED_USERS_FIELD_DESC);
        {
          // Elements go out in the set's iteration order. Readers rebuild a HashSet, so this order
          // carries no meaning.
          oprot.writeSetBegin(new TSet((byte)12, struct.followedFeaturedUsers.size()));
          for (UserId id : struct.followedFeaturedUsers)
          {
            id.write(oprot);
          }
          oprot.writeSetEnd();
        }
        oprot.writeFieldEnd();
      }
      // The stop marker ends the struct, and readFields relies on it to leave its loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetFeaturedUsersResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public GetFeaturedUsersResponseTupleScheme getScheme() {
      return new GetFeaturedUsersResponseTupleScheme();
    }
  }

  /**
   * Writes no field headers and no presence bits. Each collection is written as a 32-bit count
   * followed by its elements, in a fixed order that read must follow exactly.
   */
  private static class GetFeaturedUsersResponseTupleScheme extends TupleScheme<GetFeaturedUsersResponse> {

    @Override
    public void write(TProtocol prot, GetFeaturedUsersResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      {
        // Both fields must be non-null here, because no validate call comes first; a null field
        // throws NullPointerException on size().
        oprot.writeI32(struct.featuredUsers.size());
        for (User user : struct.featuredUsers)
        {
          user.write(oprot);
        }
      }
      {
        oprot.writeI32(struct.followedFeaturedUsers.size());
        for (UserId id : struct.followedFeaturedUsers)
        {
          id.write(oprot);
        }
      }
    }

    @Override
    public void read(TProtocol prot, GetFeaturedUsersResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      {
        // The element type 12 is supplied here rather than read, since the tuple format carries
        // only the count. For example, a count of 3 reads three User structs back to back.
        TList list = new TList((byte)12, iprot.readI32());
        struct.featuredUsers = new ArrayList<User>(list.size);
        for (int i = 0; i < list.size; ++i)
        {
          User user;
          user = new User();
          user.read(iprot);
          struct.featuredUsers.add(user);
        }
      }
      // Both fields always end up set, because the tuple format has no way to mark a field as
      // absent.
      struct.setFeaturedUsersIsSet(true);
      {
        TSet set = new TSet((byte)12, iprot.readI32());
        // Sized the same way as in readFields, from the count just read.
        struct.followedFeaturedUsers = new HashSet<UserId>(2*set.size);
        for (int i = 0; i < set.size; ++i)
        {
          UserId id;
          id = new UserId();
          id.read(iprot);
          struct.followedFeaturedUsers.add(id);
        }
      }
      struct.setFollowedFeaturedUsersIsSet(true);
    }
  }

}
