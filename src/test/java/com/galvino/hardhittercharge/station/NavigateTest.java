/*
 * Taps navigate on the map tab's station card and on a list row, then inspects the intent that
 * follows. With the map app's package registered, each tap starts a VIEW intent aimed at that
 * package. Its route URI carries the tapped station's coordinates and URL-encoded address. Without
 * that package, nothing starts and a toast explains why. setUp starts the test backend and
 * delivers the fixed position before any screen opens, and tearDown hands cleanup to
 * AppTestSupport.closeAll. Tab, map and marker lookups are borrowed from StationMapFrgTest and
 * StationListFrgTest.
 */
package com.galvino.hardhittercharge.station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigateTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.deliverLocation(StationMapFrgTest.LAT, StationMapFrgTest.LNG);
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
    }

    /** Taps the station's marker and then the card's navigate button. */
    static void navigateFromCard(FragmentActivity home, String stationId) {
        StationMapFrgTest.map(home).tap(StationMapFrgTest.marker(StationMapFrgTest.map(home), stationId));
        View card = StationMapFrgTest.mapTab(home).findViewById(R.id.station_brief_info_view);
        assertTrue(AppTestSupport.idleUntil(() -> ((View) card.getParent().getParent()).getVisibility() == View.VISIBLE, 5000));
        StationMapFrgTest.mapTab(home).findViewById(R.id.ll_navigation).performClick();
    }

    @Test
    public void theCardAndTheListRowHandTheStationToTheMapApp() {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering the package with the shadow package manager makes the app find the map app
        // installed. The last test leaves this out to reach the toast branch.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        FragmentActivity home = StationMapFrgTest.home("13800000001", "Test1234");

        navigateFromCard(home, "1003");
        // getNextStartedActivity takes the intent off Robolectric's queue, so the later call after
        // the list tap sees only the second navigation.
        Intent toMap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, toMap.getAction());
        assertEquals("com.autonavi.minimap", toMap.getPackage());
        // The whole URI is compared literally, including query order and the fixed dev=0 and t=0.
        // The expected address goes through Uri.encode so its non-ASCII characters are
        // percent-encoded the same way.
        assertEquals("amapuri://route/plan/?sourceApplication=com.galvino.hardhittercharge&dlat=30.1908&dlon=120.2015&dname="
                + Uri.encode("杭州市滨江区物联网街451号") + "&dev=0&t=0", toMap.getDataString());

        // The wait needs both the list fragment and at least one laid-out row before child 0 can
        // be clicked. Its eight-second limit is longer than the card's because the list must first
        // load from the backend.
        home.findViewById(R.id.ll_main_stations).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> StationListFrgTest.listTab(home) != null
                && ((RecyclerView) StationListFrgTest.listTab(home).findViewById(R.id.rv_station_list)).getChildCount() > 0, 8000));
        RecyclerView list = StationListFrgTest.listTab(home).findViewById(R.id.rv_station_list);
        // Row 0 is the nearest station, 1002 at 1.24 km (see the ordering StationListFrgTest
        // checks), which is why its coordinates and address differ from the card's station 1003.
        list.getChildAt(0).findViewById(R.id.ll_navigation).performClick();
        toMap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("amapuri://route/plan/?sourceApplication=com.galvino.hardhittercharge&dlat=30.2452&dlon=120.2116&dname="
                + Uri.encode("杭州市上城区市民街200号市民中心P3停车场") + "&dev=0&t=0", toMap.getDataString());
    }

    @Test
    public void withoutAMapAppItSaysSo() {
        FragmentActivity home = StationMapFrgTest.home("13800000001", "Test1234");
        navigateFromCard(home, "1003");
        // No package was registered here, so nothing is queued and the expected toast text comes
        // from the map_no_navigation_app resource.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(home.getString(R.string.map_no_navigation_app), AppTestSupport.latestToast());
    }
}
