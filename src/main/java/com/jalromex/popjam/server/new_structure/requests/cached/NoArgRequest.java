/*
 * Stateless singleton ThriftCall that runs RequestService.executeRenewSession with the caller's
 * client and details. Its execute declares no checked exception, so failures are rethrown through
 * sneakyThrow instead of being wrapped.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

final class NoArgRequest implements ThriftCall {

    /**
     * One shared instance is enough because the object has no fields.
     */
    private static final NoArgRequest instance = new NoArgRequest();

    private NoArgRequest() {
    }

    public static ThriftCall getInstance() {
        return instance;
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
        try {
            return RequestService.executeRenewSession(clientDetails, client);
        } catch (Throwable throwable) {
            // T is inferred as RuntimeException, so the compiler accepts this without a throws
            // clause. The original throwable still propagates with its real type. The outer throw
            // only satisfies the compiler, since sneakyThrow never returns normally.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception that the interface method does not declare
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to a type variable is erased, so no check happens at run time and any Throwable
        // is thrown as is.
        throw (T) throwable;
    }
}
