/*
 * Supplies the rows of a TagFlowLayout, each showing a rental package's type name and a price
 * string, and shows selection by enabling the texts and swapping the check icon. getView inflates
 * a row and keeps its CategoryViewHolder in the row's tag, which onSelected and unSelected read
 * back. When a row is built for a category flagged as selected, the adapter itself selects that
 * position in the flow layout. The listener receives the PackagesBean of the chosen category,
 * while nothing in this adapter calls its unSelected.
 */
package com.rennedex.jingkaicar.ui.wholecar.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.ui.wholecar.list.WholeCarBean;
import com.rennedex.jingkaicar.utils.Utils;
import com.rennedex.jingkaicar.widget.flowlayout.FlowLayout;
import com.rennedex.jingkaicar.widget.flowlayout.TagAdapter;
import com.rennedex.jingkaicar.widget.flowlayout.TagFlowLayout;

import java.util.List;

public class WholeCarOrderTypeAdapter extends TagAdapter<WholeCarCategoryBean> {

    private OnItemReceiveLinster onItemReceiveLinster;
    Context mContext;
    TagFlowLayout iv_recycle;
    List<WholeCarCategoryBean> mData;

    /**
     * mData is the same list handed to the superclass; getView and onSelected index into it by
     * position.
     */
    public WholeCarOrderTypeAdapter(List<WholeCarCategoryBean> datas,Context mContext, TagFlowLayout iv_recycle) {
        super(datas);
        this.mContext = mContext;
        this.iv_recycle = iv_recycle;
        this.mData = datas;
    }

    public void setOnItemReceiveLinster(OnItemReceiveLinster onItemReceiveLinster) {
        this.onItemReceiveLinster = onItemReceiveLinster;
    }

    @Override
    public WholeCarCategoryBean getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getView(FlowLayout parent, int position, WholeCarCategoryBean category) {
        // The row is inflated with the flow layout as parent but not attached, so its layout
        // params fit that parent while the flow layout adds the view itself.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.whole_car_order_type_item, iv_recycle, false);
        CategoryViewHolder viewHolder = new CategoryViewHolder(layout);
        // The holder is kept in the tag so onSelected and unSelected can reach its views from the
        // row view alone.
        layout.setTag(viewHolder);
        WholeCarBean.PackagesBean packagesBean = category.getPackagesBean();
        String wholeCarRentTypeStr = Utils.getWholeCarRentTypeStr(mContext,packagesBean.getRentType(),packagesBean.getPrice());
        viewHolder.tv_type.setText(packagesBean.getRentTypeName());
        viewHolder.tv_price.setText(wholeCarRentTypeStr);

        // A flagged category is selected in the flow layout while its row is built, and the
        // listener hears of it each time that row is built again.
        if (category.isSelectTag()) {
            iv_recycle.setSelectView(position);
            iv_recycle.getAdapter().setSelected(position);
            if (onItemReceiveLinster != null) {
                onItemReceiveLinster.onSelected(packagesBean);
            }
        }
        // Only the last row hides its divider; with three categories that is position 2.
        if (position == mData.size()-1){
            viewHolder.view_line.setVisibility(View.GONE);
        }
        return layout;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        CategoryViewHolder viewHolder = (CategoryViewHolder) view.getTag();
        viewHolder.tv_type.setEnabled(true);
        viewHolder.tv_price.setEnabled(true);
        viewHolder.cb_type.setBackgroundResource(R.drawable.ic_select_login_1);
        if (onItemReceiveLinster != null) {
            onItemReceiveLinster.onSelected(mData.get(position).getPackagesBean());
        }
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        CategoryViewHolder viewHolder = (CategoryViewHolder) view.getTag();
        viewHolder.tv_type.setEnabled(false);
        viewHolder.tv_price.setEnabled(false);
        viewHolder.cb_type.setEnabled(false);
        viewHolder.cb_type.setBackgroundResource(R.drawable.ic_select_login_0);
    }

    /**
     * The fields are filled by ButterKnife.bind through the generated CategoryViewHolder binding.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type;
        TextView tv_price;
        ImageView cb_type;
        View view_line;
        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 创建回调接口
     */
    public interface OnItemReceiveLinster {
        void onSelected(WholeCarBean.PackagesBean packagesBean);

        void unSelected(WholeCarBean.PackagesBean packagesBean);
    }
}
