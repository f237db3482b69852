/*
 * Tests a two-level cache: CombinedCacheWriter saves through a MemoryCache and a DiscDatabase, and
 * CombinedCacheReader loads through them. The tests expect a load to fall back to disc, and to
 * refill memory, when memory lacks the key. Each test gets fresh instances over a database file in
 * a temporary folder, with disc work queued on one background thread. The cases cover round trips,
 * missing keys, removal by type and disc eviction by size.
 */
package com.jalromex.apputils.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.apputils.cache.adapters.CombinedCacheReader;
import com.jalromex.apputils.cache.adapters.CombinedCacheWriter;

import java.io.File;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CombinedCacheTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /**
   * One thread runs the database's work in submission order, off the test thread.
   */
  private final ListeningExecutorService disc = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
  private MemoryCache memory;
  private DiscDatabase database;
  private CombinedCacheReader reader;
  private CombinedCacheWriter writer;

  @Before public void setUp() {
    memory = new MemoryCache(1);
    database = new DiscDatabase(new File(folder.getRoot(), "cache.db"), 1, 1, disc);
    reader = new CombinedCacheReader(memory, database);
    writer = new CombinedCacheWriter(memory, database);
  }

  @After public void tearDown() {
    // Stops the executor's thread so it does not outlive the test.
    disc.shutdownNow();
  }

  @Test public void savedValueIsReadFromMemoryAndFromDiscAfterMemoryIsCleared() throws Exception {
    final ArrayList<String> value = Lists.newArrayList("a", "b");
    // Waiting on savedToDisc makes the disc write finish before memory is cleared; otherwise the
    // second load could find neither copy.
    writer.saveAsync("feed", Futures.immediateFuture(value)).get().savedToDisc.get();
    assertEquals(value, reader.load("feed", ArrayList.class).get());

    memory.clear();
    assertEquals(value, reader.load("feed", ArrayList.class).get());
    // The disc hit must have put the value back into memory.
    assertEquals(value, memory.readOptional("feed", ArrayList.class).get());
  }

  @Test public void missingKeyFailsTheLoad() throws Exception {
    assertFalse(reader.loadOptional("none", ArrayList.class).isPresent());
    try {
      reader.load("none", ArrayList.class).get();
      fail();
    } catch(ExecutionException pE) {
      // load reports a miss through its future, so get wraps the NoSuchElementException in an
      // ExecutionException.
      assertTrue(pE.getCause() instanceof NoSuchElementException);
    }
  }

  @Test public void removeTakesOnlyTheGivenType() throws Exception {
    writer.save("feed", Lists.newArrayList("a")).savedToDisc.get();
    // A remove under another type returns false and leaves the entry.
    assertFalse(writer.remove("feed", String.class).get());
    assertTrue(writer.hasEntry("feed", ArrayList.class).get());
    assertTrue(writer.remove("feed", ArrayList.class).get());
    assertFalse(writer.hasEntry("feed", ArrayList.class).get());
  }

  @Test public void discDropsTheOldestPastItsSize() throws Exception {
    // Two 600 KiB entries exceed the disc size set in setUp, so storing the second must evict the
    // first.
    database.store("old", new byte[600 * 1024]).get();
    database.store("new", new byte[600 * 1024]).get();
    assertFalse(database.fetchOptional("old", byte[].class).isPresent());
    assertTrue(database.fetchOptional("new", byte[].class).isPresent());
  }
}
