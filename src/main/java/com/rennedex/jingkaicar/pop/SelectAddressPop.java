/*
 * Shows a three-level linked picker built on three WheelViews, where the second wheel lists the
 * strings under the first wheel's index and the third lists those under both upper indices.
 * initLayout binds the buttons and wheels, and setDateData must run after it to store the nested
 * lists, fill each wheel from index 0 and install the listeners that chain the wheels. Turning an
 * upper wheel reloads every wheel below it and resets them to 0. An optional change listener set
 * before setDateData receives the three indices, and getCurrentItems reads them back kept within
 * range of the current lists.
 */
package com.rennedex.jingkaicar.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.ui.address.OnItemSelectedListener;
import com.rennedex.jingkaicar.ui.address.OnOptionsSelectChangeListener;
import com.rennedex.jingkaicar.ui.address.addresspicker.ArrayWheelAdapter;
import com.rennedex.jingkaicar.ui.address.entity.JsonBean;
import com.rennedex.jingkaicar.ui.address.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * The confirm and cancel clicks are passed to the inherited onClickListener, and a caller reads
 * the chosen indices through getCurrentItems.
 */
public class SelectAddressPop extends CommentPopUtils  implements View.OnClickListener {

    private TextView tv_pop_cancle, tv_pop_sure, tv_pop_content;
    private Context context;
    private WheelView mWheelView1;
    private WheelView mWheelView2;
    private WheelView mWheelView3;
    private boolean isCancelable = true;
    /**
     * mOptions2Items.get(i) holds the second-level entries for first-level index i, and
     * mOptions3Items.get(i).get(j) holds the third-level entries for indices i and j, so the three
     * lists must line up index by index.
     */
    private List<JsonBean> mOptions1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> mOptions2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> mOptions3Items = new ArrayList<>();
    private OnItemSelectedListener wheelListener_option1;
    private OnItemSelectedListener wheelListener_option2;
    private OnOptionsSelectChangeListener optionsSelectChangeListener;

    public SelectAddressPop(View view, Context context, int width) {
        super(view, context, width);
        this.context = context;
    }

    /**
     * Needs initLayout to have bound the wheels first and options1Items to be non-null, since it
     * is iterated below; each call replaces the stored lists and the wheel listeners.
     */
    public void setDateData( List<JsonBean> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items){
        this.mOptions1Items = options1Items;
        this.mOptions2Items = options2Items;
        this.mOptions3Items = options3Items;

        List<String> adaptData = new ArrayList<>();
        for (JsonBean jsonBean : options1Items) {
            adaptData.add(jsonBean.getName());
        }

        mWheelView1.setAdapter(new ArrayWheelAdapter(mOptions1Items));
        mWheelView1.setCurrentItem(0);

        // Taking get(0) needs a non-empty outer list; the initial second and third wheels match
        // first-level index 0.
        if (mOptions2Items != null){
            mWheelView2.setAdapter(new ArrayWheelAdapter(mOptions2Items.get(0)));
        }

        if (mOptions3Items != null){
            mWheelView3.setAdapter(new ArrayWheelAdapter(mOptions3Items.get(0).get(0)));
        }

        mWheelView3.setCurrentItem(mWheelView3.getCurrentItem());

        mWheelView1.setIsOptions(true);
        mWheelView2.setIsOptions(true);
        mWheelView3.setIsOptions(true);

        // Example: picking index 2 on wheel 1 loads mOptions2Items.get(2) into wheel 2 and then,
        // through the call below, mOptions3Items.get(2).get(0) into wheel 3, and the change
        // listener gets (2, 0, 0).
        wheelListener_option1 = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mWheelView2.setAdapter(new ArrayWheelAdapter(mOptions2Items.get(index)));
                mWheelView2.setCurrentItem(0);


                if (mOptions3Items != null) {
                    // wheelListener_option2 is assigned further down but before wheel 1 gets this
                    // listener, so it is already set when this runs; calling it directly keeps
                    // wheel 3 in step with the reset of wheel 2.
                    wheelListener_option2.onItemSelected(0);
                }

            }
        };

        wheelListener_option2 = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index2) {
                // The first index is read from wheel 1 rather than passed in, so wheel 1's current
                // item must already hold the new value; the third index is reported as 0 because
                // wheel 3 was just reset.
                mWheelView3.setAdapter(new ArrayWheelAdapter(mOptions3Items.get(mWheelView1.getCurrentItem()).get(index2)));
                mWheelView3.setCurrentItem(0);
                // Checked at call time, so a change listener set after setDateData is still
                // reached from wheels 1 and 2.
                if (optionsSelectChangeListener != null) {
                    optionsSelectChangeListener.onOptionsSelectChanged(mWheelView1.getCurrentItem(), index2, 0);
                }
            }
        };

        if (mOptions1Items != null) {
            mWheelView1.setOnItemSelectedListener(wheelListener_option1);
        }

        if (mOptions2Items != null) {
            mWheelView2.setOnItemSelectedListener(wheelListener_option2);
        }
        // Wheel 3 gets a listener only if the change listener was already set when setDateData
        // ran; setting it later does not add one until setDateData runs again.
        if (mOptions3Items != null && optionsSelectChangeListener != null) {
            mWheelView3.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index3) {
                    //联动监听器
                    optionsSelectChangeListener.onOptionsSelectChanged(mWheelView1.getCurrentItem(),
                            mWheelView2.getCurrentItem(), index3);
                }
            });
        }
    }

    @Override
    public void initLayout(View view, Context context) {
        tv_pop_cancle = view.findViewById(R.id.tv_pop_cancle);
        tv_pop_sure = view.findViewById(R.id.tv_pop_sure);
        tv_pop_content = view.findViewById(R.id.tv_pop_content);

        tv_pop_cancle.setOnClickListener(this);
        tv_pop_sure.setOnClickListener(this);

        mWheelView1 = view.findViewById(R.id.wheelView1);
        mWheelView2 = view.findViewById(R.id.wheelView2);
        mWheelView3 = view.findViewById(R.id.wheelView3);

        // With cyclic scrolling off, each wheel stops at its first and last entries instead of
        // wrapping around.
        mWheelView1.setCyclic(false);
        mWheelView2.setCyclic(false);
        mWheelView3.setCyclic(false);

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
        // Cancel and confirm are not dismissed here, so the caller's onClickListener decides what
        // each one does.
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    public void setOptionsSelectChangeListener(OnOptionsSelectChangeListener optionsSelectChangeListener) {
        this.optionsSelectChangeListener = optionsSelectChangeListener;
    }

    /**
     * Returns {first, second, third} indices, replacing any lower index that falls outside the
     * list chosen above it with 0.
     */
    public int[] getCurrentItems() {
        int[] currentItems = new int[3];
        currentItems[0] = mWheelView1.getCurrentItem();

        if (mOptions2Items != null && mOptions2Items.size() > 0) {
            // Example: with first index 1 and three entries under it, a wheel-2 index of 5 is
            // above the last index 2, so 0 is returned.
            currentItems[1] = mWheelView2.getCurrentItem() > (mOptions2Items.get(currentItems[0]).size() - 1) ? 0 :
                    mWheelView2.getCurrentItem();
        } else {
            currentItems[1] = mWheelView2.getCurrentItem();
        }

        if (mOptions3Items != null && mOptions3Items.size() > 0) {
            // Uses the already corrected first and second indices to find the list that bounds the
            // third index.
            currentItems[2] = mWheelView3.getCurrentItem() > (mOptions3Items.get(currentItems[0]).get(currentItems[1]).size() - 1)
                    ? 0 : mWheelView3.getCurrentItem();
        } else {
            currentItems[2] = mWheelView3.getCurrentItem();
        }

        return currentItems;
    }
}
