/*
 * Holds at most one dialog that presents a single game challenge with its text, thumbnail and
 * header, and starts it on the "Let's go" button. showChallengeStartGameDialog builds the dialog
 * and records it in mDialog but does not show it. loadGameThumbnail shows it once the image load
 * finishes or fails, or right away when there is no image. openGame starts the challenge's rich
 * content activity. dismissPopUp releases the dialog, context and thumbnail view so a later call
 * can build a new dialog.
 */
package com.jalromex.popjam.ui.new_structure.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.common.base.Optional;
import com.jalromex.jellychat.BinaryDataLocation;
import com.jalromex.jellychat.GameChallenge;
import com.jalromex.jellychat.RichContent;
import com.jalromex.jellychat.RichIdAndContent;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.custom.views.dialogs.GenericDialogs;
import com.jalromex.popjam.ui.new_structure.activity.rich_content.RichContentActivity;
import com.jalromex.popjam.ui.new_structure.adapters.cells.feed.RichContentType;
import com.jalromex.popjam.utils.MCImageLoader;
import com.jalromex.popjam.utils.UiUtils;
import com.superawesome.popjamapac.R;

public enum ChallengeStartGameDialog {
  INSTANCE;

  private Context mContext;
  private Optional<Dialog> mDialog = Optional.absent();

  private GameChallenge mGameChallenge;

  private ImageView mGameThumbnail;

  private Eventing mJCEventing;

  public void showChallengeStartGameDialog(Context context,
      GameChallenge gameChallenge) {
    // A call made while a dialog is held is ignored, including its context and challenge.
    if (!mDialog.isPresent()) {
      mContext = context;
      mGameChallenge = gameChallenge;
      mJCEventing = Eventing.INSTANCE;

      Dialog dialog = new Dialog(mContext, GenericDialogs.getTransparentThemeId());
      View layout = LayoutInflater.from(mContext).inflate(R.layout.alert_start_game, null);

      TextView textView = (TextView) layout.findViewById(R.id.mStartGameText);
      mGameThumbnail = (ImageView) layout.findViewById(R.id.mStartGameThumbnail);
      ImageView imgHeader = (ImageView) layout.findViewById(R.id.mStartGameHeader);

      dialog.setContentView(layout);
      dialog.setCancelable(false);
      // Must be set before loadGameThumbnail, because showPopUp does nothing when mDialog is
      // absent.
      mDialog = Optional.of(dialog);

      loadGameThumbnail();

      textView.setText(mGameChallenge.getText());

      RichContentType type = mGameChallenge.getRichContentDetail() == null ? null
          : RichContentType.fromRichContent(mGameChallenge.getRichContentDetail().getRichContent());

      // Every type except truth-or-dare keeps the header image set in the layout.
      if (type == RichContentType.TRUTH_DARE_CHALLENGE) {
        imgHeader.setImageResource(R.drawable.ic_truth_dare_game);
      }

      final Button buttonClose = (Button) layout.findViewById(R.id.mStartGameButtonClose);
      buttonClose.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dismissPopUp();
          // Closing reports the same close event as the spin-wheel dialog.
          mJCEventing.challengeSpinCloseEvent();
        }
      });

      Button buttonLetsGo = (Button) layout.findViewById(R.id.mStartGameButtonLetsGo);
      buttonLetsGo.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          openGame();
        }
      });
    }
  }

  private void showPopUp() {
    // mContext is cast to Activity, so the caller must pass an Activity. Nothing is shown if the
    // dialog is already showing or the activity is finishing; in the latter case it is dropped.
    if (mDialog.isPresent()
        && !mDialog.get().isShowing()
        && !UiUtils.isActivityFinishing((Activity) mContext)) {

      mDialog.get().show();
      mJCEventing.challengeSpinOpenEvent();
    } else if (mDialog.isPresent() && !mDialog.get().isShowing()) {
      dismissPopUp();
    }
  }

  private void dismissPopUp() {
    if (mDialog.isPresent()) {
      mDialog.get().dismiss();
      mDialog = Optional.absent();
      mContext = null;
      // mGameChallenge and mJCEventing are kept after a dismiss; the next build replaces them.
      mGameThumbnail = null;
    }
  }

  private void openGame() {
    Optional<RichIdAndContent> optionalRichIdAndContent =
        Optional.fromNullable(mGameChallenge.getRichContentDetail());

    // Without a rich content detail the button does nothing and the dialog stays open.
    if (optionalRichIdAndContent.isPresent()) {
      Optional<RichContent> optionalRichContent =
          Optional.fromNullable(optionalRichIdAndContent.get().getRichContent());

      RichContentActivity.startWithChallenge(mContext, optionalRichContent.get().getContentUrl(),
          mGameChallenge);
      mJCEventing.challengeSpinPickEvent(optionalRichContent.get().contentType, mGameChallenge
          .getRichContentDetail().getRichContentId().getValue(), true);
      dismissPopUp();
    }
  }

  // ---------------------------------------------------------------------------------------------
  // LOAD IMAGES
  // ---------------------------------------------------------------------------------------------
  private void loadGameThumbnail() {
    Optional<BinaryDataLocation> optional =
        Optional.fromNullable(mGameChallenge.getImageLocation());

    if (optional.isPresent()) {
      // Both outcomes call showPopUp, so a failed load still shows the dialog without a thumbnail.
      // If the dialog was dismissed before the load finished, showPopUp finds mDialog absent and
      // shows nothing.
      MCImageLoader.loadImageIntoTarget(mContext, optional.get().getLocation(),
          new SimpleTarget<GlideDrawable>() {
        @Override
        public void onResourceReady(GlideDrawable resource,
            GlideAnimation<? super GlideDrawable> animation) {
          // The null check covers a load that finishes after dismissPopUp has cleared
          // mGameThumbnail.
          if (mGameThumbnail != null) {
            mGameThumbnail.setImageDrawable(resource);
          }
          showPopUp();
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
          // Keeps the target's default failure handling before showing the dialog.
          super.onLoadFailed(e, errorDrawable);
          showPopUp();
        }
      });
    } else {
      // No thumbnail to wait for, show the dialog right away
      showPopUp();
    }
  }


}
