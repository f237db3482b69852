package com.jalromex.popjam.ui.custom.views.dialogs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.google.common.base.Optional;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.new_structure.activity.MainTabActivity;
import com.jalromex.popjam.ui.new_structure.enums.MainTab;
import com.jalromex.popjam.utils.AppPreferences;
import com.jalromex.popjam.utils.DraftStorage;
import com.superawesome.popjamapac.R;

/**
 * Shared instance holding at most one dialog. The rate-us and download-creations dialogs share
 * mDialog, so whichever is built first is shown until a button clears it or its activity is
 * destroyed.
 */
public enum RateUsDialog {
    INSTANCE;

    private Context                 mContext;
    private Optional<Dialog>        mDialog     = Optional.absent();

    /*
    * Dialog asking the user to rate the app
    *
    * @ param context
    * */
    public void showRateUsDialog(final Context context) {

        // Built when no dialog is held or for another context (a recreated activity). A later call
        // for the same context only re-shows the held dialog.
        if (!mDialog.isPresent() || context != mContext) {
            if (context != mContext) releaseOnDestroy(context);
            mContext = context;

            Dialog dialog = new Dialog(context, GenericDialogs.getTransparentThemeId());
            View dialogView = LayoutInflater.from(context)
                    .inflate(R.layout.alert_rate_us, null);
            dialog.setContentView(dialogView);
            // Not cancelable, so a button is the only way to close it, and each button clears
            // mDialog through a dismiss helper.
            dialog.setCancelable(false);

            mDialog = Optional.of(dialog);

            Button rateUsSkipBtn = (Button) dialogView.findViewById(R.id.mRateUsSkipBtn);
            rateUsSkipBtn.setOnClickListener(RateUsSkipClickAction.create(this));

            Button rateUsRateBtn = (Button) dialogView.findViewById(R.id.mRateUsRateBtn);
            rateUsRateBtn.setOnClickListener(RateUsRateClickAction.create(this));

            JCTextView doNotShowAgain = (JCTextView) dialogView.findViewById(R.id.mDoNotShowAgain);
            doNotShowAgain.setOnClickListener(RateUsDoNotShowAgainClickAction.create(this));
        }

        if (mDialog.isPresent() && !mDialog.get().isShowing()) {
            // Casts without checking, so any Context that is not an Activity throws
            // ClassCastException here.
            if (!((Activity) context).isFinishing()) {
                mDialog.get().show();
            }
        }
    }

    /*
    * Click on SKIP button
    *
    * @ param view
    * */
    final void onRateUsSkipClicked(View view) {
        dismissPopUp();

        Eventing.INSTANCE.rateUsSkip();
    }

    /*
    * Click on RATE US button
    * close the popup
    * call eventing endpoint
    *
    * @ param view
    * */
    final void onRateUsRateClicked(View view) {
        dismissPopUp();
        // Uses the context stored when the dialog was built, not the one from a later call.
        DraftStorage.openPlayStore(mContext);

        Eventing.INSTANCE.rateUsRated("popup");
    }

    /*
    * Click on DO NOT SHOW AGAIN
    *
    * @ param view
    * */
    final void onDoNotShowAgainClicked(View view) {
        dismissPopupForever();

        Eventing.INSTANCE.rateUsNeverDisplay();
    }

/** Download Creations Dialogs **/
    /*
* Dialog about downloading creations
*
* @ param context
* */
    public void showDownloadCreations(final Context context) {

        // Shares the slot with showRateUsDialog. If a rate-us dialog is already held for this
        // context, that one is re-shown instead.
        if (!mDialog.isPresent() || context != mContext) {
            if (context != mContext) releaseOnDestroy(context);
            mContext = context;

            Dialog dialog = new Dialog(context, GenericDialogs.getTransparentThemeId());
            View dialogView = LayoutInflater.from(context)
                    .inflate(R.layout.alert_download_creations, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(false);

            mDialog = Optional.of(dialog);

            Button rateUsSkipBtn = (Button) dialogView.findViewById(R.id.mRateUsSkipBtn);
            rateUsSkipBtn.setOnClickListener(DownloadCreationsSkipClickAction.create(this));

            Button rateUsRateBtn = (Button) dialogView.findViewById(R.id.mRateUsRateBtn);
            // The action keeps this call's context, which the handler later casts to
            // MainTabActivity.
            rateUsRateBtn.setOnClickListener(DownloadCreationsProfileClickAction.create(this, context));
        }

        if (mDialog.isPresent() && !mDialog.get().isShowing()) {
            if (!((Activity) context).isFinishing()) {
                mDialog.get().show();
            }
        }
    }

    /*
    * Click on SKIP button
    *
    * @ param view
    * */
    final void onDownloadCreationsSkipClicked(View view) {
        dismissPopUp();
    }

    /*
    * Click on the main button
    * go to PROFILE screen
    *
    * @ param view
    * */
    final void onDownloadCreationsProfileClicked(Context context, View view) {
        dismissPopUp();

        // Throws ClassCastException unless the dialog was shown from a MainTabActivity.
        MainTabActivity mainTabActivity = (MainTabActivity) context;
        mainTabActivity.showTab(MainTab.PROFILE);
    }

/** Utils **/
    /*
    * Dismiss the popup
    *
    * */
    private void dismissPopUp() {
        // The guard makes a second click harmless: once mDialog is cleared, nothing is dismissed
        // and the preference is not written again.
        if (mDialog.isPresent()) {
            mDialog.get().dismiss();

            mDialog = Optional.absent();
            // Runs for the download-creations buttons too, since both dialogs use this helper.
            AppPreferences.setCanShowRateUs(mContext, true);
        }
    }

    /*
    * Do not show again the popup
    *
    * */
    private void dismissPopupForever() {
        if (mDialog.isPresent()) {
            mDialog.get().dismiss();

            mDialog = Optional.absent();
            // Unlike dismissPopUp this writes false. Either way the slot is cleared, so a new
            // dialog can be built later.
            AppPreferences.setCanShowRateUs(mContext, false);
        }
    }

    /*
    * Drop the held dialog and context when the activity is destroyed
    *
    * */
    private void releaseOnDestroy(final Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        ((Activity) context).getApplication().registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override public void onActivityCreated(Activity activity, Bundle state) { }
                    @Override public void onActivityStarted(Activity activity) { }
                    @Override public void onActivityResumed(Activity activity) { }
                    @Override public void onActivityPaused(Activity activity) { }
                    @Override public void onActivityStopped(Activity activity) { }
                    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        if (activity != context) {
                            return;
                        }
                        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                        if (activity == mContext) {
                            if (mDialog.isPresent()) {
                                mDialog.get().dismiss();
                                mDialog = Optional.absent();
                            }
                            mContext = null;
                        }
                    }
                });
    }
}
