/*
 * Decides whether the current user may use a restricted feature and, when the user may not, can
 * show a lock dialog. checkFeatureAccess first resolves the A/B experiment holding per-feature
 * thresholds, then fetches the current user's stats, and feeds the follower count and thresholds
 * to isFeatureUnlocked. The result reaches the caller through UnlockCallback on the
 * MCExecutors.UI() executor. The dialog's buttons use small listener classes that call back into
 * the package-private dismissDialog and openInviteScreen.
 */
package com.jalromex.popjam.ui.new_structure.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.UserStatsResponse;
import com.jalromex.popjam.model.ab.Experiment;
import com.jalromex.popjam.model.ab.ExperimentUUID;
import com.jalromex.popjam.model.ab.GameData;
import com.jalromex.popjam.server.new_structure.requests.ABTestRequest;
import com.jalromex.popjam.server.new_structure.requests.users.userstats.UserStatsRequest;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.custom.views.dialogs.GenericDialogs;
import com.jalromex.popjam.ui.find_user.GetFollowersActivity;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

import app.logging.AppLogger;
import pl.droidsonroids.gif.GifImageView;

public class FeatureRestriction {

    /**
     * FILTERS has no case of its own in checkFeatureAccess and takes the default branch.
     */
    public enum FEATURE {
        GIPHY, FILTERS, CAMERA_ROLL
    }

    /**
     * Returns at once and delivers the result later. A failure of either request ends in
     * callback.onError(), and showDialog only matters when access is locked.
     */
    public static void checkFeatureAccess(final Context context,
                             final FEATURE feature,
                             final boolean showDialog,
                             final UnlockCallback callback) {

        // The experiment future is built from the A/B data future for this context; if it fails,
        // the outer onFailure reports the error.
        final ListenableFuture<Experiment> abExperimentFuture = ABTestRequest.getExperiment(ABTestRequest.getABDataFuture(context),
                ExperimentUUID.RESTRICTED_FEATURE_THRESHOLDS_APAC);

        Futures.addCallback(abExperimentFuture, new FutureCallback<Experiment>() {
            @Override
            public void onSuccess(final Experiment experiment) {
                Preconditions.checkNotNull(experiment);
                Preconditions.checkNotNull(experiment.getGameData());
                GameData gameData = experiment.getGameData();

                final int minFollowers;
                final boolean neonStarRequired;
                final int levelRequired;
                final int imageResourceId;
                final String featureName;
                // For FILTERS the default branch gives minFollowers 0 and no neon-star rule, so
                // any non-negative follower count unlocks it; a dialog for it would have an empty
                // name and image resource 0.
                switch (feature) {
                    case GIPHY:
                        Preconditions.checkNotNull(gameData.getGiphy());
                        minFollowers = gameData.getGiphy().getMinFollowers();
                        featureName = context.getString(R.string.ab_feature_giphy);
                        neonStarRequired = gameData.getGiphy().getNeonStarRequired();
                        levelRequired = gameData.getGiphy().getLevelRequired();
                        imageResourceId = R.drawable.image_giphy;
                        break;
                    case CAMERA_ROLL:
                        Preconditions.checkNotNull(gameData.getCameraRoll());
                        minFollowers = gameData.getCameraRoll().getMinFollowers();
                        featureName = context.getString(R.string.ab_feature_camera_roll);
                        neonStarRequired = gameData.getCameraRoll().getNeonStarRequired();
                        levelRequired = gameData.getCameraRoll().getLevelRequired();
                        imageResourceId = R.drawable.image_cameraroll;
                        break;
                    default:
                        minFollowers = 0;
                        featureName = "";
                        neonStarRequired = false;
                        levelRequired = 0;
                        imageResourceId = 0;
                }
                AppLogger.log("onSuccess: " + feature.name());

                // Started only after the thresholds are known; the captured final locals carry
                // them into this inner callback.
                Futures.addCallback(new UserStatsRequest(CurrentUser.get().getUserId()).fetch(), new FutureCallback<UserStatsResponse>() {
                    @Override
                    public void onSuccess(UserStatsResponse response) {
                        Preconditions.checkNotNull(response);
                        final int followersCount = response.getFollowersCount();

                        AppLogger.log("onSuccess: followerCount - " + String.valueOf(followersCount));

                        if(isFeatureUnlocked(followersCount, minFollowers, neonStarRequired)) {
                            callback.onUnlocked();
                        } else {
                            // The dialog is shown before onLocked() runs, and both happen on the
                            // UI executor.
                            if(showDialog) {
                                showLockDialog(context, minFollowers, featureName, imageResourceId, levelRequired);
                            }
                            callback.onLocked();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        AppLogger.log("onFailure: followerCount ");
                        callback.onError();
                    }
                }, MCExecutors.UI());
            }

            @Override
            public void onFailure(Throwable t) {
                AppLogger.log("onFailure: abExperimentFuture ");
                callback.onError();
            }
        }, MCExecutors.UI());

    }

    /**
     * With neonStarRequired the follower count is ignored and only staff or verified users pass,
     * so ultra users are refused. Otherwise the threshold is inclusive: 50 followers against a
     * minimum of 50 unlocks, and ultra, staff or verified users pass regardless of count.
     */
    public static boolean isFeatureUnlocked(int followersCount, int minFollowers, boolean neonStarRequired) {
        if(neonStarRequired) {
            return CurrentUser.get().isStaff() || CurrentUser.get().isVerified();
        }
        return followersCount >= minFollowers ||
                CurrentUser.get().isUltra() || CurrentUser.get().isStaff() || CurrentUser.get().isVerified();
    }

    /**
     * Builds the dialog from R.layout.alert_feature_lock on the transparent theme. Its heading
     * names the required level and the feature, Cancel closes it, and Invite opens
     * GetFollowersActivity.
     */
    public static void showLockDialog(Context context, int minFollowers, String featureName, int imageResourceId, int levelRequired) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        final Dialog dialog = new Dialog(context, GenericDialogs.getTransparentThemeId());
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.alert_feature_lock, null);

        dialog.setContentView(layout);

        JCTextView heading = (JCTextView) layout.findViewById(R.id.mFeatureLockHeading);
        JCTextView description = (JCTextView) layout.findViewById(R.id.mFeatureLockText);
        // setLineSpacing(0, 1) adds no extra spacing and uses a multiplier of 1, which gives the
        // plain line height.
        description.setLineSpacing(0, 1);
        heading.setLineSpacing(0, 1);

        String lockText = context.getString(R.string.feature_restrict_dlog_oops).toUpperCase();
        String levelText = "LEVEL " + Integer.toString(levelRequired) + "\n";
        String toText = context.getString(R.string.feature_restrict_dlog_to).toUpperCase();
        String featureRestrictedText = featureName.toUpperCase();
        SpannableString spannableString = new SpannableString(lockText + levelText + toText + featureRestrictedText);
        int lockPos = lockText.length();
        int levelPos = levelText.length();
        int togedgefPos = toText.length();
        int featurePos = featureRestrictedText.length();
        // The pink span covers exactly levelText, newline included. For levelRequired 5 and a lock
        // text of length n, it runs from n to n + 8 over "LEVEL 5\n".
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.tab_textcolour_selector_pink)),
                lockPos, lockPos + levelPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        heading.setText(spannableString, TextView.BufferType.SPANNABLE);

        Button cancel = (Button)layout.findViewById(R.id.mFeatureLockCancel);
        cancel.setOnClickListener(DismissDialogListener.create(dialog));

        Button invite = (Button)layout.findViewById(R.id.mFeatureLockInvite);
        invite.setOnClickListener(InviteClickListener.create(context, dialog));

        GifImageView lockBackDrop = (GifImageView) layout.findViewById(R.id.mFeatureLockHeader);

        lockBackDrop.setImageResource(imageResourceId);

        dialog.show();
    }

    /**
     * The clicked view is not used; only the dialog is dismissed.
     */
    static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses a GetFollowersActivity already at the top of the task
     * instead of stacking another; the dialog is dismissed after the start request.
     */
    static void openInviteScreen(Context context, Dialog dialog, View v) {
        Intent intent = new Intent(context, GetFollowersActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        dialog.dismiss();
    }

    /**
     * Each checkFeatureAccess call reports through at most one of these methods, on the UI
     * executor.
     */
    public interface UnlockCallback {
        void onUnlocked();
        void onLocked();
        void onError();
    }

}
