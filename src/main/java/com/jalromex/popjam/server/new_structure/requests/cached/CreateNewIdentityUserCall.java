/*
 * Defers creating an identity user. create stores the helper, username, password and context, and
 * execute later passes them to the helper's executeCreateNewIdentityUser, together with the client
 * details and client it is handed, and returns that result. Any TException from the helper
 * propagates unchanged.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import android.content.Context;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.popjam.server.new_structure.contracts.ThriftCall;

import org.apache.thrift.TException;

/**
 * Captures everything executeCreateNewIdentityUser needs so the call runs only at execute time.
 * The Context is kept for as long as this object lives.
 */
final class CreateNewIdentityUserCall implements ThriftCall {

    private final RequestService helper;
    private final String mUsername;
    private final String mPassword;
    private final Context mContext;

    private CreateNewIdentityUserCall(RequestService helper, String username, String password, Context context) {
        this.helper = helper;
        mUsername = username;
        mPassword = password;
        mContext = context;
    }

    public static ThriftCall create(RequestService helper, String username, String password, Context
            context) {
        return new CreateNewIdentityUserCall(helper, username, password, context);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        // Unlike the static RequestService calls in this package, this one goes through the helper
        // instance fixed at creation.
        return helper.executeCreateNewIdentityUser(mUsername, mPassword, mContext, clientDetails, client);
    }
}
