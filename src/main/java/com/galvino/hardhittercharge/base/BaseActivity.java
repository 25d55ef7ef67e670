/*
 * Base screen that owns a lazily created Volley queue and loading overlay, sends requests through
 * RequestUtil with itself as the callback, and tears both down on destroy. Each requestData
 * overload creates the queue on first use, optionally shows the loading view, then hands the
 * request off. The success, failure and token-expiry callbacks hide that view only when the
 * request's Config says it was shown, and failure then toasts an error. A static list shared by
 * all screens lets finishAll close them and end the process, and each screen is wrapped in the
 * app's locale context before attach.
 */
package com.galvino.hardhittercharge.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.login.LoginAct;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestCallback;
import com.galvino.hardhittercharge.request.RequestUtil;
import com.galvino.hardhittercharge.ui.HeadControlPanel;
import com.galvino.hardhittercharge.ui.loading.LoadingControl;
import com.galvino.hardhittercharge.utils.CommonUtil;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;

import java.util.HashMap;
import java.util.LinkedList;

public class BaseActivity extends FragmentActivity implements View.OnClickListener,RequestCallback {

    /**
     * 加载动画
     */
    protected LoadingControl loadingControl;
    /**
     * Shared across every activity in the process; each instance removes itself in onDestroy.
     */
    public static LinkedList<FragmentActivity> activityStack = new LinkedList<FragmentActivity>();
    /**
     * Created on first request by any requestData overload, and also by BaseFragment, which reuses
     * this same queue.
     */
    protected RequestQueue requestQueue;

    public static void finishAll(){
        for (FragmentActivity activity:activityStack){
            activity.finish();
        }
        // Cleared after the loop rather than inside it, since removing from a LinkedList during
        // for-each iteration throws ConcurrentModificationException.
        activityStack.clear();
        // 结束当前进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void cancelRequest(String tag){
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    /**
     * Cancels every queued request whose URL equals this string exactly; a null URL is logged and
     * ignored so the filter never dereferences it.
     */
    public void cancelRequestByUrl(final String url){
        if (url == null) {
            LogUtil.e("bin-->", "BaseAty#cencelRequestByUrl(): 用于取消请求的 url 不能为空.");
            return;
        }

        if (requestQueue != null) {
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return url.equals(request.getUrl());
                }
            });
        }
    }

    @Override
    public void onClick(View v) {

    }

    public void hideLoading(){
        if(loadingControl != null){
            loadingControl.hideLoading();
        }
    }

    public void showLoading(){
        this.showLoading(false);
    }

    /**
     * initLoadingControl runs first so the control exists even if no earlier call created it.
     */
    public void showLoading(boolean isFullScreen){
        initLoadingControl();
        loadingControl.showLoading(new Config().setIsFullScreen(isFullScreen));
    }

    /**
     * 初始化顶部layout布局  箭头加标题
     * @param title 顶部标题
     * @return 返回顶部layout
     */
    public HeadControlPanel initHeadLay(String title){
        HeadControlPanel headLay = findViewById(R.id.head_Layout);
        if(TextUtils.isEmpty(title)){
            return headLay;
        }
        headLay.setMiddleText(title);
        // Only this exact login title, spaces included, triggers showLeft(0); any other title just
        // sets the middle text.
        if (TextUtils.equals(title, "登    录")) {
            headLay.showLeft(0);
        }
        return headLay;
    }

    /**
     * 显示错误信息
     *
     * @param result 返回结果类
     * @param config 请求配置文件类
     * @return true 存在异常
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    protected boolean showRequestError(RequestBean result, Config config) {
        // Example: a non-null result with an empty message and toasts enabled shows this default
        // and returns false; a null result always toasts it and returns true regardless of config.
        String message = "网络异常,请检查网络";
        // 没有返回结果时提示网络异常
        if (result == null) {
            ToastUtil.getInstance().toast(message);
            return true;
        }

        if (config.isShowToast()) {

            if(!TextUtils.isEmpty(result.getMessage())){
                message = result.getMessage();
            }
            ToastUtil.getInstance().toast(message);
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 由子类选择实现
     */
    public void switchFragment(String id) {
    }

    /**
     * 初始化 LoadingControl
     */
    protected void initLoadingControl() {
        if (loadingControl == null) {
            loadingControl = new LoadingControl(BaseActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityStack.remove(this);
        // Everything still pending is cancelled before the queue stops, so no response is
        // delivered to this destroyed screen.
        if (requestQueue != null) {
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
            requestQueue.stop();
        }
    }

    /**
     * 请求接口
     */
    public void requestData(String domain, String method, RM requestMethod, Class<? extends RequestBean> cls,
                            HashMap<String, String> params) {
        // Delegates with an empty tag, so this overload always shows the full-screen loading view.
        requestData(domain,method,requestMethod,cls,params, "");
    }

    public void requestDataWithoutLoading(String domain,String method, RM requestMethod,
                                             Class<? extends RequestBean> cls, HashMap<String, String> params) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        RequestUtil.requestData(requestQueue, domain,method,requestMethod, cls,params,this,
                new Config().setShowLoading(false));
    }


    /**
     * 请求接口
     *
     * @param isFullScreen      加载框是否全屏
     */

    public void requestData(String domain, String method, RM requestMethod, Class<? extends RequestBean> cls,
                            HashMap<String, String> params, boolean isFullScreen) {
        showLoading(isFullScreen);
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        // Unlike the Config overload, no Config is passed here; which Config reaches the callbacks
        // is decided inside RequestUtil.
        RequestUtil.requestData(requestQueue, domain,method,requestMethod, cls,params,this);
    }

    /**
     * @param tag               请求标签
     */

    public void requestData(String domain, String method, RM requestMethod, Class<? extends RequestBean> cls,
                            HashMap<String, String> params, String tag) {
        // Always full screen in this overload; the boolean overload lets the caller choose.
        showLoading(true);
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        RequestUtil.requestData(requestQueue, domain,method,requestMethod, cls,params,this,tag);
    }

    /**
     * @param config            请求配置文件类 指定是否显示加载框
     */

    public void requestData(String domain, String method, RM requestMethod, Class<? extends RequestBean> cls,
                            HashMap<String, String> params, Config config) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // The same flag is checked again in hideLoadingIfNeeded, so a request sent with
        // showLoading false never hides a loading view another request opened.
        if (config.isShowLoading()) {
            showLoading(config.isFullScreen());
        }

        RequestUtil.requestData(requestQueue, domain,method,requestMethod, cls,params,this,config);
    }

    /**
     * 接口请求成功后的回调
     *
     * @param result 返回结果类
     * @param config 请求配置文件类
     */
    @Override
    public void requestSuccess(RequestBean result, Config config) {
        hideLoadingIfNeeded(config);
    }

    /**
     * 接口请求失败后的回调
     *
     * @param result 返回结果类
     * @param config 请求配置文件类
     */
    @Override
    public void requestFail(RequestBean result, Config config) {
        hideLoadingIfNeeded(config);
        // Loading is hidden before the error toast; the returned boolean is not used here.
        showRequestError(result, config);
    }

    /**
     * 如果当前 Config 属性，显示加载框，则隐藏加载框
     *
     * @param config Config
     */
    protected void hideLoadingIfNeeded(Config config) {
        if (config.isShowLoading()) {
            hideLoading();
        }
    }

    @Override
    public void requestTokenInvalid(String message, Config config) {
        // Hides loading first, as the other callbacks do, then tells the user and routes to the
        // login screen.
        hideLoadingIfNeeded(config);

        // 退出处理
        ToastUtil.getInstance().toast("您登录的账号已过期，请重新登录");
        LogUtil.e("----------------------------requestTokenInvalid-->", "您登录的账号已过期，请重新登录");
        LoginAct.actionStart(this);
    }

    protected View getRootChildView() {
        View root = null;
        try {
            // Takes the first child of the content frame, which is the layout given to
            // setContentView; the result is null if it has no child or the lookup throws.
            root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        } catch (Exception e) {
            LogUtil.e("BaseAty --- 寻找根layout出错！");
        }
        return root;
    }

    /**
     * 按应用语言设置包装上下文
     * @param newBase 上下文
     */

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context before any resources are read, so the screen uses the app's
        // language setting.
        super.attachBaseContext(CommonUtil.localeAttachBaseContext(newBase));
    }

}
