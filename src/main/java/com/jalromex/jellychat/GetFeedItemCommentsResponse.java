/*
 * Carries an optional list of FeedItemComment structs as a Thrift struct and moves it to and from
 * Thrift protocols. read and write choose a standard or tuple scheme from the static schemes map
 * by the protocol's scheme class. Both schemes encode the list as an element count followed by
 * each element, and each element is read or written by FeedItemComment itself. Presence is the
 * list being non-null, so an empty list counts as present and differs from an absent one in
 * equals, hashCode, compareTo and on the wire. The copy constructor builds a new list through
 * FeedItemComment's copy constructor, while the plain getter and setter share the list reference.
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

public class GetFeedItemCommentsResponse implements Serializable, Cloneable, Comparable<GetFeedItemCommentsResponse>, TBase<GetFeedItemCommentsResponse, GetFeedItemCommentsResponse._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("GetFeedItemCommentsResponse");

  /**
   * The standard reader accepts field 1 only with type LIST; any other type is skipped.
   */
  private static final TField FEED_ITEM_COMMENTS_FIELD_DESC = new TField("feedItemComments", TType.LIST, (short)1);

  /**
   * Keyed by the scheme class a protocol reports; with no fallback, an unlisted class makes read
   * and write fail with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetFeedItemCommentsResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetFeedItemCommentsResponseTupleSchemeFactory());
  }

  /**
   * Null means absent, while an empty list counts as set.
   */
  public List<FeedItemComment> feedItemComments; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * The id 1 must agree with FEED_ITEM_COMMENTS_FIELD_DESC, findByThriftId and the standard
     * reader's case label.
     */
    FEED_ITEM_COMMENTS((short)1, "feedItemComments");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Filled once at class load, so findByName("feedItemComments") returns FEED_ITEM_COMMENTS
      // and any other name returns null.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // FEED_ITEM_COMMENTS
          return FEED_ITEM_COMMENTS;
        default:
          // Any id but 1 yields null rather than an exception.
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // For example, id 3 throws with the message "Field 3 doesn't exist!".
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
   * FEED_ITEM_COMMENTS is the one optional field.
   */
  private static final _Fields optionals[] = {_Fields.FEED_ITEM_COMMENTS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Describes the field as a list whose elements are FeedItemComment structs, then registers the
    // map under this class.
    tmpMap.put(_Fields.FEED_ITEM_COMMENTS, new FieldMetaData("feedItemComments", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, FeedItemComment.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetFeedItemCommentsResponse.class, metaDataMap);
  }

  public GetFeedItemCommentsResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GetFeedItemCommentsResponse(GetFeedItemCommentsResponse other) {
    // The new list is presized to the source and filled element by element, so adding to or
    // removing from one list does not change the other.
    if (other.isSetFeedItemComments()) {
      List<FeedItemComment> __this__feedItemComments = new ArrayList<FeedItemComment>(other.feedItemComments.size());
      for (FeedItemComment other_element : other.feedItemComments) {
        __this__feedItemComments.add(new FeedItemComment(other_element));
      }
      this.feedItemComments = __this__feedItemComments;
    }
  }

  public GetFeedItemCommentsResponse deepCopy() {
    return new GetFeedItemCommentsResponse(this);
  }

  @Override
  public void clear() {
    this.feedItemComments = null;
  }

  /**
   * Returns 0 both when unset and when the list is empty, so it cannot tell the two apart; use
   * isSetFeedItemComments for that.
   */
  public int getFeedItemCommentsSize() {
    return (this.feedItemComments == null) ? 0 : this.feedItemComments.size();
  }

  /**
   * Returns null rather than an empty iterator when unset.
   */
  public java.util.Iterator<FeedItemComment> getFeedItemCommentsIterator() {
    return (this.feedItemComments == null) ? null : this.feedItemComments.iterator();
  }

  /**
   * Creates the list on first use, so adding to an unset response makes the field set with size 1.
   */
  public void addToFeedItemComments(FeedItemComment elem) {
    if (this.feedItemComments == null) {
      this.feedItemComments = new ArrayList<FeedItemComment>();
    }
    this.feedItemComments.add(elem);
  }

  public List<FeedItemComment> getFeedItemComments() {
    return this.feedItemComments;
  }

  /**
   * Stores the caller's list itself, so the caller's later changes show up here and are written
   * out.
   */
  public GetFeedItemCommentsResponse setFeedItemComments(List<FeedItemComment> feedItemComments) {
    this.feedItemComments = feedItemComments;
    return this;
  }

  public void unsetFeedItemComments() {
    this.feedItemComments = null;
  }

  /** Returns true if field feedItemComments is set (has been assigned a value) and false otherwise */
  public boolean isSetFeedItemComments() {
    return this.feedItemComments != null;
  }

  /**
   * Only false has an effect; true relies on the list having already been assigned, as both
   * readers do.
   */
  public void setFeedItemCommentsIsSet(boolean value) {
    if (!value) {
      this.feedItemComments = null;
    }
  }

  /**
   * A null value unsets the field; a value that is not a List fails with a ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case FEED_ITEM_COMMENTS:
      if (value == null) {
        unsetFeedItemComments();
      } else {
        setFeedItemComments((List<FeedItemComment>)value);
      }
      break;

    }
  }

  /**
   * A null field throws a NullPointerException from the switch.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case FEED_ITEM_COMMENTS:
      return getFeedItemComments();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case FEED_ITEM_COMMENTS:
      return isSetFeedItemComments();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetFeedItemCommentsResponse)
      return this.equals((GetFeedItemCommentsResponse)that);
    return false;
  }

  public boolean equals(GetFeedItemCommentsResponse that) {
    if (that == null)
      return false;

    // An empty list and an absent one are unequal; two present lists compare with List.equals,
    // which depends on order, so [a, b] and [b, a] differ.
    boolean this_present_feedItemComments = true && this.isSetFeedItemComments();
    boolean that_present_feedItemComments = true && that.isSetFeedItemComments();
    if (this_present_feedItemComments || that_present_feedItemComments) {
      if (!(this_present_feedItemComments && that_present_feedItemComments))
        return false;
      if (!this.feedItemComments.equals(that.feedItemComments))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // Hashes as [false] when unset and as [true, list] when set, matching equals.
    boolean present_feedItemComments = true && (isSetFeedItemComments());
    list.add(present_feedItemComments);
    if (present_feedItemComments)
      list.add(feedItemComments);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetFeedItemCommentsResponse other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset list sorts before a set one; when both are set, the ordering of the lists is left
    // to TBaseHelper.compareTo.
    lastComparison = Boolean.valueOf(isSetFeedItemComments()).compareTo(other.isSetFeedItemComments());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFeedItemComments()) {
      lastComparison = TBaseHelper.compareTo(this.feedItemComments, other.feedItemComments);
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
    // TTupleProtocol selects the tuple scheme, and other protocols select the standard scheme.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // An empty list prints as "GetFeedItemCommentsResponse(feedItemComments:[])", while an unset
    // list prints as "GetFeedItemCommentsResponse()".
    StringBuilder sb = new StringBuilder("GetFeedItemCommentsResponse(");
    boolean first = true;

    if (isSetFeedItemComments()) {
      sb.append("feedItemComments:");
      if (this.feedItemComments == null) {
        sb.append("null");
      } else {
        sb.append(this.feedItemComments);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * There are no required fields, so this checks nothing and never throws.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Java serialization writes compact-protocol bytes into the stream, and readObject must use the
   * same protocol to read them back.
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

  private static class GetFeedItemCommentsResponseStandardSchemeFactory implements SchemeFactory {
    public GetFeedItemCommentsResponseStandardScheme getScheme() {
      return new GetFeedItemCommentsResponseStandardScheme();
    }
  }

  private static class GetFeedItemCommentsResponseStandardScheme extends StandardScheme<GetFeedItemCommentsResponse> {

    public void read(TProtocol iprot, GetFeedItemCommentsResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Loops over field headers until STOP, and skips both unknown ids and wrongly typed
        // values.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FEED_ITEM_COMMENTS
            if (schemeField.type == TType.LIST) {
              {
                // The list header gives the element count; the ArrayList is presized to it, each
                // FeedItemComment is read in order, and any earlier list is replaced.
                TList _list0 = iprot.readListBegin();
                struct.feedItemComments = new ArrayList<FeedItemComment>(_list0.size);
                FeedItemComment _elem1;
                for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                {
                  _elem1 = new FeedItemComment();
                  _elem1.read(iprot);
                  struct.feedItemComments.add(_elem1);
                }
                iprot.readListEnd();
              }
              // Called only after the whole list has been read, so a failure partway through still
              // leaves a partial list assigned.
              struct.setFeedItemCommentsIsSet(true);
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

    public void write(TProtocol oprot, GetFeedItemCommentsResponse struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset list writes no field at all; a set one writes a header of element type STRUCT and
      // its size, so two comments give (STRUCT, 2) followed by two struct bodies.
      if (struct.feedItemComments != null) {
        if (struct.isSetFeedItemComments()) {
          oprot.writeFieldBegin(FEED_ITEM_COMMENTS_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.STRUCT, struct.feedItemComments.size()));
            for (FeedItemComment _iter3 : struct.feedItemComments)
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

  private static class GetFeedItemCommentsResponseTupleSchemeFactory implements SchemeFactory {
    public GetFeedItemCommentsResponseTupleScheme getScheme() {
      return new GetFeedItemCommentsResponseTupleScheme();
    }
  }

  private static class GetFeedItemCommentsResponseTupleScheme extends TupleScheme<GetFeedItemCommentsResponse> {

    @Override
    public void write(TProtocol prot, GetFeedItemCommentsResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks the list's presence and is written with width 1.
      BitSet optionals = new BitSet();
      if (struct.isSetFeedItemComments()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetFeedItemComments()) {
        {
          // Only the count is written as a plain i32, with no element type, so the reader must
          // already know the elements are structs.
          oprot.writeI32(struct.feedItemComments.size());
          for (FeedItemComment _iter4 : struct.feedItemComments)
          {
            _iter4.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, GetFeedItemCommentsResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          // Wraps the i32 count in a TList so the loop reads exactly that many elements; a count
          // of 0 gives a present, empty list.
          TList _list5 = new TList(TType.STRUCT, iprot.readI32());
          struct.feedItemComments = new ArrayList<FeedItemComment>(_list5.size);
          FeedItemComment _elem6;
          for (int _i7 = 0; _i7 < _list5.size; ++_i7)
          {
            _elem6 = new FeedItemComment();
            _elem6.read(iprot);
            struct.feedItemComments.add(_elem6);
          }
        }
        // Marks the field present only when bit 0 was set; otherwise the struct's existing list is
        // left untouched.
        struct.setFeedItemCommentsIsSet(true);
      }
    }
  }

}
