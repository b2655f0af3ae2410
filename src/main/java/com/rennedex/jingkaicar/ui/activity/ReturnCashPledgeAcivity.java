/*
 * The reason list arrives through onReturnCashList, which refills mDataSet in place so the adapter
 * built on the same list shows it. Selection uses the ListView's single-choice state. commit reads
 * the checked position, checks the bank fields only in bank-card mode, disables the button and
 * calls applyReturnCash. Success comes back in onApplyReturnCash, which opens CashPledgeActivity
 * and finishes; onError only reports that the reason list failed.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.ReturnCashPledgeResponse;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.ui.adapter.ReturnCashPledgeAdapter;
import com.rennedex.jingkaicar.ui.wallet.ReturnCashPledgeContract;
import com.rennedex.jingkaicar.ui.wallet.ReturnCashPledgePresenter;
import com.rennedex.jingkaicar.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请退押金界面: the user picks one reason from the server's list and submits the refund request.
 * When the deposit is over its days (extra "isOverDay" == 1) the refund goes to a bank card, so
 * the bank name and card number are asked for too. The request is sent as desc = reason,
 * bank = bank name, card = card number.
 */
public class ReturnCashPledgeAcivity extends BaseActivity implements ReturnCashPledgeContract.View {

    private Toolbar mToolbar;
    private ListView mList;
    private View mLlBank;
    private EditText mEtBankName;
    private EditText mEtCardNo;
    private View mBtnCommit;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled rather than replaced.
     */
    private List<ReturnCashPledgeResponse> mDataSet;
    private ReturnCashPledgeAdapter mAdapter;
    private ReturnCashPledgeContract.Presenter mPresenter;
    private boolean mToBankCard;

    @Override
    protected int getContentId() {
        return R.layout.activity_return_cash_pledge;
    }

    @Override
    protected void initVariables() {
        mDataSet = new ArrayList<>();
        // True only when "isOverDay" equals 1. A missing extra defaults to 0, which hides the bank
        // fields and skips their checks in commit.
        mToBankCard = getIntent().getIntExtra("isOverDay", 0) == 1;
        mPresenter = new ReturnCashPledgePresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbar = findViewById(R.id.layout_toolbar);
        mList = findViewById(R.id.id_list);
        mLlBank = findViewById(R.id.ll_bank);
        mEtBankName = findViewById(R.id.et_bank_name);
        mEtCardNo = findViewById(R.id.et_card_no);
        mBtnCommit = findViewById(R.id.btn_commit);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(mToolbar);
        setTitle("申请退押金");
        mLlBank.setVisibility(mToBankCard ? View.VISIBLE : View.GONE);
        mAdapter = new ReturnCashPledgeAdapter(this, mDataSet, mList);
        mList.setAdapter(mAdapter);
        // Single choice makes getCheckedItemPosition in commit return the picked row, or
        // INVALID_POSITION while nothing is picked.
        mList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter draws the check icon from the list's checked state.
                mAdapter.notifyDataSetChanged();
            }
        });
        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        // The reason list is requested here, which is why loadData is empty.
        mPresenter.returnCashList();
    }

    @Override
    protected void loadData() {

    }

    private void commit() {
        int position = mList.getCheckedItemPosition();
        // The size check also rejects a checked position beyond the current list. For example,
        // position 4 with three reasons is refused with the same toast.
        if (position == ListView.INVALID_POSITION || position >= mDataSet.size()) {
            ToastUtil.toast("请选择退押金原因");
            return;
        }
        // Empty strings are sent when not in bank-card mode, so the presenter never gets null bank
        // values.
        String bankName = "";
        String cardNo = "";
        if (mToBankCard) {
            // Trimmed, so input made only of spaces counts as empty and is refused.
            bankName = mEtBankName.getText().toString().trim();
            cardNo = mEtCardNo.getText().toString().trim();
            if (TextUtils.isEmpty(bankName)) {
                ToastUtil.toast("请输入开户银行");
                return;
            }
            if (TextUtils.isEmpty(cardNo)) {
                ToastUtil.toast("请输入银行卡号");
                return;
            }
        }
        // Stays disabled: the answer closes this screen.
        mBtnCommit.setEnabled(false);
        // The reason is sent as its getCnName text, not as its position.
        mPresenter.applyReturnCash(mDataSet.get(position).getCnName(), bankName, cardNo);
    }

    @Override
    public void onError() {
        ToastUtil.toast("退押金原因加载失败");
    }

    /**
     * Shows the server's message and goes back to the deposit screen, which reloads its records.
     */
    @Override
    public void onApplyReturnCash(String resultMsg) {
        ToastUtil.toast(resultMsg);
        CashPledgeActivity.actionStart(this);
        finish();
    }

    @Override
    public void onReturnCashList(List<ReturnCashPledgeResponse> returnCashPledgeResponseList) {
        // Clearing first keeps only the latest answer in the list.
        mDataSet.clear();
        mDataSet.addAll(returnCashPledgeResponseList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initVariables.
        mPresenter.detachView();
    }
}
