/*
 * Delays a RequestService.executeSearchTagsAndUsers call for one string until execute provides
 * client details and a client, then returns the service's result. Exceptions from the call leave
 * execute unwrapped, checked ones included.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

/**
 * Carries one string key, fixed at creation, to RequestService.executeSearchTagsAndUsers.
 */
final class SearchTagsAndUsersCall implements ThriftCall {
    /**
     * Passed through as given; null or empty values are not filtered here.
     */
    private final String key;

    private SearchTagsAndUsersCall(String key) {
        this.key = key;
    }

    public static ThriftCall create(String key) {
        return new SearchTagsAndUsersCall(key);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
        try {
            return RequestService.executeSearchTagsAndUsers(key, clientDetails, client);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions that execute() does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
