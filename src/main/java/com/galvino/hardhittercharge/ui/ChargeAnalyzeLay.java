/*
 * Compound layout that shows five amount and percentage pairs. onFinishInflate looks up the ten
 * TextViews among the inflated children, and bindAnalysis then writes into them, so bindAnalysis
 * only works after inflation has finished.
 */
package com.galvino.hardhittercharge.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvino.hardhittercharge.R;

import java.text.DecimalFormat;

public class ChargeAnalyzeLay extends LinearLayout {

  private TextView amount1Text;
  private TextView percent1Text;
  private TextView amount2Text;
  private TextView percent2Text;
  private TextView amount3Text;
  private TextView percent3Text;
  private TextView amount4Text;
  private TextView percent4Text;
  private TextView amount5Text;
  private TextView percent5Text;

  public ChargeAnalyzeLay(Context context) {
    super(context);
  }

  public ChargeAnalyzeLay(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ChargeAnalyzeLay(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Divides count by total and formats the result with two decimals and no percent sign, e.g.
   * (1234, 100) gives "12.34". A total of zero or less returns the fixed string instead of
   * dividing.
   */
  private String formatYuanRatio(int count, int total) {
    if (total <= 0) {
      return "0.00%";
    }
    return new DecimalFormat("0.00").format((float) count / total);
  }

  /**
   * Gives count as a share of the second argument with one decimal, e.g. (3, 8) gives 0.375 × 100
   * = "37.5%". A non-positive denominator returns the fixed zero string, which avoids dividing by
   * zero.
   */
  private String formatPercentage(int count, int apartment) {
    if (apartment <= 0) {
      return "0.00%";
    }
    return new DecimalFormat("0.0").format(((float) count / apartment) * 100) + "%";
  }

  /**
   * Each amount is divided by 100 and shown after a currency sign; analyzeCount is the shared
   * denominator for all five percentages.
   */
  public void bindAnalysis(int analyzeCount, int amount1, int amount2, int amount3,
                           int amount4, int amount5) {
    amount1Text.setText("\uFFE5" + formatYuanRatio(amount1, 100));
    percent1Text.setText(formatPercentage(amount1, analyzeCount));

    amount2Text.setText("\uFFE5" + formatYuanRatio(amount2, 100));
    percent2Text.setText(formatPercentage(amount2, analyzeCount));

    amount3Text.setText("\uFFE5" + formatYuanRatio(amount3, 100));
    percent3Text.setText(formatPercentage(amount3, analyzeCount));

    amount4Text.setText("\uFFE5" + formatYuanRatio(amount4, 100));
    percent4Text.setText(formatPercentage(amount4, analyzeCount));

    amount5Text.setText("\uFFE5" + formatYuanRatio(amount5, 100));
    percent5Text.setText(formatPercentage(amount5, analyzeCount));
  }

  @Override
  protected void onFinishInflate() {
    // Ids are looked up in this layout's own subtree, so the matching child views must be declared
    // inside it in XML.
    amount1Text = findViewById(R.id.amount1_text);
    percent1Text = findViewById(R.id.percent1_text);

    amount2Text = findViewById(R.id.amount2_text);
    percent2Text = findViewById(R.id.percent2_text);

    amount3Text = findViewById(R.id.amount3_text);
    percent3Text = findViewById(R.id.percent3_text);

    amount4Text = findViewById(R.id.amount4_text);
    percent4Text = findViewById(R.id.percent4_text);

    amount5Text = findViewById(R.id.amount5_text);
    percent5Text = findViewById(R.id.percent5_text);
  }
}
