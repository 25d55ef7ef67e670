/*
 * Gives activities a shared frame: a title bar above a container that holds each subclass's
 * inflated layout, plus status-bar styling. onCreate calls initLayout, which sets the base layout,
 * adds the subclass view, finds and styles the title bar, then styles the status bar. Subclasses
 * supply the layout id and may override the status-bar colour and the full-screen flag.
 */
package com.galvino.hardhittercharge.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.ui.titlebar.HHDTitleBar;
import com.galvino.hardhittercharge.utils.StatusBarUtil;

public abstract class HHDBaseActivity extends BaseActivity {

    /**
     * Null until initLayout runs, which is why every title setter below checks it first and does
     * nothing when it is null.
     */
    private HHDTitleBar titleBar;

    /**
     * Clicking the left icon finishes the activity. The empty left text and empty title leave only
     * the back icon showing until setTitleContent is called.
     */
    private void initTitleBar() {
        // isFullScreen returns a Boolean that is unboxed here and in updateStatusBar, so an
        // override must not return null.
        titleBar.setImmersive(isFullScreen());
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setLeftImageResource(this, R.drawable.icon_back_black);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.BLACK);
        titleBar.setTitle("");
        titleBar.setTitleColor(Color.BLACK);
        titleBar.setSubTitleColor(Color.BLACK);
        titleBar.setDividerColor(Color.WHITE);
        titleBar.setActionTextColor(Color.BLACK);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(savedInstanceState);
    }

    protected void updateStatusBar(){
        if (isFullScreen()){
            StatusBarUtil.showFullScreenBar(this,true);
        }else{
            StatusBarUtil.showBar(this,getStatusBarColor());
        }
    }

    /**
     * Order matters: the title bar can only be found after setContentView, and updateStatusBar
     * runs last. An override that skips this method leaves titleBar null, which turns the title
     * setters into no-ops.
     */
    protected void initLayout(Bundle savedInstance) {
        setContentView(R.layout.activity_base_view);

        ViewGroup baseContent = (ViewGroup) findViewById(R.id.base_content_container);
        baseContent.addView(View.inflate(this, initContentView(), null),
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));

        titleBar = (HHDTitleBar) findViewById(R.id.base_title_bar);
        initTitleBar();

        updateStatusBar();
    }

    public void setTitleContent(String content) {
        if (titleBar == null)
            return;

        titleBar.setTitle(content);
    }

    public void setTitleDefaultTheme() {
        if (titleBar == null)
            return;

        titleBar.setTitleColor(Color.BLACK);
        titleBar.setLeftImageResource(this, R.drawable.icon_back_black);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setDividerColor(Color.WHITE);
    }

    public void setTitleLeftVisible(boolean flag) {
        if (titleBar == null)
            return;

        titleBar.setLeftVisible(flag);
    }

    /**
     * color goes straight to setBackgroundColor, so it is a colour value, not a resource id like
     * the one getStatusBarColor returns.
     */
    public void setTitleTheme(int color) {
        if (titleBar == null)
            return;

        titleBar.setTitleColor(Color.WHITE);
        titleBar.setLeftImageResource(this, R.drawable.icon_back_white);
        titleBar.setBackgroundColor(color);
        titleBar.setDividerColor(color);
    }

    public void useBaseTitleLayout(boolean isUse) {
        if (titleBar == null)
            return;

        if (isUse) {
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }

    public HHDTitleBar getBaseTitleBar(){
        return titleBar;
    }

    public abstract int initContentView();

    /**
     * 获取状态栏颜色
     */
    protected int getStatusBarColor() {
        return R.color.white;
    }

    /**
     * 是否全屏显示
     */
    protected Boolean isFullScreen() {
        return Boolean.FALSE;
    }
}
