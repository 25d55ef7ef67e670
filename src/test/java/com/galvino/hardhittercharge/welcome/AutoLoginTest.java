/*
 * Covers later starts of the app, where the notice is agreed and the welcome pages are off, so
 * SplishAct decides at once between HomeAct and LoginAct. Each test arranges the saved login state
 * in SPUtil and in the test backend, launches SplishAct and checks which activity follows. A live
 * token leads to HomeAct. An expired token is renewed by password or by SMS code, according to the
 * user's last way of logging in. A refused renewal clears the token and leads to LoginAct, and so
 * does no saved login. A destroyed splash opens nothing.
 */
package com.galvino.hardhittercharge.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.backend.Backend;
import com.galvino.hardhittercharge.login.HHDLoginwithCodeActivity;
import com.galvino.hardhittercharge.login.LoginAct;
import com.galvino.hardhittercharge.main.HomeAct;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Later starts (notice agreed, welcome pages seen): SplishAct logs in by itself or opens LoginAct. */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {
    /**
     * The backend gives both sides of a login: expireTokens makes the server drop a token, and
     * lastCode reads back the SMS code it sent.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
        AppTestSupport.freshInstall();
        // Both flags are set after freshInstall so that SplishAct skips the notice and the welcome
        // pages.
        SPUtil.getInstance().setAgreeProtoco(true);
        SPUtil.getInstance().setFirst(false);
    }

    private static Activity start() {
        AppTestSupport.launch(SplishAct.class);
        return AppTestSupport.followNext(8000);
    }

    /** The saved token's time is up (the app checks it by the saved login time), and the server's too. */
    private void expire(String phone) {
        // A login time of 1 lies before any real one, so the saved expiry has passed. Expiring the
        // backend's tokens as well means the old token cannot still be used.
        SPUtil.getInstance().setLoginTime(1);
        backend.expireTokens(phone);
    }

    /** Logs in with an SMS code as a user would. */
    private void codeLogin(String phone) {
        Activity code = AppTestSupport.launch(HHDLoginwithCodeActivity.class);
        AppTestSupport.type(code, R.id.login_user_name, phone);
        View send = code.findViewById(R.id.send_valid_code_button);
        send.performClick();
        // The send button turns disabled once the countdown starts, and only then is there a code
        // for lastCode to read.
        AppTestSupport.idleUntil(() -> !send.isEnabled(), 5000); // the countdown runs: the code is sent
        AppTestSupport.type(code, R.id.input_valid_code_rg, backend.lastCode(phone, 3));
        ((CheckBox) code.findViewById(R.id.checkbox)).setChecked(true);
        code.findViewById(R.id.bnLogin).performClick();
        assertTrue(AppTestSupport.followNext(5000) instanceof HomeAct);
    }

    @Test
    public void savedUnexpiredTokenOpensHome() {
        AppTestSupport.login("13800000001", "Test1234");
        Activity next = start();
        assertTrue(String.valueOf(next), next instanceof HomeAct);
    }

    @Test
    public void expiredTokenOfAPasswordUserLogsInAgainWithTheSavedPair() {
        // An SMS login comes first and the password login last, so the test shows that the latest
        // login, not an earlier one, picks the way of renewing.
        codeLogin("13900000003"); // an earlier SMS login on this phone must not decide the way back
        AppTestSupport.login("13800000002", "Pass5678");
        String old = SPUtil.getInstance().getToken();
        expire("13800000002");
        Activity next = start();
        assertTrue(String.valueOf(next), next instanceof HomeAct);
        // A different token proves that a new login took place and the stale token was not reused.
        assertNotEquals(old, SPUtil.getInstance().getToken());
        // The user id must be the password account's, not U10003 from the earlier SMS login.
        assertEquals("U10002", Constant.getUserId());
    }

    @Test
    public void expiredTokenOfAnSmsUserLogsInAgainWithTheAutoCode() {
        codeLogin("13900000003");
        String old = SPUtil.getInstance().getToken();
        expire("13900000003");
        // Operator info is cleared so that the wait below can only end if the automatic login
        // fetches it again; idleUntil is used because it may arrive after HomeAct has opened.
        Constant.setOperatorInfo(null);

        Activity next = start();
        assertTrue(String.valueOf(next), next instanceof HomeAct);
        assertNotEquals(old, SPUtil.getInstance().getToken());
        assertEquals("U10003", Constant.getUserId());
        assertTrue(AppTestSupport.idleUntil(() -> Constant.getOperatorInfo() != null, 5000));
    }

    @Test
    public void refusedAutoLoginOpensLoginWithTheTokenCleared() {
        // an SMS user whose number the server no longer knows
        SPUtil.getInstance().setC(true);
        SPUtil.getInstance().setPhone("13600000009");
        SPUtil.getInstance().setToken("stale");
        SPUtil.getInstance().setExpired(1000);
        SPUtil.getInstance().setLoginTime(1);
        Activity next = start();
        assertTrue(String.valueOf(next), next instanceof LoginAct);
        // A refused renewal must leave the saved token empty so that the next start does not try
        // it again.
        assertEquals("", SPUtil.getInstance().getToken());
    }

    @Test
    public void noSavedLoginOpensLoginWithoutTheNotice() {
        // freshInstall saved no login, and the notice was agreed in setUp, so LoginAct should
        // follow straight after the splash.
        Activity next = start();
        assertTrue(String.valueOf(next), next instanceof LoginAct);
    }

    @Test
    public void leavingTheSplashScreenOpensNothingLater() {
        // The splash runs its whole lifecycle through to destroy, so any step it had scheduled
        // must be cancelled: no activity may follow within the wait.
        Robolectric.buildActivity(SplishAct.class).setup().pause().stop().destroy();
        assertNull(AppTestSupport.followNext(3000));
    }
}
