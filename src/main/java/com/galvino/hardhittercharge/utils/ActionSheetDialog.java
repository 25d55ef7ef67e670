/*
 * Builds a bottom sheet dialog of text options in two phases: builder() inflates the layout,
 * creates the Dialog and pins its window to the bottom at full width, and show() turns the queued
 * items into rows and displays the dialog. addSheetItem only queues items, so it works before or
 * after builder(); setCancelable, setCanceledOnTouchOutside and show() act on fields that
 * builder() creates, so builder() has to run first. The cancel text closes the dialog without
 * calling any item listener.
 */
package com.galvino.hardhittercharge.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.databinding.ToastViewActionsheetBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选项列表：new ActionSheetDialog(ctx).builder().addSheetItem(...).show()。
 * 点选项先关闭弹窗再回调该项的监听，which 为选项序号（从 1 开始）。
 */
public class ActionSheetDialog {

    public enum SheetItemColor {
        /**
         * Only one colour is defined; show() parses its hex string with Color.parseColor for each
         * row.
         */
        Black("#333333");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    private final Context context;
    private Dialog dialog;
    private ToastViewActionsheetBinding binding;
    private final List<SheetItem> sheetItems = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        binding = ToastViewActionsheetBinding.inflate(LayoutInflater.from(context));
        // A minimum width of the full screen makes the sheet span the display even when its
        // content is narrow.
        binding.getRoot().setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        binding.txtTitle.setVisibility(View.GONE);
        binding.txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Offsets of 0 keep the window flush against the bottom edge chosen by the gravity.
            lp.x = 0;
            lp.y = 0;
            window.setAttributes(lp);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.showBottomDialog);
        }
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItems.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public void show() {
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < sheetItems.size(); i++) {
            final int index = i + 1;
            final SheetItem item = sheetItems.get(i);
            TextView textView = new TextView(context);
            textView.setText(item.name);
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);
            // Each item's colour must not be null, since getColor() is called on it.
            textView.setTextColor(Color.parseColor(item.color.getColor()));
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (45 * density + 0.5f)));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The listener must not be null; it is called after dismiss() has been
                    // requested on the sheet.
                    item.listener.onClick(index);
                }
            });
            binding.lLayoutContent.addView(textView);
        }
        dialog.show();
    }
}
