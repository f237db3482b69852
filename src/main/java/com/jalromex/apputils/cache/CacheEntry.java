package com.jalromex.apputils.cache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * One cached value with the size of its serialized form in bytes, which is what the memory and
 * disc caches count against their limits.
 */
public final class CacheEntry<T extends Serializable> {
  public final T value;
  public final int size;

  public CacheEntry(T pValue, int pSize) {
    value = pValue;
    size = pSize;
  }

  /**
   * Measures the value by serializing it. A value that does not serialize throws
   * IllegalArgumentException.
   */
  public static <T extends Serializable> CacheEntry<T> of(T value) {
    try {
      return new CacheEntry<T>(value, toBytes(value).length);
    } catch(IOException pE) {
      throw new IllegalArgumentException("Can't serialize " + value.getClass().getName(), pE);
    }
  }

  static byte[] toBytes(Serializable value) throws IOException {
    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    final ObjectOutputStream out = new ObjectOutputStream(bytes);
    out.writeObject(value);
    out.close();
    return bytes.toByteArray();
  }

  /**
   * A stored object of another class than tClass throws ClassCastException.
   */
  static <T extends Serializable> T fromBytes(byte[] bytes, Class<T> tClass) throws IOException, ClassNotFoundException {
    final ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
    try {
      return tClass.cast(in.readObject());
    } finally {
      in.close();
    }
  }
}
