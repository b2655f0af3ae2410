/*
 * Books a car at a branch dot. Car, dot, distance and price text come from the launching intent,
 * and presenters then load meal packages, extra-cost options and the profile-tip setting. The user
 * picks a meal, optional extras and a return dot, and the confirm button sends the order through
 * confirmCar. onResult then either opens the fetch-car screen or, for a prepaid meal, shows a
 * payment prompt and starts a countdown that cancels the order when the remaining time runs out.
 * Presenters are attached in initView and detached in onDestroy, which also stops the countdown.
 */
package com.rennedex.jingkaicar.ui.confirmusecar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.bean.BranchDotInfo;
import com.rennedex.jingkaicar.bean.CancelResponse;
import com.rennedex.jingkaicar.bean.CarMealListResponse;
import com.rennedex.jingkaicar.bean.ConfirmCommitOrderResponse;
import com.rennedex.jingkaicar.bean.GetCurrentOrdersResponse;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.bean.QueryDotCarInfosResponse;
import com.rennedex.jingkaicar.bean.ReturnCarPlaceListResponse;
import com.rennedex.jingkaicar.bean.StrtgInfo;
import com.rennedex.jingkaicar.bean.response.CancelCurrentOrderResponse;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.pop.TwoButtonNormalPopCommonUtils;
import com.rennedex.jingkaicar.ui.activity.H5UIHaveBg;
import com.rennedex.jingkaicar.ui.activity.MainActivity;
import com.rennedex.jingkaicar.ui.activity.PrePayInfoActivity;
import com.rennedex.jingkaicar.ui.adapter.AdditionalCostsAdapter;
import com.rennedex.jingkaicar.ui.adapter.MealListNewAdapter;
import com.rennedex.jingkaicar.ui.address.AddressActivity;
import com.rennedex.jingkaicar.ui.address.ShowAddressPopBean;
import com.rennedex.jingkaicar.ui.address.ShowAddressPopContract;
import com.rennedex.jingkaicar.ui.address.ShowAddressPopPresenter;
import com.rennedex.jingkaicar.ui.backcar.ReturnCarPlaceListActivity;
import com.rennedex.jingkaicar.ui.order.CancelOrderContract;
import com.rennedex.jingkaicar.ui.order.CancelOrderPresenter;
import com.rennedex.jingkaicar.ui.order.FetchCarActivity;
import com.rennedex.jingkaicar.ui.order.GetOrderRemainTimeContract;
import com.rennedex.jingkaicar.ui.order.GetOrderRemainTimePresenter;
import com.rennedex.jingkaicar.utils.ClickUtils;
import com.rennedex.jingkaicar.utils.SPreferenceUtils;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.utils.UserUtil;
import com.rennedex.jingkaicar.utils.Utils;
import com.rennedex.jingkaicar.widget.HorizontalListView;
import com.rennedex.jingkaicar.widget.recycler.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * Serves as the view for five presenters: order confirmation, meal list, order cancelling,
 * remaining-time query and the profile-tip setting. Their callbacks all write into the shared
 * fields below.
 */
public class BookCarActivity extends BaseActivity implements ConfirmUseCarContract.View, CarMealListContract.View,
        CancelOrderContract.View, GetOrderRemainTimeContract.View,ShowAddressPopContract.View {

    private ConfirmUseCarContract.Presenter mPresenter;
    private CarMealListContract.Presenter mCarMealListPresenter;
    private static final String KEY_DISTANCE = "KEY_DISTANCE";
    private static final String KEY_DURATION = "KEY_DURATION";
    @BindView(R.id.layout_toolbar)
    Toolbar layoutToolbar;
    @BindView(R.id.iv_bitmap)
    ImageView mIvBitmap;
    @BindView(R.id.tv_car_number)
    TextView mTvCarNumber;
    @BindView(R.id.tv_car_name)
    TextView mTvCarName;
    @BindView(R.id.tv_kilometers)
    TextView mTvKilometers;
    @BindView(R.id.tv_pos)
    TextView mTvPos;
    @BindView(R.id.ll_percent)
    LinearLayout mLlPercent;
    @BindView(R.id.tv_return)
    TextView mTvReturn;
    @BindView(R.id.lv_list)
    ListView mLvList;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.iv_rule)
    ImageView mIvRule;
    @BindView(R.id.id_btn_confirm)
    TextView idBtnConfirm;
    @BindView(R.id.horizontal_list)
    HorizontalListView mHorizontalListView;
    @BindView(R.id.ll_extra)
    LinearLayout mLlExtra;
    /**
     * Rows of the meal list view. Index 0 is always the time-share row built in
     * onCarMealListResult, so a clicked list position indexes this list directly.
     */
    private List<CarMealListResponse> mealsData = new ArrayList<>();
    /**
     * Extra-cost options shown in the horizontal list. Their isCheck flags are read only when the
     * order is submitted.
     */
    private List<CarMealListResponse> listData = new ArrayList<>();
    /**
     * An empty id selects the time-share row, whose mealId is also set to "", and it is sent to
     * confirmCar unchanged.
     */
    private String mMealId = "";//套餐Id
    /**
     * Stays null until the user picks a return dot or taps same-dot, and submitting is refused
     * while it is null.
     */
    private ReturnCarPlaceListResponse returnCarPlaceListResponse;
    private QueryDotCarInfosResponse carinfo;
    /**
     * True when the current location lies inside the dot's polygon. It is sent with the order.
     */
    private boolean isInDot;
    private BranchDotInfo dotInfo;
    private MealListNewAdapter adapter;
    private String mOrdersId;
    /**
     * A value of 1 means the selected meal must be paid in advance, which makes onResult show the
     * payment prompt instead of moving on.
     */
    private int mIsPrepaidPay = 0;
    /**
     * Chooses what onCancelResult does: 0 (user cancel from the prompt) shows a toast, and 1
     * (automatic cancel when time ran out) returns to the main screen.
     */
    private int mFlag = 0;
    /**
     * Set once a prepaid order's remaining-time query has started, so that a later loadData call
     * asks for the remaining time again.
     */
    private boolean isCutDown = false;
    private String mPriceStrategy;
    /**
     * mDistance starts as the intent value, but getBranchDotCenterPoint replaces it with the
     * straight-line distance to the dot centre whenever a dot is present.
     */
    private int mDuration, mDistance;
    private List<CarMealListResponse> carMealListResponse;
    private CancelOrderContract.Presenter presenterCancel;
    private GetOrderRemainTimeContract.Presenter timePresenter;
    private Subscription subscription;
    private ProgressDialog cancelDialog;
    /**
     * Filled from the "show,force" pair in onShowAddressPop. They stay null when that value has no
     * comma.
     */
    private String isShow;
    private String isForce;
    private ShowAddressPopContract.Presenter showPopPresenter;
    /**
     * Starts at 1, so the profile tip blocks every submit while isShow is "1". Only the tip's
     * first button with isForce "0" sets it to 0.
     */
    private int forceTag = 1;

    @Override
    protected int getContentId() {
        return R.layout.activity_book_car;
    }

    private static final int RETURN_CAR_REQUEST_CODE = 1;

    /**
     * Passes the price strategy and starts the screen without expecting a result.
     */
    public static void actionStart(Context context, BranchDotInfo dotInfo, ReturnCarPlaceListResponse returnCarPlaceListResponse, QueryDotCarInfosResponse carinfo, int mDistance, int mDuration, String priceStrategy) {
        Intent intent = new Intent(context, BookCarActivity.class);
        intent.putExtra(KEY_DISTANCE, mDistance);
        intent.putExtra(KEY_DURATION, mDuration);
        intent.putExtra("dotInfo", dotInfo);
        intent.putExtra("carinfo", carinfo);
        intent.putExtra("returnCarPlaceListResponse", returnCarPlaceListResponse);
        intent.putExtra("priceStragety", priceStrategy);
        context.startActivity(intent);
    }

    /**
     * No price strategy is passed, so mPriceStrategy stays null unless the car carries strategy
     * info.
     */
    public static void actionStart(Context context, BranchDotInfo dotInfo, ReturnCarPlaceListResponse returnCarPlaceListResponse, QueryDotCarInfosResponse carinfo, int mDistance, int mDuration) {
        Intent intent = new Intent(context, BookCarActivity.class);
        intent.putExtra(KEY_DISTANCE, mDistance);
        intent.putExtra(KEY_DURATION, mDuration);
        intent.putExtra("dotInfo", dotInfo);
        intent.putExtra("returnCarPlaceListResponse", returnCarPlaceListResponse);
        intent.putExtra("carinfo", carinfo);
        context.startActivity(intent);

    }

    //无还车点，有价格策略
    public static void actionStart(Context context, BranchDotInfo dotInfo, QueryDotCarInfosResponse carinfo, int mDistance, int mDuration, String priceStrategy) {
        // Started for result with request code 555, which lets the caller receive the result 555
        // that submit sets for a user who is not logged in. The context must be an Activity or the
        // cast fails.
        Intent intent = new Intent(context, BookCarActivity.class);
        intent.putExtra(KEY_DISTANCE, mDistance);
        intent.putExtra(KEY_DURATION, mDuration);
        intent.putExtra("dotInfo", dotInfo);
        intent.putExtra("carinfo", carinfo);
        intent.putExtra("priceStragety", priceStrategy);
        ((Activity) context).startActivityForResult(intent, 555);
    }

    @Override
    protected void initVariables() {
        // Keys must match the ones written by actionStart, including the "priceStragety" spelling.
        carinfo = (QueryDotCarInfosResponse) getIntent().getSerializableExtra("carinfo");
        dotInfo = (BranchDotInfo) getIntent().getSerializableExtra("dotInfo");
        mDuration = getIntent().getIntExtra(KEY_DURATION, 0);
        mDistance = getIntent().getIntExtra(KEY_DISTANCE, 0);
        mPriceStrategy = getIntent().getStringExtra("priceStragety");
        // Missing car data shows a toast and closes the screen.
        if (carinfo == null) {
            ToastUtil.toast("数据错误");
            finish();
            return;
        }
        // The plate and model are stored in preferences before the view is built, so that other
        // screens can read them.
        SPreferenceUtils.write("carNumber", carinfo.getVehiclePlateId());
        SPreferenceUtils.write("carName", carinfo.getBrandModel());
        getBranchDotCenterPoint();
    }

    //根据网点经度纬度获取点中心点群判断是否在在网点范围内

    private void getBranchDotCenterPoint() {
        // The app's stored location must already be set before this screen opens, because it is
        // read without a null check.
        LatLng currentLocation = new LatLng(MyApp.getInstance().bdLocation.getLatitude(), MyApp.getInstance().bdLocation.getLongitude());//当前位置

        double lat = 0, lng = 0;
        // Without a dot the method returns before the distance step, so mDistance keeps the value
        // from the intent.
        if (dotInfo == null) {
            isInDot = false;
            return;
        }
        if (dotInfo.getPoint() != null && dotInfo.getPoint().size() != 0) {
            List<BranchDotInfo.Points> myPoints = dotInfo.getPoint();
            List<LatLng> result = new ArrayList<>();
            for (BranchDotInfo.Points points : myPoints) {
                LatLng latLng = new LatLng(Double.parseDouble(points.getLat()), Double.parseDouble(points.getLng()));
                lat += Double.parseDouble(points.getLat());
                lng += Double.parseDouble(points.getLng());
                result.add(latLng);
            }
            dotInfo.setLat(lat / myPoints.size());
            dotInfo.setLng(lng / myPoints.size());
            isInDot = SpatialRelationUtil.isPolygonContainsPoint(result, currentLocation);
        } else {
            isInDot = false;
        }
        //获取两点之间的直线距离
        mDistance = (int) DistanceUtil.getDistance(currentLocation, new LatLng(dotInfo.getLat(), dotInfo.getLng()));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        layoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(layoutToolbar);
        setTitle("车辆预订");
        mPresenter = new ConfirmUseCarPresenter();
        mPresenter.attachView(this);
        mCarMealListPresenter = new CarMealListPresenter();
        mCarMealListPresenter.attachView(this);
        presenterCancel = new CancelOrderPresenter();
        presenterCancel.attachView(this);
        timePresenter = new GetOrderRemainTimePresenter();
        timePresenter.attachView(this);
        showPopPresenter = new ShowAddressPopPresenter();
        showPopPresenter.attachView(this);
        if (carinfo == null) {
            return;
        }
        mTvCarName.setText(carinfo.getBrandModel());
        mTvCarNumber.setText(carinfo.getVehiclePlateId());
        mTvKilometers.setText(carinfo.getKm() + "km");
        if (dotInfo != null) {
            mTvPos.setText(dotInfo.getName());
        }
        Utils.disPlayImag(this, carinfo.getCarImg(), mIvBitmap);
        // The car's charge value is divided by 10 before it is handed to the battery indicator.
        UserUtil.showBattery(this, carinfo.getSOC() / 10, mLlPercent);
        mIvRule.setImageResource(R.drawable.icon_info);
        if (carinfo != null) {
            // Both requests are keyed by car id. Their answers arrive in onCarMealListResult and
            // onAdditionalCostsResult.
            mCarMealListPresenter.getCarMealList(carinfo.getCarId());
            mCarMealListPresenter.getAdditionalCosts(carinfo.getCarId());
        }
    }

    @Override
    protected void loadData() {
        if (isCutDown) {
            timePresenter.getOrderRemainTime(this.mOrdersId);
        }
        // The profile-tip setting is fetched only for logged-in users. For anyone else isShow
        // stays null and the tip never blocks submission.
        if (AccountInfo.getInstance().isLogined) {
            showPopPresenter.getShowAddressPop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mCarMealListPresenter != null) {
            mCarMealListPresenter.detachView();
        }
        if (showPopPresenter != null) {
            showPopPresenter.detachView();
        }
        if (presenterCancel != null) {
            presenterCancel.detachView();
        }
        if (timePresenter != null) {
            timePresenter.detachView();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }


    @OnClick({R.id.tv_return, R.id.iv_same_dot, R.id.id_btn_confirm, R.id.iv_rule})
    void orderCar(View view) {
        switch (view.getId()) {
            case R.id.id_btn_confirm:
                if (!AccountInfo.getInstance().isLogined) {
                    // A guest is sent back with result 555, which matters to callers that used the
                    // startActivityForResult overload.
                    setResult(555);
                    finish();
                    return;
                }
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast("请不要过快点击");
                    return;
                }

                // While the tip is enabled and not yet relaxed by forceTag, submitting opens the
                // tip instead of ordering.
                if ("1".equals(this.isShow) && forceTag == 1) {
                    showTipPop();
                    return;
                }

                if (returnCarPlaceListResponse == null) {
                    ToastUtil.toast("请选择还车网点");
                    return;
                }
                // Collects the ids of the checked extras, which Utils.listToString turns into one
                // string for confirmCar.
                List<String> mAdditionalCostIds = new ArrayList<>();
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).isCheck()) {
                        mAdditionalCostIds.add(listData.get(i).getId());
                    }
                }
                // The loading dialog stays up until onResult dismisses it.
                dialog = new CustomDialog(mContext);
                dialog.show();
                // Sends the first strategy id (or "" when there is none), the car id, the return
                // dot id, the distance as text, the meal id, the in-dot flag and the extras.
                mPresenter.confirmCar((carinfo.getStrtgInfos() != null && carinfo.getStrtgInfos().size() > 0) ? carinfo.getStrtgInfos().get(0).getId() : "", carinfo.getCarId(), returnCarPlaceListResponse.getId(), mDistance + "", mMealId, this.isInDot, Utils.listToString(mAdditionalCostIds));
                break;
            case R.id.tv_return:
                Intent intent = new Intent(BookCarActivity.this, ReturnCarPlaceListActivity.class);
                // This branch and the same-dot branch both need dotInfo to be non-null.
                intent.putExtra("dotId", dotInfo.getId() + "");
                startActivityForResult(intent, RETURN_CAR_REQUEST_CODE);
                break;
            case R.id.iv_same_dot:
                // Reuses the pickup dot as the return dot, fills only address, id and name, and
                // stores the id under "returnDotId" just as a picked dot is stored.
                returnCarPlaceListResponse = new ReturnCarPlaceListResponse();
                mTvReturn.setText(dotInfo.getName());
                mTvReturn.setTextColor(getResources().getColor(R.color.color_33));
                returnCarPlaceListResponse.setAddress(dotInfo.getAddress());
                returnCarPlaceListResponse.setId(dotInfo.getId());
                returnCarPlaceListResponse.setName(dotInfo.getName());
                SPreferenceUtils.write("returnDotId", dotInfo.getId());
                break;
            case R.id.iv_rule:
                H5UIHaveBg.actionStart(this, mContext.getResources().getString(R.string.time_rule), "http://rental.example/h5/" + getString(R.string.str_fee_state));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Result code 111 marks a chosen return dot. A null result is ignored.
        if (RETURN_CAR_REQUEST_CODE == requestCode && resultCode == 111) {

            ReturnCarPlaceListResponse result = (ReturnCarPlaceListResponse) intent.getSerializableExtra("result");

            if (result != null) {
                returnCarPlaceListResponse = result;
                mTvReturn.setText(result.getName());
                mTvReturn.setTextColor(getResources().getColor(R.color.color_33));
                SPreferenceUtils.write("returnDotId", result.getId());
            }
        }
    }

    @Override
    public void onResult(ConfirmCommitOrderResponse result) {
        // Dismissed first so that the loading dialog closes even when the result is null.
        dialog.dismiss();
        if (result != null) {
            this.mOrdersId = result.getOrdersId();
            // A prepaid meal stops here. The payment prompt handles the order from this point.
            if (mealOrNot(mOrdersId))
                return;
            SPreferenceUtils.write("deviceNo", result.getDeviceNo());
            // Builds the current-order snapshot for the fetch-car screen. It combines the response
            // with the dot centre computed in getBranchDotCenterPoint and the chosen return dot.
            GetCurrentOrdersResponse cuO = new GetCurrentOrdersResponse();
            cuO.setCarId(result.getCarId());
            cuO.setCarImg(result.getCarImg());
            cuO.setDotAddress(result.getDotAddress());
            cuO.setDotName(result.getDotName());
            cuO.setOrdersId(result.getOrdersId());
            cuO.setLatitude(result.getLatitude());
            cuO.setLongitude(result.getLongitude());
            cuO.setDotId(dotInfo.getId());
            cuO.setDotLat(dotInfo.getLat());
            cuO.setCarPlateNumber(result.getCarPlateNumber());
            cuO.setDotLng(dotInfo.getLng());
            cuO.setReturnDotId(returnCarPlaceListResponse.getId());
            cuO.setReturnAddressName(returnCarPlaceListResponse.getAddress());
            FetchCarActivity.actionStart(mContext, cuO, returnCarPlaceListResponse, carinfo);
            finish();
        }
    }

    // 判断是否需要支付提示框
    private boolean mealOrNot(final String ordersId) {
        if (mIsPrepaidPay == 1) {
            timePresenter.getOrderRemainTime(ordersId);
            isCutDown = true;
            final TwoButtonNormalPopCommonUtils pop = new TwoButtonNormalPopCommonUtils(idBtnConfirm, this, R.layout.pop_two_button_common);
            pop.setTitle("支付提醒");
            pop.setContent("您已选择预付费套餐，需要提前支付费用");
            pop.setButtonName("去支付", "取消");
            pop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        // tv_button_1 cancels the order with type "0". mFlag is still 0 here, so
                        // onCancelResult only shows a toast.
                        case R.id.tv_button_1:
                            cancelDialog = new CustomDialog(mContext);
                            cancelDialog.show();
                            presenterCancel.cancelOrderSubmit(ordersId, returnCarPlaceListResponse.getId(), "0");
                            pop.dismiss();
                            break;
                        // tv_button_2 opens the prepay screen with type 1 and the car image, then
                        // closes this screen.
                        case R.id.tv_button_2:
                            PrePayInfoActivity.actionStart(BookCarActivity.this, ordersId, 1, carinfo.getCarImg());
                            pop.dismiss();
                            finish();
                            break;
                    }
                }
            });
            pop.showAtLocation();
            return true;
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCarMealListResult(List<CarMealListResponse> result) {
        this.carMealListResponse = result;
        mealsData.clear();
        CarMealListResponse meal = new CarMealListResponse();
        meal.setMealName("分时租赁");
        meal.setMealId("");
        meal.setMealType(-1);
        meal.setIsPrepaidPay(0);
        // When the car has strategies, the first one replaces the intent's price text. Example:
        // minimum 10, per-km 2 and price 0.5 give "起步价10元 + 2元/公里 + 0.5", followed directly by the
        // unit text.
        if (carinfo != null && carinfo.getStrtgInfos() != null && carinfo.getStrtgInfos().size() > 0) {
            StrtgInfo strtgInfo = carinfo.getStrtgInfos().get(0);
            mPriceStrategy = "起步价" + strtgInfo.getMinConsumption() + "元 + " + strtgInfo.getKmPrice() + "元/公里 + " + strtgInfo.getPrice() + strtgInfo.getUnitStr();
        }
        meal.setMealPrice(mPriceStrategy);
        mealsData.add(meal);
        if (result != null)
            mealsData.addAll(result);
        adapter = new MealListNewAdapter(this, mealsData, mLvList);
        mLvList.setAdapter(adapter);
        // Row 0 starts checked, which matches the defaults mMealId "" and mIsPrepaidPay 0.
        mLvList.setItemChecked(0, true);
        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click only records the meal's prepaid flag and id. The adapter redraws to
                // reflect the new selection.
                mIsPrepaidPay = mealsData.get(position).getIsPrepaidPay();
                mMealId = mealsData.get(position).getMealId();
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onAdditionalCostsResult(List<CarMealListResponse> carMealListResponses) {
        // An empty or null answer hides the extras block and leaves listData unchanged, so the
        // order then carries no extras.
        if (carMealListResponses == null || carMealListResponses.size() == 0) {
            mLlExtra.setVisibility(View.GONE);
            return;
        }
        listData.clear();
        listData.addAll(carMealListResponses);
        AdditionalCostsAdapter arrayAdapter = new AdditionalCostsAdapter(this, listData);
        mHorizontalListView.setAdapter(arrayAdapter);
    }

    @Override
    public void cancelToastResult(List<CancelResponse> cancelResponses) {

    }

    @Override
    public void onCancelResult(String result) {
        if (result != null) {
            cancelDialog.dismiss();
            // mFlag 0 comes from the user's own cancel, which stops the countdown. mFlag 1 comes
            // from the timer, which leaves for the main screen.
            if (mFlag == 0) {
                ToastUtil.toast("取消成功");
                if (subscription != null)
                    subscription.unsubscribe();

            } else if (mFlag == 1) {
                MainActivity.actionStart(this);
                finish();
            }
        }
    }

    @Override
    public void onGetTimeResult(final HttpResult<List<CancelCurrentOrderResponse>> result) {
        if (result.getResultCode() == 0) {
            if (result.getResultValue() == null || result.getResultValue().isEmpty()) {
                return;
            }
            // Only the first entry's remaining time is used.
            int expireTime = result.getResultValue().get(0).getRemainTime();
            if (expireTime > 0) {
                // The remaining time is divided by 1000 before the countdown starts. Example:
                // 90500 becomes 90 (integer division).
                expireTime = expireTime / 1000;
                // Any running countdown is cancelled first, so that two timers cannot both fire
                // the automatic cancel.
                if (subscription != null && !subscription.isUnsubscribed())
                    subscription.unsubscribe();
                subscription = Utils.countdown(expireTime).subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // When the countdown reaches 0, the order is cancelled with type "1" and
                        // mFlag 1, so onCancelResult returns to the main screen.
                        if (integer == 0) {
                            mFlag = 1;
                            cancelDialog = new CustomDialog(mContext);
                            cancelDialog.show();
                            presenterCancel.cancelOrderSubmit(mOrdersId, returnCarPlaceListResponse.getId(), "1");
                        }
                    }
                });
            } else {
                // A remaining time of zero or less cancels at once, the same way as the countdown
                // reaching 0.
                mFlag = 1;
                cancelDialog = new CustomDialog(mContext);
                cancelDialog.show();
                presenterCancel.cancelOrderSubmit(mOrdersId, returnCarPlaceListResponse.getId(), "1");
            }

        } else if (result.getResultCode() == 2) {
            MainActivity.actionStart(this);
        } else {
            ToastUtil.toast(result.getResultMsg());
        }
    }

    @Override
    public void onFindCar(String result) {

    }

    @Override
    public void onShowAddressPop(ShowAddressPopBean result) {
        // The value is expected as "show,force". Example: "1,0" gives isShow "1" and isForce "0".
        // Without a comma both stay as they were.
        if (!result.getValue().contains(",")) {
            return;
        }
        String[] values = result.getValue().split(",");
        isShow = values[0];
        isForce = values[1];

    }

    @Override
    public void onShowAddressPopError() {

    }

    private void showTipPop() {
        // The tip is anchored to the meal list.
        final TwoButtonNormalPopCommonUtils pop = new TwoButtonNormalPopCommonUtils(mLvList, this,
                R.layout.pop_two_button_common);
        pop.setTitle("完善个人信息");
        pop.setContent(mContext.getResources().getString(R.string.tip_content));
        pop.setButtonName("立即完善", "稍后再说");
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_button_1:
                        // tv_button_1 copies isForce into forceTag: "0" lets the next submit skip
                        // the tip and "1" keeps blocking. Any other value leaves forceTag
                        // unchanged.
                        if ("0".equals(isForce)) {
                            forceTag = 0;
                        } else if ("1".equals(isForce)) {
                            forceTag = 1;
                        }
                        pop.dismiss();
                        break;
                    case R.id.tv_button_2:
                        // tv_button_2 opens the address screen and leaves forceTag as it is, so
                        // the tip appears again on the next submit.
                        AddressActivity.actionStart(mContext);
                        pop.dismiss();
                        break;
                }
            }
        });
        pop.showAtLocation();
    }

}
