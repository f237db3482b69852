/*
 * Shows one non-video feed post with its comment thread, and lets the user send text, sticker and
 * image comments on it. Static open methods build the launch intent through createIntent, which
 * hands video posts to FeedItemVideoCommentsActivity, and a static flag with a bitmap passes a
 * preview image to the next onCreate. onCreate reads the post from the intent and creates one
 * CommentSender that the list controller, the header controller and every send method share.
 * onStart and onStop attach and detach the controllers, while onResume and onPause register and
 * unregister the event bus and restore and save the list state. A write-storage permission flow
 * keeps the image to save in fields until the grant result arrives.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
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
import com.google.common.util.concurrent.Futures;
import com.jalromex.jellychat.StickerPosition;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.ServerConfig;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.contact_book.JCUserCache;
import com.jalromex.popjam.server.contact_book.exceptions.UserBlockedException;
import com.jalromex.popjam.server.new_structure.enums.Environments;
import com.jalromex.popjam.server.new_structure.events.EventBusHolder;
import com.jalromex.popjam.server.new_structure.events.Event.FeedItemIdEvent;
import com.jalromex.popjam.server.new_structure.events.Event.FeedItemRequestEvent;
import com.jalromex.popjam.server.new_structure.events.Event.FeedPostEvent;
import com.jalromex.popjam.server.new_structure.events.payloads.FeedPostAndText;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.requests.feed.UserFeed;
import com.jalromex.popjam.server.new_structure.server_helper.CommentSender;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.server.new_structure.subscribers.CallbackSubscriber;
import com.jalromex.popjam.ui.custom.a.OpeningHoursClickListener;
import com.jalromex.popjam.ui.custom.views.dialogs.GenericDialogs;
import com.jalromex.popjam.ui.custom.views.edit_text.JCEditText;
import com.jalromex.popjam.ui.custom.views.tutorial.TutorialManager;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateActivity;
import com.jalromex.popjam.ui.new_structure.adapters.cells.avatar.AvatarItem;
import com.jalromex.popjam.ui.new_structure.custom_views.ColourAndPatternLayout;
import com.jalromex.popjam.ui.new_structure.enums.ECreateCaller;
import com.jalromex.popjam.ui.new_structure.utils.EventTracker;
import com.jalromex.popjam.ui.signup.JCLoginState;
import com.jalromex.popjam.ui.sticker_store.keyboard.StickerPanel;
import com.jalromex.popjam.utils.DebugLog;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.jalromex.utils.ViewUtils;
import com.jalromex.utils.internet.InternetUtils;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.logging.AppLogger;

/**
 * Implements OnEditorActionListener so that the chat input's editor action comes back to
 * onEditorAction.
 */
public class FeedItemCommentsActivity extends JCActivity implements TextView.OnEditorActionListener {

    /**
     * Set when onResume moves the tutorial on to step 2 or step 4. While it is true, each resume
     * checks whether the step overlays still belong on screen.
     */
    private boolean tutorialStarted = false;

    @Override
    protected final void onResume() {
        super.onResume();
        // In tutorial mode, STEP1 moves on to step 2, shown over chatViewParent with the header
        // visible. STEP3 moves on to step 4 with the back button shown. Each branch reports its
        // own onboarding step number to Eventing.
        if (JCApp.getLoginState(this)
                    .getLoginState() == JCLoginState.LoginState.SHOW_TUTORIAL && JCApp.getTutorialManager(this).getCurrentState() == TutorialManager.TUTORIAL_STATE.STEP1) {
            tutorialStarted = true;
            JCApp.getTutorialManager(this).setStep(2);
            JCApp.getTutorialManager(this).showStep(this, chatViewParent);
            hideActionBarContent();
            showHeaderView();
            Eventing.INSTANCE.onboardStep(3);
        } else if (JCApp.getLoginState(this)
                    .getLoginState() == JCLoginState.LoginState.SHOW_TUTORIAL &&
               JCApp.getTutorialManager(this).getCurrentState() == TutorialManager.TUTORIAL_STATE.STEP3) {
            tutorialStarted = true;
            JCApp.getTutorialManager(this).setStep(4);
            JCApp.getTutorialManager(this).showStep(this, chatViewParent);
            showBackButton();
            Eventing.INSTANCE.onboardStep(5);
        }

        // Also runs on the same resume that just set the flag, so the checks below see the
        // tutorial state as it is after setStep. Once the login state leaves tutorial mode, the
        // step 2 overlay is removed, the flag is cleared and the back button returns.
        if (tutorialStarted) {
            if (JCApp.getLoginState(this)
                        .getLoginState() != JCLoginState.LoginState.SHOW_TUTORIAL) {
                removeStepTwo();
                tutorialStarted = false;
                showBackButton();
            } else {
                // Still in tutorial mode: the step 2 overlay is removed unless the state is STEP2,
                // and the step 4 overlay is removed unless it is STEP4. This keeps at most one of
                // the two overlays.
                if (JCApp.getLoginState(this)
                            .getLoginState() == JCLoginState.LoginState.SHOW_TUTORIAL &&
                    JCApp.getTutorialManager(this).getCurrentState() != TutorialManager.TUTORIAL_STATE.STEP2) {
                    removeStepTwo();
                }
                if (JCApp.getLoginState(this)
                            .getLoginState() == JCLoginState.LoginState.SHOW_TUTORIAL &&
                    JCApp.getTutorialManager(this).getCurrentState() != TutorialManager.TUTORIAL_STATE.STEP4) {
                    removeStepFour();
                }
            }
        }
        // Registered here and unregistered in onPause, so the onEventMainThread handlers get bus
        // events only while the activity is resumed.
        EventBusHolder.getBus().register(this);
        AppLogger.log("onResume");

        // Pairs with saveState in onPause, so the comment list comes back as it was left.
        chatController.restoreState();
    }

    /**
     * Image waiting for write permission. It is cleared to null once saved, so a later grant
     * result does not save it a second time.
     */
    private byte[] pendingImage;
    private boolean pendingIsMyCreation;

    /**
     * The image is stored before the permission check so that onRequestPermissionsResult can still
     * save it after the asynchronous request. With permission already granted, it saves at once.
     * Otherwise it either shows a rationale dialog whose positive button makes the request, or it
     * requests directly. Both paths use request code 0.
     */
    public final void saveImage(byte[] image, boolean isMyCreation) {
        pendingImage = image;
        pendingIsMyCreation = isMyCreation;
        boolean writePermissionGranted = android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (writePermissionGranted) {
            if (pendingImage != null) {
                EventTracker.saveImageToGallery(FeedItemCommentsActivity.this, image, isMyCreation);
                pendingImage = null;
            }
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                        FeedItemCommentsActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Recorded so the result handler knows a rationale came before this request and
                // does not also offer the settings dialog.
                permissionRationaleShown = true;
                GenericDialogs.showDialog(this, 37, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (i == DialogInterface.BUTTON_POSITIVE) {
                            ActivityCompat.requestPermissions(FeedItemCommentsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                        }
                    }
                });
            } else {
                permissionRationaleShown = false;
                ActivityCompat.requestPermissions(FeedItemCommentsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }
        }
    }

    /**
     * Shared between saveImage and onRequestPermissionsResult. It is true only when the most
     * recent request was preceded by the rationale dialog.
     */
    private boolean permissionRationaleShown = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length check guards an empty result array. Index 0 is the single permission this
        // activity requests.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingImage != null) {
                EventTracker.saveImageToGallery(FeedItemCommentsActivity.this, pendingImage, pendingIsMyCreation);
                pendingImage = null;
            }
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && !permissionRationaleShown) {
            GenericDialogs.showDialog(this, 34, this::onSettingsDialogClick);
        }
    }

    /**
     * Only the positive button opens the settings page. Any other button just dismisses the
     * dialog.
     */
    void onSettingsDialogClick(DialogInterface dialogInterface, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            openAppSettings();
        }
    }

    // Sends the user to the system settings page of this app so the permission can be granted there
    private void openAppSettings() {
        // The package: URI points the settings screen at this app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                   Uri.parse("package:" + getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 0);
    }

    private JCEditText chatInput;
    private ViewGroup inputContainer;
    private ImageView emoticonImage;
    /**
     * Sticker picker panel. It is shown and hidden in place of the soft keyboard, and its
     * visibility also decides what back and touches on the input do.
     */
    private StickerPanel stickerKeyboard;
    private ImageButton sendButton;
    private SuggestionsController resultsController;
    /**
     * The single sender for this post's comments. It is created in onCreate and passed to both
     * controllers, and every add method sends through it.
     */
    private CommentSender commentsRequest;
    /**
     * Drives the comment list: scrolling, attach and detach, and saving and restoring state across
     * the lifecycle.
     */
    private FeedCommentsActivityListener chatController;
    private int cursorPosition;
    private String previousText;
    private RelativeLayout chatViewParent;
    private ColourAndPatternLayout colourAndPatternLayout;
    FeedPostHeaderController feedItemLoader;
    private FeedPost feedPost;
    /**
     * These static fields carry a preview bitmap from openWithBitmap to the next onCreate without
     * putting it in the intent. Every open method sets the flag, and onCreate clears both fields
     * after using them.
     */
    private static boolean hasSharedBitmap;
    private static Bitmap sharedBitmap;

    /**
     * A null post is logged and ignored. The bitmap flag is cleared so the new screen does not
     * launch the creation screen.
     */
    public static void open(Context context, FeedPost feedPost) {

        if (isNullPost(feedPost)) {
            return;
        }

        hasSharedBitmap = false;
        context.startActivity(createIntent(context, feedPost, false, false));
    }

    /**
     * Starts nothing while the login state is still in tutorial mode. Otherwise it opens with
     * openViaComments set to true.
     */
    public static void openAfterTutorial(Context context, FeedPost feedPost) {
        if (isNullPost(feedPost)) {
            return;
        }

        hasSharedBitmap = false;
        if (JCApp.getLoginState(context).getLoginState() == JCLoginState.LoginState.SHOW_TUTORIAL) {
            // Do nothing
        } else {
            context.startActivity(createIntent(context, feedPost, true, false));
        }
    }

    /**
     * Same as open, but the intent marks the post as a daily challenge.
     */
    public static void openDailyChallenge(Context context, FeedPost feedPost) {

        if (isNullPost(feedPost)) {
            return;
        }

        hasSharedBitmap = false;
        context.startActivity(createIntent(context, feedPost, false, true));
    }

    /**
     * previewBitmap may be null. In that case onCreate launches the creation screen without a
     * bitmap.
     */
    public static void openWithBitmap(Context context, final FeedPost feedPost, Bitmap previewBitmap) {

        if (isNullPost(feedPost)) {
            return;
        }

        hasSharedBitmap = true;
        sharedBitmap = previewBitmap;
        context.startActivity(createIntent(context, feedPost, false, false));
    }

    private static boolean isNullPost(FeedPost feedPost) {
        if (feedPost == null) {
            AppLogger.error("No feed item passed in to view");
            return true;
        }
        return false;
    }

    /**
     * Waits for the poster's user record from JCUserCache before starting, so a blocked poster
     * ends in onError instead of an open screen. The daily-challenge flag comes from comparing the
     * poster's id with the id chosen by getDailyChallengeUserId.
     */
    public static void openForPoster(final Context context, final FeedPost feedPost) {
        JCUserCache.observeUser(context, feedPost.getPostingUserId())
                   .subscribe(new CallbackSubscriber<Object>() {
                       @Override
                       public void onValue(Object value) {
                           boolean isDailyChallenge = feedPost.getPostingUserId().getValue().equals(getDailyChallengeUserId());
                           context.startActivity(createIntent(context, feedPost, false, isDailyChallenge));
                       }

                       @Override
                       public void onError(Throwable e) {
                           super.onError(e);
                           // The blocked popup is shown only when the network is up. It is posted
                           // through ViewUtils.runOnUiThread because a dialog has to be shown on
                           // the UI thread.
                           if (e instanceof UserBlockedException && InternetUtils
                                                                           .isNetworkAvailable(context)) {
                               ViewUtils.runOnUiThread(() -> showBlockedPopup(context));
                           }
                       }
                   });
    }

    /**
     * Plain alert that uses the blocked-popup title and body strings.
     */
    static void showBlockedPopup(Context context) {
        GenericDialogs.showAlertDialog(
                context,
                context.getString(R.string.blocked_popup_title),
                context.getString(R.string.blocked_popup_body)
                                      );
    }

    /**
     * Video posts get the video activity's own intent with FLAG_ACTIVITY_SINGLE_TOP added. Any
     * other post gets this activity with the post as a serializable extra plus both flags. For
     * example, a non-video post opened from openAfterTutorial carries OPEN_VIA_COMMENTS true and
     * IS_DAILY_CHALLENGE false.
     */
    static Intent createIntent(Context context, FeedPost feedPost, boolean openViaComments, boolean isDailyChallenge) {
        Intent intent;
        if (feedPost.isVideo()) {
            intent = FeedItemVideoCommentsActivity
                             .createIntent(context, feedPost, openViaComments, isDailyChallenge);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            intent = new Intent(context, FeedItemCommentsActivity.class);
            intent.putExtra(FEED_ITEM, feedPost);
            intent.putExtra(OPEN_VIA_COMMENTS, openViaComments);
            intent.putExtra(IS_DAILY_CHALLENGE, isDailyChallenge);
        }

        return intent;
    }

    /**
     * ServerConfig.ENVIRONMENT decides which poster id identifies daily-challenge posts.
     */
    static String getDailyChallengeUserId() {
        // Any environment other than Production uses the staging id.
        return (ServerConfig.ENVIRONMENT == Environments.Production) ?
               DAILY_CHALLENGE_USER_ID_PRODUCTION :
               DAILY_CHALLENGE_USER_ID_STAGING;
    }

    /**
     * The post is read back from the intent, and checkArgument throws IllegalArgumentException
     * when it has no feed item id, before any view is set up. commentsRequest is created before
     * the controllers because both take it, and chatController before feedItemLoader because the
     * header controller is given it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feedPost = (FeedPost) getIntent().getSerializableExtra(FEED_ITEM);
        com.google.common.base.Preconditions.checkArgument(feedPost.getFeedItemId()
                                       .isPresent());

        setContentView(R.layout.activity_feed_item_comments);

        ListView resultsList = (ListView) findViewById(R.id.mResultsList);
        View rainbowButton = findViewById(R.id.rainbow_button);
        ListView chatList = (ListView) findViewById(R.id.chat_list);
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_container);
        colourAndPatternLayout = (ColourAndPatternLayout) findViewById(R.id.mColourAndPatternLayout);

        chatInput = (JCEditText) findViewById(R.id.chat_input);
        inputContainer = (ViewGroup) findViewById(R.id.input_container);
        emoticonImage = (ImageView) findViewById(R.id.emoticonImage);
        sendButton = (ImageButton) findViewById(R.id.send_button);
        DebugLog.logError("FeedItemComments " + String.valueOf(feedPost.getFeedItemId().get()));

        commentsRequest = new CommentSender(feedPost.getFeedItemId().get());

        boolean isDailyChallenge = getIntent().getBooleanExtra(IS_DAILY_CHALLENGE, false);
        chatViewParent = (RelativeLayout) findViewById(R.id.chat_view_parent);

        boolean openViaComments = getIntent().getBooleanExtra(OPEN_VIA_COMMENTS, false);
        // insertMention is passed in so the list can push an @mention into the input box.
        chatController = new FeedCommentsActivityListener(this, chatList, swipeRefresh, commentsRequest, openViaComments, isDailyChallenge, this::insertMention);
        feedItemLoader = new FeedPostHeaderController(this, chatController, feedPost, commentsRequest, isDailyChallenge);
        resultsController = new SuggestionsController(this, resultsList, chatInput);

        // The wrapped callback receives a boolean, and setInputFocusable turns it straight into
        // the input's focusability.
        chatInput.setOnClickListener(new OpeningHoursClickListener(this::setInputFocusable));

        chatInput.setOnEditorActionListener(this);
        // Caps comments at 300 characters. Pasting 350 characters keeps the first 300.
        chatInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});

        chatInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                cursorPosition = chatInput.getSelectionEnd();
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send is enabled only while online and the text has a non-whitespace
                // character. For example, "   " keeps it disabled.
                sendButton.setEnabled(getOnlineState() && !s.toString().trim().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // onInputTouch returns false, so the EditText still handles the touch and places the
        // cursor.
        chatInput.setOnTouchListener(this::onInputTouch);
        // Starts disabled because the input is empty. onTextChanged and onConnectionChanged enable
        // it later.
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(new OpeningHoursClickListener(this::onSubmitComment));

        // Picking a sticker in the panel calls onReplyCellClicked, which sends it as a comment.
        stickerKeyboard = new StickerPanel(this, (LinearLayout) findViewById(R.id.sticker_keyboard_root), this::onReplyCellClicked, null);
        emoticonImage.setOnClickListener(new OpeningHoursClickListener(this::toggleStickerKeyboard));

        // The rainbow button opens the creation screen with the daily-challenge flag read above.
        rainbowButton.setOnClickListener(view -> openCreateScreen(isDailyChallenge, view));

        // Loads the poster so the title and background can show who is being replied to.
        loadReplyTarget(feedPost.getPostingUserId());
        // Reports the view using the post's feed item id, the poster id and whether the post is an
        // ad.
        Eventing.INSTANCE.feedPostViewed(feedPost.getFeedItem().get().getFeedItemId().getValue(),
                                               feedPost.getPostingUserId().getValue(),
                                               feedPost.isAd());
        // Uses the static handoff from openWithBitmap. With no bitmap, the plain creation screen
        // opens; otherwise it opens with the bitmap. Both use CREATION_REQUEST_CODE, so the result
        // comes back to onActivityResult as an image comment. Clearing both fields stops a later
        // onCreate from launching it again.
        if (hasSharedBitmap) {
            if (sharedBitmap == null) {
                CreateActivity.launchForResult(FeedItemCommentsActivity.this, CREATION_REQUEST_CODE, ECreateCaller.FEED_POST_COMMENT);
            } else {
                CreateActivity.launchWithBitmap(this, sharedBitmap, CREATION_REQUEST_CODE, Optional
                                                                                    .of(false), false);
            }

            hasSharedBitmap = false;
            sharedBitmap = null;
        }
    }

    /**
     * Both focus flags are set together, so the input either takes focus from touches and keys or
     * from neither.
     */
    final void setInputFocusable(boolean focusable) {
        chatInput.setFocusableInTouchMode(focusable);
        chatInput.setFocusable(focusable);
    }

    /**
     * Acts only on ACTION_DOWN. It closes the sticker panel so it does not stay open with the soft
     * keyboard, scrolls to the newest comment, and clears suggestions when the box is empty.
     */
    boolean onInputTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (stickerKeyboard.isContainerVisible()) {
                hideStickerKeyboard();
            }
            chatController.scrollToBottom();
            if (chatInput.length() == 0) {
                resultsController.clearSuggestions();
            }
        }
        return false;
    }

    /**
     * Runs only when the listener passes true. The trimmed text goes to addComment, which skips
     * empty text. Clearing the box afterwards fires onTextChanged with an empty string, which
     * disables send again.
     */
    final void onSubmitComment(boolean isOpen) {
        if (isOpen) {
            resultsController.clearSuggestions();
            addComment(chatInput.getText()
                           .toString()
                           .trim());
            chatInput.setText("");
            chatController.scrollToBottom();
        }
    }

    /**
     * Sends the chosen sticker by pack name and sticker id value, then closes the panel.
     */
    void onReplyCellClicked(AvatarItem avatarItem) {
        addStickerComment(avatarItem.getPackName(), avatarItem.getStickerId().getValue());
        hideStickerKeyboard();
        chatController.scrollToBottom();
    }

    /**
     * Swaps between the sticker panel and the soft keyboard. When the panel was open, focus goes
     * back to the input before the keyboard shows. Suggestions are cleared either way.
     */
    void toggleStickerKeyboard(boolean isOpen) {
        if (isOpen) {
            if (stickerKeyboard.isContainerVisible()) {
                hideStickerKeyboard();
                chatInput.requestFocus();
                showKeyboard();
            } else {
                hideKeyboard();
                showStickerKeyboardPanel();
            }
            resultsController.clearSuggestions();
        }
    }
    /**
     * isDailyChallenge is the daily-challenge extra read in onCreate, and view is not read.
     */
    void openCreateScreen(boolean isDailyChallenge, View view) {
        CreateActivity.launchWithGallery(this, CREATION_REQUEST_CODE, ECreateCaller.FEED_POST_COMMENT, isDailyChallenge);
    }


    /**
     * Each time the screen becomes visible, the list attaches, the sticker set reloads and the
     * header post is fetched again.
     */
    @Override
    protected void onStart() {
        super.onStart();

        chatController.attach();
        stickerKeyboard.refreshStickers();
        feedItemLoader.refreshPost();
    }

    /**
     * Unregisters before saving state, so no bus event arrives after the state has been saved.
     */
    @Override
    protected final void onPause() {
        super.onPause();
        EventBusHolder.getBus().unregister(this);
        chatController.saveState();
    }

    /**
     * Undoes onStart. The list detaches and the header's video is released while the screen is
     * hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();

        chatController.detach();
        feedItemLoader.releaseVideo();
        chatController.cleanUp();
    }

    /**
     * The first back press only closes an open sticker panel. During tutorial step 2 back is
     * ignored, so the step cannot be left that way.
     */
    @Override
    public final void onBackPressed() {
        if (stickerKeyboard.isContainerVisible()) {
            hideStickerKeyboard();
        } else if (JCApp.getLoginState(this).getLoginState() == JCLoginState.LoginState.SHOW_TUTORIAL && JCApp.getTutorialManager(this).getCurrentState() == TutorialManager.TUTORIAL_STATE.STEP2) {
            // Do Nothing
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Request code shared by every launch of the creation screen from here. onActivityResult
     * accepts only results carrying it.
     */
    public static final int CREATION_REQUEST_CODE = 400;

    /**
     * Acts only on code 400 with RESULT_OK and an image extra. Sticker positions and text overlays
     * may be missing, and each then becomes an absent Optional.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FeedItemCommentsActivity.CREATION_REQUEST_CODE && resultCode == RESULT_OK && data.hasExtra("CREATION_IMAGE")) {
            byte[] image = data.getByteArrayExtra("CREATION_IMAGE");
            // The extra is deserialized as a HashSet, hence the unchecked cast.
            @SuppressWarnings("unchecked") HashSet<StickerPosition> animatedStickerPositions = (HashSet<StickerPosition>) data.getSerializableExtra("CREATION_ANIMATED_STICKER");

            ArrayList<String> strings = data.getStringArrayListExtra("CREATION_TEXT_ON_IMAGES");

            // false becomes null so the Optional is absent unless a photo was used. This value is
            // passed as the isPhotoOnImage argument.
            Boolean photoUsed = data.getBooleanExtra("CREATION_PHOTO_ON_IMAGE", false) ?
                                Boolean.valueOf(true) :
                                null;

            addImageComment(image, Optional.fromNullable(animatedStickerPositions), Optional
                                                                                             .fromNullable(strings), Optional.fromNullable(photoUsed));
            chatController.scrollToBottom();
        }
    }

    /**
     * Compared with the poster's id value in openForPoster through getDailyChallengeUserId.
     */
    protected static final String DAILY_CHALLENGE_USER_ID_PRODUCTION = "d869beab-6c30-4379-963d-a44d56ae0bbe";
    protected static final String DAILY_CHALLENGE_USER_ID_STAGING = "5ce385a9-361f-4113-87a8-1bc790242b2e";

    /**
     * Intent extra keys written by createIntent and read in onCreate. IS_DAILY_CHALLENGE is
     * public, while the other two stay private.
     */
    private static final String FEED_ITEM = "JC_FEED_ITEM";
    private static final String OPEN_VIA_COMMENTS = "JC_OPEN_VIA_COMMENTS";
    public static final String IS_DAILY_CHALLENGE = "JC_IS_DAILY_CHALLENGE";

    /**
     * The custom action id or IME_NULL only hides the keyboard and consumes the event; it does not
     * send the comment. Other actions return false and get default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == R.id.chat_input_action_id || actionId == EditorInfo.IME_NULL) {
            hideKeyboard();
            return true;
        }
        return false;
    }

    protected void removeStepTwo() {
        JCApp.getTutorialManager(this)
             .removeStep(2, chatViewParent);
    }

    protected void removeStepFour() {
        JCApp.getTutorialManager(this)
             .removeStep(4, chatViewParent);
    }

    /**
     * The input container is re-anchored to the bottom of the parent once the panel is gone, and
     * the icon switches back to the sticker face.
     */
    private void hideStickerKeyboard() {
        stickerKeyboard.hideContainer();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        inputContainer.setLayoutParams(layoutParams);
        emoticonImage.setImageResource(R.drawable.sticker_face_state);
    }

    /**
     * The input container is anchored above the panel root so it stays visible over the stickers,
     * and the icon becomes the keyboard button.
     */
    private void showStickerKeyboardPanel() {
        stickerKeyboard.showContainer();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.sticker_keyboard_root);
        inputContainer.setLayoutParams(layoutParams);
        emoticonImage.setImageResource(R.drawable.keyboard_button_state);
    }

    @Override
    protected final void onConnectionChanged(boolean isConnectable) {
        // Connectivity changes re-evaluate send with the same non-blank rule used while typing,
        // but getOnlineState() is not consulted here.
        sendButton.setEnabled(!chatInput.getText()
                                        .toString()
                                        .trim()
                                        .isEmpty() && isConnectable);
    }

    /**
     * Null or empty text sends nothing and returns "". Otherwise it returns the sender's response,
     * adds one to the local comment count and refreshes the header. For example, "hi" is sent and
     * the count goes from 4 to 5.
     */
    public final String addComment(String text) {
        if (!Strings.isNullOrEmpty(text)) {
            String response = commentsRequest.sendTextMessage(text);
            this.feedPost.incrementCommentCount();
            feedItemLoader.refreshPost();
            hideKeyboard();
            return response;
        }
        return "";
    }

    /**
     * Has no emptiness check. It sends the image with its optional overlays and then does the same
     * count and header update as addComment.
     */
    public final String addImageComment(byte[] image, Optional<Set<StickerPosition>> stickerPosition, Optional<List<String>> texts, Optional<Boolean> isPhotoOnImage) {
        String response = commentsRequest.sendImageMessage(image, stickerPosition, texts, isPhotoOnImage);
        this.feedPost.incrementCommentCount();
        feedItemLoader.refreshPost();
        hideKeyboard();
        return response;
    }

    /**
     * Same bookkeeping as the other add methods, but the sender's result is not returned.
     */
    public final void addStickerComment(String packName, String stickerId) {
        commentsRequest.sendSticker(packName, stickerId);
        this.feedPost.incrementCommentCount();
        feedItemLoader.refreshPost();
        hideKeyboard();
    }

    /**
     * The callback runs on MCExecutors.UI(), so the title and background views are updated on the
     * UI executor. The result arrives as Object and is cast to JCUser.
     */
    private void loadReplyTarget(UserId userId) {
        Futures.addCallback(JCUserCache.fetchUser(userId), new RequestCallback() {
            @Override
            public void onSuccess(Object user) {
                setTitleAndBackground((JCUser) user);
            }

            // The title reads the in-reply-to string, a space and the poster's name. The
            // background pattern and colour come from the poster's profile.
            public void setTitleAndBackground(final JCUser user) {
                setTitleText(getString(R.string.in_reply_to) + " " + user.getName());
                DebugLog.logError(getString(R.string.in_reply_to) + " " + user.getName());
                user.loadFeedBackground(FeedItemCommentsActivity.this, colourAndPatternLayout.getPatternLayout());
                colourAndPatternLayout.setColour(user.getProfileColour(FeedItemCommentsActivity.this));
            }

            @Override
            public void onFailure(Throwable t) {
                // Logs the failure message and then defers to the base callback. The title and
                // background stay unchanged.
                DebugLog.logError("setupTitleAndBackground " + t.getMessage());
                super.onFailure(t);
            }
        }, MCExecutors.UI());
    }

    /**
     * EventBus delivers this on the main thread. The rejam response is searched for the post with
     * the rejammed item id, and that post is bound into the header cell. Errors are
     * ignored.
     */
    public void onEventMainThread(FeedPostEvent event) {
        FeedPostAndText feedPostAndText = event.getValue();
        JCApp.getFeedRequests(this)
             .rejam(feedPostAndText.getFeedPost(), feedPostAndText.getText())
             .subscribe(new CallbackSubscriber<List<FeedPost>>() {
                 @Override
                 public void onValue(List<FeedPost> value) {

                     // Uses the id of the post carried in the event, not this screen's post. If
                     // the response holds a post with that id, it is bound at position 0 of the
                     // header cell; otherwise a log line is written.
                     String itemId = event.getValue().getFeedPost().getFeedItemId().get().getValue();
                     Optional<FeedPost> rejammedPost = FluentIterable.from(value)
                                                                                  .firstMatch(post -> matchesFeedItem(itemId, post))
                                                                                  .or(Optional
                                                                                                      .absent());

                     if (rejammedPost.isPresent()) {
                         FeedPost feedPost = rejammedPost.get();
                         feedItemLoader.getCell().bindPost(0, feedPost);
                     } else {
                         AppLogger.log("Rejammed item not present in server response.");
                     }
                 }

                 @Override
                 public void onError(Throwable e) {

                 }
             });
    }

    private void insertMention(String username) {
        chatInput.append("@" + username + " ");
        chatInput.requestFocus();
        showKeyboard();
        chatController.scrollToBottom();
        chatController.saveState();

    }

    /**
     * Asks for feed items around the requested id twice: once through the app's feed requests and
     * once through a UserFeed for the current user. When the UserFeed returns, it posts
     * FeedItemIdEvent and calls onBackPressed, which closes the screen unless the sticker panel is
     * open or tutorial step 2 is showing.
     */
    public void onEventMainThread(FeedItemRequestEvent event) {
        JCApp.getFeedRequests(this)
             .loadAround(event.getValue().getFeedItemId(), event.getValue().getRejamFeedItem());
        new UserFeed(FeedItemCommentsActivity.this, CurrentUser.get().getUserId()).loadAround(event
                                                                                                     .getValue()
                                                                                                     .getFeedItemId(), event.getValue().getRejamFeedItem()).subscribe(new CallbackSubscriber<List<FeedPost>>() {
            @Override
            public void onValue(List<FeedPost> value) {
                EventBusHolder.getBus().post(new FeedItemIdEvent());
                onBackPressed();
            }
        });
    }

    /**
     * The post's own id must be present, as it is unwrapped
     * with get().
     */
    static boolean matchesFeedItem(final String feedItemId, final FeedPost feedPost) {
        return feedPost.getFeedItemId().get().getValue().equals(feedItemId);
    }
}
