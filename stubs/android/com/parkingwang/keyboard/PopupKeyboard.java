// Stand-in for the parkingwang plate keyboard's PopupKeyboard (com.parkingwang:keyboard, not served by
// any registry): a tap on the attached input view shows the keyboard view at the bottom of the activity;
// dismiss removes it.
package com.parkingwang.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.parkingwang.keyboard.view.InputView;
import com.parkingwang.keyboard.view.KeyboardView;

public class PopupKeyboard {
    private final KeyboardView keyboardView;
    private KeyboardInputController controller;

    public PopupKeyboard(Context context) {
        keyboardView = new KeyboardView(context);
    }

    public void attach(InputView inputView, final Activity activity) {
        controller = new KeyboardInputController(inputView);
        keyboardView.setController(controller);
        inputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isEnabled()) {
                    show(activity);
                }
            }
        });
    }

    public KeyboardInputController getController() {
        return controller;
    }

    public KeyboardView getKeyboardView() {
        return keyboardView;
    }

    public void show(Activity activity) {
        if (!isShown()) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(keyboardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void dismiss(Activity activity) {
        if (isShown()) {
            ((ViewGroup) keyboardView.getParent()).removeView(keyboardView);
        }
    }

    public boolean isShown() {
        return keyboardView.getParent() != null;
    }
}
