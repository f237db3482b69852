package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

/**
 * Sends a key and tag, both fixed at creation, to RequestService.keyTagRequest.
 */
final class KeyTagRequest implements ThriftCall {
    private final String key;
    private final String tag;

    private KeyTagRequest(String key, String tag) {
        this.key = key;
        this.tag = tag;
    }

    public static ThriftCall create(String key, String tag) {
        return new KeyTagRequest(key, tag);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
        // Only unchecked exceptions can escape this call.
        return RequestService.keyTagRequest(key, tag, clientDetails, client);
    }
}
