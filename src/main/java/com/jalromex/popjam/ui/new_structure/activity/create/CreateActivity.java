/*
 * Runs the drawing screen and the static launchers that open it. Every launcher except launchDraft
 * first runs an OpeningHoursClickListener check and acts only when its callback receives true. If
 * a draft exists, dialog 43 is shown: its positive button reopens the draft through launchDraft,
 * and any other button starts a fresh screen. Intent extras carry the setup, and onCreate reads
 * them to configure the caption bar, gallery, background bitmap, tab lock and exit animation. The
 * send button exports the image, stickers, texts and caption into a result intent or a
 * CollabActivity intent. Drafts autosave between onResume and onPause, and the posted flag decides
 * in onPause whether the draft is saved or deleted.
 */
package com.jalromex.popjam.ui.new_structure.activity.create;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.StickerPosition;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.custom.a.OpeningHoursClickListener;
import com.jalromex.popjam.ui.custom.views.dialogs.LoadingDialogs;
import com.jalromex.popjam.ui.custom.views.dialogs.GenericDialogs;
import com.jalromex.popjam.ui.custom.views.tutorial.TutorialManager;
import com.jalromex.popjam.ui.find_user.CollabActivity;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.custom_views.CreateTabView;
import com.jalromex.popjam.ui.new_structure.custom_views.TagActionbarView;
import com.jalromex.popjam.ui.new_structure.enums.CreateTabMode;
import com.jalromex.popjam.ui.new_structure.enums.ECreateCaller;
import com.jalromex.popjam.ui.new_structure.fragments.create.CreateTabController;
import com.jalromex.popjam.ui.new_structure.listeners.StringListener;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.DrawingViewListener;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.ToolActionListener;
import com.jalromex.popjam.ui.new_structure.models.draft_models.IDraftTool;
import com.jalromex.popjam.ui.new_structure.utils.KeyedBitmapCache;
import com.jalromex.popjam.ui.signup.JCLoginState;
import com.jalromex.popjam.utils.DraftStorage;
import com.jalromex.popjam.utils.singletons.BitmapCache;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.jalromex.utils.internet.InternetUtils;
import com.superawesome.popjamapac.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

public final class CreateActivity extends JCActivity implements ToolActionListener {
    /**
     * These are extra keys for the launch intents and for the intents built by submitCreation and
     * finishWithResult, so a caller reads LEVEL and CALLED_FROM back under these same names.
     */
    private static final String LEVEL = "LEVEL";
    private static final String INCLUDE_CAPTION = "INCLUDE_CAPTION";
    private static final String USE_FILTERS = "USE_FILTERS";
    private static final String EXIT_VERTICALLY = "EXIT_VERTICALLY";
    private static final String CALLED_FROM = "CALLED_FROM";
    private static final String HIDE_GALLERY = "HIDE_GALLERY";
    private static final String DRAFT_EXIST = "DRAFT_EXIST";
    private static final String CREATION_BITMAP = "CREATION_BITMAP";
    private static final String CREATION_BITMAP_WITH_STICKERS = "CREATION_BITMAP_WITH_STICKERS";
    /**
     * This key works in both directions. On launch, a true value locks the tabs in onCreate. On
     * send, submitCreation writes the computed photoOnImage flag under the same key.
     */
    private static final String CREATION_PHOTO_ON_IMAGE = "CREATION_PHOTO_ON_IMAGE";
    private static final String CREATION_IMAGE = "CREATION_IMAGE";
    private static final String CREATION_ANIMATED_STICKER = "CREATION_ANIMATED_STICKER";
    private static final String CREATION_CAPTION = "CREATION_CAPTION";
    private static final String CREATION_TEXT_ON_IMAGES = "CREATION_TEXT_ON_IMAGES";

    /**
     * When the user reopens a draft, the positive branches always use REQUEST_CODE_CREATE, even if
     * the caller passed its own code or level. The caller then gets the result under 400 instead.
     */
    private static final int REQUEST_CODE_CREATE = 400;
    private static final int REQUEST_CODE_COLLAB_FINISH = 401;

    /**
     * Set in onCreate only when tutorial step 3 is shown. onDrawingChanged clears it on the first
     * drawing change by calling closeTutorialStep.
     */
    private boolean tutorialPending = false;
    /**
     * Read by onPause to choose between deleting and saving the draft. submitCreation sets it when
     * it sends, and onBackDiscard sets it from the dialog button.
     */
    private boolean posted = false;
    /**
     * Keeps onResume from loading the draft again after a later pause and resume of this instance.
     * It is set on both load success and load failure.
     */
    private boolean draftRestored = false;

    /**
     * Entry point for the photo-filter variant. It takes no request code and always reports under
     * REQUEST_CODE_CREATE.
     */
    public static void launch(final Activity activity) {
        OpeningHoursClickListener clickListener = new OpeningHoursClickListener(valid -> launchWithFilters(activity, valid));
        clickListener.checkOpeningHours(activity);
    }

    /**
     * Nothing happens when the check result is false. USE_FILTERS makes onResume reset the tab
     * view to the camera tab, and the screen opens with a caption bar and a vertical exit.
     */
    static void launchWithFilters(Activity activity, boolean valid) {
        if (valid) {
            if (DraftStorage.draftExists(activity)) {
                GenericDialogs.showDialog(activity,
                        43,
                        (dialog, button) -> onFilterDraftDecision(activity, dialog, button));
            } else {
                Intent intent = new Intent(activity, CreateActivity.class);
                intent.putExtra(USE_FILTERS, true);
                intent.putExtra(EXIT_VERTICALLY, true);
                intent.putExtra(INCLUDE_CAPTION, true);
                // With REORDER_TO_FRONT, an existing CreateActivity in the task is brought forward
                // instead of a new one being created. onNewIntent then swaps in these extras.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra(CALLED_FROM, ECreateCaller.FEED_POST);
                activity.startActivityForResult(intent, REQUEST_CODE_CREATE);
            }
        }
    }

    /**
     * The positive button logs the draft load and reopens the draft. Any other button starts a
     * fresh filter screen with the same extras as launchWithFilters. Unlike the bitmap, gallery
     * and plain handlers, this branch does not call DraftStorage.deleteDraft.
     */
    static void onFilterDraftDecision(Activity activity, DialogInterface dialog, int button) {
        if (button == DialogInterface.BUTTON_POSITIVE) {
            Eventing.INSTANCE.draftLoaded();
            launchDraft(activity, REQUEST_CODE_CREATE);
        } else {
            Intent intent = new Intent(activity, CreateActivity.class);
            intent.putExtra(USE_FILTERS, true);
            intent.putExtra(EXIT_VERTICALLY, true);
            intent.putExtra(INCLUDE_CAPTION, true);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra(CALLED_FROM, ECreateCaller.FEED_POST);
            activity.startActivityForResult(intent, REQUEST_CODE_CREATE);
        }
    }

    /**
     * Passes a null caller, which becomes FEED_POST_COMMENT in the intent, and level 0, which
     * leaves the LEVEL extra out.
     */
    public static void launchWithBitmap(final Activity activity,
                                        final Bitmap bitmap,
                                        final int requestCode,
                                        final Optional<Boolean> optional,
                                        final boolean valid) {
        launchWithBitmapFor(activity, bitmap, requestCode, optional, valid, null, 0);
    }

    /**
     * The callback captures every argument, so the bitmap is held until the check result arrives
     * and is only then stored in KeyedBitmapCache.
     */
    public static void launchWithBitmapFor(final Activity activity,
                                           final Bitmap bitmap,
                                           final int requestCode,
                                           final Optional<Boolean> optional,
                                           final boolean valid,
                                           final ECreateCaller caller,
                                           final int level) {
        OpeningHoursClickListener clickListener = new OpeningHoursClickListener(validFilter ->
                launchWithBitmapIfNeeded(activity, bitmap, valid, caller, level, optional, requestCode, validFilter));
        clickListener.checkOpeningHours(activity);
    }

    /**
     * The valid flag becomes HIDE_GALLERY. The raw Optional is cast to boolean when present, and
     * code is the request code. When validFilter is false, nothing is stored or launched.
     */
    static void launchWithBitmapIfNeeded(Activity activity,
                                          Bitmap bitmap,
                                          boolean valid,
                                          ECreateCaller caller,
                                          int level,
                                          Optional optional,
                                          int code,
                                          boolean validFilter) {
        if (validFilter) {
            if (DraftStorage.draftExists(activity)) {
                GenericDialogs.showDialog(activity,
                        43,
                        (dialog, button) -> onBitmapDraftDecision(activity, bitmap, valid, caller, level, optional,
                                code, dialog, button));
            } else {
                Intent intent = new Intent(activity, CreateActivity.class);
                // Only the key returned by KeyedBitmapCache.saveBitmap travels in the intent. onCreate
                // loads the bitmap back by that key.
                intent.putExtra(CREATION_BITMAP_WITH_STICKERS, KeyedBitmapCache.saveBitmap(bitmap));
                intent.putExtra(EXIT_VERTICALLY, false);
                intent.putExtra(INCLUDE_CAPTION, false);
                intent.putExtra(HIDE_GALLERY, valid);
                intent.putExtra(CALLED_FROM, (caller == null ? ECreateCaller.FEED_POST_COMMENT : caller));
                // LEVEL is added only for positive levels. With level 3, the result intent echoes
                // LEVEL 3. With 0 or a negative level, the extra is absent and both
                // finishWithResult and submitCreation return 0.
                if (level > 0) {
                    intent.putExtra(LEVEL, level);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // Optional.of(false) and an absent Optional both leave the extra out, so onCreate
                // keeps the tabs unlocked. Only Optional.of(true) locks them.
                if (optional.isPresent()) {
                    if ((boolean) optional.get()) {
                        intent.putExtra(CREATION_PHOTO_ON_IMAGE, true);
                    }
                }
                activity.startActivityForResult(intent, code);
            }
        }
    }

    /**
     * The non-positive branch deletes the stored draft first. It then starts a fresh screen with
     * exactly the extras launchWithBitmapIfNeeded uses, including the new KeyedBitmapCache key.
     */
    static void onBitmapDraftDecision(Activity activity,
                                      Bitmap bitmap,
                                      boolean valid,
                                      ECreateCaller caller,
                                      int level,
                                      Optional optional,
                                      int code,
                                      DialogInterface dialog,
                                      int button) {
        if (button == DialogInterface.BUTTON_POSITIVE) {
            Eventing.INSTANCE.draftLoaded();
            launchDraft(activity, CreateActivity.REQUEST_CODE_CREATE);
        } else {
            DraftStorage.deleteDraft(activity);

            Intent intent = new Intent(activity, CreateActivity.class);
            intent.putExtra(CREATION_BITMAP_WITH_STICKERS, KeyedBitmapCache.saveBitmap(bitmap));
            intent.putExtra(EXIT_VERTICALLY, false);
            intent.putExtra(INCLUDE_CAPTION, false);
            intent.putExtra(HIDE_GALLERY, valid);
            intent.putExtra(CALLED_FROM, (caller == null ? ECreateCaller.FEED_POST_COMMENT : caller));
            if (level > 0) {
                intent.putExtra(LEVEL, level);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            if (optional.isPresent()) {
                if ((boolean) optional.get()) {
                    intent.putExtra(CREATION_PHOTO_ON_IMAGE, true);
                }
            }
            activity.startActivityForResult(intent, code);
        }
    }

    /**
     * Opens the screen without a background bitmap. The level argument becomes the request code,
     * not the LEVEL extra.
     */
    public static void launchWithGallery(final Activity activity,
                                         final int level,
                                         final ECreateCaller caller,
                                         final boolean valid) {
        OpeningHoursClickListener clickListener = new OpeningHoursClickListener(validFilter ->
                launchWithGalleryIfNeeded(activity, caller, valid, level, validFilter));
        clickListener.checkOpeningHours(activity);
    }

    /**
     * The caller is stored as given, so a null caller falls back to FEED_POST in onCreate. No
     * LEVEL extra is written, so the result always reports LEVEL 0, while the level value comes
     * back as the request code.
     */
    static void launchWithGalleryIfNeeded(Activity activity, ECreateCaller caller, boolean valid, int level, boolean validFilter) {
        if (validFilter) {
            if (DraftStorage.draftExists(activity)) {
                GenericDialogs.showDialog(activity,
                        43,
                        (dialog, button) -> onGalleryDraftDecision(activity, caller, valid, level, dialog, button));
            } else {
                Intent intent = new Intent(activity, CreateActivity.class);
                intent.putExtra(EXIT_VERTICALLY, false);
                intent.putExtra(INCLUDE_CAPTION, false);
                intent.putExtra(CALLED_FROM, caller);
                intent.putExtra(HIDE_GALLERY, valid);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.startActivityForResult(intent, level);
            }
        }
    }

    /**
     * The non-positive branch deletes the draft, then launches with the same extras as
     * launchWithGalleryIfNeeded.
     */
    static void onGalleryDraftDecision(Activity activity, ECreateCaller caller, boolean valid, int level, DialogInterface dialog, int button) {
        if (button == DialogInterface.BUTTON_POSITIVE) {
            Eventing.INSTANCE.draftLoaded();
            launchDraft(activity, REQUEST_CODE_CREATE);
        } else {
            DraftStorage.deleteDraft(activity);

            Intent intent = new Intent(activity, CreateActivity.class);
            intent.putExtra(EXIT_VERTICALLY, false);
            intent.putExtra(INCLUDE_CAPTION, false);
            intent.putExtra(CALLED_FROM, caller);
            intent.putExtra(HIDE_GALLERY, valid);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivityForResult(intent, level);
        }
    }

    /**
     * A plain creation launch with a caption bar and a vertical exit. As with the gallery path,
     * level is used only as the request code.
     */
    public static void launchForResult(final Activity activity, final int level, final ECreateCaller caller) {
        OpeningHoursClickListener clickListener = new OpeningHoursClickListener(validFilter ->
                launchIfNeeded(activity, caller, level, validFilter));
        clickListener.checkOpeningHours(activity);
    }

    /**
     * This matches the gallery path, but without HIDE_GALLERY, which onCreate then reads as false,
     * and with INCLUDE_CAPTION and EXIT_VERTICALLY both set to true.
     */
    static void launchIfNeeded(Activity activity, ECreateCaller caller, int level, boolean validFilter) {
        if (validFilter) {
            if (DraftStorage.draftExists(activity)) {
                GenericDialogs.showDialog(activity,
                        43,
                        (dialog, button) -> onDraftDecision(activity, caller, level, dialog, button));
            } else {
                Intent intent = new Intent(activity, CreateActivity.class);
                intent.putExtra(EXIT_VERTICALLY, true);
                intent.putExtra(INCLUDE_CAPTION, true);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra(CALLED_FROM, caller);
                activity.startActivityForResult(intent, level);
            }
        }
    }

    /**
     * The non-positive branch deletes the draft before the fresh launch, so the draft is discarded
     * as soon as the user declines it.
     */
    static void onDraftDecision(Activity activity, ECreateCaller caller, int level, DialogInterface dialog, int button) {
        if (button == DialogInterface.BUTTON_POSITIVE) {
            Eventing.INSTANCE.draftLoaded();
            launchDraft(activity, REQUEST_CODE_CREATE);
        } else {
            DraftStorage.deleteDraft(activity);

            Intent intent = new Intent(activity, CreateActivity.class);
            intent.putExtra(EXIT_VERTICALLY, true);
            intent.putExtra(INCLUDE_CAPTION, true);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra(CALLED_FROM, caller);
            activity.startActivityForResult(intent, level);
        }
    }

    /**
     * DRAFT_EXIST makes onResume load the saved tools from DraftStorage in the background. The
     * LOAD_DRAFT caller marks the result, and no bitmap extra is added, so the canvas starts empty
     * until the tools arrive.
     */
    public static void launchDraft(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CreateActivity.class);
        intent.putExtra(DRAFT_EXIST, true);
        intent.putExtra(EXIT_VERTICALLY, true);
        intent.putExtra(INCLUDE_CAPTION, true);
        intent.putExtra(CALLED_FROM, ECreateCaller.LOAD_DRAFT);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The create flag picks the flow. True opens a CREATE_COLLAB screen with no result expected.
     * False opens a FINISH_COLLAB screen that reports under REQUEST_CODE_COLLAB_FINISH.
     */
    public static void launchCollab(final Activity activity,
                                    final Bitmap mostRecentImage,
                                    final Optional<Boolean> optional,
                                    final boolean valid,
                                    final boolean create) {
        OpeningHoursClickListener clickListener = new OpeningHoursClickListener(validFilter ->
                launchCollabIfNeeded(activity, mostRecentImage, valid, optional, create, validFilter));
        clickListener.checkOpeningHours(activity);
    }

    static void launchCollabIfNeeded(Activity activity,
                                             Bitmap mostRecentImage,
                                             boolean valid,
                                             Optional optional,
                                             boolean create,
                                             boolean validFilter) {
        if (validFilter) {
            if (DraftStorage.draftExists(activity)) {
                GenericDialogs.showDialog(activity,
                        43,
                        (dialog, button) -> onCollabDraftDecision(activity, mostRecentImage, valid, optional, create,
                                dialog, button));
            } else {
                Intent i = new Intent(activity, CreateActivity.class);
                i.putExtra(CREATION_BITMAP_WITH_STICKERS, KeyedBitmapCache.saveBitmap(mostRecentImage));
                i.putExtra(EXIT_VERTICALLY, false);
                i.putExtra(INCLUDE_CAPTION, false);
                i.putExtra(HIDE_GALLERY, valid);
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                if (optional.isPresent()) {
                    if ((boolean) optional.get()) {
                        i.putExtra(CREATION_PHOTO_ON_IMAGE, true);
                    }
                }
                // For CREATE_COLLAB, submitCreation later finishes this screen and starts
                // CollabActivity itself. That is why startActivity is used here and no result
                // comes back.
                if (create) {
                    i.putExtra(CALLED_FROM, ECreateCaller.CREATE_COLLAB);
                    activity.startActivity(i);
                } else {
                    i.putExtra(CALLED_FROM, ECreateCaller.FINISH_COLLAB);
                    activity.startActivityForResult(i, REQUEST_CODE_COLLAB_FINISH);
                }
            }
        }
    }

    /**
     * The positive button reloads the draft under REQUEST_CODE_CREATE. Any other button relaunches
     * with the collab extras and, like the filter handler, does not call DraftStorage.deleteDraft.
     */
    static void onCollabDraftDecision(Activity activity,
                                      Bitmap mostRecentImage,
                                      boolean valid,
                                      Optional optional,
                                      boolean create,
                                      DialogInterface dialog,
                                      int button) {
        if (button == DialogInterface.BUTTON_POSITIVE) {
            Eventing.INSTANCE.draftLoaded();
            launchDraft(activity, CreateActivity.REQUEST_CODE_CREATE);
        } else{
            Intent i = new Intent(activity, CreateActivity.class);
            i.putExtra(CREATION_BITMAP_WITH_STICKERS, KeyedBitmapCache.saveBitmap(mostRecentImage));
            i.putExtra(EXIT_VERTICALLY, false);
            i.putExtra(INCLUDE_CAPTION, false);
            i.putExtra(HIDE_GALLERY, valid);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            if (optional.isPresent()) {
                if ((boolean) optional.get()) {
                    i.putExtra(CREATION_PHOTO_ON_IMAGE, true);
                }
            }
            if(create) {
                i.putExtra(CALLED_FROM, ECreateCaller.CREATE_COLLAB);
                activity.startActivity(i);
            } else {
                i.putExtra(CALLED_FROM, ECreateCaller.FINISH_COLLAB);
                activity.startActivityForResult(i, REQUEST_CODE_COLLAB_FINISH);
            }
        }
    }

    /**
     * Copied from EXIT_VERTICALLY in onCreate. finishWithResult and submitCreation read it to
     * choose the vertical back animation.
     */
    private boolean exitVertically = false;

    private CreateTabController tabController;
    private CreateTabView createTabView;
    private TagActionbarView tagActionbarView;
    private View drawingAlignsView;
    /**
     * Enables both the undo item and the trash item. It is false while the caption panel is open,
     * and each change must be followed by invalidateOptionsMenu so the menu is rebuilt.
     */
    private boolean undoEnabled = true;
    private boolean includeCaption = true;
    private RelativeLayout creationRoot;
    private ECreateCaller createCaller;
    /**
     * Comes from the deep-link manager's busy flag. When true, Send can be enabled before any item
     * is touched.
     */
    private boolean allowSendEmpty = false;
    /**
     * Holds the periodic autosave. onResume schedules a new one each time, and onPause cancels it.
     */
    private ListenableFuture<?> autoSaveTask;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create);

        setTitleText(getString(R.string.create));

        // Only the presence of USE_FILTERS decides the analytics area name, not its value.
        if (getIntent().hasExtra(USE_FILTERS)) {
            Eventing.INSTANCE.areaViewed("create_photo");
        } else {
            Eventing.INSTANCE.areaViewed("create");
        }

        creationRoot = (RelativeLayout) findViewById(R.id.mCreationRoot);

        // Defaults to true when the extra is missing. The bitmap, gallery and collab launches pass
        // false, which hides the caption bar and leaves the caption out of the result.
        includeCaption = getIntent().getBooleanExtra(INCLUDE_CAPTION, true);


        // The busy flag is read and then reset at once, so only the screen opened right after a
        // deep link may send an empty creation.
        allowSendEmpty = JCApp.getDeepLinkManager(this).getBusy();
        JCApp.getDeepLinkManager(this).setBusy(false);

        // The tutorial advances only from STEP2. Step 3 stays shown until the first drawing change
        // calls closeTutorialStep.
        if (JCApp.getLoginState(this).getLoginState() == JCLoginState.LoginState.SHOW_TUTORIAL &&
                JCApp.getTutorialManager(this).getCurrentState() == TutorialManager.TUTORIAL_STATE.STEP2 ) {
            tutorialPending = true;
            JCApp.getTutorialManager(this).setStep(3);
            JCApp.getTutorialManager(this).showStep(this, creationRoot);
            Eventing.INSTANCE.onboardStep(4);
            // Hiding the action bar content keeps the tutorial overlay on its own until the step
            // is closed.
            hideActionBarContent();
        }

        if (includeCaption) {
            tagActionbarView = new TagActionbarView(CreateActivity.this);
            setTitleVisible(true);
            getSupportActionBar().setCustomView(tagActionbarView);
            // The listener calls tabController, which is assigned further down. That works because
            // a click can only arrive after onCreate returns.
            tagActionbarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tabController.showCaptionPanel();
                    toggleKeyboard();
                    // Undo and trash are disabled while the caption is edited.
                    // invalidateOptionsMenu makes onCreateOptionsMenu run again with the new
                    // value.
                    undoEnabled = false;
                    invalidateOptionsMenu();
                    hideActionBarContent();
                }
            });
        }

        // A tap on the container background closes the sticker fragment's keyboard.
        findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabController.getStickerFragment().hideKeyboard();
            }
        });

        boolean hideGallery = getIntent().getBooleanExtra(HIDE_GALLERY, false);

        tabController = new CreateTabController(getSupportFragmentManager(), includeCaption, hideGallery);
        createTabView = (CreateTabView) findViewById(R.id.mCreateTab);
        createTabView.setCreateTabListener(tabController);

        if (includeCaption) {
            // onString shows the caption in the bar, returns to draw mode and brings the tabs
            // back. onFinished reverses the click handler by enabling undo and trash again and
            // showing the back button.
            tabController.getCaptionFragment().setCaptionListener(new StringListener() {
                @Override
                public void onString(String caption) {
                    tagActionbarView.setText(caption);
                    tabController.onDrawMode();
                    showCreateTabs();
                    hideKeyboard();
                }

                @Override
                public void onFinished() {
                    undoEnabled = true;
                    invalidateOptionsMenu();
                    showBackButton();
                }
            });
        }

        drawingAlignsView = findViewById(R.id.drawingAlignsHere);

        // A missing or null caller defaults to FEED_POST. For example, launchWithGalleryIfNeeded
        // called with a null caller reports FEED_POST as CALLED_FROM in its result.
        createCaller = Optional.fromNullable((ECreateCaller) getIntent().getSerializableExtra(CALLED_FROM)).or(ECreateCaller.FEED_POST);
        tabController.setCreateCaller(createCaller);

        final CreateTabMode mCurrent = CreateTabMode.DRAW;

        final boolean mIsVertical = getIntent().getBooleanExtra(EXIT_VERTICALLY, true);
        exitVertically = mIsVertical;
        // The tab view always starts in DRAW mode, whatever the launch path was.
        createTabView.setMode(mCurrent);

        // CREATION_BITMAP wins when both extras are present. It is passed to setBackgroundPath as given,
        // while CREATION_BITMAP_WITH_STICKERS is a KeyedBitmapCache key.
        if (getIntent().hasExtra(CREATION_BITMAP)) {
            final String bitmap = getIntent().getStringExtra(CREATION_BITMAP);
            tabController.getDrawingFragment().setBackgroundPath(bitmap);
        } else if (getIntent().hasExtra(CREATION_BITMAP_WITH_STICKERS)) {
            final String bitmap = getIntent().getStringExtra(CREATION_BITMAP_WITH_STICKERS);
            tabController.getDrawingFragment().loadBitmap(KeyedBitmapCache.loadBitmap(bitmap));
        }
        if (getIntent().hasExtra(CREATION_PHOTO_ON_IMAGE)) {
            // Only a true value locks the tabs. submitCreation later counts a locked tab as a
            // photo on the image.
            if (getIntent().getBooleanExtra(CREATION_PHOTO_ON_IMAGE, false)) {
                tabController.setTabLocked(true);
            }
        }

        // OpeningHoursClickListener supplies the check result, and postIfReady submits only when it is
        // true.
        createTabView.getSendButton().setOnClickListener(new OpeningHoursClickListener(validAge -> postIfReady(validAge)));
    }

    /**
     * Submits only when the check passes. A false result does nothing and shows nothing here.
     */
    void postIfReady(boolean validAge) {
        if (validAge) {
            final Context context = createTabView.getContext();
            submitCreation(context);
        }
    }

    /**
     * Send is disabled whenever the connection drops, whatever has been drawn.
     */
    @Override
    protected void onConnectionChanged(final boolean connected) {
        if (getDrawingListener().isPresent()) {
            // Send is enabled only when connected and either hasTouchedItems() is true or a deep link
            // allowed an empty send. Without a drawing listener, the connection alone decides.
            createTabView.setSendButtonState(connected && (getDrawingListener().get().hasTouchedItems() || allowSendEmpty));
        } else {
            createTabView.setSendButtonState(connected);
        }
    }

    public void showLoading() {
        createTabView.showLoading();
    }

    public void hideLoading() {
        createTabView.hideLoading();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0 and 1 are what onOptionsItemSelected matches on. Both items follow
        // undoEnabled.
        MenuItem undo = menu.add(0, 0, 0, R.string.option_undo);
        undo.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        undo.setIcon(R.drawable.undo_state);
        undo.setEnabled(undoEnabled);
        MenuItem delete = menu.add(0, 1, 0, R.string.option_trash);
        delete.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        delete.setIcon(R.drawable.trash_state);
        delete.setEnabled(undoEnabled);
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras, such as DRAFT_EXIST and
        // USE_FILTERS in onResume and LEVEL on exit. Setup done only in onCreate, such as the
        // caption bar or the background bitmap, is not reapplied.
        setIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // When hasNoDraftTools() returns false, dialog 42 decides what happens. Otherwise the panels are
        // closed and the screen exits directly.
        if (!getDrawingListener().get().hasNoDraftTools()) {
            GenericDialogs.showDialog(this, 42, (dialog, button) -> onBackDiscard(dialog, button));
        } else {
            // Both panels are closed before leaving, so no open keyboard or text panel is left
            // behind while the screen finishes.
            closeStickerPanel();
            closeTextPanel();
            finishWithResult();
        }
    }

    /**
     * The positive button keeps posted false, so onPause saves the draft. Any other button sets
     * posted, so onPause deletes it. clearTitle runs and the screen closes in both cases.
     */
    void onBackDiscard(DialogInterface dialog, int button) {
        if (button == DialogInterface.BUTTON_POSITIVE) {
            tabController.onDrawMode();
            posted = false;
        } else {
            posted = true;
        }
        getDrawingListener().get().clearTitle();
        finishWithResult();
    }

    /**
     * The whole body is skipped while the login state is SHOW_TUTORIAL, so back does nothing
     * during the tutorial. Otherwise, BitmapCache is cleared and RESULT_CANCELED is returned with
     * LEVEL echoed, defaulting to 0.
     */
    private void finishWithResult() {
        if (JCApp.getLoginState(this).getLoginState() != JCLoginState.LoginState.SHOW_TUTORIAL) {
            BitmapCache.INSTANCE.clear();
            Intent intent = new Intent();
            intent.putExtra(LEVEL, getIntent().getIntExtra(LEVEL, 0));
            setResult(RESULT_CANCELED, intent);
            // super.onBackPressed finishes the activity. overridePendingTransition is called after
            // it so the vertical animation replaces the default one.
            super.onBackPressed();
            if (exitVertically) {
                overridePendingTransition(R.anim.activity_back_in_vertical, R.anim.activity_back_out_vertical);
            }
        }
    }

    /**
     * Id 0 undoes the last drawing step and deselects the tool button. Id 1 asks for confirmation
     * before anything is cleared.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            getDrawingListener().get().onUndo();
            getTabController().getEditorFragment().getToolButton().setSelected(false);
        } else if (item.getItemId() == 1) {
            GenericDialogs.showTwoButtonDialog(this,
                    R.string.delete_creation,
                    R.string.delete_creation_body,
                    R.string.delete_creation_confirm,
                    R.string.delete_creation_cancel,
                    true,
                    (dialog, button) -> onDeleteConfirmed(dialog, button));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the positive button resets the drawing, deselects the tool and returns the tab view to
     * DRAW mode. Any other button leaves everything as it was.
     */
    void onDeleteConfirmed(DialogInterface dialog, int button) {
        if (button == DialogInterface.BUTTON_POSITIVE) {
            getDrawingListener().get().resetDrawing();
            getTabController().getEditorFragment().getToolButton().setSelected(false);
            createTabView.setMode(CreateTabMode.DRAW);
        }
    }

    /**
     * Each drawing change re-evaluates Send. The state follows the same rule as
     * onConnectionChanged, but the network is queried directly.
     */
    @Override
    public void onDrawingChanged() {
        if (tutorialPending) {
            closeTutorialStep();
        }

        createTabView.setSendButtonState(InternetUtils.isNetworkAvailable(this) && (getDrawingListener().get().hasTouchedItems() || allowSendEmpty));

        if (getDrawingListener().isPresent()) {
            getDrawingListener().get().redraw();
        }
    }

    /**
     * Removes the tutorial overlay for step 3 and clears the flag, so later drawing changes skip
     * this call.
     */
    protected void closeTutorialStep() {
        JCApp.getTutorialManager(this).removeStep(3, creationRoot);
        tutorialPending = false;
    }

    /**
     * Selecting a tool closes the open panels, the colour picker, delete mode and the tool
     * fragment, so only the chosen tool stays active.
     */
    @Override
    public void onToolSelected() {
        getTabController().closeOpenPanels();
        getTabController().getEditorFragment().hideColourPicker();
        getTabController().getEditorFragment().exitDeleteMode();
        getTabController().getEditorFragment().hideToolFragment();
    }

    @Override
    public void onToolDeselected() {
        // On deselect, Send is recomputed and the tab view returns to DRAW mode.
        createTabView.setSendButtonState(InternetUtils.isNetworkAvailable(this) && (getDrawingListener().get().hasTouchedItems() || allowSendEmpty));
        createTabView.setMode(CreateTabMode.DRAW);
    }

    /**
     * Builds the outgoing intent from the drawing controller, logs the creation and then finishes
     * the screen. Offline, it only shows a toast and keeps the screen open with posted false.
     */
    private void submitCreation(Context context) {
        // A post sets posted, so onPause deletes rather than saves the draft; one refused offline
        // does not.
        posted = true;
        if (!InternetUtils.isNetworkAvailable(context)) {
            posted = false;
            Toast.makeText(context, "You must be connected to the internet to post a creation!",
                    Toast.LENGTH_SHORT).show();
        } else {
            // The export flag is true only for the COVER_IMAGE and PROFILE_IMAGE callers.
            byte[] image = getDrawingListener().get()
                    .exportBytes(
                            (createCaller == ECreateCaller.COVER_IMAGE
                            || createCaller == ECreateCaller.PROFILE_IMAGE));

            HashSet<StickerPosition> stickers = getDrawingListener().get().getStickers();
            String caption = null;
            if (includeCaption) {
                caption = getTabController().getCaptionFragment().getCaption();
            }

            // CREATE_COLLAB gets an explicit intent to CollabActivity. Every other caller gets an
            // empty intent that is used as the activity result.
            Intent network;
            if (createCaller == ECreateCaller.CREATE_COLLAB) {
                network = new Intent(this, CollabActivity.class);
            } else {
                network = new Intent();
            }
            network.putExtra(CREATION_IMAGE, image);
            network.putExtra(CREATION_ANIMATED_STICKER, stickers);
            if (includeCaption) {
                network.putExtra(CREATION_CAPTION, caption);
            }
            network.putExtra(CREATION_TEXT_ON_IMAGES, getDrawingListener().get().getTexts());
            // The non-short-circuit | evaluates all three operands. The result is true when photos
            // > 0, gallery images > 0, or the tab was locked by CREATION_PHOTO_ON_IMAGE.
            boolean photoOnImage = (getDrawingListener().get().getPhotoCount()) > 0 |
                    (getDrawingListener().get().getGalleryImageCount() > 0) |
                    getTabController().isTabLocked();
            network.putExtra(CREATION_PHOTO_ON_IMAGE, photoOnImage);

            // onClearAll is called only after the image, stickers, caption and texts have been put
            // into the intent.
            getDrawingListener().get().onClearAll();

            // The event action is "start" for CREATE_COLLAB, "complete" for FINISH_COLLAB, and
            // null for every other caller.
            String eventAction = null;
            if (createCaller == ECreateCaller.CREATE_COLLAB) {
                eventAction = "start";
            } else if (createCaller == ECreateCaller.FINISH_COLLAB) {
                eventAction = "complete";
            }

            final DrawingViewListener listener = getDrawingListener().get();
            Eventing.INSTANCE.drawingCreated(listener.getStickerCount(),
                    listener.getPhotoCount(),
                    listener.getGalleryImageCount(),
                    listener.getTitle(),
                    listener.getAnimatedStickerCount(),
                    0,
                    eventAction);

            if (createCaller == ECreateCaller.CREATE_COLLAB) {
                finish();
                startActivity(network);
            } else {
                // The result carries CALLED_FROM and LEVEL, so the caller can tell which flow
                // produced it. LEVEL is 0 when the launch did not set it.
                network.putExtra(CALLED_FROM, createCaller);
                network.putExtra(LEVEL, getIntent().getIntExtra(LEVEL, 0));
                setResult(RESULT_OK, network);
                finish();
                if (exitVertically) {
                    overridePendingTransition(R.anim.activity_back_in_vertical, R.anim.activity_back_out_vertical);
                }
            }
        }
    }

    @Override
    protected void onResume() {

        // The draft is loaded only when DRAFT_EXIST is set and this instance has not restored it
        // yet. The load starts before super.onResume, and a loading dialog covers it.
        if (getIntent().getBooleanExtra(DRAFT_EXIST, false) && !draftRestored) {
            final ProgressDialog progressDialog = LoadingDialogs.createLoadingDialog(this);
            // The file is read on the disc executor. The callbacks come through MCExecutors.UI()
            // and hand the tools to the drawing controller.
            ListenableFuture<ArrayList<IDraftTool>> result = MCExecutors.disc().submit(this::loadDraftTools);
            Futures.addCallback(result, new FutureCallback<ArrayList<IDraftTool>>() {
                @Override
                public void onSuccess(ArrayList<IDraftTool> draft) {
                    getDrawingListener().get().onDraftTools(draft);
                    progressDialog.dismiss();
                    DraftStorage.deleteDraft(getApplicationContext());
                    draftRestored = true;
                }

                @Override
                public void onFailure(Throwable t) {
                    t.printStackTrace();
                    progressDialog.dismiss();
                    // The failure path also deletes the draft and sets draftRestored, so a draft
                    // that fails to load is dropped and never retried.
                    DraftStorage.deleteDraft(getApplicationContext());
                    draftRestored = true;
                }
            }, MCExecutors.UI());
        }

        super.onResume();
        hideKeyboard();

        // The extra must be present and true. The tab view is then reset to the camera tab on
        // every resume, not only the first.
        if (getIntent().hasExtra(USE_FILTERS) && getIntent().getBooleanExtra(USE_FILTERS, false)) {
            createTabView.resetToCameraTab();
        }

        // The first save runs 30 seconds after the resume and then every 30 seconds. For example,
        // a screen resumed at 0 s saves at 30 s, 60 s and 90 s until onPause cancels the task.
        autoSaveTask = MCExecutors.disc().scheduleAtFixedRate(this::saveDraftTools, 30, 30, TimeUnit.SECONDS);
    }

    /**
     * Any IOException from loadDraft is rethrown unchanged. Through the submitted future, it
     * reaches onFailure in onResume.
     */
    final ArrayList loadDraftTools() throws Exception {
        try {
            return DraftStorage.loadDraft(getApplicationContext());
        } catch (IOException e) {
            throw e;
        }
    }

    /**
     * Runs on the disc executor. IOException is printed and swallowed, so a failed save does not
     * end the fixed-rate schedule.
     */
    final void saveDraftTools() {
        try {
            DraftStorage.saveDraft(getDrawingListener().get().getDraftTools(), getApplicationContext());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // cancel(false) lets a save that is already running finish, but stops any further runs.
        autoSaveTask.cancel(false);

        // Draft handling on pause happens only while hasNoDraftTools() returns false.
        if (!getDrawingListener().get().hasNoDraftTools()) {
            // After a send or a discard from the back dialog, the draft is deleted. Otherwise, the
            // current tools are saved synchronously here.
            if (posted) {
                DraftStorage.deleteDraft(getApplicationContext());
            } else {
                // The synchronous save runs only if the cancel took effect. A task that had
                // already ended without being cancelled skips it.
                if (autoSaveTask.isCancelled()) {
                    try {
                        DraftStorage.saveDraft(getDrawingListener().get().getDraftTools(), getApplicationContext());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Deliberately saves no instance state and does not call super.
    }

    /**
     * Closing the sticker panel here only hides its keyboard, and only while the panel is shown.
     */
    private void closeStickerPanel() {
        if (tabController.isStickerShown()) {
            tabController.getStickerFragment().hideKeyboard();
        }
    }

    /**
     * If the text panel is shown, the keyboard is hidden and the tab controller returns to the
     * canvas alone.
     */
    private void closeTextPanel() {
        if (tabController.isTextShown()) {
            hideKeyboard();
            tabController.showCanvasOnly();
        }
    }

    public CreateTabController getTabController() {
        return tabController;
    }

    /**
     * The Optional is absent until the drawing fragment has a controller. Many callers here call
     * get() directly and rely on it being present.
     */
    public Optional<DrawingViewListener> getDrawingListener() {
        return getTabController().getDrawingFragment().getDrawingController();
    }

    /**
     * A photo was added to the drawing: the drawing comes back in place of the camera.
     */
    public void onPhotoTaken() {
        tabController.showDrawingCanvas();
    }

    /**
     * The photo button was pressed while the drawing was shown: the camera comes up instead.
     */
    public void onCaptureSkipped() {
        tabController.showGalleryPanel();
    }

    /**
     * The caption listener calls this to show the tab strip and the view that the drawing aligns
     * to again after the caption is set.
     */
    public void showCreateTabs() {
        createTabView.setVisibility(View.VISIBLE);
        drawingAlignsView.setVisibility(View.VISIBLE);
    }


}
