/*
 * Bundles a feed item id and a full message into a ThriftCall. Its execute forwards both, with the
 * client details and client, to RequestService.executePostFeedItemComment and returns its result,
 * letting TException propagate.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.FullMessage;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Pairs a feed item id with a message for RequestService.executePostFeedItemComment. Both are
 * fixed at creation.
 */
final class FeedItemMessageRequest implements ThriftCall {
    private final FeedItemId id;
    /**
     * Stored by reference and not copied, so the message is sent in whatever state it has when
     * execute runs.
     */
    private final FullMessage message;

    private FeedItemMessageRequest(FeedItemId id, FullMessage message) {
        this.id = id;
        this.message = message;
    }

    public static ThriftCall create(FeedItemId id, FullMessage message) {
        return new FeedItemMessageRequest(id, message);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return RequestService.executePostFeedItemComment(id, message, clientDetails, client);
    }
}
