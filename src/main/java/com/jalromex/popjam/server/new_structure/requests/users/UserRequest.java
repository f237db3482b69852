/*
 * Gets one user's record from the server through the app's shared Thrift client and hands it to
 * the UI as a JCUser. The cache key is built from the user id.
 */
package com.jalromex.popjam.server.new_structure.requests.users;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.User;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.cached.CachedRequest;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestService;

public class UserRequest extends CachedRequest<JCUser, User> {

    private final RequestService service;
    private final UserId userId;

    public UserRequest(UserId userId) {
        // The key is the prefix plus the id value, so each user gets its own entry: id "42" gives
        // "getUserRequest42". A null userId fails right here.
        super("getUserRequest" + userId.getValue(), User.class);
        this.service = JCApp.getThriftClient();
        this.userId = userId;
    }

    @Override
    protected ListenableFuture<JCUser> convertToUi(User response) {
        // Wrapping the User is synchronous, so the result is a future that has already completed.
        return Futures.immediateFuture(new JCUser(response));
    }

    @Override
    protected ListenableFuture<User> fetchFromServer() {
        return service.getUser(this.userId);
    }
}
