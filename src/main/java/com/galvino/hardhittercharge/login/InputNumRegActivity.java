/*
 * Resets a password in two steps on one screen: first a phone number and verification code, then a
 * new password entered twice. The send button chains requests through requestSuccess, each tagged
 * with its own URL: a user-exists check, then a type 1 code send, then a 60-second countdown on
 * the button. Each later step runs only when the earlier response has errorcode 0. A verified code
 * swaps the step-one layout for the password layout and flips isCodeStage, which changes what the
 * confirm button does. The reset response opens LoginAct and closes this screen. Both password
 * fields switch masking when their end icon is tapped.
 */
package com.galvino.hardhittercharge.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.VerificationBean;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.RegexUtils;
import com.galvino.hardhittercharge.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class InputNumRegActivity extends BaseActivity {

    private LinearLayout nameLayout;//第一步，输入手机号和验证码
    private FrameLayout backLayout;
    private EditText phoneInput,codeInput,passwordInput, repeatPasswordInput;
    private TextView sendCodeButton;
    private Button confirmButton;
    /**
     * These step-indicator views turn blue when the screen moves to step two.
     */
    private View secondLine;
    private TextView secondRing, secondText;
    private LinearLayout passwordLayout;//第二步，修改密码
    /**
     * Chooses what the confirm button does. It is set to false only after the code check succeeds
     * and is never set back to true.
     */
    private boolean isCodeStage=true;
    /**
     * phone is set by verifyCode and by the send-code click. It is used by the user check, the
     * code send and the reset request, so the reset goes to the number recorded by the last of
     * those calls.
     */
    private String phone, code;
    Timer timer = new Timer();
    /**
     * countdown is decremented on the Timer thread and read on the main thread in handler.
     */
    int countdown = 60;
    /**
     * true means the field is masked and shows its original end icon. Each tap on that icon flips
     * it.
     */
    private boolean passwordMasked = true;
    private boolean repeatPasswordMasked = true;

    public static void actionStart(Activity context) {
        Intent intent = new Intent(context, InputNumRegActivity.class);
        context.startActivity(intent);
    }

    /**验证验证码*/
    private void verifyCode(){
        // The number is validated again here because it may have been edited after the code was
        // sent.
        phone = phoneInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.getInstance().toast(getResources().getString(R.string.input_phone_num));
            return;
        }else if (!RegexUtils.isMobileExact(phone)){
            ToastUtil.getInstance().toast(getResources().getString(R.string.phone_err));
            return;
        }
        code = codeInput.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.getInstance().toast(getResources().getString(R.string.input_vrf));
            return;
        }
        RequestParams requestParams = new RequestParams.Builder()
                .putParam("to", phone)
                .putParam("code", code)
                .build();
        // The tag is the URL; the matching branch in requestSuccess moves the screen to the
        // password step.
        requestData(Config.checkRegisterCodeUrl, Config.checkRegisterCodeUrl, RM.GET, VerificationBean.class, requestParams);
    }
    /**验证手机号是否可用*/
    private void checkPhoneAvailable(){
        // No validation happens here. The only caller, the send-code click, has already checked
        // phone for emptiness and format.
        RequestParams requestParams = new RequestParams.Builder()
                .putParam("user", phone)
                .putParam("operatorId", Constant.getOperatorId())
                .build();
        requestData(Config.checkUserExistUrl, Config.checkUserExistUrl, RM.POST, RequestBean.class, requestParams);
    }
    private void initViews(){
        backLayout = (FrameLayout) findViewById(R.id.go_back);
        secondLine = findViewById(R.id.second_line);
        secondRing = (TextView) findViewById(R.id.second_ring);
        secondText = (TextView) findViewById(R.id.second_text);
        nameLayout = (LinearLayout) findViewById(R.id.ll_input_name);
        phoneInput = (EditText) findViewById(R.id.input_num_pt);
        codeInput = (EditText) findViewById(R.id.input_valid_code_rg);
        sendCodeButton = (TextView) findViewById(R.id.send_valid_code_button);
        // The activity itself handles clicks for the send, back and confirm buttons, and onClick
        // tells them apart by view id.
        sendCodeButton.setOnClickListener(this);
        passwordLayout = (LinearLayout) findViewById(R.id.ll_input_pass);//第二步，重设密码界面
        passwordInput = (EditText) findViewById(R.id.input_psw_rg);
        repeatPasswordInput = (EditText) findViewById(R.id.reput_psw_rg);
        backLayout.setOnClickListener(this);
        confirmButton = (Button) findViewById(R.id.get_vfc_btn);
        confirmButton.setOnClickListener(this);

        //输入框监听，输入验证码之前，没有输入手机号，该框不可用
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int end, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phoneNum = editable.toString();
                // The button is toggled only while it shows the hint text, so edits during a
                // countdown leave it disabled.
                if (sendCodeButton.getText().equals(getResources().getString(R.string.register_input_get_valid_code_hint_text))){
                    // Only the length is tested here; the format is checked by
                    // RegexUtils.isMobileExact when a button is pressed.
                    if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() == 11) {
                        sendCodeButton.setEnabled(true);
                        sendCodeButton.setTextColor(getResources().getColor(R.color.x3196f9));
                    }else {
                        sendCodeButton.setEnabled(false);
                        sendCodeButton.setTextColor(getResources().getColor(R.color.x909399));
                    }
                }
            }
        });

        //设置Drawable的大小
        final Drawable[] passwordDrawables = passwordInput.getCompoundDrawablesRelative();
        // getCompoundDrawablesRelative returns start, top, end, bottom. The layout must give this
        // field an end drawable, because passwordDrawables[2] is read with no null check.
        final int eyeWidth = passwordDrawables[2].getBounds().width();
        // setCompoundDrawables uses each drawable's own bounds. Giving the open icon the closed
        // icon's bounds lets it show at the same size and position.
        final Drawable eyeOpen = getResources().getDrawable(R.drawable.icon_eye_open);
        eyeOpen.setBounds(passwordDrawables[2].getBounds());
        passwordInput.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acting only on ACTION_UP gives one toggle per tap instead of one per touch
                // event.
                if (event.getAction() == MotionEvent.ACTION_UP){
                    // The hit area runs from the icon's left edge to the view's right edge. For
                    // example, with width 600, icon width 48 and right padding 24, a tap counts
                    // when x is between 528 and 600.
                    float rangeLeft = v.getWidth() - eyeWidth - passwordInput.getPaddingRight();
                    float rangeRight = v.getWidth();
                    float bottomY = v.getHeight();
                    float x = event.getX();
                    float y = event.getY();
                    if (x<rangeRight && x>rangeLeft && y>0 && y<bottomY){
                        passwordMasked = !passwordMasked;
                        if (passwordMasked){
                            // Masking again puts back the original end drawable taken before any
                            // toggle.
                            passwordInput.setCompoundDrawables(passwordDrawables[0],passwordDrawables[1],passwordDrawables[2],passwordDrawables[3]);
                            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }else {
                            passwordInput.setCompoundDrawables(passwordDrawables[0],passwordDrawables[1],eyeOpen,passwordDrawables[3]);
                            // HideReturnsTransformationMethod shows the text in plain form, while
                            // PasswordTransformationMethod replaces each character with a dot.
                            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        }
                    }
                }
                // Returning false lets the EditText still handle the touch, so focus, cursor
                // placement and the keyboard keep working.
                return false;
            }
        });

        //设置Drawable的大小
        final Drawable[] repeatPasswordDrawables = repeatPasswordInput.getCompoundDrawablesRelative();
        // The repeat field has its own icon, bounds and flag, so the two fields toggle
        // independently.
        final int repeatEyeWidth = repeatPasswordDrawables[2].getBounds().width();
        final Drawable repeatEyeOpen = getResources().getDrawable(R.drawable.icon_eye_open);
        repeatEyeOpen.setBounds(repeatPasswordDrawables[2].getBounds());
        repeatPasswordInput.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Uses the same ACTION_UP hit test as the first field, measured against this
                // field's own width, icon and padding.
                if (event.getAction() == MotionEvent.ACTION_UP){
                    float rangeLeft = v.getWidth() - repeatEyeWidth - repeatPasswordInput.getPaddingRight();
                    float rangeRight = v.getWidth();
                    float bottomY = v.getHeight();
                    float x = event.getX();
                    float y = event.getY();
                    if (x<rangeRight && x>rangeLeft && y>0 && y<bottomY){
                        repeatPasswordMasked = !repeatPasswordMasked;
                        if (repeatPasswordMasked){
                            repeatPasswordInput.setCompoundDrawables(repeatPasswordDrawables[0],repeatPasswordDrawables[1],repeatPasswordDrawables[2],repeatPasswordDrawables[3]);
                            repeatPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }else {
                            repeatPasswordInput.setCompoundDrawables(repeatPasswordDrawables[0],repeatPasswordDrawables[1],repeatEyeOpen,repeatPasswordDrawables[3]);
                            repeatPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        }
                    }
                }
                return false;
            }
        });
    }


    /**启动60s倒计时*/
    private void startCountdown() {
        // The earlier timer is cancelled first so that only one task decrements countdown.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        countdown = 60;
        // The first tick runs at once, so the button shows 59 immediately and reaches 0 about 59
        // seconds later.
        timer.schedule(new CountdownTask(), 0, 1000);
    }
    private class CountdownTask extends TimerTask {
        @Override
        public void run() {
            countdown--;
            // Views may only be changed on the main thread, so the tick is handed to handler.
            handler.obtainMessage(1).sendToTarget();
        }
    }
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // At 0 the hint text is restored, which lets the phone TextWatcher manage the button
            // again.
            if (countdown==0){
                timer.cancel();
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText(getResources().getString(R.string.register_input_get_valid_code_hint_text));
                timer.cancel();
                sendCodeButton.setTextColor(getResources().getColor(R.color.x3196f9));
            }else {
                sendCodeButton.setEnabled(false);
                // The label is the remaining seconds followed by the sec string.
                sendCodeButton.setText(String.format("%d%s",countdown,getResources().getString(R.string.sec)));
                sendCodeButton.setTextColor(getResources().getColor(R.color.x3196f9));
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.get_vfc_btn:
                // In step one the confirm button checks the code; in step two it submits the new
                // password.
                if (isCodeStage){
                    //判断输入验证码的正确性
                    verifyCode();
                }else {
                    String psw = passwordInput.getText().toString();
                    String rePsw = repeatPasswordInput.getText().toString();
                    // The checks run in order: empty password, isPassword returning 1 (length
                    // message), isPassword returning 2 (format message), empty repeat, then
                    // mismatch. Any other return value from isPassword passes, and the first
                    // failure stops with a toast.
                    if (psw.isEmpty()) {
                        ToastUtil.getInstance().toast(getResources().getString(R.string.input_password));
                        return;
                    }else if (1 == RegexUtils.isPassword(psw)){
                        ToastUtil.getInstance().toast(getResources().getString(R.string.psw_format_length));
                        return;
                    }else if (2 == RegexUtils.isPassword(psw)){
                        ToastUtil.getInstance().toast(getResources().getString(R.string.psw_format_err));
                        return;
                    }else if (rePsw.isEmpty()) {
                        ToastUtil.getInstance().toast(getResources().getString(R.string.input_repassword));
                        return;
                    }else if (!TextUtils.equals(psw,rePsw)){
                        ToastUtil.getInstance().toast(getResources().getString(R.string.psw_twice_err));
                        return;
                    }
                    // The reset sends the number from step one together with the new password; the
                    // verification code is not sent again.
                    RequestParams requestParams = new RequestParams.Builder()
                            .putParam("user", phone)
                            .putParam("password", psw)
                            .putParam("operatorId", Constant.getOperatorId())
                            .build();
                    requestData(Config.resetPasswordUrl, Config.resetPasswordUrl, RM.POST, RequestBean.class, requestParams);
                }
                break;
            case R.id.send_valid_code_button:
                // The number is validated here because checkPhoneAvailable sends it without
                // checking.
                phone = phoneInput.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.getInstance().toast(getResources().getString(R.string.input_phone_num));
                    return;
                }else if (!RegexUtils.isMobileExact(phone)){
                    ToastUtil.getInstance().toast(getResources().getString(R.string.phone_err));
                    return;
                }
                //先检测号码可用性，成功后才去请求发送验证码接口
                checkPhoneAvailable();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_num_reg);
        // Registers this activity in the activityStack inherited from BaseActivity.
        activityStack.add(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks when the screen closes and drops the timer reference.
        if (timer!=null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void requestSuccess(RequestBean requestBean,Config config) {
        super.requestSuccess(requestBean,config);
        if (TextUtils.equals(requestBean.getRequestTag(),Config.registerCodeUrl)) {
            // A non-zero errorcode shows nothing here and leaves the button as it was, with no
            // countdown started.
            if (requestBean.getErrorcode()==0) {
                ToastUtil.getInstance().toast(getResources().getString(R.string.send_code));
                startCountdown();
            }
        }
        else if(TextUtils.equals(requestBean.getRequestTag(),Config.checkUserExistUrl)) {
            // Only when the user check returns errorcode 0 is the code requested, with type 1.
            if (requestBean.getErrorcode()==0) {
                RequestParams requestParams = new RequestParams.Builder()
                        .putParam("type", 1L)
                        .putParam("operatorId", Constant.getOperatorId())
                        .putParam("to", phone)
                        .build();
                requestData(Config.registerCodeUrl, Config.registerCodeUrl, RM.GET, RequestBean.class, requestParams);
            }
        }
        else if(TextUtils.equals(Config.checkRegisterCodeUrl, requestBean.getRequestTag())) {
            // This branch does not read an error code; a callback with this tag moves the
            // indicator to step two, hides the phone/code layout and shows the password layout.
            secondLine.setBackgroundColor(getResources().getColor(R.color.x3196f9));
            secondRing.setBackgroundResource(R.drawable.blue_ring_bg);
            secondText.setTextColor(getResources().getColor(R.color.x3196f9));
            nameLayout.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.VISIBLE);
            isCodeStage = false;
            // Relabelling the button matches its new job now that isCodeStage is false.
            confirmButton.setText(getResources().getString(R.string.confirm_level));
        }
        else if(TextUtils.equals(Config.resetPasswordUrl, requestBean.getRequestTag())) {
            ToastUtil.getInstance().toast(getResources().getString(R.string.change_psw_suc));
            // LoginAct is opened and this screen is finished, so going back does not return to the
            // reset form.
            LoginAct.actionStart(InputNumRegActivity.this);
            finish();
        }
    }
}
