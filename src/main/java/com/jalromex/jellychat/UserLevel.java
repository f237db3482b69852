/*
 * Holds a user's level as a short, a follower count as an int and a nested UserLevelRewards
 * struct, and converts them to and from Thrift protocols. Bits in __isset_bitfield record whether
 * each of the two numbers has been assigned, while a null rewards reference is what marks rewards
 * as absent. read and write look up a scheme factory in the static schemes map by the protocol's
 * scheme class: either a field-tagged standard encoding or a positional tuple encoding. Java
 * serialization uses the same write and read through TCompactProtocol, so rewards must be non-null
 * for either path to succeed.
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
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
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
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class UserLevel implements Serializable, Cloneable, Comparable<UserLevel>, TBase<UserLevel,UserLevel._Fields>
{
    /**
     * Bit index of the followers flag in __isset_bitfield, set to 1 in the static block; the
     * accessors below use the literal 1.
     */
    private static final int __FOLLOWERS_ISSET_ID;
    /**
     * Bit index of the level flag, set to 0 in the static block; the accessors use the literal 0.
     */
    private static final int __LEVEL_ISSET_ID;
    private static final TStruct STRUCT_DESC;
    /**
     * Header for the level field: Thrift type code 6 (i16) and field id 1. The standard scheme
     * writes this in front of the value.
     */
    private static final TField LEVEL_FIELD_DESC;
    private static final TField FOLLOWERS_FIELD_DESC;
    private static final TField REWARDS_FIELD_DESC;
    /**
     * Maps a scheme class to the factory for that encoding, so read and write can pick the
     * standard or tuple codec from the protocol in use.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    /**
     * Per-field metadata that is read-only after the static block, also registered globally under
     * UserLevel.class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Bit 0 flags level as assigned and bit 1 flags followers; rewards has no bit because null
     * stands for unset.
     */
    private byte __isset_bitfield;
    public short level;
    public int followers;
    public UserLevelRewards rewards;
    
    /**
     * Leaves both flags clear and rewards null, so validate and write fail until a rewards object
     * is set.
     */
    public UserLevel() {
        this.__isset_bitfield = 0;
    }
    
    /**
     * Marks both numbers as assigned. The rewards reference is stored as given, and it may be
     * null.
     */
    public UserLevel(final short level, final int followers, final UserLevelRewards rewards) {
        this();
        this.level = level;
        this.setLevelIsSet(true);
        this.followers = followers;
        this.setFollowersIsSet(true);
        this.rewards = rewards;
    }
    
    /**
     * Copies the flag byte so each field keeps its set or unset state. rewards gets a new object
     * from the UserLevelRewards copy constructor, so later changes to the copy do not reach
     * other.rewards; a null rewards stays null.
     */
    public UserLevel(final UserLevel other) {
        this.__isset_bitfield = 0;
        this.__isset_bitfield = other.__isset_bitfield;
        this.level = other.level;
        this.followers = other.followers;
        if (other.isSetRewards()) {
            this.rewards = new UserLevelRewards(other.rewards);
        }
    }
    
    public UserLevel deepCopy() {
        return new UserLevel(this);
    }
    
    /**
     * Resets to the state of the no-arg constructor: both flags cleared, both numbers zero,
     * rewards null.
     */
    public void clear() {
        this.setLevelIsSet(false);
        this.level = 0;
        this.setFollowersIsSet(false);
        this.followers = 0;
        this.rewards = null;
    }
    
    public short getLevel() {
        return this.level;
    }
    
    /**
     * Returns this so setters can be chained, e.g. new
     * UserLevel().setLevel((short)3).setFollowers(10).
     */
    public UserLevel setLevel(final short level) {
        this.level = level;
        this.setLevelIsSet(true);
        return this;
    }
    
    /**
     * Clears only the flag. The stored number stays, so getLevel, equals, toString and both write
     * paths still use it.
     */
    public void unsetLevel() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }
    
    public boolean isSetLevel() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }
    
    public void setLevelIsSet(final boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }
    
    public int getFollowers() {
        return this.followers;
    }
    
    public UserLevel setFollowers(final int followers) {
        this.followers = followers;
        this.setFollowersIsSet(true);
        return this;
    }
    
    public void unsetFollowers() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
    }
    
    public boolean isSetFollowers() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }
    
    public void setFollowersIsSet(final boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
    }
    
    public UserLevelRewards getRewards() {
        return this.rewards;
    }
    
    /**
     * Passing null here is the same as unsetRewards.
     */
    public UserLevel setRewards(final UserLevelRewards rewards) {
        this.rewards = rewards;
        return this;
    }
    
    public void unsetRewards() {
        this.rewards = null;
    }
    
    public boolean isSetRewards() {
        return this.rewards != null;
    }
    
    /**
     * Only false has an effect. true cannot mark rewards as set without an object, so presence
     * comes only from assigning a non-null value.
     */
    public void setRewardsIsSet(final boolean value) {
        if (!value) {
            this.rewards = null;
        }
    }
    
    /**
     * A null value unsets the field. Otherwise the value is cast to the field's boxed type, so for
     * example an Integer passed for LEVEL throws ClassCastException.
     */
    public void setFieldValue(final _Fields field, final Object value) {
        switch (field) {
            case LEVEL: {
                if (value == null) {
                    this.unsetLevel();
                    break;
                }
                this.setLevel((Short)value);
                break;
            }
            case FOLLOWERS: {
                if (value == null) {
                    this.unsetFollowers();
                    break;
                }
                this.setFollowers((Integer)value);
                break;
            }
            case REWARDS: {
                if (value == null) {
                    this.unsetRewards();
                    break;
                }
                this.setRewards((UserLevelRewards)value);
                break;
            }
        }
    }
    
    /**
     * Returns the boxed current value even when the flag is clear, e.g. Short 0 for a level that
     * was never set.
     */
    public Object getFieldValue(final _Fields field) {
        switch (field) {
            case LEVEL: {
                return this.getLevel();
            }
            case FOLLOWERS: {
                return this.getFollowers();
            }
            case REWARDS: {
                return this.getRewards();
            }
            default: {
                throw new IllegalStateException();
            }
        }
    }
    
    /**
     * Level and followers read their bits; rewards is set when the reference is non-null.
     */
    public boolean isSet(final _Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case LEVEL: {
                return this.isSetLevel();
            }
            case FOLLOWERS: {
                return this.isSetFollowers();
            }
            case REWARDS: {
                return this.isSetRewards();
            }
            default: {
                throw new IllegalStateException();
            }
        }
    }
    
    public boolean equals(final Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof UserLevel) {
            return this.equals((UserLevel)that);
        }
        return false;
    }
    
    /**
     * Level and followers are compared by value whatever their flags say, so an unset level 0
     * equals a set level 0. Rewards match when both are null or when both are present and equal.
     */
    public boolean equals(final UserLevel that) {
        if (that == null) {
            return false;
        }
        final boolean thisPresentLevel = true;
        final boolean thatPresentLevel = true;
        if (thisPresentLevel || thatPresentLevel) {
            if (!thisPresentLevel || !thatPresentLevel) {
                return false;
            }
            if (this.level != that.level) {
                return false;
            }
        }
        final boolean thisPresentFollowers = true;
        final boolean thatPresentFollowers = true;
        if (thisPresentFollowers || thatPresentFollowers) {
            if (!thisPresentFollowers || !thatPresentFollowers) {
                return false;
            }
            if (this.followers != that.followers) {
                return false;
            }
        }
        final boolean thisPresentRewards = this.isSetRewards();
        final boolean thatPresentRewards = that.isSetRewards();
        if (thisPresentRewards || thatPresentRewards) {
            if (!thisPresentRewards || !thatPresentRewards) {
                return false;
            }
            if (!this.rewards.equals(that.rewards)) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * For each field in id order the list gets a presence flag and then the value. Level and
     * followers are always counted as present, as in equals, so objects that are equal hash the
     * same.
     */
    @Override
    public int hashCode() {
        final List<Object> list = new ArrayList<Object>();
        boolean present = true;
        list.add(present);
        if (present) {
            list.add(this.level);
        }
        present = true;
        list.add(present);
        if (present) {
            list.add(this.followers);
        }
        present = this.isSetRewards();
        list.add(present);
        if (present) {
            list.add(this.rewards);
        }
        return list.hashCode();
    }
    
    /**
     * Orders first by class name, then field by field in id order. For each field it compares the
     * set flags, where false sorts before true, and then the values. Example: both levels are 5,
     * this followers is unset and the other's is set, so the result is negative before the
     * follower counts are compared.
     */
    public int compareTo(final UserLevel other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        lastComparison = Boolean.valueOf(this.isSetLevel()).compareTo(other.isSetLevel());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetLevel()) {
            lastComparison = TBaseHelper.compareTo(this.level, other.level);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.isSetFollowers()).compareTo(other.isSetFollowers());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetFollowers()) {
            lastComparison = TBaseHelper.compareTo(this.followers, other.followers);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.isSetRewards()).compareTo(other.isSetRewards());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetRewards()) {
            lastComparison = TBaseHelper.compareTo(this.rewards, other.rewards);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }
    
    /**
     * Returns null for an id other than 1, 2 or 3.
     */
    public _Fields fieldForId(final int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }
    
    /**
     * The protocol's getScheme chooses the codec; a new scheme object is made on each call, and it
     * fills this instance in place.
     */
    public void read(final TProtocol iprot) throws TException {
        UserLevel.schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }
    
    public void write(final TProtocol oprot) throws TException {
        UserLevel.schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }
    
    /**
     * Prints level and followers whatever their flags say; only rewards can show as null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("UserLevel(");
        boolean first = true;
        sb.append("level:");
        sb.append(this.level);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("followers:");
        sb.append(this.followers);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("rewards:");
        if (this.rewards == null) {
            sb.append("null");
        }
        else {
            sb.append(this.rewards);
        }
        first = false;
        sb.append(")");
        return sb.toString();
    }
    
    /**
     * Checks only that rewards is present and then validates it recursively. Level and followers
     * are checked for presence by the standard read instead.
     */
    public void validate() throws TException {
        if (this.rewards == null) {
            throw new TProtocolException("Required field 'rewards' was not present! Struct: " + this.toString());
        }
        if (this.rewards != null) {
            this.rewards.validate();
        }
    }
    
    /**
     * Encodes the whole struct with the compact protocol onto the object stream. A TException,
     * such as the one validate throws for missing rewards, is rethrown as an IOException.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        }
        catch (TException te) {
            throw new IOException(te);
        }
    }
    
    /**
     * Clears both flags before decoding, so the flags show only what this stream supplies.
     */
    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bitfield = 0;
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        }
        catch (TException te) {
            throw new IOException(te);
        }
    }
    
    static {
        __FOLLOWERS_ISSET_ID = 1;
        __LEVEL_ISSET_ID = 0;
        STRUCT_DESC = new TStruct("UserLevel");
        // Type code 12 marks rewards as a nested struct, with field id 3.
        LEVEL_FIELD_DESC = new TField("level", (byte)6, (short)1);
        FOLLOWERS_FIELD_DESC = new TField("followers", (byte)8, (short)2);
        REWARDS_FIELD_DESC = new TField("rewards", (byte)12, (short)3);
        (schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>()).put(StandardScheme.class, new UserLevelStandardSchemeFactory());
        // Both encodings are registered, keyed by the scheme class that each protocol reports.
        UserLevel.schemes.put(TupleScheme.class, new UserLevelTupleSchemeFactory());
        final Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Requirement code 1 marks each of the three fields as required in the metadata.
        tmpMap.put(_Fields.LEVEL, new FieldMetaData("level", (byte)1, new FieldValueMetaData((byte)6)));
        tmpMap.put(_Fields.FOLLOWERS, new FieldMetaData("followers", (byte)1, new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.REWARDS, new FieldMetaData("rewards", (byte)1, new StructMetaData((byte)12, (Class)UserLevelRewards.class)));
        metaDataMap = Collections.unmodifiableMap((Map<? extends _Fields, ? extends FieldMetaData>)tmpMap);
        FieldMetaData.addStructMetaDataMap((Class)UserLevel.class, (Map)UserLevel.metaDataMap);
    }
    
    /**
     * Gives out a new stateless scheme on each getScheme call.
     */
    private static class UserLevelStandardSchemeFactory implements SchemeFactory
    {
        public UserLevelStandardScheme getScheme() {
            return new UserLevelStandardScheme();
        }
    }
    
    private static class UserLevelStandardScheme extends StandardScheme<UserLevel>
    {
        /**
         * Reads field headers until the stop marker and dispatches on the field id. A known id
         * with an unexpected type, or an unknown id, is skipped instead of failing, so streams
         * with extra fields still parse. After the loop, level and followers must have been seen:
         * a stream with only fields 1 and 3 throws for followers. validate then rejects a missing
         * rewards.
         */
        public void read(final TProtocol iprot, final UserLevel struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                final TField schemeField = iprot.readFieldBegin();
                // a field of type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: {
                        // The value is read only when the wire type is i16; any other type leaves
                        // the flag clear, so the check after the loop will throw.
                        if (schemeField.type == 6) {
                            struct.level = iprot.readI16();
                            struct.setLevelIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 2: {
                        if (schemeField.type == 8) {
                            struct.followers = iprot.readI32();
                            struct.setFollowersIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 3: {
                        if (schemeField.type == 12) {
                            (struct.rewards = new UserLevelRewards()).read(iprot);
                            // Has no effect, because the assignment above already marks rewards
                            // present.
                            struct.setRewardsIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            if (!struct.isSetLevel()) {
                throw new TProtocolException("Required field 'level' was not found in serialized data! Struct: " + this.toString());
            }
            if (!struct.isSetFollowers()) {
                throw new TProtocolException("Required field 'followers' was not found in serialized data! Struct: " + this.toString());
            }
            struct.validate();
        }
        
        /**
         * Validates first, so nothing is written when rewards is null. Level and followers are
         * always written, even if their flags are clear. The closing field-stop is the type-0
         * header that the read loop stops on.
         */
        public void write(final TProtocol oprot, final UserLevel struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(UserLevel.STRUCT_DESC);
            oprot.writeFieldBegin(UserLevel.LEVEL_FIELD_DESC);
            oprot.writeI16(struct.level);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(UserLevel.FOLLOWERS_FIELD_DESC);
            oprot.writeI32(struct.followers);
            oprot.writeFieldEnd();
            if (struct.rewards != null) {
                oprot.writeFieldBegin(UserLevel.REWARDS_FIELD_DESC);
                struct.rewards.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
    
    private static class UserLevelTupleSchemeFactory implements SchemeFactory
    {
        public UserLevelTupleScheme getScheme() {
            return new UserLevelTupleScheme();
        }
    }
    
    private static class UserLevelTupleScheme extends TupleScheme<UserLevel>
    {
        /**
         * Writes no headers or ids, only level, followers and rewards in that order. The reader
         * must use exactly the same order and cannot skip or reorder fields.
         */
        public void write(final TProtocol prot, final UserLevel struct) throws TException {
            final TTupleProtocol oprot = (TTupleProtocol)prot;
            oprot.writeI16(struct.level);
            oprot.writeI32(struct.followers);
            struct.rewards.write(oprot);
        }
        
        /**
         * Reads the three values positionally in write order and sets every flag with no presence
         * checks, so a shorter or reordered stream gives wrong values and not an error.
         */
        public void read(final TProtocol prot, final UserLevel struct) throws TException {
            final TTupleProtocol iprot = (TTupleProtocol)prot;
            struct.level = iprot.readI16();
            struct.setLevelIsSet(true);
            struct.followers = iprot.readI32();
            struct.setFollowersIsSet(true);
            (struct.rewards = new UserLevelRewards()).read(iprot);
            struct.setRewardsIsSet(true);
        }
    }
    
    /**
     * Links each field to its wire id and name, for lookups by number in fieldForId and by name.
     */
    public enum _Fields implements TFieldIdEnum
    {
        LEVEL((short)1, "level"), 
        FOLLOWERS((short)2, "followers"), 
        REWARDS((short)3, "rewards");
        
        /**
         * Filled from every constant's field name in the enum's static block.
         */
        private static final Map<String, _Fields> byName;
        private final short _thriftId;
        private final String _fieldName;
        
        /**
         * Returns null for an unknown id; the standard read avoids this by using its own switch.
         */
        public static _Fields findByThriftId(final int fieldId) {
            switch (fieldId) {
                case 1: {
                    return _Fields.LEVEL;
                }
                case 2: {
                    return _Fields.FOLLOWERS;
                }
                case 3: {
                    return _Fields.REWARDS;
                }
                default: {
                    return null;
                }
            }
        }
        
        /**
         * Same lookup as findByThriftId, but an unknown id such as 4 throws
         * IllegalArgumentException instead of returning null.
         */
        public static _Fields findByThriftIdOrThrow(final int fieldId) {
            final _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }
        
        /**
         * Exact lookup on the names "level", "followers" and "rewards"; any other string gives
         * null.
         */
        public static _Fields findByName(final String name) {
            return _Fields.byName.get(name);
        }
        
        private _Fields(final short thriftId, final String fieldName) {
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
            byName = new HashMap<String, _Fields>();
            for (final _Fields field : EnumSet.allOf(_Fields.class)) {
                _Fields.byName.put(field.getFieldName(), field);
            }
        }
    }
}
