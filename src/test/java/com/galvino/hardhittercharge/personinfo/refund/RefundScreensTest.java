/*
 * Tests the refund screens. The refund list for the first user comes from the backend, shows one
 * record, and opens `HHDUserFundRefundDetailActivity` with the refund id as an extra.
 * `RefundDetailActivity` is instead given a record built in the test through its intent, and each
 * shown field is checked against that record.
 */
package com.galvino.hardhittercharge.personinfo.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.RefundListResBean;
import com.galvino.hardhittercharge.personinfo.fundList.fundDetail.HHDUserFundRefundDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RefundScreensTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void refundListShowsTheRecordsAndOpensTheirDetail() {
        AppTestSupport.backend();
        RefundListActivity.start(AppTestSupport.login("13800000001", "Test1234"));
        Activity screen = AppTestSupport.followNext(5000);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1, 5000));
        assertEquals("退款记录", text(screen.getWindow().getDecorView(), R.id.middle_title));
        View row = AppTestSupport.listRow(list, 0);
        // Title, amount and state are joined into one string so a single assert covers all three,
        // with "20.00元" matching the -20.00 journal refund.
        assertEquals("退款 20.00元 退款成功", text(row, R.id.tv_title) + " " + text(row, R.id.tv_charge_money) + " " + text(row, R.id.tv_state));

        row.performClick();
        Activity detail = AppTestSupport.followNext(5000);
        assertTrue(String.valueOf(detail), detail instanceof HHDUserFundRefundDetailActivity);
        // The extra named `USER_FUND_CHARGE_DETAIL_ACTIVITY` carries the refund id RF1.
        assertEquals("RF1", detail.getIntent().getStringExtra("USER_FUND_CHARGE_DETAIL_ACTIVITY"));
    }

    @Test
    public void refundDetailShowsTheRecordItIsGiven() {
        // The screen receives this record as the `refundDetailBean` extra, so every value asserted
        // below is traceable to a setter here.
        RefundListResBean.DataBean.ContentBean record = new RefundListResBean.DataBean.ContentBean();
        record.setRefundId("RF9");
        record.setApplyAmount(30f);
        record.setAmount(30f);
        record.setRefundAmount(0f);
        // Status 2 goes with the rejected state: the screen shows "审核拒绝", labels the remark
        // "驳回原因", and shows the `auditAppend` text as the remark.
        record.setStatus(2);
        record.setReason("多充了");
        record.setAuditAppend("账户有未支付订单");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundDetailActivity.class)
                .putExtra("refundDetailBean", record);
        Activity screen = AppTestSupport.launch(RefundDetailActivity.class, intent);

        assertEquals("退款详情", text(screen.getWindow().getDecorView(), R.id.middle_title));
        assertEquals("审核拒绝", text(screen.getWindow().getDecorView(), R.id.tv_status));
        // An apply amount of 30f is shown with two decimals and "元" as "30.00元".
        assertEquals("30.00元", text(screen.getWindow().getDecorView(), R.id.tv_apply_amount));
        assertEquals("RF9", text(screen.getWindow().getDecorView(), R.id.tv_refund_id));
        assertEquals("多充了", text(screen.getWindow().getDecorView(), R.id.tv_reason));
        assertEquals("驳回原因", text(screen.getWindow().getDecorView(), R.id.tv_remark_label));
        assertEquals("账户有未支付订单", text(screen.getWindow().getDecorView(), R.id.tv_remark));
    }
}
