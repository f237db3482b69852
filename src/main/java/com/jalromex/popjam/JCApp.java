/*
 * Application subclass that builds the app-wide managers and services in onCreate and hands them
 * out through static getters that resolve the JCApp from any Context. Startup runs in a fixed
 * order: file storage, the Thrift client, the current user and the disc cache come up before
 * AppServices. The run and install ids, filter packs, level rewards and a logging tree that drops
 * every message follow, then sticker packs, fonts and security providers. resetApp regenerates
 * both ids, unregisters KWS sessions and wipes user data, caches and preferences. Static fields
 * hold the geo code and the two ids.
 */
package com.jalromex.popjam;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.common.base.Optional;
import com.jalromex.jellychat.DownloadableContent;
import com.jalromex.popjam.managers.AppServices;
import com.jalromex.popjam.managers.FilterPackManager;
import com.jalromex.popjam.managers.GeoConfigManager;
import com.jalromex.popjam.managers.KwsSessionManager;
import com.jalromex.popjam.managers.singletons.JCItemManager;
import com.jalromex.popjam.server.app_events.AppEventsStore;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestService;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.requests.feed.FeaturedFeed;
import com.jalromex.popjam.server.new_structure.requests.feed.FeedService;
import com.jalromex.popjam.server.new_structure.requests.ABTestRequest;
import com.jalromex.popjam.server.new_structure.requests.stickers.DownloadContentRequest;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.custom.views.tutorial.TutorialManager;
import com.jalromex.popjam.ui.new_structure.utils.ads.FeedPostAdCache;
import com.jalromex.popjam.ui.new_structure.utils.gifs.TypefaceCache;
import com.jalromex.popjam.ui.signup.JCLoginState;
import com.jalromex.popjam.utils.AppPreferences;
import com.jalromex.popjam.utils.BadgeHelper;
import com.jalromex.popjam.utils.DeepLinkManager;
import com.jalromex.popjam.utils.LevelRewardRegistry;
import com.jalromex.popjam.utils.PopupTracker;
import com.jalromex.popjam.utils.singletons.MCCache;
import com.jalromex.popjam.utils.singletons.MCSingletons;
import com.jalromex.utils.file.FileUtils;
import com.superawesome.popjamapac.R;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.net.ssl.SSLContext;

/**
 * Application class, manages centralized resources
 */
public class JCApp extends Application {

  private TutorialManager tutorialManager = null;
  private GeoConfigManager geoConfigManager = null;
  private FeedPostAdCache feedPostAdCache = null;
  private KwsSessionManager kwsSessionManager = null;
  private DeepLinkManager deepLinkManager = null;
  private LevelRewardRegistry levelRewardRegistry = null;
  private FilterPackManager filterPackManager = null;
  /**
   * Not final: clearUserData replaces it with a fresh instance, and every static getter built on
   * getServiceManagerFrom then returns the new one.
   */
  private AppServices serviceManager;
  private JCLoginState loginState;
  /**
   * geoCode starts empty, while runId and installId stay null until onCreate assigns them.
   */
  private static String geoCode = "";
  /**
   * A new random UUID is assigned on each onCreate and on each resetApp.
   */
  private static String runId;
  /**
   * Read from preferences at startup and replaced with a newly generated value on reset.
   */
  private static String installId;

  /**
   * Discards every message it receives.
   */
  private class NoOpLogTree extends timber.log.Timber.Tree {
    @Override protected void log(int priority, String tag, String message, Throwable t) {
    }
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    // Runs first so the moved files are in place before the later initialisers start.
    initFileStorage(this);
    MCSingletons.initialiseThriftClient(this);
    CurrentUser.initialise(this);
    MCCache.initialiseDiscCache(this);
    this.serviceManager = new AppServices(this);
    ABTestRequest.initialise(this);
    Eventing.INSTANCE.initialise(this);
    PopupTracker.INSTANCE.initialise(this);
    geoConfigManager = new GeoConfigManager();
    geoConfigManager.initialize(this);
    geoConfigManager.refresh();
    feedPostAdCache = new FeedPostAdCache();
    feedPostAdCache.restore(this);
    JCApp.generateRunId();
    // Reads the stored id instead of creating one, so it stays the same across launches until
    // refreshInstallId runs.
    JCApp.initInstallId(this);
    kwsSessionManager = new KwsSessionManager();
    filterPackManager = new FilterPackManager();
    filterPackManager.loadFilterPacks(this);
    deepLinkManager = new DeepLinkManager();
    levelRewardRegistry = new LevelRewardRegistry();
    levelRewardRegistry.initialize(this);
    timber.log.Timber.plant(new NoOpLogTree());
    initTutorialManager();
    loginState = new JCLoginState(this);
    initStickerPacks(getApplicationContext());
    loadFonts();
    initSecurityProviders(getApplicationContext());
  }

  /**
   * Statically reset the application state.
   */
  public static void resetApp(Context context) {
    // The new run and install ids are set before sessions are unregistered and user data is
    // cleared.
    generateRunId();
    refreshInstallId(context);
    JCApp.getKwsSessionManager(context).unregisterAll();
    clearUserData(context);
  }

  /**
   * Checks for TLS 1.2 support and calls into Google Play services to update the security provider.
   */
  public static void initSecurityProviders(Context context){
    try {
      SSLContext.getInstance("TLSv1.2");
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    try {
      com.google.android.gms.security.ProviderInstaller.installIfNeeded(context.getApplicationContext());
    } catch (GooglePlayServicesRepairableException e) {
      e.printStackTrace();
    } catch (GooglePlayServicesNotAvailableException e) {
      e.printStackTrace();
    }
  }

  private static void clearUserData(Context context) {
    // Same lookup as getApp: it falls back to casting the passed context when there is no
    // application context.
    JCApp app = (JCApp)context.getApplicationContext();
    if (app == null)
    {
      app = (JCApp)context;
    }

    //reset the service manager
    app.getServiceManager().start();
    // From here on getServiceManagerFrom returns this instance, so step 3's getFeedRequests reads
    // the new service manager's feed requests.
    app.serviceManager = new AppServices(context);
    // Cleared before clearCaches deletes the stored files.
    JCApp.getFeedPostAdCache(context).clear(context);
    JCApp.clearCaches(context);

    // 1. log out
    CurrentUser.logout();

    // 2. clear preferences
    AppPreferences.clearExceptSelected(context, true, true, true);

    // 3. clean requests
    getFeedRequests(context).getPendingPosts().clear();

    // 4. clean app badge
    BadgeHelper.clearBadge(context);
  }

  /**
   * Deletes stored and cached files except sticker packs, keeping the download request's saved data.
   */
  public static void clearCaches(Context context) {
    // Deletes every entry under the files directory except StickerPacks; the cache directory is
    // then wiped entirely.
    FileUtils.deleteRecursivelyExcept(context.getFilesDir(), "StickerPacks");
    FileUtils.deleteRecursively(context.getCacheDir());
    DownloadContentRequest request = new DownloadContentRequest(context);
    // The cached downloadable content is read before the cache wipe and saved back after it, so it
    // survives. If none is present, nothing is saved.
    Optional<DownloadableContent> data = request.peekCached();
    MCCache.clearAllData();
    if (data.isPresent()) {
      request.save(data.get());
    }
  }

  /**
   * Passes the files directory, the StickerPacks name and the pack list stored in preferences to
   * FileUtils.moveListedFiles, then calls deleteWithPrefix on the files directory.
   */
  private void initStickerPacks(Context context){
    File fileDirectory = context.getFilesDir();
    final String stickerDirectoryName = "StickerPacks";
    FileUtils.moveListedFiles(fileDirectory, stickerDirectoryName, AppPreferences.getDownloadedPacks(context));
    FileUtils.deleteWithPrefix(context.getFilesDir());
  }

  private void initFileStorage(Context context){
    String filesPath = context.getFilesDir().getPath();
    // filesPath has no separator appended, so the source is a sibling path, e.g. ".../files" +
    // "LOGGED_IN_USER" gives ".../filesLOGGED_IN_USER", moved into the files directory under the
    // plain name.
    FileUtils.moveFile(filesPath + "LOGGED_IN_USER", context.getFilesDir().getPath(), "LOGGED_IN_USER");
    FileUtils.moveFile(filesPath + "avatarImage", context.getFilesDir().getPath(), "avatarImage");
    FileUtils.moveFile(filesPath + "profileImage", context.getFilesDir().getPath(), "profileImage");
  }

  private void loadFonts() {
    TypefaceCache.INSTANCE.load(this, getString(R.string.titillium_font_semibold), null);
    TypefaceCache.INSTANCE.load(this, getString(R.string.titillium_font_bold), null);
  }

  /**
   * Creates the tutorial manager if it does not exist yet.
   */
  public void initTutorialManager() {
    // Does nothing when called again, so an existing manager and its state are kept.
    if ( tutorialManager == null ) {
      tutorialManager = new TutorialManager();
    }
  }

  private AppServices getServiceManager()
  {
    return this.serviceManager;
  }

  public static RequestService getThriftClient(){
    return MCSingletons.getThriftClient();
  }

  public static JCItemManager getItemManager(Context context)
  {
    return getServiceManagerFrom(context).getItemManager();
  }

  public static FeedService getFeedRequests(Context context)
  {
    return getServiceManagerFrom(context).getFeedRequests();
  }

  public static FeaturedFeed getFeaturedFeed(Context context)
  {
    return getServiceManagerFrom(context).getFeaturedFeed();
  }


  public static AppEventsStore getAppEvents(Context context)
  {
    return getServiceManagerFrom(context).getAppEvents();
  }

  public static JCLoginState getLoginState(Context context) {
    return getApp(context).loginState;
  }

  public static TutorialManager getTutorialManager(Context context)
  {
    return getApp(context).tutorialManager;
  }

  public static GeoConfigManager getGeoConfigManager(Context context)
  {
    return getApp(context).geoConfigManager;
  }

  public static LevelRewardRegistry getLevelRewardRegistry(Context context)
  {
    return getApp(context).levelRewardRegistry;
  }

  public static FeedPostAdCache getFeedPostAdCache(Context context)
  {
    return getApp(context).feedPostAdCache;
  }

  public static KwsSessionManager getKwsSessionManager(Context context)
  {
    return getApp(context).kwsSessionManager;
  }

  public static DeepLinkManager getDeepLinkManager(Context context)
  {
    return getApp(context).deepLinkManager;
  }

  public static FilterPackManager getFilterPackManager(Context context) {
    return getApp(context).filterPackManager;
  }

  public static boolean isLoggedIn(Context context) {
    return getLoginState(context).getLoginState() == JCLoginState.LoginState.LOGGED_IN;
  }

  /**
   * The cast throws ClassCastException if the application context is not a JCApp.
   */
  private static JCApp getApp(Context context) {
    JCApp application = (JCApp) context.getApplicationContext();
    if (application == null) {
        application = (JCApp) context;
    }
    return application;
  }

  private static AppServices getServiceManagerFrom(Context context) {
    return getApp(context).getServiceManager();
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Installed right after the base context is attached, so classes in secondary dex files can
    // load before onCreate runs.
    android.support.multidex.MultiDex.install(this);
  }

  /**
   * Stores a flag when the app's UI is hidden.
   */
  @Override
  public void onTrimMemory(int level) {
    super.onTrimMemory(level);
    // Only the UI-hidden level sets the flag; other trim levels leave preferences unchanged.
    if(level == TRIM_MEMORY_UI_HIDDEN){
      AppPreferences.setLastPermissionApp(this, true);
    }
  }

  public static void setGeoCode(String geoCode) {
    JCApp.geoCode = geoCode;
  }

  public static String getGeoCode() {
    return geoCode;
  }
  
  public static String getDeviceLanguage() {
    // Uses the system resources, so it reports the device locale rather than any locale set on the
    // app's own configuration.
    return Resources.getSystem().getConfiguration().locale.getLanguage();
  }

  public static boolean isAmazon() {
    // Exact, case-sensitive match on the manufacturer string.
    return Build.MANUFACTURER.equals("Amazon");
  }

  public static String getStore() {
    return isAmazon() ? "amazon" : "android";
  }

  public static void generateRunId() {
    JCApp.runId = UUID.randomUUID().toString();
  }

  public static void initInstallId(Context context) {
    JCApp.installId = AppPreferences.getSessionId(context);
  }

  /**
   * Unlike initInstallId, this asks preferences to generate a new id rather than read the existing
   * one.
   */
  public static void refreshInstallId(Context context) {
    JCApp.installId = AppPreferences.generateSessionId(context);
  }

  public static String getRunId() {
    return runId;
  }

  public static String getInstallId() {
    return installId;
  }

}
