/*
 * Tests the balance screen: opening it for a logged-in user, the refund sheet's checks on the
 * amount, a full refund with its fee confirmation, and the entries to recharge, fund list and
 * question answers. open() waits until the screen's refund config and user balance fields are
 * filled, read by reflection, and, when a balance is given, until the amount text matches it. Each
 * refund test opens the sheet through refundSheet, which fills an amount and reason and taps
 * refund, then reads the toast or the dialog that follows.
 */
package com.galvino.hardhittercharge.personinfo.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.personinfo.account.MyAccountAty;
import com.galvino.hardhittercharge.personinfo.fundList.HHDUserFundListActivity;
import com.galvino.hardhittercharge.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class UserBalanceActivityTest {

    /** The balance screen of a logged-in user, once its account status and refund config have come. */
    private static Activity open(String phone, String password, String balance) {
        AppTestSupport.backend();
        Activity home = AppTestSupport.login(phone, password);
        // The cached balance is zeroed first so the amount that open() waits for must come from
        // this user's load.
        Constant.setBlance(0f);
        UserBalanceActivity.start(home);
        Activity screen = AppTestSupport.followNext(5000);
        TextView amount = screen.findViewById(R.id.amount);
        // A null balance skips the amount check, for tests that only need the screen loaded.
        assertTrue(AppTestSupport.idleUntil(() -> loaded(screen, "refundConfig") && loaded(screen, "userBalance")
                && (balance == null || balance.contentEquals(amount.getText())), 10000));
        return screen;
    }

    /**
     * True once the named private field is non-null; a missing field turns into an AssertionError
     * so a renamed field fails the test plainly.
     */
    private static boolean loaded(Activity screen, String field) {
        try {
            Field f = UserBalanceActivity.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(screen) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the sheet itself, since the dialog that follows the refund tap becomes the latest
     * dialog.
     */
    private static Dialog refundSheet(Activity screen, String amount) {
        screen.findViewById(R.id.amount_refund_entry).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.amount_input)).setText(amount);
        ((TextView) sheet.findViewById(R.id.reason_input)).setText("不再使用");
        sheet.findViewById(R.id.refund_button).performClick();
        return sheet;
    }

    @Test
    public void refundAfterConfirmingTheFeeLowersTheBalance() {
        Activity screen = open("13900000003", "Abc12345", "12.00");
        Dialog sheet = refundSheet(screen, "5");
        // The hint shows what can be refunded, 12.0 for this user whose balance is 12.00.
        assertEquals("可退金额12.0元", ((TextView) sheet.findViewById(R.id.amount_input)).getHint().toString());

        Dialog confirm = ShadowDialog.getLatestDialog();
        // A 5 refund first asks the user to accept the 0.6% fee; only the confirm goes on to
        // submit it.
        assertEquals("退款手续费为0.6%,需充电用户承担,请确认是否继续退款?",
                ((TextView) confirm.findViewById(R.id.alert_content)).getText().toString());
        confirm.findViewById(R.id.comfirm_btn).performClick();

        TextView amount = screen.findViewById(R.id.amount);
        // 12.00 minus 5 leaves 7.00, both on screen and in the backend's stored balance.
        assertTrue(AppTestSupport.idleUntil(() -> "7.00".contentEquals(amount.getText()), 5000));
        assertEquals("申请成功", AppTestSupport.latestToast());
        assertEquals(7.0, AppTestSupport.backend().user("13900000003").getDoubleValue("balance"), 0.001);
        // the result panel counts down, then the sheet closes and shows the form again
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.refund_result_layout).getVisibility());
        // Allows 6 seconds for the countdown to close the sheet, after which the form panel is the
        // one visible again.
        assertTrue(AppTestSupport.idleUntil(() -> !sheet.isShowing(), 6000));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.refund_form_layout).getVisibility());
    }

    @Test
    public void emptyAmountIsAskedFor() {
        refundSheet(open("13800000001", "Test1234", null), "");
        assertEquals("请输入退款金额", AppTestSupport.latestToast());
    }

    @Test
    public void zeroAmountIsRefused() {
        refundSheet(open("13800000001", "Test1234", null), "0");
        assertEquals("请输入大于0的数字", AppTestSupport.latestToast());
    }

    @Test
    public void amountAboveTheRefundableIsRefused() {
        // 90 is above what this user may refund, giving the refundable message.
        refundSheet(open("13800000001", "Test1234", null), "90");
        assertEquals("退款金额不可大于当前可退金额", AppTestSupport.latestToast());
    }

    @Test
    public void amountAboveTheBalanceIsRefused() {
        // 10000 is above the balance itself, which gives the balance message.
        refundSheet(open("13800000001", "Test1234", null), "10000");
        assertEquals("退款金额不可大于当前余额", AppTestSupport.latestToast());
    }

    @Test
    public void entriesOpenRechargeFundListAndAnswers() {
        Activity screen = open("13800000001", "Test1234", null);
        screen.findViewById(R.id.my_account_entry).performClick();
        assertTrue(AppTestSupport.followNext(5000) instanceof MyAccountAty);
        screen.findViewById(R.id.fund_list).performClick();
        assertTrue(AppTestSupport.followNext(5000) instanceof HHDUserFundListActivity);

        RecyclerView list = screen.findViewById(R.id.user_balance_question);
        // The third question row opens a dialog with that question's title.
        AppTestSupport.listRow(list, 2).performClick();
        Dialog answer = ShadowDialog.getLatestDialog();
        assertTrue(answer.isShowing());
        assertEquals("申请退款后何时到账?", ((TextView) answer.findViewById(R.id.title_text)).getText().toString());
    }
}
