/*
 * Loads the signed-in user's vehicle list from the server on every resume and routes a tap on a
 * vehicle either to the add/edit screen or to a bottom-sheet form for the licence image, VIN and
 * usage. Submitting the form runs a fixed chain: onUploadImageClick checks that an image was
 * picked, uploadImage compresses and uploads it, the upload callback stores the returned URL in
 * imageUrl, submitCarUpdate posts the vehicle, and requestSuccess reloads the list and closes the
 * sheet. The form steps share selectedBean, imagePath, imageUrl and the lazily built binding.
 * Server responses are told apart by request tag, which is the same URL string passed as the
 * request address.
 */
package com.galvino.hardhittercharge.personinfo.carManager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.UploadFileResBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDCarManagerListBean;
import com.galvino.hardhittercharge.databinding.CarEditLayoutBinding;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.ui.MyProgressDialog;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.utils.PermissionUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.selectImage.SelectImageUtils;
import com.galvino.hardhittercharge.utils.uploadFile.FormFile;
import com.galvino.hardhittercharge.utils.uploadFile.HttpRequester;
import com.galvino.hardhittercharge.utils.selectImage.ImageCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *车辆管理
 */
public class HHDCarManagerListActivity extends HHDBaseActivity implements SelectImageUtils.SelectImageListener {
    private RecyclerView recyclerView;
    private Button addButton;
    private CarManagerListAdapter carAdapter;
    /**
     * This one list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced; the adapter and the click handler both index into it.
     */
    private List<HHDCarManagerListBean.HHDCarManagerListItemBean> carList = new ArrayList<>();

    private CarEditLayoutBinding binding;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Set only by success() when the image picker returns, and required by onUploadImageClick
     * before any upload starts.
     */
    private String imagePath = ""; //选中的图片
    /**
     * Filled from the chosen vehicle's stored image in fillCarForm, or from the upload response;
     * submitCarUpdate refuses to send without it.
     */
    private String imageUrl = ""; //上传成功后 得到的图片地址
    /**
     * Set by showBottomSheet; fillCarForm and submitCarUpdate read it, so they assume a sheet was
     * opened for a vehicle first.
     */
    HHDCarManagerListBean.HHDCarManagerListItemBean selectedBean;

    @Override
    public int initContentView() {
        return R.layout.activity_hhd_car_manger_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBaseTitleBar().setTitle("车辆管理");
        recyclerView = findViewById(R.id.recyclerView);
        addButton = findViewById(R.id.addButton);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HHDAddCarActivity.launch(HHDCarManagerListActivity.this);
            }
        });
        // Only the adapter is wired here; data arrives in onResume, so the list is also refreshed
        // after returning from the add/edit screen.
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadCarList();
    }

    private void initRecyclerView() {
        carAdapter = new CarManagerListAdapter(carList);
        carAdapter.setContext(HHDCarManagerListActivity.this);
        recyclerView.setAdapter(carAdapter);
        carAdapter.setOnItemClickListener(new HHDOnRecycleItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position indexes carList directly, which relies on the adapter showing this
                // same list in the same order.
                HHDCarManagerListBean.HHDCarManagerListItemBean carManagerListItemBean = carList.get(position);
                handleCarItemClick(carManagerListItemBean);
            }
        });
    }

    private void loadCarList() {
        // The list is emptied before the request is sent, so it stays empty until the response
        // arrives; clearing an empty list would be a no-op.
        MyProgressDialog.showMessage(this, "");
        if (carList.size()>0){
            carList.clear();
        }
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        RequestParams requestParams = builder.build();
        // The first argument is the request tag and the second the address; requestSuccess matches
        // the tag to decide how to handle the reply.
        requestData(Config.baseHttpUrl + "web-payv2/payv2/vehicle/getUserVehicleList",
                Config.baseHttpUrl + "web-payv2/payv2/vehicle/getUserVehicleList",
                RM.GET, HHDCarManagerListBean.class,
                requestParams);
    }

    @Override
    public void requestSuccess(RequestBean requestBean, Config callback) {
        super.requestSuccess(requestBean, callback);
        MyProgressDialog.dismissProgress();
        // On a list reply, the fetched vehicles are appended to the already cleared list and the
        // adapter is told to redraw.
        if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/vehicle/getUserVehicleList", requestBean.getRequestTag())) {
            HHDCarManagerListBean carManagerListBean = (HHDCarManagerListBean) requestBean;
            carList.addAll(carManagerListBean.getData());
            carAdapter.refreshData();
        } else if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/vehicle/updateVehicle", requestBean.getRequestTag())) {
            ToastUtil.getInstance().toast("提交成功");
            loadCarList();
            bottomSheetDialog.dismiss();
        }
    }

    @Override
    public void requestFail(RequestBean requestBean, Config callback) {
        // The progress dialog is dismissed for any failed request before the base class handles
        // it.
        MyProgressDialog.dismissProgress();
        super.requestFail(requestBean, callback);
    }

    /**
     * With needVerified 1, a status of 0 or 1 opens the edit screen and a status of 2 opens a
     * prefilled sheet (type 2); any other status does nothing. Vehicles that do not need
     * verification get the sheet as type 1, which fillCarForm leaves unfilled.
     */
    private void handleCarItemClick(HHDCarManagerListBean.HHDCarManagerListItemBean carItem) {
        if (carItem.getNeedVerified() == 1) {
            if (carItem.getStatus() == 0) {
                HHDAddCarActivity.launchForEdit(this, carItem);
            }
            if (carItem.getStatus() == 1) {
                HHDAddCarActivity.launchForEdit(this, carItem);
            }
            if (carItem.getStatus() == 2) {
                showBottomSheet(carItem, 2);
            }
        } else {
            showBottomSheet(carItem, 1);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initBottomSheet() {
        // The binding and dialog are built once and reused, so the form's views keep their
        // previous text and selection unless fillCarForm overwrites them.
        if (binding == null) {
            binding = CarEditLayoutBinding.inflate(getLayoutInflater());
            binding.selectImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SelectImageUtils.getInstance().selectedImageByGalleryFinal(HHDCarManagerListActivity.this, false, HHDCarManagerListActivity.this);
                }
            });
            binding.submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onUploadImageClick();
                }
            });
            // Only reached when the binding was just created, so the dialog and its content view
            // are always created together.
            if (bottomSheetDialog == null) {
                bottomSheetDialog = new BottomSheetDialog(this);
                bottomSheetDialog.setContentView(binding.getRoot());
            }
        }
    }

    /**
     * Type 1 returns at once and leaves the form untouched; type 2 copies the selected vehicle's
     * VIN, image and usage into it.
     */
    private void fillCarForm(int type) {
        if (type == 1) {
            return;
        }
        binding.vinEdit.setText(selectedBean.getVin());
        if (selectedBean.getImgUrl().length() > 0) {
            imageUrl = selectedBean.getImgUrl();
            binding.licenseImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(selectedBean.getImgUrl()).into(binding.licenseImage);
        }

        // Usage codes map to radio buttons, for example a usage of 1 checks rb_gw; values outside
        // 0 to 2 leave the group's current choice as it is.
        if (selectedBean.getUsages() == 0) {
            binding.usageRadioGroup.check(R.id.rb_gs);
        } else if (selectedBean.getUsages() == 1) {
            binding.usageRadioGroup.check(R.id.rb_gw);
        } else if (selectedBean.getUsages() == 2) {
            binding.usageRadioGroup.check(R.id.rb_yy);
        }
    }

    private void showBottomSheet(HHDCarManagerListBean.HHDCarManagerListItemBean carItem, int type) {
        this.selectedBean = carItem;
        initBottomSheet();
        fillCarForm(type);
        // The peek height is 85% of the window height, so a 2000-pixel window gives 1700 pixels,
        // truncated to an int.
        int bottomHeight = (int) (Constant.getWindowHeight() * 0.85);

        com.google.android.material.bottomsheet.BottomSheetBehavior behavior =
                com.google.android.material.bottomsheet.BottomSheetBehavior.from((View) binding.getRoot().getParent());
        behavior.setPeekHeight(bottomHeight, true);

        bottomSheetDialog.show();
        // Making the sheet background transparent is wrapped in a try block so a missing view only
        // logs a stack trace instead of stopping the sheet.
        try {
            bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet)
                    .setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 请求 SD 卡权限
    private PermissionUtil.PermissionTool permissionRequest;

    @Override
    public void error(String error) {
        ToastUtil.getInstance().toast(error);
    }

    @Override
    public void requestPermission(String msg) {
        // Only the "store" request is handled: when every permission is granted the picker opens
        // through selecteImg, and a partial grant shows the denial message. The tool is kept in a
        // field so permission results can be passed back to it.
        if (msg == "store") {
            permissionRequest = PermissionUtil.getPermissionTool(new PermissionUtil.PermissionListener() {
                @Override
                public void partiallyGranted(String... permission) {
                    ToastUtil.getInstance().toast(R.string.permission_request_denied);
                }
                @Override
                public void allGranted(boolean isFirstApply) {
                    SelectImageUtils.getInstance().selecteImg(HHDCarManagerListActivity.this);
                }
            });
            permissionRequest.checkAndRequestPermission(this, getString(R.string.storage), getString(R.string.storageMsg), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded only once a permission tool exists; otherwise they are ignored.
        if (permissionRequest != null) {
            permissionRequest.onRequestPermissionResult(this, requestCode, permissions, grantResults);
        }
    }

    // 提交按钮点击事件中调用的方法
    private void onUploadImageClick() {
        // Submitting needs a newly picked local image; an existing server image alone is not
        // enough, because imagePath is set only by the picker callback.
        if (imagePath != null && imagePath.length() > 0) {
            uploadImage(imagePath);
        } else {
            ToastUtil.getInstance().toast("请选择行驶证图片");
        }
    }

    @SuppressLint("NonConstantResourceId")
    private void submitCarUpdate() {
        // The identifying fields are copied unchanged from the selected vehicle; only the image
        // URL, VIN and usage come from the form, and needVerified is always sent as 1.
        String provinceCode = selectedBean.getProvinceCode();
        String licensePlate = selectedBean.getLicensePlate();
        int modelId = selectedBean.getModelId();
        String vehicleVerifiedId = selectedBean.getVehicleVerifiedId();
        String enterpriseId = selectedBean.getEnterpriseId();
        int status = selectedBean.getStatus();
        String motorId = selectedBean.getMotorId();
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        builder.putParam("userId", Constant.getUserId());
        builder.putParam("operatorId", Constant.getOperatorId());
        builder.putParam("motorId", motorId);
        builder.putParam("modelId", modelId);
        builder.putParam("provinceCode", provinceCode);
        builder.putParam("licensePlate", licensePlate);
        builder.putParam("vehicleVerifiedId", vehicleVerifiedId);
        builder.putParam("enterpriseId", enterpriseId);
        builder.putParam("needVerified", 1L);
        builder.putParam("status", status);
        RequestParams requestParams = builder.build();

        // Validation happens after the params are built; each failed check shows a toast and
        // returns before the progress dialog or any request.
        if (imageUrl == null || imageUrl.length() == 0) {
            ToastUtil.getInstance().toast("请选择行驶证图片");
            return;
        }
        requestParams.putParam("imgUrl", imageUrl);
        if (binding.vinEdit.getText().toString().isEmpty()) {
            ToastUtil.getInstance().toast("请输入车架号");
            return;
        }
        requestParams.putParam("vin", binding.vinEdit.getText().toString());
        // The vehicle's stored usage is the default; a checked button overrides it. For example, a
        // stored usage of 2 with rb_gs checked sends 0, and with no button checked the stored 2 is
        // sent.
        int vheicleUsage = selectedBean.getUsages();

        //单选按钮组 RadioButton
        int radioButtonId = binding.usageRadioGroup.getCheckedRadioButtonId();
        switch (radioButtonId) {
            case R.id.rb_gs:
                vheicleUsage = 0;
                break;
            case R.id.rb_gw:
                vheicleUsage = 1;
                break;
            case R.id.rb_yy:
                vheicleUsage = 2;
                break;
            default:
                break;
        }

        requestParams.putParam("usages", vheicleUsage);

        MyProgressDialog.showMessage(this, "");

        requestData(Config.baseHttpUrl + "web-payv2/payv2/vehicle/updateVehicle",
                Config.baseHttpUrl + "web-payv2/payv2/vehicle/updateVehicle",
                RM.POST, RequestBean.class, requestParams);
    }

    /**
     * 带进度 --- 上传图片
     */
    private void uploadImage(String path) {
        // An empty path returns silently; onUploadImageClick already guards against it.
        if (path.isEmpty()) {
            return;
        }
        MyProgressDialog.showMessage(this, "上传图片中...");
        LogUtil.d("imagePath:" + path);
        try {
            // If compression throws, the original uncompressed path is uploaded instead.
            path = ImageCompressor.compressImage(path, 200);
            LogUtil.d("getSmallBitmap --- imagePath:" + path);
        } catch (Exception e) {
            e.printStackTrace();
        }

        File imageFile = new File(path);
        // The upload has a single form part named "file" with the JPEG content type.
        FormFile[] fileModel = {new FormFile(path, imageFile, "file", "image/jpeg")};
        HttpRequester.OnRequestListener callback = new HttpRequester.OnRequestListener() {

            @Override
            public void onProgressing(int progress, int total) {
                LogUtil.d("FeedbackActivity ---- 已上传:" + progress + "/总量:" + total);
            }

            @Override
            public void onFinish(String response) {
                LogUtil.d("response=" + response);
                // An empty reply or one that parses to null counts as a failure; every branch
                // below dismisses the progress dialog.
                if (TextUtils.isEmpty(response)) {
                    dismissLoading();
                    ToastUtil.getInstance().toast("上传失败");
                    return;
                }
                UploadFileResBean result = JSON.parseObject(response, UploadFileResBean.class);
                if (result == null){
                    dismissLoading();
                    ToastUtil.getInstance().toast("上传失败");
                    return;
                }
                // On error code 0 with data, the returned file URL becomes imageUrl and
                // submitCarUpdate starts the vehicle update with its own progress dialog.
                if (result.getErrorcode() == 0){
                    UploadFileResBean.DataBean model = result.getData();
                    if (model == null) {
                        ToastUtil.getInstance().toast("解析的数据为空");
                        dismissLoading();
                    } else {
                        LogUtil.d(" ----------- 上传成功" + model.getFileUrl());
                        LogUtil.d(" ----------- 上传成功 id" + model.getFileId());
                        imageUrl = model.getFileUrl();

                        ToastUtil.getInstance().toast("图片上传成功");
                        dismissLoading();


                        submitCarUpdate();
                    }
                }else {
                    dismissLoading();
                    // Error code 2002 ends silently without a toast; all other non-zero codes show
                    // the failure message.
                    if (result.getErrorcode() != 2002) {
                        ToastUtil.getInstance().toast("上传失败");
                    }
                }
            }
        };

        // The upload carries no extra parameters beyond the file part.
        RequestParams requestParams = new RequestParams.Builder().build();
        HttpRequester.getInstanse(this).startUpload(Config.baseHttpUrl + "web-fdfs/fdfs/upload", requestParams, fileModel, callback);

    }

    @Override
    public void success(String imagePath1) {
        LogUtil.d("imagePath:" + imagePath1);
        // The local path is stored for the later upload and shown as a preview; imageUrl is left
        // unchanged until an upload succeeds.
        this.imagePath = imagePath1;
        File imageFile = new File(imagePath1);
        this.binding.licenseImage.setVisibility(View.VISIBLE);
        Glide.with(this).load(imageFile).into(binding.licenseImage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded so the image picker can deliver success or error to this
        // listener.
        SelectImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * 隐藏弹窗
     */
    private void dismissLoading() {
        // Dismisses the same progress dialog used by the list, update and upload requests.
        MyProgressDialog.dismissProgress();
    }
}
