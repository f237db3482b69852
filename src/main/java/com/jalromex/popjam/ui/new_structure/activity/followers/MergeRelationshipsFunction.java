/*
 * Last step of a page load. It holds the UserLookupResult of one request and, when that page's
 * relationship map arrives, passes both to the controller's buildItems. That call stores the
 * relationships in the map shared by both controllers. It returns one row per looked-up user, in
 * the order the server gave. A new instance is made per request, so each page is paired with its
 * own lookup.
 */
package com.jalromex.popjam.ui.new_structure.activity.followers;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.jalromex.jellychat.UserLookupResult;
import com.jalromex.jellychat.UserRelationship;
import com.jalromex.popjam.ui.new_structure.adapters.model.UserRelationshipController;

import java.util.Map;

final class MergeRelationshipsFunction
        implements Function<Map<String, UserRelationship>, ImmutableList<UserRelationshipController>> {

    private final UserListController controller;
    private final UserLookupResult result;

    private MergeRelationshipsFunction(final UserListController controller,
                                       final UserLookupResult result) {

        this.controller = controller;
        this.result = result;
    }

    public static Function<Map<String, UserRelationship>, ImmutableList<UserRelationshipController>> create(
            final UserListController controller, final UserLookupResult result) {

        return new MergeRelationshipsFunction(controller, result);
    }

    @Override
    public ImmutableList<UserRelationshipController> apply(
            final Map<String, UserRelationship> relationshipData) {
        return controller.buildItems(result, relationshipData);
    }
}
