/*
 * Checks the Orders tab of the home screen. Each test logs in with an account whose records fit
 * the case, taps the Orders button, and reaches the four lists through the tab strip, whose pages
 * are child fragments tagged f0 to f3. Rows are checked by their texts and by the H5 address they
 * open. Paging is checked by pulling up the SmartRefreshLayout around a list, and errors by
 * stopping or replacing the backend between loads. The last test enters from an H5 page's bridge
 * and hands the intent it starts to the running home screen.
 */
package com.galvino.hardhittercharge.personinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.backend.Backend;
import com.galvino.hardhittercharge.login.LoginAct;
import com.galvino.hardhittercharge.main.HHDWebViewActivity;
import com.galvino.hardhittercharge.utils.Constant;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** The Orders tab of the home screen: its four record lists, their paging, empty views and the pages rows open. */
@RunWith(RobolectricTestRunner.class)
public class MineOrdersTest {

    private FragmentActivity home;
    private Fragment orders;

    private void openOrders(String phone, String password) {
        AppTestSupport.backend();
        home = (FragmentActivity) AppTestSupport.login(phone, password);
        home.findViewById(R.id.ll_main_orders).performClick();
        // Waits for the fragment tagged 订 单 and its view; later helpers read from
        // orders.getView().
        AppTestSupport.idleUntil(() -> (orders = home.getSupportFragmentManager().findFragmentByTag("订 单")) != null
                && orders.getView() != null, 5000);
    }

    /** Selects tab i as a user would and waits until its list has rows or is replaced by the empty view. */
    private Fragment page(int i) {
        ((TabLayout) orders.getView().findViewById(R.id.tl_cost)).getTabAt(i).view.performClick();
        Fragment[] page = new Fragment[1];
        // The tag follows FragmentStateAdapter's pattern, f plus the item id, which is the
        // position unless the adapter overrides getItemId.
        AppTestSupport.idleUntil(() -> (page[0] = orders.getChildFragmentManager().findFragmentByTag("f" + i)) != null
                && page[0].getView() != null
                && (list(page[0]).getAdapter().getItemCount() > 0
                || list(page[0]).getVisibility() == View.GONE), 5000);
        return page[0];
    }

    private static RecyclerView list(Fragment page) {
        View list = page.getView().findViewById(R.id.recyclerView);
        // The pages use two list ids: recyclerView is looked up first, then record_list.
        return list != null ? (RecyclerView) list : page.getView().findViewById(R.id.record_list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void clearStarted() {
        // getNextStartedActivity removes what it returns, so this empties the queue before a tap.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop the screens started so far
        }
    }

    /** Clicks the view and returns the URL of the H5 page it opens. */
    private static String opens(View view) {
        clearStarted();
        view.performClick();
        return AppTestSupport.openedPage(5000);
    }

    @Test
    public void chargeOrdersPutTheChargingOneFirstAndOpenPagesByStatus() {
        openOrders("13800000001", "Test1234");
        TabLayout tabs = orders.getView().findViewById(R.id.tl_cost);
        String[] titles = new String[4];
        for (int i = 0; i < 4; i++) {
            // Titles come from each tab's custom view, not from the tab's own text.
            titles[i] = ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.text)).getText().toString();
        }
        // the second title is the first two characters of the operator's feeName (停车费用), here the default one
        assertEquals(Arrays.asList("充电", "停车", "地锁", "占位"), Arrays.asList(titles));

        RecyclerView list = list(page(0));
        // Four charge orders arrive; waiting for all of them keeps the row checks from reading a
        // half-filled list.
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 4, 5000);
        assertEquals(4, list.getAdapter().getItemCount());
        View charging = AppTestSupport.row(list, 0);
        assertEquals("充电中", text(charging, R.id.charge_order_item_status));
        // The charging row itself opens the charging page with its charger and gun ids.
        assertEquals(Constant.CHARGING_PAGE + "?chargerId=10010001&gunId=2", opens(charging));

        View unpaid = AppTestSupport.row(list, 1);
        assertEquals("待支付", text(unpaid, R.id.charge_order_item_status));
        assertEquals("¥19.50", text(unpaid, R.id.charge_order_item_amount));
        // On an unpaid row, the pay button opens the pay page with the order id; the amount shows
        // ¥ and two decimals, as in 19.50.
        assertEquals(Constant.PAY_NOW_PAGE + "?orderId=S10020001010002", opens(unpaid.findViewById(R.id.charge_order_item_now_pay)));

        View done = AppTestSupport.row(list, 2);
        // A finished order hides its pay button, and the row opens the detail page instead.
        assertEquals(View.GONE, done.findViewById(R.id.charge_order_item_now_pay).getVisibility());
        assertEquals(Constant.CHARGE_ORDER_DETAIL_PAGE + "?orderId=S10010001010001", opens(done));
    }

    @Test
    public void recordRowsOpenTheirDetailPages() {
        openOrders("13800000001", "Test1234");
        View parking = AppTestSupport.row(list(page(1)), 0);
        assertEquals("停车时长：4小时10分钟0秒", text(parking, R.id.tv_park_time));
        assertEquals("停车费用", text(parking, R.id.park_order_item_item_name));
        // Parking details need both orderId and recordId, while the lock and occupy pages below
        // need one id each.
        assertEquals(Constant.parkOrderDetailUrl + "?orderId=PO2&recordId=P2", opens(parking));

        View lock = AppTestSupport.row(list(page(2)), 0);
        assertEquals("西湖文化广场充电站", text(lock, R.id.station_name));
        assertEquals(Constant.placeHoldOrderDetailUrl + "?id=L1", opens(lock));

        View occupy = AppTestSupport.row(list(page(3)), 0);
        assertEquals("占位时长：30分钟", text(occupy, R.id.tv_occupy_time));
        assertEquals(Constant.occupyOrderDetailUrl + "?orderId=O1", opens(occupy));
        // On the occupy row, the row and its pay button open the same detail address.
        assertEquals(Constant.occupyOrderDetailUrl + "?orderId=O1", opens(occupy.findViewById(R.id.occupy_order_item_now_pay)));
    }

    @Test
    public void unpaidParkingOpensPrepayAskingFirstWhenTheUserHasVehicles() {
        openOrders("13700000004", "Page1234");
        RecyclerView list = list(page(1));
        View withVehicle = AppTestSupport.row(list, 0);
        assertEquals(View.VISIBLE, withVehicle.findViewById(R.id.park_order_item_now_pay).getVisibility());
        clearStarted();
        // Tapping this row, rather than its pay button, shows a confirmation dialog whose confirm
        // button opens the prepay page.
        withVehicle.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(Constant.payPreUrl + "?orderId=PO4-11&recordId=P4-11", opens(ask.findViewById(R.id.confirm)));

        View withoutVehicle = AppTestSupport.row(list, 1);
        // This row's pay button opens the prepay page directly, with no dialog.
        assertEquals(Constant.payPreUrl + "?orderId=PO4-10&recordId=P4-10",
                opens(withoutVehicle.findViewById(R.id.park_order_item_now_pay)));
    }

    @Test
    public void eachListLoadsTenAtATimeUntilTheLastPage() {
        openOrders("13700000004", "Page1234");
        for (int i = 0; i < 4; i++) {
            // For this account every list reaches 11 records: 10 on the first load and one more
            // after a pull-up, after which the footer shows 没有更多数据了.
            Fragment page = page(i);
            RecyclerView list = list(page);
            SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
            assertEquals("page 1 of list " + i, 10, list.getAdapter().getItemCount());
            assertTrue(!AppTestSupport.visibleTexts(refresh).contains("没有更多数据了"));

            loadMore(refresh, () -> list.getAdapter().getItemCount() == 11);
            assertEquals("pages 1-2 of list " + i, 11, list.getAdapter().getItemCount());
            assertTrue(AppTestSupport.visibleTexts(refresh).contains("没有更多数据了"));
        }
    }

    @Test
    public void listsWithoutRecordsShowTheirEmptyView() {
        openOrders("13800000002", "Pass5678");
        // The empty string marks the charge tab, whose empty-view text is not compared.
        String[] empty = {"", "暂无停车记录", "暂无地锁记录", "暂无占位记录"};
        for (int i = 0; i < 4; i++) {
            Fragment page = page(i);
            TextView emptyView = page.getView().findViewById(R.id.iv_empty);
            assertEquals(View.VISIBLE, emptyView.getVisibility());
            // An empty result hides the list with GONE, which is also how page() knows to stop
            // waiting.
            assertEquals(View.GONE, list(page).getVisibility());
            if (!empty[i].isEmpty()) {
                assertEquals(empty[i], emptyView.getText().toString());
            }
        }
    }

    /** Pulls up for the next page and waits until the footer has settled and the condition holds. */
    private static void loadMore(SmartRefreshLayout refresh, BooleanSupplier done) {
        // The first wait steps the main looper by 10 ms until the layout leaves None, so the
        // second wait cannot end before the load has begun.
        refresh.autoLoadMore();
        AppTestSupport.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return refresh.getState() != RefreshState.None;
        }, 5000);
        AppTestSupport.idleUntil(() -> {
            // 100 ms steps let the footer settle back to None, and the condition is taken only
            // together with that settled state, within 8000.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return refresh.getState() == RefreshState.None && done.getAsBoolean();
        }, 8000);
    }

    @Test
    public void aFailedLoadShowsItsMessageAndAnExpiredOneAsksToLogIn() {
        openOrders("13700000004", "Page1234");
        RecyclerView list = list(page(0));
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();

        // With the backend stopped, the pull-up ends with the network toast and the footer back at
        // None.
        Backend.stop();
        loadMore(refresh, () -> AppTestSupport.toastShown("网络异常,请检查网络"));
        assertTrue(AppTestSupport.toastShown("网络异常,请检查网络"));
        assertEquals(RefreshState.None, refresh.getState());

        AppTestSupport.backend(); // a new stand-in, which knows no session: the token has expired
        // The queue is emptied so followNext below returns the login screen the expired session
        // opens.
        clearStarted();
        loadMore(refresh, () -> AppTestSupport.toastShown("您登录的账号已过期，请重新登录"));
        assertTrue(AppTestSupport.toastShown("您登录的账号已过期，请重新登录"));
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(LoginAct.class, AppTestSupport.followNext(5000).getClass());
        // Neither failed load added or removed rows; the list still holds its first 10.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void orderPageFromAnH5PageOpensTheOrdersTabAtTheGivenList() throws Exception {
        AppTestSupport.backend();
        home = (FragmentActivity) AppTestSupport.login("13800000001", "Test1234");
        HHDWebViewActivity web = AppTestSupport.launch(HHDWebViewActivity.class,
                new Intent(home, HHDWebViewActivity.class).putExtra("url", Constant.CHARGE_ORDER_DETAIL_PAGE));
        Object bridge = shadowOf((android.webkit.WebView) web.findViewById(R.id.load_webview)).getJavascriptInterface("_dsbridge");
        // getMethod finds the public startActivity(Object), and setAccessible allows the call even
        // when the bridge's class is not accessible from this package.
        Method startActivity = bridge.getClass().getMethod("startActivity", Object.class);
        startActivity.setAccessible(true);
        clearStarted();
        // orderPage with index 2 asks for the Orders tab at list 2; the app answers by starting an
        // intent, read next.
        startActivity.invoke(bridge, "{\"jumpToActivityName\":\"orderPage\",\"index\":2}");

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        // HomeAct is singleTask: the running one gets the intent
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, next);
        // Advancing the main looper by 1100 ms lets the switch that the new intent sets off run
        // before the fragment is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        orders = home.getSupportFragmentManager().findFragmentByTag("订 单");
        assertTrue(orders.isVisible());
        assertEquals(2, ((ViewPager2) orders.getView().findViewById(R.id.vp2_cost)).getCurrentItem());
        // The web screen finishes itself once it has started the jump.
        assertTrue(web.isFinishing());
    }
}
