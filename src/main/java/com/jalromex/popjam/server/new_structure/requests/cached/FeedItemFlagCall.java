package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Keeps a feed item id and a flag from construction. Both go to
 * RequestService.executeToggleFeedItemLiked with the client details passed to each execute.
 */
final class FeedItemFlagCall implements ThriftCall {
    private final FeedItemId feedItemId;
    private final boolean flag;

    private FeedItemFlagCall(FeedItemId feedItemId, boolean flag) {
        this.feedItemId = feedItemId;
        this.flag = flag;
    }

    public static ThriftCall of(FeedItemId feedItemId, boolean flag) {
        return new FeedItemFlagCall(feedItemId, flag);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return RequestService.executeToggleFeedItemLiked(feedItemId, flag, clientDetails, client);
    }
}
