/*
 * Tests the forgotten-password flow on InputNumRegActivity, reached from the login screen, which
 * works in two stages on one screen. The first stage takes a phone and a code; once the backend
 * accepts the code, the password fields appear and the phone field is hidden. The same get_vfc_btn
 * button submits both stages, so enterCode and newPassword differ only in which fields they type.
 * countdownStarted is the check that a code was issued, and the tests then read that code with
 * lastCode(phone, 1).
 */
package com.galvino.hardhittercharge.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.backend.Backend;
import com.galvino.hardhittercharge.main.HomeAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Resetting a forgotten password (InputNumRegActivity, opened from LoginAct). */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    /**
     * resetThenOnlyTheNewPasswordWorks changes this phone's password to Remember9 and then expects
     * Forgot123 to fail.
     */
    private static final String PHONE = "13900000004"; // a stand-in user kept for this test
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
        AppTestSupport.freshInstall();
    }

    private static Activity open() {
        AppTestSupport.launch(LoginAct.class).findViewById(R.id.forget_pwd_lg).performClick();
        Activity reset = AppTestSupport.followNext(5000);
        assertTrue(String.valueOf(reset), reset instanceof InputNumRegActivity);
        return reset;
    }

    private static void sendCode(Activity reset, String phone) {
        AppTestSupport.type(reset, R.id.input_num_pt, phone);
        reset.findViewById(R.id.send_valid_code_button).performClick();
    }

    private static boolean countdownStarted(Activity reset) {
        TextView send = reset.findViewById(R.id.send_valid_code_button);
        // As on the register screen, "59" plus the seconds string appears once the countdown has
        // ticked after a send was accepted.
        return AppTestSupport.idleUntil(() -> send.getText().toString().equals("59" + reset.getString(R.string.sec)), 5000);
    }

    private static void enterCode(Activity reset, String code) {
        AppTestSupport.type(reset, R.id.input_valid_code_rg, code);
        // The screen's current stage, not this helper, decides whether this click checks the code
        // or the password.
        reset.findViewById(R.id.get_vfc_btn).performClick();
    }

    private static void newPassword(Activity reset, String password, String again) {
        AppTestSupport.type(reset, R.id.input_psw_rg, password);
        AppTestSupport.type(reset, R.id.reput_psw_rg, again);
        reset.findViewById(R.id.get_vfc_btn).performClick();
    }

    @Test
    public void resetThenOnlyTheNewPasswordWorks() {
        Activity reset = open();
        sendCode(reset, PHONE);
        assertTrue(countdownStarted(reset));
        enterCode(reset, backend.lastCode(PHONE, 1));
        // Moving to the second stage hides the phone field and shows the password fields.
        assertTrue(AppTestSupport.idleUntil(() -> reset.findViewById(R.id.input_psw_rg).isShown(), 5000));
        assertFalse(reset.findViewById(R.id.input_num_pt).isShown());
        newPassword(reset, "Remember9", "Remember9");
        Activity login = AppTestSupport.followNext(5000);
        assertTrue(String.valueOf(login), login instanceof LoginAct);
        assertEquals(reset.getString(R.string.change_psw_suc), AppTestSupport.latestToast());

        // The old password now fails: login yields no screen and shows the backend's
        // wrong-password toast, while the new one reaches the home screen.
        assertNull(AppTestSupport.login(PHONE, "Forgot123"));
        assertEquals("密码错误", AppTestSupport.latestToast());
        assertTrue(AppTestSupport.login(PHONE, "Remember9") instanceof HomeAct);
    }

    @Test
    public void unknownPhoneGetsNoCode() {
        Activity reset = open();
        sendCode(reset, "13612345678");
        assertTrue(AppTestSupport.idleUntil(() -> "未注册".equals(AppTestSupport.latestToast()), 5000));
        // A null latest code shows the backend issued none for an unregistered phone.
        assertNull(backend.lastCode("13612345678"));
    }

    @Test
    public void wrongCodeKeepsTheFirstStage() {
        Activity reset = open();
        sendCode(reset, "13800000001");
        assertTrue(countdownStarted(reset));
        // The code is swapped for one that cannot match the issued one, so the backend refuses it
        // and the screen stays on the phone stage.
        enterCode(reset, backend.lastCode("13800000001", 1).equals("000000") ? "111111" : "000000");
        assertTrue(AppTestSupport.idleUntil(() -> "验证码错误或已过期".equals(AppTestSupport.latestToast()), 5000));
        assertTrue(reset.findViewById(R.id.input_num_pt).isShown());
        assertFalse(reset.findViewById(R.id.input_psw_rg).isShown());
    }

    @Test
    public void inputChecksStopEachStage() {
        Activity reset = open();
        String[] phones = {"", "1380000000"};
        int[] phoneMessages = {R.string.input_phone_num, R.string.phone_err};
        for (int i = 0; i < phones.length; i++) {
            sendCode(reset, phones[i]);
            assertEquals(reset.getString(phoneMessages[i]), AppTestSupport.latestToast());
        }
        // Here no code has been sent yet; a valid phone with an empty code is stopped by the
        // screen's own code check.
        AppTestSupport.type(reset, R.id.input_num_pt, "13800000001");
        enterCode(reset, "");
        assertEquals(reset.getString(R.string.input_vrf), AppTestSupport.latestToast());

        sendCode(reset, "13800000001");
        assertTrue(countdownStarted(reset));
        // Only after a real code is accepted do the password checks below become reachable.
        enterCode(reset, backend.lastCode("13800000001", 1));
        assertTrue(AppTestSupport.idleUntil(() -> reset.findViewById(R.id.input_psw_rg).isShown(), 5000));
        // Cases pair with messages by index: an empty password, a three-character password,
        // lowercase letters only, an empty repeat and a mismatched repeat.
        String[][] cases = {{"", "Abc12345"}, {"Ab1", "Ab1"}, {"abcdefgh", "abcdefgh"}, {"Abc12345", ""}, {"Abc12345", "Abc12346"}};
        int[] messages = {R.string.input_password, R.string.psw_format_length, R.string.psw_format_err,
                R.string.input_repassword, R.string.psw_twice_err};
        for (int i = 0; i < cases.length; i++) {
            newPassword(reset, cases[i][0], cases[i][1]);
            assertEquals(reset.getString(messages[i]), AppTestSupport.latestToast());
        }
        // None of the refused submissions may return to the login screen.
        assertNull(AppTestSupport.followNext(500));
    }
}
