/*
 * Binds an already-inflated station_detail view once and fills its text fields from one station
 * bean. setData formats the opening hours with DateUtils, the idle and total gun counts for fast
 * and slow guns, and the current price converted from li to yuan. setClickListener routes only the
 * navigation icon's taps.
 */
package com.galvino.hardhittercharge.station;

import android.content.Context;
import android.view.View;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.station.HHDStationDetailBean;
import com.galvino.hardhittercharge.databinding.StationDetailBinding;
import com.galvino.hardhittercharge.utils.DateUtils;

/**
 * Fills the native station detail (station_detail) with one station. Times are seconds of the day,
 * the price is in li (0.001 yuan) per kWh.
 */
public class StationInfoView {
    private final Context context;
    private final StationDetailBinding binding;

    public StationInfoView(Context context, View root) {
        this.context = context;
        // bind looks up the child views in root, which must be the station_detail layout's root.
        this.binding = StationDetailBinding.bind(root);
    }

    /** The navigation icon's taps go to the listener. */
    public void setClickListener(View.OnClickListener listener) {
        // Replaces any earlier listener on the icon; null clears it.
        binding.navigationIv.setOnClickListener(listener);
    }

    public void setData(HHDStationDetailBean.HHDStationDetailDataBean station) {
        binding.stationNameTv.setText(station.getName());
        binding.stationAddressTv.setText(station.getAddress());
        // Both ends of the range come from seconds of the day; the start and end differ only in
        // the boolean passed to DateUtils.
        binding.openTimeTv.setText(context.getString(R.string.station_open_time) + " "
                + DateUtils.getTimeWithSecond(station.getStartOpenTime(), false) + "~"
                + DateUtils.getTimeWithSecond(station.getEndOpenTime(), true));
        String idle = context.getString(R.string.map_idle_t);
        // The DC counts show as "<fast> <idle> 3/8", meaning 3 idle guns of 8; %d requires the
        // counts to be integer types.
        binding.dcGunTv.setText(String.format("%s %s %d/%d", context.getString(R.string.map_fast), idle,
                station.getIdleDcGunCount(), station.getDcGunCount()));
        // Same layout as the DC line, using the slow label and the AC counts.
        binding.acGunTv.setText(String.format("%s %s %d/%d", context.getString(R.string.map_slow), idle,
                station.getIdleAcGunCount(), station.getAcGunCount()));
        // Dividing by 1000f turns li into yuan, so 1200 prints as 1.2000 and 1555 as 1.5550; %.4f
        // uses the default locale's decimal mark.
        binding.nowRateTv.setText(context.getString(R.string.yuanUnit) + String.format("%.4f", station.getNowRate() / 1000f)
                + context.getString(R.string.main_station_list_price_unit));
        // The park cost and the notice are shown as the bean gives them, with no unit or
        // formatting added.
        binding.parkCostTv.setText(station.getParkCost());
        binding.noticeTv.setText(station.getStationNotice());
    }
}
