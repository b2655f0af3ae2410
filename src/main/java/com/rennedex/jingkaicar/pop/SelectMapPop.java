/*
 * Shows a two-choice popup with two tappable text options and passes every click on them to the
 * inherited onClickListener, which decides what each choice does.
 */
package com.rennedex.jingkaicar.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;

public class SelectMapPop extends CommentPopUtils  implements View.OnClickListener {

    private TextView tv_pop_gaode, tv_pop_baidu;
    private Context context;
    private boolean isCancelable = true;

    public SelectMapPop(View view, Context context, int width) {
        super(view, context, width);
        this.context = context;
    }

    @Override
    public void initLayout(View view, Context context) {
        tv_pop_gaode = view.findViewById(R.id.tv_pop_gaode);
        tv_pop_baidu = view.findViewById(R.id.tv_pop_baidu);
        tv_pop_gaode.setOnClickListener(this);
        tv_pop_baidu.setOnClickListener(this);
    }

    public void setCancelable(boolean cancelable) {
        isCancelable = cancelable;
    }

    @Override
    public void onClick(View view) {
        // Only the two option views get this click listener in initLayout, so which view was
        // tapped is told apart through its id in onClickListener.
        if (isCancelable && view.getId() == R.id.ll_delete_pop) {
            dismiss();
        }
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
