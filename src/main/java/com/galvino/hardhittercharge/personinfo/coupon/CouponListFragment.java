/*
 * Shows one page of the user's coupons, chosen by the "title" argument. newInstance stores the
 * title, and onCreateView attaches the shared adapter to the list and calls refresh. refresh sends
 * a GET request with the token, the operator id and a status derived from the title. When the
 * response arrives, requestSuccess casts it to the coupon-list bean class named in refresh and
 * replaces the adapter's data.
 */
package com.galvino.hardhittercharge.personinfo.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseFragment;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDCouponListItemBeen;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.Constant;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 我的优惠券的一页：按标题（可使用、已使用、已失效）取状态 1、2、3 的优惠券。
 */
public class CouponListFragment extends BaseFragment {
    private static final String[] TITLES = {"可使用", "已使用", "已失效"};
    private final CouponAdapter adapter = new CouponAdapter(new ArrayList<>(), 0);

    /**
     * Fragments must be built here, because refresh reads the title back from the arguments and
     * getArguments() is null when none were set.
     */
    public static CouponListFragment newInstance(String title) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_coupon_list, container, false);
        ((RecyclerView) rootView.findViewById(R.id.recyclerView)).setAdapter(adapter);
        refresh();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 重新加载本页的优惠券；未挂到页面上时 requestData 不发请求。
     */
    public void refresh() {
        String url = Config.baseHttpUrl + "web-coupon/coupon/rule/findCouponRecordList";
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        builder.putParam("operatorId", Constant.getOperatorId());
        // The status is the title's index plus one, so "已使用" at index 1 gives 2. A title missing
        // from TITLES makes indexOf return -1, so the status sent is 0.
        builder.putParam("status", Arrays.asList(TITLES).indexOf(getArguments().getString("title")) + 1);
        // The loading indicator is turned off for this request. The result class given here is the
        // one requestSuccess casts to.
        requestData(url, url, RM.GET, HHDCouponListItemBeen.class, builder.build(), new Config().setShowLoading(false));
    }

    @Override
    public void requestSuccess(RequestBean result, Config config) {
        super.requestSuccess(result, config);
        adapter.setData(((HHDCouponListItemBeen) result).getData());
    }
}
