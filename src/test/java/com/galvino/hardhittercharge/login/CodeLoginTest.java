/*
 * Tests SMS-code login from a fresh install. open() reaches HHDLoginwithCodeActivity through
 * LoginAct's code-login button. sendCode() requests a code for PHONE and waits for the countdown,
 * and submit() fills the phone, the code and the agreement box before tapping login. The backend
 * kept in setUp supplies the code it last issued, so the main test logs in with it and another
 * uses a code that cannot match. Success shows as HomeAct opening and SPUtil holding the phone.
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
import com.galvino.hardhittercharge.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging in with an SMS code (HHDLoginwithCodeActivity, opened from LoginAct). */
@RunWith(RobolectricTestRunner.class)
public class CodeLoginTest {
    private static final String PHONE = "13800000002";
    /**
     * Kept so that tests can read the code the backend issued.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
        // Each test starts with no stored login or settings.
        AppTestSupport.freshInstall();
    }

    private static Activity open() {
        AppTestSupport.launch(LoginAct.class).findViewById(R.id.code_login_button).performClick();
        Activity code = AppTestSupport.followNext(5000);
        assertTrue(String.valueOf(code), code instanceof HHDLoginwithCodeActivity);
        return code;
    }

    private static void submit(Activity code, String phone, String sms, boolean agreed) {
        AppTestSupport.type(code, R.id.login_user_name, phone);
        AppTestSupport.type(code, R.id.input_valid_code_rg, sms);
        ((CheckBox) code.findViewById(R.id.checkbox)).setChecked(agreed);
        code.findViewById(R.id.bnLogin).performClick();
    }

    /** Types the phone, clicks send and waits for the countdown to start. */
    private static void sendCode(Activity code) {
        TextView send = code.findViewById(R.id.send_valid_code_button);
        assertEquals(code.getString(R.string.register_input_get_valid_code_hint_text), send.getText().toString());
        // Seven digits keep send disabled, and the 11-digit PHONE enables it.
        AppTestSupport.type(code, R.id.login_user_name, "1380000");
        assertFalse(send.isEnabled());
        AppTestSupport.type(code, R.id.login_user_name, PHONE);
        assertTrue(send.isEnabled());
        send.performClick();
        // The countdown starts at 59 followed by the seconds unit, and send stays disabled while
        // it runs.
        assertTrue(AppTestSupport.idleUntil(() -> send.getText().toString().equals("59" + code.getString(R.string.sec)), 5000));
        assertFalse(send.isEnabled());
    }

    @Test
    public void sendTheCodeThenLogInWithIt() {
        Activity code = open();
        sendCode(code);
        assertEquals(code.getString(R.string.send_code), AppTestSupport.latestToast());

        submit(code, PHONE, backend.lastCode(PHONE, 3), true);
        Activity home = AppTestSupport.followNext(5000);
        assertTrue(String.valueOf(home), home instanceof HomeAct);
        assertTrue(SPUtil.getInstance().isC());
        assertEquals(PHONE, SPUtil.getInstance().getPhone());
    }

    @Test
    public void wrongCodeIsRefused() {
        Activity code = open();
        sendCode(code);
        // Takes whichever of two fixed codes differs from the issued one, so the submitted code is
        // always wrong.
        String wrong = backend.lastCode(PHONE, 3).equals("000000") ? "111111" : "000000";
        submit(code, PHONE, wrong, true);
        assertTrue(AppTestSupport.idleUntil(() -> "验证码错误或已过期".equals(AppTestSupport.latestToast()), 5000));
        // 500 ms with no new screen shows that the login did not go through.
        assertNull(AppTestSupport.followNext(500));
        assertFalse(SPUtil.getInstance().isC());
    }

    @Test
    public void inputChecksStopSendingAndLogin() {
        Activity code = open();
        // A 10-digit number is refused by send with phone_err.
        AppTestSupport.type(code, R.id.login_user_name, "1380000000");
        code.findViewById(R.id.send_valid_code_button).performClick();
        assertEquals(code.getString(R.string.phone_err), AppTestSupport.latestToast());

        // Each case fixes one more input than the one before: empty phone, short phone, missing
        // code, then all valid but with the box unchecked (i < 3 ticks it only for the first
        // three), so the messages reveal the order of the checks.
        String[][] cases = {{"", "123456"}, {"1380000000", "123456"}, {PHONE, ""}, {PHONE, "123456"}};
        int[] messages = {R.string.input_phone, R.string.phone_err, R.string.input_vrf, R.string.agreementTip};
        for (int i = 0; i < cases.length; i++) {
            submit(code, cases[i][0], cases[i][1], i < 3);
            assertEquals(code.getString(messages[i]), AppTestSupport.latestToast());
        }
        // None of the four attempts opened a screen.
        assertNull(AppTestSupport.followNext(500));
    }
}
