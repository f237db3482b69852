/*
 * Adapts NamedCountListener to DrawingView: each onNamedCount call passes its name and count
 * straight to showHistoryLimitToast, so the controller's history-limit events appear as a toast.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.drawing;

import com.jalromex.popjam.ui.new_structure.listeners.NamedCountListener;

/**
 * Forwards history limit notifications to the drawing view.
 */
final class DrawingViewHistoryNotifier implements NamedCountListener {

    private final DrawingView view;

    private DrawingViewHistoryNotifier(final DrawingView drawingView) {
        this.view = drawingView;
    }

    public static NamedCountListener create(final DrawingView drawingView) {
        return new DrawingViewHistoryNotifier(drawingView);
    }

    @Override public void onNamedCount(final String name, final int count) {
        view.showHistoryLimitToast(name, count);
    }
}
