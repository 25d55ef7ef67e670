// Stand-in for the parkingwang plate keyboard's KeyboardView (com.parkingwang:keyboard, not served by any
// registry). It draws no keys: press(key) plays a user's tap on one key (a province, letter or digit),
// which the controller adds to the input view's number.
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.parkingwang.keyboard.KeyboardInputController;

public class KeyboardView extends LinearLayout {
    private KeyboardInputController controller;

    public KeyboardView(Context context) {
        super(context);
    }

    public void setController(KeyboardInputController controller) {
        this.controller = controller;
    }

    /** Taps the keys of the text, one character each; ignored while the keyboard is disabled. */
    public void press(String keys) {
        if (!isEnabled()) {
            return;
        }
        for (int i = 0; i < keys.length(); i++) {
            controller.press(keys.substring(i, i + 1));
        }
    }
}
