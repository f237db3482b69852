/*
 * Base for in-app alert events: each holds the acting user's id, a timestamp, a mutable
 * seen/clicked state and an event id. The event id does two jobs: its hash code is the Android
 * notification id that cancelPushNotification clears, and it is the only thing equals compares.
 * compareTo orders events newest first by date. Subclasses add their own payload and display
 * resources.
 */
package com.jalromex.popjam.server.app_events.events;

import android.app.NotificationManager;
import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.AppEventId;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.contact_book.JCUserCache;

import java.io.Serializable;
import java.util.Date;

public abstract class PJBaseEvent implements Serializable, Comparable<PJBaseEvent> {

    /**
     * The constructor always starts an event at UNSEEN; only setState changes it, and no order
     * between the values is enforced.
     */
    public enum State {
        UNSEEN,
        PUSH_NOTIFIED,
        SEEN_NOT_CLICKED,
        CLICKED
    }

    private static final long serialVersionUID = 6872153965990917956L;

    private final UserId mUserId;
    private final Date mDate;
    private State mState;
    protected AppEventId mEventId;

    protected PJBaseEvent(final UserId aUserId, final long aDateInMillis, final AppEventId aEventId) {
        mUserId = aUserId;
        mState = State.UNSEEN;
        mDate = new Date(aDateInMillis);
        mEventId = aEventId;
    }

    /**
     * Returns null rather than a future when no user id was given, so callers must check before
     * attaching callbacks; otherwise the user comes from JCUserCache.
     */
    public final ListenableFuture<JCUser> getUser() {
        if(mUserId == null) {
            return null;
        }
        return JCUserCache.fetchUser(mUserId);
    }

    public final State getState() {
        return mState;
    }

    public final void setState(final State aState) {
        mState = aState;
    }

    public final Date getDate() {
        return mDate;
    }

    public final UserId getUserId() {
        return mUserId;
    }

    public void cancelPushNotification(final Context aContext) {
        NotificationManager notificationManager =
                (NotificationManager) aContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels whatever notification was posted under this id, so the code that posts it must
        // use the same hash code for the two to match.
        notificationManager.cancel(mEventId.hashCode());
    }

    @Override
    public boolean equals(Object s) {
        if (this == s) {
            return true;
        }

        if (!(s instanceof PJBaseEvent)) {
            return false;
        }

        // Two events are equal when their event ids hash alike, whatever their subclass, user or
        // date.
        return mEventId.hashCode() == ((PJBaseEvent) s).mEventId.hashCode();
    }

    @Override
    public int compareTo(PJBaseEvent aAnotherEvent) {
        // The operands are reversed so newer events sort first: with this at 2000 ms and the other
        // at 1000 ms, 1000 is compared to 2000 and the result is negative.
        return aAnotherEvent.getDate().compareTo(getDate());
    }
}
