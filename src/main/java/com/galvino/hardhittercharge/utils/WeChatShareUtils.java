/*
 * Wraps the WeChat OpenSDK to share text, images, web pages and mini-program cards into the scene
 * given by shareType. getInstance keeps one shared object but re-registers its IWXAPI with the
 * flavour's app id on every call. The share methods build an SDK media object and scale the source
 * bitmap into a thumbnail. sendMessage then fills a WXMediaMessage, squares the thumbnail into
 * JPEG bytes with compressThumb and sends a SendMessageToWX request. The image and mini-program
 * methods recycle the bitmap they are given, so callers must not reuse it afterwards.
 */
package com.galvino.hardhittercharge.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.galvino.hardhittercharge.flavors.FlavorsManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeChatShareUtils {
    @SuppressLint("StaticFieldLeak")
    public static WeChatShareUtils instance;
    private IWXAPI api;

    /**
     * Any earlier registration is undone before registering again, so each call binds the api to
     * the given context and to the app id chosen for the current flavour.
     */
    public static WeChatShareUtils getInstance(Context context) {
        if (instance == null) instance = new WeChatShareUtils();
        if (instance.api != null) instance.api.unregisterApp();
        instance.registerApi(context);
        return instance;
    }

    private void registerApi(Context context) {
        String appId = FlavorsManager.getInstance().getWXAppId(context);
        // The true argument turns on the SDK's signature check. registerApp with the same appId
        // must run before any sendReq.
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }


    public boolean isSupportWX(){
        // Returns true when the installed WeChat reports an API level at or above this fixed
        // threshold.
        return api.getWXAppSupportAPI()>=0x27000D00;
    }

    /**
     * 分享文本
     */
    public boolean shareText(String text, int shareType) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        // The same text travels as the media object and as the message description, with no title
        // or thumbnail.
        return sendTextMessage(textObj, text, shareType);
    }

    /**
     * 分享图片
     */
    public boolean sharePic(Bitmap bitmap, int shareType) {
        WXImageObject imageObj = new WXImageObject(bitmap);
        // The thumbnail is scaled before the source bitmap is recycled; recycling first would
        // leave nothing to scale.
        final Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 300,300, true);
        bitmap.recycle();
        return sendMedia(imageObj,thumb,shareType);
    }

    /**
     * 分享图片
     */
    public void sharePicture(Bitmap bmp, int shareType) {

        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // Unlike the boolean methods, this path builds its own message, uses a type-prefixed
        // transaction and ignores the result of sendReq.
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        // This thumbnail is JPEG via compressThumb, like the path in sendMessage.
        msg.thumbData = compressThumb(thumb, true);
        bmp.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The prefix plus the current millisecond time keeps transaction ids distinct between
        // sends.
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;
        req.scene = shareType;
        api.sendReq(req);
    }


    /**
     * 分享小程序
     */
    public boolean shareMiniProgram(String path, String webpageUrl, String userName, String title,
                                    Bitmap bitmap, String description, int miniprogramType, int shareType) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webpageUrl; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = miniprogramType;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = userName;     // 小程序原始ID
        miniProgramObj.path = path;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        final Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 300,300, true);
        bitmap.recycle();
        return sendMessage(miniProgramObj, title, thumb, description, shareType);
    }

    /**
     * 分享链接
     */
    public boolean shareUrl(String webpageUrl, String title, Bitmap bitmap,
                           String description, int shareType) {
        WXWebpageObject pageObj = new WXWebpageObject();
        pageObj.webpageUrl = webpageUrl;
         Bitmap thumb = null;
        // A null bitmap is allowed and sends the link without thumbnail data. The caller's bitmap
        // is never recycled here; only the scaled copy is, inside compressThumb.
        if (bitmap != null) {
            thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        }
        return sendMessage(pageObj,title,thumb,description,shareType);
    }

    private boolean sendMessage(WXMediaMessage.IMediaObject mediaObject, String title,
                                Bitmap thumb, String description,
                                int shareType) {
        WXMediaMessage mediaMessage = new WXMediaMessage(mediaObject);
        // A null title or description leaves that message field at the SDK default instead of
        // overwriting it.
        if (title != null) {
            mediaMessage.title = title;
        }
        if (description != null) {
            mediaMessage.description = description;
        }
        if (thumb != null) {
            // Passing true makes compressThumb recycle thumb, so this call consumes the thumbnail
            // bitmap.
            mediaMessage.thumbData = compressThumb(thumb, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A plain timestamp transaction, unlike the prefixed form that buildTransaction gives
        // sharePicture.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mediaMessage;
        req.scene = shareType;
        // The public boolean share methods pass this result of sendReq straight back to their
        // callers.
        return api.sendReq(req);
    }

    private boolean sendTextMessage(WXMediaMessage.IMediaObject mediaObject,String description,int shareType){
        return sendMessage(mediaObject,null,null,description,shareType);
    }

    private boolean sendMedia(WXMediaMessage.IMediaObject mediaObject,Bitmap bitmap,int shareType){
        return sendMessage(mediaObject,null,bitmap,null,shareType);
    }

    private String buildTransaction(final String type) {
        // A null type yields only the millisecond timestamp; otherwise the type is put in front of
        // it.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) :
                type + System.currentTimeMillis();
    }

    private byte[] compressThumb(Bitmap bitmap, boolean reCaptureBitmap) {
        // The square crop's edge is the shorter side. For example, a 300x200 bitmap gives src 200,
        // and only its top-left 200x200 region is drawn.
        int src = bitmap.getHeight() > bitmap.getWidth() ? bitmap.getWidth() : bitmap.getHeight();

        // RGB_565 has no alpha channel, which matches the JPEG output below.
        Bitmap result = Bitmap.createBitmap(src, src, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        while (true) {
            canvas.drawBitmap(bitmap,
                    new Rect(0, 0, src, src),
                    new Rect(0, 0, src, src),
                    null);
            if (reCaptureBitmap) bitmap.recycle();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Quality 100 keeps full JPEG quality. The result bitmap is recycled right after,
            // since only the bytes are returned.
            result.compress(Bitmap.CompressFormat.JPEG, 100, output);
            result.recycle();
            byte[] bytes = output.toByteArray();

            try {
                output.close();
                // The loop ends on the first pass whenever close succeeds; the catch path would
                // redraw using the height as the square edge.
                return bytes;
            } catch (Exception e) {
                src = bitmap.getHeight();
            }
        }
    }

    public static byte[] bmpToByteArray(final Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Unlike compressThumb, this keeps the bitmap's full size, encodes lossless PNG and leaves
        // bmp unrecycled.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }
}
