/*
 * Robolectric tests of the recharge screen against the test backend, each reached by logging in
 * and opening the page through open(), which also waits until the coupons have loaded and a preset
 * amount with its coupon is shown. The tests change the amount, drop the coupon and read the pay
 * total, then check the order bean handed to the pay type screen, where amounts are in cents. They
 * also cover a locale with a decimal comma, an empty custom amount, and the upper clamp on a
 * custom amount.
 */
package com.galvino.hardhittercharge.personinfo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.pay.HHDRequestPayOrderBean;
import com.galvino.hardhittercharge.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyAccountAtyTest {

    /**
     * Shared entry for every test here; it fails at once if the first total never reaches 45.00,
     * which is 50 minus the 5 off coupon, within 10 seconds.
     */
    private static Activity open() {
        AppTestSupport.backend();
        MyAccountAty.startPage(AppTestSupport.login("13800000001", "Test1234"));
        Activity account = AppTestSupport.followNext(5000);
        TextView pay = account.findViewById(R.id.tv_pay_amount);
        // 50 yuan preset with the best usable coupon (满50减5) chosen once the coupons have loaded
        assertTrue(AppTestSupport.idleUntil(() -> "45.00".contentEquals(pay.getText()), 10000));
        return account;
    }

    @Test
    public void rechargeWithChosenAmountAndCouponOpensPaymentAndClosesWhenPaid() {
        Activity account = open();
        TextView pay = account.findViewById(R.id.tv_pay_amount);
        // The second preset reads 95.00, which is 100 minus the same 5 off coupon that stays
        // chosen.
        account.findViewById(R.id.rb_amount_2).performClick();
        assertEquals("95.00", pay.getText().toString());

        // the coupon sheet: tapping the chosen coupon drops it
        account.findViewById(R.id.cl_coupon_row).performClick();
        // The sheet is the latest dialog, so nothing may open another dialog between the click and
        // this lookup.
        RecyclerView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        AppTestSupport.listRow(coupons, 0).performClick();
        // With no coupon the total goes back to the full 100.00, and it is polled because the
        // update is not immediate.
        assertTrue(AppTestSupport.idleUntil(() -> "100.00".equals(pay.getText().toString()), 5000));

        account.findViewById(R.id.btn_deposit).performClick();
        Activity payType = AppTestSupport.followNext(5000);
        assertTrue(String.valueOf(payType), payType instanceof HHDSelectPayTypeActivity);
        // The order travels as a Serializable extra under this key; 100.00 becomes 10000 in both
        // bill and amount, and the coupon id is null because the coupon was dropped.
        HHDRequestPayOrderBean order = (HHDRequestPayOrderBean) payType.getIntent().getSerializableExtra("PAY_COUNT_VALUE");
        assertEquals(10000, order.getBillAmount());
        assertEquals(10000, order.getAmount());
        assertNull(order.getCouponRecordId());

        // A local broadcast with this action must close the recharge screen, which is how it
        // learns the order is finished.
        LocalBroadcastManager.getInstance(account).sendBroadcast(new Intent("PAY_ORDER_EDIT_FINISH_NOTICE"));
        assertTrue(AppTestSupport.idleUntil(account::isFinishing, 5000));
    }

    @Test
    public void rechargeInRussianSendsTheAmountAfterTheCoupon() {
        // Set before open() so the screen formats with the locale's comma; the order must still
        // carry 4500 and 500 cents, which is 50 minus a 5 coupon.
        SPUtil.getInstance().setString("lan", "ru");   // Russian writes a decimal comma
        Activity account = open();
        account.findViewById(R.id.btn_deposit).performClick();
        Activity payType = AppTestSupport.followNext(5000);
        HHDRequestPayOrderBean order = (HHDRequestPayOrderBean) payType.getIntent().getSerializableExtra("PAY_COUNT_VALUE");
        assertEquals(4500, order.getAmount());
        assertEquals(500, order.getCouponAmount());
    }

    @Test
    public void otherAmountLeftEmptyAsksForAnAmount() {
        Activity account = open();
        account.findViewById(R.id.rb_amount_custom).performClick();
        account.findViewById(R.id.btn_deposit).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_charge_message_error), AppTestSupport.latestToast());
        // A 300 ms wait with no next activity shows the deposit was stopped by the empty-amount
        // toast.
        assertNull(AppTestSupport.followNext(300));
    }

    @Test
    public void otherAmountIsKeptWithinOneToAMillion() {
        Activity account = open();
        account.findViewById(R.id.rb_amount_custom).performClick();
        TextView amount = account.findViewById(R.id.et_custom_amount);
        // Entering 2000000 is cut back to 1000000, and the total of 999995.00 shows the 5 off
        // coupon still applies at the cap.
        amount.setText("2000000");
        assertTrue(AppTestSupport.idleUntil(() -> "1000000".contentEquals(amount.getText()), 5000));
        TextView pay = account.findViewById(R.id.tv_pay_amount);
        assertTrue(AppTestSupport.idleUntil(() -> "999995.00".contentEquals(pay.getText()), 5000));
    }
}
