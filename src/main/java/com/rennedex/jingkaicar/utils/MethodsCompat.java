/*
 * Static wrappers over Activity, MediaStore, Context, View and Window calls. Three of them run the
 * call only when the SDK level reaches a stated minimum and otherwise return without effect.
 */
package com.rennedex.jingkaicar.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;

import java.io.File;

public class MethodsCompat {
    public static void overridePendingTransition(Activity context, int enterAnim, int exitAnim) {
        context.overridePendingTransition(enterAnim, exitAnim);
    }

    public static Bitmap getThumbnail(ContentResolver cr, long origId,
                                      int kind, BitmapFactory.Options options) {
        return MediaStore.Images.Thumbnails.getThumbnail(cr, origId, kind, options);
    }

    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }

    public static void recreate(Activity context) {
        // Below API 11 the activity is not recreated, and the caller gets no sign of that.
        if (Build.VERSION.SDK_INT >= 11) {
            context.recreate();
        }
    }

    public static void setLayerType(View view, int layerType, Paint paint) {
        // Below API 11 the view keeps its current layer type.
        if (Build.VERSION.SDK_INT >= 11) {
            view.setLayerType(layerType, paint);
        }
    }

    public static void setUiOptions(Window context, int uiOptions) {
        // Below API 14 the window's ui options are left unchanged.
        if (Build.VERSION.SDK_INT >= 14) {
            context.setUiOptions(uiOptions);
        }
    }
}
