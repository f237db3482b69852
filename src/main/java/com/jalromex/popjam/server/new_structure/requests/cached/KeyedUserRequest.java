package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Pairs a key with a user id for RequestService.executeGetBadgeGroup. Both are fixed at creation.
 */
final class KeyedUserRequest implements ThriftCall {
    private final String key;
    private final UserId userId;

    private KeyedUserRequest(String key, UserId userId) {
        this.key = key;
        this.userId = userId;
    }

    public static ThriftCall create(String key, UserId userId) {
        return new KeyedUserRequest(key, userId);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return RequestService.executeGetBadgeGroup(key, userId, clientDetails, client);
    }
}
