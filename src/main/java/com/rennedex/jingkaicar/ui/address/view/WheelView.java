/*
 * Turns touch input into a scroll offset and draws the rows of a WheelAdapter from it.
 * onTouchEvent feeds a GestureDetector whose drag and tap callbacks move totalScrollY directly,
 * while a fling hands the offset to an InertiaTimerTask on a shared daemon Timer that reports back
 * through the main-thread handler. The middle item is derived as initPosition plus the offset in
 * whole rows, so setCurrentItem resets the offset to zero and later drags count from the new base.
 * A gesture ends in settle, either on finger up or, after a fling, through the handler; settle
 * snaps the offset and notifies the listener.
 */
package com.rennedex.jingkaicar.ui.address.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.rennedex.jingkaicar.ui.address.OnItemSelectedListener;
import com.rennedex.jingkaicar.ui.address.addresspicker.WheelAdapter;
import com.rennedex.jingkaicar.ui.address.entity.IPickerViewData;
import com.rennedex.jingkaicar.ui.address.timer.InertiaTimerTask;

import java.util.Timer;

/**
 * A vertical wheel of items with the current one in the middle row. Dragging scrolls it, a fling
 * keeps it rolling (InertiaTimerTask), a tap on a row above or below moves that row to the middle.
 * When it comes to rest it snaps to a row and reports that row to the OnItemSelectedListener.
 * totalScrollY is the offset in pixels from initPosition, the item current when it was last set.
 */
public class WheelView extends View {
    private static final int MSG_INVALIDATE = 1000;
    private static final int MSG_SETTLE = 2000;
    /**
     * Sets the measured height to five rows and the draw loop to 5 / 2 + 1 = 3 rows on each side,
     * so seven rows are drawn and partly shown edge rows stay filled while the wheel moves.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop;
    private boolean isOptions;
    private int initPosition;
    /**
     * Grows when the finger drags upward, which brings higher indices to the middle; onDraw moves
     * each row up by the part that is not a whole row.
     */
    private float totalScrollY;
    private final float itemHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final GestureDetector gestureDetector;
    /**
     * True once onFling ran in the current gesture, so ACTION_UP leaves settling to the inertia
     * task; ACTION_DOWN resets it.
     */
    private boolean flung;
    private Timer timer;
    /**
     * The one running inertia task, or null; cancelFuture stops it but keeps the timer for the
     * next fling.
     */
    private InertiaTimerTask inertiaTask;

    /**
     * Bound to the main looper because the inertia task runs on the timer thread, and invalidate
     * and settle must run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SETTLE) {
                settle();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Row height is 40 dp, for example 120 px at density 3, which makes the default height 600
        // px for five rows.
        itemHeight = 40 * density;
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFDDDDDD);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a rolling wheel where it is.
                cancelFuture();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Adds the drag distance and keeps the offset between the first and last item
                // unless the wheel is cyclic.
                setTotalScrollY(clamp(totalScrollY + distanceY));
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                flung = true;
                cancelFuture();
                // Replaces any earlier task and runs the new one at once, then every 5 ms, on the
                // timer created by the first fling.
                inertiaTask = new InertiaTimerTask(WheelView.this, velocityY);
                if (timer == null) {
                    timer = new Timer(true);
                }
                timer.schedule(inertiaTask, 0, 5);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Counts whole rows between the tap and the middle: with height 600 and rows of
                // 120, a tap at y = 430 gives round(1.08) = 1, so the row below moves to the
                // middle; a tap on the middle row gives 0. No redraw is needed here, because the
                // ACTION_UP handling in onTouchEvent then settles.
                int rows = Math.round((e.getY() - getHeight() / 2f) / itemHeight);
                setTotalScrollY(clamp(totalScrollY + rows * itemHeight));
                return true;
            }
        });
    }

    /**
     * Keeps initPosition and the offset, so the old position applies to the new items.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    /**
     * Sets the base directly and does not call the listener; the index is not checked here, and
     * getCurrentItem wraps or clamps it.
     */
    public void setCurrentItem(int currentItem) {
        cancelFuture();
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    /**
     * The middle row, kept inside the adapter's range (wrapped when cyclic), 0 when empty.
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Example: initPosition 3, rows of 120, offset -250 gives round(-2.08) = -2 and index 1.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            // Double modulo keeps negative indices in range: with 5 items, -2 becomes 3.
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    /**
     * A column of a linked options picker: its text is scaled down to fit the narrow column.
     */
    public void setIsOptions(boolean options) {
        isOptions = options;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /**
     * Cancels only the task; the timer thread lives until the view is detached.
     */
    public void cancelFuture() {
        if (inertiaTask != null) {
            inertiaTask.cancel();
            inertiaTask = null;
        }
    }

    /**
     * The wheel's own handler: InertiaTimerTask posts redraw (1000) and settle (2000) to it.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    /**
     * Neither clamps nor redraws; callers clamp and then invalidate or post MSG_INVALIDATE.
     */
    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float clamp(float scrollY) {
        if (isLoop) {
            return scrollY;
        }
        // top puts item 0 in the middle and bottom the last item: initPosition 2 with 5 items and
        // rows of 120 allows -240 to 240.
        float top = -initPosition * itemHeight;
        float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
        // The inner Math.max(top, bottom) handles an empty adapter, where bottom lies below top:
        // with 0 items the offset is held at top, 0 for initPosition 0.
        return Math.max(top, Math.min(Math.max(top, bottom), scrollY));
    }

    /**
     * Snaps to the nearest row and reports it.
     */
    private void settle() {
        cancelFuture();
        // Rounds to whole rows before clamping: 170 with rows of 120 becomes 120.
        totalScrollY = clamp(Math.round(totalScrollY / itemHeight) * itemHeight);
        invalidate();
        // The listener hears each settle that has items, also when the row did not change, such as
        // a tap on the middle row.
        if (onItemSelectedListener != null && getItemsCount() > 0) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reset before the detector sees the event, so a fling from the last gesture cannot
        // suppress this gesture's settle.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            flung = false;
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // After a fling the inertia task settles when it stops; settling here as well would snap
        // the wheel while it still rolls.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flung) {
            settle();
        }
        // Consumes every event so the detector receives the whole gesture.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Asks for five rows of height but yields to an exact or at-most size from the parent.
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the task and the timer thread; a later fling creates a new timer.
        cancelFuture();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        // The two lines frame the middle row and are drawn even with no items.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (count == 0) {
            return;
        }
        // Splits the offset into whole rows and a remainder between minus and plus half a row: 170
        // with rows of 120 gives change 1 and offset 50, so item initPosition + 1 is drawn 50 px
        // above the center.
        int change = Math.round(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        int half = VISIBLE_ITEMS / 2 + 1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = -half; i <= half; i++) {
            int index = initPosition + change + i;
            if (isLoop) {
                // Wraps in a cyclic wheel; otherwise rows past either end stay blank.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = textOf(adapter.getItem(index));
            float y = centerY + i * itemHeight - offset;
            // The middle row is dark, all others grey.
            textPaint.setColor(i == 0 ? 0xFF333333 : 0xFFAAAAAA);
            float scale = 1f;
            float textWidth = textPaint.measureText(text);
            // Only an options column shrinks its text, and only when it is wider than the view:
            // text of 250 px in a 200 px view gets scale 0.8.
            if (isOptions && textWidth > getWidth() && textWidth > 0) {
                scale = getWidth() / textWidth;
            }
            canvas.save();
            // Scales about the row's center so the shrunk text stays centered on it.
            canvas.scale(scale, scale, getWidth() / 2f, y);
            // ascent is negative, so subtracting half of ascent plus descent centers the glyphs on
            // y rather than setting their baseline there.
            canvas.drawText(text, getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, textPaint);
            canvas.restore();
        }
    }

    /**
     * IPickerViewData items give their picker text, null gives an empty string, and anything else
     * uses toString.
     */
    private static String textOf(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item == null ? "" : item.toString();
    }
}
