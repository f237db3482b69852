/*
 * Gates the app by region. It downloads a JSON config on a background AsyncTask and records the
 * region code, whether the app is allowed, and any feature flags. It saves these to preferences
 * and sends the user to UnavailableActivity when the app is not allowed. initialize must run first
 * to supply the Context that every later call uses. refresh then starts at most one fetch at a
 * time and stops trying after three failed attempts. At that point the values last saved in
 * preferences can be restored instead.
 */
package com.jalromex.popjam.managers;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.ServerConfig;
import com.jalromex.popjam.server.new_structure.enums.Environments;
import com.jalromex.popjam.ui.new_structure.activity.UnavailableActivity;
import com.jalromex.popjam.ui.new_structure.models.UiConfig;
import com.jalromex.popjam.ui.new_structure.utils.EventTracker;
import com.jalromex.popjam.utils.AppPreferences;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class GeoConfigManager {

    private String stagingUrl  = "https://api.staging.service.example/v1/geo";
    // The setting popjam.geo.url, when set, points the fetch at another server (a local one).
    private String productionUrl   = System.getProperty("popjam.geo.url", "https://api.service.example/v1/geo");

    private boolean appAllowed = false;
    private boolean initialized = false;
    /**
     * Set only by a successful parse; once it is true, refresh never fetches again.
     */
    private boolean configLoaded = false;
    private boolean maintenanceFlag = false;
    private boolean loggedIn = false;
    private boolean shareGame = false;
    /**
     * Set while a fetch is pending, so repeated refresh calls do not start a second one; it is
     * cleared in onPostExecute or when no network is found.
     */
    private boolean fetching = false;

    /**
     * Counts fetches that found no network or came back empty; at maxAttempts, refresh stops for
     * the life of this object.
     */
    private int failedAttempts = 0;
    private int maxAttempts = 3;
    /**
     * Starts at 8 and is replaced only by a positive limitAds feature flag.
     */
    private int timeout = 8;
    private String geoCode = "";

    /**
     * Only the first call stores the context; later calls are ignored, so that first Context
     * serves every later redirect and preference write.
     */
    public void initialize(Context Context) {
        if (!isInitialized()) {
            this.context = Context;
            initialized = true;
        }
    }

    // Load config if not available yet
    public void refresh() {
        // A fetch starts only when all four hold: initialized, not loaded yet, none pending, and
        // fewer than three failures.
        if (isInitialized() && !isConfigLoaded() && !isFetching() && !hasExceededRetries()) {
            fetching = true;
            fetchGeo(getBaseUrl());
        }
    }

    private void fetchGeo(String url) {
        if (url != null && url != "") {
            if (isNetworkAvailable()) {
                new GeoFetchTask().execute(url);
            } else {
                // With no network, the attempt counts as a failure without contacting the server.
                fetching = false;
                failedAttempts += 1;
            }
        }
    }

    /**
     * The JSON must carry a geo string and a permissions object with an app boolean; featureFlags
     * is optional. Text that Gson cannot parse, or that parses to null, as empty text does,
     * changes nothing.
     */
    public void parseConfig(String config) {
        Gson gson = new Gson();

        JsonObject root = new JsonObject(), permissions,featureFlags;
        boolean failedToParse = false;

        try {
            root = gson.fromJson(config, JsonObject.class);
        } catch (JsonParseException e) {
            failedToParse = true;
        }
        if (root == null) {
            failedToParse = true;
        }

        if (failedToParse == false) {
            configLoaded = true;

            permissions = (JsonObject) root.get("permissions");
            featureFlags = (JsonObject) root.get("featureFlags");

            setGeoCode(root.get("geo").getAsString());
            setAppAllowed(Boolean.valueOf(permissions.get("app").getAsBoolean()));
            // featureFlags.limitAds, when present, is read as an int and passed to setTimeout.
            if (featureFlags != null && featureFlags.has("limitAds")) {
                setTimeout(featureFlags.get("limitAds").getAsInt());
            }

            boolean flagsExist = root.has("featureFlags");
            if (flagsExist) {
                UiConfig flags;
                gson = new Gson();
                // The whole featureFlags object is mapped onto UiConfig by Gson field names and
                // then stored through saveFeatureFlags.
                flags = gson.fromJson(root.get("featureFlags").toString(), UiConfig.class);
                saveFeatureFlags(flags);
            }

            // The region and permission are saved so that a later run whose fetches keep failing
            // can fall back on them.
            JCApp.setGeoCode(geoCode);
            AppPreferences.setLastPermissionGeo(context, geoCode);
            AppPreferences.setLastPermissionApp(context, appAllowed);

            redirectIfUnavailable();
        }
    }

    private void setGeoCode(String code) {
        geoCode = code;
    }
    private void setAppAllowed(Boolean allowed) {
        appAllowed = allowed;
    }
    private void setTimeout(int time) {
        if (time > 0) {
            timeout = time;
        }
    }

    /**
     * Does nothing until a config has been parsed. When the app is not allowed, it resets the
     * login state and starts UnavailableActivity. FLAG_ACTIVITY_NEW_TASK is required because the
     * stored Context need not be an Activity.
     */
    public void redirectIfUnavailable() {
        if (isConfigLoaded()) {
            if (!isAppAllowed()) {
                JCApp.getLoginState(context).reset();
                Intent i = new Intent(context,UnavailableActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        }
    }

    /**
     * Like setMaintenance, a change of login state applies the geo gate again.
     */
    public void setLoggedIn(boolean flag) {
        loggedIn = flag;
        redirectIfUnavailable();
    }

    /**
     * Set when a game result is being shared to the feed.
     */
    public void setShareGame(boolean flag) {
        shareGame = flag;
    }

    public void setMaintenance(boolean flag) {
        maintenanceFlag = flag;
        redirectIfUnavailable();
    }

    // Check network connectivity before initializing fetch
    private boolean isNetworkAvailable() {
        // Relies on the context stored by initialize; getActiveNetworkInfo returns null when no
        // network is active.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    // Download the response body of the given address as text
    private String downloadText(String address) throws IOException {
        // Opens a connection with HttpURLConnection defaults and reads the body as UTF-8. The
        // stream is closed even when reading fails, and any IOException goes to the caller.
        String text;
        InputStream stream = null;
        try {
            stream = new BufferedInputStream(
                    ((HttpURLConnection) new URL(address).openConnection()).getInputStream()
            );
            // The body is read in chunks of 500 characters.
            text = readStream(stream,500);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
        return text;
    }

    // Convert a stream to a string
    public String readStream(InputStream stream, int size) throws IOException, UnsupportedEncodingException {
        Reader reader;
        reader = new InputStreamReader(stream, "UTF-8");
        char[] rawBuffer = new char[size];
        StringBuilder builder = new StringBuilder();
        int count;
        while ((count = reader.read(rawBuffer)) != -1) {
            builder.append(rawBuffer, 0, count);
        }
        return builder.toString().trim();
    }

    // AsyncTask to download config JSON
    private class GeoFetchTask extends AsyncTask<String, Void, String> {
        /**
         * Runs off the main thread; any IOException becomes the empty literal that onPostExecute
         * counts as a failed attempt.
         */
        protected String doInBackground(String... urls) {
            try {
                String urlString = urls[0];
                return downloadText(urlString);
            } catch (IOException e) {
                return "";
            }
        }
        @Override
        protected void onPostExecute(String result) {
            // Cleared first so a later refresh can try again.
            fetching = false;
            if (result != "") {
                parseConfig(result);
            } else {
                failedAttempts += 1;
                // The saved region and permission are used only once the failure that reaches
                // maxAttempts arrives, and only when a region was saved before.
                if (hasExceededRetries() && AppPreferences.getLastPermissionGeo(context) != "") {
                    // Restore from prefs
                    setGeoCode(AppPreferences.getLastPermissionGeo(context));
                    setAppAllowed(AppPreferences.getLastPermissionApp(context));
                    JCApp.setGeoCode(geoCode);
                    redirectIfUnavailable();
                }
            }
        }
    }

    // Get appropriate URL end point
    private String getBaseUrl() {
        // Production uses productionUrl; every other environment uses stagingUrl.
        return ServerConfig.ENVIRONMENT == Environments.Production ? productionUrl : stagingUrl;
    }

    private boolean isInitialized() {
        return initialized;
    }
    public boolean isConfigLoaded() {return configLoaded; }
    public boolean isAppAllowed() {
        return appAllowed;
    }
    public boolean isFetching() {
        return fetching;
    }
    public boolean hasExceededRetries() { return failedAttempts >= maxAttempts; }
    public int getTimeout() {
        return timeout;
    }

    // Feature flags
    private Context context;

    /**
     * Saves the flags. When limitSignup is positive, it also writes the current registration count
     * through EventTracker.writeDataFile.
     */
    public void saveFeatureFlags(UiConfig config) {
        AppPreferences.setFeatureFlagModel(context, config);

        if (config.getLimitSignup() > 0) {
            int count = AppPreferences.getRegisterCount(context);
            EventTracker.writeDataFile(context, String.valueOf(count));
        }
    }

    public UiConfig loadFeatureFlags() {
        return AppPreferences.getFeatureFlagModel(context);
    }

    /**
     * Reads the saved flags on every call and returns 0 when none are saved.
     */
    public int getFeatureLimit() {
        UiConfig config = loadFeatureFlags();

        if (config != null) {
            return config.getLimitSignup();
        } else {
            return 0;
        }
    }
}
