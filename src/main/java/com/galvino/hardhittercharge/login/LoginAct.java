/*
 * Runs the phone-and-password sign-in screen. It pre-fills the last stored username, checks the
 * input locally, then chains two requests: the first posts mobile, password and operator id to get
 * a token, and when that succeeds a second fetches the user's profile with the token. The phone
 * and password fields are set only after the local checks pass, and requestSuccess reads them
 * after the server replies to store the username and the DES-encrypted credentials. Token, expiry
 * and login time go to SPUtil, and the profile goes to Constant before HomeAct is opened. Pressing
 * back twice within two seconds closes every activity.
 */
package com.galvino.hardhittercharge.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.base.BaseWebActivity;
import com.galvino.hardhittercharge.bean.LoginBean;
import com.galvino.hardhittercharge.bean.PersonInfoBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.flavors.FlavorsManager;
import com.galvino.hardhittercharge.main.HomeAct;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.DesUtil;
import com.galvino.hardhittercharge.utils.RegexUtils;
import com.galvino.hardhittercharge.utils.SPUtil;
import com.galvino.hardhittercharge.utils.StatusBarUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 登录页
 */
public class LoginAct extends BaseActivity {

    private EditText userNameInput;
    private EditText passwordInput;
    /**
     * Starts true to match the field's initial masked state. Only the eye touch listener flips it,
     * and onStart leaves it unchanged.
     */
    private boolean passwordMasked = true;//true不可见
    private CheckBox agreementCheck;//用户协议和隐私政策的选择框

    /**
     * onClick sets this and phone only after every local check passes, so requestSuccess and
     * saveEncryptedCredentials see the values of the last submitted attempt rather than what is
     * typed now.
     */
    private String password = "";
    private String phone = "";

    /**
     * Starts at zero, so the first back press always shows the toast, because the current time
     * minus 0 is far above 2000.
     */
    private long lastBackPressTime = 0;

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, LoginAct.class);
        activity.startActivity(intent);
    }

    /**
     * Builds a two-entry map. Each key is an encrypted random number and each value is the
     * encrypted password or phone. The map is stored as JSON under "y". The smaller number keys
     * the password and the larger keys the phone, so a reader of the map can tell the two entries
     * apart.
     */
    private void saveEncryptedCredentials() {
        Charset charset = Charset.forName("GBK");
        Map<String, String> map = new HashMap<>();
        Random random = new Random();
        // 第一个随机数小于99，保证第二个随机数一定能比它大
        int rand1 = random.nextInt(99);
        int rand2 = random.nextInt(100);
        // The loop keeps drawing while rand2 <= rand1. Since rand1 is at most 98, a draw of 99
        // always ends it. Example: rand1 = 40, rand2 draws 12 and then 73, so "40" maps to the
        // password and "73" to the phone. Distinct numbers keep one put from overwriting the
        // other.
        while (rand1 == rand2 || rand1 > rand2) {
            rand2 = random.nextInt(100);
        }
        // All four values use the same GBK charset and the same key from Constant.getOperatorP().
        String encodeRand1 = DesUtil.encrypt(String.valueOf(rand1), charset, Constant.getOperatorP());
        String encodePsw = DesUtil.encrypt(password, charset, Constant.getOperatorP());
        map.put(encodeRand1, encodePsw);

        String encodeRand2 = DesUtil.encrypt(String.valueOf(rand2), charset, Constant.getOperatorP());
        String encodeAcc = DesUtil.encrypt(phone, charset, Constant.getOperatorP());
        map.put(encodeRand2, encodeAcc);

        String uu = JSON.toJSONString(map);
        SPUtil.getInstance().setBean("y", uu);
    }

    private void initViews() {
        StatusBarUtil.showBar(this, R.color.white);
        userNameInput = findViewById(R.id.login_user_name);
        // The "username" preference is written by requestSuccess after a token is issued, so this
        // restores the last phone that got a token.
        String acountStr = SPUtil.getInstance().getString("username");
        if (!TextUtils.isEmpty(acountStr)) {
            userNameInput.setText(acountStr);
        }
        passwordInput = findViewById(R.id.login_psw);
        agreementCheck = findViewById(R.id.checkbox);
        // The array is ordered left, top, right, bottom. The layout must give the field a right
        // drawable (the closed eye), or getBounds below throws.
        Drawable[] passwordDrawables = passwordInput.getCompoundDrawables();//获取输入密码框控件的四周图片
        int eyeWidth = passwordDrawables[2].getBounds().width();
        Drawable openPasswordBnDrawable = this.getResources().getDrawable(R.drawable.icon_eye_open);//眼睛睁开
        // setCompoundDrawables draws a drawable using the bounds it already has. A freshly loaded
        // drawable has empty bounds, so it copies the closed eye's bounds to appear at the same
        // size.
        openPasswordBnDrawable.setBounds(passwordDrawables[2].getBounds());
        passwordInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The hit zone runs from the eye's left edge to the view's right edge over the
                    // full height. Example: width 600, eye 48 and right padding 24 give a toggle
                    // for x between 528 and 600.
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
                // Returning false lets the EditText still handle the touch itself, for focus, the
                // cursor and the keyboard.
                return false;
            }
        });
        findViewById(R.id.bnLogin).setOnClickListener(this);
        findViewById(R.id.register_lg).setOnClickListener(this);
        findViewById(R.id.forget_pwd_lg).setOnClickListener(this);
        findViewById(R.id.code_login_button).setOnClickListener(this);
        findViewById(R.id.agreement).setOnClickListener(this);
        findViewById(R.id.privacy).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Example: presses at 10 000 ms and 11 500 ms differ by 1 500, which is under 2000, so the
        // app exits. A second press at 13 000 ms would only show the toast again and reset the
        // time.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            BaseActivity.finishAll();
        } else {
            ToastUtil.getInstance().toast(getResources().getString(R.string.click_next_tip));
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bnLogin:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the keyboard before validating, so the toast or loading UI is not covered.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                String userName = userNameInput.getText().toString();
                String pwd = passwordInput.getText().toString();
                // Checks run in order: phone empty, phone format, password empty, agreement box.
                // The first one that fails shows its toast and returns without sending a request.
                if (TextUtils.isEmpty(userName)) {
                    ToastUtil.getInstance().toast(getResources().getString(R.string.input_phone));
                    return;
                }
                if (!RegexUtils.isMobileExact(userName)) {
                    ToastUtil.getInstance().toast(getResources().getString(R.string.phone_err));
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.getInstance().toast(getResources().getString(R.string.input_password));
                    return;
                }
                if (!agreementCheck.isChecked()) {
                    ToastUtil.getInstance().toast(getResources().getString(R.string.agreementTip));
                    return;
                }
                password = pwd;//密码验证通过后才保存
                phone = userName;
                RequestParams selfParams = new RequestParams.Builder()
                        .putParam("mobile", userName)
                        .putParam("password", pwd)
                        .putParam("operatorId", Constant.getOperatorId())
                        .build();
                // The tag equals the URL, and requestSuccess uses that tag to tell the token reply
                // from the profile reply.
                requestData(Config.tokenByMobileUrl, Config.tokenByMobileUrl, RM.POST, LoginBean.class, selfParams);
                break;
            case R.id.code_login_button:
                HHDLoginwithCodeActivity.actionStart(LoginAct.this);
                break;
            case R.id.register_lg:
                RegisterAct.startIntent(LoginAct.this);
                break;
            case R.id.forget_pwd_lg:
                InputNumRegActivity.actionStart(this);
                break;
            case R.id.agreement:
                BaseWebActivity.protocolStart(this, FlavorsManager.getInstance().getAgreement());
                break;
            case R.id.privacy:
                BaseWebActivity.protocolStart(this, FlavorsManager.getInstance().getPrivacy());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
        // Adding this screen to the shared stack lets BaseActivity.finishAll close it on double
        // back.
        BaseActivity.activityStack.add(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible again, including on return from the register
        // or code-login screens, so the password field is always blank.
        passwordInput.setText("");
    }

    @Override
    public void requestSuccess(RequestBean requestBean, Config config) {
        super.requestSuccess(requestBean, config);
        String requestTag = requestBean.getRequestTag();
        if (TextUtils.equals(Config.tokenByMobileUrl, requestTag)) {
            LoginBean loginBean = (LoginBean) requestBean;
            // With no data the chain stops silently: no token is stored and the profile request is
            // never sent.
            if (loginBean.getData() == null) {
                return;
            }
            ToastUtil.getInstance().toast(getResources().getString(R.string.login_suc));
            String token = loginBean.getData().getToken();
            long expired = loginBean.getData().getExpired();
            SPUtil.getInstance().setToken(token);
            // Scaled by 1000 to the millisecond unit of the login time stored next. Example: 7200
            // becomes 7 200 000.
            SPUtil.getInstance().setExpired(expired * 1000);
            SPUtil.getInstance().setLoginTime(System.currentTimeMillis());
            // Stores the phone captured at submit time, not the current text, so edits made while
            // the request was pending are ignored.
            SPUtil.getInstance().setString("username", phone);
            // Constant.token must be set before the params are built, because the profile request
            // reads it from there.
            Constant.token = token;
            RequestParams selfParams = new RequestParams.Builder()
                    .putParam("token", Constant.token)
                    .build();
            requestData(Config.userInformationUrl, Config.userInformationUrl, RM.GET, PersonInfoBean.class, selfParams);
        } else if (TextUtils.equals(Config.userInformationUrl, requestTag)) {
            PersonInfoBean personInfoBean = (PersonInfoBean) requestBean;
            Constant.setUserId(personInfoBean.getData().getUserId());
            Constant.setBlance(personInfoBean.getData().getBalance());
            Constant.setPortraitUrl(personInfoBean.getData().getPortrait());
            Constant.setPersonInfo(personInfoBean);
            // The credentials are saved only here, after both the token and the profile requests
            // succeed, and before HomeAct is started.
            saveEncryptedCredentials();
            SPUtil.getInstance().setC(false);// 密码登录：下次自动登录用保存的账号密码，不再走验证码用户的自动登录
            HomeAct.startIntent(LoginAct.this);
        }
    }
}
