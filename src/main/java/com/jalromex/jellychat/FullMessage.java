/*
 * Holds one chat message as an Apache Thrift struct in which all seven fields are optional: text,
 * raw image bytes, a sticker, a front-end id, a set of sticker positions, a list of strings for
 * the image, and a photo flag. The object fields count as present when they are non-null. The
 * primitive photo flag keeps its presence in a separate bit. Typed accessors and a generic field
 * API read and change these fields, and equals, hashCode and compareTo look only at present
 * fields. Encoding goes through two nested schemes chosen by the protocol in use, a tagged
 * field-by-field form and a positional tuple form, and Java serialization reuses the tagged form
 * over the compact protocol.
 */
package com.jalromex.jellychat;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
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
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Implements TBase so Thrift protocols can read and write it, Comparable so messages can be
 * ordered by their present fields, and Serializable by routing Java serialization through the
 * Thrift encoding in writeObject and readObject.
 */
public class FullMessage implements Serializable, Cloneable, Comparable<FullMessage>, TBase<FullMessage, FullMessage._Fields> {
    /**
     * The struct and field descriptors are written ahead of each value by the standard scheme. The
     * short in each TField is the wire id, so ids 3 and 4 are unused here. These ids must stay in
     * step with _Fields and with the switch in the standard read.
     */
    private static final TStruct STRUCT_DESC = new TStruct("FullMessage");

    private static final TField TEXT_FIELD_DESC = new TField("text", TType.STRING, (short) 1);
    private static final TField IMAGE_DATA_FIELD_DESC = new TField("imageData", TType.STRING, (short) 2);
    private static final TField STICKER_FIELD_DESC = new TField("sticker", TType.STRUCT, (short) 5);
    private static final TField FRONT_END_ID_FIELD_DESC = new TField("frontEndId", TType.STRING, (short) 6);
    private static final TField STICKER_POSITIONS_FIELD_DESC = new TField("stickerPositions", TType.SET, (short) 7);
    private static final TField TEXT_ON_IMAGE_FIELD_DESC = new TField("textOnImage", TType.LIST, (short) 8);
    private static final TField CONTAINS_PHOTO_FIELD_DESC = new TField("containsPhoto", TType.BOOL, (short) 9);

    /**
     * Maps a scheme class, as reported by TProtocol.getScheme(), to the factory for this struct's
     * encoder. The static block below fills it, and read and write look up the entry for each
     * call.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    /**
     * These fields are public and may be assigned directly. For the object fields, assigning null
     * is the same as unsetting, because presence is only a null check.
     */
    public String text; // optional
    public ByteBuffer imageData; // optional
    public SentSticker sticker; // optional
    public String frontEndId; // optional
    public Set<StickerPosition> stickerPositions; // optional
    public List<String> textOnImage; // optional
    /**
     * This field is primitive, so it can't be null. Its presence is held in bit
     * __CONTAINSPHOTO_ISSET_ID of __isset_bitfield, which means a false value can be either unset
     * or explicitly set to false.
     */
    public boolean containsPhoto; // optional

    /**
     * Links each field's wire id to its name, so generic code such as setFieldValue,
     * getFieldValue, isSet and the metadata map can address fields without reflection.
     */
    public enum _Fields implements TFieldIdEnum {
        TEXT((short) 1, "text"),
        IMAGE_DATA((short) 2, "imageData"),
        STICKER((short) 5, "sticker"),
        FRONT_END_ID((short) 6, "frontEndId"),
        STICKER_POSITIONS((short) 7, "stickerPositions"),
        TEXT_ON_IMAGE((short) 8, "textOnImage"),
        CONTAINS_PHOTO((short) 9, "containsPhoto");

        /**
         * Filled once at class load from every constant, so findByName answers with one lookup and
         * returns null for a name that is not a field.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Returns null for ids that have no field, such as 3 or 4, which lets callers skip unknown
         * fields instead of failing.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1: // TEXT
                    return TEXT;
                case 2: // IMAGE_DATA
                    return IMAGE_DATA;
                case 5: // STICKER
                    return STICKER;
                case 6: // FRONT_END_ID
                    return FRONT_END_ID;
                case 7: // STICKER_POSITIONS
                    return STICKER_POSITIONS;
                case 8: // TEXT_ON_IMAGE
                    return TEXT_ON_IMAGE;
                case 9: // CONTAINS_PHOTO
                    return CONTAINS_PHOTO;
                default:
                    return null;
            }
        }

        /**
         * Does the same lookup, but an unknown id such as 3 raises IllegalArgumentException with
         * the id in its message.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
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

    /**
     * This is the bit index inside __isset_bitfield. Only containsPhoto needs a presence bit, so
     * one byte holds all the flags, and the initial 0 means containsPhoto starts unset.
     */
    private static final int __CONTAINSPHOTO_ISSET_ID = 0;
    private byte __isset_bitfield = 0;
    private static final _Fields optionals[] = {_Fields.TEXT, _Fields.IMAGE_DATA, _Fields.STICKER, _Fields.FRONT_END_ID, _Fields.STICKER_POSITIONS, _Fields.TEXT_ON_IMAGE, _Fields.CONTAINS_PHOTO};
    /**
     * Holds read-only metadata for each field. It is built once in the static block below and
     * registered globally under FullMessage.class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // Registers both encoders. Read and write find the one that matches the protocol's scheme,
        // so without an entry the lookup returns null and that protocol fails with a
        // NullPointerException.
        schemes.put(StandardScheme.class, new FullMessageStandardSchemeFactory());
        schemes.put(TupleScheme.class, new FullMessageTupleSchemeFactory());
    }

    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.TEXT, new FieldMetaData("text", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.STRING)));
        // The second argument marks imageData as binary rather than text, although both travel as
        // TType.STRING on the wire.
        tmpMap.put(_Fields.IMAGE_DATA, new FieldMetaData("imageData", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.STRING, true)));
        tmpMap.put(_Fields.STICKER, new FieldMetaData("sticker", TFieldRequirementType.OPTIONAL,
                new StructMetaData(TType.STRUCT, SentSticker.class)));
        tmpMap.put(_Fields.FRONT_END_ID, new FieldMetaData("frontEndId", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.STICKER_POSITIONS, new FieldMetaData("stickerPositions", TFieldRequirementType.OPTIONAL,
                new SetMetaData(TType.SET,
                        new StructMetaData(TType.STRUCT, StickerPosition.class))));
        tmpMap.put(_Fields.TEXT_ON_IMAGE, new FieldMetaData("textOnImage", TFieldRequirementType.OPTIONAL,
                new ListMetaData(TType.LIST,
                        new FieldValueMetaData(TType.STRING))));
        tmpMap.put(_Fields.CONTAINS_PHOTO, new FieldMetaData("containsPhoto", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.BOOL)));
        // The map is wrapped as unmodifiable before it is published, then registered so
        // FieldMetaData.getStructMetaDataMap can return it for this class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(FullMessage.class, metaDataMap);
    }

    /**
     * Leaves every field unset: the object fields stay null and containsPhoto's bit stays clear.
     */
    public FullMessage() {
    }

    /**
     * Copies the isset bits first so containsPhoto keeps its presence. Strings are shared because
     * they are immutable, and imageData gets its own buffer. The sticker and each sticker position
     * are rebuilt through their copy constructors, and textOnImage gets a new list holding the
     * same strings. Fields unset in the source stay null here.
     */
    public FullMessage(
            FullMessage other) {
        __isset_bitfield = other.__isset_bitfield;
        if (other.isSetText()) {
            this.text = other.text;
        }
        if (other.isSetImageData()) {
            this.imageData = TBaseHelper.copyBinary(other.imageData);
        }
        if (other.isSetSticker()) {
            this.sticker = new SentSticker(other.sticker);
        }
        if (other.isSetFrontEndId()) {
            this.frontEndId = other.frontEndId;
        }
        if (other.isSetStickerPositions()) {
            // The new set is sized to the source's count, and every element is rebuilt, so the
            // copy's set holds new StickerPosition objects.
            Set<StickerPosition> __this__stickerPositions = new HashSet<StickerPosition>(other.stickerPositions.size());
            for (StickerPosition other_element : other.stickerPositions) {
                __this__stickerPositions.add(new StickerPosition(other_element));
            }
            this.stickerPositions = __this__stickerPositions;
        }
        if (other.isSetTextOnImage()) {
            List<String> __this__textOnImage = new ArrayList<String>(other.textOnImage);
            this.textOnImage = __this__textOnImage;
        }
        // Copied whether set or not. Its presence already came across with the bitfield copy
        // above.
        this.containsPhoto = other.containsPhoto;
    }

    /**
     * Delegates to the copy constructor, so the copy's image buffer and collections are new
     * objects, not shared with this instance.
     */
    public FullMessage deepCopy() {
        return new FullMessage(this);
    }

    /**
     * Returns every field to its unset state. containsPhoto also goes back to false, so a later
     * setContainsPhotoIsSet(true) does not bring back an old value.
     */
    @Override
    public void clear() {
        this.text = null;
        this.imageData = null;
        this.sticker = null;
        this.frontEndId = null;
        this.stickerPositions = null;
        this.textOnImage = null;
        setContainsPhotoIsSet(false);
        this.containsPhoto = false;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Passing null has the same effect as unsetText. Returns this so setters can be chained.
     */
    public FullMessage setText(String text) {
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
     * Only false has an effect, clearing the field. True cannot mark a null string as present, so
     * presence comes only from assigning a value; the same rule holds for the other IsSet methods
     * of object fields.
     */
    public void setTextIsSet(boolean value) {
        if (!value) {
            this.text = null;
        }
    }

    /**
     * Replaces the stored buffer with a copy of just its remaining bytes, so array() returns
     * exactly the image with no extra capacity. For example, a buffer at position 4 over a 10-byte
     * array becomes a 6-byte array. Each call copies again, so two calls return distinct arrays.
     * The returned array backs the stored buffer, so writing into it changes this message. Returns
     * null when unset.
     */
    public byte[] getImageData() {
        setImageData(TBaseHelper.rightSize(imageData));
        return imageData == null ? null : imageData.array();
    }

    /**
     * Returns a fresh copy, so callers may move its position or change its bytes without affecting
     * this message. Returns null when unset.
     */
    public ByteBuffer bufferForImageData() {
        return TBaseHelper.copyBinary(imageData);
    }

    /**
     * Copies the array before wrapping it, so later changes to the caller's array don't alter the
     * message. Passing null unsets the field.
     */
    public FullMessage setImageData(byte[] imageData) {
        this.imageData = imageData == null ? (ByteBuffer) null : ByteBuffer.wrap(Arrays.copyOf(imageData, imageData.length));
        return this;
    }

    /**
     * Stores a copy of the buffer's remaining bytes rather than the caller's buffer. Passing null
     * unsets the field.
     */
    public FullMessage setImageData(ByteBuffer imageData) {
        this.imageData = TBaseHelper.copyBinary(imageData);
        return this;
    }

    public void unsetImageData() {
        this.imageData = null;
    }

    /**
     * Returns true if field imageData is set (has been assigned a value) and false otherwise
     */
    public boolean isSetImageData() {
        return this.imageData != null;
    }

    public void setImageDataIsSet(boolean value) {
        if (!value) {
            this.imageData = null;
        }
    }

    public SentSticker getSticker() {
        return this.sticker;
    }

    /**
     * Stores the reference as given, so later changes to that sticker object show up in this
     * message and in what it writes.
     */
    public FullMessage setSticker(SentSticker sticker) {
        this.sticker = sticker;
        return this;
    }

    public void unsetSticker() {
        this.sticker = null;
    }

    /**
     * Returns true if field sticker is set (has been assigned a value) and false otherwise
     */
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

    public FullMessage setFrontEndId(String frontEndId) {
        this.frontEndId = frontEndId;
        return this;
    }

    public void unsetFrontEndId() {
        this.frontEndId = null;
    }

    /**
     * Returns true if field frontEndId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetFrontEndId() {
        return this.frontEndId != null;
    }

    public void setFrontEndIdIsSet(boolean value) {
        if (!value) {
            this.frontEndId = null;
        }
    }

    /**
     * Returns 0 both when the set is unset and when it is present but empty; use
     * isSetStickerPositions to tell the two apart.
     */
    public int getStickerPositionsSize() {
        return (this.stickerPositions == null) ? 0 : this.stickerPositions.size();
    }

    /**
     * Returns null, not an empty iterator, when the set is unset.
     */
    public Iterator<StickerPosition> getStickerPositionsIterator() {
        return (this.stickerPositions == null) ? null : this.stickerPositions.iterator();
    }

    /**
     * Creates the set on first use, which also marks the field as present. An element equal to one
     * already held, by StickerPosition.equals, is kept only once.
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

    /**
     * Keeps the caller's set itself, not a copy, so the caller's later changes show up here and in
     * what gets written.
     */
    public FullMessage setStickerPositions(Set<StickerPosition> stickerPositions) {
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

    /**
     * Returns 0 both when the list is unset and when it is empty.
     */
    public int getTextOnImageSize() {
        return (this.textOnImage == null) ? 0 : this.textOnImage.size();
    }

    /**
     * Returns null, not an empty iterator, when the list is unset.
     */
    public Iterator<String> getTextOnImageIterator() {
        return (this.textOnImage == null) ? null : this.textOnImage.iterator();
    }

    /**
     * Creates the list on first use. Unlike the sticker position set, the list keeps duplicates
     * and insertion order.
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

    /**
     * Keeps the caller's list itself, not a copy, so the caller's later changes show up here.
     */
    public FullMessage setTextOnImage(List<String> textOnImage) {
        this.textOnImage = textOnImage;
        return this;
    }

    public void unsetTextOnImage() {
        this.textOnImage = null;
    }

    /**
     * Returns true if field textOnImage is set (has been assigned a value) and false otherwise
     */
    public boolean isSetTextOnImage() {
        return this.textOnImage != null;
    }

    public void setTextOnImageIsSet(boolean value) {
        if (!value) {
            this.textOnImage = null;
        }
    }

    public boolean isContainsPhoto() {
        return this.containsPhoto;
    }

    /**
     * Sets the value and the isset bit together. Assigning the public field directly leaves the
     * bit as it was, so that value would not be written by either scheme.
     */
    public FullMessage setContainsPhoto(boolean containsPhoto) {
        this.containsPhoto = containsPhoto;
        setContainsPhotoIsSet(true);
        return this;
    }

    /**
     * Clears only the isset bit. The stored value remains, and isContainsPhoto still returns it.
     */
    public void unsetContainsPhoto() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
    }

    /**
     * Returns true if field containsPhoto is set (has been assigned a value) and false otherwise
     */
    public boolean isSetContainsPhoto() {
        return EncodingUtils.testBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
    }

    /**
     * EncodingUtils.setBit sets or clears bit 0 of the byte without touching the others. For
     * example, with value true a bitfield of 0 becomes 1.
     */
    public void setContainsPhotoIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID, value);
    }

    /**
     * Generic setter. A null value unsets the chosen field; any other value is cast to the field's
     * type, so a wrong type raises ClassCastException. IMAGE_DATA expects a ByteBuffer and
     * CONTAINS_PHOTO expects a Boolean.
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
            case IMAGE_DATA:
                if (value == null) {
                    unsetImageData();
                } else {
                    setImageData((ByteBuffer) value);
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
            case TEXT_ON_IMAGE:
                if (value == null) {
                    unsetTextOnImage();
                } else {
                    setTextOnImage((List<String>) value);
                }
                break;
            case CONTAINS_PHOTO:
                if (value == null) {
                    unsetContainsPhoto();
                } else {
                    setContainsPhoto((Boolean) value);
                }
                break;
        }
    }

    /**
     * Generic getter. IMAGE_DATA comes back as a byte[] from getImageData, which also trims the
     * stored buffer. CONTAINS_PHOTO comes back as a boxed Boolean, even when its bit is clear.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case TEXT:
                return getText();
            case IMAGE_DATA:
                return getImageData();
            case STICKER:
                return getSticker();
            case FRONT_END_ID:
                return getFrontEndId();
            case STICKER_POSITIONS:
                return getStickerPositions();
            case TEXT_ON_IMAGE:
                return getTextOnImage();
            case CONTAINS_PHOTO:
                return isContainsPhoto();
        }
        throw new IllegalStateException();
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
     */
    public boolean isSet(_Fields field) {
        // A null field is rejected up front with IllegalArgumentException instead of reaching the
        // switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case TEXT:
                return isSetText();
            case IMAGE_DATA:
                return isSetImageData();
            case STICKER:
                return isSetSticker();
            case FRONT_END_ID:
                return isSetFrontEndId();
            case STICKER_POSITIONS:
                return isSetStickerPositions();
            case TEXT_ON_IMAGE:
                return isSetTextOnImage();
            case CONTAINS_PHOTO:
                return isSetContainsPhoto();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof FullMessage)
            return this.equals((FullMessage) that);
        return false;
    }

    /**
     * Two messages match when each field is either present in both with equal values or absent in
     * both. For containsPhoto the value is ignored when both bits are clear. imageData is compared
     * with ByteBuffer.equals, which looks only at the remaining bytes, not at position or
     * capacity.
     */
    public boolean equals(FullMessage that) {
        if (that == null)
            return false;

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
            if (!this.imageData.equals(that.imageData))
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
            if (!this.stickerPositions.equals(that.stickerPositions))
                return false;
        }

        boolean this_present_textOnImage = true && this.isSetTextOnImage();
        boolean that_present_textOnImage = true && that.isSetTextOnImage();
        if (this_present_textOnImage || that_present_textOnImage) {
            if (!(this_present_textOnImage && that_present_textOnImage))
                return false;
            if (!this.textOnImage.equals(that.textOnImage))
                return false;
        }

        boolean this_present_containsPhoto = true && this.isSetContainsPhoto();
        boolean that_present_containsPhoto = true && that.isSetContainsPhoto();
        if (this_present_containsPhoto || that_present_containsPhoto) {
            if (!(this_present_containsPhoto && that_present_containsPhoto))
                return false;
            if (this.containsPhoto != that.containsPhoto)
                return false;
        }

        return true;
    }

    /**
     * Builds a list with a presence flag for each field, followed by the value when present, and
     * hashes that list. This way messages equal under equals get the same hash, and an unset
     * containsPhoto adds only false whatever its stored value.
     */
    @Override
    public int hashCode() {
        List<Object> list = new ArrayList<Object>();

        boolean present_text = true && (isSetText());
        list.add(present_text);
        if (present_text)
            list.add(text);

        boolean present_imageData = true && (isSetImageData());
        list.add(present_imageData);
        if (present_imageData)
            list.add(imageData);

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

        boolean present_textOnImage = true && (isSetTextOnImage());
        list.add(present_textOnImage);
        if (present_textOnImage)
            list.add(textOnImage);

        boolean present_containsPhoto = true && (isSetContainsPhoto());
        list.add(present_containsPhoto);
        if (present_containsPhoto)
            list.add(containsPhoto);

        return list.hashCode();
    }

    /**
     * Compares field by field in id order: first by presence, where an unset field sorts before a
     * set one because false is less than true, then by value through TBaseHelper.compareTo. The
     * first difference decides. For example, a message without text sorts before any message with
     * text, whatever its other fields hold.
     */
    @Override
    public int compareTo(FullMessage other) {
        // This only matters for subclasses: instances of different classes are ordered by their
        // class names.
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
        lastComparison = Boolean.valueOf(isSetImageData()).compareTo(other.isSetImageData());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetImageData()) {
            lastComparison = TBaseHelper.compareTo(this.imageData, other.imageData);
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
        lastComparison = Boolean.valueOf(isSetTextOnImage()).compareTo(other.isSetTextOnImage());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTextOnImage()) {
            lastComparison = TBaseHelper.compareTo(this.textOnImage, other.textOnImage);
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

    /**
     * Returns null for an id with no field, such as 3.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Picks the scheme that matches the protocol and decodes into this instance. Fields missing
     * from the input keep their current values, so an instance that is reused may need clear
     * first.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Encodes with the scheme that matches the protocol. The standard scheme runs validate before
     * writing anything.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Lists only the present fields, comma-separated, in id order, so a message with nothing set
     * prints as FullMessage().
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FullMessage(");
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
        if (isSetImageData()) {
            if (!first) sb.append(", ");
            sb.append("imageData:");
            if (this.imageData == null) {
                sb.append("null");
            } else {
                // The bytes are rendered by TBaseHelper.toString rather than by the buffer's own
                // toString.
                TBaseHelper.toString(this.imageData, sb);
            }
            first = false;
        }
        if (isSetSticker()) {
            if (!first) sb.append(", ");
            sb.append("sticker:");
            if (this.sticker == null) {
                sb.append("null");
            } else {
                sb.append(this.sticker);
            }
            first = false;
        }
        if (isSetFrontEndId()) {
            if (!first) sb.append(", ");
            sb.append("frontEndId:");
            if (this.frontEndId == null) {
                sb.append("null");
            } else {
                sb.append(this.frontEndId);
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
        if (isSetContainsPhoto()) {
            if (!first) sb.append(", ");
            sb.append("containsPhoto:");
            sb.append(this.containsPhoto);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * There are no required fields, so the only check is delegated to the sticker when one is
     * present.
     */
    public void validate() throws TException {
        // check for sub-struct validity
        if (sticker != null) {
            sticker.validate();
        }
    }

    /**
     * Java serialization writes the Thrift compact encoding in place of default field
     * serialization. A TException is wrapped in an IOException to fit the serialization contract.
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
            // Clears the isset bits before reading, so only fields found in the stream count as
            // set.
            __isset_bitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Each getScheme call returns a new scheme object for the standard encoding.
     */
    private static class FullMessageStandardSchemeFactory implements SchemeFactory {
        @Override
        public FullMessageStandardScheme getScheme() {
            return new FullMessageStandardScheme();
        }
    }

    /**
     * Tagged encoding: each present field is written with its id and type, so a reader can skip
     * fields it doesn't know and accept fields in any order.
     */
    private static class FullMessageStandardScheme extends StandardScheme<FullMessage> {

        /**
         * Loops over fields until the STOP marker. A known id with an unexpected type, or an
         * unknown id, is skipped with TProtocolUtil.skip rather than failing, so data carrying
         * extra or retyped fields still decodes. validate runs only after the whole struct has
         * been read.
         */
        public void read(TProtocol iprot, FullMessage struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // TEXT
                        if (schemeField.type == TType.STRING) {
                            struct.text = iprot.readString();
                            struct.setTextIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // IMAGE_DATA
                        if (schemeField.type == TType.STRING) {
                            struct.imageData = iprot.readBinary();
                            struct.setImageDataIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // STICKER
                        if (schemeField.type == TType.STRUCT) {
                            struct.sticker = new SentSticker();
                            struct.sticker.read(iprot);
                            struct.setStickerIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // FRONT_END_ID
                        if (schemeField.type == TType.STRING) {
                            struct.frontEndId = iprot.readString();
                            struct.setFrontEndIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // STICKER_POSITIONS
                        if (schemeField.type == TType.SET) {
                            {
                                // The initial capacity of twice the announced count keeps the
                                // HashSet from resizing while it fills; a count of 5 gives
                                // capacity 10. Elements that are equal collapse into one, so the
                                // final size can be below the count.
                                TSet _set11 = iprot.readSetBegin();
                                struct.stickerPositions = new HashSet<StickerPosition>(2 * _set11.size);
                                for (int _i12 = 0; _i12 < _set11.size; ++_i12) {
                                    StickerPosition _elem13;
                                    _elem13 = new StickerPosition();
                                    _elem13.read(iprot);
                                    struct.stickerPositions.add(_elem13);
                                }
                                iprot.readSetEnd();
                            }
                            struct.setStickerPositionsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // TEXT_ON_IMAGE
                        if (schemeField.type == TType.LIST) {
                            {
                                // The list is sized exactly to the announced count and keeps the
                                // wire order.
                                TList _list14 = iprot.readListBegin();
                                struct.textOnImage = new ArrayList<String>(_list14.size);
                                for (int _i15 = 0; _i15 < _list14.size; ++_i15) {
                                    String _elem16;
                                    _elem16 = iprot.readString();
                                    struct.textOnImage.add(_elem16);
                                }
                                iprot.readListEnd();
                            }
                            struct.setTextOnImageIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // CONTAINS_PHOTO
                        if (schemeField.type == TType.BOOL) {
                            // Setting the bit here is what makes a decoded false distinct from an
                            // absent field.
                            struct.containsPhoto = iprot.readBool();
                            struct.setContainsPhotoIsSet(true);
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

        /**
         * Validates before writing anything, so an invalid sticker fails without producing partial
         * output. Fields go out in id order and only when present; for the object fields, the null
         * check and the isSet check are the same test. A STOP marker ends the struct.
         */
        public void write(TProtocol oprot, FullMessage struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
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
                    {
                        // The set header carries the element type and count so the reader can size
                        // its set. Elements follow in HashSet iteration order, so their order on
                        // the wire is not fixed.
                        oprot.writeSetBegin(new TSet(TType.STRUCT, struct.stickerPositions.size()));
                        for (StickerPosition _iter17 : struct.stickerPositions) {
                            _iter17.write(oprot);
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
                        oprot.writeListBegin(new TList(TType.STRING, struct.textOnImage.size()));
                        for (String _iter18 : struct.textOnImage) {
                            oprot.writeString(_iter18);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            // containsPhoto is written only when its bit is set, so the value of an unset flag
            // never reaches the wire.
            if (struct.isSetContainsPhoto()) {
                oprot.writeFieldBegin(CONTAINS_PHOTO_FIELD_DESC);
                oprot.writeBool(struct.containsPhoto);
                oprot.writeFieldEnd();
            }
            // Ends the field list so the reader's loop stops.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Each getScheme call returns a new scheme object for the tuple encoding.
     */
    private static class FullMessageTupleSchemeFactory implements SchemeFactory {
        @Override
        public FullMessageTupleScheme getScheme() {
            return new FullMessageTupleScheme();
        }
    }

    /**
     * Positional encoding for TTupleProtocol: a 7-bit presence mask, then the present values in
     * field order, with no ids or types. Writer and reader must share the same field list and
     * order, because nothing on the wire identifies a field.
     */
    private static class FullMessageTupleScheme extends TupleScheme<FullMessage> {

        @Override
        public void write(TProtocol prot, FullMessage struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i marks the i-th field in id order, from 0 for text through 6 for containsPhoto.
            // For example, a message with only text and containsPhoto set gives bits 0 and 6.
            BitSet optionals = new BitSet();
            if (struct.isSetText()) {
                optionals.set(0);
            }
            if (struct.isSetImageData()) {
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
            if (struct.isSetTextOnImage()) {
                optionals.set(5);
            }
            if (struct.isSetContainsPhoto()) {
                optionals.set(6);
            }
            // Writes exactly 7 bits, matching readBitSet(7) in read.
            oprot.writeBitSet(optionals, 7);
            if (struct.isSetText()) {
                oprot.writeString(struct.text);
            }
            if (struct.isSetImageData()) {
                oprot.writeBinary(struct.imageData);
            }
            if (struct.isSetSticker()) {
                struct.sticker.write(oprot);
            }
            if (struct.isSetFrontEndId()) {
                oprot.writeString(struct.frontEndId);
            }
            if (struct.isSetStickerPositions()) {
                {
                    // Collections go out as a bare i32 count followed by the elements, with no
                    // element-type header.
                    oprot.writeI32(struct.stickerPositions.size());
                    for (StickerPosition _iter19 : struct.stickerPositions) {
                        _iter19.write(oprot);
                    }
                }
            }
            if (struct.isSetTextOnImage()) {
                {
                    oprot.writeI32(struct.textOnImage.size());
                    for (String _iter20 : struct.textOnImage) {
                        oprot.writeString(_iter20);
                    }
                }
            }
            if (struct.isSetContainsPhoto()) {
                oprot.writeBool(struct.containsPhoto);
            }
        }

        @Override
        public void read(TProtocol prot, FullMessage struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Must read the same 7 bits the writer wrote. Each set bit then consumes that field's
            // value in the same order write produced them.
            BitSet incoming = iprot.readBitSet(7);
            if (incoming.get(0)) {
                struct.text = iprot.readString();
                struct.setTextIsSet(true);
            }
            if (incoming.get(1)) {
                struct.imageData = iprot.readBinary();
                struct.setImageDataIsSet(true);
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
                    // The count comes from a bare i32 because this encoding has no set header. The
                    // TSet only carries that size into the loop, and the capacity is doubled as in
                    // the standard read.
                    TSet _set21 = new TSet(TType.STRUCT, iprot.readI32());
                    struct.stickerPositions = new HashSet<StickerPosition>(2 * _set21.size);
                    for (int _i22 = 0; _i22 < _set21.size; ++_i22) {
                        StickerPosition _elem23;
                        _elem23 = new StickerPosition();
                        _elem23.read(iprot);
                        struct.stickerPositions.add(_elem23);
                    }
                }
                struct.setStickerPositionsIsSet(true);
            }
            if (incoming.get(5)) {
                {
                    // The list length likewise comes from a bare i32, and the list is sized to it
                    // exactly.
                    TList _list24 = new TList(TType.STRING, iprot.readI32());
                    struct.textOnImage = new ArrayList<String>(_list24.size);
                    for (int _i25 = 0; _i25 < _list24.size; ++_i25) {
                        String _elem26;
                        _elem26 = iprot.readString();
                        struct.textOnImage.add(_elem26);
                    }
                }
                struct.setTextOnImageIsSet(true);
            }
            if (incoming.get(6)) {
                // Reads the flag and sets its bit, so a decoded false still counts as present.
                struct.containsPhoto = iprot.readBool();
                struct.setContainsPhotoIsSet(true);
            }
        }
    }

}
