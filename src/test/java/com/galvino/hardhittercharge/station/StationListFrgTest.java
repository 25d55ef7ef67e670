/*
 * Tests the station list tab. Rows come nearest first, and a row opens the detail web page. The
 * sort pop-up reorders rows locally, and tapping the chosen item again clears it. The distance and
 * charge-type filters reload from the backend and combine, showing the empty view when nothing
 * matches. A reload that fails hides the loading cover. The helpers here log in, open the tab,
 * read rows through the adapter and pick pop-up items, and NavigateTest reuses listTab. setUp
 * starts the backend and the fixed position, and tearDown closes everything.
 */
package com.galvino.hardhittercharge.station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.backend.Backend;
import com.galvino.hardhittercharge.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StationListFrgTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.deliverLocation(StationMapFrgTest.LAT, StationMapFrgTest.LNG);
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
    }

    /**
     * Looks the fragment up by its tag and calls getView on the result, so the list fragment must
     * already be added when this runs.
     */
    public static View listTab(FragmentActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag("电 站 列 表").getView();
    }

    /** The station ids the rows show, top to bottom, each bound as the list binds it. */
    public static List<String> rows(FragmentActivity home) {
        RecyclerView list = listTab(home).findViewById(R.id.rv_station_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // substring(0, 2) throws for a name shorter than two characters.
            rows.add(((TextView) row(list, i).findViewById(R.id.sta_name_sd)).getText().toString().substring(0, 2)
                    + " " + ((TextView) row(list, i).findViewById(R.id.sta_dis_tv)).getText());
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Logs in and opens the list tab; waits for its first answer. */
    static FragmentActivity openList() {
        FragmentActivity home = (FragmentActivity) AppTestSupport.login("13800000001", "Test1234");
        home.findViewById(R.id.ll_main_stations).performClick();
        // every load answered: a late one would replace the list that a filter reloads
        assertTrue(AppTestSupport.idleUntil(() -> listTab(home) != null && rows(home).size() == 5 && AppTestSupport.answered(home), 8000));
        return home;
    }

    /** Opens a sort tab's pop-up and taps the item with this label. */
    static List<String> choose(FragmentActivity home, int tab, String label) {
        home.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView items = popup.getContentView().findViewById(R.id.rv_match_station_list_fliter);
        List<String> labels = new ArrayList<>();
        View chosen = null;
        for (int i = 0; i < items.getChildCount(); i++) {
            String text = ((TextView) items.getChildAt(i).findViewById(R.id.tv_name)).getText().toString();
            labels.add(text);
            if (text.equals(label)) {
                chosen = items.getChildAt(i);
            }
        }
        chosen.performClick();
        return labels;
    }

    /**
     * Compares order and count exactly, so an extra or missing row fails.
     */
    static boolean showsRows(FragmentActivity home, String... expected) {
        return rows(home).equals(Arrays.asList(expected));
    }

    @Test
    public void theListComesNearestFirstAndARowOpensTheDetailPage() {
        FragmentActivity home = openList();
        // Distances rise down the list: 1.24, 4.63, 6.58, 18.76, 22.63 km.
        assertEquals(Arrays.asList("钱江 1.24km", "西湖 4.63km", "滨江 6.58km", "未来 18.76km", "萧山 22.63km"), rows(home));
        assertEquals(View.GONE, listTab(home).findViewById(R.id.tv_empty).getVisibility());

        RecyclerView list = listTab(home).findViewById(R.id.rv_station_list);
        list.getChildAt(0).performClick();
        WebView web = AppTestSupport.followNext(5000).findViewById(R.id.load_webview);
        // The first row opens stationId 1002 with its distance text unchanged, which ties row 0 to
        // the station 1.24 km from the delivered position.
        assertEquals(Constant.stationDetailPage + "?stationId=1002&distance=1.24km", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void sortingIsLocalAndTappingTheChosenItemAgainClearsIt() {
        FragmentActivity home = openList();
        // The pop-up offers exactly the sort array's items, and choosing one also writes its text
        // into the tab label.
        assertEquals(Arrays.asList(home.getResources().getStringArray(R.array.sort)),
                choose(home, R.id.station_list_sort_all, "快充最多"));
        TextView label = home.findViewById(R.id.station_list_sort_all_tv);
        assertEquals("快充最多", label.getText().toString());
        // 2 fast guns each, in the order they had; the slow-only stations last
        assertEquals(Arrays.asList("钱江 1.24km", "西湖 4.63km", "未来 18.76km", "滨江 6.58km", "萧山 22.63km"), rows(home));

        // Choosing a different sort replaces the first; with this data it gives the same order as
        // nearest first.
        choose(home, R.id.station_list_sort_all, "空闲最多");
        assertEquals(Arrays.asList("钱江 1.24km", "西湖 4.63km", "滨江 6.58km", "未来 18.76km", "萧山 22.63km"), rows(home));
        choose(home, R.id.station_list_sort_all, "快充最多");
        // The second tap on the already chosen item clears it. The label goes back to the default
        // text and the rows return to nearest first.
        choose(home, R.id.station_list_sort_all, "快充最多");
        assertEquals(home.getString(R.string.main_stations_all_sort), label.getText().toString());
        assertEquals(Arrays.asList("钱江 1.24km", "西湖 4.63km", "滨江 6.58km", "未来 18.76km", "萧山 22.63km"), rows(home));
    }

    @Test
    public void distanceAndChargeTypeFiltersReloadAndNoStationShowsTheEmptyView() {
        FragmentActivity home = openList();
        assertEquals(Arrays.asList(home.getResources().getStringArray(R.array.distance)),
                choose(home, R.id.station_list_sort_distance, "5公里以内"));
        // The reload is asynchronous, so the wait polls until only the two stations inside 5 km,
        // at 1.24 and 4.63 km, remain.
        assertTrue(AppTestSupport.idleUntil(() -> showsRows(home, "钱江 1.24km", "西湖 4.63km"), 5000));
        assertEquals("5公里以内", ((TextView) home.findViewById(R.id.station_list_sort_distance_tv)).getText().toString());

        assertEquals(Arrays.asList(home.getResources().getStringArray(R.array.charge)),
                choose(home, R.id.station_list_sort_charge, "慢充"));
        assertTrue(AppTestSupport.idleUntil(() -> showsRows(home, "西湖 4.63km"), 5000));
        choose(home, R.id.station_list_sort_distance, "3公里以内");
        assertTrue(AppTestSupport.idleUntil(() -> rows(home).isEmpty(), 5000));
        assertEquals(View.VISIBLE, listTab(home).findViewById(R.id.tv_empty).getVisibility());

        // Tapping slow charge again clears that filter and leaves only 3 km, so the 1.24 km
        // station returns. The empty view hides and the charge label resets to its default.
        choose(home, R.id.station_list_sort_charge, "慢充");
        assertTrue(AppTestSupport.idleUntil(() -> showsRows(home, "钱江 1.24km"), 5000));
        assertEquals(View.GONE, listTab(home).findViewById(R.id.tv_empty).getVisibility());
        assertEquals(home.getString(R.string.main_stations_charge_sort),
                ((TextView) home.findViewById(R.id.station_list_sort_charge_tv)).getText().toString());
    }

    @Test
    public void aReloadThatFailsTakesTheLoadingCoverAway() {
        FragmentActivity home = openList();
        // The backend stops after the first load has answered, so the reload the choice starts
        // fails. The cover must show at once and be gone within eight seconds.
        Backend.stop();
        choose(home, R.id.station_list_sort_distance, "5公里以内");
        View cover = listTab(home).findViewById(R.id.loading);
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertTrue(AppTestSupport.idleUntil(() -> cover.getVisibility() == View.GONE, 8000));
    }
}
