package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import java.util.Set;

import org.apache.thrift.TException;

/**
 * Stores the caller's Set by reference, so changes made to it before execute are seen by
 * RequestService.executeFindUsers.
 */
final class SetCall implements ThriftCall {
    private final Set set;

    private SetCall(Set set) {
        this.set = set;
    }

    public static ThriftCall of(Set set) {
        return new SetCall(set);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return RequestService.executeFindUsers(set, clientDetails, client);
    }
}
