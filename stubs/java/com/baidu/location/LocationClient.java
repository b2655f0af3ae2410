// Stand-in for the Baidu location SDK: reports on the main looper, once per start or request, the position given by the system properties location.lat/lng (address: location.city/district/street).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /** Starts (if needed) and reports one fix. */
    public void start() {
        started = true;
        report();
    }

    /** Reports one more fix; 0 when asked, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) return 1;
        report();
        return 0;
    }

    /** Stops; fixes not yet delivered are dropped. */
    public void stop() {
        started = false;
        main.removeCallbacksAndMessages(null);
    }

    private void report() {
        main.post(() -> {
            if (!started) return;
            BDLocation fix = new BDLocation();
            fix.setLatitude(Double.parseDouble(System.getProperty("location.lat", "30.2748")));
            fix.setLongitude(Double.parseDouble(System.getProperty("location.lng", "120.1546")));
            fix.radius = 40f;
            fix.locType = BDLocation.TypeNetWorkLocation;
            if (option.isNeedAddress) {
                fix.address = new Address(System.getProperty("location.city", "杭州市"),
                        System.getProperty("location.district", "西湖区"), System.getProperty("location.street", "北山街"));
            }
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(fix);
        });
    }
}
