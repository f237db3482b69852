/*
 * Binds an EntryAdapter and a key into a Guava Function, so each entry passed to apply is handed
 * to the owner's handleEntry together with that key.
 */
package com.jalromex.apputils.cache.adapters;

import com.google.common.base.Function;
import com.jalromex.apputils.cache.CacheEntry;

final class CacheLookupFunction implements Function {
  private final EntryAdapter owner;
  private final String key;

  private CacheLookupFunction(EntryAdapter owner, String key) {
    this.owner = owner;
    this.key = key;
  }

  public static Function create(EntryAdapter owner, String key) {
    return new CacheLookupFunction(owner, key);
  }

  @Override public Object apply(Object input) {
    // An input that is not a CacheEntry throws ClassCastException here, while null passes the cast
    // unchanged.
    return owner.handleEntry(key, (CacheEntry) input);
  }
}
