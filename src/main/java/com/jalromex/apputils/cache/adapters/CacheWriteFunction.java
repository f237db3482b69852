/*
 * Binds a ValueAdapter and a key into a Guava Function, so each value passed to apply is handed to
 * the owner's handleValue together with that key.
 */
package com.jalromex.apputils.cache.adapters;

import com.google.common.base.Function;

import java.io.Serializable;

final class CacheWriteFunction implements Function {
  private final ValueAdapter owner;
  private final String key;

  private CacheWriteFunction(ValueAdapter owner, String key) {
    this.owner = owner;
    this.key = key;
  }

  public static Function create(ValueAdapter owner, String key) {
    return new CacheWriteFunction(owner, key);
  }

  @Override public Object apply(Object input) {
    // An input that is not Serializable throws ClassCastException here, while null passes the cast
    // unchanged.
    return owner.handleValue(key, (Serializable) input);
  }
}
