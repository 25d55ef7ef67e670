/*
 * Shows charging stations as markers on an AMap map, with price and idle slow and fast gun counts
 * drawn into each marker icon, and lets the user open a station's detail card by tapping its
 * marker. Creating or showing the fragment fires five independent requests: version, notice,
 * coupon, station list and balance. Every reply comes back through requestSuccess, which picks a
 * branch by comparing the request tag with the URL used to send it. A station list reply replaces
 * mapStationList and redraws all markers; marker taps and map taps swap marker icons through
 * updateMarkerSelection, which looks stations up in that list. A local lock broadcast opens a
 * bottom sheet, and its choices lead to a charger status request whose reply decides between a tip
 * dialog and the charge web page.
 */
package com.galvino.hardhittercharge.station;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseFragment;
import com.galvino.hardhittercharge.bean.HHDChargerStatusBeen;
import com.galvino.hardhittercharge.bean.HHDCouponMessageBean;
import com.galvino.hardhittercharge.bean.HHDNoticeMessageBean;
import com.galvino.hardhittercharge.bean.ParamBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.VersionBean;
import com.galvino.hardhittercharge.bean.personInfo.balance.HHDUserBalanceBean;
import com.galvino.hardhittercharge.bean.station.HHDMapStationDetailBean;
import com.galvino.hardhittercharge.bean.station.HHDMapStationListBean;
import com.galvino.hardhittercharge.charge.HHDParkingLockActivity;
import com.galvino.hardhittercharge.databinding.DialogAgainScanParkingLockBinding;
import com.galvino.hardhittercharge.listeners.HHdOnSingleClickListener;
import com.galvino.hardhittercharge.main.HHDWebViewActivity;
import com.galvino.hardhittercharge.main.HomeAct;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.ui.mainpage.HHDMessageCouponDialogView;
import com.galvino.hardhittercharge.ui.mainpage.HHDMessageNoticeDialogView;
import com.galvino.hardhittercharge.ui.mainpage.HHDStationInfoView;
import com.galvino.hardhittercharge.utils.AlertUtils;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.LocationUtils;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.utils.PermissionUtil;
import com.galvino.hardhittercharge.utils.SPUtil;
import com.galvino.hardhittercharge.utils.StatusBarUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.VersionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class StationMapFrg extends BaseFragment {
    /**
     * Used as the log tag, as the fragment manager tag for both message dialogs, and as the tag
     * passed to the version check.
     */
    private static final String TAG = StationMapFrg.class.getSimpleName();
    private TextureMapView mapView;
    private AMap aMap;
    /**
     * Marker currently drawn with the checked icon; updateMarkerSelection replaces the Marker
     * object on each change, and a station list reload resets this to null because it removes
     * every marker.
     */
    private Marker selectedMarker;
    /**
     * Created lazily by initStationInfoView on the first station list reply, so it is null before
     * that; map taps check for null, while showStationDetail can only follow a marker tap, and
     * markers are added in the same reply branch that creates this view.
     */
    private HHDStationInfoView stationInfoView;
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver lockReceiver;
    private BottomSheetDialog bottomSheetDialog;
    private HHDMessageNoticeDialogView noticeDialog;
    private HHDMessageCouponDialogView couponDialog;

    /**
     * Holds the stations from the latest list reply, in reply order; it is cleared and refilled in
     * place, so the list returned by getMapStationListData always reflects the last reply.
     */
    private List<HHDMapStationListBean.HHDMapStationListItemBean> mapStationList = new ArrayList<>();
    /**
     * Last distance and charge type filters, both starting at 0; refreshData and each filter
     * setter reuse the stored value of the other filter, so a refresh keeps both choices.
     */
    private int filterDistance = 0;
    private int filterChargeType = 0;

    /**
     * Public so the host activity can be handed the same tool; onRequestPermissionsResult forwards
     * results to it once a locate tap has created it.
     */
    public PermissionUtil.PermissionTool permissionTool;


    /**
     * Measuring with UNSPECIFIED lets the detached view take its natural content size; without
     * measure and layout an inflated view that was never attached has zero width and height, and
     * its drawing cache would be empty.
     */
    private Bitmap createViewBitmap(View v) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);

        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.buildDrawingCache();
        return v.getDrawingCache();
    }


    /**
     * Builds a marker bitmap from a fresh inflated layout each call: it fills the price and gun
     * rows, colours them by station status, picks the icon by status and selection, hides the tip
     * bubble when it has nothing to show, then renders the view.
     */
    private BitmapDescriptor createMarkerIcon(HHDMapStationListBean.HHDMapStationListItemBean stationItem, boolean isSelected) {
        View view = View.inflate(activity.getApplicationContext(), R.layout.layout_marker, null);

        LinearLayout ll_tip = view.findViewById(R.id.ll_tip);
        LinearLayout amountLayout = view.findViewById(R.id.ll_amount);
        TextView priceTv = view.findViewById(R.id.amount);
        TextView tvUnit = view.findViewById(R.id.amount_unit);

        LinearLayout acLayout = view.findViewById(R.id.ll_ac_gun_count);
        LinearLayout dcLayout = view.findViewById(R.id.ll_dc_gun_count);

        TextView acCountTv = view.findViewById(R.id.tv_ac_gun_count_xian);
        TextView acTypeTv = view.findViewById(R.id.tv_ac_gun);

        TextView dcCountTv = view.findViewById(R.id.tv_dc_gun_count_xian);
        TextView dcTypeTv = view.findViewById(R.id.tv_dc_gun);
        ImageView iconIv = view.findViewById(R.id.iconIv);
        // Example: showRate 0 and nowRate 1.2 give "1.2000"; both at or below 0 give an empty
        // string, which hides the price row.
        String price = formatRate(stationItem.getShowRate(), stationItem.getNowRate());
        if (TextUtils.isEmpty(price)) { // 为空不显示价格
            amountLayout.setVisibility(View.GONE);
        } else {
            amountLayout.setVisibility(View.VISIBLE);
            priceTv.setText(price);
            tvUnit.setText(activity.getResources().getString(R.string.main_station_list_price_unit));
        }
        if (stationItem.getAcGunCount() > 0) { // 存在慢充桩
            acLayout.setVisibility(View.VISIBLE);
            acTypeTv.setText(activity.getResources().getString(R.string.map_slow));
            // The localized idle label is joined with " %d" and then formatted, so a label
            // followed by, say, 3 idle AC guns shows as that label plus " 3".
            acCountTv.setText(String.format(activity.getResources().getString(R.string.map_idle_t) + " %d", stationItem.getIdleAcGunCount()));
        } else {
            acLayout.setVisibility(View.GONE);
        }
        if (stationItem.getDcGunCount() > 0) { // 存在快充桩
            dcLayout.setVisibility(View.VISIBLE);
            dcTypeTv.setText(activity.getResources().getString(R.string.map_fast));
            dcCountTv.setText(String.format(activity.getResources().getString(R.string.map_idle_t) + " %d", stationItem.getIdleDcGunCount()));
        } else {
            dcLayout.setVisibility(View.GONE);
        }
        // Case 0 has no break, so idle stations fall into case 1 and get the same blue and yellow
        // styling as full ones; status 2 turns every visible row grey, and any other status keeps
        // the layout's own colours. Only rows left visible above are styled.
        switch (stationItem.getStationStatus()) {
            case 0:
                //idle
            case 1:
                //full
                if (amountLayout.getVisibility() == View.VISIBLE) {
                    priceTv.setTextColor(activity.getResources().getColor(R.color.x303133));
                    tvUnit.setTextColor(activity.getResources().getColor(R.color.x303133));
                }
                if (acLayout.getVisibility() == View.VISIBLE) {
                    acLayout.setBackgroundResource(R.drawable.circle_station_detail_blue_bg);
                    acTypeTv.setBackgroundResource(R.drawable.circle_station_detail_blue);
                    acCountTv.setTextColor(activity.getResources().getColor(R.color.x3196f9));
                }
                if (dcLayout.getVisibility() == View.VISIBLE) {
                    dcLayout.setBackgroundResource(R.drawable.circle_station_detail_yellow_bg);
                    dcTypeTv.setBackgroundResource(R.drawable.circle_station_detail_yellow);
                    dcCountTv.setTextColor(activity.getResources().getColor(R.color.xff971a));
                }
                break;
            case 2:
                //off
                if (amountLayout.getVisibility() == View.VISIBLE) {
                    priceTv.setTextColor(activity.getResources().getColor(R.color.x8993AA));
                    tvUnit.setTextColor(activity.getResources().getColor(R.color.x8993AA));
                }
                if (acLayout.getVisibility() == View.VISIBLE) {
                    acLayout.setBackgroundResource(R.drawable.circle_station_detail_grey_bg);
                    acTypeTv.setBackgroundResource(R.drawable.circle_station_detail_grey);
                    acCountTv.setTextColor(activity.getResources().getColor(R.color.x8993AA));
                }
                if (dcLayout.getVisibility() == View.VISIBLE) {
                    dcLayout.setBackgroundResource(R.drawable.circle_station_detail_grey_bg);
                    dcTypeTv.setBackgroundResource(R.drawable.circle_station_detail_grey);
                    dcCountTv.setTextColor(activity.getResources().getColor(R.color.x8993AA));
                }
                break;
            default:
                break;
        }


        // Here any status other than 0 or 1, including unknown values, gets the off icon, unlike
        // the colour switch above, where unknown statuses keep the default colours.
        if (isSelected) {
            if (stationItem.getStationStatus() == 0) {
                iconIv.setImageResource(R.drawable.icon_station_idle_checked);
            } else if (stationItem.getStationStatus() == 1) {
                iconIv.setImageResource(R.drawable.icon_station_full_checked);
            } else {
                iconIv.setImageResource(R.drawable.icon_station_off_checked);
            }
        } else {
            if (stationItem.getStationStatus() == 0) {
                iconIv.setImageResource(R.drawable.icon_station_idle);
            } else if (stationItem.getStationStatus() == 1) {
                iconIv.setImageResource(R.drawable.icon_station_full);
            } else {
                iconIv.setImageResource(R.drawable.icon_station_off);
            }
        }

        // With no price and no AC or DC guns, the whole bubble above the icon is hidden, leaving
        // just the icon.
        if (amountLayout.getVisibility() == View.GONE &&
                acLayout.getVisibility() == View.GONE && dcLayout.getVisibility() == View.GONE) {
            ll_tip.setVisibility(View.GONE);
        }

        // The bitmap must be taken after every visibility change, because measuring uses the final
        // visibilities to size the view.
        Bitmap bitmap = createViewBitmap(view);

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * 用户余额
     */
    private void requestUserBalance() {
        // The reply only updates the stored balance (see requestSuccess), which the parking lock
        // choices later read to decide whether the lock screen may open.
        RequestParams requestParams = new RequestParams.Builder()
                .putParam("token", Constant.token)
                .build();
        Config config = new Config();
        config.setShowLoading(false);
        // Each request uses its URL as the tag so requestSuccess can tell the replies apart.
        String tag = Config.accountStatusUrl;
        requestData(tag, tag, RM.GET, HHDUserBalanceBean.class, requestParams, config);
    }

    /**
     * 地图上的所有marker点击事件
     */
    private void setMapListeners() {
        // 地图上的所有marker点击事件
        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {

                // The old selection is redrawn unchecked first; the equals check stops a tap on
                // the already selected marker from replacing it twice.
                if (selectedMarker != null && !selectedMarker.equals(marker)) {
                    updateMarkerSelection(selectedMarker, false);
                }

                selectedMarker = marker;

                // The snippet carries the station id that addStationMarker stored in it.
                String stationId = marker.getSnippet();
                mapMarkerClickAction(stationId);

                // This removes the tapped marker and adds a checked copy, so the marker parameter
                // is stale afterwards; the copy is kept in selectedMarker when the station is
                // found.
                updateMarkerSelection(marker, true);
                // Returning true consumes the tap, so the map's default marker handling does not
                // run on top of this one.
                return true;
            }
        };
        aMap.setOnMarkerClickListener(markerClickListener);

        //地图的点击事件
        AMap.OnMapClickListener mapClickListener = new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on empty map closes the detail card, the host activity's popup and the
                // soft keyboard, and clears the marker selection.
                if (stationInfoView != null) {
                    stationInfoView.setVisibility(View.GONE);
                }
                ((HomeAct) activity).hidePopwindow();
                ((HomeAct) activity).hideSoftInput(activity);

                // When the station is found this redraws it unchecked and sets selectedMarker to
                // null, so a second map tap has nothing left to do.
                if (selectedMarker != null) {
                    updateMarkerSelection(selectedMarker, false);
                }
            }
        };
        aMap.setOnMapClickListener(mapClickListener);
    }

    /**
     * 实例化高德地图
     */
    private void initMapView(View rootView, Bundle savedInstanceState) {
        // Called before the map view is created, so that step runs ahead of any map set up below.
        LocationUtils.getInstance().initGaodeCompliance(activity.getApplicationContext());
        mapView = rootView.findViewById(R.id.station_map);
        // The map view's lifecycle is forwarded by hand: onCreate here, then onResume, onPause,
        // onSaveInstanceState and onDestroy in the matching fragment callbacks.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Must follow getMap, because both listeners are attached to aMap.
        setMapListeners();
    }


    /**
     * 显示点击桩的信息
     */
    private void initStationInfoView() {
        // Runs on every station list reply; only the first call builds the card and adds it to the
        // layout.
        if (stationInfoView == null) {
            stationInfoView = new HHDStationInfoView(activity, null);
            // Reads the rootView field, which onCreateView assigns only after refreshData has sent
            // its requests, so this must not run before onCreateView returns.
            RelativeLayout ll = rootView.findViewById(R.id.fragment_station_map_frg_relative_layout);
            RelativeLayout.LayoutParams layoutParams;
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // LayoutParams margins are in pixels, so this is 85 px above the bottom edge on every
            // screen density.
            layoutParams.bottomMargin = 85;
            stationInfoView.setLayoutParams(layoutParams);
            ll.addView(stationInfoView);
            stationInfoView.setVisibility(View.GONE); // 默认隐藏
        }
    }

    /**
     * The five requests are independent and their replies may arrive in any order; this runs when
     * the view is created and again each time the fragment is shown.
     */
    private void refreshData() {
        // 获取最新的版本
        requestAppVersion();
        // 获取公告
        requestNoticeMessage();
        //获取优惠券
        requestCouponMessage();
        //获取桩列表
        requestStationList(filterDistance, filterChargeType);
        //获取用户余额
        requestUserBalance();
    }

    /**
     * 获取优惠券消息
     */
    private void requestCouponMessage() {
        // The reply opens the coupon dialog only when it carries a non-empty list.
        RequestParams requestParams = new RequestParams.Builder()
                .putParam("token", Constant.token)
                .build();
        Config config = new Config();
        config.setShowLoading(false);
        config.setShowToast(false);
        String tag = Config.couponNotShowRecordListUrl;
        requestData(tag, tag, RM.GET, HHDCouponMessageBean.class, requestParams, config);
    }

    /**
     * 获取公告通知消息
     */
    private void requestNoticeMessage() {
        // The reply opens the notice dialog only when its data has a non-null title.
        RequestParams requestParams = new RequestParams.Builder()
                .putParam("token", Constant.token)
                .putParam("operatorId", Constant.getOperatorId())
                .build();
        Config config = new Config();
        config.setShowLoading(false);
        config.setShowToast(false);
        String tag = Config.noticeInfoUrl;
        requestData(tag, tag, RM.GET, HHDNoticeMessageBean.class, requestParams, config);
    }

    /**
     * 方法描述: 注册锁车成功的广播监听器
     */
    private void registerLockReceiver() {
        // 创建广播接收器
        lockReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 判断广播的类型
                if (intent.getAction().equals("SHOW_LOCK_DOWN_MENU_NOTICE")) {
                    String gunId = intent.getStringExtra("GUN_ID");
                    String stationId = intent.getStringExtra("SYSTEM_ID");
                    int lockStatus = intent.getIntExtra("LOCK_STATUS", -1);
                    // LocalBroadcastManager delivers on the main thread, so this Handler posts
                    // there too, and the bottom sheet is built on the main thread one second after
                    // the broadcast.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showParkingLockDialog(gunId, stationId, lockStatus);
                        }
                    }, 1000);
                }
            }
        };
        // Registered in onCreateView and unregistered in onDestroy, so the receiver lives as long
        // as the fragment.
        localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        IntentFilter filter = new IntentFilter();
        filter.addAction("SHOW_LOCK_DOWN_MENU_NOTICE");
        localBroadcastManager.registerReceiver(lockReceiver, filter);
    }

    /**
     * 获取枪状态
     */
    private void requestChargerStatus(String gunId, String chargerId) {
        RequestParams requestParams = new RequestParams.Builder()
                .putParam("gunId", gunId)
                .putParam("chargerId", chargerId)
                .putParam("token", Constant.token)
                .build();
        Config config = new Config();
        Map<String, String> map = new HashMap<>();
        map.put("gunId", gunId);
        map.put("chargerId", chargerId);
        config.setParams("IDS", map);
        String tag = Config.chargerStatusUrl;
        requestData(tag, tag, RM.GET, HHDChargerStatusBeen.class, requestParams, config);
    }

    /**
     * 桩详情
     * 地图上marker点击 高德上显示的桩详情
     */
    private void requestStationDetail(String stationId) {
        RequestParams requestParams = new RequestParams.Builder()
                .putParam("token", Constant.token)
                .putParam("stationId", stationId)
                .putParam("operatorId", Constant.getOperatorId())
                .build();
        if (requestParams.size() != 3)
            return;

        String tag = Config.stationDetailForMapUrl;
        requestData(tag, tag, RM.GET, HHDMapStationDetailBean.class, requestParams);
    }

    /**
     * 桩列表
     */
    private void requestStationList(int distance, int chargeType) {
        // Fixed channel 1 is sent as a long; distance and charge type come from the caller, who
        // passes the stored filters.
        RequestParams requestParams = new RequestParams.Builder()
                .putParam("token", Constant.token)
                .putParam("operatorId", Constant.getOperatorId())
                .putParam("distance", distance)
                .putParam("chargeType", chargeType)
                .putParam("channel", 1L)
                .build();
        // Coordinates are added only once a location fix exists; before that the list is requested
        // without a position.
        LatLng myLocation = LocationUtils.getInstance().getMyLocation();
        if (myLocation != null) {
            requestParams.putParam("longitude", myLocation.longitude);
            requestParams.putParam("latitude", myLocation.latitude);
        }
        String tag = Config.unionStationsForMapUrl;
        requestData(tag, tag, RM.GET, HHDMapStationListBean.class, requestParams);
    }

    /**
     * 绑定点击监听器
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindClickListeners(View rootView) {

        rootView.findViewById(R.id.main_page_locate).setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only fine location is requested; the first entry of this array is the one passed
                // to the check below.
                String[] locationPermissions = {android.Manifest.permission.ACCESS_FINE_LOCATION};
                permissionTool = PermissionUtil.getPermissionTool(new PermissionUtil.PermissionListener() {
                    @Override
                    public void allGranted(boolean isAllGranted) {
                        // With no fix yet, this starts location, schedules the delayed blue point
                        // and resets the isApplyLocation preference; with a fix it just recentres
                        // on the blue point.
                        LatLng myLocation = LocationUtils.getInstance().getMyLocation();
                        if (myLocation == null) {
                            LocationUtils.getInstance().initLocation(activity.getApplicationContext());
                            initFirstLocateBluePoint();
                            SPUtil.getInstance().setString("isApplyLocation", "");
                        } else {
                            moveToBluePoint();
                        }
                    }

                    @Override
                    public void partiallyGranted(String... permission) {
                        // Called when not every permission is granted; it only shows a toast.
                        ToastUtil.getInstance().toast(getResources().getString(R.string.get_loc_err_request));
                    }
                });
                // The system answers the request to HomeAct, which hands it to its permissionTool.
                ((HomeAct) activity).permissionTool = permissionTool;
                permissionTool.checkAndRequestPermission(activity, getResources().getString(R.string.location),
                        getResources().getString(R.string.locationMsg), locationPermissions[0]);
            }
        });
        rootView.findViewById(R.id.main_page_collect).setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens the web page for the collect link in the in-app web view.
                HHDWebViewActivity.actionStart(activity, Constant.collectUrl);
            }
        });
    }

    /**
     * 显示后下锁车
     *
     * @param gunId      枪序列号
     * @param stationId  枪所属电站id
     * @param lockStatus 锁状态
     */
    private void showParkingLockDialog(String gunId, String stationId, int lockStatus) {

        // A new dialog replaces the field on every broadcast, and the listeners below dismiss
        // whichever dialog is held in the field when they run.
        bottomSheetDialog = new BottomSheetDialog(getContext());
        DialogAgainScanParkingLockBinding binding = DialogAgainScanParkingLockBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(binding.getRoot());
        // Status 3 hides both choices that lower the lock, leaving only the plain charge choice;
        // every other status shows all three.
        if (lockStatus == 3) {
            binding.icnAgainBackOnlyDownLock.setVisibility(View.GONE);
            binding.icnAgainBackChargeDownLock.setVisibility(View.GONE);
        } else {
            binding.icnAgainBackOnlyDownLock.setVisibility(View.VISIBLE);
            binding.icnAgainBackChargeDownLock.setVisibility(View.VISIBLE);
        }
        // The gun id is parsed first, so a non-numeric id is only logged. Status 2 toasts and asks
        // for the charger status, status 6 opens the lock screen when the balance is positive, and
        // any other status only closes the sheet.
        binding.icnAgainBackChargeDownLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                try {
                    int gunIdInt = Integer.parseInt(gunId);
                    if (lockStatus == 2) {
                        ToastUtil.getInstance().toast(activity.getResources().getString(R.string.map_down_lock));
                        requestChargerStatus(gunId, stationId);
                    } else if (lockStatus == 6) {
                        // The balance is the value last stored by the balance reply, so a missing
                        // or failed reply leaves whatever value was stored before.
                        if (Constant.getBlance() > 0.f) {
                            HHDParkingLockActivity.actionStart(activity, stationId, gunIdInt);
                        } else {
                            ToastUtil.getInstance().toast(activity.getResources().getString(R.string.balanceTip));
                        }
                    }
                } catch (NumberFormatException e) {
                    LogUtil.e("解析枪ID失败,--------");
                }

            }
        });
        // Goes straight to the charger status check, with no gun id parsing and no lock status
        // test.
        binding.icnAgainBackOnlyCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                requestChargerStatus(gunId, stationId);
            }
        });

        // Same as the charge and lock choice, except that status 2 only shows the toast, with no
        // status request, and status 6 opens the lock screen with the extra true flag.
        binding.icnAgainBackOnlyDownLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                try {
                    int gunIdInt = Integer.parseInt(gunId);
                    if (lockStatus == 2) {
                        ToastUtil.getInstance().toast(activity.getResources().getString(R.string.map_down_lock));
                    } else if (lockStatus == 6) {
                        if (Constant.getBlance() > 0.f) {
                            HHDParkingLockActivity.actionStart(activity, stationId, gunIdInt, true);
                        } else {
                            ToastUtil.getInstance().toast(activity.getResources().getString(R.string.balanceTip));
                        }
                    }
                } catch (NumberFormatException e) {
                    LogUtil.e("解析枪ID失败,--------");
                }

            }
        });
        bottomSheetDialog.show();
        // 底部弹框背景透明
        try {
            // Clears the sheet container's default background so the layout's own shape shows; any
            // failure to find or change it is only printed.
            View bottomSheet = bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCouponDialog(List<HHDCouponMessageBean.HHDCouponMessageData> couponList) {
        // The coupon dialog is built again with each new list.
        couponDialog = new HHDMessageCouponDialogView(couponList, activity);
        couponDialog.show(activity.getSupportFragmentManager(), TAG);
    }

    private void showNoticeDialog(HHDNoticeMessageBean.HHDNoticeMessageData noticeData) {
        // The notice dialog object is reused, and only its arguments are replaced with each
        // notice.
        if (noticeDialog == null) {
            noticeDialog = new HHDMessageNoticeDialogView();
        }

        Bundle bundle = new Bundle();
        bundle.putString("title", noticeData.getTitle());
        bundle.putString("content", noticeData.getContent());

        noticeDialog.setArguments(bundle);

        noticeDialog.show(activity.getSupportFragmentManager(), TAG);
    }

    /**
     * Markers are replaced, not restyled: the matching marker is removed and a fresh one is added
     * with the new icon, which becomes the selected marker when selected. Only the first station
     * with the same id is used. If no station in the current list matches the snippet, the marker
     * is left as it is.
     */
    private void updateMarkerSelection(Marker clickedMarker, boolean isSelected) {
        for (HHDMapStationListBean.HHDMapStationListItemBean stationItem : mapStationList) {
            if (stationItem.getStationId().equals(clickedMarker.getSnippet())) {
                clickedMarker.remove();
                Marker marker = addStationMarker(stationItem, isSelected);
                // Deselecting clears selectedMarker, and selecting makes the fresh marker the
                // selection.
                selectedMarker = isSelected ? marker : null;
                break;
            }
        }
    }

    private void showStationDetail(HHDMapStationDetailBean mapStationDetailBean) {
        HHDMapStationDetailBean.HHDMapStationDetailDataBean detailData = mapStationDetailBean.getData();
        // Detail coordinates are used as degrees directly, unlike list items, which
        // addStationMarker scales.
        LatLng latLng = new LatLng(detailData.getCoordinate().getLatitude(), detailData.getCoordinate().getLongitude());
        // changeLatLng moves only the centre and keeps the current zoom, without animation.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        stationInfoView.updateUi(detailData);
        stationInfoView.setVisibility(View.VISIBLE);
    }

    private Marker addStationMarker(HHDMapStationListBean.HHDMapStationListItemBean stationItem, boolean isSelected) {
        // 坐标以百万分之一度为单位
        double latitude = stationItem.getLatitude() / 1E06;
        double longitude = stationItem.getLongitude() / 1E06;
        LatLng latLng = new LatLng(latitude, longitude);
        MarkerOptions markerOptions = new MarkerOptions();
        // The title holds the name and the snippet the station id; the info window is turned off,
        // so a tap shows only the custom detail card.
        markerOptions.position(latLng).title(stationItem.getName()).snippet(stationItem.getStationId()).infoWindowEnable(false)
                .icon(createMarkerIcon(stationItem, isSelected));
        // The returned marker is what updateMarkerSelection keeps as the new selection.
        return aMap.addMarker(markerOptions);
    }

    /**
     * 获取最新的版本
     */
    private void requestAppVersion() {
        RequestParams requestParams = new RequestParams.Builder()
                .putParam("token", Constant.token)
                .putParam("operatorId", Constant.getOperatorId())
                .build();
        Config config = new Config();
        config.setShowLoading(false);
        config.setShowToast(false);
        String tag = Config.lastVersionUrl;
        // The reply goes to VersionUtil with false and the fragment tag, and no loading indicator
        // or toast is shown for this request.
        requestData(tag, tag, RM.GET, VersionBean.class, requestParams, config);
    }

    /**
     * 优先显示展示价格，其次当前价格，都没有则为空
     */
    private String formatRate(float showRate, float nowRate) {
        // Zero and negative rates count as absent. Example: showRate 1.5 gives "1.5000" even when
        // nowRate is also set.
        if (showRate > 0.0F) {
            return String.format("%.4f", showRate);
        }
        if (nowRate > 0.0F) {
            return String.format("%.4f", nowRate);
        }
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The map is initialised before the requests go out, because the list reply draws on aMap;
        // rootView is assigned after refreshData, as initStationInfoView needs it only once a
        // reply arrives.
        View rootView = inflater.inflate(R.layout.fragment_station_map_frg, container, false);
        initMapView(rootView, savedInstanceState);
        registerLockReceiver();
        refreshData();
        this.rootView = rootView;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes what onCreateView set up: the lock receiver, the map view and the location
        // service.
        localBroadcastManager.unregisterReceiver(lockReceiver);
        mapView.onDestroy();
        LocationUtils.getInstance().destoryLocation();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, the status bar is set to white, all five requests are repeated and the
        // host activity reloads its banner; when hidden, an open detail card is closed.
        if (!hidden) {
            StatusBarUtil.showBar(getActivity(), R.color.white, true);
            refreshData();
            ((HomeAct) activity).getBanner();
        } else {
            if (stationInfoView != null && stationInfoView.getVisibility() == View.VISIBLE) {
                stationInfoView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Required forwarding for the map view's lifecycle.
        mapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result only after a locate tap has created the tool.
        if (permissionTool != null) {
            permissionTool.onRequestPermissionResult(getActivity(), requestCode, permissions, grantResults);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // Resumes map rendering to pair with the onPause forwarding.
        mapView.onResume();
        Log.d(TAG, "onResume: ");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存地图当前的状态
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Buttons are bound here, after the view exists, while the map and receiver are set up in
        // onCreateView.
        bindClickListeners(view);
        Log.d(TAG, "onViewCreated: " + Constant.getOperatorId());
    }

    @Override
    public void requestSuccess(RequestBean requestBean, Config config) {

        // Each branch matches one of the request tags, which are the request URLs; a tag that
        // matches none is ignored.
        if (TextUtils.equals(Config.lastVersionUrl, requestBean.getRequestTag())) {
            VersionBean versionBean = (VersionBean) requestBean;
            VersionUtil.upDataVersion(versionBean.getData(), activity, false, TAG);
        } else if (TextUtils.equals(Config.noticeInfoUrl, requestBean.getRequestTag())) {
            HHDNoticeMessageBean noticeMessageBean = (HHDNoticeMessageBean) requestBean;
            HHDNoticeMessageBean.HHDNoticeMessageData noticeData = noticeMessageBean.getData();
            if (noticeData != null && noticeData.getTitle() != null) {
                showNoticeDialog(noticeData);
            }
        } else if (TextUtils.equals(Config.couponNotShowRecordListUrl, requestBean.getRequestTag())) {
            HHDCouponMessageBean couponMessageBean = (HHDCouponMessageBean) requestBean;
            List<HHDCouponMessageBean.HHDCouponMessageData> couponList = couponMessageBean.getData();
            //有可领取的优惠券 进行弹框
            if (couponList != null && !couponList.isEmpty()) {
                showCouponDialog(couponList);
            }
        } else if (TextUtils.equals(Config.unionStationsForMapUrl, requestBean.getRequestTag())) {
            HHDMapStationListBean stationListBean = (HHDMapStationListBean) requestBean;
            // The list is refilled in place, so references from getMapStationListData stay valid.
            mapStationList.clear();
            mapStationList.addAll(stationListBean.getData());
            // clear(true) removes every marker while keeping the my location overlay, so the old
            // selection is gone and is reset below.
            aMap.clear(true);
            selectedMarker = null;
            addMarkersToMap(mapStationList);
            initStationInfoView();
        } else if (TextUtils.equals(Config.stationDetailForMapUrl, requestBean.getRequestTag())) {
            HHDMapStationDetailBean mapStationDetailBean = (HHDMapStationDetailBean) requestBean;
            showStationDetail(mapStationDetailBean);
        } else if (TextUtils.equals(Config.chargerStatusUrl, requestBean.getRequestTag())) {  // 枪状态
            // Reads back the ids that requestChargerStatus stored, because this reply is handled
            // apart from the call that sent it.
            Map<String, String> map = (Map<String, String>) config.getParams("IDS");
            String stationId = map.get("chargerId");
            String gunId = map.get("gunId");
            HHDChargerStatusBeen bean = (HHDChargerStatusBeen) requestBean;
            HHDChargerStatusBeen.StatusBeen statusBeen = bean.getData();
            if (statusBeen != null) {
                // Checks run in order: device status false, then link status 0, then charge status
                // 0 or 7, which opens the charge page, then 8 for a fault; any other status gets a
                // general tip, and missing data gets a failure tip.
                if (!statusBeen.getDeviceStatus()) { //设备状态
                    showTipDialog(activity.getResources().getString(R.string.map_charge_tip1));
                } else if (statusBeen.getLinkChecker().getStatus() == 0) {  //设备连接状态
                    showTipDialog(activity.getResources().getString(R.string.map_charge_tip));
                } else if (statusBeen.getChargeStatus() == 0 || statusBeen.getChargeStatus() == 7) { //充电状态
                    ParamBean paramBean = new ParamBean();
                    ParamBean.ChargePre chargePre = new ParamBean.ChargePre();
                    // The local stationId holds the chargerId entry, which the lock sheet filled
                    // from its station id. Example: chargerId "12345678" gives station "1234", and
                    // gunId "07" is sent as "7".
                    chargePre.setStationId(stationId.substring(0, 4));
                    chargePre.setChargerId(stationId);
                    chargePre.setGunId(String.valueOf(Integer.parseInt(gunId)));
                    paramBean.setChargePre(chargePre);
                    HHDWebViewActivity.actionStart(activity, Constant.chargeUrl, paramBean);
                } else if (statusBeen.getChargeStatus() == 8) { //  8: 故障
                    showTipDialog(activity.getResources().getString(R.string.map_gun_error));
                } else {
                    showTipDialog(activity.getResources().getString(R.string.map_gun_status_tip));
                }
            } else {
                showTipDialog(activity.getResources().getString(R.string.map_gun_status_fail));
            }
        } else if (TextUtils.equals(Config.accountStatusUrl, requestBean.getRequestTag())) {  // 用户余额
            HHDUserBalanceBean bean = (HHDUserBalanceBean) requestBean;
            if (bean.getData() != null) {
                // Stored globally, where the lock sheet's balance check reads it.
                Constant.setBlance(bean.getData().getBalance());
            }
        }
    }

    /**
     * 根据距离筛选充电桩
     */
    public void stationMapFilterDis(int distance) {
        // Public entry for the distance filter; the stored charge type is kept and a new station
        // list is requested.
        this.filterDistance = distance;
        requestStationList(distance, filterChargeType);
    }


    /**
     * 对应的筛选 类型
     */
    public void stationMapFilterType(int type) {
        // Stores the type and reloads the list with the stored distance.
        this.filterChargeType = type;
        requestStationList(filterDistance, type);
    }


    private void requestMarkerDetail(String stationId) {
        // Marker taps reach the detail request through this method and mapMarkerClickAction.
        requestStationDetail(stationId);
    }


    /**
     * 显示消息类的弹框
     */
    private void showTipDialog(String msg) {
        // A one-button confirm dialog whose button only dismisses it.
        AlertUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.hint_level),
                msg, activity.getResources().getString(R.string.commit), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertUtils.dismissDailog();
                    }
                });
    }

    private void addMarkersToMap(final List<HHDMapStationListBean.HHDMapStationListItemBean> markers) { // 在主线程上执行UI更新操作
        // runOnUiThread runs at once when already on the main thread and posts otherwise; null
        // list entries are skipped, and every marker starts unselected.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < markers.size(); i++) {
                    if (markers.get(i) != null) {
                        addStationMarker(markers.get(i), false);
                    }
                }
            }
        });
    }

    public List<HHDMapStationListBean.HHDMapStationListItemBean> getMapStationListData() {
        // Returns the live list itself, not a copy, so changes to it also change what
        // updateMarkerSelection searches.
        return mapStationList;
    }

    /**
     * 初次定位之后延时加载定位蓝点
     */
    public void initFirstLocateBluePoint() {
        // The task runs on the Timer's own background thread, four seconds after the first fix is
        // requested. The Timer is cancelled once the task has run, which ends its thread.
        Timer tim = new Timer();
        tim.schedule(new TimerTask() {
            @Override
            public void run() {
                // Four seconds gives the location started just before a chance to produce a fix
                // before the blue point is set and centred.
                LocationUtils.getInstance().setBluePoint(aMap);
                LocationUtils.getInstance().moveToBluePoint(aMap);
                tim.cancel();
            }
        }, 4000);
    }

    public void mapMarkerClickAction(String stationId) {
        // Called from the marker listener with the snippet's station id.
        requestMarkerDetail(stationId);
    }

    /**
     * @brief 移动至定位蓝点处
     */
    public void moveToBluePoint() {
        // Used by the locate button when a fix already exists.
        LocationUtils.getInstance().moveToBluePoint(aMap);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void requestFail(RequestBean requestBean, Config config) {
        super.requestFail(requestBean, config);
    }

}
