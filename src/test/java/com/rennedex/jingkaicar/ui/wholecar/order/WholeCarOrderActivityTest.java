/*
 * Tests ordering a whole car, starting from the car list the main screen's tab shows. Before each
 * test the seeded user logs in. openFirstCar builds that list in a host activity, fills it through
 * the list presenter and opens the order screen for the first car. The main test picks a rental
 * package and a pick-up date, agrees to the terms, books, checks the reservation on the server and
 * follows the result screen to the trip-detail web page. The other test shows that ordering
 * without agreeing to the terms sends nothing.
 */
package com.rennedex.jingkaicar.ui.wholecar.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.ui.wholecar.list.GetMainWholeCarListContract;
import com.rennedex.jingkaicar.ui.wholecar.list.GetMainWholeCarListPresenter;
import com.rennedex.jingkaicar.ui.wholecar.list.WholeCarAdapter;
import com.rennedex.jingkaicar.ui.wholecar.list.WholeCarBean;
import com.rennedex.jingkaicar.ui.wholecar.result.MyTripDetailActivity;
import com.rennedex.jingkaicar.ui.wholecar.result.OrderCarResultActivity;
import com.rennedex.jingkaicar.widget.flowlayout.TagFlowLayout;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Ordering a whole car from the car the whole-car list hands over, to its trip detail. */
@RunWith(RobolectricTestRunner.class)
public class WholeCarOrderActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
    }

    /** Lists the cars as the main screen's whole-car tab does and taps the first row. */
    private WholeCarOrderActivity openFirstCar() {
        // The host holds only a RecyclerView wired to WholeCarAdapter. Tapping a car fires
        // WholeCarOrderActivity.actionStart, whose intent is then read back from the host.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rows = new RecyclerView(host);
        rows.setLayoutManager(new LinearLayoutManager(host));
        WholeCarAdapter adapter = new WholeCarAdapter(host);
        adapter.setOnItemReceiveLinster(new WholeCarAdapter.OnItemReceiveLinster() {
            public void onCarOrder(WholeCarBean car) {
                WholeCarOrderActivity.actionStart(host, car, null);
            }

            public void onMark(WholeCarBean car) {
            }
        });
        rows.setAdapter(adapter);
        host.setContentView(rows);
        // The presenter's view passes the loaded cars to the adapter and ignores loading and error
        // callbacks.
        GetMainWholeCarListPresenter list = new GetMainWholeCarListPresenter();
        list.attachView(new GetMainWholeCarListContract.View() {
            public void onWholeCarList(List<WholeCarBean> cars) {
                adapter.setData(cars);
            }

            public void onWholeCarListError() {
            }

            public void showLoading() {
            }

            public void hideLoading() {
            }
        });
        list.getWholeCarList();
        // The backend returns two cars, and the first row is the one ordered.
        Backend.waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();
        return Robolectric.buildActivity(WholeCarOrderActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** The whole-car status the main screen asks for: 2 without a reservation, 4 with one. */
    private JsonObject reservation() throws Exception {
        return backend.call("app/orders/checkHasCurrentLongRentOrders.action",
                "{\"token\":\"" + AccountInfo.getInstance().token + "\"}");
    }

    @Test
    public void ordersAWholeCarWithAPackageAndADateAndSeesItInTheTripDetail() throws Exception {
        WholeCarOrderActivity order = openFirstCar();
        TagFlowLayout packages = order.findViewById(R.id.use_car_type_recycler);
        // Three rental packages are offered. Index 1 is the one that books "周租" (weekly rent) on
        // the server.
        assertEquals(3, packages.getChildCount());
        packages.getChildAt(1).performClick();
        TextView time = order.findViewById(R.id.tv_estimate_take_car_time);
        ((View) time.getParent()).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView wheel = pop.getContentView().findViewById(R.id.wheelView);
        // Seven dates are offered. Index 2 is picked, and the same index in order.list gives the
        // expected date string.
        assertEquals(7, wheel.getAdapter().getCount());
        wheel.performItemClick(null, 2, 2);
        pop.getContentView().findViewById(R.id.tv_pop_sure).performClick();
        String date = order.list.get(2).time;

        // Ticking the agreement enables the order button.
        order.findViewById(R.id.cb_agree).performClick();
        order.findViewById(R.id.btn_order_whole_car).performClick();
        // peekNextStartedActivity leaves the result-screen intent to be built below.
        Backend.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        assertTrue(order.isFinishing());
        JsonObject booked = reservation();
        // The server now reports a reservation for this user.
        assertEquals(4, booked.get("resultCode").getAsInt());
        JsonObject trip = booked.getAsJsonArray("resultValue").get(0).getAsJsonObject();
        assertEquals("周租", trip.get("rentTypeName").getAsString());
        assertEquals(date, trip.get("siteBeginTimeStr").getAsString());

        OrderCarResultActivity result = Robolectric.buildActivity(OrderCarResultActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        result.findViewById(R.id.btn_my_trip).performClick();
        Intent detailIntent = shadowOf(result).getNextStartedActivity();
        MyTripDetailActivity detail = Robolectric.buildActivity(MyTripDetailActivity.class, detailIntent).setup().get();
        WebView web = detail.findViewById(R.id.webv);
        String url = detailIntent.getStringExtra("detailUrl");
        // Passing url as the message makes a failure print the actual address. The order number in
        // it must match the server's reservation.
        assertTrue(url, url.startsWith("https://") && url.contains("my_index_detail.html?ordersNo=" + trip.get("ordersNo").getAsString() + "&type=1"));
        ((MyTripDetailActivity) shadowOf(web).getJavascriptInterface("android")).backToApp();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anOrderWithoutTheAgreementTickedSendsNothing() throws Exception {
        WholeCarOrderActivity order = openFirstCar();
        // performClick runs the click listener even on a disabled view, so the screen's own
        // agreement check is what produces the toast.
        assertTrue(!order.findViewById(R.id.btn_order_whole_car).isEnabled());
        order.findViewById(R.id.btn_order_whole_car).performClick();
        Backend.waitFor(() -> true);
        assertEquals("请同意用车协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(order).peekNextStartedActivity());
        // A status of 2 means there is still no reservation, so nothing was booked.
        assertEquals(2, reservation().get("resultCode").getAsInt());
    }
}
