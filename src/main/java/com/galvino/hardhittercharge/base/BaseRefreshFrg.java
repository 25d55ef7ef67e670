/*
 * Adds pull-to-refresh and load-more defaults on top of BaseFragment, driving a refreshLayout that
 * subclasses must assign before any refresh call. startRefresh either refreshes now or waits for
 * the host's next layout pass. The default onRefresh and onLoad only end their spinner after one
 * second, so subclasses override them to fetch data.
 */
package com.galvino.hardhittercharge.base;

import android.view.View;
import android.view.ViewTreeObserver;

import com.galvino.hardhittercharge.ui.Recycler.RefreshLayout;
import com.galvino.hardhittercharge.ui.Recycler.RefreshListener;

/**
 *
 * 为各个Fragment提供了默认的加载功能，减少一些工作量而已
 */

public class BaseRefreshFrg extends BaseFragment implements RefreshListener{
    /**
     * 给 Fragment 用于上下拉加载更多
     */
    protected RefreshLayout refreshLayout;

    private void refreshAfterLayout(final boolean skipRefresh) {
        final View root = activity.getRootChildView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the refresh runs on the first layout pass only, not on every
                // later one.
                root.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                refreshLayout.setRefreshing(true);
                // With skipRefresh true only the spinner shows; scheduleRefresh always passes
                // false.
                if (skipRefresh) {
                    return;
                }
                onRefresh();
            }
        });
    }

    public void startRefresh(boolean now) {
        if (now) {
            refreshLayout.setRefreshing(true);
            onRefresh();
        } else {
            scheduleRefresh();
        }
    }

    protected void scheduleRefresh() {
        refreshAfterLayout(false);
    }

    @Override
    public void onLoad() {
        // 1 * 1000 is one second in milliseconds before loading is marked done.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoadComplete();
            }
        }, 1 * 1000);
    }

    @Override
    public void onLoadComplete() {
        refreshLayout.setLoading(false);
    }

    @Override
    public void onRefresh() {
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefreshComplete();
            }
        }, 1 * 1000);
    }

    @Override
    public void onRefreshComplete() {
        refreshLayout.setRefreshing(false);
    }
}
