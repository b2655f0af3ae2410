/*
 * Backs a searchable list of return-car places: a Filter matches typed text against the place
 * names, and rows then show the full place records whose names matched. Until a filter has run,
 * count and items come from the whole names list and rows from the whole record list; afterwards
 * they come from the matched names in mResults. getView also exposes the records it draws from
 * through resultData, so a caller can map a tapped position to a place. Each row shows distance,
 * free parking, name and address, and a button opens a navigation dialog.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.ReturnCarPlaceListResponse;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.ui.backcar.ReturnCarPlaceListActivity;
import com.rennedex.jingkaicar.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class AutoCompleteAdapter extends BaseAdapter implements
        Filterable {
    private ArrayList<ReturnCarPlaceListResponse> mFilterDatas = new ArrayList<>();
    private ArrayList<ReturnCarPlaceListResponse> mDatas;
    private ArrayList<String> mNames;

    private ArrayList<String> mResults;
    private ArrayList<ReturnCarPlaceListResponse> mResultData;

    private Context mContext;

    public ArrayList<String> getResults() {
        return mResults;
    }

    public void setResults(ArrayList<String> results) {
        mResults = results;
    }

    public ArrayList<ReturnCarPlaceListResponse> getResultData() {
        return mResultData;
    }

    public void setResultData(ArrayList<ReturnCarPlaceListResponse> resultData) {
        mResultData = resultData;
    }

    public AutoCompleteAdapter(Context context, ArrayList<ReturnCarPlaceListResponse> datas, ArrayList<String> names) {
        mContext = context;
        mDatas = datas;
        mNames = names;
    }

    @Override
    public int getCount() {
        // mResults is null only before the first filter run; afterwards even an empty match list
        // is used, giving a count of zero.
        if (getResults() == null) {
            return mNames.size();
        }
        return getResults().size();
    }

    @Override
    public Object getItem(int position) {
        if (getResults() == null) {
            return mNames.get(position);
        }
        return getResults().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_return_car_place_item, parent, false);
            holder.btnNavi = (TextView) convertView.findViewById(R.id.btn_navigation);
            holder.mTvDistance = (TextView) convertView.findViewById(R.id.id_tv_distance);
            holder.mTvLocation = (TextView) convertView.findViewById(R.id.id_tv_location);
            holder.mTvName = (TextView) convertView.findViewById(R.id.id_tv_name);
            holder.mTvCarPlace = (TextView) convertView.findViewById(R.id.id_tv_car_place);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ReturnCarPlaceListResponse info;
        // The matched records are rebuilt from mDatas on every row bind, keeping mDatas order, and
        // position indexes that rebuilt list. The same mFilterDatas object is stored as
        // resultData, so a caller holding it sees it change with each bind.
        if (getResults() != null) {
            mFilterDatas.clear();
            for (int i = 0; i < mDatas.size(); i++) {
                if (getResults().contains(mDatas.get(i).getName())) {
                    mFilterDatas.add(mDatas.get(i));
                }
            }
            info = mFilterDatas.get(position);
            setResultData(mFilterDatas);
        } else {
            info = mDatas.get(position);//取的所有的信息
            setResultData(mDatas);
        }
        // Requires the app's stored location to be set; the navigation dialog routes from it to
        // this place.
        final LatLng start = new LatLng(MyApp.getInstance().bdLocation.getLatitude(), MyApp.getInstance().bdLocation.getLongitude());
        final LatLng end = new LatLng(info.getLat(), info.getLng());

        //距离(单位：米)
        BigDecimal b = BigDecimal.valueOf(info.getDistance()).divide(BigDecimal.valueOf(1000));
        // Dividing by 1000 always terminates, so BigDecimal needs no scale there; rounding half up
        // to two places then shows 1235 as 1.24 and 1234 as 1.23 kilometres.
        float f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        holder.mTvDistance.setText("距离 " + f1 + " 公里");
        holder.mTvCarPlace.setText(info.getFreeParking());
        holder.mTvName.setText(info.getName());
        holder.mTvLocation.setText(info.getAddress());
        holder.btnNavi.setOnClickListener(v -> Utils.showGuideDialog(v, mContext, start, end));
        return convertView;
    }

    static class ViewHolder {
        TextView mTvName;
        TextView mTvDistance;
        TextView mTvLocation;
        TextView mTvCarPlace;
        TextView btnNavi;

        ViewHolder() {
        }
    }

    @Override
    public Filter getFilter() {
        return new ArrayFilter();
    }

    class ArrayFilter extends Filter {
        private final Object mLock = new Object();
        /**
         * Each run builds its own result object, and publishResults reads its own argument rather
         * than this field.
         */
        FilterResults results = new FilterResults();

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            // Android runs this on a worker thread and publishResults on the UI thread. A null or
            // empty constraint returns mNames itself; otherwise matching is a case-insensitive
            // substring search rather than a prefix search, so "park" matches both "North Park"
            // and "PARKING".
            FilterResults results = new FilterResults();
            if (prefix == null || prefix.length() == 0) {
                ArrayList<String> list;
                synchronized (mLock) {
                    list = new ArrayList<String>();
                    list = mNames;
                    results.count = list.size();
                    results.values = list;
                }
            } else {
                String prefixString = prefix.toString().toLowerCase();
                ArrayList<String> values = mNames;
                int count = values.size();

                ArrayList<String> newValues = new ArrayList<String>();
                for (int i = 0; i < count; i++) {
                    String value = values.get(i);
                    String valueText = value.toLowerCase();
                    if (valueText.contains(prefixString)) {
                        newValues.add(value);
                    }
                }

                results.count = newValues.size();
                results.values = newValues;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {

            ArrayList<String> newValues = (ArrayList<String>) results.values;
            setResults(newValues);

            // With matches, the list refreshes and the context, which must be a
            // ReturnCarPlaceListActivity or the cast throws, scrolls back to the top; with none,
            // the data set is marked invalid.
            if (results.count > 0) {
                notifyDataSetChanged();
                //滚回顶部
                ((ReturnCarPlaceListActivity) mContext).moveToTop();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
