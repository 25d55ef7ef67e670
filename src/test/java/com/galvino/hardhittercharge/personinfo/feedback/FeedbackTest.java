/*
 * Tests the feedback form against the test backend. One test sends text with two large photos, and
 * one shows that a failed photo upload leaves the submit button usable again. A third checks that
 * blank or emoji-only text is refused. `photo()` builds a JPEG of random noise over 1 MB, so the
 * app's size reduction is exercised. The sent advice and the uploaded bytes are then read back
 * through `Profile`.
 */
package com.galvino.hardhittercharge.personinfo.feedback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.backend.Backend;
import com.galvino.hardhittercharge.backend.Profile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void setUp() {
        // The backend is started before every test, even the one that does not log in.
        AppTestSupport.backend();
    }

    /** A camera-sized photo of noise: a JPEG of well over a megabyte. */
    private static File photo() throws Exception {
        // The image is 2400×1800, or 4,320,000 pixels.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(2400, 1800, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // The fixed seed 1 gives the same image on every run, and per-pixel noise compresses
        // poorly, which keeps the JPEG large.
        java.util.Random random = new java.util.Random(1);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, random.nextInt());
        }
        File file = File.createTempFile("feedback", ".jpg");
        javax.imageio.ImageIO.write(image, "jpg", file);
        // This guards the premise: a small source file would make the 200 KB check below prove
        // nothing.
        assertTrue(file.length() > 1024 * 1024);
        return file;
    }

    @Test
    public void feedbackWithTwoPicturesIsSent() throws Exception {
        AppTestSupport.login("13900000003", "Abc12345");
        FeedbackActivity feedback = AppTestSupport.launch(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.content_input)).setText("扫码后充电桩没有反应");
        TextView count = feedback.findViewById(R.id.content_count);
        // The text is 10 characters against a limit of 200, hence "10/200". The wait covers the
        // counter updating after the text changes.
        assertTrue(AppTestSupport.idleUntil(() -> "10/200".equals(count.getText().toString()), 5000));

        feedback.findViewById(R.id.image_first).performClick();
        AppTestSupport.pickFromAlbum(feedback, photo());
        feedback.findViewById(R.id.image_second).performClick();
        AppTestSupport.pickFromAlbum(feedback, photo());
        // Both picture slots are filled, so the count reads "2/2".
        assertEquals("2/2", ((TextView) feedback.findViewById(R.id.image_count)).getText().toString());

        feedback.findViewById(R.id.submit_button).performClick();
        // The wait is 8000 ms, longer than elsewhere, since two uploads run before the screen
        // finishes.
        assertTrue(AppTestSupport.idleUntil(feedback::isFinishing, 8000));
        assertEquals("提交成功", AppTestSupport.latestToast());
        JSONObject advice = Profile.lastAdvice();
        assertEquals("扫码后充电桩没有反应", advice.getString("content"));
        // each photo is sent as a JPEG of at most about 200 KB
        String[] sent = advice.getString("imgIds").split(",");
        assertEquals(2, sent.length);
        for (String id : sent) {
            byte[] image = Profile.uploaded(id);
            // Each image must be at most 204,800 bytes and start with 0xFF 0xD8, the JPEG
            // start-of-image marker. The bytes are masked with `& 0xFF` because Java bytes are
            // signed.
            assertTrue(image.length <= 200 * 1024 && (image[0] & 0xFF) == 0xFF && (image[1] & 0xFF) == 0xD8);
        }
    }

    @Test
    public void aPictureThatDoesNotUploadLeavesSubmitToTapAgain() throws Exception {
        AppTestSupport.login("13900000003", "Abc12345");
        FeedbackActivity feedback = AppTestSupport.launch(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.content_input)).setText("扫码后充电桩没有反应");
        feedback.findViewById(R.id.image_first).performClick();
        AppTestSupport.pickFromAlbum(feedback, photo());
        // The backend is stopped only after picking, so the photo is chosen normally but the
        // upload made at submit cannot connect.
        Backend.stop(); // the upload cannot reach the server

        feedback.findViewById(R.id.submit_button).performClick();
        // The button is not clickable while the upload runs and becomes clickable again once the
        // failure toast shows.
        assertFalse(feedback.findViewById(R.id.submit_button).isClickable());
        assertTrue(AppTestSupport.idleUntil(() -> "上传失败".equals(AppTestSupport.latestToast()), 8000));
        assertTrue(feedback.findViewById(R.id.submit_button).isClickable());
    }

    @Test
    public void emptyOrEmojiFeedbackIsRefused() {
        FeedbackActivity feedback = AppTestSupport.launch(FeedbackActivity.class);
        EditText content = feedback.findViewById(R.id.content_input);
        // Whitespace only, and a single emoji written as a surrogate pair.
        for (String text : new String[]{"   ", "\uD83D\uDE00"}) {
            content.setText(text);
            feedback.findViewById(R.id.submit_button).performClick();
            // Both inputs must get the same refusal toast.
            assertEquals("请输入反馈内容", AppTestSupport.latestToast());
        }
    }
}
