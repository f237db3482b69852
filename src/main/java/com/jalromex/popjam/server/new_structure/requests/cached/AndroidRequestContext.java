/*
 * Implements SessionManager by keeping the session token's string in AppPreferences under the
 * given Android context. Saving stores only the token string, and reading wraps the stored string
 * back into a SessionToken.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import static com.google.common.base.Preconditions.checkNotNull;

import android.content.Context;

import com.google.common.base.Optional;
import com.jalromex.jellychat.SessionToken;
import com.jalromex.popjam.server.new_structure.contracts.SessionManager;
import com.jalromex.popjam.utils.AppPreferences;

public class AndroidRequestContext implements SessionManager {

    private final Context context;

    public AndroidRequestContext(Context context) {
        this.context = context;
    }

    @Override
    public boolean saveToken(SessionToken sessionToken) {
        // A null token fails here with a NullPointerException before anything is written.
        checkNotNull(sessionToken);
        return AppPreferences.setSessionToken(context, sessionToken.getToken());
    }


    @Override
    public Optional<SessionToken> getToken() {
        // A null read from preferences gives absent, and any other string is wrapped by
        // SessionTokenFactory.
        return Optional.fromNullable(AppPreferences.getSessionToken(context)).transform(SessionTokenFactory.getInstance());
    }

    @Override
    public void clear() {
        AppPreferences.clearSessionToken(context);
    }
}
