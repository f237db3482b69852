/*
 * Holds two optional boolean flags as a Thrift struct, with a presence bit for each kept in a
 * single byte beside the plain value fields. Setters store the value and raise its bit, unsetters
 * lower only the bit, and equals, hashCode, compareTo and toString look at a value only when its
 * bit is up. read and write pick a scheme by the protocol's scheme class. The standard scheme
 * writes tagged fields and skips unknown or mistyped ones, and the tuple scheme writes a two-bit
 * presence mask followed by the present values. Java serialization goes through the compact
 * protocol using the same read and write.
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

import org.apache.thrift.EncodingUtils;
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

public class FeedItemPostingOptions implements Serializable, Cloneable,  Comparable<FeedItemPostingOptions>, TBase<FeedItemPostingOptions, FeedItemPostingOptions._Fields> {

  /**
       * Default: false
       */
      public boolean skipFeeds; // optional

      /**
       * Default: false
       */
      public boolean skipFollowerFeeds; // optional

      /**
       * Bit positions inside __isset_bitfield; they must stay distinct and below 8 because the
       * bitfield is a byte.
       */
      private static final int __SKIPFEEDS_ISSET_ID = 0;
      private static final int __SKIPFOLLOWERFEEDS_ISSET_ID = 1;
      /**
       * Presence flags, with bit 0 for skipFeeds and bit 1 for skipFollowerFeeds; a new instance
       * has both clear, so its false values are treated as absent and are not serialized.
       */
      private byte __isset_bitfield = 0;
      private static final _Fields optionals[] = {_Fields.SKIP_FEEDS,_Fields.SKIP_FOLLOWER_FEEDS};
      public static final Map<_Fields, FieldMetaData> metaDataMap;
      /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
      public enum _Fields implements TFieldIdEnum {
        /**
         * The short ids are the wire tags; they must match findByThriftId and the case labels in
         * the standard scheme's read switch.
         */
        SKIP_FEEDS((short)1, "skipFeeds"),
        SKIP_FOLLOWER_FEEDS((short)2, "skipFollowerFeeds");

        /**
         * Filled once by the static block below when the enum class initializes, so findByName
         * works only for the exact names given here.
         */
        private static final Map<String, _Fields> __BYNAME = new HashMap<String, _Fields>();
        private final short _thriftId;
        private final String _fieldName;

        private _Fields(short thriftId, String fieldName) {
          this._thriftId = thriftId;
          this._fieldName = fieldName;
        }

        @Override public short getThriftFieldId() { return  _thriftId; }
        public String getFieldName() { return _fieldName; }

        /**
         * Returns null for an id with no field, which fieldForId passes straight through to its
         * caller.
         */
        public static _Fields findByThriftId(int fieldId) {
          switch(fieldId) {
            case 1: return SKIP_FEEDS;
            case 2: return SKIP_FOLLOWER_FEEDS;
            default: return null;
          }
        }
        public static _Fields findByThriftIdOrThrow(int fieldId) {
          _Fields fields = findByThriftId(fieldId);
          if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
          return fields;
        }
        public static _Fields findByName(String name) {
          return __BYNAME.get(name);
        }
        static {
          for (_Fields fields : EnumSet.allOf(_Fields.class)) {
            __BYNAME.put(fields.getFieldName(), fields);
          }
        }
      }
      private static final TStruct STRUCT_DESC = new TStruct("FeedItemPostingOptions");
      private static final TField SKIP_FEEDS_FIELD_DESC = new TField("skipFeeds", TType.BOOL, (short)1);
      private static final TField SKIP_FOLLOWER_FEEDS_FIELD_DESC = new TField("skipFollowerFeeds", TType.BOOL, (short)2);

      /**
       * Maps a protocol's scheme class to the factory for this struct, so read and write can
       * dispatch without knowing the concrete protocol.
       */
      private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FeedItemPostingOptionsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new FeedItemPostingOptionsTupleSchemeFactory());
  }

  static {
    // An EnumMap keeps entries in _Fields order; the finished unmodifiable map is also registered
    // globally so Thrift metadata lookups can find this class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.SKIP_FEEDS, new FieldMetaData("skipFeeds", TFieldRequirementType.OPTIONAL,
            new FieldValueMetaData(TType.BOOL)));
        tmpMap.put(_Fields.SKIP_FOLLOWER_FEEDS, new FieldMetaData("skipFollowerFeeds", TFieldRequirementType.OPTIONAL,
            new FieldValueMetaData(TType.BOOL)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FeedItemPostingOptions.class, metaDataMap);
  }

  public FeedItemPostingOptions() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public FeedItemPostingOptions(FeedItemPostingOptions other) {
    // The presence bits are copied with the values, so the copy reports the same isSet state; both
    // fields are primitives, so plain assignment is a full deep copy.
    __isset_bitfield = other.__isset_bitfield;
    this.skipFeeds = other.skipFeeds;
    this.skipFollowerFeeds = other.skipFollowerFeeds;
  }

  @Override
  public FeedItemPostingOptions deepCopy() {
    return new FeedItemPostingOptions(this);
  }

  @Override
  public void clear() {
    // Clears both the presence bit and the value, so a cleared instance matches a freshly
    // constructed one.
    setSkipFeedsIsSet(false);
    this.skipFeeds = false;
    setSkipFollowerFeedsIsSet(false);
    this.skipFollowerFeeds = false;
  }

  /**
   * Default: false
   */
  public boolean isSkipFeeds() {
    return this.skipFeeds;
  }

  /**
   * Default: false
   */
  public FeedItemPostingOptions setSkipFeeds(boolean skipFeeds) {
    // The bit is raised even when the value equals the default, so setSkipFeeds(false) is
    // serialized and compared as present while a fresh instance is not.
    this.skipFeeds = skipFeeds;
    setSkipFeedsIsSet(true);
    return this;
  }

  public void unsetSkipFeeds() {
    // Only the bit is cleared and the stored value is left in place, e.g. after setSkipFeeds(true)
    // then unsetSkipFeeds(), isSkipFeeds() still returns true but the field is neither written nor
    // compared.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SKIPFEEDS_ISSET_ID);
  }

  /** Returns true if field skipFeeds is set (has been assigned a value) and false otherwise */
  public boolean isSetSkipFeeds() {
    return EncodingUtils.testBit(__isset_bitfield, __SKIPFEEDS_ISSET_ID);
  }

  public void setSkipFeedsIsSet(boolean value) {
    // EncodingUtils.setBit raises or lowers the bit according to value and returns the new byte,
    // which must be stored back.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SKIPFEEDS_ISSET_ID, value);
  }

  /**
   * Default: false
   */
  public boolean isSkipFollowerFeeds() {
    return this.skipFollowerFeeds;
  }

  /**
   * Default: false
   */
  public FeedItemPostingOptions setSkipFollowerFeeds(boolean skipFollowerFeeds) {
    this.skipFollowerFeeds = skipFollowerFeeds;
    setSkipFollowerFeedsIsSet(true);
    return this;
  }

  public void unsetSkipFollowerFeeds() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SKIPFOLLOWERFEEDS_ISSET_ID);
  }

  /** Returns true if field skipFollowerFeeds is set (has been assigned a value) and false otherwise */
  public boolean isSetSkipFollowerFeeds() {
    return EncodingUtils.testBit(__isset_bitfield, __SKIPFOLLOWERFEEDS_ISSET_ID);
  }

  public void setSkipFollowerFeedsIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SKIPFOLLOWERFEEDS_ISSET_ID, value);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case SKIP_FEEDS:
      // A null value unsets the field; any other value is cast to Boolean and unboxed, so a
      // non-Boolean argument throws ClassCastException.
      if (value == null) {
        unsetSkipFeeds();
      } else {
        setSkipFeeds((Boolean)value);
      }
      break;

    case SKIP_FOLLOWER_FEEDS:
      if (value == null) {
        unsetSkipFollowerFeeds();
      } else {
        setSkipFollowerFeeds((Boolean)value);
      }
      break;

    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case SKIP_FEEDS:
      // Returns the stored value whether or not the field is set, so an unset field reads as false
      // or as whatever value it held before it was unset.
      return Boolean.valueOf(isSkipFeeds());

    case SKIP_FOLLOWER_FEEDS:
      return Boolean.valueOf(isSkipFollowerFeeds());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // A null field is rejected before the switch, which would otherwise fail on it.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case SKIP_FEEDS:
      return isSetSkipFeeds();
    case SKIP_FOLLOWER_FEEDS:
      return isSetSkipFollowerFeeds();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FeedItemPostingOptions)
      return this.equals((FeedItemPostingOptions)that);
    return false;
  }

  public boolean equals(FeedItemPostingOptions that) {
    if (that == null)
      return false;

    // The `true &&` has no effect. Two instances agree on this field when both leave it unset, or
    // both set it to the same value; set-false against unset counts as different.
    boolean this_present_skipFeeds = true && this.isSetSkipFeeds();
    boolean that_present_skipFeeds = true && that.isSetSkipFeeds();
    if (this_present_skipFeeds || that_present_skipFeeds) {
      if (!(this_present_skipFeeds && that_present_skipFeeds))
        return false;
      if (this.skipFeeds != that.skipFeeds)
        return false;
    }

    boolean this_present_skipFollowerFeeds = true && this.isSetSkipFollowerFeeds();
    boolean that_present_skipFollowerFeeds = true && that.isSetSkipFollowerFeeds();
    if (this_present_skipFollowerFeeds || that_present_skipFollowerFeeds) {
      if (!(this_present_skipFollowerFeeds && that_present_skipFollowerFeeds))
        return false;
      if (this.skipFollowerFeeds != that.skipFollowerFeeds)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // The presence flag is added before the value, so unset and set-false hash differently:
    // [false] versus [true, false]. Unset values are left out, which keeps hashCode consistent
    // with equals.
    boolean present_skipFeeds = true && (isSetSkipFeeds());
    list.add(present_skipFeeds);
    if (present_skipFeeds)
      list.add(skipFeeds);

    boolean present_skipFollowerFeeds = true && (isSetSkipFollowerFeeds());
    list.add(present_skipFollowerFeeds);
    if (present_skipFollowerFeeds)
      list.add(skipFollowerFeeds);

    return list.hashCode();
  }

  @Override
  public int compareTo(FeedItemPostingOptions other) {
    // Instances of different runtime classes are ordered by class name, before any field is
    // examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts an unset field (false) before a set one (true); the values are
    // compared only when both sides are set, again with false before true.
    lastComparison = Boolean.valueOf(isSetSkipFeeds()).compareTo(other.isSetSkipFeeds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSkipFeeds()) {
      lastComparison = TBaseHelper.compareTo(this.skipFeeds, other.skipFeeds);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSkipFollowerFeeds()).compareTo(other.isSetSkipFollowerFeeds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSkipFollowerFeeds()) {
      lastComparison = TBaseHelper.compareTo(this.skipFollowerFeeds, other.skipFollowerFeeds);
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
    // The factory builds a new scheme object on each call; the protocol's getScheme() decides
    // between the standard and tuple encodings.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("FeedItemPostingOptions(");
    // first controls the comma separator, and unset fields are left out entirely, e.g. only
    // skipFollowerFeeds set true gives "FeedItemPostingOptions(skipFollowerFeeds:true)".
    boolean first = true;

    if (isSetSkipFeeds()) {
      sb.append("skipFeeds:");
      sb.append(this.skipFeeds);
      first = false;
    }
    if (isSetSkipFollowerFeeds()) {
      if (!first) sb.append(", ");
      sb.append("skipFollowerFeeds:");
      sb.append(this.skipFollowerFeeds);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // all fields are optional, so there is nothing to check
  }

  /**
   * Java serialization stores the compact-protocol encoding on the object stream, and any
   * TException is rethrown as an IOException as the serialization contract requires.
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
      // Java deserialization skips the constructor, so the set flags are reset here.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class FeedItemPostingOptionsStandardSchemeFactory implements SchemeFactory {
    @Override
    public FeedItemPostingOptionsStandardScheme getScheme() {
      return new FeedItemPostingOptionsStandardScheme();
    }
  }

  private static class FeedItemPostingOptionsStandardScheme extends StandardScheme<FeedItemPostingOptions> {

    @Override
    public void read(TProtocol iprot, FeedItemPostingOptions struct) throws TException {
      TField schemeField;
      // Fields are read in whatever order they arrive until a STOP marker; a field id seen twice
      // simply overwrites the earlier value.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SKIP_FEEDS
            // A field whose wire type is not BOOL is skipped rather than rejected, so its presence
            // bit stays as it was.
            if (schemeField.type == TType.BOOL) {
              struct.skipFeeds = iprot.readBool();
              struct.setSkipFeedsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SKIP_FOLLOWER_FEEDS
            if (schemeField.type == TType.BOOL) {
              struct.skipFollowerFeeds = iprot.readBool();
              struct.setSkipFollowerFeedsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids this struct does not know are skipped, which lets data carrying extra fields still
          // parse.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // read does not clear the presence bits first, so a field absent from the input keeps
        // whatever state the target instance already had.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, FeedItemPostingOptions struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Only fields with their bit up are written, followed by the STOP marker that ends the
      // reader's loop.
      if (struct.isSetSkipFeeds()) {
        oprot.writeFieldBegin(SKIP_FEEDS_FIELD_DESC);
        oprot.writeBool(struct.skipFeeds);
        oprot.writeFieldEnd();
      }
      if (struct.isSetSkipFollowerFeeds()) {
        oprot.writeFieldBegin(SKIP_FOLLOWER_FEEDS_FIELD_DESC);
        oprot.writeBool(struct.skipFollowerFeeds);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FeedItemPostingOptionsTupleSchemeFactory implements SchemeFactory {
    @Override
    public FeedItemPostingOptionsTupleScheme getScheme() {
      return new FeedItemPostingOptionsTupleScheme();
    }
  }

  private static class FeedItemPostingOptionsTupleScheme extends TupleScheme<FeedItemPostingOptions> {

    @Override
    public void write(TProtocol prot, FeedItemPostingOptions struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Mask bit 0 marks skipFeeds and bit 1 marks skipFollowerFeeds; with both set the mask is
      // written first, then two bools in that same order.
      BitSet optionals = new BitSet();
      if (struct.isSetSkipFeeds()) {
        optionals.set(0);
      }
      if (struct.isSetSkipFollowerFeeds()) {
        optionals.set(1);
      }
      // The width of 2 must match the width passed to readBitSet on the reading side, or the
      // values that follow are misaligned.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetSkipFeeds()) {
        oprot.writeBool(struct.skipFeeds);
      }
      if (struct.isSetSkipFollowerFeeds()) {
        oprot.writeBool(struct.skipFollowerFeeds);
      }
    }

    @Override
    public void read(TProtocol prot, FeedItemPostingOptions struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The tuple format carries no field tags, so the values must be read in exactly the order
      // the writer used, driven only by this mask.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.skipFeeds = iprot.readBool();
        struct.setSkipFeedsIsSet(true);
      }
      if (incoming.get(1)) {
        struct.skipFollowerFeeds = iprot.readBool();
        struct.setSkipFollowerFeedsIsSet(true);
      }
    }
  }

}
