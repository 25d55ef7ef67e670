/*
 * Checks the log-out button on settings. Cancelling its confirm dialog only closes the dialog.
 * Confirming clears the saved token, toasts the logoff text, opens LoginAct and finishes settings.
 */
package com.galvino.hardhittercharge.personinfo.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.login.LoginAct;
import com.galvino.hardhittercharge.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void confirmedLogoutClearsTheTokenAndOpensLogin() {
        AppTestSupport.backend();
        Activity settings = AppTestSupport.openSettings("13800000001", "Test1234");
        // A token must exist after login, or the later empty-token check would prove nothing.
        assertNotEquals("", SPUtil.getInstance().getToken());

        settings.findViewById(R.id.logout_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel_btn).performClick();
        assertFalse(dialog.isShowing());
        // No activity within 300 ms shows that cancel did not log out.
        assertNull(AppTestSupport.followNext(300));

        settings.findViewById(R.id.logout_button).performClick();
        // Each press opens a new dialog, so the latest dialog is fetched again rather than reusing
        // the cancelled one.
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_btn).performClick();
        assertTrue(AppTestSupport.followNext(5000) instanceof LoginAct);
        assertEquals(settings.getString(R.string.logoff), AppTestSupport.latestToast());
        assertEquals("", SPUtil.getInstance().getToken());
        assertTrue(settings.isFinishing());
    }
}
