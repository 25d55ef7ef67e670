/*
 * Opens RefindPassword directly from the login screen for a known phone, skipping the code step,
 * and checks the toast each submission gets. setUp launches it with type 0 and keeps the screen.
 * submit fills both password fields, clicks confirm and waits up to five seconds for a toast,
 * returning it, or null if none appears. Because no code was verified for this phone, even a
 * matching strong pair is refused, this time by the backend.
 */
package com.galvino.hardhittercharge.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The older new-password screen (RefindPassword) on its own: its input checks and a reset the backend refuses without a verified phone. */
@RunWith(RobolectricTestRunner.class)
public class RefindPasswordTest {
    private Activity screen;

    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.freshInstall();
        RefindPassword.launch(AppTestSupport.launch(LoginAct.class), "13900000004", 0);
        screen = AppTestSupport.followNext(5000);
        // The assertion message names whatever activity did open, which helps when the launch goes
        // elsewhere.
        assertTrue(String.valueOf(screen), screen instanceof RefindPassword);
    }

    private String submit(String password, String again) {
        // Resetting first means the wait below ends only on a toast raised by this click.
        ShadowToast.reset();
        AppTestSupport.type(screen, R.id.input_psw_rf, password);
        AppTestSupport.type(screen, R.id.reput_psw_rf, again);
        screen.findViewById(R.id.confirm_btn).performClick();
        // The wait's result is ignored on purpose: a missing toast reaches the assertion as null.
        AppTestSupport.idleUntil(() -> AppTestSupport.latestToast() != null, 5000);
        return AppTestSupport.latestToast();
    }

    @Test
    public void emptyPasswordIsRefused() {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pwd_cannot_null), submit("", ""));
    }

    @Test
    public void weakPasswordIsRefused() {
        // Seven lowercase letters with no digit or capital are refused as weak.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.password_weak), submit("abcdefg", "abcdefg"));
    }

    @Test
    public void emptyRepetitionIsRefused() {
        // With a valid password, an empty repetition is the first check to fail.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.confirm_input_null), submit("Newpass1", ""));
    }

    @Test
    public void differentRepetitionIsRefused() {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pwd_not_confirm), submit("Newpass1", "Newpass2"));
    }

    @Test
    public void resetWithoutAVerifiedPhoneIsRefusedByTheBackend() {
        // This message comes from the backend, not from the screen's own checks, and no screen may
        // open after it.
        assertEquals("请先完成短信验证", submit("Newpass1", "Newpass1"));
        assertNull(AppTestSupport.followNext(500));
    }
}
