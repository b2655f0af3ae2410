/*
 * Shows a trip detail H5 page in a WebView, sends the user's token into the page through a
 * JavaScript call, and exposes methods under the name android that the page calls to open current
 * orders, payment, invoice or the main screen, or to close. At start it asks
 * GetMainBtnStatusPresenter for the button status. onStatusResult stores a status code and order
 * id, which goToPay uses to pick the payment screen, and a failed request is retried once. The
 * back key moves between the launch page, a trip index page and WebView history. A MessageEvent of
 * type 0 closes the screen.
 */
package com.rennedex.jingkaicar.ui.wholecar.result;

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
import com.rennedex.jingkaicar.ui.activity.H5UINoBg;
import com.rennedex.jingkaicar.ui.activity.MainActivity;
import com.rennedex.jingkaicar.ui.activity.PayInfoActivity;
import com.rennedex.jingkaicar.ui.activity.PrePayInfoActivity;
import com.rennedex.jingkaicar.ui.order.CurrentOrdersActivity;
import com.rennedex.jingkaicar.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTripDetailActivity extends BaseActivity implements OnTabSelectListener, GetMainBtnStatusContract.View
{

    Toolbar mToolbar;
    WebView webv;
    ProgressBar pb_load_progress;

    /**
     * The page address comes from the launch intent; it also names the host allowed to receive the
     * token and the page the back key returns from.
     */
    private String url;
    /**
     * 按钮状态
     */
    private int status = -1;
    /**
     * Set from the first entry of the status result. It stays null until a result arrives, and
     * optString gives an empty string when the key is absent.
     */
    private String orderId;
    /**
     * Guards onError so a failed status request is retried at most once.
     */
    private boolean statusRetried;



    private GetMainBtnStatusContract.Presenter statusPresenter;

    @Override
    protected int getContentId()
    {
        return R.layout.activity_share;
    }

    @Override
    protected void initVariables()
    {
        url = getIntent().getStringExtra("detailUrl");
    }

    @Override
    protected void loadData()
    {

    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        // Registered here and unregistered in onDestroy; handleData needs this to close on a type
        // 0 event.
        EventBus.getDefault().register(this);
        mToolbar.setVisibility(View.GONE);
        statusPresenter = new GetMainBtnStatusPresenter();
        statusPresenter.attachView(this);
        // 获取按钮状态
        statusPresenter.getBtnStatus();
        initWebSettings(webv);
        initWebViewClient();
        webv.loadUrl(url);
        // This call goes out just after the load starts, and onPageFinished sends the token again
        // for each finished page on the detail host.
        webv.loadUrl("javascript:obtainToken('" + AccountInfo.getInstance().token + "')");
        // Exposes the @JavascriptInterface methods below to page scripts under the name android.
        webv.addJavascriptInterface(this, "android");
    }

    /**
     * webView 配置
     *
     * @param webv
     */
    private void initWebSettings(WebView webv)
    {
        WebSettings settings = webv.getSettings();
        //设置编码
        settings.setDefaultTextEncodingName("utf-8");
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        //设置不记住密码
        settings.setSavePassword(false);
        //设置不保存表单数据
        settings.setSaveFormData(false);
        settings.setBlockNetworkImage(false);
        //设置能够解析Javascript
        settings.setJavaScriptEnabled(true);
        //设置支持缩放
        settings.setSupportZoom(true);
        //设置出现缩放工具
        settings.setBuiltInZoomControls(true);

        //图片支持自动加载
        settings.setLoadsImagesAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置webView加载的时候不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持 localStorage方案，用于储存用户信息
        settings.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes, so 8 MB.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);

    }


    private void initWebViewClient()
    {
        webv.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                try
                {
                    // http and https pages stay in this WebView, and any other scheme is offered
                    // to other apps through ACTION_VIEW; returning true keeps the WebView from
                    // loading it itself.
                    if (url.startsWith("http:") || url.startsWith("https:"))
                    {
                        view.loadUrl(url);
                    }
                    else
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                    return true;
                } catch (Exception e)
                { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    // Returning false leaves the url to the WebView's own handling when no app
                    // could take it.
                    return false;
                }
            }


            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError)
            {
                handler.cancel();  //证书无效时中止连接
            }


            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                // Only pages whose host matches the launch url's host get the token, so pages on
                // other hosts reached by links do not.
                if (isDetailHost(url))
                {
                    view.loadUrl("javascript:obtainToken('" + AccountInfo.getInstance().token + "')");
                }
            }
        });
        webv.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                //加载中
                if (newProgress == 100 || newProgress == 99)
                {
                    pb_load_progress.setVisibility(View.GONE);
                }
                else
                {
                    pb_load_progress.setVisibility(View.VISIBLE);
                    pb_load_progress.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }


    private boolean isDetailHost(String pageUrl)
    {
        if (pageUrl == null || url == null)
        {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }


    @Override
    protected void onDestroy()
    {
        // The bridge is removed and the WebView destroyed before the activity's own teardown, and
        // the presenter is detached so no status callback lands afterwards.
        if (webv != null)
        {
            webv.removeJavascriptInterface("android");
            webv.destroy();
        }
        super.onDestroy();
        if (statusPresenter != null)
            statusPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    public static void actionStart(Context context, String detailUrl)
    {
        Intent intent = new Intent(context, MyTripDetailActivity.class);
        intent.putExtra("detailUrl", detailUrl);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {// 表示按返回键 时的操作
            if (event.getAction() == KeyEvent.ACTION_DOWN)
            { // 按下
                // On the trip index page back closes the screen, and on the launch page it loads
                // the index; otherwise it steps back through history, and if none of these applies
                // nothing happens.
                if (webv.getUrl() != null && webv.getUrl().endsWith("https://carshare.example/h5/trip/index.html#/"))
                {
                    finish();
                }
                else if(webv.getUrl() != null && webv.getUrl().endsWith(url))
                {
                    webv.loadUrl("https://carshare.example/h5/trip/index.html#/");
                }
                else if (webv.canGoBack())
                {
                    webv.goBack(); // 后退
                }
            }
        }
        // The back key is reported handled every time, for ACTION_UP too, so the default back
        // handling never runs; other keys go to the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);// 返回键已处理
    }

    @Override
    public void onTabSelect(int position)
    {

    }

    @Override
    public void onTabReselect(int position)
    {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The home button goes back in page history or closes the screen; every menu item is
        // reported handled.
        if (item.getItemId() == android.R.id.home)
        {
            if (webv.canGoBack())
                webv.goBack();
            else
                finish();
        }
        return true;
    }

    /**
     * 立即使用接口
     */
    @JavascriptInterface
    public void goToCurrentOrder()
    {
        //调起 当前订单
        CurrentOrdersActivity.actionStart(this);
    }


    /**
     * 立即付款接口
     */
    @JavascriptInterface
    public void goToPay()
    {
        //调起 付款
        clickToPay();
    }


    /**
     * 立即付款
     */
    private void clickToPay()
    {
        // Only status 7, 8 and 9 open a payment screen, each with the last stored orderId. A -1
        // from a failed request, a 0 from a null result or any other code does nothing; status 9,
        // for example, opens PrePayInfoActivity with 2.
        switch (status)
        {
            case 7:
                PayInfoActivity.actionStart(mContext, orderId);
                break;
            case 8:
                PrePayInfoActivity.actionStart(mContext, orderId, 1, "");
                break;
            case 9:
                PrePayInfoActivity.actionStart(mContext, orderId, 2, "");
                break;
        }
    }

    /**
     * 发票接口
     */
    @JavascriptInterface
    public void goToInvoice()
    {
        //调起 发票
        H5UINoBg.actionStart(this,"发票","http://carshare.example/h5/" + getResources().getString(R.string.str_invoice));
    }
    /**
     * 返回app
     */
    @JavascriptInterface
    public void backToApp()
    {
        finish();
    }

    /**
     *  订单检验通过，开始用车
     */
    @JavascriptInterface
    public void startUseCar()
    {
        MainActivity.actionStart(this);
    }

    @Override
    public void onStatusResult(String result)
    {
        if (result != null)
        {
            try
            {
                // A body like {"resultCode":8,"resultValue":[{"ordersId":"A1"}]} gives status 8
                // and orderId A1, and a missing resultCode gives 0 through optInt.
                JSONObject jsonObject = new JSONObject(result);
                status = jsonObject.optInt("resultCode");
                JSONArray resultValue = jsonObject.optJSONArray("resultValue");
                JSONObject resultObj = null;
                // An empty or missing resultValue leaves orderId unchanged.
                if (resultValue != null && resultValue.length() > 0)
                {
                    resultObj = resultValue.getJSONObject(0);
                }
                if (resultObj != null)
                {
                    orderId = resultObj.optString("ordersId");
                }

            } catch (JSONException e)
            {
                // Malformed JSON fails in the constructor before status changes, but a first entry
                // that is not an object fails after status is already set.
                e.printStackTrace();
            }
        }
        else
        {
            // A null result sets 0, which clickToPay ignores.
            status = 0;
        }

    }

    @Override
    public void onError()
    {
        status = -1;
        // Only the first failure sends a new request; a later failure just leaves status at -1.
        if (!statusRetried)
        {
            statusRetried = true;
            statusPresenter.getBtnStatus();
        }
    }

    @Subscribe(priority = 0, sticky = false, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent data)
    {
        // A type 0 event closes this screen; other types are ignored.
        if (data.type == 0)
        {
            finish();
        }
    }
}
