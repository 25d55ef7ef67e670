/*
 * Exercises the JavaScript bridge object that HHDWebViewActivity registers on its WebView under
 * the name "_dsbridge". openPage runs before every test: it logs in against the test backend,
 * opens the member page and takes the bridge from the WebView's shadow. Calls then pass JSON
 * strings as a page script would. Asserts check the returned JSON, dialogs, toasts, started
 * intents and view state. Calls that answer later take a callback, which the tests capture in a
 * one-element array and poll. Permission flows are played by denying or granting through the
 * application shadow and by feeding onRequestPermissionsResult by hand.
 */
package com.galvino.hardhittercharge.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.charge.HHDScanCodeActivity;
import com.galvino.hardhittercharge.login.LoginAct;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.LocationUtils;
import com.galvino.hardhittercharge.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowDialog;

/** The H5 side is played by calling the bridge object the page script would reach. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    /**
     * Set anew by openPage before every test, and again on each pass of
     * loginOutAndTokenInvalidGoToLogin.
     */
    private HHDWebViewActivity page;
    private HHDWebViewActivity.JsBridge js;

    @Before
    public void openPage() {
        AppTestSupport.backend();
        AppTestSupport.login("13800000001", "Test1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HHDWebViewActivity.class).putExtra("url", Constant.memberUrl);
        page = AppTestSupport.launch(HHDWebViewActivity.class, intent);
        WebView webView = page.findViewById(R.id.load_webview);
        // The name has to match the one the activity registers; with any other name this lookup
        // finds no interface and js stays null.
        js = (HHDWebViewActivity.JsBridge) shadowOf(webView).getJavascriptInterface("_dsbridge");
    }

    @Test
    public void userOperatorAndDeviceInfo() {
        // After login the bridge hands the page the same non-empty token the app holds in
        // Constant.token.
        assertTrue(js.getToken("{}").length() > 0);
        assertEquals(Constant.token, js.getToken("{}"));
        // getUserInfo answers with the logged-in user's record from the test data as a JSON
        // object.
        JSONObject user = JSON.parseObject(js.getUserInfo("{}"));
        assertEquals("13800000001", user.getString("phone"));
        assertEquals("阿三", user.getString("nickName"));

        // updateUserInfo takes the whole object back, and a later getUserInfo reflects the changed
        // nickname.
        user.put("nickName", "三哥");
        js.updateUserInfo(user.toJSONString());
        assertEquals("三哥", JSON.parseObject(js.getUserInfo("{}")).getString("nickName"));

        // The operator id, the operator's fee and applet names and the language all come back as
        // plain values or JSON the page can read.
        assertEquals("0000", js.getOperatorId("{}"));
        JSONObject operator = JSON.parseObject(js.getOperatorInfo("{}"));
        assertEquals("停车费用", operator.getString("feeName"));
        assertEquals("硬核充电小程序", operator.getString("wxAppletName"));
        assertEquals("zh", js.getLanguage("{}"));
        // no position fix here unless an earlier test delivered one: -1 stands for none
        LatLng here = LocationUtils.getInstance().getMyLocation();
        JSONObject place = JSON.parseObject(js.getLocateInfo("{}"));
        // Both coordinates are compared as doubles parsed from JSON, so a tiny delta is allowed.
        assertEquals(here == null ? -1 : here.latitude, place.getDoubleValue("lat"), 1e-9);
        assertEquals(here == null ? -1 : here.longitude, place.getDoubleValue("lng"), 1e-9);
    }

    @Test
    public void toastAndLoading() {
        // The toast text is taken from the "title" field.
        js.toast("{\"title\":\"已保存\"}");
        assertEquals("已保存", AppTestSupport.latestToast());
        js.hideToast("{}");
        // hideToast cancels the latest toast instead of letting it run out.
        assertTrue(shadowOf(org.robolectric.shadows.ShadowToast.getLatestToast()).isCancelled());

        // The loading overlay stays visible until hideLoading sets it to GONE.
        js.showLoading("{\"title\":\"加载中\"}");
        assertEquals(View.VISIBLE, page.findViewById(R.id.layLoading).getVisibility());
        js.hideLoading("{}");
        assertEquals(View.GONE, page.findViewById(R.id.layLoading).getVisibility());
    }

    /**
     * Opens a modal with fixed texts and checks that confirmText lands on the positive button and
     * cancelText on the negative one. It then presses the given button and waits up to 5 s for the
     * callback. Because the wait's result is ignored, the return value is null if no answer
     * arrives in time.
     */
    private String modalAnswer(int button) {
        // A one-element array lets the callback lambda store the answer, since a lambda can't
        // assign a local.
        String[] answer = new String[1];
        js.showModal("{\"title\":\"提示\",\"content\":\"确定取消订单？\",\"cancelText\":\"再想想\",\"confirmText\":\"确定\"}",
                value -> answer[0] = value);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("再想想", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(button).performClick();
        AppTestSupport.idleUntil(() -> answer[0] != null, 5000);
        return answer[0];
    }

    @Test
    public void showModalAnswersWhichButtonWasPressed() {
        // The answer has the shape {success, data:{confirm, cancel}}, and the pressed button
        // decides which of the two flags is true.
        JSONObject confirmed = JSON.parseObject(modalAnswer(DialogInterface.BUTTON_POSITIVE));
        assertTrue(confirmed.getBooleanValue("success"));
        assertTrue(confirmed.getJSONObject("data").getBooleanValue("confirm"));
        assertTrue(!confirmed.getJSONObject("data").getBooleanValue("cancel"));

        JSONObject cancelled = JSON.parseObject(modalAnswer(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(cancelled.getJSONObject("data").getBooleanValue("cancel"));
        assertTrue(!cancelled.getJSONObject("data").getBooleanValue("confirm"));
    }

    @Test
    public void setTitleStylesTheTitleBar() {
        // The bar is fetched once, and every setTitle below restyles that same view.
        ViewGroup bar = page.getBaseTitleBar();
        // With leftShow false the bar's first child (the back control) is hidden, and "#1E90FF"
        // becomes the opaque colour 0xFF1E90FF.
        js.setTitle("{\"title\":\"我的钱包\",\"show\":true,\"leftShow\":false,\"color\":\"#1E90FF\"}");
        AppTestSupport.idleUntil(() -> AppTestSupport.visibleTexts(bar).contains("我的钱包"), 5000);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.GONE, bar.getChildAt(0).getVisibility());
        assertEquals(0xFF1E90FF, ((ColorDrawable) bar.getBackground()).getColor());

        js.setTitle("{\"title\":\"钱包\",\"show\":true,\"color\":\"#fff\"}"); // a short form Android can't read
        AppTestSupport.idleUntil(() -> AppTestSupport.visibleTexts(bar).contains("钱包"), 5000);
        // The three-digit colour still leaves the bar white.
        assertEquals(Color.WHITE, ((ColorDrawable) bar.getBackground()).getColor());

        // show false hides the bar, and leaving out "color" keeps the white from the previous
        // call.
        js.setTitle("{\"show\":false,\"leftShow\":true}");
        AppTestSupport.idleUntil(() -> bar.getVisibility() == View.GONE, 5000);
        assertEquals(Color.WHITE, ((ColorDrawable) bar.getBackground()).getColor());
    }

    @Test
    public void pageNavigation() {
        String other = Constant.couponUrl + "?from=member";
        // redirectTo loads the new URL in the same WebView rather than opening another screen.
        js.redirectTo("{\"url\":\"" + other + "\"}");
        assertEquals(other, shadowOf((WebView) page.findViewById(R.id.load_webview)).getLastLoadedUrl());

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Clearing the queue means each getNextStartedActivity below returns an intent the bridge
        // started, not one left from login.
        app.clearNextStartedActivities();
        // mainPage opens HomeAct with no tab tag, orderPage adds the orders tag and the given
        // index, and userCenterPage adds the user-centre tag.
        js.startActivity("{\"jumpToActivityName\":\"mainPage\"}");
        Intent main = app.getNextStartedActivity();
        assertEquals(HomeAct.class.getName(), main.getComponent().getClassName());
        assertEquals(null, main.getStringExtra("bottom_tab_tag"));
        js.startActivity("{\"jumpToActivityName\":\"orderPage\",\"index\":2}");
        Intent orders = app.getNextStartedActivity();
        assertEquals("订 单", orders.getStringExtra("bottom_tab_tag"));
        assertEquals(2, orders.getIntExtra("INDEX", 0));
        js.startActivity("{\"jumpToActivityName\":\"userCenterPage\"}");
        assertEquals("个 人 中 心", app.getNextStartedActivity().getStringExtra("bottom_tab_tag"));
        // By the end of these jumps the web page is finishing.
        assertTrue(page.isFinishing());
    }

    @Test
    public void closeCurrentPage() {
        js.closeCurrentPage("{}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void loginOutAndTokenInvalidGoToLogin() {
        // Each pass logs in again and opens a fresh page, because the previous pass emptied the
        // token and finished its page.
        for (String call : new String[]{"loginOut", "tokenInvalid"}) {
            AppTestSupport.login("13800000001", "Test1234");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), HHDWebViewActivity.class).putExtra("url", Constant.memberUrl);
            page = AppTestSupport.launch(HHDWebViewActivity.class, intent);
            js = (HHDWebViewActivity.JsBridge) shadowOf((WebView) page.findViewById(R.id.load_webview)).getJavascriptInterface("_dsbridge");
            if (call.equals("loginOut")) js.loginOut("{}"); else js.tokenInvalid("{}");
            // Both calls empty the stored token, finish the page and lead to LoginAct within 5 s.
            assertEquals("", SPUtil.getInstance().getToken());
            assertTrue(page.isFinishing());
            assertEquals(LoginAct.class, AppTestSupport.followNext(5000).getClass());
        }
    }

    /** Without the call permission the user is asked first; a refusal is told of. */
    @Test
    public void callUpShowsTheNumberAndDials() {
        // With CALL_PHONE denied, pressing call first brings up a second dialog with cancel and
        // confirm buttons.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        js.callUp("{\"number\":\"400-800-0000\"}");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView number = dialog.findViewById(R.id.phone_one);
        assertEquals("400-800-0000", number.getText().toString());
        // First pass: call, then cancel in that second dialog; the refusal shows the open_call_pms
        // toast.
        dialog.findViewById(R.id.call).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        assertEquals(page.getString(R.string.open_call_pms), AppTestSupport.latestToast());

        // allowed at the system's prompt: the page hands the answer to the dialog's tool, which dials
        dialog.findViewById(R.id.call).performClick();
        // Second pass: confirm makes the page request CALL_PHONE. The test grants the permission
        // and replays the result with the recorded request code, so the page sees its own request
        // answered.
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_btn).performClick();
        String[] asked = shadowOf(page).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CALL_PHONE, asked[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        page.onRequestPermissionsResult(shadowOf(page).getLastRequestedPermission().requestCode, asked,
                new int[] {PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The dial intent carries the number exactly as the page sent it, dashes included, as a
        // tel: URI.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-0000", dial.getDataString());
    }

    /** Robolectric's input method manager is never active; on a phone it is while a page's input has focus. */
    @Implements(InputMethodManager.class)
    public static class ActiveInputMethod extends ShadowInputMethodManager {
        /**
         * Only isActive is overridden; every other method keeps ShadowInputMethodManager's
         * behaviour.
         */
        @Implementation
        protected boolean isActive() {
            return true;
        }
    }

    @Test
    @Config(shadows = ActiveInputMethod.class)
    public void openKeyBoardShowsTheKeyboard() {
        // The manager comes from the page, and its shadow records whether the soft keyboard was
        // asked to show.
        InputMethodManager imm = (InputMethodManager) page.getSystemService(Context.INPUT_METHOD_SERVICE);
        js.openKeyBoard("{}");
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void scanCodeOpensTheScannerWhenTheCameraIsAllowed() {
        // With the camera granted, scanCode starts HHDScanCodeActivity with no dialog in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        js.scanCode("{}");
        assertEquals(HHDScanCodeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scanCodeAsksForTheCameraFirst() {
        // With the camera denied, confirming the dialog makes the page request CAMERA, which
        // Robolectric records as an ACTION_REQUEST_PERMISSIONS activity.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        js.scanCode("{}");
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_btn).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        // Reading that intent here takes it off the queue, so the next getNextStartedActivity
        // returns the scanner.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        page.onRequestPermissionsResult(shadowOf(page).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(HHDScanCodeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void navigateToTargetHandsTheTargetToAMapApp() {
        String target = "{\"targetName\":\"西湖文化广场充电站\",\"lat\":30.2775,\"lng\":120.1638}";
        // Installing a package under that name makes a map app present. The route intent targets
        // it, with dlat, dlon and dname taken from the target JSON.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(page.getPackageManager()).installPackage(amap);
        assertTrue(JSON.parseObject(js.navigateToTarget(target)).getBooleanValue("success"));
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        Uri uri = route.getData();
        assertEquals("30.2775", uri.getQueryParameter("dlat"));
        assertEquals("120.1638", uri.getQueryParameter("dlon"));
        assertEquals("西湖文化广场充电站", uri.getQueryParameter("dname"));

        // Input that isn't JSON makes navigateToTarget answer success false rather than throw.
        assertTrue(!JSON.parseObject(js.navigateToTarget("not json")).getBooleanValue("success"));
    }

    @Test
    public void shareWithoutWeChatTellsTheUser() {
        String[] answer = new String[1];
        js.share("{\"url\":\"https://backend.example/apph5/#/pages/activity/inviteGift\",\"title\":\"邀请有礼\","
                + "\"description\":\"充电送券\",\"bitmapUrl\":\"https://www.backend.example/app/images/share.png\"}", value -> answer[0] = value);
        assertEquals(page.getString(R.string.shareTip), AppTestSupport.latestToast());
        assertEquals(null, answer[0]);
    }
}
