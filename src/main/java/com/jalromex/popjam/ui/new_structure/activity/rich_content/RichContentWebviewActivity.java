/*
 * Shows a feed post's or game challenge's rich content in the layout's WebView, with JavaScript on
 * and a RichContentJsBridge exposed to the page as "bridge". onCreate reads the extras, sets
 * orientation, header and padding, and rewrites RICH_CONTENT for deep links. onResume builds the
 * page address with user, content, version, environment and session parameters and loads it.
 * Loading is tracked through WebChromeClient progress, and onPause blanks the page. Back presses,
 * the Close item and the callback methods all run through onBackPressed, which reports a quit
 * reason to Eventing.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.common.base.Optional;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.GameChallenge;
import com.jalromex.popjam.server.ServerConfig;
import com.jalromex.popjam.server.new_structure.enums.Environments;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.utils.EnvironmentNames;
import com.jalromex.popjam.ui.signup.PJSignUpAccountActivity;
import com.jalromex.popjam.utils.DebugLog;
import com.superawesome.popjamapac.R;

import app.logging.AppLogger;

/**
 * Activity for loading content within an embedded {@link WebView}, from a specified URL.
 */
public final class RichContentWebviewActivity extends JCActivity implements RichContentCallback {

    /**
     * The prefix expected on the data passed in by deep links.
     */
    private final String deepLinkPrefix = "com.jalromex.jellychat.webviewlink://";

    /**
     * The web view that is used to display the content.
     */
    private Optional<WebView> webView = Optional.absent();

    /**
     * The feed post whose rich content is shown, if any.
     */
    private Optional<FeedPost> feedPost = Optional.absent();

    /**
     * The game challenge being created, if any.
     */
    private Optional<GameChallenge> gameChallenge = Optional.absent();

    /**
     * Allows us to keep track of when the webpage has loaded.
     */
    private boolean pageLoaded = false;

    /**
     * Whether we should be showing the header bar.
     */
    private boolean showHeader = true;

    /**
     * Whether or not we're playing a challenge game.
     */
    private boolean isChallenge = false;

    /**
     * The Eventing entry point used for the session start time.
     */
    private Eventing eventing;

    /**
     * Whether the content address came from a deep link.
     */
    private boolean openedFromDeepLink = false;

    /**
     * SuppressLint silences the lint warning for setJavaScriptEnabled below. The bridge needs
     * JavaScript enabled.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content debugging is enabled only for debuggable builds on KitKat or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (getIntent().hasExtra("FEED_POST")) {
            feedPost = Optional.fromNullable((FeedPost) getIntent().getSerializableExtra("FEED_POST"));
        }
        // Either the post or the challenge can request landscape when its rich content requires
        // it. Both checks are guarded so an absent extra is skipped.
        if (feedPost.isPresent()
                && feedPost.get().getRichContent().isPresent()
                && feedPost.get().getRichContent().get().isRequiresLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (getIntent().hasExtra("GAME_CHALLENGE")) {
            gameChallenge = Optional.fromNullable((GameChallenge) getIntent().getSerializableExtra("GAME_CHALLENGE"));
        }
        if (gameChallenge.isPresent()
                && gameChallenge.get().getRichContentDetail().isSetRichContent()
                && gameChallenge.get().getRichContentDetail().getRichContent().isRequiresLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // A challenge outranks a feed post for the bridge, the URL parameters and quit reporting.
        if (gameChallenge.isPresent()) {
            isChallenge = true;
        }
        // If actionBarSize does not resolve, -1 is kept. The attributes are recycled once read.
        int actionBarContentOffset = -1;
        final TypedArray styledAttributes = this.obtainStyledAttributes(new int[] {android.R.attr.actionBarSize});
        actionBarContentOffset = styledAttributes.getDimensionPixelSize(0, actionBarContentOffset);
        styledAttributes.recycle();
        if (getIntent().hasExtra("SHOW_HEADER")) {
            showHeader = getIntent().getBooleanExtra("SHOW_HEADER", false);
        }
        setContentView(R.layout.activity_richcontent);
        // The WebView comes from activity_richcontent and must be present, since get() is called
        // on it below.
        webView = Optional.fromNullable((WebView) findViewById(R.id.webview));
        if (showHeader) {
            setActionBarImage(R.drawable.ico_headerlogo);
        } else if (findViewById(R.id.headerView) != null) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            hideHeaderImmediately();
        }
        final WebSettings webSettings = webView.get().getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        final RichContentJsBridge jsBridge;
        if (isChallenge) {
            jsBridge = new RichContentJsBridge(this, this, gameChallenge.orNull());
        } else {
            jsBridge = new RichContentJsBridge(this, this, feedPost.orNull());
        }
        // The bridge is given this activity as its callback, and pages reach it through the
        // JavaScript name "bridge".
        webView.get().addJavascriptInterface(jsBridge, "bridge");
        webView.get().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(final WebView view, final int newProgress) {
                // Progress reaching 100 marks the page as loaded. onResume clears the flag again
                // before each load.
                if (newProgress == 100) {
                    pageLoaded = true;
                }
            }
        });

        eventing = Eventing.INSTANCE;

        final LinearLayout lnWebview = (LinearLayout) findViewById(R.id.lnWebView);
        if (showHeader) {
            // Padding is applied to the container layout, not the WebView, to push the content
            // below the action bar.
            lnWebview.setPadding(0, actionBarContentOffset, 0, 0);
        }

        final Uri data = this.getIntent().getData();
        // A deep-link address minus its prefix replaces RICH_CONTENT, which onResume reads next.
        // openedFromDeepLink keeps user identity out of the URL.
        if (data != null && data.toString().contains(deepLinkPrefix)) {
            String dataString = data.toString();
            dataString = dataString.replace(deepLinkPrefix, "");
            openedFromDeepLink = true;
            getIntent().putExtra("RICH_CONTENT", dataString);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuItem item = menu.add(0, 0, 0, "Close");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setIcon(R.drawable.ico_headerclose);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Every menu selection goes down the back path, so the quit gets reported.
        onBackPressed();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (webView.isPresent()) {
            // Timers stop and the page is swapped for about:blank, so the content halts while
            // paused. onResume loads it fresh.
            webView.get().pauseTimers();
            webView.get().stopLoading();
            webView.get().loadUrl("about:blank", null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // setup the Uri builder with the url
        final String initialUrl = getIntent().getStringExtra("RICH_CONTENT");
        // RICH_CONTENT must already be set, either by the caller or by the deep-link branch of
        // onCreate.
        final Uri.Builder uBuilder = Uri.parse(initialUrl).buildUpon();

        // send along the current user's data so they can interact with the content
        String userId = "";
        String userName = "";
        // Without a signed-in user, or for a deep link, UserID and Username are appended with
        // their blank defaults.
        if (CurrentUser.isUserPresent() && !openedFromDeepLink) {
            userId = CurrentUser.get().getUserId().getValue();
            userName = CurrentUser.get().getName();
        }

        uBuilder.appendQueryParameter("UserID", userId);

        if (feedPost.isPresent()) {
            uBuilder.appendQueryParameter("RichId", feedPost.get().getRichContentId());
        }
        uBuilder.appendQueryParameter("Username", userName);

        try {
            final PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // AppVersion is "and-" plus versionName. If the package lookup fails, the failure is
            // logged and the parameter is omitted.
            uBuilder.appendQueryParameter("AppVersion", "and-" + pInfo.versionName);

        } catch (final PackageManager.NameNotFoundException e) {
            AppLogger.log("object is broken", e);
        }

        // send along the environment that the server is communicating with
        if (ServerConfig.ENVIRONMENT != Environments.Production) {
            // The environment name is sent only outside Production.
            uBuilder.appendQueryParameter("env", EnvironmentNames.environmentName());
        }

        uBuilder.appendQueryParameter("sessionStartTimestamp", "" + eventing.getSessionStartTime());

        if (isChallenge) {
            // Challenge pages get CreateChallenge=true and the challenge's RichId.
            uBuilder.appendQueryParameter("CreateChallenge", "true");
            if (gameChallenge.isPresent()) {
                uBuilder.appendQueryParameter("RichId", gameChallenge.get().getRichContentDetail().getRichContentId().getValue());
            }
        }

        // pull the url string back out of the builder and load it into the web view
        final String finalUrl = uBuilder.build().toString();
        AppLogger.log(finalUrl);
        if (webView.isPresent()) {
            DebugLog.logError("game url = " + finalUrl);
            // Resetting pageLoaded here makes a back press during a reload after a pause count as
            // quitting during loading.
            pageLoaded = false;
            webView.get().loadUrl(finalUrl);
            webView.get().resumeTimers();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView.isPresent()) {
            // The page is swapped for about:blank when the activity is destroyed.
            webView.get().loadUrl("about:blank");
        }
    }

    @Override
    public void onBackPressed() {
        RichContentQuitReason richContentQuitReason;
        // The quit reason depends on whether progress has reached 100 since the last load.
        if (pageLoaded)
            richContentQuitReason = RichContentQuitReason.USER_QUIT;
        else
            richContentQuitReason = RichContentQuitReason.USER_QUIT_DURING_LOADING;

        reportQuit(richContentQuitReason);

        // As the root of its task, the activity opens the sign-up screen before finishing.
        if (isTaskRoot()) {
            startActivity(new Intent(this, PJSignUpAccountActivity.class));
        }

        super.onBackPressed();
    }

    /**
     * Each constant holds the reason string sent to Eventing.
     */
    private enum RichContentQuitReason {
        USER_QUIT("userQuit"),
        USER_QUIT_DURING_LOADING("userQuitDuringLoading"),
        ERROR_LOADING_CONTENT("errorLoadingContent"),
        USER_QUIT_ON_SUBMIT("userQuitOnSubmit");

        private final String mReason;

        private RichContentQuitReason(final String reason) {
            mReason = reason;
        }
    }

    /**
     * A challenge is reported only when its detail has rich content. A feed post is reported only
     * when it has a feed item id. Otherwise nothing is sent.
     */
    private void reportQuit(final RichContentQuitReason quitReason) {
        if (isChallenge) {
            if (gameChallenge.isPresent() && gameChallenge.get().getRichContentDetail().isSetRichContent()) {
                Eventing.INSTANCE.challengeCreateCloseEvent(
                        gameChallenge.get().getRichContentDetail().getRichContent().getContentType(),
                        gameChallenge.get().getRichContentDetail().getRichContentId().getValue(),
                        quitReason.mReason);
            }
        } else if (feedPost.isPresent()) {
            final Optional<FeedItemId> feedItemId = feedPost.get().getFeedItemId();
            final String richContentId = feedPost.get().getRichContentId();

            if (feedItemId.isPresent()) {
                Eventing.INSTANCE.richContentClosed(feedItemId.get().getValue(),
                        feedPost.get().getPostingUserId().getValue(), richContentId, quitReason.mReason);
            }
        }
    }

    final void goBack() {
        onBackPressed();
    }

    @Override
    public void finishOnUiThread() {
        // Bridge calls can arrive off the UI thread, so goBack is posted to the UI thread.
        runOnUiThread(() -> goBack());
    }

    @Override
    public void closeContent() {
        finishOnUiThread();
        // Requests no transition animation for the close.
        overridePendingTransition(0, 0);
    }

    @Override
    public void setGiphyResult(String giphyId) {
        // The Giphy id becomes the result the caller receives when this activity finishes.
        setResult(RESULT_OK, new Intent().putExtra("GIPHY_ID", giphyId));
    }
}
