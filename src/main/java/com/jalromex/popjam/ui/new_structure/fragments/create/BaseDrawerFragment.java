/*
 * Base for fragments hosted in CreateActivity. It gives them typed access to that activity and to
 * its optional drawing listener, and a transition hook that does nothing.
 */
package com.jalromex.popjam.ui.new_structure.fragments.create;

import com.google.common.base.Optional;
import com.jalromex.popjam.ui.custom.BaseTransitionFragment;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateActivity;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.DrawingViewListener;

public abstract class BaseDrawerFragment extends BaseTransitionFragment {
    /**
     * Casts without a check, so a subclass attached to any other activity throws
     * ClassCastException here.
     */
    protected final CreateActivity getCreateActivity() {
        return (CreateActivity) getActivity();
    }

    protected final Optional<DrawingViewListener> getDrawingListener() {
        return getCreateActivity().getDrawingListener();
    }

    @Override
    public void onTransitionComplete() {
        // empty
    }
}
