/*
 * Checks how the app receives WeChat's answers. The first test reads the manifest through
 * PackageManager. WXPayEntryActivity and WXEntryActivity, under the package's .wxapi path, must be
 * exported, the pay one must be single top, and WXEntryActivity must point at WXPayEntryActivity.
 * The second test gives a new WXPayEntryActivity each share result. Each result's code must reach
 * a local "SHARE_RESULT_WX" broadcast, and the activity must then finish.
 */
package com.galvino.hardhittercharge.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galvino.hardhittercharge.AppTestSupport;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void declaredWhereWeChatSendsItsAnswers() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // WeChat delivers its answers to activities named after the app's package plus .wxapi, so
        // the component names are built the same way.
        ActivityInfo pay = pm.getActivityInfo(new ComponentName(app, app.getPackageName() + ".wxapi.WXPayEntryActivity"), 0);
        assertTrue(pay.exported);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, pay.launchMode);
        ActivityInfo share = pm.getActivityInfo(new ComponentName(app, app.getPackageName() + ".wxapi.WXEntryActivity"), 0);
        assertTrue(share.exported);
        // targetActivity shows that WXEntryActivity is an alias, so share answers reach the same
        // class as pay answers.
        assertEquals(WXPayEntryActivity.class.getName(), share.targetActivity);
    }

    @Test
    public void shareResultsAreBroadcastToThePage() {
        List<Integer> results = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The default 1 is none of the three codes sent, so a broadcast without the extra
                // would stand out in the list.
                results.add(intent.getIntExtra("shareResult", 1));
            }
        }, new IntentFilter("SHARE_RESULT_WX"));
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_SENT_FAILED}) {
            // A new activity is launched for each answer, since each one must finish after
            // handling a single response.
            WXPayEntryActivity entry = AppTestSupport.launch(WXPayEntryActivity.class);
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = errCode;
            entry.onResp(resp);
            assertTrue(AppTestSupport.idleUntil(entry::isFinishing, 5000));
        }
        // The codes for ERR_OK, ERR_USER_CANCEL and ERR_SENT_FAILED must arrive unchanged and in
        // order, one broadcast for each answer.
        assertEquals(List.of(0, -2, -100), results);
    }
}
