/*
 * Logs in the second test user and waits for the collection screen to show its one collected
 * station. It opens that station's guns sheet through `guns()`, unchecks one gun and confirms,
 * then reopens the sheet to see one gun fewer. Finally it removes the whole station through a
 * confirmation dialog. Every dialog is found with `ShadowDialog.getLatestDialog()`, which returns
 * the dialog most recently created.
 */
package com.galvino.hardhittercharge.personinfo.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HHDUserCollectionActivityTest {

    /** Opens the collected guns of the first station and waits for their sheet. */
    private static RecyclerView guns(RecyclerView stations) {
        // The dialog shown before the tap is kept, so the wait can tell a newly opened sheet from
        // an earlier one. Without it, the second call would find the first sheet and return at
        // once.
        Dialog before = ShadowDialog.getLatestDialog();
        AppTestSupport.listRow(stations, 0).findViewById(R.id.tv_more).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_guns) != null, 5000));
        return ShadowDialog.getLatestDialog().findViewById(R.id.rv_guns);
    }

    @Test
    public void collectedGunAndThenItsStationAreRemoved() {
        AppTestSupport.backend();
        HHDUserCollectionActivity.start(AppTestSupport.login("13800000002", "Pass5678"));
        Activity screen = AppTestSupport.followNext(5000);
        RecyclerView stations = screen.findViewById(R.id.recycler_view);
        assertTrue(AppTestSupport.idleUntil(() -> stations.getAdapter().getItemCount() == 1, 5000));
        assertEquals("钱江新城市民中心充电站",
                ((TextView) AppTestSupport.listRow(stations, 0).findViewById(R.id.tv_station_name)).getText().toString());

        // two chargers with one collected gun each: uncheck the first gun and confirm
        RecyclerView guns = guns(stations);
        // Four rows for two chargers with one gun each put the first gun at position 1, the row
        // tapped next.
        assertEquals(4, guns.getAdapter().getItemCount());
        AppTestSupport.listRow(guns, 1).performClick();
        // The sheet is kept in a variable because confirming dismisses it, and the wait below
        // needs that same instance.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !sheet.isShowing(), 5000));
        assertEquals("取消成功", AppTestSupport.latestToast());
        // Opening the sheet again builds a new one, which now has two rows: one charger with its
        // remaining gun.
        assertEquals(2, guns(stations).getAdapter().getItemCount());
        // The reopened sheet is closed before the station row is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();

        // removing the station, after confirming
        AppTestSupport.listRow(stations, 0).findViewById(R.id.iv_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_btn).performClick();
        // Both conditions must hold together: the removal toast and an empty station list.
        assertTrue(AppTestSupport.idleUntil(() -> "取消收藏成功".equals(AppTestSupport.latestToast())
                && stations.getAdapter().getItemCount() == 0, 5000));
    }
}
