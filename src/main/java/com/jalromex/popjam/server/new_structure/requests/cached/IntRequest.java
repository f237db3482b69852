package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Defers a fetch by index; the index is passed through unchanged and is not range-checked here.
 */
final class IntRequest implements ThriftCall {

    private final int mIndex;

    private IntRequest(int index) {
        this.mIndex = index;
    }

    public static ThriftCall create(int index) {
        return new IntRequest(index);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return RequestService.executeUpdateProfileColour(mIndex, clientDetails, client);
    }
}
