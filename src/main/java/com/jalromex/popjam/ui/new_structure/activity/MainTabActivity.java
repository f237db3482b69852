/*
 * Runs the app's main tabbed screen. It holds four fragment tabs (feed, discover, alerts, profile)
 * inside a FragmentTabSwitcher, and MainTabBar passes taps to onTabSelected, which either switches
 * fragments through selectFragment or opens the create screen. onCreate waits briefly for the
 * current user before it builds the views. onStart and onStop schedule and cancel a 10-second
 * alerts refresh, while onResume and onPause arm and cancel a repeating blacklist-check alarm.
 * Create results (request codes 400 and 401) become a FeedItemToPost, which is shown in the feed
 * at once and then posted through FeedService. The tutorial login state blocks back navigation,
 * tab changes and popups.
 */
package com.jalromex.popjam.ui.new_structure.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.common.base.Optional;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.FeedItemToPost;
import com.jalromex.jellychat.PostCollabToFeedResponse;
import com.jalromex.jellychat.PostToFeedResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.blacklist.BlackListCheckReceiver;
import com.jalromex.popjam.server.new_structure.events.Event;
import com.jalromex.popjam.server.new_structure.events.EventBusHolder;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.requests.feed.FeedService;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.server.new_structure.subscribers.CallbackSubscriber;
import com.jalromex.popjam.ui.SettingsActivity;
import com.jalromex.popjam.ui.a.FragmentTab;
import com.jalromex.popjam.ui.custom.views.dialogs.GenericDialogs;
import com.jalromex.popjam.ui.custom.views.dialogs.RateUsDialog;
import com.jalromex.popjam.ui.find_user.GetFollowersActivity;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateActivity;
import com.jalromex.popjam.ui.new_structure.activity.search.SearchContentActivity;
import com.jalromex.popjam.ui.new_structure.custom_views.SearchActionbarView;
import com.jalromex.popjam.ui.new_structure.custom_views.tabbar.MainTabBar;
import com.jalromex.popjam.ui.new_structure.enums.ECreateCaller;
import com.jalromex.popjam.ui.new_structure.enums.MainTab;
import com.jalromex.popjam.ui.new_structure.fragments.AlertsFragment;
import com.jalromex.popjam.ui.new_structure.fragments.discover.DiscoverFragment;
import com.jalromex.popjam.ui.new_structure.fragments.feed.FeedFollowingFragment;
import com.jalromex.popjam.ui.new_structure.fragments.profile.ProfileTabsFragment;
import com.jalromex.popjam.ui.new_structure.listeners.TabListener;
import com.jalromex.popjam.ui.new_structure.utils.AlertBadgeController;
import com.jalromex.popjam.ui.new_structure.utils.EventTracker;
import com.jalromex.popjam.ui.signup.JCLoginState;
import com.jalromex.popjam.utils.AppPreferences;
import com.jalromex.popjam.utils.PopupTracker;
import com.jalromex.popjam.utils.UiUtils;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainTabActivity extends JCActivity implements TabListener {

    /**
     * Shared Eventing singleton that receives the onboarding step events sent from setupViews and
     * completeTutorial.
     */
    private final Eventing eventing = Eventing.INSTANCE;

    /**
     * Assigned only in setupViews, and most lifecycle and navigation methods dereference it, so
     * they rely on setupViews having run.
     */
    private MainTabBar             tabBar;
    /**
     * Also assigned in setupViews; the tab positions it holds are the indexes that MainTab.value()
     * selects.
     */
    private FragmentTabSwitcher    pagerAdapter;
    /**
     * Handle to the periodic alerts refresh, set in onStart and cancelled in onStop, so onStop
     * relies on onStart having run first.
     */
    private com.google.common.util.concurrent.ListenableScheduledFuture<?> networkTask;
    /**
     * Set after a creation is posted; onResume consumes it by switching to the feed tab and then
     * clearing it.
     */
    private boolean                needsFeedRefresh   = false;
    /**
     * Set to true just before the first popup check, so showPopupIfNeeded runs at most once for
     * each activity instance.
     */
    private boolean                popupShown         = false;
    /**
     * Counts 250 ms sleeps in waitForCurrentUser. Being a field, it is never reset, so the 20-step
     * budget covers the whole instance.
     */
    private int                    waitCount          = 0;
    /**
     * Records whether the last save attempt went through the rationale dialog;
     * onRequestPermissionsResult reads it before offering the settings dialog.
     */
    private boolean                rationaleShown     = false;
    /**
     * Badge controller bound to the tab bar; told when tabs open and released in onDestroy.
     */
    private AlertBadgeController   tabBarHelper;
    /**
     * Plain flag that resetHeader sets to true and other code can read through isOverlayShown.
     */
    private boolean                overlayShown       = false;
    /**
     * Absent until the first onResume, so an onPause before that cancels nothing.
     */
    private Optional<PendingIntent> blacklistAlarmIntent = Optional.absent();

    // Image kept until storage permission is granted.
    private byte[] pendingImage;
    /**
     * Paired with pendingImage and passed to the gallery save once permission arrives.
     */
    private boolean pendingIsMyCreation;
    AlertDialog dialog = null;

    /**
     * Sets the share-game flag in the geo config, then relaunches this screen with SINGLE_TOP and
     * CLEAR_TOP so that an existing instance receives the "share_game" action in onNewIntent. The
     * caller is then cast to JCActivity and finished, so context must be a JCActivity; any other
     * Context throws ClassCastException after the new activity has already been started.
     */
    public static void launchShareGame(Context context) {
        JCApp.getGeoConfigManager(context).setShareGame(true);
        Intent intent = new Intent(context, MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction("share_game");
        context.startActivity(intent);
        JCActivity jcActivity = (JCActivity)context;
        jcActivity.finish();
    }

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 23 and above, both storage permissions are requested with code 200 as soon as the
        // screen is created; the answer arrives in onRequestPermissionsResult.
        if (needsRuntimePermissions()) {
            requestStoragePermissions();
        }
        // The returned user is discarded; an IllegalStateException from the lookup is printed and
        // startup carries on.
        try {
            CurrentUser.get();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // waitForCurrentUser calls setupViews itself. If the sleep is interrupted, the catch calls
        // setupViews instead, so the layout is built on both paths.
        try {
            waitForCurrentUser();
        } catch (InterruptedException e) {
            setupViews();
            e.printStackTrace();
        }
        // Registers onEventMainThread with the bus; onDestroy unregisters it.
        EventBusHolder.getBus().register(this);

        AppPreferences.getDownloadCreations(this);
    }

    protected boolean needsRuntimePermissions(){
        // LOLLIPOP_MR1 is API 22, so this is true from API 23 onward, where permissions are
        // granted at runtime.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    @TargetApi(23)
    protected void requestStoragePermissions(){
        requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE }, 200);
    }

    // Waits up to five seconds for the current user to become available.
    private void waitForCurrentUser() throws InterruptedException {
        // Sleeps on the calling thread in 250 ms steps until a user is present or 20 steps have
        // passed, at most 5000 ms. If no user has appeared by then, setupViews still runs, and its
        // profile tab calls CurrentUser.get().
        while (!CurrentUser.isUserPresent() && waitCount < 20) {
            waitCount++;
            Thread.sleep(250);
        }
        setupViews();
    }

    private void setupViews() {
        Intent intent = getIntent();
        boolean fromSignUp = intent.getBooleanExtra("FromSignUp", false);
        boolean restoreAccount = intent.getBooleanExtra("RestoreAccount", false);
        JCLoginState.LoginState jcLoginState = JCApp.getLoginState(this).getLoginState();
        // Tutorial mode is read once here for the tab bar; onResume later clears it on the bar
        // once the login state has moved on.
        boolean isTutorialMode = (jcLoginState == JCLoginState.LoginState.SHOW_TUTORIAL);

        setContentView(R.layout.activity_main_tab);
        setupToolbar();

        tabBar = (MainTabBar) findViewById(R.id.tabBar);
        tabBarHelper = new AlertBadgeController(tabBar);
        tabBar.setTabListener(this);
        tabBar.setTutorialMode(isTutorialMode);

        FragmentTab[] tabs;
        // The array order is the position that selectFragment and onCreateOptionsMenu look up
        // through MainTab.value(), so reordering the tabs must keep those values in step.
        tabs = new FragmentTab[] {
            new FragmentTab(new FeedFollowingFragment(), getString(R.string.feed_title)),
            new FragmentTab(new DiscoverFragment(), getString(R.string.discover_title)),
            new FragmentTab(new AlertsFragment(), getString(R.string.alerts_title)),
            new FragmentTab(ProfileTabsFragment.newInstance(CurrentUser.get()), CurrentUser.get().getName())
        };

        pagerAdapter = new FragmentTabSwitcher(getSupportFragmentManager(), tabs, R.id.fragment_holder);
        // Onboarding step 2 is sent only for a fresh sign-up and not when an account is being
        // restored.
        if (fromSignUp && !restoreAccount) {
            eventing.onboardStep(2);
        }
        // Runs after the switcher and tab bar exist, because resetToFeed uses both.
        resetToFeed();
        Eventing.INSTANCE.setFollowersCount();
        // Set shadow view
        View shadowView = findViewById(R.id.shadowDim);
        tabBar.setShadowDimView(shadowView);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ("share_game".equals(intent.getAction())) {
            showTab(MainTab.FEED);
            ((FeedFollowingFragment) pagerAdapter
                    .getFragment(MainTab.FEED.value()))
                    .setUp();
        }
    }

    /**
     * The image is stored before the permission check so that onRequestPermissionsResult can
     * finish the save after a prompt. With permission already granted it saves at once and clears
     * the image. Otherwise it either shows rationale dialog 37, whose positive button requests the
     * permission, or requests it directly with code 0. rationaleShown records which of the two
     * paths was taken.
     */
    public final void saveCreationImage(byte[] image, boolean isMyCreation) {
        pendingImage = image;
        pendingIsMyCreation = isMyCreation;
        final String writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        final int checkPermission = ContextCompat.checkSelfPermission(
                this,
                writePermission);
        if (checkPermission == PackageManager.PERMISSION_GRANTED) {
            //  Call to event tracker
            if (pendingImage != null) {
                EventTracker.saveImageToGallery(this, image, isMyCreation);
                pendingImage = null;
            }
        } else {
            // We don't have permission so prompt the user
            final boolean showDialog = ActivityCompat.shouldShowRequestPermissionRationale(
                    this, writePermission);
            if (showDialog) {
                rationaleShown = true;
                GenericDialogs.showDialog(this, 37,
                        (dialogInterface, which) -> onRationaleDialogClick(writePermission,
                                dialogInterface, which)
                );
            } else {
                rationaleShown = false;
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{writePermission},
                        0);
            }
        }
    }

    /**
     * Only the positive button requests the permission; any other button leaves pendingImage held
     * until a later grant.
     */
    final void onRationaleDialogClick(final String permission, final DialogInterface dialog,
                                final int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ActivityCompat.requestPermissions(this, new String[] {permission}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The storage request from onCreate (200) and the save request (0) both land here, but only
        // a denied save request can open the settings dialog. Only grantResults[0] is read, and for request 200 that is
        // the read permission. An empty array, as on a cancelled prompt, does nothing and keeps
        // pendingImage.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //  Call to event tracker
            if (pendingImage != null) {
                EventTracker.saveImageToGallery(
                        this, pendingImage, pendingIsMyCreation);
                pendingImage = null;
            }
        } else if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            // If this method returns false when permission was denied it means the user has denied
            // permission and selected "Never Ask Again" option.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) && !rationaleShown) {
                // Dialog 34's positive button leads to openAppSettings through
                // onSettingsDialogClick.
                GenericDialogs.showDialog(this, 34,
                        this::onSettingsDialogClick);
            }
        }
    }

    void onSettingsDialogClick(final DialogInterface dialogInterface, final int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            openAppSettings();
        }

    }

    /**
     * Opens the system details page for this package. Its result comes back with request code 0,
     * which onActivityResult does not treat as a creation and only forwards to the current
     * fragment.
     */
    private void openAppSettings() {
        Intent settingsIntent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getPackageName()));
        settingsIntent.addCategory(Intent.CATEGORY_DEFAULT);
        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(settingsIntent, 0);
    }

    /**
     * Same tutorial check that several handlers repeat inline.
     */
    private boolean isTutorialMode() {
        JCLoginState.LoginState jcLoginState = JCApp.getLoginState(this).getLoginState();
        return (jcLoginState == JCLoginState.LoginState.SHOW_TUTORIAL);
    }

    /**
     * showFirstTab resets the switcher, and showTab then brings the tab bar, the title and the
     * menu in line with the feed.
     */
    private void resetToFeed() {
        resetPager();
        showTab(MainTab.FEED);
    }

    private void resetPager() {
            pagerAdapter.showFirstTab();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes alerts at once and then every 10 seconds on the MCExecutors.network()
        // executor. The refresh runs only while the screen is started.
        Runnable mainTabUpdateRunnable = this::refreshAlertsBadge;
        networkTask = MCExecutors.network().scheduleAtFixedRate(
                mainTabUpdateRunnable, 0l, 10l,
                TimeUnit.SECONDS);

    }

    /**
     * appEvents is inherited from JCActivity; this is the task body scheduled in onStart.
     */
    final void refreshAlertsBadge() {
        appEvents.refresh();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Passing true lets a refresh that is already running be interrupted.
        networkTask.cancel(true);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // A creation posted from onActivityResult brings the user back to the feed on return.
        if (needsFeedRefresh) {
            showTab(MainTab.FEED);
            needsFeedRefresh = false;
        }
        // The same receiver intent, request code 0 and flags 0 give an equal PendingIntent on
        // every resume, so setRepeating replaces the earlier alarm instead of adding another. The
        // RTC alarm first fires now and then every 300000 ms (5 minutes), without waking the
        // device, and onPause cancels it, so checks run only while this screen is in the
        // foreground.
        Intent blacklistAlarmIntent =
                new Intent(this, BlackListCheckReceiver.class);
        MainTabActivity.this.blacklistAlarmIntent = com.google.common.base.Optional.of(
                PendingIntent.getBroadcast(this, 0, blacklistAlarmIntent, 0));
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Set blacklisting receiver
        alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(),
                300000L, MainTabActivity.this.blacklistAlarmIntent.get());

        // Popups are skipped during the tutorial; a later resume after the tutorial can still show
        // one, since popupShown stays false until then.
        if (!popupShown && !isTutorialMode()) {
            popupShown = true;
            showPopupIfNeeded();
        }
        checkLevelUp();
        // Can only turn tutorial mode off on the bar, once the login state has left SHOW_TUTORIAL;
        // it never turns it back on.
        if (tabBar.isTutorialMode()) {
            tabBar.setTutorialMode(JCApp.getLoginState(this).getLoginState() == JCLoginState.LoginState.SHOW_TUTORIAL);
        }
    }

    private void showPopupIfNeeded() {
        PopupTracker.INSTANCE.displayIfNeeded(this);
    }

    /**
     * A level-up dialog is shown only when levels are registered, the most recent level-up is
     * above the highest one already shown, that level is not -1, and the tutorial is over. For
     * example, with 3 already shown and 4 as the latest, level 4 is shown; with -1 as the latest,
     * nothing is. The dialog is posted through runOnUiThread.
     */
    public void checkLevelUp() {
        int mostRecentLevelUpLevel = JCApp.getAppEvents(this).getDataHolder().getMostRecentLevelUpLevel();
        if (JCApp.getLevelRewardRegistry(this).hasLevels()
                && AppPreferences.getHighestLevelUpPopupShown(this) < mostRecentLevelUpLevel
                && mostRecentLevelUpLevel > -1
                && JCApp.getLoginState(this).getLoginState() != JCLoginState.LoginState.SHOW_TUTORIAL) {
            runOnUiThread(() -> showLevelUpDialog(mostRecentLevelUpLevel));
        }
    }

    final void showLevelUpDialog(final int finalLevel) {
        PopupTracker.INSTANCE.showLevelUpDialog(this, finalLevel);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the alarm set in onResume, using the equal PendingIntent it stored.
        if (blacklistAlarmIntent.isPresent()) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            alarmManager.cancel(blacklistAlarmIntent.get());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHolder.getBus().unregister(this);
        // Runs after unregistering, and relies on setupViews having created the controller.
        tabBarHelper.release();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The menu is built for whichever tab is current and is rebuilt each time selectFragment
        // calls invalidateOptionsMenu. Item ids 0 (find users) and 3 (settings) are the ones
        // onOptionsItemSelected handles. The alerts tab falls to the default case and only clears
        // the custom action bar view. Returning true keeps the menu shown.
        final MainTab mainTab = MainTab.fromInt(pagerAdapter.getCurrentIndex());

        switch(mainTab) {
            case FEED:
                setActionBarImage(R.drawable.ico_headerlogo);
                break;
            case PROFILE:
                getSupportActionBar().setCustomView(null);
                MenuItem settings = menu.add(0, 3, 0, getString(R.string.settings));
                settings.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                settings.setIcon(R.drawable.ico_settings);
                break;
            case DISCOVER:
                addFindUsersItem(menu);
                setupSearchActionBar();
                break;
            default:
                getSupportActionBar().setCustomView(null);
                break;
        }

        return true;
    }

    private void addFindUsersItem(Menu menu) {
        final MenuItem item = menu.add(0, 0, 0, getString(R.string.find_users));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setIcon(R.drawable.but_addriend);
    }

    private void setupSearchActionBar() {
        SearchActionbarView searchActionbarView = new SearchActionbarView(this);
        // Clears any earlier custom view before the search view is attached.
        getSupportActionBar().setCustomView(null);
        getSupportActionBar().setCustomView(searchActionbarView);
        setTitleVisible(true);
        // Tapping the search bar opens the search screen instead of editing in place.
        searchActionbarView.setOnClickListener(this::onSearchClick);
    }

    void onSearchClick(final View view) {
        SearchContentActivity.start(this);
    }

    /**
     * Hides the offline banner; public for the tab fragments.
     */
    @Override
    public void hideNoInternet() {
        super.hideNoInternet();
    }

    @Override
    public final void onBackPressed() {
        JCLoginState.LoginState jcLoginState = JCApp.getLoginState(this).getLoginState();
        if (jcLoginState != JCLoginState.LoginState.SHOW_TUTORIAL) {
            // If tabbar is open, close it
            if (tabBar.isChallengeAndDrawOpen()) {
                tabBar.clickCreateButton();
                return;
            }
            if (pagerAdapter.getCurrentIndex() == MainTab.FEED.value()) {
                finish();
            } else {
                tabBar.onTabSelected(MainTab.FEED);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        JCLoginState.LoginState jcLoginState = JCApp.getLoginState(this).getLoginState();
        if (jcLoginState == JCLoginState.LoginState.LOGGED_IN) {
            final int itemId = item.getItemId();
            switch (itemId) {
                case 0: {
                    Intent i = new Intent(getApplicationContext(), GetFollowersActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(i);
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
                break;
                case 3: {
                    Intent intent = new Intent(getApplicationContext(), SettingsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
                break;
            }
        }
        return true;
    }

    @Override
    public final void startActivity(final Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Does nothing while the activity is finishing. A null tab from selectTab leaves the title and
     * menu as they were. The profile tab titles itself with the user and shows the download
     * button, and every other tab hides it.
     */
    private void selectFragment(final int position) {
        if (!UiUtils.isActivityFinishing(this)) {
            FragmentTab tab = pagerAdapter.selectTab(position);
            if (tab != null) {
                if (tab.getFragment() instanceof ProfileTabsFragment) {
                    setTitleWithUser(tab.getTitle(), CurrentUser.get());
                    setDownloadButtonVisibility(View.VISIBLE);
                } else {
                    setTitleText(tab.getTitle());
                    setDownloadButtonVisibility(View.GONE);
                }

                invalidateOptionsMenu();
            }
        }
    }

    @Override
    public final void onTabSelected(MainTab tab) {
        JCLoginState.LoginState jcLoginState = JCApp.getLoginState(this).getLoginState();
        if (jcLoginState != JCLoginState.LoginState.SHOW_TUTORIAL) {
            tabBar.setTutorialMode(false);
            if (JCApp.getLoginState(this).getLoginState() == JCLoginState.LoginState.LOGGED_IN) {
                CurrentUser.checkIfCurrentUserSuspended(this);
                switch (tab) {
                    case FEED:
                    case DISCOVER:
                        selectFragment(tab.value());
                        tabBarHelper.onResume();
                        break;
                    case PROFILE:
                        selectFragment(tab.value());
                        tabBarHelper.onResume();
                        break;
                    case ALERTS:
                        tabBarHelper.onAlertsTabOpened();
                        selectFragment(tab.value());
                        break;
                    case CREATE:
                        openCreate();
                        break;
                    case USE_FILTERS:
                        openFilters();
                        break;
                }
            }
        }
    }

    /**
     * selectFragment is also called directly here, so the fragment switches even where
     * onTabSelected would skip it because of the tutorial or the login state.
     */
    public void showTab(MainTab tab) {
        tabBar.onTabSelected(tab);
        selectFragment(tab.value());
    }

    public final void openCreate() {
        // Request code 400 marks a new feed post in onActivityResult.
        CreateActivity.launchForResult(this, 400, ECreateCaller.FEED_POST);
        overridePendingTransition(R.anim.activity_in_vertical, R.anim.activity_out_vertical);
    }

    public final void openFilters() {
        // Opened without a result, so nothing is posted when it returns.
        CreateActivity.launch(this);
        overridePendingTransition(R.anim.activity_in_vertical, R.anim.activity_out_vertical);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 400 || requestCode == 401) && resultCode == RESULT_OK) {
            byte[] creationImage = data.getByteArrayExtra("CREATION_IMAGE");
            final HashSet stickerDataHashSet =
                    (HashSet) data.getSerializableExtra(
                            "CREATION_ANIMATED_STICKER");
            final String text = data.getStringExtra("CREATION_CAPTION");
            final ArrayList<String> textOnImages = data.getStringArrayListExtra(
                    "CREATION_TEXT_ON_IMAGES");
            final FeedService feedService = JCApp.getFeedRequests(this);
            final Boolean containsPhoto = data.getBooleanExtra(
                    "CREATION_PHOTO_ON_IMAGE", false) ? true : null;
            final Optional<HashSet> animatedStickerDataHashSet =
                    Optional.fromNullable(stickerDataHashSet);
            final Optional<List<String>> textOnImagesOptional = Optional.<List<String>>fromNullable(
                    textOnImages);
            final Optional<String> textOptional = Optional.fromNullable(text);
            final Optional<Boolean> contaisPhotoOptional = Optional.fromNullable(containsPhoto);
            final FeedItemToPost itemToPost = new FeedItemToPost();
            itemToPost.setImageData(creationImage);
            if (animatedStickerDataHashSet.isPresent()
                    && animatedStickerDataHashSet.get().size() > 0) {
                itemToPost.setStickerPositions(animatedStickerDataHashSet.get());
            }
            if (textOptional.isPresent() && !textOptional.get().isEmpty()) {
                itemToPost.setText(textOptional.get());
            }
            if (textOnImagesOptional.isPresent() && textOnImagesOptional.get().size() > 0) {
                itemToPost.setTextOnImage(textOnImagesOptional.get());
            }
            if (contaisPhotoOptional.isPresent()) {
                itemToPost.setContainsPhoto(contaisPhotoOptional.get());
            }
            // The post is inserted into the feed only when the feed is the current tab; the other
            // tabs get no early copy.
            Fragment fragment = pagerAdapter.getCurrentFragment();
            // Show the new post in the feed before the upload finishes.
            if (fragment instanceof FeedFollowingFragment) {
                FeedFollowingFragment feedFollowingFragment = (FeedFollowingFragment)fragment;
                feedFollowingFragment.markLoaded();
                feedFollowingFragment.showRefreshing();
                FeedPost feedPost = new FeedPost(itemToPost);
                feedFollowingFragment.insertFeedPost(feedPost);
            }
            if (requestCode == 400) {
                feedService.postItem(itemToPost)
                        .subscribe(new PostToFeedCallback(this, feedService));
            } else {
                FeedItemId feedItemId = new FeedItemId(JCApp
                        .getDeepLinkManager(this)
                        .getFeedItemId());
                feedService.postCollab(itemToPost, feedItemId)
                        .subscribe(new PostCollabCallback(this, feedService));
            }
            // Makes the next onResume switch to the feed.
            needsFeedRefresh = true;
        }

        // Runs for any 400 result, including cancelled ones, and is guarded by data != null. A
        // LEVEL of 2 or a missing extra, which reads as 0, shows no dialog, while 3 or more can.
        if (requestCode == 400 && data != null && data.getIntExtra("LEVEL", 0) >= 3 && AppPreferences.getCanShowRateUs(this)) {
            RateUsDialog.INSTANCE.showRateUsDialog(this);
        }


        // Every result is passed to the current fragment, including permission-settings returns
        // and other codes, so getCurrentFragment must not return null here.
        Fragment currentFragment = pagerAdapter.getCurrentFragment();
        currentFragment.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Resets the tutorial step and moves the state to LOGGED_IN, which unblocks onTabSelected,
     * back navigation and the options items, then sends onboarding step 6 and completion.
     */
    public void completeTutorial() {
        JCApp.getTutorialManager(this).setStep(0);
        JCLoginState.LoginState loginState = JCLoginState.LoginState.LOGGED_IN;
        JCApp.getLoginState(this).setLoginState(loginState);
        tabBar.setTutorialMode(false);
        showHeader();
        eventing.onboardStep(6);
        eventing.onboardComplete();
    }

    @Override
    public void resetHeader() {
        setOverlayShown(true);
        tabBar.setTutorialMode(false);
        showHeader();
        tabBar.onTabSelected(MainTab.DISCOVER);
        showTab(MainTab.FEED);
        super.onResume();
        checkLevelUp();
    }

    /**
     * Public entry to the same level-up check that onResume runs.
     */
    public void recheckLevelUp() {
        checkLevelUp();
    }

    /**
     * Handles the result of posting a new creation: a failure shows a toast, and a success starts
     * a feed refresh whose result is not observed here.
     */
    private class PostToFeedCallback extends CallbackSubscriber<PostToFeedResponse> {
        final Context                context;
        final FeedService feedService;

        PostToFeedCallback(final Context context, final FeedService feedService) {
            this.context = context;
            this.feedService = feedService;
        }

        @Override
        public void onError(final Throwable e) {
            super.onError(e);
            Toast.makeText(context, "Could not post creation at this time!",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onValue(final PostToFeedResponse postToFeedResponse) {
            feedService.refresh().subscribe();
        }
    }

    /**
     * Same handling as PostToFeedCallback, for collab posts made on request code 401.
     */
    private class PostCollabCallback extends CallbackSubscriber<PostCollabToFeedResponse> {
        final Context                context;
        final FeedService feedService;

        public PostCollabCallback(final Context context, final FeedService feedService) {
            this.context = context;
            this.feedService = feedService;
        }

        @Override
        public void onError(final Throwable e) {
            super.onError(e);
            Toast.makeText(context, "Could not post creation at this time!",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onValue(final PostCollabToFeedResponse postCollabToFeedResponse) {
            feedService.refresh().subscribe();
        }
    }

    /**
     * Any untyped bus event marks the feed for refresh, but only when the feed is the current
     * fragment; on other tabs the event is dropped.
     */
    public void onEventMainThread(final Event.UntypedEvent untypedEvent) {
        Fragment fragment = pagerAdapter.getCurrentFragment();
        if (fragment instanceof FeedFollowingFragment) {
            FeedFollowingFragment feedFollowingFragment = (FeedFollowingFragment) fragment;
            feedFollowingFragment.setNeedsRefresh(true);
        }
    }

    public boolean isOverlayShown() {
        return overlayShown;
    }

    public void setOverlayShown(boolean overlayShown) {
        this.overlayShown = overlayShown;
    }
}
