// Stand-in for the app's backend, not the real server: the settings of the stand-in backend.
package standin.backend;

import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the stand-in's gates and pages answer from. Each value starts from a system property (named
 * in the field's comment) and can be changed while the backend runs, so a test in the same JVM can
 * close the doors, raise the minimum version or suspend an account.
 */
public final class Settings {

    /** standin.minVersion: the lowest app version isCompatible accepts; empty means any version. */
    private volatile String minVersion = System.getProperty("standin.minVersion", "");
    /** standin.openingHours: "HH:MM-HH:MM" in UTC; empty means open all day. */
    private volatile String openingHours = System.getProperty("standin.openingHours", "");
    /** standin.geo: the region code the geo config reports. */
    private volatile String geo = System.getProperty("standin.geo", "GB");
    /** standin.geoAllowed: whether the geo config lets the app run in that region. */
    private volatile boolean geoAllowed = Boolean.parseBoolean(System.getProperty("standin.geoAllowed", "true"));
    /** standin.limitSignup: accounts one device may create (the geo config's limitSignup flag). */
    private volatile int limitSignup = Integer.getInteger("standin.limitSignup", 5);
    /** standin.limitAds: the geo config's limitAds flag (seconds). */
    private volatile int limitAds = Integer.getInteger("standin.limitAds", 8);
    /** standin.reportThreshold: distinct reports that take a post or comment down. */
    private volatile int reportThreshold = Integer.getInteger("standin.reportThreshold", 3);
    /** standin.featureLikes: likes that put a post on the featured feed. */
    private volatile int featureLikes = Integer.getInteger("standin.featureLikes", 3);
    /** standin.pageSize: feed items, comments, users and events per page. */
    private volatile int pageSize = Integer.getInteger("standin.pageSize", 20);
    /** standin.bumpWindowSeconds: how long a bump stays visible to others. */
    private volatile int bumpWindowSeconds = Integer.getInteger("standin.bumpWindowSeconds", 120);
    /** standin.bumpRadiusMeters: how near another bump must be to count. */
    private volatile int bumpRadiusMeters = Integer.getInteger("standin.bumpRadiusMeters", 1000);
    /** standin.suspendedUsers: comma-separated names of suspended accounts. */
    private final Set<String> suspended = ConcurrentHashMap.newKeySet();
    /** standin.publicHost: the host put in the URLs of files and pages; this machine by default. */
    private volatile String publicHost = System.getProperty("standin.publicHost", "127.0.0.1");
    /** standin.gameChallenges: how many of the games the create menu's challenge button is offered. */
    private volatile int gameChallenges = Integer.getInteger("standin.gameChallenges", Integer.MAX_VALUE);
    /**
     * standin.adCampaigns: the ad campaigns served at /ads/{placementId}, a JSON array of
     * {"placementId":205,"feedItemId":"post-3","type":"findOutMore","data":{...},"filler":false}; none by default.
     */
    private volatile String adCampaigns = System.getProperty("standin.adCampaigns", "[]");
    /** standin.seed: whether demo users, posts and comments are made at start. */
    private final boolean seed = Boolean.parseBoolean(System.getProperty("standin.seed", "true"));

    public Settings() {
        for (String name : System.getProperty("standin.suspendedUsers", "").split(",")) {
            if (!name.trim().isEmpty()) {
                suspended.add(name.trim().toLowerCase(Locale.ROOT));
            }
        }
    }

    public String getMinVersion() {
        return minVersion;
    }

    public Settings setMinVersion(String minVersion) {
        this.minVersion = minVersion == null ? "" : minVersion;
        return this;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    /** "HH:MM-HH:MM" in UTC, or empty for open all day. */
    public Settings setOpeningHours(String openingHours) {
        this.openingHours = openingHours == null ? "" : openingHours;
        return this;
    }

    public String getGeo() {
        return geo;
    }

    public Settings setGeo(String geo) {
        this.geo = geo;
        return this;
    }

    public boolean isGeoAllowed() {
        return geoAllowed;
    }

    public Settings setGeoAllowed(boolean geoAllowed) {
        this.geoAllowed = geoAllowed;
        return this;
    }

    public int getLimitSignup() {
        return limitSignup;
    }

    public Settings setLimitSignup(int limitSignup) {
        this.limitSignup = limitSignup;
        return this;
    }

    public int getLimitAds() {
        return limitAds;
    }

    public int getReportThreshold() {
        return reportThreshold;
    }

    public Settings setReportThreshold(int reportThreshold) {
        this.reportThreshold = Math.max(1, reportThreshold);
        return this;
    }

    public int getFeatureLikes() {
        return featureLikes;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Settings setPageSize(int pageSize) {
        this.pageSize = Math.max(1, pageSize);
        return this;
    }

    public int getGameChallenges() {
        return gameChallenges;
    }

    public Settings setGameChallenges(int gameChallenges) {
        this.gameChallenges = Math.max(0, gameChallenges);
        return this;
    }

    public String getAdCampaigns() {
        return adCampaigns;
    }

    /** A JSON array of campaigns (see the field); null or empty for none. */
    public Settings setAdCampaigns(String adCampaigns) {
        this.adCampaigns = adCampaigns == null || adCampaigns.trim().isEmpty() ? "[]" : adCampaigns;
        return this;
    }

    public int getBumpWindowSeconds() {
        return bumpWindowSeconds;
    }

    public Settings setBumpWindowSeconds(int bumpWindowSeconds) {
        this.bumpWindowSeconds = Math.max(0, bumpWindowSeconds);
        return this;
    }

    public int getBumpRadiusMeters() {
        return bumpRadiusMeters;
    }

    public boolean isSuspended(String name) {
        return name != null && suspended.contains(name.toLowerCase(Locale.ROOT));
    }

    public Settings setSuspended(String name, boolean isSuspended) {
        if (isSuspended) {
            suspended.add(name.toLowerCase(Locale.ROOT));
        } else {
            suspended.remove(name.toLowerCase(Locale.ROOT));
        }
        return this;
    }

    public String getPublicHost() {
        return publicHost;
    }

    public Settings setPublicHost(String publicHost) {
        this.publicHost = publicHost;
        return this;
    }

    public boolean isSeed() {
        return seed;
    }

    /**
     * Whether the doors are open at the given minute of the UTC day. Bounds that wrap past
     * midnight ("22:00-06:00") are open across it; a malformed setting counts as closed, so a slip
     * in the setting never opens the doors by accident.
     */
    public boolean isOpenAt(int minuteOfDayUtc) {
        int[] bounds = openingBounds();
        if (bounds == null) {
            return openingHours.trim().isEmpty();
        }
        int open = bounds[0] * 60 + bounds[1];
        int close = bounds[2] * 60 + bounds[3];
        if (open <= close) {
            return minuteOfDayUtc >= open && minuteOfDayUtc < close;
        }
        return minuteOfDayUtc >= open || minuteOfDayUtc < close;
    }

    /** {openHour, openMinute, closeHour, closeMinute}, or null when unset or malformed. */
    int[] openingBounds() {
        String hours = openingHours.trim();
        String[] parts = hours.split("-");
        if (parts.length != 2) {
            return null;
        }
        try {
            String[] open = parts[0].trim().split(":");
            String[] close = parts[1].trim().split(":");
            int[] bounds = {Integer.parseInt(open[0]), Integer.parseInt(open[1]), Integer.parseInt(close[0]),
                    Integer.parseInt(close[1])};
            if (bounds[0] > 23 || bounds[2] > 23 || bounds[1] > 59 || bounds[3] > 59 || bounds[0] < 0 || bounds[2] < 0
                    || bounds[1] < 0 || bounds[3] < 0) {
                return null;
            }
            return bounds;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
