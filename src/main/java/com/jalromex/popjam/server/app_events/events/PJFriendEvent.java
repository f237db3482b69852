/*
 * Alert that another user followed the recipient or added them as a top friend; the type picks the
 * string and icon resources.
 */
package com.jalromex.popjam.server.app_events.events;

import com.jalromex.jellychat.AppEventId;
import com.jalromex.jellychat.UserId;
import com.superawesome.popjamapac.R;

public final class PJFriendEvent extends PJBaseEvent {

    private static final long serialVersionUID = 8652379996804805245L;

    // Which string displays to the user
    public enum ALERT_TYPE {
        FOLLOWED_YOU,
        TOP_FRIEND_YOU
    }

    /**
     * Public and final, so callers read the type directly instead of through a getter.
     */
    public final ALERT_TYPE mType;

    public PJFriendEvent(final UserId aUserId, final long aDateInMillis,final AppEventId aEventId, final ALERT_TYPE aType) {
        super(aUserId, aDateInMillis,aEventId);
        mType = aType;
    }

    /**
     * Returns 0 only for a type with no case here; a null type makes the switch throw.
     */
    public int getStringResId() {
        switch (mType) {
            case FOLLOWED_YOU:
                return R.string.followed_you;
            case TOP_FRIEND_YOU:
                return R.string.added_you_as_top_friend;
            default:
                return 0;
        }
    }

    public int getIconResId() {
        switch(mType) {
            case FOLLOWED_YOU: return R.drawable.ico_alrt_followed;
            case TOP_FRIEND_YOU: return R.drawable.ico_alrt_added;
            default: return 0;
        }
    }
}
