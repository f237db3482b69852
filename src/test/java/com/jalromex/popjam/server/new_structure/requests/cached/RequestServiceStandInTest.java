/*
 * Drives RequestService end to end against a StandInBackend that is started once per class, with
 * its host, port and secure setting put in system properties before any test and cleared after the
 * last. Each test makes its own account through createAccount and then calls the service as that
 * user. The posting and background tests call the service right after createAccount with no login,
 * so they rely on account creation leaving the session usable. Every Future is awaited with a
 * 30-second limit, so a stalled request fails the test with a timeout instead of hanging it.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.common.base.Optional;
import com.jalromex.jellychat.CreateNewIdentityUserResponse;
import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.FeedItemToPost;
import com.jalromex.jellychat.FeedLookup;
import com.jalromex.jellychat.GetCurrentUserResponse;
import com.jalromex.jellychat.GetFeedResponse;
import com.jalromex.jellychat.PostToFeedResponse;
import com.jalromex.jellychat.SessionToken;
import com.jalromex.jellychat.UsernamePasswordLoginResponse;
import com.jalromex.popjam.server.new_structure.contracts.Lifecycle;
import com.jalromex.popjam.server.new_structure.contracts.SessionManager;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.StandInBackend;

/**
 * The app's RequestService against the stand-in backend started in this JVM: ServerConfig is
 * pointed at it by the popjam.server.* settings.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestServiceStandInTest {

  /**
   * Counts the accounts made by every test in this JVM. Being static and atomic, it gives each
   * username a distinct number across test instances.
   */
  private static final AtomicInteger ACCOUNTS = new AtomicInteger();
  /**
   * Started in startBackend and stopped in stopBackend, and shared by all tests of the class.
   */
  private static StandInBackend backend;

  /**
   * JUnit builds a new test object for each method, so each test starts with an empty session and
   * no token carries over.
   */
  private final InMemorySession session = new InMemorySession();
  private Context context;
  private RequestService service;

  /** Keeps the session token as AndroidRequestContext does, without the preferences. */
  private static final class InMemorySession implements SessionManager {
    /**
     * Null until saveToken runs and again after clear; getToken turns null into an absent
     * Optional.
     */
    private SessionToken token;

    /**
     * Always reports success, so the service never sees a failed save.
     */
    @Override public boolean saveToken(SessionToken sessionToken) {
      token = sessionToken;
      return true;
    }

    @Override public void clear() {
      token = null;
    }

    @Override public Optional<SessionToken> getToken() {
      return Optional.fromNullable(token);
    }
  }

  @BeforeClass public static void startBackend() throws Exception {
    // The port set below is read back through thriftPort after start, not taken from a constant.
    backend = StandInBackend.start(0, 0);
    System.setProperty("popjam.server.host", "127.0.0.1");
    System.setProperty("popjam.server.port", String.valueOf(backend.thriftPort()));
    // These are set before any test method runs, so every RequestService built in setUp sees them.
    System.setProperty("popjam.server.secure", "false");
  }

  @AfterClass public static void stopBackend() {
    // Cleared so test classes run later in the same JVM do not read the host and port of a stopped
    // backend.
    System.clearProperty("popjam.server.host");
    System.clearProperty("popjam.server.port");
    System.clearProperty("popjam.server.secure");
    backend.stop();
  }

  @Before public void setUp() {
    context = RuntimeEnvironment.getApplication();
    // The start and stop hooks do nothing, because the tests drive requests directly.
    service = new RequestService("1.0", session, new Lifecycle() {
      @Override public void start() {
      }

      @Override public void stop() {
      }
    });
  }

  private String createAccount(String password) throws Exception {
    // Example: the third account, made when System.nanoTime() ends in 4567, is named Tester3567.
    // The counter keeps names distinct within this JVM.
    String username = "Tester" + ACCOUNTS.incrementAndGet() + System.nanoTime() % 1000;
    CreateNewIdentityUserResponse created = service.createNewIdentityUser(username, password, context).get(30, TimeUnit.SECONDS);
    // A failed creation stops the test here, before any later call runs without an account.
    assertTrue(created.isSuccess());
    return username;
  }

  @Test public void createdAccountLogsInAndReadsTheCurrentUserBack() throws Exception {
    String username = createAccount("secret1");
    // Dropping the token leaves the login below as the only source of the session, which the
    // assertion on the stored token then checks.
    session.clear();

    UsernamePasswordLoginResponse login = service.loginUsernamePassword(username, "secret1", context).get(30, TimeUnit.SECONDS);

    assertTrue(login.isSetSessionToken());
    assertEquals(login.getSessionToken(), session.getToken().get());
    // Read without a Future; the assertion requires it to be present after the login.
    Optional<GetCurrentUserResponse> current = service.getCurrentUser();
    assertTrue(current.isPresent());
    assertEquals(username, current.get().getUser().getName());
  }

  @Test public void postedCreationIsReadBackFromTheNewsFeed() throws Exception {
    createAccount("secret1");
    FeedItemToPost item = new FeedItemToPost();
    item.setFrontEndId(UUID.randomUUID().toString());
    item.setText("My first drawing #firsts");
    item.setImageData(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});

    PostToFeedResponse posted = service.postCreation(item, false, false).get(30, TimeUnit.SECONDS);
    // An empty FeedLookup sets no lookup fields; the new account's own post is expected first in
    // the result.
    GetFeedResponse feed = service.getMyNewsFeed(new FeedLookup()).get(30, TimeUnit.SECONDS);

    FeedItem first = feed.getResult().getFeedItems().get(0);
    assertEquals(posted.getFeedItem().getFeedItemId(), first.getFeedItemId());
    assertEquals(item.getFrontEndId(), first.getFrontEndId());
    assertEquals("My first drawing #firsts", first.getContents().getText());
    // The image data sent is checked only as far as a location for it coming back.
    assertNotNull(first.getContents().getImageLocation().getLocation());
  }

  @Test public void profileBackgroundPhotoFlagReachesTheServer() throws Exception {
    createAccount("secret1");

    // The true flag is what the assertion below reads back as containsPhoto on the current user's
    // profile background.
    service.updateProfileBackground(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, true).get(30, TimeUnit.SECONDS);

    assertTrue(service.getCurrentUser().get().getUser().getProfileDetails().getProfileBackground().isContainsPhoto());
  }
}
