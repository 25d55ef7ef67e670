/*
 * Lays out a fixed-height title bar entirely in code: a left text view that can carry an icon, a
 * centred vertical stack of title and optional subtitle, a right-hand row of action views, and a
 * bottom divider. Callers configure it only through the setters, which reach the child views kept
 * in fields. onMeasure forces the height to 50 dp plus the top padding, and setImmersive sets that
 * padding to the status bar height, so immersive mode makes the bar taller instead of squeezing
 * its content. Actions are appended one at a time and stay until removeAllActions clears them.
 */
package com.galvino.hardhittercharge.ui.titlebar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 通用标题栏：左侧返回（图标+文字）、居中标题（可带副标题）、右侧动作按钮、底部分割线。
 * 子 View 全部在代码中创建，布局中只需声明本控件。
 */
public class HHDTitleBar extends RelativeLayout {

    private static final int BAR_HEIGHT_DP = 50;

    private TextView leftText;
    private TextView titleText;
    private TextView subTitleText;
    private LinearLayout rightLayout;
    private View divider;
    /**
     * Colour int 0, which is fully transparent, until setActionTextColor is called; it is read
     * when a text action is created, so it affects only actions added afterwards.
     */
    private int actionTextColor;

    public HHDTitleBar(Context context) {
        this(context, null);
    }

    public HHDTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HHDTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(12);

        leftText = new TextView(context);
        leftText.setGravity(Gravity.CENTER_VERTICAL);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftText.setCompoundDrawablePadding(dp(4));
        leftText.setPadding(padding, 0, padding, 0);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftText, leftParams);

        LinearLayout centerLayout = new LinearLayout(context);
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        centerLayout.setGravity(Gravity.CENTER);
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setSingleLine();
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        centerLayout.addView(titleText);
        subTitleText = new TextView(context);
        subTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        subTitleText.setSingleLine();
        subTitleText.setVisibility(GONE);
        centerLayout.addView(subTitleText);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // CENTER_HORIZONTAL centres the stack on the whole bar rather than between the side views,
        // so the title stays centred whatever the widths of the left and right parts.
        centerParams.addRule(CENTER_HORIZONTAL);
        // 左右留出按钮的位置，标题过长时省略
        centerParams.leftMargin = dp(64);
        centerParams.rightMargin = dp(64);
        addView(centerLayout, centerParams);

        rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setPadding(0, 0, padding, 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, rightParams);

        divider = new View(context);
        // The height 1 is in raw pixels, not dp, so the line stays one pixel thick at every screen
        // density.
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        dividerParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(divider, dividerParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 固定高度，沉浸式时再加上状态栏高度（paddingTop）
        int height = dp(BAR_HEIGHT_DP) + getPaddingTop();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private int dp(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 4 dp at density 2.625 is
        // 10.5 + 0.5 = 11.0, giving 11 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 沉浸式状态栏下，标题栏顶部留出状态栏的高度
     */
    public void setImmersive(boolean immersive) {
        int top = 0;
        if (immersive) {
            // Looks up the platform's status_bar_height dimen by name; when the id comes back 0
            // (not found), the top padding stays 0.
            int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                top = getResources().getDimensionPixelSize(resId);
            }
        }
        // Left, right and bottom padding are kept; passing false resets the top to 0, and the next
        // measure shrinks the bar back.
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }

    public void setLeftImageResource(Context context, int resId) {
        leftText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, resId), null, null, null);
    }

    public void setLeftText(String text) {
        leftText.setText(text);
    }

    public void setLeftTextColor(int color) {
        leftText.setTextColor(color);
    }

    public void setLeftClickListener(OnClickListener listener) {
        leftText.setOnClickListener(listener);
    }

    public void setLeftVisible(boolean visible) {
        leftText.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 标题中含换行时，换行后的部分作为副标题显示
     */
    public void setTitle(CharSequence title) {
        // title must not be null, since toString() is called first; only the first newline splits
        // it, so "A\nB\nC" gives the title "A" and the subtitle "B\nC".
        String text = title.toString();
        int index = text.indexOf('\n');
        if (index >= 0) {
            titleText.setText(text.substring(0, index));
            subTitleText.setText(text.substring(index + 1));
            subTitleText.setVisibility(VISIBLE);
        } else {
            titleText.setText(text);
            // Hiding the subtitle here clears any subtitle left over from an earlier call.
            subTitleText.setVisibility(GONE);
        }
    }

    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }

    public void setSubTitleColor(int color) {
        subTitleText.setTextColor(color);
    }

    public void setDividerColor(int color) {
        divider.setBackgroundColor(color);
    }

    public void setActionTextColor(int color) {
        // 用于之后添加的文字按钮
        actionTextColor = color;
    }

    public void removeAllActions() {
        rightLayout.removeAllViews();
    }

    /**
     * 在右侧添加一个动作按钮：有图标时为 ImageView，否则为文字按钮
     *
     * @return 新建的按钮 View，其 LayoutParams 为 LinearLayout.LayoutParams
     */
    public View addAction(final Action action) {
        View view;
        // A non-zero drawable id wins even if getText also returns text; 0 means no icon.
        if (action.getDrawable() != 0) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(action.getDrawable());
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            view = imageView;
        } else {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setText(action.getText());
            textView.setTextColor(actionTextColor);
            view = textView;
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        // Each action is as wide as its content and as tall as the bar, and is appended after
        // earlier ones, so actions appear left to right in the order they were added.
        rightLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    public interface Action {
        String getText();

        int getDrawable();

        void performAction(View view);
    }

    /**
     * 图标按钮，使用时实现 performAction
     */
    public static abstract class ImageAction implements Action {
        private int drawable;

        public ImageAction(int drawable) {
            this.drawable = drawable;
        }

        @Override
        public int getDrawable() {
            return drawable;
        }

        @Override
        public String getText() {
            // The null text is used only when the id given to the constructor is 0, because
            // addAction takes the icon branch for any non-zero id.
            return null;
        }
    }
}
