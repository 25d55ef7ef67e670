/*
 * Walks account deletion from settings through the notice, reason and SMS authentication screens
 * against the test backend. reasonScreen ticks the notice and reaches the reason screen. tap
 * resets the toast shadow, clicks and waits, so each check reads only the message of that click.
 * One test deletes an account, then checks that the backend stored the reason fields and refuses
 * that login. The other checks each refusal: unticked notice, missing, short or wrong code, and a
 * profile without a phone.
 */
package com.galvino.hardhittercharge.personinfo.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.backend.Backend;
import com.galvino.hardhittercharge.login.LoginAct;
import com.galvino.hardhittercharge.main.HomeAct;
import com.galvino.hardhittercharge.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {

    /**
     * Kept from setUp so the tests can read the last SMS code sent to a phone and the cancel
     * reason recorded for it.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
    }

    /** From settings through the notice (ticked) to the reason screen. */
    private static Activity reasonScreen(String phone, String password) {
        // Each followNext waits up to 5000 ms for the activity started by the click just before
        // it.
        AppTestSupport.openSettings(phone, password).findViewById(R.id.logout_account).performClick();
        Activity notice = AppTestSupport.followNext(5000);
        ((CheckBox) notice.findViewById(R.id.notice_checkbox)).setChecked(true);
        // Next only moves on with the box ticked, as the second test shows.
        notice.findViewById(R.id.notice_next_button).performClick();
        return AppTestSupport.followNext(5000);
    }

    /** Taps a view and returns the toast it brings (waiting for a server answer if one comes). */
    private static String tap(Activity screen, int id) {
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        AppTestSupport.idleUntil(() -> AppTestSupport.latestToast() != null, 5000);
        return AppTestSupport.latestToast();
    }

    @Test
    public void reasonAndSmsCodeDeleteTheAccountAndItCannotLogInAgain() {
        Activity reason = reasonScreen("13700000002", "Delete123");
        // Choosing this reason type sends reason "2", which is checked against the backend at the
        // end.
        reason.findViewById(R.id.reason_select_type_outside).performClick();
        ((TextView) reason.findViewById(R.id.feedback_question_input_textView)).setText("不再使用电动车");
        ((TextView) reason.findViewById(R.id.feedback_contact_information_input_textView)).setText("del@mail.example");
        reason.findViewById(R.id.next_button).performClick();
        Activity auth = AppTestSupport.followNext(5000);
        // The phone is masked, keeping the first three and last four digits.
        assertEquals("137****0002", ((TextView) auth.findViewById(R.id.logout_auth_phone_text_view)).getText().toString());

        // The send tap toasts the send_code text, then the button is disabled while its countdown
        // runs.
        assertEquals(auth.getString(R.string.send_code), tap(auth, R.id.auth_send_code_button));
        assertTrue(AppTestSupport.idleUntil(() -> !auth.findViewById(R.id.auth_send_code_button).isEnabled(), 5000));
        ((TextView) auth.findViewById(R.id.code_input_textView)).setText(backend.lastCode("13700000002", 2));
        // Delete opens a confirm dialog, and only its confirm button submits the code.
        auth.findViewById(R.id.logout_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_btn).performClick();
        // A finished deletion lands on LoginAct with the account_cancel toast.
        assertTrue(AppTestSupport.followNext(5000) instanceof LoginAct);
        assertEquals(auth.getString(R.string.account_cancel), AppTestSupport.latestToast());

        // The backend kept the form fields: the reason id as "reason", the typed text as "append"
        // and the contact as "concatType".
        Map<String, String> sent = backend.cancelReason("13700000002");
        assertEquals("2", sent.get("reason"));
        assertEquals("不再使用电动车", sent.get("append"));
        assertEquals("del@mail.example", sent.get("concatType"));
        // login returns null for the deleted account, and the server's refusal is the latest
        // toast.
        assertNull(AppTestSupport.login("13700000002", "Delete123"));
        assertEquals("该账号已注销", AppTestSupport.latestToast());
    }

    @Test
    public void unreadNoticeMissingOrWrongCodeAndNoPhoneAreTurnedAway() {
        AppTestSupport.openSettings("13800000001", "Test1234").findViewById(R.id.logout_account).performClick();
        Activity notice = AppTestSupport.followNext(5000);
        // Without the tick, next only toasts set_des_tip and starts nothing within 300 ms.
        assertEquals(notice.getString(R.string.set_des_tip), tap(notice, R.id.notice_next_button));
        assertNull(AppTestSupport.followNext(300));

        ((CheckBox) notice.findViewById(R.id.notice_checkbox)).setChecked(true);
        notice.findViewById(R.id.notice_next_button).performClick();
        Activity reason = AppTestSupport.followNext(5000);
        // The reason screen lets next through with no reason chosen or typed.
        reason.findViewById(R.id.next_button).performClick();
        Activity auth = AppTestSupport.followNext(5000);
        // Delete before any code was sent is refused with set_des_get_code_first.
        assertEquals(auth.getString(R.string.set_des_get_code_first), tap(auth, R.id.logout_button));
        // After a send, a five-digit code is refused with set_des_input_code before any confirm
        // dialog opens.
        tap(auth, R.id.auth_send_code_button);
        ((TextView) auth.findViewById(R.id.code_input_textView)).setText("12345");
        assertEquals(auth.getString(R.string.set_des_input_code), tap(auth, R.id.logout_button));
        // Picks a six-digit code that differs from the one the backend last sent, so the server
        // rejects it whatever code it generated.
        String wrong = "000000".equals(backend.lastCode("13800000001", 2)) ? "111111" : "000000";
        ((TextView) auth.findViewById(R.id.code_input_textView)).setText(wrong);
        auth.findViewById(R.id.logout_button).performClick();
        // The reset falls after the click that opens the dialog and before the confirm, so the
        // awaited toast is the server's answer.
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_btn).performClick();
        AppTestSupport.idleUntil(() -> AppTestSupport.latestToast() != null, 5000);
        assertEquals("验证码错误或已过期", AppTestSupport.latestToast());
        // A rejected code keeps the user on the auth screen.
        assertNull(AppTestSupport.followNext(300));

        // The phone is blanked in the shared profile that Constant holds and put back at the end,
        // so the final login sees it again.
        String phone = Constant.getPersonInfo().getData().getPhone();
        Constant.getPersonInfo().getData().setPhone("");
        // Next on the still-open reason screen starts a new auth screen, which reads the blank
        // phone.
        reason.findViewById(R.id.next_button).performClick();
        Activity noPhone = AppTestSupport.followNext(5000);
        // With no phone, the number label shows set_des_get_phone_fail and both buttons toast
        // set_des_unbind_phone.
        assertEquals(auth.getString(R.string.set_des_get_phone_fail),
                ((TextView) noPhone.findViewById(R.id.logout_auth_phone_text_view)).getText().toString());
        assertEquals(auth.getString(R.string.set_des_unbind_phone), tap(noPhone, R.id.auth_send_code_button));
        assertEquals(auth.getString(R.string.set_des_unbind_phone), tap(noPhone, R.id.logout_button));
        Constant.getPersonInfo().getData().setPhone(phone);
        // None of the refused attempts deleted the account, so it still logs in to HomeAct.
        assertTrue(AppTestSupport.login("13800000001", "Test1234") instanceof HomeAct);
    }
}
