/*
 * Packages a token and an email into a ThriftCall. Its execute forwards them, token first, with
 * the client details and client to RequestService.executeForgotPassword and returns its result,
 * leaving TException to the caller.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Sends a token and email, both fixed at creation, to RequestService.executeForgotPassword.
 */
final class KeyTagRequest implements ThriftCall {
    private final String token;
    private final String email;

    private KeyTagRequest(String token, String email) {
        this.token = token;
        this.email = email;
    }

    public static ThriftCall create(String token, String email) {
        return new KeyTagRequest(token, email);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        // Swapping token and email here would still compile, since both are strings.
        return RequestService.executeForgotPassword(token, email, clientDetails, client);
    }
}
