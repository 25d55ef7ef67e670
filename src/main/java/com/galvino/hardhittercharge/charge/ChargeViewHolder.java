/*
 * Finds the charge preparation screen's views once, keeps the terminal identity parsed from the
 * launch extras, and turns the chosen stop condition into numeric codes. bindData fills chargerId
 * and gunId, and getChargeType and getChargeNum read the radio group and input when asked. The
 * show and hide methods switch between the options, progress and failure layouts. Click handling
 * stays in the activity, and isRescanMode tells it which action the failure button stands for.
 */
package com.galvino.hardhittercharge.charge;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseActivity;

/**
 * 充电准备页（charge_order_edt_layout）的视图：桩号与枪号、枪状态、终止方式与数值、启动进度和启动失败提示。
 * 三个按钮（计费规则、启动充电、失败后的扫码或重启）的点击交给页面。
 */
public class ChargeViewHolder {
    private final BaseActivity activity;
    private final TextView pileText;
    private final TextView gunText;
    private final TextView statusView;
    private final View optionsLayout;
    private final RadioGroup typeGroup;
    private final EditText numInput;
    private final Button startButton;
    private final View progressLayout;
    private final ProgressBar progressBar;
    private final View errorLayout;
    private final TextView errorTipText;
    private final Button errorButton;
    /**
     * Starts empty and gunId starts at 0, so without valid extras the screen shows an empty pile
     * and "#0".
     */
    private String chargerId = "";
    private int gunId;
    /**
     * Set only by setErrorTip, so it stays false until a failure tip has been shown.
     */
    private boolean rescanMode;

    /**
     * Must run after the activity has inflated the charge layout, because findViewById only finds
     * views already in its content. The activity is passed as the click listener, so it must
     * implement View.OnClickListener.
     */
    public ChargeViewHolder(BaseActivity activity) {
        this.activity = activity;
        pileText = activity.findViewById(R.id.tv_charge_pile);
        gunText = activity.findViewById(R.id.tv_charge_gun);
        statusView = activity.findViewById(R.id.tv_gun_status);
        optionsLayout = activity.findViewById(R.id.ll_charge_options);
        typeGroup = activity.findViewById(R.id.rg_charge_type);
        numInput = activity.findViewById(R.id.et_charge_num);
        startButton = activity.findViewById(R.id.btnStartChargeReset);
        progressLayout = activity.findViewById(R.id.ll_start_progress);
        progressBar = activity.findViewById(R.id.pb_start_progress);
        errorLayout = activity.findViewById(R.id.ll_start_error);
        errorTipText = activity.findViewById(R.id.tv_start_error);
        errorButton = activity.findViewById(R.id.btnStartChargeRescan);
        activity.findViewById(R.id.btnStartChargeRate).setOnClickListener(activity);
        startButton.setOnClickListener(activity);
        errorButton.setOnClickListener(activity);
    }

    /**
     * @param mode   启动模式：0 为扫码进入
     * @param extras charge_info 为终端编码：8 位充电机编号加 2 位枪号
     */
    public void bindData(int mode, Bundle extras) {
        // A null bundle or a missing key skips parsing and keeps the previous chargerId and gunId.
        String info = extras == null ? null : extras.getString("charge_info");
        // Only exactly ten characters are split: "1234567803" gives chargerId "12345678" and gunId
        // 3, shown as "#3", since parseInt drops the leading zero.
        if (info != null && info.length() == 10) {
            chargerId = info.substring(0, 8);
            gunId = Integer.parseInt(info.substring(8));
        }
        pileText.setText(chargerId);
        gunText.setText("#" + gunId);
    }

    public String getChargerId() {
        return chargerId;
    }

    public int getGunId() {
        return gunId;
    }

    /** 终止方式：1 定电量、2 定金额、3 定时长、4 定 SOC、5 充满 */
    public int getChargeType() {
        // Returns -1 when nothing is checked; that matches no id and falls through to 5.
        int checked = typeGroup.getCheckedRadioButtonId();
        if (checked == R.id.rb_type_energy) {
            return 1;
        } else if (checked == R.id.rb_type_money) {
            return 2;
        } else if (checked == R.id.rb_type_time) {
            return 3;
        } else if (checked == R.id.rb_type_soc) {
            return 4;
        }
        return 5;
    }

    /**
     * 终止数值：电量与金额为输入的 100 倍（0.01 度、分），时长（分钟）与 SOC（%）为整数，充满为 100。
     * 未输入返回 -10，格式不对返回 -11。
     */
    public int getChargeNum(Context context) {
        int type = getChargeType();
        // A full charge needs no input, so any text in the field is ignored.
        if (type == 5) {
            return 100;
        }
        // Trimming makes input of only whitespace count as empty.
        String text = numInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return -10;
        }
        try {
            // Types 1 and 2 are scaled and rounded, so "12.5" gives 1250 and "0.126" gives 13.
            // Types 3 and 4 accept integers only, so "30.5" fails parseInt and yields the format
            // code.
            return type <= 2 ? (int) Math.round(Double.parseDouble(text) * 100) : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -11;
        }
    }

    public Button getStartButton() {
        return startButton;
    }

    public TextView getStatusView() {
        return statusView;
    }

    /** 启动中时不能再改终止条件或再点启动 */
    public void setStarting(boolean starting) {
        // Toggles the input and button together; passing false re-enables both for another edit
        // and start.
        startButton.setEnabled(!starting);
        numInput.setEnabled(!starting);
    }

    public void hideChargeOptions() {
        optionsLayout.setVisibility(View.GONE);
    }

    public void hideStartButton() {
        startButton.setVisibility(View.GONE);
    }

    public void showProgressLayout() {
        // Hides the failure layout first so an old tip does not stay visible. showErrorLayout does
        // not hide progress, so pair it with hideProgressLayout.
        errorLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
    }

    public void hideProgressLayout() {
        progressLayout.setVisibility(View.GONE);
    }

    public void setProgress(int progress) {
        // Read against the bar's max from the layout; ProgressBar clamps values outside its range.
        progressBar.setProgress(progress);
    }

    public void showErrorLayout() {
        errorLayout.setVisibility(View.VISIBLE);
    }

    /** btnText 为失败提示下按钮的文字：“扫码充电”时按钮去重新扫码，否则重新启动 */
    public void setErrorTip(String tip, String btnText) {
        errorTipText.setText(tip);
        errorButton.setText(btnText);
        // An exact, case-sensitive match; a null btnText gives false, because equals is called on
        // the literal.
        rescanMode = "扫码充电".equals(btnText);
    }

    public boolean isRescanMode() {
        return rescanMode;
    }

    /** 离开页面时收起输入法 */
    public void release() {
        // The window token comes from numInput, so call this while the page's views are still
        // attached.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(numInput.getWindowToken(), 0);
    }
}
