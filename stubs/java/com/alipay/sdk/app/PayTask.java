// Stand-in for Alipay's PayTask (billing; the served alipaysdk-android 15.8.40 answers every payV2 under Robolectric at
// once with resultStatus 5000 "重复请求", so the app could never show its cancel path): plays the cashier that the user
// leaves without paying. payV2 answers resultStatus 6001 (cancelled) for a signed order string, 4001 (bad order) for one without a signature.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Runs the payment of orderInfo; called off the main thread like the real one. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        boolean bad = TextUtils.isEmpty(orderInfo) || !orderInfo.contains("sign=");
        result.put("resultStatus", bad ? "4001" : "6001");
        result.put("memo", bad ? "订单参数错误" : "用户中途取消");
        result.put("result", "");
        return result;
    }
}
