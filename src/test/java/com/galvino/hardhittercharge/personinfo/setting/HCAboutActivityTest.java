package com.galvino.hardhittercharge.personinfo.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.backend.Releases;
import com.galvino.hardhittercharge.station.StationMapFrgTest;
import com.galvino.hardhittercharge.ui.HHDUpdateVersionDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HCAboutActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
    }

    @Test
    public void checkingSaysTheAppIsUpToDateOrOffersTheNewerVersion() {
        AppTestSupport.backend();
        Activity home = AppTestSupport.login("13800000001", "Test1234");
        home.findViewById(R.id.ll_main_mysetting).performClick();
        AppTestSupport.idleUntil(() -> home.findViewById(R.id.user_info_id_setting_image) != null, 3000);
        home.findViewById(R.id.user_info_id_setting_image).performClick();
        Activity settings = AppTestSupport.followNext(5000);
        settings.findViewById(R.id.about_our).performClick();
        FragmentActivity about = (FragmentActivity) AppTestSupport.followNext(5000);

        about.findViewById(R.id.check_update).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> (about.getString(R.string.updateTip) + "1.0").equals(AppTestSupport.latestToast()), 5000));

        JSONObject release = Releases.publish("0000", "1.1.0", "新增地图筛选", 0);
        try {
            about.findViewById(R.id.check_update).performClick();
            assertTrue(AppTestSupport.idleUntil(() -> StationMapFrgTest.shown(about, HHDUpdateVersionDialog.class) != null, 5000));
            TextView title = StationMapFrgTest.shown(about, HHDUpdateVersionDialog.class).getDialog().findViewById(R.id.dialog_title);
            assertEquals("发现新版本：1.1.0", title.getText().toString());
        } finally {
            Releases.withdraw(release);
        }
    }
}
