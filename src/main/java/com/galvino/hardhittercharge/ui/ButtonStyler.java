/*
 * Restyles compound buttons, usually radio buttons, as rounded buttons: a selected background when
 * checked, a normal one otherwise, no check mark, centred black text, and the page's click
 * listener.
 */
package com.galvino.hardhittercharge.ui;

import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import com.galvino.hardhittercharge.R;

/**
 * 把单选项画成按钮样式（选中与未选中两种底图，去掉圆点），点击交给页面处理。
 */
public class ButtonStyler {

    /**
     * Every button gets its own StateListDrawable, so buttons do not share drawable state.
     */
    public static void apply(View.OnClickListener listener, CompoundButton... buttons) {
        for (CompoundButton button : buttons) {
            StateListDrawable background = new StateListDrawable();
            // The checked state is added first because a StateListDrawable uses the first entry
            // that matches; the empty set that follows matches any state and serves as the
            // fallback.
            background.addState(new int[]{android.R.attr.state_checked},
                    button.getResources().getDrawable(R.drawable.bg_round_button_select));
            background.addState(new int[]{}, button.getResources().getDrawable(R.drawable.bg_round_button_normal));
            button.setBackground(background);
            // A null button drawable removes the radio circle, so only the background shows the
            // selection.
            button.setButtonDrawable(null);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(Color.BLACK);
            // Setting a click listener does not stop the toggle; checking still happens, and the
            // listener runs as well.
            button.setOnClickListener(listener);
        }
    }
}
