/*
 * Holds four optional boolean flags as a Thrift struct. Each flag has a matching "set" bit, and
 * all four bits live in one byte, so an unassigned flag can be told apart from one assigned false.
 * Setters store the value and raise its bit, and the unset methods only drop the bit. Equality,
 * hashing, ordering, toString and both wire formats check those bits first and ignore the stored
 * value of an unset flag. Reading and writing pick a codec from a static map keyed by the
 * protocol's scheme class: the standard codec writes tagged fields by id, and the tuple codec
 * writes a four-bit presence mask followed by the present values.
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
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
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

public class ModerationOrStoreAlternativeResult
        implements Serializable, Cloneable, Comparable<ModerationOrStoreAlternativeResult>, TBase<ModerationOrStoreAlternativeResult, ModerationOrStoreAlternativeResult._Fields> {
    /**
     * Struct name handed to writeStructBegin by the standard codec when it opens the struct on the
     * wire.
     */
    private static final TStruct STRUCT_DESC = new TStruct("ModerationOrStoreAlternativeResult");

    /**
     * Each descriptor pairs a field name with its wire type and id. Ids 1 to 4 must match the
     * _Fields constants and the case labels in the standard reader, or written fields would be
     * skipped when read back.
     */
    private static final TField IS_IN_PREMOD_FIELD_DESC = new TField("isInPremod", TType.BOOL, (short)1);
    private static final TField IS_DUPLICATE_FIELD_DESC = new TField("isDuplicate", TType.BOOL, (short)2);
    private static final TField IS_INAPPROPRIATE_FIELD_DESC = new TField("isInappropriate", TType.BOOL, (short)3);
    private static final TField PARENT_UNAVAILABLE_FIELD_DESC = new TField("parentUnavailable", TType.BOOL, (short)4);

    /**
     * Read and write look up iprot.getScheme() in this map. A protocol whose scheme is neither
     * StandardScheme nor TupleScheme finds no entry, and the call then fails with a
     * NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new ModerationOrStoreAlternativeResultStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ModerationOrStoreAlternativeResultTupleSchemeFactory());
    }

    /**
     * These public fields can be assigned directly, but a direct assignment does not raise the
     * isset bit. The value is then left out of writes, equals, hashCode and toString until the
     * matching setter or setXIsSet(true) is called.
     */
    public boolean isInPremod; // optional
    public boolean isDuplicate; // optional
    public boolean isInappropriate; // optional
    public boolean parentUnavailable; // optional

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        IS_IN_PREMOD((short)1, "isInPremod"),
        IS_DUPLICATE((short)2, "isDuplicate"),
        IS_INAPPROPRIATE((short)3, "isInappropriate"),
        PARENT_UNAVAILABLE((short)4, "parentUnavailable");

        /**
         * Filled once from every constant in the static block below. findByName returns null for
         * any name not listed, and also for null.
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
            // Switches on the numeric wire id. Any id outside 1 to 4 falls to default and returns
            // null, and fieldForId passes that null on unchanged.
            switch(fieldId) {
                case 1: // IS_IN_PREMOD
                    return IS_IN_PREMOD;
                case 2: // IS_DUPLICATE
                    return IS_DUPLICATE;
                case 3: // IS_INAPPROPRIATE
                    return IS_INAPPROPRIATE;
                case 4: // PARENT_UNAVAILABLE
                    return PARENT_UNAVAILABLE;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            // Turns the null for an unknown id into an exception; for example, id 5 gives "Field 5
            // doesn't exist!".
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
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
    private static final int __ISINPREMOD_ISSET_ID = 0;
    /**
     * These are bit positions within __isset_bitfield, one per flag, so all four use the low four
     * bits of the byte. For example, with isInPremod and isInappropriate set, bits 0 and 2 are on
     * and the byte is 5.
     */
    private static final int __ISDUPLICATE_ISSET_ID = 1;
    private static final int __ISINAPPROPRIATE_ISSET_ID = 2;
    private static final int __PARENTUNAVAILABLE_ISSET_ID = 3;
    /**
     * Starts at zero, so a new instance reports every flag as unset even though each boolean
     * already holds false.
     */
    private byte __isset_bitfield = 0;
    /**
     * Lists all four fields as optional; no method in this class reads it.
     */
    private static final _Fields optionals[] = {_Fields.IS_IN_PREMOD,_Fields.IS_DUPLICATE,_Fields.IS_INAPPROPRIATE,_Fields.PARENT_UNAVAILABLE};
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // EnumMap keeps its entries in _Fields declaration order. The read-only view is then
        // registered with FieldMetaData so that the metadata can be looked up by this class.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.IS_IN_PREMOD, new FieldMetaData("isInPremod", TFieldRequirementType.OPTIONAL, 
            new FieldValueMetaData(TType.BOOL)));
        tmpMap.put(_Fields.IS_DUPLICATE, new FieldMetaData("isDuplicate", TFieldRequirementType.OPTIONAL, 
            new FieldValueMetaData(TType.BOOL)));
        tmpMap.put(_Fields.IS_INAPPROPRIATE, new FieldMetaData("isInappropriate", TFieldRequirementType.OPTIONAL, 
            new FieldValueMetaData(TType.BOOL)));
        tmpMap.put(_Fields.PARENT_UNAVAILABLE, new FieldMetaData("parentUnavailable", TFieldRequirementType.OPTIONAL, 
            new FieldValueMetaData(TType.BOOL)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ModerationOrStoreAlternativeResult.class, metaDataMap);
    }

    public ModerationOrStoreAlternativeResult() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public ModerationOrStoreAlternativeResult(ModerationOrStoreAlternativeResult other) {
        // Copying the bitfield byte carries over which flags are set, so an unset flag stays unset
        // in the copy. Every field is a primitive, so the copy shares no state with the original.
        __isset_bitfield = other.__isset_bitfield;
        this.isInPremod = other.isInPremod;
        this.isDuplicate = other.isDuplicate;
        this.isInappropriate = other.isInappropriate;
        this.parentUnavailable = other.parentUnavailable;
    }

    @Override
    public ModerationOrStoreAlternativeResult deepCopy() {
        return new ModerationOrStoreAlternativeResult(this);
    }

    @Override
    public void clear() {
        // Drops each isset bit and resets each value to false, which leaves the instance in the
        // same state as one made by the no-argument constructor.
        setIsInPremodIsSet(false);
        this.isInPremod = false;
        setIsDuplicateIsSet(false);
        this.isDuplicate = false;
        setIsInappropriateIsSet(false);
        this.isInappropriate = false;
        setParentUnavailableIsSet(false);
        this.parentUnavailable = false;
    }

    public boolean isIsInPremod() {
        return this.isInPremod;
    }

    /**
     * Returns this so calls can chain. For example,
     * setIsDuplicate(true).setParentUnavailable(false) leaves two flags set, the second holding
     * false.
     */
    public ModerationOrStoreAlternativeResult setIsInPremod(boolean isInPremod) {
        this.isInPremod = isInPremod;
        setIsInPremodIsSet(true);
        return this;
    }

    /**
     * Clears only the isset bit and leaves the boolean as it was. Code that checks isSetIsInPremod
     * then treats the flag as absent, while isIsInPremod still returns the old value.
     */
    public void unsetIsInPremod() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISINPREMOD_ISSET_ID);
    }

    /** Returns true if field isInPremod is set (has been assigned a value) and false otherwise */
    public boolean isSetIsInPremod() {
        return EncodingUtils.testBit(__isset_bitfield, __ISINPREMOD_ISSET_ID);
    }

    public void setIsInPremodIsSet(boolean value) {
        // setBit turns bit 0 on or off according to value and returns a new byte, which must be
        // stored back into the field for the change to take effect.
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISINPREMOD_ISSET_ID, value);
    }

    public boolean isIsDuplicate() {
        return this.isDuplicate;
    }

    /**
     * Follows the same pattern as setIsInPremod, using bit 1 of the bitfield for its set state.
     */
    public ModerationOrStoreAlternativeResult setIsDuplicate(boolean isDuplicate) {
        this.isDuplicate = isDuplicate;
        setIsDuplicateIsSet(true);
        return this;
    }

    public void unsetIsDuplicate() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISDUPLICATE_ISSET_ID);
    }

    /** Returns true if field isDuplicate is set (has been assigned a value) and false otherwise */
    public boolean isSetIsDuplicate() {
        return EncodingUtils.testBit(__isset_bitfield, __ISDUPLICATE_ISSET_ID);
    }

    public void setIsDuplicateIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISDUPLICATE_ISSET_ID, value);
    }

    public boolean isIsInappropriate() {
        return this.isInappropriate;
    }

    /**
     * Follows the same pattern, using bit 2 for its set state.
     */
    public ModerationOrStoreAlternativeResult setIsInappropriate(boolean isInappropriate) {
        this.isInappropriate = isInappropriate;
        setIsInappropriateIsSet(true);
        return this;
    }

    public void unsetIsInappropriate() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISINAPPROPRIATE_ISSET_ID);
    }

    /** Returns true if field isInappropriate is set (has been assigned a value) and false otherwise */
    public boolean isSetIsInappropriate() {
        return EncodingUtils.testBit(__isset_bitfield, __ISINAPPROPRIATE_ISSET_ID);
    }

    public void setIsInappropriateIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISINAPPROPRIATE_ISSET_ID, value);
    }

    public boolean isParentUnavailable() {
        return this.parentUnavailable;
    }

    /**
     * Follows the same pattern, using bit 3 for its set state.
     */
    public ModerationOrStoreAlternativeResult setParentUnavailable(boolean parentUnavailable) {
        this.parentUnavailable = parentUnavailable;
        setParentUnavailableIsSet(true);
        return this;
    }

    public void unsetParentUnavailable() {
        __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PARENTUNAVAILABLE_ISSET_ID);
    }

    /** Returns true if field parentUnavailable is set (has been assigned a value) and false otherwise */
    public boolean isSetParentUnavailable() {
        return EncodingUtils.testBit(__isset_bitfield, __PARENTUNAVAILABLE_ISSET_ID);
    }

    public void setParentUnavailableIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PARENTUNAVAILABLE_ISSET_ID, value);
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case IS_IN_PREMOD:
            if (value == null) {
                unsetIsInPremod();
            } else {
                setIsInPremod((Boolean)value);
            }
            break;

        case IS_DUPLICATE:
            if (value == null) {
                unsetIsDuplicate();
            } else {
                setIsDuplicate((Boolean)value);
            }
            break;

        case IS_INAPPROPRIATE:
            if (value == null) {
                unsetIsInappropriate();
            } else {
                setIsInappropriate((Boolean)value);
            }
            break;

        case PARENT_UNAVAILABLE:
            if (value == null) {
                unsetParentUnavailable();
            } else {
                setParentUnavailable((Boolean)value);
            }
            break;

        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case IS_IN_PREMOD:
            return Boolean.valueOf(isIsInPremod());

        case IS_DUPLICATE:
            return Boolean.valueOf(isIsDuplicate());

        case IS_INAPPROPRIATE:
            return Boolean.valueOf(isIsInappropriate());

        case PARENT_UNAVAILABLE:
            return Boolean.valueOf(isParentUnavailable());

        }
        // Reached only if no case matches. All four constants have a case, and switching on a null
        // field throws NullPointerException before this line runs.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    @Override
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case IS_IN_PREMOD:
            return isSetIsInPremod();
        case IS_DUPLICATE:
            return isSetIsDuplicate();
        case IS_INAPPROPRIATE:
            return isSetIsInappropriate();
        case PARENT_UNAVAILABLE:
            return isSetParentUnavailable();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Passes instances of this class, subclasses included, to the typed overload; any other
        // object compares unequal.
        if (that == null)
            return false;
        if (that instanceof ModerationOrStoreAlternativeResult)
            return this.equals((ModerationOrStoreAlternativeResult)that);
        return false;
    }

    public boolean equals(ModerationOrStoreAlternativeResult that) {
        if (that == null)
            return false;

        // For each flag, if either side has it set, then both sides must have it set and must hold
        // the same value. If neither side has it set, the stored values are not compared. So two
        // objects whose isDuplicate holds different values after unsetIsDuplicate still compare
        // equal on that flag.
        boolean this_present_isInPremod = true && this.isSetIsInPremod();
        boolean that_present_isInPremod = true && that.isSetIsInPremod();
        if (this_present_isInPremod || that_present_isInPremod) {
            if (!(this_present_isInPremod && that_present_isInPremod))
                return false;
            if (this.isInPremod != that.isInPremod)
                return false;
        }

        boolean this_present_isDuplicate = true && this.isSetIsDuplicate();
        boolean that_present_isDuplicate = true && that.isSetIsDuplicate();
        if (this_present_isDuplicate || that_present_isDuplicate) {
            if (!(this_present_isDuplicate && that_present_isDuplicate))
                return false;
            if (this.isDuplicate != that.isDuplicate)
                return false;
        }

        boolean this_present_isInappropriate = true && this.isSetIsInappropriate();
        boolean that_present_isInappropriate = true && that.isSetIsInappropriate();
        if (this_present_isInappropriate || that_present_isInappropriate) {
            if (!(this_present_isInappropriate && that_present_isInappropriate))
                return false;
            if (this.isInappropriate != that.isInappropriate)
                return false;
        }

        boolean this_present_parentUnavailable = true && this.isSetParentUnavailable();
        boolean that_present_parentUnavailable = true && that.isSetParentUnavailable();
        if (this_present_parentUnavailable || that_present_parentUnavailable) {
            if (!(this_present_parentUnavailable && that_present_parentUnavailable))
                return false;
            if (this.parentUnavailable != that.parentUnavailable)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Builds a list holding each flag's presence, followed by its value only when set, then
        // hashes the list. This matches equals, which ignores unset values. Example: with only
        // isDuplicate set to true, the list is [false, true, true, false, false].
        List<Object> list = new ArrayList<Object>();

        boolean present_isInPremod = true && (isSetIsInPremod());
        list.add(present_isInPremod);
        if (present_isInPremod)
            list.add(isInPremod);

        boolean present_isDuplicate = true && (isSetIsDuplicate());
        list.add(present_isDuplicate);
        if (present_isDuplicate)
            list.add(isDuplicate);

        boolean present_isInappropriate = true && (isSetIsInappropriate());
        list.add(present_isInappropriate);
        if (present_isInappropriate)
            list.add(isInappropriate);

        boolean present_parentUnavailable = true && (isSetParentUnavailable());
        list.add(present_parentUnavailable);
        if (present_parentUnavailable)
            list.add(parentUnavailable);

        return list.hashCode();
    }

    @Override
    public int compareTo(ModerationOrStoreAlternativeResult other) {
        // Objects of different runtime classes are ordered by class name, so instances of
        // unrelated subclasses can still be compared.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Each flag is compared first by presence, then by value when both sides have it set, and
        // the first difference decides. Unset sorts before set, because Boolean false orders
        // before true; for example, if only the other object has isInPremod set, the result is
        // negative.
        lastComparison = Boolean.valueOf(isSetIsInPremod()).compareTo(other.isSetIsInPremod());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsInPremod()) {
            lastComparison = TBaseHelper.compareTo(this.isInPremod, other.isInPremod);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIsDuplicate()).compareTo(other.isSetIsDuplicate());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsDuplicate()) {
            lastComparison = TBaseHelper.compareTo(this.isDuplicate, other.isDuplicate);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIsInappropriate()).compareTo(other.isSetIsInappropriate());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsInappropriate()) {
            lastComparison = TBaseHelper.compareTo(this.isInappropriate, other.isInappropriate);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetParentUnavailable()).compareTo(other.isSetParentUnavailable());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetParentUnavailable()) {
            lastComparison = TBaseHelper.compareTo(this.parentUnavailable, other.parentUnavailable);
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
        // Looks up the factory for the protocol's scheme and decodes into this instance. The
        // factories build a new codec object on each getScheme call.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Lists only the set flags, separated by ", ". For example,
        // "ModerationOrStoreAlternativeResult(isDuplicate:true, parentUnavailable:false)"; with no
        // flag set, the output is "ModerationOrStoreAlternativeResult()".
        StringBuilder sb = new StringBuilder("ModerationOrStoreAlternativeResult(");
        boolean first = true;

        if (isSetIsInPremod()) {
            sb.append("isInPremod:");
            sb.append(this.isInPremod);
            first = false;
        }
        if (isSetIsDuplicate()) {
            if (!first) sb.append(", ");
            sb.append("isDuplicate:");
            sb.append(this.isDuplicate);
            first = false;
        }
        if (isSetIsInappropriate()) {
            if (!first) sb.append(", ");
            sb.append("isInappropriate:");
            sb.append(this.isInappropriate);
            first = false;
        }
        if (isSetParentUnavailable()) {
            if (!first) sb.append(", ");
            sb.append("parentUnavailable:");
            sb.append(this.parentUnavailable);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * With no required fields there is nothing to check. The standard codec still calls it before
     * writing and after reading.
     */
    public void validate() throws TException {
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // Java serialization writes the struct with the compact protocol over the object
            // stream instead of the default field format. Any TException is rethrown wrapped in an
            // IOException.
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
            __isset_bitfield = 0;
            // Decodes the compact form written by writeObject. Only flags present in the stream
            // get their bits raised, and the rest stay unset after the reset above.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Each getScheme call returns a new instance of the standard codec, which holds no fields.
     */
    private static class ModerationOrStoreAlternativeResultStandardSchemeFactory implements SchemeFactory {
        public ModerationOrStoreAlternativeResultStandardScheme createScheme() {
            return new ModerationOrStoreAlternativeResultStandardScheme();
        }

        @Override
        public IScheme getScheme() {
            return createScheme();
        }
    }

    private static class ModerationOrStoreAlternativeResultStandardScheme extends StandardScheme<ModerationOrStoreAlternativeResult> {

        @Override
        public void read(TProtocol iprot, ModerationOrStoreAlternativeResult struct) throws TException {
            TField schemeField;
            // Reads fields until the STOP marker, taking them in whatever order they arrive. Each
            // known id is accepted only when its wire type is BOOL.
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) { 
                    break;
                }
                switch (schemeField.id) {
                    case 1: // IS_IN_PREMOD
                        // A known id with a different wire type is skipped instead of raising an
                        // error, so that flag keeps its earlier state.
                        if (schemeField.type == TType.BOOL) {
                            struct.isInPremod = iprot.readBool();
                            struct.setIsInPremodIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // IS_DUPLICATE
                        if (schemeField.type == TType.BOOL) {
                            struct.isDuplicate = iprot.readBool();
                            struct.setIsDuplicateIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // IS_INAPPROPRIATE
                        if (schemeField.type == TType.BOOL) {
                            struct.isInappropriate = iprot.readBool();
                            struct.setIsInappropriateIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // PARENT_UNAVAILABLE
                        if (schemeField.type == TType.BOOL) {
                            struct.parentUnavailable = iprot.readBool();
                            struct.setParentUnavailableIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids are skipped over by type, so a stream with extra fields still
                    // decodes the four flags it has.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // The loop does not clear flags first, so any flag missing from the stream keeps
                // whatever value and bit the struct already had.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, ModerationOrStoreAlternativeResult struct) throws TException {
            // Validation runs before any bytes are written, so a failure leaves the output
            // untouched.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Unset flags are left out of the output entirely, so a reader sees them as absent
            // rather than false.
            if (struct.isSetIsInPremod()) {
                oprot.writeFieldBegin(IS_IN_PREMOD_FIELD_DESC);
                oprot.writeBool(struct.isInPremod);
                oprot.writeFieldEnd();
            }
            if (struct.isSetIsDuplicate()) {
                oprot.writeFieldBegin(IS_DUPLICATE_FIELD_DESC);
                oprot.writeBool(struct.isDuplicate);
                oprot.writeFieldEnd();
            }
            if (struct.isSetIsInappropriate()) {
                oprot.writeFieldBegin(IS_INAPPROPRIATE_FIELD_DESC);
                oprot.writeBool(struct.isInappropriate);
                oprot.writeFieldEnd();
            }
            if (struct.isSetParentUnavailable()) {
                oprot.writeFieldBegin(PARENT_UNAVAILABLE_FIELD_DESC);
                oprot.writeBool(struct.parentUnavailable);
                oprot.writeFieldEnd();
            }
            // The stop marker ends the field list; the reader's loop waits for it to break out.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Supplies the tuple codec, which is chosen when the protocol reports TupleScheme; each
     * getScheme call creates a new instance.
     */
    private static class ModerationOrStoreAlternativeResultTupleSchemeFactory implements SchemeFactory {
        public ModerationOrStoreAlternativeResultTupleScheme createScheme() {
            return new ModerationOrStoreAlternativeResultTupleScheme();
        }

        @Override
        public IScheme getScheme() {
            return createScheme();
        }
    }

    private static class ModerationOrStoreAlternativeResultTupleScheme extends TupleScheme<ModerationOrStoreAlternativeResult> {

        @Override
        public void write(TProtocol prot, ModerationOrStoreAlternativeResult struct) throws TException {
            // This cast needs a TTupleProtocol, and any other protocol passed here throws
            // ClassCastException.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i of the mask marks flag i as present, in the same order as the isset ids. For
            // example, if only isDuplicate and parentUnavailable are set, bits 1 and 3 are on.
            BitSet optionals = new BitSet();
            if (struct.isSetIsInPremod()) {
                optionals.set(0);
            }
            if (struct.isSetIsDuplicate()) {
                optionals.set(1);
            }
            if (struct.isSetIsInappropriate()) {
                optionals.set(2);
            }
            if (struct.isSetParentUnavailable()) {
                optionals.set(3);
            }
            // Writes the four-bit mask, then the values of the present flags in field order. No
            // field ids or types are written, so the reader must use the same count and order.
            oprot.writeBitSet(optionals, 4);
            if (struct.isSetIsInPremod()) {
                oprot.writeBool(struct.isInPremod);
            }
            if (struct.isSetIsDuplicate()) {
                oprot.writeBool(struct.isDuplicate);
            }
            if (struct.isSetIsInappropriate()) {
                oprot.writeBool(struct.isInappropriate);
            }
            if (struct.isSetParentUnavailable()) {
                oprot.writeBool(struct.parentUnavailable);
            }
        }

        @Override
        public void read(TProtocol prot, ModerationOrStoreAlternativeResult struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same four-bit mask, then takes one bool per set bit in the writer's order.
            // A different order would put values into the wrong flags.
            BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                struct.isInPremod = iprot.readBool();
                struct.setIsInPremodIsSet(true);
            }
            if (incoming.get(1)) {
                struct.isDuplicate = iprot.readBool();
                struct.setIsDuplicateIsSet(true);
            }
            if (incoming.get(2)) {
                struct.isInappropriate = iprot.readBool();
                struct.setIsInappropriateIsSet(true);
            }
            // Flags missing from the mask are left untouched, because this reader never clears a
            // bit.
            if (incoming.get(3)) {
                struct.parentUnavailable = iprot.readBool();
                struct.setParentUnavailableIsSet(true);
            }
        }
    }

}
