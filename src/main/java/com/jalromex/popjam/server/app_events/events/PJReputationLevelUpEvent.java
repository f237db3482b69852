/*
 * Alert that carries a user's reputation record. Unlike the other events it defines no string or
 * icon resources, so how it is shown depends on the JCUserReputation it holds.
 */
package com.jalromex.popjam.server.app_events.events;

import com.jalromex.jellychat.AppEventId;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.server.contact_book.JCUserReputation;

public final class PJReputationLevelUpEvent extends PJBaseEvent {

    private static final long serialVersionUID = 20470002212186673L;

    private final JCUserReputation mJcUserReputation;

    public PJReputationLevelUpEvent(final UserId aUserId, final long aDateInMillis, final JCUserReputation aJCUserReputation, final AppEventId aAppEventId) {
        super(aUserId, aDateInMillis, aAppEventId);
        mJcUserReputation = aJCUserReputation;
    }

    /**
     * Returns the instance passed to the constructor, not a copy.
     */
    public JCUserReputation getJcUserReputation() {
        return mJcUserReputation;
    }
}
