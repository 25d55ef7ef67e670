/*
 * Tests the fund journal. `open()` logs in the first user, starts the list and waits until the
 * adapter holds a header plus the given number of rows; `FundDetailTest` reuses it. `rows()`
 * renders each entry after the header as "title amount". The test checks the newest-first order
 * and the balance against the backend's stored user. It then checks that choosing a type in the
 * filter dialog narrows the list and relabels the filter.
 */
package com.galvino.hardhittercharge.personinfo.fundList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HHDUserFundListActivityTest {

    /** The fund list of the first test user once its first page has come (header + the given rows). */
    public static Activity open(int rows) {
        AppTestSupport.backend();
        HHDUserFundListActivity.start(AppTestSupport.login("13800000001", "Test1234"));
        Activity screen = AppTestSupport.followNext(5000);
        RecyclerView list = screen.findViewById(R.id.fundListRecycler);
        // The count is 1 + rows because position 0 is a header. With 4 entries, the adapter must
        // reach 5.
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1 + rows, 10000));
        return screen;
    }

    private static List<String> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.fundListRecycler);
        List<String> rows = new ArrayList<>();
        // Starting at 1 skips the header.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            TextView title = AppTestSupport.listRow(list, i).findViewById(R.id.fund_title);
            TextView amount = AppTestSupport.listRow(list, i).findViewById(R.id.fund_amount);
            rows.add(title.getText() + " " + amount.getText());
        }
        return rows;
    }

    @Test
    public void journalShowsChargesRechargesAndRefundsNewestFirstAndFiltersByType() {
        Activity screen = open(4);
        assertEquals("[充电 -30.60, 充电 -52.00, 退款 -20.00, 充值 +100.00]", rows(screen).toString());
        // The expected balance is taken from the backend's user record and formatted with two
        // decimals, so it follows the test data instead of a fixed number.
        String balance = String.format("%.2f", AppTestSupport.backend().user("13800000001").getDoubleValue("balance"));
        assertTrue(AppTestSupport.idleUntil(() -> balance.equals(((TextView) screen.findViewById(R.id.total_balance)).getText().toString()), 5000));

        screen.findViewById(R.id.filter_text).performClick();
        AlertDialog filter = ShadowAlertDialog.getLatestAlertDialog();
        // The third entry of the filter dialog is the one whose result, checked below, is the
        // recharge entry alone with the label "充值".
        shadowOf(filter).clickOnItem(2);
        RecyclerView list = screen.findViewById(R.id.fundListRecycler);
        // Two items are the header plus the single recharge row.
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000));
        assertEquals("[充值 +100.00]", rows(screen).toString());
        assertEquals("充值", ((TextView) screen.findViewById(R.id.filter_text)).getText().toString());
    }
}
