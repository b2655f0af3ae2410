/*
 * Shows a Baidu map that centers on the device's position. initView binds LocationService through
 * the application context. The connection callback then registers the fragment as the location
 * listener and starts locating, and each result moves the map to that point at zoom 18. Tapping a
 * map POI opens a confirmation dialog with its name. The MapView's resume, pause and destroy
 * follow the fragment's, and onDestroyView unbinds the service if the bind call succeeded.
 */
package com.rennedex.jingkaicar.ui.yugu;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.common.BaseFragment;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.service.LocationService;

public class ChoosePathFragment extends BaseFragment implements BaiduMap.OnMapClickListener, LocationService.ILocationListener {

    @BindView(R.id.id_mapview)
    MapView mMapView;
    private BaiduMap mBaiduMap;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mBaiduMap is set here and used by setUserMapCenter, so location results depend on
        // initView having run.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //对map绑定mapPoi 监听
        mBaiduMap.setOnMapClickListener(this);//点击地图
        //绑定定位服务
        startService();
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_choose_path;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    /**
     * Records whether bindService accepted the bind, which decides whether onDestroyView unbinds.
     */
    boolean isBinded = false;
    private void startService() {
        // The application context is used for both binding and unbinding, since unbindService must
        // be called on the same context that bound.
        Intent i = new Intent(MyApp.getInstance().getApplicationContext(), LocationService.class);
        isBinded = MyApp.getInstance().getApplicationContext().bindService(i, connection, Context.BIND_AUTO_CREATE);
    }

    private AlertDialog mAlertDialog;
    @Override
    public boolean onMapPoiClick(MapPoi poi) {
        //根据位置poi 可以获取到很多信息如 名称地址经纬度
        final String text = poi.getName();
        double poiLng = poi.getPosition().longitude;
        double poiLat = poi.getPosition().latitude;
        mAlertDialog = new AlertDialog.Builder(getContext())
                .setTitle("确认地址")
                .setMessage(text)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .create();
        mAlertDialog.show();
        return false;
    }


    public static ChoosePathFragment newInstance() {
        return new ChoosePathFragment();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onLocationResult(BDLocation bdLocation) {
        setUserMapCenter(bdLocation.getLatitude(), bdLocation.getLongitude());
    }

    /**
     * Builds a map status centered on the point at zoom level 18 and applies it to the map.
     */
    private void setUserMapCenter(double latitude, double longitude) {
        LatLng cenpt = new LatLng(latitude, longitude);
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(18).build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    // 定位服务
    LocationService service;
//connection连接对象
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The binder is cast to LocationService.MyBinder, so this connection works only with
            // that service's binder.
            LocationService.MyBinder myBinder = (LocationService.MyBinder) iBinder;
            if (myBinder != null) {
                service = myBinder.getService();
                service.setLocationListener(ChoosePathFragment.this);
                if (service != null) {
                    service.startLocation();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    @Override
    public void onResume() {
        // MapView needs the host's lifecycle forwarded to it: resume and pause mirror the
        // fragment's, and onDestroyView destroys it.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {

        mMapView.onDestroy();
        // The service is unbound whenever the bind call succeeded, whether or not the connection
        // has arrived yet.
        if (isBinded) {
            MyApp.getInstance().getApplicationContext().unbindService(connection);
            // Reset so that a repeated onDestroyView does not unbind a second time.
            isBinded = false;
        }
        super.onDestroyView();
    }
}
