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
    private final ProfileBackgroundUpdate profileBio;

    private ProfileBackgroundCall(ProfileBackgroundUpdate profileBio) {
        this.profileBio = profileBio;
    }

    public static ThriftCall of(ProfileBackgroundUpdate profileBio) {
        return new ProfileBackgroundCall(profileBio);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return RequestService.executeUpdateProfileBackground(profileBio, clientDetails, client);
    }
}
