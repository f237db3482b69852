/*
 * Turns a BooleanListener callback into a call on a NavigateNextInterface owner, passing the
 * reported state straight to its loadUserThenNavigate.
 */
package com.jalromex.popjam.ui.signup;

import com.jalromex.popjam.ui.new_structure.listeners.BooleanListener;

final class CreateAccountOpenStatusListener implements BooleanListener{
    /**
     * Typed as the interface rather than the activity, so any implementer of NavigateNextInterface
     * can receive the state.
     */
    private final JCCreateNewAccountActivity.NavigateNextInterface owner;

    private CreateAccountOpenStatusListener(JCCreateNewAccountActivity.NavigateNextInterface owner) {
        this.owner = owner;
    }

    @Override
    public void onBoolean(boolean state) {
        owner.loadUserThenNavigate(state);
    }

    public static BooleanListener create(JCCreateNewAccountActivity.NavigateNextInterface owner) {
        return new CreateAccountOpenStatusListener(owner);
    }
}
