/*
 * Pairs a user id with a feed lookup in a ThriftCall. Its execute forwards both, plus the client
 * details and client, to RequestService.executeGetUserFeed and returns its result, letting
 * TException propagate.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.FeedLookup;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Has the same shape as VideoFeedLookupRequest but targets a different RequestService method. Keep
 * the two from being swapped.
 */
final class UserFeedLookupRequest implements ThriftCall {
    private final UserId userId;
    /**
     * Held by reference, so the lookup is sent as it stands when execute runs.
     */
    private final FeedLookup lookup;

    private UserFeedLookupRequest(UserId userId, FeedLookup lookup) {
        this.userId = userId;
        this.lookup = lookup;
    }

    public static ThriftCall create(UserId userId, FeedLookup lookup) {
        return new UserFeedLookupRequest(userId, lookup);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        // Both fields are final, so executing this request again sends identical arguments.
        return RequestService.executeGetUserFeed(userId, lookup, clientDetails, client);
    }
}
