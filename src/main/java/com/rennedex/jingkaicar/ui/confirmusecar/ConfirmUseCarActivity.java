/*
 * Shows one car chosen at a branch area for booking, lets the user attach an optional package,
 * submits the booking through a presenter, and then opens the order notice screen or, for a
 * prepaid package, a pay prompt. Intent extras supply the car, branch area, return place, distance
 * and price text. initVariables reads them and recomputes the branch center and whether the
 * current location lies inside the branch polygon; both values feed the booking call. Four
 * presenters are attached in initView and detached in onDestroy, and their results come back
 * through the contract callbacks. For prepaid orders a remaining-time countdown cancels the order
 * when it reaches zero, and mFlag tells onCancelResult whether to only toast or to return to the
 * main screen.
 */
package com.rennedex.jingkaicar.ui.confirmusecar;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.lanrafen.app.wxapi.WXPayEntryActivity;
import com.rennedex.jingkaicar.R;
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
import com.rennedex.jingkaicar.ui.activity.H5UINoBg;
import com.rennedex.jingkaicar.ui.activity.MainActivity;
import com.rennedex.jingkaicar.ui.adapter.MealListAdapter;
import com.rennedex.jingkaicar.ui.order.CancelOrderContract;
import com.rennedex.jingkaicar.ui.order.CancelOrderPresenter;
import com.rennedex.jingkaicar.ui.order.GetOrderRemainTimeContract;
import com.rennedex.jingkaicar.ui.order.GetOrderRemainTimePresenter;
import com.rennedex.jingkaicar.ui.order.OrderNoticeActivity;
import com.rennedex.jingkaicar.utils.ClickUtils;
import com.rennedex.jingkaicar.utils.SPreferenceUtils;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.utils.Utils;
import com.rennedex.jingkaicar.widget.recycler.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class ConfirmUseCarActivity extends BaseActivity implements ConfirmUseCarContract.View,CarMealListContract.View,
        CancelOrderContract.View, GetOrderRemainTimeContract.View {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate through
     * ConfirmUseCarActivity_ViewBinding, and are null again after unbind.
     */
    Toolbar       layoutToolbar;
    TextView      idBtnConfirm;
    ImageView     ivCar;
    TextView      mCarNum;
    TextView      mCarName;
    TextView      mCarType;
    TextView      mCarBattery;
    TextView      mCarPosition;
    TextView      mCarReturn;
    TextView      mChooseMeal;
    TextView mPriceShow;
    ImageView mIvDelete;
    TextView mGetCarAddress;
    private QueryDotCarInfosResponse    carinfo;
    private BranchDotInfo               dotInfo;
    private int                         mDuration;
    /**
     * Starts as the intent value, but getBranchDotCenterPoint overwrites it with the meters from
     * the current location to the branch point; orderCar sends it as a string.
     */
    private int                         mDistance;
    /**
     * An empty string means no package is chosen; a package list click sets it and deleteMeal
     * clears it.
     */
    private String                      mMealId         = "";
    /**
     * -1 means no package. A chosen package whose flag is 1 sends onResult into the prepaid pay
     * prompt instead of the order notice screen.
     */
    private int                         mIsPrepaidPay   = -1;
    private ConfirmUseCarContract.Presenter mPresenter;
    private static final String KEY_DURATION = "KEY_DURATION";
    private static final String KEY_DISTANCE = "KEY_DISTANCE";
    private List<CarMealListResponse> carMealListResponse;
    private CarMealListContract.Presenter mCarMealListPresenter;
    /**
     * Set in onResult and used later by the countdown's forced cancel.
     */
    private String                      mOrdersId;
    private ProgressDialog              cancelDialog;
    private CancelOrderContract.Presenter presenterCancel;
    private GetOrderRemainTimeContract.Presenter timePresenter;
    /**
     * Countdown started by onGetTimeResult. It is unsubscribed before a new countdown starts,
     * after a user cancel succeeds, and in onDestroy.
     */
    private Subscription                subscription;
    private ReturnCarPlaceListResponse  returnCarPlaceListResponse;
    /**
     * 0 marks a cancel the user asked for from the prepaid prompt; 1 marks a forced cancel after
     * the time ran out. onCancelResult branches on it.
     */
    private int mFlag = 0;
    /**
     * Read from the extra spelled "priceStragety"; it is null when the shorter actionStart
     * overload was used.
     */
    private String mPriceStrategy;
    /**
     * 判断是否在网点范围内
     */
    private boolean                     isInDot;
    
    /**
     * The extra keys must match the ones initVariables reads, including the spelling
     * "priceStragety".
     */
    public static void actionStart(Context context, BranchDotInfo dotInfo,
                                   ReturnCarPlaceListResponse returnCarPlaceListResponse,
                                   QueryDotCarInfosResponse carinfo, int distance, int duration, String priceStrategy) {
        Intent intent = new Intent(context, ConfirmUseCarActivity.class);
        intent.putExtra(KEY_DISTANCE, distance);
        intent.putExtra(KEY_DURATION, duration);
        intent.putExtra("dotInfo", dotInfo);
        intent.putExtra("carinfo", carinfo);
        intent.putExtra("returnCarPlaceListResponse", returnCarPlaceListResponse);
        intent.putExtra("priceStragety", priceStrategy);
        context.startActivity(intent);
    }
    
    /**
     * Same as the other overload but without a price strategy, so mPriceStrategy reads as null.
     */
    public static void actionStart(Context context, BranchDotInfo dotInfo,
                                   ReturnCarPlaceListResponse returnCarPlaceListResponse,
                                   QueryDotCarInfosResponse carinfo, int distance, int duration) {
        Intent intent = new Intent(context, ConfirmUseCarActivity.class);
        intent.putExtra(KEY_DISTANCE, distance);
        intent.putExtra(KEY_DURATION, duration);
        intent.putExtra("dotInfo", dotInfo);
        intent.putExtra("returnCarPlaceListResponse", returnCarPlaceListResponse);
        intent.putExtra("carinfo", carinfo);
        context.startActivity(intent);
    }
    
    @Override
    protected int getContentId() {

        return R.layout.activity_confirm_use_car;
    }
    
    @Override
    protected void loadData() {
    }
    
    @Override
    protected void initVariables() {
        carinfo = (QueryDotCarInfosResponse) getIntent().getSerializableExtra("carinfo");
        dotInfo = (BranchDotInfo) getIntent().getSerializableExtra("dotInfo");
        returnCarPlaceListResponse = (ReturnCarPlaceListResponse) getIntent()
                .getSerializableExtra("returnCarPlaceListResponse");
        mDuration = getIntent().getIntExtra(KEY_DURATION, 0);
        mDistance = getIntent().getIntExtra(KEY_DISTANCE, 0);
        mPriceStrategy = getIntent().getStringExtra("priceStragety");
        // When carinfo is missing, a toast is shown and the branch computation and the log are
        // skipped.
        if (carinfo == null) {
            ToastUtil.toast("数据错误");
            return;
        }
        getBranchDotCenterPoint();
        Log.i("经纬度", "lat: " + dotInfo.getLat() + "，lng:" + dotInfo.getLng() + "距离：" + mDistance);
    }
    
    
    /**
     * Replaces the branch's lat/lng with the plain average of its polygon vertices and tests the
     * latest location held by MyApp against that polygon. Example: vertices (30.0,120.0),
     * (30.2,120.0) and (30.1,120.3) average to (30.1,120.1). With no vertices, isInDot is false
     * and the branch keeps its own lat/lng. In both cases mDistance becomes the straight-line
     * meters to the branch point, truncated to int.
     */
    private void getBranchDotCenterPoint() {
        LatLng gpsLatLng =  new LatLng(MyApp
                .getInstance().bdLocation.getLatitude(),MyApp
                .getInstance().bdLocation.getLongitude());
        if (dotInfo.getPoint() == null || dotInfo.getPoint().size() == 0) {
            isInDot = false;
        } else {
            List<BranchDotInfo.Points> point = dotInfo.getPoint();
            List<LatLng>latLngs =new ArrayList<>();
            double totalLat = 0;
            double totalLng = 0;
            for (BranchDotInfo.Points pointBean : point) {
                // Coordinates arrive as strings; a non-numeric one makes parseDouble throw
                // NumberFormatException.
                LatLng latLng = new LatLng(Double.parseDouble(pointBean.getLat()),Double.parseDouble(pointBean.getLng()));
                totalLat+=Double.parseDouble(pointBean.getLat());
                totalLng+=Double.parseDouble(pointBean.getLng());
                latLngs.add(latLng);
            }
            // dotInfo is changed in place, so the averaged center is what onResult later copies
            // into the current order.
            dotInfo.setLat(totalLat / point.size());
            dotInfo.setLng(totalLng / point.size());
            isInDot = SpatialRelationUtil.isPolygonContainsPoint(latLngs,gpsLatLng);
        }
        mDistance =(int) DistanceUtil.getDistance(gpsLatLng, new LatLng(dotInfo.getLat(), dotInfo.getLng()));
    }
    
    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusColor(getResources().getColor(R.color.color_green));
        layoutToolbar.setBackgroundColor(getResources().getColor(R.color.color_green));
        layoutToolbar.setNavigationIcon(R.drawable.icon_back_white);
        setSupportActionBar(layoutToolbar);
        setTitle("车辆预订");
        // Each presenter gets this screen as its view here, so its results reach the callbacks
        // below; onDestroy detaches them.
        mPresenter = new ConfirmUseCarPresenter();
        mPresenter.attachView(this);
        mCarMealListPresenter = new CarMealListPresenter();
        mCarMealListPresenter.attachView(this);
        presenterCancel = new CancelOrderPresenter();
        presenterCancel.attachView(this);
        timePresenter = new GetOrderRemainTimePresenter();
        timePresenter.attachView(this);
        Utils.disPlayImage(carinfo.getCarImg(),ivCar);
        mCarName.setText(carinfo.getBrandModel());
        mCarNum.setText(carinfo.getVehiclePlateId());
        mCarType.setText(carinfo.getCarType()+" "+carinfo.getCarFormat());
        // Example: SOC 80 and km 152.6 display as "电量：80%  续航：152km", because the range is
        // truncated to int.
        mCarBattery.setText("电量："+carinfo.getSOC()+"%"+"  续航："+ (int) carinfo.getKm() +"km");
        mCarPosition.setVisibility(View.GONE);
        mGetCarAddress.setVisibility(View.VISIBLE);
        mGetCarAddress.setText(dotInfo.getAddress());
        // The price text is filled only when a return place was passed in.
        if (returnCarPlaceListResponse != null) {
            mPriceShow.setText(mPriceStrategy);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and attaches their click handlers through
        // ConfirmUseCarActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Each result builds a new dialog that lists the packages. Tapping a row copies that package's
     * prepaid flag, id and name into the screen state and closes the dialog. Dismissing the dialog
     * without a tap keeps the previous choice.
     */
    @Override
    public void onCarMealListResult(final List<CarMealListResponse> carMealListResponse) {
        this.carMealListResponse = carMealListResponse;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_meal_list, null);
        builder.setView(view);
        builder.setCancelable(true);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.id_recycler_meal);
        MealListAdapter adapter = new MealListAdapter(this, carMealListResponse);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        final AlertDialog dialog = builder.create();
        dialog.show();
        adapter.setOnItemClickListener(new MealListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mIsPrepaidPay = carMealListResponse.get(position).getIsPrepaidPay();
                mMealId = carMealListResponse.get(position).getMealId();
                mChooseMeal.setText(carMealListResponse.get(position).getMealName());
                mIvDelete.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
    }
    
    /**
     * Bound to the confirm button. It rejects rapid repeat taps and a missing return place, then
     * shows a progress dialog that onResult dismisses. The strategy id is the first entry of
     * carinfo's strategy list, or empty when that list is null or empty; the last argument is
     * passed as empty here.
     */
    void orderCar() {
        if (ClickUtils.isFastClick()) {
            ToastUtil.toast("请不要过快点击");
            return;
        }
        if (returnCarPlaceListResponse == null) {
            ToastUtil.toast("数据错误");
            return;
        }
        dialog = new CustomDialog(mContext);
        dialog.show();
        mPresenter.confirmCar(carinfo.getStrtgInfos() != null && carinfo.getStrtgInfos().size() > 0 ? ((StrtgInfo) carinfo
                .getStrtgInfos().get(0)).getId() : "", carinfo.getCarId(), returnCarPlaceListResponse.getId(), mDistance+"",
                mMealId,isInDot,"");
    }
    
    /**
     * Dismisses the progress dialog opened by orderCar. A null response leaves the screen open and
     * does nothing else. A prepaid package hands off to mealOrNot. Otherwise the device number is
     * saved to preferences, and a GetCurrentOrdersResponse is built from the response plus the
     * branch (with its averaged center) and the return place. Then the order notice screen opens
     * and this one finishes.
     */
    @Override
    public void onResult(ConfirmCommitOrderResponse response) {
        dialog.dismiss();
        if (response != null) {
            mOrdersId = response.getOrdersId();
            if(mealOrNot(mOrdersId)){
                return;
            }
            SPreferenceUtils.write("deviceNo",response.getDeviceNo());
            GetCurrentOrdersResponse responseCurrent = new GetCurrentOrdersResponse();
            responseCurrent.setCarId(response.getCarId());
            responseCurrent.setCarImg(response.getCarImg());
            responseCurrent.setDotAddress(response.getDotAddress());
            responseCurrent.setDotName(response.getDotName());
            responseCurrent.setOrdersId(response.getOrdersId());
            responseCurrent.setLatitude(response.getLatitude());
            responseCurrent.setLongitude(response.getLongitude());
            responseCurrent.setDotId(dotInfo.getId());
            responseCurrent.setDotLat(dotInfo.getLat());
            responseCurrent.setCarPlateNumber(response.getCarPlateNumber());
            responseCurrent.setDotLng(dotInfo.getLng());
            responseCurrent.setReturnDotId(returnCarPlaceListResponse.getId());
            responseCurrent.setReturnAddressName(returnCarPlaceListResponse.getAddress());
            OrderNoticeActivity.actionStart(mContext,responseCurrent,returnCarPlaceListResponse,carinfo);
            finish();
        }
    }
    
    /**
     * Returns true only when the chosen package has prepaid flag 1. In that case it requests the
     * remaining time and shows a prompt that cannot be dismissed by the back key. Cancel submits a
     * user cancel of type "0" with mFlag still 0, so onCancelResult only toasts. Pay opens
     * WXPayEntryActivity's pre-order pay flow and finishes this screen, which also stops the
     * countdown in onDestroy. If the countdown reaches zero while the prompt is still open, the
     * order is cancelled with type "1".
     */
    private boolean mealOrNot(final String ordersId){
        if(mIsPrepaidPay ==1){
            timePresenter.getOrderRemainTime(ordersId);
            new AlertDialog.Builder(mContext)
                    .setMessage("您已选择预付费套餐，需要提前支付费用，支付后将立即用车。")
                    .setCancelable(false)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //点击取消，取消当前订单
                            cancelDialog = new CustomDialog(mContext);
                            cancelDialog.show();
                            presenterCancel.cancelOrderSubmit(ordersId,returnCarPlaceListResponse.getId(),"0");
                        }
                    })
                    .setPositiveButton("去支付", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            WXPayEntryActivity.actionStartForPreOrderPay(mContext, ordersId, 1);
                            finish();
                        }
                    })
                    .show();
            return true;
        }
        return false;
    }
    
    void chooseMeal() {
        // The package list comes back in onCarMealListResult.
        mCarMealListPresenter.getCarMealList(carinfo.getCarId());
    }
    
    /**
     * Restores the no-package state that orderCar and onResult check: an empty id and flag -1.
     */
    public void deleteMeal() {
        mChooseMeal.setText("+ 选择套餐");
        mIvDelete.setVisibility(View.GONE);
        mMealId="";
        mIsPrepaidPay = -1;
    }
    
    public void priceExplain() {
        H5UINoBg.actionStart(this, "费用说明", getString(R.string.str_fee_state));
    }

    /**
     * A null response does nothing and leaves any cancel dialog showing. With mFlag 0 it toasts
     * and stops the countdown but keeps this screen; with mFlag 1 it opens the main screen and
     * finishes.
     */
    @Override
    public void onCancelResult(String response) {
        if (response != null) {
            if (cancelDialog != null) {
                cancelDialog.dismiss();
            }
            if(mFlag == 0){
                ToastUtil.toast("取消成功");
                if(subscription!=null){
                    subscription.unsubscribe();
                }
            }else if(mFlag==1){
                MainActivity.actionStart(this);
                finish();
            }
        }
    }
    
    @Override
    public void cancelToastResult(List<CancelResponse> response) {
    
    }
    
    @Override
    public void onGetTimeResult(HttpResult<List<CancelCurrentOrderResponse>> httpResult) {
        // Result code 2 returns to MainActivity without finishing this screen. Only the first
        // entry of the result list is read; an empty list is ignored.
        if (httpResult.getResultCode() == 0) {
            if (httpResult.getResultValue()==null || httpResult.getResultValue().isEmpty())
                return;
            int time = httpResult.getResultValue().get(0).getRemainTime();
            if (time > 0) {
                // The remaining time is divided by 1000 for the countdown, so 905500 gives 905,
                // and any value from 1 to 999 gives 0.
                int totalTime = time / 1000;
                // Stops any running countdown first, so only one countdown can trigger the forced
                // cancel.
                if(subscription!=null&&!subscription.isUnsubscribed()){
                    subscription.unsubscribe();
                }
                subscription = Utils.countdown(totalTime)
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    
                    }
    
                    @Override
                    public void onError(Throwable e) {
    
                    }
    
                    @Override
                    public void onNext(Integer time) {
                        // When the emitted count reaches 0, the cancel is marked as forced so
                        // onCancelResult leaves the screen, and it is submitted with type "1".
                        if (time == 0) {
                            //时间到，强制取消订单
                            mFlag=1;
                            cancelDialog = new CustomDialog(mContext);
                            cancelDialog.show();
                            presenterCancel.cancelOrderSubmit(mOrdersId,returnCarPlaceListResponse.getId(),
                                    "1");
                        }
                    }
                });
            } else {
                // No time is left, so the forced cancel is submitted at once, with no progress
                // dialog.
                mFlag=1;
                presenterCancel.cancelOrderSubmit(mOrdersId,returnCarPlaceListResponse.getId(),
                        "1");
            }
        } else if (httpResult.getResultCode() == 2) {
            MainActivity.actionStart(this);
        } else {
            ToastUtil.toast(httpResult.getResultMsg());
        }
    }
    
    /**
     * Detaches each presenter attached in initView and stops the countdown, so no forced cancel
     * fires after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mPresenter!=null){
            mPresenter.detachView();
        }
        if(mCarMealListPresenter!=null){
            mCarMealListPresenter.detachView();
        }
        if(presenterCancel!=null){
            presenterCancel.detachView();
        }
        if(timePresenter!=null){
            timePresenter.detachView();
        }
        if(subscription!=null){
            subscription.unsubscribe();
        }
    }
    
    @Override
    public void onFindCar(String response) {
    
    }

    @Override
    public void onAdditionalCostsResult(List<CarMealListResponse> result) {

    }

}
