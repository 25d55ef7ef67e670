/*
 * Gives every RecyclerView item the same bottom gap and the first item an extra top gap, so the
 * space above the first row matches the space between rows. px2dp is a static helper that does not
 * depend on the decoration.
 */
package com.galvino.hardhittercharge.ui;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义RecyclerView两个Item的间距
 * 所有Item底边间距都一样
 * 第一个Item顶边也有间距
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in pixels, applied as given.
     */
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //获取每个Item的Index，即position
        //position 从0开始计数，第一个position为0
        int position = parent.getChildLayoutPosition(view);

        //定义Item四周的间隔空间 单位是px
        outRect.bottom = space;

        //为rv第一个子view添加顶部间距
        if (position == 0) {
            // A layout position of 0 belongs only to the first adapter item, so the top gap
            // appears only while that item is laid out.
            outRect.top = space;
        }
    }

    public static int px2dp(float pxValue)
    {
        // Uses the system density rather than a context's. For example, 10 at density 1.5 gives 15
        // + 0.5 = 15.5, which truncates to 15, and 10 at density 2.75 gives 28.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue * scale + 0.5f);
    }

}
