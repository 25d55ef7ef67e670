/*
 * Shows and edits the signed-in user's profile: a header with avatar, nickname and ID, and a list
 * of rows for real name, gender, birth date, vehicles and addresses. Values come from the shared
 * profile held by Constant. Each edit sends a request through requestData with a tag, and
 * requestSuccess matches that tag to update both personInfoData and the shared profile before
 * redrawing the header or rebuilding the list. A new avatar takes a separate path: the image
 * picker calls success, which compresses and uploads the file, then updatePortrait saves the
 * returned URL. onResume reloads the vehicle and address lists so the last two rows show whether
 * any entries exist.
 */
package com.galvino.hardhittercharge.personinfo.userinfo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.databinding.GenderDialogBinding;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.bean.PersonInfoBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.UploadFileResBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDAddressManagerListBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDCarManagerListBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDUserInfoListBean;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.ui.MyProgressDialog;
import com.galvino.hardhittercharge.utils.AvatarTransformation;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.DateUtil;
import com.galvino.hardhittercharge.utils.EmojiUtil;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.utils.PermissionUtil;
import com.galvino.hardhittercharge.utils.SPUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.uploadFile.FormFile;
import com.galvino.hardhittercharge.utils.uploadFile.HttpRequester;
import com.galvino.hardhittercharge.login.LoginAct;
import com.galvino.hardhittercharge.personinfo.address.HHDAddressManagerActivity;
import com.galvino.hardhittercharge.ui.mainpage.EditNameDialog;
import com.galvino.hardhittercharge.utils.selectImage.SelectImageUtils;
import com.galvino.hardhittercharge.utils.selectImage.ImageCompressor;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Implements SelectImageUtils.SelectImageListener so the image picker can report a chosen path
 * through success, a failure through error, and a permission need through requestPermission.
 */
public class HHDUserInfoActivity extends HHDBaseActivity implements SelectImageUtils.SelectImageListener {

    private ImageView backButton;
    private ImageView backgroundView;
    private ImageView avatarView;
    private TextView nickNameText;
    private TextView userIdText;
    private ImageView nickNameEditButton;
    private RecyclerView recyclerView;

    private UserInfoAdapter infoAdapter;
    private GenderDialogBinding binding;
    private BottomSheetDialog genderDialog;


    /**
     * Gender code picked in the bottom sheet: 1 for male, 2 for female. It is copied into the
     * profile only once the server confirms the UPGENDERINFO request.
     */
    private int selectedGender = 0;
    /**
     * Birth date in seconds, held until the updateBirthday reply arrives and is stored into the
     * profile.
     */
    private long birthday = 0;
    /**
     * Backing list shared with the adapter. refreshInfoList clears and refills it in a fixed
     * order: name, gender, birth date, vehicles, addresses.
     */
    private List<HHDUserInfoListBean> infoItems = new ArrayList<>();
    /**
     * Reference taken in onCreate from the shared profile. Edits write to this object and to the
     * copy returned by Constant.getPersonInfo().
     */
    private PersonInfoBean.PersonInfoData personInfoData;
    /**
     * Set from the last address list reply. It decides whether the address row shows an empty
     * value or the go-add prompt when the list is rebuilt.
     */
    private boolean hasAddress = false;
    /**
     * Set from the last vehicle list reply and used the same way for the vehicle row.
     */
    private boolean hasCar = false;
    /**
     * Tells the shared name dialog whether a confirmed entry goes to the nickname or the real-name
     * endpoint. It is set just before each showNameDialog call.
     */
    private EditType editType = EditType.NICK_NAME;

    /**
     * Opens this screen with a plain intent and no extras.
     */
    public static void start(Context context)
    {
        Intent intent = new Intent(context, HHDUserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before any views are wired so that the click handlers and update methods all work
        // on the same profile object.
        personInfoData = Constant.getPersonInfo().getData();

        //返回
        backButton = findViewById(R.id.back_button);
        backgroundView = findViewById(R.id.userBackgroundImageView);
        avatarView = findViewById(R.id.avatarImageView);
        nickNameEditButton = findViewById(R.id.editButton);
        nickNameText = findViewById(R.id.nicknameText);
        userIdText = findViewById(R.id.userIdText);
        // 存列表数据的
        recyclerView = findViewById(R.id.recyclerView);
        // The adapter holds infoItems itself, so changing that list and then notifying the adapter
        // is enough to redraw the rows.
        infoAdapter = new UserInfoAdapter(infoItems, this);
        recyclerView.setAdapter(infoAdapter);
        infoAdapter.setOnItemClickListener(new HHDOnRecycleItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Rows are dispatched by their title text, so these titles must match the ones set
                // in refreshInfoList character for character.
                HHDUserInfoListBean bean = infoItems.get(position);

                Bundle bundle = new Bundle();
                // The vehicle row only shows a not-yet-available toast and opens nothing.
                if (bean.getTitle().equals("车辆管理")) {
                    ToastUtil.getInstance().toast("功能开发中,敬请期待!");
                }
                else if (bean.getTitle().equals("姓名")) {

                    // Real-name edits need the loaded profile; without it the dialog is not
                    // opened.
                    if (personInfoData == null){
                        ToastUtil.getInstance().toast("无法取用户信息"); return;
                    }
                    editType = EditType.TRUE_NAME;
                    showNameDialog(bean.getValue());

                }
                else if (bean.getTitle().equals("性别")) {
                    if (personInfoData == null){
                        ToastUtil.getInstance().toast("无法取用户信息");return;
                    }
                    // The sheet is created later in onCreate, but a row can only be tapped after
                    // onCreate returns, so it already exists here.
                    genderDialog.show();
                }
                else if (bean.getTitle().equals("地址管理")) {
                    HHDAddressManagerActivity.start(HHDUserInfoActivity.this);
                } else if (bean.getTitle().equals("出生日期")) {
                    // Display types 0, 1 and 2 are passed to the picker, which starts at the
                    // current time.
                    List<Integer> types = new ArrayList<>();
                    types.add(0);types.add(1);types.add(2);
                    Long now = new Date().getTime();
                    CardDatePickerDialog.Builder dialogs = new CardDatePickerDialog.Builder(HHDUserInfoActivity.this);
                    dialogs.setTitle("出生日期");
                    dialogs.setDefaultTime(now);
                    dialogs.showBackNow(false);
                    dialogs.setDisplayType(types);
                    dialogs.setOnChoose("确定", l2 -> {

                        // The picker returns milliseconds and the profile stores seconds, so the
                        // value is divided by 1000; for example, 946684800000 becomes 946684800.
                        updateBirthday(l2 / 1000);
                    });
                    dialogs.build().show();

                }

            }
        });

        // Fills the ID, nickname and avatar from the shared profile before any edits can happen.
        refreshUserHeader();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HHDUserInfoActivity.this.finish();
            }
        });

        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the image picker with this activity as both context and listener, so the
                // chosen path comes back through success.
                SelectImageUtils.getInstance().selectedImageByGalleryFinal(HHDUserInfoActivity.this,true,HHDUserInfoActivity.this);
            }
        });

        nickNameEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Switches the dialog's confirm path to the nickname endpoint and starts it with
                // the text currently shown.
                editType = EditType.NICK_NAME;
                showNameDialog(nickNameText.getText().toString());
            }
        });

        // The gender sheet is inflated once and reused. Each option's layout and icon both call
        // setGenderUi and then updateGender, so the highlight changes at once, even when the
        // request is later skipped.
        binding = GenderDialogBinding.inflate(getLayoutInflater());
        genderDialog = new BottomSheetDialog(this);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (genderDialog != null && genderDialog.isShowing()) {
                    genderDialog.dismiss();
                }
            }
        });

        binding.maleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGenderUi("男");
                updateGender("男");
            }
        });

        binding.femaleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setGenderUi("女");
                updateGender("女");
            }
        });

        binding.maleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGenderUi("男");
                updateGender("男");
            }
        });

        binding.femaleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setGenderUi("女");
                updateGender("女");
            }
        });

        // The content is attached after all listeners are set. The sheet is only shown from the
        // gender row.
        genderDialog.setContentView(binding.getRoot());

        // Must run after binding is inflated, because refreshInfoList calls setGenderUi, which
        // writes to the sheet's views.
        refreshInfoList();
    }
    /**
     * Nickname falls back to the user-prefix label plus the ID when no nickname is set; for
     * example, ID 123 with an empty nickname shows the prefix followed by 123. With a portrait
     * URL, the same image loads twice: plain into the avatar with a placeholder, and through
     * AvatarTransformation into the header background.
     */
    private void refreshUserHeader() {
        // 用户ID
        PersonInfoBean personInfoBean = Constant.getPersonInfo();
        if (!TextUtils.isEmpty(personInfoBean.getData().getUserId())) {
            String id = "ID :" + personInfoBean.getData().getUserId();
            userIdText.setText(id);
        }

        // 更新昵称
        if (!TextUtils.isEmpty(personInfoBean.getData().getNickName())) {
            String nickName = personInfoBean.getData().getNickName();
            nickNameText.setText(nickName);
        }
        else if (!TextUtils.isEmpty(personInfoBean.getData().getUserId())) {
            String nickName = "用户" + personInfoBean.getData().getUserId();
            nickNameText.setText(nickName);
        }

        //头像
        if (!TextUtils.isEmpty(Constant.getPortraitUrl())) {
            String url = Constant.getPortraitUrl();
            Glide.with(this)
                    .load(url)
                    .placeholder(R.drawable.base_default_portrait_squire)
                    .into(avatarView);
            Glide.with(this)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new AvatarTransformation(this)))
                    .into(backgroundView);

        }else {
            // Without a URL only the avatar is reset; the background keeps whatever it last
            // showed.
            avatarView.setImageResource(R.drawable.base_default_portrait_squire);
        }

    }

    /**
     * Highlights the chosen option and records its code in selectedGender. An unrecognised label
     * clears both highlights and leaves selectedGender unchanged.
     */
    private void setGenderUi(String gender)
    {
        if (TextUtils.equals(gender,"女"))
        {
            binding.maleLayout.setBackgroundResource(R.drawable.bg_round_button_normal);
            binding.femaleLayout.setBackgroundResource(R.drawable.bg_round_button_select);
            binding.maleIcon.setImageResource(R.drawable.man_normal_icon);
            binding.femaleIcon.setImageResource(R.drawable.woman_select_icon);
            selectedGender = 2;
        }else if (TextUtils.equals(gender,"男")){

            binding.maleLayout.setBackgroundResource(R.drawable.bg_round_button_select);
            binding.femaleLayout.setBackgroundResource(R.drawable.bg_round_button_normal);
            binding.maleIcon.setImageResource(R.drawable.man_select_icon);
            binding.femaleIcon.setImageResource(R.drawable.woman_normal_icon);
            selectedGender = 1;
        }else {

            binding.maleLayout.setBackgroundResource(R.drawable.bg_round_button_normal);
            binding.femaleLayout.setBackgroundResource(R.drawable.bg_round_button_normal);
            binding.maleIcon.setImageResource(R.drawable.man_normal_icon);
            binding.femaleIcon.setImageResource(R.drawable.woman_normal_icon);
        }
    }

    /**
     * Maps the stored code (0 unset, 1 male, anything else female) to the same labels the sheet
     * uses. If the pick equals the stored value, it shows a toast and sends nothing. Otherwise it
     * resends the whole profile with only the gender code changed, tagged UPGENDERINFO.
     */
    private void updateGender(String gender)
    {
        String currentGender;
        if (personInfoData.getGender() == 0)
        {
            currentGender = "未填写";
        } else if (personInfoData.getGender() == 1) {

            currentGender = "男";
        }else {

            currentGender = "女";
        }

        if (TextUtils.equals(currentGender,gender)) { ToastUtil.getInstance().toast("未修改性别，不需保存");return; }

        if (personInfoData == null) { ToastUtil.getInstance().toast("无法获取个人信息");return; }

        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("userId",personInfoData.getUserId());
        builder.putParam("name",personInfoData.getName());
        builder.putParam("nickName",personInfoData.getNickName());
        builder.putParam("phone",personInfoData.getPhone());
        builder.putParam("email",personInfoData.getEmail());
        builder.putParam("label",personInfoData.getLabel());
        // Any label other than the male one is sent as code 2.
        long genderLong; if (gender.equals("男")) { genderLong = 1; } else { genderLong = 2; }
        builder.putParam("gender",genderLong);
        builder.putParam("portrait",personInfoData.getPortrait());
        builder.putParam("token", Constant.token);

        // The reply is matched in requestSuccess by the UPGENDERINFO tag, not by the URL.
        RequestParams requestParams = builder.build();
        //更新用户个人信息
        requestData("UPGENDERINFO", Config.baseHttpUrl + "web-pay/pay/app/updateUserInfo", RM.POST, RequestBean.class, requestParams);

    }

    /**
     * Rebuilds every row from the shared profile rather than patching single rows. The vehicle and
     * address rows use the cached flags, so they keep their status until the next list reply.
     */
    private void refreshInfoList()
    {
        infoItems.clear();

        PersonInfoBean personInfoBean = Constant.getPersonInfo();
        HHDUserInfoListBean info1 = new HHDUserInfoListBean();
        info1.setTitle("姓名");
        if (!TextUtils.isEmpty(personInfoBean.getData().getName()))
        {
            info1.setValue(personInfoBean.getData().getName());
        }else {

            info1.setValue("未填写");
        }

        infoItems.add(info1);

        HHDUserInfoListBean info2 = new HHDUserInfoListBean();
        info2.setTitle("性别");
        if (personInfoBean.getData().getGender() == 0) {

            info2.setValue("未填写");
        } else {

            String gender;
            if (personInfoBean.getData().getGender() == 1) {

                gender = "男";
            } else {

                gender = "女";
            }

            info2.setValue(gender);
            // Keeps the gender sheet highlighted to match the saved value. When the stored gender
            // is 0, the sheet is left as it was.
            setGenderUi(gender);

        }

        infoItems.add(info2);
        HHDUserInfoListBean info3 = new HHDUserInfoListBean();
        info3.setTitle("出生日期");
        if (personInfoBean.getData().getBirthday() != 0) {

            // The stored birth date is in seconds, so it is multiplied by 1000 before formatting;
            // 946684800 becomes 946684800000 ms for the yyyy-MM-dd format.
            String data = DateUtil.convertDate(personInfoBean.getData().getBirthday() * 1000, "yyyy-MM-dd");
            info3.setValue(data);
        } else {

            info3.setValue("未填写");
        }

        infoItems.add(info3);

        HHDUserInfoListBean info4 = new HHDUserInfoListBean();
        info4.setTitle("车辆管理");
        String carType = hasCar==true ? "" : "去添加";
        info4.setValue(carType);
        infoItems.add(info4);

        HHDUserInfoListBean info5 = new HHDUserInfoListBean();
        info5.setTitle("地址管理");
        String addressType = hasAddress==true ? "" : "去添加";

        info5.setValue(addressType);
        infoItems.add(info5);

        // 刷新
        infoAdapter.notifyDataChanged();
    }

    /**
     * Uses the endpoint URL as the request tag, which is how requestSuccess recognises the reply.
     */
    private void loadAddressList() {

        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        RequestParams requestParams = builder.build();
        requestData(Config.baseHttpUrl + "web-payv2/payv2/address/getAddressList", Config.baseHttpUrl + "web-payv2/payv2/address/getAddressList", RM.GET, HHDAddressManagerListBean.class, requestParams);
    }

    /**
     * Dispatches each successful reply by its tag. Tags are either fixed words (upDataHeadUrl,
     * UPGENDERINFO) or the endpoint URL itself. Each branch updates both the local profile and the
     * shared one before redrawing, so other screens reading Constant see the change.
     */
    @Override
    public void requestSuccess(RequestBean requestBean, Config requestCallback) {

        super.requestSuccess(requestBean, requestCallback);
        if (TextUtils.equals(requestBean.getRequestTag(), Config.baseHttpUrl + "web-auth/auth/logout") || TextUtils.equals(requestBean.getRequestTag(), Config.baseHttpUrl + "web-auth/auth/logout")) {
            ToastUtil.getInstance().toast(R.string.logout_successed);
            SPUtil.getInstance().clearToken();
            LoginAct.actionStart(this);
            finish();
        }
        else if (TextUtils.equals(requestBean.getRequestTag(), "upDataHeadUrl")) {
            ToastUtil.getInstance().toast("头像设置成功");

            // pendingPortrait holds the URL sent by updatePortrait; it is applied to the profile
            // only now that the server has confirmed it.
            personInfoData.setPortrait(pendingPortrait);
            Constant.getPersonInfo().getData().setPortrait(pendingPortrait);

            Constant.setPortraitUrl(pendingPortrait);
            refreshUserHeader();


        }else if (TextUtils.equals(requestBean.getRequestTag(), "UPGENDERINFO")) {

            ToastUtil.getInstance().toast("性别设置成功");
            genderDialog.dismiss();
            // Result code 10 is set so that an activity which started this one for a result
            // receives it when this screen finishes.
            setResult(10);
            // selectedGender was set by setGenderUi in the same click that sent the request.
            personInfoData.setGender(selectedGender);
            Constant.getPersonInfo().getData().setGender(selectedGender);
            refreshInfoList();
        }else if (TextUtils.equals(requestBean.getRequestTag(), Config.baseHttpUrl + "web-payv2/payv2/user/updateBirthday")) {

            // Closes the progress dialog that updateBirthday opened.
            MyProgressDialog.dismissProgress();
            ToastUtil.getInstance().toast("出生日期设置成功");
            personInfoData.setBirthday(birthday);
            Constant.getPersonInfo().getData().setBirthday(birthday);

            refreshInfoList();
        }else if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/address/getAddressList",requestBean.getRequestTag())) {

            // The cast holds because loadAddressList asked requestData to parse this reply as
            // HHDAddressManagerListBean.
            HHDAddressManagerListBean addressManagerListBean = (HHDAddressManagerListBean) requestBean;
            //是否有地址
            if (addressManagerListBean.getData().size() > 0) { updateAddressItem(true); hasAddress = true; } else { updateAddressItem(false); hasAddress = false;}

        }else if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/vehicle/getUserVehicleList", requestBean.getRequestTag())) {
            //车辆列表
            HHDCarManagerListBean managerListBean = (HHDCarManagerListBean) requestBean;
            //是否有车辆
            if (managerListBean.getData().size() > 0) { updateCarItem(true);hasCar = true; } else { updateCarItem(false);hasCar = false; }

        }else if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/user/updateNickName", requestBean.getRequestTag())) {

            ToastUtil.getInstance().toast(R.string.successful_bound);
            // The value comes from the Config attached when the request was sent, so the name
            // stored is exactly what the server received.
            String content = (String)requestCallback.getParams("con");
            Constant.getPersonInfo().getData().setNickName(content);
            refreshUserHeader();
            editNameDialog.dismiss();

        }else if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/user/updateTrueName", requestBean.getRequestTag())) {

            ToastUtil.getInstance().toast(R.string.successful_bound);
            String content = (String)requestCallback.getParams("con");
            Constant.getPersonInfo().getData().setName(content);

            refreshInfoList();
            editNameDialog.dismiss();

        }
    }

    /**
     * Updates only the vehicle row in place and notifies the adapter; the hasCar flag is set
     * separately by the caller.
     */
    private void updateCarItem(Boolean isHasCar)
    {
        String carType = isHasCar==true ? "" : "去添加";
        for (HHDUserInfoListBean bean: infoItems) { if (bean.getTitle().equals("车辆管理")) { bean.setValue(carType); } }

        // 刷新
        infoAdapter.notifyDataChanged();
    }

    /**
     * Same as updateCarItem, for the address row.
     */
    private void updateAddressItem(Boolean hasAddress)
    {
        String addressType = hasAddress==true ? "" : "去添加";
        for (HHDUserInfoListBean bean: infoItems) { if (bean.getTitle().equals("地址管理")) { bean.setValue(addressType); } }

        // 刷新
        infoAdapter.notifyDataChanged();
    }



    /**
     * Portrait URL from the last update request, applied to the profile only in the upDataHeadUrl
     * success branch.
     */
    private String pendingPortrait = "";
    private EditNameDialog editNameDialog;
    @Override
    public void success(String imagePath) {
        LogUtil.d("imagePath:"+imagePath);
        final String smallImagePath;
        try {
            smallImagePath =  ImageCompressor.compress(imagePath, 200);
            LogUtil.d("getSmallBitmap --- imagePath:"+smallImagePath);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.getInstance().toast("解析头像数据失败");
            // If compression throws, nothing is uploaded.
            return;
        }

        File uploadFile = new File(smallImagePath);
        FormFile[] uploadFiles = new FormFile[]{
                new FormFile(smallImagePath,uploadFile, "file","image/jpeg")
        };

        HttpRequester.OnRequestListener callback = new HttpRequester.OnRequestListener() {
            @Override
            public void onFinish(String response) {
                LogUtil.d("response="+response);
                if (TextUtils.isEmpty(response)) {
                    MyProgressDialog.dismissProgress();
                    return;
                }

                UploadFileResBean bean = JSON.parseObject(response,UploadFileResBean.class);
                if (bean == null){
                    MyProgressDialog.dismissProgress();
                    return;
                }

                if (bean.getErrorcode() == 0) {
                    UploadFileResBean.DataBean dataBean  = bean.getData();
                    if (dataBean == null){
                        ToastUtil.getInstance().toast("解析的数据为空");
                    }else {
                        updatePortrait(dataBean.getFileUrl());
                    }
                    MyProgressDialog.dismissProgress();

                } else if (bean.getErrorcode() == 2002) {
                    SPUtil.getInstance().clearToken();
                    LoginAct.actionStart(HHDUserInfoActivity.this);
                } else {
                    MyProgressDialog.dismissProgress();
                    ToastUtil.getInstance().toast("头像上传失败");
                }
            }
            @Override
            public void onProgressing(int writtenBytes, int totalBytes) {

            }
        };
        // The upload carries no extra parameters, only the file.
        RequestParams params = new RequestParams.Builder()
                .build();
        // 上传压缩后的头像图片
        HttpRequester.getInstanse(this).startUpload(Config.baseHttpUrl + "web-fdfs/fdfs/upload", params, uploadFiles, callback);
    }

    /**
     * Shows a progress dialog, remembers the value for the success branch, then sends the date in
     * seconds with the token. The URL doubles as the request tag.
     */
    private void updateBirthday(Long births)
    {
        MyProgressDialog.showMessage(HHDUserInfoActivity.this,"");

        birthday = births;
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("birthday", births);
        builder.putParam("token", Constant.token);
        RequestParams requestParams = builder.build();
        requestData(Config.baseHttpUrl + "web-payv2/payv2/user/updateBirthday", Config.baseHttpUrl + "web-payv2/payv2/user/updateBirthday", RM.POST, RequestBean.class, requestParams);
    }

    /**
     * Resends the full profile with only the portrait replaced. Unlike updateGender, the gender
     * sent is the stored code.
     */
    private void updatePortrait(String portrait){
        if (personInfoData == null) { ToastUtil.getInstance().toast("无法获取个人信息");return; }
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("userId",personInfoData.getUserId());
        builder.putParam("name",personInfoData.getName());
        builder.putParam("nickName",personInfoData.getNickName());
        builder.putParam("phone",personInfoData.getPhone());
        builder.putParam("email",personInfoData.getEmail());
        builder.putParam("label",personInfoData.getLabel());
        builder.putParam("gender",personInfoData.getGender());
        builder.putParam("portrait",portrait);
        builder.putParam("token", Constant.token);

        RequestParams requestParams = builder.build();
        //更新用户个人信息
        requestData("upDataHeadUrl", Config.baseHttpUrl + "web-pay/pay/app/updateUserInfo", RM.POST, RequestBean.class, requestParams);
        // Remembered so that requestSuccess can apply this URL when the upDataHeadUrl reply
        // arrives.
        pendingPortrait = portrait;
    }


    /**
     * Picker failures are only shown as a toast.
     */
    @Override
    public void error(String error) {
        ToastUtil.getInstance().toast(error);
    }

    /**
     * For the store tag, asks for write-storage permission through PermissionUtil. Full grant
     * opens the picker again; partial grant shows a denial toast. The tool is kept in a field so
     * permission results can be routed back to it.
     */
    @Override
    public void requestPermission(String tag) {

        if (tag == "store") {

            permissionRequest = PermissionUtil.getPermissionTool(new PermissionUtil.PermissionListener() {
                @Override
                public void allGranted(boolean isFirstApply) {

                    SelectImageUtils.getInstance().selecteImg(HHDUserInfoActivity.this);
                }

                @Override
                public void partiallyGranted(String... permissions) {

                    ToastUtil.getInstance().toast(R.string.denied_permission_storage);
                }
            });
            permissionRequest.checkAndRequestPermission(this, getString(R.string.storage), getString(R.string.storageMsg), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private PermissionUtil.PermissionTool permissionRequest;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,grantResults);
        if (permissionRequest != null) {
            permissionRequest.onRequestPermissionResult(this, requestCode, permissions,grantResults);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SelectImageUtils.getInstance().onActivityResult(this,requestCode,resultCode,data);

        if (data == null) return;

        String resultContend = data.getStringExtra("resultContend");
        if (requestCode == 1) {
            personInfoData.setName(resultContend);
            Constant.getPersonInfo().getData().setName(resultContend);
            refreshInfoList(); Objects.requireNonNull(recyclerView.getAdapter()).notifyItemChanged(0);
        }
    }



    @Override
    protected void onResume() {
        // Reloads both lists each time the screen returns, so coming back from address management
        // refreshes that row.
        super.onResume();

        loadVehicleList();
        loadAddressList();
    }
    /**
     * Supplies the layout to the base activity, which inflates it before the findViewById calls in
     * onCreate.
     */
    @Override
    public int initContentView() {
        return R.layout.activity_userinfo;
    }

    //用户信息
    private void showNameDialog(String Name)
    {
        if (editNameDialog == null) {
            editNameDialog = new EditNameDialog();
        }

        Bundle bundle = new Bundle();
        bundle.putString("name", Name);
        editNameDialog.setArguments(bundle);
        editNameDialog.show(getSupportFragmentManager(), "HHDEditNameDialog");
        editNameDialog.setItemChildClickListener(new HHDOnRecycleItemClickListener() {
            @Override
            public void onClick(View view, int position) {

                // The dialog hands its input field as the clicked view; the position is not used.
                EditText editText = (EditText) view;

                if (editText != null) {
                    String content = editText.getText().toString();
                    if (content.length() >= 2 && content.length() <= 8) {

                        if (EmojiUtil.containsEmoji(content)) {

                            ToastUtil.getInstance().toast("不允许输入表情符号"); return;
                        }

                        if (editType == EditType.TRUE_NAME) {

                            RequestParams.Builder builder = new RequestParams.Builder();
                            builder.putParam("token", Constant.token);
                            builder.putParam("name", content);
                            RequestParams requestParams = builder.build();
                            Config  requestCallback = new Config();
                            requestCallback.setParams("con",content);
                            requestData(Config.baseHttpUrl + "web-payv2/payv2/user/updateTrueName", Config.baseHttpUrl + "web-payv2/payv2/user/updateTrueName", RM.POST, RequestBean.class, requestParams,requestCallback);
                        }else
                        if (editType == EditType.NICK_NAME) {

                            RequestParams.Builder builder = new RequestParams.Builder();
                            builder.putParam("token", Constant.token);
                            builder.putParam("nickName", content);
                            RequestParams requestParams = builder.build();

                            Config  requestCallback = new Config();
                            requestCallback.setParams("con",content);
                            requestData(Config.baseHttpUrl + "web-payv2/payv2/user/updateNickName", Config.baseHttpUrl + "web-payv2/payv2/user/updateNickName", RM.POST, RequestBean.class, requestParams,requestCallback);
                        }
                    } else {
                        String doText = editType==EditType.TRUE_NAME ? "姓名" : "昵称";
                        ToastUtil.getInstance().toast("请输入正确的" + doText);
                    }
                }
            }
        });
    }

    /**
     * Like loadAddressList, it uses the endpoint URL as the tag, and requestSuccess casts the
     * reply to HHDCarManagerListBean.
     */
    private void loadVehicleList() {

        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        RequestParams requestParams = builder.build();
        requestData(Config.baseHttpUrl + "web-payv2/payv2/vehicle/getUserVehicleList", Config.baseHttpUrl + "web-payv2/payv2/vehicle/getUserVehicleList", RM.GET, HHDCarManagerListBean.class, requestParams);
    }

   /**
    * Selects which name field the shared edit dialog updates.
    */
   enum EditType{
       NICK_NAME,
       TRUE_NAME
   }
}
