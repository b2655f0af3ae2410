package com.rennedex.jingkaicar.pop;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.rennedex.jingkaicar.R;

/**
 * The booking notice shown when a car is reserved; its check box is handed to the caller
 * and its button closes it.
 */
public class BookOrderPop extends CommentPopUtils {
    private CompoundButton mCheckBox;

    public BookOrderPop(View anchor, Context context, int layoutRes) {
        super(anchor, context, layoutRes);
    }

    @Override
    public void initLayout(View view, Context context) {
        mCheckBox = view.findViewById(R.id.cb_agree);
        view.findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public CompoundButton getCheckBox() {
        return mCheckBox;
    }
}
