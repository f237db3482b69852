/*
 * A shared Guava Function that maps a User to its UserId, used by UsersCallback to see which
 * requested users the server returned.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content;

import com.google.common.base.Function;
import com.jalromex.jellychat.User;

final class UserIdOfUserFunction implements Function
{
    private static final UserIdOfUserFunction INSTANCE = new UserIdOfUserFunction();

    private UserIdOfUserFunction()
    {
    }

    public static Function instance()
    {
        return INSTANCE;
    }

    public Object apply(Object user)
    {
        return ((User)user).getUserId();
    }
}
