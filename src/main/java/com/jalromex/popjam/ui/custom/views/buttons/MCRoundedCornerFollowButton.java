package com.jalromex.popjam.ui.custom.views.buttons;

import android.content.Context;
import android.util.AttributeSet;

import com.google.common.base.Optional;

/**
 * The rounded follow button of chat messages. Besides the state listener it tells a state change
 * listener of every change of state, loading included.
 */
public class MCRoundedCornerFollowButton extends MCFollowButtonBase {

    public interface StateChangeListener {
        void onStateChanged(FollowState state);
    }

    private Optional<StateChangeListener> stateChangeListener = Optional.absent();

    public MCRoundedCornerFollowButton(Context context) {
        super(context);
    }

    public MCRoundedCornerFollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MCRoundedCornerFollowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStateChangeListener(StateChangeListener listener) {
        stateChangeListener = Optional.fromNullable(listener);
    }

    @Override
    protected void onStateChanged(FollowState state) {
        // Called from the base constructor too, before this class's fields are set.
        if (stateChangeListener != null && stateChangeListener.isPresent()) {
            stateChangeListener.get().onStateChanged(state);
        }
    }
}
