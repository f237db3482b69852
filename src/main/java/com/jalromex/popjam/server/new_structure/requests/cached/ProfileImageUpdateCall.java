/*
 * Stores one ProfileImageUpdate and, when executed, sends it through
 * RequestService.executeUpdateProfileImage using the client and details given at execute time. Any
 * TException from that call goes to the caller.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.ProfileImageUpdate;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

final class ProfileImageUpdateCall implements ThriftCall {

    private final ProfileImageUpdate mUpdate;

    private ProfileImageUpdateCall(ProfileImageUpdate update) {
        this.mUpdate = update;
    }

    public static ThriftCall create(ProfileImageUpdate update) {
        return new ProfileImageUpdateCall(update);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        // The same update object is sent on each execute.
        return RequestService.executeUpdateProfileImage(mUpdate, clientDetails, client);
    }
}
