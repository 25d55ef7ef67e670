/*
 * Drives the invoice application flow in Robolectric against the test backend that
 * AppTestSupport.backend() starts. Each test logs in, opens ChargeRecordActivity through orders()
 * and waits for its first page, then works on the list, the selection totals or the date filter.
 * The last test carries the selection into CommitInvoiceInfoActivity, confirms the dialog, and
 * checks both the new record in MineInvoiceAct and the emptied order list. click() drains the main
 * looper so that toasts, dialogs and started intents exist before the assertions run. The other
 * invoice tests reuse confirmButton() to find a shown dialog's confirm button by its text.
 */
package com.galvino.hardhittercharge.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.params.ApplyInvoiceReqBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Locale;

/** Applying for an invoice: the orders not yet invoiced (ChargeRecordActivity), then the title and submit (CommitInvoiceInfoActivity). */
@RunWith(RobolectricTestRunner.class)
public class ApplyInvoiceTest {

    /**
     * Casts the found view to TextView, so an id of any other view type fails here with a
     * ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Logs in and opens the orders to invoice; waits for the first page of this size. */
    private static Activity orders(String phone, String password, int firstPage) {
        AppTestSupport.backend();
        ChargeRecordActivity.start(AppTestSupport.login(phone, password));
        // followNext waits up to 5000 ms for the screen that ChargeRecordActivity.start launched,
        // and the list is read from that instance.
        Activity screen = AppTestSupport.followNext(5000);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The adapter fills asynchronously from the backend, so this polls until exactly firstPage
        // rows arrive; any other count fails here rather than later.
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == firstPage, 5000));
        return screen;
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // performClick can leave work posted to the main looper, and idling runs it so the next
        // assertion sees its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ordersArePagedAndTheSelectedOnesGoToTheApplication() {
        Activity screen = orders("13800000001", "Test1234", 30);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        ((SmartRefreshLayout) screen.findViewById(R.id.refresh_layout)).autoLoadMore();
        // autoLoadMore asks for the next page, and this waits for at least 33 rows. The next line
        // then demands exactly 33: the 30 rows of the first page plus 3 more.
        AppTestSupport.idleUntilTicking(() -> list.getAdapter().getItemCount() >= 33, 50, 10000);
        assertEquals(33, list.getAdapter().getItemCount());
        // This list shows the amount as 30.6, with no trailing zero, followed by 元.
        assertEquals("U10001001 30.6元", ((TextView) AppTestSupport.listRow(list, 0).findViewById(R.id.order_id_text)).getText()
                + " " + ((TextView) AppTestSupport.listRow(list, 0).findViewById(R.id.amount_text)).getText());

        AppTestSupport.listRow(list, 0).performClick();
        AppTestSupport.listRow(list, 1).performClick();
        // Tapping two rows selects them: 30.6 + 52.0 = 82.6, shown with two decimals as 82.60,
        // with a count of 2.
        assertEquals("2 82.60", text(screen, R.id.order_count_text) + " " + text(screen, R.id.total_amount_text));
        click(screen, R.id.submit_button);
        // getNextStartedActivity returns the intent without launching it, so its extras can be
        // read directly.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommitInvoiceInfoActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<ApplyInvoiceReqBean.CostItemBean> items = next.getParcelableArrayListExtra("costItemBeans");
        assertEquals("U10001001 30.6, U10001002 52.0", items.get(0).getOrderId() + " " + items.get(0).getAmount()
                + ", " + items.get(1).getOrderId() + " " + items.get(1).getAmount());
        // The sum extra is a float, so it is compared with a 0.001 tolerance.
        assertEquals(82.6f, next.getFloatExtra("sum", 0), 0.001f);
    }

    @Test
    public void selectAllTakesEveryOrderOfTheWindow() {
        Activity screen = orders("13800000001", "Test1234", 30);
        click(screen, R.id.select_all_check_box);
        // Only the first page of 30 rows is loaded, yet the count becomes 33, so select-all also
        // counts orders not shown yet; the count updates asynchronously, hence the wait.
        assertTrue(AppTestSupport.idleUntil(() -> text(screen, R.id.order_count_text).equals("33"), 5000));
        assertEquals("849.40", text(screen, R.id.total_amount_text));
    }

    @Test
    public void submitWithoutOrdersAsksForThem() {
        Activity screen = orders("13800000001", "Test1234", 30);
        click(screen, R.id.submit_button);
        // With nothing selected, submit only shows a toast and starts no activity.
        assertEquals("请选择开票订单", AppTestSupport.latestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void endDateBeforeStartDateIsRefused() {
        Activity screen = orders("13800000001", "Test1234", 30);
        click(screen, R.id.end_date_text);
        // Tapping the end date opens an AlertDialog that holds NumberPickers; firstPicker takes
        // the first one in depth-first order, used here as the year.
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker year = firstPicker((ViewGroup) chooser.getWindow().getDecorView());
        // The minimum year moves the end date before the start date.
        year.setValue(year.getMinValue());
        chooser.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开始日期不能小于结束日期", AppTestSupport.latestToast());
        java.util.Calendar yearAgo = java.util.Calendar.getInstance();
        yearAgo.add(java.util.Calendar.YEAR, -1);
        // The expected text is built from the current calendar, one year back, in yyyy-MM-dd, so
        // the assertion holds whatever day the test runs.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(yearAgo.getTime()), text(screen, R.id.end_date_text));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** The confirm button with this word of a dialog on screen (AlertUtils.showDialog2), or null. */
    static View confirmButton(String word) {
        // Robolectric records every dialog ever shown, including dismissed ones, so isShowing
        // filters those out. The first match wins, and null means no showing dialog has that
        // button text.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView button = d.getWindow().findViewById(R.id.comfirm_btn);
            // contentEquals compares against the button's CharSequence, which need not be a
            // String.
            if (d.isShowing() && button != null && word.contentEquals(button.getText())) return button;
        }
        return null;
    }

    private static NumberPicker firstPicker(ViewGroup group) {
        // Depth-first over the view tree; returns null when group holds no NumberPicker at any
        // depth.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof NumberPicker) return (NumberPicker) child;
            if (child instanceof ViewGroup && firstPicker((ViewGroup) child) != null) return firstPicker((ViewGroup) child);
        }
        return null;
    }

    @Test
    public void applicationSavesTheTitleAndAppliesForTheOrders() {
        // This user has exactly two uninvoiced orders, so one page holds them all.
        Activity screen = orders("13900000003", "Abc12345", 2);
        click(screen, R.id.select_all_check_box);
        assertTrue(AppTestSupport.idleUntil(() -> text(screen, R.id.order_count_text).equals("2"), 5000));
        click(screen, R.id.submit_button);
        Activity commit = AppTestSupport.followNext(5000);
        // Waits for the screen's asynchronous prefill, seen in the contact field, before reading
        // or typing.
        assertTrue(AppTestSupport.idleUntil(() -> text(commit, R.id.contact_edit).length() > 0, 5000));
        // The name field stays empty for this user, hence the trailing space; 56.48 is the sum of
        // the two selected orders.
        assertEquals("56.48元 400-800-0000 ", text(commit, R.id.amount_text) + " " + text(commit, R.id.contact_edit)
                + " " + text(commit, R.id.name_edit));

        AppTestSupport.type(commit, R.id.name_edit, "测试公司");
        AppTestSupport.type(commit, R.id.tax_edit, "91330100MA27TEST0X");
        AppTestSupport.type(commit, R.id.email_edit, "finance@test.example");
        click(commit, R.id.submit_button);
        assertTrue(AppTestSupport.idleUntil(() -> confirmButton("确认提交") != null, 5000));
        Locale locale = Locale.getDefault();
        // Locale.setDefault is JVM-wide. The German locale is set only around the confirm tap, so
        // the application must still go through when number formatting would use a comma.
        Locale.setDefault(Locale.GERMANY); // a device whose decimal separator is a comma
        confirmButton("确认提交").performClick();
        // Restored at once so the German locale does not leak into later assertions or tests.
        Locale.setDefault(locale);
        // A successful application finishes the screen; a refused one would leave it open and time
        // out here.
        assertTrue(AppTestSupport.idleUntil(commit::isFinishing, 5000));
        assertEquals("已申请开票", AppTestSupport.latestToast());

        // the application is among the records, and its orders are no longer offered
        MineInvoiceAct.start(commit);
        Activity mine = AppTestSupport.followNext(5000);
        RecyclerView records = mine.findViewById(R.id.recyclerView);
        // The adapter can still be null when the screen first appears, hence the null check; the
        // single record is the one just applied for.
        assertTrue(AppTestSupport.idleUntil(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 1, 5000));
        View row = AppTestSupport.listRow(records, 0);
        // tv_status holds both the invoice kind and the state, so three views give four words.
        assertEquals("测试公司 普通发票 申请中 56.48元", ((TextView) row.findViewById(R.id.tv_name)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_status)).getText() + " " + ((TextView) row.findViewById(R.id.tv_amount)).getText());
        ChargeRecordActivity.start(mine);
        Activity again = AppTestSupport.followNext(5000);
        // The applied orders are no longer offered: the list reloads empty and says so in a toast.
        assertTrue(AppTestSupport.idleUntil(() -> "暂无充电订单".equals(AppTestSupport.latestToast()), 5000));
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
