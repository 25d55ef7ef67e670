/*
 * Binds station search results into list rows, one FragmentStationSimpleBinding each. setData
 * stores the caller's list, and onBindViewHolder reads one station and fills the name, address, DC
 * and AC gun counts, time since the last charge, the next special-rate window, facility tags, a
 * price block chosen by showRateType and the distance from the current location. Each row gets two
 * click handlers: the whole row opens the station detail web page with the id and distance, and
 * the navigation area starts navigation to the station's coordinate. The activity passed in
 * supplies resources, the layout inflater and the context for starting screens.
 */
package com.galvino.hardhittercharge.station;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.amap.api.maps.model.LatLng;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.ParamBean;
import com.galvino.hardhittercharge.bean.station.HHDSearchStationListItemBean;
import com.galvino.hardhittercharge.databinding.FragmentStationSimpleBinding;
import com.galvino.hardhittercharge.listeners.HHdOnSingleClickListener;
import com.galvino.hardhittercharge.main.HHDWebViewActivity;
import com.galvino.hardhittercharge.ui.Recycler.BindingAdapter;
import com.galvino.hardhittercharge.ui.Recycler.BindingViewHolder;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.DateUtils;
import com.galvino.hardhittercharge.utils.LocationUtils;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.overlayUtils.NavigationUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StationAdapter extends BindingAdapter<FragmentStationSimpleBinding> {
    /**
     * Starts empty so getItemCount returns 0 before setData is called.
     */
    private List<HHDSearchStationListItemBean> stations = new ArrayList<>();
    private Activity activity;

    public StationAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * 最近一次充电时间
     */
    private String formatRechargeTime(int waitTime) {
        // Treats waitTime as seconds. Under a minute returns the map_list_tip text, and three
        // hours (10800) or more returns an empty string, which the caller takes as hide. Otherwise
        // 5400 gives hour 1 and minute 30, rendered as recent-charge text, 1, the hour unit, 30
        // and the minute unit; 900 gives hour 0, so only 15 and the minute unit follow.
        // onBindViewHolder never passes zero or below.
        if (waitTime > 0 && waitTime < 60) {
            return activity.getResources().getString(R.string.map_list_tip);
        }
        if (waitTime >= 3 * 60 * 60) {
            return "";
        }
        int hour = waitTime / 3600;
        // Divides down to whole minutes, then drops the full hours, e.g. 3720 seconds gives 62
        // minutes, then 2.
        int minute = waitTime / 60 % 60;
        if (hour > 0) {
            return activity.getResources().getString(R.string.map_list_recent_charge) + hour + activity.getResources().getString(R.string.map_list_hour)
                    + minute + activity.getResources().getString(R.string.map_list_min);
        }
        return activity.getResources().getString(R.string.map_list_recent_charge) + minute + activity.getResources().getString(R.string.map_list_min);
    }

    /**
     * Fills the discounted price block used by show rate types 0 to 2 and hides the plain price
     * block.
     */
    private void bindRateView(BindingViewHolder<FragmentStationSimpleBinding> holder, HHDSearchStationListItemBean station) {
        holder.getBinding().llSpecialRate.setVisibility(View.VISIBLE);
        holder.getBinding().llNowRate.setVisibility(View.GONE);

        // Dividing by 1.0f makes the value floating point, as %.4f needs, so 1.2 becomes 1.2000.
        String specialRate = String.format("%.4f", station.getShowRate() / 1.0f);
        holder.getBinding().tvSpecialRate.setText(specialRate);
        // The current rate appears below the special one and is struck through when it is
        // positive; the flag is cleared in the other branch because a recycled row may still carry
        // it from an earlier station.
        if (station.getNowRate() <= 0) {
            holder.getBinding().tvBottomRate.setText("- -" + activity.getResources().getString(R.string.main_station_list_price_unit));
            holder.getBinding().tvBottomRate.setPaintFlags(holder.getBinding().tvBottomRate.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.getBinding().tvBottomRate.setText(activity.getResources().getString(R.string.yuanUnit) + String.format("%.4f", station.getNowRate() / 1.0f)
                    + activity.getResources().getString(R.string.main_station_list_price_unit));
            holder.getBinding().tvBottomRate.setPaintFlags(holder.getBinding().tvBottomRate.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<FragmentStationSimpleBinding> holder, int position) {
        final HHDSearchStationListItemBean station = stations.get(position);
        // Visibility is set in both branches throughout this method, since a recycled row still
        // holds the previous station's state.
        if (station.getIsUnion() == 1) {
            holder.getBinding().merge.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().merge.setVisibility(View.GONE);
        }
        holder.getBinding().stationNameText.setText(station.getName());

        holder.getBinding().stationLocalText.setText(station.getAddress());

        /**直流空闲枪数/直流枪数*/
        holder.getBinding().tvDcGunCountXian.setText(String.format(activity.getResources().getString(R.string.map_idle_t) + " %d", station.getIdleDcGunCount()));
        // Idle and total counts sit in two views, so 3 idle of 8 DC guns reads as map_idle_t with
        // 3, then /8.
        holder.getBinding().tvDcGunCount.setText(String.format("/%d", station.getDcGunCount()));

        /**交流空闲枪数/交流枪数*/
        holder.getBinding().acGunCountXianText.setText(String.format(activity.getResources().getString(R.string.map_idle_t) + " %d", station.getIdleAcGunCount()));
        holder.getBinding().acGunCountText.setText(String.format("/%d", station.getAcGunCount()));

        // A count of zero or below hides that gun type's block entirely.
        if (station.getDcGunCount() <= 0) {
            holder.getBinding().llDcGunCount.setVisibility(View.GONE);
        } else {
            holder.getBinding().llDcGunCount.setVisibility(View.VISIBLE);
        }
        if (station.getAcGunCount() <= 0) {
            holder.getBinding().llAcGunCount.setVisibility(View.GONE);
        } else {
            holder.getBinding().llAcGunCount.setVisibility(View.VISIBLE);
        }

        /**最近一次充电时间处理*/
        if (station.getAcGunCount() > 0 || station.getDcGunCount() > 0) {
            if (station.getLastChargeTime() <= 0) {
                holder.getBinding().tvRecentlyChargeTime.setVisibility(View.GONE);
            } else {
                String rechargeTime = formatRechargeTime(station.getLastChargeTime());
                if (TextUtils.isEmpty(rechargeTime)) {
                    holder.getBinding().tvRecentlyChargeTime.setVisibility(View.GONE);
                } else {
                    holder.getBinding().tvRecentlyChargeTime.setVisibility(View.VISIBLE);
                    holder.getBinding().tvRecentlyChargeTime.setText(rechargeTime);
                }
            }

        } else {
            holder.getBinding().tvRecentlyChargeTime.setVisibility(View.GONE);
        }

        //特殊时长费率
        String beginTime = DateUtils.getTimeWithSecond(station.getNextBeginTime(), false);
        // An empty begin or end time falls back to 00:00 so the tip still reads as a range.
        if (TextUtils.isEmpty(beginTime)) {
            beginTime = "00:00";
        }
        String endTime = DateUtils.getTimeWithSecond(station.getNextEndTime(), true);
        if (TextUtils.isEmpty(endTime)) {
            endTime = "00:00";
        }
        String shortValue;
        // A next rate of zero or below prints - - in place of the number; otherwise four decimals
        // are used, so 08:00, 12:00 and 0.8 give 08:00~12:00, two spaces, yuanUnit, 0.8000 and the
        // price unit.
        if (station.getNextShowRate() <= 0) {
            shortValue = String.format("%s~%s  " + activity.getResources().getString(R.string.yuanUnit)
                    + "%s" + activity.getResources().getString(R.string.main_station_list_price_unit), beginTime, endTime, "- -");
        } else {
            shortValue = String.format("%s~%s  " + activity.getResources().getString(R.string.yuanUnit) + "%.4f"
                    + activity.getResources().getString(R.string.main_station_list_price_unit), beginTime, endTime, station.getNextShowRate() / 1.0f);
        }
        holder.getBinding().nextRateTip.setText(shortValue);

        List<String> tagList = new ArrayList<>();
        // Tags arrive as one comma-separated string; split drops trailing empty parts, so a,b,
        // yields two tags, while an empty or null value leaves the list empty and hides the tag
        // layout.
        if (!TextUtils.isEmpty(station.getStationTags())) {
            tagList = Arrays.asList(station.getStationTags().split(","));
        }

        if (tagList.size() > 0) {
            holder.getBinding().stationFacilityTageLayout.setVisibility(View.VISIBLE);
            holder.getBinding().stationFacilityTageLayout.updateData(tagList);
        } else {
            holder.getBinding().stationFacilityTageLayout.setVisibility(View.GONE);
        }

        // Show rate types 0, 1 and 2 all use the special-rate block and differ only in the label
        // text, background and text color; any other value falls back to the plain current rate.
        if (station.getShowRateType() == 0) {
            bindRateView(holder, station);
            holder.getBinding().tvSpecialRateBottomTip.setText(activity.getResources().getString(R.string.main_station_list_preferential_price));
            holder.getBinding().tvSpecialRateBottomTip.setBackgroundResource(R.drawable.border_special_rate_red_bg);
            holder.getBinding().tvSpecialRateBottomTip.setTextColor(activity.getResources().getColor(R.color.white));
        } else if (station.getShowRateType() == 1) {
            bindRateView(holder, station);
            holder.getBinding().tvSpecialRateBottomTip.setText(activity.getResources().getString(R.string.main_station_list_exclusive_price));
            holder.getBinding().tvSpecialRateBottomTip.setBackgroundResource(R.drawable.border_special_rate_yellow_bg);
            holder.getBinding().tvSpecialRateBottomTip.setTextColor(activity.getResources().getColor(R.color.xB05E13));
        } else if (station.getShowRateType() == 2) {
            bindRateView(holder, station);
            holder.getBinding().tvSpecialRateBottomTip.setText(activity.getResources().getString(R.string.main_station_list_member_price));
            holder.getBinding().tvSpecialRateBottomTip.setBackgroundResource(R.drawable.border_special_rate_black_bg);
            holder.getBinding().tvSpecialRateBottomTip.setTextColor(activity.getResources().getColor(R.color.xFFE688));
        } else {
            // Without a special rate, the plain block appears only for a positive current rate;
            // otherwise no price is shown at all.
            holder.getBinding().llSpecialRate.setVisibility(View.GONE);
            if (station.getNowRate() <= 0) {
                holder.getBinding().llNowRate.setVisibility(View.GONE);
            } else {
                holder.getBinding().llNowRate.setVisibility(View.VISIBLE);
                String rate = String.format("%.4f", station.getNowRate() / 1.0f);
                holder.getBinding().tvRate.setText(rate);
                holder.getBinding().ivRmb.setVisibility(View.VISIBLE);
            }
        }

        // The station point is null when the station has no coordinate; if either point is
        // missing, placeholder dashes replace the distance.
        final LatLng stationLatLng = station.getCoordinate() == null ? null
                : new LatLng(station.getCoordinate().getLatitude(), station.getCoordinate().getLongitude());
        // Captured once per bind, and the row click handler reuses this same location, so the
        // detail page gets the distance as of the last bind.
        final LatLng myLatLng = LocationUtils.getInstance().getMyLocation();
        if (myLatLng == null || stationLatLng == null) {
            holder.getBinding().stationDistanceText.setText("- -  - -");
        } else {
            double distance = LocationUtils.getInstance().getDistance(myLatLng, stationLatLng);
            holder.getBinding().stationDistanceText.setText(String.format("%s", LocationUtils.mCoverTokm(distance)));
        }

        holder.getBinding().getRoot().setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The detail page receives the station id and the formatted distance, or an empty
                // string when either point is unknown.
                ParamBean paramBean = new ParamBean();
                ParamBean.StationDetail stationDetail = new ParamBean.StationDetail();
                stationDetail.setStationId(station.getStationId());

                if (myLatLng != null && stationLatLng != null) {
                    stationDetail.setDistance(LocationUtils.mCoverTokm(LocationUtils.getInstance().getDistance(myLatLng, stationLatLng)));
                } else {
                    stationDetail.setDistance("");
                }
                paramBean.setStationDetail(stationDetail);
                HHDWebViewActivity.actionStart(activity, Constant.stationDetailPage, paramBean);
            }
        });

        holder.getBinding().llNavigation.setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Without a coordinate there is nothing to navigate to, so a toast is shown
                // instead.
                if (station.getCoordinate() == null) {
                    ToastUtil.getInstance().toast(activity.getResources().getString(R.string.map_not_get_location));
                    return;
                }
                // The address labels the destination, with the name as the fallback when the
                // address is empty.
                NavigationUtil.getInstance().openDriver(activity, station.getCoordinate().getLatitude(), station.getCoordinate().getLongitude(),
                        TextUtils.isEmpty(station.getAddress()) ? station.getName() : station.getAddress());
            }
        });
    }

    @NonNull
    @Override
    public BindingViewHolder<FragmentStationSimpleBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, because RecyclerView attaches the
        // row itself.
        FragmentStationSimpleBinding binding = FragmentStationSimpleBinding.inflate(activity.getLayoutInflater(), parent, false);
        return new BindingViewHolder<FragmentStationSimpleBinding>(binding);
    }

    @Override
    public int getItemCount() {
        return this.stations.size();
    }

    /**
     * Keeps the caller's list by reference and does not notify; the caller must call
     * notifyDataSetChanged afterwards, as StationListFrg does.
     */
    public void setData(List<HHDSearchStationListItemBean> stations) {
        this.stations = stations;
    }
}
