/*
 * Binds vehicles from a caller-owned list into plate, model and status text. The plate is the
 * ProvinceCodeUtil.toCode result for the province code followed by the plate number. statusText
 * turns the verification fields into a label, and every row reports clicks with its current
 * adapter position.
 */
package com.galvino.hardhittercharge.personinfo.carManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.personInfo.HHDCarManagerListBean.HHDCarManagerListItemBean;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;
import com.galvino.hardhittercharge.utils.ProvinceCodeUtil;

import java.util.List;

/**
 * 车辆列表：车牌（省份简称 + 号码）、车型和认证状态，点击一行交给点击监听。列表按引用持有。
 */
public class CarManagerListAdapter extends RecyclerView.Adapter<CarManagerListAdapter.CarHolder> {
    /**
     * Held by reference; refreshData only redraws after the caller has changed it.
     */
    private final List<HHDCarManagerListItemBean> cars;
    /**
     * Used for inflation, so it must be set before rows are created.
     */
    private Context context;
    private HHDOnRecycleItemClickListener listener;

    public CarManagerListAdapter(List<HHDCarManagerListItemBean> cars) {
        this.cars = cars;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(HHDOnRecycleItemClickListener listener) {
        this.listener = listener;
    }

    public void refreshData() {
        notifyDataSetChanged();
    }

    static class CarHolder extends RecyclerView.ViewHolder {
        final TextView plate, model, status;

        CarHolder(View itemView) {
            super(itemView);
            plate = itemView.findViewById(R.id.car_plate);
            model = itemView.findViewById(R.id.car_model);
            status = itemView.findViewById(R.id.car_status);
        }
    }

    /** 需认证的车辆按 status 显示：0 审核中，1 已认证，2 未通过；不需认证的显示未认证。 */
    private static String statusText(HHDCarManagerListItemBean car) {
        // needVerified is checked first: any value other than 1 yields 未认证, whatever status holds.
        if (car.getNeedVerified() != 1) return "未认证";
        switch (car.getStatus()) {
            case 0: return "审核中";
            case 1: return "已认证";
            case 2: return "未通过";
            // A status other than 0, 1 or 2 leaves the status text empty.
            default: return "";
        }
    }

    @NonNull
    @Override
    public CarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CarHolder(LayoutInflater.from(context).inflate(R.layout.item_car, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final CarHolder holder, int position) {
        HHDCarManagerListItemBean car = cars.get(position);
        // The prefix and the number are joined directly, with no separator.
        holder.plate.setText(ProvinceCodeUtil.toCode(car.getProvinceCode()) + car.getLicensePlate());
        holder.model.setText(car.getModelName());
        holder.status.setText(statusText(car));
        // A new listener is set on each bind; it captures the holder rather than the car, so a
        // click maps to the row's present position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }
}
