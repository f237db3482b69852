package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Sends a key and tag, both fixed at creation, to RequestService.executeForgotPassword.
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
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return RequestService.executeForgotPassword(key, tag, clientDetails, client);
    }
}
