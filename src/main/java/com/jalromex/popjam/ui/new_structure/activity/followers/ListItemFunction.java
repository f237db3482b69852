/*
 * A stateless Guava Function, shared as one instance, that turns each server User into a list row
 * through UserListController.toListItem. buildItems applies it lazily via Lists.transform and then
 * copies the result.
 */
package com.jalromex.popjam.ui.new_structure.activity.followers;

import com.google.common.base.Function;
import com.jalromex.jellychat.User;
import com.jalromex.popjam.ui.new_structure.adapters.model.UserRelationshipController;

final class ListItemFunction implements Function<User, UserRelationshipController> {

    private static final ListItemFunction INSTANCE = new ListItemFunction();

    private ListItemFunction() {
        // Nop
    }

    public static Function<User, UserRelationshipController> getInstance() {
        return INSTANCE;
    }

    @Override
    public UserRelationshipController apply(final User user) {
        return UserListController.toListItem(user);
    }
}
