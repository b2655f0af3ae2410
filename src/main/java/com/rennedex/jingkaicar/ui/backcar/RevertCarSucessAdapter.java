/*
 * Shows the summary of a finished car return as label/value rows in a RecyclerView. The
 * constructor picks seven rows, or eleven when the leftover amount is positive. onBindViewHolder
 * fills each position's value from the CarRevertDetailResponse by index, so the label array order
 * and the switch cases must stay in step.
 */
package com.rennedex.jingkaicar.ui.backcar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.CarRevertDetailResponse;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RevertCarSucessAdapter extends RecyclerView.Adapter<RevertCarSucessAdapter.ViewHolder> {

    /**
     * Row labels; the array length is the item count.
     */
    private String[] items;
    private CarRevertDetailResponse info;
    private LayoutInflater mInflater;
    private Context mContext;
    private String mLeftAccount;

    public RevertCarSucessAdapter(Context context, CarRevertDetailResponse info, double leftAccount) {
        mContext = context;
        this.info = info;
        // Locale.US keeps '.' as the decimal separator so that Double.parseDouble in
        // onBindViewHolder can read the text back; 12.5 becomes "12.50".
        DecimalFormat df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
        mLeftAccount = df.format(leftAccount);
        // The check uses the raw double, not the formatted text. For 0.004 the four extra rows
        // appear, yet mLeftAccount is "0.00", so position 6 takes the red branch.
        if (leftAccount > 0) {
            items = new String[]{"取车时间", "取车地点", "还车时间", "还车地点", "总里程", "总时长", "总费用",
                    "套餐费用", "套外里程", "套外时长", "套外补缴"};
        } else {
            items = new String[]{"取车时间", "取车地点", "还车时间", "还车地点", "总里程", "总时长", "总费用"};
        }
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_order_car, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvName.setText(items[position]);
        // Holders are recycled and positions 6 and 10 change the text color, so each bind starts
        // from the saved default colors.
        holder.tvValue.setTextColor(holder.defaultValueColors);
        switch (position) {
            case 0:
                holder.tvValue.setText(info.getBeginTime());
                break;
            case 1:
                holder.tvValue.setText(info.getBeginDotName());
                break;
            case 2:
                holder.tvValue.setText(info.getEndTime());
                break;
            case 3:
                holder.tvValue.setText(info.getEndDotName());
                break;
            case 4:
                holder.tvValue.setText(info.getKm() + "公里");
                break;
            case 5:
                holder.tvValue.setText(info.getTime());
                break;
            case 6:
                holder.tvValue.setText(info.getFee() + "元");
                // The total fee is grey when there is a positive leftover amount to pay and red
                // otherwise.
                if (Double.parseDouble(mLeftAccount) > 0) {
                    holder.tvValue.setTextColor(mContext.getResources().getColor(R.color.color_text_gray));
                } else {
                    holder.tvValue.setTextColor(Color.RED);
                }

                break;
            case 7:
                holder.tvValue.setText(info.getPrePaidAmount() + "元");
                break;
            case 8:
                holder.tvValue.setText(info.getOverMile());
                break;
            case 9:
                holder.tvValue.setText(info.getOverTime());
                break;
            case 10:
                // The leftover amount is always red; this case runs on into default, which only
                // breaks.
                holder.tvValue.setText(mLeftAccount + "元");
                holder.tvValue.setTextColor(Color.RED);
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvValue;
        /**
         * Captured before any row recolors the view, and used to reset it on each bind.
         */
        ColorStateList defaultValueColors;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Must follow ButterKnife.bind, since tvValue is null until then.
            defaultValueColors = tvValue.getTextColors();
        }
    }
}
