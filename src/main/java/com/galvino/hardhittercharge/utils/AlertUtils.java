/*
 * Builds and shows Android dialogs in two ways. The alert overloads and alertView use
 * AlertDialog.Builder with its standard title, message and buttons. The other builders create an
 * empty AlertDialog, show it, then replace its window content with an app layout and wire
 * TextViews found by id. Those layout-based builders store their dialog in the static
 * currentDialog, replacing any earlier one, so showDailog and dismissDailog act on whichever
 * dialog was built last. They size the dialog through getWidth, so the Context passed to them must
 * be an Activity.
 */
package com.galvino.hardhittercharge.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.galvino.hardhittercharge.R;

/**
 * 弹出框
 */
public final class AlertUtils {

    /**
     * 提示
     */
    public static AlertDialog alert(Context context, String message){
        // needCancel is false, so only the positive button is added; it has no listener, so
        // clicking it just closes the dialog.
        return alertView(context, null, null, message,
                context.getString(R.string.confirm_level), null, null, false, null);
    }

    public static AlertDialog alert(Context context, int message){
        // Delegates with a null listener, giving the same dialog as the three-argument form with
        // no click callback.
        return alert(context, message, null);
    }

    /**
     * 提示框
     */
    public static AlertDialog alert(Context context, int message, DialogInterface.OnClickListener listener){
        // needCancel is false here too, so the dialog shows a single confirm button whose clicks
        // go to listener; a back press or outside tap closes it without calling listener.
        return alertView(context, null, null, context.getString(message),
                context.getString(R.string.confirm_level), context.getString(R.string.cancel_level),
                listener, false, null);
    }

    /**
     * 提示View
     */
    public static AlertDialog alertView(Context context, View view, String title, String message,
                                        String confirmText, String cancelText,
                                        DialogInterface.OnClickListener listener,
                                        boolean needCancel, final DialogInterface.OnClickListener cancelListener) {
        // Showing a dialog over a finishing Activity would fail, so the method returns null
        // instead; callers must handle a null result.
        if (context instanceof Activity && ((Activity) context).isFinishing()){
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Title and message are set only when non-empty, so null or "" leaves that part out of the
        // dialog.
        if (!TextUtils.isEmpty(title))  builder.setTitle(title);
        if (view != null) builder.setView(view);
        if (!TextUtils.isEmpty(message))    builder.setMessage(message);
        // The positive button is always registered, even when confirmText or listener is null.
        builder.setPositiveButton(confirmText, listener);
        // The negative button and the cancel hook exist only when needCancel is true.
        if (needCancel){
            builder.setNegativeButton(cancelText, cancelListener);
            // A back press or outside tap fires onCancel, which is forwarded to cancelListener
            // with which = 0. The negative button itself reports DialogInterface.BUTTON_NEGATIVE
            // (-2), so a shared listener can tell the two apart by that argument.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (cancelListener != null){
                        cancelListener.onClick(dialog, 0);
                    }
                }
            });
        }
        AlertDialog alert = builder.create();
        alert.show();
        return alert;
    }

    private AlertUtils(){
    }

    /**
     * Holds the last dialog built by the layout-based helpers; each of them overwrites this
     * reference, and dismissDailog clears it.
     */
    private static AlertDialog currentDialog;

    /**
     * 展示
     */
    public static void showDailog() {
        // Re-shows the stored dialog, for example the one from the showConfirmDialog overload that
        // only calls create(); does nothing when no dialog is stored.
        if (currentDialog != null) {
            currentDialog.show();
        }
    }

    /**
     * 消失
     */
    public static void dismissDailog() {
        // cancel() closes the dialog and fires its cancel listener if one is set; clearing the
        // reference makes a second call a no-op.
        if (currentDialog != null) {
            currentDialog.cancel();
            currentDialog = null;
        }
    }

    /**
     * 创建对话框
     */
    public static Window getDialogWindow(final Context cxt, int id, boolean isCancelable) {

        if (currentDialog != null) {
            currentDialog = null;
        }

        currentDialog = new AlertDialog.Builder(cxt).create();
        currentDialog.setCancelable(isCancelable);
        // show() runs the dialog's own setup, which installs AlertDialog's default layout. The
        // window calls come after it so that setContentView replaces that layout rather than being
        // overwritten by it.
        currentDialog.show();

        Window window = currentDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // For a 1080-pixel-wide screen the dialog becomes (int)(1080 * 0.85) = 918 pixels wide;
        // the cast truncates any fraction.
        wl.width = (int) (getWidth(cxt) * 0.85);
        window.setAttributes(wl);
        window.setContentView(id);

        // The window is returned so the caller can find views in layout id and attach listeners to
        // them.
        return window;
    }

    /**
     * 获取屏幕高度
     */
    public static int getHeight(Context cxt) {
        // The cast requires cxt to be an Activity; any other Context throws ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) cxt).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getWidth(Context cxt) {
        // Uses the same Activity cast as getHeight; every layout-based builder sizes its dialog
        // from this width.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) cxt).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 带确定按钮的dialog
     */
    public static AlertDialog showConfirmDialog(final Context cxt, String title, String content, String confirm, View.OnClickListener listener, int info_gravity) {
        if (currentDialog != null) {
            currentDialog = null;
        }

        currentDialog = new AlertDialog.Builder(cxt).create();
        // With setCancelable(false), back press and outside taps do not close the dialog; the
        // caller's listener or dismissDailog must.
        currentDialog.setCancelable(false);
        currentDialog.show();

        Window window = currentDialog.getWindow();
        window.setContentView(R.layout.base_confirm_dialog);
        TextView titleTv = (TextView) window.findViewById(R.id.title);
        titleTv.setText(title);
        TextView infoTv = (TextView) window.findViewById(R.id.info);
        // ScrollingMovementMethod lets the info text scroll inside its TextView when it is longer
        // than the view.
        infoTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        infoTv.setText(content);
        infoTv.setGravity(info_gravity);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = (int) (getWidth(cxt) * 0.85);
        window.setAttributes(wl);
        TextView comfirm_btn = (TextView) window.findViewById(R.id.comfirm_btn);
        comfirm_btn.setText(confirm);
        // The listener only receives the click; nothing here dismisses the dialog, so the listener
        // should call dismissDailog or cancel the returned dialog.
        comfirm_btn.setOnClickListener(listener);

        return currentDialog;
    }

    /**
     * 带确定按钮的dialog（不自动显示）
     */
    public static AlertDialog showConfirmDialog(final Context cxt, String title, String content, View.OnClickListener listener, int info_gravity) {
        if (currentDialog != null) {
            currentDialog = null;
        }

        currentDialog = new AlertDialog.Builder(cxt).create();
        currentDialog.setCancelable(false);
        // create() builds the dialog and installs its layout but does not display it; call
        // showDailog() or show() on the result. The confirm button keeps the layout's own text
        // because no label is passed.
        currentDialog.create();

        Window window = currentDialog.getWindow();
        window.setContentView(R.layout.base_confirm_dialog);
        TextView titleTv = (TextView) window.findViewById(R.id.title);
        titleTv.setText(title);
        TextView infoTv = (TextView) window.findViewById(R.id.info);
        infoTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        infoTv.setText(content);
        infoTv.setGravity(info_gravity);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = (int) (getWidth(cxt) * 0.85);
        window.setAttributes(wl);
        TextView comfirm_btn = (TextView) window.findViewById(R.id.comfirm_btn);
        comfirm_btn.setOnClickListener(listener);

        return currentDialog;
    }

    /**
     * 带确定按钮的dialog
     */
    public static AlertDialog showConfirmDialog(final Context cxt, String title, String content, View.OnClickListener listener) {
        // Centres the content text; otherwise identical to the overload that takes a gravity.
        return showConfirmDialog(cxt, title, content, listener, Gravity.CENTER);
    }

    /**
     * 带确定按钮的dialog
     */
    public static AlertDialog showConfirmDialog(final Context cxt, String title, String content, String confirm, View.OnClickListener listener) {
        // Centres the content text and passes the confirm label through.
        return showConfirmDialog(cxt, title, content, confirm, listener, Gravity.CENTER);
    }


    /**
     * 带确定取消按钮的dialog
     */
    public static AlertDialog showDialog2(final Context cxt, String title, String content, String cancel, String confirm, View.OnClickListener cancel_listener, View.OnClickListener confirm_listener) {
        // Centres the content text; otherwise identical to the eight-argument form.
        return showDialog2(cxt, title, content, cancel, confirm, cancel_listener, confirm_listener, Gravity.CENTER);
    }

    /**
     * 带确定取消按钮的dialog
     */
    public static AlertDialog showDialog2(final Context cxt, String title, String content, String cancel, String confirm, View.OnClickListener cancel_listener, View.OnClickListener confirm_listener, int info_gravity) {
        if (currentDialog != null) {
            currentDialog = null;
        }
        currentDialog = new AlertDialog.Builder(cxt).create();
        currentDialog.setCancelable(false);
        currentDialog.show();

        Window window = currentDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Unlike the other builders, this one uses the full screen width with a transparent window
        // background, so only the layout's own drawing is visible.
        wl.width = getWidth(cxt);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setAttributes(wl);
        window.setContentView(R.layout.base_alert_item);
        TextView titleTv = (TextView) window.findViewById(R.id.alert_title);
        titleTv.setText(title);
        TextView infoTv = (TextView) window.findViewById(R.id.alert_content);
        infoTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        infoTv.setText(content);
        infoTv.setGravity(info_gravity);
        TextView cancel_btn = (TextView) window.findViewById(R.id.cancel_btn);
        cancel_btn.setText(cancel);
        // Both listeners are attached as given; neither button closes the dialog by itself.
        cancel_btn.setOnClickListener(cancel_listener);
        TextView comfirm_btn = (TextView) window.findViewById(R.id.comfirm_btn);
        comfirm_btn.setText(confirm);
        comfirm_btn.setOnClickListener(confirm_listener);
        return currentDialog;
    }

    /**
     * 只带确定按钮的dialog（隐藏取消按钮）
     */
    public static AlertDialog showDialog2(final Context cxt, int title, View.OnClickListener listener) {
        if (currentDialog != null) {
            currentDialog = null;
        }

        currentDialog = new AlertDialog.Builder(cxt).create();
        currentDialog.setCancelable(false);
        currentDialog.show();
        Window window = currentDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = (int) (getWidth(cxt) * 0.85);
        window.setAttributes(wl);
        window.setContentView(R.layout.base_alert_item);
        TextView titleTv = (TextView) window.findViewById(R.id.alert_title);
        titleTv.setText(cxt.getResources().getString(title));
        TextView cancel_btn = (TextView) window.findViewById(R.id.cancel_btn);
        // GONE, not INVISIBLE, removes the cancel button from the layout so it takes no space; the
        // content text and confirm label keep the layout defaults.
        cancel_btn.setVisibility(View.GONE);
        TextView comfirm_btn = (TextView) window.findViewById(R.id.comfirm_btn);
        comfirm_btn.setOnClickListener(listener);
        return currentDialog;
    }

    /**
     * 显示自定义View的dialog
     * <p/>
     * 注意：
     * 1.根布局的宽和高必须有值，如果是自适应，需要关联具体的视图，用LinearLayout, FrameLayout等
     * 2.根布局的待处理事件的视图，必须设置id,在Activity或Fragment中fince出实例，设置监听回调
     *
     * @param layoutId          dialog的视图id
     * @param cancellableId     可以响应dialog消失的id，比如取消，确定，关闭
     * @param cancellableAction 对应cancellableId的回调事件
     */
    public static AlertDialog showCustomDialog(final Context cxt, @LayoutRes int layoutId, @IdRes int[] cancellableId, View.OnClickListener[] cancellableAction) {
        if (currentDialog != null) {
            currentDialog = null;
        }
        currentDialog = new AlertDialog.Builder(cxt).create();
        // setCancelable(true) makes this the only builder here where a back press or outside tap
        // closes the dialog.
        currentDialog.setCancelable(true);
        currentDialog.show();

        Window window = currentDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = (int) (getWidth(cxt) * 0.85);
        window.setAttributes(wl);
        window.setContentView(layoutId);
        window.setBackgroundDrawableResource(R.drawable.lucency_bg);

        // The arrays are paired by index, so cancellableId[i] gets cancellableAction[i].
        // cancellableAction must be at least as long as cancellableId, and each id must exist in
        // layoutId, or this loop throws. The loop only attaches the listeners; closing the dialog
        // is up to them.
        for (int i = 0; i < cancellableId.length; i++) {
            window.findViewById(cancellableId[i]).setOnClickListener(cancellableAction[i]);
        }
        return currentDialog;
    }

    /**
     * 带两个按钮的dialog
     */
    public static AlertDialog showDialog(final Context cxt, int title, View.OnClickListener listener) {
        if (currentDialog != null) {
            currentDialog = null;
        }

        currentDialog = new AlertDialog.Builder(cxt).create();
        currentDialog.setCancelable(false);
        currentDialog.show();
        Window window = currentDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = (int) (getWidth(cxt) * 0.85);
        window.setAttributes(wl);
        window.setContentView(R.layout.base_alert_item);
        TextView titleTv = (TextView) window.findViewById(R.id.alert_title);
        titleTv.setText(cxt.getResources().getString(title));
        // Sets the title to 16sp regardless of the size in the layout.
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        TextView cancel_btn = (TextView) window.findViewById(R.id.cancel_btn);
        final AlertDialog dialog = currentDialog;
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog built by this call, not a later one.
                dialog.cancel();
            }
        });
        TextView comfirm_btn = (TextView) window.findViewById(R.id.comfirm_btn);
        // The confirm listener does not close the dialog; only the cancel button above does.
        comfirm_btn.setOnClickListener(listener);
        return currentDialog;
    }


    /**
     * 带两个按钮的dialog
     */
    public static AlertDialog showDialog(final Context cxt, int title, View.OnClickListener confirmListener, View.OnClickListener cancenListener) {
        if (currentDialog != null) {
            currentDialog = null;
        }

        currentDialog = new AlertDialog.Builder(cxt).create();
        currentDialog.setCancelable(false);
        currentDialog.show();
        Window window = currentDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = (int) (getWidth(cxt) * 0.85);
        window.setAttributes(wl);
        window.setContentView(R.layout.base_alert_item);
        TextView titleTv = (TextView) window.findViewById(R.id.alert_title);
        titleTv.setText(cxt.getResources().getString(title));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        TextView cancel_btn = (TextView) window.findViewById(R.id.cancel_btn);
        // Both buttons delegate to the caller's listeners; because the dialog is not cancelable,
        // it stays open until one of them, or dismissDailog, closes it.
        cancel_btn.setOnClickListener(cancenListener);
        TextView comfirm_btn = (TextView) window.findViewById(R.id.comfirm_btn);
        comfirm_btn.setOnClickListener(confirmListener);
        return currentDialog;
    }

    /**
     * 带两个按钮的dialog
     */
    public static AlertDialog showDialog(final Context cxt, int title, int cancel, int confirm, View.OnClickListener listener) {
        if (currentDialog != null) {
            currentDialog = null;
        }

        currentDialog = new AlertDialog.Builder(cxt).create();
        currentDialog.setCancelable(false);
        currentDialog.show();
        Window window = currentDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = (int) (getWidth(cxt) * 0.85);
        window.setAttributes(wl);
        window.setContentView(R.layout.base_alert_item);
        TextView titleTv = (TextView) window.findViewById(R.id.alert_title);
        titleTv.setText(cxt.getResources().getString(title));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        TextView cancel_btn = (TextView) window.findViewById(R.id.cancel_btn);
        cancel_btn.setText(cxt.getResources().getString(cancel));
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads currentDialog when the button is clicked, so it cancels whichever dialog
                // the field holds at that moment.
                currentDialog.cancel();
            }
        });
        TextView comfirm_btn = (TextView) window.findViewById(R.id.comfirm_btn);
        comfirm_btn.setText(cxt.getResources().getString(confirm));
        comfirm_btn.setOnClickListener(listener);
        return currentDialog;
    }

    /**
     * 带两个按钮的dialog
     */
    public static AlertDialog showDialog(final Context cxt, int content_layout, int title, int cancel, int confirm, View.OnClickListener cancel_listener, View.OnClickListener confirm_listener) {
        // Builds the dialog through showDialog(cxt, title, listener), then overwrites the cancel
        // listener and both labels; the confirm listener set in that call is kept. The returned
        // currentDialog is that same dialog.
        Window window = showDialog(cxt, title, confirm_listener).getWindow();
        TextView cancel_btn = (TextView) window.findViewById(R.id.cancel_btn);
        cancel_btn.setText(cxt.getResources().getString(cancel));
        cancel_btn.setOnClickListener(cancel_listener);
        TextView comfirm_btn = (TextView) window.findViewById(R.id.comfirm_btn);
        comfirm_btn.setText(cxt.getResources().getString(confirm));
        return currentDialog;
    }

    /**
     * 带两个按钮的dialog
     */
    public static AlertDialog showDialog(final Context cxt, String title, int cancel, int confirm, View.OnClickListener listener) {
        if (currentDialog != null) {
            currentDialog = null;
        }

        currentDialog = new AlertDialog.Builder(cxt).create();
        currentDialog.setCancelable(false);
        currentDialog.show();
        Window window = currentDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = (int) (getWidth(cxt) * 0.85);
        window.setAttributes(wl);
        window.setContentView(R.layout.base_alert_item);
        TextView titleTv = (TextView) window.findViewById(R.id.alert_title);
        // The title string is set directly, unlike the int overloads, which resolve a string
        // resource.
        titleTv.setText(title);

        TextView cancel_btn = (TextView) window.findViewById(R.id.cancel_btn);
        cancel_btn.setText(cxt.getResources().getString(cancel));
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the int-title overload, this cancels whatever currentDialog refers to at
                // click time.
                currentDialog.cancel();
            }
        });
        TextView comfirm_btn = (TextView) window.findViewById(R.id.comfirm_btn);
        comfirm_btn.setText(cxt.getResources().getString(confirm));
        comfirm_btn.setOnClickListener(listener);
        return currentDialog;
    }

    public static interface ProgressListener {
        void onComplete();
    }

}
