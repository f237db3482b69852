/*
 * Holds a record made of one required frontEndId string and nine optional fields (text, image
 * bytes, a set of sticker positions, a list of strings, an external content struct, a rejam id, a
 * photo flag, a list of sub-item ids and a video struct), and moves it between Java objects,
 * Thrift protocols and JSON. Object fields count as set when non-null, while the primitive
 * containsPhoto keeps its set flag in a one-bit bitfield. equals, hashCode, compareTo, toString
 * and both serializers consult those checks. read and write pick a serializer from the protocol's
 * scheme class, parseJson fills a subset of fields from a Gson object, and Java serialization
 * routes through the compact protocol.
 */
package com.jalromex.jellychat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalromex.utils.Logger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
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

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TTupleProtocol;

/**
 * Implementing TBase lets Thrift code read, write, copy and inspect instances generically through
 * the _Fields enum. Comparable orders instances by field presence and then by value. Java
 * serialization is redirected through writeObject and readObject below.
 */
public class FeedItemToPost implements TBase<FeedItemToPost, FeedItemToPost._Fields>, java.io.Serializable, Cloneable, Comparable<FeedItemToPost> {
    /**
     * Struct name passed to writeStructBegin by the standard scheme; the tuple scheme never writes
     * it.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("FeedItemToPost");

    /**
     * Each descriptor pairs a field name with its wire type and id for the standard scheme. Ids 4
     * and 5 are not used, so the numbering jumps from imageData (3) to stickerPositions (6).
     * Binary imageData travels under TType.STRING, the wire type Thrift uses for binary.
     */
    private static final org.apache.thrift.protocol.TField FRONT_END_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("frontEndId", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField TEXT_FIELD_DESC = new org.apache.thrift.protocol.TField("text", org.apache.thrift.protocol.TType.STRING, (short)2);
    private static final org.apache.thrift.protocol.TField IMAGE_DATA_FIELD_DESC = new org.apache.thrift.protocol.TField("imageData", org.apache.thrift.protocol.TType.STRING, (short)3);
    private static final org.apache.thrift.protocol.TField STICKER_POSITIONS_FIELD_DESC = new org.apache.thrift.protocol.TField("stickerPositions", org.apache.thrift.protocol.TType.SET, (short)6);
    private static final org.apache.thrift.protocol.TField TEXT_ON_IMAGE_FIELD_DESC = new org.apache.thrift.protocol.TField("textOnImage", org.apache.thrift.protocol.TType.LIST, (short)7);
    private static final org.apache.thrift.protocol.TField EXTERNAL_CONTENT_FIELD_DESC = new org.apache.thrift.protocol.TField("externalContent", org.apache.thrift.protocol.TType.STRUCT, (short)8);
    private static final org.apache.thrift.protocol.TField REJAM_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("rejamId", org.apache.thrift.protocol.TType.STRUCT, (short)9);
    private static final org.apache.thrift.protocol.TField CONTAINS_PHOTO_FIELD_DESC = new org.apache.thrift.protocol.TField("containsPhoto", org.apache.thrift.protocol.TType.BOOL, (short)10);
    private static final org.apache.thrift.protocol.TField SUB_ITEMS_FIELD_DESC = new org.apache.thrift.protocol.TField("subItems", org.apache.thrift.protocol.TType.LIST, (short)11);
    private static final org.apache.thrift.protocol.TField VIDEO_FIELD_DESC = new org.apache.thrift.protocol.TField("video", org.apache.thrift.protocol.TType.STRUCT, (short)12);

    /**
     * Keyed by the scheme class a protocol reports through getScheme(). read and write look up
     * here, so a protocol reporting any class other than these two gets null and the call fails
     * with a NullPointerException.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
    static {
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new FeedItemToPostStandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new FeedItemToPostTupleSchemeFactory());
    }

    /**
     * The only required field: validate throws when it is null, and the tuple scheme writes it
     * ahead of the presence mask without checking it.
     */
    public String frontEndId; // required
    public String text; // optional
    public ByteBuffer imageData; // optional
    public Set<StickerPosition> stickerPositions; // optional
    public List<String> textOnImage; // optional
    public ExternalContent externalContent; // optional
    public FeedItemId rejamId; // optional
    /**
     * As a primitive it cannot be null, so whether it is set lives in bit 0 of __isset_bitfield
     * and not in the value; false can mean either explicitly set to false or never set.
     */
    public boolean containsPhoto; // optional
    public List<FeedItemId> subItems; // optional
    public VideoToPost video; // optional

    /**
     * Maps each field to its wire id and its name; decoders look fields up by id, and name lookups
     * go through byName.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        FRONT_END_ID((short)1, "frontEndId"),
        TEXT((short)2, "text"),
        IMAGE_DATA((short)3, "imageData"),
        STICKER_POSITIONS((short)6, "stickerPositions"),
        TEXT_ON_IMAGE((short)7, "textOnImage"),
        EXTERNAL_CONTENT((short)8, "externalContent"),
        REJAM_ID((short)9, "rejamId"),
        CONTAINS_PHOTO((short)10, "containsPhoto"),
        SUB_ITEMS((short)11, "subItems"),
        VIDEO((short)12, "video");

        /**
         * Filled once by the static block below from each constant's field name, so "rejamId" maps
         * to REJAM_ID. Lookups are case-sensitive, and an unknown name gives null.
         */
        private static final Map<String, FeedItemToPost._Fields> byName = new HashMap<String, FeedItemToPost._Fields>();

        static {
            for (FeedItemToPost._Fields field : EnumSet.allOf(FeedItemToPost._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Resolves a wire id to its constant. Any id outside 1-3 and 6-12, such as 4 or 5, returns
         * null, which lets callers treat the field as unknown instead of failing.
         */
        public static FeedItemToPost._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1: // FRONT_END_ID
                    return FRONT_END_ID;
                case 2: // TEXT
                    return TEXT;
                case 3: // IMAGE_DATA
                    return IMAGE_DATA;
                case 6: // STICKER_POSITIONS
                    return STICKER_POSITIONS;
                case 7: // TEXT_ON_IMAGE
                    return TEXT_ON_IMAGE;
                case 8: // EXTERNAL_CONTENT
                    return EXTERNAL_CONTENT;
                case 9: // REJAM_ID
                    return REJAM_ID;
                case 10: // CONTAINS_PHOTO
                    return CONTAINS_PHOTO;
                case 11: // SUB_ITEMS
                    return SUB_ITEMS;
                case 12: // VIDEO
                    return VIDEO;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but a miss throws IllegalArgumentException. For example,
         * findByThriftIdOrThrow(4) throws with the message "Field 4 doesn't exist!".
         */
        public static FeedItemToPost._Fields findByThriftIdOrThrow(int fieldId) {
            FeedItemToPost._Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        public static FeedItemToPost._Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Fixed at construction. The id must match the case labels in findByThriftId and in the
         * standard scheme's read switch, and the name must match the JSON-free lookups through
         * byName.
         */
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

    // isset id assignments
    private static final int __CONTAINSPHOTO_ISSET_ID = 0;
    /**
     * Holds one set flag per primitive field. Only containsPhoto has one, at bit index 0 given by
     * __CONTAINSPHOTO_ISSET_ID, so the byte is 0 or 1 and the other seven bits stay clear.
     */
    private byte __isset_bitfield = 0;
    /**
     * Lists the nine optional fields in the same order as the tuple scheme's presence bits 0 to 8.
     * frontEndId is absent because it is required.
     */
    private static final FeedItemToPost._Fields optionals[] = {FeedItemToPost._Fields.TEXT,FeedItemToPost._Fields.IMAGE_DATA,FeedItemToPost._Fields.STICKER_POSITIONS,FeedItemToPost._Fields.TEXT_ON_IMAGE,FeedItemToPost._Fields.EXTERNAL_CONTENT,FeedItemToPost._Fields.REJAM_ID,FeedItemToPost._Fields.CONTAINS_PHOTO,FeedItemToPost._Fields.SUB_ITEMS,FeedItemToPost._Fields.VIDEO};

    /**
     * Copies only frontEndId, text, containsPhoto, stickerPositions and the "richContent" object
     * from a Gson object. A missing key or a JSON null leaves the current value of that field
     * untouched, and the other fields are never read here.
     */
    public void parseJson(JsonObject json) {
        try {
                // Each key is checked with has and isJsonNull before conversion, because get on a
                // missing key returns null and getAsString on a JsonNull throws.
                if (json.has("frontEndId") && !json.get("frontEndId").isJsonNull())
                    this.frontEndId = json.get("frontEndId").getAsString();
            if (json.has("text") && !json.get("text").isJsonNull())
                this.text = json.get("text").getAsString();
            // Routed through setContainsPhoto so bit 0 is raised too. Assigning the field directly
            // would leave isSetContainsPhoto false, and both writers would then drop the value.
            if (json.has("containsPhoto") && !json.get("containsPhoto").isJsonNull())
                setContainsPhoto(json.get("containsPhoto").getAsBoolean());
            // A present array replaces any previous set rather than merging into it. Each element
            // must be a JSON object, and elements that StickerPosition.equals treats as equal
            // collapse into one HashSet entry.
            if (json.has("stickerPositions") && !json.get("stickerPositions").isJsonNull()) {
                this.stickerPositions = new HashSet<StickerPosition>();
                JsonArray jsonStickers = json.get("stickerPositions").getAsJsonArray();
                for(int i=0; i< jsonStickers.size(); i++) {
                    JsonObject jsonSticker = new JsonObject();
                    StickerPosition stickerPosition = new StickerPosition();
                    stickerPosition.parseJson(jsonStickers.get(i).getAsJsonObject());
                    this.stickerPositions.add(stickerPosition);
                }
            }
            // The JSON key read here is "richContent", and the parsed object is stored in
            // externalContent.
            if (json.has("richContent") && !json.get("richContent").isJsonNull()) {
                this.externalContent = new ExternalContent();
                this.externalContent.parseJson(json.getAsJsonObject("richContent"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("Robin", "FeedItemContents exception " + (e.getCause() != null ? e.getCause() : e).getMessage());
        }
    }

    /**
     * Describes each field's name, requirement level and type for code that inspects Thrift
     * structs reflectively. The map is built as an EnumMap, so iteration follows declaration
     * order, then wrapped as unmodifiable and registered under this class.
     */
    public static final Map<FeedItemToPost._Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
        Map<FeedItemToPost._Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<FeedItemToPost._Fields, org.apache.thrift.meta_data.FieldMetaData>(FeedItemToPost._Fields.class);
        // frontEndId is the only entry marked REQUIRED, which agrees with the null check in
        // validate.
        tmpMap.put(FeedItemToPost._Fields.FRONT_END_ID, new org.apache.thrift.meta_data.FieldMetaData("frontEndId", org.apache.thrift.TFieldRequirementType.REQUIRED,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(FeedItemToPost._Fields.TEXT, new org.apache.thrift.meta_data.FieldMetaData("text", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        // The extra true flag marks imageData as binary rather than text, matching its ByteBuffer
        // type.
        tmpMap.put(FeedItemToPost._Fields.IMAGE_DATA, new org.apache.thrift.meta_data.FieldMetaData("imageData", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING        , true)));
        // Container entries record their element type as well; here the set holds StickerPosition
        // structs.
        tmpMap.put(FeedItemToPost._Fields.STICKER_POSITIONS, new org.apache.thrift.meta_data.FieldMetaData("stickerPositions", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.SetMetaData(org.apache.thrift.protocol.TType.SET, 
                        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, StickerPosition.class))));
        tmpMap.put(FeedItemToPost._Fields.TEXT_ON_IMAGE, new org.apache.thrift.meta_data.FieldMetaData("textOnImage", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
                        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING))));
        tmpMap.put(FeedItemToPost._Fields.EXTERNAL_CONTENT, new org.apache.thrift.meta_data.FieldMetaData("externalContent", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
                new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, ExternalContent.class)));
        tmpMap.put(FeedItemToPost._Fields.REJAM_ID, new org.apache.thrift.meta_data.FieldMetaData("rejamId", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
                new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, FeedItemId.class)));
        tmpMap.put(FeedItemToPost._Fields.CONTAINS_PHOTO, new org.apache.thrift.meta_data.FieldMetaData("containsPhoto", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
        tmpMap.put(FeedItemToPost._Fields.SUB_ITEMS, new org.apache.thrift.meta_data.FieldMetaData("subItems", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST,
                        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, FeedItemId.class))));
        tmpMap.put(FeedItemToPost._Fields.VIDEO, new org.apache.thrift.meta_data.FieldMetaData("video", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, VideoToPost.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(FeedItemToPost.class, metaDataMap);
    }

    /**
     * Leaves every field unset, including frontEndId, so the object fails validate until
     * frontEndId is assigned.
     */
    public FeedItemToPost() {
    }

    /**
     * Sets only the required field. The result passes validate as long as the given id is non-null
     * and any nested structs added later validate too.
     */
    public FeedItemToPost(
            String frontEndId)
    {
        this();
        this.frontEndId = frontEndId;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public FeedItemToPost(FeedItemToPost other) {
        // The bitfield is copied first and containsPhoto is copied unconditionally below, so the
        // copy reports the same set state for the photo flag even when its value is false.
        __isset_bitfield = other.__isset_bitfield;
        if (other.isSetFrontEndId()) {
            // Strings are immutable, so sharing the references is enough for frontEndId and text.
            this.frontEndId = other.frontEndId;
        }
        if (other.isSetText()) {
            this.text = other.text;
        }
        if (other.isSetImageData()) {
            this.imageData = org.apache.thrift.TBaseHelper.copyBinary(other.imageData);
        }
        if (other.isSetStickerPositions()) {
            // Each StickerPosition is passed through its own copy constructor into a new HashSet
            // sized to the source count, so the copy holds new element objects, not the source's.
            Set<StickerPosition> __this__stickerPositions = new HashSet<StickerPosition>(other.stickerPositions.size());
            for (StickerPosition other_element : other.stickerPositions) {
                __this__stickerPositions.add(new StickerPosition(other_element));
            }
            this.stickerPositions = __this__stickerPositions;
        }
        if (other.isSetTextOnImage()) {
            // A new list holding the same String references, so adding to or removing from one
            // list does not affect the other.
            List<String> __this__textOnImage = new ArrayList<String>(other.textOnImage);
            this.textOnImage = __this__textOnImage;
        }
        if (other.isSetExternalContent()) {
            this.externalContent = new ExternalContent(other.externalContent);
        }
        if (other.isSetRejamId()) {
            this.rejamId = new FeedItemId(other.rejamId);
        }
        // No set check is needed here because the photo flag's bit already came across with
        // __isset_bitfield.
        this.containsPhoto = other.containsPhoto;
        if (other.isSetSubItems()) {
            // Sub-item ids become new FeedItemId objects in a list presized to the source size,
            // keeping their order.
            List<FeedItemId> __this__subItems = new ArrayList<FeedItemId>(other.subItems.size());
            for (FeedItemId other_element : other.subItems) {
                __this__subItems.add(new FeedItemId(other_element));
            }
            this.subItems = __this__subItems;
        }
        if (other.isSetVideo()) {
            this.video = new VideoToPost(other.video);
        }
    }

    /**
     * Returns a new instance built by the copy constructor above, so changing the copy's
     * collections leaves this object's collections alone.
     */
    public FeedItemToPost deepCopy() {
        return new FeedItemToPost(this);
    }

    /**
     * Returns the object to the state left by the no-argument constructor: object fields become
     * null, the photo bit is cleared and its value reset to false.
     */
    @Override
    public void clear() {
        this.frontEndId = null;
        this.text = null;
        this.imageData = null;
        this.stickerPositions = null;
        this.textOnImage = null;
        this.externalContent = null;
        this.rejamId = null;
        // Clearing the bit is what matters: if it stayed raised, a cleared object would still
        // write containsPhoto.
        setContainsPhotoIsSet(false);
        this.containsPhoto = false;
        this.subItems = null;
        this.video = null;
    }

    public String getFrontEndId() {
        return this.frontEndId;
    }

    /**
     * Returns this so setters can be chained; passing null has the same effect as unsetFrontEndId.
     */
    public FeedItemToPost setFrontEndId(String frontEndId) {
        this.frontEndId = frontEndId;
        return this;
    }

    public void unsetFrontEndId() {
        this.frontEndId = null;
    }

    /** Returns true if field frontEndId is set (has been assigned a value) and false otherwise */
    public boolean isSetFrontEndId() {
        return this.frontEndId != null;
    }

    /**
     * For object fields, set state is the null check itself, so true does nothing and only false
     * has an effect, clearing the value. Every other setXIsSet below works the same way except
     * setContainsPhotoIsSet.
     */
    public void setFrontEndIdIsSet(boolean value) {
        if (!value) {
            this.frontEndId = null;
        }
    }

    public String getText() {
        return this.text;
    }

    public FeedItemToPost setText(String text) {
        this.text = text;
        return this;
    }

    public void unsetText() {
        this.text = null;
    }

    /** Returns true if field text is set (has been assigned a value) and false otherwise */
    public boolean isSetText() {
        return this.text != null;
    }

    public void setTextIsSet(boolean value) {
        if (!value) {
            this.text = null;
        }
    }

    /**
     * Replaces the stored buffer with a right-sized one before exposing its backing array, because
     * array() returns the whole backing array regardless of position and limit. The returned array
     * belongs to the stored buffer, so writing into it changes this object's image data.
     */
    public byte[] getImageData() {
        setImageData(org.apache.thrift.TBaseHelper.rightSize(this.imageData));
        return this.imageData == null ? null : this.imageData.array();
    }

    /**
     * Hands out the buffer that copyBinary returns instead of the field, so a caller moving
     * position or limit does not disturb the stored buffer.
     */
    public ByteBuffer bufferForImageData() {
        return org.apache.thrift.TBaseHelper.copyBinary(this.imageData);
    }

    /**
     * Copies the caller's array with Arrays.copyOf before wrapping it, so later changes to that
     * array do not reach this object; null unsets the field.
     */
    public FeedItemToPost setImageData(byte[] imageData) {
        this.imageData = imageData == null ? (ByteBuffer)null : ByteBuffer.wrap(Arrays.copyOf(imageData, imageData.length));
        return this;
    }

    /**
     * The ByteBuffer overload stores the result of copyBinary; setFieldValue uses this overload
     * for IMAGE_DATA.
     */
    public FeedItemToPost setImageData(ByteBuffer imageData) {
        this.imageData = org.apache.thrift.TBaseHelper.copyBinary(imageData);
        return this;
    }

    public void unsetImageData() {
        this.imageData = null;
    }

    /** Returns true if field imageData is set (has been assigned a value) and false otherwise */
    public boolean isSetImageData() {
        return this.imageData != null;
    }

    public void setImageDataIsSet(boolean value) {
        if (!value) {
            this.imageData = null;
        }
    }

    /**
     * Returns 0 both for an unset set and for an empty one. Use isSetStickerPositions to tell them
     * apart, since the writers send an empty set but leave out an unset one.
     */
    public int getStickerPositionsSize() {
        return (this.stickerPositions == null) ? 0 : this.stickerPositions.size();
    }

    /**
     * Returns null rather than an empty iterator when the set is unset, so callers must check
     * before looping.
     */
    public Iterator<StickerPosition> getStickerPositionsIterator() {
        return (this.stickerPositions == null) ? null : this.stickerPositions.iterator();
    }

    /**
     * Creates the set on first use, which also makes the field count as set. Elements equal to one
     * already present are not added again.
     */
    public void addToStickerPositions(StickerPosition elem) {
        if (this.stickerPositions == null) {
            this.stickerPositions = new HashSet<StickerPosition>();
        }
        this.stickerPositions.add(elem);
    }

    /**
     * Returns the live set, not a copy, so changes made through it change this object.
     * getTextOnImage and getSubItems behave the same way.
     */
    public Set<StickerPosition> getStickerPositions() {
        return this.stickerPositions;
    }

    /**
     * Keeps the caller's set by reference, so later edits by the caller show up here and in
     * anything written afterwards.
     */
    public FeedItemToPost setStickerPositions(Set<StickerPosition> stickerPositions) {
        this.stickerPositions = stickerPositions;
        return this;
    }

    public void unsetStickerPositions() {
        this.stickerPositions = null;
    }

    /** Returns true if field stickerPositions is set (has been assigned a value) and false otherwise */
    public boolean isSetStickerPositions() {
        return this.stickerPositions != null;
    }

    public void setStickerPositionsIsSet(boolean value) {
        if (!value) {
            this.stickerPositions = null;
        }
    }

    /**
     * Reports 0 for both an unset and an empty list; only isSetTextOnImage separates the two
     * cases.
     */
    public int getTextOnImageSize() {
        return (this.textOnImage == null) ? 0 : this.textOnImage.size();
    }

    public Iterator<String> getTextOnImageIterator() {
        return (this.textOnImage == null) ? null : this.textOnImage.iterator();
    }

    /**
     * Appends in call order. The list keeps duplicates and order, and both writers preserve that
     * order on the wire.
     */
    public void addToTextOnImage(String elem) {
        if (this.textOnImage == null) {
            this.textOnImage = new ArrayList<String>();
        }
        this.textOnImage.add(elem);
    }

    public List<String> getTextOnImage() {
        return this.textOnImage;
    }

    public FeedItemToPost setTextOnImage(List<String> textOnImage) {
        this.textOnImage = textOnImage;
        return this;
    }

    public void unsetTextOnImage() {
        this.textOnImage = null;
    }

    /** Returns true if field textOnImage is set (has been assigned a value) and false otherwise */
    public boolean isSetTextOnImage() {
        return this.textOnImage != null;
    }

    public void setTextOnImageIsSet(boolean value) {
        if (!value) {
            this.textOnImage = null;
        }
    }

    public ExternalContent getExternalContent() {
        return this.externalContent;
    }

    /**
     * Stores the reference as given. validate later calls externalContent.validate, so an invalid
     * nested object makes a standard-scheme write throw.
     */
    public FeedItemToPost setExternalContent(ExternalContent externalContent) {
        this.externalContent = externalContent;
        return this;
    }

    public void unsetExternalContent() {
        this.externalContent = null;
    }

    /** Returns true if field externalContent is set (has been assigned a value) and false otherwise */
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

    /**
     * Stores the reference as given; rejamId is validated by validate whenever it is non-null.
     */
    public FeedItemToPost setRejamId(FeedItemId rejamId) {
        this.rejamId = rejamId;
        return this;
    }

    public void unsetRejamId() {
        this.rejamId = null;
    }

    /** Returns true if field rejamId is set (has been assigned a value) and false otherwise */
    public boolean isSetRejamId() {
        return this.rejamId != null;
    }

    public void setRejamIdIsSet(boolean value) {
        if (!value) {
            this.rejamId = null;
        }
    }

    /**
     * Returns false both when the flag was set to false and when it was never set; only
     * isSetContainsPhoto tells them apart.
     */
    public boolean isContainsPhoto() {
        return this.containsPhoto;
    }

    /**
     * Sets the value and raises bit 0 together, which is what makes both writers emit the field.
     */
    public FeedItemToPost setContainsPhoto(boolean containsPhoto) {
        this.containsPhoto = containsPhoto;
        setContainsPhotoIsSet(true);
        return this;
    }

    /**
     * Clears only the bit and leaves the stored boolean as it is, so isContainsPhoto can still
     * return true after this call, while the writers and equals ignore the value.
     */
    public void unsetContainsPhoto() {
        __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
    }

    /** Returns true if field containsPhoto is set (has been assigned a value) and false otherwise */
    public boolean isSetContainsPhoto() {
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
    }

    /**
     * setBit with false clears bit 0 and with true raises it; the other bits of the byte are kept
     * as they were.
     */
    public void setContainsPhotoIsSet(boolean value) {
        __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID, value);
    }

    public int getSubItemsSize() {
        return (this.subItems == null) ? 0 : this.subItems.size();
    }

    public Iterator<FeedItemId> getSubItemsIterator() {
        return (this.subItems == null) ? null : this.subItems.iterator();
    }

    /**
     * Creates an ArrayList on first add. Sub-item order is kept and duplicates are allowed.
     */
    public void addToSubItems(FeedItemId elem) {
        if (this.subItems == null) {
            this.subItems = new ArrayList<FeedItemId>();
        }
        this.subItems.add(elem);
    }

    public List<FeedItemId> getSubItems() {
        return this.subItems;
    }

    /**
     * Like the other collection setters, keeps the caller's list itself rather than a copy.
     */
    public FeedItemToPost setSubItems(List<FeedItemId> subItems) {
        this.subItems = subItems;
        return this;
    }

    public void unsetSubItems() {
        this.subItems = null;
    }

    /** Returns true if field subItems is set (has been assigned a value) and false otherwise */
    public boolean isSetSubItems() {
        return this.subItems != null;
    }

    public void setSubItemsIsSet(boolean value) {
        if (!value) {
            this.subItems = null;
        }
    }

    public VideoToPost getVideo() {
        return this.video;
    }

    /**
     * The video struct is validated through validate before a standard-scheme write, so an invalid
     * video makes that write throw.
     */
    public FeedItemToPost setVideo(VideoToPost video) {
        this.video = video;
        return this;
    }

    public void unsetVideo() {
        this.video = null;
    }

    /** Returns true if field video is set (has been assigned a value) and false otherwise */
    public boolean isSetVideo() {
        return this.video != null;
    }

    public void setVideoIsSet(boolean value) {
        if (!value) {
            this.video = null;
        }
    }

    /**
     * Generic setter for reflective callers. null unsets the field; any other value is cast to the
     * field's type, so a wrong type raises ClassCastException, while the element types inside
     * collections are not checked by the cast. IMAGE_DATA expects a ByteBuffer here, although
     * getFieldValue returns a byte[].
     */
    public void setFieldValue(FeedItemToPost._Fields field, Object value) {
        switch (field) {
            case FRONT_END_ID:
                if (value == null) {
                    unsetFrontEndId();
                } else {
                    setFrontEndId((String)value);
                }
                break;

            case TEXT:
                if (value == null) {
                    unsetText();
                } else {
                    setText((String)value);
                }
                break;

            case IMAGE_DATA:
                if (value == null) {
                    unsetImageData();
                } else {
                    setImageData((ByteBuffer)value);
                }
                break;

            case STICKER_POSITIONS:
                if (value == null) {
                    unsetStickerPositions();
                } else {
                    setStickerPositions((Set<StickerPosition>)value);
                }
                break;

            case TEXT_ON_IMAGE:
                if (value == null) {
                    unsetTextOnImage();
                } else {
                    setTextOnImage((List<String>)value);
                }
                break;

            case EXTERNAL_CONTENT:
                if (value == null) {
                    unsetExternalContent();
                } else {
                    setExternalContent((ExternalContent)value);
                }
                break;

            case REJAM_ID:
                if (value == null) {
                    unsetRejamId();
                } else {
                    setRejamId((FeedItemId)value);
                }
                break;

            // A null value only clears the presence bit. A Boolean is unboxed and passed to
            // setContainsPhoto, which raises the bit.
            case CONTAINS_PHOTO:
                if (value == null) {
                    unsetContainsPhoto();
                } else {
                    setContainsPhoto((Boolean)value);
                }
                break;

            case SUB_ITEMS:
                if (value == null) {
                    unsetSubItems();
                } else {
                    setSubItems((List<FeedItemId>)value);
                }
                break;

            case VIDEO:
                if (value == null) {
                    unsetVideo();
                } else {
                    setVideo((VideoToPost)value);
                }
                break;

        }
    }

    /**
     * Returns each field's current value even when it is unset, so an unset field gives null, or
     * false for CONTAINS_PHOTO; pair it with isSet to tell the cases apart. A null field makes the
     * switch throw NullPointerException.
     */
    public Object getFieldValue(FeedItemToPost._Fields field) {
        switch (field) {
            case FRONT_END_ID:
                return getFrontEndId();

            case TEXT:
                return getText();

            case IMAGE_DATA:
                // Goes through getImageData, so reading this field right-sizes the stored buffer
                // and hands back its backing array.
                return getImageData();

            case STICKER_POSITIONS:
                return getStickerPositions();

            case TEXT_ON_IMAGE:
                return getTextOnImage();

            case EXTERNAL_CONTENT:
                return getExternalContent();

            case REJAM_ID:
                return getRejamId();

            case CONTAINS_PHOTO:
                return isContainsPhoto();

            case SUB_ITEMS:
                return getSubItems();

            case VIDEO:
                return getVideo();

        }
        // Reached only for a constant without a case above; every current constant returns
        // earlier.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(FeedItemToPost._Fields field) {
        // Unlike getFieldValue, a null field is rejected explicitly with IllegalArgumentException.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case FRONT_END_ID:
                return isSetFrontEndId();
            case TEXT:
                return isSetText();
            case IMAGE_DATA:
                return isSetImageData();
            case STICKER_POSITIONS:
                return isSetStickerPositions();
            case TEXT_ON_IMAGE:
                return isSetTextOnImage();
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

    /**
     * Accepts any FeedItemToPost, subclasses included, and passes it to the typed overload; every
     * other type is unequal.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof FeedItemToPost)
            return this.equals((FeedItemToPost)that);
        return false;
    }

    /**
     * Compares field by field in declaration order. A field set on only one side makes the objects
     * unequal, a field unset on both sides is skipped, and only fields set on both sides have
     * their values compared. For example, two objects whose containsPhoto is false but set on only
     * one of them are unequal.
     */
    public boolean equals(FeedItemToPost that) {
        if (that == null)
            return false;

        boolean this_present_frontEndId = true && this.isSetFrontEndId();
        boolean that_present_frontEndId = true && that.isSetFrontEndId();
        if (this_present_frontEndId || that_present_frontEndId) {
            if (!(this_present_frontEndId && that_present_frontEndId))
                return false;
            if (!this.frontEndId.equals(that.frontEndId))
                return false;
        }

        boolean this_present_text = true && this.isSetText();
        boolean that_present_text = true && that.isSetText();
        if (this_present_text || that_present_text) {
            if (!(this_present_text && that_present_text))
                return false;
            if (!this.text.equals(that.text))
                return false;
        }

        boolean this_present_imageData = true && this.isSetImageData();
        boolean that_present_imageData = true && that.isSetImageData();
        if (this_present_imageData || that_present_imageData) {
            if (!(this_present_imageData && that_present_imageData))
                return false;
            // ByteBuffer.equals compares only the bytes between position and limit, so buffers
            // with different capacities but the same remaining content are equal.
            if (!this.imageData.equals(that.imageData))
                return false;
        }

        boolean this_present_stickerPositions = true && this.isSetStickerPositions();
        boolean that_present_stickerPositions = true && that.isSetStickerPositions();
        if (this_present_stickerPositions || that_present_stickerPositions) {
            if (!(this_present_stickerPositions && that_present_stickerPositions))
                return false;
            // Set equality ignores order, so sticker sets with the same members are equal whatever
            // order they were added in.
            if (!this.stickerPositions.equals(that.stickerPositions))
                return false;
        }

        boolean this_present_textOnImage = true && this.isSetTextOnImage();
        boolean that_present_textOnImage = true && that.isSetTextOnImage();
        if (this_present_textOnImage || that_present_textOnImage) {
            if (!(this_present_textOnImage && that_present_textOnImage))
                return false;
            // List equality depends on order, so ["a", "b"] and ["b", "a"] make the objects
            // unequal; subItems below is compared the same way.
            if (!this.textOnImage.equals(that.textOnImage))
                return false;
        }

        boolean this_present_externalContent = true && this.isSetExternalContent();
        boolean that_present_externalContent = true && that.isSetExternalContent();
        if (this_present_externalContent || that_present_externalContent) {
            if (!(this_present_externalContent && that_present_externalContent))
                return false;
            if (!this.externalContent.equals(that.externalContent))
                return false;
        }

        boolean this_present_rejamId = true && this.isSetRejamId();
        boolean that_present_rejamId = true && that.isSetRejamId();
        if (this_present_rejamId || that_present_rejamId) {
            if (!(this_present_rejamId && that_present_rejamId))
                return false;
            if (!this.rejamId.equals(that.rejamId))
                return false;
        }

        boolean this_present_containsPhoto = true && this.isSetContainsPhoto();
        boolean that_present_containsPhoto = true && that.isSetContainsPhoto();
        if (this_present_containsPhoto || that_present_containsPhoto) {
            if (!(this_present_containsPhoto && that_present_containsPhoto))
                return false;
            // The values are compared only when both bits are set; the stored boolean of an unset
            // flag never matters.
            if (this.containsPhoto != that.containsPhoto)
                return false;
        }

        boolean this_present_subItems = true && this.isSetSubItems();
        boolean that_present_subItems = true && that.isSetSubItems();
        if (this_present_subItems || that_present_subItems) {
            if (!(this_present_subItems && that_present_subItems))
                return false;
            if (!this.subItems.equals(that.subItems))
                return false;
        }

        boolean this_present_video = true && this.isSetVideo();
        boolean that_present_video = true && that.isSetVideo();
        if (this_present_video || that_present_video) {
            if (!(this_present_video && that_present_video))
                return false;
            if (!this.video.equals(that.video))
                return false;
        }

        return true;
    }

    /**
     * Builds a list holding each field's presence flag followed by its value when present, then
     * hashes the list, which keeps it consistent with equals. For example, an object with only
     * frontEndId set adds true, the id, and then nine false entries.
     */
    @Override
    public int hashCode() {
        List<Object> list = new ArrayList<Object>();

        boolean present_frontEndId = true && (isSetFrontEndId());
        list.add(present_frontEndId);
        if (present_frontEndId)
            list.add(frontEndId);

        boolean present_text = true && (isSetText());
        list.add(present_text);
        if (present_text)
            list.add(text);

        boolean present_imageData = true && (isSetImageData());
        list.add(present_imageData);
        if (present_imageData)
            list.add(imageData);

        boolean present_stickerPositions = true && (isSetStickerPositions());
        list.add(present_stickerPositions);
        if (present_stickerPositions)
            list.add(stickerPositions);

        boolean present_textOnImage = true && (isSetTextOnImage());
        list.add(present_textOnImage);
        if (present_textOnImage)
            list.add(textOnImage);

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
        // containsPhoto is boxed and added only when its bit is set, so the stored value of an
        // unset flag never affects the hash.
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

        // List.hashCode combines elements in order, so the order of the fields above is part of
        // the result.
        return list.hashCode();
    }

    /**
     * Orders by class name when the runtime classes differ, then field by field in declaration
     * order: unset sorts before set because Boolean false compares below true, and two set values
     * are compared with TBaseHelper.compareTo. The first difference decides, and 0 means every
     * field matched in presence and value. A null argument throws NullPointerException at
     * other.getClass().
     */
    @Override
    public int compareTo(FeedItemToPost other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Example: if this object has no frontEndId and the other has one, false.compareTo(true)
        // is negative and this object sorts first.
        lastComparison = Boolean.valueOf(isSetFrontEndId()).compareTo(other.isSetFrontEndId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFrontEndId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.frontEndId, other.frontEndId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetText()).compareTo(other.isSetText());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetText()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.text, other.text);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetImageData()).compareTo(other.isSetImageData());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetImageData()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.imageData, other.imageData);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetStickerPositions()).compareTo(other.isSetStickerPositions());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStickerPositions()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.stickerPositions, other.stickerPositions);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTextOnImage()).compareTo(other.isSetTextOnImage());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTextOnImage()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.textOnImage, other.textOnImage);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExternalContent()).compareTo(other.isSetExternalContent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExternalContent()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.externalContent, other.externalContent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRejamId()).compareTo(other.isSetRejamId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRejamId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rejamId, other.rejamId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetContainsPhoto()).compareTo(other.isSetContainsPhoto());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetContainsPhoto()) {
            // Once both bits are set, false orders below true.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.containsPhoto, other.containsPhoto);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSubItems()).compareTo(other.isSetSubItems());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSubItems()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.subItems, other.subItems);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetVideo()).compareTo(other.isSetVideo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVideo()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.video, other.video);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Returns null for unknown ids such as 4 or 5 rather than throwing.
     */
    public FeedItemToPost._Fields fieldForId(int fieldId) {
        return FeedItemToPost._Fields.findByThriftId(fieldId);
    }

    /**
     * Looks up the scheme for the protocol's scheme class and lets it fill this object. The
     * standard scheme ends by calling validate; the tuple scheme does not.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Same lookup for output. The standard scheme validates first, so a missing frontEndId throws
     * before anything is written.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Always prints frontEndId, as "null" when absent, and then only the optional fields that are
     * set, separated by ", ". For example, id "a1" with containsPhoto set to true prints
     * FeedItemToPost(frontEndId:a1, containsPhoto:true).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FeedItemToPost(");
        boolean first = true;

        sb.append("frontEndId:");
        if (this.frontEndId == null) {
            sb.append("null");
        } else {
            sb.append(this.frontEndId);
        }
        // first is cleared unconditionally because frontEndId is always printed, so each later
        // field is preceded by a comma.
        first = false;
        if (isSetText()) {
            if (!first) sb.append(", ");
            sb.append("text:");
            if (this.text == null) {
                sb.append("null");
            } else {
                sb.append(this.text);
            }
            first = false;
        }
        if (isSetImageData()) {
            if (!first) sb.append(", ");
            sb.append("imageData:");
            if (this.imageData == null) {
                sb.append("null");
            } else {
                // Binary content is rendered by TBaseHelper.toString rather than by ByteBuffer's
                // own toString, which shows only position, limit and capacity.
                org.apache.thrift.TBaseHelper.toString(this.imageData, sb);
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
        if (isSetTextOnImage()) {
            if (!first) sb.append(", ");
            sb.append("textOnImage:");
            if (this.textOnImage == null) {
                sb.append("null");
            } else {
                sb.append(this.textOnImage);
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
            if (!first) sb.append(", ");
            sb.append("video:");
            if (this.video == null) {
                sb.append("null");
            } else {
                sb.append(this.video);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only the required frontEndId, then recurses into whichever of externalContent,
     * rejamId and video are present; elements of stickerPositions and subItems are not checked
     * here. The exception message embeds toString, so it shows whatever optional fields are set.
     */
    public void validate() throws org.apache.thrift.TException {
        if (frontEndId == null) {
            throw new org.apache.thrift.protocol.TProtocolException("Required field 'frontEndId' was not present! Struct: " + toString());
        }
        // Nested structs are validated only when present, since all three are optional here.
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
     * Replaces default Java serialization with a TCompactProtocol write to the object stream and
     * wraps any TException in an IOException. The compact protocol uses the standard scheme, which
     * validates first, so serializing an object without frontEndId fails.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Mirrors writeObject by reading the compact encoding back into this instance. Any TException,
     * including a failed validate for a missing frontEndId, becomes an IOException.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            // reset the isset flags before reading
            __isset_bitfield = 0;
            read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Creates a new scheme on each call, and read and write call getScheme on each use, so no
     * scheme instance is shared between calls.
     */
    private static class FeedItemToPostStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public FeedItemToPostStandardScheme getScheme() {
            return new FeedItemToPostStandardScheme();
        }
    }

    /**
     * Self-describing format: each field carries its id and type, so a reader can skip fields it
     * does not know and fields may arrive in any order.
     */
    private static class FeedItemToPostStandardScheme extends org.apache.thrift.scheme.StandardScheme<FeedItemToPost> {

        /**
         * Reads field headers until STOP and dispatches on the id. A known id with an unexpected
         * wire type is skipped rather than failing, and unknown ids, including 4 and 5, are
         * skipped too. Fields missing from the input keep whatever value this object already had,
         * since nothing is cleared first.
         */
        @Override
        public void read(org.apache.thrift.protocol.TProtocol iprot, FeedItemToPost struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // FRONT_END_ID
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.frontEndId = iprot.readString();
                            // setXIsSet(true) has no effect for object fields; presence already
                            // follows from the non-null value just assigned.
                            struct.setFrontEndIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // TEXT
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.text = iprot.readString();
                            struct.setTextIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // IMAGE_DATA
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            // The bytes from readBinary are stored by direct assignment, bypassing
                            // setImageData and its copyBinary.
                            struct.imageData = iprot.readBinary();
                            struct.setImageDataIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // STICKER_POSITIONS
                        if (schemeField.type == org.apache.thrift.protocol.TType.SET) {
                            {
                                org.apache.thrift.protocol.TSet _set54 = iprot.readSetBegin();
                                // The loop reads _set54.size elements, and the set starts with twice
                                // that capacity. At HashSet's default 0.75 load factor it
                                // therefore never resizes while filling: 10 elements give capacity
                                // 20 and a resize threshold of 15.
                                struct.stickerPositions = new HashSet<StickerPosition>(2*_set54.size);
                                // Each element reads itself from the protocol in turn, and the
                                // count in the set header decides how many structs are consumed
                                // before readSetEnd.
                                for (int _i55 = 0; _i55 < _set54.size; ++_i55)
                                {
                                    StickerPosition _elem56;
                                    _elem56 = new StickerPosition();
                                    _elem56.read(iprot);
                                    struct.stickerPositions.add(_elem56);
                                }
                                iprot.readSetEnd();
                            }
                            struct.setStickerPositionsIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // TEXT_ON_IMAGE
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                org.apache.thrift.protocol.TList _list57 = iprot.readListBegin();
                                // The list is presized to the count in the header, and strings are
                                // added in wire order.
                                struct.textOnImage = new ArrayList<String>(_list57.size);
                                for (int _i58 = 0; _i58 < _list57.size; ++_i58)
                                {
                                    String _elem59;
                                    _elem59 = iprot.readString();
                                    struct.textOnImage.add(_elem59);
                                }
                                iprot.readListEnd();
                            }
                            struct.setTextOnImageIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // EXTERNAL_CONTENT
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.externalContent = new ExternalContent();
                            struct.externalContent.read(iprot);
                            struct.setExternalContentIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // REJAM_ID
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.rejamId = new FeedItemId();
                            struct.rejamId.read(iprot);
                            struct.setRejamIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // CONTAINS_PHOTO
                        if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
                            struct.containsPhoto = iprot.readBool();
                            // The bit must be raised here because the boolean has no null to mark
                            // presence.
                            struct.setContainsPhotoIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // SUB_ITEMS
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                org.apache.thrift.protocol.TList _list60 = iprot.readListBegin();
                                struct.subItems = new ArrayList<FeedItemId>(_list60.size);
                                for (int _i61 = 0; _i61 < _list60.size; ++_i61)
                                {
                                    FeedItemId _elem62;
                                    _elem62 = new FeedItemId();
                                    _elem62.read(iprot);
                                    struct.subItems.add(_elem62);
                                }
                                iprot.readListEnd();
                            }
                            struct.setSubItemsIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12: // VIDEO
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.video = new VideoToPost();
                            struct.video.read(iprot);
                            struct.setVideoIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown field ids are skipped whole according to their type, so input with
                    // extra fields can still be read.
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                // readFieldEnd closes each field, skipped ones included, before the next header is
                // read.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Validation runs only after the whole struct is consumed, so a missing frontEndId
            // throws TProtocolException after the stream has already moved past this struct.
            struct.validate();
        }

        /**
         * Validates before writing anything, so a struct lacking frontEndId never reaches the
         * wire. Each field is then written only when present, in id order, followed by a STOP
         * marker.
         */
        @Override
        public void write(org.apache.thrift.protocol.TProtocol oprot, FeedItemToPost struct) throws org.apache.thrift.TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.frontEndId != null) {
                oprot.writeFieldBegin(FRONT_END_ID_FIELD_DESC);
                oprot.writeString(struct.frontEndId);
                oprot.writeFieldEnd();
            }
            // The null check and isSetText test the same condition, so a null text is left out
            // rather than written as empty.
            if (struct.text != null) {
                if (struct.isSetText()) {
                    oprot.writeFieldBegin(TEXT_FIELD_DESC);
                    oprot.writeString(struct.text);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.imageData != null) {
                if (struct.isSetImageData()) {
                    oprot.writeFieldBegin(IMAGE_DATA_FIELD_DESC);
                    oprot.writeBinary(struct.imageData);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.stickerPositions != null) {
                if (struct.isSetStickerPositions()) {
                    oprot.writeFieldBegin(STICKER_POSITIONS_FIELD_DESC);
                    {
                        // The set header records the element type STRUCT and the current size.
                        // HashSet iteration order decides the element order on the wire, so two
                        // equal objects may write their stickers in different orders.
                        oprot.writeSetBegin(new org.apache.thrift.protocol.TSet(org.apache.thrift.protocol.TType.STRUCT, struct.stickerPositions.size()));
                        for (StickerPosition _iter63 : struct.stickerPositions)
                        {
                            _iter63.write(oprot);
                        }
                        oprot.writeSetEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            if (struct.textOnImage != null) {
                if (struct.isSetTextOnImage()) {
                    oprot.writeFieldBegin(TEXT_ON_IMAGE_FIELD_DESC);
                    {
                        oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, struct.textOnImage.size()));
                        for (String _iter64 : struct.textOnImage)
                        {
                            oprot.writeString(_iter64);
                        }
                        oprot.writeListEnd();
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
            // Unlike the object fields, containsPhoto is gated only by its bit, so an explicitly
            // set false is sent while an unset flag is omitted.
            if (struct.isSetContainsPhoto()) {
                oprot.writeFieldBegin(CONTAINS_PHOTO_FIELD_DESC);
                oprot.writeBool(struct.containsPhoto);
                oprot.writeFieldEnd();
            }
            if (struct.subItems != null) {
                if (struct.isSetSubItems()) {
                    oprot.writeFieldBegin(SUB_ITEMS_FIELD_DESC);
                    {
                        oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.subItems.size()));
                        for (FeedItemId _iter65 : struct.subItems)
                        {
                            _iter65.write(oprot);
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
            // writeFieldStop writes the STOP marker that ends the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Supplies the tuple scheme used when a protocol reports TupleScheme, such as TTupleProtocol.
     */
    private static class FeedItemToPostTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public FeedItemToPostTupleScheme getScheme() {
            return new FeedItemToPostTupleScheme();
        }
    }

    /**
     * Compact positional format with no field ids or types, so writer and reader must agree on
     * field order and on the meaning of all nine presence bits; changing only one side breaks
     * decoding.
     */
    private static class FeedItemToPostTupleScheme extends org.apache.thrift.scheme.TupleScheme<FeedItemToPost> {

        /**
         * Writes frontEndId first without a presence check, then a nine-bit mask of the optional
         * fields, then each present value in bit order. For example, with only text and
         * containsPhoto set, bits 0 and 6 are raised and the body after the mask is the text
         * string followed by one boolean. validate is not called on this path.
         */
        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, FeedItemToPost struct) throws org.apache.thrift.TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            oprot.writeString(struct.frontEndId);
            BitSet optionals = new BitSet();
            if (struct.isSetText()) {
                optionals.set(0);
            }
            if (struct.isSetImageData()) {
                optionals.set(1);
            }
            if (struct.isSetStickerPositions()) {
                optionals.set(2);
            }
            if (struct.isSetTextOnImage()) {
                optionals.set(3);
            }
            if (struct.isSetExternalContent()) {
                optionals.set(4);
            }
            if (struct.isSetRejamId()) {
                optionals.set(5);
            }
            if (struct.isSetContainsPhoto()) {
                optionals.set(6);
            }
            if (struct.isSetSubItems()) {
                optionals.set(7);
            }
            if (struct.isSetVideo()) {
                optionals.set(8);
            }
            // The width of 9 must match the reader's readBitSet(9), or the values after the mask
            // are misread.
            oprot.writeBitSet(optionals, 9);
            if (struct.isSetText()) {
                oprot.writeString(struct.text);
            }
            if (struct.isSetImageData()) {
                oprot.writeBinary(struct.imageData);
            }
            if (struct.isSetStickerPositions()) {
                {
                    // Collections are prefixed by a bare I32 count with no element-type header,
                    // because the type is fixed by the schema on both sides.
                    oprot.writeI32(struct.stickerPositions.size());
                    for (StickerPosition _iter66 : struct.stickerPositions)
                    {
                        _iter66.write(oprot);
                    }
                }
            }
            if (struct.isSetTextOnImage()) {
                {
                    oprot.writeI32(struct.textOnImage.size());
                    for (String _iter67 : struct.textOnImage)
                    {
                        oprot.writeString(_iter67);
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
                    for (FeedItemId _iter68 : struct.subItems)
                    {
                        _iter68.write(oprot);
                    }
                }
            }
            if (struct.isSetVideo()) {
                struct.video.write(oprot);
            }
        }

        /**
         * Reads in exactly the writer's order: frontEndId unconditionally, then the nine-bit mask,
         * then only the fields whose bit is set. Fields whose bit is clear keep their previous
         * values, and unlike the standard read this path does not call validate.
         */
        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, FeedItemToPost struct) throws org.apache.thrift.TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            struct.frontEndId = iprot.readString();
            // Has no effect for this object field; presence already follows from the string just
            // read.
            struct.setFrontEndIdIsSet(true);
            BitSet incoming = iprot.readBitSet(9);
            if (incoming.get(0)) {
                struct.text = iprot.readString();
                struct.setTextIsSet(true);
            }
            if (incoming.get(1)) {
                struct.imageData = iprot.readBinary();
                struct.setImageDataIsSet(true);
            }
            if (incoming.get(2)) {
                {
                    // Only the count comes from the input; the STRUCT element type is supplied
                    // from the schema, not read.
                    org.apache.thrift.protocol.TSet _set69 = new org.apache.thrift.protocol.TSet(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
                    struct.stickerPositions = new HashSet<StickerPosition>(2*_set69.size);
                    for (int _i70 = 0; _i70 < _set69.size; ++_i70)
                    {
                        StickerPosition _elem71;
                        _elem71 = new StickerPosition();
                        _elem71.read(iprot);
                        struct.stickerPositions.add(_elem71);
                    }
                }
                struct.setStickerPositionsIsSet(true);
            }
            if (incoming.get(3)) {
                {
                    org.apache.thrift.protocol.TList _list72 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, iprot.readI32());
                    struct.textOnImage = new ArrayList<String>(_list72.size);
                    for (int _i73 = 0; _i73 < _list72.size; ++_i73)
                    {
                        String _elem74;
                        _elem74 = iprot.readString();
                        struct.textOnImage.add(_elem74);
                    }
                }
                struct.setTextOnImageIsSet(true);
            }
            if (incoming.get(4)) {
                struct.externalContent = new ExternalContent();
                struct.externalContent.read(iprot);
                struct.setExternalContentIsSet(true);
            }
            if (incoming.get(5)) {
                struct.rejamId = new FeedItemId();
                struct.rejamId.read(iprot);
                struct.setRejamIdIsSet(true);
            }
            // Bit 6 carries containsPhoto, so the value is read and its presence bit raised
            // together.
            if (incoming.get(6)) {
                struct.containsPhoto = iprot.readBool();
                struct.setContainsPhotoIsSet(true);
            }
            if (incoming.get(7)) {
                {
                    org.apache.thrift.protocol.TList _list75 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
                    struct.subItems = new ArrayList<FeedItemId>(_list75.size);
                    for (int _i76 = 0; _i76 < _list75.size; ++_i76)
                    {
                        FeedItemId _elem77;
                        _elem77 = new FeedItemId();
                        _elem77.read(iprot);
                        struct.subItems.add(_elem77);
                    }
                }
                struct.setSubItemsIsSet(true);
            }
            // Bit 8, the last in the mask, carries the video struct, which reads itself from the
            // same tuple protocol.
            if (incoming.get(8)) {
                struct.video = new VideoToPost();
                struct.video.read(iprot);
                struct.setVideoIsSet(true);
            }
        }
    }

}
