/*
 * Video feed for a user whose id arrives as a string and is wrapped in a new UserId on every
 * request. The name passed to Feed is always "videosFeed", so unlike UserFeed and TagFeed it does
 * not vary with the user.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.FeedLookup;
import com.jalromex.jellychat.GetFeedResponse;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.JCApp;

public class VideoFeed extends Feed {

    private String userId;

    public VideoFeed(final Context context, final String userId) {
        super(context, true, "videosFeed");
        this.userId = userId;
    }

    @Override
    protected ListenableFuture<GetFeedResponse> requestFeed(FeedLookup feedLookup) {
        return JCApp.getThriftClient().getVideoFeed(new UserId(userId), feedLookup);
    }
}
