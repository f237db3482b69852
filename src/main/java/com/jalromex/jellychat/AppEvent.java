/*
 * Holds one application event as a Thrift struct with three fields: a nested AppEventId (field id
 * 1), a 64-bit timestamp (id 2) and a nested EventUpdates (id 3). Reading and writing go through a
 * scheme picked by the key the protocol reports. The standard scheme writes tagged fields and
 * skips unknown ones, while the tuple scheme writes the three values in a fixed order with no
 * tags. The object fields count as present when they are non-null, but the primitive timestamp
 * keeps its presence in bit 0 of a bitfield. Java serialization is routed through the compact
 * protocol, and _Fields lets generic code reach each field by id or name.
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
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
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

public class AppEvent implements Serializable, Cloneable, Comparable<AppEvent>, TBase<AppEvent, AppEvent._Fields> {
    /**
     * Bit index in __isset_bitfield that records whether timestamp was assigned; the timestamp
     * accessors below pass the literal 0, which is the same position.
     */
    private static final int __TIMESTAMP_ISSET_ID = 0;
    private static final TStruct STRUCT_DESC = new TStruct("AppEvent");
    /**
     * The byte values are Thrift type codes (12 for a struct, 10 for a 64-bit integer). The shorts
     * are the wire field ids that the standard read switch and _Fields.findByThriftId match on.
     */
    private static final TField EVENT_ID_FIELD_DESC = new TField("eventId", (byte) 12, (short) 1);
    private static final TField TIMESTAMP_FIELD_DESC = new TField("timestamp", (byte) 10, (short) 2);
    private static final TField EVENT_UPDATES_FIELD_DESC = new TField("eventUpdates", (byte) 12, (short) 3);
    /**
     * Keyed by the scheme class a protocol returns from getScheme(), so read and write can choose
     * the tagged standard encoding or the compact tuple encoding.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * A long cannot be null, so bit 0 here is the only record of whether timestamp was set;
     * eventId and eventUpdates use null for absence instead.
     */
    private byte __isset_bitfield;
    public AppEventId eventId;
    public long timestamp;
    public EventUpdates eventUpdates;
    static {
        schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
        schemes.put(StandardScheme.class, new AppEventStandardSchemeFactory());
        schemes.put(TupleScheme.class, new AppEventTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Requirement byte 1 is Thrift's REQUIRED level, so all three fields are declared required
        // in the metadata that generic tooling reads.
        tmpMap.put(_Fields.EVENT_ID, new FieldMetaData("eventId", (byte) 1, new StructMetaData((byte) 12, AppEventId.class)));
        tmpMap.put(_Fields.TIMESTAMP, new FieldMetaData("timestamp", (byte) 1, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.EVENT_UPDATES, new FieldMetaData("eventUpdates", (byte) 1, new StructMetaData((byte) 12, EventUpdates.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the field metadata under AppEvent.class in Thrift's global registry, so code
        // that holds only the class can look the fields up.
        FieldMetaData.addStructMetaDataMap(AppEvent.class, metaDataMap);
    }
    
    public AppEvent() {
        this.__isset_bitfield = 0;
    }
    
    /**
     * Deep copy: the nested structs are rebuilt through their own copy constructors, and the
     * timestamp's value and set bit are carried over as they are. A null eventId or eventUpdates
     * in the source stays null here.
     */
    public AppEvent(AppEvent other) {
        this.__isset_bitfield = 0;
        this.__isset_bitfield = other.__isset_bitfield;
        if (other.isSetEventId()) {
            this.eventId = new AppEventId(other.eventId);
        }
        this.timestamp = other.timestamp;
        if (other.isSetEventUpdates()) {
            this.eventUpdates = new EventUpdates(other.eventUpdates);
        }
    }
    
    /**
     * Marks the timestamp as set but does not check the two struct arguments; a null passed here
     * only fails later, in validate() or in a tuple write.
     */
    public AppEvent(final AppEventId event_id, final long timestamp, final EventUpdates event_update) {
        this();
        this.eventId = event_id;
        this.timestamp = timestamp;
        this.setTimestampIsSet(true);
        this.eventUpdates = event_update;
    }
    
    @Override
    public AppEvent deepCopy() {
        return new AppEvent(this);
    }
    
    @Override
    public void clear() {
        this.eventId = null;
        // The set bit is cleared as well as the value, so isSetTimestamp() reports false after
        // clear() even though the field reads 0.
        this.setTimestampIsSet(false);
        this.timestamp = 0L;
        this.eventUpdates = null;
    }
    
    public AppEventId getEventId() {
        return this.eventId;
    }
    
    /**
     * Returns this so that setters can be chained; null is accepted and makes the field unset.
     */
    public AppEvent setEventId(final AppEventId eventId) {
        this.eventId = eventId;
        return this;
    }
    
    public void unsetEventId() {
        this.eventId = null;
    }
    
    public boolean isSetEventId() {
        return this.eventId != null;
    }
    
    /**
     * Passing true does nothing, because presence for this field is only whether eventId is
     * non-null.
     */
    public void setEventIdIsSet(final boolean value) {
        if (!value) {
            this.eventId = null;
        }
    }
    
    public long getTimestamp() {
        return this.timestamp;
    }
    
    public AppEvent setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
        this.setTimestampIsSet(true);
        return this;
    }
    
    public void unsetTimestamp() {
        // Only the presence bit is cleared; the stored timestamp value is left unchanged.
        this.__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }
    
    public boolean isSetTimestamp() {
        return org.apache.thrift.EncodingUtils.testBit(this.__isset_bitfield, 0);
    }
    
    public void setTimestampIsSet(final boolean value) {
        this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }
    
    public EventUpdates getEventUpdates() {
        return this.eventUpdates;
    }
    
    public AppEvent setEventUpdates(final EventUpdates eventUpdates) {
        this.eventUpdates = eventUpdates;
        return this;
    }
    
    public void unsetEventUpdates() {
        this.eventUpdates = null;
    }
    
    public boolean isSetEventUpdates() {
        return this.eventUpdates != null;
    }
    
    public void setEventUpdatesIsSet(final boolean value) {
        if (!value) {
            this.eventUpdates = null;
        }
    }
    
    @Override
    public void setFieldValue(final _Fields field, final Object value) {
        switch (field) {
            case EVENT_ID: {
                if (value == null) {
                    this.unsetEventId();
                    break;
                }
                this.setEventId((AppEventId) value);
                break;
            }
            case TIMESTAMP: {
                if (value == null) {
                    this.unsetTimestamp();
                    break;
                }
                this.setTimestamp((Long) value);
                break;
            }
            case EVENT_UPDATES: {
                if (value == null) {
                    this.unsetEventUpdates();
                    break;
                }
                this.setEventUpdates((EventUpdates) value);
                break;
            }
        }
    }
    
    @Override
    public Object getFieldValue(final _Fields field) {
        switch (field) {
            case EVENT_ID: {
                return this.getEventId();
            }
            case TIMESTAMP: {
                // The primitive is boxed to a Long, and it is returned whether or not the set bit
                // is on.
                return this.getTimestamp();
            }
            case EVENT_UPDATES: {
                return this.getEventUpdates();
            }
            default: {
                throw new IllegalStateException();
            }
        }
    }
    
    @Override
    public boolean isSet(final _Fields field) {
        // Checked explicitly here, whereas setFieldValue and getFieldValue rely on the switch
        // rejecting a null field.
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case EVENT_ID: {
                return this.isSetEventId();
            }
            case TIMESTAMP: {
                return this.isSetTimestamp();
            }
            case EVENT_UPDATES: {
                return this.isSetEventUpdates();
            }
            default: {
                throw new IllegalStateException();
            }
        }
    }
    
    @Override
    public boolean equals(final Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof AppEvent) {
            return this.equals((AppEvent) that);
        }
        return false;
    }
    
    /**
     * Fields are compared in id order; an object field absent on both sides counts as equal, and
     * absent on only one side as unequal.
     */
    public boolean equals(final AppEvent that) {
        if (that == null) {
            return false;
        }
        final boolean this_present_eventId = this.isSetEventId();
        final boolean that_present_eventId = that.isSetEventId();
        if (this_present_eventId || that_present_eventId) {
            if (!this_present_eventId || !that_present_eventId) {
                return false;
            }
            if (!this.eventId.equals(that.eventId)) {
                return false;
            }
        }
        // The timestamp counts as present on both sides whatever the set bit says, so only the
        // numeric values decide; an unset 0 equals a set 0.
        final boolean this_present_timestamp = true;
        final boolean that_present_timestamp = true;
        if (this_present_timestamp || that_present_timestamp) {
            if (!this_present_timestamp || !that_present_timestamp) {
                return false;
            }
            if (this.timestamp != that.timestamp) {
                return false;
            }
        }
        final boolean this_present_eventUpdates = this.isSetEventUpdates();
        final boolean that_present_eventUpdates = that.isSetEventUpdates();
        if (this_present_eventUpdates || that_present_eventUpdates) {
            if (!this_present_eventUpdates || !that_present_eventUpdates) {
                return false;
            }
            if (!this.eventUpdates.equals(that.eventUpdates)) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Builds a list of presence flags and values in the same order as equals and hashes the
        // list. For example, with eventId null the list starts [false, true, timestamp, ...], so
        // equal objects produce equal lists.
        final List<Object> list = new ArrayList<Object>();
        final boolean present_eventId = this.isSetEventId();
        list.add(present_eventId);
        if (present_eventId) {
            list.add(this.eventId);
        }
        final boolean present_timestamp = true;
        list.add(present_timestamp);
        if (present_timestamp) {
            list.add(this.timestamp);
        }
        final boolean present_eventUpdates = this.isSetEventUpdates();
        list.add(present_eventUpdates);
        if (present_eventUpdates) {
            list.add(this.eventUpdates);
        }
        return list.hashCode();
    }
    
    @Override
    public int compareTo(final AppEvent other) {
        // A null other throws NullPointerException here; for the same class, each field is ordered
        // first by presence and then by value.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        // Boolean ordering puts false before true, so an event without an eventId sorts ahead of
        // one that has it, before any ids are compared.
        lastComparison = Boolean.valueOf(this.isSetEventId()).compareTo(other.isSetEventId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetEventId()) {
            lastComparison = TBaseHelper.compareTo(this.eventId, other.eventId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Unlike equals, this step does use the set bit, so a set and an unset timestamp with the
        // same value compare as different.
        lastComparison = Boolean.valueOf(this.isSetTimestamp()).compareTo(other.isSetTimestamp());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetTimestamp()) {
            lastComparison = TBaseHelper.compareTo(this.timestamp, other.timestamp);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.isSetEventUpdates()).compareTo(other.isSetEventUpdates());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetEventUpdates()) {
            lastComparison = TBaseHelper.compareTo(this.eventUpdates, other.eventUpdates);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }
    
    @Override
    public _Fields fieldForId(final int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }
    
    @Override
    public void read(final TProtocol iprot) throws TException {
        // The scheme is looked up by the key iprot.getScheme() returns. Only StandardScheme and
        // TupleScheme are registered, so any other key yields null and a NullPointerException.
        AppEvent.schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }
    
    @Override
    public void write(final TProtocol oprot) throws TException {
        // Same lookup as read; the chosen scheme decides whether the output has tagged fields or a
        // fixed tuple layout.
        AppEvent.schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("AppEvent(");
        sb.append("eventId:");
        if (this.eventId == null) {
            sb.append("null");
        }
        else {
            sb.append(this.eventId);
        }
        sb.append(", ");
        sb.append("timestamp:");
        // Printed as a raw number even when the set bit is off, so an unset timestamp appears as
        // its stored value.
        sb.append(this.timestamp);
        sb.append(", ");
        sb.append("eventUpdates:");
        if (this.eventUpdates == null) {
            sb.append("null");
        }
        else {
            sb.append(this.eventUpdates);
        }
        sb.append(")");
        return sb.toString();
    }
    
    /**
     * Throws if either nested struct is missing, then validates each one recursively. The
     * timestamp is not checked here, because the standard read checks its set bit separately.
     */
    public void validate() throws TException {
        if (this.eventId == null) {
            throw new TProtocolException("Required field 'eventId' was not present! Struct: " + this.toString());
        }
        if (this.eventUpdates == null) {
            throw new TProtocolException("Required field 'eventUpdates' was not present! Struct: " + this.toString());
        }
        if (this.eventId != null) {
            this.eventId.validate();
        }
        if (this.eventUpdates != null) {
            this.eventUpdates.validate();
        }
    }
    
    /**
     * Java serialization stores the compact-protocol encoding instead of the default field layout;
     * Thrift errors are wrapped so that they surface as IOException.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        }
        catch (TException te) {
            throw new IOException(te);
        }
    }
    
    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Clears the timestamp set bit before decoding, so its presence reflects only what
            // this stream carries.
            this.__isset_bitfield = 0;
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        }
        catch (TException te) {
            throw new IOException(te);
        }
    }
    
    private static class AppEventStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new AppEventStandardScheme();
        }
    }
    
    private static class AppEventStandardScheme extends StandardScheme<AppEvent> {
        // Reads the struct field by field
        @Override
        public void read(final TProtocol iprot, final AppEvent struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                final TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's STOP marker, which ends the field list; fields may arrive in
                // any order before it.
                if (schemeField.type == 0) {
                    break;
                }
                // A field with an unknown id, or with a known id whose schemeField.type differs from
                // the code in the matching descriptor above, is skipped instead of failing the
                // read.
                switch (schemeField.id) {
                    case 1: {
                        if (schemeField.type == 12) {
                            struct.eventId = new AppEventId();
                            struct.eventId.read(iprot);
                            // Has no effect for an object field, since assigning the new
                            // AppEventId above already makes it count as set.
                            struct.setEventIdIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 2: {
                        if (schemeField.type == 10) {
                            struct.timestamp = iprot.readI64();
                            struct.setTimestampIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 3: {
                        if (schemeField.type == 12) {
                            struct.eventUpdates = new EventUpdates();
                            struct.eventUpdates.read(iprot);
                            struct.setEventUpdatesIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    default: {
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // A timestamp missing from the input cannot be caught by validate(), so its set bit is
            // checked here, after all fields have been consumed.
            if (!struct.isSetTimestamp()) {
                throw new TProtocolException("Required field 'timestamp' was not found in serialized data! Struct: " + this.toString());
            }
            // Rejects input that omitted eventId or eventUpdates, so a successful read always
            // leaves both nested structs non-null.
            struct.validate();
        }
        
        // Writes the struct field by field
        @Override
        public void write(final TProtocol oprot, final AppEvent struct) throws TException {
            // Validation runs before anything is written, so a missing nested struct throws
            // without emitting a partial struct, and the null checks below then always pass.
            struct.validate();
            oprot.writeStructBegin(AppEvent.STRUCT_DESC);
            if (struct.eventId != null) {
                oprot.writeFieldBegin(AppEvent.EVENT_ID_FIELD_DESC);
                struct.eventId.write(oprot);
                oprot.writeFieldEnd();
            }
            // The timestamp is always written, even when its set bit is off, so a reader sees a
            // present field carrying the stored value.
            oprot.writeFieldBegin(AppEvent.TIMESTAMP_FIELD_DESC);
            oprot.writeI64(struct.timestamp);
            oprot.writeFieldEnd();
            if (struct.eventUpdates != null) {
                oprot.writeFieldBegin(AppEvent.EVENT_UPDATES_FIELD_DESC);
                struct.eventUpdates.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
    
    private static class AppEventTupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new AppEventTupleScheme();
        }
    }
    
    /**
     * Writes the three values in the order eventId, timestamp, eventUpdates with no field headers,
     * so reader and writer must agree on that order and no field can be left out.
     */
    private static class AppEventTupleScheme extends TupleScheme<AppEvent> {
        // Writes the struct
        @Override
        public void write(final TProtocol prot, final AppEvent struct) throws TException {
            // The cast requires the tuple protocol; any other protocol registered under
            // TupleScheme would throw ClassCastException.
            final TTupleProtocol oprot = (TTupleProtocol) prot;
            // There is no validate() call here, so a null eventId or eventUpdates throws
            // NullPointerException partway through the write.
            struct.eventId.write(oprot);
            oprot.writeI64(struct.timestamp);
            struct.eventUpdates.write(oprot);
        }
        
        // Reads the struct
        @Override
        public void read(final TProtocol prot, final AppEvent struct) throws TException {
            final TTupleProtocol iprot = (TTupleProtocol) prot;
            // Every field is read unconditionally and marked set, mirroring the fixed layout that
            // the tuple write produces.
            struct.eventId = new AppEventId();
            struct.eventId.read(iprot);
            struct.setEventIdIsSet(true);
            struct.timestamp = iprot.readI64();
            struct.setTimestampIsSet(true);
            struct.eventUpdates = new EventUpdates();
            struct.eventUpdates.read(iprot);
            struct.setEventUpdatesIsSet(true);
        }
    }
    
    /**
     * Maps each field to its wire id and name, for the generic get/set/isSet calls and for
     * fieldForId.
     */
    public enum _Fields implements TFieldIdEnum {
        EVENT_ID((short) 1, "eventId"),
        TIMESTAMP((short) 2, "timestamp"),
        EVENT_UPDATES((short) 3, "eventUpdates");

        private static final Map<String, _Fields> byName;
        private final short _thriftId;
        private final String _fieldName;
        
        /**
         * Returns null for an unknown id, for example 4; the standard reader does not use this and
         * instead skips unknown ids on its own.
         */
        public static _Fields findByThriftId(final int fieldId) {
            switch (fieldId) {
                case 1: {
                    return _Fields.EVENT_ID;
                }
                case 2: {
                    return _Fields.TIMESTAMP;
                }
                case 3: {
                    return _Fields.EVENT_UPDATES;
                }
                default: {
                    return null;
                }
            }
        }
        
        /**
         * Same lookup as findByThriftId, but throws IllegalArgumentException where that method
         * would return null.
         */
        public static _Fields findByThriftIdOrThrow(final int fieldId) {
            final _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }
        
        /**
         * Case-sensitive lookup by the Thrift field name, such as "eventId"; returns null for any
         * name not in the map.
         */
        public static _Fields findByName(final String name) {
            return _Fields.byName.get(name);
        }
        
        private _Fields(final short thriftId, final String fieldName) {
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
        
        static {
            // Runs after the enum constants are built, so byName holds all three entries before
            // any lookup by name can happen.
            byName = new HashMap<String, _Fields>();
            for (final _Fields field : EnumSet.allOf(_Fields.class)) {
                _Fields.byName.put(field.getFieldName(), field);
            }
        }
    }
}
