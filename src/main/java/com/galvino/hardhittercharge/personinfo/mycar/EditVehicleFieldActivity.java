/*
 * Fills ModifyInfoFragment's title and starting value from the arguments. On save, it passes the
 * new value to finishWithResult of the hosting activity, which must be a CommonAct for the cast to
 * succeed.
 */
package com.galvino.hardhittercharge.personinfo.mycar;

import com.galvino.hardhittercharge.activity.CommonAct;
import com.galvino.hardhittercharge.personinfo.ModifyInfoFragment;

/**
 * 在 CommonAct 中修改车辆的一项：参数 car_type_change 为标题，car_content 为当前值。新值交回
 * MyCarInfoActivity 显示（没有保存这份车辆信息的接口）。
 */
public class EditVehicleFieldActivity extends ModifyInfoFragment {

    @Override
    protected String title() {
        return getArguments().getString("car_type_change");
    }

    @Override
    protected String content() {
        return getArguments().getString("car_content");
    }

    @Override
    protected void save(String value) {
        ((CommonAct) activity).finishWithResult(value);
    }
}
