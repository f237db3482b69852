/*
 * Checks the kit's feed, likes, mentions and comments with ana signed in on a fresh backend per
 * test, with bob's post open in the feed item view. openBobsPost chains the login, the feed load
 * and the item open, and waits on the store after each step. item reads the opened post back from
 * the store's item state, giving null until it arrives. Tests then act through the view and check
 * the store, the view's text and the server's records.
 */
package tv.superawesome.pj.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tv.superawesome.pj.example.KitBackend.await;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tv.superawesome.api.comment.list.CommentItem;
import tv.superawesome.api.comment.model.Comment;
import tv.superawesome.api.profile.Profile;
import tv.superawesome.pj.ui.common.state.FeedId;
import tv.superawesome.pj.ui.common.state.FeedItemState;

/** Jobs 3 and 4: feed and feed item (likes, mentions), and comments. */
@RunWith(RobolectricTestRunner.class)
public class KitFeedTest {

    /** Signs ana in, loads her feed and opens bob's post in the feed item view. */
    private static KitExample openBobsPost(KitBackend backend) {
        // Each await gates the next step: the feed loads only after a session exists, and the post
        // opens only once ana's HOME feed is in the store.
        KitExample example = backend.example();
        example.login("ana", "secret1");
        await(() -> example.getSessionUserId() != null);
        example.loadFeed();
        await(() -> example.getStore().getState().getFeeds().containsKey(new FeedId(backend.ana, "HOME")));
        example.openItem(backend.bobPost);
        // Returns once the store holds bob's post as an item.
        await(() -> item(example, backend) != null);
        return example;
    }

    private static Profile item(KitExample example, KitBackend backend) {
        // A missing item state gives null, which await treats as not loaded yet.
        FeedItemState state = example.getStore().getState().getItemState().get(backend.bobPost);
        return state == null ? null : state.getItem();
    }

    @Test
    public void feedShowsItemsAndLikeTogglesOnTheServer() throws Exception {
        try (KitBackend backend = new KitBackend()) {
            KitExample example = openBobsPost(backend);
            // Ana's home feed holds both seeded posts, hers and bob's.
            assertEquals(2, example.getStore().getState().getFeeds().get(new FeedId(backend.ana, "HOME")).getItems().size());
            assertEquals("bob", example.getFeedItemView().getAuthor().getText().toString());
            example.tapLike();
            // Waits until the server records ana's like before reading the view.
            await(() -> backend.api.likes(backend.ana, backend.bobPost));
            assertTrue(example.getFeedItemView().getLikes().isSelected());
            assertEquals("1", example.getFeedItemView().getLikes().getText().toString());
            // A second tap removes the like on the server and brings the count back to 0.
            example.tapLike();
            await(() -> !backend.api.likes(backend.ana, backend.bobPost));
            assertEquals("0", example.getFeedItemView().getLikes().getText().toString());
        }
    }

    @Test
    public void likeRevertsWhenTheServerRefuses() throws Exception {
        try (KitBackend backend = new KitBackend()) {
            KitExample example = openBobsPost(backend);
            // Removing the post on the server makes the like request fail.
            backend.api.removeFeedItem(backend.bobPost);
            example.tapLike();
            // Right after the tap the item is still visible; once the error arrives it is hidden
            // and the like count is back at 0.
            assertTrue(item(example, backend).isVisible());
            await(() -> example.getStore().getState().getItemState().get(backend.bobPost).getError() != null);
            assertFalse(item(example, backend).isVisible());
            assertEquals("0", example.getFeedItemView().getLikes().getText().toString());
        }
    }

    @Test
    public void mentionLooksTheUserUp() throws Exception {
        try (KitBackend backend = new KitBackend()) {
            KitExample example = openBobsPost(backend);
            example.tapMention();
            // The mention in bob's post names ana, and the reached list records the id the lookup
            // found.
            await(() -> example.getReached().contains("mention looked up: " + backend.ana));
        }
    }

    @Test
    public void commentIsShownFirstWithTheCountRaised() throws Exception {
        try (KitBackend backend = new KitBackend()) {
            KitExample example = openBobsPost(backend);
            example.comment("Nice one");
            // The count reaches 1 before the second comment is sent, so the two comments go out in
            // a known order.
            await(() -> item(example, backend).getCount() == 1);
            example.comment("Second");
            await(() -> item(example, backend).getCount() == 2);
            await(() -> example.getStore().getState().getComments().get(backend.bobPost).getComments().size() == 2);
            List<CommentItem> shown = example.getStore().getState().getComments().get(backend.bobPost).getComments();
            // The store lists the newest comment first, while the server returns comments in
            // posting order.
            assertEquals("Second", ((Comment) shown.get(0)).getText());
            assertEquals("ana", shown.get(0).getPostingUser().getName());
            assertEquals("2", example.getFeedItemView().getComments().getText().toString());
            assertEquals(List.of("Nice one", "Second"), backend.api.commentTexts(backend.bobPost));
            // Sending clears the input.
            assertEquals("", example.getCommentView().getInput().getText().toString());
            assertTrue(example.getReached().contains("comment sent from the input view"));
        }
    }

    @Test
    public void refusedCommentLeavesTheCountAlone() throws Exception {
        try (KitBackend backend = new KitBackend()) {
            KitExample example = openBobsPost(backend);
            // A comment of spaces only is refused: the error lands in the item state, the count
            // stays 0 and no comment is stored.
            example.comment("   ");
            await(() -> example.getStore().getState().getItemState().get(backend.bobPost).getError() != null);
            assertEquals(0, item(example, backend).getCount());
            assertTrue(example.getStore().getState().getComments().get(backend.bobPost).getComments().isEmpty());
        }
    }
}
