/*
 * Shows one refund record received as a Parcelable extra, through view binding. Amounts get two
 * decimals, times convert from seconds, and the status code both selects a name from statusNames
 * and decides the remark row and the status background colour.
 */
package com.galvino.hardhittercharge.personinfo.refund;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvino.hardhittercharge.databinding.RefundDetailBinding;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.bean.RefundListResBean;
import com.galvino.hardhittercharge.utils.DateUtil;

public class RefundDetailActivity extends BaseActivity {

    private RefundDetailBinding binding;

    private RefundListResBean.DataBean.ContentBean refundBean;

    /**
     * The status code is used directly as the index, so entry 0 is shown for code 0, and so on up
     * to 5.
     */
    private String[] statusNames = new String[]{"\u5ba1\u6838\u4e2d", "\u9000\u6b3e\u4e2d", "\u5ba1\u6838\u62d2\u7edd", "\u9000\u6b3e\u6210\u529f", "\u9000\u6b3e\u5931\u8d25", "\u53d6\u6d88\u9000\u6b3e"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RefundDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initHeadLay("\u9000\u6b3e\u8be6\u60c5");

        // A missing extra leaves every view as the layout defines it.
        refundBean = getIntent().getParcelableExtra("refundDetailBean");
        if (refundBean != null) {
            binding.tvAmount.setText(String.format("%.2f\u5143", refundBean.getAmount()));
            binding.tvApplyAmount.setText(String.format("%.2f\u5143", refundBean.getApplyAmount()));
            binding.tvRefundAmount.setText(String.format("%.2f\u5143", refundBean.getRefundAmount()));
            binding.tvRefundId.setText(refundBean.getRefundId());
            // Casting to long before multiplying by 1000 keeps a seconds value such as
            // 1,700,000,000 from overflowing int. A completeTime of 0 shows an empty text.
            binding.tvCreateTime.setText(DateUtil.convertDate(((long) refundBean.getCreateTime()) * 1000, "yyyy-MM-dd HH:mm:ss"));
            binding.tvCompleteTime.setText(refundBean.getCompleteTime() == 0 ? "" : DateUtil.convertDate(((long) refundBean.getCompleteTime()) * 1000, "yyyy-MM-dd HH:mm:ss"));
            binding.tvReason.setText(refundBean.getReason());
            binding.tvRemark.setText(refundBean.getAuditAppend());
            // The remark row is hidden when the remark is empty or the status is 3. Otherwise it
            // is shown, with one label for status 2 and another for every other status.
            if (TextUtils.isEmpty(refundBean.getAuditAppend())) {
                binding.layoutRemark.setVisibility(View.GONE);
            } else {
                if (refundBean.getStatus() == 3) {//退款成功
                    binding.layoutRemark.setVisibility(View.GONE);
                } else {
                    binding.layoutRemark.setVisibility(View.VISIBLE);
                    if (refundBean.getStatus() == 2) {
                        binding.tvRemarkLabel.setText("\u9a73\u56de\u539f\u56e0");
                    } else {
                        binding.tvRemarkLabel.setText("\u9000\u6b3e\u5907\u6ce8");
                    }
                }
            }

            // A status outside 0 to 5 throws at the array lookup, and the catch skips both the
            // status text and its colour.
            try {
                binding.tvStatus.setText(statusNames[refundBean.getStatus()]);
                if (refundBean.getStatus() == 3) {
                    binding.tvStatus.setBackgroundColor(Color.parseColor("#07c160"));
                } else if (refundBean.getStatus() == 4 || refundBean.getStatus() == 2) {
                    binding.tvStatus.setBackgroundColor(Color.parseColor("#ff2e09"));
                } else {
                    binding.tvStatus.setBackgroundColor(Color.parseColor("#ff8d59"));
                }
            } catch (Exception ignored) {
            }
        }
    }
}
