/*
 * The screen of a car in use. It loads the current order on every resume and shows its time,
 * distance, fee, car, battery and return store in a bottom sheet over CurrentOrderMapFragment,
 * which draws the car, the return store and its area and routes to them. From here the user opens
 * and locks the car, makes it sound (find car), navigates, reports its condition, reads the price
 * rules, changes the return store, checks whether the car stands in the return area, sees the
 * picture of that area, connects to the car's Bluetooth and goes on to return it.
 */
package com.rennedex.jingkaicar.ui.order;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.BluetoothResponse;
import com.rennedex.jingkaicar.bean.GetCarPointResponse;
import com.rennedex.jingkaicar.bean.GetCurrentOrdersResponse;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.bean.ReturnAreaMapBean;
import com.rennedex.jingkaicar.bean.ReturnCarPlaceListResponse;
import com.rennedex.jingkaicar.bean.response.BranchDotInfoNew;
import com.rennedex.jingkaicar.bean.response.CancelCurrentOrderResponse;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.presenter.ReturnAreaMapContract;
import com.rennedex.jingkaicar.presenter.ReturnAreaMapPresenter;
import com.rennedex.jingkaicar.ui.activity.ValuationRuleActivity;
import com.rennedex.jingkaicar.ui.backcar.ReturnCarPlaceListActivity;
import com.rennedex.jingkaicar.ui.backcar.StartRevertCarActivity;
import com.rennedex.jingkaicar.ui.fragment.CurrentOrderMapFragment;
import com.rennedex.jingkaicar.utils.SPreferenceUtils;
import com.rennedex.jingkaicar.utils.ScreenUtils;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.utils.UserUtil;
import com.rennedex.jingkaicar.utils.Utils;
import com.rennedex.jingkaicar.widget.photoview.PicBrowseActivity;
import com.rennedex.jingkaicar.widget.recycler.CustomDialog;
import com.vise.baseble.ViseBluetooth;
import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.callback.data.ICharacteristicCallback;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.model.BluetoothLeDevice;
import com.yinglan.scrolllayout.ScrollLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are bound by CurrentOrdersActivity_ViewBinding, and all its clicks arrive in onClick.
 */
public class CurrentOrdersActivity extends BaseActivity implements CurrentOrdersContract.View,
        GetOrderRemainTimeContract.View, ReturnAreaMapContract.View {

    /**
     * Request code for the return-store list; onActivityResult accepts a result only under it.
     */
    private static final int REQUEST_RETURN_DOT = 1;

    TextView     tvTitle;
    Toolbar      layoutToolbar;
    TextView     tvOrderTime;
    TextView     tvNowDistance;
    TextView     tvPrice;
    TextView     tvCarNum;
    TextView     tvCarName;
    TextView     tvCarType;
    TextView     tvSoc;
    ImageButton  btnNavigation;
    ImageButton  btnRevert;
    ImageButton  btnOpen;
    ImageButton  btnLock;
    TextView     tv_update_returndot;
    TextView     mAddress;
    /**
     * Bluetooth switch; besides the user's choice, the Bluetooth callbacks read it to learn
     * whether a link is still wanted.
     */
    SwitchView   mSwitchView;
    /**
     * Shows whether the car stands in the return area, as worked out by showMatch.
     */
    TextView     mTvMatch;
    TextView     mTvRematch;
    TextView     mAreaReturn;
    TextView     mGuid;
    ImageView    mIvReport;
    ImageView    mIvLocate;
    ImageView    mIvUpDown;
    LinearLayout mLlPercent;
    TextView     mTvKilometers;
    TextView     mTvCarNumber;
    TextView     mTvFee;
    TextView     mTvRule;
    ImageView    mIvRule;
    ImageView    mIvCar;
    TextView     mTvBluetooth;
    RelativeLayout mRlBluetooth;
    TextView     mTvReturnName;
    TextView     mTvReturnAddress;
    TextView     mTvKnow;
    /**
     * Hint panel that the tv_know click hides.
     */
    RelativeLayout mRlKnow;
    /**
     * Bottom sheet that holds the order details and actions.
     */
    ScrollLayout mScrollLayout;

    /**
     * The three presenters get this activity as their view in initVariables and report back
     * through the Contract.View methods below; onDestroy detaches them.
     */
    private CurrentOrdersContract.Presenter       presenter;
    private GetOrderRemainTimeContract.Presenter  findCarPresenter;
    private ReturnAreaMapContract.Presenter       areaPresenter;
    private CurrentOrderMapFragment               mapFragment;
    /**
     * The last loaded order; null until the first answer, and every action waits for it.
     */
    private GetCurrentOrdersResponse              response;
    /**
     * "car" or "returnDot", the marker last tapped on the map; navigation leads there.
     */
    private String                                marker = "returnDot";

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, CurrentOrdersActivity.class));
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_current_orders;
    }

    /**
     * Each presenter is attached to this activity here, so its results come back to the methods of
     * the matching contract.
     */
    @Override
    protected void initVariables() {
        presenter = new CurrentOrderPresenter();
        presenter.attachView(this);
        findCarPresenter = new GetOrderRemainTimePresenter();
        findCarPresenter.attachView(this);
        areaPresenter = new ReturnAreaMapPresenter();
        areaPresenter.attachView(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        layoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(layoutToolbar);
        setTitle("用车中");
        mapFragment = new CurrentOrderMapFragment();
        // The map fragment is created and placed in the container each time initView runs;
        // onOrderInfoResult later gives it the order to draw.
        getSupportFragmentManager().beginTransaction().replace(R.id.id_container, mapFragment).commit();
        // Closed, the sheet shows the trip figures and the four actions; opened, all of it.
        mScrollLayout.setMinOffset(ScreenUtils.dip2px(144));
        mScrollLayout.setMaxOffset(ScreenUtils.dip2px(500));
        mScrollLayout.setOnScrollChangedListener(new ScrollLayout.OnScrollChangedListener() {
            @Override
            public void onScrollProgressChanged(float progress) {
            }

            @Override
            public void onScrollFinished(ScrollLayout.Status status) {
                // An opened sheet shows the down icon, a closed one the up icon, following the
                // sheet's state.
                mIvUpDown.setImageResource(status == ScrollLayout.Status.OPENED ? R.drawable.icon_down : R.drawable.icon_up);
            }

            @Override
            public void onChildScroll(int top) {
            }
        });
        // The screen starts with the sheet closed.
        mScrollLayout.scrollToClose();
        // A phone without Bluetooth gets no Bluetooth row.
        if (ViseBluetooth.getInstance().getBluetoothAdapter() == null) {
            mRlBluetooth.setVisibility(View.GONE);
        }
        mSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                BluetoothAdapter adapter = ViseBluetooth.getInstance().getBluetoothAdapter();
                // The password request needs the loaded order's car id and a powered adapter;
                // lacking either, the switch goes back off with the reason shown.
                if (response == null || adapter == null || !adapter.isEnabled()) {
                    bluetoothOff("请先打开手机蓝牙");
                    return;
                }
                // The switch is opened by this code itself; onBluetoothResult later connects to
                // the MAC the password request returns.
                view.setOpened(true);
                mTvBluetooth.setText("蓝牙连接中…");
                presenter.getBluetoothPassword(response.getCarId());
            }

            @Override
            public void toggleToOff(SwitchView view) {
                // Drops any link or pending connection; a connection that still completes later is
                // dropped again in onConnectSuccess.
                ViseBluetooth.getInstance().clear();
                mTvBluetooth.setText("蓝牙未连接");
            }
        });
    }

    @Override
    protected void loadData() {
        // The answer arrives in onOrderInfoResult.
        presenter.getCurrentOrder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only an opened switch can have a link or a pending connection to drop.
        if (mSwitchView.isOpened()) {
            ViseBluetooth.getInstance().clear();
        }
        presenter.detachView();
        findCarPresenter.detachView();
        areaPresenter.detachView();
    }

    @Override
    public void onOrderInfoResult(HttpResult<List<GetCurrentOrdersResponse>> result) {
        // On a failed request the message is shown and the last loaded order stays on screen.
        if (result.getResultCode() != 0) {
            ToastUtil.toast(result.getResultMsg());
            return;
        }
        List<GetCurrentOrdersResponse> list = result.getResultValue();
        // Without an order in progress the screen closes.
        if (list == null || list.isEmpty()) {
            ToastUtil.toast("当前没有进行中的订单");
            finish();
            return;
        }
        // Only the first order in the list is shown and acted on.
        response = list.get(0);
        tvOrderTime.setText("用时 " + response.getPassTimeStr());
        tvNowDistance.setText("里程 " + response.getKm() + "km");
        // Two decimals: a fee of 12.5 shows as "费用 12.50".
        tvPrice.setText(String.format("费用 %.2f", response.getCurrentFee()));
        tvCarName.setText(response.getBrandModel());
        tvCarNum.setText(response.getCarPlateNumber());
        mTvCarNumber.setText(response.getCarPlateNumber());
        tvCarType.setText(response.getCarType() + " " + response.getCarFormat());
        tvSoc.setText("电量 " + response.getSoc() + "%");
        // The battery bar widget gets the charge divided by ten.
        UserUtil.showBattery(this, response.getSoc() / 10, mLlPercent);
        mTvKilometers.setText("续航 " + response.getMileage() + "km");
        Utils.disPlayImag(this, response.getCarImg(), mIvCar);
        mTvFee.setText("时长费" + response.getTimeCost() + "元 + 里程费" + response.getMileCost() + "元");
        mTvRule.setText("¥" + response.getPerMileCost() + "元/每公里+¥" + response.getPerMinuteCost() + "元/分钟");
        mAddress.setText("取车网点：" + response.getDotName() + " " + response.getDotAddress());
        mTvReturnName.setText(response.getReturnDotName());
        mTvReturnAddress.setText(response.getReturnAddressName());
        // Needs response set above, since showMatch reads the car position and return area from
        // it.
        showMatch();
        // PayInfoActivity, PrePayInfoActivity and StartRevertCarActivity read these after the
        // return.
        SPreferenceUtils.write("carName1", response.getBrandModel());
        SPreferenceUtils.write("carNumber1", response.getCarPlateNumber());
        SPreferenceUtils.write("isPrePay", response.getIsPrepay());
        // The fragment gets the order before drawing the car marker and the parking marker from
        // it.
        mapFragment.setData(response);
        mapFragment.initCarMarker(response);
        mapFragment.initParkingMarker(response);
    }

    /**
     * Load errors are ignored; the screen keeps what it showed before.
     */
    @Override
    public void getOrderInfoError() {
    }

    /**
     * Tells whether the car stands in the return area the map draws: the order's car position is
     * GPS and is converted as the map converts it, the area's points are used as they come.
     */
    private void showMatch() {
        // Each point of the return store's extended map becomes a polygon corner; a null list
        // gives no corners.
        List<LatLng> area = new ArrayList<>();
        if (response.getReturnDotExtendMaps() != null) {
            for (GetCurrentOrdersResponse.Dots dot : response.getReturnDotExtendMaps()) {
                area.add(new LatLng(dot.getLat(), dot.getLng()));
            }
        }
        LatLng car = Utils.convertLatlng(new LatLng(response.getLatitude(), response.getLongitude()));
        // At least three corners are needed for an area, so with fewer the car is reported
        // outside.
        mTvMatch.setText(area.size() > 2 && SpatialRelationUtil.isPolygonContainsPoint(area, car) ? "车辆已在还车区域内" : "车辆未在还车区域内");
    }

    /**
     * Called by CurrentOrderMapFragment when its car or return-store marker is tapped.
     */
    public void setMarker(String marker) {
        this.marker = marker;
        // The navigation button's text follows the target that iv_guide will use.
        mGuid.setText("car".equals(marker) ? "导航去车辆" : "导航去还车网点");
    }

    /**
     * Locating, opening the sheet and closing the hint work at once; every other click is ignored
     * until the first order has loaded.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_locate:
                mapFragment.locate();
                break;
            case R.id.iv_up_down:
                // Toggles the sheet: opened closes, anything else opens.
                if (mScrollLayout.getCurrentStatus() == ScrollLayout.Status.OPENED) {
                    mScrollLayout.scrollToClose();
                } else {
                    mScrollLayout.scrollToOpen();
                }
                break;
            case R.id.tv_know:
                mRlKnow.setVisibility(View.GONE);
                break;
            default:
                if (response != null) {
                    onOrderClick(view);
                }
        }
    }

    /**
     * The clicks that act on the loaded order; those that send the phone's position wait for a fix.
     */
    private void onOrderClick(View view) {
        int id = view.getId();
        // May be null while the map has no fix yet.
        BDLocation location = mapFragment.getNowLocation();
        // The return-store list measures its distances from the fix as well.
        if (location == null && (id == R.id.tv_open || id == R.id.tv_close || id == R.id.tv_find || id == R.id.iv_guide
                || id == R.id.iv_change_return_dot)) {
            ToastUtil.toast("正在定位，请稍后再试");
            return;
        }
        // Null only for clicks that do not need the phone's position.
        LatLng phonePos = location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
        // The car's GPS position converted as the map converts it, so distances and targets match
        // the markers.
        LatLng carPos = Utils.convertLatlng(new LatLng(response.getLatitude(), response.getLongitude()));
        switch (id) {
            case R.id.tv_open:
                // UserApi.openDoor and currentOrderCloseDoorNew take latitude before longitude,
                // and the presenter hands its arguments on in the order it gets them.
                dialog = new CustomDialog(mContext);
                // The dialog stays up until openCarResult dismisses it.
                dialog.show();
                presenter.openCar(response.getOrdersId(), location.getLatitude(), location.getLongitude());
                break;
            case R.id.tv_close:
                // The dialog stays up until lockCarResult dismisses it.
                dialog = new CustomDialog(mContext);
                dialog.show();
                presenter.lockCarNew(response.getOrdersId(), location.getLatitude(), location.getLongitude());
                break;
            case R.id.tv_find:
                dialog = new CustomDialog(mContext);
                dialog.show();
                // Sends the phone-to-car distance in metres truncated to an int, for example 152.7
                // becomes 152, then pans the map to the car.
                findCarPresenter.getCurrentOrderCar(response.getOrdersId(), (int) DistanceUtil.getDistance(phonePos, carPos),
                        location.getLatitude(), location.getLongitude());
                mapFragment.goToTargetPos(carPos);
                break;
            case R.id.iv_guide:
                // Leads to the converted car position when the car marker was last tapped,
                // otherwise to the return store's coordinates as the order gives them.
                Utils.showGuideDialog(view, this, phonePos, "car".equals(marker) ? carPos
                        : new LatLng(response.getReturnDotLat(), response.getReturnDotLng()));
                break;
            case R.id.tv_revert:
                // Only the return store's id and name are set on the object passed on.
                BranchDotInfoNew dot = new BranchDotInfoNew();
                dot.setId(response.getReturnDotId());
                dot.setName(response.getReturnDotName());
                StartRevertCarActivity.actionStart(dot, response.getOrdersId(), response.getReturnDotId(), this);
                break;
            case R.id.iv_report:
                // "currentOrder" tells the report screen which screen opened it.
                CarConditionSubmitActivity.acitonStart(mContext, response, "currentOrder");
                break;
            case R.id.iv_rule:
            case R.id.tv_yuan:
                ValuationRuleActivity.actionStart(mContext);
                break;
            case R.id.iv_change_return_dot:
                Intent intent = new Intent(this, ReturnCarPlaceListActivity.class);
                intent.putExtra("dotId", response.getDotId());
                intent.putExtra("returnDotId", response.getReturnDotId());
                intent.putExtra("from", "update");
                intent.putExtra("carId", response.getCarId());
                intent.putExtra("orderId", response.getOrdersId());
                // The chosen store comes back in onActivityResult under REQUEST_RETURN_DOT.
                startActivityForResult(intent, REQUEST_RETURN_DOT);
                break;
            case R.id.tv_rematch:
                // Asks for the car's current position again; onCarPointResult redraws the car and
                // repeats the area check.
                presenter.getCarPoint(response.getOrdersId());
                break;
            case R.id.ll_root:
                // Asks for the return area's pictures; onReturnAreaResult shows them.
                areaPresenter.getReturnArea(response.getReturnDotId(), response.getCarId());
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The order is loaded again on resume; until then the chosen store is shown and used.
        if (requestCode == REQUEST_RETURN_DOT && resultCode == ReturnCarPlaceListActivity.RETURN_CAR_RESULT_CODE && data != null) {
            // Only the id and name go into the order; the address is written to the view alone.
            ReturnCarPlaceListResponse dot = (ReturnCarPlaceListResponse) data.getSerializableExtra("result");
            response.setReturnDotId(dot.getId());
            response.setReturnDotName(dot.getName());
            mTvReturnName.setText(dot.getName());
            mTvReturnAddress.setText(dot.getAddress());
        }
    }

    @Override
    public void openCarResult(String result) {
        // Closes the dialog opened by the tv_open click; a null result shows no toast.
        dialog.dismiss();
        if (result != null) {
            ToastUtil.toast("开门成功");
        }
    }

    @Override
    public void lockCarResult(String data) {
        // Closes the dialog opened by the tv_close click; a null result shows no toast.
        dialog.dismiss();
        if (data != null) {
            ToastUtil.toast("锁门成功");
        }
    }

    @Override
    public void openDoorResult(String data) {
        // The same handling as openCarResult, closing the same dialog.
        openCarResult(data);
    }

    @Override
    public void onFindCar(String result) {
        // Closes the dialog opened by the tv_find click; a null result shows no toast.
        dialog.dismiss();
        if (result != null) {
            ToastUtil.toast("鸣笛和双闪成功，请留意附近车辆");
        }
    }

    @Override
    public void onGetTimeResult(HttpResult<List<CancelCurrentOrderResponse>> result) {
    }

    @Override
    public void onCarPointResult(GetCarPointResponse data) {
        // A null answer leaves the car where it was; otherwise the new position moves the marker
        // and the area check runs again.
        if (data != null) {
            response.setLatitude(data.getLATITUDE());
            response.setLongitude(data.getLONGITUDE());
            mapFragment.initCarMarker(response);
            showMatch();
        }
    }

    @Override
    public void onReturnAreaResult(HttpResult<List<ReturnAreaMapBean>> result) {
        // Keeps only non-empty picture addresses; a failed request and an empty list both lead to
        // the toast below.
        ArrayList<String> urls = new ArrayList<>();
        if (result.getResultCode() == 0 && result.getResultValue() != null) {
            for (ReturnAreaMapBean bean : result.getResultValue()) {
                if (bean.getImgUrl() != null && !bean.getImgUrl().isEmpty()) {
                    urls.add(bean.getImgUrl());
                }
            }
        }
        if (urls.isEmpty()) {
            ToastUtil.toast("暂无还车区域图");
        } else {
            // The picture browser opens at the first picture.
            PicBrowseActivity.actionStart(mContext, urls, 0, R.drawable.dot_bg);
        }
    }

    @Override
    public void onBluetoothResult(List<BluetoothResponse> data) {
        // The switch was turned off while the password was loading, so no connection is started.
        if (!mSwitchView.isOpened()) {
            return;
        }
        // Takes the first entry's MAC in upper case, since BluetoothAdapter.checkBluetoothAddress
        // accepts only upper-case hex in the form 00:11:22:AA:BB:CC; a missing MAC becomes "" and
        // fails the check.
        String mac = data == null || data.isEmpty() || data.get(0).getMac() == null ? "" : data.get(0).getMac().toUpperCase();
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            bluetoothOff("未获取到车辆蓝牙");
            return;
        }
        // Non-null here, because the switch could only be opened with an enabled adapter.
        BluetoothAdapter adapter = ViseBluetooth.getInstance().getBluetoothAdapter();
        ViseBluetooth.getInstance().connect(new BluetoothLeDevice(adapter.getRemoteDevice(mac)), new IConnectCallback() {
            @Override
            public void onConnectSuccess(BluetoothGatt gatt, int status, int newState) {
                if (mSwitchView.isOpened()) {
                    mTvBluetooth.setText("蓝牙已连接");
                } else { // switched off while connecting: the link is dropped again
                    ViseBluetooth.getInstance().clear();
                    mTvBluetooth.setText("蓝牙未连接");
                }
            }

            @Override
            public void onConnectFailure(BleException exception) {
                // Failure, disconnect and timeout each turn the switch off and show their own
                // reason.
                bluetoothOff("蓝牙连接失败");
            }

            @Override
            public void onDisconnect() {
                bluetoothOff("蓝牙已断开");
            }

            @Override
            public void onConnectTimeout() {
                bluetoothOff("蓝牙连接超时");
            }
        }, new ICharacteristicCallback() {
            // Data received from the car and read failures are not handled.
            @Override
            public void onSuccess(byte[] data) {
            }

            @Override
            public void onFailure(BleException exception) {
            }
        });
    }

    /**
     * Turns the switch off without calling its listener again and says why.
     */
    private void bluetoothOff(String state) {
        mSwitchView.setOpened(false);
        mTvBluetooth.setText(state);
    }
}
