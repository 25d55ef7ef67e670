/*
 * Tests the socket version's ScanCodeActivity on its own against the test backend, closing all
 * screens after each test. LINK is an OAuth link whose encoded redirect names charger 10020001,
 * gun 1, and ends at the operatorId parameter, so each test appends an operator: 0000 opens the
 * order screen and 0002 is refused as another operator's terminal. Plain codes of the wrong length
 * or without a gun number close the scanner with a toast and start nothing.
 */
package com.galvino.hardhittercharge.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.galvino.hardhittercharge.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** The socket version's scanner: a charger's code opens the order screen; codes naming no terminal are refused. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeTest {

    private static final String LINK = "https://open.wx.example/connect/oauth2/authorize?appid=wx1&redirect_uri="
            + "https%3A%2F%2Fh5.backend.example%2Fcharge%3FchargerId%3D10020001%26gunId%3D1%26operatorId%3D";

    @Before
    public void setUp() {
        AppTestSupport.backend();
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
    }

    @Test
    public void aChargerLinkOpensTheOrderScreenForItsGun() {
        Activity scanner = AppTestSupport.launch(ScanCodeActivity.class);
        assertTrue(QRCodeView.scan(LINK + "0000"));
        Intent order = AppTestSupport.nextStarted(5000);
        assertEquals(ChargeOrderEdtAct.class.getName(), order.getComponent().getClassName());
        // The charge_info extra is the ten-character code built from the link: charger 10020001
        // followed by gun 01.
        assertEquals("1002000101", order.getStringExtra("charge_info"));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void aLinkOfAnotherOperatorKeepsTheScannerOpen() {
        Activity scanner = AppTestSupport.launch(ScanCodeActivity.class);
        assertTrue(QRCodeView.scan(LINK + "0002"));
        assertTrue(AppTestSupport.idleUntil(() -> "非所属运营商终端".equals(AppTestSupport.latestToast()), 5000));
        // A null from nextStarted(500) shows that no screen was started within half a second.
        assertNull(AppTestSupport.nextStarted(500));
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void codesNamingNoTerminalAreRefused() {
        for (String code : new String[]{"10020001", "10020001AB"}) { // not 10 characters; no gun number at the end
            // Reset so that the first code's toast cannot satisfy the second code's wait.
            ShadowToast.reset();
            Activity scanner = AppTestSupport.launch(ScanCodeActivity.class);
            assertTrue(QRCodeView.scan(code));
            assertTrue(code, AppTestSupport.idleUntil(() -> "无法获取终端信息".equals(AppTestSupport.latestToast()), 5000));
            assertTrue(code, scanner.isFinishing());
            assertNull(AppTestSupport.nextStarted(500));
        }
    }
}
