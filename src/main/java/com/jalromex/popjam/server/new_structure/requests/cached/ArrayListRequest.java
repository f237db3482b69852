/*
 * Wraps a raw ArrayList in a ThriftCall. Its execute passes the list, with the caller's client
 * details and client, to RequestService.executeGetFeedItems and returns that result.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import java.util.ArrayList;

import org.apache.thrift.TException;

final class ArrayListRequest implements ThriftCall {
    /**
     * Holds the caller's list itself, not a copy, so edits made after create show up when execute
     * runs.
     */
    private final ArrayList list;

    private ArrayListRequest(ArrayList list) {
        this.list = list;
    }

    public static ThriftCall create(ArrayList list) {
        return new ArrayListRequest(list);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return RequestService.executeGetFeedItems(list, clientDetails, client);
    }
}
