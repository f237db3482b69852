/*
 * Holds a response made of up to five optional parts (a main feed item, its rich content, extra
 * feed items, rich content details and a set of user details) and moves it through Thrift
 * protocols. A field counts as set exactly when it is non-null, so the unset methods, equals,
 * hashCode, compareTo and both wire formats all rest on null checks. read and write look up the
 * protocol's scheme class in the static schemes map and pass the work to one of two schemes. The
 * standard scheme tags each field with its id and type. The tuple scheme sends a presence bit mask
 * followed by the values in fixed order. Java serialization reuses the same path through a compact
 * protocol, while parseJson separately fills only richContent from a JSON object.
 */
package com.jalromex.jellychat;

import com.google.gson.JsonObject;
import com.jalromex.utils.Logger;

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
import java.util.HashSet;
import java.util.Iterator;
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
import org.apache.thrift.TFieldIdEnum;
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
import org.apache.thrift.transport.TIOStreamTransport;

public class GetFeedItemResponse
  implements Serializable, Cloneable, Comparable<GetFeedItemResponse>,  TBase<GetFeedItemResponse, GetFeedItemResponse._Fields>
{
  /**
   * Each descriptor carries a field's name, wire type code and field id. The ids 1 to 5 must match
   * the cases in _Fields.findByThriftId and readStruct. The type codes (12 struct, 15 list, 14 set
   * in Thrift's numbering) must match the checks readStruct makes before decoding a field.
   */
  private static final TStruct STRUCT_DESC = new TStruct("GetFeedItemResponse");
  private static final TField FEED_ITEM_FIELD_DESC = new TField("feedItem", (byte)12, (short)1);
  private static final TField RICH_CONTENT_FIELD_DESC = new TField("richContent", (byte)12, (short)2);
  private static final TField ADDITIONAL_FEED_ITEMS_FIELD_DESC = new TField("additionalFeedItems", (byte)15, (short)3);
  private static final TField RICH_CONTENT_DETAILS_FIELD_DESC = new TField("richContentDetails", (byte)15, (short)4);
  private static final TField USERS_DETAILS_FIELD_DESC = new TField("usersDetails", (byte)14, (short)5);
  /**
   * These fields are public and have no separate isset flags, so assigning null here is the same
   * as unsetting. Any non-null value counts as set and is written, including an empty list or set.
   */
  public FeedItem feedItem;
  public RichContent richContent;
  public List<FeedItem> additionalFeedItems;
  public List<RichIdAndContent> richContentDetails;
  public Set<FeedUserDetails> usersDetails;
  /**
   * Keyed by scheme class and filled once in the static block below; read and write fetch from it
   * with the class the protocol reports.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
  private static final _Fields[] optionals = { _Fields.FEED_ITEM, _Fields.RICH_CONTENT, _Fields.ADDITIONAL_FEED_ITEMS, _Fields.RICH_CONTENT_DETAILS, _Fields.USERS_DETAILS };
  public static final Map<_Fields, FieldMetaData> metaDataMap;

/**
 * Replaces richContent with a fresh object before reading anything, so an earlier richContent is
 * lost even if parsing then fails. Each key is tested with isJsonNull first, which skips explicit
 * JSON nulls. An absent key makes get return null, and the call on that null throws. The catch
 * then logs it, leaving richContent with only the values assigned before that key. The other four
 * fields are never touched.
 */
public void parseJson(JsonObject jsonObject) {
	try {
		
		richContent = new RichContent();
		if (!jsonObject.get("contentType").isJsonNull()) richContent.contentType = jsonObject.get("contentType").getAsString();
		if (!jsonObject.get("contentUrl").isJsonNull()) richContent.contentUrl = jsonObject.get("contentUrl").getAsString();
		if (!jsonObject.get("hideBanner").isJsonNull()) richContent.setHideBanner(jsonObject.get("hideBanner").getAsBoolean());
		if (!jsonObject.get("requiresLandscape").isJsonNull()) richContent.setRequiresLandscape(jsonObject.get("requiresLandscape").getAsBoolean());
		if (!jsonObject.get("leaderboardUrl").isJsonNull()) richContent.leaderboardUrl = jsonObject.get("leaderboardUrl").getAsString();
	} catch (Exception ex) {
		// The exception is not rethrown, so callers learn of a failure only through the printed
		// stack trace and the log line.
		ex.printStackTrace();
		Logger.log("Alex", "exception GetFeedItemResponse "  +ex.getMessage());
	}
}
  
  /**
   * Runs once when the class loads and registers one factory per scheme class. It then builds
   * per-field metadata, marking every field optional (requirement code 2). Finally it wraps the
   * map read-only and registers it with Thrift's global metadata registry under this class.
   */
  static
  {
    schemes.put(StandardScheme.class, new GetFeedItemResponseStandardSchemeFactory());
    
    schemes.put(TupleScheme.class, new GetFeedItemResponseTupleSchemeFactory());
    
    // An EnumMap keyed by _Fields keeps its entries in declaration order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
    tmpMap.put(_Fields.FEED_ITEM, new FieldMetaData("feedItem", (byte)2, new StructMetaData((byte)12, FeedItem.class)));
    
    tmpMap.put(_Fields.RICH_CONTENT, new FieldMetaData("richContent", (byte)2, new StructMetaData((byte)12, RichContent.class)));
    
    tmpMap.put(_Fields.ADDITIONAL_FEED_ITEMS, new FieldMetaData("additionalFeedItems", (byte)2, new ListMetaData((byte)15, new StructMetaData((byte)12, FeedItem.class))));
    
    tmpMap.put(_Fields.RICH_CONTENT_DETAILS, new FieldMetaData("richContentDetails", (byte)2, new ListMetaData((byte)15, new StructMetaData((byte)12, RichIdAndContent.class))));
    
    tmpMap.put(_Fields.USERS_DETAILS, new FieldMetaData("usersDetails", (byte)2, new SetMetaData((byte)14, new StructMetaData((byte)12, FeedUserDetails.class))));
    
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetFeedItemResponse.class, metaDataMap);
  }
  
  /**
   * Maps each wire field id and each field name to its constant; the ids here must stay in line
   * with the descriptors above and the cases in readStruct.
   */
  public enum _Fields
    implements TFieldIdEnum
  {
    FEED_ITEM((short)1, "feedItem"),
    RICH_CONTENT((short)2, "richContent"),
    ADDITIONAL_FEED_ITEMS((short)3, "additionalFeedItems"),
    RICH_CONTENT_DETAILS((short)4, "richContentDetails"),
    USERS_DETAILS((short)5, "usersDetails");
    
    private static final Map<String, _Fields> byName;
    private final short _thriftId;
    private final String _fieldName;
    
    /**
     * byName is filled from every constant's field name when the enum loads, so findByName is a
     * single map lookup and gives null for an unknown name.
     */
    static
    {
      byName = new HashMap();
      
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    
    /**
     * Returns null for any id outside 1 to 5, for example 6, so fieldForId also yields null there;
     * findByThriftIdOrThrow turns that null into an IllegalArgumentException.
     */
    public static _Fields findByThriftId(int fieldId)
    {
      switch (fieldId)
      {
      case 1: 
        return FEED_ITEM;
      case 2: 
        return RICH_CONTENT;
      case 3: 
        return ADDITIONAL_FEED_ITEMS;
      case 4: 
        return RICH_CONTENT_DETAILS;
      case 5: 
        return USERS_DETAILS;
      }
      return null;
    }
    
    public static _Fields findByThriftIdOrThrow(int fieldId)
    {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      }
      return fields;
    }
    
    public static _Fields findByName(String name)
    {
      return byName.get(name);
    }
    
    private _Fields(short thriftId, String fieldName)
    {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }
    
    public short getThriftFieldId()
    {
      return this._thriftId;
    }
    
    public String getFieldName()
    {
      return this._fieldName;
    }
  }
  
  public GetFeedItemResponse() {}
  
  /**
   * Deep-copies every set field. The two single structs go through their copy constructors. Each
   * list or set is rebuilt element by element into a new ArrayList or HashSet sized to the source,
   * so the copy shares no collection or element object with other. Unset fields stay null, and
   * other must be non-null.
   */
  public GetFeedItemResponse(GetFeedItemResponse other)
  {
    if (other.isSetFeedItem()) {
      this.feedItem = new FeedItem(other.feedItem);
    }
    if (other.isSetRichContent()) {
      this.richContent = new RichContent(other.richContent);
    }
    if (other.isSetAdditionalFeedItems())
    {
      List<FeedItem> additionalFeedItemsCopy = new ArrayList(other.additionalFeedItems.size());
      for (FeedItem other_element : other.additionalFeedItems)
      {
        FeedItem temp_element = new FeedItem(other_element);
        additionalFeedItemsCopy.add(temp_element);
      }
      this.additionalFeedItems = additionalFeedItemsCopy;
    }
    if (other.isSetRichContentDetails())
    {
      List<RichIdAndContent> richContentDetailsCopy = new ArrayList(other.richContentDetails.size());
      for (RichIdAndContent other_element : other.richContentDetails)
      {
        RichIdAndContent temp_element = new RichIdAndContent(other_element);
        richContentDetailsCopy.add(temp_element);
      }
      this.richContentDetails = richContentDetailsCopy;
    }
    if (other.isSetUsersDetails())
    {
      Set<FeedUserDetails> usersDetailsCopy = new HashSet(other.usersDetails.size());
      for (FeedUserDetails other_element : other.usersDetails)
      {
        FeedUserDetails temp_element = new FeedUserDetails(other_element);
        usersDetailsCopy.add(temp_element);
      }
      this.usersDetails = usersDetailsCopy;
    }
  }
  
  public GetFeedItemResponse deepCopy()
  {
    return new GetFeedItemResponse(this);
  }
  
  /**
   * Sets all five fields to null, which is the unset state for every one of them.
   */
  public void clear()
  {
    this.feedItem = null;
    this.richContent = null;
    this.additionalFeedItems = null;
    this.richContentDetails = null;
    this.usersDetails = null;
  }
  
  public FeedItem getFeedItem()
  {
    return this.feedItem;
  }
  
  public GetFeedItemResponse setFeedItem(FeedItem feedItem)
  {
    this.feedItem = feedItem;
    return this;
  }
  
  public void unsetFeedItem()
  {
    this.feedItem = null;
  }
  
  public boolean isSetFeedItem()
  {
    return this.feedItem != null;
  }
  
  /**
   * Passing true does nothing, because being set means being non-null; only false changes state,
   * by clearing the field. The read paths call this with true after assigning, which adds nothing
   * beyond the assignment.
   */
  public void setFeedItemIsSet(boolean value)
  {
    if (!value) {
      this.feedItem = null;
    }
  }
  
  public RichContent getRichContent()
  {
    return this.richContent;
  }
  
  public GetFeedItemResponse setRichContent(RichContent richContent)
  {
    this.richContent = richContent;
    return this;
  }
  
  public void unsetRichContent()
  {
    this.richContent = null;
  }
  
  public boolean isSetRichContent()
  {
    return this.richContent != null;
  }
  
  public void setRichContentIsSet(boolean value)
  {
    if (!value) {
      this.richContent = null;
    }
  }
  
  /**
   * Reports 0 for an unset list, while the matching iterator getter returns null rather than an
   * empty iterator, so callers must check before iterating.
   */
  public int getAdditionalFeedItemsSize()
  {
    return this.additionalFeedItems == null ? 0 : this.additionalFeedItems.size();
  }
  
  public Iterator<FeedItem> getAdditionalFeedItemsIterator()
  {
    return this.additionalFeedItems == null ? null : this.additionalFeedItems.iterator();
  }
  
  /**
   * Creates the list on first use, so adding to an unset field turns it into a set field holding
   * one element.
   */
  public void addToAdditionalFeedItems(FeedItem elem)
  {
    if (this.additionalFeedItems == null) {
      this.additionalFeedItems = new ArrayList();
    }
    this.additionalFeedItems.add(elem);
  }
  
  public List<FeedItem> getAdditionalFeedItems()
  {
    return this.additionalFeedItems;
  }
  
  /**
   * Stores the caller's list itself rather than a copy, so later changes to that list show through
   * this object and through equals, hashCode and writes.
   */
  public GetFeedItemResponse setAdditionalFeedItems(List<FeedItem> additionalFeedItems)
  {
    this.additionalFeedItems = additionalFeedItems;
    return this;
  }
  
  public void unsetAdditionalFeedItems()
  {
    this.additionalFeedItems = null;
  }
  
  public boolean isSetAdditionalFeedItems()
  {
    return this.additionalFeedItems != null;
  }
  
  public void setAdditionalFeedItemsIsSet(boolean value)
  {
    if (!value) {
      this.additionalFeedItems = null;
    }
  }
  
  public int getRichContentDetailsSize()
  {
    return this.richContentDetails == null ? 0 : this.richContentDetails.size();
  }
  
  public Iterator<RichIdAndContent> getRichContentDetailsIterator()
  {
    return this.richContentDetails == null ? null : this.richContentDetails.iterator();
  }
  
  public void addToRichContentDetails(RichIdAndContent elem)
  {
    if (this.richContentDetails == null) {
      this.richContentDetails = new ArrayList();
    }
    this.richContentDetails.add(elem);
  }
  
  public List<RichIdAndContent> getRichContentDetails()
  {
    return this.richContentDetails;
  }
  
  public GetFeedItemResponse setRichContentDetails(List<RichIdAndContent> richContentDetails)
  {
    this.richContentDetails = richContentDetails;
    return this;
  }
  
  public void unsetRichContentDetails()
  {
    this.richContentDetails = null;
  }
  
  public boolean isSetRichContentDetails()
  {
    return this.richContentDetails != null;
  }
  
  public void setRichContentDetailsIsSet(boolean value)
  {
    if (!value) {
      this.richContentDetails = null;
    }
  }
  
  public int getUsersDetailsSize()
  {
    return this.usersDetails == null ? 0 : this.usersDetails.size();
  }
  
  public Iterator<FeedUserDetails> getUsersDetailsIterator()
  {
    return this.usersDetails == null ? null : this.usersDetails.iterator();
  }
  
  /**
   * Backed by a HashSet created on first use, so adding an element equal to one already present
   * leaves the size unchanged.
   */
  public void addToUsersDetails(FeedUserDetails elem)
  {
    if (this.usersDetails == null) {
      this.usersDetails = new HashSet();
    }
    this.usersDetails.add(elem);
  }
  
  public Set<FeedUserDetails> getUsersDetails()
  {
    return this.usersDetails;
  }
  
  public GetFeedItemResponse setUsersDetails(Set<FeedUserDetails> usersDetails)
  {
    this.usersDetails = usersDetails;
    return this;
  }
  
  public void unsetUsersDetails()
  {
    this.usersDetails = null;
  }
  
  public boolean isSetUsersDetails()
  {
    return this.usersDetails != null;
  }
  
  public void setUsersDetailsIsSet(boolean value)
  {
    if (!value) {
      this.usersDetails = null;
    }
  }
  
  /**
   * Generic field access: null unsets the field, and any other value is cast to the field's type.
   * A value of the wrong type fails with ClassCastException. Lists and sets are stored by
   * reference through the setters.
   */
  public void setFieldValue(_Fields field, Object value)
  {
    switch (field)
    {
    case FEED_ITEM: 
      if (value == null) {
        unsetFeedItem();
      } else {
        setFeedItem((FeedItem)value);
      }
      break;
    case RICH_CONTENT: 
      if (value == null) {
        unsetRichContent();
      } else {
        setRichContent((RichContent)value);
      }
      break;
    case ADDITIONAL_FEED_ITEMS: 
      if (value == null) {
        unsetAdditionalFeedItems();
      } else {
        setAdditionalFeedItems((List)value);
      }
      break;
    case RICH_CONTENT_DETAILS: 
      if (value == null) {
        unsetRichContentDetails();
      } else {
        setRichContentDetails((List)value);
      }
      break;
    case USERS_DETAILS: 
      if (value == null) {
        unsetUsersDetails();
      } else {
        setUsersDetails((Set)value);
      }
      break;
    }
  }
  
  /**
   * Returns null for an unset field. A null field makes the switch throw NullPointerException,
   * because a Java switch on an enum dereferences it. The trailing throw is reached only by a
   * constant with no case here.
   */
  public Object getFieldValue(_Fields field)
  {
    switch (field)
    {
    case FEED_ITEM: 
      return getFeedItem();
    case RICH_CONTENT: 
      return getRichContent();
    case ADDITIONAL_FEED_ITEMS: 
      return getAdditionalFeedItems();
    case RICH_CONTENT_DETAILS: 
      return getRichContentDetails();
    case USERS_DETAILS: 
      return getUsersDetails();
    }
    throw new IllegalStateException();
  }
  
  /**
   * Unlike getFieldValue, a null field is rejected explicitly with IllegalArgumentException before
   * the switch.
   */
  public boolean isSet(_Fields field)
  {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field)
    {
    case FEED_ITEM: 
      return isSetFeedItem();
    case RICH_CONTENT: 
      return isSetRichContent();
    case ADDITIONAL_FEED_ITEMS: 
      return isSetAdditionalFeedItems();
    case RICH_CONTENT_DETAILS: 
      return isSetRichContentDetails();
    case USERS_DETAILS: 
      return isSetUsersDetails();
    }
    throw new IllegalStateException();
  }
  
  /**
   * Delegates to the typed overload only for instances of this class; anything else, including
   * null, is unequal.
   */
  public boolean equals(Object that)
  {
    if (that == null) {
      return false;
    }
    if ((that instanceof GetFeedItemResponse)) {
      return equals((GetFeedItemResponse)that);
    }
    return false;
  }
  
  /**
   * Walks the five fields in declaration order. Both sides unset counts as a match, exactly one
   * side set returns false, and both set compares the values with their own equals. The lists must
   * match element by element in order, while the users set ignores order. For example, two
   * responses with only feedItem set and equal feedItems are equal.
   */
  public boolean equals(GetFeedItemResponse that)
  {
    if (that == null) {
      return false;
    }
    boolean this_present_feedItem = isSetFeedItem();
    boolean that_present_feedItem = that.isSetFeedItem();
    if ((this_present_feedItem) || (that_present_feedItem))
    {
      if ((!this_present_feedItem) || (!that_present_feedItem)) {
        return false;
      }
      if (!this.feedItem.equals(that.feedItem)) {
        return false;
      }
    }
    boolean this_present_richContent = isSetRichContent();
    boolean that_present_richContent = that.isSetRichContent();
    if ((this_present_richContent) || (that_present_richContent))
    {
      if ((!this_present_richContent) || (!that_present_richContent)) {
        return false;
      }
      if (!this.richContent.equals(that.richContent)) {
        return false;
      }
    }
    boolean this_present_additionalFeedItems = isSetAdditionalFeedItems();
    boolean that_present_additionalFeedItems = that.isSetAdditionalFeedItems();
    if ((this_present_additionalFeedItems) || (that_present_additionalFeedItems))
    {
      if ((!this_present_additionalFeedItems) || (!that_present_additionalFeedItems)) {
        return false;
      }
      if (!this.additionalFeedItems.equals(that.additionalFeedItems)) {
        return false;
      }
    }
    boolean this_present_richContentDetails = isSetRichContentDetails();
    boolean that_present_richContentDetails = that.isSetRichContentDetails();
    if ((this_present_richContentDetails) || (that_present_richContentDetails))
    {
      if ((!this_present_richContentDetails) || (!that_present_richContentDetails)) {
        return false;
      }
      if (!this.richContentDetails.equals(that.richContentDetails)) {
        return false;
      }
    }
    boolean this_present_usersDetails = isSetUsersDetails();
    boolean that_present_usersDetails = that.isSetUsersDetails();
    if ((this_present_usersDetails) || (that_present_usersDetails))
    {
      if ((!this_present_usersDetails) || (!that_present_usersDetails)) {
        return false;
      }
      if (!this.usersDetails.equals(that.usersDetails)) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Hashes a list in which each field adds its presence flag, followed by its value only when set.
   * For example, a response with only richContent set hashes [false, true, richContent, false,
   * false, false]. This mirrors equals, so any two objects that equals accepts produce the same
   * list and hash.
   */
  public int hashCode()
  {
    List<Object> list = new ArrayList();
    
    boolean present_feedItem = isSetFeedItem();
    list.add(Boolean.valueOf(present_feedItem));
    if (present_feedItem) {
      list.add(this.feedItem);
    }
    boolean present_richContent = isSetRichContent();
    list.add(Boolean.valueOf(present_richContent));
    if (present_richContent) {
      list.add(this.richContent);
    }
    boolean present_additionalFeedItems = isSetAdditionalFeedItems();
    list.add(Boolean.valueOf(present_additionalFeedItems));
    if (present_additionalFeedItems) {
      list.add(this.additionalFeedItems);
    }
    boolean present_richContentDetails = isSetRichContentDetails();
    list.add(Boolean.valueOf(present_richContentDetails));
    if (present_richContentDetails) {
      list.add(this.richContentDetails);
    }
    boolean present_usersDetails = isSetUsersDetails();
    list.add(Boolean.valueOf(present_usersDetails));
    if (present_usersDetails) {
      list.add(this.usersDetails);
    }
    return list.hashCode();
  }
  
  /**
   * Objects of different runtime classes are ordered by class name. Otherwise fields are compared
   * in declaration order, with an unset field sorting before a set one (false before true). When
   * both are set, the values are compared through TBaseHelper. The first nonzero result is
   * returned, and 0 means every field tied.
   */
  public int compareTo(GetFeedItemResponse other)
  {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    
    lastComparison = Boolean.valueOf(isSetFeedItem()).compareTo(Boolean.valueOf(other.isSetFeedItem()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFeedItem())
    {
      lastComparison = TBaseHelper.compareTo(this.feedItem, other.feedItem);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRichContent()).compareTo(Boolean.valueOf(other.isSetRichContent()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRichContent())
    {
      lastComparison = TBaseHelper.compareTo(this.richContent, other.richContent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAdditionalFeedItems()).compareTo(Boolean.valueOf(other.isSetAdditionalFeedItems()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAdditionalFeedItems())
    {
      lastComparison = TBaseHelper.compareTo(this.additionalFeedItems, other.additionalFeedItems);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRichContentDetails()).compareTo(Boolean.valueOf(other.isSetRichContentDetails()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRichContentDetails())
    {
      lastComparison = TBaseHelper.compareTo(this.richContentDetails, other.richContentDetails);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUsersDetails()).compareTo(Boolean.valueOf(other.isSetUsersDetails()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUsersDetails())
    {
      lastComparison = TBaseHelper.compareTo(this.usersDetails, other.usersDetails);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }
  
  public _Fields fieldForId(int fieldId)
  {
    return _Fields.findByThriftId(fieldId);
  }
  
  /**
   * The scheme is chosen from the class the protocol reports; a class not registered in schemes
   * gives a null lookup and the call fails with NullPointerException. Reading fills this object in
   * place and does not clear fields absent from the input.
   */
  public void read(TProtocol iprot)
    throws TException
  {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }
  
  /**
   * The standard scheme validates before writing; the tuple scheme writes without that check.
   */
  public void write(TProtocol oprot)
    throws TException
  {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }
  
  /**
   * Lists only set fields, separated by a comma and space, for example
   * GetFeedItemResponse(feedItem:..., usersDetails:[...]) when just those two are set; with
   * nothing set the result is GetFeedItemResponse().
   */
  public String toString()
  {
    StringBuilder sb = new StringBuilder("GetFeedItemResponse(");
    boolean first = true;
    if (isSetFeedItem())
    {
      sb.append("feedItem:");
      if (this.feedItem == null) {
        sb.append("null");
      } else {
        sb.append(this.feedItem);
      }
      first = false;
    }
    if (isSetRichContent())
    {
      if (!first) {
        sb.append(", ");
      }
      sb.append("richContent:");
      if (this.richContent == null) {
        sb.append("null");
      } else {
        sb.append(this.richContent);
      }
      first = false;
    }
    if (isSetAdditionalFeedItems())
    {
      if (!first) {
        sb.append(", ");
      }
      sb.append("additionalFeedItems:");
      if (this.additionalFeedItems == null) {
        sb.append("null");
      } else {
        sb.append(this.additionalFeedItems);
      }
      first = false;
    }
    if (isSetRichContentDetails())
    {
      if (!first) {
        sb.append(", ");
      }
      sb.append("richContentDetails:");
      if (this.richContentDetails == null) {
        sb.append("null");
      } else {
        sb.append(this.richContentDetails);
      }
      first = false;
    }
    if (isSetUsersDetails())
    {
      if (!first) {
        sb.append(", ");
      }
      sb.append("usersDetails:");
      if (this.usersDetails == null) {
        sb.append("null");
      } else {
        sb.append(this.usersDetails);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }
  
  /**
   * Only feedItem and richContent are passed to their own validate; elements inside the two lists
   * and the set are not checked here. readStruct calls this after decoding and writeStruct before
   * encoding, so a failure stops either one.
   */
  public void validate()
    throws TException
  {
    if (this.feedItem != null) {
      this.feedItem.validate();
    }
    if (this.richContent != null) {
      this.richContent.validate();
    }
  }
  
  /**
   * Java serialization writes this object in Thrift compact encoding over the object stream. That
   * path goes through the standard scheme, so field ids and types are written too. A TException
   * becomes an IOException carrying it as the cause.
   */
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    try
    {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    }
    catch (TException te)
    {
      throw new IOException(te);
    }
  }
  
  /**
   * Restores the fields by reading the same compact encoding back into this instance, with any
   * TException turned into an IOException.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    try
    {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    }
    catch (TException te)
    {
      throw new IOException(te);
    }
  }
  
  /**
   * Registered under StandardScheme; each getScheme call builds a new scheme object, which keeps
   * no fields between calls.
   */
  private static class GetFeedItemResponseStandardSchemeFactory
    implements SchemeFactory
  {
    public IScheme getScheme()
    {
      return createScheme();
    }
    
    public GetFeedItemResponse.GetFeedItemResponseStandardScheme createScheme()
    {
      return new GetFeedItemResponse.GetFeedItemResponseStandardScheme();
    }
  }
  
  /**
   * Each field on the wire carries its id and type, so fields may arrive in any order and unknown
   * ones can be skipped without losing position.
   */
  private static class GetFeedItemResponseStandardScheme
    extends StandardScheme
  {
    public void write(TProtocol oprot, TBase struct)
      throws TException
    {
      writeStruct(oprot, (GetFeedItemResponse)struct);
    }
    
    public void read(TProtocol iprot, TBase struct)
      throws TException
    {
      readStruct(iprot, (GetFeedItemResponse)struct);
    }
    
    /**
     * Reads fields until schemeField.type is 0, in whatever order they arrive. A field whose
     * schemeField.type doesn't match the type byte in its *_FIELD_DESC constant is handed to
     * TProtocolUtil.skip and not stored. An id with no case also goes there.
     */
    public void readStruct(TProtocol iprot, GetFeedItemResponse struct)
      throws TException
    {
      iprot.readStructBegin();
      for (;;)
      {
        TField schemeField = iprot.readFieldBegin();
        // The stop marker ends the struct; without this break the loop would keep reading field
        // headers past the end of this struct.
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id)
        {
        case 1: 
          // A known id with the wrong type is skipped rather than rejected, and any previous
          // feedItem is left in place.
          if (schemeField.type == 12)
          {
            struct.feedItem = new FeedItem();
            struct.feedItem.read(iprot);
            struct.setFeedItemIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2: 
          if (schemeField.type == 12)
          {
            struct.richContent = new RichContent();
            struct.richContent.read(iprot);
            struct.setRichContentIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 3: 
          if (schemeField.type == 15)
          {
            // The list header supplies the element count; elements follow one after another with
            // no per-element id, so exactly list.size reads must happen before readListEnd.
            TList list = iprot.readListBegin();
            // The list is presized from list.size before any element is read.
            struct.additionalFeedItems = new ArrayList(list.size);
            for (int i = 0; i < list.size; i++)
            {
              FeedItem item = new FeedItem();
              item.read(iprot);
              struct.additionalFeedItems.add(item);
            }
            iprot.readListEnd();
            struct.setAdditionalFeedItemsIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 4: 
          if (schemeField.type == 15)
          {
            TList list = iprot.readListBegin();
            struct.richContentDetails = new ArrayList(list.size);
            for (int i = 0; i < list.size; i++)
            {
              RichIdAndContent content = new RichIdAndContent();
              content.read(iprot);
              struct.richContentDetails.add(content);
            }
            iprot.readListEnd();
            struct.setRichContentDetailsIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 5: 
          if (schemeField.type == 14)
          {
            TSet set = iprot.readSetBegin();
            // Capacity is twice set.size. For example, 10 gives 20, which holds 15 entries under the
            // default 0.75 load factor before resizing. Elements that compare equal collapse, so
            // the set can end up smaller than set.size.
            struct.usersDetails = new HashSet(2 * set.size);
            for (int i = 0; i < set.size; i++)
            {
              FeedUserDetails details = new FeedUserDetails();
              details.read(iprot);
              struct.usersDetails.add(details);
            }
            iprot.readSetEnd();
            struct.setUsersDetailsIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        // Ids other than 1 to 5 are skipped by their type, so input carrying extra fields still
        // decodes into the five known ones.
        default: 
          TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Validation runs only after the whole struct is read, so when it throws, the fields already
      // assigned stay on the object.
      struct.validate();
    }
    
    /**
     * Validates before anything is written, so an invalid nested struct makes this call write
     * nothing. Unset fields are left out entirely. The stop marker after the last field is what
     * readStruct's loop waits for.
     */
    public void writeStruct(TProtocol oprot, GetFeedItemResponse struct)
      throws TException
    {
      struct.validate();
      
      oprot.writeStructBegin(GetFeedItemResponse.STRUCT_DESC);
      if ((struct.feedItem != null) && (struct.isSetFeedItem()))
      {
        oprot.writeFieldBegin(GetFeedItemResponse.FEED_ITEM_FIELD_DESC);
        struct.feedItem.write(oprot);
        oprot.writeFieldEnd();
      }
      if ((struct.richContent != null) && (struct.isSetRichContent()))
      {
        oprot.writeFieldBegin(GetFeedItemResponse.RICH_CONTENT_FIELD_DESC);
        struct.richContent.write(oprot);
        oprot.writeFieldEnd();
      }
      if ((struct.additionalFeedItems != null) && (struct.isSetAdditionalFeedItems()))
      {
        oprot.writeFieldBegin(GetFeedItemResponse.ADDITIONAL_FEED_ITEMS_FIELD_DESC);
        // The header declares struct elements and the current size, and the loop must write
        // exactly that many. The list therefore must not change while it is being written.
        oprot.writeListBegin(new TList((byte)12, struct.additionalFeedItems.size()));
        for (FeedItem item : struct.additionalFeedItems) {
          item.write(oprot);
        }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
      if ((struct.richContentDetails != null) && (struct.isSetRichContentDetails()))
      {
        oprot.writeFieldBegin(GetFeedItemResponse.RICH_CONTENT_DETAILS_FIELD_DESC);
        oprot.writeListBegin(new TList((byte)12, struct.richContentDetails.size()));
        for (RichIdAndContent content : struct.richContentDetails) {
          content.write(oprot);
        }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
      if ((struct.usersDetails != null) && (struct.isSetUsersDetails()))
      {
        oprot.writeFieldBegin(GetFeedItemResponse.USERS_DETAILS_FIELD_DESC);
        // Elements go out in HashSet iteration order, so two equal sets may produce their elements
        // in different orders.
        oprot.writeSetBegin(new TSet((byte)12, struct.usersDetails.size()));
        for (FeedUserDetails details : struct.usersDetails) {
          details.write(oprot);
        }
        oprot.writeSetEnd();
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  
  /**
   * Registered under TupleScheme; like the standard factory, it builds a new scheme object on each
   * call.
   */
  private static class GetFeedItemResponseTupleSchemeFactory
    implements SchemeFactory
  {
    public IScheme getScheme()
    {
      return createScheme();
    }
    
    public GetFeedItemResponse.GetFeedItemResponseTupleScheme createScheme()
    {
      return new GetFeedItemResponse.GetFeedItemResponseTupleScheme();
    }
  }
  
  /**
   * Positional encoding with no field ids or types, so writer and reader must agree on bit
   * numbering and on the order in which values follow. Changing one of the two methods means
   * changing the other to match.
   */
  private static class GetFeedItemResponseTupleScheme
    extends TupleScheme<GetFeedItemResponse>
  {
    public void write(TProtocol prot, GetFeedItemResponse struct)
      throws TException
    {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      // Bit i marks field i in declaration order. For example, with only feedItem and usersDetails
      // set, bits 0 and 4 are on. The output is then the five-bit mask, the feedItem struct, the
      // user count and each user.
      BitSet optionals = new BitSet();
      if (struct.isSetFeedItem()) {
        optionals.set(0);
      }
      if (struct.isSetRichContent()) {
        optionals.set(1);
      }
      if (struct.isSetAdditionalFeedItems()) {
        optionals.set(2);
      }
      if (struct.isSetRichContentDetails()) {
        optionals.set(3);
      }
      if (struct.isSetUsersDetails()) {
        optionals.set(4);
      }
      // The width of 5 must equal the readBitSet width in read, or every value after the mask is
      // read out of position.
      oprot.writeBitSet(optionals, 5);
      if (struct.isSetFeedItem()) {
        struct.feedItem.write(oprot);
      }
      if (struct.isSetRichContent()) {
        struct.richContent.write(oprot);
      }
      if (struct.isSetAdditionalFeedItems())
      {
        // Lists and the set are prefixed with a plain I32 element count instead of a list or set
        // header.
        oprot.writeI32(struct.additionalFeedItems.size());
        for (FeedItem item : struct.additionalFeedItems) {
          item.write(oprot);
        }
      }
      if (struct.isSetRichContentDetails())
      {
        oprot.writeI32(struct.richContentDetails.size());
        for (RichIdAndContent content : struct.richContentDetails) {
          content.write(oprot);
        }
      }
      if (struct.isSetUsersDetails())
      {
        oprot.writeI32(struct.usersDetails.size());
        for (FeedUserDetails details : struct.usersDetails) {
          details.write(oprot);
        }
      }
    }
    
    public void read(TProtocol prot, GetFeedItemResponse struct)
      throws TException
    {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      // Fields whose bit is clear are not touched, so they keep whatever value this object already
      // held.
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0))
      {
        struct.feedItem = new FeedItem();
        struct.feedItem.read(iprot);
        struct.setFeedItemIsSet(true);
      }
      if (incoming.get(1))
      {
        struct.richContent = new RichContent();
        struct.richContent.read(iprot);
        struct.setRichContentIsSet(true);
      }
      if (incoming.get(2))
      {
        // The TList only carries the count read from the stream; its element type byte plays no
        // part in decoding.
        TList list = new TList((byte)12, iprot.readI32());
        struct.additionalFeedItems = new ArrayList(list.size);
        for (int i = 0; i < list.size; i++)
        {
          FeedItem item = new FeedItem();
          item.read(iprot);
          struct.additionalFeedItems.add(item);
        }
        struct.setAdditionalFeedItemsIsSet(true);
      }
      if (incoming.get(3))
      {
        TList list = new TList((byte)12, iprot.readI32());
        struct.richContentDetails = new ArrayList(list.size);
        for (int i = 0; i < list.size; i++)
        {
          RichIdAndContent content = new RichIdAndContent();
          content.read(iprot);
          struct.richContentDetails.add(content);
        }
        struct.setRichContentDetailsIsSet(true);
      }
      if (incoming.get(4))
      {
        TSet set = new TSet((byte)12, iprot.readI32());
        // Uses the same doubled capacity as the standard reader; elements that compare equal
        // collapse, so the final size can be below the count read.
        struct.usersDetails = new HashSet(2 * set.size);
        for (int i = 0; i < set.size; i++)
        {
          FeedUserDetails details = new FeedUserDetails();
          details.read(iprot);
          struct.usersDetails.add(details);
        }
        struct.setUsersDetailsIsSet(true);
      }
    }
  }
}
