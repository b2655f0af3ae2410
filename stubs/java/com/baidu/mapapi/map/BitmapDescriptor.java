// Stand-in for the Baidu map SDK: a marker image, kept as a bitmap or a drawable resource id.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** Draws the image with its bottom centre at (x, y). */
    void draw(Canvas canvas, Context context, float x, float y) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight(), null);
            return;
        }
        Drawable d = context.getResources().getDrawable(resourceId, context.getTheme());
        int w = Math.max(1, d.getIntrinsicWidth()), h = Math.max(1, d.getIntrinsicHeight());
        d.setBounds((int) x - w / 2, (int) y - h, (int) x + w - w / 2, (int) y);
        d.draw(canvas);
    }
}
