/*
 * Holds one stateless ThriftCall that, on execute, calls RequestService.executeGetEmailAddress
 * with the caller's client details and client and returns its answer. Any throwable, checked or
 * not, leaves execute as the same object.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

final class GetEmailAddressCall implements ThriftCall {
    /**
     * Eager singleton; get always hands out this reference.
     */
    private static final GetEmailAddressCall INSTANCE = new GetEmailAddressCall();

    private GetEmailAddressCall() {
    }

    public static ThriftCall get() {
        return INSTANCE;
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
        try {
            // This class keeps no result, so each execute calls the service again.
            return RequestService.executeGetEmailAddress(clientDetails, client);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions that execute() does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
