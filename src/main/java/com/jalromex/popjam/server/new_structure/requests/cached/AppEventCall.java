package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.AppEventId;
import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Keeps one app event id from construction. Each run sends it to
 * RequestService.executeGetAppEvents with the client details given to execute.
 */
final class AppEventCall implements ThriftCall {
    private final AppEventId appEventId;

    private AppEventCall(AppEventId appEventId) {
        this.appEventId = appEventId;
    }

    public static ThriftCall of(AppEventId appEventId) {
        return new AppEventCall(appEventId);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return RequestService.executeGetAppEvents(appEventId, clientDetails, client);
    }
}
