/*
 * Wraps one SpecialUser in a ThriftCall. Its execute forwards it, with the client details and
 * client, to RequestService.executeGetSpecialUser, returns its result and leaves TException to the
 * caller.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.SpecialUser;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Sends the SpecialUser given at creation to RequestService.executeGetSpecialUser.
 */
final class SpecialUserRequest implements ThriftCall {
    /**
     * Held by reference and not copied, so changes made to the object before execute are visible.
     */
    private final SpecialUser user;

    private SpecialUserRequest(SpecialUser user) {
        this.user = user;
    }

    public static ThriftCall create(SpecialUser user) {
        return new SpecialUserRequest(user);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return RequestService.executeGetSpecialUser(user, clientDetails, client);
    }
}
