/*
 * Generic adapter that shows header views first, then data rows inflated from one layout, then
 * footer views, all in one RecyclerView list. Row positions map to view types through
 * computeViewType, and onCreateViewHolder reverses that mapping to pick a stored header or footer
 * view or to inflate a data row. Binding is final: it turns the adapter position into a data
 * position, calls the subclass's onBindItem, then attaches click listeners that report through
 * onItemClick. Each data change also toggles the registered empty and display views by whether the
 * list is empty.
 */
package com.galvino.hardhittercharge.ui.Recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

//简单通用的adapter
public abstract class MySimpleAdapter<T, V extends MySimpleHolder> extends RecyclerView.Adapter<V>
        implements MySimpleListener<T, V> {
    /**
     * Header and footer views are passed in already built; each fills one row and is never
     * rebound.
     */
    private List<View> headerViews = new ArrayList<>();
    private List<View> footerViews = new ArrayList<>();
    /**
     * Data position 0 sits at adapter position headerViews.size().
     */
    protected List<T> data = new ArrayList<>();
    protected Context context;
    //设置为empty的时候显示的界面
    protected List<View> emptyViews = new ArrayList<>();
    /**
     * Shown while data is non-empty and set to GONE while it is empty, the reverse of emptyViews.
     */
    protected List<View> displayViews = new ArrayList<>();

    /**
     * Points at this adapter, so clicks end up in the subclass's onItemClick.
     */
    private MySimpleListener<T, V> itemListener;

    MySelectListener<T> selectListener;

    public MySimpleAdapter(Context context) {
        this.context = context;
        this.itemListener = this;
    }

    /**
     * Turns a non-data view type back into its view: type 1 is header 0 and type -1 is footer 0;
     * computeViewType never produces type 0.
     */
    private View getExtraView(int position) {
        if (position > 0) {
            return headerViews.get(position - 1);
        } else if (position < 0) {
            return footerViews.get(-position - 1);
        } else {
            return null;
        }
    }

    /**
     * True only for positions in [H, H + D) with H headers and D items; with 2 headers and 3 items
     * that is positions 2 to 4.
     */
    private boolean isDataPosition(int position) {
        if (position < headerViews.size()) {
            return false;
        } else if (position < headerViews.size() + data.size()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Headers get 1..H, footers get negative types starting at -1 on the first footer row, and data rows get
     * getDataViewType + 8888. With 2 headers, 3 items and 1 footer the types are 1, 2, 8888, 8888,
     * 8888, -1.
     */
    private int computeViewType(int position) {
        if (position < headerViews.size()) {
            return position + 1;
        } else if (position >= headerViews.size() + data.size()) {
            return headerViews.size() + data.size() - position - 1;
        } else {
            return getDataViewType(position - headerViews.size()) + 8888;
        }
    }

    /**
     * Subclasses may return a type per item; 8888 is added to it, and any value other than 0 also
     * makes that row take the full span in grids.
     */
    protected int getDataViewType(int dataPosition) {
        return 0;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * A null list adds nothing but still notifies and refreshes the empty and display views.
     */
    public void addData(List<T> data) {
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
        refreshRelatedLay();
    }

    /**
     * Each listener keeps the data from bind time and reads the position when clicked, and every bind replaces the listeners
     * on the holder's click views.
     */
    protected final void bindClickListeners(final int dataPosition, final T data, final V holder) {
        List<View> views = holder.getClickViewList();
        View view;
        for (int i = 0; i < views.size(); i++) {
            (view = views.get(i)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time so rows inserted after binding still give
                    // the current row; minus the header count it is the data position, e.g.
                    // adapter position 5 with 2 headers reports 2.
                    int pos = holder.getAdapterPosition();
                    // NO_POSITION means the holder is removed or awaiting layout, so the click is
                    // dropped.
                    if (itemListener != null && pos != RecyclerView.NO_POSITION) {
                        itemListener.onItemClick(pos - headerViews.size(), data, holder, view);
                    }
                }
            });
        }
    }

    protected abstract void onBindItem(int dataPosition, T data, V holder);

    /**
     * The item goes first; the notified position comes after the headers, e.g. 2 with 2 headers.
     */
    public void insertData(T data) {
        this.data.add(0, data);
        notifyItemInserted(headerViews.size());
        refreshRelatedLay();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a layout manager already set on the RecyclerView when the adapter attaches is seen
        // here.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // Headers, footers and data rows with a non-zero data type fill the whole row;
                    // plain data rows take one span.
                    return type != 8888 ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * addData, setData and insertData call this themselves; after changing the empty or display
     * lists it has to be called again.
     */
    public final void refreshRelatedLay() {
        if (data.isEmpty()) {
            for (int i = 0; i < emptyViews.size(); i++) {
                emptyViews.get(i).setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < displayViews.size(); i++) {
                displayViews.get(i).setVisibility(View.GONE);
            }
        } else {
            for (int i = 0; i < emptyViews.size(); i++) {
                emptyViews.get(i).setVisibility(View.GONE);
            }
            for (int i = 0; i < displayViews.size(); i++) {
                displayViews.get(i).setVisibility(View.VISIBLE);
            }
        }
    }


    public void removeLayDisplay(View view) {
        if (displayViews.contains(view)) {
            displayViews.remove(view);
        }
    }

    public void removeLayEmpty(View view) {
        if (emptyViews.contains(view)) {
            emptyViews.remove(view);
        }
    }

    /**
     * Clearing first, then delegating, means a null argument leaves the list empty.
     */
    public void setData(List<T> data) {
        this.data.clear();
        addData(data);
    }

    /**
     * Duplicates are skipped; the view takes its state at the next refreshRelatedLay.
     */
    public void setLayDisplay(View view) {
        if (!displayViews.contains(view)) {
            displayViews.add(view);
        }
    }

    public void setLayEmpty(View view) {
        if (!emptyViews.contains(view)) {
            emptyViews.add(view);
        }
    }

    @Override
    public final void onBindViewHolder(V holder, int position) {
        // Header and footer rows are prebuilt views, so nothing is bound for them.
        if (!isDataPosition(position)) {
            return;
        }
        int dp = position - headerViews.size();
        T data = this.data.get(dp);
        onBindItem(dp, data, holder);
        // Runs after onBindItem, so any click listener the subclass set there on the holder's
        // click views is replaced, since a View keeps only one.
        bindClickListeners(dp, data, holder);
    }

    @NonNull
    @Override
    public final V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types below 8888 are header or footer rows that reuse their stored view; isNormal is
        // true only for inflated data rows.
        if (viewType < 8888) {
            return createHolder(getExtraView(viewType), false);
        } else {
            return createHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false), true);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull V holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lay = holder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so full span is set on each non-8888 item as it
        // attaches.
        if (lay != null && lay instanceof StaggeredGridLayoutManager.LayoutParams) {
            if (getItemViewType(holder.getLayoutPosition()) != 8888) {
                ((StaggeredGridLayoutManager.LayoutParams) lay).setFullSpan(true);
            }
        }
    }

    /**
     * Replaces the whole list; null leaves it empty.
     */
    public void setLayDisplay(List<View> views) {
        displayViews.clear();
        if (views != null) {
            displayViews.addAll(views);
        }
    }

    public void setLayEmpty(List<View> views) {
        emptyViews.clear();
        if (views != null) {
            emptyViews.addAll(views);
        }
    }

    protected abstract V createHolder(View itemView, boolean isNormal);

    protected abstract int getLayoutId();

    /**
     * Only the list changes here; RecyclerView shows the new row after the next notify call.
     */
    public void addFooterView(View view) {
        footerViews.add(view);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
    }

    public void removeAllHeaderView() {
        headerViews.clear();
    }

    public void removerAllFooterView() {
        footerViews.clear();
    }

    /**
     * 0 tells RefreshLayout to use its built-in footer layout; subclasses may return a layout id
     * instead.
     */
    public int getDefaultFooter() {
        return 0;
    }

    public int getHanderViewSize() {
        if (headerViews == null) {
            return 0;
        }
        return headerViews.size();
    }

    @Override
    public final int getItemCount() {
        // E.g. 2 headers + 3 items + 1 footer gives 6 rows.
        return headerViews.size() + data.size() + footerViews.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself, so an item's id changes when rows shift.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        return computeViewType(position);
    }

    public boolean isEmpty() {
        if (data.size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public void setOnSelectListener(MySelectListener<T> listener) {
        this.selectListener = listener;
    }


}
