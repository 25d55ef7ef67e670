/*
 * Checks the home banner after login: it must become visible with four pages, and tapping a page
 * opens a web screen whose WebView's last loaded URL is compared with the expected page. open does
 * the tap and reads that URL from the activity that starts next. tearDown closes all activities so
 * screens opened here don't carry into other tests.
 */
package com.galvino.hardhittercharge.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.utils.Constant;
import com.stx.xhb.xbanner.XBanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeBannerTest {

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
    }

    /**
     * Page indexes follow the order in which the pages are added, so page 2 is the third page.
     */
    static String open(XBanner banner, int page) {
        banner.getChildAt(page).performClick();
        WebView web = AppTestSupport.followNext(5000).findViewById(R.id.load_webview);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void theActivitiesAndTheAllianceBannerShowAndATapOpensTheirPage() {
        AppTestSupport.backend();
        FragmentActivity home = (FragmentActivity) AppTestSupport.login("13800000001", "Test1234");
        XBanner banner = home.findViewById(R.id.main_banner);
        // the operator's running activities (types 1, 2, and 3 granted to this user), then the alliance banner
        assertTrue(AppTestSupport.idleUntil(() -> banner.getVisibility() == View.VISIBLE && banner.getChildCount() == 4, 8000));

        // The third page is the type 3 activity and opens its fixed page; the last page is the
        // alliance banner, whose URL carries isNative=1.
        assertEquals(Constant.bannerType3Page, open(banner, 2));
        assertEquals(Constant.unionPage + "?isNative=1", open(banner, 3));
        // a type without a page does nothing
        banner.getChildAt(0).performClick();
        // No activity may start after the tap on a page whose type has no web page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
