/*
 * Supplies the six fixed rows of a side menu as a ListView adapter, pairing each label in items
 * with the icon at the same index in icons. getView inflates or reuses a row, resets every per-row
 * decoration, then applies the extras for specific positions. Row 5 shows a red dot depending on a
 * boolean read from SPreferenceUtils, which is loaded in the constructor and reloaded by
 * setDotdata.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.utils.SPreferenceUtils;

public class DrawerListAdapter extends BaseAdapter {
    private String[] items = {"我的钱包", "我的行程", "经彩活动", "客服中心", "邀请有礼", "车主招募"};
    /**
     * Must hold at least as many entries as items, because getCount uses items.length and getView
     * indexes both arrays with the same position.
     */
    private int[] icons = {R.drawable.icon_purse_new, R.drawable.icon_km_new, R.drawable.icon_active,
            R.drawable.icon_dial,
            R.drawable.icon_share, R.drawable.icon_owner};
    private Context context;

    private boolean recruitOwnerShow = false;//为true时不显示车主招募项的红点

    public DrawerListAdapter(Context context) {
        recruitOwnerShow = SPreferenceUtils.readBoolean("recruitOwnerShow", false);
        this.context = context;
    }

    /**
     * Only refreshes the cached flag. Rows already drawn change only after the list is redrawn,
     * for example through notifyDataSetChanged.
     */
    public void setDotdata() {
        recruitOwnerShow = SPreferenceUtils.readBoolean("recruitOwnerShow", false);
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_menu, parent, false);
            // 调用自定义的 ViewHolder 构造函数
            // 调用 findViewById
            holder = new ViewHolder(convertView);
            // 使用 setTag 将 holder 与 convertView 绑定
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvContent.setText(items[position]);
        holder.ivIcon.setImageResource(icons[position]);
        // Cleared before the switch because convertView may be a recycled row; without this, the
        // dot, the extra text or the arrow from another position would carry over into this one.
        holder.img_dot.setVisibility(View.GONE);
        holder.tvEx.setText("");
        holder.ivEx.setImageDrawable(null);
        switch (position) {
            case 0:
                // Only row 0 sets tvEx; other rows keep the empty text set above.
                holder.tvEx.setText("余额");
                holder.ivEx.setImageResource(R.drawable.icon_more);
                break;
            case 1:
            case 2:
            case 3:
                holder.ivEx.setImageResource(R.drawable.icon_more);
                break;
            // Row 4 leaves ivEx cleared, as set above.
            case 4:

                break;
            case 5:
                // Example: with the stored flag false, which is also the default when it is unset,
                // the dot is visible; once the flag reads true, the dot stays hidden.
                if (recruitOwnerShow) {
                    holder.img_dot.setVisibility(View.GONE);
                } else {
                    holder.img_dot.setVisibility(View.VISIBLE);
                }
                break;
        }
        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_ext)
        TextView tvEx;
        @BindView(R.id.iv_ex)
        ImageView ivEx;
        @BindView(R.id.img_dot)
        ImageView img_dot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
