/*
 * Checks that each of the four share methods builds one WeChat request the SDK would accept and
 * that it carries the given content. takeRequests puts a dynamic proxy of IWXAPI into the shared
 * instance's api field by reflection. The proxy records each request passed to sendReq and answers
 * true. The test relies on the share methods sending through that field, so takeRequests must run
 * after getInstance and before any share call. The recorded requests are then checked in call
 * order: first with the SDK's own checkArgs, then field by field against the arguments.
 */
package com.galvino.hardhittercharge.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** WeChat is not installed here, so the test plays the WeChat SDK: it takes the requests and checks them as the SDK would. */
@RunWith(RobolectricTestRunner.class)
public class WeChatShareUtilsTest {

    /**
     * The returned list is live: it stays empty until share calls run, and then it fills in the
     * order the requests are sent.
     */
    private static List<BaseReq> takeRequests(WeChatShareUtils share) throws Exception {
        List<BaseReq> sent = new ArrayList<>();
        IWXAPI weChat = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    // Only sendReq is recorded, and it answers true, so each share method sees a
                    // send that worked and can return true to the asserts below.
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                        return true;
                    }
                    // Every other IWXAPI call gets a neutral answer: false for a boolean return, 0
                    // for an int return and null otherwise.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : method.getReturnType() == int.class ? 0 : null;
                });
        // getDeclaredField finds only a field declared on WeChatShareUtils itself. setAccessible
        // lets the test write that field whatever its access.
        Field api = WeChatShareUtils.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(share, weChat);
        return sent;
    }

    /**
     * Each call gives a new blank 400 by 300 ARGB bitmap. It serves as a thumbnail for the page
     * and mini program messages and as the picture for sharePic.
     */
    private static Bitmap picture() {
        return Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void webPageTextImageAndMiniProgramMessages() throws Exception {
        WeChatShareUtils share = WeChatShareUtils.getInstance(RuntimeEnvironment.getApplication());
        List<BaseReq> sent = takeRequests(share);
        assertTrue(share.shareUrl("https://backend.example/apph5/#/pages/activity/inviteGift", "邀请有礼", picture(), "充电送券",
                SendMessageToWX.Req.WXSceneSession));
        assertTrue(share.shareText("一起来充电", SendMessageToWX.Req.WXSceneTimeline));
        assertTrue(share.sharePic(picture(), SendMessageToWX.Req.WXSceneSession));
        assertTrue(share.shareMiniProgram("pages/station/detail?stationId=1001", "https://backend.example/apph5/#/pages/station/detail",
                "gh_0123456789ab", "西湖文化广场充电站", picture(), "24小时营业", WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE,
                SendMessageToWX.Req.WXSceneSession));
        // Four share calls give four requests, so each call sent exactly one request and none was
        // dropped or doubled.
        assertEquals(4, sent.size());
        // checkArgs is the SDK's own check of a request before it is sent, so a message WeChat
        // would turn down fails here.
        for (int i = 0; i < sent.size(); i++) {
            assertTrue("message " + i, sent.get(i).checkArgs());
        }

        // Indices follow the call order above: 0 is the web page, 1 the text, 2 the image and 3
        // the mini program.
        SendMessageToWX.Req page = (SendMessageToWX.Req) sent.get(0);
        assertEquals("https://backend.example/apph5/#/pages/activity/inviteGift", ((WXWebpageObject) page.message.mediaObject).webpageUrl);
        assertEquals("邀请有礼", page.message.title);
        assertEquals("充电送券", page.message.description);
        // A non-empty thumbData shows that the bitmap was encoded into bytes rather than left out.
        assertTrue(page.message.thumbData.length > 0);
        SendMessageToWX.Req text = (SendMessageToWX.Req) sent.get(1);
        assertEquals("一起来充电", ((WXTextObject) text.message.mediaObject).text);
        // Only the text request's scene is checked; timeline tells it apart from the session scene
        // the other three were given.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, text.scene);
        assertTrue(((WXImageObject) ((SendMessageToWX.Req) sent.get(2)).message.mediaObject).imageData.length > 0);
        // The userName and the page path must reach the mini program object unchanged.
        WXMiniProgramObject mini = (WXMiniProgramObject) ((SendMessageToWX.Req) sent.get(3)).message.mediaObject;
        assertEquals("gh_0123456789ab", mini.userName);
        assertEquals("pages/station/detail?stationId=1001", mini.path);
    }
}
