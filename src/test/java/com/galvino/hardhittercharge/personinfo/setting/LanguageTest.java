/*
 * Checks the language dialog on settings. Confirming English saves "en" under "lan" and restarts
 * into HomeAct, whose settings then show English labels. Confirming the current language, or
 * cancelling after picking another, saves nothing and starts nothing. The "lan" entry is removed
 * before and after each test, so every test starts from the default language.
 */
package com.galvino.hardhittercharge.personinfo.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.main.HomeAct;
import com.galvino.hardhittercharge.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
        SPUtil.getInstance().removeInt("lan");
    }

    @After
    public void tearDown() {
        SPUtil.getInstance().removeInt("lan");
    }

    private static Dialog openDialog(Activity settings) {
        settings.findViewById(R.id.change_lan).performClick();
        // Waits up to 5000 ms for a dialog to be shown, then returns the latest one.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 5000);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void choosingEnglishRestartsHomeAndTheScreensShowEnglish() {
        Dialog dialog = openDialog(AppTestSupport.openSettings("13800000001", "Test1234"));
        dialog.findViewById(R.id.english).performClick();
        dialog.findViewById(R.id.bt_confirm).performClick();
        // The choice is already saved when confirm is clicked, before the restarted home is
        // awaited.
        assertEquals("en", SPUtil.getInstance().getString("lan"));

        Activity home = AppTestSupport.followNext(5000);
        assertTrue(String.valueOf(home), home instanceof HomeAct);
        // Settings is reached again from the new home: first the My tab, then its settings image
        // once that tab's views exist.
        home.findViewById(R.id.ll_main_mysetting).performClick();
        AppTestSupport.idleUntil(() -> home.findViewById(R.id.user_info_id_setting_image) != null, 5000);
        home.findViewById(R.id.user_info_id_setting_image).performClick();
        Activity settings = AppTestSupport.followNext(5000);
        List<String> texts = AppTestSupport.visibleTexts(settings.getWindow().getDecorView());
        // The check compares visible texts, not ids, so it fails if any listed row is still in the
        // other language.
        assertTrue(texts.toString(), texts.containsAll(List.of("Settings", "Change Password", "English", "Delete Account", "Log Out")));
    }

    @Test
    public void keepingTheLanguageOrCancellingRestartsNothing() {
        Activity settings = AppTestSupport.openSettings("13800000001", "Test1234");
        Dialog dialog = openDialog(settings);
        // With nothing saved, the dialog opens with Chinese checked.
        assertTrue(((android.widget.RadioButton) dialog.findViewById(R.id.chinese)).isChecked());
        dialog.findViewById(R.id.bt_confirm).performClick();
        assertFalse(dialog.isShowing());

        dialog = openDialog(settings);
        dialog.findViewById(R.id.russian).performClick();
        dialog.findViewById(R.id.bt_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancelling after picking Russian leaves "lan" empty, and no activity starts within 300
        // ms.
        assertEquals("", SPUtil.getInstance().getString("lan"));
        assertNull(AppTestSupport.followNext(300));
    }
}
