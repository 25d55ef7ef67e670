/*
 * Lists user info rows of title and value, and reports taps to an optional listener with the
 * position at tap time. The list is held by reference, so callers edit it and then call
 * notifyDataChanged. Rows are inflated with the context given at construction rather than the
 * parent's.
 */
package com.galvino.hardhittercharge.personinfo.userinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.personInfo.HHDUserInfoListBean;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;

import java.util.List;

/**
 * 个人信息列表：每行标题和值，点击一行交给点击监听。列表按引用持有，notifyDataChanged 刷新。
 */
public class UserInfoAdapter extends RecyclerView.Adapter<UserInfoAdapter.InfoHolder> {
    private final List<HHDUserInfoListBean> items;
    private final Context context;
    private HHDOnRecycleItemClickListener listener;

    public UserInfoAdapter(List<HHDUserInfoListBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setOnItemClickListener(HHDOnRecycleItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Public wrapper over notifyDataSetChanged, which rebinds every visible row.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Keeps the two text views found once, so rebinding only sets text.
     */
    static class InfoHolder extends RecyclerView.ViewHolder {
        final TextView title, value;

        InfoHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.info_title);
            value = itemView.findViewById(R.id.info_value);
        }
    }

    @NonNull
    @Override
    public InfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InfoHolder(LayoutInflater.from(context).inflate(R.layout.item_user_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final InfoHolder holder, int position) {
        HHDUserInfoListBean item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.value.setText(item.getValue());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set are ignored. getAdapterPosition gives the current
                // position, which still holds after a row above was removed.
                if (listener != null) {
                    listener.onClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
