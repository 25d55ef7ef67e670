/*
 * Checks the Mine tab of the home screen end to end. Each test logs in, taps the Mine button and
 * waits until the fragment tagged 个 人 中 心 shows a balance, menu rows and banners, keeping the
 * activity and the fragment's root view in fields for the helpers. Menu and banner taps are
 * checked through the URL of the H5 page they open, after the queue of started screens is drained.
 * The avatar tests act as the gallery, camera and crop screens by answering the app's
 * started-for-result intents with receiveResult, then check the stored object and the portrait
 * address.
 */
package com.galvino.hardhittercharge.personinfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.ShadowInetAddressUtils;
import com.galvino.hardhittercharge.backend.Backend;
import com.galvino.hardhittercharge.backend.ObjectStore;
import com.galvino.hardhittercharge.personinfo.setting.HCSettingActivity;
import com.galvino.hardhittercharge.utils.Constant;
import com.stx.xhb.xbanner.XBanner;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Mine tab of the home screen: header, menus, banners, the contact dialog and changing the avatar. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowInetAddressUtils.class)
public class MineCenterTest {

    /**
     * Set by openMine; every helper reads the tab through mine, so openMine must run first in each
     * test.
     */
    private FragmentActivity home;
    private View mine;

    private void openMine(String phone, String password) {
        AppTestSupport.backend();
        home = (FragmentActivity) AppTestSupport.login(phone, password);
        home.findViewById(R.id.ll_main_mysetting).performClick();
        // The balance text, grid rows and banner children fill in at different times, so all three
        // are waited for together; idleUntil gives up after 5000 and the tests then fail on their
        // own checks.
        AppTestSupport.idleUntil(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentByTag("个 人 中 心");
            // mine is assigned inside the condition, so after the wait it holds the fragment's
            // view as last polled.
            return f != null && (mine = f.getView()) != null && text(R.id.tv_balance).length() > 0
                    && ((RecyclerView) mine.findViewById(R.id.rv_items)).getChildCount() > 0
                    && ((ViewGroup) mine.findViewById(R.id.main_banner)).getChildCount() > 0;
        }, 5000);
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    private static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Walks every adapter position, not only the rows on screen, through AppTestSupport.row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) AppTestSupport.row(list, i).findViewById(R.id.tv_content)).getText().toString());
        }
        return texts;
    }

    private static void clearStarted() {
        // getNextStartedActivity removes each intent it returns, so looping until null empties the
        // queue and the next check sees only what the following tap starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop the screens started so far
        }
    }

    private static String opens(View view) {
        clearStarted();
        view.performClick();
        // Waits up to 5000 for the URL of the H5 page the click opened.
        return AppTestSupport.openedPage(5000);
    }

    private static View sheetItem(Dialog sheet, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Finds sheet items by their visible label and takes the first match; a label that no view
        // shows makes found.get(0) throw IndexOutOfBoundsException.
        sheet.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void headerShowsTheUsersNameAndBalanceWithWhatIsHeldForCharging() {
        openMine("13800000001", "Test1234");
        assertEquals("张三", text(R.id.user_name_tv));
        assertEquals("ID:U10001", text(R.id.tv_user_id));
        assertEquals("黄金会员", text(R.id.member));
        assertEquals("320", text(R.id.tv_point));
        assertEquals("3", text(R.id.tv_coupon));
        assertEquals("88.50", text(R.id.tv_balance)); // 88.5 of which part is held for the running session
    }

    @Test
    public void menusOpenTheirPagesOrTheOrdersTabAndTheIconOpensSettings() {
        openMine("13800000001", "Test1234");
        RecyclerView row = mine.findViewById(R.id.rv_items_horizontal);
        RecyclerView grid = mine.findViewById(R.id.rv_items);
        // The row holds three entries and the grid four; the indexes used below follow this order.
        assertEquals(Arrays.asList("我的订单", "我的充电卡", "开具发票"), rowTexts(row));
        assertEquals(Arrays.asList("意见反馈", "我的车辆", "常用设置", "联系客服"), rowTexts(grid));

        // Row entry 0 is left for last because it switches tabs instead of opening a page.
        assertEquals(Constant.myCardUrl, opens(AppTestSupport.row(row, 1)));
        assertEquals(Constant.invoiceUrl, opens(AppTestSupport.row(row, 2)));
        assertEquals(Constant.feedbackUrl, opens(AppTestSupport.row(grid, 0)));
        assertEquals(Constant.myCarUrl, opens(AppTestSupport.row(grid, 1)));
        assertEquals(Constant.commonSettingUrl, opens(AppTestSupport.row(grid, 2)));

        // The queue is drained so followNext returns the screen the settings icon starts.
        clearStarted();
        mine.findViewById(R.id.user_info_id_setting_image).performClick();
        assertEquals(HCSettingActivity.class, AppTestSupport.followNext(5000).getClass());

        AppTestSupport.row(row, 0).performClick();
        // The fragment may not exist yet while the switch is pending, so it is checked for null
        // before isVisible is called.
        AppTestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("订 单") != null
                && home.getSupportFragmentManager().findFragmentByTag("订 单").isVisible(), 5000);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("订 单").isVisible());
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("个 人 中 心").isVisible());
    }

    @Test
    public void bannersComeFromTheActivityListAndOpenTheirPages() {
        openMine("13800000001", "Test1234");
        XBanner banner = mine.findViewById(R.id.main_banner);
        // the operator's running activities (types 1, 2, 3) and its honorary alliance banner
        AppTestSupport.idleUntil(() -> banner.getChildCount() == 4, 5000);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(4, banner.getChildCount());
        // Child 2 opens the points lottery page, and child 3, the alliance banner, adds isNative=1
        // to its address.
        assertEquals(Constant.pointLotteryUrl, opens(banner.getChildAt(2)));
        assertEquals(Constant.honoraryAllianceUrl + "?isNative=1", opens(banner.getChildAt(3)));
    }

    /** What the Mine tab holds of getContactInformation's answer, which may come after the menus. */
    private Object contactInfo() {
        try {
            // Reads the private field by reflection; if the field is renamed or removed, the
            // reflection error comes back wrapped in IllegalStateException.
            java.lang.reflect.Field field = MineCenterFrg.class.getDeclaredField("contactInfo");
            field.setAccessible(true);
            return field.get(home.getSupportFragmentManager().findFragmentByTag("个 人 中 心"));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void contactDialogListsTheOperatorsNumbersAndATapDials() {
        openMine("13800000001", "Test1234");
        // The contact answer can arrive after the menus, so the test waits for it before opening
        // the dialog, which shows the numbers from that answer.
        assertTrue(AppTestSupport.idleUntil(() -> contactInfo() != null, 5000));
        RecyclerView grid = mine.findViewById(R.id.rv_items);
        // Grid position 3 is 联系客服, following the menu order checked in the menus test.
        AppTestSupport.row(grid, 3).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());
        TextView one = call.findViewById(R.id.phone_one);
        TextView two = call.findViewById(R.id.phone_two);
        assertEquals("400-800-0000", one.getText().toString());
        assertEquals("0571-8800-0000", two.getText().toString());

        // without the phone permission a tap asks for it and dials nothing
        clearStarted();
        two.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The permission prompt is a new dialog, so the latest dialog is the prompt while the
        // contact dialog stays open behind it.
        assertTrue(AppTestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString()
                .contains("拨打电话权限"));
        assertTrue(call.isShowing());

        // Once CALL_PHONE is granted, the same tap sends ACTION_DIAL with a tel: URI of the shown
        // number and closes the contact dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        two.performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:0571-8800-0000"), dial.getData());
        assertFalse(call.isShowing());
    }

    /** The next screen the app starts for a result, once it does. */
    private ShadowActivity.IntentForResult nextForResult() {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // The assignment inside the condition keeps the last polled value, which is null if
        // nothing was started for a result within 5000.
        AppTestSupport.idleUntil(() -> (next[0] = shadowOf(home).getNextStartedActivityForResult()) != null, 5000);
        return next[0];
    }

    /** Taps the avatar and the sheet item; the picker the app starts for a result. */
    private ShadowActivity.IntentForResult pickWith(String item) {
        mine.findViewById(R.id.user_head_img).performClick();
        // The latest dialog is the action sheet opened by the avatar tap.
        sheetItem(ShadowDialog.getLatestDialog(), item).performClick();
        return nextForResult();
    }

    /** Plays the gallery: returns a picture; the crop screen the app starts next. */
    private ShadowActivity.IntentForResult pickFromGallery() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity.IntentForResult pick = pickWith("从相册选择");
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The file's bytes are not an image; only its URI is followed, as the crop screen's input.
        File picked = new File(home.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), "a picture".getBytes(StandardCharsets.UTF_8));
        // Answering the pick with RESULT_OK and the file URI makes the app start the crop screen
        // with that URI as EXTRA_INPUT_URI.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = nextForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(Uri.fromFile(picked), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        return crop;
    }

    /** Plays the crop screen: writes the cropped picture where it was asked to and returns it. */
    private Uri crop(ShadowActivity.IntentForResult crop, byte[] picture) throws Exception {
        Uri out = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The bytes are written at the output path the app chose, so the upload later reads
        // exactly these bytes.
        Files.write(new File(out.getPath()).toPath(), picture);
        // The result carries the output URI back under EXTRA_OUTPUT_URI, which is where the app
        // takes the cropped file from.
        shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        return out;
    }

    @Test
    public void aPictureFromTheGalleryIsCroppedUploadedAndShownAsTheAvatar() throws Exception {
        openMine("13800000001", "Test1234");
        ImageView head = mine.findViewById(R.id.user_head_img);
        // The portrait held before the change; the wait below ends only after the backend's value
        // differs from it.
        String before = AppTestSupport.backend().user("13800000001").getString("portrait");
        Object shown = head.getDrawable();

        byte[] picture = "the cropped picture".getBytes(StandardCharsets.UTF_8);
        crop(pickFromGallery(), picture);
        // Three conditions must hold together: the stored portrait changed, the ImageView has a
        // new drawable, and that drawable is not the avatar resource; 15000 covers both the upload
        // and the image load.
        AppTestSupport.idleUntil(() -> !AppTestSupport.backend().user("13800000001").getString("portrait").equals(before)
                && head.getDrawable() != shown && shadowOf(head.getDrawable()).getCreatedFromResId() != R.drawable.avatar, 15000);

        String portrait = AppTestSupport.backend().user("13800000001").getString("portrait");
        String prefix = "https://www.backend.example/";
        // The upload lands under app/images/ with a .jpg name; cutting off the host prefix gives
        // the object key, whose stored bytes must equal what the crop step wrote.
        assertTrue(portrait, portrait.startsWith(prefix + "app/images/") && portrait.endsWith(".jpg"));
        assertArrayEquals(picture, ObjectStore.object(portrait.substring(prefix.length())));
        assertTrue(AppTestSupport.toastShown("上传头像成功"));
        // After a successful upload, Constant.getPortraitUrl returns the new address.
        assertEquals(portrait, Constant.getPortraitUrl());
        assertNotEquals(R.drawable.avatar, shadowOf(head.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aPhotoFromTheCameraGoesToTheCropScreen() {
        openMine("13800000001", "Test1234");
        ShadowActivity.IntentForResult capture = pickWith("拍照");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera uses request code 1; RESULT_OK with null data is enough, because the crop
        // input is the app's own temp_photo.jpg and not a URI from the result.
        assertEquals(1, capture.requestCode);
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = nextForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        Uri photo = crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        assertTrue(photo.getPath(), photo.getPath().endsWith("temp_photo.jpg"));
    }

    @Test
    public void aFailedUploadShowsItsMessageAndKeepsTheAvatar() throws Exception {
        openMine("13800000001", "Test1234");
        String before = Constant.getPortraitUrl();
        ShadowActivity.IntentForResult crop = pickFromGallery();
        // Stopping the backend after the crop intent exists but before its result arrives makes
        // only the upload fail.
        Backend.stop(); // the object store cannot be reached
        crop(crop, "the cropped picture".getBytes(StandardCharsets.UTF_8));
        AppTestSupport.idleUntil(() -> AppTestSupport.toastShown("上传头像失败"), 15000);
        assertTrue(AppTestSupport.toastShown("上传头像失败"));
        // A failed upload leaves Constant.getPortraitUrl at its old value.
        assertEquals(before, Constant.getPortraitUrl());
    }
}
