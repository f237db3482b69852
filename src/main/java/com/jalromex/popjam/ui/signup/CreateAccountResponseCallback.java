/*
 * Handles the server's answer to a sign-up create-account request and runs on the UI executor it
 * is registered with. A success raises the stored registration count and calls
 * OpeningHoursClickListener.checkOpenStatus with a listener built around this callback.
 * loadUserThenNavigate then closes the loading dialog, hides the keyboard and refreshes sticker
 * packs, handing that future to CreateAccountStickersCallback. Rejections and request failures
 * show a message and dismiss the activity's loading dialog, which this class reads and closes
 * directly.
 */
package com.jalromex.popjam.ui.signup;

import android.widget.Toast;

import com.jalromex.jellychat.CreateNewIdentityUserResponse;
import com.jalromex.jellychat.NameRelatedErrors;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.stickers.StickerPackManager;
import com.jalromex.popjam.ui.custom.a.OpeningHoursClickListener;
import com.jalromex.popjam.ui.custom.views.dialogs.GenericDialogs;
import com.jalromex.popjam.utils.AppPreferences;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.jalromex.utils.internet.InternetUtils;
import com.jalromex.utils.internet.JCNoInternetException;
import com.google.common.util.concurrent.Futures;
import com.superawesome.popjamapac.R;

class CreateAccountResponseCallback extends RequestCallback<CreateNewIdentityUserResponse>
        implements JCCreateNewAccountActivity.NavigateNextInterface {

    /**
     * The screen this callback reports to; its package-visible loadingDialog and hideKeyboard are
     * used from here.
     */
    final JCCreateNewAccountActivity activity;

    CreateAccountResponseCallback(JCCreateNewAccountActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(final CreateNewIdentityUserResponse result) {

        handleCreateResponse(result);
    }

    public void handleCreateResponse(final CreateNewIdentityUserResponse result) {

        // A null answer, or an activity that is already finishing, is ignored: no message is shown
        // and the loading dialog is not dismissed.
        if (result != null && !activity.isFinishing()) {
            if (result.isSuccess()) {
                // On success the loading dialog stays up; loadUserThenNavigate dismisses it later.
                OpeningHoursClickListener.checkOpenStatus(CreateAccountOpenStatusListener.create(this));
                AppPreferences.incrementRegisterCount(activity);
            } else {
                if (result.isSetNameRelatedErrors()) {
                    final NameRelatedErrors errors = result.getNameRelatedErrors();
                    // Only the two flagged name errors show a dialog. If name errors are set with
                    // neither flag, nothing is shown, but the loading dialog below is still
                    // dismissed.
                    if (errors.isNameDisallowed()) {
                        GenericDialogs.showDefaultDialog(activity, 9);
                    } else if (errors.isNameNotUnique()) {
                        GenericDialogs.showDefaultDialog(activity, 10);
                    }
                } else {
                    Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
                }

                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void loadUserThenNavigate(final boolean showAvatar) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        activity.hideKeyboard();

        // Sticker packs are refreshed before moving on. The callback receives showAvatar and runs
        // on the UI executor, so it can touch views.
        Futures.addCallback(StickerPackManager.refreshPacks(activity), new CreateAccountStickersCallback(this, showAvatar),
                MCExecutors.UI());
    }

    @Override
    public void onFailure(final Throwable t) {

        super.onFailure(t);

        // This is an exact class match, so a subclass of the no-internet exception skips this
        // branch and gets the toast with its message.
        if (t.getClass().equals(JCNoInternetException.class)) {
            InternetUtils.showDialog(activity, R.string.error, R.string.noConnectionCreationPage,
                    R.string.yes, R.string.no);
        } else {
            Toast.makeText(activity, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
        activity.loadingDialog.dismiss();
    }

    /**
     * Package-level bridge to loadUserThenNavigate.
     */
    static void callLoadUserThenNavigate(final CreateAccountResponseCallback callback, final boolean showAvatar) {
        callback.loadUserThenNavigate(showAvatar);
    }
}
