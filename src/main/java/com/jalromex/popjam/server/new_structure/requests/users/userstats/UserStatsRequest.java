/*
 * Gets one user's stats from the server through the app's shared Thrift client, under a key built
 * from the user id.
 */
package com.jalromex.popjam.server.new_structure.requests.users.userstats;

import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.UserId;
import com.jalromex.jellychat.UserStatsResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.cached.BaseRequest;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestService;

public final class UserStatsRequest extends BaseRequest<UserStatsResponse> {

    private final RequestService service;
    private final UserId userId;

    public UserStatsRequest(UserId userId) {
        // The key is the prefix plus the id value, for example "UserStatsRequest42" for id "42". A
        // null userId fails here.
        super("UserStatsRequest" + userId.getValue(), UserStatsResponse.class);
        this.service = JCApp.getThriftClient();
        this.userId = userId;
    }

    @Override
    protected ListenableFuture<UserStatsResponse> fetchRemote() {
        // The server's future is returned as it is, with no conversion.
        return this.service.getUserStats(userId);
    }

}
