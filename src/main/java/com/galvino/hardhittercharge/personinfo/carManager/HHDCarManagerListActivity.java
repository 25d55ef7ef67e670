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
import com.galvino.hardhittercharge.baselibrary.log.Logger;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.UploadFileResBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDCarManagerListBean;
import com.galvino.hardhittercharge.databinding.CarEditLayoutBinding;
import com.galvino.hardhittercharge.dialog.LoadingDialog;
import com.galvino.hardhittercharge.listener.OnItemClickListener;
import com.galvino.hardhittercharge.net.HttpMethod;
import com.galvino.hardhittercharge.net.RequestCallback;
import com.galvino.hardhittercharge.net.RequestParams;
import com.galvino.hardhittercharge.util.PermissionHelper;
import com.galvino.hardhittercharge.util.ToastUtils;
import com.galvino.hardhittercharge.util.UserSession;
import com.galvino.hardhittercharge.util.upload.FileUploader;
import com.galvino.hardhittercharge.util.upload.UploadFile;
import com.galvino.hardhittercharge.utils.selectImage.ImageCompressor;
import com.galvino.hardhittercharge.utils.selectImage.ImagePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *车辆管理
 */
public class HHDCarManagerListActivity extends HHDBaseActivity implements ImagePicker.ImagePickListener {
    private RecyclerView recyclerView;
    private Button addButton;
    private CarManagerListAdapter carAdapter;
    private List<HHDCarManagerListBean.HHDCarManagerListItemBean> carList = new ArrayList<>();

    private CarEditLayoutBinding binding;
    private BottomSheetDialog bottomSheetDialog;
    private String imagePath = ""; //选中的图片
    private String imageUrl = ""; //上传成功后 得到的图片地址
    HHDCarManagerListBean.HHDCarManagerListItemBean selectedBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hhd_car_manger_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setTitle("车辆管理");
        recyclerView = findViewById(R.id.recyclerView);
        addButton = findViewById(R.id.addButton);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HHDAddCarActivity.launch(HHDCarManagerListActivity.this);
            }
        });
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
        carAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HHDCarManagerListBean.HHDCarManagerListItemBean carManagerListItemBean = carList.get(position);
                handleCarItemClick(carManagerListItemBean);
            }
        });
    }

    private void loadCarList() {
        LoadingDialog.show(this, "");
        // The list is emptied before each load because onResume runs on every return to this
        // screen, and the response appends with addAll. Without this, each reload would add the
        // same cars again. carList is only ever cleared and refilled in place, never reassigned.
        if (carList.size()>0){
            carList.clear();
        }
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putString("token", UserSession.token);
        RequestParams requestParams = builder.build();
        sendRequest("https://api.example/api/web-payv2/payv2/vehicle/getUserVehicleList",
                "https://api.example/api/web-payv2/payv2/vehicle/getUserVehicleList",
                HttpMethod.GET, HHDCarManagerListBean.class,
                requestParams);
    }

    @Override
    public void onRequestSuccess(RequestBean requestBean, RequestCallback callback) {
        super.onRequestSuccess(requestBean, callback);
        LoadingDialog.dismiss();
        // Responses are told apart by request tag. Both requests pass their URL as the tag, so
        // these strings must stay identical to the ones given to sendRequest.
        if (TextUtils.equals("https://api.example/api/web-payv2/payv2/vehicle/getUserVehicleList", requestBean.getRequestTag())) {
            HHDCarManagerListBean carManagerListBean = (HHDCarManagerListBean) requestBean;
            carList.addAll(carManagerListBean.getData());
            carAdapter.refreshData();
        } else if (TextUtils.equals("https://api.example/api/web-payv2/payv2/vehicle/updateVehicle", requestBean.getRequestTag())) {
            ToastUtils.getInstance().show("提交成功");
            // After a successful update, the list is reloaded so the edited car's new state shows,
            // and then the sheet is closed.
            loadCarList();
            bottomSheetDialog.dismiss();
        }
    }

    @Override
    public void onRequestError(RequestBean requestBean, RequestCallback callback) {
        LoadingDialog.dismiss();
        super.onRequestError(requestBean, callback);
    }

    /**
     * Cars needing verification with status 0 or 1 open the edit screen, and status 2 opens the
     * prefilled sheet (type 2). Any other status does nothing. Cars not needing verification open
     * the sheet as type 1, which fills nothing.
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
        // The binding and dialog are created once and reused for every car. With type 1,
        // fillCarForm returns early, so the VIN, image, imagePath and imageUrl from the previously
        // opened car stay in the form.
        if (binding == null) {
            binding = CarEditLayoutBinding.inflate(getLayoutInflater());
            binding.selectImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImagePicker.showPicker(HHDCarManagerListActivity.this, false, HHDCarManagerListActivity.this);
                }
            });
            binding.submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onUploadImageClick();
                }
            });
            if (bottomSheetDialog == null) {
                bottomSheetDialog = new BottomSheetDialog(this);
                bottomSheetDialog.setContentView(binding.getRoot());
            }
        }
    }

    private void fillCarForm(int type) {
        if (type == 1) {
            return;
        }
        binding.vinEdit.setText(selectedBean.getVin());
        // getImgUrl() must not be null here. An empty URL leaves imageUrl and the image view as
        // they were.
        if (selectedBean.getImgUrl().length() > 0) {
            imageUrl = selectedBean.getImgUrl();
            binding.licenseImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(selectedBean.getImgUrl()).into(binding.licenseImage);
        }

        // Usages outside 0 to 2 leave the radio group's current selection unchanged.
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
        // Peek height is 85% of the screen, e.g. a 2000 px screen gives int(1700.0) = 1700 px.
        int bottomHeight = (int) (UserSession.getScreenHeight() * 0.85);

        // The binding root has a parent only after setContentView in initBottomSheet, so
        // initBottomSheet must run before this lookup.
        com.google.android.material.bottomsheet.BottomSheetBehavior behavior =
                com.google.android.material.bottomsheet.BottomSheetBehavior.from((View) binding.getRoot().getParent());
        behavior.setPeekHeight(bottomHeight, true);

        bottomSheetDialog.show();
        // If the sheet container cannot be found, the resulting exception is caught and the sheet
        // keeps its default background.
        try {
            bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet)
                    .setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 请求 SD 卡权限
    private PermissionHelper.PermissionRequest permissionRequest;

    @Override
    public void requestStoragePermission(String msg) {
        if (msg == "store") {
            // The request is kept in a field so onRequestPermissionsResult can forward the result
            // to it. A new request replaces the previous one.
            permissionRequest = PermissionHelper.create(new PermissionHelper.PermissionCallback() {
                @Override
                public void onDenied(String... permission) {
                    ToastUtils.getInstance().showRes(R.string.permission_request_denied);
                }
                @Override
                public void onGranted() {
                    ImagePicker.openGallery(HHDCarManagerListActivity.this);
                }
            });
            permissionRequest.request(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequest != null) {
            permissionRequest.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    // 提交按钮点击事件中调用的方法
    private void onUploadImageClick() {
        // Submitting always uploads first, so a picked image in imagePath is required even when
        // the car already has an imgUrl. submitCarUpdate runs only after a successful upload.
        if (imagePath != null && imagePath.length() > 0) {
            uploadImage(imagePath);
        } else {
            ToastUtils.getInstance().show("请选择行驶证图片");
        }
    }

    @SuppressLint("NonConstantResourceId")
    private void submitCarUpdate() {
        String provinceCode = selectedBean.getProvinceCode();
        String licensePlate = selectedBean.getLicensePlate();
        int modelId = selectedBean.getModelId();
        String vehicleVerifiedId = selectedBean.getVehicleVerifiedId();
        String enterpriseId = selectedBean.getEnterpriseId();
        int status = selectedBean.getStatus();
        String motorId = selectedBean.getMotorId();
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putString("token", UserSession.token);
        builder.putString("userId", UserSession.getUserId());
        builder.putString("operatorId", UserSession.getOperatorId());
        builder.putString("motorId", motorId);
        builder.putLong("modelId", modelId);
        builder.putString("provinceCode", provinceCode);
        builder.putString("licensePlate", licensePlate);
        builder.putString("vehicleVerifiedId", vehicleVerifiedId);
        builder.putString("enterpriseId", enterpriseId);
        builder.putLong("needVerified", 1L);
        builder.putLong("status", status);
        RequestParams requestParams = builder.build();

        if (imageUrl == null || imageUrl.length() == 0) {
            ToastUtils.getInstance().show("请选择行驶证图片");
            return;
        }
        requestParams.add("imgUrl", imageUrl);
        if (binding.vinEdit.getText().toString().isEmpty()) {
            ToastUtils.getInstance().show("请输入车架号");
            return;
        }
        requestParams.add("vin", binding.vinEdit.getText().toString());
        // Starting from the bean's usage means that when no radio button is checked (id -1, the
        // default branch), the existing usage is sent unchanged.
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

        requestParams.addNumber("usages", vheicleUsage);

        // The upload callback dismisses its loading dialog before calling this method, so a new
        // one is shown for the update request.
        LoadingDialog.show(this, "");

        sendRequest("https://api.example/api/web-payv2/payv2/vehicle/updateVehicle",
                "https://api.example/api/web-payv2/payv2/vehicle/updateVehicle",
                HttpMethod.POST, RequestBean.class, requestParams);
    }

    /**
     * 带进度 --- 上传图片
     */
    private void uploadImage(String path) {
        if (path.isEmpty()) {
            return;
        }
        LoadingDialog.show(this, "上传图片中...");
        Logger.log("imagePath:" + path);
        try {
            // If compression throws, the original uncompressed path is uploaded instead.
            path = ImageCompressor.compressImage(path, 200);
            Logger.log("getSmallBitmap --- imagePath:" + path);
        } catch (Exception e) {
            e.printStackTrace();
        }

        File imageFile = new File(path);
        // The part is always named "file" and labelled image/jpeg, whatever the picked file's
        // actual format.
        UploadFile[] fileModel = {new UploadFile(path, imageFile, "file", "image/jpeg", null)};
        FileUploader.UploadCallback callback = new FileUploader.UploadCallback() {

            @Override
            public void onProgress(int progress, int total) {
                Logger.log("FeedbackActivity ---- 已上传:" + progress + "/总量:" + total);
            }

            @Override
            public void onResponse(String response) {
                Logger.log("response=" + response);
                // An empty response and an unparseable response both end the same way: the loading
                // dialog is dismissed and "上传失败" is shown.
                if (TextUtils.isEmpty(response)) {
                    dismissLoading();
                    ToastUtils.getInstance().show("上传失败");
                    return;
                }
                UploadFileResBean result = JSON.parseObject(response, UploadFileResBean.class);
                if (result == null){
                    dismissLoading();
                    ToastUtils.getInstance().show("上传失败");
                    return;
                }
                if (result.getErrorcode() == 0){
                    UploadFileResBean.DataBean model = result.getData();
                    if (model == null) {
                        ToastUtils.getInstance().show("解析的数据为空");
                        dismissLoading();
                    } else {
                        Logger.log(" ----------- 上传成功" + model.getFileUrl());
                        Logger.log(" ----------- 上传成功 id" + model.getFileId());
                        // imageUrl must be set before submitCarUpdate, which reads it and rejects
                        // an empty value.
                        imageUrl = model.getFileUrl();

                        ToastUtils.getInstance().show("图片上传成功");
                        dismissLoading();


                        submitCarUpdate();
                    }
                }else {
                    if (result.getErrorcode() == 2002) {
                        dismissLoading();
                    }
                }
            }
        };

        RequestParams requestParams = new RequestParams.Builder().build();
        uploadFiles("https://api.example/api/web-fdfs/fdfs/upload", requestParams, fileModel, callback);

    }

    @Override
    public void onImageSelected(String imagePath1) {
        // Only the path and preview change here. The upload waits until the submit button is
        // pressed.
        Logger.log("imagePath:" + imagePath1);
        this.imagePath = imagePath1;
        File imageFile = new File(imagePath1);
        this.binding.licenseImage.setVisibility(View.VISIBLE);
        Glide.with(this).load(imageFile).into(binding.licenseImage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results from the gallery are passed on to ImagePicker.
        ImagePicker.handleActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * 隐藏弹窗
     */
    private void dismissLoading() {
        LoadingDialog.dismiss();
    }
}
