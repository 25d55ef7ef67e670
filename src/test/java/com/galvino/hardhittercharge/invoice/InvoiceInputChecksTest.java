/*
 * Checks that the two invoice forms refuse bad input with the right message. add() launches
 * AddInvoiceInfoActivity, types values into its fields in a fixed order, submits, and returns the
 * toast while asserting the screen stays open. commit() opens CommitInvoiceInfoActivity for user
 * 13800000001 with one blank cost item and waits for its prefill. submit() then returns the toast
 * and asserts that no confirm dialog appeared. specialWith() switches the commit form to a special
 * invoice before changing one field, so each test breaks a single input.
 */
package com.galvino.hardhittercharge.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.params.ApplyInvoiceReqBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The checks on input of AddInvoiceInfoActivity and CommitInvoiceInfoActivity: each refuses with its message and sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceInputChecksTest {

    /** AddInvoiceInfoActivity with these inputs (special invoice when asked), submitted; returns the toast. */
    private static String add(boolean special, String... values) {
        AppTestSupport.backend();
        Activity add = AppTestSupport.launch(AddInvoiceInfoActivity.class);
        if (special) {
            // Picked before typing, so the form is in its special mode when the fields are filled.
            add.findViewById(R.id.special_radio).performClick();
        }
        // values[i] goes to ids[i]. Fewer values leave the later fields untouched; more than eight
        // would run past the array.
        int[] ids = {R.id.name_edit, R.id.tax_edit, R.id.address_edit, R.id.phone_edit, R.id.fax_edit,
                R.id.account_bank_edit, R.id.account_no_edit, R.id.bank_no_edit};
        for (int i = 0; i < values.length; i++) {
            AppTestSupport.type(add, ids[i], values[i]);
        }
        // Clears earlier toasts so that the one awaited below comes from this submit.
        ShadowToast.reset();
        add.findViewById(R.id.submit_button).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.latestToast() != null, 5000));
        // A refused form stays open instead of finishing.
        assertFalse(add.isFinishing());
        return AppTestSupport.latestToast();
    }

    /**
     * A complete special title that passes every check; each test breaks exactly one field through
     * special().
     */
    private static final String[] SPECIAL = {"浙江电动出行有限公司", "91330100MA27ABCD1Y", "杭州市文三路90号", "0571-88001234",
            "0571-88001235", "中国银行", "6216600000001234567", "104331000123"};

    private static String[] special(int index, String value) {
        // Cloned so that changing one entry never alters SPECIAL for the next call.
        String[] values = SPECIAL.clone();
        values[index] = value;
        return values;
    }

    @Test
    public void addAsksForTheRequiredFieldsOfItsKind() {
        // A plain title with a name but an empty tax number asks for the tax number; on a special
        // title, index 2 (the address) emptied asks for the address.
        assertEquals("请填写“公司税号”", add(false, "新开公司", ""));
        assertEquals("请填写“公司地址”", add(true, special(2, "")));
    }

    @Test
    public void addRefusesAMalformedTaxNumber() {
        assertEquals("请输入正确的税号", add(false, "新开公司", "1234"));
    }

    @Test
    public void addChecksTheCompanyPhoneAndFaxOfASpecialTitle() {
        // Index 3 is the phone and 4 is the fax: "0571" is refused as a phone, and "传真号" as a fax.
        assertEquals("请输入正确的公司电话", add(true, special(3, "0571")));
        assertEquals("请输入正确的公司传真", add(true, special(4, "传真号")));
    }

    /** CommitInvoiceInfoActivity for user 13800000001, once its default plain title is filled in. */
    private static Activity commit() {
        AppTestSupport.backend();
        ArrayList<ApplyInvoiceReqBean.CostItemBean> items = new ArrayList<>();
        // A default-constructed cost item is enough, because every check here stops before
        // anything is applied for.
        items.add(new ApplyInvoiceReqBean.CostItemBean());
        CommitInvoiceInfoActivity.start(AppTestSupport.login("13800000001", "Test1234"), 30.6f, items);
        Activity commit = AppTestSupport.followNext(5000);
        // Waits until both the default plain title and the contact are loaded, so later typing is
        // not replaced by that load.
        assertTrue(AppTestSupport.idleUntil(() -> text(commit, R.id.name_edit).equals("杭州硬核科技有限公司")
                && text(commit, R.id.contact_edit).length() > 0, 5000));
        return commit;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String submit(Activity commit) {
        ShadowToast.reset();
        commit.findViewById(R.id.submit_button).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.latestToast() != null, 5000));
        // No confirm dialog means the check refused the input before the confirmation step.
        assertEquals(null, ApplyInvoiceTest.confirmButton("确认提交"));
        return AppTestSupport.latestToast();
    }

    /** The submit button takes one tap in two seconds: each check gets its own screen. */
    @Test
    public void commitAsksForTheEmail() {
        // With the title prefilled and the email left empty, the email check is the first one hit.
        assertEquals("请填写接收邮箱", submit(commit()));
    }

    @Test
    public void commitRefusesAMalformedEmail() {
        Activity commit = commit();
        AppTestSupport.type(commit, R.id.email_edit, "finance@");
        assertEquals("请填写正确的邮箱", submit(commit));
    }

    @Test
    public void commitAsksForTheTitleFields() {
        Activity commit = commit();
        AppTestSupport.type(commit, R.id.email_edit, "finance@test.example");
        // The email is valid and the prefilled name is cleared, so the name check is the one that
        // fails.
        AppTestSupport.type(commit, R.id.name_edit, "");
        assertEquals("请填写“公司名称”", submit(commit));
    }

    @Test
    public void commitRefusesAMalformedTaxNumber() {
        Activity commit = commit();
        AppTestSupport.type(commit, R.id.email_edit, "finance@test.example");
        // The email is valid, so the malformed tax number is the first failure.
        AppTestSupport.type(commit, R.id.tax_edit, "91-33");
        assertEquals("请输入正确的税号", submit(commit));
    }

    /** A special invoice, its company title filled in, with the phone (index 0) or the fax (1) changed. */
    private static String specialWith(int field, String value) {
        Activity commit = commit();
        AppTestSupport.type(commit, R.id.email_edit, "finance@test.example");
        // Switching to special replaces the prefilled name with the user's special title, which
        // the next line confirms.
        commit.findViewById(R.id.special_invoice_radio).performClick();
        assertEquals("浙江电动出行有限公司", text(commit, R.id.name_edit));
        // field 0 selects the phone, and any other value the fax.
        AppTestSupport.type(commit, field == 0 ? R.id.phone_edit : R.id.fax_edit, value);
        return submit(commit);
    }

    @Test
    public void commitChecksTheCompanyPhoneOfASpecialInvoice() {
        assertEquals("请输入正确的公司电话", specialWith(0, "88"));
    }

    @Test
    public void commitChecksTheCompanyFaxOfASpecialInvoice() {
        assertEquals("请输入正确的公司传真", specialWith(1, "0571-8800-x"));
    }

    @Test
    public void commitOfASpecialInvoiceAsksForTheContactBeforeApplying() {
        Activity commit = commit();
        AppTestSupport.type(commit, R.id.email_edit, "finance@test.example");
        commit.findViewById(R.id.special_invoice_radio).performClick();
        AppTestSupport.type(commit, R.id.contact_edit, "");
        // Unlike the other checks, the empty contact passes the first tap and is caught only after
        // confirmation.
        commit.findViewById(R.id.submit_button).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> ApplyInvoiceTest.confirmButton("确认提交") != null, 5000));
        ApplyInvoiceTest.confirmButton("确认提交").performClick();
        assertEquals("请填写联系方式", AppTestSupport.latestToast());
        // The refused application keeps the screen open.
        assertFalse(commit.isFinishing());
    }
}
