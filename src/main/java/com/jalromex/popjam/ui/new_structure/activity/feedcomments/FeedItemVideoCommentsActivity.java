/*
 * Shows one feed post with its video player at the top and its comment thread below, and lets the
 * user add text, sticker and image comments or rejam the post. The static launch helpers build the
 * intent. onCreate binds views and then calls handleIntent, which onNewIntent also calls; it
 * builds the comments presenter, the video player controller and the suggestions controller around
 * the post and a CommentSender for its feed item id. Each send goes through the CommentSender,
 * bumps the local comment count and asks the video controller to refresh the post. onResume and
 * onPause pair up player resume and pause, event bus registration and presenter state restore and
 * save, while orientation changes switch between a portrait chat layout and a fullscreen landscape
 * player.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;
import com.jalromex.jellychat.StickerPosition;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.events.EventBusHolder;
import com.jalromex.popjam.server.new_structure.events.Event.FeedItemIdEvent;
import com.jalromex.popjam.server.new_structure.events.Event.FeedItemRequestEvent;
import com.jalromex.popjam.server.new_structure.events.Event.FeedPostEvent;
import com.jalromex.popjam.server.new_structure.events.payloads.FeedPostAndText;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.requests.feed.UserFeed;
import com.jalromex.popjam.server.new_structure.server_helper.CommentSender;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.server.new_structure.subscribers.CallbackSubscriber;
import com.jalromex.popjam.ui.custom.a.OpeningHoursClickListener;
import com.jalromex.popjam.ui.custom.views.edit_text.JCEditText;
import com.jalromex.popjam.ui.custom.views.tutorial.TutorialManager;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateActivity;
import com.jalromex.popjam.ui.new_structure.adapters.cells.avatar.AvatarItem;
import com.jalromex.popjam.ui.new_structure.enums.ECreateCaller;
import com.jalromex.popjam.ui.new_structure.listeners.FeedPostListener;
import com.jalromex.popjam.ui.signup.JCLoginState;
import com.jalromex.popjam.ui.sticker_store.keyboard.StickerPanel;
import com.jalromex.popjam.utils.DebugLog;
import com.superawesome.popjamapac.R;

import java.util.List;
import java.util.Set;

import app.logging.AppLogger;

/**
 * Also serves as the editor-action listener for the chat input and implements FeedPostListener,
 * whose onFeedPost swaps the current post and sender.
 */
public class FeedItemVideoCommentsActivity
        extends JCActivity
        implements TextView.OnEditorActionListener, FeedPostListener {

    /**
     * Handed to SuggestionsController together with chatInput; the activity itself only clears
     * suggestions through that controller.
     */
    private ListView mResultsList;
    private RelativeLayout playerView;
    private ListView chatList;
    private RelativeLayout chatViewParent;
    private ViewGroup inputContainer;
    private SwipeRefreshLayout swipeRefresh;
    private JCEditText chatInput;
    private ImageView emoticonButton;
    private ImageButton sendButton;
    private StickerPanel keyboard;
    private boolean isDailyChallenge;
    private boolean openViaComments;
    /**
     * Set to true when onResume shows a tutorial step, so that later resumes of the same instance
     * can show step two or four again.
     */
    private boolean isTutorialShown = false;

    /**
     * Static across instances: true from a launch call until the next onResume, and while it is
     * true further launch calls return without starting anything, so a quick double tap opens one
     * screen.
     */
    private static boolean mIsLaunching;

    private CommentSender commentSender;
    private FeedPost feedPost;
    private SuggestionsController suggestionsController;

    private FeedCommentsActivityListener commentsPresenter;
    /**
     * Replaced on every handleIntent; the lifecycle methods read its player and footer views
     * without null checks, so it must exist before onResume runs.
     */
    VideoPlayerController videoPlayerController;

    /**
     * Returns silently for a null post or while a launch is already pending; otherwise starts the
     * screen with both flags false.
     */
    public static void launch(Context context, FeedPost feedPost) {

        if (isInvalidPost(feedPost) || mIsLaunching) {
            return;
        }

        mIsLaunching = true;

        context.startActivity(createIntent(context, feedPost, false, false));
    }

    /**
     * Same as launch but sets the open-via-comments flag, which handleIntent passes to the
     * presenter when it first creates it.
     */
    public static void launchViaComments(Context context, FeedPost feedPost) {

        if (isInvalidPost(feedPost) || mIsLaunching) {
            return;
        }

        mIsLaunching = true;

        context.startActivity(createIntent(context, feedPost, true, false));
    }

    private static boolean isInvalidPost(FeedPost feedPost) {

        if (feedPost == null) {
            AppLogger.error("No feed item passed in to view");

            return true;
        }

        return false;
    }

    /**
     * The three extra keys must match the ones read in handleIntent, where the post is read back
     * as a Serializable and cast. Both launch helpers pass false for the daily challenge flag, so
     * only direct callers of this method can set it.
     */
    public static Intent createIntent(Context context, FeedPost feedPost,
                                      boolean openViaComments, boolean isDailyChallenge) {

        Intent intent = new Intent(context, FeedItemVideoCommentsActivity.class);

        intent.putExtra("JC_FEED_ITEM", feedPost);
        intent.putExtra("JC_OPEN_VIA_COMMENTS", openViaComments);
        intent.putExtra("JC_IS_DAILY_CHALLENGE", isDailyChallenge);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Slide-up entry; onBackPressed uses the matching slide-down exit.
        overridePendingTransition(R.anim.slide_up, R.anim.no_change);

        setContentView(R.layout.activity_feed_item_video_comments);

        hideHeaderImmediately();

        // bindViews must run before handleIntent, which hands chatList, swipeRefresh, playerView,
        // mResultsList and chatInput to the controllers it builds.
        bindViews();

        handleIntent(getIntent());
        DebugLog.logError("onCreate FeedItemVideoCommentsActivity");
    }

    private void handleIntent(Intent intent) {

        feedPost = (FeedPost) intent.getSerializableExtra("JC_FEED_ITEM");
        // A post without a feed item id fails here with IllegalArgumentException before any
        // controller is built, since the CommentSender needs that id.
        com.google.common.base.Preconditions.checkArgument(feedPost.getFeedItemId().isPresent());

        // Built before the controllers because the presenter and the video controller take it in
        // their constructors; onFeedPost below replaces it and hands the replacement to the
        // presenter.
        commentSender = new CommentSender(feedPost.getFeedItemId().get());

        isDailyChallenge = intent.getBooleanExtra("JC_IS_DAILY_CHALLENGE", false);
        openViaComments = intent.getBooleanExtra("JC_OPEN_VIA_COMMENTS", false);

        // The presenter and suggestions controller are built only on the first intent and receive
        // the new post through onFeedPost. The video player controller is rebuilt for each post.
        if (commentsPresenter == null) {
            commentsPresenter = new FeedCommentsActivityListener(this, chatList, swipeRefresh,
                    commentSender, openViaComments, isDailyChallenge,
                    this::insertMention);
        }

        // On a new intent the previous player is released, and its player view and footer header
        // are detached, so the new controller does not stack a second player in playerView or a
        // second header in chatList.
        if (videoPlayerController != null && videoPlayerController.getPlayerView() != null) {
            videoPlayerController.getPlayerView().release();
            playerView.removeView(videoPlayerController.getPlayerView());
            chatList.removeHeaderView(videoPlayerController.getFooterView());
        }
        // Needs the presenter, so it is built after it.
        videoPlayerController = new VideoPlayerController(this, commentsPresenter, feedPost,
                commentSender, playerView, this);

        if (suggestionsController == null) {
            suggestionsController = new SuggestionsController(this, mResultsList, chatInput);
        }

        hideHeader();

        // attach runs before onFeedPost sets the post and sender on the presenter and before the
        // video controller fetches the fresh post.
        commentsPresenter.attach();

        onFeedPost(feedPost);

        keyboard.refreshStickers();

        videoPlayerController.refreshPostFromServer();

        // Logged for every intent handled, including each onNewIntent; getFeedItem().get() throws
        // if the post carries no feed item.
        Eventing.INSTANCE.feedPostViewed(feedPost.getFeedItem().get().getFeedItemId().getValue(),
                feedPost.getPostingUserId().getValue(), feedPost.isAd());
    }

    private void bindViews() {

        mResultsList = (ListView) findViewById(R.id.mResultsList);
        View rainbowButton = findViewById(R.id.rainbow_button);
        playerView = (RelativeLayout) findViewById(R.id.view_player_view);
        chatList = (ListView) findViewById(R.id.chat_list);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_container);
        chatInput = (JCEditText) findViewById(R.id.chat_input);
        inputContainer = (ViewGroup) findViewById(R.id.input_container);
        emoticonButton = (ImageView) findViewById(R.id.emoticonImage);
        sendButton = (ImageButton) findViewById(R.id.send_button);
        chatViewParent = (RelativeLayout) findViewById(R.id.chat_view_parent);

        chatInput.setOnEditorActionListener(this);
        // Caps typed or pasted text at 300 characters; the filter cuts off longer input.
        chatInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(300) });
        chatInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: while online, typing "  " leaves the button disabled because the
                // trimmed text is empty, while " hi" enables it. onConnectionChanged applies the
                // same rule when connectivity changes.
                sendButton.setEnabled(FeedItemVideoCommentsActivity.this.getOnlineState() &&
                        !s.toString().trim().isEmpty());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        chatInput.setOnTouchListener(this::onInputTouch);

        sendButton.setEnabled(false);

        // The wrapped listener calls back with a boolean; sendTypedComment and
        // toggleStickerKeyboard do nothing when it is false.
        sendButton.setOnClickListener(
                new OpeningHoursClickListener(this::sendTypedComment));

        // The sticker panel calls onCommentCellSelected when a sticker is picked; the last
        // argument is left null.
        keyboard = new StickerPanel(this, (LinearLayout) findViewById(R.id.sticker_keyboard_root),
                this::onCommentCellSelected, null);

        emoticonButton.setOnClickListener(
                new OpeningHoursClickListener(this::toggleStickerKeyboard));

        rainbowButton.setOnClickListener(this::openCreateScreen);
    }

    /**
     * On a press in the chat input, closes the sticker panel, scrolls the thread to the latest
     * comment and clears stale suggestions when nothing is typed.
     */
    boolean onInputTouch(View view, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            if (keyboard.isContainerVisible()) {
                hideStickerKeyboard();
            }

            commentsPresenter.scrollToBottom();

            // Clear leftover suggestions when the input is empty
            if (chatInput.length() == 0) {
                suggestionsController.clearSuggestions();
            }
        }

        // Returning false leaves the touch unconsumed, so the edit text still gets focus and
        // places the cursor.
        return false;
    }

    /**
     * Trimmed text goes to sendComment, which sends nothing for an empty string; the field is
     * still cleared and the list scrolled in that case.
     */
    void sendTypedComment(boolean isOpen) {
        if (!isOpen)
            return;

        // Suggestions are cleared before the text is read and the field emptied.
        suggestionsController.clearSuggestions();
        sendComment(chatInput.getText().toString().trim());

        chatInput.setText("");

        commentsPresenter.scrollToBottom();
    }

    /**
     * Sends the picked sticker by pack name and id, then closes the panel so the input row returns
     * to the bottom.
     */
    void onCommentCellSelected(AvatarItem avatarItem) {
        sendStickerComment(avatarItem.getPackName(), avatarItem.getStickerId().getValue());

        hideStickerKeyboard();

        commentsPresenter.scrollToBottom();
    }

    void toggleStickerKeyboard(boolean isOpen) {
        if (!isOpen)
            return;

        // With the panel open, the tap switches to the soft keyboard: the panel is hidden, the
        // input is focused and the keyboard is toggled. With the panel closed, the soft keyboard
        // is hidden first and the panel then shown, so only one of them sits under the input.
        if (keyboard.isContainerVisible()) {
            hideStickerKeyboard();
            chatInput.requestFocus();
            toggleKeyboard();
        }
        else {
            hideKeyboard();
            showStickerKeyboard();
        }

        suggestionsController.clearSuggestions();
    }

    void openCreateScreen(View view) {
        // The request code must equal the one onActivityResult checks, or the created image is
        // never sent.
        CreateActivity.launchWithGallery(
                this, FeedItemCommentsActivity.CREATION_REQUEST_CODE, ECreateCaller.FEED_POST_COMMENT, isDailyChallenge);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The player view gets the new configuration before the surrounding layout changes.
        videoPlayerController.getPlayerView().onConfigurationChanged(newConfig);

        View divider = findViewById(R.id.divider);

        // Landscape hides the input row and divider, enters immersive mode and hides the keyboard
        // so the player fills the screen; portrait restores the row, the divider and the system
        // bars.
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {

            inputContainer.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);

            setImmersiveMode();

            hideKeyboard();
        }
        else {
            inputContainer.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);

            clearImmersiveMode();
        }

        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
        }
        else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
            // When the hardware keyboard is reported hidden, focus returns to the chat input.
            chatInput.requestFocus();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        DebugLog.logError("onNewIntent FeedItemVideoCommentsActivity");
        super.onNewIntent(intent);

        // Reuses this instance for another post: handleIntent keeps the existing presenter and
        // suggestions controller and rebuilds the player.
        handleIntent(intent);
    }

    @Override
    protected void onStart() {

        super.onStart();
    }

    @Override
    protected final void onResume() {

        super.onResume();
        DebugLog.logError("onResume FeedItemVideoCommentsActivity");
        // Mirrors onPause, where the player and footer are paused again.
        videoPlayerController.getPlayerView().resumePlayer();

        videoPlayerController.getFooterView().onResume();

        // Reaching step one advances the tutorial to step two, and reaching step three advances it
        // to step four, each shown over chatViewParent. If neither applies but a step was shown
        // earlier in this instance, a current step two or four is shown again, for example after
        // returning from another screen.
        if (JCApp.getLoginState(this).getLoginState() == JCLoginState.LoginState.SHOW_TUTORIAL
                && JCApp.getTutorialManager(this).getCurrentState() == TutorialManager.TUTORIAL_STATE.STEP1) {

            isTutorialShown = true;
            JCApp.getTutorialManager(this).setStep(2);
            JCApp.getTutorialManager(this).showStep(this, chatViewParent);
            hideActionBarContent();
            showHeaderView();
        } else if (JCApp.getLoginState(this).getLoginState() == JCLoginState.LoginState.SHOW_TUTORIAL
                && JCApp.getTutorialManager(this).getCurrentState() == TutorialManager.TUTORIAL_STATE.STEP3) {

            isTutorialShown = true;
            JCApp.getTutorialManager(this).setStep(4);
            JCApp.getTutorialManager(this).showStep(this, chatViewParent);
            showBackButton();
        } else if (isTutorialShown) {

            if (JCApp.getLoginState(this).getLoginState() == JCLoginState.LoginState.SHOW_TUTORIAL
                    && JCApp.getTutorialManager(this).getCurrentState() == TutorialManager.TUTORIAL_STATE.STEP2)
                showTutorialStepTwo();

            if (JCApp.getLoginState(this).getLoginState() == JCLoginState.LoginState.SHOW_TUTORIAL
                    && JCApp.getTutorialManager(this).getCurrentState() == TutorialManager.TUTORIAL_STATE.STEP4)
                showTutorialStepFour();
        }

        // Registration lasts until onPause, so the two onEventMainThread handlers only receive bus
        // events while the screen is in the foreground.
        EventBusHolder.getBus().register(this);

        AppLogger.debug("onResume");

        commentsPresenter.restoreState();

        // Clears the static launch guard so the next launch call can start a screen again.
        mIsLaunching = false;
    }

    @Override
    protected final void onPause() {

        super.onPause();

        videoPlayerController.getPlayerView().pausePlayer();

        videoPlayerController.getFooterView().onPause();

        EventBusHolder.getBus().unregister(this);

        // Pairs with restoreState in onResume.
        commentsPresenter.saveState();
    }

    @Override
    protected void onStop() {

        super.onStop();

        hideKeyboard();
    }

    @Override
    public final void onBackPressed() {
        // Back is handled in layers: a fullscreen player first, then an open sticker panel, which
        // only closes, then tutorial step two; in every other case the player is released before
        // finish.
        if (videoPlayerController != null && videoPlayerController.getPlayerView() != null) {
            // In fullscreen, back forces portrait and is consumed. Otherwise the player is stopped
            // only when the screen is closed below.
            if (videoPlayerController.getPlayerView().isFullScreen()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return;
            }
        }

        if (keyboard.isContainerVisible()) {
            hideStickerKeyboard();
        }
        else {

            if (JCApp.getLoginState(this).getLoginState() == JCLoginState.LoginState.SHOW_TUTORIAL
                    && JCApp.getTutorialManager(this).getCurrentState() == TutorialManager.TUTORIAL_STATE.STEP2) {

                // The screen stays open during the second tutorial step

            } else {

                if (videoPlayerController != null && videoPlayerController.getPlayerView() != null) {
                    videoPlayerController.getPlayerView().release();
                }
                finish();
                // Slide-down exit matches the slide-up entry in onCreate.
                overridePendingTransition(R.anim.no_change, R.anim.slide_down);
            }
        }

        // Reached on every path except the fullscreen return above.
        hideKeyboard();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Requires the creation request code, RESULT_OK and an image extra; a cancelled creation
        // or a result without an image sends nothing.
        if (requestCode == FeedItemCommentsActivity.CREATION_REQUEST_CODE && resultCode == Activity.RESULT_OK && data.hasExtra("CREATION_IMAGE")) {
            byte[] image = data.getByteArrayExtra("CREATION_IMAGE");
            // Missing sticker or text extras become absent Optionals rather than nulls.
            Optional<Set<StickerPosition>> animatedStickers = Optional
                    .fromNullable((Set<StickerPosition>) data
                            .getSerializableExtra("CREATION_ANIMATED_STICKER"));

            Optional<List<String>> textsOnImage = Optional
                    .fromNullable(data.getStringArrayListExtra("CREATION_TEXT_ON_IMAGES"));

            // The photo flag is either present and true or absent; a false or missing extra yields
            // absent, not false.
            Optional<Boolean> photoOnImage = Optional.absent();
            if (data.getBooleanExtra("CREATION_PHOTO_ON_IMAGE", false)) {
                photoOnImage = Optional.fromNullable(true);
            }

            sendImageComment(image, animatedStickers, textsOnImage, photoOnImage);
            commentsPresenter.scrollToBottom();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Both the custom input action and IME_NULL, which an enter key press reports, only close
        // the keyboard and are consumed; neither sends the comment, which only the send button
        // does.
        if (actionId == R.id.chat_input_action_id || actionId == EditorInfo.IME_NULL) {

            hideKeyboard();

            return true;
        }

        return false;
    }

    /**
     * Shows a step over chatViewParent again without advancing past it.
     */
    protected void showTutorialStepTwo() {
        JCApp.getTutorialManager(this).setStep(2);
        JCApp.getTutorialManager(this).showStep(this, chatViewParent);
    }

    protected void showTutorialStepFour() {
        JCApp.getTutorialManager(this).setStep(4);
        JCApp.getTutorialManager(this).showStep(this, chatViewParent);
    }

    /**
     * Anchors the input row to the bottom of the parent once the panel is gone and switches the
     * icon back to the sticker face.
     */
    private void hideStickerKeyboard() {

        keyboard.hideContainer();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        inputContainer.setLayoutParams(params);

        emoticonButton.setImageResource(R.drawable.sticker_face_state);
    }

    /**
     * Anchors the input row directly above the sticker panel root so the panel does not cover it,
     * and switches the icon to the keyboard image.
     */
    private void showStickerKeyboard() {

        keyboard.showContainer();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.ABOVE, R.id.sticker_keyboard_root);
        inputContainer.setLayoutParams(params);

        emoticonButton.setImageResource(R.drawable.keyboard_button_state);
    }

    @Override
    protected final void onConnectionChanged(boolean isOnline) {
        // Same rule as onTextChanged: the device is online and the trimmed text is non-empty.
        sendButton.setEnabled(!chatInput.getText().toString().trim().isEmpty() && isOnline);
    }

    /**
     * Returns the client id from the sender, or "" with nothing sent for null or empty text. The
     * comment count is bumped locally before the post is refreshed from the server.
     */
    public final String sendComment(String comment) {

        if (Strings.isNullOrEmpty(comment))
            return "";

        String clientId = commentSender.sendTextMessage(comment);
        feedPost.incrementCommentCount();
        videoPlayerController.refreshPostFromServer();
        hideKeyboard();

        return clientId;
    }

    /**
     * Unlike sendComment there is no empty check: every call sends and bumps the count.
     */
    public final String sendImageComment(byte[] image, Optional<Set<StickerPosition>> stickers,
                                         Optional<List<String>> textOnImages,
                                         Optional<Boolean> isPhotoOnImage) {
        String clientId = commentSender.sendImageMessage(image, stickers, textOnImages,
                isPhotoOnImage);
        feedPost.incrementCommentCount();
        videoPlayerController.refreshPostFromServer();
        hideKeyboard();

        return clientId;
    }

    /**
     * Follows the same steps as the other sends but returns no client id.
     */
    public final void sendStickerComment(String stickerPackName, String stickerId) {

        commentSender.sendSticker(stickerPackName, stickerId);
        feedPost.incrementCommentCount();
        videoPlayerController.refreshPostFromServer();
        hideKeyboard();
    }

    /**
     * Handles a rejam request from the bus: the post and text go through the feed requests, and
     * the post in the returned list with the same feed item id is bound to the video controller.
     * Example: rejamming post "42" binds whichever returned post has id "42"; if none matches,
     * only a debug line is logged.
     */
    public void onEventMainThread(FeedPostEvent event) {

        FeedPostAndText value = event.getValue();

        JCApp.getFeedRequests(this).rejam(value.getFeedPost(), value.getText())
                .subscribe(new CallbackSubscriber<List<FeedPost>>() {
                    @Override
                    public void onValue(List<FeedPost> feedPosts) {

                        String id = value.getFeedPost().getFeedItemId().get().getValue();
                        Optional<FeedPost> optionalPost =
                                FluentIterable.from(feedPosts).firstMatch(
                                        post -> post.getFeedItemId().get().getValue().equals(id)).or(
                                        Optional.absent());

                        if (optionalPost.isPresent()) {
                            FeedPost rejammedPost = optionalPost.get();
                            videoPlayerController.bindPost(rejammedPost);
                        } else {
                            AppLogger.debug("Rejammed item not present in server response.");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                });
    }

    private void insertMention(String text) {

        chatInput.append("@" + text + " ");
        chatInput.requestFocus();
        showKeyboard();
        commentsPresenter.scrollToBottom();
        // The presenter stays paused after a mention is inserted until commentsPresenter.restoreState()
        // runs in the next onResume.
        commentsPresenter.saveState();
    }

    /**
     * Loads the feed around the requested item through both the app feed requests and the current
     * user's UserFeed. Only the UserFeed result is subscribed to: on success it posts
     * FeedItemIdEvent and runs the back logic, which closes the screen unless the player is
     * fullscreen, the sticker panel is open or tutorial step two is active.
     */
    public void onEventMainThread(FeedItemRequestEvent event) {
        JCApp.getFeedRequests(this).loadAround(
                event.getValue().getFeedItemId(),
                event.getValue().getRejamFeedItem());
        new UserFeed(this, CurrentUser.get().getUserId())
                .loadAround(event.getValue().getFeedItemId(), event.getValue().getRejamFeedItem())
                .subscribe(
                new CallbackSubscriber<List<FeedPost>>() {
                    @Override
                    public void onValue(List<FeedPost> posts) {
                        EventBusHolder.getBus().post(new FeedItemIdEvent());
                        FeedItemVideoCommentsActivity.this.onBackPressed();
                    }
                });
    }

    @Override
    public void onFeedPost(FeedPost post) {

        // Replaces the current post and builds a new CommentSender for its feed item id, so later
        // sends target this post; the presenter gets both. getFeedItemId().get() throws if the
        // post has no id.
        this.feedPost = post;

        commentSender = new CommentSender(this.feedPost.getFeedItemId().get());

        commentsPresenter.setCommentSender(commentSender);

        commentsPresenter.setFeedPost(post);
    }

    /**
     * On Jelly Bean and later, the layout extends under both the status bar and the navigation bar
     * and hides them; older versions can only hide navigation. On KitKat and later the immersive
     * bit is added, and since it is not in the earlier set, the XOR turns it on.
     */
    private void setImmersiveMode() {
        int uiOptions;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        else {
            uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE;
        }

        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    private void clearImmersiveMode() {

        View decorView = getWindow().getDecorView();

        // Starts from the current flags and clears only the bits setImmersiveMode sets, leaving
        // any other UI flags in place.
        int uiOptions = decorView.getSystemUiVisibility();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Clears every flag that setImmersiveMode may have set.
            uiOptions &= ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            uiOptions &= ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            uiOptions &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            uiOptions &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
        }

        uiOptions &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions &= ~View.SYSTEM_UI_FLAG_IMMERSIVE;
        }

        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    protected void onDestroy() {

        // Cleans up the presenter and releases the player; release may already have run in
        // onBackPressed before finish.
        super.onDestroy();

        if (commentsPresenter != null) {
            commentsPresenter.cleanUp();
        }

        if (videoPlayerController != null && videoPlayerController.getPlayerView() != null) {
            videoPlayerController.getPlayerView().release();
        }
    }

    /**
     * Public hook that lets other classes put focus on the chat input.
     */
    public void focusChatInput() {
        chatInput.requestFocus();
    }
}
