/*
 * Shows a grid of preset recharge packages loaded by the presenter and remembers the one the user
 * taps. The recharge button passes that package's id, recharge amount and present amount to
 * WXPayEntryActivity.actionStartForRecharge. mDatas is shared with the adapter, so results are
 * appended to it and the adapter is notified. Returning to the screen clears the grid's checked
 * items and the chosen id, so a package must be picked again.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lanrafen.app.wxapi.WXPayEntryActivity;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.RechargeNewResponse;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.ui.adapter.RechargeNewAdapter;
import com.rennedex.jingkaicar.ui.wallet.RechargeNewContract;
import com.rennedex.jingkaicar.ui.wallet.RechargeNewPresenter;
import com.rennedex.jingkaicar.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class RechargeNewActivity extends BaseActivity implements RechargeNewContract.View {

    @BindView(R.id.layout_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.grid_view)
    GridView mGridView;
    private RechargeNewContract.Presenter mPresenter;
    private RechargeNewAdapter mAdapter;
    /**
     * The same list instance goes to the adapter in initGridView, so it is changed in place rather
     * than replaced.
     */
    private List<RechargeNewResponse> mDatas=new ArrayList<>();
    /**
     * Id of the tapped package. When it is null or empty, recharge only shows a toast.
     */
    private String mRechargeId;
    private String mTotalAmount;
    private String mReturnAmount;

    @Override
    protected int getContentId() {
        return R.layout.activity_recharge_new;
    }

    @Override
    protected void initVariables() {
        mPresenter=new RechargeNewPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(mToolbar);
        setTitle("充值");
        // The adapter must exist before the request is made, because onAppRechargeNew notifies
        // mAdapter.
        initGridView();
        mPresenter.appRechargeNew();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // After the activity restarts, every item is unchecked and the id is set to empty, so the
        // previous choice cannot be paid again without a new tap; the two amounts are left as they
        // were.
        if (mDatas!=null&&mDatas.size()!=0){
            for (int i = 0; i < mDatas.size(); i++) {
                mGridView.setItemChecked(i,false);
            }
            mRechargeId = "";
        }
    }

    private void initGridView() {
        mAdapter=new RechargeNewAdapter(this,mDatas,mGridView);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the tapped package's id and amounts; notifyDataSetChanged redraws the
                // grid, and the adapter, which holds the grid, can reflect the new checked item.
                mRechargeId = mDatas.get(position).getId();
                mTotalAmount = mDatas.get(position).getRechargeAmount();
                mReturnAmount = mDatas.get(position).getPresentAmount();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onAppRechargeNew(List<RechargeNewResponse> rechargeNewResponses) {
        // Results are appended, so a second call would list the packages again after the first
        // set.
        mDatas.addAll(rechargeNewResponses);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.id_recharge)
    public void recharge() {
        // TextUtils.isEmpty covers both the initial null and the empty string set in onRestart.
        if (TextUtils.isEmpty(mRechargeId)){
            ToastUtil.toast("请选择充值金额");
            return;
        }
        WXPayEntryActivity.actionStartForRecharge(this,"usableAmount",mRechargeId,mTotalAmount,mReturnAmount);
    }

    @Override
    public void onError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mPresenter!=null)
        mPresenter.detachView();
    }
}
