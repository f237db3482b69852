/*
 * Gives one shared ThriftCall with no instance fields that calls
 * RequestService.executeGetBlackList with the client details and client given to execute. It
 * returns that result and rethrows failures in their original type.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

final class NullaryRequest implements ThriftCall {
    /**
     * The sole instance, created during class initialization and returned by every get call.
     */
    private static final NullaryRequest INSTANCE = new NullaryRequest();

    private NullaryRequest() {
    }

    public static ThriftCall get() {
        return INSTANCE;
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
        try {
            return RequestService.executeGetBlackList(clientDetails, client);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions that execute() does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
