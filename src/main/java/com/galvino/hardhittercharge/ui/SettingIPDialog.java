/*
 * A full-width dialog for picking an Android environment from radio buttons and typing a web
 * environment address, then saving both through SPUtil. The checked radio sets a string code in
 * selectedEnv. envToIndex turns that code into the stored int, and selectEnvRadio turns the stored
 * int back into a checked button when the dialog is built. Confirm needs both values, saves them
 * and then calls logout on the host activity.
 */
package com.galvino.hardhittercharge.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.personinfo.setting.HCAboutActivity;
import com.galvino.hardhittercharge.utils.SPUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;

/**
 * 选择IP
 */
public class SettingIPDialog implements View.OnClickListener {

    private Activity activity;

    private EditText inputIp;

    private View rootView;

    private AlertDialog dialog;

    private TextView confirmButton;
    private TextView cancelButton;

    private RadioButton envTest1;
    private RadioButton envTest2;
    private RadioButton envTest4;
    private RadioButton envTest5;
    private RadioButton envTest8;
    private RadioButton envPre;
    private RadioButton envRelease;

    /**
     * Empty until a radio button is checked, and confirm refuses to save while it is empty.
     */
    private String selectedEnv = "";
    /**
     * Follows the text field through the watcher and starts from the stored value.
     */
    private String webEnv = "";

    public SettingIPDialog(Activity act) {

        // With a null activity nothing is built and dialog stays null; show and dismiss check for
        // that.
        if (act == null) {
            return;
        }

        this.activity = act;

        dialog = new AlertDialog.Builder(activity).create();
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_change_ip, null);
        dialog.setView(rootView);

        // 设置窗口位置居中
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);

            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            // Screen width in pixels, applied again by setLayout below.
            attributes.width = activity.getResources().getDisplayMetrics().widthPixels;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(attributes);

            // A transparent background and zero padding let the inflated layout's own background
            // fill the window edge to edge.
            dialogWindow.getDecorView().setBackgroundColor(activity.getResources().getColor(R.color.transparent));
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            dialogWindow.setLayout(dialogWindow.getContext().getResources().getDisplayMetrics().widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setWindowAnimations(R.style.dialog);
        }

        dialog.setCanceledOnTouchOutside(true);

        initViews();
    }

    private void initViews() {
        inputIp = rootView.findViewById(R.id.input_web_ip);
        confirmButton = rootView.findViewById(R.id.bt_confirm);
        cancelButton = rootView.findViewById(R.id.bt_cancel);

        RadioGroup envGroup = rootView.findViewById(R.id.genderGroup);

        envTest1 = rootView.findViewById(R.id.test1);
        envTest2 = rootView.findViewById(R.id.test2);
        envTest4 = rootView.findViewById(R.id.test4);
        envTest5 = rootView.findViewById(R.id.test5);
        envTest8 = rootView.findViewById(R.id.test8);
        envPre = rootView.findViewById(R.id.testPre);
        envRelease = rootView.findViewById(R.id.release);

        //绑定事件
        envGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button maps to a string code; an unmatched id leaves selectedEnv unchanged.
                if (envTest1.getId() == checkedId) {
                    selectedEnv = "1";
                } else if (envTest2.getId() == checkedId) {
                    selectedEnv = "2";
                } else if (envTest4.getId() == checkedId) {
                    selectedEnv = "4";
                } else if (envTest5.getId() == checkedId) {
                    selectedEnv = "5";
                } else if (envTest8.getId() == checkedId) {
                    selectedEnv = "8";
                } else if (envPre.getId() == checkedId) {
                    selectedEnv = "pre";
                } else if (envRelease.getId() == checkedId) {
                    selectedEnv = "release";
                }
            }
        });

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        inputIp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps webEnv current so confirm reads the latest input.
                webEnv = s.toString();
            }
        });

        // The listeners are attached before this point, so checking the stored radio also fills
        // selectedEnv and setting the text fills webEnv. Confirm then works without the user
        // touching either.
        int index = SPUtil.getInstance().getInt("env");
        // A negative stored value leaves every radio unchecked, and so does a value above 6, since
        // it matches no case.
        if (index > -1) {
            selectEnvRadio(index);
        }
        webEnv = SPUtil.getInstance().getString("webEnv");
        inputIp.setText(webEnv);
    }

    /**
     * The inverse of envToIndex; for example, a stored 3 checks the "4" button, because envToIndex
     * maps "4" to 3.
     */
    private void selectEnvRadio(int index) {

        switch (index) {
            case 0:
                envRelease.setChecked(true);
                break;
            case 1:
                envPre.setChecked(true);
                break;
            case 2:
                envTest1.setChecked(true);
                break;
            case 3:
                envTest4.setChecked(true);
                break;
            case 4:
                envTest2.setChecked(true);
                break;
            case 5:
                envTest5.setChecked(true);
                break;
            case 6:
                envTest8.setChecked(true);
                break;
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_confirm:
                if (TextUtils.isEmpty(selectedEnv)) {
                    ToastUtil.getInstance().toast("请选择安卓环境");
                    return;
                }

                if (TextUtils.isEmpty(webEnv)) {
                    ToastUtil.getInstance().toast("请输入web环境地址");
                    return;
                }
                // Precondition: the host activity must be an HCAboutActivity, or the cast below
                // fails. The dialog is not dismissed on this path.
                SPUtil.getInstance().setInt("env", envToIndex(selectedEnv));
                SPUtil.getInstance().setString("webEnv", webEnv);

                ((HCAboutActivity) activity).logout();

                break;
            default:
                break;
        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Indices follow this order rather than the button order: release 0, pre 1, "1" 2, "4" 3, "2"
     * 4, "5" 5, "8" 6. Any other string gives 5, the same as "5".
     */
    private int envToIndex(String env) {
        switch (env) {
            case "release":
                return 0;
            case "pre":
                return 1;
            case "1":
                return 2;
            case "4":
                return 3;
            case "2":
                return 4;
            case "5":
                return 5;
            case "8":
                return 6;
            default:
                return 5;
        }
    }
}
