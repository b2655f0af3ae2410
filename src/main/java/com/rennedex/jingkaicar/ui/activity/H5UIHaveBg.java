/*
 * Shows a web page in a WebView under a white toolbar; the page title and URL come from the
 * launching Intent's "title" and "url" extras. initVariables reads the extras, initView configures
 * the WebView, its clients and the title, and loadData loads the URL and exposes this activity to
 * page scripts under the name "android". http and https links stay inside the WebView and other
 * schemes go to an ACTION_VIEW intent. The back key and the toolbar home button step back through
 * the WebView history before they finish the activity. onDestroy removes the script bridge and
 * destroys the WebView.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.common.BaseActivity;

/**
 * h5嵌套
 */
public class H5UIHaveBg extends BaseActivity {

    /**
     * These hold the "title" and "url" extras; each is null when its extra was not supplied.
     */
    private String title, url;

    /**
     * Filled by H5UIHaveBg_ViewBinding; these are null before binding and after unbind.
     */
    Toolbar layoutToolbar;
    WebView wv_rule;
    ProgressBar pb_load_progress;

    public static void actionStart(Context context, String title, String url) {
        Intent intent = new Intent(context, H5UINoBg.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initVariables() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_have_bg;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSupportActionBar(layoutToolbar);
        layoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setStatusColor(getResources().getColor(R.color.black_title));
        initWebSettings(wv_rule);
        wv_rule.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load on any certificate error instead of continuing with
                // the page.
                handler.cancel();
            }
        });
        wv_rule.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 99 as well as at 100; any other value shows it at that
                // progress, so 40 draws the bar at 40.
                if (newProgress == 100 ||newProgress==99) {
                    pb_load_progress.setVisibility(View.GONE);
                } else {
                    pb_load_progress.setVisibility(View.VISIBLE);
                    pb_load_progress.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        setTitle(title);
    }

    /**
     * 解决H5页面适配
     */
    private void initWebSettings(WebView webView) {
        // Sets utf-8 as the default text encoding and a wide viewport with overview mode so pages
        // fit the screen width. It also enables zoom, JavaScript and DOM storage, turns off the
        // HTTP cache, and gives the app cache 8 * 1024 * 1024 = 8388608 bytes.
        WebSettings webSettings = webView.getSettings();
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
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
    }


    @Override
    protected void loadData() {
        // Reads the extras again into locals that shadow the fields, so these are the same values
        // that initVariables stored.
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        setTitle(title);
        wv_rule.loadUrl(url);
        // Exposes this activity to page JavaScript under the name android. Only methods marked
        // @JavascriptInterface, here showSharePop, can be called from the page.
        wv_rule.addJavascriptInterface(this, "android");
    }

    @JavascriptInterface
    public void showSharePop() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key-down: it steps back in the WebView history if it can, otherwise it
        // finishes. Returning true keeps the default back handling from running as well.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (wv_rule.canGoBack()) {
                wv_rule.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the views were never bound or have already been
        // unbound. The bridge is removed before the WebView is destroyed.
        if (wv_rule != null) {
            wv_rule.removeJavascriptInterface("android");
            wv_rule.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow follows the same history-then-finish rule as the back key, and the item
        // is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            if (wv_rule.canGoBack()) {
                wv_rule.goBack();
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
