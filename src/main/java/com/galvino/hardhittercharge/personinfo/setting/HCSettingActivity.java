/*
 * Settings screen that binds its layout, wires each row to another screen or dialog, and shows the
 * name of the current language. The password, account-cancellation and about rows open their
 * screens through each one's actionStart helper, and the language row opens a LanguageDialog.
 * Logout takes two steps. First a confirmation dialog appears, and its confirm button posts the
 * stored token to the logout endpoint. Then requestSuccess, on a reply tagged with that endpoint,
 * clears the saved token, opens the login screen and finishes this activity. initViews reads
 * binding, so onCreate must assign binding before calling it.
 */
package com.galvino.hardhittercharge.personinfo.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.databinding.ActivitySettingBinding;
import com.galvino.hardhittercharge.login.LoginAct;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.ui.LanguageDialog;
import com.galvino.hardhittercharge.utils.AlertUtils;
import com.galvino.hardhittercharge.utils.CommonUtil;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.SPUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;

public class HCSettingActivity extends HHDBaseActivity {
    private ActivitySettingBinding binding;

    /**
     * Maps a language code to its localized display name. Any code other than "zh", "en" or "ru"
     * falls back to the Chinese name: "ru" gives R.string.russian, but "fr" gives
     * R.string.chinese. A null code also lands on Chinese, because each comparison calls equals on
     * the literal.
     */
    private String getLanguageName(String lanName) {

        if ("zh".equals(lanName)){
            return getResources().getString(R.string.chinese);
        }else if ("en".equals(lanName)){
            return getResources().getString(R.string.english);
        }else if ("ru".equals(lanName)){
            return  getResources().getString(R.string.russian);
        }
        return getResources().getString(R.string.chinese);
    }

    private void initViews() {
        binding.logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertUtils.showDialog2(HCSettingActivity.this, getResources().getString(R.string.tip), getResources().getString(R.string.set_outlogin_tip),
                        getResources().getString(R.string.cancel_level), getResources().getString(R.string.confirm_level)
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AlertUtils.dismissDailog();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The URL and the request tag are both Config.logoutUrl, and
                                // requestSuccess matches on the tag to recognise the logout reply.
                                // The dialog closes as soon as the request is issued, without
                                // waiting for the reply.
                                RequestParams requestParams = new RequestParams.Builder().putParam("token", Constant.token).build();
                                requestData(Config.logoutUrl, Config.logoutUrl, RM.POST, RequestBean.class, requestParams);

                                AlertUtils.dismissDailog();
                            }
                        });
            }
        });
        binding.setPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HHDModifyPasswordActivity.actionStart(HCSettingActivity.this);

            }
        });
        binding.logoutAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HCLogoutNoticeActivity.actionStart(HCSettingActivity.this);

            }
        });
        binding.aboutOur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HCAboutActivity.actionStart(HCSettingActivity.this);
            }
        });

        binding.changeLan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LanguageDialog languageDialog = new LanguageDialog(HCSettingActivity.this);
                languageDialog.show();
            }
        });
        // The label is filled once, from the language in effect when the screen is built.
        binding.lanText.setText(getLanguageName(CommonUtil.getLanguage(this)));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySettingBinding.bind(findViewById(R.id.activity_setting));
        getBaseTitleBar().setTitle(getResources().getString(R.string.set));
        initViews();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_setting;
    }

    @Override
    public void requestSuccess(RequestBean baseBean, Config config) {
        super.requestSuccess(baseBean, config);
        // Replies to any request made through this activity arrive here, so the tag check keeps
        // them from logging the user out.
        if (TextUtils.equals(baseBean.getRequestTag(), Config.logoutUrl)) {
            ToastUtil.getInstance().toast(getResources().getString(R.string.logoff));
            SPUtil.getInstance().clearToken();
            LoginAct.actionStart(this);
            finish();
        }
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, HCSettingActivity.class);
        context.startActivity(intent);
    }

}
