/*
 * Alert about activity on a feed post, such as a like, a mention, a reply or a rejam. It keeps
 * only the feed item id and the alert type. The post itself is fetched on demand, and the type
 * selects the string and icon resources used to show the alert.
 */
package com.jalromex.popjam.server.app_events.events;

import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.AppEventId;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.feed.FeedPostRequest;
import com.superawesome.popjamapac.R;

public class PJFeedEvent extends PJBaseEvent {

    private static final long serialVersionUID = -152388493183388027L;

    /**
     * Each constant needs a case in both getStringResId and getIconResId, or it falls through to
     * resource 0.
     */
    public enum ALERT_TYPE {
        LIKED_YOUR_COMMENT,
        LIKED_YOUR_POST,
        MENTIONED_YOU_IN_COMMENT,
        MENTIONED_YOU_IN_POST,
        REPLIED_TO_YOUR_POST,
        REJAMMED_YOUR_POST,
    }

    private final FeedItemId mFeedItemId;
    private final ALERT_TYPE mType;

    public PJFeedEvent(final UserId aUserId, final long aDateInMillis, final FeedItemId aFeedItemId,
            final AppEventId aEventId, final ALERT_TYPE aType) {
        super(aUserId, aDateInMillis, aEventId);
        mFeedItemId = aFeedItemId;
        mType = aType;
    }

    /**
     * Creates a new FeedPostRequest for the stored id on every call and returns the result of its
     * fetch.
     */
    public final ListenableFuture<FeedPost> getFeedItem() {
        return new FeedPostRequest(mFeedItemId).fetch();
    }

    protected FeedItemId getFeedItemId() {
        return mFeedItemId;
    }

    public ALERT_TYPE getType(){
        return mType;
    }

    /**
     * Returns 0 only for a type with no case here; a null type makes the switch throw
     * NullPointerException.
     */
    public int getStringResId() {
        switch (mType) {
            case LIKED_YOUR_COMMENT:
                return R.string.your_comment;
            case LIKED_YOUR_POST:
                return R.string.your_post;
            case MENTIONED_YOU_IN_COMMENT:
                return R.string.mentioned_you_in_comment;
            case MENTIONED_YOU_IN_POST:
                return R.string.mentioned_you_in_post;
            case REPLIED_TO_YOUR_POST:
                return R.string.commented_on_your_post;
            case REJAMMED_YOUR_POST:
                return R.string.rejammed_your_post;
            default:
                return 0;
        }
    }

    /**
     * Both like types share the heart icon and both mention types share the mention icon, so the
     * icon alone does not tell a post from a comment.
     */
    public int getIconResId() {
        switch(mType){
            case LIKED_YOUR_COMMENT: return R.drawable.ico_alrt_heart;
            case LIKED_YOUR_POST: return R.drawable.ico_alrt_heart;
            case MENTIONED_YOU_IN_COMMENT: return R.drawable.ico_alrt_mention;
            case MENTIONED_YOU_IN_POST: return R.drawable.ico_alrt_mention;
            case REPLIED_TO_YOUR_POST: return R.drawable.ico_alrt_comment;
            case REJAMMED_YOUR_POST: return R.drawable.ico_rejam;
            default: return 0;
        }
    }
}
