/*
 * Application class that sets up the SDKs when the process starts and keeps shared state, reached
 * through the static getInstance that onCreate sets. It holds the app-wide RxManager used to post
 * named events, two flags set back to true by countdown timers, a lazily built OkHttpClient, and a
 * handler that shows toasts from posted messages. Umeng push is registered with two handlers. One
 * reacts to custom messages by posting events. The other routes notification taps by message type
 * to the coupon, activity, web or message screens, or posts a login event when the user is not
 * logged in.
 */
package com.rennedex.jingkaicar.common;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.bean.response.UmengMsgBean;
import com.rennedex.jingkaicar.ui.activity.ActiveScheduleActivity;
import com.rennedex.jingkaicar.ui.activity.CouponListActivity;
import com.rennedex.jingkaicar.ui.activity.H5UINoBg;
import com.rennedex.jingkaicar.ui.activity.MessageListActivity;
import com.rennedex.jingkaicar.utils.JsonUtils;
import com.rennedex.jingkaicar.utils.RxManager;
import com.rennedex.jingkaicar.utils.SPreferenceUtils;
import com.rennedex.jingkaicar.utils.ShareUtils;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.utils.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.vise.baseble.ViseBluetooth;
import com.vise.baseble.utils.CrashHandler;

import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class MyApp extends Application {
    /**
     * Assigned in onCreate; getInstance returns null until then.
     */
    private static MyApp myApp;

    public static final boolean mIsKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    public BDLocation bdLocation;
    /**
     * Only the timer callbacks below set these back to true; nothing in this class sets them to
     * false.
     */
    public boolean isTimerOverOne = true;
    public boolean isTimerOverAt = true;
    public RxManager rxManager;
    private static final String TAG = "MyApp";
    public PushAgent mPushAgent;
    /**
     * Static and shared by every caller of getOkHttpClient; null until the first call builds it.
     */
    public static OkHttpClient okHttpClient = null;

    @Override
    public void onCreate() {
        super.onCreate();
        SDKInitializer.initialize(getApplicationContext());
        MyApp.myApp = this;
        // Created at startup, so the push handlers below find a non-null rxManager once onCreate
        // has run.
        rxManager = new RxManager();
        Log.e(TAG, "onCreate: ");
        SPreferenceUtils.write("ad", 1);
        // Account state is set up at startup; the notification click handler reads AccountInfo's
        // isLogined.
        AccountInfo.getInstance().initAccount();
        FileDownloader.init(getApplicationContext());
        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);

        // clearMemory runs here on the main thread, while clearDiskCache gets its own background
        // thread because Glide refuses to clear the disk cache on the main thread.
        Glide.get(this).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(getApplicationContext()).clearDiskCache();
            }
        }).start();
        initUMeng();
        ViseBluetooth.getInstance().init(this);
        CrashHandler.getInstance().init(getApplicationContext());
        // Written on every launch, like the "ad" value above, replacing any value stored earlier.
        SPreferenceUtils.write("forceUpdate", "1");
    }

    private void initUMeng() {
        UMConfigure.init(this, Constants.UMENG_APP_KEY, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, Constants.UMENG_MESSAGE_SECRET);
        ShareUtils.getInstance().init(this);
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setResourcePackageName("com.rennedex.jingkaicar");
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String s) {
                Log.i(TAG, "注册成功：deviceToken：======================  " + s);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e(TAG, "注册失败：====================== s:" + s + ",s1:" + s1);
            }
        });
        mPushAgent.setDisplayNotificationNumber(10);
        // Both handler fields are set by field initializers, which run before onCreate, so they
        // are non-null when they are passed in here.
        mPushAgent.setMessageHandler(messageHandler);
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    //数据信息存储
    public SharedPreferences getMySharedPreferences() {
        return getSharedPreferences("jingcaicar", MODE_PRIVATE);
    }

    public static MyApp getInstance() {
        return MyApp.myApp;
    }

    /**
     * 倒计时结束后将isTimerOverOne置为true
     *
     * @param timers
     */

    public void startTimer(int timers) {
        // Ticks are ignored and an error leaves isTimerOverOne unchanged; only completion,
        // delivered on the main thread, sets it to true.
        Utils.countdown(timers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        isTimerOverOne = true;

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                    }
                });
    }

    /**
     * 倒计时结束后将isTimerOverAt置为true
     *
     * @param timerAt
     */

    public void startTimerAt(int timerAt) {
        // Same pattern as startTimer, but for isTimerOverAt: only completion sets the flag to
        // true.
        Utils.countdown(timerAt)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        isTimerOverAt = true;

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                    }
                });
    }

    /**
     * 单列化OkHttpClient
     *
     * @return
     */
    public static OkHttpClient getOkHttpClient() {
        // Built once on the first call with 100-second connect, write and read timeouts; later
        // calls return the same client.
        if (okHttpClient == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

            //设置超时时间
            clientBuilder.connectTimeout(100, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(100, TimeUnit.SECONDS);
            clientBuilder.readTimeout(100, TimeUnit.SECONDS);
            okHttpClient = clientBuilder.build();
        }
        return okHttpClient;
    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        // Reads the default display's metrics fresh on each call; nothing is cached.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int w = metrics.widthPixels;
        return w;
    }

    /**
     * 获取屏幕高度
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int h = metrics.heightPixels;
        return h;
    }


    /**
     * Handles custom push messages. The foreground activity comes from getRunningTasks(1); an
     * empty list gives a ComponentName with an empty class name, which matches none of the screen
     * checks. The JSON in uMessage.custom is parsed into UmengMsgBean, and a null parse result
     * ends handling.
     */
    UmengMessageHandler messageHandler = new UmengMessageHandler() {
        @Override
        public void dealWithCustomMessage(Context context, UMessage uMessage) {
            super.dealWithCustomMessage(context, uMessage);
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            ComponentName cn = tasks.isEmpty() ? new ComponentName("", "") : tasks.get(0).topActivity;
            final UmengMsgBean ums = JsonUtils.jsonToObject(uMessage.custom, UmengMsgBean.class);
            if (null == ums) {
                return;
            }
            // custom_type "1" posts unReadMessage to every listener and also posts refreshData
            // when the message list is on top; any other custom_type is ignored.
            if ("1".equals(ums.getCustom_type())) {
                if (null == rxManager) {
                    return;
                }
                rxManager.post("unReadMessage", true);
                if ("com.rennedex.jingkaicar.ui.activity.MessageListActivity".equals(cn.getClassName())) {
                    rxManager.post("refreshData", true);
                }
            }
        }

        @Override
        public void dealWithNotificationMessage(Context context, UMessage uMessage) {
            super.dealWithNotificationMessage(context, uMessage);
        }
    };


    UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
        @Override
        public void dealWithCustomAction(Context context, UMessage uMessage) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // Application context rather than from an activity.
            Intent intent = new Intent(MyApp.this, MessageListActivity.class);
            intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        @Override
        public void openActivity(Context context, UMessage uMessage) {
            super.openActivity(context, uMessage);
        }

        @Override
        public void openUrl(Context context, UMessage uMessage) {
            super.openUrl(context, uMessage);
        }

        @Override
        public void launchApp(Context context, UMessage uMessage) {
            // Calls super first, then picks a screen by the payload type. For example, type "5"
            // with a logged-in user already on CouponListActivity posts refreshCouponData instead
            // of opening a second coupon list.
            super.launchApp(context, uMessage);

            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            ComponentName cn = tasks.isEmpty() ? new ComponentName("", "") : tasks.get(0).topActivity;
            final UmengMsgBean ums = JsonUtils.jsonToObject(uMessage.custom, UmengMsgBean.class);
            if (null == ums) {
                return;
            }
            //跳优惠券
            if ("5".equals(ums.getType())) {
                // Coupons and the message list require login; without it a login event is posted
                // and no screen opens.
                if (!AccountInfo.getInstance().isLogined) {
                    rxManager.post("login", true);
                    return;
                }
                if ("com.rennedex.jingkaicar.ui.activity.CouponListActivity".equals(cn.getClassName())) {
                    if (null == rxManager) {
                        return;
                    }
                    rxManager.post("refreshCouponData", true);
                    return;
                }
                Intent intent = new Intent(MyApp.this, CouponListActivity.class);
                intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if ("9".equals(ums.getType())) {
                // Type "9" with a null or empty ad URL opens or refreshes the activity schedule;
                // with a URL it opens the web page instead, and neither path checks login.
                if (ums.getAdUrl() == null || TextUtils.isEmpty(ums.getAdUrl())) {
                    if ("com.rennedex.jingkaicar.ui.activity.ActiveScheduleActivity".equals(cn.getClassName())) {
                        if (null == rxManager) {
                            return;
                        }
                        rxManager.post("refreshActiveData", true);
                        return;
                    }
                    Intent intent = new Intent(MyApp.this, ActiveScheduleActivity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MyApp.this, H5UINoBg.class);
                    intent.putExtra("title",ums.getAdName());
                    // URLDecoder.decode turns %xx sequences and '+' into characters before the URL
                    // is handed to H5UINoBg.
                    intent.putExtra("url", URLDecoder.decode(ums.getAdUrl()));
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    // Started from the handler's context rather than from MyApp.this as in the
                    // other branches; NEW_TASK is set either way.
                    context.startActivity(intent);
                }
            } else {
                // Every type other than "5" and "9", including a missing type, since the string
                // equals checks return false for null, ends up here at the message list.
                if (!AccountInfo.getInstance().isLogined) {
                    rxManager.post("login", true);
                    return;
                }
                if ("com.rennedex.jingkaicar.ui.activity.MessageListActivity".equals(cn.getClassName())) {
                    if (null == rxManager) {
                        return;
                    }
                    rxManager.post("refreshData", true);
                    return;
                }
                Intent intent = new Intent(MyApp.this, MessageListActivity.class);
                intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    };

    /**
     * The Handler is created on the thread that constructs the Application, which is the main
     * thread, so toasts posted from any thread are shown there. A what of 0 shows a short toast
     * and 1 a long one; obj must be a String, and other what values are ignored.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtil.toast((String) msg.obj);
                    break;
                case 1:
                    ToastUtil.toastLong((String) msg.obj);
                    break;
            }
        }
    };


}
