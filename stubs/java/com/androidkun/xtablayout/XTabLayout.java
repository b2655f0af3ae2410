// Stand-in for XTabLayout: a row of text tabs; tapping or select() selects one and tells the listener.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends LinearLayout {
    private final List<Tab> mTabs = new ArrayList<>();
    private Tab mSelected;
    private OnTabSelectedListener mListener;

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab, boolean setSelected) {
        mTabs.add(tab);
        // Each tab is an equal-width TextView filling the height, with no indicator and no
        // scrolling, unlike the library's XTabLayout, which is a HorizontalScrollView.
        addView(tab.mView, new LayoutParams(0, -1, 1));
        if (setSelected) {
            tab.select();
        }
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public final class Tab {
        private final TextView mView;
        private Object mTag;

        private Tab() {
            mView = new TextView(getContext());
            mView.setGravity(Gravity.CENTER);
            mView.setOnClickListener(v -> select());
        }

        public Tab setTag(Object tag) {
            mTag = tag;
            return this;
        }

        public Object getTag() {
            return mTag;
        }

        public Tab setText(CharSequence text) {
            mView.setText(text);
            return this;
        }

        public void select() {
            if (mSelected == this) {
                if (mListener != null) {
                    mListener.onTabReselected(this);
                }
                return;
            }
            Tab old = mSelected;
            mSelected = this;
            if (old != null) {
                old.mView.setSelected(false);
                if (mListener != null) {
                    mListener.onTabUnselected(old);
                }
            }
            mView.setSelected(true);
            if (mListener != null) {
                mListener.onTabSelected(this);
            }
        }
    }
}
