/*
 * Stateless Guava Function mapping a User to JellyShakeActivity.toUserId's result; getInstance
 * always returns the same shared instance.
 */
package com.jalromex.popjam.ui.find_user;

import com.google.common.base.Function;
import com.jalromex.jellychat.User;

final class ToUserIdFunction implements Function {
    private static final ToUserIdFunction INSTANCE = new ToUserIdFunction();

    private ToUserIdFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object input) {
        return JellyShakeActivity.toUserId((User) input);
    }
}
