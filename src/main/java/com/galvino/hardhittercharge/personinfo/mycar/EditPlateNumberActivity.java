/*
 * Plate-number editor: the parent's flow, with a fixed title and the starting value taken from the
 * plateNum argument.
 */
package com.galvino.hardhittercharge.personinfo.mycar;

/**
 * 修改车牌号：参数 plateNum 为当前车牌，其余同 EditVehicleFieldActivity。
 */
public class EditPlateNumberActivity extends EditVehicleFieldActivity {

    @Override
    protected String title() {
        return "修 改 车 牌 号";
    }

    @Override
    protected String content() {
        return getArguments().getString("plateNum");
    }
}
