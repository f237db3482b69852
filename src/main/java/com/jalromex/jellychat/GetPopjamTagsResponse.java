/*
 * Holds a list of PopjamTagInfo values and converts it to and from Thrift protocols. The read and
 * write methods look up a scheme factory in the static schemes map by the protocol's scheme class.
 * The standard scheme writes the list as an id-tagged field with element type and count. The tuple
 * scheme writes only a 32-bit count followed by the elements. The standard-scheme read and write
 * both call validate, which requires the list to be present but accepts an empty one. Java
 * serialization reuses the same path through a compact protocol, and equality, hashing and
 * ordering check presence before comparing list contents.
 */
package com.jalromex.jellychat;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class GetPopjamTagsResponse implements Serializable, Cloneable, Comparable<GetPopjamTagsResponse>, org.apache.thrift.TBase<GetPopjamTagsResponse, GetPopjamTagsResponse._Fields>{

	private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new TStruct("GetPopjamTagsResponse");

	/**
	 * Type code 15 is the Thrift LIST type and id 1 must match case 1 in the standard read and
	 * findByThriftId.
	 */
	private static final org.apache.thrift.protocol.TField TAGS_INFO_FIELD_DESC = new TField("tagsInfo", (byte)15, (short)1);
	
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
	 * A null list means unset, while an empty list counts as set and passes validate.
	 */
	public List<PopjamTagInfo> tagsInfo;

	static {
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new GetPopjamTagsResponseStandardSchemeFactory());
        schemes.put(TupleScheme.class, new GetPopjamTagsResponseTupleSchemeFactory());
	}

	public enum _Fields implements TFieldIdEnum {
	    TAGS_INFO((short)1, "tagsInfo");
		
		/**
		 * Built from every enum constant in the static block below, keyed by the wire name, so
		 * findByName("tagsInfo") returns TAGS_INFO.
		 */
		private static final Map<String, GetPopjamTagsResponse._Fields> byName = new HashMap<String, GetPopjamTagsResponse._Fields>();

		static {
		    for (GetPopjamTagsResponse._Fields field : EnumSet.allOf(GetPopjamTagsResponse._Fields.class)) {
		      byName.put(field.getFieldName(), field);
		    }
		}
		
		/**
		 * Returns null for any id other than 1, which fieldForId passes on to callers as an
		 * unknown id.
		 */
		public static GetPopjamTagsResponse._Fields findByThriftId(int fieldId) {
		    switch(fieldId) {
			    case 1:
			    	return TAGS_INFO;
			    default:
			    	return null;
		    }
		}
		
		/**
		 * Same lookup, but an unknown id such as 3 raises IllegalArgumentException("Field 3
		 * doesn't exist!").
		 */
		public static GetPopjamTagsResponse._Fields findByThriftIdOrThrow(int fieldId) {
		    GetPopjamTagsResponse._Fields fields = findByThriftId(fieldId);
		    if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
		    return fields;
		}

		
		public static GetPopjamTagsResponse._Fields findByName(String name) {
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
	    Map<GetPopjamTagsResponse._Fields, FieldMetaData> tmpMap = new EnumMap<GetPopjamTagsResponse._Fields, FieldMetaData>(_Fields.class);
	    // Requirement code 1 marks the list as required, and the metadata nests a list of
	    // PopjamTagInfo structs.
	    tmpMap.put(GetPopjamTagsResponse._Fields.TAGS_INFO, new FieldMetaData("tagsInfo", (byte)1, 
	        new ListMetaData((byte)15, 
	            new StructMetaData((byte)12, PopjamTagInfo.class))));
	    
	    metaDataMap = Collections.unmodifiableMap(tmpMap);
	    FieldMetaData.addStructMetaDataMap(GetPopjamTagsResponse.class, metaDataMap);
	}


	public GetPopjamTagsResponse() {
	}

	public GetPopjamTagsResponse(
			List<PopjamTagInfo> tagsInfo) {
		this();
		// The caller's list is stored as given rather than copied, so later changes to that list
		// show up in this struct.
		this.tagsInfo = tagsInfo;
	}

	/**
	 * Performs a deep copy on <i>other</i>.
	 */
	public GetPopjamTagsResponse(GetPopjamTagsResponse other) {
	    
		// Builds a new list of the same size holding a copy of each element, made with
		// PopjamTagInfo's copy constructor, so nothing is shared with other.
		if (other.isSetTagsInfo()) {
	      List<PopjamTagInfo> __this__tagsInfo = new ArrayList<PopjamTagInfo>(other.tagsInfo.size());
	      for (PopjamTagInfo other_element : other.tagsInfo) {
	    	  __this__tagsInfo.add(new PopjamTagInfo(other_element));
	      }
	      this.tagsInfo = __this__tagsInfo;
	    }
	    
	}

	/**
	 * Same deep copy as the copy constructor.
	 */
	public GetPopjamTagsResponse deepCopy() {
	    return new GetPopjamTagsResponse(this);
	}

	public void clear() {
	    this.tagsInfo = null;
	}

	/**
	 * An unset list reports 0, the same as an empty one.
	 */
	public int getTagsInfoSize() {
	    return (this.tagsInfo == null) ? 0 : this.tagsInfo.size();
	}

	
	/**
	 * Returns null rather than an empty iterator when the list is unset, so callers must check for
	 * null before iterating.
	 */
	public Iterator<PopjamTagInfo> getTagsInfoIterator() {
	    return (this.tagsInfo == null) ? null : this.tagsInfo.iterator();
	}

	/**
	 * Creates the list on first use, so adding one element to an unset struct leaves it set with
	 * size 1.
	 */
	public void addToTagsInfo(PopjamTagInfo elem) {
	    if (this.tagsInfo == null) {
	    	this.tagsInfo = new ArrayList<PopjamTagInfo>();
	    }
	    this.tagsInfo.add(elem);
	}

	public List<PopjamTagInfo> getTagsInfo() {
	    return this.tagsInfo;
	}

	/**
	 * Stores the given reference and returns this for chaining.
	 */
	public GetPopjamTagsResponse setTagsInfo(List<PopjamTagInfo> tagsInfo) {
	    this.tagsInfo = tagsInfo;
	    return this;
	}

	public void unsetTagsInfo() {
		this.tagsInfo = null;
	}

	/** Returns true if field tagsInfo is set (has been assigned a value) and false otherwise */
	public boolean isSetTagsInfo() {
	    return this.tagsInfo != null;
	}

	/**
	 * Passing true changes nothing because presence is the non-null list itself; only false clears
	 * it.
	 */
	public void setTagsInfoIsSet(boolean value) {
		if (!value) {
			this.tagsInfo = null;
		}	
	}
	
	/**
	 * The cast to List<PopjamTagInfo> is unchecked, so a list holding other element types is
	 * accepted here and fails only when an element is used.
	 */
	@SuppressWarnings("unchecked")
	public void setFieldValue(_Fields field, Object value) {
	    switch (field) {
	    case TAGS_INFO:
	    if (value == null) {
	    	unsetTagsInfo();
	    } else {
	    	setTagsInfo((List<PopjamTagInfo>)value);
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
	    case TAGS_INFO:
	    	return getTagsInfo();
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
	    case TAGS_INFO:
	    	return isSetTagsInfo();
	    }
	    throw new IllegalStateException();
	}
	
	public boolean equals(Object that) {
	    if (that == null)
	      return false;
	    if (that instanceof GetPopjamTagsResponse)
	      return this.equals((GetPopjamTagsResponse)that);
	    return false;
	}
	
	/**
	 * Both unset counts as equal and exactly one unset as unequal; otherwise List.equals compares
	 * the elements in order.
	 */
	public boolean equals(GetPopjamTagsResponse that) {
	    if (that == null)
	      return false;

		boolean this_present_tagsInfo = true && this.isSetTagsInfo();
	    boolean that_present_tagsInfo = true && that.isSetTagsInfo();
	    if (this_present_tagsInfo || that_present_tagsInfo) {
	      if (!(this_present_tagsInfo && that_present_tagsInfo))
	        return false;
	      if (!this.tagsInfo.equals(that.tagsInfo))
	        return false;
	    }
	    
	    return true;
	}
	
	/**
	 * Hashes a list of presence flag and list, so an unset struct hashes [false] and a set one
	 * hashes [true, tagsInfo].
	 */
	public int hashCode() {
	    List<Object> list = new ArrayList<Object>();
	    
	    boolean present_tagsInfo = true && (isSetTagsInfo());
	    list.add(present_tagsInfo);
	    if (present_tagsInfo)
	      list.add(tagsInfo);
	    
	    return list.hashCode();
    }
	
    /**
     * Objects of different classes are ordered by class name; otherwise unset sorts before set,
     * and two set lists are compared by TBaseHelper.
     */
    public int compareTo(GetPopjamTagsResponse other) {
	    if (!getClass().equals(other.getClass())) {
	      return getClass().getName().compareTo(other.getClass().getName());
	    }

	    int lastComparison = 0;
	    GetPopjamTagsResponse typedOther = (GetPopjamTagsResponse)other;

	    lastComparison = Boolean.valueOf(isSetTagsInfo()).compareTo(typedOther.isSetTagsInfo());
	    if (lastComparison != 0) {
	      return lastComparison;
	    }
	    if (isSetTagsInfo()) {
	      lastComparison = TBaseHelper.compareTo(this.tagsInfo, typedOther.tagsInfo);
	      if (lastComparison != 0) {
	        return lastComparison;
	      }
	    }
	    return 0;
	}
    
    public GetPopjamTagsResponse._Fields fieldForId(int fieldId) {
	    return GetPopjamTagsResponse._Fields.findByThriftId(fieldId);
	}

	/**
	 * Delegates to the standard or tuple scheme chosen by the protocol's scheme class.
	 */
	public void read(TProtocol iprot) throws TException {
	    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	public void write(TProtocol oprot) throws TException {
	    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	@Override
	public String toString() {
	    StringBuilder sb = new StringBuilder("GetPopjamTagsResponse(");

	    sb.append("tagsInfo:");
	    if (this.tagsInfo == null) {
	      sb.append("null");
	    } else {
	      sb.append(this.tagsInfo);
	    }
	    sb.append(")");
	    return sb.toString();
	}

	/**
	 * Checks only that the list is present; elements are not validated here, and an empty list
	 * passes.
	 */
	public void validate() throws TException {
	    if (tagsInfo == null) {
	    	throw new TProtocolException("Required field 'tagsInfo' was not present! Struct: " + toString());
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

	private static class GetPopjamTagsResponseStandardSchemeFactory implements SchemeFactory {
		
		public GetPopjamTagsResponse.GetPopjamTagsResponseStandardScheme getScheme() {
			return new GetPopjamTagsResponseStandardScheme();
		}
	}

	private static class GetPopjamTagsResponseStandardScheme extends StandardScheme<GetPopjamTagsResponse> {
		
		/** Reads the struct field by field, skipping unknown fields. */
		@Override
		public void read(org.apache.thrift.protocol.TProtocol iprot, GetPopjamTagsResponse struct) throws org.apache.thrift.TException {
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
	            		// An id-1 field that is not a LIST is skipped, leaving tagsInfo unset so
	            		// validate then fails.
	            		if (tag.type == org.apache.thrift.protocol.TType.LIST) {
	            			{
	            				// The list header supplies the element count, which sizes the new
	            				// list and bounds the loop; a count of 0 yields an empty but set
	            				// list.
	            				org.apache.thrift.protocol.TList list = iprot.readListBegin();
	            				struct.tagsInfo = new ArrayList<PopjamTagInfo>(list.size);
	            				for (int i = 0; i < list.size; ++i) {
	            					PopjamTagInfo currentElement;
	            					// Each element is read into a fresh object in stream order, so
	            					// the list keeps the wire order.
	            					currentElement = new PopjamTagInfo();
	            					currentElement.read(iprot);
	            				   	struct.tagsInfo.add(currentElement);
	            				}
	            				iprot.readListEnd();
	            			}
	            			struct.setTagsInfoIsSet(true);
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
	          
			// Validation runs after all fields are consumed, so a stream without the list throws
			// only after being fully read.
			struct.validate();
		}
	
		/** Validates the struct, then writes it. */
		@Override
		public void write(org.apache.thrift.protocol.TProtocol oprot, GetPopjamTagsResponse struct) throws org.apache.thrift.TException {
			// Validation runs before any bytes are written, so an unset list leaves the output
			// untouched.
			struct.validate();
	        oprot.writeStructBegin(STRUCT_DESC);
	        if (struct.tagsInfo != null) {
	        	oprot.writeFieldBegin(TAGS_INFO_FIELD_DESC);
	        	{
	        		// The header declares element type STRUCT and the current size, for example 2
	        		// for a two-element list, which the reader uses as its loop bound.
	        		oprot.writeListBegin(new TList(org.apache.thrift.protocol.TType.STRUCT, struct.tagsInfo.size()));
	        		for (PopjamTagInfo currentElement : struct.tagsInfo) {
	        			currentElement.write(oprot);
	        		}
	        		oprot.writeListEnd();
	        	}
	        	oprot.writeFieldEnd();
	        }
	        
	        oprot.writeFieldStop();
	        oprot.writeStructEnd();
	      }
	}

	private static class GetPopjamTagsResponseTupleSchemeFactory implements SchemeFactory {
		public GetPopjamTagsResponse.GetPopjamTagsResponseTupleScheme getScheme() {
			return new GetPopjamTagsResponseTupleScheme();
		}
	}

	private static class GetPopjamTagsResponseTupleScheme extends TupleScheme<GetPopjamTagsResponse> {

		@Override
	    public void write(org.apache.thrift.protocol.TProtocol prot, GetPopjamTagsResponse struct) throws org.apache.thrift.TException {
			TTupleProtocol oprot = (TTupleProtocol) prot;
	        // The count is written as a bare 32-bit int with no field header or element type,
	        // because the field is required and the reader assumes structs; the list must be
	        // non-null here.
	        oprot.writeI32(struct.tagsInfo.size());
	        for (PopjamTagInfo currentElement : struct.tagsInfo) {
	        	currentElement.write(oprot);
	        }
	    }
	
	    @Override
	    public void read(org.apache.thrift.protocol.TProtocol prot, GetPopjamTagsResponse struct) throws org.apache.thrift.TException {
	    	TTupleProtocol iprot = (TTupleProtocol) prot;
	        {
	        	// Rebuilds the list header from the count alone with STRUCT as the element type,
	        	// so a count of 3 reads three structs in order.
	        	org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32()); 
	        	struct.tagsInfo = new ArrayList<PopjamTagInfo>(list.size);
	            for (int i = 0; i < list.size; ++i) {
	            	PopjamTagInfo currentElement;
	            	currentElement = new PopjamTagInfo();
	            	currentElement.read(iprot);
	            	struct.tagsInfo.add(currentElement);
	            }
	        }
	        // Marks the field set, although the non-null list assigned above already makes it
	        // present.
	        struct.setTagsInfoIsSet(true);
	    }
	}

}
