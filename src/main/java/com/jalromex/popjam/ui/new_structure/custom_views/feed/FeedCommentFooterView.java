/*
 * Builds the footer strip of a feed post: like, comment, rejam, leaderboard and ad call-to-action
 * buttons, plus a link-enabled caption and a pager indicator. A caller runs bind with a FeedPost,
 * which picks the visible controls from the post's moderation, ad and content-type state and wires
 * their click handlers; clear undoes the listeners and visibility before another bind. Like clicks
 * update the post object, the label and the server together. Rejam clicks go through a per-day
 * quota kept in AppPreferences, whose limit comes from an A/B experiment fetched asynchronously in
 * checkRejamLimit; a new calendar day refills the quota.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.feed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.User;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.model.ab.Experiment;
import com.jalromex.popjam.model.ab.ExperimentUUID;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.events.EventBusHolder;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.jalromex.popjam.server.new_structure.events.payloads.FeedPostAndText;
import com.jalromex.popjam.server.new_structure.events.Event.FeedPostEvent;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.ABTestRequest;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.eventing.UserFollowedUnfollowedTaxonomy;
import com.jalromex.popjam.server.new_structure.requests.feed.Feed;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.custom.a.OpeningHoursClickListener;
import com.jalromex.popjam.ui.custom.views.buttons.MCFollowButton;
import com.jalromex.popjam.ui.custom.views.buttons.MCFollowButtonBase;
import com.jalromex.popjam.ui.new_structure.adapters.cells.feed.RichContentType;
import com.jalromex.popjam.ui.new_structure.custom_views.LinkEnabledTextView;
import com.jalromex.popjam.ui.new_structure.fragments.create.RejamDialogFragment;
import com.jalromex.popjam.ui.new_structure.listeners.LoadListener;
import com.jalromex.popjam.ui.new_structure.listeners.StringListener;
import com.jalromex.popjam.ui.signup.JCLoginState;
import com.jalromex.popjam.utils.AppPreferences;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

import java.util.Calendar;
import java.util.Date;

public class FeedCommentFooterView extends LinearLayout {

	/**
	 * Used as the back-button handler of the cooldown dialog; the clicked view is ignored.
	 */
	static void dismissDialog(AlertDialog dialog, View v) {
		dialog.dismiss();
	}

	private final Button heartButton;
	private final Button commentButton;
	private final ImageButton shareButton;
	private final Button reJamButton;
	private final Button callToActionButton;
	private final MCFollowButton adFollowButton;
	private final RelativeLayout buttonHolder;
	private final ImageButton leaderboardButton;
	private final RelativeLayout moderationPadding;
	private final LinkEnabledTextView captionView;
	private final FeedPostPagerNavIndicatorView navIndicator;

	public FeedCommentFooterView(Context context) {
		this(context, null);
	}

	public FeedCommentFooterView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FeedCommentFooterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// The layout must be inflated into this view before any findViewById call below, or every
		// lookup would return null.
		inflateLayout();

		heartButton = (Button) findViewById(R.id.mHeartButton);
		commentButton = (Button) findViewById(R.id.mCommentButton);
		shareButton = new ImageButton(context);
		reJamButton = (Button) findViewById(R.id.mReJamButton);
		callToActionButton = (Button) findViewById(R.id.mCallToActionButton);
		adFollowButton = (MCFollowButton) findViewById(R.id.mAdFollowButton);
		buttonHolder = (RelativeLayout) findViewById(R.id.mButtonHolder);
		leaderboardButton = (ImageButton) findViewById(R.id.mLeaderboardBtn);
		moderationPadding = (RelativeLayout) findViewById(R.id.mInModerationPadding);
		captionView = (LinkEnabledTextView) findViewById(R.id.mCaption);
		navIndicator = (FeedPostPagerNavIndicatorView) findViewById(R.id.mFeedPostNavigationView);

		// Caps the caption at 250 characters.
		captionView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(250) });
		callToActionButton.setVisibility(View.INVISIBLE);
	}

	private void inflateLayout() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.feed_item_cell_footer, this, true);
	}

	/**
	 * Detaches click handlers and hides the caption, leaderboard and call-to-action button, so the
	 * next bind starts with them hidden and without listeners from an earlier post.
	 */
	public void clear() {
		shareButton.setOnClickListener(null);
		commentButton.setOnClickListener(null);
		heartButton.setOnClickListener(null);
		reJamButton.setOnClickListener(null);
		callToActionButton.setOnClickListener(null);
		leaderboardButton.setOnClickListener(null);
		leaderboardButton.setVisibility(View.INVISIBLE);
		captionView.setText(null);
		captionView.setVisibility(View.GONE);
		callToActionButton.setVisibility(View.INVISIBLE);
	}

	public void bind(FeedPost post) {
		// A post awaiting moderation shows only the padding block; none of the button setup runs,
		// so the buttons keep whatever state they last had.
		if (post.isPendingModeration()) {
			moderationPadding.setVisibility(View.VISIBLE);
			buttonHolder.setVisibility(View.GONE);
		} else {
			buttonHolder.setVisibility(View.VISIBLE);
			moderationPadding.setVisibility(View.GONE);
			setUpCommentButton(post);
			setUpHeartButton(post);
			checkRejamLimit(post);
			setUpAd(post);
		}
		// Without text the caption is left untouched, so it stays hidden only if clear ran first.
		if (post.isSetText()) {
			captionView.setLinkText(post.getText(), Optional.absent());
			captionView.setVisibility(View.VISIBLE);
		}
		RichContentType type = RichContentType.fromFeedItem(post);
		// Types not listed fall to default and keep the leaderboard's current background.
		switch (type) {
			case VIDEO:
				leaderboardButton.setBackgroundResource(R.drawable.bkg_button_red_video);
				break;
			case GAME:
				leaderboardButton.setBackgroundResource(R.drawable.bkg_button_purple);
				break;
			case POLL:
				leaderboardButton.setBackgroundResource(R.drawable.bkg_button_blue_poll);
				break;
			case PERSONALITY_TEST:
				leaderboardButton.setBackgroundResource(R.drawable.bkg_button_orange_test);
				break;
			case QUIZ:
				leaderboardButton.setBackgroundResource(R.drawable.bkg_button_green_quiz);
				break;
			case TRIVIA_CHALLENGE:
				leaderboardButton.setBackgroundResource(R.drawable.bkg_button_trivia);
				break;
			case TRUTH_DARE_CHALLENGE:
				leaderboardButton.setBackgroundResource(R.drawable.bkg_button_truth_dare);
				break;
			default:
				break;
		}
	}

	protected void setUpCommentButton(FeedPost post) {
		commentButton.setText(post.getCommentCount());
	}

	private void setUpAd(FeedPost post) {
		// Action type 0, or a post that is not an ad, hides both ad controls. Type 2 shows the
		// follow button for the user in the action data; 3 and 4 show a Play or App install
		// button; any other type shows a Find out more button, whose label is only set for type 1.
		if (post.isAd() && post.getAdPayload().getActionType() != 0) {
			if (post.getAdPayload().getActionType() == 2) {
				// follow action
				callToActionButton.setVisibility(View.INVISIBLE);
				adFollowButton.setVisibility(View.VISIBLE);
				setUpAdFollowButton(post.getAdPayload().getActionData(), post);
			} else if (post.getAdPayload().getActionType() == 3) {
				callToActionButton.setVisibility(View.VISIBLE);
				adFollowButton.setVisibility(View.INVISIBLE);
				callToActionButton.setText(R.string.ad_actions_play);
				callToActionButton.setOnClickListener(v -> onPlayClicked(post, v));
			} else if (post.getAdPayload().getActionType() == 4) {
				callToActionButton.setVisibility(View.VISIBLE);
				adFollowButton.setVisibility(View.INVISIBLE);
				callToActionButton.setText(R.string.ad_actions_appinstall);
				callToActionButton.setOnClickListener(v -> onAppInstallClicked(post, v));
			} else {
				callToActionButton.setVisibility(View.VISIBLE);
				adFollowButton.setVisibility(View.INVISIBLE);
				if (post.getAdPayload().getActionType() == 1) {
					callToActionButton.setText(R.string.ad_actions_findoutmore);
				}
				callToActionButton.setOnClickListener(v -> onFindOutMoreClicked(post, v));
			}
		} else {
			callToActionButton.setVisibility(View.INVISIBLE);
			adFollowButton.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Each of the three ad click handlers records the click on the ad payload before performing
	 * the payload's own click action.
	 */
	final void onPlayClicked(FeedPost post, View v) {
		post.getAdPayload().registerClick();
		post.getAdPayload().doClick(getContext());
	}

	final void onAppInstallClicked(FeedPost post, View v) {
		post.getAdPayload().registerClick();
		post.getAdPayload().doClick(getContext());
	}

	private void onFindOutMoreClicked(FeedPost post, View v) {
		post.getAdPayload().registerClick();
		post.getAdPayload().doClick(getContext());
	}

	/**
	 * The label shows the raw like count and the selected state mirrors whether the current user
	 * has liked the post.
	 */
	protected void setUpHeartButton(FeedPost post) {
		heartButton.setText(Long.toString(post.getLikeCount()));
		heartButton.setSelected(post.isSelfLiked());
		heartButton.setOnClickListener(v -> onHeartClicked(post, v));
	}

	/**
	 * Opens the post with its comments.
	 */
	void onCommentClicked(FeedPost post, View v) {
		FeedItemCommentsActivity.open(getContext(), post);
	}

	void onHeartClicked(FeedPost post, View v) {
		// Flips the selection first, then adjusts the count only when the new state differs from
		// the post's stored like flag. Example: count 10, not liked; a click selects the button,
		// sets the flag, and yields 11, with ad event 0 for ads; another click deselects, clears
		// the flag and returns to 10 with ad event 3.
		v.setSelected(!v.isSelected());
		long likeCount = post.getLikeCount();
		if (v.isSelected()) {
			if (!post.isSelfLiked()) {
				post.setSelfLiked(true);
				likeCount++;
				if (post.isAd()) {
					post.getAdPayload().registerCustomEvent(0);
				}
			}
		} else {
			if (post.isSelfLiked()) {
				post.setSelfLiked(false);
				likeCount--;
				if (post.isAd()) {
					post.getAdPayload().registerCustomEvent(3);
				}
			}
		}
		post.setLikeCount(likeCount);
		heartButton.setText(Long.valueOf(likeCount).toString());
		Optional<FeedItemId> maybeFeedItemId = post.getFeedItemId();
		// The server is told the new liked state only when the post has a feed item id; the local
		// count and label change either way.
		if (maybeFeedItemId.isPresent()) {
			JCApp.getThriftClient().toggleFeedItemLiked(maybeFeedItemId.get(), v.isSelected());
		}
	}

	/**
	 * Neon-star users are read from a separate experiment from other users.
	 */
	protected void checkRejamLimit(final FeedPost post) {
		final ExperimentUUID uuid = CurrentUser.isUltraUser() ? ExperimentUUID.REJAM_LIMIT_PER_DAY_FOR_NEON_STARS : ExperimentUUID.REJAM_LIMIT_PER_DAY;
		Futures.addCallback(ABTestRequest.getExperiment(ABTestRequest.getABDataFuture(getContext()), uuid), new FutureCallback<Experiment>() {

			@Override
			public void onSuccess(Experiment result) {
				handleExperiment(result);
			}

			public void handleExperiment(Experiment result) {
				// Rejam stays available when the experiment or its game data is missing, or when
				// its value flag is set; only game data with the flag cleared hides the button.
				if (result == null || result.getGameData() == null || result.getGameData().isValue()) {
					if (result != null && result.getGameData() != null) {
						AppPreferences.setRejamLimitPerDay(getContext(), result.getGameData().getRejamLimitPerDay());
					} else {
						// Missing experiment data falls back to a limit of 5 rejams per day, the
						// same as a failed request.
						AppPreferences.setRejamLimitPerDay(getContext(), 5);
					}
					setUpReJamButton(post);
				}else{
					reJamButton.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFailure(Throwable error) {
				setUpReJamButton(post);
				AppPreferences.setRejamLimitPerDay(getContext(), 5);
			}
		}, MCExecutors.UI());

	}

	private void setUpReJamButton(FeedPost post) {
		boolean isOwnPost = CurrentUser.get().getUserId().equals(post.getPostingUserId());
		// A post counts as already rejammed when the feed holds sub-items under its id; a post
		// without an id never does.
		boolean isRejammed = (post.getFeedItemId().isPresent()) ? Feed.hasSubItems(post.getFeedItemId().get()) : false;
		boolean isAd = post.isAd();
		reJamButton.setSelected(isRejammed);
		// The button is disabled when the post needs an update, and otherwise for the poster's own
		// post or a post already rejammed.
		if (post.isUpdateNeeded()) {
			reJamButton.setEnabled(false);
		} else {
			reJamButton.setEnabled(!isOwnPost && !isRejammed);
		}
		if (isAd) {
			reJamButton.setVisibility(View.INVISIBLE);
		} else {
			reJamButton.setVisibility(View.VISIBLE);
		}
		reJamButton.setText(String.valueOf(post.getRejamCount()));
		// The OpeningHoursClickListener passes a boolean to maybeShowRejamDialog, which returns
		// without action when it is false.
		reJamButton.setOnClickListener(new OpeningHoursClickListener(rejam -> maybeShowRejamDialog(post, rejam)));
	}

	/**
	 * Returns without action during the tutorial login state or when the host activity is
	 * finishing. The context must be an AppCompatActivity, as it is cast here and in
	 * showRejamDialog.
	 */
	void maybeShowRejamDialog(FeedPost post, boolean rejam) {
		JCLoginState loginState = JCApp.getLoginState(getContext());
		if (loginState.getLoginState() == JCLoginState.LoginState.SHOW_TUTORIAL) {
			return;
		}
		if (!rejam) {
			return;
		}
		if (((AppCompatActivity) getContext()).isFinishing()) {
			return;
		}
		// check user count
		int count = AppPreferences.getRejamCount(getContext());
		// An empty quota is refilled to the daily limit only once the stored rejam time falls on
		// an earlier calendar day; otherwise the cooldown dialog opens and nothing is rejammed.
		if (count <= 0) {
			// check cooldown
			if (isCooldownOver()) {
				count = AppPreferences.getRejamLimitPerDay(getContext());
			} else {
				showRejamCooldownDialog(AppPreferences.getRejamLimitPerDay(getContext()));
				return;
			}
		}
		// The decremented count is passed on but only stored once a caption is submitted. Example:
		// limit 5, stored count 0, last rejam yesterday: count becomes 5, then 4 is handed to the
		// dialog and saved after posting.
		count--;
		showRejamDialog(post, count);
	}

	private void showRejamDialog(final FeedPost post, final int count) {
		RejamDialogFragment rejamDialogFragment = new RejamDialogFragment();
		rejamDialogFragment.show(((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction(), "rejam");
		// The listener is attached after show is called, so it is in place before the user can
		// submit a caption.
		rejamDialogFragment.setCaptionListener(new StringListener() {

			@Override
			public void onString(String caption) {
				// Submitting a caption publishes the rejam on the event bus, then saves the rejam
				// time and the remaining count, which drive the next cooldown check.
				EventBusHolder.getBus().post(new FeedPostEvent().setValue(new FeedPostAndText(post, caption)));
				AppPreferences.setRejamTime(getContext(), System.currentTimeMillis());
				AppPreferences.setRejamCount(getContext(), count);
			}

			@Override
			public void onFinished() {
			}
		});
	}

	public ImageButton getShareButton() {
		return shareButton;
	}

	public Button getCommentButton() {
		return commentButton;
	}

	public View getLeaderboardButton() {
		return leaderboardButton;
	}

	/**
	 * The count shown here is the daily limit, not the remaining quota.
	 */
	private void showRejamCooldownDialog(int count) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View rootView = inflater.inflate(R.layout.alert_rejam_cooldown, null);
		builder.setView(rootView);
		final AlertDialog dialog = builder.create();
		TextView titleView = (TextView) rootView.findViewById(R.id.mTitle);
		titleView.setTypeface(null, Typeface.BOLD);
		TextView messageView = (TextView) rootView.findViewById(R.id.mMessage);
		TextView timeView = (TextView) rootView.findViewById(R.id.mTime);
		timeView.setVisibility(View.GONE);
		String message = String.format(getResources().getString(R.string.dlog_rejam_limit_reached_message), count);
		// Colors and doubles the size of the first occurrence of the count's digits in the
		// formatted message. Example: count 5 makes the span cover the first "5", one character
		// long.
		int start = message.indexOf(String.valueOf(count));
		int end = start + String.valueOf(count).length();
		Spannable countString = new SpannableString(message);
		countString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_color2)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		countString.setSpan(new RelativeSizeSpan(2), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		messageView.setText(countString);
		Button backButton = (Button) rootView.findViewById(R.id.mBackButton);
		backButton.setOnClickListener(v -> dismissDialog(dialog, v));
		dialog.show();
	}

	/**
	 * Truncates to midnight in the default time zone of Calendar.getInstance. Example:
	 * 14:30:12.500 becomes 00:00:00.000 of the same date.
	 */
	public static Date startOfDay(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, 0); // ! clear would not reset the hour of
											// day !
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTime();
	}

	/**
	 * Compares calendar days, not elapsed hours: a rejam at 23:59 ends its cooldown one minute
	 * later at midnight.
	 */
	private boolean isCooldownOver() {
		Date storedTime = new Date(AppPreferences.getRejamTime(getContext()));
		Date rejamDay = startOfDay(storedTime);
		Date today = startOfDay(new Date());
		if (today.after(rejamDay)) {
			return true;
		}
		return false;
	}

	/**
	 * Unlike bind, this always shows the caption, even for an empty string.
	 */
	public void setCaption(String caption) {
		captionView.setLinkText(caption, Optional.absent());
		captionView.setVisibility(View.VISIBLE);
	}

	private void setUpAdFollowButton(String userId, final FeedPost post) {
		// Looks up the advertised user named in the ad's action data before the follow button can
		// be bound to that user.
		Futures.addCallback(JCApp.getThriftClient().getUser(new UserId(userId)), new RequestCallback() {

			@Override
			public void onSuccess(Object result) {
				// Runs on the direct executor, that is on whichever thread completes the getUser
				// future.
				handleUser((User) result);
			}

			public void handleUser(User user) {
				adFollowButton.bindUser(new JCUser(user), UserFollowedUnfollowedTaxonomy.FEED_TAB);
				adFollowButton.setStateListener(new LoadListener() {

					@Override
					public void onFinished() {
						// After each follow state change, a FOLLOW state records ad event 8 and a
						// FOLLOWING state records ad event 7; other states record nothing.
						if (adFollowButton.getFollowState() == MCFollowButtonBase.FollowState.FOLLOW) {
							post.getAdPayload().registerCustomEvent(8);
						} else if (adFollowButton.getFollowState() == MCFollowButtonBase.FollowState.FOLLOWING) {
							post.getAdPayload().registerCustomEvent(7);
						}
					}
				});
			}
		}, MoreExecutors.directExecutor());
	}

	/**
	 * The pager indicator is exposed so callers can drive it; hideNavIndicator and
	 * showNavIndicator only toggle its visibility.
	 */
	public FeedPostPagerNavIndicatorView getNavIndicator() {
		return navIndicator;
	}

	public void hideNavIndicator() {
		navIndicator.setVisibility(View.GONE);
	}

	public void showNavIndicator() {
		navIndicator.setVisibility(View.VISIBLE);
	}

}
