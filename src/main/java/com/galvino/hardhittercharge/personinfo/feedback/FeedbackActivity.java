/*
 * Collects feedback text, a contact phone and up to two images, then submits them. Picked images
 * are stored by slot, "0" or "1", in imagePaths. On submit, each stored image is compressed and
 * uploaded and the returned file ids are gathered. Once every image has come back, the text, phone
 * and comma-joined ids are posted with requestData. The submit button is greyed out and made
 * unclickable while this runs, and each failure path makes it clickable again. A debounced RxJava
 * subject updates the character counter as the user types.
 */
package com.galvino.hardhittercharge.personinfo.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.databinding.FeedbackBinding;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.UploadFileResBean;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.ui.MyProgressDialog;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.EmojiUtil;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.utils.PermissionUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.selectImage.SelectImageUtils;
import com.galvino.hardhittercharge.utils.uploadFile.FormFile;
import com.galvino.hardhittercharge.utils.uploadFile.HttpRequester;
import com.galvino.hardhittercharge.utils.selectImage.ImageCompressor;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FeedbackActivity extends HHDBaseActivity implements SelectImageUtils.SelectImageListener  {

    private EditText contentEdit;
    private PermissionUtil.PermissionTool permissionHelper;
    /**
     * Slot, 0 or 1, that the next picked image goes into. pickImage sets it before the selector
     * opens, and success reads it to place the chosen image.
     */
    private  int imageIndex = 0;

    /**
     * Picked image paths keyed by slot, "0" or "1". Picking again for a slot replaces its path,
     * and the delete buttons remove the key. Its size is the number of uploads that submit waits
     * for.
     */
    private Map<String,String> imagePaths = new HashMap<>();

    /**
     * Upload results, cleared at each submit. uploadedUrls counts finished uploads, and
     * uploadedIds supplies the ids sent as imgIds.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    private List<String> uploadedIds = new ArrayList<>();
    private void submitWithImages(){

        // With images, each stored slot starts its own upload, and submitFeedback runs from the
        // upload callback once all have finished. With no images, the feedback is posted at once.
        if (imagePaths.size()>0){
            uploadedUrls.clear();
            uploadedIds.clear();
            MyProgressDialog.showMessage(this,"上传图片中...");
            String imagePath0 = imagePaths.get("0");
            if (imagePath0 != null){
                uploadImage(imagePath0);
            }
            String imagePath1 = imagePaths.get("1");
            if (imagePath1 != null){
                uploadImage(imagePath1);
            }
        }else {
            submitFeedback();
        }

    }

    private void submitFeedback(){
        // The text is sent untrimmed; the trimmed copy is used only for the checks in the submit
        // click handler.
        String content = String.valueOf(contentEdit.getText().toString());
        String phone = String.valueOf(binding.phoneInput.getText());

        // Joins the uploaded ids with commas in the order their uploads finished, e.g. ["11",
        // "12"] gives "11,12". With no images it stays empty.
        String urls = "";
        for (String url: uploadedIds){

            if (urls.equals("")){
                urls = url;
            }else {
                urls = String.format("%s,%s",urls,url);
            }

        }
        RequestParams.Builder builder  =new RequestParams.Builder();
        builder.putParam("content", content);
        builder.putParam("phone", phone);
        builder.putParam("source", 3L);
        builder.putParam("operatorId", Constant.getOperatorId());
        builder.putParam("token", Constant.token);
        builder.putParam("imgIds", urls);

        RequestParams params = builder.build();
        // The response lands in requestSuccess, which closes the screen, or in requestFail, which
        // frees the submit button.
        requestData(Config.baseHttpUrl + "web-payv2/payv2/advise/saveUserAdvise",Config.baseHttpUrl + "web-payv2/payv2/advise/saveUserAdvise", RM.POST, RequestBean.class,params);



    }
    /**
     * Compresses one image and uploads it as a multipart field named "file" with type image/jpeg
     * and no other params. Each call adds at most one entry to the result lists, so two calls can
     * run side by side and the callback counts them.
     */
    private void uploadImage(String imagePath){
        if (imagePath.isEmpty()) return;
        LogUtil.d("imagePath:"+imagePath);
        String url = Config.baseHttpUrl + "web-fdfs/fdfs/upload";

        RequestParams.Builder builder = new RequestParams.Builder();

        RequestParams params = builder.build();
        try {
            // Replaces the path with the one ImageCompressor returns, and the upload uses that
            // file. Any exception ends this upload: the dialog closes, submit is enabled again and
            // a failure toast shows.
            imagePath = ImageCompressor.compress(imagePath, 200);
            LogUtil.d("getSmallBitmap --- imagePath:" + imagePath);
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoading();
            enableSubmit();
            ToastUtil.getInstance().toast("上传失败");
            return;
        }
        File file = new File(imagePath);


        FormFile[] uploadFiles = { new FormFile(imagePath, file, "file", "image/jpeg") };

        // 上传监听器
        HttpRequester.OnRequestListener uploadCallback = new HttpRequester.OnRequestListener() {
            @Override
            public void onFinish(String response) {
                LogUtil.d("response="+response);
                // An empty response, or one that parses to null, counts as a failed upload.
                if (TextUtils.isEmpty(response)) {
                    dismissLoading();
                    enableSubmit();
                    ToastUtil.getInstance().toast("上传失败");
                    return;
                }
                UploadFileResBean data = JSON.parseObject(response, UploadFileResBean.class);
                if (data==null){
                    dismissLoading();
                    enableSubmit();
                    ToastUtil.getInstance().toast("上传失败");
                    return;
                }
                // Errorcode 0 is treated as success. 2002 dismisses the loading dialog and frees
                // submit, with no toast.
                if (data.getErrorcode()==0){
                    UploadFileResBean.DataBean dataBean=  data.getData();
                    if (dataBean==null){
                        ToastUtil.getInstance().toast("解析的数据为空");
                        dismissLoading();
                        enableSubmit();
                        return;
                    }
                    LogUtil.d( " ----------- 上传成功"+dataBean.getFileUrl());
                    LogUtil.d( " ----------- 上传成功 id"+dataBean.getFileId());
                    uploadedUrls.add(dataBean.getFileUrl());
                    uploadedIds.add(String.valueOf(dataBean.getFileId()));

                    // Submit waits for every picked image. With two images, the first success
                    // brings the size to 1, not 2, so only the second success posts the feedback.
                    // The submit button stays disabled during that post.
                    if (uploadedUrls.size() == imagePaths.size()){
                        ToastUtil.getInstance().toast("图片上传成功");
                        dismissLoading();
                        submitFeedback();
                    }
                }
                else if (data.getErrorcode()==2002){
                        dismissLoading();
                        enableSubmit();
                }
                else {
                    dismissLoading();
                    enableSubmit();
                    ToastUtil.getInstance().toast("上传失败");
                }

            }

            @Override
            public void onProgressing(int current, int count) {
                LogUtil.d("FeedbackActivity ---- 已上传:" + current +  "/总量:" + count);
            }
        };

        HttpRequester.getInstanse(this).startUpload(url, params, uploadFiles, uploadCallback);
    }



    public static void start(Context context){
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    private FeedbackBinding binding;
    private PublishSubject<String> imageLoadSubject;

    private void dismissLoading(){
            MyProgressDialog.dismissProgress();
    }

    /** After an image that did not upload, or a submit that failed, submit can be tapped again. */
    private void enableSubmit(){
        binding.submitButton.setClickable(true);
        binding.submitButton.setBackgroundColor(Color.parseColor("#03A9F4"));
    }

    private void initInputListeners(){
        contentEdit = binding.contentInput;

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Pushes every text change into the subject. The subject is created just below
                // this listener, which is still before any typing can fire it.
                imageLoadSubject.onNext(s.toString());
            }
        });

        imageLoadSubject = PublishSubject.create();
        // distinctUntilChanged drops repeated values and debounce waits for a 200 ms pause, so a
        // burst of typing gives one update: typing "abc" quickly sets the counter to "3/200".
        // debounce emits on an RxJava background scheduler, which is why the text is set through
        // runOnUiThread.
        imageLoadSubject.distinctUntilChanged().debounce(200L,TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        LogUtil.d("sssssssssssssssssssssssssssssss"+s);
                        runOnUiThread(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                binding.contentCount.setText(String.valueOf(s.length())+"/200");
                            }
                        });
                    }
                });
    }

    private  void pickImage(int index){
        imageIndex = index;
        SelectImageUtils.getInstance().selectedImageByGalleryFinal(this,false,this);

    }

    private void bindClickListeners(){
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

                // The checks use the trimmed text. Blank content or content with emoji is refused
                // with the same prompt, and the button stays enabled.
                String feedContent = String.valueOf(contentEdit.getText().toString().trim());
                if (feedContent.length() == 0){
                    ToastUtil.getInstance().toast("请输入反馈内容");
                    return;
                }
                if (EmojiUtil.containsEmoji(feedContent)){
                    ToastUtil.getInstance().toast("请输入反馈内容");
                    return;
                }

                // Disables submit to block repeat taps. A failed image upload or a failed submit
                // makes it clickable again.
                binding.submitButton.setClickable(false);
                binding.submitButton.setBackgroundColor(Color.parseColor("#c0c0c0"));

                submitWithImages();

            }
        });

        binding.imageFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage(0);
            }
        });
        binding.deleteFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing slot 0 resets its picture and hides its delete button. The counter then
                // shows the slots still filled, e.g. "1/2" if the second slot still has an image.
                binding.deleteFirst.setVisibility(View.INVISIBLE);
                binding.imageFirst.setImageResource(R.mipmap.ic_default_add_image);

                imagePaths.remove(String.valueOf(0));
                binding.imageCount.setText(String.format("%d/2",imagePaths.size()));
            }
        });

        binding.imageSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage(1);
            }
        });
        binding.deleteSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.deleteSecond.setVisibility(View.INVISIBLE);
                binding.imageSecond.setImageResource(R.mipmap.ic_default_add_image);

                // Same as for slot 0, but for slot 1.
                imagePaths.remove(String.valueOf(1));
                binding.imageCount.setText(String.format("%d/2",imagePaths.size()));
            }
        });

    }
    @Override
    public void requestSuccess(RequestBean bean, Config requestCallback) {
        // The only requestData call in this class is the feedback post, so any success here means
        // the feedback was saved, and the screen closes.
        super.requestSuccess(bean, requestCallback);
        ToastUtil.getInstance().toast("提交成功");
        FeedbackActivity.this.finish();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void success(String imagePath) {
        // Receives the picked path and shows it in the slot chosen by pickImage: 0 is the first
        // slot, any other value the second. It also shows that slot's delete button and updates
        // the image count.
        File f = new File(imagePath);
        if (imageIndex == 0){
            Glide.with(this).load(f).into(binding.imageFirst);
            binding.deleteFirst.setVisibility(View.VISIBLE);
        }else {
            Glide.with(this).load(f).into(binding.imageSecond);
            binding.deleteSecond.setVisibility(View.VISIBLE);
        }

        imagePaths.put(String.valueOf(imageIndex),imagePath);

        binding.imageCount.setText(String.format("%d/2",imagePaths.size()));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to SelectImageUtils, unfiltered.
        SelectImageUtils.getInstance().onActivityResult(this,requestCode,resultCode,data);
    }

    @Override
    public void error(String error) {
        ToastUtil.getInstance().toast(error);
    }

    @Override
    public void requestPermission(String permission) {
        // For the "store" request, asks for write-external-storage permission. When everything is
        // granted the image selector opens; otherwise a permission-failed toast shows.
        if (permission == "store"){
            permissionHelper = PermissionUtil.getPermissionTool(new PermissionUtil.PermissionListener() {
                @Override
                public void allGranted(boolean isFirstApply) {

                    SelectImageUtils.getInstance().selecteImg(FeedbackActivity.this);
                }

                @Override
                public void partiallyGranted(String... deniedPermissions) {
                    ToastUtil.getInstance().toast(R.string.permission_apply_failed);
                }
            });
            permissionHelper.checkAndRequestPermission(this, getString(R.string.storage), getString(R.string.storageMsg), "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds to the feedContainer view inside the layout from initContentView.
        // initInputListeners and bindClickListeners both use binding, so it must be set first.
        binding = FeedbackBinding.bind(findViewById(R.id.feedContainer));

        getBaseTitleBar().setTitle("意见反馈");

        initInputListeners();
        bindClickListeners();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // Results go to the helper only once requestPermission has created one.
        if (permissionHelper != null){
            permissionHelper.onRequestPermissionResult(this,requestCode,permissions,grantResults);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public void requestFail(RequestBean result, Config requestCallback) {
        // A failed feedback post frees the submit button so the user can try again. Image upload
        // errors are handled in the upload callback instead.
        super.requestFail(result, requestCallback);

        ToastUtil.getInstance().toast("提交失败");
        enableSubmit();

    }
}
