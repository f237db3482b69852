/*
 * Concrete Feed that fetches pages through the thrift client's featured-feed call, never merges
 * pending posts, and uses the name whose old cached data the base constructor removes.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.FeedLookup;
import com.jalromex.jellychat.GetFeedResponse;
import com.jalromex.popjam.JCApp;

public class FeaturedFeed extends Feed {

    public FeaturedFeed(final Context context) {
        super(context, false, "featuredFeed");
    }

    @Override
    protected ListenableFuture<GetFeedResponse> requestFeed(FeedLookup lookup) {
        return JCApp.getThriftClient().getFeaturedFeed(lookup);
    }
}
