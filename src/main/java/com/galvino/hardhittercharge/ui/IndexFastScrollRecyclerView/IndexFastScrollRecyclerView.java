/*
 * A RecyclerView that keeps four index-bar style values set from outside; it offers only the
 * two-argument constructor, the one layout inflation calls, so it is meant to be declared in XML.
 */
package com.galvino.hardhittercharge.ui.IndexFastScrollRecyclerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 带字母索引条样式设置的列表（车辆品牌列表用）。这里只保存索引条的颜色和开关，不另画索引条。
 */
public class IndexFastScrollRecyclerView extends RecyclerView {
    private int indexBarTextColor;
    private int indexBarHighLightTextColor;
    private boolean indexBarHighLightTextVisible;
    /**
     * Starts true, so the stroke counts as visible until setIndexBarStrokeVisibility(false) is
     * called; the other three fields start at 0 or false.
     */
    private boolean indexBarStrokeVisible = true;

    public IndexFastScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndexBarTextColor(int color) {
        indexBarTextColor = color;
    }

    public void setIndexbarHighLightTextColor(int color) {
        indexBarHighLightTextColor = color;
    }

    public void setIndexBarHighLightTextVisibility(boolean visible) {
        indexBarHighLightTextVisible = visible;
    }

    public void setIndexBarStrokeVisibility(boolean visible) {
        indexBarStrokeVisible = visible;
    }
}
