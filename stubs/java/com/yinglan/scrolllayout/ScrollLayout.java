// Stand-in for ScrollLayout: a bottom sheet over its parent; offsets are the sheet heights shown from the bottom (opened: max, closed: min, exit: exit offset); states change at once and a drag settles on the nearest one.
package com.yinglan.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ScrollLayout extends FrameLayout {
    public enum Status {
        EXIT, OPENED, CLOSED
    }

    public interface OnScrollChangedListener {
        /** 0 when opened, 1 when closed or lower. */
        void onScrollProgressChanged(float progress);

        void onScrollFinished(Status status);

        /** Not called here: the content's own scrolling is not watched. */
        void onChildScroll(int top);
    }

    private final int mTouchSlop;
    private int mMinOffset;
    private int mMaxOffset;
    private int mExitOffset;
    private boolean mSupportExit;
    private boolean mAllowHorizontalScroll;
    private Status mStatus = Status.CLOSED;
    /** Height of the sheet shown above the bottom edge. */
    private int mShown;
    private float mDownX;
    private float mLastY;
    private OnScrollChangedListener mListener;

    /**
     * The library's own XML attributes for the offsets and the exit flag are not read in this
     * stub, so offsets are zero until the setters are called.
     */
    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMinOffset(int minOffset) {
        mMinOffset = minOffset;
    }

    public void setMaxOffset(int maxOffset) {
        mMaxOffset = maxOffset;
    }

    public void setExitOffset(int exitOffset) {
        mExitOffset = exitOffset;
    }

    public void setIsSupportExit(boolean supportExit) {
        mSupportExit = supportExit;
    }

    public void setAllowHorizontalScroll(boolean allow) {
        mAllowHorizontalScroll = allow;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mListener = listener;
    }

    public Status getCurrentStatus() {
        return mStatus;
    }

    public void setToOpen() {
        settle(Status.OPENED);
    }

    public void setToExit() {
        settle(Status.EXIT);
    }

    public void scrollToOpen() {
        settle(Status.OPENED);
    }

    public void scrollToClose() {
        settle(Status.CLOSED);
    }

    private int heightOf(Status status) {
        return status == Status.OPENED ? mMaxOffset : status == Status.CLOSED ? mMinOffset : mExitOffset;
    }

    private void settle(Status status) {
        moveTo(heightOf(status));
        if (mStatus != status) {
            mStatus = status;
            if (mListener != null) {
                mListener.onScrollFinished(status);
            }
        }
    }

    private void moveTo(int shown) {
        int low = mSupportExit ? Math.min(mExitOffset, mMinOffset) : mMinOffset;
        shown = Math.max(low, Math.min(mMaxOffset, shown));
        boolean moved = shown != mShown;
        mShown = shown;
        scrollTo(0, mShown - getHeight());
        if (moved && mListener != null) {
            float range = mMaxOffset - mMinOffset;
            float progress = range <= 0 ? (mShown >= mMaxOffset ? 0f : 1f) : (mMaxOffset - mShown) / range;
            mListener.onScrollProgressChanged(Math.max(0f, Math.min(1f, progress)));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        scrollTo(0, mShown - getHeight());
    }

    private boolean onSheet(MotionEvent ev) {
        return ev.getY() >= getHeight() - mShown;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mLastY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        float dy = Math.abs(ev.getY() - mLastY);
        return dy > mTouchSlop && (!mAllowHorizontalScroll || dy > Math.abs(ev.getX() - mDownX));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                return onSheet(ev);
            case MotionEvent.ACTION_MOVE:
                moveTo(mShown + (int) (mLastY - ev.getY()));
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Status nearest = Math.abs(mShown - mMaxOffset) <= Math.abs(mShown - mMinOffset) ? Status.OPENED : Status.CLOSED;
                if (mSupportExit && mShown < mMinOffset && mMinOffset - mShown > mShown - mExitOffset) {
                    nearest = Status.EXIT;
                }
                settle(nearest);
                return true;
            default:
                return true;
        }
    }
}
