/*
 * Feed for one tag. The name passed to Feed is "tagFeed" followed by the tag, so the tag "music"
 * gives "tagFeedmusic", and each lookup asks the server for that tag's feed wrapped in a
 * PopjamTag.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.FeedLookup;
import com.jalromex.jellychat.GetFeedResponse;
import com.jalromex.jellychat.PopjamTag;
import com.jalromex.popjam.JCApp;

public class TagFeed extends Feed {

    private final String tag;

    public TagFeed(final Context context, final String tag) {
        super(context, false, "tagFeed" + tag);
        this.tag = tag;
    }

    @Override
    protected ListenableFuture<GetFeedResponse> requestFeed(FeedLookup feedLookup) {
        return JCApp.getThriftClient().getPopjamTagFeed(new PopjamTag(tag), feedLookup);
    }
}
