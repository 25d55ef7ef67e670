// Stand-in for UnionPay's in-app payment page (com.unionpay, not served by any registry): it
// takes no payment and returns at once with "pay_result" = "cancel", as when the user backs out.
// Must be declared in AndroidManifest.xml.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UPPayWapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra("pay_result", "cancel"));
        finish();
    }
}
