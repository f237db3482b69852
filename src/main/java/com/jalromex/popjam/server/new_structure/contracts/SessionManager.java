/*
 * Contract for saving, clearing and reading one SessionToken; saving reports a boolean and reading
 * returns a Guava Optional.
 */
package com.jalromex.popjam.server.new_structure.contracts;

import com.google.common.base.Optional;
import com.jalromex.jellychat.SessionToken;

public interface SessionManager {
    boolean saveToken(SessionToken sessionToken);

    void clear();

    Optional<SessionToken> getToken();
}
