/*
 * Offers one shared ThriftCall that fetches through RequestService.executeGetDownloadableContent,
 * using the client details and client passed to execute. The result comes back unchanged, and
 * failures are rethrown in their original type.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

final class GetDownloadableContentCall implements ThriftCall {
    /**
     * This is the only instance; the private constructor keeps others from being made.
     */
    private static final GetDownloadableContentCall INSTANCE = new GetDownloadableContentCall();

    private GetDownloadableContentCall() {
    }

    public static ThriftCall get() {
        return INSTANCE;
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
        try {
            return RequestService.executeGetDownloadableContent(clientDetails, client);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions that execute() does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
