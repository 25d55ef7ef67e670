/*
 * Password change screen with three password fields, each with an eye icon that toggles masking,
 * and a save button that checks the input and posts the change. initPasswordToggles reads each
 * field's right-hand drawable and builds an open-eye copy with the same bounds. It then installs a
 * touch listener that flips that field's masked flag when a tap ends over the icon. Save runs
 * validateInputs, which stops at the first broken rule with a toast, then posts the old and new
 * passwords with the stored token. When the reply tagged with the reset endpoint succeeds,
 * requestSuccess clears the saved token, opens the login screen and finishes.
 */
package com.galvino.hardhittercharge.personinfo.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.databinding.ActivityModifyPaswwordBinding;
import com.galvino.hardhittercharge.login.LoginAct;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.RegexUtils;
import com.galvino.hardhittercharge.utils.SPUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;

public class HHDModifyPasswordActivity extends HHDBaseActivity {
    // 密码可见性状态
    private boolean oldPasswordMasked = true;
    /**
     * When a flag is true the toggle applies password
     * masking and the field's original end icon. All three start true.
     */
    private boolean newPasswordMasked = true;
    private boolean confirmPasswordMasked = true;

    private ActivityModifyPaswwordBinding binding;

    // 输入校验：修改密码
    private boolean validateInputs() {
        // 检查是否绑定手机号
        if (TextUtils.isEmpty(Constant.getPersonInfo().getData().getPhone())) {
            ToastUtil.getInstance().toast(getResources().getString(R.string.setting_phone));

            return false;
        }

        // The phone check above runs before any field is read. After it the checks run in a fixed
        // order: old password non-empty, new password non-empty, new-password format, confirmation
        // non-empty, then equality. The first failure shows one toast and returns false, so a tap
        // shows one message at most. The old password is only checked for being non-empty.
        String oldPassword = binding.oldPasswordInput.getText().toString();
        String newPassword = binding.newPasswordInput.getText().toString();
        String confirmPassword = binding.checkPasswordInput.getText().toString();

        if (oldPassword.isEmpty()) {
            ToastUtil.getInstance().toast(getResources().getString(R.string.input_password));
            return false;
        }

        if (newPassword.isEmpty()) {
            ToastUtil.getInstance().toast(getResources().getString(R.string.input_password));
            return false;
        }

        // 密码校验
        if (RegexUtils.isPassword(newPassword) == 1) {
            // A result of 1 from RegexUtils.isPassword selects the length message and 2 selects
            // the format message. Any other result lets the new password pass this step.
            ToastUtil.getInstance().toast(getResources().getString(R.string.psw_format_length));

            return false;
        } else if (RegexUtils.isPassword(newPassword) == 2) {
            ToastUtil.getInstance().toast(getResources().getString(R.string.psw_format_err));

            return false;
        }

        // The confirmation is checked only after the new password passes the format rule, so a
        // too-short new password reports its length even when the confirmation is empty.
        if (confirmPassword.isEmpty()) {
            ToastUtil.getInstance().toast(getResources().getString(R.string.input_repassword));

            return false;
        }

        // 校验两次密码是否一致
        if (!TextUtils.equals(newPassword, confirmPassword)) {
            ToastUtil.getInstance().toast(getResources().getString(R.string.psw_twice_err));

            return false;
        }

        // Reached when every rule above holds, including newPassword equal to confirmPassword.
        return true;
    }

    // 密码输入框：点击监听眼睛图标
    private void initPasswordToggles() {
        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the end icon. Each
        // of the three fields needs a right drawable set in its layout, because that drawable's
        // bounds are read here.
        Drawable[] drawables = binding.oldPasswordInput.getCompoundDrawables();
        int eyeWidth = drawables[2].getBounds().width();
        Drawable eyeOpen = getResources().getDrawable(R.drawable.icon_eye_open);
        // setCompoundDrawables draws with each drawable's existing bounds, so the open-eye icon
        // copies the closed icon's bounds to appear at the same spot and size.
        eyeOpen.setBounds(drawables[2].getBounds());

        binding.oldPasswordInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acting on ACTION_UP alone means one tap toggles once, not on both press and
                // release.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The hit area is the icon width plus the right padding at the field's right
                    // edge, over the full height. With width 600, icon 48 and padding 24, a
                    // release at x between 528 and 600 toggles. A release at exactly 528 does not,
                    // because the bounds are strict.
                    float rangeLeft = v.getWidth() - eyeWidth - binding.oldPasswordInput.getPaddingRight();
                    float rangeRight = v.getWidth();
                    float bottomY = v.getHeight();
                    float eventX = event.getX();
                    float eventY = event.getY();
                    if (eventX < rangeRight && eventX > rangeLeft && eventY > 0 && eventY < bottomY) {
                        // Toggle password visibility
                        oldPasswordMasked = !oldPasswordMasked;
                        // The flag is flipped first, so true here sends the field back to masked
                        // text with its original icon, while false shows plain text with the open
                        // eye.
                        if (oldPasswordMasked) {
                            binding.oldPasswordInput.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
                            binding.oldPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        } else {
                            binding.oldPasswordInput.setCompoundDrawables(drawables[0], drawables[1], eyeOpen, drawables[3]);
                            binding.oldPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the EditText still handles the
                // tap for focus and the cursor, even on the icon.
                return false;
            }
        });

        //新密码
        Drawable[] drawables2 = binding.newPasswordInput.getCompoundDrawables();
        // Same toggle as the old-password field, with its own drawables, icon copy and
        // newPasswordMasked flag, so each field keeps separate state.
        int eyeWidth2 = drawables2[2].getBounds().width();
        Drawable eyeOpen2 = getResources().getDrawable(R.drawable.icon_eye_open);
        eyeOpen2.setBounds(drawables2[2].getBounds());
        binding.newPasswordInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float rangeLeft = v.getWidth() - eyeWidth2 - binding.newPasswordInput.getPaddingRight();
                    float rangeRight = v.getWidth();
                    float bottomY = v.getHeight();
                    float eventX = event.getX();
                    float eventY = event.getY();
                    if (eventX < rangeRight && eventX > rangeLeft && eventY > 0 && eventY < bottomY) {
                        // Toggle password visibility
                        newPasswordMasked = !newPasswordMasked;
                        if (newPasswordMasked) {
                            binding.newPasswordInput.setCompoundDrawables(drawables2[0], drawables2[1], drawables2[2], drawables2[3]);
                            binding.newPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        } else {
                            binding.newPasswordInput.setCompoundDrawables(drawables2[0], drawables2[1], eyeOpen2, drawables2[3]);
                            binding.newPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        }
                    }
                }
                return false;
            }
        });

        //确认新密码
        Drawable[] drawables3 = binding.checkPasswordInput.getCompoundDrawables();
        // Same toggle again for the confirmation field, driven by confirmPasswordMasked.
        int eyeWidth3 = drawables3[2].getBounds().width();
        Drawable eyeOpen3 = getResources().getDrawable(R.drawable.icon_eye_open);
        eyeOpen3.setBounds(drawables3[2].getBounds());
        binding.checkPasswordInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float rangeLeft = v.getWidth() - eyeWidth3 - binding.checkPasswordInput.getPaddingRight();
                    float rangeRight = v.getWidth();
                    float bottomY = v.getHeight();
                    float eventX = event.getX();
                    float eventY = event.getY();
                    if (eventX < rangeRight && eventX > rangeLeft && eventY > 0 && eventY < bottomY) {
                        // Toggle password visibility
                        confirmPasswordMasked = !confirmPasswordMasked;
                        if (confirmPasswordMasked) {
                            binding.checkPasswordInput.setCompoundDrawables(drawables3[0], drawables3[1], drawables3[2], drawables3[3]);
                            binding.checkPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        } else {
                            binding.checkPasswordInput.setCompoundDrawables(drawables3[0], drawables3[1], eyeOpen3, drawables3[3]);
                            binding.checkPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        }
                    }
                }
                return false;
            }
        });

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 校验数据
                if (!validateInputs()) {
                    return;
                }
                // 保存数据
                String oldPassword = binding.oldPasswordInput.getText().toString();
                String newPassword = binding.newPasswordInput.getText().toString();

                RequestParams requestParams = new RequestParams.Builder()
                        .putParam("oldPassword", oldPassword)
                        .putParam("newPassword", newPassword)
                        .putParam("token", Constant.token)
                        .build();
                // The URL and the tag are both Config.passwordResetUrl, which requestSuccess
                // compares against to recognise this reply.
                requestData(Config.passwordResetUrl, Config.passwordResetUrl, RM.POST, RequestBean.class, requestParams);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before initPasswordToggles, which reads it and the drawables of the
        // fields.
        binding = ActivityModifyPaswwordBinding.bind(findViewById(R.id.activity_modify_paswword));
        //设置标题
        getBaseTitleBar().setTitle(getResources().getString(R.string.set_change_pass));
        initPasswordToggles(); // 初始化密码输入框方法
    }

    @Override
    public int initContentView() {
        return R.layout.activity_modify_paswword;
    }

    @Override
    public void requestSuccess(RequestBean baseBean, Config config) {
        super.requestSuccess(baseBean, config);
        // The tag check keeps other replies off this path. After a successful change the saved
        // token is cleared and the login screen opens.
        if (TextUtils.equals(baseBean.getRequestTag(), Config.passwordResetUrl)) {
            ToastUtil.getInstance().toast(getResources().getString(R.string.modify_password_success));
            SPUtil.getInstance().clearToken();
            LoginAct.actionStart(this);
            finish();

        }
    }

    /**
     * Starts this screen from any Context. HCSettingActivity uses it for its password row.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, HHDModifyPasswordActivity.class);
        context.startActivity(intent);
    }
}
