/*
 * Runs the registration screen, which takes a phone number, an SMS code and the password typed
 * twice. Tapping send-code first makes a silent request asking whether the account exists. A
 * failure whose message is exactly "未注册" then triggers the SMS request, and when that succeeds a
 * 60-second countdown starts on the button. Tapping register runs the local checks and then
 * verifies the code. A successful verification submits the registration, and a successful
 * registration toasts and goes back. Every reply is routed by its request tag (the URL) in
 * requestSuccess or requestFail. The countdown ticks on a Timer thread and hands each tick to a
 * main-thread Handler, which alone touches the button.
 */
package com.galvino.hardhittercharge.login;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.base.BaseWebActivity;
import com.galvino.hardhittercharge.bean.RegisterBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.flavors.FlavorsManager;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.RegexUtils;
import com.galvino.hardhittercharge.utils.StatusBarUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册页
 */
public class RegisterAct extends BaseActivity {

    private TextView sendCodeButton;
    private CheckBox agreementCheck;
    private TextView userNameInput;
    private EditText passwordInput;
    private EditText repasswordInput;
    private EditText validCodeInput;
    /**
     * phone, password and validCode are reread from the inputs at each step, so they hold whatever
     * was typed when the last request was built.
     */
    private String password;
    private String phone;
    private String validCode;
    private boolean passwordMasked = true;//true不可见
    private boolean repasswordMasked = true;//true不可见
    //设置获取验证码的时间60S
    Timer timer = new Timer();
    /**
     * CountdownTask decrements this on the Timer thread, and the handler reads it on the main
     * thread.
     */
    int countdown = 60;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (countdown <= 0) {
                timer.cancel();
                sendCodeButton.setEnabled(true);//启用按钮
                sendCodeButton.setText(getResources().getString(R.string.register_input_get_valid_code_hint_text));
                timer.cancel();
                sendCodeButton.setTextColor(getResources().getColor(R.color.x3196f9));
            } else {
                sendCodeButton.setEnabled(false);//禁用按钮
                sendCodeButton.setText(String.format("%d%s", countdown, getResources().getString(R.string.sec)));
                sendCodeButton.setTextColor(getResources().getColor(R.color.x3196f9));
            }
        }
    };

    /**
     * A cancelled Timer cannot be scheduled again, so each start cancels the old one and creates a
     * new one. Example: the first tick fires at once and shows 59. Ticks follow every second down
     * to 1, and the tick at about 59 s reaches 0 and restores the button.
     */
    private void startCountdown() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        countdown = 60;
        timer.schedule(new CountdownTask(), 0, 1000);
    }

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, RegisterAct.class);
        context.startActivity(intent);
    }

    /**
     * 检查账号是否已注册
     */
    private void checkAccountRegistered() {
        phone = userNameInput.getText().toString();
        if (phone.isEmpty()) {
            ToastUtil.getInstance().toast(getResources().getString(R.string.input_phone));
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtil.getInstance().toast(getResources().getString(R.string.phone_err));
            return;
        }
        RequestParams selfParams = new RequestParams.Builder()
                .putParam("user", phone)
                .putParam("operatorId", Constant.getOperatorId())
                .build();
        Config config = new Config();
        config.setShowLoading(false);
        config.setShowToast(false);
        requestData(Config.checkUserExistUrl, Config.checkUserExistUrl, RM.POST, RequestBean.class, selfParams, config);
    }

    /**
     * 检测验证码
     */
    private void verifyCode() {
        // This method does no local checks of its own. onClick runs every check before calling it.
        phone = userNameInput.getText().toString();
        validCode = validCodeInput.getText().toString();
        RequestParams selfParams = new RequestParams.Builder()
                .putParam("to", phone)
                .putParam("code", validCode)
                .build();
        requestData(Config.checkRegisterCodeUrl, Config.checkRegisterCodeUrl, RM.GET, RequestBean.class, selfParams);
    }

    private void initViews() {
        StatusBarUtil.showBar(this, R.color.white);
        userNameInput = findViewById(R.id.user_name_rg);
        passwordInput = findViewById(R.id.input_psw_rg);
        sendCodeButton = findViewById(R.id.send_valid_code_button);
        validCodeInput = findViewById(R.id.input_valid_code_rg);
        repasswordInput = findViewById(R.id.reput_psw_rg);
        agreementCheck = findViewById(R.id.service_ok_check);
        userNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This local phone shadows the field. The button is changed only while it shows
                // its idle label, so typing during a countdown cannot re-enable it. Only the
                // length of 11 is checked here; the full format check runs on click.
                String phone = s.toString();
                if (sendCodeButton.getText().equals(getResources().getString(R.string.register_input_get_valid_code_hint_text))) {
                    if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                        sendCodeButton.setEnabled(false);
                        sendCodeButton.setTextColor(getResources().getColor(R.color.x909399));
                    } else {
                        sendCodeButton.setEnabled(true);
                        sendCodeButton.setTextColor(getResources().getColor(R.color.x3196f9));
                    }
                }
            }
        });
        // getCompoundDrawablesRelative orders the drawables start, top, end, bottom, so index 2 is
        // the end drawable. The layout must supply it, or getBounds throws.
        Drawable[] passwordDrawables = passwordInput.getCompoundDrawablesRelative();//获取输入密码框控件的四周图片
        int eyeWidth = passwordDrawables[2].getBounds().width();
        @SuppressLint("ResourceType") Drawable openPasswordBnDrawable = this.getResources().getDrawable(R.drawable.icon_eye_open);//眼睛睁开
        // setCompoundDrawables uses the drawable's own bounds, so the open eye is given the closed
        // eye's size before it can be shown.
        openPasswordBnDrawable.setBounds(passwordDrawables[2].getBounds());
        passwordInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float rangeLeft = v.getWidth() - eyeWidth - passwordInput.getPaddingRight(); //输入密码框可见按钮的区域左侧敏感范围；
                    float rangeRight = v.getWidth(); //输入密码框可见按钮的区域右侧敏感范围；
                    float bottomY = v.getHeight(); // 控件的下边缘为敏感区域范围的下边缘；
                    float x = event.getX();
                    float y = event.getY();
                    if (x < rangeRight && x > rangeLeft && y > 0 && y < bottomY) {
                        passwordMasked = !passwordMasked;
                        if (passwordMasked) {
                            passwordInput.setCompoundDrawables(passwordDrawables[0],
                                    passwordDrawables[1],
                                    passwordDrawables[2],
                                    passwordDrawables[3]);
                            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        } else {
                            passwordInput.setCompoundDrawables(passwordDrawables[0],
                                    passwordDrawables[1],
                                    openPasswordBnDrawable,
                                    passwordDrawables[3]);
                            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        }
                    }
                }
                return false;
            }
        });
        Drawable[] passwordDrawablesRe = repasswordInput.getCompoundDrawablesRelative();//获取输入密码框控件的四周图片
        int eyeWidthRe = passwordDrawablesRe[2].getBounds().width();
        // Each field gets its own open-eye drawable, so setting its bounds here leaves the first
        // field's drawable alone.
        @SuppressLint("ResourceType") Drawable openPasswordBnDrawableRe = this.getResources().getDrawable(R.drawable.icon_eye_open);
        openPasswordBnDrawableRe.setBounds(passwordDrawablesRe[2].getBounds());
        repasswordInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float rangeLeft = v.getWidth() - eyeWidthRe - repasswordInput.getPaddingRight(); //输入密码框可见按钮的区域左侧敏感范围；
                    float rangeRight = v.getWidth(); //输入密码框可见按钮的区域右侧敏感范围；
                    float bottomY = v.getHeight(); // 控件的下边缘为敏感区域范围的下边缘；
                    float x = event.getX();
                    float y = event.getY();
                    if (x < rangeRight && x > rangeLeft && y > 0 && y < bottomY) {
                        repasswordMasked = !repasswordMasked;
                        if (repasswordMasked) {
                            repasswordInput.setCompoundDrawables(passwordDrawablesRe[0],
                                    passwordDrawablesRe[1],
                                    passwordDrawablesRe[2],
                                    passwordDrawablesRe[3]);
                            repasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        } else {
                            repasswordInput.setCompoundDrawables(passwordDrawablesRe[0],
                                    passwordDrawablesRe[1],
                                    openPasswordBnDrawableRe,
                                    passwordDrawablesRe[3]);
                            repasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        }
                    }
                }
                return false;
            }
        });
        findViewById(R.id.go_login).setOnClickListener(this);
        findViewById(R.id.agreement).setOnClickListener(this);
        findViewById(R.id.privacy).setOnClickListener(this);
        findViewById(R.id.bnRegister).setOnClickListener(this);
        findViewById(R.id.send_valid_code_button).setOnClickListener(this);
    }

    /**
     * 提交注册
     */
    private void submitRegister() {
        // The inputs are reread at the moment of submission. The SMS code itself is not sent,
        // because it was already checked by verifyCode.
        phone = userNameInput.getText().toString();
        validCode = validCodeInput.getText().toString();
        password = passwordInput.getText().toString();
        RequestParams selfParams = new RequestParams.Builder()
                .putParam("operatorId", Constant.getOperatorId())
                .putParam("userName", phone)
                .putParam("password", password)
                .build();
        requestData(Config.registerUserUrl, Config.registerUserUrl, RM.POST, RequestBean.class, selfParams);
    }

    /**
     * 获取验证码
     */
    private void requestSmsCode() {
        phone = userNameInput.getText().toString();
        RequestParams selfParams = new RequestParams.Builder()
                .putParam("type", 0L)
                .putParam("operatorId", Constant.getOperatorId())
                .putParam("to", phone)
                .build();
        // The 60-second countdown does not start here. It starts only in requestSuccess, once the
        // server accepts the SMS request.
        requestData(Config.registerCodeUrl, Config.registerCodeUrl, RM.GET, RequestBean.class, selfParams);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_login:
                LoginAct.actionStart(RegisterAct.this);
                break;
            case R.id.agreement:
                BaseWebActivity.protocolStart(this, FlavorsManager.getInstance().getAgreement());
                break;
            case R.id.privacy:
                BaseWebActivity.protocolStart(this, FlavorsManager.getInstance().getPrivacy());
                break;
            case R.id.bnRegister:
                // Checks run in order: phone empty, phone format, code empty, password empty,
                // password rules, confirmation empty, the two passwords differ, agreement box. The
                // first failure shows its toast and returns.
                phone = userNameInput.getText().toString();
                password = passwordInput.getText().toString();
                validCode = validCodeInput.getText().toString();
                String rePasswordStr = repasswordInput.getText().toString();
                if (phone.isEmpty()) {
                    ToastUtil.getInstance().toast(getResources().getString(R.string.input_phone));
                    return;
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtil.getInstance().toast(getResources().getString(R.string.phone_err));
                    return;
                }
                if (validCode.isEmpty()) {
                    ToastUtil.getInstance().toast(getResources().getString(R.string.input_vrf));
                    return;
                }
                if (password.isEmpty()) {
                    ToastUtil.getInstance().toast(getResources().getString(R.string.input_password));
                    return;
                }
                // isPassword is called separately for each case. Return 1 gives the length toast,
                // 2 gives the format toast, and any other value passes.
                if (RegexUtils.isPassword(password) == 1) {
                    ToastUtil.getInstance().toast(getResources().getString(R.string.psw_format_length));
                    return;
                }
                if (RegexUtils.isPassword(password) == 2) {
                    ToastUtil.getInstance().toast(getResources().getString(R.string.psw_format_err));
                    return;
                }
                if (rePasswordStr.isEmpty()) {
                    ToastUtil.getInstance().toast(getResources().getString(R.string.input_repassword));
                    return;
                }
                if (!TextUtils.equals(password, rePasswordStr)) {
                    ToastUtil.getInstance().toast(getResources().getString(R.string.psw_twice_err));
                    return;
                }
                if (!agreementCheck.isChecked()) {
                    ToastUtil.getInstance().toast(getResources().getString(R.string.agree_protocol));
                    return;
                }
                // Registration goes on only in requestSuccess, after the server accepts the code.
                verifyCode();//最后一关检验验证码
                break;
            case R.id.send_valid_code_button:
                // Before any SMS is sent, this checks whether the account already exists.
                // requestFail sends the code only for an unregistered phone.
                checkAccountRegistered();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initViews();
        // Adding this screen to the shared stack lets BaseActivity.finishAll close it.
        BaseActivity.activityStack.add(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from posting to the handler after the screen is gone. The
        // null is why startCountdown checks before cancelling.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void requestFail(RequestBean requestBean, Config config) {
        super.requestFail(requestBean, config);
        if (TextUtils.equals(requestBean.getRequestTag(), Config.checkUserExistUrl)) {
            //账号未注册
            if (requestBean.getMessage().equals("未注册")) {
                requestSmsCode();
            } else {
                ToastUtil.getInstance().toast(getResources().getString(R.string.regist_tip1));
            }
        }
    }

    @Override
    public void requestSuccess(RequestBean requestBean, Config config) {
        super.requestSuccess(requestBean, config);
        String requestTag = requestBean.getRequestTag();
        if (TextUtils.equals(Config.userUrl, requestTag)) {
            RequestParams selfParams = new RequestParams.Builder()
                    .putParam("operatorId", Constant.getOperatorId())
                    .putParam("userName", phone)
                    .putParam("password", password)
                    .putParam("from", 2L)
                    .build();
            requestData(Config.registerUserUrl, Config.registerUserUrl, RM.POST, RegisterBean.class, selfParams);
        } else if (TextUtils.equals(Config.registerUserUrl, requestTag)) {//注册
            ToastUtil.getInstance().toast(getResources().getString(R.string.regist_suc));
            onBackPressed();
        } else if (TextUtils.equals(Config.registerUserUrl, requestTag)) {//注册
            ToastUtil.getInstance().toast(getResources().getString(R.string.regist_suc));
            onBackPressed();
        } else if (TextUtils.equals(requestBean.getRequestTag(), Config.checkUserExistUrl)) {
            // A successful existence check with error code 0 means the phone is taken, so no code
            // is sent.
            if (requestBean.getErrorcode() == 0) {//账号已经注册
                Log.d("RegisterAct", "requestSuccess: 已经注册过账号");
                ToastUtil.getInstance().toast(getResources().getString(R.string.regist_tip));
            }
        } else if (TextUtils.equals(requestBean.getRequestTag(), Config.registerCodeUrl)) {//发送验证码
            ToastUtil.getInstance().toast(getResources().getString(R.string.send_code));
            // The countdown starts only after the server accepts the SMS request, so a failed send
            // leaves the button usable.
            startCountdown();
        } else if (TextUtils.equals(Config.checkRegisterCodeUrl, requestBean.getRequestTag())) {//检验验证码
            //验证码检查成功，继续注册
            submitRegister();
        }
    }

    /**
     * Runs on the Timer thread. It only decrements countdown and posts message 1, and the handler
     * on the main thread updates the button.
     */
    private class CountdownTask extends TimerTask {
        @Override
        public void run() {
            countdown--;
            handler.obtainMessage(1).sendToTarget();
        }
    }
}
