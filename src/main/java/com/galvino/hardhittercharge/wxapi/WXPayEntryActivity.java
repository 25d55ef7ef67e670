/*
 * Receives callbacks from the WX SDK after a share or payment, relays the outcome as a local
 * broadcast, and then finishes. Both onCreate and onNewIntent pass the intent to the API, which
 * calls onResp. Share responses are tested first and return early, so only other responses reach
 * the payment switch.
 */
package com.galvino.hardhittercharge.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.bean.RechargeResBean;
import com.galvino.hardhittercharge.flavors.FlavorsManager;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
	
	private IWXAPI wxApi;

	private void sendPaySuccessNotice() {
		// Sent only for a successful payment whose recharge target matches the name checked in
		// onResp; other payment results use the finish notice below.
		Intent intent=new Intent("PAY_SUCCESS_WX_FINISH_NOTICE_PARK");
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	private void sendPayFinishNotice(int payResult) {
		Intent intent=new Intent("PAY_WX_FINISH_NOTICE");
		intent.putExtra("payResult",payResult);
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	private void sendShareResultNotice(int shareResult) {
		Intent intent = new Intent("SHARE_RESULT_WX");
		intent.putExtra("shareResult", shareResult);
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        activityStack.add(this);    // for quit

        wxApi = WXAPIFactory.createWXAPI(this, FlavorsManager.getInstance().getWXAppId(getApplicationContext()));

        wxApi.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Calling setIntent makes later getIntent calls return the newest intent, not the one that
		// started the activity.
		setIntent(intent);
        wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {

		/**
		 * share result
		 */
		if (resp instanceof SendMessageToWX.Resp) {
			// Cancel is forwarded as its own code, success as 0, and any other code is collapsed
			// to -100.
			switch (resp.errCode) {
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					sendShareResultNotice(BaseResp.ErrCode.ERR_USER_CANCEL);
					break;
				case BaseResp.ErrCode.ERR_OK:
					sendShareResultNotice(0);
					break;
				default:
					sendShareResultNotice(-100);
					break;
			}
			finish();
			return;
		}

		/**
		 * for pay
		 */
		LogUtil.d("onPayFinish, errCode = " + resp.errCode);

		switch (resp.errCode) {
			case 0:
				// This reads shared static state set elsewhere; a null bean or a null target falls
				// through to the generic finish notice.
				RechargeResBean rs = Constant.O;
				if(rs != null && rs.getRcTarget() != null && rs.getRcTarget().equalsIgnoreCase("HHDPayParkFreeFinishAvtivity")){
					sendPaySuccessNotice();
					finish();
				}else {
					sendPayFinishNotice(resp.errCode);
					finish();
				}
				break;
			// Every branch other than success broadcasts the raw errCode, shows a toast and
			// finishes.
			case -2:
				sendPayFinishNotice(resp.errCode);
				ToastUtil.getInstance().toast("\u652f\u4ed8\u53d6\u6d88");
				finish();
				break;
			default:
				sendPayFinishNotice(resp.errCode);
				ToastUtil.getInstance().toast("\u652f\u4ed8\u5931\u8d25");
				finish();
				break;
		}

	}

}
