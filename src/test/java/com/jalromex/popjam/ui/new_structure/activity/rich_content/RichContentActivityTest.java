/*
 * Runs game pages from the backend's /rich/ paths in the rich-content screens and talks to the
 * app's bridge the way the page's script does. Each message has the form id:method:argument, with
 * the argument in JSON. post hands a message to the object registered under "__xwalk_bridge". call
 * also waits for the JavaScript the app then evaluates in the page and returns the argument of its
 * _deliver call, which starts with the same id and a colon. The tests check the query parameters
 * the screen adds to the page URL, the bridge's answers, the screen's result intent and the
 * activities that bridge calls start.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jalromex.jellychat.FindUserResponse;
import com.jalromex.jellychat.GameChallenge;
import com.jalromex.jellychat.User;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.ui.new_structure.activity.challenge.ChallengeShareToFeedActivity;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import standin.backend.StandInBackend;

/**
 * A game page of the stand-in in RichContentActivity; its bridge is called through the web view's JavaScript
 * interface as the page's script calls it, and answers through the page's message listener.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RichContentActivityTest {
    /**
     * Used for the base URL of the game pages.
     */
    private static StandInBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppFlow.backend();
    }

    @Test
    public void gamePageGetsTheUserAndItsBridgeAnswersThroughTheBackend() throws Exception {
        Activity main = AppFlow.logIn("SkyPainter", "standin1");
        // The screen adds the user's name and id to the page URL as query parameters, which are
        // checked below.
        RichContentActivity.startWithFeedPost(main,
                backend.httpBaseUrl() + "/rich/catch-the-stars.html", null, true);
        Activity game = AppFlow.next();
        WebView web = webView(game.findViewById(android.R.id.content));
        ShadowWebView page = shadowOf(web);
        Uri loaded = Uri.parse(page.getLastLoadedUrl());
        assertEquals("/rich/catch-the-stars.html", loaded.getPath());
        assertEquals("SkyPainter", loaded.getQueryParameter("Username"));
        String myId = loaded.getQueryParameter("UserID");
        // Only non-emptiness is required here; the value becomes the expected answer to getUserID.
        assertTrue(!myId.isEmpty());

        // An answer is the request id, a colon and then the value, as in "1:SkyPainter".
        assertEquals("1:SkyPainter", call(web, "1:getUsername:null"));
        assertEquals("2:" + myId, call(web, "2:getUserID:null"));
        FindUserResponse found = JCApp.getThriftClient().findUser("DoodleFox").get(10, TimeUnit.SECONDS);
        String doodleId = null;
        // Keeps the id of the user whose name matches exactly, ignoring other search hits; it
        // stays null if there is none.
        for (User user : found.getUsers()) {
            doodleId = "DoodleFox".equals(user.getName()) ? user.getUserId().getValue() : doodleId;
        }
        assertEquals("3:DoodleFox", call(web, "3:getUsernameFor:\"" + doodleId + "\""));
        // An id the backend does not know gets an empty value after the id: "10:".
        assertEquals("10:", call(web, "10:getUsernameFor:\"nobody\""));

        // A badge awarded by the game is kept by the backend and read back as the user's level.
        call(web, "4:awardBadgeToCurrentUser:{\"badgeGroupId\":\"catch-the-stars\",\"badgeId\":\"player\",\"level\":\"1\"}");
        String badge = call(web, "5:requestBadgeData:{\"badgeGroupId\":\"catch-the-stars\",\"badgeId\":\"player\"}");
        // substring(2) drops "5:", the one-digit id and its colon, leaving the JSON object.
        assertEquals(1, new JSONObject(badge.substring(2)).getInt("currentLevel"));

        // Avatars for the ids the page asks about, null for one the backend does not know.
        String avatars = call(web, "8:requestProfileImageForUsers:[\"" + doodleId + "\",\"nobody\"]");
        // The first entry must be a quoted http URL and the second a literal null.
        assertTrue(avatars, avatars.matches("8:\\[\"http[^\"]+\",null\\]"));

        // With no argument, the answer is the current user's image URL.
        assertTrue(call(web, "9:requestProfileImage:null").startsWith("9:http"));

        // A GIF picked in the page is the screen's result.
        call(web, "7:getGiphyID:\"abc123\"");
        // The picked id comes back as the GIPHY_ID extra of the screen's result intent.
        assertEquals("abc123", shadowOf(game).getResultIntent().getStringExtra("GIPHY_ID"));

        // Uses post rather than call, because only the started activity is checked here.
        post(web, "6:showProfileForUserWithId:\"" + doodleId + "\"");
        assertEquals(FriendProfileActivity.class.getName(), AppFlow.nextStarted(10_000).getComponent().getClassName());
        AppFlow.shot(game, "rich-content");
    }

    @Test
    public void deepLinkedPageGetsNoUser() throws Exception {
        AppFlow.logIn("SkyPainter", "standin1");
        // The same deep link is checked against each of the three rich-content screens.
        for (Class<?> screen : new Class<?>[] {RichContentActivity.class, RichContentWebviewActivity.class, RichContentXwalkActivity.class}) {
            // The link's scheme is followed by the whole http URL of the page.
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.jalromex.jellychat.webviewlink://"
                    + backend.httpBaseUrl() + "/rich/catch-the-stars.html")).setClass(RuntimeEnvironment.getApplication(), screen);
            Activity game = AppFlow.launch(link);
            Uri loaded = Uri.parse(shadowOf(webView(game.findViewById(android.R.id.content))).getLastLoadedUrl());
            assertEquals("/rich/catch-the-stars.html", loaded.getPath());
            // Uri.getQueryParameter returns "" for a parameter that has no value and null for one
            // that is missing, so these asserts require both parameters to be present and empty.
            assertEquals("", loaded.getQueryParameter("UserID"));
            assertEquals("", loaded.getQueryParameter("Username"));
        }
    }

    @Test
    public void closeFromThePageOrItsCloseUrlEndsTheGame() throws Exception {
        Activity main = AppFlow.logIn("DoodleFox", "standin1");
        RichContentActivity.startWithFeedPost(main,
                backend.httpBaseUrl() + "/rich/memory-match.html", null, true);
        Activity game = AppFlow.next();
        WebView web = webView(game.findViewById(android.R.id.content));
        call(web, "1:close:null");
        // Checked right after the call: the bridge's close finishes the screen with no wait.
        assertTrue(game.isFinishing());

        RichContentActivity.startWithFeedPost(main,
                backend.httpBaseUrl() + "/rich/memory-match.html", null, true);
        Activity again = AppFlow.next();
        WebView web2 = webView(again.findViewById(android.R.id.content));
        assertTrue(shadowOf(web2).getWebViewClient().shouldInterceptRequest(web2, "popjam://close") != null);
        AppFlow.waitUntil("the close url", again::isFinishing);
    }

    /**
     * Depth-first search for the first WebView under the given view; returns null when there is
     * none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void challengeGameSharesItsResultToTheChallengeScreen() throws Exception {
        Activity main = AppFlow.logIn("StarMaker", "standin1");
        GameChallenge challenge = JCApp.getThriftClient().getGameChallenges().get(10, TimeUnit.SECONDS).getGameChallenges().get(0);
        RichContentActivity.startWithChallenge(main, challenge.getRichContentDetail().getRichContent().getContentUrl(), challenge);
        Activity game = AppFlow.next();
        WebView web = webView(game.findViewById(android.R.id.content));
        Uri loaded = Uri.parse(shadowOf(web).getLastLoadedUrl());
        // A challenge page gets CreateChallenge=true and the challenge's rich content id as
        // RichId.
        assertEquals("true", loaded.getQueryParameter("CreateChallenge"));
        assertEquals(challenge.getRichContentDetail().getRichContentId().getValue(), loaded.getQueryParameter("RichId"));

        byte[] image = {1, 2, 3, 4, 5};
        String base64 = android.util.Base64.encodeToString(image, android.util.Base64.NO_WRAP);
        // The argument is the image in base64 followed by the question, here "AQIDBAU=?How many
        // stars?"; the share screen receives the question with its leading "?".
        assertEquals("1:", call(web, "1:challengeShareToFeed:\"" + base64 + "?How many stars?\""));
        // Closing a screen that Robolectric counts as its task's root also starts the sign-up screen.
        Intent share = AppFlow.nextStarted(5_000);
        // Skips every started intent that is not the share screen, such as the sign-up screen the
        // comment above mentions, until the share screen or null.
        while (share != null && !ChallengeShareToFeedActivity.class.getName().equals(share.getComponent().getClassName())) {
            share = AppFlow.nextStarted(0);
        }
        assertTrue(share != null);
        assertEquals("?How many stars?", share.getStringExtra("RESULTS_QUESTION"));
        assertArrayEquals(image, share.getByteArrayExtra("BYTE_IMAGE"));
        AppFlow.waitUntil("the game to close", game::isFinishing);

        // A result without a question is still the challenge's, not a comment on a feed post.
        assertEquals("2:", call(web, "2:challengeShareToFeed:\"" + base64 + "\""));
        // A do-while, so the first look also gets the longer wait.
        do {
            share = AppFlow.nextStarted(5_000);
        } while (share != null && !ChallengeShareToFeedActivity.class.getName().equals(share.getComponent().getClassName()));
        assertTrue(share != null && share.hasExtra("GAME_CHALLENGE") && !share.hasExtra("FEED_POST"));
        // Without a question, the extra is an empty string, not null.
        assertEquals("", share.getStringExtra("RESULTS_QUESTION"));
    }

    /** Posts the message as the page's bridge.callHandler does and returns the answer the page is sent. */
    private static String call(WebView web, String message) throws Exception {
        // Keeps the last evaluated JavaScript so that an earlier answer still in place is not
        // taken for this one.
        ShadowWebView page = shadowOf(web);
        String before = page.getLastEvaluatedJavascript();
        post(web, message);
        // The id keeps its colon, so waiting on ("1: does not match an answer to id 10.
        String id = message.substring(0, message.indexOf(':') + 1);
        AppFlow.waitUntil("the answer to " + message, () -> {
            String js = page.getLastEvaluatedJavascript();
            return js != null && !js.equals(before) && js.contains("(\"" + id);
        });
        String js = page.getLastEvaluatedJavascript();
        // The text between the last "_deliver(" and the last ");" is a JSON string literal;
        // wrapping it as {"m": ...} lets JSONObject unquote it, so _deliver("1:SkyPainter");
        // yields 1:SkyPainter.
        String quoted = js.substring(js.lastIndexOf("_deliver(") + "_deliver(".length(), js.lastIndexOf(");"));
        return new JSONObject("{\"m\":" + quoted + "}").getString("m");
    }

    /** Hands the message to the bridge through the page's JavaScript interface, as extension.postMessage does. */
    private static void post(WebView web, String message) throws Exception {
        // The bridge object's type is not known here, so its public postMessage(String) is found
        // and called by reflection; setAccessible lets the call through even if the object's class
        // is not public.
        Object channel = shadowOf(web).getJavascriptInterface("__xwalk_bridge");
        Method post = channel.getClass().getMethod("postMessage", String.class);
        post.setAccessible(true);
        post.invoke(channel, message);
    }
}
