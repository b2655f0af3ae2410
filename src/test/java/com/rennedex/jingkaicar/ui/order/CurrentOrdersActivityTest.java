/*
 * Walks a car in use through CurrentOrdersActivity and the return screens under Robolectric.
 * Before each test the seeded user books car C1 at D1 on the server and starts using it. lockAt
 * sets the phone's position through system properties, opens the screen and locks the car there.
 * One test then changes the return store to where the car stands and sees the bill; the other
 * tries to return at the original store and is refused. The position properties are cleared after
 * each test so one test's position cannot carry into the next.
 */
package com.rennedex.jingkaicar.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.ui.activity.PayInfoActivity;
import com.rennedex.jingkaicar.ui.backcar.ReturnCarPlaceListActivity;
import com.rennedex.jingkaicar.ui.backcar.StartRevertCarActivity;
import com.rennedex.jingkaicar.ui.fragment.CurrentOrderMapFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The car in use, from the current-order screen through locking and the return to the bill. */
@RunWith(RobolectricTestRunner.class)
public class CurrentOrdersActivityTest {
    @Rule
    public Backend backend = new Backend();

    /** The seeded user has booked car C1 at store D1 (returning it there) and started using it. */
    @Before
    public void startUsingACar() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        String token = AccountInfo.getInstance().token;
        // The booking response's first resultValue element gives the order id that startUseCar
        // needs.
        String id = backend.call("app/orders/confirmCommitOrders.action", "{\"token\":\"" + token + "\",\"carId\":\"C1\",\"dotId\":\"D1\"}")
                .getAsJsonArray("resultValue").get(0).getAsJsonObject().get("ordersId").getAsString();
        backend.call("app/orders/startUseCar.action", "{\"token\":\"" + token + "\",\"ordersId\":\"" + id + "\"}");
    }

    @After
    public void clearPosition() {
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
    }

    /** Opens the screen where the phone (BD-09) stands, waits for the order and the fix, and locks the car there. */
    private CurrentOrdersActivity lockAt(String lat, String lng) {
        // The position is set before the screen is built, so the fix it waits for is taken here.
        System.setProperty("location.lat", lat);
        System.setProperty("location.lng", lng);
        CurrentOrdersActivity screen = Robolectric.buildActivity(CurrentOrdersActivity.class).setup().get();
        // The map fragment in id_container supplies the fix; the wait needs both the plate and a
        // non-null location.
        CurrentOrderMapFragment map = (CurrentOrderMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.id_container);
        Backend.waitFor(() -> text(screen, R.id.tv_car_num).equals("浙A·D1001") && map.getNowLocation() != null);
        // Before locking, the screen reports the car inside the return area.
        assertEquals("车辆已在还车区域内", text(screen, R.id.tv_match));
        screen.findViewById(R.id.tv_close).performClick();
        Backend.waitFor(() -> "锁门成功".equals(ShadowToast.getTextOfLatestToast()));
        return screen;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Starts the screen the last one started, as the system would. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Confirms the return on StartRevertCarActivity's dialog. */
    private static void confirmReturn(StartRevertCarActivity revert) {
        revert.findViewById(R.id.btn_revert).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theUserLocksTheCarAtAnotherStoreChangesTheReturnStoreThereAndSeesTheBill() {
        // The phone stands in the return area of 西湖文化广场站 (D2); locking there moves the car there.
        CurrentOrdersActivity screen = lockAt("30.2788", "120.1630");
        // After the lock, rematching reports the car outside the return area, because the return
        // store is still D1.
        screen.findViewById(R.id.tv_rematch).performClick();
        Backend.waitFor(() -> text(screen, R.id.tv_match).equals("车辆未在还车区域内"));

        screen.findViewById(R.id.iv_change_return_dot).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        ReturnCarPlaceListActivity list = Robolectric.buildActivity(ReturnCarPlaceListActivity.class, pick).setup().get();
        ListView stores = list.findViewById(R.id.id_listView);
        Backend.waitFor(() -> stores.getAdapter().getCount() == 3);
        // Finds D2's index by name among the list's three items.
        int d2 = 0;
        while (!"西湖文化广场站".equals(stores.getAdapter().getItem(d2))) d2++;
        // The click finishes the list with a result, which is handed back to the screen by hand so
        // the return-store label updates.
        stores.performItemClick(null, d2, d2);
        Backend.waitFor(list::isFinishing);
        shadowOf(screen).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("西湖文化广场站", text(screen, R.id.tv_return_name));

        screen.findViewById(R.id.tv_revert).performClick();
        StartRevertCarActivity revert = next(screen, StartRevertCarActivity.class);
        // The return notice names the new return store once it has loaded.
        Backend.waitFor(() -> text(revert, R.id.tv_revert_notic).contains("西湖文化广场站"));
        confirmReturn(revert);
        Backend.waitFor(revert::isFinishing);
        assertEquals("还车成功", ShadowToast.getTextOfLatestToast());
        // The bill is started by the return screen, so the intent is read from revert rather than
        // screen.
        PayInfoActivity bill = next(revert, PayInfoActivity.class);
        Backend.waitFor(() -> text(bill, R.id.tv_pay_total).endsWith("元"));
        // a minute and the way to 西湖文化广场站 cost less than S1's start price of 10
        assertEquals("10.00元", text(bill, R.id.tv_pay_total));
        assertEquals("浙A·D1001", text(bill, R.id.tv_number));
    }

    @Test
    public void aReturnOutsideTheReturnStoresAreaIsRefusedWithTheServersMessage() {
        // Locks in D2's area while the return store stays D1.
        CurrentOrdersActivity screen = lockAt("30.2788", "120.1630");
        screen.findViewById(R.id.tv_revert).performClick();
        StartRevertCarActivity revert = next(screen, StartRevertCarActivity.class);
        String refused = "车辆不在武林广场站还车区域内，请将车辆停入还车区域后再还车";
        // The refusal already appears when the return screen opens. Resetting the toast makes the
        // second wait prove that confirming shows it again, rather than matching the old one.
        Backend.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        confirmReturn(revert);
        Backend.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // No bill screen was started after the refused return.
        assertNull(shadowOf(revert).getNextStartedActivity());
    }
}
