/*
 * Listens for connectivity-change broadcasts and republishes the result through RxManager under
 * the "isNetwork" key: 1 when an active network is available, 0 otherwise. Each onReceive call
 * refreshes the stored context and notification manager, which the notification helpers then
 * reuse.
 */
package com.rennedex.jingkaicar.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.NotificationCompat;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.utils.RxManager;

/**
 * 注意监听的类型
 */
public class NetworkReceiver extends BroadcastReceiver {
    /**
     * Set on every onReceive, and sendNotification relies on it, so a notification can only be
     * sent after a broadcast has arrived.
     */
    private NotificationManager mNotificationManager;
    /**
     * Each receiver instance keeps its own RxManager, used only to post the "isNetwork" value.
     */
    private RxManager manager=new RxManager();
    private ConnectivityManager connectivityManager;
    private NetworkInfo info;
    private Context context;


    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        String action = intent.getAction();
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Any other action is ignored, apart from the context and notification manager being
        // refreshed above.
        if(action.equals(ConnectivityManager.CONNECTIVITY_ACTION)){
            // 获取手机的连接服务管理器，这里是连接管理器类
             connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);

             info = connectivityManager.getActiveNetworkInfo();
            // A null result means there is no default network, so it is treated the same as an
            // unavailable one and 0 is posted.
            if(info!=null&&info.isAvailable()){
                //网络连接手机上线
                manager.post("isNetwork",1);
            }else{
                manager.post("isNetwork",0);

            }


        }
    }
    /**
     * 通知栏提示
     */
    private void sendNotification(String content) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle("提示").setContentText(content)
                .setTicker(content).setSmallIcon(R.drawable.ic_launcher)
                .setContentIntent(getDefalutIntent(Notification.FLAG_AUTO_CANCEL))
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setWhen(System.currentTimeMillis());
        Notification notification = builder.build();
        mNotificationManager.notify(1, notification);
    }
    public PendingIntent getDefalutIntent(int flags) {
        return PendingIntent.getActivity(context, 1, new Intent(), flags);
    }
}
