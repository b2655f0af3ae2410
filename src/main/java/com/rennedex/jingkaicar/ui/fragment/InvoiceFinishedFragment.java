/*
 * Lists finished invoices in a pull-to-refresh ListView and opens an invoice's detail screen when
 * a row is tapped. initView attaches the presenter and requests the history right away. Results
 * come back through onInvoiceHistoryRecordResult, which either fills mDataSet or shows the empty
 * view. The selection row and submit button in the layout are hidden, so this screen offers no
 * selection or submission.
 */
package com.rennedex.jingkaicar.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.response.InvoiceHistoryBean;
import com.rennedex.jingkaicar.common.BaseFragment;
import com.rennedex.jingkaicar.ui.adapter.InvoiceFinishedAdapter;
import com.rennedex.jingkaicar.ui.invoice.InvoiceDetailActivity;
import com.rennedex.jingkaicar.ui.invoice.InvoiceHistoryRecordContract;
import com.rennedex.jingkaicar.ui.invoice.InvoiceHistoryRecordPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class InvoiceFinishedFragment extends BaseFragment implements InvoiceHistoryRecordContract.View {
    @BindView(R.id.lv_invoice_finished)
    ListView mListView;
    @BindView(R.id.rl_select)
    RelativeLayout mRlSelect;
    @BindView(R.id.tv_submit)
    TextView mSubmit;
    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.sw_select_all)
    Switch mSwSelectAll;
    @BindView(R.id.tv_invoice_count)
    TextView mTvCount;
    @BindView(R.id.invoice_content)
    LinearLayout mContent;
    @BindView(R.id.invoice_empty)
    TextView mEmpty;


    private InvoiceHistoryRecordContract.Presenter mPresenter;
    private InvoiceFinishedAdapter mAdapter;
    private List<InvoiceHistoryBean> mDataSet;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setRefresh();

        mRlSelect.setVisibility(View.GONE);
        mSubmit.setVisibility(View.GONE);

        mPresenter = new InvoiceHistoryRecordPresenter();
        mPresenter.attachView(this);
        mDataSet = new ArrayList<>();
        // mDataSet is the list handed to the adapter; each change to it is made in place and then
        // followed by notifyDataSetChanged.
        mAdapter = new InvoiceFinishedAdapter(getContext(), mDataSet);
        mListView.setAdapter(mAdapter);
        mDataSet.clear();
        mPresenter.InvoiceHistoryRecordList();

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), InvoiceDetailActivity.class);
                // The clicked position indexes mDataSet directly, so its order has to match the
                // adapter's rows; the bill id is passed under the key "billId".
                InvoiceHistoryBean bean = mDataSet.get(position);
                intent.putExtra("billId", bean.getBillId());
                InvoiceFinishedFragment.this.startActivity(intent);
            }
        });
    }

    private void setRefresh() {
        // A refresh empties the list at once, asks the presenter again, and closes the indicator
        // after 1000 ms whether or not data has arrived.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mDataSet.clear();
            mAdapter.notifyDataSetChanged();
            mPresenter.InvoiceHistoryRecordList();
            refreshLayout.finishRefresh(1000);
        });
        // Load-more requests no data and closes its indicator after 10 ms.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout ->{
            refreshLayout.finishLoadMore(10);
        });
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static InvoiceFinishedFragment newInstance() {
        InvoiceFinishedFragment fragment = new InvoiceFinishedFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInvoiceHistoryRecordResult(List<InvoiceHistoryBean> invoiceHistoryBeans) {
        if (invoiceHistoryBeans != null) {
            if (invoiceHistoryBeans.size() == 0) {
                mContent.setVisibility(View.GONE);
                mEmpty.setVisibility(View.VISIBLE);
            } else {
                mContent.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);

                mDataSet.clear();
                mDataSet.addAll(invoiceHistoryBeans);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onInvoiceHistoryRecordDetailResult(List<InvoiceHistoryBean> invoiceHistoryBeans) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter when the fragment is destroyed.
        mPresenter.detachView();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_invoice;
    }
}
