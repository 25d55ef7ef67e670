/*
 * Checks the change-password screen opened from settings. save types the old, new and repeat
 * fields, resets the toast shadow, clicks save and returns the toast that follows. A good change
 * logs out to LoginAct, after which only the new password logs in. Each bad input, tried in turn
 * on one screen, gets its own message and leaves the password unchanged.
 */
package com.galvino.hardhittercharge.personinfo.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.login.LoginAct;
import com.galvino.hardhittercharge.main.HomeAct;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
    }

    private static Activity open(String phone, String password) {
        AppTestSupport.openSettings(phone, password).findViewById(R.id.set_password).performClick();
        // Returns the screen started by the set_password row, waiting up to 5000 ms.
        return AppTestSupport.followNext(5000);
    }

    /** Types the three fields, taps save and returns the toast that answers. */
    private static String save(Activity screen, String old, String password, String again) {
        ((TextView) screen.findViewById(R.id.old_password)).setText(old);
        ((TextView) screen.findViewById(R.id.new_password)).setText(password);
        ((TextView) screen.findViewById(R.id.check_password)).setText(again);
        // latestToast stays null until this save answers, so the wait cannot end on the previous
        // message.
        org.robolectric.shadows.ShadowToast.reset();
        screen.findViewById(R.id.save_button).performClick();
        AppTestSupport.idleUntil(() -> AppTestSupport.latestToast() != null, 5000);
        return AppTestSupport.latestToast();
    }

    @Test
    public void newPasswordWorksAtTheNextLoginAndTheOldOneNoLonger() {
        Activity screen = open("13700000001", "Change123");
        assertEquals(screen.getString(R.string.modify_password_success), save(screen, "Change123", "Newer456", "Newer456"));
        // Success clears the token and starts LoginAct.
        assertTrue(AppTestSupport.followNext(5000) instanceof LoginAct);
        assertEquals("", SPUtil.getInstance().getToken());

        // login returns null when the old password is refused.
        assertNull(AppTestSupport.login("13700000001", "Change123"));
        assertTrue(AppTestSupport.login("13700000001", "Newer456") instanceof HomeAct);
    }

    @Test
    public void eachBadInputShowsItsMessageAndChangesNothing() {
        Activity s = open("13800000001", "Test1234");
        // The order checked: empty old, empty new, a five-character new password that is too
        // short, a letters-only one that fails the format, an empty repeat, a mismatched repeat,
        // and finally the server's wrong-old-password text.
        assertEquals(s.getString(R.string.input_password), save(s, "", "Newer456", "Newer456"));
        assertEquals(s.getString(R.string.input_password), save(s, "Test1234", "", ""));
        assertEquals(s.getString(R.string.psw_format_length), save(s, "Test1234", "Ab123", "Ab123"));
        assertEquals(s.getString(R.string.psw_format_err), save(s, "Test1234", "abcdefgh", "abcdefgh"));
        assertEquals(s.getString(R.string.input_repassword), save(s, "Test1234", "Newer456", ""));
        assertEquals(s.getString(R.string.psw_twice_err), save(s, "Test1234", "Newer456", "Newer457"));
        assertEquals("原密码错误", save(s, "Wrong123", "Newer456", "Newer456"));

        String phone = Constant.getPersonInfo().getData().getPhone();
        Constant.getPersonInfo().getData().setPhone("");
        // With the profile phone blank, save toasts setting_phone. The phone is restored so the
        // final login works.
        assertEquals(s.getString(R.string.setting_phone), save(s, "Test1234", "Newer456", "Newer456"));
        Constant.getPersonInfo().getData().setPhone(phone);

        // None of the refused saves starts a screen, and the original password still logs in.
        assertNull(AppTestSupport.followNext(300));
        assertTrue(AppTestSupport.login("13800000001", "Test1234") instanceof HomeAct);
    }
}
