/*
 * Robolectric tests that drive a KitExample against a KitBackend: each logs in as ana, opens bob's
 * user view and taps the follow toggle. The first checks that a follow reaches the backend and
 * updates the button and follower count, then loads friends and alerts. The second makes the
 * server refuse the follow and checks that the store holds an error while the view, server and
 * session are left as before. Each step that depends on asynchronous work waits on a condition
 * with await before asserting. The try-with-resources block closes each test's backend.
 */
package tv.superawesome.pj.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static tv.superawesome.pj.example.KitBackend.await;

import android.widget.TextView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tv.superawesome.pj.ui.alerts.views.AlertsAdapter;
import tv.superawesome.pj.ui.common.state.UserState;

/** Job 5: the user view's follow toggle, the friends list, and the alerts list with its cells. */
@RunWith(RobolectricTestRunner.class)
public class KitSocialTest {

    /**
     * Shared setup: the three awaits keep the steps in order, so bob is opened only after the
     * session id exists, and the method returns only once his name has been rendered.
     */
    private static KitExample openBob(KitBackend backend) {
        KitExample example = backend.example();
        example.login("ana", "secret1");
        await(() -> example.getSessionUserId() != null);
        example.openUser(backend.bob);
        // Waiting on non-empty name text, not just on the open call, makes the callers' label
        // assertions run against a filled user view.
        await(() -> example.getUserView().getName().getText().length() > 0);
        return example;
    }

    @Test
    public void followTogglesAndFriendsAndAlertsShow() throws Exception {
        try (KitBackend backend = new KitBackend()) {
            KitExample example = openBob(backend);
            assertEquals("bob", example.getUserView().getName().getText().toString());
            assertEquals("Follow", example.getUserView().getFollow().getText().toString());
            example.tapFollow();
            // The wait is on the backend's own record of the follow, so the label and count checks
            // below run after the server has stored it.
            await(() -> backend.api.follows(backend.ana, backend.bob));
            assertEquals("Following", example.getUserView().getFollow().getText().toString());
            // One follower is expected right after the toggle, the follow just made by ana.
            assertEquals("1", example.getUserView().getFollowerCount().getText().toString());
            example.loadFriends(List.of(backend.bob));
            await(() -> example.getReached().contains("following: [bob]"));
            example.loadAlerts();
            // Two alert cells are expected, and only the first is checked, as the follow alert
            // from bob.
            await(() -> example.getAlertCells().size() == 2);
            AlertsAdapter cell = example.getAlertCells().get(0);
            assertEquals("userFollowedYou by bob", ((TextView) cell.itemView).getText().toString());
        }
    }

    @Test
    public void followRevertsWhenTheServerRefuses() throws Exception {
        try (KitBackend backend = new KitBackend()) {
            KitExample example = openBob(backend);
            // The ban comes before the tap, so the follow request is the one the server refuses.
            backend.api.ban(backend.ana);
            example.tapFollow();
            // Polls bob's UserState in the store until it carries an error, which marks the
            // refused follow as handled.
            await(() -> {
                UserState state = example.getStore().getState().getUsers().get(backend.bob);
                return state.getError() != null;
            });
            // After the refusal, bob's user is not active, the button reads Follow again, the
            // server holds no follow, and the session id survives the error.
            assertFalse(example.getStore().getState().getUsers().get(backend.bob).getUser().isActive());
            assertEquals("Follow", example.getUserView().getFollow().getText().toString());
            assertFalse(backend.api.follows(backend.ana, backend.bob));
            assertNotNull(example.getSessionUserId());
        }
    }
}
