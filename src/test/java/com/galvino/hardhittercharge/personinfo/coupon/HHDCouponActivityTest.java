/*
 * Tests the coupon screen, which has a list of coupons available to receive and a list of the
 * user's usable coupons. The first test receives the single available coupon. It expects the
 * usable list to grow from 3 to 4 and the available list to be hidden. The second test recreates
 * the activity, as on rotation, and checks that receiving still updates the list shown by the new
 * instance. `layOut` gives the window a fixed 1080×1920 size so the lists are measured and laid
 * out before their rows are read. `usable` tolerates a list that is not there yet.
 */
package com.galvino.hardhittercharge.personinfo.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HHDCouponActivityTest {

    @Test
    public void availableCouponIsReceivedAndJoinsMyUsableCoupons() {
        AppTestSupport.backend();
        HHDCouponActivity.start(AppTestSupport.login("13800000001", "Test1234"));
        Activity screen = AppTestSupport.followNext(5000);
        layOut(screen);
        RecyclerView available = screen.findViewById(R.id.couponList);
        RecyclerView usable = screen.findViewById(R.id.recyclerView);
        // The two lists fill independently, so the test waits until both have their counts.
        assertTrue(AppTestSupport.idleUntil(() -> available.getAdapter().getItemCount() == 1
                && usable.getAdapter().getItemCount() == 3, 5000));
        View coupon = AppTestSupport.listRow(available, 0);
        assertEquals("满50减5", ((TextView) coupon.findViewById(R.id.coupon_name)).getText().toString());
        assertEquals("立即领取", ((TextView) coupon.findViewById(R.id.coupon_state)).getText().toString());

        coupon.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> usable.getAdapter().getItemCount() == 4, 5000));
        assertEquals("领取成功", AppTestSupport.latestToast());
        // Once its only coupon is received, the available list is gone from view.
        assertEquals(View.GONE, available.getVisibility());
    }

    @Test
    public void aCouponReceivedAfterTheScreenIsMadeAnewJoinsTheShownList() {
        AppTestSupport.backend();
        AppTestSupport.login("13800000001", "Test1234");
        // `setup()` takes the activity through create, start, resume and visible before the first
        // layout.
        ActivityController<HHDCouponActivity> controller = Robolectric.buildActivity(HHDCouponActivity.class).setup();
        layOut(controller.get());
        // Recreating destroys this instance and builds a new one. Views from the old instance are
        // stale, so the screen is fetched again and laid out again below.
        controller.recreate(); // as after a rotation
        Activity screen = controller.get();
        layOut(screen);
        RecyclerView available = screen.findViewById(R.id.couponList);
        // The usable list is looked up on every poll through `usable`, because in the recreated
        // screen it may appear only later.
        assertTrue(AppTestSupport.idleUntil(() -> available.getAdapter().getItemCount() == 1 && usable(screen) == 3, 5000));
        AppTestSupport.listRow(available, 0).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> usable(screen) == 4, 5000));
        // The controller is taken down so the recreated activity does not outlive the test.
        controller.pause().stop().destroy();
    }

    private static void layOut(Activity screen) {
        View content = screen.getWindow().getDecorView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
    }

    /** The rows of the usable coupons' list that the pager shows, or -1 before it shows. */
    private static int usable(Activity screen) {
        RecyclerView usable = screen.findViewById(R.id.recyclerView);
        // The method returns -1 while the list or its adapter is missing. That value matches no
        // expected count, so polling simply continues.
        return usable == null || usable.getAdapter() == null ? -1 : usable.getAdapter().getItemCount();
    }
}
