/*
 * A Thrift struct with two optional nested struct fields, a FeedLookupFromExisting and a
 * FeedItemId, each of which counts as set exactly when its reference is non-null. To read or
 * write, the code takes the scheme class the protocol reports and looks up its factory in a static
 * map. The standard scheme writes tagged fields ended by a stop marker and skips unknown ids on
 * read. The tuple scheme writes a two-bit presence mask and then the set fields in id order. Java
 * serialization runs through the same read and write over a compact protocol, and the static
 * initializer must register both factories and the field metadata before any of this works.
 */
package com.jalromex.jellychat;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class FeedLookup implements Serializable, Cloneable, Comparable<FeedLookup>, TBase<FeedLookup, FeedLookup._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("FeedLookup");
  /**
   * Type code 12 is Thrift's struct type. Ids 1 and 2 are the wire tags that readFields switches
   * on and that _Fields maps, so changing them breaks reading of data already written.
   */
  private static final TField FROM_EXISTING_FIELD_DESC = new TField("fromExisting", (byte)12, (short)1);
  private static final TField LAST_SEEN_FEED_ITEM_FIELD_DESC = new TField("lastSeenFeedItem", (byte)12, (short)2);
  /**
   * Keyed by the scheme class a protocol returns from getScheme(); read and write look up their
   * factory here.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
  private static final _Fields[] optionals;

  /**
   * Presence is tracked only by nullness; there are no separate isset bits, so assigning null
   * unsets the field.
   */
  public FeedLookupFromExisting fromExisting;
  public FeedItemId lastSeenFeedItem;
  /**
   * Unmodifiable view built in the static block and also registered globally with FieldMetaData.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  public FeedLookup() {
  }

  /**
   * Deep copy: each set nested struct is rebuilt through its own copy constructor, and unset
   * fields stay null. Passing a null other throws NullPointerException at the first isSet call.
   */
  public FeedLookup(FeedLookup other) {
    if(other.isSetFromExisting()) {
      this.fromExisting = new FeedLookupFromExisting(other.fromExisting);
    }

    if(other.isSetLastSeenFeedItem()) {
      this.lastSeenFeedItem = new FeedItemId(other.lastSeenFeedItem);
    }

  }

  @Override
  public FeedLookup deepCopy() {
    return new FeedLookup(this);
  }

  public void clear() {
    this.fromExisting = null;
    this.lastSeenFeedItem = null;
  }

  public FeedLookupFromExisting getFromExisting() {
    return this.fromExisting;
  }

  /**
   * Stores the given reference as is and returns this for chaining; passing null leaves the field
   * unset.
   */
  public FeedLookup setFromExisting(FeedLookupFromExisting fromExisting) {
    this.fromExisting = fromExisting;
    return this;
  }

  public void unsetFromExisting() {
    this.fromExisting = null;
  }

  public boolean isSetFromExisting() {
    return this.fromExisting != null;
  }

  /**
   * Only false has an effect. True changes nothing because presence is the reference itself, so
   * the readers' calls with true after assigning are harmless.
   */
  public void setFromExistingIsSet(boolean value) {
    if(!value) {
      this.fromExisting = null;
    }

  }

  public FeedItemId getLastSeenFeedItem() {
    return this.lastSeenFeedItem;
  }

  public FeedLookup setLastSeenFeedItem(FeedItemId lastSeenFeedItem) {
    this.lastSeenFeedItem = lastSeenFeedItem;
    return this;
  }

  public void unsetLastSeenFeedItem() {
    this.lastSeenFeedItem = null;
  }

  public boolean isSetLastSeenFeedItem() {
    return this.lastSeenFeedItem != null;
  }

  /**
   * Same rule as setFromExistingIsSet: true is a no-op and false nulls the field.
   */
  public void setLastSeenFeedItemIsSet(boolean value) {
    if(!value) {
      this.lastSeenFeedItem = null;
    }

  }

  /**
   * A null value unsets the field, and a value of the wrong type throws ClassCastException. A null
   * field throws NullPointerException, because the switch is on an enum.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch(field) {
      case FROM_EXISTING:
        if(value == null) {
          this.unsetFromExisting();
        } else {
          this.setFromExisting((FeedLookupFromExisting)value);
        }
        break;
      case LAST_SEEN_FEED_ITEM:
        if(value == null) {
          this.unsetLastSeenFeedItem();
        } else {
          this.setLastSeenFeedItem((FeedItemId)value);
        }
    }

  }

  /**
   * Both constants are handled, so the default branch is reached only if _Fields gains a member; a
   * null field throws NullPointerException.
   */
  public Object getFieldValue(_Fields field) {
    switch(field) {
      case FROM_EXISTING:
        return this.getFromExisting();
      case LAST_SEEN_FEED_ITEM:
        return this.getLastSeenFeedItem();
      default:
        throw new IllegalStateException();
    }
  }

  /**
   * Unlike setFieldValue and getFieldValue, a null field is rejected here with
   * IllegalArgumentException.
   */
  public boolean isSet(_Fields field) {
    if(field == null) {
      throw new IllegalArgumentException();
    } else {
      switch(field) {
        case FROM_EXISTING:
          return this.isSetFromExisting();
        case LAST_SEEN_FEED_ITEM:
          return this.isSetLastSeenFeedItem();
        default:
          throw new IllegalStateException();
      }
    }
  }

  public boolean equals(Object that) {
    return that == null?false:(that instanceof FeedLookup?this.equals((FeedLookup)that):false);
  }

  /**
   * Two structs are equal when each field is either unset in both or set in both with equal nested
   * values. Two empty structs are therefore equal.
   */
  public boolean equals(FeedLookup that) {
    if(that == null) {
      return false;
    } else {
      boolean this_present_fromExisting = this.isSetFromExisting();
      boolean that_present_fromExisting = that.isSetFromExisting();
      if(this_present_fromExisting || that_present_fromExisting) {
        if(!this_present_fromExisting || !that_present_fromExisting) {
          return false;
        }

        if(!this.fromExisting.equals(that.fromExisting)) {
          return false;
        }
      }

      boolean this_present_lastSeenFeedItem = this.isSetLastSeenFeedItem();
      boolean that_present_lastSeenFeedItem = that.isSetLastSeenFeedItem();
      if(this_present_lastSeenFeedItem || that_present_lastSeenFeedItem) {
        if(!this_present_lastSeenFeedItem || !that_present_lastSeenFeedItem) {
          return false;
        }

        if(!this.lastSeenFeedItem.equals(that.lastSeenFeedItem)) {
          return false;
        }
      }

      return true;
    }
  }

  /**
   * The presence flag is hashed before each value, so the result stays consistent with equals. An
   * empty struct hashes the list [false, false].
   */
  public int hashCode() {
    ArrayList list = new ArrayList();
    boolean present_fromExisting = this.isSetFromExisting();
    list.add(Boolean.valueOf(present_fromExisting));
    if(present_fromExisting) {
      list.add(this.fromExisting);
    }

    boolean present_lastSeenFeedItem = this.isSetLastSeenFeedItem();
    list.add(Boolean.valueOf(present_lastSeenFeedItem));
    if(present_lastSeenFeedItem) {
      list.add(this.lastSeenFeedItem);
    }

    return list.hashCode();
  }

  /**
   * Orders by class name first, then field by field in id order. Unset sorts before set, since
   * false is below true, and two set values go to TBaseHelper.compareTo.
   */
  public int compareTo(FeedLookup other) {
    // Different runtime classes compare by class name. A null other throws NullPointerException.
    if(!this.getClass().equals(other.getClass())) {
      return this.getClass().getName().compareTo(other.getClass().getName());
    } else {
      int lastComparison = Boolean.valueOf(this.isSetFromExisting()).compareTo(Boolean.valueOf(other.isSetFromExisting()));
      if(lastComparison != 0) {
        return lastComparison;
      } else {
        if(this.isSetFromExisting()) {
          lastComparison = TBaseHelper.compareTo(this.fromExisting, other.fromExisting);
          if(lastComparison != 0) {
            return lastComparison;
          }
        }

        lastComparison = Boolean.valueOf(this.isSetLastSeenFeedItem()).compareTo(Boolean.valueOf(other.isSetLastSeenFeedItem()));
        if(lastComparison != 0) {
          return lastComparison;
        } else {
          if(this.isSetLastSeenFeedItem()) {
            lastComparison = TBaseHelper.compareTo(this.lastSeenFeedItem, other.lastSeenFeedItem);
            if(lastComparison != 0) {
              return lastComparison;
            }
          }

          return 0;
        }
      }
    }
  }

  /**
   * Returns null for any id other than 1 or 2.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * The scheme is looked up by the class key from iprot.getScheme(). Only StandardScheme and TupleScheme
   * are registered, so any other key gets null and a NullPointerException.
   */
  public void read(TProtocol iprot) throws TException {
    ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  /**
   * Uses the same scheme lookup as read, so an unregistered scheme class fails the same way.
   */
  public void write(TProtocol oprot) throws TException {
    ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  /**
   * Unset fields are left out entirely. With only lastSeenFeedItem set, first is still true, so no
   * leading comma is added and the output is "FeedLookup(lastSeenFeedItem:...)".
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("FeedLookup(");
    boolean first = true;
    if(this.isSetFromExisting()) {
      sb.append("fromExisting:");
      if(this.fromExisting == null) {
        sb.append("null");
      } else {
        sb.append(this.fromExisting);
      }

      first = false;
    }

    if(this.isSetLastSeenFeedItem()) {
      if(!first) {
        sb.append(", ");
      }

      sb.append("lastSeenFeedItem:");
      if(this.lastSeenFeedItem == null) {
        sb.append("null");
      } else {
        sb.append(this.lastSeenFeedItem);
      }
    }

    sb.append(")");
    return sb.toString();
  }

  /**
   * No field here is required, so an empty struct passes; only set nested structs run their own
   * validate.
   */
  public void validate() throws TException {
    if(this.fromExisting != null) {
      this.fromExisting.validate();
    }

    if(this.lastSeenFeedItem != null) {
      this.lastSeenFeedItem.validate();
    }

  }

  /**
   * Java serialization is delegated to Thrift's compact protocol, which reports the standard
   * scheme, so the tagged-field format is used. A TException surfaces wrapped in IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      this.write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  /**
   * The fields start out null here, and read fills only the ones present in the stream.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      this.read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  static {
    // Both factories must be present before the first read or write, or the lookup in read and
    // write returns null.
    schemes.put(StandardScheme.class, new FeedLookup.FeedLookupStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FeedLookup.FeedLookupTupleSchemeFactory());
    optionals = new _Fields[]{_Fields.FROM_EXISTING, _Fields.LAST_SEEN_FEED_ITEM};
    Map tmpMap = new EnumMap(_Fields.class);
    // Requirement byte 2 marks each field as optional, matching the nullable fields and the
    // presence checks in both schemes.
    tmpMap.put(FeedLookup._Fields.FROM_EXISTING, new FieldMetaData("fromExisting", (byte)2, new StructMetaData((byte)12, FeedLookupFromExisting.class)));
    tmpMap.put(FeedLookup._Fields.LAST_SEEN_FEED_ITEM, new FieldMetaData("lastSeenFeedItem", (byte)2, new StructMetaData((byte)12, FeedItemId.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Makes this map available through FieldMetaData.getStructMetaDataMap(FeedLookup.class).
    FieldMetaData.addStructMetaDataMap(FeedLookup.class, metaDataMap);
  }

  /**
   * Each getScheme call builds a new, stateless tuple scheme.
   */
  private static class FeedLookupTupleSchemeFactory implements SchemeFactory {
    public FeedLookup.FeedLookupTupleScheme getTupleScheme() {
      return new FeedLookup.FeedLookupTupleScheme();
    }

    public IScheme getScheme() {
      return this.getTupleScheme();
    }
  }

  private static class FeedLookupTupleScheme extends TupleScheme<FeedLookup> {
    public void write(TProtocol prot, FeedLookup struct) throws TException {
      // The tuple format depends on TTupleProtocol's bit-set calls, so any other protocol class
      // fails this cast.
      TTupleProtocol oprot = (TTupleProtocol)prot;
      // Bit 0 marks fromExisting and bit 1 marks lastSeenFeedItem. With only lastSeenFeedItem set,
      // the mask is {1}, written in two bits, and is followed by just that one nested struct.
      BitSet optionals = new BitSet();
      if(struct.isSetFromExisting()) {
        optionals.set(0);
      }

      if(struct.isSetLastSeenFeedItem()) {
        optionals.set(1);
      }

      // The tuple encoding carries no field ids or types, so reader and writer must agree on the
      // bit count and field order exactly.
      oprot.writeBitSet(optionals, 2);
      if(struct.isSetFromExisting()) {
        struct.fromExisting.write(oprot);
      }

      if(struct.isSetLastSeenFeedItem()) {
        struct.lastSeenFeedItem.write(oprot);
      }

    }

    public void read(TProtocol prot, FeedLookup struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      // Reads the same two-bit mask. Unlike readFields, this path does not call validate
      // afterwards.
      BitSet incoming = iprot.readBitSet(2);
      if(incoming.get(0)) {
        // A fresh instance is created, so a struct being reused is not mixed with stale nested
        // state.
        struct.fromExisting = new FeedLookupFromExisting();
        struct.fromExisting.read(iprot);
        struct.setFromExistingIsSet(true);
      }

      if(incoming.get(1)) {
        struct.lastSeenFeedItem = new FeedItemId();
        struct.lastSeenFeedItem.read(iprot);
        struct.setLastSeenFeedItemIsSet(true);
      }

    }
  }

  private static class FeedLookupStandardSchemeFactory implements SchemeFactory {
    public FeedLookup.FeedLookupStandardScheme getStandardScheme() {
      return new FeedLookup.FeedLookupStandardScheme();
    }

    public IScheme getScheme() {
      return this.getStandardScheme();
    }
  }

  private static class FeedLookupStandardScheme extends StandardScheme {
    // Untyped scheme entry points: a writes, b reads.
    @Override
    public void write(TProtocol oprot, TBase struct) throws TException {
      this.writeFields(oprot, (FeedLookup)struct);
    }

    @Override
    public void read(TProtocol iprot, TBase struct) throws TException {
      this.readFields(iprot, (FeedLookup)struct);
    }

    /**
     * Loops until a field whose b is 0, then validates the filled struct. Ids other than 1 and 2,
     * or ids 1 and 2 with a type other than 12 (the code the field descriptors declare), go to
     * TProtocolUtil.skip and assign nothing.
     */
    public void readFields(TProtocol iprot, FeedLookup struct) throws TException {
      // Fields may arrive in any order. A repeated id overwrites the earlier value, because each
      // case allocates a new nested struct.
      iprot.readStructBegin();

      while(true) {
        TField schemeField = iprot.readFieldBegin();
        // Type 0 is the stop marker that writeFields emits with writeFieldStop, so it ends the
        // loop.
        if(schemeField.type == 0) {
          iprot.readStructEnd();
          // Validation runs only after the whole struct, including every skipped field, has been
          // consumed.
          struct.validate();
          return;
        }

        switch(schemeField.id) {
          case 1:
            if(schemeField.type == 12) {
              struct.fromExisting = new FeedLookupFromExisting();
              struct.fromExisting.read(iprot);
              struct.setFromExistingIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2:
            if(schemeField.type == 12) {
              struct.lastSeenFeedItem = new FeedItemId();
              struct.lastSeenFeedItem.read(iprot);
              struct.setLastSeenFeedItemIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }

        // readFieldEnd is called for every field, skipped ones included, so the protocol stays
        // aligned for the next readFieldBegin.
        iprot.readFieldEnd();
      }
    }

    public void writeFields(TProtocol oprot, FeedLookup struct) throws TException {
      // Validation runs before anything is written, so a failure leaves no partial struct on the
      // stream.
      struct.validate();
      oprot.writeStructBegin(FeedLookup.STRUCT_DESC);
      if(struct.fromExisting != null && struct.isSetFromExisting()) {
        oprot.writeFieldBegin(FeedLookup.FROM_EXISTING_FIELD_DESC);
        struct.fromExisting.write(oprot);
        oprot.writeFieldEnd();
      }

      if(struct.lastSeenFeedItem != null && struct.isSetLastSeenFeedItem()) {
        oprot.writeFieldBegin(FeedLookup.LAST_SEEN_FEED_ITEM_FIELD_DESC);
        struct.lastSeenFeedItem.write(oprot);
        oprot.writeFieldEnd();
      }

      // Writes the type-0 stop marker that ends the read loop in readFields.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  public static enum _Fields implements TFieldIdEnum {
    FROM_EXISTING((short)1, "fromExisting"),
    LAST_SEEN_FEED_ITEM((short)2, "lastSeenFeedItem");

    private static final Map<String, FeedLookup._Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Unknown ids return null rather than throwing, which lets callers skip fields they do not
     * know.
     */
    public static FeedLookup._Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1:
          return FROM_EXISTING;
        case 2:
          return LAST_SEEN_FEED_ITEM;
        default:
          return null;
      }
    }

    /**
     * Throws IllegalArgumentException for ids other than 1 and 2 instead of returning null.
     */
    public static FeedLookup._Fields findByThriftIdOrThrow(int fieldId) {
      FeedLookup._Fields fields = findByThriftId(fieldId);
      if(fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
      } else {
        return fields;
      }
    }

    /**
     * Looks up by the wire field name, such as "fromExisting"; unknown names return null.
     */
    public static FeedLookup._Fields findByName(String name) {
      return (FeedLookup._Fields)byName.get(name);
    }

    private _Fields(short thriftId, String fieldName) {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return this._thriftId;
    }

    public String getFieldName() {
      return this._fieldName;
    }

    static {
      // Fills byName once, when the enum class is initialized, with one entry per constant.
      for(FeedLookup._Fields field : EnumSet.allOf(FeedLookup._Fields.class)) {
        byName.put(field.getFieldName(), field);
      }

    }
  }
}
