/*
 * Drives the pick-up screen for a reserved car: it shows the car and pick-up point taken from the
 * intent extras, tracks the user on a Baidu map, draws a walking route to the car and counts down
 * the time left before use starts. Location fixes arrive from a bound LocationService and compass
 * headings from the orientation sensor; both rebuild the same MyLocationData, so the blue dot
 * keeps the latest position and heading. Three presenters do the network work (cancelling,
 * remaining time plus find-car, starting use), and their callbacks close the progress dialogs and
 * either finish or move on to CurrentOrdersActivity. Use starts either from the button (flag "0")
 * or automatically when the countdown ends or the server reports no time left (flag "1").
 */
package com.rennedex.jingkaicar.ui.order;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.bean.CancelResponse;
import com.rennedex.jingkaicar.bean.GetCurrentOrdersResponse;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.bean.QueryDotCarInfosResponse;
import com.rennedex.jingkaicar.bean.ReturnCarPlaceListResponse;
import com.rennedex.jingkaicar.bean.response.CancelCurrentOrderResponse;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.pop.BookOrderPop;
import com.rennedex.jingkaicar.pop.TwoButtonNormalPopCommonUtils;
import com.rennedex.jingkaicar.service.LocationService;
import com.rennedex.jingkaicar.ui.activity.DotInfoActivity;
import com.rennedex.jingkaicar.ui.activity.H5UIHaveBg;
import com.rennedex.jingkaicar.utils.PermissionsUtil;
import com.rennedex.jingkaicar.utils.SPreferenceUtils;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.utils.UserUtil;
import com.rennedex.jingkaicar.utils.Utils;
import com.rennedex.jingkaicar.widget.WalkingRouteOverlay;
import com.rennedex.jingkaicar.widget.recycler.CustomDialog;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * Acts as the view for the cancel, remaining-time and start-order contracts, and as the receiver
 * of location fixes and sensor events.
 */
public class FetchCarActivity extends BaseActivity implements CancelOrderContract
        .View, GetOrderRemainTimeContract.View, StartOrderContract.View, LocationService.ILocationListener , SensorEventListener{


    @BindView(R.id.layout_toolbar)
    Toolbar         layoutToolbar;
    @BindView(R.id.tv_dot)
    TextView        mTvDot;
    @BindView(R.id.tv_guide)
    TextView        mTvGuide;
    @BindView(R.id.iv_refresh)
    ImageView       mIvRefresh;
    @BindView(R.id.iv_report)
    ImageView       mIvReport;
    @BindView(R.id.tv_car_name)
    TextView        mTvCarName;
    @BindView(R.id.tv_car_number)
    TextView        mTvCarNumber;
    @BindView(R.id.tv_cancel_order)
    TextView        mTvCancelOrder;
    @BindView(R.id.btn_use_car)
    TextView        mBtnUseCar;
    @BindView(R.id.tv_kilometers)
    TextView        mTvKilometers;
    @BindView(R.id.iv_bitmap)
    ImageView       mIvBitmap;
    @BindView(R.id.ll_percent)
    LinearLayout    mLlPercent;
    @BindView(R.id.id_tv_find_car)
    TextView        mIdTvFindCar;
    @BindView(R.id.ll_order)
    LinearLayout    mLlOrder;
    @BindView(R.id.mapview)
    TextureMapView  mMapView;
    /**
     * Taken from mMapView in initView; every map drawing call goes through it.
     */
    BaiduMap        mBaiduMap;
    @BindView(R.id.iv_dot_img)
    ImageView       mIvDotImg;
    @BindView(R.id.tv_time)
    TextView        mTvTime;
    @BindView(R.id.tv_rule)
    TextView        mTvRule;
    @BindView(R.id.iv_rule)
    ImageView       mIvRule;
    @BindView(R.id.rl_bitmap)
    RelativeLayout  mRlBitmap;
    @BindView(R.id.iv_locate)
    ImageView       mIvLocate;
    @BindView(R.id.iv_show)
    ImageView       mIvShow;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    private CancelOrderContract.Presenter     presenter;
    //获取车辆订单时间
    private GetOrderRemainTimeContract.Presenter timePresenter;
    /**
     * Order read from the "info" extra; setUIData copies brand, km, SOC and image from mCarInfo
     * into it, so later screens that receive it see those fields.
     */
    private GetCurrentOrdersResponse            response;
    private ProgressDialog                      cancelDialog;
    private ProgressDialog                      startDialog;
    private StartOrderPresenter                 orderPresenter;
    /**
     * Only set by the three-argument actionStart; when absent, setUIData falls back to the order's
     * own fields.
     */
    private QueryDotCarInfosResponse            mCarInfo;
    private BookOrderPop orderPop;
    private ReturnCarPlaceListResponse returnCarPlaceListResponse;
    /**
     * Sent with the order id when a cancel is confirmed.
     */
    private String                     returnDotId;
    /**
     * Rebuilt on every tap of the show/hide arrow, so each run gets its own listener.
     */
    private ObjectAnimator animator;
    /**
     * Car position from the order; getDistance measures from here.
     */
    private LatLng carPos;
    private WalkingRouteLine line;
    private MyLocationData locData;
    RoutePlanSearch mSearch;
    private SensorManager                  mSensorManager;
    /**
     * Latest fix from the service; stays null until the first onLocationResult.
     */
    BDLocation                     location;
    /**
     * Radius of the last fix, reused when a sensor change rebuilds the location data without a new
     * fix.
     */
    private float mCurrentAccracy;
    @Override
    protected void initVariables() {
        presenter = new CancelOrderPresenter();
        presenter.attachView(this);
        timePresenter = new GetOrderRemainTimePresenter();
        timePresenter.attachView(this);
        orderPresenter = new StartOrderPresenter();
        orderPresenter.attachView(this);
        response = (GetCurrentOrdersResponse) getIntent().getSerializableExtra("info");
        mCarInfo = (QueryDotCarInfosResponse) getIntent().getSerializableExtra("carinfo");
        returnCarPlaceListResponse = (ReturnCarPlaceListResponse) getIntent().getSerializableExtra("returnCarPlaceListResponse");
        // The order panel is shown and the report icon moved onto the refresh button, whose click
        // opens the car-condition screen.
        mLlOrder.setVisibility(View.VISIBLE);
        mIvReport.setVisibility(View.GONE);
        mIvRefresh.setImageResource(R.drawable.icon_report);
        setUIData();
    }

    LocationService service;
    /**
     * Set from bindService's return value and again on connect; cleared on unbind so onPause and
     * onDestroy never unbind twice.
     */
    private boolean isBinded      = false;

    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LocationService.MyBinder myBinder = (LocationService.MyBinder) service;
            if (myBinder != null) {
                isBinded = true;
                FetchCarActivity.this.service = myBinder.getService();
                // The listener is set before startLocation so the first fix already reaches
                // onLocationResult.
                FetchCarActivity.this.service.setLocationListener(FetchCarActivity.this);
                if (FetchCarActivity.this.service != null) {
                    FetchCarActivity.this.service.startLocation();
                }
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        layoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(layoutToolbar);
        setTitle("取车");
        // Hides zoom and scale controls and turns off tilt gestures so the map stays a flat
        // top-down view.
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_locating);
        // NORMAL mode leaves the camera where it is when the dot moves; direction is on so the
        // sensor heading rotates the marker, and the accuracy circle uses one color for fill and
        // stroke.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, mCurrentMarker,
                 accuracyCircleFillColor , accuracyCircleFillColor ));
        // Must run before the first fix, because onLocationResult calls goToTargetPos, which uses
        // mSearch.
        initWalkLine();
        // When the stored order id differs from this order, the per-order flags are reset and the
        // new id stored, so a new order shows the booking tip again.
        if (response != null && !SPreferenceUtils.readString("ordersId", "").equals(response.getOrdersId())) {
            SPreferenceUtils.write("report", false);//重置标识
            SPreferenceUtils.write("ordersId", response.getOrdersId());
            SPreferenceUtils.write("isClosePop", false);
        }
        // After 500 ms the booking tip appears unless it was closed for this order or the user
        // ticked the checkbox keyed by their phone number.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!SPreferenceUtils.readBoolean("isClosePop", false) && !SPreferenceUtils.readBoolean(AccountInfo.getInstance().phoneNO, false)) {
                    showBookTip();
                }
            }
        }, 500);
    }

    /**
     * Adds an end listener that flips isShow and swaps the arrow icon, so the next tap slides the
     * panel the other way.
     */
    private void setAnimatorListener() {
        if (animator == null) {
            return;
        }
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isShow == 0) {
                    isShow = 1;
                    mIvShow.setImageResource(R.drawable.icon_left);
                } else {
                    isShow = 0;
                    mIvShow.setImageResource(R.drawable.icon_right);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Brand comes from the order when present, else from mCarInfo and is written back to the
     * order; km, SOC and image prefer mCarInfo.
     */
    private void setUIData() {
        if (response != null) {
            returnDotId = response.getReturnDotId();
            mTvDot.setText(this.response.getDotName());
            mTvCarName.setText(this.response.getCarPlateNumber());
            int soc;
            if (this.response.getBrandModel() != null) {
                mTvCarNumber.setText(this.response.getBrandModel());
            } else if (this.mCarInfo != null) {
                mTvCarNumber.setText(this.mCarInfo.getBrandModel());
                this.response.setBrandModel(this.mCarInfo.getBrandModel());
            }
            if (mCarInfo != null) {
                soc = mCarInfo.getSOC();
                mTvKilometers.setText(mCarInfo.getKm() + "km");
                Utils.disPlayImag(FetchCarActivity.this, mCarInfo.getCarImg(), mIvBitmap);
                response.setKm(mCarInfo.getKm());
                response.setSoc(mCarInfo.getSOC());
                response.setCarImg(mCarInfo.getCarImg());
            } else {
                mTvKilometers.setText(response.getKm() + "km");
                Utils.disPlayImag(FetchCarActivity.this, response.getCarImg(), mIvBitmap);
                soc = response.getSoc();
            }
            // Integer division turns SOC into the battery level passed on; for example SOC 87
            // gives 8.
            UserUtil.showBattery(this, (soc / 10), mLlPercent);
            carPos = new LatLng(response.getLatitude(), response.getLongitude());
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_map, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Checks call permission, then dials the fixed service number anchored on the toolbar.
        if (id == R.id.menu_switch ) {
            PermissionsUtil.getInstance().checkCallPhonePermissions(this);
            UserUtil.call(this, "4000000000", layoutToolbar);
        } else if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
        // Binding through the application context with BIND_AUTO_CREATE starts the service if
        // needed; onPause undoes this.
        Intent service = new Intent(MyApp.getInstance().getApplicationContext(), LocationService.class);
        isBinded = MyApp.getInstance().getApplicationContext().bindService(service, connection, BIND_AUTO_CREATE);
        // Orientation events at UI rate feed onSensorChanged until onPause unregisters them.
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) ,SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_fetch_car;
    }


    /**
     * Only the order goes in, so mCarInfo and the return-place extra arrive as null.
     */
    public static void actionStart(Context context, GetCurrentOrdersResponse response) {
        Intent intent = new Intent(context, FetchCarActivity.class);
        intent.putExtra("info", response);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, GetCurrentOrdersResponse response, ReturnCarPlaceListResponse returnPlaceResponse
            , QueryDotCarInfosResponse carInfo) {
        Intent intent = new Intent(context, FetchCarActivity.class);
        intent.putExtra("info", response);
        intent.putExtra("returnCarPlaceListResponse", returnPlaceResponse);
        intent.putExtra("carinfo", carInfo);
        context.startActivity(intent);
    }

    /**
     * Reuses one popup; ticking its checkbox stores true under the user's phone number, which
     * stops initView showing the tip again.
     */
    private void showBookTip() {
        if (orderPop == null) {
            orderPop = new BookOrderPop(layoutToolbar, this, R.layout.pop_book_order);
        }
        orderPop.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPreferenceUtils.write(AccountInfo.getInstance().phoneNO, isChecked);
            }
        });
        orderPop.showAtLocation();
    }
    public void initWalkLine(){
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(listener);
    }
    /**
     * The answer comes back in onGetTimeResult, which starts the countdown.
     */
    @Override
    protected void loadData() {
        timePresenter.getOrderRemainTime(response.getOrdersId());
    }

    /**
     * Straight-line metres between car and last fix, truncated to int; -1 when either point is
     * unknown.
     */
    private int getDistance() {
        if (location != null && carPos != null) {
            return (int) DistanceUtil.getDistance(Utils.convertLatlng(carPos), new LatLng(location.getLatitude(), location.getLongitude()));
        }
        return -1;
    }

    @OnClick({R.id.tv_cancel_order, R.id.btn_use_car, R.id.id_tv_find_car, R.id.iv_refresh, R.id.tv_guide, R.id.tv_dot, R.id.iv_rule, R.id.iv_show
            , R.id.rl_bitmap, R.id.iv_locate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_order:
                // Only fetches the cancel prompt; cancelToastResult decides which dialog follows.
                presenter.cancelToast();
                break;
            case R.id.btn_use_car:
                // Uses the fix stored in MyApp by onLocationResult and the car position after
                // Utils.convertLatlng; "0" marks a start made by the user.
                LatLng startLatLng = new LatLng(MyApp.getInstance().bdLocation.getLatitude(), MyApp.getInstance().bdLocation.getLongitude());
                orderPresenter.startUseCar(response.getOrdersId(), response.getDotId(), (int) DistanceUtil.getDistance(startLatLng, Utils.convertLatlng
                        (new LatLng(response.getLatitude(), response.getLongitude()))), "0");
                break;
            case R.id.id_tv_find_car:
                // Shows a progress dialog and sends the distance and the user's position;
                // onFindCar closes the dialog.
                if (location == null) {
                    break;
                }
                dialog = new CustomDialog(mContext);
                dialog.show();
                timePresenter.getCurrentOrderCar(response.getOrdersId(), getDistance(), location.getLatitude(), location.getLongitude());
                break;
            case R.id.iv_locate:
                // Requests a new fix and recentres on the last known one, if any.
                if (service != null) {
                    service.startLocation();
                }
                if (location != null) {
                    setUserMapCenter(location.getLatitude(),location.getLongitude());
                }
                break;
            case R.id.iv_refresh:
                // Stops the countdown before leaving for the car-condition report.
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                CarConditionSubmitActivity.acitonStart(mContext, response,"beforeOrder");
                break;
            case R.id.tv_guide:
                showGuideLine();
                break;
            case R.id.tv_dot:
            case R.id.rl_bitmap:
                Intent intent = new Intent(this, DotInfoActivity.class);
                intent.putExtra("dotId", response.getDotId());
                startActivity(intent);
                break;
            case R.id.iv_rule:
                H5UIHaveBg.actionStart(this, mContext.getResources().getString(R.string.time_rule), "http://h5host.example/h5/" + getString(R
                        .string.str_fee_state));
                break;
            case R.id.iv_show:
                // Slides mRlBitmap 320 pixels to the right or back, depending on isShow; the flip
                // of isShow happens only when the animation ends.
                if (isShow == 0) {
                    animator = ObjectAnimator.ofFloat(mRlBitmap, "translationX", 0, 320);
                } else if (isShow == 1) {
                    animator = ObjectAnimator.ofFloat(mRlBitmap, "translationX", 320, 0);
                }
                animator.setDuration(500).start();
                setAnimatorListener();
                break;
            default:
        }
    }

    /**
     * Opens the guide dialog from the last fix to the car; does nothing before the first fix.
     */
    private void showGuideLine() {
        if (location==null){
            return;
        }
        LatLng startLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        LatLng endLatLng = new LatLng(response.getLatitude(), response.getLongitude());
        Utils.showGuideDialog(mMapView,this,startLatLng,endLatLng);
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        // Stops sensor updates and unbinds so the service and sensor do not run while the screen
        // is hidden.
        mSensorManager.unregisterListener(this);
        super.onPause();
        if (isBinded) {
            MyApp.getInstance().getApplicationContext().unbindService(connection);
            isBinded = false;
        }
    }

    /**
     * Stops location, the route search, the presenters, the countdown and the popup; unbinds only
     * if onPause has not already done so.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSensorManager.unregisterListener(this);
        mMapView.onDestroy();
        mMapView = null;
        if (service != null) {
            service.stopLocation();
        }
        mBaiduMap.setMyLocationEnabled(false);
        mSearch.destroy();
        presenter.detachView();
        timePresenter.detachView();
        orderPresenter.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (isBinded) {
            isBinded = false;
            MyApp.getInstance().getApplicationContext().unbindService(connection);
        }
        if (orderPop != null) {
            orderPop.dismiss();
        }
    }

    @Override
    public void onCancelResult(String result) {
        // The progress dialog opened in showCancelDialog is always closed; a non-null result
        // means the cancel succeeded and the screen finishes.
        cancelDialog.dismiss();
        if (result != null) {
            ToastUtil.toast("取消成功");
            finish();
        }
    }

    @Override
    public void cancelToastResult(List<CancelResponse> list) {
        // Only the first entry matters; code 1001 gets a one-button notice, any other code gets
        // the two-button cancel dialog.
        if (list == null || list.size() == 0) {
            return;
        }
        CancelResponse cancelResponse = list.get(0);
        if (cancelResponse.getCode() == 1001) {
            showConfirmDialog(cancelResponse);
        } else {
            showCancelDialog(cancelResponse);
        }
    }

    /**
     * The cancel button is hidden, so this dialog only informs and closes.
     */
    private void showConfirmDialog(CancelResponse cancelResponse) {
        final TwoButtonNormalPopCommonUtils pop = new TwoButtonNormalPopCommonUtils(mTvCancelOrder, this, R.layout.pop_two_button_common);
        pop.setTitle("取消行程");
        pop.setContent(cancelResponse.getPrompt());
        pop.setGoneCancelBtn();
        pop.setButtonName("继续用车", "");
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        pop.showAtLocation();
    }

    /**
     * tv_button_1 shows progress and sends the cancel with returnDotId; tv_button_2 only closes
     * the popup.
     */
    private void showCancelDialog(CancelResponse cancelResponse) {
        final TwoButtonNormalPopCommonUtils pop = new TwoButtonNormalPopCommonUtils(mTvCancelOrder, this, R.layout.pop_two_button_common);
        pop.setTitle("取消行程");
        pop.setContent(cancelResponse.getPrompt());
        pop.setButtonName("继续用车", "取消行程");
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch ((v.getId())) {
                    case R.id.tv_button_1:
                        cancelDialog = new CustomDialog(mContext);
                        cancelDialog.show();
                        presenter.cancelOrder(response.getOrdersId(),returnDotId);
                        pop.dismiss();
                        break;
                    case R.id.tv_button_2:
                        pop.dismiss();
                        break;
                }
            }
        });
        pop.showAtLocation();
    }

    @Override
    public void onGetTimeResult(HttpResult<List<CancelCurrentOrderResponse>> listHttpResult) {
        // Result code 0 shows the dot panel, its image and base price, then runs or skips the
        // countdown; code 2 shows the message and leaves; any other code only shows the message.
        if (listHttpResult.getResultCode() == 0) {
            if (listHttpResult.getResultValue() == null || listHttpResult.getResultValue().isEmpty()) {
                return;
            }
            CancelCurrentOrderResponse response = listHttpResult.getResultValue().get(0);
            mRlBitmap.setVisibility(View.VISIBLE);
            Utils.disPlayImagBg(this, response.getDotImg(), mIvDotImg);
            mTvRule.setText(response.getBasePrice());
            int remainTime = response.getRemainTime();
            if (remainTime > 0) {
                // remainTime is in milliseconds; for example 905000 becomes 905 seconds.
                int totalSeconds = remainTime / 1000;
                // A previous countdown is stopped first so repeated results never run two timers.
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
                subscription = Utils.countdown(totalSeconds).subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // The value is seconds left; 905 gives 15 min and 5 s, padded to
                        // "00:15:05", and 65 gives "00:01:05". The hour part is always "00".
                        if ((integer / 60) < 10) {
                            minute = "0";
                        } else {
                            minute = "";
                        }
                        if (integer % 60 < 10) {
                            second = "0";
                        } else {
                            second = "";
                        }
                        mTvTime.setText("00:" + minute + (integer / 60) + ":" + second + integer % 60);
                        // At zero use starts automatically with flag "1", with a progress dialog
                        // that onStartUseResult closes.
                        if (integer == 0) {
                            startDialog = new CustomDialog(mContext);
                            startDialog.show();
                            LatLng startLatLng = new LatLng(MyApp.getInstance().bdLocation.getLatitude(), MyApp.getInstance().bdLocation
                                    .getLongitude());
                            orderPresenter.startUseCar(FetchCarActivity.this.response.getOrdersId(), FetchCarActivity.this.response.getDotId(),
                                    (int) DistanceUtil.getDistance(startLatLng,
                                    Utils.convertLatlng
                                            (new LatLng(FetchCarActivity.this.response.getLatitude(), FetchCarActivity.this.response.getLongitude()))
                                    ), "1");
                        }
                    }
                });
            } else {
                // No time left: use starts at once with flag "1", without a countdown.
                startDialog = new CustomDialog(mContext);
                startDialog.show();
                LatLng startLatLng = new LatLng(MyApp.getInstance().bdLocation.getLatitude(), MyApp.getInstance().bdLocation.getLongitude());
                orderPresenter.startUseCar(this.response.getOrdersId(), this.response.getDotId(), (int) DistanceUtil.getDistance(startLatLng, Utils.convertLatlng
                        (new LatLng(this.response.getLatitude(), this.response.getLongitude()))), "1");
            }
        } else if (listHttpResult.getResultCode() == 2) {
            ToastUtil.toast(listHttpResult.getResultMsg());
            finish();
        } else {
            ToastUtil.toast(listHttpResult.getResultMsg());
        }
    }

    @Override
    public void onFindCar(String result) {
        // The toast appears only on success, but the progress dialog is always closed.
        if (result != null) {
            ToastUtil.toast("鸣笛和双闪成功，请留意附近车辆");
        }
        dialog.dismiss();
    }

    @Override
    public void onStartUseResult(String result) {
        // startDialog is only created by the automatic start paths, hence the null check.
        if (startDialog != null) {
            startDialog.dismiss();
        }
        if (result != null) {
            CurrentOrdersActivity.actionStart(mContext);
            finish();
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onLocationResult(BDLocation location) {
        // The fix is stored in MyApp for the start-use calls, and its latitude, longitude and
        // radius are cached for onSensorChanged.
        MyApp.getInstance().bdLocation = location;
        this.location = location;
        mCurrentLat = location.getLatitude();
        mCurrentLon = location.getLongitude();
        mCurrentAccracy = location.getRadius();
        locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(mCurrentDirection).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        // Runs on the first fix only: zooms to 19 on the user, requests the walking route to the
        // car and adds the distance marker.
        if (isFirstLoc){
            isFirstLoc = false;
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(19.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            LatLng lng = new LatLng(response.getLatitude(), response.getLongitude());
            goToTargetPos(lng);
            addShowView(lng);
        }
    }
    
    Overlay markerView;
    /**
     * Replaces any earlier marker, renders the layout view into a bitmap and labels it with the
     * distance from the last fix to lng; needs location to be set.
     */
    private void addShowView(LatLng lng) {
        if (markerView !=null) {
            markerView.remove();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popu, null);
        TextView countText = (TextView) view.findViewById(R.id.tv_car_count);
        countText.setText("");
        TextView distanceText = (TextView) view.findViewById(R.id.tv_distance);
        UserUtil.showDistance(DistanceUtil.getDistance(new LatLng(location.getLatitude(), location.getLongitude()), lng),distanceText);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
        MarkerOptions oo = new MarkerOptions().position(lng).icon(descriptor).zIndex(1);
        markerView = mBaiduMap.addOverlay(oo);
    }
    boolean isFirstLoc = true; //是否首次定位
    /**
     * 定位到用户位置
     */
    private void setUserMapCenter(double lat, double lon) {
        LatLng cenpt = new LatLng(lat , lon );
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(19)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * Plans a walking route from the last fix; the result arrives in
     * listener.onGetWalkingRouteResult.
     */
    public void goToTargetPos(LatLng latLng){
        if (location==null){
            return;
        }
        PlanNode stNode = PlanNode.withLocation(new LatLng(location.getLatitude(), location.getLongitude()));
        // 终点
        PlanNode enNode = PlanNode.withLocation(latLng);
        mSearch.walkingSearch((new WalkingRoutePlanOption()).from(stNode).to(enNode));
    }

    private int accuracyCircleFillColor = 0x2650BBFF;
    /**
     * Previous azimuth reading; compared with each new one to skip small jitter.
     */
    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private int isShow = 0;
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Azimuth in degrees. The heading changes only when it moves more than 1 degree from the
        // heading last applied, e.g. 120.4 to 121.0 is ignored, 120.4 to 122.0 applies 122.
        double x = sensorEvent.values[SensorManager.DATA_X];
        if (Math.abs(x - lastX) > 1.0) {
            lastX = x;
            mCurrentDirection = (int) x;
            locData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(mCurrentLat)
                    .longitude(mCurrentLon).build();
            mBaiduMap.setMyLocationData(locData);
        }
    }
    /**
     * Zero-padding prefixes rebuilt on each countdown tick.
     */
    String minute = "";
    String second = "";
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
    /**
     * Only walking results are used; the other route types are never requested.
     */
    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            if (walkingRouteResult != null){
                // Ambiguous addresses are ignored, leaving any current route in place.
                if (walkingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    return;
                }
                if (walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    // The old route is cleared from the map before the first returned line is
                    // drawn, so only one route shows at a time.
                    if (overlay != null){
                        overlay.removeFromMap();
                    }else {
                        overlay = new MyWalkingRouteOverlay(mBaiduMap);
                    }
                    //最后添加路线到地图上
                    line = walkingRouteResult.getRouteLines().get(0);
                    overlay.setData(line);
                    overlay.addToMap();
                }
            }

        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

        }
    };
    MyWalkingRouteOverlay overlay;
    private Subscription subscription;

    /**
     * Same walking overlay, with the line drawn in the guide color.
     */
    class MyWalkingRouteOverlay extends WalkingRouteOverlay {


        public MyWalkingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public int getLineColor() {
            return getResources().getColor(R.color.color_guide);
        }

    }
}
