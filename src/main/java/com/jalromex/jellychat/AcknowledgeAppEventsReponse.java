/*
 * Declares a Thrift struct without fields whose instances differ only in type. read and write
 * choose a scheme factory from the schemes map using the protocol's scheme class: the standard
 * scheme writes an empty struct and discards every field it meets, and the tuple scheme reads and
 * writes nothing. Java serialization is mapped onto the same calls through the compact protocol.
 * All instances are equal, hash alike and compare as 0, and the _Fields enum has no constants, so
 * field lookups give null or throw.
 */
package com.jalromex.jellychat;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class AcknowledgeAppEventsReponse implements Serializable, Cloneable, Comparable<AcknowledgeAppEventsReponse>, TBase<AcknowledgeAppEventsReponse,AcknowledgeAppEventsReponse._Fields>
{


	/**
	 * other is unused, so the new instance is the same whatever is passed, including null.
	 */
	public AcknowledgeAppEventsReponse(AcknowledgeAppEventsReponse other)
	{
		// nothing to set here
	}

	public AcknowledgeAppEventsReponse deepCopy()
	{
		return new AcknowledgeAppEventsReponse(this);
	}

	/**
	 * No _Fields constants exist, so field is always null here and the switch throws
	 * NullPointerException.
	 */
	public void setFieldValue(_Fields field, Object value)
	{
		// no fields to set
		switch (field)
		{
		}
	}

	/**
	 * Same as setFieldValue: the switch on a null field throws NullPointerException.
	 */
	public Object getFieldValue(_Fields field)
	{
		switch (field)
		{
		}
		// no fields to get  
		throw new IllegalStateException();
	}

	public boolean isSet(_Fields field)
	{
		if (field == null)
		{
			throw new IllegalArgumentException();
		}

		// shouldn't ever get here, 
		// there are no real fields
		throw new IllegalStateException();
		
	}

	/**
	 * Returns true for any instance of this class or a subclass.
	 */
	public boolean equals(Object _that)
	{
		if (_that == null)
		{
			return false;
		}

		// no fields to test equality on
		return (_that instanceof AcknowledgeAppEventsReponse);
	}

	public boolean equals(AcknowledgeAppEventsReponse that)
	{
		return that != null;
	}

	/**
	 * An empty list's hash is 1, so all instances hash to 1, consistent with equals.
	 */
	public int hashCode()
	{
		// no fields to include
		List<Object> list = new ArrayList<Object>();
		return list.hashCode();
	}

	/**
	 * Mixed classes are ordered by class name; the same class always gives 0, as there are no
	 * fields to compare.
	 */
	public int compareTo(AcknowledgeAppEventsReponse other)
	{
		if (!getClass().equals(other.getClass()))
		{
			return getClass().getName().compareTo(other.getClass().getName());
		}

		return 0;
	}

	/**
	 * Always null, since no id has a case.
	 */
	public _Fields fieldForId(int fieldId)
	{
		return _Fields.findByThriftId(fieldId);
	}

	@SuppressWarnings("rawtypes")
	public void read(TProtocol iprot) throws TException
	{
		// Only StandardScheme and TupleScheme are registered; any other class from iprot.getScheme() gives null here and a
		// NullPointerException.
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	@SuppressWarnings("rawtypes")
	public void write(TProtocol oprot) throws TException
	{
		// A StandardScheme protocol gets an empty struct written; a tuple protocol gets no output.
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("AcknowledgeAppEventsReponse(");
		sb.append(")");
		return sb.toString();
	}

	private void writeObject(java.io.ObjectOutputStream out) throws IOException
	{
		try
		{
			// Bridges Java serialization onto Thrift by wrapping the object stream in a compact
			// protocol; a TException is rewrapped as IOException.
			write(new TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
		}
		catch (TException te)
		{
			throw new IOException(te);
		}
	}

	private void readObject(java.io.ObjectInputStream in) throws IOException,
			ClassNotFoundException
	{
		try
		{
			read(new TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
		}
		catch (TException te)
		{
			throw new IOException(te);
		}
	}

	public void clear()
	{
	}

	private static class AcknowledgeAppEventsReponseStandardSchemeFactory implements SchemeFactory
	{
		public AcknowledgeAppEventsReponseStandardScheme getStandardScheme()
		{
			return new AcknowledgeAppEventsReponseStandardScheme();
		}

		@Override
		public IScheme getScheme()
		{
			return getStandardScheme();
		}
	}

	private static class AcknowledgeAppEventsReponseStandardScheme extends StandardScheme
	{
		public void readStruct(TProtocol iprot, AcknowledgeAppEventsReponse struct)
				throws TException
		{
			iprot.readStructBegin();
			while (true)
			{
				org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
				// a field type of 0 marks the end of the struct
				if (schemeField.type == 0)
				{
					break;
				}

				switch (schemeField.id)
				{
					default:
						// Every id hits default, so a field such as id 5 of any type is skipped in
						// full and the loop moves on.
						TProtocolUtil.skip(iprot, schemeField.type);
						iprot.readFieldEnd();
						break;
				}
			}
			iprot.readStructEnd();

			// validate is empty, so no decoded struct is refused.
			struct.validate();
		}

		public void writeStruct(TProtocol oprot, AcknowledgeAppEventsReponse struct)
				throws TException
		{
			struct.validate();

			// Writes only the struct frame and a stop marker, named by STRUCT_DESC.
			oprot.writeStructBegin(STRUCT_DESC);
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

		@Override
		public void write(TProtocol oprot, TBase struct) throws TException
		{
			writeStruct(oprot, (AcknowledgeAppEventsReponse) struct);
		}

		@Override
		public void read(TProtocol iprot, TBase struct) throws TException
		{
			readStruct(iprot, (AcknowledgeAppEventsReponse) struct);
		}

	}

	private static class AcknowledgeAppEventsReponseTupleSchemeFactory implements SchemeFactory
	{
		public AcknowledgeAppEventsReponseTupleScheme getTupleScheme()
		{
			return new AcknowledgeAppEventsReponseTupleScheme();
		}

		@Override
		public IScheme getScheme()
		{
			return getTupleScheme();
		}
	}

	private static class AcknowledgeAppEventsReponseTupleScheme extends TupleScheme<AcknowledgeAppEventsReponse>
	{
		@Override
		public void write(TProtocol prot, AcknowledgeAppEventsReponse struct) throws TException
		{
			// The cast fails with ClassCastException for a non-tuple protocol; otherwise no bytes
			// are written.
			TTupleProtocol oprot = (TTupleProtocol) prot;
		}

		@Override
		public void read(TProtocol prot, AcknowledgeAppEventsReponse struct) throws TException
		{
			// Nothing is read, mirroring the empty write.
			TTupleProtocol iprot = (TTupleProtocol) prot;
		}
	}

	public void validate() throws TException 
	{
	}

	public static final Map<_Fields, FieldMetaData> metaDataMap;
	private static final TStruct STRUCT_DESC = new TStruct("AcknowledgeAppEventsReponse");
	

	public enum _Fields implements org.apache.thrift.TFieldIdEnum
	{
		;

		private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

		private final short _thriftId;
		private final String _fieldName;

		static
		{
			// The set is empty, so byName stays empty and findByName gives null for any name.
			for (_Fields field : EnumSet.allOf(_Fields.class))
			{
				byName.put(field.getFieldName(), field);
			}
		}
		
		/**
		 * Find the _Fields constant that matches fieldId, or null if its not
		 * found.
		 */
		public static _Fields findByThriftId(int fieldId)
		{
			switch (fieldId)
			{
				default:
					return null;
			}
		}

		/**
		 * Find the _Fields constant that matches fieldId, throwing an exception
		 * if it is not found.
		 */
		public static _Fields findByThriftIdOrThrow(int fieldId)
		{
			// findByThriftId never finds a match, so this always throws, e.g. fieldId 2 gives
			// "Field 2 doesn't exist!".
			_Fields fields = findByThriftId(fieldId);
			if (fields == null)
				throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
			return fields;
		}

		/**
		 * Find the _Fields constant that matches name, or null if its not
		 * found.
		 */
		public static _Fields findByName(String name)
		{
			return byName.get(name);
		}

		_Fields(short thriftId, String fieldName)
		{
			_thriftId = thriftId;
			_fieldName = fieldName;
		}

		public short getThriftFieldId()
		{
			return _thriftId;
		}

		public String getFieldName()
		{
			return _fieldName;
		}
	}

	/**
	 * Dispatch table for read and write, keyed by scheme class; set up before the static block
	 * because static initialisers run in textual order.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

	static
	{
		schemes.put(StandardScheme.class, new AcknowledgeAppEventsReponseStandardSchemeFactory());
		schemes.put(TupleScheme.class, new AcknowledgeAppEventsReponseTupleSchemeFactory());

		Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(
				_Fields.class);
		
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		// Registers the empty metadata map under this class for FieldMetaData lookups.
		FieldMetaData.addStructMetaDataMap(AcknowledgeAppEventsReponse.class, metaDataMap);
	}

	public AcknowledgeAppEventsReponse() {}

}
