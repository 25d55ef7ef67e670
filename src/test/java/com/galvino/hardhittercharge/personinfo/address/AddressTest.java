/*
 * Tests the address screens: the manager list with its default, cancel-default and delete actions,
 * adding an address by tapping the map, editing one, and the form's field checks in the order it
 * makes them. Row actions go through a confirm dialog and are judged by the toast, and list state
 * is read from the RecyclerView's laid-out children. Each test gets a fresh backend in setUp, and
 * the user logged in decides how many addresses the list starts with.
 */
package com.galvino.hardhittercharge.personinfo.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
    }

    /**
     * Reads a TextView's text by id under any view, such as a list row or a dialog.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Searches the window's decor view, so it can reach views shown inside the screen's window.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Clicks a row's area, then the confirm button of the dialog it opens, and waits for the toast. */
    private static void confirm(View row, int area, String toast) {
        row.findViewById(area).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> toast.equals(AppTestSupport.latestToast()), 5000));
    }

    /**
     * Waits on both the child count and the adapter count, since laid-out rows can lag behind the
     * data; returns the list only once both equal rows.
     */
    private static RecyclerView list(Activity manager, int rows) {
        RecyclerView list = manager.findViewById(R.id.hhd_recycler_view);
        assertTrue(AppTestSupport.idleFramesUntil(() -> list.getChildCount() == rows && list.getAdapter().getItemCount() == rows, 5000));
        return list;
    }

    @Test
    public void listSetsAndCancelsTheDefaultAndDeletes() {
        AppTestSupport.login("13800000001", "Test1234");
        HHDAddressManagerActivity manager = AppTestSupport.launch(HHDAddressManagerActivity.class);
        RecyclerView list = manager.findViewById(R.id.hhd_recycler_view);
        // The count is not fixed here, so the test takes whatever the user has once every row is
        // laid out.
        assertTrue(AppTestSupport.idleFramesUntil(() -> list.getChildCount() > 0 && list.getChildCount() == list.getAdapter().getItemCount(), 5000));
        int rows = list.getChildCount();
        // The last row is used because it is not the default, as the check on its label right
        // after requires.
        View last = list.getChildAt(rows - 1);
        String address = text(last, R.id.address_text);
        assertEquals("设为默认", text(last, R.id.default_text));

        confirm(last, R.id.defaultArea, "操作成功");
        // Setting a default moves that address to the top, so the wait keys on the first row's
        // address text before checking its label.
        AppTestSupport.idleFramesUntil(() -> text(list.getChildAt(0), R.id.address_text).equals(address), 5000);
        assertEquals("默认地址", text(list.getChildAt(0), R.id.default_text));

        // Clicking the default area on the default row cancels it, leaving the set-as-default
        // label.
        confirm(list.getChildAt(0), R.id.defaultArea, "操作成功");
        AppTestSupport.idleFramesUntil(() -> "设为默认".equals(text(list.getChildAt(0), R.id.default_text)), 5000);
        assertEquals("设为默认", text(list.getChildAt(0), R.id.default_text));

        confirm(list.getChildAt(0), R.id.deleteArea, "删除成功");
        // Deleting must leave exactly one row fewer than at the start.
        list(manager, rows - 1);
    }

    @Test
    public void addsAnAddressPickedOnTheMap() {
        // This user starts with no addresses, so the list is checked at zero rows before adding.
        AppTestSupport.login("13800000002", "Pass5678");
        HHDAddressManagerActivity manager = AppTestSupport.launch(HHDAddressManagerActivity.class);
        list(manager, 0);
        manager.findViewById(R.id.hhd_btn_add_address).performClick();
        Activity form = AppTestSupport.followNext(5000);

        ((MapView) form.findViewById(R.id.map_view)).tap(new LatLng(30.2775, 120.1638));
        // The tap fills both the region and the detail address, and the region is polled because
        // it is not set at once.
        assertTrue(AppTestSupport.idleUntil(() -> "浙江省杭州市拱墅区".equals(text(form, R.id.tv_region)), 5000));
        assertEquals("中山北路西湖文化广场", text(form, R.id.et_register_detail_address));
        ((EditText) form.findViewById(R.id.et_user_name)).setText("李四");
        ((EditText) form.findViewById(R.id.et_user_phone)).setText("13800000002");
        // The first label yields "家" on the saved row, and the default layout makes it the default
        // address.
        form.findViewById(R.id.radio_label_1).performClick();
        form.findViewById(R.id.layout_default).performClick();
        form.findViewById(R.id.bt_submit).performClick();
        assertTrue(AppTestSupport.idleUntil(form::isFinishing, 5000));
        assertEquals("保存地址成功", AppTestSupport.latestToast());

        // A new manager is launched to read the saved address back from the backend instead of
        // trusting the old list.
        View row = list(AppTestSupport.launch(HHDAddressManagerActivity.class), 1).getChildAt(0);
        assertEquals("浙江省杭州市拱墅区中山北路西湖文化广场", text(row, R.id.address_text));
        assertEquals("家", text(row, R.id.address_label));
        assertEquals("默认地址", text(row, R.id.default_text));
    }

    @Test
    public void editUpdatesTheAddress() {
        AppTestSupport.login("13800000001", "Test1234");
        HHDAddressManagerActivity manager = AppTestSupport.launch(HHDAddressManagerActivity.class);
        RecyclerView list = manager.findViewById(R.id.hhd_recycler_view);
        assertTrue(AppTestSupport.idleFramesUntil(() -> list.getChildCount() > 0, 5000));
        list.getChildAt(0).findViewById(R.id.editArea).performClick();
        Activity form = AppTestSupport.followNext(5000);
        // The form opens with the row's address split in two, so region plus detail must equal the
        // list text.
        assertEquals(text(list.getChildAt(0), R.id.address_text),
                text(form, R.id.tv_region) + text(form, R.id.et_register_detail_address));

        ((EditText) form.findViewById(R.id.et_register_detail_address)).setText("莫干山路100号");
        form.findViewById(R.id.bt_submit).performClick();
        assertTrue(AppTestSupport.idleUntil(form::isFinishing, 5000));
        assertEquals("更新地址成功", AppTestSupport.latestToast());
        // Called directly so the manager reloads its list after the form closes.
        manager.onResume();
        assertTrue(AppTestSupport.idleFramesUntil(() -> text(list.getChildAt(0), R.id.address_text).endsWith("莫干山路100号"), 5000));
    }

    @Test
    public void aLabelPickedAgainAfterAnotherStaysPicked() {
        HHDAddAddressActivity form = AppTestSupport.launch(HHDAddAddressActivity.class);
        // Picks label 1, then 2, then 1 again; the group must end with label 1 checked.
        for (int label : new int[]{R.id.radio_label_1, R.id.radio_label_2, R.id.radio_label_1}) {
            form.findViewById(label).performClick();
        }
        assertEquals(R.id.radio_label_1, ((RadioGroup) form.findViewById(R.id.radio_labels)).getCheckedRadioButtonId());
    }

    @Test
    public void formChecksEachField() {
        HHDAddAddressActivity form = AppTestSupport.launch(HHDAddAddressActivity.class);
        View submit = form.findViewById(R.id.bt_submit);
        submit.performClick();
        assertEquals("请输入联系人地址", AppTestSupport.latestToast());

        form.findViewById(R.id.layout_city).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's ListView is found by type, since the dialog is searched without an id.
        ListView places = AppTestSupport.findView(picker.getWindow().getDecorView(), ListView.class);
        // Each level is chosen by finding the item with that exact text, so the place names must
        // appear in the adapter or the loop runs past its end.
        for (String place : new String[]{"浙江省", "杭州市", "西湖区"}) {
            int at = 0;
            while (!place.equals(places.getAdapter().getItem(at))) at++;
            places.performItemClick(null, at, at);
        }
        assertEquals("浙江省杭州市西湖区", text(form, R.id.tv_region));

        // Each step is the expected toast and an optional "viewIdName:text" input made before
        // submitting; the text must hold no colon since the split uses it.
        String[][] steps = {{"请输入详细收货地址", null}, {"请输入联系人姓名", "et_register_detail_address:文三路90号"},
                {"联系人姓名不允许输入表情符号", "et_user_name:王五\uD83D\uDE00"}, {"请输入联系人手机号", "et_user_name:王五"},
                {"请输入正确的手机号", "et_user_phone:123456"}};
        for (String[] step : steps) {
            if (step[1] != null) {
                String[] input = step[1].split(":");
                ((EditText) form.findViewById(form.getResources().getIdentifier(input[0], "id", form.getPackageName()))).setText(input[1]);
            }
            submit.performClick();
            assertEquals(step[0], AppTestSupport.latestToast());
            // After each refused submit the button must still be enabled, so the user can correct
            // the field.
            assertTrue(submit.isEnabled());
        }
    }
}
