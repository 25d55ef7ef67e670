/*
 * Base holder that collects the child views that should react to clicks; MySimpleAdapter reads
 * that list at each bind and puts its own listener on every view in it. setClick attaches one
 * given listener to those views instead, optionally skipping the first.
 */
package com.galvino.hardhittercharge.ui.Recycler;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class MySimpleHolder extends RecyclerView.ViewHolder {
    private List<View> clickViews = new ArrayList<>();
    protected Context context;
    private boolean clickable;

    public MySimpleHolder(final View itemView, boolean clickable) {
        super(itemView);
    }

    /**
     * Null views and views already in the list are skipped, and the list keeps the order in which
     * views were first added.
     */
    public void addClickView(View... views) {
        if (views == null) {
            return;
        }
        for (int i = 0; i < views.length; i++) {
            View v = views[i];
            if (v != null) {
                if (!clickViews.contains(v)) {
                    clickViews.add(v);
                }
            }
        }
    }

    //为true时跳过第一个点击view
    public void setClick(View.OnClickListener clickListener, boolean isOnclickItem) {
        if (clickListener == null) {
            return;
        }
        // With isOnclickItem true, index 0 is left alone; e.g. three views get the listener on the
        // second and third.
        for (int i = isOnclickItem ? 1 : 0; i < clickViews.size(); i++) {
            View view = clickViews.get(i);
            view.setOnClickListener(clickListener);
        }
    }


    public MySimpleHolder(final View itemView, boolean clickable, boolean isClickItem) {
        super(itemView);
        this.clickable = isClickItem;
    }

    public void setDisplay(int dataPosition, Object data, int actionPosition) {

    }

    public List<View> getClickViewList() {
        return clickViews;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
