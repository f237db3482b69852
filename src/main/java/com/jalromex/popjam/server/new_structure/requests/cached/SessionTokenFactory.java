/*
 * A stateless, shared Function that turns a stored token string into a SessionToken.
 * AndroidRequestContext.getToken applies it through Optional.transform, so in that path apply only
 * receives non-null strings.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.google.common.base.Function;
import com.jalromex.jellychat.SessionToken;

final class SessionTokenFactory implements Function<String, SessionToken> {
    private static final Function<String, SessionToken> INSTANCE = new SessionTokenFactory();

    private SessionTokenFactory() {
    }

    public static Function<String, SessionToken> getInstance() {
        return INSTANCE;
    }

    @Override
    public SessionToken apply(String input) {
        return new SessionToken(input);
    }
}
