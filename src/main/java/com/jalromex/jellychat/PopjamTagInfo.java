/*
 * Holds a tag with its follower count and whether it is followed, as an Apache Thrift struct that
 * can be written to and read from any Thrift protocol. read and write look up the protocol's
 * scheme class in a static map and hand off to the standard scheme, which writes tagged fields and
 * skips unknown ones, or to the tuple scheme, which writes the three values in a fixed order with
 * no tags. The two primitive fields record presence through bits in one shared byte, while tag
 * counts as present whenever it is non-null. Java serialization goes through the same write and
 * read using the compact protocol.
 */
package com.jalromex.jellychat;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class PopjamTagInfo
  implements Serializable, Cloneable, Comparable<PopjamTagInfo>, TBase<PopjamTagInfo, PopjamTagInfo._Fields>
{
  /**
   * Bit positions in __isset_bitfield; the accessors below use the literal indexes 0 and 1, so
   * these must stay in step with them.
   */
  private static final int __FOLLOWERSCOUNT_ISSET_ID = 0;
  private static final int __ISFOLLOWED_ISSET_ID = 1;
  /**
   * An int or boolean cannot be null, so presence for followersCount (bit 0) and isFollowed (bit
   * 1) is tracked here instead.
   */
  private byte __isset_bitfield = 0;
  private static final TStruct STRUCT_DESC = new TStruct("PopjamTagInfo");
  /**
   * Each descriptor carries the field name, wire type code and field id; ids 1 to 3 must agree
   * with _Fields and with the cases in readStruct.
   */
  private static final TField TAG_FIELD_DESC = new TField("tag", (byte)11, (short)1);
  private static final TField FOLLOWERS_COUNT_FIELD_DESC = new TField("followersCount", (byte)8, (short)2);
  private static final TField IS_FOLLOWED_FIELD_DESC = new TField("isFollowed", (byte)2, (short)3);
  public String tag;
  public int followersCount;
  public boolean isFollowed;
  // Keyed by the scheme class a protocol reports, so read/write pick the matching encoding.
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
  /**
   * Filled once in the static block and wrapped as unmodifiable, then registered with
   * FieldMetaData under this class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  public PopjamTagInfo()
  {
  }

  /**
   * Both primitives are marked present here, so they count as set for compareTo; tag is present
   * only if the argument is non-null.
   */
  public PopjamTagInfo(String tag, int followersCount, boolean isFollowed)
  {
    this();
    this.tag = tag;
    this.followersCount = followersCount;
    setFollowersCountIsSet(true);
    this.isFollowed = isFollowed;
    setIsFollowedIsSet(true);
  }

  /**
   * The bitfield is copied first so presence flags match the source; sharing the String reference
   * is enough because String is immutable.
   */
  public PopjamTagInfo(PopjamTagInfo other)
  {
    this.__isset_bitfield = other.__isset_bitfield;
    if (other.isSetTag())
      this.tag = other.tag;
    this.followersCount = other.followersCount;
    this.isFollowed = other.isFollowed;
  }

  public PopjamTagInfo deepCopy()
  {
    return new PopjamTagInfo(this);
  }

  /**
   * Resets values and presence bits to defaults; validate then fails until a tag is set again.
   */
  public void clear()
  {
    this.tag = null;
    setFollowersCountIsSet(false);
    this.followersCount = 0;
    setIsFollowedIsSet(false);
    this.isFollowed = false;
  }

  public String getTag()
  {
    return this.tag;
  }

  public PopjamTagInfo setTag(String tag)
  {
    this.tag = tag;
    return this;
  }

  public void unsetTag()
  {
    this.tag = null;
  }

  public boolean isSetTag()
  {
    return this.tag != null;
  }

  /**
   * Passing true does nothing, since tag presence follows only from a non-null value.
   */
  public void setTagIsSet(boolean value)
  {
    if (!value)
      this.tag = null;
  }

  public int getFollowersCount()
  {
    return this.followersCount;
  }

  public PopjamTagInfo setFollowersCount(int followersCount)
  {
    this.followersCount = followersCount;
    setFollowersCountIsSet(true);
    return this;
  }

  /**
   * Only the presence bit is cleared; getFollowersCount still returns the old number.
   */
  public void unsetFollowersCount()
  {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
  }

  public boolean isSetFollowersCount()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 0);
  }

  public void setFollowersCountIsSet(boolean value)
  {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
  }

  public boolean isIsFollowed()
  {
    return this.isFollowed;
  }

  public PopjamTagInfo setIsFollowed(boolean isFollowed)
  {
    this.isFollowed = isFollowed;
    setIsFollowedIsSet(true);
    return this;
  }

  public void unsetIsFollowed()
  {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
  }

  public boolean isSetIsFollowed()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 1);
  }

  public void setIsFollowedIsSet(boolean value)
  {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
  }

  /**
   * A null value unsets the field; otherwise the value is cast, so a value of the wrong type
   * throws ClassCastException, and a null field throws NullPointerException from the switch.
   */
  public void setFieldValue(_Fields field, Object value)
  {
    switch (field)
    {
    default:
      break;
    case TAG:
      if (value == null)
        unsetTag();
      else
        setTag((String)value);
      break;
    case FOLLOWERS_COUNT:
      if (value == null)
        unsetFollowersCount();
      else
        setFollowersCount(((Integer)value).intValue());
      break;
    case IS_FOLLOWED:
      if (value == null)
        unsetIsFollowed();
      else
        setIsFollowed(((Boolean)value).booleanValue());
      break;
    }
  }

  /**
   * Primitives come back boxed; the IS_FOLLOWED case falls out of the switch to the final return.
   */
  public Object getFieldValue(_Fields field)
  {
    switch (field)
    {
    default:
      throw new IllegalStateException();
    case TAG:
      return getTag();
    case FOLLOWERS_COUNT:
      return Integer.valueOf(getFollowersCount());
    case IS_FOLLOWED:
    }
    return Boolean.valueOf(isIsFollowed());
  }

  /**
   * A null field is rejected before the switch, which would otherwise throw NullPointerException
   * on it.
   */
  public boolean isSet(_Fields field)
  {
    if (field == null)
      throw new IllegalArgumentException();
    switch (field)
    {
    default:
      throw new IllegalStateException();
    case TAG:
      return isSetTag();
    case FOLLOWERS_COUNT:
      return isSetFollowersCount();
    case IS_FOLLOWED:
    }
    return isSetIsFollowed();
  }

  public boolean equals(Object that)
  {
    if (that == null)
      return false;
    if ((that instanceof PopjamTagInfo))
      return equals((PopjamTagInfo)that);
    return false;
  }

  /**
   * tag values are compared only when both are set, so two null tags are equal. The primitives are
   * compared by value without looking at their presence bits, so an unset count of 0 equals a set
   * count of 0.
   */
  public boolean equals(PopjamTagInfo that)
  {
    if (that == null)
      return false;
    boolean thisTagSet = isSetTag();
    boolean thatTagSet = that.isSetTag();
    if ((thisTagSet || thatTagSet) && (!thisTagSet || !thatTagSet || !this.tag.equals(that.tag)))
      return false;
    if (this.followersCount != that.followersCount)
      return false;
    if (this.isFollowed != that.isFollowed)
      return false;
    return true;
  }

  /**
   * Mirrors equals: a presence flag and the tag only when set, then a constant true marker before
   * each primitive value, so equal objects produce equal list hashes.
   */
  public int hashCode()
  {
    ArrayList list = new ArrayList();
    boolean tagSet = isSetTag();
    list.add(Boolean.valueOf(tagSet));
    if (tagSet)
      list.add(this.tag);
    list.add(Boolean.valueOf(true));
    list.add(Integer.valueOf(this.followersCount));
    list.add(Boolean.valueOf(true));
    list.add(Boolean.valueOf(this.isFollowed));
    return list.hashCode();
  }

  /**
   * Orders first by class name when the classes differ, then field by field: unset sorts before
   * set because false compares below true, then by value. Example: a struct with a null tag
   * against one with tag "a" gives false compareTo true, that is -1, so it sorts first. Unlike
   * equals, this does look at the primitive presence bits.
   */
  public int compareTo(PopjamTagInfo other)
  {
    if (!getClass().equals(other.getClass()))
      return getClass().getName().compareTo(other.getClass().getName());
    int result = Boolean.valueOf(isSetTag()).compareTo(Boolean.valueOf(other.isSetTag()));
    if (result != 0)
      return result;
    if (isSetTag())
    {
      result = TBaseHelper.compareTo(this.tag, other.tag);
      if (result != 0)
        return result;
    }
    result = Boolean.valueOf(isSetFollowersCount()).compareTo(Boolean.valueOf(other.isSetFollowersCount()));
    if (result != 0)
      return result;
    if (isSetFollowersCount())
    {
      result = TBaseHelper.compareTo(this.followersCount, other.followersCount);
      if (result != 0)
        return result;
    }
    result = Boolean.valueOf(isSetIsFollowed()).compareTo(Boolean.valueOf(other.isSetIsFollowed()));
    if (result != 0)
      return result;
    if (isSetIsFollowed())
    {
      result = TBaseHelper.compareTo(this.isFollowed, other.isFollowed);
      if (result != 0)
        return result;
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId)
  {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * getScheme reports StandardScheme or TupleScheme, the only two keys the static block puts in
   * the map.
   */
  public void read(TProtocol protocol)
    throws TException
  {
    schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
  }

  public void write(TProtocol protocol)
    throws TException
  {
    schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
  }

  /**
   * Primitives are printed whatever their presence bits say.
   */
  public String toString()
  {
    StringBuilder builder = new StringBuilder("PopjamTagInfo(");
    builder.append("tag:");
    if (this.tag == null)
    {
      builder.append("null");
    }
    else
    {
      builder.append(this.tag);
    }
    builder.append(", ");
    builder.append("followersCount:");
    builder.append(this.followersCount);
    builder.append(", ");
    builder.append("isFollowed:");
    builder.append(this.isFollowed);
    builder.append(")");
    return builder.toString();
  }

  /**
   * Only tag is checked here; presence of the primitives is checked in readStruct after reading.
   */
  public void validate()
    throws TException
  {
    if (this.tag == null)
      throw new TProtocolException("Required field 'tag' was not present! Struct: " + toString());
  }

  /**
   * Java serialization writes the compact-protocol encoding of this struct to the stream, and a
   * TException is wrapped as an IOException.
   */
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    try
    {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
      return;
    }
    catch (TException e)
    {
      throw new IOException(e);
    }
  }

  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    try
    {
      // Presence bits are cleared first so only fields actually found in the stream count as set.
      this.__isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
      return;
    }
    catch (TException e)
    {
      throw new IOException(e);
    }
  }

  /**
   * Registers one factory per scheme class and builds the per-field metadata; the requirement code
   * 1 is given to all three fields.
   */
  static
  {
    schemes.put(StandardScheme.class, new PopjamTagInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PopjamTagInfoTupleSchemeFactory());
    Map map = (Map)new EnumMap(_Fields.class);
    map.put(_Fields.TAG, new FieldMetaData("tag", (byte)1, new FieldValueMetaData((byte)11)));
    map.put(_Fields.FOLLOWERS_COUNT, new FieldMetaData("followersCount", (byte)1, new FieldValueMetaData((byte)8)));
    map.put(_Fields.IS_FOLLOWED, new FieldMetaData("isFollowed", (byte)1, new FieldValueMetaData((byte)2)));
    metaDataMap = Collections.unmodifiableMap(map);
    FieldMetaData.addStructMetaDataMap(PopjamTagInfo.class, metaDataMap);
  }

  /**
   * Maps between Thrift field ids, field names and enum constants for the generic accessors and
   * for fieldForId.
   */
  public static enum _Fields
    implements TFieldIdEnum
  {
    TAG((short)1, "tag"),
    FOLLOWERS_COUNT((short)2, "followersCount"),
    IS_FOLLOWED((short)3, "isFollowed");

    private static final Map<String, _Fields> byName = new HashMap();
    private final String _fieldName;
    private final short _thriftId;

    /**
     * byName is filled once at class initialization from every constant, so findByName never sees
     * a partial map.
     */
    static
    {
      Iterator iterator = EnumSet.allOf(_Fields.class).iterator();
      while (iterator.hasNext())
      {
        _Fields field = (_Fields)iterator.next();
        byName.put(field.getFieldName(), field);
      }
    }

    private _Fields(short thriftId, String fieldName)
    {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public static _Fields findByName(String name)
    {
      return (_Fields)byName.get(name);
    }

    /**
     * Unknown ids return null, for example 4 gives null; case 3 falls out of the switch to
     * IS_FOLLOWED.
     */
    public static _Fields findByThriftId(int fieldId)
    {
      switch (fieldId)
      {
      default:
        return null;
      case 1:
        return TAG;
      case 2:
        return FOLLOWERS_COUNT;
      case 3:
      }
      return IS_FOLLOWED;
    }

    /**
     * Same lookup, but an unknown id becomes an IllegalArgumentException naming the id.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId)
    {
      _Fields field = findByThriftId(fieldId);
      if (field == null)
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return field;
    }

    public String getFieldName()
    {
      return this._fieldName;
    }

    public short getThriftFieldId()
    {
      return this._thriftId;
    }
  }

  private static class PopjamTagInfoStandardScheme extends StandardScheme
  {
    // Writes the struct.
    public void write(TProtocol protocol, TBase struct)
      throws TException
    {
      writeStruct(protocol, (PopjamTagInfo)struct);
    }

    // Reads the struct.
    public void read(TProtocol protocol, TBase struct)
      throws TException
    {
      readStruct(protocol, (PopjamTagInfo)struct);
    }

    /**
     * Reads field headers until the stop field, whose type is 0. An unknown id, or a known id with
     * an unexpected type, is skipped, so extra fields do not break reading. Example: id 2 sent
     * with type 11 is skipped, followersCount stays unset, and the check after the loop throws.
     */
    public void readStruct(TProtocol protocol, PopjamTagInfo struct)
      throws TException
    {
      protocol.readStructBegin();
      while (true)
      {
        TField field = protocol.readFieldBegin();
        if (field.type == 0)
          break;
        switch (field.id)
        {
        default:
          TProtocolUtil.skip(protocol, field.type);
          break;
        case 1:
          if (field.type == 11)
          {
            struct.tag = protocol.readString();
            struct.setTagIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(protocol, field.type);
          }
          break;
        case 2:
          if (field.type == 8)
          {
            struct.followersCount = protocol.readI32();
            struct.setFollowersCountIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(protocol, field.type);
          }
          break;
        case 3:
          if (field.type == 2)
          {
            struct.isFollowed = protocol.readBool();
            struct.setIsFollowedIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // The primitives are checked here through their presence bits; tag is checked by validate
      // just below.
      if (!struct.isSetFollowersCount())
        throw new TProtocolException("Required field 'followersCount' was not found in serialized data! Struct: " + toString());
      if (!struct.isSetIsFollowed())
        throw new TProtocolException("Required field 'isFollowed' was not found in serialized data! Struct: " + toString());
      struct.validate();
    }

    /**
     * validate runs before anything is written, so a missing tag fails before any bytes reach the
     * protocol. The null check on tag therefore always passes afterwards, and writeFieldStop ends
     * the field list that readStruct loops over.
     */
    public void writeStruct(TProtocol protocol, PopjamTagInfo struct)
      throws TException
    {
      struct.validate();
      protocol.writeStructBegin(PopjamTagInfo.STRUCT_DESC);
      if (struct.tag != null)
      {
        protocol.writeFieldBegin(PopjamTagInfo.TAG_FIELD_DESC);
        protocol.writeString(struct.tag);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldBegin(PopjamTagInfo.FOLLOWERS_COUNT_FIELD_DESC);
      protocol.writeI32(struct.followersCount);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin(PopjamTagInfo.IS_FOLLOWED_FIELD_DESC);
      protocol.writeBool(struct.isFollowed);
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

  /**
   * Each getScheme call builds a new standard scheme instance.
   */
  private static class PopjamTagInfoStandardSchemeFactory
    implements SchemeFactory
  {
    public PopjamTagInfo.PopjamTagInfoStandardScheme createStandardScheme()
    {
      return new PopjamTagInfo.PopjamTagInfoStandardScheme();
    }

    public IScheme getScheme()
    {
      return createStandardScheme();
    }
  }

  /**
   * Writes no field headers or presence flags, so both sides must agree on the order tag, count,
   * flag; read marks all three as present after reading.
   */
  private static class PopjamTagInfoTupleScheme extends TupleScheme<PopjamTagInfo>
  {
    // Reads the struct.
    public void read(TProtocol protocol, PopjamTagInfo struct)
      throws TException
    {
      TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
      struct.tag = tupleProtocol.readString();
      struct.setTagIsSet(true);
      // Read order must match the write order below, or later values decode from the wrong bytes.
      struct.followersCount = tupleProtocol.readI32();
      struct.setFollowersCountIsSet(true);
      struct.isFollowed = tupleProtocol.readBool();
      struct.setIsFollowedIsSet(true);
    }

    // Writes the struct.
    public void write(TProtocol protocol, PopjamTagInfo struct)
      throws TException
    {
      TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
      // Same order as read above: string, then i32, then bool.
      tupleProtocol.writeString(struct.tag);
      tupleProtocol.writeI32(struct.followersCount);
      tupleProtocol.writeBool(struct.isFollowed);
    }
  }

  /**
   * Each getScheme call builds a new tuple scheme instance.
   */
  private static class PopjamTagInfoTupleSchemeFactory
    implements SchemeFactory
  {
    public PopjamTagInfo.PopjamTagInfoTupleScheme createTupleScheme()
    {
      return new PopjamTagInfo.PopjamTagInfoTupleScheme();
    }

    public IScheme getScheme()
    {
      return createTupleScheme();
    }
  }
}
