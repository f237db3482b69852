/*
 * Bundles a post and its posting options into a ThriftCall. Its execute passes both, plus the
 * client details and client, to RequestService.executePostCreation and returns whatever that
 * returns, leaving TException to the caller.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.FeedItemPostingOptions;
import com.jalromex.jellychat.FeedItemToPost;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Sends a post with its posting options to RequestService.executePostCreation. Both are fixed at
 * creation.
 */
final class FeedItemPostRequest implements ThriftCall {
    private final FeedItemToPost post;
    /**
     * Held by reference, like post; neither is validated or copied here, so null or later-mutated
     * values reach the service unchanged.
     */
    private final FeedItemPostingOptions options;

    private FeedItemPostRequest(FeedItemToPost post, FeedItemPostingOptions options) {
        this.post = post;
        this.options = options;
    }

    public static ThriftCall create(FeedItemToPost post, FeedItemPostingOptions options) {
        return new FeedItemPostRequest(post, options);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return RequestService.executePostCreation(post, options, clientDetails, client);
    }
}
