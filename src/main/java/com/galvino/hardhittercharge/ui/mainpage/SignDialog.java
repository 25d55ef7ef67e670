/*
 * Builds the sign-in result view from its arguments each time onCreateView runs, showing the
 * points earned and, when asked, a button whose click runs the optional callback and then
 * dismisses.
 */
package com.galvino.hardhittercharge.ui.mainpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galvino.hardhittercharge.R;

/**
 * 签到成功弹窗：显示参数 "point" 的积分；参数 "showTap" 为 true 时显示按钮，点击后回调并关闭。
 */
public class SignDialog extends DialogFragment {

    public interface Callback {
        void onTap();
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sign, container, false);
        Bundle args = getArguments();
        // Missing arguments give 0, so the text reads "+0积分"; a bundle without "point" also yields
        // 0 from getInt.
        int point = args == null ? 0 : args.getInt("point");
        ((TextView) view.findViewById(R.id.sign_points)).setText("+" + point + "积分");
        View tap = view.findViewById(R.id.sign_tap);
        // Hidden unless showTap is explicitly true; the listener is still attached, but a GONE
        // view receives no clicks.
        tap.setVisibility(args != null && args.getBoolean("showTap") ? View.VISIBLE : View.GONE);
        tap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onTap();
                }
                dismiss();
            }
        });
        return view;
    }
}
