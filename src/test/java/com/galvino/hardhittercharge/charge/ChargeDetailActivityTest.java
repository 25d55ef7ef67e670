package com.galvino.hardhittercharge.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.galvino.hardhittercharge.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ChargeDetailActivity, started by its Intent, shows its (empty) detail layout. */
@RunWith(RobolectricTestRunner.class)
public class ChargeDetailActivityTest {

    @Test
    public void startsAndShowsItsLayout() {
        AppTestSupport.backend();
        ChargeDetailActivity detail = AppTestSupport.launch(ChargeDetailActivity.class);
        ViewGroup content = detail.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0).isShown());
    }
}
