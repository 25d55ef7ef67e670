/*
 * Spaces the cells of a grid with spanCount columns. Each horizontal gap is split between
 * neighbouring cells, and every row after the first gets a top gap.
 */
package com.galvino.hardhittercharge.personinfo.memberCenter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：同一行的格子之间留 horizontalSpacing，行与行之间留 verticalSpacing（像素）。
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridSpacingDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // 每格分摊左右间距，使各列等宽
        outRect.left = column * horizontalSpacing / spanCount;
        // With 4 columns and spacing 12, column 0 gets 0 and 9, column 1 gets 3 and 6, and column
        // 3 gets 9 and 0. Every cell loses 9 pixels, and neighbours sit 12 apart.
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // The first spanCount positions form the top row. This reckoning assumes each item takes
        // one column.
        if (position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
