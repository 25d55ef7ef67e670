/*
 * Serves prebuilt ImageViews to a ViewPager, with each view used as its own page key.
 * instantiateItem adds the listed view to the container and returns it, isViewFromObject matches
 * by identity, and destroyItem removes the view at that position.
 */
package com.galvino.hardhittercharge.welcome;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class WelcomePageAdapter extends PagerAdapter {
	
	private ArrayList<ImageView> pageViews;
	
	public WelcomePageAdapter() {
		pageViews = new ArrayList<ImageView>();	
	}
	
	public void setList(ArrayList<ImageView> pages) {
		// Replaces the list reference rather than copying it, then asks the pager to refresh.
		pageViews = pages;
		this.notifyDataSetChanged();
	}

	@Override
	public void destroyItem(ViewGroup vg, int position, Object obj) {
		vg.removeView(pageViews.get(position));
	}

	@Override
	public int getCount() {
		return (pageViews == null) ? 0 : pageViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup vg, int position) {
		
		// An empty list yields null; getCount is then 0, so the pager should request no pages.
		if (pageViews.size() == 0)
			return null;
		
		View v = pageViews.get(position);
		vg.addView(v);
		return v;
	}

	@Override
	public boolean isViewFromObject(View v, Object obj) {
		return (v == obj);
	}

}
