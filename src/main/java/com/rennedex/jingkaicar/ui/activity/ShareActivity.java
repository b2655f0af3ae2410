/*
 * Shows the invite page in a WebView. When a page from the same scheme and host finishes loading,
 * it passes the user's token to the page's obtainToken script. The page calls showSharePop through
 * the "android" JavaScript interface to store a subscriber id, title and text and open SharePop.
 * Choosing a platform there shares a link built from subscriberId through ShareUtils, which also
 * receives this activity's onResume and onActivityResult. initView installs the WebView clients
 * before loadData loads the page.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.bean.ShareInvite;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.pop.SharePop;
import com.rennedex.jingkaicar.presenter.ShareInviteContract;
import com.rennedex.jingkaicar.presenter.ShareInvitePresenter;
import com.rennedex.jingkaicar.utils.ShareUtils;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * 邀请有礼
 */

    public class ShareActivity extends BaseActivity implements  View.OnClickListener, ShareUtils.ShareResult, ShareInviteContract.View {

        /**
         * These three views are filled by ShareActivity_ViewBinding and cleared by its unbind.
         */
        WebView webv;
        ProgressBar pb_load_progress;
        Toolbar mToolbar;
        private ShareInvitePresenter presenter;
        private SharePop sharePop;
        private static final String TAG = "ShareActivity";
        /**
         * Set in initVariables; used both as the page to load and as the origin that
         * onPageFinished compares against.
         */
        private String url;
        /**
         * Written by the page through showSharePop and read in onClick when the share link is
         * built.
         */
        private String subscriberId;
        private String titleMain;
        private String textSmall;

        public static final String ACCOUNT_DIR = MyApp.getInstance().getApplicationContext().getExternalCacheDir().getAbsolutePath();
        public static final String APK_PATH = "apk_cache/";


        public static void actionStart(Context context) {
            Intent intent = new Intent(context, ShareActivity.class);
            context.startActivity(intent);
        }

        @Override
        protected void initVariables() {
            url = "http://carshare.example/h5/shart.html";
        }

        @Override
        protected void initView(Bundle savedInstanceState) {
            setSupportActionBar(mToolbar);
            setTitle("邀请有礼");
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));

            // The popup is anchored through the toolbar, and its buttons report to this activity's
            // onClick.
            sharePop = new SharePop(mToolbar, this, R.layout.layout_share_popu);
            sharePop.setOnClickListener(this);

            initWebSettings(webv);
            initWebViewClient();

        }

        private void initWebViewClient() {
            webv.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Only scheme and host are compared, so ".../h5/other.html" on the same host
                    // gets the token too, while an https or foreign-host page does not.
                    Uri expected = Uri.parse(ShareActivity.this.url);
                    Uri loaded = url == null ? null : Uri.parse(url);
                    if (loaded != null && TextUtils.equals(expected.getScheme(), loaded.getScheme())
                            && TextUtils.equals(expected.getHost(), loaded.getHost())) {
                        view.loadUrl("javascript:obtainToken('"+ AccountInfo.getInstance().token+"')");
                    }
                }
            });
            webv.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // 99 counts as finished as well, so the bar hides at 99 or 100 and otherwise
                    // shows the current value.
                    if (newProgress == 100 || newProgress == 99) {
                        pb_load_progress.setVisibility(View.GONE);
                    } else {
                        pb_load_progress.setVisibility(View.VISIBLE);
                        pb_load_progress.setProgress(newProgress);
                    }
                    super.onProgressChanged(view, newProgress);
                }
            });
        }


        @Override
        protected void loadData() {
            webv.loadUrl(url);
            // Exposes this activity to page scripts as "android"; on API 17 and later only
            // @JavascriptInterface methods, here showSharePop, can be called.
            webv.addJavascriptInterface(this, "android");
        }

        private void initWebSettings(WebView mWebView) {
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setSavePassword(false);
            webSettings.setSaveFormData(false);
            webSettings.setBlockNetworkImage(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // LOAD_NO_CACHE makes every load come from the network, so the page always reflects
            // the server's current content.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
            webSettings.setAllowFileAccess(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        }

        @Override
        protected int getContentId() {
            return R.layout.activity_share;
        }

        @JavascriptInterface
        public void showSharePop(String subscriberId ,String titleMain,String textSmall){
            // The values are stored before they are checked, so an empty call still replaces any
            // values from an earlier one.
            this.subscriberId = subscriberId;
            this.titleMain = titleMain;
            this.textSmall = textSmall;
            // If any of the three values is empty, a failure toast is shown and no popup opens.
            if (TextUtils.isEmpty(subscriberId) || TextUtils.isEmpty(titleMain) || TextUtils.isEmpty(textSmall)){
                ToastUtil.toast("分享失败");
            }else {
                sharePop.showAtLocation();
            }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ButterKnife.bind(this);
        }


        @Override
        public void onClick(View view) {
            // Built from the last subscriberId the page sent, e.g. "abc" gives
            // "...shareIndex.html?subscriberId=abc"; with none stored, the string "null" is
            // appended.
            String urlMain = "http://carshare.example/h5/inviteShare/shareIndex.html?subscriberId="+subscriberId;
            String titleMain = this.titleMain;
            String textSmall = this.textSmall;
            switch (view.getId()) {
                case R.id.btn_pop_set_1://朋友圈
                    // Each branch closes the popup first and then shares the same link, title and
                    // text to a different platform.
                    sharePop.dismiss();
                    ShareUtils.getInstance().share(this, SHARE_MEDIA.WEIXIN_CIRCLE, titleMain, textSmall, "", urlMain, this);
                    break;
                case R.id.btn_pop_set_2://微信好友
                    sharePop.dismiss();
                    ShareUtils.getInstance().share(this, SHARE_MEDIA.WEIXIN, titleMain, textSmall, "", urlMain, this);
                    break;
                case R.id.btn_pop_set_3://QQ空间
                    sharePop.dismiss();
                    ShareUtils.getInstance().share(this, SHARE_MEDIA.QZONE, titleMain, textSmall, "", urlMain, this);
                    break;
                case R.id.btn_pop_set_4://QQ好友
                    sharePop.dismiss();
                    ShareUtils.getInstance().share(this, SHARE_MEDIA.QQ, titleMain, textSmall, "", urlMain, this);
                    break;
            }
        }

        @Override
        protected void onResume() {
            super.onResume();
            // ShareUtils needs these lifecycle calls forwarded to finish the share round-trip with
            // the platform app.
            ShareUtils.getInstance().onResume();
        }

        @Override
        protected void onDestroy() {
            // The interface is removed and the WebView destroyed before super.onDestroy, so the
            // page can no longer reach this activity.
            if (webv != null) {
                webv.removeJavascriptInterface("android");
                webv.destroy();
            }
            super.onDestroy();
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ShareUtils.getInstance().onActivityResult(requestCode, resultCode, data,this);
        }

        /**
         * All four ShareUtils.ShareResult callbacks are empty, so a share's start, success,
         * cancellation or failure produces no feedback here.
         */
        @Override
        public void start(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void success(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void cancel(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void fail(SHARE_MEDIA shareMedia) {

        }


        @Override
        public void onGetShareDataResult(List<ShareInvite> shareInviteList) {
        }

        public void shareRulePop(Context context) {
        }


    }
