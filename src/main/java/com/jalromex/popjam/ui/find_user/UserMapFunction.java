/*
 * Passes a captured users list, plus each Map it receives, to JellyShakeActivity.convertUsers and
 * returns the result; the field keeps the caller's list reference itself.
 */
package com.jalromex.popjam.ui.find_user;

import com.google.common.base.Function;

import java.util.ArrayList;
import java.util.Map;

final class UserMapFunction implements Function {
    private final ArrayList users;

    private UserMapFunction(final ArrayList users) {
        this.users = users;
    }

    public static Function create(final ArrayList users) {
        return new UserMapFunction(users);
    }

    @Override
    public Object apply(final Object input) {
        return JellyShakeActivity.convertUsers(this.users, (Map) input);
    }
}
