/*
 * Tests the vehicle info screen with the backend started before each test. The first user has a
 * vehicle: its plate, name, engine and VIN fields load, and tapping the name opens the shared
 * `MineCommonAct` detail showing the plate. The third user has none, so tapping a field only gives
 * a toast.
 */
package com.galvino.hardhittercharge.personinfo.mycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.personinfo.MineCommonAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCarInfoTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUsersVehicleAndItsDetailInTheCommonScreen() {
        AppTestSupport.login("13800000001", "Test1234");
        MyCarInfoActivity car = AppTestSupport.launch(MyCarInfoActivity.class);
        // The vehicle loads asynchronously, so the test polls on the plate before reading the
        // other fields.
        assertTrue(AppTestSupport.idleUntil(() -> "浙A12345".equals(text(car, R.id.tvPlateNumber)), 5000));
        assertEquals("比亚迪汉EV", text(car, R.id.tvCarName));
        assertEquals("BYD-EV-001", text(car, R.id.tvEngine));
        assertEquals("LGXC16DF8N0000001", text(car, R.id.tvVin));

        car.findViewById(R.id.layoutCarName).performClick();
        Activity detail = AppTestSupport.followNext(5000);
        assertTrue(detail instanceof MineCommonAct);
        // `visibleTexts` gathers the texts shown in the fragment container. The plate row reads as
        // label, two spaces, then value.
        assertTrue(AppTestSupport.visibleTexts(detail.findViewById(R.id.activity_fragment)).contains("车牌号  浙A12345"));
    }

    @Test
    public void withoutAVehicleItsFieldsDoNotOpen() {
        AppTestSupport.login("13900000003", "Abc12345");
        MyCarInfoActivity car = AppTestSupport.launch(MyCarInfoActivity.class);
        car.findViewById(R.id.layoutEngine).performClick();
        // The toast is compared against the string resource, not a literal, so the test follows
        // the resource text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tip_car_info_empty), AppTestSupport.latestToast());
    }
}
