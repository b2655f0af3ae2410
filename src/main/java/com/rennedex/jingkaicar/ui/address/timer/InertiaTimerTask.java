/*
 * Drives a fling on a WheelView as a repeating timer task. Each run moves the wheel's total scroll
 * offset by a hundredth of the current velocity, moves the velocity 20 closer to zero and posts
 * message 1000 to the wheel's handler. The first run clamps the fling velocity to ±2000. Without
 * looping, reaching the first or last item resets the offset and sets the velocity to ±40, which
 * reverses the motion. Once the velocity's magnitude is 20 or less, the task cancels the wheel's
 * future and posts message 2000 instead.
 */
package com.rennedex.jingkaicar.ui.address.timer;

import com.rennedex.jingkaicar.ui.address.view.WheelView;

import java.util.TimerTask;

public final class InertiaTimerTask extends java.util.TimerTask {
    /**
     * The raw fling velocity; it is read only on the first run.
     */
    private final float mFirstVelocityY;
    private final WheelView mWheelView;
    /**
     * 当前惯性滚动速度
     */
    private float mCurrentVelocityY;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        mWheelView = wheelView;
        mFirstVelocityY = velocityY;
        // Integer.MAX_VALUE marks a task that has not run yet, so the first run knows to load the
        // clamped first velocity.
        mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            // 大于2000，直接以2000的速度滑动，小于2000按其真实速度执行
            if (Math.abs(mFirstVelocityY) > 2000F) {
                if (mFirstVelocityY > 0.F) {
                    mCurrentVelocityY = 2000;
                } else {
                    mCurrentVelocityY = -2000;
                }
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }
        // 速度足够小时停止惯性滚动，交给平滑滚动定位
        if (Math.abs(mCurrentVelocityY) >= 0 && Math.abs(mCurrentVelocityY) <= 20) {
            mWheelView.cancelFuture();
            mWheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // 计算每次执行偏移量,mCurrentVelocityY/100，原始偏移量
        int dy = (int) (mCurrentVelocityY / 100F);
        // The offset moves against the velocity's sign, so a positive velocity lowers the offset.
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - dy);
        if (!mWheelView.isLoop()) {
            // 非循环状态
            float itemHeight = mWheelView.getItemHeight();
            // These are the offsets of the first and last item, measured from initPosition.
            float top = -mWheelView.getInitPosition() * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of an edge, that edge becomes the offset before this step.
            // Example: item height 80, initPosition 2, top -160, dy 15. An old offset of -140
            // becomes -155, and -155 - 20 < -160, so top becomes -140. The check below then
            // rewinds the offset to -140 and sets the velocity to 40.
            if (mWheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = mWheelView.getTotalScrollY() + dy;
            } else if (mWheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = mWheelView.getTotalScrollY() + dy;
            }
            if (mWheelView.getTotalScrollY() <= top) {
                // 归位
                mCurrentVelocityY = 40;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                // 归位
                mCurrentVelocityY = -40;
            }
        }
        // After a bounce the velocity of ±40 becomes ±20 here, so the next run stops the task.
        if (mCurrentVelocityY < 0) {
            // 负速度逐渐增加到0
            mCurrentVelocityY = mCurrentVelocityY + 20;
        } else {
            // 正速度逐渐减少到0
            mCurrentVelocityY = mCurrentVelocityY - 20;
        }
        mWheelView.getHandler().sendEmptyMessage(1000);
    }
}
