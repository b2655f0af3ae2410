/*
 * Lets the user type a top-up amount, checks that it is a whole number from 10 to 9999, and asks
 * the presenter to create a WeChat Pay order. When the presenter reports success, the returned
 * order fields are copied into a PayReq and sent through the WeChat SDK. The recharge image stays
 * disabled while a request is pending, and either presenter callback enables it again.
 * initVariables creates the WeChat handle and attaches the presenter, and onDestroy detaches the
 * presenter and drops it.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.response.RechargeResponse;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.ui.recharge.RechargeContract;
import com.rennedex.jingkaicar.ui.recharge.RechargePresenter;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import butterknife.BindView;
import butterknife.OnClick;

public class RechargeActivity extends BaseActivity implements RechargeContract.View {

    @BindView(R.id.layout_toolbar)
    Toolbar layoutToolbar;
    @BindView(R.id.id_tv_money)
    EditText mTvMoney;
    @BindView(R.id.id_iv_recharge)
    ImageView mIvRecharge;

    private RechargeContract.Presenter mRechargePresenter;
    /**
     * WeChat SDK handle, registered with the app id in initVariables; onRechargeSuccess uses it to
     * read the installed API level and to send the pay request.
     */
    private IWXAPI api;

    @Override
    protected int getContentId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initVariables() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        mRechargePresenter = new RechargePresenter();
        // Attaching the view lets the presenter report back through onRechargeSuccess or
        // onRechargeFailed.
        mRechargePresenter.attachView(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSupportActionBar(layoutToolbar);
        setTitle("充值");
        layoutToolbar.setBackgroundColor(getResources().getColor(R.color.black_title));
        setStatusColor(getResources().getColor(R.color.black_title));
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.id_iv_recharge)
    public void onRecharge() {
        String money = mTvMoney.getText().toString();
        if (!TextUtils.isEmpty(money) && money.trim().length() > 0) {
            // The text is parsed as a whole number. For example, "50" passes the range check and
            // is sent as 50.0 with the fixed arguments "wxpay" and "usableAmount", while "5" or
            // "10000" only shows the range toast.
            int moneys = Integer.valueOf(money);
            if (moneys >= 10 && moneys <= 9999) {
                // The image stays disabled until the presenter answers, so a second tap cannot
                // start another order while one is pending.
                mIvRecharge.setEnabled(false);
                mRechargePresenter.recharge(Double.valueOf(money), "wxpay", "usableAmount", "", "");
            } else ToastUtil.toast("请确认充值金额范围(10～9999)");
        } else {
            ToastUtil.toast("请输入金额");
        }
    }


    /**
     * Opens this screen from any context with no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        // Detaches this view from the presenter and clears the reference before the base class
        // tears the activity down.
        if (mRechargePresenter != null) {
            mRechargePresenter.detachView();
            mRechargePresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRechargeSuccess(RechargeResponse rechargeResponse) {
        // lowest WeChat API level that supports payment
        boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
        if (!isPaySupported) {
            ToastUtil.toast("当前微信版本不支持支付，请使用最新版本");
            return;
        }
        // Each PayReq field is filled from the matching field of the presenter's response.
        PayReq req = new PayReq();
        req.appId = rechargeResponse.getAppid();
        req.partnerId = rechargeResponse.getPartnerid();
        req.prepayId = rechargeResponse.getPrepayid();
        req.packageValue = rechargeResponse.getPkg();
        req.nonceStr = rechargeResponse.getNoncestr();
        // Appending an empty string turns the timestamp into the String that PayReq expects.
        req.timeStamp = rechargeResponse.getTimestamp() + "";
        req.sign = rechargeResponse.getSign();
        api.sendReq(req);
        // Re-enabled once the request has been handed to the WeChat SDK.
        mIvRecharge.setEnabled(true);
    }

    @Override
    public void onRechargeFailed(String s) {
        // Makes the image tappable again and shows the presenter's message as a toast.
        mIvRecharge.setEnabled(true);
        ToastUtil.toast(s);
    }

}
