/*
 * Shows the app's version name and routes taps on the about screen. A long press on the logo opens
 * SettingIPDialog. The check-update row sends a quiet version request, two rows open the agreement
 * and privacy pages supplied by FlavorsManager, and the cancel row posts a logout request after a
 * confirmation dialog. Each request passes its URL constant as the request tag, and requestSuccess
 * dispatches on that tag. A version reply goes to VersionUtil; a logout reply clears the stored
 * token, opens LoginAct and finishes this screen.
 */
package com.galvino.hardhittercharge.personinfo.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseWebActivity;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.VersionBean;
import com.galvino.hardhittercharge.databinding.AcvitityAboutBinding;
import com.galvino.hardhittercharge.flavors.FlavorsManager;
import com.galvino.hardhittercharge.login.LoginAct;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.ui.SettingIPDialog;
import com.galvino.hardhittercharge.utils.AlertUtils;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.SPUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.VersionUtil;

public class HCAboutActivity extends HHDBaseActivity{

    private AcvitityAboutBinding viewBinding;
    private static final String TAG = HCAboutActivity.class.getSimpleName();
    /**
     * Builds a GET request carrying the token and operator id. The Config turns off both the
     * loading indicator and the toast, so nothing appears until VersionUtil handles the reply in
     * requestSuccess.
     */
    private void checkVersion(){
        RequestParams params = new RequestParams.Builder()
                .putParam("token",Constant.token)
                .putParam("operatorId", Constant.getOperatorId())
                .build();
        Config config = new Config();
        config.setShowLoading(false);
        config.setShowToast(false);
        // requestSuccess recognises this reply only by comparing getRequestTag() with
        // Config.lastVersionUrl, so the tag passed here must stay that constant.
        requestData(Config.lastVersionUrl,Config.lastVersionUrl, RM.GET, VersionBean.class, params,config);
    }

    private void bindListeners(){
        viewBinding.logo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new SettingIPDialog(HCAboutActivity.this).show();
                // Returning false leaves the long press unconsumed, so Android still treats the
                // release as an ordinary click on the logo.
                return false;
            }
        });

        viewBinding.checkUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkVersion();
            }
        });

        viewBinding.userProxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseWebActivity.protocolStart(HCAboutActivity.this, FlavorsManager.getInstance().getAgreement());
            }
        });


        viewBinding.userPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseWebActivity.protocolStart(HCAboutActivity.this,FlavorsManager.getInstance().getPrivacy());
            }
        });


        viewBinding.userPrivateCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first button listener only closes the dialog. The second posts the logout
                // request and then closes the dialog at once, without waiting for the server's
                // reply.
                AlertUtils.showDialog2(HCAboutActivity.this,
                        HCAboutActivity.this.getResources().getString(R.string.tip),
                        HCAboutActivity.this.getResources().getString(R.string.set_outlogin_cancel),
                        HCAboutActivity.this.getResources().getString(R.string.cancel_level),
                        HCAboutActivity.this.getResources().getString(R.string.confirm_level),
                        view1 -> AlertUtils.dismissDailog(),
                        view1 -> {
                            RequestParams params = new RequestParams.Builder()
                                    .putParam("token",Constant.token)
                                    .build();
                            // This uses the overload without a Config, so the base class's own
                            // loading and toast behaviour applies here, unlike the quiet version
                            // check.
                            requestData(Config.logoutUrl,Config.logoutUrl, RM.POST, RequestBean.class, params);
                            AlertUtils.dismissDailog();
                        });
            }
        });

    }

    /**
     * Sends the same token-only POST as the dialog's confirm button, and its reply takes the same
     * logout branch in requestSuccess.
     */
    public void logout(){
        RequestParams params = new RequestParams.Builder()
                .putParam("token",Constant.token)
                .build();
        requestData(Config.logoutUrl,Config.logoutUrl, RM.POST, RequestBean.class, params);
    }

    public static void actionStart(Context context){
        context.startActivity(new Intent(context,HCAboutActivity.class));
    }

    @Override
    public int initContentView() {
        return R.layout.acvitity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Binds to the existing view with id activity_about instead of inflating a new one.
        // bindListeners reads viewBinding, so this line must run before it.
        viewBinding = AcvitityAboutBinding.bind(findViewById(R.id.activity_about));

        getBaseTitleBar().setTitle(HCAboutActivity.this.getResources().getString(R.string.set_about));

        viewBinding.versionCode.setText(VersionUtil.getVersionName(this));

        bindListeners();
    }

    @Override
    public void requestSuccess(RequestBean result, Config config) {
        // Replies with any other tag are ignored. The cast relies on checkVersion having requested
        // VersionBean.class for this tag.
        if (TextUtils.equals(Config.lastVersionUrl,result.getRequestTag())) {
            VersionUtil.upDataVersion(((VersionBean)result).getData(),this, Boolean.TRUE, TAG);
        }else if(TextUtils.equals(Config.logoutUrl,result.getRequestTag())){
            ToastUtil.getInstance().toast(getResources().getString(R.string.logoff));
            // The token is cleared before LoginAct starts, and finish() removes this screen so
            // that back navigation does not return to it.
            SPUtil.getInstance().clearToken();
            LoginAct.actionStart(HCAboutActivity.this);
            HCAboutActivity.this.finish();
        }
    }

}
