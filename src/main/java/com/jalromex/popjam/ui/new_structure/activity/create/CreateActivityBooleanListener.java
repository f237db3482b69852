/*
 * Forwards a boolean result to postIfReady on one specific CreateActivity instance rather than to
 * a static method. For that reason it needs the concrete CreateActivity type, not just any
 * Activity.
 */
package com.jalromex.popjam.ui.new_structure.activity.create;

import com.jalromex.popjam.ui.new_structure.listeners.BooleanListener;

final class CreateActivityBooleanListener implements BooleanListener {
    final private CreateActivity activity;

    private CreateActivityBooleanListener(final CreateActivity activityToSet) {
        this.activity = activityToSet;
    }

    public static BooleanListener create(final CreateActivity activity) {
        return new CreateActivityBooleanListener(activity);
    }

    @Override
    public void onBoolean(final boolean shouldShowDialog) {
        this.activity.postIfReady(shouldShowDialog);
    }

}
