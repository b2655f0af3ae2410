/*
 * Lists the user's invoice history in a ListView through a presenter that calls back into this
 * view. initVariables creates an InvoiceHistoryPresenter and attaches this activity, and loadData
 * asks it for the history. onGetHistoryResult copies the result into the list the adapter shares,
 * and onDestroy detaches the view.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.InvoiceHistoryInfo;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.ui.adapter.InvoiceHistoryAdapter;
import com.rennedex.jingkaicar.ui.invoice.InvoiceHistoryContract;
import com.rennedex.jingkaicar.ui.invoice.InvoiceHistoryPresenter;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHistoryActivity extends BaseActivity implements InvoiceHistoryContract.View {

    Toolbar layoutToolbar;

    ListView mListView;

    private InvoiceHistoryAdapter adapter;
    /**
     * This same list object is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private ArrayList<InvoiceHistoryInfo> infos = new ArrayList<>();

    private InvoiceHistoryContract.Presenter presenter;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, InvoiceHistoryActivity.class));
    }

    @Override
    protected void initVariables() {
        presenter = new InvoiceHistoryPresenter();
        presenter.attachView(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.acitivity_invoice_history;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSupportActionBar(layoutToolbar);
        layoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setTitle("开票记录");

        adapter = new InvoiceHistoryAdapter(mContext, infos);
        mListView.setAdapter(adapter);


    }

    @Override
    protected void loadData() {
        presenter.getHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is detached during destroy so that later presenter callbacks no longer reach
        // this activity.
        presenter.detachView();
    }

    @Override
    public void onGetHistoryResult(List<InvoiceHistoryInfo> result) {
        // A null or empty result, or one whose first element is null, leaves the old rows on
        // screen. Otherwise the whole list is replaced: 3 old rows and 5 new ones give 5 rows.
        if (result != null && result.size() > 0) {
            if (result.get(0) == null) return;

            infos.clear();
            infos.addAll(result);
            adapter.notifyDataSetChanged();
        }
    }
}
