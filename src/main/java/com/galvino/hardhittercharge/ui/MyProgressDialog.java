/*
 * Shows a modal loading dialog with a spinning image and an optional message, kept as one static
 * instance. showMessage creates and shows a new dialog only when none is held or the held one is
 * not showing. dismissProgress closes the dialog and forgets it. The message is applied through a
 * Handler post because the text view is looked up in onCreate, which runs when show is called.
 * Exceptions from either static call are logged, not thrown.
 */
package com.galvino.hardhittercharge.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.utils.ExceptionUtil;
import com.galvino.hardhittercharge.utils.LogUtil;

public class MyProgressDialog extends Dialog {

    /**
     * The single dialog shared by the static calls; it is set in the constructor and cleared by
     * dismissProgress.
     */
    private static MyProgressDialog instance;
    private boolean cancelable;

    private ImageView loadingImage;
    private TextView messageView;

    private MyProgressDialog(Context context) {
        this(context, true);
    }

    private MyProgressDialog(Context context, boolean sCancelable) {
        super(context, R.style.dialog);
        instance = this;
        cancelable = sCancelable;
    }

    private void applyMessage(String title) {
        setMessageText(title);
    }

    // 设置提示文字，为空时隐藏
    private void setMessageText(String message) {
        // Null and empty messages both clear the text and hide the view.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setText("");
            messageView.setVisibility(View.GONE);
        }
    }

    public static void dismissProgress() {
        try {
            if (instance != null) {
                instance.dismiss();
                // Cleared so that the next showMessage builds a new dialog.
                instance = null;
            }
        } catch (Exception exp) {
            LogUtil.i(ExceptionUtil.getExceptionTraceString(exp));
        }
    }

    public static void showMessage(Context context, String message) {
        try {
            // If a dialog is already showing, the call does nothing and its message is not
            // changed.
            if (instance == null) {
                instance = new MyProgressDialog(context);
                instance.showMessageDelayed(message);
                instance.show();
            } else if (!instance.isShowing()) {
                // A held dialog that is not showing is replaced by a new one, not shown again.
                instance = new MyProgressDialog(context);
                instance.showMessageDelayed(message);
                instance.show();
            }
        } catch (Exception exp) {
            LogUtil.i(ExceptionUtil.getExceptionTraceString(exp));
        }
    }

    /**
     * 通过Handler延后设置提示文字
     *
     * @param message
     */
    private void showMessageDelayed(final String message) {
        // The Handler uses the calling thread's looper, so this must be called on a thread that
        // has one. The posted run happens after show has returned and onCreate has set
        // messageView, which would still be null if applyMessage ran directly.
        new Handler()
                .post(
                        new Runnable() {
                            @Override
                            public void run() {
                                applyMessage(message);
                            }
                        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.process_dialog);
        loadingImage = findViewById(R.id.loadingimg);
        messageView = findViewById(R.id.messagetv);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // 加载动画
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, whether focus is gained or lost, and restarts the rotation
        // each time.
        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        loadingImage.startAnimation(operatingAnim);
    }
}
