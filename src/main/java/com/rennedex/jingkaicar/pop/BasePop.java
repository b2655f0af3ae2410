package com.rennedex.jingkaicar.pop;

import android.content.Context;
import android.view.View;

/**
 * Same popup base as CommentPopUtils, for the share sheet.
 */
public abstract class BasePop extends CommentPopUtils {

    public BasePop(View anchor, Context context, int layoutRes) {
        super(anchor, context, layoutRes);
    }
}
