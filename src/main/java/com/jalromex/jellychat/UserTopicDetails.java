/*
 * Holds a topic's details as a Thrift struct: a required nested UserTopicId and an optional string
 * title, where a field counts as present exactly when its reference is non-null. Reads and writes
 * look up the protocol's reported scheme class in a static map and hand off to either a
 * field-tagged standard scheme or a compact tuple scheme. The standard paths call validate, so a
 * missing userTopicId fails before any bytes go out and after a whole struct is read. Java
 * serialization reuses the same read/write with the compact protocol, and equals, hashCode and
 * compareTo all check presence first, then values.
 */
package com.jalromex.jellychat;

import java.io.IOException;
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
import org.apache.thrift.TFieldIdEnum;

public class UserTopicDetails implements java.io.Serializable, Cloneable, Comparable<UserTopicDetails>, TBase<UserTopicDetails, UserTopicDetails._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("UserTopicDetails");

    /**
     * Field id 1 with wire type 12 (struct); the standard reader checks both the id and the type
     * before decoding, so a value sent under id 1 with another type is skipped.
     */
    private static final TField USER_TOPIC_ID_FIELD_DESC = new TField("userTopicId", (byte)12, (short)1);

    private static final TField TOPIC_TITLE_FIELD_DESC = new TField("topicTitle", (byte)11, (short)2);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    /**
     * Names TOPIC_TITLE as the one optional field, matching the single presence bit the tuple
     * scheme writes.
     */
    private static final _Fields optionals[] = new _Fields[] {_Fields.TOPIC_TITLE};

    /**
     * Required on the wire; null means unset, and validate throws if it is still null when writing
     * or after reading.
     */
    public UserTopicId userTopicId;

    /**
     * Optional; null means unset, and an unset title is left out of both encodings and out of
     * toString.
     */
    public String topicTitle;


    /**
     * Pairs each field's wire id with its wire name, for the metadata map, the generic
     * get/set/isSet accessors and fieldForId.
     */
    public enum _Fields implements TFieldIdEnum {
        USER_TOPIC_ID((short)1, "userTopicId"),
        TOPIC_TITLE((short)2, "topicTitle");

        /**
         * Filled once from every constant in the static block below, so findByName returns null
         * for any name other than the two wire names.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Unknown ids, e.g. 3, return null rather than throwing; findByThriftIdOrThrow turns that
         * null into an IllegalArgumentException.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return USER_TOPIC_ID;
                case 2:
                    return TOPIC_TITLE;
                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if(fields == null) {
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
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }


        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }


        public String getFieldName() {
            return _fieldName;
        }
    }


    static {
        // Keyed by the scheme class a protocol reports through getScheme; read and write consult
        // this map on every call.
        schemes.put(StandardScheme.class, new UserTopicDetailsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new UserTopicDetailsTupleSchemeFactory());
    }

    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // The byte 1 is Thrift's REQUIRED requirement type and the 2 below is OPTIONAL; the
        // finished map is made read-only and registered with FieldMetaData under this class.
        tmpMap.put(_Fields.USER_TOPIC_ID, new FieldMetaData("userTopicId", (byte)1,
                new StructMetaData((byte)12, UserTopicId.class)));
        tmpMap.put(_Fields.TOPIC_TITLE, new FieldMetaData("topicTitle", (byte)2,
                new FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(UserTopicDetails.class, metaDataMap);
    }

    public UserTopicDetails() {
    }

    /**
     * Sets only the required field; topicTitle stays null, that is, unset.
     */
    public UserTopicDetails(
            UserTopicId userTopicId)
    {
        this();
        this.userTopicId = userTopicId;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public UserTopicDetails(UserTopicDetails other) {
        // The nested id is rebuilt through its own copy constructor so the copy shares no
        // UserTopicId; the title reference is reused, as String is immutable.
        if(other.isSetUserTopicId()) {
            this.userTopicId = new UserTopicId(other.userTopicId);
        }
        if(other.isSetTopicTitle()) {
            this.topicTitle = other.topicTitle;
        }
    }

    public UserTopicDetails deepCopy() {
        return new UserTopicDetails(this);
    }

    /**
     * Leaves both fields unset, so the struct fails validate until an id is set again.
     */
    @Override
    public void clear() {
        this.userTopicId = null;
        this.topicTitle = null;
    }

    public UserTopicId getUserTopicId() {
        return this.userTopicId;
    }

    /**
     * Returns this so setters can be chained; a null argument has the same effect as
     * unsetUserTopicId.
     */
    public UserTopicDetails setUserTopicId(UserTopicId userTopicId) {
        this.userTopicId = userTopicId;
        return this;
    }

    public void unsetUserTopicId() {
        this.userTopicId = null;
    }

    /** Returns true if field userTopicId is set (has been assigned a value) and false otherwise */
    public boolean isSetUserTopicId() {
        return this.userTopicId != null;
    }

    /**
     * Presence is the non-null reference itself, so passing true changes nothing and false clears
     * the field; the readers call this with true right after assigning.
     */
    public void setUserTopicIdIsSet(boolean value) {
        if (!value) {
            this.userTopicId = null;
        }
    }

    public String getTopicTitle() {
        return this.topicTitle;
    }

    public UserTopicDetails setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
        return this;
    }

    public void unsetTopicTitle() {
        this.topicTitle = null;
    }

    /** Returns true if field topicTitle is set (has been assigned a value) and false otherwise */
    public boolean isSetTopicTitle() {
        return this.topicTitle != null;
    }

    public void setTopicTitleIsSet(boolean value) {
        if (!value) {
            this.topicTitle = null;
        }
    }

    /**
     * A null value unsets the field; any other value is cast to the field's type, so a value of
     * the wrong type throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case USER_TOPIC_ID:
                if(value == null) {
                    unsetUserTopicId();
                } else {
                    setUserTopicId((UserTopicId)value);
                }
                break;

            case TOPIC_TITLE:
                if(value == null) {
                    unsetTopicTitle();
                } else {
                    setTopicTitle((String)value);
                }
                break;

        }
    }

    /**
     * Returns null for an unset field rather than throwing; the trailing throw is reached only if
     * the switch matches no constant.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case USER_TOPIC_ID:
                return getUserTopicId();

            case TOPIC_TITLE:
                return getTopicTitle();

        }
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // A null field throws IllegalArgumentException here, whereas setFieldValue and
        // getFieldValue throw NullPointerException from switching on null.
        if(field == null) {
            throw new IllegalArgumentException();
        }

        switch(field) {
            case USER_TOPIC_ID:
                return isSetUserTopicId();
            case TOPIC_TITLE:
                return isSetTopicTitle();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof UserTopicDetails)
            return this.equals((UserTopicDetails)that);
        return false;
    }

    /**
     * Equal when each field is either unset in both or set in both with equal values; e.g.
     * matching ids with a null title on one side and "x" on the other are not equal.
     */
    public boolean equals(UserTopicDetails that) {
        if (that == null)
            return false;

        boolean this_present_userTopicId = true && this.isSetUserTopicId();
        boolean that_present_userTopicId = true && that.isSetUserTopicId();
        if (this_present_userTopicId || that_present_userTopicId) {
            if (!(this_present_userTopicId && that_present_userTopicId))
                return false;
            if (!this.userTopicId.equals(that.userTopicId))
                return false;
        }

        boolean this_present_topicTitle = true && this.isSetTopicTitle();
        boolean that_present_topicTitle = true && that.isSetTopicTitle();
        if (this_present_topicTitle || that_present_topicTitle) {
            if (!(this_present_topicTitle && that_present_topicTitle))
                return false;
            if (!this.topicTitle.equals(that.topicTitle))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Presence flags go into the list alongside values so the hash agrees with equals: a
        // struct holding only an id hashes the list [true, id, false].
        List<Object> list = new ArrayList<Object>();

        boolean present_userTopicId = true && (isSetUserTopicId());
        list.add(present_userTopicId);
        if (present_userTopicId)
            list.add(userTopicId);

        boolean present_topicTitle = true && (isSetTopicTitle());
        list.add(present_topicTitle);
        if (present_topicTitle)
            list.add(topicTitle);

        return list.hashCode();
    }

    @Override
    public int compareTo(UserTopicDetails other) {
        // Compares field by field in id order: presence first, where unset sorts before set
        // because false compares below true, then values through TBaseHelper; the first non-zero
        // result is returned.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetUserTopicId()).compareTo(other.isSetUserTopicId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUserTopicId()) {
            lastComparison = TBaseHelper.compareTo(this.userTopicId, other.userTopicId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTopicTitle()).compareTo(other.isSetTopicTitle());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTopicTitle()) {
            lastComparison = TBaseHelper.compareTo(this.topicTitle, other.topicTitle);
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
        // The factory builds a new scheme object on each call, chosen by the protocol's reported
        // scheme class.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // The id is always printed, as null when unset, while the title and its leading comma
        // appear only when set; e.g. an empty struct prints UserTopicDetails(userTopicId:null).
        StringBuilder sb = new StringBuilder("UserTopicDetails(");

        sb.append("userTopicId:");
        if (this.userTopicId == null) {
            sb.append("null");
        } else {
            sb.append(this.userTopicId);
        }
        if (isSetTopicTitle()) {
            sb.append(", ");
            sb.append("topicTitle:");
            if (this.topicTitle == null) {
                sb.append("null");
            } else {
                sb.append(this.topicTitle);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Runs before every standard-scheme write and after every standard-scheme read, and recurses
     * into the nested id struct.
     */
    public void validate() throws TException {
        // check for required fields
        if (userTopicId == null) {
            throw new TProtocolException("Required field 'userTopicId' was not present! Struct: " + toString());
        }
        // check for sub-struct validity
        if (userTopicId != null) {
            userTopicId.validate();
        }
    }

    /**
     * Java serialization writes the Thrift compact encoding to the stream, wrapping any TException
     * in an IOException.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Mirrors writeObject: fields are filled by decoding the compact encoding, which also runs
     * validate.
     */
    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private static class UserTopicDetailsStandardSchemeFactory implements SchemeFactory {
        @Override
        public UserTopicDetailsStandardScheme getScheme() {
            return new UserTopicDetailsStandardScheme();
        }
    }

    private static class UserTopicDetailsStandardScheme extends StandardScheme<UserTopicDetails> {

        /**
         * Reads tagged fields in any order until the stop marker; unknown ids and ids with an
         * unexpected type are skipped rather than failing, and a field absent from the wire keeps
         * the value the struct already held.
         */
        public void read(TProtocol iprot, UserTopicDetails struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while(true)
            {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        // type 12 is a struct
                        if (schemeField.type == 12) {
                            struct.userTopicId = new UserTopicId();
                            struct.userTopicId.read(iprot);
                            struct.setUserTopicIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        // type 11 is a string
                        if (schemeField.type == 11) {
                            struct.topicTitle = iprot.readString();
                            struct.setTopicTitleIsSet(true);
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

            // Runs only after readStructEnd, so when the required id is absent the exception comes
            // after this struct's bytes have been consumed.
            struct.validate();
        }

        /**
         * Validates first so a missing id throws before any bytes are written; an unset title
         * emits nothing at all rather than an empty field.
         */
        public void write(TProtocol oprot, UserTopicDetails struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.userTopicId != null) {
                oprot.writeFieldBegin(USER_TOPIC_ID_FIELD_DESC);
                struct.userTopicId.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.topicTitle != null) {
                if (struct.isSetTopicTitle()) {
                    oprot.writeFieldBegin(TOPIC_TITLE_FIELD_DESC);
                    oprot.writeString(struct.topicTitle);
                    oprot.writeFieldEnd();
                }
            }
            // The stop marker ends the field list that the standard reader loops over.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class UserTopicDetailsTupleSchemeFactory implements SchemeFactory {
        @Override
        public UserTopicDetailsTupleScheme getScheme() {
            return new UserTopicDetailsTupleScheme();
        }
    }

    private static class UserTopicDetailsTupleScheme extends TupleScheme<UserTopicDetails> {

        /**
         * The tuple encoding carries no field ids: the id struct comes first, then a one-bit set
         * whose bit 0 flags the title, then the title only if flagged; e.g. a set title writes id,
         * bits {0}, string, while an unset one writes id and an empty bit set.
         */
        @Override
        public void write(TProtocol prot, UserTopicDetails struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            struct.userTopicId.write(oprot);
            BitSet optionals = new BitSet();
            if(struct.isSetTopicTitle()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if(struct.isSetTopicTitle()) {
                oprot.writeString(struct.topicTitle);
            }
        }

        /**
         * Must consume exactly the order the tuple writer produced: id struct, one-bit presence
         * set, then the title only when bit 0 is set; when the bit is clear the field keeps its
         * previous value.
         */
        @Override
        public void read(TProtocol prot, UserTopicDetails struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            struct.userTopicId = new UserTopicId();
            struct.userTopicId.read(iprot);
            struct.setUserTopicIdIsSet(true);
            BitSet incoming = iprot.readBitSet(1);
            if(incoming.get(0)) {
                struct.topicTitle = iprot.readString();
                struct.setTopicTitleIsSet(true);
            }
        }
    }

}
