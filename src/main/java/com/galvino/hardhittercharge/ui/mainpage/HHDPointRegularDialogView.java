/*
 * Full-width dialog showing a rule text, whose title and content come from the arguments under
 * "title" and "content". Unlike the notice dialog, a tap outside closes it, the content is set as
 * plain text rather than HTML, and no click handlers are set. onCreateDialog inflates contentView
 * before onCreateView reads it, following the framework's call order.
 */
package com.galvino.hardhittercharge.ui.mainpage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galvino.hardhittercharge.R;

import java.util.Objects;

public class HHDPointRegularDialogView extends DialogFragment {

    private View contentView;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        contentView = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.dialog_point_regular, null);
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        // Taps outside the dialog close it.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        return dialog;
    }

    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle noticeBundle = getArguments();
        if (null != noticeBundle) {
            String content = noticeBundle.getString("content");
            TextView contentTextView = (contentView.findViewById(R.id.dialog_content));
            if (contentTextView != null) {
                // A missing "content" key passes null, which TextView shows as empty text.
                contentTextView.setText(content);
            }
            String title = noticeBundle.getString("title");
            // A missing title leaves the title text from the layout in place.
            if (null != title) {
                TextView titleTextView = (contentView.findViewById(R.id.dialog_title));
                if (titleTextView != null) {
                    titleTextView.setText(title);
                }
            }
        }
        // The content is already in the Dialog through setContentView, so the default from
        // DialogFragment is returned.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
