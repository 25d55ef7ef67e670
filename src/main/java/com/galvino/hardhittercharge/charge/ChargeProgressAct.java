/*
 * Shows the live progress of one charging gun over the app's socket connection and ends the
 * session with a receipt. The static pileCode and gunId are set by the start methods before
 * launch. onCreate takes an optional "sessionID" extra as orderId, builds the views, sends a
 * relaunch broadcast and registers a network observer. Socket messages are handled on the UI
 * thread by message id: they refresh the figures, the gun state and the stop button, and lead into
 * onChargeFinished. onChargeFinished runs only once and ends with a sheet built from the socket
 * order, an HTTP detail request whose reply shows the same sheet, or a plain completed dialog.
 */
package com.galvino.hardhittercharge.charge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.databinding.ChargeResultBinding;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDChargeOrderDetailInfoBean;
import com.galvino.hardhittercharge.listeners.HHdOnSingleClickListener;
import com.galvino.hardhittercharge.personinfo.chargeOrder.HHDChargeOrderDetailInfoActivity;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.socket.SocketBaseActivity;
import com.galvino.hardhittercharge.socket.handler.ChargeSession;
import com.galvino.hardhittercharge.socket.message.SocketMessage;
import com.galvino.hardhittercharge.socket.message.response.ChargeGunStatusMessage;
import com.galvino.hardhittercharge.socket.message.response.ChargeInfoMessage;
import com.galvino.hardhittercharge.socket.message.response.ChargeMonitorStatusMessage;
import com.galvino.hardhittercharge.socket.message.response.ChargeOrderMessage;
import com.galvino.hardhittercharge.socket.message.response.StartChargeResultMessage;
import com.galvino.hardhittercharge.socket.message.request.CheckGunCommand;
import com.galvino.hardhittercharge.socket.message.request.StopChargeRequest;
import com.galvino.hardhittercharge.ui.MyProgressDialog;
import com.galvino.hardhittercharge.utils.AlertUtils;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.networkChangeReceiver.NetworkChangeReceiver;

public class ChargeProgressAct extends SocketBaseActivity {
    /**
     * Endpoint that onChargeFinished queries for the receipt when it holds no socket order but
     * does know an orderId.
     */
    private static final String DETAIL_URL = Config.baseHttpUrl + "web-payv2/payv2/order/getChargeDetail";
    /**
     * Filled from the "sessionID" extra in onCreate, or looked up when the gun reports status 5
     * while it is still empty. Empty or null steers onChargeFinished to the completed dialog
     * instead of the detail request.
     */
    private String orderId; // 订单ID
    private Button stopButton; //停止充电按钮
    /**
     * Once-only guard for onChargeFinished. The delayed callbacks check it as well, so whichever
     * finishing path runs first wins and the later ones do nothing.
     */
    private Boolean finished = false;
    /**
     * Set only by message 56. Together with type 8 it lets the receipt be built locally without an
     * HTTP call.
     */
    ChargeOrderMessage chargeOrder;
    /**
     * Kept so that onDestroy can unregister the same observer instance it registered.
     */
    private NetworkChangeReceiver.NetStateChangeObserver networkListener;

    //是否连接中?
    private boolean connected = true;

    /**
     * Static, so every instance shares it and the latest start call wins. It is read by initViews,
     * the gun check and the stop request.
     */
    public static String pileCode; //充电桩ID
    public static int gunId; //充电枪ID

    private TextView socText,// 当前SOC
            moneyText, //消费金额
            timeText,//充电时间
            energyText, //充电电量度数
            powerText, //充电功率
            pileNameText, //桩编码
            gunNumberText, //枪号
            statusText,  //充电枪状态
            offlineText; //设备离线

    private ImageView fastSpinner, slowSpinner;//动画

    private int gunState;

    /**
     * Last SOC from message 52, quoted in the stop confirmation text. It stays 0 until the first
     * update arrives.
     */
    private int socPercent = 0;

    /**
     * 使用SessionID启动
     */
    public static void startWithSession(Activity activity, String pileCode, int gunId, String sessionId) {
        Intent i = new Intent(activity, ChargeProgressAct.class);
        ChargeProgressAct.pileCode = pileCode;
        ChargeProgressAct.gunId = gunId;
        if (sessionId != null)
            i.putExtra("sessionID", sessionId);
        activity.startActivity(i);
    }

    /**
     * 使用指定参数启动
     */
    public static void startWithParams(Activity activity, String pileCode, int gunId) {
        Intent i = new Intent(activity, ChargeProgressAct.class);
        ChargeProgressAct.pileCode = pileCode;
        ChargeProgressAct.gunId = gunId;
        activity.startActivity(i);
    }

    /**
     * 使用当前会话启动
     */
    public static void startWithCurrentSession(Activity activity) {
        Intent i = new Intent(activity, ChargeProgressAct.class);
        if (ChargeSession.currentChargeInfo != null) {
            ChargeProgressAct.pileCode = ChargeSession.currentChargeInfo.getPileCode();
            ChargeProgressAct.gunId = ChargeSession.currentChargeInfo.getGunId();
        }
        activity.startActivity(i);
    }

    /**
     * Converts raw counts before showing them: money is in cents, so 1234 shows "12.34"; energy is
     * in hundredths, so 567 shows "5.67". Output and auxiliary power are each divided by 1,000,000
     * and summed, so 7000000 and 500000 show "7.50". Charge time is shown as received.
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void updateChargeStatus(ChargeInfoMessage chargeInfo) {
        // 当前充电金额(分)
        int money = chargeInfo.getMoney();
        int power = chargeInfo.getAccumulatedPower();
        int sec = chargeInfo.getSeconds();
        // 当前充电时间
        int time = chargeInfo.getChargeTime();
        // 累计电能
        int kwh = chargeInfo.getEnergy();
        // 充电功率
        int outputPower = chargeInfo.getOutputPower();
        int auxPower = chargeInfo.getAuxPower();
        socText.setText(chargeInfo.getSoc() + "%");
        socPercent = chargeInfo.getSoc();
        moneyText.setText(String.format("%.2f", money / 100.0f));
        timeText.setText(String.valueOf(time));
        energyText.setText(String.format("%.2f", kwh / 100f));
        powerText.setText(String.format("%.2f", outputPower / 1000000f + auxPower / 1000000f));
    }

    /*
     * @return void
     * @description 充电完毕
     * @params
     */
    private void onChargeFinished(Integer type) {
        // Type records who asked for the finish: 8 comes from the order message 56, 4 from a zero
        // result in the message 45 branch, and 5 from message 54 after 3 seconds.
        Log.d("finishCharge ---- TAG", "finishCharge: " + type);
        // If a delayed type 4 or 5 call gets here first, a later message 56 also returns here, and
        // the receipt then comes from the detail request or the dialog instead.
        if (finished) {
            return;
        }
        slowSpinner.clearAnimation();
        fastSpinner.clearAnimation();
        finished = true;
        MyProgressDialog.dismissProgress();
        statusText.setText("完成");
        cancelHeartbeatTimeout();
        ToastUtil.getInstance().toast("停止充电成功，生成订单信息");
        stopButton.setEnabled(false);
        stopButton.setText("已停止");
        // Clears the shared session only when it is marked as charging. After that,
        // startWithCurrentSession finds no current info.
        if (ChargeSession.isCharging) {
            ChargeSession.isCharging = false;
            ChargeSession.currentChargeInfo = null;
        }
        // For example, message 54 with no known orderId ends in the completed dialog, while
        // message 54 with an orderId sends the detail request, which is answered in requestSuccess
        // or requestFail.
        if (type == 8 && chargeOrder != null) {
            // 显示小票底部BottomSheet
            showOrderDetailSheet();
        } else {
            if (TextUtils.isEmpty(orderId)) {
                showOrderCompletedDialog();
            } else {
                RequestParams.Builder builder = new RequestParams.Builder();
                builder.putParam("token", Constant.token);
                builder.putParam("orderId", orderId);
                RequestParams params = builder.build();

                // The request tag equals the URL, and requestSuccess and requestFail match on
                // that same string.
                requestData(DETAIL_URL, DETAIL_URL, RM.GET, HHDChargeOrderDetailInfoBean.class, params,
                        new Config().setShowLoading(false));
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void initViews() {
        //标题与返回按钮
        initHeadLay("充 电 中");

        //停止充电按钮
        stopButton = (Button) findViewById(R.id.btn_stop);
        // Clicks are routed to this activity's onClick, which switches on the view id.
        stopButton.setOnClickListener(this);

        //当前SOC
        socText = (TextView) findViewById(R.id.tv_soc);
        //消费金额
        moneyText = (TextView) findViewById(R.id.tv_money);
        //充电时间
        timeText = (TextView) findViewById(R.id.tv_charge_time);
        //充电度数
        energyText = (TextView) findViewById(R.id.tv_energy);
        //充电功率
        powerText = (TextView) findViewById(R.id.tv_power);
        //充电桩编码
        pileNameText = (TextView) findViewById(R.id.tv_pile_name);
        pileNameText.setText(pileCode);
        //充电枪编号
        gunNumberText = (TextView) findViewById(R.id.tv_gun_number);
        gunNumberText.setText("#" + gunId);
        //充电枪状态
        statusText = (TextView) findViewById(R.id.tv_status);
        //设备离线提示
        offlineText = (TextView) findViewById(R.id.tv_offline);
        //动画
        fastSpinner = (ImageView) findViewById(R.id.iv_spinnerA);
        slowSpinner = (ImageView) findViewById(R.id.iv_spinnerB);

        // The fast spinner turns clockwise about its center, one turn every 1500 ms. A repeat
        // count of -1 repeats it without end, until onChargeFinished clears it.
        RotateAnimation rotate1 = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        LinearInterpolator lin = new LinearInterpolator();//设置动画匀速运动
        rotate1.setInterpolator(lin);
        rotate1.setDuration(1500);//设置动画持续周期
        rotate1.setRepeatCount(-1);//设置重复次数
        rotate1.setFillAfter(false);//动画执行完后是否停留在执行完的状态
        rotate1.setStartOffset(10);//执行前的等待时间
        fastSpinner.setAnimation(rotate1);

        // The slow spinner turns the opposite way, from 360 to 0 degrees, taking 3000 ms per turn,
        // which is half the fast spinner's speed.
        RotateAnimation rotate2 = new RotateAnimation(360, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotate2.setInterpolator(lin);
        rotate2.setDuration(3000);//设置动画持续周期
        rotate2.setRepeatCount(-1);//设置重复次数
        rotate2.setFillAfter(false);//动画执行完后是否停留在执行完的状态
        rotate2.setStartOffset(10);//执行前的等待时间
        slowSpinner.setAnimation(rotate2);

        // Seeds the figures from the last info message held in ChargeSession, so the screen is not
        // blank before the next message 52.
        ChargeInfoMessage msg = ChargeSession.currentChargeInfo;
        if (msg != null) {
            updateChargeStatus(msg);
        }
    }

    /**
     * 注册网络状态广播
     */
    private void registerNetworkListener() {
        //注册广播
        NetworkChangeReceiver.getInstance().registerReceiver(ChargeProgressAct.this);
        //实例化监听对象
        networkListener = new NetworkChangeReceiver.NetStateChangeObserver() {
            // Both connect callbacks reconnect only when a disconnect was recorded first.
            // onDisconnect just records the loss and leaves reconnecting to the next connect event
            // or onResume.
            @Override
            public void onMobileConnect() {
                LogUtil.d("监听网络状态 ---" + "数据连接" + handshakeSuccess);
                reconnectIfNeeded();
            }

            @Override
            public void onWifiConnect() {
                LogUtil.d("监听网络状态 ---" + "WiFi连接" + handshakeSuccess);
                reconnectIfNeeded();
            }

            @Override
            public void onDisconnect() {
                LogUtil.d("监听网络状态 ---" + "断开连接" + handshakeSuccess);
                connected = false;
            }
        };
        // 添加监听器到列表
        NetworkChangeReceiver.getInstance().registerObserver(networkListener);
    }

    /**
     * 重连socket连接服务
     */
    private void reconnectIfNeeded() {
        // Reconnects only after a recorded loss, so a connect event during a healthy session does
        // not restart the socket.
        if (!connected) {
            socketService.reconnect();
        }
    }

    /**
     * 提示充电已经完成,不需要操作了
     */
    private void showOrderCompletedDialog() {
        // The dialog cannot be cancelled, so the only way out is the OK button, which closes the
        // activity. It is used when there is no orderId, when the detail data is null, and when
        // the detail request fails.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示：");
        dialog.setMessage("当前充电已完成,请返回首页");
        dialog.setCancelable(false);

        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    /**
     * 发送重新连接广播
     */
    private void sendRelaunchBroadcast() {
        // A local broadcast reaches only receivers registered with LocalBroadcastManager in this
        // app's process. It is sent once, from onCreate.
        Intent local = new Intent("RELAUNCH_CONNECT");
        LocalBroadcastManager.getInstance(ChargeProgressAct.this).sendBroadcast(local);
    }

    /**
     * 延迟一秒钟
     * 请求充电枪枪状态
     */

    private void delayedCheckGun() {
        // Waits 1000 ms on a new Handler and then sends a gun status query for the static pile and
        // gun over the socket.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取冲电枪枪的状态
                CheckGunCommand checkGunCommand = new CheckGunCommand(1, Constant.token, pileCode, gunId, 1);
                LogUtil.d("检查枪的状态：" + checkGunCommand.toString());
                sendSocketMessage(true,checkGunCommand);

            }
        }, 1000);
    }

    /**
     * 发送停止充电请求
     */
    private void sendStopCommand() {
        //停止充电
        StopChargeRequest stopCmd = new StopChargeRequest(0, Constant.token, pileCode, gunId, 1);
        // The stop request uses the static pile and gun. The button's click handler disables the
        // stop button and shows the progress dialog around this call.
        sendSocketMessage(true, stopCmd);
    }

    /**
     * 显示订单详情
     */
    private void showOrderDetailSheet() {
        // Builds the receipt from the socket order. It cannot be cancelled, so only its two
        // buttons close it, and both close the activity. The detail button opens the order detail
        // using the order's own id.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        ChargeResultBinding sheetBinding =
                ChargeResultBinding.inflate(getLayoutInflater());

        // Cost is in cents, so 2599 shows "25.99元".
        sheetBinding.costText.setText(String.format("%.2f元", (chargeOrder.getTotalCost() / 100f)));
        sheetBinding.socText.setText(chargeOrder.getStopSoc() + "%");
        StringBuilder timeBuilder = new StringBuilder();
        long startTime = chargeOrder.getBeginTime();
        // The difference is formatted as seconds: 3725 gives 3725/3600 = 1, 125/60 = 2 and 125%60
        // = 5, which shows "01:02:05". A zero or negative difference leaves the duration empty.
        long seconds = chargeOrder.getEndTime() - startTime;
        if (seconds > 0) {
            timeBuilder.append(String.format("%02d", seconds / 3600));
            timeBuilder.append(":");
            timeBuilder.append(String.format("%02d", (seconds % 3600) / 60));
            timeBuilder.append(":");
            timeBuilder.append(String.format("%02d", (seconds % 3600) % 60));
        }
        sheetBinding.durationText.setText(timeBuilder.toString());
        // Energy is in hundredths, so 1234 shows "12.34kW·h".
        sheetBinding.energyText.setText(String.format("%.2fkW·h", chargeOrder.getTotalEnergy() / 100f));

        sheetBinding.closeButton.setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        sheetBinding.detailButton.setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dialog.dismiss();
                HHDChargeOrderDetailInfoActivity.start(ChargeProgressAct.this, chargeOrder.getOrderId());
                finish();
            }
        });

        dialog.setContentView(sheetBinding.getRoot());
        // Peek height is 85% of the window height, so the sheet opens almost fully. The root gets
        // its parent sheet container only in setContentView, so this call must come after it.
        int maxHeight = (int) (Constant.getWindowHeight() * 0.85);
        BottomSheetBehavior.from((View) sheetBinding.getRoot().getParent())
                .setPeekHeight(maxHeight, true);
        dialog.show();

    }

    @Override
    public void requestSuccess(RequestBean requestBean, Config config) {
        // Acts only on the detail request's tag. Null data falls back to the completed dialog. The
        // isFinishing check keeps a dialog from being shown on an activity that is already
        // closing.
        super.requestSuccess(requestBean, config);
        if (TextUtils.equals(DETAIL_URL, requestBean.getRequestTag())) {
            // 订单详情信息
            HHDChargeOrderDetailInfoBean chargeOrderDetailInfoBean = (HHDChargeOrderDetailInfoBean) requestBean;
            if (chargeOrderDetailInfoBean.getData() != null) {
                if (isFinishing()) {
                    return;
                }
                HHDChargeOrderDetailInfoBean.HHDChargeOrderDetailInfoItemBeen item =
                        chargeOrderDetailInfoBean.getData();

                // Unlike showOrderDetailSheet, this dialog keeps the default cancelable settings,
                // so back or a touch outside dismisses it without closing the activity. Its detail
                // button uses the orderId field.
                BottomSheetDialog dialog = new BottomSheetDialog(this);
                ChargeResultBinding sheetBinding =
                        ChargeResultBinding.inflate(getLayoutInflater());

                sheetBinding.costText.setText(String.format("%.2f元", (item.getTotalCost() / 100f)));
                sheetBinding.socText.setText(item.getStopSoc() + "%");
                StringBuilder timeBuilder = new StringBuilder();
                long startTime = item.getBeginTime();
                long seconds = item.getEndTime() - startTime;
                if (seconds > 0) {
                    timeBuilder.append(String.format("%02d", seconds / 3600));
                    timeBuilder.append(":");
                    timeBuilder.append(String.format("%02d", (seconds % 3600) / 60));
                    timeBuilder.append(":");
                    timeBuilder.append(String.format("%02d", (seconds % 3600) % 60));
                }
                sheetBinding.durationText.setText(timeBuilder.toString());
                sheetBinding.energyText.setText(String.format("%.2fkW·h", item.getTotalEnergy() / 100f));

                sheetBinding.closeButton.setOnClickListener(new HHdOnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        dialog.dismiss();
                        finish();
                    }
                });

                sheetBinding.detailButton.setOnClickListener(new HHdOnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        dialog.dismiss();
                        HHDChargeOrderDetailInfoActivity.start(ChargeProgressAct.this, orderId);
                        finish();
                    }
                });

                dialog.setContentView(sheetBinding.getRoot());
                int maxHeight = (int) (Constant.getWindowHeight() * 0.85);
                BottomSheetBehavior.from((View) sheetBinding.getRoot().getParent())
                        .setPeekHeight(maxHeight, true);
                dialog.show();
            } else {
                showOrderCompletedDialog();
            }
        }
    }

    @Override
    protected void onHandshakeSuccess() {
        // Only after a recorded loss does it schedule a gun check and clear the flag, so repeated
        // handshakes within one connection schedule nothing more.
        super.onHandshakeSuccess();
        //如果之前没连接,则请求枪状态
        if (!connected) {
            //延迟一秒,查询枪的状态
            delayedCheckGun();
            connected = true;
        }
    }

    @Override
    public void onMessageFailed(final int id) {
        // Acts only on id 45, where it cancels the heartbeat timeout and shows a toast. It
        // switches to the UI thread because it shows that toast.
        super.onMessageFailed(id);

        LogUtil.e("充电中界面 , 接收到失败消息 ID :" + id);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (id == 45) {
                    cancelHeartbeatTimeout();
                    LogUtil.e("无法获取启动信息++++++++++++++++++");
                    ToastUtil.getInstance().toast("无法获取启动信息，启动失败");
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Clears the monitoring flag in ChargeSession before leaving through the back key.
        cancelHeartbeatTimeout();
        ChargeSession.isMonitoring = false;
        super.onBackPressed();

    }

    @Override
    public void onClick(View v) {
        // Stop asks for confirmation first and quotes socPercent. Cancel only closes the prompt.
        // Confirm shows the progress dialog, sends the stop request and disables the button.
        switch (v.getId()) {
            //结束充电
            case R.id.btn_stop:
                LogUtil.d("结束充电");
                AlertUtils.showDialog2(this, "提示", "当前充电进度为：" + socPercent + "%，是否停止充电？", "取消", "停止", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertUtils.dismissDailog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyProgressDialog.showMessage(ChargeProgressAct.this, "停止中...");
                        //发送停止充电命令
                        sendStopCommand();
                        // stopButton stays disabled while the stop is pending. It is re-enabled
                        // only by a failed stop reply, gun status 5 or an online report.
                        stopButton.setEnabled(false);
                        AlertUtils.dismissDailog();
                    }
                });

                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charging);
        // The local variable shadows the field, and the field is overwritten only when the extra
        // is present. setContentView must come before initViews, which looks up views in this
        // layout.
        String orderId = getIntent().getStringExtra("sessionID");
        if (orderId != null) {
            this.orderId = orderId;
        }

        //初始化控件
        initViews();

        //发送重连广播
        sendRelaunchBroadcast();

        //网络状态监听
        registerNetworkListener();

    }

    @Override
    public void onDestroy() {
        // Unbinds the socket and dismisses any progress dialog. It then unregisters the observer
        // before the receiver, using the instance kept in networkListener.
        super.onDestroy();
        unbindSocket();
        LogUtil.d("充电监控界面已销毁-----------------");
        MyProgressDialog.dismissProgress();
        NetworkChangeReceiver.getInstance().unRegisterObserver(networkListener);
        networkListener = null;
        NetworkChangeReceiver.getInstance().unRegisterReceiver(ChargeProgressAct.this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // With a finished handshake it only rechecks the gun after 1 second. Otherwise it marks
        // the connection lost first, so reconnectIfNeeded reconnects right away and the next
        // handshake schedules the gun check.
        if (SocketBaseActivity.handshakeSuccess) {
            //延迟一秒,查询枪的状态
            delayedCheckGun();
        } else {
            connected = false;
            reconnectIfNeeded();
        }
    }

    @Override
    public void requestFail(RequestBean requestBean, Config config) {
        // Any failure of the detail request falls back to the completed dialog, so the user can
        // still leave.
        super.requestFail(requestBean, config);
        if (TextUtils.equals(DETAIL_URL, requestBean.getRequestTag())) {
            showOrderCompletedDialog();
        }
    }

    /**
     * Runs the whole dispatch on the UI thread, because every branch touches views. Each id is
     * cast to one message type: 52 to charge info, 45 to a result, 40 to gun status, 20 to monitor
     * status and 56 to the order.
     */
    @Override
    public void onMessageReceived(final int messageId, final SocketMessage message) {

        super.onMessageReceived(messageId, message);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (messageId == 52) {
                    // 充电监控状态相应消息解析
                    ChargeInfoMessage infoMessage = (ChargeInfoMessage) message;
                    updateChargeStatus(infoMessage);
                } else if (messageId == 45) {
  /*
                    开始充电相应
 */
                    final StartChargeResultMessage resultMsg = (StartChargeResultMessage) message;
                    // The heartbeat timeout is cancelled 500 ms later, whatever the result.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            cancelHeartbeatTimeout();
                        }
                    }, 500);

                    // A zero result finishes with type 4 after 3 seconds, unless finished is set
                    // by then. If message 56 arrives within those 3 seconds, it finishes with type
                    // 8 first and the delayed call does nothing.
                    if (resultMsg.getResult() == 0) {
                        LogUtil.d("结束充电成功");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!finished) {
                                    //等待着充电结束,显示订单Dialog
                                    onChargeFinished(4);
                                }
                            }
                        }, 3000);
                    } else {
                        // On any other result, the reason is shown, the progress dialog is closed
                        // and the stop button is enabled again.
                        LogUtil.d("结束充电失败,原因 : " + resultMsg.getReason());
                        ToastUtil.getInstance().toast(resultMsg.getReason());
                        MyProgressDialog.dismissProgress();
                        stopButton.setEnabled(true);
                    }
                } else if (messageId == 54) {
/*
                充电完成主动上报
 */
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!finished)
                                onChargeFinished(5);
                        }
                    }, 3000);
                } else if (messageId == 40) {
                    // The status indexes the label array: 5 shows "充电中" and enables the stop
                    // button, and 2 shows "等待中" on both the status text and the disabled button. A
                    // status of 9 or more leaves both texts unchanged but still disables the
                    // button.
                    ChargeGunStatusMessage statusMsg = (ChargeGunStatusMessage) message;
                    LogUtil.d("充电枪状态（充电中界面）：" + statusMsg.toString());
                    String[] strings = new String[]{"待机", "命令", "等待中", "分配中", "启动中", "充电中", "停止中", "完成", "故障"};
                    if (statusMsg.getStatus() < strings.length) {
                        statusText.setText(strings[statusMsg.getStatus()]);
                    }
                    gunState = statusMsg.getStatus();
                    if (statusMsg.getStatus() == 5) {
                        stopButton.setEnabled(true);
                        stopButton.setText("停止充电");
                        // Only status 5 tries to find the session for this gun, keyed by the gun
                        // id as a string and the pile code.
                        if (TextUtils.isEmpty(orderId)) {
                            //尝试找到此枪的订单
                            orderId = HHDChargingManager.getInstance().getIsChargingSessionIDWithGunID(String.valueOf(gunId), pileCode);
                        }
                    } else {
                        stopButton.setEnabled(false);
                        if (statusMsg.getStatus() < strings.length) {
                            stopButton.setText(strings[statusMsg.getStatus()]);
                        }
                    }
/*
   充电监控设备离线上报
 */
                } else if (messageId == 20) {
                    // Online state 0 shows the offline hint and disables stop, and 1 hides the
                    // hint and enables stop. Any other value changes nothing.
                    ChargeMonitorStatusMessage cm = (ChargeMonitorStatusMessage) message;
                    if (cm.getOnlineState() == 0) {
                        LogUtil.d("!!!!!!!!!!!!!!!!\n  监控设备离线 状态 \n!!!!!!!!!!!!!!!!\n" +
                                "!!!!!!!!!!!!!!!!\n!!!!!!!!!!!!!!!!");
                        offlineText.setVisibility(View.VISIBLE);
                        stopButton.setEnabled(false);
                    } else if (cm.getOnlineState() == 1) {
                        LogUtil.d("!!!!!!!!!!!!!!!!\n  监控设备在线 状态 \n!!!!!!!!!!!!!!!!\n" +
                                "!!!!!!!!!!!!!!!!\n!!!!!!!!!!!!!!!!");
                        offlineText.setVisibility(View.INVISIBLE);
                        stopButton.setEnabled(true);
                    }
                    /*
                    接收订单消息
                     */
                } else if (messageId == 56) {
                    // Unlike messages 45 and 54, the order message finishes at once with type 8,
                    // so the receipt comes from this message when no earlier path has finished.
                    chargeOrder = (ChargeOrderMessage) message;
                    onChargeFinished(8);
                }
            }
        });

    }
}
