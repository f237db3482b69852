/*
 * Holds the optional parts of one chat message (text, an image location, a sticker, a front-end
 * id, a set of sticker positions and a photo flag) and converts it to and from Thrift protocols.
 * Reference fields count as present when they are non-null, while containsPhoto keeps its presence
 * in a bit of __isset_bitfield, so setters, unset calls, equality, hashing, comparison and both
 * serializers go through the isSet checks rather than raw values. read and write choose a scheme
 * from the static schemes map by the protocol's scheme class: the standard scheme writes tagged
 * fields by id, and the tuple scheme writes a six-bit presence mask and then the present values in
 * fixed order. Java serialization reuses the same write and read with the compact protocol.
 */
package com.jalromex.jellychat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class MessageContents implements Serializable, Cloneable, Comparable<MessageContents>,
        TBase<MessageContents, MessageContents._Fields> {
    /**
     * Wire descriptors used by the standard scheme: the byte is the Thrift type code (11 string,
     * 12 struct, 14 set, 2 bool) and the short is the field id that readers match on, so changing
     * an id breaks compatibility with data already written.
     */
    private static final TStruct STRUCT_DESC = new TStruct("MessageContents");
    private static final TField TEXT_FIELD_DESC = new TField("text", (byte) 11, (short) 1);
    private static final TField IMAGE_LOCATION_FIELD_DESC = new TField("imageLocation", (byte) 12,
            (short) 2);
    private static final TField STICKER_FIELD_DESC = new TField("sticker", (byte) 12, (short) 5);
    private static final TField FRONT_END_ID_FIELD_DESC = new TField("frontEndId", (byte) 11,
            (short) 6);
    private static final TField STICKER_POSITIONS_FIELD_DESC = new TField("stickerPositions",
            (byte) 14, (short) 7);
    private static final TField CONTAINS_PHOTO_FIELD_DESC = new TField("containsPhoto", (byte) 2,
            (short) 8);

    /**
     * Maps a protocol's scheme class to the factory that handles it; read and write look up this
     * map, so a protocol reporting any other scheme class gets null here and fails with a
     * NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new MessageContentsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new MessageContentsTupleSchemeFactory());
    }

    public String text;
    public BinaryDataLocation imageLocation;
    public SentSticker sticker;
    public String frontEndId;
    public Set<StickerPosition> stickerPositions;
    /**
     * A primitive cannot be null, so whether containsPhoto was given is tracked separately in
     * __isset_bitfield rather than by its value.
     */
    public boolean containsPhoto;

    /**
     * Bit 0 (__CONTAINSPHOTO_ISSET_ID) records whether containsPhoto is present; the other bits
     * are not used by this class.
     */
    private byte __isset_bitfield = 0;
    private static final int __CONTAINSPHOTO_ISSET_ID = 0;
    private static final _Fields optionals[] = { _Fields.TEXT, _Fields.IMAGE_LOCATION, _Fields.STICKER,
            _Fields.FRONT_END_ID, _Fields.STICKER_POSITIONS, _Fields.CONTAINS_PHOTO };
    /**
     * Per-field metadata keyed by _Fields; the requirement byte 2 marks every field optional in
     * Thrift's requirement codes, and the map is registered with FieldMetaData so tools can look
     * it up by class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.TEXT, new FieldMetaData("text", (byte) 2, new FieldValueMetaData(
                (byte) 11)));
        tmpMap.put(_Fields.IMAGE_LOCATION, new FieldMetaData("imageLocation", (byte) 2,
                new StructMetaData((byte) 12, BinaryDataLocation.class)));
        tmpMap.put(_Fields.STICKER, new FieldMetaData("sticker", (byte) 2, new StructMetaData(
                (byte) 12, SentSticker.class)));
        tmpMap.put(_Fields.FRONT_END_ID, new FieldMetaData("frontEndId", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.STICKER_POSITIONS, new FieldMetaData("stickerPositions", (byte) 2,
                new SetMetaData((byte) 14, new StructMetaData((byte) 12, StickerPosition.class))));
        tmpMap.put(_Fields.CONTAINS_PHOTO, new FieldMetaData("containsPhoto", (byte) 2,
                new FieldValueMetaData((byte) 2)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MessageContents.class, metaDataMap);
    }

    public MessageContents() {
    }

    /**
     * Deep copy: nested structs and each sticker position are rebuilt through their own copy
     * constructors, strings are shared since they are immutable, and the presence bit is copied so
     * an unset containsPhoto stays unset.
     */
    public MessageContents(MessageContents other) {
        __isset_bitfield = other.__isset_bitfield;
        if (other.isSetText()) {
            this.text = other.text;
        }
        if (other.isSetImageLocation()) {
            this.imageLocation = new BinaryDataLocation(other.imageLocation);
        }
        if (other.isSetSticker()) {
            this.sticker = new SentSticker(other.sticker);
        }
        if (other.isSetFrontEndId()) {
            this.frontEndId = other.frontEndId;
        }
        if (other.isSetStickerPositions()) {
            // Elements are copied one by one so the new message owns its own StickerPosition
            // objects; changing a position in the copy does not touch the source.
            Set<StickerPosition> copiedPositions = new HashSet<StickerPosition>(
                    other.stickerPositions.size());
            for (StickerPosition otherElement : other.stickerPositions) {
                copiedPositions.add(new StickerPosition(otherElement));
            }
            this.stickerPositions = copiedPositions;
        }
        // Copied regardless of presence; the copied bitfield already says whether this value
        // counts.
        this.containsPhoto = other.containsPhoto;
    }

    public MessageContents deepCopy() {
        return new MessageContents(this);
    }

    /**
     * Returns every field to absent; containsPhoto also gets false so a later read of the raw
     * field does not see a stale value.
     */
    @Override
    public void clear() {
        this.text = null;
        this.imageLocation = null;
        this.sticker = null;
        this.frontEndId = null;
        this.stickerPositions = null;
        setContainsPhotoIsSet(false);
        this.containsPhoto = false;
    }

    public String getText() {
        return this.text;
    }

    public MessageContents setText(String text) {
        this.text = text;
        return this;
    }

    public void unsetText() {
        this.text = null;
    }

    /**
     * Presence of text is simply non-null, so setting it to null and unsetting it are the same
     * thing.
     */
    public boolean isSetText() {
        return this.text != null;
    }

    /**
     * Passing true does nothing because presence follows the field's value; only false has an
     * effect, clearing the text.
     */
    public void setTextIsSet(boolean value) {
        if (!value) {
            this.text = null;
        }
    }

    public BinaryDataLocation getImageLocation() {
        return this.imageLocation;
    }

    public MessageContents setImageLocation(BinaryDataLocation imageLocation) {
        this.imageLocation = imageLocation;
        return this;
    }

    public void unsetImageLocation() {
        this.imageLocation = null;
    }

    public boolean isSetImageLocation() {
        return this.imageLocation != null;
    }

    public void setImageLocationIsSet(boolean value) {
        if (!value) {
            this.imageLocation = null;
        }
    }

    public SentSticker getSticker() {
        return this.sticker;
    }

    public MessageContents setSticker(SentSticker sticker) {
        this.sticker = sticker;
        return this;
    }

    public void unsetSticker() {
        this.sticker = null;
    }

    public boolean isSetSticker() {
        return this.sticker != null;
    }

    public void setStickerIsSet(boolean value) {
        if (!value) {
            this.sticker = null;
        }
    }

    public String getFrontEndId() {
        return this.frontEndId;
    }

    public MessageContents setFrontEndId(String frontEndId) {
        this.frontEndId = frontEndId;
        return this;
    }

    public void unsetFrontEndId() {
        this.frontEndId = null;
    }

    public boolean isSetFrontEndId() {
        return this.frontEndId != null;
    }

    public void setFrontEndIdIsSet(boolean value) {
        if (!value) {
            this.frontEndId = null;
        }
    }

    /**
     * Treats an absent set as empty, returning 0 instead of failing on null.
     */
    public int getStickerPositionsSize() {
        return (this.stickerPositions == null) ? 0 : this.stickerPositions.size();
    }

    /**
     * Unlike the size getter, this returns null rather than an empty iterator when no set is
     * present, so callers must check.
     */
    public Iterator<StickerPosition> getStickerPositionsIterator() {
        return (this.stickerPositions == null) ? null : this.stickerPositions.iterator();
    }

    /**
     * Creates the HashSet on first use, which makes the field present; an element equal to one
     * already held is not added again.
     */
    public void addToStickerPositions(StickerPosition elem) {
        if (this.stickerPositions == null) {
            this.stickerPositions = new HashSet<StickerPosition>();
        }
        this.stickerPositions.add(elem);
    }

    public Set<StickerPosition> getStickerPositions() {
        return this.stickerPositions;
    }

    public MessageContents setStickerPositions(Set<StickerPosition> stickerPositions) {
        this.stickerPositions = stickerPositions;
        return this;
    }

    public void unsetStickerPositions() {
        this.stickerPositions = null;
    }

    public boolean isSetStickerPositions() {
        return this.stickerPositions != null;
    }

    public void setStickerPositionsIsSet(boolean value) {
        if (!value) {
            this.stickerPositions = null;
        }
    }

    public boolean isContainsPhoto() {
        return this.containsPhoto;
    }

    /**
     * Stores the value and marks it present in one step, so setContainsPhoto(false) still yields a
     * present field holding false.
     */
    public MessageContents setContainsPhoto(boolean containsPhoto) {
        this.containsPhoto = containsPhoto;
        setContainsPhotoIsSet(true);
        return this;
    }

    /**
     * Only clears the presence bit; the stored boolean is left as it was but is ignored by equals,
     * hashCode, toString and the serializers while unset.
     */
    public void unsetContainsPhoto() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
    }

    public boolean isSetContainsPhoto() {
        return EncodingUtils.testBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
    }

    public void setContainsPhotoIsSet(boolean value) {
        // Sets or clears bit 0 of the bitfield according to value, leaving the stored boolean
        // untouched.
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID, value);
    }

    /**
     * Generic setter keyed by field: a null value unsets the field, otherwise the value is cast to
     * the field's type, so a value of the wrong type raises ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case TEXT:
            if (value == null) {
                unsetText();
            } else {
                setText((String) value);
            }
            break;

        case IMAGE_LOCATION:
            if (value == null) {
                unsetImageLocation();
            } else {
                setImageLocation((BinaryDataLocation) value);
            }
            break;

        case STICKER:
            if (value == null) {
                unsetSticker();
            } else {
                setSticker((SentSticker) value);
            }
            break;

        case FRONT_END_ID:
            if (value == null) {
                unsetFrontEndId();
            } else {
                setFrontEndId((String) value);
            }
            break;

        case STICKER_POSITIONS:
            if (value == null) {
                unsetStickerPositions();
            } else {
                setStickerPositions((Set<StickerPosition>) value);
            }
            break;

        case CONTAINS_PHOTO:
            if (value == null) {
                unsetContainsPhoto();
            } else {
                // The Boolean is unboxed into setContainsPhoto, which also marks the field
                // present.
                setContainsPhoto((Boolean) value);
            }
            break;

        }
    }

    /**
     * Generic getter keyed by field; a null field makes the enum switch throw NullPointerException
     * before the IllegalStateException at the end is reached.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case TEXT:
            return getText();

        case IMAGE_LOCATION:
            return getImageLocation();

        case STICKER:
            return getSticker();

        case FRONT_END_ID:
            return getFrontEndId();

        case STICKER_POSITIONS:
            return getStickerPositions();

        case CONTAINS_PHOTO:
            // Returns the boxed stored value even when containsPhoto is unset, so use isSet to
            // tell false from absent.
            return Boolean.valueOf(isContainsPhoto());

        }
        throw new IllegalStateException();
    }

    /**
     * Generic presence check; a null field is rejected up front with IllegalArgumentException.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case TEXT:
            return isSetText();
        case IMAGE_LOCATION:
            return isSetImageLocation();
        case STICKER:
            return isSetSticker();
        case FRONT_END_ID:
            return isSetFrontEndId();
        case STICKER_POSITIONS:
            return isSetStickerPositions();
        case CONTAINS_PHOTO:
            return isSetContainsPhoto();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof MessageContents)
            return this.equals((MessageContents) that);
        return false;
    }

    /**
     * Two messages are equal when each field is present in both or absent in both, and every
     * present field holds equal values; values of absent fields, such as a stale containsPhoto
     * after unset, are never compared.
     */
    public boolean equals(MessageContents that) {
        if (that == null)
            return false;

        boolean this_present_text = true && this.isSetText();
        boolean that_present_text = true && that.isSetText();
        // Mismatched presence fails at once; only when both sides hold text is the content
        // compared.
        if (this_present_text || that_present_text) {
            if (!(this_present_text && that_present_text))
                return false;
            if (!this.text.equals(that.text))
                return false;
        }

        boolean this_present_imageLocation = true && this.isSetImageLocation();
        boolean that_present_imageLocation = true && that.isSetImageLocation();
        if (this_present_imageLocation || that_present_imageLocation) {
            if (!(this_present_imageLocation && that_present_imageLocation))
                return false;
            if (!this.imageLocation.equals(that.imageLocation))
                return false;
        }

        boolean this_present_sticker = true && this.isSetSticker();
        boolean that_present_sticker = true && that.isSetSticker();
        if (this_present_sticker || that_present_sticker) {
            if (!(this_present_sticker && that_present_sticker))
                return false;
            if (!this.sticker.equals(that.sticker))
                return false;
        }

        boolean this_present_frontEndId = true && this.isSetFrontEndId();
        boolean that_present_frontEndId = true && that.isSetFrontEndId();
        if (this_present_frontEndId || that_present_frontEndId) {
            if (!(this_present_frontEndId && that_present_frontEndId))
                return false;
            if (!this.frontEndId.equals(that.frontEndId))
                return false;
        }

        boolean this_present_stickerPositions = true && this.isSetStickerPositions();
        boolean that_present_stickerPositions = true && that.isSetStickerPositions();
        if (this_present_stickerPositions || that_present_stickerPositions) {
            if (!(this_present_stickerPositions && that_present_stickerPositions))
                return false;
            // Set equality ignores order, so two messages whose positions were added in different
            // orders still compare equal.
            if (!this.stickerPositions.equals(that.stickerPositions))
                return false;
        }

        boolean this_present_containsPhoto = true && this.isSetContainsPhoto();
        boolean that_present_containsPhoto = true && that.isSetContainsPhoto();
        if (this_present_containsPhoto || that_present_containsPhoto) {
            if (!(this_present_containsPhoto && that_present_containsPhoto))
                return false;
            // Reached only when both presence bits are set, so a false set on one side and an
            // unset flag on the other are unequal.
            if (this.containsPhoto != that.containsPhoto)
                return false;
        }

        return true;
    }

    /**
     * Builds a list of each field's presence flag followed by its value when present, then hashes
     * the list, which keeps the hash consistent with equals by skipping the values of absent
     * fields.
     */
    @Override
    public int hashCode() {
        List<Object> list = new ArrayList<Object>();

        boolean present_text = true && (isSetText());
        list.add(present_text);
        if (present_text)
            list.add(text);

        boolean present_imageLocation = true && (isSetImageLocation());
        list.add(present_imageLocation);
        if (present_imageLocation)
            list.add(imageLocation);

        boolean present_sticker = true && (isSetSticker());
        list.add(present_sticker);
        if (present_sticker)
            list.add(sticker);

        boolean present_frontEndId = true && (isSetFrontEndId());
        list.add(present_frontEndId);
        if (present_frontEndId)
            list.add(frontEndId);

        boolean present_stickerPositions = true && (isSetStickerPositions());
        list.add(present_stickerPositions);
        if (present_stickerPositions)
            list.add(stickerPositions);

        boolean present_containsPhoto = true && (isSetContainsPhoto());
        list.add(present_containsPhoto);
        if (present_containsPhoto)
            list.add(containsPhoto);

        return list.hashCode();
    }

    /**
     * Orders field by field in id order: for each field the presence flags are compared first,
     * then the values if both are present, and the first non-zero result wins.
     */
    @Override
    public int compareTo(MessageContents other) {
        // Defensive check for a subclass instance; different classes are ordered by class name
        // instead of by content.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true, so a message without text sorts before one with
        // text, e.g. unset versus set gives -1.
        lastComparison = Boolean.valueOf(isSetText()).compareTo(other.isSetText());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetText()) {
            lastComparison = TBaseHelper.compareTo(this.text, other.text);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetImageLocation()).compareTo(other.isSetImageLocation());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetImageLocation()) {
            lastComparison = TBaseHelper.compareTo(this.imageLocation, other.imageLocation);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSticker()).compareTo(other.isSetSticker());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSticker()) {
            lastComparison = TBaseHelper.compareTo(this.sticker, other.sticker);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFrontEndId()).compareTo(other.isSetFrontEndId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFrontEndId()) {
            lastComparison = TBaseHelper.compareTo(this.frontEndId, other.frontEndId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetStickerPositions()).compareTo(
                other.isSetStickerPositions());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStickerPositions()) {
            // The set comparison is delegated to TBaseHelper, which decides how two unordered sets
            // of positions are ranked.
            lastComparison = TBaseHelper.compareTo(this.stickerPositions, other.stickerPositions);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetContainsPhoto()).compareTo(other.isSetContainsPhoto());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetContainsPhoto()) {
            lastComparison = TBaseHelper.compareTo(this.containsPhoto, other.containsPhoto);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Dispatches to the standard or tuple scheme according to the protocol in use; the scheme
     * fills this object in place.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Mirrors read: the protocol's scheme class selects which wire layout is written.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Lists only present fields, separated by commas; e.g. text "hi" plus containsPhoto true gives
     * "MessageContents(text:hi, containsPhoto:true)", and a message with nothing set gives
     * "MessageContents()".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MessageContents(");
        boolean first = true;

        if (isSetText()) {
            sb.append("text:");
            if (this.text == null) {
                sb.append("null");
            } else {
                sb.append(this.text);
            }
            first = false;
        }
        if (isSetImageLocation()) {
            if (!first)
                sb.append(", ");
            sb.append("imageLocation:");
            if (this.imageLocation == null) {
                sb.append("null");
            } else {
                sb.append(this.imageLocation);
            }
            first = false;
        }
        if (isSetSticker()) {
            if (!first)
                sb.append(", ");
            sb.append("sticker:");
            if (this.sticker == null) {
                sb.append("null");
            } else {
                sb.append(this.sticker);
            }
            first = false;
        }
        if (isSetFrontEndId()) {
            if (!first)
                sb.append(", ");
            sb.append("frontEndId:");
            if (this.frontEndId == null) {
                sb.append("null");
            } else {
                sb.append(this.frontEndId);
            }
            first = false;
        }
        if (isSetStickerPositions()) {
            if (!first)
                sb.append(", ");
            sb.append("stickerPositions:");
            if (this.stickerPositions == null) {
                sb.append("null");
            } else {
                sb.append(this.stickerPositions);
            }
            first = false;
        }
        if (isSetContainsPhoto()) {
            if (!first)
                sb.append(", ");
            sb.append("containsPhoto:");
            sb.append(this.containsPhoto);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks no required fields of its own, since all are optional; it only asks the present
     * nested structs to validate themselves, and both standard read and standard write call it.
     */
    public void validate() throws TException {
        if (imageLocation != null) {
            imageLocation.validate();
        }
        if (sticker != null) {
            sticker.validate();
        }
    }

    /**
     * Java serialization writes the struct as compact-protocol bytes on the object stream instead
     * of its fields; a TException is wrapped in IOException because that is all writeObject may
     * throw.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException,
            ClassNotFoundException {
        try {
            // Deserialization does not run this class's constructor or field initializers, so the
            // presence bits are cleared here so that only a containsPhoto actually found in the
            // stream counts as set.
            __isset_bitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Identifies each field by Thrift id and by name; the ids are the ones the wire formats use,
     * and fieldForId and findByName go through the lookups below.
     */
    public enum _Fields implements TFieldIdEnum {
        TEXT((short) 1, "text"),
        IMAGE_LOCATION((short) 2, "imageLocation"),
        STICKER((short) 5, "sticker"),
        FRONT_END_ID((short) 6, "frontEndId"),
        STICKER_POSITIONS((short) 7, "stickerPositions"),
        CONTAINS_PHOTO((short) 8, "containsPhoto");

        /**
         * Name lookup table built once from all constants when the enum is first used; findByName
         * returns null for an unknown name.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Ids 1, 2, 5, 6, 7 and 8 are known; any other id, including 3 and 4, returns null so
         * callers can skip the field.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
            case 1:
                return TEXT;
            case 2:
                return IMAGE_LOCATION;
            case 5:
                return STICKER;
            case 6:
                return FRONT_END_ID;
            case 7:
                return STICKER_POSITIONS;
            case 8:
                return CONTAINS_PHOTO;
            default:
                return null;
            }
        }

        /**
         * Same lookup as findByThriftId but fails loudly, e.g. id 3 throws
         * IllegalArgumentException with "Field 3 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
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

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    private static class MessageContentsStandardSchemeFactory implements SchemeFactory {
        public MessageContentsStandardScheme getScheme() {
            return new MessageContentsStandardScheme();
        }
    }

    /**
     * Tagged field layout: each field carries its id and type, so fields may come in any order and
     * unknown ones can be skipped.
     */
    private static class MessageContentsStandardScheme extends StandardScheme<MessageContents> {

        /**
         * Reads fields until the STOP marker, filling the struct in place; fields that do not
         * appear keep whatever value the struct already had, and validate runs once the struct end
         * is read.
         */
        public void read(TProtocol iprot, MessageContents struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                // A known id with an unexpected wire type is skipped rather than misread, and so
                // is an id this class does not know.
                switch (schemeField.id) {
                case 1:
                    if (schemeField.type == TType.STRING) {
                        struct.text = iprot.readString();
                        struct.setTextIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2:
                    if (schemeField.type == TType.STRUCT) {
                        struct.imageLocation = new BinaryDataLocation();
                        struct.imageLocation.read(iprot);
                        struct.setImageLocationIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 5:
                    if (schemeField.type == TType.STRUCT) {
                        struct.sticker = new SentSticker();
                        struct.sticker.read(iprot);
                        struct.setStickerIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 6:
                    if (schemeField.type == TType.STRING) {
                        struct.frontEndId = iprot.readString();
                        struct.setFrontEndIdIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 7:
                    if (schemeField.type == TType.SET) {
                        TSet positionSet = iprot.readSetBegin();
                        // Capacity is twice the announced element count so the set does not need
                        // to grow while filling; a negative count makes the HashSet constructor
                        // throw IllegalArgumentException.
                        struct.stickerPositions = new HashSet<StickerPosition>(2 * positionSet.size);
                        for (int i = 0; i < positionSet.size; ++i) {
                            StickerPosition position;
                            position = new StickerPosition();
                            position.read(iprot);
                            // Elements equal to one already read collapse into one, so the stored
                            // set can be smaller than the announced count.
                            struct.stickerPositions.add(position);
                        }
                        iprot.readSetEnd();
                        struct.setStickerPositionsIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 8:
                    if (schemeField.type == TType.BOOL) {
                        struct.containsPhoto = iprot.readBool();
                        struct.setContainsPhotoIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Each field, whether read or skipped, is closed before the next header is read,
                // keeping the protocol aligned.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            struct.validate();
        }

        /**
         * Validates first, then writes present fields in ascending id order with their headers,
         * ending with a field stop so the reader's loop knows where the struct ends.
         */
        public void write(TProtocol oprot, MessageContents struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.text != null) {
                if (struct.isSetText()) {
                    oprot.writeFieldBegin(TEXT_FIELD_DESC);
                    oprot.writeString(struct.text);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.imageLocation != null) {
                if (struct.isSetImageLocation()) {
                    oprot.writeFieldBegin(IMAGE_LOCATION_FIELD_DESC);
                    struct.imageLocation.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.sticker != null) {
                if (struct.isSetSticker()) {
                    oprot.writeFieldBegin(STICKER_FIELD_DESC);
                    struct.sticker.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.frontEndId != null) {
                if (struct.isSetFrontEndId()) {
                    oprot.writeFieldBegin(FRONT_END_ID_FIELD_DESC);
                    oprot.writeString(struct.frontEndId);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.stickerPositions != null) {
                if (struct.isSetStickerPositions()) {
                    oprot.writeFieldBegin(STICKER_POSITIONS_FIELD_DESC);
                    // The set header declares struct elements and the current size, and exactly
                    // that many positions are written after it.
                    oprot.writeSetBegin(new TSet((byte) TType.STRUCT, struct.stickerPositions.size()));
                    for (StickerPosition position : struct.stickerPositions) {
                        position.write(oprot);
                    }
                    oprot.writeSetEnd();
                    oprot.writeFieldEnd();
                }
            }
            // containsPhoto has no null to test, so only its presence bit decides whether it is
            // written; an unset flag is omitted even if the stored value is true.
            if (struct.isSetContainsPhoto()) {
                oprot.writeFieldBegin(CONTAINS_PHOTO_FIELD_DESC);
                oprot.writeBool(struct.containsPhoto);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class MessageContentsTupleSchemeFactory implements SchemeFactory {
        public MessageContentsTupleScheme getScheme() {
            return new MessageContentsTupleScheme();
        }
    }

    /**
     * Compact layout for tuple protocols: no field headers or ids, just a presence mask and the
     * present values, so writer and reader must use the same field order and bit numbers.
     */
    private static class MessageContentsTupleScheme extends TupleScheme<MessageContents> {

        @Override
        public void write(TProtocol prot, MessageContents struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i marks the i-th field in id order: 0 text, 1 imageLocation, 2 sticker, 3
            // frontEndId, 4 stickerPositions, 5 containsPhoto; e.g. only text and containsPhoto
            // present sets bits 0 and 5.
            BitSet optionals = new BitSet();
            if (struct.isSetText()) {
                optionals.set(0);
            }
            if (struct.isSetImageLocation()) {
                optionals.set(1);
            }
            if (struct.isSetSticker()) {
                optionals.set(2);
            }
            if (struct.isSetFrontEndId()) {
                optionals.set(3);
            }
            if (struct.isSetStickerPositions()) {
                optionals.set(4);
            }
            if (struct.isSetContainsPhoto()) {
                optionals.set(5);
            }
            // The mask is written with a fixed width of 6 bits, which must match the readBitSet(6)
            // call on the reading side.
            oprot.writeBitSet(optionals, 6);
            if (struct.isSetText()) {
                oprot.writeString(struct.text);
            }
            if (struct.isSetImageLocation()) {
                struct.imageLocation.write(oprot);
            }
            if (struct.isSetSticker()) {
                struct.sticker.write(oprot);
            }
            if (struct.isSetFrontEndId()) {
                oprot.writeString(struct.frontEndId);
            }
            // Only the element count is written before the positions, with no element type, since
            // the reader already knows it reads StickerPosition structs.
            if (struct.isSetStickerPositions()) {
                {
                    oprot.writeI32(struct.stickerPositions.size());
                    for (StickerPosition position : struct.stickerPositions) {
                        position.write(oprot);
                    }
                }
            }
            if (struct.isSetContainsPhoto()) {
                oprot.writeBool(struct.containsPhoto);
            }
        }

        /**
         * Reads the six-bit mask and then each flagged value in the same order the writer used;
         * unlike the standard read, validate is not called here.
         */
        @Override
        public void read(TProtocol prot, MessageContents struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(6);
            if (incoming.get(0)) {
                struct.text = iprot.readString();
                struct.setTextIsSet(true);
            }
            if (incoming.get(1)) {
                struct.imageLocation = new BinaryDataLocation();
                struct.imageLocation.read(iprot);
                struct.setImageLocationIsSet(true);
            }
            if (incoming.get(2)) {
                struct.sticker = new SentSticker();
                struct.sticker.read(iprot);
                struct.setStickerIsSet(true);
            }
            if (incoming.get(3)) {
                struct.frontEndId = iprot.readString();
                struct.setFrontEndIdIsSet(true);
            }
            if (incoming.get(4)) {
                {
                    // A TSet is built locally just to hold the struct element type and the count
                    // read from the stream; a negative count makes the HashSet constructor below
                    // throw IllegalArgumentException.
                    TSet positionSet = new TSet((byte) TType.STRUCT, iprot.readI32());
                    struct.stickerPositions = new HashSet<StickerPosition>(2 * positionSet.size);
                    for (int i = 0; i < positionSet.size; ++i) {
                        StickerPosition position;
                        position = new StickerPosition();
                        position.read(iprot);
                        struct.stickerPositions.add(position);
                    }
                }
                // Marked present after the loop, even when the count was zero, so an empty set
                // round-trips as present rather than absent.
                struct.setStickerPositionsIsSet(true);
            }
            if (incoming.get(5)) {
                // Only a flagged bit 5 assigns the value and sets the presence bit; otherwise
                // containsPhoto keeps its earlier value and presence.
                struct.containsPhoto = iprot.readBool();
                struct.setContainsPhotoIsSet(true);
            }
        }
    }

}
