/*
 * Exercises the kit's account screens through KitExample: the intro buttons, login errors and
 * success, the password toggle, random and checked usernames, and account creation. Each test
 * opens its own KitBackend in try-with-resources, so the seeded ana, bob and banned carl start
 * unchanged and the server stops afterwards. Server answers arrive on the main looper, so any
 * check that depends on one sits behind await, which advances that looper until the condition
 * holds. Checks made right after a click read the views directly.
 */
package tv.superawesome.pj.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tv.superawesome.pj.example.KitBackend.await;

import android.view.View;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tv.superawesome.pj.ui.R;
import tv.superawesome.pj.ui.common.views.ViewExtensionsKtKt;

/** Jobs 1 and 2: the intro, login and register, through the kit's views, providers and services. */
@RunWith(RobolectricTestRunner.class)
public class KitAccountTest {

    /**
     * Reads the string resource from the app context, so each expectation matches the text the
     * views show, whatever the resources contain.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void introButtonsAndLinkReachTheDelegate() throws Exception {
        try (KitBackend backend = new KitBackend()) {
            KitExample example = backend.example();
            example.openIntro();
            example.getIntroView().getCreate().performClick();
            example.getIntroView().getLogin().performClick();
            // The link is reached by a touch rather than a click, and the reached list below shows
            // that it lands on the rules link.
            example.touch(example.getIntroView().getLink(), 0f);
            // The reached list records delegate calls in order, so it checks both which callbacks
            // fired and their order.
            assertEquals(List.of("intro: create tapped", "intro: log in tapped", "intro link: rules"), example.getReached());
            assertEquals(View.VISIBLE, example.getLoginView().getVisibility());
        }
    }

    @Test
    public void loginToggleShowsThenHidesThePassword() throws Exception {
        try (KitBackend backend = new KitBackend()) {
            KitExample example = backend.example();
            // An empty password is enough here, since only the toggle is exercised and no server
            // reply is awaited.
            example.login("ana", "");
            // The first toggle goes through the example's helper and the second through the view's
            // own button; each must flip both the visibility and the label.
            example.toggleLoginPassword();
            assertTrue(ViewExtensionsKtKt.isPasswordVisible(example.getLoginView().getPassword()));
            assertEquals(text(R.string.popjam_login_hide_password), example.getLoginView().getToggle().getText().toString());
            example.getLoginView().getToggle().performClick();
            assertFalse(ViewExtensionsKtKt.isPasswordVisible(example.getLoginView().getPassword()));
            assertEquals(text(R.string.popjam_login_show_password), example.getLoginView().getToggle().getText().toString());
        }
    }

    @Test
    public void randomButtonPutsAFreeNameInTheField() throws Exception {
        try (KitBackend backend = new KitBackend()) {
            KitExample example = backend.example();
            example.tapRandomUsername();
            // The name is filled in asynchronously, so the test waits for any text before checking
            // it.
            await(() -> example.getUsernameView().getUsername().getText().length() > 0);
            // A null id from the server means no account has that name yet.
            assertNull(backend.api.userId(example.getUsernameView().getUsername().getText().toString()));
        }
    }

    @Test
    public void loginShowsTheServersRefusalsThenSignsIn() throws Exception {
        try (KitBackend backend = new KitBackend()) {
            KitExample example = backend.example();
            // The three attempts run in order on one example: a wrong password, then the banned
            // carl, then ana's real credentials. Each waits for its own error text before the next
            // attempt starts.
            example.login("ana", "wrong");
            await(() -> example.getLoginView().getError().getText().toString().equals(text(R.string.auth_error_bad_credentials)));
            example.login("carl", "secret3");
            await(() -> example.getLoginView().getError().getText().toString().equals(text(R.string.auth_error_user_banned)));
            example.login("ana", "secret1");
            await(() -> example.getSessionUserId() != null);
            // The session holds ana's id as seeded in KitBackend.
            assertEquals(backend.ana, example.getSessionUserId());
            // A successful login clears the error left by the previous attempt.
            assertEquals("", example.getLoginView().getError().getText().toString());
        }
    }

    @Test
    public void loginWithTooShortUsernameIsNotSent() throws Exception {
        try (KitBackend backend = new KitBackend()) {
            KitExample example = backend.example();
            // A two-letter name gives the too-short error, and the login button stays disabled.
            example.login("an", "secret1");
            await(() -> example.getLoginView().getError().getText().length() > 0);
            assertEquals(text(R.string.auth_error_username_too_short), example.getLoginView().getError().getText().toString());
            assertFalse(example.getLoginView().getLogin().isEnabled());
        }
    }

    @Test
    public void registerChecksTheUsernameThenCreatesTheAccount() throws Exception {
        try (KitBackend backend = new KitBackend()) {
            KitExample example = backend.example();
            // Each name is checked in turn, and the test waits for that name's own error before
            // typing the next: a taken name, a disallowed name, then a free one.
            example.typeUsername("Bob");
            await(() -> example.getUsernameView().getError().getText().toString().equals(text(R.string.auth_error_username_already_taken)));
            example.typeUsername("superadmin");
            await(() -> example.getUsernameView().getError().getText().toString().equals(text(R.string.auth_error_username_not_allowed)));
            example.typeUsername("newfan");
            // Creation waits until Next is enabled for the free name.
            await(() -> example.getUsernameView().getNext().isEnabled());
            example.createAccount("newfan1");
            await(() -> example.getSessionUserId() != null);
            // The new session belongs to the account the server now lists under newfan.
            assertEquals(backend.api.userId("newfan"), example.getSessionUserId());
            // These reached entries record that the password screen opened with the password shown
            // and that its help link fired.
            assertTrue(example.getReached().contains("register password shown: true (toggle reads Hide)"));
            assertTrue(example.getReached().contains("password view link: password-help"));
        }
    }

    @Test
    public void shortPasswordKeepsCreateDisabled() throws Exception {
        try (KitBackend backend = new KitBackend()) {
            KitExample example = backend.example();
            example.typeUsername("newfan");
            await(() -> example.getUsernameView().getNext().isEnabled());
            // Three characters is too short, so create stays disabled and no newfan account
            // exists, while the seeded bob is still found as a control.
            example.createAccount("abc");
            await(() -> example.getPasswordView().getError().getText().length() > 0);
            assertEquals(text(R.string.auth_error_password_too_short), example.getPasswordView().getError().getText().toString());
            assertFalse(example.getPasswordView().getCreate().isEnabled());
            assertNotNull(backend.api.userId("bob"));
            assertEquals(null, backend.api.userId("newfan"));
        }
    }
}
