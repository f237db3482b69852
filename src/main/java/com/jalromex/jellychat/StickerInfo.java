/*
 * Holds one sticker pack's description as a Thrift struct with eight required fields (pack name,
 * preview, pack and banner URLs, a string-keyed map of Sticker values, DlcMetadata, PackColours
 * and company name), three optional ones (visible, animated, packId), and a status string that
 * only parseJson fills. Data enters either from a Gson JsonObject through parseJson or from a
 * Thrift protocol through read, which picks the standard or tuple scheme from the static schemes
 * map by the protocol's scheme class; write is dispatched the same way. Object fields count as set
 * when non-null, while the two booleans keep their presence in a shared bit field, and equals,
 * hashCode, compareTo, toString and both schemes consult those presence checks. The standard
 * scheme calls validate on both read and write, so all eight required fields must be non-null
 * before a write can succeed.
 */
package com.jalromex.jellychat;

import com.google.gson.JsonObject;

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
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Implementing TBase lets generic Thrift code read, write, copy and inspect instances by _Fields
 * constant; Java serialization of this class does not use default field serialization but goes
 * through writeObject and readObject below.
 */
public class StickerInfo implements Serializable, Cloneable, Comparable<StickerInfo>, TBase<StickerInfo,StickerInfo._Fields> {
  /**
   * Struct name handed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("StickerInfo");

  /**
   * Each descriptor pairs a wire name, a type and a field id; the ids 1 to 11 must stay equal to
   * the _Fields ids and to the case labels in StickerInfoStandardScheme.read, or written data will
   * no longer read back into the same fields.
   */
  private static final TField STICKER_PACK_NAME_FIELD_DESC = new TField("stickerPackName", TType.STRING, (short)1);
  private static final TField PREVIEW_URL_FIELD_DESC = new TField("previewUrl", TType.STRING, (short)2);
  private static final TField PACK_URL_FIELD_DESC = new TField("packUrl", TType.STRING, (short)3);
  private static final TField STICKERS_FIELD_DESC = new TField("stickers", TType.MAP, (short)4);
  private static final TField METADATA_FIELD_DESC = new TField("metadata", TType.STRUCT, (short)5);
  private static final TField BANNER_URL_FIELD_DESC = new TField("bannerUrl", TType.STRING, (short)6);
  private static final TField COLOURS_FIELD_DESC = new TField("colours", TType.STRUCT, (short)7);
  private static final TField COMPANY_NAME_FIELD_DESC = new TField("companyName", TType.STRING, (short)8);
  private static final TField VISIBLE_FIELD_DESC = new TField("visible", TType.BOOL, (short)9);
  private static final TField ANIMATED_FIELD_DESC = new TField("animated", TType.BOOL, (short)10);
  private static final TField PACK_ID_FIELD_DESC = new TField("packId", TType.STRING, (short)11);
  /**
   * Fields are public, so callers may assign them directly; for the object fields that is
   * equivalent to the setters, because presence is just a non-null test.
   */
  public String stickerPackName;
  public String previewUrl;
  public String packUrl;
  public Map<String,Sticker> stickers;
  public DlcMetadata metadata;
  public String bannerUrl;
  public PackColours colours;
  public String companyName;
  /**
   * Assigning visible or animated directly does not touch __isset_bitfield, so the value is
   * neither written nor compared until setVisible or setAnimated marks it present.
   */
  public boolean visible;
  public boolean animated;
  public String packId;
  /**
   * status has no field descriptor and no _Fields constant, so it is not written, read, compared,
   * hashed, printed, cleared or carried over by the copy constructor.
   */
  public String status;

  /**
   * Every key read here must be present in the object, if only as JSON null, because Gson's get
   * returns Java null for a missing member and isJsonNull is then called on null. A field whose
   * JSON value is null keeps whatever value it had before. JSON key "id" feeds packId and "name"
   * feeds stickerPackName.
   */
  public void parseJson(JsonObject jsonObject) {
    if (!jsonObject.get("id").isJsonNull()) {
      this.packId = jsonObject.get("id").getAsString();
    }
    if (!jsonObject.get("bannerUrl").isJsonNull()) {
      this.bannerUrl = jsonObject.get("bannerUrl").getAsString();
    }
    if (!jsonObject.get("previewUrl").isJsonNull()) {
      this.previewUrl = jsonObject.get("previewUrl").getAsString();
    }

    // packUrl and stickers are assigned unconditionally, so any stickers from an earlier read are
    // dropped; the empty string and the empty map both count as set and pass validate.
    this.packUrl = "";
    this.stickers = new HashMap<String, Sticker>();
    if (!jsonObject.get("name").isJsonNull()) {
      this.stickerPackName = jsonObject.get("name").getAsString();
    }
    if (!jsonObject.get("companyName").isJsonNull()) {
      this.companyName = jsonObject.get("companyName").getAsString();
    }
    if (!jsonObject.get("status").isJsonNull()) {
      this.status = jsonObject.get("status").getAsString();
    }
    // Going through setVisible also sets the presence bit, so visible is written on the wire only
    // when the JSON carried a non-null value.
    if (!jsonObject.get("visible").isJsonNull()) {
      setVisible(jsonObject.get("visible").getAsBoolean());
    }
    // The nested metadata object feeds three things: PackColours parses its own values from it,
    // and this method takes animated and invitesRequired from it.
    if (!jsonObject.get("metadata").isJsonNull()) {
      JsonObject jsonObjectMetadata = jsonObject.get("metadata").getAsJsonObject();
      // A fresh PackColours replaces the old one whenever metadata is non-null; when metadata is
      // JSON null, colours and metadata keep their previous values, which are null on a new
      // instance, and validate will then reject the struct.
      this.colours = new PackColours();
      this.colours.parseJson(jsonObjectMetadata);
      if (!jsonObjectMetadata.get("animated").isJsonNull()) {
        setAnimated(jsonObjectMetadata.get("animated").getAsBoolean());
      }
      // metadata is created only when invitesRequired is non-null; otherwise it keeps its previous
      // value, so on a new instance it stays null and any later standard-scheme write throws
      // TProtocolException from validate.
      if(!jsonObjectMetadata.get("invitesRequired").isJsonNull()) {
        this.metadata = new DlcMetadata();
        this.metadata.setInvitesRequired(jsonObjectMetadata.get("invitesRequired").getAsInt());
      }
    }
  }

  /**
   * Bit positions inside __isset_bitfield; the byte has room for eight flags and two are used,
   * visible at bit 0 and animated at bit 1.
   */
  private static final int __VISIBLE_ISSET_ID = 0;
  private static final int __ANIMATED_ISSET_ID = 1;
  /**
   * Presence flags for the two boolean fields; zero means neither is set, and readObject resets it
   * before reading.
   */
  private byte __isset_bitfield = 0;

  // no-arg constructor
  public StickerInfo() {
  }

  /**
   * Copies the bit field first so the copy reports the same boolean presence as the source.
   * Strings are shared because they are immutable, while the sticker map, metadata and colours are
   * rebuilt through their copy constructors so changing the copy's nested objects leaves the
   * source untouched. status is not copied.
   */
  public StickerInfo(StickerInfo other) {
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetStickerPackName()) {
      this.stickerPackName = other.stickerPackName;
    }
    if (other.isSetPreviewUrl()) {
      this.previewUrl = other.previewUrl;
    }
    if (other.isSetPackUrl()) {
      this.packUrl = other.packUrl;
    }
    if (other.isSetStickers()) {
      // The new map is sized from the source map's entry count; keys are reused as is and each
      // value gets its own Sticker copy.
      Map<String,Sticker> __this__stickers = new HashMap<String,Sticker>(other.stickers.size());
      for (Map.Entry<String, Sticker> other_element : other.stickers.entrySet()) {

        String other_element_key = other_element.getKey();
        Sticker other_element_value = other_element.getValue();

        String __this__stickers_copy_key = other_element_key;

        Sticker __this__stickers_copy_value = new Sticker(other_element_value);

        __this__stickers.put(__this__stickers_copy_key, __this__stickers_copy_value);
      }
      this.stickers = __this__stickers;
    }
    if (other.isSetMetadata()) {
      this.metadata = new DlcMetadata(other.metadata);
    }
    if (other.isSetBannerUrl()) {
      this.bannerUrl = other.bannerUrl;
    }
    if (other.isSetColours()) {
      this.colours = new PackColours(other.colours);
    }
    if (other.isSetCompanyName()) {
      this.companyName = other.companyName;
    }
    // Both booleans are copied regardless of presence; the bit field copied above decides whether
    // they count as set.
    this.visible = other.visible;
    this.animated = other.animated;
    if (other.isSetPackId()) {
      this.packId = other.packId;
    }
  }

  /**
   * Stores the map and nested structs by reference without copying, so later changes through the
   * caller's references show up here; the optional fields stay unset because the bit field starts
   * at zero.
   */
  public StickerInfo(
    String stickerPackName,
    String previewUrl,
    String packUrl,
    Map<String,Sticker> stickers,
    DlcMetadata metadata,
    String bannerUrl,
    PackColours colours,
    String companyName)
  {
    this();
    this.stickerPackName = stickerPackName;
    this.previewUrl = previewUrl;
    this.packUrl = packUrl;
    this.stickers = stickers;
    this.metadata = metadata;
    this.bannerUrl = bannerUrl;
    this.colours = colours;
    this.companyName = companyName;
  }

  /**
   * Delegates to the copy constructor, so the result owns copied stickers, metadata and colours
   * but has no status.
   */
  public StickerInfo deepCopy() {
    return new StickerInfo(this);
  }

  @Override
  public void clear() {
    this.stickerPackName = null;
    this.previewUrl = null;
    this.packUrl = null;
    this.stickers = null;
    this.metadata = null;
    this.bannerUrl = null;
    this.colours = null;
    this.companyName = null;
    setVisibleIsSet(false);
    this.visible = false;
    setAnimatedIsSet(false);
    this.animated = false;
    this.packId = null;
  }

  public String getStickerPackName() {
    return this.stickerPackName;
  }

  /**
   * Setters return this so calls can be chained; passing null has the same effect as the matching
   * unset method.
   */
  public StickerInfo setStickerPackName(String stickerPackName) {
    this.stickerPackName = stickerPackName;
    return this;
  }

  public void unsetStickerPackName() {
    this.stickerPackName = null;
  }

  /** Returns true if field stickerPackName is set (has been assigned a value) and false otherwise */
  public boolean isSetStickerPackName() {
    return this.stickerPackName != null;
  }

  /**
   * For object fields presence is derived from non-null, so passing true does nothing and only
   * false clears the value; the schemes call it with true right after assigning.
   */
  public void setStickerPackNameIsSet(boolean value) {
    if (!value) {
      this.stickerPackName = null;
    }
  }

  public String getPreviewUrl() {
    return this.previewUrl;
  }

  public StickerInfo setPreviewUrl(String previewUrl) {
    this.previewUrl = previewUrl;
    return this;
  }

  public void unsetPreviewUrl() {
    this.previewUrl = null;
  }

  /** Returns true if field previewUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetPreviewUrl() {
    return this.previewUrl != null;
  }

  public void setPreviewUrlIsSet(boolean value) {
    if (!value) {
      this.previewUrl = null;
    }
  }

  public String getPackUrl() {
    return this.packUrl;
  }

  public StickerInfo setPackUrl(String packUrl) {
    this.packUrl = packUrl;
    return this;
  }

  public void unsetPackUrl() {
    this.packUrl = null;
  }

  /** Returns true if field packUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetPackUrl() {
    return this.packUrl != null;
  }

  public void setPackUrlIsSet(boolean value) {
    if (!value) {
      this.packUrl = null;
    }
  }

  /**
   * Reports 0 for an unset map, so callers can ask for the size without a null check.
   */
  public int getStickersSize() {
    return (this.stickers == null) ? 0 : this.stickers.size();
  }

  /**
   * Creates the map on first use; a repeated key replaces the Sticker stored under it.
   */
  public void putToStickers(String key, Sticker val) {
    if (this.stickers == null) {
      this.stickers = new HashMap<String,Sticker>();
    }
    this.stickers.put(key, val);
  }

  /**
   * Returns the live map, not a copy, so changes made through it change this struct.
   */
  public Map<String,Sticker> getStickers() {
    return this.stickers;
  }

  public StickerInfo setStickers(Map<String,Sticker> stickers) {
    this.stickers = stickers;
    return this;
  }

  public void unsetStickers() {
    this.stickers = null;
  }

  /** Returns true if field stickers is set (has been assigned a value) and false otherwise */
  public boolean isSetStickers() {
    return this.stickers != null;
  }

  public void setStickersIsSet(boolean value) {
    if (!value) {
      this.stickers = null;
    }
  }

  public DlcMetadata getMetadata() {
    return this.metadata;
  }

  public StickerInfo setMetadata(DlcMetadata metadata) {
    this.metadata = metadata;
    return this;
  }

  public void unsetMetadata() {
    this.metadata = null;
  }

  /** Returns true if field metadata is set (has been assigned a value) and false otherwise */
  public boolean isSetMetadata() {
    return this.metadata != null;
  }

  public void setMetadataIsSet(boolean value) {
    if (!value) {
      this.metadata = null;
    }
  }

  public String getBannerUrl() {
    return this.bannerUrl;
  }

  public StickerInfo setBannerUrl(String bannerUrl) {
    this.bannerUrl = bannerUrl;
    return this;
  }

  public void unsetBannerUrl() {
    this.bannerUrl = null;
  }

  /** Returns true if field bannerUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetBannerUrl() {
    return this.bannerUrl != null;
  }

  public void setBannerUrlIsSet(boolean value) {
    if (!value) {
      this.bannerUrl = null;
    }
  }

  public PackColours getColours() {
    return this.colours;
  }

  public StickerInfo setColours(PackColours colours) {
    this.colours = colours;
    return this;
  }

  public void unsetColours() {
    this.colours = null;
  }

  /** Returns true if field colours is set (has been assigned a value) and false otherwise */
  public boolean isSetColours() {
    return this.colours != null;
  }

  public void setColoursIsSet(boolean value) {
    if (!value) {
      this.colours = null;
    }
  }

  public String getCompanyName() {
    return this.companyName;
  }

  public StickerInfo setCompanyName(String companyName) {
    this.companyName = companyName;
    return this;
  }

  public void unsetCompanyName() {
    this.companyName = null;
  }

  /** Returns true if field companyName is set (has been assigned a value) and false otherwise */
  public boolean isSetCompanyName() {
    return this.companyName != null;
  }

  public void setCompanyNameIsSet(boolean value) {
    if (!value) {
      this.companyName = null;
    }
  }

  public boolean isVisible() {
    return this.visible;
  }

  /**
   * Besides storing the value, marks the field present, which is what makes the standard and tuple
   * schemes write it.
   */
  public StickerInfo setVisible(boolean visible) {
    this.visible = visible;
    setVisibleIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit; isVisible still returns the last stored value.
   */
  public void unsetVisible() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __VISIBLE_ISSET_ID);
  }

  /** Returns true if field visible is set (has been assigned a value) and false otherwise */
  public boolean isSetVisible() {
    return EncodingUtils.testBit(__isset_bitfield, __VISIBLE_ISSET_ID);
  }

  public void setVisibleIsSet(boolean value) {
    // EncodingUtils.setBit sets or clears bit __VISIBLE_ISSET_ID in the byte and returns the new
    // byte, which has to be stored back.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __VISIBLE_ISSET_ID, value);
  }

  public boolean isAnimated() {
    return this.animated;
  }

  /**
   * Same pattern as setVisible, using bit __ANIMATED_ISSET_ID.
   */
  public StickerInfo setAnimated(boolean animated) {
    this.animated = animated;
    setAnimatedIsSet(true);
    return this;
  }

  public void unsetAnimated() {
    // Clears the presence bit only; isAnimated keeps returning the stored value.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ANIMATED_ISSET_ID);
  }

  /** Returns true if field animated is set (has been assigned a value) and false otherwise */
  public boolean isSetAnimated() {
    return EncodingUtils.testBit(__isset_bitfield, __ANIMATED_ISSET_ID);
  }

  public void setAnimatedIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ANIMATED_ISSET_ID, value);
  }

  public String getPackId() {
    return this.packId;
  }

  public StickerInfo setPackId(String packId) {
    this.packId = packId;
    return this;
  }

  public void unsetPackId() {
    this.packId = null;
  }

  /** Returns true if field packId is set (has been assigned a value) and false otherwise */
  public boolean isSetPackId() {
    return this.packId != null;
  }

  public void setPackIdIsSet(boolean value) {
    if (!value) {
      this.packId = null;
    }
  }

  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case STICKER_PACK_NAME:
      if (value == null) {
        unsetStickerPackName();
      } else {
        setStickerPackName((String)value);
      }
      break;

    case PREVIEW_URL:
      if (value == null) {
        unsetPreviewUrl();
      } else {
        setPreviewUrl((String)value);
      }
      break;

    case PACK_URL:
      if (value == null) {
        unsetPackUrl();
      } else {
        setPackUrl((String)value);
      }
      break;

    case STICKERS:
      if (value == null) {
        unsetStickers();
      } else {
        // The cast is unchecked, so the map's key and value types are not verified here and a
        // mismatch surfaces only when entries are used.
        setStickers((Map<String,Sticker>)value);
      }
      break;

    case METADATA:
      if (value == null) {
        unsetMetadata();
      } else {
        setMetadata((DlcMetadata)value);
      }
      break;

    case BANNER_URL:
      if (value == null) {
        unsetBannerUrl();
      } else {
        setBannerUrl((String)value);
      }
      break;

    case COLOURS:
      if (value == null) {
        unsetColours();
      } else {
        setColours((PackColours)value);
      }
      break;

    case COMPANY_NAME:
      if (value == null) {
        unsetCompanyName();
      } else {
        setCompanyName((String)value);
      }
      break;

    case VISIBLE:
      if (value == null) {
        unsetVisible();
      } else {
        setVisible((Boolean)value);
      }
      break;

    case ANIMATED:
      if (value == null) {
        unsetAnimated();
      } else {
        setAnimated((Boolean)value);
      }
      break;

    case PACK_ID:
      if (value == null) {
        unsetPackId();
      } else {
        setPackId((String)value);
      }
      break;

    }
  }

  /**
   * The booleans are boxed and returned even when unset, giving false or the last stored value;
   * use isSet to tell the cases apart.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case STICKER_PACK_NAME:
      return getStickerPackName();

    case PREVIEW_URL:
      return getPreviewUrl();

    case PACK_URL:
      return getPackUrl();

    case STICKERS:
      return getStickers();

    case METADATA:
      return getMetadata();

    case BANNER_URL:
      return getBannerUrl();

    case COLOURS:
      return getColours();

    case COMPANY_NAME:
      return getCompanyName();

    case VISIBLE:
      return isVisible();

    case ANIMATED:
      return isAnimated();

    case PACK_ID:
      return getPackId();

    }
    // Reached only for a _Fields constant without a case above; a null argument already fails at
    // the switch with NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is rejected explicitly with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case STICKER_PACK_NAME:
      return isSetStickerPackName();
    case PREVIEW_URL:
      return isSetPreviewUrl();
    case PACK_URL:
      return isSetPackUrl();
    case STICKERS:
      return isSetStickers();
    case METADATA:
      return isSetMetadata();
    case BANNER_URL:
      return isSetBannerUrl();
    case COLOURS:
      return isSetColours();
    case COMPANY_NAME:
      return isSetCompanyName();
    case VISIBLE:
      return isSetVisible();
    case ANIMATED:
      return isSetAnimated();
    case PACK_ID:
      return isSetPackId();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Any StickerInfo is compared field by field through the typed overload; every other type is
    // unequal.
    if (that instanceof StickerInfo)
      return this.equals((StickerInfo)that);
    return false;
  }

  /**
   * For each field, both unset counts as equal, one set and one unset as unequal, and both set
   * compares the values. The booleans are compared only when both are present, so two instances
   * with visible unset but different stored values are equal. For example, packId "a" against
   * unset packId makes the result false at the packId check even when all other fields match.
   */
  public boolean equals(StickerInfo that) {
    if (that == null)
      return false;

    boolean this_present_stickerPackName = true && this.isSetStickerPackName();
    boolean that_present_stickerPackName = true && that.isSetStickerPackName();
    if (this_present_stickerPackName || that_present_stickerPackName) {
      if (!(this_present_stickerPackName && that_present_stickerPackName))
        return false;
      if (!this.stickerPackName.equals(that.stickerPackName))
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

    boolean this_present_packUrl = true && this.isSetPackUrl();
    boolean that_present_packUrl = true && that.isSetPackUrl();
    if (this_present_packUrl || that_present_packUrl) {
      if (!(this_present_packUrl && that_present_packUrl))
        return false;
      if (!this.packUrl.equals(that.packUrl))
        return false;
    }

    boolean this_present_stickers = true && this.isSetStickers();
    boolean that_present_stickers = true && that.isSetStickers();
    if (this_present_stickers || that_present_stickers) {
      if (!(this_present_stickers && that_present_stickers))
        return false;
      // HashMap equality compares the entry sets, so each Sticker is compared with its own equals.
      if (!this.stickers.equals(that.stickers))
        return false;
    }

    boolean this_present_metadata = true && this.isSetMetadata();
    boolean that_present_metadata = true && that.isSetMetadata();
    if (this_present_metadata || that_present_metadata) {
      if (!(this_present_metadata && that_present_metadata))
        return false;
      if (!this.metadata.equals(that.metadata))
        return false;
    }

    boolean this_present_bannerUrl = true && this.isSetBannerUrl();
    boolean that_present_bannerUrl = true && that.isSetBannerUrl();
    if (this_present_bannerUrl || that_present_bannerUrl) {
      if (!(this_present_bannerUrl && that_present_bannerUrl))
        return false;
      if (!this.bannerUrl.equals(that.bannerUrl))
        return false;
    }

    boolean this_present_colours = true && this.isSetColours();
    boolean that_present_colours = true && that.isSetColours();
    if (this_present_colours || that_present_colours) {
      if (!(this_present_colours && that_present_colours))
        return false;
      if (!this.colours.equals(that.colours))
        return false;
    }

    boolean this_present_companyName = true && this.isSetCompanyName();
    boolean that_present_companyName = true && that.isSetCompanyName();
    if (this_present_companyName || that_present_companyName) {
      if (!(this_present_companyName && that_present_companyName))
        return false;
      if (!this.companyName.equals(that.companyName))
        return false;
    }

    boolean this_present_visible = true && this.isSetVisible();
    boolean that_present_visible = true && that.isSetVisible();
    if (this_present_visible || that_present_visible) {
      if (!(this_present_visible && that_present_visible))
        return false;
      if (this.visible != that.visible)
        return false;
    }

    boolean this_present_animated = true && this.isSetAnimated();
    boolean that_present_animated = true && that.isSetAnimated();
    if (this_present_animated || that_present_animated) {
      if (!(this_present_animated && that_present_animated))
        return false;
      if (this.animated != that.animated)
        return false;
    }

    boolean this_present_packId = true && this.isSetPackId();
    boolean that_present_packId = true && that.isSetPackId();
    if (this_present_packId || that_present_packId) {
      if (!(this_present_packId && that_present_packId))
        return false;
      if (!this.packId.equals(that.packId))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_stickerPackName = true && (isSetStickerPackName());
    list.add(present_stickerPackName);
    if (present_stickerPackName)
      list.add(stickerPackName);

    boolean present_previewUrl = true && (isSetPreviewUrl());
    list.add(present_previewUrl);
    if (present_previewUrl)
      list.add(previewUrl);

    boolean present_packUrl = true && (isSetPackUrl());
    list.add(present_packUrl);
    if (present_packUrl)
      list.add(packUrl);

    boolean present_stickers = true && (isSetStickers());
    list.add(present_stickers);
    if (present_stickers)
      list.add(stickers);

    boolean present_metadata = true && (isSetMetadata());
    list.add(present_metadata);
    if (present_metadata)
      list.add(metadata);

    boolean present_bannerUrl = true && (isSetBannerUrl());
    list.add(present_bannerUrl);
    if (present_bannerUrl)
      list.add(bannerUrl);

    boolean present_colours = true && (isSetColours());
    list.add(present_colours);
    if (present_colours)
      list.add(colours);

    boolean present_companyName = true && (isSetCompanyName());
    list.add(present_companyName);
    if (present_companyName)
      list.add(companyName);

    boolean present_visible = true && (isSetVisible());
    list.add(present_visible);
    if (present_visible)
      list.add(visible);

    boolean present_animated = true && (isSetAnimated());
    list.add(present_animated);
    if (present_animated)
      list.add(animated);

    boolean present_packId = true && (isSetPackId());
    list.add(present_packId);
    if (present_packId)
      list.add(packId);

    return list.hashCode();
  }

  @Override
  public int compareTo(StickerInfo other) {
    // Instances of different runtime classes are ordered by class name, so subclasses are never
    // compared field by field.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetStickerPackName()).compareTo(other.isSetStickerPackName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStickerPackName()) {
      lastComparison = TBaseHelper.compareTo(this.stickerPackName, other.stickerPackName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPreviewUrl()).compareTo(other.isSetPreviewUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPreviewUrl()) {
      lastComparison = TBaseHelper.compareTo(this.previewUrl, other.previewUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPackUrl()).compareTo(other.isSetPackUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPackUrl()) {
      lastComparison = TBaseHelper.compareTo(this.packUrl, other.packUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStickers()).compareTo(other.isSetStickers());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStickers()) {
      lastComparison = TBaseHelper.compareTo(this.stickers, other.stickers);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMetadata()).compareTo(other.isSetMetadata());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMetadata()) {
      lastComparison = TBaseHelper.compareTo(this.metadata, other.metadata);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBannerUrl()).compareTo(other.isSetBannerUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBannerUrl()) {
      lastComparison = TBaseHelper.compareTo(this.bannerUrl, other.bannerUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetColours()).compareTo(other.isSetColours());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetColours()) {
      lastComparison = TBaseHelper.compareTo(this.colours, other.colours);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCompanyName()).compareTo(other.isSetCompanyName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCompanyName()) {
      lastComparison = TBaseHelper.compareTo(this.companyName, other.companyName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVisible()).compareTo(other.isSetVisible());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVisible()) {
      lastComparison = TBaseHelper.compareTo(this.visible, other.visible);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAnimated()).compareTo(other.isSetAnimated());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAnimated()) {
      lastComparison = TBaseHelper.compareTo(this.animated, other.animated);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPackId()).compareTo(other.isSetPackId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPackId()) {
      lastComparison = TBaseHelper.compareTo(this.packId, other.packId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    // Returns null for any id other than 1 to 11.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The protocol's scheme class must be StandardScheme or TupleScheme, the only two keys put
    // into schemes below, or the lookup yields null.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("StickerInfo(");
    boolean first = true;

    sb.append("stickerPackName:");
    if (this.stickerPackName == null) {
      sb.append("null");
    } else {
      sb.append(this.stickerPackName);
    }
    // first is set to false after the first field, so every later field, including the optional
    // ones, is preceded by ", ".
    first = false;
    if (!first) sb.append(", ");
    sb.append("previewUrl:");
    if (this.previewUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.previewUrl);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("packUrl:");
    if (this.packUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.packUrl);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("stickers:");
    if (this.stickers == null) {
      sb.append("null");
    } else {
      sb.append(this.stickers);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("metadata:");
    if (this.metadata == null) {
      sb.append("null");
    } else {
      sb.append(this.metadata);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("bannerUrl:");
    if (this.bannerUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.bannerUrl);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("colours:");
    if (this.colours == null) {
      sb.append("null");
    } else {
      sb.append(this.colours);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("companyName:");
    if (this.companyName == null) {
      sb.append("null");
    } else {
      sb.append(this.companyName);
    }
    first = false;
    if (isSetVisible()) {
      if (!first) sb.append(", ");
      sb.append("visible:");
      sb.append(this.visible);
      first = false;
    }
    if (isSetAnimated()) {
      if (!first) sb.append(", ");
      sb.append("animated:");
      sb.append(this.animated);
      first = false;
    }
    if (isSetPackId()) {
      if (!first) sb.append(", ");
      sb.append("packId:");
      if (this.packId == null) {
        sb.append("null");
      } else {
        sb.append(this.packId);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks the eight required object fields in id order and throws on the first one that is null,
   * with the whole struct printed in the message; the optional fields are not checked. Then it
   * validates the nested metadata and colours, which are non-null by this point.
   */
  public void validate() throws TException {
    // check for required fields
    if (stickerPackName == null) {
      throw new TProtocolException("Required field 'stickerPackName' was not present! Struct: " + toString());
    }
    if (previewUrl == null) {
      throw new TProtocolException("Required field 'previewUrl' was not present! Struct: " + toString());
    }
    if (packUrl == null) {
      throw new TProtocolException("Required field 'packUrl' was not present! Struct: " + toString());
    }
    if (stickers == null) {
      throw new TProtocolException("Required field 'stickers' was not present! Struct: " + toString());
    }
    if (metadata == null) {
      throw new TProtocolException("Required field 'metadata' was not present! Struct: " + toString());
    }
    if (bannerUrl == null) {
      throw new TProtocolException("Required field 'bannerUrl' was not present! Struct: " + toString());
    }
    if (colours == null) {
      throw new TProtocolException("Required field 'colours' was not present! Struct: " + toString());
    }
    if (companyName == null) {
      throw new TProtocolException("Required field 'companyName' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (metadata != null) {
      metadata.validate();
    }
    if (colours != null) {
      colours.validate();
    }
  }

  /**
   * Java serialization stores the struct as Thrift compact-protocol bytes, which use the standard
   * scheme, so serializing a struct that fails validate raises IOException wrapping the
   * TException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Reading back uses the same compact encoding, and a TException from read or validate becomes an
   * IOException.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Hands out a new stateless scheme object on every call.
   */
  private static class StickerInfoStandardSchemeFactory implements SchemeFactory {
    @Override
    public StickerInfoStandardScheme getScheme() {
      return new StickerInfoStandardScheme();
    }
  }

  private static class StickerInfoStandardScheme extends StandardScheme<StickerInfo> {

    @Override
    public void read(TProtocol iprot, StickerInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // STICKER_PACK_NAME
            if (schemeField.type == TType.STRING) {
              struct.stickerPackName = iprot.readString();
              struct.setStickerPackNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PREVIEW_URL
            if (schemeField.type == TType.STRING) {
              struct.previewUrl = iprot.readString();
              struct.setPreviewUrlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // PACK_URL
            if (schemeField.type == TType.STRING) {
              struct.packUrl = iprot.readString();
              struct.setPackUrlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // STICKERS
            if (schemeField.type == TType.MAP) {
              {
                TMap _map48 = iprot.readMapBegin();
                // The map is created with capacity twice the announced entry count, replacing any
                // existing map.
                struct.stickers = new HashMap<String,Sticker>(2*_map48.size);
                String _key49;
                Sticker _val50;
                // Each entry is a key string followed by a nested Sticker struct; a key that
                // repeats overwrites the earlier entry.
                for (int _i51 = 0; _i51 < _map48.size; ++_i51)
                {
                  _key49 = iprot.readString();
                  _val50 = new Sticker();
                  _val50.read(iprot);
                  struct.stickers.put(_key49, _val50);
                }
                iprot.readMapEnd();
              }
              struct.setStickersIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // METADATA
            if (schemeField.type == TType.STRUCT) {
              // A new DlcMetadata reads itself from the same protocol, consuming its whole nested
              // struct before the next field.
              struct.metadata = new DlcMetadata();
              struct.metadata.read(iprot);
              struct.setMetadataIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // BANNER_URL
            if (schemeField.type == TType.STRING) {
              struct.bannerUrl = iprot.readString();
              struct.setBannerUrlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // COLOURS
            if (schemeField.type == TType.STRUCT) {
              struct.colours = new PackColours();
              struct.colours.read(iprot);
              struct.setColoursIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // COMPANY_NAME
            if (schemeField.type == TType.STRING) {
              struct.companyName = iprot.readString();
              struct.setCompanyNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // VISIBLE
            if (schemeField.type == TType.BOOL) {
              // The value is read first and the presence bit set after, matching what setVisible
              // would do.
              struct.visible = iprot.readBool();
              struct.setVisibleIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // ANIMATED
            if (schemeField.type == TType.BOOL) {
              struct.animated = iprot.readBool();
              struct.setAnimatedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // PACK_ID
            if (schemeField.type == TType.STRING) {
              struct.packId = iprot.readString();
              struct.setPackIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped by type so the stream stays aligned on the next field
            // header.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, StickerInfo struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.stickerPackName != null) {
        oprot.writeFieldBegin(STICKER_PACK_NAME_FIELD_DESC);
        oprot.writeString(struct.stickerPackName);
        oprot.writeFieldEnd();
      }
      if (struct.previewUrl != null) {
        oprot.writeFieldBegin(PREVIEW_URL_FIELD_DESC);
        oprot.writeString(struct.previewUrl);
        oprot.writeFieldEnd();
      }
      if (struct.packUrl != null) {
        oprot.writeFieldBegin(PACK_URL_FIELD_DESC);
        oprot.writeString(struct.packUrl);
        oprot.writeFieldEnd();
      }
      if (struct.stickers != null) {
        oprot.writeFieldBegin(STICKERS_FIELD_DESC);
        {
          // The map header records STRING keys, STRUCT values and the entry count, followed by
          // alternating key strings and Sticker structs.
          oprot.writeMapBegin(new TMap(TType.STRING, TType.STRUCT, struct.stickers.size()));
          for (Map.Entry<String, Sticker> _iter52 : struct.stickers.entrySet())
          {
            oprot.writeString(_iter52.getKey());
            _iter52.getValue().write(oprot);
          }
          oprot.writeMapEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.metadata != null) {
        oprot.writeFieldBegin(METADATA_FIELD_DESC);
        struct.metadata.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.bannerUrl != null) {
        oprot.writeFieldBegin(BANNER_URL_FIELD_DESC);
        oprot.writeString(struct.bannerUrl);
        oprot.writeFieldEnd();
      }
      if (struct.colours != null) {
        oprot.writeFieldBegin(COLOURS_FIELD_DESC);
        struct.colours.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.companyName != null) {
        oprot.writeFieldBegin(COMPANY_NAME_FIELD_DESC);
        oprot.writeString(struct.companyName);
        oprot.writeFieldEnd();
      }
      if (struct.isSetVisible()) {
        oprot.writeFieldBegin(VISIBLE_FIELD_DESC);
        oprot.writeBool(struct.visible);
        oprot.writeFieldEnd();
      }
      if (struct.isSetAnimated()) {
        oprot.writeFieldBegin(ANIMATED_FIELD_DESC);
        oprot.writeBool(struct.animated);
        oprot.writeFieldEnd();
      }
      if (struct.packId != null) {
        // Both conditions test the same thing, since packId counts as set exactly when it is
        // non-null.
        if (struct.isSetPackId()) {
          oprot.writeFieldBegin(PACK_ID_FIELD_DESC);
          oprot.writeString(struct.packId);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class StickerInfoTupleSchemeFactory implements SchemeFactory {
    @Override
    public StickerInfoTupleScheme getScheme() {
      return new StickerInfoTupleScheme();
    }
  }

  /**
   * Compact positional encoding with no field ids or types: both sides must agree on order. The
   * eight required fields are written unconditionally in id order, then a three-bit set says which
   * optional fields follow, then those fields.
   */
  private static class StickerInfoTupleScheme extends TupleScheme<StickerInfo> {

    @Override
    public void write(TProtocol prot, StickerInfo struct) throws TException {
      // The cast requires the caller to pass a TTupleProtocol; any other protocol throws
      // ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // There is no validate call here, so all eight required fields must already be non-null.
      oprot.writeString(struct.stickerPackName);
      oprot.writeString(struct.previewUrl);
      oprot.writeString(struct.packUrl);
      {
        // The map is written as an i32 count and then the entries, with no type header because
        // both sides know the types.
        oprot.writeI32(struct.stickers.size());
        for (Map.Entry<String, Sticker> _iter53 : struct.stickers.entrySet())
        {
          oprot.writeString(_iter53.getKey());
          _iter53.getValue().write(oprot);
        }
      }
      struct.metadata.write(oprot);
      oprot.writeString(struct.bannerUrl);
      struct.colours.write(oprot);
      oprot.writeString(struct.companyName);
      // Bit 0 stands for visible, 1 for animated and 2 for packId; for example, with visible and
      // packId set, bits 0 and 2 are written, then one bool and one string, and animated is left
      // out.
      BitSet optionals = new BitSet();
      if (struct.isSetVisible()) {
        optionals.set(0);
      }
      if (struct.isSetAnimated()) {
        optionals.set(1);
      }
      if (struct.isSetPackId()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetVisible()) {
        oprot.writeBool(struct.visible);
      }
      if (struct.isSetAnimated()) {
        oprot.writeBool(struct.animated);
      }
      if (struct.isSetPackId()) {
        oprot.writeString(struct.packId);
      }
    }

    @Override
    public void read(TProtocol prot, StickerInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.stickerPackName = iprot.readString();
      struct.setStickerPackNameIsSet(true);
      struct.previewUrl = iprot.readString();
      struct.setPreviewUrlIsSet(true);
      struct.packUrl = iprot.readString();
      struct.setPackUrlIsSet(true);
      {
        // The TMap only carries the count read from the stream; the key and value types are fixed
        // here rather than read.
        TMap _map54 = new TMap(TType.STRING, TType.STRUCT, iprot.readI32());
        struct.stickers = new HashMap<String,Sticker>(2*_map54.size);
        String _key55;
        Sticker _val56;
        for (int _i57 = 0; _i57 < _map54.size; ++_i57)
        {
          _key55 = iprot.readString();
          _val56 = new Sticker();
          _val56.read(iprot);
          struct.stickers.put(_key55, _val56);
        }
      }
      struct.setStickersIsSet(true);
      struct.metadata = new DlcMetadata();
      struct.metadata.read(iprot);
      struct.setMetadataIsSet(true);
      struct.bannerUrl = iprot.readString();
      struct.setBannerUrlIsSet(true);
      struct.colours = new PackColours();
      struct.colours.read(iprot);
      struct.setColoursIsSet(true);
      struct.companyName = iprot.readString();
      struct.setCompanyNameIsSet(true);
      // The width of 3 must match the width used in write, or the optional bits and the values
      // after them are misread.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.visible = iprot.readBool();
        struct.setVisibleIsSet(true);
      }
      if (incoming.get(1)) {
        struct.animated = iprot.readBool();
        struct.setAnimatedIsSet(true);
      }
      if (incoming.get(2)) {
        struct.packId = iprot.readString();
        struct.setPackIdIsSet(true);
      }
    }
  }

  /**
   * Keys are the scheme classes returned by TProtocol.getScheme, so read and write can find the
   * factory for whichever protocol they are given.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new StickerInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new StickerInfoTupleSchemeFactory());
  }

  /**
   * Links each field's Thrift id to its wire name, which generic Thrift code uses to address
   * fields without reflection.
   */
  public enum _Fields implements TFieldIdEnum {
    STICKER_PACK_NAME((short)1, "stickerPackName"),
    PREVIEW_URL((short)2, "previewUrl"),
    PACK_URL((short)3, "packUrl"),
    STICKERS((short)4, "stickers"),
    METADATA((short)5, "metadata"),
    BANNER_URL((short)6, "bannerUrl"),
    COLOURS((short)7, "colours"),
    COMPANY_NAME((short)8, "companyName"),
    VISIBLE((short)9, "visible"),
    ANIMATED((short)10, "animated"),
    PACK_ID((short)11, "packId");

    /**
     * Filled once, when the class is initialized, from every constant of the enum.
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
      // Ids outside 1 to 11 give null, which callers such as fieldForId pass on unchanged.
      switch(fieldId) {
        case 1: // STICKER_PACK_NAME
          return STICKER_PACK_NAME;
        case 2: // PREVIEW_URL
          return PREVIEW_URL;
        case 3: // PACK_URL
          return PACK_URL;
        case 4: // STICKERS
          return STICKERS;
        case 5: // METADATA
          return METADATA;
        case 6: // BANNER_URL
          return BANNER_URL;
        case 7: // COLOURS
          return COLOURS;
        case 8: // COMPANY_NAME
          return COMPANY_NAME;
        case 9: // VISIBLE
          return VISIBLE;
        case 10: // ANIMATED
          return ANIMATED;
        case 11: // PACK_ID
          return PACK_ID;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup, but an unknown id throws IllegalArgumentException naming the id.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive match on the wire name, such as "packId"; any other string gives
      // null.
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

  // optionals
  private static final _Fields optionals[] = {_Fields.VISIBLE,_Fields.ANIMATED,_Fields.PACK_ID};

  /**
   * Read-only description of each field's requiredness and type, registered globally so generic
   * Thrift tools can look it up by class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    // EnumMap keeps the entries in _Fields declaration order, which is id order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STICKER_PACK_NAME, new FieldMetaData("stickerPackName", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PREVIEW_URL, new FieldMetaData("previewUrl", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PACK_URL, new FieldMetaData("packUrl", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    // The map field is described as STRING keys and Sticker struct values, matching what both
    // schemes write.
    tmpMap.put(_Fields.STICKERS, new FieldMetaData("stickers", TFieldRequirementType.REQUIRED, 
        new MapMetaData(TType.MAP, 
            new FieldValueMetaData(TType.STRING), 
            new StructMetaData(TType.STRUCT, Sticker.class))));
    tmpMap.put(_Fields.METADATA, new FieldMetaData("metadata", TFieldRequirementType.REQUIRED, 
        new StructMetaData(TType.STRUCT, DlcMetadata.class)));
    tmpMap.put(_Fields.BANNER_URL, new FieldMetaData("bannerUrl", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.COLOURS, new FieldMetaData("colours", TFieldRequirementType.REQUIRED, 
        new StructMetaData(TType.STRUCT, PackColours.class)));
    tmpMap.put(_Fields.COMPANY_NAME, new FieldMetaData("companyName", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    // The three OPTIONAL entries are the same three fields that get presence bits in the tuple
    // scheme and that toString prints only when set.
    tmpMap.put(_Fields.VISIBLE, new FieldMetaData("visible", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.ANIMATED, new FieldMetaData("animated", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.PACK_ID, new FieldMetaData("packId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registering under StickerInfo.class publishes the unmodifiable map for lookups done
    // elsewhere through FieldMetaData.
    FieldMetaData.addStructMetaDataMap(StickerInfo.class, metaDataMap);
  }
}
