/*
 * Handles the code step of the phone flows: it shows the number, lets the user ask for an SMS
 * code, and submits the code they type. Which flow runs comes from the static operateType, which
 * launch sets before starting the activity. Type 0 activates an account, while types 1 and 3 check
 * the code and then go on to RefindPassword. Sending and checking are asynchronous requests whose
 * responses come back to requestSuccess, matched by URL tag. A Timer thread counts down a resend
 * lock and posts each tick to a Handler that updates the button on the main thread; the countdown
 * starts at creation and restarts after each successful send.
 */
package com.galvino.hardhittercharge.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.VerificationBean;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.personinfo.PersonInfoAct;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class PutVerificationAct extends BaseActivity {
    /**
     * Static so that launch can set it before the activity exists, which means each instance reads
     * the value from the latest launch. Values other than 0, 1 and 3 leave the button text and the
     * submit branch unchanged.
     */
    public static int operateType = -1;
    private String phoneNumber;
    private String inputCode;
    private TextView codeInput;
    private Button sendCodeButton;
    private Button nextButton;

    private TextView phoneText;
    private boolean canResend;

    public static void launch(Activity context, String phoneNum, int type)
    {
        Intent launcher = new Intent(context, com.galvino.hardhittercharge.login.PutVerificationAct.class);
        launcher.putExtra("phone_num", phoneNum);
        // Set before startActivity so that initViews in the new instance already sees the type.
        operateType = type;
        context.startActivity(launcher);
    }

    private void initViews()
    {
        initHeadLay("输入验证码");
        phoneText = findViewById(com.galvino.hardhittercharge.R.id.tv_phone);
        codeInput = findViewById(com.galvino.hardhittercharge.R.id.et_code);
        sendCodeButton = findViewById(com.galvino.hardhittercharge.R.id.btn_get_code);
        nextButton = findViewById(com.galvino.hardhittercharge.R.id.btn_confirm_code);

        // Type 1 adds a user label after the number; types 0 and 3 show the number alone.
        if (operateType == 0){
            nextButton.setText("激        活");
            phoneText.setText(phoneNumber);
        }
        else if (operateType == 1) {
            nextButton.setText("下  一  步");
            phoneText.setText(phoneNumber + " 用户");
        }
        else if (operateType == 3) {
            nextButton.setText("下  一  步");
            phoneText.setText(phoneNumber);
        }

        sendCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Checked after CountdownTask has already decremented the count, so the button is
            // enabled again on the tick that reaches zero.
            if (secondsLeft <= 0)
            {
                timer.cancel();
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText("获取验证码");
                timer.cancel();
                canResend= true;
            }
            else
            {
                sendCodeButton.setEnabled(false );
                sendCodeButton.setText(secondsLeft + "秒后重新获取");
                sendCodeButton.setTextColor(getResources().getColor(R.color.white));
                canResend = false;
            }
        }
    };

    /**
     * A cancelled Timer cannot be scheduled again, so startCountdown replaces it rather than
     * reusing it.
     */
    Timer timer = new Timer();
    /**
     * Written by the timer thread and read by the handler on the main thread.
     */
    int secondsLeft = 75;
    private class CountdownTask extends TimerTask
    {
        @Override
        public void run() {
            secondsLeft--;
            // The message carries no data; the handler reads secondsLeft directly.
            countdownHandler.obtainMessage(1).sendToTarget();
        }
    }

    private void startCountdown(){
        // Cancelling first stops any earlier countdown, so two tasks never decrement the same
        // counter. Example: with delay 0 and a 1000 ms period, the first tick runs at once and
        // shows 74, and the 75th tick, about 74 seconds later, reaches 0 and enables the button
        // again.
        timer.cancel();
        timer = new Timer();
        secondsLeft = 75;
        timer.schedule(new CountdownTask(), 0, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.galvino.hardhittercharge.R.layout.activity_put_verification);
        activityStack.add(this);
        phoneNumber = getIntent().getStringExtra("phone_num");
        initViews();
        startCountdown();
    }

    @Override
    protected void onDestroy() {
        // Both the timer and any queued messages are stopped so that no tick reaches the handler
        // after the views are gone.
        timer.cancel();
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void requestSuccess(RequestBean requestBean, Config requestCallback) {

        // On a response to a code send, this confirms the send and restarts the lock, so the
        // button stays disabled for another 75 seconds.
        if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/app/getRegisterCode", requestBean.getRequestTag()) || TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/app/getRegisterCode", requestBean.getRequestTag())) {

            super.requestSuccess(requestBean, requestCallback);
            ToastUtil.getInstance().toast(com.galvino.hardhittercharge.R.string.veri_code_sent);
            startCountdown();
        }
        else if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/app/checkRegisterCode", requestBean.getRequestTag()) || TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/app/checkRegisterCode", requestBean.getRequestTag())) {

            super.requestSuccess(requestBean, requestCallback);
            ((VerificationBean) requestBean).getData().getToken();
            // Type 1 continues to password reset (RefindPassword type 0), and type 3 continues to
            // registration (RefindPassword type 1).
            if (operateType == 1) {

                RefindPassword.launch(this, phoneNumber, 0);
            }
            else if (operateType == 3) {

                RefindPassword.launch(this, phoneNumber, 1);
            }
        }
        else if(TextUtils.equals(Config.baseHttpUrl + "user/active", requestBean.getRequestTag())){

            ToastUtil.getInstance().toast(com.galvino.hardhittercharge.R.string.account_active);
            PersonInfoAct.start(this);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case com.galvino.hardhittercharge.R.id.btn_confirm_code:
                inputCode = codeInput.getText().toString();
                // An empty code is rejected here, before any request is made.
                if (TextUtils.isEmpty(inputCode))
                {
                    ToastUtil.getInstance().toast(com.galvino.hardhittercharge.R.string.code_cannot_null);
                    return;
                }

                // Activation posts the phone, code and token in one request; types 1 and 3 only
                // check the code here and move on from requestSuccess.
                if (operateType == 0)
                {
                    RequestParams.Builder builder = new RequestParams.Builder();
                    builder.putParam("phoneOrEmail", phoneNumber);
                    builder.putParam("code", inputCode);
                    builder.putParam("token", Constant.token);
                    RequestParams param = builder.build();
                    requestData(Config.baseHttpUrl + "user/active", Config.baseHttpUrl + "user/active", RM.POST, RequestBean.class, param);
                }
                else if (operateType == 1 || operateType == 3) {

                    RequestParams.Builder builder1 = new RequestParams.Builder();
                    builder1.putParam("to", phoneNumber);
                    builder1.putParam("code", inputCode);
                    RequestParams param1 = builder1.build();
                    requestData(Config.baseHttpUrl + "web-payv2/payv2/app/checkRegisterCode", Config.baseHttpUrl + "web-payv2/payv2/app/checkRegisterCode", RM.GET, VerificationBean.class, param1);
                }
                break;
            case com.galvino.hardhittercharge.R.id.btn_get_code:

                RequestParams.Builder builder = new RequestParams.Builder();
                // A new phone (registration) asks for a register code (type 0); an account's own
                // phone (activation, reset) for a code of a known user (type 1).
                builder.putParam("type", operateType == 3 ? 0 : 1);
                builder.putParam("operatorId", Constant.getOperatorId());
                builder.putParam("to", phoneNumber);
                RequestParams param = builder.build();
                // The response is parsed as a plain RequestBean, and on success requestSuccess
                // restarts the countdown.
                requestData(Config.baseHttpUrl + "web-payv2/payv2/app/getRegisterCode", Config.baseHttpUrl + "web-payv2/payv2/app/getRegisterCode", RM.GET, RequestBean.class, param);
                break;
        }
    }
}
