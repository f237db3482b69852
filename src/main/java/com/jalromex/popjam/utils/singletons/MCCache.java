/*
 * Holds the app's two cache tiers: a memory cache sized by MEMORY_SIZE_MB, created with the enum,
 * and a disc database that initialiseDiscCache must install first. Readers and writers built here
 * combine both tiers, and clearAllData empties both. Every disc access goes through
 * getIDiscDatabase, which fails fast while the database is unset.
 */
package com.jalromex.popjam.utils.singletons;

import android.content.Context;

import com.google.common.base.Preconditions;
import com.jalromex.apputils.cache.DiscDatabase;
import com.jalromex.apputils.cache.MemoryCache;
import com.jalromex.apputils.cache.adapters.CombinedCacheReader;
import com.jalromex.apputils.cache.adapters.CombinedCacheWriter;
import com.jalromex.apputils.cache.store.CacheBackend;
import com.jalromex.apputils.cache.store.CacheManager;
import com.jalromex.apputils.cache.store.CacheReader;
import com.jalromex.apputils.cache.store.CacheWriter;

import java.io.File;

public enum MCCache {
    INSTANCE;

    public final static String DISC_CACHE_FILENAME = "DISC_CACHE_FILENAME";

    private static final int MEMORY_SIZE_MB = 9;
    private static final int DISC_CACHE_SIZE = 18;
    private static final int DISC_CACHE_VERSION = 1;

    private CacheManager mIDiscDatabase;

    public static CacheManager initialiseDiscCache(Context context) {
        File dbFile = new File(context.getFilesDir().getPath() + "/" + DISC_CACHE_FILENAME);
        // Disc work runs on the single disc thread from MCExecutors. Calling this again replaces
        // the previous database instance.
        INSTANCE.mIDiscDatabase = new DiscDatabase(dbFile, DISC_CACHE_SIZE, DISC_CACHE_VERSION, MCExecutors.disc());
        return getIDiscDatabase();
    }

    public static CacheManager getIDiscDatabase() {
        // Throws NullPointerException with this message when initialiseDiscCache has not run yet.
        Preconditions.checkNotNull(INSTANCE.mIDiscDatabase, "you must initialise the disc data base before using it");
        return INSTANCE.mIDiscDatabase;

    }

    public static void clearAllData() {
        MCCache.INSTANCE.memoryCache.clear();
        getIDiscDatabase().clear();
    }

    public static CacheReader getCacheReader() {
        return new CombinedCacheReader(MCCache.INSTANCE.memoryCache, getIDiscDatabase());
    }

    public static CacheWriter getCacheWriter() {
        return new CombinedCacheWriter(INSTANCE.memoryCache, getIDiscDatabase());

    }

    public final CacheBackend memoryCache = new MemoryCache(MEMORY_SIZE_MB);

    public static CacheBackend getIMemoryCache() {
        return MCCache.INSTANCE.memoryCache;
    }
}
