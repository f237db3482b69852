/*
 * Base fragment that plays the activity_in and activity_out animations whenever it starts another
 * activity. It also asks its host activity to show its header when view state is restored, unless
 * the login state is SHOW_TUTORIAL.
 */
package com.jalromex.popjam.ui.custom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.common.base.Optional;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.signup.JCLoginState;
import com.superawesome.popjamapac.R;

public abstract class BaseTransitionFragment extends Fragment {

    public boolean transitionEnabled = true;

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // This must run right after super.startActivity so that it replaces the default transition
        // of the activity just launched.
        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The Optional only guards against a detached fragment, where getActivity returns null.
        Optional<JCActivity> op = Optional.fromNullable((JCActivity)getActivity());

        if(op.isPresent()) {
            if (JCApp.getLoginState(getActivity()).getLoginState() != JCLoginState.LoginState.SHOW_TUTORIAL) {
                op.get().showHeader();
            }
        }
    }

    public void setTransitionEnabled(boolean transitionEnabled) {
        this.transitionEnabled = transitionEnabled;
    }

    /**
     * Empty hook that subclasses can override.
     */
    public void onTransitionComplete() {
    }
}
