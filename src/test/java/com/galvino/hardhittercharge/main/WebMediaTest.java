/*
 * Tests the bridge's previewImage and uploadImage on the feedback page, with files served from the
 * test backend's ObjectStore at the path each URL names. png builds a small real PNG so decoding,
 * saving and byte-for-byte upload checks have genuine content. The PDF test checks that the
 * document reaches the PDF view and that the native renderer's failure is logged. The image test
 * covers display, saving to the gallery and dismissal. Upload tests go through openGallery, feed
 * the gallery's result back to the page and read the JSON the callback gets, with the
 * IpLiteralsOnly shadow in place.
 */
package com.galvino.hardhittercharge.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.backend.ObjectStore;
import com.galvino.hardhittercharge.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** previewImage and uploadImage: pictures and documents the page shows or sends through the app. */
@RunWith(RobolectricTestRunner.class)
public class WebMediaTest {
    private HHDWebViewActivity page;
    private HHDWebViewActivity.JsBridge js;

    @Before
    public void openPage() {
        AppTestSupport.backend();
        AppTestSupport.login("13800000001", "Test1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HHDWebViewActivity.class).putExtra("url", Constant.feedbackUrl);
        page = AppTestSupport.launch(HHDWebViewActivity.class, intent);
        js = (HHDWebViewActivity.JsBridge) shadowOf((WebView) page.findViewById(R.id.load_webview)).getJavascriptInterface("_dsbridge");
    }

    /**
     * Encodes a 40×30 all-black RGB image with the JVM's ImageIO, not with Android's Bitmap.
     */
    private static byte[] png() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        return png.toByteArray();
    }

    @Test
    public void previewPdfHandsTheDocumentToThePdfView() {
        // A minimal one-page PDF as plain ASCII text: catalog, page tree, one 200×200 page and a
        // trailer.
        String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
        ObjectStore.put("app/docs/price.pdf", pdf.getBytes(StandardCharsets.US_ASCII));
        js.previewImage("{\"url\":\"https://www.backend.example/app/docs/price.pdf\"}");
        View pdfView = page.findViewById(R.id.pdfview);
        AppTestSupport.idleUntil(() -> pdfView.getVisibility() == View.VISIBLE, 5000);
        // The renderer is native (pdfium) and can't run here: it fails when it opens the bytes it was handed.
        AppTestSupport.idleUntil(() -> pdfError() != null, 5000);
        assertTrue(String.valueOf(pdfError()), pdfError() instanceof UnsatisfiedLinkError);
        assertTrue(pdfError().getMessage().contains("nativeOpenMemDocument"));

        // The title bar's back control closes the PDF view and leaves the page open.
        page.getBaseTitleBar().getChildAt(0).performClick();
        assertEquals(View.GONE, pdfView.getVisibility());
        assertTrue(!page.isFinishing());
    }

    /**
     * Returns the first throwable logged under the "PDFView" tag, or null if none has been logged
     * yet.
     */
    private static Throwable pdfError() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PDFView")) {
            if (item.throwable != null) return item.throwable;
        }
        return null;
    }

    @Test
    public void previewImageShowsItAndLongPressSavesIt() throws Exception {
        ObjectStore.put("app/images/station-1001.png", png());
        js.previewImage("{\"url\":\"https://www.backend.example/app/images/station-1001.png\"}");
        View preview = page.findViewById(R.id.rl_image);
        // Allows up to 10 s for the image to be fetched from the backend and shown.
        AppTestSupport.idleUntil(() -> preview.getVisibility() == View.VISIBLE, 10000);
        assertNotNull(((ImageView) page.findViewById(R.id.image)).getDrawable());

        ShadowContentResolver gallery = shadowOf(page.getContentResolver());
        // A long press inserts one entry into the media store through the content resolver, with a
        // PNG MIME type and a .png name, and confirms with a toast.
        preview.performLongClick();
        assertEquals("保存成功", AppTestSupport.latestToast());
        ContentValues entry = gallery.getInsertStatements().get(0).getContentValues();
        assertEquals("image/png", entry.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertTrue(entry.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".png"));
        // A plain click hides the preview again.
        preview.performClick();
        assertEquals(View.GONE, preview.getVisibility());
    }

    /** Parses IP literals only, as Android does; Robolectric's own shadow resolves names, which the OSS client takes for an IP endpoint. */
    @Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
    public static class IpLiteralsOnly {
        @Implementation
        protected static InetAddress parseNumericAddressNoThrow(String address) {
            if (address == null || !address.matches("[0-9.]+|.*:.*")) return null;
            try {
                // For an IP literal getByName parses the text and does no name lookup.
                return InetAddress.getByName(address);
            } catch (UnknownHostException e) {
                return null;
            }
        }
    }

    /** The page asks for an image and the user picks the album; returns the gallery's intent. */
    private Intent openGallery(String[] answer) {
        // With storage granted, uploadImage goes straight to the choice sheet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        js.uploadImage("{\"crop\":false}", value -> answer[0] = value);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ArrayList<View> album = new ArrayList<>();
        // The album option is found by its visible text in the sheet's window.
        sheet.getWindow().getDecorView().findViewsWithText(album, page.getString(R.string.set_album), View.FIND_VIEWS_WITH_TEXT);
        album.get(0).performClick();
        ShadowActivity.IntentForResult pick;
        // Earlier for-result launches are skipped until the ACTION_PICK intent comes up; if there
        // is none, pick ends as null.
        do {
            pick = shadowOf(page).getNextStartedActivityForResult();   // skips the screens opened before
        } while (pick != null && !Intent.ACTION_PICK.equals(pick.intent.getAction()));
        // The album pick is started with request code 2.
        assertEquals(2, pick.requestCode);
        return pick.intent;
    }

    @Test
    @Config(shadows = IpLiteralsOnly.class)
    public void uploadImagePicksUploadsAndAnswersTheUrl() throws Exception {
        String[] answer = new String[1];
        Intent pick = openGallery(answer);
        File photo = new File(page.getFilesDir(), "photo.png");
        Files.write(photo.toPath(), png());
        // The picked photo is a real file in the app's files directory, returned to the page as a
        // file URI.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // Allows up to 20 s for the upload to the test backend and the callback.
        AppTestSupport.idleUntil(() -> answer[0] != null, 20000);
        JSONObject uploaded = JSON.parseObject(answer[0]);
        assertEquals(0, uploaded.getIntValue("uploadResult"));
        String url = uploaded.getString("url");
        // The answered URL points at the backend's images path with a numeric name, and fetching
        // it must give back the photo's exact bytes.
        assertTrue(url, url.matches("https://www\\.backend\\.example/app/images/\\d+\\.png"));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }

    @Test
    @Config(shadows = IpLiteralsOnly.class)
    public void uploadImageCancelledOrUnreadable() {
        String[] answer = new String[1];
        Intent pick = openGallery(answer);
        // Cancelling the pick only shows the cancelOperate toast.
        shadowOf(page).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(page.getString(R.string.cancelOperate), AppTestSupport.latestToast());

        pick = openGallery(answer);
        // The URI names a file that was never written, so the upload reports uploadResult -100.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(page.getFilesDir(), "gone.png"))));
        AppTestSupport.idleUntil(() -> answer[0] != null, 20000);
        assertEquals(-100, JSON.parseObject(answer[0]).getIntValue("uploadResult"));
    }
}
