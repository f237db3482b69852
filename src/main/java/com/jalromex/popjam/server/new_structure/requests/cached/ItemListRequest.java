/*
 * Wraps a raw List as a ThriftCall. When executed, it passes the list, along with the client
 * details and client, to RequestService.executeGetRelationships and returns its result, letting
 * TException reach the caller.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import java.util.List;

import org.apache.thrift.TException;

final class ItemListRequest implements ThriftCall {
    /**
     * Kept by reference, not copied.
     */
    private final List items;

    private ItemListRequest(List items) {
        this.items = items;
    }

    public static ThriftCall create(List items) {
        return new ItemListRequest(items);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return RequestService.executeGetRelationships(items, clientDetails, client);
    }
}
