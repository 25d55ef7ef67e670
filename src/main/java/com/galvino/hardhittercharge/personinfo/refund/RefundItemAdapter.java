/*
 * Rows of the refund detail list: a RefundDetailAdapter with refund false, so no cancel button
 * shows, plus refreshItems to redraw after the shared list changes.
 */
package com.galvino.hardhittercharge.personinfo.refund;

import com.galvino.hardhittercharge.bean.personInfo.HHDFundDetailItemBean;
import com.galvino.hardhittercharge.personinfo.fundList.fundDetail.RefundDetailAdapter;

import java.util.List;

/**
 * 退款明细列表的行（每笔退款明细展开成若干标题与值）。
 */
public class RefundItemAdapter extends RefundDetailAdapter {

    public RefundItemAdapter(List<HHDFundDetailItemBean> items) {
        super(items, false);
    }

    public void refreshItems() {
        notifyDataSetChanged();
    }
}
