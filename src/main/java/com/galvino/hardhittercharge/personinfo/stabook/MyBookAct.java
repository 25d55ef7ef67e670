/*
 * Shows the booking held in ChargeSession, counts its remaining time down once per second, and
 * lets the user cancel it. initViews copies the booking fields and ChargeSession.remainingSeconds
 * into the views and starts a Handler loop that reposts a message with what 1 every second until
 * the count hits zero, then closes the screen. The quit button sends a StopChargeRequest tagged
 * with a freshly generated id. onMessageReceived accepts only the ack carrying that id and, on
 * success, clears the shared session and finishes.
 */
package com.galvino.hardhittercharge.personinfo.stabook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.socket.SocketBaseActivity;
import com.galvino.hardhittercharge.socket.handler.ChargeSession;
import com.galvino.hardhittercharge.socket.message.AckMessage;
import com.galvino.hardhittercharge.socket.message.SocketMessage;
import com.galvino.hardhittercharge.socket.message.request.StopChargeRequest;
import com.galvino.hardhittercharge.socket.message.response.BookResponse;
import com.galvino.hardhittercharge.utils.DateUtils;
import com.galvino.hardhittercharge.utils.ToastUtil;

public class MyBookAct extends SocketBaseActivity {
    private TextView countdownView;
    /**
     * Remaining seconds of the booking, copied from ChargeSession at start and lowered by one on
     * each handler tick.
     */
    private int countdownSeconds;
    /**
     * Id of the last stop request sent; a stop reply is acted on only when its own request id
     * equals this value.
     */
    private int requestId;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyBookAct.class));
    }



    private void initViews() {
        countdownView = (TextView) findViewById(R.id.has_book_time);
        TextView stationName = (TextView) findViewById(R.id.has_book_sta_name);
        TextView gunNo = (TextView) findViewById(R.id.has_book_sta_gun);
        TextView systemName = (TextView) findViewById(R.id.has_book_sta_system);
        TextView chargeId = (TextView) findViewById(R.id.has_book_sta_charge_id);
        BookResponse bookSuc = ChargeSession.currentBook;

        // With no current booking the method returns before it fills the labels, wires the quit
        // button or starts the countdown, so the screen stays blank.
        if (bookSuc == null) {
            return;
        }
        stationName.setText(bookSuc.getStationName());
        gunNo.setText(bookSuc.getGunNo()+"\u53f7\u5145\u7535\u67aa");
        systemName.setText(bookSuc.getSystemName()+"\u5145\u7535\u7cfb\u7edf");
        chargeId.setText(bookSuc.getChargeId());
        countdownSeconds = ChargeSession.remainingSeconds;
        String ann = DateUtils.getTimeStringWithSecond(this, countdownSeconds);
        countdownView.setText(ann);

        findViewById(R.id.charge_book_charge_quit_btn).setOnClickListener(this);
        // The first tick is posted one second out and each tick reposts itself, so one message
        // with what 1 is pending at a time.
        countdownHandler.sendEmptyMessageDelayed(1, 1000);
    }
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The count drops before it is shown and tested. Starting at 3, the screen shows
                // 2, 1 and then 0; at 0 the expiry toast shows and the screen closes without
                // reposting.
                countdownSeconds--;
                String ann = DateUtils.getTimeStringWithSecond(MyBookAct.this, countdownSeconds);
                countdownView.setText(ann);
                if (countdownSeconds == 0) {
                    countdownHandler.removeMessages(1);
                    ToastUtil.getInstance().toast(R.string.book_expire);
                    finish();
                }else {
                    countdownHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.charge_book_charge_quit_btn) {
            // A fresh id is stored before sending so the reply handler can pick this request's ack
            // out from others.
            requestId = SocketMessage.generateRequestId();
            sendSocketMessage(true,
                    new StopChargeRequest(1,ChargeSession.currentBook.getChargeId())
            );

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_book);
        initViews();

    }

    @Override
    public void onDestroy() {
        // Clears pending ticks so that no countdown message runs after the activity is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public void onMessageReceived(int requestId, SocketMessage stopResponse) {
        super.onMessageReceived(requestId, stopResponse);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The requestId parameter shadows the field, so the field is reached through
                // MyBookAct.this. A parameter of 1 selects ack messages, and the stored field then
                // singles out the reply to this screen's stop request.
                if (requestId == 1) {
                    AckMessage ack = (AckMessage) stopResponse;
                    if (ack.getRequestId() == MyBookAct.this.requestId) {
                        cancelHeartbeatTimeout();
                        // Result 0 clears the shared charge session before finishing, so later
                        // screens see no current booking; any other code is shown in a toast and
                        // the screen stays open.
                        if (ack.getResultCode() == 0) {
                            ChargeSession.clear();
                            finish();
                        }else {
                            ToastUtil.getInstance().toast("\u9519\u8bef\u7801:"+ack.getResultCode()+",2131755060");
                        }
                    }
                }
            }
        });
    }
}
