/*
 * Builds the dialog view from dialog_edit_name each time onCreateView runs, prefilling the input
 * from the arguments and wiring the cancel and confirm buttons. The listener is held only in a
 * field rather than in the arguments, so it must be set on the same instance that is shown; when
 * it is null, confirm does nothing and the dialog stays open.
 */
package com.galvino.hardhittercharge.ui.mainpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;

/**
 * 修改姓名/昵称的弹窗：输入框预填参数 "name"，点确定把输入框交给监听（位置为 0），由调用方校验、提交并关闭。
 */
public class EditNameDialog extends DialogFragment {
    private HHDOnRecycleItemClickListener listener;

    public void setItemChildClickListener(HHDOnRecycleItemClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_edit_name, container, false);
        final EditText input = view.findViewById(R.id.edit_name_input);
        // With no arguments the input starts empty; with arguments but no "name" key, getString
        // yields null, and setText(null) also leaves the input empty.
        if (getArguments() != null) {
            input.setText(getArguments().getString("name"));
        }
        view.findViewById(R.id.edit_name_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.edit_name_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(input, 0);
                }
            }
        });
        return view;
    }
}
