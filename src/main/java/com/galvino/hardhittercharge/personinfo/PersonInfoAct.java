/*
 * Shows and edits the signed-in user's profile. onCreate builds the views and the gender bottom
 * sheet, then loadUserInfo fetches the profile. requestSuccess routes each finished request by its
 * tag: the profile fetch fills userInfo and the views, the logout reply signs the user out, and
 * the portrait and gender replies confirm those saves. Field edits open other screens with request
 * codes, and onActivityResult writes their results into both the views and userInfo. A portrait
 * change runs from image selection through success (file upload) to updatePortrait, which reposts
 * the profile with the new URL.
 */
package com.galvino.hardhittercharge.personinfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.databinding.GenderDialogBinding;
import com.galvino.hardhittercharge.activity.CommonAct;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.bean.PersonInfoBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.UploadFileResBean;
import com.galvino.hardhittercharge.bean.VehicleData;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.utils.PermissionUtil;
import com.galvino.hardhittercharge.utils.SPUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.uploadFile.FormFile;
import com.galvino.hardhittercharge.utils.uploadFile.HttpRequester;
import com.galvino.hardhittercharge.login.LoginAct;
import com.galvino.hardhittercharge.personinfo.mycar.MyCarInfoActivity;
import com.galvino.hardhittercharge.utils.selectImage.SelectImageUtils;

import java.io.File;

/**
 * Implementing SelectImageListener makes success, error and requestPermission callbacks of the
 * image picker started from the portrait row.
 */
public class PersonInfoAct extends BaseActivity implements SelectImageUtils.SelectImageListener {


    /**
     * These views are filled from userInfo in requestSuccess and overwritten from editor results
     * in onActivityResult.
     */
    private TextView labelView, emailView, emailBadge, phoneView, phoneBadge, carView, nameView, nicknameView,
            genderView;
    private ImageView avatarView;
    /**
     * Profile from the last successful fetch, edited in place after saves and editor results. It
     * is null until loadUserInfo's response arrives, and the click handlers that check it refuse
     * to open editors while it is null.
     */
    private PersonInfoBean.PersonInfoData userInfo;
    private GenderDialogBinding genderBinding;
    /**
     * Created once in initViews and reused each time the gender row is tapped.
     */
    private BottomSheetDialog genderDialog;
    /**
     * Set by highlightGender and copied into userInfo only when the gender save succeeds.
     */
    private int gender = 0;//0表示初始状态，1表示男，2代表女

    public static void start(Activity mOwnerAct) {
        Intent intent = new Intent(mOwnerAct, PersonInfoAct.class);
        // With CLEAR_TOP, if an instance is already in the task, the activities above it are
        // removed instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mOwnerAct.startActivity(intent);
    }

    /**
     * The caller gets result code 10 after a successful portrait, gender or nickname change.
     */
    public static void startForResult(BaseActivity mOwnerAct,int requestCode) {
        Intent intent = new Intent(mOwnerAct, PersonInfoAct.class);
        mOwnerAct.startActivityForResult(intent,requestCode);
    }

    /**
     * 1、初始化view，设置点击事件
     */
    private void initViews(){
        initHeadLay("个 人 信 息");
        // Each row passes this activity as its listener, so every tap is routed through onClick by
        // view id.
        findViewById(R.id.ll_head_portrait).setOnClickListener(this);                 //头像
        findViewById(R.id.ll_name).setOnClickListener(this);                          //姓名
        findViewById(R.id.ll_nickname).setOnClickListener(this);                      //昵称
        findViewById(R.id.ll_gender).setOnClickListener(this);                        //性别
        findViewById(R.id.ll_sign).setOnClickListener(this);                          //简介
        findViewById(R.id.ll_phone).setOnClickListener(this);                         //手机号
        findViewById(R.id.ll_email).setOnClickListener(this);                         //邮箱
        findViewById(R.id.ll_car).setOnClickListener(this);                           //车辆信息

        findViewById(R.id.button_verify_phone_or_email).setOnClickListener(this);    //手机邮箱验证

        findViewById(R.id.logoutbtn).setOnClickListener(this);


        avatarView = findViewById(R.id.iv_head_portrait);
        nameView = findViewById(R.id.tv_name);
        nicknameView = findViewById(R.id.tv_nickname);
        genderView = findViewById(R.id.tv_gender);
        phoneView = findViewById(R.id.tv_phone);
        emailView = findViewById(R.id.tv_email);
        carView = findViewById(R.id.tv_car);
        labelView = findViewById(R.id.tv_sign);
        emailBadge = findViewById(R.id.emailbadge);
        phoneBadge = findViewById(R.id.phonebadge);

        // The dialog content is inflated once. For each gender, the text button and the icon do
        // the same thing: highlight the choice, then submit it.
        genderBinding = GenderDialogBinding.inflate(getLayoutInflater());
        genderDialog = new BottomSheetDialog(this);
        genderBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //对话框消失
                if (genderDialog != null && genderDialog.isShowing()) {
                    genderDialog.dismiss();
                }
            }
        });
        //布局里面4个点击事件的监听
        genderBinding.maleButton.setOnClickListener(new View.OnClickListener() {//"男"按钮
            @Override
            public void onClick(View v) {
                // highlightGender must run first because it records the choice in the gender
                // field, which the save branch of requestSuccess later copies into userInfo.
                highlightGender("男");
                updateGender("男");
            }
        });
        genderBinding.femaleButton.setOnClickListener(new View.OnClickListener() {//"女"按钮
            @Override
            public void onClick(View v) {
                highlightGender("女");
                updateGender("女");
            }
        });
        genderBinding.maleIcon.setOnClickListener(new View.OnClickListener() {//"性别男"图标
            @Override
            public void onClick(View v) {
                highlightGender("男");
                updateGender("男");
            }
        });
        genderBinding.femaleIcon.setOnClickListener(new View.OnClickListener() {//"性别女"图标
            @Override
            public void onClick(View v) {
                highlightGender("女");
                updateGender("女");
            }
        });
        // The dialog stays built but hidden until the gender row calls show().
        genderDialog.setContentView(genderBinding.getRoot());
    }

    /**
     * Portrait URL sent in the latest update request. It is kept so the avatar can be reloaded
     * from it when the "upDataHeadUrl" reply comes back.
     */
    private String pendingPortrait = "";

    private void updatePortrait(String urlPCT) {

        if (userInfo == null) {
            ToastUtil.getInstance().toast("无法获取个人信息");
            return;
        }
        // The update endpoint takes the whole profile, so every field is resent from userInfo and
        // only the portrait is replaced.
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("userId", userInfo.getUserId());
        builder.putParam("name", userInfo.getName());
        builder.putParam("nickName", userInfo.getNickName());
        builder.putParam("phone", userInfo.getPhone());
        builder.putParam("email", userInfo.getEmail());
        builder.putParam("label", userInfo.getLabel());
        builder.putParam("gender", userInfo.getGender());
        builder.putParam("portrait", urlPCT); //头像
        builder.putParam("token", Constant.token);
        RequestParams params = builder.build();
        // The first argument is the request tag that requestSuccess matches to show the
        // confirmation and reload the avatar.
        requestData("upDataHeadUrl", Config.baseHttpUrl + "web-pay/pay/app/updateUserInfo",
                RM.POST, RequestBean.class, params);

        // Read by the "upDataHeadUrl" branch of requestSuccess to load the new avatar image.
        pendingPortrait = urlPCT;

    }


    /**
     * 获取用户信息
     */
    private void loadUserInfo() {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        RequestParams params = builder.build();
        // The tag is the same string as the URL, and requestSuccess recognises the profile reply
        // by comparing against that string.
        requestData(Config.baseHttpUrl + "web-payv2/payv2/user/information",
                Config.baseHttpUrl + "web-payv2/payv2/user/information",
                RM.GET, PersonInfoBean.class, params);
    }


    /**
     * 手机号和邮箱不为空且未验证时，显示对应的标记
     */
    private void updateVerifiedBadges(int phoneValidate, int emailValidate) {

        // The badge shows only when the field text is non-empty and its flag is 0; any other flag
        // hides it. For example, a filled phone with flag 0 shows the badge, while empty text
        // hides it even with flag 0.
        if (!TextUtils.isEmpty(phoneView.getText().toString()) && phoneValidate == 0) {
            phoneBadge.setVisibility(View.VISIBLE);
        } else {
            phoneBadge.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(emailView.getText().toString()) && emailValidate == 0) {
            emailBadge.setVisibility(View.VISIBLE);
        } else {
            emailBadge.setVisibility(View.GONE);
        }

    }

    /*
    提交性别修改
     */
    private void updateGender(String targetGender) {
        // A stored 1 counts as 男 and 2 as 女. An unset value (0) matches neither, so any choice
        // is saved.
        String currentGender = userInfo.getGender() == 1 ? "男" : (userInfo.getGender() == 2 ? "女" : "");
        // For example, a stored 2 with "女" chosen gives currentGender "女", so a toast appears and
        // no request is sent.
        if (TextUtils.equals(currentGender, targetGender)) {
            ToastUtil.getInstance().toast("未修改性别，不需保存");
            return;
        }
        if (userInfo == null) {
            ToastUtil.getInstance().toast("无法获取个人信息");
            return;
        }

        // As in updatePortrait, the full profile is resent; only gender changes, and the current
        // portrait is kept.
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("userId", userInfo.getUserId());
        builder.putParam("name", userInfo.getName());
        builder.putParam("nickName", userInfo.getNickName());
        builder.putParam("phone", userInfo.getPhone());
        builder.putParam("email", userInfo.getEmail());
        builder.putParam("label", userInfo.getLabel());
        // Any target other than "男" is sent as 2.
        builder.putParam("gender", (targetGender == "男" ? 1L : 2L));
        builder.putParam("portrait", userInfo.getPortrait());        //继续使用以前的
        builder.putParam("token", Constant.token);
        RequestParams params = builder.build();
        // The tag "UPGENDERINFO" makes requestSuccess close the dialog and commit the new value
        // into userInfo.
        requestData("UPGENDERINFO", Config.baseHttpUrl + "web-pay/pay/app/updateUserInfo",
                RM.POST, RequestBean.class, params);
    }

    /**
     * Only redraws the dialog and records the pick. Any label other than 男 or 女 clears both
     * highlights and leaves the gender field as it was.
     */
    private void highlightGender(String gender) {
        if (TextUtils.equals(gender, "女")) {
            genderBinding.maleButton.setBackgroundResource(R.drawable.bg_round_button_normal);
            genderBinding.femaleButton.setBackgroundResource(R.drawable.bg_round_button_select);
            genderBinding.maleIcon.setImageResource(R.drawable.man_normal_icon);
            genderBinding.femaleIcon.setImageResource(R.drawable.woman_select_icon);
            this.gender = 2;
        } else if (TextUtils.equals(gender, "男")) {
            genderBinding.maleButton.setBackgroundResource(R.drawable.bg_round_button_select);
            genderBinding.femaleButton.setBackgroundResource(R.drawable.bg_round_button_normal);
            genderBinding.maleIcon.setImageResource(R.drawable.man_select_icon);
            genderBinding.femaleIcon.setImageResource(R.drawable.woman_normal_icon);
            this.gender = 1;
        } else {
            genderBinding.maleButton.setBackgroundResource(R.drawable.bg_round_button_normal);
            genderBinding.femaleButton.setBackgroundResource(R.drawable.bg_round_button_normal);
            genderBinding.maleIcon.setImageResource(R.drawable.man_normal_icon);
            genderBinding.femaleIcon.setImageResource(R.drawable.woman_normal_icon);
        }



    }

    @Override
    public void requestSuccess(RequestBean requesteBean, Config requestStatus) {
        super.requestSuccess(requesteBean, requestStatus);
        if (TextUtils.equals(requesteBean.getRequestTag(), Config.baseHttpUrl + "web-payv2/payv2/user/information")
                || TextUtils.equals(requesteBean.getRequestTag(),
                Config.baseHttpUrl + "web-payv2/payv2/user/information")) {
            // Leaves the views untouched when the activity is already closing.
            if (isFinishing()) {
                return;
            }
            // The reply for this tag is a PersonInfoBean; its data replaces the cached profile.
            userInfo = ((PersonInfoBean) requesteBean).getData();
            nameView.setText(userInfo.getName());
            nicknameView.setText(userInfo.getNickName());
            // Maps 1 to 男, 2 to 女 and anything else to an empty label, which highlightGender shows
            // as neither choice selected.
            String genderLabel = (userInfo.getGender() == 1) ? "男" : (userInfo.getGender() == 2 ? "女" : "");
            genderView.setText(genderLabel);
            highlightGender(genderLabel);
            phoneView.setText(userInfo.getPhone());
            emailView.setText(userInfo.getEmail());
            labelView.setText(userInfo.getLabel());
            Glide.with(this).load(userInfo.getPortrait()).placeholder(R.drawable.base_default_portrait_squire).into(avatarView);
            Constant.setPortraitUrl(userInfo.getPortrait());

            VehicleData car = userInfo.getVehicle();
            // Car text is the brand followed by the model with no separator, and a missing part
            // adds nothing; for example, brand "A" with no model shows "A". When there is no
            // vehicle, carView keeps its current text.
            if (car != null) {//车品牌
                String brand = car.getBrand();
                if (TextUtils.isEmpty(brand)) {
                    brand = "";
                }
                //车型号
                String model = car.getModel();
                if (TextUtils.isEmpty(model)) {
                    model = "";
                }
                String carText = brand + model;
                carView.setText(carText);
            }
            // Must run after the phone and email texts are set, because updateVerifiedBadges reads
            // the views, not userInfo.
            updateVerifiedBadges(userInfo.getPhoneVerificated(), userInfo.getEmailVerificated());
        } else
            if (TextUtils.equals(requesteBean.getRequestTag(), Config.baseHttpUrl + "web-auth/auth/logout")
                    || TextUtils.equals(requesteBean.getRequestTag(),
                    Config.baseHttpUrl + "web-auth/auth/logout")) {
                ToastUtil.getInstance().toast(R.string.logout_success);
                // A successful logout clears the stored token, opens the login screen and closes
                // this page.
                SPUtil.getInstance().clearToken();
                LoginAct.actionStart(this);
                finish();
            } else
                if (TextUtils.equals(requesteBean.getRequestTag(), "upDataHeadUrl")) {
                    ToastUtil.getInstance().toast("头像设置成功");
                    // Result code 10 tells a caller that used startForResult that the profile
                    // changed.
                    setResult(10);
                    Glide.with(this).load(pendingPortrait).placeholder(R.drawable.base_default_portrait_squire)
                            .into(avatarView);

                }
                else if (TextUtils.equals(requesteBean.getRequestTag(), "UPGENDERINFO")) {
                    ToastUtil.getInstance().toast("性别设置成功");
                    genderDialog.dismiss();
                    setResult(10);
                    // The gender field holds the value last picked in the dialog (1 or 2), and it
                    // is written to userInfo only once the server accepts it.
                    userInfo.setGender(gender);
                    genderView.setText((userInfo.getGender() == 1) ? "男" : "女");
                }
    }

    /**
     * 选择图片后的回调，上传图片作为头像
     */
    @Override
    public void success(String path) {
        LogUtil.d("imagePath:" + path);
        // The chosen image is sent as the multipart form field "file" with type image/jpeg.
        File file = new File(path);
        FormFile uploadFile = new FormFile(path, file, "file", "image/jpeg");
        FormFile[] uploadFiles = {uploadFile};
        HttpRequester.OnRequestListener uploadCallback = new HttpRequester.OnRequestListener() {

            @Override
            public void onFinish(String response) {
                LogUtil.d("response=" + response);
                // An empty or unparseable reply just hides the loading indicator, with no message.
                if (TextUtils.isEmpty(response)) {
                    hideLoading();
                    return;
                }
                // 解析数据
                UploadFileResBean fileResBean = JSON.parseObject(response, UploadFileResBean.class);
                if (fileResBean == null) {
                    hideLoading();
                    return;
                }
                // Error code 0 passes the returned file URL to updatePortrait, which saves it into
                // the profile as a second request.
                if (fileResBean.getErrorcode() == 0) {
                    UploadFileResBean.DataBean data = fileResBean.getData();
                    if (data == null) {
                        ToastUtil.getInstance().toast("解析的数据为空");
                    } else {
                        updatePortrait(data.getFileUrl());
                    }
                    hideLoading();
                } else if (fileResBean.getErrorcode() == 2002) { //token过期
                    SPUtil.getInstance().clearToken();
                    LoginAct.actionStart(PersonInfoAct.this); //跳登录
                } else {
                    hideLoading();
                    ToastUtil.getInstance().toast("头像上传失败");
                }
            }

            @Override
            public void onProgressing(int current, int total) {

            }

        };
        // The upload sends no form parameters besides the file.
        RequestParams requestParams = new RequestParams.Builder().build();
        HttpRequester.getInstanse(this).startUpload(Config.baseHttpUrl + "web-fdfs/fdfs/upload", requestParams, uploadFiles,
                uploadCallback);
    }

    /**
     * 选择图片及各编辑页面返回结果的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The image picker's handling runs first for every result. After that, the "resultContend"
        // text is applied according to the request code.
        SelectImageUtils.getInstance().onActivityResult(PersonInfoAct.this, requestCode, resultCode, data);//执行回调
        // Results with no Intent, such as an editor closed without data, change nothing here.
        if (data == null) {
            return;
        }
        String contend = data.getStringExtra("resultContend");
        // These codes match the ones passed in onClick: 1 name, 2 nickname, 4 phone, 5 email, 6
        // car, 7 sign.
        switch (requestCode) {
            case 1:
                nameView.setText(contend);
                userInfo.setName(contend);
                break;
            case 2:
                nicknameView.setText(contend);
                userInfo.setNickName(contend);
                setResult(10);
                break;
            case 3:
                genderView.setText(contend);
                //性别是int,男的时候是1,女的时候是2
                userInfo.setGender(TextUtils.equals(contend, "男") ? 1 : 2);
                break;
            case 4://更换手机号
                phoneView.setText(contend);
                // A changed phone number is treated as unverified: the badge shows and the flag
                // resets to 0, so the verify screen sees it as unverified.
                phoneBadge.setVisibility(View.VISIBLE);
                userInfo.setPhone(contend);
                userInfo.setPhoneVerificated(0);
                break;
            case 5:
                emailView.setText(contend);
                // Same as the phone case: a new email is shown with its badge and marked
                // unverified.
                emailBadge.setVisibility(View.VISIBLE);
                userInfo.setEmail(contend);
                userInfo.setEmailVerificated(0);
                break;
            case 6:
                // Only the displayed car text changes; the vehicle inside userInfo is left as it
                // was.
                carView.setText(contend);
                break;
            case 7:
                labelView.setText(contend);
                userInfo.setLabel(contend);
                break;
            default:
                break;
        }
    }


    /**
     * 页面层级不要过多
     */
    @Override
    public void onClick(View v) {
        // Each editor gets this bundle holding a title, the current text and the whole userInfo as
        // a Serializable.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_head_portrait:
                // Opens the image picker; its success, error and requestPermission callbacks come
                // back to this activity.
                SelectImageUtils.getInstance().selectedImageByGalleryFinal(this, true, this);
                break;
            case R.id.ll_name:
                if (userInfo == null) {
                    ToastUtil.getInstance().toast("无法取用户信息");
                    return;
                }
                bundle.putString("TYPECHANGE", "修 改 姓 名");
                bundle.putString("CONTENT", nameView.getText().toString());
                bundle.putSerializable("personInfo_bean", userInfo);
                // Request code 1 is the one onActivityResult reads as the new name.
                CommonAct.startForResult(this, ModifyInfoFragment.class, bundle, 1);
                break;
            case R.id.ll_nickname:
                if (userInfo == null) {
                    ToastUtil.getInstance().toast("无法取用户信息");
                    return;
                }
                bundle.putString("TYPECHANGE", "修 改 昵 称");
                bundle.putString("CONTENT", nicknameView.getText().toString());
                bundle.putSerializable("personInfo_bean", userInfo);
                // Request code 2 is the one onActivityResult reads as the new nickname.
                CommonAct.startForResult(this, ModifyInfoFragment.class, bundle, 2);
                break;
            case R.id.ll_gender:
                if (userInfo == null) {
                    ToastUtil.getInstance().toast("无法取用户信息");
                    return;
                }
                // Saving happens from the dialog buttons through updateGender, not through an
                // activity result.
                genderDialog.show();
                break;
            case R.id.ll_sign:
                if (userInfo == null) {
                    ToastUtil.getInstance().toast("无法取用户信息");
                    return;
                }
                // The sign editor uses the key "SINGCONTENT" instead of the TYPECHANGE/CONTENT
                // pair the other editors get.
                bundle.putString("SINGCONTENT", labelView.getText().toString());
                bundle.putSerializable("personInfo_bean", userInfo);
                //选择覆盖原有值
                CommonAct.startForResult(this, ModifySignFragment.class, bundle, 7);
                break;
            case R.id.ll_phone:
                if (userInfo == null) {
                    ToastUtil.getInstance().toast("无法取用户信息");
                    return;
                }
                bundle.putString("TYPECHANGE", "修改手机号");
                bundle.putString("CONTENT", phoneView.getText().toString());
                bundle.putSerializable("personInfo_bean", userInfo);
                // Request code 4 makes onActivityResult store the new phone and mark it
                // unverified.
                CommonAct.startForResult(this, ModifyInfoFragment.class, bundle, 4);
                break;
            case R.id.ll_email:
                if (userInfo == null) {
                    ToastUtil.getInstance().toast("无法取用户信息");
                    return;
                }
                bundle.putString("TYPECHANGE", "修 改 邮 箱");
                bundle.putString("CONTENT", emailView.getText().toString());
                bundle.putSerializable("personInfo_bean", userInfo);
                CommonAct.startForResult(this, ModifyInfoFragment.class, bundle, 5);
                break;
            case R.id.ll_car:
                // Request code 6 brings the car editor's text back into carView.
                MyCarInfoActivity.startForResult(this,6);
                break;
            case R.id.button_verify_phone_or_email:
                if (userInfo == null) {
                    ToastUtil.getInstance().toast("无法取用户信息");
                    return;
                }
                String phoneNum = phoneView.getText().toString();
                String emailNum = emailView.getText().toString();

                // Verification needs at least a phone number or an email address; if both are
                // empty, the user gets a toast.
                if (TextUtils.isEmpty(phoneNum) && TextUtils.isEmpty(emailNum)) {
                    ToastUtil.getInstance().toast(R.string.verify_phone_or_email);
                    return;
                }

                bundle.putString("emailNum", emailNum);
                bundle.putString("phoneNum", phoneNum);
                bundle.putInt("phoneVerify", userInfo.getPhoneVerificated());
                bundle.putInt("emailVerify", userInfo.getEmailVerificated());
                // Launched without a request code, so no result comes back to onActivityResult
                // from the verify screen.
                MineCommonAct.startWithArgs(this, VerifyFragment.class, bundle);
                break;
            case R.id.logoutbtn:
                RequestParams.Builder builder4 = new RequestParams.Builder();
                builder4.putParam("token", Constant.token);
                RequestParams requestParams4 = builder4.build();
                // The logout URL doubles as the tag that requestSuccess matches to clear the
                // token.
                requestData(Config.baseHttpUrl + "web-auth/auth/logout",
                        Config.baseHttpUrl + "web-auth/auth/logout",
                        RM.POST, RequestBean.class, requestParams4);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        // Views must exist before loadUserInfo, because its reply writes into them.
        initViews();
        loadUserInfo();
        BaseActivity.activityStack.add(this);
    }

    //选择图片需要
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionRequest is null until requestPermission creates it, so permission results that
        // arrive before then are not forwarded.
        if (permissionRequest != null) {
            permissionRequest.onRequestPermissionResult(PersonInfoAct.this, requestCode, permissions, grantResults);
        }
    }

    /**
     * Replaced on each "store" request, so the latest permission listener receives the forwarded
     * results.
     */
    private PermissionUtil.PermissionTool permissionRequest;

    @Override
    public void error(String error) {
        ToastUtil.getInstance().toast(error);
    }

    //申请存储权限，授权后继续选择图片
    @Override
    public void requestPermission(String permission) {
        // Only the "store" request is handled here. Once granted, the album opens.
        if (permission == "store") {
            permissionRequest = PermissionUtil.getPermissionTool(new PermissionUtil.PermissionListener() {
                @Override
                public void partiallyGranted(String... permissions) {
                    ToastUtil.getInstance().toast(R.string.storage_permission_denied);

                }

                @Override
                public void allGranted(boolean isFirstApply) {
                    // Once storage access is granted, the picker is reopened so the pending image
                    // selection can continue.
                    SelectImageUtils.getInstance().selecteImg(PersonInfoAct.this);
                }
            });
            // Asks for WRITE_EXTERNAL_STORAGE with a title and an explanation string. The answer
            // comes back through onRequestPermissionsResult, which forwards it to this tool.
            permissionRequest.checkAndRequestPermission(PersonInfoAct.this, getString(R.string.storage), getString(R.string.storageMsg), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

}
