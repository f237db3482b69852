/*
 * Merges server app events into a sorted set of typed events and serves the app's alert list from
 * that set. updateAppEvents makes the batch's timestamps strictly increasing and maps each
 * recognised update to a friend, feed, level-up or shake event. It adds that event to the set,
 * notifies registered listeners, and records the last event id as the next fetch cursor. Readers
 * take copies or counts while holding the set's lock, and the state methods move events from
 * UNSEEN or PUSH_NOTIFIED to SEEN_NOT_CLICKED. The holder is persisted as a whole through Java
 * serialization, except for its transient listener list.
 */
package com.jalromex.popjam.server.app_events;

import android.app.NotificationManager;
import android.content.Context;

import com.jalromex.jellychat.AppEvent;
import com.jalromex.jellychat.AppEventId;
import com.jalromex.jellychat.EventUpdates;
import com.jalromex.popjam.server.app_events.events.PJBaseEvent;
import com.jalromex.popjam.server.app_events.events.PJFeedEvent;
import com.jalromex.popjam.server.app_events.events.PJFriendEvent;
import com.jalromex.popjam.server.app_events.events.PJLevelUpEvent;
import com.jalromex.popjam.server.app_events.events.PJShakeEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Handles storing and persisting user events that have just come in from the server
 */
public class JCServerEventsDataHolder implements Serializable {
    /**
     * Fixed, so files written earlier still deserialize after compatible changes to the class.
     */
    private static final long serialVersionUID = -1873964016182750068L;
    /**
     * Ordered by PJBaseEvent's natural ordering. This set is also the lock taken for every read
     * and write of it in this class.
     */
    private final TreeSet<PJBaseEvent> mUserAppEvents;
    /**
     * Caps how many events getUserAppEvents returns; the set itself is never trimmed.
     */
    private static final int MAX_APP_EVENTS = 200;
    /**
     * Transient, so it is null after deserialization until addUserAlertListener creates it;
     * listeners have to be re-added after a reload.
     */
    private transient List<AppEventListener> mUserAlertListener;
    /**
     * Id of the last element of the most recent batch, sent to the server as the resume point;
     * null means there is no cursor.
     */
    private AppEventId mLastEventId;
    /**
     * Stays -1 until a reached-new-level event is stored.
     */
    private int mLastLevelUpLevel;

    public JCServerEventsDataHolder() {
        mUserAppEvents = new TreeSet<>();
        mLastEventId = null;
        mLastLevelUpLevel = -1;
    }

    /**
     * The list is created lazily, which also covers holders restored from disk. Duplicates are
     * allowed, so a listener added twice is notified twice.
     */
    public final void addUserAlertListener(AppEventListener listener) {
        if (mUserAlertListener == null) {
            mUserAlertListener = new ArrayList<>();
        }
        mUserAlertListener.add(listener);
    }

    /**
     * Removes one occurrence; does nothing before any listener has been added.
     */
    public final void removeUserAlertListener(AppEventListener listener) {
        if (mUserAlertListener != null) {
            mUserAlertListener.remove(listener);
        }
    }

    /**
     * Updates of unrecognised kinds are dropped, but they still advance the timestamp chain and
     * can become the last event id.
     */
    public final void updateAppEvents(List<AppEvent> appEvents) {
        boolean hasChanged = false;
        long timeOfLastEvent = 0;
        for (AppEvent aEvent : appEvents) {
            EventUpdates eventUpdate = aEvent.getEventUpdates();
            // Makes timestamps strictly increasing in list order. For 100, 100, 99, the second
            // becomes 101 and the third is raised one step at a time to 102. A first timestamp of
            // 0 or less becomes 1. The AppEvent objects themselves are modified.
            while (aEvent.getTimestamp() <= timeOfLastEvent) {
                aEvent.setTimestamp(aEvent.getTimestamp() + 1);
            }
            timeOfLastEvent = aEvent.getTimestamp();

            if (isFriendEvent(eventUpdate)) {
                PJBaseEvent pjBaseEvent = getFriendEvent(aEvent, eventUpdate);
                synchronized (mUserAppEvents) {
                    mUserAppEvents.add(pjBaseEvent);
                }
                hasChanged = true;
            } else if (isFeedEvent(eventUpdate)) {
                PJBaseEvent pjBaseEvent = getFeedEvent(aEvent, eventUpdate);
                synchronized (mUserAppEvents) {
                    mUserAppEvents.add(pjBaseEvent);
                }
                hasChanged = true;
            } else if (isLevelUpEvent(eventUpdate)) {
                PJBaseEvent pjBaseEvent = getLevelUpEvent(aEvent, eventUpdate);
                synchronized (mUserAppEvents) {
                    // A level-up event with the same level and the same isLevelUp flag as a stored
                    // one is not added, and the last level is then left alone. hasChanged is still
                    // set, so listeners are notified anyway.
                    if (!appEventsAlreadyIncludesThisEvent(pjBaseEvent)) {
                        mUserAppEvents.add(pjBaseEvent);
                        // Only a reached-level event updates mLastLevelUpLevel; a nearly-level-up
                        // event leaves it unchanged.
                        if (((PJLevelUpEvent) pjBaseEvent).isLevelUp()) {
                            mLastLevelUpLevel = ((PJLevelUpEvent) pjBaseEvent).getLevel();
                        }
                    }
                }
                hasChanged = true;
            }
            else if (isShakeEvent(eventUpdate)) {
                PJBaseEvent pjBaseEvent = getShakeEvent(aEvent, eventUpdate);
                synchronized (mUserAppEvents) {
                    mUserAppEvents.add(pjBaseEvent);
                }
                hasChanged = true;
            }
        }
        // Notify listeners if the user events were changed
        if (hasChanged) {
            if (mUserAlertListener != null) {
                for (AppEventListener listen : mUserAlertListener) {
                    listen.onEventsChanged();
                }
            }
        }

        // The cursor becomes the id of the list's last element, not of the event with the newest
        // timestamp; an empty list clears it to null.
        if (appEvents != null && appEvents.size() > 0) {
            mLastEventId = appEvents.get(appEvents.size() - 1).getEventId();
        } else {
            mLastEventId = null;
        }
    }

    /**
     * A linear scan, called while the set's lock is held; only level-up events are compared, by
     * level and by isLevelUp.
     */
    private boolean appEventsAlreadyIncludesThisEvent(PJBaseEvent pjBaseEvent) {
        for (PJBaseEvent curEvent : mUserAppEvents) {
            if (pjBaseEvent instanceof PJLevelUpEvent &&
                    curEvent instanceof PJLevelUpEvent) {
                if (((PJLevelUpEvent) pjBaseEvent).getLevel() ==
                        ((PJLevelUpEvent) curEvent).getLevel()
                        && ((PJLevelUpEvent) pjBaseEvent).isLevelUp() ==
                        ((PJLevelUpEvent) curEvent).isLevelUp()) {
                    return true;
                }
            }
        }

        return false;
    }

    private boolean isFriendEvent(EventUpdates eventUpdates) {
        if (eventUpdates.isSetUserFollowedYouEvent()) {
            return true;
        }
        if (eventUpdates.isSetUserMadeYouTopHomieEvent()) {
            return true;
        }
        return false;
    }

    /**
     * Checks run in the same order as in isFriendEvent, so if both kinds are set the followed-you
     * event wins; returns null only when neither is set.
     */
    private PJFriendEvent getFriendEvent(AppEvent aEvent, EventUpdates eventUpdates) {
        if (eventUpdates.isSetUserFollowedYouEvent()) {
            return new PJFriendEvent(eventUpdates.getUserFollowedYouEvent().getUser(), aEvent.getTimestamp(),
                    aEvent.getEventId(), PJFriendEvent.ALERT_TYPE.FOLLOWED_YOU);
        }
        if (eventUpdates.isSetUserMadeYouTopHomieEvent()) {
            return new PJFriendEvent(eventUpdates.getUserMadeYouTopHomieEvent().getMentioningUser(), aEvent.getTimestamp(),
                    aEvent.getEventId(), PJFriendEvent.ALERT_TYPE.TOP_FRIEND_YOU);
        }
        return null;
    }

    private boolean isLevelUpEvent(EventUpdates eventUpdates) {
        if (eventUpdates.isSetReachedNewLevelEvent()) {
            return true;
        }
        if (eventUpdates.isSetCloseToNewLevelEvent()) {
            return true;
        }
        return false;
    }

    /**
     * A reached level carries 0 followers, and a nearly-level-up carries the server's follower
     * count. If both are set, the reached-level event wins.
     */
    private PJLevelUpEvent getLevelUpEvent(AppEvent aEvent, EventUpdates eventUpdates) {
        if (eventUpdates.isSetReachedNewLevelEvent()) {
            return new PJLevelUpEvent(null, aEvent.getTimestamp(), eventUpdates.getReachedNewLevelEvent().getLevel(),
                    0,
                    aEvent.getEventId(), PJLevelUpEvent.ALERT_TYPE.LEVEL_UP);
        }

        if (eventUpdates.isSetCloseToNewLevelEvent()) {
            return new PJLevelUpEvent(null, aEvent.getTimestamp(), eventUpdates.getCloseToNewLevelEvent().getLevel(),
                    eventUpdates.getCloseToNewLevelEvent().getFollowers(), aEvent.getEventId(), PJLevelUpEvent.ALERT_TYPE.NEARLY_LEVEL_UP);
        }
        return null;
    }

    private boolean isShakeEvent(EventUpdates eventUpdates) {
        if (eventUpdates.isSetShakeEvent()) {
            return true;
        }

        return false;
    }

    private PJShakeEvent getShakeEvent(AppEvent aEvent, EventUpdates eventUpdates) {
        if (eventUpdates.isSetShakeEvent()) {
            return new PJShakeEvent(eventUpdates.getShakeEvent().getUser(), aEvent.getTimestamp(),
                    eventUpdates.getShakeEvent().getHour(), eventUpdates.getShakeEvent().getMinute(), aEvent.getEventId());
        }
        return null;
    }

    private boolean isFeedEvent(EventUpdates eventUpdates) {
        if (eventUpdates.isSetUserLikedYourPostCommentEvent()) {
            return true;
        }
        if (eventUpdates.isSetUserLikedYourPostEvent()) {
            return true;
        }
        if (eventUpdates.isSetUserMentionedYouInCommentEvent()) {
            return true;
        }
        if (eventUpdates.isSetUserMentionedYouInPostEvent()) {
            return true;
        }
        if (eventUpdates.isSetUserRepliedToYourPostEvent()) {
            return true;
        }
        if (eventUpdates.isSetUserRejammedYourPostEvent()) {
            return true;
        }
        return false;
    }

    /**
     * Unlike the other builders, each matching check overwrites the previous result, so the last
     * match in this order wins; for example, liked-post plus replied-to-post yields
     * REPLIED_TO_YOUR_POST.
     */
    private PJFeedEvent getFeedEvent(AppEvent aEvent, EventUpdates eventUpdates) {
        PJFeedEvent theEvent = null;
        if (eventUpdates.isSetUserLikedYourPostCommentEvent()) {
            theEvent = new PJFeedEvent(eventUpdates.getUserLikedYourPostCommentEvent().getUser(), aEvent.getTimestamp(),
                    eventUpdates.getUserLikedYourPostCommentEvent().getFeedItemId(), aEvent.getEventId(),
                    PJFeedEvent.ALERT_TYPE.LIKED_YOUR_COMMENT);
        }

        if (eventUpdates.isSetUserLikedYourPostEvent()) {
            theEvent = new PJFeedEvent(eventUpdates.getUserLikedYourPostEvent().getUser(), aEvent.getTimestamp(),
                    eventUpdates.getUserLikedYourPostEvent().getFeedItem(), aEvent.getEventId(), PJFeedEvent.ALERT_TYPE.LIKED_YOUR_POST);
        }

        if (eventUpdates.isSetUserMentionedYouInCommentEvent()) {
            theEvent = new PJFeedEvent(eventUpdates.getUserMentionedYouInCommentEvent().getMentioningUser(), aEvent.getTimestamp(),
                    eventUpdates.getUserMentionedYouInCommentEvent().getFeedItemId(), aEvent.getEventId(),
                    PJFeedEvent.ALERT_TYPE.MENTIONED_YOU_IN_COMMENT);
        }
        if (eventUpdates.isSetUserMentionedYouInPostEvent()) {
            theEvent = new PJFeedEvent(eventUpdates.getUserMentionedYouInPostEvent().getMentioningUser(), aEvent.getTimestamp(),
                    eventUpdates.getUserMentionedYouInPostEvent().getFeedItemId(), aEvent.getEventId(),
                    PJFeedEvent.ALERT_TYPE.MENTIONED_YOU_IN_POST);
        }
        if (eventUpdates.isSetUserRepliedToYourPostEvent()) {
            theEvent = new PJFeedEvent(eventUpdates.getUserRepliedToYourPostEvent().getUser(), aEvent.getTimestamp(),
                    eventUpdates.getUserRepliedToYourPostEvent().getFeedItem(), aEvent.getEventId(),
                    PJFeedEvent.ALERT_TYPE.REPLIED_TO_YOUR_POST);
        }
        if (eventUpdates.isSetUserRejammedYourPostEvent()) {
            theEvent = new PJFeedEvent(eventUpdates.getUserRejammedYourPostEvent().getUser(), aEvent.getTimestamp(),
                    eventUpdates.getUserRejammedYourPostEvent().getFeedItem(), aEvent.getEventId(),
                    PJFeedEvent.ALERT_TYPE.REJAMMED_YOUR_POST);
        }
        return theEvent;
    }

    /**
     * Copies the set under the lock so callers can iterate without holding it. Past 200 events
     * only the first 200 in set order are returned; with 250 stored, elements 0 to 199 come back.
     */
    public final List<PJBaseEvent> getUserAppEvents() {
        List<PJBaseEvent> subSet;
        synchronized (mUserAppEvents) {
            subSet = new ArrayList<>(mUserAppEvents);
        }
        if (subSet.size() > MAX_APP_EVENTS) {
            //get top events
            subSet = subSet.subList(0, MAX_APP_EVENTS);
        }
        return subSet;
    }

    /**
     * Returns the time of the first event in set order, or 0 when the set is empty.
     */
    public final long getLatestUserEventTime() {
        synchronized (mUserAppEvents) {
            if (mUserAppEvents.size() > 0) {
                return mUserAppEvents.first().getDate().getTime();
            }
        }

        return 0;
    }

    /**
     * Finds the first event whose time equals the given value exactly and returns the events
     * ordered before it, not including it. With no exact match it falls back to getUserAppEvents
     * and its 200 cap; the headSet path has no cap.
     */
    public final List<PJBaseEvent> getUserAppEventsSince(long time) {
        synchronized (mUserAppEvents) {
            for (PJBaseEvent item : mUserAppEvents) {
                if (item.getDate().getTime() == time) {
                    return new ArrayList<>(mUserAppEvents.headSet(item));
                }
            }
        }
        return getUserAppEvents();
    }

    public final AppEventId getLastEventID() {
        return mLastEventId;
    }

    /**
     * PUSH_NOTIFIED events count as well, so events pushed in the background stay counted until
     * markAllNotificationsAsSeen runs.
     */
    public final int getUnseenNotificationsCount() {
        int count = 0;
        synchronized (mUserAppEvents) {
            for (PJBaseEvent aMUserAppEvent : mUserAppEvents) {
                if (aMUserAppEvent.getState() == PJBaseEvent.State.UNSEEN
                        || aMUserAppEvent.getState() == PJBaseEvent.State.PUSH_NOTIFIED) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * With a null context only the states change. With a context, each affected event cancels its
     * own push notification and then all of the app's notifications are cancelled. Events in other
     * states are left alone.
     */
    public final void markAllNotificationsAsSeen(Context context) {
        synchronized (mUserAppEvents) {
            for (PJBaseEvent aMUserAppEvent : mUserAppEvents) {
                if (aMUserAppEvent.getState() == PJBaseEvent.State.UNSEEN
                        || aMUserAppEvent.getState() == PJBaseEvent.State.PUSH_NOTIFIED) {
                    aMUserAppEvent.setState(PJBaseEvent.State.SEEN_NOT_CLICKED);
                    if (context != null) {
                        aMUserAppEvent.cancelPushNotification(context);
                    }
                }
            }
        }
        if (context != null) {
            final NotificationManager mNotificationManager =
                    (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.cancelAll();
        }
    }

    /**
     * Level of the last stored reached-new-level event, or -1 if there is none.
     */
    public final int getMostRecentLevelUpLevel() {
        return mLastLevelUpLevel;
    }
}
