package com.galvino.hardhittercharge.welcome;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsTheNoticeAndAgreeingLeadsToTheWelcomePages() {
        AppTestSupport.backend();
        // SPUtil keeps the preferences of the first test in this JVM: start from a first run
        SPUtil.getInstance().setAgreeProtoco(false);
        SPUtil.getInstance().setFirst(true);
        AppTestSupport.launch(SplishAct.class);
        Activity notice = AppTestSupport.followNext(2000);
        assertTrue(notice instanceof HHDUserNoticeActivity);

        notice.findViewById(R.id.user_protocol_notice_agree_button).performClick();
        Activity next = AppTestSupport.followNext(5000);
        assertTrue(String.valueOf(next), next instanceof WelcomeActivity);
    }
}
