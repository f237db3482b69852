/*
 * Holds one optional string, giphyId, as a Thrift struct with field id 1, and moves it through
 * Thrift protocols. A null giphyId means the field is unset, and equals, hashCode, compareTo,
 * toString and both wire formats all follow that rule. read and write look up a scheme factory by
 * the protocol's scheme class. The standard scheme reads tagged fields in a loop and skips unknown
 * ones. The tuple scheme writes a one-bit presence mask and then the string. Java serialization
 * goes through the same path using the compact protocol.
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
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;

public class ExternalSticker implements Serializable, Cloneable,
		Comparable<ExternalSticker>, TBase<ExternalSticker, ExternalSticker._Fields> {
	private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct(
			"ExternalSticker");

	/**
	 * Descriptor with type 11 (string) and id 1; the id must match the case in readStruct and
	 * findByThriftId, or written fields will be skipped on read.
	 */
	private static final org.apache.thrift.protocol.TField GIPHY_ID_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"giphyId", (byte) 11, (short) 1);

	/**
	 * The static block fills this map before any instance exists, and read and write choose their
	 * entry by the class returned from the protocol's getScheme().
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
	static {
		schemes.put(StandardScheme.class,
				new ExternalStickerStandardSchemeFactory());
		schemes.put(TupleScheme.class,
				new ExternalStickerTupleSchemeFactory());
	}

	/**
	 * There is no separate presence flag, so assigning null here is the same as unsetting the
	 * field.
	 */
	public String giphyId;

	/**
	 * The set of fields this struct contains, along with convenience methods
	 * for finding and manipulating them.
	 */
	public enum _Fields implements TFieldIdEnum {
		GIPHY_ID((short) 1, "giphyId");

		/**
		 * Filled from each constant's field name, so findByName("giphyId") returns GIPHY_ID and
		 * any other name returns null.
		 */
		private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

		static {
			for (_Fields field : EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}

		/**
		 * Find the _Fields constant that matches fieldId, or null if its not
		 * found.
		 */
		public static _Fields findByThriftId(int fieldId) {
			switch (fieldId) {
			case 1: // GIPHY_ID
				return GIPHY_ID;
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
			if (fields == null)
				throw new IllegalArgumentException("Field " + fieldId
						+ " doesn't exist!");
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

	private static final _Fields optionals[] = { _Fields.GIPHY_ID };
	public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
	static {
		Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(
				_Fields.class);
		tmpMap.put(_Fields.GIPHY_ID,
				new org.apache.thrift.meta_data.FieldMetaData("giphyId",
						(byte) 2, new FieldValueMetaData((byte) 11)));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		// Registers the unmodifiable map under ExternalSticker.class so Thrift's global struct
		// metadata lookup can find this field description.
		org.apache.thrift.meta_data.FieldMetaData
				.addStructMetaDataMap(ExternalSticker.class, metaDataMap);
	}

	public ExternalSticker() {
	}

	/**
	 * Performs a deep copy on <i>other</i>.
	 */
	public ExternalSticker(ExternalSticker other) {
		// Only the String reference is copied; Java strings are immutable, so the copy cannot
		// change through the original.
		if (other.isSetGiphyId()) {
			this.giphyId = other.giphyId;
		}
	}

	@Override
	public ExternalSticker deepCopy() {
		return new ExternalSticker(this);
	}

	@Override
	public void clear() {
		this.giphyId = null;
	}

	public String getGiphyId() {
		return this.giphyId;
	}

	public ExternalSticker setGiphyId(String giphyId) {
		this.giphyId = giphyId;
		return this;
	}

	public void unsetGiphyId() {
		this.giphyId = null;
	}

	/**
	 * Returns true if field giphyId is set (has been assigned a value) and
	 * false otherwise
	 */
	public boolean isSetGiphyId() {
		return this.giphyId != null;
	}

	/**
	 * Passing true does nothing because presence comes from non-null, so readStruct's call after
	 * assigning the string has no effect; only false clears the value.
	 */
	public void setGiphyIdIsSet(boolean value) {
		if (!value) {
			this.giphyId = null;
		}
	}

	@Override
	public void setFieldValue(_Fields field, Object value) {
		switch (field) {
		case GIPHY_ID:
			// A null value unsets the field, which keeps the rule that null means absent.
			if (value == null) {
				unsetGiphyId();
			} else {
				setGiphyId((String) value);
			}
			break;

		}
	}

	@Override
	public Object getFieldValue(_Fields field) {
		switch (field) {
		case GIPHY_ID:
			return getGiphyId();

		}
		// Reached only for a constant with no case; a null field already throws
		// NullPointerException at the switch.
		throw new IllegalStateException();
	}

	/**
	 * Returns true if field corresponding to fieldID is set (has been assigned
	 * a value) and false otherwise
	 */
	@Override
	public boolean isSet(_Fields field) {
		// Unlike getFieldValue, a null field is rejected here with IllegalArgumentException before
		// the switch.
		if (field == null) {
			throw new IllegalArgumentException();
		}

		switch (field) {
		case GIPHY_ID:
			return isSetGiphyId();
		}
		throw new IllegalStateException();
	}

	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof ExternalSticker)
			return this.equals((ExternalSticker) that);
		return false;
	}

	public boolean equals(ExternalSticker that) {
		if (that == null)
			return false;

		boolean this_present_giphyId = true && this.isSetGiphyId();
		boolean that_present_giphyId = true && that.isSetGiphyId();
		// Both unset counts as equal; exactly one set is unequal; both set falls through to string
		// equality, so "a" vs "a" is true and "a" vs null is false.
		if (this_present_giphyId || that_present_giphyId) {
			if (!(this_present_giphyId && that_present_giphyId))
				return false;
			if (!this.giphyId.equals(that.giphyId))
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		List<Object> list = new ArrayList<Object>();

		// Hashes the list [false] when unset or [true, giphyId] when set, so objects that equals
		// treats as equal get the same hash.
		boolean present_giphyId = true && (isSetGiphyId());
		list.add(present_giphyId);
		if (present_giphyId)
			list.add(giphyId);

		return list.hashCode();
	}

	@Override
	public int compareTo(ExternalSticker other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;

		// Boolean ordering puts false before true, so an unset sticker sorts before a set one; two
		// set stickers then compare their strings through TBaseHelper.
		lastComparison = Boolean.valueOf(isSetGiphyId()).compareTo(
				other.isSetGiphyId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetGiphyId()) {
			lastComparison = TBaseHelper.compareTo(this.giphyId, other.giphyId);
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
	public void read(org.apache.thrift.protocol.TProtocol iprot)
			throws TException {
		// The map key comes from iprot.getScheme(). A key other than the two registered scheme classes
		// gets null here, and the call throws NullPointerException.
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	@Override
	public void write(org.apache.thrift.protocol.TProtocol oprot)
			throws TException {
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("ExternalSticker(");

		if (isSetGiphyId()) {
			sb.append("giphyId:");
			// The null branch cannot run, because isSetGiphyId already proved the field non-null.
			if (this.giphyId == null) {
				sb.append("null");
			} else {
				sb.append(this.giphyId);
			}
		}
		sb.append(")");
		return sb.toString();
	}

	public void validate() throws TException {
	}

	/**
	 * Replaces default field serialization with compact-protocol bytes; readObject must decode the
	 * same format, and TException is wrapped because these hooks may only throw IOException.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws IOException {
		try {
			write(new org.apache.thrift.protocol.TCompactProtocol(
					new org.apache.thrift.transport.TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	private void readObject(java.io.ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		try {
			read(new org.apache.thrift.protocol.TCompactProtocol(
					new org.apache.thrift.transport.TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	private static class ExternalStickerStandardSchemeFactory implements
			SchemeFactory {
		@Override
		public ExternalStickerStandardScheme getScheme() {
			return new ExternalStickerStandardScheme();
		}
	}

	private static class ExternalStickerStandardScheme extends
			StandardScheme {

		// IScheme write entry point
		@Override
		public void write(org.apache.thrift.protocol.TProtocol oprot, TBase struct)
				throws TException {
			writeStruct(oprot, (ExternalSticker) struct);
		}

		// IScheme read entry point
		@Override
		public void read(org.apache.thrift.protocol.TProtocol iprot, TBase struct)
				throws TException {
			readStruct(iprot, (ExternalSticker) struct);
		}

		public void readStruct(org.apache.thrift.protocol.TProtocol iprot,
				ExternalSticker struct) throws TException {
			org.apache.thrift.protocol.TField schemeField;
			iprot.readStructBegin();
			while (true) {
				// Each iteration consumes one field header; the loop ends only at the stop marker
				// written by writeStruct.
				schemeField = iprot.readFieldBegin();
				// type 0 marks the end of the struct
				if (schemeField.type == 0) {
					break;
				}
				switch (schemeField.id) {
				case 1: // GIPHY_ID
					// type 11 is a string
					if (schemeField.type == 11) {
						struct.giphyId = iprot.readString();
						struct.setGiphyIdIsSet(true);
					} else {
						// A field 1 with an unexpected type is skipped, and giphyId keeps whatever
						// value it had before read.
						TProtocolUtil
								.skip(iprot, schemeField.type);
					}
					break;
				default:
					// Unknown field ids are skipped, so data written with extra fields can still
					// be read.
					TProtocolUtil.skip(iprot, schemeField.type);
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();

			// validate has an empty body, so no field is checked after reading.
			struct.validate();
		}

		public void writeStruct(org.apache.thrift.protocol.TProtocol oprot,
				ExternalSticker struct) throws TException {
			struct.validate();

			oprot.writeStructBegin(STRUCT_DESC);
			if (struct.giphyId != null) {
				if (struct.isSetGiphyId()) {
					oprot.writeFieldBegin(GIPHY_ID_FIELD_DESC);
					oprot.writeString(struct.giphyId);
					oprot.writeFieldEnd();
				}
			}
			// The stop marker is the type-0 header that ends readStruct's loop; without it a
			// reader would keep consuming bytes.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	private static class ExternalStickerTupleSchemeFactory implements
			SchemeFactory {
		@Override
		public ExternalStickerTupleScheme getScheme() {
			return new ExternalStickerTupleScheme();
		}

	}

	private static class ExternalStickerTupleScheme extends
			TupleScheme<ExternalSticker> {

		// writes the struct
		@Override
		public void write(org.apache.thrift.protocol.TProtocol prot,
				ExternalSticker struct) throws TException {
			TTupleProtocol oprot = (TTupleProtocol) prot;
			BitSet optionals = new BitSet();
			if (struct.isSetGiphyId()) {
				optionals.set(0);
			}
			// The tuple format carries no field headers, so the reader must use the same one-bit
			// width and field order; bit 0 set means a string follows.
			oprot.writeBitSet(optionals, 1);
			if (struct.isSetGiphyId()) {
				oprot.writeString(struct.giphyId);
			}
		}

		// reads the struct
		@Override
		public void read(org.apache.thrift.protocol.TProtocol prot,
				ExternalSticker struct) throws TException {
			TTupleProtocol iprot = (TTupleProtocol) prot;
			BitSet incoming = iprot.readBitSet(1);
			// When bit 0 is clear nothing is read and giphyId stays unchanged, so reading into a
			// reused object keeps its old value.
			if (incoming.get(0)) {
				struct.giphyId = iprot.readString();
				struct.setGiphyIdIsSet(true);
			}
		}
	}

}
