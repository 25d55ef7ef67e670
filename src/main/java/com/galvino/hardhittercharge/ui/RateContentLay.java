/*
 * LinearLayout with the three standard constructors. Once its children are inflated, it looks up
 * five rate-related TextViews by id and keeps them only in local variables.
 */
package com.galvino.hardhittercharge.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvino.hardhittercharge.R;

public class RateContentLay extends LinearLayout {
  public RateContentLay(Context context) {
    super(context);
  }

  public RateContentLay(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RateContentLay(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Called after the XML children are attached, so the ids resolve against this layout's own
   * subtree.
   */
  @Override
  protected void onFinishInflate() {
    TextView serviceRateText = findViewById(R.id.service_rate_text);
    TextView beginTimeText = findViewById(R.id.begin_time_text);
    TextView endTimeText = findViewById(R.id.end_time_text);
    TextView rateTypeText = findViewById(R.id.rate_type_text);
    TextView rateText = findViewById(R.id.rate_text);
  }
}
