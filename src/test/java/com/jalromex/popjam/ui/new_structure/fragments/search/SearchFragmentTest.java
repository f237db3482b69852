/*
 * Exercises three search screens against the backend: the content search opened from the discover
 * tab, the best-friend picker, and the username search. Each test types into the screen's text
 * field and polls the results ListView until its adapter fills. It then clicks the row that rowOf
 * finds and checks which activity or result follows. The prefix typed decides what kind of result
 * the waits expect: # for tags, @ for users, none for a mix.
 */
package com.jalromex.popjam.ui.new_structure.fragments.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.TagResultsActivity;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.jalromex.popjam.ui.new_structure.activity.search.SearchBFFActivity;
import com.jalromex.popjam.ui.new_structure.activity.search.SearchContentActivity;
import com.jalromex.popjam.ui.new_structure.activity.search.SearchUsernameActivity;
import com.jalromex.popjam.ui.new_structure.adapters.model.search.SearchResultModel;
import com.superawesome.popjamapac.R;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Searches from the discover tab's search bar on the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    @Test
    public void searchesATagAndAUserAndOpensEach() throws Exception {
        Activity main = AppFlow.logIn("SkyPainter", "standin1");
        main.findViewById(R.id.mDiscoverButton).performClick();
        // The search bar exists only after the discover click, so the test waits for it before
        // clicking.
        AppFlow.waitUntil("the search bar", () -> main.findViewById(R.id.mCaptionInput) != null);
        main.findViewById(R.id.mCaptionInput).performClick();
        Activity search = AppFlow.next();
        assertTrue(search instanceof SearchContentActivity);
        ListView results = search.findViewById(R.id.mResultsList);

        ((EditText) search.findViewById(R.id.mTextView)).setText("#ar");
        // Results arrive later, so the count is polled; "#ar" must list the art tag among its
        // matches.
        AppFlow.waitUntil("tag results", () -> results.getAdapter().getCount() > 0);
        AppFlow.shot(search, "search-tag");
        // With a null view and id 0, performItemClick still passes the row position to the list's
        // click listener.
        results.performItemClick(null, rowOf(results, "art"), 0);
        Intent tag = AppFlow.nextStarted(5_000);
        assertEquals(TagResultsActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("art", tag.getStringExtra("HASHTAG"));
        // Launching the captured intent runs the tag results screen; the test then keeps typing
        // into the same search activity.
        AppFlow.launch(tag);

        ((EditText) search.findViewById(R.id.mTextView)).setText("@Doodle");
        // Besides a nonzero count, the first row must hold a user, so leftover tag rows from the
        // earlier query cannot pass the wait.
        AppFlow.waitUntil("user results", () -> results.getAdapter().getCount() > 0
                && ((SearchResultModel) results.getAdapter().getItem(0)).getUserOptional().isPresent());
        AppFlow.shot(search, "search-user");
        results.performItemClick(null, rowOf(results, "DoodleFox"), 0);
        Activity profile = AppFlow.next();
        assertTrue(profile instanceof FriendProfileActivity);
        AppFlow.shot(profile, "search-profile");

        ((EditText) search.findViewById(R.id.mTextView)).setText("pix");
        // More than one result is needed, since the general search for pix should match several
        // entries.
        AppFlow.waitUntil("general results", () -> results.getAdapter().getCount() > 1);
        AppFlow.shot(search, "search-general");

        // Clearing the text empties the list and shows the hint again.
        ((EditText) search.findViewById(R.id.mTextView)).setText("");
        // Checked without a wait: clearing the field empties the adapter at once.
        assertEquals(0, results.getAdapter().getCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.mSearchForPostsContainer).getVisibility());
    }

    @Test
    public void bestFriendSearchReturnsTheChosenUser() throws Exception {
        Activity main = AppFlow.logIn("StarMaker", "standin1");
        SearchBFFActivity.start(main);
        Activity bff = AppFlow.next();
        ListView results = bff.findViewById(R.id.mResultsList);
        EditText input = bff.findViewById(R.id.mTextView);

        // Two letters do not search yet.
        input.setText("Pi");
        // Advances the main looper two seconds so any delayed search would have run; the list must
        // still be empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, results.getAdapter().getCount());

        input.setText("Pix");
        AppFlow.waitUntil("user results", () -> results.getAdapter().getCount() > 0);
        results.performItemClick(null, rowOf(results, "PixelPup"), 0);
        // Choosing a row finishes the picker with RESULT_OK and puts the chosen user, as a
        // serializable, under EXTRA_BFF_UID.
        assertTrue(bff.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bff).getResultCode());
        JCUser chosen = (JCUser) shadowOf(bff).getResultIntent().getSerializableExtra(BffSearchFragment.EXTRA_BFF_UID);
        assertEquals("PixelPup", chosen.getName());
    }

    @Test
    public void bestFriendSearchThatFindsNobodyShowsNoUsersFound() throws Exception {
        Activity main = AppFlow.logIn("StarMaker", "standin1");
        SearchBFFActivity.start(main);
        Activity bff = AppFlow.next();
        ListView results = bff.findViewById(R.id.mResultsList);
        EditText input = bff.findViewById(R.id.mTextView);

        input.setText("Pix");
        AppFlow.waitUntil("user results", () -> results.getAdapter().getCount() > 0);
        // A name nobody has replaces the earlier results with the no-users view.
        input.setText("Nobodyhere");
        // Both the empty adapter and the visible no-posts container are needed, so an adapter that
        // is only between results cannot pass the wait.
        AppFlow.waitUntil("no users found", () -> results.getAdapter().getCount() == 0
                && bff.findViewById(R.id.mNoPostsFoundContainer).getVisibility() == View.VISIBLE);
    }

    @Test
    public void usernameSearchOpensTheProfile() throws Exception {
        AppFlow.logIn("PixelPup", "standin1");
        // Launched directly after login, with no other screen in between.
        Activity search = AppFlow.launch(SearchUsernameActivity.class);
        ListView results = search.findViewById(R.id.mResultsList);
        ((EditText) search.findViewById(R.id.mTextView)).setText("@Star");
        AppFlow.waitUntil("user results", () -> results.getAdapter().getCount() > 0);
        results.performItemClick(null, rowOf(results, "StarMaker"), 0);
        assertEquals(FriendProfileActivity.class.getName(), AppFlow.nextStarted(10_000).getComponent().getClassName());
    }

    /** The row of the tag or user of that name (other tests' users and tags share the backend). */
    private static int rowOf(ListView results, String name) {
        // Rows are checked in order, and the first whose tag, or whose user's name, equals name
        // wins. orNull gives null for a row with no tag, so that equals is false.
        for (int row = 0; row < results.getAdapter().getCount(); row++) {
            SearchResultModel result = (SearchResultModel) results.getAdapter().getItem(row);
            if (name.equals(result.getTagOptional().orNull())
                    || result.getUserOptional().isPresent() && name.equals(result.getUserOptional().get().getName())) {
                return row;
            }
        }
        // A name that is missing fails the test here instead of letting it click a wrong row.
        throw new AssertionError(name + " not found");
    }
}
