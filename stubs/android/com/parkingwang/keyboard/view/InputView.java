// Stand-in for the parkingwang plate keyboard's InputView (com.parkingwang:keyboard, not served by any
// registry): shows the plate number typed on the keyboard.
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InputView extends LinearLayout {
    private final TextView numberView;
    private String number = "";

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        numberView = new TextView(context);
        addView(numberView);
    }

    public String getNumber() {
        return number;
    }

    /** Sets the shown number; for the keyboard's controller. */
    public void setNumber(String number) {
        this.number = number;
        numberView.setText(number);
    }

    /** True when all the fields of a plate are filled (7, or 8 for a new-energy plate). */
    public boolean isCompleted() {
        return number.length() >= 7;
    }
}
