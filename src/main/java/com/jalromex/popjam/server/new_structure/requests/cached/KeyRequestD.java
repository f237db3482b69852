package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

/**
 * Carries one key to RequestService.keyRequestD.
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
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
        // Only unchecked exceptions can escape, because there is no try/catch.
        return RequestService.keyRequestD(key, clientDetails, client);
    }
}
