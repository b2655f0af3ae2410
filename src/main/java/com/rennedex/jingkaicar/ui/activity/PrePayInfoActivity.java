/*
 * Shows the amount due for a car order and either sends the user on to payment or cancels the
 * order. Intent extras from actionStart select the mode. With mFrom 2 it fetches return details
 * through the revert-detail presenter and works out the balance still owed. Otherwise it asks the
 * pay presenter for the pre-pay fee and the time presenter for the remaining payment time, then
 * runs a countdown that cancels the order when it reaches zero. Four presenters are attached in
 * initView and detached in onDestroy, and the countdown subscription is shared by the timer, the
 * pay button and teardown.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrafen.app.wxapi.WXPayEntryActivity;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.CancelResponse;
import com.rennedex.jingkaicar.bean.CarRevertDetailResponse;
import com.rennedex.jingkaicar.bean.Coupon;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.bean.NewPayfeeResponse;
import com.rennedex.jingkaicar.bean.response.ALiPayResponse;
import com.rennedex.jingkaicar.bean.response.CancelCurrentOrderResponse;
import com.rennedex.jingkaicar.bean.response.RechargeResponse;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.pop.TwoButtonNormalPopCommonUtils;
import com.rennedex.jingkaicar.ui.adapter.PayInfoAdapter;
import com.rennedex.jingkaicar.ui.backcar.GetRevertDetailContract;
import com.rennedex.jingkaicar.ui.backcar.GetRevertDetailPresenter;
import com.rennedex.jingkaicar.ui.order.CancelOrderContract;
import com.rennedex.jingkaicar.ui.order.CancelOrderPresenter;
import com.rennedex.jingkaicar.ui.order.GetOrderRemainTimeContract;
import com.rennedex.jingkaicar.ui.order.GetOrderRemainTimePresenter;
import com.rennedex.jingkaicar.ui.pay.PayContract;
import com.rennedex.jingkaicar.ui.pay.PayPresenter;
import com.rennedex.jingkaicar.utils.ClickUtils;
import com.rennedex.jingkaicar.utils.SPreferenceUtils;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.utils.Utils;
import com.rennedex.jingkaicar.widget.MyListView;
import com.rennedex.jingkaicar.widget.recycler.CustomDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * @describe 预支付
 */

public class PrePayInfoActivity extends BaseActivity implements CancelOrderContract.View, GetOrderRemainTimeContract.View, PayContract.View, GetRevertDetailContract.View {

    /**
     * Filled in by PrePayInfoActivity_ViewBinding; these stay null until binding runs and are set
     * to null again on unbind.
     */
    Toolbar mLayoutToolbar;
    TextView mTvNumber;
    TextView mTvName;
    TextView mTvKilometers;
    TextView mTvTime;
    TextView mTvPayTotal;
    TextView mTvPayMeal;
    TextView mTvPay;
    TextView mTvCountDown;
    TextView mTvOutKiloPay;
    TextView mTvOutTimePay;
    TextView mTvAlreadyPay;
    LinearLayout mLlPay;
    LinearLayout mLl1;
    TextView mIdBtnPay;
    TextView mTvTip;
    ImageView mIvCar;
    MyListView mLvList;


    private CancelOrderContract.Presenter presenterCancel;
    private GetOrderRemainTimeContract.Presenter timePresenter;
    private String mOrderId;
    private int mFrom;
    /**
     * Countdown started by onGetTimeResult; replaced on each new result and unsubscribed on the
     * pay click and in onDestroy so the timer cannot cancel the order afterwards.
     */
    private Subscription subscription;
    /**
     * Progress dialog shown while a cancellation is in flight and dismissed in onCancelResult.
     */
    private ProgressDialog cancelDialog;
    /**
     * Fee minus prepaid amount, set only in onResult; it stays 0 until then, which sends orderCar
     * to the success screen in mode 2.
     */
    private double leftAccount;//应付余额
    /**
     * Always two decimals: 20.5 becomes "20.50" and 5 becomes "5.00".
     */
    private DecimalFormat df;
    private String mCarImg;
    private PayContract.Presenter mPayPresenter;
    private GetRevertDetailContract.Presenter presenter;


    /**
     * The extra keys written here must match the ones read in initVariables.
     */
    public static void actionStart(Context context, String orderId, int from, String carImg) {
        Intent intent = new Intent(context, PrePayInfoActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("mFrom", from);
        intent.putExtra("carImg", carImg);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_pre_pay_info;
    }

    @Override
    protected void initVariables() {
        mOrderId = getIntent().getStringExtra("orderId");
        mCarImg = getIntent().getStringExtra("carImg");
        // A missing extra yields -1, which takes the same branch in requestData as any value other
        // than 2.
        mFrom = getIntent().getIntExtra("mFrom", -1);
        df = new DecimalFormat("#0.00");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLayoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(mLayoutToolbar);
        setTitle("待支付");
        // Each presenter gets this activity as its view, so results come back through the
        // callbacks below.
        presenterCancel = new CancelOrderPresenter();
        presenterCancel.attachView(this);
        timePresenter = new GetOrderRemainTimePresenter();
        timePresenter.attachView(this);
        mPayPresenter = new PayPresenter();
        mPayPresenter.attachView(this);
        presenter = new GetRevertDetailPresenter();
        presenter.attachView(this);
        requestData();
    }

    /**
     * Mode 2 shows the pay block, hides the countdown and tip, and reads car name and number from
     * the keys ending in 1. Every other mode reads the plain keys and starts both the fee request
     * and the remaining-time request.
     */
    private void requestData() {
        if (this.mFrom == 2) {
            mTvName.setText(SPreferenceUtils.readString("carName1", ""));
            mTvNumber.setText(SPreferenceUtils.readString("carNumber1", ""));
            mLlPay.setVisibility(View.VISIBLE);
            mTvCountDown.setVisibility(View.GONE);
            mTvTip.setVisibility(View.GONE);
            presenter.getRevertDetail();
        } else {
            mTvName.setText(SPreferenceUtils.readString("carName", ""));
            mTvNumber.setText(SPreferenceUtils.readString("carNumber", ""));
            mPayPresenter.newPayFeePre(mOrderId, "");
            timePresenter.getOrderRemainTime(mOrderId);
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * Detaching keeps late network results away from a destroyed activity, and unsubscribing stops
     * the countdown from submitting a cancellation after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.presenterCancel != null) {
            this.presenterCancel.detachView();
        }
        if (this.timePresenter != null) {
            this.timePresenter.detachView();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (this.mPayPresenter != null) {
            this.mPayPresenter.detachView();
            this.mPayPresenter = null;
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }


    /**
     * Bound to the pay button. In mode 2 a positive balance opens WXPayEntryActivity, and a zero
     * or negative balance goes straight to the success screen. Other modes always open
     * WXPayEntryActivity. The activity then finishes.
     */
    void orderCar(View view) {
        // Stops the countdown before the click is checked, so the countdown cannot fire a
        // cancellation during payment.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (ClickUtils.isFastClick()) {
            ToastUtil.toast("请不要过快点击");
            return;
        }
        if (this.mFrom == 2) {
            if (leftAccount > 0) {
                WXPayEntryActivity.actionStartForPreOrderPay(mContext, mOrderId, this.mFrom);
            } else {
                PaySuccessAndShareActivity.actionStart(PrePayInfoActivity.this, "行程结束");
            }
        } else {
            WXPayEntryActivity.actionStartForPreOrderPay(mContext, mOrderId, this.mFrom);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Called when a cancellation finishes. A null response leaves the screen and the dialog as
     * they are; any other response returns to the main screen.
     */
    @Override
    public void onCancelResult(String cancelResponses) {
        if (cancelResponses != null) {
            cancelDialog.dismiss();
            MainActivity.actionStart(PrePayInfoActivity.this);
            finish();
        }
    }

    @Override
    public void onGetTimeResult(HttpResult<List<CancelCurrentOrderResponse>> response) {
        // Result code 0 carries the remaining time, code 2 returns to the main screen, and any
        // other code shows the server message.
        if (0 == response.getResultCode()) {
            if (response.getResultValue() == null || response.getResultValue().isEmpty()) return;
            // Only the first entry is read, and its value is in milliseconds.
            int remainTime = response.getResultValue().get(0).getRemainTime();
            if (remainTime > 0) {
                // For example, 125000 ms gives 125 seconds.
                final int time = remainTime / 1000;
                // Drops a countdown left from an earlier result, so two timers never run at once.
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
                subscription = Utils.countdown(time).subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Each value is the number of seconds left: 125 gives 125/60 = 2 minutes
                        // and 125%60 = 5 seconds.
                        mTvCountDown.setText("支付倒计时" + integer / 60 + "分" + (integer % 60) + "秒");
                        // At zero the order is cancelled with flag "1" and the stored return dot
                        // id, which defaults to "0".
                        if (integer == 0) {
                            cancelDialog = new CustomDialog(mContext);
                            cancelDialog.show();
                            presenterCancel.cancelOrderSubmit(mOrderId, SPreferenceUtils.readString("returnDotId", "0"), "1");
                        }
                    }
                });
            } else {
                // No time is left, so the order is cancelled at once, the same way as when the
                // countdown ends.
                cancelDialog = new CustomDialog(mContext);
                cancelDialog.show();
                presenterCancel.cancelOrderSubmit(mOrderId, SPreferenceUtils.readString("returnDotId", "0"), "1");
            }
        } else if (2 == response.getResultCode()) {
            MainActivity.actionStart(this);
        } else {
            ToastUtil.toast(response.getResultMsg());
        }
    }

    @Override
    public void onNewPayFeePreResult(NewPayfeeResponse newPayfeeResponse) {
        // Only mode 1 fills these views. Total, meal and amount due all show the meal price,
        // mileage and duration show zero, and the image comes from the carImg extra.
        if (this.mFrom == 1) {
            mTvPayTotal.setText(newPayfeeResponse.getMealPrice() + "元");
            mTvPayMeal.setText(newPayfeeResponse.getMealPrice() + "元");
            mTvPay.setText(newPayfeeResponse.getMealPrice() + "元");
            mTvKilometers.setText("里程：0 公里");
            mTvTime.setText("时长：0s");
            Utils.disPlayImag(this, mCarImg, mIvCar);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // In mode 1 the up button asks before cancelling the booking and consumes the event; other
        // modes just finish.
        if (item.getItemId() == android.R.id.home) {
            if (mFrom == 1) {
                showDialog();
                return true;
            }
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Follows the same rule as onOptionsItemSelected, so the hardware back key behaves like
        // the up button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mFrom == 1) {
                showDialog();
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showDialog() {
        // The popup is anchored to the toolbar, and the cancel presenter is called only from its
        // second button.
        final TwoButtonNormalPopCommonUtils pop = new TwoButtonNormalPopCommonUtils(mLayoutToolbar, PrePayInfoActivity.this, R.layout.pop_two_button_common);
        pop.setTitleGone();
        pop.setContentGravity();
        pop.setContentSize(20);
        pop.setContent("取消车辆预订？");
        pop.setButtonName("是", "否");
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // The first button only closes the popup.
                    case R.id.tv_button_1:
                        pop.dismiss();
                        break;
                    // The second button shows a progress dialog and submits the cancellation with
                    // flag "0", unlike the "1" used when time runs out. onCancelResult then leaves
                    // the screen.
                    case R.id.tv_button_2:
                        cancelDialog = new CustomDialog(mContext);
                        cancelDialog.show();
                        presenterCancel.cancelOrderSubmit(mOrderId, SPreferenceUtils.readString("returnDotId", "0"), "0");
                        pop.dismiss();
                        break;
                }
            }
        });
        pop.showAtLocation();
    }

    @Override
    public void onResult(List<CarRevertDetailResponse> response) {
        // An empty or null list leaves every field, and leftAccount, unchanged.
        if (response !=null && response.size() > 0) {
            CarRevertDetailResponse carRevertDetailResponse = response.get(0);
            mTvKilometers.setText("里程：" + carRevertDetailResponse.getKm() + "公里");
            mTvTime.setText("时长：" + carRevertDetailResponse.getTime());
            mTvPayTotal.setText(carRevertDetailResponse.getFee() + "元");
            mTvPayMeal.setText(carRevertDetailResponse.getPrePaidAmount() + "元");
            mTvOutKiloPay.setText(carRevertDetailResponse.getMileFee() + "元");
            mTvOutTimePay.setText(carRevertDetailResponse.getTimeFee() + "元");
            mTvAlreadyPay.setText(carRevertDetailResponse.getPrePaidAmount() + "元");
            Utils.disPlayImag(this, carRevertDetailResponse.getWebModelPhoto(), mIvCar);
            // Fee and prepaid amount arrive as strings and are parsed as doubles: a fee of 120.50
            // with 100.00 prepaid leaves 20.5, shown as "20.50".
            leftAccount = Double.parseDouble(carRevertDetailResponse.getFee()) - Double.parseDouble(carRevertDetailResponse.getPrePaidAmount());
            mTvPay.setText(df.format(leftAccount) + "元");
            // Additional costs fill the list under the fee breakdown.
            PayInfoAdapter adapter = new PayInfoAdapter(this, carRevertDetailResponse.getAdditionalCosts());
            mLvList.setAdapter(adapter);
            // The button label uses the same positive-balance test that orderCar uses to choose
            // between paying and finishing.
            if (leftAccount > 0) {
                mIdBtnPay.setText("去支付");
            } else {
                mIdBtnPay.setText("确认");
            }
        }
    }


    /***************************空实现***************************/
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFindCar(String msg) {
    }

    /**
     * The payment callbacks do nothing here; payment itself runs in the screen that orderCar
     * opens.
     */
    @Override
    public void onPaySuccess(String msg) {

    }

    @Override
    public void onPayError(String msg) {

    }

    @Override
    public void onALiPayResult(ALiPayResponse aliPayResponse) {

    }

    @Override
    public void onPreALiPayResult(ALiPayResponse aliPayResponse) {

    }

    @Override
    public void onSearchCouponsResult(ArrayList<Coupon> coupon) {

    }

    @Override
    public void onSearchCouponFailed() {

    }

    @Override
    public void onAliPayFailed() {

    }

    @Override
    public void onWxPaySuccess(HttpResult<RechargeResponse> rechargeResult) {

    }

    @Override
    public void onWxPayFailed(String msg) {

    }

    @Override
    public void onNewPayfeeResult(NewPayfeeResponse newPayfeeResponse) {

    }

    @Override
    public void onNewPayfeeFailed() {

    }


    @Override
    public void cancelToastResult(List<CancelResponse> cancelResponses) {

    }
}
