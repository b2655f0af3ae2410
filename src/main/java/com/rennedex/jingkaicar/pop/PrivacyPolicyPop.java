package com.rennedex.jingkaicar.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;

/**
 * The first-run consent popup. Clicks on both buttons and both policy links go to the listener;
 * the caller decides when it closes.
 */
public class PrivacyPolicyPop extends CommentPopUtils implements View.OnClickListener {
    private TextView mTitle, mButton1, mButton2;

    public PrivacyPolicyPop(View anchor, Context context, int layoutRes) {
        super(anchor, context, layoutRes);
        // Not focusable: Back goes to the splash behind it and ends it, as declining does.
        mPopupWindow.setFocusable(false);
    }

    @Override
    public void initLayout(View view, Context context) {
        mTitle = view.findViewById(R.id.title);
        mButton1 = view.findViewById(R.id.tv_button_1);
        mButton2 = view.findViewById(R.id.tv_button_2);
        mButton1.setOnClickListener(this);
        mButton2.setOnClickListener(this);
        view.findViewById(R.id.privacy).setOnClickListener(this);
        view.findViewById(R.id.protocol).setOnClickListener(this);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * @param button2Name the agree button
     * @param button1Name the decline button
     */
    public void setButtonName(String button2Name, String button1Name) {
        mButton2.setText(button2Name);
        mButton1.setText(button1Name);
    }

    @Override
    public void onClick(View view) {
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
