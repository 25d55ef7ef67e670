/*
 * Logs in the first test user against the test backend, opens the charge order detail screen for
 * one session id and waits for the order to load. It then checks the station, operator, cost,
 * energy and starting charge fields, and taps the station's collect icon twice. After each tap it
 * checks the toast and which icon is shown. The `text` helper reads a `TextView` by id.
 */
package com.galvino.hardhittercharge.personinfo.chargeOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HHDChargeOrderDetailInfoActivityTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void orderDetailShowsTheOrderAndItsGunIsCollectedAndUncollected() {
        AppTestSupport.backend();
        HHDChargeOrderDetailInfoActivity.start(AppTestSupport.login("13800000001", "Test1234"), "S10010001010001");
        Activity screen = AppTestSupport.followNext(5000);
        // The order arrives asynchronously, so the test polls on the station name. Only once that
        // name is shown are the other fields read directly.
        assertTrue(AppTestSupport.idleUntil(() -> "西湖文化广场充电站".equals(text(screen, R.id.tv_station_name)), 5000));
        assertEquals("硬核充电", text(screen, R.id.tv_operator_name));
        assertEquals("35.76元", text(screen, R.id.tv_total_cost));
        assertEquals("32.512kW•h", text(screen, R.id.tv_charge_elec));
        assertEquals("20%", text(screen, R.id.tv_start_soc));

        ImageView collect = screen.findViewById(R.id.iv_collect);
        // The icon is identified by the resource it was inflated from, read through the
        // Robolectric shadow, rather than by comparing drawables.
        assertEquals(R.drawable.station_detail_collection, shadowOf(collect.getDrawable()).getCreatedFromResId());
        collect.performClick();
        // The test waits for the toast before checking the icon, so the icon is read only after
        // the collect request has answered.
        assertTrue(AppTestSupport.idleUntil(() -> "收藏成功".equals(AppTestSupport.latestToast()), 5000));
        assertEquals(R.drawable.station_detail_collected, shadowOf(collect.getDrawable()).getCreatedFromResId());
        collect.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "取消成功".equals(AppTestSupport.latestToast()), 5000));
        assertEquals(R.drawable.station_detail_collection, shadowOf(collect.getDrawable()).getCreatedFromResId());
    }
}
