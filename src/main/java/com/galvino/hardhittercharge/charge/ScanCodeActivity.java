/*
 * Runs a camera QR scanner and turns a scanned code into a ten-character terminal code, which it
 * hands to the charge order screen. onCreate binds the views and registers this activity as the
 * scanner delegate. onStart starts the preview and recognition, onResume wires the back and flash
 * buttons, and onStop stops the camera. Each decoded code arrives in onScanQRCodeSuccess, which
 * vibrates and passes it to handleScanResult. The flash button and onStop share the flashOn field,
 * so the icon and the torch stay in step when the activity stops and comes back.
 */
package com.galvino.hardhittercharge.charge;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.ExceptionUtil;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.UrlUtil;

import java.util.Map;

/**
 * 功  能：扫一扫二维码
 */
public class ScanCodeActivity extends BaseActivity implements QRCodeView.Delegate{

    private ZXingView scanView;
    private ImageView flashButton;
    private ImageView backButton;
    /**
     * Mirrors whether the torch is lit. It starts false and onStop clears it, so setListeners
     * draws the off icon when the activity comes back.
     */
    private boolean flashOn=false;

    private void setListeners() {
        //返回按钮
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //开启关闭闪光灯
        flashButton.setImageDrawable(getResources().getDrawable(flashOn ? R.drawable.iv_flash : R.drawable.iv_no_flash));
        flashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the remembered state rather than asking the camera, so the icon,
                // the torch and the flag change together.
                if(flashOn){
                    flashButton.setImageDrawable(getResources().getDrawable(R.drawable.iv_no_flash));
                    scanView.closeFlashlight();
                    flashOn=false;
                }else{
                    flashButton.setImageDrawable(getResources().getDrawable(R.drawable.iv_flash));
                    scanView.openFlashlight();
                    flashOn=true;
                }
            }
        });
    }

    /**
     * 处理扫描结果
     *
     * @param result 扫描信息
     */
    private void handleScanResult(String result) {

        LogUtil.d("二维码扫描结果:"+result);
        //二维码不合法，提示终端信息无法识别
        if(TextUtils.isEmpty(result)){
            ToastUtil.getInstance().toast("无法获取终端信息");
            onBackPressed();
        }else{
            //是URL
            if(!TextUtils.isEmpty(result)&&result.toLowerCase().startsWith("http")){
                //解析URL中redirect_uri的参数，取出chargerId与gunId
                Map params = UrlUtil.getEncodedParameters(UrlUtil.getParameters(result).get("redirect_uri"));
                int gunId = 0;
                try {
                    // A missing or non-numeric gunId is only logged and leaves gunId at 0, giving
                    // the suffix "00".
                    gunId = Integer.parseInt((String) params.get("gunId"));
                } catch (Exception e) {
                    LogUtil.e(ExceptionUtil.getExceptionTraceString(e));
                }
                result = (String) params.get("chargerId")+String.format("%02d",gunId);
                // A code from another operator shows a toast and returns without finishing, so the
                // user stays on the scanner.
                if(!TextUtils.equals((CharSequence) params.get("operatorId"), Constant.getOperatorId())){
                    ToastUtil.getInstance().toast("非所属运营商终端");
                    return;
                }
            }
            //判断是否是十位长度并以两位数字结尾的字符串
            if(!TextUtils.isEmpty(result)&&result.length()==10){
                //判断是否为数字
                try{
                    // Only the last two characters must parse as an integer: "ABCDEFGH07" passes,
                    // while "ABCDEFGHx7" throws and sends the user back.
                    Integer.valueOf(result.substring(8,10));
                }catch(Exception e){
                    ToastUtil.getInstance().toast("无法获取终端信息");
                    onBackPressed();
                    return;
                }
                Bundle arguments = new Bundle();
                arguments.putString("charge_info",result);
                // The checked code travels under the "charge_info" key. finish() then removes the
                // scanner, so going back from the order screen does not return here.
                ChargeOrderEdtAct.launch(this,arguments,0);
                finish();
            }else{
                ToastUtil.getInstance().toast("无法获取终端信息");
                onBackPressed();
            }
        }

    }


    /**
     * 初始化控件
     */
    private void initViews() {
        scanView = (ZXingView) findViewById(R.id.zx_scan);
        flashButton = (ImageView) findViewById(R.id.img_flash);
        backButton = (ImageView) findViewById(R.id.img_back);
        scanView.setDelegate(this);
    }

    /**
     * 震动
     */
    private void vibrate2() {
        Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        // A 200 ms vibration confirms that a code was read.
        vibrator.vibrate(200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view's resources before the activity itself is torn down.
        scanView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //开启相机预览并开始识别
        scanView.startCamera();
        scanView.showScanRect();
        // Must follow startCamera because recognition runs on the live preview. Results come back
        // through the delegate set in initViews.
        scanView.startSpot();
    }

    @Override
    protected void onStop() {
        scanView.stopCamera();
        // Stopping the camera turns the flash off.
        flashOn = false;
        super.onStop();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(this, "相机打开失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.d("扫码入口", "onScanQRCodeSuccess: 扫描成功解析二维码成功后调用");
        vibrate2();
        handleScanResult(result);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = scanView.getScanBoxView().getTipText();//获取提示语
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";//提示语后缀
        if (isDark) {//环境过暗
            // The suffix is added only once, so repeated dark notices don't stack it. Removal cuts
            // the text at the first suffix and drops anything after it.
            if (!tipText.contains(ambientBrightnessTip)) {//若提示语中不含后缀
                scanView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);//则在末尾加上后缀
            }
        } else {//环境亮度正常
            if (tipText.contains(ambientBrightnessTip)) {//若提示语中含后缀
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));//则去掉后缀
                scanView.getScanBoxView().setTipText(tipText);
            }
        }

    }
}
