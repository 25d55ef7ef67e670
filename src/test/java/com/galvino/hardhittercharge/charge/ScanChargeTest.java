/*
 * Tests the scanning version's scanner, HHDScanCodeActivity, against the test backend. It covers
 * the camera request, the link forms a code may take, which web page or lock sheet a gun code
 * leads to, and the messages for bad or refused codes. openScanner, scan and lockSheet are shared
 * with ParkingLockTest: they open the scanner from the home screen's centre button, feed a code to
 * RemoteView.scan, and return the next started intent or the map's bottom sheet. setUp grants the
 * camera before each test, and only the first test revokes it to go through the request.
 */
package com.galvino.hardhittercharge.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.ParamBean;
import com.galvino.hardhittercharge.utils.Constant;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.huawei.hms.hmsscankit.RemoteView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScanChargeTest {

    /**
     * The logged-in home screen of the current test, set from login by each test.
     */
    private Activity home;

    @Before
    public void setUp() {
        AppTestSupport.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Static so that the 2 s guard holds across tests and across callers such as ParkingLockTest;
     * the guard follows System.currentTimeMillis, so real time has to pass, not Robolectric's
     * clock.
     */
    private static long lastTap;

    /** The centre button opens the scanner (it ignores a tap within 2 s of the last one, by the real clock). */
    static Activity openScanner(Activity home) {
        // Waits until more than 2100 ms of real time have passed since the last tap, 100 ms beyond
        // the guard; for example, after a tap at t=0 the next tap comes after 2100. The result is
        // ignored because the 5000 ms limit always covers the 2100 ms.
        AppTestSupport.idleUntil(() -> System.currentTimeMillis() - lastTap > 2100, 5000);
        lastTap = System.currentTimeMillis();
        home.findViewById(R.id.main_page_scan_ll_icon).performClick();
        // followNext gives the screen the click started; anything other than the scanner fails the
        // check with its name.
        Activity scanner = AppTestSupport.followNext(5000);
        assertTrue(String.valueOf(scanner), scanner instanceof HHDScanCodeActivity);
        return scanner;
    }

    /**
     * Scans code in a freshly opened scanner and returns the intent the scanner starts within 10
     * s, for the caller to inspect or launch.
     */
    static Intent scan(Activity home, String code) {
        openScanner(home);
        assertTrue(RemoteView.scan(code));
        return AppTestSupport.nextStarted(10000);
    }

    /**
     * The message dialog's info text, if the latest dialog is showing and has that view, else
     * null; a null result makes the wait's failure message show that nothing was shown.
     */
    private static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.info) != null
                ? ((TextView) dialog.findViewById(R.id.info)).getText().toString() : null;
    }

    @Test
    public void theCameraIsAskedForAndACodeOfAGunWithoutLockOpensThePreChargePage() {
        // Revokes the camera granted in setUp, so the tap goes through the explanation dialog and
        // the system request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        home = AppTestSupport.login("13800000001", "Test1234");
        home.findViewById(R.id.main_page_scan_ll_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_btn).performClick();
        // Confirming starts the system's permission screen; it is taken off the started queue so
        // that it is not taken for the scanner later.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the system's permission request
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The result is delivered by hand, with request code 1026 and a grant, after the
        // permission itself is granted so that a later check also passes.
        home.onRequestPermissionsResult(1026, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(AppTestSupport.followNext(5000) instanceof HHDScanCodeActivity);

        assertTrue(RemoteView.scan("1001000201"));
        assertEquals(Constant.chargePrePage + "?stationId=1001&chargerId=10010002&gunId=1", AppTestSupport.webPage(AppTestSupport.nextStarted(10000)));
    }

    @Test
    public void eachLinkFormIsRead() {
        home = AppTestSupport.login("13800000001", "Test1234");
        // Parking and gate links start a screen whose url extra names the web page and whose title
        // extra is a ParamBean carrying the p or op value.
        Intent parking = scan(home, "https://qr.backend.example/park?p=P1001A");
        assertEquals(Constant.parkingQrPage, parking.getStringExtra("url"));
        assertEquals("P1001A", ((ParamBean) parking.getSerializableExtra("title")).getParkingQr().getP());

        Intent gate = scan(home, "https://qr.backend.example/gate?op=G2002");
        assertEquals(Constant.gateQrPage, gate.getStringExtra("url"));
        assertEquals("G2002", ((ParamBean) gate.getSerializableExtra("title")).getGateQr().getOp());

        String preCharge = Constant.chargePrePage + "?stationId=1001&chargerId=10010002&gunId=1";
        // An OAuth authorize link whose encoded redirect_uri holds chargerId 10010002 and gunId 1,
        // and a short link with g=1001000201, both lead to the pre-charge page of that same gun.
        assertEquals(preCharge, AppTestSupport.webPage(scan(home, "https://open.wx.example/connect/oauth2/authorize?appid=wx1&redirect_uri="
                + "https%3A%2F%2Fh5.backend.example%2Fcharge%3FchargerId%3D10010002%26gunId%3D1&response_type=code")));
        assertEquals(preCharge, AppTestSupport.webPage(scan(home, "https://qr.backend.example/c?g=1001000201")));
    }

    @Test
    public void aGunTheUserIsChargingOpensTheChargingPage() {
        home = AppTestSupport.login("13800000001", "Test1234");
        // The scan waits until HHDChargingManager holds the user's sessions, so that the scanner
        // can find gun 10010001 #2 among them.
        assertTrue(AppTestSupport.idleUntil(() -> !HHDChargingManager.getInstance().getAllSession().isEmpty(), 10000));
        assertEquals(Constant.chargingPage + "?chargerId=10010001&gunId=2", AppTestSupport.webPage(scan(home, "1001000102")));
    }

    @Test
    public void anotherUsersSessionIsNotTakenForTheNextUsers() {
        AppTestSupport.login("13800000001", "Test1234");
        assertTrue(AppTestSupport.idleUntil(() -> !HHDChargingManager.getInstance().getAllSession().isEmpty(), 10000));
        home = AppTestSupport.login("13800000002", "Pass5678");
        // Before scanning, the test waits for the second user's home screen to hide cl_actions;
        // the same gun must then open the pre-charge page, not the charging page the first user
        // got.
        assertTrue(AppTestSupport.idleUntil(() -> home.findViewById(R.id.cl_actions).getVisibility() == View.GONE, 10000));
        assertEquals(Constant.chargePrePage + "?stationId=1001&chargerId=10010001&gunId=2", AppTestSupport.webPage(scan(home, "1001000102")));
    }

    @Test
    public void aBadCodeAndTheServersRefusalsShowTheirMessages() {
        home = AppTestSupport.login("13800000001", "Test1234");
        Activity scanner = openScanner(home);
        // Each row is a code and the text the message dialog must show; all of them are scanned in
        // one scanner, which must stay open.
        String[][] cases = {
                {"1001-0002", scanner.getString(R.string.qr_tip4)},   // not 10 characters
                {"https://qr.backend.example/c?g=10010002AB", scanner.getString(R.string.qr_tip4)}, // no gun number
                {"9999999901", "设备不存在"},                           // the operator check's message
                {"1001000301", scanner.getString(R.string.qr_tip6)},  // gun under maintenance
                {"1001000109", scanner.getString(R.string.qr_tip8)},  // no such gun
        };
        for (String[] c : cases) {
            assertTrue(c[0], RemoteView.scan(c[0]));
            assertTrue(c[0] + ": " + shownMessage(), AppTestSupport.idleUntil(() -> c[1].equals(shownMessage()), 10000));
            // The first two cases expect the same text, so a dialog left showing could let the
            // second one pass before its own scan was handled.
            ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_btn).performClick();
        }
        assertTrue(!scanner.isFinishing());
    }

    @Test
    public void aLockedGunNeedsABalance() {
        home = AppTestSupport.login("13800000002", "Pass5678");
        openScanner(home);
        // Waits for a loaded balance of zero, so that the refusal seen comes from the balance
        // check and not from a balance still missing.
        assertTrue(AppTestSupport.idleUntil(() -> Constant.getBlance() == 0, 10000));
        assertTrue(RemoteView.scan("1002000101"));
        assertTrue(AppTestSupport.idleUntil(() -> home.getString(R.string.balanceTip).equals(AppTestSupport.latestToast()), 10000));
    }

    /** The sheet the map shows for a lock that is down (2), rising (6) or broken (3). */
    static BottomSheetDialog lockSheet(Activity home, String code) {
        // The map's bottom sheet appears after the scan; the wait ticks in 100 ms steps for up to
        // 10 s.
        openScanner(home);
        assertTrue(RemoteView.scan(code));
        assertTrue(AppTestSupport.idleUntilTicking(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog
                && ShadowDialog.getLatestDialog().isShowing(), 100, 10000));
        return (BottomSheetDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aBrokenOrLoweredLockIsShownOnTheMap() {
        home = AppTestSupport.login("13800000001", "Test1234");
        BottomSheetDialog broken = lockSheet(home, "1002000201");
        // A broken lock's sheet hides both lock buttons, so that lock cannot be lowered from the
        // map.
        assertEquals(View.GONE, broken.findViewById(R.id.icon_again_back_only_down_lock).getVisibility());
        assertEquals(View.GONE, broken.findViewById(R.id.icon_again_back_charge_down_lock).getVisibility());
        broken.dismiss();

        BottomSheetDialog down = lockSheet(home, "1003000101");
        // For a lock already down, the charge button shows the map_down_lock toast and opens the
        // pre-charge page for station 1003, charger 10030001, gun 1.
        down.findViewById(R.id.icon_again_back_charge_down_lock).performClick();
        assertEquals(home.getString(R.string.map_down_lock), AppTestSupport.latestToast());
        assertEquals(Constant.chargePrePage + "?stationId=1003&chargerId=10030001&gunId=1", AppTestSupport.webPage(AppTestSupport.nextStarted(10000)));
    }
}
