package com.jalromex.apputils.cache.adapters;

import com.jalromex.apputils.cache.store.SaveResult;

import java.io.Serializable;

/**
 * Takes a value once it is available and saves it under the key.
 */
interface ValueAdapter {
  <T extends Serializable> SaveResult<T> handleValue(String key, T value);
}
