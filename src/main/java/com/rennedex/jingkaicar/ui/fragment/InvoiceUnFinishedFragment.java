/*
 * Shows the user's unsettled trips as a checkable list, keeps a running count and total of the
 * selected trips, and hands the selected order ids and amounts to the invoice application screen.
 * initView wires the refresh, select-all and item-click listeners, then asks the presenter for the
 * list. The presenter answers through onGetUnFinishOrderListResult, which refills the shared
 * mDataSet in place. selectedHashMap, totalSelected and money are shared by the tap, select-all
 * and submit paths and change together.
 */
package com.rennedex.jingkaicar.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.response.InvoiceBean;
import com.rennedex.jingkaicar.common.BaseFragment;
import com.rennedex.jingkaicar.ui.adapter.InvoiceUnFinishedAdapter;
import com.rennedex.jingkaicar.ui.invoice.ApplyInvoiceNewActivity;
import com.rennedex.jingkaicar.ui.invoice.InvoiceUnFinishPresenter;
import com.rennedex.jingkaicar.ui.invoice.InvoiceUnFinishedContract;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 未结算行程
 */
public class InvoiceUnFinishedFragment extends BaseFragment implements InvoiceUnFinishedContract.View {

    SmartRefreshLayout smartRefreshLayout;
    ListView mListView;
    Switch mSwSelectAll;
    TextView mTvCount;
    TextView mSubmit;
    TextView mEmpty;
    TextView mPaperBill;
    LinearLayout mContent;

    private List<InvoiceBean.AppInvoiceOrdersBean> mDataSet;
    private InvoiceUnFinishedContract.Presenter mPresenter;
    private InvoiceUnFinishedAdapter mAdapter;
    private int totalSelected = 0;
    /**
     * Keyed by list position, so a row is counted at most once; its size moves in step with
     * totalSelected.
     */
    private HashMap<Integer, InvoiceBean.AppInvoiceOrdersBean> selectedHashMap = new HashMap<>();
    /**
     * Unrounded sum of getTotalFee over the selected rows; it is rounded to cents only when shown
     * or passed on.
     */
    private double money = 0;
    /**
     * First element of the last non-empty result; onClick reads its bill amounts from here.
     */
    private InvoiceBean invoiceBean;
    private OnGetAmountListener mOnGetAmountListener;

    @Override
    protected int getContentId() {
        return R.layout.fragment_invoice;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // setRefresh can run before mDataSet exists because its lambda reads the field only when a
        // refresh fires.
        setRefresh();
        mPresenter = new InvoiceUnFinishPresenter();
        mPresenter.attachView(this);
        mDataSet = new ArrayList<>();
        mAdapter = new InvoiceUnFinishedAdapter(getContext(), mDataSet);
        mListView.setAdapter(mAdapter);
        mDataSet.clear();
        // selectAll and itemClick receive this same list object, so they see the rows the result
        // adds to it later.
        mPresenter.getUnFinishOrderList();
        selectAll(mDataSet);
        itemClick(mDataSet);
    }

    private void setRefresh() {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mDataSet.clear();
            mSwSelectAll.setChecked(false);
            selectedHashMap.clear();
            totalSelected = 0;
            money = 0;
            mListView.clearChoices();
            mAdapter.notifyDataSetChanged();
            mTvCount.setText("已选" + totalSelected + "个行程" + "  共" + 0.0 + "元");
            mPresenter.getUnFinishOrderList();
            // Ends the refresh animation after a 1000 ms delay instead of waiting for the request;
            // load-more is closed after 10 ms.
            refreshLayout.finishRefresh(1000);
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.finishLoadMore(10));
    }

    private void itemClick(List<InvoiceBean.AppInvoiceOrdersBean> mDataSet) {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mListView.getCheckedItemPositions();
                InvoiceBean.AppInvoiceOrdersBean bean = mDataSet.get(position);
                addSelect(bean, position);
            }
        });
    }

    /**
     * Toggles one row, adding or subtracting its fee. For example, tapping rows worth 12.5 and
     * 3.256 gives two trips and 15.756; tapping the 3.256 row again returns to one trip and 12.5.
     */
    private void addSelect(InvoiceBean.AppInvoiceOrdersBean bean, int position) {
        if (selectedHashMap != null) {
            if (selectedHashMap.containsKey(position)) {
                selectedHashMap.remove(position);
                money -= bean.getTotalFee();
                totalSelected--;
            } else {
                selectedHashMap.put(position, bean);
                money += bean.getTotalFee();
                totalSelected++;
            }
            BigDecimal voucherOneBg = BigDecimal.valueOf(money);
            // HALF_UP at scale 2 turns a sum like 15.756 into 15.76 for display.
            double money2 = voucherOneBg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();// 保留两位小数，并四舍五入
            mTvCount.setText("已选" + totalSelected + "个行程" + "  共" + money2 + "元");
        }
    }

    private void selectAll(List<InvoiceBean.AppInvoiceOrdersBean> mDataSet) {
        mSwSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Every switch change rebuilds the selection from zero. Switching on selects each
                // row exactly once regardless of earlier taps, and switching off leaves 0 trips
                // and 0. index always equals i.
                money = 0;
                totalSelected = 0;
                selectedHashMap.clear();
                for (int i = 0, index = -1; i < mDataSet.size(); i++) {
                    index++;

                    if (b) {
                        InvoiceBean.AppInvoiceOrdersBean bean = mDataSet.get(i);
                        totalSelected++;
                        selectedHashMap.put(index, bean);
                        money += bean.getTotalFee();
                        mListView.setItemChecked(index, true);
                    } else {
                        mListView.setItemChecked(index, false);
                    }
                }
                BigDecimal voucherOneBg = BigDecimal.valueOf(money);
                double money2 = voucherOneBg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();// 保留两位小数，并四舍五入

                mTvCount.setText("已选" + totalSelected + "个行程" + "  共" + money2 + "元");
            }
        });
    }

    @Override
    protected void loadData() {

    }

    public static InvoiceUnFinishedFragment newInstance() {
        Bundle args = new Bundle();
        InvoiceUnFinishedFragment fragment = new InvoiceUnFinishedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void onClick(View view) {
        // An empty selection only shows a prompt. Otherwise the order ids are collected in the
        // map's iteration order and sent with the rounded total and invoiceBean's two bill
        // amounts.
        if (selectedHashMap.size() == 0) {
            ToastUtil.toast("请选择开票行程！");
        } else {
            List<String> list = new ArrayList<>();
            for (Map.Entry<Integer, InvoiceBean.AppInvoiceOrdersBean> entry : selectedHashMap.entrySet()) {
                list.add(entry.getValue().getOrdersId());
            }
            BigDecimal voucherOneBg = BigDecimal.valueOf(money);
            double money2 = voucherOneBg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();// 保留两位小数，并四舍五入
            ApplyInvoiceNewActivity.actionStart(getContext(), money2, list, invoiceBean.getElectronicBillAmount(), invoiceBean.getPaperBillAmount());

        }
    }

    @Override
    public void onGetUnFinishOrderListResult(List<InvoiceBean> data) {
        // Null or empty data leaves the screen unchanged. Only the first InvoiceBean is used, and
        // its order list decides between content and empty view.
        if (data != null && !data.isEmpty()) {
            invoiceBean = data.get(0);
            if (invoiceBean.getAppInvoiceOrders() != null && invoiceBean.getAppInvoiceOrders().size() != 0) {
                mContent.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);
                mPaperBill.setText(invoiceBean.getPaperBillAmount() + "元以上（不含" + invoiceBean.getPaperBillAmount() + "）包邮");
                mDataSet.clear();
                mDataSet.addAll(data.get(0).getAppInvoiceOrders());
                mAdapter.notifyDataSetChanged();
            } else {
                mContent.setVisibility(View.GONE);
                mEmpty.setVisibility(View.VISIBLE);
            }
            // The listener is told even when there are no orders, as long as data was non-empty.
            if (mOnGetAmountListener != null) {
                mOnGetAmountListener.onGetAmount(invoiceBean.getElectronicBillAmount(), invoiceBean.getPaperBillAmount());
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    /**
     * Receives the electronic and then the paper bill amount on each non-empty result.
     */
    public interface OnGetAmountListener {
        void onGetAmount(int metaAmount, int amount);
    }

    public void setOnGetAmountListener(OnGetAmountListener onGetAmountListener) {
        mOnGetAmountListener = onGetAmountListener;
    }
}
