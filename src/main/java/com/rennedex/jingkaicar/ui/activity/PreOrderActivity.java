/*
 * Shows the user's long-rent pre-order and the walking route from the current position to a
 * destination passed in the starting intent. The presenter supplies the order details, which fill
 * the text views. The bound LocationService reports a position fix, and that fix starts a walking
 * route search whose result fills the time and distance line. Cancelling goes through a
 * confirmation dialog to the presenter and closes the screen on success. onDestroy detaches the
 * presenter, unbinds the service and destroys the route search.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.baidu.location.BDLocation;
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
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.LongRentOrderInfo;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.service.LocationService;
import com.rennedex.jingkaicar.ui.preorder.PreOrderContract;
import com.rennedex.jingkaicar.ui.preorder.PreOrderPresenter;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.utils.Utils;

import butterknife.BindView;
import butterknife.OnClick;

public class PreOrderActivity extends BaseActivity implements PreOrderContract.View, LocationService.ILocationListener{

    private PreOrderContract.Presenter mPreOrderPresenter;

    @BindView(R.id.layout_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.id_tv_car_name)
    TextView mTvCarName;
    @BindView(R.id.id_tv_pre_day)
    TextView mTvPreDay;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_time_distance)
    TextView mTvTimeDistance;
    @BindView(R.id.id_tv_notice)
    TextView mTvNotice;

    /**
     * Last non-null order from the presenter; it stays null until one arrives, which cancelOrder
     * checks before sending an id.
     */
    private LongRentOrderInfo info;

    LocationService service;

    /**
     * Guards unbindService in onDestroy so it runs only after a successful bind, and only once.
     */
    private boolean isBinded = false;

    /**
     * Destination read from the "pos" extra; when it is null, both navigation and the route search
     * are skipped.
     */
    private LatLng latLng;

    RoutePlanSearch mSearch;

    /**
     * First route line of the most recent successful walking search.
     */
    private WalkingRouteLine line;

    @Override
    public void onError() {

    }

    @OnClick(R.id.id_iv_nav)
    void onNav() {
        if (MyApp.getInstance().bdLocation == null || latLng == null) {
            ToastUtil.toast("GPS信息错误");
            return;
        }
        Utils.showGuideDialog(mToolbar, mContext, new LatLng(MyApp.getInstance().bdLocation.getLatitude(), MyApp.getInstance().bdLocation.getLongitude()), latLng);
    }

    @OnClick(R.id.id_iv_back_home)
    void onBackHome() {
        MainActivity.actionStart(mContext);
    }

    @OnClick(R.id.id_tv_cancel_order)
    void cancelOrder() {
        new AlertDialog.Builder(mContext)
                .setTitle("取消订单")
                .setMessage("确定取消订单吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (info != null) {
                            mPreOrderPresenter.cancelCurrentOrder(info.getId());
                        } else {
                            ToastUtil.toast("订单信息错误");
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public static void actionStart(Context context, LatLng latLng) {
        // LatLng is Parcelable, so it travels as an extra under "pos", the same key initVariables
        // reads back.
        Intent intent = new Intent(context, PreOrderActivity.class);
        intent.putExtra("pos", latLng);
        context.startActivity(intent);
    }

    @Override
    public void onCancelSuccess() {
        ToastUtil.toast("取消成功");
        finish();
    }

    @Override
    public void onCancelFailed(String msg) {
        ToastUtil.toast(msg);
    }

    @Override
    public void onGetOrderInfoResult(LongRentOrderInfo info) {
        if (info != null) {
            this.info = info;
            mTvCarName.setText(info.getCarModelName());
            mTvPreDay.setText("预订" + info.getDayCount() + "天");
            mTvAddress.setText(info.getBeginSiteAddress());
            mTvNotice.setText("请在" + info.getEstimateBeginTimeStr() + "前到达门店预付费用，预定成功以后，工作人员会及时联系您。");
        }
    }

    @Override
    protected void initVariables() {
        mPreOrderPresenter = new PreOrderPresenter();
        mPreOrderPresenter.attachView(this);
        latLng = getIntent().getParcelableExtra("pos");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSupportActionBar(mToolbar);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.black_title));
        setStatusColor(getResources().getColor(R.color.black_title));
        setTitle("预订单");
        // The service is bound through the application context, and onDestroy unbinds through that
        // same context with the same connection object.
        Intent service = new Intent(MyApp.getInstance().getApplicationContext(), LocationService.class);
        isBinded = MyApp.getInstance().getApplicationContext().bindService(service, connection, Context.BIND_AUTO_CREATE);

        // The listener is registered here so results of the walkingSearch started in
        // onLocationResult reach the walking-route callback.
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(listener);
    }

    @Override
    protected void loadData() {
        mPreOrderPresenter.getLongRentOrderInfo();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_pre_order;
    }

    @Override
    protected void onDestroy() {
        if (mPreOrderPresenter != null) {
            mPreOrderPresenter.detachView();
            mPreOrderPresenter = null;
        }

        if (isBinded) {
            // The flag is cleared before unbinding so a repeated onDestroy does not unbind twice.
            isBinded = false;
            MyApp.getInstance().getApplicationContext().unbindService(connection);
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        super.onDestroy();
    }

    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to LocationService.MyBinder to reach the service instance.
            LocationService.MyBinder myBinder = (LocationService.MyBinder) service;
            if (myBinder != null) {
                isBinded = true;
                PreOrderActivity.this.service = myBinder.getService();
                // The listener is registered before startLocation so the first fix is delivered to
                // onLocationResult.
                PreOrderActivity.this.service.setLocationListener(PreOrderActivity.this);
                if (PreOrderActivity.this.service != null) {
                    PreOrderActivity.this.service.startLocation();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public void onLocationResult(BDLocation bdLocation) {
        // Location is stopped on the first result, so each start yields one fix and one route
        // search. A null fix or destination returns before anything is stored or searched.
        service.stopLocation();
        if (bdLocation == null || latLng == null) {
            return;
        }
        // The fix is stored app-wide so onNav can use it as the navigation start point.
        MyApp.getInstance().bdLocation = bdLocation;
        PlanNode startPlanNode = PlanNode.withLocation(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
        PlanNode endPlanNode = PlanNode.withLocation(latLng);
        mSearch.walkingSearch(new WalkingRoutePlanOption()
                .from(startPlanNode)
                .to(endPlanNode));
    }

    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
            if (result == null) return;
            // An ambiguous address and any other error leave the time and distance text unchanged.
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                line = result.getRouteLines().get(0);
                // Integer division truncates, so a duration of 750 shows as 12, followed by the
                // distance value as given, e.g. 900米.
                mTvTimeDistance.setText("步行约" + line.getDuration() / 60 + "分钟" + "距离" + line.getDistance() + "米");
            }
        }

        // Only walkingSearch is ever issued here, so the other route callbacks are left empty.
        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult result) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {

        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult result) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult result) {

        }
    };
}
