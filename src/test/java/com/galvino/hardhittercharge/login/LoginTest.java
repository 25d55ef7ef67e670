/*
 * Drives the login screen under Robolectric against the test backend, checking what a successful
 * login stores and which toasts stop or refuse a failed one. setUp resets both the backend and the
 * installed app state before each test, so a token or preference from an earlier test cannot leak
 * in. tryLogin fills the phone and password fields, sets the agreement box and clicks login, then
 * returns the login screen so its toast can be read. Successful logins go through
 * AppTestSupport.login instead, whose result is checked as the screen that opened.
 */
package com.galvino.hardhittercharge.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.main.HomeAct;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging in with phone and password (LoginAct). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
        // Clearing stored state is what lets the last test expect an empty token after two refused
        // logins.
        AppTestSupport.freshInstall();
    }

    /**
     * The screen is returned rather than the next activity because every caller expects the login
     * to be stopped or refused.
     */
    private static Activity tryLogin(String phone, String password, boolean agreed) {
        Activity login = AppTestSupport.launch(LoginAct.class);
        AppTestSupport.type(login, R.id.login_user_name, phone);
        AppTestSupport.type(login, R.id.login_psw, password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(agreed);
        login.findViewById(R.id.bnLogin).performClick();
        return login;
    }

    @Test
    public void loginSavesTokenExpiryAndCredentialsAndOpensHome() {
        Activity home = AppTestSupport.login("13800000001", "Test1234");
        assertTrue(String.valueOf(home), home instanceof HomeAct);
        SPUtil sp = SPUtil.getInstance();
        assertEquals(Constant.token, sp.getToken());
        // The expiry is stored in milliseconds: 604800 seconds × 1000 = 604,800,000 ms, which is
        // seven days.
        assertEquals(604800 * 1000L, sp.getExpired());
        // A login time within the last minute shows it was written by this login and not left
        // over.
        assertTrue(System.currentTimeMillis() - sp.getLoginTime() < 60000);
        assertEquals("13800000001", sp.getString("username"));
        assertFalse(sp.getJsonString("y").isEmpty());
        assertEquals("U10001", Constant.getUserId());
    }

    @Test
    public void inputChecksStopTheLogin() {
        // Cases pair with messages by index: an empty phone, a ten-digit phone, an empty password,
        // then valid input with the agreement unchecked, since i < 3 is false only for the last
        // case.
        String[][] cases = {{"", "Test1234"}, {"1380000000", "Test1234"}, {"13800000001", ""}, {"13800000001", "Test1234"}};
        int[] messages = {R.string.input_phone, R.string.phone_err, R.string.input_password, R.string.agreementTip};
        for (int i = 0; i < cases.length; i++) {
            Activity login = tryLogin(cases[i][0], cases[i][1], i < 3);
            assertEquals(login.getString(messages[i]), AppTestSupport.latestToast());
        }
        // None of the four stopped attempts may open another screen within 500 ms.
        assertNull(AppTestSupport.followNext(500));
    }

    @Test
    public void wrongPasswordOrUnknownPhoneShowsTheServersMessage() {
        tryLogin("13800000001", "Wrong1234", true);
        // The wait is needed because the refusal arrives with the backend's reply, and the toast
        // shows the backend's own message text.
        assertTrue(AppTestSupport.idleUntil(() -> "密码错误".equals(AppTestSupport.latestToast()), 5000));
        tryLogin("13511112222", "Test1234", true);
        assertTrue(AppTestSupport.idleUntil(() -> "用户不存在".equals(AppTestSupport.latestToast()), 5000));
        // Neither refusal may open a screen.
        assertNull(AppTestSupport.followNext(500));
        // The token stays empty because setUp cleared it and neither refused login wrote one.
        assertEquals("", SPUtil.getInstance().getToken());
    }
}
