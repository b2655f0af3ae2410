/*
 * Shows the user's current order on a Baidu map: the user's position and heading, a car marker, a
 * return-area marker with its polygon fence, and a walking route to whichever target is picked.
 * Location fixes come from LocationService, which is bound in onResume and unbound in onPause,
 * through onLocationResult; that method stores the fix in nowLocation. The orientation sensor only
 * changes the heading of the same location dot. Routes are drawn asynchronously: goToTargetPos
 * starts a walking search from nowLocation, and listener draws the first line that comes back.
 * goToTargetPos and the marker clicks do nothing until a first fix exists, and the parking marker
 * is drawn from onLocationResult on the first fix after a response is set.
 */
package com.rennedex.jingkaicar.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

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
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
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
import com.rennedex.jingkaicar.bean.GetCurrentOrdersResponse;
import com.rennedex.jingkaicar.common.BaseFragment;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.service.LocationService;
import com.rennedex.jingkaicar.ui.order.CurrentOrdersActivity;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.utils.UserUtil;
import com.rennedex.jingkaicar.utils.Utils;
import com.rennedex.jingkaicar.widget.WalkingRouteOverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the location callback and SensorEventListener, so the same instance receives both
 * fixes and heading changes, and both write into mBaiduMap's location data.
 */
public class CurrentOrderMapFragment extends BaseFragment implements LocationService.ILocationListener, SensorEventListener {

    private static final String TAG = CurrentOrderMapFragment.class.getSimpleName();

    @BindView(R.id.mapview)
    TextureMapView mMapView;
    @BindView(R.id.btn_get_location)
    ImageButton mBtnLocation;
    private SensorManager mSensorManager;
    BaiduMap mBaiduMap;
    private WalkingRouteLine line;
    boolean isBinded = false;
    LocationService service;
    RoutePlanSearch mSearch;
    MyWalkingRouteOverlay overlay;
    /**
     * Last heading, in degrees, that was pushed to the map; onSensorChanged compares each new
     * reading against it.
     */
    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    /**
     * Latest fix coordinates and radius, cached so onSensorChanged can rebuild the location data
     * with a new heading without waiting for a new fix.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;
    private MyLocationData locData;
    private boolean isFirstLoc = true;// 是否首次定位
    private GetCurrentOrdersResponse response;
    /**
     * Raw order coordinates of the car; each use passes them through Utils.convertLatlng before
     * placing a marker, routing or measuring distance.
     */
    private LatLng carPoint;
    /**
     * Average of the return-dot coordinates, used as the parking marker position and route target;
     * unlike carPoint it is used without conversion.
     */
    private LatLng parkPoint;
    private Overlay parkingMarker;
    /**
     * Distance popup over the car; while it is non-null, initParkingMarker skips the fence and the
     * route to the parking point.
     */
    Overlay makerOverlay;
    private Overlay carMarker;
    private BDLocation nowLocation;
    // 定位精度圈填充色，最高字节为透明度值
    private int accuracyCircleFillColor = 0x2650BBFF;
    /**
     * drawArea removes the previous fence before adding a new one, so repeated calls don't stack
     * polygons.
     */
    private Overlay overlayElectronicFence;

    /**
     * Replaces the car marker with one at zIndex 1, which puts it below the popup (2) and the
     * parking marker (3). A null response leaves both the map and the stored response unchanged.
     */
    public void initCarMarker(GetCurrentOrdersResponse response) {
        if (response == null) {
            return;
        }
        this.response = response;
        if (carMarker != null) {
            carMarker.remove();
        }
        carPoint = new LatLng(response.getLatitude(), response.getLongitude());
        BitmapDescriptor carMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_car_locate);
        MarkerOptions mCarOptions = new MarkerOptions().zIndex(1).position(Utils.convertLatlng(carPoint)).icon(carMarker);
        this.carMarker = mBaiduMap.addOverlay(mCarOptions);
    }

    /**
     * A null response returns before anything changes. A null or empty dot list returns after the
     * old parking marker has already been removed, which leaves no parking marker on the map.
     */
    public void initParkingMarker(GetCurrentOrdersResponse response) {
        if (response == null) {
            return;
        }
        this.response = response;
        if (parkingMarker != null) {
            parkingMarker.remove();
        }
        List<GetCurrentOrdersResponse.Dots> returnDotExtendMaps = response.getReturnDotExtendMaps();
        List<LatLng> points = new ArrayList<>();
        if (returnDotExtendMaps == null || returnDotExtendMaps.size() == 0) {
            return;
        }
        double allLat = 0, allLng = 0;
        for (GetCurrentOrdersResponse.Dots e : returnDotExtendMaps) {
            LatLng latLng = new LatLng(e.getLat(), e.getLng());
            allLat += e.getLat();
            allLng += e.getLng();
            points.add(latLng);
        }
        // The marker sits at the arithmetic mean of the dots, e.g. dots (30.0, 120.0) and (30.2,
        // 120.4) give (30.1, 120.2).
        parkPoint = new LatLng(allLat / returnDotExtendMaps.size(), allLng / returnDotExtendMaps.size());
        BitmapDescriptor parkMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_park);
        MarkerOptions mparkOptions = new MarkerOptions().zIndex(3).position(parkPoint).icon(parkMarker);
        parkingMarker = mBaiduMap.addOverlay(mparkOptions);
        // While the car popup is shown the map keeps the car view, so the fence and the route to
        // the parking point are not redrawn.
        if (makerOverlay != null) {
            return;
        }
        drawArea();
        goToTargetPos(parkPoint);
    }

    /**
     * Redraws the return-area fence from the same dots the parking marker uses.
     */
    public void drawArea() {
        if (response == null) return;
        if (overlayElectronicFence != null) {
            overlayElectronicFence.remove();
        }
        List<GetCurrentOrdersResponse.Dots> returnDotExtendMaps = response.getReturnDotExtendMaps();
        List<LatLng> points = new ArrayList<>();
        if (returnDotExtendMaps == null) return;
        for (int i = 0; i < returnDotExtendMaps.size(); i++) {
            LatLng latLng = new LatLng(returnDotExtendMaps.get(i).getLat(), returnDotExtendMaps.get(i).getLng());
            points.add(latLng);
        }

        //构建用户绘制多边形的Option对象
        if (points.size() > 2) {
            // A polygon needs at least three vertices; with two or fewer dots only the removal
            // above takes effect, and the map shows no fence.
            PolygonOptions polygonOption = new PolygonOptions()
                    .points(points)
                    .stroke(new Stroke(2, 0xFF03DBC4))
                    .fillColor(0x1A03DBC4);
            overlayElectronicFence = mBaiduMap.addOverlay(polygonOption);
        }
    }

    /**
     * Stores the order without drawing anything; onLocationResult draws the parking marker from it
     * on the next fix while isInitParking is still true.
     */
    public void setData(GetCurrentOrdersResponse response) {
        this.response = response;
    }

    private void onMarkersClick() {
        // Every branch returns true and consumes the click, including before the first fix, when
        // nothing else happens.
        mBaiduMap.setOnMarkerClickListener(marker -> {
            if (nowLocation == null) {
                return true;
            }
            // The cast assumes the host activity is CurrentOrdersActivity and fails under any
            // other host.
            final CurrentOrdersActivity activity = (CurrentOrdersActivity) getActivity();
            // A car click reports "car", routes to the car, shows its distance popup and hides the
            // fence; a parking click does the reverse: it routes to the parking point, drops the
            // popup and redraws the fence.
            if (marker == carMarker) {
                activity.setMarker("car");
                goToTargetPos(Utils.convertLatlng(carPoint));
                addMarkerView();
                if (overlayElectronicFence != null) {
                    overlayElectronicFence.remove();
                }
            } else if (marker == parkingMarker) {
                activity.setMarker("returnDot");
                goToTargetPos(parkPoint);
                clearInfoWindow();
                drawArea();
            }
            return true;
        });
    }

    /**
     * The field is nulled after removal because initParkingMarker and addMarkerView check it for
     * null to tell whether the popup is showing.
     */
    public void clearInfoWindow() {
        if (makerOverlay != null) {
            makerOverlay.remove();
            makerOverlay = null;
        }
    }

    /**
     * initMap has to run first because onMarkersClick sets its listener on mBaiduMap, and initMap
     * assigns that field.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        initMap();
        onMarkersClick();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_map;
    }

    /**
     * Creates the route search, then sets up the map: controls hidden, the overlook gesture off,
     * and the location layer in NORMAL mode with the locating icon, the direction arrow enabled,
     * and accuracyCircleFillColor used as both fill and stroke of the accuracy circle.
     */
    private void initMap() {
        initWalkLine();
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        // The sensor manager is only fetched here; the listener is registered in onResume and
        // unregistered in onStop.
        mSensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_locating);
        mBaiduMap.setMyLocationConfiguration(
                new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                        true, mCurrentMarker,
                        accuracyCircleFillColor, accuracyCircleFillColor));
    }

    /**
     * Creates the single RoutePlanSearch that goToTargetPos uses; its results come back through
     * listener.
     */
    public void initWalkLine() {
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(listener);
    }

    /**
     * Only walking searches are started, so only onGetWalkingRouteResult does any work.
     */
    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            if (walkingRouteResult != null) {
                // Ambiguous endpoints and any other error code leave the previous route on the
                // map.
                if (walkingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    //起终点或途经点地址有岐义
                    return;
                }
                if (walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    // One overlay instance is reused, and the previous route is removed before the
                    // new line is set, so only the latest route stays visible.
                    if (overlay != null) {
                        overlay.removeFromMap();
                    } else {
                        overlay = new MyWalkingRouteOverlay(mBaiduMap);
                    }
                    // Takes the first of the returned route lines, then zooms the map so the whole
                    // line fits.
                    line = walkingRouteResult.getRouteLines().get(0);
                    overlay.setData(line);
                    overlay.addToMap();
                    overlay.zoomToSpan();
                }
            }
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
            //获取公交换乘路径规划结果
        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
            //获取跨城综合公共交通线路规划结果
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
            //获取驾车线路规划结果
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
            //室内路线规划
        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            //获取骑行路线规划结果节结果
        }
    };

    /**
     * Bound through the application context in onResume; on connect it registers this fragment as
     * the location listener and then starts locating.
     */
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LocationService.MyBinder binder = (LocationService.MyBinder) service;
            if (binder != null) {
                CurrentOrderMapFragment.this.service = binder.getService();
                // The listener is set before startLocation so that the first fix is delivered to
                // this fragment.
                CurrentOrderMapFragment.this.service.setLocationListener(CurrentOrderMapFragment.this);
                if (CurrentOrderMapFragment.this.service != null) {
                    CurrentOrderMapFragment.this.service.startLocation();
                    Log.e(TAG, "onServiceConnected2: ");
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    /**
     * Publishes the fix to MyApp and nowLocation, caches its coordinates and radius for heading
     * updates, and redraws the dot with the current heading. Only the first fix centres the camera
     * at zoom 18; later fixes move the dot but not the camera.
     */
    @Override
    public void onLocationResult(BDLocation bdLocation) {
        if (bdLocation == null)
            return;
        MyApp.getInstance().bdLocation = bdLocation;
        nowLocation = bdLocation;
        mCurrentLat = bdLocation.getLatitude();
        mCurrentLon = bdLocation.getLongitude();
        mCurrentAccracy = bdLocation.getRadius();
        locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(mCurrentDirection).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        if (isFirstLoc) {
            isFirstLoc = false;
            LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
        // The parking marker is drawn once, on the first fix after a response is available; until
        // then the flag stays true and every fix tries again.
        if (isInitParking) {
            if (response != null) {
                initParkingMarker(response);
                isInitParking = false;
            }

        }

    }

    /**
     * Stays true until onLocationResult has called initParkingMarker with a non-null response.
     */
    private boolean isInitParking = true;

    /**
     * Builds a popup from layout_popu with an empty car-count label and the straight-line distance
     * from the last fix to the car, formatted by UserUtil.showDistance, and replaces any earlier
     * popup. It reads nowLocation without a check; its one caller, the marker click handler,
     * returns before this point when nowLocation is null.
     */
    private void addMarkerView() {
        if (carPoint == null) return;
        if (makerOverlay != null) {
            makerOverlay.remove();
            makerOverlay = null;
        }

        View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popu, null);
        TextView tvCount = markerView.findViewById(R.id.tv_car_count);
        tvCount.setText("");
        TextView tvDistance = markerView.findViewById(R.id.tv_distance);
        double distance = DistanceUtil.getDistance(new LatLng(nowLocation.getLatitude(), nowLocation.getLongitude()), Utils.convertLatlng(carPoint));
        UserUtil.showDistance(distance, tvDistance);
        BitmapDescriptor carMarker = BitmapDescriptorFactory.fromView(markerView);
        MarkerOptions mCarOptions = new MarkerOptions().zIndex(2).position(Utils.convertLatlng(carPoint)).icon(carMarker);
        makerOverlay = mBaiduMap.addOverlay(mCarOptions);
    }

    /**
     * Moves the camera to the given point at zoom 18, the same zoom used for the first fix; the
     * parameters shadow the fields of the same name.
     */
    private void setUserMapCenter(double mCurrentLat, double mCurrentLon) {
        LatLng cenpt = new LatLng(mCurrentLat, mCurrentLon);
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(18)
                .build();
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(msu);
    }

    /**
     * After a failure, locating starts again only through locate() or a new service connection.
     */
    @Override
    public void onError() {
        ToastUtil.toast("定位失败，请手动打开GPS定位或请确定网络连接正常");
        service.stopLocation();
    }

    /**
     * Tears down in this order: map view, service binding (only while bound, because unbinding a
     * connection that isn't bound throws), route search, location layer, then the location
     * requests.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMapView.onDestroy();
        mMapView = null;
        if (isBinded) {
            isBinded = false;
            MyApp.getInstance().getApplicationContext().unbindService(connection);
        }
        mSearch.destroy();
        mBaiduMap.setMyLocationEnabled(false);
        if (service != null) {
            service.stopLocation();
        }
        super.onDestroyView();
    }

    /**
     * The bind here pairs with the unbind in onPause; isBinded records whether bindService
     * succeeded, so each unbind runs only once per bind.
     */
    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
        Intent intent = new Intent(MyApp.getInstance().getApplicationContext(), LocationService.class);
        isBinded = MyApp.getInstance().getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI); //注册监听
    }

    /**
     * Unbinding stops fix delivery while paused, but the orientation listener stays registered
     * until onStop.
     */
    @Override
    public void onPause() {
        mMapView.onPause();
        if (isBinded) {
            isBinded = false;
            MyApp.getInstance().getApplicationContext().unbindService(connection);
        }
        super.onPause();

    }

    @Override
    public void onStop() {
        mSensorManager.unregisterListener(this);//取消监听
        super.onStop();
    }

    /**
     * Requests a walking route from the last fix to target; the result arrives later in listener.
     * Without a fix, nothing is requested.
     */
    public void goToTargetPos(LatLng target) {
        BDLocation bdLocation = this.nowLocation;

        if (bdLocation == null)
            return;
        PlanNode stNode = PlanNode.withLocation(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
        PlanNode enNode = PlanNode.withLocation(target);
        mSearch.walkingSearch((new WalkingRoutePlanOption())
                .from(stNode)
                .to(enNode));
    }

    public BDLocation getNowLocation() {
        return nowLocation;
    }


    /**
     * Recentres on the last known fix, not on the one just requested, which arrives later through
     * onLocationResult. With no fix yet it only restarts locating.
     */
    public void locate() {
        if (service != null) service.startLocation();
        if (nowLocation == null) return;
        setUserMapCenter(nowLocation.getLatitude(), nowLocation.getLongitude());
    }

    /**
     * The map's location data is refreshed only when the heading changes by more than 1 degree,
     * which limits redraws. lastX is updated only on a redraw, so slow drift still adds up.
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        double x = sensorEvent.values[SensorManager.DATA_X];

        if (Math.abs(x - lastX) > 1.0) {
            lastX = x;
            // The heading is cut to whole degrees, e.g. 123.7 becomes 123, while lastX keeps the
            // fraction.
            mCurrentDirection = (int) x;
            locData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(mCurrentLat)
                    .longitude(mCurrentLon).build();
            mBaiduMap.setMyLocationData(locData);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Draws routes in R.color.color_guide; getLineColor calls getActivity(), so it needs the
     * fragment to be attached.
     */
    class MyWalkingRouteOverlay extends WalkingRouteOverlay {

        public MyWalkingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public int getLineColor() {
            return getActivity().getResources().getColor(R.color.color_guide);
        }
    }
}
