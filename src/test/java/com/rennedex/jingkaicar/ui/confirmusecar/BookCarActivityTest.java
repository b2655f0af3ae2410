/*
 * Books cars through BookCarActivity as the main screen's car list starts it, with a location fix
 * set before every test. open reads the first store and the cars at D1 from the Backend rule,
 * starts the booking screen through actionStart from a bare host activity, and waits until the
 * package list holds more than one entry. pickReturnStore runs the return-store picker and feeds
 * its result back. The tests book with a package and another return store and land on the pick-up
 * screen, book a prepaid package and then decline the payment prompt, and try a car another user
 * has just taken, which the server refuses.
 */
package com.rennedex.jingkaicar.ui.confirmusecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.bean.BranchDotInfo;
import com.rennedex.jingkaicar.bean.CarMealListResponse;
import com.rennedex.jingkaicar.bean.QueryDotCarInfosResponse;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.ui.backcar.ReturnCarPlaceListActivity;
import com.rennedex.jingkaicar.ui.order.FetchCarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Booking a car from the main screen's car list, with a package and a return store. */
@RunWith(RobolectricTestRunner.class)
public class BookCarActivityTest {
    @Rule
    public Backend backend = new Backend();
    /**
     * Turns the server's JSON into the same beans the screens receive.
     */
    private final Gson gson = new Gson();

    /** A second verified user of the seed, with a deposit. */
    private static final String OTHER_PHONE = "13000000001";

    /** Lets the click debouncing (static in ButterKnife) re-enable clicks before the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void fix() {
        // The main screen's map has had a location fix at the pickup store.
        BDLocation here = new BDLocation();
        here.setLatitude(30.2741);
        here.setLongitude(120.1551);
        // bdLocation is a field on the app singleton, so it is set again before every test, ahead
        // of opening any screen.
        MyApp.getInstance().bdLocation = here;
    }

    /** The booking screen as MainFragment's car list starts it for a logged-in user. */
    private BookCarActivity open(int car) throws Exception {
        // The store is the first entry of queryBranchDots, fetched without a token; the cars
        // always come from D1.
        JsonObject dot = backend.call("app/bookcar/queryBranchDots.action", "{}").getAsJsonArray("resultValue").get(0).getAsJsonObject();
        JsonObject cars = backend.call("app/bookcar/queryDotCarInfos.action", "{\"dotId\":\"D1\"}");
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // Passes null as the second argument and 120, 90 and an empty string as the last three;
        // car picks which of D1's cars is booked.
        BookCarActivity.actionStart(main, gson.fromJson(dot, BranchDotInfo.class), null,
                gson.fromJson(cars.getAsJsonArray("resultValue").get(car), QueryDotCarInfosResponse.class), 120, 90, "");
        BookCarActivity book = Robolectric.buildActivity(BookCarActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView meals = book.findViewById(R.id.lv_list);
        // A list holding a single row does not count as loaded; the wait needs more than one
        // package.
        Backend.waitFor(() -> meals.getAdapter() != null && meals.getAdapter().getCount() > 1);
        return book;
    }

    private static void pickReturnStore(BookCarActivity book, int row) {
        book.findViewById(R.id.tv_return).performClick();
        // The picker is started for a result; its intent is kept so that request can be answered.
        Intent pick = shadowOf(book).getNextStartedActivityForResult().intent;
        ReturnCarPlaceListActivity list = Robolectric.buildActivity(ReturnCarPlaceListActivity.class, pick).setup().get();
        ListView stores = list.findViewById(R.id.id_listView);
        Backend.waitFor(() -> stores.getAdapter().getCount() == 3);
        shadowOf(stores).performItemClick(row);
        // The picker's result is handed back only if the tap made it finish; otherwise the booking
        // screen keeps its current return store.
        if (list.isFinishing()) {
            shadowOf(book).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        }
    }

    @Test
    public void booksACarWithAPackageAndAReturnStoreThenShowsThePickUp() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        BookCarActivity book = open(0);
        ListView meals = book.findViewById(R.id.lv_list);
        assertEquals("分时租赁", ((CarMealListResponse) meals.getAdapter().getItem(0)).getMealName());
        // Row 1 is the package after the first one, which the assertion above names.
        shadowOf(meals).performItemClick(1);
        pickReturnStore(book, 1);
        assertEquals("西湖文化广场站", ((TextView) book.findViewById(R.id.tv_return)).getText().toString());
        book.findViewById(R.id.id_btn_confirm).performClick();
        Backend.waitFor(() -> book.isFinishing());
        Intent fetch = shadowOf(book).getNextStartedActivity();
        assertEquals(FetchCarActivity.class.getName(), fetch.getComponent().getClassName());
        FetchCarActivity pickUp = Robolectric.buildActivity(FetchCarActivity.class, fetch).setup().get();
        TextView time = pickUp.findViewById(R.id.tv_time);
        // The pick-up countdown shows a time starting with 00:14:, so the wait holds until the
        // timer text has that prefix.
        Backend.waitFor(() -> time.getText().toString().startsWith("00:14:"));
        assertEquals("武林广场站", ((TextView) pickUp.findViewById(R.id.tv_dot)).getText().toString());
        JsonObject order = backend.call("app/orders/getCurrentOrders.action", "{\"token\":\"" + AccountInfo.getInstance().token + "\"}")
                .getAsJsonArray("resultValue").get(0).getAsJsonObject();
        // The server order records D2 as the return store and 49.00 as the package cost, which
        // come from the chosen store row and package row.
        assertEquals("D2", order.get("returnDotId").getAsString());
        assertEquals("49.00", order.get("packageCost").getAsString());
    }

    @Test
    public void aPrepaidPackageAsksToPayAndCancellingThePromptCancelsTheOrder() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        BookCarActivity book = open(0);
        ListView meals = book.findViewById(R.id.lv_list);
        assertEquals("夜间套餐", ((CarMealListResponse) meals.getAdapter().getItem(2)).getMealName());
        shadowOf(meals).performItemClick(2);
        // iv_same_dot sets the return store to the pickup store, so no picker is needed.
        book.findViewById(R.id.iv_same_dot).performClick();
        // Re-enables clicks, so the confirm click right after is not ignored.
        shadowOf(Looper.getMainLooper()).idle();
        book.findViewById(R.id.id_btn_confirm).performClick();
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("支付提醒", ((TextView) prompt.findViewById(R.id.tv_pop_title)).getText().toString());
        assertEquals("去支付", ((TextView) prompt.findViewById(R.id.tv_button_2)).getText().toString());
        // tv_button_1 declines the payment; the order is then cancelled, and checkHasCurrentOrders
        // answers 2.
        prompt.findViewById(R.id.tv_button_1).performClick();
        Backend.waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, backend.call("app/orders/checkHasCurrentOrders.action",
                "{\"token\":\"" + AccountInfo.getInstance().token + "\"}").get("resultCode").getAsInt());
    }

    @Test
    public void aCarAnotherUserBookedMeanwhileIsRefusedWithTheServersMessage() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        BookCarActivity book = open(0);
        String seeded = AccountInfo.getInstance().token;
        // The second user logs in through the same AccountInfo and books C1 at D1; restoring the
        // seeded token makes the booking screen send its request as the seeded user again.
        backend.login(OTHER_PHONE);
        backend.call("app/orders/confirmCommitOrders.action",
                "{\"token\":\"" + AccountInfo.getInstance().token + "\",\"carId\":\"C1\",\"dotId\":\"D1\"}");
        AccountInfo.getInstance().token = seeded;
        book.findViewById(R.id.iv_same_dot).performClick();
        assertEquals("武林广场站", ((TextView) book.findViewById(R.id.tv_return)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        book.findViewById(R.id.id_btn_confirm).performClick();
        Backend.waitFor(() -> "该车辆已被预订，请选择其他车辆".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the booking screen open and starts no other screen.
        assertFalse(book.isFinishing());
        assertNull(shadowOf(book).getNextStartedActivity());
    }
}
