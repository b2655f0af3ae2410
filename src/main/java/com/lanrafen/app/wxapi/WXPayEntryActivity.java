/*
 * Runs the WeChat Pay step for three flows: account recharge, order payment and pre-order payment,
 * picked by an int extra that the static actionStart helpers set. initVariables reads the extras.
 * initView builds the presenters and fragments, shows the fragment for the chosen flow, and
 * creates the WeChat API object, which routes incoming intents to onResp. sendPayReq hands a pay
 * request to WeChat. onResp re-enables the shown fragment's button and then navigates, shows a
 * dialog, or asks statusPresenter for the order status, whose callback picks the final screen from
 * mFrom.
 */
package com.lanrafen.app.wxapi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.lanrafen.app.R;
import com.rennedex.jingkaicar.bean.CancelResponse;
import com.rennedex.jingkaicar.bean.PrepayOrderStatus;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.ui.activity.CashPledgeActivity;
import com.rennedex.jingkaicar.ui.activity.MainActivity;
import com.rennedex.jingkaicar.ui.activity.PaySuccessAndShareActivity;
import com.rennedex.jingkaicar.ui.activity.WalletActivity;
import com.rennedex.jingkaicar.ui.fragment.OrderPayFragment;
import com.rennedex.jingkaicar.ui.fragment.PreOrderPayFragment;
import com.rennedex.jingkaicar.ui.fragment.RechargeFragment;
import com.rennedex.jingkaicar.ui.order.CancelOrderContract;
import com.rennedex.jingkaicar.ui.order.CancelOrderPresenter;
import com.rennedex.jingkaicar.ui.order.CurrentOrdersActivity;
import com.rennedex.jingkaicar.ui.pay.PrepayOrderStatusContract;
import com.rennedex.jingkaicar.ui.pay.PrepayOrderStatusPresenter;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.widget.ToastCustom;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

import butterknife.BindView;

/**
 * Implements IWXAPIEventHandler so WeChat results reach onResp, and both presenter View contracts
 * so status and cancel results call back into this activity.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler,
        PrepayOrderStatusContract.View, CancelOrderContract.View {

    /**
     * Flow selectors stored under KEY_ACTION_START_TYPE; recharge (0) is also what initVariables
     * falls back to when the extra is absent.
     */
    private static final int ACTION_START_TYPE_RECHARGE = 0;
    private static final int ACTION_START_TYPE_ORDER_PAY = 1;
    private static final int ACTION_START_TYPE_PRE_ORDER_PAY = 2;

    private static final String KEY_ACTION_START_TYPE = "KEY_ACTION_START_TYPE";
    private static final String KEY_ORDER_ID = "KEY_ORDER_ID";
    private static final String KEY_FROM = "KEY_FROM";

    private static final String KEY_MONEY = "KEY_MONEY";

    private static final String TAG = WXPayEntryActivity.class.getSimpleName();
    @BindView(R.id.id_toolbar)
    Toolbar layoutToolbar;
    private IWXAPI api;
    private PreOrderPayFragment preOrderPayFragment;
    private OrderPayFragment orderPayFragment;
    private RechargeFragment rechargeFragment;
    private PrepayOrderStatusContract.Presenter statusPresenter;
    private CancelOrderContract.Presenter presenterCancel;


    private String mOrderId;
    private int mActionStartType;
    /**
     * Read only for pre-order pay, where it defaults to -1 if missing; it stays 0 for the other
     * flows, and onPrepayOrderStatusResult acts only on 1 or 2.
     */
    private int mFrom;
    private String mType;
    private String mRechargeId;
    private String mTotalAmount;
    private String mReturnAmount;
    private ProgressDialog cancelDialog;


    @Override
    protected void initVariables() {



        mType = getIntent().getStringExtra("type");


        mActionStartType = getIntent().getIntExtra(KEY_ACTION_START_TYPE, ACTION_START_TYPE_RECHARGE);

        // Both payment flows carry an order id; for recharge mOrderId stays null.
        if (mActionStartType == ACTION_START_TYPE_ORDER_PAY || mActionStartType == ACTION_START_TYPE_PRE_ORDER_PAY) {
            mOrderId = getIntent().getStringExtra(KEY_ORDER_ID);

        }

        if (mActionStartType == ACTION_START_TYPE_PRE_ORDER_PAY) {
            mFrom = getIntent().getIntExtra(KEY_FROM, -1);
        }

        // These literal keys must match the ones actionStartForRecharge writes.
        if (mActionStartType == ACTION_START_TYPE_RECHARGE) {
            mType = getIntent().getStringExtra("type");
            mRechargeId = getIntent().getStringExtra("id");
            mTotalAmount = getIntent().getStringExtra("totalAmount");
            mReturnAmount = getIntent().getStringExtra("returnAmount");

        }


    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Both presenters are attached here and detached in onDestroy, so their callbacks target
        // this view only while it lives.
        statusPresenter = new PrepayOrderStatusPresenter();
        statusPresenter.attachView(this);
        presenterCancel = new CancelOrderPresenter();
        presenterCancel.attachView(this);


        // All three fragments are built whatever the flow, so the field onResp touches is never
        // null; fragments for the other flows just get null or default arguments and are never
        // added.
        rechargeFragment = RechargeFragment.newInstance(mType, mRechargeId, mTotalAmount, mReturnAmount);
        orderPayFragment = OrderPayFragment.newInstance(mOrderId);
        preOrderPayFragment = PreOrderPayFragment.newInstance(mOrderId, mFrom);
        setSupportActionBar(layoutToolbar);


        // Only the fragment for the current flow goes into id_container; an unknown type commits
        // an empty transaction.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mActionStartType == ACTION_START_TYPE_RECHARGE) {
            setTitle("充值");
            layoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            transaction.replace(R.id.id_container, rechargeFragment);
        } else if (mActionStartType == ACTION_START_TYPE_ORDER_PAY) {
            setTitle("支付");
            layoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            transaction.replace(R.id.id_container, orderPayFragment);
        } else if (mActionStartType == ACTION_START_TYPE_PRE_ORDER_PAY) {
            setTitle("支付");
            layoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            transaction.replace(R.id.id_container, preOrderPayFragment);
        }




        transaction.commit();
        // api is created here, and onNewIntent and sendPayReq both dereference it, so they depend
        // on initView having run first.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // An answer that starts this screen is handed on once the fragments have their views.
        layoutToolbar.post(() -> api.handleIntent(getIntent(), this));
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see the newest intent rather than the one that
        // first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(final BaseResp resp) {
        //分辨是那个接口（5 为微信支付）
        if (resp.getType() == 5) {


            // Recharge success shows a toast and opens the pledge screen when mType is
            // "frozenAmount", otherwise the wallet; this activity is not finished.
            if (mActionStartType == ACTION_START_TYPE_RECHARGE) {
                rechargeFragment.setButtonEnable();
                if (resp.errCode == 0) {
                    ToastCustom.getInstance(this).show("充值成功", 800);
                    if("frozenAmount".equals(mType)){
                        CashPledgeActivity.actionStart(this);
                    }else {
                        WalletActivity.actionStart(this);
                    }

                } else {
                    showAlertDialog(resp);
                }
                return;
            } else if (mActionStartType == ACTION_START_TYPE_ORDER_PAY) {
                // Order pay has no early return and falls through to the generic result dialog
                // below.
                orderPayFragment.setButtonEnable();
            } else if (mActionStartType == ACTION_START_TYPE_PRE_ORDER_PAY) {
                preOrderPayFragment.setButtonEnable();
                // A pre-order success does not navigate yet; it waits for
                // onPrepayOrderStatusResult or onPrepayOrderStatusFailed.
                if(resp.errCode == 0){
                    //支付成功，获取订单状态。
                    statusPresenter.getPrepayOrderStatus(mOrderId);
                }else {
                  showAlertDialog(resp);
                }
                return;
            }


            // Reached for order pay, or for a start type that matches none of the three flows.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.app_tip);


            String msg = "支付失败";
            // Code 0 means success; -1 uses errStr, or the generic failure text when errStr is
            // empty; any other code, e.g. -2, is shown as a cancelled payment.
            if (resp.errCode == 0) {
                msg = "支付成功";
            } else if (resp.errCode == -1) {
                msg = TextUtils.isEmpty(resp.errStr) ? "支付失败" : resp.errStr;
            } else {
                msg = "取消支付";
            }
            builder.setCancelable(false);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The share screen opens only after success, and only outside the recharge
                    // flow.
                    if (resp.errCode == 0) {
                        if (mActionStartType != ACTION_START_TYPE_RECHARGE) {
                            PaySuccessAndShareActivity.actionStart(WXPayEntryActivity.this, "行程结束");
                        }
                    }
                }
            });
            builder.setMessage(msg);
            builder.show();
        }
    }

    /**
     * Shared failure dialog, called only with non-zero codes; it follows the same -1 versus
     * other-code rule as onResp, and its OK button just closes it.
     */
    private void showAlertDialog(BaseResp resp) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_tip);
        String msg;
        if (resp.errCode == -1) {
            msg = TextUtils.isEmpty(resp.errStr) ? "支付失败" : resp.errStr;
        } else {
            msg = "取消支付";
        }
        builder.setCancelable(false);
        builder.setPositiveButton("确定", null);
        builder.setMessage(msg);
        builder.show();
    }

    public void sendPayReq(String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign) {
        // Reads the API level the installed WeChat app supports; below the fixed threshold no
        // request is sent and a toast says WeChat isn't installed.
        int wxSdkVersion = api.getWXAppSupportAPI();

        // 微信支付所需的最低 SDK 版本
        if (wxSdkVersion >= 570425345) {
            // The seven values are copied into the request as the caller gives them; the outcome
            // arrives later through handleIntent into onResp.
            PayReq request = new PayReq();

            request.appId = appId;
            request.partnerId = partnerId;
            request.prepayId = prepayId;
            request.packageValue = packageValue;
            request.nonceStr = nonceStr;
            request.timeStamp = timeStamp;
            request.sign = sign;


            api.sendReq(request);
        } else {
            ToastUtil.toast("未安装微信，不能使用微信支付");
        }
    }


    /**
     * Each helper writes the extras that initVariables reads back for its flow.
     */
    public static void actionStartForRecharge(Context context, String type,String id, String totalAmount, String returnAmount) {
        Intent intent = new Intent(context, WXPayEntryActivity.class);
        intent.putExtra(KEY_ACTION_START_TYPE, ACTION_START_TYPE_RECHARGE);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("totalAmount", totalAmount);
        intent.putExtra("returnAmount", returnAmount);

        context.startActivity(intent);
    }

    public static void actionStartForOrderPay(Context context, String orderId) {
        Intent intent = new Intent(context, WXPayEntryActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_ACTION_START_TYPE, ACTION_START_TYPE_ORDER_PAY);
        context.startActivity(intent);
    }

    public static void actionStartForPreOrderPay(Context context, String orderId, int from) {
        Intent intent = new Intent(context, WXPayEntryActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_FROM, from);
        intent.putExtra(KEY_ACTION_START_TYPE, ACTION_START_TYPE_PRE_ORDER_PAY);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before initView has created the presenters.
        if (statusPresenter != null) {
            statusPresenter.detachView();
        }
        if (presenterCancel != null) {
            presenterCancel.detachView();
        }
    }

    @Override
    public void onPrepayOrderStatusResult(PrepayOrderStatus prepayOrderStatus) {
        // The returned status is not inspected; mFrom alone decides: 1 shows a toast and opens
        // current orders, 2 opens the share screen, and any other value just finishes.
        if (mFrom == 1) {
            ToastCustom.getInstance(this).show("支付成功", 800);
            CurrentOrdersActivity.actionStart(this);
        } else if (mFrom == 2) {
            PaySuccessAndShareActivity.actionStart(this, "行程结束");
        }
        finish();

    }

    @Override
    public void onPrepayOrderStatusFailed() {
        // Only a toast is shown; the activity stays open.
        ToastUtil.toast("支付失败");
    }

    @Override
    public void cancelToastResult(List<CancelResponse> result) {

    }

    @Override
    public void onCancelResult(String result) {
        // Dismisses the cancel dialog, returns to the main screen and closes this one.
        cancelDialog.dismiss();
        MainActivity.actionStart(this);
        finish();
    }
}
