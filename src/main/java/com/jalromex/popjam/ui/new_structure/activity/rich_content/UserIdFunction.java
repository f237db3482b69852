/*
 * A shared Guava Function that turns each requested user ID string into a new UserId, used by
 * requestProfileImages for the batch lookup.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content;

import com.google.common.base.Function;
import com.jalromex.jellychat.UserId;

final class UserIdFunction implements Function
{
    private static final UserIdFunction INSTANCE = new UserIdFunction();

    private UserIdFunction()
    {
    }

    public static Function instance()
    {
        return INSTANCE;
    }

    public Object apply(Object id)
    {
        return new UserId((String)id);
    }
}
