/*
 * Opens InvoiceTitleInfoActivity for a stored invoice as user 13800000001 and checks what it shows
 * and where it leads. detail() waits for the amount text as the sign that the record has loaded.
 * pdfOf() names the file kept in the app's external documents directory. Each PDF test first
 * deletes that file or writes known bytes to it, so it can tell a download from a reuse; the last
 * test checks an invoice that has no PDF.
 */
package com.galvino.hardhittercharge.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.baselibrary.activity.PdfViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** An applied invoice's detail (InvoiceTitleInfoActivity): its fields, its orders, and its PDF downloaded and opened. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceRecordTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Activity detail(String invoiceId) {
        AppTestSupport.backend();
        InvoiceTitleInfoActivity.start(AppTestSupport.login("13800000001", "Test1234"), false, invoiceId);
        Activity screen = AppTestSupport.followNext(5000);
        // The amount is filled once the record arrives; while it is empty, the record has not
        // loaded.
        assertTrue(AppTestSupport.idleUntil(() -> text(screen, R.id.tv_amount).length() > 0, 5000));
        return screen;
    }

    private static File pdfOf(Activity screen, String invoiceId) {
        // The invoice id plus .pdf gives one cached file per invoice.
        return new File(screen.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), invoiceId + ".pdf");
    }

    @Test
    public void detailShowsTheInvoiceAndOpensItsOrders() {
        Activity screen = detail("INV1001");
        // Nine views joined with spaces: INV1001 is a completed special invoice of 2 orders
        // totalling 82.60.
        assertEquals("发票详情 完成 INV1001 专用发票 企业单位 浙江电动出行有限公司 82.60元 共 2 张 0571-88001234",
                String.join(" ", text(screen, R.id.middle_title), text(screen, R.id.tv_status), text(screen, R.id.tv_invoice_id),
                        text(screen, R.id.tv_invoice_type), text(screen, R.id.tv_title_type), text(screen, R.id.tv_name),
                        text(screen, R.id.tv_amount), text(screen, R.id.tv_invoice_item_count), text(screen, R.id.tv_phone)));
        // The special-invoice section is shown, and the edit actions are hidden on this screen.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_special_invoice).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_edit_actions).getVisibility());

        screen.findViewById(R.id.layout_invoice_items).performClick();
        Activity orders = AppTestSupport.followNext(5000);
        // The assertion message names the actual screen when it is of another type.
        assertTrue(String.valueOf(orders), orders instanceof ChargeRecordActivity);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = AppTestSupport.listRow(list, 0);
        // This list prints the amount with two decimals, 30.60元, where the uninvoiced list in
        // ApplyInvoiceTest shows 30.6元.
        assertEquals("S10010001010001 30.60元", ((TextView) first.findViewById(R.id.order_id_text)).getText() + " "
                + ((TextView) first.findViewById(R.id.amount_text)).getText());
        assertEquals("2 82.60", text(orders, R.id.order_count_text) + " " + text(orders, R.id.total_amount_text));
        // The date filter is hidden for the fixed set of orders of one invoice.
        assertEquals(View.GONE, orders.findViewById(R.id.date_filter_layout).getVisibility());
    }

    @Test
    public void pdfIsDownloadedAndHandedToTheViewer() throws Exception {
        Activity screen = detail("INV1001");
        File pdf = pdfOf(screen, "INV1001");
        // Removing any cached copy forces a download; delete only returns false when there is no
        // file.
        pdf.delete();
        screen.findViewById(R.id.layout_invoice_pdf).performClick();

        // The longer wait covers the download before the viewer opens.
        Activity viewer = AppTestSupport.followNext(10000);
        assertTrue(String.valueOf(viewer), viewer instanceof PdfViewerActivity);
        assertEquals(pdf.getAbsolutePath(), viewer.getIntent().getStringExtra("filePath"));
        String content = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.US_ASCII);
        // The downloaded bytes must form a PDF, from its header to %%EOF, and name this invoice
        // and its amount.
        assertTrue(content, content.startsWith("%PDF-1.4") && content.contains("(Invoice INV1001)")
                && content.contains("(Amount: 82.60 CNY)") && content.trim().endsWith("%%EOF"));
        assertEquals("下载完成", AppTestSupport.latestToast());
        viewer.findViewById(R.id.btn_back).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void downloadedPdfOpensWithoutDownloadingAgain() throws Exception {
        Activity screen = detail("INV1001");
        File pdf = pdfOf(screen, "INV1001");
        // A cached file with known content shows afterwards whether it was replaced.
        Files.write(pdf.toPath(), "%PDF-1.4 kept".getBytes(StandardCharsets.US_ASCII));
        screen.findViewById(R.id.layout_invoice_pdf).performClick();

        // Read without idling the looper: the viewer is started within the click itself, with no
        // download to wait for.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pdf.getAbsolutePath(), next.getStringExtra("filePath"));
        // Unchanged bytes show that no download happened.
        assertEquals("%PDF-1.4 kept", new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.US_ASCII));
    }

    @Test
    public void invoiceWithoutPdfSaysSo() {
        Activity screen = detail("INV1002");
        assertEquals("驳回", text(screen, R.id.tv_status));
        // With no cached file, the outcome depends only on the record: the rejected invoice has no
        // PDF, so a toast appears and nothing starts.
        assertFalse(pdfOf(screen, "INV1002").exists());
        screen.findViewById(R.id.layout_invoice_pdf).performClick();
        assertEquals("暂无发票", AppTestSupport.latestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
