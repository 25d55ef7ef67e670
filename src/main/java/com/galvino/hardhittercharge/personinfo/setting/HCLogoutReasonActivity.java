/*
 * Collects the reason for cancelling: a reason type from a radio group, free text, contact details
 * and an optional image. The next button copies these into an HHDLogoutReasonBean and hands it to
 * HCLogoutAuthActivity. The image flow goes through SelectImageUtils, which calls back through
 * requestPermission, success and error. success uploads the file with ALiUploadManager, stores the
 * returned URL and shows the image, and the delete button clears it again. Text typed into the
 * question field passes through a debounced PublishSubject that updates a character counter.
 * Activity and permission results are forwarded to the picker utility and the permission tool.
 */
package com.galvino.hardhittercharge.personinfo.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.bean.personInfo.HHDLogoutReasonBean;
import com.galvino.hardhittercharge.databinding.ActivityLogoutReasonBinding;
import com.galvino.hardhittercharge.ui.MyProgressDialog;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.utils.PermissionUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.selectImage.ALiUploadManager;
import com.galvino.hardhittercharge.utils.selectImage.SelectImageUtils;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class HCLogoutReasonActivity extends HHDBaseActivity implements SelectImageUtils.SelectImageListener {

    /**
     * One bean per screen instance. It is overwritten on each next tap and starts with reason type
     * 1.
     */
    private HHDLogoutReasonBean reasonBean;
    private ActivityLogoutReasonBinding viewBinding;
    private PermissionUtil.PermissionTool permissionTool;
    /**
     * Must be assigned before the first text change reaches afterTextChanged; bindListeners
     * creates it right after attaching the watcher.
     */
    private PublishSubject<String> inputSubject;
    /**
     * Null means no image. It is set from the upload callback and cleared by the delete button,
     * and the next button reads it.
     */
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = ActivityLogoutReasonBinding.bind(findViewById(R.id.activity_logout_reason_content_view));
        getBaseTitleBar().setTitle(getResources().getString(R.string.set_des_reason));

        reasonBean = new HHDLogoutReasonBean();
        reasonBean.setReasonType(1);

        bindListeners();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_logout_reason;
    }

    private void bindListeners() {
        viewBinding.imagesLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HCLogoutReasonActivity.this.openImagePicker();
            }
        });

        viewBinding.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBinding.deleteImage.setVisibility(View.INVISIBLE);
                viewBinding.imagesLeftImage.setImageResource(R.drawable.icon_add_black);
                imageUrl = null;
            }
        });

        viewBinding.nextButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onClick(View view) {
                // Mapping: mine → 1, public → 3, outside → 2. If no button is checked (-1) or the
                // id is unknown, the earlier value stays, initially 1.
                switch (viewBinding.reasonSelectTypeGroup.getCheckedRadioButtonId()) {
                    case R.id.reason_select_type_mine:
                        reasonBean.setReasonType(1);
                        break;
                    case R.id.reason_select_type_public:
                        reasonBean.setReasonType(3);
                        break;
                    case R.id.reason_select_type_outside:
                        reasonBean.setReasonType(2);
                        break;
                }

                String reason = viewBinding.questionInput.getText().toString();
                reasonBean.setReasonContent(reason);

                String contact = viewBinding.contactInformationInput.getText().toString();
                reasonBean.setContact(contact);

                // The bean's image is set here, and cleared when no image remains.
                reasonBean.setImgaeURL(imageUrl);

                // The bean goes to the next screen as a Serializable extra under the key that
                // HCLogoutAuthActivity reads.
                HCLogoutAuthActivity.actionStart(HCLogoutReasonActivity.this,reasonBean);
            }
        });

        viewBinding.questionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                inputSubject.onNext(editable.toString());
            }
        });

        inputSubject = PublishSubject.create();
        // distinctUntilChanged drops repeats, and debounce emits only after 200 ms without new
        // text. Typing "abc" quickly therefore yields one "abc" and the counter shows "3/200".
        // debounce emits on RxJava's computation scheduler, hence runOnUiThread.
        inputSubject.distinctUntilChanged().debounce(200, TimeUnit.MILLISECONDS).subscribe(new Consumer<String>() {
            @Override
            public void accept(String text) throws Throwable {
                runOnUiThread(new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {
                        viewBinding.questionTextStatistics.setText(String.valueOf(text.length()) + "/200");
                    }
                });
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets SelectImageUtils handle the picker's result, which then reaches this listener's
        // success or error.
        SelectImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionTool stays null until requestPermission builds it, so earlier results are
        // ignored here.
        if (permissionTool != null)
            permissionTool.onRequestPermissionResult(HCLogoutReasonActivity.this, requestCode, permissions, grantResults);
    }

    public static void actionStart(Context context){
        context.startActivity(new Intent(context,HCLogoutReasonActivity.class));
    }

    /**
     * 调用照片从相册处选择
     */
    private void openImagePicker() {
        SelectImageUtils.getInstance().selectedImageByGalleryFinal(this, false, this);
    }


    @Override
    public void error(String msg) {
        ToastUtil.getInstance().toast(msg);
    }

    @Override
    public void requestPermission(String tag) {
        // Only the "store" tag is handled. The listener is built first so that the forwarded
        // permission result has a tool to reach; then WRITE_EXTERNAL_STORAGE is requested.
        if (tag == "store") {
            permissionTool = PermissionUtil.getPermissionTool(new PermissionUtil.PermissionListener() {
                @Override
                public void allGranted(boolean firstDeniedTag) {
                    // With every permission granted, the picker is opened through
                    // SelectImageUtils.
                    SelectImageUtils.getInstance().selecteImg(HCLogoutReasonActivity.this);
                }

                @Override
                public void partiallyGranted(String... permission) {
                    ToastUtil.getInstance().toast(getResources().getString(R.string.open_store_pms));
                }
            });
            permissionTool.checkAndRequestPermission(HCLogoutReasonActivity.this, getResources().getString(R.string.storage),
                    getResources().getString(R.string.storageMsg), "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    @Override
    public void success(String path) {
        // The progress dialog stays open until one of the upload callbacks dismisses it. Both
        // callbacks move their UI work onto the main thread with runOnUiThread.
        MyProgressDialog.showMessage(HCLogoutReasonActivity.this, getResources().getString(R.string.uploading));

            ALiUploadManager.getInstance(HCLogoutReasonActivity.this).uploadFile(path, new ALiUploadManager.ALiCallBack() {
                @Override//阿里云错误
                public void onError(PutObjectRequest req, ClientException clientExcepion, ServiceException serviceException) {
                    LogUtil.e("上传阿里云失败clientExcepion:" + (clientExcepion == null ? null : clientExcepion.getMessage()) + ",serviceException:" + serviceException);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyProgressDialog.dismissProgress();
                            ToastUtil.getInstance().toast(getResources().getString(R.string.set_des_Tip));
                        }
                    });
                }

                @Override//阿里云成功
                public void onSuccess(PutObjectRequest req, PutObjectResult result, String url) {
                    LogUtil.e("上传阿里云成功:" + url);
                    // Stored before the UI update, so a next tap right after upload already
                    // carries the URL.
                    imageUrl = url;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance().toast(getResources().getString(R.string.set_des_Tip2));
                            Glide.with(HCLogoutReasonActivity.this).load(url).into(viewBinding.imagesLeftImage);
                            MyProgressDialog.dismissProgress();
                            viewBinding.deleteImage.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void process(long NowProgress, long max) {
                    // Logged only. For example, 512 of 2048 bytes gives 25; a max of 0 would throw
                    // ArithmeticException.
                    long progress = NowProgress * 100L / max;
                    LogUtil.e("上传中:" + progress + "%");
                }
            });
    }
}
