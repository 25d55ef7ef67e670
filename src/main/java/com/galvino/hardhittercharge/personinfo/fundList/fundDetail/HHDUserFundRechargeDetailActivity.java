/*
 * Shows the breakdown of one recharge entry from the fund journal without any network request.
 * onCreate reads the entry from the launch intent, and buildDetailItems turns its amounts, time,
 * business id and the operator name into titled rows. The finished list is then handed to a new
 * adapter. Amounts pass through trimZeros so trailing decimal zeros are dropped.
 */
package com.galvino.hardhittercharge.personinfo.fundList.fundDetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.bean.personInfo.HHDFundDetailItemBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDUserrFundListBean;
import com.galvino.hardhittercharge.utils.DateUtil;
import com.galvino.hardhittercharge.utils.Constant;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HHDUserFundRechargeDetailActivity extends HHDBaseActivity {
    public static void start(Activity context, HHDUserrFundListBean.FundData fundData) {
        Intent intent = new Intent(context, HHDUserFundRechargeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("USER_FUND_CHARGE_DETAIL_ACTIVITY", fundData);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private RecyclerView recyclerView;
    private HHDUserrFundListBean.FundData fundData;
    private List<HHDFundDetailItemBean> detailItems = new ArrayList<>();

    /** 去掉金额小数末尾的 0：100.50 为 100.5，100.00 为 100 */
    private static String trimZeros(String amount) {
        return new BigDecimal(amount).stripTrailingZeros().toPlainString();
    }

    @SuppressLint("DefaultLocale")
    private void buildDetailItems() {
        HHDFundDetailItemBean h0 = new HHDFundDetailItemBean();
        h0.setTitle("充值");
        // Locale.US keeps a dot as the decimal separator; under a comma locale the formatted text
        // would not parse in trimZeros. This row rounds to two places first, while the next rows
        // use the raw string, so a value such as 12.346 shows 12.35 here but 12.346 below.
        h0.setValue(trimZeros(String.format(Locale.US, "%.2f", fundData.getAmount())));
        detailItems.add(h0);

        HHDFundDetailItemBean h1 = new HHDFundDetailItemBean();
        h1.setTitle("充值总额");
        h1.setValue(trimZeros(String.valueOf(fundData.getAmount())) + "元");
        detailItems.add(h1);

        HHDFundDetailItemBean h2 = new HHDFundDetailItemBean();
        h2.setTitle("实付金额");
        h2.setValue(trimZeros(String.valueOf(fundData.getPayAmount())) + "元");
        detailItems.add(h2);

        HHDFundDetailItemBean h22 = new HHDFundDetailItemBean();
        h22.setTitle("优惠券");
        // A zero coupon skips trimZeros and shows 0元 directly; any other value has its trailing
        // zeros stripped, e.g. 5.0 shows 5元.
        h22.setValue((fundData.getCouponAmount() == 0F) ? "0元" : trimZeros(String.valueOf(fundData.getCouponAmount())) + "元");
        detailItems.add(h22);

        HHDFundDetailItemBean h3 = new HHDFundDetailItemBean();
        h3.setTitle("积分");
        h3.setValue((fundData.getPointsAmount() == 0F) ? "0元" : trimZeros(String.valueOf(fundData.getPointsAmount())) + "元");
        detailItems.add(h3);

        HHDFundDetailItemBean h4 = new HHDFundDetailItemBean();
        h4.setTitle("充值时间");
        // A zero reportTime shows -- instead of a formatted date; otherwise the seconds are
        // multiplied by 1000 for DateUtil.
        if (fundData.getReportTime() == 0) {
            h4.setValue("--");
        } else {
            h4.setValue(DateUtil.convertDate(fundData.getReportTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        }
        detailItems.add(h4);

        HHDFundDetailItemBean h5 = new HHDFundDetailItemBean();
        h5.setTitle("充值编号");
        h5.setValue(fundData.getBussinessId());
        detailItems.add(h5);

        HHDFundDetailItemBean h6 = new HHDFundDetailItemBean();
        h6.setTitle("运营商");
        h6.setValue(TextUtils.isEmpty(Constant.getOperatorName()) ? "" : Constant.getOperatorName());
        detailItems.add(h6);
    }

    @Override
    public int initContentView() {
        return R.layout.recycler_fund_charge_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = findViewById(R.id.recyclerView);
        // buildDetailItems reads fundData, so the extra must be in place before it runs.
        fundData = (HHDUserrFundListBean.FundData) getIntent().getExtras().getSerializable("USER_FUND_CHARGE_DETAIL_ACTIVITY");
        buildDetailItems();
        // The list is complete before the adapter is created, so no change notification is needed.
        RefundDetailAdapter adapter = new RefundDetailAdapter(detailItems, false);
        recyclerView.setAdapter(adapter);
        getBaseTitleBar().setTitle("充值详情");
    }
}
