/*
 * Holds one daily challenge as a Thrift struct with two required fields: a nested FeedItemId and a
 * description string. A field counts as set only when it is non-null, and equals, hashCode and
 * compareTo all check presence before value. read() and write() pick a serializer by the
 * protocol's scheme class. The standard scheme reads tagged fields in any order and validates at
 * the end. The tuple scheme writes both values by position, with no tags. Java serialization goes
 * through the compact protocol, so it follows the standard path.
 */
package com.jalromex.jellychat;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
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
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class DailyChallenge implements Serializable, Cloneable, Comparable<DailyChallenge>, TBase<DailyChallenge, DailyChallenge._Fields> {
    /**
     * Struct name passed to writeStructBegin by the standard scheme's write().
     */
    private static final TStruct STRUCT_DESC = new TStruct("DailyChallenge");
    /**
     * Descriptor for field id 1 with type 12, Thrift's struct type; the id must agree with case 1
     * in the standard read() and with findByThriftId.
     */
    private static final TField FEED_ITEM_ID_FIELD_DESC = new TField("feedItemId", (byte)12, (short)1);
    /**
     * Descriptor for field id 2 with type 11, Thrift's string type; it pairs with case 2 in the
     * standard read().
     */
    private static final TField DESC_FIELD_DESC = new TField("desc", (byte)11, (short)2);
    /**
     * This map is filled in the static block. read() and write() look up the factory by what the
     * protocol's getScheme() returns, so a key missing here gives null and a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    /**
     * Presence is carried only by nullness: there is no separate flag, so assigning null here is
     * the same as unsetting the field.
     */
    public FeedItemId feedItemId;
    public String desc;
    /**
     * Per-field metadata keyed by _Fields; it is built once in the static block and cannot be
     * modified afterwards.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    public DailyChallenge() {
    }

    /**
     * Stores both arguments as given without checking them, so nulls are accepted here and only
     * rejected later by validate() or a standard-scheme write.
     */
    public DailyChallenge(FeedItemId feedItemId, String desc) {
        this();
        this.feedItemId = feedItemId;
        this.desc = desc;
    }

    /**
     * feedItemId is copied through FeedItemId's own copy constructor, so the two instances do not
     * share it; desc is an immutable String and is shared; fields unset in other stay null.
     */
    public DailyChallenge(DailyChallenge other) {
        if (other.isSetFeedItemId()) {
            this.feedItemId = new FeedItemId(other.feedItemId);
        }

        if (other.isSetDesc()) {
            this.desc = other.desc;
        }

    }

    public DailyChallenge deepCopy() {
        return new DailyChallenge(this);
    }

    /**
     * Returns the instance to the all-unset state that the no-argument constructor produces.
     */
    public void clear() {
        this.feedItemId = null;
        this.desc = null;
    }

    public FeedItemId getFeedItemId() {
        return this.feedItemId;
    }

    /**
     * Returns this so setters can be chained; passing null leaves the field unset.
     */
    public DailyChallenge setFeedItemId(FeedItemId feedItemId) {
        this.feedItemId = feedItemId;
        return this;
    }

    public void unsetFeedItemId() {
        this.feedItemId = null;
    }

    public boolean isSetFeedItemId() {
        return this.feedItemId != null;
    }

    /**
     * Passing true changes nothing, because a field only becomes set once a value is assigned;
     * read() relies on this by assigning the value first and calling this afterwards.
     */
    public void setFeedItemIdIsSet(boolean value) {
        if (!value) {
            this.feedItemId = null;
        }

    }

    public String getDesc() {
        return this.desc;
    }

    public DailyChallenge setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public void unsetDesc() {
        this.desc = null;
    }

    public boolean isSetDesc() {
        return this.desc != null;
    }

    public void setDescIsSet(boolean value) {
        if (!value) {
            this.desc = null;
        }

    }

    /**
     * A null value unsets the field; any other value is cast to the field's type, so a wrong type
     * throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case FEED_ITEM_ID:
                if (value == null) {
                    this.unsetFeedItemId();
                } else {
                    this.setFeedItemId((FeedItemId)value);
                }
                break;
            case DESC:
                if (value == null) {
                    this.unsetDesc();
                } else {
                    this.setDesc((String)value);
                }
        }

    }

    /**
     * Returns null for an unset field, the same as the plain getters.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case FEED_ITEM_ID:
                return this.getFeedItemId();
            case DESC:
                return this.getDesc();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case FEED_ITEM_ID:
                    return this.isSetFeedItemId();
                case DESC:
                    return this.isSetDesc();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof DailyChallenge ? this.equals((DailyChallenge)that) : false;
        }
    }

    /**
     * Compares field by field: two unset values count as equal, and one set with one unset does
     * not; for example, (null, "a") equals (null, "a"), but (null, "a") does not equal (null,
     * null).
     */
    public boolean equals(DailyChallenge that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_feedItemId = this.isSetFeedItemId();
            boolean that_present_feedItemId = that.isSetFeedItemId();
            if (this_present_feedItemId || that_present_feedItemId) {
                if (!this_present_feedItemId || !that_present_feedItemId) {
                    return false;
                }

                if (!this.feedItemId.equals(that.feedItemId)) {
                    return false;
                }
            }

            boolean this_present_desc = this.isSetDesc();
            boolean that_present_desc = that.isSetDesc();
            if (this_present_desc || that_present_desc) {
                if (!this_present_desc || !that_present_desc) {
                    return false;
                }

                if (!this.desc.equals(that.desc)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Builds a list of presence flags, each followed by its value when present, and hashes that
     * list; equal objects produce identical lists, so this agrees with equals; for example, with
     * both fields unset the list is [false, false].
     */
    public int hashCode() {
        List list = new ArrayList();
        boolean present_feedItemId = this.isSetFeedItemId();
        list.add(present_feedItemId);
        if (present_feedItemId) {
            list.add(this.feedItemId);
        }

        boolean present_desc = this.isSetDesc();
        list.add(present_desc);
        if (present_desc) {
            list.add(this.desc);
        }

        return list.hashCode();
    }

    /**
     * Instances of different classes are ordered by class name. Otherwise presence is compared
     * before value, and feedItemId before desc. Because Boolean false sorts before true, an unset
     * field orders ahead of a set one: desc null against desc "x" gives -1.
     */
    public int compareTo(DailyChallenge other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetFeedItemId()).compareTo(other.isSetFeedItemId());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetFeedItemId()) {
                    // Delegates to FeedItemId's own compareTo ordering.
                    lastComparison = TBaseHelper.compareTo(this.feedItemId, other.feedItemId);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetDesc()).compareTo(other.isSetDesc());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetDesc()) {
                        lastComparison = TBaseHelper.compareTo(this.desc, other.desc);
                        if (lastComparison != 0) {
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
        return DailyChallenge._Fields.findByThriftId(fieldId);
    }

    /**
     * Each call asks the factory for a new scheme object; the protocol's scheme class decides
     * between the tagged, validating path and the positional path.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Unset fields print as null, for example DailyChallenge(feedItemId:null, desc:hi).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("DailyChallenge(");
        sb.append("feedItemId:");
        if (this.feedItemId == null) {
            sb.append("null");
        } else {
            sb.append(this.feedItemId);
        }

        sb.append(", ");

        sb.append("desc:");
        if (this.desc == null) {
            sb.append("null");
        } else {
            sb.append(this.desc);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks feedItemId first, so when both fields are missing the message names feedItemId; once
     * both are present, the nested struct is validated too.
     */
    public void validate() throws TException {
        if (this.feedItemId == null) {
            throw new TProtocolException("Required field 'feedItemId' was not present! Struct: " + this.toString());
        } else if (this.desc == null) {
            throw new TProtocolException("Required field 'desc' was not present! Struct: " + this.toString());
        } else {
            if (this.feedItemId != null) {
                this.feedItemId.validate();
            }

        }
    }

    /**
     * Replaces default Java field serialization with the struct's compact-protocol encoding;
     * TException is wrapped because writeObject may only throw IOException, and validate() runs,
     * so an incomplete instance cannot be serialized.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Fills the fields from the compact encoding and validates them, so a stream missing either
     * field fails with an IOException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // The keys are the classes returned by TProtocol.getScheme(), which is how read() and
        // write() find a factory.
        schemes.put(StandardScheme.class, new DailyChallengeStandardSchemeFactory());
        schemes.put(TupleScheme.class, new DailyChallengeTupleSchemeFactory());
        Map tmpMap = new EnumMap(_Fields.class);
        // Requirement byte 1 marks the field as required; StructMetaData records type 12 together
        // with the FeedItemId class.
        tmpMap.put(DailyChallenge._Fields.FEED_ITEM_ID, new FieldMetaData("feedItemId", (byte)1, new StructMetaData((byte)12, FeedItemId.class)));
        tmpMap.put(DailyChallenge._Fields.DESC, new FieldMetaData("desc", (byte)1, new FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers this metadata globally under the DailyChallenge class so Thrift's metadata
        // lookups can find it.
        FieldMetaData.addStructMetaDataMap(DailyChallenge.class, metaDataMap);
    }

    /**
     * Maps each field to its Thrift id and name; TBase uses it for the generic getFieldValue,
     * setFieldValue and isSet calls.
     */
    public static enum _Fields implements TFieldIdEnum {
        FEED_ITEM_ID((short)1, "feedItemId"),
        DESC((short)2, "desc");

        /**
         * Name lookup table, filled once in the enum's static block after all constants exist.
         */
        private static final Map byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Unknown ids give null rather than an exception; for example, 3 returns null.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return FEED_ITEM_ID;
                case 2:
                    return DESC;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but an unknown id throws instead, for example "Field 3
         * doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * The match is exact and case-sensitive on the Thrift names "feedItemId" and "desc"; any
         * other name gives null.
         */
        public static _Fields findByName(String name) {
            return (_Fields)byName.get(name);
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
            // Runs once when the enum class initializes and indexes every constant by its field
            // name.
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();

            while(iterator.hasNext()) {
                _Fields field = (_Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }

    /**
     * Registered under TupleScheme.class; it hands out a new tuple scheme for each read or write.
     */
    private static class DailyChallengeTupleSchemeFactory implements SchemeFactory {
        private DailyChallengeTupleSchemeFactory() {
        }

        public DailyChallengeTupleScheme getScheme() {
            return new DailyChallengeTupleScheme();
        }
    }

    private static class DailyChallengeTupleScheme extends TupleScheme<DailyChallenge> {
        private DailyChallengeTupleScheme() {
        }

        /**
         * The tuple form carries no presence information. Both fields are always written in this
         * fixed order, so both must be non-null here, and read() must read them in the same order.
         * This method does not call validate().
         */
        public void write(TProtocol prot, DailyChallenge struct) throws TException {
            // The cast needs a TTupleProtocol, which the scheme lookup provides when the protocol
            // reports TupleScheme.
            TTupleProtocol oprot = (TTupleProtocol)prot;
            struct.feedItemId.write(oprot);
            oprot.writeString(struct.desc);
        }

        /**
         * This reads in the same order write() writes and marks both fields as set. Reordering either
         * side corrupts every later value.
         */
        public void read(TProtocol prot, DailyChallenge struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // A fresh FeedItemId replaces any previous value instead of being merged into it.
            struct.feedItemId = new FeedItemId();
            struct.feedItemId.read(iprot);
            struct.setFeedItemIdIsSet(true);
            struct.desc = iprot.readString();
            struct.setDescIsSet(true);
        }
    }

    /**
     * Registered under StandardScheme.class, the path that compact-protocol Java serialization
     * takes.
     */
    private static class DailyChallengeStandardSchemeFactory implements SchemeFactory {
        private DailyChallengeStandardSchemeFactory() {
        }

        public DailyChallengeStandardScheme getScheme() {
            return new DailyChallengeStandardScheme();
        }
    }

    private static class DailyChallengeStandardScheme extends StandardScheme<DailyChallenge> {
        private DailyChallengeStandardScheme() {
        }

        /**
         * The loop runs until schemeField.type is 0, then validates, so a struct missing either field
         * is rejected only after the whole struct has been consumed.
         */
        public void read(TProtocol iprot, DailyChallenge struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                switch(schemeField.id) {
                    case 1:
                        // A field with id 1 but the wrong wire type is skipped rather than read,
                        // which leaves feedItemId unset, so validate() rejects the struct at the
                        // stop marker.
                        if (schemeField.type == 12) {
                            struct.feedItemId = new FeedItemId();
                            struct.feedItemId.read(iprot);
                            struct.setFeedItemIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        // Same type check for desc: only type 11 is read as a string.
                        if (schemeField.type == 11) {
                            struct.desc = iprot.readString();
                            struct.setDescIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Fields with unknown ids are skipped whole, so data that carries extra
                        // fields still reads.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
        }

        /**
         * validate() runs before any bytes are written, so an incomplete struct throws without
         * emitting a partial struct.
         */
        public void write(TProtocol oprot, DailyChallenge struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(DailyChallenge.STRUCT_DESC);
            if (struct.feedItemId != null) {
                oprot.writeFieldBegin(DailyChallenge.FEED_ITEM_ID_FIELD_DESC);
                struct.feedItemId.write(oprot);
                oprot.writeFieldEnd();
            }

            if (struct.desc != null) {
                oprot.writeFieldBegin(DailyChallenge.DESC_FIELD_DESC);
                oprot.writeString(struct.desc);
                oprot.writeFieldEnd();
            }

            // The stop marker has type 0, which is what ends the read() loop on the other side.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
