/*
 * Delays a RequestService.executeGetUserStats call for one user id until execute supplies client
 * details and a client, then returns the result as is. Any exception, checked or not, leaves
 * execute as the original object.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

/**
 * Sends the user id given at creation to RequestService.executeGetUserStats.
 */
final class UserStatsCall implements ThriftCall {
    /**
     * Not null-checked here; it reaches the service exactly as it was given to create.
     */
    private final UserId userId;

    private UserStatsCall(UserId userId) {
        this.userId = userId;
    }

    public static ThriftCall create(UserId userId) {
        return new UserStatsCall(userId);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
        try {
            return RequestService.executeGetUserStats(userId, clientDetails, client);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions that execute() does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
