/*
 * Shows a bottom-anchored, full-width dialog with up to two contact phone numbers and opens the
 * dialer for the one tapped. The constructor builds and styles the window, then initViews fills in
 * the rows and wires them. A tap goes to callPhone, which stores the number in pendingPhone before
 * checkCallPermission runs. When CALL_PHONE is missing, the request is routed through the hosting
 * HomeAct, and the listener callbacks later use pendingPhone to finish the call or fall back to
 * the dialer.
 */
package com.galvino.hardhittercharge.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.main.HomeAct;
import com.galvino.hardhittercharge.bean.ContactInfoBean;
import com.galvino.hardhittercharge.utils.PermissionUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;

public class CallBottomDialog {

    private Activity activity;
    private AlertDialog dialog;
    private View contentView;
    private TextView phoneOneText;
    private TextView phoneTwoText;
    private TextView confirmButton;
    private View lineOne;
    private View lineTwo;

    /**
     * Holds both phone numbers; when it is null, initViews looks up the views but sets no text or
     * visibility and attaches no click listeners.
     */
    private ContactInfoBean.ContactInfoData contactInfo;

    private PermissionUtil.PermissionTool permissionTool;
    /**
     * Number from the latest tap, kept here because the permission callbacks run after callPhone
     * has returned and must know which number to dial.
     */
    private String pendingPhone;

    public CallBottomDialog(Activity activity, ContactInfoBean.ContactInfoData contactInfo) {
        // With a null activity every field stays null; show and dismiss check dialog for this, so
        // calling them does nothing.
        if (activity == null) {
            return;
        }

        this.contactInfo = contactInfo;
        this.activity = activity;
        dialog = new AlertDialog.Builder(activity).create();
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_call_operator, null);
        dialog.setView(contentView);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Sets the window to the full screen width in pixels, so the sheet spans edge to edge;
            // setLayout below applies the same width again after the decor padding is cleared.
            lp.width = activity.getResources().getDisplayMetrics().widthPixels;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            dialogWindow.setAttributes(lp);
            // A transparent decor background and zero padding remove the default dialog frame, so
            // only the inflated layout's own background shows.
            dialogWindow.getDecorView().setBackgroundColor(activity.getResources().getColor(R.color.transparent));
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            dialogWindow.setLayout(dialogWindow.getContext().getResources().
                    getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setWindowAnimations(R.style.showBottomDialog);
        }

        // A touch outside the sheet closes it, so a dialog with no listeners can still be closed.
        dialog.setCanceledOnTouchOutside(true);

        initViews();
    }

    /**
     * Returns true only when CALL_PHONE is already granted; otherwise it starts an asynchronous
     * request and returns false, and callPhone is entered again from allGranted.
     */
    private boolean checkCallPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            permissionTool = PermissionUtil.getPermissionTool(new PermissionUtil.PermissionListener() {
                @Override
                public void allGranted(boolean firstRequest) {
                    // Re-enters callPhone with the saved number; the check now passes, so the
                    // dialer opens and the dialog closes.
                    callPhone(pendingPhone);
                }

                @Override
                public void partiallyGranted(String... permissions) {
                    ToastUtil.getInstance().toast(activity.getResources().getString(R.string.open_call_pms));
                    // On refusal it still opens the dialer with the pending number, because
                    // ACTION_DIAL only pre-fills the number and needs no permission; the dialog is
                    // then closed.
                    activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + pendingPhone)));
                    dismiss();
                }
            });

            // Opened from the Mine tab: the system answers the request to HomeAct, which hands it
            // to its permissionTool.
            ((HomeAct) activity).permissionTool = permissionTool;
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
        phoneOneText = (TextView) contentView.findViewById(R.id.phone_one);
        phoneTwoText = (TextView) contentView.findViewById(R.id.phone_two);
        lineOne = contentView.findViewById(R.id.line_one);
        lineTwo = contentView.findViewById(R.id.line_two);

        if (contactInfo == null) {
            return;
        }

        // A number row and its separator line are hidden together when the number is null or
        // empty, so a contact with only a second number shows just that row.
        if (TextUtils.isEmpty(contactInfo.getPhone())) {
            lineOne.setVisibility(View.GONE);
            phoneOneText.setVisibility(View.GONE);
        } else {
            lineOne.setVisibility(View.VISIBLE);
            phoneOneText.setVisibility(View.VISIBLE);
            phoneOneText.setText(contactInfo.getPhone());
        }


        if (TextUtils.isEmpty(contactInfo.getPhonetwo())) {
            lineTwo.setVisibility(View.GONE);
            phoneTwoText.setVisibility(View.GONE);
        } else {
            lineTwo.setVisibility(View.VISIBLE);
            phoneTwoText.setVisibility(View.VISIBLE);
            phoneTwoText.setText(contactInfo.getPhonetwo());
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        phoneOneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the number back from the TextView, so it dials exactly what is displayed.
                callPhone(phoneOneText.getText().toString());
            }
        });

        phoneTwoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(phoneTwoText.getText().toString());
            }
        });
    }

    /**
     * Shared by both rows and by the grant callback. ACTION_DIAL opens the dialer with the number
     * filled in rather than placing the call. While a permission request is pending, the dialog
     * stays open until a callback acts.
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
        // The isShowing check keeps repeated calls from showing the dialog twice.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
