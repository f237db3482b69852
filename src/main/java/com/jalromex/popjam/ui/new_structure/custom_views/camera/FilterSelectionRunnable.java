package com.jalromex.popjam.ui.new_structure.custom_views.camera;

/**
 * Queues a call to view.makeVisible(). It keeps a strong reference to the view until it runs.
 */
final class FilterSelectionRunnable implements Runnable {
    private final FilterSelectionView view;

    private FilterSelectionRunnable(FilterSelectionView view) {
        this.view = view;
    }

    public static Runnable create(FilterSelectionView view) {
        return new FilterSelectionRunnable(view);
    }

    @Override public void run() {
        view.makeVisible();
    }
}
