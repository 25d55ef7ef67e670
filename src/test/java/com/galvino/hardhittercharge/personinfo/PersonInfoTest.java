/*
 * Checks the profile screen. After a login each test launches PersonInfoAct, waits until the
 * user's name or phone has loaded, then edits the gender, nickname or avatar and checks both the
 * screen and the user record the backend keeps. The nickname edit runs through CommonAct, whose
 * result the test carries back to the profile screen with receiveResult. Logging out leaves the
 * profile for the login screen and finishes it.
 */
package com.galvino.hardhittercharge.personinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.activity.CommonAct;
import com.galvino.hardhittercharge.login.LoginAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest {

    @Before
    public void setUp() {
        // Every test gets a freshly set up backend, whose user records the tests look up by phone
        // number.
        AppTestSupport.backend();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static PersonInfoAct open() {
        AppTestSupport.login("13800000001", "Test1234");
        PersonInfoAct info = AppTestSupport.launch(PersonInfoAct.class);
        // Wrapping the wait in assertTrue makes a profile that never loads fail here rather than
        // in later checks.
        assertTrue(AppTestSupport.idleUntil(() -> "张三".equals(text(info, R.id.tv_name)), 5000));
        return info;
    }

    @Test
    public void showsTheProfileAndChangesTheGender() {
        PersonInfoAct info = open();
        assertEquals("13800000001", text(info, R.id.tv_phone));
        assertEquals("比亚迪汉EV", text(info, R.id.tv_car));
        // The target is the opposite of the gender shown, so the test changes the value whatever
        // the account starts with.
        String other = "男".equals(text(info, R.id.tv_gender)) ? "女" : "男";

        info.findViewById(R.id.ll_gender).performClick();
        ShadowDialog.getLatestDialog().findViewById("女".equals(other) ? R.id.female_layout : R.id.male_layout).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "性别设置成功".equals(AppTestSupport.latestToast()), 5000));
        assertEquals(other, text(info, R.id.tv_gender));
        // The backend stores 1 for 男 and 2 for 女.
        assertEquals("女".equals(other) ? 2 : 1, AppTestSupport.backend().user("13800000001").getIntValue("gender"));
    }

    @Test
    public void anUnsetGenderShowsNeitherAndFemaleIsSaved() {
        AppTestSupport.login("13900000003", "Abc12345");
        PersonInfoAct info = AppTestSupport.launch(PersonInfoAct.class);
        assertTrue(AppTestSupport.idleUntil(() -> "13900000003".equals(text(info, R.id.tv_phone)), 5000));
        // This account has no gender set, so the gender row is empty; the wait above keys on the
        // phone row instead.
        assertEquals("", text(info, R.id.tv_gender));

        info.findViewById(R.id.ll_gender).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.female_layout).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "性别设置成功".equals(AppTestSupport.latestToast()), 5000));
        assertEquals(2, AppTestSupport.backend().user("13900000003").getIntValue("gender"));
    }

    @Test
    public void nicknameIsEditedInTheCommonScreen() {
        PersonInfoAct info = open();
        info.findViewById(R.id.ll_nickname).performClick();
        Activity common = AppTestSupport.followNext(5000);
        assertTrue(common instanceof CommonAct);
        ((EditText) common.findViewById(R.id.edit_field_input)).setText("三哥");
        common.findViewById(R.id.edit_field_save).performClick();
        // CommonAct finishes itself once the save has gone through.
        assertTrue(AppTestSupport.idleUntil(common::isFinishing, 5000));

        ShadowActivity shadowCommon = shadowOf(common);
        // The result is handed back through receiveResult, with CommonAct's own intent as the
        // request and the code and data it set; the profile then shows the new nickname.
        shadowOf(info).receiveResult(common.getIntent(), shadowCommon.getResultCode(), shadowCommon.getResultIntent());
        assertEquals("三哥", text(info, R.id.tv_nickname));
        assertEquals("三哥", AppTestSupport.backend().user("13800000001").getString("nickName"));
    }

    @Test
    public void thePhoneRowOpensTheNumberInTheCommonScreen() {
        PersonInfoAct info = open();
        info.findViewById(R.id.ll_phone).performClick();
        Activity common = AppTestSupport.followNext(5000);
        assertTrue(common instanceof CommonAct);
        // The phone row opens CommonAct with the current number already filled in.
        assertEquals("13800000001", ((EditText) common.findViewById(R.id.edit_field_input)).getText().toString());
    }

    @Test
    public void avatarIsUploadedAndSaved() throws Exception {
        PersonInfoAct info = open();
        ImageView avatar = info.findViewById(R.id.iv_head_portrait);
        Object shown = avatar.getDrawable();
        info.findViewById(R.id.ll_head_portrait).performClick();
        File photo = File.createTempFile("avatar", ".jpg");
        // The file holds text, not an image; pickFromAlbum passes it to the screen as the album
        // choice.
        Files.write(photo.toPath(), "old form avatar".getBytes());
        AppTestSupport.pickFromAlbum(info, photo);
        assertTrue(AppTestSupport.idleUntil(() -> "头像设置成功".equals(AppTestSupport.latestToast()), 5000));
        String portrait = AppTestSupport.backend().user("13800000001").getString("portrait");
        // This upload answers with an address under files/F on the backend host, unlike the Mine
        // tab's app/images/ path.
        assertTrue(portrait, portrait.startsWith("https://www.backend.example/files/F"));
        // the new avatar shows, fetched from the address the upload answered
        assertTrue(AppTestSupport.idleUntil(() -> avatar.getDrawable() != shown && avatar.getDrawable() != null
                && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.base_default_portrait_squire, 10000));
    }

    @Test
    public void logOutOpensLogin() {
        PersonInfoAct info = open();
        info.findViewById(R.id.logoutbtn).performClick();
        assertTrue(AppTestSupport.followNext(5000) instanceof LoginAct);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.logout_success), AppTestSupport.latestToast());
        // Logging out starts LoginAct, shows logout_success and finishes the profile screen.
        assertTrue(info.isFinishing());
    }
}
