/*
 * Pages a ViewPager through a supplied list of ImageViews, one page per view. Each view is added
 * to the container when its page is created and removed again when that page is destroyed.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * 引导页viewpager 的适配器
 */
public class GuideVpAdapter extends PagerAdapter {

    private ArrayList<ImageView> imageViews;

    public GuideVpAdapter(ArrayList<ImageView> imageviews) {
        this.imageViews = imageviews;
    }

    @Override
    public int getCount() {
        return imageViews.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison works because instantiateItem returns the ImageView itself as the
        // page key.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(imageViews.get(position));
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(imageViews.get(position));
        return imageViews.get(position);
    }
}
