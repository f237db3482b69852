/*
 * Represents an empty response struct with no fields. Every instance equals every other, hashes
 * the same and compares as 0. Its standard encoding is just a struct begin, a stop marker and a
 * struct end, and the tuple encoding writes nothing at all. Reading skips whatever fields arrive,
 * so any well-formed struct decodes to an instance.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class DeleteCommentOnFeedItemResponse implements Serializable, Cloneable, Comparable<DeleteCommentOnFeedItemResponse>, TBase<DeleteCommentOnFeedItemResponse, DeleteCommentOnFeedItemResponse._Fields> {
    /**
     * Struct name written by the standard scheme's write().
     */
    private static final TStruct STRUCT_DESC = new TStruct("DeleteCommentOnFeedItemResponse");
    /**
     * Scheme factories keyed by the class that TProtocol.getScheme() returns; read() and write()
     * select their serializer through this map.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    /**
     * Always empty, because _Fields declares no constants.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    public DeleteCommentOnFeedItemResponse() {
    }

    /**
     * There is no state to copy, so the new instance simply equals other.
     */
    public DeleteCommentOnFeedItemResponse(DeleteCommentOnFeedItemResponse other) {
    }

    public DeleteCommentOnFeedItemResponse deepCopy() {
        return new DeleteCommentOnFeedItemResponse(this);
    }

    public void clear() {
    }

    /**
     * _Fields has no constants, so no non-null argument exists; a null field throws
     * NullPointerException when the switch runs.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
        }

    }

    /**
     * Any call ends in an exception: null fails in the switch, and there is no constant to reach
     * the default.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field throws IllegalArgumentException before the switch runs.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof DeleteCommentOnFeedItemResponse ? this.equals((DeleteCommentOnFeedItemResponse)that) : false;
        }
    }

    /**
     * With no fields to compare, any non-null instance is equal to this one.
     */
    public boolean equals(DeleteCommentOnFeedItemResponse that) {
        return that == null ? false : true;
    }

    /**
     * The list stays empty, and an empty List hashes to 1, so every instance returns 1; this
     * agrees with equals.
     */
    public int hashCode() {
        List list = new ArrayList();
        return list.hashCode();
    }

    /**
     * Two instances of the same class always compare as 0; otherwise the order follows class
     * names.
     */
    public int compareTo(DeleteCommentOnFeedItemResponse other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            return 0;
        }
    }

    /**
     * Always null, since no id maps to a field.
     */
    public _Fields fieldForId(int fieldId) {
        return DeleteCommentOnFeedItemResponse._Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Always produces DeleteCommentOnFeedItemResponse().
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("DeleteCommentOnFeedItemResponse(");
        sb.append(")");
        return sb.toString();
    }

    /**
     * There are no required fields, so there is nothing to check and nothing throws.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the compact encoding, which holds only the struct's stop marker;
     * any TException is wrapped as an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Consumes the compact encoding and discards every field in it, because the standard read()
     * skips all of them.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Both scheme classes are registered here, so read() and write() find a factory for
        // standard and tuple protocols.
        schemes.put(StandardScheme.class, new DeleteCommentOnFeedItemResponseStandardSchemeFactory());
        schemes.put(TupleScheme.class, new DeleteCommentOnFeedItemResponseTupleSchemeFactory());
        Map tmpMap = new EnumMap(_Fields.class);
        // Metadata is registered even though the map is empty, so Thrift's metadata lookup still
        // finds an entry for this class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(DeleteCommentOnFeedItemResponse.class, metaDataMap);
    }

    /**
     * No constants are declared, so every lookup on this enum finds nothing.
     */
    public static enum _Fields implements TFieldIdEnum {
        ;

        private static final Map byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Every id returns null.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                default:
                    return null;
            }
        }

        /**
         * Because findByThriftId always returns null, this throws for every id, for example "Field
         * 1 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * byName stays empty, so any name returns null.
         */
        public static _Fields findByName(String name) {
            return (_Fields)byName.get(name);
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
            // With no constants, the loop body never runs and byName stays empty.
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();

            while(iterator.hasNext()) {
                _Fields field = (_Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }

    private static class DeleteCommentOnFeedItemResponseTupleSchemeFactory implements SchemeFactory {
        private DeleteCommentOnFeedItemResponseTupleSchemeFactory() {
        }

        public DeleteCommentOnFeedItemResponseTupleScheme getScheme() {
            return new DeleteCommentOnFeedItemResponseTupleScheme();
        }
    }

    private static class DeleteCommentOnFeedItemResponseTupleScheme extends TupleScheme<DeleteCommentOnFeedItemResponse> {
        private DeleteCommentOnFeedItemResponseTupleScheme() {
        }

        /**
         * The tuple form writes nothing, and read() reads nothing. If a field is ever added, both
         * sides must change together.
         */
        public void write(TProtocol prot, DeleteCommentOnFeedItemResponse struct) throws TException {
            // The cast still runs, so a protocol that is not a TTupleProtocol throws
            // ClassCastException even though nothing is written.
            TTupleProtocol oprot = (TTupleProtocol)prot;
        }

        public void read(TProtocol prot, DeleteCommentOnFeedItemResponse struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
        }
    }

    private static class DeleteCommentOnFeedItemResponseStandardSchemeFactory implements SchemeFactory {
        private DeleteCommentOnFeedItemResponseStandardSchemeFactory() {
        }

        public DeleteCommentOnFeedItemResponseStandardScheme getScheme() {
            return new DeleteCommentOnFeedItemResponseStandardScheme();
        }
    }

    private static class DeleteCommentOnFeedItemResponseStandardScheme extends StandardScheme<DeleteCommentOnFeedItemResponse> {
        private DeleteCommentOnFeedItemResponseStandardScheme() {
        }

        /**
         * Reads until the stop marker and discards each field in between, so input carrying fields
         * still decodes; validate() has nothing to reject.
         */
        public void read(TProtocol iprot, DeleteCommentOnFeedItemResponse struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // The struct has no fields, so every incoming field is skipped.
                switch(schemeField.id) {
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
        }

        /**
         * Produces only the struct begin, the stop marker and the struct end; read() on the other
         * side stops at that marker.
         */
        public void write(TProtocol oprot, DeleteCommentOnFeedItemResponse struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(DeleteCommentOnFeedItemResponse.STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
