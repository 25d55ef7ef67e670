package com.galvino.hardhittercharge.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.baselibrary.activity.PdfViewerActivity;
import com.galvino.hardhittercharge.baselibrary.listener.DownloadListener;
import com.galvino.hardhittercharge.baselibrary.receiver.SystemDownloadReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The Kotlin baselibrary: the download-complete fan-out and the PDF viewer opened on a uri. */
@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest {

    @Test
    public void finishedDownloadsAreToldToTheListeners() {
        Context app = RuntimeEnvironment.getApplication();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        File dir = app.getExternalFilesDir(null);
        long done = manager.enqueue(new DownloadManager.Request(Uri.parse("https://www.backend.example/a.pdf"))
                .setDestinationUri(Uri.fromFile(new File(dir, "a.pdf"))));
        long failed = manager.enqueue(new DownloadManager.Request(Uri.parse("https://www.backend.example/b.pdf"))
                .setDestinationUri(Uri.fromFile(new File(dir, "b.pdf"))));
        shadowOf(shadowOf(manager).getRequest(done)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        shadowOf(shadowOf(manager).getRequest(failed)).setStatus(DownloadManager.STATUS_FAILED);
        List<String> heard = new ArrayList<>();
        DownloadListener listener = new DownloadListener() {
            @Override
            public void onSuccess(long id, Uri uri) {
                heard.add("ok " + id + " " + uri.getLastPathSegment());
            }

            @Override
            public void onFailed(long id, Uri uri) {
                heard.add("failed " + id + " " + uri.getLastPathSegment());
            }
        };
        SystemDownloadReceiver.addListener(listener);
        try {
            for (long id : new long[]{done, failed}) {
                app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            }
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            SystemDownloadReceiver.removeListener(listener);
        }
        assertEquals("[ok " + done + " a.pdf, failed " + failed + " b.pdf]", heard.toString());
    }

    @Test
    public void pdfViewerOpensAFileUriAndGoesBack() throws Exception {
        File pdf = File.createTempFile("invoice", ".pdf");
        Activity viewer = AppTestSupport.launch(PdfViewerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PdfViewerActivity.class).putExtra("uri", Uri.fromFile(pdf)));
        assertTrue(viewer.findViewById(R.id.iv_pdf).isShown());
        viewer.findViewById(R.id.btn_back).performClick();
        assertTrue(viewer.isFinishing());
    }
}
