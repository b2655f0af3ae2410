/*
 * Base for the app's popups. The constructor inflates a layout into a full-screen, focusable
 * PopupWindow and then calls the subclass's initLayout. After that, callers use showAtLocation and
 * dismiss. Subclasses share the protected onClickListener and mPopupWindow.
 */
package com.rennedex.jingkaicar.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.rennedex.jingkaicar.ui.wholecar.order.MyData;

/**
 * A full-screen popup built from a layout. The layout is inflated and handed to initLayout while
 * the constructor runs, so subclasses can be filled in before showAtLocation.
 */
public abstract class CommentPopUtils {
    protected View.OnClickListener onClickListener;
    private final View mAnchor;
    protected final PopupWindow mPopupWindow;

    public CommentPopUtils(View anchor, Context context, int layoutRes) {
        mAnchor = anchor;
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Transparent, so only the inflated layout is visible over the screen behind it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This call runs before any subclass field initializer or constructor body. initLayout may
        // therefore rely only on the view and context passed in; a subclass field with an
        // initializer is assigned only after this returns.
        initLayout(view, context);
    }

    public abstract void initLayout(View view, Context context);

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void showAtLocation() {
        // The anchor only supplies the window to attach to; with MATCH_PARENT size the popup
        // covers the screen regardless of gravity.
        mPopupWindow.showAtLocation(mAnchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public interface OnClickDateListener {
        void onClick(View view, MyData data);
    }
}
