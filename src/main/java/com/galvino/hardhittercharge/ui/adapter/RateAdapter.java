/*
 * Binds one billing period per row. The rate type number is looked up in a string array, the
 * period's start and end go through DateUtils.getTimeWithSecond, and both prices are built by
 * price. The list is kept by reference as passed in, so changes to it appear only after the caller
 * notifies the adapter.
 */
package com.galvino.hardhittercharge.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.ChargeRateListResBean;
import com.galvino.hardhittercharge.utils.DateUtils;

import java.util.List;

/**
 * 计费规则列表：每个时段一行（item_rate，根为 RateContentLay）。时间为当天秒数，电费与服务费单位为厘（0.001 元）。
 */
public class RateAdapter extends RecyclerView.Adapter<RateAdapter.RateHolder> {
    private final List<ChargeRateListResBean.DataBean> rates;

    public RateAdapter(List<ChargeRateListResBean.DataBean> rates) {
        this.rates = rates;
    }

    @NonNull
    @Override
    public RateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RateHolder holder, int position) {
        ChargeRateListResBean.DataBean rate = rates.get(position);
        String[] names = holder.itemView.getResources().getStringArray(R.array.rate_type_names);
        int type = rate.getRate_type();
        // Types that are negative or beyond the array show an empty label instead of throwing.
        holder.rateTypeText.setText(type >= 0 && type < names.length ? names[type] : "");
        holder.beginTimeText.setText(DateUtils.getTimeWithSecond(rate.getBegin_time(), false));
        holder.endTimeText.setText(DateUtils.getTimeWithSecond(rate.getEnd_time(), true));
        holder.rateText.setText(price(holder.itemView, R.string.rate_elec, rate.getElec_rate()));
        holder.serviceRateText.setText(price(holder.itemView, R.string.rate_service, rate.getService_rate()));
    }

    /**
     * Builds the label, a space, the currency unit, the amount with four decimals and the per-unit
     * suffix; for example li 1234 becomes 1234 / 1000f, shown as 1.2340. String.format uses the
     * default locale, so the decimal separator follows the device language.
     */
    private static String price(View view, int label, int li) {
        return view.getResources().getString(label) + " " + view.getResources().getString(R.string.yuanUnit)
                + String.format("%.4f", li / 1000f) + view.getResources().getString(R.string.main_station_list_price_unit);
    }

    @Override
    public int getItemCount() {
        return rates.size();
    }

    /**
     * Each TextView is looked up once, when the row is created, so binding only sets text.
     */
    static class RateHolder extends RecyclerView.ViewHolder {
        final TextView rateTypeText, beginTimeText, endTimeText, rateText, serviceRateText;

        RateHolder(View itemView) {
            super(itemView);
            rateTypeText = itemView.findViewById(R.id.rate_type_text);
            beginTimeText = itemView.findViewById(R.id.begin_time_text);
            endTimeText = itemView.findViewById(R.id.end_time_text);
            rateText = itemView.findViewById(R.id.rate_text);
            serviceRateText = itemView.findViewById(R.id.service_rate_text);
        }
    }
}
