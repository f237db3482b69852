package com.jalromex.apputils.cache.adapters;

import com.jalromex.apputils.cache.CacheEntry;

import java.io.Serializable;

/**
 * Takes an entry loaded from the disc cache and gives back its value.
 */
interface EntryAdapter {
  <T extends Serializable> T handleEntry(String key, CacheEntry<T> entry);
}
