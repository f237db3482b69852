/*
 * Async step of a page load. When the followers or following request returns a UserLookupResult,
 * it hands that result to the controller's loadRelationships, whose future of rows takes the
 * lookup's place in the chain. An exception thrown there fails the chained future, so the load's
 * failure callback runs.
 */
package com.jalromex.popjam.ui.new_structure.activity.followers;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.UserLookupResult;
import com.jalromex.popjam.ui.new_structure.adapters.model.UserRelationshipController;

import java.util.List;

final class LookupResultFunction implements AsyncFunction<UserLookupResult, List<UserRelationshipController>> {

    private final UserListController controller;

    private LookupResultFunction(final UserListController controller) {
        this.controller = controller;
    }

    public static AsyncFunction<UserLookupResult, List<UserRelationshipController>> create(
            final UserListController controller) {

        return new LookupResultFunction(controller);
    }

    @Override
    public ListenableFuture<List<UserRelationshipController>> apply(final UserLookupResult result)
            throws Exception {

        return controller.loadRelationships(result);
    }

}
