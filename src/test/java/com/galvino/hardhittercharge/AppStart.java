package com.galvino.hardhittercharge;

import android.app.Activity;

import com.galvino.hardhittercharge.welcome.SplishAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: runs the launcher as Android would against the backend stand-in, lets the splash
 * timer run, follows each screen the app opens and prints it with its visible texts.
 * Run it with the command in the README.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        AppTestSupport.backend();
        Activity screen = AppTestSupport.launch(SplishAct.class);
        for (int i = 0; screen != null && i < 5; i++) {
            System.out.println("== Screen: " + screen.getClass().getName());
            for (String text : AppTestSupport.visibleTexts(screen.getWindow().getDecorView())) {
                System.out.println("   " + text);
            }
            screen = AppTestSupport.followNext(4000);
        }
    }
}
