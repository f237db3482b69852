package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.MessageId;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Keeps a message id and feed item id from construction. Each run forwards them, with the client
 * details passed to execute, to RequestService.executeGetFeedItemComments.
 */
final class MessageFeedItemCall implements ThriftCall {
    private final MessageId messageId;
    private final FeedItemId feedItemId;

    private MessageFeedItemCall(MessageId messageId, FeedItemId feedItemId) {
        this.messageId = messageId;
        this.feedItemId = feedItemId;
    }

    public static ThriftCall of(MessageId messageId, FeedItemId feedItemId) {
        return new MessageFeedItemCall(messageId, feedItemId);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return RequestService.executeGetFeedItemComments(messageId, feedItemId, clientDetails, client);
    }
}
