// Stand-in for FlycoTabLayout: a row of title tabs bound to a ViewPager of fragments; a tap selects the page and tells the listener.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout extends LinearLayout {
    private final List<TextView> mTitleViews = new ArrayList<>();
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, final ArrayList<Fragment> fragments) {
        mViewPager = vp;
        vp.setAdapter(new FragmentPagerAdapter(fa.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        removeAllViews();
        mTitleViews.clear();
        for (int i = 0; i < titles.length; i++) {
            RelativeLayout tab = new RelativeLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new RelativeLayout.LayoutParams(-1, -1));
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            // Tabs split the row's width equally and cannot scroll, whereas the library lays them
            // out in a horizontal scroll view.
            addView(tab, new LayoutParams(0, -1, 1));
            mTitleViews.add(title);
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markSelected(position);
            }
        });
        markSelected(vp.getCurrentItem());
    }

    private void onTabClick(int position) {
        if (position == mViewPager.getCurrentItem()) {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
            return;
        }
        mViewPager.setCurrentItem(position);
        if (mListener != null) {
            mListener.onTabSelect(position);
        }
    }

    private void markSelected(int position) {
        for (int i = 0; i < mTitleViews.size(); i++) {
            // Selection is shown only through the view's selected state, so it is visible only
            // with a state-list text colour. The library sets the selected and unselected colours
            // itself and draws an indicator.
            mTitleViews.get(i).setSelected(i == position);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public TextView getTitleView(int tab) {
        return mTitleViews.get(tab);
    }
}
