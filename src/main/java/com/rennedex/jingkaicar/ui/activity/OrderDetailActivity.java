/*
 * Shows the details of a single order. actionStart puts the order and car ids into the intent, and
 * initVariables reads them back and attaches the presenter. loadData asks the presenter for
 * details using only the order id. On success each text view is filled, with fees formatted to two
 * decimals, and on failure the error text is shown as a toast.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.response.GetOrdersDetailResponse;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.ui.orderdetail.OrderDetailContract;
import com.rennedex.jingkaicar.ui.orderdetail.OrderDetailPresenter;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.utils.Utils;

import java.text.DecimalFormat;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.View {

    /**
     * Intent extra keys shared by actionStart and initVariables, so the two must stay in step.
     */
    private static final String KEY_ORDER_ID = "orderId";
    private static final String CAR_ID = "carId";

    Toolbar mToolbar;
    TextView idTvCurrentFee;
    TextView idTvOrderId;
    TextView mIdTvMile;
    TextView mIdTvUsedTime;
    TextView idTvGetCarDotName;
    TextView idTvMileFee;
    TextView idTvVehicleModelName;
    TextView idTvPlateNumber;
    TextView idTvStateName;
    TextView idTvReturnBackCarDotName;
    TextView idTvTimeFee;
    TextView idTvDiscountAmount;
    TextView idTvMealDiscount;
    ImageView idImageView;
    TextView idTvStartPrice;
    TextView idPayTime;
    private String mOrderId;
    private String mCarId;

    private OrderDetailContract.Presenter mOrderDetailPresenter;
    /**
     * "#0.00" keeps at least one integer digit and exactly two decimals: 3.5 gives "3.50", 0.5
     * gives "0.50" and 12 gives "12.00".
     */
    private DecimalFormat df;
    {
        df = new DecimalFormat("#0.00");
    }
    @Override
    protected int getContentId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initVariables() {
        mOrderDetailPresenter = new OrderDetailPresenter();
        mOrderDetailPresenter.attachView(this);
        mOrderId = getIntent().getStringExtra(KEY_ORDER_ID);
        mCarId = getIntent().getStringExtra(CAR_ID);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSupportActionBar(mToolbar);
        setTitle("行程详情");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void loadData() {
        // Only mOrderId is sent; mCarId is read from the intent but is not passed here.
        mOrderDetailPresenter.getOrdersDetail(mOrderId);
    }

    @Override
    public void onGetOrderDetailFailed(String errorInfo) {
        ToastUtil.toast(errorInfo);
    }

    @Override
    public void onGetOrderDetailSuccess(GetOrdersDetailResponse getOrdersDetailResponse) {
        idTvCurrentFee.setText(df.format(getOrdersDetailResponse.getCurrentFee()) + "元");
        idTvOrderId.setText("订单号: " + getOrdersDetailResponse.getOrdersNo() + "");
        // Mileage, package price and minimum consumption are added as plain string concatenation
        // without df, so they are not forced to two decimals.
        mIdTvMile.setText("里程: " + getOrdersDetailResponse.getMileage() + "公里");
        mIdTvUsedTime.setText("时长: " + getOrdersDetailResponse.getUseTimeStr());
        idTvGetCarDotName.setText(getOrdersDetailResponse.getGetCarDotName());
        idTvMileFee.setText(df.format(getOrdersDetailResponse.getMileFee()) + "元");
        idTvVehicleModelName.setText(getOrdersDetailResponse.getVehicleModelName());
        idTvPlateNumber.setText(getOrdersDetailResponse.getPlateNumber());
        idTvStateName.setText(getOrdersDetailResponse.getStateName());
        idTvReturnBackCarDotName.setText(getOrdersDetailResponse.getReturnBackCarDotName());
        idTvTimeFee.setText(df.format(getOrdersDetailResponse.getTimeFee()) + "元");
        // The discount is shown with a leading minus, so 5 appears as "-5.00元".
        idTvDiscountAmount.setText("-" + df.format(getOrdersDetailResponse.getDiscountAmount()) + "元");
        idTvMealDiscount.setText(getOrdersDetailResponse.getPackagePrice() + "元");
        Utils.disPlayImage(getOrdersDetailResponse.getCarImg(), idImageView);
        idTvStartPrice.setText(getOrdersDetailResponse.getMinConsumption()+"元");
        idPayTime.setText(getOrdersDetailResponse.getTradeTime());
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached and nulled before the base class tears down.
        if (mOrderDetailPresenter != null) {
            mOrderDetailPresenter.detachView();
            mOrderDetailPresenter = null;
        }
        super.onDestroy();
    }

    public static void actionStart(Context context, String orderId, String carId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(CAR_ID, carId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views with ButterKnife after the base onCreate has returned.
        ButterKnife.bind(this);
    }

}
