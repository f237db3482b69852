/*
 * Runnable that, when run, shows one tag search response in the suggestions controller; it is
 * built off the UI thread and run on it.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import com.jalromex.jellychat.SearchForPopjamTagResponse;

final class TagResultsRunnable implements Runnable {
    private final SuggestionsController controller;
    private final SearchForPopjamTagResponse response;

    private TagResultsRunnable(SuggestionsController controller, SearchForPopjamTagResponse response) {
        this.controller = controller;
        this.response = response;
    }

    public static Runnable create(SuggestionsController controller, SearchForPopjamTagResponse response) {
        return new TagResultsRunnable(controller, response);
    }

    @Override
    public void run() {
        // The response is passed on as given, and showTagResults clears the old results before
        // adding the new ones.
        controller.showTagResults(response);
    }

}
