/*
 * Fills a ListView with coupon rows built from a list of Coupon beans, each row an
 * item_coupon_list layout whose views sit in a ViewHolder kept as the row's tag. getView reuses a
 * recycled row when one is passed in and rewrites every shown field on each call, so nothing stays
 * from the coupon the row showed before. Type "mj" coupons show a fixed amount taken off with a
 * currency mark; any other type shows a discount value split across two text views plus a cap.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.Coupon;

import java.text.DecimalFormat;
import java.util.List;

public class CouponListAdapter extends BaseAdapter {

    private List<Coupon> mDataSet;
    private final LayoutInflater mInflater;
    private Context context;
    DecimalFormat df = new DecimalFormat("#0.0");

    public CouponListAdapter(Context context, List<Coupon> dataList) {
        this.mDataSet = dataList;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, and then getItem and getView are not called.
        return mDataSet != null ? mDataSet.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mDataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Coupon mData = mDataSet.get(position);
        ViewHolder holder = null;
        // Only a fresh row is inflated and bound; the holder then travels on the view's tag, so
        // recycled rows skip the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_coupon_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Comparing against the literal keeps a null invalid value from throwing; INVISIBLE keeps
        // the icon's space in the layout so the row's content does not shift.
        holder.iv_invalid.setVisibility("0".equals(mData.getInvalid())?View.VISIBLE: View.INVISIBLE);
        holder.mTvName.setText(mData.getName());
        holder.mTvCarMode.setText("适用车型：" + mData.getCarModelIntro());
        holder.mTvValidTime.setText("使用期限：" + mData.getValidStartTime() + "～" + mData.getValidEndTime());
        // When there is no use start time the text is cleared, so a recycled row does not keep
        // a previous coupon's period.
        if (!TextUtils.isEmpty(mData.getUseStartTime())) {
            holder.mTvUseTime.setText("可用时段: " + mData.getUseStartTime() + "～" + mData.getUseEndTime());
        } else {
            holder.mTvUseTime.setText("");
        }
        // Both branches set the same views (currency mark visibility, amount text and color, the
        // second discount part, intro text and color), so a recycled row that last showed the
        // other type is fully redrawn.
        if ("mj".equals(mData.getType())) {
            holder.mTvRmb.setVisibility(View.VISIBLE);
            holder.mTvMinusAmount.setText(mData.getMinusAmount());
            holder.mTvMinusAmount.setTextColor(context.getResources().getColor(R.color.color_text_blue));
            holder.mTvZk.setText("    ");
            holder.mTvIntro.setTextColor(Color.parseColor("#999999"));
            holder.mTvIntro.setText("满" + mData.getFullAmount() + "减" + mData.getMinusAmount());
        } else {
            holder.mTvRmb.setVisibility(View.GONE);
            // Worked example: a discount of 0.75 gives 7.5 % 10 = 7.5, cut to 7 here, and 75 % 10
            // = 5 on the next text view, so the row reads 7 then .5 with the label.
            holder.mTvMinusAmount.setText((int) (Float.valueOf(mData.getDiscount()) * 10 % 10) + "");
            holder.mTvMinusAmount.setTextColor(Color.parseColor("#77ACD4"));
            holder.mTvZk.setText("." + (int) (Float.valueOf(mData.getDiscount()) * 100 % 10) + "折");
            holder.mTvIntro.setText("最高抵" + mData.getDiscountLimit() + "元");
            holder.mTvIntro.setTextColor(Color.parseColor("#77ACD4"));
        }
        return convertView;
    }

    /**
     * Not static, so each holder keeps a reference to its adapter.
     */
    class ViewHolder {
        @BindView(R.id.id_tv_name)
        TextView mTvName;
        @BindView(R.id.id_tv_use_time)
        TextView  mTvUseTime;
        @BindView(R.id.id_tv_valid_time)
        TextView  mTvValidTime;
        @BindView(R.id.id_tv_car_mode)
        TextView  mTvCarMode;
        @BindView(R.id.id_tv_minus_amount)
        TextView  mTvMinusAmount;
        @BindView(R.id.id_tv_intro)
        TextView  mTvIntro;
        @BindView(R.id.id_tv_rmb)
        TextView  mTvRmb;
        @BindView(R.id.id_tv_zk)
        TextView  mTvZk;
        @BindView(R.id.iv_invalid)
        ImageView iv_invalid;

        View      itemView;

        public ViewHolder(View view) {
            this.itemView = view;
            // Fills the annotated fields from the row view; every annotated id must be present in
            // the inflated layout.
            ButterKnife.bind(this, view);
        }
    }
}
