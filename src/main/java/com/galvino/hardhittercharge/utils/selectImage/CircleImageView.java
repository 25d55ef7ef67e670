/*
 * Shows its image as a circle: CENTER_CROP fills the view's bounds, and an oval outline,
 * recomputed from the current size, clips the drawing to the largest centred circle.
 */
package com.galvino.hardhittercharge.utils.selectImage;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形显示的 ImageView：按宽高中较小的一边，以视图中心为圆心裁成圆形（用于头像）。
 */
public class CircleImageView extends AppCompatImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // For a 200x100 view, size is 100, left 50 and top 0, which gives a 100-pixel
                // circle centred horizontally.
                int size = Math.min(view.getWidth(), view.getHeight());
                int left = (view.getWidth() - size) / 2;
                int top = (view.getHeight() - size) / 2;
                outline.setOval(left, top, left + size, top + size);
            }
        });
        // Without clipping, the outline would only shape the shadow and leave the image square.
        setClipToOutline(true);
    }
}
