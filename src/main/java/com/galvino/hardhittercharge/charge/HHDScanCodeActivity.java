/*
 * Reads QR and DataMatrix codes with the HMS scan kit camera view and routes each result. Parking
 * and gate URLs open web pages directly. Charger codes are reduced to an 8-character charger id
 * and a 2-digit gun id, which are stored in fields and passed through a chain of server calls:
 * operator check, local charging check, charger status, then parking-lock status, which picks the
 * next screen. Every response returns through requestSuccess or requestFail, keyed by the request
 * tag (the URL itself). Scanning pauses while a chain runs, and showErrorDialog resumes it when
 * the user confirms. The balance is fetched on each resume and read when the lock is down.
 */
package com.galvino.hardhittercharge.charge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.bean.HHDChargerStatusBeen;
import com.galvino.hardhittercharge.bean.ParamBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.charge.HHDParkingLockStatusBean;
import com.galvino.hardhittercharge.bean.personInfo.balance.HHDUserBalanceBean;
import com.galvino.hardhittercharge.databinding.ActivityHhdScandCodeBinding;
import com.galvino.hardhittercharge.main.HHDWebViewActivity;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.AlertUtils;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.ExceptionUtil;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.utils.StringUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.UrlUtil;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;

import java.util.Map;

public class HHDScanCodeActivity extends BaseActivity{

    /**
     * Built in initScanView during onCreate; the lifecycle overrides forward to it, so it must
     * exist before any of them run.
     */
    private RemoteView remoteView;
    /**
     * Pixel size of the display, used only to centre the scan bounding box.
     */
    private int screenWidth;
    private int screenHeight;

    private ActivityHhdScandCodeBinding binding;
    private FrameLayout scanFrame;

    /**
     * Set by handleScanResult before the first request; later chain steps and the lock broadcast
     * read it, since responses carry no ids back.
     */
    private String chargerId;
    /**
     * Zero-padded two-digit string, for example "03"; it is converted to an int or unpadded where
     * a numeric id is needed.
     */
    private String gunId;
    /**
     * Holds the last 10-character code that passed validation in handleScanResult.
     */
    String lastCode = "";
    /**
     * Pauses scanning so the same code does not reopen the dialog; confirming resumes it. Every
     * rejection path that keeps this screen open goes through here.
     */
    private void showErrorDialog(String message){
        remoteView.pauseContinuouslyScan();
        AlertUtils.showConfirmDialog(HHDScanCodeActivity.this, getResources().getString(R.string.hint_level),message, getResources().getString(R.string.confirm_level),new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remoteView.resumeContinuouslyScan();
                AlertUtils.dismissDailog();
            }
        });
    }
    /**
     * Last server step; its reply, a lock status string, is handled in the userScannedUrl branch
     * of requestSuccess.
     */
    private void checkParkingLock(String gunId,String chargerId){
        LogUtil.d("扫码判断降锁情况--------------------");
        RequestParams params = new RequestParams.Builder().putParam("gunId",gunId).putParam("chargerId",chargerId).putParam("token", Constant.token).build();
        requestData(Config.userScannedUrl,Config.userScannedUrl,RM.POST, HHDParkingLockStatusBean.class,params);
    }
    /**
     * One 5 ms pulse at full amplitude (255); VibrationEffect needs API 26, so the caller checks
     * the SDK level first.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void vibrate2() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(VibrationEffect.createOneShot(5, 255));
    }
    public static void actionStart(Activity context){
        context.startActivity(new Intent(context, HHDScanCodeActivity.class));
    }
    /**
     * First server step. chargerGunId is the charger id followed by the gun id, e.g. "12345678" +
     * "03" = "1234567803". Success moves on to verifyChargerId; failure shows the server message
     * or qr_tip15.
     */
    private void verifyOperatorCharge(String gunId, String chargerId) {
        LogUtil.d("校验运营商是否允许跨运营商充电--------------------");
        RequestParams params = new RequestParams.Builder().putParam("chargerGunId",chargerId+gunId).putParam("token", Constant.token).putParam("channel",4L).build();
        requestData(Config.sameOriginUrl, Config.sameOriginUrl, RM.POST, RequestBean.class, params);
    }
    /**
     * Tries the URL forms in order. The parking (p) and gate (op) forms open a web page and
     * finish. The redirect_uri and g forms rewrite scanResult into the 10-character form. Anything
     * else must already be 10 characters. The result is split into chargerId (characters 0–7) and
     * gunId (characters 8–9).
     */
    @SuppressLint("DefaultLocale")
    private void handleScanResult(String scanResult) {
        LogUtil.d("二维码扫描结果:"+scanResult);
        String gunIdStr = "";
        String chargerIdStr = "";
        if(TextUtils.isEmpty(scanResult)){
            showErrorDialog(getResources().getString(R.string.qr_tip4));
            return;
        }
        // Only taken when the p parameter exists; a null value falls through to the checks below.
        if (!TextUtils.isEmpty(scanResult) && scanResult.toLowerCase().startsWith("http") && scanResult.toLowerCase().contains("?p=")) {
            String jsonString = UrlUtil.getParameters(scanResult).get("p");
            if (jsonString != null) {
                ParamBean paramBean = new ParamBean();
                ParamBean.ParkingQr parkingQr = new ParamBean.ParkingQr();
                parkingQr.setP(jsonString);
                paramBean.setParkingQr(parkingQr);
                HHDWebViewActivity.actionStart(this, Constant.parkingQrPage,paramBean);
                finish();
                return;
            }

        }
        if (!TextUtils.isEmpty(scanResult) && scanResult.toLowerCase().startsWith("http") && scanResult.toLowerCase().contains("?op=")) {
            String jsonString = UrlUtil.getParameters(scanResult).get("op");
            if (jsonString != null) {
                ParamBean paramBean = new ParamBean();
                ParamBean.GateQr gateQr = new ParamBean.GateQr();
                gateQr.setOp(jsonString);
                paramBean.setGateQr(gateQr);
                HHDWebViewActivity.actionStart(this, Constant.gateQrPage,paramBean);
                finish();
                return;
            }
        }

        // Ids come from the query of the nested redirect_uri. Example: chargerId=12345678 and
        // gunId=3 give scanResult "1234567803" and gunIdStr "03". An unparsable gunId is logged
        // and stays 0, giving "00".
        if (!TextUtils.isEmpty(scanResult) && scanResult.toLowerCase().startsWith("http") && scanResult.toLowerCase().contains("redirect_uri")) {
            String jsonString = UrlUtil.getParameters(scanResult).get("redirect_uri");
            Map<String, String> params = UrlUtil.getEncodedParameters(jsonString);
            int gunId = 0;
            try {
                gunId = Integer.parseInt(params.get("gunId"));
            } catch (Exception e) {
                LogUtil.e(ExceptionUtil.getExceptionTraceString(e));
            }
            scanResult = params.get("chargerId")+String.format("%02d", gunId);
            gunIdStr = String.format("%02d", gunId);
            chargerIdStr = params.get("chargerId");
        }

        // Only a 10-character g value is used. For g=1234567805 the gun is "05" and the charger is
        // "12345678". A non-numeric tail rejects the scan; any other length leaves scanResult as
        // the full URL, which then fails the length check below.
        if (!TextUtils.isEmpty(scanResult) && scanResult.toLowerCase().startsWith("http") && scanResult.toLowerCase().contains("?g=")) {
            String g_value = UrlUtil.getParameters(scanResult).get("g");
            if (g_value != null && g_value.length() == 10) {
                try {
                    gunIdStr = String.format("%02d", Integer.valueOf(g_value.substring(8,10)));
                } catch (NumberFormatException ex) {
                    showErrorDialog(getResources().getString(R.string.qr_tip4));
                    return;
                }
                chargerIdStr = g_value.substring(0,8);
                scanResult = g_value;
            }
            // 使用 "g" 参数的值
        }

        // Both plain codes such as "1234567801" and the rewritten URL forms must pass this
        // 10-character gate.
        if(TextUtils.isEmpty(scanResult)||scanResult.length()!=10){

            showErrorDialog(getResources().getString(R.string.qr_tip4));
            return;
        }
        // The last two characters must parse as an integer; the parsed value is discarded.
        try {
            String gunIdPart = scanResult.substring(8,10);
            Integer.valueOf(gunIdPart);
        } catch (Exception ex) {
            showErrorDialog(getResources().getString(R.string.qr_tip4));
            return;
        }
        lastCode = scanResult;
        // Ids set by the redirect_uri or g branches are kept; otherwise they are cut from the raw
        // 10-character code.
        if (TextUtils.isEmpty(gunIdStr)) {
            gunIdStr = scanResult.substring(8,10);
        }
        if (TextUtils.isEmpty(chargerIdStr)) {
            chargerIdStr = scanResult.substring(0,8);
        }
        chargerId = chargerIdStr;
        gunId = gunIdStr;
        // Paused before the request so repeated frames of the same code do not start a second
        // chain; error dialogs resume it.
        remoteView.pauseContinuouslyScan();
        verifyOperatorCharge(gunIdStr, chargerIdStr);

    }
    /**
     * Opens the charging page when the manager reports charging and lists both ids and the pair;
     * otherwise asks the server for the charger status. The branches before the final test only
     * log.
     */
    private void checkChargingState(String gunId, String chargerId) {
        LogUtil.d("-----------------------gunId : "+gunId+"chargerId: "+chargerId+"-----------------");
        LogUtil.d("-----------------------gunId : "+HHDChargingManager.getInstance().gunIds+"chargerId: "+HHDChargingManager.getInstance().chargerIds+"-----------------");
        if (HHDChargingManager.getInstance().getIsCharging() && HHDChargingManager.getInstance().chargerIds.size() > 0 && HHDChargingManager.getInstance().gunIds.size() > 0) {
            LogUtil.d("-----------------------!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!-----------------");
            if(HHDChargingManager.getInstance().chargerIds.contains(chargerId)){
                LogUtil.d("-----------------------!!!!!!!!!!!!!chargerId!!!!!!!!!!!!-----------------");
            }
            if(HHDChargingManager.getInstance().gunIds.contains(gunId)){
                LogUtil.d("-----------------------!!!!!!!!!!!!!gunId!!!!!!!!!!!!-----------------");
            }
            if(HHDChargingManager.getInstance().getIsChargingWithID(gunId,chargerId)){
                LogUtil.d("-----------------------!!!!!!!!!!!!!getIsChargingWithID!!!!!!!!!!!!-----------------");
            }
            if(HHDChargingManager.getInstance().chargerIds.contains(chargerId) && HHDChargingManager.getInstance().gunIds.contains(gunId) &&  HHDChargingManager.getInstance().getIsChargingWithID(gunId,chargerId)){
                LogUtil.d("-----------------------进入枪监控状态");
                ParamBean paramBean = new ParamBean();
                ParamBean.Charging charging = new ParamBean.Charging();
                charging.setChargerId(chargerId);
                // Integer.parseInt removes the padding, so "03" becomes "3" for the web page.
                charging.setGunId(String.valueOf(Integer.parseInt(gunId)));
                paramBean.setCharging(charging);
                HHDWebViewActivity.actionStart(HHDScanCodeActivity.this, Constant.chargingPage, paramBean);
                finish();
                return;
            }
        }
        requestChargerStatus(gunId, chargerId);
    }

    /**
     * Runs without a loading indicator. The result is stored via Constant.setBlance and read later
     * when the parking lock is down.
     */
    private void requestBalance() {
        RequestParams params = new RequestParams.Builder().putParam("token", Constant.token).build();
        Config config = new Config();
        config.setShowLoading(false);
        requestData(Config.accountStatusUrl, Config.accountStatusUrl, RM.GET, HHDUserBalanceBean.class, params,config);
    }
    /**
     * The redirect_uri form can yield a charger id that is not 8 characters (for example "1234"),
     * which is rejected here with qr_tip5.
     */
    private void verifyChargerId(String gunId, String chargerId) {
        if (chargerId.length() == 8 && gunId.length() >= 1 ) {
            checkChargingState(gunId, chargerId);
        } else {
            showErrorDialog(getResources().getString(R.string.qr_tip5));
            LogUtil.d("处理成功通过服务器检查,允许充电,无法识别!");
        }
    }
    /**
     * The back icon acts like the system back key. The flash toggle calls switchLight either way:
     * when getLightStatus is true it shows the second drawable, otherwise the first. The flash
     * button is only made visible here, never hidden.
     */
    private void initListeners(){
        binding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HHDScanCodeActivity.this.onBackPressed();
            }
        });
        final ImageView flushButton = binding.flushBtn;
        final int[] drawables = new int[] { R.drawable.ewm_open, R.drawable.ewm_close };
        flushButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(remoteView.getLightStatus()){
                    remoteView.switchLight();
                    flushButton.setImageResource(drawables[1]);
                }
                else{
                    remoteView.switchLight();
                    flushButton.setImageResource(drawables[0]);
                }
            }
        });
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean b) {
                if(b){
                    flushButton.setVisibility(View.VISIBLE);
                }
            }
        });

    }
    /**
     * Centres a 300 dp square scan box. Example: density 3 and width 1080 give a half side of 450
     * px, so left = 540 − 450 = 90 and right = 990; top and bottom follow the same rule using the
     * height. Scanning is continuous and accepts QR and DataMatrix.
     */
    private void initScanView(Bundle savedInstanceState) {
        scanFrame = findViewById(R.id.rim);
        // 设置扫码框

        float density = getResources().getDisplayMetrics().density;
        // barcodeFormat: Set the scan type, which can be QRCODE_SCAN_TYPE and DATAMATRIX_SCAN_TYPE. The default is QRCODE_SCAN_TYPE.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        Rect rect = new Rect();
        rect.left = screenWidth/2 - (int)(300 * density)/2;
        rect.right = screenWidth/2 + (int)(300 * density)/2;
        rect.top =  screenHeight/2 - (int)(300 * density)/2;
        rect.bottom =  screenHeight/2 + (int)(300 * density)/2;

        // Add the rendering view.
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setContinuouslyScan(true).setFormat(HmsScanBase.QRCODE_SCAN_TYPE,HmsScanBase.DATAMATRIX_SCAN_TYPE).build();
        // Passes the saved state to the scan view; the remaining lifecycle calls are forwarded
        // from the overrides below.
        remoteView.onCreate(savedInstanceState);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        scanFrame.addView(remoteView, params);
        // Subscribe to the scanning result callback event.
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                //Check the result.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    HmsScan obj = result[0];
                    if (obj == null || TextUtils.isEmpty(obj.getOriginalValue()))
                        return;
                    Log.d("TAG", "--------------------------onResult: "+obj.getOriginalValue());
                    //Vibrate to provide feedback on the successful scanning.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrate2(); }

                    handleScanResult(obj.getOriginalValue());
                }
            }
        });
    }
    /**
     * GET request; the reply's device status and openOutside flag decide whether the parking-lock
     * check follows.
     */
    private void requestChargerStatus(String gunId, String chargerId) {
        RequestParams params = new RequestParams.Builder().putParam("gunId",gunId).putParam("chargerId",chargerId).putParam("token",Constant.token).build();
        requestData(Config.chargerStatusUrl,Config.chargerStatusUrl,RM.GET, HHDChargerStatusBeen.class,params);
    }
    /**
     * Sends a local broadcast holding the current gun id, charger id and the lock status code, for
     * receivers in the same app process.
     */
    private void sendLockStatusBroadcast(int i) {
        Intent lockStatusIntent = new Intent("SHOW_LOCK_DOWN_MENU_NOTICE");
        lockStatusIntent.putExtra("GUN_ID",gunId);
        lockStatusIntent.putExtra("SYSTEM_ID",chargerId);
        lockStatusIntent.putExtra("LOCK_STATUS",i);
        LocalBroadcastManager.getInstance(this).sendBroadcast(lockStatusIntent);
    }
    /**
     * Order matters: the binding must exist before initScanView adds the scan view to it, and
     * initListeners uses remoteView, which initScanView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHhdScandCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initScanView(savedInstanceState);

        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    /**
     * Refreshes the balance each time the screen comes back, so the lock-down branch sees a recent
     * value.
     */
    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
        //请求余额
        requestBalance();
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }
    /**
     * Maps each failing chain step to its message; a failed balance request gets only the base
     * class handling.
     */
    @Override
    public void requestFail(RequestBean bean, Config config) {
        super.requestFail(bean, config);
        if (TextUtils.equals(Config.chargerStatusUrl, bean.getRequestTag())){
            showErrorDialog(getResources().getString(R.string.qr_tip8));
        }
        else if (TextUtils.equals(Config.userScannedUrl, bean.getRequestTag())){
            showErrorDialog(getResources().getString(R.string.qr_tip9));
        }
        else if (TextUtils.equals(Config.sameOriginUrl, bean.getRequestTag())){
            if(bean.getMessage()!=null&&bean.getMessage().length()>0){
                showErrorDialog(bean.getMessage());
            }
            else {
                showErrorDialog(getResources().getString(R.string.qr_tip15));
            }
        }
    }

    /**
     * Dispatches on the request tag. Each chain step either starts the next request, leaves the
     * screen, or shows an error that resumes scanning.
     */
    @Override
    public void requestSuccess(RequestBean bean, Config config) {
        super.requestSuccess(bean, config);
        if (TextUtils.equals(Config.chargerStatusUrl, bean.getRequestTag())){
            HHDChargerStatusBeen.StatusBeen data = ((HHDChargerStatusBeen) bean).getData();
            if (data != null) {
                // An offline device gives qr_tip6, and openOutside "0" gives qr_tip7. Only when
                // both pass does the chain continue to the lock check, using the stored ids.
                if (data.getDeviceStatus() == false) {
                    showErrorDialog(getResources().getString(R.string.qr_tip6));
                    return;
                }
                if (data.getOpenOutside() != null && data.getOpenOutside().equalsIgnoreCase("0")) {
                    showErrorDialog(getResources().getString(R.string.qr_tip7));
                    return;
                }
                checkParkingLock(gunId, chargerId);
            } else {
                showErrorDialog(getResources().getString(R.string.qr_tip8));
            }
        }
        else if (TextUtils.equals(Config.userScannedUrl, bean.getRequestTag())){
            HHDParkingLockStatusBean beenStatus = (HHDParkingLockStatusBean) bean;
            if (!StringUtil.hasEmptyValue(beenStatus.getData())) {
                String lockStatus = beenStatus.getData();
                LogUtil.d("拿到地锁状态"+lockStatus);
                // "0" (lock down) opens the lock screen when the balance is above zero, otherwise
                // shows a toast, and finishes in both cases. "2" and "6" broadcast and finish. "3"
                // broadcasts and waits for a confirm. "-1" opens the pre-charge page.
                if(lockStatus.equals("0")) {
                    // 地锁降下来了
                    int gunIdInt = 0;
                    try {
                        // Uses the balance stored by the accountStatusUrl branch; 0 or less shows
                        // balanceTip instead of opening the lock screen.
                        if(Constant.getBlance() > 0.0F){
                            gunIdInt = Integer.parseInt(gunId);
                            HHDParkingLockActivity.actionStart(HHDScanCodeActivity.this, chargerId, gunIdInt);
                        }
                        else {
                            ToastUtil.getInstance().toast(getResources().getString(R.string.balanceTip));
                        }
                        finish();
                    } catch (NumberFormatException e) {
                        showErrorDialog(getResources().getString(R.string.qr_tip9));
                    }
                }else if(lockStatus.equals("2")){
                    sendLockStatusBroadcast(2);
                    finish();//地锁升起来了
                }else if(lockStatus.equals("6")){
                    sendLockStatusBroadcast(6);
                    finish();//正在操作升锁
                }else if(lockStatus.equals("3")){
                    sendLockStatusBroadcast(3);
                    // Unlike showErrorDialog, confirming this dialog finishes the screen instead
                    // of resuming scanning.
                    remoteView.pauseContinuouslyScan();
                    AlertUtils.showConfirmDialog(HHDScanCodeActivity.this, getResources().getString(R.string.hint_level), getResources().getString(R.string.qr_tip10), getResources().getString(R.string.confirm_level), new View.OnClickListener() {//地锁降不下来
                        @Override
                        public void onClick(View view) {
                            AlertUtils.dismissDailog();
                            finish();
                        }
                    });
                }else if(lockStatus.equals("-1")){
                    ParamBean paramBean = new ParamBean();
                    ParamBean.ChargePre chargePre = new ParamBean.ChargePre();
                    // The station id is the first four characters of the charger id, e.g.
                    // "12345678" becomes "1234".
                    chargePre.setStationId(chargerId.substring(0,4));
                    chargePre.setChargerId(chargerId);
                    chargePre.setGunId(String.valueOf(Integer.parseInt(gunId)));
                    paramBean.setChargePre(chargePre);
                    HHDWebViewActivity.actionStart(this, Constant.chargePrePage,paramBean);
                    finish();
                }

            } else {
                showErrorDialog(getResources().getString(R.string.qr_tip9));
            }
        }
        else if (TextUtils.equals(Config.sameOriginUrl, bean.getRequestTag())){
            // Operator check passed; continues with the ids stored by handleScanResult.
            verifyChargerId(gunId, chargerId);
        }
        else if (TextUtils.equals(Config.accountStatusUrl, bean.getRequestTag())) {
            HHDUserBalanceBean accountBalance = (HHDUserBalanceBean) bean;
            // If the reply has no data, the stored balance keeps its previous value.
            if(accountBalance.getData()!=null){
                Constant.setBlance(accountBalance.getData().getBalance());
            }
        }
    }
}
