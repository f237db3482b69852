/*
 * Captures a login's username, password, Android application context and a RequestService. On
 * execute it hands all four, plus the client details and client, to executeUsernamePasswordLogin
 * on that service and returns its result. Exceptions from the login escape as thrown, checked ones
 * included.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import android.content.Context;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

final class ContextRequest implements ThriftCall {
    /**
     * Unlike the other requests here, this one keeps a reference to the service and makes its call
     * through it.
     */
    private final RequestService requestService;
    private final String username;
    private final String password;
    private final Context applicationContext;

    private ContextRequest(RequestService requestService, String username, String password, Context applicationContext) {
        this.requestService = requestService;
        this.username = username;
        this.password = password;
        this.applicationContext = applicationContext;
    }

    public static ThriftCall create(RequestService requestService, String username, String password, Context applicationContext) {
        return new ContextRequest(requestService, username, password, applicationContext);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) {
        try {
            return requestService.executeUsernamePasswordLogin(username, password, applicationContext, clientDetails, client);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions that execute() does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
