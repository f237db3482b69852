/*
 * Request for a single feed post. The item id's value and the response class are passed to
 * CachedRequest, the server reply comes from getFeedItem on the shared Thrift client, and each
 * reply is wrapped in a FeedPost for the UI.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.GetFeedItemResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.cached.CachedRequest;

public class FeedPostRequest extends CachedRequest<FeedPost, GetFeedItemResponse> {
    private final FeedItemId itemId;

    public FeedPostRequest(FeedItemId itemId) {
        super(itemId.getValue(), GetFeedItemResponse.class);
        this.itemId = itemId;
    }

    @Override
    protected ListenableFuture<FeedPost> convertToUi(GetFeedItemResponse response) {
        // The conversion runs synchronously, so the returned future is already complete.
        return Futures.immediateFuture(new FeedPost(response));
    }

    @Override
    protected ListenableFuture<GetFeedItemResponse> fetchFromServer() {
        return JCApp.getThriftClient().getFeedItem(itemId);
    }
}
