/*
 * Exercises the verification-code screen opened through PutVerificationAct.launch and the
 * new-password screen it leads to, against the test backend, whose issued codes are read back with
 * lastCode. open launches the screen and hands it to opened, which waits for the first countdown,
 * clicks send again and waits for the sent-code toast, so a fresh code is on record before any
 * code is entered. enterCode clears the toasts before submitting, so latestToast reflects only
 * that submission. newPassword then fills both fields of the screen that follows. The type passed
 * to launch picks the flow the tests exercise: 3 to register a phone and 1 to reset a password.
 */
package com.galvino.hardhittercharge.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.personinfo.PersonInfoAct;
import com.galvino.hardhittercharge.backend.Backend;
import com.galvino.hardhittercharge.main.HomeAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The older verification screen (PutVerificationAct, started by its launch) and the new-password screen it opens
 * (RefindPassword): register a new phone, reset a password, activate the signed-in account's phone.
 */
@RunWith(RobolectricTestRunner.class)
public class PutVerificationTest {
    /**
     * Kept from setUp so tests can read back the codes the backend issued.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
        AppTestSupport.freshInstall();
    }

    private static String string(int id) {
        // Resolves resources through the application, so the helpers can compare toasts without
        // holding an activity.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Opens the screen; it opens counting down for the code sent before it, and its send button asks for a new one. */
    private Activity open(Activity from, String phone, int type) {
        PutVerificationAct.launch(from, phone, type);
        return opened();
    }

    private Activity opened() {
        // Whatever activity starts next must be the verification screen, or the assertion prints
        // what opened instead.
        Activity screen = AppTestSupport.followNext(5000);
        assertTrue(String.valueOf(screen), screen instanceof PutVerificationAct);
        TextView send = screen.findViewById(R.id.btn_get_code);
        // A label ending in that suffix means the countdown for the code sent before the screen
        // opened is running.
        assertTrue(AppTestSupport.idleUntil(() -> send.getText().toString().endsWith("秒后重新获取"), 5000));
        // This second click requests a new code, so the value later read back with lastCode is the
        // latest one issued.
        send.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> string(R.string.veri_code_sent).equals(AppTestSupport.latestToast()), 5000));
        return screen;
    }

    private static void enterCode(Activity screen, String code) {
        // Clearing the toasts first keeps the earlier sent-code toast from being mistaken for this
        // submission's result.
        ShadowToast.reset();
        AppTestSupport.type(screen, R.id.et_code, code);
        screen.findViewById(R.id.btn_confirm_code).performClick();
    }

    private static Activity newPassword(Activity screen, String password) {
        // Only a code the backend accepted leads on to this screen, so reaching it is the success
        // check for enterCode.
        Activity next = AppTestSupport.followNext(5000);
        assertTrue(String.valueOf(next), next instanceof RefindPassword);
        AppTestSupport.type(next, R.id.input_psw_rf, password);
        AppTestSupport.type(next, R.id.reput_psw_rf, password);
        next.findViewById(R.id.confirm_btn).performClick();
        return next;
    }

    @Test
    public void registerANewPhone() {
        String phone = "13700000011";
        Activity screen = open(AppTestSupport.launch(LoginAct.class), phone, 3);
        // The code is read back from the backend rather than fixed, so the test does not depend on
        // how codes are generated.
        enterCode(screen, backend.lastCode(phone, 0));
        Activity password = newPassword(screen, "Newpass1");
        // On the register path, the confirm button carries the spaced register label rather than a
        // reset label.
        assertEquals("注         册", ((TextView) password.findViewById(R.id.confirm_btn)).getText().toString());
        // After registering, the flow returns to the login screen with the registered toast, and
        // the new password then logs in.
        assertTrue(AppTestSupport.followNext(5000) instanceof LoginAct);
        assertEquals(string(R.string.registered), AppTestSupport.latestToast());
        assertTrue(AppTestSupport.login(phone, "Newpass1") instanceof HomeAct);
    }

    @Test
    public void resetAPassword() {
        String phone = "13900000004";
        Activity screen = open(AppTestSupport.launch(LoginAct.class), phone, 1);
        // The reset path shows the phone followed by a user suffix.
        assertEquals(phone + " 用户", ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());
        enterCode(screen, backend.lastCode(phone, 1));
        newPassword(screen, "Again2024");
        assertTrue(AppTestSupport.followNext(5000) instanceof LoginAct);
        assertEquals(string(R.string.pwd_modified), AppTestSupport.latestToast());
        assertTrue(AppTestSupport.login(phone, "Again2024") instanceof HomeAct);
    }

    @Test
    public void activateTheSignedInPhoneFromTheProfile() {
        String phone = "13900000003";
        AppTestSupport.login(phone, "Abc12345");
        Activity info = AppTestSupport.launch(PersonInfoAct.class);
        // The profile fills in the phone only after its request returns, so the test waits before
        // clicking verify.
        assertTrue(AppTestSupport.idleUntil(() -> phone.equals(((TextView) info.findViewById(R.id.tv_phone)).getText().toString()), 5000));
        info.findViewById(R.id.button_verify_phone_or_email).performClick();
        Activity verify = AppTestSupport.followNext(5000);
        // clickText reports whether a view with this exact text was found and clicked; the label
        // lists the phone as unverified.
        assertTrue(AppTestSupport.clickText(verify.getWindow().getDecorView(), "手机号  " + phone + "  未验证"));
        Activity screen = opened();
        // This flow reads the latest code without the second argument that the register and reset
        // tests pass.
        enterCode(screen, backend.lastCode(phone));
        assertTrue(AppTestSupport.idleUntil(() -> string(R.string.account_active).equals(AppTestSupport.latestToast()), 5000));
        // After activation, the next started intent must target the profile screen, checked by
        // class name through the shadow application.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.galvino.hardhittercharge.personinfo.PersonInfoAct", next.getComponent().getClassName());
    }

    @Test
    public void emptyCodeIsRefused() {
        Activity screen = open(AppTestSupport.launch(LoginAct.class), "13700000012", 3);
        enterCode(screen, "");
        // An empty code is refused on the screen itself, before any request.
        assertEquals(string(R.string.code_cannot_null), AppTestSupport.latestToast());
        assertNull(AppTestSupport.followNext(500));
    }

    @Test
    public void wrongCodeIsRefusedByTheBackend() {
        Activity screen = open(AppTestSupport.launch(LoginAct.class), "13700000013", 3);
        // The wrong code is picked so it cannot match the issued one: if the backend issued
        // 000000, 111111 is sent; otherwise 000000 is sent.
        enterCode(screen, "000000".equals(backend.lastCode("13700000013", 0)) ? "111111" : "000000");
        assertTrue(AppTestSupport.idleUntil(() -> "验证码错误或已过期".equals(AppTestSupport.latestToast()), 5000));
        // A refused code must not advance to the new-password screen.
        assertNull(AppTestSupport.followNext(500));
    }
}
