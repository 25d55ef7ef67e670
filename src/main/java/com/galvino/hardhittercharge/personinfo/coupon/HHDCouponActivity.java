/*
 * Shows the user's coupons: a RecyclerView list of coupons that can be received, fetched again on
 * every onStart, and a three-tab ViewPager2 of CouponListFragment pages. Both requests go through
 * the base activity's requestData and come back to requestSuccess, which tells them apart by
 * request tag. A tap on a list item not yet received sends a receive request for its id. On
 * success that coupon is dropped from the list and the usable-coupons page is told to refresh. A
 * local broadcast closes the screen; its receiver is registered in onCreate and removed in
 * onDestroy.
 */
package com.galvino.hardhittercharge.personinfo.coupon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDGetCouponListItemBeen;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class HHDCouponActivity extends HHDBaseActivity {


    /**
     * Tab titles in page order: usable, used, expired. onCreate builds one fragment per title and
     * the tab mediator reads titles by position, so this array and tabFragments must keep the same
     * length and order.
     */
    private String[] tabTitles = {"可使用","已使用","已失效"};
    /**
     * Pages for the pager, filled once in onCreate. The pager adapter hands them out by position
     * and counts them for getItemCount.
     */
    private List<CouponListFragment> tabFragments = new ArrayList<>();

    public static void start(Context context){
        Intent intent = new Intent(context, HHDCouponActivity.class);
        context.startActivity(intent);
    }

    private RecyclerView couponList;

    /**
     * Coupons shown in couponList. Item clicks index this list by adapter position, so it must
     * hold the same items in the same order as the adapter's data. requestSuccess assigns it a new
     * list rather than editing it in place.
     */
    private List<HHDGetCouponListItemBeen.HHDGetCouponItemBeen> coupons = new ArrayList<>();

    /**
     * Called from onStart, so the list is fetched again each time the screen becomes visible, for
     * example when the user comes back from another screen.
     */
    private void loadCoupons(){
        requestAvailableCoupons();
    }

    /**
     * Posts token, operator id and coupon id without a loading dialog. The result arrives in
     * requestSuccess under a tag that carries the coupon id.
     */
    private  void receiveCoupon(String couponId){

        RequestParams.Builder builder  =new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        builder.putParam("operatorId", Constant.getOperatorId());
        builder.putParam("couponId",couponId);
        RequestParams params = builder.build();
        Config callback = new Config();
        callback.setShowLoading(false);
        // The first argument is the request tag: the URL followed by the coupon id. onRequestSuccess
        // matches on its prefix and reads the id back from it. The prefix must stay the same as the
        // string compared there, or the success branch never runs.
        requestData(Config.baseHttpUrl + "web-coupon/coupon/rule/receiveCoupon#" + couponId,Config.baseHttpUrl + "web-coupon/coupon/rule/receiveCoupon", RM.POST, HHDGetCouponListItemBeen.class,params,callback);
    }


    private BroadcastReceiver finishReceiver;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Closes this screen when a local broadcast with action PAY_ORDER_EDIT_FINISH_NOTICE_ENTRY
     * arrives. It is called at the end of onCreate, and onDestroy unregisters the same receiver
     * through the same manager, so both fields must be set before onDestroy runs.
     */
    private void registerFinishReceiver() {

        finishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
                LogUtil.d("--------接收到广播就finish自己-----------选择支付方式");
            }

        };
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PAY_ORDER_EDIT_FINISH_NOTICE_ENTRY");
        localBroadcastManager.registerReceiver(finishReceiver,intentFilter);


    }

    /**
     * Fetches the coupons that can be received, with a GET. The URL doubles as the tag that
     * requestSuccess compares against, so both strings must change together.
     */
    private void requestAvailableCoupons() {
        RequestParams.Builder builder  =new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        builder.putParam("operatorId", Constant.getOperatorId());
        RequestParams params = builder.build();
        Config callback = new Config();
        callback.setShowLoading(false);
        requestData(Config.baseHttpUrl + "web-coupon/coupon/rule/findAvailableCouponList",Config.baseHttpUrl + "web-coupon/coupon/rule/findAvailableCouponList", RM.GET, HHDGetCouponListItemBeen.class,params,callback);
    }

    @Override
    public void requestSuccess(RequestBean result, Config requestCallback) {
        super.requestSuccess(result, requestCallback);
        // String.valueOf turns a null tag into the text "null", so the startsWith check below
        // cannot throw.
        String requestTag = String.valueOf(result.getRequestTag());
        String receiveTagPrefix = Config.baseHttpUrl + "web-coupon/coupon/rule/receiveCoupon#";
        // List response: the returned data becomes the list. An empty list hides the RecyclerView.
        // Otherwise the adapter gets the same list object, so its data and coupons stay in step
        // for item clicks.
        if (TextUtils.equals(Config.baseHttpUrl + "web-coupon/coupon/rule/findAvailableCouponList",result.getRequestTag()) ){
            HHDGetCouponListItemBeen responseBean = (HHDGetCouponListItemBeen) result;
            coupons.clear();

            coupons = responseBean.getData();
            if (coupons.size() == 0){
                couponList.setVisibility(View.GONE);
            }else {
                couponList.setVisibility(View.VISIBLE);
                CouponAdapter couponAdapter = (CouponAdapter) couponList.getAdapter();
                if (couponAdapter != null){
                    couponAdapter.setData(coupons);
                }
            }



        }else if (requestTag.startsWith(receiveTagPrefix)){
            // Takes back the coupon id that receiveCoupon appended after the '#'. For example, a
            // tag ending in "receiveCoupon#42" gives "42".
            String receivedCouponId = requestTag.substring(receiveTagPrefix.length());
            ToastUtil.getInstance().toast("领取成功");
            // the received coupon is marked and left out of the list
            List<HHDGetCouponListItemBeen.HHDGetCouponItemBeen> datas = new ArrayList<>();
            // Builds a new list of every coupon whose id differs from the received id. Matching
            // entries are marked as received but are not kept. With coupons A, B and C and B
            // received, the list becomes A, C.
            for (HHDGetCouponListItemBeen.HHDGetCouponItemBeen entry:coupons){
                if (entry.getCouponId().equals(receivedCouponId)){
                    entry.setGet(true);
                }else {
                    datas.add(entry);
                }
            }
            coupons.clear();
            coupons = datas;
            // If nothing is left, the list is hidden. Otherwise the adapter gets a copy of the new
            // list in the same order as coupons, so positions still line up.
            if (datas.size() == 0){
                couponList.setVisibility(View.GONE);
            }else {
                ArrayList<HHDGetCouponListItemBeen.HHDGetCouponItemBeen> items = new ArrayList<>();
                items.addAll(coupons);
                CouponAdapter couponAdapter = (CouponAdapter) couponList.getAdapter();
                if (couponAdapter != null){
                    couponAdapter.setData(items);
                }
            }
            // Tells the usable-coupons page to refresh after a successful receive.
            availableFragment.refresh();
        }
    }

    /**
     * The page built for the "可使用" title, picked while tabFragments is filled in onCreate.
     * requestSuccess refreshes it after a coupon is received.
     */
    private CouponListFragment availableFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getBaseTitleBar().setTitle("优惠券");

        couponList = findViewById(R.id.couponList);
        CouponAdapter couponAdapter = new CouponAdapter(this);
        couponAdapter.setOnItemClickListener(new HHDOnRecycleItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Reads from coupons by position, which matches the adapter's order. A coupon
                // already marked as received shows a do-not-receive-twice toast instead of sending
                // another request.
                HHDGetCouponListItemBeen.HHDGetCouponItemBeen coupon = coupons.get(position);

                if (coupon.isGet()){
                    ToastUtil.getInstance().toast("请勿重复领取");
                }else {
                    receiveCoupon(coupon.getCouponId());
                }
            }
        });
        couponList.setAdapter(couponAdapter);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager2 viewPager2 = findViewById(R.id.viewpager);

        // Adds a tab for each title and builds the matching fragment. The fragment for "可使用" is
        // also kept as availableFragment.
        for (String title:tabTitles){
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(title);
            tabLayout.addTab(tab);

            // After a restore the pager shows the fragments it kept, tagged "f" and the position, so
            // those are the ones to refresh; a new one is made only when none was kept.
            CouponListFragment listFragment = (CouponListFragment) getSupportFragmentManager().findFragmentByTag("f" + tabFragments.size());
            if (listFragment == null) {
                listFragment = com.galvino.hardhittercharge.personinfo.coupon.CouponListFragment.newInstance(title);
            }
            tabFragments.add(listFragment);
            if (title.equals("可使用")){
                availableFragment = listFragment;
            }

        }
        viewPager2.setAdapter(new CouponPagerAdapter(this));
        // Attaching the mediator links tab taps with page swipes and sets each tab's text from
        // tabTitles at the page position.
        new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {

                tab.setText(tabTitles[position]);
            }
        }).attach();

        registerFinishReceiver();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_coupon;
    }
    /**
     * Serves the prepared fragments from the outer activity's tabFragments by position; it creates
     * none itself.
     */
    public class CouponPagerAdapter extends FragmentStateAdapter{

        public CouponPagerAdapter(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public Fragment createFragment(int position) {
            return tabFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return tabFragments.size();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(finishReceiver);
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadCoupons();
    }
}
