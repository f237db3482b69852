/*
 * Lets a Guava future chain hand a BumpUsersResponse to the activity's fetchNearbyUsers and
 * continue with the future that method returns.
 */
package com.jalromex.popjam.ui.find_user;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.BumpUsersResponse;

final class BumpUsersFutureFunction implements AsyncFunction {
    private final JellyShakeActivity activity;

    private BumpUsersFutureFunction(final JellyShakeActivity activity) {
        this.activity = activity;
    }

    public static AsyncFunction create(final JellyShakeActivity activity) {
        return new BumpUsersFutureFunction(activity);
    }

    @Override
    public ListenableFuture apply(final Object input) throws Exception {
        // Input must be a BumpUsersResponse; any other type throws ClassCastException.
        return activity.fetchNearbyUsers((BumpUsersResponse) input);
    }
}
