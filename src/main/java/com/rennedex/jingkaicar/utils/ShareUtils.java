package com.rennedex.jingkaicar.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.rennedex.jingkaicar.common.Constants;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web page through Umeng Share and reports the outcome to a ShareResult.
 */
public class ShareUtils {
    private static final ShareUtils INSTANCE = new ShareUtils();

    public interface ShareResult {
        void start(SHARE_MEDIA shareMedia);

        void success(SHARE_MEDIA shareMedia);

        void cancel(SHARE_MEDIA shareMedia);

        void fail(SHARE_MEDIA shareMedia);
    }

    public static ShareUtils getInstance() {
        return INSTANCE;
    }

    /** Sets the share platforms' keys. */
    public void init(Context context) {
        PlatformConfig.setWeixin(Constants.WX_APP_ID, Constants.WX_APP_SECRET);
    }

    /** imageUrl is not shared: the page is shared as a link with its title and text. */
    public void share(Activity activity, SHARE_MEDIA media, String title, String text, String imageUrl, String url,
                      final ShareResult result) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        new ShareAction(activity).setPlatform(media).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {
                result.start(shareMedia);
            }

            @Override
            public void onResult(SHARE_MEDIA shareMedia) {
                result.success(shareMedia);
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                ToastUtil.toast(throwable.getMessage());
                result.fail(shareMedia);
            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia) {
                result.cancel(shareMedia);
            }
        }).share();
    }

    /** The share goes to another app; nothing is pending here when the screen comes back. */
    public void onResume() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
    }
}
