/*
 * Handles the password step of the phone flows. The user enters a password twice, and the screen
 * either resets the password or registers the account, depending on the static operateType set by
 * launch (0 resets, 1 registers). Each field has a trailing eye icon, and tapping it toggles
 * masking; the tap is found by checking the touch position against the icon's area. Submitting
 * validates the input on the device, then posts a request whose response arrives in
 * requestSuccess, matched by URL tag, which shows a toast and opens the login screen. The account
 * from the earlier step arrives in the variate extra.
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
import android.widget.Button;
import android.widget.EditText;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.bean.RegisterBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.RegexUtils;
import com.galvino.hardhittercharge.utils.ToastUtil;

public class RefindPassword extends BaseActivity {

    private Button submitButton;
    private EditText passwordInput;
    private EditText confirmInput;
    /**
     * Tracks how the field is currently displayed and flips on each icon tap.
     */
    private boolean passwordMasked = true;
    private boolean confirmMasked = true;
    /**
     * Kept in fields so that the follow-up request in requestSuccess can reuse the account and
     * password entered here.
     */
    private String userName;
    private String password;

    /**
     * Static so that launch can set it before the activity is created; 0 resets a password and 1
     * registers an account.
     */
    public static int operateType = -1;
    public static void launch(Activity context, String variate, int type)
    {
        Intent launcher = new Intent(context, com.galvino.hardhittercharge.login.RefindPassword.class);
        operateType = type;
        launcher.putExtra("variate", variate);
        context.startActivity(launcher);
    }

    private void initViews()
    {
        //设置输入密码的图标
        passwordInput = findViewById(R.id.input_psw_rf);
        // Index 2 is the right-hand drawable; the layout must define one, or getBounds below is
        // called on null.
        final Drawable[] passwordDrawable = passwordInput.getCompoundDrawables();
        final int passwordIconWidth = passwordDrawable[2].getBounds().width();
        final Drawable passwordVisibleDrawable = getResources().getDrawable(R.drawable.icon_pwd_visible);
        // setCompoundDrawables draws each drawable with its own bounds, so the visible icon copies
        // the original's bounds to appear at the same size and place.
        passwordVisibleDrawable.setBounds(passwordDrawable[2].getBounds());
        passwordInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The hit area runs from the icon's left edge to the view's right edge.
                    // Example: a width of 600, an icon of 48 and right padding of 20 give x
                    // between 532 and 600.
                    float rangeLeft = v.getWidth() - passwordIconWidth - passwordInput.getPaddingRight();
                    float rangeRight = v.getWidth();
                    float bottomY = v.getHeight();
                    float touchX = event.getX();
                    float touchY = event.getY();
                    if (touchX < rangeRight && touchX > rangeLeft && touchY > 0 && touchY < bottomY) {

                        passwordMasked = !passwordMasked;
                        if (passwordMasked) {
                            // When masked again, the original icon is restored and the text shows
                            // as dots.
                            passwordInput.setCompoundDrawables(passwordDrawable[0], passwordDrawable[1], passwordDrawable[2], passwordDrawable[3]);
                            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        } else {
                            passwordInput.setCompoundDrawables(passwordDrawable[0], passwordDrawable[1], passwordVisibleDrawable, passwordDrawable[3]);
                            // HideReturnsTransformationMethod shows the text as typed.
                            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        }
                    }
                }
                // Returning false lets the EditText still handle the touch, so focus and cursor
                // placement keep working.
                return false;
            }
        });

        //设置确认密码的图标
        confirmInput = findViewById(R.id.reput_psw_rf);
        final Drawable[] confirmDrawable = confirmInput.getCompoundDrawables();
        final int confirmIconWidth = confirmDrawable[2].getBounds().width();
        final Drawable passwordVisibleDrawable1 = getResources().getDrawable(R.drawable.icon_pwd_visible);
        passwordVisibleDrawable1.setBounds(confirmDrawable[2].getBounds());
        // Same toggle as the password field, but with its own state and its own icon copy, so each
        // field switches on its own.
        confirmInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float rangeLeft = v.getWidth() - confirmIconWidth - confirmInput.getPaddingRight();
                    float rangeRight = v.getWidth();
                    float bottomY = v.getHeight();
                    float touchX = event.getX();
                    float touchY = event.getY();
                    if (touchX < rangeRight && touchX > rangeLeft && touchY > 0 && touchY < bottomY) {

                        confirmMasked = !confirmMasked;
                        if (confirmMasked) {
                            confirmInput.setCompoundDrawables(confirmDrawable[0], confirmDrawable[1], confirmDrawable[2], confirmDrawable[3]);
                            confirmInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        } else {
                            confirmInput.setCompoundDrawables(confirmDrawable[0], confirmDrawable[1], passwordVisibleDrawable1, confirmDrawable[3]);
                            confirmInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        }
                    }
                }
                return false;
            }
        });

        submitButton = findViewById(R.id.confirm_btn);
        // Any other type keeps the layout's own title and button text.
        if (operateType == 0)
            initHeadLay("找 回 密 码");
        else if (operateType == 1){

            initHeadLay("手机号注册");
            submitButton.setText("注         册");
        }
        findViewById(R.id.confirm_btn).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.galvino.hardhittercharge.R.layout.activity_refind_password);
        activityStack.add(this);
        initViews();
    }

    @Override
    public void requestSuccess(RequestBean requestBean, Config requestCallback) {

        String tag = requestBean.getRequestTag();
        // A response with the user/exsited tag starts a second request that creates the account
        // from the fields stored by onClick, sent with from=2.
        if(TextUtils.equals(Config.baseHttpUrl + "user/exsited", tag)){

            RequestParams.Builder builder = new RequestParams.Builder();
            builder.putParam("operatorId", Constant.getOperatorId());
            builder.putParam("userName", userName);
            builder.putParam("password", password);
            builder.putParam("from", 2);
            RequestParams param = builder.build();
            requestData(Config.baseHttpUrl + "user", Config.baseHttpUrl + "user", RM.POST, RegisterBean.class, param);
        }
        else if(TextUtils.equals(Config.baseHttpUrl + "user", tag) || TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/app/registerUser", tag)){

            super.requestSuccess(requestBean, requestCallback);
            ToastUtil.getInstance().toast(R.string.registered);
            LoginAct.actionStart(this);
        }
        else if (TextUtils.equals(Config.baseHttpUrl + "web-pay/pay/app/resetPassword", tag))
        {
            super.requestSuccess(requestBean, requestCallback);
            ToastUtil.getInstance().toast(com.galvino.hardhittercharge.R.string.pwd_modified);
            LoginAct.actionStart(this);
        }
    }

    @Override
    public void onClick(View v) {

        switch(v.getId())
        {
            case R.id.confirm_btn:

                // This local hides the field of the same name; the field is assigned only in the
                // register branch.
                String password = passwordInput.getText().toString();
                String confirmPwd = confirmInput.getText().toString();
                if(password.isEmpty()){
                    ToastUtil.getInstance().toast(R.string.pwd_cannot_null);
                    return;
                }
                // Checks run in order: empty, strength (any nonzero result from
                // RegexUtils.isPassword is rejected), empty confirmation, then mismatch. The first
                // failure shows a toast and stops.
                if(RegexUtils.isPassword(password) != 0){
                    ToastUtil.getInstance().toast(R.string.password_weak);
                    return;
                }
                if(confirmPwd.isEmpty()){

                    ToastUtil.getInstance().toast(R.string.confirm_input_null);
                    return;
                }
                if(!TextUtils.equals(password, confirmPwd)){

                    ToastUtil.getInstance().toast(R.string.pwd_not_confirm);
                    return;
                }

                // Read at submit time rather than in onCreate; it holds the account from the
                // earlier step.
                String variate = getIntent().getStringExtra("variate");
                if (operateType == 0) {
                    RequestParams.Builder builder = new RequestParams.Builder();
                    // The reset sends the account under the user key, along with the new password
                    // and the operator.
                    builder.putParam("user", variate);
                    builder.putParam("password", password);
                    builder.putParam("operatorId", Constant.getOperatorId());
                    RequestParams param = builder.build();
                    requestData(Config.baseHttpUrl + "web-pay/pay/app/resetPassword", Config.baseHttpUrl + "web-pay/pay/app/resetPassword", RM.POST, RequestBean.class, param);
                } else if (operateType == 1) {
                    // Stored before the request so that the follow-up call in requestSuccess can
                    // use them.
                    this.userName = variate;
                    this.password = password;
                    RequestParams.Builder builder1 = new RequestParams.Builder();
                    builder1.putParam("operatorId", Constant.getOperatorId());
                    builder1.putParam("userName", userName);
                    builder1.putParam("password", password);
                    RequestParams param1 = builder1.build();
                    requestData(Config.baseHttpUrl + "web-payv2/payv2/app/registerUser", Config.baseHttpUrl + "web-payv2/payv2/app/registerUser", RM.POST, RequestBean.class, param1);
                }
                break;
        }
    }
}
