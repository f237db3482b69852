/*
 * Wraps a raw Map as a ThriftCall. Its execute passes the map, with the client details and client,
 * to RequestService.executeUpdateBadgesAchieved and returns its result, letting TException
 * propagate.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import java.util.Map;

import org.apache.thrift.TException;

final class MapRequest implements ThriftCall {
    /**
     * Stored by reference, so later changes to the map show up when execute runs.
     */
    private final Map values;

    private MapRequest(Map values) {
        this.values = values;
    }

    public static ThriftCall create(Map values) {
        return new MapRequest(values);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return RequestService.executeUpdateBadgesAchieved(values, clientDetails, client);
    }
}
