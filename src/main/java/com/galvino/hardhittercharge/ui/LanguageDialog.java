/*
 * Shows a three-way language choice preselected from the stored "lan" value, and on confirm saves
 * the newly picked code and relaunches the home screen. The constructor reads the preference once
 * into currentLan, and onClick compares the checked option against it, so confirming an unchanged
 * choice only closes the dialog. Cancel and confirm share one onClick, which tells them apart by
 * comparing the clicked view with the binding's buttons.
 */
package com.galvino.hardhittercharge.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.databinding.DialogChangeLanBinding;
import com.galvino.hardhittercharge.main.HomeAct;
import com.galvino.hardhittercharge.utils.SPUtil;

/**
 * 切换语言：中文 / English / Русский。
 * 选择保存在 "lan"（zh、en、ru），由 CommonUtil.localeAttachBaseContext 读取；语言变化后重新打开首页使其生效。
 */
public class LanguageDialog extends Dialog implements View.OnClickListener {

    private DialogChangeLanBinding binding;
    /**
     * The code in effect when the dialog was built; it is never empty, because "zh" replaces a
     * missing value.
     */
    private String currentLan;

    public LanguageDialog(Context context) {
        super(context, R.style.dialog);
        binding = DialogChangeLanBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // 未保存过语言时默认中文，与 localeAttachBaseContext 一致
        currentLan = SPUtil.getInstance().getString("lan");
        if (TextUtils.isEmpty(currentLan)) {
            currentLan = "zh";
        }
        // Any stored code other than en or ru, unknown ones included, falls through to the Chinese
        // option.
        if ("en".equals(currentLan)) {
            binding.english.setChecked(true);
        } else if ("ru".equals(currentLan)) {
            binding.russian.setChecked(true);
        } else {
            binding.chinese.setChecked(true);
        }

        binding.btCancel.setOnClickListener(this);
        binding.btConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btCancel) {
            dismiss();
        } else if (v == binding.btConfirm) {
            String lan = "zh";
            if (binding.english.isChecked()) {
                lan = "en";
            } else if (binding.russian.isChecked()) {
                lan = "ru";
            }
            // Dismissed before the early return so the dialog closes on every confirm, whether the
            // language changed or not.
            dismiss();
            if (lan.equals(currentLan)) {
                return;
            }
            SPUtil.getInstance().setString("lan", lan);
            // 清空任务栈重新打开首页，所有页面按新语言重建
            Intent intent = new Intent(getContext(), HomeAct.class);
            // NEW_TASK lets startActivity work even when the dialog was built from a Context that
            // is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getContext().startActivity(intent);
        }
    }
}
