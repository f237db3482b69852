/*
 * A command object that captures a profile background update so it can be handed to
 * RequestServiceBase.execute and run later. The Thrift client and fresh client details are
 * supplied only at execute time, so the same object can be run more than once.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.ProfileBackgroundUpdate;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Keeps one ProfileBackgroundUpdate from construction. It goes to
 * RequestService.executeUpdateProfileBackground with the client details given to execute.
 */
final class ProfileBackgroundCall implements ThriftCall {
    /**
     * Set once in the constructor and passed unchanged to every run.
     */
    private final ProfileBackgroundUpdate profileBackgroundUpdate;

    private ProfileBackgroundCall(ProfileBackgroundUpdate profileBackgroundUpdate) {
        this.profileBackgroundUpdate = profileBackgroundUpdate;
    }

    public static ThriftCall of(ProfileBackgroundUpdate profileBackgroundUpdate) {
        return new ProfileBackgroundCall(profileBackgroundUpdate);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        // Returns whatever the RequestService method returns. When run through runThriftRequest, a
        // TException from it still leads to the connection being closed.
        return RequestService.executeUpdateProfileBackground(profileBackgroundUpdate, clientDetails, client);
    }
}
