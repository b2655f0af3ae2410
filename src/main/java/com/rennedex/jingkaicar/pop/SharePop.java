/*
 * Shows a share sheet of six option layouts, a cancel text and a background area. initLayout binds
 * them all to one click handler, and setType then hides some options by type. Cancel and the
 * background dismiss the popup, and every click is passed on to onClickListener.
 */
package com.rennedex.jingkaicar.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;

public class SharePop extends BasePop implements View.OnClickListener {

    private LinearLayout btn_pop_set_1, btn_pop_set_2, btn_pop_set_3, btn_pop_set_4, btn_pop_set_5,btn_pop_set_6;
    private TextView  tv_pop_cannel;
    private RelativeLayout rl_back;
    private int type;


    public int getType() {
        return type;
    }

    /**
     * Must run after initLayout because it changes the bound views; type 1 hides options 1 and 3,
     * and every other value hides option 6 instead.
     */
    public void setType(int type) {
        this.type = type;
       if (type == 1){
           btn_pop_set_1.setVisibility(View.GONE);
           btn_pop_set_3.setVisibility(View.GONE);
       }else {
           btn_pop_set_6.setVisibility(View.GONE);
       }
    }

    public SharePop(View view, Context context, int width) {
        super(view, context, width);
    }

    @Override
    public void initLayout(View view, Context context) {
        rl_back = view.findViewById(R.id.rl_back);
        btn_pop_set_1 = view.findViewById(R.id.btn_pop_set_1);
        btn_pop_set_2 = view.findViewById(R.id.btn_pop_set_2);
        btn_pop_set_3 = view.findViewById(R.id.btn_pop_set_3);
        btn_pop_set_4 = view.findViewById(R.id.btn_pop_set_4);
        btn_pop_set_5 = view.findViewById(R.id.btn_pop_set_5);
        tv_pop_cannel = view.findViewById(R.id.tv_pop_cannel);
        btn_pop_set_6 = view.findViewById(R.id.btn_pop_set_6);
        btn_pop_set_6.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        btn_pop_set_1.setOnClickListener(this);
        btn_pop_set_2.setOnClickListener(this);
        btn_pop_set_3.setOnClickListener(this);
        btn_pop_set_4.setOnClickListener(this);
        btn_pop_set_5.setOnClickListener(this);
        tv_pop_cannel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.tv_pop_cannel){
            dismiss();
        }
        if (view.getId()==R.id.rl_back){
            dismiss();
        }
        // The dismissing clicks are passed on too, so the listener also sees cancel and background
        // taps.
        if (onClickListener!=null){
            onClickListener.onClick(view);
        }
    }
}
