/*
 * Shows a popup with a title, body text and a close icon. The close icon always dismisses it, the
 * outer layout dismisses it only while isCancelable is true, and each click is then passed to
 * onClickListener. The title and content setters work on views bound in initLayout, so they must
 * be called after it.
 */
package com.rennedex.jingkaicar.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;

public class ShareRulePop extends CommentPopUtils implements View.OnClickListener {

    private TextView tv_pop_content,tv_pop_title;
    private ImageView iv_close;
    private Context context;
    private LinearLayout ll_delete_pop;
    private boolean isCancelable=true;

    public ShareRulePop(View view, Context context, int width) {
        super(view, context, width);
        this.context = context;
    }

    @Override
    public void initLayout(View view, Context context) {
        tv_pop_content = view.findViewById(R.id.tv_pop_content);
        tv_pop_title = view.findViewById(R.id.tv_pop_title);
        iv_close = view.findViewById(R.id.iv_close);
        ll_delete_pop = view.findViewById(R.id.ll_delete_pop);
        iv_close.setOnClickListener(this);
        ll_delete_pop.setOnClickListener(this);

    }

    public void setTitle(String title) {
        tv_pop_title.setText(title);
    }

    public void setCancelable(boolean cancelable) {
        isCancelable = cancelable;
    }

    @Override
    public void onClick(View view) {
        // setCancelable(false) stops taps on the outer layout from closing the popup, while the
        // close icon still does.
        if (isCancelable&&view.getId() == R.id.ll_delete_pop) {
            dismiss();
        }
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    public void setContent(String content) {
        tv_pop_content.setText(content);
    }
    public void setContentGravity() {
        tv_pop_content.setGravity(Gravity.CENTER);
    }

    /**
     * TextView.setTextSize takes this number in scale-independent pixels.
     */
    public void setContentSize(int size){
        tv_pop_content.setTextSize(size);
    }
}
