/*
 * Shows a single-column picker of MyData texts in a WheelView, with a hint text above it.
 * setDateData fills the wheel, selects a default index and records the entry the user settles on
 * into selectDate. onClick passes null on cancel, and on any other click passes that entry if it
 * has text. The ScrollPickerView is only given a LinearLayoutManager.
 */
package com.rennedex.jingkaicar.pop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.ui.wholecar.order.MyData;
import com.rennedex.jingkaicar.widget.WheelView;
import com.rennedex.jingkaicar.widget.picker.ScrollPickerAdapter;
import com.rennedex.jingkaicar.widget.picker.ScrollPickerView;

import java.util.ArrayList;
import java.util.List;

public class SelectDatePop extends CommentPopUtils implements View.OnClickListener{

    private TextView tv_pop_cancle,tv_pop_sure, tv_pop_content;
    private Context context;
    ScrollPickerView mScrollPickerView;
    ScrollPickerAdapter mScrollPickerAdapter;
    OnClickDateListener onClickDateListener;
    /**
     * One MyData instance is updated in place by endSelect and handed to the listener as is, so a
     * caller that keeps it will see later scrolls.
     */
    private MyData selectDate = new MyData();
    WheelView mWheelView;
    private boolean isCancelable=true;
    List<MyData> list = new ArrayList<>();
    String selectDateHit = "";
    public SelectDatePop(View view, Context context, int width) {
        super(view,context, width);
        this.context = context;
    }

    public void setOnItemReceiveLinster(OnClickDateListener onClickDateListener){
        this.onClickDateListener = onClickDateListener;
    }

    /**
     * The selectDate index is only passed to the wheel; the selectDate field is filled only in
     * endSelect, so it stays unset until scrolling ends on an entry.
     */
    public void setDateData(List<MyData> list, String selectDateHit, int selectDate){
        this.list = list;
        this.selectDateHit = selectDateHit;
        tv_pop_content.setText(selectDateHit);

        ArrayList<String> data = new ArrayList<String>();
        // The wheel texts are built in list order, so a wheel id equals the index of its MyData in
        // list.
        for (int i = 0; i < list.size(); i++) {
            data.add(list.get(i).text);
        }
        mWheelView.setData(data);
        mWheelView.setDefault(selectDate);
        mWheelView.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                SelectDatePop.this.selectDate.setId(id);
                SelectDatePop.this.selectDate.setText(text);
                // The time comes from list by that id, which is why list must not change order
                // after this call.
                SelectDatePop.this.selectDate.setTime(list.get(id).time);
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
    }

    @Override
    public void initLayout(View view, Context context) {
        tv_pop_cancle = view.findViewById(R.id.tv_pop_cancle);
        tv_pop_sure = view.findViewById(R.id.tv_pop_sure);
        tv_pop_content = view.findViewById(R.id.tv_pop_content);
        tv_pop_cancle.setOnClickListener(this);
        tv_pop_sure.setOnClickListener(this);
        tv_pop_content.setText(selectDateHit);

        mScrollPickerView = view.findViewById(R.id.scroll_picker_view);

        mScrollPickerView.setLayoutManager(new LinearLayoutManager(context));

        mWheelView = view.findViewById(R.id.wheelView);

    }

    public void setCancelable(boolean cancelable) {
        isCancelable = cancelable;
    }

    @Override
    public void onClick(View view) {
        if (isCancelable && view.getId() == R.id.ll_delete_pop) {
            dismiss();
        }
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
        // Cancel always reports null; other clicks report null when no entry with text has been
        // recorded yet.
        if (onClickDateListener != null) {
            if (view.getId() == R.id.tv_pop_cancle){
                onClickDateListener.onClick(view, null);
            }else {
                if (selectDate == null || TextUtils.isEmpty(selectDate.text)){
                    onClickDateListener.onClick(view, null);
                }else {
                    onClickDateListener.onClick(view, selectDate);
                }
            }
        }
    }
}
