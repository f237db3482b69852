/*
 * Defines a Thrift struct for an event that pairs the user who made a mention with the feed item
 * it appears in, and converts it to and from Thrift protocols and Java serialization. Both fields
 * are required, and presence is tracked only by whether the reference is non-null. Reads and
 * writes go through a scheme picked from a static map by the protocol's scheme class. The standard
 * scheme writes tagged fields and skips unknown ones. The tuple scheme writes the two values back
 * to back with no tags. Both standard-scheme paths call validate, so a struct missing either field
 * can't be written or read that way.
 */
package com.jalromex.jellychat;

import java.io.Serializable;
import java.util.ArrayList;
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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Implements TBase, so Thrift's generic helpers can reach each field through the _Fields enum and
 * the get, set and isSet methods below.
 */
public class UserMentionedYouInPostEvent implements Serializable, Cloneable, Comparable<UserMentionedYouInPostEvent>, TBase<UserMentionedYouInPostEvent, UserMentionedYouInPostEvent._Fields> {
    /**
     * Struct name passed to writeStructBegin; the field descriptors below carry the names, type
     * codes and ids that go on the wire.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("UserMentionedYouInPostEvent");
    /**
     * Type byte 12 is Thrift's STRUCT type and 1 is the wire id; readFields matches on this same
     * id and type, so the two must change together.
     */
    private static final org.apache.thrift.protocol.TField MENTIONING_USER_FIELD_DESC = new org.apache.thrift.protocol.TField("mentioningUser", (byte) 12, (short) 1);
    /**
     * Wire id 2, also of STRUCT type; must stay in step with findByThriftId and with case 2 in
     * readFields.
     */
    private static final org.apache.thrift.protocol.TField FEED_ITEM_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("feedItemId", (byte) 12, (short) 2);
    /**
     * Maps a scheme class to the factory that builds its reader and writer; read and write look up
     * the protocol's scheme here, and the static block below fills it.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    /**
     * Null means unset; validate rejects a null here before any standard-scheme write.
     */
    public UserId mentioningUser;
    public FeedItemId feedItemId;

    /**
     * Links each field's numeric Thrift id to its name so generic code can look fields up by
     * either one.
     */
    public enum _Fields implements TFieldIdEnum {
        MENTIONING_USER((short) 1, "mentioningUser"),
        FEED_ITEM_ID((short) 2, "feedItemId");

        /**
         * Filled once by the static block from every constant, so findByName returns null for any
         * name not declared here.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Returns null for an id with no field, for example 3, which lets callers such as
         * fieldForId treat unknown ids as skippable.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return MENTIONING_USER;
                case 2:
                    return FEED_ITEM_ID;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId but fails loudly: id 3 gives "Field 3 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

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

    /**
     * Per-field metadata, read-only once built; requirement byte 1 is Thrift's REQUIRED level, and
     * both entries describe nested struct types.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        schemes.put(StandardScheme.class, new UserMentionedYouInPostEventStandardSchemeFactory());
        schemes.put(TupleScheme.class, new UserMentionedYouInPostEventTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMetaDataMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMetaDataMap.put(_Fields.MENTIONING_USER, new FieldMetaData("mentioningUser", (byte) 1, new StructMetaData((byte) 12, UserId.class)));
        tmpMetaDataMap.put(_Fields.FEED_ITEM_ID, new FieldMetaData("feedItemId", (byte) 1, new StructMetaData((byte) 12, FeedItemId.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMetaDataMap);
        // Registers the map in FieldMetaData's global registry, keyed by this class, so generic
        // Thrift code can find these field descriptions.
        FieldMetaData.addStructMetaDataMap(UserMentionedYouInPostEvent.class, metaDataMap);
    }

    public UserMentionedYouInPostEvent() {}

    /**
     * Stores the arguments as given without checking them; a null argument stays unset until
     * validate rejects it on write.
     */
    public UserMentionedYouInPostEvent(UserId mentioningUser, FeedItemId feedItemId) {
        this();
        this.mentioningUser = mentioningUser;
        this.feedItemId = feedItemId;
    }

    /**
     * Deep copy: each set field is rebuilt through its own copy constructor, so the new object
     * shares no nested instances with other; unset fields stay null.
     */
    public UserMentionedYouInPostEvent(UserMentionedYouInPostEvent other) {
        if (other.isSetMentioningUser()) {
            this.mentioningUser = new UserId(other.mentioningUser);
        }
        if (other.isSetFeedItemId()) {
            this.feedItemId = new FeedItemId(other.feedItemId);
        }
    }

    @Override
    public UserMentionedYouInPostEvent deepCopy() {
        return new UserMentionedYouInPostEvent(this);
    }

    @Override
    public void clear() {
        this.mentioningUser = null;
        this.feedItemId = null;
    }

    public UserId getMentioningUser() {
        return this.mentioningUser;
    }

    public UserMentionedYouInPostEvent setMentioningUser(UserId mentioningUser) {
        this.mentioningUser = mentioningUser;
        return this;
    }

    public void unsetMentioningUser() {
        this.mentioningUser = null;
    }

    public boolean isSetMentioningUser() {
        return this.mentioningUser != null;
    }

    /**
     * Only false has an effect, clearing the field; true changes nothing because presence is the
     * non-null reference itself.
     */
    public void setMentioningUserIsSet(boolean value) {
        if (!value) {
            this.mentioningUser = null;
        }
    }

    public FeedItemId getFeedItemId() {
        return this.feedItemId;
    }

    public UserMentionedYouInPostEvent setFeedItemId(FeedItemId feedItemId) {
        this.feedItemId = feedItemId;
        return this;
    }

    public void unsetFeedItemId() {
        this.feedItemId = null;
    }

    public boolean isSetFeedItemId() {
        return this.feedItemId != null;
    }

    public void setFeedItemIdIsSet(boolean value) {
        if (!value) {
            this.feedItemId = null;
        }
    }

    /**
     * Generic setter: a null value unsets the field, and any other value is cast to the field's
     * type, so a value of the wrong class throws ClassCastException.
     */
    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case MENTIONING_USER:
                if (value == null) {
                    unsetMentioningUser();
                } else {
                    setMentioningUser((UserId) value);
                }
                break;

            case FEED_ITEM_ID:
                if (value == null) {
                    unsetFeedItemId();
                } else {
                    setFeedItemId((FeedItemId) value);
                }
                break;

        }
    }

    /**
     * Generic getter returning the raw reference, which is null when the field is unset.
     */
    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case MENTIONING_USER:
                return getMentioningUser();

            case FEED_ITEM_ID:
                return getFeedItemId();

        }
        throw new IllegalStateException();
    }

    /**
     * Rejects a null field up front with IllegalArgumentException.
     */
    @Override
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case MENTIONING_USER:
                return isSetMentioningUser();
            case FEED_ITEM_ID:
                return isSetFeedItemId();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof UserMentionedYouInPostEvent) {
            return this.equals((UserMentionedYouInPostEvent) that);
        }
        return false;
    }

    /**
     * Fields are compared in pairs: two unset fields count as equal, one set and one unset makes
     * the structs differ, and two set fields are compared with their own equals.
     */
    public boolean equals(UserMentionedYouInPostEvent that) {
        if (that == null) {
            return false;
        }

        boolean this_present_mentioningUser = true && this.isSetMentioningUser();
        boolean that_present_mentioningUser = true && that.isSetMentioningUser();
        if (this_present_mentioningUser || that_present_mentioningUser) {
            if (!(this_present_mentioningUser && that_present_mentioningUser)) {
                return false;
            }
            if (!this.mentioningUser.equals(that.mentioningUser)) {
                return false;
            }
        }

        boolean this_present_feedItemId = true && this.isSetFeedItemId();
        boolean that_present_feedItemId = true && that.isSetFeedItemId();
        if (this_present_feedItemId || that_present_feedItemId) {
            if (!(this_present_feedItemId && that_present_feedItemId)) {
                return false;
            }
            if (!this.feedItemId.equals(that.feedItemId)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Hashes a list of each field's presence flag followed by its value when set, for example
     * [true, user, true, item] when both are set or [false, false] when neither is; this keeps it
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        List<Object> list = new ArrayList<Object>();

        boolean present_mentioningUser = true && (isSetMentioningUser());
        list.add(present_mentioningUser);
        if (present_mentioningUser)
        list.add(mentioningUser);

        boolean present_feedItemId = true && (isSetFeedItemId());
        list.add(present_feedItemId);
        if (present_feedItemId)
        list.add(feedItemId);

        return list.hashCode();
    }

    /**
     * Objects of different runtime classes are ordered by class name; otherwise each field
     * compares presence first, then value. Since false sorts before true, a struct missing
     * mentioningUser sorts ahead of one that has it, whatever the feed items hold.
     */
    @Override
    public int compareTo(UserMentionedYouInPostEvent other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetMentioningUser()).compareTo(other.isSetMentioningUser());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMentioningUser()) {
            // Delegates to the nested struct's own ordering; control only reaches here when both
            // sides are set, because the presence check just above returned otherwise.
            lastComparison = TBaseHelper.compareTo(this.mentioningUser, other.mentioningUser);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFeedItemId()).compareTo(other.isSetFeedItemId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFeedItemId()) {
            lastComparison = TBaseHelper.compareTo(this.feedItemId, other.feedItemId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Returns null for unknown ids instead of throwing.
     */
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints null for an unset field instead of failing, so validate can put the text in its error
     * messages.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UserMentionedYouInPostEvent(");

        sb.append("mentioningUser:");
        if (this.mentioningUser == null) {
            sb.append("null");
        } else {
            sb.append(this.mentioningUser);
        }
        sb.append(", ");
        sb.append("feedItemId:");
        if (this.feedItemId == null) {
            sb.append("null");
        } else {
            sb.append(this.feedItemId);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks that both fields are present, then validates each nested struct in turn; the first
     * failure throws TProtocolException and stops the checks.
     */
    public void validate() throws TException {
        if (mentioningUser == null) {
            throw new TProtocolException("Required field 'mentioningUser' was not present! Struct: " + toString());
        }
        if (feedItemId == null) {
            throw new TProtocolException("Required field 'feedItemId' was not present! Struct: " + toString());
        }
        if (mentioningUser != null) {
            mentioningUser.validate();
        }
        if (feedItemId != null) {
        	feedItemId.validate();
        }
    }

    /**
     * Java serialization writes the Thrift compact encoding to the stream instead of the default
     * object layout; a TException is wrapped in an IOException, as the method signature requires.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Reads back the compact encoding written by writeObject, so both sides must use the same
     * protocol.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Each call builds a new scheme object.
     */
    private static class UserMentionedYouInPostEventStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return newScheme();
        }

        public UserMentionedYouInPostEventStandardScheme newScheme() {
            return new UserMentionedYouInPostEventStandardScheme();
        }
    }

    private static class UserMentionedYouInPostEventStandardScheme extends StandardScheme {

        // Untyped entry point for writing; delegates to writeFields.
        @Override
        public void write(org.apache.thrift.protocol.TProtocol oprot, TBase struct) throws TException {
            writeFields(oprot, (UserMentionedYouInPostEvent) struct);
        }

        // Untyped entry point for reading; delegates to readFields.
        @Override
        public void read(org.apache.thrift.protocol.TProtocol iprot, TBase struct) throws TException {
            readFields(iprot, (UserMentionedYouInPostEvent) struct);
        }

        /**
         * Reads tagged fields until a STOP marker, so field order on the wire doesn't matter and a
         * repeated id overwrites the earlier value.
         */
        public void readFields(org.apache.thrift.protocol.TProtocol iprot, UserMentionedYouInPostEvent struct) throws TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                // STOP ends the struct; without this break the loop would try to read past it.
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        // A field whose wire type isn't STRUCT is skipped instead of decoded,
                        // which leaves it unset so that validate rejects the struct at the end.
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.mentioningUser = new UserId();
                            struct.mentioningUser.read(iprot);
                            struct.setMentioningUserIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.feedItemId = new FeedItemId();
                            struct.feedItemId.read(iprot);
                            struct.setFeedItemIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids are skipped, so input carrying extra fields still reads, as long
                    // as this struct's two fields are present.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Checked only after the whole struct is consumed, so a missing field is reported
            // after the stream has already moved past this struct.
            struct.validate();
        }

        public void writeFields(org.apache.thrift.protocol.TProtocol oprot, UserMentionedYouInPostEvent struct) throws TException {
            // Runs before any output, so a struct missing a field throws before writing anything
            // instead of leaving half a struct in the stream.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Writes only non-null fields; after validate has passed, both are always present.
            if (struct.mentioningUser != null) {
                oprot.writeFieldBegin(MENTIONING_USER_FIELD_DESC);
                struct.mentioningUser.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.feedItemId != null) {
                oprot.writeFieldBegin(FEED_ITEM_ID_FIELD_DESC);
                struct.feedItemId.write(oprot);
                oprot.writeFieldEnd();
            }
            // The STOP marker is what ends the read loop in readFields.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class UserMentionedYouInPostEventTupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return newScheme();
        }

        public UserMentionedYouInPostEventTupleScheme newScheme() {
            return new UserMentionedYouInPostEventTupleScheme();
        }
    }

    /**
     * Compact positional form: both fields are required, so no presence bits or field headers are
     * written, and the read order must match the write order exactly.
     */
    private static class UserMentionedYouInPostEventTupleScheme extends TupleScheme<UserMentionedYouInPostEvent> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, UserMentionedYouInPostEvent struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Written back to back with no tags, mentioningUser first, then feedItemId.
            struct.mentioningUser.write(oprot);
            struct.feedItemId.write(oprot);
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, UserMentionedYouInPostEvent struct) throws TException {
            // Reads the two values in the order write wrote them and assumes both are present,
            // since this form has no way to mark a field as absent.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            struct.mentioningUser = new UserId();
            struct.mentioningUser.read(iprot);
            struct.setMentioningUserIsSet(true);
            struct.feedItemId = new FeedItemId();
            struct.feedItemId.read(iprot);
            struct.setFeedItemIdIsSet(true);
        }
    }

}
