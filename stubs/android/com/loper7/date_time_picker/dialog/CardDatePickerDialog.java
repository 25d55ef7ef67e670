// Stand-in for loper7's DateTimePicker card dialog (com.loper7.date_time_picker.dialog, not served by
// any registry): a dialog with its title, a date picker set to the default time, and the choose button,
// which hands the picked day (local midnight, in milliseconds) to the choose listener and closes.
package com.loper7.date_time_picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

public class CardDatePickerDialog extends Dialog {

    public interface OnChooseListener {
        void onChoose(long millisecond);
    }

    private CardDatePickerDialog(final Builder builder) {
        super(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(builder.context);
        title.setText(builder.title);
        final DatePicker picker = new DatePicker(builder.context);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(builder.defaultTime);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        Button choose = new Button(builder.context);
        choose.setText(builder.chooseText);
        choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                dismiss();
                if (builder.chooseListener != null) {
                    builder.chooseListener.onChoose(picked.getTimeInMillis());
                }
            }
        });
        root.addView(title);
        root.addView(picker);
        root.addView(choose);
        setContentView(root);
    }

    public static class Builder {
        private final Context context;
        private String title = "";
        private long defaultTime = System.currentTimeMillis();
        private String chooseText = "";
        private OnChooseListener chooseListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDefaultTime(long millisecond) {
            defaultTime = millisecond;
            return this;
        }

        /** The "back to now" link; this dialog has none. */
        public Builder showBackNow(boolean show) {
            return this;
        }

        /** The wheels shown (year, month, day...); the date picker shows the day's. */
        public Builder setDisplayType(List<Integer> types) {
            return this;
        }

        public Builder setOnChoose(String text, OnChooseListener listener) {
            chooseText = text;
            chooseListener = listener;
            return this;
        }

        public CardDatePickerDialog build() {
            return new CardDatePickerDialog(this);
        }
    }
}
