package com.galvino.hardhittercharge.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.main.HomeAct;
import com.galvino.hardhittercharge.utils.SPUtil;
import com.galvino.hardhittercharge.welcome.SplishAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
    }

    @Test
    public void loginWithPhoneAndPasswordOpensHome() {
        Activity home = AppTestSupport.login("13800000001", "Test1234");
        assertTrue(String.valueOf(home), home instanceof HomeAct);
    }

    @Test
    public void emptyPasswordShowsTheMessageAndStays() {
        Activity login = AppTestSupport.launch(LoginAct.class);
        ((TextView) login.findViewById(R.id.login_user_name)).setText("13800000001");
        login.findViewById(R.id.bnLogin).performClick();
        assertEquals(login.getString(R.string.input_password), AppTestSupport.latestToast());
        assertNull(AppTestSupport.followNext(500));
    }

    @Test
    public void savedUnexpiredTokenOpensHomeAtTheNextStart() {
        AppTestSupport.login("13800000001", "Test1234");
        SPUtil.getInstance().setAgreeProtoco(true);
        SPUtil.getInstance().setFirst(false);

        AppTestSupport.launch(SplishAct.class);
        Activity next = AppTestSupport.followNext(5000);
        assertTrue(String.valueOf(next), next instanceof HomeAct);
    }
}
