/*
 * Wraps one feed item id so it can be passed around as a ThriftCall. The call to the server is
 * made only when execute runs with the client and client details supplied by the caller.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

final class FeedItemRequest implements ThriftCall {

    private final FeedItemId mItemId;

    private FeedItemRequest(FeedItemId itemId) {
        this.mItemId = itemId;
    }

    public static ThriftCall create(FeedItemId id) {
        return new FeedItemRequest(id);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        // The id from construction is passed unchanged. The TException declared by RequestService
        // propagates to the caller.
        return RequestService.executeGetFeedItem(mItemId, clientDetails, client);
    }
}
