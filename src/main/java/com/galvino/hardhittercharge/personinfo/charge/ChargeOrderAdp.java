/*
 * Binds charge-order records into list rows and turns taps on a row into web pages. Each bound
 * record goes to ChargeOrderHolder.setDisplay, and the holder registers the row body and the pay
 * button as click targets that reach onItemClick here. A tap on the pay button opens the pay-now
 * page with the record's session id. A tap on the row body opens the charging page for status 3 or
 * 4 and the order detail page for any other status.
 */
package com.galvino.hardhittercharge.personinfo.charge;

import android.content.Context;
import android.view.View;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.ParamBean;
import com.galvino.hardhittercharge.bean.records.HHDUserChargeRecordsBean;
import com.galvino.hardhittercharge.main.HHDWebViewActivity;
import com.galvino.hardhittercharge.ui.Recycler.MySimpleAdapter;
import com.galvino.hardhittercharge.utils.Constant;

public class ChargeOrderAdp extends MySimpleAdapter<HHDUserChargeRecordsBean.HHDUserChargeRecordsDataBean, ChargeOrderHolder> {

    /**
     * Keeps the constructor's context for onBindItem, which passes it to the holder for resource
     * lookups.
     */
    private Context context2;

    /**
     * 构造器
     *
     * @param context 前台传入的context上下文
     */
    public ChargeOrderAdp(Context context) {
        super(context);
        this.context2 = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.charge_order_item;
    }

    @Override
    protected ChargeOrderHolder createHolder(View itemView, boolean isClick) {
        return new ChargeOrderHolder(itemView, isClick);
    }

    @Override
    protected void onBindItem(int position, HHDUserChargeRecordsBean.HHDUserChargeRecordsDataBean dataBean, ChargeOrderHolder holder) {
        holder.setDisplay(context2, dataBean);
    }

    @Override
    public void onItemClick(int position, HHDUserChargeRecordsBean.HHDUserChargeRecordsDataBean requestBean, ChargeOrderHolder holder, View clickView) {
        ParamBean paramBean;
        int i = clickView.getId();
        // The ids checked here must match the views the holder passes to addClickView; a click on
        // any other id does nothing.
        if (i == R.id.charge_order_item_now_pay) {
            paramBean = new ParamBean();
            ParamBean.PayNow payNow = new ParamBean.PayNow();
            payNow.setOrderId(requestBean.getSessionId());
            paramBean.setPayNow(payNow);
            HHDWebViewActivity.actionStart(context, Constant.PAY_NOW_PAGE, paramBean);

        } else if (i == R.id.order_item_con) {
            if (requestBean.getStatus() == 3 || requestBean.getStatus() == 4) {
                paramBean = new ParamBean();
                ParamBean.Charging charging = new ParamBean.Charging();
                // gunIdStr must be at least 10 characters, or substring throws: the first 8 are
                // the charger id and characters 8 to 10 are a two-digit gun number. Parsing the
                // gun number drops its leading zero, so "1234567805" gives charger "12345678" and
                // gun "5". The fragment builds this layout for charging rows.
                charging.setChargerId(requestBean.getGunIdStr().substring(0, 8));
                charging.setGunId(String.valueOf(Integer.parseInt(requestBean.getGunIdStr().substring(8, 10))));
                paramBean.setCharging(charging);
                HHDWebViewActivity.actionStart(context, Constant.CHARGING_PAGE, paramBean);
                return;
            }
            // Reached for every status other than 3 and 4, because the charging branch returns
            // early.
            paramBean = new ParamBean();
            ParamBean.ChargeOrderDetail detail = new ParamBean.ChargeOrderDetail();
            detail.setOrderId(requestBean.getSessionId());
            paramBean.setChargeOrderDetail(detail);
            HHDWebViewActivity.actionStart(context, Constant.CHARGE_ORDER_DETAIL_PAGE, paramBean);
        }
    }

}
