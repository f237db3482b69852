package com.jalromex.popjam.ui.signup;

import static org.junit.Assert.assertEquals;

import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.utils.AppPreferences;
import com.superawesome.popjamapac.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The log-in screen when the backend does not answer (its port points where nothing listens). */
@RunWith(RobolectricTestRunner.class)
public class LogInServerDownTest {
    private static String port;

    @BeforeClass
    public static void serverDown() {
        port = System.getProperty("popjam.server.port", "9");
        System.setProperty("popjam.server.port", "9");
    }

    @AfterClass
    public static void serverBack() {
        System.setProperty("popjam.server.port", port);
    }

    @Test
    public void aBackendThatDoesNotAnswerShowsTheServerDownDialog() {
        JCLoginActivity login = LogInTest.submit("PixelPup", "standin1");
        assertEquals(login.getString(R.string.server_down_prompt_title).toUpperCase(), LogInTest.dialogTitle());
        assertEquals(JCLoginState.LoginState.LOGGED_OUT, AppPreferences.getLoginState(login));
    }
}
