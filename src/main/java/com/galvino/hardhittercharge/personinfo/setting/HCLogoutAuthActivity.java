/*
 * Last step of account cancellation. It reads the HHDLogoutReasonBean passed in the intent, shows
 * a masked phone number, requests an SMS code, and posts a cancellation request that carries the
 * code and the reason fields. Tapping the send button marks codeRequested and asks for a code; a
 * successful reply starts a 60-second countdown. In that countdown a Timer thread decrements
 * countdownSeconds and posts to countdownHandler, which updates the button on the main thread. The
 * logout button requires an 11-character phone, an earlier code request and a 6-character code,
 * then asks for confirmation before logout() posts. A successful cancellation clears the token and
 * returns to LoginAct.
 */
package com.galvino.hardhittercharge.personinfo.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDLogoutReasonBean;
import com.galvino.hardhittercharge.databinding.ActivityLogoutAuthBinding;
import com.galvino.hardhittercharge.login.LoginAct;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.AlertUtils;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.SPUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class HCLogoutAuthActivity extends HHDBaseActivity {

    private ActivityLogoutAuthBinding viewBinding;
    private HHDLogoutReasonBean reasonBean;
    /**
     * Set in onCreate to the binding's send-code button so that countdownHandler can relabel and
     * disable it.
     */
    Button sendCodeButton;
    /**
     * Created at construction so that startCountdown and onDestroy always have a timer to cancel,
     * even before any countdown has run.
     */
    Timer countdownTimer = new Timer();
    /**
     * Written by CountdownTask on the timer thread and read by countdownHandler on the main
     * thread. startCountdown resets it to 60.
     */
    int countdownSeconds = 60;
    /**
     * Set as soon as the send button passes its phone check, not when the code request succeeds,
     * and never reset.
     */
    private Boolean codeRequested = false;

    /**
     * The extra key must match the one read in onCreate; that key is the only link between the
     * reason screen and this one.
     */
    public static void actionStart(Context context,HHDLogoutReasonBean reasonBean) {
        Intent intent = new Intent(context, HCLogoutAuthActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("USER_FUND_CHARGE_DETAIL_ACTIVITY",reasonBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_logout_auth;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityLogoutAuthBinding.bind(findViewById(R.id.activity_logout_auth_content_view));
        getBaseTitleBar().setTitle(getResources().getString(R.string.set_des_ver));

        // getExtras() returns null if the activity was started without actionStart's bundle, and
        // this line then throws.
        reasonBean = (HHDLogoutReasonBean) getIntent().getExtras().getSerializable("USER_FUND_CHARGE_DETAIL_ACTIVITY");
        sendCodeButton = viewBinding.authSendCodeButton;

        String phone = Constant.getPersonInfo().getData().getPhone();
        // Masks the middle four digits only for an 11-character phone. For example, "12345678901"
        // keeps substring(0,3) = "123" and substring(7,11) = "8901" and shows "123****8901".
        if (phone.length() == 11) {
            viewBinding.logoutPhoneText.setText(phone.substring(0,3) + "****" + phone.substring(7,11));
        }else {
            viewBinding.logoutPhoneText.setText(getResources().getString(R.string.set_des_get_phone_fail));
        }
        bindListeners();
    }

    /**
     * A cancelled Timer cannot be scheduled again, so a fresh one replaces it. With a zero delay
     * the first tick runs at once, so the button shows 59 immediately and reaches 0 about 59
     * seconds later, when the handler re-enables it.
     */
    private void startCountdown() {
        countdownTimer.cancel();
        countdownTimer = new Timer();
        countdownSeconds = 60;
        countdownTimer.schedule(new CountdownTask(), 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer and dropping queued messages keeps countdownHandler from touching the
        // button after the activity is destroyed.
        countdownTimer.cancel();
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Checks the code length again and sends reason, code and token. The optional fields are added
     * only when non-null. Contact and content come from EditText text on the reason screen, so in
     * practice only imgs is left out, when no image was uploaded.
     */
    private void logout() {
        String inputPhoneCode= viewBinding.codeInputEdit.getText().toString();
        if (inputPhoneCode.length() != 6) {
            ToastUtil.getInstance().toast(getResources().getString(R.string.set_des_input_code));
            return;
        }
        RequestParams params = new RequestParams.Builder()
                .putParam("token",Constant.token)
                .putParam("reason",reasonBean.getReasonType())
                .putParam("code",inputPhoneCode)
                .build();
        if (reasonBean.getImgaeURL() != null) {
            params.putParam("imgs",reasonBean.getImgaeURL());
        }
        if (reasonBean.getContact() != null) {
            params.putParam("concatType",reasonBean.getContact());
        }
        if (reasonBean.getReasonContent() != null) {
            params.putParam("append",reasonBean.getReasonContent());
        }
        requestData(Config.userCancelUrl,Config.userCancelUrl, RM.POST, RequestBean.class, params);
    }

    /**
     * Sends the phone as "to", together with type 2L and the operator id. The reply is matched by
     * the registerCodeUrl tag in requestSuccess and requestFail.
     */
    private void requestVerifyCode() {
        String phone = Constant.getPersonInfo().getData().getPhone();
        if (phone.length() == 11) {
            RequestParams requestParams = new RequestParams.Builder()
                    .putParam("type",2L)
                    .putParam("operatorId", Constant.getOperatorId())
                    .putParam("to",phone)
                    .build();
            requestData(Config.registerCodeUrl,Config.registerCodeUrl, RM.GET, RequestBean.class,requestParams);
        }else {
            ToastUtil.getInstance().toast(getResources().getString(R.string.set_des_get_phone_fail1));
        }
    }

    private void bindListeners() {
        viewBinding.authSendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A phone length other than 11 is treated as no bound phone, and no code request
                // is made.
                if (Constant.getPersonInfo().getData().getPhone().length() != 11) {
                    ToastUtil.getInstance().toast(getResources().getString(R.string.set_des_unbind_phone));
                }else {
                    codeRequested = true;
                    requestVerifyCode();
                }
            }
        });

        viewBinding.logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constant.getPersonInfo().getData().getPhone().length() != 11) {
                    ToastUtil.getInstance().toast(getResources().getString(R.string.set_des_unbind_phone));
                }else {
                    // Blocks cancellation until the send button has been tapped at least once
                    // during this screen's life.
                    if (!codeRequested) {
                        ToastUtil.getInstance().toast(getResources().getString(R.string.set_des_get_code_first));
                        return;
                    }

                    String inputPhoneCode= viewBinding.codeInputEdit.getText().toString();
                    if (inputPhoneCode.length() != 6) {
                        ToastUtil.getInstance().toast(getResources().getString(R.string.set_des_input_code));
                        return;
                    }

                    // The first listener only dismisses the dialog. The second calls logout(),
                    // which repeats the 6-character check before posting, and then dismisses the
                    // dialog.
                    AlertUtils.showDialog2(HCLogoutAuthActivity.this, HCLogoutAuthActivity.this.getResources().getString(R.string.tip), HCLogoutAuthActivity.this.getResources().getString(R.string.set_des_is_delete), HCLogoutAuthActivity.this.getResources().getString(R.string.cancel_level), HCLogoutAuthActivity.this.getResources().getString(R.string.confirm_level), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AlertUtils.dismissDailog();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            logout();
                            AlertUtils.dismissDailog();
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs on the Timer's own thread, so it only changes the counter and posts message 1, leaving
     * all view work to the handler.
     */
    private class CountdownTask extends TimerTask {
        @Override
        public void run() {
            countdownSeconds--;
            // 直接使用 countdownHandler 发送消息
            countdownHandler.obtainMessage(1).sendToTarget();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // At zero or below the timer stops and the button is enabled again with its original
            // text. Otherwise the button stays disabled and shows the count followed by
            // R.string.sec, for example "45" plus that string.
            if (countdownSeconds <= 0) {
                countdownTimer.cancel();
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText(getResources().getString(R.string.register_input_get_valid_code_hint_text));

                // 关闭定时器
                countdownTimer.cancel();

                sendCodeButton.setTextColor(getResources().getColor(R.color.x3196f9));
            } else {
                sendCodeButton.setEnabled(false);
                sendCodeButton.setText(String.format("%d%s", countdownSeconds, getResources().getString(R.string.sec)));
                sendCodeButton.setTextColor(getResources().getColor(R.color.x3196f9));
            }
        }
    };

    /**
     * After the base handling, the server's message is shown for both known tags. Failures with
     * other tags get only the base handling.
     */
    @Override
    public void requestFail(RequestBean result, Config config) {
        super.requestFail(result, config);

        String requestTag = result.getRequestTag();
        if(TextUtils.equals(requestTag, Config.registerCodeUrl)){
            ToastUtil.getInstance().toast(result.getMessage());
        }else if(TextUtils.equals(requestTag,Config.userCancelUrl)){
            ToastUtil.getInstance().toast(result.getMessage());
        }
    }

    @Override
    public void requestSuccess(RequestBean result, Config config) {
        super.requestSuccess(result, config);

        String requestTag = result.getRequestTag();

        // The countdown starts only after the code was sent successfully. A failed send leaves the
        // button enabled, so the user can tap it again.
        if (TextUtils.equals(result.getRequestTag(), Config.registerCodeUrl)) {
            ToastUtil.getInstance().toast(getResources().getString(R.string.send_code));
            startCountdown();
        }else if (TextUtils.equals(requestTag,Config.userCancelUrl)) {
            // As on the about screen, the token is cleared before LoginAct starts and this screen
            // finishes.
            ToastUtil.getInstance().toast(getResources().getString(R.string.account_cancel));
            SPUtil.getInstance().clearToken();
            LoginAct.actionStart(HCLogoutAuthActivity.this);
            HCLogoutAuthActivity.this.finish();
        }
    }

}
