/*
 * Shows the amount to pay, lets the user pick WeChat or Alipay from a single-select list, and asks
 * RechargePresenter to create a recharge order. The presenter answers through onRechargeSuccess or
 * onRechargeFailed. On success, WeChat requests go through the hosting activity. Alipay runs on a
 * background thread and posts its result map to mHandler, which either navigates on success or
 * shows a retry dialog. The recharge button starts disabled and is enabled by a "choose" event on
 * RxManager or after a failure. Views are bound in onCreateView and released in onDestroyView.
 */
package com.rennedex.jingkaicar.ui.fragment;

import android.app.AlertDialog;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.lanrafen.app.wxapi.WXPayEntryActivity;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.PayWay;
import com.rennedex.jingkaicar.bean.response.RechargeResponse;
import com.rennedex.jingkaicar.common.BaseFragment;
import com.rennedex.jingkaicar.ui.activity.CashPledgeActivity;
import com.rennedex.jingkaicar.ui.activity.WalletActivity;
import com.rennedex.jingkaicar.ui.adapter.PayWaySingleSelectAdapter;
import com.rennedex.jingkaicar.ui.pay.PayResult;
import com.rennedex.jingkaicar.ui.recharge.RechargeContract;
import com.rennedex.jingkaicar.ui.recharge.RechargePresenter;
import com.rennedex.jingkaicar.utils.RxManager;
import com.rennedex.jingkaicar.utils.SPreferenceUtils;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.widget.ToastCustom;

import java.util.Map;

import rx.functions.Action1;

public class RechargeFragment extends BaseFragment implements RechargeContract.View {

    /**
     * Marks Alipay result messages posted to mHandler; handleMessage ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;

    TextView mTvMoney;
    Button mIvRecharge;
    ProgressBar mProgress;
    RecyclerView mRecycler;


    //支付方式适配器
    private PayWaySingleSelectAdapter mPayWaySingleSelectAdapter;
    Unbinder unbinder;
    private RechargeContract.Presenter mRechargePresenter;
    private RxManager manager = new RxManager();
    private String mType;
    private String mRechargeId;
    private String mTotalAmount;
    private String mReturnAmount;
    /**
     * Remembers which payment the last onRecharge chose (0 WeChat, 1 Alipay) so onRechargeSuccess
     * can route the server response; starts at 0.
     */
    private int rechargeType = 0;

    /**
     * Bound to the looper of the thread that constructs the fragment, so the result sent from the
     * pay thread is handled there, where dialogs and toasts can be shown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // Drops the result if the fragment lost its activity or view while the payment
                // sheet was open, since showAlert needs both.
                if (getActivity() == null || getView() == null) {
                    return;
                }
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                showAlert(getActivity(), resultStatus);
            }
        }
    };

    @Override
    protected void initView(Bundle bundle) {

        // Reads the keys written by newInstance; a missing key yields null.
        mType = getArguments().getString("type");
        mRechargeId = getArguments().getString("rechargeId");
        mTotalAmount = getArguments().getString("totalAmount");
        mReturnAmount = getArguments().getString("returnAmount");

        // A frozenAmount recharge always shows 500 whatever totalAmount is; every other type shows
        // totalAmount, and a null value leaves the field empty.
        if ("frozenAmount".equals(mType)) {
            mTvMoney.setText("500");
        } else {
            mTvMoney.setText(mTotalAmount);
        }

        // The field is read-only for the user, but onRecharge still reads its text as the amount
        // to pay.
        mTvMoney.setEnabled(false);

        mRechargePresenter = new RechargePresenter();
        mRechargePresenter.attachView(this);
        // Stays disabled until a payment way is chosen; receiveAction re-enables it.
        mIvRecharge.setEnabled(false);

        mPayWaySingleSelectAdapter = new PayWaySingleSelectAdapter(getContext());
        // Order matters: position 0 is WeChat and 1 is Alipay, matching the which checks in
        // onRecharge.
        mPayWaySingleSelectAdapter.addItem(new PayWay(getString(R.string.pay_way_wx), R.drawable.ic_logo_wx));
        mPayWaySingleSelectAdapter.addItem(new PayWay(getString(R.string.pay_way_ali), R.drawable.icon_logo_ali));

        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        mRecycler.setAdapter(mPayWaySingleSelectAdapter);

        receiveAction();

    }

    /**
     * Subscribes to the "choose" event; each true value enables the recharge button, and
     * manager.clear in onDestroyView ends the subscription.
     */
    private void receiveAction() {
        if (manager == null) return;
        //使能充值按钮
        manager.on("choose", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    setButtonEnable();
                }
            }
        });
    }

    /**
     * Runs on a click of mIvRecharge. With no selection (-1) it toasts and returns, leaving the
     * button and progress bar unchanged. Otherwise it disables the button to block a second order
     * while the request runs, records rechargeType, and sends amount, channel name, type, id and
     * return amount to the presenter.
     */
    public void onRecharge() {


        String input = mTvMoney.getText().toString();

        int which = mPayWaySingleSelectAdapter.getCurrentSelect();

        //检查选择的充值方式
        if (which == -1) {

            ToastUtil.toast("请选择充值方式");
            return;
        } else if (which == 0) {

            mIvRecharge.setEnabled(false);
            //充值方式为微信充值
            rechargeType = 0;
            // Double.valueOf throws NumberFormatException for non-numeric text, e.g. an empty
            // field when totalAmount was null, before the presenter is reached.
            mRechargePresenter.recharge(Double.valueOf(input), "wxpay", mType, mRechargeId, mReturnAmount);

        } else if (which == 1) {

            mIvRecharge.setEnabled(false);
            //充值方式为支付宝充值
            rechargeType = 1;
            mRechargePresenter.recharge(Double.valueOf(input), "alipay", mType, mRechargeId, mReturnAmount);
        }

        //开启进度条
        mProgress.setVisibility(View.VISIBLE);
        //保存实际支付金额
        SPreferenceUtils.write("realPayStr", input);

    }


    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, RechargeFragment.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRechargePresenter != null) {
            mRechargePresenter.detachView();
            mRechargePresenter = null;
        }
        manager.clear();
        // Remove View -> BindView
        unbinder.unbind();
    }

    /**
     * 充值成功回调
     */
    @Override
    public void onRechargeSuccess(final RechargeResponse data) {

        // Chooses the channel by rechargeType from onRecharge, not by the response; the WeChat
        // branch requires the host activity to be a WXPayEntryActivity.
        if (rechargeType == 0) {
            //微信
            ((WXPayEntryActivity) getActivity()).sendPayReq(
                    data.getAppid(), data.getPartnerid(), data.getPrepayid(), data.getPkg(),
                    data.getNoncestr(), data.getTimestamp() + "", data.getSign());
        } else {
            //支付宝
            final Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the user finishes in the Alipay sheet, which is why it
                    // runs on a new thread rather than the main thread.
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(data.getOrderInfo(), true);
                    Log.i("msp", result.toString());

                    // Hands the result map to mHandler so showAlert runs on the handler's thread.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

        // Hidden as soon as the payment is handed off, before it completes; the button stays
        // disabled here.
        mProgress.setVisibility(View.GONE);
    }


    /**
     * 充值失败回调
     *
     * @param errorMsg
     */
    @Override
    public void onRechargeFailed(String errorMsg) {
        // Re-enabled so the user can retry after the presenter reports an error.
        mIvRecharge.setEnabled(true);
        mProgress.setVisibility(View.GONE);
        ToastUtil.toast(errorMsg);
    }


    /**
     * 支付宝支付回调验证
     *
     * @param context
     * @param info
     */
    private void showAlert(Context context, String info) {


        if (TextUtils.equals(info, "9000")) {

            ToastCustom.getInstance(getContext()).show("充值成功", 800);
            if ("frozenAmount".equals(mType)) {
                CashPledgeActivity.actionStart(getContext());
            } else {
                WalletActivity.actionStart(getContext());
            }

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.app_tip);
            String message = "支付失败";
            if (TextUtils.equals(info, "6001")) {
                message = "取消支付";
            }
            // Not cancelable, so the button is re-enabled only through the positive button.
            builder.setCancelable(false);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    //充值失败，继续开启充值按钮
                    setButtonEnable();
                }
            });
            builder.setMessage(message);
            builder.show();
        }
    }


    @Override
    protected int getContentId() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected void loadData() {

    }

    /**
     * 创建RechargeFragment实例
     *
     * @param amount
     * @return
     */
    public static RechargeFragment newInstance(String type, String rechargeId, String amount, String returnAmount) {
        // Stores all four values as fragment arguments, which Android keeps when it recreates the
        // fragment; initView reads them back by the same keys.
        RechargeFragment rechargeFragment = new RechargeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("rechargeId", rechargeId);
        bundle.putString("totalAmount", amount);
        bundle.putString("returnAmount", returnAmount);
        rechargeFragment.setArguments(bundle);
        return rechargeFragment;
    }

    /**
     * 使能充值按钮
     */
    public void setButtonEnable() {
        // Called from the choose event and from the failure dialog.
        mIvRecharge.setEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds mTvMoney, mIvRecharge, mProgress, mRecycler and the recharge click through
        // ButterKnife; the returned Unbinder is released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // View -> BindView
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
