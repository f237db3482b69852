/*
 * Persists app settings and counters as key/value pairs, nearly all in the private
 * SharedPreferences file JS_SHARED_PREFERENCES, through static setter and getter pairs where each
 * getter supplies the value returned when the key is absent. The session token and session ID go
 * through SessionPreferences instead. The downloaded-pack list and the UiConfig model are stored
 * as Gson JSON strings and parsed back on read. Some setters use commit(), which writes
 * synchronously, and others use apply(), which queues the disk write. clearExceptSelected wipes
 * the file but carries chosen keys across, and the register count falls back to a text file on
 * external storage when preferences hold zero.
 */
package com.jalromex.popjam.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import app.logging.AppLogger;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalromex.popjam.server.new_structure.requests.eventing.SessionStartSourceTaxonomy;
import com.jalromex.popjam.ui.new_structure.models.UiConfig;
import com.jalromex.popjam.ui.signup.JCLoginState;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

/**
 * Static-only holder; every method looks the preferences file up by name on each call rather than
 * keeping an instance.
 */
public final class AppPreferences {

    /**
     * Tag passed to AppLogger by the session ID methods.
     */
    private final static String logTag = "o";

    /**
     * Private constructor keeps the class from being instantiated.
     */
    private AppPreferences() {

    }

    /**
     * commit() writes synchronously but its boolean result is dropped here; the matching getter
     * returns an empty string until a value is set, as do the colour, pattern and avatar pairs
     * below.
     */
    public static void setUuid(Context context, String uuid){
        context.getSharedPreferences(
                "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putString("JS_SP_UUID", uuid).commit();
    }

    public static String getUuid(Context context){
        return context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                .getString("JS_SP_UUID", "");
    }

    public static void setColour(Context context, String colour){
        context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putString("JS_SP_COLOUR", colour).commit();
    }

    public static String getColour(Context context){
        return context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getString("JS_SP_COLOUR", "");
    }

    public static void setPattern(Context context, String pattern){
        context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putString("JS_SP_PATTERN", pattern).commit();
    }

    public static String getPattern(Context context){
        return context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getString("JS_SP_PATTERN", "");
    }

    public static void setAvatar(Context context, String avatar){
        context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putString("JS_SP_AVATAR", avatar).commit();
    }

    public static String getAvatar(Context context){
        return context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getString("JS_SP_AVATAR", "");
    }

    /**
     * Stores the enum ordinal, not the name, so reordering or inserting LoginState constants
     * changes what already saved values mean.
     */
    public static void setLoginState(Context context, JCLoginState.LoginState loginState){
        SharedPreferences settings = context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        settings.edit().putInt("JS_SP_LOGIN_STATE", loginState.ordinal()).commit();
    }

    public static JCLoginState.LoginState getLoginState(Context context){
        SharedPreferences settings = context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        // A missing key gives ordinal 0, the first LoginState constant; a stored ordinal outside
        // values() throws ArrayIndexOutOfBoundsException.
        return JCLoginState.LoginState.values()[settings.getInt("JS_SP_LOGIN_STATE", 0)];
    }

    /**
     * Only ever writes true, and no method in this class reads this key back.
     */
    public static void markSelfieAlertShown(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("JC_SP_SHOW_SELFIE_ALERT", true).apply();
    }

    /**
     * Returns commit()'s result, which is false when the new value was not written to storage.
     */
    public static boolean setSessionToken(Context context, String token) {
        SessionPreferences preferences = new SessionPreferences(context);
        return preferences.editor().putString("JC_SP_SESSION_TOKEN", token).commit();
    }

    /**
     * Always creates a fresh random UUID and overwrites PJ_SESSION_ID; the ID is returned even
     * when the commit fails, in which case it may not be the stored one.
     */
    public static String generateSessionId(Context context) {
        SessionPreferences preferences = new SessionPreferences(context);
        String sessionId = UUID.randomUUID().toString();
        if (preferences.editor().putString("PJ_SESSION_ID", sessionId).commit()) {
            AppLogger.log(logTag, String.format("Successfully generated Session ID - %s", sessionId));
        } else {
            AppLogger.log(logTag, "Failed to generate Session ID");
        }

        return sessionId;
    }

    /**
     * Creates the ID lazily: the first call, or any call while the key is missing, generates and
     * stores one, and later calls return that stored value.
     */
    public static String getSessionId(Context context) {
        SessionPreferences preferences = new SessionPreferences(context);
        String sessionId = preferences.getString("PJ_SESSION_ID", null);
        if (sessionId == null) {
            sessionId = generateSessionId(context);
        }

        AppLogger.log(logTag, String.format("Get Session ID - %s", sessionId));
        return sessionId;
    }

    /**
     * After removal getSessionToken returns null.
     */
    public static boolean clearSessionToken(Context context) {
        SessionPreferences preferences = new SessionPreferences(context);
        return preferences.editor().remove("JC_SP_SESSION_TOKEN").commit();
    }

    public static String getSessionToken(Context context) {
        SessionPreferences preferences = new SessionPreferences(context);
        return preferences.getString("JC_SP_SESSION_TOKEN", null);
    }

    public static void setShowDcOnFeed(Context context, boolean shouldShow) {
        SharedPreferences preferences = context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("JS_SP_SHOW_DC_ON_FEED", shouldShow).apply();
    }

    public static boolean getShowDcOnFeed(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        // Defaults to true, so an unset flag means show.
        return settings.getBoolean("JS_SP_SHOW_DC_ON_FEED", true);
    }

    public static int getJsonVersion(Context context) {
        SharedPreferences settings =
            context.getSharedPreferences(
                "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        // Reads 0 until updateJsonVersion has run.
        return settings.getInt("JS_SP_JSON_VERSION", 0);
    }

    public static void updateJsonVersion(Context context) {
        SharedPreferences settings =
            context.getSharedPreferences(
                "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        // Writes the fixed value 11 whatever is stored, so getJsonVersion returns 0 before the
        // first call and 11 after it.
        settings.edit().putInt("JS_SP_JSON_VERSION", 11).apply();
    }

    /**
     * Wipes every key in JS_SHARED_PREFERENCES, then writes back downloaded packs, session start
     * source and rejam time when their flags are set, and the feature flag model on every call.
     * The values are read first because the clear erases them.
     */
    public static void clearExceptSelected(Context context,
        boolean keepPacks, boolean keepSource, boolean keepRejamTime
    ) {
        SharedPreferences preferences = context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);

        Optional<String> downloadedPacks = Optional.absent();
        Optional<String> startSessionSource = Optional.absent();
        Optional<Long> rejamTime = Optional.absent();
        Optional<String> featureModel;

        // When the key is absent the default empty string is captured, so the restore step writes
        // an empty string back instead of leaving the key absent.
        if (keepPacks) downloadedPacks = Optional.fromNullable(
            preferences.getString("JS_SP_DOWNLOADED_PACKS", ""));

        if (keepSource) startSessionSource = Optional.fromNullable(preferences.getString(
            "JS_SP_SESSION_START_SOURCE", ""));

        // getLong returns a primitive, so once keepRejamTime is set this Optional is always
        // present; an absent key is restored as 0.
        if (keepRejamTime)
            rejamTime = Optional.fromNullable(preferences.getLong("JS_REJAM_TIME", 0));

        // Read unconditionally, so the model survives every call; an absent model is written back
        // as an empty string, which getFeatureFlagModel turns into null.
        featureModel = Optional.fromNullable(preferences.getString("PJ_FEATURE_FLAG_MODEL", ""));


        // apply() updates the in-memory map at once, so the commits below land on top of the
        // cleared state rather than being erased by it.
        preferences.edit().clear().apply();

        if (keepPacks && downloadedPacks.isPresent())
            preferences.edit().putString("JS_SP_DOWNLOADED_PACKS", downloadedPacks.get())
            .commit();

        if (keepSource && startSessionSource.isPresent())
            preferences.edit().putString("JS_SP_SESSION_START_SOURCE",
                startSessionSource.get()).commit();

        if (keepRejamTime && rejamTime.isPresent())
            preferences.edit().putLong("JS_REJAM_TIME", rejamTime.get()).commit();

        preferences.edit().putString("PJ_FEATURE_FLAG_MODEL", featureModel.get()).commit();
    }

    /**
     * Read-modify-write of the whole list: a name already present leaves storage untouched,
     * otherwise the list with the new entry is re-serialised and saved.
     */
    public static void addDownloadedPack(Context context, String download) {
        List<String> downloads = getDownloadedPacks(context);
        if (!downloads.contains(download)) {
            downloads.add(download);
            Gson gson = new Gson();
            String jsonDownloads = gson.toJson(downloads);
            context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putString("JS_SP_DOWNLOADED_PACKS", jsonDownloads).apply();
        }
    }

    /**
     * Stored as a JSON array string such as ["a","b"]; an empty or missing value makes Gson return
     * null, which becomes a new empty list. The result is always a fresh mutable ArrayList, which
     * addDownloadedPack appends to.
     */
    public static List<String> getDownloadedPacks(Context context) {
        SharedPreferences settings = context.getSharedPreferences("JS_SHARED_PREFERENCES",
            Context.MODE_PRIVATE);
        String jsonDownloads = settings.getString("JS_SP_DOWNLOADED_PACKS", "");
        Gson gson = new Gson();
        List<String> downloads = gson.fromJson(jsonDownloads,
            new TypeToken<List<String>>() {
            }.getType());
        return downloads != null ? Lists.newArrayList(downloads) : Lists.<String>newArrayList();
    }

    public static void setRejamLimitPerDay(Context context, int limit) {
        context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putInt("JS_REJAM_LIMIT_PER_DAY", limit).apply();
    }

    public static int getRejamLimitPerDay(Context context) {
        return context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getInt("JS_REJAM_LIMIT_PER_DAY", 5);
    }

    public static void setRejamCount(Context context, int count) {
        context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putInt("JS_REJAM_COUNT", count).apply();
    }

    public static int getRejamCount(Context context) {
        return context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getInt("JS_REJAM_COUNT", 0);
    }

    public static void setRejamTime(Context context, long time) {
        context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putLong("JS_REJAM_TIME", time).apply();
    }

    public static long getRejamTime(Context context) {
        return context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getLong("JS_REJAM_TIME", 0);
    }

    public static void setMostRecentVersionCode(Context context, int versionCode) {
        context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putInt("JS_MOST_RECENT_VERSION_CODE", versionCode).apply();
    }

    public static int getMostRecentVersionCode(Context context) {
        return context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getInt("JS_MOST_RECENT_VERSION_CODE", 0);
    }

    /**
     * Stores the constant's toString(); getSessionStartSource parses it back with valueOf, so the
     * pair only round-trips while toString returns the constant name.
     */
    public static void setSessionStartSource(Context context, SessionStartSourceTaxonomy source) {
        context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .edit().putString("JS_SP_SESSION_START_SOURCE", source.toString()).apply();
    }

    public static SessionStartSourceTaxonomy getSessionStartSource(Context context) {
        // An absent key falls back to OPEN_APP; any stored string that is not a constant name, an
        // empty one included, makes valueOf throw IllegalArgumentException.
        return SessionStartSourceTaxonomy.valueOf(
            context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                .getString("JS_SP_SESSION_START_SOURCE", SessionStartSourceTaxonomy.OPEN_APP.toString()));
    }

    public static void setLastActivityOnPauseTimestamp(Context context, long timestamp) {
        context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putLong("LAST_ACTIVITY_ON_PAUSE_EVENT_TIMESTAMP", timestamp).apply();
    }

    public static long getLastActivityOnPauseTimestamp(Context context) {
        return context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getLong("LAST_ACTIVITY_ON_PAUSE_EVENT_TIMESTAMP", 0);
    }

    public static void setAccumulatedSessionDuration(Context context, long duration) {
        context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putLong("ACCUMULATED_SESSION_DURATION", duration).apply();
    }

    public static long getAccumulatedSessionDuration(Context context) {
        return context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getLong("ACCUMULATED_SESSION_DURATION", 0);
    }

    public static void setAccumulatedSessionCount(Context context, long count) {
        context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putLong("ACCUMULATED_SESSION_COUNT", count).apply();
    }

    public static long getAccumulatedSessionCount(Context context) {
        return context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getLong("ACCUMULATED_SESSION_COUNT", 0);
    }


        /*
        ============================
        PII PREFERENCES
        ============================
         */

    public static void setLastPiiTimestamp(Context context, long timestamp) {
        context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putLong("LAST_PII_TIMESTAMP", timestamp).apply();
    }

    public static long getLastPiiTimestamp(Context context) {
        return context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getLong("LAST_PII_TIMESTAMP", 0);
    }

    public static void setLastPermissionGeo(Context context, String geoCode) {
        context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putString("PJ_LAST_PERMISSION_GEO", geoCode).apply();
    }

    public static String getLastPermissionGeo(Context context) {
        return context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getString("PJ_LAST_PERMISSION_GEO", "");
    }

    /**
     * Takes a boxed Boolean, so passing null throws NullPointerException when it is unboxed for
     * putBoolean.
     */
    public static void setLastPermissionApp(Context context, Boolean permission) {
        context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putBoolean("PJ_LAST_PERMISSION_APP", permission).apply();
    }

    public static boolean getLastPermissionApp(Context context) {
        // Defaults to true when nothing has been stored.
        return context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getBoolean("PJ_LAST_PERMISSION_APP", true);
    }

    /**
     * No method in this class writes download_creations; it reads false while the key is absent.
     */
    public static boolean getDownloadCreations(Context context) {
        return context.getSharedPreferences("JS_SHARED_PREFERENCES",
            Context.MODE_PRIVATE).getBoolean("download_creations", false);

    }

    /**
     * Stored as given; getAdCache returns an empty string when unset.
     */
    public static void setAdCache(Context context, String adCache) {
        SharedPreferences preferences = context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        preferences.edit().putString("PJ_AD_CACHE", adCache).apply();
    }

    public static String getAdCache(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return settings.getString("PJ_AD_CACHE", "");
    }

    public static void setHighestLevelUpPopupShown(Context context, int level) {
        SharedPreferences preferences = context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        preferences.edit().putInt("PJ_HIGHEST_LEVEL_UP_POPUP_SHOWN", level).apply();
    }

    public static int getHighestLevelUpPopupShown(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return preferences.getInt("PJ_HIGHEST_LEVEL_UP_POPUP_SHOWN", 0);
    }

    /**
     * UiConfig is serialised to JSON with Gson; getFeatureFlagModel reverses it and returns null
     * when the stored string is empty or missing.
     */
    public static void setFeatureFlagModel(Context context, UiConfig uiConfig) {
        SharedPreferences preferences = context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        preferences.edit()
            .putString("PJ_FEATURE_FLAG_MODEL", new Gson().toJson(uiConfig)).apply();
    }

    public static UiConfig getFeatureFlagModel(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        return new Gson()
            .fromJson(preferences.getString("PJ_FEATURE_FLAG_MODEL", ""), UiConfig.class);
    }

    /**
     * Reads through getRegisterCount, so a stored zero may first be restored from the external
     * file. For example, stored 0 with a file holding 4 gives 5, which is saved and also handed to
     * EventTracker.writeDataFile as the string "5".
     */
    public static void incrementRegisterCount(Context context) {
        int count = getRegisterCount(context) + 1;
        setRegisterCount(context, count);
        com.jalromex.popjam.ui.new_structure.utils.EventTracker.writeDataFile(context, String.valueOf(count));
    }

    public static void setRegisterCount(Context context, int count) {
        SharedPreferences preferences = context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        preferences.edit().putInt("PJ_COUNT_REGISTER", count).apply();
    }

    /**
     * A stored 0 counts as unset: the method then tries the external file, and a parsed value is
     * cached back into preferences so later calls skip the file.
     */
    public static int getRegisterCount(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
            "JS_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        int count = preferences.getInt("PJ_COUNT_REGISTER", 0);

        // Fall back to the count kept on external storage
        if (count == 0){
            final String path = Environment.getExternalStorageDirectory().toString() + "/PopJamAPAC/data.txt";
            File file = new File(path);

            if (file.exists()){
                BufferedReader reader;
                StringBuilder text = new StringBuilder();
                // An IOException is only printed, leaving the text empty so the count stays 0.
                try {
                    reader = new BufferedReader(new FileReader(file));
                    text.append(readText(reader));
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Example: a file holding "12\n" reads as "12", parses to 12, and is stored and
                // returned; non-numeric text throws NumberFormatException, which is printed, and
                // the count stays 0.
                if (!text.toString().isEmpty()){
                    try {
                        int fileCount = Integer.parseInt(text.toString().trim());
                        setRegisterCount(context, fileCount);
                        count = fileCount;
                    } catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                }
            }
        }
        return count;
    }

    /**
     * Joins all lines with newlines and trims the result, so trailing blank lines and surrounding
     * whitespace drop out; the caller closes the reader.
     */
    private static String readText(BufferedReader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {

            text.append(line);
            text.append('\n');
        }
        return text.toString().trim();
    }

    public static boolean getCanShowRateUs(Context context) {
        // Defaults to true; DraftStorage.openPlayStore sets it to false.
        return context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getBoolean("PJ_CAN_SHOW_RATE_US", true);
    }

    public static void setCanShowRateUs(Context context, boolean value) {
        context.getSharedPreferences("JS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .edit().putBoolean("PJ_CAN_SHOW_RATE_US", value).apply();
    }
}
