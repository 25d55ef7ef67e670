/*
 * Joins pull-to-refresh and load-more callbacks and adds methods that report when each of them has
 * finished.
 */
package com.galvino.hardhittercharge.ui.Recycler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    public void onRefreshComplete();

    public void onLoadComplete();

    @Override
    public void onRefresh();

    @Override
    public void onLoad();
}
