/*
 * Holds a single int, and on execute hands it with the caller's client details and client to
 * RequestService.executeUpdateProfileColour. It returns whatever that call returns. Any TException
 * from the call reaches the caller unchanged.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Defers a fetch by profileColour; the profileColour is passed through unchanged and is not range-checked here.
 */
final class IntRequest implements ThriftCall {

    private final int mProfileColour;

    private IntRequest(int profileColour) {
        this.mProfileColour = profileColour;
    }

    /**
     * The value can be any int, including zero or negative.
     */
    public static ThriftCall create(int profileColour) {
        return new IntRequest(profileColour);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return RequestService.executeUpdateProfileColour(mProfileColour, clientDetails, client);
    }
}
