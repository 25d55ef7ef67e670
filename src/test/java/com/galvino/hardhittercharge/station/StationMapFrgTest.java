/*
 * Tests the home screen's map tab against the test backend. Stations become five markers, and
 * tapping one fills the brief card, centres the camera and lets the card open the detail web page.
 * The locate button's permission and location-service dialogs are covered, along with the notice
 * and coupon pop-ups, including after a state restore. The update dialog for newer published
 * releases is tested too. ShadowAMap wraps the map and exposes its markers, taps and camera
 * targets. The map, mapTab, marker and home helpers are reused by NavigateTest and
 * StationListFrgTest. setUp starts the backend and delivers LAT/LNG, and tearDown closes
 * everything.
 */
package com.galvino.hardhittercharge.station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.ShadowAMap;
import com.galvino.hardhittercharge.backend.Releases;
import com.galvino.hardhittercharge.main.HomeAct;
import com.galvino.hardhittercharge.ui.HHDUpdateVersionDialog;
import com.galvino.hardhittercharge.ui.mainpage.HHDMessageCouponDialogView;
import com.galvino.hardhittercharge.ui.mainpage.HHDMessageNoticeDialogView;
import com.galvino.hardhittercharge.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StationMapFrgTest {

    /** Where the location service puts the user: 1.24 km from station 1002, 6.58 km from 1003. */
    public static final double LAT = 30.25, LNG = 120.20;

    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.deliverLocation(LAT, LNG);
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
    }

    /**
     * Wraps the map object of the tab's TextureMapView so tests can list markers, tap them and
     * read camera targets.
     */
    public static ShadowAMap map(FragmentActivity home) {
        return ShadowAMap.of(((TextureMapView) home.findViewById(R.id.station_map)).getMap());
    }

    public static View mapTab(FragmentActivity home) {
        // The map fragment is found by its tag; it must already be added, since getView is called
        // on the lookup result.
        return home.getSupportFragmentManager().findFragmentByTag("电 站").getView();
    }

    /**
     * Markers are matched on their snippet, which holds the station id. Null comes back when none
     * matches.
     */
    public static Marker marker(ShadowAMap map, String stationId) {
        for (Marker m : map.markers()) {
            if (stationId.equals(m.getSnippet())) {
                return m;
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    public static <T extends DialogFragment> T shown(FragmentActivity home, Class<T> cls) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (T) f;
            }
        }
        return null;
    }

    /**
     * Each axis may differ by less than 1e-5 degrees, so small floating-point differences in
     * marker and camera positions still compare equal.
     */
    static boolean near(LatLng a, double lat, double lng) {
        return Math.abs(a.latitude - lat) < 1e-5 && Math.abs(a.longitude - lng) < 1e-5;
    }

    /** Logs in and waits until the map tab shows the stations as markers. */
    public static FragmentActivity home(String phone, String password) {
        FragmentActivity home = (FragmentActivity) AppTestSupport.login(phone, password);
        assertTrue(AppTestSupport.idleUntil(() -> map(home).markers().size() == 5, 8000));
        return home;
    }

    @Test
    public void tappingStationsInTurnKeepsOneMarkerEach() {
        ShadowAMap map = map(home("13800000001", "Test1234"));
        // 1003 is tapped twice so that re-tapping the selected marker is covered. The station id
        // is the assertion message, so a failure names the tap that added or lost a marker.
        for (String stationId : new String[] {"1001", "1002", "1003", "1003"}) {
            assertTrue(map.tap(marker(map, stationId)));
            assertEquals(stationId, 5, map.markers().size());
        }
    }

    @Test
    public void stationsBecomeMarkersAndATapFillsTheCardThatOpensTheDetailPage() {
        FragmentActivity home = home("13800000001", "Test1234");
        ShadowAMap map = map(home);
        Marker marker = marker(map, "1003");
        assertEquals("滨江物联网街充电站", marker.getTitle());
        assertTrue(near(marker.getPosition(), 30.1908, 120.2015));
        // the same version as the app's: no update dialog
        assertNull(shown(home, HHDUpdateVersionDialog.class));

        assertTrue(map.tap(marker));
        View card = mapTab(home).findViewById(R.id.station_brief_info_view);
        // Waiting for the name proves the card was filled for this station, not a previous one.
        // Waiting for visibility proves it is shown, and the fields below are then read without
        // waiting.
        assertTrue(AppTestSupport.idleUntil(() -> "滨江物联网街充电站".equals(text(mapTab(home), R.id.sta_name_sd))
                && ((View) card.getParent().getParent()).getVisibility() == View.VISIBLE, 5000));
        View tab = mapTab(home);
        assertEquals("杭州市滨江区物联网街451号", text(tab, R.id.sta_adr_sd));
        // 6.58 km matches the distance given in LAT's comment. This station has only AC guns, so
        // the DC count row is gone.
        assertEquals("6.58km", text(tab, R.id.sta_dis_tv));
        assertEquals("空闲 2", text(tab, R.id.tv_ac_gun_count_xian));
        assertEquals("/2", text(tab, R.id.tv_ac_gun_count));
        assertEquals(View.GONE, tab.findViewById(R.id.ll_dc_gun_count).getVisibility());
        assertEquals("1.3000", text(tab, R.id.tv_rate));
        // A single all-day period gives a tip running from 00:00 to 24:00 at the same price as
        // tv_rate.
        assertEquals("00:00~24:00  ¥1.3000/度", text(tab, R.id.next_rate_tip));
        assertEquals(View.GONE, tab.findViewById(R.id.facility_tag_view).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.merge).getVisibility());
        // The last camera target is the tapped station, so the tap moved the camera there.
        assertTrue(near(map.cameraTargets().get(map.cameraTargets().size() - 1), 30.1908, 120.2015));
        // the tapped marker is drawn again as selected, the others stay
        assertEquals(5, map.markers().size());
        assertNotNull(marker(map, "1003"));

        card.performClick();
        WebView web = AppTestSupport.followNext(5000).findViewById(R.id.load_webview);
        // The page URL carries stationId and the card's distance text exactly as shown.
        assertEquals(Constant.stationDetailPage + "?stationId=1003&distance=6.58km", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void locateAsksForThePermissionAndCentresOnThePositionDelivered() {
        FragmentActivity home = home("13800000001", "Test1234");
        mapTab(home).findViewById(R.id.main_page_locate).performClick();
        // The locate click first shows the app's own alert. Only its confirm leads to the system
        // permission request, which is read back from the activity's shadow.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.findViewById(R.id.comfirm_btn).performClick();
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);

        // the user allows it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // The result has to be delivered by hand, with the recorded request code and a granted
        // result for each asked permission.
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED});
        List<LatLng> targets = map(home).cameraTargets();
        // After the grant, the camera's last target is the position delivered in setUp.
        assertTrue(near(targets.get(targets.size() - 1), LAT, LNG));
    }

    @Test
    public void locateRefusedSaysThePositionCannotBeHad() {
        FragmentActivity home = home("13800000001", "Test1234");
        mapTab(home).findViewById(R.id.main_page_locate).performClick();
        // Cancelling the app's own alert requests no permission and shows the get_loc_err_request
        // toast.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.cancel_btn).performClick();
        assertEquals(home.getString(R.string.get_loc_err_request), AppTestSupport.latestToast());
    }

    @Test
    public void locateWithTheLocationServiceOffAsksToTurnItOn() {
        FragmentActivity home = home("13800000001", "Test1234");
        // With the GPS provider off, locate shows the location-service alert instead. Its confirm
        // starts the system's location settings screen.
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        mapTab(home).findViewById(R.id.main_page_locate).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.setLocation), ((TextView) ask.findViewById(R.id.alert_title)).getText().toString());
        ask.findViewById(R.id.comfirm_btn).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void noticeAndCouponPopUpsShowWhatThereIsAndTheCouponOneOpensItsPage() {
        // This account's data has a notice and coupons, so both pop-ups are expected within five
        // seconds.
        FragmentActivity home = home("13700000005", "Pop12345");
        assertTrue(AppTestSupport.idleUntil(() -> shown(home, HHDMessageNoticeDialogView.class) != null
                && shown(home, HHDMessageCouponDialogView.class) != null, 5000));
        Dialog notice = shown(home, HHDMessageNoticeDialogView.class).getDialog();
        assertEquals("系统维护通知", ((TextView) notice.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("1004 未来科技城充电站设备升级，暂停服务。", ((TextView) notice.findViewById(R.id.dialog_content)).getText().toString());
        // Confirming the notice dismisses it, while the coupon dialog stays showing and is read
        // next.
        notice.findViewById(R.id.dialog_button_sure).performClick();

        Dialog coupon = shown(home, HHDMessageCouponDialogView.class).getDialog();
        assertEquals("恭喜您获得 3 张优惠券", ((TextView) coupon.findViewById(R.id.dialog_title)).getText().toString());
        // The coupon button opens the coupon web page. The dialog is then closed with its own
        // close view, and the wait confirms it is gone.
        coupon.findViewById(R.id.button).performClick();
        WebView web = AppTestSupport.followNext(5000).findViewById(R.id.load_webview);
        assertEquals(Constant.COUPON_PAGE, shadowOf(web).getLastLoadedUrl());
        coupon.findViewById(R.id.close).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> shown(home, HHDMessageCouponDialogView.class) == null, 5000));

        // back on the map tab: the notice and the coupons have been shown, nothing pops up again
        home.findViewById(R.id.ll_main_stations).performClick();
        home.findViewById(R.id.ll_main_page).performClick();
        // idleUntil gives false when its limit runs out, so this passes only if neither pop-up
        // appears during the full two seconds.
        assertFalse(AppTestSupport.idleUntil(() -> shown(home, HHDMessageNoticeDialogView.class) != null
                || shown(home, HHDMessageCouponDialogView.class) != null, 2000));
    }

    @Test
    public void theCouponPopUpIsMadeAgainWhenTheScreenIsRestored() {
        FragmentActivity home = home("13700000005", "Pop12345");
        assertTrue(AppTestSupport.idleUntil(() -> shown(home, HHDMessageCouponDialogView.class) != null, 5000));
        Bundle state = new Bundle();
        // Saves state through the instrumentation as the system would. The new HomeAct is built
        // with the same intent and restored from that bundle.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(home, state);
        // as after a rotation, or when Android brings the app back after it ended it
        FragmentActivity again = Robolectric.buildActivity(HomeAct.class, home.getIntent()).setup(state).get();
        // Read without waiting, so the coupon dialog must be showing as soon as setup returns.
        Dialog coupon = shown(again, HHDMessageCouponDialogView.class).getDialog();
        assertEquals("恭喜您获得 3 张优惠券", ((TextView) coupon.findViewById(R.id.dialog_title)).getText().toString());
        again.finish();
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogForcedPerIsMust() {
        // Every release published here is added to published, so the finally block withdraws it
        // even when an assertion fails. Other tests then still see the app's own version and no
        // update dialog. The last argument is 0 for an optional update and 1 for a forced one.
        JSONObject optional = Releases.publish("0000", "1.1.0", "新增地图筛选", 0);
        List<JSONObject> published = new ArrayList<>();
        published.add(optional);
        try {
            FragmentActivity home = home("13800000001", "Test1234");
            assertTrue(AppTestSupport.idleUntil(() -> shown(home, HHDUpdateVersionDialog.class) != null, 5000));
            Dialog dialog = shown(home, HHDUpdateVersionDialog.class).getDialog();
            assertEquals("发现新版本：1.1.0", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
            assertEquals("新增地图筛选", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
            // An optional update shows the No button, and pressing it must close the dialog.
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_button_no).getVisibility());
            dialog.findViewById(R.id.dialog_button_no).performClick();
            assertTrue(AppTestSupport.idleUntil(() -> shown(home, HHDUpdateVersionDialog.class) == null, 5000));

            // Going to the list tab and back brings up the newer forced release. Its dialog hides
            // both No and close and is not cancelable, so it cannot be dismissed.
            published.add(Releases.publish("0000", "2.0.0", "必须升级", 1));
            home.findViewById(R.id.ll_main_stations).performClick();
            home.findViewById(R.id.ll_main_page).performClick();
            assertTrue(AppTestSupport.idleUntil(() -> shown(home, HHDUpdateVersionDialog.class) != null, 5000));
            Dialog forced = shown(home, HHDUpdateVersionDialog.class).getDialog();
            assertEquals("发现新版本：2.0.0", ((TextView) forced.findViewById(R.id.dialog_title)).getText().toString());
            assertEquals(View.GONE, forced.findViewById(R.id.dialog_button_no).getVisibility());
            assertEquals(View.GONE, forced.findViewById(R.id.notice_close).getVisibility());
            assertFalse(shown(home, HHDUpdateVersionDialog.class).isCancelable());
        } finally {
            for (JSONObject release : published) {
                Releases.withdraw(release);
            }
        }
    }
}
