/*
 * Shows branch dots on a Baidu map around the user's position, picks one as the target and draws a
 * walking route to it. initView binds LocationService, and onServiceConnected starts a location
 * request. onLocationResult then stops it, marks the user, centres the map and calls
 * initDotPoints, which draws a marker per dot and highlights the closest one with parking.
 * Highlighting a dot, on load or by a marker tap, starts a walking search whose listener draws the
 * route and fills the notice bar. nearMarker is the shared current target, read by the route
 * listener, goToPos and getTagetDot.
 */
package com.rennedex.jingkaicar.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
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
import com.rennedex.jingkaicar.bean.BranchDotInfo;
import com.rennedex.jingkaicar.common.BaseFragment;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.service.LocationService;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.utils.Utils;
import com.rennedex.jingkaicar.widget.WalkingRouteOverlay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RevertMapFragment extends BaseFragment implements LocationService.ILocationListener {


    /**
     * Bundle key for the dot list, used by newInstance and initView.
     */
    private static final String KEY_DATA = "data";
    TextureMapView mMapView;
    BaiduMap mBaiduMap;

    /**
     * Label views whose rendered bitmaps become marker icons: tvNumSpec uses the target
     * background, tvNumNor the normal dot background; both are recreated each time an icon is
     * built.
     */
    TextView tvNumSpec, tvNumNor;

    RelativeLayout layoutNotice;
    TextView tvNotice;
    ImageButton btnShow;

    LocationService service;
    /**
     * 地图相关
     */
    private Overlay nearMarker;
    /**
     * Distance in metres from the user to the nearest dot with parking found so far in
     * initDotPoints; 0 means none chosen yet.
     */
    private double distance = 0;
    /**
     * Last fix from onLocationResult; null until the first one, and while null, marker taps and
     * goToTagetPos do nothing.
     */
    private BDLocation nowLocation;
    /**
     * Dot list read in initView and redrawn on each location result.
     */
    private List<BranchDotInfo> infos;
    /**
     * Markers drawn by the last initDotPoints run, kept so the next run can remove them first.
     */
    private List<Overlay> dotMarkers = new ArrayList<>();
    /**
     * User position marker, replaced on every fix.
     */
    private Overlay locaMarker;
    /**
     * 百度搜索
     */
    private WalkingRouteLine line;
    /**
     * Overlay of the currently drawn route, removed when a newer route arrives.
     */
    private WalkingRouteOverlay routeOverlay;
    RoutePlanSearch mSearch;
    boolean isBinded = false;
    private boolean isShowLineResult = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The route search is created first so goToTagetPos, reached from taps and initDotPoints,
        // has mSearch to use.
        initWalkLine();
        mMapView.showZoomControls(false);
        tvNumSpec = new TextView(getContext());
        tvNumNor = new TextView(getContext());
        tvNumNor.setBackgroundResource(R.drawable.icon_dop_marker);
        tvNumSpec.setBackgroundResource(R.drawable.icon_target_marker);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //设置覆盖物点击监听
        mBaiduMap.setOnMarkerClickListener((marker -> {
            //点击当前目标网点
            if (marker == nearMarker) {
                // Tapping the marker that is already the target changes nothing.
                return true;
            }
            // Taps are ignored before the first fix and on markers without extra info, such as the
            // user's own location marker.
            if (marker.getExtraInfo() != null && nowLocation != null) {
                BranchDotInfo info = (BranchDotInfo) marker.getExtraInfo().getSerializable("info");
                if (info == null) {
                    return true;
                }
                tvNumSpec = new TextView(getContext());
                tvNumSpec.setBackgroundResource(R.drawable.icon_target_marker);
                tvNumSpec.setTextColor(Color.WHITE);
                tvNumSpec.setGravity(Gravity.CENTER);
                // The highlighted icon shows the total parking count, as the normal icon restored
                // below does.
                tvNumSpec.setText(info.getTotalParkingCount() + "");
                BitmapDescriptor bd = BitmapDescriptorFactory.fromView(tvNumSpec);
                // Starts a walking search from the user to the tapped dot; the route listener then
                // redraws the route and notice.
                goToTagetPos(new LatLng(info.getLat(), info.getLng()));
                marker.setIcon(bd);
                //恢复原来的覆盖物
                if (nearMarker != null) {
                    // The previous target gets its normal icon back, showing 0 if its marker holds
                    // no dot.
                    BranchDotInfo info1 = (BranchDotInfo) nearMarker.getExtraInfo().getSerializable("info");
                    tvNumNor = new TextView(getContext());
                    tvNumNor.setTextColor(Color.WHITE);
                    tvNumNor.setGravity(Gravity.CENTER);
                    tvNumNor.setBackgroundResource(R.drawable.icon_dop_marker);
                    tvNumNor.setText((info1 != null ? info1.getTotalParkingCount() : 0) + "");
                    BitmapDescriptor bd1 = BitmapDescriptorFactory.fromView(tvNumNor);
                    ((Marker) nearMarker).setIcon(bd1);
                }
                // The tapped marker becomes the target used by the route listener, goToPos and
                // getTagetDot.
                nearMarker = (Overlay) marker;
            }
            return true;
        }));
        Intent intent = new Intent(MyApp.getInstance().getApplicationContext(), LocationService.class);
        isBinded = MyApp.getInstance().getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        // The list is only drawn after the first location fix, in onLocationResult.
        infos = (List<BranchDotInfo>) savedInstanceState.get(KEY_DATA);
    }

    /**
     * The list is stored as a Serializable, so it must be a serializable List such as ArrayList or
     * the cast fails.
     */
    public static RevertMapFragment newInstance(List<BranchDotInfo> data) {
        RevertMapFragment f = new RevertMapFragment();

        Bundle args = new Bundle();
        args.putSerializable(KEY_DATA, (Serializable) data);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_map;
    }

    @Override
    protected void loadData() {
    }

    private void initWalkLine() {
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(listener);
    }

    /**
     * 初始化网点
     */
    private void initDotPoints(List<BranchDotInfo> infos) {
        // Nothing is drawn without a dot list. Called from onLocationResult after nowLocation is
        // set, which the distance step needs.
        if (infos == null) {
            return;
        }
        // Reset so each run picks the nearest dot afresh.
        distance = 0;
        boolean needNear = false;
        // Markers from an earlier fix are removed so dots are not drawn twice.
        for (Overlay old : dotMarkers) {
            old.remove();
        }
        dotMarkers.clear();
        for (int i = 0; i < infos.size(); i++) {
            BranchDotInfo info = infos.get(i);
            LatLng point = new LatLng(info.getLat(), info.getLng());
            tvNumNor = new TextView(getContext());
            tvNumNor.setBackgroundResource(R.drawable.icon_dop_marker);
            tvNumNor.setTextColor(Color.WHITE);
            tvNumNor.setGravity(Gravity.CENTER);
            tvNumNor.setText(info.getTotalParkingCount() + "");
            BitmapDescriptor bd = BitmapDescriptorFactory.fromView(tvNumNor);
            OverlayOptions option = new MarkerOptions().position(point).icon(bd);
            Overlay marker = mBaiduMap.addOverlay(option);
            dotMarkers.add(marker);
            // Each marker carries its dot under "info"; the tap handler, route listener and
            // goToPos read it back from there.
            Bundle extra = new Bundle();
            extra.putSerializable("info", info);
            marker.setExtraInfo(extra);
            //找到最近的
            LatLng nowPos = new LatLng(nowLocation.getLatitude(), nowLocation.getLongitude());
            double dis = DistanceUtil.getDistance(nowPos, point);
            // Keeps the closest dot with parking. Example: dots at 500 m with 0 spaces, 300 m with
            // 2 and 800 m with 5; the first is skipped, leaving distance 0, the second is taken at
            // 300, the third is not nearer, so the 300 m dot becomes the target.
            if (dis < distance || distance == 0) {
                if (info.getTotalParkingCount() > 0) {
                    distance = dis;
                    nearMarker = marker;
                    needNear = true;
                }
            }
        }
        //初始化最近网点
        if (needNear) {
            if (nearMarker != null) {
                BranchDotInfo nearInfo = (BranchDotInfo) nearMarker.getExtraInfo().getSerializable("info");
                tvNumSpec = new TextView(getContext());
                tvNumSpec.setTextColor(Color.WHITE);
                tvNumSpec.setGravity(Gravity.CENTER);
                tvNumSpec.setBackgroundResource(R.drawable.icon_target_marker);
                tvNumSpec.setText((nearInfo != null ? nearInfo.getTotalParkingCount() : 0) + "");
                BitmapDescriptor bd = BitmapDescriptorFactory.fromView(tvNumSpec);
                ((Marker) nearMarker).setIcon(bd);
                if (nearInfo != null) {
                    goToTagetPos(new LatLng(nearInfo.getLat(), nearInfo.getLng()));
                }
            }
        }
    }

    @Override
    public void onLocationResult(BDLocation location) {
        // Location stops after one fix; onHiddenChanged and getLocation start it again.
        service.stopLocation();
        // The fix is also shared app-wide through MyApp.
        MyApp.getInstance().bdLocation = location;
        nowLocation = location;
        if (locaMarker != null) {
            locaMarker.remove();
        }
        LatLng llA = new LatLng(location.getLatitude(), location.getLongitude());
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_location_marker);
        OverlayOptions option = new MarkerOptions().position(llA).icon(bitmap);
        locaMarker = mBaiduMap.addOverlay(option);
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.layout_pos_popu, null);
        TextView tvAddree = (TextView) popView.findViewById(R.id.tv_address);
        tvAddree.setText(location.getAddress().street);
        // Shows the street of the fix in an info window above the location marker.
        InfoWindow info = new InfoWindow(popView, llA, -120);
        mBaiduMap.showInfoWindow(info);
        setUserMapCenter(location.getLatitude(), location.getLongitude());
        // Dots are drawn only now, since choosing the nearest one needs nowLocation.
        initDotPoints(infos);
    }

    /**
     * 保存service连接
     */
    ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, final IBinder service) {
            // The binder must be LocationService.MyBinder; any other binder type fails this cast.
            LocationService.MyBinder binder = (LocationService.MyBinder) service;
            if (binder != null) {
                RevertMapFragment.this.service = binder.getService();
                // The fragment registers as listener before location starts, so the first fix
                // reaches onLocationResult.
                RevertMapFragment.this.service.setLocationListener(RevertMapFragment.this);
                if (RevertMapFragment.this.service != null) {
                    RevertMapFragment.this.service.startLocation();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public void onError() {
    }

    /**
     * 第一次设定地图中心点到当前用户位置
     */
    private void setUserMapCenter(double lat, double lon) {
        LatLng userCenter = new LatLng(lat, lon);              //设定地图中心点到当前用户位置
        // Centres on the point at zoom level 12; onLocationResult calls this for each fix.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(userCenter).zoom(12.0f).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Location restarts when the fragment is shown.
        if (!hidden) {
            if (service != null) {
                service.startLocation();
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        mMapView.onDestroy();
        // Unbinds only if binding succeeded. Calling unbindService for
        // a binding that is not registered throws.
        if (isBinded) {
            MyApp.getInstance().getApplicationContext().unbindService(connection);
        }
        // Releases the route search created in initWalkLine.
        mSearch.destroy();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    /**
     * Returns the dot stored on the current target marker; nearMarker must already be set by
     * initDotPoints or a tap.
     */
    public BranchDotInfo getTagetDot() {
        if (nearMarker.getExtraInfo() != null) {
            return (BranchDotInfo) nearMarker.getExtraInfo().getSerializable("info");
        }
        return null;
    }

    /**
     * Latest route from a successful walking search, or null before any.
     */
    public WalkingRouteLine getWalkResult() {
        return line;
    }

    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
            // A null result or an ambiguous address leaves the current route untouched; other
            // errors change nothing either.
            if (result == null) {
                return;
            }
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                WalkingRouteOverlay overlay = new WalkingRouteOverlay(mBaiduMap);
                // The earlier route lines are removed before the new route is drawn.
                if (routeOverlay != null) {
                    routeOverlay.removeFromMap();
                }
                routeOverlay = overlay;
                // Only the first returned route line is used.
                line = result.getRouteLines().get(0);
                //刷新当前目标网点
                BranchDotInfo info = (BranchDotInfo) nearMarker.getExtraInfo().getSerializable("info");
                if (info != null) {
                    // The notice shows the target's name and the route length in metres.
                    tvNotice.setText(info.getName() + "网点，距离" + line.getDistance() + "米");
                }
                layoutNotice.setVisibility(View.VISIBLE);
                overlay.setData(line);
                overlay.addToMap();
                // The map zooms to fit the whole new route.
                overlay.zoomToSpan();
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
        public void onGetIndoorRouteResult(IndoorRouteResult result) {
        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult result) {
        }
    };

    /**
     * 去往目标网点
     */
    private void goToTagetPos(LatLng targetPos) {
        // Without a fix there is no start point, so no search is made.
        if (nowLocation == null) {
            return;
        }
        PlanNode stNode = PlanNode.withLocation(new LatLng(nowLocation.getLatitude(), nowLocation.getLongitude()));
        PlanNode enNode = PlanNode.withLocation(targetPos);
        // The search result arrives later in listener.onGetWalkingRouteResult.
        mSearch.walkingSearch(new WalkingRoutePlanOption().from(stNode).to(enNode));
    }

    /**
     * Click handler for btn_showLine; opens the guide dialog from the user to the target dot.
     * nearMarker is only set after a fix, so nowLocation is present when it is non-null.
     */
    void goToPos() {
        //打开导航
        if (nearMarker != null) {
            LatLng st = new LatLng(nowLocation.getLatitude(), nowLocation.getLongitude());
            BranchDotInfo info = (BranchDotInfo) nearMarker.getExtraInfo().getSerializable("info");
            if (info == null) {
                ToastUtil.toast("网点数据错误");
                return;
            }
            LatLng en = new LatLng(info.getLat(), info.getLng());
            Utils.showGuideDialog(mMapView, getContext(), st, en);

        }
    }

    public BDLocation getNowLocation() {
        return nowLocation;
    }

    /**
     * Click handler for btn_get_location; the resulting fix redraws the user marker, dots and
     * route.
     */
    void getLocation() {
        if (service != null) {
            service.startLocation();
        }
    }

}
