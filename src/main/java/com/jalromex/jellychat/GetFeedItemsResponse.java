/*
 * Holds the reply to a feed-items request as one optional list of GetFeedItemResponse structs and
 * moves it to and from Thrift protocols. The field counts as set only when the list is non-null,
 * and the accessors, equals, hashCode, compareTo, toString and both wire formats all test that.
 * read and write look up a codec in the schemes map by the protocol's scheme class. The standard
 * codec writes a tagged field and skips unknown ones, while the tuple codec writes a one-bit
 * presence mask followed by a bare count and the elements. Java serialization reuses write and
 * read through the compact protocol.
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

public class GetFeedItemsResponse implements Serializable, Cloneable, Comparable<GetFeedItemsResponse>, TBase<GetFeedItemsResponse, GetFeedItemsResponse._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("GetFeedItemsResponse");

  /**
   * Header for field id 1 with wire type LIST. The standard scheme writes it before the list, and
   * its reader matches the same id.
   */
  private static final TField RESULTS_FIELD_DESC = new TField("results", TType.LIST, (short)1);

  /**
   * Maps each scheme class to the factory that read and write use. Each getScheme call on these
   * factories returns a new codec instance.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetFeedItemsResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetFeedItemsResponseTupleSchemeFactory());
  }

  /**
   * Null means unset. An empty list counts as set and is still written to the wire as a
   * zero-length list.
   */
  public List<GetFeedItemResponse> results; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    RESULTS((short)1, "results");

    /**
     * Filled once by the static block below from each constant's wire name, so
     * findByName("results") returns RESULTS and any other name returns null.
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
      // Only id 1 is known. Any other id yields null, which fieldForId passes straight to its
      // caller.
      switch(fieldId) {
        case 1: // RESULTS
          return RESULTS;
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
      // For example, id 2 throws with the message "Field 2 doesn't exist!".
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

  private static final _Fields optionals[] = {_Fields.RESULTS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // The EnumMap keeps its entries in constant order, and it is wrapped read-only before being
    // published as metaDataMap.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.RESULTS, new FieldMetaData("results", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, GetFeedItemResponse.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class so that FieldMetaData lookups by struct class find the
    // description of results.
    FieldMetaData.addStructMetaDataMap(GetFeedItemsResponse.class, metaDataMap);
  }

  public GetFeedItemsResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GetFeedItemsResponse(GetFeedItemsResponse other) {
    // An unset field stays unset in the copy. A set list, even an empty one, is rebuilt with each
    // element passed to GetFeedItemResponse's copy constructor, so the copy holds new element
    // objects and a list of the same size.
    if (other.isSetResults()) {
      List<GetFeedItemResponse> __this__results = new ArrayList<GetFeedItemResponse>(other.results.size());
      for (GetFeedItemResponse other_element : other.results) {
        __this__results.add(new GetFeedItemResponse(other_element));
      }
      this.results = __this__results;
    }
  }

  public GetFeedItemsResponse deepCopy() {
    return new GetFeedItemsResponse(this);
  }

  @Override
  public void clear() {
    // Returns the struct to its freshly constructed state, with results unset.
    this.results = null;
  }

  public int getResultsSize() {
    // Reports 0 both when unset and when set to an empty list; use isSetResults to tell the two
    // apart.
    return (this.results == null) ? 0 : this.results.size();
  }

  public java.util.Iterator<GetFeedItemResponse> getResultsIterator() {
    // Returns null rather than an empty iterator when unset, so callers must check before
    // iterating.
    return (this.results == null) ? null : this.results.iterator();
  }

  public void addToResults(GetFeedItemResponse elem) {
    // Creates the list on the first add, which also makes the field count as set.
    if (this.results == null) {
      this.results = new ArrayList<GetFeedItemResponse>();
    }
    this.results.add(elem);
  }

  public List<GetFeedItemResponse> getResults() {
    // Returns the stored list itself, so changes made through it change this struct.
    return this.results;
  }

  public GetFeedItemsResponse setResults(List<GetFeedItemResponse> results) {
    // Keeps the caller's list by reference, and passing null unsets the field. Returns this so
    // setters can be chained.
    this.results = results;
    return this;
  }

  public void unsetResults() {
    this.results = null;
  }

  /** Returns true if field results is set (has been assigned a value) and false otherwise */
  public boolean isSetResults() {
    // Presence is only the reference being non-null; no separate flag exists.
    return this.results != null;
  }

  public void setResultsIsSet(boolean value) {
    // Only false has an effect, clearing the list. True changes nothing because presence follows
    // the reference, so the list must already be assigned, as both scheme readers do before
    // calling this.
    if (!value) {
      this.results = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case RESULTS:
      // Null goes to unsetResults. Any other value is cast to the list type, so a value that is
      // not a List throws ClassCastException.
      if (value == null) {
        unsetResults();
      } else {
        setResults((List<GetFeedItemResponse>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case RESULTS:
      return getResults();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case RESULTS:
      return isSetResults();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetFeedItemsResponse)
      return this.equals((GetFeedItemsResponse)that);
    return false;
  }

  public boolean equals(GetFeedItemsResponse that) {
    if (that == null)
      return false;

    // Two unset fields count as equal. If exactly one side is set the result is unequal, so an
    // empty list differs from an unset field. When both are set, List.equals compares the lists
    // element by element.
    boolean this_present_results = true && this.isSetResults();
    boolean that_present_results = true && that.isSetResults();
    if (this_present_results || that_present_results) {
      if (!(this_present_results && that_present_results))
        return false;
      if (!this.results.equals(that.results))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes a list of the presence flag plus, if set, the list itself, so equal objects hash
    // alike. An unset field hashes [false], and a set one hashes [true, results].
    List<Object> list = new ArrayList<Object>();

    boolean present_results = true && (isSetResults());
    list.add(present_results);
    if (present_results)
      list.add(results);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetFeedItemsResponse other) {
    // Objects of different runtime classes are ordered by class name, and their fields are not
    // compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an unset results field sorts ahead of a set one.
    lastComparison = Boolean.valueOf(isSetResults()).compareTo(other.isSetResults());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetResults()) {
      // Both sides are set at this point, so the list comparison is handed to TBaseHelper.
      lastComparison = TBaseHelper.compareTo(this.results, other.results);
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
    // Picks the codec by the protocol's scheme class, and the codec then fills this object from
    // iprot.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints GetFeedItemsResponse() when unset. When set it uses the list's own toString, for
    // example GetFeedItemsResponse(results:[]) for an empty list.
    StringBuilder sb = new StringBuilder("GetFeedItemsResponse(");
    boolean first = true;

    if (isSetResults()) {
      sb.append("results:");
      if (this.results == null) {
        sb.append("null");
      } else {
        sb.append(this.results);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Runs no checks because the only field is optional. List elements are not validated here.
   */
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization goes through the Thrift write path, encoding this struct with the
      // compact protocol over the object stream. A TException is rethrown wrapped in an
      // IOException.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Mirrors writeObject by decoding with the compact protocol, so bytes from writeObject read
      // back into an equal struct.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class GetFeedItemsResponseStandardSchemeFactory implements SchemeFactory {
    public GetFeedItemsResponseStandardScheme getScheme() {
      return new GetFeedItemsResponseStandardScheme();
    }
  }

  private static class GetFeedItemsResponseStandardScheme extends StandardScheme<GetFeedItemsResponse> {

    public void read(TProtocol iprot, GetFeedItemsResponse struct) throws TException {
      TField schemeField;
      // Reads fields until the STOP marker, in any order. A repeated field 1 replaces the list
      // read earlier.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // RESULTS
            // A field 1 whose type is not LIST is skipped rather than rejected, which leaves
            // results as it was.
            if (schemeField.type == TType.LIST) {
              {
                TList _list0 = iprot.readListBegin();
                // The list is presized from the count in the list header, and each element is a
                // fresh GetFeedItemResponse that reads itself from the same protocol.
                struct.results = new ArrayList<GetFeedItemResponse>(_list0.size);
                GetFeedItemResponse _elem1;
                for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                {
                  _elem1 = new GetFeedItemResponse();
                  _elem1.read(iprot);
                  struct.results.add(_elem1);
                }
                iprot.readListEnd();
              }
              struct.setResultsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown field ids are skipped by their wire type. For example, a field 5 holding a
            // string is consumed and ignored.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(TProtocol oprot, GetFeedItemsResponse struct) throws TException {
      // Validation runs before anything is written, so a failure leaves no partial struct on the
      // protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null list writes no field at all, only the STOP marker. The nested isSetResults check
      // tests the same condition.
      if (struct.results != null) {
        if (struct.isSetResults()) {
          oprot.writeFieldBegin(RESULTS_FIELD_DESC);
          {
            // The list header declares element type STRUCT and the current size, and then each
            // element writes itself.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.results.size()));
            for (GetFeedItemResponse _iter3 : struct.results)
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

  private static class GetFeedItemsResponseTupleSchemeFactory implements SchemeFactory {
    public GetFeedItemsResponseTupleScheme getScheme() {
      return new GetFeedItemsResponseTupleScheme();
    }
  }

  private static class GetFeedItemsResponseTupleScheme extends TupleScheme<GetFeedItemsResponse> {

    @Override
    public void write(TProtocol prot, GetFeedItemsResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks results as present. A set list of 3 items writes the mask with bit 0 on, the
      // count 3 and then the 3 structs, while an unset field writes only the empty mask.
      BitSet optionals = new BitSet();
      if (struct.isSetResults()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetResults()) {
        {
          // Unlike the standard scheme, only the count is written, with no element-type header and
          // no field id.
          oprot.writeI32(struct.results.size());
          for (GetFeedItemResponse _iter4 : struct.results)
          {
            _iter4.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, GetFeedItemsResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The reader must use the same width of 1 as the writer. The tuple format carries no field
      // ids, so both sides need the same field layout.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          // The element type is fixed to STRUCT locally, and only the count comes from the wire.
          TList _list5 = new TList(TType.STRUCT, iprot.readI32());
          struct.results = new ArrayList<GetFeedItemResponse>(_list5.size);
          GetFeedItemResponse _elem6;
          for (int _i7 = 0; _i7 < _list5.size; ++_i7)
          {
            _elem6 = new GetFeedItemResponse();
            _elem6.read(iprot);
            struct.results.add(_elem6);
          }
        }
        // Presence already follows from the list assigned above, so this call changes nothing.
        struct.setResultsIsSet(true);
      }
    }
  }

}
