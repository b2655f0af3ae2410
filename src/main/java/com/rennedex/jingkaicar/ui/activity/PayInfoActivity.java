/*
 * Shows the amount due for one rental order and hands the payment to the WeChat pay screen.
 * initView attaches two presenters and sends three requests: available coupons, the order's fee,
 * and the return detail. Their callbacks (onSearchCouponsResult, onNewPayfeeResult, onResult) can
 * arrive in any order and fill shared fields. A non-null meal price in the return detail marks a
 * package order, which blocks coupons. A coupon picked in CouponSelectActivity comes back through
 * onActivityResult. updateCoupon then recomputes the amount to pay and stores it under
 * "realPayStr" in preferences, and the pay button stores the chosen coupon id under "couponId"
 * before leaving.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrafen.app.wxapi.WXPayEntryActivity;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.CarRevertDetailResponse;
import com.rennedex.jingkaicar.bean.Coupon;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.bean.NewPayfeeResponse;
import com.rennedex.jingkaicar.bean.response.ALiPayResponse;
import com.rennedex.jingkaicar.bean.response.RechargeResponse;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.ui.adapter.PayInfoAdapter;
import com.rennedex.jingkaicar.ui.backcar.GetRevertDetailContract;
import com.rennedex.jingkaicar.ui.backcar.GetRevertDetailPresenter;
import com.rennedex.jingkaicar.ui.pay.PayContract;
import com.rennedex.jingkaicar.ui.pay.PayPresenter;
import com.rennedex.jingkaicar.utils.ClickUtils;
import com.rennedex.jingkaicar.utils.SPreferenceUtils;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.utils.Utils;
import com.rennedex.jingkaicar.widget.MyListView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * description: 支付信息界面
 */

public class PayInfoActivity extends BaseActivity implements PayContract.View, GetRevertDetailContract.View {

    /**
     * Requests the return detail, which arrives in onResult.
     */
    private GetRevertDetailContract.Presenter presenter;
    /**
     * First item of the last non-empty return detail; null until onResult has run with data.
     */
    private CarRevertDetailResponse response;

    /**
     * The id is stored under "orderId" and read back in initVariables.
     */
    public static void actionStart(Context context, String id) {
        Intent intent = new Intent(context, PayInfoActivity.class);
        intent.putExtra("orderId", id);

        context.startActivity(intent);
    }

    /**
     * These view fields are filled by PayInfoActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate.
     */
    Toolbar mLayoutToolbar;
    TextView mTvNumber;
    TextView mTvName;
    TextView mTvKilometers;
    TextView mTvTime;
    TextView mTvPayTotal;
    TextView mIdBtnPay;
    TextView mTvPayMile;
    TextView mTvPayTime;
    TextView mTvCoupon;
    TextView mTvPay;
    ImageView mIvCar;
    MyListView mLvList;
    TextView mTvPayMeal;
    TextView mTvTitleMile;
    TextView mTvTitleTime;
    TextView mTvTitleMeal;

    private PayContract.Presenter mPayPresenter;
    /**
     * Source of the total fee for updateCoupon and of the fallback amount in nowNotUseCoupon; null
     * until onNewPayfeeResult.
     */
    private NewPayfeeResponse mNewPayfeeResponse;
    private String mOrderId;
    private double mMoney;
    /**
     * The same list is passed to CouponSelectActivity, so a returned position indexes into it.
     */
    private ArrayList<Coupon> mCouponList;
    /**
     * Id of the chosen coupon; empty means no coupon.
     */
    private String mSubscriberId = "";
    private DecimalFormat df;

    @Override
    protected int getContentId() {
        return R.layout.activity_pay_info;
    }

    @Override
    protected void initVariables() {
        mOrderId = getIntent().getStringExtra("orderId");
        // US symbols keep the decimal point a dot on any device locale, e.g. 12.5 formats as
        // "12.50".
        df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
        // Reset the stored coupon choice to none each time the screen starts.
        SPreferenceUtils.write("CouponPosition", -1);
        SPreferenceUtils.write("couponId", "");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLayoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(mLayoutToolbar);
        setTitle("待支付");

        // Both presenters are attached before any request is sent, so their callbacks have a view
        // to reach.
        mPayPresenter = new PayPresenter();
        mPayPresenter.attachView(this);

        presenter = new GetRevertDetailPresenter();
        presenter.attachView(this);

        // Car name and plate are read from preferences, not from the fee or detail responses.
        String carName1 = SPreferenceUtils.readString("carName1", "");
        String carNumber1 = SPreferenceUtils.readString("carNumber1", "");

        mTvName.setText(carName1);
        mTvNumber.setText(carNumber1);

        // The three requests run independently; no call here waits for another.
        mPayPresenter.searchCouponsForOrder();
        mPayPresenter.newPayfee(mOrderId, "");
        presenter.getRevertDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops results that arrive after destruction from touching this screen's views.
        if (mPayPresenter != null) {
            mPayPresenter.detachView();
            mPayPresenter = null;
        }
        if(presenter!=null){
            presenter.detachView();
        }
    }

    /**
     * 下单支付
     */
    void orderCar(View view) {
        // Repeated taps are rejected with a toast before any state is written.
        if (ClickUtils.isFastClick()) {
            ToastUtil.toast("请不要过快点击");
            return;
        }
        // The coupon choice travels to the pay screen only through preferences; finish() keeps
        // this screen off the back stack.
        SPreferenceUtils.write("couponId", mSubscriberId);
        WXPayEntryActivity.actionStartForOrderPay(mContext, mOrderId);

        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 选择优惠券
     */
    void onSelectCoupon() {
        // Package orders ignore taps on the coupon row.
        if(response!=null&&response.getMealPrice()!=null){
            return;
        }

        if (mCouponList != null && mCouponList.size() > 0) {
            Intent intent = new Intent(this, CouponSelectActivity.class);
            intent.putParcelableArrayListExtra("data", mCouponList);
            // 888 is matched again in onActivityResult.
            startActivityForResult(intent, 888);
        } else {
            ToastUtil.toast("无可用优惠券");
        }
    }

    //点击返回键
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button closes the screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Left empty: payment itself runs in WXPayEntryActivity, not through these callbacks.
     */
    @Override
    public void onWxPaySuccess(HttpResult<RechargeResponse> data) {

    }

    @Override
    public void onWxPayFailed(String msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 999 means a coupon was picked and 998 means none is to be used; any other code
        // leaves the screen as it is.
        if (requestCode == 888) {
            if (resultCode == 999) {
                if (data != null) {
                    int position = data.getIntExtra("position", -1);
                    // A missing or negative position keeps the previous mSubscriberId, but the
                    // amounts are still recomputed.
                    if (position >= 0) {
                        mSubscriberId = mCouponList.get(position).getId();
                    }
                }
                updateCoupon();
            }else if(resultCode==998){
                nowNotUseCoupon();
            }
        }
    }

    /**
     * 支付成功
     *
     * @param msg
     */
    @Override
    public void onPaySuccess(String msg) {

    }

    /**
     * 支付失败
     *
     * @param msg
     */
    @Override
    public void onPayError(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate; it fills the view fields and attaches the pay and coupon
        // click handlers.
        ButterKnife.bind(this);
    }

    @Override
    public void onNewPayFeePreResult(NewPayfeeResponse response) {

    }

    @Override
    public void onNewPayfeeResult(NewPayfeeResponse response) {
        mNewPayfeeResponse = response;
    }

    @Override
    public void onNewPayfeeFailed() {

    }

    @Override
    public void onSearchCouponsResult(ArrayList<Coupon> data) {
        // For a package order the list is never stored, so mCouponList stays null and the coupon
        // row's text is left unchanged.
        if(response!=null&&response.getMealPrice()!=null){
            return;
        }

        mCouponList = data;
        if (mCouponList == null || mCouponList.size() == 0) {
            mTvCoupon.setText("无可用优惠券");
        } else {
            // For example, three coupons show "3个可用".
            mTvCoupon.setText(mCouponList.size() + "个可用");
        }
    }

    @Override
    public void onSearchCouponFailed() {

    }

    @Override
    public void onPreALiPayResult(ALiPayResponse response) {

    }

    @Override
    public void onALiPayResult(ALiPayResponse response) {

    }

    @Override
    public void onAliPayFailed() {

    }

    /**
     * 更新优惠券的相关信息
     */
    private void updateCoupon() {
        if(mNewPayfeeResponse==null){
            return;
        }
        double couponValue = 0;
        double totalFee = mNewPayfeeResponse.getTotalFee();
        if (mCouponList != null && mCouponList.size() > 0) {
            if (!TextUtils.isEmpty(mSubscriberId) && mSubscriberId.trim().length() > 0) {
                // An id not found in the list leaves couponValue at 0.
                for (Coupon coupon : mCouponList) {
                    if (mSubscriberId.equals(coupon.getId())) {
                        // Type "mj" subtracts a fixed amount; any other type is a rate. With
                        // totalFee 100, discount 0.8 and discountLimit 15, the saving is 100 × 0.2
                        // = 20, capped to 15, so 85.00 is due.
                        if ("mj".equals(coupon.getType())) {
                            couponValue = Double.valueOf(coupon.getMinusAmount());
                        } else {
                            double discount = Double.valueOf(coupon.getDiscount());
                            double discountLimit = Double.valueOf(coupon.getDiscountLimit());

                            couponValue = totalFee * (1-discount);
                            if (couponValue > discountLimit) {
                                couponValue = discountLimit;
                            }
                        }

                        break;
                    }
                }
            } else {
                // Execution continues after this call, so the labels it sets are then replaced
                // below with "-0.00元" and the full total.
                nowNotUseCoupon();
            }
        } else {
            mTvCoupon.setText("无可用优惠券");
        }

        // Keeps the amount due non-negative: a fixed 50 off on a total of 30 becomes 30 off, so
        // 0.00 is due.
        if (couponValue > totalFee) {
            couponValue = totalFee;
        }

        double realValue = totalFee - couponValue;

        String youhuiStr = df.format(couponValue);
        String realStr = df.format(realValue);

        // Later screens can read the final amount, already formatted to two decimals, from this
        // key.
        SPreferenceUtils.write("realPayStr", realStr);

        // Reached on every path past the first check, so with no coupon the row reads "-0.00元".
        mTvCoupon.setText("-" + youhuiStr + "元");
        mTvPay.setText(realStr + "元");
    }


    /**
     * 现在不用优惠券
     */
    private void nowNotUseCoupon() {
        // Clearing the id means the pay button stores an empty couponId.
        mSubscriberId = "";
        // The fee comes from the return detail; until onResult has delivered one, the fee
        // response's total stands in.
        if (response != null) {
            mTvPay.setText(response.getFee()+"元");
            SPreferenceUtils.write("realPayStr", response.getFee());
        } else if (mNewPayfeeResponse != null) {
            mTvPay.setText(df.format(mNewPayfeeResponse.getTotalFee()) + "元");
            SPreferenceUtils.write("realPayStr", df.format(mNewPayfeeResponse.getTotalFee()));
        }

        // Restores the coupon row to the count label shown before any selection.
        if (mCouponList == null || mCouponList.size() == 0) {
            mTvCoupon.setText("无可用优惠券");
        } else {
            mTvCoupon.setText(mCouponList.size() + "个可用");
        }
    }

    /**
     * 键盘映射监听  返回
     * 键盘点击事件监听
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen the same way as the up button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResult(List<CarRevertDetailResponse> data) {
        // A null or empty list leaves every field untouched; only the first item is used.
        if (data != null && data.size() > 0) {
            response = data.get(0);

            // A package order relabels the fee rows and disables the coupon row; clearing its
            // compound drawables removes its icon.
            if(response.getMealPrice()!=null){
                mTvPayMeal.setText(response.getMealPrice()+"元");
                mTvTitleMile.setText("套餐外里程费");
                mTvTitleTime.setText("套餐外时长费");
                mTvCoupon.setText("套餐不可叠加优惠券");
                mTvTitleMeal.setText("套餐费");

                mTvCoupon.setEnabled(false);
                mTvCoupon.setCompoundDrawables(null,null,null,null);
            }else{
                // Without a package, the same row shows the minimum consumption.
                mTvPayMeal.setText(response.getMinConsumption()+"元");
            }

            mTvKilometers.setText("里程：" + response.getKm() + "公里");
            mTvTime.setText("时长：" + response.getTime());
            mTvPayTotal.setText(response.getFee() + "元");
            mTvPay.setText(response.getFee() + "元");

            mTvPayMile.setText(response.getMileFee() + "元");
            mTvPayTime.setText(response.getTimeFee() + "元");

            Utils.disPlayImag(this, response.getWebModelPhoto(), mIvCar);
            // Extra charges from the detail are listed in the embedded list view.
            PayInfoAdapter adapter = new PayInfoAdapter(this, response.getAdditionalCosts());
            mLvList.setAdapter(adapter);

            // Stores the full fee; a later coupon choice overwrites it through updateCoupon.
            SPreferenceUtils.write("realPayStr", response.getFee());
        }
    }
}
