/*
 * Exercises the About screen reached from a logged-in settings page against the test backend: the
 * shown version and the update check, the agreement and privacy pages, and the server switch
 * opened by a long press on the logo. setUp starts the backend and clears the saved "env" and
 * "webEnv" entries. resetServer clears them again after each test, so a switch saved by one test
 * does not leak into the next. The helpers open the screen and tap a view to collect the toast it
 * raises.
 */
package com.galvino.hardhittercharge.personinfo.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.FlavorImpl;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.flavors.FlavorsManager;
import com.galvino.hardhittercharge.login.LoginAct;
import com.galvino.hardhittercharge.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Before
    public void setUp() {
        // The backend must be running before openAbout logs in through openSettings.
        AppTestSupport.backend();
        resetServer();
    }

    @After
    public void resetServer() {
        // The server switch writes both keys, and a later FlavorImpl builds its URLs from them.
        SPUtil.getInstance().removeInt("env");
        SPUtil.getInstance().removeInt("webEnv");
    }

    private static Activity openAbout() {
        // Logs in, opens settings and clicks the About row; followNext then waits up to 5000 ms
        // for the activity that click starts.
        AppTestSupport.openSettings("13800000001", "Test1234").findViewById(R.id.about_our).performClick();
        return AppTestSupport.followNext(5000);
    }

    private static String tap(View v) {
        // With the toast shadow reset, latestToast stays null until this click raises a toast, so
        // the wait cannot end on an older message.
        ShadowToast.reset();
        v.performClick();
        AppTestSupport.idleUntil(() -> AppTestSupport.latestToast() != null, 5000);
        return AppTestSupport.latestToast();
    }

    @Test
    public void showsTheVersionAndOffersTheServersNewerOne() {
        FragmentActivity about = (FragmentActivity) openAbout();
        // The installed version name reads "1.0", and the first check only toasts updateTip plus
        // that name because the install is not older than the server's latest.
        assertEquals("1.0", ((TextView) about.findViewById(R.id.version_code)).getText().toString());
        assertEquals(about.getString(R.string.updateTip) + "1.0", tap(about.findViewById(R.id.check_update)));

        // an older install (versionCode 0) than the server's latest (id 1, "1.0.0") is offered the update
        shadowOf(about.getPackageManager()).getInternalMutablePackageInfo(about.getPackageName()).versionCode = 0;
        // Once versionCode is lowered, the check finds the server's id 1 newer and shows a dialog
        // fragment tagged "HCAboutActivity" instead of a toast.
        about.findViewById(R.id.check_update).performClick();
        // The fragment is added only after the server answers, so the lookup waits for it before
        // its dialog is read.
        AppTestSupport.idleUntil(() -> about.getSupportFragmentManager().findFragmentByTag("HCAboutActivity") != null, 5000);
        Dialog dialog = ((DialogFragment) about.getSupportFragmentManager().findFragmentByTag("HCAboutActivity")).getDialog();
        assertEquals(about.getString(R.string.findNewVersion) + "1.0.0", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
    }

    @Test
    public void agreementAndPrivacyOpenTheirPages() {
        Activity about = openAbout();
        // The row ids and expected pages are parallel arrays: index i of one pairs with index i of
        // the other.
        int[] rows = {R.id.user_proxy, R.id.user_private};
        String[] pages = {FlavorsManager.getInstance().getAgreement(), FlavorsManager.getInstance().getPrivacy()};
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            Activity web = AppTestSupport.followNext(5000);
            // Each row starts a web activity, and its WebView must have loaded exactly the
            // flavour's agreement or privacy address.
            assertEquals(pages[i], shadowOf((WebView) web.findViewById(R.id.base_web_web_view)).getLastLoadedUrl());
        }
    }

    @Test
    public void serverSwitchSavesEnvironmentAndWebAddressForTheNextStart() {
        Activity about = openAbout();
        // The long press opens the switch dialog, which is fetched as the latest dialog shown.
        about.findViewById(R.id.logo).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with no environment picked is refused. After test1 is picked, confirming is
        // refused again until a web address is typed.
        assertEquals("请选择安卓环境", tap(dialog.findViewById(R.id.bt_confirm)));
        dialog.findViewById(R.id.test1).performClick();
        assertEquals("请输入web环境地址", tap(dialog.findViewById(R.id.bt_confirm)));
        // A 300 ms wait that returns null shows the refused confirms started nothing.
        assertNull(AppTestSupport.followNext(300));

        ((TextView) dialog.findViewById(R.id.input_web_ip)).setText("https://www.backend.example/testh5/#/");
        // A complete confirm clears the token and sends the user to LoginAct.
        dialog.findViewById(R.id.bt_confirm).performClick();
        assertTrue(AppTestSupport.followNext(5000) instanceof LoginAct);
        assertEquals("", SPUtil.getInstance().getToken());

        // the next start builds its flavour (which Config's base URLs come from) from what was saved
        FlavorImpl next = new FlavorImpl();
        // The fresh flavour must carry the test1 environment's base HTTP URL and operator id
        // "0001", together with the typed web address.
        assertEquals("https://www.backend.example/wx/test/api/", next.getBaseHttpUrl());
        assertEquals("https://www.backend.example/testh5/#/", next.getH5BaseUrl());
        assertEquals("0001", next.getOperatorId());
    }
}
