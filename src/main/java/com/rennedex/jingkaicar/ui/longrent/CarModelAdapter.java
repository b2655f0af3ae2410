/*
 * Shows car models as a RecyclerView list in which one row at a time can be selected. Each row
 * shows the model's photo, name, seat count and luggage count. The selected row turns gray and
 * reveals its price layout, which is filled from the model's long-rent description. The selection
 * lives in pos; row clicks change it, and callers read it through getLastPos, with -1 meaning no
 * row is chosen.
 */
package com.rennedex.jingkaicar.ui.longrent;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.CarModelInfo;
import com.rennedex.jingkaicar.utils.Utils;

import java.util.List;

public class CarModelAdapter extends RecyclerView.Adapter<CarModelAdapter.ViewHolder> {
    private Context context;
    private List<CarModelInfo> infos;
    /**
     * Index of the selected row, -1 until the user taps one, so a newly built adapter starts with
     * nothing selected.
     */
    private int pos = -1;
    private CarModelAdapter.OnItemClickListener listener;

    public CarModelAdapter(Context context, List<CarModelInfo> infos) {
        this.context = context;
        this.infos = infos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ViewHolder(inflater.inflate(R.layout.item_car_type, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        CarModelInfo item = infos.get(position);
        if (item == null) return;
        Utils.disPlayImage(item.getWebModelPhoto(), holder.ivCar);
        // Built from seats and cases: for example, 5 seats and 3 cases give "5座3厢".
        holder.tvCarModel.setText(item.getSeatingNum() + "座" + item.getCasesNum() + "厢");
        holder.tvCarType.setText(item.getBrandName() + item.getName());
        holder.tvCarCapacity.setText("乘坐" + item.getSeatingNum() + "人");
        // Every price view is cleared first because holders are recycled and would otherwise keep
        // the prices of the row they were last bound to.
        holder.tvPriceDay.setText("");
        holder.tvPriceHour.setText("");
        holder.tvPriceWeek.setText("");
        holder.tvPriceMouth.setText("");
        holder.tvPriceYear.setText("");
        if (!TextUtils.isEmpty(item.getLongRentDesc())) {
            // The description is pipe-separated, and each segment is routed by its first
            // character. For example "日100|月2000" fills the day and month views. Segments with an
            // unknown first character are ignored, and views whose segment is missing stay
            // blank.
            String[] prices = item.getLongRentDesc().split("\\|");
            for (String s : prices) {
                if (s.startsWith("日")) {
                    holder.tvPriceDay.setText(s);
                }
                if (s.startsWith("时")) {
                    holder.tvPriceHour.setText(s);
                }
                if (s.startsWith("周")) {
                    holder.tvPriceWeek.setText(s);
                }
                if (s.startsWith("月")) {
                    holder.tvPriceMouth.setText(s);
                }
                if (s.startsWith("年")) {
                    holder.tvPriceYear.setText(s);
                }
            }

        }
        // Rows are styled by position alone, so if the list contents change, the selection stays
        // on an index rather than on a model.
        if (position == pos) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.bg_gray));
            holder.layoutPrice.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE);
            holder.layoutPrice.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time becomes the selection. The full refresh then
                // rebinds every row, which removes the old highlight and draws the new one.
                pos = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list, or one whose first element is null, shows no rows at all.
        if (infos == null || infos.size() == 0||infos.get(0)==null) return 0;
        return infos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car)
        ImageView ivCar;
        @BindView(R.id.tv_car_type)
        TextView tvCarType;
        @BindView(R.id.tv_car_model)
        TextView tvCarModel;
        @BindView(R.id.tv_car_capacity)
        TextView tvCarCapacity;
        @BindView(R.id.tv_zujin)
        TextView tvZujin;
        @BindView(R.id.tv_price_hour)
        TextView tvPriceHour;
        @BindView(R.id.tv_price_day)
        TextView tvPriceDay;
        @BindView(R.id.tv_price_week)
        TextView tvPriceWeek;
        @BindView(R.id.tv_price_mouth)
        TextView tvPriceMouth;
        @BindView(R.id.tv_price_year)
        TextView tvPriceYear;
        @BindView(R.id.layout_price)
        LinearLayout layoutPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, ViewHolder holder);
    }

    /**
     * Returns the selected row index, or -1 when no row has been tapped.
     */
    public int getLastPos() {
        return pos;
    }
}
