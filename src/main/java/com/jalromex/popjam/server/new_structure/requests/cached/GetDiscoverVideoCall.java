/*
 * Exposes a single stateless ThriftCall whose execute calls RequestService.executeGetDiscoverVideo
 * with the given client details and client. It returns that result and lets any exception pass
 * through unwrapped.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

final class GetDiscoverVideoCall implements ThriftCall {
    /**
     * Built eagerly when the class loads. Because the class has no instance fields, sharing this
     * object between callers carries no per-call state.
     */
    private static final GetDiscoverVideoCall INSTANCE = new GetDiscoverVideoCall();

    private GetDiscoverVideoCall() {
    }

    public static ThriftCall get() {
        return INSTANCE;
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
        try {
            return RequestService.executeGetDiscoverVideo(clientDetails, client);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions that execute() does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
