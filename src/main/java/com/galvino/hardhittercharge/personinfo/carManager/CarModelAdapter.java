/*
 * Lists car model names from a caller-owned list. It reuses CarBrandAdapter's row layout, holder
 * and click helper, so both selection lists look and behave alike.
 */
package com.galvino.hardhittercharge.personinfo.carManager;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.bean.personInfo.HHDSelectCarModelBean.HHDCarModelBean;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;

import java.util.List;

/**
 * 车型列表：车型名，点击一行交给点击监听。列表按引用持有，refresh 刷新。
 */
public class CarModelAdapter extends RecyclerView.Adapter<CarBrandAdapter.TextHolder> {
    private final List<HHDCarModelBean> models;
    private HHDOnRecycleItemClickListener listener;

    public CarModelAdapter(List<HHDCarModelBean> models) {
        this.models = models;
    }

    public void setOnItemClickListener(HHDOnRecycleItemClickListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CarBrandAdapter.TextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation uses the parent's context, so this adapter needs no context of its own.
        return CarBrandAdapter.newRow(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull CarBrandAdapter.TextHolder holder, int position) {
        holder.text.setText(models.get(position).getModelName());
        // Every model row is clickable; the listener receives the adapter position at click time.
        CarBrandAdapter.clickable(holder, listener);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
