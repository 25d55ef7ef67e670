/*
 * Drives the socket version's order screen, with a socket service created before each test and
 * closed along with all screens after it. Each test logs in as a test user and reaches the order
 * screen by scanning a code, either directly or through SocketChargeTest.orderScreen, which waits
 * for the standby status and a balance above zero. The tests cover stop values that are refused by
 * toast without any confirmation dialog, a user without a balance, guns that close the screen, a
 * server refusal that can be retried, and the five-period rate sheet.
 */
package com.galvino.hardhittercharge.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.socket.SocketService;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** The order screen's checks before a charge starts, a start the charging server refuses, and the rate sheet. */
@RunWith(RobolectricTestRunner.class)
public class ChargeOrderEdtTest {

    /**
     * The service the screens bind to during a test, kept so that tearDown can close its socket.
     */
    private SocketService service;

    @Before
    public void setUp() {
        service = AppTestSupport.socketService();
    }

    @After
    public void tearDown() {
        AppTestSupport.closeSocket(service);
        AppTestSupport.closeAll();
    }

    /**
     * Waits up to 5000 ms, through AppTestSupport.idleUntil, for the latest toast to equal text;
     * false means it never appeared, so callers assert on the result.
     */
    private static boolean toastAppears(String text) {
        return AppTestSupport.idleUntil(() -> text.equals(AppTestSupport.latestToast()), 5000);
    }

    @Test
    public void theStopValueIsChecked() throws Exception {
        AppTestSupport.login("13800000001", "Test1234");
        Activity order = SocketChargeTest.orderScreen("1002000101");
        // Each row holds a stop-type radio button, the value typed for it and the toast expected:
        // an empty value, a fractional time and a zero amount.
        Object[][] cases = {
                {R.id.rb_type_energy, "", "请输入相应数值"},
                {R.id.rb_type_time, "1.5", "请输入正确格式的数值"},   // minutes are whole
                {R.id.rb_type_money, "0", "充电数值必须大于0"},
        };
        // Taken before any tap: a value that passed the checks would make a new confirmation
        // dialog the latest, so the identity check after each case shows that none was opened.
        Dialog before = ShadowDialog.getLatestDialog();
        for (Object[] c : cases) {
            // Reset so that a toast left by the previous case cannot satisfy this case's wait.
            ShadowToast.reset();
            order.findViewById((Integer) c[0]).performClick();
            AppTestSupport.type(order, R.id.et_charge_num, (String) c[1]);
            order.findViewById(R.id.btnStartChargeReset).performClick();
            assertTrue((String) c[2], toastAppears((String) c[2]));
            assertTrue(ShadowDialog.getLatestDialog() == before); // no confirmation asked
        }
    }

    @Test
    public void withoutABalanceNoChargeStarts() {
        // orderScreen can't be used for this user, because it waits for a balance above zero; only
        // the standby status is awaited here.
        AppTestSupport.login("13800000002", "Pass5678");
        AppTestSupport.launch(ScanCodeActivity.class);
        assertTrue(QRCodeView.scan("1002000101"));
        Activity order = AppTestSupport.followNext(5000);
        assertTrue(AppTestSupport.idleUntil(() -> "待机".equals(SocketChargeTest.text(order, R.id.tv_gun_status)), 10000));
        // The full-charge type is chosen so that no value has to be typed before the start tap.
        order.findViewById(R.id.rb_type_full).performClick();
        order.findViewById(R.id.btnStartChargeReset).performClick();
        assertTrue(toastAppears("网络请求失败,无法获取余额"));
    }

    @Test
    public void gunsThatCannotChargeSendTheUserBack() {
        AppTestSupport.login("13800000001", "Test1234");
        // Each row is a scanned code and the toast the order screen must show before finishing
        // itself.
        String[][] cases = {
                {"1001000301", "充电机离线,无法进行充电!"},       // under maintenance
                {"1001000102", "当前枪正在充电中,无法进行操作"},    // another charge runs on it
        };
        for (String[] c : cases) {
            // A new scanner is launched each round, because a successful scan finishes the
            // scanner, as ScanCodeTest checks.
            AppTestSupport.launch(ScanCodeActivity.class);
            assertTrue(QRCodeView.scan(c[0]));
            Activity order = AppTestSupport.followNext(5000);
            assertTrue(c[0], toastAppears(c[1]));
            assertTrue(c[0], order.isFinishing());
        }
    }

    @Test
    public void aStartTheServerRefusesShowsWhyAndCanBeRetried() throws Exception {
        AppTestSupport.login("13800000001", "Test1234");
        Activity order = SocketChargeTest.orderScreen("1002000101");
        SocketChargeTest.start(order, R.id.rb_type_money, "100");    // more than the 88.50 balance
        // The screen stays open after the refusal, showing the reason in the error panel and
        // relabelling the rescan button as a restart.
        assertTrue(AppTestSupport.idleUntil(() -> order.findViewById(R.id.ll_start_error).getVisibility() == View.VISIBLE, 10000));
        assertEquals("温馨提示：\n\n1.余额不足,启动充电失败", SocketChargeTest.text(order, R.id.tv_start_error));
        assertEquals("重新启动", SocketChargeTest.text(order, R.id.btnStartChargeRescan));
        assertFalse(order.isFinishing());

        // The relabelled button asks for confirmation again with the same stop condition, money
        // type and 100, as the alert text shows.
        order.findViewById(R.id.btnStartChargeRescan).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals("终止类型为定金额 - 终止充电条件为充100元", ((TextView) confirm.findViewById(R.id.alert_content)).getText().toString());
    }

    @Test
    public void theRateSheetListsTheStationsPeriods() throws Exception {
        AppTestSupport.login("13800000001", "Test1234");
        Activity order = SocketChargeTest.orderScreen("1001000201");
        // rateList is private, so it is read by reflection; the sheet is opened only after the
        // station's rates are in.
        java.lang.reflect.Field rates = ChargeOrderEdtAct.class.getDeclaredField("rateList");
        rates.setAccessible(true);
        assertTrue(AppTestSupport.idleUntil(() -> {
            try {
                return ((java.util.List<?>) rates.get(order)).size() == 5; // the station's five price periods
            } catch (IllegalAccessException e) {
                // Cannot happen after setAccessible(true); it is rethrown unchecked so that the
                // lambda need not declare it.
                throw new IllegalStateException(e);
            }
        }, 5000));
        order.findViewById(R.id.btnStartChargeRate).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        RecyclerView list = sheet.findViewById(R.id.rate_list);
        // The RecyclerView lays out its rows in a later pass, so the test waits for a first child
        // before reading one.
        assertTrue(AppTestSupport.idleUntil(() -> list.getChildCount() > 0, 5000));
        assertEquals(5, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        // The first period's price per kWh, shown to four decimals.
        assertEquals("电费 ¥0.3500/度", ((TextView) first.findViewById(R.id.rate_text)).getText().toString());
        sheet.findViewById(R.id.close_view).performClick();
        // Dismissal can finish after the click, hence the wait.
        assertTrue(AppTestSupport.idleUntil(() -> !sheet.isShowing(), 5000));
    }
}
