/*
 * Alert tied to an hour value, with a fixed shake icon and string whatever it contains.
 */
package com.jalromex.popjam.server.app_events.events;

import com.jalromex.jellychat.AppEventId;
import com.jalromex.jellychat.UserId;
import com.superawesome.popjamapac.R;

public final class PJShakeEvent extends PJBaseEvent {

    private static final long serialVersionUID = -5106997600027538436L;

    private final int mHour;


    public PJShakeEvent(final UserId aUserId, final long aDateInMillis, final int aHour,
                        final int aFollowersToGo, final AppEventId aEventId) {
        super(aUserId, aDateInMillis,aEventId);
        mHour = aHour;
    }

    /**
     * Returns the hour exactly as passed in; no range is enforced here.
     */
    public int getHour() { return mHour; }

    public int getIconResId() { return R.drawable.ico_shakealert; }
    public int getStringResId() { return R.string.shake_event; }
}
