/*
 * Holds up to seventeen optional nested event records in one message and moves them to and from
 * Apache Thrift protocols, Java serialization, reflective field access, equality, hashing and
 * ordering. Every field is a public reference, and a field counts as present exactly when it is
 * non-null, so the isSet, unset, copy, equals, hashCode, compareTo, toString and both wire formats
 * all read presence from the same null tests. read and write pick a codec from the static schemes
 * map by the protocol's scheme class: the standard codec writes tagged fields by numeric id and
 * skips ids it does not know, while the tuple codec writes a 17-bit presence mask followed by the
 * present records in fixed declaration order. The _Fields enum ties each field to its wire id and
 * name, and metaDataMap publishes the same field list, marking every field OPTIONAL, to the
 * library's global metadata registry when the class loads.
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
import org.apache.thrift.TException;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Implements the library's TBase contract, so generic Thrift code can read, write, deep-copy and
 * inspect it through _Fields without knowing the concrete field list; Serializable is honoured by
 * the private writeObject and readObject, which route Java serialization through the compact
 * protocol instead of default field serialization.
 */
public class EventUpdates implements Serializable, Cloneable, Comparable<EventUpdates>, TBase<EventUpdates, EventUpdates._Fields> {
    /**
     * Struct descriptor passed to writeStructBegin by the standard codec; the name is what the
     * protocol sees as the struct's name, and the tuple codec never uses it.
     */
    private static final TStruct STRUCT_DESC = new TStruct("EventUpdates");

    /**
     * Field descriptors for the standard codec: each pairs the wire name with type code 12, which
     * is TType.STRUCT, and a numeric id that must match the case labels in
     * EventUpdatesStandardScheme.read and the ids in _Fields, or values written by one side will
     * be skipped as unknown by the other.
     */
    private static final TField CONVERSATION_UPDATED_EVENT_FIELD_DESC = new TField("conversationUpdatedEvent", (byte) 12, (short) 1);
    private static final TField FRIENDS_CHANGED_EVENT_FIELD_DESC = new TField("friendsChangedEvent", (byte) 12, (short) 2);
    private static final TField CONVERSATIONS_UPDATED_EVENT_FIELD_DESC = new TField("conversationsUpdatedEvent", (byte) 12, (short) 3);
    private static final TField USER_LIKED_YOUR_POST_EVENT_FIELD_DESC = new TField("userLikedYourPostEvent", (byte) 12, (short) 4);
    private static final TField USER_REPLIED_TO_YOUR_POST_EVENT_FIELD_DESC = new TField("userRepliedToYourPostEvent", (byte) 12, (short) 5);
    private static final TField INVITE_EVENT_FIELD_DESC = new TField("inviteEvent", (byte) 12, (short) 6);
    private static final TField USER_LIKED_YOUR_POST_COMMENT_EVENT_FIELD_DESC = new TField("userLikedYourPostCommentEvent", (byte) 12, (short) 7);
    private static final TField USER_FOLLOWED_YOU_EVENT_FIELD_DESC = new TField("userFollowedYouEvent", (byte) 12, (short) 8);
    /**
     * Ids jump from 8 to 10 here; nothing in this class uses id 9, so a field 9 arriving on the
     * wire falls through to the skip branch of the standard reader, and findByThriftId(9) returns
     * null.
     */
    private static final TField USER_MENTIONED_YOU_IN_POST_EVENT_FIELD_DESC = new TField("userMentionedYouInPostEvent", (byte) 12, (short) 10);
    private static final TField USER_MENTIONED_YOU_IN_COMMENT_EVENT_FIELD_DESC = new TField("userMentionedYouInCommentEvent", (byte) 12, (short) 11);
    private static final TField USER_REJAMMED_YOUR_POST_EVENT_FIELD_DESC = new TField("userRejammedYourPostEvent", (byte) 12, (short) 12);
    private static final TField USER_MENTIONED_YOU_IN_USER_TOPIC_COMMENT_EVENT_FIELD_DESC = new TField("userMentionedYouInUserTopicCommentEvent", (byte) 12, (short) 13);
    private static final TField USER_MADE_YOU_TOP_HOMIE_EVENT_FIELD_DESC = new TField("userMadeYouTopHomieEvent", (byte) 12, (short) 14);
    private static final TField USER_LIKED_YOUR_USER_TOPIC_COMMENT_EVENT_FIELD_DESC = new TField("userLikedYourUserTopicCommentEvent", (byte) 12, (short) 15);
    private static final TField REACHED_NEW_LEVEL_EVENT_FIELD_DESC = new TField("reachedNewLevelEvent", (byte) 12, (short) 16);
    private static final TField CLOSE_TO_NEW_LEVEL_EVENT_FIELD_DESC = new TField("closeToNewLevelEvent", (byte) 12, (short) 17);
    private static final TField SHAKE_EVENT_FIELD_DESC = new TField("shakeEvent", (byte) 12, (short) 18);

    /**
     * Maps a protocol's scheme class to the factory that builds the matching codec; filled once in
     * the static block below and only read afterwards, so concurrent reads of the map after class
     * loading see a fixed two-entry table.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        // Protocols whose getScheme() reports StandardScheme, such as the binary and compact
        // protocols, get the tagged field-by-field codec.
        schemes.put(StandardScheme.class, new EventUpdatesStandardSchemeFactory());
        // TTupleProtocol reports TupleScheme and gets the bitmask-plus-values codec, which only a
        // tuple reader with the same field order can decode.
        schemes.put(TupleScheme.class, new EventUpdatesTupleSchemeFactory());
    }

    /**
     * Each of the following public fields is one optional nested record; null means absent, and
     * callers may assign these directly, bypassing the setters, with identical effect because no
     * separate presence flag exists.
     */
    public ConversationUpdatedEvent conversationUpdatedEvent;
    public FriendsChangedEvent friendsChangedEvent;
    public ConversationsUpdatedEvent conversationsUpdatedEvent;
    public UserLikedYourPostEvent userLikedYourPostEvent;
    public UserRepliedToYourPostEvent userRepliedToYourPostEvent;
    /**
     * This field's declared type is Invite rather than a name ending in Event, which matters when
     * constructing or casting it in setFieldValue and the readers.
     */
    public Invite inviteEvent;
    public UserLikedYourPostCommentEvent userLikedYourPostCommentEvent;
    public UserFollowedYouEvent userFollowedYouEvent;
    public UserMentionedYouInPostEvent userMentionedYouInPostEvent;
    public UserMentionedYouInCommentEvent userMentionedYouInCommentEvent;
    public UserRejammedYourPostEvent userRejammedYourPostEvent;
    public UserMentionedYouInUserTopicCommentEvent userMentionedYouInUserTopicCommentEvent;
    public UserMadeYouTopHomieEvent userMadeYouTopHomieEvent;
    public UserLikedYourUserTopicCommentEvent userLikedYourUserTopicCommentEvent;
    public ReachedNewLevelEvent reachedNewLevelEvent;
    public CloseToNewLevelEvent closeToNewLevelEvent;
    public ShakeEvent shakeEvent;

    /**
     * Starts with every field null, so a new instance is empty: isSet is false for all seventeen
     * fields, toString yields "EventUpdates()", and either codec writes no nested record.
     */
    public EventUpdates() {
    }

    /**
     * Copy constructor: for each field present in other, builds a fresh instance through that
     * record type's own copy constructor; absent fields stay null. Passing a null other throws
     * NullPointerException at the first isSet call.
     */
    public EventUpdates(EventUpdates other) {
        // Presence is checked before copying so that a null field is never handed to a nested copy
        // constructor; the same guard repeats for each of the seventeen fields below.
        if (other.isSetConversationUpdatedEvent()) {
            this.conversationUpdatedEvent = new ConversationUpdatedEvent(other.conversationUpdatedEvent);
        }
        if (other.isSetFriendsChangedEvent()) {
            this.friendsChangedEvent = new FriendsChangedEvent(other.friendsChangedEvent);
        }
        if (other.isSetConversationsUpdatedEvent()) {
            this.conversationsUpdatedEvent = new ConversationsUpdatedEvent(other.conversationsUpdatedEvent);
        }
        if (other.isSetUserLikedYourPostEvent()) {
            this.userLikedYourPostEvent = new UserLikedYourPostEvent(other.userLikedYourPostEvent);
        }
        if (other.isSetUserRepliedToYourPostEvent()) {
            this.userRepliedToYourPostEvent = new UserRepliedToYourPostEvent(other.userRepliedToYourPostEvent);
        }
        if (other.isSetInviteEvent()) {
            // Uses Invite's copy constructor, matching the field's declared type rather than its
            // name.
            this.inviteEvent = new Invite(other.inviteEvent);
        }
        if (other.isSetUserLikedYourPostCommentEvent()) {
            this.userLikedYourPostCommentEvent = new UserLikedYourPostCommentEvent(other.userLikedYourPostCommentEvent);
        }
        if (other.isSetUserFollowedYouEvent()) {
            this.userFollowedYouEvent = new UserFollowedYouEvent(other.userFollowedYouEvent);
        }
        if (other.isSetUserMentionedYouInPostEvent()) {
            this.userMentionedYouInPostEvent = new UserMentionedYouInPostEvent(other.userMentionedYouInPostEvent);
        }
        if (other.isSetUserMentionedYouInCommentEvent()) {
            this.userMentionedYouInCommentEvent = new UserMentionedYouInCommentEvent(other.userMentionedYouInCommentEvent);
        }
        if (other.isSetUserRejammedYourPostEvent()) {
            this.userRejammedYourPostEvent = new UserRejammedYourPostEvent(other.userRejammedYourPostEvent);
        }
        if (other.isSetUserMentionedYouInUserTopicCommentEvent()) {
            this.userMentionedYouInUserTopicCommentEvent = new UserMentionedYouInUserTopicCommentEvent(other.userMentionedYouInUserTopicCommentEvent);
        }
        if (other.isSetUserMadeYouTopHomieEvent()) {
            this.userMadeYouTopHomieEvent = new UserMadeYouTopHomieEvent(other.userMadeYouTopHomieEvent);
        }
        if (other.isSetUserLikedYourUserTopicCommentEvent()) {
            this.userLikedYourUserTopicCommentEvent = new UserLikedYourUserTopicCommentEvent(other.userLikedYourUserTopicCommentEvent);
        }
        if (other.isSetReachedNewLevelEvent()) {
            this.reachedNewLevelEvent = new ReachedNewLevelEvent(other.reachedNewLevelEvent);
        }
        if (other.isSetCloseToNewLevelEvent()) {
            this.closeToNewLevelEvent = new CloseToNewLevelEvent(other.closeToNewLevelEvent);
        }
        if (other.isSetShakeEvent()) {
            this.shakeEvent = new ShakeEvent(other.shakeEvent);
        }
    }

    /**
     * Returns a new instance built by the copy constructor above, so what gets duplicated for each
     * nested record is whatever that record's copy constructor duplicates.
     */
    public EventUpdates deepCopy() {
        return new EventUpdates(this);
    }

    /**
     * Resets the instance to the same empty state as the no-argument constructor by nulling every
     * field; because presence is the null test, nothing else needs resetting.
     */
    @Override
    public void clear() {
        this.conversationUpdatedEvent = null;
        this.friendsChangedEvent = null;
        this.conversationsUpdatedEvent = null;
        this.userLikedYourPostEvent = null;
        this.userRepliedToYourPostEvent = null;
        this.inviteEvent = null;
        this.userLikedYourPostCommentEvent = null;
        this.userFollowedYouEvent = null;
        this.userMentionedYouInPostEvent = null;
        this.userMentionedYouInCommentEvent = null;
        this.userRejammedYourPostEvent = null;
        this.userMentionedYouInUserTopicCommentEvent = null;
        this.userMadeYouTopHomieEvent = null;
        this.userLikedYourUserTopicCommentEvent = null;
        this.reachedNewLevelEvent = null;
        this.closeToNewLevelEvent = null;
        this.shakeEvent = null;
    }

    /**
     * Returns the live reference, not a copy, so changes made through the returned object are
     * visible in this instance; null means the field is absent.
     */
    public ConversationUpdatedEvent getConversationUpdatedEvent() {
        return this.conversationUpdatedEvent;
    }

    /**
     * Returns this so calls can be chained, for example new
     * EventUpdates().setShakeEvent(s).setInviteEvent(i); passing null has the same effect as
     * unsetConversationUpdatedEvent.
     */
    public EventUpdates setConversationUpdatedEvent(ConversationUpdatedEvent conversationUpdatedEvent) {
        this.conversationUpdatedEvent = conversationUpdatedEvent;
        return this;
    }

    /**
     * Clearing the reference is the whole of unsetting, since no bitfield records presence for
     * object-typed fields.
     */
    public void unsetConversationUpdatedEvent() {
        this.conversationUpdatedEvent = null;
    }

    /** Returns true if field conversationUpdatedEvent is set (has been assigned a value) and false otherwise */
    public boolean isSetConversationUpdatedEvent() {
        // Field id 1; in the tuple codec this field is bit 0 of the presence mask.
        return this.conversationUpdatedEvent != null;
    }

    /**
     * Only false has an effect, nulling the field; true cannot create a value from nothing, so it
     * leaves the field as it was, and the readers call it with true only after assigning a fresh
     * record.
     */
    public void setConversationUpdatedEventIsSet(boolean value) {
        if (!value) {
            this.conversationUpdatedEvent = null;
        }
    }

    /**
     * Field id 2, tuple bit 1; returns the stored reference or null when absent.
     */
    public FriendsChangedEvent getFriendsChangedEvent() {
        return this.friendsChangedEvent;
    }

    /**
     * Chainable setter; storing null marks the field absent because presence is the null test in
     * isSetFriendsChangedEvent.
     */
    public EventUpdates setFriendsChangedEvent(FriendsChangedEvent friendsChangedEvent) {
        this.friendsChangedEvent = friendsChangedEvent;
        return this;
    }

    public void unsetFriendsChangedEvent() {
        this.friendsChangedEvent = null;
    }

    /** Returns true if field friendsChangedEvent is set (has been assigned a value) and false otherwise */
    public boolean isSetFriendsChangedEvent() {
        return this.friendsChangedEvent != null;
    }

    /**
     * As with every IsSet method here, true is a no-op and false clears the field.
     */
    public void setFriendsChangedEventIsSet(boolean value) {
        if (!value) {
            this.friendsChangedEvent = null;
        }
    }

    /**
     * Field id 3, tuple bit 2; the plural name distinguishes it from the field with id 1, and the
     * two are independent, so both may be present at once.
     */
    public ConversationsUpdatedEvent getConversationsUpdatedEvent() {
        return this.conversationsUpdatedEvent;
    }

    /**
     * Chainable setter; stores the given reference itself, so later changes to that object show
     * through this instance.
     */
    public EventUpdates setConversationsUpdatedEvent(ConversationsUpdatedEvent conversationsUpdatedEvent) {
        this.conversationsUpdatedEvent = conversationsUpdatedEvent;
        return this;
    }

    public void unsetConversationsUpdatedEvent() {
        this.conversationsUpdatedEvent = null;
    }

    /** Returns true if field conversationsUpdatedEvent is set (has been assigned a value) and false otherwise */
    public boolean isSetConversationsUpdatedEvent() {
        return this.conversationsUpdatedEvent != null;
    }

    public void setConversationsUpdatedEventIsSet(boolean value) {
        if (!value) {
            this.conversationsUpdatedEvent = null;
        }
    }

    /**
     * Field id 4, tuple bit 3.
     */
    public UserLikedYourPostEvent getUserLikedYourPostEvent() {
        return this.userLikedYourPostEvent;
    }

    /**
     * Chainable setter; null clears the field.
     */
    public EventUpdates setUserLikedYourPostEvent(UserLikedYourPostEvent userLikedYourPostEvent) {
        this.userLikedYourPostEvent = userLikedYourPostEvent;
        return this;
    }

    public void unsetUserLikedYourPostEvent() {
        this.userLikedYourPostEvent = null;
    }

    /** Returns true if field userLikedYourPostEvent is set (has been assigned a value) and false otherwise */
    public boolean isSetUserLikedYourPostEvent() {
        return this.userLikedYourPostEvent != null;
    }

    public void setUserLikedYourPostEventIsSet(boolean value) {
        if (!value) {
            this.userLikedYourPostEvent = null;
        }
    }

    /**
     * Field id 5, tuple bit 4.
     */
    public UserRepliedToYourPostEvent getUserRepliedToYourPostEvent() {
        return this.userRepliedToYourPostEvent;
    }

    /**
     * Chainable setter; null clears the field.
     */
    public EventUpdates setUserRepliedToYourPostEvent(UserRepliedToYourPostEvent userRepliedToYourPostEvent) {
        this.userRepliedToYourPostEvent = userRepliedToYourPostEvent;
        return this;
    }

    public void unsetUserRepliedToYourPostEvent() {
        this.userRepliedToYourPostEvent = null;
    }

    /** Returns true if field userRepliedToYourPostEvent is set (has been assigned a value) and false otherwise */
    public boolean isSetUserRepliedToYourPostEvent() {
        return this.userRepliedToYourPostEvent != null;
    }

    public void setUserRepliedToYourPostEventIsSet(boolean value) {
        if (!value) {
            this.userRepliedToYourPostEvent = null;
        }
    }

    /**
     * Field id 6, tuple bit 5; typed as Invite, so callers going through getFieldValue must cast
     * to Invite.
     */
    public Invite getInviteEvent() {
        return this.inviteEvent;
    }

    /**
     * Chainable setter taking an Invite; null clears the field.
     */
    public EventUpdates setInviteEvent(Invite inviteEvent) {
        this.inviteEvent = inviteEvent;
        return this;
    }

    public void unsetInviteEvent() {
        this.inviteEvent = null;
    }

    /** Returns true if field inviteEvent is set (has been assigned a value) and false otherwise */
    public boolean isSetInviteEvent() {
        return this.inviteEvent != null;
    }

    public void setInviteEventIsSet(boolean value) {
        if (!value) {
            this.inviteEvent = null;
        }
    }

    /**
     * Field id 7, tuple bit 6.
     */
    public UserLikedYourPostCommentEvent getUserLikedYourPostCommentEvent() {
        return this.userLikedYourPostCommentEvent;
    }

    /**
     * Chainable setter; null clears the field.
     */
    public EventUpdates setUserLikedYourPostCommentEvent(UserLikedYourPostCommentEvent userLikedYourPostCommentEvent) {
        this.userLikedYourPostCommentEvent = userLikedYourPostCommentEvent;
        return this;
    }

    public void unsetUserLikedYourPostCommentEvent() {
        this.userLikedYourPostCommentEvent = null;
    }

    /** Returns true if field userLikedYourPostCommentEvent is set (has been assigned a value) and false otherwise */
    public boolean isSetUserLikedYourPostCommentEvent() {
        return this.userLikedYourPostCommentEvent != null;
    }

    public void setUserLikedYourPostCommentEventIsSet(boolean value) {
        if (!value) {
            this.userLikedYourPostCommentEvent = null;
        }
    }

    /**
     * Field id 8, tuple bit 7; the last field whose tuple bit equals its id minus one.
     */
    public UserFollowedYouEvent getUserFollowedYouEvent() {
        return this.userFollowedYouEvent;
    }

    /**
     * Chainable setter; null clears the field.
     */
    public EventUpdates setUserFollowedYouEvent(UserFollowedYouEvent userFollowedYouEvent) {
        this.userFollowedYouEvent = userFollowedYouEvent;
        return this;
    }

    public void unsetUserFollowedYouEvent() {
        this.userFollowedYouEvent = null;
    }

    /** Returns true if field userFollowedYouEvent is set (has been assigned a value) and false otherwise */
    public boolean isSetUserFollowedYouEvent() {
        return this.userFollowedYouEvent != null;
    }

    public void setUserFollowedYouEventIsSet(boolean value) {
        if (!value) {
            this.userFollowedYouEvent = null;
        }
    }

    /**
     * Field id 10, tuple bit 8: because id 9 is absent, from here on the tuple bit is the id minus
     * two, so bit positions and ids must not be confused when reading a raw mask.
     */
    public UserMentionedYouInPostEvent getUserMentionedYouInPostEvent() {
        return this.userMentionedYouInPostEvent;
    }

    /**
     * Chainable setter; null clears the field.
     */
    public EventUpdates setUserMentionedYouInPostEvent(UserMentionedYouInPostEvent userMentionedYouInPostEvent) {
        this.userMentionedYouInPostEvent = userMentionedYouInPostEvent;
        return this;
    }

    public void unsetUserMentionedYouInPostEvent() {
        this.userMentionedYouInPostEvent = null;
    }

    /** Returns true if field userMentionedYouInPostEvent is set (has been assigned a value) and false otherwise */
    public boolean isSetUserMentionedYouInPostEvent() {
        return this.userMentionedYouInPostEvent != null;
    }

    public void setUserMentionedYouInPostEventIsSet(boolean value) {
        if (!value) {
            this.userMentionedYouInPostEvent = null;
        }
    }

    /**
     * Field id 11, tuple bit 9.
     */
    public UserMentionedYouInCommentEvent getUserMentionedYouInCommentEvent() {
        return this.userMentionedYouInCommentEvent;
    }

    /**
     * Chainable setter; null clears the field.
     */
    public EventUpdates setUserMentionedYouInCommentEvent(UserMentionedYouInCommentEvent userMentionedYouInCommentEvent) {
        this.userMentionedYouInCommentEvent = userMentionedYouInCommentEvent;
        return this;
    }

    public void unsetUserMentionedYouInCommentEvent() {
        this.userMentionedYouInCommentEvent = null;
    }

    /** Returns true if field userMentionedYouInCommentEvent is set (has been assigned a value) and false otherwise */
    public boolean isSetUserMentionedYouInCommentEvent() {
        return this.userMentionedYouInCommentEvent != null;
    }

    public void setUserMentionedYouInCommentEventIsSet(boolean value) {
        if (!value) {
            this.userMentionedYouInCommentEvent = null;
        }
    }

    /**
     * Field id 12, tuple bit 10.
     */
    public UserRejammedYourPostEvent getUserRejammedYourPostEvent() {
        return this.userRejammedYourPostEvent;
    }

    /**
     * Chainable setter; null clears the field.
     */
    public EventUpdates setUserRejammedYourPostEvent(UserRejammedYourPostEvent userRejammedYourPostEvent) {
        this.userRejammedYourPostEvent = userRejammedYourPostEvent;
        return this;
    }

    public void unsetUserRejammedYourPostEvent() {
        this.userRejammedYourPostEvent = null;
    }

    /** Returns true if field userRejammedYourPostEvent is set (has been assigned a value) and false otherwise */
    public boolean isSetUserRejammedYourPostEvent() {
        return this.userRejammedYourPostEvent != null;
    }

    public void setUserRejammedYourPostEventIsSet(boolean value) {
        if (!value) {
            this.userRejammedYourPostEvent = null;
        }
    }

    /**
     * Field id 13, tuple bit 11.
     */
    public UserMentionedYouInUserTopicCommentEvent getUserMentionedYouInUserTopicCommentEvent() {
        return this.userMentionedYouInUserTopicCommentEvent;
    }

    /**
     * Chainable setter; null clears the field.
     */
    public EventUpdates setUserMentionedYouInUserTopicCommentEvent(UserMentionedYouInUserTopicCommentEvent userMentionedYouInUserTopicCommentEvent) {
        this.userMentionedYouInUserTopicCommentEvent = userMentionedYouInUserTopicCommentEvent;
        return this;
    }

    public void unsetUserMentionedYouInUserTopicCommentEvent() {
        this.userMentionedYouInUserTopicCommentEvent = null;
    }

    /** Returns true if field userMentionedYouInUserTopicCommentEvent is set (has been assigned a value) and false otherwise */
    public boolean isSetUserMentionedYouInUserTopicCommentEvent() {
        return this.userMentionedYouInUserTopicCommentEvent != null;
    }

    public void setUserMentionedYouInUserTopicCommentEventIsSet(boolean value) {
        if (!value) {
            this.userMentionedYouInUserTopicCommentEvent = null;
        }
    }

    /**
     * Field id 14, tuple bit 12.
     */
    public UserMadeYouTopHomieEvent getUserMadeYouTopHomieEvent() {
        return this.userMadeYouTopHomieEvent;
    }

    /**
     * Chainable setter; null clears the field.
     */
    public EventUpdates setUserMadeYouTopHomieEvent(UserMadeYouTopHomieEvent userMadeYouTopHomieEvent) {
        this.userMadeYouTopHomieEvent = userMadeYouTopHomieEvent;
        return this;
    }

    public void unsetUserMadeYouTopHomieEvent() {
        this.userMadeYouTopHomieEvent = null;
    }

    /** Returns true if field userMadeYouTopHomieEvent is set (has been assigned a value) and false otherwise */
    public boolean isSetUserMadeYouTopHomieEvent() {
        return this.userMadeYouTopHomieEvent != null;
    }

    public void setUserMadeYouTopHomieEventIsSet(boolean value) {
        if (!value) {
            this.userMadeYouTopHomieEvent = null;
        }
    }

    /**
     * Field id 15, tuple bit 13.
     */
    public UserLikedYourUserTopicCommentEvent getUserLikedYourUserTopicCommentEvent() {
        return this.userLikedYourUserTopicCommentEvent;
    }

    /**
     * Chainable setter; null clears the field.
     */
    public EventUpdates setUserLikedYourUserTopicCommentEvent(UserLikedYourUserTopicCommentEvent userLikedYourUserTopicCommentEvent) {
        this.userLikedYourUserTopicCommentEvent = userLikedYourUserTopicCommentEvent;
        return this;
    }

    public void unsetUserLikedYourUserTopicCommentEvent() {
        this.userLikedYourUserTopicCommentEvent = null;
    }

    /** Returns true if field userLikedYourUserTopicCommentEvent is set (has been assigned a value) and false otherwise */
    public boolean isSetUserLikedYourUserTopicCommentEvent() {
        return this.userLikedYourUserTopicCommentEvent != null;
    }

    public void setUserLikedYourUserTopicCommentEventIsSet(boolean value) {
        if (!value) {
            this.userLikedYourUserTopicCommentEvent = null;
        }
    }

    /**
     * Field id 16, tuple bit 14.
     */
    public ReachedNewLevelEvent getReachedNewLevelEvent() {
        return this.reachedNewLevelEvent;
    }

    /**
     * Chainable setter; null clears the field.
     */
    public EventUpdates setReachedNewLevelEvent(ReachedNewLevelEvent reachedNewLevelEvent) {
        this.reachedNewLevelEvent = reachedNewLevelEvent;
        return this;
    }

    public void unsetReachedNewLevelEvent() {
        this.reachedNewLevelEvent = null;
    }

    /** Returns true if field reachedNewLevelEvent is set (has been assigned a value) and false otherwise */
    public boolean isSetReachedNewLevelEvent() {
        return this.reachedNewLevelEvent != null;
    }

    public void setReachedNewLevelEventIsSet(boolean value) {
        if (!value) {
            this.reachedNewLevelEvent = null;
        }
    }

    /**
     * Field id 17, tuple bit 15.
     */
    public CloseToNewLevelEvent getCloseToNewLevelEvent() {
        return this.closeToNewLevelEvent;
    }

    /**
     * Chainable setter; null clears the field.
     */
    public EventUpdates setCloseToNewLevelEvent(CloseToNewLevelEvent closeToNewLevelEvent) {
        this.closeToNewLevelEvent = closeToNewLevelEvent;
        return this;
    }

    public void unsetCloseToNewLevelEvent() {
        this.closeToNewLevelEvent = null;
    }

    /** Returns true if field closeToNewLevelEvent is set (has been assigned a value) and false otherwise */
    public boolean isSetCloseToNewLevelEvent() {
        return this.closeToNewLevelEvent != null;
    }

    public void setCloseToNewLevelEventIsSet(boolean value) {
        if (!value) {
            this.closeToNewLevelEvent = null;
        }
    }

    /**
     * Field id 18, tuple bit 16, the highest bit in the 17-bit mask; adding a field after it would
     * widen the mask and break exchange with tuple peers still using 17.
     */
    public ShakeEvent getShakeEvent() {
        return this.shakeEvent;
    }

    /**
     * Chainable setter; null clears the field.
     */
    public EventUpdates setShakeEvent(ShakeEvent shakeEvent) {
        this.shakeEvent = shakeEvent;
        return this;
    }

    public void unsetShakeEvent() {
        this.shakeEvent = null;
    }

    /** Returns true if field shakeEvent is set (has been assigned a value) and false otherwise */
    public boolean isSetShakeEvent() {
        return this.shakeEvent != null;
    }

    /**
     * True is a no-op and false clears shakeEvent, the same rule as every other IsSet method in
     * this class.
     */
    public void setShakeEventIsSet(boolean value) {
        if (!value) {
            this.shakeEvent = null;
        }
    }

    /**
     * Generic setter used by reflective Thrift code: dispatches on the enum constant to the typed
     * setter, so a value of the wrong class fails with ClassCastException at the cast, and a null
     * field throws NullPointerException from the switch itself.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case CONVERSATION_UPDATED_EVENT:
            // A null value means unset rather than storing null through the setter; the result is
            // the same null field, but the path stays explicit for each case.
            if (value == null) {
                unsetConversationUpdatedEvent();
            } else {
                // The cast is unchecked until runtime; every case below follows the same pattern
                // with its own record type.
                setConversationUpdatedEvent((ConversationUpdatedEvent)value);
            }
            break;

        case FRIENDS_CHANGED_EVENT:
            if (value == null) {
                unsetFriendsChangedEvent();
            } else {
                setFriendsChangedEvent((FriendsChangedEvent)value);
            }
            break;

        case CONVERSATIONS_UPDATED_EVENT:
            if (value == null) {
                unsetConversationsUpdatedEvent();
            } else {
                setConversationsUpdatedEvent((ConversationsUpdatedEvent)value);
            }
            break;

        case USER_LIKED_YOUR_POST_EVENT:
            if (value == null) {
                unsetUserLikedYourPostEvent();
            } else {
                setUserLikedYourPostEvent((UserLikedYourPostEvent)value);
            }
            break;

        case USER_REPLIED_TO_YOUR_POST_EVENT:
            if (value == null) {
                unsetUserRepliedToYourPostEvent();
            } else {
                setUserRepliedToYourPostEvent((UserRepliedToYourPostEvent)value);
            }
            break;

        case INVITE_EVENT:
            if (value == null) {
                unsetInviteEvent();
            } else {
                setInviteEvent((Invite)value);
            }
            break;

        case USER_LIKED_YOUR_POST_COMMENT_EVENT:
            if (value == null) {
                unsetUserLikedYourPostCommentEvent();
            } else {
                setUserLikedYourPostCommentEvent((UserLikedYourPostCommentEvent)value);
            }
            break;

        case USER_FOLLOWED_YOU_EVENT:
            if (value == null) {
                unsetUserFollowedYouEvent();
            } else {
                setUserFollowedYouEvent((UserFollowedYouEvent)value);
            }
            break;

        case USER_MENTIONED_YOU_IN_POST_EVENT:
            if (value == null) {
                unsetUserMentionedYouInPostEvent();
            } else {
                setUserMentionedYouInPostEvent((UserMentionedYouInPostEvent)value);
            }
            break;

        case USER_MENTIONED_YOU_IN_COMMENT_EVENT:
            if (value == null) {
                unsetUserMentionedYouInCommentEvent();
            } else {
                setUserMentionedYouInCommentEvent((UserMentionedYouInCommentEvent)value);
            }
            break;

        case USER_REJAMMED_YOUR_POST_EVENT:
            if (value == null) {
                unsetUserRejammedYourPostEvent();
            } else {
                setUserRejammedYourPostEvent((UserRejammedYourPostEvent)value);
            }
            break;

        case USER_MENTIONED_YOU_IN_USER_TOPIC_COMMENT_EVENT:
            if (value == null) {
                unsetUserMentionedYouInUserTopicCommentEvent();
            } else {
                setUserMentionedYouInUserTopicCommentEvent((UserMentionedYouInUserTopicCommentEvent)value);
            }
            break;

        case USER_MADE_YOU_TOP_HOMIE_EVENT:
            if (value == null) {
                unsetUserMadeYouTopHomieEvent();
            } else {
                setUserMadeYouTopHomieEvent((UserMadeYouTopHomieEvent)value);
            }
            break;

        case USER_LIKED_YOUR_USER_TOPIC_COMMENT_EVENT:
            if (value == null) {
                unsetUserLikedYourUserTopicCommentEvent();
            } else {
                setUserLikedYourUserTopicCommentEvent((UserLikedYourUserTopicCommentEvent)value);
            }
            break;

        case REACHED_NEW_LEVEL_EVENT:
            if (value == null) {
                unsetReachedNewLevelEvent();
            } else {
                setReachedNewLevelEvent((ReachedNewLevelEvent)value);
            }
            break;

        case CLOSE_TO_NEW_LEVEL_EVENT:
            if (value == null) {
                unsetCloseToNewLevelEvent();
            } else {
                setCloseToNewLevelEvent((CloseToNewLevelEvent)value);
            }
            break;

        case SHAKE_EVENT:
            if (value == null) {
                unsetShakeEvent();
            } else {
                setShakeEvent((ShakeEvent)value);
            }
            break;

        }
    }

    /**
     * Generic getter: returns the field's current reference, or null when absent, boxed as Object;
     * callers cast to the record type listed in metaDataMap for that field.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case CONVERSATION_UPDATED_EVENT:
            return getConversationUpdatedEvent();

        case FRIENDS_CHANGED_EVENT:
            return getFriendsChangedEvent();

        case CONVERSATIONS_UPDATED_EVENT:
            return getConversationsUpdatedEvent();

        case USER_LIKED_YOUR_POST_EVENT:
            return getUserLikedYourPostEvent();

        case USER_REPLIED_TO_YOUR_POST_EVENT:
            return getUserRepliedToYourPostEvent();

        case INVITE_EVENT:
            return getInviteEvent();

        case USER_LIKED_YOUR_POST_COMMENT_EVENT:
            return getUserLikedYourPostCommentEvent();

        case USER_FOLLOWED_YOU_EVENT:
            return getUserFollowedYouEvent();

        case USER_MENTIONED_YOU_IN_POST_EVENT:
            return getUserMentionedYouInPostEvent();

        case USER_MENTIONED_YOU_IN_COMMENT_EVENT:
            return getUserMentionedYouInCommentEvent();

        case USER_REJAMMED_YOUR_POST_EVENT:
            return getUserRejammedYourPostEvent();

        case USER_MENTIONED_YOU_IN_USER_TOPIC_COMMENT_EVENT:
            return getUserMentionedYouInUserTopicCommentEvent();

        case USER_MADE_YOU_TOP_HOMIE_EVENT:
            return getUserMadeYouTopHomieEvent();

        case USER_LIKED_YOUR_USER_TOPIC_COMMENT_EVENT:
            return getUserLikedYourUserTopicCommentEvent();

        case REACHED_NEW_LEVEL_EVENT:
            return getReachedNewLevelEvent();

        case CLOSE_TO_NEW_LEVEL_EVENT:
            return getCloseToNewLevelEvent();

        case SHAKE_EVENT:
            return getShakeEvent();

        }
        // Reached only if a _Fields constant has no case above; every current constant has one, so
        // a new constant needs a matching case here. A null field throws NullPointerException from
        // the switch before this point.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Unlike setFieldValue and getFieldValue, a null field is rejected with
        // IllegalArgumentException rather than a NullPointerException from the switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case CONVERSATION_UPDATED_EVENT:
            return isSetConversationUpdatedEvent();
        case FRIENDS_CHANGED_EVENT:
            return isSetFriendsChangedEvent();
        case CONVERSATIONS_UPDATED_EVENT:
            return isSetConversationsUpdatedEvent();
        case USER_LIKED_YOUR_POST_EVENT:
            return isSetUserLikedYourPostEvent();
        case USER_REPLIED_TO_YOUR_POST_EVENT:
            return isSetUserRepliedToYourPostEvent();
        case INVITE_EVENT:
            return isSetInviteEvent();
        case USER_LIKED_YOUR_POST_COMMENT_EVENT:
            return isSetUserLikedYourPostCommentEvent();
        case USER_FOLLOWED_YOU_EVENT:
            return isSetUserFollowedYouEvent();
        case USER_MENTIONED_YOU_IN_POST_EVENT:
            return isSetUserMentionedYouInPostEvent();
        case USER_MENTIONED_YOU_IN_COMMENT_EVENT:
            return isSetUserMentionedYouInCommentEvent();
        case USER_REJAMMED_YOUR_POST_EVENT:
            return isSetUserRejammedYourPostEvent();
        case USER_MENTIONED_YOU_IN_USER_TOPIC_COMMENT_EVENT:
            return isSetUserMentionedYouInUserTopicCommentEvent();
        case USER_MADE_YOU_TOP_HOMIE_EVENT:
            return isSetUserMadeYouTopHomieEvent();
        case USER_LIKED_YOUR_USER_TOPIC_COMMENT_EVENT:
            return isSetUserLikedYourUserTopicCommentEvent();
        case REACHED_NEW_LEVEL_EVENT:
            return isSetReachedNewLevelEvent();
        case CLOSE_TO_NEW_LEVEL_EVENT:
            return isSetCloseToNewLevelEvent();
        case SHAKE_EVENT:
            return isSetShakeEvent();
        }
        // Like getFieldValue, reached only for a constant with no case above.
        throw new IllegalStateException();
    }

    /**
     * Overrides Object.equals so collections use the field-by-field comparison; any object that is
     * not an EventUpdates, including null, is unequal.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        // instanceof also admits subclasses, whereas compareTo first orders instances of different
        // classes by class name.
        if (that instanceof EventUpdates)
            return this.equals((EventUpdates)that);
        return false;
    }

    /**
     * Two instances are equal when each field is either absent in both or present in both and
     * equal by the nested type's equals; the first mismatch returns false without checking the
     * fields after it.
     */
    public boolean equals(EventUpdates that) {
        if (that == null)
            return false;

        // The leading true && leaves the value unchanged; each pair of flags records presence on
        // both sides before any nested equals is called.
        boolean this_present_conversationUpdatedEvent = true && this.isSetConversationUpdatedEvent();
        boolean that_present_conversationUpdatedEvent = true && that.isSetConversationUpdatedEvent();
        if (this_present_conversationUpdatedEvent || that_present_conversationUpdatedEvent) {
            // Present on one side only means unequal; this check also keeps the nested equals
            // below from being called on a null receiver.
            if (!(this_present_conversationUpdatedEvent && that_present_conversationUpdatedEvent))
                return false;
            // Both sides are non-null here, so the call is safe; the nested type decides what
            // equal means for its contents.
            if (!this.conversationUpdatedEvent.equals(that.conversationUpdatedEvent))
                return false;
        }

        boolean this_present_friendsChangedEvent = true && this.isSetFriendsChangedEvent();
        boolean that_present_friendsChangedEvent = true && that.isSetFriendsChangedEvent();
        if (this_present_friendsChangedEvent || that_present_friendsChangedEvent) {
            if (!(this_present_friendsChangedEvent && that_present_friendsChangedEvent))
                return false;
            if (!this.friendsChangedEvent.equals(that.friendsChangedEvent))
                return false;
        }

        boolean this_present_conversationsUpdatedEvent = true && this.isSetConversationsUpdatedEvent();
        boolean that_present_conversationsUpdatedEvent = true && that.isSetConversationsUpdatedEvent();
        if (this_present_conversationsUpdatedEvent || that_present_conversationsUpdatedEvent) {
            if (!(this_present_conversationsUpdatedEvent && that_present_conversationsUpdatedEvent))
                return false;
            if (!this.conversationsUpdatedEvent.equals(that.conversationsUpdatedEvent))
                return false;
        }

        boolean this_present_userLikedYourPostEvent = true && this.isSetUserLikedYourPostEvent();
        boolean that_present_userLikedYourPostEvent = true && that.isSetUserLikedYourPostEvent();
        if (this_present_userLikedYourPostEvent || that_present_userLikedYourPostEvent) {
            if (!(this_present_userLikedYourPostEvent && that_present_userLikedYourPostEvent))
                return false;
            if (!this.userLikedYourPostEvent.equals(that.userLikedYourPostEvent))
                return false;
        }

        boolean this_present_userRepliedToYourPostEvent = true && this.isSetUserRepliedToYourPostEvent();
        boolean that_present_userRepliedToYourPostEvent = true && that.isSetUserRepliedToYourPostEvent();
        if (this_present_userRepliedToYourPostEvent || that_present_userRepliedToYourPostEvent) {
            if (!(this_present_userRepliedToYourPostEvent && that_present_userRepliedToYourPostEvent))
                return false;
            if (!this.userRepliedToYourPostEvent.equals(that.userRepliedToYourPostEvent))
                return false;
        }

        boolean this_present_inviteEvent = true && this.isSetInviteEvent();
        boolean that_present_inviteEvent = true && that.isSetInviteEvent();
        if (this_present_inviteEvent || that_present_inviteEvent) {
            if (!(this_present_inviteEvent && that_present_inviteEvent))
                return false;
            if (!this.inviteEvent.equals(that.inviteEvent))
                return false;
        }

        boolean this_present_userLikedYourPostCommentEvent = true && this.isSetUserLikedYourPostCommentEvent();
        boolean that_present_userLikedYourPostCommentEvent = true && that.isSetUserLikedYourPostCommentEvent();
        if (this_present_userLikedYourPostCommentEvent || that_present_userLikedYourPostCommentEvent) {
            if (!(this_present_userLikedYourPostCommentEvent && that_present_userLikedYourPostCommentEvent))
                return false;
            if (!this.userLikedYourPostCommentEvent.equals(that.userLikedYourPostCommentEvent))
                return false;
        }

        boolean this_present_userFollowedYouEvent = true && this.isSetUserFollowedYouEvent();
        boolean that_present_userFollowedYouEvent = true && that.isSetUserFollowedYouEvent();
        if (this_present_userFollowedYouEvent || that_present_userFollowedYouEvent) {
            if (!(this_present_userFollowedYouEvent && that_present_userFollowedYouEvent))
                return false;
            if (!this.userFollowedYouEvent.equals(that.userFollowedYouEvent))
                return false;
        }

        boolean this_present_userMentionedYouInPostEvent = true && this.isSetUserMentionedYouInPostEvent();
        boolean that_present_userMentionedYouInPostEvent = true && that.isSetUserMentionedYouInPostEvent();
        if (this_present_userMentionedYouInPostEvent || that_present_userMentionedYouInPostEvent) {
            if (!(this_present_userMentionedYouInPostEvent && that_present_userMentionedYouInPostEvent))
                return false;
            if (!this.userMentionedYouInPostEvent.equals(that.userMentionedYouInPostEvent))
                return false;
        }

        boolean this_present_userMentionedYouInCommentEvent = true && this.isSetUserMentionedYouInCommentEvent();
        boolean that_present_userMentionedYouInCommentEvent = true && that.isSetUserMentionedYouInCommentEvent();
        if (this_present_userMentionedYouInCommentEvent || that_present_userMentionedYouInCommentEvent) {
            if (!(this_present_userMentionedYouInCommentEvent && that_present_userMentionedYouInCommentEvent))
                return false;
            if (!this.userMentionedYouInCommentEvent.equals(that.userMentionedYouInCommentEvent))
                return false;
        }

        boolean this_present_userRejammedYourPostEvent = true && this.isSetUserRejammedYourPostEvent();
        boolean that_present_userRejammedYourPostEvent = true && that.isSetUserRejammedYourPostEvent();
        if (this_present_userRejammedYourPostEvent || that_present_userRejammedYourPostEvent) {
            if (!(this_present_userRejammedYourPostEvent && that_present_userRejammedYourPostEvent))
                return false;
            if (!this.userRejammedYourPostEvent.equals(that.userRejammedYourPostEvent))
                return false;
        }

        boolean this_present_userMentionedYouInUserTopicCommentEvent = true && this.isSetUserMentionedYouInUserTopicCommentEvent();
        boolean that_present_userMentionedYouInUserTopicCommentEvent = true && that.isSetUserMentionedYouInUserTopicCommentEvent();
        if (this_present_userMentionedYouInUserTopicCommentEvent || that_present_userMentionedYouInUserTopicCommentEvent) {
            if (!(this_present_userMentionedYouInUserTopicCommentEvent && that_present_userMentionedYouInUserTopicCommentEvent))
                return false;
            if (!this.userMentionedYouInUserTopicCommentEvent.equals(that.userMentionedYouInUserTopicCommentEvent))
                return false;
        }

        boolean this_present_userMadeYouTopHomieEvent = true && this.isSetUserMadeYouTopHomieEvent();
        boolean that_present_userMadeYouTopHomieEvent = true && that.isSetUserMadeYouTopHomieEvent();
        if (this_present_userMadeYouTopHomieEvent || that_present_userMadeYouTopHomieEvent) {
            if (!(this_present_userMadeYouTopHomieEvent && that_present_userMadeYouTopHomieEvent))
                return false;
            if (!this.userMadeYouTopHomieEvent.equals(that.userMadeYouTopHomieEvent))
                return false;
        }

        boolean this_present_userLikedYourUserTopicCommentEvent = true && this.isSetUserLikedYourUserTopicCommentEvent();
        boolean that_present_userLikedYourUserTopicCommentEvent = true && that.isSetUserLikedYourUserTopicCommentEvent();
        if (this_present_userLikedYourUserTopicCommentEvent || that_present_userLikedYourUserTopicCommentEvent) {
            if (!(this_present_userLikedYourUserTopicCommentEvent && that_present_userLikedYourUserTopicCommentEvent))
                return false;
            if (!this.userLikedYourUserTopicCommentEvent.equals(that.userLikedYourUserTopicCommentEvent))
                return false;
        }

        boolean this_present_reachedNewLevelEvent = true && this.isSetReachedNewLevelEvent();
        boolean that_present_reachedNewLevelEvent = true && that.isSetReachedNewLevelEvent();
        if (this_present_reachedNewLevelEvent || that_present_reachedNewLevelEvent) {
            if (!(this_present_reachedNewLevelEvent && that_present_reachedNewLevelEvent))
                return false;
            if (!this.reachedNewLevelEvent.equals(that.reachedNewLevelEvent))
                return false;
        }

        boolean this_present_closeToNewLevelEvent = true && this.isSetCloseToNewLevelEvent();
        boolean that_present_closeToNewLevelEvent = true && that.isSetCloseToNewLevelEvent();
        if (this_present_closeToNewLevelEvent || that_present_closeToNewLevelEvent) {
            if (!(this_present_closeToNewLevelEvent && that_present_closeToNewLevelEvent))
                return false;
            if (!this.closeToNewLevelEvent.equals(that.closeToNewLevelEvent))
                return false;
        }

        boolean this_present_shakeEvent = true && this.isSetShakeEvent();
        boolean that_present_shakeEvent = true && that.isSetShakeEvent();
        if (this_present_shakeEvent || that_present_shakeEvent) {
            if (!(this_present_shakeEvent && that_present_shakeEvent))
                return false;
            if (!this.shakeEvent.equals(that.shakeEvent))
                return false;
        }

        return true;
    }

    /**
     * Consistent with equals(EventUpdates): builds a list holding, per field in declaration order,
     * its presence flag and, when present, the record itself, then returns List.hashCode of that
     * list, which folds h = 31 * h + element hash starting from 1.
     */
    @Override
    public int hashCode() {
        List<Object> list = new ArrayList<Object>();

        boolean present_conversationUpdatedEvent = true && (isSetConversationUpdatedEvent());
        // The flag goes in even when the field is absent, so the position of a present record in
        // the list is fixed by which earlier fields are present; for an empty instance the list is
        // seventeen Boolean.FALSE entries, and the first fold step gives 31 * 1 + 1237 = 1268.
        list.add(present_conversationUpdatedEvent);
        if (present_conversationUpdatedEvent)
            list.add(conversationUpdatedEvent);

        boolean present_friendsChangedEvent = true && (isSetFriendsChangedEvent());
        list.add(present_friendsChangedEvent);
        if (present_friendsChangedEvent)
            list.add(friendsChangedEvent);

        boolean present_conversationsUpdatedEvent = true && (isSetConversationsUpdatedEvent());
        list.add(present_conversationsUpdatedEvent);
        if (present_conversationsUpdatedEvent)
            list.add(conversationsUpdatedEvent);

        boolean present_userLikedYourPostEvent = true && (isSetUserLikedYourPostEvent());
        list.add(present_userLikedYourPostEvent);
        if (present_userLikedYourPostEvent)
            list.add(userLikedYourPostEvent);

        boolean present_userRepliedToYourPostEvent = true && (isSetUserRepliedToYourPostEvent());
        list.add(present_userRepliedToYourPostEvent);
        if (present_userRepliedToYourPostEvent)
            list.add(userRepliedToYourPostEvent);

        boolean present_inviteEvent = true && (isSetInviteEvent());
        list.add(present_inviteEvent);
        if (present_inviteEvent)
            list.add(inviteEvent);

        boolean present_userLikedYourPostCommentEvent = true && (isSetUserLikedYourPostCommentEvent());
        list.add(present_userLikedYourPostCommentEvent);
        if (present_userLikedYourPostCommentEvent)
            list.add(userLikedYourPostCommentEvent);

        boolean present_userFollowedYouEvent = true && (isSetUserFollowedYouEvent());
        list.add(present_userFollowedYouEvent);
        if (present_userFollowedYouEvent)
            list.add(userFollowedYouEvent);

        boolean present_userMentionedYouInPostEvent = true && (isSetUserMentionedYouInPostEvent());
        list.add(present_userMentionedYouInPostEvent);
        if (present_userMentionedYouInPostEvent)
            list.add(userMentionedYouInPostEvent);

        boolean present_userMentionedYouInCommentEvent = true && (isSetUserMentionedYouInCommentEvent());
        list.add(present_userMentionedYouInCommentEvent);
        if (present_userMentionedYouInCommentEvent)
            list.add(userMentionedYouInCommentEvent);

        boolean present_userRejammedYourPostEvent = true && (isSetUserRejammedYourPostEvent());
        list.add(present_userRejammedYourPostEvent);
        if (present_userRejammedYourPostEvent)
            list.add(userRejammedYourPostEvent);

        boolean present_userMentionedYouInUserTopicCommentEvent = true && (isSetUserMentionedYouInUserTopicCommentEvent());
        list.add(present_userMentionedYouInUserTopicCommentEvent);
        if (present_userMentionedYouInUserTopicCommentEvent)
            list.add(userMentionedYouInUserTopicCommentEvent);

        boolean present_userMadeYouTopHomieEvent = true && (isSetUserMadeYouTopHomieEvent());
        list.add(present_userMadeYouTopHomieEvent);
        if (present_userMadeYouTopHomieEvent)
            list.add(userMadeYouTopHomieEvent);

        boolean present_userLikedYourUserTopicCommentEvent = true && (isSetUserLikedYourUserTopicCommentEvent());
        list.add(present_userLikedYourUserTopicCommentEvent);
        if (present_userLikedYourUserTopicCommentEvent)
            list.add(userLikedYourUserTopicCommentEvent);

        boolean present_reachedNewLevelEvent = true && (isSetReachedNewLevelEvent());
        list.add(present_reachedNewLevelEvent);
        if (present_reachedNewLevelEvent)
            list.add(reachedNewLevelEvent);

        boolean present_closeToNewLevelEvent = true && (isSetCloseToNewLevelEvent());
        list.add(present_closeToNewLevelEvent);
        if (present_closeToNewLevelEvent)
            list.add(closeToNewLevelEvent);

        boolean present_shakeEvent = true && (isSetShakeEvent());
        list.add(present_shakeEvent);
        if (present_shakeEvent)
            list.add(shakeEvent);

        // Equal instances produce equal lists as long as each nested record's hashCode agrees with
        // its equals, so the result can serve as a hash key alongside equals.
        return list.hashCode();
    }

    /**
     * Orders by each field in declaration order: absence sorts before presence, and when both
     * sides have the field, the nested records are compared; the first nonzero result decides. A
     * null other throws NullPointerException at other.getClass().
     */
    @Override
    public int compareTo(EventUpdates other) {
        // Instances of different runtime classes, possible only through subclasses, are ordered by
        // class name, so the field comparison below always compares like with like.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true. Example: if a has only shakeEvent and b has
        // only conversationUpdatedEvent, this first step compares false with true and returns a
        // negative value, so a sorts before b without looking at shakeEvent.
        lastComparison = Boolean.valueOf(isSetConversationUpdatedEvent()).compareTo(other.isSetConversationUpdatedEvent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetConversationUpdatedEvent()) {
            // Runs only when both sides hold the field, because the presence comparison above
            // already returned for a mismatch; TBaseHelper.compareTo delegates to the nested
            // records' own comparison.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.conversationUpdatedEvent, other.conversationUpdatedEvent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFriendsChangedEvent()).compareTo(other.isSetFriendsChangedEvent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFriendsChangedEvent()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.friendsChangedEvent, other.friendsChangedEvent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetConversationsUpdatedEvent()).compareTo(other.isSetConversationsUpdatedEvent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetConversationsUpdatedEvent()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.conversationsUpdatedEvent, other.conversationsUpdatedEvent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUserLikedYourPostEvent()).compareTo(other.isSetUserLikedYourPostEvent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUserLikedYourPostEvent()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.userLikedYourPostEvent, other.userLikedYourPostEvent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUserRepliedToYourPostEvent()).compareTo(other.isSetUserRepliedToYourPostEvent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUserRepliedToYourPostEvent()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.userRepliedToYourPostEvent, other.userRepliedToYourPostEvent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetInviteEvent()).compareTo(other.isSetInviteEvent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetInviteEvent()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.inviteEvent, other.inviteEvent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUserLikedYourPostCommentEvent()).compareTo(other.isSetUserLikedYourPostCommentEvent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUserLikedYourPostCommentEvent()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.userLikedYourPostCommentEvent, other.userLikedYourPostCommentEvent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUserFollowedYouEvent()).compareTo(other.isSetUserFollowedYouEvent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUserFollowedYouEvent()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.userFollowedYouEvent, other.userFollowedYouEvent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUserMentionedYouInPostEvent()).compareTo(other.isSetUserMentionedYouInPostEvent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUserMentionedYouInPostEvent()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.userMentionedYouInPostEvent, other.userMentionedYouInPostEvent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUserMentionedYouInCommentEvent()).compareTo(other.isSetUserMentionedYouInCommentEvent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUserMentionedYouInCommentEvent()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.userMentionedYouInCommentEvent, other.userMentionedYouInCommentEvent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUserRejammedYourPostEvent()).compareTo(other.isSetUserRejammedYourPostEvent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUserRejammedYourPostEvent()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.userRejammedYourPostEvent, other.userRejammedYourPostEvent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUserMentionedYouInUserTopicCommentEvent()).compareTo(other.isSetUserMentionedYouInUserTopicCommentEvent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUserMentionedYouInUserTopicCommentEvent()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.userMentionedYouInUserTopicCommentEvent, other.userMentionedYouInUserTopicCommentEvent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUserMadeYouTopHomieEvent()).compareTo(other.isSetUserMadeYouTopHomieEvent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUserMadeYouTopHomieEvent()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.userMadeYouTopHomieEvent, other.userMadeYouTopHomieEvent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUserLikedYourUserTopicCommentEvent()).compareTo(other.isSetUserLikedYourUserTopicCommentEvent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUserLikedYourUserTopicCommentEvent()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.userLikedYourUserTopicCommentEvent, other.userLikedYourUserTopicCommentEvent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetReachedNewLevelEvent()).compareTo(other.isSetReachedNewLevelEvent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReachedNewLevelEvent()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.reachedNewLevelEvent, other.reachedNewLevelEvent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCloseToNewLevelEvent()).compareTo(other.isSetCloseToNewLevelEvent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCloseToNewLevelEvent()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.closeToNewLevelEvent, other.closeToNewLevelEvent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetShakeEvent()).compareTo(other.isSetShakeEvent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetShakeEvent()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.shakeEvent, other.shakeEvent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero means every field matched in presence and nested order, which agrees with equals as
        // long as each nested type's comparison agrees with its equals.
        return 0;
    }

    /**
     * Returns null for ids with no field, such as 9 or any number above 18, rather than throwing.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Looks up the codec by the protocol's scheme class and builds a new scheme object on each
     * call; only StandardScheme and TupleScheme are registered in schemes.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Same dispatch as read; the standard codec validates before writing anything, while the tuple
     * codec writes without validating.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Lists only present fields as name:value pairs separated by ", " inside "EventUpdates(...)";
     * for example an instance with only inviteEvent set prints "EventUpdates(inviteEvent:"
     * followed by Invite's own text and ")".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EventUpdates(");
        // Tracks whether a separator is needed; the first present field, whichever it is, is
        // written without a leading ", ".
        boolean first = true;

        if (isSetConversationUpdatedEvent()) {
            sb.append("conversationUpdatedEvent:");
            // Inside the isSet guard the reference is already non-null, so this branch does not
            // print; each later block has the same shape.
            if (this.conversationUpdatedEvent == null) {
                sb.append("null");
            } else {
                sb.append(this.conversationUpdatedEvent);
            }
            first = false;
        }
        if (isSetFriendsChangedEvent()) {
            // From the second present field onward a separator precedes the name, which is why
            // first is cleared after each appended field.
            if (!first) sb.append(", ");
            sb.append("friendsChangedEvent:");
            if (this.friendsChangedEvent == null) {
                sb.append("null");
            } else {
                sb.append(this.friendsChangedEvent);
            }
            first = false;
        }
        if (isSetConversationsUpdatedEvent()) {
            if (!first) sb.append(", ");
            sb.append("conversationsUpdatedEvent:");
            if (this.conversationsUpdatedEvent == null) {
                sb.append("null");
            } else {
                sb.append(this.conversationsUpdatedEvent);
            }
            first = false;
        }
        if (isSetUserLikedYourPostEvent()) {
            if (!first) sb.append(", ");
            sb.append("userLikedYourPostEvent:");
            if (this.userLikedYourPostEvent == null) {
                sb.append("null");
            } else {
                sb.append(this.userLikedYourPostEvent);
            }
            first = false;
        }
        if (isSetUserRepliedToYourPostEvent()) {
            if (!first) sb.append(", ");
            sb.append("userRepliedToYourPostEvent:");
            if (this.userRepliedToYourPostEvent == null) {
                sb.append("null");
            } else {
                sb.append(this.userRepliedToYourPostEvent);
            }
            first = false;
        }
        if (isSetInviteEvent()) {
            if (!first) sb.append(", ");
            sb.append("inviteEvent:");
            if (this.inviteEvent == null) {
                sb.append("null");
            } else {
                sb.append(this.inviteEvent);
            }
            first = false;
        }
        if (isSetUserLikedYourPostCommentEvent()) {
            if (!first) sb.append(", ");
            sb.append("userLikedYourPostCommentEvent:");
            if (this.userLikedYourPostCommentEvent == null) {
                sb.append("null");
            } else {
                sb.append(this.userLikedYourPostCommentEvent);
            }
            first = false;
        }
        if (isSetUserFollowedYouEvent()) {
            if (!first) sb.append(", ");
            sb.append("userFollowedYouEvent:");
            if (this.userFollowedYouEvent == null) {
                sb.append("null");
            } else {
                sb.append(this.userFollowedYouEvent);
            }
            first = false;
        }
        if (isSetUserMentionedYouInPostEvent()) {
            if (!first) sb.append(", ");
            sb.append("userMentionedYouInPostEvent:");
            if (this.userMentionedYouInPostEvent == null) {
                sb.append("null");
            } else {
                sb.append(this.userMentionedYouInPostEvent);
            }
            first = false;
        }
        if (isSetUserMentionedYouInCommentEvent()) {
            if (!first) sb.append(", ");
            sb.append("userMentionedYouInCommentEvent:");
            if (this.userMentionedYouInCommentEvent == null) {
                sb.append("null");
            } else {
                sb.append(this.userMentionedYouInCommentEvent);
            }
            first = false;
        }
        if (isSetUserRejammedYourPostEvent()) {
            if (!first) sb.append(", ");
            sb.append("userRejammedYourPostEvent:");
            if (this.userRejammedYourPostEvent == null) {
                sb.append("null");
            } else {
                sb.append(this.userRejammedYourPostEvent);
            }
            first = false;
        }
        if (isSetUserMentionedYouInUserTopicCommentEvent()) {
            if (!first) sb.append(", ");
            sb.append("userMentionedYouInUserTopicCommentEvent:");
            if (this.userMentionedYouInUserTopicCommentEvent == null) {
                sb.append("null");
            } else {
                sb.append(this.userMentionedYouInUserTopicCommentEvent);
            }
            first = false;
        }
        if (isSetUserMadeYouTopHomieEvent()) {
            if (!first) sb.append(", ");
            sb.append("userMadeYouTopHomieEvent:");
            if (this.userMadeYouTopHomieEvent == null) {
                sb.append("null");
            } else {
                sb.append(this.userMadeYouTopHomieEvent);
            }
            first = false;
        }
        if (isSetUserLikedYourUserTopicCommentEvent()) {
            if (!first) sb.append(", ");
            sb.append("userLikedYourUserTopicCommentEvent:");
            if (this.userLikedYourUserTopicCommentEvent == null) {
                sb.append("null");
            } else {
                sb.append(this.userLikedYourUserTopicCommentEvent);
            }
            first = false;
        }
        if (isSetReachedNewLevelEvent()) {
            if (!first) sb.append(", ");
            sb.append("reachedNewLevelEvent:");
            if (this.reachedNewLevelEvent == null) {
                sb.append("null");
            } else {
                sb.append(this.reachedNewLevelEvent);
            }
            first = false;
        }
        if (isSetCloseToNewLevelEvent()) {
            if (!first) sb.append(", ");
            sb.append("closeToNewLevelEvent:");
            if (this.closeToNewLevelEvent == null) {
                sb.append("null");
            } else {
                sb.append(this.closeToNewLevelEvent);
            }
            first = false;
        }
        if (isSetShakeEvent()) {
            if (!first) sb.append(", ");
            sb.append("shakeEvent:");
            if (this.shakeEvent == null) {
                sb.append("null");
            } else {
                sb.append(this.shakeEvent);
            }
            first = false;
        }
        // Closing parenthesis is appended even for an empty instance, giving "EventUpdates()".
        sb.append(")");
        return sb.toString();
    }

    /**
     * Declares no required fields of its own, so it only asks each present nested record to
     * validate itself; the first nested TException propagates and the rest are not checked.
     */
    public void validate() throws TException {
        // check for sub-struct validity
        if (conversationUpdatedEvent != null) {
            conversationUpdatedEvent.validate();
        }
        if (friendsChangedEvent != null) {
            friendsChangedEvent.validate();
        }
        if (conversationsUpdatedEvent != null) {
            conversationsUpdatedEvent.validate();
        }
        if (userLikedYourPostEvent != null) {
            userLikedYourPostEvent.validate();
        }
        if (userRepliedToYourPostEvent != null) {
            userRepliedToYourPostEvent.validate();
        }
        if (inviteEvent != null) {
            inviteEvent.validate();
        }
        if (userLikedYourPostCommentEvent != null) {
            userLikedYourPostCommentEvent.validate();
        }
        if (userFollowedYouEvent != null) {
            userFollowedYouEvent.validate();
        }
        if (userMentionedYouInPostEvent != null) {
            userMentionedYouInPostEvent.validate();
        }
        if (userMentionedYouInCommentEvent != null) {
            userMentionedYouInCommentEvent.validate();
        }
        if (userRejammedYourPostEvent != null) {
            userRejammedYourPostEvent.validate();
        }
        if (userMentionedYouInUserTopicCommentEvent != null) {
            userMentionedYouInUserTopicCommentEvent.validate();
        }
        if (userMadeYouTopHomieEvent != null) {
            userMadeYouTopHomieEvent.validate();
        }
        if (userLikedYourUserTopicCommentEvent != null) {
            userLikedYourUserTopicCommentEvent.validate();
        }
        if (reachedNewLevelEvent != null) {
            reachedNewLevelEvent.validate();
        }
        if (closeToNewLevelEvent != null) {
            closeToNewLevelEvent.validate();
        }
        if (shakeEvent != null) {
            shakeEvent.validate();
        }
    }

    /**
     * Java serialization hook: writes the struct in compact-protocol form onto the object stream
     * and wraps any TException in an IOException, as the serialization contract only allows
     * IOException here.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Deserialization hook: rebuilds the fields by reading the compact form written by
     * writeObject; the compact protocol reports StandardScheme, so the standard reader runs,
     * including its final validate.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Hands out a new standard codec on each call; the codec holds no state between calls, so a
     * fresh instance per read or write is enough.
     */
    private static class EventUpdatesStandardSchemeFactory implements SchemeFactory {
        public EventUpdatesStandardScheme getScheme() {
            return new EventUpdatesStandardScheme();
        }
    }

    /**
     * Tagged codec: each present field is written with its descriptor and id, and the reader
     * matches fields by id in any order, so peers may add or drop fields without breaking one
     * another.
     */
    private static class EventUpdatesStandardScheme extends StandardScheme<EventUpdates> {

        /**
         * Fills struct from the stream; fields that do not appear in the input keep whatever value
         * struct already held, so reading into a reused instance should follow clear() if stale
         * fields must not survive.
         */
        public void read(TProtocol iprot, EventUpdates struct) throws TException {
            TField schemeField;
            // Reads the struct header; the name it carries is not checked against STRUCT_DESC.
            iprot.readStructBegin();
            while (true) {
                // Each iteration reads one field header; the loop ends only on the STOP marker, so
                // a stream that ends early surfaces as a TException from the protocol.
                schemeField = iprot.readFieldBegin();
                // STOP is the end-of-struct marker that the writer emits through writeFieldStop.
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
                    break;
                }
                // Dispatches on the numeric id rather than the name, which is why the ids in the
                // field descriptors and _Fields must stay in step with these cases.
                switch (schemeField.id) {
                    case 1: // CONVERSATION_UPDATED_EVENT
                        // A field with the expected id but a type other than STRUCT is skipped
                        // rather than rejected, leaving this field as it was before the read.
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.conversationUpdatedEvent = new ConversationUpdatedEvent();
                            struct.conversationUpdatedEvent.read(iprot);
                            // The assignment above already makes the field present; with true this
                            // call changes nothing, as presence is the non-null reference.
                            struct.setConversationUpdatedEventIsSet(true);
                        } else { 
                            // Skipping consumes the whole value, including nested content, so the
                            // loop stays aligned on the next field header.
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // FRIENDS_CHANGED_EVENT
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.friendsChangedEvent = new FriendsChangedEvent();
                            struct.friendsChangedEvent.read(iprot);
                            struct.setFriendsChangedEventIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // CONVERSATIONS_UPDATED_EVENT
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.conversationsUpdatedEvent = new ConversationsUpdatedEvent();
                            struct.conversationsUpdatedEvent.read(iprot);
                            struct.setConversationsUpdatedEventIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // USER_LIKED_YOUR_POST_EVENT
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.userLikedYourPostEvent = new UserLikedYourPostEvent();
                            struct.userLikedYourPostEvent.read(iprot);
                            struct.setUserLikedYourPostEventIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // USER_REPLIED_TO_YOUR_POST_EVENT
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.userRepliedToYourPostEvent = new UserRepliedToYourPostEvent();
                            struct.userRepliedToYourPostEvent.read(iprot);
                            struct.setUserRepliedToYourPostEventIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // INVITE_EVENT
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.inviteEvent = new Invite();
                            struct.inviteEvent.read(iprot);
                            struct.setInviteEventIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // USER_LIKED_YOUR_POST_COMMENT_EVENT
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.userLikedYourPostCommentEvent = new UserLikedYourPostCommentEvent();
                            struct.userLikedYourPostCommentEvent.read(iprot);
                            struct.setUserLikedYourPostCommentEventIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // USER_FOLLOWED_YOU_EVENT
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.userFollowedYouEvent = new UserFollowedYouEvent();
                            struct.userFollowedYouEvent.read(iprot);
                            struct.setUserFollowedYouEventIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Jumps from case 8 to case 10; a field with id 9 takes the default branch and
                    // is skipped.
                    case 10: // USER_MENTIONED_YOU_IN_POST_EVENT
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.userMentionedYouInPostEvent = new UserMentionedYouInPostEvent();
                            struct.userMentionedYouInPostEvent.read(iprot);
                            struct.setUserMentionedYouInPostEventIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // USER_MENTIONED_YOU_IN_COMMENT_EVENT
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.userMentionedYouInCommentEvent = new UserMentionedYouInCommentEvent();
                            struct.userMentionedYouInCommentEvent.read(iprot);
                            struct.setUserMentionedYouInCommentEventIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12: // USER_REJAMMED_YOUR_POST_EVENT
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.userRejammedYourPostEvent = new UserRejammedYourPostEvent();
                            struct.userRejammedYourPostEvent.read(iprot);
                            struct.setUserRejammedYourPostEventIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 13: // USER_MENTIONED_YOU_IN_USER_TOPIC_COMMENT_EVENT
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.userMentionedYouInUserTopicCommentEvent = new UserMentionedYouInUserTopicCommentEvent();
                            struct.userMentionedYouInUserTopicCommentEvent.read(iprot);
                            struct.setUserMentionedYouInUserTopicCommentEventIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 14: // USER_MADE_YOU_TOP_HOMIE_EVENT
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.userMadeYouTopHomieEvent = new UserMadeYouTopHomieEvent();
                            struct.userMadeYouTopHomieEvent.read(iprot);
                            struct.setUserMadeYouTopHomieEventIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 15: // USER_LIKED_YOUR_USER_TOPIC_COMMENT_EVENT
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.userLikedYourUserTopicCommentEvent = new UserLikedYourUserTopicCommentEvent();
                            struct.userLikedYourUserTopicCommentEvent.read(iprot);
                            struct.setUserLikedYourUserTopicCommentEventIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 16: // REACHED_NEW_LEVEL_EVENT
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.reachedNewLevelEvent = new ReachedNewLevelEvent();
                            struct.reachedNewLevelEvent.read(iprot);
                            struct.setReachedNewLevelEventIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 17: // CLOSE_TO_NEW_LEVEL_EVENT
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.closeToNewLevelEvent = new CloseToNewLevelEvent();
                            struct.closeToNewLevelEvent.read(iprot);
                            struct.setCloseToNewLevelEventIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 18: // SHAKE_EVENT
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.shakeEvent = new ShakeEvent();
                            struct.shakeEvent.read(iprot);
                            struct.setShakeEventIsSet(true);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids are skipped, which lets this reader accept streams from writers
                    // that know about more fields.
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Closes the field just handled, whether it was read or skipped.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Validation runs after the whole struct is consumed, so a failure leaves struct
            // holding every field read so far.
            struct.validate();
        }

        /**
         * Writes present fields in ascending id order, each as header, nested record and field
         * end, then the STOP marker.
         */
        public void write(TProtocol oprot, EventUpdates struct) throws TException {
            // Validating first means a nested validation failure throws before writeStructBegin,
            // so no partial header for this struct reaches the protocol.
            struct.validate();

            // Uses the shared STRUCT_DESC so every instance writes the same struct header.
            oprot.writeStructBegin(STRUCT_DESC);
            // Both conditions test the same non-null reference, so a field is written exactly when
            // it is present; absent fields produce no bytes at all.
            if (struct.conversationUpdatedEvent != null) {
                if (struct.isSetConversationUpdatedEvent()) {
                    oprot.writeFieldBegin(CONVERSATION_UPDATED_EVENT_FIELD_DESC);
                    struct.conversationUpdatedEvent.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.friendsChangedEvent != null) {
                if (struct.isSetFriendsChangedEvent()) {
                    oprot.writeFieldBegin(FRIENDS_CHANGED_EVENT_FIELD_DESC);
                    struct.friendsChangedEvent.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.conversationsUpdatedEvent != null) {
                if (struct.isSetConversationsUpdatedEvent()) {
                    oprot.writeFieldBegin(CONVERSATIONS_UPDATED_EVENT_FIELD_DESC);
                    struct.conversationsUpdatedEvent.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.userLikedYourPostEvent != null) {
                if (struct.isSetUserLikedYourPostEvent()) {
                    oprot.writeFieldBegin(USER_LIKED_YOUR_POST_EVENT_FIELD_DESC);
                    struct.userLikedYourPostEvent.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.userRepliedToYourPostEvent != null) {
                if (struct.isSetUserRepliedToYourPostEvent()) {
                    oprot.writeFieldBegin(USER_REPLIED_TO_YOUR_POST_EVENT_FIELD_DESC);
                    struct.userRepliedToYourPostEvent.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.inviteEvent != null) {
                if (struct.isSetInviteEvent()) {
                    oprot.writeFieldBegin(INVITE_EVENT_FIELD_DESC);
                    struct.inviteEvent.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.userLikedYourPostCommentEvent != null) {
                if (struct.isSetUserLikedYourPostCommentEvent()) {
                    oprot.writeFieldBegin(USER_LIKED_YOUR_POST_COMMENT_EVENT_FIELD_DESC);
                    struct.userLikedYourPostCommentEvent.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.userFollowedYouEvent != null) {
                if (struct.isSetUserFollowedYouEvent()) {
                    oprot.writeFieldBegin(USER_FOLLOWED_YOU_EVENT_FIELD_DESC);
                    struct.userFollowedYouEvent.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.userMentionedYouInPostEvent != null) {
                if (struct.isSetUserMentionedYouInPostEvent()) {
                    oprot.writeFieldBegin(USER_MENTIONED_YOU_IN_POST_EVENT_FIELD_DESC);
                    struct.userMentionedYouInPostEvent.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.userMentionedYouInCommentEvent != null) {
                if (struct.isSetUserMentionedYouInCommentEvent()) {
                    oprot.writeFieldBegin(USER_MENTIONED_YOU_IN_COMMENT_EVENT_FIELD_DESC);
                    struct.userMentionedYouInCommentEvent.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.userRejammedYourPostEvent != null) {
                if (struct.isSetUserRejammedYourPostEvent()) {
                    oprot.writeFieldBegin(USER_REJAMMED_YOUR_POST_EVENT_FIELD_DESC);
                    struct.userRejammedYourPostEvent.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.userMentionedYouInUserTopicCommentEvent != null) {
                if (struct.isSetUserMentionedYouInUserTopicCommentEvent()) {
                    oprot.writeFieldBegin(USER_MENTIONED_YOU_IN_USER_TOPIC_COMMENT_EVENT_FIELD_DESC);
                    struct.userMentionedYouInUserTopicCommentEvent.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.userMadeYouTopHomieEvent != null) {
                if (struct.isSetUserMadeYouTopHomieEvent()) {
                    oprot.writeFieldBegin(USER_MADE_YOU_TOP_HOMIE_EVENT_FIELD_DESC);
                    struct.userMadeYouTopHomieEvent.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.userLikedYourUserTopicCommentEvent != null) {
                if (struct.isSetUserLikedYourUserTopicCommentEvent()) {
                    oprot.writeFieldBegin(USER_LIKED_YOUR_USER_TOPIC_COMMENT_EVENT_FIELD_DESC);
                    struct.userLikedYourUserTopicCommentEvent.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.reachedNewLevelEvent != null) {
                if (struct.isSetReachedNewLevelEvent()) {
                    oprot.writeFieldBegin(REACHED_NEW_LEVEL_EVENT_FIELD_DESC);
                    struct.reachedNewLevelEvent.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.closeToNewLevelEvent != null) {
                if (struct.isSetCloseToNewLevelEvent()) {
                    oprot.writeFieldBegin(CLOSE_TO_NEW_LEVEL_EVENT_FIELD_DESC);
                    struct.closeToNewLevelEvent.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.shakeEvent != null) {
                if (struct.isSetShakeEvent()) {
                    oprot.writeFieldBegin(SHAKE_EVENT_FIELD_DESC);
                    struct.shakeEvent.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            // The STOP marker is what ends the reader's loop; without it a standard reader would
            // go on reading into whatever follows.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Hands out a new tuple codec on each call, mirroring the standard factory.
     */
    private static class EventUpdatesTupleSchemeFactory implements SchemeFactory {
        public EventUpdatesTupleScheme getScheme() {
            return new EventUpdatesTupleScheme();
        }
    }

    /**
     * Compact positional codec: no ids or types go on the wire, only a presence mask and the
     * present records in declaration order, so writer and reader must share the same field list
     * and order exactly.
     */
    private static class EventUpdatesTupleScheme extends TupleScheme<EventUpdates> {

        /**
         * The cast requires a TTupleProtocol; schemes only maps TupleScheme to this codec, and
         * TTupleProtocol is the protocol that reports that scheme.
         */
        @Override
        public void write(TProtocol prot, EventUpdates struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i is set when the i-th declared field is present; for example, with only
            // inviteEvent and shakeEvent present, bits 5 and 16 are set.
            BitSet optionals = new BitSet();
            if (struct.isSetConversationUpdatedEvent()) {
                optionals.set(0);
            }
            if (struct.isSetFriendsChangedEvent()) {
                optionals.set(1);
            }
            if (struct.isSetConversationsUpdatedEvent()) {
                optionals.set(2);
            }
            if (struct.isSetUserLikedYourPostEvent()) {
                optionals.set(3);
            }
            if (struct.isSetUserRepliedToYourPostEvent()) {
                optionals.set(4);
            }
            if (struct.isSetInviteEvent()) {
                optionals.set(5);
            }
            if (struct.isSetUserLikedYourPostCommentEvent()) {
                optionals.set(6);
            }
            if (struct.isSetUserFollowedYouEvent()) {
                optionals.set(7);
            }
            if (struct.isSetUserMentionedYouInPostEvent()) {
                optionals.set(8);
            }
            if (struct.isSetUserMentionedYouInCommentEvent()) {
                optionals.set(9);
            }
            if (struct.isSetUserRejammedYourPostEvent()) {
                optionals.set(10);
            }
            if (struct.isSetUserMentionedYouInUserTopicCommentEvent()) {
                optionals.set(11);
            }
            if (struct.isSetUserMadeYouTopHomieEvent()) {
                optionals.set(12);
            }
            if (struct.isSetUserLikedYourUserTopicCommentEvent()) {
                optionals.set(13);
            }
            if (struct.isSetReachedNewLevelEvent()) {
                optionals.set(14);
            }
            if (struct.isSetCloseToNewLevelEvent()) {
                optionals.set(15);
            }
            if (struct.isSetShakeEvent()) {
                optionals.set(16);
            }
            // The width is fixed at 17, one bit per field, so the mask occupies three bytes
            // whatever is set; the reader must pass the same width to readBitSet.
            oprot.writeBitSet(optionals, 17);
            // Records follow in the same order as the mask bits, and nothing marks where one ends,
            // so writing them in a different order from the reader would misassign every later
            // field.
            if (struct.isSetConversationUpdatedEvent()) {
                struct.conversationUpdatedEvent.write(oprot);
            }
            if (struct.isSetFriendsChangedEvent()) {
                struct.friendsChangedEvent.write(oprot);
            }
            if (struct.isSetConversationsUpdatedEvent()) {
                struct.conversationsUpdatedEvent.write(oprot);
            }
            if (struct.isSetUserLikedYourPostEvent()) {
                struct.userLikedYourPostEvent.write(oprot);
            }
            if (struct.isSetUserRepliedToYourPostEvent()) {
                struct.userRepliedToYourPostEvent.write(oprot);
            }
            if (struct.isSetInviteEvent()) {
                struct.inviteEvent.write(oprot);
            }
            if (struct.isSetUserLikedYourPostCommentEvent()) {
                struct.userLikedYourPostCommentEvent.write(oprot);
            }
            if (struct.isSetUserFollowedYouEvent()) {
                struct.userFollowedYouEvent.write(oprot);
            }
            if (struct.isSetUserMentionedYouInPostEvent()) {
                struct.userMentionedYouInPostEvent.write(oprot);
            }
            if (struct.isSetUserMentionedYouInCommentEvent()) {
                struct.userMentionedYouInCommentEvent.write(oprot);
            }
            if (struct.isSetUserRejammedYourPostEvent()) {
                struct.userRejammedYourPostEvent.write(oprot);
            }
            if (struct.isSetUserMentionedYouInUserTopicCommentEvent()) {
                struct.userMentionedYouInUserTopicCommentEvent.write(oprot);
            }
            if (struct.isSetUserMadeYouTopHomieEvent()) {
                struct.userMadeYouTopHomieEvent.write(oprot);
            }
            if (struct.isSetUserLikedYourUserTopicCommentEvent()) {
                struct.userLikedYourUserTopicCommentEvent.write(oprot);
            }
            if (struct.isSetReachedNewLevelEvent()) {
                struct.reachedNewLevelEvent.write(oprot);
            }
            if (struct.isSetCloseToNewLevelEvent()) {
                struct.closeToNewLevelEvent.write(oprot);
            }
            if (struct.isSetShakeEvent()) {
                struct.shakeEvent.write(oprot);
            }
        }

        /**
         * Rebuilds the fields listed in the mask by reading each record in declaration order; like
         * the standard reader it leaves fields with clear bits untouched, and unlike it, it does
         * not call validate.
         */
        @Override
        public void read(TProtocol prot, EventUpdates struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Must use the writer's width of 17; a different width would read the wrong number of
            // mask bytes and shift every following record.
            BitSet incoming = iprot.readBitSet(17);
            // Bit 0 is conversationUpdatedEvent; each set bit below creates a fresh record and
            // reads it in place, matching the order used by write.
            if (incoming.get(0)) {
                struct.conversationUpdatedEvent = new ConversationUpdatedEvent();
                struct.conversationUpdatedEvent.read(iprot);
                struct.setConversationUpdatedEventIsSet(true);
            }
            if (incoming.get(1)) {
                struct.friendsChangedEvent = new FriendsChangedEvent();
                struct.friendsChangedEvent.read(iprot);
                struct.setFriendsChangedEventIsSet(true);
            }
            if (incoming.get(2)) {
                struct.conversationsUpdatedEvent = new ConversationsUpdatedEvent();
                struct.conversationsUpdatedEvent.read(iprot);
                struct.setConversationsUpdatedEventIsSet(true);
            }
            if (incoming.get(3)) {
                struct.userLikedYourPostEvent = new UserLikedYourPostEvent();
                struct.userLikedYourPostEvent.read(iprot);
                struct.setUserLikedYourPostEventIsSet(true);
            }
            if (incoming.get(4)) {
                struct.userRepliedToYourPostEvent = new UserRepliedToYourPostEvent();
                struct.userRepliedToYourPostEvent.read(iprot);
                struct.setUserRepliedToYourPostEventIsSet(true);
            }
            if (incoming.get(5)) {
                struct.inviteEvent = new Invite();
                struct.inviteEvent.read(iprot);
                struct.setInviteEventIsSet(true);
            }
            if (incoming.get(6)) {
                struct.userLikedYourPostCommentEvent = new UserLikedYourPostCommentEvent();
                struct.userLikedYourPostCommentEvent.read(iprot);
                struct.setUserLikedYourPostCommentEventIsSet(true);
            }
            if (incoming.get(7)) {
                struct.userFollowedYouEvent = new UserFollowedYouEvent();
                struct.userFollowedYouEvent.read(iprot);
                struct.setUserFollowedYouEventIsSet(true);
            }
            if (incoming.get(8)) {
                struct.userMentionedYouInPostEvent = new UserMentionedYouInPostEvent();
                struct.userMentionedYouInPostEvent.read(iprot);
                struct.setUserMentionedYouInPostEventIsSet(true);
            }
            if (incoming.get(9)) {
                struct.userMentionedYouInCommentEvent = new UserMentionedYouInCommentEvent();
                struct.userMentionedYouInCommentEvent.read(iprot);
                struct.setUserMentionedYouInCommentEventIsSet(true);
            }
            if (incoming.get(10)) {
                struct.userRejammedYourPostEvent = new UserRejammedYourPostEvent();
                struct.userRejammedYourPostEvent.read(iprot);
                struct.setUserRejammedYourPostEventIsSet(true);
            }
            if (incoming.get(11)) {
                struct.userMentionedYouInUserTopicCommentEvent = new UserMentionedYouInUserTopicCommentEvent();
                struct.userMentionedYouInUserTopicCommentEvent.read(iprot);
                struct.setUserMentionedYouInUserTopicCommentEventIsSet(true);
            }
            if (incoming.get(12)) {
                struct.userMadeYouTopHomieEvent = new UserMadeYouTopHomieEvent();
                struct.userMadeYouTopHomieEvent.read(iprot);
                struct.setUserMadeYouTopHomieEventIsSet(true);
            }
            if (incoming.get(13)) {
                struct.userLikedYourUserTopicCommentEvent = new UserLikedYourUserTopicCommentEvent();
                struct.userLikedYourUserTopicCommentEvent.read(iprot);
                struct.setUserLikedYourUserTopicCommentEventIsSet(true);
            }
            if (incoming.get(14)) {
                struct.reachedNewLevelEvent = new ReachedNewLevelEvent();
                struct.reachedNewLevelEvent.read(iprot);
                struct.setReachedNewLevelEventIsSet(true);
            }
            if (incoming.get(15)) {
                struct.closeToNewLevelEvent = new CloseToNewLevelEvent();
                struct.closeToNewLevelEvent.read(iprot);
                struct.setCloseToNewLevelEventIsSet(true);
            }
            // Bit 16 is shakeEvent, field id 18, the last record in the tuple layout.
            if (incoming.get(16)) {
                struct.shakeEvent = new ShakeEvent();
                struct.shakeEvent.read(iprot);
                struct.setShakeEventIsSet(true);
            }
        }
    }

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        /**
         * Each constant pairs a wire id with the field name that appears in the descriptors and in
         * toString; the declaration order here is also the order used by the tuple mask and by
         * EnumSet iteration.
         */
        CONVERSATION_UPDATED_EVENT((short)1, "conversationUpdatedEvent"),
        FRIENDS_CHANGED_EVENT((short)2, "friendsChangedEvent"),
        CONVERSATIONS_UPDATED_EVENT((short)3, "conversationsUpdatedEvent"),
        USER_LIKED_YOUR_POST_EVENT((short)4, "userLikedYourPostEvent"),
        USER_REPLIED_TO_YOUR_POST_EVENT((short)5, "userRepliedToYourPostEvent"),
        INVITE_EVENT((short)6, "inviteEvent"),
        USER_LIKED_YOUR_POST_COMMENT_EVENT((short)7, "userLikedYourPostCommentEvent"),
        USER_FOLLOWED_YOU_EVENT((short)8, "userFollowedYouEvent"),
        /**
         * Id 10 follows 8; no constant uses id 9.
         */
        USER_MENTIONED_YOU_IN_POST_EVENT((short)10, "userMentionedYouInPostEvent"),
        USER_MENTIONED_YOU_IN_COMMENT_EVENT((short)11, "userMentionedYouInCommentEvent"),
        USER_REJAMMED_YOUR_POST_EVENT((short)12, "userRejammedYourPostEvent"),
        USER_MENTIONED_YOU_IN_USER_TOPIC_COMMENT_EVENT((short)13, "userMentionedYouInUserTopicCommentEvent"),
        USER_MADE_YOU_TOP_HOMIE_EVENT((short)14, "userMadeYouTopHomieEvent"),
        USER_LIKED_YOUR_USER_TOPIC_COMMENT_EVENT((short)15, "userLikedYourUserTopicCommentEvent"),
        REACHED_NEW_LEVEL_EVENT((short)16, "reachedNewLevelEvent"),
        CLOSE_TO_NEW_LEVEL_EVENT((short)17, "closeToNewLevelEvent"),
        SHAKE_EVENT((short)18, "shakeEvent");

        /**
         * Name-to-constant index used by findByName, filled once when the enum class loads.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            // Field names are distinct, so each put adds a new key and the map ends up with
            // seventeen entries.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // A switch over literal ids rather than a lookup table; it must list the same ids as
            // the constants above, or findByThriftId and getThriftFieldId would disagree.
            switch(fieldId) {
                case 1: // CONVERSATION_UPDATED_EVENT
                    return CONVERSATION_UPDATED_EVENT;
                case 2: // FRIENDS_CHANGED_EVENT
                    return FRIENDS_CHANGED_EVENT;
                case 3: // CONVERSATIONS_UPDATED_EVENT
                    return CONVERSATIONS_UPDATED_EVENT;
                case 4: // USER_LIKED_YOUR_POST_EVENT
                    return USER_LIKED_YOUR_POST_EVENT;
                case 5: // USER_REPLIED_TO_YOUR_POST_EVENT
                    return USER_REPLIED_TO_YOUR_POST_EVENT;
                case 6: // INVITE_EVENT
                    return INVITE_EVENT;
                case 7: // USER_LIKED_YOUR_POST_COMMENT_EVENT
                    return USER_LIKED_YOUR_POST_COMMENT_EVENT;
                case 8: // USER_FOLLOWED_YOU_EVENT
                    return USER_FOLLOWED_YOU_EVENT;
                case 10: // USER_MENTIONED_YOU_IN_POST_EVENT
                    return USER_MENTIONED_YOU_IN_POST_EVENT;
                case 11: // USER_MENTIONED_YOU_IN_COMMENT_EVENT
                    return USER_MENTIONED_YOU_IN_COMMENT_EVENT;
                case 12: // USER_REJAMMED_YOUR_POST_EVENT
                    return USER_REJAMMED_YOUR_POST_EVENT;
                case 13: // USER_MENTIONED_YOU_IN_USER_TOPIC_COMMENT_EVENT
                    return USER_MENTIONED_YOU_IN_USER_TOPIC_COMMENT_EVENT;
                case 14: // USER_MADE_YOU_TOP_HOMIE_EVENT
                    return USER_MADE_YOU_TOP_HOMIE_EVENT;
                case 15: // USER_LIKED_YOUR_USER_TOPIC_COMMENT_EVENT
                    return USER_LIKED_YOUR_USER_TOPIC_COMMENT_EVENT;
                case 16: // REACHED_NEW_LEVEL_EVENT
                    return REACHED_NEW_LEVEL_EVENT;
                case 17: // CLOSE_TO_NEW_LEVEL_EVENT
                    return CLOSE_TO_NEW_LEVEL_EVENT;
                case 18: // SHAKE_EVENT
                    return SHAKE_EVENT;
                default:
                    // Ids with no field, such as 0, 9 or 19, return null, which fieldForId passes
                    // through to its caller.
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            // Turns the null from findByThriftId into an IllegalArgumentException naming the id,
            // for example "Field 9 doesn't exist!".
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Matches the exact field name, as in "shakeEvent"; other spellings or case variants
            // return null.
            return byName.get(name);
        }

        /**
         * Wire id of the field, the same number as in its TField descriptor and in the standard
         * reader's case label.
         */
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Enum constructor; runs once per constant when the enum class loads, before the static
         * block that fills byName reads getFieldName.
         */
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

    /**
     * Per-field metadata keyed by _Fields, built in the static block below and exposed read-only.
     */
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    /**
     * Lists all seventeen constants in declaration order; every field of this struct is optional,
     * matching the OPTIONAL requirement recorded for each in metaDataMap.
     */
    private static final _Fields optionals[] = {_Fields.CONVERSATION_UPDATED_EVENT,_Fields.FRIENDS_CHANGED_EVENT,_Fields.CONVERSATIONS_UPDATED_EVENT,_Fields.USER_LIKED_YOUR_POST_EVENT,_Fields.USER_REPLIED_TO_YOUR_POST_EVENT,_Fields.INVITE_EVENT,_Fields.USER_LIKED_YOUR_POST_COMMENT_EVENT,_Fields.USER_FOLLOWED_YOU_EVENT,_Fields.USER_MENTIONED_YOU_IN_POST_EVENT,_Fields.USER_MENTIONED_YOU_IN_COMMENT_EVENT,_Fields.USER_REJAMMED_YOUR_POST_EVENT,_Fields.USER_MENTIONED_YOU_IN_USER_TOPIC_COMMENT_EVENT,_Fields.USER_MADE_YOU_TOP_HOMIE_EVENT,_Fields.USER_LIKED_YOUR_USER_TOPIC_COMMENT_EVENT,_Fields.REACHED_NEW_LEVEL_EVENT,_Fields.CLOSE_TO_NEW_LEVEL_EVENT,_Fields.SHAKE_EVENT};
    static {
        // EnumMap keeps entries in enum declaration order, so iterating metaDataMap visits fields
        // in the same order as the tuple mask.
        Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.CONVERSATION_UPDATED_EVENT, new org.apache.thrift.meta_data.FieldMetaData("conversationUpdatedEvent", org.apache.thrift.TFieldRequirementType.OPTIONAL,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, ConversationUpdatedEvent.class)));
        tmpMap.put(_Fields.FRIENDS_CHANGED_EVENT, new org.apache.thrift.meta_data.FieldMetaData("friendsChangedEvent", org.apache.thrift.TFieldRequirementType.OPTIONAL,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, FriendsChangedEvent.class)));
        tmpMap.put(_Fields.CONVERSATIONS_UPDATED_EVENT, new org.apache.thrift.meta_data.FieldMetaData("conversationsUpdatedEvent", org.apache.thrift.TFieldRequirementType.OPTIONAL,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, ConversationsUpdatedEvent.class)));
        tmpMap.put(_Fields.USER_LIKED_YOUR_POST_EVENT, new org.apache.thrift.meta_data.FieldMetaData("userLikedYourPostEvent", org.apache.thrift.TFieldRequirementType.OPTIONAL,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, UserLikedYourPostEvent.class)));
        tmpMap.put(_Fields.USER_REPLIED_TO_YOUR_POST_EVENT, new org.apache.thrift.meta_data.FieldMetaData("userRepliedToYourPostEvent", org.apache.thrift.TFieldRequirementType.OPTIONAL,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, UserRepliedToYourPostEvent.class)));
        tmpMap.put(_Fields.INVITE_EVENT, new org.apache.thrift.meta_data.FieldMetaData("inviteEvent", org.apache.thrift.TFieldRequirementType.OPTIONAL,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, Invite.class)));
        tmpMap.put(_Fields.USER_LIKED_YOUR_POST_COMMENT_EVENT, new org.apache.thrift.meta_data.FieldMetaData("userLikedYourPostCommentEvent", org.apache.thrift.TFieldRequirementType.OPTIONAL,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, UserLikedYourPostCommentEvent.class)));
        tmpMap.put(_Fields.USER_FOLLOWED_YOU_EVENT, new org.apache.thrift.meta_data.FieldMetaData("userFollowedYouEvent", org.apache.thrift.TFieldRequirementType.OPTIONAL,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, UserFollowedYouEvent.class)));
        tmpMap.put(_Fields.USER_MENTIONED_YOU_IN_POST_EVENT, new org.apache.thrift.meta_data.FieldMetaData("userMentionedYouInPostEvent", org.apache.thrift.TFieldRequirementType.OPTIONAL,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, UserMentionedYouInPostEvent.class)));
        tmpMap.put(_Fields.USER_MENTIONED_YOU_IN_COMMENT_EVENT, new org.apache.thrift.meta_data.FieldMetaData("userMentionedYouInCommentEvent", org.apache.thrift.TFieldRequirementType.OPTIONAL,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, UserMentionedYouInCommentEvent.class)));
        tmpMap.put(_Fields.USER_REJAMMED_YOUR_POST_EVENT, new org.apache.thrift.meta_data.FieldMetaData("userRejammedYourPostEvent", org.apache.thrift.TFieldRequirementType.OPTIONAL,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, UserRejammedYourPostEvent.class)));
        tmpMap.put(_Fields.USER_MENTIONED_YOU_IN_USER_TOPIC_COMMENT_EVENT, new org.apache.thrift.meta_data.FieldMetaData("userMentionedYouInUserTopicCommentEvent", org.apache.thrift.TFieldRequirementType.OPTIONAL,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, UserMentionedYouInUserTopicCommentEvent.class)));
        tmpMap.put(_Fields.USER_MADE_YOU_TOP_HOMIE_EVENT, new org.apache.thrift.meta_data.FieldMetaData("userMadeYouTopHomieEvent", org.apache.thrift.TFieldRequirementType.OPTIONAL,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, UserMadeYouTopHomieEvent.class)));
        tmpMap.put(_Fields.USER_LIKED_YOUR_USER_TOPIC_COMMENT_EVENT, new org.apache.thrift.meta_data.FieldMetaData("userLikedYourUserTopicCommentEvent", org.apache.thrift.TFieldRequirementType.OPTIONAL,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, UserLikedYourUserTopicCommentEvent.class)));
        tmpMap.put(_Fields.REACHED_NEW_LEVEL_EVENT, new org.apache.thrift.meta_data.FieldMetaData("reachedNewLevelEvent", org.apache.thrift.TFieldRequirementType.OPTIONAL,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, ReachedNewLevelEvent.class)));
        tmpMap.put(_Fields.CLOSE_TO_NEW_LEVEL_EVENT, new org.apache.thrift.meta_data.FieldMetaData("closeToNewLevelEvent", org.apache.thrift.TFieldRequirementType.OPTIONAL,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, CloseToNewLevelEvent.class)));
        tmpMap.put(_Fields.SHAKE_EVENT, new org.apache.thrift.meta_data.FieldMetaData("shakeEvent", org.apache.thrift.TFieldRequirementType.OPTIONAL,
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, ShakeEvent.class)));
        // Wrapped as unmodifiable so callers cannot alter the field table through the public
        // metaDataMap reference.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the table in the library's global metadata registry under this class, so
        // generic code can look up this struct's fields by class; this happens when the class is
        // first initialised.
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(EventUpdates.class, metaDataMap);
    }
}
