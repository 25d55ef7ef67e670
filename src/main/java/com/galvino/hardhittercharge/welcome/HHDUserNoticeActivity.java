/*
 * Shows the user-agreement notice with two clickable ranges that open the agreement and privacy
 * pages. Quitting closes every activity and ends the process. Agreeing records consent, installs a
 * default exhibition-stations configuration and restores login state from the stored token. After
 * 500 ms it routes to the welcome screen on first launch, to an auto-login from saved encrypted
 * credentials when no valid token exists, or straight to the profile request. Replies are matched
 * by request tag: a login stores the token and then asks for the profile, a profile fills Constant
 * and opens the home screen, and either failure opens the login screen.
 */
package com.galvino.hardhittercharge.welcome;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.base.BaseWebActivity;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.bean.Config.ExhibitionStationsConfigurationJsonBean;
import com.galvino.hardhittercharge.bean.LoginBean;
import com.galvino.hardhittercharge.bean.PersonInfoBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.databinding.ActivityUserProtocolNoticeBinding;
import com.galvino.hardhittercharge.flavors.FlavorsManager;
import com.galvino.hardhittercharge.login.LoginAct;
import com.galvino.hardhittercharge.main.HomeAct;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.DesUtil;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.utils.PermissionUtil;
import com.galvino.hardhittercharge.utils.PushUtils;
import com.galvino.hardhittercharge.utils.SPUtil;
import com.galvino.hardhittercharge.utils.StringUtil;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class HHDUserNoticeActivity extends HHDBaseActivity {

    /**
     * Starts as true, so navigation takes a login path unless loadLoginStateAndScreen finds an
     * unexpired token. That method must run before scheduleNavigation's task reads this flag.
     */
    private boolean needLogin = true;

    private PermissionUtil.PermissionTool permissionTool;
    private ActivityUserProtocolNoticeBinding binding;

    @Override
    public int initContentView() {
        return R.layout.activity_user_protocol_notice;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (permissionTool != null) {
            permissionTool.onActivityResult(HHDUserNoticeActivity.this, requestCode, resultCode);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds to a view already present in the content, looked up by id, rather than inflating a
        // new one, so setupAgreementText can only run after this line.
        binding = ActivityUserProtocolNoticeBinding.bind(findViewById(R.id.user_protocol_notice_view));
        useBaseTitleLayout(false);
        setupAgreementText();
    }

    private void setupAgreementText() {
        useBaseTitleLayout(false);
        // One spannable copy of the notice text, so that two clickable ranges can be laid over the
        // same string.
        SpannableStringBuilder sp = new SpannableStringBuilder(getResources().getString(R.string.user_protocol_notice_content));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Link styling is a fixed color with no underline, and both spans use the same
                // settings.
                ds.setColor(Color.parseColor("#FF0090FF"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                BaseWebActivity.protocolStart(HHDUserNoticeActivity.this, FlavorsManager.getInstance().getAgreement());
            }
        };

        // The start and end offsets come from FlavorsManager for this build. They must lie inside
        // the notice string or setSpan throws IndexOutOfBoundsException; for example, [10, 16]
        // makes characters 10 through 15 clickable.
        int[] hhdAgreementIndex = FlavorsManager.getInstance().getAgreementIndex(HHDUserNoticeActivity.this);
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the end of the range would join the link
        // but text inserted at its start would not.
        sp.setSpan(clickableSpan, hhdAgreementIndex[0], hhdAgreementIndex[1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF0090FF"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                BaseWebActivity.protocolStart(HHDUserNoticeActivity.this, FlavorsManager.getInstance().getPrivacy());
            }
        };

        int[] hhdPrivacyIndex = FlavorsManager.getInstance().getPrivacyIndex(HHDUserNoticeActivity.this);
        sp.setSpan(clickableSpan1, hhdPrivacyIndex[0], hhdPrivacyIndex[1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // A transparent highlight hides the tap flash on the links. LinkMovementMethod is what
        // makes the ClickableSpans respond to taps at all.
        binding.contentText.setHighlightColor(Color.TRANSPARENT);
        binding.contentText.setText(sp);
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes every activity tracked by BaseActivity, then this one, then ends the
                // process.
                BaseActivity.finishAll();
                HHDUserNoticeActivity.this.finish();
                System.exit(0);
            }
        });
        binding.agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so a second tap cannot repeat the startup steps or schedule a
                // second navigation timer.
                v.setEnabled(false);
                SPUtil.getInstance().setAgreeProtoco(true);
                // Order matters here: the default config and needLogin must be set before the
                // timer task fires, because that task reads needLogin.
                initDefaultConfig();
                loadLoginStateAndScreen();
                scheduleNavigation();
                PushUtils.initRemotePush(getApplicationContext());
            }
        });

    }

    /**
     * Rebuilds mobile and password from the encrypted JSON map stored under "y" and posts them to
     * tokenByMobileUrl. Any parse, decrypt or integer failure, or an empty mobile or password,
     * falls back to gotoLogin. The reply arrives in requestSuccess or requestFail, matched by the
     * URL used as tag.
     */
    private void autoLogin() {
        String json = SPUtil.getInstance().getJsonString("y");
        if (StringUtil.isValidate(json)) {
            gotoLogin();
            return;
        } else {
            Map<String, String> mapJson = new HashMap<>();
            try {
                // Parse errors are caught here, while a null or empty map is handled just below.
                mapJson = JSON.parseObject(json, HashMap.class);
            } catch (Exception e) {
                gotoLogin();
                return;
            }
            if (mapJson == null || mapJson.size() == 0) {
                gotoLogin();
                return;
            }
            // Saved credentials are two encrypted entries; the decrypted keys give their order
            String notEncryptKey = "";
            String designKey = "";
            // Each key goes to notEncryptKey or designKey depending on
            // StringUtil.isValidate(notEncryptKey), and a later entry overwrites an earlier one
            // under the same name.
            for (Map.Entry<String, String> stringStringEntry : mapJson.entrySet()) {
                if (StringUtil.isValidate(notEncryptKey)) {
                    notEncryptKey = stringStringEntry.getKey();
                } else {
                    designKey = stringStringEntry.getKey();
                }
            }
            // The key from Constant.getOperatorP() and the GBK charset are used for all four
            // decryptions: both map keys and both values.
            String des_key = Constant.getOperatorP();
            String notEncryptKey_des = "";
            String designKey_des = "";
            Charset charset = Charset.forName("GBK");

            try {
                notEncryptKey_des = DesUtil.decrypt(notEncryptKey, charset, des_key);
            } catch (Exception e) {
                e.printStackTrace();
                gotoLogin();
                return;
            }

            try {
                designKey_des = DesUtil.decrypt(designKey, charset, des_key);
            } catch (Exception e) {
                e.printStackTrace();
                gotoLogin();
                return;
            }

            // Decrypted keys must be decimal integers. Integer.parseInt rejects anything else, and
            // the flow then drops to gotoLogin.
            int notEncryptKey_i = 0;
            int designKey_i = 0;
            try {
                notEncryptKey_i = Integer.parseInt(notEncryptKey_des);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                gotoLogin();
                return;
            }

            try {
                designKey_i = Integer.parseInt(designKey_des);

            } catch (NumberFormatException e) {
                e.printStackTrace();
                gotoLogin();
                return;

            }

            String notEncryptValue = "";
            String designValue = "";

            // The smaller decrypted key marks the password entry and the larger marks the mobile
            // entry. For example, keys decrypting to 3 and 7 make the value stored under the first
            // one the password. On a tie, the else branch treats designKey's value as the
            // password.
            if (notEncryptKey_i < designKey_i) {
                notEncryptValue = mapJson.get(notEncryptKey);
                designValue = mapJson.get(designKey);
            } else {
                notEncryptValue = mapJson.get(designKey);
                designValue = mapJson.get(notEncryptKey);
            }

            String pwd = "";
            String mobile = "";

            try {
                pwd = DesUtil.decrypt(notEncryptValue, charset, des_key);
            } catch (Exception e) {
                e.printStackTrace();
                gotoLogin();
                return;
            }

            try {
                mobile = DesUtil.decrypt(designValue, charset, des_key);
            } catch (Exception e) {
                e.printStackTrace();
                gotoLogin();
                return;
            }

            // Both decrypted fields must be non-empty before any request is sent.
            if (TextUtils.isEmpty(mobile)) {
                gotoLogin();
                return;
            }
            if(TextUtils.isEmpty(pwd)){
                gotoLogin();
                return;
            }
            RequestParams defaultRequestParams = new RequestParams.Builder()
                    .putParam("mobile", mobile)
                    .putParam("password", pwd)
                    .putParam("operatorId", Constant.getOperatorId())
                    .build();
            String byMobile = Config.tokenByMobileUrl;

            // The URL doubles as the request tag, which is the string that requestSuccess and
            // requestFail compare against.
            requestData(byMobile, byMobile, RM.POST, LoginBean.class, defaultRequestParams);
        }
    }

    /**
     * Opens the login screen and closes this one. Every failed auto-login step and both request
     * failures end here.
     */
    private void gotoLogin() {
        LoginAct.actionStart(HHDUserNoticeActivity.this);
        HHDUserNoticeActivity.this.finish();
    }

    private void requestPersonInfo() {
        // Sends the token held in Constant, which was set either from storage by
        // loadLoginStateAndScreen or from a fresh login in requestSuccess.
        RequestParams defaultRequestParams = new RequestParams.Builder().putParam("token", Constant.token).build();
        String userInformationUrl = Config.userInformationUrl;
        requestData(userInformationUrl, userInformationUrl, RM.GET, PersonInfoBean.class, defaultRequestParams);
    }

    private Timer timer;

    @Override
    protected void onDestroy() {
        // Cancels a navigation task that has not yet fired, so it cannot start screens after this
        // activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Runs once after 500 ms on the Timer's own background thread. Cancelling the timer inside the
     * task ends that thread after this single run.
     */
    private void scheduleNavigation() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                LogUtil.d("isFirst" + SPUtil.getInstance().isFirst());
                // On first launch the welcome screen opens with needLogin passed along, and the
                // flag is cleared so later launches take the login branches.
                if (SPUtil.getInstance().isFirst()) {
                    WelcomeActivity.actionStart(HHDUserNoticeActivity.this, needLogin);
                    SPUtil.getInstance().setFirst(false);
                    HHDUserNoticeActivity.this.finish();
                } else if (needLogin) {
                    autoLogin();
                } else {
                    requestPersonInfo();
                }
            }
        }, 500);
    }

    /**
     * Builds a fallback configuration (version "1.0", updateTime 0, an empty banOperatorsList and
     * banStationsList holding "0"). It is serialized to a JSON string and parsed back so fastjson
     * fills the bean by field name.
     */
    private void initDefaultConfig() {
        Map<String, Object> defaultConfig = new HashMap<>();
        defaultConfig.put("version", "1.0");
        defaultConfig.put("updateTime", 0);
        defaultConfig.put("banOperatorsList", new String[]{});
        defaultConfig.put("banStationsList", new String[]{"0"});
        String defaultConfigString = JSON.toJSONString(defaultConfig);
        Constant.exhibitionStationsConfiguration = JSON.parseObject(defaultConfigString, ExhibitionStationsConfigurationJsonBean.class);
    }

    private void loadLoginStateAndScreen() {

        String token = SPUtil.getInstance().getToken();
        long expired = SPUtil.getInstance().getExpired();
        long loginTime = SPUtil.getInstance().getLoginTime();
        // All three stored values must be usable: a non-empty token, with neither expired nor
        // loginTime equal to -1. Example: loginTime 1,000,000 ms and expired 7,200,000 ms at
        // current time 9,000,000 give an elapsed 8,000,000, which is ≥ 7,200,000, so needLogin
        // becomes true; at current time 5,000,000 the stored token is reused.
        if (!TextUtils.isEmpty(token) && expired != -1 && loginTime != -1) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - loginTime >= expired) {
                needLogin = true;
            } else {
                Constant.token = SPUtil.getInstance().getToken();
                needLogin = false;
            }
        } else {
            needLogin = true;
        }
        // As a side effect of this step, the display width and height are cached in Constant.
        WindowManager manage = getWindowManager();
        Constant.setWindowWidth(manage.getDefaultDisplay().getWidth());
        Constant.setWindowHeight(manage.getDefaultDisplay().getHeight());

    }

    @Override
    public void requestFail(RequestBean defaultRequestParams, Config defaultRequestClient) {
        super.requestFail(defaultRequestParams, defaultRequestClient);
        // Requests are told apart by tag. Person-info and mobile-login failures both open the
        // login screen, and other tags get only the base-class handling.
        if (TextUtils.equals(Config.userInformationUrl, defaultRequestParams.getRequestTag())) {

            gotoLogin();
        } else if (TextUtils.equals(Config.tokenByMobileUrl, defaultRequestParams.getRequestTag())) {
            gotoLogin();
        }
    }

    @Override
    public void requestSuccess(RequestBean defaultRequestParams, Config defaultRequestClient) {
        super.requestSuccess(defaultRequestParams, defaultRequestClient);
        if (TextUtils.equals(Config.userInformationUrl, defaultRequestParams.getRequestTag())) {
            // The cast relies on this tag having been requested with PersonInfoBean.class as its
            // response type.
            PersonInfoBean personInfoBean = (PersonInfoBean) defaultRequestParams;
            Constant.setUserId(personInfoBean.getData().getUserId());
            Constant.setBlance(personInfoBean.getData().getBalance());
            Constant.setPortraitUrl(personInfoBean.getData().getPortrait());
            Constant.setPersonInfo(personInfoBean);
            // A successful profile fetch ends startup: the home screen opens and this activity
            // finishes.
            HomeAct.startIntent(HHDUserNoticeActivity.this);
            HHDUserNoticeActivity.this.finish();
        } else if (TextUtils.equals(Config.tokenByMobileUrl, defaultRequestParams.getRequestTag())) {
            LoginBean loginBean = (LoginBean) defaultRequestParams;
            String token = loginBean.getData().getToken();
            long expire = loginBean.getData().getExpired();
            SPUtil.getInstance().setToken(token);
            // Expiry is stored ×1000 and loginTime in milliseconds, so loadLoginStateAndScreen
            // compares milliseconds; for example, a server value of 7200 is stored as 7,200,000.
            SPUtil.getInstance().setExpired(expire * 1000);
            SPUtil.getInstance().setLoginTime(System.currentTimeMillis());
            Constant.token = token;
            Log.d("开屏.... +++ ", "requestSuccess: 自动登录成功");
            // Login only yields a token, so the profile request follows and the success path still
            // ends at the home screen.
            requestPersonInfo();
        } else {

            Log.d("开屏.... +++ ", "requestSuccess: ");
        }
    }

    /**
     * Static launcher that SplishAct uses when consent has not yet been recorded.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, HHDUserNoticeActivity.class);
        context.startActivity(intent);
    }

}
