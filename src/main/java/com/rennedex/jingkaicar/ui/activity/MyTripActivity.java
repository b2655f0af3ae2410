/*
 * Hosts the trip web page in a WebView and links it to native screens. On start it asks the
 * presenter for the current trip's button status, loads the page and passes the account token to
 * the page's obtainToken script. The token is sent again whenever a page on the same scheme, host
 * and port finishes loading. Methods marked @JavascriptInterface are exposed to page scripts as
 * "android" and open orders, payment, invoice or main screens, or close the activity.
 * onStatusResult stores the status and order id that goToPay reads, and onError clears the status
 * and retries once.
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

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.presenter.GetMainBtnStatusContract;
import com.rennedex.jingkaicar.presenter.GetMainBtnStatusPresenter;
import com.rennedex.jingkaicar.ui.order.CurrentOrdersActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的行程
 */
public class MyTripActivity extends BaseActivity implements OnTabSelectListener, GetMainBtnStatusContract.View {

    Toolbar mToolbar;

    WebView webv;
    ProgressBar pb_load_progress;

    private GetMainBtnStatusContract.Presenter statusPresenter;
    private String url;
    // 当前行程的按钮的状态
    private int status = -1;
    // 订单id
    private String orderId;
    // 状态请求失败后是否已重试过
    private boolean statusRetried = false;

    @Override
    protected int getContentId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initVariables() {
        // Start page, also used by isTripPage to match the origin and by the back key to decide
        // when to close.
        url = "https://h5.example/h5/trip/index.html#/";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbar.setVisibility(View.GONE);
        statusPresenter = new GetMainBtnStatusPresenter();
        statusPresenter.attachView(this);
        // Requested before the page loads, so a goToPay call that comes before the result sees
        // status -1 and does nothing.
        statusPresenter.getBtnStatus();

        initWebSettings(webv);
        initWebViewClient();

        webv.loadUrl(url);
        // Sent right after the load starts; onPageFinished sends the token again once a trip page
        // has loaded. The next line exposes this activity's @JavascriptInterface methods as
        // "android", and onDestroy removes them.
        webv.loadUrl("javascript:obtainToken('" + AccountInfo.getInstance().token + "')");
        //添加JavaScript接口
        webv.addJavascriptInterface(this, "android");
    }
    private void initWebSettings(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        //不保存密码
        webSettings.setSavePassword(false);
        //不保存数据
        webSettings.setSaveFormData(false);
        //网络图片加载
        webSettings.setBlockNetworkImage(false);
        //开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        //开启缩放功能
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        //是否自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // LOAD_NO_CACHE makes every load go to the network instead of using cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //允许使用DOM Storage
        webSettings.setDomStorageEnabled(true);
        //缓存大小 8M
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        //允许使用文件
        webSettings.setAllowFileAccess(true);
        //允许使用缓存
        webSettings.setAppCacheEnabled(true);
        //设置文本大小
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
    }

    private void initWebViewClient() {
        webv.setWebViewClient(new WebViewClient() {
            // http and https links load in this same WebView, and any other scheme is handed to an
            // ACTION_VIEW intent. If that throws, for example because no app handles the scheme,
            // it returns false so the WebView handles the link itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    return false;
                }

                return true;
            }
            // Cancelling makes a page with a certificate error stop loading instead of going on.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The token goes only to pages whose origin matches url, not to pages on other
                // hosts.
                if (isTripPage(url)) {
                    view.loadUrl("javascript:obtainToken('" + AccountInfo.getInstance().token + "')");
                }
            }
        });
        webv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is shown at 99 and 100 only as hidden, so progress 45 shows it at 45
                // while 99 hides it.
                if (newProgress != 100 && newProgress != 99) {
                    pb_load_progress.setVisibility(View.VISIBLE);
                    pb_load_progress.setProgress(newProgress);
                } else {
                    pb_load_progress.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Compares scheme and host ignoring case, plus port, and ignores the path, so another path on
     * the start host still counts. A null pageUrl, a missing base scheme or host, or http against
     * https gives false. Uri.getPort is -1 when no port is given, so two URLs without ports match.
     */
    private boolean isTripPage(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    protected void onDestroy() {
        // The interface is removed before destroy so page scripts can no longer reach this
        // activity.
        if (webv != null) {
            webv.removeJavascriptInterface("android");
            webv.destroy();
        }
        super.onDestroy();
        if (statusPresenter != null) {
            statusPresenter.detachView();
        }
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MyTripActivity.class);
        context.startActivity(intent);
    }
    /**
     * Back steps through page history, but closes instead when the current URL ends with the start
     * page. It also closes when there is no history, and always consumes the key-down.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (webv.canGoBack()) {
                if (webv.getUrl().endsWith(url)) {
                    finish();
                } else {
                    webv.goBack();
                }
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Returns true for every menu item, so the base handler is not consulted.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            if (webv.canGoBack()) {
                webv.goBack();
            } else {
                finish();
            }
        }
        return true;
    }
    /**
     * 去查看当前订单
     */
    @JavascriptInterface
    public void goToCurrentOrder() {
        CurrentOrdersActivity.actionStart(MyTripActivity.this);
    }
    /**
     * 去支付
     */
    @JavascriptInterface
    public void goToPay() {
        clickToPay();
    }
    /**
     * Picks the payment screen from the last status: 7 opens PayInfoActivity, 8 opens
     * PrePayInfoActivity in mode 1 and 9 in mode 2, each with the stored orderId. Any other value,
     * including -1, does nothing.
     */
    private void clickToPay() {
        switch (status) {
            case 7:
                //当前行程，未付款的界面
                PayInfoActivity.actionStart(mContext, orderId);
                break;
            case 8:
                //当前行程，预付款的界面
                PrePayInfoActivity.actionStart(mContext, orderId, 1, "");
                break;
            case 9:
                //当前行程，欠款的界面
                PrePayInfoActivity.actionStart(mContext, orderId, 2, "");
                break;
            default:
                break;
        }
    }

    /**
     * The invoice page URL is built from a base address plus the str_invoice string resource.
     */
    @JavascriptInterface
    public void goToInvoice() {
        H5UINoBg.actionStart(this, "发票", "http://h5.example/h5/" + getResources().getString(R.string.str_invoice));
    }

    @JavascriptInterface
    public void backToApp(){
        finish();
    }


    @JavascriptInterface
    public void startUseCar(){
        MainActivity.actionStart(MyTripActivity.this);
    }

    /**
     * status takes resultCode, and optInt gives 0 when it is missing or not a number. orderId
     * comes from "ordersId" of the first resultValue element, and optString gives "" when that key
     * is missing. A null result sets status to 0. status is set before the array is read, so a
     * JSONException from getJSONObject(0) keeps the new status.
     */
    @Override
    public void onStatusResult(String result) {
        if(result != null){
            try {
                JSONObject jsonObject = new JSONObject(result);
                status = jsonObject.optInt("resultCode");

                JSONArray resultValue = jsonObject.optJSONArray("resultValue");

                JSONObject object = null;
                if(resultValue != null && resultValue.length() > 0){
                    object = resultValue.getJSONObject(0);
                }
                if(object != null){
                    orderId = object.optString("ordersId");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            status = 0;
        }


    }

    /**
     * Setting -1 makes goToPay do nothing. statusRetried is never reset, so only one retry happens
     * for each activity.
     */
    @Override
    public void onError() {
        status = -1;
        if (!statusRetried) {
            statusRetried = true;
            statusPresenter.getBtnStatus();
        }
    }
}
