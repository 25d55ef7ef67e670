package com.galvino.hardhittercharge.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.backend.Backend;
import com.galvino.hardhittercharge.main.HomeAct;
import com.galvino.hardhittercharge.utils.SPUtil;
import com.galvino.hardhittercharge.welcome.SplishAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A request answered "token expired" (2002) toasts and opens LoginAct, from an activity or a fragment. */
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
        backend.expireTokens("13800000001");
        AppTestSupport.launch(SplishAct.class);
        Activity next = AppTestSupport.followNext(8000);
        assertTrue(String.valueOf(next), next instanceof LoginAct);
        assertEquals(EXPIRED, AppTestSupport.latestToast());
    }

    @Test
    public void expiredTokenInAFragmentRequestOpensLogin() {
        Activity home = AppTestSupport.login("13800000001", "Test1234");
        assertTrue(home instanceof HomeAct);
        AppTestSupport.idleUntil(() -> false, 500);
        backend.expireTokens("13800000001");
        home.findViewById(R.id.ll_main_mysetting).performClick();
        Activity next = AppTestSupport.followNext(5000);
        assertTrue(String.valueOf(next), next instanceof LoginAct);
        assertEquals(EXPIRED, AppTestSupport.latestToast());
    }
}
