/*
 * Shows the payment screen for one order, lets the user pick account balance, WeChat Pay or
 * Alipay, and starts that payment through a PayContract presenter. newInstance puts the order id
 * in the arguments, and initView then attaches the presenter, builds the three-row pay-way list
 * and asks for the fee data. It also reads the amount to pay and the coupon id from preferences.
 * onPay, run by the pay button, disables the button, shows the shared dialog and calls the
 * presenter. The presenter's callbacks dismiss that dialog and either finish the payment, hand
 * WeChat data to the host activity, or run Alipay on a worker thread whose result comes back
 * through mHandler as an alert.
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
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lanrafen.app.wxapi.WXPayEntryActivity;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.Coupon;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.bean.NewPayfeeResponse;
import com.rennedex.jingkaicar.bean.PayWay;
import com.rennedex.jingkaicar.bean.response.ALiPayResponse;
import com.rennedex.jingkaicar.bean.response.RechargeResponse;
import com.rennedex.jingkaicar.common.BaseFragment;
import com.rennedex.jingkaicar.ui.activity.MainActivity;
import com.rennedex.jingkaicar.ui.activity.PaySuccessAndShareActivity;
import com.rennedex.jingkaicar.ui.adapter.PayWaySingleSelectAdapter;
import com.rennedex.jingkaicar.ui.pay.PayContract;
import com.rennedex.jingkaicar.ui.pay.PayPresenter;
import com.rennedex.jingkaicar.ui.pay.PayResult;
import com.rennedex.jingkaicar.utils.PermissionsUtil;
import com.rennedex.jingkaicar.utils.SPreferenceUtils;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.widget.recycler.CustomDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

public class OrderPayFragment extends BaseFragment implements PayContract.View {

    /**
     * Set as msg.what by the Alipay worker thread in onALiPayResult and matched in mHandler, which
     * ignores every other value.
     */
    private static final int SDK_PAY_FLAG = 1;//支付宝支付标识
    TextView mTvTotalFee;
    TextView mTvTime;
    TextView mTvDistance;
    RecyclerView mRecycler;
    TextView mTvDiscountTotalFee;
    TextView mTvDiscountAmount;
    TextView mTvSaveMoney;
    TextView mTvTotal;
    TextView mTvSaveLast;
    TextView mTvPay;
    TextView mTotal;
    View mLyCoupon;
    TextView mBtnPay;

    private static final String TAG = "OrderPayFragment";

    /**
     * Formats the account balance in onNewPayfeeResult, e.g. 12.5 becomes "12.50" and 0 becomes
     * "0.00".
     */
    DecimalFormat df = new DecimalFormat("#0.00");//使用DecimalFormat保留2位小数点，所需要的包：java.text.DecimalFormat
    private PayWaySingleSelectAdapter mPayWaySingleSelectAdapter;
    private static final String KEY_MONEY = "KEY_MONEY";
    /**
     * Argument key that newInstance writes the order id under and initView reads it back from.
     */
    private static final String KEY_ORDER_ID = "KEY_ORDER_ID";
    private String mOrderId;
    private PayContract.Presenter mPayPresenter;

    private NewPayfeeResponse mNewPayfeeResponse;
    private ArrayList<Coupon> mCouponList;//优惠券列表
    /**
     * Parsed in initView from the "realPayStr" preference. onPay sends WeChat and Alipay choices
     * to balance payment when this is 0 or less.
     */
    private double mRealPay;//实际支付金额


    /**
     * 微信支付
     */
    private IWXAPI api;

    TextView mTvTotalFeeNew;
    private ProgressDialog dialog;

    //支付宝相关
    private String mSubscriberId;//优惠券id
    /**
     * Built without a Looper argument, so it binds to the Looper of the thread that creates the
     * fragment, and handleMessage runs there rather than on the Alipay worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (getActivity() != null) {
                        // The fragment may have lost its activity while the payment ran, and in
                        // that case no alert is shown.
                        showAlert(getActivity(), resultStatus);
                    }
                    break;
                }

                default:
                    break;
            }
        }

    };


    @Override
    protected int getContentId() {
        return R.layout.fragment_order_pay;
    }

    public void showLoading() {

    }

    public void hideLoading() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //注册接口
        mPayPresenter = new PayPresenter();
        // Attached before any presenter request so its callbacks reach this view. onDetach undoes
        // it.
        mPayPresenter.attachView(this);

        Bundle bundle = getArguments();
        // Arguments exist only when the fragment is made through newInstance; otherwise
        // getArguments is null here.
        mOrderId = bundle.getString(KEY_ORDER_ID);
        mPayWaySingleSelectAdapter = new PayWaySingleSelectAdapter(getContext());
        mPayWaySingleSelectAdapter.addItem(new PayWay(getString(R.string.pay_way_jc), R.drawable.ic_logo_jc));
        mPayWaySingleSelectAdapter.addItem(new PayWay(getString(R.string.pay_way_wx), R.drawable.ic_logo_wx));
        mPayWaySingleSelectAdapter.addItem(new PayWay(getString(R.string.pay_way_ali), R.drawable.icon_logo_ali));
        // Row order is 0 balance, 1 WeChat, 2 Alipay. onPay's index checks and onNewPayfeeResult's
        // get(0) depend on it.
        mPayWaySingleSelectAdapter.setCurrentSelect(0);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        mRecycler.setAdapter(mPayWaySingleSelectAdapter);
        // The answer arrives in onNewPayfeeResult, or in onNewPayfeeFailed if the request fails.
        mPayPresenter.newPayfee(mOrderId, "");//获取支付金额信息

        String realPayStr = SPreferenceUtils.readString("realPayStr", "0");
        // The default "0" gives 0.0; stored text that is not a number makes parseDouble throw.
        mRealPay = Double.parseDouble(realPayStr);
        mTvTotalFeeNew.setText(realPayStr);

        mSubscriberId = SPreferenceUtils.readString("couponId","");

        // This is a text comparison, so it holds only for the stored text "0.00". The default "0"
        // keeps the original label even though mRealPay is 0 in both cases.
        if (realPayStr.equals("0.00")){
            mBtnPay.setText("确认");
        }
    }

    @Override
    public void onPayError(String errorMsg) {
        // Re-enabled so the user can try again after onPay disabled it.
        mBtnPay.setEnabled(true);
        ToastUtil.toast(errorMsg);
        // This is the dialog created and shown by onPay.
        dialog.dismiss();
    }

    @Override
    public void onPaySuccess(String message) {
        // On success the button stays disabled until onResume re-enables it.
        PaySuccessAndShareActivity.actionStart(getContext(), "行程结束");
        dialog.dismiss();
    }


    @Override
    public void onNewPayfeeResult(NewPayfeeResponse mNewPayfeeResponse) {
        this.mNewPayfeeResponse = mNewPayfeeResponse;
        Log.e(TAG, "onNewPayfeeResult: " + mNewPayfeeResponse.toString());
        //余额
        String payName = mPayWaySingleSelectAdapter.getDataList().get(0).getName() + "("
                + df.format(mNewPayfeeResponse.getAccount()) + ")";

        mPayWaySingleSelectAdapter.getDataList().get(0).setName(payName);
        // Redraws only the balance row.
        mPayWaySingleSelectAdapter.notifyItemChanged(0);

    }


    @Override
    public void onNewPayFeePreResult(NewPayfeeResponse newPayfeeResponse) {

    }

    @Override
    public void onNewPayfeeFailed() {
        ToastUtil.toast("获取订单信息失败");
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // If MainActivity is already in the back stack, the activities above it are closed and the
        // user returns to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    @Override
    public void onSearchCouponsResult(ArrayList<Coupon> couponList) {
        mCouponList = couponList;
    }


    @Override
    public void onSearchCouponFailed() {

    }


    @Override
    public void onWxPaySuccess(HttpResult<RechargeResponse> result) {
        dialog.dismiss();
        RechargeResponse resultValue = result.getResultValue();
        ((WXPayEntryActivity) getActivity()).sendPayReq(resultValue.getAppid(),
                resultValue.getPartnerid(),
                resultValue.getPrepayid(),
                resultValue.getPkg(),
                resultValue.getNoncestr(),
                "" + resultValue.getTimestamp(),
                resultValue.getSign());
    }

    @Override
    public void onWxPayFailed(String errorMsg) {
        mBtnPay.setEnabled(true);
        dialog.dismiss();
        ToastUtil.toast(errorMsg);
    }

    @Override
    public void onPreALiPayResult(ALiPayResponse resultALi) {

    }
    @Override
    public void onALiPayResult(final ALiPayResponse resultALi) {
        dialog.dismiss();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why this runs on its own
                // thread.
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(resultALi.getOrderInfo(), true);
                Log.i("msp", result.toString());

                // The result map travels as msg.obj under SDK_PAY_FLAG, and mHandler casts it back
                // to a Map.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onAliPayFailed() {
        mBtnPay.setEnabled(true);
        dialog.dismiss();
        ToastUtil.toast("支付失败");
    }


    void onPay() {
        PermissionsUtil.getInstance().checkPayPermissions(getActivity());
        // Every presenter callback dismisses this dialog, so it has to exist before any of them
        // runs.
        dialog = new CustomDialog(getActivity());
        dialog.show();
        mBtnPay.setEnabled(false);//防止重复点击 导致支付重复
        try {
            int payWayPos = mPayWaySingleSelectAdapter.getCurrentSelect();
            if (payWayPos == 0) {//账户余额支付
                mPayPresenter.accountpay(mSubscriberId);
            } else if (payWayPos == 1) {//微信支付
                // When the amount to pay is 0 or less, for example when a coupon covers it, the
                // third-party payment is skipped and the balance payment call is made instead,
                // without the dialog.
                if (mRealPay <= 0) {
                    dialog.dismiss();
                    mPayPresenter.accountpay(mSubscriberId);
                } else {
                    mPayPresenter.wxpay(mSubscriberId);
                }

            } else if (payWayPos == 2) {//支付宝支付
                if (mRealPay <= 0) {
                    dialog.dismiss();
                    mPayPresenter.accountpay(mSubscriberId);
                } else {
                    mPayPresenter.aliPay(mSubscriberId);
                }
            }
        } catch (Exception e) {
            ToastUtil.toast("支付异常！");
        }
    }


    @Override
    protected void loadData() {

    }

    @Override
    public void onDetach() {
        // The null check lets repeated detaches run safely, and clearing the field stops further
        // use of the detached presenter.
        if (mPayPresenter != null) {
            mPayPresenter.detachView();
            mPayPresenter = null;
        }
        super.onDetach();
    }

    /**
     * Keeps the order id in the arguments Bundle, which Android restores when it recreates the
     * fragment.
     */
    public static OrderPayFragment newInstance(String orderId) {
        OrderPayFragment orderPayFragment = new OrderPayFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDER_ID, orderId);
        orderPayFragment.setArguments(bundle);
        return orderPayFragment;
    }


    public void setButtonEnable() {
        mBtnPay.setEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the button when the user returns, for example from the WeChat or Alipay
        // screens, whatever the outcome.
        setButtonEnable();
    }

    private void showAlert(final Context ctx, final String info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(R.string.app_tip);
        String message;
        // 9000 means success (see the comment in mHandler) and 6001 gives the cancel text. Any
        // other status, including null, gives the failure text.
        if (TextUtils.equals(info, "9000")) {
            message = "支付成功";
        } else if (TextUtils.equals(info, "6001")) {
            message = "取消支付";
        } else {
            message = "支付失败";
        }
        // The dialog can't be dismissed with Back, so the user must press the button.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only a successful payment opens the share screen; cancel and failure just close
                // the alert.
                if (TextUtils.equals(info, "9000")) {
                    PaySuccessAndShareActivity.actionStart(ctx, "行程结束");
                }
            }
        });
        builder.setMessage(message);
        builder.show();
    }

}
