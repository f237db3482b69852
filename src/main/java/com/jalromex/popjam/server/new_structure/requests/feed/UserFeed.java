/*
 * Feed of one user's posts, fetched from the server by that user's id on every lookup. Building it
 * for anyone other than the current user also records a feed-viewed event.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.FeedLookup;
import com.jalromex.jellychat.GetFeedResponse;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;

public class UserFeed extends Feed {

    private final UserId userId;

    public UserFeed(final Context context, UserId userId) {
        // The flag passed to Feed is true only for the current user's own feed. The name ends with
        // the id value, so an id value of 42 gives friendProfileNewsFeed42.
        super(context, userId.equals(CurrentUser.get().getUserId()), "friendProfileNewsFeed" + userId.getValue());
        this.userId = userId;
        // Only other users' feeds are reported as viewed
        if (!userId.equals(CurrentUser.get().getUserId())){
            Eventing.INSTANCE.feedViewed(userId.getValue());
        }
    }

    @Override
    protected ListenableFuture<GetFeedResponse> requestFeed(FeedLookup feedLookup) {
        return JCApp.getThriftClient().getUserFeed(this.userId, feedLookup);
    }
}
