// Stand-in for Umeng Share: share() reports onStart, then always onError, because the target app (WeChat or QQ) is not here; the error says whether the platform's keys were missing or the app.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA mPlatform;
    private UMWeb mWeb;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        if (mListener == null) {
            return;
        }
        mListener.onStart(mPlatform);
        String reason = PlatformConfig.APP_IDS.get(mPlatform) == null ? "未配置分享平台: " : "未安装分享客户端: ";
        mListener.onError(mPlatform, new IllegalStateException(reason + mPlatform + " (" + mWeb + ")"));
    }
}
