/*
 * Drives a station's booking screen over the charging socket service started in setUp. tearDown
 * closes that socket and every open activity. bookingScreen sets the static station code, launches
 * BookStationAct and waits for the socket handshake; it and text are shared with MyBookTest.
 * choose opens a time button's chooser, collects its NumberPicker wheels by walking the view tree,
 * sets them from a Calendar and confirms.
 */
package com.galvino.hardhittercharge.personinfo.stabook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.activity.CommonAct;
import com.galvino.hardhittercharge.charge.SocketChargeTest;
import com.galvino.hardhittercharge.socket.SocketBaseActivity;
import com.galvino.hardhittercharge.socket.SocketService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Booking a station over the charging socket: times, SOC, the success page, the checks on the times, and what a booking holds. */
@RunWith(RobolectricTestRunner.class)
public class BookStationTest {

    private SocketService service;

    @Before
    public void setUp() {
        service = AppTestSupport.socketService();
    }

    @After
    public void tearDown() {
        AppTestSupport.closeSocket(service);
        AppTestSupport.closeAll();
    }

    /** The booking screen of a station, once its socket is connected. */
    static Activity bookingScreen(String station) {
        // The activity reads this static field, so it must be set before launch.
        BookStationAct.stationCode = station;
        Activity book = AppTestSupport.launch(BookStationAct.class);
        // The screen is returned only once handshakeSuccess turns true, because booking goes over
        // the socket.
        assertTrue(AppTestSupport.idleUntil(() -> SocketBaseActivity.handshakeSuccess, 5000));
        return book;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aStationIsBookedAndTheBookingShown() {
        AppTestSupport.login("13800000001", "Test1234");
        Activity book = bookingScreen("1003");
        ((SeekBar) book.findViewById(R.id.charge_book_bar)).setProgress(40);
        // The bar's progress shows directly as a percentage, so 40 reads "40%".
        assertEquals("40%", text(book, R.id.soc_text));
        book.findViewById(R.id.book_btn).performClick();

        // Booking finishes the screen and opens CommonAct, which shows the booked station, gun,
        // system and charger id.
        Activity success = AppTestSupport.followNext(5000);
        assertTrue(String.valueOf(success), success instanceof CommonAct);
        assertTrue(book.isFinishing());
        assertEquals("滨江物联网街充电站", text(success, R.id.has_book_sta_name));
        assertTrue(text(success, R.id.has_book_sta_gun).matches("1号充电枪"));
        assertEquals("交流充电系统", text(success, R.id.has_book_sta_system));
        // The id is matched by pattern, so either 10030001 or 10030002 passes.
        assertTrue(text(success, R.id.has_book_sta_charge_id).matches("1003000[12]"));
    }

    /** Opens the date chooser of a time button, turns its wheels to the time (when given) and confirms. */
    private static void choose(Activity book, int button, Calendar time) {
        book.findViewById(button).performClick();
        // The chooser is the latest AlertDialog shown after the click.
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        if (time != null) {
            List<NumberPicker> wheels = new ArrayList<>();
            collect(chooser.getWindow().getDecorView(), wheels);   // year, month, day, hour, minute
            // Calendar months count from 0, so one is added to match the month wheel: May is 4 in
            // the Calendar and 5 on the wheel.
            int[] values = {time.get(Calendar.YEAR), time.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH),
                    time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE)};
            for (int i = 0; i < values.length; i++) {
                wheels.get(i).setValue(values[i]);
            }
        }
        // When time is null, the wheels keep their starting values and only the positive button is
        // pressed.
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the dialog closes, so the button text has been updated before it is read.
        AppTestSupport.idleUntil(() -> !chooser.isShowing(), 5000);
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        // The walk is depth-first in child order, so wheels are collected in layout order.
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    @Test
    public void theTimesAreChecked() {
        AppTestSupport.login("13800000001", "Test1234");
        Activity book = bookingScreen("1003");
        // each chooser starts at its own time: taking both as offered keeps the leave time
        String leave = text(book, R.id.out_time);
        choose(book, R.id.arrive_time, null);
        choose(book, R.id.out_time, null);
        // Confirming both choosers unchanged keeps the leave time as it was.
        assertEquals(leave, text(book, R.id.out_time));
        Calendar soon = Calendar.getInstance();
        soon.add(Calendar.HOUR_OF_DAY, 1);
        choose(book, R.id.arrive_time, soon);
        choose(book, R.id.out_time, soon);
        // Giving both choosers the same time yields identical texts, and booking is then refused
        // with a toast.
        assertEquals(text(book, R.id.arrive_time), text(book, R.id.out_time));
        book.findViewById(R.id.book_btn).performClick();
        assertEquals("起止时间不能相同", AppTestSupport.latestToast());

        Calendar later = Calendar.getInstance();
        later.add(Calendar.HOUR_OF_DAY, 2);
        // An arrival set an hour after the leave time is refused as well. The screen stays open
        // and nothing starts within 500 ms.
        choose(book, R.id.arrive_time, later);
        book.findViewById(R.id.book_btn).performClick();
        assertEquals("到达时间不能晚于离开时间", AppTestSupport.latestToast());
        assertFalse(book.isFinishing());
        assertEquals(null, AppTestSupport.nextStarted(500));
    }

    @Test
    public void aBookingBlocksChargingAtAnotherGun() throws Exception {
        AppTestSupport.login("13800000001", "Test1234");
        // Some activity starting after the click shows the booking at station 1001 went through.
        bookingScreen("1001").findViewById(R.id.book_btn).performClick();
        assertNotNull(AppTestSupport.nextStarted(5000));

        // The order screen from SocketChargeTest opens charger 1002000101. Starting a full charge
        // there is refused while the booking stands.
        Activity order = SocketChargeTest.orderScreen("1002000101");
        order.findViewById(R.id.rb_type_full).performClick();
        order.findViewById(R.id.btnStartChargeReset).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "无法充电:请到预约车位进行充电或者取消当前预约".equals(AppTestSupport.latestToast()), 5000));
    }
}
