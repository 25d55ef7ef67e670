/*
 * Floating card that shows one charging station from a detail bean: name, address, idle and total
 * DC and AC gun counts, current and next-period prices, facility tags, distance from the user, and
 * two click targets. updateUi does all the binding and can be called again for another station;
 * the merge marker, gun-count rows, tag list and both rate blocks have their visibility set in
 * both directions, so state left from the previous station is overwritten. showRateType 0, 1 or 2
 * shows the special-rate block through bindRateInfo with its own label style; any other value
 * shows the plain current rate.
 */
package com.galvino.hardhittercharge.ui.mainpage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amap.api.maps.model.LatLng;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.ParamBean;
import com.galvino.hardhittercharge.bean.station.HHDMapStationDetailBean;
import com.galvino.hardhittercharge.listeners.HHdOnSingleClickListener;
import com.galvino.hardhittercharge.main.HHDWebViewActivity;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.DateUtils;
import com.galvino.hardhittercharge.utils.LocationUtils;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.overlayUtils.NavigationUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HHDStationInfoView extends RelativeLayout {

    private final View contentView;
    /**
     * Used for resources and for starting screens; the navigation handler casts it to Activity, so
     * the view must be inflated with an Activity context.
     */
    private Context context;

    public HHDStationInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        contentView = RelativeLayout.inflate(context, R.layout.custom_float_station_info_view, this);
        this.context = context;
    }

    /**
     * Shows the special-rate block in place of the plain-rate row: showRate as the main figure and
     * nowRate struck through underneath. With showRate 0.8 and nowRate 1.2 this gives "0.8000" and
     * a struck "<yuan>1.2000<unit>". Dividing by 1f makes each value floating point, as %.4f
     * needs.
     */
    private void bindRateInfo(View contentView, HHDMapStationDetailBean.HHDMapStationDetailDataBean station) {
        ((LinearLayout) contentView.findViewById(R.id.ll_special_rate)).setVisibility(View.VISIBLE);
        ((LinearLayout) contentView.findViewById(R.id.ll_now_rate)).setVisibility(View.GONE);
        ((TextView) contentView.findViewById(R.id.tv_special_rate)).setText(String.format("%.4f", station.getShowRate() / 1f));
        // The TextView keeps its paint between calls, so the strike flag is cleared here as well
        // as set below; otherwise "- -" could stay struck from the previous station.
        if (station.getNowRate() <= 0) {
            ((TextView) contentView.findViewById(R.id.tv_bottom_rate)).getPaint().setFlags(((TextView) contentView.findViewById(R.id.tv_bottom_rate)).getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView) contentView.findViewById(R.id.tv_bottom_rate)).setText("- -" + context.getResources().getString(R.string.main_station_list_price_unit));
        } else {
            ((TextView) contentView.findViewById(R.id.tv_bottom_rate)).setText(context.getResources().getString(R.string.yuanUnit)+String.format("%.4f", station.getNowRate() / 1f) + context.getResources().getString(R.string.main_station_list_price_unit));
            ((TextView) contentView.findViewById(R.id.tv_bottom_rate)).getPaint().setFlags(((TextView) contentView.findViewById(R.id.tv_bottom_rate)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    public void updateUi(HHDMapStationDetailBean.HHDMapStationDetailDataBean station) {
        // Only an isUnion value of 1 shows the merge marker.
        if (station.getIsUnion() == 1) {
            ((FrameLayout) contentView.findViewById(R.id.merge)).setVisibility(VISIBLE);
        } else {
            ((FrameLayout) contentView.findViewById(R.id.merge)).setVisibility(GONE);
        }
        ((TextView) contentView.findViewById(R.id.sta_name_sd)).setText(station.getName());
        ((TextView) contentView.findViewById(R.id.sta_adr_sd)).setText(station.getAddress());
        ((TextView) contentView.findViewById(R.id.tv_dc_gun_count_xian)).setText(String.format(context.getResources().getString(R.string.map_idle_t) + " %d", station.getIdleDcGunCount()));
        ((TextView) contentView.findViewById(R.id.tv_dc_gun_count)).setText(String.format("/%d", station.getDcGunCount()));
        ((TextView) contentView.findViewById(R.id.tv_ac_gun_count_xian)).setText(String.format(context.getResources().getString(R.string.map_idle_t) + " %d", station.getIdleAcGunCount()));
        ((TextView) contentView.findViewById(R.id.tv_ac_gun_count)).setText(String.format("/%d", station.getAcGunCount()));
        // Counts were written above as "<idle label> n" and "/total", for example 2 and "/6"; a
        // station with no DC guns hides that row, and the AC check below does the same.
        if (station.getDcGunCount() <= 0) {
            ((LinearLayout) contentView.findViewById(R.id.ll_dc_gun_count)).setVisibility(View.GONE);
        } else {
            ((LinearLayout) contentView.findViewById(R.id.ll_dc_gun_count)).setVisibility(View.VISIBLE);
        }
        if (station.getAcGunCount() <= 0) {
            ((LinearLayout) contentView.findViewById(R.id.ll_ac_gun_count)).setVisibility(View.GONE);
        } else {
            ((LinearLayout) contentView.findViewById(R.id.ll_ac_gun_count)).setVisibility(View.VISIBLE);
        }
        // An empty time from DateUtils falls back to "00:00", here and for the end time.
        String startTime = DateUtils.getTimeWithSecond(station.getNextBeginTime(), false);
        if (TextUtils.isEmpty(startTime)) {
            startTime = "00:00";
        }
        String endTime = DateUtils.getTimeWithSecond(station.getNextEndTime(), true);
        if (TextUtils.isEmpty(endTime)) {
            endTime = "00:00";
        }
        String nextDatePriceText;
        // A next rate of zero or less shows "- -" after the yuan sign, for example "08:00~12:00
        // <yuan>- -<unit>"; otherwise it shows four decimals, so 0.65 gives "0.6500".
        if (station.getNextShowRate() <= 0) {
            nextDatePriceText = String.format("%s~%s  " + context.getResources().getString(R.string.yuanUnit) + "%s" + context.getResources().getString(R.string.main_station_list_price_unit), startTime, endTime, "- -");
        } else {
            nextDatePriceText = String.format("%s~%s  " + context.getResources().getString(R.string.yuanUnit) +"%.4f" + context.getResources().getString(R.string.main_station_list_price_unit), startTime, endTime, station.getNextShowRate() / 1f);
        }
        ((TextView) contentView.findViewById(R.id.next_rate_tip)).setText(nextDatePriceText);
        // Tags arrive as one comma-separated string, so "A,B" gives two tags; a null or empty
        // string leaves the list empty, and the tag view is hidden.
        List<String> stationTags = new ArrayList<>();
        if(!TextUtils.isEmpty(station.getStationTags())){
            stationTags = Arrays.asList(station.getStationTags().split(","));
        }
        if (stationTags.size() > 0) {
            ((HHDFacilityListView) contentView.findViewById(R.id.facility_tag_view)).setVisibility(View.VISIBLE);
            ((HHDFacilityListView) contentView.findViewById(R.id.facility_tag_view)).updateData(stationTags);
        } else {
            ((HHDFacilityListView) contentView.findViewById(R.id.facility_tag_view)).setVisibility(View.GONE);
        }


        // The rate type chooses the label text and colours: 0 the preferential label on red, 1 the
        // exclusive label on yellow, 2 the member label on black.
        if (station.getShowRateType() == 0) {
            bindRateInfo(contentView, station);
            ((TextView) contentView.findViewById(R.id.tv_special_rate_bottom_tip)).setText(context.getResources().getString(R.string.main_station_list_preferential_price));
            ((TextView) contentView.findViewById(R.id.tv_special_rate_bottom_tip)).setBackgroundResource(R.drawable.border_special_rate_red_bg);
            ((TextView) contentView.findViewById(R.id.tv_special_rate_bottom_tip)).setTextColor(context.getResources().getColor(R.color.white));
        } else if (station.getShowRateType() == 1) {
            bindRateInfo(contentView, station);
            ((TextView) contentView.findViewById(R.id.tv_special_rate_bottom_tip)).setText(context.getResources().getString(R.string.main_station_list_exclusive_price));
            ((TextView) contentView.findViewById(R.id.tv_special_rate_bottom_tip)).setBackgroundResource(R.drawable.border_special_rate_yellow_bg);
            ((TextView) contentView.findViewById(R.id.tv_special_rate_bottom_tip)).setTextColor(context.getResources().getColor(R.color.xB05E13));
        } else if (station.getShowRateType() == 2) {
            bindRateInfo(contentView, station);
            ((TextView) contentView.findViewById(R.id.tv_special_rate_bottom_tip)).setText(context.getResources().getString(R.string.main_station_list_member_price));
            ((TextView) contentView.findViewById(R.id.tv_special_rate_bottom_tip)).setBackgroundResource(R.drawable.border_special_rate_black_bg);
            ((TextView) contentView.findViewById(R.id.tv_special_rate_bottom_tip)).setTextColor(context.getResources().getColor(R.color.xFFE688));
        } else {
            ((LinearLayout) contentView.findViewById(R.id.ll_special_rate)).setVisibility(View.GONE);
            // Any other rate type hides the special block, and the plain rate row appears only
            // when nowRate is positive; 1.2 shows "1.2000".
            if (station.getNowRate() <= 0) {
                ((LinearLayout) contentView.findViewById(R.id.ll_now_rate)).setVisibility(View.GONE);
            } else {
                ((LinearLayout) contentView.findViewById(R.id.ll_now_rate)).setVisibility(View.VISIBLE);
                String priceText = String.format("%.4f", station.getNowRate() / 1f);
                ((TextView) contentView.findViewById(R.id.tv_rate)).setText(priceText);
                ((TextView) contentView.findViewById(R.id.iv_rmb)).setVisibility(View.VISIBLE);
            }
        }
        double lat = station.getCoordinate().getLatitude();
        double lng = station.getCoordinate().getLongitude();
        // Built once, this position serves both the distance text and the detail click handler.
        LatLng sMarkerPosition = new LatLng(lat, lng);
        LatLng myLocation = LocationUtils.getInstance().getMyLocation();
        // Without a known user location, the distance shows as "- -  - -".
        if (myLocation == null) {
            ((TextView) contentView.findViewById(R.id.sta_dis_tv)).setText("- -  - -");
        } else {
            double distance = LocationUtils.getInstance().getDistance(myLocation, sMarkerPosition);
            ((TextView) contentView.findViewById(R.id.sta_dis_tv)).setText(String.format("%s", LocationUtils.mCoverTokm(distance)));
        }
        // Tapping the summary opens the station detail web page with the station id and a
        // distance. The distance is worked out from the location captured when updateUi ran, not
        // from a fresh fix, and is an empty string when no location was known.
        contentView.findViewById(R.id.station_brief_info_view).setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ParamBean paramBean = new ParamBean();
                ParamBean.StationDetail stationDetail = new ParamBean.StationDetail();
                stationDetail.setStationId(station.getStationId());
                if (myLocation != null) {
                    stationDetail.setDistance(LocationUtils.mCoverTokm(LocationUtils.getInstance().getDistance(myLocation, sMarkerPosition)));
                } else {
                    stationDetail.setDistance("");
                }
                paramBean.setStationDetail(stationDetail);
                HHDWebViewActivity.actionStart(context, Constant.STATION_DETAIL_PAGE, paramBean);
            }
        });


        /**
         * 导航
         */
        contentView.findViewById(R.id.ll_navigation).setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Without coordinates, navigation cannot start, so a toast is shown instead.
                if(station.getCoordinate() == null){
                    ToastUtil.getInstance().toast(context.getResources().getString(R.string.map_not_get_location));
                    return;
                }
                // The destination label is the address, or the station name when the address is
                // empty.
                NavigationUtil.getInstance().openDriver((Activity) context, station.getCoordinate().getLatitude(), station.getCoordinate().getLongitude(), TextUtils.isEmpty(station.getAddress()) ? station.getName() : station.getAddress());
            }
        });

    }
}
