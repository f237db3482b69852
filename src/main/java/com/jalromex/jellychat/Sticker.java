/*
 * Holds one sticker record for Thrift transport: a nested sticker id, two URL strings and an
 * optional integer key frame. read and write look up a codec by the protocol's scheme: a
 * tagged-field codec, or a compact tuple codec that writes fields in fixed order. Presence is
 * tracked by non-null for the three object fields and by a bit flag for the primitive key frame,
 * and equals, hashCode, compareTo and toString all apply that presence rule. Java serialization is
 * routed through the Thrift compact protocol.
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
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.transport.TIOStreamTransport;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class Sticker implements Serializable, Cloneable, Comparable<Sticker>, TBase<Sticker, Sticker._Fields> {

	// The field descriptors carry the name, Thrift type code (12 struct, 11 string, 8 i32) and
	// field id written on the wire; the ids must match _Fields and the switch cases in the
	// standard scheme's read.
	private static final TStruct STRUCT_DESC = new TStruct("Sticker");
	private static final TField STICKER_ID_FIELD_DESC = new TField("stickerId",
			(byte) 12, (short) 1);
	private static final TField PREVIEW_URL_FIELD_DESC = new TField(
			"previewUrl", (byte) 11, (short) 2);
	private static final TField STICKER_URL_FIELD_DESC = new TField(
			"stickerUrl", (byte) 11, (short) 3);
	private static final TField KEY_FRAME_FIELD_DESC = new TField("keyFrame",
			(byte) 8, (short) 4);

	// Keyed by the scheme class a protocol reports, so read and write can dispatch to the
	// tagged-field or tuple codec without knowing the protocol type.
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
	static {
		schemes.put(StandardScheme.class, new StickerStandardSchemeFactory());
		schemes.put(TupleScheme.class, new StickerTupleSchemeFactory());
	}

	public StickerId stickerId; // required
	public String previewUrl; // required
	public String stickerUrl; // required
	// A primitive int cannot be null, so whether keyFrame was supplied is kept in __isset_bitfield
	// rather than in the value itself; 0 here may mean either unset or an explicit zero.
	public int keyFrame; // optional

	// Bit position of the keyFrame presence flag inside __isset_bitfield.
	private static final int __KEYFRAME_ISSET_ID = 0;
	private byte __isset_bitfield = 0;
	// Lists KEY_FRAME as the only optional field of this struct.
	private static final _Fields optionals[] = { _Fields.KEY_FRAME };

	public enum _Fields implements TFieldIdEnum {
		STICKER_ID((short) 1, "stickerId"), PREVIEW_URL((short) 2, "previewUrl"), STICKER_URL((short) 3, "stickerUrl"), KEY_FRAME(
				(short) 4, "keyFrame");

		/**
		 * Built once at class initialisation from every constant, so findByName is a single map
		 * lookup.
		 */
		private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
		static {
			for (_Fields field : EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}

		/**
		 * Returns null for an id this struct does not define, such as 5, which lets callers skip
		 * unknown fields instead of failing.
		 */
		public static _Fields findByThriftId(int fieldId) {
			switch (fieldId) {
			case 1:
				return STICKER_ID;
			case 2:
				return PREVIEW_URL;
			case 3:
				return STICKER_URL;
			case 4:
				return KEY_FRAME;
			default:
				return null;
			}
		}

		public static _Fields findByThriftIdOrThrow(int fieldId) {
			_Fields fields = findByThriftId(fieldId);
			if (fields == null)
				throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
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

		@Override
		public short getThriftFieldId() {
			return _thriftId;
		}

		public String getFieldName() {
			return _fieldName;
		}
	}

	// Requirement levels recorded here are 1 for the three required fields and 2 for keyFrame, and
	// the map is registered with FieldMetaData so tools can look up this struct's fields by class.
	public static final Map<_Fields, FieldMetaData> metaDataMap;
	static {
		Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
		tmpMap.put(
				_Fields.STICKER_ID,
				new FieldMetaData("stickerId", (byte) 1, new StructMetaData(
						(byte) 12, StickerId.class)));
		tmpMap.put(_Fields.PREVIEW_URL, new FieldMetaData("previewUrl",
				(byte) 1, new FieldValueMetaData((byte) 11)));
		tmpMap.put(_Fields.STICKER_URL, new FieldMetaData("stickerUrl",
				(byte) 1, new FieldValueMetaData((byte) 11)));
		tmpMap.put(_Fields.KEY_FRAME, new FieldMetaData("keyFrame", (byte) 2,
				new FieldValueMetaData((byte) 8)));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		FieldMetaData.addStructMetaDataMap(Sticker.class, metaDataMap);
	}

	public Sticker() {
	}

	public Sticker(StickerId stickerId, String previewUrl, String stickerUrl) {
		this();
		this.stickerId = stickerId;
		this.previewUrl = previewUrl;
		this.stickerUrl = stickerUrl;
	}

	// Builds a new StickerId from the other's instead of sharing it, so changing the copy's id
	// leaves the source untouched; strings are shared because they are immutable, and the presence
	// bits are copied wholesale.
	public Sticker(Sticker other) {
		__isset_bitfield = other.__isset_bitfield;
		if (other.isSetStickerId()) {
			this.stickerId = new StickerId(other.stickerId);
		}
		if (other.isSetPreviewUrl()) {
			this.previewUrl = other.previewUrl;
		}
		if (other.isSetStickerUrl()) {
			this.stickerUrl = other.stickerUrl;
		}
		this.keyFrame = other.keyFrame;
	}

	@Override
	public Sticker deepCopy() {
		return new Sticker(this);
	}

	// Resets every field to unset, including the keyFrame flag; keyFrame is also zeroed so a later
	// get returns 0.
	@Override
	public void clear() {
		this.stickerId = null;
		this.previewUrl = null;
		this.stickerUrl = null;
		setKeyFrameIsSet(false);
		this.keyFrame = 0;
	}

	public StickerId getStickerId() {
		return this.stickerId;
	}

	public Sticker setStickerId(StickerId stickerId) {
		this.stickerId = stickerId;
		return this;
	}

	public void unsetStickerId() {
		this.stickerId = null;
	}

	public boolean isSetStickerId() {
		return this.stickerId != null;
	}

	// For object fields presence is simply non-null, so passing true changes nothing and only
	// false has an effect.
	public void setStickerIdIsSet(boolean value) {
		if (!value) {
			this.stickerId = null;
		}
	}

	public String getPreviewUrl() {
		return this.previewUrl;
	}

	public Sticker setPreviewUrl(String previewUrl) {
		this.previewUrl = previewUrl;
		return this;
	}

	public void unsetPreviewUrl() {
		this.previewUrl = null;
	}

	public boolean isSetPreviewUrl() {
		return this.previewUrl != null;
	}

	public void setPreviewUrlIsSet(boolean value) {
		if (!value) {
			this.previewUrl = null;
		}
	}

	public String getStickerUrl() {
		return this.stickerUrl;
	}

	public Sticker setStickerUrl(String stickerUrl) {
		this.stickerUrl = stickerUrl;
		return this;
	}

	public void unsetStickerUrl() {
		this.stickerUrl = null;
	}

	public boolean isSetStickerUrl() {
		return this.stickerUrl != null;
	}

	public void setStickerUrlIsSet(boolean value) {
		if (!value) {
			this.stickerUrl = null;
		}
	}

	public int getKeyFrame() {
		return this.keyFrame;
	}

	// Setting the value also raises the presence flag, so a later write includes keyFrame even
	// when it is 0.
	public Sticker setKeyFrame(int keyFrame) {
		this.keyFrame = keyFrame;
		setKeyFrameIsSet(true);
		return this;
	}

	// Only the flag is cleared; the stored number stays in keyFrame until overwritten.
	public void unsetKeyFrame() {
		__isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __KEYFRAME_ISSET_ID);
	}

	public boolean isSetKeyFrame() {
		return EncodingUtils.testBit(__isset_bitfield, __KEYFRAME_ISSET_ID);
	}

	public void setKeyFrameIsSet(boolean value) {
		__isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __KEYFRAME_ISSET_ID, value);
	}

	// A null value unsets the field; any other value is cast to the field's type, so a value of
	// the wrong type raises ClassCastException.
	@Override
	public void setFieldValue(_Fields field, Object value) {
		switch (field) {
		case STICKER_ID:
			if (value == null) {
				unsetStickerId();
			} else {
				setStickerId((StickerId) value);
			}
			break;

		case PREVIEW_URL:
			if (value == null) {
				unsetPreviewUrl();
			} else {
				setPreviewUrl((String) value);
			}
			break;

		case STICKER_URL:
			if (value == null) {
				unsetStickerUrl();
			} else {
				setStickerUrl((String) value);
			}
			break;

		case KEY_FRAME:
			if (value == null) {
				unsetKeyFrame();
			} else {
				setKeyFrame((Integer) value);
			}
			break;

		}
	}

	@Override
	public Object getFieldValue(_Fields field) {
		switch (field) {
		case STICKER_ID:
			return getStickerId();

		case PREVIEW_URL:
			return getPreviewUrl();

		case STICKER_URL:
			return getStickerUrl();

		case KEY_FRAME:
			return Integer.valueOf(getKeyFrame());

		}
		throw new IllegalStateException();
	}

	@Override
	public boolean isSet(_Fields field) {
		// The default cases below are reached only for a constant the switch does not list.
		if (field == null) {
			throw new IllegalArgumentException();
		}

		switch (field) {
		case STICKER_ID:
			return isSetStickerId();
		case PREVIEW_URL:
			return isSetPreviewUrl();
		case STICKER_URL:
			return isSetStickerUrl();
		case KEY_FRAME:
			return isSetKeyFrame();
		}
		throw new IllegalStateException();
	}

	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof Sticker)
			return this.equals((Sticker) that);
		return false;
	}

	// Each field is compared first on presence, then on value only when both sides have it. Two
	// stickers that differ only in keyFrame, with it unset on both (say 3 and 7), are equal
	// because the values are never compared.
	public boolean equals(Sticker that) {
		if (that == null)
			return false;

		boolean this_present_stickerId = true && this.isSetStickerId();
		boolean that_present_stickerId = true && that.isSetStickerId();
		if (this_present_stickerId || that_present_stickerId) {
			if (!(this_present_stickerId && that_present_stickerId))
				return false;
			if (!this.stickerId.equals(that.stickerId))
				return false;
		}

		boolean this_present_previewUrl = true && this.isSetPreviewUrl();
		boolean that_present_previewUrl = true && that.isSetPreviewUrl();
		if (this_present_previewUrl || that_present_previewUrl) {
			if (!(this_present_previewUrl && that_present_previewUrl))
				return false;
			if (!this.previewUrl.equals(that.previewUrl))
				return false;
		}

		boolean this_present_stickerUrl = true && this.isSetStickerUrl();
		boolean that_present_stickerUrl = true && that.isSetStickerUrl();
		if (this_present_stickerUrl || that_present_stickerUrl) {
			if (!(this_present_stickerUrl && that_present_stickerUrl))
				return false;
			if (!this.stickerUrl.equals(that.stickerUrl))
				return false;
		}

		boolean this_present_keyFrame = true && this.isSetKeyFrame();
		boolean that_present_keyFrame = true && that.isSetKeyFrame();
		if (this_present_keyFrame || that_present_keyFrame) {
			if (!(this_present_keyFrame && that_present_keyFrame))
				return false;
			if (this.keyFrame != that.keyFrame)
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Mixes a presence flag and, only when present, the value for each field, matching equals:
		// the unset-keyFrame example above hashes the same for both objects.
		List list = new ArrayList();

		boolean present_stickerId = true && (isSetStickerId());
		list.add(Boolean.valueOf(present_stickerId));
		if (present_stickerId)
			list.add(stickerId);

		boolean present_previewUrl = true && (isSetPreviewUrl());
		list.add(Boolean.valueOf(present_previewUrl));
		if (present_previewUrl)
			list.add(previewUrl);

		boolean present_stickerUrl = true && (isSetStickerUrl());
		list.add(Boolean.valueOf(present_stickerUrl));
		if (present_stickerUrl)
			list.add(stickerUrl);

		boolean present_keyFrame = true && (isSetKeyFrame());
		list.add(Boolean.valueOf(present_keyFrame));
		if (present_keyFrame)
			list.add(Integer.valueOf(keyFrame));

		return list.hashCode();
	}

	@Override
	public int compareTo(Sticker other) {
		// A subclass instance is ordered by class name before any field is looked at; a null other
		// raises NullPointerException here.
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;

		// Fields are ordered by id, with presence checked before value. Boolean false sorts before
		// true, so a sticker without keyFrame precedes one with keyFrame 0, and values decide only
		// when both sides have the field.
		lastComparison = Boolean.valueOf(isSetStickerId()).compareTo(
				Boolean.valueOf(other.isSetStickerId()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetStickerId()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.stickerId,
					other.stickerId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPreviewUrl()).compareTo(
				Boolean.valueOf(other.isSetPreviewUrl()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPreviewUrl()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.previewUrl,
					other.previewUrl);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetStickerUrl()).compareTo(
				Boolean.valueOf(other.isSetStickerUrl()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetStickerUrl()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.stickerUrl,
					other.stickerUrl);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetKeyFrame()).compareTo(
				Boolean.valueOf(other.isSetKeyFrame()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetKeyFrame()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.keyFrame,
					other.keyFrame);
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
		// The protocol names its scheme class, which selects the factory from schemes; a new
		// scheme object is created for each call.
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	@Override
	public void write(TProtocol oprot) throws TException {
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	@Override
	public String toString() {
		// Required fields always appear, printed as null when missing, while keyFrame appears only
		// when its flag is set.
		StringBuilder sb = new StringBuilder("Sticker(");
		boolean first = true;

		sb.append("stickerId:");
		if (this.stickerId == null) {
			sb.append("null");
		} else {
			sb.append(this.stickerId);
		}
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("previewUrl:");
		if (this.previewUrl == null) {
			sb.append("null");
		} else {
			sb.append(this.previewUrl);
		}
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("stickerUrl:");
		if (this.stickerUrl == null) {
			sb.append("null");
		} else {
			sb.append(this.stickerUrl);
		}
		first = false;
		if (isSetKeyFrame()) {
			if (!first)
				sb.append(", ");
			sb.append("keyFrame:");
			sb.append(this.keyFrame);
			first = false;
		}
		sb.append(")");
		return sb.toString();
	}

	// Checks only the three required fields and then the nested id's own rules; keyFrame may be
	// absent. The message includes toString so the failing record's contents are visible.
	public void validate() throws TException {
		if (stickerId == null) {
			throw new TProtocolException(
					"Required field 'stickerId' was not present! Struct: " + toString());
		}
		if (previewUrl == null) {
			throw new TProtocolException(
					"Required field 'previewUrl' was not present! Struct: " + toString());
		}
		if (stickerUrl == null) {
			throw new TProtocolException(
					"Required field 'stickerUrl' was not present! Struct: " + toString());
		}
		if (stickerId != null) {
			stickerId.validate();
		}
	}

	// Java serialization writes the Thrift compact encoding, so validate runs and a sticker
	// missing a required field fails with an IOException wrapping the TException.
	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			write(new TCompactProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		try {
			// No constructor runs for a deserialized object, so the presence bits are reset
			// explicitly before fields are read back in.
			__isset_bitfield = 0;
			read(new TCompactProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	private static class StickerStandardSchemeFactory implements SchemeFactory {
		@Override
		public StickerStandardScheme getScheme() {
			return new StickerStandardScheme();
		}
	}

	// Tagged-field encoding: each field carries its id and type, so fields may arrive in any order
	// and unknown ones can be passed over.
	private static class StickerStandardScheme extends StandardScheme<Sticker> {

		@Override
		public void read(TProtocol iprot, Sticker struct) throws TException {
			TField schemeField;
			iprot.readStructBegin();
			while (true) {
				schemeField = iprot.readFieldBegin();
				// A field of type 0 is the stop marker ending the struct.
				if (schemeField.type == 0) {
					break;
				}
				switch (schemeField.id) {
				case 1:
					if (schemeField.type == 12) {
						struct.stickerId = new StickerId();
						struct.stickerId.read(iprot);
						struct.setStickerIdIsSet(true);
					} else {
						// A known id with an unexpected type is skipped rather than misread,
						// leaving that field unset; if it is required, validate fails after the
						// loop.
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 2:
					if (schemeField.type == 11) {
						struct.previewUrl = iprot.readString();
						struct.setPreviewUrlIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 3:
					if (schemeField.type == 11) {
						struct.stickerUrl = iprot.readString();
						struct.setStickerUrlIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 4:
					if (schemeField.type == 8) {
						struct.keyFrame = iprot.readI32();
						struct.setKeyFrameIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				default:
					// Ids other than 1 to 4 are skipped so data carrying extra fields still reads.
					TProtocolUtil.skip(iprot, schemeField.type);
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
			// Runs only after the whole struct is consumed, so the stream is left positioned after
			// this struct even when a required field is missing.
			struct.validate();
		}

		@Override
		public void write(TProtocol oprot, Sticker struct) throws TException {
			// Validating first means nothing is written when a required field is null, so a
			// half-written struct never reaches the stream.
			struct.validate();

			oprot.writeStructBegin(STRUCT_DESC);
			if (struct.stickerId != null) {
				oprot.writeFieldBegin(STICKER_ID_FIELD_DESC);
				struct.stickerId.write(oprot);
				oprot.writeFieldEnd();
			}
			if (struct.previewUrl != null) {
				oprot.writeFieldBegin(PREVIEW_URL_FIELD_DESC);
				oprot.writeString(struct.previewUrl);
				oprot.writeFieldEnd();
			}
			if (struct.stickerUrl != null) {
				oprot.writeFieldBegin(STICKER_URL_FIELD_DESC);
				oprot.writeString(struct.stickerUrl);
				oprot.writeFieldEnd();
			}
			// keyFrame is written only when its flag is set; the other fields are guarded by null
			// checks that validate has already made pass.
			if (struct.isSetKeyFrame()) {
				oprot.writeFieldBegin(KEY_FRAME_FIELD_DESC);
				oprot.writeI32(struct.keyFrame);
				oprot.writeFieldEnd();
			}
			// The stop marker is what the reader's loop waits for; omitting it would make the
			// reader consume following data as fields.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	private static class StickerTupleSchemeFactory implements SchemeFactory {
		@Override
		public StickerTupleScheme getScheme() {
			return new StickerTupleScheme();
		}
	}

	// Tuple encoding writes no field ids: the three required fields go first in fixed order, then
	// a one-bit set announcing optional fields, so reader and writer must keep exactly this order.
	private static class StickerTupleScheme extends TupleScheme<Sticker> {

		@Override
		public void write(TProtocol prot, Sticker struct) throws TException {
			TTupleProtocol oprot = (TTupleProtocol) prot;
			// The required fields are written without null checks or a validate call, so all three
			// must be present before this is used.
			struct.stickerId.write(oprot);
			oprot.writeString(struct.previewUrl);
			oprot.writeString(struct.stickerUrl);
			// Bit 0 stands for keyFrame. With keyFrame set to 12 the bit set reads 1 and the i32
			// 12 follows; with it unset the bit is 0 and nothing follows.
			BitSet optionals = new BitSet();
			if (struct.isSetKeyFrame()) {
				optionals.set(0);
			}
			oprot.writeBitSet(optionals, 1);
			if (struct.isSetKeyFrame()) {
				oprot.writeI32(struct.keyFrame);
			}
		}

		@Override
		public void read(TProtocol prot, Sticker struct) throws TException {
			TTupleProtocol iprot = (TTupleProtocol) prot;
			// Required fields are read unconditionally because the writer always emits them;
			// validate is not called here.
			struct.stickerId = new StickerId();
			struct.stickerId.read(iprot);
			struct.setStickerIdIsSet(true);
			struct.previewUrl = iprot.readString();
			struct.setPreviewUrlIsSet(true);
			struct.stickerUrl = iprot.readString();
			struct.setStickerUrlIsSet(true);
			// Reads the same one-bit width the writer used; a mismatch would shift every following
			// value.
			BitSet incoming = iprot.readBitSet(1);
			if (incoming.get(0)) {
				struct.keyFrame = iprot.readI32();
				struct.setKeyFrameIsSet(true);
			}
		}
	}

}
