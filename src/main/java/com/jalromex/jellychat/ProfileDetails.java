/*
 * Carries five optional values (three nested records, an int and a string) that can be filled from
 * a Gson JsonObject and read or written through Thrift protocols. Object fields count as present
 * when non-null, while the int's presence lives in bit 0 of __isset_bitfield; equals, hashCode,
 * compareTo, toString and both wire formats test presence rather than raw values. read and write
 * look up the protocol's scheme class in the schemes map and hand off to either the field-tagged
 * standard scheme or the tuple scheme, which writes a five-bit presence mask followed by the set
 * values in field order. Java serialization reuses the same write and read over a compact
 * protocol.
 */
package com.jalromex.jellychat;

import com.google.gson.JsonObject;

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

public class ProfileDetails implements Serializable, Cloneable, Comparable<ProfileDetails>, TBase<ProfileDetails, ProfileDetails._Fields> {
    /**
     * Wire descriptors used by the standard scheme's write; each id here must match the _Fields id
     * and the matching case in the standard read, or a written field would be skipped or misread
     * on the way back in.
     */
    private static final TStruct STRUCT_DESC = new TStruct("ProfileDetails");
    private static final TField PROFILE_IMAGE_FIELD_DESC = new TField("profileImage", (byte) 12, (short) 1);
    private static final TField PROFILE_BACKGROUND_FIELD_DESC = new TField("profileBackground", (byte) 12, (short) 2);
    private static final TField PROFILE_COLOUR_FIELD_DESC = new TField("profileColour", (byte) 8, (short) 3);
    private static final TField BIO_FIELD_DESC = new TField("bio", (byte) 11, (short) 4);
    private static final TField FEED_BACKGROUND_FIELD_DESC = new TField("feedBackground", (byte) 12, (short) 5);
    /**
     * Keyed by the scheme class a protocol reports from getScheme(); read and write use it to
     * choose between field-tagged and tuple encoding, so both entries must be present before any
     * instance is read or written.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();

    static {
        schemes.put(StandardScheme.class, new ProfileDetailsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ProfileDetailsTupleSchemeFactory());
    }

    private static final _Fields[] optionals = new _Fields[]{_Fields.PROFILE_IMAGE, _Fields.PROFILE_BACKGROUND, _Fields.PROFILE_COLOUR, _Fields.BIO, _Fields.FEED_BACKGROUND};
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Bit index inside __isset_bitfield; only profileColour needs one because an int has no null
     * to mark absence.
     */
    private static final int __PROFILECOLOUR_ISSET_ID = 0;
    public ProfileImage profileImage; // optional
    public ProfileBackground profileBackground; // optional
    public int profileColour; // optional
    public String bio; // optional
    public FeedBackground feedBackground; // optional
    /**
     * Presence bits for primitive fields; bit 0 tracks whether profileColour was set, independent
     * of its value, so a colour of 0 can still count as present.
     */
    private byte __isset_bitfield = 0;

    public ProfileDetails() {
    }

    /**
     * Deep copy: nested records are copied through their own copy constructors, so changes to the
     * copy's nested objects do not reach this one. bio is shared by reference, which is harmless
     * because String is immutable. profileColour is copied unconditionally, and its presence comes
     * across with the copied bitfield, so an unset colour stays unset in the copy.
     */
    public ProfileDetails(
            ProfileDetails other) {
        __isset_bitfield = other.__isset_bitfield;
        if (other.isSetProfileImage()) {
            this.profileImage = new ProfileImage(other.profileImage);
        }
        if (other.isSetProfileBackground()) {
            this.profileBackground = new ProfileBackground(other.profileBackground);
        }
        this.profileColour = other.profileColour;
        if (other.isSetBio()) {
            this.bio = other.bio;
        }
        if (other.isSetFeedBackground()) {
            this.feedBackground = new FeedBackground(other.feedBackground);
        }
    }

    /**
     * Expects all five keys to be present in the object, with JSON null for values that are
     * absent; a JSON null leaves the matching field as it was rather than clearing it. bio is
     * assigned directly because its presence is simply non-null, whereas profileColour goes
     * through setProfileColour so that the presence bit is set as well. Each nested record is
     * created fresh and fills itself from its own sub-object.
     */
    public void parseJson(JsonObject jsonObject) {
        if (!jsonObject.get("bio").isJsonNull()) {
            bio = jsonObject.get("bio").getAsString();
        }
        if (!jsonObject.get("profileColour").isJsonNull()) {
            setProfileColour(jsonObject.get("profileColour").getAsInt());
        }
        if (!jsonObject.get("profileImage").isJsonNull()) {
            profileImage = new ProfileImage();
            profileImage.parseJson(jsonObject.get("profileImage").getAsJsonObject());
        }
        if (!jsonObject.get("profileBackground").isJsonNull()) {
            profileBackground = new ProfileBackground();
            profileBackground.parseJson(jsonObject.get("profileBackground").getAsJsonObject());
        }
        if (!jsonObject.get("feedBackground").isJsonNull()) {
            feedBackground = new FeedBackground();
            feedBackground.parseJson(jsonObject.get("feedBackground").getAsJsonObject());
        }
    }

    @Override
    public ProfileDetails deepCopy() {
        return new ProfileDetails(this);
    }

    @Override
    public void clear() {
        this.profileImage = null;
        this.profileBackground = null;
        setProfileColourIsSet(false);
        this.profileColour = 0;
        this.bio = null;
        this.feedBackground = null;
    }

    public ProfileImage getProfileImage() {
        return this.profileImage;
    }

    public ProfileDetails setProfileImage(ProfileImage profileImage) {
        this.profileImage = profileImage;
        return this;
    }

    public void unsetProfileImage() {
        this.profileImage = null;
    }

    public boolean isSetProfileImage() {
        return this.profileImage != null;
    }

    /**
     * Passing true does nothing, since presence of an object field is just non-null; the standard
     * and tuple readers call this with true after assigning the field.
     */
    public void setProfileImageIsSet(boolean value) {
        if (!value) {
            this.profileImage = null;
        }
    }

    public ProfileBackground getProfileBackground() {
        return this.profileBackground;
    }

    public ProfileDetails setProfileBackground(ProfileBackground profileBackground) {
        this.profileBackground = profileBackground;
        return this;
    }

    public void unsetProfileBackground() {
        this.profileBackground = null;
    }

    public boolean isSetProfileBackground() {
        return this.profileBackground != null;
    }

    public void setProfileBackgroundIsSet(boolean value) {
        if (!value) {
            this.profileBackground = null;
        }
    }

    /**
     * Returns the stored value even when the presence bit is clear, so callers that need to tell 0
     * from absent must check isSetProfileColour first.
     */
    public int getProfileColour() {
        return this.profileColour;
    }

    /**
     * Records presence together with the value; assigning the public field directly would leave
     * isSetProfileColour false, and the wire writers would then drop the value.
     */
    public ProfileDetails setProfileColour(int profileColour) {
        this.profileColour = profileColour;
        setProfileColourIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the old int stays in profileColour and is still returned by
     * the getter.
     */
    public void unsetProfileColour() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __PROFILECOLOUR_ISSET_ID);
    }

    public boolean isSetProfileColour() {
        return EncodingUtils.testBit(this.__isset_bitfield, __PROFILECOLOUR_ISSET_ID);
    }

    /**
     * EncodingUtils.setBit returns the updated byte rather than changing it in place, so the
     * result must be stored back into the field.
     */
    public void setProfileColourIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __PROFILECOLOUR_ISSET_ID, value);
    }

    public String getBio() {
        return this.bio;
    }

    public ProfileDetails setBio(String bio) {
        this.bio = bio;
        return this;
    }

    public void unsetBio() {
        this.bio = null;
    }

    public boolean isSetBio() {
        return this.bio != null;
    }

    public void setBioIsSet(boolean value) {
        if (!value) {
            this.bio = null;
        }
    }

    public FeedBackground getFeedBackground() {
        return this.feedBackground;
    }

    public ProfileDetails setFeedBackground(FeedBackground feedBackground) {
        this.feedBackground = feedBackground;
        return this;
    }

    public void unsetFeedBackground() {
        this.feedBackground = null;
    }

    public boolean isSetFeedBackground() {
        return this.feedBackground != null;
    }

    public void setFeedBackgroundIsSet(boolean value) {
        if (!value) {
            this.feedBackground = null;
        }
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case PROFILE_IMAGE:
                if (value == null) {
                    unsetProfileImage();
                } else {
                    setProfileImage((ProfileImage) value);
                }
                break;
            case PROFILE_BACKGROUND:
                if (value == null) {
                    unsetProfileBackground();
                } else {
                    setProfileBackground((ProfileBackground) value);
                }
                break;
            case PROFILE_COLOUR:
                if (value == null) {
                    unsetProfileColour();
                } else {
                    setProfileColour((Integer) value);
                }
                break;
            case BIO:
                if (value == null) {
                    unsetBio();
                } else {
                    setBio((String) value);
                }
                break;
            case FEED_BACKGROUND:
                if (value == null) {
                    unsetFeedBackground();
                } else {
                    setFeedBackground((FeedBackground) value);
                }
                break;
        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case PROFILE_IMAGE:
                return getProfileImage();
            case PROFILE_BACKGROUND:
                return getProfileBackground();
            case PROFILE_COLOUR:
                return getProfileColour();
            case BIO:
                return getBio();
            case FEED_BACKGROUND:
                return getFeedBackground();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case PROFILE_IMAGE:
                return isSetProfileImage();
            case PROFILE_BACKGROUND:
                return isSetProfileBackground();
            case PROFILE_COLOUR:
                return isSetProfileColour();
            case BIO:
                return isSetBio();
            case FEED_BACKGROUND:
                return isSetFeedBackground();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof ProfileDetails) {
            return this.equals((ProfileDetails) that);
        }
        return false;
    }

    /**
     * Two instances are equal when every field is present in both with equal values, or absent in
     * both; a field set on only one side makes them unequal. Unset fields are never compared, so a
     * colour cleared with unsetProfileColour but still holding a number does not affect the
     * result.
     */
    public boolean equals(ProfileDetails that) {
        if (that == null) {
            return false;
        }
        boolean this_present_profileImage = this.isSetProfileImage();
        boolean that_present_profileImage = that.isSetProfileImage();
        if (this_present_profileImage || that_present_profileImage) {
            if (!(this_present_profileImage && that_present_profileImage)) {
                return false;
            }
            if (!this.profileImage.equals(that.profileImage)) {
                return false;
            }
        }
        boolean this_present_profileBackground = this.isSetProfileBackground();
        boolean that_present_profileBackground = that.isSetProfileBackground();
        if (this_present_profileBackground || that_present_profileBackground) {
            if (!(this_present_profileBackground && that_present_profileBackground)) {
                return false;
            }
            if (!this.profileBackground.equals(that.profileBackground)) {
                return false;
            }
        }
        boolean this_present_profileColour = this.isSetProfileColour();
        boolean that_present_profileColour = that.isSetProfileColour();
        if (this_present_profileColour || that_present_profileColour) {
            if (!(this_present_profileColour && that_present_profileColour)) {
                return false;
            }
            if (this.profileColour != that.profileColour) {
                return false;
            }
        }
        boolean this_present_bio = this.isSetBio();
        boolean that_present_bio = that.isSetBio();
        if (this_present_bio || that_present_bio) {
            if (!(this_present_bio && that_present_bio)) {
                return false;
            }
            if (!this.bio.equals(that.bio)) {
                return false;
            }
        }
        boolean this_present_feedBackground = this.isSetFeedBackground();
        boolean that_present_feedBackground = that.isSetFeedBackground();
        if (this_present_feedBackground || that_present_feedBackground) {
            if (!(this_present_feedBackground && that_present_feedBackground)) {
                return false;
            }
            if (!this.feedBackground.equals(that.feedBackground)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Builds a list of a presence flag per field, followed by the value only when present, and
        // hashes that list, so it agrees with equals, which also ignores unset values. For
        // example, with only bio "hi" set the list is [false, false, false, true, "hi", false].
        List<Object> list = new ArrayList<>();
        boolean present_profileImage = true && (isSetProfileImage());
        list.add(Boolean.valueOf(present_profileImage));
        if (present_profileImage) {
            list.add(profileImage);
        }
        boolean present_profileBackground = true && (isSetProfileBackground());
        list.add(Boolean.valueOf(present_profileBackground));
        if (present_profileBackground) {
            list.add(profileBackground);
        }
        boolean present_profileColour = true && (isSetProfileColour());
        list.add(Boolean.valueOf(present_profileColour));
        if (present_profileColour) {
            list.add(profileColour);
        }
        boolean present_bio = true && (isSetBio());
        list.add(Boolean.valueOf(present_bio));
        if (present_bio) {
            list.add(bio);
        }
        boolean present_feedBackground = true && (isSetFeedBackground());
        list.add(Boolean.valueOf(present_feedBackground));
        if (present_feedBackground) {
            list.add(feedBackground);
        }
        return list.hashCode();
    }

    @Override
    public int compareTo(ProfileDetails other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison;
        lastComparison = Boolean.valueOf(isSetProfileImage()).compareTo(other.isSetProfileImage());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetProfileImage()) {
            lastComparison = TBaseHelper.compareTo(this.profileImage, other.profileImage);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetProfileBackground()).compareTo(other.isSetProfileBackground());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetProfileBackground()) {
            lastComparison = TBaseHelper.compareTo(this.profileBackground, other.profileBackground);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetProfileColour()).compareTo(other.isSetProfileColour());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetProfileColour()) {
            lastComparison = TBaseHelper.compareTo(this.profileColour, other.profileColour);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBio()).compareTo(other.isSetBio());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBio()) {
            lastComparison = TBaseHelper.compareTo(this.bio, other.bio);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFeedBackground()).compareTo(other.isSetFeedBackground());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFeedBackground()) {
            lastComparison = TBaseHelper.compareTo(this.feedBackground, other.feedBackground);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        // Returns null for ids outside 1 to 5 rather than throwing.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The factory builds a new scheme object on each call; a protocol whose scheme class is
        // not in the map makes get return null and this call fail.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Lists only fields that are present, separated by ", ", with first tracking whether a
        // separator is needed. With profileColour 5 and bio "hi" set the result is
        // ProfileDetails(profileColour:5, bio:hi). The feedBackground branch does not reset first
        // because nothing is appended after it.
        StringBuilder sb = new StringBuilder("ProfileDetails(");
        boolean first = true;
        if (isSetProfileImage()) {
            sb.append("profileImage:");
            if (this.profileImage == null) {
                sb.append("null");
            } else {
                sb.append(this.profileImage);
            }
            first = false;
        }
        if (isSetProfileBackground()) {
            if (!first) sb.append(", ");
            sb.append("profileBackground:");
            if (this.profileBackground == null) {
                sb.append("null");
            } else {
                sb.append(this.profileBackground);
            }
            first = false;
        }
        if (isSetProfileColour()) {
            if (!first) sb.append(", ");
            sb.append("profileColour:");
            sb.append(this.profileColour);
            first = false;
        }
        if (isSetBio()) {
            if (!first) sb.append(", ");
            sb.append("bio:");
            if (this.bio == null) {
                sb.append("null");
            } else {
                sb.append(this.bio);
            }
            first = false;
        }
        if (isSetFeedBackground()) {
            if (!first) sb.append(", ");
            sb.append("feedBackground:");
            if (this.feedBackground == null) {
                sb.append("null");
            } else {
                sb.append(this.feedBackground);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * No field here is required, so validation only passes down to the nested records that are
     * present; both schemes call this, the standard one before writing and after reading.
     */
    public void validate() throws TException {
        if (profileImage != null) {
            profileImage.validate();
        }
        if (profileBackground != null) {
            profileBackground.validate();
        }
        if (feedBackground != null) {
            feedBackground.validate();
        }
    }

    /**
     * Java serialization writes the Thrift encoding into the object stream via the compact
     * protocol; TException is wrapped in IOException because writeObject may only throw
     * IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Clears the presence bits before reading so that only fields actually found in the
            // stream are marked set.
            __isset_bitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Maps each field to its numeric wire id and name; ids 1 to 5 line up with the field
     * descriptors and with the switch cases in the standard read.
     */
    public enum _Fields implements TFieldIdEnum {
        PROFILE_IMAGE((short) 1, "profileImage"),
        PROFILE_BACKGROUND((short) 2, "profileBackground"),
        PROFILE_COLOUR((short) 3, "profileColour"),
        BIO((short) 4, "bio"),
        FEED_BACKGROUND((short) 5, "feedBackground");

        /**
         * Filled once from all enum constants in the static block below, so findByName answers
         * only for the exact names listed here; any other string gives null.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return PROFILE_IMAGE;
                case 2:
                    return PROFILE_BACKGROUND;
                case 3:
                    return PROFILE_COLOUR;
                case 4:
                    return BIO;
                case 5:
                    return FEED_BACKGROUND;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId but turns an unknown id into IllegalArgumentException with
         * the id in its message, e.g. "Field 9 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    private static class ProfileDetailsStandardSchemeFactory implements SchemeFactory {
        @Override
        public ProfileDetailsStandardScheme getScheme() {
            return new ProfileDetailsStandardScheme();
        }
    }

    private static class ProfileDetailsStandardScheme extends StandardScheme<ProfileDetails> {

        @Override
        public void read(TProtocol iprot, ProfileDetails struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // PROFILE_IMAGE
                        if (schemeField.type == TType.STRUCT) {
                            struct.profileImage = new ProfileImage();
                            struct.profileImage.read(iprot);
                            struct.setProfileImageIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // PROFILE_BACKGROUND
                        if (schemeField.type == TType.STRUCT) {
                            struct.profileBackground = new ProfileBackground();
                            struct.profileBackground.read(iprot);
                            struct.setProfileBackgroundIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // PROFILE_COLOUR
                        if (schemeField.type == TType.I32) {
                            struct.profileColour = iprot.readI32();
                            struct.setProfileColourIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // BIO
                        if (schemeField.type == TType.STRING) {
                            struct.bio = iprot.readString();
                            struct.setBioIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // FEED_BACKGROUND
                        if (schemeField.type == TType.STRUCT) {
                            struct.feedBackground = new FeedBackground();
                            struct.feedBackground.read(iprot);
                            struct.setFeedBackgroundIsSet(true);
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
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, ProfileDetails struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.profileImage != null) {
                if (struct.isSetProfileImage()) {
                    oprot.writeFieldBegin(PROFILE_IMAGE_FIELD_DESC);
                    struct.profileImage.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.profileBackground != null) {
                if (struct.isSetProfileBackground()) {
                    oprot.writeFieldBegin(PROFILE_BACKGROUND_FIELD_DESC);
                    struct.profileBackground.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetProfileColour()) {
                oprot.writeFieldBegin(PROFILE_COLOUR_FIELD_DESC);
                oprot.writeI32(struct.profileColour);
                oprot.writeFieldEnd();
            }
            if (struct.bio != null) {
                if (struct.isSetBio()) {
                    oprot.writeFieldBegin(BIO_FIELD_DESC);
                    oprot.writeString(struct.bio);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.feedBackground != null) {
                if (struct.isSetFeedBackground()) {
                    oprot.writeFieldBegin(FEED_BACKGROUND_FIELD_DESC);
                    struct.feedBackground.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Used when the protocol reports TupleScheme; the read and write below cast the protocol to
     * TTupleProtocol, so this scheme only works with that protocol.
     */
    private static class ProfileDetailsTupleSchemeFactory implements SchemeFactory {
        @Override
        public ProfileDetailsTupleScheme getScheme() {
            return new ProfileDetailsTupleScheme();
        }
    }

    private static class ProfileDetailsTupleScheme extends TupleScheme<ProfileDetails> {

        @Override
        public void write(TProtocol prot, ProfileDetails struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetProfileImage()) {
                optionals.set(0);
            }
            if (struct.isSetProfileBackground()) {
                optionals.set(1);
            }
            if (struct.isSetProfileColour()) {
                optionals.set(2);
            }
            if (struct.isSetBio()) {
                optionals.set(3);
            }
            if (struct.isSetFeedBackground()) {
                optionals.set(4);
            }
            oprot.writeBitSet(optionals, 5);
            if (struct.isSetProfileImage()) {
                struct.profileImage.write(oprot);
            }
            if (struct.isSetProfileBackground()) {
                struct.profileBackground.write(oprot);
            }
            if (struct.isSetProfileColour()) {
                oprot.writeI32(struct.profileColour);
            }
            if (struct.isSetBio()) {
                oprot.writeString(struct.bio);
            }
            if (struct.isSetFeedBackground()) {
                struct.feedBackground.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, ProfileDetails struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.profileImage = new ProfileImage();
                struct.profileImage.read(iprot);
                struct.setProfileImageIsSet(true);
            }
            if (incoming.get(1)) {
                struct.profileBackground = new ProfileBackground();
                struct.profileBackground.read(iprot);
                struct.setProfileBackgroundIsSet(true);
            }
            if (incoming.get(2)) {
                struct.profileColour = iprot.readI32();
                struct.setProfileColourIsSet(true);
            }
            if (incoming.get(3)) {
                struct.bio = iprot.readString();
                struct.setBioIsSet(true);
            }
            if (incoming.get(4)) {
                struct.feedBackground = new FeedBackground();
                struct.feedBackground.read(iprot);
                struct.setFeedBackgroundIsSet(true);
            }
        }
    }

    static {
        // Builds per-field metadata (name, optional requirement, value type) in an EnumMap,
        // publishes it as an unmodifiable map, and registers it under this class in
        // FieldMetaData's global registry. This block comes after the nested classes, but
        // metaDataMap is still assigned during class initialization, before any instance can use
        // it.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.PROFILE_IMAGE, new FieldMetaData("profileImage", TFieldRequirementType.OPTIONAL,
                new StructMetaData(TType.STRUCT, ProfileImage.class)));
        tmpMap.put(_Fields.PROFILE_BACKGROUND, new FieldMetaData("profileBackground", TFieldRequirementType.OPTIONAL,
                new StructMetaData(TType.STRUCT, ProfileBackground.class)));
        tmpMap.put(_Fields.PROFILE_COLOUR, new FieldMetaData("profileColour", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.BIO, new FieldMetaData("bio", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.FEED_BACKGROUND, new FieldMetaData("feedBackground", TFieldRequirementType.OPTIONAL,
                new StructMetaData(TType.STRUCT, FeedBackground.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ProfileDetails.class, metaDataMap);
    }
}
