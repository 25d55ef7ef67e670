/*
 * Runs the screen where the user sets a stop condition and starts charging one gun of a charger.
 * onCreate reads the gun and charger ids from the intent extras through a view holder, then asks
 * the server over HTTP for the charger status and the rate list. Each resume refetches the
 * balance, and every reply is routed in requestSuccess by its tag. A free gun triggers a socket
 * gun check, which is parked in pendingCheck until the handshake succeeds. After the user
 * confirms, a start command goes out; socket pushes then drive the progress bar, store the order
 * id and open the progress screen once.
 */
package com.galvino.hardhittercharge.charge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.ChargeRateListResBean;
import com.galvino.hardhittercharge.bean.HHDChargerStatusBeen;
import com.galvino.hardhittercharge.bean.PersonInfoBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.databinding.RateSheetBinding;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.socket.SocketBaseActivity;
import com.galvino.hardhittercharge.socket.handler.ChargeSession;
import com.galvino.hardhittercharge.socket.message.SocketMessage;
import com.galvino.hardhittercharge.socket.message.request.CheckGunCommand;
import com.galvino.hardhittercharge.socket.message.request.StartChargeCommand;
import com.galvino.hardhittercharge.socket.message.response.ChargeGunStatusMessage;
import com.galvino.hardhittercharge.socket.message.response.ChargeMonitorStatusMessage;
import com.galvino.hardhittercharge.socket.message.response.ChargeOrderMessage;
import com.galvino.hardhittercharge.socket.message.response.StartChargeResultMessage;
import com.galvino.hardhittercharge.ui.MyProgressDialog;
import com.galvino.hardhittercharge.ui.adapter.RateAdapter;
import com.galvino.hardhittercharge.utils.AlertUtils;
import com.galvino.hardhittercharge.utils.CommonUtil;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 充电准备界面
 */
public class ChargeOrderEdtAct extends SocketBaseActivity {

    /**
     * Serves both as the request address and as the tag that requestSuccess compares to pick out
     * the rate reply.
     */
    private static final String RATES_URL = Config.baseHttpUrl + "web-payv2/payv2/charger/rates";

    /** 启动模式，由 {@link #launch(Context, Bundle, int)} 传入 */
    public static int launchMode;
    /**
     * Set to null in onDestroy, which is why the delayed navigation runnable checks it before
     * calling openChargeProgress.
     */
    private ChargeViewHolder chargeView;
    /**
     * Swapped for the server's list when a rate reply arrives; showRateSheet hands the adapter
     * whatever list is held when the sheet opens.
     */
    private List<ChargeRateListResBean.DataBean> rateList = new ArrayList<>();

    /** 为 true 时忽略 Socket 推送的消息 */
    private boolean messagesPaused = false;

    /** 用户余额 */
    private float balance = 0.0f;
    /** 充电开始标识 */
    private boolean chargeStarted = false;
    /** 是否已跳转到充电进行界面 */
    private boolean navigated = false;

    /**
     * Last gun status from socket message 40, starting at 0, so before any push the reset button
     * treats the gun as idle; 0 and 7 allow a restart, 8 shows a fault and anything else shows the
     * gun as occupied.
     */
    private int chargeStatus;
    /** 枪状态先于 Socket 握手返回时，等握手成功后再发的枪查询 */
    private CheckGunCommand pendingCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charge_order_edt_layout);

        initHeadLay("汽车充电");

        chargeView = new ChargeViewHolder(this);

        // bindData must run before both requests because each reads the gun and charger ids from
        // the view holder; the balance is not fetched here but in onResume, which follows
        // onCreate.
        chargeView.bindData(launchMode, getIntent().getExtras());
        requestChargerStatus(chargeView.getGunId() + "", chargeView.getChargerId());
        requestChargeRates();
    }

    /** 1.请求用户信息 */
    private void requestUserInfo() {
        // Called from every onResume, so the balance checked by startCharge is refreshed each time
        // the screen comes back to the front.
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        RequestParams params = builder.build();
        // The URL doubles as the request tag that requestSuccess matches on.
        requestData(Config.userInformationUrl, Config.userInformationUrl, RM.GET, PersonInfoBean.class, params);
    }

    /**
     * 2. 查询充电枪的状态
     *
     * @param gunId
     */
    private void requestChargerStatus(String gunId, String chargerId) {
        // The screen closes only when both ids are empty; one non-empty id is enough to send the
        // status query.
        if (gunId.length() == 0 && chargerId.length() == 0) {
            ToastUtil.getInstance().toast("无法获取终端信息");
            onBackPressed();
            return;
        }
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("gunId", gunId);
        builder.putParam("chargerId", chargerId);
        builder.putParam("token", Constant.token);
        RequestParams params = builder.build();
        // The reply arrives in requestSuccess under the chargerStatusUrl tag, where the device,
        // vehicle link and gun status are checked.
        requestData(Config.chargerStatusUrl, Config.chargerStatusUrl, RM.GET, HHDChargerStatusBeen.class, params);
    }

    /**
     * 3.获取计费规则
     */
    private void requestChargeRates() {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        builder.putParam("chargerId", chargeView.getChargerId());
        RequestParams params = builder.build();
        // A non-null reply replaces rateList, which the rate sheet later lists.
        requestData(RATES_URL, RATES_URL, RM.GET, ChargeRateListResBean.class, params);
    }

    /**
     *  点击重新启动启动充电按钮
     */
    private void restartCharge(){
        // Clears the view's starting state so the form is idle again, then runs the same checks
        // and confirmation dialog as a first start.
        chargeView.setStarting(false);
        startCharge(true);
    }

    /**
     * 校验输入与余额后弹出确认框，确认后发送启动充电指令
     */
    private void startCharge(boolean mandatoryRetry) {
        // Without a network connection the error layout with a restart button is shown instead of
        // the dialog.
        if (!CommonUtil.isNetworkConnected(this)) {
            showNetworkError();
            return;
        }
        int gunId = chargeView.getGunId();
        String chargerId = chargeView.getChargerId();
        int num = chargeView.getChargeNum(this);
        int charge = chargeView.getChargeType();
        LogUtil.d("chargeNum:" + num + "  chargeType:" + charge);
        // getChargeNum reports an empty field as -10 and a malformed one as -11; any other value
        // at or below zero is rejected as not positive. Each early exit dismisses the progress
        // dialog in case one is showing.
        if (num == -10) {
            ToastUtil.getInstance().toast("请输入相应数值");
            MyProgressDialog.dismissProgress();
            return;
        } else if (num == -11) {
            ToastUtil.getInstance().toast("请输入正确格式的数值");
            MyProgressDialog.dismissProgress();
            return;
        } else if (num <= 0) {
            ToastUtil.getInstance().toast("充电数值必须大于0");
            MyProgressDialog.dismissProgress();
            return;
        } else if (balance == 0.0f) {
            ToastUtil.getInstance().toast("网络请求失败,无法获取余额");
            MyProgressDialog.dismissProgress();
            return;
        }
        // A gun reserved by another user stops the start before any dialog appears.
        if (ChargeSession.isReservedByOther(chargerId, gunId)) {
            ToastUtil.getInstance().toast("无法充电:请到预约车位进行充电或者取消当前预约");
            MyProgressDialog.dismissProgress();
            return;
        }
        // Types 1 and 2 show num divided by 100 with integer division, so num 1550 under type 1
        // reads as 15 kWh; types 3 and 4 show num unchanged, and any other type reads as charging
        // to full.
        AlertUtils.showDialog2(this, "充电提示", charge == 1 ? "终止类型为定电量 - 终止充电条件为充" + (num / 100) + "度 (kW·h)" :
                charge == 2 ? "终止类型为定金额 - 终止充电条件为充" + (num / 100) + "元" :
                        charge == 3 ? "终止类型为定时长 - 终止充电条件为充" + num + "分钟" :
                                charge == 4 ? "终止类型为定SOC - 终止充电条件为充到" + (num) + "%" :
                                        "终止类型为充满 - 终止充电条件为 100%", "取消", "确认", v -> {
            AlertUtils.dismissDailog();
        }, v -> {
            // The confirm callback sends the start command, then swaps the form for the progress
            // layout and retitles the header to show the start in progress.
            MyProgressDialog.showMessage(ChargeOrderEdtAct.this, "启动中...");
            sendStartCharge(gunId, chargerId, num, charge);
            chargeView.setStarting(true);
            chargeView.showProgressLayout();
            chargeView.hideChargeOptions();
            chargeView.hideStartButton();
            initHeadLay("启动中");
            AlertUtils.dismissDailog();
        });
    }

    /**
     * 展示计费规则
     */
    private void showRateSheet() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        RateSheetBinding sheetBinding = RateSheetBinding.inflate(getLayoutInflater());
        sheetBinding.closeView.setOnClickListener(v -> dialog.dismiss());
        RateAdapter adapter = new RateAdapter(rateList);
        sheetBinding.rateList.setAdapter(adapter);
        dialog.setContentView(sheetBinding.getRoot());
        dialog.show();
        try {
            int w_id = R.id.design_bottom_sheet;
            int colorT = Color.TRANSPARENT;
            dialog.getDelegate().findViewById(w_id).setBackgroundColor(colorT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始正式的启动充电业务
     *
     * @param gunId 枪号
     * @param qrCodeRaw 充电桩编号
     * @param chargeNum 充电量/时长/金额
     * @param chargeType 充电类型 1 - 定电量、2 - 定金额、3 - 定时长、4 - 定SOC、其它 - 充满
     */
    private void sendStartCharge(int gunId, String qrCodeRaw, int chargeNum, int chargeType) {
        // 待发送的命令： 启动充电的命令（尝试开始充电）
        StartChargeCommand message = new StartChargeCommand(0, Constant.token, qrCodeRaw, gunId, 1, chargeType,
                chargeNum);
        sendSocketMessage(true, message);
        chargeView.setStarting(true);
        // chargeStarted gates progress bar updates from gun status pushes; a failed start result
        // or failure code 45 clears it again.
        chargeStarted = true;
    }

    /**
     * 执行开始充电后的步骤 （启动充电结果确认接口之后的操作）
     */
    private void openChargeProgress() {
        // Both a successful start result (45) and a gun status of 5 call this, so navigated makes
        // the hand-off happen once.
        if (navigated) {
            return;
        }
        MyProgressDialog.dismissProgress();
        // 充电准备页的职责到此终结，销毁本页
        finish();
        // orderId is still empty here if socket message 51 has not arrived before the hand-off.
        ChargeProgressAct.startWithSession(this, chargeView.getChargerId(), chargeView.getGunId(), orderId);
        navigated = true;
    }

    /**
     * Filled by socket message 51 and passed to the progress screen.
     */
    private String orderId = "";

    /**
     * 扫码充电
     */
    private void rescanCode() {
        // Waits one second, then opens the scanner and closes this screen; the Handler posts to
        // the looper of the thread that calls it, here the click thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                HHDScanCodeActivity.actionStart(ChargeOrderEdtAct.this);
                finish();
            }
        }, 1000);
    }

    /**
     * 启动充电准备页面。
     *
     * @param mode 启动模式（会赋给静态变量 {@link #launchMode}）
     * @param param 参数包（可为 null）
     */
    public static void launch(Context context, Bundle param, int mode) {
        // The mode goes into a static field rather than the intent, so onCreate reads whatever
        // mode the most recent launch set.
        ChargeOrderEdtAct.launchMode = mode;
        Intent intent = new Intent(context, ChargeOrderEdtAct.class);
        // A null bundle is allowed; the intent then has no extras and onCreate hands null to
        // bindData.
        if (param != null) {
            intent.putExtras(param);
        }
        context.startActivity(intent);
    }

    @Override
    public void requestSuccess(RequestBean bean, Config config) {
        super.requestSuccess(bean, config);
        // Results are routed by comparing the tag with the URL passed to requestData. The tags
        // must stay identical to those strings.
        if (TextUtils.equals(bean.getRequestTag(), Config.userInformationUrl)) {
            // 解析余额
            if (!parseBalance(bean)) {
                return;
            }
        } else if (TextUtils.equals(bean.getRequestTag(), "getBalanceBeforeCharge")) {
            // 此请求结果不做处理
        } else if (TextUtils.equals(bean.getRequestTag(), RATES_URL)) {
            // 收费详单的结果返回
            ChargeRateListResBean rateListResBean = (ChargeRateListResBean) bean;
            // A null data list leaves the previous rates in place.
            if (rateListResBean.getData() != null) {
                List<ChargeRateListResBean.DataBean> rateData = rateListResBean.getData();
                rateList.clear();
                rateList = rateData;
            }
        } else if (TextUtils.equals(Config.chargerStatusUrl, bean.getRequestTag())) {
            // Null data or any failed check shows a toast and closes the screen through
            // onBackPressed; the checks run in order: device online, vehicle linked (link status 0
            // means not linked), then gun status.
            HHDChargerStatusBeen statusBeen = (HHDChargerStatusBeen) bean;
            HHDChargerStatusBeen.StatusBeen data = statusBeen.getData();
            if (data != null) {
                    // 判断桩状态
                    if (!data.getDeviceStatus()) {
                        ToastUtil.getInstance().toast("充电机离线,无法进行充电!");
                        onBackPressed();
                        return;
                    }
                    // 判断车辆是否连接
                    if (data.getLinkChecker().getStatus() == 0) {
                        ToastUtil.getInstance().toast("车辆未连接,无法进行充电!");
                        onBackPressed();
                        return;
                    }
                    // 判断枪状态
                    int status = data.getChargeStatus();
                    // Only 0 and 7 count as free, which match 待机 and 完成 in the status names used
                    // for socket message 40.
                    if (status != 0 && status != 7) {
                        ToastUtil.getInstance().toast("当前枪正在充电中,无法进行操作");
                        onBackPressed();
                    } else {
                        // 检查充电桩的枪状态的指令 - 发送一条消息，判断枪是否处于空闲
                        int gunId = chargeView.getGunId();
                        String qrCode = chargeView.getChargerId();
                        CheckGunCommand message = new CheckGunCommand(1, Constant.token, qrCode, gunId, 1);
                        LogUtil.d("检查枪的状态：" + message.toString());
                        // If the socket handshake has not finished, the command is held and sent
                        // by onHandshakeSuccess; only the latest held command is kept.
                        if (handshakeSuccess) {
                            sendSocketMessage(true, message);
                        } else {
                            pendingCheck = message;
                        }
                        chargeView.setStarting(false);
                    }
            } else {
                ToastUtil.getInstance().toast("请求枪状态失败,请重试");
                onBackPressed();
            }
        }
    }

    @Override
    protected void onHandshakeSuccess() {
        super.onHandshakeSuccess();
        // Sends the held gun check once and clears it so a later handshake does not resend it.
        if (pendingCheck != null) {
            sendSocketMessage(true, pendingCheck);
            pendingCheck = null;
        }
    }

    @Override
    public void onMessageFailed(final int errorCode) {
        super.onMessageFailed(errorCode);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code 45 matches the start result message id; on failure the start button is
                // re-enabled, chargeStarted is cleared and the heartbeat timeout is cancelled. The
                // work is posted to the UI thread because it touches views.
                if (errorCode == 45) {
                    // 启动充电信息获取失败
                    chargeView.getStartButton().setEnabled(true);
                    MyProgressDialog.dismissProgress();
                    chargeStarted = false;
                    cancelHeartbeatTimeout();
                    ToastUtil.getInstance().toast("无法获取启动信息，启动失败");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Also reached from requestSuccess when the charger cannot be used; it clears the shared
        // flag that the charge page is shown, and releases the view holder after the base class
        // handles back.
        cancelHeartbeatTimeout();
        ChargeSession.isChargePageShown = false;
        super.onBackPressed();
        chargeView.release();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The decision uses the last pushed gun status, e.g. a last push of 5 shows the
            // occupied message instead of restarting.
            case R.id.btnStartChargeReset:
                if (!CommonUtil.isNetworkConnected(this)) {
                    chargeStarted = false;
                    showNetworkError();
                    return;
                }
                if (chargeStatus == 0 || chargeStatus == 7) {
                    restartCharge();
                } else {
                    chargeStarted = false;
                    if (chargeStatus == 8) {
                        showChargerFault();
                    } else {
                        showGunOccupied();
                    }
                }
                break;
            case R.id.btnStartChargeRescan:
                // The same button either rescans or restarts, and the view holder's mode picks
                // which action runs.
                if (chargeView.isRescanMode()) {
                    Log.d("----------TAG", "onClick: 启动失败扫码按钮");
                    rescanCode();
                } else {
                    Log.d("----------TAG", "onClick: 启动失败重启按钮");
                    restartCharge();
                }
                break;
            case R.id.btnStartChargeRate:
                showRateSheet();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The socket is kept bound when the screen has handed off to the progress screen, and
        // unbound otherwise.
        super.onDestroy();
        chargeView = null;
        if (!navigated) {
            unbindSocket();
        }
        Log.d("ChargeOrderEdtAct", "onDestroy: 充电准备界面已释放");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the balance on every return to the screen, including the first one after
        // onCreate.
        requestUserInfo();
    }

    @Override
    public void onMessageReceived(final int messageId, final SocketMessage message) {
        // Handles message ids 40 (gun status), 45 (start result), 51 (order id) and 0x14 (device
        // online state); each branch returns early while messagesPaused is set.
        super.onMessageReceived(messageId, message);
        LogUtil.d("主动发送信息后返回的消息ID：" + Integer.toHexString(messageId));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (messageId == 40) {
                    if (messagesPaused) {
                        return;
                    }
                    // 充电枪信息-在进入充电准备界面之后
                    ChargeGunStatusMessage gunStatus = (ChargeGunStatusMessage) message;
                    LogUtil.d("充电枪状态（启动充电界面）：" + gunStatus.toString());
                    // Names are indexed by status code, so code 5 shows 充电中 and code 8 shows 故障.
                    String[] status = {"待机", "命令", "等待中", "分配中", "启动中", "充电中", "停止中", "完成", "故障"};
                    if (gunStatus.getStatus() < 9) {
                        chargeView.getStatusView().setText(status[gunStatus.getStatus()]);
                    }
                    // Only after a start is sent: codes 1 to 5 step the bar through 20, 40, 60, 80
                    // and 100, while 0, 6, 7 and 8 show the progress layout without moving it.
                    if (gunStatus.getStatus() >= 0 && gunStatus.getStatus() < 9 && chargeStarted) {
                        chargeView.showProgressLayout();
                        switch (gunStatus.getStatus()) {
                            case 1:
                                chargeView.setProgress(20);
                                break;
                            case 2:
                                chargeView.setProgress(40);
                                break;
                            case 3:
                                chargeView.setProgress(60);
                                break;
                            case 4:
                                chargeView.setProgress(80);
                                break;
                            case 5:
                                chargeView.setProgress(100);
                                break;
                        }
                    }
                    // 枪进入充电中后跳转到充电进行界面
                    if (gunStatus.getStatus() == 5) {
                        // The hand-off runs a second later; by then the screen may be destroyed,
                        // so the runnable checks chargeView first.
                        cancelHeartbeatTimeout();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (chargeView == null) {
                                    return;
                                }
                                openChargeProgress();
                            }
                        }, 1000);
                    } else if (gunStatus.getStatus() == 7) {
                        // 完成：不做处理
                    } else if (gunStatus.getStatus() == 8) {
                        // 故障：不做处理
                    } else if (gunStatus.getStatus() == 6) {
                        // 停止中：不做处理
                    }
                    // Stored after handling so the reset button can judge the gun by its latest
                    // state.
                    chargeStatus = gunStatus.getStatus();
                } else if (messageId == 45) {
                    if (messagesPaused) {
                        return;
                    }
                    // 启动充电结果
                    chargeView.getStartButton().setEnabled(true);
                    MyProgressDialog.dismissProgress();
                    cancelHeartbeatTimeout();
                    StartChargeResultMessage result = (StartChargeResultMessage) message;
                    LogUtil.d("启动充电结果：" + result.toString());
                    if (result.getResult() == 0) {
                        openChargeProgress();
                    } else {
                        showStartError(result.getResult());
                        chargeStarted = false;
                    }
                } else if (messageId == 51) {
                    if (messagesPaused) {
                        return;
                    }
                    orderId = ((ChargeOrderMessage) message).getOrderId();
                } else if (messageId == 0x14) {
                    // 监控设备在线离线状态推送
                    if (messagesPaused) {
                        return;
                    }
                    // Online state 0 shows a dialog that cannot be cancelled and whose OK button
                    // finishes the screen; state 1 is only logged.
                    ChargeMonitorStatusMessage statusMonitor = (ChargeMonitorStatusMessage) message;
                    if (statusMonitor.getOnlineState() == 0) {
                        LogUtil.d("!!!!!!!!!!!!!!!!\n  监控设备离线 状态 \n!!!!!!!!!!!!!!!!\n!!!!!!!!!!!!!!!!\n!!!!!!!!!!!!!!!!");
                        //退出该页面
                        AlertDialog.Builder builder = new AlertDialog.Builder(ChargeOrderEdtAct.this);
                        builder.setTitle("提示：");
                        builder.setMessage("充电机已离线,请重新扫码");
                        builder.setCancelable(false);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ChargeOrderEdtAct.this.finish();
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else if (statusMonitor.getOnlineState() == 1) {
                        LogUtil.d("!!!!!!!!!!!!!!!!\n  监控设备在线 状态 \n!!!!!!!!!!!!!!!!\n!!!!!!!!!!!!!!!!\n!!!!!!!!!!!!!!!!");

                    }
                }
            }
        });
    }

    /**
     * 解析余额
     *
     * @param bean
     */
    private boolean parseBalance(RequestBean bean) {
        // The server balance is divided by 100, e.g. 2550 becomes 25.5; null data zeroes the
        // balance and returns false, which makes startCharge refuse to start.
        PersonInfoBean personInfoBean = (PersonInfoBean) bean;
        PersonInfoBean.PersonInfoData data = personInfoBean.getData();
        if (data == null) {
            ToastUtil.getInstance().toast("无法获取余额");
            balance = 0.0f;
            return false;
        } else {
            // 余额获取成功
            balance = data.getBalance() / 100.0f;
            return true;
        }
    }

    /**
     * 显示启动充电过程中的错误信息
     *
     * @param statusCode
     */
    private void showStartError(int statusCode) {
        // Code 15, and code 9 whose case is empty, keep the default network message. Codes 3, 5,
        // 7, 8 and 10 switch the button to 扫码充电 so it rescans; for example code 2 shows the low
        // balance text with a restart button.
        String errorTip = "温馨提示：\n\n1.网络请求失败，请检查您的网络设置。";
        String btnText = "重新启动";
        if (statusCode != 15) {
            switch (statusCode) {
                case 1:
                    errorTip = "温馨提示：\n\n1.账号锁定,启动充电失败";
                    break;
                case 2:
                    errorTip = "温馨提示：\n\n1.余额不足,启动充电失败";
                    break;
                case 3:
                case 5:
                    errorTip = "温馨提示：\n\n1.当前充电枪已被他人占用充电，请您重新扫描其它二维码。";
                    btnText = "扫码充电";
                    break;
                case 4:
                    errorTip = "温馨提示：\n\n1.充电枪ID错误";
                    break;
                case 6:
                    errorTip = "温馨提示：\n\n1.请确认您的车辆与充电枪已连接，尝试重新启动充电。";
                    break;
                case 7:
                case 8:
                    errorTip = "温馨提示：\n\n1.十分抱歉，系统出现故障，请您更换其它充电桩。";
                    btnText = "扫码充电";
                    break;
                case 9:
                    break;
                case 10:
                    errorTip = "温馨提示：\n\n1.十分抱歉，充电枪与车辆不匹配，请您更换其它充电桩。";
                    btnText = "扫码充电";
                    break;
                case 11:
                    errorTip = "温馨提示：\n\n1.人工取消，启动充电失败";
                    break;
                default:
                    errorTip = "温馨提示：\n\n1.启动充电失败";
                    break;
            }
        }
        // Every code ends the same way: the tip and button text are set, the starting state is
        // cleared, and the progress layout gives way to the error layout.
        chargeView.setErrorTip(errorTip, btnText);
        chargeView.setStarting(false);
        chargeView.hideProgressLayout();
        chargeView.showErrorLayout();
    }

    /**
     * 显示网络请求的时候的错误信息 主要是在按键按下的时候无法连接到后台的情况
     */
    private void showNetworkError() {
        // Reached from startCharge and the reset button when there is no network; the button
        // restarts.
        String errorTip = "温馨提示：\n\n1.网络请求失败，请检查您的网络设置。";
        chargeView.setErrorTip(errorTip, "重新启动");
        chargeView.setStarting(false);
        chargeView.hideProgressLayout();
        chargeView.showErrorLayout();
    }

    private void showGunOccupied() {
        // Same text and rescan button as start result codes 3 and 5, used when the last pushed gun
        // status is neither free nor faulted.
        String errorTip = "温馨提示：\n\n1.当前充电枪已被他人占用充电，请您重新扫描其它二维码。";
        chargeView.setErrorTip(errorTip, "扫码充电");
        chargeView.setStarting(false);
        chargeView.hideProgressLayout();
        chargeView.showErrorLayout();
    }

    private void showChargerFault() {
        // Same text and rescan button as start result codes 7 and 8, used when the last pushed gun
        // status is 8.
        String errorTip = "温馨提示：\n\n1.十分抱歉，系统出现故障，请您更换其它充电桩。";
        chargeView.setErrorTip(errorTip, "扫码充电");
        chargeView.setStarting(false);
        chargeView.hideProgressLayout();
        chargeView.showErrorLayout();
    }
}
