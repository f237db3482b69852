package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Carries one key to RequestService.executeGetPopjamTag.
 */
final class KeyRequestD implements ThriftCall {
    private final String key;

    private KeyRequestD(String key) {
        this.key = key;
    }

    public static ThriftCall create(String key) {
        return new KeyRequestD(key);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return RequestService.executeGetPopjamTag(key, clientDetails, client);
    }
}
