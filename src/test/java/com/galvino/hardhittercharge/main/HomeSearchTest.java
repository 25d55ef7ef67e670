/*
 * Drives the home screen's station search box under Robolectric, against the test backend and with
 * a position fix at the map test's coordinates. type sets the search text and drains the main
 * looper so the pop-up and the station list react before anything is read. popupRows reads back
 * what the search pop-up holds, telling listed names, its empty row and an empty result apart. The
 * map-tab test checks matching by id and by name, the empty row, and that picking a row closes the
 * pop-up, clears the box and shows that station. The list-tab test checks that the same box
 * filters the station list and that clearing it brings back all five rows.
 */
package com.galvino.hardhittercharge.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.station.StationListFrgTest;
import com.galvino.hardhittercharge.station.StationMapFrgTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {

    @Before
    public void setUp() {
        // The backend has to be up before any screen logs in, and the fix is delivered before the
        // home screen opens.
        AppTestSupport.backend();
        AppTestSupport.deliverLocation(StationMapFrgTest.LAT, StationMapFrgTest.LNG);
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed, so the next test starts from
        // AppTestSupport's closed state.
        AppTestSupport.closeAll();
    }

    /**
     * Setting the text only queues the filtering work on the main looper, so the idle call below
     * is what makes the new results readable as soon as this returns.
     */
    static void type(FragmentActivity home, String text) {
        ((EditText) home.findViewById(R.id.et_search_station)).setText(text);
        shadowOf(Looper.getMainLooper()).idle(); // the pop-up and the list filter what they hold
    }

    /** The names the search pop-up lists, or null when it shows its empty row instead. */
    static List<String> popupRows(PopupWindow popup) {
        RecyclerView rows = popup.getContentView().findViewById(R.id.rv_match_station_list);
        // There are three outcomes: hidden rows with the empty row shown give null, hidden rows
        // without it give an empty list, and visible rows give their names in child order.
        if (rows.getVisibility() != View.VISIBLE) {
            return popup.getContentView().findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE ? null : Collections.emptyList();
        }
        List<String> names = new ArrayList<>();
        // getChildCount counts the row views that are laid out, not the adapter's items.
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void onTheMapTabItListsTheLoadedStationsByNameOrIdAndARowOpensTheStation() {
        FragmentActivity home = StationMapFrgTest.home("13800000001", "Test1234");
        // "1003" matches a station by its id, so exactly one name comes back.
        type(home, "1003");
        // The same pop-up is reused by the later calls to type, so this one reference is enough
        // for all the checks below.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(Collections.singletonList("滨江物联网街充电站"), popupRows(popup));
        type(home, "无此电站");
        // null here means the pop-up shows its empty row, not an empty list of names.
        assertEquals(null, popupRows(popup));
        type(home, "钱江");
        assertEquals(Collections.singletonList("钱江新城市民中心充电站"), popupRows(popup));

        ((RecyclerView) popup.getContentView().findViewById(R.id.rv_match_station_list)).getChildAt(0).performClick();
        assertTrue(!popup.isShowing());
        assertEquals("", ((EditText) home.findViewById(R.id.et_search_station)).getText().toString());
        assertTrue(AppTestSupport.idleUntil(() -> "钱江新城市民中心充电站".equals(
                StationMapFrgTest.text(StationMapFrgTest.mapTab(home), R.id.sta_name_sd)), 5000));
    }

    @Test
    public void onTheListTabItFiltersTheList() {
        FragmentActivity home = StationMapFrgTest.home("13800000001", "Test1234");
        // Switches to the list tab, then waits up to 8 s for its fragment to exist and for the
        // five stations from the backend to be listed.
        home.findViewById(R.id.ll_main_stations).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> StationListFrgTest.listTab(home) != null
                && StationListFrgTest.rows(home).size() == 5, 8000));
        type(home, "滨江");
        // StationListFrgTest.rows gives each row as its name followed by its distance.
        assertEquals(Arrays.asList("滨江 6.58km"), StationListFrgTest.rows(home));
        type(home, "无此电站");
        assertTrue(StationListFrgTest.rows(home).isEmpty());
        // When nothing matches, the list tab shows its own empty view.
        assertEquals(View.VISIBLE, StationListFrgTest.listTab(home).findViewById(R.id.tv_empty).getVisibility());
        // An empty search text puts the full list back.
        type(home, "");
        assertEquals(5, StationListFrgTest.rows(home).size());
    }
}
