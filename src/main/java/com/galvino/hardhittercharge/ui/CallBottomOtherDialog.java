/*
 * Shows a bottom-anchored, full-width dialog with one phone number and a call button that opens
 * the dialer for it. Window setup matches the two-number dialog. The call button passes the
 * displayed number to callPhone, which records it in pendingPhone and checks CALL_PHONE. A missing
 * permission is requested through the hosting HHDWebViewActivity; on grant the listener calls
 * callPhone again with pendingPhone, and on refusal only a toast appears and the dialog stays
 * open.
 */
package com.galvino.hardhittercharge.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.main.HHDWebViewActivity;
import com.galvino.hardhittercharge.utils.PermissionUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;

public class CallBottomOtherDialog {

    private Activity activity;
    private AlertDialog dialog;
    private View contentView;
    private TextView phoneText;
    private TextView confirmButton;
    private TextView callButton;
    /**
     * Number passed in; when it is null, initViews sets no text and attaches no listeners.
     */
    private String phone;

    private PermissionUtil.PermissionTool permissionTool;
    private String pendingPhone;

    /**
     * With a null activity every field stays null; show and dismiss then do nothing because dialog
     * is null.
     */
    public CallBottomOtherDialog(Activity activity, String phone) {
        if (activity == null) {
            return;
        }
        this.phone = phone;
        this.activity = activity;
        dialog = new AlertDialog.Builder(activity).create();
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_call_other_operator, null);
        dialog.setView(contentView);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = activity.getResources().getDisplayMetrics().widthPixels;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            dialogWindow.setAttributes(lp);
            // A transparent decor and zero padding strip the default dialog frame, so the layout's
            // own background is all that shows.
            dialogWindow.getDecorView().setBackgroundColor(activity.getResources().getColor(R.color.transparent));
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            dialogWindow.setLayout(dialogWindow.getContext().getResources().
                    getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setWindowAnimations(R.style.showBottomDialog);
        }

        dialog.setCanceledOnTouchOutside(true);

        initViews();
    }

    /**
     * Returns true only if CALL_PHONE is already granted; otherwise it starts an asynchronous
     * request and returns false, and the grant callback calls callPhone again.
     */
    private boolean checkCallPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            permissionTool = PermissionUtil.getPermissionTool(new PermissionUtil.PermissionListener() {
                @Override
                public void allGranted(boolean firstRequest) {
                    // Dials the number saved before the request; the permission check now passes,
                    // so the dialer opens and the dialog closes.
                    callPhone(pendingPhone);
                }

                @Override
                public void partiallyGranted(String... permissions) {
                    // On refusal only a toast is shown: the dialer is not opened and the dialog
                    // stays up.
                    ToastUtil.getInstance().toast(activity.getResources().getString(R.string.open_call_pms));
                }
            });

            // Opened from the H5 page: the system answers the request to HHDWebViewActivity,
            // which hands it to its permissionTool.
            ((HHDWebViewActivity) activity).permissionTool = permissionTool;
            permissionTool.checkAndRequestPermission(activity,
                    activity.getResources().getString(R.string.call),
                    activity.getResources().getString(R.string.callMsg),
                    Manifest.permission.CALL_PHONE);
            return false;
        }

        return true;
    }

    private void initViews() {
        confirmButton = (TextView) contentView.findViewById(R.id.bt_confirm);
        phoneText = (TextView) contentView.findViewById(R.id.phone_one);
        callButton = (TextView) contentView.findViewById(R.id.call);

        // With no number, neither button gets a listener, so the sheet closes only by an outside
        // touch or back.
        if (phone == null) {
            return;
        }

        phoneText.setText(phone);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the text shown in the view, which is the phone passed to the constructor.
                callPhone(phoneText.getText().toString());
            }
        });
    }

    /**
     * The number is saved before the check, so the grant callback can dial it after this method
     * has returned. ACTION_DIAL only pre-fills the dialer, and the dialog closes only once that
     * intent has been started.
     */
    public void callPhone(String phone) {
        pendingPhone = phone;
        if (checkCallPermission()) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            activity.startActivity(intent);

            dismiss();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        // The isShowing guard stops a second show while the dialog is already visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
