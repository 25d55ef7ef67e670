/*
 * Builds the personal-center screen: on create and whenever it is shown again, it sends five
 * requests (person info, balance, menus, activity banners, contact info). requestSuccess routes
 * each response by its request tag to fill the header, the balance, two menu lists and the banner.
 * Banner loading is chained: the activity-list response rebuilds bannerUrls and bannerTypes, then
 * requests operator info, whose response may add one honorary-alliance banner before setupBanner
 * shows the carousel. Tapping the avatar runs image selection, a storage-permission check, an
 * upload through ALiUploadManager and a portrait-update POST whose response refreshes the avatar.
 * Most other taps open HHDWebViewActivity on a URL from Constant.
 */
package com.galvino.hardhittercharge.personinfo;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseFragment;
import com.galvino.hardhittercharge.bean.BannerInfoBean;
import com.galvino.hardhittercharge.bean.ContactInfoBean;
import com.galvino.hardhittercharge.bean.MenuInfoBean;
import com.galvino.hardhittercharge.bean.OperatorInfoBean;
import com.galvino.hardhittercharge.bean.ParamBean;
import com.galvino.hardhittercharge.bean.PersonInfoBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.personInfo.balance.HHDUserBalanceBean;
import com.galvino.hardhittercharge.databinding.ItemMineCenterBinding;
import com.galvino.hardhittercharge.databinding.ItemMineCenterHorizontalBinding;
import com.galvino.hardhittercharge.listeners.HHdOnSingleClickListener;
import com.galvino.hardhittercharge.main.HHDWebViewActivity;
import com.galvino.hardhittercharge.main.HomeAct;
import com.galvino.hardhittercharge.personinfo.setting.HCSettingActivity;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.ui.CallBottomDialog;
import com.galvino.hardhittercharge.ui.HeadControlPanel;
import com.galvino.hardhittercharge.ui.MyProgressDialog;
import com.galvino.hardhittercharge.utils.CommonUtil;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.utils.PermissionUtil;
import com.galvino.hardhittercharge.utils.StatusBarUtil;
import com.galvino.hardhittercharge.utils.StringUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.selectImage.ALiUploadManager;
import com.galvino.hardhittercharge.utils.selectImage.SelectImageUtils;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 个人中心
 */
public class MineCenterFrg extends BaseFragment implements SelectImageUtils.SelectImageListener {

    private ImageView headImage;
    private TextView nameText;
    private TextView userIdText;
    private TextView memberText;
    private TextView pointText;
    private TextView pointTitleText;
    private TextView couponText;
    private TextView balanceText;
    private XBanner banner;
    private RecyclerView menuRecycler;
    private MenuAdapter menuAdapter;
    private HorizontalMenuAdapter horizontalMenuAdapter;
    private RecyclerView horizontalMenuRecycler;
    private CallBottomDialog callDialog;
    /**
     * URL sent by the latest updatePortrait call; the "upDataHeadUrl" response branch reads it
     * back to update the cached person info and reload the avatar.
     */
    private String portraitUrl = "";
    /**
     * Image URLs for the carousel, kept parallel to bannerTypes: index i in both lists describes
     * the same banner, and the click handler relies on that to pick a target.
     */
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * Banner type strings matching bannerUrls by index; the click switch in setupBanner maps "3"
     * to "8", "99" and "99_auth" to pages, and ignores any other value.
     */
    private List<String> bannerTypes = new ArrayList<>();
    /**
     * Inserted before the type in every banner image URL, both for server banners and for the
     * honorary-alliance banner.
     */
    private String bannerPrefix = "angle_";
    private OperatorInfoBean.OperatorInfoData operatorInfo;
    /**
     * Stays null until a contact response with non-null data arrives; the "Contact" menu passes it
     * to CallBottomDialog as it is at tap time.
     */
    private ContactInfoBean.ContactInfoData contactInfo;
    /**
     * Segment 1 menus, filtered and sorted in requestSuccess; backs HorizontalMenuAdapter.
     */
    private List<MenuInfoBean.MenuInfoData> segmentOneMenus = new ArrayList<>();
    /**
     * Segment 2 menus, filtered and sorted in requestSuccess; backs the grid MenuAdapter.
     */
    private List<MenuInfoBean.MenuInfoData> segmentTwoMenus = new ArrayList<>();
    private BroadcastReceiver receiver;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Created in requestPermission and also handed to HomeAct, so permission results reaching
     * either the fragment or the activity reach the same tool.
     */
    private PermissionUtil.PermissionTool permissionTool;
    private LinearLayout pointView;
    private LinearLayout couponView;
    /**
     * Veteran certification status from the latest person-info response; the operator-info branch
     * uses "1" to choose the "99_auth" banner over "99". It stays empty if operator info arrives
     * first.
     */
    private String veteranStatus = "";
    /**
     * Mirrors the last onHiddenChanged value so onResume skips reloading while the fragment is
     * hidden.
     */
    private boolean hidden = false;

    /**
     * The title bar and views are set up before loadData because the response handlers write
     * straight into the views that initViews looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine_center_frg, container, false);
        setupTitleBar();
        initViews();
        loadData();
        return rootView;
    }

    /**
     * Sends the five independent requests. Only the banner request has a follow-up, since its
     * response triggers requestOperatorInfo. The responses are handled in requestSuccess in
     * whatever order they arrive.
     */
    private void loadData() {
        requestPersonInfo();
        requestBalance();
        requestMenuList();
        requestBannerList();
        requestContactInfo();
    }

    /**
     * Its response clears and refills both banner lists, then calls requestOperatorInfo, so the
     * honorary-alliance banner is always added on top of a fresh list.
     */
    private void requestBannerList() {
        RequestParams params = new RequestParams.Builder().putParam("token", Constant.token)
                .putParam("operatorId", Constant.getOperatorId())
                .build();
        requestData(Config.activityListUrl, Config.activityListUrl, RM.GET, BannerInfoBean.class, params);
    }

    /**
     * The response stores contactInfo only when data is non-null, so a failed or empty reply keeps
     * the previous contact data.
     */
    private void requestContactInfo() {
        RequestParams params = new RequestParams
                .Builder()
                .putParam("token", Constant.token)
                .putParam("operatorId", Constant.getOperatorId())
                .build();
        requestData(Config.contactInformationUrl, Config.contactInformationUrl, RM.GET, ContactInfoBean.class, params);
    }

    /**
     * The response replaces both menu segments only when the returned list is non-empty.
     */
    private void requestMenuList() {
        RequestParams params = new RequestParams
                .Builder()
                .putParam("token", Constant.token)
                .putParam("operatorId", Constant.getOperatorId())
                .build();
        requestData(Config.myMenuUrl, Config.myMenuUrl, RM.GET, MenuInfoBean.class, params);
    }

    /**
     * Only sent from the activity-list response branch; its own response ends by calling
     * setupBanner.
     */
    private void requestOperatorInfo() {
        RequestParams params = new RequestParams
                .Builder()
                .putParam("token", Constant.token)
                .putParam("operatorId", Constant.getOperatorId())
                .build();
        requestData(Config.operatorInfoUrl, Config.operatorInfoUrl, RM.GET, OperatorInfoBean.class, params);
    }

    /**
     * Sent with loading disabled in its Config; the response shows balance plus transit amount.
     */
    private void requestBalance() {
        final RequestParams params = new RequestParams
                .Builder()
                .putParam("token", Constant.token)
                .build();
        Config cfg = new Config();
        cfg.setShowLoading(false);
        requestData(Config.accountStatusUrl, Config.accountStatusUrl, RM.GET, HHDUserBalanceBean.class, params, cfg);
    }

    /**
     * Binds every clickable view to this fragment's onClick, sets up the two menu lists, and
     * registers the finish broadcast receiver.
     */
    private void initViews() {
        headImage = rootView.findViewById(R.id.user_head_img);
        headImage.setOnClickListener(this);
        nameText = rootView.findViewById(R.id.user_name_tv);
        userIdText = rootView.findViewById(R.id.tv_user_id);
        rootView.findViewById(R.id.user_info_id_edit_image).setOnClickListener(this);
        memberText = rootView.findViewById(R.id.member);
        memberText.setOnClickListener(this);
        pointText = rootView.findViewById(R.id.tv_point);
        couponText = rootView.findViewById(R.id.tv_coupon);
        balanceText = rootView.findViewById(R.id.tv_balance);
        pointTitleText = rootView.findViewById(R.id.user_info_point_title_view);
        pointView = rootView.findViewById(R.id.mine_center_point_view);
        pointView.setOnClickListener(this);
        couponView = rootView.findViewById(R.id.mine_center_coupon_view);
        couponView.setOnClickListener(this);
        rootView.findViewById(R.id.mine_center_balance_view).setOnClickListener(this);
        rootView.findViewById(R.id.tv_go_charging).setOnClickListener(this);
        rootView.findViewById(R.id.tv_go_withdraw).setOnClickListener(this);
        rootView.findViewById(R.id.user_info_id_setting_image).setOnClickListener(this);

        banner = rootView.findViewById(R.id.main_banner);
        menuRecycler = rootView.findViewById(R.id.rv_items);
        horizontalMenuRecycler = rootView.findViewById(R.id.rv_items_horizontal);

        // Chinese UI gets four menu columns and every other language three, e.g. "en" gives 3.
        int menuColumns = "zh".equals(CommonUtil.getLanguage(activity)) ? 4 : 3;

        // Vertical scrolling is turned off, so the grid lays out all its rows and the enclosing
        // page does the scrolling.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), menuColumns) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        menuRecycler.setLayoutManager(layoutManager);
        menuRecycler.setHasFixedSize(true);
        // Nested scrolling is off so the grid does not take scroll gestures from its parent.
        menuRecycler.setNestedScrollingEnabled(false);
        menuAdapter = new MenuAdapter();
        menuRecycler.setAdapter(menuAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalMenuRecycler.setLayoutManager(linearLayoutManager);
        horizontalMenuAdapter = new HorizontalMenuAdapter();
        horizontalMenuRecycler.setAdapter(horizontalMenuAdapter);
        // Registration happens with each initViews call; onDestroy unregisters the same receiver
        // field.
        registerReceiver();
    }

    /**
     * Listens on the app-local broadcast bus; any broadcast with the action below finishes the
     * host activity, not only this fragment.
     */
    private void registerReceiver() {
        //初始化广播接收器
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //执行finish逻辑
                activity.finish();
                LogUtil.d("--------接收到广播就finish自己-----------选择支付方式");

            }
        };
        //初始化本地管理类
        localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        //初始化意图过滤器，添加需要过滤的意图
        IntentFilter intentFilter = new IntentFilter();
        // The only action this receiver accepts; other local broadcasts are not delivered to it.
        intentFilter.addAction("PAY_ORDER_EDIT_FINISH_NOTICE_ENTRY");
        //注册广播接收器
        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }

    /**
     * Saves the uploaded avatar URL on the server for the current user. The response is handled
     * under the custom tag "upDataHeadUrl", not under the request URL.
     */
    private void updatePortrait(String headUrl) {
        final RequestParams params = new RequestParams.Builder()
                .putParam("userId", Constant.getUserId())
                .putParam("portrait", headUrl)
                .putParam("token", Constant.token)
                .build();
        // The tag is a literal rather than the URL, unlike every other request here, so
        // requestSuccess must compare against the same literal.
        requestData("upDataHeadUrl", Config.updateUserPortraitUrl, RM.POST, RequestBean.class, params);
        // Kept so the response branch can apply exactly the URL that was sent.
        portraitUrl = headUrl;

    }


    /**
     * 设置广告
     */
    private void setupBanner() {
        // Guards against a call before initViews has looked up the banner.
        if (banner == null) {
            return;
        }
        // With no banner entries left, the whole carousel is hidden instead of showing an empty
        // slot.
        if (bannerUrls.isEmpty()) {
            //没有广告时隐藏广告栏
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            //圆角
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Rounded rectangle covering the whole view with a 12-pixel corner radius; the
                    // outline is rebuilt from the view's current size each time it is queried.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 12);
                }
            });
            // Without clipping to the outline, the rounded shape would only affect shadows, not
            // the drawn images.
            banner.setClipToOutline(true);
            banner.setData(bannerUrls, null);
            banner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Images are loaded by position from bannerUrls rather than from the model, so
                    // the URL list must still match the data passed to setData.
                    Glide.with(activity)
                            .load(bannerUrls.get(position))
                            .into((ImageView) view);
                }
            });
            // Page transitions take 1000 ms and pages auto-advance every 3000 ms.
            banner.setPageChangeDuration(1000);
            banner.setAutoPalyTime(3000);

            banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // The type at the tapped position picks the target page; e.g. position 1 with
                    // bannerTypes ["3", "8"] opens the invite-gift page.
                    String url = bannerTypes.get(position);
                    switch (url) {
                        case "3":
                            HHDWebViewActivity.actionStart(activity, Constant.pointLotteryUrl);
                            break;
                        case "4":
                            HHDWebViewActivity.actionStart(activity, Constant.chargeGiftUrl);
                            break;
                        case "5":
                            HHDWebViewActivity.actionStart(activity, Constant.bannerTypeFiveUrl);
                            break;
                        case "6":
                            HHDWebViewActivity.actionStart(activity, Constant.bannerTypeSixUrl);
                            break;
                        case "7":
                            HHDWebViewActivity.actionStart(activity, Constant.pointExchangeUrl);
                            break;
                        case "8"://邀请有礼
                            HHDWebViewActivity.actionStart(activity, Constant.inviteGiftUrl);
                            break;
                        // Both honorary-alliance variants open the same page, passing a ParamBean
                        // whose union part has isNative set to 1.
                        case "99":
                        case "99_auth":
                            ParamBean paramBean1 = new ParamBean();
                            ParamBean.Union params1 = new ParamBean.Union();
                            params1.setIsNative(1);
                            paramBean1.setUnion(params1);
                            HHDWebViewActivity.actionStart(activity, Constant.honoraryAllianceUrl, paramBean1);
                            break;
                    }
                }
            });

        }

    }

    /**
     * 请求个人信息
     */
    private void requestPersonInfo() {
        // Loading is disabled; the response fills the header, caches the user in Constant, and
        // toggles the points and coupon blocks.
        final RequestParams params = new RequestParams
                .Builder()
                .putParam("token", Constant.token)
                .build();
        Config cfg = new Config();
        cfg.setShowLoading(false);
        requestData(Config.userInformationUrl, Config.userInformationUrl, RM.GET, PersonInfoBean.class, params, cfg);
    }

    /**
     * Reapplied on every reshow: status bar color, header title, light mode, no divider line, and
     * a background matching the status bar.
     */
    private void setupTitleBar() {
        StatusBarUtil.showBar(getActivity(), R.color.x4ABDF9, false);
        HeadControlPanel headControlPanel = initHeadLay(activity.getResources().getString(R.string.mine));
        headControlPanel.setLightModel();
        headControlPanel.showLine(false);
        headControlPanel.setBackground(R.color.x4ABDF9);
    }

    /**
     * Reads the cached person info, so it only acts after a person-info response has been stored.
     * Points show only when pointsEnable is 1. Coupons show only when couponStatus is 1, and then
     * the points title switches to the point_other string.
     */
    private void updatePointVisibility() {
        if (Constant.getPersonInfo() != null) {
            if (Constant.getPersonInfo().getData().getPointsEnable() == 1) {
                pointView.setVisibility(View.VISIBLE);
            } else {
                pointView.setVisibility(View.GONE);
            }
            if (Constant.getPersonInfo().getData().getCouponStatus() == 1) {
                couponView.setVisibility(View.VISIBLE);
                pointTitleText.setText(activity.getResources().getString(R.string.point_other));
            } else {
                couponView.setVisibility(View.GONE);
                pointTitleText.setText(activity.getResources().getString(R.string.point));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 30 refreshes person info; other request codes are ignored
        // here.
        if (requestCode == 30) {
            requestPersonInfo();
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the avatar starts the image flow, the settings icon opens HCSettingActivity, and
        // the remaining handled views open web pages; unlisted ids do nothing.
        switch (v.getId()) {
            case R.id.user_head_img://头像点击事件
                // Passes this fragment as the listener, so the picker comes back through
                // requestPermission, success or error.
                SelectImageUtils.getInstance().selectedImageByGalleryFinal(activity, true, this);
                break;
            case R.id.user_info_id_edit_image://个人信息
                HHDWebViewActivity.actionStart(activity, Constant.userInfoUrl);
                break;
            case R.id.member://会员权益
                HHDWebViewActivity.actionStart(activity, Constant.memberUrl);
                break;
            case R.id.mine_center_balance_view://余额
                HHDWebViewActivity.actionStart(activity, Constant.financialDetailsUrl);
                break;
            case R.id.mine_center_point_view://积分
                HHDWebViewActivity.actionStart(activity, Constant.pointUrl);
                break;
            case R.id.mine_center_coupon_view://优惠券
                HHDWebViewActivity.actionStart(activity, Constant.couponUrl);
                break;
            case R.id.user_info_id_setting_image://设置
                HCSettingActivity.actionStart(activity);
                break;
            case R.id.tv_go_withdraw://去提现
                HHDWebViewActivity.actionStart(activity, Constant.withdrawUrl);
                break;
            case R.id.tv_go_charging:
                HHDWebViewActivity.actionStart(activity, Constant.goChargingUrl);
                break;
        }
    }

    /**
     * 请求成功回调
     *
     * @param bean 返回数据
     */
    @Override
    public void requestSuccess(RequestBean bean, Config cfg) {
        // Every branch casts bean to the class that was passed with the matching tag in
        // requestData, so a tag and its response class must stay paired.
        super.requestSuccess(bean, cfg);

        if (TextUtils.equals(Config.userInformationUrl, bean.getRequestTag())) {
            PersonInfoBean personInfoBean = (PersonInfoBean) bean;
            PersonInfoBean.PersonInfoData data = personInfoBean.getData();
            if (data != null) {
                //设置昵称等，如果昵称为null，显示id
                if (StringUtil.hasEmptyValue(data.getName())) {
                    if (data.getUserId() != null) {
                        nameText.setText(data.getUserId());
                    }
                } else {
                    nameText.setText(data.getName());
                }
                userIdText.setText(String.format("ID:%s", data.getUserId()));
                // The user id, portrait and whole person bean are cached in Constant;
                // updatePointVisibility and the avatar-update branch read them from there.
                Constant.setUserId(data.getUserId());
                Constant.setPortraitUrl(data.getPortrait());
                Constant.setPersonInfo(personInfoBean);
                //加载头像
                Glide.with(this)
                        .load(data.getPortrait())
                        .placeholder(R.drawable.avatar)
                        .into(headImage);
                //设置余额
                Constant.setBlance(data.getBalance());
                // The %d format needs integral point and coupon counts; a floating value would
                // throw at format time.
                pointText.setText(String.format("%d", data.getRemainPoints()));
                couponText.setText(String.format("%d", data.getCouponNum()));
                memberText.setText(data.getLevelName());
                updatePointVisibility();

                //老兵认证状态
                veteranStatus = data.getVeteranCertificationStatus();
            }
        } else if (TextUtils.equals(Config.accountStatusUrl, bean.getRequestTag())) {
            HHDUserBalanceBean hhdUserBalanceBean = (HHDUserBalanceBean) bean;
            if (hhdUserBalanceBean.getData() != null) {
                // Balance and transit amount are summed and rounded to two decimals, e.g. 12.5 +
                // 3.456 = 15.956 shown as "15.96".
                String str = String.format("%.2f", (hhdUserBalanceBean.getData()
                        .getBalance() + hhdUserBalanceBean.getData().getTransitAmount()));
                balanceText.setText(str);
            }
        } else if (TextUtils.equals(bean.getRequestTag(), Config.myMenuUrl)) {
            MenuInfoBean menuInfoBean = (MenuInfoBean) bean;
            List<MenuInfoBean.MenuInfoData> datas = menuInfoBean.getData();
            // A null or empty menu list leaves both segments and adapters unchanged.
            if (datas != null && !datas.isEmpty()) {
                segmentOneMenus.clear();
                segmentTwoMenus.clear();
                for (MenuInfoBean.MenuInfoData data : datas) {
                    // These two keys are always dropped, whatever their segment or invite flag.
                    if (data.getMenuKey().equals("myPromote") || data.getMenuKey().equals("batteryAnalysisReport")) {//我的邀请，电池分析菜单隐藏
                        continue;
                    }
                    // A menu is kept only when isInvite is 1. Segment 1 goes to the horizontal
                    // row, segment 2 to the grid, and any other segment to neither.
                    if (data.getSegment() == 1 && data.getIsInvite() == 1) {
                        segmentOneMenus.add(data);
                    }
                    if (data.getSegment() == 2 && data.getIsInvite() == 1) {
                        segmentTwoMenus.add(data);
                    }
                }
                // Ascending by sort value; Collections.sort is stable, so menus with equal sort
                // values keep the server's order, e.g. sorts 3, 1, 2 end as 1, 2, 3.
                Collections.sort(segmentOneMenus, new Comparator<MenuInfoBean.MenuInfoData>() {
                    @Override
                    public int compare(MenuInfoBean.MenuInfoData o1, MenuInfoBean.MenuInfoData o2) {

                        if (o1.getSort() > o2.getSort()) {
                            return 1;
                        } else if (o1.getSort() < o2.getSort()) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                });
                Collections.sort(segmentTwoMenus, new Comparator<MenuInfoBean.MenuInfoData>() {
                    @Override
                    public int compare(MenuInfoBean.MenuInfoData o1, MenuInfoBean.MenuInfoData o2) {

                        if (o1.getSort() > o2.getSort()) {
                            return 1;
                        } else if (o1.getSort() < o2.getSort()) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                });
                // Both adapters read the segment lists directly, so the lists are refreshed in
                // place and then a full redraw is signalled.
                if (horizontalMenuAdapter != null) {
                    horizontalMenuAdapter.notifyDataSetChanged();
                }
                if (menuAdapter != null) {
                    menuAdapter.notifyDataSetChanged();
                }
            }
        } else if (TextUtils.equals(Config.operatorInfoUrl, bean.getRequestTag())) {
            OperatorInfoBean info = (OperatorInfoBean) bean;
            OperatorInfoBean.OperatorInfoData data = info.getData();
            if (data != null) {
                Constant.setWxAppletName(data.getWxAppletName());
                operatorInfo = data;
                //开启荣誉联盟时显示对应的广告栏，按认证状态区分
                if (data.getHonoraryAllianceEnable() > 0) {
                    String previousSchema = "https://cdn.example/prod/qianduan/20230510/banner_%s%s.png";
                    //先移除之前添加的荣誉联盟广告
                    if (bannerTypes.contains("99")) {
                        bannerTypes.remove("99");
                        bannerUrls.remove(String.format(previousSchema, bannerPrefix, "99"));
                    }
                    if (bannerTypes.contains("99_auth")) {
                        bannerTypes.remove("99_auth");
                        bannerUrls.remove(String.format(previousSchema, bannerPrefix, "99_auth"));
                    }
                    String type = "99";
                    //认证状态为1时使用已认证的广告
                    if (veteranStatus != null && veteranStatus.equals("1")) {
                        type = "99_auth";
                    }
                    //过滤重复的
                    if (bannerTypes.contains(type)) {
                        return;
                    }
                    bannerUrls.add(String.format(previousSchema, bannerPrefix, type));
                    bannerTypes.add(type);
                }
            }
            // Runs after the list changes, including when data is null, so server banners still
            // show without operator info.
            setupBanner();

        } else if (TextUtils.equals(Config.activityListUrl, bean.getRequestTag())) {
            BannerInfoBean rsp = (BannerInfoBean) bean;
            List<BannerInfoBean.BannerInfoData> datas = rsp.getData();
            // Cleared before the null check, so an empty or null reply removes all banners.
            bannerUrls.clear();
            bannerTypes.clear();
            if (datas != null && !datas.isEmpty()) {
                for (BannerInfoBean.BannerInfoData data : datas) {
                    // Each banner URL is built from bannerPrefix and the server-given type; the
                    // type is kept as a string at the same index.
                    String url = String.format("https://cdn.example/prod/qianduan/20230510/banner_%s%s.png", bannerPrefix, data.getType());
                    bannerUrls.add(url);
                    bannerTypes.add(String.valueOf(data.getType()));
                }
            }
            // Chained here so operator info always edits a freshly rebuilt banner list.
            requestOperatorInfo();
        } else if (TextUtils.equals(bean.getRequestTag(), "upDataHeadUrl")) {
            // Assumes a person-info response has already been cached in Constant. The URL saved in
            // updatePortrait is written to both the cached bean and Constant.
            Constant.getPersonInfo().getData().setPortrait(portraitUrl);
            Constant.setPortraitUrl(portraitUrl);
            // An empty stored URL shows the default avatar drawable instead of loading.
            if (!TextUtils.isEmpty(Constant.getPortraitUrl())) {
                String url = Constant.getPortraitUrl();
                Glide.with(activity)
                        .load(url)
                        .placeholder(R.drawable.avatar)
                        .into(headImage);
            } else {
                headImage.setImageResource(R.drawable.avatar);
            }
        } else if (TextUtils.equals(Config.contactInformationUrl, bean.getRequestTag())) {
            ContactInfoBean rsp = (ContactInfoBean) bean;
            ContactInfoBean.ContactInfoData data = rsp.getData();
            // A reply without data keeps the contact info already held.
            if (data != null) {
                contactInfo = data;
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The tool exists only after requestPermission has run; earlier results are passed only to
        // super.
        if (permissionTool != null) {
            permissionTool.onRequestPermissionResult(activity, requestCode,
                    permissions, grantResults);
        }
    }

    @Override
    public void requestPermission(String account) {

        // Only the "store" request is handled; any other account value does nothing.
        if (account.equals("store")) {
            permissionTool = PermissionUtil.getPermissionTool(new PermissionUtil.PermissionListener() {
                @Override
                public void allGranted(boolean later) {

                    SelectImageUtils.getInstance().selecteImg(activity);

                }

                @Override
                public void partiallyGranted(String... permission) {
                    ToastUtil.getInstance().toast(activity.getResources().getString(R.string.open_store_pms));
                }
            });
            String tit = activity.getResources().getString(R.string.storage);
            String msg = activity.getResources().getString(R.string.storageMsg);

            // The system answers the request to HomeAct, which hands it to its permissionTool.
            ((HomeAct) activity).permissionTool = permissionTool;
            // Once storage access is granted, allGranted opens the picker through selecteImg; a
            // partial grant only shows a toast.
            permissionTool.checkAndRequestPermission(activity, tit, msg, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

    }

    /**
     * Called with the local path of the chosen image. Starts an upload with a progress dialog; the
     * portrait is saved on the server only after the upload succeeds.
     */
    @Override
    public void success(String filePath) {

        LogUtil.d("imagePath:" + filePath);

        // The dialog stays up until one of the callbacks below dismisses it.
        MyProgressDialog.showMessage(activity, "上传中...");
        ALiUploadManager.getInstance(activity).uploadFile(filePath, new ALiUploadManager.ALiCallBack() {
            @Override
            public void onError(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                LogUtil.e("上传阿里云失败" + "clientExcepion:" + (clientExcepion == null ? null : clientExcepion.getMessage()) + "," + "serviceException:" + serviceException);

                // runOnUiThread keeps the dialog and toast work on the main thread, whatever
                // thread the upload callback runs on.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyProgressDialog.dismissProgress();
                        ToastUtil.getInstance().toast("上传头像失败");
                    }
                });
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String url) {
                LogUtil.e("上传阿里云成功:" + url);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyProgressDialog.dismissProgress();
                        ToastUtil.getInstance().toast("上传头像成功");

                    }
                });
                // Called outside the UI runnable, right after posting it, with the URL the upload
                // returned.
                updatePortrait(url);
            }

            @Override
            public void process(long currentSize, long totalSize) {
                // Integer percentage of bytes sent, e.g. 512 of 2048 gives (512 * 100) / 2048 =
                // 25.
                LogUtil.e("上传中:" + ((currentSize * 100) / totalSize) + "%");
            }
        });


    }

    @Override
    public void error(String errorMsg) {
        // Shows the picker's error text as it is.
        ToastUtil.getInstance().toast(errorMsg);
    }

    /**
     * Grid adapter over segmentTwoMenus: each cell shows a localized label and an icon chosen by
     * menu key, and opens a page by that key.
     */
    class MenuAdapter extends RecyclerView.Adapter<MenuViewHolder> {
        @NonNull
        @Override
        public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MenuViewHolder(ItemMineCenterBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
            // Languages ending in "en" show the raw menu key, those ending in "ru" a lookup by
            // key, and all others the server's menuName.
            String lang = CommonUtil.getLanguage(activity);
            if (lang.endsWith("en")) {
                holder.binding.contentText.setText(segmentTwoMenus.get(position).getMenuKey());
            } else if (lang.endsWith("ru")) {
                holder.binding.contentText.setText(CommonUtil.getMenuRuText(segmentTwoMenus.get(position).getMenuKey()));
            } else {
                holder.binding.contentText.setText(segmentTwoMenus.get(position).getMenuName());
            }
            // The icon is always chosen by menu key, independent of language.
            holder.binding.contentImage.setImageResource(CommonUtil.getMenuIcon(segmentTwoMenus.get(position).getMenuKey()));
            holder.binding.getRoot().setOnClickListener(new HHdOnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The key is trimmed before matching; a key with no case does nothing on tap.
                    switch (segmentTwoMenus.get(position).getMenuKey().trim()) {
                        //常用设置
                        case "commonSetting":
                            HHDWebViewActivity.actionStart(activity, Constant.commonSettingUrl);
                            break;
                        //收藏站点
                        case "stationFavorite":
                            HHDWebViewActivity.actionStart(activity, Constant.stationFavoriteUrl);
                            break;
                        //费用历史
                        case "feeHistory":
                            HHDWebViewActivity.actionStart(activity, Constant.feeHistoryUrl);
                            break;
                        //发票历史
                        case "invoiceHistory":
                            HHDWebViewActivity.actionStart(activity, Constant.invoiceHistoryUrl);
                            break;
                        //邀请有礼
                        case "inviteGift":
                            HHDWebViewActivity.actionStart(activity, Constant.inviteGiftUrl);
                            break;
                        //积分抽奖
                        case "pointLottery":
                            HHDWebViewActivity.actionStart(activity, Constant.pointLotteryUrl);
                            break;
                        case "pointExchange":
                            //积分兑换
                            HHDWebViewActivity.actionStart(activity, Constant.pointExchangeUrl);
                            break;
                        case "tips":
                            HHDWebViewActivity.actionStart(activity, Constant.tipsUrl);
                            break;
                        case "Contact":
                            // Builds a new dialog on each tap with the current contactInfo, which
                            // may still be null.
                            callDialog = new CallBottomDialog(activity, contactInfo);
                            callDialog.show();
                            break;
                        case "feedback":
                            HHDWebViewActivity.actionStart(activity, Constant.feedbackUrl);
                            break;
                        case "question":
                            HHDWebViewActivity.actionStart(activity, Constant.questionUrl);
                            break;
                        case "myCar":
                            HHDWebViewActivity.actionStart(activity, Constant.myCarUrl);
                            break;
                        case "chargeGift":
                            HHDWebViewActivity.actionStart(activity, Constant.chargeGiftUrl);
                            break;
                        case "financialDetails":
                            HHDWebViewActivity.actionStart(activity, Constant.financialDetailsUrl);
                            break;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the live list, so it is correct only after notifyDataSetChanged has followed
            // a change.
            return segmentTwoMenus.size();
        }

    }

    /**
     * Holds the generated binding. The binding constructor chains to the View one and then stores
     * the binding; the View-only constructor leaves it null, and the adapter always uses the
     * binding one.
     */
    private static class MenuViewHolder extends RecyclerView.ViewHolder {
        public ItemMineCenterBinding binding;

        public MenuViewHolder(ItemMineCenterBinding binding) {
            this(binding.getRoot());
            this.binding = binding;
        }

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Horizontal row adapter over segmentOneMenus, with the same labeling rules as the grid.
     * "myOrder" switches the host's tab instead of opening a page.
     */
    class HorizontalMenuAdapter extends RecyclerView.Adapter<HorizontalMenuViewHolder> {
        @NonNull
        @Override
        public HorizontalMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HorizontalMenuViewHolder(ItemMineCenterHorizontalBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull HorizontalMenuViewHolder holder, int position) {
            String lang = CommonUtil.getLanguage(activity);
            if (lang.endsWith("en")) {
                holder.binding.contentText.setText(segmentOneMenus.get(position).getMenuKey());
            } else if (lang.endsWith("ru")) {
                holder.binding.contentText.setText(CommonUtil.getMenuRuText(segmentOneMenus.get(position).getMenuKey()));
            } else {
                holder.binding.contentText.setText(segmentOneMenus.get(position).getMenuName());
            }
            holder.binding.contentImage.setImageResource(CommonUtil.getMenuIcon(segmentOneMenus.get(position).getMenuKey()));
            holder.binding.getRoot().setOnClickListener(new HHdOnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    switch (segmentOneMenus.get(position).getMenuKey().trim()) {
                        case "myOrder"://我的订单
                            // Returns when the fragment is detached, since the host is cast to
                            // HomeAct to switch fragments.
                            if (getActivity() == null) {
                                return;
                            }
                            ((HomeAct) getActivity()).switchFragment("订 单");
                            break;
                        case "myCard"://我的充电卡
                            HHDWebViewActivity.actionStart(activity, Constant.myCardUrl);
                            break;
                        case "invoice"://我的发票
                            HHDWebViewActivity.actionStart(activity, Constant.invoiceUrl);
                            break;
                        case "operationProcess"://操作指南
                            HHDWebViewActivity.actionStart(activity, Constant.operationProcessUrl);
                            break;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return segmentOneMenus.size();
        }


    }

    /**
     * Same pattern as MenuViewHolder, for the horizontal item layout.
     */
    private static class HorizontalMenuViewHolder extends RecyclerView.ViewHolder {
        public ItemMineCenterHorizontalBinding binding;

        public HorizontalMenuViewHolder(ItemMineCenterHorizontalBinding binding) {
            this(binding.getRoot());
            this.binding = binding;
        }

        public HorizontalMenuViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Reloading here and in onHiddenChanged keeps the data fresh whether the page comes back by
     * resume or by being unhidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            setupTitleBar();
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("MineCenterFrg ----- ", "onDestroy: ----");
        // Pairs with the registration done in registerReceiver.
        localBroadcastManager.unregisterReceiver(receiver);
    }

    /**
     * A hide-and-show switch does not go through onResume, so showing the fragment again reapplies
     * the title bar and reloads the data here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            setupTitleBar();
            loadData();
        }
    }
}
