package com.galvino.hardhittercharge.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.socket.SocketService;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** Charging over the socket: scan, choose the stop condition, start, watch the progress, stop, and the receipt. */
@RunWith(RobolectricTestRunner.class)
public class SocketChargeTest {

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

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The order screen for a gun, once it knows the gun's state and the user's balance. */
    public static Activity orderScreen(String code) throws Exception {
        AppTestSupport.launch(ScanCodeActivity.class);
        assertTrue(QRCodeView.scan(code));
        Activity order = AppTestSupport.followNext(5000);
        java.lang.reflect.Field balance = ChargeOrderEdtAct.class.getDeclaredField("balance");
        balance.setAccessible(true);
        assertTrue(AppTestSupport.idleUntil(() -> {
            try {
                return balance.getFloat(order) > 0 && "待机".equals(text(order, R.id.tv_gun_status));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }, 10000));
        return order;
    }

    /** Chooses the stop condition and its value, taps start and confirms. */
    static void start(Activity order, int type, String value) {
        order.findViewById(type).performClick();
        AppTestSupport.type(order, R.id.et_charge_num, value);
        order.findViewById(R.id.btnStartChargeReset).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_btn).performClick();
    }

    @Test
    public void aChargeStartedFromTheScannerIsFollowedAndStopped() throws Exception {
        AppTestSupport.login("13800000001", "Test1234");
        Activity order = orderScreen("1002000101");
        assertEquals("10020001", text(order, R.id.tv_charge_pile));
        start(order, R.id.rb_type_time, "30");

        Activity charging = AppTestSupport.followNext(10000);
        assertTrue(String.valueOf(charging), charging instanceof ChargeProgressAct);
        assertTrue(order.isFinishing());
        assertEquals("10020001", text(charging, R.id.tv_pile_name));
        assertEquals("#1", text(charging, R.id.tv_gun_number));
        // the gun is asked for a second after the screen shows, and charge info comes every second
        assertTrue(AppTestSupport.idleUntilTicking(() -> charging.findViewById(R.id.btn_stop).isEnabled()
                && "充电中".equals(text(charging, R.id.tv_status)) && text(charging, R.id.tv_soc).endsWith("%")
                && text(charging, R.id.tv_power).equals("60.00"), 100, 10000));

        charging.findViewById(R.id.btn_stop).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.alert_content)).getText().toString().startsWith("当前充电进度为：30%"));
        confirm.findViewById(R.id.comfirm_btn).performClick();
        assertFalse(charging.findViewById(R.id.btn_stop).isEnabled()); // no second stop while the first is pending
        assertTrue(AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        Dialog receipt = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) receipt.findViewById(R.id.tv_result_cost)).getText().toString().matches("\\d+\\.\\d\\d元"));
        assertTrue(((TextView) receipt.findViewById(R.id.tv_result_energy)).getText().toString().matches("\\d+\\.\\d\\dkW·h"));
        assertEquals("30%", ((TextView) receipt.findViewById(R.id.tv_result_soc)).getText().toString());
        assertEquals("完成", text(charging, R.id.tv_status));
        assertFalse(charging.findViewById(R.id.btn_stop).isEnabled());

        receipt.findViewById(R.id.btn_result_close).performClick();
        assertTrue(charging.isFinishing());
    }

    @Test
    public void aChargingScreenOpenedWithoutItsOrderFindsItByGunAndPile() throws Exception {
        AppTestSupport.login("13800000001", "Test1234");
        // the home screen's polling holds the user's running charges, here S10010001020001 on 10010001 #2
        assertTrue(AppTestSupport.idleUntil(() -> !HHDChargingManager.getInstance().getAllSession().isEmpty(), 10000));
        // an order screen that has the socket's handshake opens the charging screen with no order id
        ChargeProgressAct.startWithSession(orderScreen("1002000101"), "10010001", 2, null);
        Activity charging = AppTestSupport.followNext(5000);
        java.lang.reflect.Field orderId = ChargeProgressAct.class.getDeclaredField("orderId");
        orderId.setAccessible(true);
        assertEquals(null, orderId.get(charging));
        assertTrue(AppTestSupport.idleUntilTicking(() -> "充电中".equals(text(charging, R.id.tv_status)), 100, 10000));
        assertEquals("S10010001020001", orderId.get(charging));
    }

    @Test
    public void aScreenThatBindsAgainAfterTheServiceEndedIsConnectedAgain() throws Exception {
        AppTestSupport.login("13800000001", "Test1234");
        orderScreen("1002000101").finish();
        service.onDestroy(); // Android ends the service once its last screen has unbound ...
        service = Robolectric.buildService(SocketService.class).create().get(); // ... and makes a new one for the next
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(RuntimeEnvironment.getApplication(), SocketService.class), service.onBind(null));
        // the gun's state comes over the socket, so it shows only when the new service connects
        assertEquals("10020001", text(orderScreen("1002000101"), R.id.tv_charge_pile));
    }
}
