/*
 * Header bar for pages whose root layout is head_layout. It finds its back button, back icon,
 * title and divider after inflation and finishes the page on back. Its setters change the title
 * text, the visibility of the back button and divider, and the light colours for dark backgrounds.
 */
package com.galvino.hardhittercharge.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvino.hardhittercharge.R;

/**
 * 页面顶部栏（head_layout 的根布局）：返回按钮、中间标题、底部分割线。
 * 子 View 来自布局文件，在 onFinishInflate 中查找。
 */
public class HeadControlPanel extends RelativeLayout {

    /**
     * These four views are null until onFinishInflate runs, so every setter below needs the panel
     * to be inflated from head_layout.
     */
    private LinearLayout goBack;
    private ImageView backImage;
    private TextView middleTitle;
    private View separator;

    public HeadControlPanel(Context context) {
        super(context);
    }

    public HeadControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadControlPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The ids must exist in the inflated children; a missing go_back makes the listener call
        // below throw NullPointerException.
        goBack = findViewById(R.id.go_back);
        backImage = findViewById(R.id.image);
        middleTitle = findViewById(R.id.middle_title);
        separator = findViewById(R.id.view);
        // 返回键关闭所在页面
        goBack.setOnClickListener(new OnClickListener() {
            // The context is cast to Activity, so the panel must be inflated with the Activity
            // itself as its context, not a wrapper.
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
    }

    /**
     * Replaces the title text only; the title's colour and style are unchanged.
     */
    public void setMiddleText(String title) {
        middleTitle.setText(title);
    }

    /**
     * @param visibility View.VISIBLE / View.GONE 等
     */
    public void showLeft(int visibility) {
        // The value is passed straight to setVisibility, so View.INVISIBLE keeps the back button's
        // space and View.GONE frees it.
        goBack.setVisibility(visibility);
    }

    /**
     * 深色背景用：白色标题和白色返回箭头
     */
    public void setLightModel() {
        // The title turns white and the arrow uses the white icon; nothing here switches back to
        // the dark look.
        middleTitle.setTextColor(getResources().getColor(R.color.white));
        backImage.setImageResource(R.drawable.icon_back_white);
    }

    public void showLine(boolean show) {
        // true shows the divider, and false removes it from the layout entirely rather than
        // leaving a blank line.
        separator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * @param colorRes 颜色资源 id
     */
    public void setBackground(int colorRes) {
        // Takes a colour resource id and resolves it, so passing a raw colour value such as
        // 0xFFFFFFFF fails the resource lookup; this int overload is separate from
        // View.setBackground(Drawable).
        setBackgroundColor(getResources().getColor(colorRes));
    }
}
