/*
 * Draws coupon rows like the plain coupon list, but marks each row chosen or not from the
 * ListView's own checked state, read for every row in getView and copied into the Coupon's flag as
 * "1" or "0". Each freshly inflated row registers a handler for the "unCheckState" event on the
 * adapter's single RxManager; given true, that handler greys out the row and sets the flag of the
 * coupon the row holds to "0". The holder keeps the coupon it last showed, which is how a handler
 * reaches the right bean after its row is recycled.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.Coupon;
import com.rennedex.jingkaicar.utils.RxManager;

import java.text.DecimalFormat;
import java.util.List;

import rx.functions.Action1;

public class CouponSelectAdapter extends BaseAdapter {

    private List<Coupon> mDataSet;
    private final LayoutInflater mInflater;
    private Context context;
    DecimalFormat df = new DecimalFormat("#0.0");
    /**
     * Supplies the checked positions that decide each row's look; it has to be the ListView
     * showing this adapter for positions to line up.
     */
    private ListView mListView;
    private int      mFlag = -1;

    public CouponSelectAdapter(Context context, List<Coupon> dataList, ListView listView) {
        this.mDataSet = dataList;
        this.context = context;
        this.mListView = listView;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Each new row view registers one "unCheckState" handler; none is removed here.
     */
    RxManager manager = new RxManager();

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Kept on the holder, so the row's listener below acts on the coupon the row shows now.
        Coupon data = mDataSet.get(position);
        final ViewHolder holder;
        // Only fresh rows register the handler, so each row view holds one registration however
        // often it is recycled, and the holder it captures is that row's own.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_coupon_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // A true event resets the coupon this row shows to unselected and greys out the row;
            // false does nothing.
            manager.on("unCheckState", new Action1<Boolean>() {
                @Override
                public void call(Boolean bool) {
                    if (bool) {
                        holder.data.setFlag("0");
                        holder.mLlBg.setBackgroundResource(R.drawable.shape_ordinary_bg);
                        holder.iv_image.setImageResource(R.drawable.ic_select_0_new);
                    }
                }
            });
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set before any view is filled, so from here on both the handler and the flag writes
        // below act on this position's coupon.
        holder.data = data;
        // Made visible on every bind so the selection icon always shows in this list.
        holder.iv_image.setVisibility(View.VISIBLE);
        holder.mTvName.setText(data.getName());
        holder.mTvCarMode.setText("适用车型：" + data.getCarModelIntro());
        holder.mTvValidTime.setText("使用期限：" + data.getValidStartTime() + "～" + data.getValidEndTime());
        if (!TextUtils.isEmpty(data.getUseStartTime())) {
            // Unlike CouponListAdapter, no prefix label; the text is cleared when there is no use
            // start time.
            holder.mTvUseTime.setText(data.getUseStartTime() + "～" + data.getUseEndTime());
        } else {
            holder.mTvUseTime.setText("");
        }
        // Both branches set the same views (currency mark visibility, amount text and color, the
        // second discount part, intro text and color), so a recycled row that last showed the
        // other type is fully redrawn.
        if ("mj".equals(data.getType())) {
            holder.mTvRmb.setVisibility(View.VISIBLE);
            holder.mTvMinusAmount.setText(data.getMinusAmount());
            holder.mTvMinusAmount.setTextColor(context.getResources().getColor(R.color.color_text_blue));
            // Emptied here, where CouponListAdapter writes four spaces instead.
            holder.mTvZk.setText("");
            holder.mTvIntro.setTextColor(Color.parseColor("#999999"));
            holder.mTvIntro.setText("满" + data.getFullAmount() + "减" + data.getMinusAmount());
        } else {
            holder.mTvRmb.setVisibility(View.GONE);
            // Worked example: a discount of 0.5 gives 5.0 % 10 = 5 here and 50 % 10 = 0 on the
            // next text view, so the row reads 5 then .0 with the label.
            holder.mTvMinusAmount.setText((int) (Float.valueOf(data.getDiscount()) * 10 % 10) + "");
            holder.mTvMinusAmount.setTextColor(Color.parseColor("#77ACD4"));
            holder.mTvZk.setText("." + (int) (Float.valueOf(data.getDiscount()) * 100 % 10) + "折");
            holder.mTvIntro.setText("最高抵" + data.getDiscountLimit() + "元");
            holder.mTvIntro.setTextColor(Color.parseColor("#77ACD4"));
        }

        // The ListView's checked state wins on every bind, replacing any flag or look the
        // unCheckState handler set earlier, and the coupon's flag is rewritten to match what the
        // row shows.
        if (mListView.isItemChecked(position)) {
            data.setFlag("1");
            holder.mLlBg.setBackgroundResource(R.drawable.bg_meal_check);
            holder.iv_image.setImageResource(R.drawable.ic_select_1_new);
        } else {
            data.setFlag("0");
            holder.mLlBg.setBackgroundResource(R.drawable.shape_ordinary_bg);
            holder.iv_image.setImageResource(R.drawable.ic_select_0_new);
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.id_tv_name)
        TextView     mTvName;
        @BindView(R.id.id_tv_use_time)
        TextView     mTvUseTime;
        @BindView(R.id.id_tv_valid_time)
        TextView     mTvValidTime;
        @BindView(R.id.id_tv_car_mode)
        TextView     mTvCarMode;
        @BindView(R.id.id_tv_minus_amount)
        TextView     mTvMinusAmount;
        @BindView(R.id.id_tv_intro)
        TextView     mTvIntro;
        @BindView(R.id.id_tv_rmb)
        TextView     mTvRmb;
        @BindView(R.id.id_tv_zk)
        TextView     mTvZk;
        @BindView(R.id.iv_image)
        ImageView    iv_image;
        /**
         * The coupon this row currently shows, replaced on every bind; the unCheckState handler
         * reads it at event time rather than at registration.
         */
        Coupon       data;
        @BindView(R.id.ll_bg)
        LinearLayout mLlBg;

        View itemView;

        public ViewHolder(View view) {
            this.itemView = view;
            // Fills the annotated fields from the row view; every annotated id must be present in
            // the inflated layout.
            ButterKnife.bind(this, view);
        }
    }
}
