/*
 * Holds the optional parts of one feed item's content: text, an image location, sticker positions,
 * external content, a rejam id, a photo flag, sub-item ids and a video. It converts that content
 * to and from Apache Thrift protocols and from a JSON object. Each object field counts as present
 * when its reference is non-null. The one primitive, containsPhoto, keeps its presence in a bit of
 * __isset_bitfield, and all presence checks go through the isSet methods. read and write choose
 * between two nested schemes by the protocol's scheme class: one writes tagged fields, the other
 * an eight-bit presence mask followed by the present values. Java serialization is routed through
 * the compact protocol.
 */
package com.jalromex.jellychat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalromex.utils.Logger;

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
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Serializable is met through the private writeObject and readObject further down. They encode
 * with the compact protocol rather than with Java's default field layout.
 */
public class FeedItemContents implements Serializable, Cloneable, Comparable<FeedItemContents>, TBase<FeedItemContents, FeedItemContents._Fields> {

    /**
     * Descriptors the standard scheme writes before each value. Each one pairs the wire name, the
     * Thrift type code (11 string, 12 struct, 14 set, 15 list, 2 bool) and the field id. Ids 3 and
     * 4 are not used, so the ids jump from 2 to 5.
     */
    private static final TStruct STRUCT_DESC = new TStruct("FeedItemContents");
    private static final TField TEXT_FIELD_DESC = new TField("text", (byte) 11, (short) 1);
    private static final TField IMAGE_LOCATION_FIELD_DESC = new TField("imageLocation", (byte) 12, (short) 2);
    private static final TField STICKER_POSITIONS_FIELD_DESC = new TField("stickerPositions", (byte) 14, (short) 5);
    private static final TField EXTERNAL_CONTENT_FIELD_DESC = new TField("externalContent", (byte) 12, (short) 6);
    private static final TField REJAM_ID_FIELD_DESC = new TField("rejamId", (byte) 12, (short) 7);
    private static final TField CONTAINS_PHOTO_FIELD_DESC = new TField("containsPhoto", (byte) 2, (short) 8);
    private static final TField SUB_ITEMS_FIELD_DESC = new TField("subItems", (byte) 15, (short) 9);
    private static final TField VIDEO_FIELD_DESC = new TField("video", (byte) 12, (short) 10);
    /**
     * Maps a protocol's scheme class to the factory that builds the matching scheme. It is filled
     * by a static block further down, which runs after this initializer because static
     * initializers execute in textual order.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Each constant pairs a field id with its wire name. The ids are the same ones used in the
         * descriptors above and in the switch of readFields.
         */
        TEXT((short) 1, "text"),
        IMAGE_LOCATION((short) 2, "imageLocation"),
        STICKER_POSITIONS((short) 5, "stickerPositions"),
        EXTERNAL_CONTENT((short) 6, "externalContent"),
        REJAM_ID((short) 7, "rejamId"),
        CONTAINS_PHOTO((short) 8, "containsPhoto"),
        SUB_ITEMS((short) 9, "subItems"),
        VIDEO((short) 10, "video");
        /**
         * Name lookup table, filled once by the static block below. Enum constants are created
         * before this field, so the loop there can already enumerate all eight of them.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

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

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Ids 3 and 4, and every other id not listed, fall to default and give null.
            // fieldForId passes that null on to its caller.
            switch (fieldId) {
                case 1: // TEXT
                    return TEXT;
                case 2: // IMAGE_LOCATION
                    return IMAGE_LOCATION;
                case 5: // STICKER_POSITIONS
                    return STICKER_POSITIONS;
                case 6: // EXTERNAL_CONTENT
                    return EXTERNAL_CONTENT;
                case 7: // REJAM_ID
                    return REJAM_ID;
                case 8: // CONTAINS_PHOTO
                    return CONTAINS_PHOTO;
                case 9: // SUB_ITEMS
                    return SUB_ITEMS;
                case 10: // VIDEO
                    return VIDEO;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Same lookup as findByThriftId, for callers that treat an unknown id as an error. For
            // example, id 3 throws an IllegalArgumentException whose message names field 3.
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Matches the wire name exactly through the map. imageLocation finds IMAGE_LOCATION,
            // while the constant name IMAGE_LOCATION itself gives null.
            return byName.get(name);
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    // isset id assignments
    private static final int __CONTAINSPHOTO_ISSET_ID = 0;
    /**
     * Presence bits for primitive fields, which have no null to mark absence. Only bit 0
     * (__CONTAINSPHOTO_ISSET_ID) is used, so a byte is wide enough.
     */
    private byte __isset_bitfield = 0;
    private static final _Fields optionals[] = {_Fields.TEXT, _Fields.IMAGE_LOCATION, _Fields.STICKER_POSITIONS, _Fields.EXTERNAL_CONTENT, _Fields.REJAM_ID, _Fields.CONTAINS_PHOTO, _Fields.SUB_ITEMS, _Fields.VIDEO};
    /**
     * Per-field metadata. Each entry gives the wire name, requirement type 2 (optional in Thrift's
     * TFieldRequirementType) and the value type, including the element type for the set and the
     * list.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.TEXT, new FieldMetaData("text", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.IMAGE_LOCATION, new FieldMetaData("imageLocation", (byte) 2,
                new StructMetaData((byte) 12, BinaryDataLocation.class)));
        tmpMap.put(_Fields.STICKER_POSITIONS, new FieldMetaData("stickerPositions", (byte) 2,
                new SetMetaData((byte) 14, new StructMetaData((byte) 12, StickerPosition.class))));
        tmpMap.put(_Fields.EXTERNAL_CONTENT, new FieldMetaData("externalContent", (byte) 2,
                new StructMetaData((byte) 12, ExternalContent.class)));
        tmpMap.put(_Fields.REJAM_ID, new FieldMetaData("rejamId", (byte) 2,
                new StructMetaData((byte) 12, FeedItemId.class)));
        tmpMap.put(_Fields.CONTAINS_PHOTO, new FieldMetaData("containsPhoto", (byte) 2,
                new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.SUB_ITEMS, new FieldMetaData("subItems", (byte) 2,
                new ListMetaData((byte) 15, new StructMetaData((byte) 12, FeedItemId.class))));
        tmpMap.put(_Fields.VIDEO, new FieldMetaData("video", (byte) 2,
                new StructMetaData((byte) 12, Video.class)));
        // Wrapped as unmodifiable so callers cannot alter it. It is then registered with
        // FieldMetaData under this class so library code can find the metadata by class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(FeedItemContents.class, metaDataMap);
    }

    /**
     * Copies values from a JSON object onto this instance. A key that is absent or JSON null
     * leaves its field as it was, so calling this on a filled instance merges rather than
     * replaces. rejamId and subItems are never touched here.
     */
    public void parseJson(JsonObject response) {
        try {
            if (!response.get("imageSrc").isJsonNull()) {
                // A non-null imageSrc becomes a new BinaryDataLocation whose location string is
                // assigned directly.
                imageLocation = new BinaryDataLocation();
                imageLocation.location = response.get("imageSrc").getAsString();
            }

            if (response.has("text") && !response.get("text").isJsonNull()) {
                text = response.get("text").getAsString();
            }

            if (response.has("containsPhoto") && !response.get("containsPhoto").isJsonNull()) {
                // The primitive has no null to mark presence, so the isset bit is raised
                // explicitly. Without it, both writers would drop the value, and equals and
                // hashCode would ignore it.
                containsPhoto = response.get("containsPhoto").getAsBoolean();
                setContainsPhotoIsSet(true);
            }

            if (response.has("stickerPositions") && !response.get("stickerPositions").isJsonNull()) {
                // A fresh set replaces any earlier one. Each array element must be a JSON object
                // and is parsed by StickerPosition. Entries that StickerPosition's equals treats
                // as equal are kept once, as in any HashSet.
                stickerPositions = new HashSet<StickerPosition>();
                JsonArray array = response.get("stickerPositions").getAsJsonArray();
                for (int i = 0; i < array.size(); i++) {
                    StickerPosition stickerPosition = new StickerPosition();
                    stickerPosition.parseJson(array.get(i).getAsJsonObject());
                    stickerPositions.add(stickerPosition);
                }
            }

            if (response.has("richContent") && !response.get("richContent").isJsonNull()) {
                // The JSON key richContent feeds the externalContent field.
                externalContent = new ExternalContent();
                externalContent.parseJson(response.getAsJsonObject("richContent"));
            }

            if (response.has("thumbnailSrc") && !response.get("thumbnailSrc").isJsonNull()) {
                // thumbnailSrc only decides whether a video exists. Video.parseJson then receives
                // the whole response object, not a nested one.
                video = new Video();
                video.parseJson(response);
            }

        } catch (Exception ex) {
            // Any failure, such as a value of the wrong JSON type, stops parsing at that key.
            // Fields assigned before it keep their new values. The logged text prefers the cause's
            // message when there is a cause.
            ex.printStackTrace();
            Logger.log("Robin", "FeedItemContents exception "
                    + (ex.getCause() != null ? ex.getCause().getMessage() : ex.getMessage()));
        }
    }

    static {
        // Keys are the scheme classes a protocol reports from getScheme(). read and write look up
        // only these two.
        schemes.put(StandardScheme.class, new FeedItemContentsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new FeedItemContentsTupleSchemeFactory());
    }

    /**
     * Public fields. Assigning them directly is enough for every field except containsPhoto, whose
     * presence lives in __isset_bitfield. That bit must be raised through setContainsPhoto or
     * setContainsPhotoIsSet.
     */
    public String text; // optional
    public BinaryDataLocation imageLocation; // optional
    public Set<StickerPosition> stickerPositions; // optional
    public ExternalContent externalContent; // optional
    public FeedItemId rejamId; // optional
    public boolean containsPhoto; // optional
    public List<FeedItemId> subItems; // optional
    public Video video; // optional

    /**
     * Leaves every field unset: all references are null and the isset byte is 0.
     */
    public FeedItemContents() {
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        // Delegates to the enum, so ids without a field give null.
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public FeedItemContents(FeedItemContents other) {
        // Copying the bit field first carries over containsPhoto's presence, which is why
        // containsPhoto itself is copied below without a check. Strings are shared, since they are
        // immutable. Each nested struct and each collection element is rebuilt through its own
        // type's copy constructor, so the new collections hold new element objects.
        __isset_bitfield = other.__isset_bitfield;
        if (other.isSetText()) {
            this.text = other.text;
        }
        if (other.isSetImageLocation()) {
            this.imageLocation = new BinaryDataLocation(other.imageLocation);
        }
        if (other.isSetStickerPositions()) {
            Set<StickerPosition> __this__stickerPositions = new HashSet<StickerPosition>(other.stickerPositions.size());
            for (StickerPosition other_element : other.stickerPositions) {
                __this__stickerPositions.add(new StickerPosition(other_element));
            }
            this.stickerPositions = __this__stickerPositions;
        }
        if (other.isSetExternalContent()) {
            this.externalContent = new ExternalContent(other.externalContent);
        }
        if (other.isSetRejamId()) {
            this.rejamId = new FeedItemId(other.rejamId);
        }
        this.containsPhoto = other.containsPhoto;
        if (other.isSetSubItems()) {
            List<FeedItemId> __this__subItems = new ArrayList<FeedItemId>(other.subItems.size());
            for (FeedItemId other_element : other.subItems) {
                __this__subItems.add(new FeedItemId(other_element));
            }
            this.subItems = __this__subItems;
        }
        if (other.isSetVideo()) {
            this.video = new Video(other.video);
        }
    }

    public FeedItemContents deepCopy() {
        // Returns a new instance built by the copy constructor above.
        return new FeedItemContents(this);
    }

    @Override
    public void clear() {
        // Returns every field to its unset state. The isset bit is cleared and containsPhoto reset
        // to false, so a later equals, hashCode or write sees no trace of the old values.
        this.text = null;
        this.imageLocation = null;
        this.stickerPositions = null;
        this.externalContent = null;
        this.rejamId = null;
        setContainsPhotoIsSet(false);
        this.containsPhoto = false;
        this.subItems = null;
        this.video = null;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Stores the reference as given and returns this for chaining, e.g. new
     * FeedItemContents().setText("hi").setContainsPhoto(true). Passing null has the same effect as
     * unsetText.
     */
    public FeedItemContents setText(String text) {
        this.text = text;
        return this;
    }

    public void unsetText() {
        this.text = null;
    }

    /**
     * Returns true if field text is set (has been assigned a value) and false otherwise
     */
    public boolean isSetText() {
        return this.text != null;
    }

    /**
     * For reference fields, presence is the non-null value, so passing true changes nothing and
     * only false has an effect, clearing the value. The same holds for every setXIsSet below
     * except containsPhoto's.
     */
    public void setTextIsSet(boolean value) {
        if (!value) {
            this.text = null;
        }
    }

    public BinaryDataLocation getImageLocation() {
        return this.imageLocation;
    }

    public FeedItemContents setImageLocation(BinaryDataLocation imageLocation) {
        this.imageLocation = imageLocation;
        return this;
    }

    public void unsetImageLocation() {
        this.imageLocation = null;
    }

    /**
     * Returns true if field imageLocation is set (has been assigned a value) and false otherwise
     */
    public boolean isSetImageLocation() {
        return this.imageLocation != null;
    }

    public void setImageLocationIsSet(boolean value) {
        if (!value) {
            this.imageLocation = null;
        }
    }

    public int getStickerPositionsSize() {
        // Returns 0 both for an absent set and for an empty one; use isSetStickerPositions to tell
        // them apart.
        return (this.stickerPositions == null) ? 0 : this.stickerPositions.size();
    }

    public Iterator<StickerPosition> getStickerPositionsIterator() {
        // Gives null, not an empty iterator, when the set is absent, so callers must check before
        // iterating.
        return (this.stickerPositions == null) ? null : this.stickerPositions.iterator();
    }

    public void addToStickerPositions(StickerPosition elem) {
        // Creates the set on the first add, which also makes the field count as set. An element
        // equal to one already present is not added again.
        if (this.stickerPositions == null) {
            this.stickerPositions = new HashSet<StickerPosition>();
        }
        this.stickerPositions.add(elem);
    }

    public Set<StickerPosition> getStickerPositions() {
        return this.stickerPositions;
    }

    public FeedItemContents setStickerPositions(Set<StickerPosition> stickerPositions) {
        // Keeps the caller's set object itself, so later changes the caller makes to it show
        // through this instance.
        this.stickerPositions = stickerPositions;
        return this;
    }

    public void unsetStickerPositions() {
        this.stickerPositions = null;
    }

    /**
     * Returns true if field stickerPositions is set (has been assigned a value) and false otherwise
     */
    public boolean isSetStickerPositions() {
        return this.stickerPositions != null;
    }

    public void setStickerPositionsIsSet(boolean value) {
        if (!value) {
            this.stickerPositions = null;
        }
    }

    public ExternalContent getExternalContent() {
        return this.externalContent;
    }

    public FeedItemContents setExternalContent(ExternalContent externalContent) {
        this.externalContent = externalContent;
        return this;
    }

    public void unsetExternalContent() {
        this.externalContent = null;
    }

    /**
     * Returns true if field externalContent is set (has been assigned a value) and false otherwise
     */
    public boolean isSetExternalContent() {
        return this.externalContent != null;
    }

    public void setExternalContentIsSet(boolean value) {
        if (!value) {
            this.externalContent = null;
        }
    }

    public FeedItemId getRejamId() {
        return this.rejamId;
    }

    public FeedItemContents setRejamId(FeedItemId rejamId) {
        // Besides this setter and the Thrift readers, nothing in this class fills rejamId;
        // parseJson leaves it alone.
        this.rejamId = rejamId;
        return this;
    }

    public void unsetRejamId() {
        this.rejamId = null;
    }

    /**
     * Returns true if field rejamId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetRejamId() {
        return this.rejamId != null;
    }

    public void setRejamIdIsSet(boolean value) {
        if (!value) {
            this.rejamId = null;
        }
    }

    public boolean isContainsPhoto() {
        return this.containsPhoto;
    }

    public FeedItemContents setContainsPhoto(boolean containsPhoto) {
        this.containsPhoto = containsPhoto;
        setContainsPhotoIsSet(true);
        return this;
    }

    public void unsetContainsPhoto() {
        // Clears only the presence bit; the stored boolean keeps its old value. isContainsPhoto
        // still returns that value, but equals, hashCode, toString and both writers ignore it
        // while the bit is clear.
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
    }

    /**
     * Returns true if field containsPhoto is set (has been assigned a value) and false otherwise
     */
    public boolean isSetContainsPhoto() {
        // Tests bit 0 of __isset_bitfield. The bit is raised by setContainsPhoto, parseJson and
        // both readers.
        return EncodingUtils.testBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
    }

    public void setContainsPhotoIsSet(boolean value) {
        // EncodingUtils.setBit sets or clears the bit depending on value and leaves the other bits
        // untouched.
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID, value);
    }

    public int getSubItemsSize() {
        // Returns 0 both for an absent list and for an empty one.
        return (this.subItems == null) ? 0 : this.subItems.size();
    }

    public Iterator<FeedItemId> getSubItemsIterator() {
        return (this.subItems == null) ? null : this.subItems.iterator();
    }

    public void addToSubItems(FeedItemId elem) {
        // Created as an ArrayList on the first add. Unlike stickerPositions, duplicates are kept
        // and insertion order is preserved, and both writers emit the elements in that order.
        if (this.subItems == null) {
            this.subItems = new ArrayList<FeedItemId>();
        }
        this.subItems.add(elem);
    }

    public List<FeedItemId> getSubItems() {
        return this.subItems;
    }

    public FeedItemContents setSubItems(List<FeedItemId> subItems) {
        // Keeps the caller's list object itself rather than a copy.
        this.subItems = subItems;
        return this;
    }

    public void unsetSubItems() {
        this.subItems = null;
    }

    /**
     * Returns true if field subItems is set (has been assigned a value) and false otherwise
     */
    public boolean isSetSubItems() {
        return this.subItems != null;
    }

    public void setSubItemsIsSet(boolean value) {
        if (!value) {
            this.subItems = null;
        }
    }

    public Video getVideo() {
        return this.video;
    }

    public FeedItemContents setVideo(Video video) {
        this.video = video;
        return this;
    }

    public void unsetVideo() {
        this.video = null;
    }

    /**
     * Returns true if field video is set (has been assigned a value) and false otherwise
     */
    public boolean isSetVideo() {
        return this.video != null;
    }

    public void setVideoIsSet(boolean value) {
        if (!value) {
            this.video = null;
        }
    }

    /**
     * Generic setter used through TBase. A null value unsets the field; any other value is cast to
     * the field's type, so a value of the wrong type fails with ClassCastException. For
     * CONTAINS_PHOTO the value must be a Boolean, which is unboxed and marks the field set.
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

            case STICKER_POSITIONS:
                if (value == null) {
                    unsetStickerPositions();
                } else {
                    setStickerPositions((Set<StickerPosition>) value);
                }
                break;

            case EXTERNAL_CONTENT:
                if (value == null) {
                    unsetExternalContent();
                } else {
                    setExternalContent((ExternalContent) value);
                }
                break;

            case REJAM_ID:
                if (value == null) {
                    unsetRejamId();
                } else {
                    setRejamId((FeedItemId) value);
                }
                break;

            case CONTAINS_PHOTO:
                if (value == null) {
                    unsetContainsPhoto();
                } else {
                    setContainsPhoto((Boolean) value);
                }
                break;

            case SUB_ITEMS:
                if (value == null) {
                    unsetSubItems();
                } else {
                    setSubItems((List<FeedItemId>) value);
                }
                break;

            case VIDEO:
                if (value == null) {
                    unsetVideo();
                } else {
                    setVideo((Video) value);
                }
                break;

        }
    }

    /**
     * Returns the stored reference for object fields, so null means unset. containsPhoto is boxed
     * and returned even when its bit is clear, so a false here does not prove the field was set.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case TEXT:
                return getText();

            case IMAGE_LOCATION:
                return getImageLocation();

            case STICKER_POSITIONS:
                return getStickerPositions();

            case EXTERNAL_CONTENT:
                return getExternalContent();

            case REJAM_ID:
                return getRejamId();

            case CONTAINS_PHOTO:
                return Boolean.valueOf(isContainsPhoto());

            case SUB_ITEMS:
                return getSubItems();

            case VIDEO:
                return getVideo();

        }
        throw new IllegalStateException();
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
     */
    public boolean isSet(_Fields field) {
        // A null field is rejected up front with IllegalArgumentException, before the switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case TEXT:
                return isSetText();
            case IMAGE_LOCATION:
                return isSetImageLocation();
            case STICKER_POSITIONS:
                return isSetStickerPositions();
            case EXTERNAL_CONTENT:
                return isSetExternalContent();
            case REJAM_ID:
                return isSetRejamId();
            case CONTAINS_PHOTO:
                return isSetContainsPhoto();
            case SUB_ITEMS:
                return isSetSubItems();
            case VIDEO:
                return isSetVideo();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Only instances of this class reach the field-by-field comparison; any other object, and
        // null, is unequal.
        if (that == null) {
            return false;
        }
        if (that instanceof FeedItemContents) {
            return this.equals((FeedItemContents) that);
        }
        return false;
    }

    /**
     * Compares field by field in id order. A field unset on both sides counts as equal, a field
     * set on only one side makes the objects unequal, and a field set on both compares values. For
     * example, two instances holding only text "a" are equal even if one has containsPhoto true
     * with its bit cleared.
     */
    public boolean equals(FeedItemContents that) {
        if (that == null) {
            return false;
        }

        boolean this_present_text = true && this.isSetText();
        boolean that_present_text = true && that.isSetText();
        if (this_present_text || that_present_text) {
            if (!(this_present_text && that_present_text)) {
                return false;
            }
            if (!this.text.equals(that.text)) {
                return false;
            }
        }

        boolean this_present_imageLocation = true && this.isSetImageLocation();
        boolean that_present_imageLocation = true && that.isSetImageLocation();
        if (this_present_imageLocation || that_present_imageLocation) {
            if (!(this_present_imageLocation && that_present_imageLocation)) {
                return false;
            }
            if (!this.imageLocation.equals(that.imageLocation)) {
                return false;
            }
        }

        boolean this_present_stickerPositions = true && this.isSetStickerPositions();
        boolean that_present_stickerPositions = true && that.isSetStickerPositions();
        if (this_present_stickerPositions || that_present_stickerPositions) {
            if (!(this_present_stickerPositions && that_present_stickerPositions)) {
                return false;
            }
            // Set equality, so order does not matter here. subItems below is compared as a list,
            // where order does matter.
            if (!this.stickerPositions.equals(that.stickerPositions)) {
                return false;
            }
        }

        boolean this_present_externalContent = true && this.isSetExternalContent();
        boolean that_present_externalContent = true && that.isSetExternalContent();
        if (this_present_externalContent || that_present_externalContent) {
            if (!(this_present_externalContent && that_present_externalContent)) {
                return false;
            }
            if (!this.externalContent.equals(that.externalContent)) {
                return false;
            }
        }

        boolean this_present_rejamId = true && this.isSetRejamId();
        boolean that_present_rejamId = true && that.isSetRejamId();
        if (this_present_rejamId || that_present_rejamId) {
            if (!(this_present_rejamId && that_present_rejamId)) {
                return false;
            }
            if (!this.rejamId.equals(that.rejamId)) {
                return false;
            }
        }

        boolean this_present_containsPhoto = true && this.isSetContainsPhoto();
        boolean that_present_containsPhoto = true && that.isSetContainsPhoto();
        if (this_present_containsPhoto || that_present_containsPhoto) {
            if (!(this_present_containsPhoto && that_present_containsPhoto)) {
                return false;
            }
            if (this.containsPhoto != that.containsPhoto) {
                return false;
            }
        }

        boolean this_present_subItems = true && this.isSetSubItems();
        boolean that_present_subItems = true && that.isSetSubItems();
        if (this_present_subItems || that_present_subItems) {
            if (!(this_present_subItems && that_present_subItems)) {
                return false;
            }
            if (!this.subItems.equals(that.subItems)) {
                return false;
            }
        }

        boolean this_present_video = true && this.isSetVideo();
        boolean that_present_video = true && that.isSetVideo();
        if (this_present_video || that_present_video) {
            if (!(this_present_video && that_present_video)) {
                return false;
            }
            if (!this.video.equals(that.video)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Builds a list holding one presence flag per field, followed by the value when present,
        // then hashes the list. Unset fields add only false, so objects that equals treats as
        // equal get the same hash. For example, text "a" alone gives [true, "a", false, false,
        // false, false, false, false, false].
        List<Object> list = new ArrayList<Object>();

        boolean present_text = true && (isSetText());
        list.add(present_text);
        if (present_text)
            list.add(text);

        boolean present_imageLocation = true && (isSetImageLocation());
        list.add(present_imageLocation);
        if (present_imageLocation)
            list.add(imageLocation);

        boolean present_stickerPositions = true && (isSetStickerPositions());
        list.add(present_stickerPositions);
        if (present_stickerPositions)
            list.add(stickerPositions);

        boolean present_externalContent = true && (isSetExternalContent());
        list.add(present_externalContent);
        if (present_externalContent)
            list.add(externalContent);

        boolean present_rejamId = true && (isSetRejamId());
        list.add(present_rejamId);
        if (present_rejamId)
            list.add(rejamId);

        boolean present_containsPhoto = true && (isSetContainsPhoto());
        list.add(present_containsPhoto);
        if (present_containsPhoto)
            list.add(containsPhoto);

        boolean present_subItems = true && (isSetSubItems());
        list.add(present_subItems);
        if (present_subItems)
            list.add(subItems);

        boolean present_video = true && (isSetVideo());
        list.add(present_video);
        if (present_video)
            list.add(video);

        // List.hashCode combines the element hashes in order, so moving a value from one field to
        // another changes the result.
        return list.hashCode();
    }

    @Override
    public int compareTo(FeedItemContents other) {
        // Orders by class name when the classes differ. Otherwise it goes field by field in id
        // order, comparing presence before value, and the first difference decides. Boolean false
        // sorts before true, so an instance lacking a field sorts first. For example, this with
        // text and other without text gives a positive result at the first step.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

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
        lastComparison = Boolean.valueOf(isSetStickerPositions()).compareTo(other.isSetStickerPositions());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStickerPositions()) {
            lastComparison = TBaseHelper.compareTo(this.stickerPositions, other.stickerPositions);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExternalContent()).compareTo(other.isSetExternalContent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExternalContent()) {
            lastComparison = TBaseHelper.compareTo(this.externalContent, other.externalContent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRejamId()).compareTo(other.isSetRejamId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRejamId()) {
            lastComparison = TBaseHelper.compareTo(this.rejamId, other.rejamId);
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
        lastComparison = Boolean.valueOf(isSetSubItems()).compareTo(other.isSetSubItems());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSubItems()) {
            lastComparison = TBaseHelper.compareTo(this.subItems, other.subItems);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetVideo()).compareTo(other.isSetVideo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVideo()) {
            lastComparison = TBaseHelper.compareTo(this.video, other.video);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The protocol reports which scheme family it belongs to, and the factory registered for
        // that class builds a new scheme that decodes into this instance. Only StandardScheme and
        // TupleScheme are registered.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Lists only the fields that are set, in id order. The first flag suppresses the comma
        // before the first entry. For example, text "hi" with containsPhoto true prints
        // FeedItemContents(text:hi, containsPhoto:true), and an instance with nothing set prints
        // FeedItemContents().
        StringBuilder sb = new StringBuilder("FeedItemContents(");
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
            if (!first) sb.append(", ");
            sb.append("imageLocation:");
            if (this.imageLocation == null) {
                sb.append("null");
            } else {
                sb.append(this.imageLocation);
            }
            first = false;
        }
        if (isSetStickerPositions()) {
            if (!first) sb.append(", ");
            sb.append("stickerPositions:");
            if (this.stickerPositions == null) {
                sb.append("null");
            } else {
                sb.append(this.stickerPositions);
            }
            first = false;
        }
        if (isSetExternalContent()) {
            if (!first) sb.append(", ");
            sb.append("externalContent:");
            if (this.externalContent == null) {
                sb.append("null");
            } else {
                sb.append(this.externalContent);
            }
            first = false;
        }
        if (isSetRejamId()) {
            if (!first) sb.append(", ");
            sb.append("rejamId:");
            if (this.rejamId == null) {
                sb.append("null");
            } else {
                sb.append(this.rejamId);
            }
            first = false;
        }
        if (isSetContainsPhoto()) {
            if (!first) sb.append(", ");
            sb.append("containsPhoto:");
            sb.append(this.containsPhoto);
            first = false;
        }
        if (isSetSubItems()) {
            if (!first) sb.append(", ");
            sb.append("subItems:");
            if (this.subItems == null) {
                sb.append("null");
            } else {
                sb.append(this.subItems);
            }
            first = false;
        }
        if (isSetVideo()) {
            // video is the last field, so this branch does not update first.
            if (!first) sb.append(", ");
            sb.append("video:");
            if (this.video == null) {
                sb.append("null");
            } else {
                sb.append(this.video);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only the nested structs that are present. None of this struct's own fields is
     * required, so an empty instance passes. The standard scheme calls this before writing and
     * after reading.
     */
    public void validate() throws TException {
        // check for sub-struct validity
        if (imageLocation != null) {
            imageLocation.validate();
        }
        if (externalContent != null) {
            externalContent.validate();
        }
        if (rejamId != null) {
            rejamId.validate();
        }
        if (video != null) {
            video.validate();
        }
    }

    /**
     * Java serialization writes the compact-protocol encoding straight into the object stream. A
     * protocol error surfaces as an IOException with the TException as its cause.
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
            // Java deserialization doesn't call the default constructor, so the isset flags are reset here.
            __isset_bitfield = 0;
            // Mirrors writeObject, decoding the compact encoding back into this instance; a
            // TException becomes an IOException wrapping it.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Builds the tagged-field scheme used for protocols that report StandardScheme.
     */
    private static class FeedItemContentsStandardSchemeFactory implements SchemeFactory {
        @Override
        public FeedItemContentsStandardScheme getScheme() {
            return new FeedItemContentsStandardScheme();
        }
    }

    private static class FeedItemContentsStandardScheme extends StandardScheme {

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            writeFields(oprot, (FeedItemContents) struct);
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            readFields(iprot, (FeedItemContents) struct);
        }

        /**
         * Reads tagged fields in whatever order they arrive, until one of type 0 (Thrift's STOP
         * marker) appears. A known id is accepted only with its expected type code. A mismatched
         * type, or an unknown id such as 3 or 4, is skipped with TProtocolUtil.skip, so the rest
         * of the struct still decodes. Fields missing from the input keep their current values.
         */
        public void readFields(TProtocol iprot, FeedItemContents struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // TEXT
                        if (schemeField.type == 11) {
                            struct.text = iprot.readString();
                            struct.setTextIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // IMAGE_LOCATION
                        if (schemeField.type == 12) {
                            struct.imageLocation = new BinaryDataLocation();
                            struct.imageLocation.read(iprot);
                            struct.setImageLocationIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // STICKER_POSITIONS
                        if (schemeField.type == 14) {
                            {
                                TSet _set8 = iprot.readSetBegin();
                                // A capacity of twice the announced size keeps the set below
                                // HashSet's default 0.75 load factor. For 3 elements it asks for
                                // 6, so no resize happens while the 3 are added.
                                struct.stickerPositions = new HashSet<StickerPosition>(2 * _set8.size);
                                for (int _i9 = 0; _i9 < _set8.size; ++_i9) {
                                    StickerPosition _elem10;
                                    _elem10 = new StickerPosition();
                                    _elem10.read(iprot);
                                    struct.stickerPositions.add(_elem10);
                                }
                                iprot.readSetEnd();
                            }
                            struct.setStickerPositionsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // EXTERNAL_CONTENT
                        if (schemeField.type == 12) {
                            struct.externalContent = new ExternalContent();
                            struct.externalContent.read(iprot);
                            struct.setExternalContentIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // REJAM_ID
                        if (schemeField.type == 12) {
                            struct.rejamId = new FeedItemId();
                            struct.rejamId.read(iprot);
                            struct.setRejamIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // CONTAINS_PHOTO
                        if (schemeField.type == 2) {
                            // containsPhoto is the one field whose explicit isset call is needed
                            // for it to count as present.
                            struct.containsPhoto = iprot.readBool();
                            struct.setContainsPhotoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // SUB_ITEMS
                        if (schemeField.type == 15) {
                            {
                                TList _list11 = iprot.readListBegin();
                                // The list keeps the wire order of the sub-item ids.
                                struct.subItems = new ArrayList<FeedItemId>(_list11.size);
                                for (int _i12 = 0; _i12 < _list11.size; ++_i12) {
                                    FeedItemId _elem13;
                                    _elem13 = new FeedItemId();
                                    _elem13.read(iprot);
                                    struct.subItems.add(_elem13);
                                }
                                iprot.readListEnd();
                            }
                            struct.setSubItemsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // VIDEO
                        if (schemeField.type == 12) {
                            struct.video = new Video();
                            struct.video.read(iprot);
                            struct.setVideoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs after readStructEnd, so the whole struct has been consumed from the stream even
            // if validation then throws.
            struct.validate();
        }

        /**
         * Validates first, so an invalid nested struct aborts before anything is written. Each set
         * field is written in id order as a field header, its value and a field end.
         * writeFieldStop then writes the marker that readFields waits for.
         */
        public void writeFields(TProtocol oprot, FeedItemContents struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // For object fields both checks test the same thing, because presence is the non-null
            // reference.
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
            if (struct.stickerPositions != null) {
                if (struct.isSetStickerPositions()) {
                    oprot.writeFieldBegin(STICKER_POSITIONS_FIELD_DESC);
                    {
                        // The set header carries element type 12 (struct) and the count, which the
                        // reader uses to size the set and bound its loop.
                        oprot.writeSetBegin(new TSet((byte) 12, struct.stickerPositions.size()));
                        for (StickerPosition _iter14 : struct.stickerPositions) {
                            _iter14.write(oprot);
                        }
                        oprot.writeSetEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            if (struct.externalContent != null) {
                if (struct.isSetExternalContent()) {
                    oprot.writeFieldBegin(EXTERNAL_CONTENT_FIELD_DESC);
                    struct.externalContent.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.rejamId != null) {
                if (struct.isSetRejamId()) {
                    oprot.writeFieldBegin(REJAM_ID_FIELD_DESC);
                    struct.rejamId.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            // containsPhoto has no null to test, so only its isset bit decides whether it is
            // written.
            if (struct.isSetContainsPhoto()) {
                oprot.writeFieldBegin(CONTAINS_PHOTO_FIELD_DESC);
                oprot.writeBool(struct.containsPhoto);
                oprot.writeFieldEnd();
            }
            if (struct.subItems != null) {
                if (struct.isSetSubItems()) {
                    oprot.writeFieldBegin(SUB_ITEMS_FIELD_DESC);
                    {
                        oprot.writeListBegin(new TList((byte) 12, struct.subItems.size()));
                        for (FeedItemId _iter15 : struct.subItems) {
                            _iter15.write(oprot);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            if (struct.video != null) {
                if (struct.isSetVideo()) {
                    oprot.writeFieldBegin(VIDEO_FIELD_DESC);
                    struct.video.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Builds the positional tuple scheme used for protocols that report TupleScheme.
     */
    private static class FeedItemContentsTupleSchemeFactory implements SchemeFactory {
        @Override
        public FeedItemContentsTupleScheme getScheme() {
            return new FeedItemContentsTupleScheme();
        }
    }

    /**
     * Positional encoding: no field ids or type codes go on the wire. The reader must therefore be
     * this same class, reading in the same field order.
     */
    private static class FeedItemContentsTupleScheme extends TupleScheme<FeedItemContents> {

        @Override
        public void write(TProtocol prot, FeedItemContents struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i marks the i-th field in id order, from 0 for text to 7 for video. For example,
            // with text and containsPhoto set, bits 0 and 5 are on, and the output is the 8-bit
            // mask, then the string, then the bool.
            BitSet optionals = new BitSet();
            if (struct.isSetText()) {
                optionals.set(0);
            }
            if (struct.isSetImageLocation()) {
                optionals.set(1);
            }
            if (struct.isSetStickerPositions()) {
                optionals.set(2);
            }
            if (struct.isSetExternalContent()) {
                optionals.set(3);
            }
            if (struct.isSetRejamId()) {
                optionals.set(4);
            }
            if (struct.isSetContainsPhoto()) {
                optionals.set(5);
            }
            if (struct.isSetSubItems()) {
                optionals.set(6);
            }
            if (struct.isSetVideo()) {
                optionals.set(7);
            }
            // Written with a fixed width of 8 bits, matching the readBitSet(8) call in read.
            oprot.writeBitSet(optionals, 8);
            if (struct.isSetText()) {
                oprot.writeString(struct.text);
            }
            if (struct.isSetImageLocation()) {
                struct.imageLocation.write(oprot);
            }
            if (struct.isSetStickerPositions()) {
                {
                    // Collections carry a plain i32 count instead of a set or list header, since
                    // the element type is fixed by this class.
                    oprot.writeI32(struct.stickerPositions.size());
                    for (StickerPosition _iter16 : struct.stickerPositions) {
                        _iter16.write(oprot);
                    }
                }
            }
            if (struct.isSetExternalContent()) {
                struct.externalContent.write(oprot);
            }
            if (struct.isSetRejamId()) {
                struct.rejamId.write(oprot);
            }
            if (struct.isSetContainsPhoto()) {
                oprot.writeBool(struct.containsPhoto);
            }
            if (struct.isSetSubItems()) {
                {
                    oprot.writeI32(struct.subItems.size());
                    for (FeedItemId _iter17 : struct.subItems) {
                        _iter17.write(oprot);
                    }
                }
            }
            if (struct.isSetVideo()) {
                struct.video.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, FeedItemContents struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads values in exactly the order write emitted them. A field whose bit is clear is
            // left as it was on this instance. Unlike the standard scheme, no validate call
            // follows.
            BitSet incoming = iprot.readBitSet(8);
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
                {
                    // The TSet is built here only to hold the count read from the stream; element
                    // type 12 is assumed, not read.
                    TSet _set18 = new TSet((byte) 12, iprot.readI32());
                    struct.stickerPositions = new HashSet<StickerPosition>(2 * _set18.size);
                    for (int _i19 = 0; _i19 < _set18.size; ++_i19) {
                        StickerPosition _elem20;
                        _elem20 = new StickerPosition();
                        _elem20.read(iprot);
                        struct.stickerPositions.add(_elem20);
                    }
                }
                struct.setStickerPositionsIsSet(true);
            }
            if (incoming.get(3)) {
                struct.externalContent = new ExternalContent();
                struct.externalContent.read(iprot);
                struct.setExternalContentIsSet(true);
            }
            if (incoming.get(4)) {
                struct.rejamId = new FeedItemId();
                struct.rejamId.read(iprot);
                struct.setRejamIdIsSet(true);
            }
            if (incoming.get(5)) {
                struct.containsPhoto = iprot.readBool();
                struct.setContainsPhotoIsSet(true);
            }
            if (incoming.get(6)) {
                {
                    // As with the set, the count comes from a plain i32, and the TList only
                    // carries it into the loop bound and the list capacity.
                    TList _list21 = new TList((byte) 12, iprot.readI32());
                    struct.subItems = new ArrayList<FeedItemId>(_list21.size);
                    for (int _i22 = 0; _i22 < _list21.size; ++_i22) {
                        FeedItemId _elem23;
                        _elem23 = new FeedItemId();
                        _elem23.read(iprot);
                        struct.subItems.add(_elem23);
                    }
                }
                struct.setSubItemsIsSet(true);
            }
            if (incoming.get(7)) {
                struct.video = new Video();
                struct.video.read(iprot);
                struct.setVideoIsSet(true);
            }
        }
    }

}
