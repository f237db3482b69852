/*
 * Holds one sticker placement: which sticker it is, its stacking order, two corner points, a
 * rotation and an optional external sticker. It converts the placement to and from Apache Thrift
 * protocols and Java serialization. Object-valued fields count as set when non-null, while zOrder
 * and rotationDegrees each have their own bit in __isset_bitfield, which only setters,
 * setFieldValue and the readers turn on. read and write pick a scheme by the protocol's scheme
 * class: the standard scheme writes fields tagged by id, and the tuple scheme writes a six-bit
 * presence mask followed by the set values. equals, hashCode, compareTo and toString all use the
 * same isSet checks, so they ignore an unset field whatever value it still holds.
 */
package com.jalromex.jellychat;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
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

/**
 * The position of a sticker
 */
public class StickerPosition implements Serializable, Cloneable, Comparable<StickerPosition>,
        TBase<StickerPosition, StickerPosition._Fields> {

    /**
     * Struct name passed to writeStructBegin by the standard scheme's writer.
     */
    private static final TStruct STRUCT_DESC = new TStruct("StickerPosition");

    /**
     * Each descriptor pairs a field name with its wire type and id. Ids 1 to 6 must agree with
     * _Fields and with the case labels in the standard reader, or written fields would be read
     * back into the wrong slot or skipped.
     */
    private static final TField STICKER_FIELD_DESC = new TField("sticker", TType.STRUCT, (short) 1);
    private static final TField Z_ORDER_FIELD_DESC = new TField("zOrder", TType.I16, (short) 2);
    private static final TField TOP_LEFT_FIELD_DESC = new TField("topLeft", TType.STRUCT, (short) 3);
    private static final TField BOTTOM_RIGHT_FIELD_DESC = new TField("bottomRight", TType.STRUCT,
            (short) 4);
    private static final TField ROTATION_DEGREES_FIELD_DESC = new TField("rotationDegrees",
            TType.DOUBLE, (short) 5);
    private static final TField EXTERNAL_STICKER_FIELD_DESC = new TField("externalSticker",
            TType.STRUCT, (short) 6);

    /**
     * Keyed by scheme class; read and write index it with the protocol's getScheme() result. It is
     * filled once in the static block below and never changed after that.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new StickerPositionStandardSchemeFactory());
        schemes.put(TupleScheme.class, new StickerPositionTupleSchemeFactory());
    }

    public SelectedSticker sticker; // optional
    /**
     * Assigning zOrder or rotationDegrees directly does not mark it set, so write, equals,
     * hashCode and toString ignore such a value until setZOrder or setRotationDegrees is called.
     */
    public short zOrder;
    public Point topLeft; // optional
    public Point bottomRight; // optional
    /**
     * Presence is held in bit 1 of __isset_bitfield, not in this value, so 0.0 can be a set value.
     */
    public double rotationDegrees;
    public ExternalSticker externalSticker; // optional

    /**
     * Replaces sticker with a fresh SelectedSticker filled from the whole json object. The
     * previous sticker object is dropped, and every other field keeps its current value and
     * presence.
     */
    public void parseJson(JsonObject json) {
        sticker = new SelectedSticker();
        sticker.parseJson(json);
    }

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Each constant carries the numeric id and the name used on the wire, and both must match
         * the descriptors above.
         */
        STICKER((short) 1, "sticker"), Z_ORDER((short) 2, "zOrder"), TOP_LEFT((short) 3, "topLeft"), BOTTOM_RIGHT(
                (short) 4, "bottomRight"), ROTATION_DEGREES((short) 5, "rotationDegrees"), EXTERNAL_STICKER(
                (short) 6, "externalSticker");

        /**
         * Filled from getFieldName for every constant, so findByName matches exact, case-sensitive
         * names such as "zOrder".
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
		 * Find the _Fields constant that matches fieldId, or null if its not found.
		 */
        public static _Fields findByThriftId(int fieldId) {
            // Only ids 1 to 6 map to a constant; any other id returns null, and fieldForId passes
            // that null on to its caller.
            switch (fieldId) {
            case 1: // STICKER
                return STICKER;
            case 2: // Z_ORDER
                return Z_ORDER;
            case 3: // TOP_LEFT
                return TOP_LEFT;
            case 4: // BOTTOM_RIGHT
                return BOTTOM_RIGHT;
            case 5: // ROTATION_DEGREES
                return ROTATION_DEGREES;
            case 6: // EXTERNAL_STICKER
                return EXTERNAL_STICKER;
            default:
                return null;
            }
        }

        /**
		 * Find the _Fields constant that matches fieldId, throwing an exception
		 * if it is not found.
		 */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // For example, id 7 finds nothing and throws IllegalArgumentException with the message
            // "Field 7 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
		 * Find the _Fields constant that matches name, or null if its not found.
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
    private static final int __ZORDER_ISSET_ID = 0;
    /**
     * Bit 0 tracks zOrder and bit 1 tracks rotationDegrees; a byte leaves room for eight such
     * flags.
     */
    private static final int __ROTATIONDEGREES_ISSET_ID = 1;
    /**
     * After setZOrder and setRotationDegrees this holds 3 (binary 11). After a following
     * unsetZOrder it holds 2.
     */
    private byte __isset_bitfield = 0;
    private static final _Fields optionals[] = { _Fields.STICKER, _Fields.Z_ORDER, _Fields.TOP_LEFT,
            _Fields.BOTTOM_RIGHT, _Fields.ROTATION_DEGREES, _Fields.EXTERNAL_STICKER };
    /**
     * Every field is marked OPTIONAL, and the EnumMap keeps the entries in id order. The map is
     * wrapped read-only and registered under StickerPosition.class so Thrift metadata lookups can
     * find it.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.STICKER, new FieldMetaData("sticker", TFieldRequirementType.OPTIONAL,
                new StructMetaData(TType.STRUCT, SelectedSticker.class)));
        tmpMap.put(_Fields.Z_ORDER, new FieldMetaData("zOrder", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.I16)));
        tmpMap.put(_Fields.TOP_LEFT, new FieldMetaData("topLeft", TFieldRequirementType.OPTIONAL,
                new StructMetaData(TType.STRUCT, Point.class)));
        tmpMap.put(_Fields.BOTTOM_RIGHT, new FieldMetaData("bottomRight",
                TFieldRequirementType.OPTIONAL, new StructMetaData(TType.STRUCT, Point.class)));
        tmpMap.put(_Fields.ROTATION_DEGREES, new FieldMetaData("rotationDegrees",
                TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.DOUBLE)));
        tmpMap.put(_Fields.EXTERNAL_STICKER, new FieldMetaData("externalSticker",
                TFieldRequirementType.OPTIONAL, new StructMetaData(TType.STRUCT,
                        ExternalSticker.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(StickerPosition.class, metaDataMap);
    }

    /**
     * Starts with all six fields unset: object references are null and the bitfield is 0.
     */
    public StickerPosition() {
    }

    /**
	 * Performs a deep copy on <i>other</i>.
	 */
    public StickerPosition(StickerPosition other) {
        // The bitfield is copied first so the copy reports the same primitive presence as other.
        // Nested values are rebuilt through the SelectedSticker, Point and ExternalSticker copy
        // constructors instead of sharing the references.
        __isset_bitfield = other.__isset_bitfield;
        if (other.isSetSticker()) {
            this.sticker = new SelectedSticker(other.sticker);
        }
        // Copied whether or not the field is set, so a value hidden behind a cleared bit carries
        // over into the copy, still hidden.
        this.zOrder = other.zOrder;
        if (other.isSetTopLeft()) {
            this.topLeft = new Point(other.topLeft);
        }
        if (other.isSetBottomRight()) {
            this.bottomRight = new Point(other.bottomRight);
        }
        this.rotationDegrees = other.rotationDegrees;
        if (other.isSetExternalSticker()) {
            this.externalSticker = new ExternalSticker(other.externalSticker);
        }
    }

    @Override
    public StickerPosition deepCopy() {
        return new StickerPosition(this);
    }

    @Override
    public void clear() {
        // Unlike the unset methods, clear also zeroes the primitive values, leaving the object the
        // same as a newly constructed one.
        this.sticker = null;
        setZOrderIsSet(false);
        this.zOrder = 0;
        this.topLeft = null;
        this.bottomRight = null;
        setRotationDegreesIsSet(false);
        this.rotationDegrees = 0.000000;
        this.externalSticker = null;
    }

    public SelectedSticker getSticker() {
        return this.sticker;
    }

    public StickerPosition setSticker(SelectedSticker sticker) {
        this.sticker = sticker;
        return this;
    }

    public void unsetSticker() {
        this.sticker = null;
    }

    /** Returns true if field sticker is set (has been assigned a value) and false otherwise */
    public boolean isSetSticker() {
        // For object fields presence means non-null, so setSticker(null) has the same effect as
        // unsetSticker.
        return this.sticker != null;
    }

    /**
     * Passing true does nothing, because presence cannot be created without a value. Readers call
     * it with true only after they have assigned the field.
     */
    public void setStickerIsSet(boolean value) {
        if (!value) {
            this.sticker = null;
        }
    }

    public short getZOrder() {
        return this.zOrder;
    }

    /**
     * Returns this so calls can chain, e.g. new StickerPosition().setZOrder((short)
     * 2).setRotationDegrees(45.0) marks both primitive fields set.
     */
    public StickerPosition setZOrder(short zOrder) {
        this.zOrder = zOrder;
        setZOrderIsSet(true);
        return this;
    }

    public void unsetZOrder() {
        // Clears bit 0 only. zOrder keeps its number, and getZOrder still returns it.
        this.__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __ZORDER_ISSET_ID);
    }

    /** Returns true if field zOrder is set (has been assigned a value) and false otherwise */
    public boolean isSetZOrder() {
        // True only while bit 0 is on; the stored number plays no part.
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __ZORDER_ISSET_ID);
    }

    public void setZOrderIsSet(boolean value) {
        this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __ZORDER_ISSET_ID, value);
    }

    public Point getTopLeft() {
        return this.topLeft;
    }

    public StickerPosition setTopLeft(Point topLeft) {
        this.topLeft = topLeft;
        return this;
    }

    public void unsetTopLeft() {
        this.topLeft = null;
    }

    /** Returns true if field topLeft is set (has been assigned a value) and false otherwise */
    public boolean isSetTopLeft() {
        return this.topLeft != null;
    }

    public void setTopLeftIsSet(boolean value) {
        if (!value) {
            this.topLeft = null;
        }
    }

    public Point getBottomRight() {
        return this.bottomRight;
    }

    public StickerPosition setBottomRight(Point bottomRight) {
        this.bottomRight = bottomRight;
        return this;
    }

    public void unsetBottomRight() {
        this.bottomRight = null;
    }

    /** Returns true if field bottomRight is set (has been assigned a value) and false otherwise */
    public boolean isSetBottomRight() {
        return this.bottomRight != null;
    }

    public void setBottomRightIsSet(boolean value) {
        if (!value) {
            this.bottomRight = null;
        }
    }

    public double getRotationDegrees() {
        return this.rotationDegrees;
    }

    /**
     * Stores the value and turns on bit 1. Writing to the field directly would skip that second
     * step.
     */
    public StickerPosition setRotationDegrees(double rotationDegrees) {
        this.rotationDegrees = rotationDegrees;
        setRotationDegreesIsSet(true);
        return this;
    }

    public void unsetRotationDegrees() {
        // Clears bit 1 only; the stored double is left as it was.
        this.__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __ROTATIONDEGREES_ISSET_ID);
    }

    /** Returns true if field rotationDegrees is set (has been assigned a value) and false otherwise */
    public boolean isSetRotationDegrees() {
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __ROTATIONDEGREES_ISSET_ID);
    }

    public void setRotationDegreesIsSet(boolean value) {
        this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __ROTATIONDEGREES_ISSET_ID,
                value);
    }

    public ExternalSticker getExternalSticker() {
        return this.externalSticker;
    }

    public StickerPosition setExternalSticker(ExternalSticker externalSticker) {
        this.externalSticker = externalSticker;
        return this;
    }

    public void unsetExternalSticker() {
        this.externalSticker = null;
    }

    /** Returns true if field externalSticker is set (has been assigned a value) and false otherwise */
    public boolean isSetExternalSticker() {
        return this.externalSticker != null;
    }

    public void setExternalStickerIsSet(boolean value) {
        if (!value) {
            this.externalSticker = null;
        }
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case STICKER:
            if (value == null) {
                unsetSticker();
            } else {
                setSticker((SelectedSticker) value);
            }
            break;

        case Z_ORDER:
            if (value == null) {
                unsetZOrder();
            } else {
                setZOrder((Short) value);
            }
            break;

        case TOP_LEFT:
            if (value == null) {
                unsetTopLeft();
            } else {
                setTopLeft((Point) value);
            }
            break;

        case BOTTOM_RIGHT:
            if (value == null) {
                unsetBottomRight();
            } else {
                setBottomRight((Point) value);
            }
            break;

        case ROTATION_DEGREES:
            if (value == null) {
                unsetRotationDegrees();
            } else {
                setRotationDegrees((Double) value);
            }
            break;

        case EXTERNAL_STICKER:
            if (value == null) {
                unsetExternalSticker();
            } else {
                setExternalSticker((ExternalSticker) value);
            }
            break;

        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case STICKER:
            return getSticker();

        case Z_ORDER:
            return getZOrder();

        case TOP_LEFT:
            return getTopLeft();

        case BOTTOM_RIGHT:
            return getBottomRight();

        case ROTATION_DEGREES:
            return getRotationDegrees();

        case EXTERNAL_STICKER:
            return getExternalSticker();

        }
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    @Override
    public boolean isSet(_Fields field) {
        // Null is rejected with IllegalArgumentException before the switch; every constant then
        // maps to its own isSet method.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case STICKER:
            return isSetSticker();
        case Z_ORDER:
            return isSetZOrder();
        case TOP_LEFT:
            return isSetTopLeft();
        case BOTTOM_RIGHT:
            return isSetBottomRight();
        case ROTATION_DEGREES:
            return isSetRotationDegrees();
        case EXTERNAL_STICKER:
            return isSetExternalSticker();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Any non-StickerPosition argument, including null, is unequal; a matching argument goes
        // to the typed overload.
        if (that == null)
            return false;
        if (that instanceof StickerPosition)
            return this.equals((StickerPosition) that);
        return false;
    }

    /**
     * Each field must be set on both objects or on neither, and values are compared only when both
     * have it set. Two objects with zOrder unset but holding 3 and 7 are therefore still equal.
     */
    public boolean equals(StickerPosition that) {
        if (that == null)
            return false;

        boolean this_present_sticker = true && this.isSetSticker();
        boolean that_present_sticker = true && that.isSetSticker();
        if (this_present_sticker || that_present_sticker) {
            if (!(this_present_sticker && that_present_sticker))
                return false;
            if (!this.sticker.equals(that.sticker))
                return false;
        }

        boolean this_present_zOrder = true && this.isSetZOrder();
        boolean that_present_zOrder = true && that.isSetZOrder();
        if (this_present_zOrder || that_present_zOrder) {
            if (!(this_present_zOrder && that_present_zOrder))
                return false;
            if (this.zOrder != that.zOrder)
                return false;
        }

        boolean this_present_topLeft = true && this.isSetTopLeft();
        boolean that_present_topLeft = true && that.isSetTopLeft();
        if (this_present_topLeft || that_present_topLeft) {
            if (!(this_present_topLeft && that_present_topLeft))
                return false;
            if (!this.topLeft.equals(that.topLeft))
                return false;
        }

        boolean this_present_bottomRight = true && this.isSetBottomRight();
        boolean that_present_bottomRight = true && that.isSetBottomRight();
        if (this_present_bottomRight || that_present_bottomRight) {
            if (!(this_present_bottomRight && that_present_bottomRight))
                return false;
            if (!this.bottomRight.equals(that.bottomRight))
                return false;
        }

        boolean this_present_rotationDegrees = true && this.isSetRotationDegrees();
        boolean that_present_rotationDegrees = true && that.isSetRotationDegrees();
        if (this_present_rotationDegrees || that_present_rotationDegrees) {
            if (!(this_present_rotationDegrees && that_present_rotationDegrees))
                return false;
            // A plain != on doubles treats 0.0 and -0.0 as equal and makes a NaN rotation unequal
            // even to itself.
            if (this.rotationDegrees != that.rotationDegrees)
                return false;
        }

        boolean this_present_externalSticker = true && this.isSetExternalSticker();
        boolean that_present_externalSticker = true && that.isSetExternalSticker();
        if (this_present_externalSticker || that_present_externalSticker) {
            if (!(this_present_externalSticker && that_present_externalSticker))
                return false;
            if (!this.externalSticker.equals(that.externalSticker))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Builds a list holding each field's presence flag, followed by its value when set, and
        // hashes that list. An unset zOrder contributes [false] while a set 0 contributes [true,
        // 0], which keeps the hash consistent with equals.
        List<Object> list = new ArrayList<Object>();

        boolean present_sticker = true && (isSetSticker());
        list.add(present_sticker);
        if (present_sticker)
            list.add(sticker);

        boolean present_zOrder = true && (isSetZOrder());
        list.add(present_zOrder);
        if (present_zOrder)
            list.add(zOrder);

        boolean present_topLeft = true && (isSetTopLeft());
        list.add(present_topLeft);
        if (present_topLeft)
            list.add(topLeft);

        boolean present_bottomRight = true && (isSetBottomRight());
        list.add(present_bottomRight);
        if (present_bottomRight)
            list.add(bottomRight);

        boolean present_rotationDegrees = true && (isSetRotationDegrees());
        list.add(present_rotationDegrees);
        if (present_rotationDegrees)
            list.add(rotationDegrees);

        boolean present_externalSticker = true && (isSetExternalSticker());
        list.add(present_externalSticker);
        if (present_externalSticker)
            list.add(externalSticker);

        return list.hashCode();
    }

    @Override
    public int compareTo(StickerPosition other) {
        // Objects of different runtime classes are ordered by class name before any field is
        // compared.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        StickerPosition typedOther = (StickerPosition) other;

        // Fields are compared in id order, and for each one an unset field sorts before a set one
        // (false before true). Values are compared only when both have the field set, and the
        // first difference decides. For example, a position without a sticker sorts before one
        // with a sticker, whatever the other fields hold.
        lastComparison = Boolean.valueOf(isSetSticker()).compareTo(typedOther.isSetSticker());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSticker()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sticker, typedOther.sticker);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetZOrder()).compareTo(typedOther.isSetZOrder());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetZOrder()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.zOrder, typedOther.zOrder);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTopLeft()).compareTo(typedOther.isSetTopLeft());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTopLeft()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.topLeft, typedOther.topLeft);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBottomRight()).compareTo(typedOther.isSetBottomRight());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBottomRight()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bottomRight, typedOther.bottomRight);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRotationDegrees()).compareTo(
                typedOther.isSetRotationDegrees());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRotationDegrees()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rotationDegrees,
                    typedOther.rotationDegrees);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExternalSticker()).compareTo(
                typedOther.isSetExternalSticker());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExternalSticker()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.externalSticker,
                    typedOther.externalSticker);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Looks up the factory registered for the protocol's scheme class, the standard or the
        // tuple scheme, and lets that scheme fill this object.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Chooses a scheme the same way as read, so a value written with one protocol must be read
        // back with the same one.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Only set fields appear, separated by commas. For example, zOrder 2 and rotation 45 give
        // "StickerPosition(zOrder:2, rotationDegrees:45.0)".
        StringBuilder sb = new StringBuilder("StickerPosition(");
        boolean first = true;

        if (isSetSticker()) {
            sb.append("sticker:");
            if (this.sticker == null) {
                sb.append("null");
            } else {
                sb.append(this.sticker);
            }
            first = false;
        }
        if (isSetZOrder()) {
            if (!first)
                sb.append(", ");
            sb.append("zOrder:");
            sb.append(this.zOrder);
            first = false;
        }
        if (isSetTopLeft()) {
            if (!first)
                sb.append(", ");
            sb.append("topLeft:");
            if (this.topLeft == null) {
                sb.append("null");
            } else {
                sb.append(this.topLeft);
            }
            first = false;
        }
        if (isSetBottomRight()) {
            if (!first)
                sb.append(", ");
            sb.append("bottomRight:");
            if (this.bottomRight == null) {
                sb.append("null");
            } else {
                sb.append(this.bottomRight);
            }
            first = false;
        }
        if (isSetRotationDegrees()) {
            if (!first)
                sb.append(", ");
            sb.append("rotationDegrees:");
            sb.append(this.rotationDegrees);
            first = false;
        }
        if (isSetExternalSticker()) {
            if (!first)
                sb.append(", ");
            sb.append("externalSticker:");
            if (this.externalSticker == null) {
                sb.append("null");
            } else {
                sb.append(this.externalSticker);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * No field is required, so validation only recurses into whichever nested structs are
     * non-null. The standard scheme calls it after every read and before every write.
     */
    public void validate() throws TException {
        // validate nested structs
        if (sticker != null) {
            sticker.validate();
        }
        if (topLeft != null) {
            topLeft.validate();
        }
        if (bottomRight != null) {
            bottomRight.validate();
        }
        if (externalSticker != null) {
            externalSticker.validate();
        }
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            // Java serialization of this object writes Thrift compact-protocol bytes instead of
            // the default field layout. Any TException is wrapped in IOException so it fits the
            // writeObject signature.
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException,
            ClassNotFoundException {
        try {
            // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
            __isset_bitfield = 0;
            // Must use the same protocol as writeObject, or the bytes in the stream would not
            // decode.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    private static class StickerPositionStandardSchemeFactory implements SchemeFactory {
        @Override
        public StickerPositionStandardScheme getScheme() {
            // Returns a new scheme instance each time it is asked.
            return new StickerPositionStandardScheme();
        }
    }

    private static class StickerPositionStandardScheme extends StandardScheme<StickerPosition> {

        @Override
        public void read(TProtocol iprot, StickerPosition struct) throws TException {
            // Reads field headers until a STOP header ends the loop. A known id is accepted only
            // when its wire type matches; otherwise its value is skipped. Unknown ids are also
            // skipped, so extra fields in the input do not stop the read.
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                case 1: // STICKER
                    if (schemeField.type == TType.STRUCT) {
                        // A fresh nested object is created for each occurrence, so if id 1 appears
                        // twice the later value wins.
                        struct.sticker = new SelectedSticker();
                        struct.sticker.read(iprot);
                        struct.setStickerIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2: // Z_ORDER
                    if (schemeField.type == TType.I16) {
                        // The value is assigned directly, so the explicit setZOrderIsSet(true) is
                        // what makes it count as present.
                        struct.zOrder = iprot.readI16();
                        struct.setZOrderIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 3: // TOP_LEFT
                    if (schemeField.type == TType.STRUCT) {
                        struct.topLeft = new Point();
                        struct.topLeft.read(iprot);
                        struct.setTopLeftIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 4: // BOTTOM_RIGHT
                    if (schemeField.type == TType.STRUCT) {
                        struct.bottomRight = new Point();
                        struct.bottomRight.read(iprot);
                        struct.setBottomRightIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 5: // ROTATION_DEGREES
                    if (schemeField.type == TType.DOUBLE) {
                        struct.rotationDegrees = iprot.readDouble();
                        struct.setRotationDegreesIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 6: // EXTERNAL_STICKER
                    if (schemeField.type == TType.STRUCT) {
                        struct.externalSticker = new ExternalSticker();
                        struct.externalSticker.read(iprot);
                        struct.setExternalStickerIsSet(true);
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

            // Runs only after the whole struct, including the STOP marker, has been consumed.
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, StickerPosition struct) throws TException {
            // Validates before anything reaches the protocol, so an invalid nested struct writes
            // no partial output.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Unset fields are left out entirely, and a reader that never sees them leaves them
            // unset.
            if (struct.sticker != null) {
                if (struct.isSetSticker()) {
                    oprot.writeFieldBegin(STICKER_FIELD_DESC);
                    struct.sticker.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            // The primitive is written only when its bit is on, so a zOrder assigned directly
            // without the setter is not sent.
            if (struct.isSetZOrder()) {
                oprot.writeFieldBegin(Z_ORDER_FIELD_DESC);
                oprot.writeI16(struct.zOrder);
                oprot.writeFieldEnd();
            }
            if (struct.topLeft != null) {
                if (struct.isSetTopLeft()) {
                    oprot.writeFieldBegin(TOP_LEFT_FIELD_DESC);
                    struct.topLeft.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.bottomRight != null) {
                if (struct.isSetBottomRight()) {
                    oprot.writeFieldBegin(BOTTOM_RIGHT_FIELD_DESC);
                    struct.bottomRight.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetRotationDegrees()) {
                oprot.writeFieldBegin(ROTATION_DEGREES_FIELD_DESC);
                oprot.writeDouble(struct.rotationDegrees);
                oprot.writeFieldEnd();
            }
            if (struct.externalSticker != null) {
                if (struct.isSetExternalSticker()) {
                    oprot.writeFieldBegin(EXTERNAL_STICKER_FIELD_DESC);
                    struct.externalSticker.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            // The stop marker is what ends the reader's loop, so it must follow the last field.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class StickerPositionTupleSchemeFactory implements SchemeFactory {
        @Override
        public StickerPositionTupleScheme getScheme() {
            return new StickerPositionTupleScheme();
        }
    }

    private static class StickerPositionTupleScheme extends TupleScheme<StickerPosition> {

        @Override
        public void write(TProtocol prot, StickerPosition struct) throws TException {
            // This scheme works only with a tuple protocol; any other protocol object fails this
            // cast with ClassCastException.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i means the field with id i+1 is present. For example, a sticker plus a rotation
            // sets bits 0 and 4, and the stream then carries the sticker struct followed by the
            // double.
            BitSet optionals = new BitSet();
            if (struct.isSetSticker()) {
                optionals.set(0);
            }
            if (struct.isSetZOrder()) {
                optionals.set(1);
            }
            if (struct.isSetTopLeft()) {
                optionals.set(2);
            }
            if (struct.isSetBottomRight()) {
                optionals.set(3);
            }
            if (struct.isSetRotationDegrees()) {
                optionals.set(4);
            }
            if (struct.isSetExternalSticker()) {
                optionals.set(5);
            }
            oprot.writeBitSet(optionals, 6);
            // The values follow the mask in the same id order with no field headers, so the reader
            // depends on this exact order.
            if (struct.isSetSticker()) {
                struct.sticker.write(oprot);
            }
            if (struct.isSetZOrder()) {
                oprot.writeI16(struct.zOrder);
            }
            if (struct.isSetTopLeft()) {
                struct.topLeft.write(oprot);
            }
            if (struct.isSetBottomRight()) {
                struct.bottomRight.write(oprot);
            }
            if (struct.isSetRotationDegrees()) {
                oprot.writeDouble(struct.rotationDegrees);
            }
            if (struct.isSetExternalSticker()) {
                struct.externalSticker.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, StickerPosition struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads exactly six bits to match the writer's count, then pulls values in the same
            // order the writer put them.
            BitSet incoming = iprot.readBitSet(6);
            if (incoming.get(0)) {
                // Only fields whose bit is set are assigned; the others keep whatever this object
                // already held before the read.
                struct.sticker = new SelectedSticker();
                struct.sticker.read(iprot);
                struct.setStickerIsSet(true);
            }
            if (incoming.get(1)) {
                struct.zOrder = iprot.readI16();
                struct.setZOrderIsSet(true);
            }
            if (incoming.get(2)) {
                struct.topLeft = new Point();
                struct.topLeft.read(iprot);
                struct.setTopLeftIsSet(true);
            }
            if (incoming.get(3)) {
                struct.bottomRight = new Point();
                struct.bottomRight.read(iprot);
                struct.setBottomRightIsSet(true);
            }
            if (incoming.get(4)) {
                struct.rotationDegrees = iprot.readDouble();
                struct.setRotationDegreesIsSet(true);
            }
            if (incoming.get(5)) {
                struct.externalSticker = new ExternalSticker();
                struct.externalSticker.read(iprot);
                struct.setExternalStickerIsSet(true);
            }
        }
    }

}
