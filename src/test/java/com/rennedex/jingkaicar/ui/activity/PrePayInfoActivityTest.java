/*
 * Pays a prepaid package before the car is picked up. The order is booked on the backend with
 * package P2, and the prepay screen opens through actionStart and shows a countdown and the
 * package price. The balance row of the pay screen then pays it, and the screen finishes and
 * starts the current-order screen. The server balance drops from 200.00 to 141.00, which is the
 * 59.0 price.
 */
package com.rennedex.jingkaicar.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanrafen.app.wxapi.WXPayEntryActivity;
import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.ui.order.CurrentOrdersActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pay a prepaid package from the balance before picking the car up. */
@RunWith(RobolectricTestRunner.class)
public class PrePayInfoActivityTest {
    @Rule
    public Backend backend = new Backend();

    /** The user allowed phone state. */
    @Before
    public void allowPhoneState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void paysAPrepaidPackageFromTheBalanceAndGoesToTheCurrentOrder() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        String t = "{\"token\":\"" + AccountInfo.getInstance().token + "\"";
        // Books car C1 at dot D1 with package P2, and keeps the order id that the first result
        // value holds.
        String id = backend.call("app/orders/confirmCommitOrders.action", t + ",\"carId\":\"C1\",\"dotId\":\"D1\",\"mealId\":\"P2\"}")
                .getAsJsonArray("resultValue").get(0).getAsJsonObject().get("ordersId").getAsString();

        Activity booking = Robolectric.setupActivity(Activity.class);
        PrePayInfoActivity.actionStart(booking, id, 1, "");
        PrePayInfoActivity info = Robolectric.buildActivity(PrePayInfoActivity.class, shadowOf(booking).getNextStartedActivity()).setup().get();
        TextView countdown = info.findViewById(R.id.tv_count_down);
        // The countdown text starts at fourteen minutes once the order data has loaded, and the
        // price is 59.0.
        Backend.waitFor(() -> countdown.getText().toString().startsWith("支付倒计时14分"));
        assertEquals("59.0元", ((TextView) info.findViewById(R.id.tv_pay)).getText().toString());

        info.findViewById(R.id.id_btn_pay).performClick();
        WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        RecyclerView ways = screen.findViewById(R.id.id_recycler);
        Backend.waitFor(() -> ((TextView) ways.getChildAt(0).findViewById(R.id.id_tv_name)).getText().toString().equals("余额支付(200.00)"));
        // The pay screen carries the package price over as its total, formatted as the prepay
        // screen gave it.
        assertEquals("59.0", ((TextView) screen.findViewById(R.id.tv_totalFee)).getText().toString());
        // Runs pending main-thread work so the balance row is in place before the pay tap.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.id_btn_pay).performClick();
        // A successful balance payment finishes the pay screen, and the only intent it leaves is
        // for the current orders.
        Backend.waitFor(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CurrentOrdersActivity.class.getName(), next.getComponent().getClassName());
        // 200.00 less 59.0 leaves 141.00 on the account.
        assertEquals("141.00", backend.call("app/account/getAccountDetail.action", t + "}")
                .getAsJsonArray("resultValue").get(0).getAsJsonObject().get("usableAmount").getAsString());
        // Builds the current-order screen from that intent to check that it starts after the
        // payment.
        Robolectric.buildActivity(CurrentOrdersActivity.class, next).setup();
    }
}
