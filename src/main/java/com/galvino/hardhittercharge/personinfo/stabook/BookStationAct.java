/*
 * Lets the user book a charging slot at a station by choosing an arrival time, a leave time and a
 * charge target, then sends the booking over the socket connection. initViews wires the views and
 * the seek bar, then initTimePickers fills both time buttons and their matching epoch-second
 * fields, with a default window from now to 30 minutes later. One DateChooser serves both buttons,
 * and the isSelectingStart flag decides which field its callback updates. The book button checks
 * the two times and sends a BookRequest. The reply, matched by id 110, either opens BookSuccessAct
 * with the response or shows the error message.
 */
package com.galvino.hardhittercharge.personinfo.stabook;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.activity.CommonAct;
import com.galvino.hardhittercharge.socket.SocketBaseActivity;
import com.galvino.hardhittercharge.socket.message.SocketMessage;
import com.galvino.hardhittercharge.socket.message.request.BookRequest;
import com.galvino.hardhittercharge.socket.message.response.BookResponse;
import com.galvino.hardhittercharge.ui.ButtonStyler;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.dataChoose.DateChooser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BookStationAct extends SocketBaseActivity {


    /**
     * Public and static, and this class only reads it when the request is built, so whatever was
     * assigned before the book button is pressed is the station that gets sent.
     */
    public static String stationCode;
    private DateChooser dateChooser;
    /**
     * The two time buttons set this just before opening the shared chooser, and the chooser's
     * single callback reads it to decide whether the picked value becomes the arrival or the leave
     * time.
     */
    private boolean isSelectingStart = true;
    private CompoundButton startTimeView;
    private CompoundButton endTimeView;
    /**
     * Both times are epoch seconds (milliseconds divided by 1000) and are kept in step with the
     * text shown on the two time buttons.
     */
    private int arriveTime;
    private int outTime;
    /**
     * Charge target taken straight from the seek bar's progress; it stays 0 until the bar is
     * moved.
     */
    private int soc;
    private TextView socText;

    private void initTimePickers() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date now = new Date();
        // The default leave time is 1,800,000 ms (30 minutes) after now, so a start of 10:00 shows
        // 10:30 on the end button.
        Date halfHourLater = new Date(now.getTime() + 1800000L);

        String startDefault = sdf.format(now);    // 当前时间
        String endDefault = sdf.format(halfHourLater); // 半小时后

        startTimeView.setText(startDefault);
        endTimeView.setText(endDefault);
        // Seeds the numeric fields with the same instants that are displayed, so pressing book
        // without touching either picker still sends the 30-minute window.
        arriveTime = (int) (now.getTime()/1000);
        outTime = (int) (halfHourLater.getTime()/1000);
        // Besides the listener, the chooser is given the current time and the time 86,400,000 ms
        // (24 hours) later, both formatted like the button text.
        dateChooser = new DateChooser(this, new DateChooser.OnDateSelectListener() {
            @Override
            public void onDateSelected(String date, long timestamp) {
                if (isSelectingStart) {
                    arriveTime = (int) (timestamp/1000);
                    startTimeView.setText(date);
                } else {
                    outTime = (int) (timestamp/1000);
                    endTimeView.setText(date);
                }
            }
        }, startDefault, sdf.format(new Date(now.getTime() + 86400000L)));
        dateChooser.setShowTime(true);
    }



    private void initViews() {
        initHeadLay("\u9884 \u7ea6 \u5145 \u7535");
        startTimeView = (CompoundButton) findViewById(R.id.arrive_time);
        endTimeView = (CompoundButton) findViewById(R.id.out_time);
        socText = (TextView) findViewById(R.id.soc_text);
        SeekBar socBar = (SeekBar) findViewById(R.id.charge_book_bar);
        findViewById(R.id.book_btn).setOnClickListener(this);

        ButtonStyler.apply(this,startTimeView,endTimeView);
        socBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change updates both the stored value and the label, e.g. progress
                // 80 shows "80%".
                soc = progress;
                socText.setText(progress+"%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        soc = 0;
        // Runs last because it writes to the time buttons looked up above.
        initTimePickers();
    }

    @Override
    public void onMessageFailed(int requestId) {
        super.onMessageFailed(requestId);
        // The work runs on the UI thread because it shows a toast; only the booking reply id is
        // handled here, and other ids reach only the superclass.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 110 identifies the booking reply. The same value is checked in onMessageReceived.
                if (requestId == 110) {
                    cancelHeartbeatTimeout();
                    ToastUtil.getInstance().toast("\u65e0\u6cd5\u83b7\u53d6\u9884\u7ea6\u4fe1\u606f\uff0c\u9884\u7ea6\u5931\u8d25");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.book_btn ) {
            LogUtil.d("arriveTime："+arriveTime+"   outTime:"+outTime+"  soc:"+soc);
            // The checks run in order: equal times are rejected first, then an arrival after the
            // leave time. For example, 1000 and 1000 hit the first toast and 2000 and 1000 the
            // second, so only a strictly earlier arrival reaches the send.
            if (arriveTime == outTime) {
                ToastUtil.getInstance().toast("\u8d77\u6b62\u65f6\u95f4\u4e0d\u80fd\u76f8\u540c");
                return;
            }
            if (arriveTime > outTime) {
                ToastUtil.getInstance().toast("\u5230\u8fbe\u65f6\u95f4\u4e0d\u80fd\u665a\u4e8e\u79bb\u5f00\u65f6\u95f4");
                return;
            }
            // The request carries, in this order, 0, the logged-in user's id, the station code,
            // the arrival time, the charge target and the leave time; the reply comes back later
            // through onMessageReceived.
            sendSocketMessage(true,
                    new BookRequest(0, Constant.getPersonInfo().getData().getUserId(), stationCode, arriveTime, soc, outTime)
            );
        }else if (id == R.id.arrive_time) {
            // The flag must be set before show so that the callback writes into the matching
            // field; the chooser opens at the text currently shown on that button.
            isSelectingStart = true;
            dateChooser.show(startTimeView.getText().toString());

        }else if (id == R.id.out_time) {
            isSelectingStart = false;
            dateChooser.show(endTimeView.getText().toString());

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_station);
        initViews();
    }





    @Override
    public void onMessageReceived(int requestId, SocketMessage bookResponse) {
        super.onMessageReceived(requestId, bookResponse);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Other ids are ignored; for this id the message is cast to BookResponse, so a
                // different message type under the same id would throw.
                if (requestId == 110) {
                    cancelHeartbeatTimeout();
                   BookResponse res = (BookResponse) bookResponse;
                    // Result 0 is the success path: the whole response goes to BookSuccessAct
                    // under the key book_suc_info and this screen closes. Any other result shows
                    // the server's message and leaves the form open for another try.
                    if (res.getResult() == 0) {
                        Bundle args = new Bundle();
                        args.putSerializable("book_suc_info", res);
                        // 启动预约成功页面并关闭当前页面
                        CommonAct.startWithArgs(BookStationAct.this, BookSuccessAct.class, args);
                        BookStationAct.this.finish();
                    }else {
                        BookResponse.showError(res.getMessage());
                    }
                }
            }
        });
    }
}
