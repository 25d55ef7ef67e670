/*
 * Tests registration through RegisterAct, reached from the login screen's register link, against
 * the test backend. sendCode types the phone, clicks send and reports whether the countdown
 * started; the test then reads the issued code from the backend and passes it to submit. submit
 * fills all four fields and the agreement box, then clicks register. Success is seen as the screen
 * finishing with the success toast, and the test then confirms the new account can log in.
 */
package com.galvino.hardhittercharge.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.backend.Backend;
import com.galvino.hardhittercharge.main.HomeAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Registering (RegisterAct, opened from LoginAct). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
        AppTestSupport.freshInstall();
    }

    private static Activity open() {
        AppTestSupport.launch(LoginAct.class).findViewById(R.id.register_lg).performClick();
        Activity register = AppTestSupport.followNext(5000);
        assertTrue(String.valueOf(register), register instanceof RegisterAct);
        return register;
    }

    /** Types the phone, clicks send and waits until the countdown starts (false when it does not). */
    private static boolean sendCode(Activity register, String phone) {
        AppTestSupport.type(register, R.id.user_name_rg, phone);
        TextView send = register.findViewById(R.id.send_valid_code_button);
        send.performClick();
        return AppTestSupport.idleUntil(() -> send.getText().toString().equals("59" + register.getString(R.string.sec)), 5000);
    }

    /**
     * All four fields are retyped on every call, so each case in a loop fully replaces the
     * previous case's input.
     */
    private static void submit(Activity register, String phone, String code, String password, String again, boolean agreed) {
        AppTestSupport.type(register, R.id.user_name_rg, phone);
        AppTestSupport.type(register, R.id.input_valid_code_rg, code);
        AppTestSupport.type(register, R.id.input_psw_rg, password);
        AppTestSupport.type(register, R.id.reput_psw_rg, again);
        ((CheckBox) register.findViewById(R.id.service_ok_check)).setChecked(agreed);
        register.findViewById(R.id.bnRegister).performClick();
    }

    @Test
    public void registerThenLogIn() {
        String phone = "13712340404";
        Activity register = open();
        assertTrue(sendCode(register, phone));
        submit(register, phone, backend.lastCode(phone, 0), "NewUser88", "NewUser88", true);
        // A finishing screen is the success signal; the success toast is checked after it.
        assertTrue(AppTestSupport.idleUntil(register::isFinishing, 5000));
        assertEquals(register.getString(R.string.regist_suc), AppTestSupport.latestToast());

        Activity home = AppTestSupport.login(phone, "NewUser88");
        assertTrue(String.valueOf(home), home instanceof HomeAct);
    }

    @Test
    public void registeredPhoneGetsNoCode() {
        Activity register = open();
        // The latest code is taken before the send, so an unchanged value afterwards shows that no
        // new code was issued for a phone that is already registered.
        String before = backend.lastCode("13800000001");
        AppTestSupport.type(register, R.id.user_name_rg, "13800000001");
        register.findViewById(R.id.send_valid_code_button).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> register.getString(R.string.regist_tip).equals(AppTestSupport.latestToast()), 5000));
        assertEquals(before, backend.lastCode("13800000001"));
    }

    @Test
    public void wrongCodeIsRefused() {
        String phone = "13712340505";
        Activity register = open();
        assertTrue(sendCode(register, phone));
        // The issued code is swapped for one that cannot match: 000000 unless that was the issued
        // code, in which case 111111.
        String wrong = backend.lastCode(phone, 0).equals("000000") ? "111111" : "000000";
        submit(register, phone, wrong, "NewUser88", "NewUser88", true);
        assertTrue(AppTestSupport.idleUntil(() -> "验证码错误或已过期".equals(AppTestSupport.latestToast()), 5000));
        // No account may exist for the phone, and the screen must stay open for another try.
        assertNull(backend.user(phone));
        assertFalse(register.isFinishing());
    }

    @Test
    public void inputChecksStopTheRegistration() {
        Activity register = open();
        String p = "13712340606";
        // Cases pair with messages by index: an empty phone, a ten-digit phone, an empty code, an
        // empty password, a three-character password, lowercase letters only, an empty repeat, a
        // mismatched repeat, and finally valid input with the agreement unchecked, since only the
        // last index fails i < cases.length - 1.
        String[][] cases = {{"", "123456", "Abc12345", "Abc12345"}, {"1371234060", "123456", "Abc12345", "Abc12345"},
                {p, "", "Abc12345", "Abc12345"}, {p, "123456", "", "Abc12345"}, {p, "123456", "Ab1", "Ab1"},
                {p, "123456", "abcdefgh", "abcdefgh"}, {p, "123456", "Abc12345", ""}, {p, "123456", "Abc12345", "Abc12346"},
                {p, "123456", "Abc12345", "Abc12345"}};
        int[] messages = {R.string.input_phone, R.string.phone_err, R.string.input_vrf, R.string.input_password,
                R.string.psw_format_length, R.string.psw_format_err, R.string.input_repassword, R.string.psw_twice_err,
                R.string.agree_protocol};
        for (int i = 0; i < cases.length; i++) {
            submit(register, cases[i][0], cases[i][1], cases[i][2], cases[i][3], i < cases.length - 1);
            assertEquals(register.getString(messages[i]), AppTestSupport.latestToast());
        }
        // The send button runs its own phone check, so a ten-digit number is refused before any
        // code request.
        AppTestSupport.type(register, R.id.user_name_rg, "1371234060");
        register.findViewById(R.id.send_valid_code_button).performClick();
        assertEquals(register.getString(R.string.phone_err), AppTestSupport.latestToast());
    }
}
