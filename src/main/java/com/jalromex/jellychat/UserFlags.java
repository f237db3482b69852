/*
 * Holds six optional boolean user flags and encodes them with Apache Thrift, tracking in one
 * shared byte whether each flag has been assigned. The setters, the JSON loader, both readers and
 * clear update that byte alongside the value. equals, hashCode, compareTo, toString and both
 * writers consult it, so a flag whose bit is clear counts as absent even if its boolean field
 * holds true. read and write pick a scheme from a static map keyed by the protocol's scheme class.
 * The standard scheme writes tagged fields ending in a stop marker; the tuple scheme writes a
 * six-bit presence mask, then only the present values. Java serialization goes through the compact
 * protocol via writeObject and readObject.
 */
package com.jalromex.jellychat;

import com.google.gson.JsonObject;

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
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class UserFlags implements Serializable, Cloneable, Comparable<UserFlags>, TBase<UserFlags, UserFlags._Fields> {

    /**
     * Struct and field descriptors used only by the standard scheme's writer; each field uses
     * Thrift type code 2 (BOOL), and its id (1 to 6) must match the ids in _Fields and the cases
     * in readStruct, or peers will misread the fields.
     */
    private static final TStruct STRUCT_DESC = new TStruct("UserFlags");
    private static final TField IS_STAFF_FIELD_DESC = new TField("isStaff", (byte) 2, (short) 1);
    private static final TField IS_PARTNER_FIELD_DESC = new TField("isPartner", (byte) 2, (short) 2);
    private static final TField IS_PRIVATE_FIELD_DESC = new TField("isPrivate", (byte) 2, (short) 3);
    private static final TField IS_ULTRA_FIELD_DESC = new TField("isUltra", (byte) 2, (short) 4);
    private static final TField SHOW_MINIMAL_PROFILE_FIELD_DESC = new TField("showMinimalProfile", (byte) 2, (short) 5);
    private static final TField USER_TOPIC_CAPABLE_FIELD_DESC = new TField("userTopicCapable", (byte) 2, (short) 6);
    /**
     * Maps a scheme class to the factory read and write use; it is filled in the static block, so
     * a protocol whose getScheme() returns any other class finds no entry.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Bit positions in __isset_bitfield, one per flag; the accessors below pass the same numbers
     * as literals, so changing one here alone does not move a flag's bit.
     */
    private static final int __ISSTAFF_ISSET_ID = 0;
    private static final int __ISPARTNER_ISSET_ID = 1;
    private static final int __ISPRIVATE_ISSET_ID = 2;
    private static final int __ISULTRA_ISSET_ID = 3;
    private static final int __SHOWMINIMALPROFILE_ISSET_ID = 4;
    private static final int __USERTOPICCAPABLE_ISSET_ID = 5;
    private static final _Fields[] optionals = new _Fields[]{_Fields.IS_STAFF, _Fields.IS_PARTNER, _Fields.IS_PRIVATE, _Fields.IS_ULTRA, _Fields.SHOW_MINIMAL_PROFILE, _Fields.USER_TOPIC_CAPABLE};
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Presence bits for the six flags, bits 0 to 5 in field-id order. For example,
     * setIsStaff(true) followed by setIsUltra(false) leaves bits 0 and 3 set, a value of 9, while
     * isUltra itself holds false.
     */
    private byte __isset_bitfield;
    /**
     * Public value fields; assigning one directly does not set its presence bit, so the writers
     * and equals ignore the new value until the matching set...IsSet(true) call is made.
     */
    public boolean isStaff;
    public boolean isPartner;
    public boolean isPrivate;
    public boolean isUltra;
    public boolean showMinimalProfile;
    public boolean userTopicCapable;

    /**
     * Assigns the fields through the setters, so each flag read here has its isset bit set.
     * write, equals, hashCode and toString look only at fields whose bit is set.
     * Only four of the six flags are read here; showMinimalProfile and userTopicCapable are left
     * as they were.
     */
    public void parseJson(JsonObject jsonObject) {
        // A key that is absent or JSON null leaves both the field and its presence bit as they
        // were, so loading into a used object keeps earlier values.
        if (jsonObject.has("isStaff") && !jsonObject.get("isStaff").isJsonNull()) {
            this.setIsStaff(jsonObject.get("isStaff").getAsBoolean());
        }
        if (jsonObject.has("isPrivate") && !jsonObject.get("isPrivate").isJsonNull()) {
            this.setIsPrivate(jsonObject.get("isPrivate").getAsBoolean());
        }
        if (jsonObject.has("isPartner") && !jsonObject.get("isPartner").isJsonNull()) {
            this.setIsPartner(jsonObject.get("isPartner").getAsBoolean());
        }
        if (jsonObject.has("isUltra") && !jsonObject.get("isUltra").isJsonNull()) {
            this.setIsUltra(jsonObject.get("isUltra").getAsBoolean());
        }
    }


    /**
     * Starts with every flag absent: all presence bits are zero and all values false.
     */
    public UserFlags() {
        this.__isset_bitfield = 0;
    }

    /**
     * Copies the values and the whole presence byte, so the copy reports exactly the same flags as
     * set; bit 0 for isStaff stays clear in the copy if it was clear in the source.
     */
    public UserFlags(UserFlags that) {
        this.__isset_bitfield = 0;
        // The presence byte is taken in one assignment, which replaces the zero written on the
        // line above.
        this.__isset_bitfield = that.__isset_bitfield;
        this.isStaff = that.isStaff;
        this.isPartner = that.isPartner;
        this.isPrivate = that.isPrivate;
        this.isUltra = that.isUltra;
        this.showMinimalProfile = that.showMinimalProfile;
        this.userTopicCapable = that.userTopicCapable;
    }

    /**
     * Returns a new independent object via the copy constructor; every field is a primitive, so
     * nothing is shared with the source.
     */
    public UserFlags deepCopy() {
        return new UserFlags(this);
    }

    /**
     * Clears each flag's presence bit and resets its value to false, returning the object to the
     * state of a fresh instance.
     */
    public void clear() {
        this.setIsStaffIsSet(false);
        this.isStaff = false;
        this.setIsPartnerIsSet(false);
        this.isPartner = false;
        this.setIsPrivateIsSet(false);
        this.isPrivate = false;
        this.setIsUltraIsSet(false);
        this.isUltra = false;
        this.setShowMinimalProfileIsSet(false);
        this.showMinimalProfile = false;
        this.setUserTopicCapableIsSet(false);
        this.userTopicCapable = false;
    }

    public boolean isIsStaff() {
        return this.isStaff;
    }

    /**
     * Sets the value and marks it present; returns this so calls can be chained, e.g. new
     * UserFlags().setIsStaff(true).setIsUltra(true).
     */
    public UserFlags setIsStaff(boolean isStaff) {
        this.isStaff = isStaff;
        this.setIsStaffIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the isStaff field keeps its old value but is ignored by
     * equals, hashCode, toString and the writers.
     */
    public void unsetIsStaff() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    /**
     * True only after setIsStaff, setIsStaffIsSet(true), or a decode that found field 1; a stored
     * value of false still counts as set.
     */
    public boolean isSetIsStaff() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    /**
     * Sets or clears bit 0 without touching the value; used by the readers after they assign the
     * field directly.
     */
    public void setIsStaffIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public boolean isIsPartner() {
        return this.isPartner;
    }

    public UserFlags setIsPartner(boolean isPartner) {
        this.isPartner = isPartner;
        this.setIsPartnerIsSet(true);
        return this;
    }

    public void unsetIsPartner() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
    }

    public boolean isSetIsPartner() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    public void setIsPartnerIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
    }

    public boolean isIsPrivate() {
        return this.isPrivate;
    }

    public UserFlags setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
        this.setIsPrivateIsSet(true);
        return this;
    }

    public void unsetIsPrivate() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 2);
    }

    public boolean isSetIsPrivate() {
        return EncodingUtils.testBit(this.__isset_bitfield, 2);
    }

    public void setIsPrivateIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 2, value);
    }

    public boolean isIsUltra() {
        return this.isUltra;
    }

    public UserFlags setIsUltra(boolean isUltra) {
        this.isUltra = isUltra;
        this.setIsUltraIsSet(true);
        return this;
    }

    public void unsetIsUltra() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 3);
    }

    public boolean isSetIsUltra() {
        return EncodingUtils.testBit(this.__isset_bitfield, 3);
    }

    public void setIsUltraIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 3, value);
    }

    public boolean isShowMinimalProfile() {
        return this.showMinimalProfile;
    }

    public UserFlags setShowMinimalProfile(boolean showMinimalProfile) {
        this.showMinimalProfile = showMinimalProfile;
        this.setShowMinimalProfileIsSet(true);
        return this;
    }

    public void unsetShowMinimalProfile() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 4);
    }

    public boolean isSetShowMinimalProfile() {
        return EncodingUtils.testBit(this.__isset_bitfield, 4);
    }

    public void setShowMinimalProfileIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 4, value);
    }

    public boolean isUserTopicCapable() {
        return this.userTopicCapable;
    }

    public UserFlags setUserTopicCapable(boolean userTopicCapable) {
        this.userTopicCapable = userTopicCapable;
        this.setUserTopicCapableIsSet(true);
        return this;
    }

    public void unsetUserTopicCapable() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 5);
    }

    public boolean isSetUserTopicCapable() {
        return EncodingUtils.testBit(this.__isset_bitfield, 5);
    }

    public void setUserTopicCapableIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 5, value);
    }

    /**
     * Generic setter keyed by field: null unsets the flag, while any other value is cast to
     * Boolean, so passing a non-Boolean throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case IS_STAFF:
                if (value == null) {
                    this.unsetIsStaff();
                } else {
                    this.setIsStaff((Boolean) value);
                }
                break;
            case IS_PARTNER:
                if (value == null) {
                    this.unsetIsPartner();
                } else {
                    this.setIsPartner((Boolean) value);
                }
                break;
            case IS_PRIVATE:
                if (value == null) {
                    this.unsetIsPrivate();
                } else {
                    this.setIsPrivate((Boolean) value);
                }
                break;
            case IS_ULTRA:
                if (value == null) {
                    this.unsetIsUltra();
                } else {
                    this.setIsUltra((Boolean) value);
                }
                break;
            case SHOW_MINIMAL_PROFILE:
                if (value == null) {
                    this.unsetShowMinimalProfile();
                } else {
                    this.setShowMinimalProfile((Boolean) value);
                }
                break;
            case USER_TOPIC_CAPABLE:
                if (value == null) {
                    this.unsetUserTopicCapable();
                } else {
                    this.setUserTopicCapable((Boolean) value);
                }
        }

    }

    /**
     * Returns the boxed current value whether or not the flag is set, so an unset flag reads as
     * its stored value (false on a fresh object); call isSet to tell the cases apart.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case IS_STAFF:
                return this.isIsStaff();
            case IS_PARTNER:
                return this.isIsPartner();
            case IS_PRIVATE:
                return this.isIsPrivate();
            case IS_ULTRA:
                return this.isIsUltra();
            case SHOW_MINIMAL_PROFILE:
                return this.isShowMinimalProfile();
            case USER_TOPIC_CAPABLE:
                return this.isUserTopicCapable();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Dispatches to the per-flag presence test; a null field is rejected with
     * IllegalArgumentException before the switch.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch (field) {
                case IS_STAFF:
                    return this.isSetIsStaff();
                case IS_PARTNER:
                    return this.isSetIsPartner();
                case IS_PRIVATE:
                    return this.isSetIsPrivate();
                case IS_ULTRA:
                    return this.isSetIsUltra();
                case SHOW_MINIMAL_PROFILE:
                    return this.isSetShowMinimalProfile();
                case USER_TOPIC_CAPABLE:
                    return this.isSetUserTopicCapable();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Any non-UserFlags argument, including null, is unequal; UserFlags arguments go to the typed
     * overload.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof UserFlags ? this.equals((UserFlags) that) : false;
        }
    }

    /**
     * Two objects match on a flag when both leave it unset, or both set it to the same value. For
     * example, if isStaff is unset in both, it matches even if one field holds true and the other
     * false. If only one sets it, the objects differ.
     */
    public boolean equals(UserFlags that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_isStaff = this.isSetIsStaff();
            boolean that_present_isStaff = that.isSetIsStaff();
            // The value is compared only when at least one side has the flag set; the check above
            // it returns false if just one side has it.
            if (this_present_isStaff || that_present_isStaff) {
                if (!this_present_isStaff || !that_present_isStaff) {
                    return false;
                }

                if (this.isStaff != that.isStaff) {
                    return false;
                }
            }

            boolean this_present_isPartner = this.isSetIsPartner();
            boolean that_present_isPartner = that.isSetIsPartner();
            if (this_present_isPartner || that_present_isPartner) {
                if (!this_present_isPartner || !that_present_isPartner) {
                    return false;
                }

                if (this.isPartner != that.isPartner) {
                    return false;
                }
            }

            boolean this_present_isPrivate = this.isSetIsPrivate();
            boolean that_present_isPrivate = that.isSetIsPrivate();
            if (this_present_isPrivate || that_present_isPrivate) {
                if (!this_present_isPrivate || !that_present_isPrivate) {
                    return false;
                }

                if (this.isPrivate != that.isPrivate) {
                    return false;
                }
            }

            boolean this_present_isUltra = this.isSetIsUltra();
            boolean that_present_isUltra = that.isSetIsUltra();
            if (this_present_isUltra || that_present_isUltra) {
                if (!this_present_isUltra || !that_present_isUltra) {
                    return false;
                }

                if (this.isUltra != that.isUltra) {
                    return false;
                }
            }

            boolean this_present_showMinimalProfile = this.isSetShowMinimalProfile();
            boolean that_present_showMinimalProfile = that.isSetShowMinimalProfile();
            if (this_present_showMinimalProfile || that_present_showMinimalProfile) {
                if (!this_present_showMinimalProfile || !that_present_showMinimalProfile) {
                    return false;
                }

                if (this.showMinimalProfile != that.showMinimalProfile) {
                    return false;
                }
            }

            boolean this_present_userTopicCapable = this.isSetUserTopicCapable();
            boolean that_present_userTopicCapable = that.isSetUserTopicCapable();
            if (this_present_userTopicCapable || that_present_userTopicCapable) {
                if (!this_present_userTopicCapable || !that_present_userTopicCapable) {
                    return false;
                }

                if (this.userTopicCapable != that.userTopicCapable) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Builds a list of six presence booleans, each followed by the value only when set, and hashes
     * the list, so unset values never affect the hash, matching equals. With nothing set, the list
     * is six FALSE entries.
     */
    public int hashCode() {
        ArrayList<Object> list = new ArrayList<Object>();

        boolean present_isStaff = this.isSetIsStaff();
        // Adding the presence marker first keeps an unset flag distinct from a set one, since a
        // set flag adds two entries where an unset one adds one.
        list.add(Boolean.valueOf(present_isStaff));
        if (present_isStaff) {
            list.add(this.isStaff);
        }

        boolean present_isPartner = this.isSetIsPartner();
        list.add(Boolean.valueOf(present_isPartner));
        if (present_isPartner) {
            list.add(this.isPartner);
        }

        boolean present_isPrivate = this.isSetIsPrivate();
        list.add(Boolean.valueOf(present_isPrivate));
        if (present_isPrivate) {
            list.add(this.isPrivate);
        }

        boolean present_isUltra = this.isSetIsUltra();
        list.add(Boolean.valueOf(present_isUltra));
        if (present_isUltra) {
            list.add(this.isUltra);
        }

        boolean present_showMinimalProfile = this.isSetShowMinimalProfile();
        list.add(Boolean.valueOf(present_showMinimalProfile));
        if (present_showMinimalProfile) {
            list.add(this.showMinimalProfile);
        }

        boolean present_userTopicCapable = this.isSetUserTopicCapable();
        list.add(Boolean.valueOf(present_userTopicCapable));
        if (present_userTopicCapable) {
            list.add(this.userTopicCapable);
        }

        // Uses List.hashCode, which combines the elements in order, so the fixed order of the
        // blocks above matters for the result.
        return list.hashCode();
    }

    /**
     * Orders field by field in id order: presence is compared first, where unset sorts before set
     * because false < true, then the value if both are set. For example, an object with only
     * isStaff set sorts after one with nothing set, whatever the value.
     */
    public int compareTo(UserFlags other) {
        if (!this.getClass().equals(other.getClass())) {
            // Reached only for a subclass on one side; such objects are ordered by class name
            // instead of by flags.
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // A nonzero presence difference decides the order before any value is looked at.
            lastComparison = Boolean.valueOf(this.isSetIsStaff()).compareTo(Boolean.valueOf(other.isSetIsStaff()));
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                // After the presence check, both sides agree, so testing this side alone tells
                // whether both values are present to compare.
                if (this.isSetIsStaff()) {
                    lastComparison = TBaseHelper.compareTo(this.isStaff, other.isStaff);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetIsPartner()).compareTo(Boolean.valueOf(other.isSetIsPartner()));
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetIsPartner()) {
                        lastComparison = TBaseHelper.compareTo(this.isPartner, other.isPartner);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetIsPrivate()).compareTo(Boolean.valueOf(other.isSetIsPrivate()));
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetIsPrivate()) {
                            lastComparison = TBaseHelper.compareTo(this.isPrivate, other.isPrivate);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetIsUltra()).compareTo(Boolean.valueOf(other.isSetIsUltra()));
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetIsUltra()) {
                                lastComparison = TBaseHelper.compareTo(this.isUltra, other.isUltra);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetShowMinimalProfile()).compareTo(Boolean.valueOf(other.isSetShowMinimalProfile()));
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetShowMinimalProfile()) {
                                    lastComparison = TBaseHelper.compareTo(this.showMinimalProfile, other.showMinimalProfile);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                lastComparison = Boolean.valueOf(this.isSetUserTopicCapable()).compareTo(Boolean.valueOf(other.isSetUserTopicCapable()));
                                if (lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if (this.isSetUserTopicCapable()) {
                                        lastComparison = TBaseHelper.compareTo(this.userTopicCapable, other.userTopicCapable);
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }

                                    return 0;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a numeric field id to its enum constant; ids outside 1 to 6 give null.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Delegates to the scheme registered for the protocol's scheme class; fields missing from the
     * input keep their current values and presence bits, so decoding into a used object merges
     * rather than replaces.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Delegates to the scheme registered for the protocol's scheme class; only flags whose
     * presence bit is set are written.
     */
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Lists only set flags, comma-separated in id order; with nothing set the result is
     * "UserFlags()", and with isStaff and isUltra set it is "UserFlags(isStaff:true,
     * isUltra:false)" if those are their values.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("UserFlags(");
        boolean first = true;
        if (this.isSetIsStaff()) {
            sb.append("isStaff:");
            sb.append(this.isStaff);
            first = false;
        }

        if (this.isSetIsPartner()) {
            // first stays true until some earlier flag has been appended, so the separator goes
            // only between entries.
            if (!first) {
                sb.append(", ");
            }

            sb.append("isPartner:");
            sb.append(this.isPartner);
            first = false;
        }

        if (this.isSetIsPrivate()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("isPrivate:");
            sb.append(this.isPrivate);
            first = false;
        }

        if (this.isSetIsUltra()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("isUltra:");
            sb.append(this.isUltra);
            first = false;
        }

        if (this.isSetShowMinimalProfile()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("showMinimalProfile:");
            sb.append(this.showMinimalProfile);
            first = false;
        }

        if (this.isSetUserTopicCapable()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("userTopicCapable:");
            sb.append(this.userTopicCapable);
            first = false;
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * No checks: every field is optional, yet both standard-scheme paths still call this before
     * writing and after reading.
     */
    public void validate() throws TException {
    }

    /**
     * Replaces default Java serialization with the Thrift compact encoding of the set flags; a
     * Thrift failure is rethrown as IOException so it fits the stream contract.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Must mirror writeObject: reads the same compact encoding from the stream and wraps Thrift
     * failures in IOException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // The constructor does not run during Java deserialization, so the presence byte is
            // zeroed here before decoding sets bits only for fields found in the stream.
            this.__isset_bitfield = 0;
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    static {
        // Registers both encodings; read and write look these up by the protocol's scheme class.
        schemes.put(StandardScheme.class, new UserFlagsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new UserFlagsTupleSchemeFactory());
        // Describes every field as optional with boolean type and exposes the map read-only;
        // addStructMetaDataMap then registers it under UserFlags.class for Thrift's metadata
        // lookups.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(UserFlags._Fields.IS_STAFF, new FieldMetaData("isStaff", (byte) 2, new FieldValueMetaData((byte) 2)));
        tmpMap.put(UserFlags._Fields.IS_PARTNER, new FieldMetaData("isPartner", (byte) 2, new FieldValueMetaData((byte) 2)));
        tmpMap.put(UserFlags._Fields.IS_PRIVATE, new FieldMetaData("isPrivate", (byte) 2, new FieldValueMetaData((byte) 2)));
        tmpMap.put(UserFlags._Fields.IS_ULTRA, new FieldMetaData("isUltra", (byte) 2, new FieldValueMetaData((byte) 2)));
        tmpMap.put(UserFlags._Fields.SHOW_MINIMAL_PROFILE, new FieldMetaData("showMinimalProfile", (byte) 2, new FieldValueMetaData((byte) 2)));
        tmpMap.put(UserFlags._Fields.USER_TOPIC_CAPABLE, new FieldMetaData("userTopicCapable", (byte) 2, new FieldValueMetaData((byte) 2)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(UserFlags.class, metaDataMap);
    }

    /**
     * Links each flag to its numeric id and its name; the ids here must match the field
     * descriptors and the readStruct cases.
     */
    public static enum _Fields implements TFieldIdEnum {
        IS_STAFF((short) 1, "isStaff"),
        IS_PARTNER((short) 2, "isPartner"),
        IS_PRIVATE((short) 3, "isPrivate"),
        IS_ULTRA((short) 4, "isUltra"),
        SHOW_MINIMAL_PROFILE((short) 5, "showMinimalProfile"),
        USER_TOPIC_CAPABLE((short) 6, "userTopicCapable");

        /**
         * Name-to-constant index filled once in the static block below; findByName returns null
         * for a name not in it.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null for any id other than 1 to 6, which lets callers skip unknown fields;
         * findByThriftIdOrThrow turns that null into an exception.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return IS_STAFF;
                case 2:
                    return IS_PARTNER;
                case 3:
                    return IS_PRIVATE;
                case 4:
                    return IS_ULTRA;
                case 5:
                    return SHOW_MINIMAL_PROFILE;
                case 6:
                    return USER_TOPIC_CAPABLE;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but an unknown id throws IllegalArgumentException naming
         * the id.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            } else {
                return fields;
            }
        }

        /**
         * Looks up by the field name as written in the descriptors, e.g. "isStaff"; matching is
         * exact and case-sensitive because it is a HashMap key.
         */
        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        static {
            // Runs once when the enum is initialized, after every constant exists, so the map
            // covers all six names.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }
    }

    /**
     * Hands out a new tuple scheme on each getScheme call; the scheme keeps no state between
     * calls.
     */
    private static class UserFlagsTupleSchemeFactory implements SchemeFactory {
        private UserFlagsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return this.createScheme();
        }

        public UserFlags.UserFlagsTupleScheme createScheme() {
            return new UserFlags.UserFlagsTupleScheme();
        }
    }

    /**
     * Compact encoding with no field ids or type tags: both sides must agree on the six-flag
     * layout, since the reader trusts the bit positions and order alone.
     */
    private static class UserFlagsTupleScheme extends TupleScheme<UserFlags> {
        private UserFlagsTupleScheme() {
        }

        /**
         * Writes a six-bit presence mask, then one boolean per set flag in id order. For example,
         * with only isStaff and isPrivate set, bits 0 and 2 go out followed by two booleans.
         */
        @Override
        public void write(TProtocol prot, UserFlags struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Local mask of which flags are present; its bit numbers match the presence bits of
            // the object.
            BitSet optionals = new BitSet();
            if (struct.isSetIsStaff()) {
                optionals.set(0);
            }

            if (struct.isSetIsPartner()) {
                optionals.set(1);
            }

            if (struct.isSetIsPrivate()) {
                optionals.set(2);
            }

            if (struct.isSetIsUltra()) {
                optionals.set(3);
            }

            if (struct.isSetShowMinimalProfile()) {
                optionals.set(4);
            }

            if (struct.isSetUserTopicCapable()) {
                optionals.set(5);
            }

            // Six is the fixed mask width the reader passes to readBitSet; the two must stay
            // equal.
            oprot.writeBitSet(optionals, 6);
            // Values follow in the same order as the mask bits, because the reader consumes them
            // in that order.
            if (struct.isSetIsStaff()) {
                oprot.writeBool(struct.isStaff);
            }

            if (struct.isSetIsPartner()) {
                oprot.writeBool(struct.isPartner);
            }

            if (struct.isSetIsPrivate()) {
                oprot.writeBool(struct.isPrivate);
            }

            if (struct.isSetIsUltra()) {
                oprot.writeBool(struct.isUltra);
            }

            if (struct.isSetShowMinimalProfile()) {
                oprot.writeBool(struct.showMinimalProfile);
            }

            if (struct.isSetUserTopicCapable()) {
                oprot.writeBool(struct.userTopicCapable);
            }

        }

        /**
         * Reads the six-bit mask, then a boolean for each set bit in order, assigning the field
         * and marking it present; flags whose bit is clear keep their current value and presence.
         */
        @Override
        public void read(TProtocol prot, UserFlags struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Width six must equal the width the writer used, or every later value would be
            // misaligned.
            BitSet incoming = iprot.readBitSet(6);
            if (incoming.get(0)) {
                struct.isStaff = iprot.readBool();
                struct.setIsStaffIsSet(true);
            }

            if (incoming.get(1)) {
                struct.isPartner = iprot.readBool();
                struct.setIsPartnerIsSet(true);
            }

            if (incoming.get(2)) {
                struct.isPrivate = iprot.readBool();
                struct.setIsPrivateIsSet(true);
            }

            if (incoming.get(3)) {
                struct.isUltra = iprot.readBool();
                struct.setIsUltraIsSet(true);
            }

            if (incoming.get(4)) {
                struct.showMinimalProfile = iprot.readBool();
                struct.setShowMinimalProfileIsSet(true);
            }

            if (incoming.get(5)) {
                struct.userTopicCapable = iprot.readBool();
                struct.setUserTopicCapableIsSet(true);
            }

        }
    }

    /**
     * Hands out a new standard scheme on each getScheme call.
     */
    private static class UserFlagsStandardSchemeFactory implements SchemeFactory {
        private UserFlagsStandardSchemeFactory() {
        }

        public UserFlags.UserFlagsStandardScheme createScheme() {
            return new UserFlags.UserFlagsStandardScheme();
        }

        @Override
        public IScheme getScheme() {
            return this.createScheme();
        }
    }

    /**
     * Tagged encoding in which each field carries its id and type, so readers can skip fields they
     * do not know and fields may arrive in any order.
     */
    private static class UserFlagsStandardScheme extends StandardScheme {
        private UserFlagsStandardScheme() {
        }

        /**
         * Both overrides cast the base to UserFlags; passing another struct type throws
         * ClassCastException.
         */
        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            this.writeStruct(oprot, (UserFlags) base);
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            this.readStruct(iprot, (UserFlags) base);
        }

        /**
         * Reads fields until the stop marker, assigning each known boolean field and marking it
         * present; fields not in the input are left untouched.
         */
        public void readStruct(TProtocol iprot, UserFlags struct) throws TException {
            iprot.readStructBegin();

            // Runs until the stop marker; there is no limit on the number of fields, so input
            // without a stop marker reads until the protocol fails.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's STOP marker, which ends the struct; validate runs only after
                // the whole struct has been read.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // Dispatch by field id; the id alone is not trusted, since each case also checks
                // the wire type.
                switch (schemeField.id) {
                    case 1:
                        // Type 2 is Thrift's BOOL; a field with the right id but another type is
                        // skipped rather than misread, and its presence bit is left as it was.
                        if (schemeField.type == 2) {
                            struct.isStaff = iprot.readBool();
                            struct.setIsStaffIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 2) {
                            struct.isPartner = iprot.readBool();
                            struct.setIsPartnerIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 2) {
                            struct.isPrivate = iprot.readBool();
                            struct.setIsPrivateIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 2) {
                            struct.isUltra = iprot.readBool();
                            struct.setIsUltraIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 2) {
                            struct.showMinimalProfile = iprot.readBool();
                            struct.setShowMinimalProfileIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == 2) {
                            struct.userTopicCapable = iprot.readBool();
                            struct.setUserTopicCapableIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids are skipped whole, so input from a peer with extra fields still
                    // decodes.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Closes each field after either reading or skipping it, keeping the protocol's
                // state in step for the next readFieldBegin.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes only set flags, each as a tagged field in id order, then the stop marker that
         * readStruct waits for. With nothing set, the output is just an empty struct with its stop
         * marker.
         */
        public void writeStruct(TProtocol oprot, UserFlags struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(UserFlags.STRUCT_DESC);
            // Unset flags are left out entirely, so a reader sees them as absent rather than
            // false.
            if (struct.isSetIsStaff()) {
                oprot.writeFieldBegin(UserFlags.IS_STAFF_FIELD_DESC);
                oprot.writeBool(struct.isStaff);
                oprot.writeFieldEnd();
            }

            if (struct.isSetIsPartner()) {
                oprot.writeFieldBegin(UserFlags.IS_PARTNER_FIELD_DESC);
                oprot.writeBool(struct.isPartner);
                oprot.writeFieldEnd();
            }

            if (struct.isSetIsPrivate()) {
                oprot.writeFieldBegin(UserFlags.IS_PRIVATE_FIELD_DESC);
                oprot.writeBool(struct.isPrivate);
                oprot.writeFieldEnd();
            }

            if (struct.isSetIsUltra()) {
                oprot.writeFieldBegin(UserFlags.IS_ULTRA_FIELD_DESC);
                oprot.writeBool(struct.isUltra);
                oprot.writeFieldEnd();
            }

            if (struct.isSetShowMinimalProfile()) {
                oprot.writeFieldBegin(UserFlags.SHOW_MINIMAL_PROFILE_FIELD_DESC);
                oprot.writeBool(struct.showMinimalProfile);
                oprot.writeFieldEnd();
            }

            if (struct.isSetUserTopicCapable()) {
                oprot.writeFieldBegin(UserFlags.USER_TOPIC_CAPABLE_FIELD_DESC);
                oprot.writeBool(struct.userTopicCapable);
                oprot.writeFieldEnd();
            }

            // The stop marker is required: readStruct loops until it sees type 0, and without it
            // the reader would run into whatever follows.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
