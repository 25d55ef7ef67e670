/*
 * Inserts a colored gap above selected rows of a RecyclerView. getItemOffsets pushes down by
 * height pixels each row whose adapter position is listed in positions. onDraw then fills that
 * same gap, the band from the child's top minus height up to its top.
 */
package com.galvino.hardhittercharge.personinfo.fundList.fundDetail;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 在给定位置的行之前留出 height 像素的间隔，并以 color 填充。
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final List<Integer> positions;
    private final int height;

    public ItemSpacingDecoration(int color, List<Integer> positions, int height) {
        paint.setColor(color);
        this.positions = positions;
        this.height = height;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Rows not listed get no offset. A row with no adapter position yet reports -1, so it gets
        // a gap only if -1 is listed.
        outRect.top = positions.contains(parent.getChildAdapterPosition(view)) ? height : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (positions.contains(parent.getChildAdapterPosition(child))) {
                c.drawRect(parent.getLeft(), child.getTop() - height, parent.getRight(), child.getTop(), paint);
            }
        }
    }
}
