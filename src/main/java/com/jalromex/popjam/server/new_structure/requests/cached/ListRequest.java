/*
 * Wraps a raw List as a ThriftCall whose execute hands it, with the client details and client, to
 * RequestService.executeSetHomies and returns its result. Any exception escapes unwrapped, checked
 * ones included.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import java.util.List;

final class ListRequest implements ThriftCall {
    /**
     * This is the caller's list itself, so edits made before execute are what the service
     * receives.
     */
    private final List items;

    private ListRequest(List items) {
        this.items = items;
    }

    public static ThriftCall create(List items) {
        return new ListRequest(items);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
        try {
            return RequestService.executeSetHomies(items, clientDetails, client);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions that execute() does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
