/*
 * Fills a grid of recharge choices, where each cell shows the recharge amount, an optional bonus
 * amount and an optional use-count limit, all read as strings from RechargeNewResponse. Cells are
 * recycled through a ViewHolder kept in the view's tag, so getView resets every visibility and
 * colour each time it binds a cell. The selection itself lives in the GridView passed to the
 * constructor. getView only reads isItemChecked to pick the checked or unchecked background and
 * text colours, so that grid must be the one showing this adapter.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.RechargeNewResponse;
import com.rennedex.jingkaicar.widget.SlantedTextView;

import java.util.List;

/**
 * =======================================================================================
 * 功    能：充值
 * 类    名：RechargeNewAdapter
 */
public class RechargeNewAdapter extends BaseAdapter {
    /**
     * =======================================================================================
     * 注    释：类级别变量
     * =======================================================================================
     */
    private Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Gives getView the checked state of each position; the adapter reads it but never changes it.
     */
    private GridView mGridView;

    /**
     * Kept by reference from the constructor; a null list makes getCount return 0.
     */
    private List<RechargeNewResponse> mDataSet;

    public RechargeNewAdapter(Context context,
                              List<RechargeNewResponse> dataSet,
                              GridView gridView) {
        this.mContext = context;
        this.mDataSet = dataSet;
        this.mGridView = gridView;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (mDataSet != null) {
            return mDataSet.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mDataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final RechargeNewResponse rechargeNewResponse = mDataSet.get(position);
        ViewHolder mViewHolder;
        // A null convertView means no recycled cell is available, so item_recharge_new is inflated
        // and its four views are cached in the tag to skip findViewById on later rebinds.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_recharge_new, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.mTvMoney = (TextView) convertView.findViewById(R.id.tv_money);     //充值金额
            mViewHolder.mTvMoneyReturn = (TextView) convertView.findViewById(R.id.tv_money_return);        //返还金额
            mViewHolder.mTvLimit = (SlantedTextView) convertView.findViewById(R.id.tv_limit);               //用车次数限制
            mViewHolder.mRlRecharge = (RelativeLayout) convertView.findViewById(R.id.rl_recharge);               //充值项背景
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Only the exact string "0" hides the limit badge; "0.0" or an empty string still shows
        // it. Both branches are needed because a recycled cell may still carry the previous item's
        // visibility.
        if ("0".equals(rechargeNewResponse.getLimitNumber())) {
            mViewHolder.mTvLimit.setVisibility(View.GONE);
        } else {
            mViewHolder.mTvLimit.setVisibility(View.VISIBLE);
        }

        // The bonus line follows the same rule: "0" hides it, and any other value shows it, for
        // example as "返50元".
        if ("0".equals(rechargeNewResponse.getPresentAmount())) {
            mViewHolder.mTvMoneyReturn.setVisibility(View.GONE);
        } else {
            mViewHolder.mTvMoneyReturn.setVisibility(View.VISIBLE);
        }

        // Texts are set even on hidden views; an amount of "100" gives "100元", and a limit of "3"
        // gives "3次".
        mViewHolder.mTvMoney.setText(rechargeNewResponse.getRechargeAmount() + "元");
        mViewHolder.mTvMoneyReturn.setText("返" + rechargeNewResponse.getPresentAmount() + "元");
        mViewHolder.mTvLimit.setText(rechargeNewResponse.getLimitNumber() + "次");
        // Checked cells get the recharge_check background and white text, and others get
        // recharge_uncheck and color_33. Both branches write every colour, so a recycled view
        // never keeps a stale highlight. A change in check state appears only once the cell is
        // bound again.
        if (mGridView.isItemChecked(position)) {
            mViewHolder.mRlRecharge.setBackgroundResource(R.drawable.recharge_check);
            mViewHolder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.white));
            mViewHolder.mTvMoneyReturn.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            mViewHolder.mRlRecharge.setBackgroundResource(R.drawable.recharge_uncheck);
            mViewHolder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.color_33));
            mViewHolder.mTvMoneyReturn.setTextColor(mContext.getResources().getColor(R.color.color_33));
        }

        return convertView;
    }

    /**
     * Holder filled by hand in getView and stored as the cell view's tag.
     */
    class ViewHolder {
        /*************  Widget id starts from here  ************/
        public TextView mTvMoney;
        public TextView mTvMoneyReturn;
        public SlantedTextView mTvLimit;
        public RelativeLayout mRlRecharge;
    }
}
