/*
 * Shows a Baidu map centred on the user's position and covers it with branch-dot markers, car
 * markers, a fence polygon and a walking route to a chosen dot. A LocationService is bound in
 * onResume. Its first fix in onLocationResult centres the map and asks MapPresenter for the branch
 * list. The presenter answers through onResult, and initDotPoints then reconciles overlayLists
 * with the new list and highlights, as nearMarker, the nearest dot that has cars. Tapping a marker
 * sets branchDotInfoClick, draws that dot's fence, starts an asynchronous walking search whose
 * listener draws the route, and shows an info window. Tapping the map or calling scrollExit clears
 * that selection. The orientation sensor rotates the location icon, events go up to the parent
 * MainFragment, and offlineCheck may start an offline map download.
 */
package com.rennedex.jingkaicar.ui.fragment;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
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
import com.rennedex.jingkaicar.bean.BranchDotInfo;
import com.rennedex.jingkaicar.bean.QueryDotCarInfosResponse;
import com.rennedex.jingkaicar.common.BaseFragment;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.presenter.MapContract;
import com.rennedex.jingkaicar.presenter.MapPresenter;
import com.rennedex.jingkaicar.service.LocationService;
import com.rennedex.jingkaicar.utils.NetworkUtils;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.utils.UserUtil;
import com.rennedex.jingkaicar.utils.Utils;
import com.rennedex.jingkaicar.widget.WalkingRouteOverlay;

import java.util.ArrayList;
import java.util.List;

import butterknife.OnClick;

import org.java_websocket.client.WebSocketClient;

/**
 * Plays four roles: presenter view (onResult), location listener (onLocationResult/onError),
 * offline map listener and sensor listener, all registered by this fragment.
 */
public class MapFragment extends BaseFragment implements MapContract.View, LocationService.ILocationListener, MKOfflineMapListener, SensorEventListener {

    private static final String TAG = MapFragment.class.getSimpleName();
    /**
     * Created in initBaiduMap. Its getBranchList call always answers through onResult.
     */
    public MapPresenter presenter;
    /**
     * Set true only at the end of a successful initDotPoints pass.
     */
    public boolean hasInitPoints;
    /**
     * True when initDotPoints found or kept a highlighted dot that has cars.
     */
    public boolean hasCar = false;
    /**
     * Set after the first non-null branch list has been drawn.
     */
    public boolean isLoaded = false;
    /**
     * Set whenever location is (re)started. While it is true, a new walking route also zooms the
     * map to fit the route.
     */
    public boolean reLocation = false;
    BaiduMap mBaiduMap;

    TextureMapView mMapView;

    ImageButton mBtnLocation;
    ImageButton btnShow;
    TextView tv_zoomin;
    TextView tv_zoomout;
    TextView tvNotice;
    private InfoWindow infoWindow;
    private TextView guideDistance;
    private Overlay locaMarker;
    /**
     * Running minimum distance in metres for the nearest-dot search. 0 means no candidate has been
     * picked yet.
     */
    private double distance = 0;
    boolean isBinded = false;
    /**
     * Latest fix. It stays null until the first onLocationResult, and every routing, distance and
     * info-window method returns early while it is null.
     */
    private BDLocation nowLocation;
    RoutePlanSearch mSearch;
    private MyLocationData locData;
    LocationService service;
    LatLng latLngClick;
    /**
     * Dot markers. Each carries a Bundle whose "info" key holds its BranchDotInfo, and the click,
     * update and prune code all read that key back.
     */
    private ArrayList<Overlay> overlayLists = new ArrayList();
    private Overlay overlayElectronicFence;
    private MKOfflineMap mOffline = null;
    private ArrayList<MKOLUpdateElement> localMapList = null;
    /**
     * Highlighted nearest dot with cars. It is also kept inside overlayLists, so updates and
     * pruning reach it.
     */
    private Overlay nearMarker;
    /**
     * Heading last applied to the location icon. It is compared against new sensor readings.
     */
    private Double lastX = 0.0;
    /**
     * Copied from the last fix so onSensorChanged can rebuild MyLocationData without moving the
     * position.
     */
    private int mCurrentDirection = 0;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;
    /**
     * Only the first fix centres the map and loads branches.
     */
    boolean isFirstLoc = true;
    boolean isFirstDraw = true;
    private SensorManager mSensorManager;
    /**
     * Map markers drawn from mCarsList. It is rebuilt completely by showCars.
     */
    private ArrayList<Overlay> carList = new ArrayList<>();
    List<QueryDotCarInfosResponse> mCarsList = new ArrayList<>();
    /**
     * Dot the user selected. It takes priority over nearMarker in getTagetDot and leadToDot.
     */
    BranchDotInfo branchDotInfoClick;

    /**
     * Set by refreshData. The next onResult uses it to refresh the open info window.
     */
    private boolean isRefresh = false;
    BranchDotInfo newInfo;

    private WebSocketClient mWebSocketClient;
    /**
     * Used as both the fill and the stroke colour of the accuracy circle.
     */
    private int accuracyCircleFillColor = 0x2650BBFF;
    TextView tvNumSpec;
    TextView tvNumNor;
    /**
     * Set by offlineCheck when city ID 131 is already among the local offline packages.
     */
    private boolean hasBeijing;

    /**
     * When false, route results are stored in line but not drawn.
     */
    private boolean isShowLineResult = true;

    @Override
    protected void loadData() {

    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_map;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // initWalkLine must run before any route search, and initBaiduMap must set mBaiduMap
        // before the two listener setups below use it.
        offlineCheck();

        initWalkLine();

        initBaiduMap();

        onMarkerClickEvent();

        onMapClickEvent();

    }

    private void initBaiduMap() {
        // Zoom is handled by the fragment's own tv_zoomin/tv_zoomout buttons in clickZoom.
        mMapView.showZoomControls(false);//隐藏缩放控件
        mMapView.showScaleControl(false);


        mBaiduMap = mMapView.getMap();

        // Without this, setMyLocationData in onLocationResult and onSensorChanged would draw
        // nothing.
        mBaiduMap.setMyLocationEnabled(true);

        // Kept so that onResume can register the orientation sensor and onStop can unregister it.
        mSensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);

        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        presenter = new MapPresenter(this);

        // Disables tilt gestures, leaving the map flat.
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);

        mBaiduMap.setOnMapLoadedCallback(callback);

        BitmapDescriptor currentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_locating);
        // NORMAL mode leaves the map where it is on each location update. The true flag lets the
        // direction from the sensor rotate the custom icon.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, currentMarker, accuracyCircleFillColor, accuracyCircleFillColor));
    }

    BaiduMap.OnMapLoadedCallback callback = new BaiduMap.OnMapLoadedCallback() {
        @Override
        public void onMapLoaded() {
            // The cast assumes the parent is a MainFragment. The parent is told the map finished
            // loading.
            if (getParentFragment() != null) ((MainFragment) getParentFragment()).setMapLoadedFinish(true);
        }
    };

    /**
     * Map taps undo what a marker tap set up: the info window, the route, the fence and the
     * selection.
     */
    private void onMapClickEvent() {
        /**
         * 地图的点击事件 要收起弹框 同时隐藏路线 电子围栏
         */

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mBaiduMap.hideInfoWindow();

                if (getParentFragment() != null) ((MainFragment) getParentFragment()).setScrollToExit();

                if (overlay != null) {
                    overlay.removeFromMap();
                }

                if (overlayElectronicFence != null) {
                    overlayElectronicFence.remove();
                }

                branchDotInfoClick = null;

                // Car markers are removed from the map only when car data exists. carList itself
                // is left intact.
                if (mCarsList == null || mCarsList.size() == 0) {

                    return;
                }
                for (int i = 0; i < carList.size(); i++) {
                    carList.get(i).remove();
                }

            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    private void onMarkerClickEvent() {
        // Every branch returns true, so the map never applies its own default marker-click
        // handling.
        mBaiduMap.setOnMarkerClickListener((Marker marker) -> {

            // Markers without a bundle are ignored, such as the car markers from showCars. Taps
            // before the first fix are ignored too, because the route and distance need
            // nowLocation.
            if (marker.getExtraInfo() == null || nowLocation == null)

                return true;

            if (mCarsList != null && mCarsList.size() > 0) {
                for (int i = 0; i < carList.size(); i++) {
                    carList.get(i).remove();
                }
            }
            // The tapped dot becomes the selection, which drives routing, the fence and the info
            // window.
            branchDotInfoClick = (BranchDotInfo) marker.getExtraInfo().getSerializable("info");

            if (getParentFragment() != null) ((MainFragment) getParentFragment()).setBranchDotInfo(branchDotInfoClick);

            if (branchDotInfoClick == null)
                return true;
            latLngClick = new LatLng(branchDotInfoClick.getLat(), branchDotInfoClick.getLng());

            // The route is drawn later, asynchronously, by listener.onGetWalkingRouteResult.
            goToTagetPos(latLngClick);

            //追加电子围栏
            if (overlayElectronicFence != null) {
                overlayElectronicFence.remove();
            }

            // The previous fence is removed just above, so only one fence shows at a time.
            addElectronicFence(branchDotInfoClick.getPointExtend());

            //空车
            if (branchDotInfoClick.getCarCount() == 0) {

                if (getParentFragment() != null) ((MainFragment) getParentFragment()).onEmpty();

                showInfosWindow();

                return true;
            }
            if (getParentFragment() != null) ((MainFragment) getParentFragment()).setScrollToOpen();

            showInfosWindow();

            return true;
        });
    }

    /**
     * 添加电子围栏
     */
    public void addElectronicFence(List<BranchDotInfo.Points> points) {


        // Each point's lat/lng is a String. Double.parseDouble throws NumberFormatException on
        // text it cannot parse.
        List<LatLng> latlngs = new ArrayList<>();

        for (int i = 0; i < points.size(); i++) {
            BranchDotInfo.Points p = points.get(i);
            latlngs.add(new LatLng(Double.parseDouble(p.getLat()), Double.parseDouble(p.getLng())));
        }

        // A polygon needs at least three vertices. With fewer, nothing is drawn.
        if (latlngs.size() > 2) {
            OverlayOptions polygonOption = new PolygonOptions().points(latlngs)
                    .stroke(new Stroke(2, 0xFF03DBC4))
                    .fillColor(0x1A03DBC4);
            //在地图上添加多边形Option，用于显示
            overlayElectronicFence = mBaiduMap.addOverlay(polygonOption);

        }

    }

    //绘制车辆
    private void showCars() {
        //清理数据
        if (carList == null || carList.size() > 0) {
            // Previous car markers are removed from the map and the list is emptied before
            // redrawing, so markers never pile up.
            for (int i = 0; i < carList.size(); i++) {
                carList.get(i).remove();
            }
            carList.clear();
        }

        for (int i = 0; i < mCarsList.size(); i++) {
            QueryDotCarInfosResponse carInfo = mCarsList.get(i);
            LatLng latLng = new LatLng(carInfo.getLati(), carInfo.getLongi());

            BitmapDescriptor descriptor = BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_car_locate);
            OverlayOptions options = new MarkerOptions()
                    .position(Utils.convertLatlng(latLng))
                    .icon(descriptor);

            Marker marker = (Marker) mBaiduMap.addOverlay(options);

            carList.add(marker);

        }

    }

    /**
     * Same clean-up as a map tap, but called by the parent, so it does not call setScrollToExit
     * back.
     */
    public void scrollExit() {
        mBaiduMap.hideInfoWindow();

        if (overlay != null) {
            overlay.removeFromMap();
        }

        if (overlayElectronicFence != null) {
            overlayElectronicFence.remove();
        }


        branchDotInfoClick = null;

        if (mCarsList == null || mCarsList.size() == 0) {
            return;
        }
        for (int i = 0; i < carList.size(); i++) {
            carList.get(i).remove();
        }

    }

    /**
     * Needs branchDotInfoClick and latLngClick to be set first, as a marker tap or onResult's
     * refresh do.
     */
    public void showInfosWindow() {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_popu_position, null);
        TextView tvCarCount = view.findViewById(R.id.tv_car_count);
        guideDistance = view.findViewById(R.id.tv_distance);

        tvCarCount.setText(branchDotInfoClick.getCarCount() + "");
        // If there is no fix yet, the view is inflated but no window is shown.
        if (nowLocation == null)
            return;
        // Straight-line distance in metres from the current fix to the selected dot.
        // UserUtil.showDistance formats it into the window.
        double distance = DistanceUtil.getDistance(new LatLng(nowLocation.getLatitude(), nowLocation.getLongitude()), latLngClick);
        UserUtil.showDistance(distance, guideDistance);

        infoWindow = new InfoWindow(view, latLngClick, 0);
        mBaiduMap.showInfoWindow(infoWindow);

        mMapView.removeView(view);

    }

    /**
     * Replaces the car data completely, then redraws every car marker.
     */
    public void setCarListData(List<QueryDotCarInfosResponse> mCars) {
        mCarsList.clear();
        mCarsList.addAll(mCars);
        showCars();
    }

    /**
     * drawPolygon moves info's lat/lng to its fence centroid before it is stored as newInfo.
     */
    public void setInfo(BranchDotInfo info) {
        newInfo = drawPolygon(info);
    }

    public BranchDotInfo getInfo() {
        return newInfo;
    }

    /**
     * Walking route overlay that draws its line in the app's color_guide colour.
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

    MyWalkingRouteOverlay overlay;
    private WalkingRouteLine line;

    /**
     * Creates the single RoutePlanSearch that goToTagetPos uses. onDestroyView destroys it.
     */
    public void initWalkLine() {
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(listener);
    }


    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
            if (result != null) {
                // 起终点或途经点地址有岐义时不绘制路线
                if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    return;
                }
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    // A single overlay object is reused: the previous route is cleared before new
                    // data is set.
                    if (overlay != null) {
                        overlay.removeFromMap();
                    } else overlay = new MyWalkingRouteOverlay(mBaiduMap);
                    // Only the first returned route line is used. It is kept for getWalkResult
                    // even when not drawn.
                    line = result.getRouteLines().get(0);

                    if (isShowLineResult) {
                        overlay.setData(line);
                        overlay.addToMap();
                        if (reLocation)
                            overlay.zoomToSpan();
                    }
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
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }
    };


    /**
     * 需要像现实自建网点一样绘制0点
     */
    public void updateOverlays(BranchDotInfo info) {
        // Builds the normal dot icon from a TextView showing the car count: icon_near when cars
        // are present, icon_no_car when the count is 0. The bottom padding of 15 lifts the number
        // above the pin tip.
        tvNumNor = new TextView(mActivity);
        tvNumNor.setGravity(Gravity.CENTER);
        tvNumNor.setTextColor(0xFFFFFFFF);
        if (info.getCarCount() > 0) {
            tvNumNor.setBackgroundResource(R.drawable.icon_near);
        } else {
            tvNumNor.setBackgroundResource(R.drawable.icon_no_car);
        }
        tvNumNor.setText(info.getCarCount() + "");
        tvNumNor.getPaint().setFakeBoldText(true);
        tvNumNor.setPadding(0, 0, 0, 15);
        BitmapDescriptor descriptor = BitmapDescriptorFactory
                .fromView(tvNumNor);
        Bundle bundle = new Bundle();
        // This bundle replaces the marker's old one, so later clicks see the updated info.
        bundle.putSerializable("info", info);
        //更新普通网点和标记网点
        for (int i = 0; i < overlayLists.size(); i++) {
            Overlay overlay = overlayLists.get(i);

            BranchDotInfo overlayInfo = null;
            if (overlay.getExtraInfo() != null) {
                overlayInfo = (BranchDotInfo) overlay.getExtraInfo().getSerializable("info");
            }
            if (null == overlayInfo) {
                continue;
            }
            // Matching relies on BranchDotInfo.equals. The first match is updated in place and no
            // duplicate marker is added.
            if (overlayInfo.equals(info)) {

                // A highlighted dot that still has cars keeps the highlight icon. At 0 cars
                // nearMarker is cleared and the code falls through to the normal icon, so
                // initDotPoints will look for a new nearest dot.
                if (overlay == nearMarker) {
                    //还是标记点
                    //数量为0 就从集合中删除
                    if (info.getCarCount() > 0) {

                        tvNumSpec = new TextView(getActivity());
                        tvNumSpec.setTextColor(0xFFFFFFFF);
                        tvNumSpec.setGravity(Gravity.CENTER);
                        tvNumSpec.setBackgroundResource(R.drawable.icon_near);
                        tvNumSpec.getPaint().setFakeBoldText(true);
                        tvNumSpec.setText((info != null ? info.getCarCount() : 0) + "");
                        tvNumSpec.setPadding(0, 0, 0, 15);
                        BitmapDescriptor descriptor1 = BitmapDescriptorFactory
                                .fromView(tvNumSpec);

                        Marker marker = (Marker) overlay;
                        marker.setIcon(descriptor1);
                        marker.setExtraInfo(bundle);

                        //赋值给标记点
                        nearMarker = overlay;

                        Log.i("mapfragment", info.getName() + "目标网点更新");

                        return;

                    } else {
                        //置null
                        nearMarker = null;
                        Log.i("mapfragment", info.getName() + "目标网点移除");

                    }


                }

                Marker marker = (Marker) overlay;
                marker.setIcon(descriptor);
                marker.setExtraInfo(bundle);
                Log.i("mapfragment", info.getName() + "普通网点更新");

                return;
            }
        }

        //集合中没找到
        LatLng latLng = new LatLng(info.getLat(), info.getLng());
        OverlayOptions options = new MarkerOptions()
                .position(latLng)
                .icon(descriptor);
        Overlay overlay = mBaiduMap.addOverlay(options);
        overlay.setExtraInfo(bundle);
        overlayLists.add(overlay);
        Log.i("mapfragment", info.getName() + "普通网点添加");

    }

    /**
     * 初始化网点
     */
    private void initDotPoints(List<BranchDotInfo> branchDotInfoList) {

        Log.e(TAG, "initDotPoints: 开始:");
        // A null or empty list returns before pruning, so the markers already on the map stay and
        // hasInitPoints is unchanged.
        if (branchDotInfoList == null || branchDotInfoList.size() == 0) {
            return;
        }
        hasCar = false;
        distance = 0;

        // Prunes markers whose dot is absent from the new list (matched with contains/equals) and
        // markers without a bundle. The i-- undoes the shift after removal. Example: with [A,B,C]
        // and B stale at i=1, B is removed, i goes back to 0, and the loop's ++ lands on C at
        // index 1.
        for (int i = 0; i < overlayLists.size(); i++) {
            Overlay overlay = overlayLists.get(i);
            BranchDotInfo overlayInfo = null;
            if (overlay.getExtraInfo() != null) {
                 overlayInfo = (BranchDotInfo) overlay.getExtraInfo().getSerializable("info");
            }
            if (null != overlayInfo) {
                if (!branchDotInfoList.contains(overlayInfo)) {
                    if (overlay == nearMarker) nearMarker = null;
                    overlayLists.remove(i);
                    overlay.remove();
                    i--;
                }

            } else {
                overlayLists.remove(i);
                overlay.remove();
                i--;
            }
        }

        // drawPolygon must run first so updateOverlays places the marker at the fence centroid.
        for (BranchDotInfo info : branchDotInfoList) {

            /**
             * 计算网点中心坐标
             */
            drawPolygon(info);

            /**
             * 绘制网点overlay
             */
            updateOverlays(info);

        }

        //画有车且距离最近的标记点
        if (nearMarker == null) {
            for (int i = 0; i < overlayLists.size(); i++) {
                Overlay overlay = overlayLists.get(i);
                BranchDotInfo info = null;
                // newInfo is used only for an overlay that has no bundle of its own.
                if (overlay.getExtraInfo() != null) {
                    info = (BranchDotInfo) overlay.getExtraInfo().getSerializable("info");
                } else if (getInfo() != null) {
                    info = getInfo();
                }
                if (null == info)
                    continue;
                LatLng ll = new LatLng(info.getLat(), info.getLng());
                // If there is no fix yet, DistanceUtil receives a null start point.
                double curDistance = DistanceUtil.getDistance(nowLocation != null ? new LatLng(nowLocation.getLatitude(), nowLocation.getLongitude()) : null, ll);

                // distance==0 accepts the first candidate, and only dots with cars can replace it.
                // Example: dots at 300 m with 2 cars, 120 m with 0 cars and 200 m with 1 car give
                // 300 m, then 120 m is skipped, then 200 m is chosen.
                if (curDistance < distance || distance == 0) {

                    if (info.getCarCount() > 0) {
                        distance = curDistance;
                        nearMarker = overlay;
                        hasCar = true;
                    }
                }
            }

            if (hasCar) {

                // The chosen marker is swapped for a new one with the highlight icon, then added
                // back to overlayLists, so the list still holds exactly one marker per dot.
                overlayLists.remove(nearMarker);

                // Returning here skips the redraw and leaves hasInitPoints unchanged.
                if (nearMarker.getExtraInfo() == null)
                    return;

                BranchDotInfo info;
                if (nearMarker.getExtraInfo().getSerializable("info") == null) {
                    info = getInfo();
                } else {
                    info = (BranchDotInfo) nearMarker.getExtraInfo().getSerializable("info");
                }
                tvNumSpec = new TextView(getContext());

                tvNumSpec.setTextColor(0xFFFFFFFF);
                tvNumSpec.setGravity(Gravity.CENTER);
                if (info != null && info.getCarCount() > 0) {
                    tvNumSpec.setBackgroundResource(R.drawable.icon_near);
                } else {
                    tvNumSpec.setBackgroundResource(R.drawable.icon_no_car);
                }

                tvNumSpec.getPaint().setFakeBoldText(true);
                tvNumSpec.setText((info != null ? info.getCarCount() : 0) + "");
                tvNumSpec.setPadding(0, 0, 0, 15);
                BitmapDescriptor descriptor = BitmapDescriptorFactory
                        .fromView(tvNumSpec);
                nearMarker.remove();
                OverlayOptions options = new MarkerOptions()
                        .position(new LatLng(info.getLat(), info.getLng()))
                        .icon(descriptor);

                nearMarker = mBaiduMap.addOverlay(options);
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", info);
                nearMarker.setExtraInfo(bundle);

                overlayLists.add(nearMarker);

            }
        } else
            hasCar = true;

        //此时网点已经加载出来
        hasInitPoints = true;
    }


    /**
     * 以最近的标记网点为目标规划步行路线
     */
    public void goToTargetLine() {
        if (nearMarker != null) {
            branchDotInfoClick = (BranchDotInfo) nearMarker.getExtraInfo().getSerializable("info");
            latLngClick = new LatLng(branchDotInfoClick.getLat(), branchDotInfoClick.getLng());
            goToTagetPos(latLngClick);
        }
    }

    // 以电子围栏各点的平均值作为网点坐标
    private BranchDotInfo drawPolygon(BranchDotInfo info) {

        //取点集合
        if (info != null) {
            List<BranchDotInfo.Points> pointsList = info.getPointExtend();

            List<LatLng> Latlngs = new ArrayList<>();
            double latTotal = 0;
            double lngTotal = 0;

            for (BranchDotInfo.Points p : pointsList) {
                LatLng centerLatLng = new LatLng(Double.parseDouble(p.getLat()), Double.parseDouble(p.getLng()));
                latTotal = latTotal + Double.parseDouble(p.getLat());
                lngTotal = lngTotal + Double.parseDouble(p.getLng());
                Latlngs.add(centerLatLng);
            }

            if (Latlngs.size() > 0) {
                info.setLat(latTotal / pointsList.size());
                info.setLng(lngTotal / pointsList.size());
            }

        }

        return info;
    }

    @Override
    public void onResult(List<BranchDotInfo> branchDotInfo) {

        Log.e(TAG, "onResult: ");
        // A null list means the request failed. The dialog's confirm button asks the presenter
        // again, and cancel leaves the map as it is.
        if (branchDotInfo == null) {
            new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("获取网点错误，是否重试")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.getBranchList();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
            return;
        }

        initDotPoints(branchDotInfo);

        isLoaded = true;

        // After refreshData, the selection is swapped for the fresh object with the same id, so
        // the info window shows the current car count.
        if (isRefresh) {
            if (branchDotInfoClick == null) {
                return;
            }
            //给弹框刷新
            for (int i = 0; i < branchDotInfo.size(); i++) {
                if (branchDotInfo.get(i).getId().equals(branchDotInfoClick.getId())) {
                    branchDotInfoClick = branchDotInfo.get(i);
                    break;
                }
            }
            //弹框
            showInfosWindow();
            isRefresh = false;
        }

    }

    @Override
    public void onLocationResult(BDLocation bdLocation) {
        // The locate button is re-enabled whether or not the fix is usable.
        mBtnLocation.setEnabled(true);
        if (null == bdLocation || null == mMapView) {
            return;
        }
        Log.e(TAG, "onLocationResult: ");
        // The fix is also shared app-wide through MyApp.
        MyApp.getInstance().bdLocation = bdLocation;
        nowLocation = bdLocation;
        if (locaMarker != null) {
            locaMarker.remove();
        }

        mCurrentLat = bdLocation.getLatitude();
        mCurrentLon = bdLocation.getLongitude();
        // The radius becomes the accuracy circle. It is cached with the position for sensor-driven
        // redraws.
        mCurrentAccracy = bdLocation.getRadius();
        locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(mCurrentDirection).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);

        // Branches are requested only after the first fix, so the nearest-dot search and the
        // distances have a start point.
        if (isFirstLoc) {
            isFirstLoc = false;

            LatLng ll = new LatLng(bdLocation.getLatitude(),
                    bdLocation.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            presenter.getBranchList();
        }
    }

    //控制地图变化
    private void setUserMapCenter(double lat, double lng) {
        LatLng cenpt = new LatLng(lat, lng);
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(18)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    @Override
    public void onError() {
        ToastUtil.toast("定位失败，请手动打开GPS定位或请确定网络连接正常");
        service.stopLocation();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Releases the map view, the service binding, the offline map, the presenter and the route
     * search created by this fragment.
     */
    @Override
    public void onDestroyView() {
        mMapView.onDestroy();
        mMapView = null;
        if (isBinded) {
            isBinded = false;
            MyApp.getInstance().getApplicationContext().unbindService(connection);
        }

        mOffline.destroy();

        presenter.detachView();
        mSearch.destroy();
        mBaiduMap.setMyLocationEnabled(false);
        if (service != null)
            service.stopLocation();
        super.onDestroyView();
    }

    /**
     * The service is bound on every resume and unbound in onPause. The connection callback starts
     * location updates.
     */
    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
        Intent intent = new Intent(MyApp.getInstance().getApplicationContext(), LocationService.class);
        isBinded = MyApp.getInstance().getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);

        if (mSensorManager != null) {
            // Orientation readings at UI rate drive onSensorChanged. onStop unregisters the
            // listener.
            mSensorManager.registerListener(this, mSensorManager
                            .getDefaultSensor(Sensor.TYPE_ORIENTATION),
                    SensorManager.SENSOR_DELAY_UI);
        }

    }

    /**
     * onResult sees isRefresh and re-shows the selected dot's info window with fresh data.
     */
    public void refreshData() {
        isRefresh = true;
        presenter.getBranchList();
    }

    @Override
    public void onPause() {
        // Closes the WebSocket client if one exists.
        if (mWebSocketClient != null)
            mWebSocketClient.close();
        mMapView.onPause();
        if (isBinded) {
            isBinded = false;
            MyApp.getInstance().getApplicationContext().unbindService(connection);
        }
        super.onPause();

    }

    @Override
    public void onStop() {
        mSensorManager.unregisterListener(this);
        super.onStop();
    }

    /////////////对外公开方法/////////////////
    public BranchDotInfo getTagetDot(){
        if (branchDotInfoClick == null){
            if (nearMarker != null && nearMarker.getExtraInfo() != null)
              return   (BranchDotInfo) nearMarker.getExtraInfo().getSerializable("info");
            else return null;

        }else
            return branchDotInfoClick;
    }

    public WalkingRouteLine getWalkResult(){
        return line;
    }

    /**
     * Does nothing before the first fix. Otherwise it searches for a walking route from the fix to
     * latLng, and the result arrives in listener.
     */
    public void goToTagetPos(LatLng latLng) {
        if (nowLocation == null) {

            return;
        }

        PlanNode stNode = PlanNode.withLocation(new LatLng(nowLocation.getLatitude(), nowLocation.getLongitude()));
        PlanNode enNode = PlanNode.withLocation(latLng);
        mSearch.walkingSearch((new WalkingRoutePlanOption()).from(stNode).to(enNode));

    }

    /**
     * The destination is the selected dot first, then the nearest dot. Utils.showGuideDialog
     * receives both ends.
     */
    public void leadToDot() {
        if (nowLocation != null) {
            LatLng startLatlng = new LatLng(nowLocation.getLatitude(), nowLocation.getLongitude());

            BranchDotInfo currentDot = null;
            if (branchDotInfoClick != null) {
                currentDot = branchDotInfoClick;
            } else if (nearMarker != null) {
                currentDot = (BranchDotInfo) nearMarker.getExtraInfo().getSerializable("info");
            }
            if (currentDot == null) {
                ToastUtil.toast("网点数据错误");
                return;
            }
            LatLng endLatlng = new LatLng(currentDot.getLat(), currentDot.getLng());

            Utils.showGuideDialog(mMapView, getContext(), startLatlng, endLatlng);

        }
    }

    public BDLocation getNowLocation() {
        return nowLocation;
    }

    /**
     * Restarts location and immediately recentres on the last known fix. The fresh fix then
     * arrives through onLocationResult.
     */
    public void locate() {
        if (service != null) {
            reLocation = true;
            service.startLocation();
            if (nowLocation != null)
                setUserMapCenter(nowLocation.getLatitude(), nowLocation.getLongitude());
        }
    }

    ///////////////end://////////////////


    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        // 方向改变会引起系统重力感应器重新感应
        double x = sensorEvent.values[SensorManager.DATA_X];
        // Only redraws the location icon when the heading moves by more than 1 degree, to avoid
        // redrawing on sensor noise. lastX is updated only on a redraw, so slow drift accumulates
        // until it passes 1 degree.
        if (Math.abs(x - lastX) > 1) {
            // 改变定位图标方向
            mCurrentDirection = (int) x;
            // Reuses the cached position and accuracy, so only the icon's rotation changes.
            locData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(mCurrentLat)
                    .longitude(mCurrentLon).build();

            mBaiduMap.setMyLocationData(locData);
            lastX = x;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * On connect, the fragment registers itself as the location listener and starts updates, which
     * triggers onLocationResult.
     */
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LocationService.MyBinder binder = (LocationService.MyBinder) service;
            if (binder != null) {
                MapFragment.this.service = binder.getService();
                MapFragment.this.service.setLocationListener(MapFragment.this);
                if (MapFragment.this.service != null) {
                    reLocation = true;
                    MapFragment.this.service.startLocation();
                    Log.e(TAG, "onServiceConnected:1 ");
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Logs new offline installs. On a download update, the progress for that city ID (passed as
     * state) is queried but not used.
     */
    @Override
    public void onGetOfflineMapState(int type, int state) {

        switch (type) {
            case MKOfflineMap.TYPE_DOWNLOAD_UPDATE: {
                mOffline.getUpdateInfo(state);
            }
            break;
            case MKOfflineMap.TYPE_NEW_OFFLINE:
                // 有新离线地图安装
                Log.d("OfflineDemo", String.format("add offlinemap num:%d", state));
                break;
            case MKOfflineMap.TYPE_VER_UPDATE:
                // 版本更新提示
                break;
        }
    }

    //放大缩小
    @OnClick({R.id.tv_zoomin, R.id.tv_zoomout})
    void clickZoom(View v) {
        switch (v.getId()) {
            case R.id.tv_zoomin:
                if (mBaiduMap.getMapStatus().zoom <= 20) {
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomIn());
                    tv_zoomout.setEnabled(true);

                }else {
                    ToastUtil.toast("已经放至最大！");
                    tv_zoomin.setEnabled(false);

                }

                break;
            case R.id.tv_zoomout:
                if (mBaiduMap.getMapStatus().zoom > 4) {
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomOut());
                    tv_zoomin.setEnabled(true);

                }else {
                    ToastUtil.toast("已经缩至最小！");
                    tv_zoomout.setEnabled(false);

                }
                break;
        }
    }

    /**
     * Looks for city ID 131 among the local offline packages. Its download starts only if it is
     * absent and Wi-Fi is both connected and enabled.
     */
    private void offlineCheck() {
        mOffline = new MKOfflineMap();
        mOffline.init(this);

        localMapList = mOffline.getAllUpdateInfo();
        if (localMapList != null) {
            for (int i = 0; i < localMapList.size(); i++) {
                if (localMapList.get(i).cityID == 131) {
                    hasBeijing = true;
                }
            }
        }

        if (!hasBeijing && NetworkUtils.isWifi(getActivity()) && NetworkUtils.isWifiEnabled(getActivity())) {
            //有wifi
            mOffline.start(131);
        }
    }


}
