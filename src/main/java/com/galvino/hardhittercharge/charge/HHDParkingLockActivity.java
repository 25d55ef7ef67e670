/*
 * Lowers a parking ground lock for one charger gun, tracks the lock, and can hand off to the
 * charging-preparation web page. onCreate sends the lock-down request, starts the polling service
 * and plays a looping arrow animation. Polled status 2 slides the waiting view away to the success
 * view; 0 or 5 shows the failure view. The charge button checks the charger after a one-second
 * delay, and only charge status 0 or 7 opens the web page. Network replies reach requestSuccess
 * and requestFail, which tell the calls apart by their URL tag.
 */
package com.galvino.hardhittercharge.charge;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.bean.HHDChargerStatusBeen;
import com.galvino.hardhittercharge.bean.ParamBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.charge.HHDParkingRateBean;
import com.galvino.hardhittercharge.databinding.ActivityParkingLockBinding;
import com.galvino.hardhittercharge.main.HHDWebViewActivity;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.ui.HeadControlPanel;
import com.galvino.hardhittercharge.ui.mainpage.HHDPointRegularDialogView;
import com.galvino.hardhittercharge.utils.AlertUtils;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.DensityUtil;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.utils.polling.OnReceiveDataListener;
import com.galvino.hardhittercharge.utils.polling.PollingGroundLockStatusService;

/**
 * 地锁界面，降下地锁后可跳转充电准备
 */
public class HHDParkingLockActivity extends BaseActivity {
    //activity 启动
    public static void actionStart(Activity activity, String sysId, int gunId){
        // The extra keys must match the ones read in onCreate; this overload leaves ONLY_DOWN_LOCK
        // unset, so it is read as false.
        Intent intent = new Intent(activity, HHDParkingLockActivity.class);
        intent.putExtra("LOCK_GUN_ID", gunId);
        intent.putExtra("LOCK_SYS_ID", sysId);
        activity.startActivity(intent);
    }

    //activity 启动
    public static void actionStart(Activity activity, String sysId, int gunId,boolean isOnlyDownLock){
        Intent intent = new Intent(activity, HHDParkingLockActivity.class);
        intent.putExtra("LOCK_GUN_ID", gunId);
        intent.putExtra("LOCK_SYS_ID", sysId);
        intent.putExtra("ONLY_DOWN_LOCK",isOnlyDownLock );
        activity.startActivity(intent);
    }


    private ActivityParkingLockBinding binding;//布局
    private String sysId;   //充电桩ID
    private int gunId;      //充电枪ID

    private boolean onlyDownLock = false;//只执行降锁
    /**
     * Set just before finishing into the web page; onDestroy uses it only to choose whether to
     * log.
     */
    private boolean webViewOpened = false;//是否打开了webView
    private PollingGroundLockStatusService lockStatusService;

    private ImageView lockImage;

    /**
     * Kept so onDestroy can cancel it; with an infinite repeat count it would otherwise keep
     * running.
     */
    private ValueAnimator downAnimator;
    private TranslateAnimation slideAnimation;
    private RotateAnimation rotateAnimation;
    private HHDPointRegularDialogView ruleDialog;
    /**
     * Null until a rate reply with data arrives; after that, rule clicks reuse it with no new
     * request.
     */
    HHDParkingRateBean parkingRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityParkingLockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        HeadControlPanel headLayout = findViewById(R.id.head_Layout);
        headLayout.showLeft(View.VISIBLE);
        sysId = getIntent().getStringExtra("LOCK_SYS_ID");
        // A missing gun id becomes -1 and is still sent in requests.
        gunId = getIntent().getIntExtra("LOCK_GUN_ID", -1);
        // This must be read before initViews, which uses it to rearrange the buttons.
        onlyDownLock = getIntent().getBooleanExtra("ONLY_DOWN_LOCK",false);
        initViews();
        // The service must exist before monitoring starts, and the button listeners call it to
        // stop polling when they close the screen.
        lockStatusService = new PollingGroundLockStatusService(this, sysId, gunId);
        // The reply to this POST is only logged. Which view shows is driven by the polled lock
        // status.
        requestDownGroundLock();
        startMonitorLockStatus();
        showDownAnimation();
        initHeadLay("地锁");

    }

    private void initViews() {
        this.lockImage = binding.lockDowningIcon;


        binding.backMainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lockStatusService.cancelMonitorGroundLockStatus();
                finish();
            }
        });

        binding.lockDownFailBackMainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lockStatusService.cancelMonitorGroundLockStatus();
                finish();
            }
        });
        binding.toChargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks repeat taps while a query is pending; only requestFail makes the button
                // clickable again.
                view.setClickable(false);
                //立即充电，1000毫秒后查询充电桩状态
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestChargerStatus(String.valueOf(gunId),sysId);
                    }
                }, 1000);

            }
        });

        binding.payQuestionIconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onParkingRuleClick();
            }
        });
        

        //如果只有降锁的操作,隐藏充电按钮
        if (this.onlyDownLock){
            binding.toChargeButton.setVisibility(View.INVISIBLE);
            //修改按钮布局
            int screenWidth = DensityUtil.dip2px(this,120);
            int buttonHeight = DensityUtil.dip2px(this,40);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(screenWidth,buttonHeight);
            params.setMargins(0,screenWidth,0,0);
            params.topToBottom = R.id.lock_down_success_tip;
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            binding.backMainButton.setLayoutParams(params);
        }
    }

    private void showLockReleasedView() {
        binding.lockDowningContentLayout.setVisibility(View.GONE);
        binding.lockDownFailContentLayout.setVisibility(View.VISIBLE);
    }

    private void playSlideAnimation() {
        if (slideAnimation == null) {
            // Moves the view from 0 to -1 times its own height on the Y axis, sliding it up out of
            // sight in 500 ms. The object is built once and reused if status 2 arrives again.
            slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,
                    0f,Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,-1f);
            slideAnimation.setDuration(500);
        }
        binding.lockDowningContentLayout.startAnimation(slideAnimation);
        // Each call replaces the listener. On end, the waiting layout is swapped for the success
        // layout and the check icon starts rotating.
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.lockDowningContentLayout.setVisibility(View.GONE);
                binding.lockDownSuccessContentLayout.setVisibility(View.VISIBLE);
                binding.lockDowningContentLayout.clearAnimation();
                startRotateAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void startRotateAnimation() {
        if (rotateAnimation == null) {
            // Turns the icon 270 degrees counterclockwise around the parent's center, once, over
            // 800 ms. Fill-after keeps the icon at its final angle.
            rotateAnimation = new RotateAnimation(0,-270, Animation.RELATIVE_TO_PARENT ,0.5f,
                    Animation.RELATIVE_TO_PARENT,0.5f);
            rotateAnimation.setDuration(800);
            rotateAnimation.setRepeatCount(0);  //仅一次
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setFillEnabled(true);
        }
        binding.lockDownDoneIcon.setAnimation(rotateAnimation);
    }

    private void requestChargerStatus(String gunId,String chargerId){
        RequestParams params = new RequestParams.Builder().putParam("gunId", gunId)
                .putParam("chargerId",chargerId)
                .putParam("token",Constant.token).build();
        // The URL is also passed as the request tag that the callbacks compare against.
        this.requestData(Config.chargerStatusUrl, Config.chargerStatusUrl, RM.GET, HHDChargerStatusBeen.class, params);
    }

    private void requestDownGroundLock(){
        // A POST with type 1 and this screen's charger and gun ids; the other values are fixed
        // constants.
        RequestParams requestParams = new RequestParams.Builder()
                .putParam("gunId",gunId)
                .putParam("chargerId",sysId)
                .putParam("token",Constant.token)
                .putParam("type",1L)
                .putParam("source", "WX_APP")
                .putParam("groundLockId",9L)
                .build();
        requestData(Config.upOrDownGroundLockUrl, Config.upOrDownGroundLockUrl, RM.POST, RequestBean.class, requestParams);
    }

    private void startMonitorLockStatus() {
        this.lockStatusService.monitorGroundLockStatus();
        this.lockStatusService.setReceiveDataListener(new OnReceiveDataListener<Integer>() {
            @Override
            public void OnReceiveData(Integer status) {
                LogUtil.d("HHDParkingLockActivity 充电中界面 , 降锁消息 :"+status);
                //status 为 0 或 5 时显示降锁失败界面；status 为 2 时表示降锁完成
                this.receiveGroundLockStatusChangedMsg(status);
            }

            private void receiveGroundLockStatusChangedMsg(int msgId) {
                // Any other status leaves the waiting animation running and waits for the next
                // poll.
                switch (msgId){
                    case 0:
                    case 5:
                        showLockReleasedView();
                        break;
                    case 2:
                        playSlideAnimation();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void onParkingRuleClick() {
        // The rate is fetched only once. requestSuccess opens the dialog when the reply holds
        // data, and a reply without data leaves the cache null so the next click asks again.
        if (parkingRate != null) {
            showRuleDialog();
        } else {
            RequestParams params = new RequestParams.Builder()
                    .putParam("stationId", sysId.substring(0, 4))
                    .putParam("token",Constant.token).build();
            requestData(Config.parkingRateUrl, Config.parkingRateUrl, RM.GET, HHDParkingRateBean.class, params);
        }

    }

    private void showRuleDialog() {
        if (ruleDialog == null) {
            ruleDialog = new HHDPointRegularDialogView();
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.charing_parking_rule));
        bundle.putString("content", buildRuleText());
        ruleDialog.setArguments(bundle);

        // DialogFragment.show throws if the fragment is already added, so a showing instance is
        // removed first. It is then shown again with the new arguments.
        if (ruleDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(ruleDialog).commit();
        }
        ruleDialog.show(getSupportFragmentManager(), "showPointRegularDialogView");
    }

    private String buildRuleText() {
        String ruleStr1 = getResources().getString(R.string.charing_parking_rule1);
        String ruleStr2 = getResources().getString(R.string.charing_parking_rule2);
        String ruleText = ruleStr1;
        // Needs parkingRate and its data to be non-null, which both callers ensure. With outReduce
        // 1 and a duration of "2", the text is rule1 + rule2 + "2" + the hour unit.
        if (parkingRate.getData().getOutReduce() == 1) {
            String outReduceDuration = this.parkingRate.getData().getOutReduceDuration();
            ruleText = ruleStr1 + ruleStr2 + outReduceDuration
                    + getResources().getString(R.string.map_list_hour);
        }
        return ruleText;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!webViewOpened) {
            Log.d("ChargeOrderEdtAct", "onDestroy: 清理监听");
        }

        // Detaching the listener stops an animation that ends late from touching views after
        // destroy.
        if (this.slideAnimation != null) {
            this.slideAnimation.setAnimationListener(null);
        }
        binding.lockDownDoneIcon.clearAnimation();
        if (downAnimator != null) {
            downAnimator.cancel();
            downAnimator.addUpdateListener(null);
        }

        // dismissAllowingStateLoss avoids the exception a normal dismiss can raise once state has
        // been saved during teardown.
        if (ruleDialog != null) {
            this.ruleDialog.dismissAllowingStateLoss();
            this.ruleDialog = null;
        }
        Log.d("HHDParkingLockActivity", "onDestroy: 充电准备界面已释放");
        // Polling is stopped here as well, because leaving by the system back button skips the
        // button listeners that also stop it.
        this.lockStatusService.cancelMonitorGroundLockStatus();
    }

    @Override
    public void requestFail(RequestBean bean, Config config) {
        super.requestFail(bean,config);
        // A failed lock-down request is only logged; the polled status still decides the screen.
        if(TextUtils.equals(bean.getRequestTag(), Config.upOrDownGroundLockUrl)){
            //DOWN_GROUND_LOCK
            Log.d("TAG", "requestFail: DOWN_GROUND_LOCK ");
        }
        else if (TextUtils.equals(Config.chargerStatusUrl,bean.getRequestTag())){
            //状态查询
            this.binding.toChargeButton.setClickable(true);
        }
    }

    @Override
    public void requestSuccess(RequestBean bean, Config config) {
        super.requestSuccess(bean, config);
        if(TextUtils.equals(bean.getRequestTag(), Config.upOrDownGroundLockUrl)){
            //DOWN_GROUND_LOCK
            Log.d("TAG", "requestSuccess: DOWN_GROUND_LOCK ");
        }
        else if (TextUtils.equals(bean.getRequestTag(),Config.parkingRateUrl)) {
            // The cast relies on this tag having been sent with HHDParkingRateBean as the reply
            // class.
            HHDParkingRateBean pkRateBean = (HHDParkingRateBean) bean;
            if (pkRateBean.getData() != null) {
                this.parkingRate = pkRateBean;
                showRuleDialog();
            }
        }
        else if (TextUtils.equals(Config.chargerStatusUrl,bean.getRequestTag())) {
            //状态查询
            HHDChargerStatusBeen statusBeen = (HHDChargerStatusBeen) bean;
            HHDChargerStatusBeen.StatusBeen status = statusBeen.getData();
            if (status != null){
                //设备是否在线
                if (!status.getDeviceStatus()){
                    showErrorDialog(getResources().getString(R.string.qr_tip6));
                    return;
                }
                //枪头连接状态
                if (status.getLinkChecker().getStatus() == 0){
                    showErrorDialog(getResources().getString(R.string.charing_tip));
                    return;
                }

                //充电枪状态
                int chargeStatus = status.getChargeStatus();
                // Only states 0 and 7 allow preparation. 8 and every other value get different
                // messages, and all of them end in showErrorDialog, which finishes the activity.
                if (chargeStatus == 0 || chargeStatus == 7){
                    //跳转充电准备页
                    ParamBean bean1=new ParamBean();
                    ParamBean.ChargePre chargePre =new ParamBean.ChargePre();
                    // The prep page gets the same four-character station id as the rate request,
                    // plus the full charger id and gun id.
                    chargePre.setStationId(sysId.substring(0, 4));
                    chargePre.setChargerId(sysId);
                    chargePre.setGunId(String.valueOf(this.gunId));
                    bean1.setChargePre(chargePre);
                    HHDWebViewActivity.actionStart(this, Constant.chargePrePage,bean1);

                    // The flag is set before finish so that onDestroy sees it.
                    webViewOpened = true;
                    finish();
                    lockStatusService.cancelMonitorGroundLockStatus();
                }
                else if(chargeStatus == 8){
                    showErrorDialog(getResources().getString(R.string.charing_tip1));
                }
                else {
                    showErrorDialog(getResources().getString(R.string.charing_tip2));
                }
            }else {
                // A reply with no data section is treated as a failed status query and also closes
                // the screen after confirmation.
                showErrorDialog(getResources().getString(R.string.charing_tip3));
            }
        }
    }


    public void showDownAnimation() {
        // The ints 10 to 100 are used as pixel offsets for translationY over 1800 ms. Because the
        // interpolator dips before the start and overshoots past the end, the offset briefly goes
        // below 10 and above 100.
        downAnimator = ValueAnimator.ofInt(10, 100);
        downAnimator.setDuration(1800);
        downAnimator.setInterpolator(new AnticipateOvershootInterpolator());
        downAnimator.setRepeatMode(ValueAnimator.RESTART);
        downAnimator.setRepeatCount(ValueAnimator.INFINITE);
        downAnimator.setStartDelay(0);
        downAnimator.setEvaluator(new IntEvaluator());
        downAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                // getAnimatedValue returns a boxed Integer from IntEvaluator, so the int cast
                // unboxes it.
                lockImage.setTranslationY(currentValue);
            }
        });
        downAnimator.start();
    }

    private void showErrorDialog(String msg){
        AlertUtils.showConfirmDialog(this, getResources().getString(R.string.hint_level),
                msg, getResources().getString(R.string.confirm_level), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming any error stops polling and leaves the screen, so no error
                        // state needs a way back to the waiting view.
                        AlertUtils.dismissDailog();
                        lockStatusService.cancelMonitorGroundLockStatus();
                        finish();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
