// Stand-in for UnionPay's UPPayAssistEx (com.unionpay, not served by any registry). Without the
// UnionPay app the real SDK opens its own payment page in the app and reports through the caller's
// onActivityResult, extra "pay_result" = success / fail / cancel. Here that page is
// UPPayWapActivity, which pays nothing and answers "cancel".
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {

    /** Request code of the payment page; the callers treat any code but 1, 2 and 69 as a payment. */
    public static final int REQUEST_CODE = 10;

    /** orderInfo is the server's order (transaction) number, mode the server's payment mode. */
    public static void startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        Intent intent = new Intent(activity, UPPayWapActivity.class);
        intent.putExtra("tn", orderInfo);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
