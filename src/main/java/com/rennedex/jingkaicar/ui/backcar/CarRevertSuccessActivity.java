/*
 * Shows the summary after a car is returned. The order id arrives in the "id" extra. The
 * presenter, attached in initVariables before loadData uses it, supplies the return details, and
 * RevertCarSucessAdapter renders the first entry. The confirm button opens the payment screen
 * chosen by mFlag and then closes this screen. Back and Up both return to MainActivity with
 * CLEAR_TOP rather than simply finishing.
 */
package com.rennedex.jingkaicar.ui.backcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrafen.app.wxapi.WXPayEntryActivity;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.CarRevertDetailResponse;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.ui.activity.MainActivity;

import java.util.List;

public class CarRevertSuccessActivity extends BaseActivity implements GetRevertDetailContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_toolbar)
    Toolbar layoutToolbar;
    @BindView(R.id.id_recycler)
    RecyclerView idRecycler;
    @BindView(R.id.id_btn_confirm)
    TextView mIdBtnConfirm;
    private RevertCarSucessAdapter adapter;
    private GetRevertDetailContract.Presenter presenter;
    private String orderId;
    /**
     * 0 when the details carry no prepaid amount and 1 when they do. It stays 0 until onResult
     * fills it and picks the payment route in onClick.
     */
    private int mFlag;

    @Override
    protected void initVariables() {
        // Null if the activity was started without the extra. It is passed unchanged to the
        // payment screen.
        orderId = getIntent().getStringExtra("id");
        presenter = new GetRevertDetailPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusColor(getResources().getColor(R.color.color_green));
        layoutToolbar.setBackgroundColor(getResources().getColor(R.color.color_green));
        layoutToolbar.setNavigationIcon(R.drawable.icon_back_white);
        setSupportActionBar(layoutToolbar);
        setTitle("还车成功");
        idRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void loadData() {
        presenter.getRevertDetail();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_confirm_revert_car;
    }

    @OnClick(R.id.id_btn_confirm)
    public void onClick() {
        // Flag 0 opens the full order payment. Flag 1 opens the pre-order payment with the extra
        // argument 2.
        if (mFlag==0){
            WXPayEntryActivity.actionStartForOrderPay(mContext,orderId);
        }else if (mFlag==1){
            WXPayEntryActivity.actionStartForPreOrderPay(mContext,orderId,2);
        }
        // Runs after the payment screen has been started, so this summary leaves the back stack.
        finish();
    }

    public static void actionStart(Context context, String id) {
        Intent intent = new Intent(context, CarRevertSuccessActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
    @Override
    public void onResult(List<CarRevertDetailResponse> list) {
        // A null or empty list sets no adapter and leaves mFlag at 0.
        if (list != null && list.size() > 0) {
            CarRevertDetailResponse response = list.get(0);
            String amount = response.getPrePaidAmount();
            double v=0;
            // With no prepaid amount, v stays 0 and the confirm button keeps its layout
            // visibility.
            if (amount==null){
                mFlag=0;
            }else {
                mFlag=1;
                 // v is the fee minus the prepaid amount. A fee of "35.5" with "30" prepaid gives
                 // 5.5 and shows the button; "30" with "30" gives 0 and hides it. parseDouble
                 // throws on text that is not numeric.
                 v = Double.parseDouble(response.getFee()) - Double.parseDouble(response.getPrePaidAmount());
                if(v>0){
                    mIdBtnConfirm.setVisibility(View.VISIBLE);
                }else {
                    mIdBtnConfirm.setVisibility(View.GONE);
                }
            }
            // The adapter receives the outstanding amount v, which is 0 when there is no prepaid
            // amount.
            adapter = new RevertCarSucessAdapter(mContext, response,v);
            idRecycler.setAdapter(adapter);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes to the MainActivity already in the task. CLEAR_TOP finishes the activities above
        // it, this one included.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does the same as Up. Returning true consumes the key, so the default finish does
        // not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call returns.
        ButterKnife.bind(this);
    }
}
