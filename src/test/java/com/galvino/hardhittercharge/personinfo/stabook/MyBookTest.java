/*
 * Checks the My booking screen over the charging socket. myBooking books a station on
 * BookStationTest's screen, then launches MyBookAct from home. One test reads the booking's
 * details, compares the charger id with the socket side's record, sees the countdown tick and
 * cancels. The other moves the main looper past the booking's lifetime and expects the screen to
 * close with the book_expire toast. setUp opens the socket service, and tearDown closes it along
 * with all activities.
 */
package com.galvino.hardhittercharge.personinfo.stabook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.backend.ChargingSocket;
import com.galvino.hardhittercharge.socket.SocketService;
import com.galvino.hardhittercharge.socket.handler.ChargeSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** My booking: the booking just made with its countdown, cancelled over the socket, or running out. */
@RunWith(RobolectricTestRunner.class)
public class MyBookTest {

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

    /** Books the station on its booking screen and opens My booking. */
    private static Activity myBooking(Activity home, String station) {
        BookStationTest.bookingScreen(station).findViewById(R.id.book_btn).performClick();
        // The booking counts as made once some activity starts after the book click.
        assertNotNull(AppTestSupport.nextStarted(5000));
        MyBookAct.launch(home);
        Activity mine = AppTestSupport.followNext(5000);
        assertTrue(String.valueOf(mine), mine instanceof MyBookAct);
        return mine;
    }

    @Test
    public void theBookingIsShownAndCancelled() {
        Activity home = AppTestSupport.login("13800000002", "Pass5678");
        Activity mine = myBooking(home, "1003");
        assertEquals("滨江物联网街充电站", BookStationTest.text(mine, R.id.has_book_sta_name));
        assertEquals("1号充电枪", BookStationTest.text(mine, R.id.has_book_sta_gun));
        assertEquals("交流充电系统", BookStationTest.text(mine, R.id.has_book_sta_system));
        String charger = BookStationTest.text(mine, R.id.has_book_sta_charge_id);
        // The shown charger id must equal the chargeId that ChargingSocket stored for the "U10002"
        // booking.
        assertEquals(ChargingSocket.booking("U10002").getString("chargeId"), charger);
        String countdown = BookStationTest.text(mine, R.id.has_book_time);
        // The countdown starts near 30 minutes; 29 is also accepted because time can pass before
        // the text is read.
        assertTrue(countdown, countdown.startsWith("29分钟") || countdown.startsWith("30分钟"));
        // Advancing the main looper by one second must change the countdown text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(!countdown.equals(BookStationTest.text(mine, R.id.has_book_time)));

        mine.findViewById(R.id.charge_book_charge_quit_btn).performClick();
        // Cancel finishes the screen and clears both the stored booking and
        // ChargeSession.currentBook.
        assertTrue(AppTestSupport.idleUntil(mine::isFinishing, 5000));
        assertNull(ChargingSocket.booking("U10002"));
        assertNull(ChargeSession.currentBook);
    }

    @Test
    public void aBookingThatRunsOutClosesTheScreen() {
        Activity home = AppTestSupport.login("13700000006", "Car45678");
        Activity mine = myBooking(home, "1001");
        // 31 minutes of looper time outlasts the countdown, so the screen finishes and toasts
        // book_expire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertTrue(mine.isFinishing());
        assertEquals(mine.getApplication().getString(R.string.book_expire), AppTestSupport.latestToast());
    }
}
