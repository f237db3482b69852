/*
 * Shows a column of heart, comment and rejam buttons for one feed post. bindFeedPost fills the
 * buttons unless the post is pending moderation, and the rejam button is set up only after an A/B
 * experiment callback on the UI executor stores the daily limit. Clicks return through
 * HeartClickListener, ReJamConfirmListener and DialogDismissListener into toggleLike, tryReJam and
 * dismissDialog. AppPreferences holds the rejam quota as a remaining count plus the time of the
 * last rejam, and both are written only when a caption is submitted. The context must be an
 * AppCompatActivity, because tryReJam and showRejamDialog cast it.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.model.ab.Experiment;
import com.jalromex.popjam.model.ab.ExperimentUUID;
import com.jalromex.popjam.server.new_structure.events.Event;
import com.jalromex.popjam.server.new_structure.events.EventBusHolder;
import com.jalromex.popjam.server.new_structure.events.payloads.FeedPostAndText;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.ABTestRequest;
import com.jalromex.popjam.server.new_structure.requests.feed.Feed;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.custom.a.OpeningHoursClickListener;
import com.jalromex.popjam.ui.new_structure.fragments.create.RejamDialogFragment;
import com.jalromex.popjam.ui.new_structure.listeners.StringListener;
import com.jalromex.popjam.ui.signup.JCLoginState;
import com.jalromex.popjam.utils.AppPreferences;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

import java.util.Calendar;
import java.util.Date;

public class VerticalCommentFeedView extends LinearLayout {

  private final Button heartButton;
  private final Button commentButton;
  private final Button reJamButton;

  public VerticalCommentFeedView(Context context) {
    this(context, null);
  }

  public VerticalCommentFeedView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public VerticalCommentFeedView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inflateLayout();

    heartButton = (Button) findViewById(R.id.mHeartButton);
    commentButton = (Button) findViewById(R.id.mCommentButton);
    reJamButton = (Button) findViewById(R.id.mReJamButton);
  }

  private void inflateLayout() {
    LayoutInflater.from(getContext()).inflate(R.layout.control_vertical_feed_comment, this, true);
  }

  public void bindFeedPost(@NonNull final FeedPost feedPost) {
    // A post pending moderation leaves all three buttons with the text and listeners from the
    // previous bind.
    if (!feedPost.isPendingModeration()) {
      setUpCommentButton(feedPost);
      setUpHeartButton(feedPost);
      loadReJamLimit(feedPost);
    }
  }

  protected void loadReJamLimit(@NonNull final FeedPost feedPost) {
    // Ultra users read a separate experiment, so their daily limit can differ from other users'
    // limit.
    ExperimentUUID experimentUUID =
        (CurrentUser.isUltraUser()) ? ExperimentUUID.REJAM_LIMIT_PER_DAY_FOR_NEON_STARS
            : ExperimentUUID.REJAM_LIMIT_PER_DAY;
    Futures.addCallback(
        ABTestRequest.getExperiment(ABTestRequest.getABDataFuture(getContext()), experimentUUID),
        new FutureCallback<Experiment>() {
          @Override public void onSuccess(Experiment result) {
            applyExperimentLimit(result);
          }

          private void applyExperimentLimit(Experiment result) {
            // The limit is stored and the button shown when there is no experiment, no game data,
            // or game data whose isValue is true. Game data with isValue false hides the button
            // instead.
            if (result == null || result.getGameData() == null || result.getGameData()
                .isValue()) {
              if (result != null && result.getGameData() != null) {
                AppPreferences.setRejamLimitPerDay(getContext(),
                    result.getGameData().getRejamLimitPerDay());
              } else {
                // With no experiment data the daily limit falls back to 5.
                AppPreferences.setRejamLimitPerDay(getContext(), 5);
              }
              setUpReJamButton(feedPost);
            } else {
              reJamButton.setVisibility(View.GONE);
            }
          }

          @Override public void onFailure(Throwable t) {
            // On failure the button is still shown and the limit falls back to 5. setUpReJamButton
            // does not read the limit, so doing these in this order is harmless.
            setUpReJamButton(feedPost);
            AppPreferences.setRejamLimitPerDay(getContext(), 5);
          }
        }, MCExecutors.UI());
  }

  private void setUpReJamButton(@NonNull final FeedPost feedPost) {

    boolean isOwnPost = CurrentUser.get().getUserId().equals(feedPost.getPostingUserId());

    boolean isReJammed = false;
    // A post whose feed item already has sub-items is shown as rejammed.
    if (feedPost.getFeedItemId().isPresent() && Feed.hasSubItems(feedPost.getFeedItemId().get())) {
      isReJammed = true;
    }

    boolean isAd = feedPost.isAd();

    reJamButton.setSelected(isReJammed);
    // A post that needs an update is always disabled. Otherwise the button is enabled only for
    // someone else's post that has not been rejammed.
    if (feedPost.isUpdateNeeded()) {
      reJamButton.setEnabled(false);
    } else {
      reJamButton.setEnabled(!isOwnPost && !isReJammed);
    }

    if (isAd) {
      // INVISIBLE rather than GONE keeps the other buttons in their positions for ads.
      reJamButton.setVisibility(View.INVISIBLE);
    } else {
      reJamButton.setVisibility(View.VISIBLE);
    }

    String reJamTotal = String.valueOf(feedPost.getRejamCount());
    reJamButton.setText(reJamTotal);
    reJamButton.setOnClickListener(new OpeningHoursClickListener(
        ReJamConfirmListener.create(VerticalCommentFeedView.this, feedPost)));
  }

  void tryReJam(final @NonNull FeedPost feedPost, final boolean confirmed) {
    boolean isDuringTutorial =
        JCApp.getLoginState(getContext()).getLoginState() == JCLoginState.LoginState.SHOW_TUTORIAL;
    // Nothing happens during the tutorial, without confirmation, or while the activity is
    // finishing.
    if (!isDuringTutorial && confirmed && !((AppCompatActivity) getContext()).isFinishing()) {
      // Example with a limit of 5: a stored count of 0 on a new day resets to 5, then drops to 4.
      // A count of 0 on the same day shows the cooldown dialog instead. A count of 3 becomes 2. A
      // positive count left from an earlier day is not topped up.
      int rejamCount = AppPreferences.getRejamCount(getContext());
      // No rejams left: only allowed again once a new day has started
      if (rejamCount <= 0) {
        if (!isNewDay()) {
          int rejamLimitPerDay = AppPreferences.getRejamLimitPerDay(getContext());
          showReJamCooldownDialog(rejamLimitPerDay);
          return;
        } else {
          rejamCount = AppPreferences.getRejamLimitPerDay(getContext());
        }
      }
      // The decremented count is only passed to the dialog here. It is saved when a caption is
      // submitted, so cancelling the dialog costs no rejam.
      rejamCount--;
      showRejamDialog(feedPost, rejamCount);
    }
  }

  protected void setUpCommentButton(@NonNull FeedPost feedPost) {
    commentButton.setText(feedPost.getCommentCount());
  }

  protected void setUpHeartButton(@NonNull final FeedPost feedPost) {
    // The listener is replaced on every bind, so clicks act on the post from the latest bind.
    heartButton.setText(Long.toString(feedPost.getLikeCount()));
    heartButton.setSelected(feedPost.isSelfLiked());
    heartButton.setOnClickListener(HeartClickListener.create(this, feedPost));
  }

  void toggleLike(@NonNull final FeedPost feedPost, @NonNull View likeButton) {
    // The button state is flipped first. The count then changes only when the post's self-liked
    // flag disagrees with the new state, so the count cannot drift by more than one from the
    // server value.
    likeButton.setSelected(!likeButton.isSelected());

    long likeCount = feedPost.getLikeCount();
    if (likeButton.isSelected()) {
      if (!feedPost.isSelfLiked()) {
        feedPost.setSelfLiked(true);
        likeCount++;
        if (feedPost.isAd()) {
          feedPost.getAdPayload().registerCustomEvent(0);
        }
      }
    } else {
      if (feedPost.isSelfLiked()) {
        feedPost.setSelfLiked(false);
        likeCount--;
        if (feedPost.isAd()) {
          feedPost.getAdPayload().registerCustomEvent(3);
        }
      }
    }

    // Example: 10 likes, not liked before; the click selects the button, sets selfLiked, and
    // stores and shows 11.
    feedPost.setLikeCount(likeCount);
    heartButton.setText(likeCount + "");

    Optional<FeedItemId> feedItemIdOptional = feedPost.getFeedItemId();
    // Without a feed item id the like changes only locally and the server is not told.
    if (feedItemIdOptional.isPresent()) {
      JCApp.getThriftClient()
          .toggleFeedItemLiked(feedItemIdOptional.get(), likeButton.isSelected());
    }
  }

  private void showReJamCooldownDialog(final int rejamLimitPerDay) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    LayoutInflater li = LayoutInflater.from(getContext());
    View view = li.inflate(R.layout.alert_rejam_cooldown, null);
    builder.setView(view);
    final AlertDialog dialog = builder.create();
    ((TextView) view.findViewById(R.id.mTitle)).setTypeface(null, Typeface.BOLD);
    TextView message = (TextView) view.findViewById(R.id.mMessage);
    ((TextView) view.findViewById(R.id.mTime)).setVisibility(View.GONE);
    String template = getResources().getString(R.string.dlog_rejam_limit_reached_message);
    // Example: for a limit of 5, the span covers the first "5" in the formatted message, from its
    // index to index+1, and makes it blue and twice the text size.
    String msg = String.format(template, rejamLimitPerDay);
    int limitStart = msg.indexOf(String.valueOf(rejamLimitPerDay));
    int limitEnd = limitStart + String.valueOf(rejamLimitPerDay).length();

    SpannableString spannableString = new SpannableString(msg);
    ForegroundColorSpan colorSpan =
        new ForegroundColorSpan(getResources().getColor(R.color.blue_color2));
    spannableString.setSpan(colorSpan, limitStart, limitEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(2); //sets default text size*2
    spannableString.setSpan(relativeSizeSpan,limitStart,limitEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    message.setText(spannableString);
    Button backButton = (Button) view.findViewById(R.id.mBackButton);
    // The back button is the only dismiss handler this method sets on the dialog's view.
    backButton.setOnClickListener(DialogDismissListener.create(dialog));
    dialog.show();
  }

  static void dismissDialog(AlertDialog dialog, View view) {
    dialog.dismiss();
  }

  /**
   * Uses the default time zone. For example, 14:35:12.250 on a date becomes 00:00:00.000 on the
   * same date.
   */
  public static Date startOfDay(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTime();
  }

  private boolean isNewDay() {
    long rejamTime = AppPreferences.getRejamTime(getContext());
    Date rejamDate = startOfDay(new Date(rejamTime));
    Date currentDate = startOfDay(new Date());
    // Strictly after: a rejam earlier today gives false, and one on any earlier calendar date
    // gives true.
    return currentDate.after(rejamDate);
  }

  private void showRejamDialog(final FeedPost feedPost, final int rejamCount) {
    RejamDialogFragment dialogFragment = new RejamDialogFragment();
    AppCompatActivity activity = (AppCompatActivity) getContext();
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    dialogFragment.show(transaction, "rejam");
    // On caption submission the rejam is posted on the event bus, then the time and the
    // decremented count are saved; these two values drive isNewDay and the next quota check.
    dialogFragment.setCaptionListener(new StringListener() {
      @Override public void onString(final String caption) {
        EventBusHolder.getBus()
            .post(new Event.FeedPostEvent().setValue(new FeedPostAndText(feedPost, caption)));
        AppPreferences.setRejamTime(getContext(), System.currentTimeMillis());
        AppPreferences.setRejamCount(getContext(), rejamCount);
      }

      // Nothing is saved when the dialog finishes without a caption.
      @Override public void onFinished() {

      }
    });
  }

  public View getCommentButton() {
    return commentButton;
  }
}
