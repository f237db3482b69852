/*
 * Wraps saveDraftTools on the given CreateActivity as a Runnable, so the save can be passed
 * anywhere a Runnable is accepted.
 */
package com.jalromex.popjam.ui.new_structure.activity.create;

final class CreateActivityRunnable implements Runnable {
    private final CreateActivity activity;

    private CreateActivityRunnable(final CreateActivity activityToSet) {
        this.activity = activityToSet;
    }

    public static Runnable create(CreateActivity activity) {
        return new CreateActivityRunnable(activity);
    }

    @Override
    public void run() {
        this.activity.saveDraftTools();
    }
}
