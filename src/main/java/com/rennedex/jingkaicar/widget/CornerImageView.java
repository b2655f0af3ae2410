/*
 * Rounds an ImageView's corners by clipping its drawing to a rounded rectangle. The rectangle is
 * rebuilt on each draw from the view's current size and the radii set by setRadius.
 */
package com.rennedex.jingkaicar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView with rounded corners (6dp unless setRadius says otherwise).
 */
public class CornerImageView extends ImageView {
    private final Path mPath = new Path();
    /**
     * Two values per corner, the x and then the y radius, in the layout Path.addRoundRect expects.
     */
    private final float[] mRadii = new float[8];

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6dp in pixels, truncated: 18 at density 3.
        int radius = (int) (6 * context.getResources().getDisplayMetrics().density);
        setRadius(radius, radius, radius, radius);
    }

    /**
     * Corner radii in pixels, clockwise from the top left.
     */
    public void setRadius(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        int[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) {
            mRadii[2 * i] = corners[i];
            mRadii[2 * i + 1] = corners[i];
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), mRadii, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mPath);
        // The clip covers what ImageView.onDraw paints, which is the drawable. Save and restore
        // keep the clip from reaching later drawing.
        super.onDraw(canvas);
        canvas.restore();
    }
}
