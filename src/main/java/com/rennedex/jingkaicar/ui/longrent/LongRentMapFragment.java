/*
 * Shows a Baidu map for picking a long-rent pickup dot. It binds to LocationService, and each
 * location fix places a user marker and address popup, recenters the map and redraws one marker
 * per dot from the dot list. The dot nearest the user is highlighted and a walking route search to
 * it is started. The route listener then draws the first route line and fills the notice with the
 * dot's name and route distance. Tapping another dot starts the same search for that dot, and the
 * buttons open a guide dialog, return the chosen dot to the host activity, or request a fresh fix.
 */
package com.rennedex.jingkaicar.ui.longrent;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.rennedex.jingkaicar.bean.LongRentDotInfo;
import com.rennedex.jingkaicar.common.BaseFragment;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.service.LocationService;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.utils.Utils;
import com.rennedex.jingkaicar.widget.WalkingRouteOverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the location listener so the bound service can deliver fixes straight to
 * onLocationResult.
 */
public class LongRentMapFragment extends BaseFragment implements LocationService.ILocationListener {

    /**
     * Bundle key under which newInstance stores the dot list.
     */
    private static final String KEY_DATA = "data";
    @BindView(R.id.mapview)
    TextureMapView mMapView;
    @BindView(R.id.layout_notice)
    RelativeLayout layoutNotice;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.btn_showLine)
    ImageButton btnShow;
    BaiduMap mBaiduMap;
    RoutePlanSearch mSearch;
    LocationService service;
    private BDLocation nowLocation;
    /**
     * Marker for the user's last fix, removed before a new one is added so only one is shown.
     */
    private Overlay locaMarker;
    /**
     * Dot marker currently chosen as the target; every dot marker carries its LongRentDotInfo in
     * its extra info under the key "info", which the route listener and buttons read back.
     */
    private Overlay nearMarker;
    /**
     * Straight-line distance to nearMarker, where 0.0 means no dot has been measured yet during
     * initDotPoints.
     */
    private double distance = 0.0;
    /**
     * Result of bindService, checked in onDestroyView.
     */
    boolean isBinded = false;
    /**
     * Icon for unselected dots, while desSpc on the next line marks the current target; both are
     * created once and shared by every marker.
     */
    BitmapDescriptor desNor = BitmapDescriptorFactory.fromResource(R.drawable.icon_dop_marker);
    BitmapDescriptor desSpc = BitmapDescriptorFactory.fromResource(R.drawable.icon_target_marker);
    private WalkingRouteLine line;
    /**
     * Reused route drawing, created on the first successful search and cleared from the map before
     * each new route is drawn.
     */
    private WalkingRouteOverlay overlay;
    private List<LongRentDotInfo> infos;
    /**
     * Dot markers currently on the map, kept so a new fix replaces them instead of stacking
     * duplicates.
     */
    private final List<Overlay> dotMarkers = new ArrayList<>();
    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            // A null result or an ambiguous address is dropped, and any other error besides
            // NO_ERROR also falls through with nothing drawn.
            if (walkingRouteResult == null || walkingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                return;
            }
            if (walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                if (overlay != null) {
                    overlay.removeFromMap();
                } else {
                    overlay = new WalkingRouteOverlay(mBaiduMap);
                }

                // Only the first suggested route line is drawn.
                line = walkingRouteResult.getRouteLines().get(0);
                // The notice names nearMarker's dot, so this relies on nearMarker being the dot
                // the search was started for.
                LongRentDotInfo info = nearMarker.getExtraInfo().getParcelable("info");
                if (info != null) {
                    tvNotice.setText(info.getName() + "网点，距离" + line.getDistance() + "米");
                }
                layoutNotice.setVisibility(View.VISIBLE);
                overlay.setData(line);
                overlay.addToMap();
                // Zooms so the whole route fits in view.
                overlay.zoomToSpan();
            }
        }

        // Only walking searches are issued, so the other route result types are left empty.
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

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The route search is set up and the map fetched before binding, because the first fix can
        // arrive as soon as the service connects, and handling it needs both.
        initWalkLine();
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setOnMarkerClickListener(marker -> {
            // Tapping the current target does nothing; returning true marks the click as consumed.
            if (marker == nearMarker) return true;
            // Other dots need a known location, since the route starts at the last fix.
            if (marker.getExtraInfo() != null && nowLocation != null) {
                LongRentDotInfo info = marker.getExtraInfo().getParcelable("info");
                if (info == null) return true;
                LatLng desPos = new LatLng(info.getLat(), info.getLng());
                goToTagetPos(desPos);
                // The tapped dot gets the selected icon and the previous target goes back to the
                // normal icon.
                marker.setIcon(desSpc);
                if (nearMarker != null) {
                    ((Marker) nearMarker).setIcon(desNor);
                    nearMarker = marker;
                }
            }
            return true;
        });
        // Binds through the application context; the connection below starts location once the
        // service is bound.
        Intent intent = new Intent(MyApp.getInstance().getApplicationContext(),
                LocationService.class);
        isBinded = MyApp.getInstance().getApplicationContext()
                .bindService(intent, connection, Service.BIND_AUTO_CREATE);
        infos = savedInstanceState.getParcelableArrayList(KEY_DATA);
    }

    /**
     * Factory that stores the dot list in the fragment's arguments under KEY_DATA.
     */
    public static LongRentMapFragment newInstance(ArrayList<LongRentDotInfo> infos) {
        LongRentMapFragment fragment = new LongRentMapFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_DATA, infos);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initWalkLine() {
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(listener);
    }

    /**
     * Expects nowLocation to be set, since it is read for every dot; it is called only from
     * onLocationResult after that field is assigned.
     */
    private void initDotPoints(List<LongRentDotInfo> points) {
        if (points == null) return;
        // Old markers and the previous choice are cleared so the nearest dot is picked afresh for
        // the new position.
        for (Overlay old : dotMarkers) {
            old.remove();
        }
        dotMarkers.clear();
        nearMarker = null;
        distance = 0.0;
        boolean needChose = false;
        for (int i = 0; i < points.size(); i++) {
            LongRentDotInfo info = points.get(i);
            LatLng position = new LatLng(info.getLat(), info.getLng());
            MarkerOptions options = new MarkerOptions()
                    .position(position)
                    .icon(desNor);
            Overlay overlay = mBaiduMap.addOverlay(options);
            dotMarkers.add(overlay);
            Bundle bundle = new Bundle();
            bundle.putParcelable("info", info);
            overlay.setExtraInfo(bundle);
            LatLng userPos = new LatLng(nowLocation.getLatitude(),
                    nowLocation.getLongitude());
            double dis = DistanceUtil.getDistance(userPos, position);
            // Keeps the closest dot. For example, with distances of 800, 300 and 500 metres, the
            // first is taken because distance is still 0.0, 300 replaces it, and 500 is skipped,
            // leaving the second dot as nearMarker.
            if (dis < distance || distance == 0.0) {
                distance = dis;
                nearMarker = overlay;
                needChose = true;
            }
        }
        // needChose is true once any dot was measured; that dot gets the selected icon and a
        // walking route to it is requested.
        if (needChose) {
            LongRentDotInfo info = nearMarker.getExtraInfo().getParcelable("info");
            ((Marker) nearMarker).setIcon(desSpc);
            if (info != null)
                goToTagetPos(new LatLng(info.getLat(), info.getLng()));
        }
    }

    @Override
    public void onLocationResult(BDLocation bdLocation) {
        // Stops after one fix, so each startLocation call yields a single update here.
        service.stopLocation();
        nowLocation = bdLocation;
        if (locaMarker != null) {
            locaMarker.remove();
        }
        LatLng position = new LatLng(bdLocation.getLatitude(),
                bdLocation.getLongitude());
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_location_marker);
        MarkerOptions options = new MarkerOptions()
                .position(position)
                .icon(bitmap);
        locaMarker = mBaiduMap.addOverlay(options);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_pos_popu, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_address);
        tv.setText(bdLocation.getAddress().street);
        // The popup shows the street name at the user's position, with -120 as its vertical
        // offset.
        InfoWindow popupWindow = new InfoWindow(view, position, -120);
        mBaiduMap.showInfoWindow(popupWindow);
        // Centers the map at zoom level 12 before the dots are drawn; a later route result rezooms
        // to the route's span.
        setUserMapCenter(bdLocation.getLatitude(), bdLocation.getLongitude());
        // Dots are drawn only after a fix, because choosing the nearest one needs the user's
        // position.
        initDotPoints(infos);
    }

    @Override
    public void onError() {

    }

    private void setUserMapCenter(double lat, double lng) {
        LatLng position = new LatLng(lat, lng);
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(position).zoom(12).build());
        mBaiduMap.setMapStatus(u);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Location restarts when the fragment is shown.
        if (!hidden) {
            if (service != null)
                service.startLocation();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        // Releases the map view together with the fragment's view.
        mMapView.onDestroy();
        // Unbinds whenever binding succeeded.
        if (isBinded)
            MyApp.getInstance().getApplicationContext().unbindService(connection);
        // Releases the route search; initView creates a new one.
        mSearch.destroy();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // TextureMapView needs the fragment's resume and pause calls forwarded to it.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    private void goToTagetPos(LatLng latLng) {
        // Without a fix there is no start point, so no search is made; the answer arrives in
        // listener.
        if (nowLocation == null) return;
        PlanNode stNode = PlanNode.withLocation(new LatLng(nowLocation.getLatitude(),
                nowLocation.getLongitude()));
        PlanNode enNode = PlanNode.withLocation(latLng);
        mSearch.walkingSearch((new WalkingRoutePlanOption())
                .from(stNode).to(enNode));
    }

    @OnClick(R.id.btn_showLine)
    void goToPos() {
        // Does nothing until a target dot exists; the guide dialog gets the user's position and
        // the dot's coordinates.
        if (nearMarker != null) {
            LatLng source = new LatLng(nowLocation.getLatitude(),
                    nowLocation.getLongitude());
            LongRentDotInfo info = nearMarker.getExtraInfo().getParcelable("info");
            if (info == null) {
                ToastUtil.toast("网点数据错误");
                return;
            }

            LatLng target = new LatLng(info.getLat(), info.getLng());
            Utils.showGuideDialog(mMapView, getContext(), source, target);
        }
    }

    @OnClick(R.id.btn_confirm)
    void chooseDot() {
        // Returns the target dot to the host activity as RESULT_OK with the extra "info" and
        // closes it; with no target, a toast is shown instead.
        if (nearMarker != null) {
            LongRentDotInfo info = nearMarker.getExtraInfo().getParcelable("info");
            if (info != null) {
                Intent intent = new Intent();
                intent.putExtra("info", info);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        } else {
            ToastUtil.toast("附近无可用网点，请手动选择");
        }
    }

    @OnClick(R.id.btn_get_location)
    void getLocation() {
        // Ignored until the service is bound.
        if (service != null)
            service.startLocation();
    }

    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Registers this fragment as the listener before starting location, so the first fix
            // is delivered here.
            LocationService.MyBinder binder = (LocationService.MyBinder) iBinder;
            if (binder != null) {
                service = binder.getService();
                service.setLocationListener(LongRentMapFragment.this);
                if (service != null)
                    service.startLocation();
            }
        }
    };

    @Override
    protected int getContentId() {
        // Layout holding the map and the views bound by the view binding class.
        return R.layout.fragment_longrent_map;
    }

    @Override
    protected void loadData() {
    }
}
