/*
 * Pull-to-refresh container that also loads the next page when the list is scrolled down to its
 * last row. initLayout must run first: it installs a vertical LinearLayoutManager and the scroll
 * listener, and setAdapter then adds a footer with loading and load-more labels before attaching
 * the adapter. When the last row comes into view it marks itself loading and calls
 * OnLoadListener.onLoad; the caller ends that with setLoading(false) and can stop further loads
 * with setHasNoMoreData(true).
 */
package com.galvino.hardhittercharge.ui.Recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.utils.LogUtil;

//有加载更多功能的下拉刷新
public class RefreshLayout extends SwipeRefreshLayout {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private Context context;
    /**
     * Item count, headers and footer included, that the list must reach before load-more can fire.
     */
    private int pageLimit = 10;
    private boolean loadDisabled;
    private boolean loading;
    TextView loadMoreView;
    TextView loadingView;
    private boolean noMoreData;
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Upward scrolls never trigger loading.
            if (dy < 0) {
                return;
            }
            int count = layoutManager.getItemCount();
            int lastItem = layoutManager.findLastVisibleItemPosition();
            if (count < pageLimit) {
                return;
            }
            // Fires when the last row, normally the footer, is visible; e.g. with pageLimit 10,
            // ten items plus the footer give count 11, and lastItem 10 triggers.
            if (lastItem + 1 == count) {
                if (loadListener != null) {
                    if (canLoadMore()) {
                        // Set before onLoad so later scroll events see loading and do not start a
                        // second load.
                        setLoading(true);
                        loadListener.onLoad();
                    }
                }
            }
        }
    };


    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private void addFooter(MySimpleAdapter adapter) {
        try {
            int footer = adapter.getDefaultFooter();
            // 0 from the adapter selects the built-in footer layout.
            if (footer == 0) {
                footer = R.layout.lay_refresh_footer;
            }
            View footView = LayoutInflater.from(context).inflate(footer, null);
            loadMoreView = footView.findViewById(R.id.tvLoadMore);
            loadingView = footView.findViewById(R.id.tvLoading);
            loadMoreView.setVisibility(View.INVISIBLE);
            loadingView.setVisibility(View.INVISIBLE);
            loadingView.setText(R.string.base_loading);
            adapter.addFooterView(footView);
        } catch (Exception e) {
            LogUtil.e("RefreshLayout --- addFooterView出现异常！");
        }
    }


    public void initLayout(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Needs initLayout to have run, since recyclerView is used here.
     */
    public void setAdapter(MySimpleAdapter adapter) {
        addFooter(adapter);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Besides changing the label, sets the flag that stops canLoadMore from returning true.
     */
    public void setHasNoMoreData(boolean hasNoMore) {
        noMoreData = hasNoMore;
        if (loadMoreView != null) {
            loadMoreView.setText(hasNoMore ? R.string.base_has_nomore_data : R.string.base_load_more);
        }
    }

    public void setLoadDisable(boolean disable) {
        loadDisabled = disable;
        if (disable) {
            recyclerView.removeOnScrollListener(scrollListener);
        } else {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (loading) {
            loadingView.setVisibility(View.VISIBLE);
            loadMoreView.setVisibility(View.INVISIBLE);
        } else {
            loadingView.setVisibility(View.INVISIBLE);
            loadMoreView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only toggles the label's visibility; the noMoreData flag is left unchanged.
     */
    public void setHasNoMoreData(int visible) {
        if (loadMoreView != null) {
            loadMoreView.setVisibility(visible);
        }
    }

    private boolean canLoadMore() {
        // Loading is blocked during a pull refresh, while disabled, while a load is running, and
        // once no more data remains.
        if (isRefreshing() || loadDisabled || loading || noMoreData) {
            return false;
        } else {
            return true;
        }
    }

    public void scollToTop() {
        layoutManager.scrollToPosition(0);
    }

    private OnLoadListener loadListener;

    public void setOnLoadListener(OnLoadListener listener) {
        loadListener = listener;
    }


    public void setOnePageLimit(int limit) {
        // Values below 1 become 1.
        if (limit < 1) {
            limit = 1;
        }
        pageLimit = limit;
    }

    public interface OnLoadListener {
        public void onLoad();
    }
}
