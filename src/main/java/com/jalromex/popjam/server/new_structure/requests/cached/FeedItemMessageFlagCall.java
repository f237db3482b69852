package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.MessageId;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Keeps a feed item id, a message id and a flag from construction. They go in that order to
 * RequestService.executeToggleFeedItemCommentLiked, along with the client details passed to
 * execute.
 */
final class FeedItemMessageFlagCall implements ThriftCall {
    private final FeedItemId feedItemId;
    private final MessageId messageId;
    private final boolean flag;

    private FeedItemMessageFlagCall(FeedItemId feedItemId, MessageId messageId, boolean flag) {
        this.feedItemId = feedItemId;
        this.messageId = messageId;
        this.flag = flag;
    }

    public static ThriftCall of(FeedItemId feedItemId, MessageId messageId, boolean flag) {
        return new FeedItemMessageFlagCall(feedItemId, messageId, flag);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return RequestService.executeToggleFeedItemCommentLiked(feedItemId, messageId, flag, clientDetails, client);
    }
}
