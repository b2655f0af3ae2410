/*
 * Asks the server whether a newer app version exists, sending the installed version name and
 * device ID, and passes the first returned entry to the view. The CompositeSubscription is built
 * with the object, so checkUpdate can be called before attachView, though the view must be
 * attached before a result arrives.
 */
package com.rennedex.jingkaicar.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.rennedex.jingkaicar.api.HttpResultFunc;
import com.rennedex.jingkaicar.api.UserApi;
import com.rennedex.jingkaicar.bean.VersionResponse;
import com.rennedex.jingkaicar.common.MyApp;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class AppUpdatePresenter implements AppUpdateContract.Presenter {

    private AppUpdateContract.View mView;

    private CompositeSubscription subscription = new CompositeSubscription();

    /**
     * 检查版本更新
     */
    @Override
    public void checkUpdate() {
        String versionName = "";
        String deviceID = "";
        // Both values start empty; if getPackageInfo throws, both stay empty, and if only the
        // telephony lookup throws, the version name is still sent.
        try {
            PackageInfo pInfo = MyApp.getInstance().getPackageManager().getPackageInfo(MyApp.getInstance().getPackageName(), 0);
            versionName = pInfo.versionName;

            TelephonyManager tm = (TelephonyManager) MyApp.getInstance().getApplicationContext().
                    getSystemService(Context.TELEPHONY_SERVICE);
            deviceID = tm.getDeviceId();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Subscription subscription1 = UserApi.getInstanse().checkAppUpdate(versionName, deviceID, "Android", "")
                .map(new HttpResultFunc<List<VersionResponse>>())
                .subscribe(
                        list -> mView.onUpdateResult((list != null && list.size() > 0) ? list.get(0) : null)
                        ,
                        throwable -> mView.onUpdateResult(null)
                );
        subscription.add(subscription1);
    }

    @Override
    public void attachView(AppUpdateContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
