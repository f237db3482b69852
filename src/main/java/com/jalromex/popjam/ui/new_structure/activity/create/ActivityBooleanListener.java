/*
 * Turns a BooleanListener callback into a call to CreateActivity.launchWithFilters. It passes
 * along the Activity captured at creation together with the flag it receives.
 */
package com.jalromex.popjam.ui.new_structure.activity.create;

import android.app.Activity;

import com.jalromex.popjam.ui.new_structure.listeners.BooleanListener;

final class ActivityBooleanListener implements BooleanListener {
    final private Activity activity;

    private ActivityBooleanListener(final Activity activityToSet) {
        this.activity = activityToSet;
    }

    public static BooleanListener create(final Activity activity) {
        return new ActivityBooleanListener(activity);
    }

    @Override
    public void onBoolean(final boolean shouldShowDialog) {
        CreateActivity.launchWithFilters(this.activity, shouldShowDialog);
    }

}
