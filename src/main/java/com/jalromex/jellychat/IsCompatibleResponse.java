/*
 * Defines a Thrift message carrying one required boolean, `isCompatible`, with field id 1. Reading
 * and writing go through `read` and `write`, which look up a scheme factory by the protocol's
 * scheme class. That choice gives either the tagged standard encoding or the bare tuple encoding.
 * Bit 0 of `__isset_bitfield` records whether the value was assigned; it drives `compareTo` and
 * the required-field check at the end of a standard read. Java serialization is routed through the
 * same Thrift code using the compact protocol.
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
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class IsCompatibleResponse implements Serializable, Cloneable, Comparable<IsCompatibleResponse>, TBase<IsCompatibleResponse, IsCompatibleResponse._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("IsCompatibleResponse");
    /**
     * The type byte 2 is Thrift's boolean type and the short 1 is the field id; the standard
     * scheme writes this header before the value.
     */
    private static final TField IS_COMPATIBLE_FIELD_DESC = new TField("isCompatible", (byte)2, (short)1);
    /**
     * Filled once in the static initializer with one factory per scheme class; `read` and `write`
     * fail with a NullPointerException for a protocol whose scheme class is not a key here.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    public boolean isCompatible;
    /**
     * Only bit 0 is used: it is set when `isCompatible` has been assigned, since a primitive
     * boolean cannot show absence by itself.
     */
    private byte __isset_bitfield = (byte)0;
    public static final Map<IsCompatibleResponse._Fields, FieldMetaData> metaDataMap;

    public IsCompatibleResponse() {
    }

    /**
     * Marks the field as set, so an object built here passes the required check after a round trip
     * through the standard scheme.
     */
    public IsCompatibleResponse(boolean isCompatible) {
        this();
        this.isCompatible = isCompatible;
        this.setIsCompatibleIsSet(true);
    }

    public IsCompatibleResponse(IsCompatibleResponse other) {
        // Copies the isset bit as well as the value, so a copy of an unset object stays unset.
        this.__isset_bitfield = other.__isset_bitfield;
        this.isCompatible = other.isCompatible;
    }

    public IsCompatibleResponse deepCopy() {
        IsCompatibleResponse retval = new IsCompatibleResponse(this);
        return retval;
    }

    /**
     * Resets to the same state as the no-argument constructor: flag cleared and value false.
     */
    public void clear() {
        this.setIsCompatibleIsSet(false);
        this.isCompatible = false;
    }

    public boolean isIsCompatible() {
        return this.isCompatible;
    }

    public IsCompatibleResponse setIsCompatible(boolean isCompatible) {
        this.isCompatible = isCompatible;
        this.setIsCompatibleIsSet(true);
        return this;
    }

    public void unsetIsCompatible() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetIsCompatible() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public void setIsCompatibleIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    /**
     * Passing null clears only the isset bit and leaves the stored boolean as it was; a non-null
     * value must be a Boolean or the cast throws.
     */
    public void setFieldValue(IsCompatibleResponse._Fields field, Object value) {
        switch(field) {
        case IS_COMPATIBLE:
            if(value == null) {
                this.unsetIsCompatible();
            } else {
                this.setIsCompatible(((Boolean)value).booleanValue());
            }
        default:
        }
    }

    /**
     * Returns the stored boolean even when the isset bit is clear, so an unset field reads back as
     * false.
     */
    public Object getFieldValue(IsCompatibleResponse._Fields field) {
        switch(field) {
        case IS_COMPATIBLE:
            return Boolean.valueOf(this.isIsCompatible());
        default:
            throw new IllegalStateException();
        }
    }

    public boolean isSet(IsCompatibleResponse._Fields field) {
        if(field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
            case IS_COMPATIBLE:
                return this.isSetIsCompatible();
            default:
                throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        return that == null?false:(that instanceof IsCompatibleResponse?this.equals((IsCompatibleResponse)that):false);
    }

    /**
     * Compares only the boolean and ignores the isset bits, so an unset object equals a set object
     * holding false.
     */
    public boolean equals(IsCompatibleResponse that) {
        return that == null?false:this.isCompatible == that.isCompatible;
    }

    /**
     * The hash is built from the list [true, isCompatible]. The isset bit is left out, which keeps
     * it consistent with `equals`.
     */
    public int hashCode() {
        ArrayList list = new ArrayList();
        boolean present_isCompatible = true;
        list.add(Boolean.valueOf(present_isCompatible));
        if(present_isCompatible) {
            list.add(Boolean.valueOf(this.isCompatible));
        }

        return list.hashCode();
    }

    /**
     * Objects of different runtime classes order by class name. Otherwise an unset object sorts
     * before a set one, because false orders before true, and two set objects order false before
     * true by value.
     */
    public int compareTo(IsCompatibleResponse other) {
        if(!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetIsCompatible()).compareTo(Boolean.valueOf(other.isSetIsCompatible()));
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetIsCompatible()) {
                    lastComparison = TBaseHelper.compareTo(this.isCompatible, other.isCompatible);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }
        }
    }

    /**
     * Returns null rather than throwing for an id other than 1.
     */
    public IsCompatibleResponse._Fields fieldForId(int fieldId) {
        return IsCompatibleResponse._Fields.findByThriftId(fieldId);
    }

    /**
     * The protocol's scheme class picks the standard or tuple reader from `schemes`; the reader
     * fills this object in place.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Uses the same lookup as `read`, so a given protocol always writes and reads with the same
     * scheme.
     */
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("IsCompatibleResponse(");
        sb.append("isCompatible:");
        sb.append(this.isCompatible);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks; the required-field check is done only inside the standard scheme's `read`.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the struct in the Thrift compact format instead of the default
     * field-by-field form; any TException becomes an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Clears the isset bit before decoding, so the required check depends only on what the
            // stream contains.
            this.__isset_bitfield = 0;
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        schemes = new HashMap();
        schemes.put(StandardScheme.class, new IsCompatibleResponse.IsCompatibleResponseStandardSchemeFactory());
        schemes.put(TupleScheme.class, new IsCompatibleResponse.IsCompatibleResponseTupleSchemeFactory());
        EnumMap tmpMap = new EnumMap(IsCompatibleResponse._Fields.class);
        // Requirement type 1 marks the field as required in Thrift metadata, and value type 2 is
        // boolean.
        tmpMap.put(IsCompatibleResponse._Fields.IS_COMPATIBLE, new FieldMetaData("isCompatible", (byte)1, new FieldValueMetaData((byte)2)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata globally under this class, so Thrift utilities can look up the
        // field descriptions by class.
        FieldMetaData.addStructMetaDataMap(IsCompatibleResponse.class, metaDataMap);
    }

    public static enum _Fields implements TFieldIdEnum {
        IS_COMPATIBLE((short)1, "isCompatible");

        /**
         * Filled by the enum's static block, which runs after the constants exist; `findByName`
         * returns null for an unknown name.
         */
        private static final Map<String, IsCompatibleResponse._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        public static IsCompatibleResponse._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
            case 1:
                return IS_COMPATIBLE;
            default:
                return null;
            }
        }

        /**
         * Wraps `findByThriftId` for callers that treat an unknown id as an error; for example, id
         * 5 gives "Field 5 doesn't exist!".
         */
        public static IsCompatibleResponse._Fields findByThriftIdOrThrow(int fieldId) {
            IsCompatibleResponse._Fields fields = findByThriftId(fieldId);
            if(fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            } else {
                return fields;
            }
        }

        public static IsCompatibleResponse._Fields findByName(String name) {
            return (IsCompatibleResponse._Fields)byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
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
            for(IsCompatibleResponse._Fields field : EnumSet.allOf(IsCompatibleResponse._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }

    private static class IsCompatibleResponseTupleSchemeFactory implements SchemeFactory {
        private IsCompatibleResponseTupleSchemeFactory() {
        }

        public IsCompatibleResponse.IsCompatibleResponseTupleScheme getScheme() {
            return new IsCompatibleResponse.IsCompatibleResponseTupleScheme();
        }
    }

    private static class IsCompatibleResponseTupleScheme extends TupleScheme<IsCompatibleResponse> {
        private IsCompatibleResponseTupleScheme() {
        }

        /**
         * The tuple form writes only the raw boolean, with no field header and no isset marker,
         * because a required field is always present.
         */
        public void write(TProtocol prot, IsCompatibleResponse struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            oprot.writeBool(struct.isCompatible);
        }

        public void read(TProtocol prot, IsCompatibleResponse struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Reading always marks the field set, since the tuple form has no way to encode
            // absence.
            struct.isCompatible = iprot.readBool();
            struct.setIsCompatibleIsSet(true);
        }
    }

    private static class IsCompatibleResponseStandardSchemeFactory implements SchemeFactory {
        private IsCompatibleResponseStandardSchemeFactory() {
        }

        public IsCompatibleResponse.IsCompatibleResponseStandardScheme getScheme() {
            return new IsCompatibleResponse.IsCompatibleResponseStandardScheme();
        }
    }

    private static class IsCompatibleResponseStandardScheme extends StandardScheme<IsCompatibleResponse> {
        private IsCompatibleResponseStandardScheme() {
        }

        /**
         * Reads field headers until the stop marker, whose type is 0. It then checks that field 1
         * was seen.
         */
        public void read(TProtocol iprot, IsCompatibleResponse struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if(schemeField.type == 0) {
                    iprot.readStructEnd();
                    // The isset bit is set only when field 1 arrives with boolean type. For
                    // example, field 1 sent as a string is skipped and this check then throws.
                    if(!struct.isSetIsCompatible()) {
                        throw new TProtocolException("Required field \'isCompatible\' was not found in serialized data! Struct: " + this.toString());
                    }

                    struct.validate();
                    return;
                }

                // Unknown field ids are skipped rather than rejected, so data written by a schema
                // with extra fields still reads.
                switch(schemeField.id) {
                case 1:
                    if(schemeField.type == 2) {
                        struct.isCompatible = iprot.readBool();
                        struct.setIsCompatibleIsSet(true);
                    } else {
                        // A field 1 with a type other than boolean is skipped over instead of
                        // being read as the wrong type.
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Runs after every field, whether it was read or skipped, to keep the protocol's
                // field framing in step.
                iprot.readFieldEnd();
            }
        }

        /**
         * Always writes field 1, even when its isset bit is clear; an unset object is therefore
         * sent with the value false.
         */
        public void write(TProtocol oprot, IsCompatibleResponse struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(IsCompatibleResponse.STRUCT_DESC);
            oprot.writeFieldBegin(IsCompatibleResponse.IS_COMPATIBLE_FIELD_DESC);
            oprot.writeBool(struct.isCompatible);
            oprot.writeFieldEnd();
            // The stop marker ends the field list; `read` depends on it to leave its loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
