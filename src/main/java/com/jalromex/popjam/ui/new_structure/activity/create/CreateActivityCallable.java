/*
 * Wraps CreateActivity.loadDraftTools as a raw Callable, so it can be used wherever a Callable is
 * expected. call returns whatever that method returns, and lets any exception it throws propagate.
 */
package com.jalromex.popjam.ui.new_structure.activity.create;

import java.util.concurrent.Callable;

final class CreateActivityCallable implements Callable {
    final private CreateActivity activity;

    private CreateActivityCallable(final CreateActivity activityToSet) {
        this.activity = activityToSet;
    }

    public static Callable create(CreateActivity activity) {
        return new CreateActivityCallable(activity);
    }

    @Override
    public Object call() throws Exception {
        return this.activity.loadDraftTools();
    }
}
