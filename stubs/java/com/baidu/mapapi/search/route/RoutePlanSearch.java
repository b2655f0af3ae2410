// Stand-in for the Baidu search SDK: route search; a walking search answers, on the main looper, with the straight line.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

public class RoutePlanSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** False (and no answer) when an end has no point or the search was destroyed. */
    public boolean walkingSearch(WalkingRoutePlanOption option) {
        if (destroyed || option.from == null || option.to == null
                || option.from.getLocation() == null || option.to.getLocation() == null) return false;
        WalkingRouteResult result = new WalkingRouteResult(new WalkingRouteLine(option.from, option.to));
        main.post(() -> {
            if (!destroyed && listener != null) listener.onGetWalkingRouteResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
