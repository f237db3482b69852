/*
 * Runnable that hands a set of user results to the suggestions controller's showUserResults once
 * it is run on the UI thread.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import java.util.Set;

final class UserResultsRunnable implements Runnable {
    private final SuggestionsController controller;
    /**
     * Raw set; showUserResults takes it as a set of JCUser, so other element types would fail
     * there.
     */
    private final Set users;

    private UserResultsRunnable(SuggestionsController controller, Set users) {
        this.controller = controller;
        this.users = users;
    }

    public static Runnable create(SuggestionsController controller, Set users) {
        return new UserResultsRunnable(controller, users);
    }

    @Override
    public void run() {
        controller.showUserResults(users);
    }

}
