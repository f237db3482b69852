/*
 * A stateless Guava Function, shared as one instance, that maps each User to its UserId through
 * UserListController.toUserId. loadRelationships uses it to build the list of ids sent to the
 * relationship loader.
 */
package com.jalromex.popjam.ui.new_structure.activity.followers;

import com.google.common.base.Function;
import com.jalromex.jellychat.User;
import com.jalromex.jellychat.UserId;

final class UserIdFunction implements Function<User, UserId> {

    private static final UserIdFunction INSTANCE = new UserIdFunction();

    private UserIdFunction() {
        // Nop
    }

    public static Function<User, UserId> getInstance() {
        return INSTANCE;
    }

    @Override
    public UserId apply(final User user) {
        return UserListController.toUserId(user);
    }

}
