/*
 * Exercises the native detail screen opened in setUp. It covers the address and gun summary, the
 * rate sheet dialog and its first price period, collecting and uncollecting from the title bar,
 * and starting the map app's route. The collect state is never read from a flag: it comes from
 * which drawable resource the title-bar icon was created from, found by walking the bar's view
 * tree. The last test stops the backend so the detail request brings no data, then checks that the
 * navigate icon starts nothing.
 */
package com.galvino.hardhittercharge.station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The native station detail (HHDStationDetailActivity), opened by its openDetail for station 1001 of the data file. */
@RunWith(RobolectricTestRunner.class)
public class StationDetailTest {
    /**
     * Opened again by setUp for each test. The collect test opens a second detail from it, and the
     * last test opens another detail from it.
     */
    private HHDStationDetailActivity detail;

    @Before
    public void setUp() {
        AppTestSupport.backend();
        Activity home = AppTestSupport.login("13900000003", "Abc12345");
        detail = open(home);
    }

    /**
     * openDetail only asks for the activity to start; followNext waits up to five seconds for it.
     * The station name is then asserted only after a collect icon has appeared within another five
     * seconds, and a wrong name fails the test.
     */
    private static HHDStationDetailActivity open(Activity from) {
        HHDStationDetailActivity.openDetail(from, "1001");
        HHDStationDetailActivity detail = (HHDStationDetailActivity) AppTestSupport.followNext(5000);
        TextView name = detail.findViewById(R.id.station_name_tv);
        assertTrue(AppTestSupport.idleUntil(() -> collectIcon(detail) != null, 5000));
        assertEquals("西湖文化广场充电站", name.getText().toString());
        return detail;
    }

    /** The title bar's collect icon: its drawable tells whether the station is collected. */
    private static ImageView collectIcon(Activity detail) {
        ViewGroup bar = detail.findViewById(R.id.base_title_bar);
        return find(bar);
    }

    /**
     * Depth-first search. A view matches only if it is an ImageView whose drawable was created
     * from one of the two collect resources. Otherwise its children are searched in index order
     * and the first match wins. Null comes back when nothing in the subtree matches.
     */
    private static ImageView find(View view) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int res = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            if (res == R.drawable.station_detail_collected || res == R.drawable.station_detail_collection) {
                return (ImageView) view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * collectIcon returns null until the icon exists, and this would then throw
     * NullPointerException. Callers therefore use it only after open has waited for the icon.
     */
    private static boolean collected(Activity detail) {
        return shadowOf(collectIcon(detail).getDrawable()).getCreatedFromResId() == R.drawable.station_detail_collected;
    }

    @Test
    public void showsTheStationAndItsRateSheet() {
        assertEquals("杭州市下城区中山北路西湖文化广场地下停车场B2", ((TextView) detail.findViewById(R.id.station_address_tv)).getText().toString());
        assertEquals("快充 空闲 1/2", ((TextView) detail.findViewById(R.id.dc_gun_tv)).getText().toString());

        detail.findViewById(R.id.rate_tv).performClick();
        // The click just shown is what opens the sheet, so the latest dialog is the rate sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        RecyclerView list = sheet.findViewById(R.id.rate_list);
        // The sheet's rows are laid out after it shows, so child 0 is read only once at least one
        // child exists.
        assertTrue(AppTestSupport.idleUntil(() -> list.getChildCount() > 0, 5000));
        assertEquals(5, list.getAdapter().getItemCount()); // the data file's five price periods
        View first = list.getChildAt(0);
        // Type, begin time and end time sit in three TextViews and are joined into one string so a
        // single comparison checks the whole period.
        assertEquals("谷 00:00~08:00", ((TextView) first.findViewById(R.id.rate_type_text)).getText() + " "
                + ((TextView) first.findViewById(R.id.begin_time_text)).getText() + "~"
                + ((TextView) first.findViewById(R.id.end_time_text)).getText());
        assertEquals("电费 ¥0.3500/度", ((TextView) first.findViewById(R.id.rate_text)).getText().toString());
        assertEquals("服务费 ¥0.4000/度", ((TextView) first.findViewById(R.id.service_rate_text)).getText().toString());

        sheet.findViewById(R.id.close_view).performClick();
        // This wait's result is not asserted; the assertTrue below is what fails the test if the
        // sheet is still showing.
        AppTestSupport.idleUntil(() -> !sheet.isShowing(), 5000);
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void theTitleIconCollectsAndUncollects() {
        // The starting state is read, not assumed, and each expected drawable and toast is chosen
        // from it. For example, with was false the first click must reach the collected drawable
        // and the "collected" toast, and the second must bring back the other drawable and the
        // "cancelled" toast.
        boolean was = collected(detail);
        collectIcon(detail).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> collected(detail) != was, 5000));
        assertEquals(was ? "取消成功" : "收藏成功", AppTestSupport.latestToast());
        // the backend keeps it: a detail opened again shows the new state
        assertEquals(!was, collected(open(detail)));

        // The click goes to the first detail, not the one open just created, and must return it to
        // the starting state with the opposite toast.
        collectIcon(detail).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> collected(detail) == was, 5000));
        assertEquals(was ? "收藏成功" : "取消成功", AppTestSupport.latestToast());
    }

    @Test
    public void navigationHandsTheStationToTheMapApp() {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        detail.findViewById(R.id.navigation_iv).performClick();
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        String uri = route.getDataString();
        // Only the coordinate prefixes and the presence of dname are checked. The URI is passed as
        // the assertion message, so a failure prints it.
        assertTrue(uri, uri.contains("dlat=30.") && uri.contains("dlon=120.") && uri.contains("dname="));
    }

    @Test
    public void navigationTappedWithoutTheDetailDoesNothing() {
        // Waiting for answered(early) makes the tap come after the request has finished without
        // data, not while it is still pending.
        Backend.stop(); // the detail never arrives
        HHDStationDetailActivity.openDetail(detail, "1002");
        Activity early = AppTestSupport.followNext(5000);
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.answered(early), 5000));
        early.findViewById(R.id.navigation_iv).performClick();
        // Null here means the tap queued no intent at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
