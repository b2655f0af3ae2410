/*
 * Shows deposit-free limit options as list rows, each with a title, a description and a check
 * image. It reads from a list of response beans that it shares with its caller. getView reuses
 * rows through a tagged holder, sizes each row from the screen width, and wires two taps. Tapping
 * the title opens an H5 page. Tapping the check image flips that bean's flag and redraws the list.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.DepositModeListResponse;
import com.rennedex.jingkaicar.ui.activity.H5UINoBg;
import com.rennedex.jingkaicar.utils.ScreenUtils;

import java.util.List;

/**
 *  免押金额度选择模式
 */
public class DepositModeAdapter extends BaseAdapter {

    /**
     * This list is held by reference, and getData returns the same list. Check flags flipped here
     * are therefore visible to the caller.
     */
    private List<DepositModeListResponse> mDataSet;

    private Context mContext;
    private final LayoutInflater mInflater;

    public DepositModeAdapter(Context context, List<DepositModeListResponse> dataSet) {
        mContext = context;
        mDataSet = dataSet;
        mInflater = LayoutInflater.from(context);
    }

    public List<DepositModeListResponse> getData() {
        return mDataSet;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list never calls getItem or getView on it.
        return mDataSet != null ? mDataSet.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // This method has no null guard and relies on getCount returning 0 for a null list.
        return mDataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        final DepositModeListResponse info = mDataSet.get(i);
        ViewHolder viewHolder;
        // A new row is inflated only when nothing can be recycled. Otherwise the holder stored in
        // the tag is reused, so every field below must be set again on each bind.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_deposit_mode, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The row's container must sit directly in a LinearLayout, or this cast throws. The same
        // params object is changed in place.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) viewHolder.mRlAdditional.getLayoutParams();
        // A lone option takes the full screen width with no margins. With several options, each
        // row is narrower and the rows are spaced apart.
        if (mDataSet.size()==1) {
            layoutParams.width=ScreenUtils.getScreenWidth(mContext);
            layoutParams.setMargins(0,0,0,0);
        }else{
            // The multiplication happens before the division so integer math keeps precision. For
            // example, a 1080px screen gives 1080*7/10 = 756px, while 7/10 alone would give 0.
            layoutParams.width=ScreenUtils.getScreenWidth(mContext)*7/10;
            // A recycled view keeps its earlier margins, so the single-item branch clears
            // this 20px gap.
            layoutParams.setMargins(0,0,20,0);
        }
        viewHolder.mRlAdditional.setLayoutParams(layoutParams);

        // The title is marked selected on every bind whatever the check state. Only the checkbox
        // background reflects the flag.
        viewHolder.mTvTitle.setSelected(true);
        viewHolder.mTvTitle.setText(info.getTitle());
        viewHolder.mTvContent.setText(info.getDescription());
        // The check state is drawn only as a background drawable, chosen from the bean's flag on
        // each bind.
        if (info.isCheck()) {
            viewHolder.mCheckbox.setBackgroundResource(R.drawable.ic_select_1_new);
        } else {
            viewHolder.mCheckbox.setBackgroundResource(R.drawable.ic_select_0_new);
        }

        // Listeners are set again on each bind because rows are recycled. Each closure captures
        // the bean for the current position.
        viewHolder.mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5UINoBg.actionStart(mContext,"支付宝免押金",
                        "https://app.example/h5/" + mContext.getString(R.string.str_fund_auth_order_license));
            }
        });
        viewHolder.mCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this bean's flag changes. Other options keep theirs, so several can be
                // checked at once.
                if (info.isCheck()) {
                    info.setCheck(false);
                } else {
                    info.setCheck(true);
                }
                // This re-runs getView for the visible rows so the new flag shows up as a
                // different background.
                notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * The binding library fills these fields from the ids in the annotations when the holder is
     * created.
     */
    static class ViewHolder {
        @BindView(R.id.deposit_mode_check)
        ImageView mCheckbox;
        @BindView(R.id.deposit_mode_title)
        TextView mTvTitle;
        @BindView(R.id.deposit_mode_content)
        TextView mTvContent;

        @BindView(R.id.rl_deposit_mode)
        RelativeLayout mRlAdditional;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
