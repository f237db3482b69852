/*
 * A stateless ThriftCall that is shared as a single instance, because the request carries no
 * arguments of its own. Each execute passes only the client details and client to
 * RequestService.executeGetUserLevels.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

final class NoArgThriftCall implements ThriftCall {
    private static final ThriftCall INSTANCE = new NoArgThriftCall();

    private NoArgThriftCall() {
    }

    public static ThriftCall getInstance() {
        return INSTANCE;
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return RequestService.executeGetUserLevels(clientDetails, client);
    }
}
