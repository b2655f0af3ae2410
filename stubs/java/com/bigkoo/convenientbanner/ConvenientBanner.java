// Stand-in for ConvenientBanner: a ViewPager of pages built by holders, with page dots; startTurning pages on a timer, wrapping at the end.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.Collections;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {
    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private final ViewPager mPager;
    private final LinearLayout mIndicators;
    private List<T> mDatas = Collections.emptyList();
    private int[] mIndicatorIds;
    private OnItemClickListener mListener;
    private long mTurningTime;
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (mDatas.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mDatas.size());
            }
            // The task always posts itself again, so paging goes on until stopTurning. Unlike the
            // library, a touch on the banner does not pause turning, and after the last page the
            // pager returns to page 0 instead of looping on forward.
            postDelayed(this, mTurningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(-1, -1));
        mIndicators = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(-1, -2);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(mIndicators, lp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public ConvenientBanner<T> setPages(final CBViewHolderCreator<? extends Holder<T>> creator, List<T> datas) {
        mDatas = datas;
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                Holder<T> holder = creator.createHolder();
                View page = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, mDatas.get(position));
                page.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }

    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorIds) {
        mIndicatorIds = pageIndicatorIds;
        mIndicators.removeAllViews();
        for (int i = 0; i < mDatas.size(); i++) {
            mIndicators.addView(new ImageView(getContext()));
        }
        showIndicator(mPager.getCurrentItem());
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        // The align argument is ignored and the dots are always centred. The library also offers
        // left and right alignment.
        mIndicators.setGravity(Gravity.CENTER_HORIZONTAL);
        return this;
    }

    private void showIndicator(int position) {
        for (int i = 0; i < mIndicators.getChildCount(); i++) {
            ((ImageView) mIndicators.getChildAt(i)).setImageResource(mIndicatorIds[i == position ? 1 : 0]);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void startTurning(long turningTime) {
        mTurningTime = turningTime;
        removeCallbacks(mTurn);
        postDelayed(mTurn, turningTime);
    }

    public void stopTurning() {
        removeCallbacks(mTurn);
    }
}
