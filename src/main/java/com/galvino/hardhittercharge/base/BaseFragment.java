/*
 * Base fragment that borrows its host BaseActivity's request queue and loading view instead of
 * owning any. onAttach stores the host, the request overloads create the host's queue if needed
 * and send through RequestUtil with the fragment as callback, and each callback is forwarded to
 * the host. Hiding loading, error toasts and the login redirect therefore all happen in the
 * activity. Subclasses must inflate and assign rootView before the header and list helpers or
 * onCreateView use it.
 */
package com.galvino.hardhittercharge.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestCallback;
import com.galvino.hardhittercharge.request.RequestUtil;
import com.galvino.hardhittercharge.ui.HeadControlPanel;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.utils.StatusBarUtil;

import java.util.HashMap;

public class BaseFragment extends Fragment implements View.OnClickListener,RequestCallback {

    /**
     * Set in onAttach and null before attach; the request overloads that check it log and return
     * in that case.
     */
    protected BaseActivity activity;
    /**
     * Never assigned here; onCreateView returns it as is, so it is null unless a subclass sets it
     * first.
     */
    protected View rootView;

    protected HeadControlPanel initHeadLay(String title) {
        HeadControlPanel headLay = rootView.findViewById(R.id.head_Layout);
        if (TextUtils.isEmpty(title)) {
            return headLay;
        }
        headLay.setMiddleText(title);
        return headLay;
    }

    public RecyclerView initRecyclerView(RecyclerView.Adapter adapter) {
        //RecyclerView绑定适配器
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        // Expects the fragment layout to hold a view with id recyclerView; the list runs
        // vertically and is not reversed.
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a BaseActivity.
        this.activity = (BaseActivity) activity;
        LogUtil.d("baseFragment","--onAttach--");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Asks StatusBarUtil to show the bar with the white color each time the view is created,
        // then hands back the prebuilt rootView.
        StatusBarUtil.showBar(this.getActivity(), R.color.white);
        return rootView;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * 请求接口
     */
    public void requestData(String domain,String method, RM requestMethod,
                            Class<? extends RequestBean> cls, HashMap<String, String> params) {
        if (activity == null) {
            LogUtil.e("BaseFrg --- mContext为空！");
            return;
        }
        // Uses the host's loading view, so the host's requestSuccess or requestFail, reached
        // through the forwarding callbacks, is what hides it.
        activity.showLoading();
        if (activity.requestQueue == null) {
            activity.requestQueue = Volley.newRequestQueue(activity);
        }
        RequestUtil.requestData(activity.requestQueue, domain,method,requestMethod, cls,params,this);
    }

    /**
     * 不显示加载框
     */
    public void requestDataWithoutLoading(String domain,String method, RM requestMethod,
                                          Class<? extends RequestBean> cls, HashMap<String, String> params) {
        if (activity == null) {
            LogUtil.e("BaseFrg --- mContext为空！");
            return;
        }
        if (activity.requestQueue == null) {
            activity.requestQueue = Volley.newRequestQueue(activity);
        }
        // Passes showLoading false so the forwarded callbacks skip hiding the host's loading view.
        RequestUtil.requestData(activity.requestQueue, domain,method,requestMethod, cls,params,
                this,new Config().setShowLoading(false));
    }

    /**
     * 请求接口
     *
     * @param isFullScreen      加载框是否全屏
     */
    public void requestData(String domain,String method, RM requestMethod,
                            Class<? extends RequestBean> cls, HashMap<String, String> params,
                            boolean isFullScreen) {
        // Shows loading in the chosen mode, then sends without a Config, like the matching
        // activity overload.
        activity.showLoading(isFullScreen);
        if (activity.requestQueue == null) {
            activity.requestQueue = Volley.newRequestQueue(activity);
        }
        RequestUtil.requestData(activity.requestQueue, domain,method,requestMethod, cls,params,this);
    }




    /**
     * @param config            请求配置文件类 指定是否显示加载框
     */
    public void requestData(String domain, String method, RM requestMethod,
                            Class<? extends RequestBean> cls, HashMap<String, String> params, Config config) {
        if (activity == null) {
            LogUtil.e("BaseFrg --- mContext为空！");
            return;
        }
        if (activity.requestQueue == null) {
            activity.requestQueue = Volley.newRequestQueue(activity);
        }
        // Loading is opened only when the Config asks for it, matching the check the host makes
        // when hiding it.
        if (config.isShowLoading()) {
            activity.showLoading(config.isFullScreen());
        }

        RequestUtil.requestData(activity.requestQueue, domain,method,requestMethod, cls,params,this,config);
    }


    /**
     * 接口请求成功后的回调
     *
     * @param result 返回结果类
     * @param config 请求配置文件类
     */
    @Override
    public void requestSuccess(RequestBean result, Config config) {
        // Forwarding keeps loading and error handling in one place; a subclass overriding this
        // must call super or the loading view stays up.
        activity.requestSuccess(result, config);
    }

    /**
     * 接口请求失败后的回调
     *
     * @param result 返回结果类
     * @param config 请求配置文件类
     */
    @Override
    public void requestFail(RequestBean result, Config config) {
        activity.requestFail(result, config);
    }

    @Override
    public void requestTokenInvalid(String message, Config config) {
        // Expiry handling, including the login redirect, runs in the host activity.
        activity.requestTokenInvalid(message, config);
    }





}
