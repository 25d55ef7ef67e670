package com.galvino.hardhittercharge.welcome;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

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
