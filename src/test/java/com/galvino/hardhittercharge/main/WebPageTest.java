/*
 * Checks how the app's web screens open and behave. From the charging bar and the user centre,
 * HHDWebViewActivity opens at URLs under Config.h5BaseUrl. Title-bar back walks the WebView's
 * history before it closes the screen. The login screen's agreement link opens BaseWebActivity,
 * whose title follows the loaded page and whose error view replaces the WebView on a load failure
 * or an empty URL.
 */
package com.galvino.hardhittercharge.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseWebActivity;
import com.galvino.hardhittercharge.flavors.FlavorsManager;
import com.galvino.hardhittercharge.login.LoginAct;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** H5 pages open at the URL their caller names, under Config.h5BaseUrl; back and the error view work. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void chargingPageFromTheChargingBarAndUserInfoFromTheUserCentre() {
        AppTestSupport.backend();
        Activity home = AppTestSupport.login("13800000001", "Test1234");
        // the user's running charge (data: gun 2 of charger 10010001) shows in the charging bar
        View chargingBar = home.findViewById(R.id.cl_actions);
        // Waits up to 10 s for the charging bar to be shown once the backend's running charge has
        // loaded.
        AppTestSupport.idleUntil(chargingBar::isShown, 10000);
        chargingBar.performClick();
        HHDWebViewActivity charging = (HHDWebViewActivity) AppTestSupport.followNext(5000);
        String url = shadowOf((WebView) charging.findViewById(R.id.load_webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Config.h5BaseUrl));
        // The charging page URL carries that charge's charger and gun ids as query parameters.
        assertEquals(Constant.chargingPage + "?chargerId=10010001&gunId=2", url);

        home.findViewById(R.id.ll_main_mysetting).performClick();
        // The user-centre fragment may not be inflated yet, so the view is checked for null before
        // asking whether it's shown.
        AppTestSupport.idleUntil(() -> home.findViewById(R.id.user_info_id_edit_image) != null
                && home.findViewById(R.id.user_info_id_edit_image).isShown(), 5000);
        home.findViewById(R.id.user_info_id_edit_image).performClick();
        HHDWebViewActivity userInfo = (HHDWebViewActivity) AppTestSupport.followNext(5000);
        assertEquals(Constant.userInfoUrl, shadowOf((WebView) userInfo.findViewById(R.id.load_webview)).getLastLoadedUrl());
    }

    @Test
    public void titleBarBackGoesBackInThePageThenCloses() {
        AppTestSupport.backend();
        AppTestSupport.login("13800000001", "Test1234");
        HHDWebViewActivity page = AppTestSupport.launch(HHDWebViewActivity.class,
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), HHDWebViewActivity.class).putExtra("url", Constant.pointUrl));
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.load_webview));
        // With two history entries the first back is one goBack in the page, which leaves nothing
        // earlier, so the second back finishes the screen.
        web.pushEntryToHistory(Constant.pointUrl);
        web.pushEntryToHistory(Constant.pointExchangeUrl);
        View back = page.getBaseTitleBar().getChildAt(0);
        back.performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        back.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void plainPageFromTheLoginScreen() {
        LoginAct login = AppTestSupport.launch(LoginAct.class);
        login.findViewById(R.id.agreement).performClick();
        BaseWebActivity agreement = (BaseWebActivity) AppTestSupport.followNext(5000);
        WebView webView = agreement.findViewById(R.id.base_web_web_view);
        ShadowWebView web = shadowOf(webView);
        assertEquals(FlavorsManager.getInstance().getAgreement(), web.getLastLoadedUrl());
        // The shadow loads nothing, so onPageFinished is called by hand; the title view then takes
        // the WebView's title.
        web.getWebViewClient().onPageFinished(webView, web.getLastLoadedUrl());
        assertEquals(webView.getTitle(), ((TextView) agreement.findViewById(R.id.webview_title)).getText().toString());

        // A load error with code -2 hides the WebView and shows the error image; the go-back
        // control then finishes the screen.
        web.getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", web.getLastLoadedUrl());
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.VISIBLE, agreement.findViewById(R.id.iv_error).getVisibility());
        agreement.findViewById(R.id.go_back_web).performClick();
        assertTrue(agreement.isFinishing());

        // An empty URL opens straight to the error view with the WebView hidden.
        BaseWebActivity.protocolStart(login, "");
        BaseWebActivity empty = (BaseWebActivity) AppTestSupport.followNext(5000);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.iv_error).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.base_web_web_view).getVisibility());
    }
}
