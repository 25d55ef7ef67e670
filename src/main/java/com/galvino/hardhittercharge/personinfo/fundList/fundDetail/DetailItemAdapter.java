/*
 * Row adapter for charge details: a RefundDetailAdapter with refund false, so the cancel button
 * stays hidden, plus a public redraw call.
 */
package com.galvino.hardhittercharge.personinfo.fundList.fundDetail;

import com.galvino.hardhittercharge.bean.personInfo.HHDFundDetailItemBean;

import java.util.List;

/**
 * 充电明细的行（无取消退款按钮）。
 */
public class DetailItemAdapter extends RefundDetailAdapter {

    public DetailItemAdapter(List<HHDFundDetailItemBean> items) {
        super(items, false);
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
