/*
 * Splash activity that starts the app session. On create it starts eventing, the session manager,
 * the CPI run, crash reporting and session-source tracking, then plays the splash animation with a
 * delayed sound. It also cancels notifications, clears caches after an app update and asks the
 * server whether this version is compatible. Once every animation frame has played, it routes
 * through the login state unless the geo config has refused the region. One main-thread handler
 * holds the delayed routing; the compatibility callback and onDestroy both clear it.
 */
package com.jalromex.popjam.ui.new_structure.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.jalromex.jellychat.IsCompatibleResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.managers.GeoConfigManager;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.requests.eventing.SessionStartSourceTaxonomy;
import com.jalromex.popjam.ui.AppOutOfDateActivity;
import com.jalromex.popjam.ui.new_structure.utils.sound.SoundPlayer;
import com.jalromex.popjam.utils.AppPreferences;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.superawesome.popjamapac.R;

import main.java.com.mindscapehq.android.raygun4android.RaygunClient;
import main.java.com.mindscapehq.android.raygun4android.RaygunOnBeforeSend;
import main.java.com.mindscapehq.android.raygun4android.messages.RaygunMessage;
import main.java.com.mindscapehq.android.raygun4android.messages.RaygunUserInfo;

import tv.superawesome.lib.sacpi.SACPI;

public class LauncherActivity extends JCActivity {
    /**
     * Main-looper handler, so checkLoginState always runs on the UI thread; removing its callbacks
     * cancels the pending routing.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Absent until the splash is set up, which lets onDestroy skip release when the activity
     * finished early.
     */
    private Optional<SoundPlayer> splashPlayer = Optional.absent();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, because window features have to be requested before
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        Eventing.INSTANCE.start();

        JCApp.getKwsSessionManager(this).onLaunch(this);

        initSacpi();

        setupRaygun();
        trackSessionStartSource();

        // When the task is only brought to front, the activity finishes here, after the session,
        // crash reporting and source tracking have run, but with no splash, sound, cache clear or
        // compatibility check.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        splashPlayer = Optional.of(new SoundPlayer(this, R.raw.pjpopfull));
        getWindow().setBackgroundDrawableResource(R.drawable.splash_screen);

        // The cast needs splash_screen to be an AnimationDrawable; any other drawable throws
        // ClassCastException.
        final AnimationDrawable animationDrawable = (AnimationDrawable) getWindow()
                .getDecorView().getBackground();
        if (!animationDrawable.isRunning()) {
            animationDrawable.run();
        }
        final int firstFrameDuration = animationDrawable.getDuration(0);
        // The sound is delayed by the first frame's length: with frames of 300, 200 and 500 ms it
        // plays at 300 ms.
        splashPlayer.get().playDelayed(R.raw.pjpopfull, firstFrameDuration);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();

        try {
            final PackageInfo info = getPackageManager().getPackageInfo(this.getPackageName(), 0);

            // If the package lookup throws, the cache clear and the compatibility check are both
            // skipped, while the routing below still runs.
            if (wasUpdated(info)) {
                JCApp.clearCaches(this);
            }

            // The check is asynchronous. An incompatible version opens AppOutOfDateActivity over
            // the splash. The answer is handled on the main thread, after onCreate has posted the
            // login routing below, so that removing it holds however fast the answer comes.
            Futures.addCallback(getRequestService().isCompatible(info.versionName), new RequestCallback() {

                @Override
                public void onSuccess(Object result) {
                    checkCompatibility((IsCompatibleResponse) result);
                }

                public void checkCompatibility(IsCompatibleResponse isCompatibleResponse) {
                    if (isCompatibleResponse.isIsCompatible() == false) {
                        // The gate holds: the login routing waiting for the splash never runs.
                        mainHandler.removeCallbacksAndMessages(null);
                        final Intent intent = new Intent(LauncherActivity.this,
                                AppOutOfDateActivity.class);
                        startActivityWithTransition(intent);
                    }
                }

            }, MCExecutors.UI());

        } catch (final android.content.pm.PackageManager.NameNotFoundException e) {
        }

        // Sums every frame; with frames of 300, 200 and 500 ms, routing runs at 1000 ms.
        int totalDuration = 0;
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            totalDuration += animationDrawable.getDuration(i);
        }
        markSelfieAlertShown();

        // continue once the whole splash animation has played
        mainHandler.postDelayed(this::checkLoginState, totalDuration);
    }

    final void checkLoginState() {
        // A region the geo config refused stays on UnavailableActivity, which the config opened.
        GeoConfigManager geoConfig = JCApp.getGeoConfigManager(this);
        // A config that has not loaded yet does not block routing; only a loaded config that
        // disallows the app stops it.
        if (!geoConfig.isConfigLoaded() || geoConfig.isAppAllowed()) {
            JCApp.getLoginState(this).checkLoginState(this);
        }

    }

    private void setupRaygun() {
        // The before-send hook is set before init, so every report sent after init is scrubbed.
        // The user is then marked anonymous.
        RaygunClient.setOnBeforeSend(new BeforeSendHandler());
        RaygunClient.init(getApplicationContext());
        RaygunClient.attachExceptionHandler();

        final RaygunUserInfo info = new RaygunUserInfo();
        info.setIdentifier("");
        info.setAnonymous(true);

        RaygunClient.setUser(info);
    }

    /**
     * Both method names lead to the same scrub, which overwrites the user context and nulls the IP
     * address on each outgoing message.
     */
    private class BeforeSendHandler implements RaygunOnBeforeSend {
        public RaygunMessage onBeforeSend(final RaygunMessage raygunMessage) {
            return OnBeforeSend(raygunMessage);
        }

        @Override
        public RaygunMessage OnBeforeSend(final RaygunMessage raygunMessage) {
            raygunMessage.getDetails().setUserContext("");
            raygunMessage.getDetails().getNetworkInfo().setiPAddress(null);
            return raygunMessage;
        }
    }

    private void trackSessionStartSource() {
        Intent i = getIntent();
        SessionStartSourceTaxonomy taxonomy;
        String scheme = getIntent().getScheme();
        // The custom scheme wins over any extra. Without the scheme, the SESSION_START_SOURCE
        // extra is used, and OPEN_APP is the default when that extra is missing.
        if (scheme != null && scheme.equals("jellychat.jalromex.special.scheme")) {
            taxonomy = SessionStartSourceTaxonomy.WEB_HOOK;
        } else {
            if (!i.hasExtra("SESSION_START_SOURCE")) {
                taxonomy = SessionStartSourceTaxonomy.OPEN_APP;
            } else {
                taxonomy = (SessionStartSourceTaxonomy) i.getSerializableExtra("SESSION_START_SOURCE");
            }
        }
        timber.log.Timber.d("App launched from: " + taxonomy.mValue);
        AppPreferences.setSessionStartSource(this, taxonomy);
    }

    /**
     * Returns true only when a version code was stored before (greater than 0) and is lower than
     * the installed one: stored 41 and installed 42 gives true, while stored 0 gives false. Both
     * paths store the installed code.
     */
    private boolean wasUpdated(PackageInfo info) {
        final int version = AppPreferences.getMostRecentVersionCode(this);

        if ((version > 0) && (version < info.versionCode)) {
            AppPreferences.setMostRecentVersionCode(this, info.versionCode);
            return true;
        }
        AppPreferences.setMostRecentVersionCode(this, info.versionCode);
        return false;
    }

    private void markSelfieAlertShown() {
        AppPreferences.markSelfieAlertShown(this);
    }

    private void initSacpi() {
        SACPI sacpiSingleton = SACPI.a();
        sacpiSingleton.a(this, LauncherActivity::logCpiRun);
    }

    @Override
    protected void onConnectionChanged(boolean isOnline) {
    }

    @Override
    protected void onDestroy() {
        // Drops the pending checkLoginState, so a splash destroyed early does not route later.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (splashPlayer.isPresent()) {
            splashPlayer.get().release();
        }
    }

    /**
     * Passed as the CPI callback. It ignores isSuccess and logs the same line either way.
     */
    static void logCpiRun(boolean isSuccess) {
        Log.d("PopJam", "Did run CPI once");
    }


}
