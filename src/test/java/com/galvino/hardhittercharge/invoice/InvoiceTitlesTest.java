/*
 * Covers the invoice title screens against the test backend: MineInvoiceAct with its records and
 * titles tabs, ChoiceInvoiceInfoActivity opened for a result, HHDInvoiceTitleInfoDetailActivity
 * with delete and edit, and AddInvoiceInfoActivity saving a new title. Screens that return data
 * are checked through Robolectric's record of their result code and intent. Where MineInvoiceAct
 * must react to a result, the test delivers it with receiveResult. frames() advances the main
 * looper through a second in 50 ms steps so that tab switches settle before views are read.
 */
package com.galvino.hardhittercharge.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.InvoiceTitleBean;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** Invoice titles: listed in MineInvoiceAct (with the applied invoices) and ChoiceInvoiceInfoActivity, shown and deleted, added and edited. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTitlesTest {

    /**
     * Takes a root View so it works both on a list row and on a window's decor view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void frames() {
        // 20 × 50 ms = 1 s of looper time; idleFor also runs work posted with a delay inside that
        // span.
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static int drawableRes(TextView view) {
        Drawable background = view.getBackground();
        // The Robolectric shadow keeps the resource id a drawable was created from, which tells
        // the selected background from the normal one.
        return shadowOf(background).getCreatedFromResId();
    }

    /** Opens MineInvoiceAct as this user and its titles tab; returns the screen once the titles are listed. */
    private static Activity titlesTab(String phone, String password) {
        AppTestSupport.backend();
        MineInvoiceAct.start(AppTestSupport.login(phone, password));
        Activity mine = AppTestSupport.followNext(5000);
        ((TabLayout) mine.findViewById(R.id.tab_layout)).getTabAt(1).select();
        frames();
        // invoice_list is looked up inside the lambda because it can be absent until the page
        // appears.
        assertTrue(AppTestSupport.idleUntil(() -> mine.findViewById(R.id.invoice_list) != null
                && ((RecyclerView) mine.findViewById(R.id.invoice_list)).getAdapter().getItemCount() > 0, 5000));
        return mine;
    }

    @Test
    public void mineInvoiceListsTheRecordsAndTheTitlesInItsTabs() {
        AppTestSupport.backend();
        MineInvoiceAct.start(AppTestSupport.login("13800000001", "Test1234"));
        Activity mine = AppTestSupport.followNext(5000);
        TabLayout tabs = mine.findViewById(R.id.tab_layout);
        RecyclerView records = mine.findViewById(R.id.recyclerView);
        // This user has two records, and the first row is the newest.
        assertTrue(AppTestSupport.idleUntil(() -> records.getAdapter().getItemCount() == 2, 5000));
        View newest = AppTestSupport.listRow(records, 0);
        assertEquals("我的发票 杭州硬核科技有限公司 普通发票 驳回 19.50元", text(mine.getWindow().getDecorView(), R.id.middle_title) + " "
                + text(newest, R.id.tv_name) + " " + text(newest, R.id.tv_status) + " " + text(newest, R.id.tv_amount));
        newest.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The getBooleanExtra default here is true, so reading false shows the extra was set to
        // false.
        assertEquals("INV1002 false", detail.getStringExtra("invoiceId") + " " + detail.getBooleanExtra("isEditModel", true));

        // The tabs use custom views, and the title TextView inside each carries the selection
        // styling.
        TextView first = (TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_title);
        TextView second = (TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_tab_title);
        assertEquals("申请记录 开票信息", first.getText() + " " + second.getText());
        // Before any switch, tab 0 has the selected background and tab 1 the unselected text
        // color.
        assertEquals(R.drawable.tab_title_selected_bg, drawableRes(first));
        assertEquals(mine.getResources().getColor(R.color.tab_unselected_text), second.getCurrentTextColor());
        tabs.getTabAt(1).select();
        frames();
        // After tab 1 is selected and frames() runs, the two backgrounds swap.
        assertEquals(R.drawable.tab_title_normal_bg, drawableRes(first));
        assertEquals(R.drawable.tab_title_selected_bg, drawableRes(second));
        RecyclerView titles = mine.findViewById(R.id.invoice_list);
        assertTrue(AppTestSupport.idleUntil(() -> titles.getAdapter().getItemCount() >= 2, 5000));
        // 普 marks the plain title, listed first, and 专 the special one, listed second.
        assertEquals("普 杭州硬核科技有限公司, 专 浙江电动出行有限公司",
                text(AppTestSupport.listRow(titles, 0), R.id.type_text) + " " + text(AppTestSupport.listRow(titles, 0), R.id.name_text) + ", "
                        + text(AppTestSupport.listRow(titles, 1), R.id.type_text) + " " + text(AppTestSupport.listRow(titles, 1), R.id.name_text));
    }

    @Test
    public void choiceListsTheSpecialTitlesAndReturnsThePickedOne() {
        AppTestSupport.backend();
        // 101 is the request code; the final 1 matches the type of the only listed title and of
        // the returned one.
        ChoiceInvoiceInfoActivity.startForResult(AppTestSupport.login("13800000001", "Test1234"), 101, 1);
        Activity choice = AppTestSupport.followNext(5000);
        RecyclerView titles = choice.findViewById(R.id.invoice_list);
        assertTrue(AppTestSupport.idleUntil(() -> titles.getAdapter().getItemCount() > 0, 5000));
        // Exactly one title is listed for this user.
        assertEquals(1, titles.getAdapter().getItemCount());
        assertEquals("开票信息选择", text(choice.getWindow().getDecorView(), R.id.middle_title));
        AppTestSupport.listRow(titles, 0).performClick();
        ShadowActivity shadow = shadowOf(choice);
        // Tapping a row finishes the chooser at once with RESULT_OK and the title under
        // invoiceInfo.
        assertTrue(choice.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        InvoiceTitleBean.InvoiceTitleData picked = shadow.getResultIntent().getParcelableExtra("invoiceInfo");
        assertEquals("2 浙江电动出行有限公司 1", picked.getInfoId() + " " + picked.getName() + " " + picked.getType());
    }

    @Test
    public void titleDetailShowsTheTitleAndDeletesItAfterConfirming() {
        Activity mine = titlesTab("13900000003", "Abc12345");
        RecyclerView titles = mine.findViewById(R.id.invoice_list);
        // The count before deletion, compared after the result is delivered.
        int before = titles.getAdapter().getItemCount();
        AppTestSupport.listRow(titles, 0).performClick();
        // peek reads the started intent without consuming it; followNext then opens it, and
        // receiveResult below needs the same intent to match the request.
        Intent opened = shadowOf(mine).peekNextStartedActivityForResult().intent;
        Activity detail = AppTestSupport.followNext(5000);
        assertEquals(0x7f0c0035, R.layout.activity_invoice_title_detail);
        assertEquals("测试公司 91330100MA27TEST0X", text(detail.getWindow().getDecorView(), R.id.tv_name) + " "
                + text(detail.getWindow().getDecorView(), R.id.tv_tax));
        // The title is plain, so its special section is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.layout_special_invoice).getVisibility());

        detail.findViewById(R.id.btn_delete).performClick();
        // Deletion asks first, and the confirm button is found by its text 确认.
        ApplyInvoiceTest.confirmButton("确认").performClick();
        assertTrue(AppTestSupport.idleUntil(detail::isFinishing, 5000));
        Intent result = shadowOf(detail).getResultIntent();
        assertEquals("delete", result.getStringExtra("operateAction"));
        // The detail's result is handed to MineInvoiceAct by hand, after which the list reloads
        // with one row fewer.
        shadowOf(mine).receiveResult(opened, Activity.RESULT_OK, result);
        assertTrue(AppTestSupport.idleUntil(() -> titles.getAdapter().getItemCount() == before - 1, 5000));
    }

    @Test
    public void addSavesANewPlainTitle() {
        AppTestSupport.backend();
        AppTestSupport.login("13900000003", "Abc12345");
        Activity add = AppTestSupport.launch(AddInvoiceInfoActivity.class);
        // A new title starts plain, so the phone row is hidden.
        assertEquals(View.GONE, add.findViewById(R.id.row_phone).getVisibility());
        AppTestSupport.type(add, R.id.name_edit, "新开公司");
        AppTestSupport.type(add, R.id.tax_edit, "91330100MA27NEW01X");
        add.findViewById(R.id.submit_button).performClick();
        assertTrue(AppTestSupport.idleUntil(add::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        InvoiceTitleBean.InvoiceTitleData saved = shadowOf(add).getResultIntent().getParcelableExtra("invoiceInfo");
        // The backend hands out a fresh id above 3.
        assertTrue(saved.getInfoId() > 3);
        // Name, type 2 (plain here), and default 0, meaning not made the default.
        assertEquals("新开公司 2 0", saved.getName() + " " + saved.getType() + " " + saved.getDefaultTitle());
    }

    @Test
    public void editFromTheDetailUpdatesTheSpecialTitle() {
        AppTestSupport.backend();
        AppTestSupport.login("13800000001", "Test1234");
        // Built by hand and passed as EXTRA_INVOICE_ID, so the detail can show it without loading
        // it.
        InvoiceTitleBean.InvoiceTitleData title = new InvoiceTitleBean.InvoiceTitleData();
        title.setInfoId(2);
        title.setUserId("U10001");
        title.setTitle(1);
        title.setType(1);
        title.setName("浙江电动出行有限公司");
        title.setTax("91330100MA27ABCD1Y");
        title.setAddress("杭州市西湖区文三路90号");
        title.setPhone("0571-88001234");
        title.setFax("0571-88001235");
        title.setAccount_bank("中国银行杭州分行");
        title.setAccount_no("6216600000001234567");
        title.setBank_no("104331000123");
        title.setDefaultTitle(1);
        Activity detail = AppTestSupport.launch(HHDInvoiceTitleInfoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HHDInvoiceTitleInfoDetailActivity.class)
                        .putExtra(HHDInvoiceTitleInfoDetailActivity.EXTRA_INVOICE_ID, title));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_special_invoice).getVisibility());
        assertEquals("0571-88001234", text(detail.getWindow().getDecorView(), R.id.tv_phone));

        detail.findViewById(R.id.btn_edit).performClick();
        // The detail sets its update result as soon as edit is tapped, before the edit screen
        // returns.
        assertEquals("update", shadowOf(detail).getResultIntent().getStringExtra("operateAction"));
        Activity edit = AppTestSupport.followNext(5000);
        // The kind cannot be switched while editing, and the phone row shows because the title is
        // special.
        assertEquals(View.GONE, edit.findViewById(R.id.type_switch_row).getVisibility());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.row_phone).getVisibility());
        assertEquals("0571-88001234 设置为专票默认抬头", text(edit.getWindow().getDecorView(), R.id.phone_edit) + " " + text(edit.getWindow().getDecorView(), R.id.default_title_hint));
        AppTestSupport.type(edit, R.id.phone_edit, "0571-88009999");
        edit.findViewById(R.id.submit_button).performClick();
        assertTrue(AppTestSupport.idleUntil(edit::isFinishing, 5000));
        InvoiceTitleBean.InvoiceTitleData saved = shadowOf(edit).getResultIntent().getParcelableExtra("invoiceInfo");
        // Only the phone changed; the id, the type and the bank are kept.
        assertEquals("2 1 0571-88009999 中国银行杭州分行", saved.getInfoId() + " " + saved.getType() + " " + saved.getPhone() + " " + saved.getAccount_bank());
    }
}
