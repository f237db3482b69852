/*
 * Wraps an optional list of ContactLookupResult structs as a Thrift struct that can be
 * deep-copied, compared, hashed, printed, and encoded. The list being non-null is the only record
 * of presence, so there is no bit field, and clearing, unsetting or
 * setContactLookupResultsIsSet(false) all store null. Writing delegates each element to its own
 * write after a count: the standard scheme wraps the elements in a tagged list header ended by a
 * stop marker, while the tuple scheme emits a one-bit presence set, an I32 count, and the
 * elements. Reading mirrors this by creating an empty ContactLookupResult for each counted element
 * and letting it read itself. Java serialization uses the compact protocol.
 */
package com.jalromex.jellychat;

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
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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

public class FindUsersResponse implements Serializable, Cloneable, Comparable<FindUsersResponse>, TBase<FindUsersResponse, FindUsersResponse._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("FindUsersResponse");

  /**
   * Field id 1 with LIST type; the standard read switch relies on the same id and type.
   */
  private static final TField CONTACT_LOOKUP_RESULTS_FIELD_DESC = new TField("contactLookupResults", TType.LIST, (short)1);

  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FindUsersResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FindUsersResponseTupleSchemeFactory());
  }

  /**
   * Null means absent. An empty list is present and round-trips as an empty list rather than
   * becoming null.
   */
  public List<ContactLookupResult> contactLookupResults; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    CONTACT_LOOKUP_RESULTS((short)1, "contactLookupResults");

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
      switch(fieldId) {
        case 1: // CONTACT_LOOKUP_RESULTS
          return CONTACT_LOOKUP_RESULTS;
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

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  private static final _Fields optionals[] = {_Fields.CONTACT_LOOKUP_RESULTS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Registers the field as an optional list of ContactLookupResult structs.
    tmpMap.put(_Fields.CONTACT_LOOKUP_RESULTS, new FieldMetaData("contactLookupResults", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, ContactLookupResult.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FindUsersResponse.class, metaDataMap);
  }

  public FindUsersResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public FindUsersResponse(FindUsersResponse other) {
    // An unset source leaves this copy's list null. A set source gets a new ArrayList of the same
    // size filled with element copies, so neither object shares elements with the other.
    if (other.isSetContactLookupResults()) {
      List<ContactLookupResult> __this__contactLookupResults = new ArrayList<ContactLookupResult>(other.contactLookupResults.size());
      for (ContactLookupResult other_element : other.contactLookupResults) {
        __this__contactLookupResults.add(new ContactLookupResult(other_element));
      }
      this.contactLookupResults = __this__contactLookupResults;
    }
  }

  public FindUsersResponse deepCopy() {
    return new FindUsersResponse(this);
  }

  @Override
  public void clear() {
    this.contactLookupResults = null;
  }

  public int getContactLookupResultsSize() {
    // Returns 0 for both a null list and an empty one; isSetContactLookupResults is what tells
    // them apart.
    return (this.contactLookupResults == null) ? 0 : this.contactLookupResults.size();
  }

  public java.util.Iterator<ContactLookupResult> getContactLookupResultsIterator() {
    // Returns null, not an empty iterator, when no list is present.
    return (this.contactLookupResults == null) ? null : this.contactLookupResults.iterator();
  }

  public void addToContactLookupResults(ContactLookupResult elem) {
    // The first add creates the list, which makes the field count as set from then on.
    if (this.contactLookupResults == null) {
      this.contactLookupResults = new ArrayList<ContactLookupResult>();
    }
    this.contactLookupResults.add(elem);
  }

  public List<ContactLookupResult> getContactLookupResults() {
    // Returns the live list, so edits through it change this struct directly.
    return this.contactLookupResults;
  }

  public FindUsersResponse setContactLookupResults(List<ContactLookupResult> contactLookupResults) {
    // Keeps the caller's list reference without copying; null unsets the field.
    this.contactLookupResults = contactLookupResults;
    return this;
  }

  public void unsetContactLookupResults() {
    this.contactLookupResults = null;
  }

  /** Returns true if field contactLookupResults is set (has been assigned a value) and false otherwise */
  public boolean isSetContactLookupResults() {
    return this.contactLookupResults != null;
  }

  public void setContactLookupResultsIsSet(boolean value) {
    // Only false has an effect, setting the list to null; true cannot mark a null list present.
    if (!value) {
      this.contactLookupResults = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case CONTACT_LOOKUP_RESULTS:
      if (value == null) {
        unsetContactLookupResults();
      } else {
        // The unchecked cast means the element types of value are not verified here.
        setContactLookupResults((List<ContactLookupResult>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case CONTACT_LOOKUP_RESULTS:
      return getContactLookupResults();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case CONTACT_LOOKUP_RESULTS:
      return isSetContactLookupResults();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FindUsersResponse)
      return this.equals((FindUsersResponse)that);
    return false;
  }

  /**
   * Matches when both lists are null, or both exist and are equal element by element in order
   * under List.equals.
   */
  public boolean equals(FindUsersResponse that) {
    if (that == null)
      return false;

    boolean this_present_contactLookupResults = true && this.isSetContactLookupResults();
    boolean that_present_contactLookupResults = true && that.isSetContactLookupResults();
    if (this_present_contactLookupResults || that_present_contactLookupResults) {
      if (!(this_present_contactLookupResults && that_present_contactLookupResults))
        return false;
      if (!this.contactLookupResults.equals(that.contactLookupResults))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_contactLookupResults = true && (isSetContactLookupResults());
    list.add(present_contactLookupResults);
    if (present_contactLookupResults)
      list.add(contactLookupResults);

    // The hashed list is [false] or [true, contactLookupResults], keeping equal structs on equal
    // hashes.
    return list.hashCode();
  }

  @Override
  public int compareTo(FindUsersResponse other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // false < true, so an object without results sorts before one with results; when both have
    // results, the list comparison is left to TBaseHelper.compareTo.
    lastComparison = Boolean.valueOf(isSetContactLookupResults()).compareTo(other.isSetContactLookupResults());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContactLookupResults()) {
      lastComparison = TBaseHelper.compareTo(this.contactLookupResults, other.contactLookupResults);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("FindUsersResponse(");
    boolean first = true;

    if (isSetContactLookupResults()) {
      sb.append("contactLookupResults:");
      if (this.contactLookupResults == null) {
        sb.append("null");
      } else {
        // Relies on the list's toString, which prints each element's toString in brackets.
        sb.append(this.contactLookupResults);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // With no presence bits to reset, a stream that lacks the field simply leaves the list null.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class FindUsersResponseStandardSchemeFactory implements SchemeFactory {
    public FindUsersResponseStandardScheme getScheme() {
      return new FindUsersResponseStandardScheme();
    }
  }

  private static class FindUsersResponseStandardScheme extends StandardScheme<FindUsersResponse> {

    public void read(TProtocol iprot, FindUsersResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // CONTACT_LOOKUP_RESULTS
            if (schemeField.type == TType.LIST) {
              {
                // Presizes the list from the header count and reads that many elements, each
                // consuming its own bytes in order; readListEnd must come after the last element.
                TList _list0 = iprot.readListBegin();
                struct.contactLookupResults = new ArrayList<ContactLookupResult>(_list0.size);
                ContactLookupResult _elem1;
                for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                {
                  _elem1 = new ContactLookupResult();
                  _elem1.read(iprot);
                  struct.contactLookupResults.add(_elem1);
                }
                iprot.readListEnd();
              }
              struct.setContactLookupResultsIsSet(true);
            } else { 
              // A LIST type is required for id 1; any other type is skipped and the field stays
              // unset.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped, so extra fields in the stream don't stop the read.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, FindUsersResponse struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null list writes no field at all; any non-null list, even an empty one, is written with
      // its current size as the count.
      if (struct.contactLookupResults != null) {
        if (struct.isSetContactLookupResults()) {
          oprot.writeFieldBegin(CONTACT_LOOKUP_RESULTS_FIELD_DESC);
          {
            // The header promises STRUCT elements and this exact count, and the loop writes that
            // many.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.contactLookupResults.size()));
            for (ContactLookupResult _iter3 : struct.contactLookupResults)
            {
              _iter3.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FindUsersResponseTupleSchemeFactory implements SchemeFactory {
    public FindUsersResponseTupleScheme getScheme() {
      return new FindUsersResponseTupleScheme();
    }
  }

  private static class FindUsersResponseTupleScheme extends TupleScheme<FindUsersResponse> {

    @Override
    public void write(TProtocol prot, FindUsersResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 stands for the list. With three results the stream is bit 1, the I32 3, and then the
      // three encoded elements; with no list it is just bit 0.
      BitSet optionals = new BitSet();
      if (struct.isSetContactLookupResults()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetContactLookupResults()) {
        {
          oprot.writeI32(struct.contactLookupResults.size());
          for (ContactLookupResult _iter4 : struct.contactLookupResults)
          {
            _iter4.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, FindUsersResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads a one-bit set to match the width 1 used by write.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          // No element-type byte precedes the count here, unlike the standard scheme; the I32
          // alone sets how many elements are read.
          TList _list5 = new TList(TType.STRUCT, iprot.readI32());
          struct.contactLookupResults = new ArrayList<ContactLookupResult>(_list5.size);
          ContactLookupResult _elem6;
          for (int _i7 = 0; _i7 < _list5.size; ++_i7)
          {
            _elem6 = new ContactLookupResult();
            _elem6.read(iprot);
            struct.contactLookupResults.add(_elem6);
          }
        }
        struct.setContactLookupResultsIsSet(true);
      }
    }
  }

}
