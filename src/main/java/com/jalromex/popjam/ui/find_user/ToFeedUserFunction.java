/*
 * Guava Function that maps one User to its feed form via JellyShakeActivity.toFeedUser; it holds
 * no state, so getInstance shares one instance with every caller.
 */
package com.jalromex.popjam.ui.find_user;

import com.google.common.base.Function;
import com.jalromex.jellychat.User;

final class ToFeedUserFunction implements Function {
    private static final ToFeedUserFunction INSTANCE = new ToFeedUserFunction();

    private ToFeedUserFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object input) {
        return JellyShakeActivity.toFeedUser((User) input);
    }
}
