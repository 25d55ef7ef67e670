/*
 * Shows a three-image swipe-through intro and reveals a jump button only on the last page, which
 * opens either login or home depending on a static flag that actionStart sets. onCreate places the
 * button, creates the pager and its adapter, fills the adapter with the images, and only then
 * attaches listeners. The adapter must exist before initPageViews calls setList on it. Back press
 * closes every activity held in the shared activity stack.
 */
package com.galvino.hardhittercharge.welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.login.LoginAct;
import com.galvino.hardhittercharge.main.HomeAct;
import com.galvino.hardhittercharge.utils.StatusBarUtil;

import java.util.ArrayList;

public class WelcomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private WelcomePageAdapter pageAdapter;
    private ImageView jumpButton;
    private ArrayList<ImageView> pageViews = new ArrayList<>();

    /**
     * Static so actionStart can set it before the activity exists; it defaults to true, and the
     * last value set carries over to later instances.
     */
    private static boolean loginRequired = true;

    public static void actionStart(Activity activity, boolean bLoginRequired) {
        loginRequired = bLoginRequired;
        Intent intent = new Intent(activity, WelcomeActivity.class);
        // If a WelcomeActivity is already in the task, the activities above it are cleared instead
        // of a second copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.showBar(this, R.color.welcome_bg);
        setContentView(R.layout.activity_welcome);

        activityStack.add(this);    // for quit

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        float density = getResources().getDisplayMetrics().density;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The float cast avoids integer division; the ratio is then normalized so a 9:16 screen
        // gives 1.0, e.g. 1080x2340 gives 0.4615 / 0.5625 ≈ 0.82.
        double aspectRatio = (float) dm.widthPixels / dm.heightPixels;
        final double BASELINE_ASPECT_RATIO = 0.5625;
        aspectRatio = aspectRatio / BASELINE_ASPECT_RATIO;
        // Bottom margin in pixels is 55dp divided by the normalized ratio, so taller screens lift
        // the button higher: 55dp at 9:16, about 67dp at 1080x2340.
        lp.setMargins(0, 0, 0, (int)(density * (float) (55.0 / (float) aspectRatio)));
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        jumpButton = (ImageView) findViewById(R.id.jump_img);
        jumpButton.setLayoutParams(lp);

        initViewPager();
        initPageViews();
        bindListeners();
    }

    private void bindListeners() {
        viewPager.addOnPageChangeListener(this);

        jumpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loginRequired) {
                    LoginAct.actionStart(WelcomeActivity.this);
                } else {
                    HomeAct.startIntent(WelcomeActivity.this);
                }
            }
        });
    }

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.wel_viewpg);
        pageAdapter = new WelcomePageAdapter();
        viewPager.setAdapter(pageAdapter);
    }

    private void initPageViews() {
        ImageView imageView;

        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.drawable.wel_pic_1);
        // Pages go in at indices 0, 1, 2 in display order, and this list starts empty when the
        // activity is created.
        pageViews.add(0, imageView);

        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.drawable.wel_pic_2);
        pageViews.add(1, imageView);

        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.drawable.wel_pic_3);
        pageViews.add(2, imageView);

        // The adapter keeps this same list reference, so its page count is read from it.
        pageAdapter.setList(pageViews);
    }

    @Override
    public void onBackPressed() {
        finishAll();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The button becomes visible only on the last index (2 here); its starting visibility
        // comes from the layout.
        if (position == pageViews.size() - 1) {
            jumpButton.setVisibility(View.VISIBLE);
        } else {
            // Any other page hides the button with GONE, so it takes no layout space.
            if (jumpButton.getVisibility() == View.VISIBLE) {
                jumpButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


}
