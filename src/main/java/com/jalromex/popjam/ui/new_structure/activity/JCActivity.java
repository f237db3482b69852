/*
 * Base activity for the app's screens. It wraps each subclass layout in a shared container that
 * holds a toolbar, a header that can slide away, and a no-internet banner. It tracks connectivity
 * only while resumed, through a broadcast receiver registered in onResume and unregistered in
 * onPause. It also hides or shows the header as lists scroll, plays slide transitions on
 * navigation, and forwards resume and pause to eventing, the deep link manager and the app-event
 * refresh. setContentView must run before the header, title or banner methods, because it assigns
 * the views they use.
 */
package com.jalromex.popjam.ui.new_structure.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.app_events.AppEventsStore;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestService;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.new_structure.custom_views.SearchInputActionbarView;
import com.jalromex.popjam.ui.new_structure.custom_views.ui.TitleClickSpan;
import com.jalromex.popjam.ui.new_structure.listeners.ContentListener;
import com.jalromex.utils.ViewUtils;
import com.jalromex.utils.internet.InternetUtils;
import com.superawesome.popjamapac.R;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"deprecation", "unchecked"})
public abstract class JCActivity extends AppCompatActivity {
    // Registered in onResume and unregistered in onPause, so connectivity is only tracked while
    // this screen is in front.
    private final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    protected AppEventsStore appEvents;
    private boolean destroyed = false;
    private View noInternetView;
    private ViewGroup headerView;
    private ViewGroup headerContent;
    private InputMethodManager inputMethodManager;
    // Holds the last first-visible item index for each scrolled list, keyed by the list view, so
    // that several lists on one screen are tracked separately.
    private final Map<View, Integer> scrollPositions = new HashMap<View, Integer>();
    // Starts true, so the banner stays hidden until the first real check in onResume.
    private Boolean isOnline = true;

    // Guards hideHeader and showHeader against replaying their animation, and decides whether the
    // banner slides or just appears.
    private boolean headerVisible = true;

    // Stays null until setupToolbar runs, so the title methods only work after setContentView.
    private JCTextView titleView = null;

    // Hook for subclasses, called on every connectivity check: each onResume and each broadcast,
    // even when the state has not changed.
    protected void onConnectionChanged(boolean isOnline) {
    }

    // Needs the container layout, which must hold my_awesome_toolbar and toolbar_title. Both
    // setContentView overloads call it right after inflating that layout.
    protected void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);

        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();

        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.icoback);
        actionBar.setDisplayShowCustomEnabled(true);

        titleView = (JCTextView) findViewById(R.id.toolbar_title);

        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(
                Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        titleView.setLayoutParams(lp);
    }

    // headerContent is only set in setContentView, so calling this earlier fails on a null group.
    public void addHeaderView(View view) {
        headerContent.addView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the window background; LauncherActivity sets its splash background after this
        // call, so its background wins.
        getWindow().setBackgroundDrawable(null);

        handleIntent(getIntent());

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        appEvents = JCApp.getAppEvents(this);

    }

    private void handleIntent(Intent intent) {
        JCApp.getDeepLinkManager(this).handleIntent(intent);
    }

    private void notifyDeepLinkManager() {
        JCApp.getDeepLinkManager(this).onActivityResumed(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with unregisterReceiver in onPause; registering twice without that pause would
        // leak the receiver.
        registerReceiver(connectivityReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Checks right away, so the banner and isOnline match the current network when the screen
        // returns.
        updateConnectionState();
        // Refresh only starts for a logged-in user, while onPause always stops it.
        if (JCApp.isLoggedIn(this)) {
            appEvents.startRefresh();
        }
        // The launcher is excluded from resume and pause eventing and from deep link handling; its
        // own onCreate starts Eventing instead.
        if (!(this instanceof LauncherActivity)) {
            Eventing.INSTANCE.processActivityOnResumeEvent(this);
            notifyDeepLinkManager();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Clearing the positions means the first scroll after resuming only records a position and
        // never toggles the header.
        scrollPositions.clear();

        unregisterReceiver(connectivityReceiver);
        appEvents.stopRefresh();
        if (!(this instanceof LauncherActivity)) {
            Eventing.INSTANCE.processActivityOnPauseEvent(this);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void setContentView(final int layoutResID) {
        // The requested layout is not used as the root: the shared container is inflated first,
        // and the subclass layout goes inside mainContainer below.
        super.setContentView(R.layout.main_activity_container);

        setupToolbar();

        // hide the download and cancel buttons
        setDownloadButtonVisibility(View.GONE);

        final RelativeLayout mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);

        noInternetView = findViewById(R.id.noInternetTV);
        headerView = (ViewGroup) findViewById(R.id.headerView);
        headerContent = (ViewGroup) findViewById(R.id.headerViewContent);

        LayoutInflater inflater = getLayoutInflater();
        // Passing mainContainer as root attaches the inflated layout to it directly.
        inflater.inflate(layoutResID, mainContainer);

    }

    public void showHeaderView() {
        showHeader();
    }

    @Override
    public void setContentView(final View view) {
        super.setContentView(R.layout.main_activity_container);

        setupToolbar();

        final RelativeLayout mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);

        noInternetView = findViewById(R.id.noInternetTV);
        headerView = (ViewGroup) findViewById(R.id.headerView);
        headerContent = (ViewGroup) findViewById(R.id.headerViewContent);

        mainContainer.addView(view);

    }

    // Runs on the UI thread and re-reads isOnline when it runs, so a later reconnect that happens
    // before it runs turns it into a no-op.
    private void showNoInternet() {
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isOnline) {
                    if (noInternetView != null && noInternetView.getVisibility() != View.VISIBLE) {
                        if (headerVisible) {
                            // Moves from one full banner height above (-1.0) down to its place
                            // (0.0) in 500 ms.
                            TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f);
                            ta.setDuration(500);
                            ta.setZAdjustment(Animation.ZORDER_BOTTOM);
                            noInternetView.startAnimation(ta);
                        }
                        noInternetView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    // Mirrors showNoInternet: it only acts if still online when it runs, and slides the banner
    // from 0.0 up to -1.0 of its height.
    void hideNoInternet() {
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isOnline) {
                    if (noInternetView != null && noInternetView.getVisibility() == View.VISIBLE) {
                        if (headerVisible) {
                            TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, -1.0f);
                            ta.setDuration(500);
                            ta.setZAdjustment(Animation.ZORDER_BOTTOM);
                            noInternetView.startAnimation(ta);
                        }

                        noInternetView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back animation is set after super.onBackPressed so it applies to the finish that
        // call starts.
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        hideKeyboard();
    }

    protected final void startActivityWithTransition(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    // Every start-for-result from a subclass gets the same forward slide as
    // startActivityWithTransition.
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a child returns result 123456 for request 2456, this activity passes that same
        // result up and finishes without animation, so a stack of such screens unwinds one after
        // another.
        if (resultCode == 123456 && requestCode == 2456) {
            setResult(123456);
            overridePendingTransition(0, 0);
            finish();
        }
    }

    // Undoes the up-button setup from setupToolbar; showBackButton restores it.
    protected void hideActionBarContent() {

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(false);
        actionBar.setHomeAsUpIndicator((Drawable) null);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    // The cancel button is hidden whatever the argument; only the download button takes the given
    // visibility.
    protected void setDownloadButtonVisibility(int visibility) {
        final MCButton cancelButton = (MCButton) findViewById(R.id.btnCancelCreations);
        cancelButton.setVisibility(View.GONE);
        final MCButton downloadButton = (MCButton) findViewById(R.id.btnDownloadCreations);
        downloadButton.setVisibility(visibility);
    }

    protected final RequestService getRequestService() {
        return JCApp.getThriftClient();
    }

    // Offline marks an offline start time in Eventing and shows the banner. Online reports
    // connectionRegained, hides the banner and refreshes the geo config, and this happens on every
    // online check, including each onResume.
    private void updateConnectionState() {
        isOnline = InternetUtils.isNetworkAvailable(this);
        onConnectionChanged(isOnline);
        if (!isOnline) {
            Eventing.INSTANCE.setOfflineStartTime();
            showNoInternet();
        } else {
            Eventing.INSTANCE.connectionRegained();
            hideNoInternet();
            JCApp.getGeoConfigManager(this).refresh();
        }
    }

    public void hideKeyboard() {
        // Uses the decor view's window token, so it works whichever view holds focus.
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    public final void toggleKeyboard() {
        // Both methods toggle the soft keyboard with SHOW_FORCED; they differ only in the hide
        // flag, which is 0 here and HIDE_NOT_ALWAYS in showKeyboard.
        inputMethodManager.toggleSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                InputMethodManager.SHOW_FORCED, 0);
    }

    public final void showKeyboard() {
        inputMethodManager.toggleSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // Inner class, so each broadcast re-checks the network for this activity instance.
    private class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateConnectionState();
        }
    }

    // A click span covers the whole title; for "Levels" it spans 0 to 6. Needs titleView from
    // setupToolbar.
    protected final void setTitleText(final String title) {
        SpannableString titleSpannable = new SpannableString(title);
        final TitleClickSpan clickSpan = new TitleClickSpan(this);
        titleSpannable.setSpan(clickSpan, 0, titleSpannable.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        final ActionBar actionBar = getSupportActionBar();
        // Turns off the action bar's own title and shows the centred custom titleView, then
        // empties the built-in title.
        setTitleVisible(false);
        actionBar.setTitle("");
        titleView.setText(titleSpannable);
    }

    protected final void setTitleWithUser(String title, JCUser user) {
        setTitleText(title);
        titleView.applyUserBadge(user);
    }

    protected final void setActionBarImage(int resId) {
        final ActionBar actionBar = getSupportActionBar();
        // ORs DISPLAY_SHOW_CUSTOM into the current options, so the other display flags are kept.
        actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
        ImageView imageView = new ImageView(actionBar.getThemedContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(resId);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        actionBar.setCustomView(imageView, layoutParams);
        final CharSequence nullTitle = null;
        actionBar.setTitle(nullTitle);
    }

    // Puts the search view into the action bar's custom view slot. setTitleVisible(true) then
    // hides the centred titleView.
    protected final SearchInputActionbarView createSearchActionbar(ContentListener listener) {
        final ActionBar actionBar = getSupportActionBar();
        final SearchInputActionbarView view;

        view = new SearchInputActionbarView(this);
        actionBar.setCustomView(view);
        setTitleVisible(true);
        view.setSearchListener(listener);
        return view;
    }

    protected final void setTitleVisible(boolean isVisible) {
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(isVisible);
        // The two titles are shown inversely: true shows the action bar title and removes
        // titleView (GONE), false does the opposite.
        titleView.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    protected final void showBackButton() {
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.icoback);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    // Slides the header up by its own height over 500 ms. The action bar and the header are only
    // hidden once the animation ends.
    public void hideHeader() {
        if (headerVisible) {
            headerVisible = false;
            final TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f);
            headerView.setAnimation(ta);
            // Fill-after keeps the header at its translated position, so it does not snap back
            // before onAnimationEnd hides it.
            ta.setFillAfter(true);
            ta.setDuration(500);
            headerView.setAnimation(ta);
            ta.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    getSupportActionBar().hide();
                    // INVISIBLE rather than GONE keeps the header's layout space, so content below
                    // does not jump.
                    headerView.setVisibility(View.INVISIBLE);
                    headerView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            ta.start();
        }
    }

    // Unlike hideHeader it has no headerVisible guard. It cancels any running header animation and
    // hides everything at once.
    public void hideHeaderImmediately() {
        headerVisible = false;
        headerView.clearAnimation();
        getSupportActionBar().hide();
        headerView.setVisibility(View.INVISIBLE);
        headerView.setVisibility(View.INVISIBLE);
    }

    // Shows the action bar and header first, so the slide from -1.0 to 0.0 of the header's height
    // is visible.
    public void showHeader() {
        if (!headerVisible) {
            headerVisible = true;
            getSupportActionBar().show();
            headerView.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            final TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            headerView.setAnimation(ta);
            ta.setFillAfter(true);
            ta.start();
            headerView.setAnimation(ta);
            ta.setDuration(500);
            ta.start();
        }
    }

    // Only onScroll is used. Subclasses attach this listener through getScrollListener so that
    // list scrolling drives the header.
    private final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
            onViewScrolled(view, firstVisibleItem);
        }
    };

    public AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    // If the last index for this view was 3, an index of 5 hides the header and 2 shows it, while
    // 3 does nothing. A view seen for the first time only gets its index recorded.
    public void onViewScrolled(View view, int firstVisibleItem) {
        Integer lastPosition = scrollPositions.get(view);
        if (lastPosition != null) {
            if (firstVisibleItem > lastPosition) {
                hideHeader();
            } else if (firstVisibleItem < lastPosition) {
                showHeader();
            }
        }
        scrollPositions.put(view, firstVisibleItem);
    }

    public int getActionBarHeight() {
        return getSupportActionBar().getHeight();
    }

    protected final Boolean getOnlineState() {
        return isOnline;
    }

    protected boolean wasDestroyed() {
        return destroyed;
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy, so wasDestroyed already reports true during the rest of
        // teardown.
        destroyed = true;
        super.onDestroy();
    }

    // Restores the back arrow and brings back a hidden header, with the animation from showHeader.
    public void resetHeader() {
        showBackButton();
        showHeader();
    }

}
