/*
 * Shows one web page whose address arrives in the "linkURL" extra set by protocolStart. onCreate
 * configures the WebView, keeps every navigation inside it, and copies each finished page's title
 * into the header. It swaps the view for an error image when the address is empty or loading
 * fails. onDestroy detaches and destroys the WebView.
 */
package com.galvino.hardhittercharge.base;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.ui.ProgressWebView;

public class BaseWebActivity extends BaseActivity {
    private ImageView errorView;
    private ProgressWebView webView;
    private TextView tvTitle;

    /**
     * The extra key must match the one onCreate reads; a null or empty URL shows the error image
     * instead of a page.
     */
    public static void protocolStart(Activity context, String linkURL) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra("linkURL", linkURL);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.go_back_web:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        String linkURL = getIntent().getStringExtra("linkURL");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.7f)
                .statusBarColor(R.color.white)
                .init();

        findViewById(R.id.go_back_web).setOnClickListener(this);

        tvTitle = findViewById(R.id.webview_title);
        webView = findViewById(R.id.base_web_web_view);
        errorView = findViewById(R.id.iv_error);

        // Software rendering is forced for this view, and scrollbars overlay the content without
        // fading.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);

        final WebSettings webSettings = webView.getSettings();
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);  //隐藏原生的缩放控件
        webSettings.setUseWideViewPort(true);  //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 缩放至屏幕的大小

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The title is copied only when the page supplies one; otherwise the header keeps
                // whatever it showed before.
                if (view.getTitle() != null && tvTitle != null)
                    tvTitle.setText(view.getTitle());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Once hidden by an error the WebView stays hidden; nothing in this class shows it
                // again for later navigations.
                webView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时取消加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps link clicks inside this WebView
                // instead of handing them to another app.
                view.loadUrl(url);
                return true;
            }

        });
        // 屏蔽长按
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's own long-press handling
                // never runs.
                return true;
            }
        });
        // Covers both null and empty extras, since TextUtils.isEmpty accepts null.
        if(TextUtils.isEmpty(linkURL)){
            webView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }else{
            webView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            webView.loadUrl(linkURL);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (webView != null) {

            ViewParent parent = webView.getParent();
            // Detached from its parent first so the view tree no longer holds it when destroy
            // runs.
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            // destroy comes after stopping loads and clearing state; the field is then nulled so
            // no later call reaches the destroyed view through it.
            webView.destroy();
            webView = null;
        }
    }
}
