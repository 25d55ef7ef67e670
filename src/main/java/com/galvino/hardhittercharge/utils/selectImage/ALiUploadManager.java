/*
 * Lazily creates one OSS client from the app context and an endpoint derived from the base URL,
 * then uploads local files under time-stamped object keys. Progress, success and failure are
 * forwarded to the caller's ALiCallBack, and success also carries a public URL for the object. The
 * client is built once, so the endpoint and credentials are fixed at first use.
 */
package com.galvino.hardhittercharge.utils.selectImage;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.galvino.hardhittercharge.request.Config;

/**
 * 把本地图片上传到阿里云 OSS（asyncPutObject），成功后把对象的访问地址交给回调。
 * 回调在 OSS 的工作线程上执行，界面操作由调用方切回主线程。
 * 端点取 Config.baseHttpUrl 的 scheme://host（非 aliyuncs 域名按 CNAME 访问，对象地址为 端点/对象名）；
 * 存储空间与 AccessKey 为占位值，发布时替换。
 */
public class ALiUploadManager {

    private static final String BUCKET_NAME = "hardhittercharge";
    private static final String ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";
    private static final String OBJECT_DIR = "app/images/";

    /**
     * volatile lets the double-checked lazy init publish a fully built instance to other threads.
     */
    private static volatile ALiUploadManager instance;
    private final OSS oss;

    public interface ALiCallBack {
        void onError(PutObjectRequest request, ClientException clientException, ServiceException serviceException);

        void onSuccess(PutObjectRequest request, PutObjectResult result, String url);

        void process(long currentSize, long totalSize);
    }

    private ALiUploadManager(Context context) {
        Uri base = Uri.parse(Config.baseHttpUrl);
        // Only the scheme and host are kept; any port or path in the base URL is dropped.
        String endpoint = base.getScheme() + "://" + base.getHost();
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
        oss = new OSSClient(context.getApplicationContext(), endpoint, credentialProvider);
    }

    /**
     * Only the context from the first call is used; contexts passed on later calls are ignored.
     */
    public static ALiUploadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ALiUploadManager.class) {
                if (instance == null) {
                    instance = new ALiUploadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 对象名为 app/images/ + 毫秒时间戳 + 原文件扩展名，例：app/images/1700000000000.jpg。
     */
    public void uploadFile(String filePath, final ALiCallBack callBack) {
        String extension = "";
        int dot = filePath.lastIndexOf('.');
        // A dot counts only if it comes after the last slash, so /a.b/photo has no extension and
        // /x/photo.png gives .png. With no slash, lastIndexOf returns -1 and any dot qualifies.
        if (dot > filePath.lastIndexOf('/')) {
            extension = filePath.substring(dot);
        }
        // The key is computed once and captured by the callbacks, so the success URL names the
        // object that was uploaded.
        final String objectKey = OBJECT_DIR + System.currentTimeMillis() + extension;
        PutObjectRequest request = new PutObjectRequest(BUCKET_NAME, objectKey, filePath);
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress arrives as bytes sent out of total bytes and is passed straight
                // through.
                callBack.process(currentSize, totalSize);
            }
        });
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // presignPublicObjectURL builds an unsigned URL, which is readable only if the
                // object or bucket allows public read.
                callBack.onSuccess(request, result, oss.presignPublicObjectURL(BUCKET_NAME, objectKey));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                callBack.onError(request, clientException, serviceException);
            }
        });
    }
}
