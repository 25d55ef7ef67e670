/*
 * Binds collected stations from a caller-owned list, redrawn by refresh. Each row reports
 * whole-row taps to onItemClickListener with the click-time position. Each bind also passes the
 * row view and the bind-time position to onItemChildClickListener, so the page can wire the row's
 * inner buttons itself.
 */
package com.galvino.hardhittercharge.personinfo.collection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.personInfo.HHDCollectionListBeen;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;

import java.util.List;

/**
 * 收藏的场站：名称、地址与空闲枪数。行被点击时回调 onItemClick；每行绑定时回调 onItemChild（传入行视图），
 * 由页面给行内的“取消收藏”和“更多”设监听。
 */
public class StationCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<HHDCollectionListBeen.HHDCollectionListItemBeen> stations;
    /**
     * Used for inflation, so it must be set before rows are created.
     */
    private Context context;
    private HHDOnRecycleItemClickListener onItemClickListener;
    private HHDOnRecycleItemClickListener onItemChildClickListener;

    public StationCollectionAdapter(List<HHDCollectionListBeen.HHDCollectionListItemBeen> stations) {
        this.stations = stations;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(HHDOnRecycleItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(HHDOnRecycleItemClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_station_collection, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HHDCollectionListBeen.HHDCollectionListItemBeen station = stations.get(position);
        // The gun count reads as idle over total, e.g. 2 idle of 5 shows "空闲 2 / 共 5".
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_station_name)).setText(station.getName());
        ((TextView) row.findViewById(R.id.tv_station_address)).setText(station.getAddress());
        ((TextView) row.findViewById(R.id.tv_station_guns))
                .setText("空闲 " + station.getIdleGunCount() + " / 共 " + station.getTotalGunCount());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time, so it stays correct after items move.
                    onItemClickListener.onClick(v, holder.getAdapterPosition());
                }
            }
        });
        // Called on every bind, so handlers on a recycled row are replaced for its new station;
        // the position passed is fixed at bind time.
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onClick(row, position);
        }
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }
}
