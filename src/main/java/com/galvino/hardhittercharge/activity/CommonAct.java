/*
 * Hosts one fragment chosen at run time. The static start methods put the fragment class under
 * ARG_SHOW_TYPE, plus any extras, into an intent for this activity. onCreate builds that class by
 * reflection, hands it every intent extra as its arguments and adds it to the common container.
 * The hosted fragment is kept in currentFragment, which also receives forwarded activity results,
 * while helper methods let it build request parameters for person or vehicle edits, return a
 * string result and relay tagged view clicks to a listener.
 */
package com.galvino.hardhittercharge.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.base.BaseFragment;
import com.galvino.hardhittercharge.bean.PersonInfoBean;
import com.galvino.hardhittercharge.bean.VehicleData;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.Constant;

public class CommonAct extends BaseActivity {
    private Fragment currentFragment;

    /**
     * Adds rather than replaces, so it is meant to run once per container; onCreate only calls it
     * when no fragment was restored.
     */
    private void showFragment(int containerId, Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(containerId,fragment,tag);
        transaction.commit();
    }

    /**
     * Builds the same intent as startWithArgs but launches it for a result, so the caller's
     * onActivityResult gets requestCode back; the class travels as a Serializable extra.
     */
    public static void startForResult(Activity context, Class<? extends BaseFragment> cls, Bundle extras, int requestCode){
        Intent intent = new Intent(context, CommonAct.class);
        intent.putExtra("ARG_SHOW_TYPE", cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivityForResult(intent, requestCode);
    }
    public static void start(Context context, Class<? extends BaseFragment> cls){
        startWithArgs(context, cls, null);
    }

    public static void startWithArgs(Context context, Class<? extends BaseFragment> cls, Bundle extras){
        Intent intent = new Intent(context, CommonAct.class);
        intent.putExtra("ARG_SHOW_TYPE", cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // When the fragment manager reattaches a restored fragment during super.onCreate, this
        // records it first, so the null check in onCreate skips building a second copy; only the
        // first BaseFragment attached is kept.
        if (currentFragment == null && fragment instanceof BaseFragment) {
            currentFragment = fragment;
        }
    }

    public void finishWithResult(String resultContend) {
        Intent intent = new Intent();
        intent.putExtra("resultContend", resultContend);
        // The string goes back under resultContend with RESULT_CANCELED as the code, so the caller
        // must read the extra whatever the result code is.
        setResult(RESULT_CANCELED, intent);
        onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        if (currentFragment == null) {
            Class homeCls = (Class) getIntent().getSerializableExtra("ARG_SHOW_TYPE");
            // The whole extras bundle, ARG_SHOW_TYPE included, becomes the fragment's arguments.
            Bundle bundle = getIntent().getExtras();
            try {
                // newInstance needs a public no-argument constructor; if it fails, the exception
                // is only printed and the container stays empty.
                currentFragment = (Fragment) homeCls.newInstance();
                if (bundle != null) {
                    currentFragment.setArguments(bundle);
                }
                showFragment(R.id.common_container, currentFragment, "commonFrg");
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * 代理Activity界面销毁时，需要将代理在fragment中的成员引用置空
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();

        currentFragment = null;

        Log.d("TAG", "onDestroy: 000000");
    }

    public RequestParams buildPersonParams(PersonInfoBean.PersonInfoData personInfo, String showKey, String showVal) {
        // Returns null when there is no bean or no key to edit; showVal itself may be null.
        if (personInfo == null || showKey == null) return null;
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("userId", personInfo.getUserId());
        builder.putParam("name", personInfo.getName());
        builder.putParam("nickName", personInfo.getNickName());
        builder.putParam("phone", personInfo.getPhone());
        builder.putParam("email", personInfo.getEmail());
        builder.putParam("label", personInfo.getLabel());
        builder.putParam("gender", personInfo.getGender());
        builder.putParam("portrait", personInfo.getPortrait());
        builder.putParam("token", Constant.token);
        RequestParams params = builder.build();
        // The edited field is put after build, so when showKey names one of the keys above, such
        // as nickName, it is written again with showVal.
        params.put(showKey, showVal);
        return params;
    }

    public RequestParams buildVehicleParams(VehicleData vehicleData, String showKey, String showVal) {
        if (vehicleData == null || showKey == null) return null;
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("brand",vehicleData.getBrand());
        builder.putParam("model", vehicleData.getModel());
        builder.putParam("engine", vehicleData.getEngine());
        builder.putParam("vin", vehicleData.getVin());
        builder.putParam("licensePlate", vehicleData.getLicensePlate());
        builder.putParam("token", Constant.token);
        RequestParams params = builder.build();
        params.put(showKey, showVal);
        return params;
    }

    public void onFirstNumClick(View view) {
        // Views without a tag are ignored; a tagged view needs a listener set through
        // setResultListener first, and its tag must be a String.
        if (view.getTag() != null) {
            String result = (String) view.getTag();
            resultListener.onResult(result);
        }
    }

    public interface ResultListener {
        void onResult(String result);
    }

    ResultListener resultListener;

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the hosted fragment so it sees replies to activities it launched
        // through this host.
        if (currentFragment != null) currentFragment.onActivityResult(requestCode, resultCode, data);
    }
}
