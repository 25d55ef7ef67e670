/*
 * Shows the invoice-info fragment from the layout in selection mode, filtered by the type extra: 1
 * gives SPECIAL, and any other value, including the -1 used when the extra is missing, gives
 * COMMONPLACE. Both steps look the fragment up by R.id.fragment after setContentView has inflated
 * it.
 */
package com.galvino.hardhittercharge.invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.invoice.fragment.SimpleInvoiceInfoFragment;

public class ChoiceInvoiceInfoActivity extends BaseActivity {
    private int invoiceType;

    /**
     * Stores the type under the key onCreate reads and starts with the caller's request code.
     */
    public static void startForResult(Activity activity, int requestCode, int invoiceType) {
        Intent intent = new Intent(activity, ChoiceInvoiceInfoActivity.class);
        intent.putExtra("type", invoiceType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Finds the fragment by id and sets its filter, so it needs the layout set first.
     */
    public void selectInvoiceType(SimpleInvoiceInfoFragment.InvoiceFilter invoiceFilter) {
        SimpleInvoiceInfoFragment infoFragment = (SimpleInvoiceInfoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        infoFragment.setFilterType(invoiceFilter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_toolbar_activity);
        initHeadLay("开票信息选择");
        invoiceType = getIntent().getIntExtra("type", -1);
        if (invoiceType == 1) {
            selectInvoiceType(SimpleInvoiceInfoFragment.InvoiceFilter.SPECIAL);
        } else {
            selectInvoiceType(SimpleInvoiceInfoFragment.InvoiceFilter.COMMONPLACE);
        }

        SimpleInvoiceInfoFragment infoFragment = (SimpleInvoiceInfoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        infoFragment.setMode(SimpleInvoiceInfoFragment.PageMode.SELECT);
    }
}
