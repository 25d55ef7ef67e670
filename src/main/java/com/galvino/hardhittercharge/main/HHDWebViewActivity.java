/*
 * Hosts a web page in a DWebView and gives its scripts access to native features through the
 * JsBridge object. These include location, dialogs, navigation, image and PDF preview, image
 * upload, WeChat sharing, and payment through WeChat, Alipay or UnionPay. Asynchronous bridge
 * calls park their CompletionHandler in the single pendingCallback field. The result path that
 * finishes first (a local broadcast, onActivityResult, the Alipay handler, the upload callbacks or
 * a zero-price order) completes it with JSON and clears it. Payment orders are fetched with
 * requestData, and requestSuccess picks the payment SDK to launch from the request tag. The
 * broadcast receiver is registered in onCreate after the page is set up and unregistered in
 * onDestroy.
 */
package com.galvino.hardhittercharge.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.bean.ParamBean;
import com.galvino.hardhittercharge.bean.PersonInfoBean;
import com.galvino.hardhittercharge.bean.RechargeALBean;
import com.galvino.hardhittercharge.bean.RechargeUPBean;
import com.galvino.hardhittercharge.bean.RechargeWXBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.WebBean;
import com.galvino.hardhittercharge.bean.dicItem.HHDOperatorInfoBean;
import com.galvino.hardhittercharge.bean.pay.HHDRequestPayBean;
import com.galvino.hardhittercharge.bean.pay.HHDRequestPayOrderBean;
import com.galvino.hardhittercharge.charge.HHDScanCodeActivity;
import com.galvino.hardhittercharge.databinding.ActivityLoadWebviewBinding;
import com.galvino.hardhittercharge.flavors.FlavorsManager;
import com.galvino.hardhittercharge.login.LoginAct;
import com.galvino.hardhittercharge.personinfo.account.HHDSelectPayTypeActivity;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.ui.CallBottomOtherDialog;
import com.galvino.hardhittercharge.ui.MyProgressDialog;
import com.galvino.hardhittercharge.ui.titlebar.HHDTitleBar;
import com.galvino.hardhittercharge.utils.AndroidBug5497Workaround;
import com.galvino.hardhittercharge.utils.CommonUtil;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.InstallAppUtils;
import com.galvino.hardhittercharge.utils.LocationUtils;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.utils.PermissionUtil;
import com.galvino.hardhittercharge.utils.SPUtil;
import com.galvino.hardhittercharge.utils.StatusBarUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.WeChatShareUtils;
import com.galvino.hardhittercharge.utils.overlayUtils.NavigationUtil;
import com.galvino.hardhittercharge.utils.selectImage.ALiUploadManager;
import com.galvino.hardhittercharge.utils.selectImage.SelectImageUtils;
import com.galvino.hardhittercharge.wxapi.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * Activity that owns the WebView page and also acts as the image-selection listener.
 * SelectImageUtils reports the chosen file to success or a message to error, and asks for storage
 * access through requestPermission.
 */
public class HHDWebViewActivity extends HHDBaseActivity implements SelectImageUtils.SelectImageListener {
    /**
     * WeChat API instance, created with the app id from FlavorsManager by payment or
     * requestPaymentAgain once the client is found installed; requestSuccess creates one only when
     * it is still null.
     */
    private IWXAPI wxApi;
    /**
     * Set to true right after a WeChat pay request is sent. The receiver acts on
     * PAY_WX_FINISH_NOTICE only while this is true and resets it, so a WeChat result that arrives
     * with no WeChat payment under way is ignored.
     */
    private boolean wxPayPending = false;
    /**
     * Holds the tool from the latest permission request so onRequestPermissionsResult can pass the
     * system's answer to it; each new request (camera for scanning, storage for images) replaces
     * the previous one.
     */
    public PermissionUtil.PermissionTool permissionTool;
    /**
     * One slot for the JavaScript handler waiting for an asynchronous answer. payment,
     * requestPayment, requestPaymentAgain, share and uploadImage overwrite it, so starting a
     * second operation before the first finishes sends the eventual result to the newer handler.
     * Each completion site in this class sets it to null afterwards, so each answer is delivered
     * once.
     */
    private CompletionHandler<String> pendingCallback;
    private ActivityLoadWebviewBinding binding;
    private HHDTitleBar titleBar;
    /**
     * Start address taken from the intent extra; when it is empty, setupWebView loads nothing and
     * attaches no listeners or bridge.
     */
    private String url;
    private BroadcastReceiver payReceiver;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Optional title settings from the intent, passed with url to CommonUtil.formatWebUrl to build
     * the address that is loaded.
     */
    private ParamBean titleParam;
    /**
     * Image shown in the preview overlay. It is set when Glide delivers the bitmap, cleared when
     * the overlay is tapped away, and saved to the gallery on a long press while it is non-null.
     */
    private Bitmap currentBitmap;
    /**
     * Brings Alipay results from the worker thread back to the thread that created this handler;
     * as a field initialised when the activity is constructed, that is the main thread.
     */
    private final HHDWebViewActivity.ActivityHandler handler = new HHDWebViewActivity.ActivityHandler(this);

    class JsBridge {

        /**
         * Opens the URL stream on the AsyncTask background thread and hands it to pdfView in
         * onPostExecute, which runs on the main thread. The one-element array lets the anonymous
         * task store the stream while the variable itself stays effectively final. If opening the
         * stream threw, the slot stays null and a load-failure toast appears instead of the
         * viewer.
         */
        @SuppressLint("StaticFieldLeak")
        private void showPdf(String url) {
            final InputStream[] inputStream = {null};
            new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... voids) {
                    try {
                        inputStream[0] = (new URL(url)).openStream();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void unused) {
                    super.onPostExecute(unused);
                    if (inputStream[0] == null) {
                        ToastUtil.getInstance().toast("加载失败");
                        return;
                    }
                    // The viewer reads from the open stream and is made visible once loading
                    // starts; a tap on it, or the title bar back arrow, hides it again.
                    binding.pdfView.fromStream(inputStream[0]).enableAnnotationRendering(true).load();
                    binding.pdfView.setVisibility(View.VISIBLE);
                }
            }.execute();
        }

        @JavascriptInterface
        public void callUp(Object data) {
            //打开拨打电话
            try {
                // The payload is cast to String before parsing, so a non-string argument also ends
                // in the catch and no dialog is shown.
                String telephone = new Gson().fromJson((String) data, WebBean.WebCall.class).getNumber();
                new CallBottomOtherDialog(HHDWebViewActivity.this, telephone).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Answers synchronously with the current position from LocationUtils. When no position is
         * available, both lat and lng are -1, so the page has to read -1,-1 as no fix rather than
         * a real coordinate.
         */
        @JavascriptInterface
        public String getLocateInfo(Object data) {
            //获取当前位置经纬度
            WebBean.LocationBean locationBean = new WebBean.LocationBean();
            LatLng latLng = LocationUtils.getInstance().getMyLocation();
            if (latLng == null) {
                locationBean.setLat(-1);
                locationBean.setLng(-1);
            } else {
                locationBean.setLat(latLng.latitude);
                locationBean.setLng(latLng.longitude);
            }
            return new Gson().toJson(locationBean);

        }

        /**
         * Returns an empty string when no operator info is loaded. Otherwise it writes the current
         * applet name into the item returned by getData() before serializing it, so the JSON
         * carries that name even if the loaded item did not.
         */
        @JavascriptInterface
        public String getOperatorInfo(Object data) {
            //获取运营商相关信息
            if (Constant.getOperatorInfo() == null) {
                return "";
            }
            HHDOperatorInfoBean.ItemData itemData = Constant.getOperatorInfo().getData();
            itemData.setWxAppletName(Constant.getWxAppletName());
            return new Gson().toJson(itemData);
        }

        /**
         * Clears the stored token, opens the login screen, then finishes this page; tokenInvalid
         * performs the same three steps.
         */
        @JavascriptInterface
        public void loginOut(Object data) {
            //退出登录
            SPUtil.getInstance().clearToken();
            LoginAct.actionStart(HHDWebViewActivity.this);
            finish();
        }

        /**
         * The result starts with success false and becomes true only after openDriver returns
         * without throwing. A parse error, or an exception from the navigation helper, returns the
         * same bean with success still false. Example: a payload with lat 30.5, lng 114.3 and a
         * target name passes those values straight to openDriver.
         */
        @JavascriptInterface
        public String navigateToTarget(Object data) {
            //打开地图导航
            WebBean.WebResultBean webResultBean = new WebBean.WebResultBean();
            webResultBean.setSuccess(false);
            try {
                WebBean.WebNavigateTargetParamBean navigateTargetParamBean = new Gson().fromJson((String) data, WebBean.WebNavigateTargetParamBean.class);
                String targetName = navigateTargetParamBean.getTargetName();
                double lat = navigateTargetParamBean.getLat();
                double lng = navigateTargetParamBean.getLng();
                NavigationUtil.getInstance().openDriver(HHDWebViewActivity.this, lat, lng, targetName);
                webResultBean.setSuccess(true);
                return new Gson().toJson(webResultBean);
            } catch (Exception exception) {
                exception.getMessage();
                return new Gson().toJson(webResultBean);
            }
        }

        /**
         * When the input method is active, it first toggles the soft keyboard with SHOW_IMPLICIT.
         * It then asks the keyboard to show for the view that has focus; with no focused view,
         * only the toggle step can take effect.
         */
        @JavascriptInterface
        public void openKeyBoard(Object data) {
            //打开键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
            }

            //显示键盘
            if (getCurrentFocus() != null) {
                imm.showSoftInput(getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
            }
        }

        /**
         * Stores the handler, parses the order, and checks that the chosen client is installed.
         * Channel 1 needs WeChat and also creates wxApi for the later pay request; channel 2 needs
         * Alipay. A missing client shows a toast and returns before any order is requested. Other
         * channel values skip the checks, but getPayOrder sends a request only for channels 1 and
         * 2.
         */
        @JavascriptInterface
        public void payment(Object data, CompletionHandler<String> hander) {
            //拉起微信或者支付宝支付
            try {
                pendingCallback = hander;
                HHDRequestPayBean requestPayBean = new Gson().fromJson((String) data, HHDRequestPayBean.class);
                if (requestPayBean.getChannel() == 1) { // 微信支付
                    // 检测是否安装微信
                    String wxAppId = FlavorsManager.getInstance().getWXAppId(getApplicationContext());
                    wxApi = WXAPIFactory.createWXAPI(HHDWebViewActivity.this, wxAppId);
                    if (!wxApi.isWXAppInstalled()) {
                        // 未安装微信
                        ToastUtil.getInstance().toast(getResources().getString(R.string.pay_tip1));
                        return;
                    }
                } else if (requestPayBean.getChannel() == 2) { // 支付宝支付
                    if (!InstallAppUtils.checkAliPayInstalled(HHDWebViewActivity.this)) {
                        // 未安装支付宝客户端
                        ToastUtil.getInstance().toast(getResources().getString(R.string.pay_tip));
                        return;
                    }
                }
                getPayOrder(requestPayBean);
            } catch (Exception e) {
                e.getMessage();
                Log.e("HHDWebViewActivity", "requestPayment: 进来了报错" + e.getMessage());
            }
        }

        /**
         * Chooses the viewer from a substring of the URL. A URL containing .png or .jpg anywhere
         * is loaded as a bitmap into the image overlay, one containing .pdf goes to showPdf, and
         * anything else is ignored. Example: a path such as a.jpg?v=2 still matches .jpg, because
         * contains is used rather than endsWith.
         */
        @JavascriptInterface
        public void previewImage(Object data) {
            //预览图片
            try {
                String url = new Gson().fromJson((String) data, WebBean.WebPreviewImgParamBean.class).getUrl();
                if (TextUtils.isEmpty(url)) return;
                if (url.contains(".png") || url.contains(".jpg")) {
                    // The Glide request and the overlay changes run on the main thread, because
                    // bridge calls arrive on a different one.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(HHDWebViewActivity.this)
                                    .asBitmap()
                                    .load(url)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        @SuppressLint("ClickableViewAccessibility")
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            // 图片加载成功时更新当前Bitmap
                                            currentBitmap = resource;
                                            // The bitmap is also kept in currentBitmap so the
                                            // overlay's long-press handler can save it later.
                                            binding.imageView.setImageBitmap(currentBitmap);
                                            binding.imageLayout.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {
                                        }
                                    });
                        }
                    });
                } else if (url.contains(".pdf")) {
                    showPdf(url);
                }

            } catch (Exception e) {
                e.getMessage();
            }
        }

        /**
         * Loads the given URL into this same WebView instead of opening a new page, so the address
         * joins the history that the back button and title bar arrow step through.
         */
        @JavascriptInterface
        public void redirectTo(Object data) {
            //在当前页面加载新的地址
            try {
                WebBean.WebRedirectToParamBean redirectToParamBean = new Gson().fromJson((String) data, WebBean.WebRedirectToParamBean.class);
                String url = redirectToParamBean.getUrl();
                // The bridge calls in on its own thread; the WebView loads only on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadPage(url);
                    }
                });
            } catch (Exception e) {
                e.getMessage();
            }
        }

        /**
         * Opens the payment-type selection screen with the parsed order and keeps the handler in
         * pendingCallback. This method never completes the handler itself; the page waits until
         * one of the activity's result paths answers it.
         */
        @JavascriptInterface
        public void requestPayment(Object data, CompletionHandler<String> hander) {
            //拉起支付页面并返回结果
            try {
                pendingCallback = hander;
                HHDRequestPayOrderBean orderBean = new Gson().fromJson((String) data, HHDRequestPayOrderBean.class);
                Log.e("HHDWebViewActivity", "requestPayment: 进来了");
                HHDSelectPayTypeActivity.actionStart(HHDWebViewActivity.this, orderBean);
            } catch (Exception e) {
                e.getMessage();
                Log.e("HHDWebViewActivity", "requestPayment: 进来了报错" + e.getMessage());
            }
        }

        /**
         * Pays again for an existing deposit; an empty depositId only logs and returns. Type 4
         * requires WeChat and creates wxApi, and type 14 requires Alipay. Any other type skips the
         * checks and reaches requestRecharge, which then requests a UnionPay order.
         */
        @JavascriptInterface
        public void requestPaymentAgain(Object data, CompletionHandler<String> hander) {
            //重新拉起微信或者支付宝支付
            try {
                pendingCallback = hander;
                WebBean.WebPayAgain payAgain = new Gson().fromJson((String) data, WebBean.WebPayAgain.class);
                if (TextUtils.isEmpty(payAgain.getDepositId())) {
                    LogUtil.d("HHDWebViewActivity", "再支付DepositId为空");
                    return;
                }

                if (payAgain.getType() == 4) { // 微信支付
                    // 检测是否安装微信
                    String wxAppId = FlavorsManager.getInstance().getWXAppId(getApplicationContext());
                    wxApi = WXAPIFactory.createWXAPI(HHDWebViewActivity.this, wxAppId);
                    if (!wxApi.isWXAppInstalled()) {
                        // 未安装微信
                        ToastUtil.getInstance().toast(getResources().getString(R.string.pay_tip1));
                        return;
                    }
                } else if (payAgain.getType() == 14) { // 支付宝支付
                    if (!InstallAppUtils.checkAliPayInstalled(HHDWebViewActivity.this)) {
                        // 未安装支付宝客户端
                        ToastUtil.getInstance().toast(getResources().getString(R.string.pay_tip));
                        return;
                    }
                }

                requestRecharge(payAgain.getDepositId(), payAgain.getType(), payAgain.getBillAmount());
            } catch (Exception e) {
                e.getMessage();
                Log.e("HHDWebViewActivity", "requestPayment: 进来了报错" + e.getMessage());
            }
        }

        /**
         * Requests the camera permission with an explanatory title and message. The scanner opens
         * only when all requested permissions are granted; otherwise a toast asks the user to
         * allow capture. Storing the tool in permissionTool lets the asynchronous system result
         * reach it.
         */
        @JavascriptInterface
        public void scanCode(Object data) {
            //打开二维码扫码页面
            permissionTool = PermissionUtil.getPermissionTool(new PermissionUtil.PermissionListener() {
                @Override
                public void allGranted(boolean isOnlyEvent) {
                    HHDScanCodeActivity.actionStart(HHDWebViewActivity.this);
                }

                @Override
                public void partiallyGranted(String... deniedPermissions) {
                    ToastUtil.getInstance().toast(getResources().getString(R.string.open_capture_pms));
                }
            });
            permissionTool.checkAndRequestPermission(HHDWebViewActivity.this, getResources().getString(R.string.camera), getResources().getString(R.string.cameraMsg), Manifest.permission.CAMERA);
        }

        /**
         * Applies the title text, bar visibility, back-button visibility and colour on the main
         * thread. An empty title leaves the current text in place. A colour string that
         * Color.parseColor accepts, for example #1E90FF, themes both the title bar and the status
         * bar. A string it cannot parse throws IllegalArgumentException and, like a missing
         * colour, falls back to the default theme with a white status bar.
         */
        @JavascriptInterface
        public void setTitle(Object data) {
            //设置标题样式
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WebBean.WebTitleBean webTitleBean = new Gson().fromJson((String) data, WebBean.WebTitleBean.class);
                        String title = webTitleBean.getTitle();
                        if (!TextUtils.isEmpty(title)) {
                            setTitleContent(title);
                        }
                        boolean isShow = webTitleBean.isShow();
                        if (isShow) {
                            useBaseTitleLayout(true);
                        } else {
                            useBaseTitleLayout(false);
                        }
                        boolean leftShow = webTitleBean.isLeftShow();
                        setTitleLeftVisible(leftShow);
                        if (!TextUtils.isEmpty(webTitleBean.getColor())) {
                            try {
                                setTitleTheme(Color.parseColor(webTitleBean.getColor()));
                                StatusBarUtil.showBar(HHDWebViewActivity.this, webTitleBean.getColor(), false);
                            } catch (IllegalArgumentException e) {
                                setTitleDefaultTheme();
                                StatusBarUtil.showBar(HHDWebViewActivity.this, R.color.white, true);
                            }
                        } else {
                            setTitleDefaultTheme();
                            StatusBarUtil.showBar(HHDWebViewActivity.this, R.color.white, true);
                        }
                    }
                });
            } catch (Exception e) {
                e.getMessage();
            }
        }

        /**
         * Keeps the handler only when WeChat sharing is supported; otherwise it shows a toast and
         * the handler is never stored. The thumbnail is loaded with Glide first, and the share is
         * sent once the bitmap is ready. An empty id shares a plain link, while a non-empty id
         * shares a mini program with its page path and type. The receiver answers the handler when
         * a SHARE_RESULT_WX broadcast arrives.
         */
        @JavascriptInterface
        public void share(Object data, CompletionHandler<String> hander) {
            //分享微信链接或小程序
            try {
                final WebBean.WebShareInfo shareInfo = new Gson().fromJson((String) data, WebBean.WebShareInfo.class);
                if (WeChatShareUtils.getInstance(HHDWebViewActivity.this).isSupportWX()) {
                    pendingCallback = hander;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                    Glide.with(HHDWebViewActivity.this)
                            .asBitmap()
                            .load(shareInfo.getBitmapUrl())
                            .into(new CustomTarget<Bitmap>() {

                                @Override
                                @SuppressLint("ClickableViewAccessibility")
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    if (TextUtils.isEmpty(shareInfo.getId())) {
                                        WeChatShareUtils.getInstance(HHDWebViewActivity.this).shareUrl(shareInfo.getUrl(), shareInfo.getTitle(),
                                                resource, shareInfo.getDescription(), 0);
                                    } else {
                                        WeChatShareUtils.getInstance(HHDWebViewActivity.this).shareMiniProgram(shareInfo.getUrl(), shareInfo.getPageUrl(), shareInfo.getId(), shareInfo.getTitle(),
                                                resource, shareInfo.getDescription(), shareInfo.getType(), 0);
                                    }
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                            });
                        }
                    });
                } else {
                    ToastUtil.getInstance().toast(getResources().getString(R.string.shareTip));
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

        /**
         * Parses the payload before showing the activity's loading indicator, so malformed JSON
         * ends in the catch and no indicator appears.
         */
        @JavascriptInterface
        public void showLoading(Object data) {
            //显示loading标题
            try {
                String title = new Gson().fromJson((String) data, WebBean.WebLoadingBean.class).getTitle();
                HHDWebViewActivity.this.showLoading(true);
            } catch (Exception e) {
                e.getMessage();
            }
        }

        /**
         * Builds a two-button dialog from the payload. Both buttons answer with success true, and
         * the data bean's cancel or confirm flag tells the page which button was pressed. If
         * parsing or building the dialog throws, the handler is answered at once with success
         * false and no data.
         */
        @JavascriptInterface
        public void showModal(Object data, final CompletionHandler<String> callback) {
            //显示提示框
            final WebBean.WebModelResultBean modelResultBean = new WebBean.WebModelResultBean();
            modelResultBean.setSuccess(false);
            try {
                WebBean.WebModelParamBean modelParamBean = new Gson().fromJson((String) data, WebBean.WebModelParamBean.class);
                String modelParamContent = modelParamBean.getContent();
                String cancelText = modelParamBean.getCancelText();
                String confirmText = modelParamBean.getConfirmText();
                String title = modelParamBean.getTitle();

                // 创建对话框
                AlertDialog.Builder builder = new AlertDialog.Builder(HHDWebViewActivity.this);
                builder.setTitle(title);
                builder.setMessage(modelParamContent);

                final WebBean.WebModelDataBean modelDataBean = new WebBean.WebModelDataBean();

                builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        modelResultBean.setSuccess(true);
                        modelDataBean.setCancel(true);
                        modelDataBean.setConfirm(false);
                        modelResultBean.setData(modelDataBean);
                        callback.complete(new Gson().toJson(modelResultBean));
                    }
                });

                builder.setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        modelResultBean.setSuccess(true);
                        modelDataBean.setCancel(false);
                        modelDataBean.setConfirm(true);
                        modelResultBean.setData(modelDataBean);
                        callback.complete(new Gson().toJson(modelResultBean));
                    }
                });

                // 显示对话框
                AlertDialog dialog = builder.create();
                dialog.show();
            } catch (Exception e) {
                e.getMessage();
                callback.complete(new Gson().toJson(modelResultBean));
            }

        }

        /**
         * Opens the home screen on the section named by jumpToActivityName: mainPage, orderPage
         * with the payload's index, or userCenterPage. It then finishes this page. An unrecognised
         * name opens nothing but still finishes the page.
         */
        @JavascriptInterface
        public void startActivity(Object data) {
            //跳转原生页面
            try {
                WebBean.WebJumpPageBean webJumpPageBean = new Gson().fromJson((String) data, WebBean.WebJumpPageBean.class);
                String jumpToActivityName = webJumpPageBean.getJumpToActivityName();
                //首页
                if ("mainPage".equals(jumpToActivityName)) {
                    HomeAct.startIntent(HHDWebViewActivity.this);
                }
                //订单列表
                else if ("orderPage".equals(jumpToActivityName)) {
                    HomeAct.startIntent(HHDWebViewActivity.this, "订 单", webJumpPageBean.getIndex());
                }
                //会员中心个人中心
                else if ("userCenterPage".equals(jumpToActivityName)) {
                    HomeAct.startIntent(HHDWebViewActivity.this, "个 人 中 心");
                }

                // Runs after any of the branches above, so this web page never stays underneath
                // the screen it opened.
                finish();

            } catch (Exception e) {
                e.getMessage();
            }
        }

        @JavascriptInterface
        public void toast(Object data) {
            //显示吐司标题
            try {
                // Shows the payload's title field as a toast.
                String toastTitle = new Gson().fromJson((String) data, WebBean.WebToastBean.class).getTitle();
                ToastUtil.getInstance().toast(toastTitle);
            } catch (Exception e) {
                e.getMessage();
            }
        }

        /**
         * Same steps as loginOut: the token is cleared, the login screen opens, and the page
         * finishes.
         */
        @JavascriptInterface
        public void tokenInvalid(Object data) {
            //token过期回到登录页
            SPUtil.getInstance().clearToken();
            LoginAct.actionStart(HHDWebViewActivity.this);
            finish();
        }

        /**
         * Replaces the person info held in Constant with the parsed payload and answers with an
         * empty string.
         */
        @JavascriptInterface
        public String updateUserInfo(Object data) {
            //更新个人信息
            Constant.setPersonInfoData(new Gson().fromJson((String) data, PersonInfoBean.PersonInfoData.class));
            return "";
        }

        /**
         * Keeps the handler, then opens the gallery picker with the payload's crop flag and this
         * activity as listener. The picked file reaches success, which uploads it and answers the
         * handler with the resulting URL.
         */
        @JavascriptInterface
        public void uploadImage(Object data, CompletionHandler<String> hander) {
            //上传图片并返回图片
            try {
                WebBean.WebImageBean webImageBean = new Gson().fromJson((String) data, WebBean.WebImageBean.class);
                pendingCallback = hander;
                SelectImageUtils.getInstance().selectedImageByGalleryFinal(HHDWebViewActivity.this, webImageBean.isCrop(), HHDWebViewActivity.this);
            } catch (Exception e) {
                e.getMessage();
            }
        }

        @JavascriptInterface
        public void closeCurrentPage(Object data) {
            // Finishes the activity directly, without stepping back through WebView history first.
            finish();
        }

        @JavascriptInterface
        public String getLanguage(Object data) {
            return CommonUtil.getLanguage(HHDWebViewActivity.this);
        }

        @JavascriptInterface
        public String getOperatorId(Object data) {
            return FlavorsManager.getInstance().getOperatorId();
        }

        /**
         * Returns the same token held in Constant that payment and deposit requests send.
         */
        @JavascriptInterface
        public String getToken(Object data) {
            return Constant.token;
        }

        @JavascriptInterface
        public String getUserInfo(Object data) {
            // Serializes the person data currently held in Constant, including any data set
            // earlier through updateUserInfo.
            return new Gson().toJson(Constant.getPersonInfo().getData());
        }

        @JavascriptInterface
        public void hideLoading(Object data) {
            HHDWebViewActivity.this.hideLoading();
        }

        @JavascriptInterface
        public void hideToast(Object data) {
            ToastUtil.getInstance().cancelToast();
        }

    }

    /**
     * Single place where URLs are loaded into the WebView; callers on bridge threads reach it
     * through runOnUiThread.
     */
    private void loadPage(String url) {
        binding.webView.loadUrl(url);
    }

    /**
     * Requests a payment order for an existing depositId. The amount placed in config is
     * billAmount divided by 100 with two decimals; for example, 1550 gives 15.50. The tag chosen
     * here (weixin_order for 4, alipay_order for 14, upay_order for any other value) later tells
     * requestSuccess which SDK to launch.
     */
    private void requestRecharge(String depositId, int channel, int billAmount) {
        RequestParams requestParams = new RequestParams.Builder()
                .putParam("token", Constant.token)
                .putParam("operatorId", Constant.getOperatorId())
                .putParam("depositId", depositId)
                .build();

        Config config = new Config();
        config.setParams("amount", String.format("%.2f", billAmount / 100f));
        if (channel == 4) { // 微信支付
            requestData("weixin_order", Config.depositDelayUrl, RM.POST, RechargeWXBean.class, requestParams, config);
        } else if (channel == 14) {
            requestData("alipay_order", Config.depositDelayUrl, RM.POST, RechargeALBean.class, requestParams, config);
        } else {
            requestData("upay_order", Config.depositDelayUrl, RM.POST, RechargeUPBean.class, requestParams, config);
        }
    }


    /**
     * Starts the page with only a URL; onCreate then finds no title extra, and titleParam stays
     * null.
     */
    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, HHDWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Also passes a ParamBean as the title extra; onCreate reads it back with getSerializableExtra
     * and hands it to CommonUtil.formatWebUrl.
     */
    public static void actionStart(Context context, String url, ParamBean title) {
        Intent intent = new Intent(context, HHDWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Does nothing when url is empty. Otherwise the title bar's back arrow closes layers from the
     * top down: an open PDF first, then the image overlay, then one step of WebView history, and
     * only then the activity. It loads the formatted URL, registers JsBridge, and sets a plain
     * WebViewClient so that navigation stays inside this WebView.
     */
    private void setupWebView() {
        if (TextUtils.isEmpty(url)) return;
        if (null != titleBar) {
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.pdfView.getVisibility() == View.VISIBLE) {
                        binding.pdfView.setVisibility(View.GONE);
                    } else if (binding.imageLayout.getVisibility() == View.VISIBLE) {
                        binding.imageLayout.setVisibility(View.GONE);
                    } else if (binding.webView.canGoBack()) {
                        binding.webView.goBack();
                    } else {
                        finish();
                    }
                }
            });
        }
        loadPage(CommonUtil.formatWebUrl(url, titleParam));
        binding.webView.addJavascriptObject(new HHDWebViewActivity.JsBridge(), null);
        binding.webView.setWebViewClient(new WebViewClient());
        //关闭webview的Chrome远程调试
        DWebView.setWebContentsDebuggingEnabled(false);
        // Tapping the image overlay hides it and drops the bitmap, so a later long press has
        // nothing to save.
        binding.imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.imageLayout.setVisibility(View.GONE);
                currentBitmap = null;
            }
        });
        // A long press saves the image on display; returning true consumes the event, so no click
        // follows the long press.
        binding.imageLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (currentBitmap != null) {
                    saveBitmapToGallery(currentBitmap);
                }
                return true; // 已处理长按事件
            }
        });
        // A tap on the PDF view hides it, the same as the first press of the title bar arrow.
        binding.pdfView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.pdfView.setVisibility(View.GONE);

            }
        });
    }


    /**
     * Listens on the app-local broadcast bus for three kinds of result.
     * PAY_ORDER_EDIT_FINISH_NOTICE answers with payResult and, when present, the orderId.
     * SHARE_RESULT_WX answers with shareResult. PAY_WX_FINISH_NOTICE is acted on only while
     * wxPayPending is set. A missing result extra defaults to -100, the same code onActivityResult
     * and the Alipay handler use for failure.
     */
    private void registerPayReceiver() {
        payReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("PAY_ORDER_EDIT_FINISH_NOTICE".equals(intent.getAction())) {
                    int payResult = intent.getIntExtra("payResult", -100);
                    String orderId = intent.getStringExtra("orderId");
                    // An empty or missing orderId sends the result alone, so the JSON carries an
                    // orderId only when the broadcast supplied one.
                    if (TextUtils.isEmpty(orderId)) {
                        sendPayResult(payResult);
                    } else {
                        sendPayResultWithOrder(payResult, orderId);
                    }
                } else if ("SHARE_RESULT_WX".equals(intent.getAction())) {
                    int shareResult = intent.getIntExtra("shareResult", -100);
                    if (pendingCallback != null) {
                        WebBean.WebShareResultBean resultBean = new WebBean.WebShareResultBean();
                        resultBean.setShareResult(shareResult);
                        String shareResultJson = new Gson().toJson(resultBean);
                        pendingCallback.complete(shareResultJson);
                        pendingCallback = null;
                    }
                } else if ("PAY_WX_FINISH_NOTICE".equals(intent.getAction()) && wxPayPending) {
                    wxPayPending = false;
                    int payResult = intent.getIntExtra("payResult", -100);
                    sendPayResult(payResult);
                }
            }
        };

        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("PAY_ORDER_EDIT_FINISH_NOTICE");
        filter.addAction("PAY_WX_FINISH_NOTICE");
        filter.addAction("SHARE_RESULT_WX");
        localBroadcastManager.registerReceiver(payReceiver, filter);
    }

    /**
     * Inserts a MediaStore image row named plvlive_ followed by a yyyyMMdd-HHmmss stamp and .png,
     * then writes the bitmap into it as a PNG. From API 30 the file is placed under
     * Pictures/plvlive. DATE_ADDED and DATE_MODIFIED are stored in seconds, which is why the
     * millisecond clock is divided by 1000.
     */
    private void saveBitmapToGallery(Bitmap bitmap) {
        final long timestamp = System.currentTimeMillis();
        final String fileName = String.format("plvlive_%s.png",
                new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date(timestamp)));

        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "plvlive");
        }
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        values.put(MediaStore.MediaColumns.DATE_ADDED, timestamp / 1000);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, timestamp / 1000);

        ContentResolver resolver = getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        OutputStream outputStream = null;
        try {
            outputStream = resolver.openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            ToastUtil.getInstance().toast("保存成功");
        } catch (IOException e) {
            e.printStackTrace();
            // 保存失败删除占位
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // After a failed write, the inserted row is removed on API 30 and above, so the
                // gallery is not left with an empty entry.
                resolver.delete(uri, null);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Answers the waiting handler with only the payResult code, then clears it; if no handler is
     * waiting, the result is dropped. The codes used in this class are 0 for success, -2 for
     * cancel and -100 for failure.
     */
    private void sendPayResult(int payResult) {
        if (pendingCallback != null) {
            WebBean.WebPayResultBean payResultBean = new WebBean.WebPayResultBean();
            payResultBean.setPayResult(payResult);
            String resultJson = new Gson().toJson(payResultBean);
            pendingCallback.complete(resultJson);
            pendingCallback = null;
        }
    }

    /**
     * Same as sendPayResult, but the JSON also carries the orderId.
     */
    private void sendPayResultWithOrder(int payResult, String orderId) {
        if (pendingCallback != null) {
            WebBean.WebPayResultBean payResultBean = new WebBean.WebPayResultBean();
            payResultBean.setPayResult(payResult);
            payResultBean.setOrderId(orderId);
            String resultJson = new Gson().toJson(payResultBean);
            pendingCallback.complete(resultJson);
            pendingCallback = null;
        }
    }

    private void unregisterPayReceiver() {
        // Returns early when registration never ran, because localBroadcastManager is assigned
        // only in registerPayReceiver.
        if (localBroadcastManager == null) return;
        localBroadcastManager.unregisterReceiver(payReceiver);
    }

    /**
     * Builds the order request from the page's payment bean. Fixed fields are append set to app,
     * profitSharing 0, an empty buyerId and type -1. couponRecordId is sent in every case, as an
     * empty string when absent. The investment-activity fields are added only with a non-empty id.
     * businessType is sent as an int and skipped if it does not parse: for example, 3 is sent but
     * abc is dropped.
     */
    public void getPayOrder(HHDRequestPayBean payBean) {
        RequestParams.Builder builder = new RequestParams.Builder().putParam("channel", payBean.getChannel())
                .putParam("billAmount", payBean.getBillAmount())
                .putParam("amount", payBean.getAmount())
                .putParam("couponAmount", payBean.getCouponAmount())
                .putParam("pointsAmount", payBean.getPointsAmount())
                .putParam("pointsNum", payBean.getPointsNum())
                .putParam("append", "app")
                .putParam("token", Constant.token)
                .putParam("operatorId", Constant.getOperatorId())
                .putParam("profitSharing", 0L)
                .putParam("isPrepay", payBean.getIsPrepay())
                .putParam("buyerId", "")
                .putParam("type", -1L)
                .putParam("orderId", payBean.getOrderId());

        if (null != payBean.getCouponRecordId() && payBean.getCouponRecordId().length() > 0) {
            builder.putParam("couponRecordId", payBean.getCouponRecordId());
        } else {
            builder.putParam("couponRecordId", "");
        }

        if (null != payBean.getInvestActivityId() && payBean.getInvestActivityId().length() > 0) {
            builder.putParam("investActivityId", payBean.getInvestActivityId());
            builder.putParam("investActivityPresentAmount", payBean.getInvestActivityPresentAmount());
        }

        if (!TextUtils.isEmpty(payBean.getBusinessType())) {
            try {
                builder.putParam("businessType", Integer.parseInt(payBean.getBusinessType()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        RequestParams requestParams = builder.build();

        Config config = new Config();
        // The amount in config is billAmount divided by 100 and rounded down at two decimals; for
        // example, 1999 gives 19.99.
        config.setParams("amount", String.format("%.2f", new BigDecimal(String.valueOf(payBean.getBillAmount())).divide(new BigDecimal("100"), 2, BigDecimal.ROUND_FLOOR).floatValue()));
        // Only channels 1 and 2 send a request; any other channel builds the parameters but
        // requests nothing.
        if (payBean.getChannel() == 1) { // 微信支付
            requestData("weixin_order", Config.rechargeUrl, RM.POST, RechargeWXBean.class, requestParams, config);
        } else if (payBean.getChannel() == 2) {
            requestData("alipay_order", Config.rechargeUrl, RM.POST, RechargeALBean.class, requestParams, config);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request codes 1, 2 and 69 are passed to SelectImageUtils. Every other code
        // is read as a payment result from the pay_result extra, compared ignoring case: success
        // answers 0, fail answers -100 and cancel answers -2. Any other value shows nothing and
        // leaves the handler waiting.
        if (requestCode != 1 && requestCode != 2 && requestCode != 69) {
            Bundle extras = data.getExtras();
            String pay_result = extras.getString("pay_result", "");

            if (pay_result.equalsIgnoreCase("success")) {
                ToastUtil.getInstance().toast(getResources().getString(R.string.pay_success));
                sendPayResult(0);
            } else if (pay_result.equalsIgnoreCase("fail")) {
                ToastUtil.getInstance().toast(getResources().getString(R.string.pay_fail));
                sendPayResult(-100);
            } else if (pay_result.equalsIgnoreCase("cancel")) {
                ToastUtil.getInstance().toast(getResources().getString(R.string.pay_cancel));
                sendPayResult(-2);
            }
        } else {
            SelectImageUtils.getInstance().onActivityResult(HHDWebViewActivity.this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key steps back through WebView history and otherwise closes the page.
        // Unlike the title bar arrow, it does not close an open PDF or image overlay first.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds to a view found by id in the current content instead of inflating a layout, so
        // that view must already exist once super.onCreate returns. The extras are read before
        // setupWebView, which depends on url and titleParam.
        binding = ActivityLoadWebviewBinding.bind(findViewById(R.id.activity_webview_content_view));
        titleBar = getBaseTitleBar();
        url = getIntent().getStringExtra("url");
        titleParam = (ParamBean) getIntent().getSerializableExtra("title");
        setupWebView();
        AndroidBug5497Workaround.assistActivity(this);
        registerPayReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver so that results broadcast later no longer reach a destroyed
        // page.
        unregisterPayReceiver();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the tool from the most recent request; a result for an earlier,
        // replaced request also goes to this tool.
        if (permissionTool != null) {
            permissionTool.onRequestPermissionResult(this, requestCode, permissions, grantResults);
        }
    }

    /**
     * Handles only the type store: it asks for WRITE_EXTERNAL_STORAGE and, when that is granted,
     * opens image selection. Any other type does nothing.
     */
    @Override
    public void requestPermission(String type) {
        if (type.equals("store")) {
            permissionTool = PermissionUtil.getPermissionTool(new PermissionUtil.PermissionListener() {
                @Override
                public void allGranted(boolean isOnlyEvent) {
                    SelectImageUtils.getInstance().selecteImg(HHDWebViewActivity.this);
                }

                @Override
                public void partiallyGranted(String... deniedPermissions) {
                    ToastUtil.getInstance().toast(getResources().getString(R.string.open_store_pms));
                }
            });
            permissionTool.checkAndRequestPermission(HHDWebViewActivity.this, getResources().getString(R.string.storage),
                    getResources().getString(R.string.storageMsg), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Dispatches on the tag that was passed to requestData. For each kind of payment, isZero equal
     * to 1 means nothing is owed: a success toast is shown and result 0 is sent without launching
     * any payment client. Missing data or result fields show an error toast and leave the handler
     * waiting.
     */
    @Override
    public void requestSuccess(RequestBean requestBean, Config config) {
        super.requestSuccess(requestBean, config);
        //微信支付
        if (TextUtils.equals(requestBean.getRequestTag(), "weixin_order")) {
            RechargeWXBean wxBean = (RechargeWXBean) requestBean;
            RechargeWXBean.ChargePayData data = wxBean.getData();
            if (null == data) {//再次检测是否为错误返回
                LogUtil.d("PAY_GET", "返回错误-->data或result为空");
                ToastUtil.getInstance().toast(getResources().getString(R.string.pay_tip3));
                return;
            }
            if (data.getIsZero() == 1) { //会员价为0
                //不拉起支付付款成功
                ToastUtil.getInstance().toast(getResources().getString(R.string.pay_success));
                sendPayResult(0);
            } else {
                // 通过WXAPIFactory工厂，获取IWXAPI的实例
                if (null == wxApi) {
                    // wxApi is normally set already by payment or requestPaymentAgain; it is
                    // created here only for the case where it is not.
                    String wxAppId = FlavorsManager.getInstance().getWXAppId(getApplicationContext());
                    wxApi = WXAPIFactory.createWXAPI(this, wxAppId);
                }
                RechargeWXBean.ChargePayData.PayMegData payMegData = data.getResult();
                if (null == payMegData) {//再次检测是否为错误返回
                    LogUtil.d("PAY_GET", "返回错误 result为空");
                    ToastUtil.getInstance().toast(getResources().getString(R.string.pay_tip3));
                    return;
                }
                // The PayReq is filled with the signed fields returned by the server, and
                // packageValue is the fixed string Sign=WXPay. wxPayPending is set only after
                // sending, so that the later PAY_WX_FINISH_NOTICE is accepted.
                PayReq req = new PayReq();
                req.appId = payMegData.getAppid();
                req.partnerId = payMegData.getPartnerid();
                req.prepayId = payMegData.getPrepayid();
                req.nonceStr = payMegData.getNoncestr();
                req.timeStamp = payMegData.getTimestamp();
                req.packageValue = "Sign=WXPay";
                req.sign = payMegData.getSign();
                req.extData = "app data"; // optional
                wxApi.sendReq(req);
                wxPayPending = true;
            }
        } else if (TextUtils.equals(requestBean.getRequestTag(), "alipay_order")) {
            //支付宝支付
            RechargeALBean aLbean = (RechargeALBean) requestBean;
            RechargeALBean.RechargeALData data = aLbean.getData();
            if (null == data) { // 检测是否为错误返回
                ToastUtil.getInstance().toast(getResources().getString(R.string.pay_tip4));
                return;
            }

            if (data.getIsZero() == 1) { //会员价为0
                //不拉起支付付款成功
                ToastUtil.getInstance().toast(getResources().getString(R.string.pay_success));
                sendPayResult(0);
            } else {
                final String payUrl = data.getResult();
                if (TextUtils.isEmpty(payUrl)) {
                    ToastUtil.getInstance().toast(getResources().getString(R.string.pay_tip4));
                    return;
                }
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread. The
                // result map returns to the main thread through handler with what set to 1, the
                // only case ActivityHandler handles.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(HHDWebViewActivity.this);
                        Map<String, String> result = alipay.payV2(payUrl, true);
                        LogUtil.d("alipayResult:" + result);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

        } else if (TextUtils.equals(requestBean.getRequestTag(), "upay_order")) {
            //银联支付
            RechargeUPBean uPbean = (RechargeUPBean) requestBean;
            RechargeUPBean.RechargeUPData data = uPbean.getData();
            // UnionPay needs a data block with a non-empty orderId, a result and a non-empty mode;
            // if any of them is missing, only a toast is shown.
            if (null == data || TextUtils.isEmpty(data.getOrderId()) || null == data.getResult() || TextUtils.isEmpty(data.getResult().getMode())) {
                ToastUtil.getInstance().toast(getResources().getString(R.string.pay_tip4));
            } else {
                if (data.getResult().getIsZero() == 1) {//会员价为0
                    //不拉起支付付款成功
                    ToastUtil.getInstance().toast(getResources().getString(R.string.pay_success));
                    sendPayResult(0);
                } else {
                    // 调用银联支付插件，传入订单号和支付控件模式
                    UPPayAssistEx.startPay(HHDWebViewActivity.this,
                            null,
                            null,
                            data.getOrderId(),
                            data.getResult().getMode());
                }
            }
        }
    }

    /**
     * Called with the local path of the picked image. It shows an uploading dialog and uploads
     * through ALiUploadManager. Both the error and success callbacks post the dialog dismissal to
     * the main thread and answer the waiting handler: uploadResult -100 on error, or 0 plus the
     * returned URL on success.
     */
    @Override
    public void success(String resourceUrl) {
        MyProgressDialog.showMessage(HHDWebViewActivity.this, getResources().getString(R.string.uploading));
        ALiUploadManager.getInstance(HHDWebViewActivity.this).uploadFile(resourceUrl, new ALiUploadManager.ALiCallBack() {
            @Override
            public void onError(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                LogUtil.e("上传阿里云失败" + "clientExcepion:" + (clientExcepion == null ? null : clientExcepion.getMessage()) + ",serviceException:" + serviceException);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyProgressDialog.dismissProgress();
                    }
                });
                if (pendingCallback != null) {
                    WebBean.WebUploadResultBean webUploadResultBean = new WebBean.WebUploadResultBean();
                    webUploadResultBean.setUploadResult(-100);
                    String uploadResultJson = new Gson().toJson(webUploadResultBean);
                    pendingCallback.complete(uploadResultJson);
                    pendingCallback = null;
                }
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String url) {
                LogUtil.e("上传阿里云成功" + ":" + url);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyProgressDialog.dismissProgress();
                    }
                });
                if (pendingCallback != null) {
                    WebBean.WebUploadResultBean webUploadResultBean = new WebBean.WebUploadResultBean();
                    webUploadResultBean.setUploadResult(0);
                    webUploadResultBean.setUrl(url);
                    String uploadResultJson = new Gson().toJson(webUploadResultBean);
                    pendingCallback.complete(uploadResultJson);
                    pendingCallback = null;
                }
            }

            @Override
            public void process(long currentSize, long totalSize) {
                // Progress is logged as a whole-number percent; for example, 512 of 2048 bytes
                // logs 25%.
                LogUtil.e("上传中" + ":" + (currentSize * 100 / totalSize) + "%");


            }
        });
    }

    @Override
    public void error(String errorMsg) {
        // Shows the selection error as a toast; pendingCallback is not touched, so the handler
        // from uploadImage keeps waiting.
        ToastUtil.getInstance().toast(errorMsg);
    }

    @Override
    public int initContentView() {
        // Layout that holds the WebView, the PDF viewer and the image overlay reached through
        // binding.
        return R.layout.activity_load_webview;
    }

    @Override
    public void requestFail(RequestBean requestBean, Config config) {
        // Adds nothing to the base handling, so a failed order request does not answer the waiting
        // handler.
        super.requestFail(requestBean, config);
    }

    /**
     * Static and holding the activity only through a WeakReference, so a queued Alipay result does
     * not keep a finished activity alive; if the activity has been collected, the message is
     * dropped.
     */
    private static class ActivityHandler extends Handler {
        private final WeakReference<HHDWebViewActivity> activityRef;

        public ActivityHandler(HHDWebViewActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HHDWebViewActivity activity = activityRef.get();
            if (activity == null) return;

            switch (msg.what) {
                case 1: // 支付宝支付结果
                    // Status 9000 answers 0 and status 6001 answers -2. Any other status is logged
                    // with the raw result info and answers -100.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知
                        ToastUtil.getInstance().toast(activity.getResources().getString(R.string.pay_success));
                        activity.sendPayResult(0);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        //取消
                        ToastUtil.getInstance().toast(activity.getResources().getString(R.string.pay_cancel));
                        activity.sendPayResult(-2);
                    } else { //其他原因，订单支付失败
                        LogUtil.d("支付宝支付失败,resultInfo: " + resultInfo + "\nresultStatus:" + resultStatus);
                        ToastUtil.getInstance().toast(activity.getResources().getString(R.string.pay_fail));
                        activity.sendPayResult(-100);
                    }
                    break;
                default:
                    break;
            }

        }
    }
}
