/*
 * Shows one invoice application. The bill id from the launching intent goes to
 * InvoiceHistoryRecordPresenter, and the detail callback fills the bound views from the first
 * returned entry and keeps that entry in bean. The presenter is created and attached in initView,
 * asked for data in loadData and detached in onDestroy. ButterKnife binding in onCreate supplies
 * the view fields these steps use. Tapping the order-detail row hands the entry's order collection
 * to InvoiceOrderListActivity.
 */
package com.rennedex.jingkaicar.ui.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.response.InvoiceHistoryBean;
import com.rennedex.jingkaicar.common.BaseActivity;

import java.io.Serializable;
import java.util.List;

public class InvoiceDetailActivity extends BaseActivity implements InvoiceHistoryRecordContract.View {

    @BindView(R.id.layout_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_new)
    TextView mTitle;
    @BindView(R.id.tv_totalFee)
    TextView mTotalFee;
    @BindView(R.id.tv_type)
    TextView mType;
    @BindView(R.id.tv_tax)
    TextView mTax;
    @BindView(R.id.tv_recipient)
    TextView mRecipient;
    @BindView(R.id.tv_phone)
    TextView mPhone;
    @BindView(R.id.tv_address)
    TextView mAddress;
    @BindView(R.id.tv_reason)
    TextView mReason;
    @BindView(R.id.tv_time)
    TextView mTime;
    @BindView(R.id.tv_state)
    TextView mState;
    @BindView(R.id.tv_order_num)
    TextView mOrderNum;
    @BindView(R.id.ll_order_detail)
    LinearLayout mDetail;
    @BindView(R.id.tv_invoice_type)
    TextView tv_invoice_type;
    @BindView(R.id.rl_tax)
    RelativeLayout mRlTax;
    @BindView(R.id.view_tax)
    View mViewTax;
    @BindView(R.id.ll_address_info)
    LinearLayout mLlAddressInfo;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.rl_email)
    RelativeLayout mRlEmail;
    @BindView(R.id.view_email)
    View mViewEmail;
    /**
     * Read from the "billId" intent extra. getStringExtra gives null when the extra is absent, and
     * that null is passed on unchanged to the detail request.
     */
    private String billId;
    /**
     * Holds the first entry of the latest non-empty detail result. It stays null until such a
     * result arrives, which onClick relies on.
     */
    private InvoiceHistoryBean bean;

    private InvoiceHistoryRecordContract.Presenter mPresenter;

    @Override
    protected void initVariables() {
        setSupportActionBar(mToolbar);
        setTitle("发票详情");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        billId = getIntent().getStringExtra("billId");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPresenter = new InvoiceHistoryRecordPresenter();
        // Attaching before loadData matters: the presenter creates its subscription container in
        // attachView, and the detail request is added to that container.
        mPresenter.attachView(this);
    }

    @Override
    protected void loadData() {
        mPresenter.InvoiceHistoryRecordDetail(billId);
    }

    @OnClick(R.id.ll_order_detail)
    public void onClick() {
        Intent intent = new Intent(this, InvoiceOrderListActivity.class);
        Bundle bundle = new Bundle();
        // The cast requires the order collection to be Serializable. bean is only set once a
        // detail result has arrived, so a tap before the result is ignored.
        if (bean == null) {
            return;
        }
        // The "invoiceOrder" key must match the key that InvoiceOrderListActivity reads.
        bundle.putSerializable("invoiceOrder", (Serializable) bean.getAppInvoiceOrders());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * This screen only requests the detail, so the list callback has nothing to do.
     */
    @Override
    public void onInvoiceHistoryRecordResult(List<InvoiceHistoryBean> invoiceHistoryBeanList) {

    }

    @Override
    public void onInvoiceHistoryRecordDetailResult(List<InvoiceHistoryBean> invoiceHistoryBeanList) {
        // A null or empty list leaves every field at its layout default; only the first entry is
        // shown.
        if (invoiceHistoryBeanList != null && !invoiceHistoryBeanList.isEmpty()) {
            bean = invoiceHistoryBeanList.get(0);
            // An entry with no orders hides the order-detail row, so the tap that opens the order
            // list cannot happen. For example, 0 orders gives GONE and 2 orders gives VISIBLE.
            if (bean.getAppInvoiceOrders().size() == 0) {
                mDetail.setVisibility(View.GONE);
            } else {
                mDetail.setVisibility(View.VISIBLE);
            }

            // Type "0" is a personal invoice (个人) and hides the taxpayer-number row and its
            // divider. Any other value is shown as a company invoice (公司) with that row visible.
            if (bean.getType().equals("0")) {
                mRlTax.setVisibility(View.GONE);
                mViewTax.setVisibility(View.GONE);
                mType.setText("个人");
            } else {
                mRlTax.setVisibility(View.VISIBLE);
                mViewTax.setVisibility(View.VISIBLE);
                mType.setText("公司");
            }

            // invoiceType 0 is an electronic invoice: the address block is hidden and the email is
            // shown. Any other value is a paper invoice, which hides the email row and its divider
            // and fills recipient and phone.
            if (bean.getInvoiceType() == 0) { //电子发票
                mLlAddressInfo.setVisibility(View.GONE);
                tv_invoice_type.setText("电子发票");
                mTvEmail.setText(bean.getEmail());
            } else {
                mLlAddressInfo.setVisibility(View.VISIBLE);
                mRlEmail.setVisibility(View.GONE);
                mViewEmail.setVisibility(View.GONE);
                tv_invoice_type.setText("纸质发票");
                mRecipient.setText(bean.getRecipients());
                mPhone.setText(bean.getTelphone());
            }
            // For example, a total fee of 25 shows as "25元". The order count set below shows the
            // size of the order collection, for example "3".
            mTotalFee.setText(bean.getTotalFee() + "元");
            mTitle.setText(bean.getTitle());
            mTax.setText(bean.getIdnoOfTaxpayer() + "");
            mAddress.setText(bean.getAddress());
            mTime.setText(bean.getApplyTime());
            mOrderNum.setText(bean.getAppInvoiceOrders().size() + "");
            // State codes: "0" is under review, "1" is rejected and shows the reason line, and "2"
            // is approved. Any other value is shown as invoice issued (发票已开). mReason is only made
            // visible here, so other states keep its layout visibility.
            if (bean.getState().equals("0")) {
                mState.setText("审核中");
            } else if (bean.getState().equals("1")) {
                mReason.setVisibility(View.VISIBLE);
                mState.setText("审核未通过");
                mReason.setText("审核未通过原因：" + bean.getReason());
            } else if (bean.getState().equals("2")) {
                mState.setText("审核通过");
            } else {
                mState.setText("发票已开");
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes every pending request, so a response that arrives after destruction is not
        // delivered to these views.
        mPresenter.detachView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the content view and wires the order-detail row's click
        // to onClick.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_invoice_detail;
    }
}
