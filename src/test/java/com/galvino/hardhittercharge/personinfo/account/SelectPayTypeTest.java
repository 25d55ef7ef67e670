/*
 * Tests the payment path that starts in the web page: the setup calls the page bridge's
 * requestPayment with a 50.00 bill and follows it to the pay type screen. The completion handler
 * stores the value the page would receive in answer, so each test can read what result went back.
 * The tests cover Alipay with the app installed, WeChat and Alipay without their apps, and WeChat
 * entry answers for cancel and success, where success goes on to the recharge result and then
 * home.
 */
package com.galvino.hardhittercharge.personinfo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.RechargeResBean;
import com.galvino.hardhittercharge.main.HomeAct;
import com.galvino.hardhittercharge.main.HHDWebViewActivity;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

/** requestPayment: the page's bill opens the pay type screen; the chosen SDK's unpaid answer goes back to the page. */
@RunWith(RobolectricTestRunner.class)
public class SelectPayTypeTest {
    /**
     * One slot written by the bridge's completion handler; it stays null until the page has been
     * answered, which the tests use both to wait and to prove no answer was sent.
     */
    private final String[] answer = new String[1];
    private HHDSelectPayTypeActivity payType;

    @Before
    public void requestPaymentFromAPage() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.login("13800000001", "Test1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HHDWebViewActivity.class).putExtra("url", Constant.goChargingUrl);
        HHDWebViewActivity page = AppTestSupport.launch(HHDWebViewActivity.class, intent);
        // The bridge object is looked up under the "_dsbridge" name the page registers, then
        // requestPayment is called reflectively because it is not reachable as a public type from
        // here.
        Object js = shadowOf((WebView) page.findViewById(R.id.load_webview)).getJavascriptInterface("_dsbridge");
        Method requestPayment = js.getClass().getMethod("requestPayment", Object.class, wendu.dsbridge.CompletionHandler.class);
        requestPayment.setAccessible(true);
        wendu.dsbridge.CompletionHandler<String> handler = value -> answer[0] = value;
        // Amounts in the JSON are in cents: a billAmount of 5000 is what the pay type screen shows
        // as 50.00.
        requestPayment.invoke(js, "{\"billAmount\":5000,\"amount\":5000,\"couponAmount\":0,\"pointsAmount\":0,\"pointsNum\":0,"
                + "\"isPrepay\":0,\"source\":0}", handler);
        // Kept in a field so each test can act on the same pay type screen the page opened.
        payType = (HHDSelectPayTypeActivity) AppTestSupport.followNext(5000);
    }

    @Test
    public void alipayOrderComesBackUnpaidToThePage() {
        assertEquals("50.00", ((TextView) payType.findViewById(R.id.select_pay_type_value_text_view)).getText().toString());
        // The balance row is hidden on this screen for a bill coming from the page.
        assertEquals(View.GONE, payType.findViewById(R.id.balance_uppay_ll).getVisibility());
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // The Alipay app must be seen as installed in the shadow package manager, or the screen
        // only shows a tip and makes no order.
        shadowOf(payType.getPackageManager()).installPackage(alipay);

        payType.findViewById(R.id.balance_alipay_ll).performClick();
        payType.findViewById(R.id.recharge_btn).performClick();
        AppTestSupport.idleUntil(() -> answer[0] != null, 15000);
        // An unpaid order returns -100 to the page, with the pay failure toast, and the pay type
        // screen closes.
        assertEquals("{\"payResult\":-100}", answer[0]);
        assertEquals(payType.getString(R.string.pay_fail), AppTestSupport.latestToast());
        assertTrue(payType.isFinishing());
    }

    @Test
    public void withoutThePaymentAppNoOrderIsMade() {
        // No payment app is installed in this test, so WeChat and then Alipay each show their own
        // tip instead of ordering.
        payType.findViewById(R.id.balance_wxpay_ll).performClick();
        payType.findViewById(R.id.recharge_btn).performClick();
        assertEquals(payType.getString(R.string.pay_tip1), AppTestSupport.latestToast());
        payType.findViewById(R.id.balance_alipay_ll).performClick();
        payType.findViewById(R.id.recharge_btn).performClick();
        assertEquals(payType.getString(R.string.pay_tip), AppTestSupport.latestToast());
        // The button stays enabled, the screen stays open and the page gets no answer, so the user
        // can pick another way to pay.
        assertTrue(payType.findViewById(R.id.recharge_btn).isEnabled());
        assertFalse(payType.isFinishing());
        assertNull(answer[0]);
    }

    /**
     * Feeds the WeChat callback activity a PayResp with the given code, as the SDK would, and
     * waits up to 5 seconds for the page's answer.
     */
    private WXPayEntryActivity weChatAnswers(int errCode) {
        WXPayEntryActivity entry = AppTestSupport.launch(WXPayEntryActivity.class);
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        AppTestSupport.idleUntil(() -> answer[0] != null, 5000);
        return entry;
    }

    @Test
    public void weChatCancelGoesBackToThePage() {
        WXPayEntryActivity entry = weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        // A user cancel reaches the page as -2, and both the callback activity and the pay type
        // screen close.
        assertEquals("{\"payResult\":-2}", answer[0]);
        assertEquals("支付取消", AppTestSupport.latestToast());
        assertTrue(entry.isFinishing());
        assertTrue(payType.isFinishing());
    }

    @Test
    public void weChatSuccessOpensTheRechargeResult() {
        Constant.O = null;
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        // Success reaches the page as 0 and then opens the recharge result, whose bean names
        // WeChat as the way of paying.
        assertEquals("{\"payResult\":0}", answer[0]);
        assertTrue(payType.isFinishing());
        PayFinishActivity result = (PayFinishActivity) AppTestSupport.followNext(5000);
        RechargeResBean paid = (RechargeResBean) result.getIntent().getSerializableExtra("pay_result");
        assertEquals("微信", paid.getRcType());
        result.findViewById(R.id.back_main).performClick();
        // Runs the main looper for 300 ms so the back button's navigation is posted before looking
        // for the home activity.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(HomeAct.class, AppTestSupport.followNext(5000).getClass());
    }
}
