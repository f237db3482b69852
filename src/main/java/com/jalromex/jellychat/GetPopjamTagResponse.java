/*
 * Holds one PopjamTagInfo value and converts it to and from Thrift protocols. The read and write
 * methods look up a scheme factory in the static schemes map by the protocol's scheme class. The
 * standard scheme walks id-tagged fields, and the tuple scheme writes the nested struct with no
 * header. Both standard-scheme methods call validate, which rejects an unset tagInfo, so a value
 * must be set before writing. Java serialization goes through the same read and write using a
 * compact protocol. Equality, hashing and ordering first look at whether tagInfo is present and
 * then at its value.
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

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class GetPopjamTagResponse implements Serializable, Cloneable, Comparable<GetPopjamTagResponse>, org.apache.thrift.TBase<GetPopjamTagResponse, GetPopjamTagResponse._Fields>{

	private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new TStruct("GetPopjamTagResponse");

	/**
	 * Type code 12 is the Thrift STRUCT type and id 1 must match case 1 in the standard read and
	 * findByThriftId, or the field would be skipped when read back.
	 */
	private static final org.apache.thrift.protocol.TField TAG_INFO_FIELD_DESC = new TField("tagInfo", (byte)12, (short)1);
	
	/**
	 * Filled once in the static block below; read and write use the protocol's getScheme() class
	 * as the key to pick the standard or tuple factory.
	 */
	private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, SchemeFactory> schemes = 
			new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, SchemeFactory>();

	/**
	 * Unmodifiable after the static block and registered with FieldMetaData under this class.
	 */
	public static final Map<_Fields, FieldMetaData> metaDataMap;
	
	/**
	 * Presence is tracked only by nullness: null means unset, with no separate isset flag.
	 */
	public PopjamTagInfo tagInfo;

	static {
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new GetPopjamTagResponseStandardSchemeFactory());
        schemes.put(TupleScheme.class, new GetPopjamTagResponseTupleSchemeFactory());
	}

	public enum _Fields implements TFieldIdEnum {
	    TAG_INFO((short)1, "tagInfo");
		
		/**
		 * Built from every enum constant in the static block below, keyed by the wire name, so
		 * findByName("tagInfo") returns TAG_INFO.
		 */
		private static final Map<String, GetPopjamTagResponse._Fields> byName = new HashMap<String, GetPopjamTagResponse._Fields>();

		static {
		    for (GetPopjamTagResponse._Fields field : EnumSet.allOf(GetPopjamTagResponse._Fields.class)) {
		      byName.put(field.getFieldName(), field);
		    }
		}
		
		/**
		 * Returns null for any id other than 1, for example 2, which lets callers such as
		 * fieldForId treat the id as unknown.
		 */
		public static GetPopjamTagResponse._Fields findByThriftId(int fieldId) {
		    switch(fieldId) {
			    case 1:
			    	return TAG_INFO;
			    default:
			    	return null;
		    }
		}
		
		/**
		 * Same lookup, but an unknown id such as 5 raises IllegalArgumentException("Field 5
		 * doesn't exist!") instead of returning null.
		 */
		public static GetPopjamTagResponse._Fields findByThriftIdOrThrow(int fieldId) {
		    GetPopjamTagResponse._Fields fields = findByThriftId(fieldId);
		    if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
		    return fields;
		}

		
		public static GetPopjamTagResponse._Fields findByName(String name) {
		    return byName.get(name);
		}

		  private final short _thriftId;
		  private final String _fieldName;

		  _Fields(short thriftId, String fieldName) {
		    _thriftId = thriftId;
		    _fieldName = fieldName;
		  }

		  public short getThriftFieldId() {
		    return _thriftId;
		  }

		  public String getFieldName() {
		    return _fieldName;
		  }
		}
	
	static {
	    Map<GetPopjamTagResponse._Fields, FieldMetaData> tmpMap = new EnumMap<GetPopjamTagResponse._Fields, FieldMetaData>(_Fields.class);
	    // Requirement code 1 marks tagInfo as required, matching validate's check, and the value
	    // is described as a PopjamTagInfo struct.
	    tmpMap.put(GetPopjamTagResponse._Fields.TAG_INFO, new FieldMetaData("tagInfo", (byte)1, 
	            new StructMetaData((byte)12, PopjamTagInfo.class)));
	    
	    metaDataMap = Collections.unmodifiableMap(tmpMap);
	    FieldMetaData.addStructMetaDataMap(GetPopjamTagResponse.class, metaDataMap);
	}


	public GetPopjamTagResponse() {
	}

	public GetPopjamTagResponse(
			PopjamTagInfo tagInfo) {
		this();
		this.tagInfo = tagInfo;
	}

	/**
	 * Performs a deep copy on <i>other</i>.
	 */
	public GetPopjamTagResponse(GetPopjamTagResponse other) {
	    
		// The nested value is copied with PopjamTagInfo's copy constructor, so the copy does not
		// share tagInfo with other; an unset field stays null.
		if (other.isSetTagInfo()) {
			this.tagInfo = new PopjamTagInfo(other.tagInfo);
		}
	    
	}

	public GetPopjamTagResponse deepCopy() {
	    return new GetPopjamTagResponse(this);
	}

	public void clear() {
	    this.tagInfo = null;
	}

	public PopjamTagInfo getTagInfo() {
	    return this.tagInfo;
	}

	/**
	 * Returns this so setters can be chained.
	 */
	public GetPopjamTagResponse setTagInfo(PopjamTagInfo tagInfo) {
	    this.tagInfo = tagInfo;
	    return this;
	}

	public void unsetTagInfo() {
		this.tagInfo = null;
	}

	/** Returns true if field tagInfo is set (has been assigned a value) and false otherwise */
	public boolean isSetTagInfo() {
	    return this.tagInfo != null;
	}

	/**
	 * Passing true changes nothing because presence is the non-null value itself; only false
	 * clears the field.
	 */
	public void setTagInfoIsSet(boolean value) {
		if (!value) {
			this.tagInfo = null;
		}	
	}
	
	/**
	 * A null value unsets the field; any non-null value is cast, so a value of another type throws
	 * ClassCastException.
	 */
	public void setFieldValue(_Fields field, Object value) {
	    switch (field) {
	    case TAG_INFO:
	    if (value == null) {
	    	unsetTagInfo();
	    } else {
	    	setTagInfo((PopjamTagInfo)value);
	    }
	    break;
	    }
	}
	
	/**
	 * The switch covers the only constant, so the trailing IllegalStateException is reached only
	 * if the switch matches nothing.
	 */
	public Object getFieldValue(_Fields field) {
	    switch (field) {
	    case TAG_INFO:
	    	return getTagInfo();
	    }
	    throw new IllegalStateException();
	}
	
	/**
	 * A null field is rejected before the switch, which would otherwise throw
	 * NullPointerException.
	 */
	public boolean isSet(_Fields field) {
	    if (field == null) {
	    	throw new IllegalArgumentException();
	    }

	    switch (field) {
	    case TAG_INFO:
	    	return isSetTagInfo();
	    }
	    throw new IllegalStateException();
	}
	
	public boolean equals(Object that) {
	    if (that == null)
	      return false;
	    if (that instanceof GetPopjamTagResponse)
	      return this.equals((GetPopjamTagResponse)that);
	    return false;
	}
	
	/**
	 * Both unset counts as equal, one set and one unset as unequal, and both set defers to
	 * PopjamTagInfo.equals.
	 */
	public boolean equals(GetPopjamTagResponse that) {
	    if (that == null)
	      return false;

		boolean this_present_tagInfo = true && this.isSetTagInfo();
	    boolean that_present_tagInfo = true && that.isSetTagInfo();
	    if (this_present_tagInfo || that_present_tagInfo) {
	      if (!(this_present_tagInfo && that_present_tagInfo))
	        return false;
	      if (!this.tagInfo.equals(that.tagInfo))
	        return false;
	    }
	    
	    return true;
	}
	
	/**
	 * Hashes a list of presence flag and value, so unset hashes [false] and set hashes [true,
	 * tagInfo], in line with equals.
	 */
	public int hashCode() {
	    List<Object> list = new ArrayList<Object>();
	    
	    boolean present_tagInfo = true && (isSetTagInfo());
	    list.add(present_tagInfo);
	    if (present_tagInfo)
	      list.add(tagInfo);
	    
	    return list.hashCode();
    }
	
    /**
     * Objects of different classes are ordered by class name; otherwise unset sorts before set
     * because Boolean false compares below true.
     */
    public int compareTo(GetPopjamTagResponse other) {
	    if (!getClass().equals(other.getClass())) {
	      return getClass().getName().compareTo(other.getClass().getName());
	    }

	    int lastComparison = 0;
	    GetPopjamTagResponse typedOther = (GetPopjamTagResponse)other;

	    lastComparison = Boolean.valueOf(isSetTagInfo()).compareTo(typedOther.isSetTagInfo());
	    if (lastComparison != 0) {
	      return lastComparison;
	    }
	    if (isSetTagInfo()) {
	      lastComparison = TBaseHelper.compareTo(this.tagInfo, typedOther.tagInfo);
	      if (lastComparison != 0) {
	        return lastComparison;
	      }
	    }
	    return 0;
	}
    
    public GetPopjamTagResponse._Fields fieldForId(int fieldId) {
	    return GetPopjamTagResponse._Fields.findByThriftId(fieldId);
	}

	public void read(TProtocol iprot) throws TException {
	    // Delegates to the standard or tuple scheme chosen by the protocol's scheme class.
	    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	public void write(TProtocol oprot) throws TException {
	    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	@Override
	public String toString() {
	    StringBuilder sb = new StringBuilder("GetPopjamTagResponse(");

	    sb.append("tagInfo:");
	    if (this.tagInfo == null) {
	      sb.append("null");
	    } else {
	      sb.append(this.tagInfo);
	    }
	    sb.append(")");
	    return sb.toString();
	}

	/**
	 * Throws TProtocolException with this struct's toString when tagInfo is unset, then validates
	 * the nested struct.
	 */
	public void validate() throws TException {
	    if (tagInfo == null) {
	    	throw new TProtocolException("Required field 'tagInfo' was not present! Struct: " + toString());
	    }
	    
	    if (tagInfo != null) {
	    	tagInfo.validate();
	    }
	}

	/**
	 * Java serialization writes this struct as compact-protocol bytes, and a TException is
	 * rethrown wrapped in an IOException.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws IOException {
	    try {
	    	write(new TCompactProtocol(new TIOStreamTransport(out)));
	    } catch (TException te) {
	      throw new IOException(te);
	    }
	}

	/**
	 * Mirrors writeObject, filling this instance from compact-protocol bytes.
	 */
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
	    try {
	    	read(new TCompactProtocol(new TIOStreamTransport(in)));
	    } catch (TException te) {
	      throw new IOException(te);
	    }
	}

	private static class GetPopjamTagResponseStandardSchemeFactory implements SchemeFactory {
		
		public GetPopjamTagResponse.GetPopjamTagResponseStandardScheme getScheme() {
			return new GetPopjamTagResponseStandardScheme();
		}
	}

	private static class GetPopjamTagResponseStandardScheme extends StandardScheme<GetPopjamTagResponse> {
		
		/** Reads the struct field by field, skipping unknown fields. */
		@Override
		public void read(org.apache.thrift.protocol.TProtocol iprot, GetPopjamTagResponse struct) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TField tag;
			iprot.readStructBegin();
		    
			// Reads field headers until the STOP marker ends the struct.
			while (true) {
	            tag = iprot.readFieldBegin();
	            if (tag.type == org.apache.thrift.protocol.TType.STOP) { 
	              break;
	            }
	            
	            switch (tag.id) {
	            	case 1: 
	            		// An id-1 field of the wrong type is skipped rather than read, so tagInfo
	            		// stays unset and validate then fails.
	            		if (tag.type == org.apache.thrift.protocol.TType.STRUCT) {
	            			// A fresh object replaces any earlier value, so a repeated id 1 keeps
	            			// only the last one read.
	            			struct.tagInfo = new PopjamTagInfo();
	            			struct.tagInfo.read(iprot);
	            			struct.setTagInfoIsSet(true);
	            		} else { 
	            			org.apache.thrift.protocol.TProtocolUtil.skip(iprot, tag.type);
	            		}
	            		break;
	            	default:
	            		// Unknown ids are skipped whole, so data with extra fields can still be
	            		// read.
	            		org.apache.thrift.protocol.TProtocolUtil.skip(iprot, tag.type);
	            }
	            iprot.readFieldEnd();
			}
			iprot.readStructEnd();
	          
			// Validation runs after all fields are consumed, so a stream without tagInfo throws
			// only after being fully read.
			struct.validate();
		}
	
		/** Validates the struct, then writes it. */
		@Override
		public void write(org.apache.thrift.protocol.TProtocol oprot, GetPopjamTagResponse struct) throws org.apache.thrift.TException {
			// Validation runs before any bytes are written, so an unset tagInfo leaves the output
			// untouched.
			struct.validate();
	        oprot.writeStructBegin(STRUCT_DESC);
	        if (struct.tagInfo != null) {
	        	oprot.writeFieldBegin(TAG_INFO_FIELD_DESC);
	        	struct.tagInfo.write(oprot);
	        	oprot.writeFieldEnd();
	        }
	        
	        oprot.writeFieldStop();
	        oprot.writeStructEnd();
	      }
	}

	private static class GetPopjamTagResponseTupleSchemeFactory implements SchemeFactory {
		public GetPopjamTagResponse.GetPopjamTagResponseTupleScheme getScheme() {
			return new GetPopjamTagResponseTupleScheme();
		}
	}

	private static class GetPopjamTagResponseTupleScheme extends TupleScheme<GetPopjamTagResponse> {

		@Override
	    public void write(org.apache.thrift.protocol.TProtocol prot, GetPopjamTagResponse struct) throws org.apache.thrift.TException {
			TTupleProtocol oprot = (TTupleProtocol) prot;
			// No field header or presence bits are written because the field is required, so
			// tagInfo must be non-null here.
			struct.tagInfo.write(oprot);
	        
	    }
	
	    @Override
	    public void read(org.apache.thrift.protocol.TProtocol prot, GetPopjamTagResponse struct) throws org.apache.thrift.TException {
	    	TTupleProtocol iprot = (TTupleProtocol) prot;
	    	// Mirrors the tuple write by reading the nested struct directly with no presence
	    	// check.
	    	struct.tagInfo = new PopjamTagInfo();
	    	struct.tagInfo.read(iprot);
	        struct.setTagInfoIsSet(true);
	    }
	}

}
