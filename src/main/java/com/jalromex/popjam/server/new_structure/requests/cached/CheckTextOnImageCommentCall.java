/*
 * Delays one RequestService.executeCheckTextOnImageComment call until execute is given client
 * details and a client. The service's result is returned unchanged, and any exception it throws
 * escapes unwrapped.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

/**
 * Carries one string key, fixed at creation, to RequestService.executeCheckTextOnImageComment.
 */
final class CheckTextOnImageCommentCall implements ThriftCall {
    private final String key;

    private CheckTextOnImageCommentCall(String key) {
        this.key = key;
    }

    public static ThriftCall create(String key) {
        return new CheckTextOnImageCommentCall(key);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
        // Catching Throwable also covers checked exceptions. sneakyThrow rethrows the same object,
        // so callers see the original type rather than a wrapper.
        try {
            return RequestService.executeCheckTextOnImageComment(key, clientDetails, client);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions that execute() does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so it never fails, and the method never returns normally.
        throw (T) thrown;
    }
}
