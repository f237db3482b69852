/*
 * Looks up users by a name set through setUsername and passes the matches to a callback on the UI
 * executor. The signed-in user, captured when the task is built, is dropped from the results. A
 * null response is sent to onFailure instead.
 */
package com.jalromex.popjam.ui.new_structure.utils.search;

import com.google.common.util.concurrent.Futures;
import com.jalromex.jellychat.FindUserResponse;
import com.jalromex.jellychat.User;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.contracts.ResultCallback;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.utils.singletons.MCExecutors;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final public class UserLookupTask implements Runnable {
    private final ResultCallback<Set<JCUser>> callback;
    private final JCUser currentUser;
    private String username;

    /**
     * Constructor
     * @param callback Callback to invoke when user lookup is complete.
     */
    public UserLookupTask(ResultCallback<Set<JCUser>> callback) {
        this.callback = callback;
        // Captured once here, so the exclusion uses whoever was signed in when the task was built,
        // not when it runs.
        currentUser = CurrentUser.get();
    }

    @Override
    public void run() {
        final List<JCUser> users = new ArrayList<>();
        // setUsername must be called before run; otherwise findUser receives null.
        Futures.addCallback(JCApp.getThriftClient().findUser(username), new RequestCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object result) {
                handleResponse((FindUserResponse) result);
            }

            public void handleResponse(FindUserResponse response) {
                if (response != null) {
                    for (User user : response.getUsers()) {
                        users.add(new JCUser(user));
                    }
                    // Remove the current user from the list.
                    users.remove(currentUser);
                    // A HashSet removes duplicates by JCUser equality but does not keep the
                    // server's order.
                    final Set<JCUser> uniqueUsers = new HashSet<>();
                    uniqueUsers.addAll(users);
                    callback.onSuccess(uniqueUsers);
                } else {
                    // Passes a plain Throwable with no message to the callback's onFailure.
                    onFailure(new Throwable());
                }
            }
        }, MCExecutors.UI());
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
