/*
 * Packages a badge group name and a user id into a ThriftCall. Its execute sends both, with the
 * client details and client, to RequestService.executeGetBadgeGroup and returns its result,
 * propagating TException.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Pairs a badgeGroup with a user id for RequestService.executeGetBadgeGroup. Both are fixed at creation.
 */
final class KeyedUserRequest implements ThriftCall {
    /**
     * A plain string passed through unchecked; neither field is validated here.
     */
    private final String badgeGroup;
    private final UserId userId;

    private KeyedUserRequest(String badgeGroup, UserId userId) {
        this.badgeGroup = badgeGroup;
        this.userId = userId;
    }

    public static ThriftCall create(String badgeGroup, UserId userId) {
        return new KeyedUserRequest(badgeGroup, userId);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        // The same request object can be executed repeatedly, because its fields never change.
        return RequestService.executeGetBadgeGroup(badgeGroup, userId, clientDetails, client);
    }
}
