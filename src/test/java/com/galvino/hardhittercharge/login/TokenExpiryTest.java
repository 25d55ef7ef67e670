/*
 * Checks that an activity's request answered with the expired-token result leads back to the login
 * screen with the expiry toast. The test logs in, sets the agreement and first-run flags, then has
 * the backend expire that phone's tokens, so the next request made with the stored token is
 * refused. Launching the splash screen sets that request off, and the test waits up to eight
 * seconds for LoginAct to open.
 */
package com.galvino.hardhittercharge.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.backend.Backend;
import com.galvino.hardhittercharge.utils.SPUtil;
import com.galvino.hardhittercharge.welcome.SplishAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A request answered "token expired" (2002) toasts and opens LoginAct (a fragment's: MineOrdersTest). */
@RunWith(RobolectricTestRunner.class)
public class TokenExpiryTest {
    private static final String EXPIRED = "您登录的账号已过期，请重新登录";
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
        AppTestSupport.freshInstall();
    }

    @Test
    public void expiredTokenInAnActivityRequestOpensLogin() {
        AppTestSupport.login("13800000001", "Test1234");
        SPUtil.getInstance().setAgreeProtoco(true);
        SPUtil.getInstance().setFirst(false);
        // Tokens are expired on the backend after login, so the token saved on the device is now
        // stale.
        backend.expireTokens("13800000001");
        AppTestSupport.launch(SplishAct.class);
        Activity next = AppTestSupport.followNext(8000);
        assertTrue(String.valueOf(next), next instanceof LoginAct);
        assertEquals(EXPIRED, AppTestSupport.latestToast());
    }
}
