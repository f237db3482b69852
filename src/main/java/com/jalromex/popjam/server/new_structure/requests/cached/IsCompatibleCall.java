/*
 * Delays a RequestService.executeIsCompatible call for a string key until execute supplies client
 * details and a client. The service's result is returned as is, and any exception it throws
 * propagates unwrapped.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

/**
 * Carries one string key, fixed at creation, to RequestService.executeIsCompatible.
 */
final class IsCompatibleCall implements ThriftCall {
    /**
     * Not checked for null or empty; it is passed straight through.
     */
    private final String key;

    private IsCompatibleCall(String key) {
        this.key = key;
    }

    public static ThriftCall create(String key) {
        return new IsCompatibleCall(key);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
        try {
            return RequestService.executeIsCompatible(key, clientDetails, client);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions that execute() does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
