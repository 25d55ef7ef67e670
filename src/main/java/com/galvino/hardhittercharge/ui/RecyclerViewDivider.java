/*
 * Reserves space between RecyclerView items and paints a divider into it. getItemOffsets adds
 * space below each item for VERTICAL or to its right for HORIZONTAL, and leaves out the last row
 * or column for grids. onDraw then fills that space. Every constructor chains to the two-argument
 * one, which checks the orientation and loads the theme's listDivider. The other constructors
 * change the size, add a Paint or turn on the transparent flag, and these three settings decide
 * what gets painted.
 */
package com.galvino.hardhittercharge.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;

/**
 * RecyclerView item分割线
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

  /**
   * Theme attribute read once in the base constructor to get the default divider drawable.
   */
  private static final int[] ATTRS = new int[] { android.R.attr.listDivider };
  /**
   * 显示方向：
   * LinearLayoutManager.HORIZONTAL 垂直方向
   * LinearLayoutManager.VERTICAL 水平方向
   */
  private int orientation;
  /**
   * Either the theme's list divider or a given drawable; it is drawn whenever transparent is false
   * and it is non-null.
   */
  private Drawable divider;
  /**
   * 间距
   */
  private int dividerSize;
  /**
   * 是否绘制透明分割线
   */
  private boolean transparent;
  private Paint paint;
  private Drawable transparentDrawable;

  // 配置方向和资源文件
  public RecyclerViewDivider(Context context, int orientation) {
    this.transparent = false;
    // Default thickness of 2 px, which the later constructors may override.
    this.dividerSize = 2;

    // Any value other than the two LinearLayoutManager constants is rejected.
    if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) throw new IllegalArgumentException(
        "请输入正确的参数！");
    this.orientation = orientation;

    final TypedArray a = context.obtainStyledAttributes(ATTRS);
    divider = a.getDrawable(0);
    a.recycle();
  }

  // 配置方向和自定义资源文件
  public RecyclerViewDivider(Context context, int orientation, @DrawableRes int drawableId) {
    this(context, orientation);
    divider = ContextCompat.getDrawable(context, drawableId);
    // The intrinsic height is used as the thickness in both orientations, so for HORIZONTAL it
    // becomes the strip width.
    dividerSize = divider.getIntrinsicHeight();
  }

  // 配置方向 + 分割线尺寸 + 分割线颜色 + 是否绘制透明分割线
  public RecyclerViewDivider(Context context, int orientation, int dividerSize, int dividerColor,
      boolean isContainMargin){
    this(context,orientation,dividerSize,dividerColor);
    // When true, the transparent drawable is painted in place of both the divider and the paint.
    this.transparent = isContainMargin;
  }

  // 配置方向 + 分割线尺寸 + 分割线颜色 + 分割线透明度（透明度为0时绘制透明分割线）
  public RecyclerViewDivider(Context context, int orientation, int dividerSize, int dividerColor,
      int dividerAlpha) {
    this(context, orientation, dividerSize, dividerColor);
    // Set after the color, so it overrides the color's own alpha; an alpha of 0 also switches
    // drawing to the transparent drawable.
    paint.setAlpha(dividerAlpha);
    if (dividerAlpha == 0) transparent = true;
  }

  // 配置方向 + 分割线尺寸 + 分割线颜色（Paint）
  public RecyclerViewDivider(Context context, int orientation, int dividerSize, int dividerColor) {
    this(context, orientation);
    this.dividerSize = dividerSize;
    // From here on paint is non-null. The theme divider loaded earlier is kept, so both are drawn,
    // with the rectangle on top.
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(dividerColor);
    paint.setStyle(Paint.Style.FILL);
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);

    int childLayoutPosition = parent.getChildLayoutPosition(view);
    if (orientation == LinearLayoutManager.VERTICAL) { // 绘制垂直间距
      if (parent.getLayoutManager() instanceof GridLayoutManager) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // 如果是最后一排，则不绘制下方间距
        int newSpanCount = (childLayoutPosition / spanCount) * spanCount;
        // With spanCount 3 and 8 items, position 7 gives a row start of 6, and 3 + 6 = 9 >= 8
        // marks the last row, so it gets no gap. Position 4 gives 3 + 3 = 6 < 8 and gets
        // dividerSize.
        if (spanCount + newSpanCount >= state.getItemCount()) {
          outRect.set(0, 0, 0, 0);
        } else {
          outRect.set(0, 0, 0, dividerSize);
        }
      } else { // 如果是LinearLayoutManager，将不绘制最后一个item的自定义间距
        // In a linear list only the last adapter position gets no bottom gap.
        if (childLayoutPosition == state.getItemCount() - 1) {
          outRect.set(0, 0, 0, 0);
        } else {
          outRect.set(0, 0, 0, dividerSize);
        }
      }
    } else { // 绘制左右（右侧）间距
      if (parent.getLayoutManager() instanceof GridLayoutManager) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // 如果是第n列，则不绘制右侧间距
        if ((childLayoutPosition + 1) % spanCount == 0) {
          // With spanCount 3, positions 2, 5 and 8 end a row and get no right gap; all other
          // positions get dividerSize.
          outRect.set(0, 0, 0, 0);
        } else {
          outRect.set(0, 0, dividerSize, 0);
        }
      } else {
        // In a horizontal linear list every item gets the right gap, including the last one.
        outRect.set(0, 0, dividerSize, 0);
      }
    }
  }

  @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDraw(c, parent, state);
    // VERTICAL puts the gaps below the items, so the strips drawn there run horizontally; each
    // method is named after the direction of its strip.
    if (orientation == LinearLayoutManager.VERTICAL) {
      drawHorizontal(c, parent, state);
    } else {
      drawVertical(c, parent);
    }
  }

  /**
   * Fills a dividerSize-wide column starting at each visible child's right margin edge and
   * spanning the parent's height minus its vertical padding. Unlike drawHorizontal, it does not
   * skip the last item.
   */
  private void drawVertical(Canvas canvas, RecyclerView parent) {
    final int top = parent.getPaddingTop();
    final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);
      RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
      final int currentRight = child.getRight() + layoutParams.rightMargin;
      final int nextRight = currentRight + dividerSize;
      if (transparent) {
        //透明
        if (transparentDrawable == null){
          // Loaded the first time it is needed and kept for later draws.
          transparentDrawable = parent.getContext().getResources().getDrawable(R.drawable.transparent);
          transparentDrawable.setBounds(currentRight, top, nextRight, bottom);
        }
        transparentDrawable.draw(canvas);
      } else {
        //绘制分割线
        if (divider != null) {
          divider.setBounds(currentRight, top, nextRight, bottom);
          divider.draw(canvas);
        }
        if (paint != null) { // 自定义绘制分割线
          canvas.drawRect(currentRight, top, nextRight, bottom, paint);
        }
      }
    }
  }

  /**
   * Draws a dividerSize-high strip under each visible child's bottom margin, spanning the parent's
   * width minus its horizontal padding. For example, a child bottom of 200 with a margin of 8 and
   * a size of 2 fills y 208 to 210.
   */
  private void drawHorizontal(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    final int left = parent.getPaddingLeft();
    final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
    final int childCount = parent.getChildCount();
    // Only the child that is the last adapter item is skipped.
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);
      // Compares against the adapter count, so the last item is skipped only while it is laid out.
      if (parent.getChildLayoutPosition(child) == state.getItemCount() - 1) continue;
      RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
      final int currentBottom = child.getBottom() + layoutParams.bottomMargin;
      final int nextBottom = currentBottom + dividerSize;

      if (transparent) {
        //透明
        if (transparentDrawable == null){
          transparentDrawable = parent.getContext().getResources().getDrawable(R.drawable.transparent);
          transparentDrawable.setBounds(left, currentBottom, right, nextBottom);
        }
        transparentDrawable.draw(canvas);
      } else {
        if (divider != null) {
          divider.setBounds(left, currentBottom, right, nextBottom);
          divider.draw(canvas);
        }
        if (paint != null) {
          canvas.drawRect(left, currentBottom, right, nextBottom, paint);
        }
      }
    }
  }
}
