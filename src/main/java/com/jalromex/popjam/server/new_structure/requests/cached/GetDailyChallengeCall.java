/*
 * Provides one shared, stateless ThriftCall that calls RequestService.executeGetDailyChallenge
 * with the supplied client details and client. It returns that result and rethrows any failure
 * unchanged.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

final class GetDailyChallengeCall implements ThriftCall {
    /**
     * Created once during class initialization; get returns this same object every time.
     */
    private static final GetDailyChallengeCall INSTANCE = new GetDailyChallengeCall();

    private GetDailyChallengeCall() {
    }

    public static ThriftCall get() {
        return INSTANCE;
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
        try {
            return RequestService.executeGetDailyChallenge(clientDetails, client);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions that execute() does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
