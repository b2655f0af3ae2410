/*
 * Wraps the Baidu LocationClient in a bound service. onCreate configures the client and registers
 * mBDListener once. A caller then binds, takes the service from MyBinder, sets its listener and
 * calls startLocation. Only one listener is held, so a later setLocationListener replaces the
 * earlier one. onDestroy unregisters the listener and stops the client.
 */
package com.rennedex.jingkaicar.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.rennedex.jingkaicar.common.MyApp;

/**
 * 定位服务: a bound service around the Baidu location client. Each startLocation asks for a fix
 * (bd09ll, with address); a fix is stored in MyApp.bdLocation and passed to the listener, a
 * failed one is reported with onError.
 */
public class LocationService extends Service {
    private final MyBinder mBinder = new MyBinder();
    private LocationClient mLocationClient;
    private ILocationListener mListener;

    private final BDAbstractLocationListener mBDListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only GPS and network fixes are accepted. A null location or any other type code,
            // error codes included, goes to onError and leaves MyApp.bdLocation holding the
            // previous accepted fix.
            if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
                    && location.getLocType() != BDLocation.TypeNetWorkLocation)) {
                if (mListener != null) {
                    mListener.onError();
                }
                return;
            }
            // Stored before the listener is called, so the listener already finds the new value in
            // MyApp.
            MyApp.getInstance().bdLocation = location;
            if (mListener != null) {
                mListener.onLocationResult(location);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(mBDListener);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        mLocationClient.unRegisterLocationListener(mBDListener);
        mLocationClient.stop();
        super.onDestroy();
    }

    public void setLocationListener(ILocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        // A stopped client is started, which produces its first fix; a running one is asked again
        // with requestLocation. For example, the first call starts the client and a second call
        // while it runs requests a fresh fix.
        if (mLocationClient.isStarted()) {
            mLocationClient.requestLocation();
        } else {
            mLocationClient.start();
        }
    }

    public void stopLocation() {
        mLocationClient.stop();
    }

    public class MyBinder extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }
    }

    public interface ILocationListener {
        void onLocationResult(BDLocation location);

        void onError();
    }
}
