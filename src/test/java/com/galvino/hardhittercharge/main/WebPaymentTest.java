/*
 * Drives the pay page's script bridge the way page script would. Each test logs in, opens the pay
 * page, takes the object registered under _dsbridge from its WebView, and calls payment or
 * requestPaymentAgain with an order in JSON and a callback that stores the answer. The callback
 * fills the answer slot and idleUntil polls it, so a null slot means the page has had no answer
 * yet. Whether installAlipay has registered its package decides between the SDK path and the tip
 * toasts.
 */
package com.galvino.hardhittercharge.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.utils.Constant;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPPayWapActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** payment and requestPaymentAgain: the page's order goes to the payment SDK, whose unpaid answer comes back to the page. */
@RunWith(RobolectricTestRunner.class)
public class WebPaymentTest {
    /**
     * Order template whose channel is filled in by String.format; billAmount 3660 minus
     * couponAmount 600 gives the 3060 to be paid.
     */
    private static final String ORDER = "{\"channel\":%d,\"billAmount\":3660,\"amount\":3060,\"couponAmount\":600,"
            + "\"pointsAmount\":0,\"pointsNum\":0,\"isPrepay\":0,\"orderId\":\"S10010001010001\"}";
    private HHDWebViewActivity page;
    private HHDWebViewActivity.JsBridge js;
    /**
     * A one-element array lets the lambdas write the answer; JUnit makes a new instance per test,
     * so the slot starts null in each.
     */
    private final String[] answer = new String[1];

    @Before
    public void openPage() {
        AppTestSupport.backend();
        AppTestSupport.login("13800000001", "Test1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HHDWebViewActivity.class).putExtra("url", Constant.PAY_NOW_PAGE);
        page = AppTestSupport.launch(HHDWebViewActivity.class, intent);
        // The bridge is taken from the WebView's shadow by its interface name and cast, so the
        // tests call its methods directly without running any script.
        js = (HHDWebViewActivity.JsBridge) shadowOf((WebView) page.findViewById(R.id.load_webview)).getJavascriptInterface("_dsbridge");
    }

    /**
     * Registering a package under this name is what the tests rely on to take the SDK path; tests
     * that skip it get the tip toasts instead.
     */
    private void installAlipay() {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(page.getPackageManager()).installPackage(alipay);
    }

    @Test
    public void paymentByAlipayAnswersUnpaid() {
        installAlipay();
        js.payment(String.format(ORDER, 2), value -> answer[0] = value);
        // The boolean from idleUntil is not checked, because the assertion below already fails on
        // a null answer.
        AppTestSupport.idleUntil(() -> answer[0] != null, 15000);
        assertEquals("{\"payResult\":-100}", answer[0]);
        assertEquals(page.getString(R.string.pay_fail), AppTestSupport.latestToast());
    }

    @Test
    public void nothingToPayIsPaidWithoutTheSdk() {
        installAlipay();
        // The 600 coupon covers the whole 600 bill, leaving amount 0, so the page is answered
        // payResult 0 with the success toast and no SDK call.
        js.payment("{\"channel\":2,\"billAmount\":600,\"amount\":0,\"couponAmount\":600,\"orderId\":\"S10010001010001\"}",
                value -> answer[0] = value);
        AppTestSupport.idleUntil(() -> answer[0] != null, 5000);
        assertEquals("{\"payResult\":0}", answer[0]);
        assertEquals(page.getString(R.string.pay_success), AppTestSupport.latestToast());
    }

    @Test
    public void paymentWithoutThePaymentApp() {
        js.payment(String.format(ORDER, 1), value -> answer[0] = value);
        // The tip is checked right after the call, so it is shown before payment returns; channel
        // 1 gives pay_tip1 and channel 2 without the package gives pay_tip.
        assertEquals(page.getString(R.string.pay_tip1), AppTestSupport.latestToast());
        js.payment(String.format(ORDER, 2), value -> answer[0] = value);
        assertEquals(page.getString(R.string.pay_tip), AppTestSupport.latestToast());
        // No answer within 500 ms shows that neither refused payment calls back the page.
        assertFalse(AppTestSupport.idleUntil(() -> answer[0] != null, 500));
    }

    @Test
    public void paymentAgainOfAnAlipayDeposit() {
        installAlipay();
        // requestPaymentAgain takes a depositId, type and billAmount instead of the order fields,
        // and with the package installed answers like payment does.
        js.requestPaymentAgain("{\"depositId\":\"D1\",\"type\":14,\"billAmount\":3000}", value -> answer[0] = value);
        AppTestSupport.idleUntil(() -> answer[0] != null, 15000);
        assertEquals("{\"payResult\":-100}", answer[0]);
    }

    @Test
    public void paymentAgainByUnionPayComesBackCancelled() {
        js.requestPaymentAgain("{\"depositId\":\"D2\",\"type\":24,\"billAmount\":2000}", value -> answer[0] = value);
        // Single slot written by the polling lambda below once the UPPayWapActivity start is
        // found.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // skips the screens opened before (the home screen after login)
        AppTestSupport.idleUntil(() -> {
            // getNextStartedActivityForResult removes each entry it returns, so earlier starts are
            // dropped while looking for this one.
            ShadowActivity.IntentForResult next = shadowOf(page).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent().getClassName().equals(UPPayWapActivity.class.getName())) started[0] = next;
            return started[0] != null;
        }, 5000);
        assertEquals(UPPayAssistEx.REQUEST_CODE, started[0].requestCode);
        // The UPPayWapActivity screen is built from the very intent the app sent; whatever result
        // code and data it set go back to the page through receiveResult, which the app turns into
        // payResult -2 and the cancel toast.
        Activity unionPay = Robolectric.buildActivity(UPPayWapActivity.class, started[0].intent).setup().get();
        shadowOf(page).receiveResult(started[0].intent, shadowOf(unionPay).getResultCode(), shadowOf(unionPay).getResultIntent());
        assertEquals("{\"payResult\":-2}", answer[0]);
        assertEquals(page.getString(R.string.pay_cancel), AppTestSupport.latestToast());
    }

    @Test
    public void paymentAgainByWeChatWithoutWeChat() {
        // With no package installed, type 4 shows pay_tip1 at once, the same tip as channel 1 in
        // payment.
        js.requestPaymentAgain("{\"depositId\":\"D1\",\"type\":4,\"billAmount\":3000}", value -> answer[0] = value);
        assertEquals(page.getString(R.string.pay_tip1), AppTestSupport.latestToast());
    }
}
