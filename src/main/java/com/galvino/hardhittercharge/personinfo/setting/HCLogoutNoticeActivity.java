/*
 * Shows the cancellation notice screen, whose next button leads to HCLogoutReasonActivity. The
 * button advances only while the notice checkbox is ticked; otherwise it shows a toast and stays
 * on this screen. onCreate binds to the existing content view and sets the title before attaching
 * the listener.
 */
package com.galvino.hardhittercharge.personinfo.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.databinding.ActivityLogoutNoticeBinding;
import com.galvino.hardhittercharge.utils.ToastUtil;

public class HCLogoutNoticeActivity extends HHDBaseActivity{

    private ActivityLogoutNoticeBinding viewBinding;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, HCLogoutNoticeActivity.class));
    }

    @Override
    public int initContentView() {

        return R.layout.activity_logout_notice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = ActivityLogoutNoticeBinding.bind(findViewById(R.id.activity_logout_notice_content_view));
        getBaseTitleBar().setTitle(getResources().getString(R.string.set_des_title));

        bindListeners();
    }

    private void bindListeners() {
        viewBinding.noticeNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox is read at the moment of the tap, so unticking it later blocks the
                // next attempt. Nothing is passed to the next screen.
                if (viewBinding.noticeCheckBox.isChecked()) {
                    HCLogoutReasonActivity.actionStart(HCLogoutNoticeActivity.this);
                }else {
                    ToastUtil.getInstance().toast(getResources().getString(R.string.set_des_tip));
                }
            }
        });
    }

}
