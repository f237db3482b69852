package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Keeps a user id and text from construction. Both go to RequestService.executeReportUser with the
 * client details passed to each execute.
 */
final class UserStringCall implements ThriftCall {
    private final UserId userId;
    private final String text;

    private UserStringCall(UserId userId, String text) {
        this.userId = userId;
        this.text = text;
    }

    public static ThriftCall of(UserId userId, String text) {
        return new UserStringCall(userId, text);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return RequestService.executeReportUser(userId, text, clientDetails, client);
    }
}
