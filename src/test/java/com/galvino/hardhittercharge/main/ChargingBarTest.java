/*
 * Checks the home screen's charging bar for users with one, none and several charging sessions on
 * the test backend. Each test logs in and waits up to ten seconds, because the bar is filled from
 * a request after the home screen opens. shows passes only when the view is visible and its text
 * matches exactly. Clicks on the bar or its list are checked by the web page URL that the next
 * started activity loads.
 */
package com.galvino.hardhittercharge.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChargingBarTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
    }

    private static boolean shows(Activity home, int id, String text) {
        TextView view = home.findViewById(id);
        // Visibility is checked too, because a hidden view could still hold the expected text.
        return view.getVisibility() == View.VISIBLE && text.equals(view.getText().toString());
    }

    @Test
    public void oneSessionShowsItsSocAndTipAndTheBarOpensItsChargingPage() {
        Activity home = AppTestSupport.login("13800000001", "Test1234");
        assertTrue(AppTestSupport.idleUntil(() -> shows(home, R.id.mainpage_charging_progress_text_view, "56%"), 10000));
        assertTrue(shows(home, R.id.mainpage_charging_tip_text_view, home.getString(R.string.order_going)));

        home.findViewById(R.id.cl_actions).performClick();
        // With one session, the bar opens that session's charging page, with charger and gun ids
        // in the query.
        assertEquals(Constant.chargingPage + "?chargerId=10010001&gunId=2", AppTestSupport.webPage(AppTestSupport.nextStarted(5000)));
    }

    @Test
    public void noSessionHidesTheBar() {
        Activity home = AppTestSupport.login("13800000002", "Pass5678");
        // A user with no session gets the bar removed from the layout (GONE), not merely emptied.
        assertTrue(AppTestSupport.idleUntil(() -> home.findViewById(R.id.cl_actions).getVisibility() == View.GONE, 10000));
    }

    @Test
    public void severalSessionsShowTheCountAndTheListOpensEachSessionsPage() {
        Activity home = AppTestSupport.login("13700000006", "Car45678");
        assertTrue(AppTestSupport.idleUntil(() -> shows(home, R.id.tv_charging_number, "3"), 10000));
        home.findViewById(R.id.cl_actions).performClick();
        // With several sessions, the bar shows a count, and a click opens a dialog listing them
        // instead of a page.
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        RecyclerView rows = list.findViewById(R.id.rv_charge_list);
        // Rows are bound after the list loads, so the test waits for all three before reading
        // them.
        assertTrue(AppTestSupport.idleUntil(() -> rows.getChildCount() == 3, 5000));
        // 8.2 kWh so far at its station's 1.40 元 a kWh
        assertEquals("已充金额：11.48 元", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());

        rows.getChildAt(1).performClick();   // complete
        // A completed session with an order opens the order-detail page for that order id.
        assertEquals(Constant.chargeOrderDetailPage + "?orderId=S10050001020006", AppTestSupport.webPage(AppTestSupport.nextStarted(5000)));
        rows.getChildAt(2).performClick();   // complete, no order yet
        // A completed session without an order shows a toast and opens nothing.
        assertEquals(home.getString(R.string.orderDetailTip), AppTestSupport.latestToast());
        rows.getChildAt(0).performClick();   // charging
        assertEquals(Constant.chargingPage + "?chargerId=10050001&gunId=1", AppTestSupport.webPage(AppTestSupport.nextStarted(5000)));
        // Opening a charging session's page also dismisses the list.
        assertTrue(!list.isShowing());
    }
}
