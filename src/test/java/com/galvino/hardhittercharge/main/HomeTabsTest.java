/*
 * Checks switching between the home screen's bottom tabs after a login. shown finds the fragment
 * that is currently visible, and each test clicks a tab button and waits until that fragment is of
 * the expected class. The second test first re-delivers the home screen through onNewIntent with
 * the orders tag and an INDEX extra, then checks that a different tab still opens right after.
 */
package com.galvino.hardhittercharge.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.personinfo.MineCenterFrg;
import com.galvino.hardhittercharge.personinfo.MineMyOrdersFrg;
import com.galvino.hardhittercharge.station.StationListFrg;
import com.galvino.hardhittercharge.station.StationMapFrg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * Returns the first visible fragment in the manager's order, or null when none is visible yet.
     */
    private static Fragment shown(FragmentActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void eachOfTheFourTabsOpens() {
        AppTestSupport.backend();
        FragmentActivity home = (FragmentActivity) AppTestSupport.login("13800000001", "Test1234");
        assertTrue(shown(home) instanceof StationMapFrg);

        // tabs and fragments are parallel arrays: clicking tabs[i] must lead to fragments[i]. The
        // last pair returns to the map tab the test started on.
        int[] tabs = {R.id.ll_main_stations, R.id.ll_main_orders, R.id.ll_main_mysetting, R.id.ll_main_page};
        Class<?>[] fragments = {StationListFrg.class, MineMyOrdersFrg.class, MineCenterFrg.class, StationMapFrg.class};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            // The loop index isn't effectively final, so the class the lambda needs is copied into
            // a local first.
            Class<?> fragment = fragments[i];
            // The failure message is the fragment shown when the call starts, before any waiting.
            assertTrue(String.valueOf(shown(home)), AppTestSupport.idleUntil(() -> fragment.isInstance(shown(home)), 5000));
        }
    }

    @Test
    public void anotherTabCanBeOpenedRightAfterTheOrdersTabWasOpenedAtAnIndex() {
        AppTestSupport.backend();
        HomeAct home = (HomeAct) AppTestSupport.login("13800000001", "Test1234");
        home.onNewIntent(new Intent(home, HomeAct.class).putExtra("bottom_tab_tag", "订 单").putExtra("INDEX", 2));
        home.findViewById(R.id.ll_main_mysetting).performClick();
        // Runs 1.5 s of looper time first, so delayed work posted by the switch to the orders tab
        // has fired before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(AppTestSupport.idleUntil(() -> shown(home) instanceof MineCenterFrg, 5000));
    }
}
