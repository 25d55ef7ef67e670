/*
 * Binds a mixed list of letter headers and brands, held by reference, so callers change the list
 * and then call refresh. The static helpers newRow and clickable build the shared text row and its
 * click wiring. CarModelAdapter reuses them along with TextHolder.
 */
package com.galvino.hardhittercharge.personinfo.carManager;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.personInfo.HHDSelectCarBrandBean.HHDCarBrandBean;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;

import java.util.List;

/**
 * 品牌列表：type 2 的行是首字母标题，其余是品牌，只有品牌行可点击。列表按引用持有，refresh 刷新。
 */
public class CarBrandAdapter extends RecyclerView.Adapter<CarBrandAdapter.TextHolder> {
    private final List<HHDCarBrandBean> brands;
    private Context context;
    private HHDOnRecycleItemClickListener listener;

    public CarBrandAdapter(List<HHDCarBrandBean> brands) {
        this.brands = brands;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(HHDOnRecycleItemClickListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    static class TextHolder extends RecyclerView.ViewHolder {
        final TextView text;

        TextHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.row_text);
        }
    }

    /**
     * Inflates from the parent's context, so rows can be created without setContext.
     */
    static TextHolder newRow(ViewGroup parent) {
        return new TextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false));
    }

    /** 点击一行时把行视图和位置交给监听。 */
    static void clickable(final TextHolder holder, final HHDOnRecycleItemClickListener listener) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the click happens, not at bind time, so it follows
                    // later moves in the adapter.
                    listener.onClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @NonNull
    @Override
    public TextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newRow(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TextHolder holder, int position) {
        HHDCarBrandBean brand = brands.get(position);
        // Type 2 marks a letter header showing headLetter; any other type is a brand showing its
        // name.
        boolean header = brand.getType() == 2;
        holder.text.setText(header ? brand.getHeadLetter() : brand.getBrand());
        // Headers get a light grey background and brands white; both are set on every bind because
        // views are recycled between the two kinds.
        holder.itemView.setBackgroundColor(header ? 0xFFF2F3F5 : Color.WHITE);
        if (header) {
            // Clearing the listener matters: a recycled brand view reused as a header would
            // otherwise stay clickable.
            holder.itemView.setOnClickListener(null);
        } else {
            clickable(holder, listener);
        }
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }
}
