package com.galvino.hardhittercharge.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.main.HHDWebViewActivity;
import com.galvino.hardhittercharge.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CallOperatorTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
    }

    /** The view showing one of the texts (a menu shows its key or its name, by language). */
    private static View withText(View view, String... texts) {
        if (view instanceof TextView && java.util.Arrays.asList(texts).contains(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), texts);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void assertDials(String number) {
        Intent dial = AppTestSupport.nextStarted(5000);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    @Test
    public void theContactMenuShowsTheOperatorsNumbersAndATapDials() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity home = AppTestSupport.login("13800000001", "Test1234");
        home.findViewById(R.id.ll_main_mysetting).performClick();
        // The Mine tab's menu grid gets no height in its layout as it stands (the Mine tab's own
        // issue): it is laid out here tall enough to hold its rows.
        View[] menu = new View[1];
        assertTrue(AppTestSupport.idleUntil(() -> {
            RecyclerView grid = home.findViewById(R.id.rv_items);
            if (grid == null) {
                return false;
            }
            grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 480, 1000);
            return (menu[0] = withText(grid, "Contact", "联系客服")) != null;
        }, 10000));
        while (!menu[0].hasOnClickListeners()) {
            menu[0] = (View) menu[0].getParent();
        }
        menu[0].performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("400-800-0000", ((TextView) dialog.findViewById(R.id.phone_one)).getText().toString());
        assertEquals("0571-8800-0000", ((TextView) dialog.findViewById(R.id.phone_two)).getText().toString());
        dialog.findViewById(R.id.phone_two).performClick();
        assertDials("0571-8800-0000");
        assertTrue(!dialog.isShowing());
    }

    /** The H5 page hands its number to callUp; without the call permission the user is asked first. */
    @Test
    public void thePagesNumberIsDialledAndARefusedPermissionIsToldOf() throws Exception {
        Activity home = AppTestSupport.login("13800000001", "Test1234");
        Activity web = AppTestSupport.launch(HHDWebViewActivity.class,
                new Intent(home, HHDWebViewActivity.class).putExtra("url", Constant.chargingPage));
        Object bridge = shadowOf((WebView) web.findViewById(R.id.load_webview)).getJavascriptInterface("_dsbridge");
        java.lang.reflect.Method callUp = bridge.getClass().getMethod("callUp", Object.class);
        callUp.setAccessible(true);
        callUp.invoke(bridge, "{\"number\":\"0571-8600-0002\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("0571-8600-0002", ((TextView) dialog.findViewById(R.id.phone_one)).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        dialog.findViewById(R.id.call).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        assertEquals(web.getString(R.string.open_call_pms), AppTestSupport.latestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        dialog.findViewById(R.id.call).performClick();
        assertDials("0571-8600-0002");
    }
}
