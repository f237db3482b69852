/*
 * Holds three optional integer values (title, name and price colour) as an Apache Thrift struct,
 * with one presence bit per field packed into a single byte. Values arrive through the setters,
 * setFieldValue, parseJson from a Gson object, or one of two Thrift schemes. read and write pick
 * the scheme from a static map keyed by the protocol's scheme class: either the standard
 * field-tagged encoding or the tuple encoding with a leading presence bitset. Equality, hashing,
 * ordering, toString and both encoders look at a field's value only when its presence bit is set.
 * Java serialization is routed through the Thrift compact protocol.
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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class PackColours implements Serializable, Cloneable, Comparable<PackColours>, TBase<PackColours, PackColours._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("PackColours");
    /**
     * Type code 8 is Thrift's i32, and ids 1 to 3 match the _Fields constants; the standard scheme
     * writes these descriptors as field headers.
     */
    private static final TField TITLE_COLOUR_FIELD_DESC = new TField("titleColour", (byte) 8, (short) 1);
    private static final TField NAME_COLOUR_FIELD_DESC = new TField("nameColour", (byte) 8, (short) 2);
    private static final TField PRICE_COLOUR_FIELD_DESC = new TField("priceColour", (byte) 8, (short) 3);
    /**
     * Filled in the static block with the standard and tuple factories; read and write look up the
     * entry for the protocol's getScheme() class.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    private static final _Fields[] optionals;
    /**
     * Unmodifiable EnumMap built in the static block and registered with FieldMetaData under this
     * class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Bit positions in __isset_bitfield; the accessors below pass the literals 0, 1 and 2, which
     * must stay in step with these.
     */
    private static final int __TITLECOLOUR_ISSET_ID = 0;
    private static final int __NAMECOLOUR_ISSET_ID = 1;
    private static final int __PRICECOLOUR_ISSET_ID = 2;
    /**
     * A primitive int cannot tell "unset" from 0, so presence lives here: for example, after only
     * setNameColour(5) the byte is binary 010, which is 2.
     */
    private byte __isset_bitfield;
    /**
     * Assigning these public fields directly does not touch the presence bits, so a value written
     * without its setter is skipped by the encoders, equals and hashCode.
     */
    public int titleColour;
    public int nameColour;
    public int priceColour;

    /**
     * A new instance has all three fields unset and zero.
     */
    public PackColours() {
        this.__isset_bitfield = (byte) 0;
    }

    /**
     * Copies the presence byte and the three primitive values, so the copy shares no state with
     * other.
     */
    public PackColours(PackColours other) {
        this.__isset_bitfield = (byte) 0;
        this.__isset_bitfield = other.__isset_bitfield;
        this.titleColour = other.titleColour;
        this.nameColour = other.nameColour;
        this.priceColour = other.priceColour;
    }

    public PackColours deepCopy() {
        return new PackColours(this);
    }

    /**
     * Clears each bit and zeroes each value, leaving an object equal to a freshly built one.
     */
    public void clear() {
        setTitleColourIsSet(false);
        this.titleColour = 0;
        setNameColourIsSet(false);
        this.nameColour = 0;
        setPriceColourIsSet(false);
        this.priceColour = 0;
    }

    public int getTitleColour() {
        return this.titleColour;
    }

    /**
     * Marks the field present and returns this so setters can be chained.
     */
    public PackColours setTitleColour(int titleColour) {
        this.titleColour = titleColour;
        setTitleColourIsSet(true);
        return this;
    }

    /**
     * Only the presence bit is cleared; the old number stays in titleColour and getTitleColour
     * still returns it.
     */
    public void unsetTitleColour() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetTitleColour() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    /**
     * Used by the scheme readers after assigning the field directly; passing false leaves the
     * stored number untouched.
     */
    public void setTitleColourIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public int getNameColour() {
        return this.nameColour;
    }

    public PackColours setNameColour(int nameColour) {
        this.nameColour = nameColour;
        setNameColourIsSet(true);
        return this;
    }

    public void unsetNameColour() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
    }

    public boolean isSetNameColour() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    public void setNameColourIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
    }

    public int getPriceColour() {
        return this.priceColour;
    }

    public PackColours setPriceColour(int priceColour) {
        this.priceColour = priceColour;
        setPriceColourIsSet(true);
        return this;
    }

    public void unsetPriceColour() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 2);
    }

    public boolean isSetPriceColour() {
        return EncodingUtils.testBit(this.__isset_bitfield, 2);
    }

    public void setPriceColourIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 2, value);
    }

    /**
     * A null value unsets the field; any other value must be an Integer or the cast throws
     * ClassCastException, and a null field makes the switch throw NullPointerException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case TITLE_COLOUR:
                if (value == null) {
                    unsetTitleColour();
                    return;
                } else {
                    setTitleColour(((Integer) value).intValue());
                    return;
                }
            case NAME_COLOUR:
                if (value == null) {
                    unsetNameColour();
                    return;
                } else {
                    setNameColour(((Integer) value).intValue());
                    return;
                }
            case PRICE_COLOUR:
                if (value == null) {
                    unsetPriceColour();
                    return;
                } else {
                    setPriceColour(((Integer) value).intValue());
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Returns the stored number boxed even when the field is unset, so a fresh object yields 0 for
     * each field; check isSet to tell the cases apart.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case TITLE_COLOUR:
                return Integer.valueOf(getTitleColour());
            case NAME_COLOUR:
                return Integer.valueOf(getNameColour());
            case PRICE_COLOUR:
                return Integer.valueOf(getPriceColour());
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Unlike getFieldValue, a null field is rejected with IllegalArgumentException before the
     * switch.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case TITLE_COLOUR:
                return isSetTitleColour();
            case NAME_COLOUR:
                return isSetNameColour();
            case PRICE_COLOUR:
                return isSetPriceColour();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof PackColours) {
            return equals((PackColours) that);
        }
        return false;
    }

    /**
     * A field matches when both sides have it unset, or both have it set with equal values; stored
     * values behind cleared bits are ignored, so an object whose titleColour is 9 but unset equals
     * a fresh one.
     */
    public boolean equals(PackColours that) {
        if (that == null) {
            return false;
        }
        boolean this_present_titleColour = isSetTitleColour();
        boolean that_present_titleColour = that.isSetTitleColour();
        if ((this_present_titleColour || that_present_titleColour) && (!this_present_titleColour || !that_present_titleColour || this.titleColour != that.titleColour)) {
            return false;
        }
        boolean this_present_nameColour = isSetNameColour();
        boolean that_present_nameColour = that.isSetNameColour();
        if ((this_present_nameColour || that_present_nameColour) && (!this_present_nameColour || !that_present_nameColour || this.nameColour != that.nameColour)) {
            return false;
        }
        boolean this_present_priceColour = isSetPriceColour();
        boolean that_present_priceColour = that.isSetPriceColour();
        if (this_present_priceColour || that_present_priceColour) {
            if (!this_present_priceColour || !that_present_priceColour || this.priceColour != that.priceColour) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a list of each field's presence flag, followed by its value only when set, keeping
     * the hash consistent with equals; with only price 4 set the list is [false, false, true, 4].
     */
    public int hashCode() {
        List<Object> list = new ArrayList();
        boolean present_titleColour = isSetTitleColour();
        list.add(Boolean.valueOf(present_titleColour));
        if (present_titleColour) {
            list.add(Integer.valueOf(this.titleColour));
        }
        boolean present_nameColour = isSetNameColour();
        list.add(Boolean.valueOf(present_nameColour));
        if (present_nameColour) {
            list.add(Integer.valueOf(this.nameColour));
        }
        boolean present_priceColour = isSetPriceColour();
        list.add(Boolean.valueOf(present_priceColour));
        if (present_priceColour) {
            list.add(Integer.valueOf(this.priceColour));
        }
        return list.hashCode();
    }

    /**
     * Fields are compared in id order: an unset field sorts before a set one (Boolean false is
     * less than true), then the set values are compared numerically, and the first difference
     * decides; a null other throws NullPointerException at getClass.
     */
    public int compareTo(PackColours other) {
        if (getClass().equals(other.getClass())) {
            int lastComparison = Boolean.valueOf(isSetTitleColour()).compareTo(Boolean.valueOf(other.isSetTitleColour()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetTitleColour()) {
                lastComparison = TBaseHelper.compareTo(this.titleColour, other.titleColour);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetNameColour()).compareTo(Boolean.valueOf(other.isSetNameColour()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetNameColour()) {
                lastComparison = TBaseHelper.compareTo(this.nameColour, other.nameColour);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetPriceColour()).compareTo(Boolean.valueOf(other.isSetPriceColour()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetPriceColour()) {
                lastComparison = TBaseHelper.compareTo(this.priceColour, other.priceColour);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }
        // Only reached for a different runtime class, where the ordering falls back to class
        // names.
        return getClass().getName().compareTo(other.getClass().getName());
    }

    /**
     * Returns null for an id other than 1, 2 or 3.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Lists only set fields, with a comma before every one after the first; with only name 2 and
     * price 3 set the result is "PackColours(nameColour:2, priceColour:3)".
     */
    public String toString() {
        boolean first;
        StringBuilder sb = new StringBuilder("PackColours(");
        if (isSetTitleColour()) {
            sb.append("titleColour:");
            sb.append(this.titleColour);
            first = false;
        } else {
            // first stays true until some field has been printed, so that a leading separator is
            // not written.
            first = true;
        }
        if (isSetNameColour()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("nameColour:");
            sb.append(this.nameColour);
            first = false;
        }
        if (isSetPriceColour()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("priceColour:");
            sb.append(this.priceColour);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * All three fields are optional, so there is nothing to check; the standard scheme still calls
     * this before writing and after reading.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the struct as Thrift compact bytes straight into the object
     * stream, and a TException is rethrown wrapped in IOException.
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
            // Deserialization does not run the constructor, so the presence byte is cleared here
            // before read sets bits for the fields it finds.
            this.__isset_bitfield = (byte) 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    static {
        // Both factories must be registered before read or write runs, since those methods look up
        // the map without a fallback.
        schemes.put(StandardScheme.class, new PackColoursStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PackColoursTupleSchemeFactory());
        optionals = new _Fields[]{_Fields.TITLE_COLOUR, _Fields.NAME_COLOUR, _Fields.PRICE_COLOUR};
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        // Requirement code 2 is Thrift's OPTIONAL and value type 8 is i32, matching the field
        // descriptors.
        tmpMap.put(_Fields.TITLE_COLOUR, new FieldMetaData("titleColour", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.NAME_COLOUR, new FieldMetaData("nameColour", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.PRICE_COLOUR, new FieldMetaData("priceColour", (byte) 2, new FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(PackColours.class, metaDataMap);
    }

    /**
     * A JSON null leaves the field as it was rather than unsetting it; a non-numeric value makes
     * getAsInt throw, and a missing key makes json.get return null, so isJsonNull throws
     * NullPointerException.
     */
    public void parseJson(JsonObject json) {
        // Values are assigned through the setters, which also mark each field as present.
        if (!json.get("titleColour").isJsonNull()) {
            setTitleColour(json.get("titleColour").getAsInt());
        }
        if (!json.get("nameColour").isJsonNull()) {
            setNameColour(json.get("nameColour").getAsInt());
        }
        if (!json.get("priceColour").isJsonNull()) {
            setPriceColour(json.get("priceColour").getAsInt());
        }
    }

    /**
     * The tuple encoding carries no field headers: it writes a 3-bit presence set, then one i32
     * per set field in id order, so reader and writer must agree on field count and order; with
     * title and price set, bits 0 and 2 are written, then two values.
     */
    private static class PackColoursTupleScheme extends TupleScheme<PackColours> {
        @Override
        public void write(TProtocol prot, PackColours struct) throws TException {
            // The cast requires the caller to use a TTupleProtocol; any other protocol throws
            // ClassCastException.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet presentFields = new BitSet();
            if (struct.isSetTitleColour()) {
                presentFields.set(0);
            }
            if (struct.isSetNameColour()) {
                presentFields.set(1);
            }
            if (struct.isSetPriceColour()) {
                presentFields.set(2);
            }
            // The width of 3 must match the readBitSet(3) call in read.
            oprot.writeBitSet(presentFields, 3);
            if (struct.isSetTitleColour()) {
                oprot.writeI32(struct.titleColour);
            }
            if (struct.isSetNameColour()) {
                oprot.writeI32(struct.nameColour);
            }
            if (struct.isSetPriceColour()) {
                oprot.writeI32(struct.priceColour);
            }
        }

        @Override
        public void read(TProtocol prot, PackColours struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Values follow in the same order the writer used, and fields whose bit is clear keep
            // their current value and bit.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.titleColour = iprot.readI32();
                struct.setTitleColourIsSet(true);
            }
            if (incoming.get(1)) {
                struct.nameColour = iprot.readI32();
                struct.setNameColourIsSet(true);
            }
            if (incoming.get(2)) {
                struct.priceColour = iprot.readI32();
                struct.setPriceColourIsSet(true);
            }
        }
    }

    /**
     * Registered under TupleScheme.class; each getScheme call builds a new, stateless scheme.
     */
    private static class PackColoursTupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return createScheme();
        }

        public PackColoursTupleScheme createScheme() {
            return new PackColoursTupleScheme();
        }
    }

    private static class PackColoursStandardScheme extends StandardScheme {
        // Untyped scheme entry points, forwarding to the typed write and read below
        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            writeStruct(oprot, (PackColours) struct);
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            readStruct(iprot, (PackColours) struct);
        }

        public void readStruct(TProtocol iprot, PackColours struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 8) {
                            struct.titleColour = iprot.readI32();
                            struct.setTitleColourIsSet(true);
                            break;
                        }
                        // A known id with an unexpected wire type is skipped instead of being read
                        // as i32, which keeps the stream position correct for the fields that
                        // follow.
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    case 2:
                        if (schemeField.type == 8) {
                            struct.nameColour = iprot.readI32();
                            struct.setNameColourIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    case 3:
                        if (schemeField.type == 8) {
                            struct.priceColour = iprot.readI32();
                            struct.setPriceColourIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                // Runs for stored and skipped fields alike, closing each header before the next
                // readFieldBegin.
                iprot.readFieldEnd();
            }
        }

        /**
         * Only set fields are written, each as header, i32 value and field end, in id order.
         */
        public void writeStruct(TProtocol oprot, PackColours struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(PackColours.STRUCT_DESC);
            if (struct.isSetTitleColour()) {
                oprot.writeFieldBegin(PackColours.TITLE_COLOUR_FIELD_DESC);
                oprot.writeI32(struct.titleColour);
                oprot.writeFieldEnd();
            }
            if (struct.isSetNameColour()) {
                oprot.writeFieldBegin(PackColours.NAME_COLOUR_FIELD_DESC);
                oprot.writeI32(struct.nameColour);
                oprot.writeFieldEnd();
            }
            if (struct.isSetPriceColour()) {
                oprot.writeFieldBegin(PackColours.PRICE_COLOUR_FIELD_DESC);
                oprot.writeI32(struct.priceColour);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the reader's loop in readStruct; without it the reader
            // would keep consuming bytes as field headers.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Registered under StandardScheme.class; like the tuple factory, it returns a new scheme on
     * every call.
     */
    private static class PackColoursStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return createScheme();
        }

        public PackColoursStandardScheme createScheme() {
            return new PackColoursStandardScheme();
        }
    }

    /**
     * Maps each field to its Thrift id and its name, for lookups in either direction.
     */
    public enum _Fields implements TFieldIdEnum {
        TITLE_COLOUR((short) 1, "titleColour"),
        NAME_COLOUR((short) 2, "nameColour"),
        PRICE_COLOUR((short) 3, "priceColour");

        /**
         * Filled by the static block below, which runs after the enum constants exist, so every
         * constant is indexed by its field name.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final short _thriftId;
        private final String _fieldName;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Unknown ids yield null, which fieldForId passes on unchanged.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return TITLE_COLOUR;
                case 2:
                    return NAME_COLOUR;
                case 3:
                    return PRICE_COLOUR;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but an unknown id throws, for example "Field 7 doesn't
         * exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields field = findByThriftId(fieldId);
            if (field == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return field;
        }

        /**
         * Exact, case-sensitive HashMap lookup; an unknown name returns null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }
}
