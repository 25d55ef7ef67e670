/*
 * Launches the baselibrary's PDF viewer on a file uri built from an empty temp file, then checks
 * that the page image shows and that the back button finishes the screen.
 */
package com.galvino.hardhittercharge.baselibrary;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.baselibrary.activity.PdfViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The Kotlin baselibrary: the PDF viewer opened on a uri. */
@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest {

    @Test
    public void pdfViewerOpensAFileUriAndGoesBack() throws Exception {
        // An empty file is enough, since the test only checks that the image view is shown and
        // never what it renders.
        File pdf = File.createTempFile("invoice", ".pdf");
        Activity viewer = AppTestSupport.launch(PdfViewerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PdfViewerActivity.class).putExtra("uri", Uri.fromFile(pdf)));
        assertTrue(viewer.findViewById(R.id.iv_pdf).isShown());
        // performClick runs the click listener synchronously, so isFinishing can be asserted right
        // after without idling.
        viewer.findViewById(R.id.btn_back).performClick();
        assertTrue(viewer.isFinishing());
    }
}
