/*
 * Runs the five-step onboarding overlay. The current TUTORIAL_STATE picks which step layout
 * showStep inflates into a parent ViewGroup, and each layout is cached in its own field, so a step
 * that is already showing is not added again. Every shown step gets a skip button, and step 5 can
 * also be tapped to finish. Callers set the state with setStep or setCurrentState before calling
 * showStep, and they pass the same parent to removeStep. Skipping resets the step to 0, marks the
 * user logged in, reports the onboarding event and resets the activity header.
 */
package com.jalromex.popjam.ui.custom.views.tutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.signup.JCLoginState;
import com.superawesome.popjamapac.R;

/**
 * Class responsible for managing the onboarding/tutorial state process.
 */
public final class TutorialManager {

    /**
     * One field per step; a non-null value means that step's view was inflated and has not yet
     * been removed through removeStep.
     */
    private RelativeLayout step1Layout = null;
    private RelativeLayout step2Layout = null;
    private RelativeLayout step3Layout = null;
    private RelativeLayout step4Layout = null;
    private RelativeLayout step5Layout = null;

    private TUTORIAL_STATE currentState = TUTORIAL_STATE.NONE;
    /**
     * Holds the state that the most recent setCurrentState call replaced.
     */
    private TUTORIAL_STATE previousState = TUTORIAL_STATE.NONE;

    public TUTORIAL_STATE getCurrentState() {
        return currentState;
    }

    /**
     * Indices 1 to 5 select the matching step, while 0 or any other number becomes NONE; for
     * example, setStep(7) yields NONE.
     */
    public void setStep(int step) {
        setCurrentState(stateForIndex(step));
    }

    public void setCurrentState(TUTORIAL_STATE tutorial_state) {
       previousState = currentState;
        currentState = tutorial_state;
    }

    /**
     * Nothing is added when the state is NONE or its layout is already cached, because inflateStep
     * then returns null. Each step layout must contain a view with the id mButtonSkip, which is
     * made visible here.
     */
    public void showStep(Context context, ViewGroup parent) {
        final RelativeLayout layout = inflateStep(context, currentState, parent);
        if (layout != null) {
            parent.addView(layout);
            // Only at step 5 does the whole overlay become clickable, and tapping it runs
            // completeTutorial.
            if (getCurrentState() == TUTORIAL_STATE.STEP5)
                layout.setOnClickListener(TutorialStep5ClickListener.create(this, parent, layout, context));
            View skipButton = layout.findViewById(R.id.mButtonSkip);
            skipButton.setVisibility(View.VISIBLE);
            skipButton.setOnClickListener(TutorialSkipClickListener.create(this, parent, context));
        }
    }

    /**
     * Removes the step-5 layout and clears its field, detaches the overlay's click listener, then
     * lets a MainTabActivity recheck the level-up state. The current state is left as it was.
     */
    final void completeTutorial(ViewGroup parent, RelativeLayout layout, Context context, View v) {
        removeStep(5, parent);
        layout.setOnClickListener(null);
        recheckLevelUp(context);
    }

    /**
     * Removes whichever step is showing, resets the app's tutorial manager to step 0, sets the
     * login state to LOGGED_IN and reports onboarding step 0 before navigating.
     */
    private void skipTutorial(ViewGroup parent, Context context, View v) {
        removeStep(getCurrentStepIndex(), parent);
        JCApp.getTutorialManager(context).setStep(0);
        JCApp.getLoginState(context).setLoginState(JCLoginState.LoginState.LOGGED_IN);
        Eventing.INSTANCE.onboardStep(0);
        navigateAfterStep(context);

    }

    public enum TUTORIAL_STATE {
        NONE,
        STEP1,
        STEP2,
        STEP3,
        STEP4,
        STEP5
    }

    /**
     * Acts only when a layout is cached for that index. Removing the view and nulling the field
     * lets a later showStep inflate a fresh copy.
     */
    public void removeStep(int step, ViewGroup parent) {
        if (getStepLayout(step) != null) {
            parent.removeView(getStepLayout(step));
            clearStepLayout(step);
        }
    }

    /**
     * The index goes through stateForIndex, so an index outside 1 to 5 clears no field.
     */
    private RelativeLayout clearStepLayout(int step) {
        TUTORIAL_STATE state = stateForIndex(step);

        if (state == TUTORIAL_STATE.STEP1) {
            step1Layout = null;
        } else if (state == TUTORIAL_STATE.STEP2) {
            step2Layout = null;
        } else if (state == TUTORIAL_STATE.STEP3) {
            step3Layout = null;
        } else if (state == TUTORIAL_STATE.STEP4) {
            step4Layout = null;
        } else if (state == TUTORIAL_STATE.STEP5) {
            step5Layout = null;
        }
        return null;
    }

    // Returns the layout only when it was newly inflated, otherwise null
    private RelativeLayout inflateStep(Context context, TUTORIAL_STATE stepAsState, ViewGroup parent) {
        if (stepAsState == TUTORIAL_STATE.STEP1) {
            if (step1Layout == null) {
                step1Layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.onboarding_step1, parent, false);
                return step1Layout;
            }
        } else if (stepAsState == TUTORIAL_STATE.STEP2) {
            if (step2Layout == null) {
                step2Layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.onboarding_step2, parent, false);
                return step2Layout;
            }
        } else if (stepAsState == TUTORIAL_STATE.STEP3) {
            if (step3Layout == null) {
                step3Layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.onboarding_step3, parent, false);
                return step3Layout;
            }
        } else if (stepAsState == TUTORIAL_STATE.STEP4) {
            if (step4Layout == null) {
                step4Layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.onboarding_step4, parent, false);
                return step4Layout;
            }
        } else if (stepAsState == TUTORIAL_STATE.STEP5) {
            if (step5Layout == null) {
                step5Layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.onboarding_step5, parent, false);
                return step5Layout;
            }
        }
        return null;
    }

    /**
     * Numeric form of a step; it is used by setStep and by clearStepLayout.
     */
    private TUTORIAL_STATE stateForIndex(int step) {
        if (step == 0)
            return TUTORIAL_STATE.NONE;
        else if (step == 1)
            return TUTORIAL_STATE.STEP1;
        else if (step == 2)
            return TUTORIAL_STATE.STEP2;
        else if (step == 3)
            return TUTORIAL_STATE.STEP3;
        else if (step == 4)
            return TUTORIAL_STATE.STEP4;
        else if (step == 5)
            return TUTORIAL_STATE.STEP5;
        else
            return TUTORIAL_STATE.NONE;
    }

    private RelativeLayout getStepLayout(int step) {
        if (step == 1)
            return step1Layout;
        else if (step == 2)
            return step2Layout;
        else if (step == 3)
            return step3Layout;
        else if (step == 4)
            return step4Layout;
        else if (step == 5)
            return step5Layout;
        else
            return step1Layout;
    }

    /**
     * Inverse of stateForIndex: STEP1 to STEP5 give 1 to 5, and NONE gives 0.
     */
    private int getCurrentStepIndex() {
        switch (getCurrentState()) {
            case STEP1:
                return 1;
            case STEP2:
                return 2;
            case STEP3:
                return 3;
            case STEP4:
                return 4;
            case STEP5:
                return 5;
        }
        return 0;
    }


    /**
     * For STEP1 and STEP5 the context must be a MainTabActivity, and for any other state it must
     * be a JCActivity, because it is cast before resetHeader is called.
     */
    private void navigateAfterStep(final Context context) {
        recheckLevelUp(context);
        if (getCurrentState() == TUTORIAL_STATE.STEP1 || getCurrentState() == TUTORIAL_STATE.STEP5)
            ((MainTabActivity) context).resetHeader();
        else
            ((JCActivity)context).resetHeader();
    }

    /**
     * A null context, or any context that is not a MainTabActivity, is ignored.
     */
    private void recheckLevelUp(Context context) {
        if (context != null && context instanceof MainTabActivity) {
            ((MainTabActivity) context).recheckLevelUp();
        }
    }

    /**
     * Package-level entry point that lets TutorialSkipClickListener reach the private
     * skipTutorial.
     */
    static void onSkipClicked(TutorialManager manager, ViewGroup parent, Context context, View v) {
        manager.skipTutorial(parent, context, v);
    }

}
