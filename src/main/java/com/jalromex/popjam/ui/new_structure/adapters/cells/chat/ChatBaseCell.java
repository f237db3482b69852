/*
 * Builds the shared view for one chat message. The constructor finds the common views, has the
 * subclass inflate its content through inflateContent, then adds heart, reply and option rows in
 * buildLayout. bind styles the speech bubble by message direction and binds those rows. It then
 * fetches the sender from JCUserCache and, on the UI executor, fills in name, avatar, reply target
 * and follow button. The follow button reports state changes to followStateListener, where the
 * following flag decides whether reaching FOLLOWING fades the button or hides it at once.
 * onRecycle cancels the pending fetch and resets these views before reuse.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.apputils.adapters.BaseCell;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.contact_book.JCUserCache;
import com.jalromex.popjam.server.new_structure.models.ChatMessage;
import com.jalromex.popjam.server.new_structure.models.MessageDirection;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.eventing.UserFollowedUnfollowedTaxonomy;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.custom.views.JCUserNameAndBadgeLayout;
import com.jalromex.popjam.ui.custom.views.buttons.MCFollowButtonBase.FollowState;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.jalromex.popjam.ui.new_structure.adapters.cells.chat.parts.HeartButtonCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.chat.parts.MessageOptions;
import com.jalromex.popjam.ui.new_structure.adapters.cells.chat.parts.ReplyButton;
import com.jalromex.popjam.ui.new_structure.listeners.ChatMessageListener;
import com.jalromex.popjam.ui.new_structure.listeners.StringCallback;
import com.jalromex.popjam.ui.custom.views.buttons.MCRoundedCornerFollowButton;
import com.jalromex.popjam.utils.FutureUtils;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.jalromex.utils.ui.DrawableUtils;
import com.superawesome.popjamapac.R;

import java.util.Arrays;

import app.logging.AppLogger;

/**
 * {@link ChatBaseCell} represents a chat message on the UI. It also contains a user name, avatar and optional button to
 * follow the sender of the message.
 */
public abstract class ChatBaseCell extends BaseCell<ChatMessage> {

  /**
   * Receives the sender once they are followed from this cell; notifyFollowing calls it only when
   * the follow button is in FOLLOWING state.
   */
  public interface UserSelectedListener {

    /**
     * User has been selected
     * 
     * @param user Selected user
     */
    void onUserSelected(JCUser user);
  }

  private final Context context;

  UserSelectedListener userSelectedListener;
  private final Activity activity;

  private final ChatMessageListener eventHandler;
  final StringCallback actionHandler;

  private MessageOptions footerCell;
  ChatMessage message;

  MCRoundedCornerFollowButton followButton;
  // flag set to true if we have programmatically started following a user
  boolean following;

  final JCUserNameAndBadgeLayout userNameLayout;
  private final ImageView theirAvatarImage;

  private final ImageView yourAvatarImage;

  private final RelativeLayout messageBackground;
  private ListenableFuture<JCUser> userFuture;

  /**
   * Subclasses inflate their content during this constructor, before their own field initializers
   * run. A subclass field assigned in inflateContent or buildLayout must therefore have no
   * initializer, or the initializer would overwrite it.
   */
  ChatBaseCell(final Activity activity, final ViewGroup parent,
      final ChatMessageListener eventHandler, final StringCallback actionHandler) {
    super(activity, R.layout.chat_base_cell, parent);

    context = parent.getContext();
    this.activity = activity;

    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

    theirAvatarImage = findView(R.id.mTheirAvatarImage);
    yourAvatarImage = findView(R.id.mYourAvatarImage);
    messageBackground = findView(R.id.mMessageBackground);
    followButton = findView(R.id.mFollowThemBtn);
    followButton.setVisibility(View.VISIBLE);
    final RelativeLayout content =
        findView(R.id.mMessageContainer);

    userNameLayout = findView(R.id.mUserNameAndBadgeLayout);
    userNameLayout.setUserNameBackgroundResource(R.drawable.chat_name_lozenge);

    /*
     * Inflate the views that represent the layout of this cell
     */
    final LinearLayout inflatedLayout = inflateContent(content, inflater);

    // The handlers are stored before buildLayout runs because buildLayout passes eventHandler to
    // the MessageOptions row; assigning them afterwards would hand it null.
    this.eventHandler = eventHandler;
    this.actionHandler = actionHandler;

    buildLayout(inflatedLayout);

  }

  /**
   * Inflate the views comprising this cell.
   * 
   * @param containingLayout Containing layout for inflated views
   * @param inflater Inflater to use
   * @return Linear layout that holds all the inflated views
   */
  protected abstract LinearLayout inflateContent(RelativeLayout containingLayout,
      LayoutInflater inflater);

  /**
   * Build our layout from the inflated views Override this to reconfigure our inflated views
   * 
   * @param inflatedLayout Inflated layout
   */
  protected void buildLayout(LinearLayout inflatedLayout) {
    // The three rows are appended below the subclass content in the order heart, reply, footer.
    // Their part objects are created only here, so bind depends on buildLayout, or the super call
    // in an override, having run.
    final RelativeLayout heartRow = new RelativeLayout(getContext());
    final RelativeLayout footer = new RelativeLayout(getContext());
    final RelativeLayout replyRow = new RelativeLayout(getContext());

    inflatedLayout.addView(heartRow);
    inflatedLayout.addView(replyRow);
    inflatedLayout.addView(footer);

    heartButtonCell = new HeartButtonCell(heartRow);
    footerCell = new MessageOptions(footer, activity, eventHandler);
    replyButton = new ReplyButton(replyRow);
  }

  @Override
  public void onRecycle() {

    // Cancelling the fetch keeps a late user result for the previous message from being applied to
    // this reused view.
    FutureUtils.cancel(userFuture);

    theirAvatarImage.setImageResource(R.drawable.avatar);
    userNameLayout.showLoading();
    footerCell.hideButton();

    followButton.setVisibility(View.VISIBLE);
    followButton.refreshState();
    // Reset so a reused cell does not fade its button for a follow made on an earlier message.
    following = false;
  }

  @Override
  public void bind(int position, ChatMessage chatMessage) {
    // message is set first because applyBubbleStyle and the user callback both read it.
    message = chatMessage;
    userNameLayout.showLoading();
    applyBubbleStyle();

    bind(chatMessage);

    final boolean myMessage = CurrentUser.isLoggedInUser(message.getSenderID());

    // The callback runs on MCExecutors.UI() so the view updates it makes happen on the UI thread.
    userFuture = JCUserCache.fetchUser(message.getSenderID());
    Futures.addCallback(userFuture, new RequestCallback<JCUser>() {

      @Override
      public void onSuccess(JCUser user) {
        Preconditions.checkNotNull(user);
        bindUser(user);
      }

      public void bindUser(final JCUser user) {
        // The cell may have been rebound to another message before the fetch completed; comparing
        // the fetched user's id with the current sender id drops such a stale result.
        if (user.getUser().getUserId().equals(message.getSenderID())) {

          followButton.bindUser(user, UserFollowedUnfollowedTaxonomy.COMMENT_STREAM);
          AppLogger.log(followButton.getFollowState().toString());
          followButton.setStateChangeListener(followStateListener);
          followButton.setStateListener(() -> {
            // once the user has been followed from the chat, notify the listener
            notifyFollowing(user);
          });
          userNameLayout.setUser(user);
          loadAvatar(user);
          replyButton.setReply(user.getName(), actionHandler);

          userNameLayout.setVisibility(View.VISIBLE);

          // For the logged-in user's own messages the follow button is removed with GONE,
          // overriding the visibility that applyBubbleStyle set earlier.
          if (myMessage) {
            userNameLayout.setGravity(Gravity.RIGHT);
            followButton.setVisibility(View.GONE);
          } else {
            userNameLayout.setGravity(Gravity.LEFT);
          }
        }
      }

      // following is set only when a listener exists. Without a listener, a later FOLLOWING state
      // hides the button at once instead of fading it.
      final void notifyFollowing(final JCUser user) {
        if (followButton.getFollowState() == FollowState.FOLLOWING) {
          if (userSelectedListener != null) {
            following = true;
            userSelectedListener.onUserSelected(user);
          }
        }
      }
    }, MCExecutors.UI());
  }

  private HeartButtonCell heartButtonCell;
  ReplyButton replyButton;

  private void bind(ChatMessage message) {
    heartButtonCell.bind(message);
    replyButton.bind(message);
    footerCell.bind(message);
  }

  /**
   * Direction picks which avatar shows, the follow button visibility and the left or right balloon
   * drawable. A sticker message then has that balloon replaced by a transparent color, so the
   * sticker check must come last.
   */
  protected void applyBubbleStyle() {
    if (message.getMessageDirection() == MessageDirection.OUTGOING) {
      yourAvatarImage.setVisibility(ImageView.VISIBLE);
      theirAvatarImage.setVisibility(ImageView.INVISIBLE);
      followButton.setVisibility(View.INVISIBLE);
      messageBackground.setBackgroundDrawable(getContext().getResources().getDrawable(
          R.drawable.speechballoon_right));
    } else {
      yourAvatarImage.setVisibility(ImageView.INVISIBLE);
      theirAvatarImage.setVisibility(ImageView.VISIBLE);
      followButton.setVisibility(View.VISIBLE);
      followButton.refreshState();

      messageBackground.setBackgroundDrawable(getContext().getResources().getDrawable(
          R.drawable.speechballoon_left));
    }

    /*
     * Stickers have a transparent background
     */
    if (message.isSticker()) {
      messageBackground.setBackgroundColor(Color.TRANSPARENT);
    }
  }

  /**
   * Incoming messages show the sender's avatar, and tapping it opens their profile; outgoing ones
   * show the logged-in user's own avatar from CurrentUser.
   */
  private void loadAvatar(final JCUser user) {
    if (message.getMessageDirection() == MessageDirection.INCOMING) {
      user.loadAvatarImage(theirAvatarImage.getContext(), theirAvatarImage);
      theirAvatarImage.setOnClickListener(view -> openProfile(user, view));
    } else {
      CurrentUser.get().loadAvatarImage(context, yourAvatarImage);
    }
  }

  static void openProfile(final JCUser user, View view) {
    FriendProfileActivity.openProfile(view.getContext(), user);
  }

  /**
   * @return The activity showing this cell
   */
  protected final Activity getActivity() {
    return activity;
  }

  /**
   * @return Our message
   */
  public final ChatMessage getMessage() {
    return message;
  }

  /**
   * Apply a new background/tint for the bubble
   * 
   * @param secretCodes list of secret codes applied to bundle
   * @param color Color name
   */
  public final void applyThemeBackground(String[] secretCodes, String color) {
    // Throws IllegalArgumentException unless color is one of secretCodes. The drawable name is
    // built from direction and color: for secretCodes {"blue"} and color "blue" on an incoming
    // message, it looks up "speechballoon_left_blue".
    Preconditions.checkArgument(Arrays.asList(secretCodes).contains(color), "Not a secret code!");

    messageBackground.setBackgroundDrawable(null);
    String direction =
        message.getMessageDirection() == MessageDirection.OUTGOING ? "right" : "left";
    String drawable = "speechballoon_" + direction + "_" + color;
    messageBackground.setBackgroundDrawable(DrawableUtils.getDrawableByName(getContext(), drawable));
  }

  /**
   * Remove any previously applied bundle tint
   */
  public final void clearBackgroundTint() {
    // mutate gives this view its own drawable state, so clearing the color filter does not touch
    // other views drawing the same balloon resource.
    Drawable toggle = messageBackground.getBackground().mutate();
    toggle.setColorFilter(null);
  }

  // Monitor for changes
  MCRoundedCornerFollowButton.StateChangeListener followStateListener =
      new MCRoundedCornerFollowButton.StateChangeListener() {

        @Override
        public void onStateChanged(FollowState state) {

          AppLogger.log(state.toString());
          // LOADING and FOLLOW keep the button visible. FOLLOWING fades it when this cell started
          // the follow, and otherwise hides it straight away for a user already followed.
          switch (state) {
            case LOADING:
              followButton.setVisibility(View.VISIBLE);
              break;
            case FOLLOW:
              followButton.setVisibility(View.VISIBLE);
              break;
            case FOLLOWING:
              if (following) {
                fadeFollowButton();
              } else {
                followButton.setVisibility(View.INVISIBLE);
              }
              break;
            default:
              break;
          }
        }
      };

  private void fadeFollowButton() {
    // The button stays fully visible for the 300 ms start offset, then fades to zero alpha over
    // 300 ms, so it disappears about 600 ms after starting. onAnimationEnd sets INVISIBLE because
    // an AlphaAnimation alone does not change the view's visibility.
    AlphaAnimation fadeout = new AlphaAnimation(1.0f, 0.0f);
    fadeout.setDuration(300);
    fadeout.setStartOffset(300);
    fadeout.setAnimationListener(new AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {
        followButton.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {}

      @Override
      public void onAnimationEnd(Animation animation) {
        followButton.setVisibility(View.INVISIBLE);
      }
    });
    followButton.startAnimation(fadeout);
  }

  /**
   * Mark this message as having programmatic follow (i.e. it was clicked to follow)
   */
  public void markFollowing() {
    // The flag is set before the state so that, if this change reaches followStateListener,
    // FOLLOWING takes the fade path rather than hiding the button at once.
    following = true;
    followButton.setState(FollowState.FOLLOWING);
  }

  public void setUserSelectedListener(UserSelectedListener listener) {
    this.userSelectedListener = listener;
  }
}
