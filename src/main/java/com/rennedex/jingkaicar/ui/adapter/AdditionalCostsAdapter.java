/*
 * Lists add-on service options as rows with a title, description and check image, backed by a
 * caller-owned list of CarMealListResponse. Tapping the check image toggles the bean's own check
 * flag and redraws, so the caller reads the chosen options back through getData; tapping the title
 * opens an in-app web page for the usage agreement. Row width depends on how many options there
 * are.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.CarMealListResponse;
import com.rennedex.jingkaicar.ui.activity.H5UINoBg;
import com.rennedex.jingkaicar.utils.ScreenUtils;
import com.rennedex.jingkaicar.utils.ToastUtil;

import java.util.List;

/**
 * 增值服务
 */

public class AdditionalCostsAdapter extends BaseAdapter {

    static class ViewHolder {
        ImageView mCheckbox;
        TextView mTvTitle;
        TextView mTvContent;
        RelativeLayout mRlAdditional;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private List<CarMealListResponse> mDataSet;
    private final LayoutInflater mInflater;

    private Context mContext;

    public AdditionalCostsAdapter(Context context, List<CarMealListResponse> dataSet) {
        this.mContext = context;
        this.mDataSet = dataSet;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Returns the same list the adapter edits, with check flags as the user left them.
     */
    public List<CarMealListResponse> getData() {
        return mDataSet;
    }

    @Override
    public int getCount() {
        return (mDataSet != null) ? mDataSet.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mDataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final CarMealListResponse info = mDataSet.get(position);

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_additional_costs, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The cast requires the row container's parent in item_additional_costs to be a
        // LinearLayout, otherwise it throws ClassCastException. A single option spans the screen
        // width; with more, each is 7/10 of it plus a 20 px right margin, so a 1080 px screen
        // gives 756 px.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) viewHolder.mRlAdditional.getLayoutParams();
        if (mDataSet.size() == 1) {
            param.width = ScreenUtils.getScreenWidth(mContext);
        } else {
            param.width = (ScreenUtils.getScreenWidth(mContext) * 7) / 10;
            param.setMargins(0, 0, 20, 0);
        }

        viewHolder.mRlAdditional.setLayoutParams(param);

        viewHolder.mTvTitle.setSelected(true);
        viewHolder.mTvTitle.setText(info.getTitle());
        viewHolder.mTvContent.setText(info.getDescription());

        // The icon is set from the bean's flag on every bind, since a recycled row still carries
        // the previous item's background.
        if (info.isCheck()) {
            viewHolder.mCheckbox.setBackgroundResource(R.drawable.ic_select_1_new);
        } else {
            viewHolder.mCheckbox.setBackgroundResource(R.drawable.ic_select_0_new);
        }

        viewHolder.mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5UINoBg.actionStart(mContext, "用车协议", "http://carshare.example/h5/" + mContext.getString(R.string.str_license));
            }
        });

        viewHolder.mCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cancelable value of "0" blocks the toggle and shows a toast; any other value,
                // null included, allows it, since TextUtils.equals accepts null.
                if (TextUtils.equals("0", info.getCancelable())) {
                    ToastUtil.toast("不可取消勾选");
                    return;
                }
                if (info.isCheck()) {
                    info.setCheck(false);
                } else {
                    info.setCheck(true);
                }
                // notifyDataSetChanged rebinds every row, redrawing the toggled icon from the
                // updated bean.
                AdditionalCostsAdapter.this.notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
