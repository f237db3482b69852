package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Keeps a feed item id and text from construction. Both go to RequestService.executeReportFeedItem
 * with the client details passed to each execute.
 */
final class FeedItemStringCall implements ThriftCall {
    private final FeedItemId feedItemId;
    private final String text;

    private FeedItemStringCall(FeedItemId feedItemId, String text) {
        this.feedItemId = feedItemId;
        this.text = text;
    }

    public static ThriftCall of(FeedItemId feedItemId, String text) {
        return new FeedItemStringCall(feedItemId, text);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return RequestService.executeReportFeedItem(feedItemId, text, clientDetails, client);
    }
}
