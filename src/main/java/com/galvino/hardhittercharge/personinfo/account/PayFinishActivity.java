/*
 * Shows the result of a successful recharge. actionStart passes a RechargeResBean under
 * "pay_result", and onCreate reads it back and hands it to showResult. showResult shows the paid
 * amount and a new balance taken as the cached balance plus that amount. The back button opens the
 * home screen after a short delay and closes this page.
 */
package com.galvino.hardhittercharge.personinfo.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.bean.PersonInfoBean;
import com.galvino.hardhittercharge.bean.RechargeResBean;
import com.galvino.hardhittercharge.databinding.FragmentPayresFrgBinding;
import com.galvino.hardhittercharge.main.HomeAct;
import com.galvino.hardhittercharge.utils.Constant;

/**
 * 描述：支付结果页
 */
public class PayFinishActivity extends HHDBaseActivity {
    private FragmentPayresFrgBinding binding;

    public static void actionStart(Context context, RechargeResBean result) {
        Intent intent = new Intent(context, PayFinishActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pay_result", result);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 显示结果
     */
    private void showResult(RechargeResBean resBean) {
        binding.payMoneyCountValue.setText(resBean.getRcMny());

        PersonInfoBean personInfoBean = Constant.getPersonInfo();
        try {
            // A comma in the amount is turned into a dot before parsing. For example, a balance of
            // 10.00 and an amount "19,99" display 29.99. A null person info or an amount that
            // cannot be parsed is caught, leaving the field as the layout set it.
            binding.currentMoneyCountValue.setText(String.format("\uffe5%.2f", personInfoBean.getData().getBalance() + Float.parseFloat(resBean.getRcMny().replace(',', '.'))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.backMain.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_main) {
            // Waits 300 ms, then opens the home screen and finishes this page.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //跳转home activity
                    HomeAct.startIntent(PayFinishActivity.this);
                    finish();
                }
            }, 300);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentPayresFrgBinding.bind(findViewById(R.id.activity_pay_finish_view));
        setTitleContent(getResources().getString(R.string.rechargeResult));
        // The key must match the "pay_result" key used in actionStart.
        RechargeResBean bean = (RechargeResBean) getIntent().getExtras().getSerializable("pay_result");
        showResult(bean);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_payres_frg;
    }
}
