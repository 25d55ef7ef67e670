/*
 * Launches the member center without logging in or starting the backend. It checks that the level
 * list has 4 cards and the point list 8, then checks the title and the first level card's name.
 */
package com.galvino.hardhittercharge.personinfo.memberCenter;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class MemberCenterTest {

    @Test
    public void showsTheLevelAndPointCardsItHolds() {
        HHDMemberCenterActivity center = AppTestSupport.launch(HHDMemberCenterActivity.class);
        RecyclerView levels = center.findViewById(R.id.card_recycler_view);
        RecyclerView points = center.findViewById(R.id.point_recycler_view);
        assertEquals(4, levels.getAdapter().getItemCount());
        assertEquals(8, points.getAdapter().getItemCount());
        assertEquals("会员中心", ((android.widget.TextView) center.findViewById(R.id.middle_title)).getText().toString());
        // The first card is read as the list's first laid-out child, not through `listRow`, so it
        // depends on launch having laid the list out.
        assertEquals("aa", ((android.widget.TextView) levels.getChildAt(0).findViewById(R.id.card_name)).getText().toString());
    }
}
