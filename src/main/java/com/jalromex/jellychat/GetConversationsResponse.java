/*
 * Holds a reply made of an optional set of ConversationStatus records and an optional
 * PollingRecommendation, where a null field means the field is absent. Callers fill it through the
 * setters or addToConversationStatuses. read and write look up a scheme in the static schemes map
 * by the protocol's scheme class: the standard scheme writes tagged fields and skips unknown ones,
 * and the tuple scheme writes a two-bit presence mask followed by the present values in a fixed
 * order. Java serialization is routed through the same read and write using TCompactProtocol.
 * equals, hashCode and compareTo all check presence first and then compare values.
 */
package com.jalromex.jellychat;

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
import java.util.Map;
import java.util.Set;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Presence is tracked only by whether a field is non-null, with no separate isset bits, so clear,
 * the unset methods and the IsSet(false) setters all just null the field.
 */
public class GetConversationsResponse implements Serializable, Cloneable, Comparable<GetConversationsResponse>, TBase<GetConversationsResponse, GetConversationsResponse._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("GetConversationsResponse");
  /**
   * The byte is Thrift's set type code (14) and the short is field id 1, the id that both schemes
   * and findByThriftId use.
   */
  private static final TField CONVERSATION_STATUSES_FIELD_DESC = new TField("conversationStatuses", (byte)14, (short)1);
  /**
   * Type code 12 marks a struct, and id 2 must match _Fields.POLLING_RECOMMENDATION and the case 2
   * branch of the standard reader.
   */
  private static final TField POLLING_RECOMMENDATION_FIELD_DESC = new TField("pollingRecommendation", (byte)12, (short)2);
  /**
   * Filled once in the static block with one factory per scheme class; read and write look the
   * protocol's scheme up here on every call.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
  /**
   * Public and directly assignable, so callers can bypass the setters; a null value means the
   * field is absent on the wire.
   */
  public Set<ConversationStatus> conversationStatuses;
  public PollingRecommendation pollingRecommendation;
  private static final _Fields[] optionals;
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  public GetConversationsResponse() {
  }

  /**
   * Deep copy: each ConversationStatus is rebuilt through its own copy constructor into a fresh
   * HashSet, and the recommendation is copied the same way, so later changes to other do not reach
   * this instance; unset fields stay null.
   */
  public GetConversationsResponse(GetConversationsResponse other) {
    HashSet __this__conversationStatuses;
    if(other.isSetConversationStatuses()) {
      __this__conversationStatuses = new HashSet(other.conversationStatuses.size());
      Iterator conversationStatusesCopy = other.conversationStatuses.iterator();

      while(conversationStatusesCopy.hasNext()) {
        ConversationStatus other_element = (ConversationStatus)conversationStatusesCopy.next();
        __this__conversationStatuses.add(new ConversationStatus(other_element));
      }

      this.conversationStatuses = __this__conversationStatuses;
    }

    if(other.isSetPollingRecommendation()) {
      this.pollingRecommendation = new PollingRecommendation(other.pollingRecommendation);
    }

  }

  public GetConversationsResponse deepCopy() {
    return new GetConversationsResponse(this);
  }

  public void clear() {
    this.conversationStatuses = null;
    this.pollingRecommendation = null;
  }

  /**
   * Returns 0 for both an absent set and an empty one, so presence must be checked with
   * isSetConversationStatuses.
   */
  public int getConversationStatusesSize() {
    return this.conversationStatuses == null?0:this.conversationStatuses.size();
  }

  /**
   * Returns null rather than an empty iterator when the set is absent, so callers must check
   * before looping.
   */
  public Iterator<ConversationStatus> getConversationStatusesIterator() {
    return this.conversationStatuses == null?null:this.conversationStatuses.iterator();
  }

  /**
   * Creates the set on the first add, which also makes the field count as set; an element equal to
   * one already held leaves the set unchanged.
   */
  public void addToConversationStatuses(ConversationStatus elem) {
    if(this.conversationStatuses == null) {
      this.conversationStatuses = new HashSet();
    }

    this.conversationStatuses.add(elem);
  }

  public Set<ConversationStatus> getConversationStatuses() {
    return this.conversationStatuses;
  }

  /**
   * Stores the given set itself, so later changes the caller makes to that set show up here;
   * passing null unsets the field.
   */
  public GetConversationsResponse setConversationStatuses(Set<ConversationStatus> conversationStatuses) {
    this.conversationStatuses = conversationStatuses;
    return this;
  }

  public void unsetConversationStatuses() {
    this.conversationStatuses = null;
  }

  public boolean isSetConversationStatuses() {
    return this.conversationStatuses != null;
  }

  /**
   * Passing true does nothing, because presence is defined by a non-null value; only false has an
   * effect, clearing the field.
   */
  public void setConversationStatusesIsSet(boolean value) {
    if(!value) {
      this.conversationStatuses = null;
    }

  }

  public PollingRecommendation getPollingRecommendation() {
    return this.pollingRecommendation;
  }

  public GetConversationsResponse setPollingRecommendation(PollingRecommendation pollingRecommendation) {
    this.pollingRecommendation = pollingRecommendation;
    return this;
  }

  public void unsetPollingRecommendation() {
    this.pollingRecommendation = null;
  }

  public boolean isSetPollingRecommendation() {
    return this.pollingRecommendation != null;
  }

  public void setPollingRecommendationIsSet(boolean value) {
    if(!value) {
      this.pollingRecommendation = null;
    }

  }

  /**
   * Generic entry point: a null value unsets the field; any other value is cast, so a value of the
   * wrong type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch(field) {
    case CONVERSATION_STATUSES:
      if(value == null) {
        this.unsetConversationStatuses();
      } else {
        this.setConversationStatuses((Set)value);
      }
      break;
    case POLLING_RECOMMENDATION:
      if(value == null) {
        this.unsetPollingRecommendation();
      } else {
        this.setPollingRecommendation((PollingRecommendation)value);
      }
      break;
    default:
      break;
    }

  }

  /**
   * Returns null for an unset field, because the getters return the raw reference.
   */
  public Object getFieldValue(_Fields field) {
    switch(field) {
    case CONVERSATION_STATUSES:
      return this.getConversationStatuses();
    case POLLING_RECOMMENDATION:
      return this.getPollingRecommendation();
    default:
      throw new IllegalStateException();
    }
  }

  /**
   * A null field throws IllegalArgumentException here, whereas switching on a null enum in the two
   * methods above would throw NullPointerException.
   */
  public boolean isSet(_Fields field) {
    if(field == null) {
      throw new IllegalArgumentException();
    } else {
      switch(field) {
      case CONVERSATION_STATUSES:
        return this.isSetConversationStatuses();
      case POLLING_RECOMMENDATION:
        return this.isSetPollingRecommendation();
      default:
        throw new IllegalStateException();
      }
    }
  }

  public boolean equals(Object that) {
    return that == null?false:(that instanceof GetConversationsResponse?this.equals((GetConversationsResponse)that):false);
  }

  /**
   * Two unset fields match, one set and one unset do not, and two set fields are compared by
   * value; for example, an empty status set is unequal to an absent one.
   */
  public boolean equals(GetConversationsResponse that) {
    if(that == null) {
      return false;
    } else {
      boolean this_present_conversationStatuses = this.isSetConversationStatuses();
      boolean that_present_conversationStatuses = that.isSetConversationStatuses();
      if(this_present_conversationStatuses || that_present_conversationStatuses) {
        if(!this_present_conversationStatuses || !that_present_conversationStatuses) {
          return false;
        }

        if(!this.conversationStatuses.equals(that.conversationStatuses)) {
          return false;
        }
      }

      boolean this_present_pollingRecommendation = this.isSetPollingRecommendation();
      boolean that_present_pollingRecommendation = that.isSetPollingRecommendation();
      if(this_present_pollingRecommendation || that_present_pollingRecommendation) {
        if(!this_present_pollingRecommendation || !that_present_pollingRecommendation) {
          return false;
        }

        if(!this.pollingRecommendation.equals(that.pollingRecommendation)) {
          return false;
        }
      }

      return true;
    }
  }

  /**
   * Mirrors equals: a presence flag is added for every field and the value only when it is
   * present, so equal objects hash alike and an absent set hashes differently from an empty one.
   */
  public int hashCode() {
    ArrayList list = new ArrayList();
    boolean present_conversationStatuses = this.isSetConversationStatuses();
    list.add(Boolean.valueOf(present_conversationStatuses));
    if(present_conversationStatuses) {
      list.add(this.conversationStatuses);
    }

    boolean present_pollingRecommendation = this.isSetPollingRecommendation();
    list.add(Boolean.valueOf(present_pollingRecommendation));
    if(present_pollingRecommendation) {
      list.add(this.pollingRecommendation);
    }

    return list.hashCode();
  }

  /**
   * Compares presence first, where false sorts before true so an unset field comes first, then
   * values via TBaseHelper, with conversationStatuses deciding before pollingRecommendation.
   */
  public int compareTo(GetConversationsResponse other) {
    if(!this.getClass().equals(other.getClass())) {
      return this.getClass().getName().compareTo(other.getClass().getName());
    } else {
      GetConversationsResponse typedOther = other;
      int lastComparison1 = Boolean.valueOf(this.isSetConversationStatuses()).compareTo(Boolean.valueOf(other.isSetConversationStatuses()));
      if(lastComparison1 != 0) {
        return lastComparison1;
      } else {
        if(this.isSetConversationStatuses()) {
          lastComparison1 = TBaseHelper.compareTo(this.conversationStatuses, typedOther.conversationStatuses);
          if(lastComparison1 != 0) {
            return lastComparison1;
          }
        }

        lastComparison1 = Boolean.valueOf(this.isSetPollingRecommendation()).compareTo(Boolean.valueOf(typedOther.isSetPollingRecommendation()));
        if(lastComparison1 != 0) {
          return lastComparison1;
        } else {
          if(this.isSetPollingRecommendation()) {
            lastComparison1 = TBaseHelper.compareTo(this.pollingRecommendation, typedOther.pollingRecommendation);
            if(lastComparison1 != 0) {
              return lastComparison1;
            }
          }

          return 0;
        }
      }
    }
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * The scheme, standard or tuple, is chosen from the protocol's getScheme() and fills this object
   * in place.
   */
  public void read(TProtocol iprot) throws TException {
    ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  /**
   * Lists only present fields, separated by commas; with only the recommendation set the output is
   * GetConversationsResponse(pollingRecommendation:...).
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("GetConversationsResponse(");
    boolean first = true;
    if(this.isSetConversationStatuses()) {
      sb.append("conversationStatuses:");
      if(this.conversationStatuses == null) {
        sb.append("null");
      } else {
        sb.append(this.conversationStatuses);
      }

      first = false;
    }

    if(this.isSetPollingRecommendation()) {
      if(!first) {
        sb.append(", ");
      }

      sb.append("pollingRecommendation:");
      if(this.pollingRecommendation == null) {
        sb.append("null");
      } else {
        sb.append(this.pollingRecommendation);
      }
    }

    sb.append(")");
    return sb.toString();
  }

  /**
   * Neither field is required, so validation only recurses into the recommendation when it is
   * present, and the statuses are not checked.
   */
  public void validate() throws TException {
    if(this.pollingRecommendation != null) {
      this.pollingRecommendation.validate();
    }

  }

  /**
   * Java serialization writes the struct in Thrift compact form, and any TException is wrapped in
   * IOException to fit the stream contract.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      this.write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * The stream must hold the compact-protocol bytes that writeObject produced.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      this.read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  static {
    schemes.put(StandardScheme.class, new GetConversationsResponse.GetConversationsResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetConversationsResponse.GetConversationsResponseTupleSchemeFactory());
    // Both fields are listed as optional, matching requirement code 2 in the metadata below.
    optionals = new _Fields[]{GetConversationsResponse._Fields.CONVERSATION_STATUSES, GetConversationsResponse._Fields.POLLING_RECOMMENDATION};
    EnumMap tmpMap = new EnumMap(_Fields.class);
    // The arguments are the field name, requirement type OPTIONAL (2), and a set-of-struct type
    // description that names ConversationStatus as the element class.
    tmpMap.put(GetConversationsResponse._Fields.CONVERSATION_STATUSES, new FieldMetaData("conversationStatuses", (byte)2, new SetMetaData((byte)14, new StructMetaData((byte)12, ConversationStatus.class))));
    tmpMap.put(GetConversationsResponse._Fields.POLLING_RECOMMENDATION, new FieldMetaData("pollingRecommendation", (byte)2, new StructMetaData((byte)12, PollingRecommendation.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map in the library's shared registry so its code can look up this struct's
    // fields by class.
    FieldMetaData.addStructMetaDataMap(GetConversationsResponse.class, metaDataMap);
  }

  /**
   * Maps each field to its wire id and name; both schemes depend on ids 1 and 2, so these ids must
   * not change.
   */
  public static enum _Fields implements TFieldIdEnum {
    CONVERSATION_STATUSES((short)1, "conversationStatuses"),
    POLLING_RECOMMENDATION((short)2, "pollingRecommendation");

    private static final Map<String, _Fields> byName;
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Returns null for any other id, which the standard reader treats as a field to skip.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
      case 1:
        return CONVERSATION_STATUSES;
      case 2:
        return POLLING_RECOMMENDATION;
      default:
        return null;
      }
    }

    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if(fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
      } else {
        return fields;
      }
    }

    /**
     * Looks up by the wire name, such as "pollingRecommendation"; an unknown name gives null.
     */
    public static _Fields findByName(String name) {
      return (_Fields)byName.get(name);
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
      // Built once when the enum is initialized, keyed by each constant's field name.
      byName = new HashMap();
      Iterator fieldIterator = EnumSet.allOf(_Fields.class).iterator();

      while(fieldIterator.hasNext()) {
        _Fields field = (_Fields)fieldIterator.next();
        byName.put(field.getFieldName(), field);
      }

    }
  }

  private static class GetConversationsResponseTupleSchemeFactory implements SchemeFactory {
    private GetConversationsResponseTupleSchemeFactory() {
    }

    public GetConversationsResponse.GetConversationsResponseTupleScheme getScheme() {
      return new GetConversationsResponse.GetConversationsResponseTupleScheme();
    }
  }

  /**
   * Positional encoding that sends no field ids or types, so reader and writer must agree on bit
   * positions and field order.
   */
  private static class GetConversationsResponseTupleScheme extends TupleScheme<GetConversationsResponse> {
    private GetConversationsResponseTupleScheme() {
    }

    public void write(TProtocol prot, GetConversationsResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      // Bit 0 marks the statuses and bit 1 the recommendation; for example, a response holding
      // only a recommendation sends bits {1}.
      BitSet optionals = new BitSet();
      if(struct.isSetConversationStatuses()) {
        optionals.set(0);
      }

      if(struct.isSetPollingRecommendation()) {
        optionals.set(1);
      }

      // Exactly two bits are written, the same width that read expects.
      oprot.writeBitSet(optionals, 2);
      if(struct.isSetConversationStatuses()) {
        // The element count comes first as an i32, followed by each element with no end marker.
        oprot.writeI32(struct.conversationStatuses.size());
        Iterator statusIterator = struct.conversationStatuses.iterator();

        while(statusIterator.hasNext()) {
          ConversationStatus status = (ConversationStatus)statusIterator.next();
          status.write(oprot);
        }
      }

      if(struct.isSetPollingRecommendation()) {
        struct.pollingRecommendation.write(oprot);
      }

    }

    public void read(TProtocol prot, GetConversationsResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      // The mask alone decides what follows: a clear bit means nothing is read for that field.
      BitSet incoming = iprot.readBitSet(2);
      TSet statusSet;
      if(incoming.get(0)) {
        // The element type is fixed as struct (12) because the tuple form does not send it; only
        // the count comes from the stream.
        statusSet = new TSet((byte)12, iprot.readI32());
        // Capacity is twice the count, so with the default load factor the set does not resize
        // while filling; for example, 10 entries get 20 slots.
        struct.conversationStatuses = new HashSet(2 * statusSet.size);

        for(int index = 0; index < statusSet.size; ++index) {
          ConversationStatus status = new ConversationStatus();
          status.read(iprot);
          struct.conversationStatuses.add(status);
        }

        // This call does nothing here, because the assignment above already made the field count
        // as set.
        struct.setConversationStatusesIsSet(true);
      }

      if(incoming.get(1)) {
        struct.pollingRecommendation = new PollingRecommendation();
        struct.pollingRecommendation.read(iprot);
        struct.setPollingRecommendationIsSet(true);
      }

    }
  }

  private static class GetConversationsResponseStandardSchemeFactory implements SchemeFactory {
    private GetConversationsResponseStandardSchemeFactory() {
    }

    public GetConversationsResponse.GetConversationsResponseStandardScheme getScheme() {
      return new GetConversationsResponse.GetConversationsResponseStandardScheme();
    }
  }

  /**
   * Tagged encoding: each present field is written with its id and type, and reading loops until a
   * stop field, so fields can arrive in any order.
   */
  private static class GetConversationsResponseStandardScheme extends StandardScheme<GetConversationsResponse> {
    private GetConversationsResponseStandardScheme() {
    }

    public void read(TProtocol iprot, GetConversationsResponse struct) throws TException {
      iprot.readStructBegin();

      while(true) {
        TField schemeField = iprot.readFieldBegin();
        // Type 0 is Thrift's stop marker, so the struct ends here and is validated before
        // returning.
        if(schemeField.type == 0) {
          iprot.readStructEnd();
          struct.validate();
          return;
        }

        TSet statusSet;
        // A known id with an unexpected type is skipped rather than failing, as is an unknown id,
        // so the remaining fields still parse.
        switch(schemeField.id) {
        case 1:
          if(schemeField.type == 14) {
            statusSet = iprot.readSetBegin();
            struct.conversationStatuses = new HashSet(2 * statusSet.size);

            for(int index = 0; index < statusSet.size; ++index) {
              ConversationStatus status = new ConversationStatus();
              status.read(iprot);
              // Duplicate elements in the stream collapse into one entry, so the final size can be
              // smaller than the declared count.
              struct.conversationStatuses.add(status);
            }

            iprot.readSetEnd();
            struct.setConversationStatusesIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2:
          if(schemeField.type == 12) {
            struct.pollingRecommendation = new PollingRecommendation();
            struct.pollingRecommendation.read(iprot);
            struct.setPollingRecommendationIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, schemeField.type);
        }

        iprot.readFieldEnd();
      }
    }

    public void write(TProtocol oprot, GetConversationsResponse struct) throws TException {
      // Validation runs before anything is written, so an invalid recommendation throws before any
      // part of this struct is emitted.
      struct.validate();
      oprot.writeStructBegin(GetConversationsResponse.STRUCT_DESC);
      // Absent fields are left out entirely rather than written as null.
      if(struct.conversationStatuses != null && struct.isSetConversationStatuses()) {
        oprot.writeFieldBegin(GetConversationsResponse.CONVERSATION_STATUSES_FIELD_DESC);
        oprot.writeSetBegin(new TSet((byte)12, struct.conversationStatuses.size()));
        Iterator statusIterator = struct.conversationStatuses.iterator();

        while(statusIterator.hasNext()) {
          ConversationStatus status = (ConversationStatus)statusIterator.next();
          status.write(oprot);
        }

        oprot.writeSetEnd();
        oprot.writeFieldEnd();
      }

      if(struct.pollingRecommendation != null && struct.isSetPollingRecommendation()) {
        oprot.writeFieldBegin(GetConversationsResponse.POLLING_RECOMMENDATION_FIELD_DESC);
        struct.pollingRecommendation.write(oprot);
        oprot.writeFieldEnd();
      }

      // The stop field is what ends the reader's loop on the other side.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
}
