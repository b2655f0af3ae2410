/*
 * Shows a reserved car's details from the launching intent, counts down the reservation's
 * remaining time fetched from the server, and asks the server to start use of the car, either
 * after the user confirms the car's condition or by itself once the countdown ends. Three
 * presenters are attached here and detached in onDestroy, and each reports back through one of the
 * View callbacks below. A LocationService bound in onResume and released in onPause feeds
 * onLocationResult, which keeps the latest fix both in this activity and in the app-wide
 * MyApp.bdLocation that the start-use paths read. Cancelling takes two server steps: a prompt
 * first, then the cancel itself.
 */
package com.rennedex.jingkaicar.ui.order;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.CancelResponse;
import com.rennedex.jingkaicar.bean.GetCurrentOrdersResponse;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.bean.QueryDotCarInfosResponse;
import com.rennedex.jingkaicar.bean.ReturnCarPlaceListResponse;
import com.rennedex.jingkaicar.bean.response.CancelCurrentOrderResponse;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.service.LocationService;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.utils.Utils;
import com.rennedex.jingkaicar.widget.CustomProgressDialog;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Subscriber;
import rx.Subscription;

/**
 * Implements three presenter View contracts and the location listener, so this one object receives
 * every server and location callback of the screen.
 */
public class OrderNoticeActivity extends BaseActivity implements CancelOrderContract.View, GetOrderRemainTimeContract.View, StartOrderContract.View, LocationService.ILocationListener {

    @BindView(R.id.layout_toolbar)
    Toolbar layoutToolbar;
    @BindView(R.id.id_iv_car)
    ImageView idIvCar;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_pos)
    TextView tv_pos;
    /*还车点*/
    @BindView(R.id.tv_return)
    TextView tv_return;
    @BindView(R.id.tv_car_battery)
    TextView tvCarBattery;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.btn_use_car)
    TextView btnUse;
    @BindView(R.id.id_address_getcar)
    TextView mGetCarAddress;

    /**
     * Order passed in the "info" extra; it is the source of the order id, dot id, car coordinates
     * and most fields shown on screen.
     */
    private GetCurrentOrdersResponse response;

    private CancelOrderContract.Presenter presenter;
    private GetOrderRemainTimeContract.Presenter timePresenter;
    private ProgressDialog cancelDialog;
    private Subscription subscription;
    LocationService service;
    /**
     * True from a successful bindService until unbindService is called, so the service is not
     * unbound twice across onPause and onDestroy.
     */
    private boolean isBinded = false;
    private LatLng carPos;
    private StartOrderPresenter orderPresenter;
    /**
     * Car info from the "carinfo" extra, which only the four-argument actionStart supplies, so it
     * can be null.
     */
    private QueryDotCarInfosResponse mCarInfo;
    /**
     * Latest fix from LocationService; null until the first onLocationResult, which the find-car
     * tap checks before using it.
     */
    BDLocation location;


    @Override
    protected void initVariables() {
        presenter = new CancelOrderPresenter();
        presenter.attachView(this);
        timePresenter = new GetOrderRemainTimePresenter();
        timePresenter.attachView(this);
        orderPresenter = new StartOrderPresenter();
        orderPresenter.attachView(this);
        // Extras not supplied by the single-argument actionStart come back null, so mCarInfo and
        // returnCarPlaceListResponse may be null.
        response = (GetCurrentOrdersResponse) getIntent().getSerializableExtra("info");
        mCarInfo = (QueryDotCarInfosResponse) getIntent().getSerializableExtra("carinfo");
        returnCarPlaceListResponse = (ReturnCarPlaceListResponse) getIntent().getSerializableExtra("returnCarPlaceListResponse");
        if (response != null) {
            if (!TextUtils.isEmpty(response.getCarImg())) {
                Utils.disPlayImage(response.getCarImg(), idIvCar);
            }
            tvCarNum.setText(response.getCarPlateNumber());
            tv_pos.setVisibility(View.GONE);
            mGetCarAddress.setVisibility(View.VISIBLE);
            mGetCarAddress.setText(response.getDotAddress());
            // Kept for the cancel request, which sends it with the order id.
            returnDotId = response.getReturnDotId();
            // The order's model is preferred and mCarInfo is only a fallback; if both are missing
            // the view keeps its layout text.
            if (response.getBrandModel() != null) {
                tvCarName.setText(response.getBrandModel());
            } else {
                if (mCarInfo != null) {
                    tvCarName.setText(mCarInfo.getBrandModel());
                }
            }
            // Type and format are shown as a pair, so the order's values are used only when both
            // exist; otherwise mCarInfo's pair is printed as is, where Java string concatenation
            // turns a null part into "null".
            if (response.getCarType() != null && response.getCarFormat() != null) {
                tvCarType.setText(response.getCarType() + " " + response.getCarFormat());
            } else {
                if (mCarInfo != null) {
                    tvCarType.setText(mCarInfo.getCarType() + " " + mCarInfo.getCarFormat());
                }
            }
            // Battery and range prefer mCarInfo, the reverse of the name and type rules; the range
            // is cut to whole km, so 123.9 shows as 123.
            if (mCarInfo != null) {
                tvCarBattery.setText("电量：" + mCarInfo.getSOC() + "%" + "  续航：" + (int) mCarInfo.getKm() + "km");
            } else {
                tvCarBattery.setText("电量：" + response.getSoc() + "%" + "  续航：" + (int) response.getKm() + "km");
            }
            // Stored unconverted; getDistance and the start-use paths pass these coordinates
            // through Utils.convertLatlng first.
            carPos = new LatLng(response.getLatitude(), response.getLongitude());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binds through the application context; isBinded records whether the bind request was
        // accepted, while the listener is only set once onServiceConnected runs.
        Intent intent = new Intent(MyApp.getInstance().getApplicationContext(), LocationService.class);
        isBinded = MyApp.getInstance().getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Starts the screen with the order alone, leaving the car info and return-place extras absent.
     */
    public static void actionStart(Context context, GetCurrentOrdersResponse response) {
        Intent intent = new Intent(context, OrderNoticeActivity.class);
        intent.putExtra("info", response);
        context.startActivity(intent);
    }

    /**
     * Passes all three objects as Serializable extras under the keys that initVariables reads
     * back.
     */
    public static void actionStart(Context context, GetCurrentOrdersResponse response, ReturnCarPlaceListResponse returnCarPlaceListResponse, QueryDotCarInfosResponse info) {
        Intent intent = new Intent(context, OrderNoticeActivity.class);
        intent.putExtra("info", response);
        intent.putExtra("returnCarPlaceListResponse", returnCarPlaceListResponse);
        intent.putExtra("carinfo", info);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_fenshiorder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusColor(getResources().getColor(R.color.color_green));
        layoutToolbar.setBackgroundColor(getResources().getColor(R.color.color_green));
        layoutToolbar.setNavigationIcon(R.drawable.icon_back_white);
        setSupportActionBar(layoutToolbar);
        setTitle("预订提示");
    }

    @Override
    protected void loadData() {
        // The result arrives in onGetTimeResult, which starts the countdown or starts use at once.
        timePresenter.getOrderRemainTime(response.getOrdersId());
    }

    // Distance in meters between the car and the current location, -1 when unknown
    private int getDistance() {
        if (location != null && carPos != null) {
            // DistanceUtil returns a double and the cast drops the fraction, so 152.8 m becomes
            // 152.
            return (int) DistanceUtil.getDistance(Utils.convertLatlng(carPos), new LatLng(location.getLatitude(), location.getLongitude()));
        } else {
            return -1;
        }
    }

    @OnClick({R.id.tv_cancel_order, R.id.btn_use_car, R.id.id_tv_find_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_order:
                // Only asks for the cancel prompt; the order is cancelled later, from the dialog
                // built in cancelToastResult.
                presenter.cancelToast();
                break;
            case R.id.btn_use_car:
                // Buttons get null listeners here and are wired in the show listener, because
                // getButton only returns them once the dialog is shown; a listener set on the
                // button replaces the dialog's own click handling, so the positive path has to
                // dismiss explicitly.
                AlertDialog dialog = new AlertDialog.Builder(mContext)
                        .setMessage("车况、车内整洁度是否正常？")
                        .setNegativeButton("发现异常，我要报告", null)
                        .setPositiveButton("一切正常，开始使用", null)
                        .create();
                dialog.setOnShowListener(dialog1 -> {
                    Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    Button button1 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    button1.setOnClickListener(v -> {
                        LatLng p2 = new LatLng(MyApp.getInstance().bdLocation.getLatitude(),
                                MyApp.getInstance().bdLocation.getLongitude());
                    });
                    button.setOnClickListener(v -> {
                        LatLng p2 = new LatLng(MyApp.getInstance().bdLocation.getLatitude(),
                                MyApp.getInstance().bdLocation.getLongitude());
                        // Distance from the app-wide last fix to the converted car position; type
                        // "0" marks a start the user confirmed, while the countdown paths send
                        // "1".
                        int dis = (int) DistanceUtil.getDistance(p2, Utils.convertLatlng(new LatLng(response.getLatitude(),
                                response.getLongitude())));
                        orderPresenter.startUseCar(response.getOrdersId(), response.getDotId(), dis, "0");
                        dialog.dismiss();
                    });
                });
                dialog.show();
                break;
            case R.id.id_tv_find_car:
                if (location == null) {
                    ToastUtil.toast("正在定位，请稍后再试");
                    break;
                }
                // This progress dialog stays up until onFindCar dismisses it.
                this.dialog = CustomProgressDialog.creatDialog(mContext, "正在为您寻车...");
                // m is -1 when carPos is null, which is the case when no order was passed in.
                int m =  getDistance();
                Log.i("寻车", "onClick: " + m);
                // location is non-null here, because the tap is refused until the first fix.
                timePresenter.getCurrentOrderCar(response.getOrdersId(), m,location.getLatitude(),location.getLongitude());
                break;
        }
    }


    @Override
    protected void onPause() {
        // Together with the bind in onResume, the service is bound only while the screen is
        // resumed.
        super.onPause();
        // Unbinds whenever bindService returned true, even if the connection never completed.
        if (isBinded) {
            MyApp.getInstance().getApplicationContext().unbindService(connection);
            isBinded = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        timePresenter.detachView();
        orderPresenter.detachView();
        // Stops the countdown so onNext no longer writes tvTime or starts the car once the screen
        // is gone.
        if (subscription != null)
            subscription.unsubscribe();
        // Normally already false after onPause; this is a second guard for the same unbind.
        if (isBinded) {
            isBinded = false;
            MyApp.getInstance().getApplicationContext().unbindService(connection);
        }
    }

    @Override
    public void onError() {

    }

    /**
     * Return dot of the order, set in initVariables and sent with the cancel request.
     */
    private String returnDotId;
    private ReturnCarPlaceListResponse returnCarPlaceListResponse;

    @Override
    public void onCancelResult(String s) {
        // A null result keeps the screen open; cancelDialog is set whenever this runs, because
        // cancelOrder is only called right after it is created.
        if (s != null) {
            cancelDialog.dismiss();
            ToastUtil.toast("取消成功");
            finish();
        }

    }


    @Override
    public void cancelToastResult(List<CancelResponse> cancelResponses) {
        // Only the first entry is used; a null or empty list shows nothing.
        if (cancelResponses != null && cancelResponses.size() != 0) {
            CancelResponse response = cancelResponses.get(0);
            // Code 1001 offers only the keep-using button, so the order cannot be cancelled from
            // that prompt; any other code also offers cancellation.
            if (response.getCode() == 1001) {
                new AlertDialog.Builder(mContext)
                        .setMessage(response.getPrompt())
                        .setPositiveButton("继续用车", null)
                        .show();
            } else {
                new AlertDialog.Builder(mContext)
                        .setMessage(response.getPrompt())
                        .setNegativeButton("取消用车", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancelDialog = CustomProgressDialog.creatDialog(mContext, "正在取消订单...");
                                // OrderNoticeActivity.this.response is needed because the local
                                // CancelResponse named response hides the field.
                                presenter.cancelOrder(OrderNoticeActivity.this.response.getOrdersId(), returnDotId);
                            }
                        }).setPositiveButton("继续用车", null)
                        .show();
            }
        }

    }

    @Override
    public void onGetTimeResult(HttpResult<List<CancelCurrentOrderResponse>> results) {
        // Code 0 is success, code 2 shows the message and closes the screen, and any other code
        // only shows the message.
        if (results.getResultCode() == 0) {
            // An empty list leaves the countdown text unchanged and starts nothing.
            if (results.getResultValue() == null || results.getResultValue().isEmpty()) {
                return;
            }
            // The time is in milliseconds and is converted to whole
            // seconds for the countdown, for example 90500 gives 90.
            int timer = results.getResultValue().get(0).getRemainTime();
            // A remaining time of zero or less skips the countdown and starts use at once with
            // type "1".
            if (timer > 0) {
                int countTime = timer / 1000;
                // Any earlier countdown is stopped first, so two timers never both write tvTime or
                // both start the car.
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
                subscription = Utils.countdown(countTime)
                        .subscribe(new Subscriber<Integer>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Integer i) {
                                // Seconds are split into minutes and seconds, so 125 shows as 2
                                // minutes and 5 seconds.
                                tvTime.setText((i / 60) + "分" + (i % 60) + "秒");
                                // At zero, use starts with type "1", the same call the branch for
                                // no remaining time makes.
                                if (i == 0) {
                                    LatLng p2 = new LatLng(MyApp.getInstance().bdLocation.getLatitude(),
                                            MyApp.getInstance().bdLocation.getLongitude());
                                    int dis = (int) DistanceUtil.getDistance(p2, Utils.convertLatlng(new LatLng(response.getLatitude(),
                                            response.getLongitude())));
                                    orderPresenter.startUseCar(response.getOrdersId(), response.getDotId(), dis, "1");
                                }
                            }
                        });
            } else {
                LatLng p2 = new LatLng(MyApp.getInstance().bdLocation.getLatitude(),
                        MyApp.getInstance().bdLocation.getLongitude());
                int dis = (int) DistanceUtil.getDistance(p2, Utils.convertLatlng(new LatLng(response.getLatitude(),
                        response.getLongitude())));
                orderPresenter.startUseCar(response.getOrdersId(), response.getDotId(), dis, "1");
            }

        } else if (results.getResultCode() == 2) {
            ToastUtil.toast(results.getResultMsg());
            finish();
        } else {
            ToastUtil.toast(results.getResultMsg());
        }
    }

    @Override
    public void onFindCar(String result) {
        // A null result shows no dialog, but the progress dialog from the find-car tap is closed
        // either way.
        if (result != null) {
            new AlertDialog.Builder(mContext).setTitle("提示").
                    setMessage(result).setPositiveButton("OK", null).show();
        }
        dialog.dismiss();
    }

    @Override
    public void onStartUseResult(String result) {
        // A non-null result opens the current orders screen and closes this one; a null result
        // keeps the user here.
        if (result != null) {
            CurrentOrdersActivity.actionStart(mContext);
            finish();
        }
    }

    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LocationService.MyBinder binder = (LocationService.MyBinder) service;
            // The listener is registered before startLocation, so the first fix already reaches
            // onLocationResult.
            if (binder != null) {
                isBinded = true;
                OrderNoticeActivity.this.service = binder.getService();
                OrderNoticeActivity.this.service.setLocationListener(OrderNoticeActivity.this);
                if (OrderNoticeActivity.this.service != null) {
                    OrderNoticeActivity.this.service.startLocation();
                }

            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public void onLocationResult(BDLocation location) {
        // Stored app-wide too, because the start-use paths read MyApp.bdLocation rather than this
        // field.
        MyApp.getInstance().bdLocation = location;
        this.location = location;
    }
}
