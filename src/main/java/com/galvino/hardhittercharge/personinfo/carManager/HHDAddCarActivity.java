/*
 * Runs the screen for adding a vehicle or, when an existing vehicle is passed in, showing it with
 * every input locked. The plate is typed on a popup plate keyboard whose callbacks keep
 * plateNumber set only while the plate is complete. The model is picked in a bottom sheet that
 * first loads the brand list and then that brand's models, which sets selectedModelId. With
 * verification switched on, a licence photo, VIN and usage are also required. Submitting first
 * uploads the chosen photo, stores the returned URL in imageUrl and only then posts addVehicle.
 * All server replies come back through requestSuccess and are told apart by their request tag,
 * which is the request URL.
 */
package com.galvino.hardhittercharge.personinfo.carManager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.UploadFileResBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDCarManagerListBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDSelectCarBrandBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDSelectCarModelBean;
import com.galvino.hardhittercharge.databinding.CarSheetBinding;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.ui.MyProgressDialog;
import com.galvino.hardhittercharge.ui.IndexFastScrollRecyclerView.IndexFastScrollRecyclerView;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.utils.PermissionUtil;
import com.galvino.hardhittercharge.utils.ProvinceCodeUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.selectImage.SelectImageUtils;
import com.galvino.hardhittercharge.utils.uploadFile.FormFile;
import com.galvino.hardhittercharge.utils.uploadFile.HttpRequester;
import com.galvino.hardhittercharge.utils.selectImage.ImageCompressor;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 添加车辆界面.
 * 传入已有车辆时, 只展示该车辆的信息, 所有输入都被禁用.
 */
public class HHDAddCarActivity extends HHDBaseActivity implements SelectImageUtils.SelectImageListener {

    /**
     * 车牌键盘
     */
    private PopupKeyboard keyboardHelper;
    private InputView plateInputView;
    private ImageView photoImageView;
    private TextView modelNameTextView;
    private Switch verifiedSwitch;
    private ConstraintLayout photoContainer;
    private RadioGroup usageRadioGroup;
    private TextView vinHint;
    private EditText vinEditText;
    private Button submitButton;

    /**
     *  车型选择
     */
    private BottomSheetDialog bottomSheetDialog;
    private CarSheetBinding sheetBinding;
    private List<HHDSelectCarBrandBean.HHDCarBrandBean> brands = new ArrayList<>();
    private List<HHDSelectCarModelBean.HHDCarModelBean> models = new ArrayList<>();
    private CarBrandAdapter brandAdapter;
    private CarModelAdapter modelAdapter;
    private String selectedBrand = "";
    private int selectedModelId = -1;

    /**
     * imagePath:图片本地路径, 用户从相册中选择图片上传之前的路径
     */
    private String imagePath = "";

    /**
     * 图片上传之后的URL.
     * 注意: 在 submit vehicle 的时候, 需要用到这个url.  [上传图片]成功后,把{@code imageUrl}设置为上传完毕的url.
     */
    private String imageUrl = "";

    /**
     * 车牌号码
     */
    private String plateNumber = "";

    /**
     * 认证用途
     */
    private int usages = 0;

    /**
     *  是否需要认证, 提交时以 0/1 发送
     *  0:不需要认证(默认)
     *  1:需要认证
     */
    private Boolean needVerified = false;

    /**
     * 已有车辆的信息, 非空时只展示该车辆.
     */
    private HHDCarManagerListBean.HHDCarManagerListItemBean carItem;

    /**
     * permission request when the user select image from album.
     */
    private PermissionUtil.PermissionTool permissionRequest;

    /**
     * Supplies the layout that the base activity inflates, so views can be looked up once
     * super.onCreate has run.
     */
    @Override
    public int initContentView() {
        return R.layout.activity_user_add_car;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout exists only after this call, so every findViewById in initViews depends on it
        // coming first.
        super.onCreate(savedInstanceState);
        getBaseTitleBar().setTitle("添加车辆");
        // Views and the plate keyboard must exist before fillFromCarItem writes into them, so this
        // runs before the extras are read.
        initViews();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The key must match the one written by launchForEdit; without that extra, carItem
            // stays null and the screen opens empty for a new vehicle.
            carItem = (HHDCarManagerListBean.HHDCarManagerListItemBean) extras.getSerializable("USER_ADD_CAR_ACTIVITY");
            if (carItem != null) {
                fillFromCarItem();
            }
        }
    }

    /**
     * Launch the activity.
     * This is usually called when the user wants to add a new vehicle.
     * @param context calling context.
     */
    public static void launch(Context context) {
        // Starts with no extras, so onCreate leaves carItem null and all inputs stay enabled.
        Intent intent = new Intent(context, HHDAddCarActivity.class);
        context.startActivity(intent);
    }

    /**
     * Launch the activity to show an existing vehicle.
     * @param context calling context.
     * @param carItem the vehicle to show.
     */
    public static void launchForEdit(Context context, HHDCarManagerListBean.HHDCarManagerListItemBean carItem) {
        Intent intent = new Intent(context, HHDAddCarActivity.class);
        Bundle bundle = new Bundle();
        // The same key is read back in onCreate; the item must be Serializable to travel in the
        // bundle.
        bundle.putSerializable("USER_ADD_CAR_ACTIVITY", carItem);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Disable all the interactions of the UI.
     */
    private void lockInputs() {
        // Disables the input views and the radio buttons and hides the delete key, so the shown
        // vehicle cannot be edited or submitted again.
        usageRadioGroup.setEnabled(false);
        usageRadioGroup.setFocusable(false);
        verifiedSwitch.setEnabled(false);
        photoImageView.setEnabled(false);
        vinEditText.setEnabled(false);
        modelNameTextView.setEnabled(false);
        keyboardHelper.getKeyboardView().setEnabled(false);
        submitButton.setEnabled(false);
        findViewById(R.id.car_model_iv).setEnabled(false);
        findViewById(R.id.key_delete).setEnabled(false);
        findViewById(R.id.key_delete).setVisibility(View.GONE);
        findViewById(R.id.branch_vehicle_rb).setEnabled(false);
        findViewById(R.id.non_branch_vehicle_rb).setEnabled(false);
        findViewById(R.id.lease_vehicle_rb).setEnabled(false);
        plateInputView.setEnabled(false);
        plateInputView.setFocusable(false);

        // The keyboard is dismissed only when the filled plate is complete; an incomplete plate
        // leaves it in whatever state attach put it.
        if(plateInputView.isCompleted()) {
            keyboardHelper.dismiss(this);
        }

        // The modify_car view is made visible here but disabled, so it shows without reacting to
        // taps.
        findViewById(R.id.modify_car).setVisibility(View.VISIBLE);
        findViewById(R.id.modify_car).setEnabled(false);
    }

    private void dismissLoading() {
        // Used by the upload callback on every branch that ends the upload, so the progress dialog
        // shown by uploadImage always closes.
        MyProgressDialog.dismissProgress();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initBottomSheet() {
        // Builds the sheet content and adapters only once; later calls reuse them together with
        // the brands and models lists they were built from.
        if (sheetBinding == null) {
            sheetBinding = CarSheetBinding.inflate(getLayoutInflater());

            modelAdapter = new CarModelAdapter(models);
            modelAdapter.setOnItemClickListener(new HHDOnRecycleItemClickListener() {
                @Override
                public void onClick(View v, int position) {
                    // Reads from models, which loadModels clears and requestSuccess refills, so a
                    // position refers to the list currently on screen.
                    HHDSelectCarModelBean.HHDCarModelBean selectedModel = models.get(position);
                    modelNameTextView.setText(selectedModel.getModelName());
                    // Sets the id that submitVehicle checks against -1; the dialog closes right
                    // after, so choosing a model ends the selection.
                    selectedModelId = selectedModel.getModelId();

                    /* 隐藏bottom sheet */
                    bottomSheetDialog.dismiss();
                }
            });

            // The brand list mixes header items and real brands after requestSuccess sorts it, so
            // a tap on a position is read from the same list.
            brandAdapter = new CarBrandAdapter(brands);
            brandAdapter.setContext(HHDAddCarActivity.this);
            brandAdapter.setOnItemClickListener(new HHDOnRecycleItemClickListener() {
                @Override
                public void onClick(View v, int position) {
                    HHDSelectCarBrandBean.HHDCarBrandBean selectedBrand = brands.get(position);
                    // Kept in the field so requestSuccess can use it as the sheet title once the
                    // models arrive.
                    HHDAddCarActivity.this.selectedBrand = selectedBrand.getBrand();
                    // The sheet switches to the model list only when a non-empty model reply comes
                    // back.
                    loadModels(HHDAddCarActivity.this.selectedBrand);
                }
            });

            sheetBinding.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns the sheet to the brand view without reloading; the brand list is
                    // still filled from the first load.
                    sheetBinding.titleText.setText("全部品牌");
                    sheetBinding.backArrow.setVisibility(View.INVISIBLE);
                    sheetBinding.backButton.setVisibility(View.INVISIBLE);
                    sheetBinding.modelRecyclerView.setVisibility(View.INVISIBLE);
                    sheetBinding.brandRecyclerView.setVisibility(View.VISIBLE);
                }
            });

            // Both lists share the same sheet and are swapped by visibility instead of replacing
            // adapters.
            sheetBinding.brandRecyclerView.setAdapter(brandAdapter);
            sheetBinding.modelRecyclerView.setAdapter(modelAdapter);

            IndexFastScrollRecyclerView recyclerView = sheetBinding.brandRecyclerView;
            // Sets the colours and highlight of the letter index bar on the brand list.
            recyclerView.setIndexBarTextColor(R.color.cblack1);
            recyclerView.setIndexBarHighLightTextVisibility(true);
            recyclerView.setIndexbarHighLightTextColor(R.color.cblack);
            recyclerView.setIndexBarStrokeVisibility(false);
        }

        // The dialog is created once and wraps the same inflated root, which showCarSheet later
        // uses to find the sheet behaviour.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this);
            bottomSheetDialog.setContentView(sheetBinding.getRoot());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to the image picker helper, which then calls success or
        // error on this listener.
        SelectImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    private void initViews() {
        ConstraintLayout constraintLayout1 = findViewById(R.id.layout);
        plateInputView = findViewById(R.id.car_number_tv);
        photoImageView = findViewById(R.id.photo_iv);
        modelNameTextView = findViewById(R.id.car_model_tv);
        verifiedSwitch = findViewById(R.id.verified_sw);
        photoContainer = findViewById(R.id.photo_cl);
        usageRadioGroup = findViewById(R.id.type_rg);
        vinHint = findViewById(R.id.vin_tv);
        vinEditText = findViewById(R.id.vin_et);
        submitButton = findViewById(R.id.submit_btn);

        // The popup plate keyboard is tied to plateInputView, and its input callbacks below are
        // the only place plateNumber is set.
        keyboardHelper = new PopupKeyboard(this);
        keyboardHelper.attach(plateInputView, this);

        /* Initialize the key binding */
        Button delBtn = findViewById(R.id.key_delete);
        KeyboardInputController keyboardView = keyboardHelper.getController();
        // Turns on the controller's debug mode and switch verification.
        keyboardView.setDebugEnabled(true);
        keyboardView.setSwitchVerify(true);
        // Binds delBtn through the lock-type proxy, so the button changes when the controller
        // reports a change of number type.
        keyboardView.bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(delBtn) {
            @Override
            public void onNumberTypeChanged(final boolean f) {
                super.onNumberTypeChanged(f);
                // The key text turns red while the number type flag is true and black otherwise.
                if (f){
                    delBtn.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                } else {
                    delBtn.setTextColor(getResources().getColor(android.R.color.black));
                }
            }
        });
        /* Done for initialize the key binding */

        keyboardHelper.getController().addOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {

                // plateNumber is assigned here and also in the onChanged callback below, which
                // clears it while the plate is incomplete.
                plateNumber = number;

                /* Auto hide our plate keyboard.*/
                keyboardHelper.dismiss(HHDAddCarActivity.this);
            }

            @Override
            public void onChanged(String number, boolean isCompleted) {

                // A partial plate leaves plateNumber empty, so submitVehicle rejects it with the
                // plate prompt instead of sending half a plate.
                plateNumber = isCompleted ? number : "";

                /* Hide our plate keyboard. */
                if (isCompleted) {
                    // Closes the keyboard once the last character completes the plate.
                    keyboardHelper.dismiss(HHDAddCarActivity.this);
                }
            }

        });

        /* 选择行驶证图片 */
        findViewById(R.id.photo_cl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gallery picker with this activity as its listener; the chosen path
                // arrives in success and is uploaded only on submit.
                SelectImageUtils.getInstance().selectedImageByGalleryFinal(HHDAddCarActivity.this, false, HHDAddCarActivity.this);
            }
        });

        findViewById(R.id.car_model_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds the sheet if needed, loads brands if there are none yet and
                // shows the dialog.
                showCarSheet();
            }
        });

        verifiedSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch decides which branch of onSubmitClicked runs and whether
                // submitVehicle adds imgUrl, vin and usages.
                if (isChecked) {
                    needVerified = true;
                    photoContainer.setVisibility(View.VISIBLE);
                    usageRadioGroup.setVisibility(View.VISIBLE);
                    vinHint.setVisibility(View.VISIBLE);
                    vinHint.setVisibility(View.VISIBLE);
                    vinEditText.setVisibility(View.VISIBLE);
                    // The button text reflects the mode: a submit-for-review label with
                    // verification on, a save label with it off.
                    submitButton.setText("提交审核");
                } else {
                    needVerified = false;
                    // Uses INVISIBLE rather than GONE, so the hidden fields still keep their space
                    // in the layout.
                    photoContainer.setVisibility(View.INVISIBLE);
                    usageRadioGroup.setVisibility(View.INVISIBLE);
                    vinHint.setVisibility(View.INVISIBLE);
                    vinHint.setVisibility(View.INVISIBLE);
                    vinEditText.setVisibility(View.INVISIBLE);
                    submitButton.setText("保存");
                }
            }
        });

        /* OnClick for the submit button */
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onSubmitClicked so the photo upload, when needed, happens before
                // the vehicle is posted.
                onSubmitClicked();
            }
        });
    }

    /**
     * [提交车辆信息]
     * 1.如果不需要实名认证
     * 2.如果需要实名认证,并且行驶证图片已上传.
     */
    @SuppressLint("NonConstantResourceId")
    private void submitVehicle() {

        /* 1.验证车型 */
        if (selectedModelId == -1) {
            // selectedModelId stays -1 until a model is tapped in the sheet.
            ToastUtil.getInstance().toast("请选择车型");
            return;
        }

        /* 2.验证车牌号码是否为空 */
        if (plateNumber.isEmpty()) {
            // plateNumber is empty unless the keyboard reported a complete plate.
            ToastUtil.getInstance().toast("请输入车牌");
            return;
        }

        // Splits the plate into its first character, converted by ProvinceCodeUtil, and the rest;
        // for a 7-character plate the first character becomes provinceCode and the other 6 become
        // licensePlate.
        String provinceCode = ProvinceCodeUtil.toCode(plateNumber.substring(0, 1));
        String licensePlate = plateNumber.substring(1, plateNumber.length());
        // Fields common to both modes; motorId is always "-1" and status is always 0.
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        builder.putParam("userId", Constant.getUserId());
        builder.putParam("operatorId", Constant.getOperatorId());
        builder.putParam("motorId", "-1");
        builder.putParam("modelId", selectedModelId);
        builder.putParam("provinceCode", provinceCode);
        builder.putParam("licensePlate", licensePlate);
        builder.putParam("vehicleVerifiedId", "");
        builder.putParam("enterpriseId", "");
        // The boolean is sent as a number: 1 with verification on, 0 with it off.
        builder.putParam("needVerified", needVerified ? 1L : 0L);
        builder.putParam("status", 0L);
        // Built before the verification checks, so the extra fields below are added to the built
        // params rather than the builder.
        RequestParams params = builder.build();

        /*
            当需要进行车辆认证的时候,上传车辆认证的信息
         */
        if (needVerified) {
            // imageUrl is set only by a successful upload, which calls this method itself, so this
            // guards direct calls made without a finished upload.
            if (imageUrl == null || imageUrl.length() == 0) {
                ToastUtil.getInstance().toast("请选择行驶证图片");
                return;
            }
            params.putParam("imgUrl", imageUrl);

            // The VIN is checked only when verification is on; an empty field stops the submit
            // before any request is sent.
            if (vinEditText.getText().toString().isEmpty()){
                ToastUtil.getInstance().toast("请输入车架号");
                return;
            }
            params.putParam("vin", vinEditText.getText().toString());
            // Maps the checked radio button to 0, 1 or 2; with none checked, usages keeps its
            // previous value, which starts at 0.
            switch (usageRadioGroup.getCheckedRadioButtonId()) {
                case R.id.branch_vehicle_rb:
                    usages = 0;
                    break;
                case R.id.non_branch_vehicle_rb:
                    usages = 1;
                    break;
                case R.id.lease_vehicle_rb:
                    usages = 2;
                    break;
                default:
                    break;
            }

            params.putParam("usages", usages);
        }

        // The dialog stays up until requestSuccess or requestFail dismisses it.
        MyProgressDialog.showMessage(this, "");

        // The URL is also the request tag, which requestSuccess compares to recognise the reply.
        String url = Config.baseHttpUrl + "web-payv2/payv2/vehicle/addVehicle";
        requestData(url, url, RM.POST, RequestBean.class, params);
    }


    /**
     * Fetches the brand list for the sheet; the reply is handled in requestSuccess.
     */
    private void loadBrands() {

        /*
           如果品牌列表已存在,就不重新加载了.
        */
        if (brands.size() > 0) {
            // Once filled, the list is kept for the life of the activity, so opening the sheet
            // again sends no request and shows no progress dialog.
            return;
        }

        MyProgressDialog.showMessage(this, "");
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        RequestParams params = builder.build();

        String url = Config.baseHttpUrl + "web-payv2/payv2/vehicle/getVehicleBrandList";
        requestData(url, url, RM.GET, HHDSelectCarBrandBean.class, params);
    }

    private void loadModels(String selectedBrand) {
        // The progress dialog is closed by requestSuccess or requestFail.
        MyProgressDialog.showMessage(this, "");
        // Clears old models before the request, so the model list is empty until a reply arrives;
        // an empty reply leaves it empty and the sheet stays on the brand view.
        if (models.size() > 0) {
            models.clear();
        }

        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        // Sends the brand string taken from the tapped brand item.
        builder.putParam("brand", selectedBrand);
        RequestParams params = builder.build();

        String url = Config.baseHttpUrl + "web-payv2/payv2/vehicle/getVehicleModelList";
        requestData(url, url, RM.GET, HHDSelectCarModelBean.class, params);

    }

    /**
     * Show the select car model dialog.
     */
    private void showCarSheet() {
        // Must come first because sheetBinding and bottomSheetDialog are used directly below.
        initBottomSheet();
        loadBrands();

        // 自定义弹出的高度 ; 屏幕的 85%
        int sheetHeight = (int) (Constant.getWindowHeight() * 0.85);
        // The sheet behaviour belongs to the parent that setContentView wrapped around the root,
        // so this needs the dialog built in initBottomSheet. With a window height of 2000 the peek
        // height becomes 1700.
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from((View) sheetBinding.getRoot().getParent());
        bottomSheetBehavior.setPeekHeight(sheetHeight, true);
        bottomSheetDialog.show();

        // 去除背景
        try {
            // Clears the default sheet background; any failure in the lookup is only printed and
            // the sheet is still shown.
            bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     *  [提交数据按钮] 被点击.
     *  1. 不需要实名认证, 直接提交.
     *  2. 需要实名认证, 先上传选择的行驶证图片, 上传成功后再提交.
     */
    private void onSubmitClicked() {

        /* 如果需要实名认证,此时被选择的图片路径 */
        if (needVerified) {
            // A picked but not yet uploaded path is required; success sets it when the picker
            // returns.
            if (imagePath != null && imagePath.length() > 0) {
                // The model and plate checks run later in submitVehicle, once the upload callback
                // has succeeded.
                uploadImage(imagePath);
            } else {
                ToastUtil.getInstance().toast("请选择行驶证图片");
            }
        } else {
            // Without verification no image is needed, so the vehicle is posted straight away.
            submitVehicle();
        }
    }

    /**
     * [提交图片].
     * 作用: 提交图片,提交成功后,会被返回图片网络地址的URL.
     *      接着,会被再次调用 [提交数据的接口]
     *
     * @param imagePath 本地图片路径
     */
    private void uploadImage(String imagePath) {
        // Returns without showing the progress dialog when the path is empty.
        if (imagePath.isEmpty()) {
            return;
        }
        MyProgressDialog.showMessage(this, "上传图片中...");
        LogUtil.d("imagePath:" + imagePath);

        try {
            // Tries to make a smaller copy of the picture; if that throws, the original path is
            // uploaded instead.
            String localImagePath = ImageCompressor.getSmallBitmap(imagePath, 200);
            LogUtil.d("getSmallBitmap --- imagePath:" + localImagePath);
            // Reassigns only the parameter; the imagePath field keeps the path the user picked.
            imagePath = localImagePath;
        } catch (Exception e ) {
            e.printStackTrace();
        }

        // The server reads the upload from the multipart field named file, sent as JPEG.
        String fileParamName = "file";
        File file = new File(imagePath);
        FormFile[] files = new FormFile[] {                                       //上传文件域
                new FormFile(imagePath, file, fileParamName, "image/jpeg")
        };
        // The callback carries the success chain, so submitVehicle is called only after a usable
        // URL has come back.
        HttpRequester.OnRequestListener callback = new HttpRequester.OnRequestListener() {
            @Override
            public void onProgressing(int progress, int total) {                        //文件上传进度回调
                LogUtil.d("FeedbackActivity ---- 已上传:" + progress + "/总量:" + total);
            }
            @Override
            public void onFinish(String response) {                             //上传文件后服务器返回信息
                LogUtil.d("response=" + response);

                // An empty reply counts as a failed upload, and no vehicle is submitted.
                if (TextUtils.isEmpty(response)) {
                    dismissLoading();
                    ToastUtil.getInstance().toast("上传失败");
                } else {

                    /* 解析 JSON 数据 */
                    UploadFileResBean uploadFileResponse = JSON.parseObject(response, UploadFileResBean.class);
                    // A reply that does not parse into the response bean also ends as a failed
                    // upload.
                    if (uploadFileResponse == null) {
                        dismissLoading();
                        ToastUtil.getInstance().toast("上传失败");
                    } else {
                        // Error code 0 means success; 2002 only closes the dialog with no message;
                        // any other code shows the failure toast.
                        if(uploadFileResponse.getErrorcode() == 0) {


                            // 上传成功
                            UploadFileResBean.DataBean dataBean = uploadFileResponse.getData();

                            if (dataBean == null) {
                                ToastUtil.getInstance().toast("解析的数据为空");
                                dismissLoading();
                            } else {
                                LogUtil.d(" ----------- 上传成功" + dataBean.getFileUrl());
                                LogUtil.d(" ----------- 上传成功 id" + dataBean.getFileId());

                                // 保存行驶证图片的URL地址
                                imageUrl = dataBean.getFileUrl();
                                // The dialog is closed before submitVehicle, which shows a new one
                                // if its checks pass.
                                ToastUtil.getInstance().toast("图片上传成功");
                                dismissLoading();
                                // Runs the normal submit path, which now finds imageUrl set.
                                submitVehicle();
                            }
                        } else if (uploadFileResponse.getErrorcode() == 2002) {
                            dismissLoading();
                        } else {
                            dismissLoading();
                            ToastUtil.getInstance().toast("上传失败");
                        }
                    }
                }
            }
        };
        // The upload sends no extra form parameters, only the file.
        RequestParams params = new RequestParams.Builder()
                .build();
        // Posts the multipart upload to the file service under the base URL; results arrive in the
        // callback above.
        HttpRequester.getInstanse(this).startUpload(Config.baseHttpUrl + "web-fdfs/fdfs/upload", params, files, callback);

    }

    /**
     * Fills the locked view from carItem; runs only when a vehicle was passed in.
     */
    private void fillFromCarItem() {
        // Only status 1 or 0 fills the fields; any other status leaves them empty but still calls
        // lockInputs.
        if (carItem.getStatus() == 1 || carItem.getStatus() == 0) {
            // Checking the switch fires its listener, which shows the photo, usage and VIN fields
            // before they are filled.
            verifiedSwitch.setChecked(true);
            // The photo is loaded only when the stored URL is non-empty.
            if (carItem.getImgUrl().length() > 0) {
                photoImageView.setVisibility(View.VISIBLE);
                Glide.with(this).load(carItem.getImgUrl()).into(photoImageView);
            }
            vinEditText.setText(carItem.getVin());
            // Usage 0, 1 and 2 match the same radio buttons that submitVehicle maps; other values
            // leave the group unchecked.
            if (carItem.getUsages() == 0) {
                usageRadioGroup.check(R.id.branch_vehicle_rb);
            } else if (carItem.getUsages() == 1) {
                usageRadioGroup.check(R.id.non_branch_vehicle_rb);
            } else if (carItem.getUsages() == 2) {
                usageRadioGroup.check(R.id.lease_vehicle_rb);
            }
            modelNameTextView.setText(carItem.getModelName());
            // Rebuilds the full plate by putting the converted province code in front of the
            // stored plate.
            String platePrefix = ProvinceCodeUtil.toCode(carItem.getProvinceCode());
            String plateNumber = platePrefix + carItem.getLicensePlate();
            // An 8-character plate is set through updateNumberLockType with true; any other length
            // goes through updateNumber.
            if (plateNumber.length() == 8) {
                keyboardHelper.getController().updateNumberLockType(plateNumber, true);
            } else {
                keyboardHelper.getController().updateNumber(plateNumber);
            }
        }
        // Status 1 shows the verified toast and status 0 the under-review toast.
        if (carItem.getStatus() == 1) {
            ToastUtil.getInstance().toast("已认证");
        }
        if (carItem.getStatus() == 0) {
            ToastUtil.getInstance().toast("审核中");
        }
        // Locking comes last so the values set above are already in place when the inputs are
        // disabled.
        lockInputs();
    }

    /**
     * Handles every successful reply from requestData and picks the branch by comparing the
     * request tag with each request URL.
     */
    @Override
    public void requestSuccess(RequestBean response, Config callback) {
        super.requestSuccess(response, callback);
        // The progress dialog is closed for every reply before the tag is checked.
        MyProgressDialog.dismissProgress();
        // A brand reply with no items leaves the current brand list unchanged.
        if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/vehicle/getVehicleBrandList", response.getRequestTag())) {
            HHDSelectCarBrandBean brandBean = ((HHDSelectCarBrandBean) response);
            if (brandBean.getData().size() > 0) {

                // Cleared and refilled in place, since the brand adapter was built on this same
                // list.
                brands.clear();

                // 将获取的数据放到新的数组里面
                List<HHDSelectCarBrandBean.HHDCarBrandBean> jsonBrands = new ArrayList<>();
                // Working on a copy keeps the raw brands apart while header items go into brands.
                jsonBrands.addAll(brandBean.getData());

                // 将已存在的首字母放到新数组里, 每个首字母只存一次.
                List<String> headLetters = new ArrayList<>(26);
                // Collects each distinct head letter in first-seen order; for brands with letters
                // A, B, A this gives A and B.
                for (int i = 0, length = jsonBrands.size(); i < length; i++) {
                    String headLetter = String.valueOf(jsonBrands.get(i).getHeadLetter());
                    // 如果此头集合中不包含头字母,则存入头字母
                    if (!headLetters.contains(headLetter)) {
                        // contains keeps each letter once, so each letter gets exactly one header.
                        headLetters.add(headLetter);
                    }
                }
                // 遍历存放的头字母列表,为需要分类的item添加 header
                for (int i = 0, length = headLetters.size(); i < length; i++) {
                    String headLetter = headLetters.get(i);
                    // Type 2 marks the item as a letter header instead of a brand.
                    HHDSelectCarBrandBean.HHDCarBrandBean typeBean = new HHDSelectCarBrandBean.HHDCarBrandBean();
                    typeBean.setType(2);
                    typeBean.setHeadLetter(headLetter);
                    brands.add(typeBean);
                }
                // 添加品牌列表
                brands.addAll(jsonBrands);

                // 按照首字母的顺序进行排列.
                Collections.sort(brands, new Comparator<HHDSelectCarBrandBean.HHDCarBrandBean>() {
                    @Override
                    public int compare(HHDSelectCarBrandBean.HHDCarBrandBean lhs, HHDSelectCarBrandBean.HHDCarBrandBean rhs) {
                        // Collections.sort is stable and the headers were added before the brands,
                        // so each header stays ahead of brands with the same letter; headers A, B
                        // and brands a1, b1, a2 become A, a1, a2, B, b1.
                        return lhs.getHeadLetter().compareTo(rhs.getHeadLetter());
                    }
                });

                // 更新数据
                brandAdapter.refresh();
            }
        } else if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/vehicle/getVehicleModelList", response.getRequestTag())) {
            // A model reply with no items keeps the sheet on the brand view.
            HHDSelectCarModelBean modelBean = ((HHDSelectCarModelBean) response);
            if (modelBean.getData().size() > 0) {

                // Cleared and refilled in place, since the model adapter was built on this list.
                models.clear();
                models.addAll(modelBean.getData());

                // 更新数据
                modelAdapter.refresh();

                // 换 title
                sheetBinding.titleText.setText(selectedBrand);
                // Shows the back controls and swaps to the model list, the reverse of the back
                // button handler.
                sheetBinding.backArrow.setVisibility(View.VISIBLE);
                sheetBinding.backButton.setVisibility(View.VISIBLE);
                sheetBinding.modelRecyclerView.setVisibility(View.VISIBLE);
                sheetBinding.brandRecyclerView.setVisibility(View.INVISIBLE);


            }
        } else if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/vehicle/addVehicle", response.getRequestTag())) {
            // A successful add closes the screen; no result is handed back to the caller.
            ToastUtil.getInstance().toast("提交成功");
            finish();
        }
    }


    /**
     * Any failed request only closes the progress dialog here; anything else is left to the base
     * class.
     */
    @Override
    public void requestFail(RequestBean HHDBaseBean, Config callback) {
        super.requestFail(HHDBaseBean, callback);
        // Keeps the dialog from staying open after a failed brand, model or submit request.
        MyProgressDialog.dismissProgress();
    }

    /**
     * The picker's success callback: it stores the local path and shows a preview, while the
     * upload waits for submit.
     */
    @Override
    public void success(String path) {
        LogUtil.d("imagePath:" + path);
        // A new pick replaces the earlier path, and the next submit uploads the new picture.
        imagePath = path;
        File file = new File(imagePath);
        photoImageView.setVisibility(View.VISIBLE);
        // Loads the preview from the local file, not from a server URL.
        Glide.with(this).load(file).into(photoImageView);
    }

    /**
     * Requests the storage permission and opens the album once it is granted.
     */
    @Override
    public void error(String error) {
        // Shows the picker's error text as a toast.
        ToastUtil.getInstance().toast(error);
    }

    /**
     * Called by the image picker when it needs a permission; only the "store" request is handled.
     */
    @Override
    public void requestPermission(String text) {
        // Any other text is ignored, so no permission prompt is shown.
        if (text == "store") {
            // Kept in a field so onRequestPermissionsResult can pass the system result back to the
            // same tool.
            permissionRequest = PermissionUtil.getPermissionTool(new PermissionUtil.PermissionListener() {
                @Override
                public void partiallyGranted(String... permissions) {
                    // A partial grant only shows a refusal toast, and the album is not opened.
                    ToastUtil.getInstance().toast(R.string.dh_refuse_file_dhr);
                }

                @Override
                public void allGranted(boolean isFirstApply) {
                    // With the permission granted, the picker is opened again through
                    // SelectImageUtils.
                    SelectImageUtils.getInstance().selecteImg(HHDAddCarActivity.this);
                }
            });
            // Asks for external storage write access, with a title and explanation taken from
            // string resources.
            permissionRequest.checkAndRequestPermission(this, getString(R.string.storage), getString(R.string.storageMsg), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Forwards permission results to the tool created in requestPermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Before any storage request, permissionRequest is null and the result is only handled by
        // the base class.
        if (permissionRequest != null) {
            permissionRequest.onRequestPermissionResult(HHDAddCarActivity.this, requestCode, permissions, grantResults);
        }
    }

}
