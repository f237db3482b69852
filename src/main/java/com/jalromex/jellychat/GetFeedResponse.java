/*
 * GetFeedResponse carries up to four optional parts of a feed reply: a lookup result, two lists of
 * structs and a set of user details. A field counts as present only when it is non-null, so every
 * isSet check is a null test, and setXIsSet(false) clears the field while true changes nothing.
 * read and write look up a scheme by the protocol's scheme class. The standard scheme writes
 * tagged fields with ids 1 to 4, and the tuple scheme writes a 4-bit presence mask followed by the
 * present fields in id order. Java serialization, equality, hashing and ordering build on these
 * same presence rules.
 */
package com.jalromex.jellychat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.transport.TIOStreamTransport;

public class GetFeedResponse implements Serializable, Cloneable, Comparable<GetFeedResponse>, TBase<GetFeedResponse, GetFeedResponse._Fields> {
  /**
   * Name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("GetFeedResponse");

  /**
   * Each descriptor pairs a field name with its Thrift wire type code and id: 12 is struct, 15 is
   * list and 14 is set. The standard read path expects these same codes for each id.
   */
  private static final TField RESULT_FIELD_DESC = new TField("result", (byte) 12, (short)1);
  private static final TField RICH_CONTENT_DETAILS_FIELD_DESC = new TField("richContentDetails", (byte) 15, (short)2);
  private static final TField ADDITIONAL_FEED_ITEMS_FIELD_DESC = new TField("additionalFeedItems", (byte) 15, (short)3);
  private static final TField USERS_DETAILS_FIELD_DESC = new TField("usersDetails", (byte) 14, (short)4);

  /**
   * Only StandardScheme and TupleScheme are registered. read and write find their scheme here by
   * the class that the protocol's getScheme() returns.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetFeedResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetFeedResponseTupleSchemeFactory());
  }

  /**
   * Public and assignable directly. Since presence is nullness, assigning null here is the same as
   * calling unsetResult.
   */
  public FeedLookupResult result; // optional
  public List<RichIdAndContent> richContentDetails; // optional
  public List<FeedItem> additionalFeedItems; // optional
  public Set<FeedUserDetails> usersDetails; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * These ids must agree with the field descriptors, with findByThriftId and with the bit
     * positions of the tuple scheme, where bit i is id i+1.
     */
    RESULT((short)1, "result"),
    RICH_CONTENT_DETAILS((short)2, "richContentDetails"),
    ADDITIONAL_FEED_ITEMS((short)3, "additionalFeedItems"),
    USERS_DETAILS((short)4, "usersDetails");

    /**
     * Filled once in the static block from every constant, keyed by its wire name, to serve
     * findByName.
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
      // Ids 1 to 4 map to constants. Any other id returns null, which lets fieldForId report an
      // unknown id without throwing.
      switch(fieldId) {
        case 1: // RESULT
          return RESULT;
        case 2: // RICH_CONTENT_DETAILS
          return RICH_CONTENT_DETAILS;
        case 3: // ADDITIONAL_FEED_ITEMS
          return ADDITIONAL_FEED_ITEMS;
        case 4: // USERS_DETAILS
          return USERS_DETAILS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For example, fieldId 5 finds nothing and throws IllegalArgumentException with the message
      // "Field 5 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      }
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // This is an exact HashMap lookup, so "usersDetails" matches while "UsersDetails" or an
      // unknown name returns null.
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

  private static final _Fields optionals[] = {_Fields.RESULT,_Fields.RICH_CONTENT_DETAILS,_Fields.ADDITIONAL_FEED_ITEMS,_Fields.USERS_DETAILS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 2 marks every field as optional
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.RESULT, new FieldMetaData("result", (byte) 2, 
        new StructMetaData((byte) 12, FeedLookupResult.class)));
    tmpMap.put(_Fields.RICH_CONTENT_DETAILS, new FieldMetaData("richContentDetails", (byte) 2, 
        new ListMetaData((byte) 15, 
            new StructMetaData((byte) 12, RichIdAndContent.class))));
    tmpMap.put(_Fields.ADDITIONAL_FEED_ITEMS, new FieldMetaData("additionalFeedItems", (byte) 2, 
        new ListMetaData((byte) 15, 
            new StructMetaData((byte) 12, FeedItem.class))));
    tmpMap.put(_Fields.USERS_DETAILS, new FieldMetaData("usersDetails", (byte) 2, 
        new SetMetaData((byte) 14, 
            new StructMetaData((byte) 12, FeedUserDetails.class))));
    // The map is wrapped so that callers cannot change it. It is then registered under this class
    // so that FieldMetaData can find it by class.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetFeedResponse.class, metaDataMap);
  }

  /**
   * Leaves all four fields null, so nothing is set.
   */
  public GetFeedResponse() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GetFeedResponse(GetFeedResponse other) {
    // Each set field gets a new container holding copies made by the element type's copy
    // constructor. Changing the copy's lists or set therefore leaves other untouched. other itself
    // must not be null.
    if (other.isSetResult()) {
      this.result = new FeedLookupResult(other.result);
    }
    if (other.isSetRichContentDetails()) {
      // The capacity is preset to the source size, so copying does not need to grow the list.
      List<RichIdAndContent> __this__richContentDetails = new ArrayList<RichIdAndContent>(other.richContentDetails.size());
      for (RichIdAndContent other_element : other.richContentDetails) {
        __this__richContentDetails.add(new RichIdAndContent(other_element));
      }
      this.richContentDetails = __this__richContentDetails;
    }
    if (other.isSetAdditionalFeedItems()) {
      List<FeedItem> __this__additionalFeedItems = new ArrayList<FeedItem>(other.additionalFeedItems.size());
      for (FeedItem other_element : other.additionalFeedItems) {
        __this__additionalFeedItems.add(new FeedItem(other_element));
      }
      this.additionalFeedItems = __this__additionalFeedItems;
    }
    if (other.isSetUsersDetails()) {
      // The copied elements are rehashed into a new HashSet. Two copies that compare equal would
      // collapse into one entry.
      Set<FeedUserDetails> __this__usersDetails = new HashSet<FeedUserDetails>(other.usersDetails.size());
      for (FeedUserDetails other_element : other.usersDetails) {
        __this__usersDetails.add(new FeedUserDetails(other_element));
      }
      this.usersDetails = __this__usersDetails;
    }
  }

  @Override
  public GetFeedResponse deepCopy() {
    // Delegates to the copy constructor, so the result shares no containers with this instance.
    return new GetFeedResponse(this);
  }

  @Override
  public void clear() {
    // Nulling all four fields leaves the instance in the same state as a new GetFeedResponse().
    this.result = null;
    this.richContentDetails = null;
    this.additionalFeedItems = null;
    this.usersDetails = null;
  }

  public FeedLookupResult getResult() {
    return this.result;
  }

  /**
   * Returns this so that setters can be chained. Passing null has the same effect as unsetResult.
   */
  public GetFeedResponse setResult(FeedLookupResult result) {
    this.result = result;
    return this;
  }

  public void unsetResult() {
    this.result = null;
  }

  /** Returns true if field result is set (has been assigned a value) and false otherwise */
  public boolean isSetResult() {
    return this.result != null;
  }

  /**
   * Because presence is nullness, true has no effect here. The read paths call it with true only
   * after they have already assigned the field.
   */
  public void setResultIsSet(boolean value) {
    if (!value) {
      this.result = null;
    }
  }

  public int getRichContentDetailsSize() {
    // Returns 0 both when the list is unset and when it is empty, so use isSetRichContentDetails
    // to tell the two apart.
    return (this.richContentDetails == null) ? 0 : this.richContentDetails.size();
  }

  public java.util.Iterator<RichIdAndContent> getRichContentDetailsIterator() {
    // Returns null rather than an empty iterator when the field is unset, so callers must check
    // before iterating.
    return (this.richContentDetails == null) ? null : this.richContentDetails.iterator();
  }

  public void addToRichContentDetails(RichIdAndContent elem) {
    // The first add creates an ArrayList, which turns an unset field into a set one.
    if (this.richContentDetails == null) {
      this.richContentDetails = new ArrayList<RichIdAndContent>();
    }
    this.richContentDetails.add(elem);
  }

  public List<RichIdAndContent> getRichContentDetails() {
    return this.richContentDetails;
  }

  public GetFeedResponse setRichContentDetails(List<RichIdAndContent> richContentDetails) {
    // Stores the caller's list itself, so later changes the caller makes to that list show up in
    // this struct.
    this.richContentDetails = richContentDetails;
    return this;
  }

  public void unsetRichContentDetails() {
    this.richContentDetails = null;
  }

  /** Returns true if field richContentDetails is set (has been assigned a value) and false otherwise */
  public boolean isSetRichContentDetails() {
    return this.richContentDetails != null;
  }

  public void setRichContentDetailsIsSet(boolean value) {
    if (!value) {
      this.richContentDetails = null;
    }
  }

  public int getAdditionalFeedItemsSize() {
    return (this.additionalFeedItems == null) ? 0 : this.additionalFeedItems.size();
  }

  public java.util.Iterator<FeedItem> getAdditionalFeedItemsIterator() {
    return (this.additionalFeedItems == null) ? null : this.additionalFeedItems.iterator();
  }

  public void addToAdditionalFeedItems(FeedItem elem) {
    if (this.additionalFeedItems == null) {
      this.additionalFeedItems = new ArrayList<FeedItem>();
    }
    this.additionalFeedItems.add(elem);
  }

  public List<FeedItem> getAdditionalFeedItems() {
    return this.additionalFeedItems;
  }

  public GetFeedResponse setAdditionalFeedItems(List<FeedItem> additionalFeedItems) {
    this.additionalFeedItems = additionalFeedItems;
    return this;
  }

  public void unsetAdditionalFeedItems() {
    this.additionalFeedItems = null;
  }

  /** Returns true if field additionalFeedItems is set (has been assigned a value) and false otherwise */
  public boolean isSetAdditionalFeedItems() {
    return this.additionalFeedItems != null;
  }

  public void setAdditionalFeedItemsIsSet(boolean value) {
    if (!value) {
      this.additionalFeedItems = null;
    }
  }

  public int getUsersDetailsSize() {
    return (this.usersDetails == null) ? 0 : this.usersDetails.size();
  }

  public java.util.Iterator<FeedUserDetails> getUsersDetailsIterator() {
    return (this.usersDetails == null) ? null : this.usersDetails.iterator();
  }

  public void addToUsersDetails(FeedUserDetails elem) {
    if (this.usersDetails == null) {
      // Uses a HashSet, so an element equal to one already held is not added a second time.
      this.usersDetails = new HashSet<FeedUserDetails>();
    }
    this.usersDetails.add(elem);
  }

  public Set<FeedUserDetails> getUsersDetails() {
    return this.usersDetails;
  }

  public GetFeedResponse setUsersDetails(Set<FeedUserDetails> usersDetails) {
    this.usersDetails = usersDetails;
    return this;
  }

  public void unsetUsersDetails() {
    this.usersDetails = null;
  }

  /** Returns true if field usersDetails is set (has been assigned a value) and false otherwise */
  public boolean isSetUsersDetails() {
    return this.usersDetails != null;
  }

  public void setUsersDetailsIsSet(boolean value) {
    if (!value) {
      this.usersDetails = null;
    }
  }

  @Override
  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field. Otherwise the value is cast: a wrong type for result fails
    // here, while the casts to List or Set do not check element types.
    switch (field) {
    case RESULT:
      if (value == null) {
        unsetResult();
      } else {
        setResult((FeedLookupResult)value);
      }
      break;

    case RICH_CONTENT_DETAILS:
      if (value == null) {
        unsetRichContentDetails();
      } else {
        setRichContentDetails((List<RichIdAndContent>)value);
      }
      break;

    case ADDITIONAL_FEED_ITEMS:
      if (value == null) {
        unsetAdditionalFeedItems();
      } else {
        setAdditionalFeedItems((List<FeedItem>)value);
      }
      break;

    case USERS_DETAILS:
      if (value == null) {
        unsetUsersDetails();
      } else {
        setUsersDetails((Set<FeedUserDetails>)value);
      }
      break;

    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    // A null field makes this switch throw NullPointerException. isSet, by contrast, checks for
    // null explicitly.
    switch (field) {
    case RESULT:
      return getResult();

    case RICH_CONTENT_DETAILS:
      return getRichContentDetails();

    case ADDITIONAL_FEED_ITEMS:
      return getAdditionalFeedItems();

    case USERS_DETAILS:
      return getUsersDetails();

    }
    // Reached only if a constant is not listed in the switch above. All four constants are listed.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case RESULT:
      return isSetResult();
    case RICH_CONTENT_DETAILS:
      return isSetRichContentDetails();
    case ADDITIONAL_FEED_ITEMS:
      return isSetAdditionalFeedItems();
    case USERS_DETAILS:
      return isSetUsersDetails();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetFeedResponse)
      return this.equals((GetFeedResponse)that);
    return false;
  }

  /**
   * Fields are checked in id order. Two unset fields match, a set field never matches an unset
   * one, and two set fields defer to their own equals. So an empty list differs from an unset
   * list, List comparison depends on order and Set comparison does not.
   */
  public boolean equals(GetFeedResponse that) {
    if (that == null)
      return false;

    boolean this_present_result = true && this.isSetResult();
    boolean that_present_result = true && that.isSetResult();
    if (this_present_result || that_present_result) {
      if (!(this_present_result && that_present_result))
        return false;
      if (!this.result.equals(that.result))
        return false;
    }

    boolean this_present_richContentDetails = true && this.isSetRichContentDetails();
    boolean that_present_richContentDetails = true && that.isSetRichContentDetails();
    if (this_present_richContentDetails || that_present_richContentDetails) {
      if (!(this_present_richContentDetails && that_present_richContentDetails))
        return false;
      if (!this.richContentDetails.equals(that.richContentDetails))
        return false;
    }

    boolean this_present_additionalFeedItems = true && this.isSetAdditionalFeedItems();
    boolean that_present_additionalFeedItems = true && that.isSetAdditionalFeedItems();
    if (this_present_additionalFeedItems || that_present_additionalFeedItems) {
      if (!(this_present_additionalFeedItems && that_present_additionalFeedItems))
        return false;
      if (!this.additionalFeedItems.equals(that.additionalFeedItems))
        return false;
    }

    boolean this_present_usersDetails = true && this.isSetUsersDetails();
    boolean that_present_usersDetails = true && that.isSetUsersDetails();
    if (this_present_usersDetails || that_present_usersDetails) {
      if (!(this_present_usersDetails && that_present_usersDetails))
        return false;
      if (!this.usersDetails.equals(that.usersDetails))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list holding each field's presence flag, followed by its value when set. With only
    // result set, the list is [true, result, false, false, false]. Unset fields add only false,
    // which keeps the hash in line with equals.
    List<Object> list = new ArrayList<Object>();

    boolean present_result = true && (isSetResult());
    list.add(present_result);
    if (present_result)
      list.add(result);

    boolean present_richContentDetails = true && (isSetRichContentDetails());
    list.add(present_richContentDetails);
    if (present_richContentDetails)
      list.add(richContentDetails);

    boolean present_additionalFeedItems = true && (isSetAdditionalFeedItems());
    list.add(present_additionalFeedItems);
    if (present_additionalFeedItems)
      list.add(additionalFeedItems);

    boolean present_usersDetails = true && (isSetUsersDetails());
    list.add(present_usersDetails);
    if (present_usersDetails)
      list.add(usersDetails);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetFeedResponse other) {
    // Instances of different runtime classes are ordered by class name before any field is
    // compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an instance missing result sorts before one that
    // has it. Fields are compared in id order, and the first nonzero result decides.
    lastComparison = Boolean.valueOf(isSetResult()).compareTo(other.isSetResult());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetResult()) {
      // Reached only when both instances have result set. The value comparison is delegated to
      // TBaseHelper.
      lastComparison = TBaseHelper.compareTo(this.result, other.result);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRichContentDetails()).compareTo(other.isSetRichContentDetails());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRichContentDetails()) {
      lastComparison = TBaseHelper.compareTo(this.richContentDetails, other.richContentDetails);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAdditionalFeedItems()).compareTo(other.isSetAdditionalFeedItems());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAdditionalFeedItems()) {
      lastComparison = TBaseHelper.compareTo(this.additionalFeedItems, other.additionalFeedItems);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUsersDetails()).compareTo(other.isSetUsersDetails());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUsersDetails()) {
      lastComparison = TBaseHelper.compareTo(this.usersDetails, other.usersDetails);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public _Fields fieldForId(int fieldId) {
    // Returns null for ids outside 1 to 4.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Fetches a new scheme instance from the factory for each call, then lets it fill this
    // instance from iprot.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Only set fields are printed. first controls the ", " separator, so with only usersDetails
    // set the output is "GetFeedResponse(usersDetails:[...])".
    StringBuilder sb = new StringBuilder("GetFeedResponse(");
    boolean first = true;

    if (isSetResult()) {
      sb.append("result:");
      if (this.result == null) {
        sb.append("null");
      } else {
        sb.append(this.result);
      }
      first = false;
    }
    if (isSetRichContentDetails()) {
      if (!first) sb.append(", ");
      sb.append("richContentDetails:");
      if (this.richContentDetails == null) {
        sb.append("null");
      } else {
        sb.append(this.richContentDetails);
      }
      first = false;
    }
    if (isSetAdditionalFeedItems()) {
      if (!first) sb.append(", ");
      sb.append("additionalFeedItems:");
      if (this.additionalFeedItems == null) {
        sb.append("null");
      } else {
        sb.append(this.additionalFeedItems);
      }
      first = false;
    }
    if (isSetUsersDetails()) {
      if (!first) sb.append(", ");
      sb.append("usersDetails:");
      if (this.usersDetails == null) {
        sb.append("null");
      } else {
        sb.append(this.usersDetails);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only result is checked, through its own validate. No field here is required, so an instance
   * with nothing set passes.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (result != null) {
      result.validate();
    }
  }

  /**
   * Java serialization stores the compact-protocol encoding of this struct, and a TException is
   * rethrown wrapped in an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Must use the same compact protocol as writeObject for the bytes to decode.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class GetFeedResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public GetFeedResponseStandardScheme getScheme() {
      // Returns a new scheme on each call, so no scheme state is kept between reads or writes.
      return new GetFeedResponseStandardScheme();
    }
  }

  private static class GetFeedResponseStandardScheme extends StandardScheme<GetFeedResponse> {

    // reads the struct
    @Override
    public void read(TProtocol iprot, GetFeedResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        // Field headers are read until one has type 0, which is the stop marker that
        // writeFieldStop emits.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // RESULT
            // A known id whose wire type differs from the expected one is skipped instead of read.
            // Unknown ids are skipped too, by the default branch, so input with extra or retyped
            // fields still parses.
            if (schemeField.type == 12) {
              struct.result = new FeedLookupResult();
              struct.result.read(iprot);
              struct.setResultIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // RICH_CONTENT_DETAILS
            if (schemeField.type == 15) {
              {
                TList list = iprot.readListBegin();
                // The list is sized from the declared count, and exactly that many elements are
                // then read in order.
                struct.richContentDetails = new ArrayList<RichIdAndContent>(list.size);
                for (int i = 0; i < list.size; ++i) {
                  RichIdAndContent elem;
                  elem = new RichIdAndContent();
                  elem.read(iprot);
                  struct.richContentDetails.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setRichContentDetailsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ADDITIONAL_FEED_ITEMS
            if (schemeField.type == 15) {
              {
                TList list = iprot.readListBegin();
                struct.additionalFeedItems = new ArrayList<FeedItem>(list.size);
                for (int i = 0; i < list.size; ++i) {
                  FeedItem elem;
                  elem = new FeedItem();
                  elem.read(iprot);
                  struct.additionalFeedItems.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setAdditionalFeedItemsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // USERS_DETAILS
            if (schemeField.type == 14) {
              {
                TSet set = iprot.readSetBegin();
                // If the stream holds equal elements, they collapse. For example, a declared size
                // of 3 with two equal entries leaves a set of size 2.
                struct.usersDetails = new HashSet<FeedUserDetails>(2*set.size);
                for (int i = 0; i < set.size; ++i) {
                  FeedUserDetails elem;
                  elem = new FeedUserDetails();
                  elem.read(iprot);
                  struct.usersDetails.add(elem);
                }
                iprot.readSetEnd();
              }
              struct.setUsersDetailsIsSet(true);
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
      // Validation runs only after the whole struct, including nested structs, has been consumed.
      struct.validate();
    }

    // writes the struct
    @Override
    public void write(TProtocol oprot, GetFeedResponse struct) throws TException {
      // Validation runs before anything is written, so a failing struct writes no bytes.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The null check and isSetResult test the same condition. An unset field emits nothing at
      // all, not even a header.
      if (struct.result != null) {
        if (struct.isSetResult()) {
          oprot.writeFieldBegin(RESULT_FIELD_DESC);
          struct.result.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.richContentDetails != null) {
        if (struct.isSetRichContentDetails()) {
          oprot.writeFieldBegin(RICH_CONTENT_DETAILS_FIELD_DESC);
          {
            // The list header records element type 12 (struct) and the count, which the reader
            // uses to size and loop.
            oprot.writeListBegin(new TList((byte) 12, struct.richContentDetails.size()));
            for (RichIdAndContent elem : struct.richContentDetails)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.additionalFeedItems != null) {
        if (struct.isSetAdditionalFeedItems()) {
          oprot.writeFieldBegin(ADDITIONAL_FEED_ITEMS_FIELD_DESC);
          {
            oprot.writeListBegin(new TList((byte) 12, struct.additionalFeedItems.size()));
            for (FeedItem elem : struct.additionalFeedItems)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.usersDetails != null) {
        if (struct.isSetUsersDetails()) {
          oprot.writeFieldBegin(USERS_DETAILS_FIELD_DESC);
          {
            oprot.writeSetBegin(new TSet((byte) 12, struct.usersDetails.size()));
            for (FeedUserDetails elem : struct.usersDetails)
            {
              elem.write(oprot);
            }
            oprot.writeSetEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // The stop field ends the struct. The standard read loop breaks on it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetFeedResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public GetFeedResponseTupleScheme getScheme() {
      return new GetFeedResponseTupleScheme();
    }
  }

  private static class GetFeedResponseTupleScheme extends TupleScheme<GetFeedResponse> {

    // writes the struct
    @Override
    public void write(TProtocol prot, GetFeedResponse struct) throws TException {
      // This cast works only with a TTupleProtocol. No field ids or types are written, so reader
      // and writer must agree on field order.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks field id i+1. For example, with result and usersDetails set, bits 0 and 3 are
      // written, then result, then the set's count and its elements.
      BitSet optionals = new BitSet();
      if (struct.isSetResult()) {
        optionals.set(0);
      }
      if (struct.isSetRichContentDetails()) {
        optionals.set(1);
      }
      if (struct.isSetAdditionalFeedItems()) {
        optionals.set(2);
      }
      if (struct.isSetUsersDetails()) {
        optionals.set(3);
      }
      // Writes the mask with a width of 4, matching the readBitSet(4) call in read.
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetResult()) {
        struct.result.write(oprot);
      }
      if (struct.isSetRichContentDetails()) {
        {
          // Each collection is written as an i32 count followed by its elements, with no
          // element-type header, unlike the standard scheme.
          oprot.writeI32(struct.richContentDetails.size());
          for (RichIdAndContent elem : struct.richContentDetails)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetAdditionalFeedItems()) {
        {
          oprot.writeI32(struct.additionalFeedItems.size());
          for (FeedItem elem : struct.additionalFeedItems)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetUsersDetails()) {
        {
          oprot.writeI32(struct.usersDetails.size());
          for (FeedUserDetails elem : struct.usersDetails)
          {
            elem.write(oprot);
          }
        }
      }
    }

    // reads the struct
    @Override
    public void read(TProtocol prot, GetFeedResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 4-bit mask first, then only the fields whose bits are set, in the same order the
      // writer used.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.result = new FeedLookupResult();
        struct.result.read(iprot);
        struct.setResultIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // The element type is fixed at 12 here instead of being read from the stream. Only the
          // count comes from the input.
          TList list = new TList((byte) 12, iprot.readI32());
          struct.richContentDetails = new ArrayList<RichIdAndContent>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            RichIdAndContent elem;
            elem = new RichIdAndContent();
            elem.read(iprot);
            struct.richContentDetails.add(elem);
          }
        }
        struct.setRichContentDetailsIsSet(true);
      }
      if (incoming.get(2)) {
        {
          TList list = new TList((byte) 12, iprot.readI32());
          struct.additionalFeedItems = new ArrayList<FeedItem>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            FeedItem elem;
            elem = new FeedItem();
            elem.read(iprot);
            struct.additionalFeedItems.add(elem);
          }
        }
        struct.setAdditionalFeedItemsIsSet(true);
      }
      if (incoming.get(3)) {
        {
          TSet set = new TSet((byte) 12, iprot.readI32());
          // As in the standard read, equal incoming elements collapse, so the set can end up
          // smaller than the count read.
          struct.usersDetails = new HashSet<FeedUserDetails>(2*set.size);
          for (int i = 0; i < set.size; ++i)
          {
            FeedUserDetails elem;
            elem = new FeedUserDetails();
            elem.read(iprot);
            struct.usersDetails.add(elem);
          }
        }
        // Unlike the standard read, this path does not call validate after filling the struct.
        struct.setUsersDetailsIsSet(true);
      }
    }
  }

}
