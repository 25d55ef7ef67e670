/*
 * Runs the app's home screen: one activity that swaps four tab fragments (station map, station
 * list, orders, profile) by tab tag strings. Over those fragments it lays a search box, a map/list
 * toggle, three sort and filter dropdowns, a promotional banner and a floating charging-status
 * bar. onResume sends the profile, banner and operator-detail requests and starts charging
 * polling, and every reply arrives in requestSuccess. There the banner reply triggers the
 * operator-info request, and that second reply may add an alliance banner before the banner is
 * redrawn. Polling replies are filtered into chargingSessions, copied into the shared
 * HHDChargingManager and drawn on the UI thread. currentTag and currentFragment are written only
 * by switchFragment, and they decide which views and fragment methods the other handlers touch.
 */
package com.galvino.hardhittercharge.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.base.BaseFragment;
import com.galvino.hardhittercharge.bean.BannerInfoBean;
import com.galvino.hardhittercharge.bean.OperatorInfoBean;
import com.galvino.hardhittercharge.bean.ParamBean;
import com.galvino.hardhittercharge.bean.PersonInfoBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.dicItem.HHDOperatorInfoBean;
import com.galvino.hardhittercharge.bean.station.HHDMapStationListBean;
import com.galvino.hardhittercharge.charge.HHDChargingManager;
import com.galvino.hardhittercharge.databinding.DialogChargeStatusBinding;
import com.galvino.hardhittercharge.databinding.ItemChargingProcessInfomationBinding;
import com.galvino.hardhittercharge.listeners.HHdOnSingleClickListener;
import com.galvino.hardhittercharge.personinfo.MineCenterFrg;
import com.galvino.hardhittercharge.personinfo.MineMyOrdersFrg;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.station.StationListFrg;
import com.galvino.hardhittercharge.station.StationMapFrg;
import com.galvino.hardhittercharge.ui.FootControlPanel;
import com.galvino.hardhittercharge.ui.MainFilterPopwindow;
import com.galvino.hardhittercharge.ui.MainPanelPopwindow;
import com.galvino.hardhittercharge.ui.Recycler.BindingAdapter;
import com.galvino.hardhittercharge.ui.Recycler.BindingViewHolder;
import com.galvino.hardhittercharge.ui.RecyclerViewDivider;
import com.galvino.hardhittercharge.utils.ChargeGunStatusEnumsNow;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.DensityUtil;
import com.galvino.hardhittercharge.utils.ListUtil;
import com.galvino.hardhittercharge.utils.LocationUtils;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.utils.PermissionUtil;
import com.galvino.hardhittercharge.utils.SPUtil;
import com.galvino.hardhittercharge.utils.StatusBarUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.polling.OnReceiveDataListener;
import com.galvino.hardhittercharge.utils.polling.PollingUserChargingGunDataService;
import com.galvino.hardhittercharge.utils.selectImage.SelectImageUtils;
import com.galvino.hardhittercharge.websocket.ChargingInfoBean;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeAct extends BaseActivity {
    /**
     * Tag of the visible tab, normally one of the four strings that fragmentForTag maps. It is
     * empty until onCreate's first switchFragment. The polling, search, banner and toggle handlers
     * compare it with literal strings, so a tag spelled any other way matches none of their
     * branches.
     */
    private String currentTag = "";

    /**
     * Option texts for the three dropdowns. loadSortOptions replaces them with fixed-size lists
     * read from string-array resources, and showFilterPopup picks one list by tab type 0, 1 or 2.
     */
    private List<String> sortOptions = new ArrayList<>();
    private List<String> distanceOptions = new ArrayList<>();
    private List<String> chargeOptions = new ArrayList<>();
    private MainFilterPopwindow filterPopup;
    private MainPanelPopwindow mapStationPopup;
    /**
     * Parallel lists: entry i of bannerUrls is the image on banner page i, and entry i of
     * bannerTags is the type that page's click handler switches on. requestSuccess always adds and
     * removes entries in both lists together, building each address from the same tag.
     */
    private List<String> bannerUrls = new ArrayList<>();
    private List<String> bannerTags = new ArrayList<>();
    private PollingUserChargingGunDataService chargingPollingService;
    /**
     * Sessions from the latest poll whose status is starting, charging, completing or completed,
     * rebuilt by the polling listener. chargingSessionsShown is a copy refreshed inside the
     * UI-thread runnable, and the dialog adapter reports its size as the row count.
     */
    private List<ChargingInfoBean.DataListBean> chargingSessions = new ArrayList<>();
    private List<ChargingInfoBean.DataListBean> chargingSessionsShown = new ArrayList<>();
    /**
     * 动画播放控制器
     */
    private Animation chargingRotateAnimation;

    /**
     * 充电中-文字提示
     */
    private TextView chargingProgressText;

    /**
     * 充电中-提示文字
     */
    private TextView chargingTipText;

    /**
     * 充电状态任务栏
     */
    private RelativeLayout actionsLayout;


    /**
     * Dialog listing all current sessions, built once in initChargingDialog. The status bar opens
     * it only when more than one session exists.
     */
    private Dialog chargingDialog;
    private DialogChargeStatusBinding chargingDialogBinding;

    /**
     * Placed between the fixed part of each banner image address and the banner type in
     * requestSuccess. Removing an alliance banner rebuilds the address with this same value, so
     * removal only finds the entry while the prefix stays unchanged.
     */
    private String bannerPrefix = "angle_";

    /**
     * Certification status copied from the profile reply. A value of "1" makes the alliance banner
     * use tag "99_auth" instead of "99".
     */
    private String veteranStatus = "";
    private LinearLayout sortAllLayout, sortDistanceLayout, sortChargeLayout, topLayout;
    private ImageView sortAllArrow, sortDistanceArrow, sortChargeArrow;
    private TextView sortAllText, sortDistanceText, sortChargeText, searchSwitchText;
    private LinearLayout searchSwitchLayout;
    private EditText searchEdit;
    private ImageView searchSwitchImage;
    /**
     * Stored selection per dropdown, where -1 means nothing is selected. Each value is handed back
     * to MainFilterPopwindow so that reopening a dropdown shows the earlier choice.
     */
    private int sortAllIndex = -1;
    private int sortDistanceIndex = -1;
    private int sortChargeIndex = -1;
    private XBanner banner;

    /**
     * 上次点击“返回”按钮时的系统时间
     */
    private long lastBackPressTime = 0L;

    /**
     * Fragment currently shown. It stays null until the first switchFragment, which is why
     * switchFragment and the search watcher check for null.
     */
    private BaseFragment currentFragment;
    /**
     * Each tab fragment is created once with the activity and reused. switchFragment hides and
     * shows these instances instead of replacing them, so a fragment's state survives tab changes.
     */
    private final StationMapFrg mapFragment = new StationMapFrg();
    private final MineCenterFrg mineFragment = new MineCenterFrg();
    private final StationListFrg stationListFragment = new StationListFrg();
    private final MineMyOrdersFrg ordersFragment = new MineMyOrdersFrg();

    /**
     * Location permission helper, created only when requestLocationPermission actually asks.
     * onRequestPermissionsResult hands it results that don't include the camera and skips the call
     * while it is still null.
     */
    public PermissionUtil.PermissionTool permissionTool;

    /**
     * Bottom tab bar. updateTabUi passes it tab numbers 1 to 4, and its own permissionTool
     * receives the camera permission results.
     */
    public FootControlPanel footPanel;

    private TextView chargingCountText;

    private TextView chargingCarLabel;

    private ImageView chargingInsideImage;

    /**
     * Starts polling and installs the listener that turns each reply into screen state. onResume
     * calls this every time and onStop cancels it, so polling runs between those two calls.
     */
    private void subscribeChargingData() {
        chargingPollingService.monitorUserChargingGun();
        chargingPollingService.setReceiveDataListener(new OnReceiveDataListener<ChargingInfoBean>() {
            @Override
            public void OnReceiveData(ChargingInfoBean data) {
                // A null reply leaves the lists and the screen as they were, while an empty
                // session list clears everything.
                if (data == null) {
                    return;
                }
                // The activity list and all three manager lists are cleared before the reply is
                // read. This way the manager never keeps entries from an earlier poll, even when
                // the new reply has no sessions.
                chargingSessions.clear();
                HHDChargingManager.getInstance().getAllGunIds().clear();
                HHDChargingManager.getInstance().getAllChargerIds().clear();
                HHDChargingManager.getInstance().getAllSession().clear();
                List<ChargingInfoBean.DataListBean> tempList = data.getDataList();

                // No sessions at all: the bar is hidden, the spin is stopped and the dialog is
                // closed.
                if (tempList == null || tempList.isEmpty()) {
                    resetChargingState();
                    LogUtil.d("onMessage hide boll ----------");
                } else {
                    for (ChargingInfoBean.DataListBean session : tempList) {
                        // Only these four statuses count as an active session; any other status is
                        // dropped. A reply made only of dropped sessions therefore ends in the
                        // resetChargingState call further down.
                        if (session.getStatus() == ChargeGunStatusEnumsNow.STATUS_CHARGE_STARTING.getStatus()
                                || session.getStatus() == ChargeGunStatusEnumsNow.STATUS_CHARGE_CHARGING.getStatus()
                                || session.getStatus() == ChargeGunStatusEnumsNow.STATUS_CHARGE_COMPLETING.getStatus()
                                || session.getStatus() == ChargeGunStatusEnumsNow.STATUS_CHARGE_COMPLETED.getStatus()
                        ) {
                            chargingSessions.add(session);
                        }
                    }

                    LogUtil.d("onMessage chargingList add ----------" + chargingSessions.size());

                    if (chargingSessions != null && !chargingSessions.isEmpty()) {
                        // The shared manager lists are replaced, not merged.
                        for (ChargingInfoBean.DataListBean beanItem : chargingSessions) {
                            HHDChargingManager.getInstance().getAllSession().add(beanItem);
                            HHDChargingManager.getInstance().getAllChargerIds().add(beanItem.getChargerId());
                            // Gun ids are stored as two-digit zero-padded text: gun 3 becomes "03"
                            // and gun 12 stays "12".
                            HHDChargingManager.getInstance().getAllGunIds().add(String.format("%02d", beanItem.getGunId()));
                        }
                        LogUtil.d("onMessage chargingList size----------" + chargingSessions.size());

                        // View changes are posted to the UI thread. chargingSessionsShown is
                        // refreshed inside that runnable, so the adapter's row count changes on
                        // the same thread that redraws the list.
                        runOnUiThread(new Runnable() {
                            @SuppressLint("DefaultLocale")
                            @Override
                            public void run() {
                                LogUtil.d("onMessage 发现充电中用户信息----------");
                                chargingSessionsShown.clear();
                                ListUtil.addNotEmpty(chargingSessionsShown, chargingSessions);
                                // The bar is made visible only on the two station tabs. On the
                                // order and profile tabs the shown list is still refreshed, but
                                // the bar stays as updateTabUi left it and the dialog list is not
                                // notified.
                                if ("电 站".equals(currentTag) || "电 站 列 表".equals(currentTag)) {
                                    actionsLayout.setVisibility(View.VISIBLE);
                                    // One session: the bar shows its state of charge as a
                                    // percentage, so a soc of 56 reads "56%", plus a status tip.
                                    // The session count and the car label are hidden.
                                    if (chargingSessions.size() == 1) {
                                        String showChargeState = String.valueOf(chargingSessions.get(0).getSoc());
                                        chargingProgressText.setText(String.format("%s%%", showChargeState));
                                        chargingProgressText.setVisibility(View.VISIBLE);
                                        chargingTipText.setVisibility(View.VISIBLE);
                                        chargingCountText.setVisibility(View.INVISIBLE);
                                        chargingCarLabel.setVisibility(View.INVISIBLE);
                                        // Only the charging and completed statuses set the tip and
                                        // the animation. A single session that is starting or
                                        // completing keeps the previous tip text and animation
                                        // state.
                                        if (chargingSessions.get(0).getStatus() == ChargeGunStatusEnumsNow.STATUS_CHARGE_CHARGING.getStatus()) {
                                            startChargingAnimation();
                                            chargingTipText.setText(getResources().getString(R.string.order_going));
                                        } else if (chargingSessions.get(0).getStatus() == ChargeGunStatusEnumsNow.STATUS_CHARGE_COMPLETED.getStatus()) {
                                             stopChargingAnimation();
                                            chargingTipText.setText(getResources().getString(R.string.order_completed));
                                        }
                                    } else {
                                        // Several sessions: the bar shows their count instead. The
                                        // icon spins if at least one of them is currently charging
                                        // and stops otherwise.
                                        boolean isChargingCount = false;
                                        for (ChargingInfoBean.DataListBean item : chargingSessions) {
                                            if (item.getStatus() == ChargeGunStatusEnumsNow.STATUS_CHARGE_CHARGING.getStatus()) {
                                                isChargingCount = true;
                                                break;
                                            }
                                        }
                                        chargingCountText.setText("" + chargingSessionsShown.size());
                                        chargingCountText.setVisibility(View.VISIBLE);
                                        chargingCarLabel.setVisibility(View.VISIBLE);
                                        chargingProgressText.setVisibility(View.INVISIBLE);
                                        chargingTipText.setVisibility(View.INVISIBLE);
                                        if (isChargingCount) {
                                            startChargingAnimation();
                                        } else {
                                            stopChargingAnimation();
                                        }
                                    }
                                    // The adapter takes its row count from chargingSessionsShown,
                                    // which was refreshed just above.
                                    chargingDialogBinding.chargeList.getAdapter().notifyDataSetChanged();
                                }
                            }
                        });
                    } else {
                        resetChargingState();
                    }
                }
            }
        });
    }

    /**
     * Loads the three dropdown option lists from string arrays. It must run before any
     * showFilterPopup, which onCreate ensures by calling it first.
     */
    private void loadSortOptions() {
        String[] sort = getResources().getStringArray(R.array.sort);
        String[] distance = getResources().getStringArray(R.array.distance);
        String[] charge = getResources().getStringArray(R.array.charge);
        sortOptions = Arrays.asList(sort);
        distanceOptions = Arrays.asList(distance);
        chargeOptions = Arrays.asList(charge);
    }

    /**
     * 停止充电中-动画
     */
    private void stopChargingAnimation() {
        // Returns without doing anything when the image view hasn't been bound yet.
        if (chargingInsideImage == null) {
            return;
        }

        chargingInsideImage.clearAnimation();
    }

    /**
     * 请求 个人信息
     */
    private void requestPersonInfo() {
        // Profile request authorised by the stored token. Its reply sets the balance and
        // veteranStatus in requestSuccess.
        RequestParams userInfoParam = new RequestParams.Builder().putParam("token", Constant.token).build();
        requestData(Config.userInformationUrl, Config.userInformationUrl, RM.GET, PersonInfoBean.class, userInfoParam);
    }

    /**
     * 请求 运营商 信息
     */
    private void requestOperatorInfo() {
        // Called only from the banner-list branch of requestSuccess, so its reply adds the
        // alliance banner to a list that was just rebuilt.
        RequestParams operatorInfoParam = new RequestParams.Builder()
                .putParam("token", Constant.token)
                .putParam("operatorId", Constant.getOperatorId())
                .build();
        requestData(Config.operatorInfoUrl, Config.operatorInfoUrl, RM.GET, OperatorInfoBean.class, operatorInfoParam);
    }

    /**
     * 切换底部Tab标签，需要切换的界面并更新顶部导航栏
     *
     * @param tag 底部Tab标签
     */
    private void updateTabUi(String tag) {
        // 切换屏幕后清空所有输入内容并关闭已打开的下拉菜单、键盘
        this.searchEdit.setText("");
        // Clearing the text just above has already run the search watcher while currentTag still
        // names the previous tab. That sends an empty query to the list fragment, or closes the
        // map popup through filterMapStations.
        hidePopwindow();
        boolean isOpen = isImeActive(this);
        if (isOpen) {
            hideSoftInput(this);
        }

        // An unknown tag matches no case and changes no view, but switchFragment still shows the
        // map fragment for it.
        switch (tag) {
            case "电 站":
                footPanel.setTab(1);
                // 更新 “列表/地图” View 样式
                updateMapListToggle(false);
                // 显示头部
                topLayout.setVisibility(View.VISIBLE);
                // 隐藏 “全部/距离/费用” 排序Tab
                sortAllLayout.setVisibility(View.GONE);
                // The map tab shows the banner only when banner data is loaded. If the data
                // arrives later, refreshBanner makes the banner visible while this tab is open.
                if (!bannerUrls.isEmpty()) {
                    banner.setVisibility(View.VISIBLE);
                }
                break;
            case "电 站 列 表":
                footPanel.setTab(2);
                // 更新 “列表/地图” View 样式
                updateMapListToggle(true);
                // 显示头部
                topLayout.setVisibility(View.VISIBLE);
                // 显示 “全部/距离/费用” 排序Tab
                sortAllLayout.setVisibility(View.VISIBLE);
                // 隐藏 Banner
                banner.setVisibility(View.GONE);
                break;
            case "订 单":
                footPanel.setTab(3);
                // 隐藏整个头部布局
                topLayout.setVisibility(View.GONE);
                // The order and profile tabs also hide the charging bar. Later polls won't show it
                // again here, because the polling UI update only acts on the two station tags.
                actionsLayout.setVisibility(View.GONE);
                break;
            case "个 人 中 心":
                footPanel.setTab(4);
                // 隐藏整个头部布局
                topLayout.setVisibility(View.GONE);
                actionsLayout.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * 若已显示排序筛选界面，则关闭
     */
    private void dismissFilterPopup() {
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
    }

    /**
     * Builds the multi-session dialog once. Its adapter reads the activity's session lists
     * directly, so the polling listener only has to notify it of changes.
     */
    private void initChargingDialog() {
        chargingDialog = new Dialog(this, R.style.translate_dialog);
        chargingDialogBinding = DialogChargeStatusBinding.inflate(getLayoutInflater());

        // Adds a divider whose third argument is 10 dp converted to pixels for the screen density;
        // the other arguments are passed as shown.
        chargingDialogBinding.chargeList.addItemDecoration(new RecyclerViewDivider(
                this,
                1,
                DensityUtil.dip2px(this, 10),
                0,
                0
        ));
        chargingDialogBinding.chargeList.setAdapter(new BindingAdapter<ItemChargingProcessInfomationBinding>() {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onBindViewHolder(@NonNull BindingViewHolder<ItemChargingProcessInfomationBinding> holder, int position) {
                // Rows are bound from chargingSessions, while the row count comes from
                // chargingSessionsShown. Their sizes can differ for a moment between a poll and
                // its UI-thread update, and this check leaves any extra row unbound instead of
                // indexing past the end.
                if (position >= chargingSessions.size()) {
                    return;
                }

                // Each row shows the state of charge as progress and the energy as getPower()/1000
                // with three decimals, so 12345 shows as 12.345 kW·h. The cost is getCost()/100
                // with two decimals, so 1234 reads 12.34 followed by the currency string. The last
                // line is the charger id plus the zero-based gun id with 1 added, so gun 0 reads
                // 1#.
                ChargingInfoBean.DataListBean dataBean = chargingSessions.get(position);
                if (dataBean == null) {
                    return;
                }

                //充电进度条
                holder.getBinding().progressBar.setProgress(dataBean.getSoc());

                //充电电量
                holder.getBinding().chargeAmount.setText(String.format(
                        getResources().getString(R.string.map_charge_enery) + "%.3f kW·h",
                        chargingSessions.get(position).getPower() / 1000f
                ));

                //充电费用
                holder.getBinding().money.setText(String.format(
                        getResources().getString(R.string.map_charge_cost) + "%.2f " + getResources().getString(R.string.map_yuan),
                        chargingSessions.get(position).getCost() / 100f
                ));

                //系统信息
                holder.getBinding().sysInfo.setText(
                        chargingSessions.get(position).getChargerId()
                                + getResources().getString(R.string.map_system)
                                + " " + (chargingSessions.get(position).getGunId() + 1) + "#" + getResources().getString(R.string.map_gun)
                );

                //订单状态任务栏
                holder.getBinding().container.setOnClickListener(new HHdOnSingleClickListener() {

                    // A completed session opens its order-detail page by session id, or only shows
                    // a toast when that id is empty. Any other status opens the live charging
                    // page, closes the dialog, hides the bar and stops the spin until a later poll
                    // updates them again.
                    @Override
                    public void onSingleClick(View v) {
                        ParamBean paramBean = new ParamBean();
                        if (dataBean.getStatus() == ChargeGunStatusEnumsNow.STATUS_CHARGE_COMPLETED.getStatus()) {
                            if (TextUtils.isEmpty(dataBean.getSessionId())) {
                                ToastUtil.getInstance().toast(getResources().getString(R.string.orderDetailTip));
                                return;
                            }
                           //充电已完成，跳转订单详情
                            ParamBean.ChargeOrderDetail chargeOrderDetail = new ParamBean.ChargeOrderDetail();
                            chargeOrderDetail.setOrderId(dataBean.getSessionId());
                            paramBean.setChargeOrderDetail(chargeOrderDetail);
                            HHDWebViewActivity.actionStart(HomeAct.this, Constant.chargeOrderDetailPage, paramBean);
                        } else {
                            // 跳转到充电中界面
                            ParamBean.Charging charging = new ParamBean.Charging();
                            charging.setChargerId(dataBean.getChargerId());
                            // The gun id is passed as the raw zero-based number, unlike the padded
                            // form stored in the manager and the +1 form shown in the row.
                            charging.setGunId(String.valueOf(dataBean.getGunId()));
                            paramBean.setCharging(charging);
                            HHDWebViewActivity.actionStart(HomeAct.this, Constant.chargingPage, paramBean);
                            if (chargingDialog != null) {
                                chargingDialog.dismiss();
                            }
                            actionsLayout.setVisibility(View.GONE);
                            stopChargingAnimation();
                        }
                    }
                });
            }

            @NonNull
            @Override
            public BindingViewHolder<ItemChargingProcessInfomationBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new BindingViewHolder<>(ItemChargingProcessInfomationBinding.inflate(getLayoutInflater(), parent, false));
            }

            @Override
            public int getItemCount() {
                return chargingSessionsShown.size();
            }
        });

        chargingDialog.setContentView(chargingDialogBinding.getRoot());

        // Moves the dialog window by x = -80 and y = -160 pixels from the position its gravity
        // gives it.
        Window dialogWindow = chargingDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.x = -80;
        params.y = -160;
        dialogWindow.setAttributes(params);
    }

    /**
     * 绑定界面View
     */
    private void bindViews() {
        // Must run before anything that touches the bar, the sort tabs or the search box. onCreate
        // calls it before initChargingDialog and before the first switchFragment.
        actionsLayout = findViewById(R.id.cl_actions);
        chargingCarLabel = findViewById(R.id.main_charging_car_image_view);
        chargingInsideImage = findViewById(R.id.main_charging_inside_image_view);
        chargingProgressText = findViewById(R.id.mainpage_charging_progress_text_view);
        chargingTipText = findViewById(R.id.mainpage_charging_tip_text_view);
        chargingCountText = findViewById(R.id.tv_charging_number);
        footPanel = findViewById(R.id.foot_Layout);
        topLayout = findViewById(R.id.ll_top);
        banner = findViewById(R.id.main_banner);
        sortAllLayout = findViewById(R.id.station_list_sort_all);
        sortDistanceLayout = findViewById(R.id.station_list_sort_distance);
        sortChargeLayout = findViewById(R.id.station_list_sort_charge);
        sortAllArrow = this.findViewById(R.id.station_list_sort_all_image_view);
        sortDistanceArrow = this.findViewById(R.id.station_list_sort_distance_image_view);
        sortChargeArrow = this.findViewById(R.id.station_list_sort_charge_image_view);
        sortAllText = this.findViewById(R.id.station_list_sort_all_tv);
        sortDistanceText = this.findViewById(R.id.station_list_sort_distance_tv);
        sortChargeText = this.findViewById(R.id.station_list_sort_charge_tv);

        // 主界面 “搜索” 输入框
        searchEdit = findViewById(R.id.et_search_station);
        // Each text change is routed by the current tab: on the list tab the list fragment filters
        // itself, and on the map tab the matching stations appear in a popup. Typing does nothing
        // on the other tabs or before any fragment is shown.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString();
                if (currentFragment == null) {
                    return;
                }
                if ("电 站 列 表".equals(currentTag)) {
                    // 搜索 “电站列表”
                    if (currentFragment instanceof StationListFrg) {
                        ((StationListFrg) currentFragment).resolveQueryResult(query);
                    }
                } else if ("电 站".equals(currentTag)) {
                    if (currentFragment instanceof StationMapFrg) {
                        // 搜索 “电站地图”
                        filterMapStations(query);
                    }
                }
            }
        });

        // 切换“列表”或“地图”
        searchSwitchLayout = findViewById(R.id.ll_search_switch);
        searchSwitchText = findViewById(R.id.tv_search_switch);
        searchSwitchImage = findViewById(R.id.iv_search_switch);
        // Toggles between the map tag and the list tag. On the order or profile tab a click does
        // nothing.
        searchSwitchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("电 站".equals(currentTag)) {
                    switchFragment("电 站 列 表");
                } else if ("电 站 列 表".equals(currentTag)) {
                    switchFragment("电 站");
                }
            }
        });

        // 主界面 “全部” 排序Tab
        sortAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If any dropdown is already open, tapping a tab only closes it; a second tap
                // opens this tab's dropdown. The "distance" and "charge" tabs below follow the
                // same rule.
                if (filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                    return;
                }
                showFilterPopup(0);
            }
        });

        // 主界面 “距离” 排序Tab
        sortDistanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                    return;
                }
                showFilterPopup(1);
            }
        });

        // 主界面 “费用” 排序Tab
        sortChargeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                    return;
                }
                showFilterPopup(2);
            }
        });

        /**
         * 充电中状态任务栏
         */
        actionsLayout.setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With no sessions the bar does nothing; with exactly one it opens that session's
                // page directly; with several it opens the dialog list.
                if (chargingSessions.size() == 0) {
                    return;
                }

                if(chargingSessions.size() == 1) {
                    ChargingInfoBean.DataListBean session = chargingSessions.get(0);
                    ParamBean tempParamBean = new ParamBean();


                    // A completed session goes to its order detail by session id and leaves the
                    // bar visible. Any other status opens the charging page, then hides the bar
                    // and stops the spin.
                    if (session.getStatus() == ChargeGunStatusEnumsNow.STATUS_CHARGE_COMPLETED.getStatus()) {
                        ParamBean.ChargeOrderDetail chargeOrderDetail = new ParamBean.ChargeOrderDetail();
                        chargeOrderDetail.setOrderId(session.getSessionId());
                        tempParamBean.setChargeOrderDetail(chargeOrderDetail);
                        HHDWebViewActivity.actionStart(HomeAct.this, Constant.chargeOrderDetailPage, tempParamBean);
                    }else {
                        ParamBean.Charging chargingBean = new ParamBean.Charging();
                        chargingBean.setChargerId(session.getChargerId());
                        chargingBean.setGunId(String.valueOf(session.getGunId()));
                        tempParamBean.setCharging(chargingBean);
                        HHDWebViewActivity.actionStart(HomeAct.this, Constant.chargingPage, tempParamBean);
                        actionsLayout.setVisibility(View.GONE);
                        stopChargingAnimation();
                    }
                }else {
                    chargingDialog.show();
                }
            }
        });
    }

    /**
     * Returns InputMethodManager.isActive(). Callers use the result to decide whether to call
     * hideSoftInput.
     */
    private boolean isImeActive(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        return imm.isActive();
    }

    /**
     * Maps a tab tag to its single fragment instance. Any unknown tag falls back to the map
     * fragment, so switchFragment never receives null.
     */
    private BaseFragment fragmentForTag(String tag) {
        switch (tag) {
            case "电 站 列 表":
                return stationListFragment;
            case "电 站":
                return mapFragment;
            case "订 单":
                return ordersFragment;
            case "个 人 中 心":
                return mineFragment;
            default:
                return mapFragment;
        }
    }

    /**
     * Its reply is stored as a whole in Constant by requestSuccess. It uses a different URL and
     * result type from requestOperatorInfo, which feeds the banner.
     */
    private void requestOperatorDetail() {
        RequestParams operatorParams = new RequestParams.Builder()
                .putParam("operatorId", Constant.getOperatorId())
                .putParam("token", Constant.token)
                .build();
        requestData(Config.operatorInformationUrl, Config.operatorInformationUrl, RM.GET, HHDOperatorInfoBean.class, operatorParams);
    }

    /**
     * An empty query closes the popup. Otherwise every station whose name or station id contains
     * the query as a case-sensitive substring is collected in map order, so query "12" matches id
     * "A1234". The popup then opens even when nothing matched. If the map has no station data yet,
     * nothing opens and any popup already open keeps its old results.
     */
    private void filterMapStations(String query) {
        if (query.length() == 0) {
            hidePopwindow();
        } else {
            if (currentFragment instanceof StationMapFrg) {
                List<HHDMapStationListBean.HHDMapStationListItemBean> mapStations = ((StationMapFrg) currentFragment).getMapStationListData();

                if (mapStations == null || mapStations.isEmpty()) {
                    return;
                }

                List<HHDMapStationListBean.HHDMapStationListItemBean> resolved = new ArrayList<>();
                for (HHDMapStationListBean.HHDMapStationListItemBean station : mapStations) {
                    if ((station.getName() != null && station.getName().contains(query)) || (station.getStationId() != null && station.getStationId().contains(query))) {
                        resolved.add(station);
                    }
                }

                showMapStationPopup(resolved);
            }
        }
    }

    /**
     * 更新排序Tab标签名称
     *
     * @param type     0、“全部” Tab  1、“距离” Tab  2、“费用” Tab
     * @param newValue 新的Tab标签名称
     * @param selected 是否选中了菜单项
     */
    private void updateSortLabel(int type, String newValue, boolean selected) {
        // A selection puts the chosen option's text on the tab, and deselecting restores the tab's
        // default label from resources. Types outside 0 to 2 change nothing.
        if (type == 0) {
            if (selected) {
                sortAllText.setText(newValue);
            } else {
                sortAllText.setText(getResources().getString(R.string.main_stations_all_sort));
            }
        } else if (type == 1) {
            if (selected) {
                sortDistanceText.setText(newValue);
            } else {
                sortDistanceText.setText(getResources().getString(R.string.main_stations_distance_sort));
            }
        } else if (type == 2) {
            if (selected) {
                sortChargeText.setText(newValue);
            } else {
                sortChargeText.setText(getResources().getString(R.string.main_stations_charge_sort));
            }
        }
    }

    /**
     * 获取 Banner
     */
    public void getBanner() {
        // Starts the banner chain. Its reply rebuilds both banner lists and then requests operator
        // info, and that second reply may add the alliance banner before calling refreshBanner.
        RequestParams bannerParams = new RequestParams.Builder()
                .putParam("token", Constant.token)
                .putParam("operatorId", Constant.getOperatorId())
                .build();
        requestData(Config.activityListUrl, Config.activityListUrl, RM.GET, BannerInfoBean.class, bannerParams);
    }

    /**
     * 若已显示地图详情弹窗，则关闭弹窗
     */
    public void hidePopwindow() {
        // Does nothing when the popup was never created or is already closed.
        if (mapStationPopup != null && mapStationPopup.isShowing()) {
            mapStationPopup.dismiss();
        }
    }

    /**
     * 隐藏键盘
     * <p>
     * 隐藏焦点
     * </p>
     *
     * @param activity 涉及视图
     */
    public void hideSoftInput(Context activity) {
        // Focus is cleared from the search box first, so the cursor leaves it along with the
        // keyboard. The window token comes from the base class's root view, so the search box does
        // not need to be the focused view.
        searchEdit.clearFocus();
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getRootChildView().getWindowToken(), 0);
    }

    /**
     * 高亮指定 “全部/距离/费用” 排序Tab文本颜色
     *
     * @param type 0、“全部” Tab  1、“距离” Tab  2、“费用” Tab
     */
    private void highlightSortTab(int type) {
        // Colours the given tab as active and turns only its arrow up. The other arrows aren't
        // reset here; the dropdown's dismiss listener resets all three.
        if (type == 0) {
            // 将Tab文字颜色变深
            sortAllText.setTextColor(getResources().getColor(R.color.x3196f9));
            // 将非激活的Tab文字颜色变浅
            sortDistanceText.setTextColor(getResources().getColor(R.color.x303133));
            sortChargeText.setTextColor(getResources().getColor(R.color.x303133));
            sortAllArrow.setImageResource(R.drawable.icon_arrow_up);
        } else if (type == 1) {
            // 将Tab文字颜色变深
            sortDistanceText.setTextColor(getResources().getColor(R.color.x3196f9));
            // 将非激活的Tab文字颜色变浅
            sortAllText.setTextColor(getResources().getColor(R.color.x303133));
            sortChargeText.setTextColor(getResources().getColor(R.color.x303133));
            sortDistanceArrow.setImageResource(R.drawable.icon_arrow_up);
        } else if (type == 2) {
            // 将Tab文字颜色变深
            sortChargeText.setTextColor(getResources().getColor(R.color.x3196f9));
            // 将非激活的Tab文字颜色变浅
            sortAllText.setTextColor(getResources().getColor(R.color.x303133));
            sortDistanceText.setTextColor(getResources().getColor(R.color.x303133));
            sortChargeArrow.setImageResource(R.drawable.icon_arrow_up);
        }
    }

    /**
     * 刷新 Banner 数据
     */
    private void refreshBanner() {
        // Without the banner view there is nothing to draw. An empty list hides the banner even on
        // the map tab.
        if (banner == null) {
            return;
        }

        if (bannerUrls.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }

        // Only the map tab rebinds the data and shows the banner; on the other tabs the view is
        // left as it is.
        if (currentTag.equals("电 站")) {
            banner.setVisibility(View.VISIBLE);
            banner.setData(bannerUrls, null);
            banner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Images are loaded from bannerUrls by position, which matches the model
                    // because setData received this same list.
                    Glide.with(HomeAct.this).load(bannerUrls.get(position)).into((ImageView) view);
                }
            });
            banner.setPageChangeDuration(1000);
            banner.setAutoPalyTime(3000);
            banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // The tag at the clicked position chooses the web page to open. "99" and
                    // "99_auth" open the same alliance page with isNative set to 1, and any other
                    // tag does nothing.
                    switch (bannerTags.get(position)) {
                        case "3":
                            HHDWebViewActivity.actionStart(HomeAct.this, Constant.bannerType3Page);
                            break;
                        case "4":
                            HHDWebViewActivity.actionStart(HomeAct.this, Constant.bannerType4Page);
                            break;
                        case "5":
                            HHDWebViewActivity.actionStart(HomeAct.this, Constant.bannerType5Page);
                            break;
                        case "6":
                            HHDWebViewActivity.actionStart(HomeAct.this, Constant.bannerType6Page);
                            break;
                        case "7":
                            HHDWebViewActivity.actionStart(HomeAct.this, Constant.bannerType7Page);
                            break;
                        case "8":
                            HHDWebViewActivity.actionStart(HomeAct.this, Constant.bannerType8Page);
                            break;
                        case "99_auth":
                            ParamBean hhdParamBean = new ParamBean();
                            ParamBean.Union union = new ParamBean.Union();
                            union.setIsNative(1);
                            hhdParamBean.setUnion(union);
                            HHDWebViewActivity.actionStart(HomeAct.this, Constant.unionPage, hhdParamBean);
                            break;
                        case "99":
                            ParamBean hhdParamBean1 = new ParamBean();
                            ParamBean.Union union1 = new ParamBean.Union();
                            union1.setIsNative(1);
                            hhdParamBean1.setUnion(union1);
                            HHDWebViewActivity.actionStart(HomeAct.this, Constant.unionPage, hhdParamBean1);
                            break;
                    }
                }
            });
        }
    }

    /**
     * 更新排序过滤状态
     *
     * @param type     0、“全部” Tab  1、“距离” Tab  2、“费用” Tab
     * @param position 过滤项的编号
     * @param selected 是否选中了菜单项
     */
    private void updateSortSelection(int type, int position, boolean selected) {
        // Records the selection for each tab so the next showFilterPopup for that tab can
        // preselect it; -1 clears it.
        if (type == 0) {
            if (selected) {
                sortAllIndex = position;
            } else {
                sortAllIndex = -1;
            }
        } else if (type == 1) {
            if (selected) {
                sortDistanceIndex = position;
            } else {
                sortDistanceIndex = -1;
            }
        } else if (type == 2) {
            if (selected) {
                sortChargeIndex = position;
            } else {
                sortChargeIndex = -1;
            }
        }
    }

    /**
     * 请求 “定位” 权限
     */
    private void requestLocationPermission() {
        // A known location skips the prompt and centres the map at once. Otherwise a stored "1"
        // flag, written when the permission was only partly granted, stops the app asking again. A
        // full grant starts location updates, centres the map and clears the flag.
        if (LocationUtils.getInstance().getMyLocation() != null) {
            mapFragment.initFirstLocateBluePoint();
        } else {
            String isApplyLocation = SPUtil.getInstance().getString("isApplyLocation");
            if (!TextUtils.isEmpty(isApplyLocation) && "1".equals(isApplyLocation)) {
                return;
            }
            permissionTool = PermissionUtil.getPermissionTool(new PermissionUtil.PermissionListener() {
                @Override
                public void allGranted(boolean isAlways) {
                    LocationUtils.getInstance().initLocation(getApplicationContext());
                    mapFragment.initFirstLocateBluePoint();
                    SPUtil.getInstance().setString("isApplyLocation", "");
                }

                @Override
                public void partiallyGranted(String... deniedPermissions) {
                    SPUtil.getInstance().setString("isApplyLocation", "1");
                }
            });
            // The answer comes back through onRequestPermissionsResult, which passes it to this
            // tool because the request doesn't include the camera.
            permissionTool.checkAndRequestPermission(this, getResources().getString(R.string.location), getResources().getString(R.string.locationMsg), Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * 显示排序筛选界面
     *
     * @param type 0、“全部” Tab  1、“距离” Tab  2、“费用” Tab
     */
    private void showFilterPopup(int type) {
        // A new popup is built on every open, holding the tab's options and its stored selection.
        // Its callback updates the label and the stored index, hides the keyboard and then applies
        // the choice to whichever station fragment is showing.
        highlightSortTab(type);
        List<String> resolvedOptions = new ArrayList<>();
        int selectedIndex = -1;
        // A type outside 0 to 2 leaves the options empty and the selection at -1.
        if (type == 0) {
            resolvedOptions = sortOptions;
            selectedIndex = sortAllIndex;
        } else if (type == 1) {
            resolvedOptions = distanceOptions;
            selectedIndex = sortDistanceIndex;
        } else if (type == 2) {
            resolvedOptions = chargeOptions;
            selectedIndex = sortChargeIndex;
        }

        // Deselecting resets the fragment filter to 0. The map fragment ignores type 0. The stored
        // selection is filterType; the sort receives filterType, the filters receive position.
        filterPopup = new MainFilterPopwindow(this, resolvedOptions, type, selectedIndex, new MainFilterPopwindow.MainFilterCallback() {
            @Override
            public void itemClick(int type, int position, int filterType, boolean selected, String newValue) {
                // Closing the popup also runs its dismiss listener, which resets the tab colours
                // and arrows before the label and selection are updated.
                dismissFilterPopup();
                updateSortLabel(type, newValue, selected);
                updateSortSelection(type, filterType, selected);

                boolean isOpen = isImeActive(HomeAct.this);
                if (isOpen) {
                    hideSoftInput(HomeAct.this);
                }

                if (currentFragment instanceof StationListFrg) {
                    // 当前界面为电站列表
                    if (type == 0) {
                        if (selected) {
                            // The sort switch counts from 0 like the list of options (0 nearest first).
                            ((StationListFrg) currentFragment).stationListSort(filterType);
                        } else {
                            ((StationListFrg) currentFragment).stationListSort(0);
                        }
                    } else if (type == 1) {
                        if (selected) {
                            ((StationListFrg) currentFragment).stationListFilterDis(position);
                        } else {
                            ((StationListFrg) currentFragment).stationListFilterDis(0);
                        }
                    } else if (type == 2) {
                        if (selected) {
                            ((StationListFrg) currentFragment).stationListFilterType(position);
                        } else {
                            ((StationListFrg) currentFragment).stationListFilterType(0);
                        }
                    }
                } else if (currentFragment instanceof StationMapFrg) {
                    // 当前界面为电站地图
                    if (type == 1) {
                        if (selected) {
                            ((StationMapFrg) currentFragment).stationMapFilterDis(position);
                        } else {
                            ((StationMapFrg) currentFragment).stationMapFilterDis(0);
                        }
                    } else if (type == 2) {
                        if (selected) {
                            ((StationMapFrg) currentFragment).stationMapFilterType(position);
                        } else {
                            ((StationMapFrg) currentFragment).stationMapFilterType(0);
                        }
                    }
                }
            }
        });

        // Anchored below the whole top layout, not below the tapped tab.
        filterPopup.showAsDropDown(topLayout);

        // Each dismissal, whether after a selection or from tapping a tab again, returns all three
        // tabs to the normal colour and down arrows.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 恢复所有Tab标签名称颜色
                sortAllText.setTextColor(getResources().getColor(R.color.x303133));
                sortDistanceText.setTextColor(getResources().getColor(R.color.x303133));
                sortChargeText.setTextColor(getResources().getColor(R.color.x303133));

                // 恢复所有Tab标签箭头样式
                sortAllArrow.setImageResource(R.drawable.icon_arrow_down);
                sortDistanceArrow.setImageResource(R.drawable.icon_arrow_down);
                sortChargeArrow.setImageResource(R.drawable.icon_arrow_down);
            }
        });
    }

    /**
     * 显示电站地图弹窗
     *
     * @param stations 根据搜素结果筛选出的电站列表
     */
    private void showMapStationPopup(List<HHDMapStationListBean.HHDMapStationListItemBean> stations) {
        // The popup is created once, sized to the search box's width at that moment, and reused
        // with new data afterwards. Choosing a station closes it and clears the search, which runs
        // the watcher with an empty query, then focuses that station on the map.
        if (mapStationPopup == null) {
            mapStationPopup = new MainPanelPopwindow(this, searchEdit.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, new MainPanelPopwindow.MainPanelCallback() {
                @Override
                public void itemClick(HHDMapStationListBean.HHDMapStationListItemBean bean) {
                    hidePopwindow();
                    boolean isOpen = isImeActive(HomeAct.this);
                    if (isOpen) {
                        hideSoftInput(HomeAct.this);
                    }

                    searchEdit.setText("");
                    if (currentFragment instanceof StationMapFrg) {
                        ((StationMapFrg) currentFragment).mapMarkerClickAction(bean.getStationId());
                    }
                }
            });
        }

        mapStationPopup.setData(stations);
        mapStationPopup.showAsDropDown(searchEdit);
    }

    /**
     * 开始充电中-动画
     */
    private void startChargingAnimation() {
        // The rotation is loaded once and reused. Later calls restart it only when the image has
        // no animation attached, so repeated polls don't restart the spin, but after
        // clearAnimation the next call starts it again.
        if (chargingInsideImage == null) {
            return;
        }

        if (null != chargingRotateAnimation) {
            if (chargingInsideImage.getAnimation() == null) {
                chargingInsideImage.startAnimation(chargingRotateAnimation);
            }
        } else {
            chargingRotateAnimation = AnimationUtils.loadAnimation(this, R.anim.main_page_charging_progress_rotate);
            chargingInsideImage.setAnimation(chargingRotateAnimation);
            chargingInsideImage.startAnimation(chargingRotateAnimation);
        }
    }

    /**
     * 更新 “列表/地图” View 样式
     *
     * @param place false、隐藏地图 ->  显示列表
     *              true、隐藏列表 ->  显示地图
     */
    private void updateMapListToggle(boolean place) {
        // The button offers the other view: on the list tab (true) it shows the map icon and
        // label, and on the map tab (false) it shows the list icon and label.
        if (place) {
            // 隐藏电站列表 -> 显示地图
            searchSwitchImage.setImageResource(R.drawable.icon_main_map);
            searchSwitchText.setText(getResources().getString(R.string.main_map));
        } else {
            // 隐藏地图 -> 显示电站列表
            searchSwitchImage.setImageResource(R.drawable.icon_main_list);
            searchSwitchText.setText(getResources().getString(R.string.main_list));
        }
    }

    /**
     * 启动首页
     *
     * @param context 上下文
     */
    public static void startIntent(Context context) {
        // Sends no tab extra, so if this intent reaches onNewIntent the map tab is shown.
        Intent intent = new Intent(context, HomeAct.class);
        context.startActivity(intent);
    }

    /**
     * 与 OnActivityResult 配合使用
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to the image selection helper.
        SelectImageUtils.getInstance().onActivityResult(HomeAct.this, requestCode, resultCode, data);
    }

    /**
     * 按“返回”按钮的事件处理
     * 2秒内连续按两次则退出应用，否则弹出提示信息
     */
    @Override
    public void onBackPressed() {
        // Example: a press at t = 0 shows the toast and records 0; a press at t = 1500 ms gives
        // 1500 < 2000 and finishes all activities; a press at t = 2500 ms would toast again and
        // record the new time. The first press after launch always toasts, because
        // lastBackPressTime starts at 0.
        long waitingTime = System.currentTimeMillis() - lastBackPressTime;
        if (waitingTime < 2000) {
            finishAll();
        } else {
            ToastUtil.getInstance().toast(getResources().getString(R.string.click_next_tip));
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the option lists load first, and the views are bound before the
        // dialog and before switchFragment, which touches the bar, banner and search box. The
        // polling service is created last and first used in onResume.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        loadSortOptions();
        requestLocationPermission();
        bindViews();
        initChargingDialog();
        switchFragment("电 站");
        activityStack.add(this);
        chargingPollingService = new PollingUserChargingGunDataService(this);
    }

    @Override
    public void onDestroy() {
        // Polling is cancelled again and the service released; onStop normally cancels it first.
        super.onDestroy();
        chargingPollingService.cancelMonitorUserChargingGun();
        chargingPollingService = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes getIntent return the new intent. A missing tab extra selects the map
        // tab.
        super.onNewIntent(intent);
        setIntent(intent);
        if (getIntent() == null) {
            return;
        }
        String tabName = getIntent().getStringExtra("bottom_tab_tag");
        int orderIndex = getIntent().getIntExtra("INDEX", 0);
        if (TextUtils.isEmpty(tabName)) {
            switchFragment("电 站");
        } else {
            switchFragment(tabName);
        }

        // For the order tab with INDEX above 0, the order fragment's item is switched one second
        // later, giving the fragment transaction time to run. The switch happens only if the order
        // fragment is still showing at that moment.
        if (currentFragment instanceof MineMyOrdersFrg && "订 单".equals(tabName) && orderIndex > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentFragment instanceof MineMyOrdersFrg) {
                        ((MineMyOrdersFrg) currentFragment).switchItem(orderIndex);
                    }
                }
            }, 1000);
        }
    }

    /**
     * 与 onRequestPermissionResult 配合使用
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera is asked for by the foot panel's scan button, the location by this screen.
        PermissionUtil.PermissionTool tool = Arrays.asList(permissions).contains(Manifest.permission.CAMERA)
                ? footPanel.permissionTool : permissionTool;
        // If the matching tool hasn't been created, the result is dropped.
        if (tool != null) {
            tool.onRequestPermissionResult(HomeAct.this, requestCode, permissions, grantResults);
        }
    }

    /**
     * 重写onResume()方法，调整状态栏样式
     */
    @Override
    protected void onResume() {
        // Each resume repeats the profile request, the banner chain and the operator-detail
        // request and restarts polling, so returning to this screen refreshes the balance, banners
        // and charging bar.
        super.onResume();
        // 调整状态栏样式
        StatusBarUtil.showBar(this, R.color.white, true);
        // 请求 个人信息
        requestPersonInfo();
        // 获取 Banner
        getBanner();
        // 请求 运营商 详细数据
        requestOperatorDetail();
        // 轮询充电状态
        subscribeChargingData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops polling while the screen isn't visible; onResume starts it again.
        chargingPollingService.cancelMonitorUserChargingGun();
    }

    /**
     * Replies are matched by request tag, and every request in this class uses its URL as its tag.
     */
    @Override
    public void requestSuccess(RequestBean data, Config mConfig) {
        super.requestSuccess(data, mConfig);
        if (TextUtils.equals(Config.operatorInfoUrl, data.getRequestTag())) {
            OperatorInfoBean operatorInfoBean = (OperatorInfoBean) data;
            OperatorInfoBean.OperatorInfoData operatorInfo = operatorInfoBean.getData();
            if (operatorInfo != null) {
                Constant.setWxAppletName(operatorInfo.getWxAppletName());
                // 荣誉联盟
                int enable = operatorInfo.getHonoraryAllianceEnable();
                // When the alliance flag is on, any earlier alliance banner is removed from both
                // lists first, so a repeated reply doesn't add a second one. The tag is then
                // chosen from the current veteranStatus.
                if (enable > 0) {
                    if (bannerTags.contains("99")) {
                        bannerTags.remove("99");
                        bannerUrls.remove(String.format("https://cdn.example/prod/qianduan/20230510/banner_%s%s.png", bannerPrefix, "99"));
                    }
                    if (bannerTags.contains("99_auth")) {
                        bannerTags.remove("99_auth");
                        bannerUrls.remove(String.format("https://cdn.example/prod/qianduan/20230510/banner_%s%s.png", bannerPrefix, "99_auth"));
                    }
                    String tag = "99";
                    if (veteranStatus != null && veteranStatus.equals("1")) {
                        tag = "99_auth";
                    }
                    bannerUrls.add(String.format("https://cdn.example/prod/qianduan/20230510/banner_%s%s.png", bannerPrefix, tag));
                    bannerTags.add(tag);
                }
            }
            // Runs even when the operator data is null, showing whatever the activity-list reply
            // produced.
            refreshBanner();
        } else if (TextUtils.equals(Config.activityListUrl, data.getRequestTag())) {
            BannerInfoBean hhdBannerInfoBean = (BannerInfoBean) data;
            List<BannerInfoBean.BannerInfoData> bannerInfos = hhdBannerInfoBean.getData();
            // Both lists are cleared even when the reply has no data, leaving only what the
            // operator-info step may add.
            bannerUrls.clear();
            bannerTags.clear();
            // 构建 Banner 列表
            if (bannerInfos != null && !bannerInfos.isEmpty()) {
                for (BannerInfoBean.BannerInfoData info : bannerInfos) {
                    // The address joins a fixed base, bannerPrefix and the type, so type 3 gives
                    // an address ending in banner_angle_3.png, and tag "3" is stored at the same
                    // index.
                    bannerUrls.add(String.format("https://cdn.example/prod/qianduan/20230510/banner_%s%s.png", bannerPrefix, info.getType()));
                    bannerTags.add(String.valueOf(info.getType()));
                }
            }
            // The banner isn't drawn here; drawing waits for the operator-info reply.
            requestOperatorInfo();
        } else if (TextUtils.equals(Config.userInformationUrl, data.getRequestTag())) {
            // 个人信息回调
            PersonInfoBean personInfoBean = (PersonInfoBean) data;
            Constant.setPersonInfo(personInfoBean);
            if (personInfoBean.getData() != null) {
                Constant.setBlance(personInfoBean.getData().getBalance());
                // Read by the next operator-info reply. A profile reply that arrives after that
                // reply only affects the following refresh.
                veteranStatus = personInfoBean.getData().getVeteranCertificationStatus();
            }
        } else if (TextUtils.equals(Config.operatorInformationUrl, data.getRequestTag())) {
            // 设置 运营商 详细数据
            Constant.setOperatorInfo((HHDOperatorInfoBean) data);
        }
    }

    @Override
    public void switchFragment(String tag) {
        // The header is updated for the new tag before the transaction runs. The fragment is then
        // either added the first time it is needed, hiding the current one, or shown again. If the
        // manager already holds a fragment under this tag that isn't the field instance, that
        // stored fragment is shown instead.
        BaseFragment resolvedFragment = fragmentForTag(tag);
        updateTabUi(tag);

        if (!resolvedFragment.isAdded() && getSupportFragmentManager().findFragmentByTag(tag) == null) {
            if (currentFragment == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.home_fragment_content, resolvedFragment, tag).commit();
            } else {
                getSupportFragmentManager().beginTransaction().hide(currentFragment).add(R.id.home_fragment_content, resolvedFragment, tag).commit();
            }
        } else {
            if (!resolvedFragment.isAdded() && getSupportFragmentManager().findFragmentByTag(tag) instanceof BaseFragment) {
                resolvedFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
            }
            if (currentFragment == null) {
                getSupportFragmentManager().beginTransaction().show(resolvedFragment).commit();
            } else {
                getSupportFragmentManager().beginTransaction().hide(currentFragment).show(resolvedFragment).commit();
            }
        }

        // Both fields are set right after commit, which is asynchronous, so the fragment may not
        // be attached yet when other code acts on currentFragment.
        currentFragment = resolvedFragment;
        currentTag = tag;
    }

    /**
     * 启动首页
     *
     * @param context 上下文
     * @param tag     需要显示的底部Tab标签名字
     */
    public static void startIntent(Context context, String tag) {
        // The tag should be one of the four tab strings. Any other value shows the map fragment
        // but leaves the header views unchanged.
        Intent intent = new Intent(context, HomeAct.class);
        intent.putExtra("bottom_tab_tag", tag);
        context.startActivity(intent);
    }

    /**
     * 启动首页
     *
     * @param context 上下文
     * @param tag     需要显示的底部Tab标签名字
     * @param index   订单页要切换到的子项
     */
    public static void startIntent(Context context, String tag, int index) {
        Intent intent = new Intent(context, HomeAct.class);
        intent.putExtra("bottom_tab_tag", tag);
        // INDEX only has an effect together with the order tag and a value above 0.
        intent.putExtra("INDEX", index);
        context.startActivity(intent);
    }

    private void resetChargingState() {
        // Posted to the UI thread because the polling listener calls it. It hides the bar, stops
        // the spin and closes the dialog; the listener has already cleared chargingSessions and
        // the manager lists.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                actionsLayout.setVisibility(View.GONE);
                stopChargingAnimation();
                if (chargingDialog != null) {
                    chargingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 返回底部Tab标签
     *
     * @return 底部Tab标签
     */
    public String getCurrFragTag() {
        // Empty before the first switchFragment.
        return currentTag;
    }
}
