/*
 * Exercises the user info screen. open logs in, launches HHDUserInfoActivity and waits until its
 * list shows five rows. row finds a row by its title text. enterName fills and confirms the name
 * dialog fragment found by the tag "HHDEditNameDialog". The tests cover editing the nickname and
 * true name, name checks, the gender sheet, the birthday picker, the avatar upload, and the
 * address and vehicle rows. Saved values are read back from the backend's user record.
 */
package com.galvino.hardhittercharge.personinfo.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.personinfo.address.HHDAddressManagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** A taller screen than Robolectric's default, so that the whole list of five rows shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h720dp")
public class UserInfoTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static HHDUserInfoActivity open(String phone, String password) {
        AppTestSupport.login(phone, password);
        HHDUserInfoActivity info = AppTestSupport.launch(HHDUserInfoActivity.class);
        RecyclerView rows = info.findViewById(R.id.recyclerView);
        // Waits frame by frame until the RecyclerView has bound all five rows, since row only
        // searches children that already exist.
        assertTrue(AppTestSupport.idleFramesUntil(() -> rows.getChildCount() == 5, 5000));
        return info;
    }

    /** The list row with this title. */
    private static View row(Activity info, String title) {
        RecyclerView rows = info.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Returns the first child whose info_title equals the title.
            if (title.equals(text(rows.getChildAt(i), R.id.info_title))) return rows.getChildAt(i);
        }
        // A missing title fails the test, with the title as the message.
        throw new AssertionError(title);
    }

    /** Types into the name dialog and confirms. */
    private static void enterName(HHDUserInfoActivity info, String name) {
        // The fragment is found by tag, so it must already be shown; callers idle the main looper
        // after the click that opens it.
        DialogFragment dialog = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("HHDEditNameDialog");
        ((EditText) dialog.getView().findViewById(R.id.edit_name_input)).setText(name);
        dialog.getView().findViewById(R.id.edit_name_confirm).performClick();
    }

    private static String saved() {
        // A successful name save toasts the successful_bound string.
        return RuntimeEnvironment.getApplication().getString(R.string.successful_bound);
    }

    @Test
    public void nicknameAndTrueNameAreEditedInTheDialog() {
        HHDUserInfoActivity info = open("13800000002", "Pass5678");
        // The edit button opens the nickname dialog; the 姓名 row opens the same dialog for the true
        // name.
        info.findViewById(R.id.editButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        enterName(info, "小李");
        // The header nickname changes only once the backend has answered.
        assertTrue(AppTestSupport.idleUntil(() -> "小李".equals(text(info.getWindow().getDecorView(), R.id.nicknameText)), 5000));
        assertEquals(saved(), AppTestSupport.latestToast());

        row(info, "姓名").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        enterName(info, "李小四");
        assertTrue(AppTestSupport.idleFramesUntil(() -> "李小四".equals(text(row(info, "姓名"), R.id.info_value)), 5000));
        // Both names are read back from the backend's stored user record.
        assertEquals("小李", AppTestSupport.backend().user("13800000002").getString("nickName"));
        assertEquals("李小四", AppTestSupport.backend().user("13800000002").getString("name"));
    }

    @Test
    public void namesAreCheckedForLengthAndEmoji() {
        HHDUserInfoActivity info = open("13800000002", "Pass5678");
        info.findViewById(R.id.editButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A one-character name is refused first, and the second entry trips the emoji check.
        enterName(info, "李");
        assertEquals("请输入正确的昵称", AppTestSupport.latestToast());
        enterName(info, "小\uD83D\uDE00");
        assertEquals("不允许输入表情符号", AppTestSupport.latestToast());
    }

    @Test
    public void genderIsChosenInTheSheet() {
        HHDUserInfoActivity info = open("13800000002", "Pass5678");
        // other is whichever gender is not currently shown, so the test works whatever the account
        // starts with.
        String current = text(row(info, "性别"), R.id.info_value);
        String other = "男".equals(current) ? "女" : "男";
        row(info, "性别").performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Tapping the current gender is refused with a toast, and nothing is saved.
        sheet.findViewById("男".equals(current) ? R.id.male_layout : R.id.female_layout).performClick();
        assertEquals("未修改性别，不需保存", AppTestSupport.latestToast());

        // Tapping the other gender saves it, and the row then updates.
        sheet.findViewById("男".equals(other) ? R.id.male_layout : R.id.female_layout).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "性别设置成功".equals(AppTestSupport.latestToast()), 5000));
        assertTrue(AppTestSupport.idleFramesUntil(() -> other.equals(text(row(info, "性别"), R.id.info_value)), 5000));
    }

    @Test
    public void birthdayIsPickedInTheDatePicker() {
        HHDUserInfoActivity info = open("13800000002", "Pass5678");
        row(info, "出生日期").performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // DatePicker months start at 0, so month 4 is May and the row reads 1990-05-20.
        AppTestSupport.findView(root, DatePicker.class).updateDate(1990, 4, 20);
        // The picker is confirmed by its button text, not an id.
        AppTestSupport.clickText(root, "确定");
        assertTrue(AppTestSupport.idleUntil(() -> "出生日期设置成功".equals(AppTestSupport.latestToast()), 5000));
        assertTrue(AppTestSupport.idleFramesUntil(() -> "1990-05-20".equals(text(row(info, "出生日期"), R.id.info_value)), 5000));
    }

    @Test
    public void avatarIsUploadedAndSaved() throws Exception {
        HHDUserInfoActivity info = open("13800000002", "Pass5678");
        info.findViewById(R.id.avatarImageView).performClick();
        // A temp file holding a few text bytes is handed to the album pick. The backend stores it,
        // and the user's portrait becomes a link under the backend's files path.
        File photo = File.createTempFile("avatar", ".jpg");
        Files.write(photo.toPath(), "avatar".getBytes());
        AppTestSupport.pickFromAlbum(info, photo);
        assertTrue(AppTestSupport.idleUntil(() -> "头像设置成功".equals(AppTestSupport.latestToast()), 5000));
        String portrait = AppTestSupport.backend().user("13800000002").getString("portrait");
        assertTrue(portrait, portrait.startsWith("https://www.backend.example/files/F"));
    }

    @Test
    public void rowsOfferAddressesAndVehicles() {
        // This account has no addresses or vehicles, so both rows show the add prompt. The vehicle
        // row only toasts a notice, while the address row opens HHDAddressManagerActivity.
        HHDUserInfoActivity info = open("13900000003", "Abc12345");
        assertEquals("去添加", text(row(info, "地址管理"), R.id.info_value));
        assertEquals("去添加", text(row(info, "车辆管理"), R.id.info_value));
        row(info, "车辆管理").performClick();
        assertEquals("功能开发中,敬请期待!", AppTestSupport.latestToast());
        row(info, "地址管理").performClick();
        assertTrue(AppTestSupport.followNext(5000) instanceof HHDAddressManagerActivity);
    }
}
