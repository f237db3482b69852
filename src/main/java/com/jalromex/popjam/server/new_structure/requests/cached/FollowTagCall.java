/*
 * Defers a follow-tag request. create fixes the key, and execute forwards it with the given client
 * details and client to the static RequestService.executeFollowTag. It returns that method's
 * result and lets any TException escape.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Carries one key to RequestService.executeFollowTag.
 */
final class FollowTagCall implements ThriftCall {
    private final String key;

    private FollowTagCall(String key) {
        this.key = key;
    }

    public static ThriftCall create(String key) {
        return new FollowTagCall(key);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return RequestService.executeFollowTag(key, clientDetails, client);
    }
}
