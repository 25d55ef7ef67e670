/*
 * A WebView that draws a thin horizontal progress bar across its top while a page loads. The bar
 * is added as a child with absolute-position params and kept at the visible top edge by
 * onScrollChanged. The inner chrome client updates it from the load progress.
 */
package com.galvino.hardhittercharge.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.galvino.hardhittercharge.R;

/**
 * <p>加载页面时显示进度条的WebView</p>
 */
public class ProgressWebView extends WebView
{

    private ProgressBar progressBar;

    public ProgressWebView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        // The horizontal style makes setProgress draw a filled bar using the custom drawable set
        // below.
        progressBar = new ProgressBar( context, null, android.R.attr.progressBarStyleHorizontal );
        // Full width and 10 px high, placed at x 0, y 0 in content coordinates.
        progressBar.setLayoutParams( new AbsoluteLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 10, 0, 0 ) );
        Drawable drawable = context.getResources().getDrawable( R.drawable.progress_bar_states );
        progressBar.setProgressDrawable( drawable );
        addView( progressBar );
        // This client is what drives the bar; installing a different chrome client later stops the
        // progress updates.
        setWebChromeClient( new WebChromeClient() );
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
    }

    @Override
    public void destroy()
    {
        super.destroy();
        if( progressBar != null ){
            progressBar = null;
        }
    }

    @Override
    protected void onScrollChanged( int l, int t, int oldl, int oldt )
    {
        // Moves the bar to the new scroll offset so it stays at the top of the visible area; for
        // example, scrolling down 300 px sets y to 300.
        LayoutParams lp = ( LayoutParams ) progressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams( lp );
        super.onScrollChanged( l, t, oldl, oldt );
    }

    public class WebChromeClient extends android.webkit.WebChromeClient
    {
        @Override
        public void onProgressChanged( WebView view, int newProgress )
        {
            // At 100 the bar is hidden. Any other value shows it again if it is hidden, so a new
            // load after a finished one brings the bar back.
            if( newProgress == 100 ){
                progressBar.setVisibility( GONE );
            } else {
                if( progressBar.getVisibility() == GONE )
                    progressBar.setVisibility( VISIBLE );
                progressBar.setProgress( newProgress );
            }
            super.onProgressChanged( view, newProgress );
        }
    }
}
