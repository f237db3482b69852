package tv.superawesome.pj.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static tv.superawesome.pj.example.KitBackend.await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tv.superawesome.pj.ui.R;

/** Jobs 1 and 2: login and register, through the kit's views, providers and services. */
@RunWith(RobolectricTestRunner.class)
public class KitAccountTest {

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void loginShowsTheServersRefusalsThenSignsIn() throws Exception {
        try (KitBackend backend = new KitBackend()) {
            KitExample example = backend.example();
            example.login("ana", "wrong");
            await(() -> example.getLoginView().getError().getText().toString().equals(text(R.string.auth_error_bad_credentials)));
            example.login("carl", "secret3");
            await(() -> example.getLoginView().getError().getText().toString().equals(text(R.string.auth_error_user_banned)));
            example.login("ana", "secret1");
            await(() -> example.getSessionUserId() != null);
            assertEquals(backend.ana, example.getSessionUserId());
            assertEquals("", example.getLoginView().getError().getText().toString());
        }
    }

    @Test
    public void loginWithTooShortUsernameIsNotSent() throws Exception {
        try (KitBackend backend = new KitBackend()) {
            KitExample example = backend.example();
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
            example.typeUsername("Bob");
            await(() -> example.getUsernameView().getError().getText().toString().equals(text(R.string.auth_error_username_already_taken)));
            example.typeUsername("superadmin");
            await(() -> example.getUsernameView().getError().getText().toString().equals(text(R.string.auth_error_username_not_allowed)));
            example.typeUsername("newfan");
            await(() -> example.getUsernameView().getNext().isEnabled());
            example.createAccount("newfan1");
            await(() -> example.getSessionUserId() != null);
            assertEquals(backend.api.userId("newfan"), example.getSessionUserId());
        }
    }

    @Test
    public void shortPasswordKeepsCreateDisabled() throws Exception {
        try (KitBackend backend = new KitBackend()) {
            KitExample example = backend.example();
            example.typeUsername("newfan");
            await(() -> example.getUsernameView().getNext().isEnabled());
            example.createAccount("abc");
            await(() -> example.getPasswordView().getError().getText().length() > 0);
            assertEquals(text(R.string.auth_error_password_too_short), example.getPasswordView().getError().getText().toString());
            assertFalse(example.getPasswordView().getCreate().isEnabled());
            assertNotNull(backend.api.userId("bob"));
            assertEquals(null, backend.api.userId("newfan"));
        }
    }
}
