/*
 * Flattens chargers into one row list at construction, each charger followed by its guns. Charger
 * rows are bound as plain titles and gun rows as indented, checkable items. Tapping a gun flips
 * the selected flag on the gun object itself, so the caller reads the selection back from the same
 * beans it passed in.
 */
package com.galvino.hardhittercharge.personinfo.collection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.personInfo.HHDCollectionGunListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 场站下收藏的充电枪，按充电桩分组；点击一把枪切换其选中，未选中的枪在确认后取消收藏。
 */
public class GunSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** 每行一个充电桩（HHDCollectionGunListData）或一把枪（HHDCollectionGunDataBean） */
    private final List<Object> rows = new ArrayList<>();

    /**
     * The flattening happens once here, so later changes to the chargers list or to a charger's
     * gun list are not shown. E.g. two chargers with 2 and 1 guns give 5 rows: charger, gun, gun,
     * charger, gun.
     */
    public GunSelectAdapter(List<HHDCollectionGunListBean.HHDCollectionGunListData> chargers) {
        for (HHDCollectionGunListBean.HHDCollectionGunListData charger : chargers) {
            rows.add(charger);
            rows.addAll(charger.getGuns());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gun_select, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        TextView name = holder.itemView.findViewById(R.id.tv_gun_name);
        ImageView check = holder.itemView.findViewById(R.id.iv_gun_check);
        // Charger rows hide the check and drop any click listener that a recycled gun view left
        // behind.
        if (row instanceof HHDCollectionGunListBean.HHDCollectionGunListData) {
            name.setText(((HHDCollectionGunListBean.HHDCollectionGunListData) row).getName());
            check.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            return;
        }
        final HHDCollectionGunListBean.HHDCollectionGunDataBean gun = (HHDCollectionGunListBean.HHDCollectionGunDataBean) row;
        // The leading spaces indent guns under their charger.
        name.setText("    " + gun.getName());
        check.setVisibility(View.VISIBLE);
        check.setImageResource(gun.isSelected() ? R.drawable.select_yes : R.drawable.select_no);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gun.setSelected(!gun.isSelected());
                // Only this row is redrawn, which updates its check icon.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
