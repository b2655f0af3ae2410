/*
 * Shows a list of invoice orders that the starting Intent passes in under the key "invoiceOrder".
 * initVariables configures the toolbar and reads that list. initView then wraps the list in
 * InvoiceOrderListAdapter for the ListView, so initVariables has to run before initView.
 */
package com.rennedex.jingkaicar.ui.invoice;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.response.InvoiceHistoryBean;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.ui.adapter.InvoiceOrderListAdapter;

import java.util.List;

public class InvoiceOrderListActivity extends BaseActivity {
    Toolbar mToolbar;
    ListView mListView;
    private InvoiceOrderListAdapter mAdapter;
    private List<InvoiceHistoryBean.AppInvoiceOrdersBean> mDataSet;

    @Override
    protected int getContentId() {
        return R.layout.activity_invoice_order_list;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initVariables() {
        setSupportActionBar(mToolbar);
        setTitle("发票");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // Unchecked cast: the extra must hold a serializable List of AppInvoiceOrdersBean. If the
        // extra is absent, getSerializableExtra returns null, and that null goes straight to the
        // adapter.
        mDataSet = (List<InvoiceHistoryBean.AppInvoiceOrdersBean>) getIntent().getSerializableExtra("invoiceOrder");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
      mAdapter = new InvoiceOrderListAdapter(this,mDataSet);
        mListView.setAdapter(mAdapter);
    }
}
