// Stand-in for XBanner (com.stx.xhb.xbanner.XBanner, not served by any registry): a banner view
// that shows one page per model, filled through the loader the app sets, advancing on a timer and
// reporting taps. Only the members the app calls are here.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    /** Fills the page view of one model (the app loads an image into it). */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final List<Object> models = new ArrayList<>();
    private boolean[] loaded = new boolean[0];
    private XBannerAdapter adapter;
    private OnItemClickListener listener;
    private int current;
    private int pageChangeDuration = 800;
    private int autoPlayTime = 5000;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (models.size() > 1) {
                showPage((current + 1) % models.size());
            }
            postDelayed(this, autoPlayTime);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One page per model; tips (captions) are not shown. */
    public void setData(List<?> models, List<String> tips) {
        removeAllViews();
        this.models.clear();
        if (models != null) {
            this.models.addAll(models);
        }
        loaded = new boolean[this.models.size()];
        current = 0;
        for (int i = 0; i < this.models.size(); i++) {
            final int position = i;
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.FIT_XY);
            page.setVisibility(i == 0 ? VISIBLE : GONE);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(XBanner.this, XBanner.this.models.get(position), v, position);
                    }
                }
            });
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        loadAround(current);
        restartAutoPlay();
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        loaded = new boolean[models.size()];
        loadAround(current);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Duration of the slide from one page to the next, in ms. */
    public void setPageChangeDuration(int duration) {
        pageChangeDuration = duration;
    }

    /** Interval between automatic page changes, in ms (the name is the library's). */
    public void setAutoPalyTime(int time) {
        autoPlayTime = time;
        restartAutoPlay();
    }

    /** Loads the shown page and the next one, so the slide shows a filled page. */
    private void loadAround(int position) {
        if (adapter == null || models.isEmpty()) {
            return;
        }
        for (int i = position; i <= position + 1; i++) {
            int p = i % models.size();
            if (!loaded[p]) {
                loaded[p] = true;
                adapter.loadBanner(this, models.get(p), getChildAt(p), p);
            }
        }
    }

    private void showPage(int next) {
        if (next == current) {
            return;
        }
        final View out = getChildAt(current);
        View in = getChildAt(next);
        int width = getWidth();
        in.setVisibility(VISIBLE);
        in.setTranslationX(width);
        in.animate().translationX(0).setDuration(pageChangeDuration);
        out.animate().translationX(-width).setDuration(pageChangeDuration).withEndAction(new Runnable() {
            @Override
            public void run() {
                out.setVisibility(GONE);
                out.setTranslationX(0);
            }
        });
        current = next;
        loadAround(current);
    }

    private void restartAutoPlay() {
        removeCallbacks(autoPlay);
        if (isAttachedToWindow()) {
            postDelayed(autoPlay, autoPlayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
