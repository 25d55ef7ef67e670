package com.galvino.hardhittercharge.personinfo.feedback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.backend.Profile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
    }

    private static File picture(String content) throws Exception {
        File file = File.createTempFile("feedback", ".jpg");
        Files.write(file.toPath(), content.getBytes());
        return file;
    }

    @Test
    public void feedbackWithTwoPicturesIsSent() throws Exception {
        AppTestSupport.login("13900000003", "Abc12345");
        FeedbackActivity feedback = AppTestSupport.launch(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.content_input)).setText("扫码后充电桩没有反应");
        TextView count = feedback.findViewById(R.id.content_count);
        assertTrue(AppTestSupport.idleUntil(() -> "10/200".equals(count.getText().toString()), 5000));

        feedback.findViewById(R.id.image_first).performClick();
        AppTestSupport.pickFromAlbum(feedback, picture("first picture"));
        feedback.findViewById(R.id.image_second).performClick();
        AppTestSupport.pickFromAlbum(feedback, picture("second picture"));
        assertEquals("2/2", ((TextView) feedback.findViewById(R.id.image_count)).getText().toString());

        feedback.findViewById(R.id.submit_button).performClick();
        assertTrue(AppTestSupport.idleUntil(feedback::isFinishing, 8000));
        assertEquals("提交成功", AppTestSupport.latestToast());
        JSONObject advice = Profile.lastAdvice();
        assertEquals("扫码后充电桩没有反应", advice.getString("content"));
        Set<String> sent = new HashSet<>();
        for (String id : advice.getString("imgIds").split(",")) sent.add(new String(Profile.uploaded(id)));
        assertEquals(new HashSet<>(Arrays.asList("first picture", "second picture")), sent);
    }

    @Test
    public void emptyOrEmojiFeedbackIsRefused() {
        FeedbackActivity feedback = AppTestSupport.launch(FeedbackActivity.class);
        EditText content = feedback.findViewById(R.id.content_input);
        for (String text : new String[]{"   ", "\uD83D\uDE00"}) {
            content.setText(text);
            feedback.findViewById(R.id.submit_button).performClick();
            assertEquals("请输入反馈内容", AppTestSupport.latestToast());
        }
    }
}
