/*
 * Supplies rows for a message list, each showing a title, content, a formatted creation time and
 * an unread marker. For a new row, getView inflates item_message and caches its four views in a
 * holder kept in the view tag. On every call, for new and reused rows alike, it then overwrites
 * all four views from the item at that position.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.response.MessageResponse;
import com.rennedex.jingkaicar.utils.RxManager;

import java.text.SimpleDateFormat;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {

    private List<MessageResponse.MessageListBean> mDataSet;
    private RxManager rxManager = new RxManager();
    private final LayoutInflater mInflater;

    public MessageListAdapter(Context context, List<MessageResponse.MessageListBean> dataSet) {
        this.mDataSet = dataSet;

        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mDataSet != null ? mDataSet.size() : 0;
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
        MessageListAdapter.ViewHolder viewHolder;
        MessageResponse.MessageListBean item = mDataSet.get(position);

        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.item_message, parent, false);

            viewHolder = new MessageListAdapter.ViewHolder();
            viewHolder.mTvTitle = (TextView) convertView.findViewById(R.id.id_tv_title);
            viewHolder.mTvTime = (TextView) convertView.findViewById(R.id.id_tv_time);
            viewHolder.mTvContent = (TextView) convertView.findViewById(R.id.id_tv_content);
            viewHolder.mIvRed = (ImageView)convertView.findViewById(R.id.id_iv_red);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MessageListAdapter.ViewHolder) convertView.getTag();
        }

        // Only the string "1" marks a message as read and hides the red marker. Any other value,
        // null included, shows it.
        if("1".equals(item.getIsRead())){
            viewHolder.mIvRed.setVisibility(View.GONE);
        }else{
            viewHolder.mIvRed.setVisibility(View.VISIBLE);
        }

        // Codes "9" and "10" use the item's title. Every other code, null included, uses its name.
        if("9".equals(item.getCode()) || "10".equals(item.getCode())){
            viewHolder.mTvTitle.setText(item.getTitle());
        }else {
            viewHolder.mTvTitle.setText(item.getName());
        }
        viewHolder.mTvContent.setText(item.getContent());

        // The creation time is turned into a Long and formatted as epoch milliseconds in the
        // device's default time zone, e.g. 0 in a UTC zone shows 1970/01/01 00:00. A string that
        // is not a number makes Long.valueOf throw.
        SimpleDateFormat sdf   =   new   SimpleDateFormat("yyyy/MM/dd HH:mm");
        String dateString = sdf.format(Long.valueOf(item.getCreateTime()));
        viewHolder.mTvTime.setText(dateString);

        return convertView;
    }

    /**
     * A plain holder filled by hand with findViewById, unlike the ButterKnife holders in the other
     * adapters.
     */
    class ViewHolder {
        public TextView mTvTitle;
        public TextView mTvTime;
        public TextView mTvContent;
        public ImageView mIvRed;
    }
}
