/*
 * Bundles a feed item id and a post into a ThriftCall. Its execute forwards them, with the client
 * details and client, to RequestService.executePostCollabToFeed and returns its result, with any
 * TException propagating to the caller.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.FeedItemToPost;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Pairs a feed item id with a post for RequestService.executePostCollabToFeed. Both are fixed at
 * creation.
 */
final class FeedItemIdPostRequest implements ThriftCall {
    private final FeedItemId id;
    private final FeedItemToPost post;

    private FeedItemIdPostRequest(FeedItemId id, FeedItemToPost post) {
        this.id = id;
        this.post = post;
    }

    public static ThriftCall create(FeedItemId id, FeedItemToPost post) {
        return new FeedItemIdPostRequest(id, post);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        // Neither field is checked for null here; whatever was passed to create reaches the
        // service as is.
        return RequestService.executePostCollabToFeed(id, post, clientDetails, client);
    }
}
