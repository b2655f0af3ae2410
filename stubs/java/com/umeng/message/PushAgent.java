// Stand-in for Umeng Push (served 6.0.1 fails bytecode verification under Robolectric): registers a device token, keeps the alias and the app's message and click handlers.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {
    private static PushAgent sInstance;
    private final Context mContext;
    private String mAlias;
    private UmengMessageHandler mMessageHandler;
    private UmengNotificationClickHandler mClickHandler;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    public void setResourcePackageName(String packageName) {
    }

    /** Answers with a device token for this install, on the main thread. */
    public void register(final IUmengRegisterCallback callback) {
        // The token here comes from the package name alone, with no network call, unlike Umeng
        // Push, whose register gets its token from the Umeng service.
        final String token = UUID.nameUUIDFromBytes(mContext.getPackageName().getBytes()).toString();
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token));
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mClickHandler = handler;
    }

    public void onAppStart() {
    }

    /**
     * Always reports success at once here, whereas Umeng Push sends the alias to its server and
     * can report failure.
     */
    public void setAlias(String alias, String type, UTrack.ICallBack callBack) {
        mAlias = alias;
        callBack.onMessage(true, "alias set: " + alias);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        boolean removed = alias != null && alias.equals(mAlias);
        if (removed) {
            mAlias = null;
        }
        callBack.onMessage(removed, removed ? "alias deleted" : "no such alias: " + alias);
    }
}
