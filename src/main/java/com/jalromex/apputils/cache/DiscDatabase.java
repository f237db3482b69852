package com.jalromex.apputils.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.jalromex.apputils.cache.store.CacheManager;

import java.io.File;
import java.io.Serializable;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

/**
 * The disc cache: serialized values in an SQLite database file, one row per key and type. The
 * asynchronous calls run on the given executor; when the stored values pass the size limit, the
 * oldest written go first. A file written under another version is emptied on opening.
 */
public final class DiscDatabase implements CacheManager {
  private static final String TABLE = "entries";
  private static final String WHERE_ENTRY = "cache_key = ? AND type_name = ?";

  private final File mFile;
  private final long mMaxBytes;
  private final int mVersion;
  private final ListeningExecutorService mExecutor;
  private SQLiteDatabase mDatabase;

  public DiscDatabase(File pFile, int pSizeMb, int pVersion, ListeningExecutorService pExecutor) {
    mFile = pFile;
    mMaxBytes = pSizeMb * 1024L * 1024L;
    mVersion = pVersion;
    mExecutor = pExecutor;
  }

  private synchronized SQLiteDatabase database() {
    if(mDatabase == null) {
      final SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(mFile, null);
      if(db.getVersion() != mVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        db.execSQL("CREATE TABLE " + TABLE + " (cache_key TEXT NOT NULL, type_name TEXT NOT NULL, data BLOB NOT NULL,"
            + " size INTEGER NOT NULL, PRIMARY KEY (cache_key, type_name))");
        db.setVersion(mVersion);
      }
      mDatabase = db;
    }
    return mDatabase;
  }

  private static String[] entryArgs(String key, Class classType) {
    return new String[] {key, classType.getName()};
  }

  /**
   * False when the database file can't be opened.
   */
  @Override public ListenableFuture<Boolean> isEnabled() {
    return mExecutor.submit(new Callable<Boolean>() {
      @Override public Boolean call() {
        try {
          return database().isOpen();
        } catch(SQLiteException pE) {
          return false;
        }
      }
    });
  }

  /**
   * Stores the value under its own class, replacing the one stored before; completes with the
   * number of bytes written.
   */
  @Override public <T extends Serializable> ListenableFuture<Integer> store(final String key, final T value) {
    return mExecutor.submit(new Callable<Integer>() {
      @Override public Integer call() throws Exception {
        final byte[] bytes = CacheEntry.toBytes(value);
        final ContentValues row = new ContentValues();
        row.put("cache_key", key);
        row.put("type_name", value.getClass().getName());
        row.put("data", bytes);
        row.put("size", bytes.length);
        database().insertWithOnConflict(TABLE, null, row, SQLiteDatabase.CONFLICT_REPLACE);
        trim();
        return bytes.length;
      }
    });
  }

  /**
   * Deletes the oldest rows until the rest fit the size limit. A replaced row counts as new.
   */
  private void trim() {
    final SQLiteDatabase db = database();
    long newestDropped = -1;
    final Cursor cursor = db.rawQuery("SELECT rowid, size FROM " + TABLE + " ORDER BY rowid DESC", null);
    try {
      long total = 0;
      while(newestDropped < 0 && cursor.moveToNext()) {
        total += cursor.getLong(1);
        if(total > mMaxBytes) {
          newestDropped = cursor.getLong(0);
        }
      }
    } finally {
      cursor.close();
    }
    if(newestDropped >= 0) {
      db.delete(TABLE, "rowid <= ?", new String[] {String.valueOf(newestDropped)});
    }
  }

  /**
   * The future fails with NoSuchElementException when nothing is stored under the key and type.
   */
  @Override public <T extends Serializable> ListenableFuture<CacheEntry<T>> fetch(final String key, final Class<T> type) {
    return mExecutor.submit(new Callable<CacheEntry<T>>() {
      @Override public CacheEntry<T> call() throws Exception {
        final Optional<CacheEntry<T>> entry = fetchOptional(key, type);
        if(!entry.isPresent()) {
          throw new NoSuchElementException("No cache entry for " + key);
        }
        return entry.get();
      }
    });
  }

  @Override public <T extends Serializable> Optional<CacheEntry<T>> fetchOptional(String key, Class<T> type) throws Exception {
    final Cursor cursor = database().query(TABLE, new String[] {"data"}, WHERE_ENTRY, entryArgs(key, type), null, null, null);
    try {
      if(!cursor.moveToFirst()) {
        return Optional.absent();
      }
      final byte[] bytes = cursor.getBlob(0);
      return Optional.of(new CacheEntry<T>(CacheEntry.fromBytes(bytes, type), bytes.length));
    } finally {
      cursor.close();
    }
  }

  @Override public ListenableFuture<Boolean> exists(final String key, final Class classType) {
    return mExecutor.submit(new Callable<Boolean>() {
      @Override public Boolean call() {
        return DatabaseUtils.queryNumEntries(database(), TABLE, WHERE_ENTRY, entryArgs(key, classType)) > 0;
      }
    });
  }

  @Override public ListenableFuture<Boolean> remove(final String key, final Class classType) {
    return mExecutor.submit(new Callable<Boolean>() {
      @Override public Boolean call() {
        return database().delete(TABLE, WHERE_ENTRY, entryArgs(key, classType)) > 0;
      }
    });
  }

  /**
   * Runs on the executor after the writes queued before it.
   */
  @Override public void clear() {
    mExecutor.execute(new Runnable() {
      @Override public void run() {
        database().delete(TABLE, null, null);
      }
    });
  }
}
