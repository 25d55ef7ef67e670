/*
 * Shows a vehicle's details as plain text rows. It reads the serializable vehicle_bean argument
 * and adds one padded TextView per label and value to the field_rows container.
 */
package com.galvino.hardhittercharge.personinfo.mycar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseFragment;
import com.galvino.hardhittercharge.bean.VehicleData;

/**
 * 车辆详情（在 MineCommonAct 中显示）：参数 vehicle_bean 的品牌、型号、发动机号、车架号和车牌号。
 */
public class VehicleDetailActivity extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fields, container, false);
        initHeadLay("车 辆 详 情");
        VehicleData vehicle = (VehicleData) getArguments().getSerializable("vehicle_bean");
        LinearLayout rows = rootView.findViewById(R.id.field_rows);
        // The order of this array is the display order. A null field shows only its label, as in
        // "车架号  ".
        String[][] items = {{"品牌", vehicle.getBrand()}, {"型号", vehicle.getModel()}, {"发动机号", vehicle.getEngine()},
                {"车架号", vehicle.getVin()}, {"车牌号", vehicle.getLicensePlate()}};
        for (String[] item : items) {
            TextView row = new TextView(activity);
            // Padding is in raw pixels, so rows look larger or smaller depending on screen
            // density.
            row.setPadding(32, 24, 32, 24);
            row.setText(item[0] + "  " + (item[1] == null ? "" : item[1]));
            rows.addView(row);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
