/*
 * Tests the parking-lock flow of the scanning version, in which a scan of a gun whose lock is up
 * leads to HHDParkingLockActivity, and that screen polls the lock until it is down or has failed.
 * Setup starts the test backend and grants the camera so the scanner opens without asking.
 * lockScreen logs in, opens the scanner through ScanChargeTest.openScanner, waits for a positive
 * balance, scans, and launches the started intent itself. The cases are a lock that goes down and
 * then leads to charging, a rising lock lowered from the map's sheet, and a jammed lock whose
 * polling stops once the screen closes.
 */
package com.galvino.hardhittercharge.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.backend.Charging;
import com.galvino.hardhittercharge.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParkingLockTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
        // Granted up front so the scanner opens directly; ScanChargeTest walks through the dialog
        // that appears without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Scans a gun whose lock is up as a user with a balance, and opens the lock screen the scan leads to. */
    private static Activity lockScreen(String code) {
        Activity home = AppTestSupport.login("13800000001", "Test1234");
        ScanChargeTest.openScanner(home);
        // A locked gun needs a balance, and ScanChargeTest.aLockedGunNeedsABalance shows the toast
        // given otherwise, so the scan waits until the balance has loaded.
        assertTrue(AppTestSupport.idleUntil(() -> Constant.getBlance() > 0, 10000));
        assertTrue(com.huawei.hms.hmsscankit.RemoteView.scan(code));
        // nextStarted yields only the intent; the lock screen is launched from it so that it runs
        // with the extras the scan set.
        Intent intent = AppTestSupport.nextStarted(10000);
        assertEquals(HHDParkingLockActivity.class.getName(), intent.getComponent().getClassName());
        return AppTestSupport.launch(HHDParkingLockActivity.class, intent);
    }

    private static boolean shown(Activity lock, int id) {
        return lock.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theLockGoesDownThenTheRateShowsAndChargingOpensThePreChargePage() {
        Activity lock = lockScreen("1001000101");
        // Uses the ticking wait with a 250 ms step for up to 20 s, since the success view appears
        // only after repeated timed status polls.
        assertTrue(AppTestSupport.idleUntilTicking(() -> shown(lock, R.id.lock_down_success_content_view), 250, 20000));
        assertTrue(!shown(lock, R.id.lock_dowing_content_view));

        lock.findViewById(R.id.icon_pay_question).performClick();
        // The rule dialog is a DialogFragment added under this tag after the click, and fragment
        // transactions commit later, so it is fetched only once the wait finds it.
        assertTrue(AppTestSupport.idleUntil(() -> ((FragmentActivity) lock).getSupportFragmentManager()
                .findFragmentByTag("showPointRegularDialogView") != null, 10000));
        DialogFragment rule = (DialogFragment) ((FragmentActivity) lock).getSupportFragmentManager()
                .findFragmentByTag("showPointRegularDialogView");
        // getDialog stays null until the fragment creates its dialog; the result is not asserted
        // because the next line fails anyway if the dialog never appears.
        AppTestSupport.idleUntil(() -> rule.getDialog() != null, 5000);
        String text = ((TextView) rule.getDialog().findViewById(R.id.dialog_content)).getText().toString();
        // The expected text is the two rule strings, then the number 2 for this station, then the
        // hour unit.
        assertEquals(lock.getString(R.string.charing_parking_rule1) + lock.getString(R.string.charing_parking_rule2)
                + "2" + lock.getString(R.string.map_list_hour), text);
        rule.dismiss();

        lock.findViewById(R.id.to_charge).performClick();
        // The parameters come from code 1001000101: the first four digits give station 1001, the
        // first eight give charger 10010001, and the last two, 01, give gun 1.
        assertEquals(Constant.chargePrePage + "?stationId=1001&chargerId=10010001&gunId=1",
                AppTestSupport.webPage(AppTestSupport.nextStarted(10000)));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void aRisingLockIsLoweredAloneFromTheMapsSheet() {
        Activity home = AppTestSupport.login("13800000001", "Test1234");
        ScanChargeTest.lockSheet(home, "1003000201").findViewById(R.id.icon_again_back_only_down_lock).performClick();
        Intent intent = AppTestSupport.nextStarted(5000);
        assertEquals(HHDParkingLockActivity.class.getName(), intent.getComponent().getClassName());
        Activity lock = AppTestSupport.launch(HHDParkingLockActivity.class, intent);
        // Opened from the sheet's lower-only button, the screen keeps its charge button INVISIBLE,
        // so the button still takes up space but cannot be tapped.
        assertEquals(View.INVISIBLE, lock.findViewById(R.id.to_charge).getVisibility());
        assertTrue(AppTestSupport.idleUntilTicking(() -> shown(lock, R.id.lock_down_success_content_view), 250, 20000));
    }

    @Test
    public void aLockThatJamsShowsTheFailureAndPollingStopsWhenTheScreenCloses() {
        Activity lock = lockScreen("1002000101");
        assertTrue(AppTestSupport.idleUntilTicking(() -> shown(lock, R.id.lock_down_fail_content_view), 250, 20000));
        assertTrue(!shown(lock, R.id.lock_down_success_content_view));

        lock.findViewById(R.id.lock_down_fail_back_main).performClick();
        assertTrue(lock.isFinishing());
        // Baseline count of the backend's status requests for charger 10020001, gun 1, taken after
        // the back tap; the wait below must fail, meaning the count rises by no more than one in 3
        // s.
        int polls = Charging.statusPolls("10020001", 1);
        // only the poll under way when the screen closed may still come in
        assertTrue(!AppTestSupport.idleUntilTicking(() -> Charging.statusPolls("10020001", 1) > polls + 1, 500, 3000));
    }
}
