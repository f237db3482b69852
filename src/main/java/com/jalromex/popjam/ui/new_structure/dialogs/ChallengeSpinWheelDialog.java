/*
 * Holds one spin-wheel dialog at a time, which lets the user spin for a random game challenge and
 * then opens it. showChallengeSpinWheelDialog builds the dialog only when none is held, with one
 * wheel item per challenge in list order, then shows it. Tapping the arrow spins to a random item.
 * When the wheel stops, onResult posts this instance as a Runnable for 1500 ms, and run maps the
 * wheel's center angle back to a challenge and starts it. dismissPopUp clears every held view and
 * list, so the other methods must only run while a dialog is held.
 */
package com.jalromex.popjam.ui.new_structure.dialogs;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.common.base.Optional;
import com.jalromex.jellychat.GameChallenge;
import com.jalromex.jellychat.RichContent;
import com.jalromex.jellychat.RichIdAndContent;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.custom.views.dialogs.GenericDialogs;
import com.jalromex.popjam.ui.new_structure.activity.rich_content.RichContentActivity;
import com.jalromex.popjam.ui.new_structure.adapters.cells.feed.RichContentType;
import com.jalromex.popjam.ui.new_structure.utils.sound.SoundPlayer;
import com.jalromex.popjam.ui.views.wheelview.WheelItem;
import com.jalromex.popjam.ui.views.wheelview.WheelListener;
import com.jalromex.popjam.ui.views.wheelview.WheelView;
import com.jalromex.popjam.utils.UiUtils;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public enum ChallengeSpinWheelDialog implements Runnable {

  INSTANCE;

  /**
   * Offset added to the wheel's center angle before it is mapped to an item; zero leaves the angle
   * as reported.
   */
  private static final int CONS_ROTATION = 0;

  private Context mContext;
  /**
   * Absent means no dialog is held; every builder and callback checks it, and dismissPopUp is what
   * sets it back to absent.
   */
  private Optional<Dialog> mDialog = Optional.absent();

  private SoundPlayer mSoundHelper;

  private View mViewArrow;

  private ImageView mImgHand;

  private WheelView mWheelView;

  /**
   * Shares indices with mGamesChallenge: item i was built from challenge i, and openGame relies on
   * that to turn a slice into a challenge.
   */
  private List<WheelItem> mWheelItems;

  private List<GameChallenge> mGamesChallenge;

  private Eventing mJCEventing;

  public void showChallengeSpinWheelDialog(Context context,
      List<GameChallenge> gamesChallenge) {

    // A second call while a dialog is held is ignored, including its context and challenge list.
    if (!mDialog.isPresent()) {
      mContext = context;
      mGamesChallenge = gamesChallenge;
      mSoundHelper = new SoundPlayer(mContext, new int[]{R.raw.apac_spinner_start_game});
      mJCEventing = Eventing.INSTANCE;

      final Dialog dialog =
          new Dialog(mContext, GenericDialogs.getTransparentThemeId());
      View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_challenge_spin_wheel, null);
      dialog.setContentView(view);
      // Back and outside touches do nothing. Only the close button, opening a game, or the dialog
      // not being shown or leaving its window clears mDialog.
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      mDialog = Optional.of(dialog);

      mViewArrow = view.findViewById(R.id.mSpinWheelArrow);
      mWheelView = (WheelView) view.findViewById(R.id.mSpinWheelView);
      // The identity check keeps a detach from an older dialog's wheel from dismissing a newer
      // dialog held by this singleton.
      mWheelView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
          if (mDialog.isPresent() && mDialog.get() == dialog) {
            dismissPopUp();
          }
        }
      });
      Button buttonClose = (Button) view.findViewById(R.id.mSpinWheelButtonClose);
      mImgHand = (ImageView) view.findViewById(R.id.mSpinWheelHand);

      List<WheelItem> items = new ArrayList<>();
      for (GameChallenge challenge : mGamesChallenge) {
        RichContentType type = RichContentType.fromRichContent(challenge.getRichContentDetail() == null
            ? null : challenge.getRichContentDetail().getRichContent());

        int drawableId;
        // Trivia challenges get the trivia icon and every other type gets the truth-or-dare icon;
        // the slice color comes from the type.
        switch (type) {
          case TRIVIA_CHALLENGE:
            drawableId = R.drawable.icon_trivia;
            break;
          default:
            drawableId = R.drawable.icon_truth_dare;
            break;
        }

        items.add(new WheelItem(type.getColor(),
            BitmapFactory.decodeResource(mContext.getResources(), drawableId)));
      }
      mWheelView.setWheelItems(items);
      mWheelItems = items;

      mWheelView.setWheelListener(new WheelListener() {
        @Override
        public void onWheelStopped() {
          // Same identity check as above, so only the current dialog's wheel can schedule opening
          // a game.
          if (mDialog.isPresent() && mDialog.get() == dialog) {
            onResult(mWheelView);
          }
        }
      });

      mViewArrow.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onStartWheel();
        }
      });

      buttonClose.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dismissPopUp();
          mJCEventing.challengeSpinCloseEvent();
        }
      });

      // Places the hand 30 dp from the left; the hand animation then slides it 20 dp to the right
      // and back.
      RelativeLayout.LayoutParams params =
          (RelativeLayout.LayoutParams) mImgHand.getLayoutParams();
      params.leftMargin = UiUtils.dpToPx(30, mContext);

      showPopUp();
    }
  }

  private void showPopUp() {
    // mContext is cast to Activity, so the caller must pass an Activity. Nothing is shown if the
    // dialog is already showing or the activity is finishing. Otherwise the dialog is discarded so
    // a later call can build a new one.
    if (mDialog.isPresent()
        && !mDialog.get().isShowing()
        && !UiUtils.isActivityFinishing((Activity) mContext)) {

      mDialog.get().show();

      mImgHand.setVisibility(View.VISIBLE);
      onHandViewStartAnimationSlideRight();
      mJCEventing.challengeSpinOpenEvent();
    } else {
      dismissPopUp();
    }
  }

  private void dismissPopUp() {
    if (mDialog.isPresent()) {
      // Resets the hand and cancels any pending openGame post, so closing during the 1500 ms wait
      // opens nothing. Sound is released, then the activity's views and data are dropped. Once
      // mDialog is absent, the next call builds a fresh dialog.
      mImgHand.setVisibility(View.GONE);
      mImgHand.animate().cancel();
      mImgHand.clearAnimation();
      mImgHand.setTranslationY(0);

      mWheelView.removeCallbacks(this);
      Dialog dialog = mDialog.get();
      mDialog = Optional.absent();
      dialog.dismiss();

      mSoundHelper.release();
      mSoundHelper = null;
      mContext = null;
      mViewArrow = null;
      mImgHand = null;
      mWheelView = null;
      mWheelItems = null;
      mGamesChallenge = null;
    }
  }

  private void onStartWheel() {
    // Disabled while spinning so a second tap cannot start another spin; onResult enables it
    // again.
    mViewArrow.setEnabled(false);

    // Cancels an openGame still pending from an earlier stop, so spinning again within 1500 ms
    // replaces that result.
    mWheelView.removeCallbacks(this);
    mImgHand.setTranslationY(0);
    mImgHand.setVisibility(View.GONE);

    // Random spin
    mWheelView.spinToItem(getRandom(mWheelItems.size()), mViewArrow);
    mSoundHelper.play(R.raw.apac_spinner_start_game);
  }

  private void onResult(WheelView wheelView) {
    // Opens the game 1500 ms after the wheel stops so the result stays visible; this instance is
    // the posted Runnable, so run calls openGame.
    wheelView.postDelayed(this, 1500);
    mSoundHelper.stop();
    mViewArrow.setEnabled(true);
  }

  /**
   * Returns the 1-based slice containing the angle. With 4 items each slice is 90 degrees, so 100
   * degrees fails at i=1 (90) and returns 2 at i=2 (180). The slice width uses integer division:
   * with 7 items it is 51, so angles above 357 fall through to 1.
   */
  private int getCurrentItem(float degrees) {
    int value = 360 / mWheelItems.size();

    for (int i = 1; i <= mWheelItems.size(); i++) {
      if ((value * i) >= degrees) {
        return i;
      }
    }
    return 1;
  }

  private int getRandom(int max) {
    Random random = new Random();
    return random.nextInt(max);
  }

  private void openGame() {
    // Subtracting 1 turns the 1-based slice into an index into mGamesChallenge.
    int index =
        getCurrentItem(CONS_ROTATION + mWheelView.getWheelItemCenter()) - 1;
    GameChallenge gameChallenge = mGamesChallenge.get(index);

    Optional<RichIdAndContent> optionalRichIdAndContent =
        Optional.fromNullable(gameChallenge.getRichContentDetail());

    // A challenge without rich content detail opens nothing and the dialog stays open; the arrow
    // is already enabled again, so the user can spin once more.
    if (optionalRichIdAndContent.isPresent()) {
      Optional<RichContent> optionalRichContent =
          Optional.fromNullable(optionalRichIdAndContent.get().getRichContent());

      RichContentActivity.startWithChallenge(mContext, optionalRichContent.get().getContentUrl(),
          gameChallenge);
      mJCEventing.challengeSpinPickEvent(optionalRichContent.get().contentType, gameChallenge
          .getRichContentDetail().getRichContentId().getValue(), true);
      dismissPopUp();
    }
  }

  // ---------------------------------------------------------------------------------------------
  // HAND ANIMATION
  // ---------------------------------------------------------------------------------------------
  private void onHandViewStartAnimationSlideRight() {
    // The two slide methods call each other from onAnimationEnd, moving the hand 500 ms each way
    // without end; the loop stops once the hand is GONE, as after a spin or a dismiss.
    if (mImgHand.getVisibility() == View.GONE) return;
    int leftRightPadding = UiUtils.dpToPx(20, mContext);

    mImgHand.animate().translationX(leftRightPadding).setDuration(500)
        .setListener(new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animation) {
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            onHandViewStartAnimationSlideLeft();
          }

          @Override
          public void onAnimationCancel(Animator animation) {
          }

          @Override
          public void onAnimationRepeat(Animator animation) {
          }
        }).start();
  }

  private void onHandViewStartAnimationSlideLeft() {
    if (mImgHand.getVisibility() == View.GONE) return;

    mImgHand.animate().translationX(0).setDuration(500)
        .setListener(new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animation) {
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            onHandViewStartAnimationSlideRight();
          }

          @Override
          public void onAnimationCancel(Animator animation) {
          }

          @Override
          public void onAnimationRepeat(Animator animation) {
          }
        }).start();
  }


  @Override
  public void run() {
    // Runs from the delayed post in onResult; onStartWheel and dismissPopUp remove it if it has
    // not run yet.
    openGame();
  }
}
