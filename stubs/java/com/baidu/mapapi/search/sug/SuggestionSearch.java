// Stand-in for the Baidu search SDK: suggests, on the main looper, the places of a small built-in list whose names contain the keyword.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    /** A few places near the default location (Hangzhou), BD-09 points, approximate. */
    private static final Object[][] PLACES = {
            {"武林广场", 30.2772, 120.1697},
            {"西湖文化广场", 30.2840, 120.1725},
            {"黄龙体育中心", 30.2740, 120.1395},
            {"浙江大学玉泉校区", 30.2690, 120.1295},
            {"西湖断桥", 30.2650, 120.1585},
            {"杭州东站", 30.2970, 120.2195},
    };

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /** The city is not used: the list holds one city only. */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option.keyword == null || option.keyword.trim().isEmpty()) return false;
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (Object[] place : PLACES) {
            if (!((String) place[0]).contains(option.keyword.trim())) continue;
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = (String) place[0];
            info.pt = new LatLng((Double) place[1], (Double) place[2]);
            found.add(info);
        }
        SuggestionResult result = new SuggestionResult(found);
        main.post(() -> {
            if (!destroyed && listener != null) listener.onGetSuggestionResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
