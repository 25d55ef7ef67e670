/*
 * Shows a popup panel that lists station items in a RecyclerView and passes a tapped item to a
 * callback supplied by the caller. The constructor inflates the layout and sizes the window, then
 * installs an anonymous adapter that reads the shared stations field. setData replaces that field
 * and switches between the list and an empty-text view. Because the adapter reads the field every
 * time, nothing is listed until setData supplies data, and each click looks up its item in
 * whatever list is current at that moment.
 */
package com.galvino.hardhittercharge.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.station.HHDMapStationListBean;
import com.galvino.hardhittercharge.databinding.ItemMainPopPanelBinding;
import com.galvino.hardhittercharge.listeners.HHdOnSingleClickListener;

import java.util.ArrayList;
import java.util.List;

public class MainPanelPopwindow extends PopupWindow {

    private Activity activity;

    private MainPanelCallback callback;

    private View contentView;

    private RecyclerView recyclerView;
    private TextView emptyView;

    /**
     * Starts empty so the adapter reports zero items before the first setData call.
     */
    private List<HHDMapStationListBean.HHDMapStationListItemBean> stations = new ArrayList<>();

    public MainPanelPopwindow(@NonNull Activity activity, int width, int height, MainPanelCallback callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_main_panel, null);
        setContentView(contentView);

        setBackgroundDrawable(null);

        setWidth(width);
        setHeight(height);
        setOutsideTouchable(false);
        setTouchable(true);

        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView = contentView.findViewById(R.id.rv_match_station_list);
        emptyView = contentView.findViewById(R.id.tv_empty);
        // The adapter reads the stations field directly, so setData only has to swap the reference
        // and notify the adapter.
        recyclerView.setAdapter(new RecyclerView.Adapter<StationViewHolder>() {
            @Override
            public void onBindViewHolder(@NonNull StationViewHolder holder, int position) {
                holder.binding.nameText.setText(stations.get(position).getName());
                // A new listener is set on every bind and replaces the one from the holder's
                // previous item; the item is read from the list when the click happens.
                holder.binding.getRoot().setOnClickListener(new HHdOnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The constructor accepts a null callback, and in that case clicks do
                        // nothing.
                        if (callback != null) {
                            callback.itemClick(stations.get(position));
                        }
                    }
                });
            }

            @NonNull
            @Override
            public StationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new StationViewHolder(ItemMainPopPanelBinding.inflate(activity.getLayoutInflater(), parent, false));
            }

            @Override
            public int getItemCount() {
                return stations.size();
            }
        });
    }

    public void setData(List<HHDMapStationListBean.HHDMapStationListItemBean> data) {

        // Stored by reference, so the adapter reads the caller's own list from now on.
        stations = data;

        // A null or empty list shows the empty text and hides the list; the adapter is notified
        // only in the other branch.
        if (data == null || data.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.getAdapter().notifyDataSetChanged();
        }

    }

    /**
     * Holds the generated row binding; the View-only constructor leaves binding null, which is why
     * onCreateViewHolder uses the binding constructor.
     */
    private class StationViewHolder extends RecyclerView.ViewHolder {

        public ItemMainPopPanelBinding binding;

        public StationViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public StationViewHolder(ItemMainPopPanelBinding binding) {
            this(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Implemented by the owner to receive the bean of the tapped row.
     */
    public interface MainPanelCallback {

        void itemClick(HHDMapStationListBean.HHDMapStationListItemBean itemBean);
    }
}
