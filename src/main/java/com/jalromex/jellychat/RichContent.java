/*
 * Represents a rich-content record as a Thrift struct with a required contentType string, two
 * optional URL strings and two optional booleans, and converts it to and from Thrift protocols. A
 * string field counts as present when it is non-null, and each boolean has its own bit in a shared
 * byte bitfield. Equality, hashing, ordering, toString and both wire formats read presence through
 * the isSet methods. read and write choose a scheme from the protocol's scheme class. The standard
 * scheme writes tagged fields and validates both after reading and before writing. The tuple
 * scheme writes contentType, then a 4-bit presence mask, then only the present optional values,
 * and Java serialization goes through the compact protocol.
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
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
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
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Holds one rich-content record. Every comparison and encoding treats a field as absent unless its
 * isSet method is true, so a boolean that was never set differs from one explicitly set to false.
 */
public class RichContent implements Serializable, Cloneable, Comparable<RichContent>, TBase<RichContent, RichContent._Fields> {

    /**
     * Bit position of hideBanner's presence flag in __isset_bitfield. requiresLandscape uses bit
     * 0, so the two booleans share one byte and any added boolean field needs its own position.
     */
    private static final int __HIDEBANNER_ISSET_ID = 1;

    /**
     * Struct name passed to writeStructBegin by the standard scheme.
     */
    private static final TStruct STRUCT_DESC = new TStruct("RichContent");

    /**
     * Each descriptor gives the field's wire name, type code and id for the standard scheme. The
     * id must match findByThriftId and the read switch, or a written field would be skipped on
     * read as unknown.
     */
    private static final TField CONTENT_TYPE_FIELD_DESC = new TField(
            "contentType", (byte) 11, (short) 1);

    private static final TField CONTENT_URL_FIELD_DESC = new TField(
            "contentUrl", (byte) 11, (short) 2);

    private static final TField LEADERBOARD_URL_FIELD_DESC = new TField(
            "leaderboardUrl", (byte) 11, (short) 3);

    /**
     * Booleans carry type code 2, which the read switch checks before it calls readBool.
     */
    private static final TField REQUIRES_LANDSCAPE_FIELD_DESC = new TField(
            "requiresLandscape", (byte) 2, (short) 4);

    private static final TField HIDE_BANNER_FIELD_DESC = new TField(
            "hideBanner", (byte) 2, (short) 5);

    /**
     * Maps a protocol's scheme class to this struct's scheme factory. read and write look up
     * iprot.getScheme() here, so a protocol that reports any class other than the two registered
     * ones gets null, and the chained getScheme call then throws NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    /**
     * The only field validate requires; it counts as present whenever it is non-null.
     */
    public String contentType;

    public String contentUrl;

    public String leaderboardUrl;

    /**
     * Primitive booleans default to false, so their presence comes only from __isset_bitfield and
     * never from the value.
     */
    public boolean requiresLandscape;

    public boolean hideBanner;

    static {
        // Filled in a static block, so the map is complete before any instance can call read or
        // write.
        schemes.put(StandardScheme.class, new RichContentStandardSchemeFactory());
        schemes.put(TupleScheme.class, new RichContentTupleSchemeFactory());
    }

    private static final _Fields optionals[] = {
        _Fields.CONTENT_URL,
        _Fields.LEADERBOARD_URL,
        _Fields.REQUIRES_LANDSCAPE,
        _Fields.HIDE_BANNER
    };

    /**
     * Lists the fields with their wire ids and names for the generic accessors setFieldValue,
     * getFieldValue and isSet.
     */
    public enum _Fields implements TFieldIdEnum {
        CONTENT_TYPE((short) 1, "contentType"),
        CONTENT_URL((short) 2, "contentUrl"),
        LEADERBOARD_URL((short) 3, "leaderboardUrl"),
        REQUIRES_LANDSCAPE((short) 4, "requiresLandscape"),
        HIDE_BANNER((short) 5, "hideBanner");

        /**
         * Built once when the enum loads and keyed by wire name; for example, "hideBanner" maps to
         * HIDE_BANNER.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Returns null for an id outside 1 to 5, such as 6, and leaves it to the caller to decide
         * how to treat an unknown id.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
            case 1: // CONTENTTYPE
                return CONTENT_TYPE;
            case 2: // CONTENTURL
                return CONTENT_URL;
            case 3: // LEADERBOARDURL
                return LEADERBOARD_URL;
            case 4: // REQUIRESLANDSCAPE
                return REQUIRES_LANDSCAPE;
            case 5: // HIDEBANNER
                return HIDE_BANNER;
            default:
                return null;
            }
        }

        /**
         * Turns the null from findByThriftId into an IllegalArgumentException; for example, id 9
         * gives "Field 9 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Matches only the exact wire name and returns null when there is none, so constant names
         * such as CONTENT_TYPE are not found.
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

    // isset id assignments
    private static final int __REQUIRESLANDSCAPE_ISSET_ID = 0;

    /**
     * Presence bits for the two primitive booleans: bit 0 is requiresLandscape and bit 1 is
     * hideBanner. The string fields need no bit because null marks them absent.
     */
    private byte __isset_bitfield = 0;
    /**
     * Per-field metadata registered for this class. The middle byte tags contentType with 1 and
     * the other four fields with 2, which matches validate requiring only contentType.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(
                _Fields.class);
        tmpMap.put(_Fields.CONTENT_TYPE, new FieldMetaData("contentType",
                (byte) 1, new FieldValueMetaData(
                        (byte) 11)));
        tmpMap.put(_Fields.CONTENT_URL, new FieldMetaData("contentUrl",
                (byte) 2, new FieldValueMetaData(
                        (byte) 11)));
        tmpMap.put(_Fields.LEADERBOARD_URL, new FieldMetaData("leaderboardUrl",
                (byte) 2, new FieldValueMetaData(
                        (byte) 11)));
        tmpMap.put(_Fields.REQUIRES_LANDSCAPE, new FieldMetaData(
                "requiresLandscape", (byte) 2,
                new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.HIDE_BANNER, new FieldMetaData("hideBanner",
                (byte) 2, new FieldValueMetaData(
                        (byte) 2)));
        // Wrapped read-only before it is published, so callers cannot change the shared metadata.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(RichContent.class, metaDataMap);
    }

    public RichContent() {
    }

    /**
     * Sets only the required field, so both booleans start unset.
     */
    public RichContent(String contentType) {
        this();
        this.contentType = contentType;
    }

    /**
     * Copies the bitfield first so the booleans keep their presence state. The strings are shared
     * references, which is sound because String is immutable.
     */
    public RichContent(RichContent other) {
        __isset_bitfield = other.__isset_bitfield;
        if (other.isSetContentType()) {
            this.contentType = other.contentType;
        }
        if (other.isSetContentUrl()) {
            this.contentUrl = other.contentUrl;
        }
        if (other.isSetLeaderboardUrl()) {
            this.leaderboardUrl = other.leaderboardUrl;
        }
        this.requiresLandscape = other.requiresLandscape;
        this.hideBanner = other.hideBanner;
    }

    /**
     * Delegates to the copy constructor. With only strings and primitives as fields, the copy
     * shares no mutable state with the original.
     */
    public RichContent deepCopy() {
        return new RichContent(this);
    }

    /**
     * Makes every field absent. Each boolean gets its flag cleared and its value reset to false,
     * so both isSet and the stored value match a fresh instance.
     */
    @Override
    public void clear() {
        this.contentType = null;
        this.contentUrl = null;
        this.leaderboardUrl = null;
        setRequiresLandscapeIsSet(false);
        this.requiresLandscape = false;
        setHideBannerIsSet(false);
        this.hideBanner = false;
    }

    public String getContentType() {
        return this.contentType;
    }

    /**
     * Returns this so setters can be chained, for example new
     * RichContent().setContentType("video").setHideBanner(true).
     */
    public RichContent setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public void unsetContentType() {
        this.contentType = null;
    }

    /** Returns true if field contentType is set (has been assigned a value) and false otherwise */
    public boolean isSetContentType() {
        return this.contentType != null;
    }

    /**
     * Passing true has no effect, because a string field becomes set only when a non-null value is
     * assigned.
     */
    public void setContentTypeIsSet(boolean value) {
        if (!value) {
            this.contentType = null;
        }
    }

    public String getContentUrl() {
        return this.contentUrl;
    }

    public RichContent setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
        return this;
    }

    public void unsetContentUrl() {
        this.contentUrl = null;
    }

    /** Returns true if field contentUrl is set (has been assigned a value) and false otherwise */
    public boolean isSetContentUrl() {
        return this.contentUrl != null;
    }

    /**
     * As with contentType, true does nothing here and false nulls the URL.
     */
    public void setContentUrlIsSet(boolean value) {
        if (!value) {
            this.contentUrl = null;
        }
    }

    public String getLeaderboardUrl() {
        return this.leaderboardUrl;
    }

    public RichContent setLeaderboardUrl(String leaderboardUrl) {
        this.leaderboardUrl = leaderboardUrl;
        return this;
    }

    public void unsetLeaderboardUrl() {
        this.leaderboardUrl = null;
    }

    /** Returns true if field leaderboardUrl is set (has been assigned a value) and false otherwise */
    public boolean isSetLeaderboardUrl() {
        return this.leaderboardUrl != null;
    }

    public void setLeaderboardUrlIsSet(boolean value) {
        if (!value) {
            this.leaderboardUrl = null;
        }
    }

    public boolean isRequiresLandscape() {
        return this.requiresLandscape;
    }

    /**
     * Marks the field present as well as storing the value, so setRequiresLandscape(false) is
     * still written and compared, unlike a field that was never set.
     */
    public RichContent setRequiresLandscape(boolean requiresLandscape) {
        this.requiresLandscape = requiresLandscape;
        setRequiresLandscapeIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit. The old value stays in requiresLandscape, and
     * isRequiresLandscape still returns it.
     */
    public void unsetRequiresLandscape() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __REQUIRESLANDSCAPE_ISSET_ID);
    }

    /** Returns true if field requiresLandscape is set (has been assigned a value) and false otherwise */
    public boolean isSetRequiresLandscape() {
        return EncodingUtils.testBit(__isset_bitfield, __REQUIRESLANDSCAPE_ISSET_ID);
    }

    /**
     * EncodingUtils.setBit sets or clears bit 0 according to value and leaves hideBanner's bit
     * unchanged.
     */
    public void setRequiresLandscapeIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __REQUIRESLANDSCAPE_ISSET_ID, value);
    }

    public boolean isHideBanner() {
        return this.hideBanner;
    }

    public RichContent setHideBanner(boolean hideBanner) {
        this.hideBanner = hideBanner;
        setHideBannerIsSet(true);
        return this;
    }

    /**
     * Clears bit 1 only; the stored hideBanner value is kept but is ignored by equals, hashCode
     * and both writers.
     */
    public void unsetHideBanner() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HIDEBANNER_ISSET_ID);
    }

    /** Returns true if field hideBanner is set (has been assigned a value) and false otherwise */
    public boolean isSetHideBanner() {
        return EncodingUtils.testBit(__isset_bitfield, __HIDEBANNER_ISSET_ID);
    }

    public void setHideBannerIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HIDEBANNER_ISSET_ID, value);
    }

    /**
     * A null value unsets the field; any other value is cast to String or Boolean, so a value of
     * the wrong type throws ClassCastException. The null branch comes first, so a null Boolean is
     * never unboxed.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case CONTENT_TYPE:
            if (value == null) {
                unsetContentType();
            } else {
                setContentType((String)value);
            }
            break;

        case CONTENT_URL:
            if (value == null) {
                unsetContentUrl();
            } else {
                setContentUrl((String)value);
            }
            break;

        case LEADERBOARD_URL:
            if (value == null) {
                unsetLeaderboardUrl();
            } else {
                setLeaderboardUrl((String)value);
            }
            break;

        case REQUIRES_LANDSCAPE:
            if (value == null) {
                unsetRequiresLandscape();
            } else {
                setRequiresLandscape((Boolean)value);
            }
            break;

        case HIDE_BANNER:
            if (value == null) {
                unsetHideBanner();
            } else {
                setHideBanner((Boolean)value);
            }
            break;

        }
    }

    /**
     * Returns the stored value whether or not the field is set, with booleans boxed. An unset
     * boolean therefore reads as its last stored value, which is false after construction.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case CONTENT_TYPE:
            return getContentType();

        case CONTENT_URL:
            return getContentUrl();

        case LEADERBOARD_URL:
            return getLeaderboardUrl();

        case REQUIRES_LANDSCAPE:
            return isRequiresLandscape();

        case HIDE_BANNER:
            return isHideBanner();

        }
        // A null field never gets here, because the switch on a null enum throws
        // NullPointerException first.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Null is rejected with IllegalArgumentException, unlike getFieldValue, where the switch
        // itself throws NullPointerException.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case CONTENT_TYPE:
            return isSetContentType();
        case CONTENT_URL:
            return isSetContentUrl();
        case LEADERBOARD_URL:
            return isSetLeaderboardUrl();
        case REQUIRES_LANDSCAPE:
            return isSetRequiresLandscape();
        case HIDE_BANNER:
            return isSetHideBanner();
        }
        throw new IllegalStateException();
    }

    /**
     * Accepts any object, but only another RichContent can compare equal.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof RichContent)
            return this.equals((RichContent)that);
        return false;
    }

    /**
     * Compares field by field: a field set on only one side makes the objects unequal, a field
     * unset on both sides is ignored, and values are compared only when both sides are set. For
     * example, two objects with requiresLandscape unset but different stored values are equal.
     */
    public boolean equals(RichContent that) {
        if (that == null)
            return false;

        boolean this_present_contentType = true && this.isSetContentType();
        boolean that_present_contentType = true && that.isSetContentType();
        if (this_present_contentType || that_present_contentType) {
            if (!(this_present_contentType && that_present_contentType))
                return false;
            if (!this.contentType.equals(that.contentType))
                return false;
        }

        boolean this_present_contentUrl = true && this.isSetContentUrl();
        boolean that_present_contentUrl = true && that.isSetContentUrl();
        if (this_present_contentUrl || that_present_contentUrl) {
            if (!(this_present_contentUrl && that_present_contentUrl))
                return false;
            if (!this.contentUrl.equals(that.contentUrl))
                return false;
        }

        boolean this_present_leaderboardUrl = true && this.isSetLeaderboardUrl();
        boolean that_present_leaderboardUrl = true && that.isSetLeaderboardUrl();
        if (this_present_leaderboardUrl || that_present_leaderboardUrl) {
            if (!(this_present_leaderboardUrl && that_present_leaderboardUrl))
                return false;
            if (!this.leaderboardUrl.equals(that.leaderboardUrl))
                return false;
        }

        boolean this_present_requiresLandscape = true && this.isSetRequiresLandscape();
        boolean that_present_requiresLandscape = true && that.isSetRequiresLandscape();
        if (this_present_requiresLandscape || that_present_requiresLandscape) {
            if (!(this_present_requiresLandscape && that_present_requiresLandscape))
                return false;
            if (this.requiresLandscape != that.requiresLandscape)
                return false;
        }

        boolean this_present_hideBanner = true && this.isSetHideBanner();
        boolean that_present_hideBanner = true && that.isSetHideBanner();
        if (this_present_hideBanner || that_present_hideBanner) {
            if (!(this_present_hideBanner && that_present_hideBanner))
                return false;
            if (this.hideBanner != that.hideBanner)
                return false;
        }

        return true;
    }

    /**
     * Builds a list of presence flags, each followed by the value when present, which mirrors
     * equals so that equal objects hash alike. For example, with only contentType "a" set the list
     * is [true, "a", false, false, false, false].
     */
    @Override
    public int hashCode() {
        List<Object> list = new ArrayList<Object>();

        boolean present_contentType = true && (isSetContentType());
        list.add(present_contentType);
        if (present_contentType)
            list.add(contentType);

        boolean present_contentUrl = true && (isSetContentUrl());
        list.add(present_contentUrl);
        if (present_contentUrl)
            list.add(contentUrl);

        boolean present_leaderboardUrl = true && (isSetLeaderboardUrl());
        list.add(present_leaderboardUrl);
        if (present_leaderboardUrl)
            list.add(leaderboardUrl);

        boolean present_requiresLandscape = true && (isSetRequiresLandscape());
        list.add(present_requiresLandscape);
        if (present_requiresLandscape)
            list.add(requiresLandscape);

        boolean present_hideBanner = true && (isSetHideBanner());
        list.add(present_hideBanner);
        if (present_hideBanner)
            list.add(hideBanner);

        return list.hashCode();
    }

    /**
     * Orders field by field in id order. For each field, unset sorts before set (Boolean false
     * before true), and then set values are compared with TBaseHelper; the first difference
     * decides. A null argument throws NullPointerException at getClass.
     */
    @Override
    public int compareTo(RichContent other) {
        // Objects of different runtime classes, such as a subclass, are ordered by class name
        // before any field is compared.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetContentType()).compareTo(other.isSetContentType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetContentType()) {
            lastComparison = TBaseHelper.compareTo(this.contentType, other.contentType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetContentUrl()).compareTo(other.isSetContentUrl());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetContentUrl()) {
            lastComparison = TBaseHelper.compareTo(this.contentUrl, other.contentUrl);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLeaderboardUrl()).compareTo(other.isSetLeaderboardUrl());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLeaderboardUrl()) {
            lastComparison = TBaseHelper.compareTo(this.leaderboardUrl, other.leaderboardUrl);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRequiresLandscape()).compareTo(other.isSetRequiresLandscape());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequiresLandscape()) {
            lastComparison = TBaseHelper.compareTo(this.requiresLandscape, other.requiresLandscape);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetHideBanner()).compareTo(other.isSetHideBanner());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetHideBanner()) {
            lastComparison = TBaseHelper.compareTo(this.hideBanner, other.hideBanner);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Returns null for unknown ids, as findByThriftId does.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Dispatches on the protocol's scheme class: a tuple protocol gets the positional tuple form
     * and other protocols get the tagged standard form.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Always prints contentType, even when it is null, and then appends each optional field only
     * when it is set. Because first is already false, each optional field is preceded by a comma;
     * for example, RichContent(contentType:video, hideBanner:true).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RichContent(");
        boolean first = true;

        sb.append("contentType:");
        if (this.contentType == null) {
            sb.append("null");
        } else {
            sb.append(this.contentType);
        }
        first = false;
        if (isSetContentUrl()) {
            if (!first) sb.append(", ");
            sb.append("contentUrl:");
            if (this.contentUrl == null) {
                sb.append("null");
            } else {
                sb.append(this.contentUrl);
            }
            first = false;
        }
        if (isSetLeaderboardUrl()) {
            if (!first) sb.append(", ");
            sb.append("leaderboardUrl:");
            if (this.leaderboardUrl == null) {
                sb.append("null");
            } else {
                sb.append(this.leaderboardUrl);
            }
            first = false;
        }
        if (isSetRequiresLandscape()) {
            if (!first) sb.append(", ");
            sb.append("requiresLandscape:");
            sb.append(this.requiresLandscape);
            first = false;
        }
        if (isSetHideBanner()) {
            if (!first) sb.append(", ");
            sb.append("hideBanner:");
            sb.append(this.hideBanner);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only the required contentType, so all four optional fields may be absent. The
     * standard scheme calls it after reading and before writing.
     */
    public void validate() throws TException {
        if (contentType == null) {
            throw new TProtocolException("Required field 'contentType' was not present! Struct: " + toString());
        }
    }

    /**
     * Java serialization writes the struct in compact-protocol form instead of serializing the
     * fields by default. TException is wrapped in IOException to satisfy the stream contract.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Reads back the compact form written by writeObject through the standard scheme. validate
     * therefore runs, and a stream that lacks contentType fails with IOException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Deserialization skips field initializers, so reset the isset flags.
            __isset_bitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Returns a new scheme instance on each lookup.
     */
    private static class RichContentStandardSchemeFactory implements SchemeFactory {
        public RichContentStandardScheme getScheme() {
            return new RichContentStandardScheme();
        }
    }

    private static class RichContentStandardScheme extends StandardScheme<RichContent> {

        /**
         * Reads tagged fields in any order until the stop marker. A known id with an unexpected
         * type and any unknown id are both skipped rather than misread, and a repeated id
         * overwrites the earlier value.
         */
        public void read(TProtocol iprot, RichContent struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                // Type 0 marks the end of the field list, as written by writeFieldStop.
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // CONTENTTYPE
                        if (schemeField.type == 11) {
                            struct.contentType = iprot.readString();
                            struct.setContentTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // CONTENTURL
                        if (schemeField.type == 11) {
                            struct.contentUrl = iprot.readString();
                            struct.setContentUrlIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // LEADERBOARDURL
                        if (schemeField.type == 11) {
                            struct.leaderboardUrl = iprot.readString();
                            struct.setLeaderboardUrlIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // REQUIRESLANDSCAPE
                        if (schemeField.type == 2) {
                            struct.requiresLandscape = iprot.readBool();
                            struct.setRequiresLandscapeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // HIDEBANNER
                        if (schemeField.type == 2) {
                            struct.hideBanner = iprot.readBool();
                            struct.setHideBannerIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Consumes and discards the value of an unknown field id so the reader stays
                    // aligned with the next field.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs only after the whole struct is read, so a missing contentType is reported with
            // the other fields already filled in.
            struct.validate();
        }

        /**
         * Validates first, so nothing is written when contentType is missing. It then writes each
         * present field in id order and ends with the stop marker that the reader's loop depends
         * on.
         */
        public void write(TProtocol oprot, RichContent struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.contentType != null) {
                oprot.writeFieldBegin(CONTENT_TYPE_FIELD_DESC);
                oprot.writeString(struct.contentType);
                oprot.writeFieldEnd();
            }
            if (struct.contentUrl != null) {
                if (struct.isSetContentUrl()) {
                    oprot.writeFieldBegin(CONTENT_URL_FIELD_DESC);
                    oprot.writeString(struct.contentUrl);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.leaderboardUrl != null) {
                if (struct.isSetLeaderboardUrl()) {
                    oprot.writeFieldBegin(LEADERBOARD_URL_FIELD_DESC);
                    oprot.writeString(struct.leaderboardUrl);
                    oprot.writeFieldEnd();
                }
            }
            // Booleans are written only when their bit is set, so an unset false is left out of
            // the output.
            if (struct.isSetRequiresLandscape()) {
                oprot.writeFieldBegin(REQUIRES_LANDSCAPE_FIELD_DESC);
                oprot.writeBool(struct.requiresLandscape);
                oprot.writeFieldEnd();
            }
            if (struct.isSetHideBanner()) {
                oprot.writeFieldBegin(HIDE_BANNER_FIELD_DESC);
                oprot.writeBool(struct.hideBanner);
                oprot.writeFieldEnd();
            }
            // Without this marker the reader's loop would go on reading fields past the end of the
            // struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class RichContentTupleSchemeFactory implements SchemeFactory {
        public RichContentTupleScheme getScheme() {
            return new RichContentTupleScheme();
        }
    }

    /**
     * A positional encoding with no field tags, so writer and reader must agree on both field
     * order and mask width.
     */
    private static class RichContentTupleScheme extends TupleScheme<RichContent> {

        /**
         * Writes contentType with no tag or presence bit, then a 4-bit mask of the optional fields
         * that follow, then those values in mask order. For example, with only leaderboardUrl and
         * hideBanner set, bits 1 and 3 are written, followed by the URL string and then the
         * boolean.
         */
        @Override
        public void write(TProtocol prot, RichContent struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            oprot.writeString(struct.contentType);
            BitSet optionals = new BitSet();
            if (struct.isSetContentUrl()) {
                optionals.set(0);
            }
            if (struct.isSetLeaderboardUrl()) {
                optionals.set(1);
            }
            if (struct.isSetRequiresLandscape()) {
                optionals.set(2);
            }
            if (struct.isSetHideBanner()) {
                optionals.set(3);
            }
            // The width 4 must match readBitSet(4) in read, because the mask does not carry its
            // own length.
            oprot.writeBitSet(optionals, 4);
            if (struct.isSetContentUrl()) {
                oprot.writeString(struct.contentUrl);
            }
            if (struct.isSetLeaderboardUrl()) {
                oprot.writeString(struct.leaderboardUrl);
            }
            if (struct.isSetRequiresLandscape()) {
                oprot.writeBool(struct.requiresLandscape);
            }
            if (struct.isSetHideBanner()) {
                oprot.writeBool(struct.hideBanner);
            }
        }

        @Override
        public void read(TProtocol prot, RichContent struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            struct.contentType = iprot.readString();
            struct.setContentTypeIsSet(true);
            // Bit i is the ith optional field in write order: 0 is contentUrl, 1 is
            // leaderboardUrl, 2 is requiresLandscape and 3 is hideBanner.
            BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                struct.contentUrl = iprot.readString();
                struct.setContentUrlIsSet(true);
            }
            if (incoming.get(1)) {
                struct.leaderboardUrl = iprot.readString();
                struct.setLeaderboardUrlIsSet(true);
            }
            if (incoming.get(2)) {
                struct.requiresLandscape = iprot.readBool();
                struct.setRequiresLandscapeIsSet(true);
            }
            if (incoming.get(3)) {
                struct.hideBanner = iprot.readBool();
                struct.setHideBannerIsSet(true);
            }
        }
    }

}
