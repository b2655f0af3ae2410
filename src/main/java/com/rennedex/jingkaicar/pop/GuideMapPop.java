package com.rennedex.jingkaicar.pop;

import android.content.Context;
import android.view.View;

import com.rennedex.jingkaicar.R;

/**
 * Lets the user pick the map app to navigate with (tv_gaode, tv_baidu); a tap beside the choices
 * closes it while it is cancelable.
 */
public class GuideMapPop extends CommentPopUtils implements View.OnClickListener {
    private boolean isCancelable = true;

    public GuideMapPop(View anchor, Context context, int layoutRes) {
        super(anchor, context, layoutRes);
    }

    @Override
    public void initLayout(View view, Context context) {
        view.findViewById(R.id.tv_gaode).setOnClickListener(this);
        view.findViewById(R.id.tv_baidu).setOnClickListener(this);
        view.findViewById(R.id.tv_pop_cancle).setOnClickListener(this);
        view.findViewById(R.id.ll_delete_pop).setOnClickListener(this);
    }

    public void setCancelable(boolean cancelable) {
        isCancelable = cancelable;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_pop_cancle || (isCancelable && view.getId() == R.id.ll_delete_pop)) {
            dismiss();
        }
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
