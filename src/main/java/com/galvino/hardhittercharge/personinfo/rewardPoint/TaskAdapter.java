/*
 * Lists point tasks with name and reward, and reports row taps with the tapped position to an
 * optional listener. RowHolder and newRow are package-visible, so JournalAdapter builds identical
 * rows. This adapter never sets the time view.
 */
package com.galvino.hardhittercharge.personinfo.rewardPoint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.personInfo.HHDUserPointTaskListItemBean;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;

import java.util.List;

/**
 * 积分任务列表：任务名和奖励积分，点击一行交给点击监听。
 */
public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.RowHolder> {
    private List<HHDUserPointTaskListItemBean> tasks;
    private HHDOnRecycleItemClickListener listener;

    public TaskAdapter(List<HHDUserPointTaskListItemBean> tasks) {
        this.tasks = tasks;
    }

    public void setOnItemClickListener(HHDOnRecycleItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list by reference and redraws all rows. The list must not be null, since
     * getItemCount reads its size.
     */
    public void setData(List<HHDUserPointTaskListItemBean> tasks) {
        this.tasks = tasks;
        notifyDataSetChanged();
    }

    /**
     * Holds the title, time and points views of item_point_row, found once when the row is
     * created.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title, time, points;

        RowHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_title);
            time = itemView.findViewById(R.id.row_time);
            points = itemView.findViewById(R.id.row_points);
        }
    }

    static RowHolder newRow(ViewGroup parent) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_row, parent, false));
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newRow(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final RowHolder holder, int position) {
        HHDUserPointTaskListItemBean task = tasks.get(position);
        holder.title.setText(task.getName());
        holder.points.setText(task.getPoint());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the tap happens, so it follows rows moved since
                    // binding. It can be RecyclerView.NO_POSITION while the row is being removed.
                    listener.onClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }
}
