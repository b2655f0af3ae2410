/*
 * Lists invoice application records as ListView rows, one per InvoiceHistoryInfo in the list
 * passed to the constructor. getView reuses rows through a tagged ViewHolder and fills in the
 * title, recipient, address, phone, amount, creation date and status description. The type code
 * decides whether the person/company label and the taxpayer-number row appear.
 */
package com.rennedex.jingkaicar.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.InvoiceHistoryInfo;

import java.util.ArrayList;

public class InvoiceHistoryAdapter extends BaseAdapter {

	@Override
	public int getCount() {
		// A null list yields zero rows.
		return infos == null ? 0:infos.size();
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
		InvoiceHistoryInfo info = infos.get(position);
		ViewHolder holder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_invoice_history_item, parent,false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		// Visibility is set on both branches because a recycled row may arrive with the label
		// hidden.
		if (info.getType() == null){
			holder.tvType.setVisibility(View.GONE);
		}else{
			holder.tvType.setVisibility(View.VISIBLE);
			if("0".equals(info.getType())){
				holder.tvType.setText("个人");
			}else{
				holder.tvType.setText("公司");
			}
		}
		holder.tvAddress.setText(info.getAddress());
		holder.tvName.setText(info.getRecipients());
		holder.tvTitle.setText(info.getTitle());
		// When type is null, llShuihao is hidden.
		if(info.getType() != null){
			// Type "0" hides the taxpayer-number row. Any other non-null type shows it with
			// getIdnoOfTaxpayer; for example, type "1" shows the row.
			if("0".equals(info.getType())){
				holder.llShuihao.setVisibility(View.GONE);
			}else{
				holder.llShuihao.setVisibility(View.VISIBLE);
				holder.tvShuihao.setText(info.getIdnoOfTaxpayer());
			}
		}else{
			holder.llShuihao.setVisibility(View.GONE);
		}

		holder.tvPhone.setText(info.getTelphone());
		String price = info.getTotalFee();
		// TextUtils.isEmpty treats both null and empty as empty, so a missing fee shows 0. For
		// example, null gives "0", while "12.5" stays "12.5".
		if("0".equals(price) || TextUtils.isEmpty(price)){
			price = "0";
		}
		holder.tvPrice.setText(price);
		holder.tvTime.setText(info.getCreateDateStr());
		holder.tvStatus.setText(info.getStateDesc());
		
		return convertView;
	}

	/**
	 * Used only to get a LayoutInflater for new rows.
	 */
	private Context context;
	/**
	 * Kept by reference, not copied, and getView indexes it by position.
	 */
	private ArrayList<InvoiceHistoryInfo> infos;

	public InvoiceHistoryAdapter(Context context , ArrayList<InvoiceHistoryInfo> infos) {
		super();
		this.context = context;
		this.infos = infos;
	}

	static class ViewHolder{
		@BindView(R.id.ll_shuihao)
		LinearLayout llShuihao;
		@BindView(R.id.tv_type)
		TextView tvType;
		@BindView(R.id.tv_shuihao)
		TextView tvShuihao;
		@BindView(R.id.tv_price)
		TextView tvPrice;
		@BindView(R.id.tv_title)
		TextView tvTitle;
		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.tv_phone)
		TextView tvPhone;
		@BindView(R.id.tv_time)
		TextView tvTime;
		@BindView(R.id.tv_status)
		TextView tvStatus;
		@BindView(R.id.tv_address)
		TextView tvAddress;

		ViewHolder(View view){
			ButterKnife.bind(this, view);
		}
	}
}
