/*
 * Signs a user in with a phone number and a verification code, then loads their profile and opens
 * the home screen. requestCode and login check the input and send requests whose tag is the URL
 * itself. requestSuccess matches on that tag to chain the steps: a sent code starts a 60-second
 * countdown on the send button, and a token response is stored and triggers a user-info request.
 * The user-info response fills Constant, saves the phone and starts HomeAct. The countdown runs on
 * a Timer thread and redraws the button through handler on the main thread.
 */
package com.galvino.hardhittercharge.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseWebActivity;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.bean.LoginBean;
import com.galvino.hardhittercharge.bean.PersonInfoBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.databinding.ActivityCodeLoginBinding;
import com.galvino.hardhittercharge.flavors.FlavorsManager;
import com.galvino.hardhittercharge.main.HomeAct;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.RegexUtils;
import com.galvino.hardhittercharge.utils.SPUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class HHDLoginwithCodeActivity extends HHDBaseActivity {

    private ActivityCodeLoginBinding binding;
    private TextView getCodeButton;
    private EditText phoneInput;
    /**
     * phone is overwritten by both requestCode and login. The username saved after a token
     * response is whatever the last of those calls read from the input.
     */
    private String code, phone="";

    /**
     * countdown is decremented on the Timer's background thread and read on the main thread in
     * handler.
     */
    Timer timer = new Timer();
    int countdown = 60;


    /**启动60s倒计时*/
    private void startCountdown() {
        // The earlier timer is cancelled first so that only one task decrements countdown. With
        // two tasks running, the number would drop twice per second.
        if (timer!=null) {
            timer.cancel();
        }
        timer = new Timer();
        countdown = 60;
        // There is no delay, so the first tick runs at once and the button shows 59 immediately.
        // The 59th tick, about 59 seconds later, brings countdown to 0.
        timer.schedule(new CountdownTask(), 0, 1000);
    }
    private class CountdownTask extends TimerTask {
        @Override
        public void run() {
            countdown--;
            // Views may only be changed on the main thread, so the timer thread posts a message to
            // handler instead of touching the button.
            handler.obtainMessage(1).sendToTarget();
        }
    }
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // At 0 the button gets its hint text back, and that text matters: the phone
            // TextWatcher only toggles the button while it shows exactly that string.
            if (countdown==0){
                timer.cancel();
                getCodeButton.setEnabled(true);
                getCodeButton.setText(getResources().getString(R.string.register_input_get_valid_code_hint_text));
                timer.cancel();
                getCodeButton.setTextColor(getResources().getColor(R.color.x3196f9));
            }else {
                getCodeButton.setEnabled(false);
                // The label is the remaining seconds followed by the sec string, for example 42
                // followed by that suffix.
                getCodeButton.setText(String.format("%d%s",countdown,getResources().getString(R.string.sec)));
                getCodeButton.setTextColor(getResources().getColor(R.color.x3196f9));
            }
        }
    };

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, HHDLoginwithCodeActivity.class);
        context.startActivity(intent);
    }

    /**验证码登录成功后，保存用户信息*/
    private void savePhone(){
        SPUtil.getInstance().setC(true);
        phone = phoneInput.getText().toString();
        SPUtil.getInstance().setPhone(phone);
    }

    private void initViews() {
        // Gives the window white status and navigation bars with dark icons, and fits content
        // below the system bars.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true, 0.7f)
                .init();
        phoneInput = binding.loginUserName;
        getCodeButton = binding.sendValidCodeButton;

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
                // While a countdown runs, the button shows a seconds label instead of the hint, so
                // typing cannot re-enable it early.
                if (getCodeButton.getText().equals(getResources().getString(R.string.register_input_get_valid_code_hint_text))) {
                    // Only the length is tested here; the number's format is checked by
                    // RegexUtils.isMobileExact when a code is requested or login is tapped.
                    if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() == 11) {
                        getCodeButton.setEnabled(true);
                        getCodeButton.setTextColor(getResources().getColor(R.color.x3196f9));
                    }else {
                        getCodeButton.setEnabled(false);
                        getCodeButton.setTextColor(getResources().getColor(R.color.x909399));
                    }
                }
            }
        });
        // Pre-fills the number saved under username by the last successful token response. setText
        // fires afterTextChanged, so a stored 11-digit number enables the send button at once.
        String phoneNumber = SPUtil.getInstance().getString("username");
        if (!TextUtils.isEmpty(phoneNumber)){
            phoneInput.setText(phoneNumber);
        }
        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCode();
            }
        });
        binding.bnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();//登录
            }
        });
        //返回密码登录
        binding.passwordLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement page chosen by FlavorsManager in BaseWebActivity.
                BaseWebActivity.protocolStart(HHDLoginwithCodeActivity.this, FlavorsManager.getInstance().getAgreement());
            }
        });
        binding.privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseWebActivity.protocolStart(HHDLoginwithCodeActivity.this, FlavorsManager.getInstance().getPrivacy());
            }
        });
    }

    /**点击登录按钮，通过手机号和验证码登录*/
    private void login(){
        // The checks run in a fixed order: empty phone, bad format, empty code, then the unchecked
        // agreement box. The first failure shows its toast and stops; the request is sent only
        // when all four pass.
        code = binding.inputValidCodeRg.getText().toString();
        phone = phoneInput.getText().toString();
        if (phone.isEmpty()) {
            ToastUtil.getInstance().toast(getResources().getString(R.string.input_phone));
            return;
        }else if (!RegexUtils.isMobileExact(phone)){
            ToastUtil.getInstance().toast(getResources().getString(R.string.phone_err));
            return;
        }else if (code.isEmpty()) {
            ToastUtil.getInstance().toast(getResources().getString(R.string.input_vrf));
            return;
        }else if (!binding.checkbox.isChecked()){
            ToastUtil.getInstance().toast(getResources().getString(R.string.agreementTip));
            return;
        }
        RequestParams requestParams = new RequestParams.Builder()
                .putParam("code", code)
                .putParam("operatorId", Constant.getOperatorId())
                .putParam("mobile", phone)
                .build();
        // The tag is the URL, which is how requestSuccess recognises the token response.
        // LoginBean.class tells requestData which type to build, and the cast in requestSuccess
        // depends on it.
        requestData(Config.tokenByCodeUrl, Config.tokenByCodeUrl, RM.POST, LoginBean.class, requestParams);
    }

    /**点击发送验证码，获取验证码*/
    private void requestCode(){
        // The number is read again from the input, so a number edited after the last request is
        // the one that gets validated and sent.
        phone = phoneInput.getText().toString();
        if (phone.isEmpty()) {
            ToastUtil.getInstance().toast(getResources().getString(R.string.input_phone));
            return;
        }else if (!RegexUtils.isMobileExact(phone)){
            ToastUtil.getInstance().toast(getResources().getString(R.string.phone_err));
            return;
        }
        RequestParams requestParams = new RequestParams.Builder()
                .putParam("type", 3L)
                .putParam("operatorId", Constant.getOperatorId())
                .putParam("to", phone)
                .build();
        // Sends type 3 to registerCodeUrl. The countdown does not start here but only in
        // requestSuccess once the response arrives.
        requestData(Config.registerCodeUrl, Config.registerCodeUrl, RM.GET, RequestBean.class, requestParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding attaches to the view tree already in the window instead of inflating one.
        // The layout must therefore contain code_login_content_view once super.onCreate has
        // returned.
        binding = ActivityCodeLoginBinding.bind(findViewById(R.id.code_login_content_view));
        useBaseTitleLayout(false);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks when the screen is destroyed and drops the timer reference.
        if (timer!=null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void requestSuccess(RequestBean requestBean, Config config) {
        super.requestSuccess(requestBean, config);
        // The countdown starts only after the server accepts the send. While it runs, the button
        // stays disabled, and startCountdown cancels any earlier timer before starting a new one.
        if (TextUtils.equals(requestBean.getRequestTag(),Config.registerCodeUrl)) {
            ToastUtil.getInstance().toast(getResources().getString(R.string.send_code));
            startCountdown();
        }
        else if (TextUtils.equals(Config.tokenByCodeUrl, requestBean.getRequestTag())) {
            // The cast holds because this tag is only requested with LoginBean.class.
            LoginBean loginBean = (LoginBean) requestBean;
            // A response without data stores nothing and shows no toast, so the user stays on this
            // screen.
            if (loginBean.getData()!=null){
                ToastUtil.getInstance().toast(getResources().getString(R.string.login_suc));
                String token = loginBean.getData().getToken();
                long expired = loginBean.getData().getExpired();

                SPUtil.getInstance().setToken(token);
                // expired is scaled by 1000, so 7200 is stored as 7200000. That puts it on the
                // same millisecond scale as the login time from System.currentTimeMillis().
                SPUtil.getInstance().setExpired(expired*1000);
                SPUtil.getInstance().setLoginTime(System.currentTimeMillis());
                // The number saved here is what initViews pre-fills the next time this screen
                // opens.
                SPUtil.getInstance().setString("username",phone);
                // Constant.token is set before the user-info request, so anything reading it from
                // now on sees the new token. The request also passes the token explicitly as a
                // parameter.
                Constant.token = token;

                RequestParams requestParams = new RequestParams.Builder()
                        .putParam("token",Constant.token)
                        .build();
                // HomeAct opens only after this second response arrives, not right after the token
                // is received.
                requestData(Config.userInformationUrl, Config.userInformationUrl, RM.GET, PersonInfoBean.class, requestParams);
            }
        } else if (TextUtils.equals(Config.userInformationUrl, requestBean.getRequestTag())) {
            PersonInfoBean infoBeanResponse = (PersonInfoBean) requestBean;
            // The user id, balance, portrait URL and the whole response are kept in Constant for
            // other screens.
            Constant.setUserId(infoBeanResponse.getData().getUserId());
            Constant.setBlance(infoBeanResponse.getData().getBalance());
            Constant.setPortraitUrl(infoBeanResponse.getData().getPortrait());
            Constant.setPersonInfo(infoBeanResponse);
            // The phone is saved and the login flag set before HomeAct starts.
            savePhone();
            HomeAct.startIntent(HHDLoginwithCodeActivity.this);
        }
    }


    @Override
    public int initContentView() {
        // This layout id is what initContentView hands to the base class.
        return R.layout.activity_code_login;
    }
}
