package com.jalromex.popjam.ui.find_user;

import com.google.common.base.Function;
import com.jalromex.jellychat.User;

/**
 * Stateless, so a single shared instance is reused. Each User goes through
 * JellyShakeActivity.toUserId.
 */
final class UserNameFunction implements Function {
    private static final UserNameFunction INSTANCE = new UserNameFunction();

    private UserNameFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object input) {
        return JellyShakeActivity.toUserId((User) input);
    }
}
