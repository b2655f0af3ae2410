// Stand-in for the old WeChat SDK (billing): plays an installed WeChat that supports pay, but every request ends cancelled: sendReq starts the app's declared *.wxapi.WXPayEntryActivity (found through the package manager) with the answer's type, and handleIntent hands onResp a cancelled answer (errCode -2), whatever the intent carries.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    private static final String EXTRA_TYPE = "wxapi_resp_type";
    /** The pay-capable level that callers compare with. */
    private static final int SUPPORTED_API = 0x22000001;
    private static final int ERR_USER_CANCEL = -2;

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                // Always succeeds, whether or not WeChat is installed.
                return true;
            }

            @Override
            public int getWXAppSupportAPI() {
                // A fixed value, whereas the SDK reads the level from the installed WeChat.
                return SUPPORTED_API;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                String entry = null;
                try {
                    for (ActivityInfo a : context.getPackageManager().getPackageInfo(context.getPackageName(),
                            PackageManager.GET_ACTIVITIES).activities) {
                        if (a.name.endsWith(".wxapi.WXPayEntryActivity")) {
                            entry = a.name;
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
                if (entry == null) {
                    return false;
                }
                Intent intent = new Intent().setClassName(context.getPackageName(), entry)
                        .putExtra(EXTRA_TYPE, req.getType());
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                    return false;
                }
                final int type = intent.getIntExtra(EXTRA_TYPE, 0);
                BaseResp resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
                resp.errCode = ERR_USER_CANCEL;
                handler.onResp(resp);
                return true;
            }
        };
    }
}
