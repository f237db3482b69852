/*
 * Drives the comments screen end to end under Robolectric. Posts and comments are first seeded on
 * the backend through FeedPeer accounts. Then open logs in, finds the post in the home feed list
 * and taps its image to reach FeedItemCommentsActivity. The tests act on that activity's views and
 * check both the widgets and, by waiting, the backend. The helpers row and cell find a laid-out
 * list row by the text of one of its TextViews, and comment finds one backend comment by its exact
 * text. After each test, popups and screens are closed before the next test logs in again.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalromex.jellychat.Message;
import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.FeedPeer;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.fragments.feed.FeedPostActionsTest;
import com.superawesome.popjamapac.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A post's comments screen, opened from the home feed on the stand-in backend: its comments page in as the list
 * scrolls, another's comment is liked and reported, an own comment deleted, and typing #tag or @name suggests tags and
 * users.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class FeedItemCommentsTest {
    /**
     * FOX and PUP are shared by both tests and by every run against the same backend, so each test
     * makes a tag of its own to find only its own post.
     */
    private static final FeedPeer FOX = new FeedPeer("DoodleFox");
    private static final FeedPeer PUP = new FeedPeer("PixelPup");

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before any test so the backend exists before the first login; the returned
        // value is not needed here.
        AppFlow.backend();
    }

    @After
    public void closeScreens() {
        AppFlow.closePopups();
        // Popups are closed before the screens, so no dialog from a failed step is left over for
        // the next test.
        AppFlow.closeAll();
    }

    @Test
    public void commentsPageInAndAreLikedReportedAndDeleted() throws Exception {
        // The nanoTime remainder makes the tag differ between runs; for example, 123456789 %
        // 100000 is 56789, giving "kittens56789", which no earlier post is expected to carry.
        String tag = "kittens" + System.nanoTime() % 100000;
        String postId = FOX.post("Kittens #" + tag);
        for (int i = 1; i <= 5; i++) {
            PUP.comment(postId, "Comment " + i);
        }
        // The current page size is saved so that the finally block can put it back even when a
        // wait below fails, and later tests then see the usual paging.
        int pageSize = AppFlow.backend().settings().getPageSize();
        AppFlow.backend().settings().setPageSize(3);
        Activity comments;
        ListView chat;
        try {
            comments = open(tag);
            chat = comments.findViewById(R.id.chat_list);
            ListView list = chat;
            // The adapter holds one item beyond the comments, so a page of three comments gives a
            // count of 1 + 3 = 4.
            AppFlow.waitUntil("the first page", () -> list.getAdapter().getCount() == 1 + 3);
            // Selecting the last item scrolls to the end, which makes the screen ask for the next
            // page; the remaining two of the five comments bring the count to 1 + 5.
            chat.setSelection(chat.getCount() - 1);
            AppFlow.waitUntil("the next page", () -> list.getAdapter().getCount() == 1 + 5);
        } finally {
            AppFlow.backend().settings().setPageSize(pageSize);
        }
        AppFlow.shot(comments, "comments-paged");

        // row searches only the rows that are laid out, so the list is scrolled back near its top
        // before "Comment 5" is looked for.
        chat.setSelection(1);
        View newest = row(chat, "Comment 5");
        newest.findViewById(R.id.mHeartContainer).performClick();
        // The heart count changes on screen at once, so it is asserted without waiting, while the
        // backend's like count is then awaited.
        assertEquals("1", ((TextView) newest.findViewById(R.id.mHeartCount)).getText().toString());
        AppFlow.waitUntil("the like on the backend", () -> comment(postId, "Comment 5").getLikeCount() == 1);

        // On another user's comment, this button reports the comment; on the user's own comment,
        // further down, the same button deletes it.
        newest.findViewById(R.id.mReportButton).performClick();
        AppFlow.waitUntil("the report dialog", () -> AppFlow.shownWith(R.id.button_yes) != null);
        FeedPostActionsTest.confirm(comments.getString(R.string.report_feed_post));
        AppFlow.waitUntil("the report", () -> comments.getString(R.string.post_reported).equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) comments.findViewById(R.id.chat_input)).setText("   ");
        // Input that is only spaces must leave send disabled, so blank comments cannot be sent.
        assertFalse(comments.findViewById(R.id.send_button).isEnabled());
        ((EditText) comments.findViewById(R.id.chat_input)).setText("Oops, wrong post");
        comments.findViewById(R.id.send_button).performClick();
        // The backend is checked through FOX, the post's owner, by listing the post's comment
        // texts.
        AppFlow.waitUntil("the comment on the backend", () -> FOX.commentTexts(postId).contains("Oops, wrong post"));
        chat.setSelection(1);
        AppFlow.waitUntil("the own comment shown", () -> row(chat, "Oops, wrong post") != null);
        View own = row(chat, "Oops, wrong post");
        // The delete listener on the own row is only there after the row is bound, so the click
        // waits for hasOnClickListeners.
        AppFlow.waitUntil("its delete", () -> own.findViewById(R.id.mReportButton).hasOnClickListeners());
        own.findViewById(R.id.mReportButton).performClick();
        FeedPostActionsTest.confirm(comments.getString(R.string.delete_creation));
        AppFlow.waitUntil("the comment deleted", () -> !FOX.commentTexts(postId).contains("Oops, wrong post"));
        // The backend deletion is awaited first; only then is the row expected to leave the list.
        AppFlow.waitUntil("the comment gone", () -> row(chat, "Oops, wrong post") == null);
    }

    @Test
    public void typingATagOrANameSuggestsTagsAndUsers() throws Exception {
        String tag = "puddles" + System.nanoTime() % 100000;
        FOX.post("Puddles #" + tag);
        Activity comments = open(tag);
        EditText input = comments.findViewById(R.id.chat_input);
        ListView suggestions = comments.findViewById(R.id.mResultsList);

        // The first six characters form a prefix of the tag, e.g. "puddle" from "puddles12345", so
        // the tag has to be found by suggestion rather than by exact match.
        input.setText("Jumping in #" + tag.substring(0, 6));
        AppFlow.waitUntil("the tag suggested", () -> suggestions.getVisibility() == View.VISIBLE && suggestions.getCount() > 0);
        AppFlow.shot(comments, "comments-tag-suggestions");
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        // Picking a suggestion replaces the partial word with the whole tag plus a trailing space
        // and hides the list.
        assertEquals("Jumping in #" + tag + " ", input.getText().toString());
        assertFalse(suggestions.getVisibility() == View.VISIBLE);

        // append keeps the text already there, after its trailing space; "@Doodl" is a prefix of
        // FOX's name, which the first suggestion should complete.
        input.append("with @Doodl");
        AppFlow.waitUntil("the user suggested", () -> suggestions.getVisibility() == View.VISIBLE && suggestions.getCount() > 0);
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        assertEquals("Jumping in #" + tag + " with @DoodleFox ", input.getText().toString());
    }

    /** Logs in, waits for the post with the tag in the home feed and opens it. */
    private static Activity open(String tag) {
        // Each call logs in again and returns the main screen whose home feed is searched.
        Activity main = AppFlow.logIn("SkyPainter", "standin1");
        ListView feed = main.findViewById(R.id.mFragmentListView);
        AppFlow.waitUntil("the post in the feed", () -> {
            for (int i = 0; i < feed.getAdapter().getCount(); i++) {
                Object item = feed.getAdapter().getItem(i);
                // The trending videos item is also a FeedPost and is skipped; selecting the match
                // scrolls it into view so that its cell gets laid out.
                if (item instanceof FeedPost && !((FeedPost) item).isTrendingVideos() && ((FeedPost) item).getText().contains(tag)) {
                    feed.setSelection(i);
                    return true;
                }
            }
            return false;
        });
        AppFlow.waitUntil("the post shown", () -> cell(feed, tag) != null);
        cell(feed, tag).findViewById(R.id.mPostImage).performClick();
        Activity comments = AppFlow.nextScreen();
        assertTrue(comments instanceof FeedItemCommentsActivity);
        return comments;
    }

    private static View cell(ListView list, String text) {
        return row(list, text, R.id.mCaption);
    }

    /** The shown comment row with the text, or null. */
    static View row(ListView list, String text) {
        return row(list, text, R.id.mMessageTV);
    }

    /**
     * Only laid-out children are searched, and the first one whose text contains the given text
     * wins, so a text that is part of another row's text may match that row.
     */
    private static View row(ListView list, String text, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && view.getText().toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static Message comment(String postId, String text) {
        List<Message> found = new ArrayList<>();
        for (Message message : FOX.comments(postId)) {
            if (text.equals(message.getMessageContents().getText())) {
                found.add(message);
            }
        }
        // Exactly one comment must carry the text; none, or a duplicate, fails the test.
        assertEquals(1, found.size());
        return found.get(0);
    }
}
