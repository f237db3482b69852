/*
 * Wraps one optional nested FeedItemComment, field id 1, for transport over Apache Thrift
 * protocols. read and write pick the standard or tuple scheme from the protocol's scheme class.
 * Both schemes read and write the nested object by calling its own read and write on the same
 * protocol. Presence means only that the field is non-null, and equals, hashCode, compareTo and
 * toString each test presence first and then defer to the nested object. validate passes down to
 * the nested object and runs before every standard write and after every standard read.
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

public class PostFeedItemCommentResponse implements Serializable, Cloneable, Comparable<PostFeedItemCommentResponse>, TBase<PostFeedItemCommentResponse, PostFeedItemCommentResponse._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("PostFeedItemCommentResponse");

  /**
   * STRUCT type with id 1; the standard reader accepts field 1 only when it arrives with this
   * type.
   */
  private static final TField FEED_ITEM_COMMENT_FIELD_DESC = new TField("feedItemComment", TType.STRUCT, (short)1);

  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new PostFeedItemCommentResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PostFeedItemCommentResponseTupleSchemeFactory());
  }

  /**
   * Null means absent, and an absent field is not written by either scheme.
   */
  public FeedItemComment feedItemComment; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * The only constant: findByThriftId(1) and findByName("feedItemComment") both return it.
     */
    FEED_ITEM_COMMENT((short)1, "feedItemComment");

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
        case 1: // FEED_ITEM_COMMENT
          return FEED_ITEM_COMMENT;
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

  private static final _Fields optionals[] = {_Fields.FEED_ITEM_COMMENT};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Marked OPTIONAL, with StructMetaData naming FeedItemComment as the nested type, and
    // registered globally under this class.
    tmpMap.put(_Fields.FEED_ITEM_COMMENT, new FieldMetaData("feedItemComment", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, FeedItemComment.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(PostFeedItemCommentResponse.class, metaDataMap);
  }

  public PostFeedItemCommentResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public PostFeedItemCommentResponse(PostFeedItemCommentResponse other) {
    // Builds a new FeedItemComment from the other's through its copy constructor instead of
    // sharing the reference; a null other throws NullPointerException.
    if (other.isSetFeedItemComment()) {
      this.feedItemComment = new FeedItemComment(other.feedItemComment);
    }
  }

  public PostFeedItemCommentResponse deepCopy() {
    return new PostFeedItemCommentResponse(this);
  }

  @Override
  public void clear() {
    this.feedItemComment = null;
  }

  public FeedItemComment getFeedItemComment() {
    return this.feedItemComment;
  }

  /**
   * Stores the given reference as is and returns this so calls can be chained; passing null unsets
   * the field.
   */
  public PostFeedItemCommentResponse setFeedItemComment(FeedItemComment feedItemComment) {
    this.feedItemComment = feedItemComment;
    return this;
  }

  public void unsetFeedItemComment() {
    this.feedItemComment = null;
  }

  /** Returns true if field feedItemComment is set (has been assigned a value) and false otherwise */
  public boolean isSetFeedItemComment() {
    return this.feedItemComment != null;
  }

  /**
   * Passing true has no effect, since presence is non-null-ness; false clears the field.
   */
  public void setFeedItemCommentIsSet(boolean value) {
    if (!value) {
      this.feedItemComment = null;
    }
  }

  /**
   * A null value unsets the field; a value of another type fails the cast with ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case FEED_ITEM_COMMENT:
      if (value == null) {
        unsetFeedItemComment();
      } else {
        setFeedItemComment((FeedItemComment)value);
      }
      break;

    }
  }

  /**
   * Returns null when the field is unset.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case FEED_ITEM_COMMENT:
      return getFeedItemComment();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case FEED_ITEM_COMMENT:
      return isSetFeedItemComment();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof PostFeedItemCommentResponse)
      return this.equals((PostFeedItemCommentResponse)that);
    return false;
  }

  /**
   * Equal when both are unset, unequal when only one is set, and otherwise decided by
   * FeedItemComment.equals.
   */
  public boolean equals(PostFeedItemCommentResponse that) {
    if (that == null)
      return false;

    boolean this_present_feedItemComment = true && this.isSetFeedItemComment();
    boolean that_present_feedItemComment = true && that.isSetFeedItemComment();
    if (this_present_feedItemComment || that_present_feedItemComment) {
      if (!(this_present_feedItemComment && that_present_feedItemComment))
        return false;
      if (!this.feedItemComment.equals(that.feedItemComment))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The list is [false] when unset and [true, feedItemComment] when set, so the hash depends on
    // FeedItemComment.hashCode in the same way equals depends on its equals.
    List<Object> list = new ArrayList<Object>();

    boolean present_feedItemComment = true && (isSetFeedItemComment());
    list.add(present_feedItemComment);
    if (present_feedItemComment)
      list.add(feedItemComment);

    return list.hashCode();
  }

  @Override
  public int compareTo(PostFeedItemCommentResponse other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set, as false orders before true; when both are set, the order comes from
    // TBaseHelper.compareTo on the two nested objects.
    lastComparison = Boolean.valueOf(isSetFeedItemComment()).compareTo(other.isSetFeedItemComment());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFeedItemComment()) {
      lastComparison = TBaseHelper.compareTo(this.feedItemComment, other.feedItemComment);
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
    // Unset gives "PostFeedItemCommentResponse()"; set gives
    // "PostFeedItemCommentResponse(feedItemComment:" followed by the nested object's toString and
    // ")".
    StringBuilder sb = new StringBuilder("PostFeedItemCommentResponse(");
    boolean first = true;

    if (isSetFeedItemComment()) {
      sb.append("feedItemComment:");
      if (this.feedItemComment == null) {
        sb.append("null");
      } else {
        sb.append(this.feedItemComment);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (feedItemComment != null) {
      // Only a present nested object is validated. Its failure propagates, so a standard write
      // aborts before any bytes go out and a standard read fails after parsing.
      feedItemComment.validate();
    }
  }

  /**
   * Serializes through the compact protocol, which writes the nested object in compact form as
   * well; a TException becomes an IOException.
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

  private static class PostFeedItemCommentResponseStandardSchemeFactory implements SchemeFactory {
    public PostFeedItemCommentResponseStandardScheme getScheme() {
      return new PostFeedItemCommentResponseStandardScheme();
    }
  }

  private static class PostFeedItemCommentResponseStandardScheme extends StandardScheme<PostFeedItemCommentResponse> {

    /**
     * The loop reads field headers until STOP. Field 1 is parsed only as a STRUCT, and other types
     * or ids are skipped by their wire type.
     */
    public void read(TProtocol iprot, PostFeedItemCommentResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FEED_ITEM_COMMENT
            if (schemeField.type == TType.STRUCT) {
              // The new object is assigned before it is read, so if the nested read throws, the
              // field is left holding a partly filled FeedItemComment.
              struct.feedItemComment = new FeedItemComment();
              struct.feedItemComment.read(iprot);
              struct.setFeedItemCommentIsSet(true);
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
     * validate runs first, so an invalid nested object stops the write before the struct begins.
     */
    public void write(TProtocol oprot, PostFeedItemCommentResponse struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Both checks test for non-null; the field header and nested body are written only when the
      // comment is present.
      if (struct.feedItemComment != null) {
        if (struct.isSetFeedItemComment()) {
          oprot.writeFieldBegin(FEED_ITEM_COMMENT_FIELD_DESC);
          struct.feedItemComment.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class PostFeedItemCommentResponseTupleSchemeFactory implements SchemeFactory {
    public PostFeedItemCommentResponseTupleScheme getScheme() {
      return new PostFeedItemCommentResponseTupleScheme();
    }
  }

  private static class PostFeedItemCommentResponseTupleScheme extends TupleScheme<PostFeedItemCommentResponse> {

    @Override
    public void write(TProtocol prot, PostFeedItemCommentResponse struct) throws TException {
      // Bit 0 of a 1-bit bitset marks presence. The nested struct then follows in its own tuple
      // encoding with no header, so the reader must apply the same layout.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetFeedItemComment()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetFeedItemComment()) {
        struct.feedItemComment.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, PostFeedItemCommentResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // When bit 0 is clear, nothing else is read and feedItemComment keeps its previous value.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        // A new nested object is created and filled from the same tuple protocol, consuming
        // exactly what FeedItemComment's write produced.
        struct.feedItemComment = new FeedItemComment();
        struct.feedItemComment.read(iprot);
        struct.setFeedItemCommentIsSet(true);
      }
    }
  }

}
