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
    private final String mLabel;
    private final String mToken;
    private final Context mContext;

    private CreateNewIdentityUserCall(RequestService helper, String label, String token, Context context) {
        this.helper = helper;
        mLabel = label;
        mToken = token;
        mContext = context;
    }

    public static ThriftCall create(RequestService helper, String label, String token, Context
            context) {
        return new CreateNewIdentityUserCall(helper, label, token, context);
    }

    @Override
    public Object execute(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return helper.executeCreateNewIdentityUser(mLabel, mToken, mContext, clientDetails, client);
    }
}
