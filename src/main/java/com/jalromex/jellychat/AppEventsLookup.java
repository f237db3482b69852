/*
 * Defines a Thrift struct with one optional field, the last seen event id, which is a nested
 * AppEventId, plus the usual Thrift accessors, equality, ordering and two wire encodings. read and
 * write pick a scheme factory by looking up the protocol's scheme class. The standard scheme
 * writes tagged fields ending in a stop marker and skips any unknown or mistyped field. The tuple
 * scheme writes a one-bit presence mask followed by the value. A field counts as set exactly when
 * it is non-null, and Java serialization is carried out as Thrift compact-protocol bytes.
 */
package com.jalromex.jellychat;

import java.io.IOException;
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
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.transport.TIOStreamTransport;

public class AppEventsLookup implements Serializable, Cloneable, Comparable<AppEventsLookup>,
		TBase<AppEventsLookup, AppEventsLookup._Fields> {

	private static final TStruct STRUCT_DESC = new TStruct("AppEventsLookup");

	/**
	 * Type byte 12 is Thrift's struct type code and 1 is the field id; both must agree with
	 * _Fields, findByThriftId and the checks in the standard scheme's read.
	 */
	private static final TField LAST_SEEN_EVENT_ID_FIELD_DESC = new TField(
			"lastSeenEventId", (byte) 12, (short) 1);

	/**
	 * Keyed by scheme class; read and write index this map with the protocol's getScheme(), so
	 * only the standard and tuple schemes registered below are served.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
	static {
		schemes.put(StandardScheme.class,
				new AppEventsLookupStandardSchemeFactory());
		schemes.put(TupleScheme.class, new AppEventsLookupTupleSchemeFactory());
	}

	public AppEventId lastSeenEventId;

	/**
	 * The set of fields this struct contains, along with convenience methods
	 * for finding and manipulating them.
	 */
	public enum _Fields implements TFieldIdEnum {
		/**
		 * Id 1 and the name here are the values that findByThriftId, findByName and the metadata
		 * map resolve to.
		 */
		LAST_SEEN_EVENT_ID((short) 1, "lastSeenEventId");

		private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

		static {
			// Built once when the enum class loads, mapping each constant's field name to the
			// constant for findByName.
			for (_Fields field : EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}

		/**
		 * Find the _Fields constant that matches fieldId, or null if its not
		 * found.
		 */
		public static _Fields findByThriftId(int fieldId) {
			// Only id 1 is known; every other id yields null, which fieldForId passes straight
			// through to callers.
			switch (fieldId) {
			case 1: // LAST_SEEN_EVENT_ID
				return LAST_SEEN_EVENT_ID;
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
			if (fields == null) {
				throw new IllegalArgumentException("Field " + fieldId
						+ " doesn't exist!");
			}
			return fields;
		}

		/**
		 * Find the _Fields constant that matches name, or null if its not
		 * found.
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

	private static final _Fields optionals[] = { _Fields.LAST_SEEN_EVENT_ID };
	public static final Map<_Fields, FieldMetaData> metaDataMap;
	static {
		Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(
				_Fields.class);
		// Requirement byte 2 marks the field optional, and the StructMetaData records the nested
		// AppEventId type.
		tmpMap.put(_Fields.LAST_SEEN_EVENT_ID, new FieldMetaData(
				"lastSeenEventId", (byte) 2, new StructMetaData((byte) 12,
						AppEventId.class)));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		// Registers this map globally so generic Thrift code can find the field metadata by class.
		FieldMetaData.addStructMetaDataMap(AppEventsLookup.class, metaDataMap);
	}

	public AppEventsLookup() {
	}

	/**
	 * Performs a deep copy on <i>other</i>.
	 */
	public AppEventsLookup(AppEventsLookup other) {
		// other must be non-null; an unset source leaves this copy's field null, and a set one is
		// copied through AppEventId's own copy constructor rather than shared.
		if (other.isSetLastSeenEventId()) {
			this.lastSeenEventId = new AppEventId(other.lastSeenEventId);
		}
	}

	/**
	 * Returns a deep copy of this object.
	 */
	@Override
	public AppEventsLookup deepCopy() {
		return new AppEventsLookup(this);
	}

	@Override
	public void clear() {
		this.lastSeenEventId = null;
	}

	public AppEventId getLastSeenEventId() {
		return this.lastSeenEventId;
	}

	public AppEventsLookup setLastSeenEventId(AppEventId lastSeenEventId) {
		this.lastSeenEventId = lastSeenEventId;
		return this;
	}

	public void unsetLastSeenEventId() {
		this.lastSeenEventId = null;
	}

	/** Returns true if field lastSeenEventId is set (has been assigned a value) and false otherwise */
	public boolean isSetLastSeenEventId() {
		return this.lastSeenEventId != null;
	}

	/**
	 * Presence is just non-nullness, so passing true changes nothing (the reader sets the value
	 * before calling this) and only false clears the field.
	 */
	public void setLastSeenEventIdIsSet(boolean value) {
		if (!value) {
			this.lastSeenEventId = null;
		}
	}

	@Override
	public void setFieldValue(_Fields fields, Object value) {
		switch (fields) {
		case LAST_SEEN_EVENT_ID:
			// A null value is treated as unsetting the field rather than storing null.
			if (value == null) {
				unsetLastSeenEventId();
			} else {
				setLastSeenEventId((AppEventId) value);
			}
			break;

		}
	}

	@Override
	public Object getFieldValue(_Fields fields) {
		switch (fields) {
		case LAST_SEEN_EVENT_ID:
			return getLastSeenEventId();

		}
		throw new IllegalStateException();
	}

	/** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
	@Override
	public boolean isSet(_Fields field) {
		if (field == null) {
			throw new IllegalArgumentException();
		}

		switch (field) {
		case LAST_SEEN_EVENT_ID:
			return isSetLastSeenEventId();
		}
		throw new IllegalStateException();
	}

	@Override
	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if (that instanceof AppEventsLookup) {
			return this.equals((AppEventsLookup) that);
		}
		return false;
	}

	public boolean equals(AppEventsLookup that) {
		if (that == null) {
			return false;
		}

		// Two unset fields compare equal; if only one side is set the result is false; if both are
		// set the result is AppEventId.equals.
		boolean this_present_lastSeenEventId = true
				&& this.isSetLastSeenEventId();
		boolean that_present_lastSeenEventId = true
				&& that.isSetLastSeenEventId();
		if (this_present_lastSeenEventId || that_present_lastSeenEventId) {
			if (!(this_present_lastSeenEventId && that_present_lastSeenEventId)) {
				return false;
			}
			if (!this.lastSeenEventId.equals(that.lastSeenEventId)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		// The hash is taken over the presence flag plus the value when set, e.g. [false] for an
		// empty struct, which keeps it in line with equals.
		List<Object> list = new ArrayList<Object>();

		boolean present_lastSeenEventId = true && (isSetLastSeenEventId());
		list.add(present_lastSeenEventId);
		if (present_lastSeenEventId) {
			list.add(lastSeenEventId);
		}

		return list.hashCode();
	}

	@Override
	public int compareTo(AppEventsLookup other) {
		// Objects of different runtime classes are ordered by class name before any field is
		// looked at.
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;

		// Boolean ordering puts an unset field (false) before a set one (true); only when both are
		// set is the nested value compared.
		lastComparison = Boolean.valueOf(isSetLastSeenEventId()).compareTo(
				other.isSetLastSeenEventId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetLastSeenEventId()) {
			lastComparison = TBaseHelper.compareTo(this.lastSeenEventId,
					other.lastSeenEventId);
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
		// Delegates to whichever scheme matches the protocol; the same lookup serves write below.
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	@Override
	public void write(TProtocol oprot) throws TException {
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("AppEventsLookup(");

		// An unset field is left out of the text entirely, so an empty struct prints as
		// AppEventsLookup().
		if (isSetLastSeenEventId()) {
			sb.append("lastSeenEventId:");
			if (this.lastSeenEventId == null) {
				sb.append("null");
			} else {
				sb.append(this.lastSeenEventId);
			}
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * No field here is required, so validation only recurses into the nested id when it is
	 * present.
	 */
	public void validate() throws TException {
		// check for sub-struct validity
		if (lastSeenEventId != null) {
			lastSeenEventId.validate();
		}
	}

	/**
	 * Java serialization writes the compact-protocol Thrift encoding, and any TException is
	 * wrapped in an IOException; readObject mirrors this.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws IOException {
		try {
			write(new TCompactProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	private void readObject(java.io.ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		try {
			read(new TCompactProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	private static class AppEventsLookupStandardSchemeFactory implements
			SchemeFactory {
		@Override
		public AppEventsLookupStandardScheme getScheme() {
			return new AppEventsLookupStandardScheme();
		}
	}

	private static class AppEventsLookupStandardScheme extends
			StandardScheme<AppEventsLookup> {

		// reads the struct field by field until the stop field
		@Override
		public void read(TProtocol iprot, AppEventsLookup struct)
				throws TException {
			TField schemeField;
			iprot.readStructBegin();
			// Fields may arrive in any order and may repeat, so the loop runs until the stop
			// marker; a later occurrence of field 1 replaces an earlier one.
			while (true) {
				schemeField = iprot.readFieldBegin();
				// Type 0 is Thrift's stop marker, which ends the struct.
				if (schemeField.type == 0) {
					break;
				}
				switch (schemeField.id) {
				case 1: // LAST_SEEN_EVENT_ID
					// Field 1 is accepted only with the struct type; any other type is skipped so
					// the stream stays aligned instead of being misread.
					if (schemeField.type == 12) {
						struct.lastSeenEventId = new AppEventId();
						struct.lastSeenEventId.read(iprot);
						struct.setLastSeenEventIdIsSet(true);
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
			// Validation runs after the whole struct has been consumed, so nested errors surface
			// only once the read is complete.
			struct.validate();
		}

		@Override
		public void write(TProtocol oprot, AppEventsLookup struct)
				throws TException {
			// Validating before anything is written keeps an invalid nested id from producing
			// partial output.
			struct.validate();

			oprot.writeStructBegin(STRUCT_DESC);
			// An unset field is omitted, so an empty struct encodes as just the struct markers and
			// the stop marker.
			if (struct.lastSeenEventId != null) {
				if (struct.isSetLastSeenEventId()) {
					oprot.writeFieldBegin(LAST_SEEN_EVENT_ID_FIELD_DESC);
					struct.lastSeenEventId.write(oprot);
					oprot.writeFieldEnd();
				}
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	private static class AppEventsLookupTupleSchemeFactory implements
			SchemeFactory {
		@Override
		public AppEventsLookupTupleScheme getScheme() {
			return new AppEventsLookupTupleScheme();
		}
	}

	private static class AppEventsLookupTupleScheme extends
			TupleScheme<AppEventsLookup> {

		@Override
		public void write(TProtocol prot, AppEventsLookup struct)
				throws TException {
			TTupleProtocol oprot = (TTupleProtocol) prot;
			// Bit 0 carries the presence of lastSeenEventId; the tuple encoding has no field ids,
			// so the bit mask alone tells the reader what follows.
			BitSet optionals = new BitSet();
			if (struct.isSetLastSeenEventId()) {
				optionals.set(0);
			}
			// The mask is written with a width of 1, and read must ask for the same width or the
			// following bytes would be misparsed.
			oprot.writeBitSet(optionals, 1);
			if (struct.isSetLastSeenEventId()) {
				struct.lastSeenEventId.write(oprot);
			}
		}

		@Override
		public void read(TProtocol prot, AppEventsLookup struct)
				throws TException {
			TTupleProtocol iprot = (TTupleProtocol) prot;
			// When bit 0 is clear nothing else is read and the field keeps its current value.
			BitSet incoming = iprot.readBitSet(1);
			if (incoming.get(0)) {
				struct.lastSeenEventId = new AppEventId();
				struct.lastSeenEventId.read(iprot);
				struct.setLastSeenEventIdIsSet(true);
			}
		}
	}

}
