/*
 * Shows the detail items of one refund as a single flat list of title and value rows, eleven rows
 * per item. start packs the refund data and a status code into extras; onCreate reads them and
 * runs addDetailItems once per item, appending rows to itemList, which the adapter already holds,
 * and then asks the adapter to refresh. Spacing decorations mark where one item's rows end and the
 * next begin. The status passed in can replace the result text that each item's own result code
 * would give.
 */
package com.galvino.hardhittercharge.personinfo.refund;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.bean.dicItem.DicItemBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDFundDetailItemBean;
import com.galvino.hardhittercharge.bean.personInfo.refund.HHDRefundDetailBean;
import com.galvino.hardhittercharge.personinfo.fundList.fundDetail.ItemSpacingDecoration;
import com.galvino.hardhittercharge.utils.DateUtil;
import com.galvino.hardhittercharge.utils.DensityUtil;
import com.galvino.hardhittercharge.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class HHDRefundDetailItemListActivity extends HHDBaseActivity {
   private RecyclerView recyclerView;

    /**
     * items holds the items as received; itemList holds the flattened rows, is shared with
     * RefundItemAdapter and is only ever appended to.
     */
    private List<HHDRefundDetailBean.HHDRefundDetailDataItemBean> items;
    private List<HHDFundDetailItemBean> itemList= new ArrayList<>();

    private RefundItemAdapter adapter;
    /**
     * 退款状态
     */
    private int refundStatus;


    /**
     * The two keys match the reads in onCreate; the status travels separately from the data bean.
     */
    public static void start(Activity activity, HHDRefundDetailBean.HHDRefundDetailDataBean data,int refundStatus) {
        Intent intent = new Intent(activity, HHDRefundDetailItemListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("USER_FUND_REFUND_DETAIL_ITEM_LIST_ACTIVITY", data);
        bundle.putInt("USER_FUND_REFUND_DETAIL_STATUS",refundStatus);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    /**
     * Each call appends exactly eleven rows in a fixed order. The decoration positions in onCreate
     * assume this count, so adding or removing a row here has to be matched there.
     */
    private void addDetailItems(HHDRefundDetailBean.HHDRefundDetailDataItemBean bean){

        //编号
        HHDFundDetailItemBean refundIdBean = new HHDFundDetailItemBean();
        refundIdBean.setTitle("\u7f16\u53f7");
        refundIdBean.setValue(bean.getRefundDetailId());
        itemList.add(refundIdBean);

        //退款金额
        HHDFundDetailItemBean applyAmountBean = new HHDFundDetailItemBean();
        applyAmountBean.setTitle("\u9000\u6b3e\u91d1\u989d");
        // Amounts are shown with two decimals and a currency suffix; 12.5 becomes "12.50" followed
        // by the suffix.
        applyAmountBean.setValue(String.format("%.2f", bean.getApplyAmount()) + "\u5143");
        itemList.add(applyAmountBean);

        //应退金额
        HHDFundDetailItemBean refundPrincalRatioAmountBean = new HHDFundDetailItemBean();
        refundPrincalRatioAmountBean.setTitle("\u5e94\u9000\u91d1\u989d");
        refundPrincalRatioAmountBean.setValue(String.format("%.2f", bean.getApplyPrincalRatioAmount()) + "\u5143");
        itemList.add(refundPrincalRatioAmountBean);

        //实退金额
        HHDFundDetailItemBean resultAmountBean = new HHDFundDetailItemBean();
        resultAmountBean.setTitle("\u5b9e\u9000\u91d1\u989d");
        resultAmountBean.setValue(String.format("%.2f", bean.getRefundPrincalRatioAmount()) + "\u5143");
        itemList.add(resultAmountBean);

        //手续费
        HHDFundDetailItemBean commissionBean = new HHDFundDetailItemBean();
        commissionBean.setTitle("\u624b\u7eed\u8d39");
        // The fee is derived as applyPrincalAmount minus applyPrincalRatioAmount; 100.00 and 98.50
        // give "1.50".
        commissionBean.setValue(String.format("%.2f",bean.getApplyPrincalAmount() -bean.getApplyPrincalRatioAmount()) + "\u5143");
        itemList.add(commissionBean);

        //优惠券
        HHDFundDetailItemBean refundCouponAmountBean = new HHDFundDetailItemBean();
        refundCouponAmountBean.setTitle("\u4f18\u60e0\u5238");
        refundCouponAmountBean.setValue(String.format("%.2f", bean.getApplyCouponAmount()) + "\u5143");
        itemList.add(refundCouponAmountBean);

        //积分
        HHDFundDetailItemBean applyPointsAmountBean = new HHDFundDetailItemBean();
        applyPointsAmountBean.setTitle("\u79ef\u5206");
        applyPointsAmountBean.setValue(String.format("%.2f", bean.getApplyPointsAmount()) + "\u5143");
        itemList.add(applyPointsAmountBean);

        //退款时间
        HHDFundDetailItemBean refundTimeBean = new HHDFundDetailItemBean();
        refundTimeBean.setTitle("\u9000\u6b3e\u65f6\u95f4");
        // resultTime is in seconds, and 0 means no time yet, shown as "--". The 1000L multiplier
        // makes the product a long, so 1 becomes 1000 ms.
        if (bean.getResultTime() == 0)
            refundTimeBean.setValue("--");
        else
            refundTimeBean.setValue(DateUtil.convertDate(bean.getResultTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        itemList.add(refundTimeBean);

        //退款编号
        HHDFundDetailItemBean refundCodeBean = new HHDFundDetailItemBean();
        refundCodeBean.setTitle("\u9000\u6b3e\u7f16\u53f7");
        refundCodeBean.setValue(bean.getRefundId());
        itemList.add(refundCodeBean);


        //退款方式
        String refundTypeName = "";
        // The numeric refund type is compared to dictionary item codes as a string. No match, or
        // no dictionary loaded, leaves the name empty, and with duplicate codes the last match wins.
        if (Constant.getDicItems() != null && Constant.getDicItems().getData() != null) {
            for (DicItemBean.ItemData itemData : Constant.getDicItems().getData()) {
                if (itemData.getItemCode().equals(String.valueOf(bean.getRefundType()))) {
                    refundTypeName = itemData.getItemName();
                }
            }
        }
        //退款方式
        HHDFundDetailItemBean refundTypeBean = new HHDFundDetailItemBean();
        refundTypeBean.setTitle("\u9000\u6b3e\u65b9\u5f0f");
        refundTypeBean.setValue(refundTypeName);
        itemList.add(refundTypeBean);

        //退款结果
        HHDFundDetailItemBean refundResultBean = new HHDFundDetailItemBean();
        refundResultBean.setTitle("\u9000\u6b3e\u7ed3\u679c");
        String refundResultName="";
        // Result code 1 and result code 2 each pick a fixed text, and any other value, including
        // 0, picks a third.
        if (bean.getResultCode() == 1) {
            refundResultName = "\u6210\u529f";
        } else if (bean.getResultCode() == 2) {
            refundResultName = "\u5931\u8d25";
        } else {
            refundResultName = "\u9000\u6b3e\u4e2d";
        }

        // Status 5, 0 or 2 replaces the text chosen from the result code; result code 1 with
        // status 5 shows the status-5 text. Any other status keeps the result-code text.
        if (refundStatus == 5) {
            refundResultName = "\u53d6\u6d88\u9000\u6b3e";
        } else if (refundStatus == 0) {
            refundResultName = "\u5ba1\u6838\u4e2d";
        } else if (refundStatus == 2){
            refundResultName = "\u5ba1\u6838\u62d2\u7edd";
        }

        refundResultBean.setValue(refundResultName);
        itemList.add(refundResultBean);



    }

    @Override
    public int initContentView() {
        return R.layout.hhd_activity_refund_detail_item_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getBaseTitleBar().setTitle("\u9000\u6b3e\u660e\u7ec6");

        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the key is absent, and 0 is one of the statuses that replaces the
        // result text.
        refundStatus=bundle.getInt("USER_FUND_REFUND_DETAIL_STATUS");
        HHDRefundDetailBean.HHDRefundDetailDataBean data = (HHDRefundDetailBean.HHDRefundDetailDataBean) bundle.getSerializable("USER_FUND_REFUND_DETAIL_ITEM_LIST_ACTIVITY");
        // With no data nothing below runs, and the recycler is left without an adapter.
        if (data != null) {
            items = data.getItems();
            recyclerView = findViewById(R.id.fragment_refund_detail_item_list_recycler);
            // The adapter gets itemList while it is still empty; refreshItems after the loop is
            // what makes it show the appended rows.
            adapter = new RefundItemAdapter(itemList);
            recyclerView.setAdapter(adapter);

            for (HHDRefundDetailBean.HHDRefundDetailDataItemBean itemBean:items){
                addDetailItems(itemBean);
            }

            adapter.refreshItems();

            // Positions are multiples of 11, the rows per detail item: 11, 22 and 33 fall after
            // the first, second and third items, and so on for every item before the last.
            List<Integer> decorationPositions = new ArrayList<>();
            decorationPositions.add(11);
            for (int i = 2; i < items.size(); i++) {
                decorationPositions.add(11 * i);
            }
            // The decoration receives the band colour, the boundary positions and 15 dp converted
            // to pixels for this screen's density.
            ItemSpacingDecoration itemSpacingDecoration = new ItemSpacingDecoration(Color.parseColor("#eaeaea"), decorationPositions, DensityUtil.dip2px(this, 15.0F));
            recyclerView.addItemDecoration(itemSpacingDecoration);
        }
    }
}
