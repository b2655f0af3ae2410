/*
 * Shows payment methods in a RecyclerView where one row at a time is marked selected. It builds on
 * a single-select base adapter that holds the items, the current selection and whether selection
 * is enabled. Each holder is bound with its item and position, and draws the selected icon only
 * for the position the base adapter reports as current. A click on a row, when selection is
 * enabled, makes that row current through the base adapter. The first time a given holder is
 * clicked, it also posts a "choose" event through RxManager.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.PayWay;
import com.rennedex.jingkaicar.utils.RxManager;
import com.rennedex.jingkaicar.widget.recycler.BaseSingleSelectStatusAdapter;

public class PayWaySingleSelectAdapter extends BaseSingleSelectStatusAdapter<PayWay> {


    public PayWaySingleSelectAdapter(Context context) {
        super(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = mLayoutInflater.inflate(R.layout.item_pay_way, parent, false);
        return new PayWaySingleSelectViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof PayWaySingleSelectViewHolder) {
            ((PayWaySingleSelectViewHolder) holder).bindViewData(getItemData(position), position);
        }
    }

    static class PayWaySingleSelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_iv_check)
        ImageView mIvCheck;
        @BindView(R.id.id_tv_name)
        TextView mTvName;
        @BindView(R.id.id_iv_logo)
        ImageView mIvLogo;
        PayWaySingleSelectAdapter mAdapter;
        /**
         * Starts true and is cleared on the first click. It lives as long as the holder, so it
         * carries over when the holder is recycled for other items.
         */
        private boolean isChoose = true;

        RxManager manager = new RxManager();

        PayWaySingleSelectViewHolder(View itemView, PayWaySingleSelectAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mAdapter = adapter;

        }

        public void bindViewData(PayWay appFunction, int position) {
            // The icon reflects the selection as of this bind and changes only when the row is
            // bound again.
            mIvCheck.setImageResource(position == mAdapter.mCurrentSelect ? R.drawable
                    .ic_select_1_new : R.drawable.ic_select_0_new);
            mTvName.setText(appFunction.getName());
            mIvLogo.setImageResource(appFunction.getLogo());
        }


        @OnClick(R.id.id_ly_pay_way)
        void onSelected() {
            if (mAdapter.isEnableSelect) {
                mAdapter.setCurrentSelect(getAdapterPosition());

                if (manager == null) {
                    return;
                }

                // the "choose" event is posted only once per holder
                if (isChoose) {
                    isChoose = false;
                    manager.post("choose", true);
                }

            }
        }

    }
}
