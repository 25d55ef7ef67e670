/*
 * Keeps an Activity's content above the soft keyboard. A global layout listener on the first child
 * of android.R.id.content compares the window's visible height with the root view's height. When
 * more than a quarter of the root is covered, it sets the child's layout height to the visible
 * height, then restores the saved height once the keyboard is gone. assistActivity must run after
 * setContentView, because the constructor reads that child and fails if it is missing.
 */
package com.galvino.hardhittercharge.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Android软键盘弹出和收起界面错动、闪动问题
 */
public class AndroidBug5497Workaround {
    /**
     * 键盘弹出前保存的布局高度
     */
    private int savedContentHeight = 0;
    /**
     * 中部内容视图布局
     */
    private View contentView;
    /**
     * 上次计算的可见区域高度
     */
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams contentParams;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        // 获取根布局的内容视图
        contentView = content.getChildAt(0);
        // 监听内容视图的布局变化
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        resizeForKeyboard();
                    }
                }
        );
        // The params object is kept and changed in place; requestLayout then applies the new
        // height.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * 计算中部布局视图的高度
     */
    private int computeVisibleHeight() {
        Rect r = new Rect();
        // 获取当前窗口的中部的应用内容显示的矩形区域
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    private void resizeForKeyboard() {
        // 获取当前窗口的可见区域高度
        int currentVisibleHeight = computeVisibleHeight();
        // 判断显示的内容区域是否改变，如果改变了再动态设置窗口的显示的内容
        if (currentVisibleHeight != lastVisibleHeight) {
            // 根视图高度与可见区域高度之差
            int heightDifference = contentView.getRootView().getHeight() - currentVisibleHeight;
            // With a 2000 px root and 1200 px visible, the difference is 800, which is more than
            // 500, so the height becomes 2000 - 800 = 1200. With 1950 px visible, the difference
            // is 50, which counts as keyboard closed.
            if (heightDifference > (contentView.getRootView().getHeight() / 4)) {
                // 键盘如果是出现的
                // 保存原布局高度，再设置布局高度
                if (savedContentHeight == 0) {
                    // 0 means nothing is saved, so the original height is stored only on the first
                    // keyboard-open pass.
                    savedContentHeight = contentParams.height;
                }
                contentParams.height = contentView.getRootView().getHeight() - heightDifference;
            } else {
                // 键盘收回，重置布局的高度。
                if (savedContentHeight != 0) {
                    contentParams.height = savedContentHeight;
                    savedContentHeight = 0;
                }
            }
            // 刷新整体的布局
            contentView.requestLayout();
            // lastVisibleHeight starts at 0, so the first pass always runs. Later passes skip when
            // the height is unchanged, which stops the layout triggered by requestLayout from
            // resizing again.
            lastVisibleHeight = currentVisibleHeight;
        }
    }

    public static void assistActivity(Activity activity) {
        // The instance is not stored; the listener registered in the constructor keeps it
        // reachable.
        new AndroidBug5497Workaround(activity);
    }
}
