/*
 * Shows toasts through one reused Toast with a custom layout, held by a lazily created singleton.
 * The first call inflates base_lay_toast and keeps the Toast. Later calls only change the text and
 * duration and show it again, so a new message replaces the old one rather than queueing. init
 * must supply the Context before the first message, because every Toast and string lookup uses
 * that static field.
 */
package com.galvino.hardhittercharge.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galvino.hardhittercharge.R;

/**
 * 指示信息
 */
public class ToastUtil {

    private ToastUtil() {
    }

    /**
     * Created on the first message and then kept. cancelToast hides it but leaves the field set.
     */
    private Toast currentToast;
    private static ToastUtil instance;
    private static Context context;

    public static ToastUtil getInstance() {
        if (instance == null) {
            synchronized (ToastUtil.class) {
                if (instance == null)
                    instance = new ToastUtil();
            }
        }
        return instance;
    }

    public void toast(String msg) {

        if (currentToast != null) {
            // On the reuse path the text view is found in the kept layout. The duration is reset
            // because toastLong may have changed it.
            TextView text = currentToast.getView().findViewById(R.id.tvToast);
            text.setText(msg);
            currentToast.setDuration(Toast.LENGTH_SHORT);
            currentToast.show();
        } else {
            currentToast = new Toast(context);
            View view = LayoutInflater.from(context).inflate(R.layout.base_lay_toast, null);
            TextView text = view.findViewById(R.id.tvToast);
            currentToast.setView(view);
            currentToast.setDuration(Toast.LENGTH_SHORT);
            text.setText(msg);
            currentToast.show();
        }
    }

    public void toastLong(String msg) {

        if (currentToast != null) {
            TextView text = currentToast.getView().findViewById(R.id.tvToast);
            text.setText(msg);
            currentToast.setDuration(Toast.LENGTH_LONG);
            currentToast.show();
        } else {
            currentToast = new Toast(context);
            View view = LayoutInflater.from(context).inflate(R.layout.base_lay_toast, null);
            TextView text = view.findViewById(R.id.tvToast);
            currentToast.setView(view);
            currentToast.setDuration(Toast.LENGTH_LONG);
            text.setText(msg);
            currentToast.show();
        }
    }

    /**
     * msg is a string resource id, resolved against the context passed to init.
     */
    public void toast(int msg) {
        toast(context.getString(msg));
    }

    public static void init(Context context) {
        ToastUtil.context = context;
    }

    /**
     * 取消当前正在展示的Toast
     */
    public void cancelToast() {
        if (currentToast != null) {
            // The Toast stays cached, so the next call reuses it.
            currentToast.cancel();
        }
    }
}
