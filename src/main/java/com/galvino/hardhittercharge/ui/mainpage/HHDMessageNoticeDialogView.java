/*
 * Full-width dialog showing a notice whose title and HTML content come from the arguments under
 * "title" and "content". onCreateDialog inflates contentView and sets the window size and gravity;
 * onCreateView, which the framework calls afterwards, fills in the texts and makes the confirm
 * button and the close icon dismiss the dialog. Without arguments, the layout is shown as inflated
 * and no click handlers are set.
 */
package com.galvino.hardhittercharge.ui.mainpage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.galvino.hardhittercharge.R;

import java.util.Objects;

public class HHDMessageNoticeDialogView extends DialogFragment {

    private View contentView;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        contentView = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.dialog_message_notice, null);
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        // Taps outside the dialog leave it open; the confirm button or close icon closes it.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // A transparent window background means only the inflated layout is drawn.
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
                // The content is parsed as HTML, so its markup is rendered; the scrolling movement
                // method lets long content scroll inside this TextView.
                contentTextView.setText(Html.fromHtml(content));
                contentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
            }
            String title = noticeBundle.getString("title");
            // A missing title leaves the title text from the layout in place.
            if (null != title) {
                TextView titleTextView = (contentView.findViewById(R.id.dialog_title));
                if (titleTextView != null) {
                    titleTextView.setText(title);
                }
            }
            TextView button = contentView.findViewById(R.id.dialog_button_sure);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming only dismisses, the same as the close icon below.
                    dismiss();
                }
            });
            ImageView closeImageView = contentView.findViewById(R.id.notice_close);
            closeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // The content is already in the Dialog through setContentView, so the default from
        // DialogFragment is returned.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // 移除之前存在的Fragment
            manager.beginTransaction().remove(this).commit();
            // An exception from the removal or from showing is printed and not rethrown.
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
