/*
 * A command object that captures a profile bio update for RequestServiceBase.execute, so the
 * update can be queued before any connection exists. The connection's client and the client
 * details are supplied only when execute runs.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.ProfileBioUpdate;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Keeps one ProfileBioUpdate from construction. It goes to RequestService.executeUpdateProfileBio
 * with the client details given to execute.
 */
final class ProfileBioCall implements ThriftCall {
    /**
     * Set once in the constructor and reused on every run.
     */
    private final ProfileBioUpdate profileBio;

    private ProfileBioCall(ProfileBioUpdate profileBio) {
        this.profileBio = profileBio;
    }

    public static ThriftCall of(ProfileBioUpdate profileBio) {
        return new ProfileBioCall(profileBio);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        // When run through runThriftRequest, a null return from here becomes a
        // NullPointerException through Optional.of.
        return RequestService.executeUpdateProfileBio(profileBio, clientDetails, client);
    }
}
