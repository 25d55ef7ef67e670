/*
 * Binds address rows from a list that the caller owns and changes; refreshData simply redraws
 * everything, so the caller must update the list first. Instead of wiring clicks itself, each bind
 * calls the bind listener with the row view and position. The page then attaches handlers to the
 * default, delete and edit areas.
 */
package com.galvino.hardhittercharge.personinfo.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.personInfo.HHDAddressManagerListBean.HHDAddressItemBean;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;

import java.util.List;

/**
 * 地址列表：收货人、电话、地址、标签和是否默认。每行绑定时把行视图和位置交给绑定监听，由页面设置行内
 * 默认、删除、编辑三个区域的点击。列表按引用持有，refreshData 刷新。
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressHolder> {
    /**
     * Held by reference, not copied; the adapter itself never modifies it.
     */
    private final List<HHDAddressItemBean> addresses;
    /**
     * Used to inflate rows, so it must be set before the first row is created.
     */
    private Context context;
    private HHDOnRecycleItemClickListener bindListener;

    public AddressAdapter(List<HHDAddressItemBean> addresses) {
        this.addresses = addresses;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setOnItemBindListener(HHDOnRecycleItemClickListener bindListener) {
        this.bindListener = bindListener;
    }

    public void refreshData() {
        notifyDataSetChanged();
    }

    static class AddressHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder and reused on every bind.
         */
        final TextView consignee, phone, address, label, defaultText;
        final ImageView defaultIcon;

        AddressHolder(View itemView) {
            super(itemView);
            consignee = itemView.findViewById(R.id.address_consignee);
            phone = itemView.findViewById(R.id.address_phone);
            address = itemView.findViewById(R.id.address_text);
            label = itemView.findViewById(R.id.address_label);
            defaultText = itemView.findViewById(R.id.default_text);
            defaultIcon = itemView.findViewById(R.id.default_icon);
        }
    }

    @NonNull
    @Override
    public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressHolder(LayoutInflater.from(context).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddressHolder holder, int position) {
        HHDAddressItemBean item = addresses.get(position);
        holder.consignee.setText(item.getConsignee());
        holder.phone.setText(item.getPhone());
        // The extra detail is appended to the base address with no separator, e.g. "A区" and "3号楼"
        // give "A区3号楼".
        holder.address.setText(item.getAddressInfo() + item.getAddressMore());
        holder.label.setText(item.getLabel());
        // Only defaultFlag 1 counts as default; any other value shows the set-as-default prompt
        // and the unselected icon.
        boolean isDefault = item.getDefaultFlag() == 1;
        holder.defaultText.setText(isDefault ? "默认地址" : "设为默认");
        holder.defaultIcon.setImageResource(isDefault ? R.mipmap.ic_selected : R.mipmap.ic_unselected);
        // Called on every bind, so a recycled view has its handlers replaced with ones for its new
        // row; the position passed is the one at bind time.
        if (bindListener != null) {
            bindListener.onClick(holder.itemView, position);
        }
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }
}
