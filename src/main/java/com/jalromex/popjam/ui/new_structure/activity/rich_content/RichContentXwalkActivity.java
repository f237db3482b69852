/*
 * Shows web-based rich content for a feed post or a game challenge in a Crosswalk XWalkView, and
 * builds the page URL from intent extras, the current user and app details. onCreate reads the
 * extras, picks the orientation and header, and creates the view and the JS bridge. onResume then
 * loads the full URL each time and onPause blanks the page, so the content restarts after every
 * pause. The resource client marks the page loaded, answers close requests from the page and
 * reports load errors. Back presses, the Close menu item and load errors all go through
 * reportQuit, which records a close event for the challenge or the post.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebResourceResponse;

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
import com.superawesome.popjamapac.R;

import java.io.ByteArrayInputStream;

import org.xwalk.core.XWalkResourceClient;
import org.xwalk.core.XWalkUIClient;
import org.xwalk.core.XWalkView;

public class RichContentXwalkActivity extends JCActivity implements RichContentCallback {

    private final String webViewLinkPrefix = "com.jalromex.jellychat.webviewlink://";

    private Optional<XWalkView> webView = Optional.absent();
    private RichContentBridge jsBridge;
    private Optional<FeedPost> feedPost = Optional.absent();
    private Optional<GameChallenge> gameChallenge = Optional.absent();
    /**
     * Set by onLoadFinished and never cleared here; it decides whether a back press counts as a
     * normal quit or a quit during loading.
     */
    private boolean pageLoaded = false;
    private boolean showHeader = true;
    /**
     * True whenever a game challenge extra arrived; the challenge, not the feed post, then drives
     * the bridge, the URL and the quit reports.
     */
    private boolean createChallenge = false;
    /**
     * When set, onResume sends an empty user id and name to the page.
     */
    private boolean openedFromDeepLink = false;

    private Eventing eventing;

    class RichContentResourceClient extends XWalkResourceClient {
        RichContentResourceClient(XWalkView view) {
            super(view);
        }

        @Override
        public WebResourceResponse shouldInterceptLoadRequest(XWalkView view,
                                                              String url) {
            if (url.contains("popjam://close")) {
                runOnUiThread(XwalkCallbackRunnable.create(this));

                return new WebResourceResponse("text/html", "utf-8",
                        new ByteArrayInputStream("about:blank".getBytes()));
            }

            return super.shouldInterceptLoadRequest(view, url);
        }

        /**
         * Goes through onBackPressed so that the quit is reported and the sign-up fallback
         * applies.
         */
        final void closeActivity() {
            onBackPressed();
        }

        /**
         * Records a content loading error as the quit reason; it does not close the activity
         * itself.
         */
        @Override
        public void onReceivedLoadError(XWalkView view, int errorCode,
                String description, String failingUrl) {
            super.onReceivedLoadError(view, errorCode, description, failingUrl);

            reportQuit(RichContentQuitReason.ERROR_LOADING_CONTENT);
        }

        @Override
        public void onLoadFinished(XWalkView view, String url) {
            super.onLoadFinished(view, url);

            // Clearing the history after each finished load leaves the view with no earlier pages
            // to navigate back through.
            pageLoaded = true;

            if(webView.isPresent()) {
                webView.get().getNavigationHistory().clear();
            }
        }
    }

    class RichContentUiClient extends XWalkUIClient {

        RichContentUiClient(XWalkView view) {
            super(view);
        }
    }

    /**
     * Each constant carries the string sent with the close event.
     */
    private enum RichContentQuitReason {
        USER_QUIT("userQuit"),
        USER_QUIT_DURING_LOADING("userQuitDuringLoading"),
        ERROR_LOADING_CONTENT("errorLoadingContent"),
        USER_QUIT_ON_SUBMIT("userQuitOnSubmit");

        private final String mReason;

        RichContentQuitReason(String reason) {
            mReason = reason;
        }
    }

    /**
     * Reads the extras and builds the view but loads nothing; the first load happens in onResume,
     * which runs after this.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().hasExtra("FEED_POST")) {
            feedPost = Optional.fromNullable( (FeedPost) getIntent().getSerializableExtra("FEED_POST") );
        }

        // Landscape is forced if either the feed post or the challenge content requires it; a
        // hidden header below can reset this.
        if(feedPost.isPresent() && feedPost.get().getRichContent().isPresent() && feedPost.get().getRichContent().get().isRequiresLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        if (getIntent().hasExtra("GAME_CHALLENGE")) {
            gameChallenge = Optional.fromNullable((GameChallenge) getIntent().getSerializableExtra("GAME_CHALLENGE"));
        }

        if(gameChallenge.isPresent() && gameChallenge.get().getRichContentDetail().isSetRichContent() && gameChallenge.get().getRichContentDetail().getRichContent().isRequiresLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        if ( gameChallenge.isPresent() ) {
            createChallenge = true;
        }

        // find out the standard height of the action bar
        // so we have the data to offset the web content with
        TypedArray styledAttributes = obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        // Falls back to -1 if the theme supplies no action bar size; the value is only used as top
        // padding when the header shows.
        int actionBarSize = styledAttributes.getDimensionPixelSize(0, -1);
        styledAttributes.recycle();

        if(getIntent().hasExtra("SHOW_HEADER")) {
            // With no extra the header stays shown; the false default applies only when the extra
            // exists but holds no boolean.
            showHeader = getIntent().getBooleanExtra("SHOW_HEADER", false);
        }

        // Initial Setup
        webView = Optional.fromNullable(new XWalkView(this, this));
        if ( createChallenge ) {
            // The bridge gets the challenge when one exists, otherwise the feed post, which may be
            // null.
            jsBridge = new RichContentBridge(this, this, gameChallenge.orNull());
        } else {
            jsBridge = new RichContentBridge(this, this, feedPost.orNull());
        }
        setContentView(webView.get());

        if ( showHeader ) {
            setActionBarImage(R.drawable.ico_headerlogo);
        } else {
            // The reset happens only when the layout has a header view; otherwise any landscape
            // request above stands.
            if ( findViewById(R.id.headerView) != null ) {
                // without a header the orientation is left free
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                hideHeaderImmediately();
            }
        }

        webView.get().setResourceClient(new RichContentResourceClient(webView.get()));
        webView.get().setUIClient(new RichContentUiClient(webView.get()));

        webView.get().getSettings().setDomStorageEnabled(true);
        webView.get().getSettings().setLoadWithOverviewMode(true);
        webView.get().getSettings().setUseWideViewPort(true);

        // get an eventing object so we can record events
        eventing = Eventing.INSTANCE;

        // leave room for the header above the web content
        if ( showHeader ) {
            // Top padding equal to the action bar height keeps the page from sitting under the
            // header.
            webView.get().setPadding(0, actionBarSize, 0, 0);
        }

        // a web view deep link carries the content url after its prefix
        Uri uri = getIntent().getData();

        if (uri != null) {

            if ( uri.toString().contains( webViewLinkPrefix ) ) {
                // replace removes every occurrence of the prefix, and the result overwrites any
                // RICH_CONTENT extra so that onResume loads it.
                String urlString = uri.toString().replace(webViewLinkPrefix, "");
                Intent intent = getIntent();
                openedFromDeepLink = true;

                intent.putExtra("RICH_CONTENT", urlString);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A single, always visible Close item; onOptionsItemSelected treats any selection as a
        // back press.
        MenuItem closeItem = menu.add(Menu.NONE, 0, 0, "Close");

        closeItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        closeItem.setIcon(R.drawable.ico_headerclose);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();

        return true;
    }

    /**
     * Forwards activity results into the view so the content inside it can receive them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(webView.isPresent()) {
        webView.get().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if(webView.isPresent()) {
        webView.get().onNewIntent(intent);
    }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Blanking the page here, together with the reload in onResume, restarts the content after
        // each pause instead of keeping its state.
        if(webView.isPresent()) {
        webView.get().pauseTimers();
        webView.get().onHide();
        webView.get().stopLoading();
        webView.get().load("about:blank", null);
    }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Uri.Builder builder = Uri.parse(getIntent().getStringExtra("RICH_CONTENT")).buildUpon();

        // client data passed to the js web side
        String userId = "";
        String userName = "";
        // With no user, or when opened from a deep link, both values stay empty, but the
        // parameters are still sent.
        if ( CurrentUser.isUserPresent() && !openedFromDeepLink ) {
            userId = CurrentUser.get().getUserId().getValue();
            userName = CurrentUser.get().getName();
        }
        builder.appendQueryParameter("UserID", userId);
        if(feedPost.isPresent()) {
            builder.appendQueryParameter("RichId", feedPost.get().getRichContentId());
        }
        builder.appendQueryParameter("Username", userName);


        // app related data passed to the js web side
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // A versionName of 2.3 gives and-2.3; if the package lookup fails, this parameter is
            // left out.
            String appVersionName = "and-" + pinfo.versionName;
            builder.appendQueryParameter("AppVersion", appVersionName);
        } catch (PackageManager.NameNotFoundException e) {
            app.logging.AppLogger.logError("object is broken", e);
        }

        // Only non-production builds tell the page which environment they use.
        if ( ServerConfig.ENVIRONMENT != Environments.Production ) {
            builder.appendQueryParameter("env", EnvironmentNames.environmentName());
        }

        // session start time data passed to the js web side
        builder.appendQueryParameter("sessionStartTimestamp", eventing.getSessionStartTime() + "");

        // an extra param lets the js web side know this is a
        // create challenge or a regular open chat content
        if ( createChallenge ) {
            builder.appendQueryParameter("CreateChallenge", "true");
            if ( gameChallenge.isPresent() ) {
                // When a feed post was also present, RichId appears twice, with the feed post
                // value first.
                builder.appendQueryParameter("RichId", gameChallenge.get().getRichContentDetail().getRichContentId().getValue());
            }
        }

        String url = builder.build().toString();

        app.logging.AppLogger.log(url);

        // Loading the page, resuming the timers and showing the view undo what onPause did.
        if(webView.isPresent()) {
        webView.get().load(url, null);
        webView.get().resumeTimers();
        webView.get().onShow();
    }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(webView.isPresent()) {
        webView.get().onDestroy();
    }
    }

    @Override
    public void onBackPressed() {
        // pageLoaded separates a quit after the page finished loading from a quit during loading.
        reportQuit( pageLoaded ? RichContentQuitReason.USER_QUIT : RichContentQuitReason.USER_QUIT_DURING_LOADING );

        // if this is the task root, open the sign up account screen
        if ( isTaskRoot() ) {
            // Starting sign-up before finishing gives the user a screen to land on when nothing
            // lies beneath this one in the task.
            Intent intent = new Intent(this, PJSignUpAccountActivity.class);
            startActivity(intent);
        }

        super.onBackPressed();
    }

    /**
     * In challenge mode the quit is reported only through the challenge, with an empty content
     * type when no rich content is set. In feed mode it is reported only when the post has a feed
     * item id. With neither, nothing is recorded.
     */
    private void reportQuit(final RichContentQuitReason reason) {
        if ( createChallenge ) {
            if ( gameChallenge.isPresent() ) {
                // we have a challenge, so track its quit
                String contentType = gameChallenge.get().getRichContentDetail().isSetRichContent()
                        ? gameChallenge.get().getRichContentDetail().getRichContent().getContentType() : "";
                String richContentId = gameChallenge.get().getRichContentDetail().getRichContentId().getValue();

                Eventing.INSTANCE.challengeCreateCloseEvent(contentType, richContentId, reason.mReason);
            }
        } else {
            if(feedPost.isPresent()) {
                Optional<FeedItemId> feedItemId = feedPost.get().getFeedItemId();
                String richContentId = feedPost.get().getRichContentId();

                if (feedItemId.isPresent()) {
                    Eventing.INSTANCE.richContentClosed(
                            feedItemId.get().getValue(),
                            feedPost.get().getPostingUserId().getValue(),
                            richContentId,
                            reason.mReason);
                }
            }
        }
    }

    /**
     * Running this method closes the web view and returns control to the app
     */
    final void goBack() {
        onBackPressed();
    }

    @Override
    public void finishOnUiThread() {
        // Posts a runnable built from this activity to the UI thread rather than acting directly.
        runOnUiThread(RichContentXwalkRunnable.create(this));
    }

    @Override
    public void closeContent() {
        finishOnUiThread();

        // Turns off the transition animation for this close.
        overridePendingTransition(0, 0);
    }

    /**
     * Only stores the result; the starting activity receives it when this activity finishes, for
     * example through closeContent.
     */
    @Override
    public void setGiphyResult(String giphyId) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("GIPHY_ID", giphyId);
        setResult(RESULT_OK, resultIntent);
    }
}
