package com.jalromex.apputils.cache;

import android.util.LruCache;

import com.google.common.base.Optional;
import com.jalromex.apputils.cache.store.CacheBackend;

import java.io.Serializable;

/**
 * Keeps entries in memory up to the given number of megabytes of serialized size, dropping the
 * least recently used first. An entry larger than the whole cache is dropped at once.
 */
public final class MemoryCache implements CacheBackend {
  private final LruCache<String, CacheEntry> mEntries;

  public MemoryCache(int pSizeMb) {
    mEntries = new LruCache<String, CacheEntry>(pSizeMb * 1024 * 1024) {
      @Override protected int sizeOf(String key, CacheEntry entry) {
        return entry.size;
      }
    };
  }

  /**
   * An entry holding another class than tClass reads as absent.
   */
  @Override public <T extends Serializable> Optional<T> readOptional(String key, Class<T> tClass) {
    final CacheEntry entry = mEntries.get(key);
    if(entry != null && tClass.isInstance(entry.value)) {
      return Optional.of(tClass.cast(entry.value));
    }
    return Optional.absent();
  }

  @Override public <T extends Serializable> CacheEntry<T> write(String _tFilename, CacheEntry<T> entry) {
    mEntries.put(_tFilename, entry);
    return entry;
  }

  @Override public void clear() {
    mEntries.evictAll();
  }

  @Override public void remove(String tFile) {
    mEntries.remove(tFile);
  }
}
