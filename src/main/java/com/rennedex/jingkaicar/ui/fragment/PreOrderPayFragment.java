/*
 * Runs the payment screen for one order. It reads the order id and a source flag from its
 * arguments, attaches four presenters and fills a three-entry pay-way list. It then asks for the
 * fee; when the flag is 1 it also asks for the remaining hold time. onNewPayFeePreResult stores
 * the subscriber id and the amount due (mRealPay), and onPay uses both to pick a request. When the
 * flag is 1, a countdown from the server time cancels the order at zero. Alipay runs on a worker
 * thread and reports back through mHandler, followed by a status query. onDetach detaches the
 * presenters and stops the countdown.
 */
package com.rennedex.jingkaicar.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lanrafen.app.wxapi.WXPayEntryActivity;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.CancelResponse;
import com.rennedex.jingkaicar.bean.Coupon;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.bean.NewPayfeeResponse;
import com.rennedex.jingkaicar.bean.PayWay;
import com.rennedex.jingkaicar.bean.PrepayOrderStatus;
import com.rennedex.jingkaicar.bean.response.ALiPayResponse;
import com.rennedex.jingkaicar.bean.response.CancelCurrentOrderResponse;
import com.rennedex.jingkaicar.bean.response.RechargeResponse;
import com.rennedex.jingkaicar.common.BaseFragment;
import com.rennedex.jingkaicar.ui.activity.MainActivity;
import com.rennedex.jingkaicar.ui.activity.PaySuccessAndShareActivity;
import com.rennedex.jingkaicar.ui.adapter.PayWaySingleSelectAdapter;
import com.rennedex.jingkaicar.ui.order.CancelOrderContract;
import com.rennedex.jingkaicar.ui.order.CancelOrderPresenter;
import com.rennedex.jingkaicar.ui.order.CurrentOrdersActivity;
import com.rennedex.jingkaicar.ui.order.GetOrderRemainTimeContract;
import com.rennedex.jingkaicar.ui.order.GetOrderRemainTimePresenter;
import com.rennedex.jingkaicar.ui.pay.PayContract;
import com.rennedex.jingkaicar.ui.pay.PayPresenter;
import com.rennedex.jingkaicar.ui.pay.PayResult;
import com.rennedex.jingkaicar.ui.pay.PrepayOrderStatusContract;
import com.rennedex.jingkaicar.ui.pay.PrepayOrderStatusPresenter;
import com.rennedex.jingkaicar.utils.PermissionsUtil;
import com.rennedex.jingkaicar.utils.SPreferenceUtils;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.utils.Utils;
import com.rennedex.jingkaicar.widget.ToastCustom;
import com.rennedex.jingkaicar.widget.recycler.CustomDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Subscriber;
import rx.Subscription;

/**
 * @category 订单支付
 */

public class PreOrderPayFragment extends BaseFragment implements PayContract.View, GetOrderRemainTimeContract.View, CancelOrderContract.View, PrepayOrderStatusContract.View {

    /**
     * Bundle key for the order id, written by newInstance and read in initView.
     */
    private static final String KEY_ORDER_ID = "KEY_ORDER_ID";

    /**
     * Bundle key for the source flag. The value 1 selects the prepay path with a countdown; any
     * other value selects the prepaid-order path.
     */
    private static final String KEY_FROM = "KEY_FROM";

    /**
     * Bundle key that initView reads into mMoney.
     */
    private static final String KEY_MONEY = "KEY_MONEY";

    @BindView(R.id.id_tv_totalFee)
    TextView mTvTotalFee;
    @BindView(R.id.id_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.id_tv_total)
    TextView mTvTotal;
    @BindView(R.id.id_tv_save_last)
    TextView mTvSaveLast;
    @BindView(R.id.id_tv_pay)
    TextView mTvPay;
    @BindView(R.id.id_total)
    TextView mTotal;
    @BindView(R.id.id_ly_coupon)
    View mLyCoupon;
    @BindView(R.id.id_btn_pay)
    TextView mBtnPay;

    @BindView(R.id.ll_reduce_time)
    LinearLayout mLlReduceTime;

    @BindView(R.id.tv_reduce_time)
    TextView mTvReduceTime;

    @BindView(R.id.tv_totalFee)
    TextView mTvTotalFeeNew;

    @BindView(R.id.tv_note)
    TextView mTvNote;

    /**
     * Presenter for the fee lookup and every pay request; onDetach detaches it and sets it to
     * null.
     */
    private PayContract.Presenter mPayPresenter;

    private GetOrderRemainTimeContract.Presenter timePresenter;

    /**
     * Loading dialog, created anew on each pay tap; the pay callbacks dismiss it.
     */
    private ProgressDialog dialog;

    private PayWaySingleSelectAdapter mPayWaySingleSelectAdapter;

    /**
     * Cancel presenter and its dialog. cancelDialog is shown before each automatic cancel request
     * and dismissed in onCancelResult.
     */
    private CancelOrderContract.Presenter presenterCancel;
    private ProgressDialog cancelDialog;

    /**
     * Queries the order status after the Alipay SDK reports a local success.
     */
    private PrepayOrderStatusContract.Presenter statusPresenter;

    private String mOrderId;

    private NewPayfeeResponse mNewPayfeeResponse;

    /**
     * Coupon instance id from the fee response, passed to the account and WeChat pay requests. It
     * stays null until the fee result arrives.
     */
    private String mSubscriberId;

    private static final String TAG = "OrderPayFragment";

    private IWXAPI api;

    private int mFrom;

    private double mMoney;

    /**
     * Two-decimal format in the default locale, used for the balance label; for example, 12.5
     * becomes "12.50".
     */
    DecimalFormat df = new DecimalFormat("#0.00");

    /**
     * Amount still due, set by onNewPayFeePreResult. When it is zero or less, onPay routes the
     * WeChat and Alipay choices to account payment.
     */
    private double mRealPay;

    /**
     * Puts the order id and source flag into the arguments, which initView reads back.
     */
    public static PreOrderPayFragment newInstance(String orderId, int from) {
        PreOrderPayFragment orderPayFragment = new PreOrderPayFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDER_ID, orderId);
        bundle.putInt(KEY_FROM,from);
        orderPayFragment.setArguments(bundle);
        return orderPayFragment;
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_order_pay;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Presenters attach before any request is sent, so that their callbacks reach this view.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mPayPresenter = new PayPresenter();
        mPayPresenter.attachView(this);

        timePresenter = new GetOrderRemainTimePresenter();
        timePresenter.attachView(this);

        presenterCancel = new CancelOrderPresenter();
        presenterCancel.attachView(this);

        statusPresenter = new PrepayOrderStatusPresenter();
        statusPresenter.attachView(this);

        mOrderId = getArguments().getString(KEY_ORDER_ID);

        mFrom = getArguments().getInt(KEY_FROM);

        mMoney = getArguments().getDouble(KEY_MONEY);

        // The countdown row and note appear only on the prepay path.
        if (mFrom == 1){
            mLlReduceTime.setVisibility(View.VISIBLE);
            mTvNote.setVisibility(View.VISIBLE);
        }
        mPayWaySingleSelectAdapter = new PayWaySingleSelectAdapter(getContext());
        PayWay accountSurplus = new PayWay(getString(R.string.pay_way_jc), R.drawable.ic_logo_jc);
        PayWay wxPayWay = new PayWay(getString(R.string.pay_way_wx), R.drawable.ic_logo_wx);
        PayWay aliPayWay = new PayWay(getString(R.string.pay_way_ali), R.drawable.icon_logo_ali);

        // Insertion order fixes the indexes that onPay checks: 0 is account balance, 1 is WeChat,
        // 2 is Alipay.
        mPayWaySingleSelectAdapter.addItem(accountSurplus);
        mPayWaySingleSelectAdapter.addItem(wxPayWay);
        mPayWaySingleSelectAdapter.addItem(aliPayWay);

        // Account balance starts as the selected pay way.
        mPayWaySingleSelectAdapter.setCurrentSelect(0);

        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        mRecycler.setAdapter(mPayWaySingleSelectAdapter);

        // The prepay path also fetches the remaining hold time, which drives the countdown in
        // onGetTimeResult.
        if (mFrom == 1){
            mPayPresenter.newPayFeePre(mOrderId, "");
            timePresenter.getOrderRemainTime(mOrderId);
        } else {
            mPayPresenter.newPayFeePrePaid(mOrderId,"");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Re-enables the pay button so the user can retry; the dialog dismissed here is the one
     * created in onPay.
     */
    @Override
    public void onPayError(String msg) {
        mBtnPay.setEnabled(true);
        ToastUtil.toast(msg);
        dialog.dismiss();
    }

    /**
     * When the flag is 1, stops the countdown so the automatic cancel cannot fire after payment,
     * then opens the current orders. Otherwise it opens the success screen. The host activity
     * finishes in both cases.
     */
    @Override
    public void onPaySuccess(String msg) {
        if (mFrom == 1){
            ToastCustom.getInstance(getContext()).show("支付成功", 800);
            CurrentOrdersActivity.actionStart(getContext());
            if (subscription != null) {
                subscription.unsubscribe();
            }
        } else {
            PaySuccessAndShareActivity.actionStart(getContext(), "行程结束");
        }
        dialog.dismiss();

        getActivity().finish();
    }

    @Override
    public void onFindCar(String msg) {

    }

    @Override
    public void onNewPayfeeResult(NewPayfeeResponse newPayfeeResponse) {

    }

    @Override
    public void onSearchCouponsResult(ArrayList<Coupon> couponsList) {

    }

    @Override
    public void onSearchCouponFailed() {

    }

    /**
     * Returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes activities above it in
     * the task.
     */
    @Override
    public void onNewPayfeeFailed() {
        ToastUtil.toast("获取订单信息失败");
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    /**
     * The host activity is cast to WXPayEntryActivity, so this fragment must live in that
     * activity. The timestamp is turned into a string before it is sent.
     */
    @Override
    public void onWxPaySuccess(HttpResult<RechargeResponse> result) {
        dialog.dismiss();
        RechargeResponse r = result.getResultValue();
        WXPayEntryActivity activity = (WXPayEntryActivity) getActivity();
        activity.sendPayReq(r.getAppid(), r.getPartnerid(), r.getPrepayid(),
                r.getPkg(), r.getNoncestr(), r.getTimestamp() + "", r.getSign());
    }

    @Override
    public void onWxPayFailed(String msg) {
        mBtnPay.setEnabled(true);
        dialog.dismiss();
        ToastUtil.toast(msg);

    }

    @Override
    public void onALiPayResult(ALiPayResponse responses) {

    }

    @Override
    public void onAliPayFailed() {
        mBtnPay.setEnabled(true);
        dialog.dismiss();
        ToastUtil.toast("支付失败");
    }

    /**
     * The loading dialog closes before the Alipay SDK shows its own screens.
     */
    @Override
    public void onPreALiPayResult(final ALiPayResponse responses) {
        dialog.dismiss();
        // 支付宝支付需在子线程中调用，结果通过 mHandler 回到主线程
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(getActivity());
                // payV2 blocks until the user finishes, which is why it runs on the new thread.
                Map<String, String> result = payTask.payV2(responses.getOrderInfo(), true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Sends the result back through mHandler so that the UI work runs on the main
                // thread that created the handler.
                mHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        statusPresenter.getPrepayOrderStatus(mOrderId);
                    } else {
                        // Any other status shows an alert whose OK button re-enables paying.
                        showAlert(getActivity(), resultStatus);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    AlertDialog.Builder builder;

    /**
     * With a null context, for example after the fragment has left its activity, no alert is shown
     * and the pay button stays disabled.
     */
    private void showAlert(Context ctx, String info) {
        if (ctx == null) {
            return;
        }

        builder = new AlertDialog.Builder(ctx);
        builder.setTitle(R.string.app_tip);

        String msg;
        // "6001" shows the cancel text; every other status shows the generic failure text.
        if (TextUtils.equals(info, "6001")) {
            msg = "取消支付";
        } else {
            msg = "支付失败";
        }

        // Not cancelable, so only the OK button closes the dialog, and that button re-enables the
        // pay button.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                mBtnPay.setEnabled(true);
            }
        });
        builder.setMessage(msg);
        builder.show();
    }

    /**
     * Disables the pay button until a callback re-enables it, then chooses a request from the
     * selected index and mRealPay. An exception thrown while sending a request is only reported by
     * a toast.
     */
    @OnClick(R.id.id_btn_pay)
    void onPay() {

        PermissionsUtil.getInstance().checkPayPermissions(getActivity());

        dialog = new CustomDialog(getActivity());
        dialog.show();
        mBtnPay.setEnabled(false);
        try {
            int index = mPayWaySingleSelectAdapter.getCurrentSelect();
            if (index == 0) {
                mPayPresenter.preAccountPay(mSubscriberId, mFrom);
            } else if (index == 1) {
                // WeChat with nothing due: the dialog is dismissed and the account prepay request
                // is sent with the source flag instead.
                if(mRealPay <= 0){
                    dialog.dismiss();
                    mPayPresenter.preAccountPay(mSubscriberId, mFrom);
                }else {
                    mPayPresenter.wxPayPre(mSubscriberId, mFrom);
                }
            } else if (index == 2) {
                // Alipay with nothing due: the dialog is dismissed and accountpay is called with
                // only the subscriber id.
                if(mRealPay <= 0){
                    dialog.dismiss();
                    mPayPresenter.accountpay(mSubscriberId);
                }else {
                    // The result arrives in onPreALiPayResult or onAliPayFailed.
                    mPayPresenter.preAliPay();
                }
            }
        } catch (Exception e) {
            ToastUtil.toast("支付异常！");
        }
    }


    /**
     * Unsubscribing stops the countdown, so no cancel request fires after the fragment is gone.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (mPayPresenter != null) {
            mPayPresenter.detachView();
            mPayPresenter = null;
        }

        if (timePresenter != null) {
            timePresenter.detachView();
        }

        if (presenterCancel != null) {
            presenterCancel.detachView();
        }

        if (subscription != null) {
            subscription.unsubscribe();
        }

        if (statusPresenter != null){
            statusPresenter.detachView();
        }
    }


    /**
     * Re-enables paying each time the screen comes back, for example after returning from the
     * WeChat payment screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        setButtonEnable();

    }

    public void setButtonEnable() {
        mBtnPay.setEnabled(true);
    }

    /**
     * 获取抵用时间
     * @param response
     */
    @Override
    public void onGetTimeResult(HttpResult<List<CancelCurrentOrderResponse>> response) {
        // Code 0 processes the time, code 2 opens the main screen, and any other code shows the
        // server message.
        if (response.getResultCode() == 0){
            if (response.getResultValue() == null || response.getResultValue().isEmpty())
                return;
            // Only the first entry is read. The time is in milliseconds and is turned into whole
            // seconds; for example, 90500 becomes 90.
            int time = response.getResultValue().get(0).getRemainTime();
            if(time > 0){
                int secondTime = time / 1000;
                // Stops any earlier countdown, so a repeated result does not run two timers.
                if (subscription != null && !subscription.isUnsubscribed())
                    subscription.unsubscribe();
                subscription = Utils.countdown(secondTime).subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Shows minutes and seconds; for example, 125 becomes "2分5秒".
                        mTvReduceTime.setText(integer / 60 + "分" + integer % 60 + "秒");
                        // At zero the pay button is disabled and the order is cancelled with the
                        // stored return dot id (default "0") and "1".
                        if (integer == 0){
                            mBtnPay.setEnabled(false);
                            cancelDialog = new CustomDialog(getActivity());
                            cancelDialog.show();
                            presenterCancel.cancelOrderSubmit(mOrderId, SPreferenceUtils.readString("returnDotId","0"), "1");
                        }
                    }
                });
            }else {
                // A remaining time of zero or less cancels the order at once, without a countdown.
                cancelDialog = new CustomDialog(getActivity());
                cancelDialog.show();
                presenterCancel.cancelOrderSubmit(mOrderId, SPreferenceUtils.readString("returnDotId","0"), "1");
            }
        } else if (response.getResultCode() == 2){
            MainActivity.actionStart(getActivity());
        } else {
            ToastUtil.toast(response.getResultMsg());
        }
    }

    private Subscription subscription;

    /**
     * 退单返回结果
     * @param remarks
     */
    @Override
    public void onCancelResult(String remarks) {
        // cancelDialog is always created in onGetTimeResult before the cancel request that leads
        // here.
        cancelDialog.dismiss();
        MainActivity.actionStart(getActivity());
    }

    /**
     * 预付单状态查询失败
     */
    @Override
    public void onPrepayOrderStatusFailed() {

    }

    /**
     * 预付单状态查询成功
     * @param prepayOrderStatus
     */
    @Override
    public void onPrepayOrderStatusResult(PrepayOrderStatus prepayOrderStatus) {
        // Follows the same branches as onPaySuccess, but is reached after the Alipay status query.
        if (mFrom == 1){
            ToastCustom.getInstance(getContext()).show("支付成功", 800);
            if (subscription != null) {
                subscription.unsubscribe();
            }
            CurrentOrdersActivity.actionStart(getContext());
        } else {
            PaySuccessAndShareActivity.actionStart(getContext(), "行程结束");
        }
        getActivity().finish();
    }

    /**
     * 取消定时的结果 用不上
     * @param cancelResponseList
     */
    @Override
    public void cancelToastResult(List<CancelResponse> cancelResponseList) {

    }

    /**
     * 预付单费用查询结果
     * @param response
     */
    @Override
    public void onNewPayFeePreResult(NewPayfeeResponse response) {
        mNewPayfeeResponse = response;
        Log.e(TAG, "onNewPayfeeResult: " + response.toString());

        // Appends the balance to the first entry's name, for example "(12.50)". Because the name
        // is read back from the list, each further result appends the balance again.
        String wordlabel = mPayWaySingleSelectAdapter.getDataList().get(0).getName() + "("+ df.format(response.getAccount()) + ")";
        mPayWaySingleSelectAdapter.getDataList().get(0).setName(wordlabel);
        mPayWaySingleSelectAdapter.notifyItemChanged(0);

        // Stored for onPay, which passes it to the account and WeChat pay requests.
        mSubscriberId = response.getCouponsInstanceId();
        if (mFrom == 1){
            // The prepay path shows the raw double, so 15.0 displays as "15.0".
            mRealPay = response.getMealPrice();
            SPreferenceUtils.write("realPayStr", String.valueOf(response.getMealPrice()));
            mTvTotalFeeNew.setText(response.getMealPrice() + "");
            mTotal.setText("总计：" + response.getMealPrice() + "元");
            mTvPay.setText(response.getMealPrice() + "元");
        } else {
            // Example: a total fee of 35.0 and a prepaid amount of 20.0 give 15.0, shown as
            // "15.00". Locale.US keeps '.' as the decimal separator whatever the device locale.
            mRealPay = response.getTotalFee() - response.getPrePaidAmount();
            String realPayStr = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US)).format(mRealPay);
            SPreferenceUtils.write("realPayStr", realPayStr);
            mTvTotalFeeNew.setText("￥" + realPayStr);
            mTotal.setText("总计：" + realPayStr + "元");
            mTvPay.setText(realPayStr + "元");
        }

    }

}
