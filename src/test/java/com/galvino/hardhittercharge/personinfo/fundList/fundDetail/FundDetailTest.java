/*
 * Tests the detail screens reached from fund journal rows. `openRow` opens the four-entry journal
 * through `HHDUserFundListActivityTest.open`, taps one row, and waits for the detail's list to
 * reach an expected size. `values()` maps each detail row's title to its value. The tests cover a
 * charge detail that opens its charge order, and a recharge detail, also with the Russian language
 * setting. They also cover a refund detail that opens its item list, and cancelling a refund under
 * audit for the second user.
 */
package com.galvino.hardhittercharge.personinfo.fundList.fundDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.personinfo.chargeOrder.HHDChargeOrderDetailInfoActivity;
import com.galvino.hardhittercharge.personinfo.fundList.HHDUserFundListActivityTest;
import com.galvino.hardhittercharge.personinfo.refund.HHDRefundDetailItemListActivity;
import com.galvino.hardhittercharge.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FundDetailTest {

    /** Opens the detail of the fund list's row (1 is the newest entry), once it shows the given number of rows. */
    private static Activity openRow(int row, int id, int rows) {
        // Journal positions are 1 charge -30.60, 2 charge -52.00, 3 refund -20.00 and 4 recharge
        // +100.00. So `openRow(1)` opens a charge, `openRow(3)` a refund and `openRow(4)` the
        // recharge.
        Activity list = HHDUserFundListActivityTest.open(4);
        AppTestSupport.listRow(list.findViewById(R.id.fundListRecycler), row).performClick();
        Activity detail = AppTestSupport.followNext(5000);
        RecyclerView items = detail.findViewById(id);
        // The list id is passed in because the charge and recharge details use `recyclerView`
        // while the refund detail uses `recycler_view`.
        assertTrue(AppTestSupport.idleUntil(() -> items.getAdapter().getItemCount() == rows, 5000));
        return detail;
    }

    /** title → value of each row. */
    private static Map<String, String> values(RecyclerView items) {
        // A `LinkedHashMap` keeps the rows in screen order. A title that appeared twice would keep
        // only its last value.
        Map<String, String> values = new LinkedHashMap<>();
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            View row = AppTestSupport.listRow(items, i);
            values.put(((TextView) row.findViewById(R.id.detail_title)).getText().toString(),
                    ((TextView) row.findViewById(R.id.detail_value)).getText().toString());
        }
        return values;
    }

    @Test
    public void chargeDetailShowsTheStationAndOpensTheChargeOrder() {
        Activity detail = openRow(1, R.id.recyclerView, 4);
        RecyclerView items = detail.findViewById(R.id.recyclerView);
        Map<String, String> values = values(items);
        // The journal shows "-30.60", while this detail shows the same amount as "-30.6".
        assertEquals("-30.6", values.get("充电"));
        assertEquals("硬核充电", values.get("运营商"));
        assertEquals("西湖文化广场充电站", values.get("场站"));

        // The third detail row, the station, opens the charge order with the same session id that
        // the order detail test uses.
        AppTestSupport.listRow(items, 2).performClick();
        Activity order = AppTestSupport.followNext(5000);
        assertTrue(String.valueOf(order), order instanceof HHDChargeOrderDetailInfoActivity);
        assertEquals("S10010001010001", order.getIntent().getStringExtra("SESSION_ID"));
    }

    @Test
    public void rechargeDetailShowsTheEntry() {
        // The recharge detail has 8 rows: 95 paid plus a 5 coupon make the 100 recharged.
        Activity detail = openRow(4, R.id.recyclerView, 8);
        Map<String, String> values = values(detail.findViewById(R.id.recyclerView));
        assertEquals("100", values.get("充值"));
        assertEquals("95元", values.get("实付金额"));
        assertEquals("5元", values.get("优惠券"));
        assertEquals("D1", values.get("充值编号"));
    }

    @Test
    public void rechargeDetailOpensInRussian() {
        // The language preference is set before the screens are opened, and the recharged amount
        // must still read "100".
        SPUtil.getInstance().setString("lan", "ru");   // Russian writes a decimal comma
        assertEquals("100", values(openRow(4, R.id.recyclerView, 8).findViewById(R.id.recyclerView)).get("充值"));
    }

    @Test
    public void refundDetailShowsTheRefundAndOpensItsItems() {
        // The refund detail has 11 rows, and the 20.00 total equals 19.88 refunded plus a 0.12
        // fee.
        Activity detail = openRow(3, R.id.recycler_view, 11);
        RecyclerView items = detail.findViewById(R.id.recycler_view);
        Map<String, String> values = values(items);
        assertEquals("20.00元", values.get("退款总额"));
        assertEquals("19.88元", values.get("实退金额"));
        assertEquals("0.12元", values.get("手续费"));
        assertEquals("RF1", values.get("退款编号"));
        // a finished refund cannot be cancelled
        assertEquals(View.GONE, AppTestSupport.listRow(items, 0).findViewById(R.id.cancel_btn).getVisibility());

        // The tenth detail row opens the refund item list, whose 22 rows are read by position
        // below.
        AppTestSupport.listRow(items, 9).performClick();
        Activity itemList = AppTestSupport.followNext(5000);
        assertTrue(String.valueOf(itemList), itemList instanceof HHDRefundDetailItemListActivity);
        RecyclerView refundItems = itemList.findViewById(R.id.fragment_refund_detail_item_list_recycler);
        assertEquals(22, refundItems.getAdapter().getItemCount());
        assertEquals("RD2", ((TextView) AppTestSupport.listRow(refundItems, 11).findViewById(R.id.detail_value)).getText().toString());
        assertEquals("7.95元", ((TextView) AppTestSupport.listRow(refundItems, 14).findViewById(R.id.detail_value)).getText().toString());
    }

    @Test
    public void refundInAuditIsCancelled() {
        AppTestSupport.backend();
        // The refund screen is started directly with id RF2 for the second user, whose refund is
        // still in audit, so the cancel button is shown.
        HHDUserFundRefundDetailActivity.start(AppTestSupport.login("13800000002", "Pass5678"), "RF2");
        Activity detail = AppTestSupport.followNext(5000);
        RecyclerView items = detail.findViewById(R.id.recycler_view);
        assertTrue(AppTestSupport.idleUntil(() -> items.getAdapter().getItemCount() > 0, 5000));
        View cancel = AppTestSupport.listRow(items, 0).findViewById(R.id.cancel_btn);
        assertEquals(View.VISIBLE, cancel.getVisibility());

        // Cancelling asks for confirmation. Confirming finishes the detail screen, and the test
        // waits for that.
        cancel.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.comfirm_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(detail::isFinishing, 5000));
        assertEquals("取消退款成功!", AppTestSupport.latestToast());
        // After the cancel, the backend holds a balance of 5.0 for the user; the 0.001 tolerance
        // absorbs double rounding.
        assertEquals(5.0, AppTestSupport.backend().user("13800000002").getDoubleValue("balance"), 0.001);
    }
}
