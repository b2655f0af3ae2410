/*
 * Lets the user pick one coupon from a list passed under "data" in the launching intent. The last
 * confirmed choice is restored from preferences under "CouponPosition" and checked in the list. A
 * tap records the new position and redraws the adapter. onConfirm, wired to the confirm view,
 * saves the choice and finishes with result code 999 and the position, or with 998. It finishes
 * without a result when an earlier choice was restored and never changed by a tap.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.Coupon;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.ui.adapter.CouponSelectAdapter;
import com.rennedex.jingkaicar.utils.RxManager;
import com.rennedex.jingkaicar.utils.SPreferenceUtils;

import java.util.List;

/**
 * 优惠券选择页面
 */
public class CouponSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    Toolbar mToolbar;
    TextView mTvEmpty;
    ListView mList;
    TextView mTvNotuse;
    TextView mIdTvConfirm;


    private List<Coupon> mDataSet;

    // checked position
    private int mPosition = -1;

    private CouponSelectAdapter mAdapter;
    /**
     * Set by any tap; onConfirm saves a new choice only while this is true.
     */
    private boolean isItemClick = false;


    @Override
    protected void initVariables() {
        // The intent must carry a Parcelable list under "data", because the adapter and
        // onItemClick index into it.
        mDataSet = getIntent().getParcelableArrayListExtra("data");
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(mToolbar);
        setTitle("优惠券");

        mList.setEmptyView(mTvEmpty);
        mIdTvConfirm.setVisibility(View.VISIBLE);

        // The saved index is checked on open; for example, a saved 2 checks the third row.
        mPosition = SPreferenceUtils.readInt("CouponPosition",-1);
        mAdapter = new CouponSelectAdapter(this,mDataSet,mList);

        mList.setAdapter(mAdapter);

        mList.setOnItemClickListener(this);

        mList.setItemChecked(mPosition,true);
    }

    public static void actionStart(Context context){

        Intent intent = new Intent(context,CouponSelectActivity.class);
        context.startActivity(intent);

    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if(mDataSet.get(position).getFlag().equals("1")){
            // 发送消息去重置选中的不可用优惠券
            RxManager manager = new RxManager();

            manager.post("unCheckState",true);


        }
        // Recorded for every tap whatever the flag; onConfirm uses the flag to decide which result
        // to return.
        isItemClick = true;
        mPosition = position;

        mAdapter.notifyDataSetChanged();

    }

    void onConfirm(){


        Intent intent = new Intent();


        // With no choice, -1 is saved so the next open starts from no choice, and 998 is returned
        // with no extras.
        if(mPosition == -1){
                //缓存数据
            SPreferenceUtils.write("CouponPosition",mPosition);
            setResult(998,intent);
            finish();

        }else if(isItemClick){
            // Only a coupon whose flag is "1" is returned with its position; any other flag clears
            // the saved choice and returns 998, as if nothing were chosen.
            if("1".equals(mDataSet.get(mPosition).getFlag())){
                intent.putExtra("position", mPosition);
                setResult(999,intent);
                //缓存数据
                SPreferenceUtils.write("CouponPosition",mPosition);


            }else{
                setResult(998,intent);
                //缓存数据
                SPreferenceUtils.write("CouponPosition",-1);


            }


            finish();

        }else{

            // A restored choice that no tap changed finishes without setting a result or rewriting
            // the preference.
            finish();

        }


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs CouponSelectActivity_ViewBinder, which assigns the view fields and wires the
        // confirm click to onConfirm.
        ButterKnife.bind(this);

    }
}
