/*
 * Checks under Robolectric that a view-binding layout inflates with its bound views, and that
 * resource ids the app refers to by literal number still resolve to the expected entries.
 */
package com.galvino.hardhittercharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import com.galvino.hardhittercharge.databinding.ActivityLogoutAuthBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void layoutsInflateAndNumericIdsKeepTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        // The test fails here if the layout cannot be inflated or bound.
        ActivityLogoutAuthBinding binding = ActivityLogoutAuthBinding.inflate(LayoutInflater.from(context));
        assertNotNull(binding.logoutButton);

        // Ids that the code names by number (public.xml).
        assertEquals(R.layout.activity_home, 2131492915);
        // Looking up the name by number fails if the resource numbering has moved.
        assertEquals("status_bar_color", context.getResources().getResourceEntryName(2131099714));
        assertEquals("tab_title_selected_bg", context.getResources().getResourceEntryName(2131231195));
    }
}
