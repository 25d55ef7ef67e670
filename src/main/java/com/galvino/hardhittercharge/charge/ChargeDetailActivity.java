/*
 * Screen that shows a charge's details by inflating its layout; it loads no data and defines no
 * other behavior here.
 */
package com.galvino.hardhittercharge.charge;

import android.os.Bundle;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseActivity;

public class ChargeDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_detail);
    }
}
