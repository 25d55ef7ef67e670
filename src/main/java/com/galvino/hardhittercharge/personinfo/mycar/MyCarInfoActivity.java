/*
 * Loads the user's vehicle from the user-information endpoint when the screen is created and again
 * on each onNewIntent, then shows it in four tappable rows. requestSuccess stores the returned
 * VehicleData in vehicle, fills the text views and sets a result carrying the joined brand and
 * model name. Row taps open a detail screen or a single-field editor, passing vehicle along. The
 * editor's reply comes back through onActivityResult, where request codes 12, 13 and 14 choose
 * which view and which vehicle property take the new text. Taps show a toast and open nothing
 * while vehicle is null or, for most rows, while the plate view is empty.
 */
package com.galvino.hardhittercharge.personinfo.mycar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.activity.CommonAct;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.bean.PersonInfoBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.VehicleData;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.personinfo.MineCommonAct;

public class MyCarInfoActivity extends BaseActivity {

    /**
     * tvEngine, tvPlateNumber and tvVin also supply the current values handed to the editors, and
     * tvPlateNumber's text is what isCarInfoEmpty tests.
     */
    private TextView tvCarName;
    private TextView tvEngine;
    private TextView tvPlateNumber;
    private TextView tvVin;

    //当前车辆信息对象
    private VehicleData vehicle;

    /**
     * With CLEAR_TOP and SINGLE_TOP, an instance already in the task has the screens above it
     * cleared and receives onNewIntent instead of being recreated, and onNewIntent fetches the
     * data again.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyCarInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * The caller receives result code 11 with the joined car name under "resultContend" once a
     * load with a vehicle succeeds.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MyCarInfoActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        initHeadLay("\u6211\u7684\u7535\u52a8\u8f66");

        // This activity is the listener for all four rows, so every tap is routed through onClick
        // by view id.
        findViewById(R.id.layoutCarName).setOnClickListener(this);
        findViewById(R.id.layoutEngine).setOnClickListener(this);
        findViewById(R.id.layoutPlateNumber).setOnClickListener(this);
        findViewById(R.id.layoutVin).setOnClickListener(this);

        tvCarName = findViewById(R.id.tvCarName);
        tvEngine = findViewById(R.id.tvEngine);
        tvPlateNumber = findViewById(R.id.tvPlateNumber);
        tvVin = findViewById(R.id.tvVin);
    }

    /**
     * 跳转至车辆属性修改
     */
    private void startFieldEdit(String topTitle, String field, int requestCode) {
        // The editor needs the vehicle object to carry along, so without one it only shows a
        // toast.
        if (vehicle == null) {
            ToastUtil.getInstance().toast("\u65e0\u6cd5\u83b7\u53d6\u8f66\u8f86\u4fe1\u606f");
            return;
        }
        // The editor receives its header title, the field's current text and the whole vehicle
        // under these keys; its reply arrives in onActivityResult under requestCode.
        Bundle bundle = new Bundle();
        bundle.putString("car_type_change", topTitle);
        bundle.putString("car_content", field);
        bundle.putSerializable("vehicle_bean", vehicle);

        CommonAct.startForResult(this, EditVehicleFieldActivity.class, bundle, requestCode);
    }

    /**
     * 车辆信息判空
     */
    private boolean isCarInfoEmpty() {
        // Only the plate view is tested, so the guarded rows stay locked while the plate text is
        // empty even when engine or VIN text is present.
        if (TextUtils.isEmpty(tvPlateNumber.getText().toString())) {
            return true;
        }
        return false;
    }

    private void requestVehicleInfo() {
        // Only the token from Constant.token is sent. The response is parsed as PersonInfoBean and
        // handed to requestSuccess.
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        RequestParams params = builder.build();
        requestData(Config.userInformationUrl,
                Config.userInformationUrl,
                RM.GET, PersonInfoBean.class, params);
    }

    @Override
    public void requestSuccess(RequestBean requestBean, Config requestCallback) {
        super.requestSuccess(requestBean, requestCallback);
        // The cast holds because requestVehicleInfo is the only request this screen makes and it
        // asks for PersonInfoBean; null data leaves vehicle and every view unchanged.
        PersonInfoBean.PersonInfoData infoData = ((PersonInfoBean) requestBean).getData();
        if (infoData != null) {
            vehicle = infoData.getVehicle();
            if (vehicle != null) {
                // Brand and model are joined with no separator, and null or empty parts are
                // dropped: brand "A" with a null model gives "A".
                String carBrand = vehicle.getBrand();
                String carModel = vehicle.getModel();

                //车名
                StringBuilder carName = new StringBuilder();
                carName.append(TextUtils.isEmpty(carBrand) ? "" : carBrand);
                carName.append(TextUtils.isEmpty(carModel) ? "" : carModel);
                tvCarName.setText(carName.toString());

                //发动机号
                tvEngine.setText(vehicle.getEngine());

                //底盘号
                tvVin.setText(vehicle.getVin());

                //车牌号
                tvPlateNumber.setText(vehicle.getLicensePlate());

                //设置车名返回结果
                Intent intent = new Intent();
                // Result code 11 with the joined name lets a caller that used startForResult
                // update its own car label; the result is set again on every successful load with
                // a vehicle.
                intent.putExtra("resultContend", carName.toString());
                setResult(11, intent);
            } else {
                // With no vehicle in the response, an empty VehicleData is stored so the editors
                // still have an object to carry, while the views keep their earlier text.
                vehicle = new VehicleData();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any reply with a non-empty "resultContend" is applied; a
        // null intent or empty text changes nothing.
        if (data == null) {
            return;
        }
        //编辑车辆属性返回信息
        String infoStr = data.getStringExtra("resultContend");
        if (TextUtils.isEmpty(infoStr)) {
            return;
        }
        switch (requestCode) {
            // Code 11 updates only the name view; vehicle keeps its brand and model.
            case 11: {
                //车名
                tvCarName.setText(infoStr);
                break;
            }
            case 12: {
                //发动机号
                tvEngine.setText(infoStr);
                // The edited text is also copied into vehicle, so the next editor or detail screen
                // receives the new value.
                vehicle.setEngine(infoStr);
                break;
            }
            case 13: {
                //车牌号
                tvPlateNumber.setText(infoStr);
                vehicle.setLicensePlate(infoStr);
                break;
            }
            case 14: {
                //底盘号
                tvVin.setText(infoStr);
                vehicle.setVin(infoStr);
                break;
            }
            default:
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The name row opens the detail screen without asking for a result.
            case R.id.layoutCarName: {//车名
                //车辆信息判空
                if (isCarInfoEmpty()) {
                    ToastUtil.getInstance().toast(R.string.tip_car_info_empty);
                    return;
                }
                //车辆详情
                Bundle bundle = new Bundle();
                bundle.putSerializable("vehicle_bean", vehicle);
                MineCommonAct.startWithArgs(this, VehicleDetailActivity.class, bundle);
                break;
            }
            case R.id.layoutEngine: {//发动机号
                //车辆信息判空
                if (isCarInfoEmpty()) {
                    ToastUtil.getInstance().toast(R.string.tip_car_info_empty);
                    return;
                }
                startFieldEdit("\u4fee\u6539\u53d1\u52a8\u673a\u53f7", tvEngine.getText().toString(), 12);
                break;
            }
            case R.id.layoutPlateNumber: {//车牌号
                // This row checks vehicle directly rather than isCarInfoEmpty, so it opens even
                // while the plate text is empty, which lets a first plate be entered.
                String plateNum = tvPlateNumber.getText().toString();
                if (vehicle == null) {
                    ToastUtil.getInstance().toast("\u65e0\u6cd5\u83b7\u53d6\u8f66\u8f86\u4fe1\u606f");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putSerializable("vehicle_bean", vehicle);
                bundle.putString("plateNum", plateNum);
                // Request code 13 matches the plate case in onActivityResult.
                CommonAct.startForResult(this, EditPlateNumberActivity.class, bundle, 13);
                break;
            }
            case R.id.layoutVin: {//底盘号
                //车辆信息判空
                if (isCarInfoEmpty()) {
                    ToastUtil.getInstance().toast(R.string.tip_car_info_empty);
                    return;
                }
                // Request code 14 matches the VIN case in onActivityResult.
                startFieldEdit("\u4fee \u6539 VIN", tvVin.getText().toString(), 14);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car_info);
        // initViews must run first because the response handler writes to the views it looks up.
        initViews();
        requestVehicleInfo();

        // Registers this screen in the inherited activityStack.
        activityStack.add(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance fetches again so it shows current data rather than what it loaded
        // earlier.
        requestVehicleInfo();
    }
}
