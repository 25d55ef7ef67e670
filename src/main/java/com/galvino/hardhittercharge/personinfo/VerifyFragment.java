/*
 * Builds one text row per contact, phone first and then email, from the arguments and marks each
 * as verified or not. Only an unverified phone row is clickable; it opens PutVerificationAct with
 * its number and type 0.
 */
package com.galvino.hardhittercharge.personinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseFragment;
import com.galvino.hardhittercharge.login.PutVerificationAct;

/**
 * 手机号和邮箱的验证状态：参数 phoneNum、emailNum 及 phoneVerify、emailVerify（1 已验证），空的一项不显示。
 * 点未验证的手机号即去激活账号（PutVerificationAct 类型 0）。
 */
public class VerifyFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fields, container, false);
        initHeadLay("验 证");
        LinearLayout rows = rootView.findViewById(R.id.field_rows);
        Bundle args = getArguments();
        // Each entry holds the display label, the argument key for the value and the argument key
        // for the verify flag.
        String[][] items = {{"手机号", "phoneNum", "phoneVerify"}, {"邮箱", "emailNum", "emailVerify"}};
        for (String[] item : items) {
            String value = args.getString(item[1]);
            // A null or empty value skips the row entirely, so neither its label nor its status is
            // shown.
            if (value == null || value.isEmpty()) continue;
            TextView row = new TextView(activity);
            row.setPadding(32, 24, 32, 24);
            // Bundle.getInt yields 0 for an absent key, so a missing flag shows 未验证; only exactly
            // 1 counts as verified.
            row.setText(item[0] + "  " + value + "  " + (args.getInt(item[2]) == 1 ? "已验证" : "未验证"));
            // The email row never gets a click handler, whatever its flag says.
            if ("phoneNum".equals(item[1]) && args.getInt(item[2]) != 1) {
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PutVerificationAct.launch(activity, value, 0);
                    }
                });
            }
            rows.addView(row);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
