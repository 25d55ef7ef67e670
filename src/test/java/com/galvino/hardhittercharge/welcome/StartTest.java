package com.galvino.hardhittercharge.welcome;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void firstStartState() {
        // SPUtil keeps its preferences across tests in one JVM (LoginTest agrees and logs in)
        SPUtil.getInstance().setAgreeProtoco(false);
        SPUtil.getInstance().setFirst(true);
        SPUtil.getInstance().clearToken();
    }

    @Test
    public void firstStartShowsTheNoticeAndAgreeingLeadsToTheWelcomePages() {
        AppTestSupport.backend();
        AppTestSupport.launch(SplishAct.class);
        Activity notice = AppTestSupport.followNext(2000);
        assertTrue(notice instanceof HHDUserNoticeActivity);

        notice.findViewById(R.id.user_protocol_notice_agree_button).performClick();
        Activity next = AppTestSupport.followNext(5000);
        assertTrue(String.valueOf(next), next instanceof WelcomeActivity);
    }
}
