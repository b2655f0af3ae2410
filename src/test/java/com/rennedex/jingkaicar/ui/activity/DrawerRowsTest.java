/*
 * Walks the rows of the main screen's drawer, counting past the list's header views, and follows
 * each row to the screen or action it opens. For the trip page and the share page, it drives the
 * web view's JavaScript bridge, reached as the interface named "android", to check where each
 * bridge call leads. A Robolectric shadow records every URL a web view loads, so the order of page
 * loads and token injections can be asserted. The trip test first carries a seeded order through
 * booking, use, door close and confirmation on the backend.
 */
package com.rennedex.jingkaicar.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.ui.order.CurrentOrdersActivity;
import com.rennedex.jingkaicar.widget.photoview.PicBrowseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** My trips, promotions, the customer-service call, invite and share. */
@RunWith(RobolectricTestRunner.class)
public class DrawerRowsTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Pops the next started intent from `from` and returns the class name it targets. Each call
     * consumes one started activity.
     */
    private static String started(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Taps a row of the main screen's drawer; returns the main screen. */
    private static MainActivity tapRow(int row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView menu = main.findViewById(R.id.lv_menu);
        // The drawer is a ListView with header views. A row index is therefore shifted by the
        // header count, and a null view is passed because only the position is used here.
        menu.performItemClick(null, menu.getHeaderViewsCount() + row, 0);
        return main;
    }

    /** Keeps every URL a web view is told to load. */
    @Implements(WebView.class)
    public static class LoggingWebView extends ShadowWebView {
        /**
         * The list is static because Robolectric creates the shadow instances itself. The test
         * reads the list through the class, not through an instance.
         */
        static final List<String> urls = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            urls.add(url);
            // Calling the parent keeps the normal shadow bookkeeping, so other checks on the web
            // view still see the load.
            super.loadUrl(url);
        }
    }

    @Test
    @Config(shadows = LoggingWebView.class)
    public void myTripsHandsTheTokenToTheTripPageAndItsBridgeLeadsToPayment() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        String t = "{\"token\":\"" + AccountInfo.getInstance().token + "\"";
        // Books car C1, then starts use, closes the door and confirms the car. This takes the
        // order through a whole trip before the trip page opens.
        String id = backend.call("app/orders/confirmCommitOrders.action", t + ",\"carId\":\"C1\",\"dotId\":\"D1\"}")
                .getAsJsonArray("resultValue").get(0).getAsJsonObject().get("ordersId").getAsString();
        String o = t + ",\"ordersId\":\"" + id + "\"}";
        backend.call("app/orders/startUseCar.action", o);
        backend.call("app/orders/currentOrderCloseDoor.action", o);
        backend.call("app/orders/confirmedCar.action", o);

        Intent open = shadowOf(tapRow(1)).getNextStartedActivity();
        ActivityController<MyTripActivity> controller = Robolectric.buildActivity(MyTripActivity.class, open).setup();
        MyTripActivity trips = controller.get();
        WebView web = trips.findViewById(R.id.webv);
        ShadowWebView page = shadowOf(web);
        String tripUrl = "https://h5.example/h5/trip/index.html#/", token = "javascript:obtainToken('" + AccountInfo.getInstance().token + "')";
        // On opening, the trip page loads its https URL and then injects the token through a
        // javascript: URL. These are exactly two loads, in this order.
        assertEquals(Arrays.asList(tripUrl, token), LoggingWebView.urls);
        // Three page-finished callbacks: one for another host, one for the same path over http,
        // and one for a page under the https trip URL. Only the last one injects the token again,
        // so the list grows from two entries to three.
        page.getWebViewClient().onPageFinished(web, "http://other.example/");
        page.getWebViewClient().onPageFinished(web, "http://h5.example/h5/trip/index.html#/");
        page.getWebViewClient().onPageFinished(web, tripUrl + "detail");
        assertEquals(Arrays.asList(tripUrl, token, token), LoggingWebView.urls);

        MyTripActivity bridge = (MyTripActivity) page.getJavascriptInterface("android");
        // goToPay is called again on every check of the condition until the trips screen has
        // started something. The first calls may start nothing.
        Backend.waitFor(() -> {
            bridge.goToPay();
            return shadowOf(trips).peekNextStartedActivity() != null;
        });
        Intent pay = shadowOf(trips).getNextStartedActivity();
        assertEquals(PayInfoActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen receives the id of the order booked above as its "orderId" extra.
        assertEquals(id, pay.getStringExtra("orderId"));
        bridge.goToCurrentOrder();
        assertEquals(CurrentOrdersActivity.class.getName(), started(trips));
        bridge.goToInvoice();
        // The invoice bridge call opens a page whose address travels in the intent's "url" extra.
        assertEquals("http://h5.example/h5/invoice.html", shadowOf(trips).getNextStartedActivity().getStringExtra("url"));
        bridge.startUseCar();
        assertEquals(MainActivity.class.getName(), started(trips));
        bridge.backToApp();
        assertTrue(trips.isFinishing());
        controller.destroy();
    }

    @Test
    public void promotionsListTheCardsAndATapShowsTheBanner() {
        Intent open = shadowOf(tapRow(2)).getNextStartedActivity();
        ActiveScheduleActivity promotions = Robolectric.buildActivity(ActiveScheduleActivity.class, open).setup().get();
        RecyclerView cards = promotions.findViewById(R.id.id_recycler);
        // Waits until the adapter has two promotions and both rows are laid out as children,
        // because the clicks below go to child views.
        Backend.waitFor(() -> cards.getAdapter().getItemCount() == 2 && cards.getChildCount() == 2);
        assertEquals("充值送好礼", ((TextView) cards.getChildAt(0).findViewById(R.id.id_content)).getText().toString());
        cards.getChildAt(0).performClick();
        Intent browse = shadowOf(promotions).getNextStartedActivity();
        assertEquals(PicBrowseActivity.class.getName(), browse.getComponent().getClassName());
        // The first card opens the picture browser with its banner as the first of the "urls". The
        // second card opens a web page by "url" instead.
        assertEquals("http://app.example/cs/act_1_banner.png", browse.getStringArrayListExtra("urls").get(0));
        // Builds the picture browser from that intent to check that it starts with the extras it
        // was given.
        Robolectric.buildActivity(PicBrowseActivity.class, browse).setup();
        cards.getChildAt(1).performClick();
        assertEquals("http://h5.example/h5/night.html", shadowOf(promotions).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void customerServiceAsksThenOpensTheDialler() {
        MainActivity main = tapRow(3);
        // Tapping the customer-service row first asks for the CALL_PHONE permission and shows a
        // popup with the number.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        PopupWindow ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("拨打客服电话：4000000000", ((TextView) ask.getContentView().findViewById(R.id.tv_pop_content)).getText().toString());
        // The popup's second button opens the dialler with a tel: URI. The ACTION_DIAL action
        // opens the dialler without placing the call.
        ask.getContentView().findViewById(R.id.tv_button_2).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void inviteSharesThePageFromThePopAndReportsTheMissingApp() {
        // The invite row opens the share screen. The share button on the payment-success screen
        // starts the same activity.
        assertEquals(ShareActivity.class.getName(), started(tapRow(4)));
        PaySuccessAndShareActivity paid = Robolectric.buildActivity(PaySuccessAndShareActivity.class,
                new Intent().putExtra("content", "行程结束")).setup().get();
        paid.findViewById(R.id.tv_share).performClick();
        Intent invite = shadowOf(paid).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), invite.getComponent().getClassName());

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, invite).setup().get();
        WebView web = share.findViewById(R.id.webv);
        assertEquals("http://carshare.example/h5/shart.html", shadowOf(web).getLastLoadedUrl());
        ShareActivity bridge = (ShareActivity) shadowOf(web).getJavascriptInterface("android");
        // showSharePop takes an id, a title and a description and opens the share popup. Its
        // second button closes the popup, and with no share client installed the toast names the
        // WEIXIN platform.
        bridge.showSharePop("U1", "邀请好友用车", "好友注册并完成首单，双方各得一张用车券");
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.btn_pop_set_2).performClick();
        assertTrue(!pop.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("未安装分享客户端: WEIXIN"));
        // With an empty title and description, the share ends in the failure toast.
        bridge.showSharePop("U1", "", "");
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
